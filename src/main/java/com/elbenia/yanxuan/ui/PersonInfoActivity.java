/*
 * Edits the user's avatar, sex and birthday, then saves them. Sex follows the two radio buttons,
 * and the birthday is picked in a year-month-day TimePickerView and written as yyyy-MM-dd into
 * person_date. A new avatar comes from MultiImageSelector and is compressed into the cache, and
 * its cache path replaces the picked path in imageUrls. Saving with a picked image uploads the
 * file first and sends ApiEditInfo only once the upload reply gives a server path; with no image
 * it sends ApiEditInfo at once with an empty image. A successful edit refreshes the stored user
 * info and closes the screen.
 */
package com.elbenia.yanxuan.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.GlideCircleTransform;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiEditInfo;
import com.elbenia.yanxuan.network.api.ApiUpload;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.utils.BitmapUtils;
import com.elbenia.yanxuan.utils.FileUtils;
import com.elbenia.yanxuan.utils.PermissionCheckUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.person_date)
    TextView person_date;
    @BindView(R.id.person_id)
    TextView person_id;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    /**
     * Request code for both the image selector and the large-image viewer, so either one's
     * RESULT_OK answer enters the same branch of onActivityResult.
     */
    private final int REQUEST_CODE_PICTURE = 1;
    /**
     * Compared with resultCode, not requestCode: a result of 1 is read as the large-image viewer
     * returning its list.
     */
    private final int RESULT_CODE_LARGE_IMAGE=1;
    /**
     * 1 for rb_1, 2 for rb_2; sent unchanged in ApiEditInfo.
     */
    private int sex=1;
    /**
     * 已选头像图片路径
     */
    private List<String> imageUrls;
    private TimePickerView pvTime;
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void initView() {

        new ToolbarWrapper(this).setCustomTitle(R.string.grxx).setCustomRight("保存");
        imageUrls=new ArrayList<>();
        // An empty birthday leaves person_date's layout text in place.
        String birthday=UserManager.getInstance().getUser().getBirthday();
        if(!TextUtils.isEmpty(birthday)) {
            person_date.setText(birthday);
        }
        sex=UserManager.getInstance().getUser().getSex();
        // Any stored sex other than 1 checks rb_2.
        if(sex==1){
            rb_1.setChecked(true);
        }else{
            rb_2.setChecked(true);
        }
        person_id.setText(UserManager.getInstance().getUser().getPhone());
        Glide.with(this)
                .load("http://img.example"+ UserManager.getInstance().getUser().getHead())
                .transform(new GlideCircleTransform(PersonInfoActivity.this))
                .into(person_head);
        // Must run before the date row is tapped, since onClick calls pvTime.show.
        initTimePicker();
    }


    @OnClick(R.id.standard_toolbar_right)
    void saveInfo(){
        String img="";
        // The upload reply, handled in onBusinessResponse, carries on the save with the server's
        // path, so no edit request goes out until the upload succeeds.
        if(imageUrls.size()>0){
            img=imageUrls.get(0);

            File file = new File(img);
            enqueueFile(new ApiUpload(),file);

        }else {
            // With no new image, img stays empty and so does the last argument.
            ApiEditInfo apiEditInfo=new ApiEditInfo(img,sex,person_date.getText().toString(),"");
            enqueue(apiEditInfo);
        }

    }
    @OnCheckedChanged(R.id.rb_1)
    void maleChange(boolean b){
        if(b){
            sex=1;
        }
    }
    @OnCheckedChanged(R.id.rb_2)
    void femaleChange(boolean b){
        if(b){
            sex=2;
        }
    }
    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

            switch (apiPath) {
                case "/index.php/api/Member/editInfo":
                    if(success){
                        ToastWrapper.show("修改成功");
                        // Refreshes UserManager's copy so screens reading it see the edit.
                        UserManager.getInstance().retrieveUserInfo();
                        finish();
                    }
                    break;
                // If the upload fails, nothing further is sent and the edit is not saved.
                case "/api/order/upload":
                    if(success){
                        ApiUpload.Rsp temp = (ApiUpload.Rsp) rsp;
                        ApiEditInfo apiEditInfo=new ApiEditInfo(temp.getPath(),sex,person_date.getText().toString(),"");
                        enqueue(apiEditInfo);

                    }
                    break;
                default:
                    break;
            }

    }

    @OnClick({R.id.head_layout, R.id.date_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                // The selector, limited to one image, opens only when the check returns true.
                if (PermissionCheckUtil.checkCameraAndExternalStoragePermission(PersonInfoActivity.this)) {
                    MultiImageSelector.create().count(1).start(PersonInfoActivity.this, REQUEST_CODE_PICTURE);
                }
                break;
            case R.id.date_layout:
                // Passing person_date makes it the view handed back to onTimeSelect, which is how
                // the chosen date lands in that field.
                pvTime.show(person_date);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Sets the lower bound of the picker's range, with endDate as the upper one; the picker
        // opens on the current time.
        startDate.set(1950, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 12, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v1) {//选中事件回调
                // v1 is the view given to show(), which here is always person_date.
                TextView btn = (TextView) v1;
                btn.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // yyyy-MM-dd pads month and day to two digits, so the third month's seventh day is written
        // as 03-07 after the year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is examined; if that one permission is denied, the settings prompt
        // opens.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                openSettingActivity(this, "您没有打开相机或文件存储权限，请在设置中打开授权");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 打开系统设置界面
     *
     * @param activity 当前界面
     */
    private void openSettingActivity(final Activity activity, String message) {
        showMessageOKCancel(activity, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        //本应用的详情设置页
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI naming this app makes the details-settings action open
                        // this app's own page.
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        //开始执行Intent
                        startActivity(intent);
                    }
                });
    }

    private void showMessageOKCancel(Activity context, String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理多选或单选情况
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICTURE) {
                // 处理返回值
                List<String> path = data.getStringArrayListExtra("select_result");
                // a new pick replaces the earlier one, which saving would upload first
                imageUrls.clear();
                imageUrls.addAll(path);
                // false marks a fresh pick: each image is compressed and its entry swapped for the
                // cache path.
                handleCommentPicList(imageUrls, false);

            }
        } else if (resultCode == RESULT_CODE_LARGE_IMAGE) {
            //查看大图返回
            imageUrls = data.getStringArrayListExtra(KEY_IMAGE_LIST);
            // true shows the viewer's list directly, without compressing again.
            handleCommentPicList(imageUrls, true);
        }
    }

    /**
     * 处理之后进行图片处理
     *  @param paths        add数据集
     * @param isFromBack   判断是否是大图返回的
     */
    private void handleCommentPicList(final List<String> paths, boolean isFromBack) {

        // paths is imageUrls itself, so the set(i, path) calls below also change what the viewer
        // receives. The cast further down needs it to be an ArrayList.
        int len = paths.size();
        // With one image, len is 1 and the loop runs once; with several, every Glide call targets
        // the same person_head, so the last one loaded shows.
        for (int i = 0; i < len; i++) {
            if (isFromBack) {
                //大图返回的直接加载缓存中的图片
                Glide.with(this)
                        .load(Uri.parse("file://" + paths.get(i)))
                        .transform(new GlideCircleTransform(PersonInfoActivity.this))
                        .into(person_head);

            } else {
                //从图片选择中进来的相当于我们拍照的功能得把图片压缩存入指定的地方
                //这里是按加入集合的顺序
                String path = FileUtils.getCachePath(PersonInfoActivity.this);
                //存入缓存，然后加载图片
                BitmapUtils.compressImage(paths.get(i), path, 95);
                // The preview loads the picked file, while the compressed copy written just above
                // is what saving uploads once the set call below swaps it into the list.
                Glide.with(this)
                        .load(Uri.parse("file://" + paths.get(i)))
                        .transform(new GlideCircleTransform(PersonInfoActivity.this))
                        .into(person_head);
                //然后在集合中存入压缩过后的图片的地址
                imageUrls.set(i, path);
            }
            // Copied into a final local so the click listener can capture this index.
            final int finalI = i;
            /**
             * 点击查看大图的监听
             */
            person_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the whole list and the index; a result of
                    // RESULT_CODE_LARGE_IMAGE brings its list back under KEY_IMAGE_LIST.
                    Intent intent = new Intent(PersonInfoActivity.this, CommentLargeImageActivity.class);
                    intent.putExtra(KEY_CURRENT_INDEX, finalI);
                    intent.putStringArrayListExtra(KEY_IMAGE_LIST, (ArrayList<String>) paths);
                    startActivityForResult(intent, REQUEST_CODE_PICTURE);
                }
            });
        }
    }

    /**
     * Extra keys shared with CommentLargeImageActivity for the image list and the current index.
     */
    public static final String KEY_IMAGE_LIST = "imageList";
    public static final String KEY_CURRENT_INDEX = "currentIndex";
}

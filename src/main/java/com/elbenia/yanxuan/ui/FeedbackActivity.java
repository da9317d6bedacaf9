/*
 * Collects feedback text, a phone number and up to four pictures, and sends them through the base
 * activity's request queue. Text edits keep the content and phone fields current. The submit click
 * validates them, enqueues ApiFeedBack, then enqueues one ApiUpload per stored picture path.
 * Picked pictures come back through onActivityResult, are compressed into cache paths that
 * overwrite their entries in imageUrls, and are drawn as a thumbnail row; a list returned from
 * CommentLargeImageActivity replaces imageUrls.
 */
package com.elbenia.yanxuan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiFeedBack;
import com.elbenia.yanxuan.network.api.ApiUpload;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.utils.BitmapUtils;
import com.elbenia.yanxuan.utils.FileUtils;
import com.elbenia.yanxuan.utils.PermissionCheckUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class FeedbackActivity extends BaseActivity {
    private final int REQUEST_CODE_PICTURE = 1; //相册
    /**
     * Same value as REQUEST_CODE_PICTURE but checked against the result code, not the request
     * code, in onActivityResult.
     */
    private final int RESULT_CODE_LARGE_IMAGE = 1;
    public static final String KEY_IMAGE_LIST = "imageList";
    public static final String KEY_CURRENT_INDEX = "currentIndex";
    private final int MAX_PIC = 4;
    @BindView(R.id.hsv_comment_imgs)
    HorizontalScrollView hsv_comment_imgs;
    @BindView(R.id.et_comment_content)
    EditText et_comment_content;
    @BindView(R.id.et_phone)
    EditText et_phone;
    private String content;
    /**
     * Local file paths of chosen pictures; after compression each entry points at the compressed
     * copy, and these files are what submit uploads.
     */
    private List<String> imageUrls;
    private String phone;
    private InputMethodManager manager;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this)
                .setCustomTitle(R.string.yjff)
                .setCustomRight("提交");
        imageUrls = new ArrayList<>();
        manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
       switch (apiPath){
           case  "/index.php/api/member/feedback.html":
               if(success){
                   ToastWrapper.show("提交成功");
                   finish();
               }else{
                   if(TextUtils.isEmpty(rsp.getMsg())) {
                       ToastWrapper.show("评论失败");
                   }else {
                       ToastWrapper.show(rsp.getMsg());
                   }
               }
               break;
       }
    }

    @OnClick(R.id.tv_add_comment)
    void submitFeedback() {
        // validateComment both checks the fields and enqueues the feedback request, so uploads are
        // queued only after that request, and nothing is sent when validation fails.
        if (!validateComment()) return;
        for (int i = 0; i < imageUrls.size(); i++) {
            File file = new File(imageUrls.get(i));
            enqueueFile(new ApiUpload(),file);
        }
    }

    @OnClick({R.id.iv_choose_goods_pic})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_goods_pic:
                // Nothing opens when the check returns false. With one picture already stored,
                // count is 4 - 1 = 3, so the selector offers three more.
                if (PermissionCheckUtil.checkCameraAndExternalStoragePermission(this)) {
                    MultiImageSelector.create()
                            .count(MAX_PIC - imageUrls.size())  //还可以添加几张
                            .start(this, REQUEST_CODE_PICTURE);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String [] permissions, @NonNull int [] grantResults) {
        // Only request code 0 is handled, and only its first grant result is read; a denial offers
        // a dialog that opens this app's system details page, where permissions can be granted.
        if(requestCode==0){
            if(grantResults.length > 0 && grantResults[0]!=PackageManager.PERMISSION_GRANTED){
                openSettingActivity(this, "您没有打开相机或文件存储权限，请在设置中打开授权");
            }
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    private void openSettingActivity(final Activity activity, String message) {
        showMessageOKCancel(activity,message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(),null));
                startActivity(intent);
            }
        });
    }

    private void showMessageOKCancel(Activity context,String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定",okListener)
                .setNegativeButton("取消",null)
                .create()
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
          // A selector result appends its paths and re-renders with compression. Any result whose
          // code is RESULT_CODE_LARGE_IMAGE, whatever the request code, replaces the whole list
          // with the one sent back and re-renders without compressing.
          if (resultCode == RESULT_OK) {
                  if (requestCode == REQUEST_CODE_PICTURE) {
                      List<String> path = data.getStringArrayListExtra("select_result");
                      imageUrls.addAll(path);
                      handleCommentPicList(imageUrls, false);
                  }
            } else if (resultCode == RESULT_CODE_LARGE_IMAGE) {
                imageUrls = data.getStringArrayListExtra(KEY_IMAGE_LIST);
                handleCommentPicList(imageUrls, true);
            }
    }

      /**
       * Rebuilds the thumbnail row from scratch: a new LinearLayout holds one inflated item per
       * path and replaces whatever the scroll view held. When isFromBack is false, each path is
       * compressed into a path from FileUtils.getCachePath, and that path is written into
       * imageUrls at the same index; this lines up with paths because the only caller passing
       * false hands in imageUrls itself.
       */
      private void handleCommentPicList(final List<String> paths,boolean isFromBack) {
          LinearLayout rootview = new LinearLayout(this);
          int len = paths.size();
          for (int i = 0; i < len; i++) {
              View commentView = getLayoutInflater().inflate(R.layout.order_comment_pic_item, null);
              SimpleDraweeView sdv_pic = commentView.findViewById(R.id.sdv_pic);
              if(isFromBack){
                  sdv_pic.setImageURI(Uri.parse("file://" + paths.get(i)));
              }else {
                  //对图片进行压缩
                  String path = FileUtils.getCachePath(this);
                  BitmapUtils.compressImage(paths.get(i), path, 95);
                  sdv_pic.setImageURI(Uri.parse("file://" + path));
                  imageUrls.set(i, path);
              }
              // Copy of the loop index for the listener, sent as KEY_CURRENT_INDEX together with
              // the path list.
              final int finalI = i;
              sdv_pic.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      Intent intent = new Intent(FeedbackActivity.this, CommentLargeImageActivity.class);
                      intent.putExtra(KEY_CURRENT_INDEX, finalI);
                      // The cast holds for both callers: imageUrls is built as an ArrayList, and
                      // the other list comes from getStringArrayListExtra.
                      intent.putStringArrayListExtra(KEY_IMAGE_LIST, (ArrayList<String>) paths);
                      startActivityForResult(intent, REQUEST_CODE_PICTURE);
                  }
              });
              AutoUtils.auto(commentView);
              rootview.addView(commentView);
          }
          hsv_comment_imgs.removeAllViews();
          hsv_comment_imgs.addView(rootview);
      }


    /**
     * Checks in order that content is present, that phone is present, and that content has at
     * least 9 characters; the first failure shows its toast and returns false. Before any typing
     * both fields are null, which TextUtils.isEmpty treats as empty. An 8-character text is
     * rejected and a 9-character text passes.
     */
    private boolean validateComment() {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        }else if (content.length() < 9) {
            Toast.makeText(this, "评论内容不能少于9个字符", Toast.LENGTH_SHORT).show();
        }else{
            enqueue(new ApiFeedBack(phone,content));
            return true;
        }
        return false;
    }

    /**
     * An edit to either field refreshes both cached values. At 600 or more characters a toast
     * warns, but the text is left as typed.
     */
    @OnTextChanged({R.id.et_comment_content, R.id.et_phone})
    void onTextChanged() {
        content = et_comment_content.getText().toString();
        phone = et_phone.getText().toString();
        if(content.length() >= 600) {
            Toast.makeText(this, "评论内容不能多于600个字符", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Supplies one TextView per string for a drop-down list, built in code rather than inflated.
 * setCheckItem stores a single position, and getView compares each row's position with it to
 * choose the highlighted or the normal text and background colors. The list is read in place, so
 * it must not change without the adapter being notified.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉菜单里的文字列表，选中的一项高亮显示
 */
public class GridDropDownAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mList;
    /** 选中项下标，-1 表示没有选中项 */
    private int mCheckItemPosition = 0;

    public GridDropDownAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Any stored value outside 0 to count-1, such as -1, leaves every row unhighlighted. The field
     * starts at 0, so the first row is highlighted until this is called. notifyDataSetChanged
     * makes the list rebind its rows, which clears the old highlight.
     */
    public void setCheckItem(int position) {
        mCheckItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever returns TextViews. The styling in the
        // block below runs only for views created here.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // This is 12dp in pixels, truncated. At density 2.0 that gives 24px at the top, right
            // and bottom, and 48px on the left.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(padding * 2, padding, padding, padding);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(14);
        }
        // The text and both colors are set on every call because a recycled view still carries the
        // previous row's state.
        tv.setText(mList.get(position));
        boolean checked = position == mCheckItemPosition;
        tv.setTextColor(checked ? 0xFFF8B809 : 0xFF333333);
        tv.setBackgroundColor(checked ? 0xFFF8F8F8 : 0xFFFFFFFF);
        return tv;
    }
}

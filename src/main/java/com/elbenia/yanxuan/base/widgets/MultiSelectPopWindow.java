/*
 * Builder collects the activity, items, title and confirm listener, and build() makes the whole
 * popup in the private constructor: a header row of cancel, title and confirm above a
 * single-choice list, in a focusable, full-width PopupWindow. Confirm passes the item at the
 * checked position to the listener, then dismisses; cancel only dismisses. The confirm handler
 * reads the listener from the builder when it is clicked.
 */
package com.elbenia.yanxuan.base.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选择框：标题栏（取消、标题、确定）加一个单选列表，确定时把选中项交给监听器。
 * 列表项显示 getName()（有此方法时）或 toString()。
 */
public class MultiSelectPopWindow<T> {

    public interface OnConfirmClickListener<T> {
        void onClick(T selected);
    }

    private final PopupWindow mPopupWindow;

    private MultiSelectPopWindow(final Builder<T> builder) {
        Activity activity = builder.mActivity;
        // A null list becomes an empty one, giving a header with no rows; confirm then finds no
        // checked position and only dismisses.
        final List<T> items = builder.mNameArray == null ? new ArrayList<T>() : builder.mNameArray;
        // 14 dp converted to pixels; at density 2 this is 28.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barText(activity, "取消", padding);
        // The title is null if setTitle was never called, which leaves the middle of the header
        // empty.
        TextView title = barText(activity, builder.mTitle, padding);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(activity, "确定", padding);
        confirm.setTextColor(0xFFF8B809);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        // Names are computed once, in the same order as items, so a list position maps straight
        // back through items.get(position).
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(nameOf(item));
        }
        final ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // simple_list_item_single_choice rows show the check mark that CHOICE_MODE_SINGLE sets.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        root.addView(listView);

        // The true argument makes the window focusable; together with the background drawable and
        // outside-touchable, a touch outside dismisses it.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listView.getCheckedItemPosition();
                // INVALID_POSITION means no row was tapped yet, so confirm just closes.
                if (position != ListView.INVALID_POSITION && builder.mListener != null) {
                    builder.mListener.onClick(items.get(position));
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 从屏幕底部弹出，anchor 只用来取窗口
     */
    public void show(View anchor) {
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static TextView barText(Activity activity, String text, int padding) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(0xFF333333);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    /**
     * Looks up a public no-argument getName by reflection. Any failure, such as no such method, a
     * throwing getter or a null item, falls back to String.valueOf(item); a null result from
     * getName shows as the text "null".
     */
    private static String nameOf(Object item) {
        try {
            Method getName = item.getClass().getMethod("getName");
            return String.valueOf(getName.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    public static class Builder<T> {
        private final Activity mActivity;
        private List<T> mNameArray;
        private OnConfirmClickListener<T> mListener;
        private String mTitle;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder<T> setNameArray(List<T> nameArray) {
            mNameArray = nameArray;
            return this;
        }

        public Builder<T> setConfirmListener(OnConfirmClickListener<T> listener) {
            mListener = listener;
            return this;
        }

        public Builder<T> setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MultiSelectPopWindow<T> build() {
            return new MultiSelectPopWindow<>(this);
        }
    }
}

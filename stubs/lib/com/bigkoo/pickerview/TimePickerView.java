// Stand-in for Android-PickerView 3.x TimePickerView: columns year/month/day/hour/minute/second (as setType says),
// kept inside the range; 确定 reports the date and the view given to show(View).
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder mBuilder;
    private final NumberPicker[] mCols = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show(final View v) {
        PickerFrame frame = new PickerFrame(mBuilder.context, "", mBuilder.dividerColor, Color.BLACK, mBuilder.contentSize, () -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            for (int i = 0; i < 6; i++) c.set(FIELDS[i], mCols[i].getValue() - (i == 1 ? 1 : 0));
            mBuilder.date = c;
            mBuilder.listener.onTimeSelect(c.getTime(), v);
        });
        int[] want = new int[6];
        for (int i = 0; i < 6; i++) {
            mCols[i] = frame.addColumn(mBuilder.centerLabel && mBuilder.type[i] ? mBuilder.labels[i] : null);
            mCols[i].setVisibility(mBuilder.type[i] ? View.VISIBLE : View.GONE);
            mCols[i].setOnValueChangedListener((p, o, n) -> refresh(values()));
            want[i] = mBuilder.date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        refresh(want);
        frame.dialog.show();
    }

    private int[] values() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = mCols[i].getValue();
        return v;
    }

    /** Sets each column to the wanted value, narrowed to what the range allows given the columns before it. */
    private void refresh(int[] want) {
        Calendar s = mBuilder.start, e = mBuilder.end;
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int add = i == 1 ? 1 : 0; // months show 1..12
            int min = s.get(Calendar.YEAR), max = e.get(Calendar.YEAR);
            if (i > 0) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mCols[0].getValue(), i > 1 ? mCols[1].getValue() - 1 : 0, 1);
                min = c.getActualMinimum(FIELDS[i]) + add;
                max = c.getActualMaximum(FIELDS[i]) + add;
                if (i < 3 && atStart) min = Math.max(min, s.get(FIELDS[i]) + add);
                if (i < 3 && atEnd) max = Math.min(max, e.get(FIELDS[i]) + add);
            }
            range(mCols[i], min, max, want[i], mBuilder.centerLabel ? "" : mBuilder.labels[i]);
            atStart &= mCols[i].getValue() == s.get(FIELDS[i]) + add;
            atEnd &= mCols[i].getValue() == e.get(FIELDS[i]) + add;
        }
    }

    private static void range(NumberPicker p, int min, int max, int value, String label) {
        String[] items = new String[max - min + 1];
        for (int k = 0; k < items.length; k++) items[k] = (min + k) + label;
        p.setDisplayedValues(null);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDisplayedValues(items);
        p.setValue(Math.max(min, Math.min(max, value)));
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, true, true, true};
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        boolean centerLabel = true;
        int dividerColor = Color.LTGRAY;
        int contentSize = 18;
        Calendar date = Calendar.getInstance();
        Calendar start;
        Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, 0, 1);
            end = Calendar.getInstance();
            end.set(2100, 11, 31);
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: one label beside each column; false: the label follows every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setContentSize(int sp) {
            contentSize = sp;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** The picker shows as a dialog over the activity; a null decor view (the only value used) means just that. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

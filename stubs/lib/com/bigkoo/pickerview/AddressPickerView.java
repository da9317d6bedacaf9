// Stand-in for the pickerview fork's AddressPickerView (3.x OptionsPickerView-like): three linked columns
// province / city (by province id) / district (by city id); 确定 reports the three indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AddressPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder mBuilder;
    private List<Region> mProvinces = Collections.emptyList();
    private Map<Integer, List<Region>> mCities;
    private Map<Integer, List<Region>> mDistricts;

    private AddressPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(ArrayList<Region> provinces, Map<Integer, List<Region>> cities, Map<Integer, List<Region>> districts) {
        mProvinces = provinces;
        mCities = cities;
        mDistricts = districts;
    }

    public void show() {
        final NumberPicker[] col = new NumberPicker[3];
        PickerFrame frame = new PickerFrame(mBuilder.context, mBuilder.title, mBuilder.dividerColor, mBuilder.textColor,
                mBuilder.textSize, () -> mBuilder.listener.onOptionsSelect(col[0].getValue(), col[1].getValue(), col[2].getValue(), null));
        for (int i = 0; i < 3; i++) col[i] = frame.addColumn(null);
        PickerFrame.setItems(col[0], names(mProvinces));
        col[0].setOnValueChangedListener((p, o, n) -> fillCities(col));
        col[1].setOnValueChangedListener((p, o, n) -> fillDistricts(col));
        fillCities(col);
        frame.dialog.show();
    }

    private void fillCities(NumberPicker[] col) {
        List<Region> cities = mProvinces.isEmpty() ? null : mCities.get(mProvinces.get(col[0].getValue()).getId());
        PickerFrame.setItems(col[1], names(cities));
        fillDistricts(col);
    }

    private void fillDistricts(NumberPicker[] col) {
        List<Region> cities = mProvinces.isEmpty() ? null : mCities.get(mProvinces.get(col[0].getValue()).getId());
        List<Region> districts = cities == null || cities.isEmpty() ? null : mDistricts.get(cities.get(col[1].getValue()).getId());
        PickerFrame.setItems(col[2], names(districts));
    }

    private static String[] names(List<Region> regions) {
        if (regions == null) return new String[0];
        String[] s = new String[regions.size()];
        for (int i = 0; i < s.length; i++) s[i] = regions.get(i).getName();
        return s;
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        String title = "";
        int dividerColor = Color.LTGRAY;
        int textColor = Color.BLACK;
        int textSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColor = color;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            textSize = sp;
            return this;
        }

        public AddressPickerView build() {
            return new AddressPickerView(this);
        }
    }
}

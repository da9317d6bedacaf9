/*
 * Loads the settings screen from XML and handles clicks by comparing each preference's title text.
 * The feedback title opens the feedback screen, and the about title opens a web page whose query
 * carries the current user's id. Every click, matched or not, is then passed to the default
 * handling.
 */
package com.elbenia.yanxuan.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.network.UserManager;

public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        // Matching uses the displayed title, so changing that text in the XML stops the routing.
        if ("意见反馈".equals(preference.getTitle()))
            Route.toFeedBack(getActivity());
        if ("关于我们".equals(preference.getTitle()))
            Route.toWeb(getActivity(), "http://shop.example/index.php/api/wap/setabout.html?uid=" + UserManager.getInstance().getUser().getId());
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}

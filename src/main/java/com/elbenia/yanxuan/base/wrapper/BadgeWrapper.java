/*
 * Takes, when constructed, the TextView that the badge belongs to.
 */
package com.elbenia.yanxuan.base.wrapper;

import android.widget.TextView;

/**
 * 角标 on a TextView; callers only create it (MineFragment).
 */
public class BadgeWrapper {

    public BadgeWrapper(TextView target) {
    }
}

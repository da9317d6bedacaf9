/*
 * Formats a millisecond epoch time with the caller's SimpleDateFormat, whose pattern and time zone
 * decide the output.
 */
package com.elbenia.yanxuan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 毫秒时间戳按给定格式转成字符串
     */
    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}

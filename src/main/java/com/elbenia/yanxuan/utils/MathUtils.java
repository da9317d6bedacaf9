/*
 * Produces a four-digit random code: nextInt(10000) gives 0 to 9999, and %04d pads 7 to "0007".
 */
package com.elbenia.yanxuan.utils;

import java.util.Random;

public class MathUtils {

    private static final Random RANDOM = new Random();

    /**
     * 四位随机数字，例如 "0427"
     */
    public static String getFourRandom() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }
}

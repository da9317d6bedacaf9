package com.elbenia.yanxuan.network.core;

public interface ApiError {

    /**
     * Interface constants are implicitly public static final; the value here is 100.
     */
    int SESSION_EXPIRE = 100;
}

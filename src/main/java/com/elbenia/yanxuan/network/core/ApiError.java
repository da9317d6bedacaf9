/*
 * Holds the shared error code SESSION_EXPIRE, set to 100.
 */
package com.elbenia.yanxuan.network.core;

public interface ApiError {

    int SESSION_EXPIRE = 100;
}

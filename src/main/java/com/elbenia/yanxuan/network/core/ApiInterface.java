/*
 * Describes one API call: its path, an optional parameter object and the ResponseEntity subclass
 * that replies are parsed into.
 */
package com.elbenia.yanxuan.network.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ApiInterface {

    @NonNull
    String getPath();

    @Nullable
    RequestParam getRequestParam();

    @NonNull
    Class<? extends ResponseEntity> getResponseType();

}

/*
 * Base of every request. Values put into the map from getValues become form fields, and
 * sessionUsage tells ApiClient whether to attach uid and sid.
 */
package com.elbenia.yanxuan.network.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数: the form fields of one request, and whether the signed-in session goes with it.
 */
public abstract class RequestParam {

    /**
     * transient, so Gson of a Req (enqueueRaw) holds only the Req's own fields.
     */
    private final transient Map<String, String> mValues = new LinkedHashMap<>();

    /**
     * Returns the live map; ApiClient copies it before adding session fields.
     */
    public Map<String, String> getValues() {
        return mValues;
    }

    /**
     * 0: no session; otherwise the sender adds uid and sid when signed in.
     */
    protected abstract int sessionUsage();
}

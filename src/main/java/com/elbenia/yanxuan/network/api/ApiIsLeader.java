/*
 * Calls the member isLeader endpoint with a request that gets no values here, and reads back an
 * Rsp with no fields of its own.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiIsLeader implements ApiInterface {

    public static class Rsp extends ResponseEntity {
    }

    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            return 1;
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/member/isLeader.html";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        // A new Req is built on each call and nothing is added to it here, so repeated calls never
        // share a request object.
        return new Req();
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }
}

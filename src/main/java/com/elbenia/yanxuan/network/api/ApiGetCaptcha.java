/*
 * Requests a captcha from the Member getCaptcha endpoint, sending one caller-supplied value and
 * reading back an Rsp with no fields of its own.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class ApiGetCaptcha implements ApiInterface {
    public static class Req extends RequestParam {
        @Override
        protected int sessionUsage() {
            // Session usage 1, the same value ApiGetCartFee, ApiIsLeader, ApiLikeData,
            // ApiNewCoupon and ApiNotice return.
            return 1;
        }
    }

    public static class Rsp extends ResponseEntity {
    }

    private final Req mReq;

    public ApiGetCaptcha(@NonNull String verify) {
        mReq = new Req();
        // The key is "Verify" with a capital V, whereas ApiForgetPwd and ApiModifyPhone send their
        // codes under lowercase "verify".
        mReq.getValues().put("Verify", verify);
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/getCaptcha";
    }

    @Nullable
    @Override
    public RequestParam getRequestParam() {
        return mReq;
    }

    @NonNull
    @Override
    public Class<? extends ResponseEntity> getResponseType() {
        return Rsp.class;
    }

}

/*
 * Updates the current user's profile. The user id always comes from UserManager, and each other
 * field is added only when it has a value. A caller can therefore change one field by leaving the
 * others empty or zero.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 修改个人资料
 */
public class ApiEditInfo implements ApiInterface {

    //请求参数(注意修饰符)
    private Req mReq = new Req();


    public ApiEditInfo(
            @NonNull String head,
            //大于0时才提交
            @NonNull int sex,
            //birthday
            @NonNull String birthday,
            //手机号码
            @NonNull String phone

    ) {
        // The id is read from UserManager's current user rather than passed in, so a user must be
        // set before this constructor runs.
        mReq.getValues().put("id", "" + UserManager.getInstance().getUser().getId());

        // TextUtils.isEmpty is true for both null and "", so either value leaves head, birthday or
        // phone out of the request.
        if (!TextUtils.isEmpty(head)) {
            mReq.getValues().put("head", head);
        }

        if (!TextUtils.isEmpty(birthday)) {
            mReq.getValues().put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(phone)) {
            mReq.getValues().put("phone", phone);
        }
        // A sex of 0 or below is omitted. A value of 1 is sent as "1".
        if (sex > 0) {
            mReq.getValues().put("sex", "" + sex);
        }


    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Member/editInfo";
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

    public static class Rsp extends ResponseEntity {

    }

    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }
}

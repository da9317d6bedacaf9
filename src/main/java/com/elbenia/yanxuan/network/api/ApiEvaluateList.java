/*
 * Describes the product evaluation-list endpoint: the constructor builds a request holding one
 * product id, and the network layer reads the path, that request and the Rsp class through
 * ApiInterface, parsing the reply into a list of EvaluateBean items.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.EvaluateBean;

import java.util.List;

public class ApiEvaluateList implements ApiInterface {
    public static class Req extends RequestParam {

        @Override
        protected int sessionUsage() {
            return 0;
        }
    }

    public static class Rsp extends ResponseEntity {
        /**
         * Gson fills this from the JSON "data" array, and it stays null if the key is absent, so
         * getData callers must handle null.
         */
        @SerializedName("data")
        private List<EvaluateBean> mData;

        public List<EvaluateBean> getData() {
            return mData;
        }
    }

    private Req mReq;

    public ApiEvaluateList(int productid) {
        mReq = new Req();
        // String concatenation turns the int into decimal text, so productid 42 is sent as "42".
        mReq.getValues().put("productid", productid + "");
    }

    @NonNull
    @Override
    public String getPath() {
        return "/index.php/api/Product_evaluate/index";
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

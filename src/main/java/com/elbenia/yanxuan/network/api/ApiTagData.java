/*
 * Builds the request for goods under one tag: the constructor turns tag id, tag type, role, page
 * and a sort choice into string values on one reusable request map, and getPath names TAG_DATA.
 * Gson fills Rsp from the reply, which nests a page object under "data" holding paging counters
 * and, under its own "data" key, the LikeGoods list. Call setPage before sending again to move to
 * another page.
 */
package com.elbenia.yanxuan.network.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.RequestParam;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.LikeGoods;

import java.util.List;

/**
 * 标签对应的商品数据
 */

public class ApiTagData implements ApiInterface {

    /**
     * Built once per instance and returned as-is by getRequestParam, so values put by the
     * constructor and by setPage travel together in every send.
     */
    private final ApiSignIn.Req mReq = new ApiSignIn.Req();

    /**
     *
     * @param tagid 标签ID
     * @param is_tag  标签类型
     * @param role  角色
     * @param sort  排序参数
     * @param page  页码1,2,3,4
     */
    public ApiTagData(@NonNull int tagid,@NonNull int is_tag,@NonNull int role,@NonNull int sort, @NonNull int page){
        // Numbers become strings through concatenation, e.g. tagid 12 is stored as "12".
        mReq.getValues().put("tagid",""+tagid );
        mReq.getValues().put("is_tag",""+is_tag );
        mReq.getValues().put("role",""+role );
        mReq.getValues().put("page",""+page );
        // Exactly one sort-related key is written per instance: sort 5 puts price="0" and no sort
        // key at all, while an unlisted value such as 0 or 9 falls to default and puts sort="0".
        switch (sort){
            case 1:
                mReq.getValues().put("sort","1");break;
            case 2:
                mReq.getValues().put("sort","2");break;
            case 3:
                mReq.getValues().put("sort","3");break;
            case 4:
                mReq.getValues().put("price","1");break;
            case 5:
                mReq.getValues().put("price","0");break;
            case 6:
                mReq.getValues().put("sales","1");break;
            case 7:
                mReq.getValues().put("sales","0");break;
            default:
                mReq.getValues().put("sort","0");break;
            // 4、5 按价格排序，6、7 按销量排序，其余写入 "sort"
        }
    }

    @Override
    @NonNull
    public String getPath() {
        return ApiPath.TAG_DATA;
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
    /**
     * Overwrites the page key in the same map and leaves every other key, including the chosen
     * sort key, untouched.
     */
    public void setPage(int page) {
        mReq.getValues().put("page", "" + page);
    }

    public static class Rsp extends ResponseEntity {

        @SerializedName("data")
        Data mData;

        public Data getData() {
            return mData;
        }


        public static class Data {
            @SerializedName("total")
            private int total;
            @SerializedName("per_page")
            private int per_page;
            @SerializedName("current_page")
            private int current_page;
            @SerializedName("last_page")
            private int last_page;
            @SerializedName("data")
            private List<LikeGoods> mData;


            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public List<LikeGoods> getData() {
                return mData;
            }
        }

    }
}

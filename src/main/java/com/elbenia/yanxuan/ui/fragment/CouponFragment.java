package com.elbenia.yanxuan.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.adapter.CouponAdapter;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Coupon;

import java.util.ArrayList;

/**
 * Lists the coupons passed in the arguments. Picking one hands it back to the host activity and
 * closes that activity.
 */
public class CouponFragment extends BaseFragment {

    public static final String EXTRA_COUPON = "coupon";
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewLayout() {
        return R.layout.template_recyclerview;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        CouponAdapter adapter = new CouponAdapter() {
            @Override
            protected void onSelect(Coupon coupon) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_COUPON, coupon);
                // The result code is 200, not RESULT_OK (-1), so the caller must check for 200 to
                // read the coupon from EXTRA_COUPON.
                getActivity().setResult(200, intent);
                getActivity().finish();
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Needs arguments holding a parcelable list under EXTRA_COUPON. The same key carries the
        // chosen coupon back.
        ArrayList<Coupon> coupons = getArguments().getParcelableArrayList(EXTRA_COUPON);
        adapter.reset(coupons);
    }


    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

    }
}

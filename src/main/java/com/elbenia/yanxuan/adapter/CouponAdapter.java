/*
 * Shows a list of coupons as RecyclerView rows and reports which coupon the user picks. reset
 * copies the given coupons into the adapter's own list and redraws every row. Each ViewHolder
 * fills its text views from the Coupon it is bound to. When the row's radio button becomes
 * checked, the holder passes that row's coupon to onSelect, which each subclass must supply.
 */
package com.elbenia.yanxuan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.entity.Coupon;
import com.elbenia.yanxuan.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    /**
     * Owned by the adapter: reset copies the caller's elements in, so later changes to the
     * caller's list do not reach the rows.
     */
    private final List<Coupon> mCouponList = new ArrayList<>();


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mCouponList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCouponList.size();
    }


    /**
     * Passing null or an empty list leaves the adapter with zero rows.
     */
    public void reset(@Nullable List<Coupon> coupons) {
        mCouponList.clear();
        if (coupons != null)
            mCouponList.addAll(coupons);

        // Redraws every row, because the whole list may have been replaced.
        notifyDataSetChanged();
    }

    protected abstract void onSelect(Coupon coupon);

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.tv_coupon_id)
        TextView tvCouponId;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @BindView(R.id.tv_coupon_des)
        TextView tvCouponDes;
        @BindView(R.id.rb_coupon)
        RadioButton rbCoupon;

        /**
         * Reassigned on every bind, so a recycled holder reports the coupon it currently shows
         * rather than an earlier one.
         */
        private Coupon mCoupon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Coupon coupon) {
            mCoupon = coupon;
            tvCouponName.setText(coupon.getTitle());
            tvCouponId.setText("券号：" + coupon.getTicketid());

            long now = System.currentTimeMillis();
            Log.d("devlog", "bind() called with: now = [" + now + "]");
            Log.d("devlog", "bind() called with: start = [" + coupon.getStarttime() + "]");

            // The coupon times are in seconds and are scaled to milliseconds here; for example,
            // 1500000000 becomes 1500000000000 before formatting as yyyy-MM-dd.
            String startTime = TimeUtils.millis2String(coupon.getStarttime() * 1000, new SimpleDateFormat("yyyy-MM-dd"));
            String endTime = TimeUtils.millis2String(coupon.getEndtime() * 1000, new SimpleDateFormat("yyyy-MM-dd"));

            // Joins the start and end dates with a hyphen after the "有效期：" label.
            tvCouponTime.setText("有效期：" + startTime + "-" + endTime);
            tvCouponPrice.setText("¥" + coupon.getPrice());
            tvCouponDes.setText(coupon.getContent());
        }

        /**
         * Wired up by the row's binding listener. Unchecking the button does nothing; only a
         * change to checked reaches onSelect.
         */
        @OnCheckedChanged(R.id.rb_coupon)
        void select(boolean checked) {
            if (checked)
                onSelect(mCoupon);
        }
    }
}

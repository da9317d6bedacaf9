package com.elbenia.yanxuan.network.entity;

/**
 * 新人券提示（ApiNewCoupon），有数据时首页弹出领券框。现有代码只判断它是否为 null。
 */
public class NewCoupon {
}

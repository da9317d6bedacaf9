package com.elbenia.yanxuan.base.wrapper;

/**
 * 对话框: callers only create it (OrderPreviewActivity).
 */
public class AlertWrapper {
}

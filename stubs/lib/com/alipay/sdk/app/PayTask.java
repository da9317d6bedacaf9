// Stand-in for the Alipay SDK PayTask (billing is not rebuilt): payV2 always answers "not paid"
// (resultStatus 6001, 用户取消) unless a test has called setTestResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String sTestResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 calls answer (null: back to 6001). */
    public static void setTestResultStatus(String resultStatus) {
        sTestResultStatus = resultStatus;
    }

    /**
     * Ignores orderInfo and opens no pay screen, unlike Alipay's payV2, which runs the payment the
     * order describes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = sTestResultStatus == null ? "6001" : sTestResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }
}

/*
 * Wraps a payment result map, copying its three entries once at construction; a key missing from
 * the map leaves that field null.
 */
package com.elbenia.yanxuan.entity;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果 Map：resultStatus（"9000" 为支付成功）、result、memo
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Combines all three fields for logging, with a null field printed as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

package com.lorrovio.live.utils;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call. resultStatus "9000" means paid; the getters never
 * return null.
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = valueOf(rawResult.get("resultStatus"));
        result = valueOf(rawResult.get("result"));
        memo = valueOf(rawResult.get("memo"));
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

package com.renmeza.youdu;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map that PayTask.payV2 returns: resultStatus ("9000"
 * paid, "6001" cancelled), result and memo. A key that is missing stays null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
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

    public String getMemo() {
        return memo;
    }
}

package com.braverex.mobile.bms.batman.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of an anti-theft operation: the message sent back to the owner, a result code
 * (AntiTheftCommon.RESULT_OK or RESULT_FAILED) and the web status. Stored with the operation as
 * the JSON that toString gives.
 */
public class AntiTheftReport {
    private String message = "";
    private int resultCode;
    private int webStatus;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setWebStatus(int webStatus) {
        this.webStatus = webStatus;
    }

    /** Returns null when the text is not a stored report. */
    public static AntiTheftReport parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            AntiTheftReport report = new AntiTheftReport();
            report.message = json.optString("message");
            report.resultCode = json.optInt("resultCode");
            report.webStatus = json.optInt("webStatus");
            return report;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("message", message).put("resultCode", resultCode)
                    .put("webStatus", webStatus).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}

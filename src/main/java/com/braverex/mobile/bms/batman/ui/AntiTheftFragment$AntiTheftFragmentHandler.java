package com.braverex.mobile.bms.batman.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftPreferencesManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import unnamed.BmsUtils;
import unnamed.StringCipher;
import unnamed.AppPrefs;
import unnamed.HandlerMessageRunnable;
import unnamed.HandlerMessageRunnableAlt;
import unnamed.HandlerDialogClickListener;

/**
 * A Handler for obtain message from {@link AntiTheftFragment}.
 */
public class AntiTheftFragment$AntiTheftFragmentHandler extends Handler {

    /**
     * Log tag
     */
    public static final String TAG = "AntiTheftFragmentHandler";

    private static final String SUCCESS = "changePhoneSuccess";
    private static final String ERROR_NONE_RESPONSE = "-1";
    private static final String ERROR_CLIENT_IMEI_DOESNT_MATCH = "-2";
    private static final String ERROR_UNKNOWN = "changePhoneFailure";

    private Context mContext;
    private AntiTheftFragment mAntiTheftFragment;
    private AppPrefs mBMSPreferenceManager;
    ProgressDialog progressDialog;

    public static void startUpdateTrustedNumber(AntiTheftFragment$AntiTheftFragmentHandler handler,
                                                String trustedNumber) {
        handler.updateTrustedNumber(trustedNumber);
    }

    AntiTheftFragment$AntiTheftFragmentHandler(@NonNull AntiTheftFragment antiTheftFragment) {
        super(antiTheftFragment.getActivity().getMainLooper());
        mAntiTheftFragment = antiTheftFragment;
        mContext = mAntiTheftFragment.getContext();
        mBMSPreferenceManager = AppPrefs.getInstance(mContext);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(mContext.getString(R.string.changing));
    }

    @Override
    public void handleMessage(final Message msg) {
        String strTrustedNumber = (String) msg.obj;
        switch (msg.what) {
            case 2:
                if (strTrustedNumber != null && !"".equals(strTrustedNumber)) {
                    new Thread(new HandlerMessageRunnable(this, strTrustedNumber)).start();
                }
                break;
            case 3:
                mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                        "com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", true);
                mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                        "com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", true);
                Intent intent = new Intent("bkav.bms.PHONE_NUMBER_RECEIVED_ACTION");
                intent.putExtra("bms_number", mAntiTheftFragment.getAntiTheftPrefs().
                        getTrustedNumber(""));
                mAntiTheftFragment.getActivity().sendBroadcast(intent);
                alertMessage(
                        mAntiTheftFragment.getActivity().getString(R.string.change_2phone_success)
                );
                break;
            case 4://change phone failed
                processUpdateTrustedNumberFailed(msg);
                break;
            case 5:
                if (strTrustedNumber != null && !"".equals(strTrustedNumber)) {
                    new Thread(new HandlerMessageRunnableAlt(this, strTrustedNumber)).start();
                }
                break;
            case 6:
                progressDialog.show();
                break;
            case 7:
                progressDialog.dismiss();
                break;
            default:
                break;

        }
    }

    private void processUpdateTrustedNumberFailed(final Message msg) {
        String errorMessage = (String) msg.obj;
        Message dialog;
        switch (errorMessage) {
            case ERROR_NONE_RESPONSE:
            case ERROR_CLIENT_IMEI_DOESNT_MATCH:
                dialog = new Message();
                Bundle extra = new Bundle();
                extra.putCharSequence("data", String.valueOf(msg.arg1));
            case ERROR_UNKNOWN:
                dialog = new Message();
                extra = new Bundle();
                extra.putCharSequence("data", ERROR_UNKNOWN);
                dialog.setData(extra);
                alertMessage(mAntiTheftFragment.getActivity().getString(R.string.unsuccess));
                break;
            default:
                break;
        }
        //setting on/off checkbox
        mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                "com.braverex.mobile.bms.prefs.PREF_FEATURE_TRUSTED_NUMBER", false);
        AntiTheftFragment.getCbTrustedPhone(mAntiTheftFragment).setChecked(false);
        mAntiTheftFragment.getAntiTheftPrefs().setEnableFeature(
                "com.braverex.mobile.bms.prefs.SIM_NOTIFICATION", false);
        AntiTheftFragment.getCbSimAlert(mAntiTheftFragment).setChecked(false);
    }

    public void alertMessage(String errMsg) {
        AlertDialog.Builder alertErr = new AlertDialog.Builder(mAntiTheftFragment.getActivity());
        alertErr.setTitle(mAntiTheftFragment.getActivity().getString(R.string.title));
        alertErr.setMessage(errMsg);
        alertErr.setPositiveButton("OK", new HandlerDialogClickListener(this));
        alertErr.show();
    }

    private void updateTrustedNumber(@NonNull String trustedNumber) {
        PreferenceManager.getDefaultSharedPreferences(mContext);
        sendMessage(obtainMessage(6));
        String params;
        try {
            params = "username="
                    + URLEncoder.encode(mBMSPreferenceManager.getString("HavePhoneNumber", ""),
                    "utf-8")
                    + "&password="
                    + URLEncoder.encode(mBMSPreferenceManager.
                            getString("PLAIN_TEXT_PASS", ""),
                    "utf-8")
                    + "&emei=" + URLEncoder.encode(trustedNumber,
                    "utf-8")
                    + "&imei=" + URLEncoder.encode(BmsUtils.getImei(mContext),
                    "utf-8");
        } catch (UnsupportedEncodingException e) {
            AntiTheftFragment.getLogger().error("Error while build params. Should never happen.", e);
            sendMessage(obtainMessage(4));
            return;
        }
        String response = BmsUtils.postHttpsRequest(StringCipher.decrypt(
                "lQKGDkFQ4DcM4/VWZJYX5r6VSAbMDpvtvUf/PIwsYuGrLqd8N5gFM9902tyVKT6k9rVEeTLEk+g="), params);
        sendMessage(obtainMessage(7));

        if (response == null || "".equals(response)) {
            AntiTheftFragment.getLogger().error("Response is null or empty.");
            Message msg = obtainMessage(4);
            msg.obj = ERROR_NONE_RESPONSE;
            sendMessage(msg);
            return;
        }

        if (response.startsWith("result:imei:0")) {
            AntiTheftFragment.getLogger().error("IMEIs don't match.");
            Message msg = obtainMessage(4);
            msg.obj = ERROR_CLIENT_IMEI_DOESNT_MATCH;
            sendMessage(msg);
            return;
        }

        for (String responseLine : response.toLowerCase(Locale.getDefault()).split("\n")) {
            if (!responseLine.startsWith("result:")) {
                AntiTheftFragment.getLogger().error(
                        "Invalid response from server."
                                + "It doesn't start with \"result\" keyword."
                                + "Response line: " + responseLine
                );
                Message msg = obtainMessage(4);
                msg.obj = ERROR_UNKNOWN;
                sendMessage(msg);
                return;
            }

            if (responseLine.substring(7).equals("1")) {
                AntiTheftFragment.getLogger().error("Updated trusted number on server.");
                AntiTheftPreferencesManager.getInstance(mContext).setTrustedNumber(trustedNumber);

                Message msg = obtainMessage(3);
                msg.obj = SUCCESS;
                sendMessage(msg);
                return;
            }

            AntiTheftFragment.getLogger().error("Unknown error. Response line: " + responseLine);
            Message msg = obtainMessage(4);
            msg.obj = ERROR_UNKNOWN;
            sendMessage(msg);
        }
    }

}

/*
 * Bridges the shared Channels hooks to the UC game SDK and pay SDK, and reports results to the
 * Unity object "Billing". init registers the pay SDK on the Application, and initPay registers the
 * UC callbacks and starts the game SDK from an Activity. pay builds an Intent from a
 * BillingInfo.packager row and hands it to SDKCore.pay with the static payListener. That listener
 * turns each outcome into an OnOfflineResult string for Unity. exit runs the SDK's exit flow and
 * finishes the Activity only on one status.
 */
package com.rallerio.uc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.unity3d.player.UnityPlayer;
import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.sdk.BillingInfo;
import com.rallerio.sdk.Channels;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSDK extends Channels {
    static UCCallbackListener<String> sdkInitListener = new UCCallbackListener<String>() {
        @Override
        public void callback(int statusCode, String msg) {
        }
    };
    /**
     * Every pay call shares this listener, so all purchases report through the same
     * OnOfflineResult method with the strings "success", "uc|2" or "uc|3".
     */
    static SDKCallbackListener payListener = new SDKCallbackListener() {

        @Override
        public void onSuccessful(int code, Response response) {
            if (response != null) {
                try {
                    // Only type 101 has its message replaced with "00". Unity gets "success" for
                    // any non-null response, and a null response sends nothing.
                    if (response.getType() == 101) {
                        response.setMessage("00");
                    }
                    UnityPlayer.UnitySendMessage("Billing",
                            "OnOfflineResult",
                            "success");
                } catch (Exception e) {
                    // Catching here keeps a Unity bridge failure from propagating back into the
                    // pay SDK's callback.
                    e.printStackTrace();
                    Log.e("UCSDK",
                            "Call Unity onSuccessful CallBack Error:"
                                    + e.getMessage());
                }
            }
        }

        @Override
        public void onErrorResponse(SDKError error) {
            if (error != null) {
                Log.v("UCSDK........getMessage", error.getMessage());
                // Code 4104 maps to "uc|3" and every other code to "uc|2". A null error sends
                // nothing to Unity.
                if (error.getCode() == 4104) {
                    UnityPlayer.UnitySendMessage("Billing",
                            "OnOfflineResult", "uc|3");
                } else {
                    UnityPlayer.UnitySendMessage("Billing",
                            "OnOfflineResult", "uc|2");
                }
            }
        }
    };

    @Override
    public void exit(final Activity thisActivity) {
        super.exit(thisActivity);

        UCGameSdk.defaultSdk().exit(thisActivity,
                new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statusCode, String msg) {
                        // Only status 10 finishes the Activity. Other codes are logged with "2"
                        // prepended, so status 5 logs "25".
                        if (10 == statusCode) {
                            thisActivity.finish();
                        } else {
                            Log.e("UCSDK", "2" + statusCode);
                        }

                    }
                });

    }

    @Override
    public void init(Application thisApplication) {
        super.init(thisApplication);
        // Registration happens on the Application, independently of any Activity.
        SDKCore.registerEnvironment(thisApplication);
        Log.v("UCSDK", "init......................");
    }

    @Override
    public void initPay(final Activity thisActivity) {
        super.initPay(thisActivity);

        // Slot 1 receives results from the pay side. Type 100 only logs, and type 101 gets its
        // message set to "00" and its data parsed.
        UCGameSdk.defaultSdk().setCallback(
                1,
                new SDKCallbackListener() {
                    @Override
                    public void onSuccessful(int statusCode, Response response) {
                        if (response.getType() == 100) {
                            Log.v("UCSDK", "支付初始化成功啦!");
                        } else if (response.getType() == 101) {
                            response.setMessage("00");
                            try {
                                // Each getString key is required, so one absent key throws
                                // JSONException and the remaining reads are skipped. optString
                                // returns a default instead.
                                JSONObject data = new JSONObject(response.getData());
                                data.getString("CP_ORDER_ID"); // 获取CP订单号
                                data.getString("TRADE_ID");// 获取流水号
                                data.getString("PAY_MONEY");// 获取支付所用金额
                                data.getString("PAY_TYPE");
                                data.getString("ORDER_STATUS");// 订单状态
                                data.getString("ORDER_FINISH_TIME");// 完成时间
                                data.getString("PRO_NAME");
                                data.optString("EXT_INFO");
                                data.optString("ATTACH_INFO");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // "uc" is sent for every successful callback of any type, even when the
                        // JSON parsing above failed.
                        UnityPlayer.UnitySendMessage("Billing",
                                "SetPartnerType", "uc");
                    }

                    @Override
                    public void onErrorResponse(SDKError error) {
                        Log.v("UCSDK", "支付初始化失败啦!");

                    }
                });

        UCGameSdk.defaultSdk().setCallback(
                0,
                new UCCallbackListener<String>() {
                    @Override
                    public void callback(int statusCode, String msg) {
                    }
                });
        // The SDK starts with an empty Bundle. Any exception is swallowed, so initPay always
        // returns normally and no failure reaches Unity.
        try {
            Bundle payInitData = new Bundle();
            UCGameSdk.defaultSdk().init(thisActivity, payInitData);
        } catch (Exception e1) {
        }


    }

    @Override
    public void moreGame(Activity thisActivity) {
        super.moreGame(thisActivity);
    }

    @Override
    public void pay(Activity thisActivity, String code) {
        Log.v("UCSDK", "pay.................." + code);
        super.pay(thisActivity, code);
        // code is a 1-based product number, so "3" selects row 2, using column 0 for the name and
        // column 2 for the amount. A non-numeric or out-of-range code throws here, outside the
        // try.
        int i = Integer.parseInt(code) - 1;
        Intent intent = new Intent();
        intent.putExtra(SDKUnityProtocolKeys.APP_NAME, "天天萌萌消");
        intent.putExtra(SDKUnityProtocolKeys.PRODUCT_NAME,
                BillingInfo.packager[i][0]);
        intent.putExtra(SDKUnityProtocolKeys.AMOUNT,
                BillingInfo.packager[i][2]);
        // The carrier-specific code is written to the log only, not to the Intent.
        Log.v("UCSDK", getPayCode(code));
        try {
            // Outcomes arrive later through payListener. An exception thrown synchronously is only
            // printed, and Unity receives no OnOfflineResult for it.
            SDKCore.pay(thisActivity, intent, payListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getPayCode(String code) {
        // A null simType makes the equals checks below throw NullPointerException.
        String simType = MainApplication.simType; // 运营商代码 (MCC+MNC)
        String param = "";
        // The first two groups both yield "00" + code, and the third yields "TOOL" + code, so
        // "46003" with code "3" gives "TOOL3". Any unlisted value returns "".
        if (simType.equals("46000") || simType.equals("46002")
                || simType.equals("46007") || simType.equals("46020")) {
            param = "00" + code;
        } else if (simType.equals("46001") || simType.equals("46006")) {
            param = "00" + code;
        } else if (simType.equals("46003") || simType.equals("46005")
                || simType.equals("46011")) {
            param = "TOOL" + code;
        }
        return param;
    }

    @Override
    public void payOnline() {
        super.payOnline();
    }
}

// Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here): it logs each pay
// string and answers unpaid (6001); only a test's own call to answerStatus sets another status.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

	private static String status = "6001";

	public PayTask(Activity activity) {
	}

	/** For tests. */
	public static void answerStatus(String resultStatus) {
		status = resultStatus;
	}

	public String pay(String payInfo, boolean isShowPayLoading) {
		Log.i("PayTask", "pay " + payInfo);
		return "resultStatus={" + status + "};memo={stand-in};result={}";
	}
}

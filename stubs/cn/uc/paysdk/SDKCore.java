// Stand-in for the UC pay SDK (a billing service, not rebuilt here): it logs each order and answers
// unpaid; only a test's own call to answerWith sets another answer.
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {

	public static final int PAID = 0;
	public static final int UNPAID = -1;
	public static final int PAY_SUCCESS_TYPE = 101;

	private static int answer = UNPAID;

	public static void registerEnvironment(Application app) {
	}

	/** For tests: PAID pays, any other code fails with that code. */
	public static void answerWith(int code) {
		answer = code;
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		String order = intent.getStringExtra("app_name") + " / " + intent.getStringExtra("product_name")
				+ " / " + intent.getStringExtra("order_amount");
		Log.i("SDKCore", "pay " + order);
		if (answer == PAID) {
			listener.onSuccessful(0, new Response(PAY_SUCCESS_TYPE, order, null));
		} else {
			listener.onErrorResponse(new SDKError(answer, "unpaid: " + order));
		}
	}
}

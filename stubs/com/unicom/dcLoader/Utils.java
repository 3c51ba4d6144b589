// Stand-in for China Unicom's offline pay SDK (a billing service, not rebuilt here): it logs each
// pay code and answers unpaid (FAILED); only a test's own call to answerFlag sets another flag.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCEL = 3;

	private static final Utils INSTANCE = new Utils();
	private static int flag = FAILED;

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	/** For tests. */
	public static void answerFlag(int answer) {
		flag = answer;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + payCode);
		listener.PayResult(payCode, flag, 0, flag == SUCCESS ? null : "unpaid");
	}
}

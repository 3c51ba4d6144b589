// Stand-in for China Telecom's Egame pay SDK (a billing service, not rebuilt here): it logs each
// payment and answers unpaid; only a test's own call to answerPaid sets it to pay.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	public static final int UNPAID = -1;

	private static boolean paid;

	/** For tests. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void init(Activity thisActivity) {
	}

	public static void pay(Activity thisActivity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params.get("toolsAlias") + " / " + params.get("priority"));
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, UNPAID);
		}
	}

	public static void exit(Activity thisActivity, EgameExitListener listener) {
		listener.exit();
	}

	public static void moreGame(Activity thisActivity) {
		Log.i("EgamePay", "moreGame requested");
	}
}

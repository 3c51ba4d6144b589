// Stand-in for the UC game SDK (a sign-in service, not rebuilt here): init answers that payment is
// initialised, exit answers the player's yes.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {

	public static final int PAY_INIT_TYPE = 100;
	public static final int EXIT_YES = 10;

	private static final UCGameSdk DEFAULT = new UCGameSdk();

	private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();

	public static UCGameSdk defaultSdk() {
		return DEFAULT;
	}

	public void setCallback(int type, Object listener) {
		callbacks.put(type, listener);
	}

	public void init(Activity activity, Bundle data) {
		((SDKCallbackListener) callbacks.get(1)).onSuccessful(0, new Response(PAY_INIT_TYPE, null, "init"));
	}

	public void exit(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(EXIT_YES, "exit");
	}
}

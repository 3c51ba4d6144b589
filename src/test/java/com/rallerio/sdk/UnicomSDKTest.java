/*
 * Runs the Unicom channel, which SIM 46001 on tele selects. It pays item "4" once for each result
 * flag and checks the pay codes that Utils logs and the Billing answer for each flag.
 */
package com.rallerio.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.rallerio.daymatch.ChannelType;
import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.daymatch.uc.UnityHostExample;
import com.unicom.dcLoader.Utils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = UnicomSDKTest.App.class)
public class UnicomSDKTest {

	public static class App extends MainApplication {
		@Override
		public void onCreate() {
			UnityHostExample.setInput(this, "tele", null, "46001");
			super.onCreate();
		}
	}

	@Test
	public void payAnswersTheGameForEachFlag() {
		assertEquals(ChannelType.UNICOM, MainApplication.channelType);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// SUCCESS (1) maps to Unicom|1, FAILED (2) to Unicom|3, CANCEL (3) to Unicom|2, and any
		// other flag, such as 0, to Unicom|0.
		for (int flag : new int[] { Utils.SUCCESS, Utils.FAILED, Utils.CANCEL, 0 }) {
			Utils.answerFlag(flag);
			ChannelFactory.getInstance().Channel.pay(activity, "4");
		}
		// Utils logs at once, but the Unity answers arrive on the main looper, so it must be idled
		// before the UnityPlayer messages are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("pay 4", "pay 4", "pay 4", "pay 4"), UnityHostExample.messages("Utils"));
		assertEquals(Arrays.asList("Billing.OnOfflineResult(Unicom|1)", "Billing.OnOfflineResult(Unicom|3)",
				"Billing.OnOfflineResult(Unicom|2)", "Billing.OnOfflineResult(Unicom|0)"),
				UnityHostExample.messages("UnityPlayer"));
	}
}

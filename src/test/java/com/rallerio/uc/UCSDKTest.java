/*
 * Runs the UC channel, with platform uc and SUPPORT_AILPAY "0". The tests check the initPay
 * messages, the order sent to SDKCore for an item, and the Billing answer for paid, unpaid and
 * error codes. They also check that exit finishes the activity.
 */
package com.rallerio.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.uc.paysdk.SDKCore;

import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.daymatch.uc.UnityHostExample;
import com.rallerio.sdk.ChannelFactory;
import com.rallerio.sdk.Channels;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = UCSDKTest.App.class)
public class UCSDKTest {

	public static class App extends MainApplication {
		@Override
		public void onCreate() {
			// "0" keeps Alipay from taking over, so the uc platform decides the channel.
			UnityHostExample.setInput(this, "uc", "0", "46000");
			super.onCreate();
		}
	}

	private final Channels channel = ChannelFactory.getInstance().Channel;
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void initPayTellsTheGame() {
		channel.initPay(activity);
		assertEquals(Arrays.asList("Billing.SetSupportAilpay(0)", "Billing.SetPartnerType(uc)"),
				UnityHostExample.messages("UnityPlayer"));
	}

	@Test
	public void payOrdersTheItemAndAnswersUnpaid() {
		// UNPAID (-1) comes back through onErrorResponse, and the channel reports it as uc|2.
		SDKCore.answerWith(SDKCore.UNPAID);
		channel.pay(activity, "2");
		// Item "2" is sent as app name, product 250钻石 and amount 15.00.
		assertEquals(Arrays.asList("pay 天天萌萌消 / 250钻石 / 15.00"), UnityHostExample.messages("SDKCore"));
		assertEquals("Billing.OnOfflineResult(uc|2)", UnityHostExample.lastMessage());
	}

	@Test
	public void payAnswersPaidAndError4104() {
		SDKCore.answerWith(SDKCore.PAID);
		channel.pay(activity, "5");
		assertEquals("Billing.OnOfflineResult(success)", UnityHostExample.lastMessage());
		// Error code 4104 is reported as uc|3, not as the uc|2 given for an unpaid order.
		SDKCore.answerWith(4104);
		channel.pay(activity, "5");
		assertEquals("Billing.OnOfflineResult(uc|3)", UnityHostExample.lastMessage());
	}

	@Test
	public void exitFinishesTheActivity() {
		// UCGameSdk.exit answers EXIT_YES, and the channel then finishes the activity.
		channel.exit(activity);
		assertTrue(activity.isFinishing());
	}
}

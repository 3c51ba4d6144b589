package com.rallerio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.daymatch.uc.UnityHostExample;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs the Telecom channel, which SIM 46003 on tele selects. The tests check that initPay reports
 * tele, and that pay reaches Unity only when EgamePay reports success. They also check that exit
 * finishes the activity and that moreGame is passed on to EgamePay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TelecomSDKTest.App.class)
public class TelecomSDKTest {

	public static class App extends MainApplication {
		@Override
		public void onCreate() {
			UnityHostExample.setInput(this, "tele", null, "46003");
			super.onCreate();
		}
	}

	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity and reads the
	 * channel the App set up.
	 */
	private final Channels channel = ChannelFactory.getInstance().Channel;
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void initPayTellsTheGame() {
		channel.initPay(activity);
		assertEquals(Arrays.asList("Billing.SetSupportAilpay(0)", "Billing.SetPartnerType(tele)"),
				UnityHostExample.messages("UnityPlayer"));
	}

	@Test
	public void payAnswersTheGameOnlyWhenPaid() {
		// When unpaid, EgamePay calls payFailed, and the test expects no Unity message for it.
		EgamePay.answerPaid(false);
		channel.pay(activity, "3");
		assertEquals(Collections.emptyList(), UnityHostExample.messages("UnityPlayer"));
		EgamePay.answerPaid(true);
		channel.pay(activity, "3");
		// Both orders carry alias TOOL3 and priority sms, so item "3" maps to TOOL3.
		assertEquals(Arrays.asList("pay TOOL3 / sms", "pay TOOL3 / sms"), UnityHostExample.messages("EgamePay"));
		// Only the second, paid order produces a message, and it is the success call.
		assertEquals(Arrays.asList("Billing.OnOfflineResult(success)"), UnityHostExample.messages("UnityPlayer"));
	}

	@Test
	public void exitFinishesTheActivity() {
		// EgamePay.exit calls the listener's exit, and the channel answers by finishing the
		// activity.
		channel.exit(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGameOpensEgamesPage() {
		channel.moreGame(activity);
		assertEquals(Arrays.asList("moreGame requested"), UnityHostExample.messages("EgamePay"));
	}
}

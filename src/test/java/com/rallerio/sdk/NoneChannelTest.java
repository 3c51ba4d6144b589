/*
 * A tele start with a SIM operator outside every carrier list gives NONE. The factory's base
 * channel then sends only SetSupportAilpay(0) from initPay.
 */
package com.rallerio.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.rallerio.daymatch.ChannelType;
import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.daymatch.uc.UnityHostExample;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NoneChannelTest.App.class)
public class NoneChannelTest {

	public static class App extends MainApplication {
		@Override
		public void onCreate() {
			UnityHostExample.setInput(this, "tele", null, "310260");
			super.onCreate();
		}
	}

	@Test
	public void startsWithTheBaseChannel() {
		assertEquals(ChannelType.NONE, MainApplication.channelType);
		ChannelFactory.getInstance().Channel.initPay(Robolectric.buildActivity(Activity.class).setup().get());
		// The list must hold exactly one message, so the base channel sends no SetPartnerType.
		assertEquals(Arrays.asList("Billing.SetSupportAilpay(0)"), UnityHostExample.messages("UnityPlayer"));
	}
}

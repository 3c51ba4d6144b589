/*
 * Checks how MainApplication picks a channel type from the Platform meta-data, SUPPORT_AILPAY and
 * the SIM operator, by running onCreate again with new inputs.
 */
package com.rallerio.daymatch.uc;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.rallerio.daymatch.ChannelType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelRulesTest {

	/**
	 * Reuses the one Application and calls onCreate again, so each call overwrites the static
	 * channelType. All three inputs are passed, so nothing is kept from an earlier call.
	 */
	private ChannelType start(String platform, String alipay, String sim) {
		Application app = RuntimeEnvironment.getApplication();
		UnityHostExample.setInput(app, platform, alipay, sim);
		app.onCreate();
		return MainApplication.channelType;
	}

	@Test
	public void alipayComesBeforePlatform() {
		// "2" wins over the uc platform, while "0" falls through to the platform.
		assertEquals(ChannelType.ALIPAY, start("uc", "2", "46000"));
		assertEquals(ChannelType.UC, start("uc", "0", "46003"));
	}

	@Test
	public void teleChoosesBySimOperator() {
		// For tele, each listed SIM operator maps to one carrier channel.
		for (String sim : new String[] { "46000", "46002", "46007", "46020" })
			assertEquals(ChannelType.CHINAMOBLIE_MIGU, start("tele", "0", sim));
		for (String sim : new String[] { "46001", "46006" })
			assertEquals(ChannelType.UNICOM, start("tele", "0", sim));
		for (String sim : new String[] { "46003", "46005", "46011" })
			assertEquals(ChannelType.TELECOM, start("tele", "0", sim));
	}

	@Test
	public void anythingElseIsNone() {
		// A SIM not in any tele list, or an unknown platform, gives NONE.
		assertEquals(ChannelType.NONE, start("tele", "0", "310260"));
		assertEquals(ChannelType.NONE, start("other", "0", "46000"));
	}
}

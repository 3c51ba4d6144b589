package com.rallerio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallerio.daymatch.ChannelType;
import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.daymatch.uc.UnityHostExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starting on tele with SIM 46000 selects CHINAMOBLIE_MIGU and a ChinaMoblieSDK channel. Something
 * logged under the "Unity" tag at start must contain "megjb".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChinaMoblieSDKTest.App.class)
public class ChinaMoblieSDKTest {

	public static class App extends MainApplication {
		@Override
		public void onCreate() {
			// The null alipay value leaves the manifest's SUPPORT_AILPAY as it is.
			UnityHostExample.setInput(this, "tele", null, "46000");
			super.onCreate();
		}
	}

	@Test
	public void startsAndLogsTheMissingNativeLibrary() {
		assertEquals(ChannelType.CHINAMOBLIE_MIGU, MainApplication.channelType);
		assertTrue(ChannelFactory.getInstance().Channel instanceof ChinaMoblieSDK);
		assertTrue(UnityHostExample.messages("Unity").toString().contains("megjb"));
	}
}

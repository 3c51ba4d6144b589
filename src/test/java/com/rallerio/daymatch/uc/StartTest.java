/*
 * Starts with the manifest's own meta-data, with no inputs set, and checks that this selects the
 * UC channel type and that the factory holds a UCSDK.
 */
package com.rallerio.daymatch.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rallerio.daymatch.ChannelType;
import com.rallerio.sdk.ChannelFactory;
import com.rallerio.uc.UCSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsOnTheManifestsUcChannel() {
		assertEquals(ChannelType.UC, MainApplication.channelType);
		assertTrue(ChannelFactory.getInstance().Channel instanceof UCSDK);
	}
}

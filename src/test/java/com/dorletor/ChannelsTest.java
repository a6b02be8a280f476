/*
 * Checks that each channel class starts its SDK from its constructor unless its IS_CLOSE meta-data
 * key is "close". The static results, hxsdkinit.startedChannel and the LHSdk singleton's initKey,
 * outlive a test, so each test clears them first.
 */
package com.dorletor;

import static host.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorletor.wugan.WuGanSZ2;
import com.dorletor.wuganzxsd.WuGanZXSD;
import com.github.sdk.LHSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.haoxing.com.xk_sdk_nos.init.hxsdkinit;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

	@Test
	public void wuGanSZ2StartsItsSdkUnlessClosedByTheMetaData() {
		hxsdkinit.startedChannel = null;
		new WuGanSZ2(start("WUGAN2_IS_CLOSE", "close"));
		assertNull(hxsdkinit.startedChannel);
		new WuGanSZ2(start("WUGAN2_IS_CLOSE", "open"));
		assertEquals("CID007", hxsdkinit.startedChannel);
	}

	@Test
	public void wuGanZXSDInitsItsSdkUnlessClosedByTheMetaData() {
		LHSdk.getInstance().initKey = null;
		new WuGanZXSD(start("WUGANZXSD_IS_CLOSE", "close"));
		assertNull(LHSdk.getInstance().initKey);
		// No key at all also counts as open.
		new WuGanZXSD(start());
		assertEquals("scale_05", LHSdk.getInstance().initKey);
	}
}

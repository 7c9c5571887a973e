/*
 * Robolectric tests of SpendControl's channel lookups and of how InitSDKNo sets paySDKNo,
 * isMustPay and the price table from a "|"-separated string and an operator type, each starting
 * from a fresh mobile launch.
 */
package com.yp042.ldkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.game.lib.JavaInterface;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	@Before
	public void launch() {
		Game.launch("460001234567890");
	}

	@Test
	public void lookupsGiveTheChannelAndUserId() {
		// The trailing part matches the start of Game.MAC with its colons dropped.
		assertEquals("2,a56_ypldkb_91203,a45e6", SpendControl.GetPutString());
		assertEquals("91203", SpendControl.GetSubChannelName());
		assertEquals("91203", ArcadeRaidenCmccmmSDKManager.GetSubChannelName());
		// The lookups themselves must not call exitApp.
		assertFalse(JavaInterface.exitAppCalled);
	}

	@Test
	public void initSDKNoPicksTheOperatorsFieldAndRaisesItToTheFloor() {
		// The cases run in order on shared static state, and each call replaces paySDKNo; for
		// example, all zeros with operator 2 give 3.
		SpendControl.InitSDKNo("0|0|0", 2);
		assertEquals(3, SpendControl.paySDKNo);
		SpendControl.InitSDKNo("7|8|9", 3);
		assertEquals(9, SpendControl.paySDKNo);
		SpendControl.InitSDKNo("0|5|0", 1);
		assertEquals(2, SpendControl.paySDKNo);
		SpendControl.InitSDKNo("5|0|0", 2);
		assertEquals(2, SpendControl.paySDKNo);
		SpendControl.InitSDKNo("5|5|0", 3);
		assertEquals(1, SpendControl.paySDKNo);
		assertTrue(ArcadeRaiden.isMustPay);

		// A 100 in the string picked by operator 1 clears isMustPay, which stayed set through
		// every earlier case.
		SpendControl.InitSDKNo("100|3|1", 1);
		assertFalse(ArcadeRaiden.isMustPay);
	}

	@Test
	public void priceTableChangesOnlyForMobileWithNumber13() {
		SpendControl.InitSDKNo("13|13|13", 1);
		assertEquals(2.01f, SpendControl.payPrice[1], 0);
		assertEquals(18.00f, SpendControl.payPrice[5], 0);
		// InitSDKNo rebuilds the table on every call, so the operator 2 call undoes the 2.01 price
		// set just before.
		SpendControl.InitSDKNo("13|13|13", 2);
		assertEquals(2.00f, SpendControl.payPrice[1], 0);
		SpendControl.InitSDKNo("14|3|1", 1);
		assertEquals(20.00f, SpendControl.payPrice[5], 0);
	}
}

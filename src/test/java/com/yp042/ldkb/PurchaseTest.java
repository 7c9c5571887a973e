/*
 * Tests ArcadeRaiden.Pay against the billing stub for each operator: the order placed and the
 * answer given to the game, a thread-based order, refusals for a missing SIM, airplane mode and a
 * spending cap, free purchases, and the optional warning dialog.
 */
package com.yp042.ldkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cgame.client.CasgameInterface;

import org.game.lib.JavaInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Posted handler messages and queued GL events run only when the main looper is idled.
	 */
	private static void pay(int type) {
		ArcadeRaiden.Pay(type);
		Game.idle();
	}

	@Test
	public void mobilePurchaseHandsTheAnswerToTheGame() {
		Game.launch("460001234567890");
		pay(3);
		assertEquals("Coin", JavaInterface.payPropName);
		assertEquals("补充金币", CasgameInterface.orderName);
		assertEquals(400, CasgameInterface.orderPrice);
		assertEquals(3, JavaInterface.continueType);
		// With the stub unpaid the game gets "000"; once paid it gets "102", and the pay count
		// grows by the 4 yuan price.
		assertEquals("000", JavaInterface.continuePayRet);
		assertEquals(0, JavaInterface.payMoneyCount);

		// Makes the stub answer the next order as paid.
		CasgameInterface.paid = true;
		pay(3);
		assertTrue(JavaInterface.continueSuccess);
		assertEquals("102", JavaInterface.continuePayRet);
		assertEquals(4, JavaInterface.payMoneyCount);
	}

	@Test
	public void firePackTwoIsOrderedFromAThreadOfItsOwn() throws InterruptedException {
		Game.launch("460001234567890");
		ArcadeRaiden.Pay(5);
		// A single idle could run before the ordering thread posts anything, so this polls until
		// the report arrives or five seconds pass.
		Game.idleUntil(() -> JavaInterface.continueType == 5);
		assertEquals(2000, CasgameInterface.orderPrice);
		assertEquals(5, JavaInterface.continueType);
	}

	@Test
	public void unicomPaysThroughUnipayAndTelecomThroughPaySDKManager() {
		Game.launch("460011234567890");
		pay(1);
		assertEquals("补充护甲", CasgameInterface.orderName);
		// 201 is 2.01 yuan in hundredths; SDK number 3 matches the unicom launch.
		assertEquals(201, CasgameInterface.orderPrice);
		assertEquals("unicom", JavaInterface.continueOperator);
		assertEquals(3, JavaInterface.continueSDKNo);

		Game.launch("460031234567890");
		pay(0);
		// No name means this order skipped orderView and went straight to order.
		assertNull(CasgameInterface.orderName);
		assertEquals(200, CasgameInterface.orderPrice);
		assertEquals("Telecom", JavaInterface.continueOrderId);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(JavaInterface.continueSuccess);
	}

	/**
	 * A refusal must toast its reason and report a failure for the same type, with no order placed
	 * and no purchase data sent.
	 */
	private static void assertRefused(String toast, int type) {
		pay(type);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(type, JavaInterface.continueType);
		assertFalse(JavaInterface.continueSuccess);
		assertNull(JavaInterface.payPropName);
		assertEquals(0, CasgameInterface.orderPrice);
	}

	@Test
	public void refusalsHandAFailureWithoutAnOrder() {
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// Set before launching so that the activity's setup sees the missing SIM.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		Game.launch("460001234567890");
		assertRefused("购买失败，请插入sim卡后再购买", 1);

		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		// The global setting that MobileDataStatus reads.
		Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		Game.launch("460001234567890");
		assertRefused("购买失败，手机为飞行模式", 2);

		Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
		// Above the cap; a bare launch keeps it, where Game.launch would reset it to 0, and
		// airplane mode was switched back off first so this refusal is the one seen.
		JavaInterface.payMoneyCount = 101;
		Robolectric.buildActivity(ArcadeRaiden.class).setup();
		assertRefused("收费已达上限，购买失败", 3);
	}

	@Test
	public void payNumber100MakesEveryPurchaseFree() {
		Game.launch("460001234567890");
		// An SDK number of 100 makes the purchase succeed with order id "free" and no order
		// placed.
		SpendControl.InitSDKNo("100|100|100", 1);
		pay(2);
		assertTrue(JavaInterface.continueSuccess);
		assertEquals("free", JavaInterface.continueOrderId);
		assertEquals(0, CasgameInterface.orderPrice);
	}

	@Test
	public void warningDialogComesFirstWhenSwitchedOn() {
		Game.launch("460031234567890");
		// With this flag on, Pay shows the price confirmation and places no order until it is
		// confirmed.
		SpendControl.isShowPayDialog = true;
		pay(0);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("本次购买需支付2元", shadowOf(warning).getMessage().toString());
		assertEquals(0, CasgameInterface.orderPrice);
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The spinner must be taken right after the click, before the payment's answer dismisses
		// it.
		Dialog progress = ShadowDialog.getLatestDialog();
		Game.idle();
		assertEquals(200, CasgameInterface.orderPrice);
		assertEquals(0, JavaInterface.continueType);
		assertTrue(shadowOf(progress).hasBeenDismissed());

		// Resets the markers so the cancel case can show that no order is placed and that a fresh
		// failure is reported.
		CasgameInterface.orderPrice = 0;
		JavaInterface.continueType = -1;
		pay(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertEquals(1, JavaInterface.continueType);
		assertFalse(JavaInterface.continueSuccess);
		assertEquals(0, CasgameInterface.orderPrice);
	}
}

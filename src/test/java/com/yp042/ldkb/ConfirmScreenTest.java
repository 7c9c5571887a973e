/*
 * Tests the purchase confirmation screen that ArcadeRaidenMMActivity.Show opens from a launched
 * game: the item and price texts for a type, OK leading to a real order, cancel reporting a
 * failure only after a delay and never for type 4, and the back key being ignored.
 */
package com.yp042.ldkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cgame.client.CasgameInterface;

import java.time.Duration;

import org.game.lib.JavaInterface;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmScreenTest {
	private ArcadeRaiden game;

	@Before
	public void launch() {
		game = Game.launch("460001234567890");
	}

	private ArcadeRaidenMMActivity show(int type) {
		ArcadeRaidenMMActivity.Show(type);
		// Show only records a started intent under Robolectric, so the screen is built from that
		// intent; setup runs it through create, start and resume.
		return Robolectric.buildActivity(ArcadeRaidenMMActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	private static String text(ArcadeRaidenMMActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void waitMillis(long millis) {
		// Advances the main looper's fake clock and runs whatever falls due, without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void showOpensTheScreenWithTheItemAndItsPrice() {
		ArcadeRaidenMMActivity screen = show(3);
		// Whole prices show with no decimals, while the one-cent item shows 0.01.
		assertEquals("4万金币", text(screen, R.id.mmwin_goodsname_value));
		assertEquals("4元", text(screen, R.id.mmwin_unitprice_value));
		assertEquals("4元", text(screen, R.id.mmwin_payprice_value));

		screen = show(6);
		assertEquals("1分钱复活", text(screen, R.id.mmwin_goodsname_value));
		assertEquals("0.01元", text(screen, R.id.mmwin_payprice_value));
	}

	@Test
	public void okFinishesAndPaysThroughArcadeRaiden() {
		ArcadeRaidenMMActivity screen = show(0);
		screen.findViewById(R.id.mmwin_button_ok).performClick();
		// The order's answer arrives as a posted message, so the looper must run before checking.
		Game.idle();

		assertTrue(screen.isFinishing());
		// The order price is in hundredths of a yuan, so type 0 at 2 yuan orders 200.
		assertEquals(200, CasgameInterface.orderPrice);
		assertEquals(0, JavaInterface.continueType);
	}

	@Test
	public void cancelHandsAFailureAfterItsDelayButNothingForTheFirePacks() {
		ArcadeRaidenMMActivity screen = show(3);
		screen.findViewById(R.id.mmwin_button_cancel).performClick();
		assertTrue(screen.isFinishing());
		// The failure must not be reported within 400 ms of looper time, but must be by 500 ms.
		waitMillis(400);
		assertEquals(-1, JavaInterface.continueType);
		waitMillis(100);
		assertEquals(3, JavaInterface.continueType);
		assertFalse(JavaInterface.continueSuccess);
		// Cancel places no order at all.
		assertEquals(0, CasgameInterface.orderPrice);

		// Resets the marker so that any report for type 4 would show.
		JavaInterface.continueType = -1;
		show(4).findViewById(R.id.mmwin_button_cancel).performClick();
		waitMillis(1000);
		assertEquals(-1, JavaInterface.continueType);
	}

	@Test
	public void backKeyDoesNothing() {
		ArcadeRaidenMMActivity screen = show(3);
		// Both the press and the release are sent; the screen must still be open afterwards.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.isFinishing());
	}
}

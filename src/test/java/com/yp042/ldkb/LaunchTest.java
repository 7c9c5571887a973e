/*
 * Tests what launching ArcadeRaiden hands the game: the operator type and paySDKNo picked from the
 * subscriber id prefix, the game data string, a dialog label, the reset of a negative pay count,
 * and exitApp when the sub-channel meta-data is missing.
 */
package com.yp042.ldkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.game.lib.JavaInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchHandsTheGameItsOperatorAndData() {
		Game.launch("460010123456789");

		assertEquals(2, JavaInterface.operatorType);
		assertEquals(3, SpendControl.paySDKNo);
		// The literal null concatenates as the text null; the fields are separated by '#'.
		assertEquals("ypldkb_nj#ypldkb#91203#" + null + ",460010123456789," + Game.MAC + "#unicom#"
				+ Build.VERSION.SDK + Build.VERSION.RELEASE + "#" + Build.MODEL + "#", JavaInterface.gameData);
		assertEquals("将通过短信方式支付2元.", JavaInterface.dialogLabelText[0]);
	}

	@Test
	public void subscriberIdPicksTheOperatorAndItsPaySDKNumber() {
		// Each row holds a subscriber id, the expected operator type, a marker in the game data
		// and paySDKNo; a null id gives type 0 and keeps the Mobile name that Game.launch sets.
		Object[][] cases = { { "460031234567890", 3, "#telecom#", 1 }, { "460001234567890", 1, "#mobile#", 13 },
				{ null, 0, "#Mobile#", 13 } };
		for (Object[] c : cases) {
			Game.launch((String) c[0]);
			assertEquals(c[1], JavaInterface.operatorType);
			assertTrue(JavaInterface.gameData.contains((String) c[2]));
			assertEquals(c[3], SpendControl.paySDKNo);
		}
	}

	@Test
	public void negativePayCountIsResetToZero() {
		JavaInterface.payMoneyCount = -5;
		// A bare launch without Game.launch, so the -5 set above is not reset before setup reads
		// it.
		Robolectric.buildActivity(ArcadeRaiden.class).setup();
		assertEquals(0, JavaInterface.payMoneyCount);
	}

	@Test
	public void missingSubChannelMetaDataExitsTheGame() throws Exception {
		ArcadeRaiden game = Game.launch("460001234567890");
		ActivityInfo info = game.getPackageManager().getActivityInfo(game.getComponentName(), PackageManager.GET_META_DATA);
		// Removing the activity's meta-data leaves InitSubChannelName no sub-channel to find.
		info.metaData = null;
		shadowOf(game.getPackageManager()).addOrUpdateActivity(info);

		SpendControl.InitSubChannelName();
		assertTrue(JavaInterface.exitAppCalled);
	}
}

package com.yp042.ldkb;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.game.lib.JavaInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchHandsTheGameItsOperatorAndData() {
		Game.launch("460010123456789");

		assertEquals(2, JavaInterface.operatorType);
		assertEquals(3, SpendControl.paySDKNo);
		assertEquals("ypldkb_nj#ypldkb#91203#" + null + ",460010123456789," + Game.MAC + "#unicom#"
				+ Build.VERSION.SDK + Build.VERSION.RELEASE + "#" + Build.MODEL + "#", JavaInterface.gameData);
		assertEquals("将通过短信方式支付2元.", JavaInterface.dialogLabelText[0]);
	}
}

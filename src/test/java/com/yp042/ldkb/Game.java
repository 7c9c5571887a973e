package com.yp042.ldkb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.cgame.client.CasgameInterface;

import java.util.function.BooleanSupplier;

import org.game.lib.JavaInterface;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** Launches ArcadeRaiden as the game does, with the static state a new process starts with. */
final class Game {
	static final String MAC = "a4:5e:60:c1:22:3b";

	static ArcadeRaiden launch(String subscriberId) {
		ArcadeRaiden.operatorName = "Mobile";
		ArcadeRaiden.isMustPay = true;
		ArcadeRaiden.isSimCardCanUse = true;
		SpendControl.isShowPayDialog = false;
		JavaInterface.payMoneyCount = 0;
		JavaInterface.exitAppCalled = false;
		JavaInterface.continueType = -1;
		JavaInterface.payPropName = null;
		CasgameInterface.paid = false;
		CasgameInterface.orderPrice = 0;
		CasgameInterface.orderName = null;

		ActivityController<ArcadeRaiden> controller = Robolectric.buildActivity(ArcadeRaiden.class);
		ArcadeRaiden activity = controller.get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(subscriberId);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress(MAC);
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		return controller.setup().get();
	}

	/** Runs what the game's threads and the GL-thread stand-in have queued. */
	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Idles the main looper until what another thread does is done, five seconds at most. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			idle();
		}
	}
}

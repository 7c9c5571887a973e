/*
 * Reports airplane mode as on when the global setting is nonzero; a missing setting counts as off.
 */
package com.yp042.ldkb;

import android.provider.Settings;

public class MobileDataStatus {
	public static boolean getAirplaneMode() {
		return Settings.Global.getInt(ArcadeRaiden.getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}
}

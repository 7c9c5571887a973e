// Stand-in for the billing SDK, which is not rebuilt: it keeps the last order and answers through
// the given Handler, what=1 (not paid) unless a test's own call has set paid, then what=0.
package com.cgame.client;

import android.content.Context;
import android.os.Handler;

public class CasgameInterface {
	public static boolean paid = false;
	public static int orderPrice = 0;
	public static String orderName = null;

	public static void init(Context context) {
	}

	public static void payReg(Context context, Handler handler) {
	}

	public static void orderView(Context context, String name, int price, String gameName, String providerName,
			String servicePhone, Handler handler, int unknown, int blacklist, int other, int fourHours, int mmSkin) {
		orderName = name;
		order(context, price, handler, null);
	}

	public static void order(Context context, int price, Handler handler, String extra) {
		orderPrice = price;
		handler.sendEmptyMessage(paid ? 0 : 1);
	}
}

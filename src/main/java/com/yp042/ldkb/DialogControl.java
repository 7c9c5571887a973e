/*
 * Shows the game's purchase dialogs (a toast, a price confirmation and a payment progress spinner)
 * on the UI thread of the activity that Init fetches. Init must run before any other call, since
 * each one posts through that activity. The confirmation hands a confirmed purchase to
 * SpendControl.Pay with a spinner left showing, and HideProgressDialog later closes that spinner.
 */
package com.yp042.ldkb;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class DialogControl {
	/**
	 * Null until Init runs; every other method calls runOnUiThread on it.
	 */
	private static ArcadeRaiden context = null;
	/**
	 * Set only by the confirm button and cleared only by HideProgressDialog, so it links a started
	 * payment to the call that ends it.
	 */
	private static ProgressDialog progressDialog = null;

	public static void Init() {
		context = ArcadeRaiden.getInstance();
	}

	public static void showToastDialog(final String text) {
		// Callers may be on other threads, so the toast is posted to the UI thread rather than
		// made here.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// Names the item's price; confirm pays through SpendControl, cancel reports failure to the game.
	public static void ShowWarningDialog(final int operatorType, final int type) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context)
					.setMessage("本次购买需支付" + ArcadeRaidenMMActivity.FloatToString(SpendControl.payPrice[type]) + "元")
					.setCancelable(false)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The spinner goes up before Pay starts and stays until
							// HideProgressDialog is called.
							progressDialog = ProgressDialog.show(context, null, "正在支付...");
							SpendControl.Pay(operatorType, type);
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SpendControl.PayFinished(type, false, "", "", false);
						}
					})
					.show();
			}
		});
	}

	public static void HideProgressDialog() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Dismisses the spinner only if one is showing, so a call with no spinner, or a
				// repeated call, does nothing.
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
		});
	}
}

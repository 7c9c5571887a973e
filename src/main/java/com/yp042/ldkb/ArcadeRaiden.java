/*
 * Hosts the Cocos2d-x game, loads its native library, collects device and SIM details at startup
 * and links purchase requests and results between SpendControl and the native side through
 * JavaInterface. onCreate picks the carrier from the subscriber ID and passes a '#'-joined
 * description of the device to native code. Pay checks a running spend total against a cap before
 * any charge. GameContinue adds the price of each successful purchase to that total and stores it
 * through JavaInterface.
 */
package com.yp042.ldkb;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.game.lib.JavaInterface;

public class ArcadeRaiden extends Cocos2dxActivity{
	static
	{
		// The native library named game is loaded once when the class initialises, before any
		// activity instance exists.
		System.loadLibrary("game");
	}
	public static Context getContext() {
	    return getInstance();
	 }
	   
	private static ArcadeRaiden context = null;
	public static int operatorType = 0;
	public static String operatorName = "Mobile";
	public static boolean isMustPay = true;
	public static boolean isSimCardCanUse = true;
	/**
	 * Running spend total: restored in onCreate, raised in GameContinue, and compared with
	 * payMoneyMax in Pay.
	 */
	private static int payMoneyCount = 0;
	/**
	 * The check in Pay is strict, so a total of exactly 100 still allows a purchase and 101
	 * refuses it.
	 */
	private static int payMoneyMax = 100;
	
	public static Handler handlerForPublic = null;
	
	private String phoneID = null;
	private String phoneType = null;
	private String androidType = null;
	
	public String gameName_Chinese = "街机雷电2014HD";
	private final String gameName = "ypldkb_nj";
	public String channelName = "ypldkb";
	private WifiManager wifi = null;//使用WifiManager获取wifi的MAC地址  
	public String SubscriberId = "";
	public String strWifi= "";
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
	    super.onCreate(savedInstanceState);  
	    // The static fields stay null until onCreate runs. The static helpers getInstance, Pay
	    // and GameContinue depend on them.
	    context = this;
	    handlerForPublic = new Handler();
	    
	    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	    wifi = (WifiManager)getSystemService(Context.WIFI_SERVICE);
	    // phoneID becomes device ID, subscriber ID and Wi-Fi MAC joined by commas; string
	    // concatenation turns a null part into the text null.
	    phoneID = tm.getDeviceId();
	    phoneID += ",";
	    SubscriberId = tm.getSubscriberId();
	    phoneID += SubscriberId;
	    phoneID += ",";
	    WifiInfo info = null;
	    if(wifi != null)info = wifi.getConnectionInfo(); // 取得WifiInfo對象
		if(info != null)strWifi = info.getMacAddress(); // 取得MAC位址
		// Only this check changes isSimCardCanUse, and nothing here sets it back to true.
		if (tm.getSimState() != TelephonyManager.SIM_STATE_READY)
		{
			isSimCardCanUse = false;
		}
		phoneID += strWifi;
		phoneType = android.os.Build.MODEL;//命令 獲取android手機型號
		if (phoneType == null) {
	   		 phoneType = "0";
		}
		androidType = android.os.Build.VERSION.SDK;//命令獲取android系統sdk版本號
		// SDK level and release are joined with no separator, so 19 and 4.4.2 give 194.4.2.
		androidType += android.os.Build.VERSION.RELEASE;//命令 獲取android系統版本號
	    
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		gameName_Chinese = this.getResources().getString(R.string.app_name);
		// A null subscriber ID leaves operatorName at its initial Mobile with type 0. A prefix of
		// 46001 gives unicom and 2, 46003 gives telecom and 3, and any other ID gives mobile and
		// 1.
		if (SubscriberId == null || SubscriberId == "null") {
			operatorType = 0;
		} else if (SubscriberId.startsWith("46001")) {
			operatorName = "unicom";
			operatorType = 2;
		} else if (SubscriberId.startsWith("46003")) {
			operatorName = "telecom";
			operatorType = 3;
		} else {
			operatorName = "mobile";
			operatorType = 1;
		}
		
		JavaInterface.SetOperatorType(operatorType);
		
		payMoneyCount = JavaInterface.GetPayMoneyCount();
		// A negative stored total is reset to zero and written back, so later additions start from
		// zero.
		if (payMoneyCount < 0) {
			payMoneyCount = 0;
			JavaInterface.SetPayMoneyCount(payMoneyCount);
		}
		
		// Runs before the data string is built, and that string reads
		// SpendControl.GetSubChannelName.
		SpendControl.Init(strWifi, SubscriberId);
		
		// Field order is game#channel#subchannel#phoneID#operator#androidType#phoneType#, ending
		// with a trailing '#'. The commas inside phoneID stay within one field.
		String strGameData = gameName;
		strGameData += "#" + channelName;
		strGameData += "#" + SpendControl.GetSubChannelName();
		strGameData += "#" + phoneID;
		strGameData += "#" + operatorName;
		strGameData += "#" + androidType;
		strGameData += "#" + phoneType;
		strGameData += "#";
		
	    JavaInterface.InitGameDataFromJava(strGameData);
	    DialogControl.Init();
	}  
	
	public static ArcadeRaiden getInstance() {
	    return context;
	}

	/**
	 * The cap check comes first. If isMustPay is off, a free success is reported. With the pay
	 * dialog on, types 1 and 2 charge directly and every other type, 0 included, gets a warning
	 * dialog first. With it off, every type charges directly.
	 */
	public static void Pay(int type) {
		if (payMoneyCount > payMoneyMax) {
			DialogControl.showToastDialog("收费已达上限，购买失败");
			SpendControl.PayFinished(type, false, "", "", false);
			return;
		}
		if (isMustPay) {
			if (SpendControl.isShowPayDialog) {
				if (operatorType == 2) {
					SpendControl.Pay(operatorType, type);
				} else if (operatorType != 1) {
					DialogControl.ShowWarningDialog(operatorType, type);
				} else {
					SpendControl.Pay(operatorType, type);
					System.out.println("===================3===================");
				}
			} else {
				SpendControl.Pay(operatorType, type);
			}
		} else {
			SpendControl.PayFinished(type, true, SpendControl.userId, "free", true);
		}
	}

	public static void GameContinue(final int type, final boolean isSuccess, float payCoin, String tradeid, String orderid, boolean isSendToHttp) {
		DialogControl.HideProgressDialog();
		String payRet = "000";
		if (isSuccess) {
			// Only successful purchases count toward the cap. The reply code is 102 on success and
			// 000 otherwise.
			payMoneyCount += SpendControl.payPrice[type];
			JavaInterface.SetPayMoneyCount(payMoneyCount);
			System.out.println("pay count =================================================================== " + String.valueOf(payMoneyCount));
			payRet = "102";
		}
		
		JavaInterface.GameContinue(type, isSuccess, payRet, payCoin, tradeid, orderid, SpendControl.PayThingName[type], SpendControl.paySDKNo, operatorName, "null", "null", SpendControl.newstate, isSendToHttp, SpendControl.mNewType, SpendControl.batchversion);
	}
	
	
}

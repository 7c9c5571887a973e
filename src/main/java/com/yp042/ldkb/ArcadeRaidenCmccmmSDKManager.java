/*
 * Wraps the CasgameInterface billing calls. Init registers the game activity with the SDK. Pay and
 * unipayPay post an order view onto the handler they are given, and the SDK's reply message
 * becomes a SpendControl.PayFinished call. The purchase type indexes both payPrice and
 * unipayPointName. GetSubChannelName reads the channel element of a bundled mmiap.xml and calls
 * JavaInterface.exitApp when it is missing or fails to parse.
 */
package com.yp042.ldkb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cgame.client.CasgameInterface;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.game.lib.JavaInterface;
import org.w3c.dom.Document;

public class ArcadeRaidenCmccmmSDKManager {
	private static Handler handler;
	private static int price = 0;

	/**
	 * Only nine entries, parsed with Integer.valueOf, so a payType of 0 to 8 is needed even though
	 * the name arrays hold ten.
	 */
	static String payPrice[] = { "200", "201", "202", "400", "600", "2000", "1", "1", "1" };
	public static String[] unipayPointName = { "补充炸弹","补充护甲","原地复活","补充金币","火力礼包一", "火力礼包二", "Life_OneCent", "一分钱礼包", "一分钱礼包", "一分钱礼包" };
	public static String[] pointName = { "6颗炸弹","超级防护罩","原地复活3架战机","4万金币","礼包1", "礼包2", "Life_OneCent", "1分钱礼包", "1分钱礼包", "1分钱礼包" };
	static String gameName = "雷电极速狂飙";
	static String providerName = "Example Provider Ltd.";
	/**
	 * Copied once when the class initialises, so a later change to
	 * SpendControl.strServerPhoneNumber is not seen here.
	 */
	static String servicePhone = SpendControl.strServerPhoneNumber;
	
	/**
	 * Passed unchanged as the last five arguments of every orderView call.
	 */
	static int unknown = 1;
	static int blacklist = 1;
	static int other = 1;
	static int fourHours = 0;
	static int mmSkin = 0;
	
	/**
	 * Needs ArcadeRaiden.onCreate to have run. SDK exceptions are only printed, so startup carries
	 * on without them.
	 */
	public static void Init() {
		try {
			CasgameInterface.init(ArcadeRaiden.getInstance());
			CasgameInterface.payReg(ArcadeRaiden.getInstance(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * buyType is only logged. The reply handler is bound to the main looper, so message.what 0
	 * reports success and any other value reports failure on the main thread, both with the order
	 * ID from SpendControl.
	 */
	public static void Pay(android.os.Handler handler, final int payType, int buyType) {
		System.out.println("kokode payType==============" + payType + ",buyType=" + buyType);
		handler.post(new Runnable() {
			@Override
			public void run() {
				CasgameInterface.orderView(ArcadeRaiden.getInstance(), unipayPointName[payType], Integer.valueOf(payPrice[payType]), gameName, providerName, servicePhone, new Handler(Looper.getMainLooper()) {
					public void handleMessage(Message message) {
						if (message.what == 0) {
							SpendControl.PayFinished(payType, true, SpendControl.GetOrderId(), "", true);
						} else {
							System.out.println("kokode返回返回");
							SpendControl.PayFinished(payType, false, SpendControl.GetOrderId(), "", true);
						}
					}
				}, unknown, blacklist, other, fourHours, mmSkin);
			}
		});
	}
	/**
	 * Same order flow and reply mapping as Pay.
	 */
	public static void unipayPay(android.os.Handler handler, final int payType, int buyType) {
		System.out.println("kokode payType==============" + payType + ",buyType=" + buyType);
		handler.post(new Runnable() {
			@Override
			public void run() {
				CasgameInterface.orderView(ArcadeRaiden.getInstance(), unipayPointName[payType], Integer.valueOf(payPrice[payType]), gameName, providerName, servicePhone, new Handler(Looper.getMainLooper()) {
					public void handleMessage(Message message) {
						if (message.what == 0) {
							SpendControl.PayFinished(payType, true, SpendControl.GetOrderId(), "", true);
						} else {
							System.out.println("kokode返回返回");
							SpendControl.PayFinished(payType, false, SpendControl.GetOrderId(), "", true);
						}
					}
				}, unknown, blacklist, other, fourHours, mmSkin);
			}
		});
	}                                                   

	public static String GetSubChannelName() {
		String subChannelName = "";
		// The leading slash makes the name absolute, so mmiap.xml is looked up at the root of the
		// class path.
		InputStream is = ArcadeRaiden.getContext().getClass().getResourceAsStream("/mmiap.xml");
		if (is != null)
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Entity references are kept as nodes instead of being replaced by their text.
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = null;
			try {
				builder = factory.newDocumentBuilder();
			} catch (Exception e) {
				e.printStackTrace();
				JavaInterface.exitApp();
			}
			Document doc = null;
			try {
				doc = builder.parse(is);
			} catch (Exception e) {
				e.printStackTrace();
				JavaInterface.exitApp();
			}
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			doc.normalize();
			// Returns the text of the first channel element, so <channel>abc</channel> gives abc.
			subChannelName = doc.getElementsByTagName("channel").item(0).getFirstChild().getNodeValue();
        	System.out.println(subChannelName);
		}else {System.out.println("nulllllllllllllllllllllllllllllllllllll");JavaInterface.exitApp();}
		
    	return subChannelName;
	}
	
	/**
	 * Reads Paycode from the private preferences file data and falls back to the argument when
	 * none is stored.
	 */
	private static String readPaycode(String payCode){
		SharedPreferences share = ArcadeRaiden.getContext().getSharedPreferences("data",Activity.MODE_PRIVATE);
		return share.getString("Paycode", payCode);
	}
}

/*
 * Scales an item's price by 100 into the integer amount passed to CasgameInterface.order, places
 * that order on the UI thread, and reports the result back to the game through a new main-looper
 * Handler. The handler parameter is not used.
 */
package com.yp042.ldkb;

import android.os.Handler;
import android.os.Message;

import com.cgame.client.CasgameInterface;

public class PaySDKManager {	
	static int aPayPrice = 0;
	public static void pay(Handler handler,final int type,final int bMulitPay)
	{
		if(bMulitPay > 0)
		{
			// Any positive bMulitPay fixes the amount at 600 whatever the type; otherwise a
			// payPrice of 2.00 becomes 200.
			aPayPrice = 600;
		}
		else
		{
			aPayPrice = (int)(SpendControl.payPrice[type] * 100.0f);
		}
		
		ArcadeRaiden.getInstance().runOnUiThread(new Runnable() 
		{		
			@Override
			public void run() 
			{
				Handler myHandler = new Handler(ArcadeRaiden.getInstance().getMainLooper())
				{
					@Override
					public void handleMessage(Message msg) 
					{ 
						boolean isPay = false;
				        // A what of 0 counts as success, and any other value as failure.
				        if (msg.what == 0) 
				        {
				        	DialogControl.showToastDialog("支付成功");  
				        	isPay = true;
				        }				        	
				        else 
				        {
				        	DialogControl.showToastDialog("支付失败");
				        }
				        
				        // When bMulitPay is 2 or more, the game is not resumed from here.
				        if(bMulitPay < 2)
				        {
				        	ArcadeRaiden.GameContinue(type,isPay, SpendControl.payPrice[type], SpendControl.GetOrderId(), "Telecom", true);
				        }				        
					}				
				};
				
				CasgameInterface.order(ArcadeRaiden.getInstance(), aPayPrice, myHandler, null);
			}
		});						
	}	
}

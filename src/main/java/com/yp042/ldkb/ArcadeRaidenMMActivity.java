/*
 * Shows a confirmation screen for one purchase. Show stores the type in a static field and starts
 * this activity from the game activity. onCreate fills the name and price labels for that type. OK
 * closes the screen and passes the type to ArcadeRaiden.Pay, and Cancel closes it and reports a
 * failed purchase. PayFinished sends the result back to the game on the GL thread after a delay
 * that depends on the type.
 */
package com.yp042.ldkb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ArcadeRaidenMMActivity extends Activity implements OnClickListener{

	private static ArcadeRaidenMMActivity context = null;
	private Button [] button = new Button[2];
	private TextView [] labels = new TextView[3];
	/**
	 * Set by Show just before the activity starts; onCreate, onClick and PayFinished all read this
	 * shared value.
	 */
	private static int payType = 0;
	private static String [] goodsNames = {"6枚炸弹",
		"超级防护罩",
		"原地复活3架飞机",
		"4万金币",
		"火力礼包1",
		"火力礼包2",
		"1分钱复活",
		"1分钱礼包",
		"1分钱礼包"};
	
	/**
	 * Lines up with goodsNames by index, nine entries each, so only types 0 to 8 can be shown.
	 */
	private static float [] mmPrice = {2.0f, 2.0f, 2.0f, 4.0f, 6.0f, 20.0f, 0.01f, 0.01f, 0.01f};
	
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
		
		setContentView(R.layout.arcaderaidenmmactivity);
		context = this;
		
		
        int [] buttonTags = {R.id.mmwin_button_ok,R.id.mmwin_button_cancel};
        for(int i = 0; i < 2; i++) {
        	button[i] = (Button)findViewById(buttonTags[i]);
    		button[i].setOnClickListener(this);
        }
        
        int [] labelTags = {R.id.mmwin_goodsname_value, R.id.mmwin_unitprice_value, R.id.mmwin_payprice_value};
        // The unit price and total labels show the same value, so 2.0 displays as 2 and 0.01 as
        // 0.01, each followed by the currency suffix.
        String [] goodsNameValue = {goodsNames[payType], FloatToString(mmPrice[payType]) + "元", FloatToString(mmPrice[payType]) + "元"};
        for(int i = 0; i < 3; i++) {
        	labels[i] = (TextView)findViewById(labelTags[i]);
        	labels[i].setText(goodsNameValue[i]);
        }
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
	}
	
	protected void finalize() {                                         
    }  
	
	public void onClick (View v) {
		
    	int id = v.getId();
    	switch (id) {
	    	case R.id.mmwin_button_cancel:
	    		// Cleared before finish so GetContext returns null once the screen is dismissed.
	    		context = null;
	    		finish();
	    		// Cancel reports failure with empty IDs and no HTTP send.
	    		PayFinished(payType, false, "", "", false);
	    		break;
	    	case R.id.mmwin_button_ok:
	    		context = null;
	    		finish();
	    		ArcadeRaiden.Pay(payType);
	    		break;
    	}
    }
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	event.getRepeatCount();
        }
        // Returns false for every key without calling the superclass handler.
        return false;
	}
	
	// The delay and whether the game resumes depend on the pending purchase type, not on the passed type.
	public void PayFinished(final int type, final boolean isSuccess, final String tradeid, final String orderid, final boolean isSendDataToHttp) {
		long lTime = 0;
		boolean isRunGameContinue = true;
		// Types 2, 3 and 6 wait 500 ms. Types 4 and 5 wait 20 ms on success and send nothing on
		// failure. Every other type waits 100 ms.
		if (payType == 2 || payType == 3 || payType == 6) {
			lTime = 500;
		} else if (payType >= 4 && payType <= 5) {
			if (isSuccess) {
				lTime = 20;
			} else {
				isRunGameContinue = false;
			}
		} else {
			lTime = 100;
		}
		if (isRunGameContinue) {
			// new Handler() binds to the calling thread's looper. queueEvent then runs
			// GameContinue on the GL thread.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						public void run() {
							ArcadeRaiden.GameContinue(payType, isSuccess, SpendControl.payPrice[payType], tradeid, orderid, isSendDataToHttp);
						}
					});
				}
			}, lTime);
		}
	}
	public static String FloatToString(float fValue) {
		String ret = null;
		// Whole values lose their decimal part: 4.0 gives 4, while 0.01 stays 0.01.
		if (fValue == (int)fValue) {
			ret = String.valueOf((int)fValue);
		} else {
			ret = String.valueOf(fValue);
		}
		return ret;
	}
	
	public static void Show(int type) {
		
		payType = type;
		Intent intent = new Intent();
        // Starts from ArcadeRaiden's context, so the game activity must have been created first.
        intent.setClass(ArcadeRaiden.getContext(), ArcadeRaidenMMActivity.class);
        ArcadeRaiden.getContext().startActivity(intent);
	}
	
	public static ArcadeRaidenMMActivity GetContext() {
		return context;
	}
}

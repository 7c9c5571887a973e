/*
 * Holds payment settings as static state and sends purchases to a payment SDK. Init must run
 * first: it creates the Handler, builds userId, reads the sub-channel from manifest metadata,
 * picks paySDKNo and the price table, and pushes defaults to JavaInterface. Pay then checks the
 * SIM and airplane mode, makes a new order id, reports the purchase, and dispatches on paySDKNo
 * and operatorType. PayFinished resumes the game on the GL thread. payPrice and PayThingName are
 * indexed by the same item type.
 */
package com.yp042.ldkb;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.game.lib.JavaInterface;

public class SpendControl 
{
	/*---------------------------控制值定义---------------------------*/
	//客服号码
	public final static String strServerPhoneNumber = "4000000000";
	//买包名
    public final static String putName = "a56";
    public final static boolean isZifei = true;
    //各运营商默认的支付SDK编号
    public final static String sdkNoDefault = "13|3|1";
    
    private static boolean isLockLevel = true;//锁定功能
    public static boolean isHasLabelTextAtStart = true;//是否有悬浮文字
    
    public static boolean isShowPayDialog = false;//是否运行MM的窗口，即付费SDK是带窗口还是不带窗口
    
    //价格点控制值
	public static float[] payPrice = new float[10];
	//商品名称
    public static String[] PayThingName = {"Boom","Guard","Life","Coin","Plane_2","Plane_3","Life_OneCent","Coin_OneCent","Gift_every_InGame","Gift_OneCent_InGame"};
    public final static String mNewType = "mm";
    private static String strOrderId = "0";	
    public static final String newstate = "1";
    /**
     * Init creates this on the calling thread's looper, and Pay passes it to every SDK, so a Pay
     * before Init passes null.
     */
    public static Handler handler = null; 
    
	public static int paySDKNo = 0;	
	public static String userId = "38783465";
	public static final String batchversion = "1.5";//版本号	
	public static String subChannelName = "91203";	
	    

	public static void Init(String strWifi,String SubscriberId)
	{
		handler = new Handler();
		if(strWifi != null)
		{			
			// For example, "aa:bb:cc" becomes "aabbcc"; a null strWifi keeps the default userId.
			userId = strWifi.replaceAll(":", "");//过滤掉无线网地址中的":"号
		}
		
		InitSubChannelName();
		// Must run before anything reads payPrice, which starts as ten zeros.
		InitSDKNo(sdkNoDefault,ArcadeRaiden.operatorType);
		
		// 根据控制值，是否带窗口支付
		ArcadeRaidenCmccmmSDKManager.Init();
		JavaInterface.SetRunMMWindowDefault(isShowPayDialog);
		
		//开启锁定流程
		JavaInterface.SetLockLevelDefault(isLockLevel);
		JavaInterface.SetOneCentGiftInGameShow(ArcadeRaiden.operatorType,isOneCentGiftInGame);
		
		if(isHasLabelTextAtStart)
		{
			new UIDialogText().initUIDialogText(ArcadeRaiden.operatorType);
		}
	}
	
	public static void Pay(int operatorType,final int type)
	{
		// Both early exits resume the game with a failed result and a zero price, so the game
		// still gets a reply.
		if (!ArcadeRaiden.isSimCardCanUse) {
			DialogControl.showToastDialog("购买失败，请插入sim卡后再购买");
			ArcadeRaiden.GameContinue(type, false, 0.0f, "", "", false);
			return;
		}

		if (MobileDataStatus.getAirplaneMode()) {
			DialogControl.showToastDialog("购买失败，手机为飞行模式");
			ArcadeRaiden.GameContinue(type, false, 0.0f, "", "", false);
			return;
		}

		// The new id is made before the report, so the report and PaySDKManager's later GetOrderId
		// call see the same value.
		ChangeOrderId();
		
		System.out.println(
			"kokode-" + 
			"PayThingName[type]=" + PayThingName[type] + "," + 
			"payPrice[type]=" + payPrice[type] + "," + 
			"GetOrderId()=" + GetOrderId() + "," + 
			"paySDKNo=" + paySDKNo + "," + 
			"SpendControl.mNewType=" + SpendControl.mNewType);
		
		JavaInterface.SendPayPropDataToHttp(
			PayThingName[type], 
			1,	
			payPrice[type], 
			GetOrderId(), 
			"0", 
			paySDKNo, 
			SpendControl.mNewType, 
			SpendControl.batchversion);		
				
		// SDK 3 and SDK 1 go straight to their managers. Any other number goes to PaySDKManager
		// for operator 3 and to the Cmccmm manager otherwise, where type 5 starts on a new thread
		// with flag 2 instead of 1.
		if(paySDKNo == 3)
		{
			ArcadeRaidenCmccmmSDKManager.unipayPay(handler,type,0);
		}
		else if(paySDKNo == 1)
		{
			PaySDKManager.pay(handler,type,0);
		}
		else
		{
			if(operatorType == 3)
			{
				PaySDKManager.pay(handler,type,0);				
			}
			else
			{
				if (type == 5) 
				{
					Thread newThread = new Thread(new Runnable()
					{
						@Override
						public void run() 
						{
							ArcadeRaidenCmccmmSDKManager.Pay(handler,type,2);
						}
					});
					newThread.start();
				}
				else
				{
					ArcadeRaidenCmccmmSDKManager.Pay(handler, type, 1);								
				}
			}			
		}		
	}
	
	public static void InitSubChannelName()
	{
        try 
        {
        	ArcadeRaiden context = ArcadeRaiden.getInstance();
        	ActivityInfo info = context.getPackageManager().getActivityInfo(context.getComponentName(),
                    PackageManager.GET_META_DATA);
        	// getInt returns a number, so the channel becomes its decimal text; any failure here,
        	// such as missing metadata, exits the app.
        	subChannelName = String.valueOf(info.metaData.getInt("XiYouSubChannelName"));        	
		} catch (Exception e)
		{
			JavaInterface.exitApp();			
		}
    }
	
	public static String GetSubChannelName()
	{
		// Only an empty value triggers a reload.
		if(subChannelName.equals(""))
		{
			InitSubChannelName();
		}
		
		return subChannelName;
	}
	
    public static String GetOrderId()
    {
    	return strOrderId;
    }    
    
	private static void ChangeOrderId()
	{
		// A 12-character userId plus a 13-digit millisecond count gives 25 characters, which are
		// cut to 24, dropping the last digit.
		strOrderId = userId + String.valueOf(System.currentTimeMillis());
		strOrderId = strOrderId.substring(0, Math.min(24, strOrderId.length()));	
	}
	
	public static String GetPutString()
	{
		ArcadeRaiden context = ArcadeRaiden.getInstance();
		
		if(subChannelName.equals(""))
		{
			InitSubChannelName();
		}	
		
		// Cut to 24 characters the same way as the order id.
		String putString = "2," + putName + "_" + context.channelName + "_" + subChannelName + "," + userId;
        
        putString = putString.substring(0, Math.min(24, putString.length()));
       
        return putString;
	}
	
	public static void PayFinished(final int type,final boolean isSuccess,final String tradeid,final String orderid,final boolean isSendDataToHttp)
	{
		// queueEvent makes GameContinue run on the Cocos2dx GL thread rather than on the caller's
		// thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()
		{
		    @Override
		    public void run() 
		    {			    	
		    	ArcadeRaiden.GameContinue(type, isSuccess, SpendControl.payPrice[type], tradeid, orderid, isSendDataToHttp);
		    } 
		});
	}

	public static void InitSDKNo(final String httpRet,int operatorType)
	{
		// "0|0|0" is treated as no answer and replaced by the default; a field that is not a
		// number parses to 0.
		String strPaySDKNo = GetPaySDKNo((httpRet.equals("0|0|0") == true) ? SpendControl.sdkNoDefault : httpRet,operatorType);	

		try 
		{
			paySDKNo = Integer.parseInt(strPaySDKNo);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			
			paySDKNo = 0;			
		}		
				
		if(paySDKNo == 100)
		{
			ArcadeRaiden.isMustPay = false;//那么关闭能否不购买游戏也能玩的选项
		}
			
		// Floors: operator 3 gets at least 1, and all others at least 2, so a 0 from a bad parse
		// is raised. The default "13|3|1" gives 13 for operator 1, 3 for operator 2 and 1 for
		// operator 3.
		if(operatorType == 2)//联通
		{
			if(paySDKNo < 2)
			{
				paySDKNo = 2;
			}
		}
		else if(operatorType == 3)//电信
		{
			if(paySDKNo < 1)
			{
				paySDKNo = 1;
			}
		}
		else//移动
		{
			if(paySDKNo < 2)
			{
				paySDKNo = 2;
			}
		}
			
		if(isOneCent && operatorType == 1)
		{
			JavaInterface.SetIsAddLifeOneCent(isOneCent, 0);
		}
		
		boolean changePrice = false;
		
		// Only operator 1 with SDK 13 gets the second table, where items 1, 2 and 5 differ (2.01,
		// 2.02, 18.00). Both tables have ten entries matching PayThingName.
		if(operatorType == 1 && paySDKNo == 13)
		{
			changePrice = true;
		}
				
		if(!changePrice)
		{
			payPrice = new float[] {2.00f,  2.00f,  2.00f,  4.00f,   6.00f,  20.00f, 0.01f, 0.01f, 0.01f, 0.01f};
		}
		else
		{
			payPrice = new float[] {2.00f,  2.01f,  2.02f,  4.00f,   6.00f,  18.00f, 0.01f, 0.01f, 0.01f, 0.01f};
		}	
	}	
	
	public static boolean isOneCent = false;//是否有一分钱礼包的开关
	public static boolean isOneCentGiftInGame = true;//一分钱礼包是否游戏内商店购买
	public static final long mDelayMillis = 35000;	
	public static String GetPaySDKNo(String httpRet,int operatorType)
	{
		// '|' is replaced because split takes a regex, in which '|' is special.
		String s = httpRet.replace('|', '#');  
		String[] strPayType;
		String ret;
		
		// Operator types start at 1, so operator 2 on "13|3|1" picks "3". Values below 1 use index
		// 0, and an index past the last field yields "0".
		int iIndex = operatorType - 1;
		
		if(iIndex < 0)
		{
			iIndex = 0;
		}			
		
		strPayType = s.split("#");
			
		try
		{
			ret = strPayType[iIndex];
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			
			ret = "0";
		}				
		
		return ret;
	}	
}

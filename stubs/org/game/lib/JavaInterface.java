// Stand-in for the bridge into the native game (libgame, C++), which is not in this repository:
// the game's side keeps what it is handed in plain public static fields.
package org.game.lib;

public class JavaInterface {
	public static int operatorType = -1;
	public static String gameData = null;
	public static String[] dialogLabelText = new String[8];
	public static boolean runMMWindow, lockLevel, oneCentGiftInGameShow, addLifeOneCent;
	public static int payMoneyCount = 0;
	public static boolean exitAppCalled = false;

	public static int continueType = -1;
	public static boolean continueSuccess;
	public static String continuePayRet, continueTradeId, continueOrderId, continueThingName, continueOperator;
	public static float continuePayCoin;
	public static int continueSDKNo;

	public static String payPropName, payPropOrderId;
	public static float payPropPrice;

	public static void SetOperatorType(int type) {
		operatorType = type;
	}

	public static int GetPayMoneyCount() {
		return payMoneyCount;
	}

	public static void SetPayMoneyCount(int count) {
		payMoneyCount = count;
	}

	public static void InitGameDataFromJava(String data) {
		gameData = data;
	}

	public static void SetRunMMWindowDefault(boolean value) {
		runMMWindow = value;
	}

	public static void SetLockLevelDefault(boolean value) {
		lockLevel = value;
	}

	public static void SetOneCentGiftInGameShow(int operatorType, boolean value) {
		oneCentGiftInGameShow = value;
	}

	public static void SetIsAddLifeOneCent(boolean value, int index) {
		addLifeOneCent = value;
	}

	public static void SetDialogLabelText(String text, int index) {
		dialogLabelText[index] = text;
	}

	public static void exitApp() {
		exitAppCalled = true;
	}

	public static void SendPayPropDataToHttp(String name, int count, float price, String orderId, String tradeId,
			int paySDKNo, String type, String version) {
		payPropName = name;
		payPropPrice = price;
		payPropOrderId = orderId;
	}

	public static void GameContinue(int type, boolean isSuccess, String payRet, float payCoin, String tradeid,
			String orderid, String thingName, int paySDKNo, String operatorName, String s1, String s2, String newState,
			boolean isSendToHttp, String newType, String version) {
		continueType = type;
		continueSuccess = isSuccess;
		continuePayRet = payRet;
		continuePayCoin = payCoin;
		continueTradeId = tradeid;
		continueOrderId = orderid;
		continueThingName = thingName;
		continueSDKNo = paySDKNo;
		continueOperator = operatorName;
	}
}

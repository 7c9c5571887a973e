/*
 * Sends the payment notice texts for the current operator to JavaInterface, one label for each
 * item index from 0 to 7. The row is chosen by operatorType minus one, and the second row leaves
 * out the service number.
 */
package com.yp042.ldkb;

import org.game.lib.JavaInterface;

public class UIDialogText
{
	/**
	 * Three rows, one for each operator type from 1 to 3. Each has eight entries whose amounts
	 * match the first eight values of the default payPrice table, not the second table.
	 */
	private String[][] strDialogTextDefault = 
		{
			{
				"将通过短信方式支付2元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付2元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付2元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付4元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付6元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付20元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付0.01元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付0.01元.    客服：" + SpendControl.strServerPhoneNumber,
			},
			{
				"将通过短信方式支付2元",
				"将通过短信方式支付2元",
				"将通过短信方式支付2元",
				"将通过短信方式支付4元",
				"将通过短信方式支付6元",
				"将通过短信方式支付20元",
				"将通过短信方式支付0.01元",
				"将通过短信方式支付0.01元",
			},
			{
				"将通过短信方式支付2元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付2元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付2元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付4元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付6元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付20元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付0.01元.    客服：" + SpendControl.strServerPhoneNumber,
				"将通过短信方式支付0.01元.    客服：" + SpendControl.strServerPhoneNumber,
			}
		};
	
	public void initUIDialogText(int operatorType)
	{
		// Types of 0 or below use row 0; operatorType must be at most 3, as only three rows exist.
		int iIndex = operatorType - 1;
		
		if(iIndex < 0)
		{
			iIndex = 0;
		}	
		
		for(int i = 0;i < 8;i++)
		{
			// A period is added to every text, and i is the item index the label is stored under.
			JavaInterface.SetDialogLabelText(strDialogTextDefault[iIndex][i] + ".",i);
		}
	}	
}

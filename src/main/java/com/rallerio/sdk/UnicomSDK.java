/*
 * Channel that pays through Utils.getInstances().pay, passing the code unchanged as the pay code.
 * The listener turns the result flag into a status text, and showPayResultOffLine maps that text
 * to a "Unicom|n" message on the main thread. init and initPay are empty, so SetSupportAilpay is
 * never sent for this channel, and exit ends the process.
 */
package com.rallerio.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

//联通
public class UnicomSDK extends Channels {
	
	private static void initializeApp(Activity thisActivity)
	{
	}
	
	private static void payOffLine(String code, Activity thisActivity) {
		Utils.getInstances().pay(thisActivity, code, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String payCode, int flag, int flag2, String error) {
				// Only flag selects the outcome; flag2 and error are ignored.
				switch (flag) {
				case Utils.SUCCESS:
					showPayResultOffLine("支付成功");
					break;
				case Utils.FAILED:
					showPayResultOffLine("支付失败");
					break;
				case Utils.CANCEL:
					showPayResultOffLine("支付取消");
					break;
				default:
					showPayResultOffLine("支付结果未知");
					break;
				}
			}
		});
	}
	
	@Override
	public void init(Application thisApplication) {
		//no need
	}
	
	@Override
	public void initPay(Activity thisActivity) 
	{
	}

	@Override
	public void pay(Activity thisActivity, String code) 
	{  
		payOffLine(code, thisActivity);
	}

	@Override
	public void payOnline() {
		super.payOnline();
	}

	@Override
	public void exit(Activity thisActivity) {
		System.exit(0);
	}

	@Override
	public void moreGame(Activity thisActivity) {
		super.moreGame(thisActivity);
	}
	
	private static void sendMessage(String func, String message)
	{
	    UnityPlayer.UnitySendMessage("Billing", func, message);
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	//Supplement callback
	private static void showPayResultOffLine(final String result)
	{
		// Posting to the main looper makes UnitySendMessage run on the main thread, whatever
		// thread calls the listener.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable(){
			@Override
			public void run() {
				// Mapping: success gives 1, cancel 2, failure 3 and unknown 0. This differs from
				// AlipaySDK, where 2 means the result is pending and 3 covers both cancel and
				// failure.
				if(result.contains("支付成功"))
					sendMessage("OnOfflineResult", "Unicom|1");
				else if(result.contains("支付失败"))
					sendMessage("OnOfflineResult", "Unicom|3");
				else if(result.contains("支付取消"))
					sendMessage("OnOfflineResult", "Unicom|2");
				else if(result.contains("支付结果未知"))
					sendMessage("OnOfflineResult", "Unicom|0");
				}
		});
	}
}

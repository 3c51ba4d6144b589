/*
 * Channel used for CHINAMOBLIE_MIGU, in which only init does any work, loading the native library
 * "megjb". initPay does not call super, so SetSupportAilpay is not sent for this channel. pay is
 * empty, so no OnOfflineResult reaches Unity.
 */
package com.rallerio.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

//咪咕
public class ChinaMoblieSDK extends Channels{
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	//CmgameApplication
	@Override
	public void init(Application thisApplication){
		try {
			System.loadLibrary("megjb");
		} catch (Exception | UnsatisfiedLinkError e) {
			Log.e("Unity", "CmgameApplication.onCreate.................." + e);
		}
	}
	////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void initPay(Activity thisActivity) 
	{
		
	}

	@Override
	public void pay(Activity thisActivity, String code) 
	{  
		
	}

	@Override
	public void payOnline() {
		super.payOnline();
	}

	@Override
	public void exit(Activity thisActivity) {
	}

	@Override
	public void moreGame(Activity thisActivity) {
	}
	
	private static void sendMessage(String func, String message)
	{
	    UnityPlayer.UnitySendMessage("Billing", func, message);
	}
}

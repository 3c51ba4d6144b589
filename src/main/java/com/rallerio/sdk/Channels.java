/*
 * Base payment channel whose hooks are empty except initPay, which sends
 * MainApplication.SupportAilpay to Unity's "Billing" object. A subclass gets that message only if
 * its initPay calls super.initPay.
 */
package com.rallerio.sdk;

import android.app.Activity;
import android.app.Application;

import com.unity3d.player.UnityPlayer;
import com.rallerio.daymatch.uc.MainApplication;

//communication with U3D
public class Channels {
	
	public void init(Application thisApplication)
	{
	}
	
	public void initPay(Activity thisActivity)
	{
		UnityPlayer.UnitySendMessage("Billing", "SetSupportAilpay", MainApplication.SupportAilpay);	              
	}

	public void payOnline()
	{
	}
	
	public void pay(Activity thisActivity, String code)
	{  
	}
	
	public void exit(Activity thisActivity)
	{
	}
	
	public void moreGame(Activity thisActivity)
	{
	}
	
}

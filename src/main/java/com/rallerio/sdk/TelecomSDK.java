/*
 * Channel that routes payments, exit and "more games" through EgamePay. initPay sends
 * SupportAilpay through the base class, initializes EgamePay with the activity, and reports the
 * partner type "tele"; init does nothing. pay turns the numeric code into a tool alias and
 * forwards it with SMS priority.
 */
package com.rallerio.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

//电信天翼
public class TelecomSDK extends Channels{

	@Override
	public void exit(Activity thisActivity) {
        // Exit confirmation is left to EgamePay. The activity finishes only in the exit callback,
        // while cancel leaves it running.
        EgamePay.exit(thisActivity, new EgameExitListener(){
			@Override
			public void exit() {
                thisActivity.finish();
			}
			@Override
			public void cancel() {
			}
        });
	}
	
	@Override
	public void init(Application thisApplication) {
		//no need
	}
	
	@Override
	public void initPay(Activity thisActivity) {
		super.initPay(thisActivity);
		
		EgamePay.init(thisActivity); 
		
		sendMessage("SetPartnerType", "tele");
	}
	
	@Override
	public void moreGame(Activity thisActivity) {
		EgamePay.moreGame(thisActivity);
	}
	
	@Override
	public void pay(Activity thisActivity, String code){
		
        HashMap <String, String> payParams = new HashMap <String, String>();
        // For example, code "3" becomes "TOOL3".
        String productionCode = "TOOL" + code;
        payParams.put("toolsAlias", productionCode);//sdk里面的
        payParams.put("priority", "sms");
         
        new AlertDialog.Builder(thisActivity).setTitle("购买道具");

        EgamePay.pay(thisActivity,payParams,new EgamePayListener() { 
                  public void paySuccess(Map<String, String> params) { 
                      //购买成功事件处理
                	  sendMessage("OnOfflineResult", "success");
                  }
                  // Failure and cancel send nothing, so Unity receives OnOfflineResult only on
                  // success for this channel.
                  public void payFailed(Map<String, String> params, int errorInt) {
                  }
                  public void payCancel(Map<String, String> params)  {
                  } 
                });
	}
	
	@Override
	public void payOnline()
	{
		super.payOnline();
	}
	
	private static void sendMessage(String func, String message)
	{
	    UnityPlayer.UnitySendMessage("Billing", func, message);
	}

}

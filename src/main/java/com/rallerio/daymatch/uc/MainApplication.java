/*
 * Chooses the payment channel once, at startup, and initializes it. onCreate derives channelType
 * from manifest meta-data and the SIM operator code, and stores simType, SupportAilpay and
 * platform in static fields for other classes to read. It reads ChannelFactory only after setting
 * channelType, because the factory's constructor switches on that field the first time it is
 * accessed. BillingInfo also reads platform when its class is initialized.
 */
package com.rallerio.daymatch.uc;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.rallerio.daymatch.ChannelType;
import com.rallerio.sdk.ChannelFactory;

//application
public class MainApplication extends Application {
	
	private Application mApplication;
	/////////////////////////////////////////////////////////////////////////////////////////////
	//Channel
	public static String simType;
	public static String SupportAilpay ;
	public static String platform;
	public static ChannelType channelType;

	@Override
	public void onCreate() {
		Log.v("Unity","MainApplication.onCreate");
		
		super.onCreate();
		
		mApplication = this;
		
		// Must run before ChannelFactory.getInstance. The singleton is built on first access and
		// switches on channelType, and a switch on a null enum throws NullPointerException.
		channelType = getChannel();
		ChannelFactory.getInstance().Channel.init(mApplication);
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	//Platform
	private final ChannelType getChannel()
	{
		ChannelType cT = ChannelType.NONE;
		
		simType = getSimType();
		SupportAilpay = getMetaData("SUPPORT_AILPAY");
		platform = getMetaData("Platform");
		// The do/while(true) runs exactly once, since every path reaches a break; it only gives
		// the checks an early exit. Priority: SUPPORT_AILPAY "2" wins over platform "uc", which
		// wins over "tele". Under "tele", a null SIM or an operator code not in the lists leaves
		// NONE.
		do {
			if(SupportAilpay.equals("2")){
				cT = ChannelType.ALIPAY; 
				break;
			}else if(platform.equals("uc")){
				cT = ChannelType.UC;
				break;
			}else if(platform.equals("tele") && simType != null){
				Log.v("Channel", "operator......" + simType);
				if(simType.equals("46000") || simType.equals("46002") || simType.equals("46007") || simType.equals("46020"))//MM(mobile) migu
					cT = ChannelType.CHINAMOBLIE_MIGU;
				else if(simType.equals("46001") || simType.equals("46006"))//联通
					cT = ChannelType.UNICOM;
				else if(simType.equals("46003") || simType.equals("46005") || simType.equals("46011"))//电信
					cT = ChannelType.TELECOM;
			}
			break;
		} while (true);
		
		return cT;
	}

	/**
	 * Returns "0" only when the package lookup throws NameNotFoundException. Bundle.get returns a
	 * boxed number for numeric manifest values, so toString turns a value of 2 into "2".
	 */
	private String getMetaData(String key) {
	    String result = "0";
	    try {
	        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
	        result = appInfo.metaData.get(key).toString();
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
	    return result;
	}

	/**
	 * Returns the operator code from getSimOperator, or null when the telephony service or the
	 * code is null.
	 */
	private String getSimType(){
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		if(telephonyManager != null){
		    String simOperator = telephonyManager.getSimOperator();		                        
		    if (simOperator != null) {
		    	return simOperator;
		    } else {	
		    	Log.v("Channel", "operator..................null");
			}
		}else{
			Log.v("Channel", "telephonyManager..................null");
		}
		return null;
	}
	/////////////////////////////////////////////////////////////////////////////////////////////
}

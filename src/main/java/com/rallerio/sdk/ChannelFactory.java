/*
 * Lazily built singleton that creates the Channels subclass matching MainApplication.channelType.
 * The holder idiom runs the constructor on the first getInstance call, reads channelType at that
 * moment, and never reassigns Channel afterwards. CHINAMOBLIE_MM and NONE get the base Channels,
 * whose pay does nothing.
 */
package com.rallerio.sdk;

import com.rallerio.alipay.AlipaySDK;
import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.uc.UCSDK;

//Channel and platform factory
public class ChannelFactory {
	
	public Channels Channel;

	private static class SingletonHolder {  
	    private static final ChannelFactory INSTANCE = new ChannelFactory();  
	} 

	public static final ChannelFactory getInstance() {  
	    return SingletonHolder.INSTANCE;  
	}
	
	private ChannelFactory() {
		switch (MainApplication.channelType) {	
		case CHINAMOBLIE_MIGU:
			Channel = new ChinaMoblieSDK();
			break;
		case UNICOM:
			Channel = new UnicomSDK();
			break;
		case TELECOM:
			Channel = new TelecomSDK();
			break;
		case UC:
			Channel = new UCSDK();
			break;
		case ALIPAY:
			Channel = new AlipaySDK();
			break;
		case CHINAMOBLIE_MM:
		case NONE:
		default:
			Channel = new Channels();
			break;
		}
	}
	
}

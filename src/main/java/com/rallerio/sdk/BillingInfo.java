/*
 * Catalog of seven items, each row holding subject, body and price. pay methods index it with a
 * 1-based code. Each body embeds MainApplication.platform when this class is initialized, so
 * loading it before onCreate sets platform gives bodies starting with "null_".
 */
package com.rallerio.sdk;

import com.rallerio.daymatch.uc.MainApplication;

//billing item info
public class BillingInfo {
	  public static final String[][] packager = {  
		    {"90钻石",  MainApplication.platform + "_只需6元!", "6.00"},  
		    {"250钻石", MainApplication.platform + "_只需15元!", "15.00"},  
		    {"550钻石", MainApplication.platform + "_只需30元", "30.00"},
		    {"缤纷大礼包", MainApplication.platform + "_超多道具,赠送体力无限300钻石!", "30.00"},
		    {"超值特惠包", MainApplication.platform + "_新手必备,通关好帮手!", "1.00"},
		    {"1200钻石", MainApplication.platform + "_只需60元", "60.00"},
		    {"2800钻石", MainApplication.platform + "_只需120元", "120.00"},
		  }; 
}

/*
 * Constant bundle keys for the UC pay SDK's pay Intent. Only the product name, amount and app name
 * keys are used by the shown pay method.
 */
package com.rallerio.uc;

public class SDKUnityProtocolKeys {
	public static String NOTIFY_URL = "notify_url";
	public static String APP_NAME = "app_name";
	public static String ATTACH_INFO = "attach_info";
	public static String CP_ORDER_ID = "cp_order_id";
	public static String CHANNEL_ID = "channel_id";
	public static String APP_ID = "app_id";
	public static String USER_ID = "user_id";
	/**
	 * The key string "order_amount" differs from the constant's name.
	 */
	public static String AMOUNT = "order_amount";
	public static String PRODUCT_NAME = "product_name";
	public static String BIZ_ID = "biz_id";
	public static String ORIGINAL_PACKNAME = "original_packname";
	public static String PAY_CODE = "pay_code";
	public static String APP_KEY = "app_key";
}

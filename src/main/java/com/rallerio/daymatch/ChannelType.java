package com.rallerio.daymatch;

//channel type
public enum ChannelType {
	NONE,//无渠道SDK，fake success
	CHINAMOBLIE_MM,//中移动 mm
	CHINAMOBLIE_MIGU,//中移动 咪咕
	UNICOM,//联通
	TELECOM,//电信
	ALIPAY ,//支付宝
	UC,//UC
}

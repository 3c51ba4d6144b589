/*
 * Pays for catalog items through the Alipay SDK and reports each outcome to the Unity object
 * "Billing". pay looks up a row of BillingInfo.packager and builds a string of quoted key=value
 * pairs with getOrderInfo. It signs that string with RSA_PRIVATE and appends the URL-encoded
 * signature and the sign type. A worker thread then runs PayTask.pay and posts the raw result
 * string to mHandler, which maps the status code to an OnOfflineResult message. initPay runs the
 * base class first, which sends SetSupportAilpay, and then sends SetPartnerType "ali".
 */
package com.rallerio.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.unity3d.player.UnityPlayer;
import com.rallerio.sdk.BillingInfo;
import com.rallerio.sdk.Channels;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

//alipay
public class AlipaySDK extends Channels {
	
    /**
     * Message "what" code that links the worker thread's result message to the matching case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 商户的合作者身份ID、卖家支付宝账号和RSA私钥(PKCS8): placeholders, a merchant puts its own here
    static final String PARTNER = "2088000000000000";
    static final String SELLER = "merchant@example.com";
    static final String RSA_PRIVATE = "MIICXQIBAAKBgQDgSED7rlfSTU13dsQ0DbNUsl5f/FCyS7ZF165m76uceQcvxBH2KWulBe70kK5zcUstl5TQMGVarZvU9+sbItellkBuHlGmm5SGbZ2Zy7JTATh8SqxWquyeggWQToGDSTLon4t4ljzbivboHwGTQIKJrKYPOzNuG3eVi9KhtnCSLQUYMBEJLoIQHDa46Gh+lmECJxRnEIKGI6959/SByVcXtP8ZN9YHg0eIn4Y/VARbusBErsQ9yKuo5CnFpAyF7qWMgaag3mn3zp5XhM0YV5q/3JNWzCLY3+HAFSELf9DdupLob5ceDEGX+hX4Mas6oRUD8PhorH7NRusqUo8CKCjOlmAfrIUZmz8TCMYoCi/bRgVmDo7dB5iQnaoPbHugZHjWWKxnOju2eYTq2KCetxIoKJdg9nrSvO31IJrptkGycd8gywJLHvIV3Lw/CiBR2mAyEKOyYH324KUdJQnr1jnhYGbZl/nqxBzfuKpuTl0rb3FLlnp+ZAKp3vapPT1sPyb2Kmi+iRUiqG75QK42muZEYGJOcTwsGtGtp0cHpMMofmxAXbo2Uis17C05M4CxbKbohtjKejA+2TWudfz4CahOQ9hh1y/3O7eiJp+E0lOysP3LMFQIRQW3lKeA8uS+0Fy7JcOip6n6bys3niMTxDpVXzMLbX0MlbkC+pUsOIiALS18rkA+HqY36EnW9Ixp+WjjQ0hHDaRMaOpKSKtbuVEufzPsqu8byXAzf4VLhXJ7TqrrFxoKYEsy1R/VEhhjST2A+W82EtTxIMlk2RhsOgqKZvW6xF/i";

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object.
     * ChannelFactory constructs it from MainApplication.onCreate, so pay results are handled on
     * the main thread rather than on the worker thread started in pay.
     */
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: 
                {
                    // The raw result string from PayTask is wrapped in PayResult, and the return
                    // value of getResult is discarded.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" sends "success". Every other status sends "AlipaySDK|" plus a
                    // digit: "8000" gives 2, while "6001" and any other code both give 3.
                    if (resultStatus.equals("9000")) {//订单支付成功
                    	UnityPlayer.UnitySendMessage("Billing", "OnOfflineResult", "success");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (resultStatus.equals("8000")) {
                        	UnityPlayer.UnitySendMessage("Billing", "OnOfflineResult", "AlipaySDK|2");
                        } else if(resultStatus.equals("6001")){
                        	UnityPlayer.UnitySendMessage("Billing", "OnOfflineResult", "AlipaySDK|3");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        	UnityPlayer.UnitySendMessage("Billing", "OnOfflineResult", "AlipaySDK|3");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

	@Override
	public void init(Application thisApplication) {
		super.init(thisApplication);
	}

	@Override
	public void initPay(Activity thisActivity) {
		super.initPay(thisActivity);
		
		sendMessage("SetPartnerType", "ali");
	}

	@Override
	public void pay(final Activity thisActivity, String code) {
		// The code is 1-based, so "1" selects packager[0], the 90-diamond row, with item[0] as
		// subject, item[1] as body and item[2] as price. A non-numeric code throws
		// NumberFormatException, and a value outside 1..7 throws ArrayIndexOutOfBoundsException,
		// before any thread starts.
		String[] item = BillingInfo.packager[Integer.parseInt(code) - 1];
		String orderInfo = getOrderInfo(item[0], item[1], item[2], PARTNER, SELLER);
		String sign = sign(orderInfo, RSA_PRIVATE);
		try {
			// If encoding throws, the exception is printed and the unencoded signature is embedded
			// as it is.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result has the shape orderInfo&sign="<encoded>"&sign_type="RSA". Only orderInfo was
		// signed; the sign and sign_type pairs are appended afterwards.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

		// PayTask.pay is called off the calling thread, and its result reaches the UI side only
		// through mHandler.
		new Thread(new Runnable() {
			public void run() {
				String result = new PayTask(thisActivity).pay(payInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void payOnline() {
		super.payOnline();
	}

	@Override
	public void exit(Activity thisActivity) {
		// Ends the whole process at once without finishing the activity.
		System.exit(0);
	}

	@Override
	public void moreGame(Activity thisActivity) {
		super.moreGame(thisActivity);
	}
	
	//create the order info. 创建订单信息
	private String getOrderInfo(String subject, String body, String price, String partner, String seller) {
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + partner + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + seller + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm" + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		// 默认30分钟，一旦超时，该笔交易就会自动被关闭。
		// 取值范围：1m～15d。
		// m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
		// 该参数数值不接受小数点，如1.5h，可转换为90m。
		orderInfo += "&it_b_pay=\"30m\"";
		
		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
		orderInfo += "&return_url=\"m.alipay.com\"";

		// This exact string is what sign() signs, so any change to field order or quoting changes
		// the signature. out_trade_no is regenerated on each call.
		return orderInfo;
	}
	
	/**
	* get the sign type we use. 获取签名方式
	*
	*/
	private String getSignType() {
		// Appended after the signature, so the sign type is not part of the signed content.
		return "sign_type=\"RSA\"";
	}
	
	/**
	 * create the out_trade_no(custom). 创建外部交易号(自定义)
	 *
	 */
	private String getOutTradeNo() {
		// Ten date characters ("MMddHHmmss") are followed by nextInt, which may carry a minus
		// sign, and the result is cut to 15 characters. For example, "0315142530" plus
		// "-123456789" gives "0315142530-1234". Only the first five characters of the random part
		// tell apart orders made within the same second.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, Math.min(15, key.length()));
		return key;
	}
	
	/**
	 * Delegates to SignUtils with the key passed in; pay always passes RSA_PRIVATE.
	 */
	private String sign(String content, String rsaPrivate) {
		return SignUtils.sign(content, rsaPrivate);
	}
	
	/**
	 * Every Unity callback from this class goes to the GameObject "Billing".
	 */
	private static void sendMessage(String func, String message)
	{
	    UnityPlayer.UnitySendMessage("Billing", func, message);
	}
	
}

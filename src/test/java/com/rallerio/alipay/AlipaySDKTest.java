/*
 * Runs the Alipay channel in Robolectric. Each payment sets PayTask's answer, waits for the
 * threads the payment starts, and reads the last message sent to Unity. The tests check the
 * initPay messages, the signed order text, and how each resultStatus maps to a Billing call.
 */
package com.rallerio.alipay;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.rallerio.daymatch.uc.MainApplication;
import com.rallerio.daymatch.uc.UnityHostExample;
import com.rallerio.sdk.ChannelFactory;
import com.rallerio.sdk.Channels;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AlipaySDKTest.App.class)
public class AlipaySDKTest {

	/**
	 * Sets SUPPORT_AILPAY to "2" before MainApplication starts, keeping the manifest's platform
	 * and SIM, so the channel rules pick Alipay.
	 */
	public static class App extends MainApplication {
		@Override
		public void onCreate() {
			UnityHostExample.setInput(this, null, "2", null);
			super.onCreate();
		}
	}

	private final Channels channel = ChannelFactory.getInstance().Channel;
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Pays for item "1" and returns the last Unity message. The thread snapshot taken before the
	 * call lets awaitResults join only the threads the payment started, then idle the main looper
	 * where the result arrives.
	 */
	private String pay(String status) throws InterruptedException {
		PayTask.answerStatus(status);
		Set<Thread> threads = Thread.getAllStackTraces().keySet();
		channel.pay(activity, "1");
		UnityHostExample.awaitResults(threads);
		return UnityHostExample.lastMessage();
	}

	@Test
	public void initPayTellsTheGame() {
		channel.initPay(activity);
		assertEquals(Arrays.asList("Billing.SetSupportAilpay(2)", "Billing.SetPartnerType(ali)"),
				UnityHostExample.messages("UnityPlayer"));
	}

	@Test
	public void payOrdersTheItemSignedWithTheMerchantsKey() throws Exception {
		pay("6001");
		// PayTask logs "pay " plus the full pay string, so dropping that prefix leaves the order,
		// the sign and sign_type.
		String payInfo = UnityHostExample.messages("PayTask").get(0).substring("pay ".length());
		// The signed text is everything before &sign=", and it must match byte for byte what was
		// signed.
		String order = payInfo.substring(0, payInfo.indexOf("&sign=\""));
		assertTrue(order.contains("&subject=\"90钻石\"") && order.contains("&total_fee=\"6.00\""));
		assertTrue(payInfo.endsWith("\"&sign_type=\"RSA\""));
		String sign = payInfo.substring(order.length() + "&sign=\"".length(), payInfo.indexOf("\"&sign_type"));

		KeyFactory rsa = KeyFactory.getInstance("RSA");
		// The public key for checking is rebuilt from the private CRT key's modulus and public
		// exponent, so no separate public key is needed.
		RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(AlipaySDK.RSA_PRIVATE)));
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(rsa.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
		verifier.update(order.getBytes(UTF_8));
		// The sign is URL-decoded before Base64 decoding, because it appears URL-encoded inside
		// the pay string.
		assertTrue(verifier.verify(Base64.getDecoder().decode(URLDecoder.decode(sign, "UTF-8"))));
	}

	@Test
	public void resultStatusAnswersTheGame() throws Exception {
		// 9000 gives success, 8000 gives AlipaySDK|2, and both 6001 and 4000 give AlipaySDK|3.
		assertEquals("Billing.OnOfflineResult(success)", pay("9000"));
		assertEquals("Billing.OnOfflineResult(AlipaySDK|2)", pay("8000"));
		assertEquals("Billing.OnOfflineResult(AlipaySDK|3)", pay("6001"));
		assertEquals("Billing.OnOfflineResult(AlipaySDK|3)", pay("4000"));
	}
}

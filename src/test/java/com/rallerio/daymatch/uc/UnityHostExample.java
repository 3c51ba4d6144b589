package com.rallerio.daymatch.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rallerio.sdk.ChannelFactory;
import com.rallerio.sdk.Channels;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

//the host's part: Android starts the app, the game's Billing scripts call the channel
//mvn -q test -Dtest=UnityHostExample -Dplatform=uc -Dalipay=0 -Dsim=46000 -Dunity="initPay pay:2 moreGame exit"
@RunWith(RobolectricTestRunner.class)
@Config(application = UnityHostExample.Host.class)
public class UnityHostExample {

	//MainApplication, started with the meta-data and SIM operator given
	public static class Host extends MainApplication {
		@Override
		public void onCreate() {
			ShadowLog.stream = System.out;
			setInput(this, System.getProperty("platform"), System.getProperty("alipay"), System.getProperty("sim"));
			super.onCreate();
		}
	}

	//sets the manifest's meta-data and the SIM operator; null keeps what is there
	public static void setInput(Application app, String platform, String alipay, String sim) {
		Bundle metaData = shadowOf(app.getPackageManager())
				.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
		if (platform != null)
			metaData.putString("Platform", platform);
		if (alipay != null)
			metaData.putString("SUPPORT_AILPAY", alipay);
		if (sim != null)
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(sim);
	}

	//waits for the threads that a call started, then runs the main looper, where their results arrive
	public static void awaitResults(Set<Thread> threadsBefore) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!threadsBefore.contains(thread))
				thread.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	//the messages logged under a tag; those that reached Unity stand under "UnityPlayer"
	public static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	//the last message that reached Unity
	public static String lastMessage() {
		List<String> messages = messages("UnityPlayer");
		return messages.get(messages.size() - 1);
	}

	@Test
	public void run() throws InterruptedException {
		System.out.println("channel: " + MainApplication.channelType);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Channels channel = ChannelFactory.getInstance().Channel;
		for (String call : System.getProperty("unity", "initPay pay:1").trim().split("\\s+")) {
			System.out.println("> " + call);
			Set<Thread> threads = Thread.getAllStackTraces().keySet();
			if (call.equals("initPay"))
				channel.initPay(activity);
			else if (call.startsWith("pay:"))
				channel.pay(activity, call.substring(4));
			else if (call.equals("payOnline"))
				channel.payOnline();
			else if (call.equals("moreGame"))
				channel.moreGame(activity);
			else if (call.equals("exit"))
				channel.exit(activity);
			else
				System.out.println("unknown call: " + call);
			awaitResults(threads);
		}
		System.out.println("activity finishing: " + activity.isFinishing());
	}
}

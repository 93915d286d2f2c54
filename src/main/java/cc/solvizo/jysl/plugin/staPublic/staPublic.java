/*
 * Fans statistics calls out to a set of IStatistics plugins whose class names come from the
 * "STAGLOBALJAR" platform setting, separated by "|". initWithKeyAndChannelId must run first
 * because it builds the plugin list. Every other method walks that list in order and forwards the
 * same call. The login and register hooks replace the caller's info string with a JSON object
 * holding the seconds elapsed since SDK init, measured once per process. A shared preference flag
 * makes the first login on a device also report a registration.
 */
package cc.solvizo.jysl.plugin.staPublic;

import android.content.Context;
import android.os.Bundle;

import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.bean.JyslRoleParam;
import cc.jyslproxy.framework.factory.JyslFactory;
import cc.jyslproxy.framework.plugin.IStatistics;
import cc.jyslproxy.framework.util.PlatformConfig;
import cc.jyslproxy.framework.util.SharePreferencesHelper;
import cc.jyslproxy.openapi.JyslSDK;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class staPublic implements IStatistics {
	/**
	 * Plugins in load order. The list is rebuilt by initWithKeyAndChannelId and read by every
	 * forwarding method. It stays empty until init, so calls made earlier reach no plugin.
	 */
	ArrayList<IStatistics> StaList = new ArrayList<IStatistics>();
	/**
	 * Loop cursor reused by every method. It holds whichever plugin was visited last and carries
	 * no meaning between calls.
	 */
	IStatistics staPlugin = null;
	/**
	 * Static elapsed-second values, one per milestone, with -1 meaning not yet measured. Because
	 * they are static, each is set once per process and shared by all instances, so later events
	 * repeat the first figure.
	 */
	public static long initimte = -1;
	public static long logintime = -1;
	public static long loginBtntime = -1;
	public static long regtime = -1;
	public static long regBtntime = -1;
	
	@Override
	public void initWithKeyAndChannelId(Context context, String key, String channelId) {
		// Clearing first means a second init replaces the list instead of appending duplicates.
		// Plugins from the earlier list are dropped without any further calls to them.
		StaList.clear();
		if(initimte == -1){
			long mt =  JyslSDK.getInstance().getmInitTime();
			long nowt = System.currentTimeMillis();
			// Integer division truncates. If init was at 1,000,000 and now is 1,004,500, then 4500
			// / 1000 gives 4.
			initimte = (nowt - mt)/1000;
		}
		String pluginSetting = PlatformConfig.getInstance().getData("STAGLOBALJAR","");
		// split takes a regex, so the bar is escaped. An empty setting still yields one empty
		// name, so the factory is asked once. Only non-null results are kept and initialized, each
		// with the same key and channel.
		String[] pluginNames = pluginSetting.split("\\|");
		for (int i = 0; i < pluginNames.length; i++) {
			staPlugin = (IStatistics) JyslFactory
					.newPluginNoParam(pluginNames[i]);
			if (staPlugin != null) {
				StaList.add(staPlugin);
				staPlugin.initWithKeyAndChannelId(context, key, channelId);
			}
		}
	}

	@Override
	public void setRegisterWithAccountID(String accountId) {
		if(JyslSDK.getInstance().getActivity() != null){
			// Writes "0" to the first-run flag so that setLoginSuccessBusiness stops reporting a
			// registration on later logins. When no activity is set, this step is skipped and the
			// flag keeps its old value.
			SharePreferencesHelper.getInstance().setCommonPreferences(JyslSDK.getInstance().getActivity(), Context.MODE_PRIVATE, "jyslproxySdkData", "jyslproxySdkFirst", "0");
		}
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setRegisterWithAccountID(accountId);
			}
		}
	}

	@Override
	public void setLoginSuccessBusiness(String accountId) {
		
		// A missing flag reads as "1". A login on a device where no registration was recorded
		// therefore first reports a registration, which also clears the flag, and then the login.
		// An activity is needed both to read the flag and to write it.
		if(JyslSDK.getInstance().getActivity() != null && SharePreferencesHelper.getInstance().getCommonPreferences(JyslSDK.getInstance().getActivity(), Context.MODE_PRIVATE, "jyslproxySdkData", "jyslproxySdkFirst","1").equals("1")){
			setRegisterWithAccountID(accountId);
		}
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setLoginSuccessBusiness(accountId);
			}
		}
	}

	
	@Override
	public void setPaymentStart(String data, String data2, String data3,
			float data4) {

		// Payment, event, exit and lifecycle calls pass through unchanged, in list order. An
		// exception thrown by one plugin ends the loop, and the later plugins miss that call.
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setPaymentStart( data,  data2,  data3,
						 data4);
			}
		}
	}

	@Override
	public void setPayment(String data, String data2, String data3, float data4) {
		
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setPayment(data,  data2,  data3,
						 data4);
			}
		}
	}


	@Override
	public void setGamePaymentStart(JyslRoleParam roleinfo, JyslPayParam pinfo,
			String transactionId, String paymentType, String currencyType, float currencyAmount,
			float virtualCoinAmount, String iapName, int iapAmount) {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setGamePaymentStart(roleinfo, pinfo,transactionId,  paymentType,  currencyType,
						 currencyAmount, virtualCoinAmount, iapName, iapAmount);
			}
		}
	}

	@Override
	public void setGamePayment(JyslRoleParam roleinfo, JyslPayParam pinfo,
			String transactionId, String paymentType, String currencyType, float currencyAmount,
			float virtualCoinAmount, String iapName, int iapAmount) {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setGamePayment(roleinfo, pinfo, transactionId,  paymentType,  currencyType,
						 currencyAmount, virtualCoinAmount, iapName, iapAmount);
			}
		}
	}

	@Override
	public void setGameEvent(JyslRoleParam roleinfo, String event) {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setGameEvent(roleinfo, event);
			}
		}
	}

	@Override
	public void setEvent(String event) {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.setEvent(event);
			}
		}
	}

	@Override
	public void exitSdk() {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.exitSdk();
			}
		}
	}
	
	@Override
	public void onResume() {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onResume();
			}
		}
	}

	@Override
	public void onStop() {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onStop();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onCreate(savedInstanceState);
			}
		}
	}

	@Override
	public void onStart() {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onStart();
			}
		}
	}

	@Override
	public void onPause() {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onPause();
			}
		}
	}

	@Override
	public void onDestroy() {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onDestroy();
			}
		}
	}

	@Override
	public void onRestart() {

		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onRestart();
			}
		}
	}
	
	@Override
	public void onLoginInter(String info) {

		// Measured on the first call only. The info argument is ignored, and each plugin receives
		// {"timestamp": seconds}, for example {"timestamp":4}.
		if(logintime == -1){
			long mt =  JyslSDK.getInstance().getmInitTime();
			long nowt = System.currentTimeMillis();
			logintime = (nowt - mt)/1000;
		}
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("timestamp", logintime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onLoginInter(jsObj.toString());
			}
		}
	}

	@Override
	public void onLoginBtn(String info) {

		// Same scheme as onLoginInter but with its own static field, so the login button keeps its
		// own first-seen time.
		if(loginBtntime == -1){
			long mt =  JyslSDK.getInstance().getmInitTime();
			long nowt = System.currentTimeMillis();
			loginBtntime = (nowt - mt)/1000;
		}
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("timestamp", loginBtntime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onLoginBtn(jsObj.toString());
			}
		}
	}

	@Override
	public void onRegisterInter(String info) {

		// Register screen: its first-seen seconds are kept separately in regtime.
		if(regtime == -1){
			long mt =  JyslSDK.getInstance().getmInitTime();
			long nowt = System.currentTimeMillis();
			regtime = (nowt - mt)/1000;
		}
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("timestamp", regtime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onRegisterInter(jsObj.toString());
			}
		}
	}

	@Override
	public void onRegisterBtn(String info) {

		// Register button: its first-seen seconds are kept separately in regBtntime.
		if(regBtntime == -1){
			long mt =  JyslSDK.getInstance().getmInitTime();
			long nowt = System.currentTimeMillis();
			regBtntime = (nowt - mt)/1000;
		}
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("timestamp", regBtntime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Iterator<IStatistics> it = StaList.iterator();
		while (it.hasNext()) {
			staPlugin = it.next();
			if (staPlugin != null) {
				staPlugin.onRegisterBtn(jsObj.toString());
			}
		}
	}

}

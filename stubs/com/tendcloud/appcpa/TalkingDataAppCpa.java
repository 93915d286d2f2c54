// Stand-in for TalkingData's ad-tracking SDK: it sends nothing, and logs each report it is given.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {
	public static final String TAG = "TalkingDataAppCpa";

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init appId=" + appId + " channel=" + channel);
	}

	public static void onRegister(String account) {
		Log.i(TAG, "onRegister " + account);
	}

	public static void onLogin(String account) {
		Log.i(TAG, "onLogin " + account);
	}

	public static void onPay(String account, String orderId, int amount, String currency, String payType,
			Order order) {
		Log.i(TAG, "onPay account=" + account + " orderId=" + orderId + " amount=" + amount + " currency="
				+ currency + " payType=" + payType + " order=" + order);
	}

	public static void onCreateRole(String role) {
		Log.i(TAG, "onCreateRole " + role);
	}

	public static void onCustEvent1() {
		Log.i(TAG, "onCustEvent1");
	}

	public static void onCustEvent2() {
		Log.i(TAG, "onCustEvent2");
	}

	public static void onCustEvent3() {
		Log.i(TAG, "onCustEvent3");
	}

	public static void onCustEvent4() {
		Log.i(TAG, "onCustEvent4");
	}
}

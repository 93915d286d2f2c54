/*
 * Reports account, payment and role-creation events to TalkingData's ad-tracking SDK through
 * TalkingDataAppCpa, acting as one IStatistics plugin. Init reads the app id and channel from
 * platform config and must come before the other calls. The account id saved at login is reused
 * for payments, so payments sent before any login carry an empty id. Lifecycle callbacks do
 * nothing, and the four login and register hooks each map to a fixed custom event.
 */
package cc.solvizo.jysl.plugin.staTrackTalkdata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cc.jyslproxy.framework.JyslSDKConfig;
import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.bean.JyslRoleParam;
import cc.jyslproxy.framework.plugin.IStatistics;
import cc.jyslproxy.framework.util.JYSLLogUtil;
import cc.jyslproxy.framework.util.PlatformConfig;
import cc.jyslproxy.openapi.JyslSDK;

import com.tendcloud.appcpa.Order;
import com.tendcloud.appcpa.TalkingDataAppCpa;

public class TrackTalkdataPlugin implements IStatistics {

	/**
	 * Set by setLoginSuccessBusiness and empty until then. It is sent as the payer in
	 * setGamePayment.
	 */
	private String mAccountId = "";

	/**
	 * Neither constructor stores its argument or any state; all setup happens in
	 * initWithKeyAndChannelId.
	 */
	public TrackTalkdataPlugin() {
	}

	public TrackTalkdataPlugin(Activity context) {
	}

	@Override
	public void initWithKeyAndChannelId(Context context, String key, String channelId) {
		// The context argument is not used, and the SDK activity is passed instead. The channel falls
		// back to "_default_" when AK_CHANNEL_ID is unset.
		String appId = PlatformConfig.getInstance().getData("JYSL_TALKINGDATAIDTRACK","");
		// When JYSL_TALKINGDATAIDTRACK is unset, the app id is an empty string and is passed to
		// init as it is.
		String channel = PlatformConfig.getInstance().getData("AK_CHANNEL_ID","_default_");
		TalkingDataAppCpa.init(JyslSDK.getInstance().getActivity(), appId, channel);
		JYSLLogUtil.d("TrackTalkdataPlugin:initWithKeyAndChannelId");
	}

	@Override
	public void setRegisterWithAccountID(String accountId) {
		// The dispatcher calls this both on an explicit registration and on a first login that has
		// no recorded registration.
		TalkingDataAppCpa.onRegister(accountId);

		JYSLLogUtil.d("TrackTalkdataPlugin:setRegisterWithAccountID:" + accountId);
	}

	@Override
	public void setLoginSuccessBusiness(String accountId) {
		mAccountId = accountId;
		TalkingDataAppCpa.onLogin(accountId);
		JYSLLogUtil.d("TrackTalkdataPlugin:setLoginSuccessBusiness:" + accountId);
	}

	@Override
	public void setPaymentStart(String data, String data2, String data3,
			float data4) {
		// Plain and game payment-start calls are only logged; no tracking event is sent for them.
		JYSLLogUtil.d("TrackTalkdataPlugin:setPaymentStart:" + data + ":" + data2
				+ ":" + data3 + ":" + data4);
	}

	@Override
	public void setPayment(String data, String data2, String data3, float data4) {
		JYSLLogUtil.d("TrackTalkdataPlugin:setPayment:" + data + ":" + data2 + ":"
				+ data3 + ":" + data4);
	}

	@Override
	public void setGamePaymentStart(JyslRoleParam roleinfo, JyslPayParam pinfo,
			String transactionId, String paymentType, String currencyType, float currencyAmount, float virtualCoinAmount,
			String iapName, int iapAmount) {
		// amount in cents
		int iAmount = Math.round(currencyAmount * 100);
		JYSLLogUtil.d("TrackTalkdataPlugin:setGamePaymentStart:" + mAccountId
				+ ":" + transactionId + ":" + paymentType + ":" + currencyType + ":" + iAmount);
	}

	@Override
	public void setGamePayment(JyslRoleParam roleinfo, JyslPayParam pinfo, String transactionId, String paymentType,
			String currencyType, float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount) {
		// amount in cents
		int iAmount = Math.round(currencyAmount * 100);
		// Example: a currencyAmount of 12.34 gives 1234 cents as the order total, and the same
		// total goes to onPay.
		Order order = Order.createOrder(
				transactionId,
				iAmount,
				currencyType);
		// pinfo must be non-null. The item price is only cast to int, without the ×100 scaling
		// that is applied to the order total.
		Order order2 = order.addItem(pinfo.getProductId(), "Product", pinfo.getProductName(), (int)pinfo.getPrice(), iapAmount);
		TalkingDataAppCpa.onPay(mAccountId, transactionId, iAmount,
				currencyType, paymentType, order2);
		JYSLLogUtil.d("TrackTalkdataPlugin:setPayment:" + mAccountId + ":"
				+ transactionId + ":" + paymentType + ":" + currencyType + ":" + iAmount);
	}

	@Override
	public void setGameEvent(JyslRoleParam roleinfo, String event) {
		JYSLLogUtil.d("TrackTalkdataPlugin:setEvent:" + event);
	}

	@Override
	public void setEvent(String event) {
		// event must be non-null. Role creation is only reported once JyslSDKConfig.onEnterRoleInfo
		// has been set, and it is sent in its toString form.
		if (event.equals("createRole")) {
			if (JyslSDKConfig.onEnterRoleInfo != null) {
				TalkingDataAppCpa.onCreateRole(JyslSDKConfig.onEnterRoleInfo
						.toString());
			}
		}
		if (event.equals("enterGame")) {

		}

		if (event.equals("roleUpLevel")) {

		}
		JYSLLogUtil.d("TrackTalkdataPlugin:setEvent:" + event);
	}

	@Override
	public void exitSdk() {
		JYSLLogUtil.d("TrackTalkdataPlugin:exitSdk:");
	}

	/**
	 * Lifecycle callbacks are accepted but do nothing in this plugin.
	 */
	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onLoginInter(String info) {
		// The info argument, which the dispatcher fills with a JSON timestamp, is ignored. Each
		// hook fires its own numbered custom event: onLoginInter 1, onLoginBtn 2, onRegisterInter
		// 3, onRegisterBtn 4.
		TalkingDataAppCpa.onCustEvent1();
	}

	@Override
	public void onLoginBtn(String info) {
		TalkingDataAppCpa.onCustEvent2();
	}

	@Override
	public void onRegisterInter(String info) {
		TalkingDataAppCpa.onCustEvent3();
	}

	@Override
	public void onRegisterBtn(String info) {
		TalkingDataAppCpa.onCustEvent4();
	}

}

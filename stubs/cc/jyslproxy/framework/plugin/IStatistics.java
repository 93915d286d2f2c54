// Stand-in for the jysl framework's statistics plug-in interface: the methods its plug-ins override.
package cc.jyslproxy.framework.plugin;

import android.content.Context;
import android.os.Bundle;

import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.bean.JyslRoleParam;

public interface IStatistics {
	void initWithKeyAndChannelId(Context context, String key, String channelId);

	void setRegisterWithAccountID(String accountId);

	void setLoginSuccessBusiness(String accountId);

	void setPaymentStart(String data, String data2, String data3, float data4);

	void setPayment(String data, String data2, String data3, float data4);

	void setGamePaymentStart(JyslRoleParam roleinfo, JyslPayParam pinfo, String transactionId, String paymentType,
			String currencyType, float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount);

	void setGamePayment(JyslRoleParam roleinfo, JyslPayParam pinfo, String transactionId, String paymentType,
			String currencyType, float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount);

	void setGameEvent(JyslRoleParam roleinfo, String event);

	void setEvent(String event);

	void exitSdk();

	void onResume();

	void onStop();

	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onPause();

	void onDestroy();

	void onRestart();

	void onLoginInter(String info);

	void onLoginBtn(String info);

	void onRegisterInter(String info);

	void onRegisterBtn(String info);
}

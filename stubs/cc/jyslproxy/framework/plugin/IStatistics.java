// Stand-in for the jysl framework's statistics plug-in interface: the methods its plug-ins override.
package cc.jyslproxy.framework.plugin;

import android.content.Context;
import android.os.Bundle;

import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.bean.JyslRoleParam;

public interface IStatistics {
	void initWithKeyAndChannelId(Context act, String data, String data2);

	void setRegisterWithAccountID(String data);

	void setLoginSuccessBusiness(String data);

	void setPaymentStart(String data, String data2, String data3, float data4);

	void setPayment(String data, String data2, String data3, float data4);

	void setGamePaymentStart(JyslRoleParam roleinfo, JyslPayParam pinfo, String data, String data2,
			String data3, float data4, float data5, String data6, int data7);

	void setGamePayment(JyslRoleParam roleinfo, JyslPayParam pinfo, String data, String data2,
			String data3, float data4, float data5, String data6, int data7);

	void setGameEvent(JyslRoleParam roleinfo, String data);

	void setEvent(String data);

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

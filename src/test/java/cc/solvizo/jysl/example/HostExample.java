/*
 * Drives the staPublic statistics plug-in under Robolectric the way a host game would, so its
 * output can be read on the console. It initialises the SDK with a real activity and fills the
 * shared settings. It then makes the plug-in by class name and walks it through init, login,
 * payment, role creation, registration, lifecycle and exit. The run asserts nothing.
 */
package cc.solvizo.jysl.example;

import android.app.Activity;

import cc.jyslproxy.framework.JyslSDKConfig;
import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.bean.JyslRoleParam;
import cc.jyslproxy.framework.factory.JyslFactory;
import cc.jyslproxy.framework.plugin.IStatistics;
import cc.jyslproxy.framework.util.PlatformConfig;
import cc.jyslproxy.openapi.JyslSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the framework's part: sets up the SDK and its settings, makes staPublic and calls it as a
 * game would, printing what the plug-ins and TalkingData's stand-in log. Not a test; it asserts
 * nothing. Run with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Must come before the plug-in is used; it records the activity and the start time that
		// staPublic's funnel timing is measured from.
		JyslSDK.getInstance().init(activity);
		PlatformConfig config = PlatformConfig.getInstance();
		// Names the plug-in class that staPublic makes and forwards each call to; the tests show
		// several names can be joined with '|'.
		config.setData("STAGLOBALJAR", "cc.solvizo.jysl.plugin.staTrackTalkdata.TrackTalkdataPlugin");
		config.setData("JYSL_TALKINGDATAIDTRACK", "EXAMPLE-TD-APP-ID");
		config.setData("AK_CHANNEL_ID", "example_channel");

		// Built through the no-argument constructor by name, as the framework does; a wrong name
		// would give null and fail at the next line.
		IStatistics sta = (IStatistics) JyslFactory.newPluginNoParam("cc.solvizo.jysl.plugin.staPublic.staPublic");
		sta.initWithKeyAndChannelId(activity, "", "");
		sta.onLoginBtn("");
		sta.onLoginInter("");
		sta.setLoginSuccessBusiness("player-001");
		JyslRoleParam role = new JyslRoleParam("role-1", "Hero", "server-1");
		JyslPayParam product = new JyslPayParam("gem_pack", "60 Gems", 6.48f);
		sta.setGamePaymentStart(role, product, "order-1001", "alipay", "CNY", 6.48f, 60, "60 Gems", 1);
		sta.setGamePayment(role, product, "order-1001", "alipay", "CNY", 6.48f, 60, "60 Gems", 1);
		// createRole is only reported once this shared role is set, so it has to be assigned
		// before setEvent.
		JyslSDKConfig.onEnterRoleInfo = role;
		sta.setEvent("createRole");
		sta.onRegisterBtn("");
		sta.onRegisterInter("");
		sta.onPause();
		sta.onResume();
		sta.exitSdk();
	}
}

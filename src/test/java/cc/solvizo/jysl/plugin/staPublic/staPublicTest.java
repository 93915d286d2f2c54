package cc.solvizo.jysl.plugin.staPublic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cc.jyslproxy.framework.JyslSDKConfig;
import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.bean.JyslRoleParam;
import cc.jyslproxy.framework.factory.JyslFactory;
import cc.jyslproxy.framework.plugin.IStatistics;
import cc.jyslproxy.framework.util.JYSLLogUtil;
import cc.jyslproxy.framework.util.PlatformConfig;
import cc.jyslproxy.openapi.JyslSDK;

import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Drives staPublic as the framework does, and reads what TalkingData's stand-in was given. */
@RunWith(RobolectricTestRunner.class)
public class staPublicTest {
	/**
	 * The plug-in class that staPublic forwards to; the last test also repeats it inside the
	 * '|'-separated list.
	 */
	private static final String TRACK = "cc.solvizo.jysl.plugin.staTrackTalkdata.TrackTalkdataPlugin";

	private Activity activity;
	private IStatistics sta;

	/**
	 * PlatformConfig and JyslSDKConfig are static singletons that outlive a test, so every key a
	 * test may change, including AK_CHANNEL_ID set to null and a longer STAGLOBALJAR, is set again
	 * here.
	 */
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		JyslSDK.getInstance().init(activity);
		PlatformConfig.getInstance().setData("STAGLOBALJAR", TRACK);
		PlatformConfig.getInstance().setData("JYSL_TALKINGDATAIDTRACK", "TD-42");
		PlatformConfig.getInstance().setData("AK_CHANNEL_ID", "store");
		// Cleared so role creation is not reported by accident from a role left by an earlier
		// test.
		JyslSDKConfig.onEnterRoleInfo = null;
		sta = (IStatistics) JyslFactory.newPluginNoParam(staPublic.class.getName());
	}

	/**
	 * Returns only the message texts for one tag, in the order they were logged, so tests can
	 * compare whole sequences with equals.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	private static List<String> reports() {
		return logs(TalkingDataAppCpa.TAG);
	}

	/**
	 * init itself logs an init report, which is wiped here so assertions see only what the
	 * following calls log.
	 */
	private void initAndClear() {
		sta.initWithKeyAndChannelId(activity, "", "");
		ShadowLog.clear();
	}

	/**
	 * The first init reads channel "store"; with the key unset, getData falls back to the
	 * plug-in's default, which shows as "_default_".
	 */
	@Test
	public void initReportsIdAndChannelOrDefaultChannel() {
		sta.initWithKeyAndChannelId(activity, "", "");
		PlatformConfig.getInstance().setData("AK_CHANNEL_ID", null);
		sta.initWithKeyAndChannelId(activity, "", "");
		assertEquals(Arrays.asList("init appId=TD-42 channel=store", "init appId=TD-42 channel=_default_"),
				reports());
	}

	@Test
	public void registrationIsReported() {
		initAndClear();
		sta.setRegisterWithAccountID("acc1");
		assertEquals(Arrays.asList("onRegister acc1"), reports());
	}

	/**
	 * On a fresh install the first login logs onRegister before onLogin; the second login for the
	 * same account logs only onLogin.
	 */
	@Test
	public void firstLoginOnAnInstallReportsRegistrationFirst() {
		initAndClear();
		sta.setLoginSuccessBusiness("acc1");
		sta.setLoginSuccessBusiness("acc1");
		assertEquals(Arrays.asList("onRegister acc1", "onLogin acc1", "onLogin acc1"), reports());
	}

	/**
	 * Worked numbers: currencyAmount 6.48 becomes amount and total 648 (cents), and the product's
	 * price 6.48 becomes unitPrice 6 (whole units). Count 2 is passed through and does not change
	 * the total. There are three reports (register, login, pay), so the payment start logs
	 * nothing.
	 */
	@Test
	public void gamePaymentReportsCentsAndWholeUnitPrice() {
		initAndClear();
		sta.setLoginSuccessBusiness("acc1");
		sta.setGamePaymentStart(null, new JyslPayParam("p1", "Gems", 6.48f), "o1", "alipay", "CNY", 6.48f, 0,
				"Gems", 2);
		sta.setGamePayment(null, new JyslPayParam("p1", "Gems", 6.48f), "o1", "alipay", "CNY", 6.48f, 0,
				"Gems", 2);
		List<String> reports = reports();
		assertEquals(3, reports.size());
		assertEquals("onPay account=acc1 orderId=o1 amount=648 currency=CNY payType=alipay order=Order{orderId=o1, "
				+ "total=648, currency=CNY, items=[{id=p1, category=Product, name=Gems, unitPrice=6, count=2}]}",
				reports.get(2));
	}

	/**
	 * Without onEnterRoleInfo nothing is logged; with it, the role's toString is what onCreateRole
	 * receives.
	 */
	@Test
	public void createRoleIsReportedOnlyWithRoleInfo() {
		initAndClear();
		sta.setEvent("createRole");
		assertTrue(reports().isEmpty());
		JyslSDKConfig.onEnterRoleInfo = new JyslRoleParam("r1", "Hero", "s1");
		sta.setEvent("createRole");
		assertEquals(Arrays.asList("onCreateRole JyslRoleParam{roleId=r1, roleName=Hero, serverId=s1}"),
				reports());
	}

	/**
	 * logintime is a static field: -1 shows that the first onLoginInter sets it, and 42 being kept
	 * shows a later call leaves it alone. The events map login entry to 1, login button to 2,
	 * register entry to 3 and register button to 4.
	 */
	@Test
	public void funnelCallbacksAreCustomEventsWithTimestampMeasuredOnce() {
		initAndClear();
		staPublic.logintime = -1;
		sta.onLoginInter("");
		// seconds since the SDK was initialised in setUp; a slow machine may take a few
		assertTrue(staPublic.logintime >= 0 && staPublic.logintime < 5);
		staPublic.logintime = 42;
		sta.onLoginInter("");
		assertEquals(42, staPublic.logintime);
		sta.onLoginBtn("");
		sta.onRegisterInter("");
		sta.onRegisterBtn("");
		assertEquals(Arrays.asList("onCustEvent1", "onCustEvent1", "onCustEvent2", "onCustEvent3", "onCustEvent4"),
				reports());
	}

	/**
	 * Exit is not a TalkingData report; the plug-in only logs its own tag line through
	 * JYSLLogUtil.
	 */
	@Test
	public void exitReachesThePlugin() {
		initAndClear();
		sta.exitSdk();
		assertEquals(Arrays.asList("TrackTalkdataPlugin:exitSdk:"), logs(JYSLLogUtil.TAG));
	}

	/**
	 * The empty entry and the unknown class make no plug-in, while TRACK listed twice makes two.
	 * Hence two init reports, and each later call is logged once per instance. Re-initialising in
	 * initAndClear still gives two, not four.
	 */
	@Test
	public void eachNamedPluginIsMadeOnceAndBadNamesAreSkipped() {
		PlatformConfig.getInstance().setData("STAGLOBALJAR", "|no.such.Plugin|" + TRACK + "|" + TRACK);
		sta.initWithKeyAndChannelId(activity, "", "");
		assertEquals(2, reports().size());
		initAndClear();
		sta.setLoginSuccessBusiness("acc1");
		assertEquals(Arrays.asList("onRegister acc1", "onRegister acc1", "onLogin acc1", "onLogin acc1"), reports());
	}
}

// Stand-in for the jysl framework's SDK entry point: the host initialises it with its activity.
package cc.jyslproxy.openapi;

import android.app.Activity;

public class JyslSDK {
	private static final JyslSDK INSTANCE = new JyslSDK();
	private Activity activity;
	private long mInitTime;

	public static JyslSDK getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity) {
		this.activity = activity;
		this.mInitTime = System.currentTimeMillis();
	}

	public Activity getActivity() {
		return activity;
	}

	/** Milliseconds at which the SDK was initialised. */
	public long getmInitTime() {
		return mInitTime;
	}
}

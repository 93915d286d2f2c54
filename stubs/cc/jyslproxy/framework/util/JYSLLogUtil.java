// Stand-in for the jysl framework's logger.
package cc.jyslproxy.framework.util;

import android.util.Log;

public class JYSLLogUtil {
	public static final String TAG = "JYSL";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}

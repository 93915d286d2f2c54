// Stand-in for the jysl framework's SharedPreferences helper.
package cc.jyslproxy.framework.util;

import android.content.Context;

public class SharePreferencesHelper {
	private static final SharePreferencesHelper INSTANCE = new SharePreferencesHelper();

	public static SharePreferencesHelper getInstance() {
		return INSTANCE;
	}

	public void setCommonPreferences(Context context, int mode, String file, String key, String value) {
		context.getSharedPreferences(file, mode).edit().putString(key, value).apply();
	}

	public String getCommonPreferences(Context context, int mode, String file, String key, String defaultValue) {
		return context.getSharedPreferences(file, mode).getString(key, defaultValue);
	}
}

// Stand-in for the jysl framework's settings: what the host sets, the plug-ins read.
package cc.jyslproxy.framework.util;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
	private static final PlatformConfig INSTANCE = new PlatformConfig();
	private final Map<String, String> data = new HashMap<>();

	public static PlatformConfig getInstance() {
		return INSTANCE;
	}

	/** A null value unsets the key. */
	public void setData(String key, String value) {
		if (value == null) {
			data.remove(key);
		} else {
			data.put(key, value);
		}
	}

	public String getData(String key, String defaultValue) {
		return data.getOrDefault(key, defaultValue);
	}
}

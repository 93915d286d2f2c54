// Stand-in for the jysl framework's shared state.
package cc.jyslproxy.framework;

import cc.jyslproxy.framework.bean.JyslRoleParam;

public class JyslSDKConfig {
	/** The role that the game reported on entering; null until set. */
	public static JyslRoleParam onEnterRoleInfo;
}

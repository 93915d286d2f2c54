// Stand-in for the jysl framework's plug-in factory.
package cc.jyslproxy.framework.factory;

public class JyslFactory {
	/** A new instance of the named class through its no-argument constructor, or null. */
	public static Object newPluginNoParam(String className) {
		if (className == null || className.isEmpty()) {
			return null;
		}
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | LinkageError e) {
			return null;
		}
	}
}

package unnamed;

import java.applet.Applet;

final class BrowserBridge {
	/**
	 * Calls a function of the script of the page that hosts the applet. Only a browser's Java plug-in gives the page's
	 * window, so it is reached by reflection: elsewhere this throws.
	 */
	static void call(Applet applet, String function, short s) throws Exception {
		Class<?> type = Class.forName("netscape.javascript.JSObject");
		Object window = type.getMethod("getWindow", Applet.class).invoke(null, applet);
		type.getMethod("call", String.class, Object[].class).invoke(window, function, null);
	}
}

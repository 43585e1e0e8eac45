package obvatia.x.util;

import obvatia.appserver.AppServerProxy;

public final class Utils {

	private Utils() {
	}

	/**
	 * A proxy to the app server, asked anew on every call.
	 */
	public static AppServerProxy getProxy() {
		return new AppServerProxy();
	}
}

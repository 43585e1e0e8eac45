package obvatia.x.util;

import java.util.ResourceBundle;

public final class UtilResources {

	private UtilResources() {
	}

	/**
	 * The entry under key in the named resource bundle, at the current locale.
	 */
	public static String translate(String bundle, String key) {
		return ResourceBundle.getBundle(bundle, UtilsLocale.getLocale()).getString(key);
	}
}

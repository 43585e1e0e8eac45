package obvatia.x.util;

import java.util.Locale;

import javax.faces.context.FacesContext;

public final class UtilsLocale {

	private UtilsLocale() {
	}

	/**
	 * The locale of the JSF view being processed, else the default one.
	 */
	public static Locale getLocale() {
		FacesContext context = FacesContext.getCurrentInstance();
		return context != null && context.getViewRoot() != null ? context.getViewRoot().getLocale() : Locale.getDefault();
	}
}

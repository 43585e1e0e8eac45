package obvatia.x.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

public final class ExceptionHandler {

	private static final Logger LOGGER = Logger.getLogger(ExceptionHandler.class.getName());

	private ExceptionHandler() {
	}

	/**
	 * Logs the exception and, while a page is being processed, shows the message on it.
	 */
	public static void handleException(String message, Exception ex) {
		LOGGER.log(Level.SEVERE, message, ex);
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null)
			context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, message, null));
	}
}

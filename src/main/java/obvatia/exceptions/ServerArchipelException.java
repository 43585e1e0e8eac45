package obvatia.exceptions;

/**
 * Thrown when the app server can't answer a request.
 */
public class ServerArchipelException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServerArchipelException(String message) {
		super(message);
	}
}

package obvatia.bl.delivery;

/**
 * A status, known by the ID that the app server gives its type and code.
 */
public class Status {

	private long id;

	public long getID() {
		return id;
	}
}

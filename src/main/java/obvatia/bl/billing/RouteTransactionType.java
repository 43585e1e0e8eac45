package obvatia.bl.billing;

/**
 * The type of a route transaction, known by its ID (500 start, 501 quit, 504-507 changes).
 */
public class RouteTransactionType {

	private long id;

	public long getID() {
		return id;
	}
}

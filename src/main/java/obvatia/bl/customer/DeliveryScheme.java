package obvatia.bl.customer;

/**
 * A delivery scheme a contract can follow.
 */
public class DeliveryScheme {

	private String description;

	public String getDescription() {
		return description;
	}
}

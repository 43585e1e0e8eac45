package obvatia.bl.customer;

/**
 * A reason a customer's contract gains or loses items.
 */
public class GainLostReason {

	private String description;

	public String getDescription() {
		return description;
	}
}

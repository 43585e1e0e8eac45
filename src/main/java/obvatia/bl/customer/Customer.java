package obvatia.bl.customer;

/**
 * A customer, with the ISO 4217 code of the currency it is billed in.
 */
public class Customer {

	private String number;
	private String name;
	private String currency;

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public String getCurrency() {
		return currency;
	}
}

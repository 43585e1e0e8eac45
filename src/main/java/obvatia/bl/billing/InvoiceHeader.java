package obvatia.bl.billing;

import obvatia.bl.delivery.Status;

/**
 * An invoice of the stop, with its status and the amount to pay now. A new header has a new,
 * empty status.
 */
public class InvoiceHeader {

	private String number;
	private Status status = new Status();
	private double payThisAmount;

	public String getNumber() {
		return number;
	}

	public Status getStatus() {
		return status;
	}

	public double getPayThisAmount() {
		return payThisAmount;
	}
}

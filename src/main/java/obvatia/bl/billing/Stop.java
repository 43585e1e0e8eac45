package obvatia.bl.billing;

import obvatia.bl.customer.Customer;

import java.util.ArrayList;

/**
 * A stop on the route: the customer served there and the customer's open invoices.
 */
public class Stop {

	private Customer customer;
	private ArrayList<InvoiceHeader> invoiceHeaders;

	public Customer getCustomer() {
		return customer;
	}

	public ArrayList<InvoiceHeader> getInvoiceHeaders() {
		return invoiceHeaders;
	}
}

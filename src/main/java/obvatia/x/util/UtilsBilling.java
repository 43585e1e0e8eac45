package obvatia.x.util;

import obvatia.bl.customer.Customer;

import java.util.Currency;

public final class UtilsBilling {

	private UtilsBilling() {
	}

	/**
	 * Invoice amounts are shown with the fraction digits of the customer's currency.
	 */
	public static int getInvoiceAmountDecimals(Customer customer) {
		return Currency.getInstance(customer.getCurrency()).getDefaultFractionDigits();
	}
}

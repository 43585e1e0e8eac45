package obvatia.bl.billing;

/**
 * The price list entry of a product that a route transaction is about.
 */
public class Plpc {

	private Product product;

	public Product getProduct() {
		return product;
	}
}

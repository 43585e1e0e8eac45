package obvatia.bl.billing;

/**
 * A product, with its type of merchandise: 1 linen, 2 garment.
 */
public class Product {

	private String code;
	private int typeOfMerchandise;

	public String getCode() {
		return code;
	}

	public int getTypeOfMerchandise() {
		return typeOfMerchandise;
	}
}

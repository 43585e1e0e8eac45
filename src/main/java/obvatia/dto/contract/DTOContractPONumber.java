package obvatia.dto.contract;

/**
 * A purchase order number of the customer's contract.
 */
public class DTOContractPONumber {

	private String poNumber;

	public String getPoNumber() {
		return poNumber;
	}
}

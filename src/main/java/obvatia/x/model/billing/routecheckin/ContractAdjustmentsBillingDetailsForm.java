/*
 * Holds the state of the billing detail view for one route transaction, billingRT, with
 * ContractAdjustmentsBillingForm registered as parent in initForm. Most show methods choose which
 * panels to render by testing billingRT's numberValue2 against fixed code lists. The title and
 * date label methods switch on route transaction type IDs 500, 501 and 506. The quantity, value,
 * date, description, merchandise type and editable fields are plain properties that callers fill
 * and the page binds to. Row edits go through updateChangedRowObjects, which also marks the form
 * as changed.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.customer.GainLostReason;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsBillingDetailsForm extends GenericTableForm<RouteTransaction> {

	/**
	 * Must be set before any show, title or date label method runs, because they dereference it
	 * without a null check.
	 */
	private RouteTransaction	billingRT;

	private long				circInventoryContract;
	private long				billingQtyContract;
	private long				circInventoryNew;
	private long				billingQtyNew;
	private long				totalValueContract;
	private String				contractDescription;
	private Date				startDate;
	/**
	 * All three editable flags start true, so the parts stay editable unless a caller clears them.
	 */
	private boolean				billingEditable				= true;
	private boolean				logisticEditable			= true;
	private boolean				insuranceEditable			= true;
	private int					typeOfMerchandise;
	private List<GainLostReason> gainReasonList = new ArrayList<GainLostReason>();
	
    public RouteTransaction getBillingRT() {
		return billingRT;
	}

	public void setBillingRT(RouteTransaction billingRT) {
		this.billingRT = billingRT;
	}

	@PostConstruct
    public void initForm() {
		// Registers the billing list form as parent and sets the name and title that the generic
		// table export uses.
		setParentFormClass(ContractAdjustmentsBillingForm.class);
		setExportFileName("RouteCheckInContractAdjustmentsDelivery");
		setExportFileTitle("ContractAdjustmentsDelivery");
    }
    
    @Override
	public String getTableFormTitle() {
    	// Returns a fixed literal rather than a translated resource.
    	return "Delivery";
	}

	public boolean showRentPanel() {
		// numberValue2 is boxed to Long for contains, so the list entries must stay Long, because
		// Integer entries would never match. For example, code 6 shows this panel and the wash
		// panel.
		return Arrays.asList(Long.valueOf(1), Long.valueOf(2), Long.valueOf(3), Long.valueOf(4), Long.valueOf(5), Long.valueOf(6), Long.valueOf(10)).
				contains(this.billingRT.getNumberValue2());
	}
	
	public boolean showWashPanel() {
		return Arrays.asList(Long.valueOf(6), Long.valueOf(7), Long.valueOf(9)).
				contains(this.billingRT.getNumberValue2());
	}	
	
	public boolean showSalesPanel() {
		// This is a primitive comparison, so no boxing is involved; only code 8 shows the sales
		// panel.
		return (8 == this.billingRT.getNumberValue2());
	}
	
	public boolean showReplacementPanel() {
		// Uses the same code list as showRentPanel, so the two panels always appear together.
		return Arrays.asList(Long.valueOf(1), Long.valueOf(2), Long.valueOf(3), Long.valueOf(4), Long.valueOf(5), Long.valueOf(6), Long.valueOf(10)).
				contains(this.billingRT.getNumberValue2());
	}
	
	public boolean showMinimumPanel() {
		return (4 == this.billingRT.getNumberValue2());
	}
	
	public boolean showSRCPanel() {
		// Needs both a listed code and typeOfMerchandise 1, so code 7 with typeOfMerchandise 2
		// hides the panel.
		return Arrays.asList(Long.valueOf(4), Long.valueOf(5), Long.valueOf(6), Long.valueOf(7), Long.valueOf(9)).
				contains(this.billingRT.getNumberValue2()) && this.typeOfMerchandise == 1; //1 = linen
	}
	
	public boolean showCircInventoryPanel() {
		return Arrays.asList(Long.valueOf(1), Long.valueOf(4), Long.valueOf(5), Long.valueOf(6), Long.valueOf(7)).
				contains(this.billingRT.getNumberValue2());
	}
	
	public boolean showDeliveryFreqPanel() {
		return Arrays.asList(Long.valueOf(1), Long.valueOf(8)).contains(this.billingRT.getNumberValue2());
	}
	
	public boolean showBillingQtyPanel() {
		return Arrays.asList(Long.valueOf(1), Long.valueOf(2), Long.valueOf(8), Long.valueOf(10)).
				contains(this.billingRT.getNumberValue2());
	}
	
	public boolean showTotalValuePanel() {
		return Arrays.asList(Long.valueOf(1), Long.valueOf(2), Long.valueOf(4), Long.valueOf(10)).
				contains(this.billingRT.getNumberValue2());
	}
	
	public String getNameOfDateLabel() {
		// Type 501 labels the date as an end date, and every other type labels it as a start date.
		if (this.billingRT.getRouteTransactionType().getID() == 501)
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblEndDate");
		else
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblStartDate");
	}
	
	public boolean showInssurancePanel() {
		// Shown for every code except 8, which is the code that shows the sales panel.
		return this.billingRT.getNumberValue2() != 8;
	}
	
	public boolean isBillingEditable() {
		return billingEditable;
	}

	public boolean isLogisticEditable() {
		return logisticEditable;
	}

	public boolean isInsuranceEditable() {
		return insuranceEditable;
	}

	public boolean showTitleColumn1Card1() {
		// Hidden only when the code is 3 or 9 and the type is 500. Code 3 with type 501 still
		// shows this title but hides the second column title instead.
		return !(Arrays.asList(Long.valueOf(3), Long.valueOf(9)).contains(this.billingRT.getNumberValue2()) &&
				this.billingRT.getRouteTransactionType().getID() == 500);
	}
	
	public boolean showTitleColumn2Card1() {
		return !(Arrays.asList(Long.valueOf(3), Long.valueOf(9)).contains(this.billingRT.getNumberValue2()) &&
				this.billingRT.getRouteTransactionType().getID() == 501);
	}
	
	public boolean showTitleColumn2Card2() {
		// Only type 506 hides this title.
		return this.billingRT.getRouteTransactionType().getID() != 506;
	}
	
	public String getTitleColumn1Card2() {
		// Type 500 gets the contract and sold pair of titles, and every other type gets existing
		// and new.
		if (this.billingRT.getRouteTransactionType().getID() == 500)
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblContract");
		else
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblExisting");
	}
	
	public String getTitleColumn2Card2() {
		if (this.billingRT.getRouteTransactionType().getID() == 500)
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblSold");
		else
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblNew");
	}
	
	public String getQuantityForDay(int day, RouteTransaction rt) {
   		 // Yields numberValue8 only when numberValue6 equals the given day, shows "x" when that
   		 // value is zero or negative, and shows an empty cell for any other day. For example, day
   		 // 3 on a row with numberValue6 3 and numberValue8 12 gives "12".
   		 if(rt.getNumberValue6() == day) {
   			 if (rt.getNumberValue8() > 0)
   				 return String.valueOf(rt.getNumberValue8());
   			 else
   				 return "x";
   		 }
   		 return "";
   	 }
	
	@Override
	public String operationPerformed(String operation) {
		return super.operationPerformed(operation);
	}
	
	public long getCircInventoryContract() {
		return circInventoryContract;
	}

	public void setCircInventoryContract(long circInventoryContract) {
		this.circInventoryContract = circInventoryContract;
	}

	public long getCircInventoryNew() {
		return circInventoryNew;
	}

	public void setCircInventoryNew(long circInventoryNew) {
		this.circInventoryNew = circInventoryNew;
	}

	public long getBillingQtyNew() {
		return billingQtyNew;
	}

	public void setBillingQtyNew(long billingQtyNew) {
		this.billingQtyNew = billingQtyNew;
	}

	public long getBillingQtyContract() {
		return billingQtyContract;
	}

	public void setBillingQtyContract(long billingQtyContract) {
		this.billingQtyContract = billingQtyContract;
	}

	public long getTotalValueContract() {
		return totalValueContract;
	}

	public void setTotalValueContract(int totalValueContract) {
		this.totalValueContract = totalValueContract;
	}

	public String getContractDescription() {
		return contractDescription;
	}

	public void setContractDescription(String contractDescription) {
		this.contractDescription = contractDescription;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setBillingEditable(boolean billingEditable) {
		this.billingEditable = billingEditable;
	}

	public void setLogisticEditable(boolean logisticEditable) {
		this.logisticEditable = logisticEditable;
	}

	public void setInsuranceEditable(boolean insuranceEditable) {
		this.insuranceEditable = insuranceEditable;
	}

	public List<GainLostReason> getGainReasonList() {
		return gainReasonList;
	}

	public void setGainReasonList(List<GainLostReason> gainReasonList) {
		this.gainReasonList = gainReasonList;
	}

	public int getTypeOfMerchandise() {
		return typeOfMerchandise;
	}

	public void setTypeOfMerchandise(int typeOfMerchandise) {
		this.typeOfMerchandise = typeOfMerchandise;
	}
	
	@Override
	public void updateChangedRowObjects(RouteTransaction object) {
		super.updateChangedRowObjects(object);
		// After the base class records the changed row, the form-level flag is raised so the edit
		// counts as a change.
		setValuesChanged(true);
	}

	@Override
	public List<String> getListOfComponentsIDsAlwaysEnabled() {
		// Reports the previous and next button IDs to the base form as always enabled.
		return Arrays.asList("previousButton", "nextButton");
	}
	
	@Override
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.RouteCheckIn;
	}

}

/*
 * Supplies per-row display values for the contract adjustments billing table, where each row is a
 * RouteTransaction. Row getters branch on numberValue2, read through getBillingScreenID. Code 3
 * exposes change counts, code 8 exposes sales prices and repeat frequency, and other codes expose
 * wash prices; values that do not apply return null. Type ID checks choose dates and the color of
 * the quit type, and initForm sets up the export and reads module flags from the server proxy.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import java.util.Date;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ContractAdjustmentsBillingForm extends GenericTableForm<RouteTransaction> {
	private static final int BM_1_GARMENTS = 3;
	private static final int BM_4_SALES = 8;
	/**
	 * Both module flags are filled from the server proxy in initSystemSettings.
	 */
	private boolean hasBUDGETPROTECTION;
	private boolean hasIMAGECARE;
 
	private int				statusApprovedForAll;
	
    @PostConstruct
    public void initForm() {
    	setExportFileName("RouteCheckInContractAdjustmentsBilling");
    	setExportFileTitle("ContractAdjustmentsBilling");
    	// Module flags are read once per view. A failure is passed to ExceptionHandler and leaves
    	// the remaining flags at false.
    	initSystemSettings();
    }
    
    private void initSystemSettings() {
    	try {
    		hasBUDGETPROTECTION = Utils.getProxy().hasModule("BUDGETPROTECTION");
    		hasIMAGECARE = Utils.getProxy().hasModule("IMAGECARE");
    	} catch (Exception ex) {
    		ExceptionHandler.handleException(ex.getMessage(), ex);
    	}
    }
    
    @Override
	public String getTableFormTitle() {
		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.title.billing");
	}
    
	public String getProductCode(RouteTransaction rt) {
		if (rt.getPlpc() != null && rt.getPlpc().getProduct() != null)
			return rt.getPlpc().getProduct().getCode();
		return null;
	}
	
	public Date getStartDate(RouteTransaction rt) {
		// Only types 500 and 504 have a start date, held in dateValue1; type 501 uses dateValue1
		// as its end date.
		return rt.getRouteTransactionType().getID() != 500 && rt.getRouteTransactionType().getID() != 504 
				? null : rt.getDateValue1();
	}

	public Date getEndDate(RouteTransaction rt) {
		return rt.getRouteTransactionType().getID() == 501 ? rt.getDateValue1() : null;
	}
	
	public String getChanges(RouteTransaction rt) {
		// Rows with BM_1_GARMENTS show numberValue4 as the changed count, while getOriginalChanges
		// shows numberValue3.
		return getBillingScreenID(rt) == BM_1_GARMENTS ? String.valueOf(rt.getNumberValue4()) : null;
	}
	
	private long getBillingScreenID(RouteTransaction rt) {
		return rt.getNumberValue2();
	}

	public String getOriginalChanges(RouteTransaction rt) {
		return getBillingScreenID(rt) == BM_1_GARMENTS ? String.valueOf(rt.getNumberValue3()) : null;
	}
	
	public String getRepeatFrequency(RouteTransaction rt) {
		return getBillingScreenID(rt) == BM_4_SALES ? String.valueOf(rt.getNumberValue6()) :null;
	}
	
	public Double getChangeInWashPrice(RouteTransaction rt) {
		// Computes new minus original, so doubleValue10 4.50 and doubleValue9 4.00 give 0.5.
		// getChangeInSalesPrice does the same, but only for code 8 rows.
		return getBillingScreenID(rt) != BM_4_SALES ? Double.valueOf(rt.getDoubleValue10() - rt.getDoubleValue9()) : null;
	}
	
	public Double getChangeInSalesPrice(RouteTransaction rt) {
		return getBillingScreenID(rt) == BM_4_SALES ? Double.valueOf(rt.getDoubleValue10() - rt.getDoubleValue9()) : null;
	}
	
	public String getLabelColorForNumbers(Object number) {
		// Only negative Integer, Long or Double values give red. Null, zero, positive values and
		// other number types such as Float give black.
		if ((number != null && number instanceof Integer 	&& (int) number < 0)
				|| (number != null && number instanceof Long 	&& (long) number < 0)
				|| (number != null && number instanceof Double 	&& (double) number < 0)) {
			return "red";
		}
		return "black";
	}
	
	public String getQuitTransactionTypeColor(RouteTransaction rt) {
		// Checks the type for null, so a row without a type shows black.
		if (rt.getRouteTransactionType() != null && rt.getRouteTransactionType().getID() == 501)
			return "red";
		return "black";
	}
	
	public Double getOriginalContractWashPrice(RouteTransaction rt) {
		return getBillingScreenID(rt) != BM_4_SALES ? Double.valueOf(rt.getDoubleValue9()) : null;
	}
	
	public Double getNewSoldWashPrice(RouteTransaction rt) {
		return getBillingScreenID(rt) != BM_4_SALES ? Double.valueOf(rt.getDoubleValue10()) : null;
	}
	
	public Double getOriginalContractSalesPrice(RouteTransaction rt) {
		return getBillingScreenID(rt) == BM_4_SALES ? Double.valueOf(rt.getDoubleValue9()) : null;
	}
	
	public Double getNewSoldSalesPrice(RouteTransaction rt) {
		return getBillingScreenID(rt) == BM_4_SALES ? Double.valueOf(rt.getDoubleValue10()) : null;
	}

	public int getStatusApprovedForAll() {
		return statusApprovedForAll;
	}

	public void setStatusApprovedForAll(int statusApprovedForAll) {
		this.statusApprovedForAll = statusApprovedForAll;
	}
	
	public boolean isGarment(RouteTransaction rt) {
		// Merchandise type 2 counts as garment and 1 counts as linen; a row with no product or
		// plpc is neither.
		if (rt.getPlpc() != null && rt.getPlpc().getProduct() != null)
			return rt.getPlpc().getProduct().getTypeOfMerchandise() == 2;
		return false;
	}
	
	public boolean isLinen(RouteTransaction rt) {
		if (rt.getPlpc() != null && rt.getPlpc().getProduct() != null)
			return rt.getPlpc().getProduct().getTypeOfMerchandise() == 1;
		return false;
	}
	
	@Override
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.RouteCheckIn;
	}

}

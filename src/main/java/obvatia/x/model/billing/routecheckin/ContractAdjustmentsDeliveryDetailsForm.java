/*
 * Backs the delivery detail view for one route transaction, deliveryRT, with
 * ContractAdjustmentsDeliveryForm registered as the parent form. getDeliveryScreenID takes the
 * screen code from numberValue4 for type 506 and from numberValue5 otherwise. Most show methods
 * test that code to choose panels, while the title and date label methods switch on type IDs 505
 * to 507. Return schedule IDs 1 to 8 map to translated labels. A flag in the conversation bean
 * tells the page whether the view was opened from the billing screen.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.customer.DeliveryScheme;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericForm;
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
public class ContractAdjustmentsDeliveryDetailsForm extends GenericForm<RouteTransaction> {

	
	/**
	 * Must be set before the show, label and quantity methods run, because they dereference it
	 * directly.
	 */
	private RouteTransaction	deliveryRT;
	
	private String				contractDescription;
	
	private List<DeliveryScheme> deliverySchemeList = new ArrayList<DeliveryScheme>();
	
	/**
	 * Holds 1 to 8, the same IDs that getReturnSchedule translates. Arrays.asList returns a
	 * fixed-size list, so entries cannot be added to this default.
	 */
	private List<Integer> returnScheduleList = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8);
	
	private Date				startDate;
	
	/**
	 * Key under which the conversation bean holds the Boolean returned by
	 * isComingFromBillingScreen.
	 */
	public static final String COMING_FROM_BILLING_SCREEEN = "comingFromBillingScreen";
	
    @PostConstruct
    public void initForm() {
    	setParentFormClass(ContractAdjustmentsDeliveryForm.class);
    }

	public RouteTransaction getDeliveryRT() {
		return deliveryRT;
	}

	public void setDeliveryRT(RouteTransaction delivery) {
		this.deliveryRT = delivery;
	}
	
	public boolean show1stCardLabels() {
		// Tests numberValue5 directly rather than through getDeliveryScreenID, so for type 506 the
		// result can differ from the panel checks.
		return Arrays.asList(Long.valueOf(1), Long.valueOf(2), Long.valueOf(3)).contains(this.deliveryRT.getNumberValue5());
	}
	
	public boolean showTitleColumn1Card2() {
		// Type 507 shows both column titles, 506 shows only the first, and 505 shows only the
		// second.
		return this.deliveryRT.getRouteTransactionType().getID() == 506 || this.deliveryRT.getRouteTransactionType().getID() == 507;
	}
	
	public boolean showTitleColumn2Card2() {
		return this.deliveryRT.getRouteTransactionType().getID() == 505 || this.deliveryRT.getRouteTransactionType().getID() == 507;
	}
	
	public Long getOriginalQuantityForDay(int day) {
		// Returns a number instead of text: numberValue7 when it is positive, 0 when it is not,
		// and null for any other day. For example, day 2 on a row with numberValue6 2 and
		// numberValue7 0 gives 0.
		if(this.deliveryRT.getNumberValue6() == day) {
			 if (this.deliveryRT.getNumberValue7() > 0)
				 return deliveryRT.getNumberValue7();
			 else
				 return 0l;
		}
		return null;
	}
	
	public String getNameOfDateLabel() {
		if (this.deliveryRT.getRouteTransactionType().getID() == 506)
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblEndDate");
		else
			return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustmentsDetails.lblStartDate");
	}
	
	public boolean show2ndCard() {
		// Hidden when the screen code is 4 or the type is 506.
		return getDeliveryScreenID() != 4 && this.deliveryRT.getRouteTransactionType().getID() != 506;
	}
	
	public long getDeliveryScreenID() {
		// A type 506 row keeps its screen code in numberValue4. For example, a 506 row with
		// numberValue4 2 and numberValue5 4 gives 2, so the circulating inventory panel shows.
		if (this.deliveryRT.getRouteTransactionType().getID() == 506)
			return this.deliveryRT.getNumberValue4();
		else
			return this.deliveryRT.getNumberValue5();
	}
	
	public boolean showCircInventoryPanel() {
		return Arrays.asList(Long.valueOf(1), Long.valueOf(2), Long.valueOf(3)).contains(getDeliveryScreenID());
	}
	
	public boolean showBillingQtyPanel() {
		return getDeliveryScreenID() == 1;
	}
	
	public boolean showTotalValuePanel() {
		return getDeliveryScreenID() == 1;
	}
	
	public boolean showDeliveryFrequencyPanel() {
		// Needs code 3 or 4 together with numberValue9 equal to -1 or above 0; a value of 0, or
		// any value below -1, hides the panel.
		return Arrays.asList(Long.valueOf(3), Long.valueOf(4)).contains(getDeliveryScreenID()) &&
				(deliveryRT.getNumberValue9() == -1 || (deliveryRT.getNumberValue9() > 0));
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

	public String getReturnSchedule(long scheduleID) {
		// The long is cast to int before matching, and any ID other than 1 to 8 gets the general
		// not-implemented text.
		switch((int)scheduleID) {
	    	case 1:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule1");
	    	case 2:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule2");
	    	case 3:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule3");
	    	case 4:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule4");
	    	case 5:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule5");
	    	case 6:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule6");
	    	case 7:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule7");
	    	case 8:	
	    		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.schedule8");
	    	default:
	    		return UtilResources.translate("WebClientX_General_Res","grid.notImplemented");
		}
	}
	
	public List<DeliveryScheme> getDeliverySchemeList() {
		return deliverySchemeList;
	}

	public void setDeliverySchemeList(ArrayList<DeliveryScheme> deliverySchemeList) {
		this.deliverySchemeList = deliverySchemeList;
	}

	public List<Integer> getReturnScheduleList() {
		return returnScheduleList;
	}

	public void setReturnScheduleList(ArrayList<Integer> returnScheduleList) {
		this.returnScheduleList = returnScheduleList;
	}

	public Boolean isComingFromBillingScreen() {
		// Reads the Boolean stored for this class under COMING_FROM_BILLING_SCREEEN and returns it
		// boxed, without converting it.
		return (Boolean) conversationBean.get(ContractAdjustmentsDeliveryDetailsForm.class,
				COMING_FROM_BILLING_SCREEEN);
	}
	
	@Override
	public List<String> getListOfComponentsIDsAlwaysEnabled() {
		// Reports the previous and next button IDs as always enabled, as the billing detail form
		// does.
		return Arrays.asList("previousButton", "nextButton");
	}
	
	@Override
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.RouteCheckIn;
	}
}

/*
 * Backs the delivery contract-adjustments table, whose rows RouteCheckInForm.openDelivery hands in
 * under this class and "list".
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.RouteTransaction;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

/**
 * List of delivery contract-adjustment transactions; a row opens
 * ContractAdjustmentsDeliveryDetailsForm.
 */
@Named
@ViewScoped
public class ContractAdjustmentsDeliveryForm extends GenericTableForm<RouteTransaction> {

	@Override
	public String getTableFormTitle() {
		// Looked up at the view's locale on each call; a key absent from the bundle makes
		// ResourceBundle throw MissingResourceException.
		return UtilResources.translate("WebClientX_RouteCheckIn_Res","contractAdjustments.grid.title.delivery");
	}

	@Override
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.RouteCheckIn;
	}
}

/*
 * Backs a view-scoped dialog for changing a stop's purchase order. initForm reads the Stop stored
 * in the conversation bean under "currentObject" and takes that stop's invoice headers as the
 * invoices list, which the page reads and writes through the getter and setter. The settled and
 * unsettled checks compare the selected invoice header's status ID with IDs fetched from the
 * application server for the "IN" group. getPayThisAmount totals the invoices. getCustomer and the
 * invoice list reflect a stop only after initForm has run, while getInvoiceAmountDecimals reloads
 * the stop itself when needed.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.bl.billing.InvoiceHeader;
import obvatia.bl.billing.Stop;
import obvatia.bl.delivery.Status;
import obvatia.dto.contract.DTOContractPONumber;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.menu.IWebDialog;
import obvatia.x.menu.WebXDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;
import obvatia.x.util.UtilsBilling;
import obvatia.x.util.UtilsLocale;

import java.util.ArrayList;
import java.util.Locale;

import javax.faces.view.ViewScoped;
import javax.inject.Named;

@Named
@ViewScoped
public class ChangePurchaseOrderForm extends GenericTableForm<DTOContractPONumber> {

	private Stop currentStop;
	private InvoiceHeader invoiceHeader;
	private DTOContractPONumber poSelected;
	private ArrayList<InvoiceHeader> invoices;

	public void initForm() {
		// Clears the flag that isRendererChanged reports, so each opening of the dialog starts out
		// unchanged.
		valuesChanged = false;
		
		currentStop = (Stop) conversationBean.get(ChangePurchaseOrderForm.class, "currentObject");

		// When there is no stop or it has no invoice headers, invoices keeps its previous value,
		// and getInvoices falls back to an empty list if it was never set.
		if (currentStop != null && currentStop.getInvoiceHeaders() != null)
			invoices = currentStop.getInvoiceHeaders() != null ? currentStop.getInvoiceHeaders() : new ArrayList<>();
	}

	@Override
	public String getTableFormTitle() {
		return UtilResources.translate("WebClientX_RouteCheckIn_Res",
				"changePurchaseOrderDialog.grid.title");
	}

	public Stop getCurrentStop() {
		return currentStop;
	}

	public String getCustomer() {
		// Joins number and name with one space, so customer 1042 named "North" gives "1042 North";
		// with no stop the result is an empty string.
		return this.currentStop != null
				? currentStop.getCustomer().getNumber() + " " + currentStop.getCustomer().getName() : "";
	}

	public InvoiceHeader getInvoiceHeader() {
		// Lazily creates an empty header so page bindings get a non-null object; this also sets
		// the field, so isSettled and isUnSettled stop returning false for lack of a header.
		if (invoiceHeader == null)
			invoiceHeader = new InvoiceHeader();
		return invoiceHeader;
	}

	public void setInvoiceHeader(InvoiceHeader invoiceHeader) {
		this.invoiceHeader = invoiceHeader;
	}

	public boolean isSettled() throws ServerArchipelException {
		if (this.invoiceHeader == null)
			return false;
		Status status = invoiceHeader.getStatus();

		Locale locale = UtilsLocale.getLocale();

		// The status ID is fetched from the server with the current locale on every call, so each
		// check makes a fresh lookup.
		if (status.getID() == Utils.getProxy().getAppServerMgr().getStatusID("IN", "2", locale)) {
			return true;
		}

		return false;
	}

	public boolean isUnSettled() throws ServerArchipelException {
		if (this.invoiceHeader == null)
			return false;

		Status status = invoiceHeader.getStatus();

		Locale locale = UtilsLocale.getLocale();

		if (status.getID() == Utils.getProxy().getAppServerMgr().getStatusID("IN", "1", locale)) {
			return true;
		}

		return false;
	}

	public DTOContractPONumber getPoSelected() {
		return this.poSelected;
	}

	public void setPoSelected(DTOContractPONumber poSelected) {
		this.poSelected = poSelected;
	}
	
	public int getInvoiceAmountDecimals() {
	     if (currentStop == null)
	    	 currentStop = (Stop) conversationBean.get(ChangePurchaseOrderForm.class, "currentObject");
	      // Falls back to 3 decimals when the conversation holds no stop.
	      return currentStop != null ? UtilsBilling.getInvoiceAmountDecimals(currentStop.getCustomer()) : 3;
    }

	@Override
	public boolean isRendererChanged() {
		return this.valuesChanged;
	}

	public ArrayList<InvoiceHeader> getInvoices() {
		if (invoices == null)
			invoices = new ArrayList<>();
		return invoices;
	}

	public void setInvoices(ArrayList<InvoiceHeader> invoices) {
		this.invoices = invoices;
	}
	
	@Override
	public IWebDialog getLicenseDialogCode() {
		return WebXDialog.RouteCheckIn;
	}
	
	public double getPayThisAmount() {
		if (invoices == null)
			return 0;
		
		// Sums each invoice's amount as a double; an empty list gives 0.
		return this.invoices.stream().mapToDouble(t -> t.getPayThisAmount()).sum();
	}
}

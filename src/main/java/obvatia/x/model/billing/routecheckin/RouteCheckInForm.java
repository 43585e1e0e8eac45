/*
 * Lists the route's stops and opens each follow-on screen: a button method stores what that
 * screen's form reads in the session-scoped conversation bean, then returns a redirect outcome.
 * The values must live in the session because the redirect starts a new request, in which this
 * request-scoped form no longer exists.
 */
package obvatia.x.model.billing.routecheckin;

import obvatia.appserver.AppServerProxy.Route;
import obvatia.bl.billing.Stop;
import obvatia.bl.customer.DeliveryScheme;
import obvatia.bl.customer.GainLostReason;
import obvatia.x.model.ConversationBean;
import obvatia.x.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Start of the route check-in: the route's stops, and the way to each screen, handing on through
 * the conversation bean what the screen's form reads.
 */
@Named
@RequestScoped
public class RouteCheckInForm {

	@Inject
	private ConversationBean conversationBean;

	/**
	 * Built with each request's form, so every request reads the route data file anew; a failed
	 * read throws UncheckedIOException from the proxy's constructor.
	 */
	private final Route route = Utils.getProxy().getRoute();

	public List<Stop> getStops() {
		return route.stops;
	}

	public ArrayList<GainLostReason> getGainLostReasons() {
		return route.gainLostReasons;
	}

	public ArrayList<DeliveryScheme> getDeliverySchemes() {
		return route.deliverySchemes;
	}

	public String openChangePurchaseOrder(Stop stop) {
		conversationBean.put(ChangePurchaseOrderForm.class, "currentObject", stop);
		conversationBean.put(ChangePurchaseOrderForm.class, "list", route.poNumbers);
		return "changePurchaseOrder?faces-redirect=true";
	}

	public String openBilling() {
		conversationBean.put(ContractAdjustmentsBillingForm.class, "list", route.billing);
		// The billing details screen lists the delivery transactions too, under its own class key,
		// so both lists are stored before the redirect.
		conversationBean.put(ContractAdjustmentsBillingDetailsForm.class, "list", route.delivery);
		return "contractAdjustmentsBilling?faces-redirect=true";
	}

	public String openDelivery(boolean comingFromBillingScreen) {
		conversationBean.put(ContractAdjustmentsDeliveryForm.class, "list", route.delivery);
		conversationBean.put(ContractAdjustmentsDeliveryDetailsForm.class,
				ContractAdjustmentsDeliveryDetailsForm.COMING_FROM_BILLING_SCREEEN, comingFromBillingScreen);
		return "contractAdjustmentsDelivery?faces-redirect=true";
	}
}

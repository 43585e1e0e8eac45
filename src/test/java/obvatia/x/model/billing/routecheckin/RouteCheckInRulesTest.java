/*
 * Tests the rules behind the route check-in forms without a container: forms are made with new,
 * the conversation bean is set by hand, and transactions are read from small JSON snippets. The
 * system property obvatia.route swaps the route data file, which AppServerProxy reads each time it
 * is built, so a switch applies to any proxy made while it is set.
 */
package obvatia.x.model.billing.routecheckin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import obvatia.bl.billing.RouteTransaction;
import obvatia.exceptions.ServerArchipelException;
import obvatia.x.model.ConversationBean;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The rules that the forms' jobs rest on; the app server stand-in serves stubs/route.json.
 */
class RouteCheckInRulesTest {

	/**
	 * Field-level mapping fills fields that have only getters; values must be empty or start with
	 * a comma, as rt(500, ', "numberValue2": 9') reads {"routeTransactionType": {"id": 500},
	 * "numberValue2": 9}.
	 */
	private static RouteTransaction rt(long type, String values) throws IOException {
		return new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY).readValue(
				"{\"routeTransactionType\": {\"id\": " + type + "}" + values + "}", RouteTransaction.class);
	}

	private static void withRoute(String file, Runnable call) {
		System.setProperty("obvatia.route", file);
		try {
			call.run();
		} finally {
			// Cleared in finally so a failing call can't leave its file for later tests; clearing
			// brings back stubs/route.json rather than any earlier setting.
			System.clearProperty("obvatia.route");
		}
	}

	private static ChangePurchaseOrderForm openedOn(int stop) {
		ConversationBean conversation = new ConversationBean();
		// The instance initializer of an anonymous subclass sets the protected conversationBean
		// that CDI would otherwise inject.
		ChangePurchaseOrderForm form = new ChangePurchaseOrderForm() {
			{
				conversationBean = conversation;
			}
		};
		// A negative stop skips both the stored stop and initForm, leaving a form with no current
		// stop.
		if (stop >= 0) {
			conversation.put(ChangePurchaseOrderForm.class, "currentObject", Utils.getProxy().getRoute().stops.get(stop));
			form.initForm();
		}
		return form;
	}

	@Test
	void anEmptyInvoiceIsNeitherSettledNorUnsettledAndAnUnknownStatusFails() throws Exception {
		ChangePurchaseOrderForm form = openedOn(0);
		assertFalse(form.isSettled() || form.isUnSettled());
		form.getInvoiceHeader();
		assertFalse(form.isSettled() || form.isUnSettled());
		// A data file of "{}" leaves the status list empty, so getStatusID throws
		// ServerArchipelException; as the file is switched only around the call, the lookup
		// happens during isUnSettled.
		String noStatuses = Files.writeString(Files.createTempFile("route", ".json"), "{}").toString();
		withRoute(noStatuses, () -> assertThrows(ServerArchipelException.class, form::isUnSettled));
	}

	@Test
	void amountsWithoutInvoicesOrStop() {
		assertEquals(0, openedOn(1).getPayThisAmount());
		assertEquals(0, openedOn(-1).getPayThisAmount());
		assertEquals(3, openedOn(-1).getInvoiceAmountDecimals());
		assertEquals(2, openedOn(0).getInvoiceAmountDecimals());
	}

	@Test
	void billingDetailsPanelsFollowTheScreenID() throws Exception {
		// Indexed by screen number; slot 0 is unused since screens run 1 to 10, and each entry
		// lists its panels in the order of the array below.
		String[] shown = { "", "Rent Replacement CircInventory DeliveryFreq BillingQty TotalValue Inssurance",
				"Rent Replacement BillingQty TotalValue Inssurance", "Rent Replacement Inssurance",
				"Rent Replacement Minimum SRC CircInventory TotalValue Inssurance", "Rent Replacement SRC CircInventory Inssurance",
				"Rent Wash Replacement SRC CircInventory Inssurance", "Wash SRC CircInventory Inssurance",
				"Sales DeliveryFreq BillingQty", "Wash SRC Inssurance", "Rent Replacement BillingQty TotalValue Inssurance" };
		ContractAdjustmentsBillingDetailsForm form = new ContractAdjustmentsBillingDetailsForm();
		form.setTypeOfMerchandise(1);
		for (int screen = 1; screen <= 10; screen++) {
			form.setBillingRT(rt(500, ", \"numberValue2\": " + screen));
			String panels = "";
			for (String panel : new String[] { "Rent", "Wash", "Sales", "Replacement", "Minimum", "SRC", "CircInventory",
					"DeliveryFreq", "BillingQty", "TotalValue", "Inssurance" })
				if ((boolean) form.getClass().getMethod("show" + panel + "Panel").invoke(form))
					panels += " " + panel;
			assertEquals(shown[screen], panels.trim(), "screen " + screen);
		}
		form.setTypeOfMerchandise(2);
		assertFalse(form.showSRCPanel());
	}

	@Test
	void billingDetailsTitlesFollowTheType() throws IOException {
		ContractAdjustmentsBillingDetailsForm form = new ContractAdjustmentsBillingDetailsForm();
		// Screen 9 of a start (500) hides the first column title of card 1 and shows the second,
		// and card 2 reads Contract Sold.
		form.setBillingRT(rt(500, ", \"numberValue2\": 9"));
		assertTrue(!form.showTitleColumn1Card1() && form.showTitleColumn2Card1());
		assertEquals("Contract Sold", form.getTitleColumn1Card2() + " " + form.getTitleColumn2Card2());
		form.setBillingRT(rt(501, ", \"numberValue2\": 3"));
		assertTrue(form.showTitleColumn1Card1() && !form.showTitleColumn2Card1() && form.showTitleColumn2Card2());
		assertEquals("Existing New", form.getTitleColumn1Card2() + " " + form.getTitleColumn2Card2());
		form.setBillingRT(rt(506, ", \"numberValue2\": 3"));
		assertFalse(form.showTitleColumn2Card2());
	}

	@Test
	void originalQuantityIsZeroOnTheDayWithoutOne() throws IOException {
		ContractAdjustmentsDeliveryDetailsForm form = new ContractAdjustmentsDeliveryDetailsForm();
		form.setDeliveryRT(rt(505, ", \"numberValue6\": 3, \"numberValue7\": -1"));
		assertEquals(0L, form.getOriginalQuantityForDay(3));
		assertNull(form.getOriginalQuantityForDay(4));
	}

	@Test
	void deliveryScreenIDFrequencyPanelAndReturnSchedule() throws IOException {
		ContractAdjustmentsDeliveryDetailsForm form = new ContractAdjustmentsDeliveryDetailsForm();
		form.setDeliveryRT(rt(505, ", \"numberValue4\": 3, \"numberValue5\": 1, \"numberValue9\": 2"));
		assertEquals(1, form.getDeliveryScreenID());
		assertFalse(form.showDeliveryFrequencyPanel());
		for (int frequency : new int[] { -2, 0, 2 }) {
			// For type 507 the frequency panel follows the sign of numberValue9: -2 and 0 hide it,
			// 2 shows it.
			form.setDeliveryRT(rt(507, ", \"numberValue5\": 4, \"numberValue9\": " + frequency));
			assertEquals(frequency > 0, form.showDeliveryFrequencyPanel());
		}
		assertEquals("Not implemented", form.getReturnSchedule(0));
		assertEquals("Not implemented", form.getReturnSchedule(9));
	}

	@Test
	void onlyNegativeNumbersAndQuitsAreRed() throws IOException {
		ContractAdjustmentsBillingForm form = new ContractAdjustmentsBillingForm();
		String colours = "";
		// Integer, Long, Double and Float negatives are red while null and zero are black, so the
		// colour check can't assume one number class.
		for (Object number : new Object[] { -1, -1L, -0.25, null, 0.0, 2L, -1f })
			colours += form.getLabelColorForNumbers(number) + " ";
		assertEquals("red red red black black black black ", colours);
		// A transaction with no type gets black rather than an exception.
		assertEquals("black", form.getQuitTransactionTypeColor(new RouteTransaction()));
	}

	@Test
	void moduleFlagsAreReadAtInitAndAFailedLookupGoesToTheHandler() throws ReflectiveOperationException {
		ContractAdjustmentsBillingForm form = new ContractAdjustmentsBillingForm();
		form.initForm();
		assertTrue(flag(form, "hasBUDGETPROTECTION") && !flag(form, "hasIMAGECARE"));
		ContractAdjustmentsBillingForm failed = new ContractAdjustmentsBillingForm();
		List<String> handled = new ArrayList<>();
		Logger logger = Logger.getLogger(ExceptionHandler.class.getName());
		// handled.add returns true, so the filter returns false: each message is kept in the list
		// and the record itself is not published.
		logger.setFilter(record -> !handled.add(record.getMessage()));
		// A file that doesn't exist makes the proxy's constructor throw; initForm hands the
		// failure to ExceptionHandler, which only logs here as no FacesContext exists, and the
		// logged message names the file.
		withRoute("missing.json", failed::initForm);
		logger.setFilter(null);
		assertTrue(handled.get(0).contains("missing.json"));
		assertFalse(flag(failed, "hasBUDGETPROTECTION") || flag(failed, "hasIMAGECARE"));
	}

	private static boolean flag(ContractAdjustmentsBillingForm form, String name) throws ReflectiveOperationException {
		// Reads the private flag by reflection; a wrong name throws NoSuchFieldException.
		Field field = ContractAdjustmentsBillingForm.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getBoolean(form);
	}
}

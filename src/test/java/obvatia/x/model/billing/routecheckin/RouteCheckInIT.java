/*
 * Runs each route check-in job through the running web app at localhost:8080, as a browser without
 * JavaScript or CSS would. It clicks buttons by JSF client ID from the start page, then checks the
 * normalized page text, coloured spans in the raw HTML, or a downloaded CSV file. Every expected
 * value comes from the route data file the app serves.
 */
package obvatia.x.model.billing.routecheckin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.htmlunit.WebClient;
import org.htmlunit.WebResponse;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each job as its user runs it, in the app that the build starts on stubs/route.json.
 */
class RouteCheckInIT {

	/**
	 * JUnit makes a new test instance for each method, so each test has its own browser and
	 * cookies, and thus its own session and conversation values.
	 */
	private final WebClient browser = new WebClient();

	@AfterEach
	void close() {
		browser.close();
	}

	private HtmlPage open(String... buttons) throws IOException {
		browser.getOptions().setJavaScriptEnabled(false);
		browser.getOptions().setCssEnabled(false);
		HtmlPage page = browser.getPage("http://localhost:8080/");
		// An ID such as f:stops:0:cpo names form f, table stops, row 0 and button cpo; each click
		// submits and returns the page it leads to.
		for (String button : buttons)
			page = page.getHtmlElementById(button).click();
		return page;
	}

	private static void assertShows(DomNode node, String... texts) {
		for (String text : texts)
			assertTrue(node.asNormalizedText().contains(text), text + " not in " + node.asNormalizedText());
	}

	private static String csv(HtmlPage page, String button, String fileName) throws IOException {
		WebResponse file = page.getHtmlElementById(button).click().getWebResponse();
		assertTrue(file.getResponseHeaderValue("Content-Disposition").contains(fileName + ".csv"));
		return file.getContentAsString();
	}

	@Test
	void startPageListsTheStops() throws IOException {
		assertShows(open(), "C1001\tHarbor Hotel\t2 invoices", "C1002\tDune Clinic\t0 invoices",
				"Change purchase order", "Contract adjustments billing", "Contract adjustments delivery");
	}

	@Test
	void changePurchaseOrder() throws IOException {
		HtmlPage page = open("f:stops:0:cpo");
		// 14.75 is the sum of the two invoice amounts, 10.50 plus 4.25.
		assertShows(page, "Change purchase order", "Customer: C1001 Harbor Hotel", "PO-7001", "INV-501\t10.50",
				"INV-502\t4.25", "Total: 14.75");
		// "ettled" matches both Settled and Unsettled, so no invoice status shows until an invoice
		// is picked.
		assertFalse(page.asNormalizedText().contains("ettled"));
		assertShows(page.getHtmlElementById("f:po:1:pick").click(), "PO selected: PO-7002");
		assertShows(page.getHtmlElementById("f:inv:0:pick").click(), "Invoice INV-501: Settled");
		assertShows(page.getHtmlElementById("f:inv:1:pick").click(), "Invoice INV-502: Unsettled");
		// The second customer has no invoices; its total shows three decimals where the first
		// shows two, as the decimals follow the customer's currency.
		assertShows(open("f:stops:1:cpo"), "C1002 Dune Clinic", "Total: 0.000");
	}

	@Test
	void billingList() throws IOException {
		HtmlPage page = open("f:billing");
		String html = page.getWebResponse().getContentAsString();
		// Colour is not part of the normalized text, so the spans are sought in the raw HTML:
		// negative numbers and the quit type 501 are red.
		for (String coloured : new String[] { "red\">-0.3<", "black\">0.5<", "red\">501<", "black\">500<" })
			assertTrue(html.contains("<span style=\"color:" + coloured + "/span>"), coloured);
		// Empty cells show as adjacent tabs, so these strings also pin each value to its column.
		assertShows(page, "Contract adjustments billing", "LIN-100\t500\tJan 5, 2026\t\t12\t10\t\t1.5\t1.2\t-0.3\t\t\t\t\tLinen",
				"GAR-200\t501\t\tFeb 9, 2026\t\t\t2\t\t\t\t3.0\t3.5\t0.5\tGarment");
		assertTrue(csv(page, "f:csv", "RouteCheckInContractAdjustmentsBilling").contains("\"Product\",\"Type\",\"Start date\""));
	}

	@Test
	void billingDetails() throws IOException {
		HtmlPage page = open("f:billing", "f:billing:2:open");
		assertShows(page.getHtmlElementById("f:details"), "Details of LIN-300", "Start date:", "Card 1: Contract New",
				"Card 2: Existing New", "Rent", "Replacement", "Minimum", "SRC", "Circ inventory", "Total value",
				"Insurance", "New department", "Delivery", "LIN-100\t\t\t12", "GAR-200\t\tx");
		for (String hidden : new String[] { "Wash", "Sales", "Delivery frequency", "Billing quantity", "Changed rows" })
			assertFalse(page.getHtmlElementById("f:details").asNormalizedText().contains(hidden), hidden);
		// With JavaScript off, setting the value attribute changes what the save click submits.
		page.getHtmlElementById("f:delivery:0:qty").setAttribute("value", "15");
		// The edited row is recorded once among the changed rows, which the details hide while
		// none exist.
		assertShows(page.getHtmlElementById("f:save").click(), "LIN-100\t\t\t15", "Changed rows: 1");
		assertTrue(csv(page, "f:dcsv", "RouteCheckInContractAdjustmentsDelivery").contains("\"LIN-100\",\"\",\"\",\"15\""));
		assertShows(page.getHtmlElementById("f:billing:1:open").click(), "Details of GAR-200", "End date:",
				"Card 2: Existing New", "Sales", "Delivery frequency", "Billing quantity");
	}

	@Test
	void deliveryListAndDetails() throws IOException {
		assertFalse(open("f:delivery").asNormalizedText().contains("From billing"));
		// Only the way through the billing screen marks the delivery details as coming from
		// billing.
		HtmlPage page = open("f:billing", "f:toDelivery", "f:delivery:1:open");
		assertShows(page, "Contract adjustments delivery", "From billing", "Details of GAR-200", "End date:",
				"Description:", "Circ inventory", "Delivery frequency", "Every week", "Weekly, Monday");
		assertFalse(page.asNormalizedText().contains("Card 2"));
		page = page.getHtmlElementById("f:delivery:0:open").click();
		assertShows(page, "Start date:", "Card 2: New", "Billing quantity", "Total value");
		assertEquals("5", page.getHtmlElementById("f:original").asNormalizedText().trim());
	}
}

package obvatia.appserver;

import obvatia.bl.billing.RouteTransaction;
import obvatia.bl.billing.Stop;
import obvatia.bl.customer.DeliveryScheme;
import obvatia.bl.customer.GainLostReason;
import obvatia.dto.contract.DTOContractPONumber;
import obvatia.exceptions.ServerArchipelException;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the app server, which can't be had here. It serves one route from a JSON data file:
 * stubs/route.json, or the file that the system property "obvatia.route" names.
 */
public class AppServerProxy {

	/**
	 * A status of the app server: its type, code and ID.
	 */
	public static class StatusEntry {
		public String type;
		public String code;
		public long id;
	}

	/**
	 * The route as the data file holds it.
	 */
	public static class Route {
		public List<String> modules = new ArrayList<>();
		public List<StatusEntry> statuses = new ArrayList<>();
		public List<Stop> stops = new ArrayList<>();
		public List<DTOContractPONumber> poNumbers = new ArrayList<>();
		public List<RouteTransaction> billing = new ArrayList<>();
		public List<RouteTransaction> delivery = new ArrayList<>();
		public ArrayList<GainLostReason> gainLostReasons = new ArrayList<>();
		public ArrayList<DeliveryScheme> deliverySchemes = new ArrayList<>();
	}

	private static final ObjectMapper MAPPER = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);

	private final Route route;

	public AppServerProxy() {
		try {
			route = MAPPER.readValue(new File(System.getProperty("obvatia.route", "stubs/route.json")), Route.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Route getRoute() {
		return route;
	}

	public boolean hasModule(String module) {
		return route.modules.contains(module);
	}

	/**
	 * The stand-in answers the app server manager's calls itself.
	 */
	public AppServerProxy getAppServerMgr() {
		return this;
	}

	/**
	 * The ID of the status with that type and code; the locale changes only a status's text.
	 */
	public long getStatusID(String type, String code, Locale locale) throws ServerArchipelException {
		for (StatusEntry status : route.statuses)
			if (status.type.equals(type) && status.code.equals(code))
				return status.id;
		throw new ServerArchipelException("No status of type " + type + " and code " + code);
	}
}

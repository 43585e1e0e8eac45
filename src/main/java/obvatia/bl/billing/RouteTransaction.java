/*
 * Holds one contract change of the route, filled by field-level JSON mapping from the route data
 * file or a test snippet, so its fields need no setters to be read in. The forms read each value
 * by its getter, and numberValue8 is the only value with a setter.
 */
package obvatia.bl.billing;

import java.util.Date;

/**
 * A contract change recorded on the route. The meaning of the number, double and date values
 * depends on the transaction type; the forms read them.
 */
public class RouteTransaction {

	private RouteTransactionType routeTransactionType;
	private Plpc plpc;
	private long numberValue2;
	private long numberValue3;
	private long numberValue4;
	private long numberValue5;
	private long numberValue6;
	private long numberValue7;
	private long numberValue8;
	/**
	 * In the delivery details tests, a type 507 transaction shows the frequency panel only when
	 * this is above zero, so -2 and 0 both hide it.
	 */
	private long numberValue9;
	private double doubleValue9;
	private double doubleValue10;
	private Date dateValue1;

	public RouteTransactionType getRouteTransactionType() {
		return routeTransactionType;
	}

	public Plpc getPlpc() {
		return plpc;
	}

	public long getNumberValue2() {
		return numberValue2;
	}

	public long getNumberValue3() {
		return numberValue3;
	}

	public long getNumberValue4() {
		return numberValue4;
	}

	public long getNumberValue5() {
		return numberValue5;
	}

	public long getNumberValue6() {
		return numberValue6;
	}

	public long getNumberValue7() {
		return numberValue7;
	}

	public long getNumberValue8() {
		return numberValue8;
	}

	public void setNumberValue8(long numberValue8) {
		this.numberValue8 = numberValue8;
	}

	public long getNumberValue9() {
		return numberValue9;
	}

	public double getDoubleValue9() {
		return doubleValue9;
	}

	public double getDoubleValue10() {
		return doubleValue10;
	}

	public Date getDateValue1() {
		return dateValue1;
	}
}

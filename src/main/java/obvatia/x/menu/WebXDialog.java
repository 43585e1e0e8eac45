package obvatia.x.menu;

/**
 * The dialogs of web client X.
 */
public enum WebXDialog implements IWebDialog {
	RouteCheckIn
}

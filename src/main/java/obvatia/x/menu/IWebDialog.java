package obvatia.x.menu;

/**
 * A dialog of the web client, as the menu and the licence settings know it.
 */
public interface IWebDialog {
}

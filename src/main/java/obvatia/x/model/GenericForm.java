package obvatia.x.model;

import obvatia.x.menu.IWebDialog;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of the view-scoped forms: the conversation bean that hands values between screens, the
 * parent form and whether the user changed values.
 */
public abstract class GenericForm<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	protected ConversationBean conversationBean;
	protected boolean valuesChanged;
	private Class<?> parentFormClass;

	public void setParentFormClass(Class<?> parentFormClass) {
		this.parentFormClass = parentFormClass;
	}

	public void setValuesChanged(boolean valuesChanged) {
		this.valuesChanged = valuesChanged;
	}

	public boolean isRendererChanged() {
		return valuesChanged;
	}

	public List<String> getListOfComponentsIDsAlwaysEnabled() {
		return Collections.emptyList();
	}

	public abstract IWebDialog getLicenseDialogCode();

	/**
	 * "back" leads to the parent form's page, named after its class without "Form"; any other
	 * operation stays on this page.
	 */
	public String operationPerformed(String operation) {
		if (!"back".equals(operation) || parentFormClass == null)
			return null;
		String page = parentFormClass.getSimpleName().replaceFirst("Form$", "");
		return Character.toLowerCase(page.charAt(0)) + page.substring(1) + "?faces-redirect=true";
	}
}

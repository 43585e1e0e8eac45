package obvatia.x.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

/**
 * Carries values from one screen to the next for the session, each under a form class and a key.
 */
@Named
@SessionScoped
public class ConversationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> values = new HashMap<>();

	public Object get(Class<?> formClass, String key) {
		return values.get(formClass.getName() + "." + key);
	}

	public void put(Class<?> formClass, String key, Object value) {
		values.put(formClass.getName() + "." + key, value);
	}
}

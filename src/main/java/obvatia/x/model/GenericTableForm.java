package obvatia.x.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A form around a table. Its rows are handed in through the conversation bean under this form's
 * class and "list"; the rows the user changes are recorded.
 */
public abstract class GenericTableForm<T> extends GenericForm<T> {

	private static final long serialVersionUID = 1L;

	private final List<T> changedRowObjects = new ArrayList<>();
	private String exportFileName;
	private String exportFileTitle;

	public abstract String getTableFormTitle();

	@SuppressWarnings("unchecked")
	public List<T> getList() {
		return (List<T>) conversationBean.get(getClass(), "list");
	}

	public void updateChangedRowObjects(T object) {
		if (!changedRowObjects.contains(object))
			changedRowObjects.add(object);
	}

	public List<T> getChangedRowObjects() {
		return changedRowObjects;
	}

	public String getExportFileName() {
		return exportFileName;
	}

	public void setExportFileName(String exportFileName) {
		this.exportFileName = exportFileName;
	}

	public String getExportFileTitle() {
		return exportFileTitle;
	}

	public void setExportFileTitle(String exportFileTitle) {
		this.exportFileTitle = exportFileTitle;
	}
}

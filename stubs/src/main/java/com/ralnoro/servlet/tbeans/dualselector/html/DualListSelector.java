// Stand-in for the platform's HTML dual list selector bean: source and target lists with their descriptions,
// and its labels and buttons by component name.
package com.ralnoro.servlet.tbeans.dualselector.html;

import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ListModel;

public class DualListSelector implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> components = new HashMap<String, Object>();
	private String id;
	private ListModel model;
	private ListModel descriptionModel;
	private ListModel targetModel;
	private ListModel targetDescriptionModel;
	private Form formObject;
	private boolean multipleSelections;
	private boolean submitButtonVisible = true;
	private boolean formEnabled = true;
	private String templateFileName;
	private String preSourceTrigger;
	private String preTargetTrigger;

	/** The label (name ending in _LABEL), list box (_SOURCE, _TARGET) or button (any other name) of that name. */
	public Object getComponent(String name) {
		return components.computeIfAbsent(name, n -> n.endsWith("_LABEL") ? new Label()
				: n.endsWith("_SOURCE") || n.endsWith("_TARGET") ? new com.ralnoro.servlet.tbeans.form.html.ListBox() : new Button());
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public ListModel getModel() { return model; }
	public void setModel(ListModel model) { this.model = model; }
	public ListModel getDescriptionModel() { return descriptionModel; }
	public void setDescriptionModel(ListModel descriptionModel) { this.descriptionModel = descriptionModel; }
	public ListModel getTargetModel() { return targetModel; }
	public void setTargetModel(ListModel targetModel) { this.targetModel = targetModel; }
	public ListModel getTargetDescriptionModel() { return targetDescriptionModel; }
	public void setTargetDescriptionModel(ListModel targetDescriptionModel) { this.targetDescriptionModel = targetDescriptionModel; }
	public Form getFormObject() { return formObject; }
	public void setFormObject(Form formObject) { this.formObject = formObject; }
	public boolean isMultipleSelections() { return multipleSelections; }
	public void setMultipleSelections(boolean multipleSelections) { this.multipleSelections = multipleSelections; }
	public boolean isSubmitButtonVisible() { return submitButtonVisible; }
	public void setSubmitButtonVisible(boolean submitButtonVisible) { this.submitButtonVisible = submitButtonVisible; }
	/** The selector writes a form of its own. */
	public boolean isFormEnabled() { return formEnabled; }
	public void setFormEnabled(boolean formEnabled) { this.formEnabled = formEnabled; }

	/** The HTML template the selector is drawn from. */
	public String getTemplateFileName() { return templateFileName; }
	public void setTemplateFileName(String templateFileName) { this.templateFileName = templateFileName; }
	/** The scripts run before items move to the source and to the target list. */
	public String getPreSourceTrigger() { return preSourceTrigger; }
	public void setPreSourceTrigger(String preSourceTrigger) { this.preSourceTrigger = preSourceTrigger; }
	public String getPreTargetTrigger() { return preTargetTrigger; }
	public void setPreTargetTrigger(String preTargetTrigger) { this.preTargetTrigger = preTargetTrigger; }
}

// Stand-in for the platform's HTML dual list selector bean: source and target lists with their descriptions,
// and its labels and buttons by component name, written as a form of two lists.
package com.ralnoro.servlet.tbeans.dualselector.html;

import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ListModel;

public class DualListSelector extends com.ralnoro.servlet.tbeans.BaseActionTransformation implements Serializable {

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

	/** A component of its own put under that name (an image shown in place of a button). */
	public void setComponent(String name, Object component) { components.put(name, component); }

	/** Makes the selector's buttons (their scripts are those set on them). */
	public void initializeSelector() {
		for (String part : new String[] { "RIGHT", "RIGHT_ALL", "LEFT", "LEFT_ALL", "UP", "DOWN", "SUBMIT" })
			getComponent("DUALSELECTOR_" + part + "_BUTTON");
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
	public void setFormEnabled(boolean formEnabled) { this.formEnabled = formEnabled; }

	/** The HTML template the selector is drawn from. */
	public String getTemplateFileName() { return templateFileName; }
	public void setTemplateFileName(String templateFileName) { this.templateFileName = templateFileName; }
	/** The scripts run before items move to the source and to the target list. */
	public String getPreSourceTrigger() { return preSourceTrigger; }
	public void setPreSourceTrigger(String preSourceTrigger) { this.preSourceTrigger = preSourceTrigger; }
	public String getPreTargetTrigger() { return preTargetTrigger; }
	public void setPreTargetTrigger(String preTargetTrigger) { this.preTargetTrigger = preTargetTrigger; }

	private boolean targetButtonsVisible = true;
	private boolean transferAllButtonVisible = true;
	private boolean staticSourceAllowed;
	private boolean sourceAlphabetized;
	private boolean targetAlphabetized;
	private boolean targetDuplicateAllowed;
	private String styleClassPrefix = "";
	private int size = 10;
	private int targetMaximumCount = -1;
	private String postSourceTrigger;
	private String postTargetTrigger;
	private String preUpTrigger;
	private String postUpTrigger;
	private String preDownTrigger;
	private String postDownTrigger;

	public void setTargetButtonsVisible(boolean visible) { targetButtonsVisible = visible; }
	public void setTransferAllButtonVisible(boolean visible) { transferAllButtonVisible = visible; }
	/** The items moved to the target stay in the source. */
	public void setStaticSourceAllowed(boolean allowed) { staticSourceAllowed = allowed; }
	public void setSourceAlphabetized(boolean alphabetized) { sourceAlphabetized = alphabetized; }
	public void setTargetAlphabetized(boolean alphabetized) { targetAlphabetized = alphabetized; }
	public void setTargetDuplicateAllowed(boolean allowed) { targetDuplicateAllowed = allowed; }
	public void setStyleClassPrefix(String prefix) { styleClassPrefix = prefix; }
	public void setSize(int size) { this.size = size; }
	public void setTargetMaximumCount(int count) { targetMaximumCount = count; }
	public void setPostSourceTrigger(String script) { postSourceTrigger = script; }
	public void setPostTargetTrigger(String script) { postTargetTrigger = script; }
	public void setPreUpTrigger(String script) { preUpTrigger = script; }
	public void setPostUpTrigger(String script) { postUpTrigger = script; }
	public void setPreDownTrigger(String script) { preDownTrigger = script; }
	public void setPostDownTrigger(String script) { postDownTrigger = script; }

	/** A list of the model's items (values) with their descriptions, sorted by description when alphabetized. */
	private void writeList(java.io.PrintWriter out, String part, ListModel values, ListModel descriptions, boolean alphabetized) {
		java.util.List<String[]> items = new java.util.ArrayList<String[]>();
		for (int i = 0; values != null && i < values.getSize(); i++)
			items.add(new String[] { String.valueOf(values.getElementAt(i)), String.valueOf((descriptions == null ? values : descriptions).getElementAt(i)) });
		if (alphabetized)
			items.sort((a, b) -> a[1].compareToIgnoreCase(b[1]));
		out.println("<label class=\"" + styleClassPrefix + "Label\">" + ((Label) getComponent("DUALSELECTOR_" + part + "_LABEL")).getText() + "</label>");
		out.println("<select name=\"" + (id == null ? "DUALSELECTOR" : id) + "_" + part + "\" size=\"" + size + "\"" + (multipleSelections ? " multiple=\"multiple\"" : "") + ">");
		for (String[] item : items)
			out.println("<option value=\"" + item[0].replace("\"", "&quot;") + "\">" + item[1].replace("<", "&lt;") + "</option>");
		out.println("</select>");
	}

	private void writeButton(java.io.PrintWriter out, String part) {
		Button button = (Button) getComponent("DUALSELECTOR_" + part + "_BUTTON");
		out.println("<input type=\"" + ("SUBMIT".equals(part) ? "submit" : "button") + "\" name=\"" + part + "\" value=\"" + (button.getLabel() == null ? part : button.getLabel()) + "\"/>");
	}

	/** The source list, the buttons that move items, the target list and its submit button, in a form when enabled. */
	public void write(java.io.PrintWriter out) {
		if (formEnabled && formObject != null)
			formObject.writeHeader(out);
		writeList(out, "SOURCE", model, descriptionModel, sourceAlphabetized);
		for (String part : transferAllButtonVisible ? new String[] { "RIGHT", "RIGHT_ALL", "LEFT", "LEFT_ALL" } : new String[] { "RIGHT", "LEFT" })
			writeButton(out, part);
		writeList(out, "TARGET", targetModel, targetDescriptionModel, targetAlphabetized);
		if (targetButtonsVisible)
			for (String part : new String[] { "UP", "DOWN" })
				writeButton(out, part);
		if (submitButtonVisible)
			writeButton(out, "SUBMIT");
		if (formEnabled && formObject != null)
			formObject.writeFooter(out);
	}
}

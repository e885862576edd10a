package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <code>SpmStatus</code> encapsulates the entire status of a
 * <code>Scorecard</code> object. A <code>ScorecardStatus</code> has several
 * sub-elements such as <code>Response</code>, <code>Container</code>,
 * <code>Scorecard</code>, <code>Diagram</code>, <code>Element</code>,
 * <code>InputForm</code>, <code>Style</code>, <code>Table</code>,
 * <code>Column</code>, and <code>ElementType</code>. Each element represents
 * the current status of its respective object. Some of the elements are not
 * used.
 */
public class SpmStatus extends SpmExternalizable {

	/**
	 * Creates a document whose Document Element is tagged <code>type</code>.
	 */
	public SpmStatus(String type) {
		// Builds a new document whose root element carries the tag type, with no type attribute.
		super(type);
	}

	/**
	 * Creates a document whose Document Element is tagged <code>tag</code>
	 * and has the specified type attribute.
	 * 
	 * @param tag
	 *            the document Element tag
	 * @param type
	 *            the type of the request
	 */
	public SpmStatus(String tag, String type) {
		super(tag);
		// Stored as an attribute on the root, not as a child element.
		setType(type);
	}

	/**
	 * Creates from a stream containing XML.
	 * 
	 * @param tag
	 *            the document Element tag
	 * 
	 * @param is
	 *            stream containing XML data
	 * @throws ScorecardException
	 *             if the document element tag does not match
	 * @throws IOException
	 * @throws SAXException
	 *             if the XML cannot be parsed correctly
	 */
	public SpmStatus(String tag, InputStream is) throws ScorecardException,
			IOException, SAXException {
		// The superclass no-argument constructor runs first, leaving _document null until this
		// parse.
		_document = Dom.newDocument(is);
		// The tag match is case-sensitive, unlike isType in the superclass.
		if (!_document.getDocumentElement().getTagName().equals(tag)) {
			throw new ScorecardException("DocumentTagMismatch.ex.fmt.txt",
					new Object[] { tag, getDocumentElement().getTagName() });
		}
	}

	/**
	 * Sets the ID of the <code>Template</code> associated with this request.
	 * 
	 * @param templateId
	 *            ID of the <code>Template</code>
	 */
	public void setTemplateId(String templateId) {
		Dom.setElement(getDocumentElement(), "template", templateId);
	}

	/**
	 * Sets the ID of the <code>Project</code> associated with this request.
	 * 
	 * @param projectId
	 *            ID of the <code>Project</code>
	 */
	public void setProjectId(String projectId) {
		Dom.setElement(getDocumentElement(), "project", projectId);
	}

	/**
	 * Sets the ID of the <code>Scorecard</code> associated with this request.
	 * 
	 * @param scorecardId
	 *            ID of the <code>Scorecard</code>
	 */
	public void setScorecardId(String scorecardId) {
		Dom.setElement(getDocumentElement(), "scorecard", scorecardId);
	}

	/**
	 * Sets the ID of the <code>InputForm</code> associated with this request.
	 * 
	 * @param inputFormId
	 *            ID of the <code>InputForm</code>
	 */
	public void setInputFormId(String inputFormId) {
		Dom.setElement(getDocumentElement(), "inputform", inputFormId);
	}

	public void setContainerId(String containerId) {
		Dom.setElement(getDocumentElement(), "containerid", containerId);
	}

	/**
	 * Sets the ID of the <code>Diagram</code> associated with this request.
	 * 
	 * @param diagramId
	 *            ID of the <code>Diagram</code>
	 */
	public void setDiagramId(String diagramId) {
		Dom.setElement(getDocumentElement(), "diagram", diagramId);
	}

	/**
	 * Sets the ID of the <code>Element</code> associated with this request.
	 * 
	 * @param elementId
	 *            ID of the <code>Element</code>
	 */
	public void setElementId(String elementId) {
		Dom.setElement(getDocumentElement(), "element", elementId);
	}

	/**
	 * Sets the ID of the <code>Style</code> associated with this request.
	 * 
	 * @param id
	 *            ID of the <code>Style</code>
	 */
	public void setStyleId(String id) {
		Dom.setElement(getDocumentElement(), "style", id);
	}

	/** Sets column id */
	public void setColumnId(String columnId) {
		Dom.setElement(getDocumentElement(), "column", columnId);
	}

	/**
	 * Sets the ID of the <code>ElementType</code> associated with this request.
	 * 
	 * @param typeId
	 *            ID of the <code>ElementType</code>
	 */
	public void setElementTypeId(String typeId) {
		// Shares the "type" child element with getElementTypeId, which is separate from the root
		// type attribute used by getType.
		Dom.setElement(getDocumentElement(), "type", typeId);
	}

	public void setFormulaText(String formulaText) {
		Dom.setElement(getDocumentElement(), "formula", formulaText);
	}

	/**
	 * Sets the ID of the <code>AttributeType</code> associated with this
	 * request.
	 * 
	 * @param attributeId
	 *            ID of the <code>AttributeType</code>
	 */
	public void setAttributeId(String attributeId) {
		Dom.setElement(getDocumentElement(), "attribute", attributeId);
	}

	/**
	 * Sets the ID of the <code>Period</code> associated with this request.
	 * 
	 * @param periodId
	 *            ID of the <code>Period</code>
	 */
	public void setPeriodId(String periodId) {
		Dom.setElement(getDocumentElement(), "period", periodId);
	}

	public void setCultureId(String cultureId) {
		Dom.setElement(getDocumentElement(), "culture", cultureId);
	}

	/**
	 * Sets the ID of the <code>Range</code> associated with this request.
	 * 
	 * @param rangeId
	 *            ID of the <code>Range</code>
	 */
	public void setRangeId(String rangeId) {
		Dom.setElement(getDocumentElement(), "range", rangeId);
	}

	/**
	 * Sets the ID of the <code>Interval</code> associated with this request.
	 * 
	 * @param intervalId
	 *            ID of the <code>Interval</code>
	 */
	public void setIntervalId(String intervalId) {
		Dom.setElement(getDocumentElement(), "interval", intervalId);
	}

	/**
	 * Sets the <code>imagePath</code> associated with this request.
	 * 
	 * @param imagePath
	 */
	public void setImagePath(String imagePath) {
		Dom.setElement(getDocumentElement(), "imagepath", imagePath);
	}

	/**
	 * Sets the <code>add</code> flag for this request.
	 */
	public void setAdd() {
		Dom.setElement(getDocumentElement(), "action", "add");
	}

	/**
	 * Sets the <code>update</code> flag for this request.
	 */
	public void setUpdate() {
		Dom.setElement(getDocumentElement(), "action", "update");
	}

	/**
	 * Sets the <code>delete</code> flag for this request.
	 */
	public void setDelete() {
		Dom.setElement(getDocumentElement(), "action", "delete");
	}

	/**
	 * 
	 * Sets the <code>force</code> flag for this request.
	 * 
	 * @param force
	 */
	public void setForce(boolean force) {
		if (force) {
			Dom.setElement(getDocumentElement(), "force", "true");
		} else {
			Dom.setElement(getDocumentElement(), "force", "false");
		}
	}

	/**
	 * Sets the <code>action</code> associated with this request.
	 * 
	 * @param action
	 */
	public void setAction(String action) {
		// add, update and delete all write this same "action" element, so the last call made wins.
		Dom.setElement(getDocumentElement(), "action", action);
	}

	/**
	 * Sets the <code>ispersonal</code> flag for this request.
	 * 
	 * @param ispersonal
	 */
	public void setPersonal(boolean ispersonal) {
		if (ispersonal) {
			// Stored as a root attribute, unlike force, which is a child element.
			getDocumentElement().setAttribute("ispersonal", "true");
		} else {
			getDocumentElement().setAttribute("ispersonal", "false");
		}
	}

	/**
	 * Sets the <code>contenttype</code> for this request.
	 * 
	 * @param format
	 *            the desired return type
	 */
	public void setContentType(String format) {
		Dom.setElement(getDocumentElement(), "contenttype", format);
	}

	// GETTERS BELOW

	/**
	 * Returns the ID of the <code>Template</code> associated with this request.
	 * 
	 * @return ID of the <code>Template</code>
	 */
	public String getTemplateId() {
		return Dom.getText(getDocumentElement(), "template");
	}

	/**
	 * Returns the ID of the <code>Project</code> associated with this request.
	 * 
	 * @return ID of the <code>Project</code>
	 */
	public String getProjectId() {
		return Dom.getText(getDocumentElement(), "project");
	}

	/**
	 * Returns the ID of the <code>Scorecard</code> associated with this
	 * request.
	 * 
	 * @return ID of the <code>Scorecard</code>
	 */
	public String getScorecardId() {
		return Dom.getText(getDocumentElement(), "scorecard");
	}

	/**
	 * Returns the ID of the <code>InputForm</code> associated with this request
	 * 
	 * @return ID of the <code>InputForm</code>
	 */

	public String getInputFormId() {
		return Dom.getText(getDocumentElement(), "inputform");
	}

	public String getContainerId() {
		return Dom.getText(getDocumentElement(), "containerid");
	}

	/**
	 * Returns the ID of the <code>Diagram</code> associated with this request.
	 * 
	 * @return ID of the <code>Diagram</code>
	 */
	public String getDiagramId() {
		return Dom.getText(getDocumentElement(), "diagram");
	}

	/**
	 * Returns the ID of the <code>Element</code> associated with this request.
	 * 
	 * @return ID of the <code>Element</code>
	 */
	public String getElementId() {
		return Dom.getText(getDocumentElement(), "element");
	}

	/**
	 * Returns the <code>ID</code> associated with this request.
	 * 
	 * @return the ID
	 */
	public String getId() {
		return Dom.getText(getDocumentElement(), "id");
	}

	/**
	 * Returns the <code>Column</code> id associated with this request.
	 * 
	 * @return ID of the <code>Column</code>
	 */
	public String getColumnId() {
		return Dom.getText(getDocumentElement(), "column");
	}

	/**
	 * Returns the ID of the <code>ElementType</code> associated with this
	 * request.
	 * 
	 * @return ID of the <code>ElementType</code>
	 */
	public String getElementTypeId() {
		return Dom.getText(getDocumentElement(), "type");
	}

	/**
	 * Returns the String form of the formula associated with this request.
	 * 
	 * @return String form of the formula
	 */
	public String getFormulaText() {
		return Dom.getText(getDocumentElement(), "formula");
	}

	/**
	 * Returns the name attribute of the first <code>attribute</code> element
	 * of this request.
	 * 
	 * @return ID of the <code>AttributeType</code>
	 */
	public String getAttributeId() {
		String ret = "";
		// Throws NullPointerException when there is no attribute element, because item(0) returns
		// null.
		NodeList list = getDocumentElement().getElementsByTagName("attribute");
		Element e = (Element) list.item(0);
		// Reads the name attribute, whereas getAttributeInstanceId reads the text of the same
		// element.
		ret = e.getAttribute("name");
		return ret;
	}

	/**
	 * Returns the text of the <code>attribute</code> element of this
	 * request.
	 * 
	 * @return ID of the attribute instance
	 */
	public String getAttributeInstanceId() {
		return Dom.getText(getDocumentElement(), "attribute");
	}

	/**
	 * Returns the ID of the <code>Period</code> associated with this request.
	 * 
	 * @return ID of the <code>Period</code>
	 */
	public String getPeriodId() {
		return Dom.getText(getDocumentElement(), "period");
	}

	/**
	 * Returns the string version of the <code>PeriodType</code> for the active
	 * range.
	 * 
	 * @return string version of the <code>PeriodType</code>
	 */
	public String getPeriodTypeAsString() {
		return Dom.getText(getDocumentElement(), "periodtype");
	}

	/**
	 * Returns the ID of the <code>Range</code> associated with this request.
	 * 
	 * @return ID of the <code>Range</code>
	 */
	public String getRangeId() {
		return Dom.getText(getDocumentElement(), "range");
	}

	/**
	 * Returns the ID of the <code>Interval</code> associated with this request.
	 * 
	 * @return ID of the <code>Interval</code>
	 */
	public String getIntervalId() {
		return Dom.getText(getDocumentElement(), "interval");
	}

	/**
	 * Returns the <code>imagePath</code> associated with this request.
	 * 
	 * @return imagePath
	 */
	public String getImagePath() {
		return Dom.getText(getDocumentElement(), "imagepath");
	}

	public String getScope() {
		return Dom.getText(getDocumentElement(), "scope");
	}

	/**
	 * Returns the <code>action</code> associated with this request.
	 * 
	 * @return the action
	 */
	public String getAction() {
		return Dom.getText(getDocumentElement(), "action");
	}

	/**
	 * Returns the <code>contenttype</code> requested for this request.
	 * 
	 * @return the desired return type
	 */
	public String getContentType() {
		return Dom.getText(getDocumentElement(), "contenttype");
	}

	/** Returns the DISPLAYLABEL child elements */
	public List getLabelList() {
		return Dom.getChildren(getDocumentElement(), "DISPLAYLABEL");
	}

	public Iterator getLabelIterator() {
		return Dom.getChildren(getDocumentElement(), "DISPLAYLABEL").iterator();
	}

	public Element getLabelForCulture(String cultureId) {
		Iterator it = getLabelIterator();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			// An element with no culture attribute matches only an empty cultureId.
			if (element.getAttribute("culture").equals(cultureId)) {
				return element;
			}
		}
		return null;
	}

	public void setLabelForCulture(String label, String cultureId) {
		Iterator it = getLabelIterator();
		Element element = null;

		while (it.hasNext()) {
			element = (Element) it.next();
			if (element.getAttribute("culture").equals(cultureId)) {
				break;
			}
			// Resets element so that reaching the end without a match leaves it null.
			element = null;
		}

		// With no match a new labelled element is appended; otherwise the existing one is updated
		// in place, keeping one per culture.
		if (element == null) {
			element = Dom.addElement(getDocumentElement(), "DISPLAYLABEL",
					label);
			element.setAttribute("culture", cultureId);
		} else {
			if (element.hasChildNodes()) {
				// Only the first child is overwritten; it is assumed to be the text node, and any
				// further text stays.
				Node text = element.getFirstChild();
				text.setNodeValue(label);
			} else {
				element.appendChild(getDocument().createTextNode(label));
			}
		}
	}

	public String getLabelCultureId(Element label) {
		return label.getAttribute("culture");
	}

	/** Returns the DESCRIPTION child elements */
	public List getDescriptionList() {
		return Dom.getChildren(getDocumentElement(), "DESCRIPTION");
	}

	public Iterator getDescriptionIterator() {
		return Dom.getChildren(getDocumentElement(), "DESCRIPTION").iterator();
	}

	public Element getDescriptionForCulture(String cultureId) {
		Iterator it = getDescriptionIterator();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			if (element.getAttribute("culture").equals(cultureId)) {
				return element;
			}
		}
		return null;
	}

	public void setDescriptionForCulture(String label, String cultureId) {
		Iterator it = getDescriptionIterator();
		Element element = null;

		while (it.hasNext()) {
			element = (Element) it.next();
			if (element.getAttribute("culture").equals(cultureId)) {
				break;
			}
			element = null;
		}

		if (element == null) {
			// Same add-or-update rule as setLabelForCulture, applied to DESCRIPTION elements.
			element = Dom.addElement(getDocumentElement(), "DESCRIPTION", label);
			element.setAttribute("culture", cultureId);
		} else {
			if (element.hasChildNodes()) {
				Node text = element.getFirstChild();
				text.setNodeValue(label);
			} else {
				element.appendChild(getDocument().createTextNode(label));
			}
		}
	}

	public String getDescriptionCultureId(Element description) {
		return description.getAttribute("culture");
	}

	/**
	 * Returns the string enclosed by the parent's (this) element called
	 * <code>tag</code>.
	 * 
	 * @param tag
	 *            the tag of the child
	 * 
	 * @return the String representation
	 */
	public String getString(String tag) {
		return Dom.getText(getDocumentElement(), tag);
	}

	/**
	 * Returns the integer enclosed by the parent's (this) element called
	 * <code>tag</code>. If the child won't parse as an integer, 0 is returned.
	 * 
	 * @param tag
	 *            the tag of the child
	 * @return the integer value
	 */
	public int getInt(String tag) {
		String s = getString(tag);
		int value = 0;
		try {
			// A missing element gives null, and parseInt(null) throws NumberFormatException, so it
			// also returns 0.
			value = Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			// Problems with format: return 0
		}

		return value;
	}

	/**
	 * Returns the double enclosed by the parent's (this) element called
	 * <code>tag</code>. If the child won't parse as a double, 0.0 is returned.
	 * 
	 * @param tag
	 *            the tag of the child
	 * 
	 * @return the double value
	 */
	public double getDouble(String tag) {
		String s = getString(tag);
		double value = 0.0;
		try {
			// Double.valueOf(null) throws NullPointerException, which is not caught here, unlike
			// the missing case in getInt.
			value = Double.valueOf(s).doubleValue();
		} catch (NumberFormatException nfe) {
			// Problems with format: return 0
		}

		return value;
	}

	/** Returns true if force element value is "true" */
	public boolean isForce() {
		// Throws NullPointerException when the force element is absent, unless Dom.getText returns
		// a non-null default.
		if (Dom.getText(getDocumentElement(), "force").equalsIgnoreCase("true")) {
			return true;
		}
		return false;
	}

	/** Returns true if ispersonal attribute value is "true" */
	public boolean isPersonal() {
		if (getDocumentElement().getAttribute("ispersonal")
				.equalsIgnoreCase("true")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns <code>true</code> if this is a request of type
	 * <code>requestType</code>.
	 * 
	 * @param requestType
	 *            the request type to check for
	 * 
	 * @return <code>true</code> if this is a request of type
	 *         <code>requestType</code>
	 */
	@Override
	public boolean isType(String requestType) {
		// This override compares the type attribute, not the root tag as the superclass does.
		if (getDocumentElement().getAttribute("type")
				.equalsIgnoreCase(requestType)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the type of this request.
	 * 
	 * @return the type of this request
	 */
	public String getType() {
		return getDocumentElement().getAttribute("type");
	}

	/**
	 * Sets the type of this request.
	 * 
	 * @param requestType
	 *            the type of this request
	 */
	public void setType(String requestType) {
		getDocumentElement().setAttribute("type", requestType);
	}

	public Element setTagValue(String tag, String value) {
		// Returns the element so callers can add attributes to it.
		return Dom.setElement(getDocumentElement(), tag, value);
	}

}

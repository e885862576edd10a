/*
 * Holds a labeled correlation between a from side and a to side, each given as an attribute id and
 * an element type id, scoped to a project and an association and bounded by a from and a to
 * timestamp. toXml writes it as a "correlation" element and fromXml reads the same child tag names
 * back, with the dates stored as millisecond strings so the two round-trip. copy builds a deep
 * clone and then reassigns every field declared in this class, and accept hands the object to the
 * XML generation visitor.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;

public class Corr extends LabeledEntity {

	private String projectId;
	private String associationId;
	private String fromAttributeId;
	private String toAttributeId;
	private String fromElementTypeId;
	private String toElementTypeId;
	private String properties;
	private Timestamp fromDate;
	private Timestamp toDate;

	public Corr() {
		super();
	}

	/**
	 * Starts from deepClone, then sets the id and all nine fields from this object; the two
	 * timestamps are assigned by reference, so the copy and this object share the same Timestamp
	 * instances.
	 */
	public Corr copy() throws Exception {
		Corr target = (Corr) super.deepClone();
		target.setId(this.getId());
		target.setProjectId(this.getProjectId());
		target.setAssociationId(this.getAssociationId());
		target.setFromAttributeId(this.getFromAttributeId());
		target.setToAttributeId(this.getToAttributeId());
		target.setFromElementTypeId(this.getFromElementTypeId());
		target.setToElementTypeId(this.getToElementTypeId());
		target.setProperties(this.getProperties());
		target.setFromDate(this.getFromTimestamp());
		target.setToDate(this.getToTimestamp());
		return target;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Load a Corr from an XML (<code>Element</code>) DOM style
	 * @param e the xml representation of the Corr entity
	 */
	public void fromXml(org.w3c.dom.Element e) {

		// DOM getAttribute yields an empty string when the attribute is absent, so the id already
		// on this object is kept unless the element carries a non-empty one; the project id
		// follows the same rule.
		String id = e.getAttribute("id");
		if (id.length() > 0) {
			this.setId(id);
		}

		String tid = Dom.getText(e, "projectid");
		if (tid.length() > 0) {
			this.setProjectId(tid);
		}

		boolean stored = Dom.getBool(e, "storedindb");
		this.setStoredInDb(stored);

		setAssociationId(Dom.getText(e, "association"));
		
		setFromAttributeId(Dom.getText(e, "fromattributeid"));
		setToAttributeId(Dom.getText(e, "toattributeid"));
		setFromElementTypeId(Dom.getText(e, "frometid"));
		setToElementTypeId(Dom.getText(e, "toetid"));
		// Dates are read as epoch milliseconds, the form toXml writes: "1000" becomes a Timestamp
		// one second after the epoch, and text that is not a whole number makes Long.parseLong
		// throw NumberFormatException.
		setFromDate(new Timestamp((Long.parseLong(Dom.getText(e, "fromdate")))));
		setToDate(new Timestamp((Long.parseLong(Dom.getText(e, "todate")))));
		setProperties(Dom.getText(e, "properties"));

		// set names
		List labels = Dom.getChildren(e, "DISPLAYLABEL");
		Iterator labelsIterator = labels.iterator();
		// A fresh CulturedLabel replaces the current one only when at least one DISPLAYLABEL child
		// exists; otherwise the existing labels are left untouched. Each child sets the name and,
		// if its DESCRIPTION attribute is non-empty, the description for the culture given in its
		// culture attribute.
		if (labelsIterator.hasNext()) {
			CulturedLabel cl = new CulturedLabel();
			setCulturedLabel(cl);

			while (labelsIterator.hasNext()) {
				org.w3c.dom.Element labelEle = (org.w3c.dom.Element) labelsIterator.next();

				String t = Dom.getTextValue(labelEle);
				if (t != null && t.length() > 0) {
					this.setName(t, labelEle.getAttribute("culture"));
				}
				String desc = labelEle.getAttribute("DESCRIPTION");
				if (desc.length() > 0) {
					this.setDescription(desc, labelEle.getAttribute("culture"));
				}
			}
		}

		// set descriptions
		labels = Dom.getChildren(e, "DESCRIPTION");
		// Separate DESCRIPTION children are applied after the display labels, so for the same
		// culture they are set last.
		labelsIterator = labels.iterator();
		if (labelsIterator.hasNext()) {
			while (labelsIterator.hasNext()) {
				org.w3c.dom.Element labelEle = (org.w3c.dom.Element) labelsIterator.next();

				String t = Dom.getTextValue(labelEle);
				if (t != null && t.length() > 0) {
					this.setDescription(t, labelEle.getAttribute("culture"));
				}
			}
		}
	}

	/**
	 * Override the toString method to just provide the name.
	 */
	@Override
	public String toString() {
		return getName();
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getAssociationId() {
		return this.associationId;
	}

	public void setAssociationId(String associationId) {
		this.associationId = associationId;
	}

	public String getFromAttributeId() {
		return fromAttributeId;
	}

	public void setFromAttributeId(String attributeId) {
		this.fromAttributeId = attributeId;
	}

	public String getToAttributeId() {
		return toAttributeId;
	}

	public void setToAttributeId(String attributeId) {
		this.toAttributeId = attributeId;
	}

	public String getProperties() {
		return (this.properties);
	}

	public void setProperties(String pg) {
		this.properties = pg;
	}

	public Timestamp getFromDate() {
		return fromDate;
	}

	/**
	 * Returns the same field as getFromDate; copy reads both dates through these Timestamp-named
	 * getters.
	 */
	public Timestamp getFromTimestamp() {
		return fromDate;
	}

	public void setFromDate(Timestamp fromDate) {
		this.fromDate = fromDate;
	}

	public Timestamp getToDate() {
		return toDate;
	}

	public Timestamp getToTimestamp() {
		return toDate;
	}

	public void setToDate(Timestamp toDate) {
		this.toDate = toDate;
	}

	/**
	 * Append the CORR representation as a "correlation" XML element
	 * to the given parent element.
	 *
	 * @param parent the element the new element is appended to
	 */
	public void toXml(org.w3c.dom.Element parent) {
		Document d = parent.getOwnerDocument();
		org.w3c.dom.Element root = d.createElement("correlation");
		parent.appendChild(root);

		root.setAttribute("id", getId());

		// non-i18n fields go here
		Dom.addElement(root, "projectid", this.getProjectId()); // no i18n for these
		Dom.addElement(root, "association", this.getAssociationId());
		Dom.addElement(root, "fromattributeid", this.getFromAttributeId());
		Dom.addElement(root, "toattributeid", this.getToAttributeId());
		Dom.addElement(root, "frometid", this.getFromElementTypeId());
		Dom.addElement(root, "toetid", this.getToElementTypeId());
		// Both dates must be non-null here, since getTime is called on them; they are written as
		// millisecond counts that fromXml parses back.
		Dom.addElement(root, "fromdate", java.lang.Long.toString(this.getFromDate().getTime()));
		Dom.addElement(root, "todate", java.lang.Long.toString(this.getToDate().getTime()));
		Dom.addElement(root, "properties", this.getProperties());

		// labels for the corr header
		Iterator it = this.getLabels().iterator();
		// Each label entry becomes a DISPLAYLABEL child carrying its text, its labeled id as the
		// culture attribute and that culture's description as a DESCRIPTION attribute, the same
		// shape fromXml reads.
		while (it.hasNext()) {
			LabeledEntity entry = (LabeledEntity) it.next();
			CulturedLabel cl = entry.getCulturedLabel();
			org.w3c.dom.Element labelElement = Dom.addElement(root, "DISPLAYLABEL", cl.getLabelText());
			labelElement.setAttribute("culture", cl.getLabeledId());
			// set the description XML attribute
			labelElement.setAttribute("DESCRIPTION", cl.getDescriptionText(cl.getLabeledId()));
		}
	}

	public String getFromElementTypeId() {
		return fromElementTypeId;
	}

	public void setFromElementTypeId(String fromElementTypeId) {
		this.fromElementTypeId = fromElementTypeId;
	}

	public String getToElementTypeId() {
		return toElementTypeId;
	}

	public void setToElementTypeId(String toElementTypeId) {
		this.toElementTypeId = toElementTypeId;
	}
}

/*
 * Holds one selection of a filter: the id of the object it points to, the filter it belongs to,
 * its position, a time setting given either as a fixed date or a relative period, display options
 * and a writable flag. The attribute type code decides how the associated id is read: "C" marks a
 * column selection and "A" a metric attribute selection. The is and set helpers for both kinds
 * read and write that same field. Instances can be deep-copied and take part in XML generation by
 * handing themselves to a visitor.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.text.DateFormat;
import java.util.Date;

/**
 * A single selection of a filter, referring to an associated object.
 */
public class PersistentSelection extends LabeledEntity implements XmlGenerationCandidate {
	
	private String associatedId;
	private ElementType elementType;
	private String filterId;
	private int selectionOrder;
	// associatedId refers to different kinds of objects depending on context;
	// attributeType tells which kind is meant.
	private String attributeType;  // "C" for a column selection, "A" for a metric attribute selection

	private int relativePeriod;
	private Date date;

	private String displayOptions;
	
	private boolean isColumnWritable =false;
	
	public PersistentSelection() {
		
	}
	
	/**
	 * When the flag is true, builds a preset column selection with a fixed label and an element
	 * type named Objective; otherwise only the type code is set, to the metric kind. elementType
	 * has a private setter, so within this class only this constructor assigns it.
	 */
	public PersistentSelection(boolean giveMeGenericOkFilter) {
		this();
		
		if(giveMeGenericOkFilter) {
			setName("a selection ... ");
			ElementType et = new ElementType();
			et.setName("Objective");
			setElementType(et);
			setAttributeType("C");
		} else {
			// metric attribute selection by default
			setAttributeType("A");
		}
	}
	
	public String getDisplayOptions() {
		return displayOptions;
	}
	public void setDisplayOptions(String displayOptions) {
		this.displayOptions = displayOptions;
	}	


	public String getAssociatedId() {
		return associatedId;
	}
	public void setAssociatedId(String associatedId) {
		this.associatedId = associatedId;
	}

	
	/**
	 * Returns the same field as getAttributeType; the isMetricColumnSelection and
	 * isColumnSelection checks both read the code through this method.
	 */
	public String getTypeCode() {
		return attributeType;
	}
	
	private void setElementType(ElementType et) {
		this.elementType = et;
	}
	
	public ElementType getElementType() {
		return elementType;
	}

	public String getFilterId() {
		return filterId;
	}
	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	public int getSelectionOrder() {
		return selectionOrder;
	}
	public void setSelectionOrder(int selectionOrder) {
		this.selectionOrder = selectionOrder;
	}
	
	/**
	 * Declared to throw because the inherited deep clone can fail; the result is cast back to this
	 * type.
	 */
	public PersistentSelection copy() throws Exception {
		return (PersistentSelection) super.deepClone();
	}
	
	/**
	 * A set date wins over the relative period: with a date the text ends in the date formatted by
	 * the default DateFormat instance. Only when the date is null is the period number shown, e.g.
	 * " relative period:0" for a fresh selection.
	 */
	public String toString() {
		String ans = ClassUtil.getClassName(this);
		ans += " Associated Id = " + getAssociatedId();
		if(null == getDate()) {
			ans += " relative period:" + getRelativePeriod();
		} else {
			ans += " date:" + DateFormat.getInstance().format(getDate());
		}
		return ans;
	}
	
	public String getAttributeType() {
		return attributeType;
	}
	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}
	
	public int getRelativePeriod() {
		return relativePeriod;
	}
	public void setRelativePeriod(int relativePeroid) {
		this.relativePeriod = relativePeroid;
	}
	
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	
	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}
	
	public void setMetricColumnSelection() {
		this.setAttributeType("A");
	}
	
	/**
	 * Calls equals on the type code, so a code must be set first; after the no-argument
	 * constructor the field is still null.
	 */
	public boolean isMetricColumnSelection() {
		return this.getTypeCode().equals("A");
	}
	
	public boolean isColumnSelection() {
		return this.getTypeCode().equals("C");
	}
	
	public void setColumnSelection() {
		this.setAttributeType("C");
	}

	public boolean isColumnWritable() {
		return isColumnWritable;
	}

	public void setColumnWritable(boolean isColumnWritable) {
		this.isColumnWritable = isColumnWritable;
	}
	
	
}

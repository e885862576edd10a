package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.text.DateFormat;
import java.util.Date;

public class PersistentSelection extends LabeledEntity  implements XmlGenerationCandidate{
	private String associatedId; 
	private ElementType elementType; 
	private String filterId;
	private int selectionOrder;
	/**
	 * Valid codes are "A" and "C"; getTypeCode returns the same field.
	 */
	private String attributeType; // A - attribute , C- column 
	private int relativePeriod;
	private Date date;
	private String displayOptions;
	
	public String getDisplayOptions() {
		return displayOptions;
	}

	/**
	 * @param string
	 */
	public void setDisplayOptions(String string) {
		displayOptions = string;
	}

	/**
		 * The element id of the associated element type.
		 */
		public String getAssociatedId() {
			return associatedId;
		}
		public void setAssociatedId(String associatedId) {
			this.associatedId = associatedId;
		}
		public String getTypeCode() {
			return this.attributeType;
		}
	
	public PersistentSelection() {
		super();
		
	}
	/**
	 * With true, builds a column selection ("C") holding a new element type named "Objective";
	 * with false, only marks it as an attribute selection ("A"). The no-argument constructor
	 * leaves the type null.
	 */
	public PersistentSelection(boolean bogus) {
		this();
		if (bogus){
			this.setName("a selection ... ");
			ElementType et = new ElementType();
			et.setName("Objective");
			setElementType(et);
			this.setAttributeType("C");
		}
		else{
			this.setAttributeType("A");
		}
	}
	private void setElementType(ElementType et) {
		elementType= et;
		}
	public ElementType getElementType() {
		return elementType;
	}
	/**
		 * @return Returns the filter id that this selection belongs to.
		 * 
		 */
		public String getFilterId() {
			return filterId;
		}
		/**
		 * @param filterId The filterId to set.
		 */
		public void setFilterId(String  filterId) {
			this.filterId = filterId;
		}
		
		public int getSelectionOrder() {
			return selectionOrder;
		}
		/**
		 * 
		 * @param selectionOrder
		 */
		public void setSelectionOrder(int selectionOrder) {
			this.selectionOrder = selectionOrder;
		}

		/**
		 * 
		 * make a copy of this persistent selection
		 */
	public PersistentSelection copy() throws Exception {
		// Unlike AttributeFilter.copy, the id is kept, so the copy refers to the same stored row.
		return (PersistentSelection)super.deepClone();
	}
	/**
	 * Returns a String description of this selection
	 * @return String
	 */
	public String toString() {
		String ans = ClassUtil.getClassName(this);
		ans +=" Associated Id = "+getAssociatedId();
		// A selection holds either a specific date or a relative period; a set date takes
		// precedence in this description.
		if (null == getDate()){
			ans += " relative period:"+getRelativePeriod();
		}else{
			ans += " date:"+DateFormat.getInstance().format(getDate());
		}
		return ans;
	}
	/**
	 * 
	 * @return String code indicating attribute type -- A or C for Attribute or column
	 */
	public String getAttributeType() {
		return attributeType;
	}
	/**
	 * 
	 * @param attributeType -- A(ttribute) C(olumn)
	 */
	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}
	/**
	 * returns any relative period
	 */
	public int getRelativePeriod() {
		return relativePeriod;
	}
	/**
	 * @param relativePeroid any relative period selection
	 */
	public void setRelativePeriod(int relativePeroid) {
		this.relativePeriod = relativePeroid;
	}
	/**
	 * 
	 * returns date associated with this filter selection
	 */
	public Date getDate() {
		return date;
	}
	/**
	 * 
	 * @param date  a specific date associated with this filter selection
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}
	public void setMetricColumnSelection() {
		setAttributeType("A");
	}
	/**
	 * Throws NullPointerException when no attribute type is set, as after the no-argument
	 * constructor; the same goes for isColumnSelection.
	 */
	public boolean isMetricColumnSelection() {
		return getTypeCode().equals("A");
	}
	public boolean isColumnSelection() {
		return getTypeCode().equals("C");
	}
	public void setColumnSelection() {
		setAttributeType("C");
	}
}

/*
 * Carries one attribute definition through a batch run as plain fields with getters and setters,
 * on top of whatever BatchSetupBaseBean holds. No accessor checks, converts or links values, so
 * each setter changes only its own field. A new instance has every String null, the three flags
 * false and category at -1.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchAttributeDefinitionBean extends BatchSetupBaseBean {

	private String attributeLabel;
	private String description;
	private String categoryString;
	private String elementTypeName = null;
	private String elementAttributeName;
	/**
	 * -1 stands for a category that has not been set, so reading getCategory before setCategory
	 * gives -1 rather than the int default 0.
	 */
	private int category = -1;
	private boolean multipleSelections;
	private boolean elementTypeGuidBased;
	private boolean elementTypeAttrGuidBased;

	/**
	 * The explicit nulls and falses match the values Java already gives these fields, so category
	 * is the only field that starts at something other than its type's default.
	 */
	public BatchAttributeDefinitionBean() {
		this.attributeLabel = null;
		this.elementAttributeName = null;
		this.categoryString = null;
		this.description = null;
		this.elementTypeAttrGuidBased = false;
		this.elementTypeGuidBased = false;
		this.multipleSelections = false;
	}
	public String getAttributeLabel() {
		return attributeLabel;
	}
	public void setAttributeLabel(String attributeLabel) {
		this.attributeLabel = attributeLabel;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCategoryString() {
		return categoryString;
	}
	public void setCategoryString(String categoryString) {
		this.categoryString = categoryString;
	}
	public String getElementTypeName() {
		return elementTypeName;
	}
	public void setElementTypeName(String elementTypeName) {
		this.elementTypeName = elementTypeName;
	}
	public boolean isMultipleSelections() {
		return multipleSelections;
	}
	public void setMultipleSelections(boolean multipleSelections) {
		this.multipleSelections = multipleSelections;
	}
	public int getCategory() {
		return category;
	}
	/**
	 * Stores the number only. categoryString keeps its own value, so a caller that needs both
	 * forms must set each one.
	 */
	public void setCategory(int category) {
		this.category = category;
	}
	public String getElementAttributeName() {
		return elementAttributeName;
	}
	public void setElementAttributeName(String elementAttributeName) {
		this.elementAttributeName = elementAttributeName;
	}
	public boolean isElementTypeGuidBased() {
		return elementTypeGuidBased;
	}
	public void setElementTypeGuidBased(boolean elementTypeGuidBased) {
		this.elementTypeGuidBased = elementTypeGuidBased;
	}
	public boolean isElementTypeAttrGuidBased() {
		return elementTypeAttrGuidBased;
	}
	public void setElementTypeAttrGuidBased(boolean elementTypeAttrGuidBased) {
		this.elementTypeAttrGuidBased = elementTypeAttrGuidBased;
	}

}

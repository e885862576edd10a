/*
 * Carries an element type's name, description, kind, image, font and back colours and shape, plus
 * separate new name and new description values, on top of the shared setup fields of its base
 * class. Each value is a plain string stored and returned unchanged, with no check that a new
 * value differs from the current one.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchElementTypeBean extends BatchSetupBaseBean{


	private String elementTypeName=null;	
	private String newElementTypeName=null;
	private String newDescription=null;
	private String description=null;
	private String elementTypeType=null;
	private String imageName=null;
	private String fontColor=null;
	private String backColor=null;
	private String shape=null;

	/**
	 * Every field already starts null from its initializer, so after construction all of them,
	 * including newElementTypeName, which is not reset here, are null until set.
	 */
	public BatchElementTypeBean(){
		super();
		this.elementTypeName=null;		
		this.newDescription=null;	
		this.description=null;		
		this.elementTypeType=null;		
		this.imageName=null;		
		this.fontColor=null;		
		this.backColor=null;	
		this.shape=null;	
	}


	public String getElementTypeName() {
		return elementTypeName;
	}


	public void setElementTypeName(String elementTypeName) {
		this.elementTypeName = elementTypeName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getElementTypeType() {
		return elementTypeType;
	}


	public void setElementTypeType(String elementTypeType) {
		this.elementTypeType = elementTypeType;
	}


	public String getImageName() {
		return imageName;
	}


	public void setImageName(String imageName) {
		this.imageName = imageName;
	}


	public String getBackColor() {
		return backColor;
	}


	public void setBackColor(String backColor) {
		this.backColor = backColor;
	}


	public String getFontColor() {
		return fontColor;
	}


	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}


	public String getShape() {
		return shape;
	}


	public void setShape(String shape) {
		this.shape = shape;
	}


	public String getNewElementTypeName() {
		return newElementTypeName;
	}


	public void setNewElementTypeName(String newElementTypeName) {
		this.newElementTypeName = newElementTypeName;
	}


	public String getNewDescription() {
		return newDescription;
	}


	public void setNewDescription(String newDescription) {
		this.newDescription = newDescription;
	}



}

package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;

/**
 * Bean that has the formula information that needs to have formula post-processing done on it.
 *
 */
public class FormulaPostProcessBean {
	private ElementColumn newColumnData; // Formula update to be applied to an element column
	private String elementName;
	private String oldFormulaId;         // the old Formula associated with this bean
	private String newFormulaId;         // new formula associated with the formula update process
	private String elementTypeId;        // element type id
	
	/**
	 * The new formula id always starts as null and is only filled by setNewFormulaId.
	 */
	public FormulaPostProcessBean(ElementColumn ec, String oldFid, String ename, String elementTypeId){
		this.newColumnData = ec;
		this.oldFormulaId = oldFid;
		this.elementName = ename;
		// Null marks that no new formula id has been assigned for this update yet.
		this.newFormulaId = null;
		this.elementTypeId = elementTypeId;
	}
	
	
	
	public ElementColumn getNewColumnData() {
		return newColumnData;
	}

	public void setNewColumnData(ElementColumn newColumnData) {
		this.newColumnData = newColumnData;
	}

	public String getNewFormulaId() {
		return newFormulaId;
	}

	public void setNewFormulaId(String newFormulaId) {
		this.newFormulaId = newFormulaId;
	}

	public String getOldFormulaId() {
		return oldFormulaId;
	}

	public void setOldFormulaId(String oldFormulaId) {
		this.oldFormulaId = oldFormulaId;
	}

	public String getElementName() {
		return elementName;
	}



	public void setElementName(String elementName) {
		this.elementName = elementName;
	}



	public String getElementTypeId() {
		return elementTypeId;
	}



	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}



}

/*
 * Holds, as a mutable carrier with no logic, string identifiers for an entity, element, culture,
 * container, project and element type together with a FormulaIdToNameTranslator, each stored and
 * returned unchanged through a plain getter and setter pair.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;

public class BatchFormulaTranslatorBean {

	private String                   entityKey;
	private String                   elementId;
	private String                   cultureId;
	private String                   containerId;
	/**
	 * Starts as null like every other field, but is the only one initialized at its declaration
	 * rather than in the constructor.
	 */
	private String                   projectId = null;
	private String                   elementTypeId;
	private FormulaIdToNameTranslator translator;
	
	/**
	 * Leaves every field null, elementId through Java's default for fields and projectId through
	 * its initializer, so callers must set each value they later read.
	 */
	public BatchFormulaTranslatorBean() {
		cultureId     = null;
		containerId   = null;
		elementTypeId = null;
		entityKey     = null;
		translator = null;
	}
	public String getEntityKey() {
		return entityKey;
	}
	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}
	public String getElementId() {
		return elementId;
	}
	public void setElementId(String elementId) {
		this.elementId = elementId;
	}
	public String getContainerId() {
		return containerId;
	}
	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}
	public String getCultureId() {
		return cultureId;
	}
	public void setCultureId(String cultureId) {
		this.cultureId = cultureId;
	}
	public FormulaIdToNameTranslator getTranslator() {
		return translator;
	}
	/**
	 * Keeps the given reference itself, null included, so the bean and its caller share one
	 * translator instance.
	 */
	public void setTranslator(FormulaIdToNameTranslator translator) {
		this.translator = translator;
	}
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getElementTypeId() {
		return elementTypeId;
	}
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}	
}

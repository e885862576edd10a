/*
 * Holds one alert batch: its own id, string ids for an element, container, element type, column
 * and period, and an owner, each with a getter and setter. setBirthId gives the batch an id when
 * it has none, and copy duplicates the batch through the inherited deep clone.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * 
 * A persisted batch of alerts.
 * 
 */
public class AlertBatch extends PersistentObject{
    private String id;
    /**
     * This class neither validates nor generates any of these reference fields, so each stays null
     * until its setter is called.
     */
    private String elementId;
    private String containerId;

    private String elementTypeId;
    private String columnId;
    private String periodId;
    private String owner;
    /**
     * A GUID is generated only when the id is null, so repeated calls never replace an id that is
     * already set, including one given through setId.
     */
    public void setBirthId() {
        if (null == getId()) {
        	this.setId(GUID.newGUID());
        }
    }
    public String getColumnId() {
        return columnId;
    }
    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }
    public String getContainerId() {
        return containerId;
    }
    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
    public String getElementId() {
        return elementId;
    }
    public void setElementId(String elementId) {
        this.elementId = elementId;
    }
    public String getElementTypeId() {
        return elementTypeId;
    }
    public void setElementTypeId(String elementTypeId) {
        this.elementTypeId = elementTypeId;
    }
    public String getOwner() {
        return owner;
    }
    public void setOwner(String owner) {
        this.owner = owner;
    }
    public String getPeriodId() {
        return periodId;
    }
    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }
	/**
	 * Copies through the inherited deepClone and casts the result to AlertBatch, so callers must
	 * handle the checked Exception.
	 */
	public AlertBatch copy() throws Exception {
		return (AlertBatch) deepClone();
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	} 


}

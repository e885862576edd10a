/*
 * Holds one alert's own id, the id of its batch and a recipient string, with plain accessors, a
 * birth-id step and a copy step.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * 
 * A persisted alert for one recipient within an alert batch.
 * 
 */
public class Alert extends PersistentObject{
	private String id;
    private String alertBatchId;
    private String recipient;

    public String getAlertBatchId() {
        return alertBatchId;
    }
    /**
     * Assigns a fresh GUID only while the id is still null, so a second call, or a call after
     * setId, keeps the existing id.
     */
    public void setBirthId() {
        if (null == getId()) {
        	this.setId(GUID.newGUID());
        }
    }	
    public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setAlertBatchId(String alertBatchId) {
        this.alertBatchId = alertBatchId;
    }
    public String getRecipient() {
        return recipient;
    }
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }    
	/**
	 * Returns the inherited deepClone result cast to Alert, and any Exception from it propagates
	 * to the caller.
	 */
	public Alert copy() throws Exception {
		return (Alert) deepClone();
	}	
   
}

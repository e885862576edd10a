/*
 * Persistent join record pairing one correlation id with one diagram id; it carries only these two
 * string fields and their accessors.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class DiagramCorr extends PersistentObject {

	private String corrId; 
	private String diagramId;
	
	
	public String getCorrId() {
		return corrId;
	}
	public void setCorrId(String corrId) {
		this.corrId = corrId;
	}
	public String getDiagramId() {
		return diagramId;
	}
	public void setDiagramId(String diagramId) {
		this.diagramId = diagramId;
	}

}

/*
 * Persistent placement of one element, with its element type, on a diagram, optionally inside a
 * container, plus display properties. It keeps its own id field behind getId and setId. setBirthId
 * fills that field with a new GUID only while it is unset, and copy and toString read the same
 * field.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class DiagramNode extends PersistentObject {

	private String diagramId; 
	private String elementId;  
	private String id;         
	private String elementTypeId;  
	private String displayProperties;
	private String containerId;

	public String getDiagramId() {
		return diagramId;
	}
	public void setDiagramId(String diagramId) {
		this.diagramId = diagramId;
	}
	public String getElementId() {
		return elementId;
	}
	public void setElementId(String elementId) {
		this.elementId = elementId;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getElementTypeId() {
		return elementTypeId;
	}
	public void setElementTypeId(String elementTypeId) {
		this.elementTypeId = elementTypeId;
	}
	public String getDisplayProperties() {
		return displayProperties;
	}
	public void setDisplayProperties(String displayProperties) {
		this.displayProperties = displayProperties;
	}
	public DiagramNode copy() throws Exception {
		DiagramNode target = (DiagramNode) super.deepClone();
		target.setDiagramId( this.getDiagramId());
		target.setElementId( this.getElementId());
		// The id is carried over too, so the copy has the same node id as this one until it is
		// changed.
		target.setId( this.getId());
		target.setElementTypeId( this.getElementTypeId());
		target.setDisplayProperties( this.getDisplayProperties());	
		return target;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}
	
	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}
	public String getContainerId() {
		return containerId;
	}
	
	@Override
	public void setBirthId() {
		// Assigning only when the id is null keeps an existing id, so repeated calls, or a node
		// that already has an id, leave it unchanged.
		if(null == this.getId()) {
			this.setId(GUID.newGUID());
		}
	}
	
	@Override
	public String toString() {
		
		StringBuffer buf = new StringBuffer();

        buf.append("Diagram Node ++++++++++++++\n" );
        buf.append ( "Diagramid: " + this.diagramId+"\n");
        buf.append ("ElementId: " + this.elementId+"\n");
        buf.append ("Id: " + this.id+"\n");
		
		return buf.toString();
	}



}

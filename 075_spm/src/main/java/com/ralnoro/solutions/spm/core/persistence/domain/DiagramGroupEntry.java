/*
 * Persistent entry placing one shape of a diagram into a group, identified by group, diagram and
 * shape ids; copy and the XML visitor hook are its only behavior.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class DiagramGroupEntry extends PersistentObject {

	private String groupId;
	private String diagramId;
	private String shapeId;
	
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getDiagramId() {
		return diagramId;
	}
	public void setDiagramId(String diagramId) {
		this.diagramId = diagramId;
	}
	public String getShapeId() {
		return shapeId;
	}
	public void setShapeId(String shapeId) {
		this.shapeId = shapeId;
	}

	public DiagramGroupEntry copy() throws Exception {

		// The deep clone gets the three ids reassigned from this entry, so it points at the same
		// group, diagram and shape.
		DiagramGroupEntry target = (DiagramGroupEntry) super.deepClone();
		target.setGroupId( this.getGroupId());
		target.setDiagramId( this.getDiagramId());
		target.setShapeId( this.getShapeId());
		return target;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}

}

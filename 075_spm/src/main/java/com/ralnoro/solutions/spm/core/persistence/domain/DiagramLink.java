/*
 * Persistent link drawn on a diagram between two endpoints held as anode and znode, with an
 * attribute id, display properties and a points string. copy deep clones it and reassigns every
 * field. toString prints a multi-line debug summary.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class DiagramLink extends PersistentObject {

	private String diagramId;
	private String anode;
	private String znode;
	private String displayProperties;
	private String points;
	private String attributeId;


	public String getDiagramId() {
		return diagramId;
	}
	public void setDiagramId(String diagramId) {
		this.diagramId = diagramId;
	}
	public String getAnode() {
		return anode;
	}
	public void setAnode(String aNode) {
		anode = aNode;
	}
	public String getZnode() {
		return znode;
	}
	public void setZnode(String zNode) {
		znode = zNode;
	}
	public String getDisplayProperties() {
		return displayProperties;
	}
	public void setDisplayProperties(String displayProperties) {
		this.displayProperties = displayProperties;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	
	public DiagramLink copy() throws Exception {

		// Each of the six fields is reassigned from this link after deepClone, so the copy keeps
		// the same diagram and endpoints.
		DiagramLink target = (DiagramLink) super.deepClone();
		target.setDiagramId( this.getDiagramId());
		target.setAnode( this.getAnode());
		target.setZnode( this.getZnode());
		target.setAttributeId( this.getAttributeId());
		target.setDisplayProperties( this.getDisplayProperties());	
		target.setPoints( this.getPoints());
		return target;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}
	public String getAttributeId() {
		return attributeId;
	}
	public void setAttributeId(String attributeId) {
		this.attributeId = attributeId;
	}
	@Override
	public String toString() {
		
		// Lists the diagram id, both endpoints and the attribute id, one per line after a header;
		// display properties and points are left out, and null fields print as "null".
		StringBuffer buf = new StringBuffer();
		
        buf.append("Diagram Link ++++++++++++++\n" );
        buf.append ( "Diagramid: " + this.diagramId+"\n");
        buf.append ("Anode: " + this.anode+"\n");
        buf.append ("Znode: " + this.znode+"\n");
        buf.append ("Attribute: " + this.attributeId+"\n");
		
		return buf.toString();
	}


}

// Stand-in for the platform portal's content entry bean: what a portal page shows of one item.
package com.ralnoro.webapp.beans;

import java.io.Serializable;

public class PortalContentBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String label;
	private String desc;
	private String location;
	private String icon;
	private String anchor;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public String getLocation() { return location; }
	public void setLocation(String location) { this.location = location; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getAnchor() { return anchor; }
	public void setAnchor(String anchor) { this.anchor = anchor; }
}

package com.ralnoro.solutions.hcm.core.orgchart.models;

/**
 * This is Action list for OrgChart application.
 */
public class OrgActionList {

	/**
	 * Holds three flags fixed at construction; there are no setters, so a changed state needs a
	 * new instance.
	 */
	private boolean hierarchyModified;
	private boolean measuresModified;
	private boolean nodeAttributeModified;
	
	/**
	 * @return Returns the nodeAttributeModified.
	 */
	public boolean isNodeAttributeModified() {
		return nodeAttributeModified;
	}

	/**
	 * @return Returns the measuresModified.
	 */
	public boolean isMeasuresModified() {
		return measuresModified;
	}

	/**
	 * @param hierarchyModified
	 * @param measuresModified
	 * @param nodeAttributeModified
	 */
	public OrgActionList(boolean hierarchyModified, boolean measuresModified,
			boolean nodeAttributeModified) {
		super();
		// The flags are copied as given; no flag implies or clears another.
		this.hierarchyModified = hierarchyModified;
		this.measuresModified = measuresModified;
		this.nodeAttributeModified = nodeAttributeModified;
	}

	/**
	 * @return Returns the hierarchyModified.
	 */
	public boolean isHierarchyModified() {
		return hierarchyModified;
	}

}

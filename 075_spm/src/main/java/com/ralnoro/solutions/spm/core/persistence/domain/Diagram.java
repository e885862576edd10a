/*
 * Holds a labeled diagram's settings: grid and display flags, label length, display properties,
 * HTML, correlation line colors, and the project and optional scorecard it belongs to. Two copy
 * methods produce a deep clone moved either to another project or to a scorecard. accept hands the
 * diagram to the XML generation visitor.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class Diagram extends LabeledEntity {
	private String linkId;
	private String associations;
	private String projectId;
	private String scorecardId;
	/**
	 * gridSize and labelLength are boxed Integers and can be null, so callers must check before
	 * unboxing them.
	 */
	private Integer gridSize;
	private boolean showGrid;
	private boolean snapGrid;
	private boolean showIndicators;
	private boolean showValues;
	private Integer labelLength;
	private String displayProperties;
	private String html;
	private boolean corrLineWidth;
	private String corrLineColorNeg;
	private String corrLineColorPos;

	public String getAssociations() {
		return associations;
	}

	public void setAssociations(String associations) {
		this.associations = associations;
	}

	public String getDisplayProperties() {
		return displayProperties;
	}

	public void setDisplayProperties(String displayProperties) {
		this.displayProperties = displayProperties;
	}

	public Integer getGridSize() {
		return gridSize;
	}

	public void setGridSize(Integer gridSize) {
		this.gridSize = gridSize;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public Integer getLabelLength() {
		return labelLength;
	}

	public void setLabelLength(Integer labelLength) {
		this.labelLength = labelLength;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getScorecardId() {
		return scorecardId;
	}

	public void setScorecardId(String scorecardId) {
		this.scorecardId = scorecardId;
	}

	public boolean isShowGrid() {
		return showGrid;
	}

	public void setShowGrid(boolean showGrid) {
		this.showGrid = showGrid;
	}

	public boolean isShowIndicators() {
		return showIndicators;
	}

	public void setShowIndicators(boolean showIndicators) {
		this.showIndicators = showIndicators;
	}

	public boolean isShowValues() {
		return showValues;
	}

	public void setShowValues(boolean showValues) {
		this.showValues = showValues;
	}


	public boolean isSnapGrid() {
		return snapGrid;
	}

	public void setSnapGrid(boolean snapGrid) {
		this.snapGrid = snapGrid;
	}

	/**
	 * Create a copy of this diagram for the passed in project.
	 * (copies to the project level).
	 * @param project		project indicates the new project for copied diagram
	 * @return Diagram		the copy
	 * @throws Exception
	 */
	public Diagram copy(Project project) throws Exception {
		// Only the project id is reassigned; the scorecard id and every other field are whatever
		// deepClone returns.
		Diagram ans = (Diagram) super.deepClone();
		ans.setProjectId(project.getId());
		return ans;
	}

	/**
	 * Create a scorecard specific copy of this diagram.
	 * (copies to the scorecard level)
	 * @param scorecard		scorecard diagram is to be added to
	 * @return Diagram		the copy
	 * @throws Exception
	 */
	public Diagram copy(Scorecard scorecard) throws Exception {
		// Both ids are reassigned, with the project id taken from the scorecard, so the copy sits
		// in the scorecard's project even if this diagram came from another one. A diagram of
		// project P copied to a scorecard of project Q ends with projectId Q.
		Diagram ans = (Diagram) super.deepClone();
		ans.setScorecardId(scorecard.getId());
		ans.setProjectId(scorecard.getProjectId());
		return ans;
	}

	public void accept(XmlGenerationVisitor visitor) {
		visitor.visit(this);
	}

	public void setCorrLineWidth(boolean corrLineWidth) {
		this.corrLineWidth = corrLineWidth;
	}

	public String getCorrLineColorNeg() {
		return corrLineColorNeg;
	}

	public void setCorrLineColorNeg(String corrLineColorNeg) {
		this.corrLineColorNeg = corrLineColorNeg;
	}

	public String getCorrLineColorPos() {
		return corrLineColorPos;
	}

	public void setCorrLineColorPos(String corrLineColorPos) {
		this.corrLineColorPos = corrLineColorPos;
	}

	public boolean isCorrLineWidth() {
		return corrLineWidth;
	}

}

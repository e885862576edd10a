package com.ralnoro.solutions.hcm.core.orgchart.models;

import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.Map;

/**
 * Bean for one org chart's settings; most setters also set a matching modified flag so callers can
 * tell which parts changed since the last reset.
 */
public class OrgProperty {

	private String orgGUId = null;

	private String orgName;

	private String orgDesc;

	private String hierarchyCode;

	private String hierarchyDescription;

	private String dataXML;
	
	private String viewXML;
	
	private String measureSource;

	private String[] measures;

	private String[] nodeAttributes;

	private String[] analysisColumns;

	private String[] groupingColumns;

	private String[] groupingSelections;

	private String hierarchyColumn;
	
	/**
	 * The flag values are kept as text and default to "false" rather than null.
	 */
	private String isModified = "false";
	
	private String isStatic = "false";

	private String scoreCardProject;

	private String isSameHierarchy;
	
	private String updateDate;
	
	private String orgChartVersion;

	private String orgChartInfo;

	// Each modified flag is set to true when the corresponding setter is called.
	private boolean hierarchyCodeModified;

	private boolean isModifiedModified;

	private boolean dataXMLModified;
	
	/**
	 * Setters for name, description, GUID, static flag, update date, display settings, images and
	 * node selections set no flag, so those changes are not tracked.
	 */
	private boolean viewXMLModified;

	private boolean measureSourceModified;

	private boolean measuresModified;

	private boolean nodeAttributesModified;

	private boolean analysisColumnsModified;

	private boolean groupingColumnsModified;

	private boolean groupingSelectionsModified;

	private boolean hierarchyColumnModified;

	private boolean scoreCardProjectModified;

	private boolean isSameHierarchyModified;

	/**
	 * orgChartVersionModified and orgChartInfoModified have no getter, so callers cannot read
	 * these two flags.
	 */
	private boolean orgChartVersionModified;

	private boolean orgChartInfoModified;
	
	private Map<String, Integer> hashRollover;

	private Map<String, Integer> hashDisplay;
	
	private String displayFormat;
	
	private String employeeNodeImage;
	
	private String deptNodeImage;
	
	private boolean isActiveEmployeeSelected;
	
	private String treePath; 
	
	private String createdBy;
	
	private boolean isInActiveEmployeeSelected;
	
	private boolean isEmployeeNodeChecked;
	
	private boolean isDepartmentNodeChecked;

	/**
	 * @return Returns the isEmployeeNodeChecked.
	 */
	public boolean isEmployeeNodeChecked() {
		return isEmployeeNodeChecked;
	}

	/**
	 * @param isEmployeeNodeChecked The isEmployeeNodeChecked to set.
	 */
	public void setEmployeeNodeChecked(boolean isEmployeeNodeChecked) {
		this.isEmployeeNodeChecked = isEmployeeNodeChecked;
	}
	
	/**
	 * @return Returns the isModified.
	 */
	public String getIsModified() {
		return isModified;
	}

	/**
	 * @param isModified
	 *            The isModified to set.
	 */
	public void setIsModified(String isModified) {
		this.isModified = isModified;
		this.isModifiedModified = true;
	}
	
	/**
	 * @param isStatic
	 *            The isStatic to set.
	 */
	public void setIsStatic(String isStatic) {
		// Unlike setIsModified, this setter marks nothing as modified.
		this.isStatic = isStatic;
	}

	/**
	 * @return Returns the isStatic.
	 */
	public String getIsStatic() {
		return isStatic;
	}
	
	/**
	 * @param strDate
	 *            The strDate to set.
	 */
	public void setUpdateDate(String strDate) {
		this.updateDate = strDate;
	}
	
	/**
	 * @return Returns the updateDate.
	 */
	public String getUpdateDate(){
		return this.updateDate;
	}

	/**
	 * @return Returns the hierarchyColumnModified.
	 */
	public boolean isHierarchyColumnModified() {
		return this.hierarchyColumnModified;
	}

	/**
	 * @return Returns the analysisColumnsModified.
	 */
	public boolean isAnalysisColumnsModified() {
		return this.analysisColumnsModified;
	}

	/**
	 * @return Returns the dataXMLModified.
	 */
	public boolean isDataXMLModified() {
		return this.dataXMLModified;
	}

	/**
	 * @return Returns the groupingColumnsModified.
	 */
	public boolean isGroupingColumnsModified() {
		return this.groupingColumnsModified;
	}

	/**
	 * @return Returns the groupingSelectionsModified.
	 */
	public boolean isGroupingSelectionsModified() {
		return this.groupingSelectionsModified;
	}

	/**
	 * @return Returns the hierarchyCodeModified.
	 */
	public boolean isHierarchyCodeModified() {
		return this.hierarchyCodeModified;
	}

	/**
	 * @return Returns the isModifiedModified.
	 */
	public boolean isModifiedModified() {
		return this.isModifiedModified;
	}

	/**
	 * @return Returns the measuresModified.
	 */
	public boolean isMeasuresModified() {
		return this.measuresModified;
	}

	/**
	 * @return Returns the measureSourceModified.
	 */
	public boolean isMeasureSourceModified() {
		return this.measureSourceModified;
	}

	/**
	 * @return Returns the nodeAttributesModified.
	 */
	public boolean isNodeAttributesModified() {
		return this.nodeAttributesModified;
	}

	/**
	 * @return Returns the viewXMLModified.
	 */
	public boolean isViewXMLModified() {
		return this.viewXMLModified;
	}

	/**
	 * @return Returns the isSameHierarchyModified.
	 */
	public boolean isSameHierarchyModified() {
		return this.isSameHierarchyModified;
	}

	/**
	 * @return Returns the scoreCardProjectModified.
	 */
	public boolean isScoreCardProjectModified() {
		return this.scoreCardProjectModified;
	}

	/**
	 * @return Returns the orgDesc.
	 */
	public String getOrgDesc() {
		return this.orgDesc;
	}

	/**
	 * @return Returns the orgGUId.
	 */
	public String getOrgGUId() {
		return this.orgGUId;
	}

	/**
	 * @return Returns the orgName.
	 */
	public String getOrgName() {
		return this.orgName;
	}

	/**
	 * @param orgDesc
	 *            The orgDesc to set.
	 */
	public void setOrgDesc(String orgDesc) {
		this.orgDesc = orgDesc;
	}

	/**
	 * @param orgGUId
	 *            The orgGUId to set.
	 */
	public void setOrgGUId(String orgGUId) {
		this.orgGUId = orgGUId;
	}

	/**
	 * @param orgName
	 *            The orgName to set.
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	/**
	 * @return Returns the hierarchyCode.
	 */
	public String getHierarchyCode() {
		return this.hierarchyCode;
	}

	/**
	 * @return Returns the hierarchyDescription.
	 */
	public String getHierarchyDescription() {
		return this.hierarchyDescription;
	}

	/**
	 * @param hierarchyDescription
	 *            The hierarchyDescription to set.
	 */
	public void setHierarchyDescription(String hierarchyDescription) {
		this.hierarchyDescription = hierarchyDescription;
	}

	/**
	 * @return Returns the dataXML.
	 */
	public String getDataXML() {
		return this.dataXML;
	}

	/**
	 * Get view xml.
	 * @return Returns the viewXML.
	 */
	public String getViewXML() {
		return this.viewXML;
	}

	/**
	 * @param dataXML
	 *            The dataXML to set.
	 */
	public void setDataXML(String dataXML) {
		this.dataXML = dataXML;
		this.dataXMLModified = true;
	}

	/**
	 * Set view xml.
	 * @param viewXML The viewXML to set.
	 */
	public void setViewXML(String viewXML) {
		this.viewXML = viewXML;
		this.viewXMLModified = true;
	}

	/**
	 * Sets the hierarchy code and loads the node images of that hierarchy.
	 * @param hierarchyName
	 *            The hierarchyCode to set.
	 */
	public void setHierarchyCode(String hierarchyName) {
		// The code is stored before the images are looked up; the images come from the hierarchy
		// cache entry for this code.
		this.hierarchyCode = hierarchyName;
		setHierarchyImages(hierarchyName);
		// The flag is set even when no cache entry was found and the image fields kept their
		// previous values.
		this.hierarchyCodeModified = true;
	}

	/**
	 * @return Returns the measureSource.
	 */
	public String getMeasureSource() {
		return this.measureSource;
	}

	/**
	 * @param measureSource
	 *            The measureSource to set.
	 */
	public void setMeasureSource(String measureSource) {
		this.measureSource = measureSource;
		this.measureSourceModified = true;
	}

	/**
	 * @return Returns the measures.
	 */
	public String[] getMeasures() {
		return this.measures;
	}

	/**
	 * @param measures
	 *            The measures to set.
	 */
	public void setMeasures(String[] measures) {
		// The array is stored as given, so later changes to it by the caller show through this
		// object; the same holds for the other array setters.
		this.measures = measures;
		this.measuresModified = true;
	}

	/**
	 * @return Returns the nodeAttributes.
	 */
	public String[] getNodeAttributes() {
		return this.nodeAttributes;
	}

	/**
	 * @param nodeAttributes
	 *            The nodeAttributes to set.
	 */
	public void setNodeAttributes(String[] nodeAttributes) {
		this.nodeAttributes = nodeAttributes;
		this.nodeAttributesModified = true;
	}

	/**
	 * @return Returns the analysisColumns.
	 */
	public String[] getAnalysisColumns() {
		return this.analysisColumns;
	}

	/**
	 * @param analysisColumns
	 *            The analysisColumns to set.
	 */
	public void setAnalysisColumns(String[] analysisColumns) {
		this.analysisColumns = analysisColumns;
		this.analysisColumnsModified = true;
	}

	/**
	 * @return Returns the groupingColumns.
	 */
	public String[] getGroupingColumns() {
		return this.groupingColumns;
	}

	/**
	 * @param groupingColumns
	 *            The groupingColumns to set.
	 */
	public void setGroupingColumns(String[] groupingColumns) {
		this.groupingColumns = groupingColumns;
		this.groupingColumnsModified = true;
	}

	/**
	 * @return Returns the groupingSelections.
	 */
	public String[] getGroupingSelections() {
		return this.groupingSelections;
	}

	/**
	 * @param groupingSelections
	 *            The groupingSelections to set.
	 */
	public void setGroupingSelections(String[] groupingSelections) {
		this.groupingSelections = groupingSelections;
		this.groupingSelectionsModified = true;
	}

	/**
	 * @return Returns the hierarchyColumn.
	 */
	public String getHierarchyColumn() {
		return this.hierarchyColumn;
	}

	/**
	 * @param hierarchyColumn
	 *            The hierarchyColumn to set.
	 */
	public void setHierarchyColumn(String hierarchyColumn) {
		this.hierarchyColumn = hierarchyColumn;
		this.hierarchyColumnModified = true;
	}

	/**
	 * @return Returns the isSameHierarchy.
	 */
	public String getIsSameHierarchy() {
		return this.isSameHierarchy;
	}

	/**
	 * @param isSameHierarchy
	 *            The isSameHierarchy to set.
	 */
	public void setIsSameHierarchy(String isSameHierarchy) {
		this.isSameHierarchy = isSameHierarchy;
		this.isSameHierarchyModified = true;
	}
	
	public String getScoreCardProject() {
		return this.scoreCardProject;
	}

	/**
	 * @param scoreCardProject
	 *            The scoreCardProject to set.
	 */
	public void setScoreCardProject(String scoreCardProject) {
		this.scoreCardProject = scoreCardProject;
		this.scoreCardProjectModified = true;
	}

	/**
	 * @return Returns the orgChartInfo.
	 */
	public String getOrgChartInfo() {
		return this.orgChartInfo;
	}

	/**
	 * This method sets all the modified booleans to false
	 */
	public void reset() {

		// All tracked flags are cleared together; field values are kept.
		this.hierarchyCodeModified = false;
		this.isModifiedModified = false;
		this.dataXMLModified = false;
		this.viewXMLModified = false;
		this.measureSourceModified = false;
		this.measuresModified = false;
		this.nodeAttributesModified = false;
		this.analysisColumnsModified = false;
		this.groupingColumnsModified = false;
		this.groupingSelectionsModified = false;
		this.hierarchyColumnModified = false;
		this.scoreCardProjectModified = false;
		this.isSameHierarchyModified = false;
		this.orgChartVersionModified = false;
		this.orgChartInfoModified = false;
	}

	/**
	 * Debug dump; display settings, images, selections, createdBy, treePath and orgChartInfo are
	 * left out.
	 */
	public String toString() {
		final StringBuffer sb = new StringBuffer("");

		sb.append("\n\n OrgProperty Data : BEGIN \n\n");
		sb.append(" orgGUId : ");
		sb.append(getOrgGUId());
		sb.append('\n');
		sb.append(" orgName : ");
		sb.append(getOrgName());
		sb.append('\n');
		sb.append(" orgDesc : ");
		sb.append(getOrgDesc());
		sb.append('\n');
		sb.append(" hierarchyCode : ");
		sb.append(getHierarchyCode());
		sb.append('\n');
		sb.append(" hierarchyDescription : ");
		sb.append(getHierarchyDescription());
		sb.append('\n');
		sb.append(" dataXML : ");
		sb.append(getDataXML());
		sb.append('\n');
		sb.append(" viewXML : ");
		sb.append(getViewXML());
		sb.append('\n');
		sb.append(" measureSource : ");
		sb.append(getMeasureSource());
		sb.append('\n');
		sb.append(" measures : ");
		// Array fields are joined with single spaces for readability.
		sb.append(HcmCoreUtil.getDelimitedString(getMeasures(), " "));
		sb.append('\n');
		sb.append(" nodeAttributes : ");
		sb.append(HcmCoreUtil.getDelimitedString(getNodeAttributes(), " "));
		sb.append('\n');
		sb.append(" analysisColumns : ");
		sb.append(HcmCoreUtil.getDelimitedString(getAnalysisColumns(), " "));
		sb.append('\n');
		sb.append(" groupingColumns : ");
		sb.append(HcmCoreUtil.getDelimitedString(getGroupingColumns(), " "));
		sb.append('\n');
		sb.append(" groupingSelections : ");
		sb.append(HcmCoreUtil.getDelimitedString(getGroupingSelections(), " "));
		sb.append('\n');
		sb.append(" hierarchyColumn : ");
		sb.append(getHierarchyColumn());
		sb.append('\n');
		sb.append(" isModified : ");
		sb.append(getIsModified());
		sb.append('\n');
		sb.append(" isStatic : ");
		sb.append(getIsStatic());
		sb.append('\n');
		sb.append(" isSameHierarchy : ");
		sb.append(getIsSameHierarchy());
		sb.append('\n');
		sb.append(" scoreCardProject : ");
		sb.append(getScoreCardProject());
		sb.append('\n');
		sb.append(" orgChartVersion : ");
		sb.append(getOrgChartVersion());
		sb.append('\n');
		sb.append("\n\n OrgProperty Data : END \n\n");

		return sb.toString();
	}

	public Map<String, Integer> getHashRollover() {
		return hashRollover;
	}

	public void setHashRollover(Map<String, Integer> hashRollover) {
		this.hashRollover = hashRollover;
	}

	public Map<String, Integer> getHashDisplay() {
		return hashDisplay;
	}

	public void setHashDisplay(Map<String, Integer> hashDisplay) {
		this.hashDisplay = hashDisplay;
	}

	public String getDisplayFormat() {
		return displayFormat;
	}

	public void setDisplayFormat(String displayFormat) {
		this.displayFormat = displayFormat;
	}

	public String getEmployeeNodeImage() {
		return employeeNodeImage;
	}

	public void setEmployeeNodeImage(String image) {
		this.employeeNodeImage = image;
	}

	/**
	 * @return the deptNodeImage
	 */
	public String getDeptNodeImage() {
		return deptNodeImage;
	}

	/**
	 * @param image the deptNodeImage to set
	 */
	public void setDeptNodeImage(String image) {
		this.deptNodeImage = image;
	}

	private void setHierarchyImages(String hierarchyCode) {
		CacheManager cacheManager = CacheManager.getCacheManager();
		 // Looks the hierarchy up in the "HCM_HIERARCHIES" cache by code; the meaning of the true
		 // argument is defined by CacheManager.
		 HierarchyDTO hierDTO = (HierarchyDTO)cacheManager.getCacheObject(hierarchyCode, true, "HCM_HIERARCHIES");
		 // When no entry exists the existing image values are left unchanged rather than cleared.
		 if(null != hierDTO){
			 this.employeeNodeImage = hierDTO.getImgEmpNode();
			 this.deptNodeImage = hierDTO.getImgDeptNode();
		 }
		
	}

	/**
	 * @return the isActiveEmployeeSelected
	 */
	public boolean isActiveEmployeeSelected() {
		return isActiveEmployeeSelected;
	}

	/**
	 * @param isActiveEmployeeSelected the isActiveEmployeeSelected to set
	 */
	public void setActiveEmployeeSelected(boolean isActiveEmployeeSelected) {
		this.isActiveEmployeeSelected = isActiveEmployeeSelected;
	}

	/**
	 * @return the treePath
	 */
	public String getTreePath() {
		return treePath;
	}

	/**
	 * @param treePath the treePath to set
	 */
	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * @param orgChartInfo the orgChartInfo to set
	 */
	public void setOrgChartInfo(String orgChartInfo) {
		this.orgChartInfo = orgChartInfo;
		this.orgChartInfoModified = true;
	}

	/**
	 * @return the orgChartVersion
	 */
	public String getOrgChartVersion() {
		return orgChartVersion;
	}

	/**
	 * @param orgChartVersion the orgChartVersion to set
	 */
	public void setOrgChartVersion(String orgChartVersion) {
		this.orgChartVersion = orgChartVersion;
		this.orgChartVersionModified = true;
	}

	/**
	 * @return the isInActiveEmployeeSelected
	 */
	public boolean isInActiveEmployeeSelected() {
		return isInActiveEmployeeSelected;
	}

	/**
	 * @param isInActiveEmployeeSelected the isInActiveEmployeeSelected to set
	 */
	public void setInActiveEmployeeSelected(boolean isInActiveEmployeeSelected) {
		this.isInActiveEmployeeSelected = isInActiveEmployeeSelected;
	}

	/**
	 * @return the isDepartmentNodeChecked
	 */
	public boolean isDepartmentNodeChecked() {
		return isDepartmentNodeChecked;
	}

	/**
	 * @param isDepartmentNodeChecked the isDepartmentNodeChecked to set
	 */
	public void setDepartmentNodeChecked(boolean isDepartmentNodeChecked) {
		this.isDepartmentNodeChecked = isDepartmentNodeChecked;
	}

}

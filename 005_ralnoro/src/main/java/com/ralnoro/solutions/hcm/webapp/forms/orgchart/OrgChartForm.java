package com.ralnoro.solutions.hcm.webapp.forms.orgchart;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;

import java.util.Locale;

import org.apache.struts.action.ActionForm;

/**
 * Organization Chart Save Form will be used to transact data for the Save information for the incoming chart. 
 */
public class OrgChartForm extends ActionForm {
	
	/**
	 * For Serialization mechanism
	 */
	private static final long serialVersionUID = -490715906371851716L;

	/**
	 * A single logger is shared by every instance, so it is kept static and left out of serialized
	 * state.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartForm.class);

	/**
	 * The keys that are used 
	 */
	private final String RB_KEY_TEXT = "OrgChartForm.error.textentry.fmt.txt";

	/**
	 * Used as the comparison target when checking for blank input and as the initial buffer
	 * content in toString.
	 */
	private final String BLANK_STRING = "";

	/** Chart Name */
	private String orgName = null;
	/** Chart description */
	private String orgDesc = null;
	/** Chart Hierarchy information */
	private String hierarchy = null;
	/** Chart hierachy assc description */
	private String hierarchyDesc = null;
	/** Tree Id of the folder saved to*/
	private String treeId = null;
	/**
	 * Info table of the drill down properties
	 */
	private String infoTable = null;
	/** Static copy flag */
	private String isStaticCopy = null;
	/** A document path available for the folder */
	private String documentPath = null;
	/** to determine if both the left and the right data are from same hierachy */
	private String isSameHierarchy = null;
	
	/**
	 * Not checked by validateFields and only shown in toString.
	 */
	private String hierarchyProject = null;

	/** Meant to show the Active Employees */
	private boolean activeEmployee;

	/** Active Employee enabled meant to show the checkbox, if the value is set to true */
	private boolean activeEmployeeEnabled;
	
	/**
	 * Must be non-blank for validateFields to pass. A blank value reports the same message as a
	 * blank treeId.
	 */
	private String treePath;
	
	private boolean inActiveEmployeeEnabled;
	
	private boolean inActiveEmployee;
	
	/**
	 * Neither this flag nor departmentNodeChecked is included in toString or checked in
	 * validation.
	 */
	private boolean employeeNodeChecked;
	
	private boolean departmentNodeChecked;
	
	/**
	 * Returns the value of the hierarchy name to be saved
	 * that needs to be saved to the database.
	 */
	public String getHierarchy() {
		return hierarchy;
	}

	/**
	 * Sets the value of the hierarchy name to be saved
	 * that needs to be saved to the database.
	 */
	public void setHierarchy(String hierarchy) {
		this.hierarchy = hierarchy;
	}

	/**
	 * Returns the value of the organization chart description
	 * that needs to be saved to the database.
	 */
	public String getOrgDesc() {
		return orgDesc;
	}

	/**
	 * Sets the value of the organization chart description
	 * that needs to be saved to the database.
	 */
	public void setOrgDesc(String orgDesc) {
		this.orgDesc = orgDesc;
	}

	/**
	 * Returns the value of the organization chart name
	 * that needs to be saved to the database.
	 * 
	 */
	public String getOrgName() {
		return orgName;
	}

	/**
	 * Sets the value of the organization chart name
	 * that needs to be saved to the database.
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * Returns the treeId value, that needs to be used to save the 
	 * organization chart into the folder.
	 */
	public String getTreeId() {
		return treeId;
	}

	/**
	 * Assigns the saved folder information as part of the treeId into the variable.
	 */
	public void setTreeId(String treeId) {
		this.treeId = treeId;
	}

	/**
	 * InfoTable Information for the drill down Properties is used on this page.
	 */
	public String getInfoTable() {
		return infoTable;
	}

	/**
	 * InfoTable is set to be saved
	 * @param infoTable
	 */
	public void setInfoTable(String infoTable) {
		this.infoTable = infoTable;
	}

	/**
	 * @return the hierarchyDesc
	 */
	public String getHierarchyDesc() {
		return this.hierarchyDesc;
	}

	/**
	 * @param hDesc the hierarchyDesc to set
	 */
	public void setHierachyDesc(String hDesc) {
		// The setter's name is spelled differently from its getter, so form binding uses
		// setHierachyDesc while reading uses getHierarchyDesc.
		this.hierarchyDesc = hDesc;
	}

	/**
	 * @return the isStaticCopy
	 */
	public String getIsStaticCopy() {
		return isStaticCopy;
	}

	/**
	 * @param isStaticCopy the isStaticCopy to set
	 */
	public void setIsStaticCopy(String isStaticCopy) {
		this.isStaticCopy = isStaticCopy;
	}

	/**
	 * @return the documentPath
	 */
	
	public String getDocumentPath() {
		return this.documentPath;
	}

	/**
	 * @param documentPath the documentPath to set
	 */
	public void setDocumentPath(String documentPath) {
		this.documentPath = documentPath;
	}

	/**
	 * @return the hierarchyProject
	 */
	public String getHierarchyProject() {
		return hierarchyProject;
	}

	/**
	 * @param hierarchyProject the hierarchyProject to set
	 */
	public void setHierarchyProject(String hierarchyProject) {
		this.hierarchyProject = hierarchyProject;
	}

	/**
	 * @return the isSameHierarchy
	 */
	public String getIsSameHierarchy() {
		return isSameHierarchy;
	}

	/**
	 * @param isSameHierarchy the isSameHierarchy to set
	 */
	public void setIsSameHierarchy(String isSameHierarchy) {
		this.isSameHierarchy = isSameHierarchy;
	}

	/**
	 * Used to validate the fields of the form.
	 * 
	 * @return true if all the fields are valid.
	 */
	public boolean validateFields(Messages messages, Locale locale) {
		
		// Reads the flag once so the debug message is only built when debug logging is on.
		boolean debugEnabled = logger.isDebugEnabled();

		if (debugEnabled) {

			logger.debug("validateFields");
		} // End of if

		// Every check runs even after an earlier one fails, so the messages object collects all
		// errors at once rather than just the first.
		boolean isValid = true;

		// A null name, or one that is only whitespace, counts as missing. For example, "  " trims
		// to "" and is rejected.
		if (this.orgName != null 
				&& !BLANK_STRING.equals(this.orgName.trim())) {

			// isValid should be true here, no change in setting

		} else {

			isValid = false;
			messages.addError(RB
					.formatString(RB_KEY_TEXT, locale, RB
							.getString("OrgChart.field.name.txt", locale)));
		} // End of if .. else

		// The name is checked again for allowed characters. A blank name that already failed above
		// can add a second message here.
		if (orgName != null
				&& !HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(orgName
				.trim())) {
			isValid = false;

			messages.addError(RB.getString(
					"OrgChart.invalidcharacter.documentname.fmt.txt", locale));

		}

		// orgDesc is only checked for allowed characters when it has been set.
		if (orgDesc != null
				&& !HCMWebValidationUtil
				.isAlphanumericWithUnderScoreSpaceDotHyphenComma(orgDesc.trim())) {
			isValid = false;

			messages.addError(RB.getString(
					"OrgChart.invalidcharacter.documentdescription.fmt.txt",
					locale));

		}

		// The info table is required; a null or whitespace-only value is rejected.
		if (this.infoTable != null 
				&& !BLANK_STRING.equals(this.infoTable.trim())) {

			// isValid should be true here, no change in setting

		} else {

			isValid = false;
			messages.addError(RB
					.formatString(RB_KEY_TEXT, locale, RB
							.getString("OrgChart.field.infotable.txt", locale)));
		} // End of if .. else

		if (this.treeId != null 
				&& !BLANK_STRING.equals(this.treeId.trim())) {

			// isValid should be true here, no change in setting

		} else {

			isValid = false;
			messages.addError(RB.getString("OrgChart.field.folder.save.txt",
					locale));
		} // End of if .. else

		// Only null is rejected here. An empty or blank hierarchy string passes this check.
		if (this.hierarchy == null) {

			isValid = false;
			messages.addError(RB.getString("OrgChart.field.hierarchy.save.txt",
					locale));

		} // End of if

			// The treeId and treePath checks share one message key, so if both are blank the same
			// message is added twice.
			if (this.treePath != null 
					&& !BLANK_STRING.equals(this.treePath.trim())) {

				// isValid should be true here, no change in setting

			} else {

				isValid = false;
				messages.addError(RB.getString("OrgChart.field.folder.save.txt",
						locale));
			} // End of if .. else
		
		this.toString();

		// Returns false if any single check failed; the details are in the messages object.
		return isValid;
	} // End of method

	/**
	 * Returns the data saved in the org chart form
	 */
	public String toString() {

		// Debug dump of the form. Fields from InfoTable onward are joined with no line breaks
		// between them.
		StringBuffer sb = new StringBuffer(BLANK_STRING);
		sb.append(HcmCoreUtil.getLineSeparator());
		sb.append(HcmCoreUtil.getLineSeparator());

		sb.append(" OrgChartForm Data : BEGIN ");
		sb.append(HcmCoreUtil.getLineSeparator());
		sb.append(HcmCoreUtil.getLineSeparator());

		sb.append(" orgName : ");
		sb.append(this.orgName);
		sb.append(HcmCoreUtil.getLineSeparator());

		sb.append(" orgDescription : ");
		sb.append(this.orgDesc);
		sb.append(HcmCoreUtil.getLineSeparator());

		sb.append(" orgHierarchy : ");
		sb.append(this.hierarchy);
		sb.append(HcmCoreUtil.getLineSeparator());

		sb.append(" orgFolder : ");
		sb.append(this.treeId);
		sb.append(HcmCoreUtil.getLineSeparator());
		
		sb.append(" InfoTable : ");
		sb.append(this.infoTable);
		
		sb.append(" StaticCOpy : ");
		sb.append(this.isStaticCopy);
		
		sb.append(" documentPath : ");
		sb.append(this.documentPath);
		
		sb.append(" hierarchyProject : ");
		sb.append(this.hierarchyProject);
		
		sb.append(" isSameHierarchy : ");
		sb.append(this.isSameHierarchy);
		
		sb.append(" getActiveEmployee : ");
		sb.append(this.activeEmployee);

		sb.append(" getInActiveEmployee : ");
		sb.append(this.inActiveEmployee);

		sb.append(" isActiveEmployeeEnabled : ");
		sb.append(this.activeEmployeeEnabled);
		
		sb.append(" isInActiveEmployeeEnabled : ");
		sb.append(this.inActiveEmployeeEnabled);
		
		sb.append(HcmCoreUtil.getLineSeparator());
		sb.append(HcmCoreUtil.getLineSeparator());

		sb.append(" OrgChartForm Data : END ");
		sb.append(HcmCoreUtil.getLineSeparator());
		sb.append(HcmCoreUtil.getLineSeparator());

		return sb.toString();
	} // End of toString

	public boolean getActiveEmployee() {
		return activeEmployee;
	}

	public void setActiveEmployee(boolean activeEmployeeSelected) {
		this.activeEmployee = activeEmployeeSelected;
	}

	public boolean isActiveEmployeeEnabled() {
		return activeEmployeeEnabled;
	}

	public void setActiveEmployeeEnabled(boolean activeEmployeeEnabled) {
		this.activeEmployeeEnabled = activeEmployeeEnabled;
	}

	public boolean isInActiveEmployeeEnabled() {
		return inActiveEmployeeEnabled;
	}

	public void setInActiveEmployeeEnabled(boolean inActiveEmployeeEnabled) {
		this.inActiveEmployeeEnabled = inActiveEmployeeEnabled;
	}

	/**
	 * @return the inActiveEmployee
	 */
	public boolean getInActiveEmployee() {
		return inActiveEmployee;
	}

	/**
	 * @param inActiveEmployee the inActiveEmployee to set
	 */
	public void setInActiveEmployee(boolean inActiveEmployee) {
		this.inActiveEmployee = inActiveEmployee;
	}

	/**
	 * @return the treePath
	 */
	public String getTreePath() {
		return this.treePath;
	}

	/**
	 * @param treePath the treePath to set
	 */
	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}

	/**
	 * @return the employeeNodeChecked
	 */
	public boolean getEmployeeNodeChecked() {
		return employeeNodeChecked;
	}

	/**
	 * @param employeeNodeChecked the employeeNodeChecked to set
	 */
	public void setEmployeeNodeChecked(boolean employeeNodeChecked) {
		this.employeeNodeChecked = employeeNodeChecked;
	}

	/**
	 * @return the departmentNodeChecked
	 */
	public boolean getDepartmentNodeChecked() {
		return departmentNodeChecked;
	}

	/**
	 * @param departmentNodeChecked the departmentNodeChecked to set
	 */
	public void setDepartmentNodeChecked(boolean departmentNodeChecked) {
		this.departmentNodeChecked = departmentNodeChecked;
	}

}

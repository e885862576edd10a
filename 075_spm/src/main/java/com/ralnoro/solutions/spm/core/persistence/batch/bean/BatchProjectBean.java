/*
 * Carries one project request parsed from batch input. It holds the action keyword; dimension,
 * hierarchy and time settings given both as numbers and as strings; template identification; a new
 * name and description; status flags; the raw tokens and source line; and a list of further beans
 * of the same type for permissions. The security fields and permission accessors come from
 * BatchPermissionsBaseBean. Setters store values as given without checks, and getters hand back
 * the same array and list references, so changes made through them reach this bean.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.domain.Project;

import java.util.ArrayList;

/**
 * Implements JavaBean associated with creating, modifying, and GETting Projects.
 *
 */
public class BatchProjectBean extends BatchPermissionsBaseBean {
			
    /**
     * Not assigned in the constructor, so it stays 0 until setProjectKeyword is called.
     */
    private int projectKeyword;
    /**
     * The numeric dimension, hierarchy, time and template reference fields start at -1 in the
     * constructor, a value a caller can test to see that none was supplied.
     */
    private int dimension; 
    private int hierarchy;
    private int timeDimension; 
    private int timeHierarchy;
    private int templateRefNum;
    /**
     * Read and written only by the overridden getLineNumber and setLineNumber below; starts at 0.
     */
    private int lineNumber;
    
    /**
     * Not assigned in the constructor, so it is null until set; newDescription is a separate
     * field.
     */
    private String description;
    private String dimString;
    private String hierString;
    private String timeDimString;
    private String timeHierString;
    private String newProjectName;
    private String synchStatus;
    private String templateId;
    private String projectNameArgument;
    private String newDescription;
    
    /**
     * All six flags start false in the constructor and change only through their setters.
     */
    private boolean dimLink;	
    private boolean templateGUIDBased;
	private boolean projectProcessed;
	private boolean modifyPermissions;	
	private boolean projectExists;	
	private boolean projectWasSpecified;	
    
    private Project project;
    
    /**
     * The token array is stored by reference and is not copied on set or get.
     */
    private String[] tok;
    
    /**
     * Null until setPermissionBeans is called, because the constructor creates no list; callers
     * must check for null before iterating.
     */
    private ArrayList<BatchProjectBean> permissionBeans;
    
    /**
     * Assigns -1 to the five numeric ids, null to every string field except description, and false
     * to every boolean.
     */
    public BatchProjectBean(){
    	templateRefNum = -1;
    	timeHierarchy = -1;
    	timeDimension = -1;
    	hierarchy = -1;
    	dimension= -1;
    	templateId = null;
    	synchStatus = null;
    	timeHierString = null;
    	timeDimString= null;
    	hierString = null;
    	dimString= null;
        newDescription=null;
        projectWasSpecified = false;
        projectExists = false;
        modifyPermissions = false;
        projectProcessed = false;
    	templateGUIDBased = false;
    	dimLink = false;
        newProjectName= null;
        projectNameArgument=null;
    }
    
	/**Gets the keyword that describes the type of action that will be performed on the project.
	 * @return
	 */
	public int getProjectKeyword() {
		return projectKeyword;
	}
	/**Sets the keyword that describes the type of action that will be performed on the project.
	 * @param keyWord
	 */
	public void setProjectKeyword(int keyWord) {
		this.projectKeyword = keyWord;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getDimension() {
		return dimension;
	}
	public void setDimension(int dimension) {
		this.dimension = dimension;
	}
	public String getDimString() {
		return dimString;
	}
	public void setDimString(String dimString) {
		this.dimString = dimString;
	}
	public int getHierarchy() {
		return hierarchy;
	}
	public void setHierarchy(int hierarchy) {
		this.hierarchy = hierarchy;
	}
	public String getHierString() {
		return hierString;
	}
	public void setHierString(String hierString) {
		this.hierString = hierString;
	}
	public int getTimeDimension() {
		return timeDimension;
	}
	public void setTimeDimension(int timeDimension) {
		this.timeDimension = timeDimension;
	}
	public String getTimeDimString() {
		return timeDimString;
	}
	public void setTimeDimString(String timeDimString) {
		this.timeDimString = timeDimString;
	}
	public int getTimeHierarchy() {
		return timeHierarchy;
	}
	public void setTimeHierarchy(int timeHierarchy) {
		this.timeHierarchy = timeHierarchy;
	}
	public String getTimeHierString() {
		return timeHierString;
	}
	public void setTimeHierString(String timeHierString) {
		this.timeHierString = timeHierString;
	}
		
	public String getNewProjectName() {
		return newProjectName;
	}
	public void setNewProjectName(String newProjectName) {
		this.newProjectName = newProjectName;
	}
	public boolean isDimLink() {
		return dimLink;
	}
	public void setDimLink(boolean dimLink) {
		this.dimLink = dimLink;
	}
	public Project getProject() {
		return project;
	}
	public void setProject(Project project) {
		this.project = project;
	}
	public String getSynchStatus() {
		return synchStatus;
	}
	public void setSynchStatus(String synchStatus) {
		this.synchStatus = synchStatus;
	}
	public boolean isTemplateGUIDBased() {
		return templateGUIDBased;
	}
	public void setTemplateGUIDBased(boolean templateGUIDBased) {
		this.templateGUIDBased = templateGUIDBased;
	}
	public String getTemplateId() {
		return templateId;
	}
	public void setTemplateId(String templateID) {
		this.templateId = templateID;
	}
	public int getTemplateRefNum() {
		return templateRefNum;
	}
	public void setTemplateRefNum(int templateRefNum) {
		this.templateRefNum = templateRefNum;
	}
	public boolean isProjectExists() {
		return projectExists;
	}
	public void setProjectExists(boolean projectExists) {
		this.projectExists = projectExists;
	}
	public boolean isProjectProcessed() {
		return projectProcessed;
	}
	public void setProjectProcessed(boolean projectProcessed) {
		this.projectProcessed = projectProcessed;
	}
	public String getProjectNameArgument() {
		return projectNameArgument;
	}
	public void setProjectNameArgument(String projectNameArgument) {
		this.projectNameArgument = projectNameArgument;
	}
	public boolean isModifyPermissions() {
		return modifyPermissions;
	}
	public void setModifyPermissions(boolean modifyPermissions) {
		this.modifyPermissions = modifyPermissions;
	}
	public String getNewDescription() {
		return newDescription;
	}
	public void setNewDescription(String newDescription) {
		this.newDescription = newDescription;
	}
	public boolean isProjectWasSpecified() {
		return projectWasSpecified;
	}
	public void setProjectWasSpecified(boolean projectWasSpecified) {
		this.projectWasSpecified = projectWasSpecified;
	}
	/**
	 * Overrides the inherited accessor to return this class's own lineNumber field.
	 */
	@Override
	public int getLineNumber() {
		return lineNumber;
	}
	/**
	 * Writes only this class's field, so the value set here is what getLineNumber returns.
	 */
	@Override
	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
	public String[] getTok() {
		return tok;
	}
	public void setTok(String[] tok) {
		this.tok = tok;
	}
	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public ArrayList<BatchProjectBean> getPermissionBeans() {
		return permissionBeans;
	}
	public void setPermissionBeans(ArrayList<BatchProjectBean> permissionBeans) {
		this.permissionBeans = permissionBeans;
	}
	 
}

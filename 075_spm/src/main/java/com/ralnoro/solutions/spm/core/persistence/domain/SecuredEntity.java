package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

/**
 * Security information attached to an object such as a scorecard,
 * project, template or model.
 */
public class SecuredEntity extends PersistentObject {
    /**
     * Holds its own id field and accessors, separate from anything kept by PersistentObject.
     */
    private String id;
    private String securityOwnerId;
    private String securityUseType;
    
    private String templateId;
    private String projectId;
    private String scorecardId; 
    private String containerId;
    
    private Integer memberId;
    private Integer dimensionId;
    private Integer hierarchyId;

    /**
     * Controls what kind of object this is related to.
     */
    private String securityObjectType;

    /**
     * @return Returns the containerId.
     */
    public String getContainerId() {
        return containerId;
    }
    /**
     * @param containerId The containerId to set.
     */
    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
    /**
     * @return Returns the dimensionId.
     */
    public Integer getDimensionId() {
        return dimensionId;
    }
    /**
     * @param dimensionId The dimensionId to set.
     */
    public void setDimensionId(Integer dimensionId) {
        this.dimensionId = dimensionId;
    }
    /**
     * @return Returns the hierarchyId.
     */
    public Integer getHierarchyId() {
        return hierarchyId;
    }
    /**
     * @param hierarchyId The hierarchyId to set.
     */
    public void setHierarchyId(Integer hierarchyId) {
        this.hierarchyId = hierarchyId;
    }
    /**
     * @return - the id
     */
    public String getId() {
        return id;
    }
    /**
     * @param id - the id to set
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * @return Returns the projectId.
     */
    public String getProjectId() {
        return projectId;
    }
    /**
     * @param projectId The projectId to set.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    

    /**
     * @return - the assigned security owning id
     */
    public String getSecurityOwnerId() {
        return securityOwnerId;
    }
    /**
     * @param securityOwnerId - the security owning id to set
     */
    public void setSecurityOwnerId(String securityOwnerId) {
        this.securityOwnerId = securityOwnerId;
    }
    
    public String getSecurityUseType() {
        return securityUseType;
    }
    public void setSecurityUseType(String securityUseType) {
        this.securityUseType = securityUseType;
    }
    /**
     * @return Returns the templateId.
     */
    public String getTemplateId() {
        return templateId;
    }
    /**
     * @param templateId The templateId to set.
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    /**
     * @return Returns the memberId.
     */
    public Integer getMemberId() {
        return memberId;
    }
    /**
     * @param memberId The memberId to set.
     */
    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
    
    /**
     * Looks up a numeric attribute by its lower-case name.
     * @param attribute
     * @return the value, or null for an unknown attribute
     */
	public Object getValue(String attribute) {
		// Names are matched exactly and are case-sensitive, so "MemberId" gives null. A known name
		// whose field is unset also gives null.
		if ("memberid".equals(attribute)) {
			return getMemberId();
		}
		if ("dimensionid".equals(attribute)) {
			return getDimensionId();
		}
		if ("hierarchyid".equals(attribute)) {
			return getHierarchyId();
		}
		return null;
	}
	/**
	 * Looks up a string attribute by name.
	 * @param attribute
	 * @return the value, or null for an unknown attribute
	 */
	public String getString(String attribute) {
		if ("templateid".equals(attribute)) {
			return getTemplateId();
		}
		if ("projectid".equals(attribute)) {
			return getProjectId();
		}
		if ("containerid".equals(attribute)) {
			return getContainerId();
		}
		if ("scorecardid".equals(attribute)) {
			return this.getScorecardId();
		}
		// These two keys use mixed case, unlike the all-lowercase keys above. Lookups must match
		// that case exactly.
		if ("SecurityUseType".equals(attribute)) {
			return this.getSecurityUseType();
		}
		if ("SecurityOwnerId".equals(attribute)) {
			return this.getSecurityOwnerId();
		}
		return null;
	}
    /**
     * @return Returns the scorecardId.
     */
    public String getScorecardId() {
        return scorecardId;
    }
    /**
     * @param relatedScorecardId The scorecardId to set.
     */
    public void setScorecardId(String relatedScorecardId) {
        this.scorecardId = relatedScorecardId;
    }
    public String getObjectSecurityType() {
        return securityObjectType;
    }
    public void setObjectSecurityType(String securityObjectType) {
        this.securityObjectType = securityObjectType;
    }
}

package com.ralnoro.solutions.spm.core.persistence.domain;

/**
 * A suggested element, placed in a container.
 */
public class SuggestionElement extends LabeledEntity {
    /** The container of this element */
    private String containerId;

    /** The element type id of this element */
    private String elementTypeId;

    /** The link id of this element */
    private String linkId;

    /** The owner id of this element */
    private String ownerId;

    /**
     * The period type code of this element. "period type not set" is a
     * placeholder until the period type is set.
     */
    private String periodType = "period type not set";

    private String securityOwnerId;

    /**
     * Suggestion elements start with use type "N" unless a caller sets another.
     */
    private String securityUseType = "N";
    
    /**
     * The Id of the period from which this suggestion draws. 
     */
    private String fromPeriodId;
    
    /**
     * The Id of the period to which this suggestion maps. 
     */
    private String toPeriodId;
    
    /**
     * The level of this suggestion; Integer.MAX_VALUE until set.
     */
    private int level = Integer.MAX_VALUE;
    
    /**
     * A reference to where this suggestion element came from.
     */
    private String elementReference;
    
    /**
     * Denotes how far this suggestion reaches in the hierarchy of its container.
     * This may be
     * {@link #SUGGESTION_SCOPE_CURRENT} {@link #SUGGESTION_SCOPE_CHILDREN} {@link #SUGGESTION_SCOPE_ALL}
     */
    private String suggestionScope;
    
    public static final String SUGGESTION_SCOPE_CURRENT="current";
    public static final String SUGGESTION_SCOPE_CHILDREN="children";
    public static final String SUGGESTION_SCOPE_ALL="all";
    
    /**
     * The status that this suggestion is in.
     * This may be one of the SUGGESTION_STATUS_ constants.
     */
    private String suggestionStatus;
    
    public static final String SUGGESTION_STATUS_PENDING="P";
    public static final String SUGGESTION_STATUS_HELD="H";
    public static final String SUGGESTION_STATUS_APPROVED="A";
    public static final String SUGGESTION_STATUS_COMPLETED="C";
    public static final String SUGGESTION_STATUS_ERROR="E";
    public static final String SUGGESTION_STATUS_DELETED="D";
    
    /**
     * Get the id of the container into which this element is placed.
     */
    public String getContainerId() {
        return containerId;
    }

    /** Return the elementTypeId. */
    public String getElementTypeId() {
        return elementTypeId;
    }

    /**
     * @return - the linkId, which is the same as the id unless a linkId
     * has been set.
     */
    public String getLinkId() {
        final String ans;
        
        if(null==linkId) {
            // Falls back to the id while no link id is set, so an unlinked element reports its own
            // id.
            ans = getId();
        } else {
            ans = linkId;
        }
        return ans;
    }
    /**
     * Get the owner id of this element.
     * 
     * @return The ownerId.
     */
    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Gets the security owner id.
     * 
     * @return Returns the securityOwnerId.
     */
    public String getSecurityOwnerId() {
        return securityOwnerId;
    }

    /**
     * Gets the security use type.
     * 
     * @return Returns the securityUseType.
     */
    public String getSecurityUseType() {
        return securityUseType;
    }

    /**
     * Set the id of the container into which this element is placed.
     */
    public void setContainerId(String id) {
        containerId = id;
    }

    /** Set the elementTypeId. */
    public void setElementTypeId(String typeId) {
        elementTypeId = typeId;
    }

    /**
     * @param linkId - the linkId to set.
     */
    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * Set the owner id of this element.
     * 
     * @param ownerId The ownerId to set.
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Sets the security owner id.
     * 
     * @param securityOwnerId The securityOwnerId to set.
     */
    public void setSecurityOwnerId(String securityOwnerId) {
        this.securityOwnerId = securityOwnerId;
    }

    /**
     * Sets the security use type.
     * 
     * @param securityUseType The securityUseType to set.
     */
    public void setSecurityUseType(String securityUseType) {
        this.securityUseType = securityUseType;
    }
    /**
     * @return Returns the periodType.
     */
    public String getPeriodType() {
        return periodType;
    }
    /**
     * @param periodType The periodType to set.
     */
    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }
    /**
     * Make a deep copy of this suggestion element, keeping its link id.
     * @return a new element
     * @throws Exception
     */
    public SuggestionElement copy() throws Exception {
        SuggestionElement ans = (SuggestionElement) super.deepClone();
        // Copies the effective link id, so a copy of an unlinked element stays linked to the
        // original's id.
        ans.setLinkId(getLinkId());
        return ans;
    }
    /**
     * Make a copy of this suggestion element, in the specified container.
     * @param container
     * @return a new element
     * @throws Exception
     */
    public SuggestionElement copy(LabeledEntity container) throws Exception {
        return copy(container.getId());
    }
    /**
     * Make a copy of this suggestion element, in the specified container.
     * @param cId the id of the container
     * @return a new element
     * @throws Exception
     */
    public SuggestionElement copy(String cId) throws Exception {
        SuggestionElement ans = copy();
        ans.setContainerId(cId);
        return ans;
    }
    /**
     * @return Returns the toPeriodId.
     */
    public String getToPeriodId() {
        return toPeriodId;
    }
    /**
     * @param periodId The toPeriodId to set.
     */
    public void setToPeriodId(String periodId) {
        this.toPeriodId = periodId;
    }
    /**
     * @return Returns the fromPeriodId.
     */
    public String getFromPeriodId() {
        return fromPeriodId;
    }
    /**
     * @param fromPeriodId The fromPeriodId to set.
     */
    public void setFromPeriodId(String fromPeriodId) {
        this.fromPeriodId = fromPeriodId;
    }
    /**
     * @return Returns the level.
     */
    public int getLevel() {
        return level;
    }
    /**
     * @param level The level to set.
     */
    public void setLevel(int level) {
        this.level = level;
    }
    /**
     * @return - true if this element's link id differs from its id
     */
    public boolean isLinked() {
        // Throws a NullPointerException when neither a link id nor an id is set, because getLinkId
        // then returns null.
        if (getLinkId().equals(getId())) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * @return Returns the elementReference.
     */
    public String getElementReference() {
        return elementReference;
    }
    /**
     * @param elementReference The elementReference to set.
     */
    public void setElementReference(String elementReference) {
        this.elementReference = elementReference;
    }
    /**
     * @return Returns the suggestionScope.
     */
    public String getSuggestionScope() {
        return suggestionScope;
    }
    /**
     * @param suggestionScope The suggestionScope to set.
     */
    public void setSuggestionScope(String suggestionScope) {
        this.suggestionScope = suggestionScope;
    }
    /**
     * @return Returns the suggestionStatus.
     */
    public String getSuggestionStatus() {
        return suggestionStatus;
    }
    /**
     * @param suggestionStatus The suggestionStatus to set.
     */
    public void setSuggestionStatus(String suggestionStatus) {
        this.suggestionStatus = suggestionStatus;
    }
}

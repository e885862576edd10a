package com.ralnoro.solutions.hcm.core.common.domain;

/**
 * The Interface HierarchyInterface.
 */
public interface HierarchyInterface
{

    /**
     * Get hierarchy name i.e. long description of hierarchy.
     * 
     * @return the hierarchy name
     */
    public String getHierarchyName();

    /**
     * Get hierarchy code i.e. short description.
     * 
     * @return the hierarchy code
     */
    public String getHierarchyCode();
    
    /**
     * Gets the hierarchy description.
     * 
     * @return the hierarchy description
     */
    public String getHierarchyDesc();

    /**
     * Gets the hierarchy is default.
     * 
     * @return the hierarchy is default
     */
    public int getHierarchyIsDefault();

    /**
     * Set hierarchy name.
     * 
     * @param hierarchyName
     */
    public void setHierarchyName(String hierarchyName);

    /**
     * Set hierarchy code.
     * 
     * @param hierarchyCode
     */
    public void setHierarchyCode(String hierarchyCode);
    
    /**
     * Set hierarchy description.
     * 
     * @param hierarchyDesc
     */
    public void setHierarchyDesc(String hierarchyDesc);

    /**
     * Set flag for default hierarchy.
     * 
     * @param hierarchyIsDefault
     */
    public void setHierarchyIsDefault(int hierarchyIsDefault);

    /**
     * Set external RK for hierarchy.
     * 
     * @param hierarchyExternalRK
     */
    public void setHierarchyExternalRK(int hierarchyExternalRK);

}

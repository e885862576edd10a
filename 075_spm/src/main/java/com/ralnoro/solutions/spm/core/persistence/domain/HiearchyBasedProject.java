package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class HiearchyBasedProject extends Project {

    /**
     * Both ids start at 0; they become null only after unlinkHierarchy.
     */
    private Integer _dimensionId = new Integer(0);
    private Integer _hierarchyId = new Integer(0);



    public HiearchyBasedProject() {
        this((String)null);
    }


    public HiearchyBasedProject(String hierarchy) {
        super(hierarchy,false);
    }

    
    /**
     * Return the dimension id.
     */
    public int getDimensionId() {
        // A null id means the hierarchy has been unlinked, so reading it throws.
        if (null == _dimensionId) {
            throw new UnlinkPendingException();
        }
        return _dimensionId.intValue();
    }

    
    /**
     *  Return the database object for dimension id membership.
     */
    public Integer getDimensionIdObject(){
        return _dimensionId;
    }
    
   /**
    * Return the hierarchy id.
    */
    public int getHierarchyId() {
        if (null == _hierarchyId) {
            throw new UnlinkPendingException();
        }
        return _hierarchyId.intValue();
    }

    /**
     *  Return the database object for hierachy id membership.
     */
    public Integer getHierarchyIdObject(){
        return _hierarchyId;
    }
    
    public void setDimensionId(int i) {
        // Once the project has been unlinked it cannot be linked again through this setter.
        if (null == _dimensionId) {
            throw new UnlinkPendingException();
        }

        _dimensionId = new Integer(i);
    }

    public void setHierarchyId(int i) {
        if (null == _hierarchyId) {
            throw new UnlinkPendingException();
        }

        _hierarchyId = new Integer(i);
    }

    public boolean isBasedOnHierarchy() {
    
        return true;
    }

    /** Copies this project. A deep copy keeps the hierarchy link; otherwise a
     *  plain Project with the main settings of this one is returned. */
    public Project copy(boolean deepCopy) throws Exception
    {

        // A deep copy keeps the dimension and hierarchy link.
        if (deepCopy)
        {
            Project copy = (HiearchyBasedProject) super.copy();
            return copy;

        }
        else
        {
            // A shallow copy is a plain Project with no hierarchy link, marked as not stored so it
            // is saved as a new row.
            Project copy = new Project();
            copy.setTemplateId(this.getTemplateId());
            copy.setLastRecalcDate(this.getLastRecalcDate());
            copy.setSecurityOwnerId(this.getSecurityOwnerId());
            copy.setSecurityUseType(this.getSecurityUseType());
            copy.setV14Key(this.getV14Key());

            copy.setCulturedLabel(this.getCulturedLabel());
            copy.setCulturedDescription(this.getCulturedDescription());
            copy.setViewHierarchyFilters(this.getViewHierarchyFilters());
            copy.setProjectFilters(this.getProjectFilters());
            copy.setScorecardFilters(this.getScorecardFilters());
            copy.setStoredInDb(false);

            return copy;
        }
    }

  /* 
   * Clears the link to a dimension and hierarchy.
   */
  public void unlinkHierarchy(){
    // After this, the getters and setters for both ids throw UnlinkPendingException.
    _dimensionId = null;
    _hierarchyId = null;
  }

    public void accept(XmlGenerationVisitor v) {
		v.visit(this);
	}

}

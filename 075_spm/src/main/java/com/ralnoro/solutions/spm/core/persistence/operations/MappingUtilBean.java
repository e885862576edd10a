package com.ralnoro.solutions.spm.core.persistence.operations;

import java.io.Serializable;
import java.util.HashMap;

/** 
 * Bean holding the element, range, link, cell, association and scorecard mappings
 */
public class MappingUtilBean implements Serializable
{
    /**
     * The reverse map is kept separately, so code that updates elementMappings must also update
     * reverseElementMappings by hand.
     */
    private HashMap elementMappings;
    private HashMap reverseElementMappings = null;
    private HashMap rangeMappings = null;
    private HashMap linkMappings = null;
    private HashMap cellMappings = null;
    private HashMap associationMappings = null;
    private HashMap scorecardMappings;    
    
    /**
     * Constructor 
     */
    public MappingUtilBean()
    {
        // Every map starts empty and non-null, so readers can use them without checks.
        elementMappings = new HashMap();
        reverseElementMappings = new HashMap();
        rangeMappings = new HashMap();
        linkMappings = new HashMap();
        cellMappings = new HashMap();
        associationMappings = new HashMap();
        scorecardMappings = new HashMap();
    }
        
    /**
     * @return Returns the associationMappings.
     */
    public HashMap getAssociationMappings()
    {
        return associationMappings;
    }
    /**
     * @param associationMappings The associationMappings to set.
     */
    public void setAssociationMappings(HashMap associationMappings)
    {
        // The setters replace the whole map with the caller's instance, and a null passed here is
        // kept as null.
        this.associationMappings = associationMappings;
    }
    
    /**
     * @return Returns the elementMappings.
     */
    public HashMap getElementMappings()
    {
        return elementMappings;
    }
    /**
     * @param elementMappings The elementMappings to set.
     */
    public void setElementMappings(HashMap elementMappings)
    {
        this.elementMappings = elementMappings;
    }
    /**
     * @return Returns the rangeMappings.
     */
    public HashMap getRangeMappings()
    {
        return rangeMappings;
    }
    /**
     * @param rangeMappings The rangeMappings to set.
     */
    public void setRangeMappings(HashMap rangeMappings)
    {
        this.rangeMappings = rangeMappings;
    }
    /**
     * @return Returns the linkMappings.
     */
    public HashMap getLinkMappings()
    {
        return linkMappings;
    }
    /**
     * @param linkMappings The linkMappings to set.
     */
    public void setLinkMappings(HashMap linkMappings)
    {
        this.linkMappings = linkMappings;
    }
    
    /**
     * @return Returns the reverseElementMappings.
     */
    public HashMap getReverseElementMappings()
    {
        return reverseElementMappings;
    }
    /**
     * @param reverseElementMappings The reverseElementMappings to set.
     */
    public void setReverseElementMappings(HashMap reverseElementMappings)
    {
        // Replacing one map leaves its partner untouched, so the element and reverse element maps
        // can drift apart.
        this.reverseElementMappings = reverseElementMappings;
    }
    
    /**
     * @return Returns the cellMappings.
     */
    public HashMap getCellMappings()
    {
        return cellMappings;
    }
    /**
     * @param cellMappings The cellMappings to set.
     */
    public void setCellMappings(HashMap cellMappings)
    {
        this.cellMappings = cellMappings;
    }
    /**
     * @return Returns the scorecardMappings.
     */
    public HashMap getScorecardMappings()
    {
        return scorecardMappings;
    }
    /**
     * @param scorecardMappings The scorecardMappings to set.
     */
    public void setScorecardMappings(HashMap scorecardMappings)
    {
        this.scorecardMappings = scorecardMappings;
    }

}

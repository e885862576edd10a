/*
 * Serializable holder for ten separate maps, one each for elements, reverse elements, ranges,
 * links, cells, associations, rules, scorecards, forms and filters. Getters hand out the live map
 * and setters swap in the given one, so callers holding the same bean share and change the same
 * state. Nothing here keeps elementMappings and reverseElementMappings consistent with each other.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import java.io.Serializable;
import java.util.HashMap;

public class MappingUtilBean implements Serializable {
  
    /**
     * The null initializers on these fields are overwritten by the constructor, so every field
     * starts as an empty map.
     */
    private HashMap elementMappings;
    private HashMap reverseElementMappings=null;
    private HashMap rangeMappings=null;
    private HashMap linkMappings=null;
    private HashMap cellMappings=null;
    private HashMap associationMappings=null;
    private HashMap ruleMappings=null;
    private HashMap scorecardMappings;
    private HashMap formMappings = null;
    private HashMap filterMappings = null;
    
    /**
     * A setter called with null replaces the map, after which its getter returns null.
     */
    public MappingUtilBean() {
        elementMappings = new HashMap();
        reverseElementMappings = new HashMap();
        rangeMappings = new HashMap();
        linkMappings = new HashMap();
        cellMappings = new HashMap();
        associationMappings = new HashMap();
        ruleMappings = new HashMap();
        scorecardMappings = new HashMap();
        formMappings = new HashMap();
        filterMappings = new HashMap();
    }
    
    /**
     * Key and value types are not fixed here; for serialization to succeed, whatever callers put
     * in these maps must itself be serializable.
     */
    public HashMap getRuleMappings() {
		return ruleMappings;
	}

	public void setRuleMappings(HashMap ruleMappings) {
		this.ruleMappings = ruleMappings;
	}
	
	public HashMap getAssociationMappings() {
		return associationMappings;
	}

	public void setAssociationMappings(HashMap associationMappings) {
		this.associationMappings = associationMappings;
	}
    
    public HashMap getFilterMappings() {
		return filterMappings;
	}

	public void setFilterMappings(HashMap filterMappings) {
		this.filterMappings = filterMappings;
	}
	public HashMap getElementMappings() {
        return elementMappings;
    }

    /**
     * @param elementMap The elementMap to set.
     */
    public void setElementMappings(HashMap elementMap) {
        this.elementMappings = elementMap;
    }
    public HashMap getRangeMappings() {
        return rangeMappings;
    }
    public void setRangeMappings(HashMap rangeMap) {
        this.rangeMappings = rangeMap;
    }
    public HashMap getLinkMappings() {
        return linkMappings;
    }
    public void setLinkMappings(HashMap linkMap) {
        this.linkMappings = linkMap;
    }
    public HashMap getReverseElementMappings() {
        return reverseElementMappings;
    }
    public void setReverseElementMappings(HashMap reverseElementMap) {
        this.reverseElementMappings = reverseElementMap;
    }
    public HashMap getCellMappings() {
        return cellMappings;
    }

	/**
	 * The parameter name says column, but it replaces the cell mappings map.
	 */
	public void setCellMappings(HashMap columnMappings) {
        this.cellMappings = columnMappings;
    }
	
    public HashMap getScorecardMappings() {
        return scorecardMappings;
    }
    public void setScorecardMappings(HashMap scorecardMap) {
        this.scorecardMappings = scorecardMap;
    }

    public HashMap getFormMappings()
	{
		return formMappings;
	}

	public void setFormMappings(HashMap formMappings)
	{
		this.formMappings = formMappings;
	}
}

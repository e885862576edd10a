/*
 * Holds the fact-set data shared with FactSetDTO on top of the base entity fields: an array of
 * dimension type IDs, the name of a read-optimized table and a read-optimized flag. Constructors
 * set the base fields through the superclass and pass the dimension array through
 * setDimensionTypeIDs, which refuses null. equals first runs equalsIgnoreID, which subclasses may
 * override, and then compares IDs. The table name and dimension types take part in that check, but
 * the flag does not.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;

/**
* This DTO is the base class for {@link FactSetDTO} and holds the properties common to fact sets.
*/
public abstract class FactSetBaseDTO extends BaseEntityDTO {

    /**
     * Starts as an empty array and the setter rejects null, so the loop in toString and the
     * comparison in equalsIgnoreID always see an array.
     */
    private DimensionTypeID[] dimTypeIDs = new DimensionTypeID[0];
    /**
     * Defaults to an empty string, but the one-argument constructor may store null, which is why
     * equalsIgnoreID checks for null on both sides.
     */
    private String tableNameForReadOptimizedSet = "";

    public FactSetBaseDTO() {}
    
    public FactSetBaseDTO(String tableNameForReadOptimizedSet) {
    	this.tableNameForReadOptimizedSet = tableNameForReadOptimizedSet;
    }
    
    public FactSetBaseDTO(BaseEntityID factSetId, DimensionTypeID[] dimensionTypeIDs, String factSetCode, String factSetName, String factSetDesc, int revision, LocaleID localeID) {
        super(factSetId, factSetCode, factSetName, factSetDesc, localeID, null);
        setDimensionTypeIDs(dimensionTypeIDs);
    }

    public FactSetBaseDTO(BaseEntityID factSetID, DimensionTypeID[] dimensionTypeIDs, String factSetCode, String factSetName, String factSetDesc, LocaleID localeID) {
        super(factSetID, factSetCode, factSetName, factSetDesc, localeID, null);
        setDimensionTypeIDs(dimensionTypeIDs);
    }

   /**
    * Copies the dimension type array by reference, so the copy and the source share one array. The
    * read-optimized table name and flag are copied as well.
    */
   public FactSetBaseDTO(FactSetBaseDTO factSetDTO) {
		super(factSetDTO);
		this.setDimensionTypeIDs(factSetDTO.getDimensionTypeIDs());
		this.tableNameForReadOptimizedSet = factSetDTO.getTableNameForReadOptimizedSet();
		this.isReadOptimized = factSetDTO.isReadOptimized();
	}
    
	public DimensionTypeID[] getDimensionTypeIDs() {
        return this.dimTypeIDs;
    }

	public void setDimensionTypeIDs(DimensionTypeID[] dimensionTypeIDs){
        if (dimensionTypeIDs == null) {
            throw new IllegalArgumentException("Invalid dimensionTypes " + Utils.toString(dimensionTypeIDs));
        }
        // Keeps the caller's array itself rather than a copy, so later changes to that array show
        // through this DTO.
        this.dimTypeIDs = dimensionTypeIDs;
    }
	
    public String getTableNameForReadOptimizedSet() {
        return this.tableNameForReadOptimizedSet;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("FactSet: ");
        sb.append(super.toString());
        sb.append(" table= ").append( getTableNameForReadOptimizedSet() );
        sb.append(" DimensionTypes [");

        // Joins the IDs with commas and no spaces, so two IDs A and B print as [A,B] and an empty
        // array prints as []. The text then ends with a newline.
        for (int i = 0; i < getDimensionTypeIDs().length; i++) {
            if (i > 0) {
        		sb.append(",");
            }
            
            sb.append(getDimensionTypeIDs()[i]);
        }
        sb.append("]");
        sb.append("\n");

        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (! equalsIgnoreID(obj)) {
            return false;
        }

        // even ID must be the same
        if (! super.equalsID(obj)) {
            return false;
        }

        return true;
    }

    public boolean equalsIgnoreID(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }
        
        if (!(obj instanceof FactSetBaseDTO)) {
            return false;
        }

        if (!super.equalsIgnoreID(obj)) {
            return false;
        }

        FactSetBaseDTO other = (FactSetBaseDTO) obj;
        // XOR is true when exactly one side is null, so a null name against "" makes the sets
        // unequal, while two nulls fall through.
        if (getTableNameForReadOptimizedSet() == null ^ other.getTableNameForReadOptimizedSet() == null) {
            return false;
        }

        if (getTableNameForReadOptimizedSet() != null && !getTableNameForReadOptimizedSet().equals(other.getTableNameForReadOptimizedSet())) {
            return false;
        }
        
        // The same array instance counts as equal without calling Utils.equals, which covers the
        // array shared after the copy constructor.
        if (getDimensionTypeIDs() != other.getDimensionTypeIDs() && !Utils.equals(getDimensionTypeIDs(), other.getDimensionTypeIDs())) {
            return false;
        }

        return true;
    }

    /**
     * Not part of equals or toString, so two sets that differ only in this
     * flag compare equal.
     */
    private boolean isReadOptimized;
	public boolean isReadOptimized() {
		return isReadOptimized;
	}
	public void setReadOptimized(boolean isReadOptimized) {
		this.isReadOptimized = isReadOptimized;
	}
}

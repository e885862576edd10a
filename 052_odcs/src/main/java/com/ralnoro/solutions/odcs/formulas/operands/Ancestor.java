package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Index formula element that finds return an ancestor of the 
 * current dimension member being transformed or iterated 
 * <br>
 * The Ancestor operand takes a number of levels up to go to in the hierarchy
 * to determine the index.
 * </br>
 * 
 *
 */
public class Ancestor extends IndexFE {

    /**
     * number of levels up to go
     */
    private final   short   numberOfLevelsUp;
    /**
     * name of level in hierarchy to stop at  
     */
    private final   String  levelPropertyValue;
    
    /**
     * Level property values indexed by member index; these are loaded only when a level code is
     * given.
     */
    private         String[]  levelPtyVals;

    /**
     * Ancestor index formula element that goes up the number of levels from the member being transformed.
     * The member index returns is at or contains the member being transformed.
     * 
     * @param dimTypeCode  dimension type code of the reference dimension
     * @param levelsUp     number of levels from the member being transformed or iterated  
     */
    public Ancestor( String dimTypeCode, int levelsUp) {
        this( dimTypeCode, levelsUp, 0);
    }
    /**
     * Ancestor and offset index formula element that goes up the number of levels from the member being transformed.
     * The member index returns is at or contains the member being transformed.
     * 
     * @param dimTypeCode  dimension type code of the reference dimension
     * @param levelsUp     number of levels from the member being transformed or iterated  
     * @param spanOffset   number of levels between the current dimension and the found ancestor.
     *                      A positive value is up the hierarchy.
     */
    public Ancestor( String dimTypeCode, int levelsUp, int spanOffset) {
        super( dimTypeCode, spanOffset);
        // The cast to short silently truncates level counts beyond the short range.
        this.numberOfLevelsUp  = (short) levelsUp;
        this.levelPropertyValue = null;

    }
    /**
     * Ancestor index formula element that goes up looking for a member with the specified level.
     * The member index returns is at or contains the member being transformed.
     *
     * @param dimTypeCode  dimension type code of the reference dimension
     * @param levelCode    value of the level property   
     */
    public Ancestor( String dimTypeCode, String levelCode) {
            this( dimTypeCode, levelCode, 0);
    }
    /**
     * Ancestor index formula element that goes up looking for a member with the specified level.
     * The member index returns is at or contains the member being transformed.
     *
     * @param dimTypeCode  dimension type code of the reference dimension
     * @param levelCode    value of the level property   
     * @param spanOffset   number of levels between the current dimension and the found ancestor.
     *                      A positive value is up the hierarchy.
     */
    public Ancestor( String dimTypeCode, String levelCode,int spanOffset) {
        super( dimTypeCode, spanOffset);
        this.levelPropertyValue = levelCode;
        // -1 marks the level-search mode; transform then ignores the level count.
        this.numberOfLevelsUp   = -1;
    }
    /**
     * Ancestor and offset index formula element that goes up the number of levels from the member being transformed.
     * The member index returns is at or contains the member being transformed.
     * The operand contained in this element is relative to index being transformed by this operand. It is used to  
     * represent a concatenated index formula element whose lhs operand is itself an index formula element.
     * 
     * @param lhsIndexFe   index formula element of the left hand operand being transformed by the ancestor
     * @param levelsUp     number of levels from the member being transformed or iterated  
     * 
     */
    public Ancestor( IndexFE lhsIndexFe, int levelsUp) {
        this( lhsIndexFe, levelsUp, 0);
    }
    /**
     * Ancestor and offset index formula element that goes up the number of levels from the member being transformed.
     * The member index returns is at or contains the member being transformed.
     * The operand contained in this element is relative to index being transformed by this operand. It is used to  
     * represent a concatenated index formula element whose lhs operand is itself an index formula element.
     * 
     * @param lhsIndexFe   index formula element of the left hand operand being transformed by the ancestor
     * @param levelsUp     number of levels from the member being transformed or iterated  
     * @param spanOffset   number of levels between the current dimension and the found ancestor.
     *                      A positive value is up the hierarchy.
     */
    public Ancestor( IndexFE lhsIndexFe, int levelsUp, int spanOffset) {
        super( lhsIndexFe, spanOffset);
        this.numberOfLevelsUp  = (short) levelsUp;
        this.levelPropertyValue = null;
    }
    
    boolean initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv) {
        boolean isValid = true;
        if (this.levelPropertyValue != null) {
            this.levelPtyVals = setupEnv.getPtyVals(dimTypeIdx, "Level");
            // A missing "Level" property makes the operand invalid, because transform indexes
            // levelPtyVals directly.
            isValid = this.levelPtyVals != null;
        }
        return isValid;
    }
    
    public short transform(short memberIndex, CompressedIndexTree tree) {
        
        short parent = memberIndex;
        if (this.levelPropertyValue != null) {
            // The search starts with the member itself, so a member already at the requested level
            // is returned unchanged. Reaching the root without a match gives -1. The level
            // comparison ignores case.
            while ( (parent != -1) && !this.levelPropertyValue.equalsIgnoreCase(this.levelPtyVals[parent]))
                   parent = tree.parent(parent, true);
        } else {
            // Zero levels up returns the member itself; climbing stops early at -1 when the root
            // is passed.
            for (int i = 0; (i < this.numberOfLevelsUp) && (parent != -1); i++)
                parent = tree.parent(parent, true);
        }
        return parent;
    }
    
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof Ancestor)) 
            return false;
        
        Ancestor other = (Ancestor) obj;
        
        if (this.numberOfLevelsUp != other.numberOfLevelsUp)
            return false;
        
        if (!ObjectUtil.equals(this.levelPropertyValue, other.levelPropertyValue))
            return false;

        return true;
    }
    /**
     * Convert object to formatted string.
     * @return string 
     */
    public String toString () {
        StringBuffer sb  = new StringBuffer();
        sb.append(super.toString());
        if (this.levelPropertyValue != null)
            sb.append(" level ").append(levelPropertyValue);
        else
            sb.append(" levelsUp ").append(numberOfLevelsUp);
        return sb.toString();
    }
}

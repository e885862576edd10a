package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Transform the read address of a member to read from the cousin member
 * that is specified by a node in the candidate dimension that follows 
 * the path attribute defined in the dimension member, but descends down
 * the template node path under the ancestor of the given member that matches
 * the ancestor at the same level in the template member.
 * 
 * The dimensions must have the same structure to perform a cousin transform.
 * 
 *
 */
public final class Cousin extends IndexFE {

    private final String templateMemberCode;
    /**
     * The template member is resolved during initTransform; -1 means it was not found or not yet
     * initialized.
     */
    private short templateMemberIdx  = -1;
    /**
     * Constructs a cousin transform to select the template member as the
     * source member to be read during the formula execution.  The template
     * member code has the same structure of dimension members as the source
     * and target members of the cousin transform.
     * 
     * @param dimTypeCode  dimension type code of the target dimension being rewritten
     * @param templateMemberCode   template (source member of the cousin) member to read the value from during formula execution time
     * 
     */
    public Cousin( String dimTypeCode, String templateMemberCode) {
        this( dimTypeCode, templateMemberCode, 0);
    }
    public Cousin( String dimTypeCode, String templateMemberCode, int spanOffset) {
        super(dimTypeCode, spanOffset);
        this.templateMemberCode = templateMemberCode;
    }  
    public Cousin( IndexFE lhsIndexFe, String templateMemberCode) {
        this(lhsIndexFe, templateMemberCode, 0);
    }  
    public Cousin( IndexFE lhsIndexFe, String templateMemberCode, int spanOffset) {
        super(lhsIndexFe, spanOffset);
        this.templateMemberCode = templateMemberCode;
    } 

    public boolean initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv) {
        boolean isValid = super.initTransform(dimTypeIdx, setupEnv);
        if (isValid) {
            // Runs only after the base setup succeeds; an unknown template code makes the operand
            // invalid.
            this.templateMemberIdx = setupEnv.getMemberIdx(dimTypeIdx, templateMemberCode);
            isValid = (this.templateMemberIdx >= 0);
        }
        return isValid;
    }
    
    public short transform(short memberIndex, CompressedIndexTree tree) {
        // The cousin of the member is located under its own ancestry, following the same path that
        // the template member follows within its ancestry.
        return tree.cousin(memberIndex, templateMemberIdx);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        
        if (!(obj instanceof Cousin)) 
            return false;
        Cousin other = (Cousin) obj;
        // Equality compares the resolved template index, so the result depends on whether both
        // operands were initialized.
        if (this.templateMemberIdx != other.templateMemberIdx)
            return false;
                
        if (!ObjectUtil.equals(templateMemberCode, other.templateMemberCode))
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
        sb.append(" mIdx ").append(templateMemberIdx);
        sb.append(  " mCode ").append(templateMemberCode);
        return sb.toString();
    }
}

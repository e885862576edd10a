package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * An index formula element that returns a hardwired dimension member index.
 * A literal dimension member code, &quotbrown&quot, can be specified by providing
 * two strings in the constructor. A pseudo-level value code "{@code .vc}", such
 * as <i>Jan.vc</i>, representing the value of last descendant of a dimension member
 * such as "Quarter_01".
 * 
 */
public final class Absolute extends IndexFE{
    private final String         memberCode;
    /**
     * setupEnv initialized member index; -1 means not initialized
     */
    private       short          memberIdx = -1;

    
    /**
     * Constructor for building an index formula element that returns a hardwired
     * dimension member index.  A dimension member code such as &quotbrown&quot 
     * is specified. 
     * 
     * @param  dimTypeCode  dimension type code of the dimension where 
     *         member code is found
     * @param  memberCode   dimension member code, or value code
     */
   public  Absolute (String dimTypeCode, String memberCode) {
        // A plain member code reads from a span offset of zero, so the resolved member is read
        // directly with no gap.
        this(dimTypeCode, memberCode, 0);
    }
    
    /**
     * Constructor for building an index formula element that returns a hardwired
     * dimension member index, providing an spanning offset to specify an offset
     * from the given member.
     * A dimension member code such as &quotbrown&quot is specified.  
     * 
     * @param  dimTypeCode  dimension type code of the dimension where 
     *         member code is found
     * @param  memberCode   dimension member code
     * @param  spanOffset   number of members between the transformed value member 
     *         and the next computed cell. Normal value of zero (0) indicates
     *         that the cell is to be directly read into computed memebr from the
     *         source value cell that was transformed. A non-zero offset indicates 
     *         that multiple locations in the source value cube will be used for 
     *         computing a single cell. It indicates the "days spanned" gap between 
     *         the member transformed by this operand indicates and the next member 
     *         in the computed cube address
     */
    public Absolute (String dimTypeCode, String memberCode, int spanOffset) {
        super(dimTypeCode, spanOffset);
        this.memberCode = memberCode;
    }
    
    /**
     * Always returns an uncached transform.
     * @param cached caching not used  
     */
    @Override
    public IndexXform getXform(FormulaSetupEnv setupEnv, boolean cached) {
        // The cached flag is ignored because a fixed result needs no per-member lookup table.
        return new IndexXform(this, setupEnv);
    }
    
    /**
     * Resolves the member index of the member code; a code ending in "{@code .vc}"
     * resolves to the value code member of the base member.
     */
    public boolean initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv) {
        boolean isValid = true;
        if (memberCode.endsWith(".vc")) {
            // Strip the ".vc" suffix to get the base member code, e.g. "Jan.vc" becomes "Jan".
            String vcBase = memberCode.substring(0, memberCode.length() - ".vc".length());
            CompressedIndexTree tree = setupEnv.getTree(dimTypeIdx);
            int midx =  tree.idx(vcBase);
            // A missing base member, or one without a value code member, leaves memberIdx at -1,
            // and initTransform then reports the operand as invalid.
            memberIdx = (midx >= 0) ?  tree.vcOf((short) midx) : -1;
        } else 
            memberIdx = setupEnv.getMemberIdx(dimTypeIdx, memberCode);
        isValid = (memberIdx >= 0);
        return isValid;
    }
    
    public short transform(short memberIndex, CompressedIndexTree tree) {
        // The incoming member index is ignored; every source member maps to the same resolved
        // member, which is why isRelative returns false.
        return memberIdx;
    }
    
    public boolean isRelative() {
        return false;
    }
    public String getMemberCode() {
          return memberCode;
      }

    public boolean equals(Object obj) {
        
        if (!super.equals(obj))
            return false;
        
        if (!(obj instanceof Absolute)) 
            return false;
        
        Absolute other = (Absolute) obj;

        // The resolved index takes part in equality, so two operands with the same code compare
        // unequal if only one has been initialized.
        if (memberIdx != other.memberIdx)
            return false;
        
        if (!ObjectUtil.equals(memberCode, other.memberCode))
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
        sb.append(" mIdx ").append(memberIdx);
        sb.append(  " mCode ").append(memberCode);
        return sb.toString();
    }
}

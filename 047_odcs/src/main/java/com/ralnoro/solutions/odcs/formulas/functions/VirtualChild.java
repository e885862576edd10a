package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Defines the virtual child nestable dimension type function, which returns
 * a location on a dimension type.
 */
public final class VirtualChild extends NestableIndexFunction {
	public static final String VC_SUFFIX = ".vc";
    private final String memberCode;
    /**
     * Stays -1 until initTransform resolves an absolute member, and it is never set for relative
     * instances.
     */
    private int memberIdx = -1;

    /**
     * Constructs an instance of this class, given a dimension type
     * identifier.  This instance returns the virtual-child member on
     * that dimension for a specified location on that dimension.
     *
     * @param dimTypeCode the code of the dimension type on which a location
     * is specified and on which the result location is provided.
     */
    public VirtualChild( String dimTypeCode) {
        // A null member code makes this a relative virtual child of the current member.
        this( dimTypeCode, null);
    }

    /**
     * Constructs an instance of this class that returns a virtual child of
     * the resulting location of a nested dimension type function.
     * @param nestedFE the nested dimension type function.
     */
    public VirtualChild( NestableIndexFunction nestedFE) {
        super( nestedFE);
        memberCode = null;
    }
    
    /**
     * Constructs an instance of this class that returns a virtual child of
     * the resulting location of a nested string function.
     * @param nestedFE the nested string function.
     */
    public VirtualChild( NestableStringFunction nestedFE) {
        super( nestedFE, 0);
        memberCode = null;
    }
    
    /**
     * Constructs an instance of this class, given a dimension type identifier
     * and a member code or null to indicate a relative virtual child function.
     * This instance returns the virtual child member for the specified member
     * on the specified dimension.
     * @param dimTypeCode the code of the dimension type on which a location
     * is specified and on which the result location is provided.
     * @param memberCode the code of the member for which the virtual child
     * will be returned or null to indicate a relative virtual child function.
     */
    public VirtualChild( String dimTypeCode, String memberCode) {
        super( dimTypeCode, 0);
        this.memberCode = memberCode;
    }

    public void initTransform( int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException
	{
		if( memberCode == null){
			// A relative virtual child is recorded as one level down and one step across from the
			// current member.
			setupEnv.getMetadataContext().addVerticalRelativeReference( dimTypeIdx, -1);
			setupEnv.getMetadataContext().addHorizontalRelativeReference( dimTypeIdx, 1);
		}
		else{
			setupEnv.getMetadataContext().addAbsoluteReference( dimTypeIdx);
			// Determine from the Mapping tree, the index of the Child member to return for vc function
		      int idx = setupEnv.getMemberIdx( dimTypeIdx, memberCode);
		      // The virtual child is looked up once at setup, so transform later returns this
		      // fixed index.
		      memberIdx = setupEnv.getTree( dimTypeIdx).vc( idx);
		}
	}

	public boolean supportsNesting()
	{
		return false;
	}
	
    public boolean isRelative() {
        return memberCode == null;
    }
    
    public int transform( int memIdx, CompressedIndexTree tree) {
        if ( isRelative()) {
            // A negative index means no member and gives -1, and otherwise the tree's virtual
            // child of memIdx is returned.
            return ( memIdx < 0 ? -1 : tree.vc( memIdx));
        } else {
            return memberIdx;
        }
    }
    
    public int offsetTransform(int mIdx, CompressedIndexTree tree)
	{
		return 0;
	}

    /**
     * Indicates whether or not an instance of this class is equal to another
     * object.
     * 
     * @param o another object.
     * 
     * @return true if the other object has the same data.  Otherwise, false.
     */
    public boolean equals( Object o) {
        
        if ( !super.equals( o)) {
            return false;
        }
        
        if ( !( o instanceof VirtualChild)) {
            return false;
        }
        
        VirtualChild that = (VirtualChild) o;
        
        // Equality compares the resolved index as well as the code, so two instances match only
        // after both have been set up or neither has.
        if ( this.memberIdx != that.memberIdx) {
            return false;
        }
        
        if ( !ObjectUtil.equals( this.memberCode, that.memberCode)) {
            return false;
        }
        
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        sb.append( super.toString());
        sb.append( " mIdx ").append( memberIdx);
        sb.append( " mCode ").append( memberCode);
        
        return sb.toString();
    }
    
}

/*
 * Maps a member index to a virtual child member. In relative mode, with no member code, transform
 * asks the compressed index tree for the vc of the incoming member. In absolute mode,
 * initTransform resolves the member code, takes that member's vc from the tree, and transform
 * returns that fixed index for any input. initTransform also records the reference kind: a
 * vertical offset of -1 and a horizontal offset of 1 for relative mode, and an absolute reference
 * otherwise.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * This function class represents an ODCS virtual child (vc*) relative to a specific
 * reference member of the implicitly specified dimension.
 *
 */
public final class VirtualChild extends NestableIndexFunction {
	
	private final String memberCode;
	/**
	 * Cached vc index for absolute mode; it stays -1 until initTransform sets it.
	 */
	private short memberIdx = -1;
	
	public static final String VC_SUFFIX = ".vc";

	public VirtualChild(String dimTypeCode) {
		this(dimTypeCode, null);
	}
	
	/**
	 * Both nested constructors leave memberCode null, so the function is relative.
	 */
	public VirtualChild(NestableIndexFunction nestedFE) {
        super(nestedFE);
        this.memberCode = null;
	}

	public VirtualChild(NestableStringFunction nestedFE) {
        super(nestedFE, 0);
        this.memberCode = null;
	}
    
	public VirtualChild(String dimTypeCode, String memberCode) {
		super(dimTypeCode, 0);
		this.memberCode = memberCode;
	}
	
	public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
	throws FormulaSetupException {
		if (this.memberCode == null) {
			setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, -1);
			setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, 1);
		} else {
			setupEnv.getMetadataContext().addAbsoluteReference(dimTypeIdx);
			short idx = setupEnv.getMemberIdx(dimTypeIdx ,this.memberCode);
			this.memberIdx = setupEnv.getTree(dimTypeIdx).vc(idx);
		}
	}
	
	public boolean supportsNesting() {
		return false;
	}
	
	public boolean isRelative() {
		return this.memberCode == null;
	}
	
	public short transform(short mIdx, CompressedIndexTree tree) {
		if (isRelative() ) {
			// A negative input index gives -1 instead of being passed to the tree.
			return mIdx < 0 ? -1 : tree.vc(mIdx);
		} else { 
			return this.memberIdx;
		}
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		if (!(o instanceof VirtualChild))
			return false;
		VirtualChild that = (VirtualChild) o;
		// memberIdx is part of equality, so two absolute instances with the same code differ if
		// only one has run initTransform.
		if (this.memberIdx != that.memberIdx)
			return false;
		if (!ObjectUtil.equals(this.memberCode, that.memberCode))
			return false;
		return true;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(" mIdx ").append(this.memberIdx);
		sb.append(" mCode ").append(this.memberCode);
		return sb.toString();
	}

}

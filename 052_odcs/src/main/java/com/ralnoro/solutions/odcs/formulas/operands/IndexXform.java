package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;

/**
 * Runs an IndexFE against one dimension's tree, chaining any nested transform first. A result
 * below 0 marks an invalid member.
 */
public class IndexXform extends Xform {

	//The current fe transform that has access to the type of index function it uses
    protected final IndexFE indexFE;
    //The nested transform that the current transform calls before its own transformation
    protected IndexXform nestedXform;


    public IndexXform(IndexFE aIndexFE, FormulaSetupEnv env) {
        super(aIndexFE,env);
        this.indexFE = aIndexFE;
        //Create a nested transform if the current indexFE has a nested FE
        if(isValid && this.indexFE.getNestedFE() != null)
        {
        	// A nested transform that is not valid makes this transform not valid too.
        	nestedXform = this.indexFE.getNestedFE().getXform(env, false);
        	isValid = nestedXform.isValid();
        }
    }


    //-----------------
    // Transform
    //-----------------
    public short transform(FormulaExecutionEnv env) {
		// An invalid transform always yields -1 without reading the environment.
		if (isValid == false) {
			return -1;
		} else {
			return transform(env.getWriteMemberIdx(dimTypeIdx));
		}
    }

    public boolean transform(CubeAddress address) {
        return transform(address,dimTypeIdx);
    }

    public boolean transform(CubeAddress address, final short dimTypeIdx) {

        short newMemberIdx = transform(address.get()[dimTypeIdx]);
        // The -1 result is written into the address as well; callers must check the returned flag.
        address.set(dimTypeIdx, newMemberIdx);
        return newMemberIdx >= 0 ? true : false;
    }
    
    public short transform(short memberIdx) {
    	
    	// Order matters: the nested function runs first, then this function, then the offset.
    	if(nestedXform != null)
    	{
    		memberIdx = nestedXform.transform(memberIdx);
    	}
        // Negative indexes pass through as -1 at every stage, so an invalid inner result is never
        // handed to the tree.
        short tmpIdx = memberIdx >= 0? indexFE .transform(memberIdx, tree) : -1;

        return tmpIdx >= 0 ? indexFE.offset(tmpIdx, tree) : -1;
    }

    /**
     * Convenience method for passing mbr code strings. This is a very inefficient impl so tight loops
     * should use the transform(short) method.
     *
     */
    public short transform(String memberCode) {
        short memberIdx = tree.idx(memberCode);
        return transform(memberIdx);
    }
    
    public short getTotalOffset() {
        return indexFE.getTotalOffset();
    }

    public void addRHSScopeToUnion(CubeAddressRange lhsRange, CubeAddressRange rhsRange) {
        // Nothing is added when the dimTypeIdx is not in the fact cube.
    	if(dimTypeNotInFactVCube == true) return;
    	
        // Each member on the left-hand side is mapped to the member it reads on the right-hand
        // side.
        short[][] memberIdxs = lhsRange.toArray();
        // Add in the memberIdxs post-offset.
        for(int i=0; i < memberIdxs[dimTypeIdx].length; i++) {
            short memberIdx = transform(memberIdxs[dimTypeIdx][i]);
            // Skip invalid mbr idxs.
            if(memberIdx >= 0) rhsRange.add(dimTypeIdx,memberIdx);
        }
    }
}

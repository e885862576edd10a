/*
 * Boolean formula function that is true when the current member equals one named member.
 * initTransform must run first: it resolves the stored code to an index through the setup env and
 * returns false when the code is not found. transform then compares indexes only, never codes.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

public final class IsCurrent extends BooleanFE {
    public IsCurrent(String dimTypeCode, String mbrCode) {
        super(dimTypeCode);
        this.memberCode = mbrCode;
    }

    public boolean initTransform(short dimTypeIdx, FormulaSetupEnv env) {
        memberIdx = env.getMemberIdx(dimTypeIdx,memberCode);
        return memberIdx >= 0;
    }

    public boolean transform(short memberIdx, CompressedIndexTree tree) {
        return memberIdx == this.memberIdx;
    }

    //-----------------
    // Object
    //-----------------
    public boolean equals(Object obj) {
        if(!super.equals(obj)) return false;
        if(obj instanceof IsCurrent == false) return false;
        IsCurrent rhs = (IsCurrent) obj;
        // Compares the resolved index as well as the code, so the result depends on how each
        // instance was initialized.
        if(this.memberIdx != rhs.memberIdx) return false;
        if(!ObjectUtil.equals(this.memberCode,rhs.memberCode))
            return false;
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" mIdx ").append(memberIdx);
        sb.append(" mCode ").append(memberCode);
        return sb.toString();
    }

    //-----------------
    // Member Data
    //-----------------
    private final String memberCode;
    private short memberIdx;
}

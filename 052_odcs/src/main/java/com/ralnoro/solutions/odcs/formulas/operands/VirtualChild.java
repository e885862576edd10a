package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

public final class VirtualChild extends IndexFE {

    public static final String VC_SUFFIX = ".vc";      // used by the parser to tag a vc element

    private final String       memberCode;             // code of the member whose virtual child is used

    /**
     * Set at setup when a member code is given, and then used for every address.
     */
    private short              memberIdx = -1;         // when specified this value takes a priority

    /**
     * Virtual child matching the current element at runtime
     */
    public VirtualChild(String dtName) {
        this(dtName, null);
    }

    public VirtualChild(IndexFE fe) {
        super(fe);

        memberCode = null;
    }

    /**
     * Virtual child of the specified node
     * 
     * @param vcp code of the parent. the parent gets resolved later, so the position in the model
     * matters.
     */
    public VirtualChild(String dtName, String vcp) {
        super(dtName, 0);
        this.memberCode = vcp;
    }

    public boolean initTransform(short opdTypeCode, FormulaSetupEnv setupEnv) {
        if (memberCode != null) {
            // pre resolve specified parent
            short parentIdx = setupEnv.getMemberIdx(opdTypeCode, memberCode);
            // An unknown parent code leaves the index at -1, so setup reports the element as
            // invalid.
            memberIdx = parentIdx < 0 ? -1 : setupEnv.getTree(opdTypeCode).vcOf(parentIdx, true);
            return memberIdx >= 0;
        }
        return true;
    }

    /*
     * if opd specified its not relative and can be preresolved at setup time.
     */
    public boolean isRelative() {
        return memberCode == null;
    }

    /*
     * If not a specified parent find the virtual child for every member.
     */
    public short transform(short memIdx, CompressedIndexTree dtIdxTree) {
        // A relative element looks up the virtual child of each member; a fixed one returns the
        // index resolved at setup.
        return isRelative() ? dtIdxTree.vcOf(memIdx, true) : memberIdx;
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;

        if (!(obj instanceof VirtualChild))
            return false;

        VirtualChild other = (VirtualChild) obj;
        // memberIdx is compared too, so two equal elements can differ after only one of them has
        // been set up.
        if (memberIdx != other.memberIdx)
            return false;

        if (!ObjectUtil.equals(memberCode, other.memberCode))
            return false;

        return true;
    }

    public String toString() {
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(super.toString());
        strBuffer.append(" mIdx ").append(memberIdx);
        strBuffer.append(" mCode ").append(memberCode);

        return strBuffer.toString();
    }

}

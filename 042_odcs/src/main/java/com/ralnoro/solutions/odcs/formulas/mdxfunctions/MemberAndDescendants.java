/*
 * Builds the member set for a formula function that returns one member together with all of its
 * descendants. The member and its dim type come from the first argument; the dim type's tree
 * supplies the descendants, which are wrapped in an ODCSMemberSet, and the member itself is then
 * added. A negative member idx gives an empty set, with neither tree lookup nor added member.
 */
package com.ralnoro.solutions.odcs.formulas.mdxfunctions;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.formula.mdx.runtime.Parameter;
import com.ralnoro.solutions.odcs.formulas.scope.BaseParameter;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSFormulaScopeEnv;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSMemberSet;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * ODCS formula MemberAndDescendants function.
 */
public final class MemberAndDescendants extends ODCSFormulaFunction {
    /**
     * Constructor.
     * 
     * @param env top-level environment
     */
    public MemberAndDescendants(final ODCSFormulaScopeEnv env) {
        super(env);
    }

    /**
     * Executes the function.
     */
    @Override
    public Object execute(final ArgumentList arguments)
                    throws FormulaScopeException {
        final int dimTypeIdx = arguments.getMemberDimType(0);
        final int mbrIdx = arguments.getMember(0);
        ODCSFormulaScopeEnv env = getEnv();
        short[] md;
        // A negative member idx means no member, so the tree is not asked and the result stays
        // empty.
        if (mbrIdx < 0) {
            md = ArrayUtil.EMPTY_SHORT_ARRAY;
        } else {
            // The tree works on short member idxs, so the int from the argument list is narrowed
            // here.
            md = getEnv().getTree(dimTypeIdx).descendants((short) mbrIdx, true);
        }
        MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
        // Adding the member after the set is built puts it in the result even when it has no
        // descendants.
        if (mbrIdx >= 0) {
            ms.add(mbrIdx);
        }
        return ms;
    }

    /**
     * MemberAndDescendants has a minimum of 0 arguments.
     */
    @Override
    public int getMinimumNumArguments() {
        // Zero lets the function be called without its member argument; the negative-idx branch in
        // execute then yields an empty set.
        return 0;
    }

    /**
     * The parameters for this function.
     */
    static final Parameter[] parameters = {new BaseParameter("member",
                                                             "the member",
                                                             int.class)};
    /**
     * All instances share this one static array.
     */
    @Override
    public Parameter[] getParameters() {
        return parameters;
    }

    /**
     * The return type.
     */
    @Override
    public Class getReturnType() {
        return MemberSet.class;
    }

    /**
     * Name of the function.
     * 
     * @see ODCSFormulaFunction
     */
    @Override
    public String name() {
        return "MEMBERDANDDESCENDANTS";
    }

    /**
     * The signature type.
     * 
     * @see ODCSFormulaFunction
     */
    @Override
    public int signaureType() {
        return 1;
    }
}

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
 * ODCS formula Leaves function.
 */
public final class Leaves extends ODCSFormulaFunction {
    /**
     * Constructor.
     * 
     * @param env top-level environment
     */
    public Leaves(final ODCSFormulaScopeEnv env) {
        super(env);
    }

    /**
     * Executes the function.
     */
    @Override
    public Object execute(final ArgumentList arguments)
                    throws FormulaScopeException {
        int dimTypeIdx = arguments.getMemberDimType(0);
        int mbrIdx = arguments.getMember(0);
        ODCSFormulaScopeEnv env = getEnv();
        short[] md;
        // A negative member idx yields an empty set instead of a tree lookup, so the tree is never
        // asked about a missing member.
        if (mbrIdx < 0) {
            md = ArrayUtil.EMPTY_SHORT_ARRAY;
        } else {
            md = getEnv().getTree(dimTypeIdx).leafDescendants((short) mbrIdx);
        }
        MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
        // a member without leaf descendants is its own leaf
        if (ms.size() == 0 && mbrIdx >= 0) {
            ms.add(mbrIdx);
        }
        return ms;
    }

    /**
     * Leaves has a minimum of 0 arguments.
     */
    @Override
    public int getMinimumNumArguments() {
        return 0;
    }

    /**
     * The parameters for this function.
     */
    static final Parameter[] parameters = {new BaseParameter("member",
                                                             "the member",
                                                             int.class)};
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
        return "LEAVES";
    }

    /**
     * The signature type.
     * 
     * @see ODCSFormulaFunction
     */
    @Override
    public int signaureType() {
        // Leaves takes a single member argument, like MemberAndDescendants, which returns the same
        // value.
        return 1;
    }
}

/*
 * Returns the non-leaf descendants of a member from its dimension tree, falling back to the member
 * itself when that list ends up empty. Argument 0 gives the member and its dimension type, and an
 * optional argument 1 decides whether removeVC filters the list. The query matches
 * MemberAndNonLeafDescendants, and the two differ only in when the member is added to the
 * resulting ODCSMemberSet.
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

public final class NonLeaves extends ODCSFormulaFunction {
    
    public NonLeaves(ODCSFormulaScopeEnv env) {
        super(env);
    }

    public  Object execute(ArgumentList arguments) throws FormulaScopeException {
         int argumentSize = arguments.size();

        // True unless argument 1 equals "false" in any case; "true" or unrecognised text keeps it
        // true.
        boolean withVC = true;
        if (argumentSize > 1) {
            String withVCArg = arguments.getString(1);
 
            if (withVCArg.equalsIgnoreCase("false")) {
                withVC = false;
            }
            else if (withVCArg.equalsIgnoreCase("true")) {
                withVC = true;
            }
        }

        int dimTypeIdx = arguments.getMemberDimType(0);
        int mbrIdx     = arguments.getMember(0);
      
        ODCSFormulaScopeEnv env = getEnv();        
        int[] members = null;
        // A negative index gives an empty array, and the fallback below also needs a non-negative
        // index, so the result stays empty.
        if (mbrIdx < 0) {
            members = ArrayUtil.EMPTY_INT_ARRAY;
        }
        else {
            members = getEnv().getTree(dimTypeIdx).nonLeafDescendants(mbrIdx);
            if (!withVC) {
                // The fallback test below runs after this filter, so removing every entry here
                // causes the member itself to be returned.
                members = getEnv().getTree(dimTypeIdx).removeVC(members);
	    }
        }
        
	MemberSet memberSet = new ODCSMemberSet(env, dimTypeIdx, members);
        // The member is added only when no index survived; a leaf member 12 yields a set holding
        // just 12, while a parent with non-leaf descendants 3 and 4 yields 3 and 4 without the
        // parent.
        if (memberSet.size() == 0 && mbrIdx >= 0)
            memberSet.add(mbrIdx);
          
        return memberSet;
    }

    /*
     * Get the minimum number of arguments that this function
     * will accept
     */
    public  int getMinimumNumArguments () {
        return 0;
    }

    /**
     * Shared static array, returned as the same instance by every getParameters call; it lists
     * only the member argument.
     */
    static final Parameter[] parameters = new Parameter[1];
    static {
        parameters[0] = new BaseParameter("member", "the member", int.class);
    }

    /*
     * Returns the parameters of this function
     */
    @Override
    public Parameter[] getParameters () {
        return parameters;               
    }


    /*
     * Returns the return type of this function as Class
     */
    public Class getReturnType () {
        return MemberSet.class;
    }


    public  int signaureType() {
        return 1;
    }

    public  String name () {
        return "NONLEAVES";
    }



}

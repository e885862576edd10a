/*
 * Builds a member set from one member and its descendants in that member's dimension tree. execute
 * reads the member and dimension type from argument 0, takes an optional second argument that
 * switches on removeVC filtering, collects descendants through the tree, wraps them in an
 * ODCSMemberSet and then adds the starting member.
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

public final class MemberAndDescendants extends ODCSFormulaFunction {

    

    public MemberAndDescendants(ODCSFormulaScopeEnv env) {
        super(env);
    }

    public  Object execute(ArgumentList arguments) throws FormulaScopeException {
        int argumentSize = arguments.size();
 
        // Stays true unless argument 1 equals "false" in any letter case; an explicit "true" or
        // any other text keeps the default.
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
		// For a negative index the tree is not queried at all and no member is added later, so the
		// returned set is empty.
		if (mbrIdx < 0) {
		    members = ArrayUtil.EMPTY_INT_ARRAY;
		}
		else {
		    members = getEnv().getTree(dimTypeIdx).descendants(mbrIdx, true);
		    if (!withVC) {
		        // The filter applies only to the descendant array, before the starting member is
		        // added.
		        members = getEnv().getTree(dimTypeIdx).removeVC(members);
		    }
		}
	    MemberSet memberSet = new ODCSMemberSet(env, dimTypeIdx, members);
        // The starting member is added whatever the filter did, so even with every descendant
        // removed the set still holds it.
        if (mbrIdx >= 0)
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
     * A single static array is shared by all instances, and getParameters hands out that same
     * array, so changing an element affects every instance.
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
    public  Class getReturnType () {
        return MemberSet.class;
    }


    public  int signaureType() {
        return  1;
    }

    public  String name () {
        return "MEMBERDANDDESCENDANTS";
    }

    
}

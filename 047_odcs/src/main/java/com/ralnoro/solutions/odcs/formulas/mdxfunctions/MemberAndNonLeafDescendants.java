/*
 * Returns a member set made of one member plus the non-leaf descendants its dimension tree
 * reports. The member and dimension type come from argument 0, and an optional argument 1 decides
 * whether removeVC filters the list. The indexes are wrapped in an ODCSMemberSet tied to the scope
 * environment, and the starting member is always added when its index is valid.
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

public final class MemberAndNonLeafDescendants extends ODCSFormulaFunction {


    public MemberAndNonLeafDescendants(ODCSFormulaScopeEnv env) {
        super(env);
    }

    public  Object execute(ArgumentList arguments) throws FormulaScopeException {
         int argumentSize = arguments.size();

        // Defaults to true; only argument 1 equal to "false" ignoring case clears it, and any
        // other string leaves it set.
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
        // A negative index skips both the tree lookup and the add below, so the caller gets an
        // empty set.
        if (mbrIdx < 0) {
            members = ArrayUtil.EMPTY_INT_ARRAY;
        }
        else {
            members = getEnv().getTree(dimTypeIdx).nonLeafDescendants(mbrIdx);
            if (!withVC) {
                // removeVC sees only the non-leaf descendants, so it cannot remove the starting
                // member added afterwards.
                members = getEnv().getTree(dimTypeIdx).removeVC(members);
            }
        }

	MemberSet memberSet = new ODCSMemberSet(env, dimTypeIdx, members);
	// Unlike NonLeaves, the member is added unconditionally, so a leaf member with no non-leaf
	// descendants still yields a one-member set here.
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
     * One static array shared across instances and returned directly by getParameters; it declares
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


    public int signaureType() {
        return 1;
    }

    public  String name () {
        return "MEMBERDANDNONLEAFDESCENDANTS";
    }

    }

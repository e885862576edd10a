/*
 * Builds a member set holding one member and its direct children from that member's dimension
 * tree. execute reads the member and its dimension type from argument 0 and an optional argument 1
 * that controls removeVC filtering, then wraps the child indexes in an ODCSMemberSet bound to the
 * environment given to the constructor and adds the member itself.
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

public final class MemberAndChildren extends ODCSFormulaFunction {

    
    public MemberAndChildren(ODCSFormulaScopeEnv env) {
        super(env);
    }

    public  Object execute(ArgumentList arguments) throws FormulaScopeException {
      
        int argumentSize = arguments.size();
      
        // Defaults to true; only a second argument equal to "false" ignoring case clears it, so
        // "FALSE" gives false while "yes" or an unrecognised word leaves it true.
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
        // A negative member index gives an empty array and also skips the add below, so the result
        // is an empty set rather than an error.
        if (mbrIdx < 0 ){
            members = ArrayUtil.EMPTY_INT_ARRAY;
        }
        else {
            members = getEnv().getTree(dimTypeIdx).children(mbrIdx);
            // Filtering runs before the member is added, so removeVC can drop children but never
            // the starting member.
            if (!withVC) {
                members = getEnv().getTree(dimTypeIdx).removeVC(members);
            }
        }
        MemberSet memberSet = new ODCSMemberSet(env, dimTypeIdx, members);
        // Added after construction, so member 5 with children 6 and 7 yields a set built from 6
        // and 7 with 5 then added.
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
        return 1;
    }

    public  String name () {
        return "MEMBERDANDCHILDREN";
    }


}

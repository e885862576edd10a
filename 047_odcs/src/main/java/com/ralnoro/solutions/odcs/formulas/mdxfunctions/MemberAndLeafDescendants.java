/*
 * Returns a member set with one member plus the leaf descendants the dimension tree reports for
 * it. Argument 0 supplies both the member index and its dimension type, and an optional argument 1
 * decides whether removeVC filters the leaves. The index array goes into an ODCSMemberSet bound to
 * the scope environment, and the starting member is appended last.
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

public final class MemberAndLeafDescendants extends ODCSFormulaFunction {

    

    public MemberAndLeafDescendants(ODCSFormulaScopeEnv env) {
        super(env);
    }

    public  Object execute(ArgumentList arguments) throws FormulaScopeException {
         int argumentSize = arguments.size();

        // True by default; only argument 1 matching "false" case-insensitively sets it false, so
        // "False" gives false while "no" gives true.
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
		// A negative member index means nothing is looked up and nothing is added, giving an empty
		// set.
		if (mbrIdx < 0) {
		    members = ArrayUtil.EMPTY_INT_ARRAY;
		}
		else {
		    members = getEnv().getTree(dimTypeIdx).leafDescendants(mbrIdx);
		    if (!withVC) {
		        // Filtering covers only the leaf list, so the starting member, added below, is
		        // never filtered out.
		        members = getEnv().getTree(dimTypeIdx).removeVC(members);
		    }
		}

	  MemberSet memberSet = new ODCSMemberSet(env, dimTypeIdx, members);
        // The starting member is added even when it is not a leaf, so a parent with leaves 8 and 9
        // yields a set built from 8 and 9 with the parent added.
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
     * Shared static parameter array; it describes only the member, although a second string
     * argument is also read by execute.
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
        return "MEMBERDANDLEAFDESCENDANTS";
    }

    }

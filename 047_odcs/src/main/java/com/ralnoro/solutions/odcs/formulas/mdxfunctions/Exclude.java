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
 * Syntax: EXCLUDE(Member [, Boolean]) - Member together with its descendants
 * as given by the tree with the inclusive flag set. VC members are removed
 * when Boolean is false.
 */
public final class Exclude extends ODCSFormulaFunction {

	public Exclude(ODCSFormulaScopeEnv env)
	{
		super(env);
	}

	
	
	public Object execute(ArgumentList arguments) throws FormulaScopeException {
		int argumentSize = arguments.size();
		
		// if no 2nd argument is passed then default to true
		boolean withVC = true;
		
		if (argumentSize > 1) {
			String withVCArg = arguments.getString(1);
			if (withVCArg.equalsIgnoreCase("false")) {
				withVC = false;
			} else if (withVCArg.equalsIgnoreCase("true")) {
				withVC = true;
			}			
		}
	
		int dimTypeIdx = arguments.getMemberDimType(0);
		int mbrIdx = arguments.getMember(0);
		
		ODCSFormulaScopeEnv env = getEnv();
		int[] md = null;
		// A negative member index gives an empty set, since the add below is skipped too.
		if (mbrIdx < 0) {
			md = ArrayUtil.EMPTY_INT_ARRAY;
		} else {
			// The inclusive flag is true here, and removeVC then filters the result when VC is
			// off.
			md = getEnv().getTree(dimTypeIdx).descendants(mbrIdx, true);
			if (!withVC) {
				md = getEnv().getTree(dimTypeIdx).removeVC(md);
			}
		}
		MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
		
		
		// always include the input mbr as long as it is valid
		if (mbrIdx >= 0) {
			ms.add(mbrIdx);
		}
		return ms;
	}

	
	
    public int getMinimumNumArguments() {
        return 0;
    }
    

    /**
     * An array with information about the parameters for the function.
     */
    static final Parameter[] parameters = 
    {
        new BaseParameter("member", "the member", int.class),
    };

    /**
     * Returns the parameters for this function.
     */
    @Override
    public Parameter[] getParameters()
    {
        return parameters;
    }

    
    /**
     * Returns the return type for this function.
     */
    public Class getReturnType()
    {
        return MemberSet.class;
    }


	
	public String name() {
		return "EXCLUDE";
	}

	
	public int signaureType() {
        return 1;
	}

}

package com.ralnoro.solutions.odcs.formulas.mdxfunctions;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.formula.mdx.runtime.Parameter;
import com.ralnoro.solutions.odcs.formulas.scope.BaseParameter;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSFormulaScopeEnv;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSMemberSet;
import com.ralnoro.solutions.util.ArrayUtil;

import org.apache.log4j.Logger;

/**
 * Syntax: LEAVES(Member [, Boolean]) - the leaf descendants of Member; VC
 * members are removed when Boolean is false. When there are none, Member
 * itself is returned.
 */
public final class Leaves extends ODCSFormulaFunction {

	
	protected static final Logger logger = Logger.getLogger(
			Leaves.class);

	public Leaves(ODCSFormulaScopeEnv env)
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
		// A negative member index yields an empty set and skips the fallback.
		if (mbrIdx < 0) {
			md = ArrayUtil.EMPTY_INT_ARRAY;
		} else {
			md = getEnv().getTree(dimTypeIdx).leafDescendants(mbrIdx);
			if (!withVC) {
				// The VC filter runs before the empty check, so if every leaf was a VC member the
				// member itself is returned.
				md = getEnv().getTree(dimTypeIdx).removeVC(md);
			}
		}
		MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
					
		// A valid member with no remaining leaf descendants, such as a leaf member, is returned as
		// the single entry.
		if (ms.size() == 0 && mbrIdx >= 0) {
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
		return "LEAVES";
	}

	
	public int signaureType() {
        return 1;
	}

}

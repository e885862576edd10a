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
 * DESCENDANTS(Member [, Boolean]) - returns the descendants of Member.
 *     Boolean is false - VC members are removed from the result
 *     otherwise        - VC members are kept
 * 
 * When Member has no descendants, Member itself is returned.
 */
public final class Descendants extends ODCSFormulaFunction {

	public Descendants(ODCSFormulaScopeEnv env)
	{
		super(env);
	}

	
	
	public Object execute(ArgumentList arguments) throws FormulaScopeException {
		int argumentSize = arguments.size();
		
		// if no 2nd argument is passed then default to true
		boolean withVC = true;
		
		if (argumentSize > 1) {
			String withVCArg = arguments.getString(1);
			// Matching is case-insensitive; text other than "false" keeps VC members.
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
		if (mbrIdx < 0) {
			md = ArrayUtil.EMPTY_INT_ARRAY;
		} else {
			// The false flag asks the tree for descendants without the inclusive option, unlike
			// EXCLUDE, which passes true.
			md = getEnv().getTree(dimTypeIdx).descendants(mbrIdx, false);
			if (!withVC) {
				md = getEnv().getTree(dimTypeIdx).removeVC(md);
			}
		}
		MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
				
		// The member is added only when the result is empty, for example for a leaf, or when every
		// descendant was a VC member.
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
		return "DESCENDANTS";
	}

	
	public int signaureType() {
        return 1;
	}

}

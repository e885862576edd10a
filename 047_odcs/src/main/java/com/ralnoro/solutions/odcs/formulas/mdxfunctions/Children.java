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
 * CHILDREN(Member [, Boolean]) - returns the children of Member.
 *     Boolean is false - VC members are removed from the result
 *     otherwise        - VC members are kept
 * 
 * When Member has no children, Member itself is returned.
 */
public final class Children extends ODCSFormulaFunction {

	public Children(ODCSFormulaScopeEnv env)
	{
		super(env);
	}

	
	
	public Object execute(ArgumentList arguments) throws FormulaScopeException {
		int argumentSize = arguments.size();
		
		// if no 2nd argument is passed then default to true
		boolean withVC = true;
		
		if (argumentSize > 1) {
			String withVCArg = arguments.getString(1);
			// Only "false", in any case, turns VC off; any other text, such as "no", leaves the
			// default true.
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
		// A negative member index gives an empty set and skips the fallback below.
		if (mbrIdx < 0) {
			md = ArrayUtil.EMPTY_INT_ARRAY;
		} else {
			md = getEnv().getTree(dimTypeIdx).children(mbrIdx);
			if (!withVC) {
				// VC removal runs before the empty check, so a member whose only children are VC
				// members returns itself.
				md = getEnv().getTree(dimTypeIdx).removeVC(md);
			}
		}
		MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
				
		// A valid member with no children, or none left after VC removal, is returned on its own
		// so the set is never empty for a valid member.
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
		return "CHILDREN";
	}

	
	public int signaureType() {
        return 1;
	}

}

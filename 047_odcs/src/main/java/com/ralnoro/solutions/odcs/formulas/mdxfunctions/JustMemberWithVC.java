package com.ralnoro.solutions.odcs.formulas.mdxfunctions;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.formula.mdx.runtime.Parameter;
import com.ralnoro.solutions.odcs.formulas.scope.BaseParameter;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSFormulaScopeEnv;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSMemberSet;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * Syntax: JUSTROLLUPMEMBERWITHVC(Member [, Boolean]) - Member, plus its VC
 * member when Member is not a leaf and Boolean is not false.
 */
public final class JustMemberWithVC extends ODCSFormulaFunction {

	public JustMemberWithVC(ODCSFormulaScopeEnv env)
	{
		super(env);
	}

	
	
	public Object execute(ArgumentList arguments) throws FormulaScopeException {
		int argumentSize = arguments.size();
	
		// if no 2nd argument is passed then default to true
		boolean withVC = true;
		
		if (argumentSize > 1) {
			String withVCArg = arguments.getString(1);
			// Only "false", in any case, disables VC; other text keeps the default.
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
		// A negative member index gives an empty set with no member.
		if (mbrIdx < 0) {
			md = ArrayUtil.EMPTY_INT_ARRAY;
		} else {
			CompressedIndexTree tree = getEnv().getTree(dimTypeIdx); 
			// A leaf, or VC switched off, gives the member alone; tree.vc is only asked for
			// non-leaf members.
			if (tree.isLeaf(mbrIdx) || !withVC) {
				// nothing else to do but add the member
				md = new int[1];
				md[0] = mbrIdx;
			} else {
				// add the member with its VC
				int vcInt = tree.vc(mbrIdx);
				// Two entries, the member first and then its VC, e.g. {mbrIdx, vc(mbrIdx)}.
				md = new int[2];
				md[0] = mbrIdx;
				md[1] = vcInt;
			}
		}
		MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
						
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
		return "JUSTROLLUPMEMBERWITHVC";
	}

	
	public int signaureType() {
        return 1;
	}

}

package com.ralnoro.solutions.odcs.formulas.mdxfunctions;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.formula.mdx.runtime.Parameter;
import com.ralnoro.solutions.odcs.formulas.scope.BaseParameter;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSFormulaScopeEnv;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSMemberSet;

/**
 * Formula function returning all members of one dimension type for use as a scope, with no
 * property filtering.
 */
public final class _allmembers_for_scope_ extends ODCSFormulaFunction {

    /**
     * Constructor for the ODCS formula function, _allmembers_for_scope_
     * 
     * @param env
     */
    public _allmembers_for_scope_(ODCSFormulaScopeEnv env) {
	super(env);
    }

    /**
     * Method execute() implements the ODCS formula function,
     * _allmembers_for_scope_()
     * 
     * @return MemberSet (of all the qualified members belonging to the
     *         dimension type specified by targetDim with respect to the given
     *         scope)
     */
    @Override
    public Object execute(ArgumentList arguments) throws FormulaScopeException {
	// Argument 0 is read as a dimension type directly, not as a quoted string.
	int dimTypeIdx = arguments.getDimensionType(0);
	ODCSFormulaScopeEnv env = getEnv();
	int maxSize = getEnv().getTree(dimTypeIdx).size();
	int[] md = null;

	// Reporting formulas use every member; others use only the leaves.
	boolean isReporting = env.isReportingFormula();
	if (isReporting) {
	    md = new int[maxSize];
	    for (int i = 0; i < maxSize; i++)
		md[i] = i;
	} else {
	    int newCount = 0;
	    // Sized to the whole tree, then trimmed to the number of leaves found; an empty or
	    // leafless tree yields an empty set.
	    int[] modified_md = new int[maxSize];
	    for (int i = 0; i < maxSize; i++) {
		if (getEnv().getTree(dimTypeIdx).isLeaf(i))
		    modified_md[newCount++] = i;
	    }
	    md = new int[newCount];
	    System.arraycopy(modified_md, 0, md, 0, newCount);
	}

	MemberSet ms = new ODCSMemberSet(env, dimTypeIdx, md);
	return ms;
    }

    /**
     * Method getMinimumNumArguments() retrieves the minimum number of arguments
     * that this formula function expects
     * 
     * @return int (returns 0 always)
     */
    public int getMinimumNumArguments() {
	return 0;
    }

    static final Parameter[] parameters = { new BaseParameter("member", "the member", int.class) };

    @Override
    public Parameter[] getParameters() {
	return parameters;
    }

    public Class getReturnType() {
	return MemberSet.class;
    }

    /**
     * Method name() returns the MDX library name with which this formula
     * function may be invoked
     * 
     * @return String (returns _allmembers_for_scope_ always)
     */
    public String name() {
	return "_allmembers_for_scope_";
    }

    public int signaureType() {
	return 1;
    }
}

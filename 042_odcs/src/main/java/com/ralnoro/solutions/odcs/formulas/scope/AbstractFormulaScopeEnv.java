package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.Leaves;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.MemberAndDescendants;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines and implements the environment that functions will execute in.
 * Use this class as a base class for other implementers
 * 
 * 
 */
public abstract class AbstractFormulaScopeEnv implements FormulaScopeEnv {

	/**
	 * Index of Dimension Type to which this scope env corresponds
	 */
	private final int forDimTypeIdx;

	/**
	 * Index of Dimension Member to which this scope env corresponds
	 */
	private final int forMemberIdx;

	/**
	 * Constructor
	 * 
	 * @param forDimTypeIdx :
	 *            the leading dimension type id we are processing
	 * @param forMemberIdx :
	 *            the leading member id we are processing
	 */
	public AbstractFormulaScopeEnv(int forDimTypeIdx, int forMemberIdx) {
		super();
		this.forDimTypeIdx = forDimTypeIdx;
		this.forMemberIdx = forMemberIdx;
	}

	/**
	 * @return dimension type
	 */
	public int getForDimTypeIdx() {
		return forDimTypeIdx;
	}

	/**
	 * @return member
	 */
	public int getForMemberIdx() {
		return forMemberIdx;
	}

	/**
	 * @return a blank memberset suitable for use in an executeO call on MDX
	 */
	public MemberSet newMemberSet(int dimTypeIdx) throws FormulaScopeException {
		return new ODCSMemberSet(this, dimTypeIdx);
	}

	public ArgumentList newArgumentList(FormulaFunction forFunction, int numArgs) {
		return BaseArgumentList.getArgumentList(this, forFunction, numArgs);
	}

	private final Map functions = new HashMap();

	/**
	 * Constructs a FormulaFunction object bound to this environment
	 * 
	 * @param functionName
	 *            the name of the desired function
	 * @return a function bound to this environment
	 * @throws FormulaScopeException
	 *             if the functionName doesn't match a function
	 */
	public FormulaFunction getFunction(String functionName, int signature) throws FormulaScopeException {

		// TODO: need to verify signature

		// cache the functions in case called more than once
		Object cached = functions.get(functionName);
		// The map holds either a Class not yet built or the FormulaFunction built from it; a hit
		// on a built instance is returned as is.
		if (cached instanceof FormulaFunction)
			return (FormulaFunction) cached;

		// An unknown name gives a null Class here, so the reflective call below throws
		// NullPointerException, which is reported like any other construction failure.
		Class fnClass = (Class) cached;
		Exception ex = null;
		FormulaFunction fn = null;
		try {
			// Each function is built through a constructor taking ODCSFormulaScopeEnv and receives
			// this environment, so a function class without that constructor fails with
			// NoSuchMethodException.
			fn = (FormulaFunction) fnClass.getConstructor(CONSTRUCTOR_PARM).newInstance(CONSTRUCTOR_ARGS);
			// Replacing the Class with the instance means later lookups of the same name skip
			// reflection and share one function object per environment.
			functions.put(functionName, fn);

		} catch (IllegalArgumentException e) {
			ex = e;
		} catch (SecurityException e) {
			ex = e;
		} catch (InstantiationException e) {
			ex = e;
		} catch (IllegalAccessException e) {
			ex = e;
		} catch (InvocationTargetException e) {
			ex = e;
		} catch (NoSuchMethodException e) {
			ex = e;
		} catch (NullPointerException e) {
			ex = e;
		} finally {
			if (ex != null)
				throw new FormulaScopeException(ex, 6);
			else
				return fn;
		}

	}

	{
		// Only these two names resolve in this environment; any other name reaches the reflective
		// path with no class.
		functions.put("LEAVES", Leaves.class);
		functions.put("MEMBERANDDESCENDANTS", MemberAndDescendants.class);
	}

	// the context argument we pass to the functions
	private final Object[] CONSTRUCTOR_ARGS = { this };

	/**
	 * Constructor signature every registered function class must declare.
	 */
	private static final Class[] CONSTRUCTOR_PARM = { ODCSFormulaScopeEnv.class };

}

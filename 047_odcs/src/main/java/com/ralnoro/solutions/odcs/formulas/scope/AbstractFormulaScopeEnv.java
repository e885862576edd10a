/*
 * Holds the function registry and the target dimension type and member that scope formulas are
 * evaluated for, and leaves dimension and member lookup to subclasses. The constructor maps
 * upper-cased function names to implementation classes. getFunction turns a class entry into an
 * instance on first request and stores that instance in the same map, so later requests for that
 * name get the same object. Member sets and argument lists are created over this env, so functions
 * can reach back to it.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.Children;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.Descendants;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.Exclude;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.JustMemberWithVC;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.Leaves;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.MemberAndChildren;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.MemberAndDescendants;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.MemberAndLeafDescendants;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.MemberAndNonLeafDescendants;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.NonLeaves;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions.Property;
import com.ralnoro.solutions.odcs.formulas.mdxfunctions._allmembers_for_scope_;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFormulaScopeEnv implements FormulaScopeEnv {
	public AbstractFormulaScopeEnv(final int forDimTypeIdx, final int forMemberIdx) {
		// Keys are upper-cased, and getFunction matches the given name exactly, so callers must
		// pass upper-case names such as CHILDREN.
		functions.put("memberAndChildren".toUpperCase(), MemberAndChildren.class);
		functions.put("memberAndDescendants".toUpperCase(), MemberAndDescendants.class);
		functions.put("memberAndLeafDescendants".toUpperCase(), MemberAndLeafDescendants.class);
		functions.put("memberAndNonLeafDescendants".toUpperCase(), MemberAndNonLeafDescendants.class);
		functions.put("justMemberWithVC".toUpperCase(), JustMemberWithVC.class);
		functions.put("children".toUpperCase(), Children.class);
		functions.put("descendants".toUpperCase(), Descendants.class);
		functions.put("leaves".toUpperCase(), Leaves.class);
		functions.put("nonleaves".toUpperCase(), NonLeaves.class);
		functions.put("_allmembers_for_scope_".toUpperCase(), _allmembers_for_scope_.class);
		functions.put("property".toUpperCase(), Property.class);
		functions.put("exclude".toUpperCase(), Exclude.class);

		// Passed to each function class's constructor, so every function instance is bound to the
		// env that created it.
		CONSTRUCTOR_ARGS = new Object[] { this };

		this.forDimTypeIdx = forDimTypeIdx;
		this.forMemberIdx = forMemberIdx;
	}

	public int getForDimTypeIdx() {
		return forDimTypeIdx;
	}

	public int getForMemberIdx() {
		return forMemberIdx;
	}

	//
	// FormulaScopeEnv
	//

	public MemberSet newMemberSet(int dimTypeIdx) throws FormulaScopeException {
		return new ODCSMemberSet(this, dimTypeIdx);
	}

	public ArgumentList newArgumentList(FormulaFunction forFunction, int size) {
		return BaseArgumentList.getArgumentList(this, forFunction, size);
	}

	//
	// private
	//

	private final int forDimTypeIdx;
	private final int forMemberIdx;

	private final Map functions = new HashMap();
	private final Object[] CONSTRUCTOR_ARGS;

	/**
	 * Function classes need a public constructor taking an ODCSFormulaScopeEnv, because
	 * getConstructor matches only that exact parameter type.
	 */
	private static final Class[] CONSTRUCTOR_PARM = { ODCSFormulaScopeEnv.class };

	public FormulaFunction getFunction(String functionName, int argcount) throws FormulaScopeException {
		Object cached = functions.get(functionName);
		// A cached instance is returned as is; the type of the map value tells a first request
		// from a later one.
		if (cached instanceof FormulaFunction)
			return (FormulaFunction)cached;
		// An unregistered name yields null here, so getConstructor throws NullPointerException,
		// which is caught below and reported like any reflection failure.
		Class fnClass = (Class)cached;
		Exception ex = null;
		FormulaFunction function = null;
		try {
			function = (FormulaFunction)fnClass.getConstructor(CONSTRUCTOR_PARM).newInstance(CONSTRUCTOR_ARGS);
			functions.put(functionName, function);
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
			// Every caught failure is rethrown as a FormulaScopeException with code 6 wrapping the
			// original. Nothing is cached in that case, so a later call tries the reflection
			// again.
			if (ex != null)
				throw new FormulaScopeException(ex, 6);
		}
		return function;
	}
}

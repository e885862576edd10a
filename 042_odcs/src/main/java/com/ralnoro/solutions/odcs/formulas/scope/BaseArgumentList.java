package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.Parameter;

/**
 * implements functions needed by both compile-time and run-time argument handlers.
 *
 */
public class BaseArgumentList implements ArgumentList {
	private Object[] args;

	private FormulaFunction fn;

	private Parameter[] parms;

	private int nextArgIndex;

	private FormulaScopeEnv env;

	/**
	 * Constructor -- numArgs may not be the same as fn.getParameters().length
	 * @param forFunction the FormulaFunction for which we're building parms
	 * @param numArgs the # of arguments in this list
	 */
	private BaseArgumentList(FormulaScopeEnv env, FormulaFunction forFunction, int numArgs) {
		this.env = env;
		this.fn = forFunction;
		// The array is fixed at numArgs, so adding more than numArgs arguments throws
		// ArrayIndexOutOfBoundsException.
		args = new Object[numArgs];
		if (fn != null)// without a function there are no parameters to check against
			parms = fn.getParameters();
	}

	public static ArgumentList getArgumentList(FormulaScopeEnv env, FormulaFunction forFunction, int numArgs) {
		ArgumentList returnList = new BaseArgumentList(env, forFunction, numArgs);
		return returnList;
	}

	public FormulaFunction getFunction() {
		return fn;
	}

	/**
	 * ensures the next argument is of the proper type
	 * @param actualType the type to check
	 * @throws ClassCastException if actualType doesn't match the next parm
	 */
	private void checkType(Class actualType) {
		// Checks against the slot the next add will fill, so adds must come in parameter order.
		checkType(actualType, nextArgIndex);
	}

	/**
	 * ensures the argument at index is of the proper type
	 * @param actualType the type to check
	 * @param index the argument to check 
	 * @throws ClassCastException if actualType doesn't match the parm at index
	 */
	private void checkType(Class actualType, int index) {
		// Without parameter descriptions no type is checked and any value is accepted at any
		// index.
		if (parms == null)
			return;// function hasn't been described with parameters
		// Index must be within the function's declared parameters even if numArgs is larger.
		Class expectedType = parms[index].getType();
		// A declared type that is a supertype of the actual type passes, so an Object parameter
		// accepts every add.
		if (expectedType != actualType && !expectedType.isAssignableFrom(actualType))
			throw new ClassCastException(actualType.getName() + " when " + expectedType.getName() + " expected");
	}

	/**
	 * implements adding an argument to the list
	 * @param arg the Object to add
	 * @return argList the resulting list
	 */
	protected ArgumentList internalAdd(Object arg) {
		args[nextArgIndex] = arg;
		nextArgIndex++;
		return this;
	}

	public ArgumentList add(Object arg) {
		checkType(Object.class);
		return internalAdd(arg);
	}

	public ArgumentList addBoolean(boolean arg) {
		checkType(boolean.class);
		return internalAdd(arg);
	}

	public ArgumentList addDimensionType(int dimTypeIdx) {
		checkType(int.class);
		return internalAdd(new Integer(dimTypeIdx));
	}

	public ArgumentList addDouble(double dbl) {
		checkType(double.class);
		return internalAdd(new Double(dbl));
	}

	public ArgumentList addInteger(int integer) {
		checkType(int.class);
		return internalAdd(new Integer(integer));
	}

	public ArgumentList addMember(int dimTypeIdx, int memberIdx) {
		// A member is checked as int even though it is stored as an int pair of dimension type and
		// member index.
		checkType(int.class);
		// Example: dimension type 2, member 15 is stored as {2, 15}; getMember returns 15 and
		// getMemberDimType returns 2.
		return internalAdd(pack(dimTypeIdx, memberIdx));
	}

	public ArgumentList addMember(int dimTypeIdx, String memberCode) throws FormulaScopeException {
		return addMember(dimTypeIdx, env.getMember(dimTypeIdx, memberCode));
	}

	public Object get(int index) {
		checkType(Object.class, index);
		return args[index];
	}

	public int getDimensionType(int index) {
		checkType(int.class, index);
		return ((Integer) args[index]).intValue();
	}

	public double getDouble(int index) {
		checkType(double.class, index);
		return ((Double) args[index]).doubleValue();
	}

	public int getInteger(int index) {
		checkType(int.class, index);
		return ((Integer) args[index]).intValue();
	}

	public boolean getBoolean(int index) {
		checkType(boolean.class, index);
		return ((Boolean) args[index]).booleanValue();
	}
	
	public int getMember(int index) {
		checkType(int.class, index);
		return unpackM(args[index]);
	}

	public int getMemberDimType(int index) {
		checkType(int.class, index);
		return unpackDT(args[index]);
	}
	
	public int size() {
		// Counts arguments added so far, not the capacity given at construction.
		return nextArgIndex;
	}

	/* BEGIN private helper functions */
	private static int[] pack(int dimTypeIdx, int mbrIdx) {
		return new int[] { dimTypeIdx, mbrIdx };
	}

	private static int unpackDT(Object packed) {
		return ((int[])packed)[0];
	}

	private static int unpackM(Object packed) {
		return ((int[])packed)[1];
	}
	/* END private helper functions */
}

/*
 * Collects the arguments for one formula function call into a fixed-size array, in the order they
 * are added, and hands them back by position through type-specific getters. When a function with
 * parameters is given, each add and get is checked against the declared type at that position;
 * with no function there is no checking. Members are stored as a two-int array of dimension type
 * index and member index. A member given by code is resolved through the env first, and unknown
 * codes are reported to the owning formula's ignored list.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.Parameter;
import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.formulas.VCubeFormulasIgnored;
import com.ralnoro.solutions.odcs.query.QueryCube;

import org.apache.log4j.Logger;

public class BaseArgumentList implements ArgumentList {
	static protected final Logger logger = Logger.getLogger(BaseArgumentList.class);

	private BaseArgumentList(FormulaScopeEnv env, FormulaFunction forFunction, int numArgs) {
		this.env = env;
		this.function = forFunction;
		// Capacity is fixed here; adding more than numArgs arguments makes internalAdd throw
		// ArrayIndexOutOfBoundsException.
		this.args = new Object[numArgs];
		if (function != null)
			this.parms = function.getParameters();
	}

	public static ArgumentList getArgumentList(FormulaScopeEnv env, FormulaFunction forFunction, int numArgs) {
		return new BaseArgumentList(env, forFunction, numArgs);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getFunction()
	 */
	public FormulaFunction getFunction() {
		return function;
	}

	private void checkType(Class actualType) {
		checkType(actualType, nextArgIndex);
	}

	/**
	 * An exact class match or assignability passes. Primitive types such as Integer.TYPE only
	 * match themselves, so add(Object) passes only where the parameter is declared as Object. Any
	 * mismatch throws ClassCastException naming both types.
	 */
	private void checkType(Class actualType, int index) {
		if (parms == null)
			return;
		// The index must fall within the declared parameters, otherwise this throws
		// ArrayIndexOutOfBoundsException.
		Class expectedType = parms[index].getType();
		if ((expectedType == actualType) || (expectedType.isAssignableFrom(actualType)))
			return;
		throw new ClassCastException(actualType.getName()+" when "+expectedType.getName()+" expected");
	}

	protected ArgumentList internalAdd(Object arg) {
		args[nextArgIndex] = arg;
		++nextArgIndex;
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#add(java.lang.Object)
	 */
	public ArgumentList add(Object arg) {
		checkType(Object.class);
		return internalAdd(arg);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#addBoolean(boolean)
	 */
	public ArgumentList addBoolean(boolean arg) {
		checkType(Boolean.TYPE);
		return internalAdd(Boolean.valueOf(arg));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#addDimensionType(int)
	 */
	public ArgumentList addDimensionType(int dimTypeIdx) {
		checkType(Integer.TYPE);
		return internalAdd(new Integer(dimTypeIdx));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#addDouble(double)
	 */
	public ArgumentList addDouble(double value) {
		checkType(Double.TYPE);
		return internalAdd(new Double(value));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#addInteger(int)
	 */
	public ArgumentList addInteger(int integer) {
		checkType(Integer.TYPE);
		return internalAdd(new Integer(integer));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#addString(java.lang.String)
	 */
	public ArgumentList addString(String value) {
		// Strings get no type check, and a null value throws NullPointerException from the String
		// copy constructor.
		return internalAdd(new String(value));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#addMember(int, int)
	 */
	public ArgumentList addMember(int dimTypeIdx, int memberIdx) {
		// The check is against int, while the value stored is the int[] pair built by pack.
		checkType(Integer.TYPE);
		return internalAdd(pack(dimTypeIdx, memberIdx));
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#addMember(int, java.lang.String)
	 */
	public ArgumentList addMember(int dimTypeIdx, String memberCode) throws FormulaScopeException {
		int memberIdx = env.getMember(dimTypeIdx, memberCode);
		// A negative index means the env does not know the code. After the report, the negative
		// index is still stored as the member.
		if (memberIdx < 0)
			badMember(dimTypeIdx, memberCode);
		return addMember(dimTypeIdx, memberIdx);
	}

	private void badMember(int dimTypeIdx, String memberCode) {
		// The cast requires the env to be an ODCSFormulaScopeEnv. The report names the formula's
		// target dimension, member, ordinal and as-of value, plus the unknown code and its
		// dimension type code.
		VCubeFormula vf = ((ODCSFormulaScopeEnv)env).getVCubeFormula();
		QueryCube queryCube = vf.getQueryCube();
		String dimTypeCode = queryCube.getDimTypeCodes()[dimTypeIdx];
		logger.warn("Scope member \""+memberCode+"\" references at dimension type \""+dimTypeCode+"\"is not in the model");
		VCubeFormulasIgnored vCubeFormualIgnored = vf.getVCubeFormulasIgnored();
		if (vCubeFormualIgnored != null) {
			vCubeFormualIgnored.insertFormulaTargetMemberIntoArrayList(
				IgnoredFormula.FORMULA_LHS_MEMBER_NOT_IN_HIERARCHY,
				vf.getQueryCube().getDimensionIds()[vf.getTargetDimTypeIdx()],
				vf.getQueryCube().getMemberId(vf.getTargetDimTypeIdx(), vf.getTargetMemberIdx()),
				vf.getTargetOrdinal(),
				vf.getQueryCube().getAsOf(vf.getTargetDimTypeIdx()),
				new String[] {memberCode, dimTypeCode});
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#get(int)
	 */
	public Object get(int index) {
		// Checks that the parameter at this index is declared as Object, then returns the stored
		// value as is.
		checkType(Object.class, index);
		return args[index];
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getDimensionType(int)
	 */
	public int getDimensionType(int index) {
		checkType(Integer.TYPE, index);
		return ((Integer)args[index]).intValue();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getDouble(int)
	 */
	public double getDouble(int index) {
		checkType(Double.TYPE, index);
		return (((Double)args[index]).doubleValue());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getInteger(int)
	 */
	public int getInteger(int index) {
		checkType(Integer.TYPE, index);
		return (((Integer)args[index]).intValue());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getBoolean(int)
	 */
	public boolean getBoolean(int index) {
		checkType(Boolean.TYPE, index);
		return (((Boolean)args[index]).booleanValue());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getString(int)
	 */
	public String getString(int index) {
		// There is no type check; an argument that is not a String throws ClassCastException.
		return ((String)args[index]).toString();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getMember(int)
	 */
	public int getMember(int index) {
		checkType(Integer.TYPE, index);
		// Reads slot 1 of the pair: for addMember(2, 17) the stored {2, 17} gives 17 here and 2
		// from getMemberDimType.
		return unpackM(args[index]);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#getMemberDimType(int)
	 */
	public int getMemberDimType(int index) {
		checkType(Integer.TYPE, index);
		return unpackDT(args[index]);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.formula.mdx.runtime.ArgumentList#size()
	 */
	public int size() {
		// Counts the arguments added so far, which can be less than the capacity given at
		// creation.
		return this.nextArgIndex;
	}

	private static int[] pack(int dimTypeIdx, int mbrIdx) {
		return new int[] {dimTypeIdx, mbrIdx};
	}

	private static int unpackDT(Object packed) {
		return ((int[])packed)[0];
	}

	private static int unpackM(Object packed) {
		return ((int[])packed)[1];
	}

	private Object[] args;
	private FormulaFunction function;
	private Parameter[] parms;
	private int nextArgIndex;
	private FormulaScopeEnv env;
}

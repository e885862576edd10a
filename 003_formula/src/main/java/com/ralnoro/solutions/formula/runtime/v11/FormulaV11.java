/*
 * Base for compiled formulas, whose subclasses list their function and operand objects through
 * getFunctions. getInspectableFormula walks that list to hand the inspection environment to each
 * UsesFormulaEnv, wire one shared per-dim-type reference array into each operand, AND together the
 * operands' validity, and split out the Operand and Range objects. getExecutableFormula hands the
 * execution environment to the same list and returns a shallow clone. Inspection must come first:
 * getRHSScopeUnion throws without it, and the operand and range arrays stay null until then.
 */
package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.formula.persistence.FormulaRuntimeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FormulaV11 implements FormulaExecutionInterface, Cloneable {

	protected static final Object[] emptyObjectArray = new Object[0];

	protected FormulaInspectionEnvInterface inspectEnv;
	protected FormulaExecutionEnvInterface execEnv;
	protected AddressRangeTransform[] rhsRangeArray;
	protected Operand[] operandArray;
	protected Range[] rangeOpArray;
	protected boolean rhsValid;
	protected int[] dimTypeReferences;

	@Override
	public FormulaInspectionInterface getInspectableFormula(FormulaInspectionEnvInterface inspectEnv) {
		setInspectionEnv(inspectEnv);
		return this;
	}

	/**
	 * Return an instance of the execution interface...
	 * <p>
	 * This implementation uses 'super.clone()' so as to utilize the Java cloning implementation as a convenience.
	 * </p>
	 * 
	 * @see com.ralnoro.solutions.formula.runtime.v11.FormulaInspectionInterface#getExecutableFormula(com.ralnoro.solutions.formula.runtime.v11.FormulaExecutionEnvInterface)
	 */
	@Override
	public FormulaExecutionInterface getExecutableFormula(FormulaExecutionEnvInterface execEnv) {
		setExecutionEnv(execEnv);
		// Object.clone is shallow, so the clone shares operandArray, rangeOpArray and
		// dimTypeReferences with this formula, and the environment was set on the function objects
		// before cloning.
		return (FormulaExecutionInterface) clone();
	}

	protected void setInspectionEnv(FormulaInspectionEnvInterface inspectEnv) {
		this.inspectEnv = inspectEnv;
		// Reset before ANDing in each operand's validity; with no operands it stays true.
		rhsValid = true;
		List<Operand> operandList = new ArrayList<Operand>();
		List<Range> rangeList = new ArrayList<Range>();
		Object[] f = getFunctions();

		dimTypeReferences = new int[inspectEnv.getDimTypeCount()];
		// One slot per dim type, all -1 at first; every operand receives this same array instance.
		Arrays.fill(dimTypeReferences, -1);

		for (int i = 0; f != null && i < f.length; i++) {
			if (f[i] instanceof UsesFormulaEnv) {
				((UsesFormulaEnv) f[i]).setInspectionEnv(inspectEnv);
			}
			// The environment must be set first: Operand builds its mapping in setInspectionEnv,
			// and setReferencesByDimType forwards to that mapping.
			if (f[i] instanceof OperandInterface) { // range is an operand...
				((OperandInterface) f[i]).setReferencesByDimType(dimTypeReferences);
				rhsValid &= ((OperandInterface) f[i]).isValid();

				// Range implements OperandInterface but does not extend Operand, so each object
				// lands in at most one of the two lists.
				if (f[i] instanceof Operand) {
					operandList.add((Operand) f[i]);
				}
				if (f[i] instanceof Range) {
					rangeList.add((Range) f[i]);
				}
			}
		}

		operandArray = operandList.toArray(new Operand[operandList.size()]);
		rangeOpArray = rangeList.toArray(new Range[rangeList.size()]);
	}

	protected void setExecutionEnv(FormulaExecutionEnvInterface execEnv) {
		this.execEnv = execEnv;
		Object[] f = getFunctions();

		for (int i = 0; f != null && i < f.length; i++) {
			if (f[i] instanceof UsesFormulaEnv) {
				((UsesFormulaEnv) f[i]).setExecutionEnv(execEnv);
			}
		}
	}

	@Override
	public boolean isRHSValid() {
		return rhsValid;
	}

	public abstract Object[] getFunctions();

	@Override
	public double getCompilerVersion() {
		return 1.1;
	}

	@Override
	public CubeAddressRange getRHSScopeUnion(CubeAddressRange coordinate, boolean expandRanges) {
		if (inspectEnv == null) {
			throw new FormulaRuntimeException("formula not initialized for inspection");
		}

		CubeAddressRange union = new CubeAddressRange(inspectEnv.getDimTypeCount());
		Object[] f = getFunctions();
		for (int i = 0; f != null && i < f.length; i++) {
			if (f[i] instanceof OperandInterface) {
				((OperandInterface) f[i]).addRHSScopeToUnion(coordinate, union, expandRanges);
			}
		}
		return union;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.formula.runtime.v11.FormulaInspectionInterface#getAddressRangeTransforms()
	 */
	public AddressRangeTransform[] getAddressRangeTransforms() {
		// Built on the first call and cached; later calls, even after a new inspection
		// environment, return the same array.
		if (rhsRangeArray == null) {
			List<AddressTransform> rangeList = new ArrayList<AddressTransform>();
			Object[] f = getFunctions();

			for (int i = 0; f != null && i < f.length; i++) {
				if (f[i] instanceof Range) {
					rangeList.add(((Range) f[i]).getRHSTransform());
				}
			}

			rhsRangeArray = rangeList.toArray(new AddressRangeTransform[rangeList.size()]);
		}
		return rhsRangeArray;
	}

	public Operand[] getOperands() {

		return operandArray;

	}

	public Range[] getRanges() {
		return rangeOpArray;
	}

	public int[] getReferencesByDimType() {
		return dimTypeReferences;
	}

	public FormulaInspectionEnvInterface getInspectionEnv() {
		return inspectEnv;
	}

	public abstract double execute(Object paramObject);

	public FormulaExecutionEnvInterface getExecutionEnv() {
		return execEnv;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// FormulaV11 implements Cloneable, so super.clone() does not throw here; the catch
			// only satisfies the checked exception.
			throw new UnsupportedOperationException();
		}
	}

}

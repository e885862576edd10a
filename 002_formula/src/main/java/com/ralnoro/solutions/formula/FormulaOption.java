/*
 * Collects the options found while compiling one formula: the target, addressing flags, their
 * initial-state flags, the distinct dimension types seen, and a state machine. The final formula
 * type is read from that state machine using the state stored by setFinalFormulaExpressionState,
 * so that setter should run before getFinalFormulaExpressionType; until then the state is zero.
 */
package com.ralnoro.solutions.formula;

import com.ralnoro.solutions.formula.compiler.FormulaExpressionStateMachine;
import com.ralnoro.solutions.formula.persistence.FormulaType;

import java.util.HashSet;

public final class FormulaOption
{
	String target;
	/**
	 * These fields have package access, so code in this package can change them without going
	 * through the setters below.
	 */
	boolean relativeAddressing;
	boolean indirectAddressing;
	boolean distributiveAddressing;
	boolean semiDistributiveAddressing;
	boolean semiRelativeDistributiveAddressing;
	// Initial states
	boolean isInitialStateOfDistributiveAddressing;
	boolean isInitialStateOfSemiDistributiveAddressing;
	boolean isInitialStateOfSemiRelativeDistributiveAddressing;
	boolean isInitialStateOfConstantRelativeAddressing;
	boolean isInitialStateOfConstantAbsoluteAddressing;
	// Constant formula
	boolean constantAbsoluteAddressing;
	boolean constantRelativeAddressing;
	
	/**
	 * The null initializer is always replaced in the constructor, so each option owns its own
	 * state machine.
	 */
	FormulaExpressionStateMachine formulaExpressionStateMachine = null;
	// Distinct dimension types
	HashSet dimensionTypeHashSet;
	/**
	 * Stays at zero until setFinalFormulaExpressionState is called.
	 */
	int finalFormulaExpressionState;
	
	/**
	 * The five initial-state flags start true while the distributive, semi-distributive and
	 * constant addressing flags keep their false default; the target is stored unchecked and may
	 * be null.
	 */
	public FormulaOption(String target) {
		this.target = target; 
		setRelativeAddressing(false);
		setIndirectAddressing(false);
		setInitialStateOfDistributiveAddressing(true);
		setInitialStateOfSemiDistributiveAddressing(true);
		setInitialStateOfSemiRelativeDistributiveAddressing(true);
		setInitialStateOfConstantRelativeAddressing(true);
		setInitialStateOfConstantAbsoluteAddressing(true);
		dimensionTypeHashSet = new HashSet();
		formulaExpressionStateMachine = new FormulaExpressionStateMachine();
	}
	
	public void setRelativeAddressing(boolean relativeAddressing) {
		this.relativeAddressing = relativeAddressing;
	}
	
	public boolean isRelativeAddressing() {
		return this.relativeAddressing;
	}
	
	public void setIndirectAddressing(boolean indirectAddressing) {
		this.indirectAddressing = indirectAddressing;
	}
	
	public boolean isIndirectAddressing() {
		return this.indirectAddressing;
	}
											
	/**
	 * Sets only the flag; getInitialStateOfDistributiveAddressing stays true unless its own setter
	 * changes it.
	 */
	public void setDistributiveAddressing(boolean addressing) {
		this.distributiveAddressing = addressing;
	}
			
	public void setSemiDistributiveAddressing(boolean addressing) {
		this.semiDistributiveAddressing = addressing;
	}
	
	/**
	 * Only this setter also clears its initial-state flag; the distributive and semi-distributive
	 * setters leave theirs as they are.
	 */
	public void setSemiRelativeDistributiveAddressing(boolean addressing) {
		this.semiRelativeDistributiveAddressing = addressing;
		setInitialStateOfSemiRelativeDistributiveAddressing(false);
	}
				
	/**
	 * Unlike isSemiRelativeDistributiveAddressing, this ignores the initial-state flag and returns
	 * the stored value directly.
	 */
	public boolean isDistributiveAddressing() {
		return distributiveAddressing;
	}
					
	public boolean isSemiDistributiveAddressing() {
		return semiDistributiveAddressing;
	}
	
	/**
	 * While the initial state is still true, this returns false; setSemiRelativeDistributiveAddressing
	 * clears the initial state, so the value it stores is returned.
	 */
	public boolean isSemiRelativeDistributiveAddressing() {
		if (getInitialStateOfSemiRelativeDistributiveAddressing())
			return false;
		return semiRelativeDistributiveAddressing;
	}
	
	public void setInitialStateOfDistributiveAddressing(boolean addressing) {
		this.isInitialStateOfDistributiveAddressing = addressing;
	}
	
	public void setInitialStateOfSemiDistributiveAddressing(boolean addressing) {
		this.isInitialStateOfSemiDistributiveAddressing = addressing;
	}
	
	public void setInitialStateOfSemiRelativeDistributiveAddressing(boolean addressing) {
		this.isInitialStateOfSemiRelativeDistributiveAddressing = addressing;
	}

	public void setInitialStateOfConstantRelativeAddressing(boolean addressing) {
		this.isInitialStateOfConstantRelativeAddressing = addressing;
	}
	
	public void setInitialStateOfConstantAbsoluteAddressing(boolean addressing) {
		this.isInitialStateOfConstantAbsoluteAddressing = addressing;
	}
		
	public boolean getInitialStateOfDistributiveAddressing() {
		return this.isInitialStateOfDistributiveAddressing;
	}
	
	public boolean getInitialStateOfSemiDistributiveAddressing() {
		return this.isInitialStateOfSemiDistributiveAddressing;
	}
	
	public boolean getInitialStateOfSemiRelativeDistributiveAddressing() {
		return this.isInitialStateOfSemiRelativeDistributiveAddressing;
	}
	
	public boolean getInitialStateOfConstantRelativeAddressing() {
		return this.isInitialStateOfConstantRelativeAddressing;
	}
	
	public boolean getInitialStateOfConstantAbsoluteAddressing() {
		return this.isInitialStateOfConstantAbsoluteAddressing;
	}
	/**
	 * The constant flags are independent of their initial-state flags; setting one does not clear
	 * the other.
	 */
	public void setConstantAbsoluteAddressing(boolean constantAbsoluteAddressing) {
		this.constantAbsoluteAddressing = constantAbsoluteAddressing;
	}
	
	public boolean isConstantAbsoluteAddressing() {
		return this.constantAbsoluteAddressing;
	}
	
	public void setConstantRelativeAddressing(boolean constantRelativeAddressing) {
		this.constantRelativeAddressing = constantRelativeAddressing;
	}
	
	public boolean isConstantRelativeAddressing() {
		return this.constantRelativeAddressing;
	}
	
	public String getTarget() { return this.target; }
	
	/**
	 * A duplicate dimension type is not added twice, since the set keeps each value once.
	 */
	public void addDimensionTypeIntoHashSet(String dimensionType) {
		dimensionTypeHashSet.add(dimensionType);
	}
	
	/**
	 * Returns the set itself, so changes made by a caller show up in this option.
	 */
	public HashSet getDimensionTypeHashSet() {
		return this.dimensionTypeHashSet;
	}
					
	public FormulaExpressionStateMachine getFormulaExpressionStateMachine() {
		return this.formulaExpressionStateMachine;
	}
	
	public void setFinalFormulaExpressionState(int state) {
		this.finalFormulaExpressionState = state;
	}
	
	public int getFinalFormulaExpressionState() {
		return this.finalFormulaExpressionState;
	}
				
				
	/**
	 * Reads the stored state at call time and passes it with isStatic to the state machine, which
	 * decides the type.
	 */
	public FormulaType getFinalFormulaExpressionType(boolean isStatic) {
		int state = getFinalFormulaExpressionState();
		return formulaExpressionStateMachine.getFinalFormulaExpressionType(isStatic, state);
	}
}

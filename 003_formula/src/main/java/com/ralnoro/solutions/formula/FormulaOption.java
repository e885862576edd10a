package com.ralnoro.solutions.formula;

import com.ralnoro.solutions.formula.compiler.FormulaExpressionStateMachine;
import com.ralnoro.solutions.formula.persistence.FormulaType;

/**
 * Store options associated with formula processing, such as 
 * relative addressing, etc.
 * 
 */

public final class FormulaOption {
    
    /**
     * Indicates how the engine is addressing values
     */ 
    private boolean relativeAddressing;
    /**
     * Indicates how the engine is addressing values
     */ 
    private boolean indirectAddressing;
    /**
     * If distributively references
     */    
    private boolean distributiveAddressing;
    /**
     * If semi-distributively references
     */     
    private boolean semiDistributiveAddressing;
    /**
     * If semi-relative distributively references
     */
    private boolean semiRelativeDistributiveAddressing;
    /**
     * the initial state of the distributively references
     */  
    private boolean isInitialStateOfDistributiveAddressing;
    /**
     * the initial state of the semi-distributively references
     */      
    private boolean isInitialStateOfSemiDistributiveAddressing;
    /**
     * the initial state of the relative distributively references
     */
    private boolean isInitialStateOfSemiRelativeDistributiveAddressing;
    /**
     * the initial state of constant relative formula
     */
    private boolean isInitialStateOfConstantRelativeAddressing;
    /**
     * the initial state of constant absolute formula
     */
    private boolean isInitialStateOfConstantAbsoluteAddressing;
    /**
     * If constant formula is absolute addressed
     */
    private boolean constantAbsoluteAddressing;
    /**
     * If constant formula is relative addressed
     */
    private boolean constantRelativeAddressing;    
    /**
     * A formula is for a target.
     */
    private String target;       
    /**
     * dimension types in hashset
     */
    private java.util.HashSet dimensionTypeHashSet;
    /**
     * formula expression state machine, used to check
     * whether the formula is valid expression formula or not.
     */
    private FormulaExpressionStateMachine formulaExpressionStateMachine; 
    /**
     * the last state of the formula expression formula.
     */
    private int finalFormulaExpressionState;
    /**
     * The version number of the formula
     */
    private double versionNumber;
    /**
     *The default value of the target variable.
     */
    private double defaultValue;
    /**
     * The error set following preparation, validation, compilation or execution.
     */
    private java.util.HashSet errorSet;
    
    /**
     * Validation records if the formula has address in the conditions
     */
    private boolean hasAddressInCondition;
    
    
    /**
     * The constructor for the formula run option objects applied to other aspects of the 
     * formula level parameters.
     * 
     */
    public FormulaOption(String target,double versionNumber) {
        // set the target to indicate what we are evaluating
        this.target = target;
        
        // relative addressing is off
        setRelativeAddressing(false);
        // indirect addressing is off
        setIndirectAddressing(false);
        // for the initial state of distributive addressing
        // the variable is set to be true.
        // the purpose is to detect the explicit explicit settings
        // for distributive addressing in the setting.
        setInitialStateOfDistributiveAddressing(true);        
        // All initial state flags start true, so a later explicit setting can be told apart from
        // the default.
        setInitialStateOfSemiDistributiveAddressing(true);
        setInitialStateOfSemiRelativeDistributiveAddressing(true);
        setInitialStateOfConstantRelativeAddressing(true);
        setInitialStateOfConstantAbsoluteAddressing(true);
        // prepare the dimension type hashset
        dimensionTypeHashSet = new java.util.HashSet();
        // prepare the formula expression state machine
        formulaExpressionStateMachine = new FormulaExpressionStateMachine();
        // get the version number
        this.versionNumber = versionNumber;
        // set the default value for the target variable
        setDefaultValue(0.0);
        // set the error set to be null
        setErrorSet(null);
        // default setting for function addressing condition
        setHasAddressInConditions(false);
    }
    
    /**
     * Function to set the current state of relative addressing.
     * @param relativeAddressing boolean, true if the current state is 
     * relative addressing.
     */ 
    public void setRelativeAddressing(boolean relativeAddressing) {
        this.relativeAddressing = relativeAddressing;
    }
    
    /**
     * Function to determine if relative addressing state is in the 
     * current state.
     * @return boolean is in relative addressing state.
     */     
    public boolean isRelativeAddressing() {
        return relativeAddressing;
    }
    
    /**
     * set the indirect addressing status, which is a boolean flag.
     * @param indirectAddressing is currently looking into indirect
     * addressing.
     */    
    public void setIndirectAddressing(boolean indirectAddressing) {
        this.indirectAddressing = indirectAddressing;
    }
    
    /**
     * Get if indirect addressing is in the current state or 
     * not.
     * @return boolean is the indirect addressing is in current
     * state or not
     */
    public boolean isIndirectAddressing() {
        return indirectAddressing;
    }
    
    /**
     * set the distributive addressing status, which is a boolean flag.
     * @param distributiveAddressing is currently looking into distributive
     * addressing.
     */  
    public void setDistributiveAddressing(boolean distributiveAddressing) {
        this.distributiveAddressing = distributiveAddressing;
    }
    
    /**
     * Set the state of semi-distributively references
     * @param semiDistributiveAddressing boolean state
     */

    public void setSemiDistributiveAddressing(boolean semiDistributiveAddressing){
        this.semiDistributiveAddressing = semiDistributiveAddressing;
    }
    
    /**
     * Set the state of semi relative distributively references
     * @param semiRelativeDistributiveAddressing boolean state
     */
    public void setSemiRelativeDistributiveAddressing(boolean semiRelativeDistributiveAddressing){
        this.semiRelativeDistributiveAddressing = semiRelativeDistributiveAddressing;
        // an explicit setting ends the initial state
        setInitialStateOfSemiRelativeDistributiveAddressing(false);
    }
    
    /**
     * get the distributive addressing status, which is a boolean flag.
     * @return distributiveAddressing is currently looking into distributive
     * addressing.
     */    
    public boolean isDistributiveAddressing() {
        return distributiveAddressing;
    }
    
    /**
     * get the state of semi-distriutively references.
     * @return if the reference is semi-distributive reference.
     */
    public boolean isSemiDistributiveAddressing() {
        return semiDistributiveAddressing;
    }
    /**
     * get the state of semi relative distriutively references.
     * @return if the reference is semi relative distributive reference.
     */
    public boolean isSemiRelativeDistributiveAddressing() {
        // While the initial state flag is still true this reports false whatever the stored value,
        // so the stored value is hidden until the setter (or an explicit call) clears the initial state.
        if (getInitialStateOfSemiRelativeDistributiveAddressing()) {
            return false;
        }
        // Only after the initial state is cleared does the stored setting show through.
        return semiRelativeDistributiveAddressing;
    }
    /**
     * set the initial state of distributive addressing
     * @param isInitialStateOfDistributiveAddressing is in initial state
     * of distributive addressing (boolean)
     */
    public void setInitialStateOfDistributiveAddressing(boolean isInitialStateOfDistributiveAddressing){
        this.isInitialStateOfDistributiveAddressing = isInitialStateOfDistributiveAddressing;
    }
    /**
     * set the initial state of semi-distributive addressing
     * @param isInitialStateOfSemiDistributiveAddressing is in initial state
     * of semi-distributive addressing (boolean)
     */    
    public void setInitialStateOfSemiDistributiveAddressing(boolean isInitialStateOfSemiDistributiveAddressing){
        this.isInitialStateOfSemiDistributiveAddressing = isInitialStateOfSemiDistributiveAddressing;
    }
    /**
     * set the initial state of semi-relative distributive addressing
     * @param isInitialStateOfSemiRelativeDistributiveAddressing is in initial state
     * of relative distributive addressing
     */
    public void setInitialStateOfSemiRelativeDistributiveAddressing(boolean isInitialStateOfSemiRelativeDistributiveAddressing){
        this.isInitialStateOfSemiRelativeDistributiveAddressing = isInitialStateOfSemiRelativeDistributiveAddressing;
    }
    
    /**
     * Set the initial state of constant relative addressing.
     * @param isInitialStateOfConstantRelativeAddressing is in initial state
     */
    public void setInitialStateOfConstantRelativeAddressing(boolean isInitialStateOfConstantRelativeAddressing) {
    	this.isInitialStateOfConstantRelativeAddressing = isInitialStateOfConstantRelativeAddressing;
    }
    
    /**
     * Set the initial state of constant absolution addressing.
     * @param isInitialStateOfConstantAbsoluteAddressing is in initial state
     */
    public void setInitialStateOfConstantAbsoluteAddressing(boolean isInitialStateOfConstantAbsoluteAddressing) {
    	this.isInitialStateOfConstantAbsoluteAddressing = isInitialStateOfConstantAbsoluteAddressing;
    }
    
    /**
     * get the initial state of distributive addressing
     * @return boolean is the formula checking the reference in
     * the initial state.
     */
    public boolean getInitialStateOfDistributiveAddressing(){
       return isInitialStateOfDistributiveAddressing;
    }
    /**
     * get the initial state of semi-distributively references
     * @return boolean is the initial state of semi distributive
     * reference.
     */  
    public boolean getInitialStateOfSemiDistributiveAddressing(){
        return isInitialStateOfSemiDistributiveAddressing;
    }
    /**
     * get the initial state of semi relative distributively references
     * @return boolean is the initial state of semi relative 
     * distributive reference.
     */  
    public boolean getInitialStateOfSemiRelativeDistributiveAddressing(){
        return isInitialStateOfSemiRelativeDistributiveAddressing;
    }
    
    /**
     * get the initial state of constant relative addressing
     * @return boolean is the initial state of constant relative 
     * addressing
     */  
    public boolean getInitialStateOfConstantRelativeAddressing(){
        return isInitialStateOfConstantRelativeAddressing;
    }
    
    /**
     * get the initial state of constant absolution addressing
     * @return boolean is the initial state of constant absolute 
     * addressing
     */  
    public boolean getInitialStateOfConstantAbsoluteAddressing(){
        return isInitialStateOfConstantAbsoluteAddressing;
    }
    
    /**
     * Set a constant formula is absolute addressing or not.
     * @param constantAbsoluteAddressing boolean, true if the base is
     * absolute addressed.
     */
    public void setConstantAbsoluteAddressing(boolean constantAbsoluteAddressing) {
    	this.constantAbsoluteAddressing = constantAbsoluteAddressing;
    }
    
    /**
     * get if a constant formula is absolute addressed on the base address.
     * @return boolean true if absolute addressed
     */
    public boolean isConstantAbsoluteAddressing() {
    	return constantAbsoluteAddressing;
    }
    
    
    /**
     * set a constant formula is relative addressing or not.
     * @param constantRelativeAddressing boolean, true if relative addressing
     */
    public void setConstantRelativeAddressing(boolean constantRelativeAddressing) {
        this.constantRelativeAddressing = constantRelativeAddressing;
    }
    
    /**
     * get if a constant formula is relative addressed.
     * @return boolean true if relative addressed
     */
    public boolean isConstantRelativeAddressing() {
        return constantRelativeAddressing;
    }    
    
    /**
     * @return the current target of the object
     */     
    
    public String getTarget() {
        return target;
    }
    
    /**
     * add dimension type into the hashset..
     * @param dimensionType the dimension type..
     */
    public void addDimensionTypeIntoHashSet(String dimensionType){
        dimensionTypeHashSet.add(dimensionType);
    }
    
    /**
     * get the dimension types in a hash set structure
     * @return a hash set of the dimension types
     */
    public java.util.HashSet getDimensionTypeHashSet(){
        return dimensionTypeHashSet;
    }
    
    /**
     * get the formula expression state machine object...
     * @return the formula expression state machine object.
     */
    public FormulaExpressionStateMachine getFormulaExpressionStateMachine() {
        return formulaExpressionStateMachine;
    }
    
    /**
     * Set the final formula expression state, given the current
     * status.
     * @param finalFormulaExpressionState the status of the last element in the formula
     * expression.
     */
    public void setFinalFormulaExpressionState(int finalFormulaExpressionState){
        this.finalFormulaExpressionState = finalFormulaExpressionState;
    }
    
    /**
     * get the current formula expression state
     * @return integer the current formula expression state
     */
    public int getFinalFormulaExpressionState() {
        return finalFormulaExpressionState;
    }
    
    /**
     * get the final formula expression type
     * @return the type of the formula expression
     */
    public FormulaType getFinalFormulaExpressionType(boolean isVariableNumber) {
        // The type comes from the stored final state, so setFinalFormulaExpressionState must be
        // called first; before that the state is 0.
        int currentState = getFinalFormulaExpressionState();
        return formulaExpressionStateMachine.getFinalFormulaExpressionType(isVariableNumber,currentState);
    }
    
    /**
     * get the version number.
     * @return double version number.
     */
    public double getVersionNumber(){
        return this.versionNumber;
    }
    
    /**
     * set the default value.
     * @param defaultValue the pass in default value.
     */
    public void setDefaultValue(double defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    /**
     * get the default value.
     * @return the default value.
     */
    public double getDefaultValue() {
        return this.defaultValue;
    }
    
    /**
     * Set the set of error messages to be returned to the UI.
     * @param errorSet the set of FormulaProcessError
     */
    public void setErrorSet(java.util.HashSet errorSet) {
        // The constructor sets this to null, so getErrorSet returns null until a set is given.
        this.errorSet = errorSet;
    }
    
    /**
     * Get the error set
     * @return the set of errors represented as FormulaProcessError
     */
    public java.util.HashSet getErrorSet() {
        return this.errorSet;
    }
    
    
    /**
     * Get the validation results on the formula if its conditions 
     * have a member or a group function.
     * @return boolean true, addressed in the conditions
     */    
    public boolean getHasAddressInConditions() {
        return this.hasAddressInCondition;
    }
    
    /**
     * Set whether the formula has address in the conditions
     * @param hasAddressInCondition boolean to set
     */
    public void setHasAddressInConditions(boolean hasAddressInCondition){
        this.hasAddressInCondition = hasAddressInCondition;
    }
    
    

    /**
     * The final formula expression type of a formula whose result is not a variable number.
     */
    public FormulaType getFinalFormulaExpressionType() {
        return getFinalFormulaExpressionType(false);
    }

    /**
     * The language-specific text that the formula's functions pass through to the host; empty
     * when they pass none.
     */
    public String getLanguageSpecificPassThrough() {
        return languageSpecificPassThrough;
    }

    private String languageSpecificPassThrough = "";
}

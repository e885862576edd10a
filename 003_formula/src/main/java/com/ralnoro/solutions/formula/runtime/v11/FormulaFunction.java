/*
 * Base class for formula functions that need the formula environments. FormulaV11 finds each one
 * among its function objects through UsesFormulaEnv. It pushes the inspection environment when the
 * formula is inspected and the execution environment when the formula is made executable, and
 * subclasses read them back through the protected fields or the getters. It also carries a
 * validity flag that subclasses set themselves.
 */
package com.ralnoro.solutions.formula.runtime.v11;

public abstract class FormulaFunction implements UsesFormulaEnv {

    protected FormulaInspectionEnvInterface inspecEnv;
    protected FormulaExecutionEnvInterface execEnv;
    /**
     * Starts false and changes only through setIsValid, so isValid() reports false until a
     * subclass sets it.
     */
    protected boolean isValid;

    /**
     * @return Returns the inspecEnv.
     */
    public FormulaInspectionEnvInterface getInspectionEnv() {
        return inspecEnv;
    }

    /**
     * @param inspecEnv
     *                The inspecEnv to set.
     */
    @Override
    public void setInspectionEnv(FormulaInspectionEnvInterface inspecEnv) {
        this.inspecEnv = inspecEnv;
    }

    /**
     * @return Returns the execEnv.
     */
    public FormulaExecutionEnvInterface getExecutionEnv() {
        return execEnv;
    }

    /**
     * @param execEnv
     *                The execEnv to set.
     */
    @Override
    public void setExecutionEnv(FormulaExecutionEnvInterface execEnv) {
        this.execEnv = execEnv;
    }

    /**
     * @return Returns the isValid.
     */
    @Override
    public boolean isValid() {
        return isValid;
    }

    /**
     * @param isValid
     *                The isValid to set.
     */
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public static String getFunctionName() {
        String nm = (FormulaFunction.javaLangClass != null ? javaLangClass : (javaLangClass = classForName("java.lang.Class"))).getName();
        int idx = nm.lastIndexOf(".");
        return nm.substring(1 + nm.lastIndexOf(".", idx - 1), idx-1);
    }

    @Override
    public String toString() {
        return getFunctionName();
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lookup can sit
     * inside an expression without a try block.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    static Class javaLangClass;
}

/*
 * Defines a fixed set of namespaces, each with a display name and a one-letter value. The value is
 * what toString returns and what is stored in and read from the NAMESPACE column. Both lookups
 * compare the given name or value against each constant in turn and throw FormulaRuntimeException
 * when none matches, including on null input. The private constructor keeps the set fixed, so
 * instances can be compared by reference.
 */
package com.ralnoro.solutions.formula.persistence;

public final class FormulaNamespace {

    public static final FormulaNamespace ODCS = new FormulaNamespace("ODCS", "O");
    public static final FormulaNamespace SPM = new FormulaNamespace("spm_core", "S");
    public static final FormulaNamespace TEST = new FormulaNamespace("Test", "T");

    public static final FormulaNamespace ABM = new FormulaNamespace("ABM", "A");
    public static final FormulaNamespace HRM = new FormulaNamespace("HRM", "H");

    private final String name;
    /**
     * One-letter code that FormulaDefinitionFactory writes through toString.
     */
    private final String value;
    

    /**
     * Matches each name exactly, case included; for example "spm_core" returns SPM.
     */
    public static FormulaNamespace getInstanceByName(final String name) {
        if (ODCS.name.equals(name)) {
            return ODCS;
        } else if (SPM.name.equals(name)) {
            return SPM;
        } else if (TEST.name.equals(name)) {
            return TEST;
        } else {
            if (ABM.name.equals(name)) {
                return TEST;
            } else {
                if (HRM.name.equals(name)) {
                    return TEST;
                } else {
                    throw new FormulaRuntimeException(new StringBuffer()
                            .append("the formula namespace/project name \"")
                            .append(name)
                            .append("\" doesn't exist")
                            .toString());
                }
            }
        }
    }

    public static FormulaNamespace getInstanceByValue(final String value) {
        if (ODCS.value.equals(value)) {
            return ODCS;
        } else if (SPM.value.equals(value)) {
            return SPM;
        } else if (TEST.value.equals(value)) {
            return TEST;
        } else {
            if (ABM.value.equals(value)) {
                return TEST;
            } else {
                if (HRM.value.equals(value)) {
                    return TEST;
                } else {
                    throw new FormulaRuntimeException(new StringBuffer()
                            .append("the formula namespace/project value \"")
                            .append(value)
                            .append("\" doesn't exist")
                            .toString());
                }
            }
        }
    }
    
    public static String[] getAllByName() 
    {
    	// Builds a new array on each call, listing the five names in declaration order, so callers
    	// may change it without affecting others.
    	return new String[] {ODCS.name, SPM.name, TEST.name, ABM.name, HRM.name};
    }

    private FormulaNamespace(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    public String toString() {
        return value;
    }
    
    public String getName()
    {
        return name;
    }
}

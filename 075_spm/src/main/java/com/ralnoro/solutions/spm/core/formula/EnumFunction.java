/*
 * Defines the closed set of formula functions as a type-safe enumeration: each constant pairs the
 * function name with the fully qualified name of the class that implements it. The private
 * constructor means the public constants are the only instances, so comparing two of them with ==
 * is enough, and callers read the pair back through the two getters.
 */
package com.ralnoro.solutions.spm.core.formula;

/**
 * Enum Function is responsible for defining all of the "function" s which can take place within a formula
 */

public final class EnumFunction {
    /**
     * Only the static constants declared in this class call this constructor.
     */
    private EnumFunction(String funcName, String implClass) {
        m_FunctionName = funcName;
        m_ImplClass = implClass;
    }

    /**
     * Function names are stored in lowercase, exactly as written here.
     */
    public static final EnumFunction LINEAR_INTERP = new EnumFunction("linearinterp",
            "com.ralnoro.solutions.spm.core.formula.FunctionLinearInterp");
    public static final EnumFunction CHILDREN = new EnumFunction("children",
            "com.ralnoro.solutions.spm.core.formula.FunctionChildren");
    public static final EnumFunction RANGE = new EnumFunction("range",
            "com.ralnoro.solutions.spm.core.formula.FunctionRange");
    public static final EnumFunction CURRENT = new EnumFunction("current",
            "com.ralnoro.solutions.spm.core.formula.FunctionCurrent");
    public static final EnumFunction MYATTRIBUTE = new EnumFunction("myattribute",
            "com.ralnoro.solutions.spm.core.formula.FunctionMyAttribute");
    public static final EnumFunction ATTRIBUTEISME = new EnumFunction("attributeisme",
            "com.ralnoro.solutions.spm.core.formula.FunctionAttributeIsMe");
    public static final EnumFunction ATTRIBUTE = new EnumFunction("attribute",
            "com.ralnoro.solutions.spm.core.formula.FunctionAttribute");

    /**
     * Both test entries name the same implementation class, so only their function names tell them
     * apart.
     */
    public static final EnumFunction TEST_FUNC = new EnumFunction("testfunction",
            "com.ralnoro.solutions.spm.test.core.formula.FunctionHelper");
    public static final EnumFunction TEST_FUNC_EXC = new EnumFunction("testfunction_exc",
            "com.ralnoro.solutions.spm.test.core.formula.FunctionHelper");

    private String m_FunctionName;
    private String m_ImplClass;

    /**
     * Each private name and class pair repeats the strings passed to the matching public constant
     * above; changing one without the other makes the two disagree.
     */
    private static final String LINEAR_INTERP_FUNC_NAME = "linearinterp";
    private static final String LINEAR_INTERP_IMPL_CLASS = "com.ralnoro.solutions.spm.core.formula.FunctionLinearInterp";

    private static final String CHILDREN_FUNC_NAME = "children";
    private static final String CHILDREN_IMPL_CLASS = "com.ralnoro.solutions.spm.core.formula.FunctionChildren";

    private static final String RANGE_FUNC_NAME = "range";
    private static final String RANGE_IMPL_CLASS = "com.ralnoro.solutions.spm.core.formula.FunctionRange";

    private static final String CURRENT_FUNC_NAME = "current";
    private static final String CURRENT_IMPL_CLASS = "com.ralnoro.solutions.spm.core.formula.FunctionCurrent";

    private static final String MYATTRIBUTE_FUNC_NAME = "myattribute";
    private static final String MYATTRIBUTE_IMPL_CLASS = "com.ralnoro.solutions.spm.core.formula.FunctionMyAttribute";

    private static final String ATTRIBUTEISME_FUNC_NAME = "attributeisme";
    private static final String ATTRIBUTEISME_IMPL_CLASS = "com.ralnoro.solutions.spm.core.formula.FunctionAttributeIsMe";

    private static final String ATTRIBUTE_FUNC_NAME = "attribute";
    private static final String ATTRIBUTE_IMPL_CLASS = "com.ralnoro.solutions.spm.core.formula.FunctionAttribute";

    private static final String TEST_FUNC_NAME = "testfunction";
    private static final String TEST_FUNC_IMPL_CLASS = "com.ralnoro.solutions.spm.test.core.formula.FunctionHelper";

    private static final String TEST_FUNC_EXC_NAME = "testfunction_exc";
    private static final String TEST_FUNC_EXC_IMPL_CLASS = "com.ralnoro.solutions.spm.test.core.formula.FunctionHelper";

    public String getFunctionName() {
        return m_FunctionName;
    }

    /**
     * Returns the class name as a string; no class is loaded here, so a wrong name only shows up
     * where the string is used.
     */
    public String getImplClass() {
        return m_ImplClass;
    }

} // End EnumFunction

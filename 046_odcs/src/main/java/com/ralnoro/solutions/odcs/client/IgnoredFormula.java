package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Locale;

/**
 * Container bean to represent an ignored formula.
 */
public final class IgnoredFormula implements Serializable {

    /**
     * Cause codes start at 1 because slot 0 of msgKeys is a placeholder; a new cause needs the
     * next number and a matching key appended at the same index.
     */
    public static final int DRIVER_FORMULAS_IGNORED_IN_OP = 1;
    public static final int MODELING_FORMULAS_IGNORED_IN_OP = 2;
    public static final int REPORTING_FORMULAS_IGNORED_IN_OP = 3;
    public static final int FORMULA_DIMENSION_NOT_IN_HIERARCHY = 4;
    public static final int FORMULA_MEMBER_NOT_IN_HIERARCHY = 5;
    public static final int FORMULA_MEMBER_IS_NOT_LEAF = 6;
    public static final int FORMULA_NOT_FOUND = 7;
    public static final int FORMULA_INSTANTIATION_ERROR = 8;
    public static final int FORMULA_ILLEGAL_ACCESS = 9;
    public static final int FORMULA_IGNORED_LHS = 10;
    public static final int FORMULA_EMPTY_LHS = 11;
    public static final int FORMULA_RHS_INVALID_DIMTYPE = 12;
    public static final int FORMULA_RHS_MULTIPLE_MEMBERS = 13;
    public static final int FORMULA_RHS_NO_DEFAULT_MEMBER = 14;
    public static final int FORMULA_RHS_MEMBER_NOT_IN_HIERARCHY = 15;
    public static final int FORMULA_TOO_MANY_RANGE_DIMENSIONS = 16;
    public static final int FORMULA_NO_RANGE_DIMENSIONS = 17;
    public static final int FORMULA_LHS_DEFINED_AT_ORIGINAL_DIMENSIONS = 18;
    public static final int FORMULA_RANGE_LEVEL_NOT_SAME = 19;
    public static final int FORMULA_RANGE_INCORRECT_ORDER = 20;
    public static final int CONSTANT_FORMULA_IGNORED = 21;
    public static final int LEAF_BALANCE_ACCOUNT_SCOPE_TIME = 22;

    /**
     * Indexed by the cause constants above, so entry N must be the key for cause N; inserting or
     * reordering an entry shifts every message after it. Causes 7, 8 and 9 deliberately share one
     * internal-error key.
     */
    public static final String[] msgKeys = new String[]{
        "",
        "IgnoredFormula.IgnoredInOP.Driver.fmt.txt",
        "IgnoredFormula.IngoredInOP.Modeling.fmt.txt",
        "IgnoredFormula.IgnoredInOP.Reporting.fmt.txt",
        "IgnoredFormula.DimensionNotInHierarchy.fmt.txt",
        "IgnoredFormula.MemberNotInHierarchy.fmt.txt",
        "IgnoredFormula.MemberIsNotLeaf.fmt.txt",
        "IgnoredFormula.InternalError.fmt.txt",
        "IgnoredFormula.InternalError.fmt.txt",
        "IgnoredFormula.InternalError.fmt.txt",
        "IgnoredFormula.LHS.fmt.txt",
        "IgnoredFormula.LHSEmpty.fmt.txt",
        "IgnoredFormula.RHSBadDim.fmt.txt",
        "IgnoredFormula.RHSMultiDefault.fmt.txt",
        "IgnoredFormula.RHSEmpty.fmt.txt",
        "IgnoredFormula.RHSBadMember.fmt.txt",
        "IgnoredFormula.TooManyRangeDimensions.fmt.txt",
        "IgnoredFormula.NoRange.fmt.txt",
        "IgnoredFormula.LHS.SameDimension.fmt.txt",
        "IgnoredFormula.RangeLevelNotSame.fmt.txt",
        "IgnoredFormula.RangeOrderIncorrect.fmt.txt",
        "IgnoredFormula.Constant.fmt.txt",
        "IgnoredFormula.leafBalanceScopeOnTime.fmt.txt",
    };

    /**
     * The only mutable field, filled in after construction through setFormula, so it stays null
     * until then.
     */
    private FormulaTargetDTO formulaTargetDTO;
    private final int dimInt;
    private final int memberInt;
    private final int ordinal;
    private final int cause;
    private final Timestamp timeStamp;
    /**
     * Stored as passed, not copied, so later changes to the caller's array show up in formatted
     * messages; may be null when the five-argument constructor is used.
     */
    private final Object[] nonLocalizedParameters;

    public IgnoredFormula(int dimInt, int memberInt, int ordinal, int cause, Timestamp timeStamp) {
        // Leaves the message parameters null, so the formatted text gets no substitution values.
        this(dimInt, memberInt, ordinal, cause, timeStamp, null);
    }

    public IgnoredFormula(int dimInt, int memberInt, int ordinal, int cause, Timestamp timeStamp, Object[] nonLocalizedParameters) {
        this.dimInt = dimInt;
        this.memberInt = memberInt;
        this.ordinal = ordinal;
        this.cause = cause;
        this.timeStamp = timeStamp;
        this.nonLocalizedParameters = nonLocalizedParameters;
    }

    public FormulaTargetDTO getFormula() {
        return formulaTargetDTO;
    }

    public void setFormula(FormulaTargetDTO formulaTargetDTO) {
        this.formulaTargetDTO = formulaTargetDTO;
    }

    public int getDim() {
        return dimInt;
    }

    public int getMember() {
        return memberInt;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public int getCause() {
        return cause;
    }

    public Timestamp getTimestamp() {
        return timeStamp;
    }

    public Object[] getNonLocalizedParameters() {
        return nonLocalizedParameters;
    }

    /**
     * Gets the ignored formula explanation in the default locale's language.
     *
     * @return
     * formatted explanation with localized messages
     */
    
    public String getLocalizedMessage() {
        // Uses the JVM default locale, which on a server may differ from the requesting user's
        // locale.
        return getLocalizedMessage(Locale.getDefault());
    }
    
    
    /**
     * Gets the ignored formula explanation in the specified language.
     *
     * @param locale locale to format the message in
     * @return formatted explanation with localized messages
     */
    
    public String getLocalizedMessage(Locale locale) {
        // The cause code is used directly as an index into msgKeys, so any value outside 1 to 22
        // throws ArrayIndexOutOfBoundsException; cause 0 selects the empty key.
        String formatMsg = new ValidationAdvice((byte) 1, msgKeys[cause], nonLocalizedParameters).toString(locale);
        return formatMsg;
    }
}

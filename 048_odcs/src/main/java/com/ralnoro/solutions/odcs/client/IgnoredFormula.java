package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Locale;

/**
 * Records a formula that was skipped, with its location, cause code and the time it happened.
 */
public final class IgnoredFormula implements Serializable {

	/**
	 * Each cause constant must equal the index of its message key in msgKeys. Codes 7, 8 and 9
	 * share the same internal-error message.
	 */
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
    public static final int FORMULA_INVALID_PROPERTY_VALUE = 23;
    public static final int FORMULA_INVALID_TIME_LEVEL_VALUE = 24;

    /** The LHS dimension type is not currently part of this model. */
    public static final int FORMULA_LHS_DimensionTypeNotInModel = 25;

    /**
     * The LHS member does not exist in this model or does not exist in the
     * hierarchy being used by the formula.
     */
    public static final int FORMULA_LHS_MEMBER_NOT_IN_HIERARCHY = 26;
    
    /**
     * The formula LHS resolves to a property value of NONE, which is not
     * allowed.
     */
    public static final int FORMULA_LHS_PROPERTY_VALUE_NONE = 27;
   
    
    /**
     * The formula LHS is defined at an ODC rollup, with ACCT_REPORTING_DRATE as an operand or operator
     */
    public static final int FORMULA_LHS_AT_ROLLUP_WITH_REPORTING_DRATE = 28;
    
    // Error related to a time offset
    public static final int FORMULA_OPERAND_INVALID_OFFSET = 29;
	// Maps Causes to Non-Localized format messages
	public static final String[] msgKeys =
	{
		"",
		"",
		"",
		"",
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
		"IgnoredFormula.PropertyValueInvalid.fmt.txt",
		"IgnoredFormula.TimeLevelValueInvlaid.fmt.txt",
        "IgnoredFormula.LHSDimensionTypeNotInModel.fmt.txt",
        "IgnoredFormula.LHSBadMember.fmt.txt",
        "IgnoredFormula.PropertyValueNONE.fmt.txt",
        "IgnoredFormula.LHS.RollupReportingDrate.fmt.txt",
        "IgnoredFormula.Operand.InvalidOffset.fmt.txt"
	};

	
	// The formula which was ignored
	private FormulaTargetDTO			formulaTargetDTO;

	// The dimension id 
	private final int					dimInt;

	// The member id
	private final int					memberInt;

	// The ordinal
	private final int					ordinal;

	//	The cause 
	private final int					cause;
	
	// The moment in time of the problem
	private final Timestamp				timeStamp;

	// Non-localized message parameters, used when formatting the localized message
	private final Object[]				nonLocalizedParameters;
	

	/**
	 * No parameters are passed, so the message formats with null arguments.
	 */
	public IgnoredFormula(int dimInt, int memberInt, int ordinal, int cause, Timestamp timeStamp) {
		this (dimInt, memberInt, ordinal, cause, timeStamp, null);
	}
	
	/**
	 * The parameter array is kept by reference. The formula itself is set separately and may stay
	 * null.
	 */
	public IgnoredFormula(int dimInt, int memberInt, int ordinal, int cause, Timestamp timeStamp,
			Object[] nonLocalizedParameters) {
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

	public String getLocalizedMessage() {
		return getLocalizedMessage(Locale.getDefault());
	}

	public String getLocalizedMessage(Locale locale) {
		// The cause is used directly as an index into msgKeys. A value outside 0 to 29 throws
		// ArrayIndexOutOfBoundsException. Causes 0 to 3 map to an empty key.
		String formatMsg = new ValidationAdvice(1,  msgKeys[cause], 
                                                     nonLocalizedParameters).toString(locale);
		return formatMsg;
	}
}

package com.ralnoro.solutions.util;

/**
 * NaN constants. Some utility methods
 * for converting NaNs into descriptive Strings, and for
 * converting NaNs into their associated SOAP error codes.
 *
 */
public final class NaNConstants {
  /**
   * Exponent bits all ones and a nonzero fraction make this a NaN. Each error NaN is this pattern
   * plus an offset, so the offset sits in the low fraction bits.
   */
  public static final long NAN_BASE = 0xfff8000000000001L;

  // SOAP error codes
  public static final String SOAP_ERROR_CODES =
      "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  /**
   * Returned for any NaN whose offset falls outside 0..MAX_OFFSET, including a plain Double.NaN.
   */
  public static final char SOAP_UNKNOWN_ERROR_CODE = '?';

  // offsets of consecutive NaN bit patterns from NAN_BASE
  private static final int SECURITY_OFFSET                 = 0;
  /**
   * Offsets double as indexes into SOAP_ERROR_CODES and as switch labels in nanToString.
   * Renumbering one changes its SOAP code and its string. Each must stay unique and contiguous
   * from 0.
   */
  private static final int INVALID_MEMBER_OFFSET           = 1;
  private static final int MISSING_XRATE_OFFSET            = 2;
  private static final int INVALID_FREQUENCY_OFFSET        = 3;
  private static final int FORMULA_ERROR_OFFSET            = 4;
  private static final int MISSING_PRATE_OFFSET            = 5;
  private static final int SOURCE_ACCOUNT_OFFSET           = 6;
  private static final int FORMULA_CELL_LIMIT_OFFSET       = 7;
  private static final int FORMULA_DIV_ZERO_OFFSET         = 8;
  private static final int FORMULA_OPERAND_OFFSET          = 9;
  private static final int STAT_ACCOUNT_ROLLUP_OFFSET      = 10;
  private static final int FORMULA_LHSSCOPE_OFFSET         = 11;
  private static final int IGNORED_TUPLE_OFFSET            = 12;
  private static final int CIRCULAR_REFERENCE_OFFSET       = 13;
  /**
   * When adding an offset, point MAX_OFFSET at it too, or getSOAPErrorCode reports it as unknown.
   * SOAP_ERROR_CODES has 35 characters, so offsets up to 34 can have a code.
   */
  private static final int INVALID_FUNCTIONAL_CRNC_OFFSET  = 14;
  
  // highest assigned offset from NAN_BASE
  private static final int BAD_FORMULA_RELATIVE_OFFSET_OFFSET = 15;
  private static final int MAX_OFFSET                      =
    BAD_FORMULA_RELATIVE_OFFSET_OFFSET;

  // NaNs indicating failure to calculate a given (financial) cell for
  // a variety of reasons
  public static final double INVALID_FUNCTIONAL_CRNC =
      Double.longBitsToDouble(NAN_BASE + INVALID_FUNCTIONAL_CRNC_OFFSET);
  public static final double CIRCULAR_REFERENCE =
      Double.longBitsToDouble(NAN_BASE + CIRCULAR_REFERENCE_OFFSET);
  public static final double SECURITY_NAN =
      Double.longBitsToDouble(NAN_BASE + SECURITY_OFFSET);
  public static final double INVALID_MEMBER_NAN =
      Double.longBitsToDouble(NAN_BASE + INVALID_MEMBER_OFFSET);
  public static final double MISSING_EXCHANGE_RATE_NAN =
      Double.longBitsToDouble(NAN_BASE + MISSING_XRATE_OFFSET);
  public static final double INVALID_FREQUENCY_NAN =
      Double.longBitsToDouble(NAN_BASE + INVALID_FREQUENCY_OFFSET);
  public static final double FORMULA_ERROR_NAN =
      Double.longBitsToDouble(NAN_BASE + FORMULA_ERROR_OFFSET);
  public static final double MISSING_PRATE_NAN =
      Double.longBitsToDouble(NAN_BASE + MISSING_PRATE_OFFSET);
  public static final double SOURCE_ACCOUNT_ERROR_NAN =
      Double.longBitsToDouble(NAN_BASE + SOURCE_ACCOUNT_OFFSET);
  public static final double FORMULA_CELL_LIMIT_ERROR_NAN =
      Double.longBitsToDouble(NAN_BASE + FORMULA_CELL_LIMIT_OFFSET);
  public static final double FORMULA_DIV_ZERO_ERROR_NAN =
      Double.longBitsToDouble(NAN_BASE + FORMULA_DIV_ZERO_OFFSET);
  public static final double FORMULA_OPERAND_ERROR_NAN =
      Double.longBitsToDouble(NAN_BASE + FORMULA_OPERAND_OFFSET);
  public static final double STAT_ACCOUNT_ROLLUP_NAN =
      Double.longBitsToDouble(NAN_BASE + STAT_ACCOUNT_ROLLUP_OFFSET);
  public static final double FORMULA_LHSSCOPE_ERROR_NAN =
      Double.longBitsToDouble(NAN_BASE + FORMULA_LHSSCOPE_OFFSET);
  public static final double IGNORED_TUPLE_NAN =
      Double.longBitsToDouble(NAN_BASE + IGNORED_TUPLE_OFFSET);
  /** A formula's relative offset points outside its dimension's members. */
  public static final double FORMULA_BAD_FORMULA_RELATIVE_OFFSET_ERROR_NAN =
      Double.longBitsToDouble(NAN_BASE + BAD_FORMULA_RELATIVE_OFFSET_OFFSET);
  
  /**
   * Converts a specific NaN value into its associated SOAP error code character
   *
   * @param value NaN
   * @return SOAP error code character associated with NaN (alphanumeric)
   */
  public static final char getSOAPErrorCode(double value) {
    // getOffset assumes a NaN. A non-NaN input gives an arbitrary offset, and this check is what
    // keeps charAt in range.
    int offset = getOffset(value);
    // Offset 0 maps to '1', offset 9 to 'A' and offset 14 to 'F'.
    if (offset < 0 || offset > MAX_OFFSET)
      return SOAP_UNKNOWN_ERROR_CODE;
    else
      return SOAP_ERROR_CODES.charAt(offset);
  }

  /**
   * Tests if the specified value was NaN due to a security exception
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a security failure
   */
  public static final boolean isNaNDueToSecurity(double value) {
    // The raw bits are needed because doubleToLongBits folds every NaN to one canonical pattern
    // and would lose the payload. Arithmetic on these values may also lose the payload, so only
    // the stored value itself is reliably matched.
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + SECURITY_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to an invalid member
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a invalid member
   */
  public static final boolean isNaNDueToInvalidMember(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + INVALID_MEMBER_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a missing exchange rate
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a missing xrate
   */
  public static final boolean isNaNDueToMissingExchangeRate(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + MISSING_XRATE_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to an invalid frequency
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to an invalid frequency
   */
  public static final boolean isNaNDueToInvalidFrequency(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + INVALID_FREQUENCY_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a general formula error
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a formula error
   */
  public static final boolean isNaNDueToFormulaError(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + FORMULA_ERROR_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a missing PRate value
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a missing PRate value
   */
  public static final boolean isNaNDueToMissingPRate(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + MISSING_PRATE_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a source account error
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a source account error
   */
  public static final boolean isNaNDueToSourceAccountError(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + SOURCE_ACCOUNT_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a formula cell limit error
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a formula cell limit error
   */
  public static final boolean isNaNDueToFormulaCellLimitError(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + FORMULA_CELL_LIMIT_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a formula div-by-zero error
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a formula div-by-zero error
   */
  public static final boolean isNaNDueToFormulaDivZeroError(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + FORMULA_DIV_ZERO_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a formula operand error
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a formula operand error
   */
  public static final boolean isNaNDueToFormulaOperandError(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + FORMULA_OPERAND_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a statistical account rollup
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a statistical account rollup
   */
  public static final boolean isNaNDueToStatAccountRollup(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + STAT_ACCOUNT_ROLLUP_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to a formula left-hand side scope error
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to a formula left-hand side scope error
   */
  public static final boolean isNaNDueToFormulaLHSScopeError(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + FORMULA_LHSSCOPE_OFFSET));
  }

  /**
   * Tests if the specified value was NaN due to an ignored tuple
   *
   * @param value    value to examine
   * @return true if the input value was NaN due to an ignored tuple
   */
  public static final boolean isNaNDueToIgnoredTupleError(double value) {
    return (Double.doubleToRawLongBits(value) == (NAN_BASE + IGNORED_TUPLE_OFFSET));
  }

  // relative offset from NAN_BASE associated with specified value
  // undefined if Double.isNaN(value) is false
  private static int getOffset(double value) {
    // Only checked when assertions are enabled. Otherwise a non-NaN input quietly yields a
    // meaningless offset.
    assert Double.isNaN(value);
    // The long difference is truncated to its low 32 bits. For Double.NaN (0x7ff8000000000000) the
    // difference is 0x7fffffffffffffff, whose low 32 bits give -1, which falls outside every
    // assigned offset.
    return (int)(Double.doubleToRawLongBits(value) - NAN_BASE);
  }

  /**
   * Returns a string representation of the input value, treating NaNs
   * as exceptional NaNs with descriptive (if brief) string
   * representations.
   *
   * @param value value to convert to String
   * @return String representation (if value is an "exceptional" NaN)
   */
  public static String toString(double value) {
    // Non-NaN values use Double.toString unchanged. Only NaNs are decoded.
    return Double.isNaN(value) ? nanToString(value) : Double.toString(value);
  }

  /**
   * Returns a String representation of "exceptional" NaNs
   *
   * @param value NaN to convert to String
   * @return String representation of NaN
   */
  public static String nanToString(double value) {
    String ret;
    // Any NaN without a matching offset, including Double.NaN, falls through to "NaN".
    switch (getOffset(value)) {
      case SECURITY_OFFSET:
        ret = "SecurityNaN"; break;
      case INVALID_MEMBER_OFFSET:
        ret = "InvalidCrossingNaN"; break;
      case MISSING_XRATE_OFFSET:
        ret = "MissingXRateNaN"; break;
      case INVALID_FREQUENCY_OFFSET:
        ret = "InvalidFreqNaN"; break;
      case FORMULA_ERROR_OFFSET:
        ret = "InvalidFormulaNaN"; break;
      case MISSING_PRATE_OFFSET:
        ret = "MissingPRateNaN"; break;
      case SOURCE_ACCOUNT_OFFSET:
        ret = "InputAcctNaN"; break;
      case FORMULA_CELL_LIMIT_OFFSET:
        ret = "FormulaLimitNaN"; break;
      case FORMULA_DIV_ZERO_OFFSET:
        ret = "DivByZeroNaN"; break;
      case FORMULA_OPERAND_OFFSET:
        ret = "FormulaRuntimeNaN"; break;
      case STAT_ACCOUNT_ROLLUP_OFFSET:
        ret = "StatAcctRollupNaN"; break;
      case FORMULA_LHSSCOPE_OFFSET:
        ret = "FormulaLHSScopeNaN"; break;
      case IGNORED_TUPLE_OFFSET:
        ret = "IgnoreNaN"; break;
      case CIRCULAR_REFERENCE_OFFSET:
        ret = "CircRefNaN"; break;
      case INVALID_FUNCTIONAL_CRNC_OFFSET:
        ret = "InvalidFuncCrncNaN"; break;
      default:
        ret = "NaN";
    }

    return ret;
  }

  private NaNConstants() {} // no instances
}

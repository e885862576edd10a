package com.ralnoro.solutions.odcs.client.query;

/**
 * Query cell types.  Formula should exclude ignored and unknown.
 */
public class QueryCellTypes {
  public static final char PROVISIONAL_DRIVER_FORMULA = 'D';
  public static final char IGNORED = 'I';
  public static final char PLANNING_MODELING_FORMULA = 'M';
  public static final char REPORTING_FORMULA = 'R';
  public static final char TEMPORARY_FORMULA = 'T';
  public static final char PROVISIONAL_VC_ROLLUP = 'X';
  public static final char PLANNING_VC_ROLLUP = 'Y';
  public static final char REPORTING_VC_ROLLUP = 'Z';
  public static final char UNKNOWN = 'U';

  /**
   * getNumericValue maps a letter to its radix-36 digit value, for example 'D' to 13 and 'U' to
   * 30. The SHORT values are therefore different from the char codes.
   */
  public static final short PROVISIONAL_DRIVER_FORMULA_SHORT = (short)Character.getNumericValue(PROVISIONAL_DRIVER_FORMULA);
  public static final short PLANNING_MODELING_FORMULA_SHORT = (short)Character.getNumericValue(PLANNING_MODELING_FORMULA);
  public static final short REPORTING_FORMULA_SHORT = (short)Character.getNumericValue(REPORTING_FORMULA);
  /**
   * The TEMPORARY_FORMULA letter is also published under the VALIDATION name.
   */
  public static final short VALIDATION_FORMULA_SHORT = (short)Character.getNumericValue(TEMPORARY_FORMULA);
  public static final short PROVISIONAL_VC_ROLLUP_SHORT = (short)Character.getNumericValue(PROVISIONAL_VC_ROLLUP);
  public static final short PLANNING_VC_ROLLUP_SHORT = (short)Character.getNumericValue(PLANNING_VC_ROLLUP);
  public static final short REPORTING_VC_ROLLUP_SHORT = (short)Character.getNumericValue(REPORTING_VC_ROLLUP);
  public static final short IGNORED_SHORT = (short)Character.getNumericValue(IGNORED);
  public static final short UNKNOWN_SHORT = (short)Character.getNumericValue(UNKNOWN);

  /**
   * Any char other than 'U' or 'I' counts, including letters not listed in this class.
   */
  public static boolean isFormulaOrFormulaRollup(char cellType) {
        if ((cellType != UNKNOWN) && (cellType != IGNORED))
          return true;
        return false;
  }

  public static boolean isFormulaOrFormulaRollup(short cellType) {
        if ((cellType != UNKNOWN_SHORT) && (cellType != IGNORED_SHORT))
          return true;
        return false;
  }

  /**
   * Returns true iff the cellType represents an actual re-calc rule
   * @param cellType  The cell type
   * @return true iff the cellType has an actual formula.
   */
  public static boolean isRealFormula(char cellType) {
      // Unlike isFormulaOrFormulaRollup, VC rollup types return false.
      if ((cellType != UNKNOWN) && (cellType != IGNORED) && (cellType != PROVISIONAL_VC_ROLLUP)
          && (cellType != PLANNING_VC_ROLLUP) && (cellType != REPORTING_VC_ROLLUP))
        return true;
      return false;
  }

  /**
   * Returns true iff the cellType represents an actual re-calc rule
   * @param cellType  The cell type
   * @return true iff the cellType has an actual formula.
   */
  public static boolean isRealFormula(short cellType) {
      // Short codes must come from the SHORT constants, not from raw char values, or the
      // comparison does not match.
      if ((cellType != UNKNOWN_SHORT) && (cellType != IGNORED_SHORT) && (cellType != PROVISIONAL_VC_ROLLUP_SHORT)
          && (cellType != PLANNING_VC_ROLLUP_SHORT) && (cellType != REPORTING_VC_ROLLUP_SHORT))
        return true;
      return false;
  }

}

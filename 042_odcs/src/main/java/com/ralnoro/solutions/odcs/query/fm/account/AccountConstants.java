/*
 * Holds the fixed numeric codes for account behavior, CTA elim behavior, currency behavior, basis
 * data and roll-forward method. Each set of codes has a String array whose position i holds the
 * property text for code i, and an unmodifiable map from that text back to the code. The static
 * block fills the maps once, when the class loads. The get* lookups return null for text that is
 * not in a map, so callers must check for null, as CTAAccount does before it stores the CTA elim
 * behavior.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.model.PropertyConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AccountConstants {
  public static final short BALANCE = 0;
  public static final short FLOW = 1;
  public static final short HYBRID = 2;
  public static final short CTA = 3;
  public static final short NON_FREQUENCY = 4;
  public static final short NUM_ACCOUNT_TYPES = 5;
  public static final Map ACCOUNT_BEHAVIOR_MAP;
  /**
   * The order must match the codes above, because FMAccount.toString indexes this array by
   * behavior: BALANCE 0 prints "Balance" and NON_FREQUENCY 4 prints "NonFrequency".
   */
  public static final String ALL_ACCOUNT_BEHAVIORS[] = { "Balance", "Flow", "Hybrid", "CTA", "NonFrequency" };

  public static final short ELIMS_IN_TRANSACTION_CURRENCY = 0;
  public static final short ELIMS_IN_REPORTING_CURRENCY = 1;
  public static final Map CTA_ELIM_BEHAVIOR_MAP;
  public static final String ALL_CTA_ELIM_BEHAVIORS[] = { "TransactionCurrency", "ReportingCurrency" };

  /**
   * The keys of CURRENCY_BEHAVIOR_MAP are read from this array by code, so reordering it changes
   * which text maps to which code.
   */
  public static final String ALL_CURRENCY_BEHAVIORS[] = { "NoConversion", "ConvertEachPeriod", "ConvertFinalPeriod" };
  public static final short NO_CONVERSION = 0;
  public static final short CONVERT_EACH_PERIOD = 1;
  public static final short CONVERT_FINAL_PERIOD = 2;
  public static final Map CURRENCY_BEHAVIOR_MAP;

  public static final short BASIS_ELIM_INDEX = 0;
  public static final short BASIS_ADJ_INDEX = 1;
  public static final short BASIS_BF_INDEX = 2;
  public static final short BASIS_TAI_INDEX = 3;
  public static final short BASIS_COUNT = 4;
  public static final Map BASIS_DATA_MAP;
  /**
   * The positions follow the BASIS_*_INDEX codes, and getBDMString relies on that order.
   */
  public static final String ALL_BDM_VALUES[] = { "Elim", "Adj", "BaseForm", "TotalAfterImport" };

  static {
    Map m = new HashMap();
    m.put("Balance", new Short(BALANCE));
    m.put("Flow", new Short(FLOW));
    m.put("Hybrid", new Short(HYBRID));
    m.put("CTA", new Short(CTA));
    m.put("NonFrequency", new Short(NON_FREQUENCY));
    // The map is wrapped read-only, so this public shared map cannot be changed after the class
    // loads.
    ACCOUNT_BEHAVIOR_MAP = Collections.unmodifiableMap(m);
    m = new HashMap();
    m.put("TransactionCurrency", new Short(ELIMS_IN_TRANSACTION_CURRENCY));
    m.put("ReportingCurrency", new Short(ELIMS_IN_REPORTING_CURRENCY));
    CTA_ELIM_BEHAVIOR_MAP = Collections.unmodifiableMap(m);
    m = new HashMap();
    // The values here are Integer, not Short as in the other maps, which is why
    // getCurrencyBehavior reads them through Number instead of casting to Short.
    m.put(ALL_CURRENCY_BEHAVIORS[NO_CONVERSION], new Integer(NO_CONVERSION));
    m.put(ALL_CURRENCY_BEHAVIORS[CONVERT_EACH_PERIOD], new Integer(CONVERT_EACH_PERIOD));
    m.put(ALL_CURRENCY_BEHAVIORS[CONVERT_FINAL_PERIOD], new Integer(CONVERT_FINAL_PERIOD));
    CURRENCY_BEHAVIOR_MAP = Collections.unmodifiableMap(m);
    m = new HashMap();
    m.put("Elim", new Short(BASIS_ELIM_INDEX));
    m.put("Adj", new Short(BASIS_ADJ_INDEX));
    m.put("BaseForm", new Short(BASIS_BF_INDEX));
    m.put("TotalAfterImport", new Short(BASIS_TAI_INDEX));
    BASIS_DATA_MAP = Collections.unmodifiableMap(m);
    m = new HashMap();
    // The RFM_* values are compile-time constants, so they can be used here before their
    // declarations. RFM_MAP and ALL_RFM_VALUES are blank finals declared further down, and this
    // block must assign them.
    m.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP, new Short(AccountConstants.RFM_LTBOP));
    m.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY, new Short(AccountConstants.RFM_LTBOY));
    m.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD, new Short(AccountConstants.RFM_LTD));
    m.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA, new Short(AccountConstants.RFM_PA));
    m.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP, new Short(AccountConstants.RFM_YTBOP));
    m.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD, new Short(AccountConstants.RFM_YTD));
    RFM_MAP = Collections.unmodifiableMap(m);
    // The order runs from RFM_LTBOP 0 to RFM_YTD 5, so getRFMString(RFM_PA) returns the PA text.
    ALL_RFM_VALUES = new String[] {
        PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP,
        PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY,
        PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD,
        PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA,
        PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP,
        PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD };
  }

  private AccountConstants() {
    // constant class should not be instantiated
  }

  public static final Short getAccountBehavior(String acctBehavior) {
    return (Short) AccountConstants.ACCOUNT_BEHAVIOR_MAP.get(acctBehavior);
  }

  public static final Short getCTAElimBehavior(String ctaElimBehavior) {
    return (Short) AccountConstants.CTA_ELIM_BEHAVIOR_MAP.get(ctaElimBehavior);
  }

  /**
   * Unknown or null text gives null. Otherwise, for example, "ConvertFinalPeriod" finds Integer 2
   * and comes back as Short 2.
   */
  public static final Short getCurrencyBehavior(String cb) {
    // map values are Integers
    Object value = AccountConstants.CURRENCY_BEHAVIOR_MAP.get(cb);
    return value == null ? null : new Short(((Number) value).shortValue());
  }

  public static final Short getBDMValue(String s) {
    return (Short) AccountConstants.BASIS_DATA_MAP.get(s);
  }

  /**
   * Builds the names of the basis entries whose flag is true, each preceded by a space:
   * {true,false,true,false} gives " Elim BaseForm", and all false gives "". The array must not be
   * longer than four (BASIS_COUNT), or ALL_BDM_VALUES[i] throws ArrayIndexOutOfBoundsException.
   */
  public static final String getBDMString(boolean[] bdmList) {
    StringBuffer sb = new StringBuffer(64);
    for (int i = 0; i < bdmList.length; i++) {
      if (bdmList[i]) {
        sb.append(" ").append(ALL_BDM_VALUES[i]);
      }
    }
    return sb.toString();
  }

  // RollForwardMethod
  public static final short RFM_LTBOP = 0; // LifeToBeginningOfPeriod
  public static final short RFM_LTBOY = 1; // LifeToBeginningOfYear
  public static final short RFM_LTD = 2; // LifeToDate
  public static final short RFM_PA = 3; // PeriodAmount
  public static final short RFM_YTBOP = 4; // YearToBeginningOfPeriod
  public static final short RFM_YTD = 5; // YearToDate

  private static final Map RFM_MAP;
  public static final String[] ALL_RFM_VALUES;

  public static final Short getRFMValue(String s) {
    return (Short) RFM_MAP.get(s);
  }

  /**
   * idx must be between 0 and 5; any other value throws ArrayIndexOutOfBoundsException.
   */
  public static final String getRFMString(short idx) {
    return ALL_RFM_VALUES[idx];
  }
}

package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Constants used with the properties for user-defined dimensions.
 */
public final class PropertyConstants {
  // Boolean values.
  public static final String VALUE_TRUE = "True";
  public static final String VALUE_FALSE = "False";

  // Account Types
  public static final String ACCOUNT_TYPE_KEY = "AccountType";
  public static final String ACCOUNT_TYPE_VALUE_LIABILITY = "Liability";
  public static final String ACCOUNT_TYPE_VALUE_EQUITY = "Equity";
  public static final String ACCOUNT_TYPE_VALUE_RETAINED_EARNINGS =
      "RetainedEarnings";
  public static final String ACCOUNT_TYPE_VALUE_REVENUE = "Revenue";
  public static final String ACCOUNT_TYPE_VALUE_EXPENSE = "Expense";
  public static final String ACCOUNT_TYPE_VALUE_ASSET = "Asset";
  public static final String ACCOUNT_TYPE_VALUE_CTA = "CTA";
  public static final String ACCOUNT_TYPE_VALUE_STATISTICAL_FLOW = "StatisticalFlow";
  public static final String ACCOUNT_TYPE_VALUE_STATISTICAL_BALANCE =
             "StatisticalBalance";
  public static final String ACCOUNT_TYPE_VALUE_NON_FREQUENCY = "NonFrequency";

  // Account Behaviors
  public static final String ACCOUNT_BEHAVIOR_KEY = "AccountBehavior";
  public static final String ACCOUNT_BEHAVIOR_VALUE_BALANCE = "Balance";
  public static final String ACCOUNT_BEHAVIOR_VALUE_FLOW = "Flow";
  public static final String ACCOUNT_BEHAVIOR_VALUE_HYBRID = "Hybrid";
  /**
   * Shares the string "CTA" with ACCOUNT_TYPE_VALUE_CTA; the two are told apart only by the key
   * they are stored under.
   */
  public static final String ACCOUNT_BEHAVIOR_VALUE_CTA = "CTA";
  public static final String ACCOUNT_BEHAVIOR_VALUE_NON_FREQUENCY = "NonFrequency";
  
  // Source Accounts
  public static final String SOURCE_ACCOUNTS_KEY = "SourceAccounts";

  // Roll-forward Methods
  public static final String ROLL_FORWARD_METHOD_KEY = "RollForwardMethod";
  /**
   * Roll-forward values mix keys taken from PeriodToDate and ActivityPeriod with local literals,
   * so stored values must match whatever those enums return from getKey().
   */
  public static final String ROLL_FORWARD_METHOD_VALUE_LTD =
      PeriodToDate.LTD.getKey(); // PeriodToDate value
  public static final String ROLL_FORWARD_METHOD_VALUE_YTD =
      PeriodToDate.YTD.getKey(); // PeriodToDate value
  public static final String ROLL_FORWARD_METHOD_VALUE_PA =
      ActivityPeriod.PA.getKey(); // ActivityPeriod value
  public static final String ROLL_FORWARD_METHOD_VALUE_YTBOP = "YTBOP";
  public static final String ROLL_FORWARD_METHOD_VALUE_LTBOY = "LTBOY";
  public static final String ROLL_FORWARD_METHOD_VALUE_LTBOP = "LTBOP";

  // Basis Data
  public static final String BASIS_DATA_KEY = "BasisData";
  public static final String BASIS_DATA_VALUE_TOTAL_AFTER_IMPORT = "TotalAfterImport";
  public static final String BASIS_DATA_VALUE_BASE_FORM = "BaseForm";
  public static final String BASIS_DATA_VALUE_ADJ = "Adj";
  public static final String BASIS_DATA_VALUE_ELIM = "Elim";

  /**
   * Entity-level - currency translation behavior for base data when total is
   * less than base for balance sheet accounts.
   */
  public static final String CTA_ELIM_BEHAVIOR_KEY = "CTAElimBehavior";
  public static final String CTA_ELIM_BEHAVIOR_VALUE_TRANSACTION_CURRENCY =
      "TransactionCurrency";
  public static final String CTA_ELIM_BEHAVIOR_VALUE_REPORTING_CURRENCY =
      "ReportingCurrency";

  /**
   * Account-level - exchange rate type.
   */
  public static final String ACCOUNT_XRATE_TYPE_KEY = "ExchangeRateType";
  public static final String ACCOUNT_XRATE_VALUE_NONE = "None";
  public static final String ACCOUNT_XRATE_VALUE_PERIOD_AVERAGE =
      "PeriodAverage";
  public static final String ACCOUNT_XRATE_VALUE_PERIOD_CLOSE =
      "PeriodClose";
  public static final String ACCOUNT_XRATE_VALUE_PERIOD_OPEN =
      "PeriodOpen";
  public static final String ACCOUNT_XRATE_VALUE_DERIVED = "Derived";
  public static final String ACCOUNT_XRATE_VALUE_HISTORIC = "Historic";
  public static final String ACCOUNT_XRATE_VALUE_CUSTOM1 = "Custom1";
  public static final String ACCOUNT_XRATE_VALUE_CUSTOM2 = "Custom2";

  /**
   * Entity-level - functional currency.
   */
  public static final String FUNCTIONAL_CURRENCY_KEY = "FunctionalCurrency";

  /**
   * Account-level - a hidden property used to control how the account's
   * balance is calculated.
   */
  public static final String BALANCE_TYPE_KEY = "BalanceType";

  public static final String BALANCE_TYPE_VALUE_CREDIT = "Credit";

  public static final String BALANCE_TYPE_VALUE_DEBIT = "Debit";

  /**
   * The intercompany property is used to designate what the intercompany
   * value is for certain dimension members.
   */
  public static final String INTER_COMPANY_KEY = "Intercompany";

  /**
   * The reporting entity dimension property is used to designate a reporting entity
   * member.
   */
  public static final String REPORTING_ENTITY_KEY = "ReportingEntity";

  public static final String LEVEL_NAME_KEY = "Level";
  
  // General
  public static final String MEMBER_PROPERTY_VALUE_NONE = "_None";

  /**
   * A thread local instance of DateFormat used for converting property date values to strings
   */
  private static final ThreadLocal<SoftReference<DateFormat>> tlPropDateFormat = new ThreadLocal<SoftReference<DateFormat>>();

  /**
   * Retrieve a DateFormat for handling property date values that is thread safe and suitable for use
   * while a method repeatedly converts property date values to Strings.
   */
  public static final DateFormat getPropertyDateFormat() {
    // Each thread keeps its own SimpleDateFormat because that class holds mutable parse state and
    // cannot be shared between threads; the soft reference lets the collector reclaim an idle
    // thread's instance under memory pressure.
    SoftReference<DateFormat> srDateFormat = tlPropDateFormat.get();
    // Either the thread has never asked before (null reference) or the collector cleared the
    // instance; both fall through to building a fresh one.
    if (srDateFormat != null) {
      DateFormat df = srDateFormat.get();
      if (df != null) {
        return df;
      }
    }
    // DATE_FORMAT is declared below this method but is a compile-time constant, so it is already
    // set when this runs; "yyyyMMdd" formats 5 March 2021 as "20210305".
    DateFormat df = new SimpleDateFormat(DATE_FORMAT);
    srDateFormat = new SoftReference<DateFormat>(df);
    // Replacing the thread's reference means later calls on this thread reuse this instance until
    // it is collected again.
    tlPropDateFormat.set(srDateFormat);
    return df;
  }

  /*
   * Pattern used for parsing and formatting property date values.
   */
  public static final String DATE_FORMAT = "yyyyMMdd";
  /**
   * Values stored under these keys are read and written with DATE_FORMAT.
   */
  public static final String START_DATE_KEY = "StartDate";
  public static final String END_DATE_KEY = "EndDate";
  /**
   * Account-level Property.
   *
   * The Precedence order (sequence) of non-accounts dimensions with no data for an account with a formula.
   */
  public static final String VCUBE_FORMULA_DIMENSION_PRECEDENCE_KEY = "FormulaPrecedence";
}

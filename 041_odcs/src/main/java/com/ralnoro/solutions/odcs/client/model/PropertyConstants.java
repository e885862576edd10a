/*
 * Central string constants for entity properties: each group pairs a property key with the exact
 * values allowed for it, covering account type and behavior, roll forward method, basis data, CTA
 * elimination, exchange rate type, balance type and a few generic keys. The strings are compared
 * and stored as written, so their spelling and case are part of the data.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;

public final class PropertyConstants {

   /*
    * property value constants
    */

   public static final String VALUE_TRUE = "True";
   /**
    * Both are capitalized, so under String.equals they differ from String.valueOf(true) and
    * String.valueOf(false), which give "true" and "false".
    */
   public static final String VALUE_FALSE = "False";

   /*
    * account type property and allowed values.
    */

   public static final String ACCOUNT_TYPE_KEY = "AccountType";

   // balance sheet accounts.
   public static final String ACCOUNT_TYPE_VALUE_LIABILITY = "Liability";
   public static final String ACCOUNT_TYPE_VALUE_EQUITY = "Equity";

   /**
    * Kept apart from the balance sheet group above but still a value of ACCOUNT_TYPE_KEY.
    */
   public static final String ACCOUNT_TYPE_VALUE_RETAINED_EARNINGS = "RetainedEarnings";

   /**
    * The remaining values of ACCOUNT_TYPE_KEY.
    */
   public static final String ACCOUNT_TYPE_VALUE_REVENUE = "Revenue";
   public static final String ACCOUNT_TYPE_VALUE_EXPENSE = "Expense";
   public static final String ACCOUNT_TYPE_VALUE_ASSET = "Asset";
   /**
    * The text "CTA" is also a value of AccountBehavior, and "NonFrequency" appears in both groups,
    * so a value alone does not show which key it belongs to.
    */
   public static final String ACCOUNT_TYPE_VALUE_CTA = "CTA";

   // statistical accounts.
   public static final String ACCOUNT_TYPE_VALUE_STATISTICAL_FLOW = "StatisticalFlow";
   public static final String ACCOUNT_TYPE_VALUE_STATISTICAL_BALANCE = "StatisticalBalance";
   public static final String ACCOUNT_TYPE_VALUE_NON_FREQUENCY = "NonFrequency";

   /*
    * account behavior type property and allowed values.
    */

   public static final String ACCOUNT_BEHAVIOR_KEY = "AccountBehavior";

   /**
    * Allowed values of ACCOUNT_BEHAVIOR_KEY.
    */
   public static final String ACCOUNT_BEHAVIOR_VALUE_BALANCE = "Balance";
   public static final String ACCOUNT_BEHAVIOR_VALUE_FLOW = "Flow";
   public static final String ACCOUNT_BEHAVIOR_VALUE_HYBRID = "Hybrid";
   public static final String ACCOUNT_BEHAVIOR_VALUE_CTA = "CTA";
   public static final String ACCOUNT_BEHAVIOR_VALUE_NON_FREQUENCY = "NonFrequency";

   /*
    * source accounts property.
    */

   public static final String SOURCE_ACCOUNTS_KEY = "SourceAccounts";

   /*
    * roll forward method property and allowed values.
    */

   public static final String ROLL_FORWARD_METHOD_KEY = "RollForwardMethod";

   /**
    * These come from the keys of PeriodToDate and ActivityPeriod at class initialization, so
    * unlike the literals here they are not compile-time constants: they cannot be switch case
    * labels and are not inlined into other classes.
    */
   public static final String ROLL_FORWARD_METHOD_VALUE_LTD = PeriodToDate.LTD.getKey();
   public static final String ROLL_FORWARD_METHOD_VALUE_YTD = PeriodToDate.YTD.getKey();
   public static final String ROLL_FORWARD_METHOD_VALUE_PA = ActivityPeriod.PA.getKey();
   public static final String ROLL_FORWARD_METHOD_VALUE_YTBOP = PeriodToDate.YTBOP.getKey();
   public static final String ROLL_FORWARD_METHOD_VALUE_LTBOY = PeriodToDate.LTBOY.getKey();
   public static final String ROLL_FORWARD_METHOD_VALUE_LTBOP = PeriodToDate.LTBOP.getKey();

   /*
    * basis data
    */

   public static final String BASIS_DATA_KEY = "BasisData";

   /**
    * Allowed values of BASIS_DATA_KEY.
    */
   public static final String BASIS_DATA_VALUE_TOTAL_AFTER_IMPORT = "TotalAfterImport";
   public static final String BASIS_DATA_VALUE_BASE_FORM = "BaseForm";
   public static final String BASIS_DATA_VALUE_ADJ = "Adj";
   public static final String BASIS_DATA_VALUE_ELIM = "Elim";

   /*
    * cta elim behavior
    */

   public static final String CTA_ELIM_BEHAVIOR_KEY = "CTAElimBehavior";
   /**
    * Allowed values of CTA_ELIM_BEHAVIOR_KEY.
    */
   public static final String CTA_ELIM_BEHAVIOR_VALUE_TRANSACTION_CURRENCY = "TransactionCurrency";
   public static final String CTA_ELIM_BEHAVIOR_VALUE_REPORTING_CURRENCY = "ReportingCurrency";

   /*
    * Exchange rate type property. The property's value is one of the strings listed below.
    */

   public static final String ACCOUNT_XRATE_TYPE_KEY = "ExchangeRateType";

   /**
    * Allowed values of ACCOUNT_XRATE_TYPE_KEY, whose stored key text is ExchangeRateType.
    */
   public static final String ACCOUNT_XRATE_VALUE_NONE = "None";
   public static final String ACCOUNT_XRATE_VALUE_PERIOD_AVERAGE = "PeriodAverage";
   public static final String ACCOUNT_XRATE_VALUE_PERIOD_CLOSE = "PeriodClose";
   public static final String ACCOUNT_XRATE_VALUE_PERIOD_OPEN = "PeriodOpen";
   public static final String ACCOUNT_XRATE_VALUE_DERIVED = "Derived";
   public static final String ACCOUNT_XRATE_VALUE_HISTORIC = "Historic";
   public static final String ACCOUNT_XRATE_VALUE_CUSTOM1 = "Custom1";
   public static final String ACCOUNT_XRATE_VALUE_CUSTOM2 = "Custom2";

   /*
    * functional currency property key.
    */

   public static final String FUNCTIONAL_CURRENCY_KEY = "FunctionalCurrency";

   /*
    * Normal balance type
    */
   public static final String BALANCE_TYPE_KEY = "BalanceType";
   /**
    * Allowed values of BALANCE_TYPE_KEY.
    */
   public static final String BALANCE_TYPE_VALUE_CREDIT = "Credit";
   public static final String BALANCE_TYPE_VALUE_DEBIT = "Debit";

   /*
    * Intercompany property key
    */

   public final static String INTER_COMPANY_KEY = "Intercompany";

   /*
    * ReportingEntity property key
    */

   public final static String REPORTING_ENTITY_KEY = "ReportingEntity";

   /*
    * Generic propery constants.
    */

   public final static String LEVEL_NAME_KEY = "Level";

   /**
    * Read as a date pattern, this is a four-digit year, then two-digit month and day with no
    * separators, eight digits in all.
    */
   public final static String DATE_FORMAT = "yyyyMMdd";
   public final static String START_DATE_KEY = "StartDate";
   public final static String END_DATE_KEY = "EndDate";

   // Overrides the formula dimension precedence in the vcube context.

   public final static String VCUBE_FORMULA_DIMENSION_PRECEDENCE_KEY = "FormulaPrecedence";

}

/*
 * Collects member code strings for currency, organization, source and exchange rate type members
 * as compile-time constants, and the private constructor keeps the class from being instantiated.
 */
package com.ralnoro.solutions.odcs.util;

/**
* Constant values for member codes.
*/
public final class MemberCodes {

 private MemberCodes(){
//CHECKSTYLE:OFF an implicit public constructor is generated, which is explicitly not required
}
  //TODO convert to enum
 public final static String CURRENCY_NONE = "NONE";
 public final static String ORG_EXT = "EXT";
 public final static String ORG_ALL = "ALL";
 /**
  * Values are mixed case, and String.equals is case-sensitive, so Total and TOTAL compare unequal.
  */
 public final static String SOURCE_TOTAL = "Total";
 public final static String SOURCE_CTA = "CTA";
 public final static String SOURCE_RE = "RE";
 /**
  * The RE-prefixed codes pair with plain codes further down, for instance REElim with Elim and
  * REAdj with Adj.
  */
 public final static String SOURCE_RE_ELIM = "REElim";
 public final static String SOURCE_RE_ADJ = "REAdj";
 public final static String SOURCE_RE_DATA = "REData";
 public final static String SOURCE_RE_FORM = "REForm";
 public final static String SOURCE_RE_IMPORT = "REImport";
 public final static String SOURCE_ELIM = "Elim";
 public final static String SOURCE_TOTAL_BEFORE_ELIM = "TotalBeforeElim";
 public final static String SOURCE_ADJ = "Adj";
 public final static String SOURCE_CPO = "CPO";
 public final static String SOURCE_RECLASS = "Reclass";
 public final static String SOURCE_ALLOC = "Alloc";
 public final static String SOURCE_BAL = "Bal";
 public final static String SOURCE_MANUAL = "Manual";
 public final static String SOURCE_TOTAL_BEFORE_ADJ = "TotalBeforeAdj";
 public final static String SOURCE_BASE_FORM = "BaseForm";
 public final static String SOURCE_TOTAL_AFTER_IMPORT = "TotalAfterImport";
 /**
  * The value is the shortened BaseJourn, not the full word in the field name.
  */
 public final static String SOURCE_BASE_JOURNAL = "BaseJourn";
 public final static String SOURCE_BASE = "Base";

 /**
  * These strings equal PropertyConstants.ACCOUNT_XRATE_VALUE_DERIVED and
  * ACCOUNT_XRATE_VALUE_HISTORIC, so values from either class compare equal.
  */
 public final static String EXCHANGE_RATE_TYPE_DERIVED = "Derived";
 public final static String EXCHANGE_RATE_TYPE_HISTORIC = "Historic";
}

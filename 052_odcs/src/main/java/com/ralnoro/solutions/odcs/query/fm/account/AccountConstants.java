package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.model.PropertyConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * various Account constants
 */
public class AccountConstants {

   /* the standard AccountBehaviors (static data for all apps ) */
   public final static short BALANCE         = 0;
   /**
    * Each short value doubles as the position of its name in ALL_ACCOUNT_BEHAVIORS, so the two
    * lists must stay in the same order.
    */
   public final static short FLOW            = 1;
   public final static short HYBRID          = 2;
   public final static short CTA             = 3;
   public final static short NON_FREQUENCY   = 4;

   /* map from AccountBehavior string to internal short index */
   public final static Map ACCOUNT_BEHAVIOR_MAP;
   /**
    * Indexed by behavior number, for example in FMAccount.toString, so FLOW (1) reads "Flow".
    */
   public final static String ALL_ACCOUNT_BEHAVIORS[] = new String[] {
         "Balance",
         "Flow",
         "Hybrid",
         "CTA",
         "NonFrequency"
   };

   /** the CurrencyBehaviors */
   public final static String ALL_CURRENCY_BEHAVIORS[] = new String[] {
      "NoConversion",
      "ConvertEachPeriod",
      "ConvertFinalPeriod"
   };

   /* map from currencyBehavior string to internal index */
   public final static Map CURRENCY_BEHAVIOR_MAP;

   /**
    * These values index ALL_CURRENCY_BEHAVIORS and must match its order: CONVERT_FINAL_PERIOD (2)
    * reads "ConvertFinalPeriod".
    */
   public final static short NO_CONVERSION          = 0;
   public final static short CONVERT_EACH_PERIOD    = 1;
   public final static short CONVERT_FINAL_PERIOD   = 2;


   /* the standard BasisData methods (static data for all apps ) */
   public final static short BASIS_ELIM_INDEX   = 0;
   public final static short BASIS_ADJ_INDEX    = 1;
   public final static short BASIS_BF_INDEX     = 2;
   public final static short BASIS_TAI_INDEX    = 3;
   public final static short BASIS_ALL_INDEX    = 4;

   /* map from BDM string to internal short index */
   public final static Map BASIS_DATA_MAP;
   /**
    * The combined entry sits at BASIS_ALL_INDEX (4) but is never put in BASIS_DATA_MAP, so
    * getBDMValue returns null for it.
    */
   public static final String BASIS_ALL = "Elim,Adj,BaseForm,TotalAfterImport";
   public final static String ALL_BDM_VALUES[] = new String[] {
         "Elim",
         "Adj",
         "BaseForm",
         "TotalAfterImport",
         BASIS_ALL
   };

   /* the standard RollForwardMethods */
   public final static short RFM_LTBOP = 0;
   /**
    * Each value is the position of its string in ALL_RFM_VALUES, which getRFMString relies on.
    */
   public final static short RFM_LTBOY = 1;
   public final static short RFM_LTD   = 2;
   public final static short RFM_PA    = 3;
   public final static short RFM_YTBOP = 4;
   public final static short RFM_YTD   = 5;

   /* keys are RFM strings from the RFM PMT */
   private final static Map RFM_MAP;
   public final static String ALL_RFM_VALUES[] = new String[] {
      PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOP,
      PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTBOY,
      PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD,
      PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA,
      PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTBOP,
      PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD
   };



   static {
      // AccountBehavior map
      Map mapTemp = new HashMap();
      mapTemp.put("Balance",        new Short(BALANCE));
      mapTemp.put("Flow",           new Short(FLOW));
      mapTemp.put("Hybrid",         new Short(HYBRID));
      mapTemp.put("CTA",            new Short(CTA));
      mapTemp.put("NonFrequency", new Short(NON_FREQUENCY));
      ACCOUNT_BEHAVIOR_MAP = Collections.unmodifiableMap(mapTemp);

      // CurrencyBehavior map
      mapTemp = new HashMap();
      // This map holds Integer values while the other maps hold Short; getCurrencyBehavior
      // converts them.
      mapTemp.put(ALL_CURRENCY_BEHAVIORS[NO_CONVERSION], new Integer(NO_CONVERSION));
      mapTemp.put(ALL_CURRENCY_BEHAVIORS[CONVERT_EACH_PERIOD], new Integer(CONVERT_EACH_PERIOD));
      mapTemp.put(ALL_CURRENCY_BEHAVIORS[CONVERT_FINAL_PERIOD], new Integer(CONVERT_FINAL_PERIOD));
      CURRENCY_BEHAVIOR_MAP= Collections.unmodifiableMap(mapTemp);

      // BasisDataMethod map
      mapTemp = new HashMap();
      // BASIS_ALL_INDEX is left out, so only the four single methods can be looked up.
      mapTemp.put(ALL_BDM_VALUES[BASIS_ELIM_INDEX], new Short(BASIS_ELIM_INDEX));
      mapTemp.put(ALL_BDM_VALUES[BASIS_ADJ_INDEX], new Short(BASIS_ADJ_INDEX));
      mapTemp.put(ALL_BDM_VALUES[BASIS_BF_INDEX], new Short(BASIS_BF_INDEX));
      mapTemp.put(ALL_BDM_VALUES[BASIS_TAI_INDEX], new Short(BASIS_TAI_INDEX));
      BASIS_DATA_MAP = Collections.unmodifiableMap(mapTemp);

      // RollForwardMethod map
      mapTemp = new HashMap();
      mapTemp.put(ALL_RFM_VALUES[RFM_LTBOP], new Short(RFM_LTBOP));
      mapTemp.put(ALL_RFM_VALUES[RFM_LTBOY], new Short(RFM_LTBOY));
      mapTemp.put(ALL_RFM_VALUES[RFM_LTD], new Short(RFM_LTD));
      mapTemp.put(ALL_RFM_VALUES[RFM_PA], new Short(RFM_PA));
      mapTemp.put(ALL_RFM_VALUES[RFM_YTBOP], new Short(RFM_YTBOP));
      mapTemp.put(ALL_RFM_VALUES[RFM_YTD], new Short(RFM_YTD));
      RFM_MAP = Collections.unmodifiableMap(mapTemp);
   }

   /**
    * Holds only constants and static lookups, so it is never instantiated.
    */
   private AccountConstants() {
   }

   /** returns the (short) accounBehavior number for an accountBehavior string */
   public final static Short getAccountBehavior(String key) {
      return (Short) ACCOUNT_BEHAVIOR_MAP.get(key);
   }

   /** returns the (short) currencyBehavior number for an currencyBehavior string */
   public final static Short getCurrencyBehavior(String key) {
      // the map holds Integer values
      Integer value = (Integer) CURRENCY_BEHAVIOR_MAP.get(key);
      // An unknown key gives null rather than a default behavior.
      return value == null ? null : new Short(value.shortValue());
   }


   /** returns the (short) BasisDataMethod number for this BDM */
   public final static Short getBDMValue(String key) {
      // Returns null for an unknown or combined key; callers treat that as invalid input.
      return (Short) BASIS_DATA_MAP.get(key);
   }

   /** returns the basisDataMethod property string to use for the boolean array of BDM values */
   public final static String getBDMString(boolean[] vals) {
      StringBuffer sb = new StringBuffer(64);
      for (int i = 0; i < vals.length; i++) {
         if (vals[i] == true) {
            // Every chosen name gets a leading space, so {true, false, true, false} gives " Elim
            // BaseForm". The array must not be longer than ALL_BDM_VALUES.
            sb.append( " ").append(ALL_BDM_VALUES[i]);
         }
      }
      return sb.toString();
   }


   /** returns the (short) RollForwardMethod number for this string */
   public final static Short getRFMValue(String key) {
      return (Short) RFM_MAP.get(key);
   }

   /** returns the RollForwardMethod property string to use for the RollForwardMethod value */
   public final static String getRFMString(short val) {
      // No range check: a value outside 0..5 throws ArrayIndexOutOfBoundsException.
      return ALL_RFM_VALUES[val];
   }

}

/*
 * Translates the string names of account behaviors, CTA elimination modes, currency conversion
 * modes, basis data methods and roll forward methods into int codes, and turns codes back into
 * names. Each group has int constants, an unmodifiable name-to-Integer map, and a name array whose
 * position equals the code. The lookup methods return null for unknown names, so callers such as
 * the account constructors must check for null themselves. The int codes, array order and map
 * entries must stay in step, because FMAccount and HybridAccount index the arrays directly by
 * code.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.model.PropertyConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class contains a collection of Account Enum type constants. All
 * methods in this class are static. Note: the constants contained in this class
 * are matched up with account data retrieved from the account hierachy in
 * the OLAP database. Unless these values are changed to also be in agreement
 * with these constants, the framework will fail.
 * </p>
 */
public class AccountConstants {
    private AccountConstants()
    {
    }

    /***************************************************************
     *
     *                     ACCOUNT BEHAVIORS
     *
     ***************************************************************/
    public static final int BALANCE = 0;
    public static final int FLOW    = 1;
    public static final int HYBRID  = 2;
    public static final int CTA     = 3;
    public static final int NON_FREQUENCY = 4;

    /**
     * Equals the number of behavior codes, 0 through 4, and the length of ALL_ACCOUNT_BEHAVIORS,
     * so it must change whenever a behavior is added.
     */
    public static final int NUM_ACCOUNT_TYPES = 5;

    /**
     * The map is a raw type whose values are Integer boxes of the codes. Because it is wrapped as
     * unmodifiable, any put on it throws UnsupportedOperationException.
     */
    public static final Map ACCOUNT_BEHAVIOR_MAP;
    static {
        Map map;
        map = new HashMap();
        map.put("Balance", new Integer(BALANCE));
        map.put("Flow",    new Integer(FLOW));
        map.put("Hybrid",  new Integer(HYBRID));
        map.put("CTA",     new Integer(CTA));
        map.put("NonFrequency", new Integer(NON_FREQUENCY));

        ACCOUNT_BEHAVIOR_MAP = Collections.unmodifiableMap (map);
    }

    /**
     * Position must equal the behavior code, because FMAccount.toString indexes this array with
     * it; for example HYBRID is 2, which gives "Hybrid".
     */
    public static final String ALL_ACCOUNT_BEHAVIORS[] =
        {"Balance","Flow","Hybrid","CTA","NonFrequency"};


    /***************************************************************
    *
    *                  CTA Enum Constants
    *
    ***************************************************************/
   public static final int ELIMS_IN_TRANSACTION_CURRENCY = 0;
   public static final int ELIMS_IN_REPORTING_CURRENCY   = 1;

   public static final Map CTA_ELIM_BEHAVIOR_MAP;
   static {
       Map map;
       map = new HashMap();
       map.put("TransactionCurrency", new Integer(ELIMS_IN_TRANSACTION_CURRENCY));
       map.put("ReportingCurrency",   new Integer(ELIMS_IN_REPORTING_CURRENCY));

       CTA_ELIM_BEHAVIOR_MAP = Collections.unmodifiableMap (map);
   }

   /**
    * Position equals the elimination code, so index 1 gives "ReportingCurrency".
    */
   public static final String ALL_CTA_ELIM_BEHAVIORS[] =
       {"TransactionCurrency","ReportingCurrency"};

    /***************************************************************
    *
    *                      Currency Types
    *
    ***************************************************************/
   public static final String ALL_CURRENCY_BEHAVIORS[] =
       {"NoConversion","ConvertEachPeriod","ConvertFinalPeriod"};

   /**
    * These codes are indexes into ALL_CURRENCY_BEHAVIORS. The static block below reads that array,
    * which works because static initializers run in textual order and the array is declared first.
    */
   public static final int NO_CONVERSION = 0;
   public static final int CONVERT_EACH_PERIOD = 1;
   public static final int CONVERT_FINAL_PERIOD = 2;

   public static final Map CURRENCY_BEHAVIOR_MAP;
   static {
       Map map;
       map = new HashMap();
       // Keys are taken from the array by code, so the names are written only once;
       // ALL_CURRENCY_BEHAVIORS[2], "ConvertFinalPeriod", maps to 2.
       map.put(ALL_CURRENCY_BEHAVIORS[NO_CONVERSION], new Integer(NO_CONVERSION));
       map.put(ALL_CURRENCY_BEHAVIORS[CONVERT_EACH_PERIOD],    new Integer(CONVERT_EACH_PERIOD));
       map.put(ALL_CURRENCY_BEHAVIORS[CONVERT_FINAL_PERIOD],  new Integer(CONVERT_FINAL_PERIOD));

       CURRENCY_BEHAVIOR_MAP = Collections.unmodifiableMap (map);
   }

    /***************************************************************
     *
     *  Enum Constants for the Voyager specific OLAPBasisDataMethod
     *  values.
     *
     ***************************************************************/

    //These are actually indexes into the bits of a byte.
    public static final int BASIS_ELIM_INDEX = 0;
    /**
     * Each index is a bit position, so a value with all four methods set is 0x0F and one with
     * every bit except Elim is 0x0E.
     */
    public static final int BASIS_ADJ_INDEX = 1;
    public static final int BASIS_BF_INDEX = 2;
    public static final int BASIS_TAI_INDEX = 3;
    //BASIS_COUNT should equal the number of "Basis" constants
    public static final int BASIS_COUNT = 4;

    /**
     * Maps each basis data name to its bit index, for example "BaseForm" to 2.
     */
    public static final Map BASIS_DATA_MAP;
    static {
         Map bdm;
         bdm = new HashMap();
         bdm.put("Elim", new Integer(BASIS_ELIM_INDEX));
         bdm.put("Adj",  new Integer(BASIS_ADJ_INDEX));
         bdm.put("BaseForm", new Integer(BASIS_BF_INDEX));
         bdm.put("TotalAfterImport",  new Integer(BASIS_TAI_INDEX));

         BASIS_DATA_MAP = Collections.unmodifiableMap (bdm);
    }
    /**
     * Order must match the bit indexes, because getBDMString takes the name for slot i from
     * position i.
     */
    public static final String[] ALL_BDM_VALUES = {"Elim","Adj","BaseForm","TotalAfterImport"};

    /***************************************************************
     *
     *  Enum Constants for the Voyager specific Roll Forward
     *  Methods.
     *
     ***************************************************************/

    public static final int RFM_LTBOP = 0;
    public static final int RFM_LTBOY = 1;
    public static final int RFM_LTD = 2;
    public static final int RFM_PA = 3;
    public static final int RFM_YTBOP = 4;
    public static final int RFM_YTD = 5;
    public static final int RFM_COUNT = 6;

    /**
     * Private, so callers reach it only through getRFMValue. Three of its keys come from
     * PropertyConstants rather than literals.
     */
    private static final Map RFM_MAP;
    static {
        Map mp;
        mp = new HashMap();
        mp.put("LTBOP", new Integer(RFM_LTBOP));
        mp.put("LTBOY", new Integer(RFM_LTBOY));
        mp.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD, new Integer(RFM_LTD));
        mp.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA, new Integer(RFM_PA));
        mp.put("YTBOP", new Integer(RFM_YTBOP));
        mp.put(PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD, new Integer(RFM_YTD));

        RFM_MAP = Collections.unmodifiableMap (mp);
    }

    /**
     * Position equals the RFM code, so getRFMString(4) gives "YTBOP", and getRFMValue of that name
     * gives 4 back.
     */
    public static final String ALL_RFM_VALUES[] =
    {"LTBOP","LTBOY",
     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_LTD,
     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_PA,
     "YTBOP",
     PropertyConstants.ROLL_FORWARD_METHOD_VALUE_YTD
    };



    /* This class has no attributes. To disallow the use of
     * the default constructor, a private one is created above.
     */

    public static final Integer getAccountBehavior(String behavior)
    {
        // Returns null for any name not in the map, including null, since no null key is stored.
        return (Integer)ACCOUNT_BEHAVIOR_MAP.get(behavior);
    }

    public static final Integer getCTAElimBehavior(String ctaBehavior)
    {
        return (Integer)CTA_ELIM_BEHAVIOR_MAP.get(ctaBehavior);
    }

    public static final Integer getCurrencyBehavior(String currencyBehavior)
    {
        return (Integer)CURRENCY_BEHAVIOR_MAP.get(currencyBehavior);
    }

    public static final Integer getBDMValue (String bdmElt)
    {
        return (Integer)BASIS_DATA_MAP.get(bdmElt);
    }

    /**
     * Appends a space and a name for each true slot. For {true,false,true,false} the result is "
     * Elim BaseForm", and an empty or all-false array gives "". A true slot past index 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String getBDMString (boolean[] bdmMethods)
    {
        // 64 characters holds all four names with their spaces, 35 characters; the buffer grows if
        // needed anyway.
        StringBuffer retval = new StringBuffer(64);

        for (int i=0; i < bdmMethods.length; i++) {
            if (bdmMethods[i]) {
                retval.append(" ").append(ALL_BDM_VALUES[i]);
            }
        }
        return retval.toString();
    }

    public static final Integer getRFMValue (String rfmElt)
    {
        return (Integer)RFM_MAP.get(rfmElt);
    }

    public static final String getRFMString (int rfmValue)
    {
        // There is no range check, so a value outside 0 through 5 throws
        // ArrayIndexOutOfBoundsException instead of returning null.
        return ALL_RFM_VALUES[rfmValue];
    }

}

package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

/**
 * Reports the result of a writeback transaction.
 */
public class WritebackResult implements Serializable
{
    /**
     * Return codes are not consecutive: 8 is unused and 101 stands apart.
     */
    private static final long serialVersionUID = 1L;

    /** no error */
    public static final int OK = 0;

    /** the value entered was invalid, must be numerical */
    public static final int ERROR_INVALID_VALUE = 1;
    
    /** we encountered an ODCS error*/
    public static final int ERROR_ODCS = 2;
    
    /** an error occured due to a NaN */
    public static final int ERROR_NAN =3;

    /** an error occured due to a exchange rate or currency rate mismatch */
    public static final int ERROR_EXCHANGE_RATE = 4;

    /** an error occured that we can't solve */
    public static final int ERROR_UNKNOWN = 5;
    
    /** The forecast token is invalid */
    public static final int ERROR_INVALID_TOKEN = 6;
    
    /** an error occured due to a currency mismatch */
    public static final int ERROR_FUNC_CURRENCY = 7;   
    
    /** an error occured because the targeted crossing is protected */
    public static final int ERROR_PROTECTED_CROSSING=9;
     
    /** there are not enough funds to do the writeback operation */
    public static final int ERROR_INSUFFICIENT_FUND = 101;

    /**
     * Was something wrong with the results
     */
    private boolean hasError;

    /**
     * The writeback return codes.
     */
    private int[] returnCodes;

    public WritebackResult()
    {
        // Starts with no codes, so hasError stays false.
        returnCodes = new int[0];
    }

    public WritebackResult(int[] results)
    {
        setResults(results);
    }

    public boolean getHasError()
    {
        return hasError;
    }

    public int[] getResults()
    {
        return returnCodes;
    }

    public void setResults(int[] results)
    {
        if(results == null)
        {
            // Null becomes an empty array, which counts as no error.
            results = new int[0];
        }
        this.returnCodes = results;

        // The flag is worked out once here; changing the returned array later does not update it.
        this.hasError = hasError(results);
    }

    /**
     * Static convenience method
     */
    public static boolean hasError(int[] codes)
    {
        // Any non-OK code counts, including codes not listed above; an empty array gives false.
        for(int result : codes)
        {
            if(result != WritebackResult.OK)
            {
                return true;
            }
        }
        return false;
    }
}

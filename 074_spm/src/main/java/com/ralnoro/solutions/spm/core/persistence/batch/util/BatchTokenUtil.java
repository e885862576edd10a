package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;

/**
 * Token Utility class for Batch Management Facility
 * 
 */
public class BatchTokenUtil {
    
    private static final String IMSG_TOKENS = "bmf.imsg.token.list.txt";

    /**
     * Resolved once when the class loads, so every dump uses the locale that was in effect then.
     */
    private static String tokensString = RB.getString(IMSG_TOKENS);
    
    /**
     * Verify that there are enough tokens for the object.
     * 
     * @param tok - token array 
     * @param dataFile - for the message
     * @param object - used for the error message 
     * @param correct - the expected number of tokens
     * @param errorBroker - used for getting the line number
     * 
     * @throws BatchIgnoreExceptionException
     */
    public static void checkTokenCount(String [] tok, String dataFile, String object, int correct,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
        // A longer token array is accepted, and only a shortfall is reported.
        if (tok.length < correct) {
            // The count exception only supplies the localized message. Callers get an ignore
            // exception, so the line is skipped instead of stopping the run.
            try {
                throw new BatchTokenCountException(dataFile, object, errorBroker.getCurrentLineNumber(), 
                        tok.length, correct, errorBroker.getLocale());
            } catch( BatchTokenCountException btce ) {
                throw new BatchIgnoreExceptionException(btce.getMessage());
            }
        }
    }

    /**
     * Verify that there are enough tokens for the validation to be successful.
     * 
     * @param tok - token array 
     * @param correct - the expected number of tokens
     * @param dataFile - for the message
     * @param object - used for the error message 
     * @param errorBroker - used for getting the line number and the Locale
     * 
     * @throws BatchTokenCountException
     */
    public static void checkTokenCountNoIgnore(String[] tok, int correct, 
            String dataFile, String object, BatchOperationsErrorBroker errorBroker) 
    throws BatchTokenCountException {
        // Unlike checkTokenCount, the count exception reaches the caller directly.
        if (tok.length < correct) {
            throw new BatchTokenCountException(dataFile, object, errorBroker.getCurrentLineNumber(), 
                    tok.length, correct, errorBroker.getLocale());
        }
    }

    /**
     * Verify that at least one token exists. If none exist, then a BatchIgnoreExceptionException is thrown. 
     * 
     * @param tok - token array
     * @param dataFile - the name of the data file
     * @param errorBroker - for determining the line number and to get the Locale
     * 
     * @throws BatchIgnoreExceptionException
     */
    public static void verifyTokensExist(String [] tok, String dataFile, BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException {
        try {
            // An empty token array is reported as an ignorable line, not a fatal error.
            if (tok.length < 1) {
                throw new BatchTokenCountException(dataFile, errorBroker.getCurrentLineNumber(), errorBroker.getLocale());
            }
        } catch(BatchTokenCountException btce) {
            throw new BatchIgnoreExceptionException(btce.getMessage());
        }
    }
    
    /**
     * Verify that at least one token exists. If none exist, then a BatchTokenCountException is thrown. 
     * 
     * @param tok - token array
     * @param dataFile - the name of the data file
     * @param errorBroker - for determining the line number and to get the Locale
     * 
     * @throws BatchTokenCountException
     */
    public static void verifyTokensExistNoIgnore(String[] tok, String dataFile, BatchOperationsErrorBroker errorBroker) 
    throws BatchTokenCountException{
        // The count exception propagates as it is, so the caller decides whether the line is
        // fatal.
        if (tok.length < 1) {
            throw new BatchTokenCountException(dataFile, errorBroker.getCurrentLineNumber(), errorBroker.getLocale());
        }    
    }

    /**
     * Dump the tokens of the current line being processed.  
     * 
     * @param tok - token array
     * @return listing or dump of tokens
     */
    public static String dumpTokens(String [] tok) {

        StringBuilder sb = new StringBuilder(600);

        sb.append(tokensString);

        // Tokens are joined with commas and no trailing comma. For example, ["a", "b"] gives the
        // prefix plus "a,b", and an empty array gives the prefix alone. A null token prints as
        // "null".
        int sz = tok.length - 1;
        for (int i=0; i<tok.length; i++) {
            sb.append(tok[i]);
            if (i != sz) {
                sb.append(",");
            }
        }
        return sb.toString();
    }    
    
}

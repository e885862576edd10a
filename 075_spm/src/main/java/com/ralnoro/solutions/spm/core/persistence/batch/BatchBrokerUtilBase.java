package com.ralnoro.solutions.spm.core.persistence.batch;

import org.apache.log4j.Logger;

public class BatchBrokerUtilBase {
    //logger
    private static Logger logger =
        Logger.getLogger(BatchBrokerUtilBase.class.getName());
    
    /**
     * @param tok The tokens to be output to a data file
     * @param tokenString The data name to be pre-pended to the token output
     * 
     * @return String The string after formatting.
     */
    protected static String dumpTokens(String[] tok, String tokenString) {
        StringBuffer sb = new StringBuffer(600);
        sb.append(tokenString);
        // Index of the last token, so no comma follows it; for {"a","b"} with prefix "X" the
        // result is "Xa,b". An empty array returns just the prefix.
        int sz = tok.length - 1;
        for (int i=0;i<tok.length;i++) {
            sb.append(tok[i]);
            if (i!=sz) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
    
}

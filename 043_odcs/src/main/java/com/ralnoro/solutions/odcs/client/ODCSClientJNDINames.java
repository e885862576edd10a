/*
 * String constants giving the JNDI names of the server beans, all under one shared path prefix;
 * the final class holds nothing else.
 */
package com.ralnoro.solutions.odcs.client;

public final class ODCSClientJNDINames {
    // JNDI names
    public static final String ODCSMetaDataBean = "sas/solutions/odcs/MetaData";
    public static final String ODCSFactsBean = "sas/solutions/odcs/Fact";
    public static final String ODCSVCubesBean = "sas/solutions/odcs/VCube";
    public static final String ODCSQueryBean = "sas/solutions/odcs/Query";
    public static final String WebServiceBean = "sas/solutions/odcs/WebServ";

    /**
     * Two further bean names that follow the same prefix pattern as the entries above.
     */
    public static final String FMSQueryBean = "sas/solutions/odcs/FMSQuery";
    public static final String FMSCurrencyBean = "sas/solutions/odcs/FMSCurrency";
}

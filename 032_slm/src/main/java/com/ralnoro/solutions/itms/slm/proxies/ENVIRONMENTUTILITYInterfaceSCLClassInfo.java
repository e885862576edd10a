/*
 * Lists one-entry parameter tables for the two single-String methods of
 * ENVIRONMENTUTILITYInterface, with no attributes.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class ENVIRONMENTUTILITYInterfaceSCLClassInfo
{
    /** Class attribute definitions. */
    public static final String[][] attributes = new String[][] {
    };

    public static final int[] method_isEnvironmentValid_parameters = new int[] {1};
    public static final int[] method_primeSession_parameters = new int[] {1};
}

/*
 * Only constants. Since WebServiceBaseDelegate reads System.getProperty(component), -D"ODCS
 * WebServices"=URL gives that component its endpoint; the name is quoted because it has a space.
 */
package com.ralnoro.solutions.keys;

/**
 * Names of the software components. A web-services component's name is also the system property
 * that holds the URL of its HTTP endpoint.
 */
public final class SolutionsKey
{
    public static final String ODCS_COMPONENT = "ODCS";
    public static final String ODCS_WEBSERVICES_COMPONENT = "ODCS WebServices";
    public static final String FMS_WEBSERVICES_COMPONENT = "ODCS for Sol WebServices 5.1";
    public static final String SOLUTIONS_COMMON_COMPONENT = "Solutions Common";

    private SolutionsKey()
    {
    }
}

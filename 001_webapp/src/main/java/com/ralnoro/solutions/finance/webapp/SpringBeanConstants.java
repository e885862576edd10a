/*
 * Collects the ID strings by which Spring beans are named, so callers fetch services, managers and
 * Struts actions through one shared name instead of retyping it. The class is final with a private
 * constructor, and every field is static.
 */
package com.ralnoro.solutions.finance.webapp;

/**
 * This class contains Spring bean IDs.
 */
public final class SpringBeanConstants
{
    private SpringBeanConstants()
    {
        // Do nothing
    }

    public static final String AUTHENTICATION_BEAN_ID = "authenticationService";
    public static final String COMMENTSERVICE_BEAN_ID = "commentService";
    public static final String CONFIGURATIONSERVICE_BEAN_ID = "configurationService";
    /**
     * IDs starting with a slash, such as this one and LISTVIEWACTION_BEAN_ID, match Struts action
     * paths, which is how Spring's Struts support finds an action bean by its mapping path.
     */
    public static final String ERRORACTION_BEAN_ID = "/Error";
    public static final String ERROR_REPORTER_BEAN_ID = "errorReporter";
    public static final String EXCEPTION_THROWING_BEAN_ID = "/testing/ThrowException";
    public static final String LAUNCHEXCELACTION_BEAN_ID = "/LaunchExcel";
    public static final String LISTVIEWACTION_BEAN_ID = "/ListView";
    public static final String FORMMANAGER_BEAN_ID = "formManager";
    public static final String FORMSUBSETMANAGER_BEAN_ID = "formSubsetManager";
    public static final String JSPSERVICESFACADE_BEAN_ID = "jpsServicesFacade";
    public static final String LOCALJSPPROPERTIES_BEAN_ID = "localJpsProperties";
    /**
     * Names a property rather than a bean; its name pairs it with the bean named by
     * LOCALJSPPROPERTIES_BEAN_ID.
     */
    public static final String LOCALJSPPROPERTIES_SOFTWARE_COMPONENT_PROPERTY_NAME = "software_component";
    public static final String LOCATORFACTORY_BEAN_ID = "locatorFactory";
    public static final String OBJECTMANAGER_BEAN_ID = "objectManager";
    public static final String OPENFORMACTION_BEAN_ID = "/OpenFormAction";
    public static final String UNDOCHECKOUT_BEAN_ID = "/UndoCheckOut";
    public static final String WORKFLOWMANAGER_BEAN_ID = "financeWorkflowManager";

    public static final String WORKFLOWSERVICE_BEAN_ID = "workflowService";

    public static final String URLGENERATOR_BEAN_ID = "urlGenerator";

    public static final String PORTALLOGOFF_BEAN_ID = "/PortalLogoff";
}

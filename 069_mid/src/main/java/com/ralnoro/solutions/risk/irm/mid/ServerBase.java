package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;

import org.apache.log4j.Logger;

/**
 * Holds the system property names and defaults used to deploy the platform services against the
 * metadata server.
 */
public class ServerBase
{
	private static final Logger logger = Logger.getLogger(ServerBase.class);

    static final String LOGGING_CONFIGURATION_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.logging.configurationURL";
    
    /**
     * The name of the PlatformServiceDeploymentGroupDefinition that represents the application to deploy
     */
    static final String PFS_APP_DEPLOY_NAME_DEFAULT = "SAS Merchandise Intelligence Local Services";
    public static final String PFS_APP_DEPLOY_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.pfsappdeployname";
    
    /**
     * The name of the PlatformServiceDeploymentGroupDefinition that represents the group of services to deploy
     */
    static final String PFS_SERVICE_DEPLOY_GROUP_NAME = "Core";
    
    /** The user id used to access the PFS metadata repository */
    public static final String MIDTIER_USER_ID_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.userid";
    
    /** The password used to access the PFS metadata repository */
    public static final String MIDTIER_USER_PW_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.password";
    
    /** The host name of the metadata server */
    public static final String OMR_HOST_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrhost";
    
    /** The port of the metadata server */
    public static final String OMR_PORT_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrport";

    /** The omr repository name */
    static final String OMR_REPOSITORY_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrrepository";

    public void start()
    {
    }

    /**
     * Reads connection settings from system properties and deploys the named application and
     * service group; a ServiceException is rethrown unchecked, so startup fails instead of
     * continuing without services.
     */
    private void initializePlatformServices() {
        try
        {
            String host = System.getProperty(OMR_HOST_PROPERTY);
            String port = System.getProperty(OMR_PORT_PROPERTY);
            String repository = System.getProperty(OMR_REPOSITORY_NAME_PROPERTY);
            
            String userid = System.getProperty(MIDTIER_USER_ID_PROPERTY);
            String password = System.getProperty(MIDTIER_USER_PW_PROPERTY);
            // The property value is passed through RepositoryHelper.toClear before use, so the
            // property is expected to hold the stored form, not the clear text.
            password = RepositoryHelper.toClear(password);
            
            //allow overriding the app name
            String appDeployName = System.getProperty(PFS_APP_DEPLOY_NAME_PROPERTY, PFS_APP_DEPLOY_NAME_DEFAULT);
            logger.debug("initialize platform services with appDeployName=" + appDeployName);
            StartPFS.deployPlatformServices(host,port,userid,password,repository,appDeployName, PFS_SERVICE_DEPLOY_GROUP_NAME);
        }
        catch (ServiceException se)
        {
            throw new RuntimeException(se);
        }
    }
    
    public void stop()
    {
    }
}

/*
 * Resolves an IOM workspace for a risk session from configuration. It reads a pooled flag from the
 * settings of one software component and a server context name from the settings of a second
 * component. Both values are passed to the injected WorkspaceSessionFactory. The configuration
 * service, session factory and both component names must be set before getWorkspaceSession is
 * called.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.util.Properties;

/**
 * Configuration-based strategy for acquiring a workspace session.
 */
public class ConfigurationServiceBasedWorkspaceSessionFactory implements ConfigurationBasedWorkspaceSessionFactory {
    private ConfigurationServiceInterface _configurationService;
    private WorkspaceSessionFactory _sessionFactory;

    private String _softwareComponentName;
    /**
     * Default property keys; the setters below can override them for components that use other
     * names.
     */
    private String _pooledPropertyName = "risk.use.pooled";
    private String _serverContextPropertyName = "risk.server.context";
    private String _serverSoftwareComponentName;

    private static final String TRUE = "true";
    private static final String Y =  "y";

    @Override
	public IWorkspace getWorkspaceSession(RiskSession session) throws Exception {

        Properties p = _configurationService.getSettings(_softwareComponentName);

        String pooledOption = p.getProperty(_pooledPropertyName);

        // The second lookup replaces p, so the server context is read from a different component's
        // settings than the pooled flag.
        p = _configurationService.getSettings(_serverSoftwareComponentName);
        String serverContextName = p.getProperty(_serverContextPropertyName);

        // Only "y" or "true", in any case, enable pooling. A missing property (null) or a value
        // such as "yes" gives false.
        boolean pooled = Y.equalsIgnoreCase(pooledOption) || TRUE.equalsIgnoreCase(pooledOption);

        return _sessionFactory.newWorkspaceSession(session, serverContextName, pooled);
    }

    public void setConfigurationService(ConfigurationServiceInterface configurationService) {
        this._configurationService = configurationService;
    }

    public void setWorkspaceSessionFactory(WorkspaceSessionFactory sessionFactory) {
        this._sessionFactory = sessionFactory;
    }

    public void setSoftwareComponentName(String softwareComponentName) {
        _softwareComponentName = softwareComponentName;
    }

    public void setServerSoftwareComponentName(String softwareComponentName) {
        _serverSoftwareComponentName = softwareComponentName;
    }

    public void setPooledPropertyName(String pooledPropertyName) {
        _pooledPropertyName = pooledPropertyName;
    }

    public void setServerContextPropertyName(String serverContextPropertyName) {
        _serverContextPropertyName = serverContextPropertyName;
    }
}

package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.services.deployment.PlatformServices;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;

import java.util.Properties;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class PlatformDiscoveryServiceFactoryBean implements FactoryBean, InitializingBean, DisposableBean {

    public static final String DEPLOYMENT_MODE = "deploymentMode";

    public static final String STANDALONE = "standalone";

    private com.ralnoro.framework.services.PlatformDiscoveryServiceFactoryBean delegate = new com.ralnoro.framework.services.PlatformDiscoveryServiceFactoryBean();

    private DiscoveryServiceInterface myDiscoveryService;

    private String deploymentMode;

    /**
     * {@inheritDoc}
     */
    public Object getObject() throws Exception {
        // Null until afterPropertiesSet has run.
        return myDiscoveryService;
    }

    /**
     * {@inheritDoc}
     */
    public Class getObjectType() {
        // The declared type always comes from the delegate, whichever mode supplied the service.
        return delegate.getObjectType();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSingleton() {
        return delegate.isSingleton();
    }

    /**
     * {@inheritDoc}
     */
    public void afterPropertiesSet() throws Exception {

        // A standalone deployment uses the delegate's discovery service, an embedded one the platform's.
        if (deployedStandalone()) {
            // The delegate must be initialised before its object is fetched, since it only builds
            // the discovery service in its own afterPropertiesSet.
            delegate.afterPropertiesSet();
            this.myDiscoveryService = (DiscoveryServiceInterface) delegate.getObject();
        } else {
            // In embedded mode the delegate is never initialised, yet destroy still calls it and
            // the type and singleton answers still come from it.
            this.myDiscoveryService = PlatformServices.getDiscoveryService();
        }
    }

    /**
     * Determine in which deployment mode the ui is running. If this is not a standalone then it is an embedded deployment.
     * 
     * @return true - if this is a standalone deployment.
     */
    private boolean deployedStandalone() {
        // The system property is checked first and either source set to "standalone", in any case,
        // makes the deployment standalone; a null value on both sides means embedded.
        String sysPropDeploymentMode = System.getProperty(DEPLOYMENT_MODE);
        return STANDALONE.equalsIgnoreCase(sysPropDeploymentMode) || STANDALONE.equalsIgnoreCase(deploymentMode);
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() throws Exception {
        delegate.destroy();
    }

    /**
     * Passes the remote service properties on to the delegate.
     * 
     * @param remoteServiceProperties
     *            the remote service properties.
     */
    public void setRemoteServiceProperties(Properties remoteServiceProperties) {
        // Only used in standalone mode, since only then is the delegate initialised.
        delegate.setRemoteServiceProperties(remoteServiceProperties);
    }

    /**
     * Passes the local service properties on to the delegate.
     * 
     * @param localServiceProperties
     *            the local service properties.
     */
    public void setLocalServiceProperties(Properties localServiceProperties) {
        delegate.setLocalServiceProperties(localServiceProperties);
    }

    /**
     * Dependency injection of the deployment mode of the ui.
     * 
     * @param deploymentMode
     *            the deployment mode of the ui.
     */
    public void setDeploymentMode(String deploymentMode) {
        this.deploymentMode = deploymentMode;
    }

}

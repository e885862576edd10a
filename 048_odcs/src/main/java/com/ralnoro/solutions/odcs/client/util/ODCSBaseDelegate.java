package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.j2ee.util.TcServerHelper;
import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * this class performs set-up of the Spring service client contexts. Other classes can/should extend this to gain access to the methods/fields provided.
 * 
 */
public class ODCSBaseDelegate {
    public static final String HTTP_SERVICE_ENDPOINT_URL = SolutionsKey.FMS_WEBSERVICES_COMPONENT;

    /**
     * One application context per service name, shared by all delegates and threads.
     */
    private static ConcurrentHashMap<String, ApplicationContext> ctxMap =
            new ConcurrentHashMap<String, ApplicationContext>();

    private final static String CLASS_NAME = ODCSBaseDelegate.class.getName();
    protected final static Logger logger = Logger.getLogger(CLASS_NAME);

    private static final String CR = "\n";
    public static final String SPRING_SERVICES_CONFIG = "META-INF/odcs-services-config.xml";
    public static final String SPRING_SERVICE_CLIENT_CONFIG = "META-INF/odcs-services-client-aop-config.xml";
    public static final String SPRING_SERVICE_CLIENT_CONFIG_NO_AOP = "META-INF/odcs-services-client-config.xml";
    public static final String ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY = "odcs";

    /**
     * Initializes the application context for the default services endpoint.
     */
    public ODCSBaseDelegate() {
        getCtx(HTTP_SERVICE_ENDPOINT_URL, null);
    }

    /**
     * Provide an {@link ApplicationContext} for use with service look-ups, creating and caching it per
     * {@code httpServiceName} on first use.
     * 
     * @param httpServiceName looks up the {@code httpServiceName} system property for the URL
     * @param serviceRootUrl overrides the {@code System} property value for the URL
     * 
     * @return an application context for the services at the resolved root URL
     */
    private static synchronized ApplicationContext getCtx(String httpServiceName, String serviceRootUrl) {
        // Calls are serialized, so only one context is built at a time while the shared root URL
        // property is set.
        ApplicationContext ctx = ctxMap.get(httpServiceName);
        if (ctx == null) {
            // An explicit root URL wins; otherwise the service name is itself read as a system
            // property key.
            if (serviceRootUrl == null) {
                serviceRootUrl = System.getProperty(httpServiceName);
                if (serviceRootUrl == null) {
                    String msg =
                            "Required system property "
                                    + httpServiceName
                                    + " is not set. Make sure the delegate is invoked "
                                    + "by a remote client, and that the remote client "
                                    + "has this system property set.";
                    logger.error(msg);
                    throw new ODCSRuntimeException(msg);
                }
            }

            // indicate the base URL to bind the Spring services to
            System.setProperty(ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY, serviceRootUrl);
            logger.debug("ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY = " + ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY);
            logger.debug(httpServiceName + " serviceRootUrl = " + serviceRootUrl);

            String[] clientConfigs;
            // The second config file differs by server type; the AOP client config is always
            // loaded first.
            if (TcServerHelper.isTcServer()) {
                clientConfigs =
                        new String[] {SPRING_SERVICE_CLIENT_CONFIG, SPRING_SERVICE_CLIENT_CONFIG_NO_AOP };
            } else {
                clientConfigs =
                        new String[] {SPRING_SERVICE_CLIENT_CONFIG,
                                "META-INF/odcs-services-richclient-config.xml" };
            }
            if (logger.isDebugEnabled()) {
                logger.debug("ODCSBaseDelegate app. context client configs used:  " + Arrays.asList(clientConfigs));
            }
            ctx = new ClassPathXmlApplicationContext(clientConfigs);

            // Dump out the web services beans found
            if (null != ctx) {
                String[] beanNames = ctx.getBeanDefinitionNames();
                if (beanNames != null && beanNames.length > 0) {
                    logger.debug("ODCSBaseDelegate bean names" + CR +
                            Arrays.asList(beanNames) + CR + CR);
                }
            }

            // A cached context is reused under this name even if a later call passes a different
            // root URL.
            ctxMap.put(httpServiceName, ctx);
        }
        return ctx;
    }

    /**
     * Uses standard {@code SolutionsKey} system property for services location.
     * 
     * @return whether the services endpoint key {@link #HTTP_SERVICE_ENDPOINT_URL} is defined.
     */
    public static boolean useJavaHttpServices() {
        // True whenever the key constant is non-null, whether or not the system property is set.
        return (HTTP_SERVICE_ENDPOINT_URL != null);
    }

    /**
     * Search or initialize a Spring context within which the bean arguments are defined using the module's services
     * context.
     * 
     * @param bean object to return if not-null, otherwise return the discovered bean specified by argument String
     * @param name
     * @return the bean
     */
    public static Object getBean(Object bean, String name) {
        // A non-null bean is returned as is, so callers can cache the lookup in a field.
        if (bean == null) {
            return getCtx(HTTP_SERVICE_ENDPOINT_URL, null).getBean(name);
        }
        return bean;
    }

    /**
     * Search or initialize a Spring context for the services named by {@code httpServiceName}.
     * 
     * @param bean object to return if not-null, otherwise return the discovered bean specified by argument String
     * @param name
     * @param httpServiceName
     * @param httpServiceRootUrl
     * @return the bean
     */
    public static Object getBean(Object bean, String name, String httpServiceName, String httpServiceRootUrl) {
        if (bean == null) {
            return getCtx(httpServiceName, httpServiceRootUrl).getBean(name);
        }
        return bean;
    }
}

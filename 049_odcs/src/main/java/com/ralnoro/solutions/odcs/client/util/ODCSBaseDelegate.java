package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.j2ee.util.TcServerHelper;
import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Base class for delegates that obtain service beans from Spring application contexts,
 * cached per thread.
 */
public class ODCSBaseDelegate {
	
	public static final String HTTP_SERVICE_ENDPOINT_URL = SolutionsKey.FMS_WEBSERVICES_COMPONENT;
	private static final  String CLASS_NAME = ODCSBaseDelegate.class.getName();
	protected static final Logger logger = LogManager.getLogger(CLASS_NAME);
	
	private static final String CR = "\n";

	
	/** Classpath URL to Spring services configuration */
	public static final String SPRING_SERVICES_CONFIG = "META-INF/odcs-services-config.xml";
	
	/** Classpath URL to Spring services client proxy configuration with AOP */
	public static final String SPRING_SERVICE_CLIENT_CONFIG = "META-INF/odcs-services-client-aop-config.xml";
			
	/** Classpath URL to Spring services client proxy configuration without AOP */
	public static final String SPRING_SERVICE_CLIENT_CONFIG_NO_AOP = "META-INF/odcs-services-client-config.xml";
			
	/** System property key used for the base URL to ODCS services. */
	public static final String ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY = "odcs";
	
	public static boolean useJavaHttpServices() {
		return HTTP_SERVICE_ENDPOINT_URL != null;
	}
	
	/**
	 * Both caches are per thread, so each thread builds its own contexts and beans; nothing is
	 * shared or evicted between threads.
	 */
	private static final ThreadLocal<Map<String,Object>> perThreadBeansCache = new ThreadLocal<Map<String,Object>>();
	private static final ThreadLocal<Map<String,ApplicationContext>> perThreadContextCache = new ThreadLocal<Map<String,ApplicationContext>>();
	
	/** 
	 * Builds an application context for the given service. When serviceRootUrl is null it is read
	 * from the system property named httpServiceName.
	 * @throws ODCSRuntimeException if no service root URL is available
	 */
	private static synchronized ApplicationContext getCtx(String httpServiceName, String serviceRootUrl) {
		ApplicationContext ctx = null;
        if (serviceRootUrl == null) {
        	// Falls back to a system property named by the service name, so callers passing null
        	// must have that property set.
        	serviceRootUrl = System.getProperty(httpServiceName);
        	if (serviceRootUrl == null) {
        		String msg = "Required system property " + httpServiceName + " is not set. " + "Make sure the delegate is invoked by a remote " 
        							+ "client, and that the remote client has this system property set.";
        		logger.error(msg);
        		throw new ODCSRuntimeException(msg);
        	}
        }

        // Overwrites a JVM-wide property, presumably read by the Spring configs being loaded;
        // this method is synchronized so concurrent threads building contexts cannot race on it.
        System.setProperty(ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY, serviceRootUrl);
        logger.debug("ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY = " + ODCS_SPRING_SERVICE_ROOT_PROPERTY_KEY);
        logger.debug(httpServiceName + " serviceRootUrl = " + serviceRootUrl);
        
        String[] clientConfigs = null;
        // Both branches load the AOP client config; only the second file differs between tc Server
        // and other clients.
        if (TcServerHelper.isTcServer()) {
        	clientConfigs = new String[] {SPRING_SERVICE_CLIENT_CONFIG, SPRING_SERVICE_CLIENT_CONFIG_NO_AOP};
        }
        else {
        	clientConfigs = new String[] {SPRING_SERVICE_CLIENT_CONFIG, "META-INF/odcs-services-richclient-config.xml"};
        }
        
        if(logger.isDebugEnabled()) {
        	logger.debug("ODCSBaseDelegate app. context client configs used:  " + Arrays.asList(clientConfigs));
        }
        
        ctx = new ClassPathXmlApplicationContext(clientConfigs);
        
        if(logger.isDebugEnabled()) {
        	String[] beanNames = ctx.getBeanDefinitionNames();
        	if (beanNames != null && beanNames.length > 0)
        		logger.debug(new StringBuilder("ODCSBaseDelegate bean names").append(CR).append(Arrays.asList(beanNames)).append(CR).append(CR).toString());
        }
        
        return ctx;
	}

	
	/**
	 * @param bean ignored; the bean is looked up
	 * @param name The name of the bean to obtain from the default http service {@link ODCSBaseDelegate#HTTP_SERVICE_ENDPOINT_URL}
	 * @return The bean.
	 */
	public static Object getBean(Object bean, String name) {
		return getBean(bean, name, HTTP_SERVICE_ENDPOINT_URL, null);
	}
	
	/**
	 * @param bean ignored; the bean is looked up
	 * @param name The name of the bean to obtain
	 * @param httpServiceName The name of the service to use ({@link #HTTP_SERVICE_ENDPOINT_URL} or some other service)
	 * @param httpServiceRootUrl The service root URL, or null to read it from the system property named httpServiceName
	 * @return The bean.
	 */
    public static Object getBean(Object bean, String name, String httpServiceName, String httpServiceRootUrl) {
    	// A null root URL keys as "localhost", so the same bean name from different services or
    	// roots gets separate cache entries.
    	String contextKey = httpServiceName + "@" + (httpServiceRootUrl == null ? "localhost" : httpServiceRootUrl);
    	String beanKey  = name + "." + contextKey;
    	
		Map<String,Object> thisThreadsBeanCache = perThreadBeansCache.get();
		if (thisThreadsBeanCache == null)
			thisThreadsBeanCache = new ConcurrentHashMap<String,Object>();
		
		// The incoming bean argument is always replaced by this lookup.
		bean  = thisThreadsBeanCache.get(beanKey);

		if (bean == null) { // bean not instantiated yet
			Map<String,ApplicationContext> contexts = perThreadContextCache.get();
			if (contexts == null)
				contexts = new ConcurrentHashMap<String,ApplicationContext>();
			
			ApplicationContext ctx = contexts.get(contextKey);
		   	if (ctx == null) {
		   		ctx = getCtx(httpServiceName, httpServiceRootUrl);
		   		contexts.put(contextKey, ctx);
		   		// The map is stored back on the thread because a freshly created map is not yet
		   		// held by the ThreadLocal.
		   		perThreadContextCache.set(contexts);
		   		
		   		if(logger.isDebugEnabled()) {
		   			logger.debug("built application context " + contextKey + " for thread " + Thread.currentThread().getId());
		   		}
		   	}
		   	else {
		   		if(logger.isDebugEnabled()) {
		   			logger.debug("reused application context " + contextKey  + " for thread " + Thread.currentThread().getId());
		   		}
		   	}
			
			bean = ctx.getBean(name);
			thisThreadsBeanCache.put(beanKey, bean);
			perThreadBeansCache.set(thisThreadsBeanCache);
			if(logger.isDebugEnabled()) {
				logger.debug("built bean " + beanKey + " for thread " + Thread.currentThread().getId());
			}
		}
		else {
			if(logger.isDebugEnabled()) {
				logger.debug("reused bean " + beanKey + " for thread " + Thread.currentThread().getId());
			}
		}
		
		return bean;
	}
	
}

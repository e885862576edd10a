package com.ralnoro.solutions.odcs.client.util;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactoryException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.WeakHashMap;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * ServicesUtils is a pluggable mechanism to get a proxy to a service without
 * the client needing to know whether they are communicating via EJBs or Web Services.
 * The EJB homes are located by a naming convention derived from the business interface.
 */
public final class ServicesUtils {

    /**
     * The property name is looked up once, at class load; a later System.setProperty has no
     * effect.
     */
    private final static String httpServicesEndpointURL =
        System.getProperty("ODCS for Sol WebServices 5.1");

    /**
     * This method will return true if the HTTP Endpoint property is set. If true,
     * when using this class the clients will obtain proxies only to service-based web services;
     * otherwise, they will obtain proxies only to service EJBs.
     * @return boolean indicating if an HTTP Endpoint property has been set (true) or not (false)
     */
    public static boolean useJavaHttpServices (){
        return httpServicesEndpointURL != null;
    }

    /**
     * Lookup a Web Service proxy.
     * @param businessInterface the service business interface
     * @return object implementing businessInterface
     */
    public static Object getHttpService(Class businessInterface) {
        return WebServiceBaseDelegate.getHttpService(businessInterface);
    }
    
    // cache keys combine the host and the businessInterface class name
    private static synchronized Object getCachedHome(String host, Class businessInterface){
        if (host == null){
            host = "localhost";
        }
        // The key is "host:fully.qualified.Interface"; EJB lookups without properties share the
        // "localhost" entry.
        String key = host + ":" + businessInterface.getName();
        return cache.get(key);
    }

    private static synchronized void setCachedHome(String host, Class businessInterface, Object home){
        if (host == null){
            host = "localhost";
        }
        String key = host + ":" + businessInterface.getName();
        cache.put(key, home);
    }
    
    private static final String EJB_CLASS_FORMAT = "{0}.ejb.{1}Home";   // businessInterface package, businessInterface name
    private static final String JNDI_NAME = "JNDI_NAME";
    /**
     * The keys are new strings held by no one else, so cached homes can be dropped after any
     * collection and then rebuilt.
     */
    private static WeakHashMap cache = new WeakHashMap();  // Map<String:host:className, Object:proxy>

    /**
     * Lookup a proxy through the EJB factory.  Results are internally cached.
     *
     * @param businessInterface A specialized Business Interface of the Service Facade
     * @return an object reference singleton proxy
     */
    public static Object getEJB(Class businessInterface){
        // Check and store are separately synchronized, so two threads may both create a home; the
        // last store wins.
        Object home = getCachedHome(null, businessInterface);
        if (home != null){
            return home;
        }
        // EJB home names are constructed from the package and simple
        // name of the business interface, by logical package name convention.
        String busPkg = businessInterface.getPackage().getName();
        // Strips the package and its dot, so a nested interface keeps its "Outer$Inner" form in
        // the home class name.
        String busName = businessInterface.getName().substring(busPkg.length()+1);
        try {
            // For a.b.Foo this gives a.b.ejb.FooHome.
            String className = MessageFormat.format(EJB_CLASS_FORMAT, busPkg, busName);
            Class homeClass = Class.forName(className);
            home = EJBFactory.getInstance().createRemoteEJB(homeClass);
            setCachedHome(null, businessInterface, home);
            return home;
        } catch (EJBFactoryException ex) {
            // Hide checked exception inside unchecked - chaining
            throw new ODCSRuntimeException(ex);
        } catch (ClassNotFoundException ex) {
            throw new ODCSRuntimeException(ex);
        }
    }
    
    
    /**
     * Lookup a Java Web Service proxy or EJB proxy, depending on whether there was
     * a web service endpoint property set or not.
     *
     * @param businessInterface A specialized Business Interface of the Service Facade
     * @return an object reference singleton proxy
     */
    public static Object getService(Class businessInterface){
        if (useJavaHttpServices()){
            return getHttpService(businessInterface);
        }
        return getEJB(businessInterface);
    }
    
    /**
     * Lookup an EJB proxy via JNDI using the input properties.  Results are internally
     * cached.  Will throw unchecked exceptions otherwise.
     * @param businessInterface the service business interface
     * @param props containing the JNDI properties.  The java.naming.provider.url 
     * must be set.  Other properties may be needed depending on jndi provider.
     * @return an object reference singleton proxy
     */
    public static Object getEJB(Class businessInterface, Properties props){
        // The provider URL is both required and used as the cache host, so homes from different
        // servers never mix.
        String host = props.getProperty(Context.PROVIDER_URL);
        if (host == null){
            throw new ODCSRuntimeException("Cannot find java.naming.provider.url in the input connection properties. " +
                    "This may happen when a previously known server goes offline and is no longer available.  " +
                    "No remote connections to this machine can be established at this time.");
        }
        Object home = getCachedHome(host, businessInterface);
        if (home != null){
            return home;
        }
        // EJB home names are constructed from the package and simple
        // name of the business interface, by logical package name convention;
        // the home class provides the JNDI name for the lookup.
        String busPkg = businessInterface.getPackage().getName();
        String busName = businessInterface.getName().substring(busPkg.length()+1);
        try {
            String className = MessageFormat.format(EJB_CLASS_FORMAT, busPkg, busName);
            Class homeClass = Class.forName(className);
            Context context = new InitialContext(props);
            // The home class must declare a static JNDI_NAME field; get(null) works only for a
            // static field.
            Field jndi= homeClass.getDeclaredField(JNDI_NAME);
            String jndiName = (String)jndi.get(null);
            Object o = context.lookup(jndiName);
            // narrow is needed for RMI-IIOP stubs, where a plain cast to the home class can fail.
            EJBHome anEJBHome = (EJBHome) PortableRemoteObject.narrow(o, homeClass);
            home = EJBFactory.getInstance().createRemoteEJB(anEJBHome);
            setCachedHome(host, businessInterface, home);
			return home;
        } catch (ClassNotFoundException ex) {
            // generic unchecked rethrow
            throw new ODCSRuntimeException(ex);
        } catch (NamingException e) {
            throw new ODCSRuntimeException(e);
        } catch (EJBFactoryException ex) {
            // Hide checked exception inside unchecked - chaining
            throw new ODCSRuntimeException(ex);
        } catch (SecurityException e) {
            throw new ODCSRuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new ODCSRuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new ODCSRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new ODCSRuntimeException(e);
        }
    }
    
}

/*
 * Static entry point that lazily creates one SessionContext and forwards each call to it, so all
 * callers in the class loader share one connection, session set and error flag. The config class
 * loader stored here is read by SessionContext when it builds its Spring context. Setting it later
 * also pushes it into a context that already exists. Call setHostAndPort before createSession,
 * findRemoteObject or ping.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

import java.io.IOException;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.management.InstanceNotFoundException;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;

import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.RemoteConnectFailureException;
import org.springframework.remoting.RemoteInvocationFailureException;
import org.springframework.remoting.RemoteLookupFailureException;
import org.springframework.remoting.RemoteProxyFailureException;

/**
 * Responsible for creating or destroying a session.
 *
 * Typically, one or more sessions would be created and 
 * one of these sessions would be passed in to each service.
 * 
 */
public abstract class SessionFactory {
    /**
     * Applied when a Spring context is next built, or to the current one through
     * setConfigClassLoader; when null, Spring keeps its own loader.
     */
    private static ClassLoader configClassLoader;
    private static SessionContext context;
    
    public static ClassLoader getConfigClassLoader() {
        return configClassLoader;
    }

    public static void setConfigClassLoader(ClassLoader classLoader) {
        configClassLoader = classLoader;
        
        // ClassPathXmlApplicationContext extends DefaultResourceLoader, so this passes once
        // setHostAndPort has run. The context is not refreshed here, so beans already loaded keep
        // the loader they were built with.
        if ((null != context)  &&  (context.getSpringContext() != null) &&
                (context.getSpringContext() instanceof DefaultResourceLoader)) {
            DefaultResourceLoader resourceLoader = (DefaultResourceLoader) context.getSpringContext();
            resourceLoader.setClassLoader(configClassLoader);
        }
    }
    
    public static SessionContext getContext() {
        // Created on first use; later calls return the same instance, and shutdown does not
        // discard it.
        if (context == null) {
            context = new SessionContext();
        }
        return context;
    }

    /**
     * Forgets local session entries without telling the server or stopping heartbeats.
     */
    public static void resetBroker() {
        getContext().clearSessions();
    }
    
    public static boolean haveConnectionException () {
        return getContext().hasConnectionException();
    }
    
    public static void resetHaveConnectionException () {
        getContext().resetHaveConnectionException();
    }    

    /**
     * Uses the default Spring resource and URL property; repeating the current host and port
     * changes nothing.
     */
    public static void setHostAndPort (String host, String port) {
        getContext().setHostAndPort(host, port, SessionContext.SPRING_CLASSPATH, SessionContext.SERVICE_URL_PROPERTY);
    }
    
    /**
     * Create and register a session with the preset host and port.
     * @return Session
     */
    public static Session createSession () {
        return getContext().createSession();
    }

    /**
     * Get a remote interface specified by className.  This does
     * not necessarily find the actual class referenced by className-  it just creates
     * a proxy that will be used to interface with the server.
     * @param session session associated with this request. 
     * @param className String class name for the remote service
     * @return Object (proxy) that can be cast to className interface
     */
    public static Object findRemoteObject (Session session, String className) throws ClassNotFoundException, ConnectionException {
        return getContext().findRemoteObject(session, className);
    }

    /**
     * Close and remove the indicated session 
     * @param session
     */
    public static void shutdown (Session session) {
        getContext().closeSession(session);
    }

    /**
     * Cycle through remaining _sessions and invalidate them and disconnect.
     * Also clear sessions.
     */
    public static void shutdown() {
        getContext().shutdown();
    }

    /**
     * Created to test server connection.  
     * Assumes that there is no need for a lock as it's faster that way.
     */
    public static void ping() {
        getContext().ping();
    }

    /**
     * Same rules as SessionContext.isConnectionException: a RuntimeException wrapping an
     * IllegalStateException that has no cause gives false, while a RemoteAccessException with no
     * cause gives true.
     */
    public static boolean isConnectionException(Throwable e) {
        return (((e instanceof IOException) || (e instanceof RuntimeException))
                && (e.getCause() != null) && (e.getCause() != e))
                ? isConnectionException(e.getCause()) :
                         (e instanceof UndeclaredThrowableException ? isConnectionException(e.getCause()) :
                          (e instanceof ProtocolException ||
                           e instanceof SocketException ||
                           e instanceof UnknownHostException ||
                           e instanceof ConnectException ||
                           e instanceof IOException ||
                           e instanceof ConnectionException ||
                           e instanceof ServiceUnavailableException ||
                           e instanceof InstanceNotFoundException ||
                           e instanceof java.rmi.ConnectException ||
                           e instanceof NamingException ||
                           e instanceof RemoteAccessException ||
                           e instanceof RemoteConnectFailureException ||
                           e instanceof RemoteInvocationFailureException ||
                           e instanceof RemoteLookupFailureException ||
                           e instanceof RemoteProxyFailureException ||
                           e instanceof java.rmi.UnknownHostException));
    }
}

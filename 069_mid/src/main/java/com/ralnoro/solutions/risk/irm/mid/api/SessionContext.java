/*
 * Keeps one client connection to a remote server. setHostAndPort writes the service URL into a
 * system property and builds a Spring context from an XML classpath resource, and that context's
 * "sessionManager" and "session" beans carry the remote calls. createSession gets an id from the
 * session manager, wraps it in a Session proxy, records it in _sessions and starts a
 * HearbeatThread that calls heartbeat every half timeout. closeSession and shutdown stop those
 * threads and drop the entries. Failures that isConnectionException sorts as transport trouble are
 * kept as one _connectionException that callers can poll and reset. setHostAndPort must run before
 * refresh, createSession, findRemoteObject or ping, since they all use _springContext.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

import com.ralnoro.solutions.risk.irm.mid.api.common.ObjectUtils;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.management.InstanceNotFoundException;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.RemoteConnectFailureException;
import org.springframework.remoting.RemoteInvocationFailureException;
import org.springframework.remoting.RemoteLookupFailureException;
import org.springframework.remoting.RemoteProxyFailureException;

public class SessionContext {
    /**
     * getProtocol reads this property only when OUTGOING_SERVICE_PROTOCOL_PROPERTY is unset, and
     * whichever one supplies the value must hold "http" or "https".
     */
    public static final String SERVICE_PROTOCOL_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.protocol";
    public static final String OUTGOING_SERVICE_PROTOCOL_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.outgoing.protocol";
    public static final String VALIDATE_SERVER_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.validateserver";
    /**
     * Default property that receives the built service URL; refresh always writes here, while
     * setHostAndPort writes to whatever property name its caller passes.
     */
    public static final String SERVICE_URL_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.url";

    public static final String SPRING_CLASSPATH = "spring-config/services-config.xml";

    private static Logger logger = Logger.getLogger(SessionContext.class);
    
    /**
     * Session proxies keyed by the server-issued id; shutdown walks these keys to destroy each
     * session remotely.
     */
    private Hashtable<Long, Object> _sessions =  new Hashtable<Long, Object>();
    /**
     * One heartbeat thread per session id, added only when the session timeout yields a positive
     * interval.
     */
    private Hashtable<Long, HearbeatThread> _heartbeatPumps = new Hashtable<Long, HearbeatThread>();

    private String _host;

    private String _port;

    private String _classpath;

    /**
     * Last recorded connection failure. Every connectionException call overwrites it, including
     * calls from heartbeat threads through SessionFactory, and only resetHaveConnectionException
     * clears it.
     */
    private ConnectionException _connectionException;

    /**
     * Null until setHostAndPort builds it, so getSessionManager, refresh and ping throw
     * NullPointerException before then.
     */
    private ClassPathXmlApplicationContext _springContext;

    public ApplicationContext getSpringContext() {
        return _springContext;
    }
            
    /**
     * Only forgets the local entries; no destroySession is sent and heartbeat threads keep
     * running.
     */
    public void clearSessions() {
        _sessions.clear();
    }

    public boolean hasConnectionException() {
        return _connectionException != null;
    }

    public void resetHaveConnectionException() {
        _connectionException = null;
    }

    /**
     * Records and returns the new exception so callers can write "throw connectionException(e)";
     * the message carries the cause's localized message.
     */
    public ConnectionException connectionException(Throwable e) {
        _connectionException = new ConnectionException("Failed to connect to server: " + e.getLocalizedMessage(), e);
        return _connectionException;
    }

    /**
     * Rebuilds only when host or port differs from the stored value, so a repeat call with the
     * same host and port is ignored even if classpath or serviceUrlProperty differ.
     */
    public synchronized void setHostAndPort(String host, String port, String classpath, String serviceUrlProperty) {
        if (!ObjectUtils.equals(_host, host) || !ObjectUtils.equals(_port, port)) {
            _host = host;
            _port = port;
            // Runs after the fields are assigned because it reads _host and _port; a null host or
            // port is stored and then refreshServiceUrl throws IllegalStateException before any
            // context is built.
            refreshServiceUrl(serviceUrlProperty);
            _classpath = classpath;

            logger.debug("Creating Spring application context for " + System.getProperty(serviceUrlProperty)  
                    + " from classpath: " + _classpath);
            // The false argument defers loading, so the config class loader can be set first;
            // refresh then loads the bean definitions after the URL property has already been
            // written.
            _springContext = new ClassPathXmlApplicationContext(new String[]{_classpath}, false);
            ClassLoader classLoader = SessionFactory.getConfigClassLoader();
            if (classLoader != null) {
                _springContext.setClassLoader(classLoader);
            }
            _springContext.refresh();
        }
    }

    private void refreshServiceUrl(String serviceUrlProperty) {  
        if (null == _host) {
            throw new IllegalStateException("Service host not specified.");
        }
        if (null == _port) {
            throw new IllegalStateException("Service port not specified.");
        }
        // Throws IllegalArgumentException before any property is changed when the configured
        // protocol is neither http nor https.
        final String protocol = getProtocol();
        boolean validateServer = Boolean.valueOf(System.getProperty(VALIDATE_SERVER_PROPERTY, "true"));
        if (!validateServer && isSecureConnection()) {
            // accept any host name and server certificate only when server validation was explicitly disabled
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier(){
                public boolean verify(String hostname, SSLSession sslSession) {
                    return true;
                }
            });
            try {
                // Create a trust manager that does not validate certificate chains
                TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return null;
                    }
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {}
                    public void checkServerTrusted(X509Certificate[] certs, String authType) {}
                }};
         
                // Install the all-trusting trust manager
                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, trustAllCerts, new java.security.SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            }
            catch (Throwable e) {
                throw new ConnectionException(e);
            }
        }
        final String serviceUrl = protocol + "://" + _host + ":" + _port + "/siiserver/remoting";
        // A system property is process-wide, so every SessionContext in the JVM sees the last
        // value written.
        System.setProperty(serviceUrlProperty, serviceUrl);
    }
    
    /**
     * Must call setHostAndPort first
     */
    public void refresh() {
        // Rebuilds the URL from the stored host and port and reloads the existing context; after
        // shutdown has cleared them this throws IllegalStateException.
        refreshServiceUrl(SERVICE_URL_PROPERTY);
        _springContext.refresh();
    }

    public static boolean isSecureConnection() {
        // getProtocol returns only "http" or "https", so this is true exactly for https, which is
        // also the default when neither property is set.
        return getProtocol().startsWith("https");
    }

    private static String getProtocol() {
        // The outgoing property wins, e.g. outgoing "http" with protocol "https" yields "http"; a
        // bad outgoing value is rejected even if the other property is valid.
        String protocol = System.getProperty(OUTGOING_SERVICE_PROTOCOL_PROPERTY);
        if (protocol == null) {
            protocol = System.getProperty(SERVICE_PROTOCOL_PROPERTY, "https");
        }
        if (!(protocol.equals("http") || protocol.equals("https"))) {
            final String message = SERVICE_PROTOCOL_PROPERTY  + " can only be http or https; it is '" + protocol + "'";
            throw new IllegalArgumentException(message);                
        }
        return protocol;
    }

    /**
     * Create and register a session with host        
     * @return Session
     */
    public synchronized Session createSession () {
        Session session = null;
        try {
            // A remote call; the returned id becomes the key in both _sessions and
            // _heartbeatPumps.
            Long sessionId = getSessionManager().createSession();
            // The proxy routes each Session call to the Spring "session" bean with this id
            // attached.
            session = SessionProxy.createSessionProxy(sessionId, this);
            _sessions.put(sessionId, session);
            // Goes through the proxy as a remote call, so it can fail after the session is already
            // in _sessions.
            session.setClientLocale(Locale.getDefault());
            
            // Start heartbeat if needed
            createSessionHeartbeat(session);
        }
        catch (RuntimeException e) {
            // Transport-type failures become the stored ConnectionException, and all others are
            // rethrown unchanged.
            if (isConnectionException(e)) {
                throw connectionException(e);
            }
            else {
                throw e;
            }
        }
        return session;
    }

    private SessionManager getSessionManager() {
        return (SessionManager) _springContext.getBean("sessionManager");
    }
    
    /**
     * Walks the cause chain. An IOException or RuntimeException whose cause is another object is
     * judged by that cause, so a RuntimeException wrapping a SocketException is true, while a
     * RuntimeException with no cause is false. An IOException with no cause is true through the
     * list. An UndeclaredThrowableException with a null cause recurses with null, and null matches
     * no instanceof, giving false.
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
    
    /**
     * Get a remote interface specified by className.  This does
     * not necessarily find the actual class referenced by className-  it just creates
     * a proxy that will be used to interface with the server.
     * @param session session associated with this request. 
     * @param className String class name for the remote service
     * @return Object (proxy) that can be cast to className interface
     */
    public Object findRemoteObject(Session session, String className) throws ClassNotFoundException, ConnectionException {
        // Class.forName resolves through this class's own loader; ClassNotFoundException is thrown
        // before any handler or proxy exists.
        ServerObjectInfo serverObjectInfo = new ServerObjectInfo(Class.forName(className));
        ServerProxy handler = null;
        try {
            // Checked reflective failures are wrapped in RuntimeException, while runtime ones pass
            // through unchanged.
            handler = ServerProxy.class.newInstance();
        }
        catch (RuntimeException exception) {
            throw exception;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Must run before the proxy is made, since the proxy sends every call to this handler.
        handler.init(session, serverObjectInfo, this);
        
        Class<?> interfaceClass = serverObjectInfo.getInterfaceClass();
     
        // make the proxy that will be  returned
        Class<?>[] interfaces = new Class[]{interfaceClass};
      
        // The proxy is defined in the interface's loader and implements only that interface; no
        // remote call happens here.
        Object proxy = Proxy.newProxyInstance(
            interfaceClass.getClassLoader(),
            interfaces,
            handler);
        return proxy;
    }

    /**
     * Close and remove the indicated session 
     * @param session
     */
    public synchronized void closeSession(Session session) {
        // getId is itself a call through the session proxy. If it throws, finally runs with
        // sessionId still null, so the method returns with no thread cancelled and the session
        // still in _sessions.
        Long sessionId = null;
        try {
            sessionId = new Long(session.getId());
        }
        catch (Exception e) {
            //ignore errors reading the session id
            return;
        }
        finally {
            // Stop heartbeat if needed
            if (sessionId != null) {
                // cancel only sets the thread's period to zero, so the thread leaves its loop at
                // the next check, which may come after a full sleep.
                HearbeatThread theTimer = _heartbeatPumps.get(sessionId);
                if (theTimer != null) {
                    theTimer.cancel();
                }
                _heartbeatPumps.remove(sessionId);
            }
        }
        // Removes only the local entry; unlike shutdown, no destroySession call is made to the
        // server.
        _sessions.remove(sessionId);
    }
    
    /**
     * Cycle through remaining sessions and invalidate them and disconnect.
     * Also clear sessions.
     */
    public synchronized void shutdown() {
        //Close all pending sessions
        Enumeration<Long> enumSessions = _sessions.keys();
        // Destroys each remaining id remotely; if one call throws, the loop stops and the maps,
        // threads and host/port stay as they were.
        while (enumSessions.hasMoreElements()) {
            getSessionManager().destroySession(enumSessions.nextElement());
        }
        _sessions.clear();

        // Close heartbeat pumps
        Enumeration<HearbeatThread> timers = _heartbeatPumps.elements();
        while (timers.hasMoreElements()) {
            HearbeatThread nextElement = timers.nextElement();
            HearbeatThread theTimer = nextElement;
            if (theTimer != null) {
                theTimer.cancel();
            }
        }
        _heartbeatPumps.clear();

        // With host and port cleared, the next setHostAndPort rebuilds the context even for the
        // same address, and refresh throws IllegalStateException until then.
        _host = null;
        _port = null;
    }

    /**
     * Created to test server connection.  
     * Assumes that there is no need for a lock as it's faster that way.
     */
    public void ping() {
        // Creates and destroys a throwaway session to show the server answers; exceptions reach
        // the caller unwrapped and no lock is taken.
        SessionManager sessionManager = getSessionManager();
        long sessionId = sessionManager.createSession();
        sessionManager.destroySession(sessionId);
    }

    /**
     * Timer task to ping the server so the session doesn't time out.
     */
    private static class SessionTimerTask {
        private Session _session;
        /**
         * Set by HearbeatThread.schedule so the task can cancel the thread that runs it.
         */
        private Thread _thread;
        
        /**
         * Create a timertask for the given _session
         * @param session
         */
        SessionTimerTask (Session session) {
            _session = session;
        }
        
        /**
         * Ping the _server once to heartbeat.  If it returns FALSE, cancel the
         * heartbeat thread so no further heartbeats are sent.
         */
        public void run () {
            // Locks on the class, so heartbeats for all sessions run one at a time, and a slow
            // heartbeat delays the rest. createSessionHeartbeat holds the same lock while
            // registering.
            synchronized (SessionContext.class) {
                if (_session == null) {
                    logger.warn("~ WARN: Invalid _session in session hearbeat!");
                    return;
                }
                try {
                    // A false reply stops further heartbeats for this session, but the session
                    // stays in both maps.
                    if (!_session.heartbeat() && (_thread != null) && (_thread instanceof SessionContext.HearbeatThread)) {
                        ((SessionContext.HearbeatThread) _thread).cancel();
                    }
                }
                catch (UndeclaredThrowableException e) {
                    logger.error("~ ERROR: Exception in session hearbeat!");
                    Throwable ue = e.getUndeclaredThrowable();
                    // These causes end the heartbeat quietly. Any other cause, and any other
                    // exception type, escapes to HearbeatThread.run, which records it as a
                    // connection exception and ends the thread.
                    if ((ue instanceof java.rmi.ConnectException) || (ue instanceof InstanceNotFoundException) ||
                            (ue instanceof IllegalStateException)) {
                        // stop the heartbeat and ignore the exception
                        if ((_thread != null) && (_thread instanceof SessionContext.HearbeatThread)) {
                            ((SessionContext.HearbeatThread) _thread).cancel();
                        }
                        return;
                    }
                    throw e;
                }
            }
        }
        
        public void setThread (Thread timer) {
            _thread = timer;
        }
    }

    /**
     * Reruns its task every _period seconds; _period doubles as the running flag, with zero
     * meaning cancelled.
     */
    private static class HearbeatThread extends Thread {
        private SessionTimerTask _task;
        private long _period = 0;
        
        /**
         * Does not interrupt the thread; a sleeping thread sees the change only when it wakes.
         */
        void cancel() {
            synchronized (this) {
                _period = 0;
            }
        }

        public HearbeatThread () {
            super();
        }
        
        /**
         * Run the task repeatedly until the thread is cancelled.
         */
        public void run () {
            // A thread started without schedule returns at once.
            if ((_period <= 0) || (_task == null)) {
                return;
            }
            try {
                while (_period > 0) {
                    _task.run();
                    Thread.yield();
                    
                    try {
                        // Period is in seconds, so a session timeout of 600 gives an interval of
                        // 300 and a sleep of 300000 ms.
                        sleep(_period * 1000);
                    }
                    catch (InterruptedException ie) {
                        // An interrupt does not stop the loop; only cancel does.
                        ie.printStackTrace();
                    }
                }
            }
            catch (Throwable t) {
                // Records the failure on the shared SessionFactory context, not necessarily the
                // SessionContext that created this thread, then rethrows so the thread ends with
                // the exception.
                SessionFactory.getContext().connectionException(t);
                throw new RuntimeException(t);
            }
        }
        
        /**
        * Schedule the thread.
        * @param task SessionTimerTask
        * @param period regular execution delay in seconds
        */
       public void schedule (SessionTimerTask task, long period) {
            // Zero is rejected here too, despite the message.
            if (period <= 0) {
                throw new RuntimeException("Cannot schedule hearbeat task. Negative delay.");
            }
            if (task == null) {
                throw new RuntimeException("Cannot schedule hearbeat task. Invalid task.");
            }
            synchronized (this) {
                _period = period;
                _task = task;
                if (_task != null) {
                    _task.setThread(this);
    
                }
            }
            // Thread.start throws IllegalThreadStateException on a second call, so each
            // HearbeatThread can be scheduled once.
            start();
        }        
    }
    
    /**
     * Create a timer thread to continually ping the _server to keep the session alive
     * @param session
     */
    private void createSessionHeartbeat (Session session) {
        if (session == null) {
          return;
        }
        
        // heartbeat at half the session timeout
        long interval = session.getTimeout() / 2;
        if (interval <= 0) {
            return;
        }
        
        HearbeatThread theTimer = new HearbeatThread();
        // The thread starts while this lock is held, and SessionTimerTask.run takes the same lock,
        // so the first heartbeat waits until registration is done.
        synchronized (SessionContext.class) {
            _heartbeatPumps.put(new Long(session.getId()), theTimer);
            theTimer.schedule(new SessionTimerTask(session), interval);
        }
    }
}

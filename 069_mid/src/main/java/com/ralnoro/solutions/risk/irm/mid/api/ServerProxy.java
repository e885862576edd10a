/*
 * Dynamic-proxy handler that forwards each call to a bean fetched from the context's Spring
 * context under the interface's fully qualified name. init must run before invoke, since it sets
 * the context, the target and the session. Each call records this proxy's session id in a
 * thread-local so code on that thread can read it through getCurrentSessionId, and failures are
 * unwrapped, with connection failures replaced by the context's own exception.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

import org.apache.log4j.Logger;

public class ServerProxy implements InvocationHandler {
	
    private static Logger logger = Logger.getLogger(ServerProxy.class);

    /**
     * Holds one id per thread; invoke overwrites it and does not clear it afterwards, so it keeps
     * the last id used on that thread.
     */
    private static ThreadLocal<Long> _currentSessionId = new ThreadLocal<Long>();
    private SessionContext _context;
    private Session _session = null;
    protected Long _sessionId;
    
    /**
     * The target object the calls are forwarded to, looked up from the Spring context.
     */
	private Object _remoteObject = null;
	
	
    /**
     * Provide the Session to the ServerProxy.
     */
    public synchronized void setSession(Session session)
    {
        _session = session;
        // The session must not be null, because its id is read at once.
        _sessionId = _session.getId();
    }

    
    /**
     * Gets the passed-in session.
     */
    public Session getSession()
    {
        return _session;
    }

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable 
	{
        try 
        {
        	// Record the session of this proxy for the current thread.
            setCurrentSessionId(_sessionId);

            String methodName = method.getDeclaringClass().getName() + "." + method.getName();
            
            logger.debug(_sessionId + " -> " + methodName);
            Object returnValue = method.invoke(_remoteObject, args);            
            logger.debug(_sessionId + " <- " + methodName);
            
            return returnValue;
        }
        catch (Throwable e)
        {
        	Throwable e1 = unwrapException(e);
        	
       		if (SessionContext.isConnectionException(e1)) {
       			// Replace connection failures with the context's exception.
	            throw _context.connectionException(e1);
	        }
	        else {
	            throw e1;
	        }
        }
	}

    protected Throwable unwrapException(Throwable e)
    {
        //peel away layers for display
        while ((e instanceof UndeclaredThrowableException || e instanceof InvocationTargetException) && e != e.getCause())
            e = e.getCause();
        
        return e;
    }

	public void init(Session session, ServerObjectInfo serverObjectInfo, SessionContext context) 
	{
        _context = context;
        //get the interface class
        Class<?> interfaceClass  = serverObjectInfo.getInterfaceClass();
        _remoteObject = _context.getSpringContext().getBean(interfaceClass.getName());		
		setSession(session);	
	}

    public static Long getCurrentSessionId()
    {
        return _currentSessionId.get();
    }

    public static void setCurrentSessionId(long sessionId)
    {
        _currentSessionId.set(Long.valueOf(sessionId));
    }


}

/*
 * Builds client Session objects that hold only an id. Each call is forwarded to the shared
 * "session" Spring bean after the id is passed to ServerProxy, where
 * SessionRemoteInvocationFactory reads it. Reflection wrapping is removed from failures, and
 * transport-type ones become a ConnectionException.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SessionProxy {
    static class SessionInvocationHandler implements InvocationHandler {
        final long sessionId;
        SessionContext sessionContext;

        public SessionInvocationHandler(long sessionId, SessionContext sessionContext) {
            this.sessionId = sessionId;
            this.sessionContext = sessionContext;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Looked up on every call, so a refreshed context is used without rebuilding the
            // proxy.
            Session remoteSession = (Session) sessionContext.getSpringContext().getBean("session");
            // Set before the call so the remote invocation built for it carries this session's id.
            ServerProxy.setCurrentSessionId(sessionId);
            try {
                return method.invoke(remoteSession, args);
            } catch (InvocationTargetException ite) {
               if (ite.getTargetException() != null) {
                   if (SessionContext.isConnectionException(ite.getTargetException())) {
                       // Wraps the InvocationTargetException itself, so the ConnectionException's
                       // cause is that wrapper rather than the remote failure.
                       throw sessionContext.connectionException(ite);
                   }
                   else {
                       throw ite.getTargetException();
                   }
               }
               else {
                   throw ite;
               }
            }
        }
    }

    public static Session createSessionProxy(long sessionId, SessionContext sessionContext) {
        InvocationHandler handler = new SessionInvocationHandler(sessionId, sessionContext);
        return (Session) Proxy.newProxyInstance(
                Session.class.getClassLoader(), new Class[] { Session.class },
                handler);
    }
}

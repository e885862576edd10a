/*
 * Adds the session id that ServerProxy holds, set just before each proxied Session call, to every
 * outgoing Spring remote invocation under the "session" attribute.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.remoting.support.DefaultRemoteInvocationFactory;
import org.springframework.remoting.support.RemoteInvocation;

public class SessionRemoteInvocationFactory  extends DefaultRemoteInvocationFactory {
    final Log log = LogFactory.getLog(getClass());

    @Override
    public RemoteInvocation createRemoteInvocation(MethodInvocation me) {
        RemoteInvocation re = super.createRemoteInvocation(me);
        Long sessionId = ServerProxy.getCurrentSessionId();
        // With no id set, the invocation goes out without the attribute.
        if (null != sessionId) {
            log.debug("session: " + sessionId);
            re.addAttribute("session", sessionId);
        }
        return re;
    }
}

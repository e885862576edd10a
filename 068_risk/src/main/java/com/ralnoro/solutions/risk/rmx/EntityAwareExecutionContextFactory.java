/*
 * Wraps another RiskSessionFactory so that each session it creates is tagged with the same user
 * entity context through SessionUtil.setActiveEntity.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionFactory;

import java.util.Locale;

/**
* A RiskSessionFactory that ensures the active entity to be sent with the session.
*
*/
public class EntityAwareExecutionContextFactory implements RiskSessionFactory<String>
{
    private RiskSessionFactory<String> _delegate;
    private UserEntityContext _userEntityContext;

    public EntityAwareExecutionContextFactory(RiskSessionFactory<String> delegate,
        UserEntityContext userEntityContext)
    {
        _delegate = delegate;
        _userEntityContext = userEntityContext;
    }

    /**
    * @see com.ralnoro.risk.common.RiskSessionFactory#createSession(java.lang.Object, java.util.Locale)
    */
    public RiskSession createSession(String context, Locale locale)
        throws Exception
    {
        RiskSession session = _delegate.createSession(context, locale);

        // The entity is set after the delegate returns. The fixed context from the constructor is
        // applied to every session, whatever its context string or locale.
        SessionUtil.setActiveEntity(session, _userEntityContext);

        return session;
    }
}

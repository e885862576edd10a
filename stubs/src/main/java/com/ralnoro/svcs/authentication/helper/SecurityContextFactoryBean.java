// Stand-in for the platform's Spring factory bean of a user's security context.
package com.ralnoro.svcs.authentication.helper;

import org.springframework.security.core.context.SecurityContext;

/**
 * afterPropertiesSet builds the context once from login id and password; getObject returns null
 * before that.
 */
public class SecurityContextFactoryBean
{
    private SpringSecurityContextFactory _factory;
    private String _loginId;
    private String _password;
    private SecurityContext _context;

    public void setSpringSecurityContextFactory(SpringSecurityContextFactory factory)
    {
        _factory = factory;
    }

    public void setLoginId(String loginId)
    {
        _loginId = loginId;
    }

    public void setPassword(String password)
    {
        _password = password;
    }

    public void afterPropertiesSet() throws Exception
    {
        if (_factory == null || _loginId == null)
        {
            throw new IllegalStateException("factory and login id are required");
        }
        _context = _factory.createSecurityContext(_loginId, _password);
    }

    public SecurityContext getObject()
    {
        return _context;
    }
}

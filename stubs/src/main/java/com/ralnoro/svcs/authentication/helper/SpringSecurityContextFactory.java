// Stand-in for the platform's factory of Spring Security contexts.
package com.ralnoro.svcs.authentication.helper;

import org.springframework.security.core.context.SecurityContext;

public interface SpringSecurityContextFactory
{
    SecurityContext createSecurityContext(String loginId, String password);
}

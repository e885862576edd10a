/*
 * Routes Spring Security's web expression role checks through the capability resolver passed to
 * the constructor. After construction, init builds one expression handler whose role hierarchy is
 * an inner proxy. It then installs that handler on every WebExpressionVoter of every
 * AffirmativeBased bean in the application context. The proxy answers anonymous users with no
 * authorities and hands all others to the resolver, so the resolver decides which authorities an
 * expression sees.
 */
package com.ralnoro.solutions.risk.irm.server.spring;

import com.ralnoro.svcs.authorization.helper.OMRCapabilityResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.security.access.AccessDecisionVoter;
import org.springframework.security.access.hierarchicalroles.RoleHierarchy;
import org.springframework.security.access.vote.AffirmativeBased;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.web.access.expression.DefaultWebSecurityExpressionHandler;
import org.springframework.security.web.access.expression.WebExpressionVoter;

public class CapabilityAccess extends ApplicationContextProvider
{
    private final static Logger Logger = LogManager.getLogger(CapabilityAccess.class);

    private final static SimpleGrantedAuthority ANONYMOUS_AUTHORITY = new SimpleGrantedAuthority("ROLE_ANONYMOUS");

    private OMRCapabilityResolver _capabilityResolver;

    public CapabilityAccess(OMRCapabilityResolver capabilityResolver)
    {
        this._capabilityResolver = capabilityResolver;
    }

    /**
     * Rewires only the voters that exist in the context when it runs, so the AffirmativeBased
     * beans must already be defined; the single handler instance is shared by every voter it
     * finds.
     */
    @PostConstruct
    public void init()
    {
        // Create an expression handler and add it to the voters.
        DefaultWebSecurityExpressionHandler expressionHandler = new DefaultWebSecurityExpressionHandler();

        // Use the capability resolver to determine inherited roles.
        RoleHierarchy internalCapabilityResolver = new OMRCapabiltyResolverProxy();
        expressionHandler.setRoleHierarchy(internalCapabilityResolver);

        // Update the expression handlers of all the WebExpressionVoters.
        int n = 0;
        // n counts updated voters across all decision managers; a count of zero is logged as an
        // error but does not stop startup.
        Map<String, AffirmativeBased> decisionManagers = getContext().getBeansOfType(AffirmativeBased.class);
        for (AffirmativeBased decisionManager : decisionManagers.values()) {
            for (AccessDecisionVoter<?> accessDecisionVoter : decisionManager.getDecisionVoters()) {
                if (accessDecisionVoter instanceof WebExpressionVoter) {
                    ((WebExpressionVoter) accessDecisionVoter).setExpressionHandler(expressionHandler);
                    n++;
                }
            }
        }
        if (n == 0) {
            Logger.error("No web expression hanlders found to set OMRCapabilityResolver");
        }
        else {
            Logger.info("Added OMRCapabilityResolver to " + n + " web expression handlers");
        }
    }

    private final class OMRCapabiltyResolverProxy implements RoleHierarchy
    {
        /**
         * The expression root takes roles from this reachable set, so returning nothing makes
         * every hasRole or hasAuthority check fail for an anonymous user, including a check for
         * ROLE_ANONYMOUS itself.
         */
        @Override
        public Collection<? extends GrantedAuthority> getReachableGrantedAuthorities(Collection<? extends GrantedAuthority> authorities)
        {
            // Anonymous users get an empty list of reachable authorities.
            if (authorities.contains(ANONYMOUS_AUTHORITY))
                return new ArrayList<GrantedAuthority>();

            return _capabilityResolver.getReachableGrantedAuthorities(authorities);
        }
    }
}

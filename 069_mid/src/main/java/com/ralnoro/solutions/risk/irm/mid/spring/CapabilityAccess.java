/*
 * Once the Spring context is injected, installs a role hierarchy backed by OMRCapabilityResolver
 * into every web expression voter found in that context. Role checks in security expressions then
 * see all authorities the resolver reaches from a user's granted ones. setApplicationContext
 * stores the context in a static field that the @PostConstruct init reads, so it must run before
 * init. Anonymous users are given no reachable authorities at all.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

import com.ralnoro.svcs.authorization.helper.OMRCapabilityResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.security.access.AccessDecisionVoter;
import org.springframework.security.access.hierarchicalroles.RoleHierarchy;
import org.springframework.security.access.vote.AffirmativeBased;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.web.access.expression.DefaultWebSecurityExpressionHandler;
import org.springframework.security.web.access.expression.WebExpressionVoter;

public class CapabilityAccess implements ApplicationContextAware
{
  final static private Logger logger = Logger.getLogger(CapabilityAccess.class);

  /**
   * Matched through contains, which relies on SimpleGrantedAuthority equality by role string, so
   * any equal instance counts as anonymous.
   */
  final static private SimpleGrantedAuthority ANONYMOUS_AUTHORITY =
          new SimpleGrantedAuthority("ROLE_ANONYMOUS");
  /**
   * Static, so the context is shared by all instances; init dereferences it, so it must not still
   * be null when init runs.
   */
  private static ApplicationContext _context;

  private OMRCapabilityResolver _capabilityResolver;

  public CapabilityAccess(OMRCapabilityResolver resolver)
  {
    _capabilityResolver = resolver;
  }

  @PostConstruct
  public void init ()
  {
    // use the custom security expression handler to add our role hierarchy as an expression voter
    DefaultWebSecurityExpressionHandler expressionHandler = new DefaultWebSecurityExpressionHandler();
    
    //The Spring security role hierarchy is used to expose the OMR capability
    //model to Spring: the proxy resolves reachable authorities through the
    //OMR capability resolver.
    RoleHierarchy internalCapabilityResolver = new OMRCapabiltyResolverProxy();
    
    expressionHandler.setRoleHierarchy(internalCapabilityResolver);
    
    // Counts the voters updated across all decision managers; a voter instance listed by two
    // managers is counted twice.
    int n = 0;
    // Only AffirmativeBased managers are searched; voters held by other decision manager types
    // keep whatever handler they already had.
    Map<String, AffirmativeBased> decisionManagers =
            _context.getBeansOfType(AffirmativeBased.class);
    for (AffirmativeBased decisionManager : decisionManagers.values())
    {
      for (AccessDecisionVoter<?> accessDecisionVoter : decisionManager
              .getDecisionVoters())
      {
        // Other voter kinds do not use an expression handler and are left untouched.
        if (accessDecisionVoter instanceof WebExpressionVoter)
        {
          ((WebExpressionVoter) accessDecisionVoter)
                  .setExpressionHandler(expressionHandler);
          
          n++;
        }
      }
    }

    // Finding no voter is logged as an error but does not abort startup; expressions then run
    // without the capability hierarchy.
    if (n == 0)
    {
      logger.error("No web expression hanlders found to set OMRCapabilityResolver");
    }
    else
    {
      logger.info("Added OMRCapabilityResolver to " + n + " web expression handlers");
    }
  }
  
  /**
   * RoleHierarchy adapter; as an inner class it reads the enclosing instance's resolver on every
   * call.
   */
  private final class OMRCapabiltyResolverProxy implements RoleHierarchy
  {
    /**
     * For example, the authorities ROLE_ANONYMOUS and ROLE_X together yield an empty list rather
     * than what ROLE_X reaches, so anonymous tokens gain nothing even when they carry other
     * authorities.
     */
    public Collection<? extends GrantedAuthority> getReachableGrantedAuthorities(
            Collection<? extends GrantedAuthority> authorities)
    {
     //when the anonymous authority is present, return an empty collection.
      if(authorities.contains(ANONYMOUS_AUTHORITY))
        return new ArrayList<GrantedAuthority>();
      
      // Every other input goes to the resolver, and its result is returned directly without
      // filtering.
      return _capabilityResolver.getReachableGrantedAuthorities(authorities);
    }
  }
  
  @Override
  public void setApplicationContext(ApplicationContext context)
          throws BeansException
  {
    // Overwrites the static field, so with several contexts the last one injected is the one every
    // instance's init uses.
    _context = context;
  }
}

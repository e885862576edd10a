/*
 * Checks that a session's user holds a named capability. It fetches the user entity context from
 * the SessionStateManager and scans its capabilities for a matching application action identifier.
 * A match returns quietly. Otherwise a message formatted from the resource bundle is logged, and
 * an AuthorizationException carrying the capability name is thrown. The session state manager must
 * be set before enforce is called.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.AuthorizationException;
import com.ralnoro.risk.common.Capability;
import com.ralnoro.risk.common.CapabilityEnforcer;
import com.ralnoro.risk.common.RiskSession;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class RmxCapabilityEnforcer implements CapabilityEnforcer
{
   private Logger log = Logger.getLogger(RmxCapabilityEnforcer.class);

   private SessionStateManager _sessionStateManager;

   ResourceBundle RB = ResourceBundle.getBundle("com/ralnoro/solutions/risk/rmx/resources");

   @Override
   public void enforce(RiskSession session, String capabilityName) throws AuthorizationException
   {
      /*
       * Get capabilities for session
       */
      UserEntityContext context = _sessionStateManager.getEntityContext(session);
      List<Capability> capabilities = context.getCapabilities();
      /*
       * enforce by looking at list of capabilities
       */
      for (Capability capability : capabilities)
      {
         String id = capability.getApplicationActionIdentifier();
         // The comparison is exact and case-sensitive, and the first match ends the search.
         if (id.equals(capabilityName))
         {
            return;
         }
      }

      AuthorizationException e = new AuthorizationException(capabilityName);
      // The logged text fills argument {0} of the bundle pattern with the capability name; the
      // exception itself carries only the name.
      String msg = RB.getString("errors.authorization.capability.fmt.txt");
      msg = MessageFormat.format(msg,capabilityName);

      log.error(msg);
      throw e;
   }

   public void setSessionStateManager(SessionStateManager sessionStateManager)
   {
      _sessionStateManager = sessionStateManager;
   }

}

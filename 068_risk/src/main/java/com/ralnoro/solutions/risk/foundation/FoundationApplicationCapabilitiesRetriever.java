package com.ralnoro.solutions.risk.foundation;

import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.ApplicationCapabilitiesRetriever;
import com.ralnoro.solutions.risk.Capability;
import com.ralnoro.solutions.risk.RiskSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the actions reported by the Foundation user context for one software component into
 * Capability objects; the component name must be set before use.
 */
public class FoundationApplicationCapabilitiesRetriever 
        implements ApplicationCapabilitiesRetriever  {

    private String _softwareComponentName;
    
    /**
     * If the flag <code>limitToOnlyWhatUserHas</code> is 
     * <code>true</code> then capabilities shall only be 
     * returned which are assigned to the current user 
     * explicitly. If set to false then all capabilities 
     * known by the underlying application provider shall be
     * returned.
     * 
     * @param session		the user/session context
     * @param limitToOnlyWhatUserHas	true for user capabilities, false for all in the system
     * @return 			the list of user/system capabilities
     * @throws Exception	in case of any problem 
     */
    public List<Capability> getApplicationCapabilitiesForUser (
            RiskSession session, boolean limitToOnlyWhatUserHas)
            throws Exception {
        UserContextInterface uci 
                    = FoundationHelper.getUserContext(session);
        // The raw list is untyped; every element is cast to ApplicationAuthorization below, so any
        // other element type fails with a ClassCastException.
        List authorizationObjects = uci.getActions(
                                    _softwareComponentName, 
                                    limitToOnlyWhatUserHas);
        // Presized to the action count, since exactly one Capability is produced per authorization
        // object.
        List<Capability> capabilities = new ArrayList<Capability>(
                                    authorizationObjects.size()); 
        for(Object o: authorizationObjects) {
            ApplicationAuthorization appAuth = (ApplicationAuthorization)o;
            Capability capability = new Capability(appAuth.getName(), 
                                        appAuth.getActionIdentifier(),
                                        appAuth.getActionType());
            capabilities.add(capability);
        }
        return capabilities;
    }

    /**
     * Set at configuration time; the value is passed unchanged to getActions, so an unset name is
     * passed on as null.
     */
    public void setSoftwareComponentName(String softwareComponentName) {
        _softwareComponentName = softwareComponentName;
    }

}

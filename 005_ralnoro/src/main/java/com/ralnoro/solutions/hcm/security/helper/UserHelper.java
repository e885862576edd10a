/*
 * Decides whether a named group applies to a user context. doesGroupExist first asks the security
 * client helper of the same name and returns at once only when that call answers true. A false
 * answer, or any exception from that call, leads to a scan of the context's principals that
 * compares each PFSPrincipal name with the requested one. Failures during the scan are rethrown
 * wrapped in HCMCoreException.
 */
package com.ralnoro.solutions.hcm.security.helper;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.services.security.login.PFSPrincipal;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Iterator;

public class UserHelper {
    private static Logger logger = Logger.getLogger(UserHelper.class);

    public UserHelper() {
    }

    public static boolean doesGroupExist(UserContextInterface uci, String check) throws HCMCoreException {
		try{
		// A false answer here is not final, and exceptions from this call are swallowed, so both
		// cases go on to the principal scan below.
		boolean bGroup=com.ralnoro.solutions.security.client.UserHelper.doesGroupExist(uci, check);
		if (bGroup){
		return bGroup;		
		}
		}catch(Exception ex){}
        
        if(logger.isDebugEnabled()) {
            logger.debug("getUsersGroupsAndRoles()");
        }

        // A null context can still have returned true above via the delegate, but otherwise yields
        // false without touching principals.
        if(uci == null) {
            return false;
        } 
        else {
            // Fall back to looking for the group among the user's principals
            try {                
                String weblogicloginClassName = "com.ralnoro.services.security.login.weblogic.WLGroupPrincipal";
                String websphereloginClassName = "com.ralnoro.services.security.login.websphere.WSGroupPrincipal";
                Class aGroupClass = null;
                Class wlClass = null;

                // The cast needs getPrincipals to return a HashSet; any other Set type throws
                // ClassCastException, which the outer catch wraps in HCMCoreException.
                HashSet authenticatedSet = (HashSet)uci.getPrincipals();
                try {
                    wlClass = Class.forName(weblogicloginClassName);
                }
                catch(ClassNotFoundException localClassNotFoundException1)
                {}
                catch(NoClassDefFoundError localNoClassDefFoundError) {
                }
                if(wlClass == null) {
                    try {
                        Class websphereClass = Class.forName(websphereloginClassName);
                    }
                    catch(ClassNotFoundException localClassNotFoundException2)
                    {}
                    catch(NoClassDefFoundError localNoClassDefFoundError1) {
                    }
                }
                Iterator it = authenticatedSet.iterator();
                while(it.hasNext())
                {
                	Object aPrincble = it.next(); 
                	// Other principal types are skipped, and equals is case-sensitive, so a
                	// principal named "Admin" does not match a check of "admin".
                	if((aPrincble instanceof PFSPrincipal))
                     {
                         PFSPrincipal pfsPrincipal = (PFSPrincipal)aPrincble;
                         String principalName = pfsPrincipal.getName();
                         if(principalName.equals(check))
                         {
                        	 return true;
                         }                       
                     }
                }
            }
            catch(RemoteException re) {
                // The cause keeps its message, so callers see the original remote failure text.
                throw new HCMCoreException(re.getMessage(), re);
            }
            catch(Exception e) {
                throw new HCMCoreException(e.getMessage(), e);
            }
        }
		// Reached when no principal matched, including when the set is empty.
		return false;        
        
    }

}

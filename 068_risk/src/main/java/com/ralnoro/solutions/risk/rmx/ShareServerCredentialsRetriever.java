package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.util.SasPasswordString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>
 * Retrieves the userid and associated password required to perform the SAS Share Server Library Allocation.
 * When looking up the credentials from Share Server, we consider all Share Server domains available to the
 * AuthServer userid (in order of retrieval) until we can find a credential to retrieve. If we don't find
 * one credential, then no credentials (userid or password) are supplied in the velocity context.
 * </p>
 * <p>
 * The credentials are cached in the user session.
 * </p>
 */
public class ShareServerCredentialsRetriever implements RrrCredentialsRetriever {

	protected static final String SHARE_CREDENTIALS_KEY = "rrr.credentials";
	private String _rrrClientLibraryName = "rrr_cli";
	
	private Logger log = Logger.getLogger(ShareServerCredentialsRetriever.class);
	
    /**
     * Returns the domains of the Share server. Gets the domains of the
     * first Share server returned from the configured client library.
     * 
     * @param iic UserContextInterface
     * @return List list of Share server domains
     * @throws Exception 
     */
    private List getShareServerDomains(UserContextInterface iic) throws Exception {
    	// Only the domains of the first SHARE server found on a library named
    	// _rrrClientLibraryName are used; later libraries and servers are ignored.
    	ServerInterface server = FoundationHelper.getServer(iic); 
        List dl = new ArrayList();
        log.debug("RRR client library name is " + this._rrrClientLibraryName);
        // Name filter on the configured client library, which defaults to "rrr_cli".
        Filter rc = new Filter("Name", 0, _rrrClientLibraryName); 
        rc.setType("SASLibrary");
        List results = server.search(rc);
        for (Iterator iterFilterResults = results.iterator(); iterFilterResults
                .hasNext();) {
            SASLibraryInterface sli = (SASLibraryInterface) iterFilterResults
                .next();
            List servers = sli.getServers();

            for (Iterator iterServers = servers.iterator(); iterServers.hasNext();) {
                Object tempServer = iterServers.next();
                if (tempServer instanceof ServerComponentInterface) {
                    ServerComponentInterface sc = (ServerComponentInterface) tempServer;
                    if ("SHARE".equals(sc.getClassIdentifier())) {
                        // The returned list belongs to the server component; the caller may add to
                        // it when it is empty.
                        dl = sc.getDomains();
                        return dl;
                    }
                }
            }
        }        
        return dl;
    }
	
    /**
     * Iterates through the input list of domains, looking for the first
     * credential it finds for the input iic.
     *
     * <P>If no credential is found, the method returns null.</P>
     *
     * @param dl List
     * @param iic UserContextInterface
     * @param isPrimaryFilter whether primary identities are skipped
     * @return UserIdentityInterface
     * @throws Exception 
     */
    private UserIdentityInterface getIdentityWithCredentialsForDomains(List dl, UserContextInterface iic, boolean isPrimaryFilter) throws Exception {
        for (Iterator iterDomains = dl.iterator(); iterDomains.hasNext();) {
            String domain = (String) iterDomains.next();
            // Domains are tried in list order and, within a domain, identities in order; the first
            // with a non-null credential wins.
            List identitiesf = iic.getIdentitiesByDomain(domain, false, "");
            for (Iterator iterIdf = identitiesf.iterator();iterIdf.hasNext();) {
                UserIdentityInterface ii = (UserIdentityInterface) iterIdf.next();

                // enable local admin mode for the domain
                iic.enableLocalAdminMode(domain);

                boolean quickAuth = ii.isPrimary();
                // With isPrimaryFilter set, primary identities are skipped; the only caller passes
                // false, so none are skipped.
                if (quickAuth && isPrimaryFilter) { 
                    continue;
                }
                Object credential = ii.getCredential();
                if (credential != null) {
                    return ii;
                }
            }
        }
        return null;
    }	
	
	
    /**
     * <p>
     * Retrieves the credentials for SAS Share Server Library Allocation
     * </p>
     * <p>
     * Policy: We determine the SAS Share Server from the configured client library. We consider all Share
     * Server domains available to the userid (in order of retrieval) until we can find a credential to
     * retrieve. If we don't find one credential, then no credentials (userid or password) are supplied.
     * </p>
     * 
     * @param session the active RiskSession
     * @return a map of credentials to be used in the velocity context
     */
	@SuppressWarnings("rawtypes")
	@Override
	public Map<String, String> getRrrCredentials(RiskSession session) throws Exception {
        Map<String, String> credentials = (Map<String,String>) session.getAttribute(SHARE_CREDENTIALS_KEY);
        // The cached map, including an empty map from a failed lookup, is returned for the rest of
        // the session, so a lookup is made at most once per session.
        if (credentials != null) return credentials;

        UserContextInterface uci = FoundationHelper.getUserContext(session);
        String defaultDomain = uci.getAuthServer().getDomain();
        List dl = getShareServerDomains(uci);
        if (dl.isEmpty()) {
            // With no Share server domains found, the AuthServer's own domain is tried instead.
            // This adds to the list returned by the lookup.
            dl.add(defaultDomain);
        }        

        UserIdentityInterface shareChestCredentials = getIdentityWithCredentialsForDomains(dl, uci,false);

        credentials = new HashMap<String, String>();
        if (shareChestCredentials != null){
	        credentials.put("userid",shareChestCredentials.getPrincipal().toString());
			String shareChestPwd = shareChestCredentials.getCredential().toString();
			// The password is always stored encoded; a plain value is encoded with "sas002", and a
			// value already encoded is kept as is.
			if (!SasPasswordString.isEncoded(shareChestPwd)){
				shareChestPwd = SasPasswordString.encode("sas002", shareChestPwd);
			}
	        credentials.put("password",shareChestPwd);
        }
        session.setAttribute(SHARE_CREDENTIALS_KEY, credentials);
		
		return credentials;
	}

	public void setRrrClientLibraryName(String rrrClientLibraryName) {
		this._rrrClientLibraryName = rrrClientLibraryName;
	}
	

	
}

/*
 * Finds a content server by name. It searches the repository of the user's identity for
 * ServerComponent objects whose Name matches, returns the first hit that is an
 * HttpServerInterface, and throws RmxException when there is none.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.HttpServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.Iterator;
import java.util.List;

public class DefaultContentServerRetriever implements ContentServerRetriever {


	private final static String NAME = "Name"; //$NON-NLS-1$
	private final static String TYPE_SERVER_COMPONENT = "ServerComponent"; //$NON-NLS-1$

	@Override
	public HttpServerInterface getContentServer(UserContextInterface uci, String davServerName) throws Exception {
		
		Filter f = new Filter();
		// The filter matches the Name attribute against the requested server name; the middle
		// argument is passed as given.
		FilterComponent fc1 = new FilterComponent(NAME,
												  0,
												  davServerName);
		// give it the filter components
		f.setFilterComponent(fc1);
		// set the filter type
		f.setType(TYPE_SERVER_COMPONENT);
		
		// The repository is reached through the person on the user context, so the search runs in
		// that identity's repository.
		IdentityInterface ii = uci.getPerson();
		RepositoryInterface ri = ii.getRepository();
		
		// do the search
		List servers = ri.search(f);
		HttpServerInterface retVal = null;
		
		Iterator i = servers.iterator();
		while (i.hasNext()) {
			Object element = i.next();
			// Hits of other server-component types are skipped, and the loop stops at the first
			// HTTP server, so any later matches are ignored.
			if (element instanceof HttpServerInterface) {
				HttpServerInterface hsi = (HttpServerInterface) element;
				retVal = hsi;
				break;
			}
		}
		
		// An empty result and a result with no HTTP server both end here with the same message
		// key.
		if (retVal == null) {
			throw new RmxException("rmx.content.server.not.found"); //$NON-NLS-1$
		}
		
		return retVal;
		
	}

}

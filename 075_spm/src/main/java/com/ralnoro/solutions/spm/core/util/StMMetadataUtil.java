/*
 * Static helpers for metadata lookups through the information service. Every search runs through
 * find(UserContextInterface, FilterInterface), which calls searchProtocols with the shared
 * protocol list. The other overloads build a Filter, either by id or from a list of filter
 * components, and take the user context from the session before delegating.
 */
package com.ralnoro.solutions.spm.core.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StMMetadataUtil {

    /**
     * Shared by every search, and holds the single entry "omi" from class load.
     */
    private static List protocols = new ArrayList();

    static {
        protocols.add("omi");
    }

    public static final MetadataInterface findByMetadataID(SessionContextInterface sc, String id) throws RemoteException, ServiceException {
        return findByMetadataID(sc, id, null);
    }

    /**
     * Searches on the "Id" field and, when inType is not null, also restricts the type. Returns
     * the first match, or null when the search gives null or an empty list.
     */
    public static final MetadataInterface findByMetadataID(SessionContextInterface sc, String id, String inType) throws RemoteException, ServiceException {
        Filter filter = new Filter("Id", 0, id);
        if (inType != null) {
            filter.setType(inType);
        }
        filter.setOMRFlags(512);
        List res = find(sc, filter);

        if (res != null && !res.isEmpty()) {
            return (MetadataInterface) res.get(0);
        }

        return null;
    }

    public static final List find(UserContextInterface uc, FilterInterface filter) throws RemoteException, ServiceException {
        InformationServiceInterface infoHome = CoreHelper.getInformationService();
        // The information service is fetched again on each call rather than cached.
        List result = infoHome.searchProtocols(uc, getProtocols(), filter);
        return result;
    }

    public static final List find(SessionContextInterface sc, FilterInterface filter) throws RemoteException, ServiceException {
        return find(sc.getUserContext(), filter);
    }

    /**
     * Delegates with grouping 0.
     */
    public static final List find(SessionContextInterface sc, String inType, List inFilterTerms) throws RemoteException, ServiceException {
        return find(sc, inType, inFilterTerms, 0);
    }

    public static final List find(SessionContextInterface sc, String inType, List inFilterTerms, int inGrouping) throws RemoteException, ServiceException {
        List result = null;
        Filter filter = aggregateComponents(inType, inFilterTerms, inGrouping);
        result = find(sc, filter);
        return result;
    }

    /**
     * Returns the live list rather than a copy, so anything added to it applies to all later
     * searches.
     */
    public static List getProtocols() {
        return protocols;
    }

    /**
     * With a null or empty term list, the filter carries only the type. Otherwise the first
     * component in the list receives every later one through addComponent and is given the
     * grouping as its aggregation. That means the caller's first component object is changed; for
     * example, terms A, B, C give A with B and C added.
     */
    private static Filter aggregateComponents(String inType, List inlistFilterComponents, int inGrouping) {
        Filter filter = new Filter();
        filter.setType(inType);
        if ((inlistFilterComponents == null) || (inlistFilterComponents.isEmpty())) return filter;
        Iterator iter = inlistFilterComponents.iterator();
        FilterComponent componentResult = null;
        FilterComponent currentComponent = (FilterComponent) iter.next();
        while (iter.hasNext()) {
            componentResult = (FilterComponent) iter.next();
            currentComponent.addComponent(componentResult);
        }
        currentComponent.setAggregation(inGrouping);
        filter.setFilterComponent(currentComponent);
        return filter;
    }
}

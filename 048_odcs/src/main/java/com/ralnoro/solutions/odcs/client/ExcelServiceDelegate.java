/*
 * Forwards Excel add-in service calls one-to-one to a remote ExcelServiceInterfaceRemote object.
 * Every public method first calls getSvc, which obtains the service through the inherited getBean
 * lookup under the name odcs.excelServiceHttpService and keeps the returned reference in svc. It
 * then passes its arguments unchanged and returns the remote result as is. No arguments are
 * checked or converted and no exceptions are caught here, so null inputs and remote failures reach
 * the caller exactly as the remote side produces them.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.ExcelServiceInterfaceRemote;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberRelationsResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberRelationsRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.WritebackOrderRequest;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

/**
 * Delegate class for the ExcelService interface.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ExcelServiceDelegate
    extends ODCSBaseDelegate
{
    /**
     * Cached service reference; it starts null and is overwritten by every getSvc call.
     */
    private ExcelServiceInterfaceRemote svc;

    /**
     * Hands the current svc value to getBean along with the service name and stores whatever comes
     * back, so every call goes through getBean and the field holds the latest lookup result.
     */
    private ExcelServiceInterfaceRemote getSvc()
    {
        svc = (ExcelServiceInterfaceRemote)getBean(svc, "odcs.excelServiceHttpService");
        return svc;
    }

    public QueryResult executeQuery(String mdxQuery, ExcelQueryOptions queryOptions)
    {
        return getSvc().executeQuery(mdxQuery, queryOptions);
    }

    /**
     * Returns ids for a language, country and variant triple as an int array, the same type that
     * the localeIds parameters of the other methods take.
     */
    public int [] getLocaleIds(String lang, String country, String variant)
    {
        return getSvc().getLocaleIds(lang, country, variant);
    }

    public String [] getUniqueHierarchyMemberPropertyValues(int hierarchyId, int propertyId, long asOf)
    {
        return getSvc().getUniqueHierarchyMemberPropertyValues(hierarchyId, propertyId, asOf);
    }

    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] hierarchyMemberPropertyRequests, int [] localeIds)
    {
        return getSvc().getHierarchyMemberProperties(hierarchyMemberPropertyRequests, localeIds);
    }

    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[] hierMbrPropValReqs, int [] localeIds)
    {
        return getSvc().getHierarchyMemberPropertyValues(hierMbrPropValReqs, localeIds);
    }

    public FormulaDetails getFormulaDetails(int vcubeId, int[] dimTypeIds, int[] memberIds, int[] localeIds)
    {
        return getSvc().getFormulaDetails(vcubeId, dimTypeIds, memberIds, localeIds);
    }

    public String [] getCellTypes(CellTypeRequest[] cellTypeRequest)
    {
        return getSvc().getCellTypes(cellTypeRequest);
    }

    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] requests, int[] localeIds)
    {
        return getSvc().getVCubeDetails(requests, localeIds);
    }

    public int[] getPropertyIds(String[] requests)
    {
        return getSvc().getPropertyIds(requests);
    }

    public PropertyDetails[] getPropertyDetails(String[] requests)
    {
        return getSvc().getPropertyDetails(requests);
    }

    /**
     * Unlike getMemberIds, which takes an array of requests and returns a string array, this
     * returns a single string for one lookup, with filterType, compare and caseSensitive passed
     * through as given.
     */
    public String findMemberIds(int cubeId, int dimTypeId, String lookup, int filterType, int compare, boolean caseSensitive, int[] localeIds)
    {
        return getSvc().findMemberIds(cubeId, dimTypeId, lookup, filterType, compare, caseSensitive, localeIds);
    }

    public String[] getMemberIds(int vcubeId, MemberIdRequest[] request)
    {
        return getSvc().getMemberIds(vcubeId, request);
    }

    /**
     * Varargs: callers may pass single requests or an array, and a call with no arguments sends an
     * empty array.
     */
    public HierarchyMemberRelationsResponse[] getMemberRelations(MemberRelationsRequest... memberRelationRequests)
    {
        return getSvc().getMemberRelations(memberRelationRequests);
    }

    public MemberInfoResponse getMemberInfo(MemberInfoRequest memberInfoRequest, int[] localeIds)
    {
        return getSvc().getMemberInfo(memberInfoRequest, localeIds);
    }

    public RateResponse[] getRates(final RateRequest[] rateRequests)
    {
        return getSvc().getRates(rateRequests);
    }

    /**
     * Takes a single request and returns an int array rather than an array of response objects.
     */
    public int[] getWritebackOrder(final WritebackOrderRequest wbOrderRequest)
    {
        return getSvc().getWritebackOrder(wbOrderRequest);
    }
}

package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.ExcelService;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Provides local interface to the ODCS Excel Service.  This service has a high affinity
 * to the Excel client-interface, however there are some other non-Excel clients using
 * the methods offered by this interface.
 */
public final class ExcelServiceDelegate
{
	/**
	 * Instance of service - created lazily.
	 */
	private ExcelService svc;

	/**
	 * Holds no security context; every method takes the SecurityContext explicitly and forwards it
	 * as is.
	 */
	public ExcelServiceDelegate(){}

	/**
	 * Get the service and look it up if necessary.
	 */
	private ExcelService getSvc()
	{
		// Looked up once on first use and cached; this check is unsynchronized, so concurrent
		// first calls may repeat the lookup.
		if (svc == null)
		{
			svc = (ExcelService) ServicesUtils.getService(ExcelService.class);
		}

		return svc;
	}

	/**
	 * Executes the specified MDX query.
	 * @param mdx MDX query
	 */
	public QueryResult executeQuery(String mdx, ExcelQueryOptions opts, SecurityContext sec)
	{
		try
		{
			// Every method follows the same pattern: forward to the remote service and rethrow
			// RemoteException unchecked as ODCSRuntimeException with the original as cause, so
			// callers never handle checked remote failures.
			return getSvc().executeQuery(mdx, opts, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}


	/**
	 * Get locale identifiers that correspond to the specified locale parts
	 * @param language Single-valued, two letter ISO 639 alpha-2 abbreviation of the Language for this Locale, eg "en"
	 * @param country Single-valued, two letter ISO 3166 abbreviation of the Country for this Locale, eg "US"
	 * @param variant Single-valued ISO Language variant
	 * @return Array of locale ids
	 */
	public int[] getLocaleIds(String language, String country, String variant, SecurityContext sec)
	{
		try
		{
			// The locale parts are passed to the service unchanged; no validation or normalization
			// of the ISO codes happens here.
			return getSvc().getLocaleIds(language, country, variant, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}


	/**
	 * Gets information about the data type of a member property.
	 * @param requests HierarchyMemberPropertyRequest[]
	 * @param localeIds int[]
	 * @return HierarchyMemberPropertyResponse[]
	 */
	public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] requests, int[] localeIds, SecurityContext sec)
	{
		try
		{
			return getSvc().getHierarchyMemberProperties(requests, localeIds, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}


	/**
	 * Gets a set of member property values and the data type of every property.  This data is for
	 * all members on the same level of the same dimension hierarchy.  The request
	 * must include the following:

	 * 1) a memberId from the level
	 * 2) the dimension hierarchy containing the level
	 * 3) and the property or properties whose values are desired

	 * @param request the HierarchyMemberPropertyValueRequest[] with the dimension, level and member
	 * @param localeIds int[]
	 * @return the HierarchyMemberPropertyValueResponse[] with all members in the same level and their corresponding
	       property data type and for every property, a property value.
	 */
	public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues( HierarchyMemberPropertyValueRequest[] request, int[] localeIds, SecurityContext sec)
	{
		 try
		{
			// The request array and locale ids are forwarded as is; how an empty array or null
			// locale list is treated is decided by the service.
			return getSvc().getHierarchyMemberPropertyValues(request, localeIds, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}


	/**
	 * Gets formula details for a VCube
	 * @param vCubeId int
	 * @param dimTypeIDs int[]
	 * @param memberIds int[]
	 * @param localeIds int[]
	 * @return the FormulaDetails
	 */
	public FormulaDetails getFormulaDetails( int vCubeId, int[] dimTypeIDs, int[] memberIds, int[] localeIds, SecurityContext sec)
	{
		try
		{
			return getSvc().getFormulaDetails( vCubeId, dimTypeIDs, memberIds, localeIds, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}


	/**
	 * Returns cell types for a set of requests
	 * @param req CellTypeRequest[]
	 * @return String[]
	 */
	public String[] getCellTypes(CellTypeRequest[] req, SecurityContext sec)
	{
		try
		{
			return getSvc().getCellTypes(req, sec);
		}
		catch (RemoteException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}


	/**
	 * Gets details for a set of VCubes
	 * @param vCubeDetailRequest VCubeDetailRequest the list of details we're interested in
	 * @param loc locale ids
	 * @return VCubeResponse details for every VCube in request
	 */
	public VCubeResponse[] getVCubeDetails( VCubeDetailRequest[] vCubeDetailRequest, int[] loc, SecurityContext sec)
	{
		try
		{
			// Results come back as one response per request entry as returned by the service; this
			// delegate does not reorder or check them.
			return getSvc().getVCubeDetails(vCubeDetailRequest, loc, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	/**
	 * Returns property ids for a set of props codes
	 * @param request String[]
	 * @return properties ids for codes
	 */
	public int[] getPropertyIds( String[] request, SecurityContext sec)
	{
		try
		{
			return getSvc().getPropertyIds(request, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}


	/**
	 * A PropertyDetails object will be returned for every property specified in the request
	 * @param request String[]
	 * @return the PropertyDetails
	 */
	public PropertyDetails[] getPropertyDetails( String[] request, SecurityContext sec)
	{
		try
		{
			return getSvc().getPropertyDetails(request, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}


	/**
	 * Gets member information for the specified request.
	 * @param request the MemberInfoRequest
	 * @param localeIds int[]
	 * @return the MemberInfoResponse
	 */
	public MemberInfoResponse getMemberInfo( MemberInfoRequest request, int[] localeIds, SecurityContext sec)
	{
		try
		{
			return getSvc().getMemberInfo( request, localeIds, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}


	/**
	 * Get rates
	 * @param rateRequests - RateRequest requests
	 * @return - array of RateResponses
	 */
	public RateResponse[] getRates( RateRequest[] rateRequests, SecurityContext sec)
	{
		try
		{
			// Rate requests are sent in a single remote call, so one RemoteException fails the
			// whole batch.
			return getSvc().getRates(rateRequests, sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}


}

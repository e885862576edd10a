package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.MemberFinder;
import com.ralnoro.solutions.odcs.client.services.MemberManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 *	Operations on variable members.
 */
public final class MemberDelegate
	{
	private final SecurityContext security;
	
	private final Locator locator;

	private MemberManager mngr;
	
	private MemberFinder fndr;
	
	/**
	 *	Convenience method.
	 *	This method should only be used when all
	 *	method calls in a session have the same
	 *	attributes for {@link Locator} and
	 *	{@link SecurityContext}.
	 */
	public MemberDelegate()
	{
		// Both the locator and the security context stay null, so every short overload passes
		// nulls to the services.
		this(
			(Locator) null, 
			(SecurityContext) null);
	}
	
	/**
	 *
	 *	@param loc The {@link Locator} for query-like methods.
	 *	Other methods ignore this parameter.
	 *
	 *	@param sec	The {@link SecurityContext} used by the overloads without one.
	 */
	public MemberDelegate(
		Locator loc,
		SecurityContext sec)
	{
		// Either value may be null; no check is made here.
		locator = loc;
		security = sec;
	}
	
	/**
	 *	Finds member codes for the specified member IDs.
	 *	See {@link #findMemberCodes(DimensionTypeID, MemberID[], SecurityContext)}.
	 */
	public String[] findMemberCodes(
		DimensionID dimId,
		MemberID[] mbrIds)
	{
		return findMemberCodes(dimId, mbrIds, security);
	}
	
	/**
	 *	Finds member codes for the specified member IDs.
	 *	See {@link #findMemberCodes(DimensionTypeID, MemberID[], SecurityContext)}.
	 */
	public String[] findMemberCodes(
		DimensionID dimId,
		MemberID[] mbrIds,
		SecurityContext sec)
	{
		// Two remote calls are made: the first resolves the dimension to its type, because member
		// codes are looked up by dimension type. The lookup uses Locator.CURRENT_TIME_NO_NLS
		// regardless of this delegate's locator.
		DimensionDTO dim =
			new DimensionDelegate().getDimension(
				dimId, 
				Locator.CURRENT_TIME_NO_NLS,
				sec);
		// A null dimension result would fail here with NullPointerException rather than
		// NotFoundRuntimeException.
		return findMemberCodes(dim.getDimensionTypeId(), mbrIds, sec);
	}
	
	/**
	 *	Finds member codes for the specified member IDs.
	 *	See {@link #findMemberCodes(DimensionTypeID, MemberID[], SecurityContext)}.
	 */
	public String[] findMemberCodes(
		DimensionTypeID dimTypeId,
		MemberID[] mbrIds)
	{
		return findMemberCodes(dimTypeId, mbrIds, security);
	}
	
	/**
	 *	Finds member codes for the specified member IDs.
	 *
	 *	@param dimTypeId	Finds codes for members belonging to this dimension type.
	 *	This paramenter may not be <code>null</code>.
	 *
	 *	@param mbrIds	Finds codes for these member IDs.
	 *	This parameter may not be <code>null</code>.
	 *	The collection may not contain <code>null</code> elements.
	 *
	 *	@return	Returns the member codes for the specified <code>mbrIds</code>.
	 *	The number of elements in the result will equal the number of 
	 *	elements in <code>mbrIds</code>.
	 *	If <code>mbrIds</code> is a zero-length array,
	 *	then the result will be a zero-length array.
	 */
	public String[] findMemberCodes(
		DimensionTypeID dimTypeId,
		MemberID[] mbrIds,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
			return getFinder().findMemberCodes(dimTypeId, mbrIds, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 *	Return all active members as of the locator's time.
	 *	See {@link #getActiveMemberCodes(DimensionTypeID, Timestamp, SecurityContext)}.
	 *
	 */
	public String[] getActiveMemberCodes(DimensionTypeID dimTypeId) {
		return getActiveMemberCodes(dimTypeId, security);
	}
	
	/**
	 *	Return all active members as of the locator's time.
	 *	See {@link #getActiveMemberCodes(DimensionTypeID, Timestamp, SecurityContext)}.
	 *
	 */
	public String[] getActiveMemberCodes(
		DimensionTypeID dimTypeId, 
		SecurityContext sec) 
	{
		// With no locator, asof is passed as null and the finder decides the meaning of a null
		// time.
		Timestamp asof = locator == null ? null : locator.getTimestamp();
		return getActiveMemberCodes(dimTypeId, asof, sec);
	}
	
	/**
	 *	Return all active members at specified time.
	 *	See {@link #getActiveMemberCodes(DimensionTypeID, Timestamp, SecurityContext)}.
	 *
	 */
	public String[] getActiveMemberCodes(
		DimensionTypeID dimTypeId,
		Timestamp asof)
	{
		return getActiveMemberCodes(dimTypeId, asof, security);
	}
	
	/**
	 *	Return all active members at the specified time.
	 *
	 *	@param dimTypeId This parameter may not be <code>null</code>.
	 *
	 *	@param asof	Find member codes active as of the specified date/time.
	 *	Use "0000-01-01" and "9999-12-31" for the past and future, respectively.
	 *
	 *	@return Returns an array of member codes.
	 *	If there are no active members, then a non-<code>null</code>
	 *	zero-length array is returned.
	 *	
	 */
	public String[] getActiveMemberCodes(
		DimensionTypeID dimTypeId,
		Timestamp asof,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
			return getFinder().getActiveMemberCodes(dimTypeId, asof, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 *  Get all historical member codes.
	 *
	 */
	public String[] getHistoricalMemberCodes(DimensionTypeID dimTypeId) {
		return getHistoricalMemberCodes(dimTypeId, security);
	}
	
	/**
	 *  Get all historical member codes.
	 *
	 *  @param dimTypeId  The dimension type to find historical members.
	 *
	 *  @return Returns array of historical member codes.
	 *
	 */
	public String[] getHistoricalMemberCodes(
		DimensionTypeID dimTypeId,
		SecurityContext sec) 
	{
		try {
			ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
			return getFinder().getHistoricalMemberCodes(dimTypeId, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 *	Returns a <code>Map</code> of <code>Map</code>s.
	 *	The outer map is keyed by <code>MemberID</code>
	 *	and the inner map by <code>PropertyID</code>.
	 *	The order of elements within a <code>Map</code> is not specified.
	 */
	public Map toMapsByMemberId(MemberPropertyValueDTO[] mpvs) {
		// Keys rely on equals and hashCode of MemberID and PropertyID; values are the DTOs
		// themselves, not copies.
		HashMap map = new HashMap();
		for (int i = 0; i < mpvs.length; i++) {
			// The inner map is created lazily on the first value seen for a member, so members
			// with no values get no entry. An empty mpvs yields an empty outer map, and a null
			// mpvs throws NullPointerException.
			HashMap m = (HashMap) map.get(mpvs[i].getMemberID());
			if (m == null) {
				m = new HashMap();
				map.put(mpvs[i].getMemberID(), m);
			}
			// Each member and property pair is expected at most once. With assertions disabled, a
			// duplicate silently replaces the earlier value in the inner map, so the last one in
			// mpvs wins.
			Object o = m.put(mpvs[i].getPropertyID(), mpvs[i]);
			assert(o == null);
		}
		return map;
	}

	/**
	 *	Get member definition by surrogate IDs.
	 *
	 *	<p>
	 *	All requested members are expected to be found.
	 *	If any are not, then {@link NotFoundRuntimeException}
	 *	is thrown.
	 */
	public MemberDTO[] getMembers(
		DimensionID dimId,
		MemberID[] mbrIds)
	{
		return getMembers(dimId, mbrIds, locator, security);
	}

	/**
	 *	Get member definition by surrogate IDs.
	 *
	 *	<p>
	 *	All requested members are expected to be found.
	 *	If any are not, then {@link NotFoundRuntimeException}
	 *	is thrown.
	 */
	public MemberDTO[] getMembers(
		DimensionID dimId,
		MemberID[] mbrIds,
		Locator loc,
		SecurityContext sec)
	{
		MemberDTO[] dtos = findMembers(dimId, mbrIds, loc, sec);
		// Maps the first missing result back to its request: the finder returns one element per ID
		// in request order, so index x of dtos matches mbrIds[x]. For example, if the third of
		// three IDs is not found, x is 2 and the exception names mbrIds[2].
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) {
			throw new NotFoundRuntimeException(mbrIds[x].toString());
		}
		return dtos;
	}
	
	/**
	 *	Find member definition by surrogate IDs.
	 *
	 *	@return	A non-<code>null</code> array of {@link MemberDTO} 
	 *	for found members.
	 *	The number of elements in the array
	 *	will equal the size of <code>mbrIds</code>.
	 *	Ordering is as specified in <code>mbrIds</code>.
	 *	If a particular <code>MemberID</code> is not found,
	 *	then the corresponding element in the array will be <code>null</code>.
	 */
	public MemberDTO[] findMembers(
		DimensionID dimId,
		MemberID[] mbrIds)
	{
		return findMembers(dimId, mbrIds, locator, security);
	}
	
	
	/**
	 *	Find member definition by surrogate ID.
	 */
	public MemberDTO findMember(
		DimensionID dimId,
		MemberID mbrId)
	{
		return findMember(dimId, mbrId, locator, security);
	}
	
	/**
	 *	Find member definition by surrogate ID.
	 */
	public MemberDTO findMember(
		DimensionID dimId,
		MemberID mbrId,
		Locator loc,
		SecurityContext sec)
	{
		// Wraps the single ID so the batch call can be reused. Element 0 is null when the member
		// is not found, and a null mbrId is rejected by the no-nulls check.
		return findMembers(dimId, new MemberID[] {mbrId}, loc, sec)[0];
	}
	
	/**
	 *	Find member definition by surrogate IDs.
	 *
	 *	<p>
	 *	For each element in <code>mbrIds</code>,
	 *	there should be a corresponding element in the result.
	 *	If a particular <code>MemberID</code> is not found,
	 *	then the corresponding element of the result will be <code>null</code>. 
	 *
	 *	@param dimId	The dimension to which the members belong.
	 *	This parameter may not be <code>null</code>.
	 *
	 *	@param mbrIds	Find members according to these IDs.
	 *	This parameter may not be <code>null</code>.
	 *	The collection may not contain <code>null</code> elements.
	 *
	 *	@param loc	The member's state as of this point
	 *	in time will be returned.
	 *	This parameter may not be <code>null</code>.
	 *
	 *	@return	A non-<code>null</code> array of {@link MemberDTO} 
	 *	for found members.
	 *	The number of elements in the array
	 *	will equal the size of <code>mbrIds</code>.
	 *	Ordering is as specified in <code>mbrIds</code>.
	 *	If a particular <code>MemberID</code> is not found,
	 *	then the corresponding element in the array will be <code>null</code>.
	 */
	public MemberDTO[] findMembers(
		DimensionID dimId,
		MemberID[] mbrIds,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("mbrIds", mbrIds);
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
			return getFinder().findMembers(dimId, mbrIds, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 *	Get all members in a dimension.
	 */
	public MemberDTO[] getMembers(
		DimensionID dimId)
	{
		return getMembers(dimId, locator, security);
	}

	/**
	 *	Get all members in a dimension.
	 */
	public MemberDTO[] getMembers(
		DimensionID dimId,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			return getFinder().getMembers(dimId, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

    
    /**
     *  Get all members in a dimension and hierarchy.
     */
    public MemberDTO[] getMembers(
        DimensionID dimId,
        HierarchyID hierId)
    {
        return getMembers(dimId, hierId, locator, security);
    }

    /**
     *  Get all members in a hierarchy and a dimension.
     */
    public MemberDTO[] getMembers(
        DimensionID dimId,
        HierarchyID hierId,
        Locator loc,
        SecurityContext sec)
    {
        // dimId is neither checked nor used; only the hierarchy determines the result.
        ObjectUtil.touch(dimId);  // dimId is not used for the lookup
        return getMembers(hierId, loc, sec);
    }
	
	/**
     *  Get all members in a hierarchy.
     */
    public MemberDTO[] getMembers(
        HierarchyID hierId)
    {
        return getMembers(hierId, locator, security);
    }

    /**
     *  Get all members in a hierarchy.
     */
    public MemberDTO[] getMembers(
        HierarchyID hierId,
        Locator loc,
        SecurityContext sec)
    {
    	try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			return getFinder().getMembers(hierId, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
    }

    public MemberID[] getMemberIds(
    	HierarchyID hierId)
    {
        return getMemberIds(hierId, locator, security);
    }

    /**
     *  Get all member IDs in a hierarchy.
     */
    public MemberID[] getMemberIds(
    	HierarchyID hierId,
		Locator loc,
		SecurityContext sec)
    {
    	try {
			ObjectUtil.affirmNotNull("hierId", hierId);
			return getFinder().getMemberIds(hierId, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
    }
	
	/**
	 *	Get member definition by member codes.
	 *
	 *	<p>
	 *	All requested members are expected to be found.
	 *	If any are not, then {@link NotFoundRuntimeException}
	 *	is thrown.
	 *
	 *	@see	#findMembers(DimensionID, String[]).
	 */
	public MemberDTO[] getMembers(
		DimensionID dimId,
		String[] codes)
	{
		return getMembers(dimId, codes, locator, security);
	}		 
	
	/**
	 *	Get member definition by member codes.
	 *
	 *	<p>
	 *	All requested members are expected to be found.
	 *	If any are not, then {@link NotFoundRuntimeException}
	 *	is thrown.
	 *
	 *	@see	#findMembers(DimensionID, String[]).
	 */
	public MemberDTO[] getMembers(
		DimensionID dimId,
		String[] codes,
		Locator loc,
		SecurityContext sec)
	{
		MemberDTO[] dtos = findMembers(dimId, codes, loc, sec);
		// The same positional rule applies to codes: a null at index x means codes[x] was not
		// found, and only the first missing code is reported.
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) {
			throw new NotFoundRuntimeException(codes[x]);
		}
		return dtos;
	}
	
	/**
	 *	Find member definition by member codes.
	 *
	 *	@param dimId	The dimension to which the members belong.
	 *	This parameter may not be <code>null</code>.
	 *
	 *	@param codes	Each string represents a member code.
	 *	If a particular member code is not found, then
	 *	the corresponding element in the <code>MemberDTO</code>
	 *	array will be <code>null</code>.
	 *
	 *	@return A non-<code>null</code> array of {@link MemberDTO}
	 *	objects making up member definitions.
	 *
	 *	For each element in <code>codes</code>,
	 *	there should be a corresponding element in the result.
	 */
	public MemberDTO[] findMembers(
		DimensionID dimId,
		String[] codes)
	{
		return findMembers(dimId, codes, locator, security);
	}	
	
	/**
	 *	Find member definition by member codes.
	 *
	 *	@param dimId	The dimension to which the members belong.
	 *	This parameter may not be <code>null</code>.
	 *
	 *	@param codes	Each string represents a member code.
	 *	If a particular member code is not found, then
	 *	the corresponding element in the <code>MemberDTO</code>
	 *	array will be <code>null</code>.
	 *	This parameter may not be <code>null</code>.
	 *	Neither may it contain <code>null</code> element.
	 *
	 *	@return A non-<code>null</code> array of {@link MemberDTO}
	 *	objects making up member definitions.
	 *
	 *	@param loc The member's state as of this point
	 *	in time will be returned.
	 *	This parameter may not be <code>null</code>.
	 *
	 *	For each element in <code>codes</code>,
	 *	there should be a corresponding element in the result.
	 */
	public MemberDTO[] findMembers(
		DimensionID dimId,
		String[] codes,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("codes", codes);
			ArrayUtil.affirmNoNulls("codes", codes);
			return getFinder().findMembersByCode(dimId, codes, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 *	Get all members having the specified property value.
	 */
	public MemberDTO[] getMembersWithProperty(
		DimensionID dimId,
		String code,
		Object value)
	{
		return getMembersWithProperty(dimId, code, value, locator, security);
	}
	
	/**
	 *	Get all members having the specified property value.
	 *
	 *	<p>
	 *	{@link String} and {@link Boolean} values must
	 *	be a specified exactly as a value in the database.
	 *	No numeric, date/time, etc. interpretation will occur.
	 */
	public MemberDTO[] getMembersWithProperty(
		DimensionID dimId,
		String code,
		Object value,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("code", code);
			return getFinder().getMembersWithProperty(dimId, code, value, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 *	Get all members having the specified property value.
	 */
	public MemberDTO[] getMembersWithProperty(
		DimensionID dimId,
		PropertyID propId,
		Object value)
	{
		return getMembersWithProperty(dimId, propId, value, locator, security);
	}
	
	/**
	 *	Get all members having the specified property value.
	 *
	 *	<p>
	 *	{@link String} and {@link Boolean} values must
	 *	be a specified exactly as a value in the database.
	 *	No numeric, date/time, etc. interpretation will occur.
	 */
	public MemberDTO[] getMembersWithProperty(
		DimensionID dimId,
		PropertyID propId,
		Object value,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("propId", propId);
			return getFinder().getMembersWithProperty(dimId, propId, value, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

    	/**
	 *	Get all members having the hierarchy ID and specified property value.
	 */
	public MemberDTO[] getMembersWithProperty(
		HierarchyID hierId,
		String code,
		Object value)
	{
		return getMembersWithProperty(hierId, code, value, locator, security);
	}
	
	/**
	 *	Get all members having the hiearchy ID and specified property value.
	 *
	 */
	public MemberDTO[] getMembersWithProperty(
		HierarchyID hierId,
		String code,
		Object value,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("code", code);
			return getFinder().getMembersWithProperty(hierId, code, value, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 *	Get all members having the hierarchy ID on the specified property value.
	 */
	public MemberDTO[] getMembersWithProperty(
		HierarchyID hierId,
		PropertyID propId,
		Object value)
	{
		return getMembersWithProperty(hierId, propId, value, locator, security);
	}
	
	/**
	 *	Get all members having the hierarchy ID on the specified property value.
	 *
	 */
	public MemberDTO[] getMembersWithProperty(
		HierarchyID hierId,
		PropertyID propId,
		Object value,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("hierId", hierId);
			ObjectUtil.affirmNotNull("propId", propId);
			return getFinder().getMembersWithProperty(hierId, propId, value, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}



	/**
	 *	Find a member definition with the specified code.
	 */
	public MemberDTO findMember(
		DimensionID dimId,
		String code)
	{
		return findMember(dimId, code, locator, security);
	}
	
	/**
	 *	Find a member definition with the specified code.
	 */
	public MemberDTO findMember(
		DimensionID dimId,
		String code,
		Locator loc,
		SecurityContext sec)
	{
		// Element 0 is null when the code is not found; a null code is rejected by the no-nulls
		// check.
		return findMembers(dimId, new String[] {code}, loc, sec)[0];
	}
	
	/**
	 *	Get a member definition with the specified code.
	 */
	public MemberDTO getMember(
		DimensionID dimId,
		String code)
	{
		return getMember(dimId, code, locator, security);
	}

	/**
	 *	Get a member definition with the specified code.
	 */
	public MemberDTO getMember(
		DimensionID dimId,
		String code,
		Locator loc,
		SecurityContext sec)
	{
		// Unlike findMember, this throws NotFoundRuntimeException instead of returning null.
		return getMembers(dimId, new String[] {code}, loc, sec)[0];
	}

	/**
	 *	Get a variable member definition.
	 */
	public MemberDTO getMember(
		DimensionID dimId,
		MemberID mbrId)
	{
		return getMember(dimId, mbrId, locator, security);
	}

	/**
	 *	Get a variable member definition.
	 */
	public MemberDTO getMember(
		DimensionID dimId,
		MemberID mbrId,
		Locator loc,
		SecurityContext sec)
	{
		// Throws NotFoundRuntimeException when the member is not found, naming mbrId.
		return getMembers(dimId, new MemberID[] {mbrId}, loc, sec)[0];
	}

	/**
	 *	Create new variable members.
	 *
	 *	<p>
	 *	At the time of member creation, new members 
	 *	may be added to hierarchies based on mapping.
	 *	There is no need for a rule, and no rule
	 *	will be executed as a result of this API.
	 *	See {@link #createMember(DimensionID, MemberDTO, MemberPropertyValueDTO[], CreateOptions)}
	 *	for a single-member convenience method.
	 *	
	 *	@return	Returns an array of non-<code>null</code>
	 *	{@link MemberDTO}s representing created members.
	 *	One element in this array corresponds to an
	 *	element in <code>mbrs</code>..
	 *
	 *	<p>
	 *	If <code>mpvs</code> is non-<code>null</code>,
	 *	then for each element in <code>mbrs</code>
	 *	the corresponding element in <code>mpvs</code>
	 *	is an array of property values to be set on the returned
	 *	<code>MemberDTO</code>.
	 *	

	 *	@param dimId The surrogate ID of the dimension to which
	 *	created members belong.
	 *	This parameter may not be <code>null</code>.
	 *
	 *	@param mbrs	Create members according to these DTO definitions.
	 *	This parameter may not be <code>null</code>.
	 *	The collection may not contain <code>null</code> elements.
	 *	
	 *	@param mpvs	If not <code>null</code>, for each element
	 *	in <code>mbrs</code> the corresponding element in
	 *	<code>mpvs</code>
	 *	is an array of property values to be set on the returned
	 *	<code>MemberDTO</code>.
	 *	This parameter may be <code>null</code>.
	 *	If non-<code>null</code>, then there will be one and only
	 *	one element in <code>mpvs</code> for each element
	 *	in <code>mbrs</code>.
	 *	See {@link MemberPropertyValueDTO} for detailed
	 *	semantics of setting property values on newly-created
	 *	members.
	 *	The collection may not contain <code>null</code> 
	 *	elements.
	 *	The elements in each array may not be <code>null</code>.
	 *	
	 *	@param options	These options control the behavior of the
	 *	method in certain situations such as when duplicate entry
	 *	is detected for a given position in the hierarchy.
	 *	This parameter may not be <code>null</code>.
	 *	See {@link CreateOptions} for descriptions of option values.
	 *
	 */
	public MemberDTO[] createMembers(
		DimensionID dimId,
		MemberDTO[] mbrs,
		MemberPropertyValueDTO[][] mpvs,
		CreateOptions options)
	{
		return createMembers(dimId, mbrs, mpvs, options, security);
	}

	/**
	 *	Create new variable members.
	 *
	 *	<p>
	 *	At the time of member creation, new members 
	 *	may be added to hierarchies based on mapping.
	 *	There is no need for a rule, and no rule
	 *	will be executed as a result of this API.
	 *	See {@link #createMember(DimensionID, MemberDTO, MemberPropertyValueDTO[], CreateOptions, SecurityContext)}
	 *	for a single-member convenience method.
	 *
	 *	@return	Returns an array of non-<code>null</code>
	 *	{@link MemberDTO}s representing created members.
	 *	One element in this array corresponds to an
	 *	element in <code>mbrs</code>..
	 *	
	 *	@param dimId The surrogate ID of the dimension to which
	 *	created members belong.
	 *	This parameter may not be <code>null</code>.
	 *
	 *	@param mbrs	Create members according to these DTO definitions.
	 *	This parameter may not be <code>null</code>.
	 *	The collection may not contain <code>null</code> elements.
	 *	
	 *	@param options	These options control the behavior of the
	 *	method in certain situations such as when duplicate entry
	 *	is detected for a given position in the hierarchy.
	 *	This parameter may not be <code>null</code>.
	 *	See {@link CreateOptions} for descriptions of option values.
	 *	
	 */
	public MemberDTO[] createMembers(
		DimensionID dimId,
		MemberDTO[] mbrs,
		MemberPropertyValueDTO[][] mpvs,
		CreateOptions options,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("mbrs", mbrs);
			ArrayUtil.affirmNoNulls("mbrs", mbrs);	
			// The outer mpvs array itself may hold null elements, because only each inner array is
			// checked. A null inner array goes to affirmNoNulls, whose null handling is not shown
			// here. The length of mpvs is not compared with mbrs.
			if (mpvs != null) {
				for (int i = 0; i < mpvs.length; i++) {
					// This overload takes no name argument, unlike the other checks, so failures
					// here carry no parameter name.
					ArrayUtil.affirmNoNulls(mpvs[i]);
				}
			}
			// options is passed without a null check here, despite the documented precondition.
			return getMngr().createMembers(dimId, mbrs, mpvs, options, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 *	Create a variable member.
	 *
	 *	<p>
	 *	This is a convenience method for creating a single member.
	 *	See {@link #createMembers(DimensionID, MemberDTO[], MemberPropertyValueDTO[][], CreateOptions)}
	 *	for a batch method.
	 *
	 */
	public MemberDTO createMember(
		DimensionID dimId, 
		MemberDTO mbr, 
		MemberPropertyValueDTO[] mpvs, 
		CreateOptions options)
	{
		return createMember(dimId, mbr, mpvs, options, security);
	}

	/**
	 *	Create a variable member.
	 *	
	 *	<p>
	 *	This is a convenience method for creating a single member.
	 *	See {@link #createMembers(DimensionID, MemberDTO[], MemberPropertyValueDTO[][], CreateOptions, SecurityContext)}
	 *	for a batch method.
	 *
	 */
	public MemberDTO createMember(
		DimensionID dimId,
		MemberDTO mbr, 
		MemberPropertyValueDTO[] mpvs, 
		CreateOptions options, 
		SecurityContext sec)
	{
		MemberDTO[] dtos =
			createMembers(dimId, new MemberDTO[] { mbr }, 
				mpvs == null ? null : new MemberPropertyValueDTO[][] { mpvs }, options, sec);
		// The null check protects against the manager returning null; otherwise there is one
		// result per input member.
		return dtos == null ? null : dtos[0];
	}

	/**
	 *	Copy one or more members to a dimension of the same type.
	 *  See {@link #copyMembers(DimensionID, MemberID[], DimensionID, CopyOptions, SecurityContext) copyMembers}.
	 */
	public void copyMembers(
		DimensionID srcDimId,
		MemberID[] mbrIds,
		DimensionID tgtDimId,
		CopyOptions opts)
	{
		copyMembers(srcDimId, mbrIds, tgtDimId, opts, security);
	}

	/**
	 *	Copy one or more members to a dimension of the same type.
	 *	Neither members nor member properties are permitted to
	 *	exist in <code>tgtDimId</code>.
	 *	This method is used, for example, to copy members
	 *	to a calculation result dimension.
	 *
	 *	@param srcDimId	Copy from this source source dimension.
	 *	This parameter may not be <code>null</code>.
	 *	
	 *	@param mbrIds	Copy these members.
	 *	The collection may not contain <code>null</code> elements.
	 *	See Javadoc for {@link MemberID} to see how to specify intersection members.
	 *	This parameter may not be <code>null</code>.
	 *	
	 *	@param tgtDimId	Copy to this target dimension.
	 *	Target members will have the same codes and names
	 *	as the source.
	 *	The target dimension may not already contain
	 *	members.
	 *	If it contains any member, then an exception
	 *	is thrown.
	 *	This parameter may not be <code>null</code>.
	 *	
	 *	@param opts Specify limits on the members
	 *	that are to be copied.
	 *	This parameter may not be <code>null</code>.
	 *	See {@link CopyOptions} for values passed into the method.
	 */
	public void copyMembers(
		DimensionID srcDimId,
		MemberID[] mbrIds,
		DimensionID tgtDimId,
		CopyOptions opts,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("srcDimId", srcDimId);
			// mbrIds gets no separate affirmNotNull, unlike the other batch methods, so a null
			// array relies on affirmNoNulls' own handling.
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
			ObjectUtil.affirmNotNull("tgtDimId", tgtDimId);
			// opts is passed unchecked.
			getMngr().copyMembers(srcDimId, mbrIds, tgtDimId, opts, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 *	Set a property value for a single member.
	 *	See {@link #setPropertyValues(DimensionID, MemberPropertyValueDTO[], SecurityContext) setPropertyValues}.
	 */
	public MemberPropertyValueDTO setPropertyValue(
		DimensionID dimId,
		MemberPropertyValueDTO mpv)
	{
		return setPropertyValue(dimId, mpv, security);
	}
	
	/**
	 *	Set a property value for a single member.
	 *	See {@link #setPropertyValues(DimensionID, MemberPropertyValueDTO[], SecurityContext) setPropertyValues}.
	 */
	public MemberPropertyValueDTO setPropertyValue(
		DimensionID dimId,
		MemberPropertyValueDTO mpv, 
		SecurityContext sec)
	{
		// The value is written through the batch call; the return simply hands back the argument.
		setPropertyValues(dimId, new MemberPropertyValueDTO[] {mpv}, sec);  // side-effect
		return mpv;
	}

	/**
	 * 	Set one or more member property values.
	 *	See {@link #setPropertyValues(DimensionID, MemberPropertyValueDTO[], SecurityContext) setPropertyValues}.
	 */
	public Collection setPropertyValues(
		DimensionID dimId,
		Collection mpvs)
	{
		return setPropertyValues(dimId, mpvs, security);
	}
	
	/**
	 * 	Set one or more member property values.
	 *	See {@link #setPropertyValues(DimensionID, MemberPropertyValueDTO[], SecurityContext) setPropertyValues}.
	 */
	public Collection setPropertyValues(
		DimensionID dimId,
		Collection mpvs,
		SecurityContext sec)
	{
		// An array sized to the collection lets toArray fill it in place. If the collection is
		// null, size() throws NullPointerException before any check runs, and null elements are
		// caught by the array overload.
		MemberPropertyValueDTO[] m = new MemberPropertyValueDTO[mpvs.size()];
		mpvs.toArray(m);	
		setPropertyValues(dimId, m, sec);	
		// The original collection is returned, not the array.
		return mpvs;
	}
	
	/**
	 * 	Set one or more member property values.
	 *	See {@link #setPropertyValues(DimensionID, MemberPropertyValueDTO[], SecurityContext) setPropertyValues}.
	 */
	public MemberPropertyValueDTO[] setPropertyValues(
		DimensionID dimId,
		MemberPropertyValueDTO[] mpvs)
	{
		return setPropertyValues(dimId, mpvs, security);
	}
	
	/**
	 *	Set one or more member property values.
	 *
	 *	<p>
	 *	This method will create new <code>MemberPropertyValue</code>s.
	 *
	 *	@param dimId	The dimension to which the property/ies belong.
	 *	Whether a property belongs to some other dimension will depend on implementation.
	 *	This parameter may not be <code>null</code>.
	 *	
	 *	@param mpvs	Set values according to these {@link MemberPropertyValueDTO} definitions.
	 *	This parameter may not be <code>null</code>.
	 *	The collection may not contain <code>null</code> elements.
	 *
	 *	@return	Returns the input array for client convenience.
	 */
	public MemberPropertyValueDTO[] setPropertyValues(
		DimensionID dimId,
		MemberPropertyValueDTO[] mpvs,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("mpvs", mpvs);
			ArrayUtil.affirmNoNulls("mpvs", mpvs);	
			// Batch values go to the singular-named manager method setPropertyValue.
			getMngr().setPropertyValue(dimId, mpvs, sec);
			return mpvs;
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	*	Updates a given member.	
	*	See {@link #updateMembers(MemberDTO[], UpdateOptions, SecurityContext) updateMembers}.
	*/
	public MemberDTO updateMember(
		MemberDTO dto,
		UpdateOptions options)
	{
		return updateMember(dto, options, security);
	}

	/**
	*	Updates a given member.	
	*	See {@link #updateMembers(MemberDTO[], UpdateOptions, SecurityContext) updateMembers}.
	*/
	public MemberDTO updateMember(
		MemberDTO dto,
		UpdateOptions opitons,
		SecurityContext sec)
	{
		// The single DTO is wrapped in an array; null is returned only if the manager returns
		// null.
		MemberDTO[] dtos =
			updateMembers(new MemberDTO[] {dto }, opitons, sec);
		return dtos == null ? null : dtos[0];
	}

	/**
	*	Updates members given an array of MemberDTOs.
	*	
	*	@param dtos	See {@link MemberDTO}.
	*	@param opitons	See {@link UpdateOptions}
	*
	*/
	public MemberDTO[] updateMembers(
		MemberDTO[] dtos,
		UpdateOptions opitons)
	{
		return updateMembers(dtos, opitons, security);
	}

	/**
	*	Updates members given an array of MemberDTOs.
	*	
	*	@param dtos	See {@link MemberDTO}.
	*	@param opitons	See {@link UpdateOptions}
	*
	*/
	public MemberDTO[] updateMembers(
		MemberDTO[] dtos,
		UpdateOptions opitons,
		SecurityContext sec)
	{
		MemberDTO[] retDtos;
		try	{
			ObjectUtil.affirmNotNull("dtos", dtos);
			ArrayUtil.affirmNoNulls("dtos", dtos);
			// opitons is passed unchecked and may be null.
			retDtos = getMngr().updateMembers(dtos, opitons, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
		return retDtos;
	}

	/**
	*	Deletes an array of member based on their ids.
	*	@param mbrIds	An array of MemberIDs
	*	@param deleteOptions See {@link DeleteOptions}
	*
	*/
	public void deleteMembers(
		DimensionID dimId,
		MemberID[] mbrIds,
		DeleteOptions deleteOptions)
	{
		deleteMembers(dimId, mbrIds, deleteOptions, security);
	}
	
	/**
	*	Deletes an array of member based on their ids.
	*	@param mbrIds	An array of MemberIDs
	*	@param deleteOptions See {@link DeleteOptions}
	*
	*/
	public void deleteMembers(
		DimensionID dimId,
		MemberID[] mbrIds,
		DeleteOptions deleteOptions,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("mbrIds", mbrIds);
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);	
			getMngr().deleteMembers(dimId, mbrIds, deleteOptions, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	*	Deletes a collection of members based on their ids.
	*	@param mbrIds	A collection of MemberIDs
	*
	*/
	public void deleteMembers(
		DimensionID dimId,
		Collection mbrIds,
		DeleteOptions deleteOptions)
	{
		deleteMembers(dimId, mbrIds, deleteOptions, security);
	}
	
	/**
	*	Deletes a collection of members based on their ids.
	*	@param mbrIds	A collection of MemberIDs
	*
	*/
	public void deleteMembers(
		DimensionID dimId,
		Collection mbrIds,
		DeleteOptions deleteOptions,
		SecurityContext sec)
	{
		// Same conversion as setPropertyValues; a null collection throws NullPointerException
		// here.
		MemberID[] m = new MemberID[mbrIds.size()];
		mbrIds.toArray(m);
		deleteMembers(dimId, m, deleteOptions, sec);
	}
	
	/**
	*	Deletes a member based on its id.
	*	@param mbrId	A single memberID
	*	@param deleteOptions See {@link DeleteOptions}
	*
	*/
	public void deleteMember(
		DimensionID dimId,
		MemberID mbrId,
		DeleteOptions deleteOptions)
	{
		deleteMember(dimId, mbrId, deleteOptions, security);
	}
	
	/**
	*	Deletes a member based on its id.
	*	@param mbrId	A single memberID
	*	@param deleteOptions See {@link DeleteOptions}
	*
	*/
	public void deleteMember(
		DimensionID dimId,
		MemberID mbrId,
		DeleteOptions deleteOptions,
		SecurityContext sec)
	{
		// mbrId is wrapped in an array, so a null mbrId fails the no-nulls check.
		deleteMembers(dimId, new MemberID[] {mbrId}, deleteOptions, sec);
	}
	
	/**
	 * Uses the delegate's own locator and security context.
	 */
	public MemberPropertyValueDTO[] findPropertyValues(
		MemberIdSet[] mbrSets, 
		String[] propCodes)
	{
		return findPropertyValues(mbrSets, propCodes, locator, security);
	}
	
	/**
	 * All four checks run before any remote call, so bad input never reaches the finder.
	 */
	public MemberPropertyValueDTO[] findPropertyValues(
		MemberIdSet[] mbrSets, 
		String[] propCodes,
		Locator loc, 
		SecurityContext sec) 
	{
		try	{
			ObjectUtil.affirmNotNull("mbrSets", mbrSets);	
			ArrayUtil.affirmNoNulls("mbrSets", mbrSets);
			ObjectUtil.affirmNotNull("propCodes", propCodes);
			ArrayUtil.affirmNoNulls("propCodes", propCodes);
			return getFinder().findPropertyValues(mbrSets, propCodes, loc, sec);
		} catch(RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
		
	}
	
	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimId)
	{
		return getPropertyValues(dimId, locator, security);
	}
	
	/**
	 * The parameters shadow the fields of the same names, so this uses only its arguments. dimId
	 * is not null-checked here.
	 */
	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimId,
		Locator locator, 
		SecurityContext security) 
	{
		try {
			return getFinder().getPropertyValues(dimId, locator, security);
		} catch(RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimId,
		MemberID mbrId) 
	{
		return getPropertyValues(dimId, mbrId, locator, security);
	}
	
	/**
	 * Element 0 holds the values for the single member. The parameters shadow the fields.
	 */
	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimId,
		MemberID mbrId,
		Locator locator, 
		SecurityContext security) 
	{
		return getPropertyValues(dimId, new MemberID[] { mbrId }, locator, security)[0];
	}
	
	/**
	 * The locator is explicit here, and only the security context comes from the field.
	 */
	public MemberPropertyValueDTO[][] getPropertyValues(
		DimensionID dimId,
		MemberID[] mbrIds,
		Locator locator) 
	{
		return getPropertyValues(dimId, mbrIds, locator, security);
	}
	
	/**
	 * The result has one row per member ID. The parameters shadow the fields.
	 */
	public MemberPropertyValueDTO[][] getPropertyValues(
		DimensionID dimId,
		MemberID[] mbrIds,
		Locator locator, 
		SecurityContext security) 
	{
		try {
			ObjectUtil.affirmNotNull("dimId", dimId);
			ObjectUtil.affirmNotNull("mbrIds", mbrIds);
			ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
			return getFinder().getPropertyValues(dimId, mbrIds, locator, security);
		} catch(RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public SecurityContext getSecurityContext() {
		return security;
	}
	
	public Locator getLocator() {
		return locator;
	}
	
	/**
	 * Looked up on first use and then cached; there is no synchronization, so two threads racing
	 * here may each fetch a service, and the last assignment wins.
	 */
	private MemberManager getMngr() {
		if (mngr == null) {
			mngr =	(MemberManager) ServicesUtils.getService(
				MemberManager.class);	
		}
		return mngr;
	}
	
	/**
	 * Looked up on first use and then cached, with no synchronization; concurrent first calls may
	 * each fetch a finder, and the last assignment wins.
	 */
	private MemberFinder getFinder() {
		if (fndr == null) {
			fndr = (MemberFinder) ServicesUtils.getService(
				MemberFinder.class);
		}
		return fndr;
	}
 	/**
     * Retrieves an array of {@link Localization Localizations} for a member
     * @param memberId An identifier for the requested member.
     * @param localeIds An array of identifiers for required locales, if this parameter is <code>null</code> return all existing localizations
	 * @return	Returns an array of Localizations.
     */
	public Localization[] getLocalizations(DimensionID dimensionId, MemberID memberId, LocaleID[] localeIds) {
        // These checks sit outside the try block, but since they do not throw RemoteException, the
        // effect is the same.
        ObjectUtil.affirmNotNull("dimId", dimensionId);
        ObjectUtil.affirmNotNull("mbrId", memberId);
		try {
			// Always uses the delegate's security context. A null localeIds is passed through to
			// the finder.
			return getFinder().getLocalizations(dimensionId, memberId, localeIds, security);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	 * Accept member stage localization, according to the specified <tt>opetion</tt>
	 *  
	 * @param memberId
	 * @param localizations
	 */
	public void updateMember(DimensionID dimensionId, MemberID memberId, Localization[] localizations, UpdateOptions opetion) {
        ObjectUtil.affirmNotNull("dimId", dimensionId);
        ObjectUtil.affirmNotNull("mbrId", memberId);
        // Order matters: the no-nulls check runs before the not-empty check, so a zero-length
        // array passes the first check and fails the second.
        ArrayUtil.affirmNoNulls("l10ns", localizations);
        ArrayUtil.affirmNotEmpty("l10ns", localizations);
		try {
			// Always uses the delegate's security context; there is no overload with an explicit
			// one.
			getMngr().updateMember(dimensionId, memberId, localizations, opetion, security);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	} 
	
	/**
	*	Finds members in a hierarchy that are formula members.
	*	See {@link #getFormulaMembers(HierarchyID, boolean, Locator, SecurityContext) getFormulaMembers}.
	*/
	public MemberID[] getFormulaMembers(
		HierarchyID hierId,
		boolean returnProvisionalMembersOnly)
	{
		return getFormulaMembers(hierId, returnProvisionalMembersOnly, locator, security);
	}
	
	/**
	*	Finds members in a hierarchy that are formula members.
	*	Return formula members based on filter and locator TimeOd.
	*	To retrieve provisional as well as committed formula members <br>
	*	1.	set filter to false and locator attribute of TimeOD to some future time 
	*		(i.e. 9999-12-31). <br>
	*	<br>
	*	To retrieve ONLY committed formula members<br>
	*	1.	set filter to false and locator attribute of TimeOD to current time.<br>
	*	<br>
	*	To retrieve ONLY provisional formula members<br>
	*	1.	set filter to true.<br>
	*	2.	filter automatically sets locator attribute of TimeOD to be that of the current session id.<br>
	*	<br>
	*	@param hierId The hierarchy to find formula members.<br>
	*	This parameter may not be <code>null</code>.<br>
	* 	@param filterByCurrPrvsnlChangeSet If set to true, get formula members from the current provisional changeset.<br>
	* 	(Locator attribute of TimeOD is modified to reflect the current provisional session id.)<br>
	* 	If set to false, get all formula members in current time.<br>
	* 	@param loc This parameter will be ignored if filter flag set to true. Otherwise, 
	* 	locator attribute of TimeOD will be used to derive an effective time to retrieve formula
	* 	members in the hierarchy.<br>
	* 	This parameter may not be <code>null</code>.<br>
	* 	@return Returns an array of member id.<br>
	*/
	public MemberID[] getFormulaMembers(
		HierarchyID hierId,
		boolean filterByCurrPrvsnlChangeSet,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("hierId", hierId);
			// When the flag is true, loc is ignored by the finder according to the contract above;
			// it is forwarded either way.
			return getFinder().getFormulaMembers(hierId, filterByCurrPrvsnlChangeSet, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	/**
	*	Finds out if a hierarchy contains a formula member.
	*	See {@link #hasFormulaMembers(HierarchyID, boolean, Locator, SecurityContext) hasFormulaMembers}.
	*/
	public boolean hasFormulaMembers(
		HierarchyID hierId,
		boolean returnProvisionalMembersOnly)
	{
		return hasFormulaMembers(hierId, returnProvisionalMembersOnly, locator, security);
	}

	/**
	*	Finds out if a hierarchy contains a formula member.
	* 	Checks formula members based on filter and locator TimeOd.
	*	To include provisional as well as committed formula members <br>
	*	1.	set filter to false and locator attribute of TimeOD to some future time 
	*		(i.e. 9999-12-31). <br>
	*	<br>
	*	To include ONLY committed formula members<br>
	*	1.	set filter to false and locator attribute of TimeOD to current time.<br>
	*	<br>
	*	To include ONLY provisional formula members<br>
	*	1.	set filter to true.<br>
	*	2.	filter automatically sets locator attribute of TimeOD to be that of the current session id.<br>
	*	<br>
	* 	@param hierId The hierarchy to find formula members.<br>
	*	This parameter may not be <code>null</code>.<br>
	* 	@param filterByCurrPrvsnlChangeSet If set to true, check formula members from the current provisional changeset.<br>
	* 	(Locator attribute of TimeOD is modified to reflect the current provisional session id.)<br>
	* 	If set to false, check all formula members in current time.<br>
	* 	@param loc This parameter will be ignored if filter flag set to true. Otherwise, 
	* 	locator attribute of TimeOD will be used to derive an effective time to check formula
	* 	members in the hierarchy.<br>
	*	This parameter may not be <code>null</code>.<br>
	* 	@return Returns <code>true</code> if the hierarchy contains a formula member.<br>
	*/
	public boolean hasFormulaMembers(
		HierarchyID hierId,
		boolean filterByCurrPrvsnlChangeSet,
		Locator loc,
		SecurityContext sec)
	{
		try	{
			ObjectUtil.affirmNotNull("hierId", hierId);
			// Forwards as for getFormulaMembers; loc may be the delegate's null locator from the
			// short overload.
			return getFinder().hasFormulaMembers(hierId, filterByCurrPrvsnlChangeSet, loc, sec);
		}
		catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
}

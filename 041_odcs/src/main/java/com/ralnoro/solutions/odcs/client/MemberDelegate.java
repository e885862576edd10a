package com.ralnoro.solutions.odcs.client;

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
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Member Delegate
 * <dl>
 * <dt>Purpose:</dt>
 * <dd>
 * A Member Delegate provides an ODCS specific interface to ODCS MemberServices
 *   to the ODCS client. It provides JavaBean style access to MemberServices
 *   method calls.
 * </dd>
 * </dl>
 * 
 */

public final class MemberDelegate {
    /**
     * The security object and the locator are fixed at construction and serve as the defaults for
     * every overload that leaves them out. Either may be null.
     */
    private final SecurityDTO security;
    private final Locator locator;
    /**
     * The manager and finder are resolved lazily on first use and then kept for the life of this
     * delegate.
     */
    private MemberManager mngr;
    private MemberFinder fndr;
    // Lazily resolved service interface classes.
    static Class memberManagerClass;
    static Class memberFinderClass;

   /**
    * Constructs a Member Delegate with a {@code null} {@link Locator}
    * and a {@code null} {@link SecurityDTO}.
    *
    */
    public MemberDelegate() {
        // The cast picks the two-argument constructor, so the no-arg delegate has a null locator
        // and a null security object.
        this(null, (SecurityDTO)null);
    }

   /**
    * Constructs a Member Delegate with the given {@link Locator}.
    *
    * @param locator the {@link Locator} to query with.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    */
    public MemberDelegate(final Locator locator,SecurityDTO aSecurityDTO) {
        super();
        this.locator = locator;
        // The security object is stored by reference and handed unchanged to every remote call
        // that does not take its own.
        this.security = aSecurityDTO;;
    }

    //find()
    //------

   /**
    * Finds generation {@code 0} member codes
    * for the given globally unique member identifiers.
    *
    * @param dimId
    *        the {@code DimensionID} identifying the target
    *        {@code Dimension}.
    * @param mbrIds
    *        the {@code MemberID}'s identifying the target members.
    *
    * @return a {@code String} array containing the
    * member codes corresponding to {@code mbrIds}.
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *           <li>if the {@code dimTypeId} references a
    *               {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] findMemberCodes(
        final DimensionID dimId,
        final MemberID[] mbrIds) {
            // Resolves the dimension's type first through the overload below, then looks the codes
            // up by type.
            return findMemberCodes(dimId,mbrIds,security);
    }

   /**
    * Finds generation {@code 0} member codes
    * for the given globally unique member identifiers.
    *
    * @param dimId
    *        the {@code DimensionID} identifying the target
    *        {@code Dimension}.
    * @param mbrIds
    *        the {@code MemberID}'s identifying the target members.
    *
    * @param aSecurityDTO
    *       the Security structure specifying user and/or session information.
    *
    * @return a {@code String} array containing the
    * member codes corresponding to {@code mbrIds}.
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *           <li>if the {@code dimTypeId} references a
    *               {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] findMemberCodes(
        final DimensionID dimId,
        final MemberID[] mbrIds,SecurityDTO aSecurityDTO) {

            // The dimension is read with Locator.CURRENT_TIME_NO_NLS, not with this delegate's
            // locator, because only its type id is needed. This costs one extra service call
            // before the member codes are fetched.
            final DimensionTypeID dimType = 
                new DimensionDelegate().getDimension(dimId,
                    Locator.CURRENT_TIME_NO_NLS,aSecurityDTO).getDimensionTypeId();
            // The caller's security object is passed on, not the field, so both lookups run under
            // the same security context.
            return findMemberCodes(dimType,mbrIds,aSecurityDTO);
    }
    
    //findMemberCodes()
    //-----------------

   /**
    * Finds generation {@code 0} member codes
    * for the given globally unique member identifiers.
    *
    * @param dimTypeId
    *        the {@code DimensionTypeID} corresponding to
    *        the target {@code Dimension}.
    * @param mbrIds
    *        globally unique {@code MemberID}'s.
    *
    * @return a {@code String} array containing the
    * member codes corresponding to {@code mbrIds}.
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *           <li>if the {@code dimTypeId} references a
    *               {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] findMemberCodes(
        final DimensionTypeID dimTypeId,
        final MemberID[] mbrIds) {
            return findMemberCodes(dimTypeId, mbrIds,security);
    }

    //findMemberCodes()
    //-----------------

   /**
    * Finds generation {@code 0} member codes
    * for the given globally unique member identifiers.
    *
    * @param dimTypeId
    *        the {@code DimensionTypeID} corresponding to
    *        the target {@code Dimension}.
    * @param mbrIds
    *        globally unique {@code MemberID}'s.
    * @param aSecurityDTO
    *       the Security structure specifying user and/or session information.
    *
    * @return a {@code String} array containing the
    * member codes corresponding to {@code mbrIds}.
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *           <li>if the {@code dimTypeId} references a
    *               {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] findMemberCodes(
        final DimensionTypeID dimTypeId,
        final MemberID[] mbrIds,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimTypeId",dimTypeId);
                // Null elements in mbrIds are rejected before the remote call.
                ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
                // RemoteException from the finder is wrapped in the unchecked
                // ODCSRuntimeException, as in every remote call in this class, so callers catch no
                // checked exception.
                return getFinder().findMemberCodes(dimTypeId,mbrIds,aSecurityDTO);
            }
            catch (RemoteException e) {
                throw new ODCSRuntimeException(e);
            }
     }
              
    //getActiveMemberCodes()
    //----------------------

   /**
    * Retrieves active {@code Member} codes corresponding
    * to generation {@code 0} members of the given
    * {@code DimensionType}.
    *
    * @param dimTypeId
    *        identifies the target {@code DimensionType}
    *        that contains the target {@code Member}.
    *
    * @return a {@code String} array containing the currently
    * active generation {@code 0} member codes for the given
    * {@code DimensionType} (if none, {@code String[0]}).
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *            <li>if {@code dimTypeId} references a
    *                {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] getActiveMemberCodes(final DimensionTypeID dimTypeId) {
        return getActiveMemberCodes(dimTypeId,security);
    }
    /**
    * Retrieves active {@code Member} codes corresponding
    * to generation {@code 0} members of the given
    * {@code DimensionType}.
    *
    * @param dimTypeId
    *        identifies the target {@code DimensionType}
    *        that contains the target {@code Member}.
    * @param aSecurityDTO
    *       the Security structure specifying user and/or session information.
    *
    * @return a {@code String} array containing the currently
    * active generation {@code 0} member codes for the given
    * {@code DimensionType} (if none, {@code String[0]}).
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *            <li>if {@code dimTypeId} references a
    *                {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] getActiveMemberCodes(
        final DimensionTypeID dimTypeId,SecurityDTO aSecurityDTO) {
        // A null locator gives a null timestamp, which is passed through to the finder unchanged.
        // How the finder reads a null timestamp is left to the finder.
        final Timestamp timestamp = 
            locator == null ? (Timestamp)null : locator.getTimestamp();
        return getActiveMemberCodes(dimTypeId, timestamp, aSecurityDTO);
    }
    //getActiveMemberCodes()
    //----------------------

   /**
    * Retrieves active {@code Member} codes corresponding
    * to generation {@code 0} members of the given
    * {@code DimensionType}.
    *
    * @param dimTypeId
    *        identifies the target {@code DimensionType}
    *        that contains the target {@code Member}.
    * @param timestamp
    *        the effective date for which
    *        the user wants the {@code Member}
    *        to be active.
    *
    * @return a {@code String} array containing the currently
    * active generation {@code 0} member codes for the given
    * {@code DimensionType} (if none, {@code String[0]}).
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *            <li>if {@code dimTypeId} references a
    *                {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] getActiveMemberCodes(
        final DimensionTypeID dimTypeId,
        final Timestamp timestamp) {
        return getActiveMemberCodes(dimTypeId, timestamp, security);
    }

   /**
    * Retrieves active {@code Member} codes corresponding
    * to generation {@code 0} members of the given
    * {@code DimensionType}.
    *
    * @param dimTypeId
    *        identifies the target {@code DimensionType}
    *        that contains the target {@code Member}.
    * @param timestamp
    *        the effective date for which
    *        the user wants the {@code Member}
    *        to be active.
    * @param aSecurityDTO
    *       the Security structure specifying user and/or session information.
    *
    * @return a {@code String} array containing the currently
    * active generation {@code 0} member codes for the given
    * {@code DimensionType} (if none, {@code String[0]}).
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *            <li>if {@code dimTypeId} references a
    *                {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] getActiveMemberCodes(
        final DimensionTypeID dimTypeId,
        final Timestamp timestamp,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
                return getFinder().getActiveMemberCodes(dimTypeId,timestamp,aSecurityDTO);
            }
            catch (RemoteException e) {
                throw new ODCSRuntimeException(e);
            }
    }

    //getHistoricalMemberCodes()
    //--------------------------

   /**
    * Retrieves all {@code Member} codes (historical, active, future)
    * corresponding to generation {@code 0} members of the given
    * {@code DimensionType}.
    *
    * @param dimTypeId
    *        identifies the target {@code DimensionType}
    *        that contains the target {@code Member}.
    *
    * @return a {@code String} array containing all the
    * member codes for the given {@code DimensionType}
    * (if none, {@code new String[0]}).
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *            <li>if {@code dimTypeId} references a
    *            {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] getHistoricalMemberCodes(
        final DimensionTypeID dimTypeId) {
            return getHistoricalMemberCodes(dimTypeId,security);
    }

   /**
    * Retrieves all {@code Member} codes (historical, active, future)
    * corresponding to generation {@code 0} members of the given
    * {@code DimensionType}.
    *
    * @param dimTypeId
    *        identifies the target {@code DimensionType}
    *        that contains the target {@code Member}.
    * @param aSecurityDTO
    *       the Security structure specifying user and/or session information.
    *
    * @return a {@code String} array containing all the
    * member codes for the given {@code DimensionType}
    * (if none, {@code new String[0]}).
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *            <li>if {@code dimTypeId} references a
    *            {@code DimensionType} that doesn't exist.
    *        </ul>
    */
    public String[] getHistoricalMemberCodes(
        final DimensionTypeID dimTypeId,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
                return getFinder().getHistoricalMemberCodes(dimTypeId,aSecurityDTO);
            }
            catch (RemoteException e) {
                throw new ODCSRuntimeException(e);
            }
    }

   /**
    * Convert a {@link MemberPropertyValueDTO} array to a {@code Map}
    * of {@code Maps}.
    *
    * @param dtos {@link MemberPropertyValueDTO} array to transform.
    *
    * @return the first {@code Map} in the returned {@code Map}
    * is keyed by {@link MemberID} and the second {@code Map}
    * is keyed by {@link PropertyID}.
    */
    public Map toMapsByMemberId(
        final MemberPropertyValueDTO[] dtos) {
            // Visit each {@link MemberPropertyValueDTO}.
            final Map mbrMap = new HashMap();
            // A null dtos array throws NullPointerException here, and an empty array yields an
            // empty map. The result maps MemberID to a map of PropertyID to the DTO, e.g. two DTOs
            // for member M with properties P and Q give {M -> {P -> dto1, Q -> dto2}}.
            for (int mbrIndex = 0; mbrIndex < dtos.length; ++mbrIndex) {
                // Locate the {@code Map} of transposed properties
                // (key property) for the given {@link MemberID}.
                // If not found create and register it.
                Map propMap =
                    (HashMap)mbrMap.get(dtos[mbrIndex].getMemberID());
                // The inner map is created the first time a member id is seen, so every member in
                // the result has at least one property entry.
                if (propMap == null) {
                    propMap = new HashMap();
                    mbrMap.put(dtos[mbrIndex].getMemberID(), propMap);
                }
                // Associate the {@link MemberPropertyValueDTO} with the
                // {@link PropertyID} in the {@code Map}.
                final Object prevMpv =
                    propMap.put(dtos[mbrIndex].getPropertyID(),dtos[mbrIndex]);
                // Two DTOs for the same member and property are expected never to occur. With
                // assertions disabled, the later DTO silently replaces the earlier one.
                assert prevMpv == null;
            }
            return mbrMap;
    }

    // getMembers
    //-----------

   /**
    * Returns an array of {@link MemberDTO}s that match the
    * given {@link DimensionID} {@code dimId} and the {@code MemberID}s
    * identified by {@code mbrIds}.  The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param mbrIds the {@code MemberID}s
    * specifying the member identities.

    * @return the array of {@code MemberDTO}s
    * matching the given {@code DimensionID}; never {@code null}.
    * The returned array is, by default, the same length as the input array.
    *
    * @throws NotFoundRuntimeException
    * if one the given {@code MemberIDs} is not found.
    * @throws ODCSRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembers(
        final DimensionID dimId,
        final MemberID[] mbrIds) {
            return getMembers(dimId, mbrIds, locator, security);
    }

   /**
    * Returns an array of {@link MemberDTO}s that match the
    * given {@link DimensionID} {@code dimId} and the {@code MemberID}s
    * identified by {@code mbrIds}.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param mbrIds the {@code MemberID}s
    * specifying the member identities.
    * @param aLocator the {@code Locator} used to locate the
    * target member in time and/or localize the result.

    * @return the array of {@code MemberDTO}s
    * matching the given {@code DimensionID}; never {@code null}.
    * The returned array is, by default, the same length as the input array.
    *
    * @throws NotFoundRuntimeException
    * if one the given {@code MemberIDs} is not found.
    * @throws ODCSRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembers(
        final DimensionID dimId,
        final MemberID[] mbrIds,
        Locator aLocator,SecurityDTO aSecurityDTO) {
            // findMembers returns null entries for members that are not found. This method turns
            // the first such entry into an exception.
            final MemberDTO[] mbrs =
                findMembers(dimId, mbrIds, aLocator, aSecurityDTO);
            //Validate the result.
            final int nil = ArrayUtil.indexOfNull(mbrs);
            if (nil >= 0) {
                // The null index lines up with the input index because the finder is expected to
                // return one entry per requested id, in order. For example, ids [a, b, c] with b
                // missing give nil = 1 and a message naming b.
                throw new NotFoundRuntimeException(mbrIds[nil].toString());
            }
            return mbrs;
    }

    // findMembers
    //------------

   /**
    * @see #findMembers(DimensionID,MemberID[],Locator,SecurityDTO)
    */
    public MemberDTO[] findMembers(
        final DimensionID dimId,
        final MemberID[] mbrIds) {
            return findMembers(dimId, mbrIds, locator, security);
    }

   /**
    * @see #findMember(DimensionID,MemberID,Locator,SecurityDTO)
    */
        public MemberDTO findMember(
                final DimensionID dimId,
                final MemberID mbrId) {
                    return findMember(dimId, mbrId, locator, security);
    }

   /**
    * @see #findMembers(DimensionID,MemberID[],Locator,SecurityDTO)
    */
        public MemberDTO findMember(
                final DimensionID dimId,
                final MemberID mbrId,
                Locator aLocator,SecurityDTO securityDTO) {
                    // The single id is wrapped in a one-element array, and element 0 of the result
                    // is returned. This may be null, since findMembers does not require the member
                    // to exist.
                    return findMembers(dimId, new MemberID[] { mbrId },
                            aLocator, securityDTO)[0];
    }

   /**
    * Finds, but does not require the existence of,
    * {@code MemberDTO}'s identified by {@code mbrIds}.
    * <p>
    * The returned array is, by default, the same length as the input array.
    * {@code null} values are returned
    * for the elements that could not be found.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param mbrIds the {@code MemberID}s
    * specifying the member identities.
    * @param aLocator the {@code Locator} used to locate the
    * target member in time and/or localize the result.
    *
    * @return the array of {@code MemberDTO}s matching the given
    * {@code MemberID}s; entries are {@code null} if the
    * member for any given {@code MemberID} was not found.
    *
    * @throws ODCSRuntimeException if the specified
    * {@code DimensionID} is not found.
    */
    public MemberDTO[] findMembers(
        final DimensionID dimId,
        final MemberID[] mbrIds,
        Locator aLocator,
        SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimId", dimId);
                // The array is checked for null before the element check, so a null array and a
                // null element each get their own check.
                ObjectUtil.affirmNotNull("mbrIds", mbrIds);
                ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
                return getFinder().findMembers(dimId, mbrIds, aLocator,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //getMembers()
    //-------------

   /**
    * Returns an array of {@code MemberDTOs} that match the
    * given {@code DimensionID dimId}.
    * The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing {@code MemberDTO}s to find.
    *
    * @return the array of {@code MemberDTOs} matching the given
    * {@code DimensionID}; never {@code null}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembers(final DimensionID dimId) {
        return getMembers(dimId, locator, security);
    }

   /**
    * Returns an array of {@code MemberDTOs} that match the
    * given {@code DimensionID dimId}.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} contains the {@code MemberDTO}s to find
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTOs} matching the given
    * {@code DimensionID}; never {@code null}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembers(
        final DimensionID dimId,
        final Locator aLocator,SecurityDTO aSecurityDTO) {
        try {
            ObjectUtil.affirmNotNull("dimId", dimId);
            return getFinder().getMembers(dimId,aLocator,aSecurityDTO);
        } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //getMembers
    //----------

   /**
    * Returns the top level of generation {@code 0} member of the given
    * {@code HierarchyID hierId}.  The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param hierId the {@code HierarchyID} of the
    * {@link Hierarchy} containing the {@code MemberDTO}s.
    *
    * @param dimId the {@code DimenionID} identifying the {@link Hierarchy}
    * specified by {@code HierarchyID}
    *
    * @return the array of {@code MemberDTOs} matching the given
    * {@code HierarchyID}; never {@code null}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code HierarchyID} is not found.
    */
    public MemberDTO[] getMembers(
        final DimensionID dimId,
        final HierarchyID hierId) {
            return getMembers(dimId, hierId, locator, security );
    }

   /**
    * Returns the top level of generation {@code 0} member of the given
    * {@code HierarchyID hierId}.
    *
    * @param hierId the {@code HierarchyID} of the
    * {@link Hierarchy} containing the {@code MemberDTO}s.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTOs} matching the given
    * {@code HierarchyID}; never {@code null}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code HierarchyID} is not found.
    */
    public MemberDTO[] getMembers(
        final DimensionID dimId,
        final HierarchyID hierId,
        final Locator aLocator,SecurityDTO aSecurityDTO) {
        // The dimension is not needed to resolve the hierarchy members.
        ObjectUtil.touch(dimId);
        // The dimension is ignored here and only the hierarchy decides the result. touch marks the
        // parameter as used.
        return getMembers(hierId, aLocator, aSecurityDTO);
    }

    //getMembers
    //----------

   /**
    * Returns the top level of generation {@code 0} member of the given
    * {@code HierarchyID hierId}.  The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param hierId the {@code HierarchyID} of the
    * {@link Hierarchy} containing the {@code MemberDTO}s.
    *
    * @return the array of {@code MemberDTOs} matching the given
    * {@code HierarchyID}; never {@code null}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code HierarchyID} is not found.
    */
    public MemberDTO[] getMembers(final HierarchyID hierId) {
      return getMembers(hierId, locator, security );
  }

   /**
    * Returns the top level of generation {@code 0} member of the given
    * {@code HierarchyID hierId}.
    *
    * @param hierId the {@code HierarchyID} of the
    * {@link Hierarchy} containing the {@code MemberDTO}s.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTOs} matching the given
    * {@code HierarchyID}; never {@code null}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code HierarchyID} is not found.
    */
    public MemberDTO[] getMembers(
        final HierarchyID hierId,
        final Locator aLocator,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("hierId", hierId);
                return getFinder().getMembers(hierId, aLocator,aSecurityDTO );
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }
 
    //getMembers()
    //-------------

   /**
    * Returns an array of {@link MemberDTO}s that match the
    * given {@code codes}. The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing {@code MemberDTO}s to find.
    * @param codes the codes identifying the generation {@code 0}
    * members to be returned.
    *
    * @return the array of {@code MemberDTO}s; never {@code null}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if a member for one of the {@code codes} is not found.
    */
    public MemberDTO[] getMembers(
        final DimensionID dimId,
        final String[] codes) {
            return getMembers(dimId, codes, locator, security);
    }

   /**
    * Returns an array of {@link MemberDTO}s that match the
    * given {@code codes}.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing {@code MemberDTO}s to find.
    * @param codes the codes identifying the generation {@code 0}
    * members to be returned.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTO}s; never {@code null}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if a member for one of the {@code codes} is not found.
    */
    public MemberDTO[] getMembers(
        final DimensionID dimId,
        final String[] codes,
        final Locator aLocator,SecurityDTO aSecurityDTO) {
            final MemberDTO[] mbrs =
                findMembers(dimId, codes, aLocator, aSecurityDTO);
            // Like the id-based getMembers, the index of the first null result is used to name the
            // missing code, which relies on the result being parallel to codes.
            final int nil = ArrayUtil.indexOfNull(mbrs);
            if (nil >= 0) {
                throw new NotFoundRuntimeException(codes[nil]);
            }
            return mbrs;
    }

    //findMembers()
    //-------------

    /**
    * @see #findMembers(DimensionID,String[],Locator,SecurityDTO)
    */
        public MemberDTO[] findMembers(
                final DimensionID dimId,
                final String[] codes) {
                    return findMembers(dimId, codes, locator, security);
    }

   /**
    * Finds, but does not require the existence of,
    * {@code MemberDTO}'s identified by {@code codes}.
    * <p>
    * The returned array is, by default, the same length as the input array.
    * {@code null} values are returned 
    * for the elements that could not be found.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing {@code MemberDTO}s to find.
    * @param codes the codes identifying the generation {@code 0}
    * members to be returned.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    *
    * @return the array of {@code MemberDTO}s.  Entries are {@code null}
    * for codes whose members could not be found.
    *
    * @throws ODCSRuntimeException <ul>
    *      <li>if the {@code codes} are not unique within the specifed
    *          {@link Dimension dimId}
    *      <li>if the specified {@code DimensionID} is not found.
    *      </ul>
    */
    public MemberDTO[] findMembers(
        final DimensionID dimId,
        final String[] codes,
        final Locator aLocator,SecurityDTO aSecurtiyDTO) {
            try {
                ObjectUtil.affirmNotNull("dimId", dimId);
                ObjectUtil.affirmNotNull("codes", codes);
                ArrayUtil.affirmNoNulls("codes", codes);
                return getFinder().findMembersByCode(dimId,codes,aLocator,aSecurtiyDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //getMembersWithProperty()
    //------------------------

   /**
    * Returns an array of {@link MemberDTO}s containing the
    * property {@code propCode} and {@code propValue}
    * within the given {@link Dimension dimId}.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param propCode the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    *
    * @return the array of {@code MemberDTO}s
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembersWithProperty(
        final DimensionID dimId,
        final String propCode,
        final Object propValue) {
            return getMembersWithProperty(dimId, propCode, propValue,
                    locator, security);
    }

   /**
    * Returns an array of {@link MemberDTO}s containing the
    * property {@code propCode} and {@code propValue}
    * within the given {@link Dimension dimId}
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param propCode the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTO}s
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembersWithProperty(
        final DimensionID dimId,
        final String propCode,
        final Object propValue,
        final Locator aLocator,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimId", dimId);
                ObjectUtil.affirmNotNull("code", propCode);
                return getFinder().getMembersWithProperty(dimId,propCode,propValue, aLocator,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //getMembersWithProperty()
    //------------------------

   /**
    * Returns an array of {@link MemberDTO}s containing the
    * property {@code propId} and {@code propValue}
    * within the given {@link Dimension dimId}.  The default
    * {@link Locator} applies.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param propId the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    *
    * @return the array of {@code MemberDTO}s 
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembersWithProperty(
        final DimensionID dimId,
        final PropertyID propId,
        final Object propValue) {
            return getMembersWithProperty(dimId, propId, propValue,
                    locator, security);
    }

   /**
    * Returns an array of {@link MemberDTO}s containing the
    * property {@code propId} and {@code propValue}
    * within the given {@link Dimension dimId}.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param propId the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTO}s 
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO[] getMembersWithProperty(
        final DimensionID dimId,
        final PropertyID propId,
        final Object propValue,
        final Locator aLocator,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimId", dimId);
                ObjectUtil.affirmNotNull("propId", propId);
                return getFinder().getMembersWithProperty(
                        dimId,propId,propValue,aLocator,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //getMembersWithProperty()
    //------------------------

   /**
    * Returns an array of top level {@link MemberDTO}s of the
    * {@link Hierarchy hierId} containing the
    * property {@code propCode} and {@code propValue}.
    * The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param hierId the {@code HierarchyID}
    * specifying the {@link Hierarchy} identity.
    * @param propCode the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    *
    * @return the array of {@code MemberDTO}s
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if {@code hierId} specifies a
    * {@link Hierarchy} that does not exist.
    */
    public MemberDTO[] getMembersWithProperty(
        final HierarchyID hierId,
        final String propCode,
        final Object propValue) {
            return getMembersWithProperty(hierId, propCode, propValue,
                    locator, security);
    }

   /**
    * Returns an array of top level {@link MemberDTO}s of the
    * {@link Hierarchy hierId} containing the
    * property {@code propCode} and {@code propValue}.
    *
    * @param hierId the {@code HierarchyID}
    * specifying the {@link Hierarchy} identity.
    * @param propCode the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTO}s
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if {@code hierId} specifies a
    * {@link Hierarchy} that does not exist.
    */
    public MemberDTO[] getMembersWithProperty(
        final HierarchyID hierId,
        final String propCode,
        final Object propValue,
        final Locator aLocator,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("hierId", hierId);
                ObjectUtil.affirmNotNull("code", propCode);
                return getFinder().getMembersWithProperty(
                        hierId,propCode,propValue,aLocator,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //getMembersWithProperty()
    //------------------------

   /**
    * Returns an array of top level {@link MemberDTO}s of the
    * {@link Hierarchy hierId} containing the
    * property {@code propId} and {@code propValue}.
    * The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param hierId the {@code HierarchyID}
    * specifying the {@link Hierarchy} identity.
    * @param propId the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    *
    * @return the array of {@code MemberDTO}s
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if {@code hierId} specifies a
    * {@link Hierarchy} that does not exist.
    */
    public MemberDTO[] getMembersWithProperty(
        final HierarchyID hierId,
        final PropertyID propId,
        final Object propValue) {
        return getMembersWithProperty(hierId, propId, propValue, locator, security);
    }

   /**
    * Returns an array of top level {@link MemberDTO}s of the
    * {@link Hierarchy hierId} containing the
    * property {@code propId} and {@code propValue}.
    *
    * @param hierId the {@code HierarchyID}
    * specifying the {@link Hierarchy} identity.
    * @param propId the code identifying the {@link PropertyID property}.
    * @param propValue the value that the {@code PropertyID property} must have
    * in order for the {@link Member} to be selected in the returned array.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the array of {@code MemberDTO}s
    * matching the criteria; never {@code null}.
    * The length of {@code MemberDTO[]} is zero if no members are
    * found with the speficed {@code property PropertyID}
    * and {@code Object value}.
    *
    * @throws ODCSRuntimeException if {@code hierId} specifies a
    * {@link Hierarchy} that does not exist.
    */
    public MemberDTO[] getMembersWithProperty(
        final HierarchyID hierId,
        final PropertyID propId,
        final Object propValue,
        final Locator aLocator,
        final SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("hierId", hierId);
                ObjectUtil.affirmNotNull("propId", propId);
                return getFinder().getMembersWithProperty(
                        hierId,propId,propValue,aLocator,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //findMember()
    //------------

   /**
    * Finds (may not be found) the {@link MemberDTO} identified
    * by {@code code}. The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing the {@code MemberDTO} to find.
    * @param code the code identifying the generation {@code 0}
    * member to be returned.
    *
    * @return the {@code MemberDTO}; or {@code null} if the
    * member could not be found.
    *
    * @throws ODCSRuntimeException if the {@code code} is not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO findMember(
        final DimensionID dimId,
        final String code) {
            return findMember(dimId, code, locator, security);
    }

   /**
    * Finds (may not be found) the {@link MemberDTO} identified
    * by {@code code}.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing the {@code MemberDTO} to find.
    * @param code the code identifying the generation {@code 0}
    * member to be returned.
    * @param aLocator the {@code Locator} used to
    * specify how to discriminate a time-dependent
    * or localized MemberDTO.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the {@code MemberDTO}; or {@code null} if the
    * member could not be found.
    *
    * @throws ODCSRuntimeException if the {@code code} is not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code DimensionID} is not found.
    */
    public MemberDTO findMember(
        final DimensionID dimId,
        final String code,
        final Locator aLocator,
        SecurityDTO aSecurityDTO) {
            // Returns null when the code is not found, unlike getMember, which throws.
            return findMembers(dimId, new String[] { code }, aLocator, aSecurityDTO)[0];
    }

    //getMember()
    //-------------

   /**
    * Returns the {@link MemberDTO} identified
    * by {@code code}. The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing the {@code MemberDTO} to find.
    * @param code the code identifying the generation {@code 0}
    * member to be returned.
    *
    * @return the {@code MemberDTO}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code code} is not found.
    */
    public MemberDTO getMember(
        final DimensionID dimId,
        final String code) {
            return getMember(dimId, code, locator, security);
    }

   /**
    * Returns the {@link MemberDTO} identified
    * by {@code code}.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing the {@code MemberDTO} to find.
    * @param code the code identifying the generation {@code 0}
    * member to be returned.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the {@code MemberDTO}.
    *
    * @throws ODCSRuntimeException if the {@code codes} are not unique
    * within the specifed {@link Dimension dimId}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code code} is not found.
    */
    public MemberDTO getMember(
        final DimensionID dimId,
        final String code,
        final Locator aLocator,
        final SecurityDTO aSecurityDTO) {
            // Goes through getMembers, so a code that is not found throws NotFoundRuntimeException
            // instead of returning null.
            return getMembers(dimId, new String[] { code },
                    aLocator, aSecurityDTO)[0];
    }

    //getMember()
    //-----------

   /**
    * Returns the {@link MemberDTO} identified
    * by {@code mbrId}. The default {@link Locator#getTimestamp()}
    * and {@link Locator#getLocaleID()} applies.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing the {@code MemberDTO} to find.
    * @param mbrId the identity  used to
    * uniquily identify the generation {@code 0}
    * member to be returned.
    *
    * @return the {@code MemberDTO}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code mbrId} is not found.
    */
    public MemberDTO getMember(
        final DimensionID dimId,
        final MemberID mbrId) {
            return getMember(dimId, mbrId, locator, security);
    }

   /**
    * Returns the {@link MemberDTO} identified
    * by {@code mbrId}.
    *
    * @param dimId the {@code DimensionID} of the
    * {@link Dimension} containing the {@code MemberDTO} to find.
    * @param mbrId the identity  used to
    * uniquily identify the generation {@code 0}
    * member to be returned.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the {@code MemberDTO}.
    *
    * @throws NotFoundRuntimeException
    * if the specified {@code mbrId} is not found.
    */
    public MemberDTO getMember(
        final DimensionID dimId,
        final MemberID mbrId,
        final Locator aLocator,
        final SecurityDTO aSecurityDTO) {
            // Goes through getMembers, so a missing id throws NotFoundRuntimeException carrying
            // the id's toString.
            return getMembers(dimId, new MemberID[] { mbrId },
                    aLocator, aSecurityDTO)[0];
    }

    //createMembers()
    //---------------

   /**
    * Creates the given {@link MemberDTO}s into the
    * specified {@link Dimension DimensionID}.
    *
    * @param dimId identifies the {@link DimensionID dimension}
    * into which member(s) are to be created.
    * @param mbrs array of {@code MemberDTO}s
    * identifying the member(s) to be created.
    * @param mpvs array of arrays of {@code MemberPropertyValueDTO}s
    * associated with the member identified by the correspond row of
    * {@code mbrs}.  May be {@code null}.
    * @param options {@code CreateOptions} used to specify information
    * that effects how the member(s) are created.  May be {@code null}.
    *
    * @return the array of {@link MemberDTO}s
    * created and corresponding to {@code mbrs}.
    *
    * @throws ODCSRuntimeException <ul>
    *         <li>if any {@code MemberDTO} is in violation of the
    *             dimension integrity constraints.
    *         </ul>
    */
    public MemberDTO[] createMembers(
        final DimensionID dimId,
        final MemberDTO[] mbrs,
        final MemberPropertyValueDTO[][] mpvs,
        final CreateOptions options) {
            return createMembers(dimId, mbrs, mpvs, options, security);
    }

   /**
    * Creates the given {@link MemberDTO}s into the
    * specified {@link Dimension DimensionID}.
    *
    * @param dimId identifies the {@link DimensionID dimension}
    * into which member(s) are to be created.
    * @param mbrs array of {@code MemberDTO}s
    * identifying the member(s) to be created.
    * @param mpvs array of arrays of {@code MemberPropertyValueDTO}s
    * associated with the member identified by the correspond row of
    * {@code mbrs}.  May be {@code null}.
    * @param options a nullable {@code CreateOptions} instance
    *
    * @param securityDTO the Security structure specifying user and/or session
    * @return the array of {@link MemberDTO}s
    * created and corresponding to {@code mbrs}.
    *
    * @throws ODCSRuntimeException <ul>
    *         <li>if any {@code MemberDTO} is in violation of the
    *             dimension integrity constraints.
    *         </ul>
    */
    public MemberDTO[] createMembers(
        final DimensionID dimId,
        final MemberDTO[] mbrs,
        final MemberPropertyValueDTO[][] mpvs,
        final CreateOptions options,
        final SecurityDTO securityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimId", dimId);
                ObjectUtil.affirmNotNull("mbrs", mbrs);
                ArrayUtil.affirmNoNulls("mbrs", mbrs);
                // mpvs may be null as a whole. When it is present, only its rows are checked for
                // null elements, and the rows are matched to mbrs by index.
                if (mpvs != null) {
                    for (int i = 0; i < mpvs.length; ++i) {
                        // Each row is checked for null elements without a name argument, unlike
                        // the other checks here.
                        ArrayUtil.affirmNoNulls(mpvs[i]);
                    }
                }
                return getMngr().createMembers(dimId,mbrs,mpvs,
                    options,securityDTO);
            } catch (RemoteException e) {
                throw new ODCSRuntimeException(e);
            }
    }

    //createMember()
    //--------------

   /**
    * Creates the given {@link MemberDTO}
    * into the specified {@link Dimension DimensionID}.
    *
    * @param dimId identifies the {@link DimensionID dimension}
    * into which the member is to be created.
    * @param mbr the {@code MemberDTO}
    * identifying the member to be created.
    * @param mpvs array of {@code MemberPropertyValueDTO}s
    * associated with {@code mbr}.  May be {@code null}.
    * @param options a nullable {@code CreateOptions} instance
    *
    * @return the {@link MemberDTO}
    * created and corresponding to {@code mbr}.
    *
    * @throws ODCSRuntimeException <ul>
    *         <li>if any {@code MemberDTO} is in violation of the
    *             dimension integrity constraints.
    *         </ul>
    */
    public MemberDTO createMember(
        final DimensionID dimId,
        final MemberDTO mbr,
        final MemberPropertyValueDTO[] mpvs,
        final CreateOptions options) {
            return createMember(dimId, mbr, mpvs, options, security);
    }

   /**
    * Creates the given {@link MemberDTO}
    * into the specified {@link Dimension DimensionID}.
    *
    * @param dimId identifies the {@link DimensionID dimension}
    * into which the member is to be created.
    * @param mbr the {@code MemberDTO}
    * identifying the member to be created.
    * @param mpvs array of {@code MemberPropertyValueDTO}s
    * associated with {@code mbr}.  May be {@code null}.
    * @param options a nullable {@code CreateOptions} instance
    *
    * @param securityDTO the Security structure specifying user and/or session
    * @return the {@link MemberDTO}
    * created and corresponding to {@code mbr}.
    *
    * @throws ODCSRuntimeException <ul>
    *         <li>if any {@code MemberDTO} is in violation of the
    *             dimension integrity constraints.
    *         </ul>
    */
    public MemberDTO createMember(
        final DimensionID dimId,
        final MemberDTO mbr,
        final MemberPropertyValueDTO[] mpvs,
        final CreateOptions options,
        final SecurityDTO securityDTO) {
            // A single member becomes a one-row call. A null mpvs stays null instead of becoming a
            // one-row array holding null, which keeps it past the row check in createMembers.
            final MemberDTO[] mbrs =
                createMembers(dimId,
                    new MemberDTO[] { mbr },
                                        mpvs == null
                                            ? (MemberPropertyValueDTO[][])null
                                            : new MemberPropertyValueDTO[][] { mpvs },
                                        options,
                                        securityDTO);
            // The null check on the result guards against the manager returning null, and then no
            // element is read.
            return mbrs == null ? (MemberDTO) null : mbrs[0];
    }

    //copyMembers()
    //-------------

   /**
    * Copies the given members of the source dimension
    * into the target dimension.
    */
    public void copyMembers(
        final DimensionID srcDimId,
        final MemberID[] srcMbrIds,
        final DimensionID tgtDimId,
        final CopyOptions options) {
        copyMembers(srcDimId, srcMbrIds, tgtDimId, options, security);
    }

    public void copyMembers(
            final DimensionID srcDimId,
            final MemberID[] srcMbrIds,
            final DimensionID tgtDimId,
            final CopyOptions options,
            SecurityDTO aSecurityDTO) {
                try {
                    ObjectUtil.affirmNotNull("srcDimId", srcDimId);
                    // Unlike findMembers, srcMbrIds gets no separate null check before the element
                    // check.
                    ArrayUtil.affirmNoNulls("mbrIds", srcMbrIds);
                    ObjectUtil.affirmNotNull("tgtDimId", tgtDimId);
                    getMngr().copyMembers(srcDimId, srcMbrIds, tgtDimId, 
                            options,aSecurityDTO);
                } catch (RemoteException e) {
                    throw new ODCSRuntimeException(e);
                }
    }

    //setPropertyValue()
    // case 1
    // singular...
    //-------------------
        public MemberPropertyValueDTO setPropertyValue(
                final DimensionID dimId,
                final MemberPropertyValueDTO mbrPropVal) {
                    return setPropertyValue(dimId, mbrPropVal, security);
    }

    public MemberPropertyValueDTO setPropertyValue(
            final DimensionID dimId,
            final MemberPropertyValueDTO mbrPropVal,
            SecurityDTO aSecurityDTO) {
                // The returned value is the same DTO that was passed in. Any change the server
                // makes is not reflected in it.
                this.setPropertyValues(
                        dimId, new MemberPropertyValueDTO[] { mbrPropVal }, aSecurityDTO);
                return mbrPropVal;
        }

    //setPropertyValues()
    // case 2:
    // collection...
    //------------------

    public Collection setPropertyValues(
            final DimensionID dimId,
            final Collection mbrPropVals) {
                return setPropertyValues(dimId, mbrPropVals, security);
    }

   /**
    * @see #setPropertyValues(DimensionID, MemberPropertyValueDTO[], SecurityDTO )
    */
    public Collection setPropertyValues(
        final DimensionID dimId,
        final Collection mbrPropVals,
        SecurityDTO aSecurityDTO) {
            // The collection is copied into a typed array. Elements that are not
            // MemberPropertyValueDTO cause ArrayStoreException, and a null collection causes
            // NullPointerException.
            final MemberPropertyValueDTO[] mbrPropValAry =
                new MemberPropertyValueDTO[mbrPropVals.size()];
            mbrPropVals.toArray(mbrPropValAry);
            setPropertyValues(dimId, mbrPropValAry, aSecurityDTO);
            // The original collection is returned unchanged, not a result from the server.
            return mbrPropVals;
    }

    //setPropertyValues()
    // case 3:
    // plural (array)...
    //-------------------
    public MemberPropertyValueDTO[] setPropertyValues(
        final DimensionID dimId,
        final MemberPropertyValueDTO[] mbrPropValAry) {
            return setPropertyValues(dimId, mbrPropValAry, security);
        }

   /**
    * Sets the {@code Property Value} for the
    * {@link MemberID Member Identifier} in the
    * given {@code MemberPropertyValueDTOs}.
    * The {@code Property} as well as the {@code Member Identifiers}
    * therein must be in the given {@link Dimension}
    *
    * @param dimId the {@link DimensionID} of the
    * dimension to which the {@code Member Identifier} belongs.
    *
    * @param mbrPropValAry The {@link MemberPropertyValueDTO}
    * transport object used to set the {@code Property Value}
    *
    * @throws ODCSRuntimeException
    * if the {@code MemberPropertyValueDTOs} does not comply
    * with dimension consistency constraints.
    */
    public MemberPropertyValueDTO[] setPropertyValues(
        final DimensionID dimId,
        final MemberPropertyValueDTO[] mbrPropValAry,SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimId",dimId);
                ObjectUtil.affirmNotNull("mpvs",mbrPropValAry);
                ArrayUtil.affirmNoNulls("mpvs",mbrPropValAry);
                getMngr().setPropertyValue(dimId,mbrPropValAry,aSecurityDTO);
                // The input array is returned as-is, because the manager's result is not used.
                return mbrPropValAry;
            }
            catch (RemoteException e) {
                throw new ODCSRuntimeException(e);
            }
    }

    //updateMember()
    //--------------

   /**
    * Same as
    * {@code updateMembers(new MemberDTO[] { memberDTO }, options)[0]}.
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *           <li>if {@code memberDTO} is not found.
    *           <li>if {@code memberDTO} is in violation of the
    *               {@code Dimension's} integrity constraints.
    *         </ul>
    * @see #updateMembers(MemberDTO[],UpdateOptions)
    */
    public MemberDTO updateMember(
        final MemberDTO memberDTO,
        final UpdateOptions options) {
            return updateMember(memberDTO, options, security);
    }

   /**
    * @see #updateMembers(MemberDTO[],UpdateOptions,SecurityDTO)
    */
    public MemberDTO updateMember(
        final MemberDTO memberDTO,
        final UpdateOptions options,
        SecurityDTO aSecurityDTO) {
            final MemberDTO[] mbrs =
                updateMembers(new MemberDTO[] { memberDTO }, options,aSecurityDTO );
            // Same unwrap as createMember: null stays null, and otherwise element 0 is returned.
            return mbrs == null ? (MemberDTO) null : mbrs[0];
    }

    //updateMembers()
    //---------------

   /**
    * Updates the name, code, or parent Member of any set of members
    * identified by the unique key which is one of [{@code MemberID}, or
    * the tuple of [{@code MemberCode} and {@code DimensionID}].
    *
    * @param memberDTOs Identity related {@link MemberDTO}s to be updated.
    * Only name, code, related parent Member DTO (dimensionId, memberCode pair
    * or the memberId) may change.
    *
    * @param options The {@link UpdateOptions} to use as defaults for the
    * creation of references {@link Member Members}.
    *
    * @return the resulting {@code MemberDTO}s.
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *           <li>if {@code memberDTOs} is not found.
    *           <li>if {@code memberDTOs} is in violation of the
    *               {@code Dimension's} integrity constraints.
    *         </ul>
    */
    public MemberDTO[] updateMembers(
        final MemberDTO[] memberDTOs,
        final UpdateOptions options) {
            return updateMembers(memberDTOs,options,security);
    }

   /**
    * Updates the name, code, or parent Member of any set of members
    * identified by the unique key which is one of [{@code MemberID}, or
    * the tuple of [{@code MemberCode} and {@code DimensionID}].
    *
    * @param memberDTOs Identity related {@link MemberDTO}s to be updated.
    * Only name, code, related parent Member DTO (dimensionId, memberCode pair
    * or the memberId) may change.
    *
    * @param options The {@link UpdateOptions} to use as defaults for the
    * creation of references {@link Member Members}.
    *
    * @param aSecurityDTO the Security structure specifying user and/or session
    * @return the resulting {@code MemberDTO}s.
    *
    * @throws ODCSRuntimeException
    *         <ul>
    *           <li>if {@code memberDTOs} is not found.
    *           <li>if {@code memberDTOs} is in violation of the
    *               {@code Dimension's} integrity constraints.
    *         </ul>
    */
    public MemberDTO[] updateMembers(
        final MemberDTO[] memberDTOs,
        final UpdateOptions options,
        SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dtos", memberDTOs);
                ArrayUtil.affirmNoNulls("dtos", memberDTOs);
                return getMngr().updateMembers(memberDTOs,options,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //deleteMembers()
    //---------------

   /**
    * Deletes the given {@code MemberIDs} from the given {@code Dimension}.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param mbrIds the {@code MemberID}s
    * specifying the target members.  
    * @param options the {@link DeleteOptions} used to specify
    * information that effects how the delete is performed.  
    * May be {@code null}.
    *
    * @throws ODCSRuntimeException if the {@code mbrIds} references 
    * members not in the given {@link Dimension dimId} or 
    * if the given {@code MemberID} does not exist.
    */
        public void deleteMembers(
                final DimensionID dimId,
                final MemberID[] mbrIds,
                final DeleteOptions options) {
                    deleteMembers(dimId, mbrIds, options, security);
    }

       /**
        * Deletes the given {@code MemberIDs} from the given {@code Dimension}.
        *
        * @param dimId the {@code DimensionID}
        * specifying the {@link Dimension} identity.
        * @param mbrIds the {@code MemberID}s
        * specifying the target members.  
        * @param options the {@link DeleteOptions} used to specify
        * information that effects how the delete is performed.  
        * May be {@code null}.
        * @param aSecurityDTO the Security structure specifying user and/or session
        *
        * @throws ODCSRuntimeException if the {@code mbrIds} references 
        * members not in the given {@link Dimension dimId} or 
        * if the given {@code MemberID} does not exist.
        */
            public void deleteMembers(
                    final DimensionID dimId,
                    final MemberID[] mbrIds,
                    final DeleteOptions options,
                    final SecurityDTO aSecurityDTO) {
                        try {
                            ObjectUtil.affirmNotNull("dimId", dimId);
                            ObjectUtil.affirmNotNull("mbrIds", mbrIds);
                            ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
                            getMngr().deleteMembers(dimId, mbrIds, options, 
                                    aSecurityDTO);
                        } catch (RemoteException e) {
                            throw new ODCSRuntimeException(e);
                        }
    }

    //deleteMembers()
    //---------------

   /**
    * Deletes the given {@code MemberIDs} from the given 
    * {@link Dimension dimension}.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param mbrIds the {@code MemberID}s
    * specifying the target members.  
    * @param options the {@link DeleteOptions} used to specify
    * information that effects how the delete is performed.  
    * May be {@code null}.
    *
    * @throws ODCSRuntimeException if the {@code mbrIds} references 
    * members not in the given {@link Dimension dimId} or 
    * if any given {@code MemberID} does not exist.
    */
    public void deleteMembers(
        final DimensionID dimId,
        final Collection mbrIds,
        final DeleteOptions options) {
            deleteMembers(dimId,mbrIds,options,security);
    }

   /**
    * Deletes the given {@code MemberIDs} from the given 
    * {@link Dimension dimension}.
    *
    * @param dimTypeId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param mbrIds the {@code MemberID}s
    * specifying the target members.  
    * @param options the {@link DeleteOptions} used to specify
    * information that effects how the delete is performed.  
    * May be {@code null}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @throws ODCSRuntimeException if the {@code mbrIds} references 
    * members not in the given {@link Dimension dimId} or 
    * if any given {@code MemberID} does not exist.
    */
    public void deleteMembers(
        final DimensionID dimTypeId,
        final Collection mbrIds,
        final DeleteOptions options,
        final SecurityDTO aSecurityDTO) {
            // The collection is copied into a MemberID array, so elements of any other type cause
            // ArrayStoreException. The parameter is named dimTypeId, but it is passed on as the
            // dimension id.
            final MemberID[] mbrIdAry =
                new MemberID[mbrIds.size()];
            mbrIds.toArray(mbrIdAry);
            deleteMembers(dimTypeId, mbrIdAry, options, aSecurityDTO);
    }
    
    //deleteMember()
    //--------------

   /**
    * Deletes the given {@code MemberID} from the given {@code Dimension}.
    *
    * @param dimId the {@code DimensionID}
    * specifying the {@link Dimension} identity.
    * @param mbrId the {@code MemberID}
    * specifying the target member.  
    * @param options the {@link DeleteOptions} to use.  
    *
    * @throws ODCSRuntimeException if the {@code mbrId} references 
    * a member not in the given {@link Dimension dimension} or 
    * if the given {@code MemberID} does not exist.
    */
       public void deleteMember(
               final DimensionID dimId,
               final MemberID mbrId,
               final DeleteOptions options) {
                   deleteMember(dimId, mbrId, options, security);
    }

       public void deleteMember(
               final DimensionID dimId,
               final MemberID mbrId,
               final DeleteOptions options,
               final SecurityDTO aSecurityDTO) {
                   // A single id is wrapped in an array, so the null checks on the array elements
                   // cover mbrId too.
                   deleteMembers(dimId, new MemberID[] { mbrId }, options, aSecurityDTO);
        }

    //findPropertyValues()
    //--------------------

   /**
    * @see #findPropertyValues(MemberIdSet[],String[],Locator,SecurityDTO)
    */
    public MemberPropertyValueDTO[] findPropertyValues(
        final MemberIdSet[] mbrSets,
        final String[] propCodes) {
        return findPropertyValues(mbrSets, propCodes, locator, security);
    }

   /**
    * Returns an array of {@link MemberPropertyValueDTO}s
    * associated with the given {@code MemberIdSet[] mbrSets} and
    * {@code String[] propCodes}.
    *
    * @param mbrSets the array of {@code MemberIdSet}
    * specifying the member identities.
    *
    * @param propCodes the {@code String[]} specifying the
    * {@link PropertyID property identities}.
    * @param aLocator the locator for the target member property value.
    *
    * @return the {@code MemberPropertyValueDTO}s.
    * 
    * @throws ODCSRuntimeException
    *         if {@code MemberIdSet[] mbrSets} contains null pointer entries.
    */
    public MemberPropertyValueDTO[] findPropertyValues(
        final MemberIdSet[] mbrSets,
        final String[] propCodes,
        final Locator aLocator,
        final SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("mbrSets", mbrSets);
                ArrayUtil.affirmNoNulls("mbrSets", mbrSets);
                ObjectUtil.affirmNotNull("propCodes", propCodes);
                ArrayUtil.affirmNoNulls("propCodes", propCodes);
                return getFinder().findPropertyValues(
                        mbrSets,propCodes,aLocator,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    //getPropertyValues()
    //-------------------

   /**
    * @see #getPropertyValues(DimensionID,Locator,SecurityDTO)
    */
        public MemberPropertyValueDTO[] getPropertyValues(
                final DimensionID dimId) {
                    return getPropertyValues(dimId, locator, security);
    }

       /**
    * Returns an array of {@link MemberPropertyValueDTO}s
    * in the given {@link DimensionID dimension}.
    *
    * @param dimId the dimension under which one wishes to 
    * retrieve all property values.
    * @param aLocator allows the user to selectivly filter the 
    * localization-subordinate properties to the desired language
    * and the change-subordinated members/properties to the desired time.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return an array of {@code MemberPropertyValueDTO}s.
    *
    * @throws ODCSRuntimeException
    *         if {@code dimId} does not represent a dimension
    *         that exists.
    */
    public MemberPropertyValueDTO[] getPropertyValues(
        final DimensionID dimId,
        final Locator aLocator,
        final SecurityDTO aSecurityDTO) {
            try {
                // No null check is made on dimId here, unlike the other finder calls, so a null
                // reaches the finder as is.
                return getFinder().getPropertyValues(dimId,aLocator,aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

   /**
    * @see #getPropertyValues(DimensionID,MemberID,Locator,SecurityDTO)
    */
        public MemberPropertyValueDTO[] getPropertyValues(
                final DimensionID dimId, final MemberID mbrId) {
                    return getPropertyValues(dimId, mbrId, locator, security);
    }

   /**
    * Returns an array of {@link MemberPropertyValueDTO}s
    * associated with the given {@code MemberID mbrId}.
    *
    * @param dimId the {@code DimensionID dimId}
    * specifying the container of the given {@code mbrId}
    * @param mbrId the {@code MemberID mbrId}
    * whose property values are returned.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return the {@code MemberPropertyValueDTO}s
    * associated with the given {@code MemberID mbrId}.
    *
    * @throws ODCSRuntimeException
    *         if {@code mbrId} does not exist.
    */
    public MemberPropertyValueDTO[] getPropertyValues(
        final DimensionID dimId,
        final MemberID mbrId,
        final Locator aLocator,
        final SecurityDTO aSecurityDTO) {
            // One id is wrapped and row 0 is returned, which holds the property values of that
            // member only.
            return getPropertyValues(dimId, new MemberID[] { mbrId }, aLocator, aSecurityDTO)[0];
    }

   /**
    * @see #getPropertyValues(DimensionID,MemberID[],Locator,SecurityDTO)
    */
    public MemberPropertyValueDTO[][] getPropertyValues(
        final DimensionID dimId,
        final MemberID[] mbrIds,
        final Locator aLocator) {
            return getPropertyValues(dimId, mbrIds, aLocator, security );
    }

   /**
    * Returns an array of arrays of {@link MemberPropertyValueDTO}s
    * associated with the given {@code MemberID[] mbrIds}
    * constraining the returned items to the given {@link DimensionID dimId}
    *
    * @param dimId the {@code DimensionID dimId}
    * specifying the container of the given {@code mbrIds}
    * @param mbrIds the {@code MemberID[]}s
    * to be included in the returned array of arrays.
    * @param aLocator the {@code Locator} used to 
    * specify how to retrieve the a time-dependent
    * or potentially localized {@code Member}.
    * @param aSecurityDTO the Security structure specifying user and/or session
    *
    * @return an array of arrays of {@code MemberPropertyValueDTO}s,
    * one row for each of the given {@code mbrIds}.
    *
    * @throws ODCSRuntimeException
    *         if {@code dimId} or {@code mbrIds} are {@code null}.
    *
    * @throws ODCSRuntimeException
    *         if {@code mbrIds} contains a {@code null} member.
    */
    public MemberPropertyValueDTO[][] getPropertyValues(
        final DimensionID dimId,
        final MemberID[] mbrIds,
        final Locator aLocator,
        final SecurityDTO aSecurityDTO) {
            try {
                ObjectUtil.affirmNotNull("dimId",dimId);
                ObjectUtil.affirmNotNull("mbrIds",mbrIds);
                ArrayUtil.affirmNoNulls("mbrIds",mbrIds);

                return getFinder().getPropertyValues(dimId, mbrIds, aLocator, aSecurityDTO);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }
    
    //getSecurity
    //--------
    /**
    *get the SecurityDTO associated with this Objects.
    */
    public SecurityDTO getSecurityDTO(){
        return security;
    }
    
    /**
     * get Locator associated with this objects.
     */
    public Locator getLocator() {
        return locator;
    }

    //getMngr() / getFinder()
    //-----------------------

    private MemberManager getMngr() {
        if (mngr == null) {
            // The first call resolves the MemberManager class by name and caches it in a static
            // field, then caches the service in this instance, so later calls reuse it. Nothing is
            // synchronized, so two threads may both resolve it on first use; each only assigns the
            // same kind of value.
            mngr = (MemberManager) ServicesUtils.getService(
                    memberManagerClass == null
                                            ?   memberManagerClass =
                                                classForName("com.ralnoro.solutions.odcs.client.services.MemberManager")
                                            : memberManagerClass);
        }
        return mngr;
    }

    private MemberFinder getFinder() {
        if (fndr == null) {
            // Same lazy pattern as getMngr: the class is looked up once per class loader and the
            // service once per delegate. The finder and the manager are resolved separately, so a
            // delegate used only for reads never looks up MemberManager.
            fndr = (MemberFinder) ServicesUtils.getService(
                    memberFinderClass == null
                                            ?   memberFinderClass =
                                                classForName("com.ralnoro.solutions.odcs.client.services.MemberFinder")
                                            : memberFinderClass);
        }
        return fndr;
    }

   /**
    * Returns the localizations of the given member
    * for the given locales.
    */
    public Localization[] getLocalizations(
        final DimensionID dimId,
        final MemberID mbrId,
        final LocaleID[] localeIds) {
            // The argument checks run outside the try block. Their failures are not wrapped, but
            // ODCSRuntimeException only wraps RemoteException anyway.
            ObjectUtil.affirmNotNull("dimId", dimId);
            ObjectUtil.affirmNotNull("mbrId", mbrId);
            try {
                // Uses the delegate's own security object; no overload here takes a security
                // argument. localeIds is passed to the finder without a null check.
                return getFinder().getLocalizations(dimId,mbrId,localeIds,security);
            } catch (RemoteException e) {
                throw new ODCSRuntimeException(e);
            }
    }

   /**
    * Updates the localizations of the given member.
    */
    public void updateMember(
        final DimensionID dimId,
        final MemberID mbrId,
        final Localization[] l10ns,
        final UpdateOptions options) {
            ObjectUtil.affirmNotNull("dimId", dimId);
            ObjectUtil.affirmNotNull("mbrId", mbrId);
            // l10ns must contain no nulls and must not be empty. It is checked for nulls first,
            // then for emptiness.
            ArrayUtil.affirmNoNulls("l10ns", l10ns);
            ArrayUtil.affirmNotEmpty("l10ns", l10ns);

            try {
                // This overload updates localizations only, through the manager, and also always
                // uses the delegate's own security object.
                getMngr().updateMember(dimId, mbrId, l10ns, options, security);
            } catch (RemoteException e) { throw new ODCSRuntimeException(e); }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers of getMngr
     * and getFinder need no throws clause. A missing service interface then surfaces as an Error,
     * not as an ODCSRuntimeException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
                // Only the message of the ClassNotFoundException is kept; its stack trace is not
                // carried into the error.
                throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

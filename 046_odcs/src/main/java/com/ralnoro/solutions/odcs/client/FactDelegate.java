package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.FactFinder;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Facts related operations.
 * <br>
 * Operations include:<br>
 * <ul>
 *  <li><bold>Getting Facts</bold></li>
 *  <li><bold>Creating, Deleting and Updating Facts</bold></li>
 * </ul>
 */
public final class FactDelegate {
    private final SecurityContext security;
    private final Locator         locator;

    private FactFinder            fndr     = null;
    private FactManager            mngr     = null;

    public FactDelegate() {
        // With this constructor the locator and default security context are both null, so the
        // overloads without those arguments pass null to the services.
        this(null, null);
    }

    /**
     * The locator and security context are kept for the overloads that do not take them; the
     * services are looked up later, on first use.
     */
    public FactDelegate(Locator loc, SecurityContext sec) {
        locator = loc;
        security = sec;
    }

    /**
	 * Import the fact data from the given table to the given FactSet.
	 *
	 * @param setId the fact set ID.
	 * @param table the table name.
	 * @param options the create options.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void importFacts(FactSetID setId, String table, CreateOptions options) {
		importFacts(setId, table, options, security);
	}

	/**
	 * Import the fact data from the given table to the given FactSet.
	 *
	 * @param setId the fact set ID.
	 * @param table the table name.
	 * @param options the create options.
	 * @param sec the security context to use.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void importFacts(FactSetID setId, String table,
			CreateOptions options, SecurityContext sec) {
		// Arguments are checked before the manager is looked up, so invalid input fails without
		// reaching the service.
		if (setId == null)
			throw new IllegalArgumentException("invalid fact set ID");
		// Both null and the empty string are rejected as table names.
		if (table == null || table.length() == 0)
			throw new IllegalArgumentException("invalid table name");

		try {
			getMngr().importFacts(setId, table, options, sec);
		} catch (RemoteException x) {
			// Remote failures are wrapped in the unchecked ODCSRuntimeException, so callers need
			// not declare RemoteException.
			throw new ODCSRuntimeException(x);
		}
	}




	/**
	 * Delete the fact data in the given table from the given FactSet.
	 *
	 * @param setId the fact set ID.
	 * @param table the table name.
	 * @param options the delete options.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void deleteFacts(FactSetID setId, String table, DeleteOptions options) {
		deleteFacts(setId, table, options, security);
	}

	/**
	 * Delete the fact data in the given table from the given FactSet.
	 *
	 * @param setId the fact set ID.
	 * @param table the table name.
	 * @param options the delete options.
	 * @param sec the security context to use.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void deleteFacts(FactSetID setId, String table, DeleteOptions options,
			SecurityContext sec) {
		// Arguments are checked before the remote call, so a bad ID or table never reaches the
		// manager.
		if (setId == null)
			throw new IllegalArgumentException("invalid fact set ID");
		if (table == null || table.length() == 0)
			throw new IllegalArgumentException("invalid table name");

		try {
			getMngr().deleteFacts(setId, table, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

    /**
     * Find the fact set with the given ID.
     * @param factSetId the fact set ID.
     * @return the fact set that corresponds to the given ID; null if not found.
     * @exception ODCSRuntimeException if the operation fails.
     */
    public FactSetDTO findFactSet(FactSetID factSetId) {
        return findFactSet(factSetId, locator, security);
    }

    /**
     * Find the fact set with the given ID.
     * @param factSetId the fact set ID.
     * @param loc the locator specifying one or more OLAP subsystems.
     * @param sec the security context to use.
     * @return the fact set that corresponds to the given ID; null if not found.
     * @exception ODCSRuntimeException if the operation fails.
     */
    public FactSetDTO findFactSet(FactSetID factSetId, Locator loc, SecurityContext sec) {
        if (factSetId == null)
           throw new IllegalArgumentException("invalid fact set ID");
        // The single ID is wrapped in a one-element array and element 0 is returned, so a missing
        // fact set comes back as null rather than an exception.
        return findFactSets(new FactSetID[] { factSetId }, loc, sec)[0];
    }

    /**
     * Get/access the fact set with the given ID.
     * @param factSetId the fact set ID.
     * @return the fact set (guaranteed non-null return).
     * @exception NotFoundRuntimeException if the fact set does not exist.
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO getFactSet(FactSetID factSetId) {
        return getFactSet(factSetId, locator, security);
    }

    /**
     * Get/access the fact set with the given ID.
     * @param factSetId the fact set ID.
     * @param loc the locator specifying one or more OLAP subsystems.
     * @param sec the security context to use.
     * @return the fact set (guaranteed non-null return).
     * @exception NotFoundRuntimeException if the fact set does not exist.
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO getFactSet(FactSetID factSetId, Locator loc, SecurityContext sec) {
       // This checks the ID up front, the same check findFactSet makes, so a null ID fails with
       // IllegalArgumentException before any lookup.
       if (factSetId == null)
          throw new IllegalArgumentException("invalid fact set ID");
       FactSetDTO dto = findFactSet(factSetId, loc, sec);
       // Turns findFactSet's null for a missing set into a NotFoundRuntimeException, so this
       // method never returns null.
       if (dto == null)
          throw new NotFoundRuntimeException(factSetId.toString());
       return dto;
    }

    /**
     * Find the fact sets with the given IDs.
     * @param factSetIds the array of fact set IDs.
     * @return the array of fact sets that correspond to the given IDs; null for any not found.
     * @exception ODCSRuntimeException if the operation fails.
     */
    public FactSetDTO[] findFactSets(FactSetID[] factSetIds) {
        return findFactSets(factSetIds, locator, security);
    }

    /**
     * Find the fact sets with the given IDs.
     * @param factSetIds the array of fact set IDs.
     * @param loc the locator specifying one or more OLAP subsystems.
     * @param sec the security context to use.
     * @return the array of fact sets that correspond to the given IDs; null for any not found.
     * @exception ODCSRuntimeException if the operation fails.
     */
    public FactSetDTO[] findFactSets(FactSetID[] factSetIds, Locator loc, SecurityContext sec) {
	    try {
	        // Both the array and its elements must be non-null; an empty array passes and goes to
	        // the finder as is.
	        ObjectUtil.affirmNotNull("factSetIds", factSetIds);
	        ArrayUtil.affirmNoNulls("factSetIds", factSetIds);
	        return getFinder().findFactSets(factSetIds, loc, sec);
	    } catch (RemoteException x) {
	        throw new ODCSRuntimeException(x);
	    }
    }

    /**
     * Get/access the fact sets with the given IDs.
     * @param factSetIds the array of fact set IDs.
     * @return the array of fact sets.
     * @exception NotFoundRuntimeException when any of the fact sets are not found.
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO[] getFactSets(FactSetID[] factSetIds) {
       return getFactSets(factSetIds, locator, security);
    }

    /**
     * Get/access the fact sets with the given IDs.
     * @param factSetIds the array of fact set IDs.
     * @param loc the locator specifying one or more OLAP subsystems.
     * @param sec the security context to use.
     * @return the array of fact sets.
     * @exception NotFoundRuntimeException when any of the fact sets are not found.
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO[] getFactSets(FactSetID[] factSetIds, Locator loc, SecurityContext sec) {
       FactSetDTO[] dtos = findFactSets(factSetIds, loc, sec);
       // The first null entry marks the first ID with no fact set; the exception names that ID,
       // and later missing IDs are not reported.
       int x = ArrayUtil.indexOfNull(dtos);
       // The found array is indexed with the position of the input ID, which assumes the finder
       // returns one entry per requested ID in the same order.
       if (x >= 0)
           throw new NotFoundRuntimeException(factSetIds[x].toString());
       return dtos;
    }

    /**
     * Get/access all the fact sets.
     * @return the array of fact sets.
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO[] getFactSets() {
        return getFactSets(locator, security);
    }

    /**
     * Get/access all the fact sets.
     * @param loc the locator specifying one or more OLAP subsystems.
     * @param sec the security context to use.
     * @return the array of fact sets.
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO[] getFactSets(Locator loc, SecurityContext sec) {
       try {
           return getFinder().getFactSets(loc, sec);
       } catch (RemoteException x) {
           throw new ODCSRuntimeException(x);
       }
    }

	/**
	 * Find the FactSet having the given code.
	 *
	 * @param code The code to find.
	 *
	 * @return The FactSetDTO found or null if none.
	 *
	 * @exception ODCSRuntimeException On any failure.
	 */
	public FactSetDTO findFactSet(String code) {
		return findFactSet(code, locator, security);
	}

	/**
	 * Find the FactSet having the given code.
	 *
	 * @param code The code to find.
	 * @param loc the locator specifying one or more OLAP subsystems.
	 * @param sec the security context to use.
	 *
	 * @return The FactSetDTO found or null if none.
	 *
	 * @exception ODCSRuntimeException On any failure.
	 */
	public FactSetDTO findFactSet(String code, Locator loc, SecurityContext sec) {
		// A null code is not checked here; the array wrapping it holds a null, so the no-nulls
		// check in findFactSets rejects it.
		FactSetDTO[] factSetDTOs = findFactSets(new String[] { code }, loc, sec);
		// A null or empty result from the code lookup yields null; otherwise only the first match
		// is returned, even if more than one comes back.
		return Utils.isNullOrEmpty(factSetDTOs) ? null : factSetDTOs[0];
	}

	/**
	 * Find all FactSets having the given codes.
	 *
	 * @param codes The codes to find.
	 *
	 * @return The FactSetDTO's found.
	 *
	 * @exception ODCSRuntimeException On any failure.
	 */
	public FactSetDTO[] findFactSets(String[] codes) {
		return findFactSets(codes, locator, security);
	}

	/**
	 * Find all FactSets having the given codes.
	 *
	 * @param codes The codes to find.
	 * @param loc the locator specifying one or more OLAP subsystems.
	 * @param sec the security context to use.
	 *
	 * @return The FactSetDTO's found.
	 *
	 * @exception ODCSRuntimeException On any failure.
	 */
	public FactSetDTO[] findFactSets(String[] codes, Locator loc,
			SecurityContext sec) {
		try {
			// Both the array and every code must be non-null; an empty array still goes to the
			// finder.
			ObjectUtil.affirmNotNull("codes", codes);
			ArrayUtil.affirmNoNulls("codes", codes);

			return getFinder().findFactSets(codes, loc, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

    /**
     * Create a new fact set.
     *
     * @param set The fact set to create.
     * @return the created fact set.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO createFactSet(FactSetDTO set, CreateOptions options) {
        return createFactSet(set, options, security);
    }

    /**
     * Create a new fact set.
     *
     * @param set The fact set to create.
     * @param sec the security context to use.
     *
     * @return the created fact set.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO createFactSet(FactSetDTO set, CreateOptions options, SecurityContext sec) {
        FactSetDTO[] dtos = createFactSets(new FactSetDTO[] { set }, options, sec);
        // A null array from the manager yields null; otherwise only the first created set is
        // returned.
        return (dtos == null ? null : dtos[0]);
    }

    /**
     * Create new fact sets.
     *
     * @param sets The fact sets to create.
     * @return the created fact sets.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO[] createFactSets(FactSetDTO[] sets, CreateOptions options) {
        return createFactSets(sets, options, security);
    }

    /**
     * Create new fact sets.
     *
     * @param sets The fact sets to create.
     * @param sec the security context to use.
     *
     * @return the created fact sets.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactSetDTO[] createFactSets(FactSetDTO[] sets, CreateOptions options, SecurityContext sec) {
    try {
        // Only the array itself is checked for null here; element checks are left to
        // DTO.affirmValid.
        ObjectUtil.affirmNotNull("sets", sets);
        DTO.affirmValid(sets);
        return getMngr().createFactSets(sets, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Create a fact in the given fact set.
     *
     * @param setId the fact set ID.
     * @param fact the fact to create.
     *
     * @return the given fact.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO createFact(FactSetID setId, FactDTO fact, CreateOptions options) {
        return createFact(setId, fact, options, security);
    }

    /**
     * Create a fact in the given fact set.
     *
     * @param setId the fact set ID.
     * @param fact the fact to create.
     * @param sec the security context to use.
     *
     * @return the given fact.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO createFact(FactSetID setId, FactDTO fact, CreateOptions options, SecurityContext sec) {
        FactDTO[] dtos = createFacts(setId, new FactDTO[] { fact }, options, sec);
        // A null array from createFacts yields null; the array createFacts returns is the caller's
        // own argument, so this is the same fact object that was passed in.
        return (dtos == null ? null : dtos[0]);
    }

    /**
     * Create facts in the given fact set.
     *
     * @param setId the fact set ID.
     * @param facts the facts to create.
     * @return the given facts.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] createFacts(FactSetID setId, FactDTO[] facts, CreateOptions options) {
        return createFacts(setId, facts, options, security);
    }

    /**
     * Create facts in the given fact set.
     *
     * @param setId the fact set ID.
     * @param facts the facts to create.
     * @param sec the security context to use.
     * @return the given facts.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] createFacts(FactSetID setId, FactDTO[] facts, CreateOptions options, SecurityContext sec) {
    try {
        // setId is not checked here, unlike in setFacts, so a null ID goes through to the manager.
        ObjectUtil.affirmNotNull("facts", facts);
        DTO.affirmValid(facts);
        getMngr().createFacts(setId, facts, options, sec);
        // The caller's array is returned as given, not a result from the manager, so any changes
        // the manager makes on its side are not reflected here.
        return facts;
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Set/update a fact in the given fact set.
     *
     * @param setId the fact set ID.
     * @param fact the fact to update or create.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void setFact(FactSetID setId, FactDTO fact, UpdateOptions options) {
        setFact(setId, fact, options, security);
    }

    /**
     * Set/update a fact in the given fact set.
     *
     * @param setId the fact set ID.
     * @param fact the fact to update or create.
     * @param sec the security context to use.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void setFact(FactSetID setId, FactDTO fact, UpdateOptions options, SecurityContext sec) {
        // The single fact is wrapped in an array; unlike the delete path, setFacts does not check
        // for null elements, so it relies on DTO.affirmValid.
        setFacts(setId, new FactDTO[] { fact }, options, sec);
    }

    /**
     * Set/update facts in the given fact set.
     *
     * @param setId the fact set ID.
     * @param facts the facts to update or create.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void setFacts(FactSetID setId, FactDTO[] facts, UpdateOptions options) {
        setFacts(setId, facts, options, security);
    }
    /**
     * Replace old object IDs with new object IDs in the facts of the given fact set.
     *
     * @param factSetId the fact set ID.
     * @param objectTypeId affected object type.
     * @param oldObjectIds old object IDs.
     * @param newObjectIds new object IDs.
     * @param sec the security context to use.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void updateFactObjectIds(FactSetID factSetId, int objectTypeId, int[] oldObjectIds, int[] newObjectIds, SecurityContext sec) {
       try {
           ObjectUtil.affirmNotNull("setId", factSetId);
           getMngr().updateFactObjectIds(factSetId, objectTypeId, oldObjectIds, newObjectIds, sec);
       } catch (RemoteException x) {
           throw new ODCSRuntimeException(x);
       }
    }

    /**
     * Replace old member IDs with new member IDs in the facts of the given fact set.
     *
     * @param factSetId the fact set ID.
     * @param objectTypeId affected object type ID.
     * @param objectId the fact object ID.
     * @param oldMemberIds old member IDs.
     * @param newMemberIds new member IDs.
     * @param sec the security context to use.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void updateFactMemberIds(FactSetID factSetId, int objectTypeId, int objectId, int[] oldMemberIds, int[] newMemberIds, SecurityContext sec) {
       try {
           ObjectUtil.affirmNotNull("setId", factSetId);
           getMngr().updateFactMemberIds(factSetId, objectTypeId, objectId, oldMemberIds, newMemberIds, sec);
       } catch (RemoteException x) {
           throw new ODCSRuntimeException(x);
       }
    }

    /**
     * Set/update facts in the given fact set.
     *
     * @param setId the fact set ID.
     * @param facts the facts to update or create.
     * @param sec the security context to use.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void setFacts(FactSetID setId, FactDTO[] facts, UpdateOptions options, SecurityContext sec) {
    try {
        // The ID, the array, and each fact's validity are all checked before the remote call.
        ObjectUtil.affirmNotNull("setId", setId);
        ObjectUtil.affirmNotNull("facts", facts);
        DTO.affirmValid(facts);
        getMngr().setFacts(setId, facts, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Get/access the facts in the given fact set.
     *
     * @param setId the fact set ID.
     * @return the facts in the fact set.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId) {
        return getFacts(setId, security);
    }

    /**
     * Get/access the facts in the given fact set.
     *
     * @param setId the fact set ID.
     * @param sec the security context to use.
     * @return the facts in the fact set.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        return getFinder().getFacts(setId, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Get the facts in a fact set for the given member IDs.
     *
     * @param setId identifies the set from which to get the facts.
     * @param mbrIds the member IDs.
     * @return the facts found.
     *
     * @exception ODCSRuntimeException when the operation fails.
     *
     * @see #countFacts(FactSetID,MemberDimensionTypeIdSet[],SecurityContext)
     */
    public FactDTO[] getFacts(FactSetID setId, MemberID[] mbrIds) {
        return getFacts(setId, mbrIds, security);
    }

    /**
     * Get the facts in a fact set for the given member IDs.
     *
     * @param setId identifies the set from which to get the facts.
     * @param mbrIds the member IDs.
     * @param sec the security context to use.
     * @return the facts found.
     *
     * @exception ODCSRuntimeException when the operation fails.
     *
     * @see #countFacts(FactSetID,MemberDimensionTypeIdSet[],SecurityContext)
     */
    public FactDTO[] getFacts(FactSetID setId, MemberID[] mbrIds, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        return getFinder().findFacts(setId, mbrIds, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Get/access the facts in the given fact set that have the given object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @return the facts in the fact set that have the given object type ID/object ID.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId, int objTypeId, int objId) {
        return getFacts(setId, objTypeId, objId, security);
    }

    /**
     * Get/access the facts in the given fact set that have the given object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @param sec the security context to use.
     * @return the facts in the fact set that have the given object type ID/object ID.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId, int objTypeId, int objId, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        return getFinder().findFacts(setId, objTypeId, objId, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Get/access the facts in the given fact set that have the given object type ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @return the facts in the fact set that have the given object type ID.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId, int objTypeId) {
        return getFacts(setId, objTypeId, security);
    }

    /**
     * Get/access the facts in the given fact set that have the given object type ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @param sec the security context to use.
     * @return the facts in the fact set that have the given object type ID.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId, int objTypeId, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        return getFinder().findFacts(setId, objTypeId, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Get/access the facts in the given fact set that have the given members and object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param mbrIds the member IDs.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @return the facts in the fact set that have the given members and object type ID/object ID.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId) {
        return getFacts(setId, mbrIds, objTypeId, objId, security);
    }

    /**
     * Get/access the facts in the given fact set that have the given members and object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param mbrIds the member IDs.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @param sec the security context to use.
     * @return the facts in the fact set that have the given members and object type ID/object ID.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public FactDTO[] getFacts(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        return getFinder().findFacts(setId, mbrIds, objTypeId, objId, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /*
     * Delete the facts in the given fact set having the given object type ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @return the delete count.
     */
    public int deleteFacts(FactSetID setId, int objTypeId, DeleteOptions options) {
        return deleteFacts(setId, objTypeId, options, security);
    }

    /**
     * Delete the facts in the given fact set having the given object type ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @param sec the security context to use.
     * @return the delete count.
     */
    public int deleteFacts(FactSetID setId, int objTypeId, DeleteOptions options, SecurityContext sec) {
        // The member IDs are passed as null and the object ID as Integer.MIN_VALUE, so only the
        // object type ID is given as a real criterion.
        return deleteFacts(setId, null, objTypeId, Integer.MIN_VALUE, options, sec);
    }

    /**
     * Delete the facts in the given fact set having the given object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, int objTypeId, int objId, DeleteOptions options) {
        return deleteFacts(setId, objTypeId, objId, options, security);
    }

    /**
     * Delete the facts in the given fact set having the given object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @param sec the security context to use.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, int objTypeId, int objId, DeleteOptions options, SecurityContext sec) {
        // The member IDs are passed as null, so the delete is keyed on the object type ID and
        // object ID alone.
        return deleteFacts(setId, null, objTypeId, objId, options, sec);
    }

    /**
     * Delete the facts in the given fact set having the given members and object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param mbrIds the member IDs.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId, DeleteOptions options) {
        return deleteFacts(setId, mbrIds, objTypeId, objId, options, security);
    }

    /**
     * Delete the facts in the given fact set having the given members and object type ID/object ID.
     *
     * @param setId the fact set ID.
     * @param mbrIds the member IDs.
     * @param objTypeId the object type ID.
     * @param objId the object ID.
     * @param sec the security context to use.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberID[] mbrIds, int objTypeId, int objId, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        return getMngr().deleteFacts(setId, mbrIds, objTypeId, objId, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, DeleteOptions options) {
        return deleteFacts(setId, mbrDimTypeIdSets, options, security);
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @param sec the security context to use.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        // The member/dimension sets must be non-null, but their elements are not checked.
        ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
        return getMngr().deleteFacts(setId, mbrDimTypeIdSets, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members within
     * the given server ID.
     *
     * @param serverId the server ID.
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(ServerID serverId, FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, DeleteOptions options) {
        // These checks repeat those in the overload being called; they run before the default
        // security context is picked up.
        ObjectUtil.affirmNotNull("serverId", serverId);
        ObjectUtil.affirmNotNull("setId", setId);
        return deleteFacts(serverId, setId, mbrDimTypeIdSets, options, security);
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members within
     * the given server ID.
     *
     * @param serverId the server ID.
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @param sec the security context to use.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(ServerID serverId, FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("serverId", serverId);
        ObjectUtil.affirmNotNull("setId", setId);
        return getMngr().deleteFacts(serverId, setId, mbrDimTypeIdSets, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members within
     * the given vcube ID.
     *
     * @param vcubeId the vcube ID.
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(VCubeID vcubeId, FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, DeleteOptions options) {
        return deleteFacts(vcubeId, setId, mbrDimTypeIdSets, options, security);
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members within
     * the given vcube ID.
     *
     * @param vcubeId the vcube ID.
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @param sec the security context to use.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(VCubeID vcubeId, FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("vcubeId", vcubeId);
        ObjectUtil.affirmNotNull("setId", setId);
        ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
        return getMngr().deleteFacts(vcubeId, setId, mbrDimTypeIdSets, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @param objectType the object type ID.
     * @param ignoreDriverFormulaFact whether driver and formula facts are ignored.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectType, boolean ignoreDriverFormulaFact, DeleteOptions options) {
    	return deleteFacts(setId, mbrDimTypeIdSets, objectType, ignoreDriverFormulaFact, options, security);
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @param objectType the object type ID.
     * @param ignoreDriverFormulaFact whether driver and formula facts are ignored.
     * @param sec the security context to use.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectType, boolean ignoreDriverFormulaFact, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
        return getMngr().deleteFacts(setId, mbrDimTypeIdSets, objectType, ignoreDriverFormulaFact, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @param objectType the object type ID.
     * @param objectIds the object IDs.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectType, Integer[] objectIds, DeleteOptions options) {
    	return deleteFacts(setId, mbrDimTypeIdSets, objectType, objectIds, options, security);
    }

    /**
     * Delete the facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimTypeIdSets the member/dimension type ID sets.
     * @param objectType the object type ID.
     * @param objectIds the object IDs.
     * @param sec the security context to use.
     * @return the delete count.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public int deleteFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimTypeIdSets, Integer objectType, Integer[] objectIds, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        ObjectUtil.affirmNotNull("mbrDimTypeIdSets", mbrDimTypeIdSets);
        // Unlike the ignoreDriverFormulaFact overload, here the object type and object IDs are
        // both required to be non-null.
        ObjectUtil.affirmNotNull("objectType", objectType);
        ObjectUtil.affirmNotNull("objectIds", objectIds);	
        return getMngr().deleteFacts(setId, mbrDimTypeIdSets, objectType, objectIds, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Determine the count of facts in the given fact set having the given members.
     *
     * @param setId the fact set ID.
     * @param mbrIds the member IDs.
     * @return the number of facts.
     *
     * @exception ODCSRuntimeException when the operation fails.
     *
     * @see #getFacts(FactSetID,MemberID[],SecurityContext)
     * @see #countFacts(FactSetID,MemberDimensionTypeIdSet[],SecurityContext)
     */
    public int countFacts(FactSetID setId, MemberID[] mbrIds) {
        return countFacts(setId, mbrIds, security);
    }

    /**
     * Determine the count of facts in the given fact set having the given members.
     *
     * @param setId the fact set ID.
     * @param mbrIds the member IDs.
     * @param sec the security context to use.
     * @return the number of facts.
     *
     * @exception ODCSRuntimeException when the operation fails.
     *
     * @see #getFacts(FactSetID,MemberID[],SecurityContext)
     * @see #countFacts(FactSetID,MemberDimensionTypeIdSet[],SecurityContext)
     */
    public int countFacts(FactSetID setId, MemberID[] mbrIds, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        return getFinder().countFacts(setId, mbrIds, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Determine the count of facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimensionTypeIds the member/dimension type ID sets.
     * @param sec the security context to use.
     * @return the number of facts.
     *
     * @exception ODCSRuntimeException when the operation fails.
     *
     * @see #countFacts(FactSetID,MemberDimensionTypeIdSet[],Integer,boolean,SecurityContext)
     */
    public int countFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimensionTypeIds, SecurityContext sec) {
    	// A null object type and false for ignoreDriverFormulaFact are the defaults for the plain
    	// count.
    	return countFacts(setId, mbrDimensionTypeIds, null, false, sec);
    }

    /**
     * Determine the count of facts in the given fact set having points that reference the given members.
     *
     * @param setId the fact set ID.
     * @param mbrDimensionTypeIds the member/dimension type ID sets.
     * @param objectType the object type, or null.
     * @param ignoreDriverFormulaFact whether driver and formula facts are ignored.
     * @param sec the security context to use.
     * @return the number of facts.
     *
     * @exception ODCSRuntimeException when the operation fails.
     *
     * @see #countFacts(FactSetID,MemberDimensionTypeIdSet[],SecurityContext)
     */
    public int countFacts(FactSetID setId, MemberDimensionTypeIdSet[] mbrDimensionTypeIds, Integer objectType, boolean ignoreDriverFormulaFact, SecurityContext sec) {
    try {
        // mbrDimensionTypeIds may be null here; only setId is checked, unlike the matching
        // deleteFacts overloads.
        ObjectUtil.affirmNotNull("setId", setId);
        return getFinder().countFacts(setId, mbrDimensionTypeIds, objectType, ignoreDriverFormulaFact, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /**
     * Copy all the facts from one fact set to another.
     *
     * @param srcSetId the ID of the source set.
     * @param tgtSetId the ID of the target set.
     * @param options the copy options.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void copyFacts(FactSetID srcSetId, FactSetID tgtSetId, CopyOptions options) {
        copyFacts(srcSetId, tgtSetId, options, security);
    }

    /**
     * Copy all the facts from one fact set to another.
     *
     * @param srcSetId the ID of the source set.
     * @param tgtSetId the ID of the target set.
     * @param options the copy options.
     * @param sec the security context to use.
     *
     * @exception ODCSRuntimeException when the operation fails.
     */
    public void copyFacts(FactSetID srcSetId, FactSetID tgtSetId, CopyOptions options, SecurityContext sec) {
    try {
        // Both source and target must be given; they may be the same ID, since nothing here
        // compares them.
        ObjectUtil.affirmNotNull("srcSetId", srcSetId);
        ObjectUtil.affirmNotNull("tgtSetId", tgtSetId);
        getMngr().copyFacts(srcSetId, tgtSetId, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    /* ----------[ deleteFacts method ]----------------- */

    public void deleteFact(FactSetID setId, FactDTO fact, DeleteOptions options) {
        deleteFact(setId, fact, options, security);
    }

    public void deleteFact(FactSetID setId, FactDTO fact, DeleteOptions options, SecurityContext sec) {
        // A null fact becomes a one-element array holding null, which the no-nulls check in the
        // array overload rejects.
        deleteFacts(setId, new FactDTO[] { fact }, options, sec);
    }

    public void deleteFacts(FactSetID setId, DeleteOptions options) {
        deleteFacts(setId, options, security);
    }

    public void deleteFacts(FactSetID setId, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        getMngr().deleteFacts(setId, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

   /**
	 * Delete all the facts in the given fact set that have a negative object ID.
	 *
	 * @param setId the fact set ID.
	 * @param options the delete options.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void deleteFactsWithNegativeObjectIds(FactSetID setId,
			DeleteOptions options) {
		deleteFactsWithNegativeObjectIds(setId, options, security);
	}

	/**
	 * Delete all the facts in the given fact set that have a negative object ID.
	 *
	 * @param setId the fact set ID.
	 * @param options the delete options.
	 * @param sec the security context to use.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	 public void deleteFactsWithNegativeObjectIds(FactSetID setId,
			 DeleteOptions options, SecurityContext sec) {
		 try {
			 ObjectUtil.affirmNotNull("setId", setId);
			 getMngr().deleteFactsWithNegativeObjectIds(setId, options, sec);
		 } catch (RemoteException x) {
			 throw new ODCSRuntimeException(x);
		 }
	 }

    public void deleteFacts(FactSetID setId, FactDTO[] facts, DeleteOptions options) {
        deleteFacts(setId, facts, options, security);
    }

    public void deleteFacts(FactSetID setId, FactDTO[] facts, DeleteOptions options, SecurityContext sec) {
    try {
        ObjectUtil.affirmNotNull("setId", setId);
        ObjectUtil.affirmNotNull("facts", facts);
        // Each fact must be non-null; an empty array still goes to the manager.
        ArrayUtil.affirmNoNulls("facts", facts);
        getMngr().deleteFacts(setId, facts, options, sec);
    } catch (RemoteException x) {
        throw new ODCSRuntimeException(x);
    }
    }

    public int deleteFacts(FactSetID setId, MemberID[] mbrIds, DeleteOptions options) {
        return deleteFacts(setId, mbrIds, options, security);
    }

    public int deleteFacts(FactSetID setId, MemberID[] mbrIds, DeleteOptions options, SecurityContext sec) {
        // Integer.MIN_VALUE is passed for both the object type ID and the object ID, so only the
        // member IDs go to the manager as real criteria.
        return deleteFacts(setId, mbrIds, Integer.MIN_VALUE, Integer.MIN_VALUE, options, sec);
    }

	public void deleteFactSets(ServerID serverID, FactSetID[] ids, DeleteOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("serverID", serverID);
			ObjectUtil.affirmNotNull("ids", ids);
			ArrayUtil.affirmNoNulls("ids", ids);
			getMngr().deleteFactSets(serverID, ids, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

    public void deleteFactSets(java.util.Map serverIDsToFactSetIDs, DeleteOptions options, SecurityContext sec) {
        try {
        	// Only the map reference is checked; its keys and values go to the manager unchecked.
        	ObjectUtil.affirmNotNull("serverIDsToFactSetIDs", serverIDsToFactSetIDs);
    		getMngr().deleteFactSets(serverIDsToFactSetIDs, options, sec);
    	} catch (RemoteException x) {
    		throw new ODCSRuntimeException(x);
    	}
    }

	public void deleteFacts(VCubeID vcubeID, FactSetID[] ids, DeleteOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("vcubeID", vcubeID);
			ObjectUtil.affirmNotNull("ids", ids);
			ArrayUtil.affirmNoNulls("ids", ids);
			getMngr().deleteFacts(vcubeID, ids, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public void deleteFacts(ServerID serverID, FactSetID[] ids, DeleteOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("serverID", serverID);
			ObjectUtil.affirmNotNull("ids", ids);
			ArrayUtil.affirmNoNulls("ids", ids);
			getMngr().deleteFacts(serverID, ids, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	public void deleteFactsByVCubeIds(java.util.Map vCubeIDsToFactSetIDs, DeleteOptions options, SecurityContext sec) {
		try {
			// The name passed to the check is "serverIDsToFactSetIDs" even though this argument
			// maps vcube IDs, so failure messages carry that name.
			ObjectUtil.affirmNotNull("serverIDsToFactSetIDs", vCubeIDsToFactSetIDs);
			getMngr().deleteFactsByVCubeIds(vCubeIDsToFactSetIDs, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
	
	public void deleteFacts(java.util.Map serverIDsToFactSetIDs, DeleteOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("serverIDsToFactSetIDs", serverIDsToFactSetIDs);
			getMngr().deleteFacts(serverIDsToFactSetIDs, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}
    /**
	 * Update a fact set.
	 *
	 * @param set The fact set to update.
	 * @return the updated fact set.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public FactSetDTO updateFactSet(FactSetDTO set, UpdateOptions options) {
		return updateFactSet(set, options, security);
	}

	/**
	 * Update a fact set.
	 *
	 * @param set The fact set to update.
	 * @param sec the security context to use.
	 *
	 * @return the updated fact set.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public FactSetDTO updateFactSet(FactSetDTO set, UpdateOptions options,
			SecurityContext sec) {
		// Element 0 of the manager's result is returned without a null check, so a null or empty
		// result array throws here rather than returning null.
		return updateFactSets(new FactSetDTO[] { set }, options, sec)[0];
	}

	/**
	 * Update fact sets.
	 *
	 * @param sets The fact sets to update.
	 * @return the updated fact sets.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public FactSetDTO[] updateFactSets(FactSetDTO[] sets, UpdateOptions options) {
		return updateFactSets(sets, options, security);
	}

	/**
	 * Update fact sets.
	 *
	 * @param sets The fact sets to update.
	 * @param sec the security context to use.
	 *
	 * @return the updated fact sets.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public FactSetDTO[] updateFactSets(FactSetDTO[] sets, UpdateOptions options,
			SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("sets", sets);
			ArrayUtil.affirmNoNulls("sets", sets);
			return getMngr().updateFactSets(sets, options, sec);
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 * Delete the fact set with the given ID.
	 *
	 * @param setId the fact set ID.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void deleteFactSet(FactSetID setId, DeleteOptions options) {
		deleteFactSet(setId, options, security);
	}

	/**
	 * Delete the fact set with the given ID.
	 *
	 * @param setId the fact set ID.
	 * @param sec the security context to use.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void deleteFactSet(FactSetID setId, DeleteOptions options,
			SecurityContext sec) {
		// A null ID becomes a one-element array holding null, which the no-nulls check in
		// deleteFactSets rejects.
		deleteFactSets(new FactSetID[] { setId }, options, sec);
	}

	/**
	 * Delete the fact sets with the given IDs.
	 *
	 * @param setIds the fact set IDs.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void deleteFactSets(FactSetID[] setIds, DeleteOptions options) {
		deleteFactSets(setIds, options, security);
	}

	/**
	 * Delete the fact sets with the given IDs.
	 *
	 * @param setIds the fact set IDs.
	 * @param sec the security context to use.
	 *
	 * @exception ODCSRuntimeException when the operation fails.
	 */
	public void deleteFactSets(FactSetID[] setIds, DeleteOptions options, SecurityContext sec) {
		try {
			ObjectUtil.affirmNotNull("setIds", setIds);
			ArrayUtil.affirmNoNulls("setIds", setIds);
			// An empty array is accepted but makes no remote call, so deleting zero fact sets
			// never reaches the manager.
			if (setIds.length > 0) {
				getMngr().deleteFactSets(setIds, options, sec);
			}
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}


    /*
     * Accessors...
     * */
    public Locator getLocator() {
        // Returns the locator given at construction, which may be null.
        return locator;
    }

    /*
     * Implementation...
     * */
    private FactManager getMngr() {
        // Lazily looked up on first use and cached; the check-then-assign is unsynchronized, so
        // concurrent first calls may each fetch the service, and the last assignment wins.
        if (mngr == null)
            mngr = (FactManager)ServicesUtils.getService(FactManager.class);
        return mngr;
    }

    /**
     * Lazily looked up on first use and cached, like getMngr; the check is unsynchronized, so
     * concurrent first calls may each look the service up.
     */
    private FactFinder getFinder() {
        if (fndr == null)
            fndr = (FactFinder)ServicesUtils.getService(FactFinder.class);
        return fndr;
    }
}

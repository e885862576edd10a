/*
 * Reads, creates, updates, copies and deletes facts and periodic rates in fact sets, and converts
 * between stored fact beans and FactDTO objects. Each operation first looks up the fact set and
 * then uses one of two stores: the shared FactFactory for read-write sets, or a per-set
 * StaticFactFactory for read-optimized sets, which is built on first use and kept in a static map.
 * Creates and updates check member vectors against per-dimension member caches, using a wildcard
 * mask under which Integer.MAX_VALUE may stand in for a member; copies skip this check. Every
 * write then fires a change event through the singleton, with type 1, 2 or 3 for create, update or
 * delete. Rate sets can also hold a phantom base currency fact marked with a special object type,
 * which rate reads filter out and copies compare.
 */
package com.ralnoro.solutions.odcs.metadata;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.ETLOptions;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSCreateException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ReadOnlyFactModificationException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Fact;
import com.ralnoro.solutions.odcs.data.beans.FactSet;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.data.caches.DimTypeMemberCache;
import com.ralnoro.solutions.odcs.data.caches.FactCache;
import com.ralnoro.solutions.odcs.data.factories.FactFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.StaticFactFactory;
import com.ralnoro.solutions.odcs.metadata.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.PRateChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All operations are static. The single instance exists because fireChangeEvent is an instance
 * method inherited from AbstractHelper, so every event is routed through getInstance().
 */
public final class FactsHelper extends AbstractHelper {
	
	/**
	 * Store for read-write fact sets. Read-optimized sets go through a StaticFactFactory from
	 * staticFactFactoriesCache instead.
	 */
	private static final FactFactory FACTORY = FactoryHolder.getFactoryHolder().getFactFactory();
	/**
	 * Object type ID that marks the phantom base currency fact of a rate set. Incoming rates with
	 * this type are rejected, and removeBaseCurrencyFact filters on it.
	 */
	private static final int COMPLEX_EXCHNG_RATE_TYPE;
	static {
		try {
			// Resolved once, when the class is loaded. A lookup failure is rethrown unchecked, so
			// class initialization fails and the class cannot be used.
			COMPLEX_EXCHNG_RATE_TYPE = 
				(new ObjectIdentifierDelegate()).getObjectType("ODCS", "odcs/complex_exchng_rate");
		} catch (SASSolutionsException sse) {
			throw new RuntimeException(sse);
		}
	}
	
	/**
	 * Holds no per-call state and serves only as the target of fireChangeEvent calls from the
	 * static methods.
	 */
	private static final FactsHelper SINGLETON = new FactsHelper();
	
	/** 
	 * Gets the one and only instance of this class.
	 */
	public static final FactsHelper getInstance() {
		return SINGLETON;
	}

	/**
	 * Maps an Integer fact set record key to its StaticFactFactory. Reads take no lock; creation
	 * synchronizes on this map in getStaticFactFactory.
	 */
	private static final ConcurrentReaderHashMap staticFactFactoriesCache = new ConcurrentReaderHashMap();

	/**
	 * Destroys the removed factory, so the next getStaticFactFactory call for this key builds a
	 * fresh one. If no factory is cached, nothing happens.
	 */
	public static void removeStaticFactFactory(int factSetRecordKey) {
		StaticFactFactory sff = (StaticFactFactory)staticFactFactoriesCache.remove(new Integer(factSetRecordKey));
		if (sff != null) sff.destroy();
	}
	
	// For read-optimized fact sets.

	protected static StaticFactFactory createStaticFactFactory(int factSetRecordKey, String dataCacheName)
			throws NotFoundException, SQLException {
		// Only read-optimized sets are accepted; a read-write set raises ODCSEJBException before
		// any factory is built.
		FactSetDTO fs = FactSetHelper.getFactSet(FactSetHelper.getFactSetID(factSetRecordKey), null);
		if (!fs.isReadOptimized()) {
			throw new ODCSEJBException("Attempt to access a read-write fact set as read-optimized");
		}
		DimensionTypeID[] dids = fs.getDimensionTypeIDs();
		String[] dimTypeCodes = new String[dids.length];
		// Codes are collected in the set's dimension type order and each is quoted and escaped as
		// a MySQL identifier, so position i lines up with fact member i.
		for (int i = 0; i < dimTypeCodes.length; ++i) {
			dimTypeCodes[i] =
				HelperUtil.quoteAndEscapeMySQLIdentifier(DimensionTypeHelper.getDimensionType(dids[i].getId(), null).getCode());
		}
		return new StaticFactFactory(
				FactoryHolder.getDataCache(dataCacheName),
				dataCacheName,
				fs.getID().intValue(),
				fs.getTableNameForReadOptimizedSet(),
				dimTypeCodes);
	}

	/**
	 * Double-checked lookup: the unlocked get serves the common case, and the lock is taken only
	 * when the factory is missing.
	 */
	public static StaticFactFactory getStaticFactFactory(int factSetRecordKey) throws SQLException, NotFoundException {
		Integer key = new Integer(factSetRecordKey);
		StaticFactFactory retval =
			(StaticFactFactory)staticFactFactoriesCache.get(key);
		if (retval == null) {
			synchronized (staticFactFactoriesCache) {
				// Checks again under the lock so that two threads missing the same key do not both
				// build and store a factory; the second thread finds the first one's entry.
				retval = (StaticFactFactory)staticFactFactoriesCache.get(key);
				if (retval == null) {
					// Every factory created through this path uses the same fixed data cache name.
					retval = createStaticFactFactory(factSetRecordKey, "SASSDM");
					staticFactFactoriesCache.put(key,retval);
				}
			}
		}
		return retval;
	}

	/**
	 * Wraps each DTO in a Fact bean for the set and inserts the batch with validation on and an
	 * all-false wildcard mask, so every member must exist in its dimension's cache. The caller's
	 * array is overwritten in place with DTOs rebuilt from the inserted beans and then returned.
	 */
	public static FactDTO[] createFacts(
			FactDTO[] facts,
			FactSetID factSetID)
		throws SQLException, NotFoundException {
		List factsBeanList = new ArrayList(facts.length);
		for (int i = 0; i < facts.length; ++i) {
			factsBeanList.add(new Fact(factSetID, facts[i]));
		}
		createFactsX(
			factSetID.intValue(),
			factsBeanList,
			getFactSetWildcards(factSetID.intValue()),
			true,
			false);
		// The bean list was filled in array order, so index i refers to the same fact before and
		// after the insert.
		for (int i = 0; i < facts.length; ++i) {
			facts[i] = toFactDTO((Fact)factsBeanList.get(i));
		}
		return facts;
	}

	/**
	 * Rejects the whole batch before inserting anything if any rate's member vector matches a
	 * stored fact, has the base currency object type, or repeats an earlier rate in the same
	 * batch. Otherwise it inserts with the rate-set wildcard mask, fires a rate event and audits
	 * each created rate.
	 */
	public static FactDTO[] createPRates(
			FactDTO[] exchangeRates,
			PRateSetID exchangeRateSetID)
		throws SQLException, NotFoundException {
		// Stored duplicates are checked first, so the first flagged rate aborts the call before
		// any incoming duplicates are considered.
		boolean[] duplicate = checkForDuplicatePRates(exchangeRates, exchangeRateSetID);
		for (int i = 0; i < duplicate.length; i++) {
			if (duplicate[i]) {
				Fact fact = new Fact(exchangeRateSetID, exchangeRates[i]);
				throw new ODCSEJBException("Duplicate database rate for the same crossing " + fact);
			}
		}
		List factsBeanList = new ArrayList(exchangeRates.length);
		for (int i = 0; i < exchangeRates.length; i++) {
			Fact fact = new Fact(exchangeRateSetID, exchangeRates[i]);
			if (fact.getObjectTypeID() == COMPLEX_EXCHNG_RATE_TYPE) {
				throw new ODCSEJBException("Illegal object type for fact " + fact);
			}
			boolean dup = false;
			// Pairwise scan against the rates accepted so far. For example, if rates 0 and 2 have
			// equal members, rate 2 throws "Duplicate incoming rate".
			for (Iterator iter = factsBeanList.iterator(); iter.hasNext(); ) {
				Fact tmp = (Fact)iter.next();
				if (Fact.compareMembers(fact.getMembers(), tmp.getMembers()) == 0) {
					dup = true;
					break;
				}
			}
			if (dup) {
				throw new ODCSEJBException("Duplicate incoming rate for the same crossing " + fact);
			}
			factsBeanList.add(new Fact(exchangeRateSetID, exchangeRates[i]));
		}
		createFactsX(
			exchangeRateSetID.intValue(),
			factsBeanList,
			getRateSetWildcards(exchangeRateSetID.intValue()),
			true,
			true);

		for (int i = 0; i < exchangeRates.length; ++i) {
			exchangeRates[i] = toFactDTO((Fact)factsBeanList.get(i));
			// Audit happens only after the insert succeeds, once per rate, using the rebuilt DTO.
			AuditUtil.getInstance().create(exchangeRates[i]);
		}
		return exchangeRates;
	}

	/**
	 * Returns one flag per incoming rate, set when any cached fact of the rate set has equal
	 * members under Fact.compareMembers. A rate with the base currency object type throws instead
	 * of being flagged.
	 */
	public static boolean[] checkForDuplicatePRates (
			FactDTO[] exchangeRates,
			PRateSetID exchangeRateSetID)
		throws SQLException {
		boolean[] retval = new boolean[exchangeRates.length];
		Collection facts = FactCache.getInstance().getFacts(exchangeRateSetID.intValue());
		for (int i = 0; i < exchangeRates.length; i++) {
			Fact fact = new Fact(exchangeRateSetID, exchangeRates[i]);
			if (fact.getObjectTypeID() == COMPLEX_EXCHNG_RATE_TYPE) {
				throw new ODCSEJBException("Illegal object type for fact " + fact);
			}
			// There is no break after a match, so the whole collection is scanned; once a flag is
			// set it stays true.
			for (Iterator iter = facts.iterator(); iter.hasNext(); ) {
				Fact tmp = (Fact)iter.next();
				if (Fact.compareMembers(fact.getMembers(), tmp.getMembers()) == 0) {
					retval[i] = true;
				}
			}
		}
		return retval;
	}

	/**
	 * Add a phantom base currency fact.
	 *
	 * @param pRateSet the rate set
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	protected static void addBaseCurrencyFact(PRateSetDTO pRateSet)
		throws SQLException, NotFoundException {
		// Builds the member vector column by column in the set's dimension type order.
		DimensionTypeID[] dimTypeIDs = pRateSet.getDimensionTypeIDs();
		int[] members = new int[dimTypeIDs.length];
		for (int i = 0; i < members.length; ++i) {
			DimensionType dt = DimensionTypeHelper.getDimensionType(dimTypeIDs[i].getId(), null);
			// Columns whose dimension role is 5 or 16 get the base currency member, and every
			// other column gets the MAX_VALUE placeholder. For example, roles [5, 15, 14] with
			// base currency 7 give [7, MAX_VALUE, MAX_VALUE].
			if (dt.getRole() == 5 || dt.getRole() == 16) {
				members[i] = pRateSet.getBaseCurrency().getId();
			} else {
				members[i] = Integer.MAX_VALUE; // dummy value, replaced by appropriate wildcard
			}
		}
		Fact currency = new Fact(0,
								 pRateSet.getID().intValue(),
								 members,
								 1.0);
		// Tags the fact as the phantom base currency fact and records the base currency as its
		// object ID, which getBaseCurrencyFact reads back.
		currency.setObjectTypeID(COMPLEX_EXCHNG_RATE_TYPE);
		currency.setObjectID(pRateSet.getBaseCurrency().getId());
		currency.setSourceSystemRecordKey(SourceSystemHelper.getDefaultSourceSystemID().intValue());
		// Every column is a wildcard, so validation skips the MAX_VALUE columns but still requires
		// the currency columns to exist in their member caches.
		boolean[] wildcards = new boolean[dimTypeIDs.length];
		Arrays.fill(wildcards, true);
		ArrayList list = new ArrayList(1);
		list.add(currency);
		createFactsX(
				pRateSet.getID().intValue(),
				list,
				wildcards,
				true,
				true);
	}

	/**
	 * Get the base currency for the rate set.
	 * 
	 * @param exchangeRateSetRecordKey
	 * @return the base currency member, or null if the rate set has none
	 * @throws SQLException
	 */
	protected static MemberID getBaseCurrencyFact(int exchangeRateSetRecordKey)
		throws SQLException, NotFoundException {
		// Passes the base currency object type as the rateType filter, with the other two filters
		// at Integer.MIN_VALUE, and maps the object ID of the first fact returned to a MemberID.
		// An empty result yields null.
		Collection baseCurrencyFacts = getFacts(
				exchangeRateSetRecordKey,
				COMPLEX_EXCHNG_RATE_TYPE,
				Integer.MIN_VALUE,
				Integer.MIN_VALUE);
		if (baseCurrencyFacts.size() > 0) {
			return MemberHelper.getMemberID(((Fact)baseCurrencyFacts.iterator().next()).getObjectID());
		}
		return null;
	}

	/**
	 * All false: no column may hold the MAX_VALUE placeholder, so every member is checked against
	 * its cache. Reading the dimension types also confirms the set exists.
	 */
	private static boolean[] getFactSetWildcards(int factSetRecordKey)
			throws SQLException, NotFoundException {
		boolean[] retval = new boolean[getFactSetDimTypes(factSetRecordKey).length];
		Arrays.fill(retval, false);
		return retval;
	}

	private static boolean[] getRateSetWildcards(int factSetRecordKey) 
			throws SQLException, NotFoundException {
		// Every column is a wildcard except the one with dimension role 15.
		int[] dimTypes = getFactSetDimTypes(factSetRecordKey);
		boolean[] retval = new boolean[dimTypes.length];
		Arrays.fill(retval, true);
		// Requires a column with role 15. If there is none, the index is -1 and the array write
		// throws ArrayIndexOutOfBoundsException.
		int exchIdx = findIndexOfDimTypeRole(dimTypes, 15);
		retval[exchIdx] = false;
		return retval;
	}

	private static int[] getFactSetDimTypes(int factSetRecordKey)
			throws SQLException, NotFoundException {
		// Ensures the fact set exists before reading its dim types.
		FactSetHelper.getFactSetOrThrowNFE(factSetRecordKey, Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME); 
		// Runs after the existence check, so a missing set raises NotFoundException instead of
		// reaching this lookup.
		return FactSetHelper.getFactSetDimTypes(factSetRecordKey);
	}

	/**
	 * Returns one member cache per column, in the set's dimension type order, so cache i validates
	 * fact member i.
	 */
	private static DimTypeMemberCache[] getMemberCaches(FactSet factSet) throws SQLException {
		int[] dimTypes = FactSetHelper.getFactSetDimTypes(factSet.getRecordKey());
		DimTypeMemberCache[] retval = new DimTypeMemberCache[dimTypes.length];
		DimTypeMemberHelper dtmHelper = DimTypeMemberHelper.getInstance();
		for (int i = 0; i < retval.length; ++i) {
			retval[i] = dtmHelper.getCache(new DimensionTypeID(dimTypes[i]));
		}
		return retval;
	}

	/**
	 * Returns the index of the first column whose dimension type has the given role, or -1 if no
	 * column has it.
	 */
	private static int findIndexOfDimTypeRole(int[] dimTypes, int dimensionRole)
			throws SQLException {
		Locator timeLoc = Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME;
		for (int i = 0; i < dimTypes.length; ++i) {
			int dimTyp = dimTypes[i];
			DimensionType dtb = DimensionTypeHelper.getDimensionType(dimTyp, timeLoc);
			if (dtb.getRole() == dimensionRole) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Throws ODCSCreateException when the vector length differs from the column count or when a
	 * member is not found in its column's cache. For example, with wildcards {true, false} and
	 * members {MAX_VALUE, 42}, column 0 is skipped and 42 must be present in cache 1.
	 */
	private static void validateFact(StaticFact fact, DimTypeMemberCache[] memberCaches, boolean[] wildcards) {
		int[] vector = fact.getMembers();
		if (vector.length != memberCaches.length) {
			throw new ODCSCreateException("Fact " + fact.getFactSetRecordKey() + " has the wrong number of dimensions");
		}
		for (int i = 0; i < vector.length; ++i) {
			// A column is exempt only when it is a wildcard and also holds the MAX_VALUE
			// placeholder. A non-wildcard column, or a wildcard column holding a real ID, must be
			// found in its cache.
			if ((!wildcards[i] || vector[i] != Integer.MAX_VALUE) &&
					!memberCaches[i].contains(new Integer(vector[i]))) {
				throw new ODCSCreateException(
						"no such mbrId=" + vector[i]
						+ " (factSetId=" + fact.getFactSetRecordKey()
						+ ", column=" + i
						+ ")");
			}
		}
	}

	/*
	 * Inserts the facts into the fact set and fires a creation event.
	 */ 
	private static void createFactsX(
			int factSetRecordKey,
			List factsBeanList,
			boolean[] wildcards,
			boolean doValidation,
			boolean currencyTable)
			throws SQLException, NotFoundException {
		// Raises NotFoundException for an unknown set before any validation or insert.
		FactSet factSet =
				FactSetHelper.getFactSetOrThrowNFE(factSetRecordKey,
						Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME);
		// Validation runs over the whole list before the insert, so one bad fact rejects the batch
		// with nothing written. copyFacts passes false here.
		if (doValidation) {
			DimTypeMemberCache[] memberCaches = getMemberCaches(factSet);
			// Validate the facts.
			for (int i = 0; i< factsBeanList.size(); ++i) {
				validateFact((StaticFact)factsBeanList.get(i), memberCaches, wildcards);
			}
		}
		// The fact set's read-optimized flag chooses the store. The static factory may be built at
		// this point if it was not cached yet.
		if (!factSet.isReadOptimized()) {
			FACTORY.insert(factsBeanList, true);
		} else {
			getStaticFactFactory(factSetRecordKey).insert(factsBeanList, true);
		}

		// Event type 1: created.
		ODCSChangeEvent event;
		// currencyTable selects which event class carries the set ID; both use event type 1.
		if (currencyTable) {
			event = new PRateChangeEvent(1, new PRateSetID(factSetRecordKey));
		} else {
			event = new FactChangeEvent(1, new FactSetID(factSetRecordKey));
		}
		getInstance().fireChangeEvent(event);
	}
	
	/**
	 * Rejects rate sets, then updates through the batch path with an all-false mask, no audit and
	 * a fact event.
	 */
	public static FactDTO updateFact(
		FactDTO factDTO,
		FactSetID factSetID)
		throws SQLException, NotFoundException {
		Locator locator = Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME;
		FactSet factSet = FactSetHelper.getFactSet(factSetID.getId(), locator);
		if (factSet.isRateSet()) {
			throw new ODCSEJBException("Attempt to update with incorrect fact set type");
		}
		return updateFactInternal(factDTO, factSet, getFactSetWildcards(factSetID.getId()), false, false);
	}

	/**
	 * Same checks as updateFact, applied to a whole batch that is written with one FACTORY.update
	 * call.
	 */
	public static FactDTO[] updateFacts(
		FactDTO[] factDTOs, FactSetID factSetID)
		throws SQLException, NotFoundException {
		Locator locator = Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME;
		FactSet factSet = FactSetHelper.getFactSet(factSetID.getId(), locator);
		if (factSet.isRateSet()) {
			throw new ODCSEJBException("Attempt to update with incorrect fact set type");
		}
		return updateFactsInternal(factDTOs, factSet, getFactSetWildcards(factSetID.getId()), false, false);
	}

	/**
	 * Requires a rate set and refuses any rate with the base currency object type before touching
	 * storage. It then updates with the rate-set mask, auditing each rate and firing a rate event.
	 */
	public static FactDTO[] updatePRates(
		FactDTO[] factDTO,
		PRateSetID pRateSetID) 
		throws SQLException, NotFoundException {
		Locator locator = Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME;
		FactSet factSet = FactSetHelper.getFactSet(pRateSetID.getId(), locator);
		if (!factSet.isRateSet()) {
			throw new ODCSEJBException("Attempt to update with incorrect fact set type");
		}
		for (int i = 0; i < factDTO.length; i++) {
			if (factDTO[i].getObjectTypeID() == COMPLEX_EXCHNG_RATE_TYPE) {
				throw new ODCSEJBException("Illegal object type for fact " + factDTO[i]);
			}
		}
		return updateFactsInternal(factDTO, factSet, getRateSetWildcards(pRateSetID.getId()), true, true);
	}
	
	/**
	 * Update a Periodic Rate.
	 * @param pRateDTO the rate.
	 * @param pRateSetID the rate set.
	 * @return the updated rate.
	 * @throws SQLException
	 * @throws ODCSEJBException
	 * @throws NotFoundException
	 */
	public static FactDTO updatePRate(
		FactDTO pRateDTO,
		PRateSetID pRateSetID)
		throws SQLException, NotFoundException {
		Locator locator = Locator.DEFAULT_CLIENT_LOCALE_CURRENT_TIME;
		FactSet factSet = FactSetHelper.getFactSet(pRateSetID.getId(), locator);
		if (!factSet.isRateSet()) {
			throw new ODCSEJBException("Attempt to update with incorrect fact set type");
		}
		// The phantom base currency fact cannot be written through this path; it is created only
		// by addBaseCurrencyFact.
		if (pRateDTO.getObjectTypeID() == COMPLEX_EXCHNG_RATE_TYPE) {
			throw new ODCSEJBException("Illegal object type for fact " + pRateDTO);
		}
		return updateFactInternal(pRateDTO, factSet, getRateSetWildcards(pRateSetID.getId()), true, true);
	}
	
	private static FactDTO updateFactInternal(
			FactDTO factDTO,
			FactSet factSet,
			boolean[] wildcards,
			boolean doAudit,
			boolean isRate)
			throws SQLException {
		// Wraps the single DTO in a one-element array and returns element 0 of the batch result.
		return updateFactsInternal(
				new FactDTO[] { factDTO },
				factSet,
				wildcards,
				doAudit,
				isRate)[0];
	}

	private static FactDTO[] updateFactsInternal(
			FactDTO[] factDTOs,
			FactSet factSet,
			boolean[] wildcards,
			boolean doAudit,
			boolean isRate)
			throws SQLException {
		// Member caches are loaded before the read-only check, so a read-optimized set still reads
		// them before ReadOnlyFactModificationException is thrown.
		DimTypeMemberCache[] memberCaches = getMemberCaches(factSet);
		if (factSet.isReadOptimized()) {
			throw new ReadOnlyFactModificationException("the FactSet (id="
					+ factSet.getRecordKey() + ") is read-only");
		}
		List factsBeans = new ArrayList();
		for (int i = 0; i < factDTOs.length; i++) {
			// Every DTO must carry an ID. A null ID throws IllegalArgumentException with an empty
			// message, and nothing has been written at that point.
			if (factDTOs[i].getID() == null) {
				throw new IllegalArgumentException("");
			}
			// Stored facts are always looked up in the read-write FACTORY, which matches the
			// read-optimized rejection above.
			Fact fact = FACTORY.findByPrimaryKey(factDTOs[i].getID().intValue());
			// Captures the stored state for the audit record before any change. This is null when
			// no fact has the key.
			FactDTO oldFactDTO = toFactDTO(fact);
			if (fact != null) {
				// Edits a clone instead of the instance returned by findByPrimaryKey, then
				// replaces members, measure, object type, object ID and source system from the
				// DTO.
				fact = (Fact)fact.clone();
				fact.setMembers(Utils.toIntArray(factDTOs[i].getMemberIDs()));
				fact.setMeasure(factDTOs[i].getValue());
				fact.setObjectTypeID(factDTOs[i].getObjectTypeID());
				fact.setObjectID(factDTOs[i].getObjectID());
				fact.setSourceSystemRecordKey(factDTOs[i].getSourceSystemID().getId());
				// A failed validation throws before FACTORY.update, so no fact of this batch is
				// written by the call.
				validateFact(fact, memberCaches, wildcards);
				factsBeans.add(fact);
			}
			// When the key was not found, toFactDTO(null) leaves a null in this slot and no bean
			// is queued for that DTO.
			factDTOs[i] = toFactDTO(fact);
			if (doAudit) {
				AuditUtil.getInstance().update(oldFactDTO, factDTOs[i]);
			}
		}

		// One update call for all collected beans, followed by a type 2 event.
		FACTORY.update(factsBeans);
		
		// Event type 2: updated.
		ODCSChangeEvent event;
		if (isRate) {
			event = new PRateChangeEvent(2, new PRateSetID(factSet.getRecordKey()));
		} else {
			event = new FactChangeEvent(2, new FactSetID(factSet.getRecordKey()));
		}
		getInstance().fireChangeEvent(event);
		return factDTOs;
	}

	/**
	 * Deletes through the store that matches the set, filtering by code, rate type, source system
	 * and the delete options. Despite its name, fireEvent only chooses between a rate event (true)
	 * and a fact event (false); an event is fired in both cases.
	 */
	public static int removeFacts(Integer exchangeRateCode, Integer incomingRateType, FactSetID exchangeRateSetID, SourceSystemID sourceSystemID, DeleteOptions delOptions, boolean fireEvent)
			throws SQLException, NotFoundException {
		int rowsDeleted = 0;
		Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
		FactSet factSet = FactSetHelper.getFactSetOrThrowNFE(exchangeRateSetID.intValue(), locator); 
		if (factSet.isReadOptimized()) {
			rowsDeleted = getStaticFactFactory(exchangeRateSetID.intValue())
					.delete(exchangeRateCode, incomingRateType, sourceSystemID, delOptions);
		} else {
			rowsDeleted = FACTORY.delete(
					exchangeRateSetID,
					exchangeRateCode,
					incomingRateType,
					sourceSystemID,
					delOptions);
		}

		// Event type 3: deleted.
		ODCSChangeEvent event;
		if (fireEvent) {
			event = new PRateChangeEvent(3, new PRateSetID(exchangeRateSetID.intValue()));
		} else {
			event = new FactChangeEvent(3, exchangeRateSetID);
		}
		getInstance().fireChangeEvent(event);
		return rowsDeleted;
	}
	
	/**
	 * @param valueDTOs
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static int removeFacts(
			MemberID[] valueDTOs,
			FactSetID factSetID,
			DeleteOptions delOptions)
		throws SQLException, NotFoundException {
		// Loads every fact in the set and keeps those whose members match the given crossing.
		// Loading already throws NotFoundException for an unknown set.
		List matches =
			getMatchingFacts(valueDTOs, getFacts(factSetID.intValue()));
		int rowsDeleted = 0;
		Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
		FactSet factSet = FactSetHelper.getFactSetOrThrowNFE(factSetID.intValue(), locator);
		if (factSet.isReadOptimized()) {
			rowsDeleted = getStaticFactFactory(factSetID.intValue()).delete(matches, delOptions.isPurge());
		} else {
			rowsDeleted = FACTORY.delete(matches, delOptions.isPurge()); 
		}
		FactChangeEvent event = new FactChangeEvent(3, factSetID);
		getInstance().fireChangeEvent(event);
		return rowsDeleted;
	}

	/**
	 * Throws ODCSEJBException for read-optimized sets; removePRates uses it so that only FACTORY
	 * is used for rate deletion.
	 */
	private static void throwIfReadOptimized(int factSetRecordKey) throws SQLException {
		FactSet fs =
			FactSetHelper.getFactSet(
				factSetRecordKey,
				Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS);
		if (fs.isReadOptimized()) {
			throw new ODCSEJBException("Illegal use of read optimized fact set " + fs.getCode());
		}
	}
	
	/**
	 * @param factSetID
	 * @param factIDs
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static int removeFacts(
			FactSetID factSetID,
			FactID[] factIDs,
			DeleteOptions delOptions)
		throws SQLException, NotFoundException {
		// Each ID is resolved through the store that matches the set, and deletion then goes to
		// that same store.
		Collection matches = getMatchingFacts(factSetID.intValue(), factIDs);
		int rowsDeleted = 0;
		Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
		FactSet factSet = FactSetHelper.getFactSetOrThrowNFE(factSetID.intValue(), locator);
		if (factSet.isReadOptimized()) {
			rowsDeleted = getStaticFactFactory(factSetID.intValue()).delete(matches, delOptions.isPurge());
		} else {
			rowsDeleted = FACTORY.delete(matches, delOptions.isPurge()); 
		}
		FactChangeEvent event = new FactChangeEvent(3, factSetID);
		getInstance().fireChangeEvent(event);
		return rowsDeleted;
	}
	
	/**
	 * 
	 * @param factSetID
	 * @param valueDTOs
	 * @param fromKey
	 * @param toKey
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static int removeFacts(
			FactSetID factSetID,
			MemberID[] valueDTOs,
			int fromKey,
			int toKey,
			SourceSystemID srcSystem,
			DeleteOptions delOptions)
		throws SQLException, NotFoundException {
		
		// When no source system is given, Integer.MIN_VALUE is passed down as the source system
		// key.
		int sourceSystemRecordKey = (srcSystem == null ?
				Integer.MIN_VALUE : srcSystem.intValue());
		
		List matches = getMatchingFacts(
							valueDTOs,
							getFacts(factSetID.intValue(), fromKey, toKey, sourceSystemRecordKey));
		int rowsDeleted = 0;
		Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
		FactSet factSet = FactSetHelper.getFactSetOrThrowNFE(factSetID.intValue(), locator);
		if (factSet.isReadOptimized()) {
			rowsDeleted = getStaticFactFactory(factSetID.intValue()).delete(matches, delOptions.isPurge());
		} else {
			rowsDeleted = FACTORY.delete(matches, delOptions.isPurge()); 
		}
		FactChangeEvent event = new FactChangeEvent(3, factSetID);
		getInstance().fireChangeEvent(event);
		return rowsDeleted;
	}
	
	/**
	 * Removes the facts of the given sets whose members match one of the incoming facts
	 * on every dimension except the currency (role 5) and source system (role 14) ones.
	 *
	 * @param factSetIDs the fact set identifiers
	 * @param dtos the incoming facts to match against
	 * @param options the ETL options which specify the base members
	 * @param delOptions the deletion options
	 * @return the number of facts removed
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static int removeMatchingFacts(
			FactSetID[] factSetIDs,
			FactDTO[] dtos,
			ETLOptions options,
			DeleteOptions delOptions)
			throws SQLException, NotFoundException {
		// Only the dimension types of factSetIDs[0] are read, so the array must not be empty, and
		// every set is assumed to share its column layout.
		int retval = 0;
		// The dim types of the first set are used for all sets.
		int[] targets = FactSetHelper.getFactSetDimTypes(factSetIDs[0].intValue()); 
		int dimPosnCurr = -1; // Position of currency, ultimately < targets.length if found.
		int dimPosnSys = -1; // Position of source system, ultimately < targets.length if found.
		for (int i = 0; i < targets.length; ++i) {
			DimensionType dt =
				DimensionTypeHelper.getDimensionType(targets[i], Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS);
			if (dt.getRole() == 5) {
				dimPosnCurr = i;
			} else if (dt.getRole() == 14) {
				dimPosnSys = i;
			}
		}
		// Both a role-5 column and a role-14 column are required, because the crossing key drops
		// exactly these two columns.
		if (dimPosnCurr == -1 || dimPosnSys == -1) {
			throw new NotFoundException("Missing currency or source dim type");
		}
		Map targetsActionSet = new HashMap(); // Map<Crossing, Collection<FactDTO>>
		for (int i = 0; i < dtos.length; ++i) {
			FactDTO dto = dtos[i];
			// The crossing keeps every column except currency and source system. For example, with
			// four columns, currency at 1 and source system at 3, members [10, 20, 30, 40] give
			// the key [10, 30].
			int[] vector = new int[targets.length-2];
			int tmp = 0;
			for (int j = 0; j < targets.length; ++j) {
				if (j == dimPosnCurr || j == dimPosnSys) {
					continue;
				}
				vector[tmp++] = dto.getMemberIDs()[j].intValue();
			}
			// Incoming DTOs are grouped by crossing in a HashMap, so grouping depends on
			// Crossing's equals and hashCode.
			Crossing cross = new Crossing(vector);
			List list = (List)targetsActionSet.get(cross);
			if (list != null) {
				list.add(dto);
			} else {
				list = new ArrayList();
				list.add(dto);
				targetsActionSet.put(cross, list);
			}
		}
		for (int i = 0; i < factSetIDs.length; ++i) {
			FactSetID factSetID = factSetIDs[i];
			Collection oldFacts = getFacts(factSetID.intValue());
			List purgeFacts = new ArrayList();
			for (Iterator it = oldFacts.iterator(); it.hasNext(); ) {
				StaticFact fact = (StaticFact)it.next();
				int[] vector = new int[targets.length-2];
				int tmp = 0;
				for (int j = 0; j < targets.length; ++j) {
					if (j == dimPosnCurr || j == dimPosnSys) {
						continue;
					}
					// Stored facts are reduced to the same crossing key, so a lookup hit means the
					// fact matches some incoming DTO on every non-currency, non-source column.
					vector[tmp++] = fact.getMembers()[j];
				}
				Crossing cross = new Crossing(vector);
				List list = (List)targetsActionSet.get(cross);
				if (list != null) {
					boolean allowMatchOnSource = true;
					// With replace-match-currency on, a stored fact whose source system member is
					// one of the base members is purged only if an incoming DTO with the same
					// crossing also has the same currency. Facts from other sources are purged on
					// the crossing match alone.
					if (options.isReplaceMatchCurrency()) {
						boolean sourceIsBase = false;
						int sysId = fact.getMembers()[dimPosnSys];
						for (int j = 0; j < options.getBaseMemberIds().length; ++j) {
							if (sysId == options.getBaseMemberIds()[j].intValue()) {
								sourceIsBase = true;
								break;
							}
						}
						if (sourceIsBase) {
							// Match on the currency crossing.
							allowMatchOnSource = false;
							int currencyId = fact.getMembers()[dimPosnCurr];
							for (int j = 0; j < list.size(); ++j) {
								if (currencyId == ((FactDTO)list.get(j)).getMemberIDs()[dimPosnCurr].intValue()) {
									allowMatchOnSource = true;
									break;
								}
							}
						}
					}
					if (allowMatchOnSource) {
						purgeFacts.add(new FactID(fact.getFactRecordKey()));
					}
				}
			}
			if (purgeFacts.size() > 0) {
				// removeFacts fires its own type 3 event for the set, and one more is fired right
				// after it. Sets with nothing to purge get no event.
				retval += removeFacts(
						factSetID,
						(FactID[])purgeFacts.toArray(new FactID[purgeFacts.size()]),
						delOptions);
				FactChangeEvent event = new FactChangeEvent(3, factSetID);
				getInstance().fireChangeEvent(event);
			}
		}
		return retval;
	}

	/**
	 * @param factSetID
	 * @param factIDs
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static int removePRates(
			PRateSetID factSetID,
			FactID[] factIDs,
			DeleteOptions delOptions)
		throws SQLException, NotFoundException {
		// Rate deletion is allowed only on read-write sets, and FACTORY performs the delete.
		throwIfReadOptimized(factSetID.intValue());
		Collection pRates = getMatchingFacts(factSetID.intValue(), factIDs);
		int rowsDeleted = FACTORY.delete(pRates, delOptions.isPurge()); 
		// The audit is written for the IDs as passed in, whatever number of rows was actually
		// deleted.
		AuditUtil.getInstance().delete(factIDs);
		PRateChangeEvent event = new PRateChangeEvent(3, factSetID);
		getInstance().fireChangeEvent(event);
		return rowsDeleted;
	}
	
	/**
	 * @param factSetRecordKey
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static Collection getFacts(int factSetRecordKey)
		throws NotFoundException, SQLException {
		// Integer.MIN_VALUE is passed for all three filters.
		return getFacts(factSetRecordKey, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	public static Collection getFacts(int factSetRecordKey, int rateType, int ruleAsOfKey, int sourceSystemRecordKey)
			throws NotFoundException, SQLException {
		FactSet fs =
			FactSetHelper.getFactSetOrThrowNFE(factSetRecordKey, null);
		Collection retval = new ArrayList();
		if (!fs.isReadOptimized()) {
			// The initial empty list is always replaced: read-write sets are read from FactCache
			// and read-optimized sets from their static factory, with the same filters.
			retval = FactCache.getInstance().findFacts(factSetRecordKey, rateType, ruleAsOfKey, sourceSystemRecordKey);
		} else {
			retval = getStaticFactFactory(factSetRecordKey).findFacts(rateType, ruleAsOfKey, sourceSystemRecordKey);
		}
		return retval;
	}

	/**
	 * Returns the keys of cached static factories that currently hold at least one cached fact.
	 * Factories holding none are left out.
	 */
	public static Integer[] getCachedFactRecordKeys() {
		List cachedFactRecordKeys = new ArrayList();
		for (Iterator iter = staticFactFactoriesCache.entrySet().iterator();
				iter.hasNext();) {
			Map.Entry entry = (Map.Entry)iter.next();
			if (((StaticFactFactory)entry.getValue()).getCachedFactSize() > 0) {
				cachedFactRecordKeys.add(entry.getKey());
			}
		}
		return (Integer[])cachedFactRecordKeys.toArray(new Integer[cachedFactRecordKeys.size()]);
	}

	/**
	 * @param factSetID
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static FactDTO[] getFacts(
			FactSetID factSetID)
		throws NotFoundException, SQLException {
		// Converts every fact of the set to a DTO, in the iteration order of the collection the
		// store returns.
		return toDTOs(getFacts(factSetID.intValue()));
	}
	
	/**
	 * Returns the data transfer object arrays for the record keys.
	 * @param factSetID
	 * @param fromKey start key to begin filtering
	 * @param toKey end key to end filtering
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static FactDTO[] getFacts(
			FactSetID factSetID,
			int fromKey,
			int toKey,
			SourceSystemID sourceSystemID)
		throws NotFoundException, SQLException {
		
		int sourceSystemRecordKey = (sourceSystemID == null ?
				Integer.MIN_VALUE : sourceSystemID.getId());

		// fromKey and toKey are forwarded as the second and third filters of getFacts, the
		// rateType and ruleAsOfKey parameters.
		return toDTOs(getFacts(
				factSetID.intValue(),
				fromKey, toKey, sourceSystemRecordKey));
	}

	/**
	 *
	 * @param pRateSetID the periodic rate fact set identifier
	 * @return all facts without regard to date.
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static FactDTO[] getPRatesArray(PRateSetID pRateSetID)
		throws NotFoundException, SQLException {
		// Both key filters are Integer.MIN_VALUE with no source system, and the phantom base
		// currency fact is excluded.
		return toDTOs(getPRates(pRateSetID, Integer.MIN_VALUE, Integer.MIN_VALUE, null));
	}

	/**
	 *
	 * @param pRateSetID the periodic rate fact set identifier
	 * @return the rates without the base currency fact
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static Collection getPRates(
			PRateSetID pRateSetID,
			int fromKey,
			int toKey,
			SourceSystemID sourceSystemID)
		throws NotFoundException, SQLException {
		
		int sourceSystemRecordKey = (sourceSystemID == null ?
				Integer.MIN_VALUE : sourceSystemID.getId());

		// Strips the phantom base currency fact, so rate readers never see it.
		return removeBaseCurrencyFact(getFacts(
				pRateSetID.intValue(),
				fromKey, toKey, sourceSystemRecordKey));
	}
	
	/**
	 * Returns all the rates without regard to fromDate or endDate.
	 *
	 * @param pRateSetID
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static Collection getPRates(
			PRateSetID pRateSetID)
		throws NotFoundException, SQLException {
		return getPRates(pRateSetID, Integer.MIN_VALUE, Integer.MIN_VALUE, null);
	}

	/**
	 *
	 * @param pRateSetID the periodic rate fact set identifier
	 * @param factID the periodic rate fact identifier
	 * @return the require rate or null if not found
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static FactDTO getPRate(
			PRateSetID pRateSetID,
			FactID factID)
		throws NotFoundException, SQLException {
		// Resolves the single ID through the set's store. A lookup that yields null still counts
		// in size(), and toDTOs maps it to a null DTO.
		Collection facts = getMatchingFacts(pRateSetID.intValue(), new FactID[] { factID });
		if (facts.size() > 0) {
			return toDTOs(facts)[0];
		} 
		return null;
	}

	/**
	 * Removes the new phantom base currency fact from the collection.
	 * @param inFacts the incoming collection
	 * @return the collection of facts without the base currency fact
	 */
	private static Collection removeBaseCurrencyFact(Collection inFacts) {
		List outFacts = new ArrayList();
		for (Iterator it = inFacts.iterator(); it.hasNext(); ) {
			StaticFact fact = (StaticFact)it.next();
			// Keeps every fact except those tagged with the base currency object type. The result
			// is a new list, and the input is not modified.
			if (fact.getObjectTypeID() != COMPLEX_EXCHNG_RATE_TYPE) {
				outFacts.add(fact);
			}
		}
		return outFacts;
	}

	/**
	 *
	 * @param factSetID the fact set identifier
	 * @param factIDs the fact identifiers
	 * @return the corresponding facts
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static FactDTO[] getFacts(
			FactSetID factSetID,
			FactID[] factIDs)
		throws SQLException, NotFoundException {
		// The result has one entry per ID, in order; an ID with no stored fact can yield a null
		// entry.
		return toDTOs(getMatchingFacts(factSetID.intValue(), factIDs));
	}

	/**
	 *
	 * @param crossings the crossing name parts
	 * @param factSetID the fact set identifier
	 * @return the matching facts ignoring date
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static FactDTO[] getFacts(
			MemberID[] crossings,
			FactSetID factSetID)
		throws SQLException, NotFoundException {
		// Crossing entries that are null or MAX_VALUE are relaxed as described in
		// getMatchingFacts.
		return toDTOs(getMatchingFacts(crossings, getFacts(factSetID.intValue())));
	}

	/**
	 *
	 * @param factSetID the fact set identifier
	 * @param crossings the crossing name parts
	 * @param fromKey the starting key
	 * @param toKey the ending key
	 * @return the matching facts
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static FactDTO[] getFacts(
			FactSetID factSetID,
			MemberID[] crossings,
			int fromKey,
			int toKey,
			SourceSystemID sourceSystemID)
		throws SQLException, NotFoundException {
		int sourceSystemRecordKey =
		 	(sourceSystemID == null ? Integer.MIN_VALUE : sourceSystemID.intValue());
		return toDTOs(getMatchingFacts(
							crossings,
							getFacts(factSetID.intValue(), fromKey, toKey, sourceSystemRecordKey)));
	}

	/**
	 *
	 * @param factSetID
	 * @param crossings
	 * @param startDate
	 * @param endDate
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static FactDTO[] getPRates(
			PRateSetID factSetID,
			MemberID[] crossings,
			int startDate,
			int endDate,
			SourceSystemID sourceSystemID)
		throws SQLException, NotFoundException {
		// Rates are filtered by key range and source system first, with the base currency fact
		// removed, and then matched on the crossing.
		return toDTOs(getMatchingFacts(
							crossings,
							getPRates(factSetID, startDate, endDate, sourceSystemID)));
	}

	/**
	 * @param crossings the crossing name parts
	 * @param factSetID the fact set identifier
	 * @return the number of rows that match the incoming crossing
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	public static int countFacts(
			MemberID[] crossings,
			FactSetID factSetID)
		throws SQLException, NotFoundException {
		// Counts the matches among all facts of the set, with no key or source filter.
		return getMatchingFacts(crossings, getFacts(factSetID.intValue())).size();
	}

	/**
	 * @param sourceId the source rate set to copy from
	 * @param destId the target ID
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	public static void copyPRates(PRateSetID sourceId, PRateSetID destId)
		throws NotFoundException, SQLException {
		// Copies as rates, which fires a rate event, then audits a creation for each copied fact
		// using DTOs rebuilt from the inserted beans.
		List facts = copyFacts(sourceId.getId(), destId.getId(), true);
		List factsBeansList = new ArrayList(facts.size());
		for (int i = 0; i < facts.size(); ++i) {
			factsBeansList.add(toFactDTO((Fact)facts.get(i)));
		}
		AuditUtil.getInstance().create(factsBeansList);
	}
	
	/**
	 *
	 * @param sourceID
	 * @param destID
	 * @throws NotFoundException
	 * @throws SQLException
	 */

	public static void copyFacts(FactSetID sourceID, FactSetID destID)
		throws NotFoundException, SQLException {
		// Copies as plain facts: the copy fires a fact event and writes no audit.
		copyFacts(sourceID.getId(), destID.getId(), false);
	}
	
	/**
	 * Tries to match the input to the fact set and if all is well insert the incoming 
	 * facts creating different fact ids in the process.
	 *
	 * @param sourceId the source FactSetID or PRateSetID
	 * @param destId the target FactSetID or PRateSetID
	 * @param fireEvent whether a rate change event is fired instead of a fact change event
	 * @return the copied fact collection (already inserted)
	 * @throws NotFoundException
	 * @throws SQLException
	 */
	private static List copyFacts(int sourceId, int destId, boolean fireEvent)
		throws NotFoundException, SQLException {
		Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME;
		FactSetHelper.getFactSetOrThrowNFE(sourceId, locator); // error checking
		FactSetHelper.getFactSetOrThrowNFE(destId, locator); // error checking
		// Both sets must either have no base currency fact or have equal ones. The XOR catches the
		// case where exactly one set has it, and the next branch compares the two members when
		// both exist.
		MemberID sourceBaseCurrency = getBaseCurrencyFact(sourceId);
		if (sourceBaseCurrency == null
				^ getBaseCurrencyFact(destId) == null) {
			throw new ODCSEJBException("Base currencies do not match on fact sets " + sourceId + " and " + destId);
		} else if (sourceBaseCurrency != null
				&& !getBaseCurrencyFact(sourceId).equals(getBaseCurrencyFact(destId))) {
			throw new ODCSEJBException("Base currencies do not match on fact sets " + sourceId + " and " + destId);
		}
		// Column layouts must match exactly, with the same count and the same dimension type at
		// every position, so copied member vectors fit the destination unchanged.
		int[] sourceTypes = FactSetHelper.getFactSetDimTypes(sourceId);
		int[] destTypes = FactSetHelper.getFactSetDimTypes(destId);
		if (sourceTypes.length != destTypes.length) {
			throw new ODCSEJBException("Number of columns do not match on fact sets " + sourceId + " and " + destId);
		}
		for (int i = 0; i < sourceTypes.length; ++i) {
			if (sourceTypes[i] != destTypes[i]) {
				throw new ODCSEJBException("Columns do not match on fact sets " + sourceId + " and " + destId);
			}
		}
		// The source's phantom base currency fact is not copied. Each remaining fact is cloned and
		// re-keyed to the destination set, and the source beans are not modified.
		Collection inFacts = removeBaseCurrencyFact(getFacts(sourceId));
		List insertFacts = new ArrayList(inFacts.size());
		for (Iterator it = inFacts.iterator(); it.hasNext(); ) {
			StaticFact next = (StaticFact)it.next();
			StaticFact nextCopy = (StaticFact)next.clone();
			nextCopy.setFactSetRecordKey(destId);
			insertFacts.add(nextCopy);
		}
		// Inserted without validation, since the columns were just shown to be identical;
		// fireEvent selects a rate event or a fact event.
		createFactsX(
				destId,
				insertFacts,
				getFactSetWildcards(destId),
				false,
				fireEvent);
		return insertFacts;
	}
	
	/**
	 *
	 * @param factSetRecordKey
	 * @param factIDs
	 * @throws SQLException
	 * @throws NotFoundException
	 */
	private static Collection getMatchingFacts(
			int factSetRecordKey,
			FactID[] factIDs)
			throws SQLException, NotFoundException {
		Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS; 
		Collection facts = new ArrayList(factIDs.length);
		FactSet factSet = FactSetHelper.getFactSet(factSetRecordKey, locator);
		// Read-optimized sets resolve IDs through their static factory and return early; all other
		// sets use FACTORY. Results keep the order of factIDs.
		if (factSet.isReadOptimized()) {
			StaticFactFactory factory = getStaticFactFactory(factSetRecordKey);
			for (int i = 0; i < factIDs.length; ++i) {
				facts.add(factory.findByPrimaryKey(factIDs[i].intValue()));
			}
			return facts;
		}
		for (int i = 0; i < factIDs.length; ++i) {
			facts.add(FACTORY.findByPrimaryKey(factIDs[i].intValue()));
		}
		return facts;
	}

	/**
	 *	Filter just the facts from the collection based on the crossings.
	 */
	private static List getMatchingFacts(MemberID[] crossings, Collection facts)
		throws SQLException, NotFoundException {
		List retval = new ArrayList();
		int[] cros = new int[crossings.length];
		for (int i = 0; i < crossings.length; ++i) {
			// A null or MAX_VALUE entry is replaced by -1 before the comparison. Every other
			// position keeps its member ID.
			if (crossings[i] == null ||
					crossings[i].intValue() == Integer.MAX_VALUE) {
				cros[i] = -1;
			} else {
				cros[i] = crossings[i].intValue();
			}
		}
		for (Iterator j = facts.iterator(); j.hasNext(); ) {
			StaticFact next = (StaticFact)j.next();
			// A fact is kept when Fact.compareMembers returns 0 against the built vector. The
			// input order of facts is preserved in the result.
			if (Fact.compareMembers(next.getMembers(), cros) == 0) {
				retval.add(next);
			}
		}
		return retval;
	}

	public static FactDTO toFactDTO(StaticFact fact) {
		// A null fact gives a null DTO, which lets lookup paths that found nothing pass nulls
		// through.
		if (fact == null) return null;
		FactID factID = getFactID(fact.getFactRecordKey());
		int[] members = fact.getMembers();
		MemberID[] memberIDs = new MemberID[members.length];
		for (int i = 0; i < members.length; i++) {
			// Each int member becomes a MemberID in the same column order, and the source system
			// key is mapped back to a SourceSystemID.
			memberIDs[i] = new MemberID(new Integer(members[i]));
		}
		FactDTO factDTO = new FactDTO(factID, memberIDs, fact.getMeasure());
		factDTO.setObjectTypeID(fact.getObjectTypeID());
		factDTO.setObjectID(fact.getObjectID());
		SourceSystemID ssid = SourceSystemHelper.getSourceSystemID(fact.getSourceSystemRecordKey());
		factDTO.setSourceSystemID(ssid);
		return factDTO;
	}

	public static FactDTO[] toDTOs(Collection facts) {
		FactDTO[] factDTOs = new FactDTO[facts.size()];
		int i = 0;
		// The array is sized from facts.size() and filled in iterator order; null elements become
		// null DTOs.
		for (Iterator iter = facts.iterator(); iter.hasNext(); i++) {
			factDTOs[i] = toFactDTO((StaticFact)iter.next());
		}
		return factDTOs;
	}

	/**
	 * Wraps the raw record key in a FactID; package-private for helpers in the same package.
	 */
	static FactID getFactID(int factRecKey) {
		return new FactID(new Integer(factRecKey));
	}

}

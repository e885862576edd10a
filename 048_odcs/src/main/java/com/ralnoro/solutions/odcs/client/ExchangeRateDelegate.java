/*
 * Client-side facade for exchange-rate data. Each public method checks its arguments and then
 * forwards to one of two remote services: a manager for creating, updating, copying, importing and
 * deleting, and a finder for lookups. Both service references come from the inherited getBean,
 * called with a bean name, and are stored in fields, so each call hands back whatever reference
 * was stored last. Single-item methods wrap their argument in a one-element array, call the plural
 * method and unwrap index 0. Lookup overloads without a Locator use the one given at construction,
 * which may be null. The get variants build on the find variants and turn a null entry into
 * NotFoundRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.ExchangeRateFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.ExchangeRateManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;

/**
 * Relies on getBean from ODCSBaseDelegate, which both private service accessors at the bottom
 * call.
 */
public class ExchangeRateDelegate extends ODCSBaseDelegate {
	/**
	 * Default Locator for every overload that takes none. It is fixed at construction and is null
	 * when the no-argument constructor is used.
	 */
	private final Locator locator;
	/**
	 * Manager service reference. It is null until getMngr first runs and is reassigned from
	 * getBean on every getMngr call.
	 */
	private ExchangeRateManagerInterfaceRemote mngr;
	/**
	 * Finder service reference, filled and reassigned by getFinder in the same way.
	 */
	private ExchangeRateFinderInterfaceRemote fndr;

	/**
	 * Leaves the default Locator null, so locator-less lookups pass null to the finder.
	 */
	public ExchangeRateDelegate() {
		this(null);
	}

	public ExchangeRateDelegate(final Locator loc) {
		this.locator = loc;
	}


	/**
	 * The set id, table name and options go straight to the manager with no argument checks here.
	 * The same holds for the table-based delete below.
	 */
	public void importExchangeRates(final ExchangeRateSetID setId, final String table, final CreateOptions options) {
		getMngr().importExchangeRates(setId, table, options);
	}

	public void deleteExchangeRates(final ExchangeRateSetID setId, final String table, final DeleteOptions options) {
		getMngr().deleteExchangeRates(setId, table, options);
	}

	/**
	 * Returns null only if the manager returns a null array; otherwise it returns element 0, which
	 * answers the single DTO sent. A null dto is rejected by the element check in
	 * createExchangeRateTypes, because it lands in the wrapped array.
	 */
	public MemberDTO createExchangeRateType(final MemberDTO dto, final CreateOptions options) {
		final MemberDTO[] dtos = createExchangeRateTypes(new MemberDTO[] {dto}, options);
		return dtos == null ? null : dtos[0];
	}

	/**
	 * The array and each of its elements are checked before the manager is reached. The same two
	 * checks guard most plural writers below.
	 */
	public MemberDTO[] createExchangeRateTypes(final MemberDTO[] dtos, final CreateOptions options) {
		ObjectUtil.affirmNotNull("dtos", dtos);
		ArrayUtil.affirmNoNulls("dtos", dtos);
		return getMngr().createExchangeRateTypes(dtos, options);
	}

	/**
	 * Mirrors createExchangeRateType: a null dto fails the element check, and a null result array
	 * gives null.
	 */
	public MemberDTO updateExchangeRateType(final MemberDTO dto, final UpdateOptions options) {
		final MemberDTO[] dtos = updateExchangeRateTypes(new MemberDTO[] {dto}, options);
		return dtos == null ? null : dtos[0];
	}

	public MemberDTO[] updateExchangeRateTypes(final MemberDTO[] dtos, final UpdateOptions options) {
		ObjectUtil.affirmNotNull("dtos", dtos);
		ArrayUtil.affirmNoNulls("dtos", dtos);
		return getMngr().updateExchangeRateTypes(dtos, options);
	}

	/**
	 * A null id is caught by the element check in deleteExchangeRateTypes, once it is wrapped in
	 * the array.
	 */
	public void deleteExchangeRateType(final MemberID xrateTypeMbrId, final DeleteOptions options) {
		deleteExchangeRateTypes(new MemberID[] {xrateTypeMbrId}, options);
	}

	public void deleteExchangeRateTypes(final MemberID[] xrateTypeMbrIds, final DeleteOptions options) {
		ObjectUtil.affirmNotNull("xrateTypeMbrIds", xrateTypeMbrIds);
		ArrayUtil.affirmNoNulls("xrateTypeMbrIds", xrateTypeMbrIds);
		getMngr().deleteExchangeRateTypes(xrateTypeMbrIds, options);
	}

	/**
	 * Uses the stored locator. Through getExchangeRateTypes, it throws NotFoundRuntimeException
	 * when the id matches nothing.
	 */
	public MemberDTO getExchangeRateType(final MemberID mbrId) {
		return getExchangeRateType(mbrId, locator);
	}

	/**
	 * Unlike the find variant, index 0 is never null here, because getExchangeRateTypes throws
	 * before returning an array that holds a null.
	 */
	public MemberDTO getExchangeRateType(final MemberID mbrId, final Locator loc) {
		return getExchangeRateTypes(new MemberID[] {mbrId}, loc)[0];
	}

	public MemberDTO[] findExchangeRateTypes(MemberID[] mbrIds) {
		return findExchangeRateTypes(mbrIds, locator);
	}

	/**
	 * Takes one id and returns one DTO by delegating to findExchangeRateType with the stored
	 * locator. A null result means no match, the same convention the get methods check for.
	 */
	public MemberDTO findExchangeRateTypes(MemberID mbrId) {
		return findExchangeRateType(mbrId, locator);
	}

	/**
	 * Index 0 of the finder's answer may be null. Use getExchangeRateType when a missing type
	 * should be an error.
	 */
	public MemberDTO findExchangeRateType(MemberID mbrId, Locator loc) {
		return findExchangeRateTypes(new MemberID[] {mbrId}, loc)[0];
	}

	/**
	 * The get variants read this array by position: entry i answers mbrIds[i], and null stands for
	 * no match.
	 */
	public MemberDTO[] findExchangeRateTypes(MemberID[] mbrIds, Locator loc) {
		ObjectUtil.affirmNotNull("mbrIds", mbrIds);
		ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
		return getFinder().findExchangeRateTypes(mbrIds, loc);
	}

	public MemberDTO[] getExchangeRateTypes(MemberID[] mbrIds) {
		return getExchangeRateTypes(mbrIds, locator);
	}

	/**
	 * Turns a missing entry into an error. Example: for ids {A, B, C} and a finder result {a,
	 * null, c}, indexOfNull gives 1 and the message is B's toString. Only the first missing id is
	 * reported. The check relies on the result lining up index for index with mbrIds.
	 */
	public MemberDTO[] getExchangeRateTypes(MemberID[] mbrIds, Locator loc) {
		MemberDTO[] dtos = findExchangeRateTypes(mbrIds, loc);
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) throw new NotFoundRuntimeException(mbrIds[x].toString());
		return dtos;
	}

	public MemberDTO getExchangeRateType(String code) {
		return getExchangeRateType(code, locator);
	}

	/**
	 * Code-based counterpart of the id lookup. A null code ends up in the wrapped array and is
	 * rejected before any remote call.
	 */
	public MemberDTO getExchangeRateType(String code, Locator loc) {
		return getExchangeRateTypes(new String[] {code}, loc)[0];
	}

	public MemberDTO[] getExchangeRateTypes(String[] codes) {
		return getExchangeRateTypes(codes, locator);
	}

	public MemberDTO[] getExchangeRateTypes(String[] codes, Locator loc) {
		// Null elements are rejected here, and the named null checks follow in
		// findExchangeRateTypes. On a miss, the message is the code string itself rather than a
		// toString.
		ArrayUtil.affirmNoNulls(codes);
		MemberDTO[] dtos = findExchangeRateTypes(codes, loc);
		int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) throw new NotFoundRuntimeException(codes[x]);
		return dtos;
	}

	public MemberDTO findExchangeRateType(String code) {
		return findExchangeRateType(code, locator);
	}

	public MemberDTO findExchangeRateType(String code, Locator loc) {
		return findExchangeRateTypes(new String[] {code}, loc)[0];
	}

	public MemberDTO[] findExchangeRateTypes(String[] codes) {
		return findExchangeRateTypes(codes, locator);
	}

	public MemberDTO[] findExchangeRateTypes(String[] codes, Locator loc) {
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().findExchangeRateTypes(codes, loc);
	}

	public MemberDTO[] getExchangeRateTypes() {
		return getExchangeRateTypes(locator);
	}

	/**
	 * Asks the finder for every exchange-rate type under the given locator. Nothing is checked,
	 * and loc may be null.
	 */
	public MemberDTO[] getExchangeRateTypes(final Locator loc) {
		return getFinder().getExchangeRateTypes(loc);
	}

	/**
	 * Returns null only when the manager answers with a null array.
	 */
	public ExchangeRateDTO createExchangeRate(final ExchangeRateSetID setId, final ExchangeRateDTO xrate, final CreateOptions options) {
		final ExchangeRateDTO[] dtos = createExchangeRates(setId, new ExchangeRateDTO[] {xrate}, options);
		return dtos == null ? null : dtos[0];
	}

	/**
	 * After the null checks on the set id and the array, DTO.affirmValid inspects the rates
	 * themselves. It takes the place of the no-nulls check used by the other creators.
	 */
	public ExchangeRateDTO[] createExchangeRates(final ExchangeRateSetID setId, final ExchangeRateDTO[] xrates, final CreateOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("xrates", xrates);
		DTO.affirmValid(xrates);
		return getMngr().createExchangeRates(setId, xrates, options);
	}

	/**
	 * @param xrates must hold only ExchangeRateDTOs; it is copied into an ExchangeRateDTO[]
	 */
	public ExchangeRateDTO[] createExchangeRates(final ExchangeRateSetID setId, final Collection xrates, final CreateOptions options) {
		// Sizing the array to the collection lets toArray fill it in place. An element that is not
		// an ExchangeRateDTO makes toArray throw ArrayStoreException, and a null collection fails
		// on size() with NullPointerException. An empty collection becomes an empty array and is
		// passed on to the array overload.
		final ExchangeRateDTO[] dtos = new ExchangeRateDTO[xrates.size()];
		xrates.toArray(dtos);
		return createExchangeRates(setId, dtos, options);
	}

	/**
	 * No checks here: the set id and the rates go to the manager as given.
	 */
	public void setExchangeRates(final ExchangeRateSetID setId, final ExchangeRateDTO[] dtos) {
		getMngr().setExchangeRates(setId, dtos);
	}

	/**
	 * Unwraps element 0 of the plural create, or returns null when that create returns null.
	 */
	public ExchangeRateSetDTO createExchangeRateSet(ExchangeRateSetDTO xrateSet, CreateOptions options) {
		final ExchangeRateSetDTO[] dtos = createExchangeRateSets(new ExchangeRateSetDTO[] {xrateSet}, options);
		return dtos == null ? null : dtos[0];
	}

	/**
	 * Creates sets with no initial rates by passing a null rates matrix to the three-argument
	 * overload.
	 */
	public ExchangeRateSetDTO[] createExchangeRateSets(final ExchangeRateSetDTO[] sets, final CreateOptions opts) {
		return createExchangeRateSets(sets, (ExchangeRateDTO[][]) null, opts);
	}

	public ExchangeRateSetDTO[] createExchangeRateSets(final ExchangeRateSetDTO[] xrateSets, final ExchangeRateDTO[][] rates, final CreateOptions
options) {
		// Only the sets are validated here. The rates matrix may be null, as the two-argument
		// overload passes, and goes to the manager unchecked.
		ObjectUtil.affirmNotNull("xrateSets", xrateSets);
		DTO.affirmValid(xrateSets);
		return getMngr().createExchangeRateSets(xrateSets, rates, options);
	}

	/**
	 * Same wrap-and-unwrap pattern as the other single creators.
	 */
	public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO xrateGroup, CreateOptions options) {
		final ExchangeRateGroupDTO[] dtos = createExchangeRateGroups(new ExchangeRateGroupDTO[] {xrateGroup}, options);
		return dtos == null ? null : dtos[0];
	}

	public ExchangeRateGroupDTO[] createExchangeRateGroups(final ExchangeRateGroupDTO[] xrateGroups, final CreateOptions options) {
		ObjectUtil.affirmNotNull("xrateGroups", xrateGroups);
		ArrayUtil.affirmNoNulls("xrateGroups", xrateGroups);
		return getMngr().createExchangeRateGroups(xrateGroups, options);
	}

	/**
	 * Creates one group together with its sets and their rates in a single manager call. Group and
	 * sets must be non-null, while the elements of sets and the rates matrix are not checked here.
	 */
	public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO group,
																											ExchangeRateSetDTO[] sets,
																											ExchangeRateDTO[][] rates,
																											CreateOptions options) {
		ObjectUtil.affirmNotNull("group", group);
		ObjectUtil.affirmNotNull("sets", sets);
		return getMngr().createExchangeRateGroup(group, sets, rates, options);
	}

	public void copyExchangeRates(final ExchangeRateSetID srcXrateSetId, final ExchangeRateSetID tgtXrateSetId) {
		ObjectUtil.affirmNotNull("srcXrateSetId", srcXrateSetId);
		ObjectUtil.affirmNotNull("tgtXrateSetId", tgtXrateSetId);
		// Copying a set onto itself is refused before the manager is reached, with the comparison
		// made by ExchangeRateSetID.equals. The manager receives null as its third argument.
		if (srcXrateSetId.equals(tgtXrateSetId)) throw new IllegalArgumentException("the tgtSetId is the srcSetId");
		getMngr().copyExchangeRates(srcXrateSetId, tgtXrateSetId, null);
	}

	public String[] getExchangeRateGroupCodes() {
		// Group codes come from the finder without any locator.
		return getFinder().getXRateGroupCodes();
	}

	/**
	 * The source group is given by id and the target as a DTO. The opts argument is passed through
	 * unchecked and may be null.
	 */
	public ExchangeRateGroupDTO copyExchangeRateGroup(final ExchangeRateGroupID srcId, final ExchangeRateGroupDTO tgt, final CopyOptions opts){
		ObjectUtil.affirmNotNull("srcId", srcId);
		ObjectUtil.affirmNotNull("tgt", tgt);
		return getMngr().copyExchangeRateGroup(srcId, tgt, opts);
	}

	/**
	 * Because updateExchangeRates returns the caller's array, the result here is the same DTO
	 * object that was passed in.
	 */
	public ExchangeRateDTO updateExchangeRate(final ExchangeRateSetID setId, final ExchangeRateDTO xrate, final UpdateOptions options) {
		final ExchangeRateDTO[] dtos = updateExchangeRates(setId, new ExchangeRateDTO[] {xrate}, options);
		return dtos == null ? null : dtos[0];
	}

	public ExchangeRateDTO[] updateExchangeRates(final ExchangeRateSetID setId, final ExchangeRateDTO[] xrates, final UpdateOptions options) {
		ObjectUtil.affirmNotNull("setId", setId);
		ObjectUtil.affirmNotNull("xrates", xrates);
		DTO.affirmValid(xrates);

		// Any result of the manager call is not read. The array returned below is the one the
		// caller passed in.
		getMngr().updateExchangeRates(setId, xrates, options);
		return xrates;
	}

	/**
	 * Unwraps element 0, or returns null when the plural update returns null.
	 */
	public ExchangeRateSetDTO updateExchangeRateSet(final ExchangeRateSetDTO xrateSet, final UpdateOptions options) {
		final ExchangeRateSetDTO[] dtos = updateExchangeRateSets(new ExchangeRateSetDTO[] {xrateSet}, options);
		return dtos == null ? null : dtos[0];
	}

	public ExchangeRateSetDTO[] updateExchangeRateSets(final ExchangeRateSetDTO[] xrateSets, final UpdateOptions options) {
		ObjectUtil.affirmNotNull("xrateSets", xrateSets);
		ArrayUtil.affirmNoNulls("xrateSets", xrateSets);
		return getMngr().updateExchangeRateSets(xrateSets, options);
	}

	/**
	 * Same single-to-plural pattern for groups.
	 */
	public ExchangeRateGroupDTO updateExchangeRateGroup(final ExchangeRateGroupDTO group, final UpdateOptions options) {
		final ExchangeRateGroupDTO[] dtos = updateExchangeRateGroups(new ExchangeRateGroupDTO[] {group}, options);
		return dtos == null ? null : dtos[0];
	}

	public ExchangeRateGroupDTO[] updateExchangeRateGroups(final ExchangeRateGroupDTO[] xrateGroups, final UpdateOptions options) {
		ObjectUtil.affirmNotNull("xrateGroups", xrateGroups);
		ArrayUtil.affirmNoNulls("xrateGroups", xrateGroups);
		return getMngr().updateExchangeRateGroups(xrateGroups, options);
	}

	/**
	 * A null rate is caught by the element check in deleteExchangeRates.
	 */
	public void deleteExchangeRate(final ExchangeRateSetID xrateSetId, final ExchangeRateDTO xrate, final DeleteOptions options) {
		deleteExchangeRates(xrateSetId, new ExchangeRateDTO[] {xrate}, options);
	}

	public void deleteExchangeRates(final ExchangeRateSetID xrateSetId, final ExchangeRateDTO[] xrates, final DeleteOptions options) {
		ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
		ObjectUtil.affirmNotNull("xrates", xrates);
		ArrayUtil.affirmNoNulls("xrates", xrates);
		getMngr().deleteExchangeRates(xrateSetId, xrates, options);
	}

	/**
	 * Deletes by rate type and time member rather than by DTO, and all three ids must be non-null.
	 */
	public void deleteExchangeRates(final ExchangeRateSetID xrateSetId, final MemberID xrateTypeMbrId,
	                                final MemberID timeMbrId, final DeleteOptions options) {
		ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
		ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
		ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
		getMngr().deleteExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, options);
	}

	/**
	 * Narrows the type-and-time delete to the given members. The mbrIds array must be non-null,
	 * but its elements are not checked here.
	 */
	public void deleteExchangeRates(final ExchangeRateSetID xrateSetId, final MemberID xrateTypeMbrId,
	                                final MemberID timeMbrId, final MemberID[] mbrIds, final DeleteOptions options) {
		ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
		ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
		ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
		ObjectUtil.affirmNotNull("mbrIds", mbrIds);
		getMngr().deleteExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, mbrIds, options);
	}

	/**
	 * A null id fails the element check in deleteExchangeRateSets.
	 */
	public void deleteExchangeRateSet(final ExchangeRateSetID xrateSetId, final DeleteOptions options) {
		deleteExchangeRateSets(new ExchangeRateSetID[] {xrateSetId}, options);
	}

	public void deleteExchangeRateSets(final ExchangeRateSetID[] xrateSetIds, final DeleteOptions options) {
		ObjectUtil.affirmNotNull("xrateSetIds", xrateSetIds);
		ArrayUtil.affirmNoNulls("xrateSetIds", xrateSetIds);
		getMngr().deleteExchangeRateSets(xrateSetIds, options);
	}

	/**
	 * A null id fails the element check in deleteExchangeRateGroups.
	 */
	public void deleteExchangeRateGroup(final ExchangeRateGroupID xrateGroupId, final DeleteOptions options) {
		deleteExchangeRateGroups(new ExchangeRateGroupID[] {xrateGroupId}, options);
	}

	public void deleteExchangeRateGroups(final ExchangeRateGroupID[] xrateGroupIds, final DeleteOptions options) {
		ObjectUtil.affirmNotNull("xrateGroupIds", xrateGroupIds);
		ArrayUtil.affirmNoNulls("xrateGroupIds", xrateGroupIds);
		getMngr().deleteExchangeRateGroups(xrateGroupIds, options);
	}

	/**
	 * Returns one rate as a double for the member tuple in the given cube toward the target
	 * currency member. The tuple and every element in it must be non-null.
	 */
	public double getExchangeRate(final VCubeID vcubeId, final MemberID[] tuple, final MemberID toCurrencyMbrId) {
		ObjectUtil.affirmNotNull("vcubeId", vcubeId);
		ObjectUtil.affirmNotNull("tuple", tuple);
		ArrayUtil.affirmNoNulls("tuple", tuple);
		ObjectUtil.affirmNotNull("toCurrencyMbrId", toCurrencyMbrId);
		return getFinder().getExchangeRate(vcubeId, tuple, toCurrencyMbrId);
	}

	/**
	 * All rates of one set, straight from the finder.
	 */
	public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xrateSetId) {
		ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
		return getFinder().getExchangeRates(xrateSetId);
	}

	/**
	 * Rates of one set, filtered by type and time member.
	 */
	public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xrateSetId, final MemberID xrateTypeMbrId, final MemberID timeMbrId) {
		ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
		ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
		ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
		return getFinder().getExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId);
	}

	/**
	 * Adds a target-currency member to the type and time filter.
	 */
	public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xrateSetId, final MemberID xrateTypeMbrId, final MemberID timeMbrId, final
MemberID toCurrencyMbrId) {
		ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
		ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
		ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
		ObjectUtil.affirmNotNull("toCurrencyMbrId", toCurrencyMbrId);
		return getFinder().getExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, toCurrencyMbrId);
	}

	/**
	 * Throws NotFoundRuntimeException rather than returning null when the set is missing.
	 */
	public ExchangeRateSetDTO getExchangeRateSet(final ExchangeRateSetID xrateSetId) {
		return getExchangeRateSet(xrateSetId, locator);
	}

	public ExchangeRateSetDTO getExchangeRateSet(final ExchangeRateSetID xrateSetId, final Locator loc) {
		return getExchangeRateSets(new ExchangeRateSetID[] {xrateSetId}, loc)[0];
	}

	public ExchangeRateSetDTO[] getExchangeRateSets(final Collection xrateSetIds) {
		// Same copy into a typed array as the Collection overload of createExchangeRates, so each
		// element must be an ExchangeRateSetID. The stored locator is used.
		final ExchangeRateSetID[] a = new ExchangeRateSetID[xrateSetIds.size()];
		xrateSetIds.toArray(a);
		return getExchangeRateSets(a);
	}

	public ExchangeRateSetDTO[] getExchangeRateSets(final ExchangeRateSetID[] xrateSetIds) {
		return getExchangeRateSets(xrateSetIds, locator);
	}

	public ExchangeRateSetDTO[] getExchangeRateSets(final ExchangeRateSetID[] xrateSetIds, final Locator loc) {
		// Applies the same null-to-exception rule as getExchangeRateTypes and reports the first
		// missing set id's toString.
		final ExchangeRateSetDTO[] dtos = findExchangeRateSets(xrateSetIds, loc);
		final int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) throw new NotFoundRuntimeException(xrateSetIds[x].toString());
		return dtos;
	}

	public ExchangeRateSetDTO[] findExchangeRateSets(final ExchangeRateSetID[] xrateSetIds) {
		return findExchangeRateSets(xrateSetIds, locator);
	}

	public ExchangeRateSetDTO findExchangeRateSet(final ExchangeRateSetID xrateSetId) {
		return findExchangeRateSet(xrateSetId, locator);
	}

	public ExchangeRateSetDTO findExchangeRateSet(final ExchangeRateSetID xrateSetId, final Locator loc) {
		// Index 0 may be null when the set does not exist.
		return findExchangeRateSets(new ExchangeRateSetID[] {xrateSetId}, loc)[0];
	}

	public ExchangeRateSetDTO[] findExchangeRateSets(final ExchangeRateSetID[] xrateSetIds, final Locator loc) {
		ObjectUtil.affirmNotNull("xrateSetIds", xrateSetIds);
		ArrayUtil.affirmNoNulls("xrateSetIds", xrateSetIds);
		return getFinder().findExchangeRateSets(xrateSetIds, loc);
	}

	public ExchangeRateSetDTO findExchangeRateSet(String code) {
		return findExchangeRateSet(code, locator);
	}

	public ExchangeRateSetDTO findExchangeRateSet(String code, Locator loc) {
		return findExchangeRateSets(new String[] {code}, loc)[0];
	}

	public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes) {
		return findExchangeRateSets(codes, locator);
	}

	/**
	 * Lookup by code. As with the id lookup, entries are presumably positional, with null for no
	 * match.
	 */
	public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator loc) {
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().findExchangeRateSets(codes, loc);
	}

	public ExchangeRateGroupDTO findExchangeRateGroup(String code) {
		return findExchangeRateGroup(code, locator);
	}

	public ExchangeRateGroupDTO findExchangeRateGroup(String code, Locator loc) {
		// Index 0 may be null when no group has this code.
		return findExchangeRateGroups(new String[] {code}, loc)[0];
	}

	public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes) {
		return findExchangeRateGroups(codes, locator);
	}

	public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator loc) {
		ObjectUtil.affirmNotNull("codes", codes);
		ArrayUtil.affirmNoNulls("codes", codes);
		return getFinder().findExchangeRateGroups(codes, loc);
	}

	public ExchangeRateSetDTO[] getExchangeRateSets() {
		return getExchangeRateSets(locator);
	}

	/**
	 * Every set the finder reports for the locator, with no checks.
	 */
	public ExchangeRateSetDTO[] getExchangeRateSets(final Locator loc) {
		return getFinder().getExchangeRateSets(loc);
	}

	public ExchangeRateGroupDTO[] findExchangeRateGroups(final ExchangeRateGroupID[] xrateGroupIds) {
		return findExchangeRateGroups(xrateGroupIds, locator);
	}

	public ExchangeRateGroupDTO findExchangeRateGroup(final ExchangeRateGroupID xrateGroupId) {
		return findExchangeRateGroup(xrateGroupId, locator);
	}

	public ExchangeRateGroupDTO findExchangeRateGroup(final ExchangeRateGroupID xrateGroupId, final Locator loc) {
		// Index 0 may be null when the group does not exist.
		return findExchangeRateGroups(new ExchangeRateGroupID[] {xrateGroupId}, loc)[0];
	}

	public ExchangeRateGroupDTO[] findExchangeRateGroups(final ExchangeRateGroupID[] xrateGroupIds, final Locator loc) {
		ObjectUtil.affirmNotNull("xrateGroupIds", xrateGroupIds);
		ArrayUtil.affirmNoNulls("xrateGroupIds", xrateGroupIds);
		return getFinder().findExchangeRateGroups(xrateGroupIds, loc);
	}

	public ExchangeRateGroupDTO getExchangeRateGroup(final ExchangeRateGroupID xrateGroupId) {
		return getExchangeRateGroup(xrateGroupId, locator);
	}

	public ExchangeRateGroupDTO getExchangeRateGroup(final ExchangeRateGroupID xrateGroupId, final Locator loc) {
		final ExchangeRateGroupDTO[] dtos = getExchangeRateGroups(new ExchangeRateGroupID[] {xrateGroupId}, loc);
		// Index 0 is non-null here, because getExchangeRateGroups throws on any miss.
		return dtos[0];
	}

	public ExchangeRateGroupDTO[] getExchangeRateGroups(final ExchangeRateGroupID[] xrateGroupIds) {
		return getExchangeRateGroups(xrateGroupIds, locator);
	}

	public ExchangeRateGroupDTO[] getExchangeRateGroups(final ExchangeRateGroupID[] xrateGroupIds, final Locator loc) {
		// Reports the first missing group id's toString, following the same rule as the other get
		// methods.
		final ExchangeRateGroupDTO[] dtos = findExchangeRateGroups(xrateGroupIds, loc);
		final int x = ArrayUtil.indexOfNull(dtos);
		if (x >= 0) throw new NotFoundRuntimeException(xrateGroupIds[x].toString());
		return dtos;
	}

	public ExchangeRateGroupDTO[] getExchangeRateGroups() {
		return getExchangeRateGroups(locator);
	}

	public ExchangeRateGroupDTO[] getExchangeRateGroups(final Locator loc) {
		// Calls the finder's locator-only findExchangeRateGroups to list every group.
		return getFinder().findExchangeRateGroups(loc);
	}

	public ExchangeRateDTO[][] getExchangeRateConversions(final ExchangeRateSetID setId, final MemberID[][] mbrIds) {
		// The set id and the member id matrix go to the finder unchecked.
		return getFinder().getExchangeRateConversions(setId, mbrIds);
	}

	/**
	 * The Locator given at construction, possibly null.
	 */
	public Locator getLocator() {
		return locator;
	}


	private ExchangeRateManagerInterfaceRemote getMngr() {
		// Passes the current field to getBean with the manager's bean name and stores the result.
		// Every manager call above goes through here and sees the latest reference.
		mngr = (ExchangeRateManagerInterfaceRemote) getBean(mngr, "odcs.exchangeRateManagerHttpService");
		return mngr;
	}

	private ExchangeRateFinderInterfaceRemote getFinder() {
		// Same pattern for the finder, using its own bean name and the fndr field.
		fndr = (ExchangeRateFinderInterfaceRemote) getBean(fndr, "odcs.exchangeRateFinderHttpService");
		return fndr;
	}
}

/*
 * Creates, aliases, updates, deletes, copies and looks up dimensions together with their
 * per-locale name and description (NLS) records. Reads go through a shared static cache whose maps
 * are keyed by dimension record key and selected by a locator or as-of timestamp, while writes go
 * through the dimension and NLS factories, then the audit utility, then change events fired
 * through the singleton. Dimensions that share an internal record key are aliases of one another,
 * and hierarchies and members belong to that internal key, so they are removed only when the last
 * dimension holding it is deleted. Copying builds a new dimension with its NLS rows, members,
 * visible hierarchies and default hierarchy, and can also create aliases of the copy along with
 * their default-hierarchy member mappings.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CopySourceTarget;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DimensionCopyOptions;
import com.ralnoro.solutions.odcs.client.DimensionDeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSCreateException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionNLS;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;
import com.ralnoro.solutions.odcs.data.factories.DimensionFactory;
import com.ralnoro.solutions.odcs.data.factories.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All operations are static; the single instance is used here only to fire change and
 * delete-pending events through the event methods inherited from AbstractHelper.
 */
public final class DimensionHelper extends AbstractHelper {
	private static final ODCSLogger LOGGER =
			new ODCSLogger(DimensionHelper.class);
	private static final DimensionFactory FACTORY =
		FactoryHolder.getFactoryHolder().getDimensionFactory();
	private static final DimensionNLSFactory NLS_FACTORY =
		FactoryHolder.getFactoryHolder().getDimensionNLSFactory();
	/**
	 * Shared by every lookup in this class; an update or delete is seen by later reads only
	 * through whatever the cache itself returns.
	 */
	private static final DimensionCache CACHE = new DimensionCache();

	private static final DimensionHelper SINGLETON = new DimensionHelper();

	private DimensionHelper() {
	}

	public static DimensionHelper getInstance() {
		return SINGLETON;
	}

	/**
	 * Checks that the dimension type exists, builds the dimension bean with that type's key and
	 * its NLS bean from the same DTO, and then hands both to create, which also enforces a unique
	 * code.
	 */
	public static DimensionDTO createDimension(DimensionDTO dimensionDTO, DimensionTypeID dtId) throws SQLException {
		if (DimensionTypeHelper.getDimensionType(dtId.getId(), null) == null) {
			throw new ODCSCreateException("the dimension type id=" + dtId + " doesn't exist");
		}

		Dimension dimension = toDimensionInterface(dimensionDTO, dtId.intValue());
		return create(dimension, toDimensionNLSInterface(dimensionDTO, dimension));
	}

	/**
	 * Rejects a code already present in the current cache (null locator), then stores the
	 * dimension row before the NLS row and audits the combined DTO.
	 */
	private static DimensionDTO create(Dimension dimension, DimensionNLS nls) throws SQLException {
		if (getDimension(dimension.getCode(), null) != null) {
			HelperUtil.throwDuplicate(FACTORY, 4, dimension.getCode());
		}
		FACTORY.create(dimension);

		// The NLS bean was built before the insert, so its dimension key is copied again from the
		// dimension after FACTORY.create.
		nls.setDimensionRecordKey(dimension.getRecordKey());
		NLS_FACTORY.create(nls);

		DimensionDTO dimensionDTO = dimension.toDTO(nls);
		AuditUtil.getInstance().create(dimensionDTO);

		return dimensionDTO;
	}

	/**
	 * Creates a new dimension that shares the source's internal record key, which makes it an
	 * alias of the source; both the source dimension and the alias dimension type must exist.
	 */
	public static DimensionDTO createAlias(DimensionID sourceDimId, DimensionDTO aliasDTO, DimensionTypeID aliasDimTypeId, Locator locator) throws SQLException {
		Dimension srcDim = getDimension(sourceDimId.getId(), null);
		if (srcDim == null) {
			throw new ODCSCreateException("the source dimension id=" + sourceDimId + " doesn't exist");
		}

		DimensionType dimType = DimensionTypeHelper.getDimensionType(aliasDimTypeId.getId(), null);
		if (dimType == null) {
			throw new ODCSCreateException("the dimension type id=" + aliasDimTypeId + " doesn't exist");
		}

		// A different dimension type is allowed only when both types share an internal record key;
		// for example, source type 5 and alias type 7 that both have internal key 3 pass, while
		// internal keys 3 and 4 throw.
		if (srcDim.getDimensionTypeRecordKey() != aliasDimTypeId.intValue()) {
			DimensionType srcDimType = DimensionTypeHelper.getDimensionType(srcDim.getDimensionTypeRecordKey() , null);
			if (srcDimType.getInternalRecordKey() != dimType.getInternalRecordKey()) {
				throw new ODCSCreateException("the DimType (id=" + aliasDimTypeId + ") is not appropriate for the "
												+ "Dimension (aliasId=" + sourceDimId + ")");
			}
		}

		Dimension aliasDim = toDimensionInterface(aliasDTO, aliasDimTypeId.getId());
		// Overrides the negated id set by toDimensionInterface, so the alias joins the source's
		// internal group.
		aliasDim.setInternalRecordKey(srcDim.getInternalRecordKey());
		return create(aliasDim, toDimensionNLSInterface(aliasDTO, aliasDim));
	}

	/**
	 * Optimistic update: the code cannot change, and both the dimension revision and the NLS
	 * revision in the DTO must equal the stored ones; for example, a DTO revision of 3 against a
	 * stored revision of 4 throws ObsoleteReferenceException(3, 4).
	 */
	public static DimensionDTO updateDimension(DimensionDTO dimDto) throws NotFoundException, SQLException, InvalidCodeException {
		Dimension origDim = getDimensionOrThrowNFE(dimDto.getID().getId(), null);

		if (!origDim.getCode().equals(dimDto.getCode())) {
			throw new InvalidCodeException();
		}

		if (origDim.getRevision() != dimDto.getRevision()) {
			throw new ObsoleteReferenceException(dimDto.getRevision(), origDim.getRevision());
		}

		DimensionNLS origNLS = getDimensionNLSOrThrowNFE(dimDto.getID(), null);

		if (origNLS.getRevision() != dimDto.getNLSRevision()) {
			throw new ObsoleteReferenceException(dimDto.getNLSRevision(), origNLS.getRevision());
		}

		// Snapshot taken before any change, so the audit entry can compare the old state with the
		// new one.
		DimensionDTO before = origDim.toDTO(origNLS);

		//
		// update
		//

		Dimension updatedDim = (Dimension) origDim.clone();
		// The update is applied to a clone rather than to the object obtained from the cache map.
		updatedDim.update(dimDto);
		FACTORY.update(updatedDim);

		DimensionNLS updatedNLS = (DimensionNLS) origNLS.clone();
		updatedNLS.update(dimDto);
		NLS_FACTORY.update(updatedNLS);

		// The returned DTO is rebuilt from the updated beans, so it carries the values the beans
		// hold after update.
		dimDto = updatedDim.toDTO(updatedNLS);

		AuditUtil.getInstance().update(before, dimDto);

		// Fire off dimension update event
		DimensionChangeEvent dimensionUpdateEvent =
				new DimensionChangeEvent(2, dimDto.getID());

		getInstance().fireChangeEvent(dimensionUpdateEvent);

		return dimDto;
	}

	/**
	 * Fires the delete-pending event before anything is removed. The aliases collection includes
	 * this dimension itself, so a size of 1 means it is the last holder of its internal key, and
	 * only then are its hierarchies and members deleted. NLS rows, property rows and the dimension
	 * row follow, then the audit entry and the delete event. Other aliases are removed only when
	 * DimensionDeleteOptions asks for it.
	 */
	public static void deleteDimension(DimensionID dimId, DeleteOptions options) throws SQLException, NotFoundException {
		Dimension dim = getDimensionOrThrowNFE(dimId.intValue(), null);

		// Send delete pending event
		DimensionChangeEvent dimensionUpdateEvent =
				new DimensionChangeEvent(4, dimId);
		getInstance().fireDeletePendingEvent(dimensionUpdateEvent);

		Collection aliases = FACTORY.findAllByInternalRecordKey(dim.getInternalRecordKey(), null);
		if (aliases.size() == 1) { // no aliases
			// The default-hierarchy reference is cleared and stored before the hierarchies are
			// removed, so the dimension row is not left pointing at a hierarchy that is being
			// deleted.
			if (dim.getDefaultHierarchyRecordKey() != null) {
				dim = (Dimension) dim.clone();
				dim.setDefaultHierarchyRecordKey(null);
				FACTORY.update(dim);
			}

			// Hierarchies are looked up by internal key, which aliases share, which is why this
			// runs only when no alias remains.
			final int internalId = dim.getInternalRecordKey();
			List hierarchies = HierarchyHelper.getHierarchies(internalId, null);
			for (int i = 0; i < hierarchies.size(); i++) {
				Hierarchy hier = (Hierarchy) hierarchies.get(i);
				HierarchyHelper.removeHierarchy(new HierarchyID(hier.getRecordKey()), options);
			}

			MemberHelper.deleteMembers(dimId, options);
		}

		NLS_FACTORY.delete(dimId, options);

		FactoryHolder.getFactoryHolder().getDimensionPropertyFactory().delete(dimId, options);

		// Whether the row is purged or only ended is left to the factory through the purge flag.
		FACTORY.delete(dim, options.isPurge());

		// Audits dim, which is the clone with a cleared default hierarchy when that branch ran.
		AuditUtil.getInstance().delete((DimensionDTO) dim.toDTO());

		// Fire off dimension delete event
		dimensionUpdateEvent = new DimensionChangeEvent(3, dimId);
		getInstance().fireChangeEvent(dimensionUpdateEvent);

		// aliases.size() is the count read before this dimension was deleted.
		if (aliases.size() > 1 && options instanceof DimensionDeleteOptions &&
			((DimensionDeleteOptions) options).isDeleteAliases()) {
			for (Iterator iter = aliases.iterator(); iter.hasNext();) {
				Dimension alias = (Dimension) iter.next();
				if (alias.getRecordKey() == dimId.intValue()) {
					continue;
				}

				// the recursive call removes the remaining aliases
				deleteDimension(new DimensionID(alias.getRecordKey()), options);
				// Deletes just one other alias per call; that call queries the aliases again and
				// recurses in turn, so the last one takes the branch that removes hierarchies and
				// members, provided deleted rows no longer appear in that query.
				break;
			}
		}
	}

	/**
	 * Throws NotFoundException when the id is not in the locator's cache; NLS fields are filled
	 * only when the locator asks for locale data.
	 */
	public static DimensionDTO getDimensionDTO(DimensionID dimId, Locator locator) throws SQLException, NotFoundException {
		return toDTO(getDimensionOrThrowNFE(dimId.intValue(), locator), locator);
	}

	/**
	 * Same as the id variant, but finds the dimension by scanning the cache for an equal code.
	 */
	public static DimensionDTO getDimensionDTO(String code, Locator locator) throws SQLException, NotFoundException {
		return toDTO(getDimensionOrThrowNFE(code, locator), locator);
	}

	/**
	 * Throws NotFoundException for an unknown type, then filters the cached dimensions by that
	 * type's record key.
	 */
	private static Collection/*<Dimension>*/ getDimensionInterfaces(int dtId, Locator locator) throws SQLException, NotFoundException {
		DimensionType dt =
				DimensionTypeHelper.getDimensionTypeOrThrowNFE(dtId, locator);

		return getDimensions(dt.getRecordKey(), locator);
	}

	/**
	 * Converts the filtered beans to DTOs and then attaches NLS data to each one through addNLS.
	 */
	public static DimensionDTO[] getDimensionDTOs(DimensionTypeID dtId, Locator locator) throws NotFoundException, SQLException {
		Collection/*<Dimension>*/ dims = getDimensionInterfaces(dtId.getId(), locator);

		Class dimensionDTOClass = DimensionDTO.class;

		DimensionDTO[] dims2 =
				(DimensionDTO[]) HelperUtil.toDTOs(dims,
						dimensionDTOClass);
		addNLS(dims2, locator);
		return dims2;
	}

	/**
	 * Reads the NLS map once rather than per dimension; a dimension with no NLS entry, or with
	 * locale data not requested, is converted with a null NLS. The array order follows the cache
	 * map's iteration order.
	 */
	public static DimensionDTO[] getDimensionDTOs(Locator locator) throws SQLException {
		Map/*<Integer, Dimension>*/ dimMap = getDimensionMap(locator);
		DimensionDTO[] dimensions = new DimensionDTO[dimMap.size()];

		int i = 0;
		Map/*<Integer, DimensionNLS>*/ nlsRecords = null;
		if(HelperUtil.isLocaleDataIncluded(locator)) {
			nlsRecords = getDimensionNLSRecords(locator);
		}

		for(Iterator it = dimMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			Integer dimId = (Integer) entry.getKey();
			Dimension dim = (Dimension) entry.getValue();
			DimensionNLS dimNLS = null;
			if(nlsRecords != null) {
				dimNLS = (DimensionNLS) nlsRecords.get(dimId);
			}
			dimensions[i++] = dim.toDTO(dimNLS);
		}
		return dimensions;
	}

	public static DimensionTypeDTO getDimensionTypeDTO(DimensionID dimId, Locator locator) throws NotFoundException, SQLException {
		Dimension dim = getDimensionOrThrowNFE(dimId.intValue(), locator);

		return DimensionTypeHelper.getDimensionType(new DimensionTypeID(dim.getDimensionTypeRecordKey()), locator);
	}

	/**
	 * Returns null both when the key is absent and when the cache has no map for the locator.
	 */
	public static Dimension getDimension(int recordKey, Locator locator) throws SQLException {
		Map dimensionsByID = CACHE.getDimensions(locator);
		if (dimensionsByID == null) {
			return null;
		}
		return (Dimension) dimensionsByID.get(new Integer(recordKey));
	}

	/**
	 * Linear scan with case-sensitive equals that returns the first match, or null.
	 */
	public static Dimension getDimension(String code, Locator locator) throws SQLException {
		Map dimensionsByID = CACHE.getDimensions(locator);
		if (dimensionsByID == null) {
			return null;
		}

		for (Iterator i = dimensionsByID.values().iterator(); i.hasNext();) {
			Dimension dimension = (Dimension) i.next();
			if (dimension.getCode().equals(code)) {
				return dimension;
			}
		}
		return null;
	}

	/**
	 * The key is a dimension type record key; the result is an empty list when nothing matches or
	 * when the cache has no map.
	 */
	public static List getDimensions(int recordKey, Locator locator) throws SQLException {
		List dimsForDimType = new ArrayList();

		Map dimensionsByID = CACHE.getDimensions(locator);
		if (dimensionsByID != null) {
			for (Iterator i = dimensionsByID.values().iterator(); i.hasNext();) {
				Dimension dim = (Dimension) i.next();
				if (dim.getDimensionTypeRecordKey() == recordKey) {
					dimsForDimType.add(dim);
				}
			}
		}

		return dimsForDimType;
	}


	/**
	 * Returns the cache's own map, which the lookups above treat as possibly null.
	 */
	public static Map getDimensionMap(Locator locator) throws SQLException {
		return CACHE.getDimensions(locator);
	}

	/**
	 * Bypasses the cache and asks the factory directly for the given timestamp.
	 */
	public static Collection getDimensionsByInternalId(Integer internalId, Timestamp asOfTimestamp) throws SQLException {
		return FACTORY.findByInternalRecordKey(internalId, asOfTimestamp);
	}

	/**
	 * Maps each dimension through Dimension.ID_TRANSFORM into an array sized to the collection.
	 */
	public static DimensionID[] getDimensionIds(Integer internalId, Timestamp asOfTimestamp) throws SQLException {
		Collection dims = getDimensionsByInternalId(internalId, asOfTimestamp);
		return (DimensionID[]) CollectionUtil.toArray(dims, Dimension.ID_TRANSFORM,
													  new DimensionID[dims.size()]);
	}

	/**
	 * Returns 0 for an unknown dimension; getInternalId returns null, and getInternalIdOrThrow
	 * throws NotFoundException.
	 */
	public static int getInternalID(int dimId, Locator locator) throws SQLException {
		Dimension dim = getDimension(dimId, locator);
		return dim != null ? dim.getInternalRecordKey() : 0;
	}

	public static Integer getInternalId(DimensionID dimId, Locator locator) throws SQLException {
		Dimension dim = getDimension(dimId.intValue(), locator);
		return dim == null ? null : new Integer(dim.getInternalRecordKey());
	}

	public static Integer getInternalIdOrThrow(DimensionID dimId, Locator locator) throws SQLException, NotFoundException {
		Dimension dim = getDimensionOrThrow(dimId, locator);
		return new Integer(dim.getInternalRecordKey());
	}

	public static Dimension getDimensionOrThrowNFE(int dimId, Locator locator) throws SQLException, NotFoundException {
		Dimension dim = getDimension(dimId, locator);
		if (dim == null) {
			HelperUtil.throwNotFound(FACTORY, 0, new Integer(dimId), locator);
		}
		return dim;
	}

	public static Dimension getDimensionOrThrow(DimensionID dimId, Locator locator) throws SQLException, NotFoundException {
		Dimension dim = getDimension(dimId.intValue(), locator);
		if (dim == null) {
			HelperUtil.throwNotFound(FACTORY, 0, dimId, locator);
		}
		return dim;
	}

	/**
	 * Looks the ID up in the cache map for the given as-of timestamp rather than for a locator.
	 */
	public static Dimension getDimension(DimensionID dimId, Timestamp asOfTimestamp) throws SQLException {
		return (Dimension) CACHE.getDimensions(asOfTimestamp).get(dimId.toInteger());
	}

	/**
	 * Private code-based variant used by getDimensionDTO(String, Locator).
	 */
	private static Dimension getDimensionOrThrowNFE(String code, Locator locator) throws SQLException, NotFoundException {
		Dimension dim = getDimension(code, locator);
		if (dim == null) {
			HelperUtil.throwNotFound(FACTORY, 4, code, locator);
		}
		return dim;
	}

	/**
	 * Wraps the given integer as a DimensionID; copyDimension passes a dimension record key here.
	 */
	public static DimensionID getDimensionID(int internalID) {
		return new DimensionID(new Integer(internalID));
	}

	/**
	 * Uses id 0 when the DTO has none and sets the internal key to the negated id, for example id
	 * 12 gives -12 and a new DTO gives 0. The source system comes from HelperUtil, and a default
	 * hierarchy is set only when the DTO names one.
	 */
	private static Dimension toDimensionInterface(DimensionDTO dto, int dimensionTypeRecordKey) {
		int id = (dto.getID() == null) ? 0 : dto.getID().getId();
		Dimension dim = new Dimension(id, dimensionTypeRecordKey, null);
		dim.setInternalRecordKey(-id);
		dim.setHidden(dto.isHidden());
		dim.setCode(dto.getCode());
		dim.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(dto).intValue());

		if (dto.getDefaultHierarchyId() != null) {
			dim.setDefaultHierarchyRecordKey(dto.getDefaultHierarchyId().toInteger());
		}

		return dim;
	}

	/**
	 * Takes the record key, from and to timestamps and source system from the dimension bean, and
	 * the locale, name and description from the DTO.
	 */
	private static DimensionNLS toDimensionNLSInterface(DimensionDTO dto, Dimension dimension) throws SQLException {
		int localeID = HelperUtil.getLocaleID(dto).intValue();
		DimensionNLS nls = new DimensionNLS(
			dimension.getRecordKey(), localeID, dimension.getFromTimestamp());

		nls.setName(dto.getName());
		nls.setDescription(dto.getDescription());
		nls.setToTimestamp(dimension.getToTimestamp());
		nls.setSourceSystemRecordKey(dimension.getSourceSystemRecordKey());

		return nls;
	}

	/**
	 * Attaches the NLS record for the dimension's record key only when the locator includes locale
	 * data; otherwise the DTO is built with a null NLS.
	 */
	public static DimensionDTO toDTO(Dimension dim, Locator locator) throws SQLException {
		DimensionNLS nls = null;
		if(HelperUtil.isLocaleDataIncluded(locator)) {
			Map/*<Integer, DimensionNLS>*/ map = getDimensionNLSRecords(locator);
			nls = (DimensionNLS) map.get(new Integer(dim.getRecordKey()));
		}
		return dim.toDTO(nls);
	}

	/**
	 * A DTO without a matching NLS record keeps its fields unset and the gap is logged as an
	 * error, using the locator's as-of time or the current time when there is none; otherwise
	 * nls.toDTO fills the DTO in place.
	 */
	private static void addNLS(DimensionDTO[] dims, Locator locator) throws SQLException {
		if(!HelperUtil.isLocaleDataIncluded(locator)) {
			return;
		}
		Map/*<Integer, DimensionNLS>*/ nlsRecords = getDimensionNLSRecords(locator);

		for (int i = 0; i < dims.length; i++) {
			Integer dimId = new Integer(dims[i].getID().intValue());
			DimensionNLS nls = (DimensionNLS) nlsRecords.get(dimId);
			if(nls == null) {
				Timestamp asof = HelperUtil.getAsOfTimestamp(locator);
				if(asof == null) {
					asof = Now.getTimestamp();
				}
				LOGGER.error(
					"dim id=" + dimId + " has no nls record applicable to '" +
					asof + "'");
			} else {
				nls.toDTO(dims[i]);
			}
		}
	}

	/**
	 * An explicit default hierarchy must exist or NotFoundException is thrown; without one, the
	 * first hierarchy of the dimension's internal key is used, and null is returned when there is
	 * none.
	 */
	protected static HierarchyID getDefaultHierarchyID(Dimension dimension, Locator locator) throws SQLException, NotFoundException {
		HierarchyID hierarchyID = null;
		if(dimension.getDefaultHierarchyRecordKey() != null) {
			// validate that the default hierarchy exists
			HierarchyHelper.getHierarchyOrThrowNFE(dimension.getDefaultHierarchyRecordKey().intValue(), locator);
			hierarchyID = HierarchyHelper.getHierarchyID(dimension.getDefaultHierarchyRecordKey());
		} else {
			// use the first hierarchy as the default
			Iterator i = HierarchyHelper.getHierarchies(
				dimension.getInternalRecordKey(), locator).iterator();
			if(i.hasNext()) {
				Hierarchy h = (Hierarchy) i.next();
				hierarchyID = HierarchyHelper.getHierarchyID(h.getRecordKey());
			}
		}
		return hierarchyID;
	}

	public static HierarchyID getDefaultHierarchyID(DimensionID dimId, Locator locator) throws SQLException, NotFoundException {
		return getDefaultHierarchyID(getDimensionOrThrowNFE(dimId.intValue(), locator), locator);
	}

	/**
	 * Stores the new default on a clone of the cached dimension through FACTORY.update.
	 */
	public static void setDimensionDefaultHierarchy(DimensionID dimID, HierarchyID hierarchyID, Locator locator) throws SQLException, NotFoundException {
		Dimension dimension = getDimensionOrThrowNFE(dimID.intValue(), locator);
		// The hierarchy must exist before the dimension is updated.
		HierarchyHelper.getHierarchyOrThrowNFE(hierarchyID.intValue(), locator);
		dimension = (Dimension) dimension.clone();
		dimension.setDefaultHierarchyRecordKey(hierarchyID.getUntypedID());
		FACTORY.update(dimension);
	}

	/**
	 * Map from dimension record key to NLS record for the locator.
	 */
	private static Map getDimensionNLSRecords(Locator locator) throws SQLException {
		return CACHE.getNLSMap(locator);
	}

	/**
	 * Throws a NotFoundException with no message when the dimension has no NLS record in the
	 * locator's cache.
	 */
	private static DimensionNLS getDimensionNLSOrThrowNFE(DimensionID id, Locator locator) throws SQLException, NotFoundException {
		DimensionNLS nls = (DimensionNLS) CACHE.getNLSMap(locator).get(new Integer(id.intValue()));
		if(nls == null) {
			throw new NotFoundException();
		}
		return nls;
	}

	/**
	 * The order of steps is: check that the code is unique and that the source has an NLS record
	 * for the locale, create the dimension and copy its NLS rows, adjust the name and description,
	 * audit, copy the members, copy the visible hierarchies and the default hierarchy, and then,
	 * with DimensionCopyOptions, create aliases of the copy.
	 */
	public static DimensionDTO copyDimension(DimensionID sourceId, DimensionDTO target, CopyOptions options)
			throws SQLException, NotFoundException {

		// Check for duplicate codes
		if (getDimension(target.getCode(), null) != null) {
			throw new DuplicateException("the dimension \"" + target.getCode() + "\" already exists");
		}

		// Changes the caller's target DTO in place.
		if (target.getLocaleID() == null) {
			// Use default locale id if none is specified
			target.setLocaleID(LocaleHelper.getDefaultLocaleID());
		}
		// Verified before any write, so a missing locale fails without creating anything.
		if (CACHE.getNLS(sourceId, target.getLocaleID(), options.getAsOf()) == null) {
			throw new NotFoundException("the source dimension id=" + sourceId +
					" has no nls record for locale id=" + target.getLocaleID());
		}

		// Create Dimension
		Locator sourceLocator = new Locator(options.getAsOf(), null);
		// The source is read at the options' as-of time, while the duplicate check above used the
		// current cache.
		Dimension source = getDimensionOrThrowNFE(sourceId.getId(), sourceLocator);
		// The copy takes the source's dimension type but the internal key set by
		// toDimensionInterface, not the source's, so it is not an alias of the source.
		Dimension copyDim = toDimensionInterface(target, source.getDimensionTypeRecordKey());
		copyDim.setDefaultHierarchyRecordKey(null); // nuke default hierarchy until it is created and set it then
		Timestamp asOf = options.getAsOf();
		SourceSystemID oriSsId = options.getSourceSystemId();
		// The source system from the options replaces the one toDimensionInterface derived from
		// the DTO.
		copyDim.setSourceSystemRecordKey(oriSsId.intValue());
		FACTORY.create(copyDim);

		// Make sure all cooresponding nls recordset are copied
		NLS_FACTORY.copyByDimension(sourceId.getId(), copyDim.getRecordKey(), asOf);

		DimensionID targetId = new DimensionID(copyDim.getRecordKey());
		// The source was checked above to have an NLS row for the target locale, so the copy has
		// one too.
		DimensionNLS nls = CACHE.getNLS(targetId, target.getLocaleID(), asOf);

		// Update the Name and description if they are different
		if (nls.changed(target)) {
			nls = (DimensionNLS) nls.clone();
			nls.setName(target.getName());
			nls.setDescription(target.getDescription());
			NLS_FACTORY.update(nls);
		}

		// Audited before any hierarchy is copied, so the audited DTO has no default hierarchy.
		DimensionDTO copyDimDTO = copyDim.toDTO(nls);
		AuditUtil.getInstance().create(copyDimDTO);

		// Copy members & hierarchies & default-hierarchy-mappings ...
		MemberHelper.copyMembers(source, copyDim, oriSsId, asOf);
		HierarchyDTO[] sourceHierDTOs = HierarchyHelper.getHierarchies(source, sourceLocator);
		HierarchyDTO[] targetHierDTOs = new HierarchyDTO[sourceHierDTOs.length];
		// 0 stands for no default; for example, a source default of 8 makes the copy of hierarchy
		// 8 the copy's default.
		int sourceDefaultHierId = (source.getDefaultHierarchyRecordKey() == null) ?
				0 : source.getDefaultHierarchyRecordKey().intValue();

		// Hidden hierarchies are skipped and leave a null slot in targetHierDTOs, which is why
		// each later loop checks isHidden before reading that array.
		for (int i = 0; i < sourceHierDTOs.length; i++) {
			if (!sourceHierDTOs[i].isHidden()) {
				// Create input hier dto with only code, dimension internal id, name and desc.
				HierarchyDTO tempDTO = new HierarchyDTO();
				tempDTO.setCode(sourceHierDTOs[i].getCode());
				tempDTO.setDimInternalId(sourceHierDTOs[i].getDimInternalId());
				tempDTO.setName(sourceHierDTOs[i].getName());
				tempDTO.setDescription(sourceHierDTOs[i].getDescription());
				targetHierDTOs[i] = HierarchyHelper.copyHierarchy(tempDTO,
						getDimensionID(copyDim.getRecordKey()), sourceHierDTOs[i].getID(), sourceId, sourceLocator);

				// Set copy default hierarchy to copy dimension
				if (sourceHierDTOs[i].getID().intValue() == sourceDefaultHierId) {
					copyDim.setDefaultHierarchyRecordKey(new Integer(targetHierDTOs[i].getID().intValue()));
					FACTORY.update(copyDim);
				}
			}
		}

		// Aliases are copied only when the options are DimensionCopyOptions.
		if (options instanceof DimensionCopyOptions) {
			// Handle copy alias dimensions
			Map/*<Integer, HierarchyID>*/ targetHierIdMappings = new HashMap(sourceHierDTOs.length);

			for (int i = 0; i < sourceHierDTOs.length; i++) {
				if (!sourceHierDTOs[i].isHidden()) {
					targetHierIdMappings.put(sourceHierDTOs[i].getID().toInteger(), targetHierDTOs[i].getID());
				}
			}

			Collection clientData = ((DimensionCopyOptions) options).getAliases();
			for (Iterator it = clientData.iterator(); it.hasNext(); ) {
				CopySourceTarget aliasCST = (CopySourceTarget) it.next();
				DimensionID aliasSourceId = (DimensionID) aliasCST.getSourceId();
				// Looked up in the cache at the as-of timestamp; asOf is replaced by the current
				// time only to build the error message just before throwing.
				Dimension aliasSource = getDimension(aliasSourceId, asOf);
				if (aliasSource == null) {
					if (asOf == null) {
						asOf = Now.getTimestamp();
					}
					throw new NotFoundException("the alias source dimension id=" + aliasSourceId +
							" doesn't exist (asof=\"" + asOf + "\")");
				}

				// verify the source and target aliases are internal ID match
				if (aliasSource.getInternalRecordKey() != source.getInternalRecordKey()) {
					throw new IllegalArgumentException("the alias source dimension \"" + aliasSource.getCode() + "\"" +
							" (" + aliasSourceId + ") is not an alias of " +
							" the copy's source dimension \"" + source.getCode() + "\"" +
							" (" + source.getRecordKey() + ")");
				}

				/*
				 * Map the alias source's default hierarchy to the copied hierarchy.
				 */
				DimensionDTO aliasTDTO = (DimensionDTO) aliasCST.getTargetDTO();
				DimensionTypeID aliasSourceDTID = new DimensionTypeID(aliasSource.getDimensionTypeRecordKey());
				// Yields null when the alias source has no default hierarchy or its default was
				// hidden and not copied, so the new alias gets no default.
				HierarchyID targetHid = (HierarchyID) targetHierIdMappings.get(
						aliasSource.getDefaultHierarchyRecordKey());
				aliasTDTO.setDefaultHierarchyId(targetHid);

				// Create alias on the target dimension
				Integer targetId2 = createAlias(targetId, aliasTDTO, aliasSourceDTID, sourceLocator).getID().toInteger();

				/*
				 * Copy defaulthierachymembermapping on the source alias & hierarchy to those on the
				 * target alias & hierarchies.
				 */
				for (int i = 0; i < sourceHierDTOs.length; i++) {
					if (!sourceHierDTOs[i].isHidden()) {
						Integer sourceHierId = sourceHierDTOs[i].getID().toInteger();
						Integer targetHierId2 = targetHierDTOs[i].getID().toInteger();
						DefaultHierarchyMemberHelper.copy(targetId2, targetHierId2, aliasSourceId.toInteger(),
								sourceHierId, asOf);
					}
				}
			}
		}

		return copyDim.toDTO(nls);
	}
}

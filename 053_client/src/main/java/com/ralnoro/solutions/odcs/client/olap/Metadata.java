package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;
import com.ralnoro.storage.olap.SchemaInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

/**
 * Simple base metadata class for OLAP objects; provides centralized
 * access to different DTO references and convenience methods for 
 * event firing and handling.
 *
 */
class Metadata implements MetadataInterface {
	
	private static final boolean LOAD_ALL_CUBES = false;
	
	private Logger LOGGER = Logger.getLogger(Metadata.class);
	
	private DelegateManager _delegateMgr;
	private RefreshManager _refreshMgr;
	private Locale _locale;
	
	private EventListenerList _listeners = new EventListenerList();
	
	// Smart caches
	private EntityCache _dimTypeCache;
	private EntityCache _propertyCache;
	private EntityCache _vcubeCache;
	
	private Map _dimAliasMap;
	private Map _dimMemberMap;
	
	private Map _dimHierarchiesMap;
	private Map _hierarchyTreeMap;
	
	private Map _formulaTargetToMemberMap;
	
	private Schema[] _schemas;
	
	private List _filters;
	
	/**
	 * Creates a new base metadata object for the given security context
	 * and locator, optionally restricted by a filter.
	 * 
	 * @param securityCtx
	 * @param locator
	 * @param filter
	 */
	protected Metadata(SecurityContext securityCtx, Locator locator, OLAPFilter filter) 
			throws OLAPException {
		
		_delegateMgr = new DelegateManager(securityCtx, locator);
		init(filter);
	}
	
	/**
	 * Performs initialization, including the creation of RefreshManager.
	 * 
	 * @param filter
	 * @throws OLAPException
	 */
	private void init(OLAPFilter filter) throws OLAPException {
		// initialize filter
		if (filter != null) {
			// The filter list only exists when a filter was given at construction. Without one,
			// addFilter ignores later filters and this object stays unfiltered.
			_filters = new ArrayList(3);
			_filters.add(filter);
		}
		
		// handle refresh manager
		if (OLAPUtilities.isCurrent(this)) {
			_refreshMgr = new RefreshManager(this);
		}
		
		// pre-load dimension aliases
		if (filter == null)
			initializeDimensionAliases();
	}
	
	DelegateManager getDelegateManager() {
		return _delegateMgr;
	}
	
	RefreshManager getRefreshManager() {
		return _refreshMgr;
	}

	void setHierarchyDefaultMember(Hierarchy hierarchy, HierarchyMember member) throws OLAPException {
		hierarchy.setDefaultMember(member);
	}
	
	void addFilter(OLAPFilter filter)
			throws OLAPException {
		
		// An unfiltered metadata object already loads everything, so extra filters are ignored.
		if (_filters == null) {
			return;
		}
		
		_filters.add(filter);
		
		// if dim type cache not loaded, database not yet touched
		if (_dimTypeCache == null) {
			return;
		}
		
		DimensionType dimType = addDimensionTypeToCache(filter);
		if (dimType == null) {
			return;
		}
		
		// Filters narrow step by step: a dimension is added only when the filter names one, and a
		// hierarchy only when a dimension was found and the filter names a hierarchy.
		if (filter.getDimensionID() != null) {
			Dimension dim = dimType.addDimensionToCache(filter);
			if (dim != null) {
				if (filter.getHierarchyID() != null) {
					dim.addHierarchyToCache(filter);
				}
			}
		}
	}
	
	List getFilters() {
		return _filters;
	}
	
	/**
	 * Returns null when there are no filters, but an empty list when filters exist and none match.
	 * Callers check for both.
	 */
	List getDimensionFilters(DimensionType dimType) {
		if (_filters == null || _filters.isEmpty())
			return null;
		
		DimensionTypeID dimTypeID = dimType.getDimensionTypeID();
		String dimTypeCode = dimType.getDTO().getCode();
		
		List list = new ArrayList(_filters.size());
		OLAPFilter filter;
		for (Iterator iterator = _filters.iterator(); iterator.hasNext();) {
			filter = (OLAPFilter) iterator.next();
			
			// Only filters that name a specific dimension count. A filter matches on either the
			// dimension type id or its code.
			if (filter.getDimensionID() == null) {
				continue;
			}
			if (dimTypeID.equals(filter.getDimensionTypeID())
					|| dimTypeCode.equals(filter.getDimensionTypeCode())) {
				list.add(filter);
			}
		}
		
		return list;
	}
	
	List getHierarchyFilters(Dimension dimension) {
		List filters = getDimensionFilters(dimension.getDimensionType());
		if (filters == null || filters.isEmpty())
			return null;
		
		DimensionID dimID = dimension.getDimensionId();
		List list = new ArrayList(filters.size());
		OLAPFilter filter;
		for (Iterator iterator = filters.iterator(); iterator.hasNext();) {
			filter = (OLAPFilter) iterator.next();
			
			// Only filters that name a hierarchy for this exact dimension are kept.
			if (filter.getHierarchyID() == null) {
				continue;
			}
			if (dimID.equals(filter.getDimensionID())) {
				list.add(filter);
			}
		}
		
		return list;
	}
	
	/**
	 * Returns the DimensionType cache.  The cache will be loaded if it has
	 * not yet been initialized.
	 * 
	 * @return
	 * @throws OLAPException
	 */
	EntityCache getDimensionTypeCache()
			throws OLAPException {
		
		verifyDimensionTypeCacheInitialized();
		return _dimTypeCache;
	}
	
	/**
	 * Returns a List of dimension type objects within this schema.
	 * 
	 * @return List
	 * @throws OLAPException
	 */
	List getDimensionTypes()
			throws OLAPException {
		return getDimensionTypeCache().toList();
	}
	
	final boolean isDimensionTypeCacheInitialized() {
		return (_dimTypeCache != null);
	}
	
	final boolean isDimensionTypeCacheEmpty() {
		return (_dimTypeCache == null || _dimTypeCache.isEmpty());
	}
	
	private void verifyDimensionTypeCacheInitialized()
			throws OLAPException {
		
		if (_dimTypeCache != null)
			return;
		
		// Without filters every dimension type is loaded in one server call. With filters only the
		// types the filters resolve to are fetched, one at a time.
		if (_filters == null || _filters.isEmpty()) {
			// let's get all dimension types and cache those references
			DimensionTypeDTO[] dimTypeDTOs = getDelegateManager().getDimensionTypes();
			_dimTypeCache = new EntityCache(DimensionType.class);
			_dimTypeCache.enableNameMapping();
			if (dimTypeDTOs != null && dimTypeDTOs.length > 0) {
				for (int i = 0, cnt = dimTypeDTOs.length; i < cnt; i++) {
					_dimTypeCache.add(new DimensionType(dimTypeDTOs[i], this));
				}
			}
		} else {
			// grab each dim type one-at-a-time, as required by the filters
			_dimTypeCache = new EntityCache(DimensionType.class);
			_dimTypeCache.enableNameMapping();
			
			// A filter lookup that throws drops the partly filled cache, so that the next call
			// loads it again.
			boolean loaded = false;
			try {
			OLAPFilter filter;
			for (Iterator iterator = _filters.iterator(); iterator.hasNext();) {
				filter = (OLAPFilter) iterator.next();
				
				addDimensionTypeToCache(filter);
			}
			loaded = true;
			} finally {
				if (!loaded) {
					_dimTypeCache = null;
				}
			}
		}
	}
	
	/**
	 * Adds the dimension type specified by the filter to the cache.
	 * 
	 * @param filter
	 * @return
	 */
	private DimensionType addDimensionTypeToCache(OLAPFilter filter)
			throws OLAPException {
		
		DimensionTypeDTO dimTypeDTO = filter.findDimensionType(this);
		// A filter that resolves to no dimension type adds nothing and gives null.
		if (dimTypeDTO == null) {
			return null;
		}
		
		// Adding the same dimension type through several filters keeps a single cached instance,
		// and the cached one is returned.
		if (!_dimTypeCache.containsKey(dimTypeDTO.getID())) {
			DimensionType dimType = new DimensionType(dimTypeDTO, this);
			_dimTypeCache.add(dimType);
		}
		
		return (DimensionType) _dimTypeCache.get(dimTypeDTO.getID());
	}
	
	/**
	 * Creates a new DimensionType object from the defined DTO, and adds
	 * it to the cache.  Optionally, pushes the command on to the server.
	 * 
	 * @param dimTypeDTO
	 * @param createOnServer
	 * @return DimensionType
	 * @throws OLAPException
	 */
	DimensionType createDimensionType(DimensionTypeDTO dimTypeDTO, boolean createOnServer)
			throws OLAPException {
		
		if (createOnServer) {
			dimTypeDTO = getDelegateManager().createDimensionType(dimTypeDTO);
		}
		
		DimensionType dimType = new DimensionType(dimTypeDTO, this);
		
		// The cache is made sure to exist before adding, so the new type is not lost when the
		// cache is later loaded from the server.
		verifyDimensionTypeCacheInitialized();
		
		_dimTypeCache.add(dimType);
		fireMetadataAdded(dimType);
		
		return dimType;
	}
	
	/**
	 * Removes a dimension type along with its dimensions and fires
	 * a removal event.
	 * 
	 * @param dimType
	 * @param removeOnServer
	 * @throws OLAPException
	 */
	void removeDimensionType(DimensionType dimType, boolean removeOnServer)
			throws OLAPException {
		
		if (removeOnServer) {
			getDelegateManager().removeDimensionType(dimType.getDimensionTypeID());
		}
		
		verifyDimensionTypeCacheInitialized();
		
		// The index returned by remove is reported in the removal event, so listeners can locate
		// the entry that was removed.
		int index = _dimTypeCache.remove(dimType);
		
		// The dimensions of the type are removed only after the type has left the cache, and
		// before listeners are told.
		dimType.removeDimensions();
		
		fireMetadataRemoved(dimType, null, index);
	}
	
	/**
	 * Returns the cube cache.  The cache will be created if it has
	 * not yet been initialized.
	 * 
	 * @return
	 * @throws OLAPException
	 */
	EntityCache getCubeCache()
			throws OLAPException {
		
		verifyCubeCacheInitialized(false);
		return _vcubeCache;
	}
	
	/**
	 * Returns a list of all cached cubes for this schema.
	 * 
	 * @return
	 * @throws OLAPException
	 */
	List<Cube> getCubes()
			throws OLAPException {
		
		return getCubeCache().toList();
	}
	
	final boolean isCubeCacheInitialized() {
		return (_vcubeCache != null);
	}
	
	final boolean isCubeCacheEmpty() {
		return (_vcubeCache == null || _vcubeCache.isEmpty());
	}
	
	private void verifyCubeCacheInitialized(boolean loadCubes)
			throws OLAPException {
		
		if (_vcubeCache != null)
			return;
		
		_vcubeCache = new EntityCache(Cube.class);
		// Callers pass false here, so the cube cache starts empty and cubes are added one by one
		// as getCube fetches them.
		if (loadCubes) {
			VCubeDTO[] vcubeDTOs = getDelegateManager().getCubes();
			if (vcubeDTOs != null && vcubeDTOs.length > 0) {
				for (int i = 0, cnt = vcubeDTOs.length; i < cnt; i++) {
					_vcubeCache.add(new Cube(this, vcubeDTOs[i]));
				}
			}
		}
	}
	
	/**
	 * Returns the virtual cube with the given id, retrieving it from
	 * the server if it is not yet cached.
	 * 
	 * @param vcubeId
	 * @return Cube
	 * @throws OLAPException
	 */
	Cube getCube(VCubeID vcubeId)
			throws OLAPException {
		verifyCubeCacheInitialized(false);
		
		// lookup to determine if we can avoid engine call
		if (_vcubeCache.containsKey(vcubeId)) {
			return (Cube) _vcubeCache.get(vcubeId);
		} else {
			// A cache miss fetches the cube from the server. Through createCube it is then cached
			// and an added event fires.
			return createCube(getDelegateManager().getCube(vcubeId));
		}
	}
	
	/**
	 * Called for newly added virtual cubes as well as on-demand cube
	 * retrievals.
	 * 
	 * @param cubeDTO
	 * @return
	 * @throws OLAPException
	 */
	Cube createCube(VCubeDTO cubeDTO)
			throws OLAPException {
		
		Cube cube = new Cube(this, cubeDTO);
		
		verifyCubeCacheInitialized(false);
		
		_vcubeCache.add(cube);
		fireMetadataAdded(cube);
		
		return cube;
	}
	
	void removeCube(Cube cube)
			throws OLAPException {
		
		verifyCubeCacheInitialized(false);
		
		int index = _vcubeCache.remove(cube);
		fireMetadataRemoved(cube, null, index);
	}
	
	/**
	 * Returns all the global properties available in this schema.
	 * 
	 * @return
	 */
	PropertyInterface[] getProperties()
			throws OLAPException {
		
		verifyPropertiesCacheInitialized();
		return (PropertyInterface[]) _propertyCache.toArray();
	}
	
	EntityCache getProperCache()
			throws OLAPException {
		
		verifyPropertiesCacheInitialized();
		return _propertyCache;
	}
	
	final boolean isPropertyCacheInitialized() {
		return (_propertyCache != null);
	}
	
	private void verifyPropertiesCacheInitialized()
			throws OLAPException {
		
		if (_propertyCache != null)
			return;
		
		// The property cache is filled in a local variable and published at the end, so a failed
		// server call leaves it uninitialized and it is retried on the next call.
		EntityCache cache = new EntityCache(Property.class);
		cache.enableNameMapping();
		PropertyDTO[] props = getDelegateManager().getProperties();
		if (props != null && props.length > 0) {
			for (int i = 0, cnt = props.length; i < cnt; i++) {
				cache.add(new Property(props[i]));
			}
		}
		_propertyCache = cache;
	}
	
	/**
	 * Returns a newly added property in this schema.
	 * 
	 * @param propertyDTO    The definition of the newly added property.
	 * @param createOnServer If true, the property will be created on the server.
	 * @return Property
	 * @throws OLAPException
	 */
	Property createProperty(PropertyDTO propertyDTO, boolean createOnServer) 
			throws OLAPException {
		
		if (createOnServer) {
			propertyDTO = getDelegateManager().createProperty(propertyDTO);
		}
		
		Property property = new Property(propertyDTO);
		
		verifyPropertiesCacheInitialized();
		
		_propertyCache.add(property);
		
		// Listeners receive a PropertyEntityProxy wrapping the property rather than the property
		// itself. Removal uses the same wrapper.
		fireMetadataAdded(new PropertyEntityProxy(property));
		
		return property;
	}
	
	/**
	 * Removes the passed in property from this schema.
	 * 
	 * @param property       Property to be removed.
	 * @param removeOnServer If true, the property will be removed on the
	 *                       server.
	 * @throws OLAPException
	 */
	void removeProperty(Property property, boolean removeOnServer)
			throws OLAPException {
		
		if (removeOnServer) {
			getDelegateManager().removeProperty(property.getPropertyId());
		}
		verifyPropertiesCacheInitialized();
		
		int index = _propertyCache.remove(property);
		fireMetadataRemoved(new PropertyEntityProxy(property), null, index);
	}
	
	/**
	 * Returns the property with id <i>pid</i>.
	 * 
	 * @param pid
	 * @return PropertyInterface
	 */
	PropertyInterface getPropertyByID(PropertyID pid)
			throws OLAPException {
		
		verifyPropertiesCacheInitialized();
		return (PropertyInterface) _propertyCache.get(pid);
	}

	/**
	 * Return the property with name <i>name</i>. If not found and
	 * <i>createIfNotFound</i> is set, a new string property with that
	 * name is created on the server.
	 * 
	 * @param name
	 * @param createIfNotFound
	 * @return PropertyInterface
	 */
	PropertyInterface getPropertyByName(String name, boolean createIfNotFound)
			throws OLAPException {

		verifyPropertiesCacheInitialized();
		Property property = (Property) _propertyCache.get(name);
		if (property != null)
			return property;
		else if (!createIfNotFound)
			return null;
		
		// A property created on demand is a String property whose name fills all three name
		// fields, in the current locale.
		LocaleID localeID = OLAPUtilities.getCurrentLocaleID(this);
		PropertyDTO propDTO = OLAPUtilities.newPropertyDTO(
				name, name, name, localeID, String.class);
		
		// createProperty caches the new property and fires an added event, so a later lookup by
		// the same name finds it.
		property = createProperty(propDTO, true);
		
		return property;
	}
	
	EntityCache getDimensionAliases(Dimension dimension)
			throws OLAPException {
		verifyDimensionAliasesInitialized();
		Integer dimIntID = OLAPUtilities.getInternalId(dimension);
		return (EntityCache) _dimAliasMap.get(dimIntID);
	}
	
	// Dimension alias initialization
	
	private void verifyDimensionAliasesInitialized()
			throws OLAPException {

		if (_dimAliasMap == null) {
			initializeDimensionAliases();
		}
	}

	private void initializeDimensionAliases()
			throws OLAPException {

		Map map = new HashMap();
		// Builds the alias map from every dimension of every cached dimension type. Dimensions
		// sharing an internal id go into one cache, so aliases can be looked up together.
		DimensionInterface[] allDims = getDimensions((Filter) null);
		if (allDims != null && allDims.length > 0) {
			for (int i = 0, cnt = allDims.length; i < cnt; i++) {
				Dimension dim = (Dimension) allDims[i];
				Integer dimIntID = OLAPUtilities.getInternalId(allDims[i]);
				EntityCache dimAliasCache = (EntityCache) map.get(dimIntID);
				if (dimAliasCache == null) {
					dimAliasCache = new EntityCache(DimensionInterface.class, 1);
					map.put(dimIntID, dimAliasCache);
				}
				dimAliasCache.add(dim);
			}
		}
		// The map is assigned only once it is fully built, so a failure part way through leaves
		// _dimAliasMap null and it is rebuilt on the next call.
		_dimAliasMap = map;
	}

	/**
	 * Registers the dimension within the dimension alias cache.
	 * 
	 * @param dim
	 * @throws OLAPException
	 */
	void registerDimension(Dimension dim)
			throws OLAPException {
		
		verifyDimensionAliasesInitialized();
		
		Integer dimIntID = OLAPUtilities.getInternalId(dim);
		EntityCache aliases = (EntityCache) _dimAliasMap.get(dimIntID);
		if (aliases == null) {
			aliases = new EntityCache(DimensionInterface.class, 1);
			_dimAliasMap.put(dimIntID, aliases);
		}
		
		// Registering the same dimension twice does not add a duplicate alias.
		if (!aliases.contains(dim)) {
			aliases.add(dim);
		}
	}
	
	/**
	 * Removes the dimension entry from the alias cache.
	 * 
	 * @param dim
	 * @param hard
	 */
	void unregisterDimension(Dimension dim, boolean hard) {
		if (_dimAliasMap == null)
			return;
		
		Integer dimIntID = OLAPUtilities.getInternalId(dim);
		EntityCache aliases = (EntityCache) _dimAliasMap.get(dimIntID);
		// If the map has no entry for this internal id, there is nothing to unregister.
		if (aliases == null)
			return;
		aliases.remove(dim);
		// The whole alias entry goes away on a hard remove, even if other aliases remain.
		if (hard || aliases.isEmpty()) {
			_dimAliasMap.remove(dimIntID);
		}
	}
	
	/**
	 * Returns a dimension object based on the given DTO data.
	 * 
	 * @param cube
	 * @param dimDTO
	 * @param hierDTO
	 * @return
	 * @throws OLAPException
	 */
	Dimension getDimension(Cube cube, DimensionDTO dimDTO, HierarchyDTO hierDTO)
			throws OLAPException {

		// handle dimension type
		DimensionTypeDTO typeDTO = getDelegateManager().getDimensionType(dimDTO.getDimensionTypeId());

		// This builds a new DimensionType, Dimension and Hierarchy from the DTOs on every call,
		// bypassing the dimension type cache.
		DimensionType dimType = new DimensionType(typeDTO, this);
		Dimension dimension = new Dimension(dimDTO, dimType, cube);
		dimension.setHierarchy(new Hierarchy(hierDTO, dimension));

		return dimension;
	}
	
	/**
	 * Removes the dimension entry from the alias cache and clears the
	 * member and hierarchy tree caches belonging to it.
	 * 
	 * @param dim
	 * @param hard
	 * @param removeOnServer
	 * @throws OLAPException
	 */
	void removeDimension(Dimension dim, boolean hard, boolean removeOnServer) 
			throws OLAPException {
		
		if (removeOnServer) {
			getDelegateManager().removeDimension(dim.getDimensionId(), hard);
		}
		
		// clear any member caches pertaining to this dimension
		List aliases = dim.getAliases();
		// Shared member and hierarchy tree caches are cleared only on a hard remove or when the
		// dimension has no aliases left. Otherwise other aliases with the same internal id still
		// use them.
		boolean cleanUpCaches = hard || aliases == null || aliases.isEmpty();
		if (cleanUpCaches) {
			// clean up member cache
			if (_dimMemberMap != null) {
				Integer dimIntID = OLAPUtilities.getInternalId(dim);
				_dimMemberMap.remove(dimIntID);
			}
			
			// clean up hierarchy tree cache
			if (_dimHierarchiesMap != null) {
				Integer dimIntID = OLAPUtilities.getInternalId(dim);
				List hierIDs = (List) _dimHierarchiesMap.get(dimIntID);
				if (_hierarchyTreeMap != null && hierIDs != null && !hierIDs.isEmpty()) {
					for (int i = 0, cnt = hierIDs.size(); i < cnt; i++) {
						_hierarchyTreeMap.remove(hierIDs.get(i));
					}
				}
			}
		}
		
		// The alias entry is unregistered last, after the caches keyed by the same internal id
		// have been cleared.
		unregisterDimension(dim, hard);
	}
	
	// Member resolution
	
	/**
	 * Returns a cache of base member objects for the given dimension.
	 * 
	 * @param dim
	 * @return
	 * @throws OLAPException
	 */
	EntityCache getMembers(Dimension dim)
			throws OLAPException {
		
		Integer dimIntID = OLAPUtilities.getInternalId(dim);
		
		// verify that the member cache exists
		if (_dimMemberMap == null) {
			_dimMemberMap = new HashMap();
		}
		
		EntityCache memberCache = (EntityCache) _dimMemberMap.get(dimIntID);
		if (memberCache == null) {
			// For a dimension of type 2 the member and tree caches start empty and the server is
			// never asked.
			if (dim.getType() == 2) {
				memberCache = new EntityCache(BaseMember.class, 1);
			} else {
				memberCache = new EntityCache(BaseMember.class);
				
				MemberDTO[] memDTOs;
				List hierFilters = getHierarchyFilters(dim);
				// With hierarchy filters, members are fetched per filtered hierarchy. Members that
				// appear in several hierarchies are added only once, keyed by base entity id.
				if (hierFilters != null && !hierFilters.isEmpty()) {
					OLAPFilter filter;
					for (Iterator iterator = hierFilters.iterator(); iterator.hasNext();) {
						filter = (OLAPFilter) iterator.next();
						
						if (filter.getHierarchyID() == null) {
							continue;
						}
						
						memDTOs = getDelegateManager().getMembers(dim, filter.getHierarchyID());
						if (memDTOs != null) {
							for (int i = 0, cnt = memDTOs.length; i < cnt; i++) {
								if (memberCache.containsKey(memDTOs[i].getBaseEntityID()))
									continue;
								
								memberCache.add(new BaseMember(memDTOs[i], this));
							}
						}
					}
				} else {
					memDTOs = getDelegateManager().getMembers(dim);
					if (memDTOs != null) {
						for (int i = 0, cnt = memDTOs.length; i < cnt; i++) {
							memberCache.add(new BaseMember(memDTOs[i], this));
						}
					}
				}
				
			}
			// The cache is stored even when empty, so later calls do not query the server again
			// for this dimension.
			_dimMemberMap.put(dimIntID, memberCache);
		}
		
		return memberCache;
	}
	
	// Hierarchy trees
	
	OLAPHierarchyTree getHierarchyTree(Hierarchy hierarchy) 
			throws OLAPException {
		
		if (_dimHierarchiesMap == null) {
			_dimHierarchiesMap = new HashMap();
		}
		if (_hierarchyTreeMap == null) {
			_hierarchyTreeMap = new HashMap();
		}
		
		HierarchyID hierId = hierarchy.getHierarchyId();
		
		if (_hierarchyTreeMap.containsKey(hierId)) {
			return (OLAPHierarchyTree) _hierarchyTreeMap.get(hierId);
		}
		
		// new tree; add to cache
		OLAPHierarchyTree hTree;
		if (hierarchy.getDimension().getType() == 2) {
			hTree = new OLAPHierarchyTree();
		} else {
			hTree = new OLAPHierarchyTree(getDelegateManager().getHierarchyTree(hierarchy));
		}
		// The tree is cached per hierarchy id, and the id is recorded under the dimension's
		// internal id so removeDimension can clear every tree of that dimension.
		_hierarchyTreeMap.put(hierId, hTree);
		
		// add hierarchy to internal id map
		Integer dimIntId = OLAPUtilities.getInternalId(hierarchy.getDimension());
		List hierIDList = (List) _dimHierarchiesMap.get(dimIntId);
		if (hierIDList == null) {
			_dimHierarchiesMap.put(dimIntId, hierIDList = new ArrayList());
		}
		
		// The id is recorded at most once, even if the tree is rebuilt after clearHierarchyTree.
		if (!hierIDList.contains(hierId))
			hierIDList.add(hierId);
		
		return hTree;
	}
	
	/**
	 * Clears the cached hierarchy tree structure.
	 * @param hierarchy
	 */
	void clearHierarchyTree(Hierarchy hierarchy) {
		if (_hierarchyTreeMap == null)
			return;
		
		HierarchyID hierId = hierarchy.getHierarchyId();
		
		if (_hierarchyTreeMap.containsKey(hierId)) {
			_hierarchyTreeMap.remove(hierId);
		}
	}
	
	/**
	 * Returns an array of child parent dtos.
	 * 
	 * @param parentID
	 * @param childIDs
	 * @param index
	 * @return ChildParentDTO[]
	 */
	ChildParentDTO[] toChildParentDTOs(MemberID parentID, MemberID[] childIDs, int index) {
		// -1 appends at the end of the list
		if (index == -1) {
			// An index of -1 becomes Integer.MAX_VALUE, which marks an append at the end of the
			// list. That marker is never incremented, so every child gets it.
			index = Integer.MAX_VALUE;
		}
		
		// One DTO per child. An empty childIDs array gives an empty result, and a null array
		// throws.
		ChildParentDTO[] pcDTOs = new ChildParentDTO[childIDs.length];
		
		for (int i = 0, cnt = pcDTOs.length; i < cnt; i++) {
			
			// If the parentId is null, set the parent equal to the child
			MemberID pID = (parentID == null) 
					? childIDs[i]
					: parentID;
			
			// Set the appropriate child/parent/index
			pcDTOs[i] = new ChildParentDTO(childIDs[i], pID, index);
			
			// Account for the end-of-list marker.  If one isn't used, make
			// sure all future indices are incremented accordingly
			if (index != Integer.MAX_VALUE)
				index++;
		}
		
		return pcDTOs;
	}
	
	/**
	 * Adds a list of child members to a hierarchy at the specified position in
	 * the children list of the parent, if applicable.
	 * 
	 * @param hierID
	 * @param parentID
	 * @param childIDs
	 * @param index
	 * 
	 * @throws OLAPException
	 */
	void addChildrenToHierarchyOnServer(HierarchyID hierID, MemberID parentID, MemberID[] childIDs, int index) 
			throws OLAPException {
		
		ChildParentDTO[] pcDTOs = toChildParentDTOs(parentID, childIDs, index);
		
		getDelegateManager().addChildrenToHierarchy(hierID, pcDTOs);
	}
	
	/**
	 * Deletes the specified hierarchy.
	 * 
	 * @param hierID
	 * @throws OLAPException
	 */
	void removeHierarchy(HierarchyID hierID) 
			throws OLAPException {
		
		getDelegateManager().removeHierarchy(hierID);
		// Only the cached tree is dropped here. The id stays in _dimHierarchiesMap, which is
		// harmless because removing a missing key does nothing.
		if (_hierarchyTreeMap != null) {
			_hierarchyTreeMap.remove(hierID);
		}
	}
	
	// Formula targets
	
	/**
	 * Maps a formula target to a dimension and member for fast lookup.  This
	 * mapping is required to find target information and avoid a server call.
	 * 
	 * @param ftID
	 * @param dim
	 * @param mid
	 */
	void registerFormulaTarget(FormulaTargetID ftID, Dimension dim, MemberID mid) {
		if (_formulaTargetToMemberMap == null) {
			_formulaTargetToMemberMap = new HashMap();
		}
		
		// Removing first and then putting means a re-registered target replaces its old dimension
		// and member pair instead of keeping stale values.
		_formulaTargetToMemberMap.remove(ftID);
		// Element 0 is the Dimension and element 1 is the MemberID. The two getters below depend
		// on this order.
		_formulaTargetToMemberMap.put(ftID, new Object[]{dim, mid});
	}
	
	void removeFormulaTarget(FormulaTargetID ftID) {
		if (_formulaTargetToMemberMap != null) {
			_formulaTargetToMemberMap.remove(ftID);
		}
	}
	
	Dimension getDimensionForFormulaTarget(FormulaTargetID ftID) {
		if (_formulaTargetToMemberMap != null && !_formulaTargetToMemberMap.isEmpty()) {
			if (_formulaTargetToMemberMap.containsKey(ftID)) {
				Object[] dimensionAndMember = (Object[]) _formulaTargetToMemberMap.get(ftID);
				return (Dimension) dimensionAndMember[0];
			}
		}
		
		return null;
	}
	
	MemberID getMemberIDForFormulaTarget(FormulaTargetID ftID) {
		if (_formulaTargetToMemberMap != null && !_formulaTargetToMemberMap.isEmpty()) {
			if (_formulaTargetToMemberMap.containsKey(ftID)) {
				Object[] dimensionAndMember = (Object[]) _formulaTargetToMemberMap.get(ftID);
				return (MemberID) dimensionAndMember[1];
			}
		}
		return null;
	}
	
	// Event management
	
	private int _internalEnabled = 0;
	private boolean _externalEnabled = true;
	private List _events;
	
	/**
	 * Events fire only when no internal disable is pending and the client has not disabled them.
	 */
	private final boolean isEventsEnabled() {
		return (_internalEnabled == 0) && isEventsEnabledExternal();
	}
	
	final boolean isEventsEnabledExternal() {
		return _externalEnabled;
	}
	
	private final void saveEvent(MetadataChangedEvent event) {
		_events.add(event);
	}
	
	private final void fireSavedEvents() {
		// Queued events are only flushed once every internal disable has been matched by an enable
		// and external events are on again. Otherwise the queue is kept for a later call.
		if (!isEventsEnabled()) {
			return;
		}
		
		if (_events != null && !_events.isEmpty()) {
			if (LOGGER.isDebugEnabled()) getDelegateManager().getDebug().debug("Firing " + _events.size() + " saved events.");
			
			MetadataChangedEvent event;
			for (int i = 0, cnt = _events.size(); i < cnt; i++) {
				event = (MetadataChangedEvent) _events.get(i);
				fireMetadataEvent(event);
			}
		}
		
		// Null the events
		_events = null;
	}
	
	void enableEventsExternal() {
		if (LOGGER.isDebugEnabled()) getDelegateManager().getDebug().debug("Enable events (CLIENT)");
		
		_externalEnabled = true;
		fireSavedEvents();
	}
	
	void enableEventsInternal() {
		
		// The counter never goes below zero, so an unmatched enable call does nothing.
		if (_internalEnabled == 0) {
			return;
		}
		_internalEnabled--;
		
		if (LOGGER.isDebugEnabled() && _internalEnabled == 0) getDelegateManager().getDebug().debug("Enable events (INTERNAL)");
		
		fireSavedEvents();
	}
	
	void disableEventsExternal() {
		if (LOGGER.isDebugEnabled()) getDelegateManager().getDebug().debug("Disable events (CLIENT)");
		
		// Turning external events off also makes sure a queue exists for events raised in the
		// meantime.
		_externalEnabled = false;
		if (_events == null) {
			_events = new ArrayList();
		}
	}
	
	void disableEventsInternal() {
		if (LOGGER.isDebugEnabled() && _internalEnabled == 0) getDelegateManager().getDebug().debug("Disable events (INTERNAL)");
		
		// The queue is created only on the first nested disable, so events already queued by an
		// outer disable are not lost.
		if (_internalEnabled == 0 && _events == null) {
			_events = new ArrayList();
		}
		// Disables nest. Each call must be paired with enableEventsInternal before events fire
		// again, e.g. two disables need two enables.
		_internalEnabled++;
	}
	
	void addMetadataListener(MetadataListener listener) {
		_listeners.add(MetadataListener.class, listener);
	}
	
	void removeMetadataListener(MetadataListener listener) {
		_listeners.remove(MetadataListener.class, listener);
	}
	
	protected void fireMetadataEvent(MetadataChangedEvent event) {
		// While events are disabled the event is queued instead of fired. This relies on _events
		// having been created by disableEventsInternal or disableEventsExternal before events were
		// turned off.
		if (!isEventsEnabled()) {
			saveEvent(event);
			return;
		}
		
		if (LOGGER.isDebugEnabled()) getDelegateManager().getDebug().debug("Firing event: " + event.toString());
		
		// Change codes: 1 is added, 2 removed, 3 and 4 changed (4 comes from
		// fireMetadataStructureChanged), 5 reloaded; any other code is dropped without notifying
		// listeners.
		switch (event.getChange()) {
			case 1:
				fireMetadataAdded(event);
				break;
			case 2:
				fireMetadataRemoved(event);
				break;
			case 3:
			case 4:
				fireMetadataChanged(event);
				break;
			case 5:
				fireMetadataReloaded(event);
				break;
			default:
				break;
		}
	}
	
	// Event convenience methods
	
	protected void fireMetadataAdded(MetadataEntityInterface entity) {
		// These helpers log only when a debug object is present. The events themselves may still
		// be queued while events are disabled.
		if (getDelegateManager().getDebug() != null) getDelegateManager().getDebug().debug("Firing metadata added [entity="
				+ entity
				+ "]");
		
		fireMetadataEvent(new MetadataChangedEvent(this, entity));
	}
	
	protected void fireMetadataChanged(MetadataEntityInterface entity, String propertyName) {
		if (getDelegateManager().getDebug() != null) getDelegateManager().getDebug().debug("Firing metadata changed [entity="
				+ entity
				+ ", propertyName="
				+ propertyName
				+ "]");
		
		fireMetadataEvent(new MetadataChangedEvent(this, entity, propertyName));
	}
	
	protected void fireMetadataRemoved(MetadataEntityInterface entity, MetadataEntityInterface parent, int index) {
		if (getDelegateManager().getDebug() != null) getDelegateManager().getDebug().debug("Firing metadata removed [entity="
				+ entity
				+ ", parent="
				+ parent
				+ ", index="
				+ index
				+ "]");
		
		fireMetadataEvent(new MetadataChangedEvent(this, entity, parent, index));
	}
	
	protected void fireMetadataStructureChanged(MetadataEntityInterface entity) {
		if (getDelegateManager().getDebug() != null) getDelegateManager().getDebug().debug("Firing metadata structure changed [entity="
				+ entity
				+ "]");
		
		fireMetadataEvent(new MetadataChangedEvent(this, entity, 4));
	}
	
	protected void fireMetadataReloaded(MetadataEntityInterface oldEntity, MetadataEntityInterface newEntity) {
		if (getDelegateManager().getDebug() != null) getDelegateManager().getDebug().debug("Firing metadata reloaded [oldEntity="
				+ oldEntity
				+ ", newEntity="
				+ newEntity
				+ "]");
		
		fireMetadataEvent(new MetadataChangedEvent(this, oldEntity, 5, newEntity));
	}
	
	// private event handlers
	
	private void fireMetadataAdded(MetadataChangedEvent event) {
		// Listeners are notified last to first because EventListenerList stores pairs of (class,
		// listener) in one flat array, so a step of 2 from length - 2 visits each listener once.
		Object[] listeners = _listeners.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == MetadataListener.class) {
				((MetadataListener) listeners[i + 1]).metadataAdded(event);
			}
		}
	}
	
	private void fireMetadataChanged(MetadataChangedEvent event) {
		Object[] listeners = _listeners.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == MetadataListener.class) {
				((MetadataListener) listeners[i + 1]).metadataChanged(event);
			}
		}
	}
	
	private void fireMetadataRemoved(MetadataChangedEvent event) {
		Object[] listeners = _listeners.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == MetadataListener.class) {
				((MetadataListener) listeners[i + 1]).metadataRemoved(event);
			}
		}
	}
	
	private void fireMetadataReloaded(MetadataChangedEvent event) {
		Object[] listeners = _listeners.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == MetadataListener.class) {
				((MetadataListener) listeners[i + 1]).metadataReloaded(event);
			}
		}
	}
	
	public Object getConnection() {
		return null;
	}
	
	public void setConnection(Object ctx) throws OLAPException {
	}
	
	public Locale getLocale() throws OLAPException {
		return _locale;
	}
	
	public void setLocale(Locale locale) {
		_locale = locale;
	}
	
	public SchemaInterface[] getSchemas() throws OLAPException {
		// A single schema is created on first request and the same array is returned afterwards.
		if (_schemas == null) {
			_schemas = new Schema[] {
					new Schema("FMS", this)
			};
		}
		
		return _schemas;
	}
	
	public SchemaInterface[] getSchemas(Filter filter) throws OLAPException {
		if (filter == null) {
			return getSchemas();
		}
		
		throw new OLAPException("not implemented", 200);
	}

	public SchemaInterface getSchema(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public CubeInterface[] getCubes(Filter filter) throws OLAPException {
		if (filter == null) {
			// Only the unfiltered form is supported. It returns only the cubes cached so far,
			// because the cube cache is not loaded up front.
			return (Cube[]) getCubeCache().toArray();
		}
		
		throw new OLAPException("not implemented", 200);
	}

	public CubeInterface getCube(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public DimensionInterface[] getDimensions(Filter filter) throws OLAPException {
		if (filter != null)
			throw new OLAPException("not implemented", 200);
		verifyDimensionTypeCacheInitialized();
		// Returns null rather than an empty array when there are no dimension types.
		// initializeDimensionAliases handles that case.
		if (_dimTypeCache.isEmpty())
			return null;
		
		// convert cached dimensions to a list and spit back out as array
		List dimsList = new ArrayList();
		DimensionType dimType;
		for (int i = 0, cnt = _dimTypeCache.size(); i < cnt; i++) {
			dimType = (DimensionType) _dimTypeCache.get(i);
			
			DimensionInterface[] dims = dimType.getDimensions();
			if (dims != null && dims.length > 0){
				for(int j = 0, cnt2 = dims.length; j < cnt2; j++) {
					dimsList.add(dims[j]);
				}
			}
		}
		
		return (DimensionInterface[]) dimsList.toArray(new DimensionInterface[dimsList.size()]);
	}

	public DimensionInterface getDimension(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public com.ralnoro.storage.olap.HierarchyInterface[] getHierarchies(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public com.ralnoro.storage.olap.HierarchyInterface getHierarchy(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public LevelInterface[] getLevels(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public LevelInterface getLevel(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public MeasureInterface[] getMeasures(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public MeasureInterface getMeasure(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public PropertyInterface[] getProperties(Filter filter) throws OLAPException {
		if (filter != null) {
			throw new UnsupportedOperationException("Filters are not supported on getProperties().");
		}
		return getProperties();
	}

	public PropertyInterface getProperty(Filter filter) throws OLAPException {
		throw new UnsupportedOperationException();
	}

	public com.ralnoro.storage.olap.MemberInterface[] getMembers(Filter filter, int start, int count) throws OLAPException {
		throw new UnsupportedOperationException();
	}
}

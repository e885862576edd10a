package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;

/**
 * Client-side view of one dimension type; holds the dimensions of that type in a lazily built
 * cache that is keyed by ID and by name.
 */
public final class DimensionType
    extends DTOBackedBaseEntity
    implements MutableMetadataEntityInterface, Comparable {

    /** Parent metadata. */
    private Metadata _metadata;

    /** EntityCache for dimensions. */
    private EntityCache _dimensionCache;

    DimensionType(DimensionTypeDTO dto, Metadata metadata) {
        super(dto);
        _metadata = metadata;
    }

    DimensionTypeID getDimensionTypeID() {
        return ((DimensionTypeDTO) getDTO()).getID();
    }

    /**
     * Returns null when the cache has not been built or is empty; the cache is never loaded from
     * here, so a miss does not mean the dimension is absent on the server.
     */
    Dimension getDimensionFromClientCache(int id, boolean useInternalID) {
        if ((_dimensionCache == null) || _dimensionCache.isEmpty()) {
            return null;
        }

        // The cache has no index by internal ID, so this walks every cached dimension, which costs
        // time linear in the cache size.
        if (useInternalID) {
            // slow way
            int cnt = _dimensionCache.size();
            for (int i = 0; i < cnt; i++) {
                Dimension dim = (Dimension) _dimensionCache.get(i);
                DimensionDTO dimDTO = (DimensionDTO) dim.getDTO();

                if (dimDTO.getDimInternalId() == id) {
                    return dim;
                }
            }
            return null;
        }
        // With useInternalID false, id is treated as the external dimension ID and looked up
        // through the hash map.
        return (Dimension) _dimensionCache.get(new DimensionID(id));
    }

    /**
     * Retrieves a hierarchy from the client cache.
     *
     * @param id
     *            The internal ID of the hierarchy to retrieve.
     * @return The hierarchy retrieved.
     */
    Hierarchy getHierarchyFromClientCache(int id)
        throws OLAPException {
        // This only searches dimensions already cached and does not build the cache, so null can
        // also mean nothing has been loaded yet.
        if ((_dimensionCache == null) || _dimensionCache.isEmpty()) {
            return null;
        }

        int cnt = _dimensionCache.size();
        for (int i = 0; i < cnt; i++) {
            Dimension dim = (Dimension) _dimensionCache.get(i);
            Hierarchy hier = dim.getHierarchyFromClientCache(id);
            if (hier != null) {
                return hier;
            }
        }
        return null;
    }

    /**
     * Returns a dimension for the specified dimension ID.
     *
     * @param dimId
     *            The dimension ID of the dimension to return.
     */
    final Dimension getDimensionById(DimensionID dimId)
        throws OLAPException {
        // On first use this builds the cache, which may call the server.
        verifyDimensionCacheInitialized();
        return (Dimension) _dimensionCache.get(dimId);
    }

    /**
     * Returns a dimension for the specified the name.
     *
     * @param dimCode
     *            The name of the dimension to return.
     */
    final Dimension getDimensionByCode(String dimCode)
        throws OLAPException {
        verifyDimensionCacheInitialized();
        // A name lookup works only because the cache is created with name mapping enabled;
        // otherwise EntityCache throws IllegalStateException.
        return (Dimension) _dimensionCache.get(dimCode);
    }

    /**
     * Returns all dimensions for this dimension type.
     */
    public DimensionInterface[] getDimensions()
        throws OLAPException {
        verifyDimensionCacheInitialized();
        // The cast holds because the cache was created with DimensionInterface.class, so toArray
        // builds an array of that component type. The array is shared and reused until the cache
        // changes, so callers must not modify it.
        return (DimensionInterface[]) _dimensionCache.toArray();
    }

    /**
     * Determines if the dimension cache has been initialized.
     */
    final boolean isDimensionCacheInitialized() {
        return _dimensionCache != null;
    }

    /**
     * Verifies that the dimension cache has been initialized.
     */
    private final void verifyDimensionCacheInitialized()
        throws OLAPException {
        // Loading is lazy and happens once. If loading throws, the partly filled cache is dropped
        // so that the next call loads it again.
        if (_dimensionCache == null) {
            _dimensionCache = new EntityCache(DimensionInterface.class);
            boolean loaded = false;
            try {
            // Name mapping must be switched on before anything is added; names of entities added
            // earlier are never put in the name map.
            _dimensionCache.enableNameMapping();

            /*
             * Obtain the filter objects for this dimension type.
             */
            List filters = _metadata.getDimensionFilters(this);
            /*
             * Apply filters (if any) to the retrieved dimensions for this
             * dimension type.
             */
            if ((filters != null) && (!filters.isEmpty())) {
                // When filters exist, only the dimensions they resolve are cached, and the full
                // server list is not fetched.
                for (Iterator iterator = filters.iterator();
                         iterator.hasNext(); ) {
                    addDimensionToCache((OLAPFilter) iterator.next());
                }
            } else {
                DimensionDTO[] dimDTOs =
                    _metadata.getDelegateManager().getDimensions(
                        this);

                if ((dimDTOs != null) && (dimDTOs.length > 0)) {
                    for (int cnt = dimDTOs.length, i = 0; i < cnt; i++) {
                        _dimensionCache.add(new Dimension(dimDTOs[i], this));
                    }
                }
            }
            loaded = true;
            } finally {
                if (!loaded) {
                    _dimensionCache = null;
                }
            }
        }
    }

    /**
     * Adds a dimension to this dimension type.
     *
     * @param filter
     *           a filter object
     */
    Dimension addDimensionToCache(OLAPFilter filter)
        throws OLAPException {
        // Returns null when the cache has not been built yet, so a filtered dimension is only
        // added after the cache exists.
        if (_dimensionCache == null) {
            return null;
        }

        DimensionDTO dimDTO = filter.findDimension(_metadata);
        if (dimDTO == null) {
            return null;
        }

        // Adding is skipped when the ID is already cached, so the same filter applied twice leaves
        // one entry.
        if (!_dimensionCache.containsKey(dimDTO.getID())) {
            Dimension dim = new Dimension(dimDTO, this);
            _dimensionCache.add(dim);
        }
        return (Dimension) _dimensionCache.get(dimDTO.getID());
    }

    public MetadataInterface getMetadata() {
        return _metadata;
    }

    public String getUniqueName() {
        // The name is wrapped in square brackets; for example, a type named Account gives
        // "[Account]".
        return "[" + getName() + "]";
    }

    public void deepPrint(PrintStream ps, String indent, String increment)
        throws OLAPException {
        // getDimensions below may load the dimension cache as a side effect of printing.
        ps.println(indent + this);
        indent += increment;

        DimensionInterface[] dimensions = getDimensions();

        if ((dimensions == null) || (dimensions.length == 0)) {
            return;
        }

        for (int cnt = dimensions.length, i = 0; i < cnt; i++) {
            ((Dimension) dimensions[i]).deepPrint(ps, indent, increment);
        }
    }

    public DimensionInterface createDimension(String name, String label,
        String description)
        throws OLAPException {

        LocaleID localeID =
            OLAPUtilities.getCurrentLocaleID(getMetadata());

        return createDimension(OLAPUtilities.newDimensionDTO(name, label,
            description, getDimensionTypeID(), localeID), true, true);
    }

    public DimensionInterface createDimension(DimensionDTO dimDTO)
        throws OLAPException {
        return createDimension(dimDTO, true, true);
    }

    DimensionInterface createDimension(DimensionDTO dimDTO,
        boolean createOnServer, boolean fireEvent)
        throws OLAPException {

        // The DTO is stamped with this type's ID before any server call, so the caller's DTO is
        // changed even when the call fails.
        dimDTO.setDimensionTypeId(getDimensionTypeID());
        if (createOnServer) {
            // The server reply replaces the local DTO, so the server-assigned state is what gets
            // cached.
            dimDTO = _metadata.getDelegateManager().createDimension(
                getDimensionTypeID(), dimDTO);
        }

        // Create the dimension object
        Dimension dimension = new Dimension(dimDTO, this);

        // Register the new dimension
        _metadata.registerDimension(dimension);

        // Add the dimension to the local cache
        verifyDimensionCacheInitialized();
        _dimensionCache.add(dimension);

        if (fireEvent) {
            _metadata.fireMetadataAdded(dimension);
        }

        return dimension;
    }

    public DimensionInterface createDimensionAlias(String name, String label,
        String description, DimensionInterface dimensionToAlias)
        throws OLAPException {

        LocaleID localeID =
            OLAPUtilities.getCurrentLocaleID(dimensionToAlias);

        return createDimensionAlias
            (
                OLAPUtilities.newDimensionDTO
                (
                    name, label, description, getDimensionTypeID(),
                    localeID
                ),
                dimensionToAlias, true
            );
    }

    DimensionInterface createDimensionAlias(DimensionDTO dto,
                                            DimensionInterface 
                                                                dimensionToAlias,
                                            boolean createOnServer)
        throws OLAPException {

        // Retrieve the parent dimension type and make sure it does not match
        // the parent dimension type of the dimension being aliased
        Dimension dimToAlias = (Dimension) dimensionToAlias;
        DimensionType dimType = dimToAlias.getDimensionType();
        // An alias must belong to a different dimension type from the dimension it aliases.
        if (this == dimType || equals(dimType)) {
            throw new OLAPException("Dimensions cannot be aliased within " +
                "the same dimension type.");
        }

        if (createOnServer) {
            // The server returns the alias DTO that is cached from here on.
            dto = _metadata.getDelegateManager().createDimensionAlias
                (getDimensionTypeID(), dto, dimToAlias.getDimensionId());
        }

        // Create the dimension object
        Dimension dimension = new Dimension(dto, this);

        // Register the new dimension
        _metadata.registerDimension(dimension);

        // Add the dimension to the local cache
        verifyDimensionCacheInitialized();
        _dimensionCache.add(dimension);

        // Fire an event for the new alias
        _metadata.fireMetadataAdded(dimension);

        return dimension;
    }

    public void removeDimension
        (DimensionInterface dimension, boolean removeAliases)
        throws OLAPException {
        try {
            // Events are held back while removing, and are always enabled again afterwards, even
            // when removal throws.
            _metadata.disableEventsInternal();

            removeDimension((Dimension) dimension, removeAliases, true, true);
        }
        finally {
            _metadata.enableEventsInternal();
        }
    }

    /**
     * Removes the specified dimension.
     *
     * @param dimension
     *            The dimension to remove from this dimension type.
     * @param removeAliases
     *            Defines whether any aliases of the specified dimension should
     *            also be removed.
     * @param removeOnServer
     *            Defines whether or not the entity should be removed from the
     *            server.
     * @param fireEvent
     *            Defines whether or not an event should be fired indicating 
     *            that the entity was removed.
     */
    void removeDimension(Dimension dimension, boolean removeAliases, 
        boolean removeOnServer, boolean fireEvent)
        throws OLAPException {

        // Aliases are read before the removal, because removing the dimension may detach them.
        List aliases = null;
        if (removeAliases) {
            // Retrieve any aliases for the specified dimension so that they
            // can also be removed
            aliases = dimension.getAliases();
        }

        // Remove the dimension from the metadata (server)
        _metadata.removeDimension(dimension, removeAliases, removeOnServer);

        // Remove the dimension from the local cache
        removeDimensionFromCache(dimension, fireEvent);

        if ((aliases != null) && (!aliases.isEmpty())) {
            // The dimension being removed also has aliases - remove them as 
            // well
            for (int cnt = aliases.size(), i = 0; i < cnt; i++) {
                Dimension alias = (Dimension) aliases.get(i);
                // Each alias is dropped from its own type's cache, which can be a different
                // DimensionType from this one.
                alias.getDimensionType().
                    removeDimensionFromCache(alias, fireEvent);
            }
        }
    }

    private void removeDimensionFromCache
        (Dimension dimension, boolean fireEvent) {
        if ((_dimensionCache == null) || (_dimensionCache.isEmpty())) {
            return;
        }

        // The event reports the index the dimension had before it was removed, or -1 when it was
        // not cached.
        int index = _dimensionCache.remove(dimension);
        if (fireEvent) {
            _metadata.fireMetadataRemoved
                (dimension, dimension.getDimensionType(), index);
        }
    }

    /**
     * Clears any registered dimensions for dimension type.
     */
    void removeDimensions()
        throws OLAPException {
        if ((_dimensionCache == null) || (_dimensionCache.isEmpty())) {
            return;
        }
        // Iterates from the end because each removal shrinks the list; going forwards would skip
        // entries.
        for (int i = _dimensionCache.size(); i > 0; i--) {
            // Remove each dimension from the cache individually
            Dimension dim = (Dimension) _dimensionCache.get(i-1);
            // Remove the dimension from the metadata without firing an event
            removeDimension(dim, false, false, false);
        }
    }

    DimensionInterface copyDimension(
        DimensionCopy dimCopy,
        DimensionCopy[] dimCopyAliases)
        throws OLAPException {

        // Only this package's Dimension class can be copied.
        if (!(dimCopy.getDimension() instanceof Dimension)) {
            throw new OLAPException("Incompatible dimension specified: " +
                ((Object) dimCopy.getDimension()).getClass().getName());
        }
        try {
            _metadata.disableEventsInternal();
            Dimension dim = (Dimension)dimCopy.getDimension();

            // create DTO for dimension copy
            DimensionDTO newDimDTO = OLAPUtilities.newDimensionDTO(
                dimCopy.getName(),
                dimCopy.getLabel(),
                dimCopy.getDescription(),
                dimCopy.getDimensionType().getDimensionTypeID(),
                dimCopy.getLocaleId());

            // package up aliases for copy
            DimensionID[] srcAliasIDs = null;
            DimensionDTO[] dstAliases = null;
            // srcAliasIDs and dstAliases are parallel arrays; entry i of each describes the same
            // alias.
            if (dimCopyAliases != null && dimCopyAliases.length > 0) {
                srcAliasIDs = new DimensionID[dimCopyAliases.length];
                dstAliases = new DimensionDTO[dimCopyAliases.length];
                for (int cnt = dimCopyAliases.length, i = 0; i < cnt; i++) {
                    srcAliasIDs[i] = ((Dimension)dimCopyAliases[i].getDimension()).getDimensionId();
                    dstAliases[i] = OLAPUtilities.newDimensionDTO(
                        dimCopyAliases[i].getName(),
                        dimCopyAliases[i].getLabel(),
                        dimCopyAliases[i].getDescription(),
                        dimCopyAliases[i].getDimensionType().getDimensionTypeID(),
                        dimCopyAliases[i].getLocaleId()
                        );
                }
            }

            // attempt to copy on server
            final DimensionDTO[] dtos =
                _metadata.getDelegateManager().copyDimension(
                newDimDTO, dim.getDimensionId(), dstAliases, srcAliasIDs);

            // and now create new dimension
            final Dimension newDim = (Dimension)createDimension(dtos[0], false, true);

            if (dtos.length > 1) {
                // add copied aliases to metadata
                for (int cnt = dtos.length, i = 1; i < cnt; i++) {
                    final DimensionType dimType = dimCopyAliases[i-1].getDimensionType();
                    dimType.createDimensionAlias(dtos[i], newDim, false);
                }
            }

            return newDim;
        }
        finally {
            _metadata.enableEventsInternal();
        }
    }

    /**
     * Retrieves the dimension type for the specified role from the specified 
     * metadata object.
     *
     * @param metadata
     *            The metadata from which the dimension type should be 
     *            retrieved.
     * @param role
     *            The dimension role.
     */
    private static DimensionType getDimensionType
        (MetadataInterface metadata, int role) throws OLAPException {
        // Returns the first dimension type whose role matches, or null when none matches or when
        // metadata is not this package's Metadata.
        if (metadata instanceof Metadata) {
            Metadata md = (Metadata) metadata;
            List dimTypes = md.getDimensionTypes();
            if (dimTypes != null) {
                for (int cnt = dimTypes.size(), i = 0; i < cnt; i++) {
                    DimensionType type = (DimensionType) dimTypes.get(i);
                    if (type.getRole() == role) {
                        return type;
                    }
                }
            }
        }

        return null;
    }

    private int getRole() {
        return ((DimensionTypeDTO)getDTO()).getRole();
    }

    /**
     * Returns true if this is the unknown dimension type.
     */
    public final boolean isUnknown() {
        // The unknown and other types are the same type, and both test for role 99.
        return isOther();
    }

    /**
     * Returns true if this is the other dimension type.
     */
    public final boolean isOther() {
        return getRole() == 99;
    }

    void refreshEntity() 
        throws OLAPException {
        // Attempt to refresh the DTO from the server
        try {
            _metadata.disableEventsInternal();
            
            // try to refresh DTO from server
            refreshDTO(_metadata.getDelegateManager().
                getDimensionType(getDimensionTypeID()));
        }
        catch (OLAPException ex) {
            // Error code 202 is treated as the type having been deleted on the server, so it is
            // dropped locally; the exception is still rethrown.
            if (ex.getErrorCode() == 202) {
                // entity was removed from the server
                _metadata.removeDimensionType(this, false);
            }
            // re-throw exception to indicate there was an error refreshing
            // the entity
            throw ex;
        }
        finally {
            _metadata.enableEventsInternal();
        }
    }

    Dimension reload(Dimension dim)
        throws OLAPException {
        try {
            // Events stay off for the whole reload; the only notifications are the explicit
            // reloaded events, which are fired directly.
            _metadata.disableEventsInternal();
            
            // Retrieve any aliases for the specified dimension
            List aliases = dim.getAliases();
            // Remove the specified dimension itself and any aliases
            removeDimension(dim, true, false, false);

            // Refresh and create the dimension
            // DTO for specified dimension
            DimensionDTO dimDTO = _metadata.getDelegateManager().
                getDimension(dim.getDimensionId());
            DimensionInterface newDim = 
                createDimension(dimDTO, false, false);
            _metadata.fireMetadataReloaded(dim, newDim);
            if ((aliases != null) && (!aliases.isEmpty())) {
                // Iterate through all of the aliases of the specified
                // dimension
                for (int cnt = aliases.size(), i = 0; i < cnt; i++) {
                    // Refresh and create a new alias of the new dimension
                    Dimension aliasDim = (Dimension) aliases.get(i);
                    dimDTO = _metadata.getDelegateManager().getDimension
                        (aliasDim.getDimensionId());
                    DimensionInterface newAliasDim = 
                        aliasDim.getDimensionType().
                        createDimension(dimDTO, false, false);
                    _metadata.fireMetadataReloaded(aliasDim, newAliasDim);
                }
            }

            return (Dimension)newDim;
        }
        finally {
            _metadata.enableEventsInternal();
        }
    }

    public final boolean isAccount() {
        return getRole() == 1;
    }

    public static DimensionType getAccount(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 1);
    }

    public final boolean isSource() {
        return getRole() == 14;
    }

    public static DimensionType getSource(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 14);
    }

    public final boolean isAnalysis() {
        return getRole() == 3;
    }

    public static DimensionType getAnalysis(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 3);
    }

    public final boolean isCurrency() {
        return getRole() == 5;
    }

    public static DimensionType getCurrency(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 5);
    }

    public final boolean isOrganization() {
        return getRole() == 7;
    }

    public static DimensionType getOrganization(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 7);
    }

    public final boolean isRateType() {
        return getRole() == 15;
    }

    public static DimensionType getRateType(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 15);
    }

    public final boolean isExchangeRateType() {
        return getRole() == 17;
    }

    public static DimensionType getExchangeRateType(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 17);
    }

    public final boolean isFrequency() {
        return getRole() == 18;
    }

    public static DimensionType getFrequency(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 18);
    }

    public final boolean isTime() {
        return getRole() == 11;
    }

    public static DimensionType getTime(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 11);
    }

    public final boolean isToCurrency() {
        return getRole() == 16;
    }

    public static DimensionType getToCurrency(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 16);
    }

    public final boolean isTrader() {
        return getRole() == 12;
    }

    public static DimensionType getTrader(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 12);
    }

    public final boolean isCostCenter() {
        return getRole() == 4;
    }

    public static DimensionType getCostCenter(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 4);
    }

    public final boolean isExternalOrganization() {
        return getRole() == 6;
    }

    public static DimensionType getExternalOrganization
        (MetadataInterface metadata) throws OLAPException {
        return getDimensionType(metadata, 6);
    }

    public final boolean isInternalOrganization() {
        // Role 7 is also what isOrganization tests, so both methods agree for the same type.
        return getRole() == 7;
    }

    public static DimensionType getInternalOrganization
        (MetadataInterface metadata) throws OLAPException {
        // Returns the same type as getOrganization, because both look up role 7.
        return getDimensionType(metadata, 7);
    }

    public final boolean isItemCategory() {
        return getRole() == 8;
    }

    public static DimensionType getItemCategory(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 8);
    }

    public final boolean isMeasure() {
        return getRole() == 9;
    }

    public static DimensionType getMeasure(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 9);
    }

    public final boolean isProfitCenter() {
        return getRole() == 10;
    }

    public static DimensionType getProfitCenter(MetadataInterface metadata)
        throws OLAPException {
        return getDimensionType(metadata, 10);
    }
}

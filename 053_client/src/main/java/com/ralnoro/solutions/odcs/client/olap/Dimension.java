package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

class Dimension extends DTOBackedBaseEntity implements MutableDimensionInterface, MutableMetadataEntityInterface, Comparable {

    private static final Logger LOGGER = Logger.getLogger(Dimension.class);

    private static final String FORMULA_TARGET_PROPERTY_NAME = "formulaTarget";

    private DimensionType _dimensionType;

    private int _type;

    private Cube _cube;

    private EntityCache _memberCache;

    private EntityCache _hierarchyCache;

    private EntityCache _propertyCache;

    private EntityCache _formulaCache;

    Dimension(DimensionDTO dto, DimensionType dimensionType, Cube cube) {
        super(dto);

        _dimensionType = dimensionType;
        _cube = cube;
        // Every new dimension starts with type 4 until setType changes it.
        _type = 4;
    }

    Dimension(DimensionDTO dto, DimensionType dimensionType) {
        this(dto, dimensionType, null);
    }

    Hierarchy getHierarchyById(HierarchyID hierId) throws OLAPException {
        verifyHierarchyCacheInitialized();
        return (Hierarchy) _hierarchyCache.get(hierId);
    }

    Hierarchy getHierarchyFromClientCache(int id) throws OLAPException {
        // Returns null instead of loading when the hierarchy cache is not loaded yet.
        if (_hierarchyCache == null) {
            return null;
        }

        return getHierarchyById(new HierarchyID(id));
    }

    DimensionMember getMemberFromClientCache(int id) {
        // Returns null instead of loading when the member cache is not loaded yet.
        if (_memberCache == null) {
            return null;
        }

        return (DimensionMember) _memberCache.get(new MemberID(id));
    }

    String[] getMemberCodes() throws OLAPException {
        verifyMemberCacheInitialized();
        return _memberCache.getNames();
    }

    DimensionID getDimensionId() {
        return (DimensionID) getDTO().getBaseEntityID();
    }

    DimensionType getDimensionType() {
        return _dimensionType;
    }

    public String getUniqueName() {
        // The unique name is the dimension name in square brackets, e.g. Time becomes [Time].
        return "[" + getName() + "]";
    }

    public void deepPrint(final PrintStream ps, String indent, final String increment) throws OLAPException {
        ps.println(indent + this);

        indent += increment;

        Hierarchy[] hiers = (Hierarchy[]) getHierarchies();
        for (int i = 0; i < hiers.length; i++) {
            hiers[i].deepPrint(ps, indent, increment);
        }
    }

    public final CubeInterface getCube() throws OLAPException {
        return _cube;
    }

    public int getType() {
        return _type;
    }

    void setType(int type) {
        _type = type;
    }

    public MemberInterface[] getMembers() throws OLAPException {
        verifyMemberCacheInitialized();
        return (MemberInterface[]) _memberCache.toArray();
    }

    public int getMemberCount() throws OLAPException {
        verifyMemberCacheInitialized();
        return _memberCache.size();
    }

    public HierarchyInterface getDefaultHierarchy() throws OLAPException {
        verifyHierarchyCacheInitialized();
        if (_hierarchyCache.isEmpty()) {
            return null;
        }
        // The first cached hierarchy serves as the default; null when the dimension has none.
        return (HierarchyInterface) _hierarchyCache.get(0);
    }

    /**
     * Replaces every cached hierarchy with this one and creates the cache if needed, without
     * loading from the server.
     */
    void setHierarchy(Hierarchy hier) {
        if (_hierarchyCache != null) {
            _hierarchyCache.clear();
        } else {
            _hierarchyCache = new EntityCache(Hierarchy.class);
        }

        _hierarchyCache.add(hier);
    }

    public HierarchyInterface[] getHierarchies() throws OLAPException {
        verifyHierarchyCacheInitialized();
        return (HierarchyInterface[]) _hierarchyCache.toArray();
    }

    public MetadataInterface getMetadata() {
        // Without a dimension type the metadata comes from the cube, so at least one of them must
        // be set.
        return (_dimensionType == null) ? _cube.getMetadata() : _dimensionType.getMetadata();
    }

    public HierarchyInterface createHierarchy(String name, String label, String description) throws OLAPException {
        LocaleID localeId = OLAPUtilities.getCurrentLocaleID(this);
        HierarchyDTO hierDTO = OLAPUtilities.newHierarchyDTO(name, label, description, localeId);
        return createHierarchy(hierDTO, true, true);
    }

    HierarchyInterface createHierarchy(String name, String label, String description, boolean registerAction, boolean fireEvent) throws OLAPException {
        LocaleID localeID = OLAPUtilities.getCurrentLocaleID(getMetadata());
        HierarchyDTO hierDTO = OLAPUtilities.newHierarchyDTO(name, label, description, localeID);
        return createHierarchy(hierDTO, registerAction, fireEvent);
    }

    HierarchyInterface createHierarchy(HierarchyDTO hierDTO, boolean createOnServer, boolean fireEvent) throws OLAPException {
        verifyHierarchyCacheInitialized();

        Metadata metadata = (Metadata) getMetadata();

        if (createOnServer) {
            // The server call returns the DTO with its server ID, which is used for the local
            // hierarchy and the lookup below.
            hierDTO = metadata.getDelegateManager().createHierarchy(getDimensionId(), hierDTO);
        }

        try {
            metadata.disableEventsInternal();

            addHierarchy(hierDTO, fireEvent);

            // For cube dimensions, we also need to add the hierarchy to the local
            // OLAP cache of all other cube dimensions that represent the same OLAP dimension
            final List aliases = getAliases();
            if (aliases != null && !aliases.isEmpty()) {
                final int cnt = aliases.size();
                for (int i = 0; i < cnt; i++) {
                    final Dimension alias = (Dimension) aliases.get(i);
                    // Do not initialize for dimension not yet loaded.
                    // They will be initialized when requested.
                    if (alias.isHierarchyCacheInitialized()) {
                        alias.addHierarchy(hierDTO, fireEvent);
                    }
                }
            }

            // The hierarchy is looked up by the server-assigned ID, giving this dimension's own
            // instance.
            return getHierarchyById(hierDTO.getID());
        } finally {
            metadata.enableEventsInternal();
        }
    }

    /*
     * addHierarchy
     * 
     * Add a hierarchy corresponding to the provided DTO to the dimension.
     * This is intended to be called on the original dimension and all alias
     * dimensions that represent the same dimension.
     * 
     * @param hierDTO - hierarchy DTO data to populate the hierarchy
     * @param fireEvent - flag to indicate whether or not to fire an event
     */
    private void addHierarchy(final HierarchyDTO hierDTO, boolean fireEvent) {
        final Hierarchy hier = new Hierarchy(hierDTO, this);
        _hierarchyCache.add(hier);

        if (fireEvent) {
            ((Metadata) getMetadata()).fireMetadataAdded(hier);
        }
    }

    HierarchyInterface copyHierarchy(Hierarchy hierarchyToCopy, String copyName, String copyLabel, String copyDescription) throws OLAPException {
        final LocaleID localeID = OLAPUtilities.getCurrentLocaleID(hierarchyToCopy);
        final HierarchyDTO hierDTO = OLAPUtilities.newHierarchyDTO(copyName, copyLabel, copyDescription, localeID);
        return copyHierarchy(hierarchyToCopy, hierDTO, true, true);
    }

    HierarchyInterface copyHierarchy(Hierarchy hierToCopy, HierarchyDTO hierDTO, boolean copyOnServer, boolean fireEvent) throws OLAPException {
        verifyHierarchyCacheInitialized();

        final Metadata metadata = (Metadata) getMetadata();

        if (copyOnServer) {
            hierDTO = metadata.getDelegateManager().copyHierarchy(getDimensionId(), hierToCopy.getHierarchyId(), hierDTO);
        }

        try {
            metadata.disableEventsInternal();

            // createOnServer is false because the server copy already exists; nesting disable
            // calls relies on the metadata balancing them.
            return createHierarchy(hierDTO, false, fireEvent);
        } finally {
            metadata.enableEventsInternal();
        }
    }

    public MemberInterface createMember(String name, String label, String description) throws OLAPException {
        LocaleID localeId = OLAPUtilities.getCurrentLocaleID(this);
        Member member = new Member(name, label, description, localeId);

        return OLAPUtilities.createMember(this, member);
    }

    DimensionMember createMember(MemberDTO dto, boolean createOnServer) throws OLAPException {
        MemberDTO[] dtos = new MemberDTO[] { dto };
        EntityCache dimMembers = createMembers(dtos, createOnServer);
        // Index 0 is the only member, since a single DTO was passed.
        return (DimensionMember) dimMembers.get(0);
    }

    EntityCache createMembers(MemberDTO[] dtos, boolean createOnServer) throws OLAPException {
        verifyMemberCacheInitialized();

        Metadata metadata = (Metadata) getMetadata();

        if (createOnServer) {
            dtos = metadata.getDelegateManager().createMembers(getDimensionId(), dtos);
        }

        try {
            metadata.disableEventsInternal();

            // NOTE: fire events only once so don't enable events in this context
            final EntityCache memberCache = metadata.getMembers(this);

            // Each DTO is wrapped in one shared BaseMember and added to the metadata member cache
            // before the dimension wrappers are built.
            final BaseMember[] members = new BaseMember[dtos.length];
            for (int i = 0, cnt = members.length; i < cnt; i++) {
                members[i] = new BaseMember(dtos[i], metadata);
                memberCache.add(members[i]);
            }

            // Events are queued with the metadata still disabled, so listeners see them only when
            // events are re-enabled below.
            addMembers(members, true);

            final EntityCache cache = new EntityCache(DimensionMember.class, members.length);
            cache.enableNameMapping();
            for (int i = 0, cnt = members.length; i < cnt; i++) {
                // Returned members are this dimension's wrappers, looked up by ID, in the same
                // order as the DTOs.
                cache.add(_memberCache.get(members[i].getMemberId()));
            }

            return cache;
        } finally {
            metadata.enableEventsInternal();
        }
    }

    private void addMembers(final BaseMember[] members, boolean fireEvent) throws OLAPException {
        // Add the member to the local OLAP cache to this dimension instance
        for (int i = 0, cnt = members.length; i < cnt; i++) {
            addMember(members[i], fireEvent);
        }

        // For cube dimensions, we also need to add the members to the local
        // OLAP cache of all other cube dimensions that represent the same OLAP dimension
        List aliases = getAliases();
        if (aliases != null && !aliases.isEmpty()) {
            for (int i = 0, cnt1 = aliases.size(); i < cnt1; i++) {
                final Dimension alias = (Dimension) aliases.get(i);
                // Do not initialize for dimension not yet loaded.
                // They will be initialized when requested.
                if (alias._memberCache != null) {
                    for (int j = 0, cnt2 = members.length; j < cnt2; j++) {
                        alias.addMember(members[j], fireEvent);
                    }
                }
            }
        }

        // If this is an OLAP dimension, add new member to any cube dimensions that represent the OLAP dimension,
        // regardless of current cube.
        if (getCube() == null) {
            List cubeDims = OLAPUtilities.getCubeDimensions((Metadata) getMetadata(), this);
            if (cubeDims != null && !cubeDims.isEmpty()) {
                for (int i = 0, cnt1 = cubeDims.size(); i < cnt1; i++) {
                    final Dimension cubeDim = (Dimension) cubeDims.get(i);
                    if (cubeDim._memberCache != null) {
                        for (int j = 0, cnt2 = members.length; j < cnt2; j++) {
                            cubeDim.addMember(members[j], false);
                        }
                    }
                }
            }
        }
    }

    private void addMember(BaseMember member, boolean fireEvent) {
        final DimensionMember dimMember = new DimensionMember(member, this);
        _memberCache.add(dimMember);

        if (fireEvent) {
            ((Metadata) getMetadata()).fireMetadataAdded(dimMember);
        }
    }

    EntityCache copyMembers(MemberInterface[] members) throws OLAPException {
        verifyMemberCacheInitialized();

        // All members are taken to come from the same dimension as the first one; an empty array
        // fails here.
        DimensionMember dimMember = OLAPUtilities.getDimensionMember(members[0]);
        DimensionID fromDimID = ((Dimension) dimMember.getDimension()).getDimensionId();

        MemberID[] memIDs = new MemberID[members.length];
        for (int i = 0, cnt = memIDs.length; i < cnt; i++) {
            memIDs[i] = OLAPUtilities.getId(members[i]);
        }

        Metadata metadata = (Metadata) getMetadata();
        // The copy is made on the server, so the returned DTOs are added locally only.
        MemberDTO[] memDTOs = metadata.getDelegateManager().copyMembers(fromDimID, getDimensionId(), memIDs);

        EntityCache dimMembers = createMembers(memDTOs, false);

        // Initialize the properties for all new members.
        for (int i = 0, cnt = dimMembers.size(); i < cnt; i++) {
            ((DimensionMember) dimMembers.get(i)).initializeProperties();
        }

        return dimMembers;
    }

    public void removeHierarchy(HierarchyInterface hierarchy) throws OLAPException {
        removeHierarchy(OLAPUtilities.getId(hierarchy), true);
    }

    void removeHierarchy(HierarchyID hierID, boolean removeOnServer) throws OLAPException {
        verifyHierarchyCacheInitialized();

        final Metadata metadata = (Metadata) getMetadata();

        // The server removal happens first; if it fails the local caches stay untouched.
        if (removeOnServer) {
            metadata.removeHierarchy(hierID);
        }

        try {
            metadata.disableEventsInternal();

            // Remove from local cache
            removeHierarchyFromCache(hierID, true);

            // For cube dimensions, we also need to remove the hierarchy from the local
            // OLAP cache of all other cube dimensions that represent the same OLAP dimension
            List aliases = getAliases();
            if (aliases != null && !aliases.isEmpty()) {
                for (int i = 0, cnt = aliases.size(); i < cnt; i++) {
                    final Dimension alias = (Dimension) aliases.get(i);
                    // Do not initialize for dimension not yet loaded.
                    // They will be initialized when requested.
                    if (alias.isHierarchyCacheInitialized()) {
                        alias.removeHierarchyFromCache(hierID, true);
                    }
                }
            }
        } finally {
            metadata.enableEventsInternal();
        }
    }

    public void removeMember(final MemberInterface member) throws OLAPException {
        if (member == null) {
            throw new IllegalArgumentException("Member must be non-null.");
        }

        removeMembers(new MemberInterface[] { member });
    }

    void removeMembers(MemberInterface[] members) throws OLAPException {
        final MemberID[] memIDs = new MemberID[members.length];

        for (int i = 0, cnt = members.length; i < cnt; i++) {
            MemberInterface member = members[i];
            MemberID memID = OLAPUtilities.getId(member);
            if (memID == null) {
                throw new IllegalArgumentException("Unsupported member.  ID is null.");
            }

            // Every member is checked before any removal, so one bad entry removes nothing.
            if (getMemberById(memID) == null) {
                throw new IllegalArgumentException("Member does not exist in this dimension.");
            }

            memIDs[i] = memID;
        }

        removeMembers(memIDs, true);
    }

    void removeMembers(MemberID[] memIDs, boolean removeOnServer) throws OLAPException {
        verifyMemberCacheInitialized();

        Metadata metadata = (Metadata) getMetadata();

        // The server removal happens before the local caches change and outside the
        // event-suppressed section.
        if (removeOnServer) {
            metadata.getDelegateManager().removeMembers(getDimensionId(), memIDs);
        }

        try {
            metadata.disableEventsInternal();

            removeMembers(memIDs);

            // For cube dimensions, we also need to remove the members from the local
            // OLAP cache of all other cube dimensions that represent the same OLAP dimension
            final List aliases = getAliases();
            if (aliases != null && !aliases.isEmpty()) {
                for (int i = 0, cnt = aliases.size(); i < cnt; i++) {
                    final Dimension alias = (Dimension) aliases.get(i);
                    // Do not initialize for dimension not yet loaded.
                    // They will be initialized when requested.
                    if (alias._memberCache != null) {
                        alias.removeMembers(memIDs);
                    }
                }
            }

            // Remove the members from the OLAP member cache as well
            final EntityCache cache = metadata.getMembers(this);
            // Members are removed from the metadata-level cache last, after every dimension
            // wrapper is gone.
            for (int i = 0, cnt = memIDs.length; i < cnt; i++) {
                cache.remove(memIDs[i]);
            }
        } finally {
            metadata.enableEventsInternal();
        }
    }

    /*
     * removeHierarchyFromCache
     * 
     * Removes a hierarchy with the provided hierarchy ID from the hierarchy cache.
     * 
     * @param hierId - unique identifier for the hierarchy to be removed
     * @param fireEvent - flag to indicate whether or not to fire an event 
     */
    private void removeHierarchyFromCache(HierarchyID hierId, boolean fireEvent) throws OLAPException {
        if (_hierarchyCache == null) {
            return;
        }

        Hierarchy hier = getHierarchyById(hierId);
        // The event carries the hierarchy's position before removal.
        int index = _hierarchyCache.remove(hier);

        if (fireEvent) {
            ((Metadata) getMetadata()).fireMetadataRemoved(hier, this, index);
        }
    }

    /*
     * removeMembers
     * 
     * Remove members from a dimension by the given member IDs.
     * 
     * @param memIDs - member IDs to be removed 
     */
    private void removeMembers(final MemberID[] memIDs) throws OLAPException {
        for (int i = 0, cnt = memIDs.length; i < cnt; i++) {
        	DimensionMember dimMember = getMemberById(memIDs[i]);
            
        	// remove any formula targets defined associated with the member
            setFormulaTargetsImpl(memIDs[i], null, false);
        	
            int index = _memberCache.remove(dimMember);
            final Metadata metadata = (Metadata) getMetadata();
            // Index is the member's position before removal, passed on to listeners.
            metadata.fireMetadataRemoved(dimMember, this, index);
        }
    }

    final DimensionMember getMemberByCode(String code) throws OLAPException {
        verifyMemberCacheInitialized();
        return (DimensionMember) _memberCache.get(code);
    }

    final DimensionMember getMemberById(MemberID memberId) throws OLAPException {
        verifyMemberCacheInitialized();
        return (DimensionMember) _memberCache.get(memberId);
    }

    List<HierarchyInterface> getHierarchies(MemberID memID) throws OLAPException {
        verifyHierarchyCacheInitialized();

        final List<HierarchyInterface> list = new ArrayList<HierarchyInterface>(3);
        for (int i = 0, cnt = _hierarchyCache.size(); i < cnt; i++) {
            final Hierarchy hierarchy = (Hierarchy) _hierarchyCache.get(i);
            // A hierarchy is listed only if it contains the member.
            if (hierarchy.getMemberById(memID) != null) {
                list.add(hierarchy);
            }
        }

        return list;
    }

    /*
     * getProperties
     * 
     * Gets the cached set of properties for this dimension.  If the properties aren't loaded,
     * they get initialized.  Note: The properties are those associated with the dimension members.
     * 
     * @return an entity cache of member properties
     */
    EntityCache getProperties() throws OLAPException {
        if (_propertyCache == null) {
            initializeMemberPropertyValueCaches();
        }

        return _propertyCache;
    }

    EntityCache getFormulaTargets() throws OLAPException {
        verifyFormulaCacheInitialized();
        return _formulaCache;
    }

    FormulaTargetDTO[] getFormulaTargets(MemberID memID) throws OLAPException {
        // Returns null rather than an empty array when the member has no targets.
        final EntityCache memberFormulas = (EntityCache) getFormulaTargets().get(memID);
        if (memberFormulas == null || memberFormulas.isEmpty()) {
            return null;
        }

        // Load the formula targets into a mutable list
        final List list = new ArrayList(memberFormulas.size());
        list.addAll(memberFormulas.toList());

        // Sort them so that the order is consistent with what is in the datastore
        Collections.sort(
        		list,
        		new Comparator() {
					public int compare(Object arg1, Object arg2) {
						Integer ordinal1 = new Integer(((FormulaTargetDTO) arg1).getOrdinal());
						Integer ordinal2 = new Integer(((FormulaTargetDTO) arg2).getOrdinal());
						return ordinal1.compareTo(ordinal2);
					}
        		}
        	);

        final FormulaTargetDTO[] targets = (FormulaTargetDTO[]) list.toArray(new FormulaTargetDTO[list.size()]);

        return targets;
    }

    FormulaTargetDTO[] setFormulaTargets(MemberID memID, final FormulaTargetDTO[] newValue, boolean setOnServer)
            throws OLAPException {
    	
        FormulaTargetDTO[] targets = setFormulaTargetsImpl(memID, newValue, setOnServer);
        
        if (newValue != null && targets != null) {
        	/* check if the formula targets got updated.  Formula targets created on the server get server IDs
        	 * assigned.  Those IDs need to be set back on the formula target DTOs in the newValue 
        	 * collection.
        	 */
        	for (int newValueArrayIndex = 0; newValueArrayIndex < newValue.length; newValueArrayIndex++) {
        		for (int j = 0; j < targets.length; j++) {
        			// The returned targets are matched to the caller's array by ordinal, so this
        			// relies on each newValue entry's ordinal equal to its index; an entry without
        			// a match keeps its original DTO.
        			if (targets[j].getOrdinal() == newValueArrayIndex) {
        				// we have a match, so persist the data server ID across to the corresponding newValue entry.
        				newValue[newValueArrayIndex] = targets[j];
	        			break;
	        		}
        		}
        	}
        }

        // A null cube marks the base OLAP dimension; cube dimensions that represent it are kept in
        // step but only if their formula cache was already loaded.
        if (getCube() == null) {
            // If this is an OLAP dimension, also set the formula targets on any cube dimensions that represent the OLAP
            // dimension, regardless of current cube.
            final List cubeDims = OLAPUtilities.getCubeDimensions((Metadata) getMetadata(), this);
            // There just might be no cube dimensions for a new dimension if there are no cubes
            if (cubeDims != null && !cubeDims.isEmpty()) {
                for (int i = 0, cnt = cubeDims.size(); i < cnt; i++) {
                    final Dimension cubeDim = (Dimension) cubeDims.get(i);
                    // Do not initialize for dimension not yet loaded.
                    // They will be initialized when requested.
                    if (cubeDim.isFormulaCacheInitialized()) {
                        // Invoke the non-recursive implementation method to prevent a recursive death spiral
                        cubeDim.setFormulaTargetsImpl(memID, newValue, false);
                    }
                }
            }
        }

        return targets;
    }

    FormulaTargetDTO[] setFormulaTargetsImpl(MemberID memID, final FormulaTargetDTO[] newValue, boolean setOnServer)
            throws OLAPException {
        if (memID == null) {
            throw new IllegalArgumentException("MemberID must be non-null.");
        }

        String velocityDebug = "Setting targets for member " + memID + " on dimension: " + toStringDebug();
        LOGGER.debug(velocityDebug);

        final DimensionMember dimMember = getMemberById(memID);
        if (dimMember == null) {
            String message = "Member (id=" + memID.getId() + ") does not exist in this dimension.  (" + toStringDebug() + ")";
            LOGGER.error(message);
            throw new IllegalArgumentException(message);
        }

        if (newValue != null) {
            // Every non-null entry is stamped with this dimension and member, so callers need not
            // set the target fields themselves.
            final int dimIntId = ((DimensionDTO) getDTO()).getDimInternalId();
            // NOTE: Doesn't make sense to mixed targets on the argument array,
            // but it seems cheap and safe to verify and set targets directly
            // so that the caller only needs to specify these values once,
            // so do not verify all entries are the same if we don't have to.
            for (int i = 0, cnt = newValue.length; i < cnt; i++) {
                // Null entries in newValue are skipped here and in the create and update
                // classification below.
                if (newValue[i] != null) {
                    newValue[i].setTargetDimInternalId(dimIntId);
                    newValue[i].setTargetMemberId(memID);
                }
            }
        }

        // Get existing formula targets for member
        final FormulaTargetDTO[] targets = getFormulaTargets(memID);
        // List of formula targets that do not yet exist
        List creates = null;
        // List of formula targets whose ordinal has changed and that do exist already
        List updates = null;
        // List of formula targets to be deleted
        List deletes = null;

        // Find formula targets that do not currently exist and those that have changed
        if (targets == null) {
            // If there are no existing targets, all are to be created
            // Build a list that contains all formula targets where the
            // formula target contains an entity to be created.
            if (newValue == null || newValue.length == 0) {
                // Nothing exists and nothing is requested, so there is no server call and no
                // change event.
                return null;
            }

            creates = new ArrayList(newValue.length);
            creates.addAll(Arrays.asList(newValue));
        } else {
            // Build a list containing all existing formula targets to be deleted
            deletes = new LinkedList();
            // Every existing target starts as a delete; each one matched by ID in newValue is
            // taken off below, so only targets absent from newValue are removed.
            deletes.addAll(Arrays.asList(targets));

            // Build a list containing all new formula targets to be added
            // and a list all formula targets that have odrinal updates
            if (newValue != null && newValue.length > 0) {
                creates = new ArrayList(newValue.length);
                updates = new ArrayList(newValue.length);
                for (int i = 0, cnt = newValue.length; i < cnt; i++) {
                    if (newValue[i] != null) {
                        // Find the current value of the formula target if it exists
                        FormulaTargetDTO curTarget = findFormulaTarget(targets, newValue[i].getID());
                        if (curTarget == null) {
                            creates.add(newValue[i]);
                        } else {
                            // Referenced formula target exists, determine whether update is required
                            if (!curTarget.equals(newValue[i])) {
                                updates.add(newValue[i]);
                            }

                            // Remove this new value from list of entities to be deleted
                            deletes.remove(curTarget);
                        }
                    }
                }
            }
        }

        Metadata metadata = (Metadata) getMetadata();

        boolean changeOccurred = false;
        List serverTargets = new ArrayList();

        // Delete any targets that were not present in the new value
        if (deletes != null && !deletes.isEmpty()) {
            FormulaTargetDTO[] deleteArray = (FormulaTargetDTO[]) deletes.toArray(new FormulaTargetDTO[deletes.size()]);
            if (setOnServer) {
                metadata.getDelegateManager().removeFormulaTargets(this, deleteArray);
            }

            changeOccurred = true;

            // Maintain local cache
            for (int i = 0, cnt = deleteArray.length; i < cnt; i++) {
                // Deletes run before creates and updates so the local cache never briefly holds
                // both an old and a replacing entry.
                removeFormulaTargetFromCache(deleteArray[i]);
            }
        }

        // Create any targets that are in the new value but don't currently exist
        if (creates != null && !creates.isEmpty()) {
            FormulaTargetDTO[] createArray = (FormulaTargetDTO[]) creates.toArray(new FormulaTargetDTO[creates.size()]);

            int tgtCnt = (targets != null) ? targets.length : 0;

            // If any referenced formula target already exists in the data store, and
            // the requester wants the formula targets committed up to the data manager,
            // create them first before adjusting positional ordinals so that
            // we don't violate positional constraints in the data store
            // when we add new targets.
            boolean addToServerTargets = true;
            if (setOnServer) {
                // Ordinals are parked only when existing targets are also being reordered; new
                // targets are first created at positions after the existing ones (tgtCnt + i) so
                // the server never holds two targets at the same position, e.g. with 3 existing
                // targets two creates go in at 3 and 4.
                int[] ordinals = (updates == null || updates.isEmpty()) ? null : new int[createArray.length];
                if (ordinals != null) {
                    for (int i = 0, cnt = createArray.length; i < cnt; i++) {
                        ordinals[i] = createArray[i].getOrdinal();
                        createArray[i].setOrdinal(tgtCnt + i);
                    }
                }

                // The server returns the created DTOs with their server IDs assigned; later code
                // uses the returned array, not the caller's originals.
                createArray = metadata.getDelegateManager().createFormulaTargets(this, createArray);

                // Preserve the ordinal provided by the caller
                if (ordinals != null) {
                    for (int i = 0, cnt = createArray.length; i < cnt; i++) {
                        createArray[i].setOrdinal(ordinals[i]);
                    }

                    updates.addAll(Arrays.asList(createArray));
                    // These targets are reported through the update batch, so adding them here as
                    // well would list them twice in the returned array.
                    addToServerTargets = false;
                }
            }

            changeOccurred = true;

            if (addToServerTargets) {
                serverTargets.addAll(Arrays.asList(createArray));
            }

            // Maintain local cache
            for (int i = 0, cnt = createArray.length; i < cnt; i++) {
                addFormulaTargetToCache(createArray[i]);
            }
        }

        // Update any targets that are in the new value that currently exist but whose order has changed.
        if (updates != null && !updates.isEmpty()) {
            FormulaTargetDTO[] updateArray = (FormulaTargetDTO[]) updates.toArray(new FormulaTargetDTO[updates.size()]);
            if (setOnServer) {
                updateArray = metadata.getDelegateManager().updateFormulaTargets(this, updateArray);
            }

            changeOccurred = true;
            serverTargets.addAll(Arrays.asList(updateArray));

            // Maintain local cache
            for (int i = 0, cnt = updateArray.length; i < cnt; i++) {
                // Currently, updates occur only as a result of reordering formula targets.
                // When this is the deal, we can simply remove and then re-add the 
                // appropriate formula targets, but in order to support general updates
                // to a formula entity, the following should be done:
                //  1. find the formula to be updated
                //  2. copy in the new values from the update DTO
                //  3. allow the event to be fired.
                FormulaTargetDTO oldTarget = findFormulaTarget(targets, updateArray[i].getID());
                if (oldTarget != null) {
                    removeFormulaTargetFromCache(oldTarget);
                }

                addFormulaTargetToCache(updateArray[i]);
            }
        }

        // A single change event is fired per call however many targets were deleted, created or
        // updated.
        if (changeOccurred) {
            metadata.fireMetadataChanged(dimMember, FORMULA_TARGET_PROPERTY_NAME);
        }

        // Null is returned both when nothing changed and when only deletions happened.
        if (serverTargets.isEmpty()) {
            return null;
        }

        final FormulaTargetDTO[] rcTargets = (FormulaTargetDTO[]) serverTargets.toArray(new FormulaTargetDTO[serverTargets.size()]);
        return rcTargets;
    }

    void addFormulaTarget(FormulaTargetDTO target, boolean fireEvent) throws OLAPException {
        verifyFormulaCacheInitialized();
        addFormulaTargetToCache(target);

        if (fireEvent) {
            Metadata metadata = (Metadata) getMetadata();
            metadata.fireMetadataChanged(getMemberFromClientCache(target.getTargetMemberId().intValue()),
                    FORMULA_TARGET_PROPERTY_NAME);
        }
    }

    void addFormulaTargetFromRefresh(FormulaTargetDTO target) throws OLAPException {
        addFormulaTarget(target, true);

        if (getCube() == null) {
            final List cubeDims = OLAPUtilities.getCubeDimensions((Metadata) getMetadata(), this);
            if (cubeDims != null && !cubeDims.isEmpty()) {
                for (int i = 0, cnt = cubeDims.size(); i < cnt; i++) {
                    final Dimension cubeDim = (Dimension) cubeDims.get(i);
                    cubeDim.addFormulaTarget(target, true);
                }
            }
        }
    }

    void updateFormulaTarget(FormulaTargetDTO target, boolean fireEvent) throws OLAPException {
        verifyFormulaCacheInitialized();
        addFormulaTargetToCache(target);

        if (fireEvent) {
            Metadata metadata = (Metadata) getMetadata();
            metadata.fireMetadataChanged(getMemberFromClientCache(target.getTargetMemberId().intValue()),
                    FORMULA_TARGET_PROPERTY_NAME);
        }
    }

    void updateFormulaTargetFromRefresh(FormulaTargetDTO target) throws OLAPException {
        updateFormulaTarget(target, true);

        if (getCube() == null) {
            final List cubeDims = OLAPUtilities.getCubeDimensions((Metadata) getMetadata(), this);
            if (cubeDims != null && !cubeDims.isEmpty()) {
                for (int i = 0, cnt = cubeDims.size(); i < cnt; i++) {
                    final Dimension cubeDim = (Dimension) cubeDims.get(i);
                    cubeDim.updateFormulaTarget(target, true);
                }
            }
        }
    }

    void removeFormulaTarget(MemberID memID, FormulaTargetID targetID, boolean fireEvent) throws OLAPException {
        verifyFormulaCacheInitialized();

        // The only value we need for forumula target removal is the ID as non of
        // the properties used for equals is required to remove from the cache.
        FormulaTargetDTO target = new FormulaTargetDTO();
        target.setTargetMemberId(memID);
        target.setID(targetID);
        removeFormulaTargetFromCache(target);

        if (fireEvent) {
            Metadata metadata = (Metadata) getMetadata();
            // The member may be null if this dimension's member cache is not loaded.
            metadata.fireMetadataChanged(getMemberFromClientCache(target.getTargetMemberId().intValue()),
                    FORMULA_TARGET_PROPERTY_NAME);
        }
    }

    void removeFormulaTargetFromRefresh(MemberID memID, FormulaTargetID targetID) throws OLAPException {
        removeFormulaTarget(memID, targetID, true);

        if (getCube() == null) {
            final List cubeDims = OLAPUtilities.getCubeDimensions((Metadata) getMetadata(), this);
            if (cubeDims != null && !cubeDims.isEmpty()) {
                for (int i = 0, cnt = cubeDims.size(); i < cnt; i++) {
                    final Dimension cubeDim = (Dimension) cubeDims.get(i);
                    cubeDim.removeFormulaTarget(memID, targetID, true);
                }
            }
        }
    }

    private FormulaTargetDTO findFormulaTarget(FormulaTargetDTO[] targets, FormulaTargetID targetID) {
        if (targets == null || targets.length == 0) {
            return null;
        }

        for (int i = 0, cnt = targets.length; i < cnt; i++) {
            if (targets[i].getID().equals(targetID)) {
                return targets[i];
            }
        }

        return null;
    }

    final boolean isHierarchyCacheInitialized() {
        return (_hierarchyCache != null);
    }

    final boolean isHierarchyCacheEmpty() {
        return _hierarchyCache == null || _hierarchyCache.isEmpty();
    }

    private void verifyHierarchyCacheInitialized() throws OLAPException {
        if (_hierarchyCache == null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Initializing hierarchy cache: " + toStringDebug());
            }

            List filters = ((Metadata) getMetadata()).getHierarchyFilters(this);

            // Without hierarchy filters all hierarchies are loaded from the server; with filters
            // only the hierarchies the filters resolve to are cached.
            if (filters == null || filters.isEmpty()) {
                HierarchyDTO[] hierDTOs = ((Metadata) getMetadata()).getDelegateManager().getHierarchies(this);
    
                _hierarchyCache = new EntityCache(Hierarchy.class);
                if (hierDTOs != null && hierDTOs.length > 0) {
                    for (int i = 0, cnt = hierDTOs.length; i < cnt; i++) {
                        _hierarchyCache.add(new Hierarchy(hierDTOs[i], this));
                    }
                }
            } else {
                _hierarchyCache = new EntityCache(Hierarchy.class);
                // A filter lookup that throws drops the partly filled cache, so that the next
                // call loads it again.
                boolean loaded = false;
                try {
                for (Iterator iterator = filters.iterator(); iterator.hasNext();) {
                    addHierarchyToCache((OLAPFilter)iterator.next());
                }
                loaded = true;
                } finally {
                    if (!loaded) {
                        _hierarchyCache = null;
                    }
                }
            }
        }
    }

    Hierarchy addHierarchyToCache(OLAPFilter filter) throws OLAPException {
        // Returns null when the hierarchy cache has not been loaded, leaving loading to the normal
        // path.
        if (_hierarchyCache == null) {
            return null;
        }
        HierarchyDTO hierDTO = filter.findHierarchy((Metadata) getMetadata());
        if (hierDTO == null) {
            return null;
        }
        // A hierarchy already cached is kept; the cached instance is returned either way.
        if (!_hierarchyCache.containsKey(hierDTO.getID())) {
            Hierarchy hier = new Hierarchy(hierDTO, this);
            _hierarchyCache.add(hier);
        }
        return (Hierarchy) _hierarchyCache.get(hierDTO.getID());
    }

    private void verifyMemberCacheInitialized() throws OLAPException {
        ((Metadata) getMetadata()).getMembers(this);

        if (_memberCache == null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Initializing member cache: " + toStringDebug());
            }

            // A cube dimension of the current cube, other than measures, depends on the base OLAP
            // dimension, so that dimension's cache is loaded first.
            if (_cube != null && OLAPUtilities.isCurrent(this) && !OLAPUtilities.isMeasures(this)) {
                Metadata md = (Metadata) getMetadata();
                Dimension dim = (Dimension) OLAPUtilities.getDimension(md, getDimensionId());
                dim.verifyMemberCacheInitialized();
            }

            // Name mapping lets members be found by code as well as by ID.
            _memberCache = new EntityCache(DimensionMember.class);
            _memberCache.enableNameMapping();

            EntityCache mdMemberCache = ((Metadata) getMetadata()).getMembers(this);
            if (mdMemberCache != null && !mdMemberCache.isEmpty()) {
                for (int i = 0, cnt = mdMemberCache.size(); i < cnt; i++) {
                    // Each cube dimension wraps the shared BaseMember in its own DimensionMember,
                    // so one member has a wrapper per dimension.
                    _memberCache.add(new DimensionMember((BaseMember)mdMemberCache.get(i), this));
                }
            }
        }
    }

    private boolean isFormulaCacheInitialized() {
        return (_formulaCache != null);
    }

    private void verifyFormulaCacheInitialized() throws OLAPException {
        verifyMemberCacheInitialized();

        if (_formulaCache == null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Initializing formula target cache: " + toStringDebug());
            }

            // alias dimensions get their formula targets from the base
            // OLAP dimension, so initialize the
            // base dimension if needed.
            if (_cube != null && OLAPUtilities.isCurrent(this) && !OLAPUtilities.isMeasures(this)) {
                Metadata md = (Metadata) getMetadata();
                Dimension dim = (Dimension) OLAPUtilities.getDimension(md, getDimensionId());
                dim.verifyFormulaCacheInitialized();
            }

            Metadata metadata = (Metadata) getMetadata();
            FormulaTargetDTO[] formulas = metadata.getDelegateManager().getFormulaTargets(this);

            // Formula cache is keyed by target member ID; each entry is a SubCache of that
            // member's targets keyed by target ID, so lookups by member return a whole per-member
            // collection.
            _formulaCache = new EntityCache(EntityCache.SubCache.class);
            if (formulas != null && formulas.length > 0) {
                for (int i = 0, cnt = formulas.length; i < cnt; i++) {
                    addFormulaTargetToCache(formulas[i]);
                }
            }
        }
    }

    private boolean addFormulaTargetToCache(FormulaTargetDTO target) {
        // The formula cache must already be loaded; callers make sure of this first.
        EntityCache memberFormulas = (EntityCache) _formulaCache.get(target.getTargetMemberId());

        if (memberFormulas == null) {
            // NOTE: setting initial capacity to 1 for performance since this is build up master data.
            // Enlarge the cache dynamically if necessary to accommodate multiple formulas, but
            // we don't expect to many fomulas targets per member in general.
            memberFormulas = new EntityCache.SubCache(target.getTargetMemberId(), FormulaTargetDTO.class, 1);
            _formulaCache.add(memberFormulas);
        }

        // Replace if previously existing
        if (memberFormulas.containsKey(target.getID())) {
            memberFormulas.remove(target.getID());
            memberFormulas.add(target);
            
            Metadata metadata = (Metadata) getMetadata();
            metadata.registerFormulaTarget(target.getID(), this, target.getTargetMemberId());            

            return false;
        }

        memberFormulas.add(target);
        
        Metadata metadata = (Metadata) getMetadata();
        metadata.registerFormulaTarget(target.getID(), this, target.getTargetMemberId());

        return true;
    }

    private void removeFormulaTargetFromCache(FormulaTargetDTO target) {
        EntityCache memberFormulas = (EntityCache) _formulaCache.get(target.getTargetMemberId());
        if (memberFormulas != null && memberFormulas.containsKey(target.getID())) {
            memberFormulas.remove(target.getID());
            ((Metadata)getMetadata()).removeFormulaTarget(target.getID());

            // remove from dimension member formula target cache.
            if (memberFormulas.isEmpty()) {
                _formulaCache.remove(memberFormulas);
            }
        }
    }

    void initializeFormula(BaseMember member) throws OLAPException {
        verifyFormulaCacheInitialized();
        
        Metadata metadata = (Metadata)getMetadata();
        FormulaTargetDTO[] formulas = metadata.getDelegateManager().findFormulaTargets(this, member);
        if (formulas != null && formulas.length != 0) {
            for (int i = 0, cnt = formulas.length; i < cnt; i++) {
                addFormulaTargetToCache(formulas[i]);
            }
        }
    }

    void initializeMemberPropertyValueCaches() throws OLAPException {
        verifyMemberCacheInitialized();

        // Alias dimensions get their properties and formula targets from the base
        // OLAP dimension.  When requesting properties on an alias dimension,
        // ensure that the base dimension has been initialized so that
        // those properties are available to the alias dimension
        if (_cube != null && OLAPUtilities.isCurrent(this) && !OLAPUtilities.isMeasures(this)) {
            Metadata md = (Metadata) getMetadata();
            Dimension dim = (Dimension) OLAPUtilities.getDimension(md, getDimensionId());
            dim.initializeMemberPropertyValueCaches();
        }
        /*
         * initialize the properties for the hierarchy if filters exist
         */
        Metadata metadata = (Metadata) getMetadata();
        MemberPropertyValueDTO[] memPropValues = null;
        List filters = ((Metadata) getMetadata()).getHierarchyFilters(this);
        // With filters, property values are fetched per filtered hierarchy, and the results of
        // every hierarchy that has member IDs are gathered together, once for each member.
        if (filters != null && !filters.isEmpty()) {
            List props = new ArrayList();
            Set gathered = new HashSet();
            for (int i = 0, cnt = filters.size(); i < cnt; i++) {
                OLAPFilter filter = (OLAPFilter)filters.get(i);
                Hierarchy hierarchy = getHierarchyById(filter.getHierarchyID());
                MemberID[] memberIDs = hierarchy.getMemberIds();
                if (memberIDs != null) {
                    MemberPropertyValueDTO[][] propValues = metadata.getDelegateManager().getPropertyValues(getDimensionId(), memberIDs);
                    // Values are flattened from one array per member into a single list.
                    for (int i2 = 0, cnt2 = propValues.length; i2 < cnt2; i2++) {
                        if (!gathered.add(memberIDs[i2])) {
                            continue;
                        }
                        for (int i3 = 0, cnt3 = propValues[i2].length; i3 < cnt3; i3++) {
                            props.add(propValues[i2][i3]);
                        }
                    }
                }
            }
            memPropValues = (MemberPropertyValueDTO[]) props.toArray(new MemberPropertyValueDTO[props.size()]);
        } else {
            memPropValues = metadata.getDelegateManager().getPropertyValues(getDimensionId());
        }

        if (_propertyCache == null) {
            _propertyCache = new EntityCache(Property.class);
            _propertyCache.enableNameMapping();
        }

        // Initialize each member with their respective set of properties
        for (int i = 0, cnt = _memberCache.size(); i < cnt; i++) {
            DimensionMember dimMember = (DimensionMember) _memberCache.get(i);

            EntityCache propValueCache = new EntityCache(MemberPropertyValueDTO.class);
            dimMember.setPropertyValues(propValueCache);
        }

        // No property values are available when no filtered hierarchy has member IDs
        for (int i = 0, cnt = (memPropValues != null) ? memPropValues.length : 0; i < cnt; i++) {
            MemberID memID = memPropValues[i].getMemberID();

            // Get the member in the dimension hierarchy that contains this member
            DimensionMember dimMember = getMemberById(memID);

            // Values for members not in this dimension's cache are skipped.
            if (dimMember != null) {
                EntityCache propValueCache = dimMember.getPropertyValues();
                // Add the property value DTO to the cache on the member
                propValueCache.add(memPropValues[i]);

                PropertyID propID = memPropValues[i].getPropertyID();
                // Add the value to the overall set of property values on the dimension for later reference
                if (!_propertyCache.containsKey(propID)) {
                    PropertyInterface property = metadata.getPropertyByID(propID);
                    if (property == null) {
                        // If we get NULL back here, the cache population is messed up
                        // in the data manager, or the property exists on the dim member
                        // for case count is wrong.
                        throw new OLAPException("Unable to find property for id: " + propID);
                    }
                    _propertyCache.add(property);
                }
            }
        }
    }

    void initializeMemberPropertyValueCache(BaseMember member) throws OLAPException {
        DimensionID dimID = getDimensionId();
        MemberID mbrID = member.getMemberId();

        MemberPropertyValueDTO[] mpvDTOs = ((Metadata) getMetadata()).getDelegateManager()
                .getPropertyValues(dimID, new MemberID[] { mbrID })[0];

        final EntityCache propValueCache = new EntityCache(MemberPropertyValueDTO.class);
        if (mpvDTOs != null && mpvDTOs.length > 0) {
            for (int i = 0, cnt = mpvDTOs.length; i < cnt; i++) {
                // Only values for this member are kept even though the request asked for just this
                // member.
                if (mpvDTOs[i].getMemberID().equals(mbrID)) {
                    propValueCache.add(mpvDTOs[i]);
                }
            }
        }

        member.setPropertyValues(propValueCache);
    }

    boolean isAlias(Dimension dimension) {
        final DimensionDTO thisDTO = (DimensionDTO) getDTO();
        final DimensionDTO thatDTO = (DimensionDTO) dimension.getDTO();
        return thisDTO.isAlias(thatDTO);
    }

    List getAliases() throws OLAPException {
        final EntityCache aliases = ((Metadata) getMetadata()).getDimensionAliases(this);
        // A size of 1 means only this dimension is in the alias set.
        if (aliases != null && aliases.size() > 1) {
            final List list = new ArrayList(aliases.size());
            list.addAll(aliases.toList());

            // The result excludes this dimension; null is returned when there are no other
            // aliases, not an empty list.
            list.remove(this);
            return list;
        }

        return null;
    }

    void refreshEntity() throws OLAPException {
        Metadata md = (Metadata) getMetadata();
        try {
            md.disableEventsInternal();
            refreshDTO(md.getDelegateManager().getDimension(getDimensionId()));
        } catch (OLAPException ex) {
            // 202: the dimension no longer exists on the server
            if (ex.getErrorCode() == 202) {
                getDimensionType().removeDimension(this, false, false, true);
            }
            throw ex;
        } finally {
            md.enableEventsInternal();
        }
    }

    void createMemberForRefresh(int memId) throws OLAPException {
        // If we haven't fetced the member cache yet, then no need to
        // update the cache.  When the caches are fetched, we will
        // have the most recent data anyway
        if (_memberCache != null && getMemberFromClientCache(memId) == null) {
            Metadata metadata = (Metadata) getMetadata();
            MemberDTO memDTO = metadata.getDelegateManager().findMember(getDimensionId(), new MemberID(memId));
            if (memDTO != null) {
                DimensionMember dimMbr = createMember(memDTO, false);
                // The member is created locally only (createOnServer false), then its properties
                // are fetched.
                dimMbr.refreshProperties();
            } else {
                // Log as warning and go on.
                // This entry in the change audit log becomes unprocessable.
                // Do not fail the whole process just because of that.
                final Logger logger = Logger.getLogger(getClass());
                logger.warn("Member for create audit record not found.  MemberID: " + new MemberID(memId));
            }
        }
    }

    /**
     * Deletes the member with the given member ID from the local cache
     * and fires a metadata event.
     *
     * @param memId the member ID to remove
     * @throws OLAPException if metadata event failes
     */
    void deleteMemberForRefresh(int memId) throws OLAPException {
        // If we haven't fetced the member cache yet, then no need to
        // update the cache.  When the caches are fetched, we will
        // have the most recent data anyway
        if (_memberCache != null && getMemberFromClientCache(memId) != null) {
            removeMembers(new MemberID[] { new MemberID(memId) }, false);
        }
    }

    private String toStringDebug() {
        Locator locator = OLAPUtilities.getLocator(getMetadata());
        return "Dimension[" +
            "id=" + getIdAsInt() +
            ",code=" + getDTO().getCode() +
            ",asOf=" + ((locator != null && locator.getAsOfDate() != null) ? locator.getAsOfDate().toString() : null) +
            ",cubeId=" + ((_cube != null) ? _cube.getIdAsInt() : null) +
            "]";
    }
}

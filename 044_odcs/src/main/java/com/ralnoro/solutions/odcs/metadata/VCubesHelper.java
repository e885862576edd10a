/*
 * Stores vcubes and their link rows (fact sets, one hierarchy per dimension, and
 * per-analysis-member lists of exchange-rate sets and prate sets, plus NLS text) and turns them
 * into client DTOs and SOAP DTOs. Reads go through one shared static cache, while creates, updates
 * and deletes call the record factories directly. Create and update both run validate first, then
 * write the vcube and NLS rows, then the link rows; update compares each kind of link with what is
 * stored and writes only the differences. The singleton registers change listeners on the
 * dimension, exchange-rate set, fact set, hierarchy and member helpers and adds to the supplied
 * ids collection every vcube that references the changing item. Updates and deletes announce
 * themselves through fireChangeEvent and fireDeletePendingEvent on the singleton.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.data.beans.VCube;
import com.ralnoro.solutions.odcs.data.beans.VCubeExchangeRateSet;
import com.ralnoro.solutions.odcs.data.beans.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.beans.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.beans.VCubeNLS;
import com.ralnoro.solutions.odcs.data.beans.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.beans.VCubeRateSet;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.data.factories.VCubeExchangeRateSetFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.factories.VCubeRateSetFactory;
import com.ralnoro.solutions.odcs.metadata.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.VCubeChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The public API is all static; the one instance exists so the listeners registered in its
 * constructor and the events fired through getInstance() have a single owner.
 */
public final class VCubesHelper extends AbstractHelper {
    static final ODCSLogger LOGGER = new ODCSLogger(VCubesHelper.class);

    /**
     * Every factory is fetched once from the factory holder when the class loads and is shared by
     * all static methods below.
     */
    private static final VCubeFactory FACTORY = FactoryHolder.getFactoryHolder().getVCubeFactory();
    private static final VCubeNLSFactory NLS_FACTORY = FactoryHolder.getFactoryHolder().getVCubeNLSFactory();
    private static final VCubeFactSetFactory VCUBE_FACT_SET_FACTORY = FactoryHolder.getFactoryHolder().getVCubeFactSetFactory();
    private static final VCubeHierarchyFactory VCUBE_HIER_FACTORY = FactoryHolder.getFactoryHolder().getVCubeHierarchyFactory();
    private static final VCubeExchangeRateSetFactory VCUBE_XRATE_SET_FACTORY = FactoryHolder.getFactoryHolder().getVCubeExchangeRateSetFactory();
    private static final VCubeRateSetFactory VCUBE_RATE_SET_FACTORY = FactoryHolder.getFactoryHolder().getVCubeRateSetFactory();
	private static final VCubePropertyValueFactory VCUBE_PROPERTY_FACTORY = FactoryHolder.getFactoryHolder()
	.getVCubePropertyValueFactory();
	
    /**
     * Every read path goes through this cache: the vcube map, the NLS map and the per-vcube
     * hierarchy, fact-set, exchange-rate and rate-set lists. The delete paths and
     * removeExchangeRates/removeRates query the factories instead.
     */
    private static final VCubesHelperCache CACHE = new VCubesHelperCache();

    /**
     * singleton
     */
    private static final VCubesHelper SINGLETON = new VCubesHelper();

    /**
     * Each listener casts the event to the type its helper sends and calls the matching overload;
     * an event of any other type would fail the cast with ClassCastException inside the helper's
     * notification.
     */
    private VCubesHelper() {
        DimensionHelper.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent event, Collection ids) {
                VCubesHelper.this.vetoableODCSChange((DimensionChangeEvent) event, ids);
            }
        });
        ExchangeRateSetHelper.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent event, Collection ids) {
                VCubesHelper.this.vetoableODCSChange((ExchangeRateSetChangeEvent) event, ids);
            }
        });
        // Unlike the others this listener passes the event uncast; the ODCSChangeEvent overload
        // then picks between the prate-set and fact-set handling by runtime type.
        FactSetHelper.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent event, Collection ids) {
                VCubesHelper.this.vetoableODCSChange(event, ids);
            }
        });
        HierarchyHelper.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent event, Collection ids) {
                VCubesHelper.this.vetoableODCSChange((HierarchyChangeEvent) event, ids);
            }
        });
        MemberHelper.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent event, Collection ids) {
                VCubesHelper.this.vetoableODCSChange((MemberChangeEvent) event, ids);
            }
        });
    }

    /*
     * VetoableODCSChangeListener methods
     */

    void vetoableODCSChange(final MemberChangeEvent event, Collection ids) {
        // Reports a vcube only when both conditions hold: it has a hierarchy on one of the
        // member's dimensions whose dimension type has role value 3, and it has a rate-set or
        // exchange-rate-set link keyed by this member. Dimensions of any other role add nothing.
        try {

            // The rate finders below take an Integer key, so the member id is boxed once here.
            final Integer memberId = new Integer(event.getMemberId().intValue());
            Collection vCubesRateSets = null;
            Collection vCubesXRateSets = null;

            // for each dimension of the member find the vcube
            // hierarchies using that dimension
            final DimensionID[] dimensionIds = event.getDimensionIds();
            for(int i=0;i<dimensionIds.length;i++) {
                int dimensionId = dimensionIds[i].intValue();
                // Dimension and type are read with a null locator, so the lookup uses whatever
                // default the helpers apply when no locator is given.
                Dimension dimension = DimensionHelper.getDimension(dimensionId,null);
                int dimTypeId = dimension.getDimensionTypeRecordKey();
                DimensionType dimType = DimensionTypeHelper.getDimensionType(dimTypeId,null);
                if (dimType.getRole() == 3) {
                    Collection hierarchies = VCUBE_HIER_FACTORY.findByDimension(dimensionId, null);
                    if (hierarchies.size() != 0) {
                        for(Iterator it = hierarchies.iterator(); it.hasNext(); ) {
                            VCubeHierarchy vCubesHier = (VCubeHierarchy) it.next();
                            // Both link lists are queried at most once per event, and only after
                            // the first qualifying hierarchy is found; a member whose dimensions
                            // have no role-3 vcube hierarchies causes no rate queries at all.
                            if (vCubesRateSets == null) {
                                vCubesRateSets = VCUBE_RATE_SET_FACTORY.findByAnalysisMember(memberId, null);
                                vCubesXRateSets = VCUBE_XRATE_SET_FACTORY.findByAnalysisMember(memberId, null);
                            }
                            for(Iterator it2 = vCubesRateSets.iterator(); it2.hasNext();) {
                                VCubeRateSet vCubeRateSet = (VCubeRateSet)it2.next();
                                // A vcube key can be added once per matching link and once more
                                // per qualifying hierarchy, so ids may receive the same VCubeID
                                // several times; whether they collapse depends on the collection
                                // the caller passed in.
                                if (vCubeRateSet.getVCubeRecordKey() == vCubesHier.getVCubeRecordKey()) {
                                    ids.add(new VCubeID(vCubeRateSet.getVCubeRecordKey()));
                                }
                            }
                            for(Iterator it2 = vCubesXRateSets.iterator(); it2.hasNext();) {
                                VCubeExchangeRateSet vCubeXRateSet = (VCubeExchangeRateSet)it2.next();
                                if (vCubeXRateSet.getVCubeRecordKey() == vCubesHier.getVCubeRecordKey()) {
                                    ids.add(new VCubeID(vCubeXRateSet.getVCubeRecordKey()));
                                }
                            }
                        }
                    }
                }
            }
        } catch(SQLException sqle) {
            // The SQLException is rethrown unchecked because this callback declares no checked
            // exceptions, so a database error surfaces in the helper that fired the event.
            throw new RuntimeException(sqle);
        }
    }

    /**
     * Every vcube with a hierarchy row on this dimension is reported, whatever the dimension
     * type's role.
     */
    void vetoableODCSChange(final DimensionChangeEvent event, Collection ids) {
        try {
            int dimensionId = event.getDimensionId().intValue();
            Collection hierarchies = VCUBE_HIER_FACTORY.findByDimension(dimensionId, null);
            if (hierarchies.size() != 0) {
                for(Iterator it = hierarchies.iterator(); it.hasNext(); ) {
                    VCubeHierarchy vCubesHier = (VCubeHierarchy) it.next();
                    ids.add(new VCubeID(vCubesHier.getVCubeRecordKey()));
                }
            }
        } catch(SQLException sqle) {
            throw new RuntimeException(sqle);
        }
    }

    /**
     * Matches hierarchy links by hierarchy key, so a hierarchy used by several vcubes reports all
     * of them.
     */
    void vetoableODCSChange(final HierarchyChangeEvent event, Collection ids) {
        try {
            int hierId = event.getHierarchyId().intValue();
            Collection hierarchies = VCUBE_HIER_FACTORY.findByHierarchy(hierId, null);
            if (hierarchies.size() != 0) {
                for(Iterator it = hierarchies.iterator(); it.hasNext(); ) {
                    VCubeHierarchy vCubesHier = (VCubeHierarchy) it.next();
                    ids.add(new VCubeID(vCubesHier.getVCubeRecordKey()));
                }
            }
        } catch(SQLException sqle) {
            throw new RuntimeException(sqle);
        }
    }

    /**
     * Reports every vcube that lists this exchange-rate set under any analysis member; with no
     * links the ids collection is left untouched.
     */
    void vetoableODCSChange(final ExchangeRateSetChangeEvent event, Collection ids) {
        try {
            Integer exchangeRateSetId = new Integer(event.getExchangeRateSetId().intValue());
            Collection vCubesXRateSets = VCUBE_XRATE_SET_FACTORY.findByExchangeRateSet(exchangeRateSetId, null);
            if (vCubesXRateSets.size() == 0) {
                return;
            }
            for(Iterator it = vCubesXRateSets.iterator(); it.hasNext(); ) {
                VCubeExchangeRateSet vCubesXRateSet = (VCubeExchangeRateSet) it.next();
                ids.add(new VCubeID(vCubesXRateSet.getVCubeRecordKey()));
            }
        } catch(SQLException sqle) {
            throw new RuntimeException(sqle);
        }
    }

    /**
     * Any other event subtype raises IllegalStateException, which propagates to the code that
     * fired the fact-set helper's event.
     */
    void vetoableODCSChange(final ODCSChangeEvent event, Collection ids) {
        if (event instanceof PRateSetChangeEvent) {
            vetoableODCSChange((PRateSetChangeEvent)event, ids);
        } else if (event instanceof FactSetChangeEvent) {
            vetoableODCSChange((FactSetChangeEvent)event, ids);
        } else {
            throw new IllegalStateException("what is this?: " + event);
        }
    }

    /**
     * Reports every vcube that lists this prate set under any analysis member.
     */
    void vetoableODCSChange(final PRateSetChangeEvent event, Collection ids) {
        try {
            Integer prateSetId = new Integer(event.getPRateSetId().intValue());
            Collection vCubesRateSets = VCUBE_RATE_SET_FACTORY.findByRateSet(prateSetId, null);
            if (vCubesRateSets.size() == 0) {
                return;
            }
            for(Iterator it = vCubesRateSets.iterator(); it.hasNext(); ) {
                VCubeRateSet vCubesRateSet = (VCubeRateSet) it.next();
                ids.add(new VCubeID(vCubesRateSet.getVCubeRecordKey()));
            }
        } catch(SQLException sqle) {
            throw new RuntimeException(sqle);
        }
    }

    /**
     * Two sources are checked: vcubes whose POC fact set equals this id, scanned from the cached
     * vcube map for a null locator, and vcubes with a fact-set link row. A vcube found by both is
     * added twice.
     */
    void vetoableODCSChange(final FactSetChangeEvent event, Collection ids) {
        try {
            final Map vCubeMap = CACHE.getVCubes(null);

            {
                int factSetId = event.getFactSetId().intValue();
                for(Iterator it = vCubeMap.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry)it.next();
                    VCube vCube = (VCube)entry.getValue();
                    // getPOCFactSet is 0 when a vcube has none (see toVCubeInterface), so a vcube
                    // without a POC fact set matches only an event carrying id 0.
                    if (factSetId == vCube.getPOCFactSet()) {
                        ids.add(getVCubeID(vCube.getRecordKey()));
                    }
                }
            }

            Integer factSetId = new Integer(event.getFactSetId().intValue());
            Collection vCubesFactSets = VCUBE_FACT_SET_FACTORY.findByFactSet(factSetId, null);
            // The early return skips only the link loop; POC matches were already added above.
            if (vCubesFactSets.size() == 0) {
                return;
            }
            for(Iterator it = vCubesFactSets.iterator(); it.hasNext(); ) {
                VCubeFactSet vCubesFactSet = (VCubeFactSet) it.next();
                ids.add(new VCubeID(vCubesFactSet.getVCubeRecordKey()));
            }
        } catch(SQLException sqle) {
            throw new RuntimeException(sqle);
        }
    }

    public static VCubesHelper getInstance() {
        return SINGLETON;
    }

    /**
     * Validation uses a null locator, so fact sets, dimensions and other references are checked
     * without a caller locale or date. The DTO passed in is also modified: its ID is set to the
     * new record key.
     */
    public static VCubeDTO createVCube(VCubeDTO dto) throws DuplicateException, VCubesBeanException, NotFoundException, VCubesBeanException,
            SQLException {
        validate(dto, null);
        VCubeDTO createdDTO = createRecordsAndBuildDTO(dto, null);
        return createdDTO;
    }

    /**
     * Diffs the stored fact-set links against the DTO's list. Example: stored [5, 7] and DTO [7,
     * 9]: 7 is found and removed from the stored list, 9 is inserted, and 5 is left over and
     * deleted. The lookups use FactSetID.equals between the transformed stored ids and the DTO
     * ids.
     */
    private static void updateFactSets(VCubeDTO vCubeDTO) throws SQLException {
        int vCubeId = vCubeDTO.getID().getId();
        Collection factSets = getFactSets(vCubeDTO.getID().intValue());
        // Convert the Collection of vcube factSets to an ArrayList of factSetIDs
        List intidFactSetList = CollectionUtil.toList(factSets, VCubeFactSet.FACT_SET_ID_TRANSFORM);
        // Convert the array to a List
        List objidFactSetList = Arrays.asList(vCubeDTO.getFactSetIDs());
        // add new ones, and remove from intidFactSetList the ones that haven't changed
        for(Iterator it = objidFactSetList.listIterator(); it.hasNext(); ) {
            int pos;
            FactSetID factSetID = (FactSetID)it.next();
            // Removing each match leaves only the stored links the DTO no longer names, which the
            // second loop deletes.
            if ((pos = intidFactSetList.indexOf(factSetID)) >= 0) {
                intidFactSetList.remove(pos);
            } else {
                VCubeFactSet vCubeFactSet = new VCubeFactSet(vCubeId, factSetID.getId());
                // New links take the source system of the DTO being saved, not that of any
                // existing row.
                vCubeFactSet.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(vCubeDTO).intValue());
                VCUBE_FACT_SET_FACTORY.insert(vCubeFactSet);
            }
        }
        // delete obsolete factSets
        for(Iterator it = intidFactSetList.iterator(); it.hasNext(); ) {
            FactSetID factSetID = (FactSetID)it.next();
            VCubeFactSet vCubeFactSet = new VCubeFactSet(vCubeId, factSetID.getId());
            // The delete is built from a fresh key object holding only the vcube and fact-set
            // keys, with purge off.
            VCUBE_FACT_SET_FACTORY.delete(vCubeFactSet, false);
        }
    }

    /**
     * Both sides are reduced to member id → ordered list of set ids. For each member in the DTO:
     * no stored list means create; a different list (List.equals is order-sensitive) means delete
     * all the member's rows and recreate them; an equal list means no write. Members only stored
     * are deleted afterwards. Example: stored member 12 → [3, 4], DTO member 12 → [4, 3]: the
     * lists differ, so both rows are removed and recreated with order 0 for set 4 and order 1 for
     * set 3.
     */
    private static void updateExchangeRateSets(VCubeDTO vCubeDTO) throws SQLException {
        int vCubeId = vCubeDTO.getID().getId();
        int sourceSystemRecordKey = HelperUtil.getSourceSystemID(vCubeDTO).intValue();
        Collection vCubesXRateSets = getExchangeRateSets(vCubeId);
        Map intidXRateSetsMap = getExchangeRateMap(getExchangeRateDTOs(vCubesXRateSets));
        Map objidXRateSetsMap = getExchangeRateMap(vCubeDTO.getExchangeRates());
        for(Iterator it = objidXRateSetsMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            Integer memberId = (Integer)entry.getKey();
            List objXRateSetIds = (List)entry.getValue();
            List intXRateSetIds = (List)intidXRateSetsMap.get(memberId);
            // Removing the member from the stored map leaves, after this loop, only members the
            // DTO dropped.
            intidXRateSetsMap.remove(memberId);
            boolean delete = false;
            boolean create = false;
            if (intXRateSetIds == null) {
                create = true;
            } else if (!objXRateSetIds.equals(intXRateSetIds)) {
                delete = true;
                create = true;
            }
            if (delete) {
                // Deletion uses the default delete options, so purge follows whatever
                // HelperUtil.getDefaultDeleteOptions returns.
                removeExchangeRates(vCubeId, memberId.intValue(), HelperUtil.getDefaultDeleteOptions());
            }
            if (create) {
                List vCubesXRateSetsToCreate = new ArrayList();
                for(int i=0;i<objXRateSetIds.size();i++) {
                    Integer xRateSetId = (Integer)objXRateSetIds.get(i);
                    VCubeExchangeRateSet vCubesXRateSet = new VCubeExchangeRateSet(vCubeId, memberId.intValue(), xRateSetId.intValue());
                    // The order value is the set's position in the de-duplicated list from
                    // getExchangeRateMap, not its index in the raw DTO array.
                    vCubesXRateSet.setExchangeRateSetOrder(i);
                    vCubesXRateSet.setSourceSystemRecordKey(sourceSystemRecordKey);
                    vCubesXRateSetsToCreate.add(vCubesXRateSet);
                }
                // All rows for one member are written in a single batch create call.
                VCUBE_XRATE_SET_FACTORY.create(vCubesXRateSetsToCreate);
            }
        }
        for(Iterator it = intidXRateSetsMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            removeExchangeRates(vCubeId, ((Integer)entry.getKey()).intValue(), HelperUtil.getDefaultDeleteOptions());
        }
    }

    /**
     * Same member-by-member diff as updateExchangeRateSets, applied to prate-set links: create
     * when a member is new, delete-and-recreate when its ordered list changed, leave it alone when
     * equal, and remove members the DTO no longer lists.
     */
    private static void updateRateSets(VCubeDTO vCubeDTO) throws SQLException {
        int vCubeId = vCubeDTO.getID().getId();
        int sourceSystemRecordKey = HelperUtil.getSourceSystemID(vCubeDTO).intValue();
        Collection vCubesRateSets = getRateSets(vCubeId);
        Map intidRateSetsMap = getRateMap(getRateDTOs(vCubesRateSets));
        Map objidRateSetsMap = getRateMap(vCubeDTO.getPRates());
        for(Iterator it = objidRateSetsMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            Integer memberId = (Integer)entry.getKey();
            List objRateSetIds = (List)entry.getValue();
            List intRateSetIds = (List)intidRateSetsMap.get(memberId);
            intidRateSetsMap.remove(memberId);
            boolean delete = false;
            boolean create = false;
            if (intRateSetIds == null) {
                create = true;
            } else if (!objRateSetIds.equals(intRateSetIds)) {
                delete = true;
                create = true;
            }
            if (delete) {
                removeRates(vCubeId, memberId.intValue(), HelperUtil.getDefaultDeleteOptions());
            }
            if (create) {
                List vCubesRateSetsToCreate = new ArrayList();
                for(int i=0;i<objRateSetIds.size();i++) {
                    Integer rateSetId = (Integer)objRateSetIds.get(i);
                    VCubeRateSet vCubesRateSet = new VCubeRateSet(vCubeId, memberId.intValue(), rateSetId.intValue());
                    // Order is the position in the de-duplicated list built by getRateMap.
                    vCubesRateSet.setRateSetOrder(i);
                    vCubesRateSet.setSourceSystemRecordKey(sourceSystemRecordKey);
                    vCubesRateSetsToCreate.add(vCubesRateSet);
                }
                VCUBE_RATE_SET_FACTORY.create(vCubesRateSetsToCreate);
            }
        }
        for(Iterator it = intidRateSetsMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            removeRates(vCubeId, ((Integer)entry.getKey()).intValue(), HelperUtil.getDefaultDeleteOptions());
        }
    }

    /**
     * Loads every exchange-rate link of the vcube from the factory rather than the cache, then
     * deletes only those whose analysis member matches; the purge flag comes from the options.
     */
    private static void removeExchangeRates(int vCubeId, int memberId, DeleteOptions options) throws SQLException {
        Collection vCubesXRateSets = VCUBE_XRATE_SET_FACTORY.findByVCube(vCubeId);
        for(Iterator it = vCubesXRateSets.iterator(); it.hasNext(); ) {
            VCubeExchangeRateSet vCubesXRateSet = (VCubeExchangeRateSet) it.next();
            if (vCubesXRateSet.getAnalysisMemberRecordKey() == memberId) {
                VCUBE_XRATE_SET_FACTORY.delete(vCubesXRateSet, options.isPurge());
            }
        }
    }

    /**
     * Loads the vcube's prate-set links from the factory and deletes those for the given member,
     * purging when the options say so.
     */
    private static void removeRates(int vCubeId, int memberId, DeleteOptions options) throws SQLException {
        Collection vCubesRateSets = VCUBE_RATE_SET_FACTORY.findByVCube(vCubeId);
        for(Iterator it = vCubesRateSets.iterator(); it.hasNext(); ) {
            VCubeRateSet vCubesRateSet = (VCubeRateSet) it.next();
            if (vCubesRateSet.getAnalysisMemberRecordKey() == memberId) {
                VCUBE_RATE_SET_FACTORY.delete(vCubesRateSet, options.isPurge());
            }
        }
    }

	/**
	 * Returns an empty array when no property has this code. Otherwise there is one DTO per
	 * property-value row matching the value, each resolved through the cached vcube map for the
	 * same locator, so the array length equals the number of matching rows.
	 */
	public static VCubeDTO[] getVCubeDTOsWithProperty(final String propertyCode, String value, final Locator locator)
		throws SQLException, NotFoundException {
		final Property property = PropertyHelper.getProperty(propertyCode, locator);
		if (property == null) {
			return new VCubeDTO[0];
		}
		final Collection vCubePropertyValues = VCubePropertyValueHelper.getVCubePropertyValues(new PropertyID(property.getRecordKey()), value,
		locator);
		final VCubeDTO[] result = new VCubeDTO[vCubePropertyValues.size()];
		final Map vCubeMap = getVCubeMap(locator);
		int i = 0;
		for (Iterator it = vCubePropertyValues.iterator(); it.hasNext();) {
			VCubePropertyValue vCubePropertyValue = (VCubePropertyValue) it.next();
			VCube vCube = (VCube)vCubeMap.get(new Integer(vCubePropertyValue.getVCubeRecordKey()));
			result[i++] = toDTO(vCube, locator);
		}
		return result;
	}

    /**
     * Builds member id → list of set ids in first-seen order, dropping repeats and merging entries
     * for the same member. Example: [{m1: [3, 4]}, {m1: [4, 5]}] gives m1 → [3, 4, 5]. A null
     * array yields an empty map, which update treats as "no members".
     */
    private static Map getExchangeRateMap(final VCubeExchangeRateDTO[] dtos) {
        final Map map = new HashMap();
        if (dtos != null) {
            for (int i = 0; i < dtos.length; i++) {
                final Integer memberId = (Integer)dtos[i].getAnalysisMember().getUntypedID();
                List objXRateSetIds = (List)map.get(memberId);
                if (objXRateSetIds == null) {
                    objXRateSetIds = new ArrayList();
                    map.put(memberId, objXRateSetIds);
                }
                final ExchangeRateSetID[] exchangeRateSetIDs = dtos[i].getExchangeRateSets();
                for (int j = 0; j < exchangeRateSetIDs.length; j++) {
                    // Map keys and list elements are the untyped Integer ids, so stored and
                    // requested sides compare by plain Integer equality.
                    final Integer exchangeRateSetId = (Integer)exchangeRateSetIDs[j].getUntypedID();
                    if (!objXRateSetIds.contains(exchangeRateSetId)) {
                        objXRateSetIds.add(exchangeRateSetId);
                    }
                }
            }
            return map;
        }
        return map;
    }

    /**
     * Same grouping as getExchangeRateMap for prate sets: merged per member, first-seen order,
     * repeats dropped, null giving an empty map.
     */
    private static Map getRateMap(final VCubePRateDTO[] dtos) {
        final Map map = new HashMap();
        if (dtos != null) {
            for (int i = 0; i < dtos.length; i++) {
                final Integer memberId = (Integer)dtos[i].getAnalysisMember().getUntypedID();
                List objRateSetIds = (List)map.get(memberId);
                if (objRateSetIds == null) {
                    objRateSetIds = new ArrayList();
                    map.put(memberId, objRateSetIds);
                }
                final PRateSetID[] rateSetIDs = dtos[i].getRateSets();
                for (int j = 0; j < rateSetIDs.length; j++) {
                    final Integer rateSetId = (Integer)rateSetIDs[j].getUntypedID();
                    if (!objRateSetIds.contains(rateSetId)) {
                        objRateSetIds.add(rateSetId);
                    }
                }
            }
            return map;
        }
        return map;
    }

    /**
     * Pairs each requested hierarchy with the first stored link on the same dimension. A different
     * hierarchy key means delete the old link and insert a new one with the DTO's as-of date; the
     * same key with a different as-of date means an update; otherwise nothing is written. Stored
     * links left unpaired are deleted at the end.
     */
    private static void updateHierarchies(VCubeDTO vCubeDTO) throws SQLException {
        Collection hierarchies = getHierarchies(vCubeDTO.getID().intValue());

        // A separate ArrayList is used so paired links can be removed without touching the
        // collection returned by the cache.
        List currHierarchies = new ArrayList(hierarchies);

        VCubeHierarchyDTO[] vCubeHierarchyDTOs = vCubeDTO.getHierarchies();
        int vCubeId = vCubeDTO.getID().getId();
        int sourceSystemRecordKey = HelperUtil.getSourceSystemID(vCubeDTO).intValue();
        for(int i=0;i<vCubeHierarchyDTOs.length;i++) {
            int vCubeHierIndex = -1;
            VCubeHierarchyDTO vCubeHierDTO = vCubeHierarchyDTOs[i];
            // find the hierarchy with same dimension
            int dimId = vCubeHierDTO.getDimensionID().intValue();
            for(int j=0;j < currHierarchies.size();j++) {
                VCubeHierarchy currVCubeHier = (VCubeHierarchy)currHierarchies.get(j);
                if (currVCubeHier.getDimensionRecordKey() == dimId) {
                    vCubeHierIndex = j;
                    break;
                }
            }
            int newHierId = vCubeHierDTO.getHierarchyID().intValue();
            if (vCubeHierIndex >= 0) {
                VCubeHierarchy currVCubeHier = (VCubeHierarchy)currHierarchies.get(vCubeHierIndex);
                // hierarchy has changed, for the same dimension, delete & insert
                if (currVCubeHier.getHierarchyRecordKey() != newHierId) {
                    // Writes act on clones, so the objects held in currHierarchies keep their
                    // stored values.
                    VCubeHierarchy tempVCubeHier = (VCubeHierarchy)currVCubeHier.clone();
                    tempVCubeHier.setSourceSystemRecordKey(sourceSystemRecordKey);
                    VCUBE_HIER_FACTORY.delete(tempVCubeHier, false);
                    tempVCubeHier = new VCubeHierarchy(vCubeId, dimId, newHierId);
                    tempVCubeHier.setSourceSystemRecordKey(sourceSystemRecordKey);
                    tempVCubeHier.setAsOfTimestamp(HelperUtil.getValidTimestamp(vCubeHierDTO.getAsOfDate()));
                    VCUBE_HIER_FACTORY.insert(tempVCubeHier);
                } else { // hierarchy is the same, but the asOfDate may have changed
                    Timestamp currTs = currVCubeHier.getAsOfTimestamp();
                    java.util.Date newTs = vCubeHierDTO.getAsOfDate();
                    // The DTO date is normalized before it is compared with the stored timestamp
                    // by Utils.equals; only a difference triggers an update.
                    Utils.normalize(newTs);
                    if (!Utils.equals(currTs, newTs)) {
                        VCubeHierarchy tempVCubeHier = (VCubeHierarchy)currVCubeHier.clone();
                        tempVCubeHier.setAsOfTimestamp(HelperUtil.getValidTimestamp(newTs));
                        tempVCubeHier.setSourceSystemRecordKey(sourceSystemRecordKey);
                        VCUBE_HIER_FACTORY.update(tempVCubeHier);
                    }
                }
                // Removing the paired link keeps it from the final delete loop and from being
                // paired with a second DTO on the same dimension.
                currHierarchies.remove(vCubeHierIndex);
            } else {
                // insert completely new vCubeHier
                VCubeHierarchy tempVCubeHier = new VCubeHierarchy(vCubeId, dimId, newHierId);
                tempVCubeHier.setSourceSystemRecordKey(sourceSystemRecordKey);
                tempVCubeHier.setAsOfTimestamp(HelperUtil.getValidTimestamp(vCubeHierDTO.getAsOfDate()));
                VCUBE_HIER_FACTORY.insert(tempVCubeHier);
            }
        }
        // now remove currHierarchies that are left
        for(int i=0;i<currHierarchies.size();i++) {
            VCubeHierarchy tempCurrVCubeHier = (VCubeHierarchy)((VCubeHierarchy)currHierarchies.get(i)).clone();
            VCUBE_HIER_FACTORY.delete(tempCurrVCubeHier, false);
        }
    }

    /**
     * Rejects the update when the vcube is missing, when the DTO's code differs from the stored
     * code, or when either the vcube revision or the NLS revision differs from the DTO's. Only
     * then does validate run and the rows get written, followed by fact sets, hierarchies,
     * exchange rates and rates in that order, and a change event with type 2.
     */
    public static VCubeDTO updateVCube(VCubeDTO vCubeDTO, Locator locator) throws NotFoundException, InvalidCodeException, SQLException,
            VCubesBeanException {
        VCube vCube = getVCubeOrThrowNFE(vCubeDTO.getID().intValue(), locator);
        if (!vCube.getCode().equals(vCubeDTO.getCode())) {
            HelperUtil.throwInvalidUpdateCode(vCube.getCode(), vCubeDTO);
        }
        if (vCube.getRevision() != vCubeDTO.getRevision()) {
            // Example: a DTO read at revision 4 while the stored row is at 5 is refused here,
            // before any write.
            throw new ObsoleteReferenceException(vCubeDTO.getRevision(), vCube.getRevision());
        }
        VCubeNLS vCubeNLS = getVCubeNLSOrThrowNFE(vCube.getRecordKey(), locator);
        if (vCubeNLS.getRevision() != vCubeDTO.getNLSRevision()) {
            throw new ObsoleteReferenceException(vCubeDTO.getNLSRevision(), vCubeNLS.getRevision());
        }
        validate(vCubeDTO, locator);
        // update is applied to a clone, so the instance held in the cached vcube map is not
        // changed by this call.
        vCube = (VCube)vCube.clone();
        vCube.update(vCubeDTO);
        FACTORY.update(vCube);
        vCubeNLS = (VCubeNLS)vCubeNLS.clone();
        vCubeNLS.update(vCubeDTO);
        NLS_FACTORY.update(vCubeNLS);
        updateFactSets(vCubeDTO);
        updateHierarchies(vCubeDTO);
        updateExchangeRateSets(vCubeDTO);
        updateRateSets(vCubeDTO);
        VCubeChangeEvent event = new VCubeChangeEvent(2, vCubeDTO.getID());
        VCubesHelper.getInstance().fireChangeEvent(event);
        // The returned DTO is built from the updated clones, but its link lists are read back
        // through the cache.
        return toDTO(vCube, vCubeNLS, locator);
    }

    /**
     * Sets purge to true on the caller's options object, so every delete below purges regardless
     * of what was passed in. The delete-pending event (type 4) fires before any row is touched, so
     * a listener that throws stops the delete with nothing removed.
     */
    public static void deleteVCube(VCubeID vCubeID, DeleteOptions deleteOptions) throws NotFoundException, SQLException {
        deleteOptions.setPurge(true);
        int vCubeId = vCubeID.intValue();
        VCubeChangeEvent event = new VCubeChangeEvent(4, vCubeID);
        VCubesHelper.getInstance().fireDeletePendingEvent(event);
		// delete the vcube property values
		VCubePropertyValueHelper.removeVCubePropertyValues(vCubeID, deleteOptions);
        VCube vCube = getVCubeOrThrowNFE(vCubeId, (Locator)null);
        // Link rows are read from the factories, not the cache, and deleted before the NLS,
        // property-value and vcube rows; the change event with type 3 fires only after the vcube
        // row itself is gone.
        Collection factSets = VCUBE_FACT_SET_FACTORY.findByVCube(vCubeId);
        for(Iterator it = factSets.iterator(); it.hasNext(); ) {
            VCubeFactSet vCubeFactSet = (VCubeFactSet) it.next();
            VCUBE_FACT_SET_FACTORY.delete(vCubeFactSet, deleteOptions.isPurge());
        }
        Collection vCubesXRateSets = VCUBE_XRATE_SET_FACTORY.findByVCube(vCubeId);
        for(Iterator it = vCubesXRateSets.iterator(); it.hasNext(); ) {
            VCubeExchangeRateSet vCubesXRateSet = (VCubeExchangeRateSet) it.next();
            VCUBE_XRATE_SET_FACTORY.delete(vCubesXRateSet, deleteOptions.isPurge());
        }
        Collection vCubesRateSets = VCUBE_RATE_SET_FACTORY.findByVCube(vCubeId);
        for(Iterator it = vCubesRateSets.iterator(); it.hasNext(); ) {
            VCubeRateSet vCubesRateSet = (VCubeRateSet) it.next();
            VCUBE_RATE_SET_FACTORY.delete(vCubesRateSet, deleteOptions.isPurge());
        }
        Collection vCubesHiers = VCUBE_HIER_FACTORY.findByVCube(vCubeId);
        for(Iterator it = vCubesHiers.iterator(); it.hasNext(); ) {
            VCubeHierarchy vCubesHier = (VCubeHierarchy) it.next();
            VCUBE_HIER_FACTORY.delete(vCubesHier, deleteOptions.isPurge());
        }
        NLS_FACTORY.delete(vCubeID, deleteOptions);
        VCUBE_PROPERTY_FACTORY.delete(vCubeID, deleteOptions);
        FACTORY.delete(vCube, deleteOptions.isPurge());
        event = new VCubeChangeEvent(3, vCubeID);
        VCubesHelper.getInstance().fireChangeEvent(event);
    }

    public static VCubeDTO getVCubeDTO(VCubeID vCubeID, Locator locator) throws NotFoundException, SQLException {
        // Looks the vcube up by id in the cached map for this locator.
        return toDTO(getVCubeOrThrowNFE(vCubeID.intValue(), locator), locator);
    }

    public static VCubeDTO getVCubeDTO(String code, Locator locator) throws NotFoundException, SQLException {
        // Looks the vcube up by code through the factory, using the locator's as-of timestamp
        // rather than the cached map.
        return toDTO(getVCubeOrThrowNFE(code, HelperUtil.getAsOfTimestamp(locator)), locator);
    }

    public static VCubeDTO[] getVCubeDTOs(Locator locator) throws NotFoundException, SQLException {
        // Converts every vcube in the cached map for this locator; an empty map gives a
        // zero-length array.
        return toDTOs(HelperUtil.toCollection(CACHE.getVCubes(locator)), locator);
    }

    private static Map getVCubeMap(Locator locator) throws SQLException {
        return CACHE.getVCubes(locator);
    }

    public static Collection getVCubeIds(Locator locator) throws SQLException {
        // Returns the map's key-set view, not a copy.
        return CACHE.getVCubes(locator).keySet();
    }

    /**
     * For each hierarchy the dimension and hierarchy DTOs are fetched as of that hierarchy's pin
     * date, keeping the caller's locales when a locator is given. Fact sets, exchange-rate sets
     * and prate sets use the caller's locator. Exchange-rate and prate sets are collected into
     * hash sets first, so a set shared by several members appears once and the array order follows
     * hash-set iteration.
     */
    public static VCubeComponentDTOHolder getVCubeComponentDTOs(VCubeID vCubeID, final Locator locator) throws NotFoundException, SQLException {
        VCubeComponentDTOHolder dtoHolder = null;
        final VCubeDTO vCube = getVCubeDTO(vCubeID, locator);
        if (vCube != null) {
            final VCubeHierarchyDTO[] hierarchies = vCube.getHierarchies();
            dtoHolder = new VCubeComponentDTOHolder();
            final DimensionDTO[] dimensionDTOs = new DimensionDTO[hierarchies.length];
            final HierarchyDTO[] hierarchyDTOs = new HierarchyDTO[hierarchies.length];
            Locator subLocator = new Locator();
            for (int i = 0; i < hierarchies.length; ++i) {
                if (locator != null) {
                    // An unpinned hierarchy yields a locator with a null as-of date rather than
                    // the caller's date.
                    subLocator = new Locator(locator.getLocaleIds(), hierarchies[i].getAsOfDate());
                } else {
                    subLocator = new Locator();
                    subLocator.setAsOfDate(hierarchies[i].getAsOfDate());                    
                }
                dimensionDTOs[i] = DimensionHelper.getDimensionDTO(hierarchies[i].getDimensionID(), subLocator);
                hierarchyDTOs[i] = HierarchyHelper.getHierarchyDTO(hierarchies[i].getHierarchyID(), subLocator);
            }
            dtoHolder.setDimensionDTOs(dimensionDTOs);
            dtoHolder.setHierarchyDTOs(hierarchyDTOs);
            final FactSetID[] factSetIDs = vCube.getFactSetIDs();
            final FactSetDTO[] factSetDTOs = new FactSetDTO[factSetIDs.length];
            for (int i = 0; i < factSetIDs.length; ++i) {
                factSetDTOs[i] = FactSetHelper.getFactSet(factSetIDs[i], locator);
            }
            dtoHolder.setFactSetDTOs(factSetDTOs);
            // get all the exchange rate set dtos
            final VCubeExchangeRateDTO[] xRateSets = vCube.getExchangeRates();
            // De-duplication relies on ExchangeRateSetID equality, so two members naming the same
            // set produce one DTO.
            final Set set = new HashSet();
            for(int i=0;i<xRateSets.length;i++) {
                final ExchangeRateSetID[] dtoxRateSets = xRateSets[i].getExchangeRateSets();
                for (int j = 0; j < dtoxRateSets.length; j++) {
                    set.add(dtoxRateSets[j]);
                }
            }
            final ExchangeRateSetDTO[] xRateSetDTOs = new ExchangeRateSetDTO[set.size()];
            int i = 0;
            for(Iterator it = set.iterator();it.hasNext();) {
                final ExchangeRateSetID xRateSetID = (ExchangeRateSetID)it.next();
                xRateSetDTOs[i++] = ExchangeRateSetHelper.getExchangeRateSet(xRateSetID, locator);
            }
            dtoHolder.setExchangeRateSetDTOs(xRateSetDTOs);
            // get all the prate set dtos
            final VCubePRateDTO[] pRates = vCube.getPRates();
            // Same de-duplication for prate sets, using PRateSetID equality.
            final Set rateSetSet = new HashSet();
            for(int j=0;j<pRates.length;j++) {
                final PRateSetID[] rateSetIDs = pRates[j].getRateSets();
                for (int k = 0; k < rateSetIDs.length; k++) {
                    rateSetSet.add(rateSetIDs[k]);
                }
            }
            final PRateSetDTO[] pRateSetDTOs = new PRateSetDTO[rateSetSet.size()];
            i=0;
            for(Iterator it = rateSetSet.iterator();it.hasNext();) {
                final PRateSetID rateSetID = (PRateSetID)it.next();
                // Prate-set DTOs are served by FactSetHelper, not by a separate helper.
                pRateSetDTOs[i++] = FactSetHelper.getPRateSet(rateSetID, locator);
            }
            dtoHolder.setPrateSetDTOs(pRateSetDTOs);
			dtoHolder.setVCubePropertyValueDTOs(VCubePropertyValueHelper.getVCubePropertyValueDTOs(vCubeID, locator));
        }
        return dtoHolder;
    }

    /**
     * Flattens the hierarchies into parallel arrays that share one index: role, dimension,
     * hierarchy, as-of date and dimension type for hierarchy i all sit at position i. As-of dates
     * become epoch milliseconds, with 0 meaning no pin date.
     */
    public static com.ralnoro.solutions.odcs.client.soap.VCubeDTO convertToSoap(SecurityDTO security, VCubeDTO vCube, Locator locator) throws SQLException, NotFoundException {
        com.ralnoro.solutions.odcs.client.soap.VCubeDTO soapVCube = new com.ralnoro.solutions.odcs.client.soap.VCubeDTO();
        soapVCube.setID(vCube.getID().intValue());
        soapVCube.setCode(vCube.getCode());
        soapVCube.setName(vCube.getName());
        soapVCube.setDescription(vCube.getDescription());
        soapVCube.setFactSets(Utils.toIntArray(vCube.getFactSetIDs()));
        VCubeHierarchyDTO[] vCubeHierarchies = vCube.getHierarchies();
        int[] roles = new int[vCubeHierarchies.length];
        int[] dimensionTypes = new int[vCubeHierarchies.length];
        int[] dimensions = new int[vCubeHierarchies.length];
        int[] hierarchies = new int[vCubeHierarchies.length];
        long[] asOfDates = new long[vCubeHierarchies.length];
        for (int i = 0; i < vCubeHierarchies.length; i++) {
            roles[i] = vCubeHierarchies[i].getRole();
            dimensions[i] = vCubeHierarchies[i].getDimensionID().intValue();
            hierarchies[i] = vCubeHierarchies[i].getHierarchyID().intValue();
            if (vCubeHierarchies[i].getAsOfDate() == null) {
            	asOfDates[i] = 0L;
            } else {
            	asOfDates[i] = vCubeHierarchies[i].getAsOfDate().getTime();
            }
            // The dimension type is looked up with the caller's locator, not the hierarchy's pin
            // date.
            dimensionTypes[i] = DimensionHelper.getDimensionTypeDTO(vCubeHierarchies[i].getDimensionID(), locator).getID().intValue();
        }
        soapVCube.setDimensionTypeRoles(roles);
        soapVCube.setDimensions(dimensions);
        soapVCube.setHierarchies(hierarchies);
        soapVCube.setAsOfDates(asOfDates);
        soapVCube.setDimensionTypes(dimensionTypes);
        return soapVCube;
    }

    /*
     * get...OrThrowNFE methods
     */

    private static VCube getVCube(int vCubeId, Locator locator) throws SQLException {
        // Returns null when the cached map for this locator has no entry for the id.
        Map vCubeMap = getVCubeMap(locator);
        VCube vCube = (VCube) vCubeMap.get(new Integer(vCubeId));
        return vCube;
    }

    public static VCube getVCubeOrThrowNFE(int vCubeId, Locator locator) throws SQLException, NotFoundException {
        VCube vCube = getVCube(vCubeId, locator);
        if (vCube == null) {
            // Missing vcubes are reported through HelperUtil.throwNotFound with the factory and
            // the numeric id.
            HelperUtil.throwNotFound(FACTORY, 0, new Integer(vCubeId), locator);
        }
        return vCube;
    }

    private static VCube getVCube(String code, Timestamp timestamp) throws SQLException {
        // Goes straight to the factory, bypassing the cache; createRecordsAndBuildDTO calls it
        // with a null timestamp for its duplicate-code check.
        return FACTORY.findCurrentByCode(code, timestamp);
    }

    public static VCube getVCubeOrThrowNFE(String code, Timestamp timestamp) throws SQLException, NotFoundException {
        VCube vCube = getVCube(code, timestamp);
        if (vCube == null) {
            HelperUtil.throwNotFound(FACTORY, 2, code, null);
        }
        return vCube;
    }

    private static Collection getHierarchies(int vCubeId) throws SQLException {
        // update and toDTO read link lists from the cache through these four accessors;
        // deleteVCube and removeExchangeRates/removeRates query the factories directly.
        return CACHE.getHierarchies(vCubeId);
    }

    private static Collection getFactSets(int vCubeId) throws SQLException {
        return CACHE.getFactSets(vCubeId);
    }

    private static Collection getExchangeRateSets(int vCubeId) throws SQLException {
        return CACHE.getExchangeRateSets(vCubeId);
    }

    private static Collection getRateSets(int vCubeId) throws SQLException {
        return CACHE.getRateSets(vCubeId);
	}

	private static VCubeDTO createRecordsAndBuildDTO(VCubeDTO vCubeDTO, Locator locator) throws NotFoundException, SQLException {
		// A vcube with the same code already found by the factory stops the create with
		// DuplicateException before anything is written.
		if (getVCube(vCubeDTO.getCode(), (java.sql.Timestamp)null) != null) {
			throw new DuplicateException("a vcube \"" + vCubeDTO.getCode() + "\" already exists");
		}
		VCube vCube = toVCubeInterface(vCubeDTO);
		// The NLS row is built before the vcube row is created, so its vcube key is set again
		// below from the key read back after create.
		VCubeNLS vCubeNLS = toVCubeNLSInterface(vCubeDTO, vCube);
		FACTORY.create(vCube);
		vCubeNLS.setVCubeRecordKey(vCube.getRecordKey());
		NLS_FACTORY.create(vCubeNLS);

		int sourceSystemRecordKey = HelperUtil.getSourceSystemID(vCubeDTO).intValue();
		int recordKey = vCube.getRecordKey();
		// The DTO must carry the new id before createExchangeRates and createRates run, because
		// both read the vcube id from the DTO.
		vCubeDTO.setID(new VCubeID(recordKey));

		// insert the fact sets for this vcube
		for(int i=0;i<vCubeDTO.getFactSetIDs().length;i++) {
			VCubeFactSet vCubeFactSet = new VCubeFactSet(recordKey, vCubeDTO.getFactSetIDs()[i].intValue());
			vCubeFactSet.setSourceSystemRecordKey(sourceSystemRecordKey);
			VCUBE_FACT_SET_FACTORY.insert(vCubeFactSet);
		}
		// insert the hierarchies for this vcube
		for(int i=0;i<vCubeDTO.getHierarchies().length;i++) {
			VCubeHierarchyDTO vCubeHierDTO = vCubeDTO.getHierarchies()[i];
			VCubeHierarchy vCubeHier = new VCubeHierarchy(recordKey,
				vCubeHierDTO.getDimensionID().intValue(),
				vCubeHierDTO.getHierarchyID().intValue());
			vCubeHier.setSourceSystemRecordKey(sourceSystemRecordKey);
			// The pin date passes through HelperUtil.getValidTimestamp, as in updateHierarchies,
			// so create and update store it the same way.
			vCubeHier.setAsOfTimestamp(HelperUtil.getValidTimestamp(vCubeHierDTO.getAsOfDate()));
			VCUBE_HIER_FACTORY.insert(vCubeHier);
		}

		createExchangeRates(vCubeDTO);
		createRates(vCubeDTO);

		return toDTO(vCube, vCubeNLS, locator);
	}

	/**
	 * Writes every exchange-rate link with order k equal to its position within its member's
	 * array. Unlike the update path there is no de-duplication, so a set repeated for one member
	 * is written twice. A null array writes nothing; an empty one still calls create with an empty
	 * list.
	 */
	private static void createExchangeRates(VCubeDTO vCubeDTO) throws SQLException {
		int vCubeId = vCubeDTO.getID().intValue();
		int sourceSystemRecordKey = HelperUtil.getSourceSystemID(vCubeDTO).intValue();
		final VCubeExchangeRateDTO[] exchangeRates = vCubeDTO.getExchangeRates();
		if (exchangeRates != null) {
			final List vCubesXRateSetsToCreate = new ArrayList();
			for(int j=0;j<exchangeRates.length;j++) {
				final int memberId = exchangeRates[j].getAnalysisMember().getId();
				final ExchangeRateSetID[] exchangeRateSets = exchangeRates[j].getExchangeRateSets();
				for(int k=0;k<exchangeRateSets.length;k++) {
					final VCubeExchangeRateSet vCubesXRateSet = new VCubeExchangeRateSet(vCubeId, memberId, exchangeRateSets[k].getId());
					vCubesXRateSet.setExchangeRateSetOrder(k);
					vCubesXRateSet.setSourceSystemRecordKey(sourceSystemRecordKey);
					vCubesXRateSetsToCreate.add(vCubesXRateSet);
				}
			}
			VCUBE_XRATE_SET_FACTORY.create(vCubesXRateSetsToCreate);
		}
	}

	/**
	 * Same as createExchangeRates for prate-set links: order is the position within the member's
	 * array, no de-duplication, nothing written for a null array.
	 */
	private static void createRates(VCubeDTO vCubeDTO) throws SQLException {
		int vCubeId = vCubeDTO.getID().intValue();
		int sourceSystemRecordKey = HelperUtil.getSourceSystemID(vCubeDTO).intValue();
		final VCubePRateDTO[] pRates = vCubeDTO.getPRates();
		if (pRates != null) {
			final List vCubesRateSetsToCreate = new ArrayList();
			for(int j=0;j<pRates.length;j++) {
				final int memberId = pRates[j].getAnalysisMember().getId();
				final PRateSetID[] rateSets = pRates[j].getRateSets();
				for(int k=0;k<rateSets.length;k++) {
					final VCubeRateSet vCubesRateSet = new VCubeRateSet(vCubeId, memberId, rateSets[k].getId());
					vCubesRateSet.setRateSetOrder(k);
					vCubesRateSet.setSourceSystemRecordKey(sourceSystemRecordKey);
					vCubesRateSetsToCreate.add(vCubesRateSet);
				}
			}
			VCUBE_RATE_SET_FACTORY.create(vCubesRateSetsToCreate);
		}
	}

	/**
	 * Checks run in this order: at least one fact set, each fact set exists; at least one
	 * hierarchy; each pin date is not in the future, and the dimension and hierarchy exist as of
	 * it, with the hierarchy belonging to that dimension; every exchange-rate set exists; all fact
	 * sets share the first one's dimension types in the same order; the vcube's dimension types
	 * match those axes; prate sets use only allowed dimension types; the POC fact set, if any,
	 * exists.
	 */
	private static void validate(VCubeDTO vCubeDTO, Locator locator) throws VCubesBeanException, NotFoundException, SQLException,
			VCubesBeanException {
		FactSetID[] factSetIDs = vCubeDTO.getFactSetIDs();
		if (factSetIDs == null || factSetIDs.length == 0) {
			throw new VCubesBeanException("Vcube \"" + vCubeDTO + "\" can not be created without Fact Sets");
		}
		for(int i=0;i<factSetIDs.length;i++) {
			FactSetHelper.getFactSetOrThrowNFE(factSetIDs[i].intValue(), locator);
		}
		VCubeHierarchyDTO[] hierarchies = vCubeDTO.getHierarchies();
		if (hierarchies == null || hierarchies.length == 0) {
            throw new VCubesBeanException("Vcube \"" + vCubeDTO + "\" can not be created without Dimensions/Hierarchies");
        }
        // The current time is read once, so every pin date is compared with the same instant.
        java.util.Date today = new java.util.Date();
		for(int i=0;i<hierarchies.length;i++) {
            java.util.Date aod = hierarchies[i].getAsOfDate();
			Locator subLocator = null;
			if (aod != null) {
                // Example: a hierarchy pinned to tomorrow fails here; one pinned to earlier today
                // passes.
                if (aod.after(today)) {
                    throw new VCubesBeanException("Vcube \"" + vCubeDTO + "\" can not be created with a future hiearchy pin date");
                }
                subLocator = new Locator();
                subLocator.setAsOfDate(aod);
            } else {
                // An unpinned hierarchy is checked with a null locator.
                subLocator = null;
            }
            DimensionID dimID = hierarchies[i].getDimensionID();
            DimensionHelper.getDimensionOrThrowNFE(dimID.intValue(), subLocator);
            HierarchyID hierId = hierarchies[i].getHierarchyID();
            HierarchyHelper.getHierarchyOrThrowNFE(hierId.intValue(), subLocator);
			HierarchyDTO[] dimHiers = HierarchyHelper.getHierarchies(dimID, subLocator);
            boolean found = false;
			// The loop stops at the first hierarchy of the dimension whose id equals the requested
			// one.
			for(int j=0;j<dimHiers.length && !found;j++) {
				if (dimHiers[j].getID().equals(hierId)) {
                    found = true;
				}
			}
			if (!found) {
                throw new VCubesBeanException("Vcube \"" + vCubeDTO + "\" can not be created because dimension " + dimID + " does not match with hiearchy " + hierId);
            }
		}
		VCubeExchangeRateDTO[] exchangeRates = vCubeDTO.getExchangeRates();
		if (exchangeRates != null && exchangeRates.length > 0) {
			for(int i=0;i<exchangeRates.length;i++) {
				ExchangeRateSetID[] exchangeRatesSetIDs = exchangeRates[i].getExchangeRateSets();
				for(int j=0;j<exchangeRatesSetIDs.length;j++) {
					ExchangeRateSetHelper.getExchangeRateSetOrThrowNFE(exchangeRatesSetIDs[j].getId(), locator);
				}
			}
		}
		// The first fact set defines the reference list of axes that every other fact set and the
		// vcube's dimensions must match.
		FactSetDTO factSetDTO = FactSetHelper.getFactSet(factSetIDs[0], locator);
        DimensionID[] vCubeDimIDs = vCubeDTO.getDimensionIDs();
        DimensionTypeID[] factSetDimensionTypeIDs = factSetDTO.getDimensionTypeIDs();
		if (factSetDimensionTypeIDs.length != vCubeDimIDs.length) {
			throw new VCubesBeanException("FactSet 0 (id=" + factSetDTO.getID() + ") has " + factSetDimensionTypeIDs.length +
					" axes, but the vcube requires " + vCubeDimIDs.length);
		}
		// Starts at 1 because fact set 0 is the reference itself.
		for(int i=1;i<factSetIDs.length;i++) {
			factSetDTO = FactSetHelper.getFactSet(factSetIDs[i], locator);
			if (factSetDTO.getDimensionTypeIDs().length != vCubeDimIDs.length) {
                throw new VCubesBeanException("FactSet " + i + " (id=" + factSetDTO.getID() + ") has " + factSetDTO.getDimensionTypeIDs().length + " axes, but the vcube requires " + vCubeDimIDs.length);
			}
            for(int j=0;j<factSetDimensionTypeIDs.length;j++) {
				if (!factSetDTO.getDimensionTypeIDs()[j].equals(factSetDimensionTypeIDs[j])) {
                    throw new VCubesBeanException("All Fact Sets in Vcube \"" + vCubeDTO + "\" must have identical DimensionType " + "columns in identical order");
                }
			}
		}
        if (factSetDimensionTypeIDs.length != vCubeDimIDs.length) {
            throw new VCubesBeanException("All Fact Sets in Vcube \"" + vCubeDTO + "\" must have identical DimensionType " + "columns in identical order");
        }
		// Example: dimensions [D1, D2] with types [T1, T2] and fact-set axes [T2, T1] fail at
		// element 0, even though the same types are present.
		for(int i=0;i<vCubeDimIDs.length;i++) {
			DimensionTypeDTO dimTypeDTO = DimensionHelper.getDimensionTypeDTO(vCubeDimIDs[i], locator);
			if (!dimTypeDTO.getID().equals(factSetDimensionTypeIDs[i])) {
                throw new VCubesBeanException("dimension type mismatch in dimension element " + i + " (dimId=" + vCubeDimIDs[i] + "), dimTypeId=" + dimTypeDTO.getID() + ", expecting " + factSetDimensionTypeIDs[i]);
			}
		}
        // verify each prate set only uses dimension types of the vcube or the rate type roles
        VCubePRateDTO[] pRateDTOs = vCubeDTO.getPRates() == null ? new VCubePRateDTO[0] : vCubeDTO.getPRates();
        // Holds the allowed extra rate types; the vcube's own dimension types are collected
        // separately in vCubeDimTypeSet.
        final Set allowedDimTypeIDSet = new HashSet();
        // Prate sets may only use the vcube's dimension types, plus the first role-15 type and, if
        // there is one, the first role-16 type. With no role-15 type, any prates are rejected. A
        // null prates array is treated as empty.
        final DimensionType[] rateTypeDimTypes = DimensionTypeHelper.getDimensionTypesByRole(15,locator);
        if (rateTypeDimTypes.length != 0) {
            allowedDimTypeIDSet.add(DimensionTypeHelper.getDimensionTypeID(rateTypeDimTypes[0].getRecordKey()));
            final DimensionType[] rateFeedTypeDimTypes = DimensionTypeHelper.getDimensionTypesByRole(16,locator);
            if (rateFeedTypeDimTypes.length > 0) {
                allowedDimTypeIDSet.add(DimensionTypeHelper.getDimensionTypeID(rateFeedTypeDimTypes[0].getRecordKey()));
            }
            // Example: vcube types {T1, T2} and role-15 type R: a prate set with types [T1, R]
            // passes, one with [T1, T3] is rejected.
            final HashSet vCubeDimTypeSet = new HashSet();
            final DimensionID[] dimensionIDs = vCubeDTO.getDimensionIDs();
            for(int i=0;i<dimensionIDs.length;i++) {
                vCubeDimTypeSet.add(DimensionHelper.getDimensionTypeDTO(dimensionIDs[i],locator).getID());
            }
            for(int i=0;i<pRateDTOs.length;i++) {
                PRateSetID[] pRateSetIDs = pRateDTOs[i].getRateSets();
                for(int j=0;j<pRateSetIDs.length;j++) {
                    // Each prate set named by any member is loaded and each of its dimension types
                    // checked against the two sets.
                    PRateSetDTO pRateSetDTO = FactSetHelper.getPRateSet(pRateSetIDs[j],locator);
                    DimensionTypeID[] pRateSetDimTypes = pRateSetDTO.getDimensionTypeIDs();
                    for(int l=0;l<pRateSetDimTypes.length;l++) {
                        if (!vCubeDimTypeSet.contains(pRateSetDimTypes[l]) && !allowedDimTypeIDSet.contains(pRateSetDimTypes[l])) {
                            throw new VCubesBeanException("The prate set " + pRateSetDTO.getCode() + " contains the dimension type " + pRateSetDimTypes[l] + " which is not part of the vcube " + vCubeDTO.getCode() );
                        }
                    }
                }
            }
        } else {
            if (pRateDTOs.length > 0) {
                throw new VCubesBeanException("No rate type dimension found, vcube cannot contain prates");
            }
        }
		// The POC fact set is optional; when present it only has to exist, and it need not be in
		// the fact-set list.
		if (vCubeDTO.getPOCFactSet() != null) {
			FactSetHelper.getFactSetOrThrowNFE(vCubeDTO.getPOCFactSet().intValue(), locator);
		}
	}

	/*
	 * toDtoInterface methods
	 */

	private static VCube toVCubeInterface(VCubeDTO vCubeDTO) {
		// id is 0 when the DTO has no ID yet, as on create; the POC fact set is stored as 0 when
		// the DTO has none.
		int id = vCubeDTO.getID() == null ? 0 : vCubeDTO.getID().getId();
		VCube vCube = new VCube(id, null);
		vCube.setCode(vCubeDTO.getCode());
		vCube.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(vCubeDTO).intValue());
		vCube.setPOCFactSet(vCubeDTO.getPOCFactSet() == null ? 0 : vCubeDTO.getPOCFactSet().getId());
		return vCube;
	}

	private static VCubeNLS toVCubeNLSInterface(VCubeDTO vCubeDTO, VCube vCube) throws SQLException {
		// The locale comes from the DTO; validity and source system are copied from the vcube so
		// both rows agree.
		int localeId = HelperUtil.getLocaleID(vCubeDTO).intValue();
		VCubeNLS vCubeNLS = new VCubeNLS(vCube.getRecordKey(), localeId, vCube.getFromTimestamp());
		vCubeNLS.setName(vCubeDTO.getName());
		vCubeNLS.setDescription(vCubeDTO.getDescription());
		vCubeNLS.setToTimestamp(vCube.getToTimestamp());
		vCubeNLS.setSourceSystemRecordKey(vCube.getSourceSystemRecordKey());
		return vCubeNLS;
	}

	private static VCubeNLS getVCubeNLS(int vCubeId, Locator locator) throws SQLException {
		// Reads the NLS row from the cached NLS map for this locator; null when absent.
		Map nlsMap = CACHE.getNLSMap(locator);
		return (VCubeNLS) nlsMap.get(new Integer(vCubeId));
	}

	private static VCubeNLS getVCubeNLSOrThrowNFE(int vCubeId, Locator locator) throws SQLException, NotFoundException {
		VCubeNLS vCubeNLS = getVCubeNLS(vCubeId, locator);
		if (vCubeNLS == null) {
			// The exception carries no message, unlike the vcube not-found path.
			throw new NotFoundException();
		}
		return vCubeNLS;
	}

	private static VCubeDTO toDTO(VCube vCube, Locator locator) throws NotFoundException, SQLException {
		VCubeNLS vCubeNLS = null;
		// NLS text is loaded only when the locator asks for locale data; otherwise a null NLS row
		// is passed on.
		if (HelperUtil.isLocaleDataIncluded(locator)) {
			vCubeNLS = getVCubeNLS(vCube.getRecordKey(), locator);
		}
		return toDTO(vCube, vCubeNLS, locator);
	}

	private static VCubeDTO toDTO(VCube vCube, VCubeNLS vCubeNLS, Locator locator) throws NotFoundException, SQLException {
		// Each linked fact set is resolved through FactSetHelper, so a link to a fact set that no
		// longer exists raises NotFoundException.
		Collection factSets = getFactSets(vCube.getRecordKey());
		FactSetID[] factSetIDs = new FactSetID[factSets.size()];
		int idx=0;
		for(Iterator it = factSets.iterator(); it.hasNext(); ) {
			VCubeFactSet vCubeFactSet = (VCubeFactSet) it.next();
			factSetIDs[idx++] = FactSetHelper.getFactSetID(FactSetHelper.getFactSetOrThrowNFE(vCubeFactSet.getFactSetRecordKey(),locator).getRecordKey());
		}
		// Reads factSetIDs[0], so the vcube must have at least one fact-set link, which validate
		// requires on create and update.
		List factSetsDimensionTypeIDs = Arrays.asList(FactSetHelper.getFactSet(factSetIDs[0], locator).getDimensionTypeIDs());
		Collection vCubesHiers = getHierarchies(vCube.getRecordKey());
		VCubeHierarchyDTO[] vCubesHierDTOs = new VCubeHierarchyDTO[vCubesHiers.size()];
		java.sql.Timestamp lastUseTS = null;
		Map dimensionMap = null;
		Map dimensionTypeMap = null;
		for(Iterator it = vCubesHiers.iterator(); it.hasNext(); ) {
			VCubeHierarchy vCubesHier = (VCubeHierarchy) it.next();
			java.sql.Timestamp ts = vCubesHier.getAsOfTimestamp();
			VCubeHierarchyDTO vCubesHierDTO = new VCubeHierarchyDTO(
				DimensionHelper.getDimensionID(vCubesHier.getDimensionRecordKey()),
				HierarchyHelper.getHierarchyID(vCubesHier.getHierarchyRecordKey()), ts);
			// The dimension and type maps are reloaded only when the pin timestamp differs from
			// the previous hierarchy's. Example: pins [null, null, t1] load the maps twice, once
			// for null and once for t1.
			if (dimensionMap == null || !HelperUtil.isEqual(lastUseTS, ts)) {
				Locator subLocator = null;
				if (ts != null) {
					// A null pin leaves subLocator null, so the maps are read without an as-of
					// date.
					subLocator = new Locator(ts, null);
				}
				dimensionMap = DimensionHelper.getDimensionMap(subLocator);
				dimensionTypeMap = DimensionTypeHelper.getDimensionTypeMap(subLocator);
				lastUseTS = ts;
			}
			Dimension dimension = (Dimension) dimensionMap.get(new Integer(vCubesHier.getDimensionRecordKey()));
            if (dimension == null) {
                throw new NotFoundException("Dimension " + vCubesHier.getDimensionRecordKey()
                    + " not found (as of " + lastUseTS + ")");
            }
            DimensionType dimensionType = (DimensionType)dimensionTypeMap.get(new Integer(dimension.getDimensionTypeRecordKey()));
            if (dimensionType == null) {
                throw new NotFoundException("DimensionType " + dimension.getDimensionTypeRecordKey()
                    + " not found (as of " + lastUseTS + ")");
            }
			DimensionTypeID dimensionTypeID = DimensionTypeHelper.getDimensionTypeID(dimension.getDimensionTypeRecordKey());
			vCubesHierDTO.setRole(dimensionType.getRole());
			vCubesHierDTO.setDimensionType(dimensionTypeID);
			// place the hierarchy at the position of its dimension type in the fact set
			int index = factSetsDimensionTypeIDs.indexOf(dimensionTypeID);
			// Example: axes [T1, T2, T3] and a hierarchy whose dimension type is T3 put it at
			// index 2; validate makes the dimension types match the axes one to one, so each slot
			// gets exactly one hierarchy.
			vCubesHierDTOs[index] = vCubesHierDTO;
		}

		// The vcube bean assembles the final DTO from the NLS row, the positioned hierarchies,
		// fact-set ids and the grouped rate links.
		return vCube.toDTO(vCubeNLS, vCubesHierDTOs, factSetIDs,
			getExchangeRateDTOs(getExchangeRateSets(vCube.getRecordKey())),
			getRateDTOs(getRateSets(vCube.getRecordKey())));
	}

	private static VCubeExchangeRateDTO[] getExchangeRateDTOs(final Collection vCubesXRateSets) {
		// Grouped in a TreeMap, so the DTOs come out sorted by member key. Within a member, sets
		// keep the collection's order; the stored order value is not consulted. Example: rows (m9,
		// s2), (m3, s5), (m9, s1) give [m3: [s5], m9: [s2, s1]]. A null collection gives an empty
		// array.
		final Map listMap = new TreeMap();
		if (vCubesXRateSets != null) {
			for (Iterator it = vCubesXRateSets.iterator(); it.hasNext();) {
				final VCubeExchangeRateSet vCubeExchangeRateSet = (VCubeExchangeRateSet)it.next();
				final Integer memberId = new Integer(vCubeExchangeRateSet.getAnalysisMemberRecordKey());
				List list = (List)listMap.get(memberId);
				if (list == null) {
					list = new ArrayList();
					listMap.put(memberId, list);
				}
				list.add(vCubeExchangeRateSet);
			}
		}
		final VCubeExchangeRateDTO[] vCubeExchangeRateDTOs = new VCubeExchangeRateDTO[listMap.size()];
		int i=0;
		for (Iterator it = listMap.entrySet().iterator(); it.hasNext();) {
			final Map.Entry memberIdListEntry = (Map.Entry)it.next();
			final Integer memberId = (Integer)memberIdListEntry.getKey();
			final List list = (List)memberIdListEntry.getValue();
			final ExchangeRateSetID[] exchangeRateSets = new ExchangeRateSetID[list.size()];
			for(int j=0;j<exchangeRateSets.length;j++) {
				exchangeRateSets[j] = ExchangeRateSetHelper.getExchangeRateSetID(((VCubeExchangeRateSet)list.get(j)).getExchangeRateSetRecordKey());
			}
			vCubeExchangeRateDTOs[i++] = new VCubeExchangeRateDTO(MemberHelper.getMemberID(memberId.intValue()),exchangeRateSets);
		}
		return vCubeExchangeRateDTOs;
	}

	private static VCubePRateDTO[] getRateDTOs(final Collection vCubesRateSets) {
		// Same grouping as getExchangeRateDTOs: sorted by member key, collection order within a
		// member, empty array for null.
		final Map listMap = new TreeMap();
		if (vCubesRateSets != null) {
			for (Iterator it = vCubesRateSets.iterator(); it.hasNext();) {
				final VCubeRateSet vCubeRateSet = (VCubeRateSet)it.next();
				final Integer memberId = new Integer(vCubeRateSet.getAnalysisMemberRecordKey());
				List list = (List)listMap.get(memberId);
				if (list == null) {
					list = new ArrayList();
					listMap.put(memberId, list);
				}
				list.add(vCubeRateSet);
			}
		}
		final VCubePRateDTO[] vCubePRateDTOs = new VCubePRateDTO[listMap.size()];
		int i=0;
		for (Iterator it = listMap.entrySet().iterator(); it.hasNext();) {
			final Map.Entry memberIdListEntry = (Map.Entry)it.next();
			final Integer memberId = (Integer)memberIdListEntry.getKey();
			final List list = (List)memberIdListEntry.getValue();
			final PRateSetID[] rateSets = new PRateSetID[list.size()];
			for(int j=0;j<rateSets.length;j++) {
				rateSets[j] = FactSetHelper.getPRateSetID(((VCubeRateSet)list.get(j)).getRateSetRecordKey());
			}
			vCubePRateDTOs[i++] = new VCubePRateDTO(MemberHelper.getMemberID(memberId.intValue()),rateSets);
		}
		return vCubePRateDTOs;
	}

	private static VCubeDTO[] toDTOs(Collection vCubes, Locator locator) throws NotFoundException, SQLException {
		// Null or empty input gives a zero-length array; otherwise each vcube goes through toDTO
		// with the same locator.
		VCubeDTO[] vCubeDTOs = new VCubeDTO[0];
		if (vCubes != null && vCubes.size() > 0) {
			vCubeDTOs = new VCubeDTO[vCubes.size()];
			int idx=0;
			for(Iterator it = vCubes.iterator(); it.hasNext(); ) {
				VCube vCube = (VCube) it.next();
				vCubeDTOs[idx++] = toDTO(vCube, locator);
			}
   		}
   		return vCubeDTOs;
	}

	public static VCubeID getVCubeID(int vCubeRecordKey) {
		// Wraps the raw key into the client ID type.
		return new VCubeID(new Integer(vCubeRecordKey));
	}


}

package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedIdxs;
import com.ralnoro.solutions.odcs.fact.CompressedListAdditional;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Rebuilds a full QueryData from stripped query data by resolving each id against a shared cache
 * map.
 */
public class DataBuilder {
    private static final Logger logger = Logger.getLogger(DataBuilder.class);
    private Map map;

    public DataBuilder(Map m) {
        map = m;
    }

    /**
     * Without forced transmission, fact lists are looked up by id; with forced, unsplit
     * transmission, the runtime's own fact lists are made whole (non-delta kept, deltas applied to
     * a cached base) and full copies are collected under their target versions.
     */
    public QueryData build(Object data) {
        StrippedQueryData sqd = (StrippedQueryData)data;
        CompressedFactListId cflid[] = null;
        CompressedFactList cfl[] = null;
        boolean forceFactTransmission = sqd.isForceFactTransmission();
        // Collects fully built fact lists keyed by target version, so later lookups can find them
        // in the cache; a TreeMap needs comparable keys.
        Map explodedRuntimeFactLists = new TreeMap();

        if (!forceFactTransmission) {
            cflid = sqd.getCompressedFactListId();
            int n = cflid.length;
            cfl = new CompressedFactList[n];
            for (int i = 0; i < n; i++) {
                Object newKey = cflid[i];
                Object val = map.get(newKey);
                cfl[i] = (CompressedFactList)val;
                
                //
                // if we haven't found the immediate version required, see
                // if this is a case where we can "fool" the AS into thinking
                // we've sent something more current...
                //
                if (cfl[i] == null) {
                    // go looking for best match where we first look for exact match but then
                    // move onto superceding newer match...
                    CompressedFactListId needsId = (CompressedFactListId)newKey;
                    CompressedFactList newerFactList = null;
                    Iterator iter = map.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry)iter.next();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        if ((key instanceof CompressedFactListId) && (value instanceof CompressedFactList)) {
                            CompressedFactListId hasId = (CompressedFactListId)key;
                            CompressedFactList hasList = (CompressedFactList)value;
                            if (needsId.isSupercededBy(hasId)) {
                                //
                                // we return the newer superceding version already in the map so our
                                // efficient QueryData cache is utilized and the AS will be optimized
                                // to assume we've taken a fact list copy (as one should normally do)
                                // and will be using that versus modifying one already "giving up" to
                                // another thread somewhere else in their workspace...
                                //
                                newerFactList = hasList;
                                // Takes the first superseding entry in map iteration order, which
                                // may not be the newest one.
                                break;
                            }
                        }
                    }
                    cfl[i] = newerFactList;
                }
                
                //
                // this assertion should only be triggered if we're dealing with case where
                // we haven't actually received a new fact list before it's "immutabilityVersion"
                // (or any of the other versions) have been updated/changed ... this should be super
                // rare or non-existant since we only mint new instances of the immutableVersion
                // when the fact list instance is actually modified...
                //
                assert cfl[i] != null;
            }
        } else if (!sqd.isSplit()) {
            // Only unsplit forced queries are exploded; split forced queries leave fact lists as
            // transmitted.
            QueryRuntime qr = sqd.getQueryData().getRuntime();
            CompressedFactList factLists[] = qr.getFactLists();
            if (factLists != null && factLists.length > 0) {
                for (int i = 0; i < factLists.length; i++) {
                    CompressedFactList deltaCfl = factLists[i];
                    if (deltaCfl != null && (deltaCfl.getCompressedList() instanceof CompressedListRowMajor)) {
                        int inputSize = deltaCfl.size();
                        CompressedListRowMajor deltaClrm = (CompressedListRowMajor)deltaCfl.getCompressedList();
                        CompressedIdxs deltaIdxs = deltaCfl.getCompressedIdxs();
                        // Saved before any delta is applied; it later decides whether indices are
                        // rebuilt.
                        int trueDiffImmutableSize = deltaClrm.immutableSize();
                        if (deltaIdxs == null) {
                            CompressedFactList cachedCfl = null;

                            // we first lookup from delta version information to see if we've already got a fully-connected fact list back in time
                            // e.g. check to see the numbers pretty match up
                            CompressedListRowMajor.DeltaVersions deltaVersions = deltaClrm.getDeltaVersions();
                            // A delta that names its source version can be matched exactly to a
                            // cached list that already has indices.
                            if (deltaVersions != null) {
                                CompressedFactListId fromId = new CompressedFactListId("FactSet", deltaClrm.getFactSetID().getId(), new CompositeKey(new Object[] {new Long(deltaCfl.getMappingVersion()), new Long(deltaVersions.getFromImmutableVersion()), new Long(deltaVersions.getFromMutableVersion())}));
                                cachedCfl = (CompressedFactList)map.get(fromId);
                            }

                            // note that this is NOT a deterministic search so if based on above check we get a cached fact list with deterministic
                            // compressed idxs we should use it; however if we go to this then all bets are off that we've found something even
                            // remotely similar...
                            if (cachedCfl == null || cachedCfl.getCompressedIdxs() == null) {
                                Iterator iterator = map.entrySet().iterator();
                                Map.Entry e;
                                while (iterator.hasNext()) {
                                    e = (Map.Entry)iterator.next();
                                    Object key = e.getKey();
                                    Object val = e.getValue();
                                    if (key instanceof CompressedFactListId) {
                                        CompressedFactListId k = (CompressedFactListId)key;
                                        CompressedFactList v = (CompressedFactList)val;
                                        if (((Long)k.getId()).longValue() == deltaCfl.getFactSetId()) {
                                            CompositeKey ck = (CompositeKey)k.getVersion();
                                            Object[] ck_keys = ck.keys();
                                            // Compares the cached mapping version against the
                                            // delta's mapping version.
                                            if (((Long)ck_keys[0]).longValue() == deltaCfl.getMappingVersion()) {
                                                deltaIdxs = v.getCompressedIdxs();
                                                // Writes the found indices back onto the runtime's
                                                // fact list as well as the local variable.
                                                factLists[i].compressedIdxs = deltaIdxs;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            else {
                                deltaIdxs = cachedCfl.getCompressedIdxs();
                                factLists[i].compressedIdxs = deltaIdxs;
                            }
                        }
                        
                        // generate a fully qualified target (to version) for reference later to determine if we've already got a fully "exploded" fact list in cache or not...
                        CompressedFactListId toId = new CompressedFactListId("FactSet", deltaClrm.getFactSetID().getId(), new CompositeKey(new Object[] {new Long(deltaCfl.getMappingVersion()), new Long(deltaCfl.getImmutableVersion()), new Long(deltaCfl.getMutableVersion())}));
                        
                        // if it's "not" a delta, then this is a forced fact list refresh in the map --- so we don't have to do anything but validate its coherence...
                        if (!deltaClrm.isDelta()) {
                            if (logger.isDebugEnabled()) {
                                logger.debug("retained forced fact list #" + i + " of " + inputSize + " facts (not a delta)");
                            }
                            // A full list is cached only when its fact set id, dim types and
                            // indices are all present; it is cloned so later changes to the
                            // runtime list do not reach the cache.
                            if (deltaClrm.getFactSetID() != null && deltaCfl.getDimTypeIds() != null && deltaIdxs != null) {
                                // cache a copy of the full fact list under its fully qualified version
                                explodedRuntimeFactLists.put(toId, new CompressedFactList(deltaClrm.getFactSetID().getId(), deltaCfl.getDimTypeIds(), (CompressedListRowMajor)deltaClrm.clone(), (CompressedIdxs)deltaIdxs.clone(), deltaCfl.getMappingVersion(), deltaCfl.getImmutableVersion(), deltaCfl.getMutableVersion()));
                            }
                        }
                        else {
                            CompressedListRowMajor.DeltaVersions deltaVersions = deltaClrm.getDeltaVersions();
                            // Find the base fact list to which we apply the delta and construct a new Base FactList to which we recursively add deltas to...
                            CompressedFactListId fromId = new CompressedFactListId("FactSet", deltaClrm.getFactSetID().getId(), new CompositeKey(new Object[] {new Long(deltaCfl.getMappingVersion()), new Long(deltaVersions.getFromImmutableVersion()), new Long(deltaVersions.getFromMutableVersion())}));
                            CompressedFactList baseCfl = (CompressedFactList)map.get(fromId);
                            // Falls back to any superseding cached version, ignoring the mapping
                            // version; if none is found baseCfl stays null and applyDelta below
                            // fails.
                            if (baseCfl == null) {
                                // go looking for best match where we first look for exact match but then
                                // move onto superceding newer match...
                                CompressedFactListId needsId = fromId;
                                CompressedFactList newerFactList = null;
                                Iterator iter = map.entrySet().iterator();
                                while (iter.hasNext()) {
                                    Map.Entry entry = (Map.Entry)iter.next();
                                    Object key = entry.getKey();
                                    Object value = entry.getValue();
                                    if ((key instanceof CompressedFactListId) && (value instanceof CompressedFactList)) {
                                        CompressedFactListId hasId = (CompressedFactListId)key;
                                        CompressedFactList hasList = (CompressedFactList)value;
                                        // the mapping version is not required to match here; a candidate with an older
                                        // mapping version gets the delta's mappings copied onto its clone
                                        if (!needsId.isSupercededBy(hasId, false)) {
                                            // this entry does not supersede the needed version, so keep looking
                                            continue;
                                        }
                                        else {
                                            // clone the newer superceding version already in the map so the delta
                                            // is applied to a copy rather than to the cached instance
                                            newerFactList = hasList.quickClone();
                                            if (newerFactList.getMappingVersion() < deltaCfl.getMappingVersion()) {
                                                //
                                                // note this is ONLY valid if this is an additional mapping type delta
                                                // I.e. one that has been "casted" ... in all other situations we should
                                                // have failed to find the needed mapping version and have rejected earlier...
                                                //
                                                assert (deltaCfl.getCompressedList() instanceof CompressedListAdditional);
                                                // Brings the clone's mappings up to the delta's
                                                // mapping version before the delta is applied.
                                                newerFactList.copyMappings(deltaCfl);
                                            }
                                            break;
                                        }
                                    }
                                }
                                baseCfl = newerFactList;
                            }
                            // perform the application of apply the delta...
                            factLists[i] = baseCfl.applyDelta(deltaCfl);
                            // if we've got a fact list other than additional (meaning something is not sparse) then use it within the map so that we
                            // can effectively cache the newly "exploded" fact list...
                            if (!(factLists[i].getCompressedList() instanceof CompressedListAdditional)) {
                                // Row major results are cached directly, sharing the instance with
                                // factLists[i].
                                explodedRuntimeFactLists.put(toId, factLists[i]);
                            }
                            else {
                                // place a few safeguards around this clone to avoid w/ major performance issues if we have accidentally approached a mutable
                                // version that was in mid mutation vs having been finalized...
                                CompressedListAdditional cla = (CompressedListAdditional)factLists[i].getCompressedList();
                                CompressedListRowMajor baseClrm = (CompressedListRowMajor)cla.clone();
                                int fsid = factLists[i].getFactSetId();
                                int[] dimTypeIds = factLists[i].getDimTypeIds();
                                CompressedIdxs ci = factLists[i].getCompressedIdxs();
                                // Caches only a well-formed copy, with a non-negative id, dim
                                // types and indices; otherwise nothing is cached for this version.
                                if (fsid >= 0 && dimTypeIds != null && dimTypeIds.length > 0 && baseClrm != null && ci != null) {
                                    // we copy the compressed indices to allow future mutations...
                                    CompressedFactList strippedCfl = new CompressedFactList(fsid, dimTypeIds, baseClrm, ci.quickClone(), factLists[i].getMappingVersion(), factLists[i].getImmutableVersion(), factLists[i].getMutableVersion());
                                    explodedRuntimeFactLists.put(toId, strippedCfl);
                                }
                            }
                            // Indices are rebuilt only when the delta changed immutable data, on
                            // whichever instance was just cached.
                            if (trueDiffImmutableSize > 0) {
                                // only rebuild indices if we're actually evolving immutable version -- meaning that indices
                                // are likely to be heavily used...
                                Object o = explodedRuntimeFactLists.get(toId);
                                if (o != null && (o instanceof CompressedFactList)) {
                                    o = ((CompressedFactList)o).getCompressedList();
                                    if (o != null && (o instanceof CompressedListRowMajor)) {
                                        CompressedListRowMajor indexable = (CompressedListRowMajor)o;
                                        indexable.rebuildIndices();
                                    }
                                }
                            }
                            if (logger.isDebugEnabled()) {
                                int outputSize = factLists[i].size();
                                logger.debug("exploded forced fact list #" + i + " from " + inputSize + " facts to " + outputSize + " facts");
                            }
                        }
                    }
                    else {
                        if (logger.isDebugEnabled()) {
                            logger.debug("skipping fact list #" + i + " [" + ((deltaCfl == null) ? "is null" : ("is instance of " + deltaCfl.getClass().getName())) + "]");
                        }
                    }
                }
            }
        }
        
        PRateCubeId prcid = sqd.getPRateCubeId();
        XRateCubeId xrcid = sqd.getXRateCubeId();
        XRateCube xrc = null;
        PRateCube prc = null;
        if (prcid != null) {
            // Ids without a cached entry leave the matching runtime part null.
            prc = (PRateCube)map.get(prcid);
        }
        if (xrcid != null) {
            xrc = (XRateCube)map.get(xrcid);
        }
        
        CubeFormulasInfoId cubeFormId = sqd.getCubeFormulasInfoId();
        CubeFormulasInfo cubeForm = null;
        if (cubeFormId != null) {
            cubeForm = (CubeFormulasInfo)map.get(cubeFormId);
        }

        CubeFactInfoId cubeFactId = sqd.getCubeFactInfoId();
        CubeFactInfo cubeFact = null;
        if (cubeFactId != null) {
            cubeFact = (CubeFactInfo)map.get(cubeFactId);
        }
        
        CubeFMInfoId cfmid = sqd.getCubeFMInfoId();
        CubeFMInfo cfm = null;
        if (cfmid != null) {
            cfm = (CubeFMInfo)map.get(cfmid);
        }

        QueryCubeId qcid = sqd.getQueryCubeId();
        QueryCube qc = null;
        if (qcid != null) {
            qc = (QueryCube)map.get(qcid);
        }

        QueryData qd = sqd.getQueryData();
        QueryRuntime qr = qd.getRuntime();

        if (!forceFactTransmission) {
            // Forced transmissions keep the fact lists already in the runtime instead of cached
            // lookups.
            qr.setFactLists(cfl);
        }
        
        qr.setPRateCube(prc);
        qr.setXRateCube(xrc);
        qr.setFormulasInfo(cubeForm);
        qr.setFactInfo(cubeFact);
        qr.setFMInfo(cfm);
        qr.setQueryCube(qc);
        
        qd.setExplodedRuntimeFactLists(explodedRuntimeFactLists);
        
        return qd;
    }
}

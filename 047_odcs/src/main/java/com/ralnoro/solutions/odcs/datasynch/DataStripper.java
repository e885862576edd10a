/*
 * Splits a sub-query's data into a light payload that carries identity keys and a sorted map from
 * those keys to the heavy objects, which MapSynch reduces to the cache update for a processor.
 * strip swaps each rate cube, formulas, fact, FM info and query cube, and each fact list unless
 * fact transmission is forced, for an id; DataBuilder reverses this by looking the ids up in its
 * map. referenceMap builds the same pairs from a full QueryData. Both methods are synchronized, so
 * calls on one instance run one at a time.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.dispatcher.ProcessorInfo;
import com.ralnoro.solutions.odcs.dispatcher.SubQuery;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedListRowMajor;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.CubeFactRuntime;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DataStripper {
    /**
     * Null after the no-argument constructor; strip and updateRemoteKeys both call it, so it must
     * be set before either is used.
     */
    MapSynch mapSynch;

    public DataStripper() {
    }

    public DataStripper(MapSynch ms) {
        mapSynch = ms;
    }

    public void updateRemoteKeys(Set remoteKeys) {
        mapSynch.setRemoteKeys(remoteKeys);
    }

    public MapSynch getMapSynch() {
        return mapSynch;
    }

    public synchronized StrippedData strip(Object data, ProcessorInfo pi) {
        SubQuery sq = (SubQuery)data;
        boolean split = sq.isSplit();
        QueryData qd = (QueryData)sq.getData();
        boolean forceFactTransmission = qd.isForceFactTransmission();
        QueryRuntime qr = qd.getRuntime();
        VCubeID vCubeId = qr.getVCubeId();
        QueryCube queryCube = qr.getQueryCube();
        CubeFactInfo factInfo = qr.getFactInfo();
        CubeFormulasInfo formulasInfo = qr.getFormulasInfo();
        PRateCube prateCube = qr.getPRateCube();
        XRateCube xrateCube = qr.getXRateCube();
        CubeFMInfo financeInfo = qr.getFMInfo();
        CubeFactRuntime factRuntime = qr.getFactRuntime();
        CompressedFactList factLists[] = qr.getFactLists();
        long startTime = qr.getStartTime();
        
        CompressedFactList[] cfl = factLists;
        CompressedFactListId cflid[] = new CompressedFactListId[cfl.length];

        // Normal path: the fact lists leave the rebuilt runtime and travel only as ids, while the
        // lists themselves go into the cache map below.
        if (!forceFactTransmission) {
            factLists = null;
            for (int i = 0; i < cfl.length; i++) {
                cflid[i] = new CompressedFactListId(cfl[i]);
            }
        }
        else if (!split) {
            for (int i = 0; i < factLists.length; i++) {
                cflid[i] = new CompressedFactListId(factLists[i]);
                if (factLists[i] != null && factLists[i].getCompressedList() != null && factLists[i].getCompressedList() instanceof CompressedListRowMajor) {
                    factLists[i] = mapSynch.compressForcedFactList(i, cflid[i], factLists[i], pi);
                }
            }
        }

        // Each heavy object is moved to a local and its variable nulled, so the new QueryRuntime
        // is built with nulls in those slots while the locals feed the ids and the map.
        PRateCube prc = prateCube;
        prateCube = null;

        XRateCube xrc = xrateCube;
        xrateCube = null;
        
        CubeFormulasInfo cubeForm = formulasInfo;
        formulasInfo = null;
        
        CubeFactInfo cfact = factInfo;
        factInfo = null;
        
        CubeFMInfo cfm = financeInfo;
        financeInfo = null;
        
        QueryCube qc = queryCube;
        queryCube = null;

        // Keeps the VCube id, the fact runtime and the start time; factLists is null unless fact
        // transmission is forced.
        qr = new QueryRuntime(vCubeId, queryCube, factInfo, formulasInfo, prateCube, xrateCube, financeInfo, factRuntime, factLists, startTime);

        PRateCubeId prcid = null;
        if (prc != null) {
            prcid = new PRateCubeId(prc);
        }
        XRateCubeId xrcid = null;
        if (xrc != null) {
            xrcid = new XRateCubeId(xrc);
        }
        
        CubeFormulasInfoId cubeFormId = null;
        if (cubeForm != null) {
            cubeFormId = new CubeFormulasInfoId(cubeForm);
        }
        
        CubeFactInfoId cfactid = null;
        if (cfact != null) {
            cfactid = new CubeFactInfoId(cfact);
        }
        
        CubeFMInfoId cfmid = null;
        if (cfm != null) {
            cfmid = new CubeFMInfoId(cfm);
        }

        QueryCubeId qcid = null;
        if (qc != null) {
            qcid = new QueryCubeId(qc);
        }

        StrippedQueryData sqd = new StrippedQueryData();
        sqd.setForceFactTransmission(forceFactTransmission);
        // This is the light payload; DataBuilder reattaches the objects by looking these ids up in
        // its map.
        sqd.setQueryData(new QueryData(qr));
        if (!forceFactTransmission) {
            sqd.setCompressedFactListId(cflid);
        }
        sqd.setPRateCubeId(prcid);
        sqd.setXRateCubeId(xrcid);
        sqd.setCubeFormulasInfoId(cubeFormId);
        sqd.setCubeFactInfoId(cfactid);
        sqd.setCubeFMInfoId(cfmid);
        sqd.setQueryCubeId(qcid);
        sqd.setSplit(split);

        // A TreeMap orders keys with compareTo, so every id type put here must be comparable with
        // the others.
        Map map = new TreeMap();
        if (!forceFactTransmission) {
            for (int i = 0; i < cflid.length; i++) {
                // Lists with equal ids collapse to a single entry.
                map.put(cflid[i], cfl[i]);
            }
        }
        if (prcid != null) {
            map.put(prcid, prc);
        }
        if (xrcid != null) {
            map.put(xrcid, xrc);
        }
        if (cubeFormId != null) {
            map.put(cubeFormId, cubeForm);
        }
        if (cfactid != null) {
            map.put(cfactid, cfact);
        }
        if (cfmid != null) {
            map.put(cfmid, cfm);
        }
        if (qcid != null) {
            map.put(qcid, qc);
        }
        
        // MapSynch reduces the full map for the target processor, and the result is attached as
        // the cache update.
        Map updateMap = mapSynch.buildUpdateMap(map, pi);
        
        StrippedData sd = new StrippedData();
        sd.setMapForDataCache(updateMap);
        sd.setStrippedQueryData(sqd);

        return sd;
    }

    /**
     * Builds the same key-to-object pairs as strip from a full QueryData, without stripping
     * anything or consulting the MapSynch; fact lists are included only when transmission is not
     * forced.
     */
    public synchronized Map referenceMap(Object data) {
        Map map = new TreeMap();
        
        QueryData qd = (QueryData)data;

        boolean forceFactTransmission = qd.isForceFactTransmission();
        
        QueryRuntime qr = qd.getRuntime();
        
        CompressedFactList[] cfl = qr.getFactLists();

        if (!forceFactTransmission) {
            // Uses the same three-part ids as strip, so these keys match the ones DataBuilder
            // looks up.
            for (int i = 0; i < cfl.length; i++) {
                map.put(new CompressedFactListId(cfl[i]), cfl[i]);
            }
        }

        PRateCube prc = qr.getPRateCube();
        if (prc != null) {
            map.put(new PRateCubeId(prc), prc);
        }

        XRateCube xrc = qr.getXRateCube();
        if (xrc != null) {
            map.put(new XRateCubeId(xrc), xrc);
        }

        CubeFormulasInfo cubeForm = qr.getFormulasInfo();
        if (cubeForm != null) {
            map.put(new CubeFormulasInfoId(cubeForm), cubeForm);
        }

        CubeFactInfo cfact = qr.getFactInfo();
        if (cfact != null) {
            map.put(new CubeFactInfoId(cfact), cfact);
        }

        CubeFMInfo fmInfo = qr.getFMInfo();
        if (fmInfo != null) {
            map.put(new CubeFMInfoId(fmInfo), fmInfo);
        }

        QueryCube qc = qr.getQueryCube();
        if (qc != null) {
            map.put(new QueryCubeId(qc), qc);
        }

        return map;
    }
}

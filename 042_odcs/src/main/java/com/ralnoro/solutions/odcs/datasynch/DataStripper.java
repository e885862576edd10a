/*
 * Splits a QueryData into a lighter StrippedQueryData plus a map of the objects it refers to. The
 * fact lists, rate cubes, formulas, fact and FM info, and query cube are taken out of the runtime
 * and replaced by id keys. MapSynch then filters that key-to-object map down to what the remote
 * key set lacks. DataBuilder reverses the split, given a map that holds those objects.
 * referenceMap builds the same complete map without consulting MapSynch. Both public methods lock
 * the stripper, and each strip changes MapSynch's state.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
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

/***
 * Eliminate redundant information from query data including compressed facts
 */
public class DataStripper {
	/**
	 * This must be set through the second constructor before strip or updateRemoteKeys is called.
	 * The no-arg constructor leaves it null.
	 */
	MapSynch mapSynch;
    
    public DataStripper() {
    	
    }
    
    public DataStripper(MapSynch ms) {
    	mapSynch = ms;
    }
    
    /**
     * Replaces the known key set, so the next strip sends every object whose key is not in
     * remoteKeys.
     */
    public void updateRemoteKeys(Set remoteKeys) {
    	mapSynch.setRemoteKeys(remoteKeys);
    }
    
    public synchronized StrippedData strip(Object data) {
    	// The argument must be a QueryData, or a ClassCastException is thrown.
    	QueryData qd = (QueryData)data;
    	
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
        CompressedFactList[] factLists = qr.getFactLists();
        long startTime = qr.getStartTime();
        
        // cfl keeps the original lists for building ids. When not forced, the new runtime gets
        // null fact lists and the lists are sent by id instead.
        CompressedFactList[] cfl = factLists;
        if (!forceFactTransmission) {
        	factLists = null;
        }
        // Each object is saved under a second name and its field-named local is set to null. The
        // constructor below then receives null for these slots, while vCubeId, factRuntime and
        // startTime pass through unchanged.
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
        
        // A new runtime is built rather than changing qr, so the caller's QueryData keeps all its
        // references.
        qr = new QueryRuntime(vCubeId, queryCube, factInfo, formulasInfo, 
        		prateCube, xrateCube, financeInfo, factRuntime, factLists, startTime);
        
        CompressedFactListId[] cflid = null;
        if (!forceFactTransmission) {
	        // When not forced, the runtime must have a non-null fact list array. An empty array
	        // yields no ids.
	        int n = cfl.length;
	        cflid = new CompressedFactListId[n]; 
	        for(int i=0;i<n;i++) {
	        	cflid[i] = new CompressedFactListId(cfl[i]);
	        }
        }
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

        // The stripped data always carries every id, even for objects that the update map below
        // omits because the remote side already has them.
        StrippedQueryData sqd = new StrippedQueryData();
        sqd.setForceFactTransmission(forceFactTransmission);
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
        
        // create map of key to data
        Map map = new TreeMap();
        // Fact lists enter the map only when not forced; when forced they travel inside the
        // runtime instead.
        if (!forceFactTransmission) {
	        for(int i=0;i<cflid.length;i++) {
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
        // map of key to data
        Map updateMap = mapSynch.buildUpdateMap(map);
        
        // updateMap holds only keys that were new to MapSynch, and fact lists in it may have been
        // replaced by delta lists.
        StrippedData sd = new StrippedData();
        sd.setMapForDataCache(updateMap);
        sd.setStrippedQueryData(sqd);
        
        return sd;
    }
    
    /**
     * Builds the same id keys strip would, but returns the full key-to-object map and leaves
     * MapSynch's remote keys untouched.
     */
    public synchronized Map referenceMap(Object data) {
    	Map map = new TreeMap();
    	
    	QueryData qd = (QueryData)data;

    	boolean forceFactTransmission = qd.isForceFactTransmission();
    	
    	QueryRuntime qr = qd.getRuntime();
        
        CompressedFactList[] cfl = qr.getFactLists();
        if (!forceFactTransmission) {
	        for(int i=0;i<cfl.length;i++) {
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

/*
 * Rebuilds a QueryData from the StrippedQueryData made by DataStripper. It looks up each id the
 * stripped data carries in the map given at construction and sets the objects it finds on the
 * query runtime. The map must already hold an entry for every id, matched under the id classes'
 * own equality and ordering. When fact transmission is forced, the fact lists are left as they
 * came inside the runtime.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.util.Map;

/**
 * Build data from stripped data and map of compressed fact lists
 */
public class DataBuilder {
	/**
	 * Held by reference, not copied; build only reads from it.
	 */
	private Map map;
	
	public DataBuilder(Map m) {
		map = m;
	}
	
    public QueryData build(Object data) {
    	
    	// Any other type throws ClassCastException.
    	StrippedQueryData sqd = (StrippedQueryData) data;
    	
    	CompressedFactListId[] cflid = null;
    	boolean forceFactTransmission = sqd.isForceFactTransmission();
    	CompressedFactList[] cfl = null;
    	// When forced, cfl stays null and the runtime keeps the fact lists it already carries.
    	if (!forceFactTransmission) {
	    	cflid = sqd.getCompressedFactListId();
	    	int n = cflid.length;
	    	cfl = new CompressedFactList[n]; 
	    	for(int i=0;i<n;i++) {
	    		Object newKey = cflid[i];
	    		Object val = map.get(newKey);
	    		cfl[i] = (CompressedFactList)val;
	    		// This check runs only with assertions enabled; otherwise a missing entry leaves
	    		// null in the array.
	    		assert(cfl[i] != null);
	    	}
    	}
    	PRateCubeId prcid = sqd.getPRateCubeId();
    	XRateCubeId xrcid = sqd.getXRateCubeId();
    	XRateCube xrc = null;
    	PRateCube prc = null;
    	// A null id means the stripper found no such object, so the runtime gets null for it.
    	if (prcid != null) {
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
    	
    	// This is skipped when forced so the fact lists sent inside the runtime are not
    	// overwritten with null.
    	if (!forceFactTransmission) {
	    	qr.setFactLists(cfl);
    	}
    	qr.setPRateCube(prc);
    	qr.setXRateCube(xrc);
    	qr.setFormulasInfo(cubeForm);
    	qr.setFactInfo(cubeFact);
    	qr.setFMInfo(cfm);
    	qr.setQueryCube(qc);
    	
    	return qd;
    }
}

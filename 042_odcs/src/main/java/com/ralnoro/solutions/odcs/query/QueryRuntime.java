/*
 * Bundles, for one VCubeID, the query cube, the fact, formula, rate and FM info, the fact runtime,
 * and the compressed fact lists that a query runs against. The id, fact runtime and start time are
 * fixed; the other parts can be replaced through setters. With assertions enabled, the constructor
 * checks that the lists match the versions and sizes held by CubeFactInfo and CubeFactRuntime.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.io.Serializable;

import org.apache.log4j.Logger;

public final class QueryRuntime implements Serializable {

    private static final Logger logger					= Logger.getLogger( QueryRuntime.class );
	
    private final VCubeID vCubeId;
    private QueryCube queryCube;
    private CubeFactInfo factInfo;
    private CubeFormulasInfo formulasInfo;
    private PRateCube pRateCube;
    private XRateCube xRateCube;
    private CubeFMInfo fmInfo;
    
    private final CubeFactRuntime factRuntime;
    /**
     * Taken from the caller, not measured here.
     */
    private final long startTime;
    
    private CompressedFactList[] factLists;
    
	public QueryRuntime(VCubeID vCubeId, 
						QueryCube queryCube,
						CubeFactInfo factInfo, 
						CubeFormulasInfo formulasInfo, 
						PRateCube prateCube,
						XRateCube xrateCube,
						CubeFMInfo fmInfo,
						CubeFactRuntime factRuntime, 
						CompressedFactList[] factLists,
						long timeStart) {

        this.vCubeId = vCubeId;
        this.queryCube = queryCube;
    	this.factInfo = factInfo;
    	this.formulasInfo = formulasInfo;
    	this.pRateCube = prateCube;
    	this.xRateCube = xrateCube;
    	this.fmInfo = fmInfo;
    	this.factRuntime = factRuntime;
    	this.factLists = factLists;

    	// Runs only with assertions enabled; a mismatch is logged and then raises an
    	// AssertionError.
    	assert (this.validateVersions());
    	
    	this.startTime = timeStart;
	}

	public CubeFactInfo getFactInfo() {
		return factInfo;
	}
	
	public CubeFormulasInfo getFormulasInfo() {
		return formulasInfo;
	}
	
	public PRateCube getPRateCube() {
		return pRateCube;
	}
	
	public QueryCube getQueryCube() {
		return queryCube;
	}
	
	public XRateCube getXRateCube() {
		return xRateCube;
	}
	
	public CubeFactRuntime getFactRuntime() {
		return factRuntime;
	}
	
	public CompressedFactList[] getFactLists() {
		return factLists;
	}
	
	/**
	 * Lists set here are not checked against the versions again.
	 */
	public void setFactLists(CompressedFactList[] factLists) {
		this.factLists = factLists;
	}
	
	public VCubeID getVCubeId() {
		return vCubeId;
	}

	public void setPRateCube(PRateCube rateCube) {
		this.pRateCube = rateCube;
	}
	
	public void setXRateCube(XRateCube rateCube) {
		this.xRateCube = rateCube;
	}
	
	public void setFormulasInfo(CubeFormulasInfo formulasInfo) {
		this.formulasInfo = formulasInfo;
	}
	
	public CubeFMInfo getFMInfo() {
		return fmInfo;
	}

	public void setFMInfo(CubeFMInfo fmInfo) {
		this.fmInfo = fmInfo;
	}

	public void setFactInfo(CubeFactInfo factInfo) {
		this.factInfo = factInfo;
	}
	
	public void setQueryCube(QueryCube queryCube) {
		this.queryCube = queryCube;
	}

	/**
	 * Compares each list, by position, with the mapping version from CubeFactInfo and with the
	 * mutable version, immutable version and size from CubeFactRuntime. Returns true without any
	 * checks when either of those two is null. Each version and size array needs at least as many
	 * entries as there are lists; an empty list array leaves the result true.
	 */
	public boolean validateVersions() {
		
		boolean valid = true;
		if (this.getFactInfo() != null && this.getFactRuntime() != null) {
			long[] mappingVersions = this.getFactInfo().getMappingVersions();
			long[] mutableVersions = this.getFactRuntime().getMutableVersions();
			long[] immutableVersions = this.getFactRuntime().getImmutableVersions();
			int[] sizes = this.getFactRuntime().getSizes();
			CompressedFactList[] lists = this.getFactLists();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < lists.length; i++) {
				if (lists[i].getMappingVersion() != mappingVersions[i]) {
					sb.append("["+i+"]CubeFactInfo mapping="+mappingVersions[i]+", list mapping="+lists[i].getMappingVersion()+"\n");
					valid = false;
				}
				if (mutableVersions[i] != lists[i].getMutableVersion()) {
					sb.append("["+i+"]FactRuntime mutable version="+mutableVersions[i]+", list mutable version="+lists[i].getMutableVersion()+"\n");
					valid = false;
				}
				if (immutableVersions[i] != lists[i].getImmutableVersion()) {
					sb.append("["+i+"]FactRuntime immutable version="+immutableVersions[i] +", list immutable version="+lists[i].getImmutableVersion()+"\n");
					valid = false;
				}
				if (sizes[i] != lists[i].size()) {
					sb.append("["+i+"]FactRuntime size="+sizes[i] +", list size="+lists[i].size()+"\n");
					valid = false;
				}
				// Once a mismatch is seen, the buffer with all messages gathered so far is logged
				// on this and every later pass of the loop.
				if (!valid)
					logger.error(sb.toString());
					
			}
		}
		
		return valid;
	}

	// getters
	public long getStartTime() { return startTime; }
	
}

/*
 * Holds everything one query on a virtual cube works from: the query cube, fact info, formulas,
 * rate cubes, FM info, fact runtime and fact lists, along with a start time and a pending-facts
 * flag. The cube id, fact runtime and start time are fixed, while the other parts can be swapped
 * through setters. validateVersions checks that the fact lists match the versions and sizes
 * recorded in the fact info and fact runtime, and the constructor runs it only inside an assert.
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
	private static final Logger logger = Logger.getLogger(QueryRuntime.class);

	private final VCubeID vCubeId;
	private QueryCube queryCube;
	private CubeFactInfo factInfo;
	private CubeFormulasInfo formulasInfo;
	
	private PRateCube pRateCube;
	private XRateCube xRateCube;
	private CubeFMInfo fmInfo;
	
	private final CubeFactRuntime factRuntime;
	private boolean containsPendingFacts;
	private final long startTime;
	private CompressedFactList[] factLists;

	public QueryRuntime(VCubeID vCubeId, QueryCube queryCube,
		CubeFactInfo factInfo, CubeFormulasInfo formulasInfo,
		PRateCube prateCube, XRateCube xrateCube,
		CubeFMInfo financeInfo,
		CubeFactRuntime factRuntime, CompressedFactList[] factLists,
		long startTime) {
		this.vCubeId = vCubeId;
		this.queryCube = queryCube;
		this.factInfo = factInfo;
		this.formulasInfo = formulasInfo;
		this.pRateCube = prateCube;
		this.xRateCube = xrateCube;
		this.fmInfo = financeInfo;
		this.factRuntime = factRuntime;
		this.factLists = factLists;
		// Runs only when assertions are enabled, and then throws AssertionError on a mismatch; it
		// comes after factLists is set because the check reads the lists.
		assert(validateVersions());
		this.startTime = startTime;
	}
	
	public CubeFactInfo getFactInfo() {
		return this.factInfo;
	}

	public CubeFormulasInfo getFormulasInfo() {
		return this.formulasInfo;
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
		return this.factRuntime;
	}

	public CompressedFactList[] getFactLists() {
		return factLists;
	}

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
	 * Returns true without checking when fact info or fact runtime is null. The info and runtime
	 * arrays are read at the same index as the lists, so they must be at least as long as the list
	 * array.
	 */
	public boolean validateVersions() {
		boolean valid = true;
		if (this.getFactInfo() == null || this.getFactRuntime() == null)
			return valid;
		long mappingVersions[] = this.getFactInfo().getMappingVersions();
		long mutableVersions[] = this.getFactRuntime().getMutableVersions();
		long immutableVersions[] = this.getFactRuntime().getImmutableVersions();
		int sizes[] = this.getFactRuntime().getSizes();
		
		CompressedFactList lists[] = this.getFactLists();
		
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lists.length; i++) {
			// For example, with recorded immutable 5 and mutable 3, a list at 5/4 or 6/0 is
			// skipped, while a list at 5/2 is checked and reports a mutable version mismatch.
			if (lists[i].getImmutableVersion() > immutableVersions[i]
				|| (lists[i].getImmutableVersion() == immutableVersions[i]
					&& lists[i].getMutableVersion() > mutableVersions[i]))
				continue; // skip lists newer than the recorded runtime versions
			if (lists[i].getMappingVersion() != mappingVersions[i]) {
				sb.append("[" + i + "]CubeFactInfo mapping=" + mappingVersions[i] + ", list mapping=" + lists[i].getMappingVersion() + "\n");
				valid = false;
			}
			if (mutableVersions[i] != lists[i].getMutableVersion()) {
				sb.append("[" + i + "]FactRuntime mutable version=" + mutableVersions[i] + ", list mutable version=" + lists[i].getMutableVersion() + "\n");
				valid = false;
			}
			if (immutableVersions[i] != lists[i].getImmutableVersion()) {
				sb.append("[" + i + "]FactRuntime immutable version=" + immutableVersions[i] + ", list immutable version=" + lists[i].getImmutableVersion() + "\n");
				valid = false;
			}
			if (sizes[i] != lists[i].size()) {
				sb.append("[" + i + "]FactRuntime size=" + sizes[i] + ", list size=" + lists[i].size() + "\n");
				valid = false;
			}
			// Once any mismatch is found, the report gathered so far is logged at the end of that
			// pass and of each later pass.
			if (!valid)
				logger.error(sb.toString());
		}
		return valid;
	}

	public long getStartTime() {
		return startTime;
	}

	/**
	 * False until setContainsPendingFacts sets it.
	 */
	public boolean getContainsPendingFacts() {
		return containsPendingFacts;
	}
	
	public void setContainsPendingFacts(boolean containsPendingFacts) {
		this.containsPendingFacts = containsPendingFacts;
	}
}

/*
 * Runs a fact query that collects matching records instead of aggregating them. execute builds a
 * table of readable member indexes per dimension, runs the inherited fact iteration, then calls
 * postProcess. postProcess turns the collected records into DTOs and stores them, with one flag
 * per fact, as a FactQueryResults in resultObject. addFact is where records enter: it secures each
 * one against the readable table and, when flags are kept, appends one flag per fact so both lists
 * stay the same length.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.util.SecurityFilter;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An advanced Class to execute queries and produce factDTOs using a Fact Mill
 * <p><br>
 *
 */
public class AbstractFMFactQuery extends FMQuery {

	/**
	 * Set only by postProcess; callers read it through getResultObject because execute returns
	 * null.
	 */
	protected Object resultObject;
	protected boolean completed=true;
	protected final ArrayList facts = new ArrayList();
	protected final ArrayList isFactValid;
	protected final int maxFacts;
	protected final FormulaFactTrapper invalidFactTrapper;
	private boolean[][] alloweds;
	protected AbstractFMFactQuery(SecurityDTO user, int vCubeId,
			Selector[] selectors, QueryRuntime runtimeBuffers, int maxFacts,
			boolean trapInvalidFacts, boolean originalViewProperties) {
		super(user, vCubeId, selectors, runtimeBuffers,
				QueryOptions.getDefaultOptions(), trapInvalidFacts,
				originalViewProperties,false);
		// One index per axis, each starting at zero.
		selectedIndices = new short[axes.length];		// All Default Values zero
		this.maxFacts=maxFacts;
		// When trapInvalidFacts is true, both the flag list and the trapper stay null, so
		// postProcess marks every fact true.
		this.isFactValid= trapInvalidFacts?null:new ArrayList();
		invalidFactTrapper=trapInvalidFacts?null:formulasInfo.getFactTrapper();
	}

	public SolutionCube execute(){
		lookUpExcludedAxes();
		// Must run before iterateFacts, because addFact passes alloweds to secure.
		alloweds=SecurityFilter.getReadableMbrIdxs(queryCube.getInternalDimensionIds(), queryCube.getHierarchyTrees(),security);
		queryStats.start("Fact Processing");
		super.iterateFacts();
		queryStats.end("Fact Processing");
		queryStats.start("Post Process");
		postProcess();
		queryStats.end("Post Process");
		queryStats.end("Total");
		queryStats.logStats();
		return null;
	}

	protected Axis[] getFactAxes(){
		return axes;
	}
	protected boolean processFactRecord( CompressedFact rowCrf, int rowIndex) { return false; }


	public Object getResultObject() {
		return resultObject;
	}

	/**
	 * builds the FactQueryResults from the collected facts and their validity flags
	 */
	protected void postProcess() {
		CompressedFact[] compressedFacts=(CompressedFact[])facts.toArray(new CompressedFact[facts.size()]);
		FactDTO [] allFacts=FactDTOMill.getInstance().toDTOs(compressedFacts, queryCube.getHierarchyTrees());
		final boolean [] invalids;
		// Flags are copied by position; the assert relies on addFact appending exactly one flag
		// per fact.
		if(isFactValid!=null){
			assert allFacts.length==isFactValid.size();
			invalids=new boolean [isFactValid.size()];
			for(int i=0;i<invalids.length;i++){
				invalids[i]=((Boolean)isFactValid.get(i)).booleanValue();
			}
		}else{
			invalids=new boolean[allFacts.length];
			Arrays.fill(invalids, true);
		}
		resultObject=new FactQueryResults(allFacts,invalids,completed);
	}
	protected void addFact(CompressedFact value){
		// The clone, not the passed record, is secured and kept.
		CompressedFact crf=(CompressedFact)value.clone();
		secure(crf,alloweds);
		facts.add(crf);
		queryStats.getValues().relevantFacts++;
		if(isFactValid!=null){
			final boolean stay;
			// The flag is false only when a trapper exists and traps the secured clone.
			if(invalidFactTrapper==null || !invalidFactTrapper.isTrapped(crf)){
				stay=true;
			}else{
				stay=false;
			}
			isFactValid.add(stay);
		}
	}
}

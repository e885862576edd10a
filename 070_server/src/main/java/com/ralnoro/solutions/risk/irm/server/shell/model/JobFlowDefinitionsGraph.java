/*
 * Directed jgrapht graph whose vertices are job flow definitions, with side maps that index each
 * vertex by a key built from category id, flow name and whether the flow sits in the subflow
 * folder. Only the three-argument addVertex fills those maps. getVertex, getRootJobFlow and
 * isInPersonalFederatedArea look flows up by the same key. The federated area id stored per key is
 * compared with the personal one given at construction.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

public class JobFlowDefinitionsGraph extends DefaultDirectedGraph<JobFlowMutable, DefaultEdge> implements Serializable {
	private static final Logger logger = LogManager.getLogger(JobFlowDefinitionsGraph.class);
	private static final long serialVersionUID = 31L;
	
	private final String personalFaId;
	private final String rootJobFlowName;
	private final String rootJobFlowCategoryId;
	private final Map<String, JobFlowMutable> jobFlowMap;
	private final Map<String, String> faIdMap;
	/**
	 * Keyed by the flow object; neither JobFlowMutable nor its shown superclasses override equals,
	 * so lookups need the same instance that was added.
	 */
	private final Map<JobFlowMutable, Boolean> isInSubFlowFolderMap; 
	
	public JobFlowDefinitionsGraph(String personalFaId,
			String rootJobFlowCategoryId, String rootJobFlowName) {
				
		super(DefaultEdge.class);
		
		this.personalFaId = personalFaId;
		this.rootJobFlowName = rootJobFlowName;
		this.rootJobFlowCategoryId = rootJobFlowCategoryId;
		
		this.jobFlowMap = new HashMap<String, JobFlowMutable>();
		this.faIdMap = new HashMap<String, String>();
		
		this.isInSubFlowFolderMap = new HashMap<JobFlowMutable, Boolean>();
	}
	
	public String getPersonalFederatedAreaId(){
		return this.personalFaId;
	}

	public JobFlowMutable getRootJobFlow() {
		return getVertex(this.rootJobFlowCategoryId, this.rootJobFlowName, false);
	}
	
	/**
	 * Builds the lookup key: category "cat" and name "flow" give "cat::flow", or
	 * "cat/subflow::flow" when in the subflow folder, so one name can exist once in each place.
	 */
	private static String generateJobFlowUID(String categoryId, String jobFlowName,  boolean isInSubFlowFolder){
		StringBuffer buff = new StringBuffer();
		buff.append(categoryId);
		if (isInSubFlowFolder){
			buff.append('/');
			buff.append("subflow");
		}
		buff.append("::");
		buff.append(jobFlowName);
		return buff.toString();
	}
	
	public String getJobFlowDefinitoinIDwSubFlowNamespace(JobFlowMutable jobFlow){
		// Flows not added through the three-argument addVertex have no entry here and yield an
		// empty string.
		if ( ! isInSubFlowFolderMap.containsKey(jobFlow) ) {
			return "";
		}
		
		String uid = generateJobFlowUID(jobFlow.getCategoryId(), jobFlow.getJobFlowName(), isInSubFlowFolderMap.get(jobFlow));
		String faId = faIdMap.get(uid);
		if ( null == faId ) {
			return "";
		}
		
		return faId + "::" + uid;
	}

	public boolean addVertex(JobFlowMutable jobFlow, String faId, boolean isInSubFlowFolder){
		String uid = generateJobFlowUID(jobFlow.getCategoryId(), jobFlow.getJobFlowName(), isInSubFlowFolder);
		
		// A key already taken rejects the flow before the graph is touched, so the first flow
		// added for a key wins.
		if (jobFlowMap.containsKey(uid)) {
			return false;
		}
		// The graph's own addVertex returns false when this instance is already a vertex, leaving
		// the side maps unchanged.
		if (addVertex(jobFlow)) {
			jobFlowMap.put(uid, jobFlow);
			faIdMap.put(uid, faId);
			isInSubFlowFolderMap.put(jobFlow, isInSubFlowFolder);
			logger.debug(String.format("ShellService: added a vertex in JobFlowDefinitionsGraph -- \"%s::%s\"",
					faId, uid));
			return true;
		}
		return false;
	}
	
	public JobFlowMutable getVertex(String categoryId, String jobFlowName, boolean isInSubFlowFolder){
		String uid = generateJobFlowUID(categoryId, jobFlowName, isInSubFlowFolder);
		
		JobFlowMutable jobFlow = jobFlowMap.get(uid);
		return jobFlow;
	}
	
	public Boolean isInPersonalFederatedArea(String categoryId, String jobFlowName, boolean isInSubFlowFolder){
		String uid = generateJobFlowUID(categoryId, jobFlowName, isInSubFlowFolder);
		
		// Null means the key was never added; otherwise the result is true only when the stored id
		// equals the personal federated area id.
		if (this.faIdMap.containsKey(uid)){
			return this.faIdMap.get(uid).equals(this.personalFaId);
		}
		
		return null;
	}
	
	public Boolean isInSubFlowFolder(JobFlowMutable jobFlow){
		return this.isInSubFlowFolderMap.get(jobFlow);
	}
}

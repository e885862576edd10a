package com.ralnoro.solutions.risk.irm.server.shell.bpmn;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.shell.ShellService;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowReference;
import com.ralnoro.solutions.risk.irm.server.shell.utils.JobFlowJsonParser;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class used to assemble a complex JobFlowImmutable instance by unmarshaling 
 * JobFlowMutable JSON stream recursively.
 * NOTE: It also keeps a copy of all referenced JobFlowReference objects 
 * encountered during the process. The property is used as part of the verification 
 * during the disassembly process.
 * 
 */
public class JobFlowReferenceAssembler{
    private static final Logger logger = LogManager.getLogger(JobFlowReferenceAssembler.class);
	
	protected final String jsonStream;
	protected final String personalFederatedAreaId;
	
	protected Map<String, JobFlowReference> referencedJobFlowMap;
	
	private final Set<String> referencePath = new HashSet<>();
	
	protected JobFlowMutable mFlow;
	protected JobFlowImmutable iFlow;
	
	/**
	 * Constructor
	 * 
	 * @param jsonStream - JSON stream object string. It represents an entry-point JobFlowMutable.
	 * @param personalFederatedAreaId - personal federated area used when loading referenced job flows
	 */
	public JobFlowReferenceAssembler(String jsonStream, String personalFederatedAreaId){
		// The map fills only as a side effect of assembly; it stays empty until
		// assembleJobFlowImmutable runs, which is why getReferencedJobFlowMap triggers assembly
		// first.
		referencedJobFlowMap = new HashMap<>();
		
		mFlow = null;
		iFlow = null;
		
		this.jsonStream = jsonStream;
		this.personalFederatedAreaId = personalFederatedAreaId;
	}

	/**
	 * Unmarshal the simple JobFlowMutable JSON object form the JSON stream. The
	 * simple JobFlowMutable JSON object is a shallow instance with only JSON object
	 * from the input stream.
	 * 
	 * NOTE: It is assumed that the JobFlowMutable in the JSON
	 *       stream is internally valid. In this method, only the essential 
	 *       information is used. No full blown validation is done. 
	 * 
	 * @return unmarshaled JobFlowMutable
	 */
	public JobFlowMutable unmarshalJobFlowMutable(){

		// Parsing happens at most once per instance; later calls return the cached result. If
		// parsing throws, mFlow stays null, so the next call parses again and fails the same way.
		if (null == mFlow){
			JobFlowJsonParser parser = new JobFlowJsonParser();
			try {
				mFlow = parser.parseIntoJobFlowMutable(jsonStream);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// Parser failures are rethrown unchecked so callers need no checked-exception
				// handling; the cause is kept and logged.
				throw new RuntimeException(e);
			}
		}
		
		return this.mFlow;
	}

	/**
	 * Assemble the immutable version of the parsed JobFlowMutable from the JSON
	 * stream. During the assembly process, the references to the static children
	 * JobFlowMutable are recursively loaded. The loaded children JobFlowMutable
	 * passed through the assembly procedure. At the end, the produced JobFlowImmutable 
	 * will be a completely resolved instance. 
	 * 
	 * NOTE: It is assumed that the JobFlowMutable in the JSON
	 *       stream is internally valid. In this method, only the essential 
	 *       information is used. No full blown validation is done. 
     *
	 * @return newly assembled JobFlowImmutable object
	 */
	public JobFlowImmutable assembleJobFlowImmutable(){
		
		// Assembly is also cached. A failure while resolving references leaves iFlow null, but
		// referencedJobFlowMap may already hold the entries recorded before the failure.
		if (null == iFlow){
			
			//Parse the top-level JobFlowMutable from the JSON stream.
			unmarshalJobFlowMutable();
			
			// This relies on unmarshalJobFlowMutable having set mFlow; if the JSON parsed to null,
			// the recursive call fails on the first getter.
			referencePath.clear();
			iFlow = assembleJobFlowImmutableFromJobFlowMutable(mFlow);
		}
		
		return iFlow;
	}
	
	/**
	 * Method to get the referenced JobFlowReference object map (key: referenced JobFlowRef name, value: referenced JobFlowRef object)
	 * 
	 * @return referenced JobFlowReference object in a map.
	 */
	public Map<String, JobFlowReference> getReferencedJobFlowMap()
	{
		// Calling this forces a full assembly, so the returned map lists every reference reached
		// at any depth. Keys are job flow names only, so two references with the same name in
		// different categories keep just the last one seen.
		assembleJobFlowImmutable();
		
		return referencedJobFlowMap;
	}
	
	/**
	 * Method assembles a JobFlowImmutable structure with the sub-flow references recursively resolved for the current static JobFlowMutable.
	 * 
	 * @param parentMutableFlow - current JobFlowMutable
	 * 
	 * @return newly assembled JobFlowImmutable
	 */
	private JobFlowImmutable assembleJobFlowImmutableFromJobFlowMutable(JobFlowMutable parentMutableFlow){
		
		// Base case: the current flow has no embedded children flows.
		//            Only the JobFlowReference entries are resolved into JobFlowImmutable instances.
		if (parentMutableFlow.getSubJobflowArray().isEmpty() == true){
			
			// Assemble the JobFlowImmutable instance list for each linked JobFlowRef
			ArrayList<JobFlowImmutable> immutableFlowListFromJobFlowRefArray = new ArrayList<>();
			// Only references are resolved at this level; each one loads its definition through
			// the ShellService and recurses into that flow's own references.
			for (JobFlowReference flowRef : parentMutableFlow.getJobFlowReferenceArray()){
				immutableFlowListFromJobFlowRefArray.add( assembleJobFlowImmutableFromJobFlowReference(flowRef) );
			}
			
			return new JobFlowImmutable(parentMutableFlow.getJobFlowName(), parentMutableFlow.getCategoryId(),
										   immutableFlowListFromJobFlowRefArray, 
										   parentMutableFlow.getJobFlowTaskArray(),
								           parentMutableFlow.getVisualInputTableArray(),
								           parentMutableFlow.getVisualOutputTableArray());				
		}
		
		// Else, the current flow has children flows
		
		// Assemble the JobFlowImmutable instance list for each children JobFlowMutable
		ArrayList<JobFlowImmutable> immutableFlowListFromSubFlowArray = new ArrayList<>();
		
		// Embedded children are already parsed objects, so they recurse without loading anything
		// and are not recorded in referencedJobFlowMap. Only references reached from them are
		// recorded.
		for (JobFlowMutable mutableSubFlow : parentMutableFlow.getSubJobflowArray()){
			immutableFlowListFromSubFlowArray.add(assembleJobFlowImmutableFromJobFlowMutable(mutableSubFlow));
		}
		
		// Assemble the JobFlowImmutable instance list for each linked JobFlowRef
		ArrayList<JobFlowImmutable> immutableFlowListFromJobFlowRefArray = new ArrayList<>();
		
		for (JobFlowReference flowRef : parentMutableFlow.getJobFlowReferenceArray()){
			immutableFlowListFromJobFlowRefArray.add( assembleJobFlowImmutableFromJobFlowReference(flowRef) );
		}
		
		//Merge the two lists into one
		ArrayList<JobFlowImmutable> mergedSubFlowArray = new ArrayList<>(immutableFlowListFromSubFlowArray);
		// Order matters to consumers of the immutable tree: embedded children come first, then
		// resolved references. For example, 2 children and 1 reference give a list of 3 with the
		// reference last.
		mergedSubFlowArray.addAll(immutableFlowListFromJobFlowRefArray);
		
		return new JobFlowImmutable(parentMutableFlow.getJobFlowName(), parentMutableFlow.getCategoryId(),
								    mergedSubFlowArray, 
								    parentMutableFlow.getJobFlowTaskArray(),
								    parentMutableFlow.getVisualInputTableArray(),
								    parentMutableFlow.getVisualOutputTableArray());
	}
	
	/**
	 * Method to assemble the JobFlowImmutable object from a given JobFlowReference object
	 * 
	 * @param parentFlowRef - reference to the job flow to load and assemble
	 * @return newly assembled JobFlowImmutable
	 */
	private JobFlowImmutable assembleJobFlowImmutableFromJobFlowReference(JobFlowReference parentFlowRef){
		
		String refKey = parentFlowRef.getJobFlowName() + "|" + parentFlowRef.getCategoryId() + "|" + parentFlowRef.isInSubflowFolder();
		if (!referencePath.add(refKey)){
			throw new RuntimeException("Job flow reference cycle: " + parentFlowRef.getJobFlowName() + " (" + parentFlowRef.getCategoryId() + ")");
		}
		
		//Load the JobFlowMutable for the reference.
		JobFlowMutable parentMutableFlow = loadJobFlowMutableFromJson(parentFlowRef);
		
		//A referenced flow must not contain embedded children flows
		if(parentMutableFlow.getSubJobflowArray().isEmpty() == false){ 
			
			// A referenced flow loaded from storage may hold only references, never embedded
			// children; that keeps every loaded definition flat.
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalJobFlowMutableJson.fmt.txt", 
																new Object[]{parentFlowRef.getJobFlowName(), parentFlowRef.getCategoryId()} );
			throw new RuntimeException(msg);
		}
		
		// Assemble the JobFlowImmutable instance list for each linked JobFlowRef
		ArrayList<JobFlowImmutable> immutableFlowListFromJobFlowRefArray = new ArrayList<>();
		for (JobFlowReference flowRef : parentMutableFlow.getJobFlowReferenceArray()){
			// A reference chain that leads back to a flow still being resolved is rejected
			// before it is loaded again.
			immutableFlowListFromJobFlowRefArray.add( assembleJobFlowImmutableFromJobFlowReference(flowRef) );
		}
		referencePath.remove(refKey);

		return new JobFlowImmutable(parentMutableFlow.getJobFlowName(), parentMutableFlow.getCategoryId(),
									immutableFlowListFromJobFlowRefArray, 
									parentMutableFlow.getJobFlowTaskArray(),
									parentMutableFlow.getVisualInputTableArray(),
									parentMutableFlow.getVisualOutputTableArray());
	}
	
	/**
	 * - Private helper method to load the JobFlowMutable for the given reference through the ShellService
	 *   and record the reference in the referenced job flow map. 
	 * 
	 * @param jobFlowRef - reference to the job flow to load
	 * @return loaded JobFlowMutable
	 */
	private JobFlowMutable loadJobFlowMutableFromJson( JobFlowReference jobFlowRef ){
		
		// The entry is recorded before loading, so it stays in the map even if the load below
		// throws.
		referencedJobFlowMap.put(jobFlowRef.getJobFlowName(), jobFlowRef);
		
		ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
		
		return sSrv.loadJobFlowDefinitionFromJson(jobFlowRef.getJobFlowName(), 
				                                  jobFlowRef.getCategoryId(),
				                                  jobFlowRef.isInSubflowFolder(),
				                                  this.personalFederatedAreaId);
	}
}

/*
 * Creates, updates, loads and deletes job flow definitions that live in a personal federated area.
 * Create and update turn one JSON stream into a BPMN and JSON text per job flow with
 * BpmnGenerator, write each flow through the definition file manager, and then run every script
 * generator over the original JSON. Delete first loads every definition in the area into a
 * parent-to-sub-flow graph. It then removes the root flow and only those sub-flows that nothing
 * else references: instances first, then files, then the job flow metadata. Create, update and
 * delete each hold a lock kept per personal area id while they change files. Loading searches the
 * federated areas in order, with the personal area first, and requires the JSON's recorded MD5
 * hash to match the BPMN text.
 */
package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowDefinitionManager;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowArea;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.shell.bpmn.BpmnGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowDefinitionsGraph;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowReference;
import com.ralnoro.solutions.risk.irm.server.shell.script.IJobFlowScriptGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.script.PythonJobFlowScriptGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.script.SasJobFlowScriptGenerator;
import com.ralnoro.solutions.risk.irm.server.shell.utils.GenericPair;
import com.ralnoro.solutions.risk.irm.server.shell.utils.JobFlowJsonParser;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellUtilHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jgrapht.graph.DefaultEdge;

/**
 * Eager singleton: the only instance is built in the static initializer, and the private
 * constructor keeps callers from making another.
 */
public class JobFlowShellManager {
    private static final Logger logger = LogManager.getLogger(JobFlowShellManager.class);

    /**
     * Script generator types run after each create or update, SAS first and then Python. Each
     * class is instantiated reflectively through its no-argument constructor on every call, so an
     * added class must have one and must implement IJobFlowScriptGenerator.
     */
    private static final Class[] JobFlowScriptGeneratorClassArray = new Class[] {
        SasJobFlowScriptGenerator.class,
        PythonJobFlowScriptGenerator.class 
    };
    
    private static JobFlowShellManager instance = new JobFlowShellManager();

    public static JobFlowShellManager getInstance() {
        return instance;
    }

    private JobFlowShellManager() {
    }

    /**
     * One lock per personal area id, created on first request. It is static but only touched
     * inside the synchronized acquireLockForJobFlowArea of the single instance. Nothing here
     * removes entries, so the map keeps one lock for each id ever used.
     */
    private static Map<String, Lock> jobFlowAreaLockPool = new HashMap<String, Lock>();

    /**
     * Synchronized so two threads asking for the same new id can't each create and store a
     * different lock; both get the one already in the map.
     */
    private synchronized Lock acquireLockForJobFlowArea(String personalFaId) {
        Lock aLock = jobFlowAreaLockPool.get(personalFaId);
        if (null == aLock) {
            aLock = new ReentrantLock();
            jobFlowAreaLockPool.put(personalFaId, aLock);
        }
        return aLock;
    }
    
    private void lockJobFlowArea(String personalFaId) {
        // Blocks until this thread holds the area's lock. The lock is reentrant, so a thread that
        // already holds it can take it again, but it must release it once per lock call.
        Lock aLock = acquireLockForJobFlowArea(personalFaId);
        aLock.lock();
    }
    
    private void unlockJobFlowArea(String personalFaId) {
        // Looks up the same lock object by id. ReentrantLock.unlock requires the calling thread to
        // hold it, so this must pair with an earlier lockJobFlowArea on the same thread.
        Lock aLock = acquireLockForJobFlowArea(personalFaId);
        aLock.unlock();
    }
    
    /**
     * A lock is in need to avoid conflicts.
     */
    public JobFlowDefinitionInfo createJobFlowDefinitionFromJson(JobFlowDefinitionInfo definitionInfo,
                    String personalFederatedId, boolean enableSubflowFolder) throws GenericServerException {
        // The JSON is parsed into per-flow BPMN, JSON and category maps before the lock is taken,
        // so a malformed stream is rejected without blocking other writers. Each non-referenced
        // flow is then created under the lock. Flows that already exist (error 107) are gathered
        // instead of aborting, so the remaining flows are still written. After the lock is
        // released, a single 107 error names all the duplicates. If there are none, scripts are
        // generated and the root flow's new info is returned.
        JobFlowDefinitionManager jobFlowDefinitionManager = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionManager();
        String jobFlowDefJsonStream = definitionInfo.getBmpnStream();

        Map<String, String> jobFlowNameToBpmnStreamMap = null;
        Map<String, String> jobFlowNameToCategoryIdMap = null;
        Set<String> referencedJobFlowNameSet = null;
        Map<String, String> jobFlowNameToJsonStreamMap = null;
        BpmnGenerator bpmnGenerator = null;
        
        try {
            // Thrown inside the try so that this and any IllegalJobFlowDefinitionException raised
            // while building the generator below both become error code 111.
            if (jobFlowDefJsonStream == null) {
                throw new IllegalJobFlowDefinitionException(
                                ServerLocaleHelper.getMessage("irm.server.error.invalidJsonStream.txt")); 
            }
            
            bpmnGenerator = new BpmnGenerator(jobFlowDefJsonStream, enableSubflowFolder, personalFederatedId);
            jobFlowNameToBpmnStreamMap = bpmnGenerator.getBpmnStreamMap();
            jobFlowNameToCategoryIdMap = bpmnGenerator.getCategoryIdMap();
            // Names in this set are flows that the stream only refers to; they are skipped in the
            // loop below and are not created.
            referencedJobFlowNameSet = bpmnGenerator.getReferencedJobFlowMap().keySet();
            jobFlowNameToJsonStreamMap = bpmnGenerator.getJsonStreamMap();
            
        } catch (IllegalJobFlowDefinitionException ex) {
            throw new GenericServerException(111, ex.getMessage());
        }

        JobFlowDefinitionInfo retVal = null;
        // Duplicate names are joined with a trailing space, e.g. flows "A" and "B" already
        // existing give "A B " in the final message.
        boolean isJobFlowDefinitionExists = false;
        StringBuffer existingJobFlowNameBuff = new StringBuffer();
        
        try {
            // Taken inside the try so the finally always releases it, even when a create fails
            // with an error other than 107.
            lockJobFlowArea(personalFederatedId);
            
            for (String jobFlowName : jobFlowNameToBpmnStreamMap.keySet()) {
                //referenced job flows are not created here
                if (referencedJobFlowNameSet.contains(jobFlowName)) {
                    continue;
                }
                // The caller's definitionInfo is reused and overwritten for every flow. After the
                // loop it holds the values of the last flow processed, and the script step below
                // reads its category id.
                definitionInfo.setBmpnStream(jobFlowNameToBpmnStreamMap.get(jobFlowName));
                definitionInfo.setName(jobFlowName);
                // Create passes an empty file name, while update passes name + ".bpmn".
                definitionInfo.setFileName(""); //$NON-NLS-1$
                
                String newCategoryId = jobFlowNameToCategoryIdMap.get(jobFlowName);
                // Yields "pfaId::categoryId::name" and throws IllegalArgumentException if any part
                // is empty or the category or name is not a single path segment.
                definitionInfo.setId(generateDefinitionId(personalFederatedId, newCategoryId, jobFlowName));
                definitionInfo.setCategoryId(newCategoryId);

                String jsonStream = jobFlowNameToJsonStreamMap.get(jobFlowName);
                // Every flow the generator returned BPMN for must also have JSON. A gap aborts the
                // whole request, but flows written earlier in this loop stay on disk.
                if (null == jsonStream) {
                    String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToFindJsonInStreamMap.fmt.txt", //$NON-NLS-1$ 
                                    new Object[]{jobFlowName, newCategoryId});  
                    throw new RuntimeException(msg);
                }
                
                JobFlowDefinitionInfo newDefInfo = null;
                
                try {
                    // The boolean passed is true only for non-root flows when enableSubflowFolder
                    // is set; the root, and every flow when the option is off, get false.
                    if(enableSubflowFolder){
                        if (jobFlowName.equals(bpmnGenerator.getRootJobFlowName())) {
                            newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().
                                createJobFlowDefinition(definitionInfo, false, jsonStream);
                        } else {
                            newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().
                                createJobFlowDefinition(definitionInfo, true, jsonStream);
                        }
                    }else{
                        newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().
                            createJobFlowDefinition(definitionInfo, false, jsonStream);                            
                    }
                } catch (GenericServerException ex) {
                    // Code 107 marks a definition that already exists. It is recorded, and
                    // newDefInfo stays null for that flow. Any other error propagates at once, and
                    // the finally releases the lock.
                    if (ex.getErrorCode() == 107) {
                        isJobFlowDefinitionExists = true;
                        existingJobFlowNameBuff.append(jobFlowName);
                        existingJobFlowNameBuff.append(" ");
                    } else {
                        throw ex;
                    }
                }
                
                // Only the root flow's result is returned. It is null if the root was skipped as
                // referenced, though a root that hit 107 ends in the exception below anyway.
                if (jobFlowName.equals(bpmnGenerator.getRootJobFlowName())) {
                    retVal = newDefInfo;
                }
            }
        } finally {
            unlockJobFlowArea(personalFederatedId);
        }

        // Raised only after all other flows were attempted and the lock released, so the
        // non-duplicate flows from this request remain created.
        if (isJobFlowDefinitionExists) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.bpmnAlreadyExist.fmt.txt", //$NON-NLS-1$ 
                            new Object[]{existingJobFlowNameBuff.toString()});
            throw new GenericServerException(107, msg); 
        }

        // Runs outside the lock on the whole original JSON, not on the per-flow streams. Any
        // generator failure surfaces as a RuntimeException after the definitions are already
        // written.
        generateJobFlowScript(jobFlowDefJsonStream, definitionInfo.getCategoryId(), personalFederatedId);


        return retVal;
    }
    
    /**
     * A lock is in need to avoid conflicts.
     */
    public void deleteJobFlowDefinition(String definitionId, String personalFederatedId) {
        // Deletes the root flow named by the id, plus each sub-flow in its personal area's
        // sub-flow folder that only it references. Only the category and name parts of the id are
        // used; the area always comes from personalFederatedId.
        if (StringUtils.isEmpty(personalFederatedId)) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalPersonalFaId.fmt.txt", new Object[]{""});
            throw new IllegalArgumentException(msg);
        }
        
        // Returns the three "::" parts after validating them, e.g. "pfa1::cat::flow" gives
        // ["pfa1", "cat", "flow"].
        String[] defParts = verifyDefinitionId(definitionId);
        String rootJobFlowCategoryId = defParts[1];
        String rootJobFlowName = defParts[2];
        
        try {
            lockJobFlowArea(personalFederatedId);
            
            //makes sure that the root job flow definition to-be-deleted exist.
            if (!findJobFlowDefinition(personalFederatedId, rootJobFlowCategoryId, rootJobFlowName)) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToFindJobFlowDefinitionInPfa.fmt.txt", //$NON-NLS-1$ 
                                new Object[]{rootJobFlowName, rootJobFlowCategoryId, personalFederatedId});
                throw new RuntimeException(msg);
            }
            
            JobFlowDefinitionsGraph graph = new JobFlowDefinitionsGraph(
                            personalFederatedId, rootJobFlowCategoryId, rootJobFlowName);
            // Every definition in the area is loaded so that the graph's in-degrees count
            // references from all flows, not just from the root's tree.
            buildDefinitionsGraphFromAllDefinitionsInPersonalFederatedArea(graph);
            // Throws, before anything is removed, if the root is itself referenced by another
            // flow. The returned list starts with the root.
            List<JobFlowMutable> willDeleteJobFlowDefinitionsList = getWillDeleteJobFlowDefinitions(graph);
    
            //drop job flow instances based on the given rootJobFlow and its sub-flow's definitions.
            ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
            
            // Instances are dropped before any definition file, so if this step fails no files or
            // metadata have been touched.
            sSrv.deleteRootJobFlowInstances(personalFederatedId, 
                            rootJobFlowCategoryId, rootJobFlowName);
            for (JobFlowMutable willDeleteJobFlow : willDeleteJobFlowDefinitionsList) {
                sSrv.deleteRootJobFlowInstances(personalFederatedId, 
                                willDeleteJobFlow.getCategoryId(), willDeleteJobFlow.getJobFlowName());
            }
            
            // Files go before metadata. A failure partway leaves earlier flows' files deleted and
            // the metadata not yet updated.
            List<String> willDeleteCategroyList = deleteJobFlowDefinitionsFileByDefinitionsGraph(graph, willDeleteJobFlowDefinitionsList);
    
            deleteJobFlowMetadataByDefinitionsGraph(graph, willDeleteCategroyList, willDeleteJobFlowDefinitionsList);
            
        } finally {
            unlockJobFlowArea(personalFederatedId);
        }
    }

    /**
     * Returns the top-level flows (in-degree 0) that reach jobFlow through references. The set is
     * empty when jobFlow has no parents, so a flow never lists itself.
     */
    private Set<JobFlowMutable> getAllRootJobFlowOf(JobFlowMutable jobFlow, JobFlowDefinitionsGraph graph) {
        Set<JobFlowMutable> flowSet = new HashSet<JobFlowMutable>();
        if (0 == graph.inDegreeOf(jobFlow)) {
            return flowSet;
        }

        // Example: with edges D->A, A->C and B->C, starting at C collects {D, B}.
        getAllRootJobFlowUtil(jobFlow, graph, flowSet);
        return flowSet;
    }

    private void getAllRootJobFlowUtil(JobFlowMutable jobFlow, JobFlowDefinitionsGraph graph, 
                    Set<JobFlowMutable> rootJobFlowSet) {
        // A flow with no incoming edge is a top level; the set drops repeats when it is reached by
        // several paths.
        if ( 0 == graph.inDegreeOf(jobFlow)) {
            rootJobFlowSet.add(jobFlow);
            return;
        }
        
        // Walks every incoming edge back to its source, so each path upward is followed separately
        // without a visited check.
        Set<DefaultEdge> incomingEdgeSet = graph.incomingEdgesOf(jobFlow);
        for (DefaultEdge e : incomingEdgeSet) {
            JobFlowMutable parentJobFlow = graph.getEdgeSource(e);
            
            //recursively scan all parent job flow definitions
            getAllRootJobFlowUtil(parentJobFlow, graph, rootJobFlowSet);
        }
    }
    
    //collects the root job flow and the sub-flows that can be deleted together with it.
    private List<JobFlowMutable> getWillDeleteJobFlowDefinitions(JobFlowDefinitionsGraph graph) {
        // The root must have in-degree 0; otherwise the error lists every top-level flow that
        // reaches it as "category::name", comma separated.
        List<JobFlowMutable> willDeleteDefList = new LinkedList<JobFlowMutable>();
        
        JobFlowMutable rootJobFlow = graph.getRootJobFlow();
        if (0 != graph.inDegreeOf(rootJobFlow)) {
            //it is still being referenced by other job flow(s), so it should not be deleted.
            StringBuffer buff = new StringBuffer();
            boolean isFirstIteration = true;
            
            for (JobFlowMutable referencingTopLevelFlow : getAllRootJobFlowOf(rootJobFlow, graph)) {
                if (!isFirstIteration) {
                    buff.append(", ");//$NON-NLS-1$ 
                } else {
                    isFirstIteration = false;
                }
                buff.append(referencingTopLevelFlow.getCategoryId());
                buff.append("::"); //$NON-NLS-1$ 
                buff.append(referencingTopLevelFlow.getJobFlowName());
            }
            String msg = ServerLocaleHelper.getFormattedMessage(
                            "irm.server.error.failedToDeleteJobFlowDefinitionInPfaDueToReference.fmt.txt", //$NON-NLS-1$ 
                            new Object[]{rootJobFlow.getJobFlowName(), rootJobFlow.getCategoryId(), 
                                            graph.getPersonalFederatedAreaId(), buff.toString()});
            throw new RuntimeException(msg);
        }
        
        // The root always leads the list, so it is handled before its sub-flows in the file and
        // metadata steps.
        willDeleteDefList.add(rootJobFlow);
        logger.debug(String.format("ShellService: added job flow definition to willDeleteDefList for deletion -- \"%s\"", 
                        graph.getJobFlowDefinitoinIDwSubFlowNamespace(rootJobFlow)));
        
        LinkedList<JobFlowMutable> visitList = new LinkedList<JobFlowMutable>();
        visitList.add(rootJobFlow);

        //Scan deeper: find all the job flow definitions that can be deleted.
        //    The definitions that cannot be deleted, are excluded.
        while(!visitList.isEmpty()) {
            JobFlowMutable parentFlow = visitList.removeFirst();
            
            for(JobFlowReference subFlowRef : parentFlow.getJobFlowReferenceArray()) {
                JobFlowMutable subFlow = graph.getVertex(subFlowRef.getCategoryId(), 
                                subFlowRef.getJobFlowName(), subFlowRef.isInSubflowFolder());

                // The graph build only logs flows it failed to load, so a reference may have no
                // vertex; such references are ignored.
                if (null == subFlow) {
                    //the referenced job flow is not in the graph.
                    continue;
                }
                
                boolean isInSubFlowFolder = graph.isInSubFlowFolder(subFlow);
                if (isInSubFlowFolder) {
                    boolean isInPfa = graph.isInPersonalFederatedArea(
                                    subFlowRef.getCategoryId(), 
                                    subFlowRef.getJobFlowName(), subFlowRef.isInSubflowFolder());
                    // A sub-flow referenced by two parents has in-degree 2 and is kept, even when
                    // both parents are in this deletion.
                    if (isInPfa && 1 == graph.inDegreeOf(subFlow)) {
                        willDeleteDefList.add(subFlow);
                        logger.debug(String.format("ShellService: added job flow definition to willDeleteDefList for deletion -- \"%s\"", 
                                        graph.getJobFlowDefinitoinIDwSubFlowNamespace(subFlow)));
                        visitList.add(subFlow);
                    }
                }
            }
        }
        return willDeleteDefList;
    }

    private void deleteJobFlowMetadataByDefinitionsGraph(JobFlowDefinitionsGraph graph,
                    List<String> willDeleteCategroyList, List<JobFlowMutable> willDeleteJobFlowDefinitionsList) {
        // Metadata is updated on a fresh copy of the personal area from the file service, and then
        // saved in one call.
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();  
        String pFaId = graph.getPersonalFederatedAreaId();
        FederatedArea pFa = fSrv.getFederatedArea(pFaId);
        JobFlowArea jobFlowArea = pFa.getJobFlowArea();

        for (JobFlowMutable jobFlow : willDeleteJobFlowDefinitionsList) {
            // Only flows outside the sub-flow folder have a job flow entry to remove, keyed by
            // category and "name.bpmn".
            if (!graph.isInSubFlowFolder(jobFlow)) {
                jobFlowArea.removeJobFlow(jobFlow.getCategoryId(), jobFlow.getJobFlowName() + '.' + "bpmn");
            }
        }
        for (String category: willDeleteCategroyList) {
            // Categories whose folders the file step deleted are dropped from the metadata too.
            jobFlowArea.removeJobFlowCategory(category);
        }
        try {
            fSrv.saveJobFlowsMetadata(pFa);
        } catch (Exception e) {
            logger.error(e);
            throw new RuntimeException(e);
        }

    }
    
    /**
     * Deletes the definition files and the folders left empty; returns the ids of the deleted category folders.
     */
    private List<String> deleteJobFlowDefinitionsFileByDefinitionsGraph(
                    JobFlowDefinitionsGraph graph, 
                    List<JobFlowMutable> willDeleteJobFlowDefinitionsList) {

        // For each flow the path is area root/category[/subflow]/name, e.g. root "/r", category
        // "c1", sub-flow "f" gives "/r/c1/subflow/f.bpmn" and "/r/c1/subflow/f.json".
        List<String> willDeleteCategroyList = new LinkedList<String>();
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        String pFaId = graph.getPersonalFederatedAreaId();
        String jobFlowAreaPath = fSrv.getFederatedArea(pFaId).getJobFlowArea().getRootPath();
        
        for (JobFlowMutable jobFlow : willDeleteJobFlowDefinitionsList) {
            StringBuffer buff = new StringBuffer(jobFlowAreaPath);
            buff.append('/');
            buff.append(jobFlow.getCategoryId());
            String categoryFilePath = buff.toString();
            
            String subFlowFilePath = null;
            if (graph.isInSubFlowFolder(jobFlow)) {
                buff.append('/');
                buff.append("subflow");
                subFlowFilePath = buff.toString();
            }
            
            buff.append('/');
            buff.append(jobFlow.getJobFlowName());
            buff.append('.');
            
            String bpmnFilePath = buff.toString() + "bpmn";
            String jsonFilePath = buff.toString() + "json";
            logger.debug(String.format("ShellService: attempt to delete two file (%s) and (%s)", 
                            bpmnFilePath, jsonFilePath));
            
            File bpmnFile = new File(bpmnFilePath);
            File jsonFile = new File(jsonFilePath);
            
            // The BPMN file is removed before the JSON file, so if the second delete fails the
            // JSON remains without its BPMN. Either failure stops the whole deletion with a
            // RuntimeException.
            if ( !bpmnFile.delete()) {
                logger.error(String.format("ShellService: failed to delete file (%s)", 
                                bpmnFilePath));
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToDeleteJobFlowDefinitionFile.fmt.txt", //$NON-NLS-1$ 
                                new Object[]{bpmnFilePath});
                throw new RuntimeException(msg);
            }
            logger.debug(String.format("ShellService: deleted file (%s)", 
                            bpmnFilePath));

            if (!jsonFile.delete()) {
                logger.error(String.format("ShellService: failed to delete file (%s)", 
                                jsonFilePath));
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToDeleteJobFlowDefinitionFile.fmt.txt", //$NON-NLS-1$ 
                                new Object[]{jsonFilePath});
                throw new RuntimeException(msg);
            }
            logger.debug(String.format("ShellService: deleted file (%s)", 
                            jsonFilePath));
            
            //if the subflow folder is an empty after deletion of the files, then delete the empty subflow folder itself
            if (graph.isInSubFlowFolder(jobFlow)) {//subFlowDir will not be null
                File subFlowDir = new File(subFlowFilePath);
                if (subFlowDir.isDirectory()) {
                    if (0 == subFlowDir.listFiles().length) {
                        logger.debug(String.format("ShellService: attempt to delete an empty directory (%s)", 
                                        subFlowFilePath));
                        if (!subFlowDir.delete()) {
                            logger.error(String.format("ShellService: failed to delete an empty directory (%s)", 
                                            subFlowFilePath));
                            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToDeleteFolder.fmt.txt", //$NON-NLS-1$ 
                                            new Object[]{subFlowFilePath});
                            throw new RuntimeException(msg);
                        }
                        logger.debug(String.format("ShellService: deleted an empty directory (%s)", 
                                        subFlowFilePath));
                    }
                }
            }
            //if the category folder is an empty after deletion of the files, then delete the empty category folder itself
            File categoryDir = new File(categoryFilePath);
            if (categoryDir.isDirectory()) {
                // A category id is recorded only when this flow's deletion emptied its folder. Two
                // flows in one category add it once, when the second one empties it.
                if (0 == categoryDir.listFiles().length) {
                    logger.debug(String.format("ShellService: attempt to delete an empty directory (%s)", 
                                    categoryFilePath));
                    
                    if (categoryDir.delete()) {
                        logger.debug(String.format("ShellService: deleted an empty directory (%s)", 
                                        categoryFilePath));
                    } else {
                        logger.error(String.format("ShellService: failed to delete an empty directory (%s)", 
                                        categoryFilePath));
                        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToDeleteFolder.fmt.txt", //$NON-NLS-1$ 
                                        new Object[]{categoryFilePath});
                        throw new RuntimeException(msg);
                    }
                    willDeleteCategroyList.add(jobFlow.getCategoryId());
                }
            }
        }
        return willDeleteCategroyList;
    }

    /**
     * 
     * build a parent-child graph for all job flow definitions in the given Pfa.
     */
    private void buildDefinitionsGraphFromAllDefinitionsInPersonalFederatedArea(JobFlowDefinitionsGraph graph) {
        // Every entry in the area's definition set, after a refresh, is loaded and, when newly
        // added to the graph, expanded recursively through its references. A definition that fails
        // to load or parse is logged and skipped, so the graph can miss flows, and the deletion
        // step then treats them as absent.
        logger.debug("ShellService: Entering buildDefinitionsGraphFromAllDefinitionsInPersonalFederatedArea.");
        
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        String personalFederatedAreaId = graph.getPersonalFederatedAreaId();
        FederatedArea pFa = fSrv.getFederatedArea(personalFederatedAreaId);
        
        //make sure to get collection of job flow definitions up to date
        if (!fSrv.refreshJobFlowArea(pFa)) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", //$NON-NLS-1$ 
                            new Object[]{personalFederatedAreaId});
            throw new IllegalArgumentException(msg);
        }
        pFa = fSrv.getFederatedArea(personalFederatedAreaId);
        Set<String> jobFlowDefs = pFa.getJobFlowArea().getJobFlowDefinitions();
        
        for (String jobFlowDefString : jobFlowDefs) {
            // Entries are expected as "category/file"; anything else, such as a name with no
            // category or a deeper path, is skipped. The extension is stripped, e.g. "c1/f.bpmn"
            // gives category "c1", name "f".
            String[] jobFlowDefStringParts = jobFlowDefString.split(String.valueOf('/'));
            if (jobFlowDefStringParts.length != 2) {
                continue;
            }
            String categoryId = jobFlowDefStringParts[0];
            String jobFlowName = FilenameUtils.getBaseName(jobFlowDefStringParts[1]);
            
            try {
                JobFlowMutable parentJobFlow = loadJobFlowDefinitionFromJson(jobFlowName, categoryId, 
                                false, personalFederatedAreaId).getRight();
                // Top-level entries are loaded from the category folder (flag false). Only a
                // vertex newly added here is expanded, so an entry whose vertex already exists is
                // not walked again from this loop.
                if (graph.addVertex(parentJobFlow, personalFederatedAreaId, false)) {
                    buildDefinitionsGraphFromOneDefinitionInPersonalFederatedArea(
                                    parentJobFlow, graph, personalFederatedAreaId);
                }
            } catch (Exception ex) {
                logger.error(ex);
                //failures are logged and the scan continues.
            }
        }

        logger.debug("ShellService: Leaving buildDefinitionsGraphFromAllDefinitionsInPersonalFederatedArea.");
    }

    private void buildDefinitionsGraphFromOneDefinitionInPersonalFederatedArea(
                    JobFlowMutable parentJobFlow, JobFlowDefinitionsGraph graph, 
                    String personalPa) {
        // Attaches an edge for each reference of parentJobFlow. It recurses only after all of them
        // are attached, and it recurses into each referenced flow, whether newly added or already
        // in the graph.
        List<JobFlowMutable> subFlowList = new ArrayList<JobFlowMutable>();
        for (JobFlowReference subFlowRef : parentJobFlow.getJobFlowReferenceArray()) {
            try {
                // The referenced flow is searched across all federated areas; the left value
                // records which area held it, and the graph stores that with the vertex.
                GenericPair<String, JobFlowMutable> loadedJobFlowDefPair = loadJobFlowDefinitionFromJson(
                                subFlowRef.getJobFlowName(), subFlowRef.getCategoryId(), 
                                subFlowRef.isInSubflowFolder(), personalPa);
                String subFlowFaId = loadedJobFlowDefPair.getLeft();
                JobFlowMutable subFlow = loadedJobFlowDefPair.getRight();
                if (!graph.addVertex(subFlow, subFlowFaId, subFlowRef.isInSubflowFolder())) {
                    //subFlow should be reassigned in order to lookup the vertex in the graph
                    subFlow = graph.getVertex(subFlow.getCategoryId(), 
                                    subFlow.getJobFlowName(), subFlowRef.isInSubflowFolder());
                }
                // The edge must join the graph's own vertex objects, which is why an existing
                // vertex was looked up above instead of using the newly parsed copy.
                graph.addEdge(parentJobFlow, subFlow);
                logger.debug(String.format("ShellService: added an edge in JobFlowDefinitionsGraph -- (\"%s\", \"%s\")", 
                                graph.getJobFlowDefinitoinIDwSubFlowNamespace(parentJobFlow), 
                                graph.getJobFlowDefinitoinIDwSubFlowNamespace(subFlow)));

                subFlowList.add(subFlow);
            } catch (Exception ex) {
                // A reference that can't be loaded is logged and leaves no edge, which lowers the
                // in-degree seen later by the deletion check.
                logger.error(ex);
            }
        }
        
        for (JobFlowMutable subFlow : subFlowList) {
            buildDefinitionsGraphFromOneDefinitionInPersonalFederatedArea(subFlow, graph, personalPa);
        }
    }
    
    private boolean findJobFlowDefinition(String personalFederatedId, 
                    String categoryId, String jobFlowName) {
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();  
        FederatedArea personalFa = fSrv.getFederatedArea(personalFederatedId);
        // Looks only in the personal area's job flow root under the category folder and requires
        // both files, e.g. ".../c1/f.bpmn" and ".../c1/f.json".
        String defFileWoExtFilePath = personalFa.getJobFlowArea().getRootPath() + 
                        '/' + categoryId + '/' +
                        jobFlowName + '.';
        File bpmnFile = new File(defFileWoExtFilePath + "bpmn");
        File jsonFile = new File(defFileWoExtFilePath + "json");
        
        return (bpmnFile.exists() && jsonFile.exists());
    }
    
    public JobFlowDefinitionInfo updateJobFlowDefinitionFromJson(JobFlowDefinitionInfo definitionInfo, Locale locale, 
                    String personalFederatedId, boolean enableSubflowFolder) throws GenericServerException {
        try {
            // Unlike create, the lock is held across parsing and script generation, and the
            // finally releases it on every exit path.
            lockJobFlowArea(personalFederatedId);
            JobFlowDefinitionManager jobFlowDefinitionManager = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowDefinitionManager();
            
            String jobFlowDefJsonStream = definitionInfo.getBmpnStream();
            
            if (jobFlowDefJsonStream == null) {
                throw new IllegalJobFlowDefinitionException(
                                ServerLocaleHelper.getMessage("irm.server.error.invalidJsonStream.txt")); 
            }
    
            BpmnGenerator bpmnGenerator = new BpmnGenerator(jobFlowDefJsonStream, enableSubflowFolder, personalFederatedId); 
            
            Map<String, String> jobFlowNameToBpmnStreamMap = bpmnGenerator.getBpmnStreamMap();
            Map<String, String> jobFlowNameToCategoryIdMap = bpmnGenerator.getCategoryIdMap();
            
            Set<String> referencedJobFlowNameSet = bpmnGenerator.getReferencedJobFlowMap().keySet();
            Map<String, String> jobFlowNameToJsonStreamMap = bpmnGenerator.getJsonStreamMap();
            
            //a linked list ensures the root job flow is updated first.
            LinkedList<String> sortedJobFlowNameList = new LinkedList<String>();
            for (String jobFlowName : jobFlowNameToBpmnStreamMap.keySet()) {
                if (jobFlowName.equals(bpmnGenerator.getRootJobFlowName())) {
                    //this is the first one to be updated!
                    sortedJobFlowNameList.addFirst(jobFlowName);
                } else {
                    sortedJobFlowNameList.addLast(jobFlowName);
                }
            }
            
            JobFlowDefinitionInfo retVal = null;
            
            for (String jobFlowName : sortedJobFlowNameList) {
                // Referenced flows are not rewritten, only the flows the stream defines.
                if (referencedJobFlowNameSet.contains(jobFlowName)) {
                    continue;
                }
                definitionInfo.setBmpnStream(jobFlowNameToBpmnStreamMap.get(jobFlowName));
                definitionInfo.setName(jobFlowName);
                // Update names the existing file, e.g. flow "f" gives "f.bpmn", while create
                // passes an empty string.
                definitionInfo.setFileName(jobFlowName + '.' + "bpmn");
                
                String newCategoryId = jobFlowNameToCategoryIdMap.get(jobFlowName);
                definitionInfo.setId(generateDefinitionId(personalFederatedId, newCategoryId, jobFlowName));
                definitionInfo.setCategoryId(newCategoryId);

                String jsonStream = jobFlowNameToJsonStreamMap.get(jobFlowName);
                if (null == jsonStream) {
                    String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToFindJsonInStreamMap.fmt.txt", //$NON-NLS-1$ 
                                    new Object[]{jobFlowName, newCategoryId});  
                    throw new RuntimeException(msg);
                }

                JobFlowDefinitionInfo newDefInfo = null;
                
                // Same folder choice as in create. Errors from the file manager, including a
                // missing definition, are not caught here and propagate unchanged.
                if(enableSubflowFolder){
                    if (jobFlowName.equals(bpmnGenerator.getRootJobFlowName())) {
                        newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().
                            updateJobFlowDefinition(definitionInfo, locale, false, jsonStream);
                        
                    } else {
                        newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().
                            updateJobFlowDefinition(definitionInfo, locale, true, jsonStream);
                    }
                }else{
                    newDefInfo = jobFlowDefinitionManager.getJobFlowDefinitionFileManager().
                        updateJobFlowDefinition(definitionInfo, locale, false, jsonStream);
                }
                
                if (jobFlowName.equals(bpmnGenerator.getRootJobFlowName())) {
                    retVal = newDefInfo;
                }
            }
    
            generateJobFlowScript(jobFlowDefJsonStream, definitionInfo.getCategoryId(), personalFederatedId);
            return retVal;
        } catch (IllegalJobFlowDefinitionException ex) {
            // Both the null-stream case and any IllegalJobFlowDefinitionException from the
            // generator map to error code 111.
            throw new GenericServerException(111, ex.getMessage());
        } finally {
            unlockJobFlowArea(personalFederatedId);
        }
    }

    public String generateDefinitionId(String federatedId, String categoryId, String jobFlowName) {
        // Example: ("pfa1", "cat", "flow") gives "pfa1::cat::flow". An empty part, or a category
        // or name such as "a/b", throws IllegalArgumentException.
        verifyDefinitionIdByParts(federatedId, categoryId, jobFlowName);
        return federatedId + "::" + categoryId + "::" + jobFlowName; //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    private String[] verifyDefinitionId(String definitionId) {
        if (StringUtils.isEmpty(definitionId)) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidJobFlowDefID.txt", new Object[]{""}); //$NON-NLS-1$ 
            throw new IllegalArgumentException(msg);
        }
        
        // String.split drops trailing empty strings, so "pfa::cat::" yields two parts and is
        // rejected, as is "a::b::c::d" with four.
        String[] defParts = definitionId.split("::"); //$NON-NLS-1$
        if (defParts.length != 3) {
            throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.invalidJobFlowDefID.txt")); //$NON-NLS-1$ 
        }
        
        verifyDefinitionIdByParts(defParts[0], defParts[1], defParts[2]);
        
        return defParts;
    }
    
    private void verifyDefinitionIdByParts(String federatedId, String categoryId, String jobFlowName) {
        // The area id must only be non-empty; category and name must also be a single path segment
        // because they become folder and file names.
        if (StringUtils.isEmpty(federatedId)) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", //$NON-NLS-1$ 
                            new Object[]{""});
            throw new IllegalArgumentException(msg);
        }
        if (StringUtils.isEmpty(categoryId) || !isSinglePathSegment(categoryId)) {
            throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.invalidCategoryID.txt")); //$NON-NLS-1$
        }
        if (StringUtils.isEmpty(jobFlowName) || !isSinglePathSegment(jobFlowName)) {
            throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.invalidJobFlowDefinitionName.txt")); //$NON-NLS-1$
        }
    }

    private static boolean isSinglePathSegment(String name) {
        // FilenameUtils.getName keeps the text after the last '/' or '\', so "a/b" and "a\b" fail
        // the equality check. "." and ".." are rejected explicitly because they would name the
        // current or parent folder.
        return name.equals(FilenameUtils.getName(name)) && !".".equals(name) && !"..".equals(name); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    private void generateJobFlowScript(String jsonStream, String categoryId, String personalFederatedId) {
        try {
            IJobFlowScriptGenerator scriptGenerator;
            // A new generator and a new parser are made for each class, and the JSON is parsed
            // again for each one.
            for (Class implJobFlowScriptGeneratorClass : JobFlowScriptGeneratorClassArray)  {
                scriptGenerator = (IJobFlowScriptGenerator)implJobFlowScriptGeneratorClass.getDeclaredConstructor().newInstance();
                JobFlowJsonParser parser = new JobFlowJsonParser();
                scriptGenerator.generateJobFlowScript(personalFederatedId, parser.parseIntoJobFlowMutable(jsonStream));
            }
        
        }
        catch (Exception ex) {
            // The first failing generator stops the rest, e.g. a SAS failure means no Python
            // script is produced; the caller sees a RuntimeException.
            logger.error(ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }
    }

    public GenericPair<String, JobFlowMutable> loadJobFlowDefinitionFromJson(String jobFlowName, 
                    String categoryId, boolean inSubflowFolder, String personalFederatedId) 
                    {
        // Validates the name, category and personal area, then finds the first federated area that
        // holds both the JSON and the BPMN file. It parses the JSON, checks that the BPMN's MD5
        // hash matches the one recorded in the JSON, and returns the id of the area that held it
        // together with the parsed flow. Any failure ends in an exception.
        JobFlowMutable jobFlowMutable = null;
        if (StringUtils.isEmpty(jobFlowName)) {
            throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.emptyJobFlowName.txt")); //$NON-NLS-1$
        }
        if (!isSinglePathSegment(jobFlowName)) {
            throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.invalidJobFlowDefinitionName.txt")); //$NON-NLS-1$
        }
        if (StringUtils.isEmpty(categoryId) || !isSinglePathSegment(categoryId)) {
            throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.invalidCategoryID.txt")); //$NON-NLS-1$
        }
        if (StringUtils.isEmpty(personalFederatedId)) {
            throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.emptyPersonalFaId.txt")); //$NON-NLS-1$
        }
        
        // Sub-flows live in a "subflow" folder under their category, e.g. category "c1" gives
        // namespace "c1/subflow".
        String jobFlowNameSpace = inSubflowFolder ? categoryId + '/' + "subflow" : categoryId;
        
        FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
        Collection<FederatedArea> faFamilyTree = fSrv.getFederatedAreas();
        
        FederatedArea personalFa = fSrv.getFederatedArea(personalFederatedId);
        // The personal area must exist and be writable before any lookup is tried.
        if (personalFa == null || !personalFa.isWritable()) {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalPersonalFaId.fmt.txt", //$NON-NLS-1$
                            new Object[]{personalFederatedId});
            throw new IllegalArgumentException(msg);
        }

        if (faFamilyTree.isEmpty()) {
            throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.illegalFederatedAreasHierarchy.txt")); //$NON-NLS-1$
        }

        Object[] faFamilyTreeArray = faFamilyTree.toArray();
        // The search below relies on the personal area coming first in this collection, so its
        // copy of a definition takes precedence over copies in other areas. Any other order is
        // rejected as an illegal hierarchy.
        if (!((FederatedArea)faFamilyTreeArray[0]).getId().equals(personalFederatedId)) {
            throw new RuntimeException(ServerLocaleHelper.getMessage("irm.server.error.illegalFederatedAreasHierarchy.txt")); //$NON-NLS-1$
        }
        
        String jsonStream = null;
        String bpmnStream = null;
        String foundInFaId = null;
        
        for (FederatedArea fa : faFamilyTree) {
            // Example: area root "/fa1", namespace "c1/subflow", name "f" gives
            // "/fa1/jobflow/c1/subflow/f.json" and ".bpmn". An area holding only one of the two
            // files is passed over.
            String filePathWoExtension = fa.getRootPath() + '/' + "jobflow" + '/' + 
                            jobFlowNameSpace + '/' + jobFlowName;
            File jsonFile = new File(filePathWoExtension + '.' + "json");
            File bpmnFile = new File(filePathWoExtension + '.' + "bpmn");
            if (jsonFile.exists() && bpmnFile.exists()) {
                foundInFaId = fa.getId();
                logger.debug(String.format("ShellService: Found matched JSON and BPMN job flow definition -- \"%s\"", 
                                foundInFaId + "::" + jobFlowNameSpace + "::" + jobFlowName));
                try {
                    jsonStream = FileUtils.readFileToString(jsonFile);
                    bpmnStream = FileUtils.readFileToString(bpmnFile);
                }
                catch (IOException e) {
                    logger.error(e);
                    throw new RuntimeException(e);
                }
                // The search stops at the first area with both files; a read error stops it with a
                // RuntimeException instead of trying later areas.
                break;
            }
        }
        if (null != jsonStream && null != bpmnStream) {
            JobFlowJsonParser parser = new JobFlowJsonParser();
            try {
                jobFlowMutable = parser.parseIntoJobFlowMutable(jsonStream);
            }
            catch (Exception e) {
                logger.error(e);
                throw new RuntimeException(e);
            }
            
            //ensure that both BPMN file and JSON file are consistent
            if (StringUtils.isEmpty(jobFlowMutable.getBpmnFileMd5Hash())) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalMd5HashInJobFlowJson.fmt.txt", //$NON-NLS-1$
                                new Object[] {jobFlowName, jobFlowNameSpace, foundInFaId});
                throw new RuntimeException(msg);
            }
            String bpmnHash;
            try {
                bpmnHash = ShellUtilHelper.computeMd5HashInUTF8(bpmnStream);
            }
            catch (Exception e) {
                logger.error(e);
                throw new RuntimeException(e);
            }
            
            // The hash is computed over the BPMN text encoded as UTF-8 and compared ignoring case,
            // so upper- or lower-case hex both match.
            if (!jobFlowMutable.getBpmnFileMd5Hash().equalsIgnoreCase(bpmnHash)) {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.jobFlowDefOutOfSyncInJsonAndBpmn.fmt.txt", //$NON-NLS-1$
                                new Object[] {jobFlowName, jobFlowNameSpace, foundInFaId});
                throw new RuntimeException(msg);
            }
            return new GenericPair<String, JobFlowMutable>(foundInFaId, jobFlowMutable);
        }
        
        // Reached when no area holds both files for this namespace and name.
        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.failedToFindJobFlowDefinition.fmt.txt", //$NON-NLS-1$
                        new Object[] {jobFlowName, jobFlowNameSpace});
        throw new RuntimeException(msg);
    }
}

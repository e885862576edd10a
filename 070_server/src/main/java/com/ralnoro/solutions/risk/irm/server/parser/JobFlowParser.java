/*
 * Builds a JobFlowDefinition from a BPMN file that the inherited parser reads, copying its default
 * process and then replacing nodes in place. Service tasks become Java, Python, MVA or CAS tasks
 * chosen by "name=value" strings held in their property names, and collapsed sub processes become
 * JobFlowSubProcess nodes carrying a "path". Data associations then become NodeData records: every
 * output is built first, then every input, so an input can be linked to the other task or sub
 * process that writes the same table. updateNodeData splits each table name into library, base
 * name and extension, and the public refresh methods re-run that split on existing tasks and sub
 * flow instances.
 */
package com.ralnoro.solutions.risk.irm.server.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.Activity;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataAssociation;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataObject;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataObjectReference;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataProperty;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ServiceTask;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SubProcess;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Task;
import com.ralnoro.solutions.risk.irm.server.bpmn.parser.BpmnParser;
import com.ralnoro.solutions.risk.irm.server.core.KeyGeneratorService;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.task.CASTask;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.PythonTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stateless apart from what BpmnParser holds, so one instance can parse several files in turn.
 */
public class JobFlowParser extends BpmnParser {
	private static final Logger Logger = LogManager.getLogger(JobFlowParser.class);
	// BPMN property names in the BPMN task nodes
	private static final String TYPE_      = "type";
	/**
	 * Values accepted for the "type" property: "sas" builds an MvaTask, "cas" a CASTask, "java" a
	 * JavaTask and "python" a PythonTask, all matched ignoring case.
	 */
	private static final String SAS        = "sas";
	private static final String JAVA       = "java";
	private static final String CAS        = "cas";
	private static final String PYTHON     = "python";
	private static final String SOURCE     = "source";
	private static final String CLASS      = "class";
	private static final String PATH       = "path";
	/**
	 * Bare token in a data state that marks the data as partitioned; VAR_PREFIX marks the token
	 * holding a macro variable.
	 */
	private static final String PARTITION  = "partition";
	private static final String VAR_PREFIX = "%";

	public JobFlowParser(){
	}
	/**
	 * Returns true when the federated area found for the id has a user name; a null id gives
	 * false.
	 */
	private boolean isPersonalFa(String federatedAreaId) {
		FileVersionService service = ComputationServerEngine.getInstance().getFileVersionService();
		if(federatedAreaId==null){
			return false;
		}
		FederatedArea fa = service.getFederatedArea(federatedAreaId);
		if(fa.getUserName()==null){
			return false;
		}
		return true;
	}
	/**
	 * Returns null when the file yields no model or no default process. Steps run in order: typed
	 * tasks replace service tasks, sub processes are replaced, outputs are linked before inputs,
	 * and the name is set last.
	 */
	public JobFlowDefinition parseJobFlowDefinition(String modelPath)
    {

        // The BPMNParser parses an existing BPMN model
        JobFlowDefinition definition =  null;
        BpmnModel model = super.parse(modelPath);
        if(model==null){
        	Logger.warn("Parsed model is null: " + modelPath);
        	return definition;
        }
        com.ralnoro.solutions.risk.irm.server.bpmn.model.Process process = model.getDefaultProcess();
        if(process==null){
        	Logger.warn("Parsed default process is null: " + modelPath);
        	return definition;
        }
        definition = new JobFlowDefinition();
        // Now we copy all the process data to our own process
        definition.copyFrom(process);
        // These counters only feed the closing debug log.
        int javaCount=0,sasCount=0,subProcessCount=0,pythonCount=0;
        // 1. First we replace all service tasks with JobFlowTasks which have additional runtime properties
        // This is a replace operation - we have to work with the process and replace the nodes in the flow element collection
        List<ServiceTask> tasks       = definition.getFlowElements(ServiceTask.class);
        List<JobFlowTask> jobFlowTasks = new ArrayList<JobFlowTask>();
        for(ServiceTask task:tasks) {
        	// A fresh key is generated for every service task, typed or not, and the typed
        	// replacement copies it.
        	long key = KeyGeneratorService.getInstance().generateKey(JobFlowTask.class.getSimpleName());
        	task.setKey(key);
            JobFlowTask   theTask=null;
            String        taskType=null,taskSource=null,taskClass=null;
            // Now we set additional properties on the JobFlow Task
            Collection<DataProperty> properties = task.getProperties().values();
            for(DataProperty property:properties) {
               String value  = property.getName();
               // A property named "type=java" splits into ["type","java"]. "type=" loses its
               // trailing empty part and is skipped, and "a=b=c" keeps only "b" as the value.
               String[] items= value.split("=");
               if(items==null || items.length< 2){
            	   // Not a data property
            	   continue;
               }
               if(StringUtils.isEmpty(items[0])){
            	   // Empty property name
            	   continue;
               }
               // The name is trimmed after the emptiness check, so " =x" passes that check and
               // then matches no known name.
               String item = items[0].trim();
               if(item.equalsIgnoreCase(TYPE_)) {
            	  // item=type
            	  if(StringUtils.isNotEmpty(items[1])) { 
	                  taskType = items[1].trim();
	                  // An unknown type leaves theTask null, so the node stays a plain ServiceTask
	                  // and is never counted or replaced. A second "type" property builds a new
	                  // task that replaces the first.
	                  if(taskType.equalsIgnoreCase(SAS)){
	                	  theTask = new MvaTask();
	                	  theTask.copyFrom(task);
	                	  theTask.setKey(task.getKey());
	                  }else if(taskType.equalsIgnoreCase(JAVA)) {
	                	  theTask = new JavaTask();
	                	  theTask.copyFrom(task);
	                	  theTask.setKey(task.getKey());
	                  }else if(taskType.equalsIgnoreCase(PYTHON)) {
	                	  theTask = new PythonTask();
	                	  theTask.copyFrom(task);
	                	  theTask.setKey(task.getKey());
	                  }else if(taskType.equalsIgnoreCase(CAS)) {
	                	  theTask = new CASTask();
	                	  theTask.copyFrom(task);
	                	  theTask.setKey(task.getKey());
	                  }
            	  }
               } else if(item.equalsIgnoreCase(SOURCE)) {
                   // item=source
            	   if(StringUtils.isNotEmpty(items[1])) {
                       taskSource = items[1].trim();
            	   }
               } else if(item.equalsIgnoreCase(CLASS)) {
                   // item=class
            	   if(StringUtils.isNotEmpty(items[1])) {
                       taskClass= items[1].trim();
            	   }
               }
            }
            // source and class may appear before or after type, so they are collected during the
            // loop and applied only here. Java tasks take the class name; the other kinds take the
            // source path.
            if(theTask instanceof JavaTask) {
                ((JavaTask)theTask).setJavaClassName(taskClass);
                jobFlowTasks.add((JavaTask)theTask);
                javaCount++;
            }else if(theTask instanceof MvaTask){
                ((MvaTask)theTask).setSasCodePath(taskSource);
            	jobFlowTasks.add((MvaTask)theTask);
            	sasCount++;
            }else if(theTask instanceof CASTask){
                ((CASTask)theTask).setSource(taskSource);
            	jobFlowTasks.add((CASTask)theTask);
            	// CAS tasks are added to the SAS count.
            	sasCount++;
            }else if(theTask instanceof PythonTask){
            	((PythonTask)theTask).setPyCodePath(taskSource);
            	jobFlowTasks.add((PythonTask)theTask);
            	pythonCount++;
            }
        }
        // Replacement runs as a second pass, once every typed task exists. getTask looks up the
        // node by the new task's id, and a null result makes replaceJobFlowTask do nothing.
        for(JobFlowTask task:jobFlowTasks){
        	Task oldTask = definition.getTask(task.getId());
        	replaceJobFlowTask(definition,oldTask,task);
        }
        // 2. Add all sub processes to the job flow definition. Again we need to replace a collapsed sub process with a
        // subflow object that supports associated run time information like the subflow definition path
         
        List<SubProcess> subProcesses = definition.getFlowElements(SubProcess.class);
        for(SubProcess subProcess:subProcesses) {
            // Every SubProcess found is replaced and counted, whether or not it has a path
            // property.
            replaceSubProcessEx(definition, subProcess);
            subProcessCount++;
        }
     
        // 3. Now we parse all the input and output data objects for each JobFlow task. The BPMNParser already parsed and
        // linked data objects and data object references together. Next we need to create a runtime data input and output
        // for each job flow task
    
        String name=FilenameUtils.getBaseName(modelPath);
        String fileName=FilenameUtils.getName(modelPath);
        // Outputs for all tasks and sub processes must exist before any input is processed,
        // because input linking searches other nodes' output data by table name. Reversing the
        // order would leave every sourceId unset.
        for(JobFlowTask task:jobFlowTasks) {
        	updateJobFlowOutputData(definition,task);
        }
        List<JobFlowSubProcess> jobFlowSubProcesses = definition.getFlowElements(JobFlowSubProcess.class);
	    for(JobFlowSubProcess subProcess:jobFlowSubProcesses) {
	    	updateJobFlowOutputData(definition, subProcess);
	    }
	    // Now we parse the data input objects
	    for(JobFlowTask task:jobFlowTasks) {
	    	updateJobFlowInputTaskData(definition,task);
	    	Logger.info("Loaded task " + name + " -> " + task);
	    }
	    for(JobFlowSubProcess subProcess:jobFlowSubProcesses) {
	    	updateJobFlowInputTaskData(definition,subProcess);
	    	Logger.info("Loaded sub flow " + name + " -> " + subProcess);	
	    }

        // Name and file name are set after copyFrom, so they replace whatever the BPMN process
        // supplied.
        definition.setName(name);
        definition.setFileName(fileName);
        Logger.debug("Done parsing job flow definition '" + fileName + "' : " + javaCount + " Java Tasks - " + pythonCount + " Python Tasks - "+ sasCount + " SAS tasks - " + subProcessCount + " Sub-flows.");
        return definition;
    }
   
    /**
     * Re-splits the table names of each instance's input and output data; a null list is ignored.
     */
    public void refreshSubFlowInstanceData(List<SubFlowInstance> instances){
    	if(instances==null){
    		return;
    	}
    	for(SubFlowInstance instance:instances){
    		refreshSubFlowInstanceData(instance);
    	}
    }
    /**
     * Re-splits the table names of each task's input and output data; a null list is ignored.
     */
    public void refreshTaskData(List<JobFlowTask> tasks){
    	if(tasks==null){
    		return;
    	}
    	for(JobFlowTask task:tasks){
    		refreshTaskData(task);
    	}
    }
     private void replaceJobFlowTask(JobFlowDefinition definition, Task oldTask , JobFlowTask newTask) {
        if(oldTask==null || newTask ==null){
        	return;
        }
    	// The key is saved and set again after the add, so the new task ends up with the key
    	// generated during parsing whatever addFlowElement does to it.
    	long key=newTask.getKey();
    	if(oldTask != null) {
            definition.removeFlowElement(oldTask.getId());
            definition.addFlowElement(newTask);
            newTask.setKey(key);
        }
        return;
    }

    // This routine will update the input task data runtime object
    // IMPORTANT: This requires that the whole flow has been constructed. Then we can query the output data repository
    // for any data table used by an INPUT task data. The data input is just a table used by a task. The task relies on
    // the data having been produced somewhere. If there is a task which produces a data table that particular task
    // becomes a dependency on this task
    private void updateJobFlowInputTaskData(JobFlowDefinition definition,Activity activity){
    	if(activity == null){
    		return;
    	}
    	// inputs stays null for an activity that is neither a JobFlowTask nor a JobFlowSubProcess.
    	List<DataAssociation> inputs=null;
		JobFlowTask task=null;
		JobFlowSubProcess subProcess=null;
		if( activity instanceof JobFlowTask) {
			task       = (JobFlowTask) activity;
			inputs =task.getDataInputAssociations();
        }else if( activity instanceof JobFlowSubProcess){
        	subProcess = (JobFlowSubProcess) activity;
        	inputs = subProcess.getDataInputAssociations();
        }
    	// Both lists are fetched once per call and used below to search for producers of each
    	// input table.
    	List<JobFlowTask>       tasks         = definition.getFlowElements(JobFlowTask.class);
		List<JobFlowSubProcess> subProcesses  = definition.getFlowElements(JobFlowSubProcess.class);
		// Each input association must point, via its sourceRef, to a DataObjectReference whose
		// DataObject supplies the table name. Otherwise table stays empty and the association is
		// skipped.
		for(DataAssociation input:inputs){
    	    FlowElement   flowElement = null;
			String        table       = null,id = null,objId = null;
			boolean       isCollection = false;
			String        macroVar     = null;
     	    boolean       isPartition  = false;
     	    String        state        = null;
     	    // The key is never taken from the reference, so input data always carries key 0.
     	    long          key          = 0;
 
     	    flowElement =  definition.getFlowElement(input.getSourceRef());
     		if(flowElement != null && (flowElement instanceof DataObjectReference)){
        		FlowElement dataObject = definition.getFlowElement(((DataObjectReference)flowElement).getDataObjectRef());
        		if( dataObject  != null && dataObject instanceof DataObject ) {
        			id    = flowElement.getId();
        			objId = dataObject.getId();
        			table = dataObject.getName();
        			isCollection=((DataObject)dataObject).isCollection();
        		}
        		// The data state is read even when the referenced DataObject is missing, but
        		// without a table nothing is stored.
        		state=((DataObjectReference)flowElement).getDataState();
     	        macroVar    =extractMacroVar(state);
     	        isPartition = extractPartitionState(state);
     		}
      		// The table name is non-empty here, so createTaskData and createSubFlowInstanceData
      		// cannot return null below.
      		if(!StringUtils.isEmpty(table)){
			   
			   if( activity instanceof JobFlowTask){
					task = (JobFlowTask) activity;
			   	
				   TaskData data = createTaskData(table);
				   task.addInputData(data);
				   data.setDataObjId(objId);
				   data.setId(id);
				   data.setKey(key);
				   data.setMacroVar(macroVar);
				   data.setPartition(isPartition);
				   data.setDataState(state);
				   data.setCollection(isCollection);
				   // The first other task whose outputs contain the same table becomes the source;
				   // with no producer, sourceId stays unset. Only tasks are searched here, never
				   // sub processes.
				   for(JobFlowTask item:tasks){
				   	if(item==task){
				   		continue;
				   	}
				   	TaskData out = item.getOutputData(table);
				   	if(out != null){
				   		data.setSourceId(item.getId());
				   		break;
				   	}
				   }
				   task.addInputTable(table);
			   } else if(activity instanceof JobFlowSubProcess){
					subProcess = (JobFlowSubProcess) activity;
                   SubProcessData data = createSubFlowInstanceData(table);
                   subProcess.addInputData(data);
                   data.setDataObjId(objId);
                   data.setId(id);
                   data.setKey(key);
                   data.setMacroVar(macroVar);
                   data.setPartition(isPartition);
                   data.setDataState(state);
                   data.setCollection(isCollection);
				   // Sub process inputs are linked only to other sub processes that output the
				   // same table, never to tasks.
				   for(JobFlowSubProcess item:subProcesses){
				   	if(item==subProcess){
				   		continue;
				   	}
                       SubProcessData out = item.getOutputData(table);
                       if(out != null){
                           data.setSourceId(item.getId());
                           break;
                       }
				   }
			   }
      		}

		}
    }
    /**
     * Mirrors the input method but follows targetRef, and sets the activity itself as the source
     * of each output it writes.
     */
    private void updateJobFlowOutputData(JobFlowDefinition definition,Activity activity) {
    	if(activity == null){
    		return;
    	}
    	List<DataAssociation> outputs = null;
 		JobFlowTask        task     = null;
        JobFlowSubProcess  subProcess = null;
    	if( activity instanceof JobFlowTask) {
    		task       = (JobFlowTask) activity;
    		outputs =task.getDataOutputAssociations();
        }else if( activity instanceof JobFlowSubProcess){
        	subProcess = (JobFlowSubProcess) activity;
        	outputs = subProcess.getDataOutputAssociations();
        }
		for(DataAssociation output:outputs){
    	    FlowElement   flowElement = null;
	        String        table = null,id=null,objId=null;
		    boolean       isCollection=false;
     	    String        macroVar     = null;
     	    boolean       isPartition  = false;
      	    String        state        = null;
     		// Output data, like input data, never has its key copied from the reference, so key
     		// stays 0.
     		long          key          = 0;

     		// Output associations point to their DataObjectReference through targetRef, where
     		// inputs use sourceRef.
     		flowElement = definition.getFlowElement(output.getTargetRef());
     	    if(flowElement != null && (flowElement instanceof DataObjectReference)){
        		FlowElement dataObject = definition.getFlowElement(((DataObjectReference)flowElement).getDataObjectRef());
        		if( dataObject  != null && dataObject instanceof DataObject ) {
         			objId = dataObject.getId();
      			    id    = flowElement.getId();
        			table = dataObject.getName();
        			isCollection=((DataObject)dataObject).isCollection();
         		}
        		state=((DataObjectReference)flowElement).getDataState();
     	        macroVar    =extractMacroVar(state);
     	        isPartition = extractPartitionState(state);
     		}
      		if(!StringUtils.isEmpty(table)){
      		    NodeData nodeData=null;
      		    // Only tasks also record the table in an output table list; sub processes keep
      		    // just the NodeData.
      		    if(task != null){
      		        TaskData data = createTaskData(table);
		            task.addOutputData(data);
		            data.setSourceId(task.getId());
		            nodeData = data;
		            task.addOutputTable(table);
      		    }else if(subProcess != null){
                    SubProcessData data = createSubFlowInstanceData(table);
                    subProcess.addOutputData(data);
                    data.setSourceId(subProcess.getId());
                    nodeData = data;
                }
            	// Shared fields are set once through the NodeData base type for either kind of
            	// node.
            	if(nodeData != null){
                    nodeData.setId(id);
                    nodeData.setDataObjId(objId);
                    nodeData.setKey(key);
                    nodeData.setMacroVar(macroVar);
                    nodeData.setPartition(isPartition);
                    nodeData.setDataState(state);
                    nodeData.setCollection(isCollection);
                }
     		}
		}
    }
    // This is the new task data input object. Task data objects reference data object in the definition
	private TaskData createTaskData(String name){
        // An empty or null name gives null instead of a record.
        if(!StringUtils.isNotEmpty(name)){
        	return null;
        }
         TaskData data = new TaskData(name);
         updateNodeData(data);
         return data;
    }
    /**
     * Same as createTaskData, but builds sub process data.
     */
    private SubProcessData createSubFlowInstanceData(String name){
        if(!StringUtils.isNotEmpty(name)){
            return null;
        }
        SubProcessData data = new SubProcessData(name);
        updateNodeData(data);
        return data;
    }
    // Splits a name of the form libname.basename[.extension] into its parts
    private void updateNodeData(NodeData data){
            // StringUtils.split drops empty tokens, so "a..b" yields the same two tokens as "a.b".
            if(data==null || !StringUtils.isNotEmpty(data.getName())){
            return;
        }
      
        String      name = data.getName();
        String[] tokens = StringUtils.split(name,'.');
        int    count = tokens.length;
        // A name made only of dots yields zero tokens.
        if(count==0){
        	if(name.indexOf('.')<0){
        	   data.setLibname(name);
        	}
        }else if (count==1){
        	// One token: ".csv" sets only the extension "csv", while "WORK" sets libname "WORK"
        	// without lower-casing it.
        	if(name.indexOf('.')>=0) {
        		data.setExtension(tokens[0]);
        	}else{
        		data.setLibname(tokens[0]);
        	}
        }else{
            // With two or more tokens the library is lower-cased: "Work.Sales" gives libname
            // "work" and base name "Sales", and "Work.Sales.csv" adds the extension "csv".
            String libname = tokens[0];
            if(StringUtils.isNotBlank(libname)) {
                libname = libname.toLowerCase();
            }
            data.setLibname(libname);
            if(count >1){
                if(count >=3){
                    String ext = tokens[count-1];
                    data.setExtension(ext);
                    if(count > 3){
                        // With more than three tokens the base name is everything between the
                        // first and last dot. For "Lib.a.b.csv" the length is 11, the start is 4
                        // and the end is 11-3-1=7, so the base name is "a.b".
                        int nameLength=name.length();
                        int baseStart=name.indexOf('.')+1;
                        int baseEnd=(nameLength-ext.length())-1;
                        String baseName=name.substring(baseStart,baseEnd);
                        data.setBaseName(baseName);
                    }else{
                        data.setBaseName(tokens[1]);
                    }
                }else{
                    data.setBaseName(tokens[1]);
                 }
            }
        }
        // Make sure that sas7bdat and sas7bvew extensions are also lower case
        String ext = data.getExtension();
        // The extension read here may come from an earlier call, because fields the current name
        // does not set keep their old values. For "WORK.SALES.SAS7BDAT" all three parts become
        // lower case.
        if(StringUtils.isNotEmpty(ext)) {
            if(StringUtils.equalsIgnoreCase(ext,"sas7bdat") ||
               StringUtils.equalsIgnoreCase(ext,"sas7bvew")   ){
                data.setExtension(ext.toLowerCase());
                if(StringUtils.isNotEmpty(data.getBaseName())) {
                    data.setBaseName(data.getBaseName().toLowerCase());
                }
                if(StringUtils.isNotEmpty(data.getLibname())){
                    data.setLibname(data.getLibname().toLowerCase());
                }
            }
        }
        return;
    }
    /**
     * Re-applies updateNodeData to data already attached to the task, for example after a name
     * change.
     */
    private void refreshTaskData(JobFlowTask task){
    	if(task==null){
    		return;
    	}
    	Set<TaskData> inputs = task.getInputData();
    	for(TaskData input:inputs){
    	    updateNodeData(input);
    	}
    	Set<TaskData> outputs = task.getOutputData();
    	for(TaskData output:outputs){
    	    updateNodeData(output);
    	}
    }
    /**
     * Same as refreshTaskData, for the input and output data of a sub flow instance.
     */
    private void refreshSubFlowInstanceData(SubFlowInstance instance){
        if(instance==null){
            return;
        }
        Set<SubProcessData> inputs = instance.getInputData();
        for(SubProcessData input:inputs){
            updateNodeData(input);
        }
        Set<SubProcessData> outputs = instance.getOutputData();
        for(SubProcessData output:outputs){
            updateNodeData(output);
        }
    }

    /**
     * Unlike tasks, the sub process keeps its existing key rather than getting a generated one.
     * The old node is removed before the new one is added.
     */
    private void replaceSubProcessEx(JobFlowDefinition definition, SubProcess oldSubProcess) {
        if(oldSubProcess==null){
            return;
        }
        long key=oldSubProcess.getKey();
            definition.removeFlowElement(oldSubProcess.getId());
            JobFlowSubProcess newSubProcess = new JobFlowSubProcess();
            newSubProcess.copyFrom(oldSubProcess);
            Collection<DataProperty> properties = oldSubProcess.getProperties().values();
            String path=null;
            // Only the first property named "path" counts: the loop stops there even when its
            // value is empty, and path then stays null.
            for(DataProperty property:properties) {
                String value = property.getName();
                String[] items = value.split("=");
                if(items==null || items.length < 2 || !StringUtils.isNotEmpty(items[0]))  {
                    continue;
                }
                String item = items[0].trim();
                if (!item.equalsIgnoreCase(PATH)) {
                    continue;
                }
                if (StringUtils.isNotEmpty(items[1])) {
                    path  = items[1].trim();
                }
                break;
            }
            newSubProcess.setPath(path);
            definition.addFlowElement(newSubProcess);
            // The key is set again after the add, as in replaceJobFlowTask.
            newSubProcess.setKey(key);

        return;
    }
    /**
     * Returns the first comma-separated token that starts with "%", trimmed: "partition, %REGION"
     * gives "%REGION". Returns null when there is no state or no such token.
     */
    private String extractMacroVar(String dataState){
        if(StringUtils.isEmpty(dataState)){
            return null;
        }
        String   value = null;
        String[] tokens= StringUtils.split(dataState,',');
        for(String token:tokens){
            if(StringUtils.isEmpty(token)){
                continue;
            }
            if(token.trim().startsWith(VAR_PREFIX)){
                value= token.trim();
                break;
            }
        }
        return value;
    }
    /**
     * True when any comma-separated token equals "partition" ignoring case and spaces:
     * "Partition,%X" gives true, while an empty state gives false.
     */
    private boolean extractPartitionState(String dataState){
          if(StringUtils.isEmpty(dataState)){
            return false;
        }
        boolean value   = false;
        String[] tokens = StringUtils.split(dataState,',');
        for(String token:tokens){
            if(StringUtils.isEmpty(token)){
                continue;
            }
            if(token.trim().equalsIgnoreCase(PARTITION)){
                value= true;
                break;
            }
        }
        return value;
    }
}

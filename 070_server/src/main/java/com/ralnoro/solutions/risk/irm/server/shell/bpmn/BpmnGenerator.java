/*
 * Turns a job flow definition, given as JSON text or as a JSON file, into one BPMN 2.0 XML
 * document per job flow, including every nested sub job flow. An assembler parses the JSON into an
 * immutable root job flow. A graph validator resolves each task's and sub flow's input and output
 * tables. For each job flow the generator then builds a directed graph whose edges link the
 * producer of a table to its consumers, checks it for cycles and lays it out in columns by longest
 * path from its sources. It computes coordinates for an expanded and a collapsed diagram and
 * prints the process elements followed by both diagram sections. Results are built on first use
 * and cached in instance maps, and one id counter numbers every element across all documents of an
 * instance.
 */
package com.ralnoro.solutions.risk.irm.server.shell.bpmn;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.shell.IllegalJobFlowDefinitionException;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowReference;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellUtilHelper;
import com.ralnoro.solutions.risk.irm.server.shell.validator.JobFlowGraphValidator;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Each instance works on one JSON input. The first call to any public getter builds all BPMN
 * documents, and later calls return the same cached maps, since nothing here resets them.
 */
public class BpmnGenerator {
    
    /**
     * Name written into the dataState of a data object reference whose resolved table is in the
     * resolved partition table set, either alone or after the substitution token and a comma.
     */
    private static final String DATA_STATE_NAME_PARTITION = "partition";

    private static final Logger logger = LogManager.getLogger(BpmnGenerator.class);
    
    /**
     * Horizontal step between adjacent columns in the expanded diagram: 700 when both columns have
     * at least one table to draw, 400 otherwise. The collapsed diagram always steps by 400, and
     * both diagrams place the end event at (columns + 1) * 700.
     */
    private static final int BPMN_X_COORDINATE_SPACING = 700;
    private static final int BPMN_X_COORDINATE_SPACING_FOR_NO_DATA = 400;
	private static final int BPMN_VERTEX_HEIGHT = 100;
	private static final int BPMN_VERTEX_WIDTH = 280;
	/**
	 * Gap added under each 100-high vertex in the collapsed diagram, giving every vertex a 150
	 * slot there, since no tables are drawn.
	 */
	private static final int BPMN_COLLAPSED_Y_SPACING = 50;

	private static final String BPMN_VERTEX_HEIGHT_STRING = String.valueOf(BPMN_VERTEX_HEIGHT);
	private static final String BPMN_VERTEX_WIDTH_STRING = String.valueOf(BPMN_VERTEX_WIDTH);
	private static final boolean isDebugOn = false; // super routine printout on/off
	/**
	 * Opening of every generated document up to the definitions start tag. Each job flow document
	 * repeats it and is closed with the matching end tag after the two diagram sections.
	 */
	private static final String BPMN_XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?> \n" +
			"<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\" \n" +
			"             xmlns:bpmndi=\"http://www.omg.org/spec/BPMN/20100524/DI\" \n" +
			"             xmlns:dc=\"http://www.omg.org/spec/DD/20100524/DC\" \n" +
			"             xmlns:di=\"http://www.omg.org/spec/DD/20100524/DI\" \n" +
			"             xmlns:tns=\"http://sourceforge.net/bpmn/definitions/_1406126832928\" \n" +
			"             xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" \n" +
			"             xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \n" +
			"             expressionLanguage=\"http://www.w3.org/1999/XPath\" \n" +
			"             id=\"_1406126832928\" name=\"\" targetNamespace=\"http://sourceforge.net/bpmn/definitions/_1406126832928\" \n" +
			"             typeLanguage=\"http://www.w3.org/2001/XMLSchema\" \n" +
			"             xsi:schemaLocation=\"http://www.omg.org/spec/BPMN/20100524/MODEL http://bpmn.sourceforge.net/schemas/BPMN20.xsd\"> \n";
	
	/**
	 * Root job flow set during generation. It stays null until getBpmnStreamMap has run, which is
	 * how the getters below decide whether to trigger a build.
	 */
	private JobFlowImmutable rootJobFlow;
	
	/**
	 * Maps from job flow name to BPMN text, to disassembled JSON text and to category id. The BPMN
	 * and category maps are replaced together at the start of a generation; the JSON map is filled
	 * lazily by getJsonStreamMap.
	 */
	private Map<String, String> jobFlowNameToBpmnStreamMap = null;
	private Map<String, String> jobFlowNameToJsonStreamMap = null;
	private Map<String, String> jobFlowNameToCategoryIdMap = null;
	
	/**
	 * Referenced job flows by name, as reported by the assembler. It is read when a sub process
	 * path is written, so it must be set before any sub job flow vertex is printed.
	 */
	protected Map<String, JobFlowReference> referencedJobFlowMap = null;
	
	/**
	 * Counter behind getID. It starts at 1 in init and is never reset, so ids stay unique across
	 * all documents produced by one instance.
	 */
	private int id;
	
	/**
	 * Cache from a formatted file name to its hashed directory prefix, so tasks sharing a source
	 * file name are hashed only once per instance.
	 */
	private Map<String, String> md5HashMap = new HashMap<String, String>();
    private final String jsonStream;
	private final File jsonFile;
    private final String personalFederatedId;
    
    /**
     * Default for writing sub process paths into a subflow folder. A referenced job flow's own
     * setting overrides it, and the file constructor leaves it false.
     */
    private boolean enableSubflowFolder = false;

	/**
	 * Stream constructor. init runs first so the id counter is set before any generation; nothing
	 * is parsed until the first getter call.
	 */
	public BpmnGenerator(String jsonStream, boolean enableSubflowFolder, String personalFederatedId) {
		init();
		this.jsonStream = jsonStream;
		this.enableSubflowFolder = enableSubflowFolder;
		this.personalFederatedId = personalFederatedId;
		this.jsonFile = null;
	}
	
	/**
	 * File constructor. The file is read only when getBpmnStreamMap first runs, and subflow
	 * folders stay off.
	 */
	public BpmnGenerator(File jsonFile, String personalFederatedId) {
		init();
		this.jsonFile = jsonFile;
		this.jsonStream = null;
		this.personalFederatedId = personalFederatedId;
	}
	
	public String getRootJobFlowName(){
	    return getRootJobFlowImmutable().getJobFlowName();
	}
	
	/**
	 * Each lazy getter triggers the full build while its field is still null. The build sets the
	 * root, the category map and the referenced map together, so one getter call fills the others.
	 */
	public JobFlowImmutable getRootJobFlowImmutable(){
	    if(rootJobFlow == null){
            this.getBpmnStreamMap();
	    }
	    return rootJobFlow;
	}
	
	public Map<String, String> getCategoryIdMap(){
	    if(jobFlowNameToCategoryIdMap == null){
	        this.getBpmnStreamMap();
	    }
	    return jobFlowNameToCategoryIdMap;
	}
	
	public Map<String, JobFlowReference> getReferencedJobFlowMap(){
	    if(referencedJobFlowMap == null){
            this.getBpmnStreamMap();
	    }
	    return referencedJobFlowMap;
	}

	/**
	 * Builds the BPMN map on first call and caches it. A JSON string takes precedence over a file,
	 * and with neither set the call fails with an invalid JSON stream error. The field is already
	 * assigned inside getBpmnFromRootJobFlow, so the assignments here store that same map.
	 */
	public Map<String, String> getBpmnStreamMap() {
        if (null != jobFlowNameToBpmnStreamMap) {
            return jobFlowNameToBpmnStreamMap;
        } else if (jsonStream != null) {
            jobFlowNameToBpmnStreamMap = this.getBpmnStreamFromJsonStream(jsonStream);
            return jobFlowNameToBpmnStreamMap;
        } else if (jsonFile != null) {
            jobFlowNameToBpmnStreamMap = this.getBpmnStreamFromJsonFile();
            return jobFlowNameToBpmnStreamMap;
        } else {
            throw new IllegalJobFlowDefinitionException(ServerLocaleHelper
                    .getMessage("irm.server.error.invalidJsonStream.txt"));
        }

    }

    /**
     * Splits the assembled definition back into JSON text per job flow. It hands the root, the
     * referenced job flows and the BPMN map to the disassembler, so the BPMN build must run first;
     * the outcome is cached.
     */
    public Map<String, String> getJsonStreamMap() {
        if (null == jobFlowNameToJsonStreamMap) {
            getBpmnStreamMap();
            JobFlowReferenceDisassembler disassembler = new JobFlowReferenceDisassembler(getRootJobFlowImmutable(),
                    this.getReferencedJobFlowMap(), this.getBpmnStreamMap(), enableSubflowFolder);
            jobFlowNameToJsonStreamMap = disassembler.getJsonStreamMap();
        }
        return jobFlowNameToJsonStreamMap;
    }
	
	/**
	 * Parses the JSON into the root job flow and stores the assembler's referenced job flows
	 * before generating, because sub process path properties read that map during generation.
	 */
	protected Map<String, String> getBpmnStreamFromJsonStream(String jsonString){
        JobFlowReferenceAssembler assembler = new JobFlowReferenceAssembler(jsonString, personalFederatedId);
        logger.debug("Get job flow json stream from scripting client:\n" + jsonString);
        JobFlowImmutable rootJobFlowImmutable = assembler.assembleJobFlowImmutable();
        this.referencedJobFlowMap = assembler.getReferencedJobFlowMap();
        return getBpmnFromRootJobFlow(rootJobFlowImmutable);
        
	}
	
	/**
	 * Reads the whole file into a string and delegates to the stream path. An I/O failure is
	 * logged and rethrown unchecked, so callers see a RuntimeException rather than an IOException.
	 */
	protected Map<String, String> getBpmnStreamFromJsonFile(){
	    String jsonString = "";
	    try {
            jsonString = FileUtils.readFileToString(this.jsonFile);
        } catch (IOException e) {
            logger.error(e);
            throw new RuntimeException(e);
        }
        logger.debug("Get job flow json stream from file:\n" + jsonString);
	    return getBpmnStreamFromJsonStream(jsonString);
	}
	/**
	 * Generate BPMN stream based on root job flow of JSON stream and all referenced job flows
	 * @param jobFlow
	 * @return
	 */
	protected Map<String, String> getBpmnFromRootJobFlow(JobFlowImmutable jobFlow) {
	    // Fresh maps for this run. The recursive generator writes every job flow, the root and all
	    // nested ones, into these two maps.
	    jobFlowNameToBpmnStreamMap = new HashMap<>();
        jobFlowNameToCategoryIdMap = new HashMap<>();
        
        this.rootJobFlow = jobFlow;
		
		// One validator and one partition table set are built from the root and shared by every
		// nested job flow during recursion, so a sub flow's table resolution comes from the root's
		// validated graph.
		JobFlowGraphValidator graphValidator = new JobFlowGraphValidator(jobFlow);
		PartitionTableTagger tagger = PartitionTableTagger.getInstance();
		Set<String> resolvedPartitionTableSet = tagger.getResolvedPartitionTableSet(graphValidator.getValidatedJobFlowGraph(), graphValidator.getJobFlowTask2TaskImmutableMap());
		 
		generateBpmnFromJobFlowImmutable(jobFlow, graphValidator, resolvedPartitionTableSet);
		
		return jobFlowNameToBpmnStreamMap;
	}
	
	 /**
     * Convert a job flow immutable to BPMN
     * If task vertex it will generate service task and subprocess for subjobflow vertex.
     * 
     * Step 1: build data dependency DAG
     * Step 2: detect cycle in data dependency DAG;
     *           If yes throw cycle error
     * Step 3: topological sort vertex in data dependency DAG;
     * Step 4: compute BPMN drawing y_coordinate and x_coordinate on the fly
     * Step 5: Print IRM_START_EVENT, IRM_END_EVENT, serviceTask, subprocess, sequenceFlow in format of BPMN; 
     * Step 6: Print DataInput, DataOutput, InputSet, OutputSet, DataInputAssociate, DataOutputAssociate in format of BPMN 
     * Step 7: Print task configuration in format of BPMN (user defined properties, documentation)
     * Step 8: Print dataObject
     * Step 9: Print all print edi and cdi
     *          
     * @param  jobFlow
	 * @param  graphValidator
	 * @param  resolvedPartitionTableSet
	 * @return void
     */
	private void generateBpmnFromJobFlowImmutable(JobFlowImmutable jobFlow, JobFlowGraphValidator graphValidator, Set<String> resolvedPartitionTableSet) {
	    
	    // parse subjobflows of current jobflow recursively
	    for (JobFlowImmutable subJobFlow : jobFlow.getSubJobflowArray()) {
	        // Nested job flows are handled before the current one, depth first, so each sub job
	        // flow's document is in the map before its parent's. They share the id counter and the
	        // root's validator.
	        generateBpmnFromJobFlowImmutable(subJobFlow, graphValidator, resolvedPartitionTableSet);
	    }
	    
		// Vertices are only this job flow's own tasks and direct sub job flows; deeper nesting
		// appears inside each sub job flow's own document.
		DefaultDirectedGraph<Object, DefaultEdge> dataDependencyDag = buildDataDependencyDag(jobFlow, graphValidator);
			
		CycleDetector<Object, DefaultEdge> cycleDector = new CycleDetector<Object, DefaultEdge>(dataDependencyDag);
		// The cycle check must come before the sort, because sortVetexOnHorizontalAxis re-enqueues
		// every edge target and would keep raising levels around a reachable cycle without
		// draining its queue. The error message lists the cycle's vertices and their tables.
		if (cycleDector.detectCycles()) {
            StringBuffer cycleInfoStrBuff = getCycleInfoStringBuffer(jobFlow, cycleDector, graphValidator);
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.foundCycleInDataDepDAG.fmt.txt", new Object[] {jobFlow.getJobFlowName(), cycleInfoStrBuff.toString()});
            throw new IllegalJobFlowDefinitionException(msg);
		}

		// Rows are columns: topologicalCoordinate[x] holds the vertices at longest-path level x,
		// sorted by name. For edges A to B, A to C and B to C this gives [[A], [B], [C]].
		Object[][] topologicalCoordinate = topologicalSortJobFlowGraph(dataDependencyDag);
		
		String startEvent = new String("IRM_START_EVENT");
		String endEvent = new String("IRM_END_EVENT");

		// Coordinates are keyed by vertex object, and the start and end event strings are added as
		// keys as well. The collapsed maps are filled separately and only affect the collapsed
		// diagram section.
		Map<Object, Integer> xCoordinateMap = new HashMap<Object, Integer>();
		Map<Object, Integer> yCoordinateMap = new HashMap<Object, Integer>();
		Map<Object, Integer> xCollapsedCoordinateMap = new HashMap<Object, Integer>();
		Map<Object, Integer> yCollapsedCoordinateMap = new HashMap<Object, Integer>();

		computeDrawingCoordinate(topologicalCoordinate, dataDependencyDag, startEvent, endEvent,
					xCoordinateMap, yCoordinateMap);
		computeCollapsedDrawingCoordinate(topologicalCoordinate, dataDependencyDag, startEvent, endEvent,
			xCollapsedCoordinateMap, yCollapsedCoordinateMap);

		// Ids are cached per vertex for this job flow, so a vertex's service task, its sequence
		// flows and its diagram shapes all share one id. dataObjectMap collects each table once,
		// by resolved name.
		Map<Object, String> vertex2IdMap = new HashMap<Object, String>();
		Map<String, Boolean> dataObjectMap = new HashMap<String, Boolean>();
		
		StringBuffer bpmn = new StringBuffer();
		bpmn.append(BPMN_XML_HEADER);
		
		// The process takes the next counter value, and the start and end events take the two ids
		// that follow it.
		String processID = getID();
		bpmn.append("  <process id=\"" + processID + "\" isClosed=\"false\" isExecutable=\"true\" processType=\"None\"> \n");

		//print startEvent
		bpmn.append("    <startEvent id=\"" + getID(startEvent, vertex2IdMap) + "\" name=\"" + startEvent + "\" >\n");
		bpmn.append("    </startEvent>\n");
		
		//print endEvent
		bpmn.append("    <endEvent id=\"" + getID(endEvent, vertex2IdMap) + "\" name=\"" + endEvent + "\" >\n");
		bpmn.append("    </endEvent> \n");
		
		// EDI holds the expanded diagram and CDI the collapsed one. Both are filled during the
		// vertex loop and appended only after the process element closes.
		StringBuffer bpmnEdi = new StringBuffer();
		StringBuffer bpmnCdi = new StringBuffer();
		
		bpmnEdi.append("  <bpmndi:BPMNDiagram id=\"IRM_Diagram-Expand\" name=\"Expanded Diagram\">\n");
		bpmnEdi.append("    <bpmndi:BPMNPlane bpmnElement=\""+jobFlow.getJobFlowName()+"\">\n");
		
		bpmnCdi.append("  <bpmndi:BPMNDiagram id=\"IRM_Diagram-Collapse\" name=\"Collapsed Diagram\">\n");
		bpmnCdi.append("    <bpmndi:BPMNPlane bpmnElement=\""+jobFlow.getJobFlowName()+"\">\n");
		
		// Vertices are emitted column by column and, within a column, by name. Each vertex's
		// incoming sequence flows are written right after its own elements.
		for (int x=0; x<topologicalCoordinate.length; x++) {
			for (int y=0; y<topologicalCoordinate[x].length; y++) {
				Object vertex = topologicalCoordinate[x][y];
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
					generateBpmnForTaskVertex(task, xCoordinateMap, yCoordinateMap, xCollapsedCoordinateMap, yCollapsedCoordinateMap, 
							vertex2IdMap, dataObjectMap, resolvedPartitionTableSet, bpmn, bpmnEdi, bpmnCdi);
				} else if (vertex instanceof JobFlowImmutable) {
					JobFlowImmutable subJobFlow = (JobFlowImmutable)vertex;
					generateBpmnForSubJobFlowVertex(subJobFlow, xCoordinateMap, yCoordinateMap, xCollapsedCoordinateMap, yCollapsedCoordinateMap, 
							vertex2IdMap, dataObjectMap, bpmn, bpmnEdi, bpmnCdi);

				} else {
					throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));
				}
				
				// add sequence flow
				if (0 != x) {
					// Sequence flows are drawn from every earlier column, so an edge that skips
					// columns also gets its sequence flow.
					for (int preX = 0; preX < x; preX++) {
						for (Object preVertex : topologicalCoordinate[preX]) {
							// Because levels are longest-path levels, a predecessor never shares
							// the vertex's column or lies to its right, so each DAG edge yields
							// exactly one sequence flow.
							if (dataDependencyDag.containsEdge(preVertex, vertex)) {
								generateBpmnForSequenceFlow(preVertex, vertex, vertex2IdMap, bpmn, bpmnEdi, bpmnCdi);
							}
						}
					}
				}
				
				// add startEvent -> sequenceFlow
				if (0 == dataDependencyDag.inDegreeOf(vertex)) {
					// A vertex with neither incoming nor outgoing edges gets both a flow from the
					// start event and a flow to the end event.
					generateBpmnForSequenceFlow(startEvent, vertex, vertex2IdMap, bpmn, bpmnEdi, bpmnCdi);
				}
				
				// add sequenceFlow -> endEvent
				if (0 == dataDependencyDag.outDegreeOf(vertex)) {
					generateBpmnForSequenceFlow(vertex, endEvent, vertex2IdMap, bpmn, bpmnEdi, bpmnCdi);
				}
			}
		}
		// Data objects come last in the process, one per resolved table name, however many tasks
		// read or write that table.
		generateBpmnForDataObject(dataObjectMap, bpmn);

		bpmn.append("  </process>\n");
		bpmnEdi.append("    </bpmndi:BPMNPlane>\n");
		bpmnEdi.append("  </bpmndi:BPMNDiagram>\n");

		bpmnCdi.append("    </bpmndi:BPMNPlane>\n");
		bpmnCdi.append("  </bpmndi:BPMNDiagram>\n");
		
		// The diagram sections follow the process inside definitions: expanded first, then
		// collapsed.
		bpmn.append(bpmnEdi);
		bpmn.append(bpmnCdi);
		
		bpmn.append("</definitions>\n");
		
		// Both maps are keyed by job flow name, so when two job flows share a name only the one
		// written last is kept.
		jobFlowNameToBpmnStreamMap.put(jobFlow.getJobFlowName(), bpmn.toString());
		jobFlowNameToCategoryIdMap.put(jobFlow.getJobFlowName(), jobFlow.getCategoryId());
	}

    /**
     * Generate StringBuffer that contains cycle information:
     * the vertices in the cycle followed by their input and output tables
     * @param  parentJobFlow;
     * @param  cycleDector
     * @param  graphValidator 
     * @return StringBuffer
     */
	private StringBuffer getCycleInfoStringBuffer(JobFlowImmutable parentJobFlow, CycleDetector<Object, DefaultEdge> cycleDector, JobFlowGraphValidator graphValidator) {
		// findCycles returns, as a set, the vertices lying on any cycle; their order in the
		// message follows that set's iteration order.
		Set<Object> vertexSetInCycle = cycleDector.findCycles();
		StringBuffer vertexSetBuffer = new StringBuffer();
		StringBuffer tableBuffer = new StringBuffer();
		vertexSetBuffer.append("{");
		boolean isFirstVertex = true;
		for (Object vertex : vertexSetInCycle) {
			if (isFirstVertex) {
				isFirstVertex = false;
			} else {
				vertexSetBuffer.append(", ");
			}
			if (vertex instanceof JobFlowTaskImmutable) {
				JobFlowTaskImmutable taskVertex = (JobFlowTaskImmutable)vertex;
				vertexSetBuffer.append("task:\"");
				vertexSetBuffer.append(taskVertex.getTaskName());
				vertexSetBuffer.append("\"");
				tableBuffer.append("\n\nInput table of task: " + taskVertex.getTaskName()+"\n");
				// Tasks report resolved input and output tables, while job flows report their
				// minimum resolved sets. The result reads like {task:"a", jobflow:"b"}, followed
				// by one block of input and output tables per vertex.
				for (String tableName : graphValidator.getTask2SetOfResolvedInputTableMap().get(taskVertex)) {
				    tableBuffer.append(tableName + "\n");
				}
				tableBuffer.append("\n\nOutput table of task: " + taskVertex.getTaskName()+"\n");
				for (String tableName : graphValidator.getTask2SetOfResolvedOutputTableMap().get(taskVertex)) {
				    tableBuffer.append(tableName + "\n");
				}
				
			} else if (vertex instanceof JobFlowImmutable) {
				JobFlowImmutable jobFlowVertex = (JobFlowImmutable)vertex;
				vertexSetBuffer.append("jobflow:\"");
				vertexSetBuffer.append(jobFlowVertex.getJobFlowName());
				vertexSetBuffer.append("\"");
				
				tableBuffer.append("\n\nInput table of job flow: " + jobFlowVertex.getJobFlowName()+"\n");
				for (String tableName : graphValidator.getJobFlow2SetOfMinResolvedInputTableMap().get(jobFlowVertex)) {
				    tableBuffer.append(tableName + "\n");
				}
				tableBuffer.append("\n\nOutput table of job flow: " + jobFlowVertex.getJobFlowName()+"\n");
				for (String tableName : graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap().get(jobFlowVertex)) {
				    tableBuffer.append(tableName + "\n");
				}
			} else {
				throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));
			}
		}
		vertexSetBuffer.append("}");
		vertexSetBuffer.append(tableBuffer);
	
		return vertexSetBuffer;
	}

	 /**
     * Add sequence flow
     * Add edi and cdi
     * @param  preVertex
     * @param  vertex
     * @param  vertex2IdMap
     * @param  bpmn
     * @param  bpmnEdi
     * @param  bpmnCdi
     */
	private String generateBpmnForSequenceFlow(Object preVertex, Object vertex, Map<Object, String> vertex2IdMap, StringBuffer bpmn, StringBuffer bpmnEdi, StringBuffer bpmnCdi) {
		// Writes one sequence flow plus one edge in each diagram, drawing three ids from the
		// counter: one for the flow and one per diagram edge. The endpoint ids come from
		// vertex2IdMap and are created on first use, so the order of calls never matters.
		String sequenceFlowID = getID();
		bpmn.append("    <sequenceFlow id=\"" + sequenceFlowID + "\" sourceRef=\"" + getID(preVertex, vertex2IdMap) + "\" targetRef=\""
				+ getID(vertex, vertex2IdMap) + "\"/>\n");

		// Both diagram edges point at the same sequence flow id, so the flow appears in the
		// expanded and the collapsed view.
		bpmnEdi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + sequenceFlowID + "\" id=\"" + getID() + "\">\n");
		bpmnEdi.append("        <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
		bpmnEdi.append("        <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
		bpmnEdi.append("      </bpmndi:BPMNEdge>\n");
	
		bpmnCdi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + sequenceFlowID + "\" id=\"" + getID() + "\">\n");
		bpmnCdi.append("        <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
		bpmnCdi.append("        <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
		bpmnCdi.append("      </bpmndi:BPMNEdge>\n");
		return sequenceFlowID;
	}

	 /**
     * Generate serviceTask and user defined properties, documentation for task vertex
     * Add edi and cdi
     * 
     * @param  task
     * @param  xCoordinateMap
     * @param  yCoordinateMap
     * @param  xCollapsedCoordinateMap
     * @param  yCollapsedCoordinateMap
     * @param  bpmnEdi
     * @param  bpmnCdi
     * @param  dataObjectMap
     * @param  resolvedPartitionTableSet
     * @param  bpmn
     */
	private void generateBpmnForTaskVertex(JobFlowTaskImmutable task, Map<Object, Integer> xCoordinateMap, Map<Object, Integer> yCoordinateMap,
					Map<Object, Integer> xCollapsedCoordinateMap, Map<Object, Integer> yCollapsedCoordinateMap, Map<Object, String> vertex2IdMap, Map<String, Boolean> dataObjectMap, Set<String> resolvedPartitionTableSet, 
					StringBuffer bpmn, StringBuffer bpmnEdi, StringBuffer bpmnCdi) {
		
		// Reuses or creates the vertex's id, so sequence flows written before or after this point
		// refer to this service task.
		String serviceTaskID = getID(task, vertex2IdMap);
		bpmn.append("    <serviceTask id=\"" + serviceTaskID + "\" implementation=\"##WebService\" name=\"" 
									+ task.getTaskName() +"\"> \n");
		
		// attach documentation
		String[] sourceFilePathArray = task.getTaskSourceFile().split("/");
		// Takes the last path segment of the source file. For "jobs/load_data.py" this is
		// "load_data.py"; the part before the first dot is "load_data", and the formatted name is
		// "load__data_8py". A name with several dots keeps only the text before the first one.
		String nodeFileName = sourceFilePathArray[sourceFilePathArray.length-1];
		String[] nodeFileNameArray = nodeFileName.split("\\.");
        String nodeFileNameWoExt = nodeFileNameArray[0];
        String doxygenFileName = getDoxygenFormattedFileName(nodeFileName);
        String doxygenPath;
        try {
            // Any failure while hashing, including the short-hash error, is turned into a
            // GenericServerException with status 500.
            doxygenPath = getDoxygenPath(doxygenFileName);
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
            throw new GenericServerException(500,e.getMessage());
        }
        // Two documentation entries point at the page and at the tooltip file under the same
        // hashed prefix, for example "document=da/d3f/load__data_8py.html" when the hash ends in
        // "a3f".
        bpmn.append("      <documentation id=\""+getID()+"\" textFormat=\"text/plain\"><![CDATA[document="+doxygenPath+doxygenFileName+".html]]></documentation>\n");
        bpmn.append("      <documentation id=\""+getID()+"\" textFormat=\"text/plain\"><![CDATA[tooltip=tooltip/"+doxygenPath+nodeFileNameWoExt+".tooltip]]></documentation>\n");
				
		// construct BPMN ioSpecification
		bpmn.append("      <ioSpecification>\n");
		StringBuffer dataInput = new StringBuffer();
		StringBuffer dataOutput = new StringBuffer();
		StringBuffer inputSet  = new StringBuffer();
		StringBuffer outputSet  = new StringBuffer();
		StringBuffer dataInputAssociation  = new StringBuffer();
		StringBuffer dataOutputAssociation  = new StringBuffer();
		StringBuffer dataObjectReference  = new StringBuffer();
				
		//find input/output table x,y	
		int input_y = yCoordinateMap.get(task).intValue() - 60;
	
		inputSet.append("        <inputSet>\n");
		for (String inputTable : task.getInputTableArray()) {
		    boolean isCollection = task.isCollectionTable(inputTable);
		    boolean isSubstitionToken = task.isSubstitionToken(inputTable);
		    // A substitution token is replaced by its resolved value for the data input name and
		    // the data object, while the raw token is kept for the dataState. Partition membership
		    // is checked on the resolved value.
		    String resolvedValue = isSubstitionToken ? task.resolveSubstitutionToken(inputTable) : inputTable;
		    boolean isPartitionTable = resolvedPartitionTableSet.contains(resolvedValue);
			String input_id = getID();
			String reference_id = getID();
			String input_association_id = getID();
		
			// One data object per resolved name. When a table is seen more than once, its
			// collection flag comes from the last task or sub flow that touches it.
			dataObjectMap.put(resolvedValue, isCollection);
			
			dataInput.append("       <dataInput id=\"" + input_id + 
							"\" isCollection=\"" + Boolean.toString(isCollection) + "\" name=\"" + resolvedValue +"\"/>\n");
			inputSet.append("          <dataInputRefs>" + input_id + "</dataInputRefs>\n");
			dataInputAssociation.append("      <dataInputAssociation id=\"" + input_association_id + "\"> <sourceRef>" + 
							reference_id + "</sourceRef> <targetRef>" + input_id + "</targetRef> </dataInputAssociation>\n");
			bpmnEdi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + input_association_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
			bpmnEdi.append("      </bpmndi:BPMNEdge>\n");

			// Plain tables get an empty reference element. Otherwise a dataState is added: the
			// token for a substitution token, "partition" for a partition table, and
			// "token,partition" when both apply.
			if(!isSubstitionToken && !isPartitionTable) {
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");
			} else { 
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\">\n");
				StringBuffer dataStateBuff = new StringBuffer();
				if(isSubstitionToken) {
					dataStateBuff.append(inputTable);
				}
				if(isSubstitionToken && isPartitionTable) {
					dataStateBuff.append(",");
				}
				if(isPartitionTable) {
					dataStateBuff.append(DATA_STATE_NAME_PARTITION);
				}
				dataObjectReference.append("        <dataState name=\"" + dataStateBuff.toString() + "\"/>\n");
				dataObjectReference.append("    </dataObjectReference>\n");
			}
			
			bpmnEdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(xCoordinateMap.get(task)) + "\" y=\""
					+ Integer.toString(input_y) + "\"/>\n");
			bpmnEdi.append("      </bpmndi:BPMNShape>\n");
		
			input_y -= 70;
		}
        inputSet.append("        </inputSet>\n");
		
		outputSet.append("        <outputSet>\n");
		int output_x = xCoordinateMap.get(task) + 210;
		// Outputs are drawn 210 to the right of the task's x. They start 20 below the task's
		// bottom edge (y + 100 + 20) and grow downward by 70 each.
		int output_y = yCoordinateMap.get(task) + BPMN_VERTEX_HEIGHT + 20;
		for (String outputTable : task.getOutputTableArray()) {
		    boolean isCollection = task.isCollectionTable(outputTable);
		    boolean isSubstitionToken = task.isSubstitionToken(outputTable);
            String resolvedValue = isSubstitionToken ? task.resolveSubstitutionToken(outputTable) : outputTable;
            boolean isPartitionTable = resolvedPartitionTableSet.contains(resolvedValue);
			String output_id = getID();
			String reference_id = getID();
			String output_association_id = getID();
			
			dataObjectMap.put(resolvedValue, isCollection);
			
			dataOutput.append("       <dataOutput id=\"" + output_id + "\" isCollection=\"" 
							+ Boolean.toString(isCollection) + "\" name=\"" + resolvedValue +"\"/>\n");
			outputSet.append("          <dataOutputRefs>" + output_id + "</dataOutputRefs>\n");
			
			dataOutputAssociation.append("      <dataOutputAssociation id=\"" + output_association_id + "\"> <sourceRef>" + output_id + 
							"</sourceRef> <targetRef>" + reference_id + "</targetRef> </dataOutputAssociation>\n");
			bpmnEdi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + output_association_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
			bpmnEdi.append("      </bpmndi:BPMNEdge>\n");
		
			if(!isSubstitionToken && !isPartitionTable) {
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");
			} else { 
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\">\n");
				StringBuffer dataStateBuff = new StringBuffer();
				if(isSubstitionToken) {
					dataStateBuff.append(outputTable);
				}
				if(isSubstitionToken && isPartitionTable) {
					dataStateBuff.append(",");
				}
				if(isPartitionTable) {
					dataStateBuff.append(DATA_STATE_NAME_PARTITION);
				}
				dataObjectReference.append("        <dataState name=\"" + dataStateBuff.toString() + "\"/>\n");
				dataObjectReference.append("    </dataObjectReference>\n");
			}
	
			bpmnEdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(output_x) + "\" y=\""
					+ Integer.toString(output_y) + "\"/>\n");
			bpmnEdi.append("      </bpmndi:BPMNShape>\n");
		
			output_y += 70;
		}
		outputSet.append("        </outputSet>\n");
		// Order inside ioSpecification: all dataInputs, then all dataOutputs, then inputSet and
		// outputSet, which refer to those ids.
		bpmn.append(dataInput);
		bpmn.append(dataOutput);
		bpmn.append(inputSet);
		bpmn.append(outputSet);
		bpmn.append("      </ioSpecification>\n");	
		
		// add task properties (source, type, etc)
		bpmn.append("      <property id=\"" + getID() 
				  + "\" itemSubjectRef=\"xsd:string\" name=\"type="+ task.getTaskSourceType() + "\"/> \n");
		
		// For a "java" task the source path becomes a class name, so "pkg/sub/Load.java" turns
		// into "pkg.sub.Load". Other types keep the raw path as a source property.
		if (task.getTaskSourceType().equals("java")) {
			String classString = task.getTaskSourceFile();
			classString = classString.replaceAll("/", "\\.");
			if (classString.endsWith(".java")) {
				classString = classString.substring(0, classString.length()-5);
			}
			bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"class="+ classString + "\"/> \n");
		} else {
			bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"source="+ task.getTaskSourceFile() + "\"/> \n");	
		}		

		 // add execution type (partition)
	    if (task.getTaskExecutionType().equalsIgnoreCase("partition")) {
            // Only tasks executed by partition, compared case-insensitively, get a cardinality
            // property naming their cardinality table.
            bpmn.append(
                    "      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"cardinality="
                            + task.getCardinalityTable() + "\"/> \n");
        }

		// Each of the three reserved properties is written only when the task defines it; absent
		// ones add nothing.
		if(task.hasSystemReservedProperties()) {
			String numOfOneTimePassword = task.getSystemReservedPropertyValue("%irm_num_of_one_time_password");
			if (numOfOneTimePassword != null) {
				bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"credentials="+ numOfOneTimePassword + "\"/> \n");
			}
			String onDeleteTask = task.getSystemReservedPropertyValue("%irm_on_delete_call_back_task");
			if (onDeleteTask != null) {
				bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"on_delete="+ onDeleteTask + "\"/> \n");
			}
			String irmTgtValue = task.getSystemReservedPropertyValue("%irm_tgt");
			if (null != irmTgtValue) {
				bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"irm_tgt="+ irmTgtValue + "\"/> \n");
			}
		}
		
		// The associations close the service task. The data object references were gathered in
		// their own buffer and land after it, at process level.
		bpmn.append(dataInputAssociation);
		bpmn.append(dataOutputAssociation);
		bpmn.append("    </serviceTask>\n");
		bpmn.append(dataObjectReference);
		
		// Add to edi as graph node
		bpmnEdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + serviceTaskID + "\" id=\"" + getID() + "\">\n");
		bpmnEdi.append("        <dc:Bounds height=\"" + BPMN_VERTEX_HEIGHT_STRING + "\" width=\"" + BPMN_VERTEX_WIDTH_STRING + 
							"\" x=\"" + Integer.toString(xCoordinateMap.get(task)) + "\" y=\"" + Integer.toString(yCoordinateMap.get(task)) + "\"/>\n");
		bpmnEdi.append("      </bpmndi:BPMNShape>\n");
		
		// Add to cdi as graph node
		bpmnCdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + serviceTaskID + "\" id=\"" + getID() + "\">\n");
		bpmnCdi.append("        <dc:Bounds height=\"" + BPMN_VERTEX_HEIGHT_STRING + "\" width=\"" + BPMN_VERTEX_WIDTH_STRING + 
							"\" x=\"" + Integer.toString(xCollapsedCoordinateMap.get(task)) + "\" y=\"" + Integer.toString(yCollapsedCoordinateMap.get(task)) + "\"/>\n");
		bpmnCdi.append("      </bpmndi:BPMNShape>\n");
	}

	/**
	 * Mirrors the task case for a nested job flow. It uses the flow's visual input and output
	 * tables, writes a subProcess with a path property pointing at the sub flow's own document,
	 * and places its shapes the same way.
	 */
	private void generateBpmnForSubJobFlowVertex(JobFlowImmutable subJobFlow, Map<Object, Integer> xCoordinateMap,
					Map<Object, Integer> yCoordinateMap, Map<Object, Integer> xCollapsedCoordinateMap,
					Map<Object, Integer> yCollapsedCoordinateMap, Map<Object, String> vertex2IdMap, Map<String, Boolean> dataObjectMap,
					StringBuffer bpmn, StringBuffer bpmnEdi, StringBuffer bpmnCdi) {
		
		String subProcessID = getID(subJobFlow, vertex2IdMap);
		bpmn.append("    <subProcess id=\"" + subProcessID + "\" name=\"" 
									+ subJobFlow.getJobFlowName() + "\">\n");

		// construct BPMN ioSpecification
		bpmn.append("      <ioSpecification>\n");
		StringBuffer dataInput = new StringBuffer();
		StringBuffer dataOutput = new StringBuffer();
		StringBuffer inputSet  = new StringBuffer();
		StringBuffer outputSet  = new StringBuffer();
		StringBuffer dataInputAssociation  = new StringBuffer();
		StringBuffer dataOutputAssociation  = new StringBuffer();
		StringBuffer dataObjectReference  = new StringBuffer();
				
		//find input/output table x,y	
		int input_y = yCoordinateMap.get(subJobFlow).intValue() - 60;
		
		inputSet.append("        <inputSet>\n");
		// Visual tables are used exactly as given: no substitution resolution, no partition check
		// and no dataState. The collection flag comes from ShellNormalizer.isCollection on the
		// name.
		for (String inputTable : subJobFlow.getVisualInputTableArray()) {
			String resolvedValue = inputTable;
			Boolean isCollection = ShellNormalizer.isCollection(resolvedValue);
			String input_id = getID();
			String reference_id = getID();
			String input_association_id = getID();
		
			dataObjectMap.put(resolvedValue, isCollection);
			
			dataInput.append("       <dataInput id=\"" + input_id + 
							"\" isCollection=\"" + Boolean.toString(isCollection) + "\" name=\"" + resolvedValue +"\"/>\n");
			inputSet.append("          <dataInputRefs>" + input_id + "</dataInputRefs>\n");
			dataInputAssociation.append("      <dataInputAssociation id=\"" + input_association_id + "\"> <sourceRef>" + 
							reference_id + "</sourceRef> <targetRef>" + input_id + "</targetRef> </dataInputAssociation>\n");
			bpmnEdi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + input_association_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
			bpmnEdi.append("      </bpmndi:BPMNEdge>\n");
		
			dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");
			
			bpmnEdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(xCoordinateMap.get(subJobFlow)) + "\" y=\""
					+ Integer.toString(input_y) + "\"/>\n");
			bpmnEdi.append("      </bpmndi:BPMNShape>\n");
		
			input_y -= 70;
		}
		inputSet.append("        </inputSet>\n");
		
		outputSet.append("        <outputSet>\n");
		int output_x = xCoordinateMap.get(subJobFlow) + 210;
		int output_y = yCoordinateMap.get(subJobFlow) + BPMN_VERTEX_HEIGHT + 20;
		for (String outputTable : subJobFlow.getVisualOutputTableArray()) {
			String resolvedValue = outputTable;
			Boolean isCollection = ShellNormalizer.isCollection(resolvedValue);
			String output_id = getID();
			String reference_id = getID();
			String output_association_id = getID();
			
			dataObjectMap.put(resolvedValue, isCollection);
			
			dataOutput.append("       <dataOutput id=\"" + output_id + "\" isCollection=\"" 
							+ Boolean.toString(isCollection) + "\" name=\"" + resolvedValue +"\"/>\n");
			outputSet.append("          <dataOutputRefs>" + output_id + "</dataOutputRefs>\n");
			
			dataOutputAssociation.append("      <dataOutputAssociation id=\"" + output_association_id + "\"> <sourceRef>" + output_id + 
							"</sourceRef> <targetRef>" + reference_id + "</targetRef> </dataOutputAssociation>\n");
			bpmnEdi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + output_association_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n"); // waypoint x=0,y=0 as temporal placeholder coordiante. TODO compute edge waypoint from x,y
			bpmnEdi.append("      </bpmndi:BPMNEdge>\n");
		
			dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");

			bpmnEdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmnEdi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(output_x) + "\" y=\""
					+ Integer.toString(output_y) + "\"/>\n");
			bpmnEdi.append("      </bpmndi:BPMNShape>\n");
			
			output_y += 70;
		}
		outputSet.append("        </outputSet>\n");
		bpmn.append(dataInput);
		bpmn.append(dataOutput);
		bpmn.append(inputSet);
		bpmn.append(outputSet);
		bpmn.append("      </ioSpecification>\n");	
		
		// add sub process path property
		boolean shouldSaveInSubflowFolder = enableSubflowFolder;
		// A referenced job flow's own subflow folder setting overrides the instance default. The
		// path is "<categoryId>/subflow/<name>.bpmn" in that case and "<categoryId>/<name>.bpmn"
		// otherwise.
		if(this.referencedJobFlowMap.containsKey(subJobFlow.getJobFlowName())){
		    shouldSaveInSubflowFolder = this.referencedJobFlowMap.get(subJobFlow.getJobFlowName()).isInSubflowFolder();
		}
		if(shouldSaveInSubflowFolder) {
            bpmn.append("      <property id=\"" + getID()
                    + "\" itemSubjectRef=\"xsd:string\" name=\"path=" + subJobFlow.getCategoryId() + "/" + "subflow" + "/" 
                    + subJobFlow.getJobFlowName() + ".bpmn\"/>\n");
		} else {
            bpmn.append("      <property id=\"" + getID()
                    + "\" itemSubjectRef=\"xsd:string\" name=\"path=" + subJobFlow.getCategoryId() + "/" + subJobFlow.getJobFlowName() + ".bpmn\"/>\n");
		}
		
		bpmn.append(dataInputAssociation);
		bpmn.append(dataOutputAssociation);
		bpmn.append("    </subProcess>\n");
		bpmn.append(dataObjectReference);
		
		// Add to edi as graph node
		bpmnEdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + subProcessID + "\" id=\"" + getID() + "\">\n");
		bpmnEdi.append("        <dc:Bounds height=\"" + BPMN_VERTEX_HEIGHT_STRING + "\" width=\"" + BPMN_VERTEX_WIDTH_STRING + 
							"\" x=\"" + Integer.toString(xCoordinateMap.get(subJobFlow)) + "\" y=\"" + Integer.toString(yCoordinateMap.get(subJobFlow)) + "\"/>\n");
		bpmnEdi.append("      </bpmndi:BPMNShape>\n");
	
		// Add to cdi as graph node
		bpmnCdi.append("      <bpmndi:BPMNShape bpmnElement=\"" + subProcessID + "\" id=\"" + getID() + "\">\n");
		bpmnCdi.append("        <dc:Bounds height=\"" + BPMN_VERTEX_HEIGHT_STRING + "\" width=\"" + BPMN_VERTEX_WIDTH_STRING + 
							"\" x=\"" + Integer.toString(xCollapsedCoordinateMap.get(subJobFlow)) + "\" y=\"" + Integer.toString(yCollapsedCoordinateMap.get(subJobFlow)) + "\"/>\n");
		bpmnCdi.append("      </bpmndi:BPMNShape>\n");
	}
	
	/**
	 * One dataObject per collected name. Its id and name are both the table name, which the data
	 * object references point at through dataObjectRef.
	 */
	private void generateBpmnForDataObject(Map<String, Boolean> dataObjectMap, StringBuffer bpmn) {
		for (String dataObject : dataObjectMap.keySet()) {
			bpmn.append("    <dataObject id=\"" + dataObject + "\" isCollection=\"" +
						  Boolean.toString(dataObjectMap.get(dataObject)) +	"\" name=\"" + dataObject + "\"/> \n");
		}
	}

    /**
	 * Assign x,y coordinate for vertex.
	 * Notes: also sets xCoordinateMap/yCoordinateMap for startEvent and endEvent
	 * 
	 * @param  topologicalCoordinate
	 * @param  dataDependencyDag
	 * @param  startEvent
	 * @param  endEvent
	 * @param  xCoordinateMap
	 * @param  yCoordinateMap
	 */
	private void computeDrawingCoordinate(Object[][] topologicalCoordinate, DefaultDirectedGraph<Object, DefaultEdge> dataDependencyDag,
					String startEvent, String endEvent, Map<Object, Integer> xCoordinateMap, Map<Object, Integer> yCoordinateMap) {
		// Sum of vertex heights over all columns. It is later divided by the column count to give
		// the y of the start and end events, which is also the center of the first column.
		int average_height = 0;
		Map<Object, Integer> heightMap = new HashMap<Object, Integer>();
		
		Boolean[] hasDataAtXCoordinate = checkIfXCoordinateHasData(topologicalCoordinate);
		
		// x coordinate are multiple of 100. starts at 0
		int x = 0;
		for (int xIndex=0; xIndex < topologicalCoordinate.length; xIndex++) {
			//y coordinate stats at 20
			int y = 20;
			//x coordinate inc: 700 when both columns have data, otherwise 400
			if (0 != xIndex) {
				// Example: columns with data, without data and with data get x 0, 400 and 800,
				// while two adjacent data columns get 0 and 700.
				if (hasDataAtXCoordinate[xIndex] && hasDataAtXCoordinate[xIndex-1]) {
					x += BPMN_X_COORDINATE_SPACING;
				} else {
					x += BPMN_X_COORDINATE_SPACING_FOR_NO_DATA;
				}
			}
			//y coordinate grow into table and job flow
			for (int yIndex=0; yIndex<topologicalCoordinate[xIndex].length; yIndex++) {
				Object vertex = topologicalCoordinate[xIndex][yIndex];
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
					// Height reserves 70 per table plus 100 for the vertex, so a task with 2
					// inputs and 1 output takes 310 and its top is pushed down 140 to fit the
					// inputs above it. Sub job flows use 150 as their base.
					heightMap.put(vertex, BPMN_VERTEX_HEIGHT+70*(task.getInputTableArray().size()
										+task.getOutputTableArray().size()));					
					yCoordinateMap.put(vertex, y+70*task.getInputTableArray().size());
				} else if (vertex instanceof JobFlowImmutable) {
					JobFlowImmutable flow = (JobFlowImmutable)vertex;
					heightMap.put(vertex, 150+70*(flow.getVisualInputTableArray().size() 
										+flow.getVisualOutputTableArray().size()));
					yCoordinateMap.put(vertex, y+70*flow.getVisualInputTableArray().size());
				} else {
					throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));
				}
	
				// Column vertices are first stacked downward from y 20. These provisional
				// positions are later centered for column 0 or shifted for the other columns.
				average_height += heightMap.get(vertex);
				xCoordinateMap.put(vertex, x);
				y += heightMap.get(vertex);
			}
		}
		
		// calculate and set startEvent coordiante
		average_height /= (topologicalCoordinate.length);
		average_height -= (average_height%10); // ensure y are mutilple of 10

		int start_event_y=average_height; 
		// Only the first column is centered on that y; later columns are moved relative to their
		// parents in the loop below.
		center_nodes(topologicalCoordinate[0], start_event_y, yCoordinateMap, heightMap);
		
		// Adjust and set grid coordiantes 
		for (int xIndex=1; xIndex < topologicalCoordinate.length; xIndex++) {
			// Columns are processed left to right, so every parent's y is already final when a
			// column is shifted. Example: column y values 160 and 480 average 320, and parents
			// averaging 250 give a delta of -70, moving the vertices to 90 and 410.
			int average_parent_y = 0;
			int average_y = 0;
			int parent_count = 0;
			int task_count = topologicalCoordinate[xIndex].length;
			
			for (int yIndex=0; yIndex < topologicalCoordinate[xIndex].length; yIndex++) {
				for (DefaultEdge edge : dataDependencyDag.incomingEdgesOf(topologicalCoordinate[xIndex][yIndex])) {
					Object parentVertex = dataDependencyDag.getEdgeSource(edge);
					
					average_parent_y += yCoordinateMap.get(parentVertex);
					parent_count += 1;
				}
				average_y += yCoordinateMap.get(topologicalCoordinate[xIndex][yIndex]);
			}
			average_y/=task_count;
			// Every vertex in column 1 or later was placed there through an incoming edge, so
			// parent_count is at least 1. A parent shared by two vertices of the column is counted
			// twice.
			average_parent_y/=parent_count;
			
			int delta = average_parent_y - average_y;

			for (int yIndex=0; yIndex < topologicalCoordinate[xIndex].length; yIndex++) {
				yCoordinateMap.put(topologicalCoordinate[xIndex][yIndex], this.xy_on_grid(yCoordinateMap.get(topologicalCoordinate[xIndex][yIndex])+delta));
			}
		}
		
		// set start event, end event coordiantes
		xCoordinateMap.put(startEvent, 0);
		yCoordinateMap.put(startEvent, start_event_y);
	
		// calculate and set
		xCoordinateMap.put(endEvent, ((topologicalCoordinate.length+1)*BPMN_X_COORDINATE_SPACING));
		
		// The end event shares the start event's y. Its x uses 700 per column plus one,
		// independent of the data-based spacing used for the vertices.
		yCoordinateMap.put(endEvent, start_event_y);
	}

	/**
	 * Same scheme as computeDrawingCoordinate but without table space: every vertex takes a 150
	 * slot, columns are always 400 apart, and the first column is centered with
	 * center_nodes_collapsed_diagram.
	 */
	private void computeCollapsedDrawingCoordinate(Object[][] topologicalCoordinate, DefaultDirectedGraph<Object, DefaultEdge> dataDependencyDag,
					String startEvent, String endEvent, Map<Object, Integer> xCollapsedCoordinateMap, Map<Object, Integer> yCollapsedCoordinateMap) {
		int average_height = 0;
		Map<Object, Integer> heightMap = new HashMap<Object, Integer>();
		
		// x coordinate are multiple of 100. starts at 0
		int x = 0;
		for (int xIndex=0; xIndex < topologicalCoordinate.length; xIndex++) {
			//y coordinate stats at 20
			int y = 20;
			//x coordinate inc: 400
			if (0 != xIndex) {
				x += BPMN_X_COORDINATE_SPACING_FOR_NO_DATA;
			}
			//y coordinate grow into table and job flow
			for (int yIndex=0; yIndex<topologicalCoordinate[xIndex].length; yIndex++) {
				Object vertex = topologicalCoordinate[xIndex][yIndex];
				if (vertex instanceof JobFlowTaskImmutable) {
					// Tasks and sub job flows are treated alike here; only the type check remains,
					// so any other vertex type still raises an error.
					heightMap.put(vertex, BPMN_VERTEX_HEIGHT + BPMN_COLLAPSED_Y_SPACING);					
					yCollapsedCoordinateMap.put(vertex, y);
				} else if (vertex instanceof JobFlowImmutable) {
					heightMap.put(vertex, BPMN_VERTEX_HEIGHT + BPMN_COLLAPSED_Y_SPACING);
					yCollapsedCoordinateMap.put(vertex, y);
				} else {
					throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));
				}
	
				average_height += heightMap.get(vertex);
				xCollapsedCoordinateMap.put(vertex, x);
				y += heightMap.get(vertex);
			}
		}
		
		// calculate and set startEvent coordiante
		average_height /= (topologicalCoordinate.length);
		average_height -= (average_height%10); // ensure y are mutilple of 10

		int start_event_y=average_height; 
		// Column 0 is centered on the same floored mean as in the expanded diagram, but that mean
		// is computed from the 150 slots.
		center_nodes_collapsed_diagram(topologicalCoordinate[0], start_event_y, yCollapsedCoordinateMap, heightMap);
		
		// Adjust and set grid coordiantes 
		for (int xIndex=1; xIndex < topologicalCoordinate.length; xIndex++) {
			int average_parent_y = 0;
			int average_y = 0;
			int parent_count = 0;
			int task_count = topologicalCoordinate[xIndex].length;
			
			for (int yIndex=0; yIndex < topologicalCoordinate[xIndex].length; yIndex++) {
				for (DefaultEdge edge : dataDependencyDag.incomingEdgesOf(topologicalCoordinate[xIndex][yIndex])) {
					Object parentVertex = dataDependencyDag.getEdgeSource(edge);
					
					average_parent_y += yCollapsedCoordinateMap.get(parentVertex);
					parent_count += 1;
				}
				average_y += yCollapsedCoordinateMap.get(topologicalCoordinate[xIndex][yIndex]);
			}
			average_y/=task_count;
			average_parent_y/=parent_count;
			
			int delta = average_parent_y - average_y;

			for (int yIndex=0; yIndex < topologicalCoordinate[xIndex].length; yIndex++) {
				yCollapsedCoordinateMap.put(topologicalCoordinate[xIndex][yIndex], this.xy_on_grid(yCollapsedCoordinateMap.get(topologicalCoordinate[xIndex][yIndex])+delta));
			}
		}
		
		// set start event, end event coordiantes
		xCollapsedCoordinateMap.put(startEvent, 0);
		yCollapsedCoordinateMap.put(startEvent, start_event_y);
	
		// calculate and set
		xCollapsedCoordinateMap.put(endEvent, ((topologicalCoordinate.length+1)* BPMN_X_COORDINATE_SPACING));
		
		// The collapsed end event also uses the 700 spacing per column, even though collapsed
		// columns are 400 apart.
		yCollapsedCoordinateMap.put(endEvent, start_event_y);
	}

	/**
	 * Checks if there is data associated with X coordinate. e.g, If a task has inputtable/outputtable or job flow has visual_input_table/visual_output_table
	 * @param topologicalCoordinate
	 * @return hasDataAtXCoordinate
	 */
	private Boolean[] checkIfXCoordinateHasData(Object[][] topologicalCoordinate) {
		// A column is true when any vertex in it has at least one table to draw. The scan stops at
		// the first such vertex, so later vertices in that column are not type-checked here.
		Boolean[] hasDataAtXCoordinate = new Boolean[topologicalCoordinate.length];
		for (int xIndex=0; xIndex < topologicalCoordinate.length; xIndex++) {
			boolean hasData = false;
			for (int yIndex=0; yIndex<topologicalCoordinate[xIndex].length; yIndex++) {
				Object vertex = topologicalCoordinate[xIndex][yIndex];
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
					if((task.getInputTableArray().size() > 0) || (task.getOutputTableArray().size() > 0)){
						hasData = true;
						break;
					}
				} else if (vertex instanceof JobFlowImmutable){
					JobFlowImmutable flow = (JobFlowImmutable)vertex;
					if((flow.getVisualInputTableArray().size() > 0) || (flow.getVisualOutputTableArray().size() > 0)){
						hasData = true;
						break;
					}
				} else {
					throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));
				}
			}
			hasDataAtXCoordinate[xIndex] = hasData;
		}
		return hasDataAtXCoordinate;
	}

	/**
	 * Stack the vertices of one level vertically, centered around center_y, and snap their y coordinates to the grid.
	 * @param vertexSet_n1 - vertices of the level
	 * @param center_y
	 * @param yCoordinateMap
	 * @param heightMap
	 */
	private void center_nodes(Object[] vertexSet_n1, int center_y, Map<Object, Integer> yCoordinateMap, Map<Object, Integer> heightMap){
	
		int total_height = 0;
		
		for (Object vertex : vertexSet_n1) {
			total_height += heightMap.get(vertex);
		}
		// The start y is the center minus half the column's total height, and each vertex top is
		// then offset by the room for its inputs. Two tasks of height 310 with 2 inputs each,
		// centered on 270, start at -40, giving tops at 100 and 410.
		int y = center_y-total_height/2;
		for (Object vertex : vertexSet_n1) {
			if (vertex instanceof JobFlowTaskImmutable) {
				JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
				yCoordinateMap.put(vertex, xy_on_grid(y+task.getInputTableArray().size()*70));
			} else if (vertex instanceof JobFlowImmutable) {
				JobFlowImmutable flow = (JobFlowImmutable)vertex;
				yCoordinateMap.put(vertex, xy_on_grid(y+flow.getVisualInputTableArray().size()*70));
			} else {
				throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));	
			}
			
			y+=heightMap.get(vertex);
		}
	}
	
	/**
	 * Stack the vertices of one level vertically in the collapsed diagram, centered around center_y, and snap their y coordinates to the grid.
	 * @param vertexSet_n1 - vertices of the level
	 * @param center_y
	 * @param yCollapsedCoordinateMap
	 * @param heightMap
	 */
	private void center_nodes_collapsed_diagram(Object[] vertexSet_n1, int center_y, Map<Object, Integer> yCollapsedCoordinateMap, Map<Object, Integer> heightMap){
	
		int total_height = 0;
		
		for (Object vertex : vertexSet_n1) {
			total_height += heightMap.get(vertex);
		}
		// Unlike center_nodes, no input room is added, because the collapsed diagram draws no
		// tables.
		int y = center_y-total_height/2;
		for (Object vertex : vertexSet_n1) {
			if (vertex instanceof JobFlowTaskImmutable) {
				yCollapsedCoordinateMap.put(vertex, xy_on_grid(y));
			} else if (vertex instanceof JobFlowImmutable) {
				yCollapsedCoordinateMap.put(vertex, xy_on_grid(y));
			} else {
				throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));	
			}
			
			y+=heightMap.get(vertex);
		}
	}
	
	/**
	 * Rounds to the nearest multiple of 10 using Math.round: 123 becomes 120, 125 becomes 130, and
	 * -15 becomes -10.
	 */
	static public Integer xy_on_grid(int xy) {
		return((int) Math.round(xy/10.0)*10);
	}
	/**
	 * Topological sort vertex in DAG and then converge into a Object[][]
	 * Object[][] will be used for BPMN drawing coordinate computation and  for printing vertex in DAG
	 * @param dataDependencyDag
	 * @return Object[][]
	 */
	protected Object[][] topologicalSortJobFlowGraph(DefaultDirectedGraph<Object, DefaultEdge> dataDependencyDag) {
		
		// Each level above 0 is one more than some parent's level, so levels run from 0 with no
		// gaps and every one of the maxX + 1 rows gets filled.
		Map<Integer, Set<Object>> horizontal2SetOfVertexMap = sortVetexOnHorizontalAxis(dataDependencyDag);
		
		//get max X - coordate
		int maxX = 0;
		for (int x : horizontal2SetOfVertexMap.keySet()) {
			maxX = Math.max(maxX, x);
		}
		
		Object[][] coordinate = new Object[maxX+1][];
		for (int x : horizontal2SetOfVertexMap.keySet()) {
			Set<Object> vertexSetAtX = horizontal2SetOfVertexMap.get(x);
			coordinate[x] = new Object[vertexSetAtX.size()];
			int y = 0;
			// Each row is sized to its level's vertex count and filled in name order.
			for (Object vertex : sortVertexOnVerticalAxis(vertexSetAtX)) {
				coordinate[x][y++] = vertex;
			}
		}
		
		return coordinate;
	}
	
	/**
	 * Topological sort vertex on vertical axis (sortVetexOnHorizontalAxis) with simple name based comparator
	 * Notes: vertexSetAtX is considered as unordered input collection.
	 *        the returned is sorted according to name 
	 * @param vertexSetAtX
	 * @return
	 */
	protected List<Object> sortVertexOnVerticalAxis(Set<Object> vertexSetAtX) {		
		// Orders a column by task or job flow name using String.compareTo, giving the same order
		// across runs regardless of HashSet iteration. Equal names keep their relative order from
		// the set, since Collections.sort is stable.
		List<Object> sortedVertexList = new ArrayList<Object>(vertexSetAtX);
		
		Collections.sort(sortedVertexList, new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				String name1 = getNameFromImmutableObject(o1);
				String name2 = getNameFromImmutableObject(o2);
				return name1.compareTo(name2);
			}
			
			private String getNameFromImmutableObject(Object immutableObject) {
				if (immutableObject instanceof JobFlowTaskImmutable) {
					return ((JobFlowTaskImmutable)immutableObject).getTaskName();
				} else if (immutableObject instanceof JobFlowImmutable) {
					return ((JobFlowImmutable)immutableObject).getJobFlowName();
				} else {
					throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.illegalTypeOfVertexInDAG.txt"));
				}
			}
		});
		
		return sortedVertexList;
	}
	
	private Map<Integer, Set<Object>> sortVetexOnHorizontalAxis(DefaultDirectedGraph<Object, DefaultEdge> dag) {
		// calculate task_x (x coordinate)
		Map<Object, Integer> vertex2HorizontalMap = new HashMap<Object, Integer>();
		
		LinkedList<Object> visitQueue = new LinkedList<Object>();
		
		// Level 0 holds every vertex with no incoming edge, isolated ones included. Their direct
		// targets start at level 1 and seed the queue.
		for (Object vertex : dag.vertexSet()) {
			// find all vertex without incoming edge
			if (0 == dag.inDegreeOf(vertex)) {
				vertex2HorizontalMap.put(vertex, 0); // x coordinate start at 0
				for (DefaultEdge edge : dag.outgoingEdgesOf(vertex)) {
					Object targetVertex = dag.getEdgeTarget(edge);
					vertex2HorizontalMap.put(targetVertex, 1); // 2nd level 
					visitQueue.addLast(targetVertex);
				}
			}
		}
		
		// Each dequeued vertex raises its targets to at least its own level plus one and
		// re-enqueues them, so each vertex ends at its longest-path distance from a source. With
		// edges A to B, A to C and B to C, C starts at 1 and B then lifts it to 2. A vertex is
		// visited once per path that reaches it.
		while(!visitQueue.isEmpty()) {
			Object vertex = visitQueue.removeFirst();
			int currentX = vertex2HorizontalMap.get(vertex);
			for (DefaultEdge edge : dag.outgoingEdgesOf(vertex)) {
				Object targetVertex = dag.getEdgeTarget(edge);
				Integer currentTargetX = vertex2HorizontalMap.get(targetVertex);
				if (null != currentTargetX) {
					vertex2HorizontalMap.put(targetVertex, Math.max(currentX+1, currentTargetX));
				} else {
					vertex2HorizontalMap.put(targetVertex, currentX+1);
				}
				
				visitQueue.addLast(targetVertex);
			}
		}
		
		// Groups vertices by level into unordered sets; sortVertexOnVerticalAxis orders each set
		// later.
		Map<Integer, Set<Object>> horizontal2SetOfVertexMap = new HashMap<Integer, Set<Object>>();
		
		for (Object vertex : vertex2HorizontalMap.keySet()) {
			int x = vertex2HorizontalMap.get(vertex);
			Set<Object> vertexSetAtX = horizontal2SetOfVertexMap.get(x);
			if (null == vertexSetAtX) {
				vertexSetAtX = new HashSet<Object>();
				horizontal2SetOfVertexMap.put(x, vertexSetAtX);
			}
			
			vertexSetAtX.add(vertex);
		}
		
		return horizontal2SetOfVertexMap;
	}
    
    /**
     * return directed DAG for task (as vertex) and data dependency (as edge) graph
     * 1. Populate task and child job flow as vertex
     * 2. For task output table, include as edge if a or more than one child job flow or task takes it as input 
     * 3. For job flow output table, include as edge if a or more than one child job flow or task takes it as input
     * Note: edge: source vertext -> edge -> target vertext
    *        
     * @param jobFlow
     * @param graphValidator
     * @return DefaultDirectedGraph<Object, DefaultEdge>
     */
	private DefaultDirectedGraph<Object, DefaultEdge> buildDataDependencyDag(JobFlowImmutable jobFlow, JobFlowGraphValidator graphValidator) {
		// An edge means the source writes a table that the target reads, limited to members of
		// this job flow.
		DefaultDirectedGraph<Object, DefaultEdge> graph = new DefaultDirectedGraph<Object, DefaultEdge>(DefaultEdge.class);
		// add vertex 
		for (JobFlowTaskImmutable task : jobFlow.getJobFlowTaskArray()) {
			graph.addVertex(task);
		}
	
		for (JobFlowImmutable subJobFlow : jobFlow.getSubJobflowArray()) {
			graph.addVertex(subJobFlow);
		}
		
		// These validator maps cover the whole root; addEdge narrows them to the current job
		// flow's direct members.
		Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap = graphValidator.getResolvedInputTable2SetOfTasksMap();
		Map<String, Set<JobFlowImmutable>> minResolvedInputTable2SetOfJobFlowsMap = graphValidator.getMinResolvedInputTable2SetOfJobFlowsMap();
		
		//Connect task outputTable to dependent tasks and subjobflows
		Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedOutputTableMap = graphValidator.getTask2SetOfResolvedOutputTableMap();
		for (JobFlowTaskImmutable sourceTask : jobFlow.getJobFlowTaskArray()) {
			// Every source needs an entry in the validator's output map. A task that writes no
			// tables adds no edges.
			for (String resolvedOutputTable : task2SetOfResolvedOutputTableMap.get(sourceTask)) {
				addEdge(sourceTask, resolvedOutputTable, graph, jobFlow, resolvedInputTable2SetOfTasksMap, minResolvedInputTable2SetOfJobFlowsMap);
			}
		}
		
		//Connect subFlow outputTable to dependent tasks and jobflows	
		Map<JobFlowImmutable, Set<String>> jobFlow2SetOfMinResolvedOutputTableMap = graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap();
		for (JobFlowImmutable sourceSubJobFlow : jobFlow.getSubJobflowArray()) {
			// A sub job flow's outputs are its minimum resolved output tables, so only those link
			// it to later vertices.
			for (String resolvedOutputTable : jobFlow2SetOfMinResolvedOutputTableMap.get(sourceSubJobFlow)) {
				addEdge(sourceSubJobFlow, resolvedOutputTable, graph, jobFlow, resolvedInputTable2SetOfTasksMap, minResolvedInputTable2SetOfJobFlowsMap);
			}
		}
		return graph;
	}

	 /**
     * Add edges from sourceVertex to the tasks and child job flows of jobFlow that take resolvedOutputTable as input
     * @param sourceVertex
     * @param resolvedOutputTable
     * @param graph
     * @param jobFlow
     * @param resolvedInputTable2SetOfTasksMap
     * @param minResolvedInputTable2SetOfJobFlowsMap
     */
	private void addEdge(Object sourceVertex, String resolvedOutputTable, DefaultDirectedGraph<Object, DefaultEdge> graph,
					JobFlowImmutable jobFlow, Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap,
					Map<String, Set<JobFlowImmutable>> minResolvedInputTable2SetOfJobFlowsMap) {
		
		// source vertex -> target tasks
		Set<JobFlowTaskImmutable> taskSetTakeOutputAsInput = resolvedInputTable2SetOfTasksMap.get(resolvedOutputTable);
		// Consumers are intersected with this job flow's direct tasks, so a reader that belongs to
		// another job flow adds no edge here.
		if (null != taskSetTakeOutputAsInput) {
			// only tasks of this job flow
			Set<JobFlowTaskImmutable> targetTaskSet = new HashSet<JobFlowTaskImmutable>(jobFlow.getJobFlowTaskArray());
			targetTaskSet.retainAll(taskSetTakeOutputAsInput);
			for (JobFlowTaskImmutable targetTask : targetTaskSet) {
				// DefaultDirectedGraph keeps at most one edge per ordered pair, so a source
				// writing two tables that one target reads still gives a single edge. A task
				// reading its own output gives a self loop, which the cycle check reports.
				graph.addEdge(sourceVertex, targetTask);
			}
		}
		
		//Connect output table to subJobFlow
		Set<JobFlowImmutable> jobFlowSetTakeOutputAsInput = minResolvedInputTable2SetOfJobFlowsMap.get(resolvedOutputTable);
		if (null != jobFlowSetTakeOutputAsInput) {
			// Same narrowing for sub job flows: only this job flow's direct sub flows that read
			// the table become targets.
			Set<JobFlowImmutable> targetJobFlowSet = new HashSet<JobFlowImmutable>(jobFlow.getSubJobflowArray());
			targetJobFlowSet.retainAll(jobFlowSetTakeOutputAsInput);
			for (JobFlowImmutable targetJobFlow : targetJobFlowSet) {
				graph.addEdge(sourceVertex, targetJobFlow);
			}
		}
	}


	private void init() {
		// Resets the id counter to 1; it is called only from the constructors.
		id = 1;
	}
	
	/**
	 * Yields "_1", "_2" and so on, advancing the shared counter on every call.
	 */
	private String getID() {
		return "_" + Integer.toString(id++);
	}
	
	/**
	 * Looks up the vertex by equals and hashCode, so within one job flow the start and end event
	 * strings keep fixed ids.
	 */
	private String getID(Object vertex, Map<Object, String> vertex2IdMap) {
		if (!vertex2IdMap.containsKey(vertex)) {
			vertex2IdMap.put(vertex, getID());
		}

		return vertex2IdMap.get(vertex);
	}
	
	/**
	 * Prints the validator's minimum input and output tables per job flow to standard output.
	 */
	private void printMinimumTable(JobFlowGraphValidator graphValidator) {
		for (JobFlowImmutable jobflow : graphValidator.getJobFlow2SetOfMinResolvedInputTableMap().keySet()) {
			System.out.println("\n Minimum input from Job flow :" + jobflow.getJobFlowName());
			for (String inputTable : graphValidator.getJobFlow2SetOfMinResolvedInputTableMap().get(jobflow)) {
				System.out.println(inputTable+ "\t");
			}
		}
		
		for (JobFlowImmutable jobflow : graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap().keySet()) {
			System.out.println("\n Minimum output from Job flow :" + jobflow.getJobFlowName());
			for (String outputTable : graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap().get(jobflow)) {
				System.out.println(outputTable+ "\t");
			}
		}
		
		
	}

	/**
	 * Prints each level's vertices to standard output; anything that is not a task is cast to a
	 * job flow.
	 */
	private void printHorizontal2SetOfVertexMap(Map<Integer, Set<Object>> horizontal2SetOfVertexMap) {
		
		for (int x : horizontal2SetOfVertexMap.keySet()) {
			System.out.println("X-axis: " + Integer.toString(x));
			for (Object vertex : horizontal2SetOfVertexMap.get(x)) {
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable sourceTask = (JobFlowTaskImmutable)vertex;
		            System.out.print("Source task: " + sourceTask.getTaskName());
				} else {
					JobFlowImmutable sourceJobFlow = (JobFlowImmutable)vertex;
					System.out.print("Source job flow: " + sourceJobFlow.getJobFlowName());
				}
				System.out.print("\t");
			}
			System.out.print("\n");
		}
	}
	
	/**
	 * Prints a job flow's task, sub flow and vertex counts, then every DAG edge as source and
	 * target names.
	 */
	private void printDataDependencyDag(JobFlowImmutable jobFlow, DefaultDirectedGraph<Object, DefaultEdge> dag) {
		System.out.println("\n\nJob flow name: " + jobFlow.getJobFlowName());
		System.out.println("Total # of task: " + Integer.toString(jobFlow.getJobFlowTaskArray().size()));
		System.out.println("Total # of job flow: " + Integer.toString(jobFlow.getSubJobflowArray().size()));
		System.out.println("Total # of vertex: " + Integer.toString(dag.vertexSet().size()));
		
		for (DefaultEdge edge : dag.edgeSet()) {
			Object source = dag.getEdgeSource(edge);
			if (source instanceof JobFlowTaskImmutable) {
				JobFlowTaskImmutable sourceTask = (JobFlowTaskImmutable)source;
	            System.out.print("Source task: " + sourceTask.getTaskName());
			} else {
				JobFlowImmutable sourceJobFlow = (JobFlowImmutable)source;
				System.out.print("Source job flow: " + sourceJobFlow.getJobFlowName());
			}

			Object target = dag.getEdgeTarget(edge);
			if (target instanceof JobFlowTaskImmutable) {
				JobFlowTaskImmutable targetTask = (JobFlowTaskImmutable)target;
	            System.out.println("\tTarget task: " + targetTask.getTaskName());
			} else {
				JobFlowImmutable targetJobFlow = (JobFlowImmutable)target;
				System.out.println("\tTarget job flow: " + targetJobFlow.getJobFlowName());
			}
		}
	}
	
	/**
	 * Doubles underscores first and then turns each dot into "_8". The order matters, because
	 * running the dot step first would have its new underscore doubled as well. For example,
	 * "a_b.c" becomes "a__b_8c".
	 */
	private String getDoxygenFormattedFileName(String fileName) {
	        return fileName.replaceAll("_","__").replaceAll("\\.","_8");
	}
	
	private String getDoxygenPath(String doxygenFormmatedFileName) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		String path = "";
		// Hashes a name only on its first request; later calls read the cached prefix.
		if(!md5HashMap.containsKey(doxygenFormmatedFileName)) {
			String hash = ShellUtilHelper.computeMd5HashInUTF8(doxygenFormmatedFileName);
			if (hash.length() < 3) { // the path is built from the last 3 characters of the MD5 hash
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidMD5HashForFileName.fmt.txt", new Object[] {doxygenFormmatedFileName});
				throw new IllegalJobFlowDefinitionException(msg);
			}
			int first_path_index = hash.length() - 3;
			int second_path_index = hash.length() - 2;
			// For a hash ending in "a3f" the prefix is "da/d3f/": one character names the first
			// level and the last two name the second.
			path = "d" + hash.substring(first_path_index, second_path_index) + "/d" + hash.substring(second_path_index) + "/";
			md5HashMap.put(doxygenFormmatedFileName, path);
		}
		return md5HashMap.get(doxygenFormmatedFileName);
	}

	/**
	 * Command line helper. It builds from a fixed JSON file, prints each job flow's BPMN to
	 * standard output and writes it to a ".bpmn" file named after the job flow in a fixed
	 * directory; a file that cannot be created is reported and skipped.
	 */
	public static void main(String[] args) throws NoSuchAlgorithmException, UnsupportedEncodingException {

		File jsonFile = new File("/tmp/test.json");
        BpmnGenerator bpmnGenerator = new BpmnGenerator(jsonFile, "sasdemo");
		
		Boolean shouldPrintBpmn = true;
		if (shouldPrintBpmn) {
			Map<String, String> retMap = bpmnGenerator.getBpmnStreamMap();
			System.out.println("\n\n Output BPMN stream:");
			for (String jobFlowName : retMap.keySet()) {
				System.out.println("Job flow name: " + jobFlowName);
				System.out.println(retMap.get(jobFlowName));

				try {
					PrintWriter out = new PrintWriter("/tmp/" + jobFlowName + ".bpmn" );
					out.write(retMap.get(jobFlowName) );
					out.flush();
					out.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

			}
		}
	}

}

package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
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

import org.apache.log4j.Logger;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.jgrapht.alg.CycleDetector;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * Generates BPMN streams for a job flow and all of its nested job flows
 * from a JSON job flow definition.
 */
public class BpmnGenerator {

	private static final String DATA_STATE_NAME_PARTITION = "partition";
	private static final Logger LOGGER = Logger.getLogger(BpmnGenerator.class);

	private static final int BPMN_X_COORDINATE_SPACING = 700;
	private static final int BPMN_X_COORDINATE_SPACING_FOR_NO_DATA = 400;
	private static final boolean isDebugOn = false;

	private Map<String, String> jobFlowNameToBpmnStreamMap = null;

	private JobFlowImmutable rootJobFlow = null;

	private int id;

	// Map doxygen formatted file name to doxygen path
	private Map<String, String> md5HashMap = new HashMap<String, String>();

	private static final String BPMN_XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?> \n"
			+ "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\" \n"
			+ "             xmlns:bpmndi=\"http://www.omg.org/spec/BPMN/20100524/DI\" \n"
			+ "             xmlns:dc=\"http://www.omg.org/spec/DD/20100524/DC\" \n"
			+ "             xmlns:di=\"http://www.omg.org/spec/DD/20100524/DI\" \n"
			+ "             xmlns:tns=\"http://sourceforge.net/bpmn/definitions/_1406126832928\" \n"
			+ "             xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" \n"
			+ "             xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \n"
			+ "             expressionLanguage=\"http://www.w3.org/1999/XPath\" \n"
			+ "             id=\"_1406126832928\" name=\"\" targetNamespace=\"http://sourceforge.net/bpmn/definitions/_1406126832928\" \n"
			+ "             typeLanguage=\"http://www.w3.org/2001/XMLSchema\" \n"
			+ "             xsi:schemaLocation=\"http://www.omg.org/spec/BPMN/20100524/MODEL http://bpmn.sourceforge.net/schemas/BPMN20.xsd\"> \n";

	private String jsonStream = null;

	private File jsonFile = null;

	private String categoryID = null;

	/**
	 * Constructor
	 * @param jsonStream JSON definition of the job flow
	 * @param categoryID category ID
	 */
	public BpmnGenerator(String jsonStream, String categoryID) {
		init();

		this.jsonStream = jsonStream;
		this.categoryID = categoryID.toLowerCase();
	}

	/**
	 * Constructor
	 * @param jsonFile file that contains the JSON definition of the 
	 *                 job flow
	 * @param categoryID category ID
	 */
	public BpmnGenerator(File jsonFile, String categoryID) {
		init();

		this.jsonFile = jsonFile;
		this.categoryID = categoryID.toLowerCase();
	}

	/**
	 * Accessor method
	 * @return the root job flow name.
     * @throws GenericServerException.
	 */
	public String getRootJobFlowName() {
			// Generate the BPMN streams first if "getRootJobFlowName" is called
			// before "getBpmnStreamMap".
			if (rootJobFlow == null) {
				jobFlowNameToBpmnStreamMap = getBpmnStreamMap();
			}

			return rootJobFlow.getJobFlowName();
	}

	/**
	 * Get Map of job flow name -> BPMN stream.
	 *
	 * @return Map<String, String> Map of job flow name and BPMN stream.
	 */
	public Map<String, String> getBpmnStreamMap() {
		if (null != jobFlowNameToBpmnStreamMap) {
			return jobFlowNameToBpmnStreamMap;
		}
		try {
			if (jsonStream != null) {
				return getBpmnStreamFromJsonStream(jsonStream);
			} else if (jsonFile != null) {
				return getBpmnStreamFromJsonFile(jsonFile);
			} else {
				throw new IllegalJobFlowDefinitionException("JSON input source is null. Failed to generate BPMN stream.");
			}
		} catch (JsonParseException e) {
			LOGGER.error("Failed to parse job flow JSON stream.");
			throw new IllegalJobFlowDefinitionException(e.getMessage(), e.getCause());
		} catch (JsonMappingException e) {
			LOGGER.error("Failed to parse job flow JSON stream.");
			throw new IllegalJobFlowDefinitionException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			LOGGER.error("Failed to parse job flow JSON stream.");
			throw new IllegalJobFlowDefinitionException(e.getMessage(), e.getCause());
		}
	}

	protected Map<String, String> getBpmnStreamFromJsonStream(String jsonStream)
		throws JsonParseException, JsonMappingException, IOException {
		JobFlowJsonParser parser = new JobFlowJsonParser();
		LOGGER.debug("Get job flow json stream from scripting client:\n"+jsonStream);
		return getBpmnFromRootJobFlow(parser.parseIntoJobFlowImmutable(jsonStream));
	}

	protected Map<String, String> getBpmnStreamFromJsonFile(File jsonFile)
		throws JsonParseException, JsonMappingException, IOException {
		JobFlowJsonParser parser = new JobFlowJsonParser();
		return getBpmnFromRootJobFlow(parser.parseIntoJobFlowImmutable(jsonFile));
	}

	/**
	 * Resets the cached map and root before any work, so a failing validation leaves an empty map
	 * and the root already set, not a previous result.
	 */
	protected Map<String, String> getBpmnFromRootJobFlow(JobFlowImmutable jobFlow) {

		this.jobFlowNameToBpmnStreamMap = new HashMap<String, String> ();
		this.rootJobFlow = jobFlow;

		// Validate job flow graph
		JobFlowGraphValidator graphValidator = new JobFlowGraphValidator(jobFlow);

		// Tag the partition table base on validated job flow graph
		PartitionTableTagger tagger = PartitionTableTagger.getInstance();
		Set<String> resolvedPartitionTableSet = tagger.getResolvedPartitionTableSet(graphValidator.getValidatedJobFlowGraph(),
                                                          graphValidator.getJobFlowTask2TaskImmutableMap());

		// Generate BPMN for job flow and all nested job flows.
		generateBpmnFromJobFlowImmutable(jobFlow, graphValidator, resolvedPartitionTableSet);

		return jobFlowNameToBpmnStreamMap;
	}

	/**
	 * Emits one complete BPMN document per job flow and stores it under the job flow name.
	 * Recursion goes depth first, so every nested flow's document is in the map before its
	 * parent's. A later flow with the same name overwrites an earlier entry.
	 */
	private void generateBpmnFromJobFlowImmutable(JobFlowImmutable jobFlow, JobFlowGraphValidator graphValidator,
			    Set<String> resolvedPartitionTableSet) {

		// Generate BPMN for nested job flows first.
		for (JobFlowImmutable subJobFlow : jobFlow.getSubJobflowArray()) {
			// All recursion levels share the validator and the partition set computed once for the
			// root, so nested flows are laid out against the root's resolved tables.
			generateBpmnFromJobFlowImmutable(subJobFlow, graphValidator, resolvedPartitionTableSet);
		}

		// Create data dependency DAG.
		DefaultDirectedGraph<Object, DefaultEdge> dataDependencyDag = buildDataDependencyDag(jobFlow, graphValidator);

		// Check cycles in DAG
		CycleDetector<Object, DefaultEdge> cycleDector = new CycleDetector<Object, DefaultEdge>(dataDependencyDag);
		// The topological layering below only visits vertices reachable from an in-degree-zero
		// vertex, and its breadth-first walk would not end on a cycle. Cycles must therefore be
		// rejected here, before layering.
		if (cycleDector.detectCycles()) {
			StringBuffer cycleInfoStrBuff = getCycleInfoStringBuffer(jobFlow, cycleDector, graphValidator);
			throw new IllegalJobFlowDefinitionException("Job flow definition \"" + jobFlow.getJobFlowName() +
								    "\" contains cycles when creating data dependency directed graph." + 
									" One of cycles contains vertex = " + cycleInfoStrBuff.toString());
		}

		// Topological sort data dependency DAG to get X-Y coordinate table.
		Object[][] topologicalCoordinate = topologicalSortJobFlowGraph(dataDependencyDag);

		// Create two place holders - start event and end event.
		String startEvent = new String("IRM_START_EVENT");
		String endEvent = new String("IRM_END_EVENT");

		// Calculate X-Y coordinate for drawing.
		Map<Object, Integer> xCoordinateMap = new HashMap<Object, Integer>();
		Map<Object, Integer> yCoordinateMap = new HashMap<Object, Integer>();

		// Fills both coordinate maps for every vertex and for the two events. All later lookups by
		// vertex depend on this having run first.
		computeDrawingCoordinate(topologicalCoordinate, dataDependencyDag, startEvent,
				     endEvent, xCoordinateMap, yCoordinateMap);
		// Map between Java object and BPMN.
		Map<Object, String> vertex2IdMap = new HashMap<Object, String>();
		Map<String, Boolean> dataObjectMap = new HashMap<String, Boolean>();

		StringBuffer bpmn = new StringBuffer();

		// Add BPMN header
		bpmn.append(BPMN_XML_HEADER);
		// IDs come from one counter per generator instance. It is set only in the constructor, so
		// IDs keep rising across nested flows and repeated calls, and stay unique within every
		// document.
		String processID = getID();
		bpmn.append("  <process id=\"" + processID + "\" isClosed=\"false\" isExecutable=\"true\" processType=\"None\"> \n");

		// Add start event and end event.
		bpmn.append("    <startEvent id=\"" + getID(startEvent, vertex2IdMap) + "\" name=\"" + startEvent + "\" >\n");
		bpmn.append("    </startEvent>\n");
		bpmn.append("    <endEvent id=\"" + getID(endEvent, vertex2IdMap) + "\" name=\"" + endEvent + "\" >\n");
		bpmn.append("    </endEvent> \n");

		StringBuffer bpmndi = new StringBuffer();

		bpmndi.append("  <bpmndi:BPMNDiagram id=\"IRM_Diagram-_1\" name=\"Untitled Diagram\">\n");
		bpmndi.append("    <bpmndi:BPMNPlane bpmnElement=\"" + jobFlow.getJobFlowName() + "\">\n");

		// Draw job flow
		for (int x = 0; x<topologicalCoordinate.length; ++x) {
			for (int y = 0; y<topologicalCoordinate[x].length; ++y) {
				Object vertex = topologicalCoordinate[x][y];
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
					generateBpmnForTaskVertex(task, xCoordinateMap, yCoordinateMap, vertex2IdMap, dataObjectMap, resolvedPartitionTableSet, bpmn, bpmndi);
				} else if (vertex instanceof JobFlowImmutable) {
					JobFlowImmutable subJobFlow = (JobFlowImmutable)vertex;
					generateBpmnForSubJobFlowVertex(subJobFlow, xCoordinateMap, yCoordinateMap, vertex2IdMap, dataObjectMap, bpmn, bpmndi);
				} else {
					throw new IllegalJobFlowDefinitionException("Illegal type of vertex from topological sort graph.");
				}

				// Generate sequence flow between current vertex to vertices in all earlier layers.
				for (int preX = 0; preX < x; ++preX) {
					for (Object preVertex: topologicalCoordinate[preX]) {
						if (dataDependencyDag.containsEdge(preVertex, vertex)) {
							generateBpmnForSequenceFlow(preVertex, vertex, xCoordinateMap.get(vertex), yCoordinateMap.get(vertex),
										    vertex2IdMap, bpmn, bpmndi);
						}
					}
				}
				// If current vertex has no incoming edge, generate sequence edge from start event.
				if (0 == dataDependencyDag.inDegreeOf(vertex)) {
					generateBpmnForSequenceFlow(startEvent, vertex, xCoordinateMap.get(vertex), yCoordinateMap.get(vertex),
							            vertex2IdMap, bpmn, bpmndi);
				}

				// If current vertex has no outgoing edge, generate sequence edge to end event.
				if (0 == dataDependencyDag.outDegreeOf(vertex)) {
					generateBpmnForSequenceFlow(vertex, endEvent, xCoordinateMap.get(endEvent), yCoordinateMap.get(endEvent),
							            vertex2IdMap, bpmn, bpmndi);
				}

			}
		}

		// Generate data object information for existing data object set.
		generateBpmnForDataObject(dataObjectMap, bpmn);

		bpmn.append("  </process>\n");

		bpmndi.append("    </bpmndi:BPMNPlane>\n");
		bpmndi.append("  </bpmndi:BPMNDiagram>\n");

		// The diagram section is built in parallel and appended only after the process closes,
		// because BPMN places the diagram after the process element.
		bpmn.append(bpmndi);
		bpmn.append("</definitions>\n");
		this.jobFlowNameToBpmnStreamMap.put(jobFlow.getJobFlowName(), bpmn.toString());
	}

	/**
	 * Builds the cycle message: the vertex names in braces, followed by the resolved input and
	 * output tables of each vertex. The tables show which shared table closes the cycle.
	 */
	private StringBuffer getCycleInfoStringBuffer(JobFlowImmutable parentJobFlow,
												  CycleDetector<Object, DefaultEdge> cycleDector,
												  JobFlowGraphValidator graphValidator){
		// findCycles returns every vertex that takes part in any cycle, not just one cycle.
		Set<Object> vertexSetInCycle = cycleDector.findCycles();
		StringBuffer vertexSetBuffer = new StringBuffer();
		StringBuffer tableBuffer = new StringBuffer();
		vertexSetBuffer.append("{");
		boolean isFirstVertex = true;
		for (Object vertex:vertexSetInCycle) {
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
				tableBuffer.append("\n\nInput table of task: " + taskVertex.getTaskName() + "\n");

				// Assumes the validator has an entry for every task in the graph. A missing entry
				// would throw here while the cycle error is being reported.
				for (String tableName:graphValidator.getTask2SetOfResolvedInputTableMap().get(taskVertex)){
					tableBuffer.append(tableName + "\n");
				}
				tableBuffer.append("\n\nOutput table of task: " + taskVertex.getTaskName() + "\n");
				for (String tableName:graphValidator.getTask2SetOfResolvedOutputTableMap().get(taskVertex)){
					tableBuffer.append(tableName + "\n");
				}
			} else if (vertex instanceof JobFlowImmutable) {
				JobFlowImmutable jobFlowVertex = (JobFlowImmutable) vertex;
				vertexSetBuffer.append("jobflow:\"");
				vertexSetBuffer.append(jobFlowVertex.getJobFlowName());
				vertexSetBuffer.append("\"");
				tableBuffer.append("\n\nInput table of job flow: " + jobFlowVertex.getJobFlowName() + "\n");
				for (String tableName:graphValidator.getJobFlow2SetOfMinResolvedInputTableMap().get(jobFlowVertex)){
					tableBuffer.append(tableName + "\n");
				}
				tableBuffer.append("\n\nOutput table of job flow: " + jobFlowVertex.getJobFlowName() + "\n");
				for (String tableName:graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap().get(jobFlowVertex)){
					tableBuffer.append(tableName + "\n");
				}
			} else {
				throw new IllegalJobFlowDefinitionException("Illegal type of vertex from data dependency graph in job flow \"" + parentJobFlow.getJobFlowName() + "\".");
			}
		}
		vertexSetBuffer.append("}");
		vertexSetBuffer.append(tableBuffer);
		return vertexSetBuffer;
	}
	/**
	 * Edge waypoints are all zero. Only shape bounds carry layout, and the consuming renderer is
	 * left to route the edges.
	 */
	private String generateBpmnForSequenceFlow(Object preVertex, Object vertex, Integer xCoordinateOfVertex, Integer yCoordinateOfVertex,
			   					  Map<Object, String> vertex2IdMap, StringBuffer bpmn, StringBuffer bpmndi) {

		// Create sequence flow
		String sequenceFlowID = getID();
		bpmn.append("    <sequenceFlow id=\"" + sequenceFlowID + "\" sourceRef=\"" +
								getID(preVertex, vertex2IdMap) + "\" targetRef=\"" + getID(vertex, vertex2IdMap) + "\"/>\n");

		bpmndi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + sequenceFlowID + "\" id=\"" + getID() + "\">\n");
		bpmndi.append("        <di:waypoint x=\"0\" y=\"0\"/>\n");
		bpmndi.append("        <di:waypoint x=\"0\" y=\"0\"/>\n");
		bpmndi.append("      </bpmndi:BPMNEdge>\n");

		return sequenceFlowID;
	}

	/**
	 * Writes a serviceTask with its documentation links, its I/O specification, and one data
	 * object reference and shape per input and output table. The task's own diagram shape is added
	 * last.
	 */
	private void generateBpmnForTaskVertex(JobFlowTaskImmutable task, Map<Object, Integer> xCoordinateMap,
										   Map<Object, Integer> yCoordinateMap, Map<Object, String> vertex2IdMap,
										   Map<String, Boolean> dataObjectMap, Set<String> resolvedPartitionTableSet,
										   StringBuffer bpmn, StringBuffer bpmndi) {
		String serviceTaskID = getID(task, vertex2IdMap);
		bpmn.append("    <serviceTask id=\"" + serviceTaskID + "\" implementation=\"##WebService\" name=\"" + task.getTaskName() + "\"> \n");

		// Add doxygen HTML and Tooltip path
		String[] sourceFilePathArray = task.getTaskSourceFile().split("/");
		String nodeFileName = sourceFilePathArray[sourceFilePathArray.length - 1];
		String[] nodeFileNameArray = nodeFileName.split("\\.");
		// Keeps the text before the first dot, so "x.y.sas" yields "x".
		String nodeFileNameWoExt = nodeFileNameArray[0];
		String doxygenFileName = getDoxygenFormattedFileName(nodeFileName);
		String doxygenPath;
		try {
			doxygenPath = getDoxygenPath(doxygenFileName);
		} catch (Exception e) {
			// Wrap failures of MessageDigest.getInstance or UnsupportedEncodingException
			// into a general server exception.
			LOGGER.error(e.getMessage(), e);
			// A GenericServerException with status 500 replaces the checked digest and encoding
			// errors, so callers need no checked exceptions.
			throw new GenericServerException(500, e.getMessage());
		}
		bpmn.append("      <documentation id=\"" + getID() + "\" textFormat=\"text/plain\"><![CDATA[document=" + doxygenPath + doxygenFileName + ".html]]></documentation>\n");
		bpmn.append("      <documentation id=\"" + getID() + "\" textFormat=\"text/plain\"><![CDATA[tooltip=tooltip/" + doxygenPath + nodeFileNameWoExt + ".tooltip]]></documentation>\n");

		// IO Specification
		bpmn.append("      <ioSpecification>\n");

		// create data input and dataObjectReference
		StringBuffer dataInput = new StringBuffer();
		StringBuffer dataOutput = new StringBuffer();
		StringBuffer inputSet = new StringBuffer();
		StringBuffer outputSet = new StringBuffer();
		StringBuffer dataInputAssociation = new StringBuffer();
		StringBuffer dataOutputAssociation = new StringBuffer();
		StringBuffer dataObjectReference = new StringBuffer();

		// Inputs are stacked upward from 60 above the task, one 70-unit slot each. With the task
		// at y=300, the first input sits at 240 and the second at 170.
		int input_y = yCoordinateMap.get(task) - 60;
		inputSet.append("        <inputSet>\n");
		for (String inputTable : task.getInputTableArray()) {
			boolean isCollection = task.isCollectionTable(inputTable);
			boolean isSubstitionToken = task.isSubstitionToken(inputTable);
			// If current table is substitution token then get the resolve table
			String resolvedValue = isSubstitionToken ? task.resolveSubstitutionToken(inputTable) : inputTable;
			// Get real table name from collection table
			resolvedValue = isCollection ? resolvedValue.substring(1) : resolvedValue;

			// The partition lookup uses the stripped, resolved name, which is how the tagger's set
			// is keyed.
			boolean isPartitionTable =  resolvedPartitionTableSet.contains(resolvedValue);

			String input_id = getID();
			String reference_id = getID();
			String input_association_id = getID();

			// Save table name and collection info into a map of job flow
			dataObjectMap.put(resolvedValue, isCollection);

			dataInput.append("       <dataInput id=\"" + input_id + "\" isCollection=\"" + Boolean.toString(isCollection) + "\" name=\""  + resolvedValue + "\"/>\n");
			inputSet.append("          <dataInputRefs>" + input_id + "</dataInputRefs>\n");

			dataInputAssociation.append("      <dataInputAssociation id=\"" + input_association_id + "\"> <sourceRef>" + reference_id +
										"</sourceRef> <targetRef>" + input_id + "</targetRef> </dataInputAssociation>\n");

			bpmndi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + input_association_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n");
			bpmndi.append("      </bpmndi:BPMNEdge>\n");

			// A dataState is written only when there is something to record. For a substituted
			// partition table the name is "<token>,partition". For a plain partition table it is
			// "partition". For a substitution alone it is just the token, so a reader must split
			// on the comma.
			if (isSubstitionToken || isPartitionTable) {
				// ref element that represents the input source
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\">\n");
				// Create a combine string buffer to save all state that can be applied to current reference.
				//
				// BPMN: For example, substitution token and partition.
				// =====
				// <dataState name="inputTable,partition"/> if inputTable is substitution
				// <dataState name="partition"/>  if inputTable is not substitution
				StringBuffer dataStateBuff = new StringBuffer();
				if (isSubstitionToken) {
					// Records the unresolved token, not the resolved table, so the original
					// placeholder is kept beside the resolved dataObjectRef.
					dataStateBuff.append(inputTable);
				}
				if (isSubstitionToken && isPartitionTable) {
					dataStateBuff.append(",");
				}
				if (isPartitionTable) {
					dataStateBuff.append(DATA_STATE_NAME_PARTITION);
				}
				dataObjectReference.append("        <dataState name=\"" + dataStateBuff.toString() + "\"/>\n");
				dataObjectReference.append("    </dataObjectReference>\n");
			} else {
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");
			}

			bpmndi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(xCoordinateMap.get(task)) + "\" y=\"" + Integer.toString(input_y) + "\"/>\n");
			bpmndi.append("      </bpmndi:BPMNShape>\n");

			input_y += -70;
		}

		inputSet.append("        </inputSet>\n");
		outputSet.append("        <outputSet>\n");

		// Outputs sit 210 units right of the task and start 120 below its top, one 70-unit slot
		// each, mirroring the inputs stacked above.
		int output_x = xCoordinateMap.get(task) + 210;
		int output_y = yCoordinateMap.get(task) + 120;

		for (String outputTable : task.getOutputTableArray()) {
			boolean isCollection = task.isCollectionTable(outputTable);
			boolean isSubstitionToken = task.isSubstitionToken(outputTable);
			// If current table is substitution token then get the resolve table
			String resolvedValue = isSubstitionToken ? task.resolveSubstitutionToken(outputTable) : outputTable;
			// Get real table name from collection table
			resolvedValue = isCollection ? resolvedValue.substring(1) : resolvedValue;

			boolean isPartitionTable =  resolvedPartitionTableSet.contains(resolvedValue);

			String output_id = getID();
			String reference_id = getID();
			String output_association_id = getID();

			// Save table name and collection info into a map of job flow
			dataObjectMap.put(resolvedValue, isCollection);

			dataOutput.append("       <dataOutput id=\"" + output_id + "\" isCollection=\"" + Boolean.toString(isCollection) + "\" name=\""  + resolvedValue + "\"/>\n");
			outputSet.append("          <dataOutputRefs>" + output_id + "</dataOutputRefs>\n");

			dataOutputAssociation.append("      <dataOutputAssociation id=\"" + output_association_id + "\"> <sourceRef>" + output_id +
					"</sourceRef> <targetRef>" + reference_id + "</targetRef> </dataOutputAssociation>\n");

			bpmndi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + output_association_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n");
			bpmndi.append("      </bpmndi:BPMNEdge>\n");

			if (isSubstitionToken || isPartitionTable) {
				// ref element that represents the output target
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\">\n");
				// Create a combine string buffer to save all state that can be applied to current reference.
				//
				// BPMN: For example, substitution token and partition.
				// =====
				// <dataState name="outputTable,partition"/> if outputTable is substitution
				// <dataState name="partition"/>  if outputTable is not substitution
				StringBuffer dataStateBuff = new StringBuffer();
				if (isSubstitionToken) {
					dataStateBuff.append(outputTable);
				}
				if (isSubstitionToken && isPartitionTable) {
					dataStateBuff.append(",");
				}
				if (isPartitionTable) {
					dataStateBuff.append(DATA_STATE_NAME_PARTITION);
				}
				dataObjectReference.append("        <dataState name=\"" + dataStateBuff.toString() + "\"/>\n");
				dataObjectReference.append("    </dataObjectReference>\n");
			} else {
				dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");
			}

			bpmndi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(output_x) + "\" y=\"" + Integer.toString(output_y) + "\"/>\n");
			bpmndi.append("      </bpmndi:BPMNShape>\n");

			output_y += 70;
		}

		outputSet.append("        </outputSet>\n");

		// Order matters for schema validity: all dataInput elements, then dataOutput, then
		// inputSet and outputSet inside ioSpecification.
		bpmn.append(dataInput);
		bpmn.append(dataOutput);
		bpmn.append(inputSet);
		bpmn.append(outputSet);
		bpmn.append("      </ioSpecification>\n");

		// task type and source file
		bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"type=" + task.getTaskSourceType() +	"\"/> \n");
		bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"source=" + task.getTaskSourceFile() + "\"/> \n");

		// Add cardinality table to par-task.
		if (task.getTaskExecutionType().equalsIgnoreCase("partition")) {
			bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"cardinality=" + task.getCardinalityTable() + "\"/> \n");
		}

		// Input and output association to data object
		bpmn.append(dataInputAssociation);
		bpmn.append(dataOutputAssociation);

		bpmn.append("    </serviceTask>\n");

		// Data object reference for this task
		bpmn.append(dataObjectReference);

		bpmndi.append("      <bpmndi:BPMNShape bpmnElement=\"" + serviceTaskID + "\" id=\"" + getID() + "\">\n");
		bpmndi.append("        <dc:Bounds height=\"100\" width=\"280\" x=\"" + Integer.toString(xCoordinateMap.get(task)) + "\" y=\"" + Integer.toString(yCoordinateMap.get(task)) + "\"/>\n");
		bpmndi.append("      </bpmndi:BPMNShape>\n");
	}

	/**
	 * Same layout as a task, but it uses the flow's visual input and output tables. Substitution
	 * and partition state are not applied. The path property points at the nested flow's own
	 * document, named "<categoryID>/<flowName>.bpmn".
	 */
	private void generateBpmnForSubJobFlowVertex(JobFlowImmutable subJobFlow, Map<Object, Integer> xCoordinateMap,
												 Map<Object, Integer> yCoordinateMap, Map<Object, String> vertex2IdMap,
												 Map<String, Boolean> dataObjectMap, StringBuffer bpmn, StringBuffer bpmndi) {
		String subProcessID = getID(subJobFlow, vertex2IdMap);
		bpmn.append("    <subProcess id=\"" + subProcessID + "\" name=\"" + subJobFlow.getJobFlowName() + "\">\n");
		bpmn.append("      <ioSpecification>\n");

		// create data input and output
		StringBuffer dataInput = new StringBuffer();
		StringBuffer dataOutput = new StringBuffer();
		StringBuffer inputSet = new StringBuffer();
		StringBuffer outputSet = new StringBuffer();

		StringBuffer dataInputAssociation = new StringBuffer();
		StringBuffer dataOutputAssociation = new StringBuffer();
		StringBuffer dataObjectReference = new StringBuffer();

		int input_y = yCoordinateMap.get(subJobFlow) - 60;
		inputSet.append("        <inputSet>\n");

		for (String inputTable : subJobFlow.getVisualInputTableArray()) {
			String resolvedValue = inputTable;
			// A sub-flow marks a collection table by a "$" prefix on the visual name itself,
			// instead of asking the flow object.
			Boolean isCollection = resolvedValue.startsWith("$");
			// Get real table name from collection table
			resolvedValue = isCollection ? resolvedValue.substring(1) : resolvedValue;

			String input_id = getID();
			String reference_id = getID();
			String input_association_id = getID();

			// Save table name and collection info into a map of job flow
			dataObjectMap.put(resolvedValue, isCollection);

			dataInput.append("       <dataInput id=\"" + input_id + "\" isCollection=\"" + Boolean.toString(isCollection) + "\" name=\""  + resolvedValue + "\"/>\n");
			inputSet.append("          <dataInputRefs>" + input_id + "</dataInputRefs>\n");

			dataInputAssociation.append("      <dataInputAssociation id=\"" + input_association_id + "\"> <sourceRef>" + reference_id +
					"</sourceRef> <targetRef>" + input_id + "</targetRef> </dataInputAssociation>\n");

			bpmndi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + input_association_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n");
			bpmndi.append("      </bpmndi:BPMNEdge>\n");

			dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");

			bpmndi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(xCoordinateMap.get(subJobFlow)) + "\" y=\"" + Integer.toString(input_y) + "\"/>\n");
			bpmndi.append("      </bpmndi:BPMNShape>\n");

			input_y += -70;
		}

		inputSet.append("        </inputSet>\n");
		outputSet.append("        <outputSet>\n");

		int output_x = xCoordinateMap.get(subJobFlow) + 210;
		int output_y = yCoordinateMap.get(subJobFlow) + 120;

		for (String outputTable : subJobFlow.getVisualOutputTableArray()) {

			String resolvedValue = outputTable;
			Boolean isCollection = resolvedValue.startsWith("$");
			// Get real table name from collection table
			resolvedValue = isCollection ? resolvedValue.substring(1) : resolvedValue;

			String output_id = getID();
			String reference_id = getID();
			String output_association_id = getID();

			// Save table name and collection info into a map of job flow
			dataObjectMap.put(resolvedValue, isCollection);

			dataOutput.append("       <dataOutput id=\"" + output_id + "\" isCollection=\"" + Boolean.toString(isCollection) + "\" name=\""  + resolvedValue + "\"/>\n");
			outputSet.append("          <dataOutputRefs>" + output_id + "</dataOutputRefs>\n");

			dataOutputAssociation.append("      <dataOutputAssociation id=\"" + output_association_id + "\"> <sourceRef>" + output_id +
					"</sourceRef> <targetRef>" + reference_id + "</targetRef> </dataOutputAssociation>\n");

			bpmndi.append("      <bpmndi:BPMNEdge bpmnElement=\"" + output_association_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("        <di:waypoint x=\"0\" y=\"0\"/> <di:waypoint x=\"0\" y=\"0\"/>\n");
			bpmndi.append("      </bpmndi:BPMNEdge>\n");

			dataObjectReference.append("    <dataObjectReference dataObjectRef=\"" + resolvedValue + "\" id=\"" + reference_id + "\"/>\n");

			bpmndi.append("      <bpmndi:BPMNShape bpmnElement=\"" + reference_id + "\" id=\"" + getID() + "\">\n");
			bpmndi.append("         <dc:Bounds height=\"60\" width=\"350\" x=\"" + Integer.toString(output_x) + "\" y=\"" + Integer.toString(output_y) + "\"/>\n");
			bpmndi.append("      </bpmndi:BPMNShape>\n");

			output_y += 70;
		}

		outputSet.append("        </outputSet>\n");

		bpmn.append(dataInput);
		bpmn.append(dataOutput);
		bpmn.append(inputSet);
		bpmn.append(outputSet);

		bpmn.append("      </ioSpecification>\n");

		// generate data property: path of the sub job flow BPMN.
		bpmn.append("      <property id=\"" + getID() + "\" itemSubjectRef=\"xsd:string\" name=\"path=" + categoryID + "/" + subJobFlow.getJobFlowName() + ".bpmn\"/>\n");

		// Input and output association to data object
		bpmn.append(dataInputAssociation);
		bpmn.append(dataOutputAssociation);

		bpmn.append("    </subProcess>\n");

		// Data object reference for this sub job flow
		bpmn.append(dataObjectReference);

		bpmndi.append("      <bpmndi:BPMNShape bpmnElement=\"" + subProcessID + "\" id=\"" + getID() + "\">\n");
		bpmndi.append("        <dc:Bounds height=\"100\" width=\"280\" x=\"" + Integer.toString(xCoordinateMap.get(subJobFlow)) + "\" y=\"" + Integer.toString(yCoordinateMap.get(subJobFlow)) + "\"/>\n");
		bpmndi.append("      </bpmndi:BPMNShape>\n");
	}

	/**
	 * The id and the name are both the table name. Two tables whose names differ only in the
	 * stripped "$" share one element.
	 */
	private void generateBpmnForDataObject(Map<String, Boolean> dataObjectMap, StringBuffer bpmn) {
		for (String dataObject: dataObjectMap.keySet()) {
			bpmn.append("    <dataObject id=\"" + dataObject + "\" isCollection=\""
										+ Boolean.toString(dataObjectMap.get(dataObject)) + "\" name=\""  + dataObject + "\"/> \n");
		}
	}

	/**
	 * Lays out in two passes. The first stacks each layer top-down from y=20 and records each
	 * vertex's full height. The second re-centres the layers: layer 0 around the average, then
	 * every later layer shifted by its parents' mean offset.
	 */
	private void computeDrawingCoordinate(Object[][] topologicalCoordinate, DefaultDirectedGraph<Object, DefaultEdge> dataDependencyDag,
			                              String startEvent ,String endEvent, Map<Object, Integer> xCoordinateMap, Map<Object, Integer> yCoordinateMap) {
		// Calculate X-Y coordinate for drawing.
		int x = 0; // x coordinate
		int average_height = 0;
		Map<Object, Integer> heightMap = new HashMap<Object, Integer>();

		// Do we have data to draw at this location
		// We will use this information to determine the spacing for the node lines.
		Boolean[] hasDataAtXCoordinate = checkIfXCoordinateHasData(topologicalCoordinate);

		for (int xIndex = 0; xIndex < topologicalCoordinate.length; xIndex++) {

			int y = 20;

			if (0 != xIndex) {
				if (hasDataAtXCoordinate[xIndex] && hasDataAtXCoordinate[xIndex - 1]) {
					// Columns are 700 apart only when both neighbouring layers have tables drawn
					// beside their shapes. Otherwise they are 400 apart. Three layers with data,
					// none, data give x = 0, 400, 800.
					x += BPMN_X_COORDINATE_SPACING;
				} else {
					x += BPMN_X_COORDINATE_SPACING_FOR_NO_DATA;
				}
			}

			for (int yIndex = 0; yIndex < topologicalCoordinate[xIndex].length; ++yIndex) {
				Object vertex = topologicalCoordinate[xIndex][yIndex];
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
					// Height is 100 for the shape plus 70 per table. A task with 2 inputs and 1
					// output takes 310. Its shape is pushed down by 140 so its inputs fit above
					// it.
					heightMap.put(vertex, 100 + 70*(task.getInputTableArray().size()+task.getOutputTableArray().size()));
					yCoordinateMap.put(vertex, y + 70*task.getInputTableArray().size());
				} else if ( vertex instanceof JobFlowImmutable) {
					JobFlowImmutable flow = (JobFlowImmutable)vertex;
					// A sub-flow block starts from 150 instead of 100, so it gets more room than a
					// task with the same table count.
					heightMap.put(vertex, 150 + 70*(flow.getVisualInputTableArray().size()+flow.getVisualOutputTableArray().size()));
					yCoordinateMap.put(vertex, y + 70*flow.getVisualInputTableArray().size());
				} else {
					throw new IllegalJobFlowDefinitionException("Illegal type of vertex from topological sort graph.");
				}
				// Sums the heights of all vertices in every layer. The division below is by the
				// number of layers, not vertices, so this is the average height of a column.
				average_height += heightMap.get(vertex);
				xCoordinateMap.put(vertex, x);
				y += heightMap.get(vertex);
			}
		}

		// Center the first level around the average height, rounded down to the grid
		average_height = (average_height / topologicalCoordinate.length) - ( (average_height / topologicalCoordinate.length) % 10);

		int start_event_y = average_height;
		// The start event shares this y, so layer 0 is centred on it.
		center_nodes(topologicalCoordinate[0], start_event_y, yCoordinateMap, heightMap);

		for (int xIndex = 1; xIndex < topologicalCoordinate.length; ++xIndex) {
			int average_parent_y = 0;
			int average_y = 0;
			int parent_count = 0;
			// Used as a divisor below. A layer is only created when it has a vertex, so this count
			// is at least 1 for every layer past 0 that is filled.
			int task_count = topologicalCoordinate[xIndex].length;

			for(int yIndex = 0; yIndex < topologicalCoordinate[xIndex].length; ++yIndex) {
				for (DefaultEdge edge : dataDependencyDag.incomingEdgesOf(topologicalCoordinate[xIndex][yIndex])) {
					Object parentVertex = dataDependencyDag.getEdgeSource(edge);
					// Parents are read from already adjusted coordinates, since layers are
					// processed left to right and every parent lies in an earlier layer.
					average_parent_y += yCoordinateMap.get(parentVertex);
					parent_count++;
				}
				average_y += yCoordinateMap.get(topologicalCoordinate[xIndex][yIndex]);
			}

			average_y = average_y / task_count;
			average_parent_y = average_parent_y / parent_count;
			// The whole layer moves by one offset, so the spacing within the layer is kept. Each
			// result is snapped to the 10-unit grid.
			int delta = average_parent_y - average_y;

			for (int yIndex = 0; yIndex < topologicalCoordinate[xIndex].length; ++yIndex) {
				yCoordinateMap.put(topologicalCoordinate[xIndex][yIndex],
						xy_on_grid(yCoordinateMap.get(topologicalCoordinate[xIndex][yIndex]) + delta));
			}
		}

		// We just add two place holder start and end events.
		xCoordinateMap.put(startEvent, 0);
		yCoordinateMap.put(startEvent, start_event_y);

		// Very hacky but works for our purposes.
		xCoordinateMap.put(endEvent, (topologicalCoordinate.length + 1) * BPMN_X_COORDINATE_SPACING);
		yCoordinateMap.put(endEvent, start_event_y);
	}

	/**
	 *
	 * @param topologicalCoordinate
	 * @return true for each xIndex if a task has inputTableArray elements
	 * or outputTableArray elements
	 */
	private Boolean[] checkIfXCoordinateHasData(Object[][] topologicalCoordinate) {
		// One flag per layer. It is true when any vertex in that layer has at least one input or
		// output table.
		Boolean[] hasDataAtXCoordinate = new Boolean[topologicalCoordinate.length];
		for (int xIndex = 0; xIndex < topologicalCoordinate.length; ++xIndex) {
			boolean hasData = false;
			for (int yIndex = 0; yIndex < topologicalCoordinate[xIndex].length; yIndex++) {
				Object vertex = topologicalCoordinate[xIndex][yIndex];
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
					if (task.getInputTableArray().size() > 0 || task.getOutputTableArray().size() > 0) {
						// There is a task that has a data element
						// for this X-coordinate
						hasData = true;
						break;
					}
				} else if ( vertex instanceof JobFlowImmutable) {
					JobFlowImmutable flow = (JobFlowImmutable)vertex;
					if (flow.getVisualInputTableArray().size() > 0 || flow.getVisualOutputTableArray().size() > 0) {
						hasData = true;
						break;
					}
				} else {
					throw new IllegalJobFlowDefinitionException("Illegal type of vertex from topological sort graph.");
				}
			}
			hasDataAtXCoordinate[xIndex] = hasData;
		}

		return hasDataAtXCoordinate;
	}

	/**
	 * Stacks one layer so its total height is centred on center_y. Each shape is offset below its
	 * inputs, as in the first pass. Heights 300 and 200 around 500 put the first block's top at
	 * 250.
	 */
	private void center_nodes(Object[] topologicalCoordinateAtLevelX, int center_y, Map<Object, Integer> yCoordinateMap,
							  Map<Object, Integer> heightMap) {
		int total_height = 0;
		for (Object vertexAtLevelX: topologicalCoordinateAtLevelX) {
			total_height += heightMap.get(vertexAtLevelX);
		}

		int y = center_y - (total_height / 2);
		for (Object vertex: topologicalCoordinateAtLevelX) {
			if (vertex instanceof JobFlowTaskImmutable) {
				JobFlowTaskImmutable task = (JobFlowTaskImmutable)vertex;
				yCoordinateMap.put(vertex, xy_on_grid(y + task.getInputTableArray().size()*70));
			} else if (vertex instanceof JobFlowImmutable) {
				JobFlowImmutable flow = (JobFlowImmutable)vertex;
				yCoordinateMap.put(vertex, xy_on_grid(y + flow.getVisualInputTableArray().size()*70));
			} else {
				throw new IllegalJobFlowDefinitionException("Illegal type of vertex from topological sort graph.");
			}
			y += heightMap.get(vertex);
		}
	}

	/**
	 * Snap a coordinate to the drawing grid of 10 units.
	 * @param xy
	 * @return An integer on the grid
	 */
	public static Integer xy_on_grid(int xy) {
		// Rounds half up to the nearest 10: 23 becomes 20, 25 becomes 30, and -25 becomes -20.
		return ((int)Math.round((xy / 10.0))) * 10;
	}

	/**
	 * Topological sort: given data dependency DAG, assign each vertex with an X-Y coordinate.
	 *                   X is horizontal axis starting form 0, Y is vertical axis starting from 0.
	 *
	 * @param dataDependencyDag Directed acyclic graph to sort on
	 * @return Object[][] topological coordinate grid 
	 **/
	protected Object[][] topologicalSortJobFlowGraph(DefaultDirectedGraph<Object, DefaultEdge> dataDependencyDag) {
		// Topological sort tasks on horizontal axis based on dataDependencyDag in job flow.
		Map<Integer, Set<Object>> horizontal2SetOfVertexMap = sortVetexOnHorizontalAxis(dataDependencyDag);

		int maxX = 0;
		for (int x : horizontal2SetOfVertexMap.keySet()) {
			maxX = Math.max(maxX, x);
		}
		// Rows are indexed by layer number. A number absent from the map would leave a null row,
		// but layering assigns every number from 0 to the maximum.
		Object[][] coordinate = new Object[maxX+1][];
		for (int x : horizontal2SetOfVertexMap.keySet()) {
			Set<Object> vertexSetAtX = horizontal2SetOfVertexMap.get(x);
			coordinate[x] = new Object[vertexSetAtX.size()];
			int y = 0;
			// The name sort makes the vertical order independent of hash-set iteration, so the
			// same input always yields the same layout and ID order.
			for (Object vertex : sortVertexOnVerticalAxis(vertexSetAtX)) {
				coordinate[x][y++] = vertex;
			}
		}
		return coordinate;
	}

	/**
	 * Sort a set of vertices alphabetically for the given XAxis of a 2D matrix
	 * @param vertexSetAtX
	 * @return List<Object> 
	 */
	protected List<Object> sortVertexOnVerticalAxis(Set<Object> vertexSetAtX) {
		List<Object> sortedVertexList = new ArrayList<Object>(vertexSetAtX);
		Collections.sort(sortedVertexList, 
			        new Comparator<Object>() {
                        @Override
                        public int compare(Object o1, Object o2) {
							String name1 = getNameFromImmutableObject(o1);
                            String name2 = getNameFromImmutableObject(o2);
                            // Compared by name only. A task and a sub-flow with equal names
                            // compare as equal, and the sort keeps their existing order.
                            return name1.compareTo(name2);
                        }

                        private String getNameFromImmutableObject(Object immutableObject) {
                            if (immutableObject instanceof JobFlowTaskImmutable) {
                                return ((JobFlowTaskImmutable)immutableObject).getTaskName();
                            } else if (immutableObject instanceof JobFlowImmutable) {
                                return ((JobFlowImmutable)immutableObject).getJobFlowName();
                            } else {
                                throw new IllegalJobFlowDefinitionException("Illegal type of vertex from topological sort graph.");
                            }
                        }    
                    });
		return sortedVertexList;
	}

	/**
	 * Assigns each vertex its longest-path distance from any vertex with no predecessors. The
	 * graph must be acyclic. A vertex is re-queued every time it is reached, so with edges a→b,
	 * b→c and a→c, c ends at 2, not 1.
	 */
	private Map<Integer, Set<Object>> sortVetexOnHorizontalAxis(DefaultDirectedGraph<Object, DefaultEdge> dag) {
		Map<Object, Integer> vertex2HorizontalMap = new HashMap<Object, Integer>();
		// Cache visited source tastk, then when we pop up a task from queue we
		// know current task's x coordinate.
		LinkedList<Object> visitQueue = new LinkedList<Object>();

		for (Object vertex : dag.vertexSet()) {
			// Traverse all vertices to get vertices of in degree equals zero.
			if (0 == dag.inDegreeOf(vertex)) {
				// A vertex with no incoming edges stays at 0. An isolated vertex is placed here
				// even though it has no edges.
				vertex2HorizontalMap.put(vertex, 0);

				for (DefaultEdge edge: dag.outgoingEdgesOf(vertex)) {
					Object targetVertex = dag.getEdgeTarget(edge);
					vertex2HorizontalMap.put(targetVertex, 1);
					// Insert to tail of queue.
					visitQueue.addLast(targetVertex);
				}
			}
		}

		// BFS to traverse all vertices and assign x coordinate based on under horizontal axis which get max
		// value between source vertex and current X coordinate of target vertex.
		while(!visitQueue.isEmpty()) {
			Object vertex = visitQueue.removeFirst();
			int currentX = vertex2HorizontalMap.get(vertex);

			for (DefaultEdge edge: dag.outgoingEdgesOf(vertex)) {
				Object targetVertex = dag.getEdgeTarget(edge);
				Integer currentTargetX = vertex2HorizontalMap.get(targetVertex);

				if (null != currentTargetX) {
					// Keeps the larger value, so a target is always at least one layer after every
					// source reached so far.
					vertex2HorizontalMap.put(targetVertex, Math.max(currentX+1, currentTargetX));
				} else {
					// Current target vertex has not been assign x coordinate yet.
					vertex2HorizontalMap.put(targetVertex, currentX+1);
				}

				// Insert to tail of queue.
				visitQueue.addLast(targetVertex);
			}
		}

		// Build horizontal2SetOfVertexMap from vertex2HorizontalMap. Such a map has x coordinate as key
		// and set of vertex for given x coordinate as value.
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

	private DefaultDirectedGraph<Object, DefaultEdge> buildDataDependencyDag(JobFlowImmutable jobFlow, JobFlowGraphValidator graphValidator) {

		// Vertices are the tasks and direct sub-flows of this flow only. An edge means one
		// produces a table the other consumes.
		DefaultDirectedGraph<Object, DefaultEdge> graph = new DefaultDirectedGraph<Object, DefaultEdge>(DefaultEdge.class);

		// Add all immutable objects into grpah. This is needed to handle
		// jobflow that contains only one task without other josb flow or task.
		for (JobFlowTaskImmutable task : jobFlow.getJobFlowTaskArray()) {
			graph.addVertex(task);
		}

		for (JobFlowImmutable subJobFlow : jobFlow.getSubJobflowArray()) {
			graph.addVertex(subJobFlow);
		}

		// From Job flow graph validator, get resolved output table to input task.
		Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap = graphValidator.getResolvedInputTable2SetOfTasksMap();
		Map<String, Set<JobFlowImmutable>> minResolvedInputTable2SetOfJobFlowsMap = graphValidator.getMinResolvedInputTable2SetOfJobFlowsMap();

		// From job flow graph validator, get resolved output table for each source task.
		Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedOutputTableMap = graphValidator.getTask2SetOfResolvedOutputTableMap();

		// Generate edge from each output table to all tasks taking the output
		// in this job flow as input.
		for (JobFlowTaskImmutable sourceTask : jobFlow.getJobFlowTaskArray()) {
			// Assumes the validator maps every task of this flow to a set of outputs, possibly
			// empty. A missing entry would fail here.
			for (String resolvedOutputTable : task2SetOfResolvedOutputTableMap.get(sourceTask)) {
				addEdge(sourceTask, resolvedOutputTable, graph, jobFlow, resolvedInputTable2SetOfTasksMap, minResolvedInputTable2SetOfJobFlowsMap);
			}
		}

		// Get source job flow's minimum resolve output table to source job flow object
		Map<JobFlowImmutable, Set<String>> jobFlow2SetOfMinResolvedOutputTableMap = graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap();

		// Generate edge from each output table to all tasks taking the output
		// in this job flow as input.
		for (JobFlowImmutable sourceSubJobFlow : jobFlow.getSubJobflowArray()) {
			for (String resolvedOutputTable : jobFlow2SetOfMinResolvedOutputTableMap.get(sourceSubJobFlow)) {
				addEdge(sourceSubJobFlow, resolvedOutputTable, graph, jobFlow, resolvedInputTable2SetOfTasksMap, minResolvedInputTable2SetOfJobFlowsMap);
			}
		}

		return graph;
	}

	/**
	 * Links the source to every consumer of the table that belongs to this job flow. Consumers
	 * elsewhere are removed by the intersection. A source that reads its own output gets a
	 * self-loop, which cycle detection then reports.
	 */
	private void addEdge(Object sourceVertex, String resolvedOutputTable, DefaultDirectedGraph<Object, DefaultEdge> graph, JobFlowImmutable jobFlow,
			             Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap,  Map<String, Set<JobFlowImmutable>> minResolvedInputTable2SetOfJobFlowsMap) {

		Set<JobFlowTaskImmutable> taskSetTakeOutputAsInput = resolvedInputTable2SetOfTasksMap.get(resolvedOutputTable);
		if (taskSetTakeOutputAsInput != null) {
			Set<JobFlowTaskImmutable> targetTaskSet = new HashSet<JobFlowTaskImmutable>(jobFlow.getJobFlowTaskArray());
			targetTaskSet.retainAll(taskSetTakeOutputAsInput);
			for (JobFlowTaskImmutable targetTask : targetTaskSet) {
				(graph).addEdge(sourceVertex, targetTask);
			}
		}

		Set<JobFlowImmutable> jobFlowSetTakeOutputAsInput = minResolvedInputTable2SetOfJobFlowsMap.get(resolvedOutputTable);
		if (jobFlowSetTakeOutputAsInput != null) {
			Set<JobFlowImmutable> targetJobFlowSet = new HashSet<JobFlowImmutable>(jobFlow.getSubJobflowArray());
			targetJobFlowSet.retainAll(jobFlowSetTakeOutputAsInput);
			for (JobFlowImmutable targetJobFlow : targetJobFlowSet) {
				(graph).addEdge(sourceVertex, targetJobFlow);
			}
		}
	}

	// Reset the ID counter
	private void init() {
		// The counter starts at 1, so the first ID is "_1".
		this.id = 1;
	}

	private String getID() {
		return "_" + Integer.toString(id++);
	}

	/**
	 * Get BPMN ID for a given vertex. IDs are cached per vertex so the same vertex always gets the same ID.
	 * @param vertex
	 * @param vertex2IdMap
	 * @return the bpmn ID
	 */
	private String getID(Object vertex, Map<Object, String> vertex2IdMap) {
		// The first request for a vertex fixes its ID. Later calls, including sequence-flow
		// endpoints, refer to that same element.
		if (!vertex2IdMap.containsKey(vertex)) {
			// current vertex is not in vertex2Id map
			vertex2IdMap.put(vertex, getID());
		}
		return vertex2IdMap.get(vertex);
	}

	/**
	 * print input and output minimum table from sub-job-flows
	 * @param graphValidator
	 */
	private void printMinimumTable(JobFlowGraphValidator graphValidator) {
		for (JobFlowImmutable jobflow : graphValidator.getJobFlow2SetOfMinResolvedInputTableMap().keySet()) {
			System.out.println("\n Minimum input from Job flow :" + jobflow.getJobFlowName());
			for (String inputTable : graphValidator.getJobFlow2SetOfMinResolvedInputTableMap().get(jobflow)) {
				System.out.println(inputTable + "\t");
			}
		}

		for (JobFlowImmutable jobflow : graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap().keySet()) {
			System.out.println("\n Minimum output from Job flow :" + jobflow.getJobFlowName());
			for (String outputTable : graphValidator.getJobFlow2SetOfMinResolvedOutputTableMap().get(jobflow)) {
				System.out.println(outputTable + "\t");
			}
		}
	}

	/**
	 * Print topological sort result to console.
	 * 
	 * @param horizontal2SetOfVertexMap
	 */
	private void printHorizontal2SetOfVertexMap(Map<Integer, Set<Object>> horizontal2SetOfVertexMap) {
		for (int x : horizontal2SetOfVertexMap.keySet()) {
			System.out.println("X-axis: " + Integer.toString(x));
			for (Object vertex : horizontal2SetOfVertexMap.get(x)) {
				if (vertex instanceof JobFlowTaskImmutable) {
					JobFlowTaskImmutable sourceTask = (JobFlowTaskImmutable) vertex;
					System.out.print("Source task: " + sourceTask.getTaskName());
				} else {
					JobFlowImmutable sourceJobFlow = (JobFlowImmutable) vertex;
					System.out.print("Source job flow: " + sourceJobFlow.getJobFlowName());
				}
				System.out.print("\t");
			}
			System.out.print("\n");
		}
	}

	private void printDataDependencyDag(JobFlowImmutable jobFlow, DefaultDirectedGraph<Object, DefaultEdge> dag) {
		System.out.println("\n\nJob flow name: " + jobFlow.getJobFlowName());
		System.out.println("Total # of task: " + Integer.toString(jobFlow.getJobFlowTaskArray().size()));
		System.out.println("Total # of job flow: " + Integer.toString(jobFlow.getSubJobflowArray().size()));
		System.out.println("Total # of vertex: " + Integer.toString(dag.vertexSet().size()));
		for (DefaultEdge edge: dag.edgeSet()) {
			Object source = dag.getEdgeSource(edge);
			if( source instanceof JobFlowTaskImmutable) {
				JobFlowTaskImmutable sourceTask = (JobFlowTaskImmutable)source;
				System.out.print("Source task: " + sourceTask.getTaskName());
			} else {
				JobFlowImmutable sourceJobFlow = (JobFlowImmutable)source;
				System.out.print("Source job flow: " + sourceJobFlow.getJobFlowName());
			}
			Object target = dag.getEdgeTarget(edge);
			if( target instanceof JobFlowTaskImmutable) {
				JobFlowTaskImmutable targetTask = (JobFlowTaskImmutable)target;
				System.out.println("\tTarget task: " + targetTask.getTaskName());
			} else {
				JobFlowImmutable targetJobFlow = (JobFlowImmutable)target;
				System.out.println("\tTarget job flow: " + targetJobFlow.getJobFlowName());
			}
		}
	}

	// For generating doxygen path in bpmn file
	private String getDoxygenFormattedFileName(String fileName) {
		// Doubles underscores first, then turns dots into "_8". In the other order, the "_8" just
		// added would be doubled to "__8".
		return fileName.replaceAll("_", "__").
		        replaceAll("\\.", "_8");
	}

	// Get MD5 hash value of doxygen formatted fileName and use it
	// to generate path.
	private String getDoxygenPath(String doxygenFormmatedFileName) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// Results are cached per formatted name for the lifetime of the generator, so tasks
		// sharing a source file hash it only once.
		if (!md5HashMap.containsKey(doxygenFormmatedFileName)) {
			MessageDigest m = MessageDigest.getInstance("MD5");

			byte[] encoded_byte_array = doxygenFormmatedFileName.getBytes("UTF8");
			m.update(encoded_byte_array, 0, encoded_byte_array.length);
			// BigInteger drops leading zero nibbles, so the hex string can be shorter than 32
			// characters. That is why the length check below exists.
			String hash = new BigInteger(1, m.digest()).toString(16).toString();

			// This is to verify the assumption that the length of MD5 hash value is equal or larger than 3
			if (hash.length() < 3) {
				throw new IllegalJobFlowDefinitionException("Failed to generate doxygen path for doxgyen formated file name: " +
						                                    doxygenFormmatedFileName + ". The length of MD5 hash value is less than 3.");
			}

			int first_path_index = hash.length() - 3;
			int second_path_index = hash.length() - 2;
			// The third-to-last hex character and the last two form two directory levels. A hash
			// ending in "4c7" gives "d4/dc7/".
			String path = new StringBuilder().append("d").append(hash.substring(first_path_index, second_path_index)).append("/").
					                          append("d").append(hash.substring(second_path_index)).append("/").toString();

			md5HashMap.put(doxygenFormmatedFileName, path);
		}

		return md5HashMap.get(doxygenFormmatedFileName);
	}


	/**
	 * Main program for BPMN generator test. When variable shouldPrintBpmn is true, it will print corresponding BPMN stream to system output.
	 * This can be helpful for debugging generated BMPN. No output is generated in normal case.
	 * 
	 * @param args unused
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 */
	public static void main(String[] args) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		File jsonFile = new File("/tmp/test.json");
		BpmnGenerator bpmnGenerator = new BpmnGenerator(jsonFile, "foobar");

		// With the flag off, main only builds the generator and parses nothing.
		Boolean shouldPrintBpmn = false;
		if (shouldPrintBpmn) {
			Map<String, String> retMap = bpmnGenerator.getBpmnStreamMap();
			System.out.println("\n\n Output BPMN stream:");
			for(String jobFlowName: retMap.keySet()) {
				System.out.println("Job flow name: " + jobFlowName);
				System.out.println(retMap.get(jobFlowName));
				try
				{
				  PrintWriter out = new PrintWriter("/tmp/" + jobFlowName+".bpmn");
				  out.write(retMap.get(jobFlowName));
				  out.flush();
				  out.close();
				} catch (FileNotFoundException e)
				{
				  e.printStackTrace();
				}
			}
		}
	}
}

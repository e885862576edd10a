/*
 * Reads a BPMN XML document with a StAX cursor and builds a BpmnModel from it. Each start element
 * is handed, by its local name, to a dedicated sub-parser held in a field. All sub-parsers share
 * the one reader with the main loop. The last process parsed is passed as the parent to the
 * element parsers, so elements attach to whichever process tag came before them. After the whole
 * document is read, each process's sequence flows are linked to their source and target nodes. A
 * directed acyclic graph of node ids then gives the connected nodes a 1-based execution order.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.AssociationType;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowNode;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Process;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SequenceFlow;
import com.ralnoro.solutions.risk.irm.server.io.FileInputStream;

import java.util.Collection;
import java.util.Iterator;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jgrapht.experimental.dag.DirectedAcyclicGraph;
import org.jgrapht.graph.DefaultEdge;

public class BpmnParser
{
    private static final Logger Logger = LogManager.getLogger(BpmnParser.class);

    /**
     * Each sub-parser is created once per BpmnParser and reused for every parse call, so any state
     * a sub-parser keeps carries over between documents.
     */
    private DefinitionsParser _definitionsParser = new DefinitionsParser();
    private ProcessParser _processParser = new ProcessParser();
    private DocumentationParser _documentationParser = new DocumentationParser();
    private IOSpecificationParser _ioSpecificationParser = new IOSpecificationParser();
    private ExtensionElementParser _extensionElementParser = new ExtensionElementParser();
    private ServiceTaskParser _serviceTaskParser = new ServiceTaskParser();
    private SequenceFlowParser _sequenceFlowParser = new SequenceFlowParser();
    /**
     * These are two instances of the same association parser, fixed at construction to input or
     * output, so each knows which end tag and which activity list to use.
     */
    private DataAssociationParser _dataInputAssociationParser = new DataAssociationParser(AssociationType.INPUT_ASSOCIATION);
    private DataAssociationParser _dataOutputAssociationParser = new DataAssociationParser(AssociationType.OUTPUT_ASSOCIATION);
    private StartEventParser _startEventParser = new StartEventParser();
    private EndEventParser _endEventParser = new EndEventParser();
    private DataObjectParser _dataObjectParser = new DataObjectParser();
    private DataObjectReferenceParser _dataObjectReferenceParser = new DataObjectReferenceParser();
    private SubProcessParser _subProcessParser = new SubProcessParser();

    /**
     * Hands the single IO specification parser and both association parsers to the service task
     * and subprocess parsers, so nested elements are read by the same instances the main loop uses
     * for top-level ioSpecification elements.
     */
    public BpmnParser()
    {
        _serviceTaskParser.SetIOSpecificationParser(_ioSpecificationParser);
        _serviceTaskParser.SetDataInputAssociationParser(_dataInputAssociationParser);
        _serviceTaskParser.SetDataOutputAssociationParser(_dataOutputAssociationParser);
        _subProcessParser.SetIOSpecificationParser(_ioSpecificationParser);
        _subProcessParser.SetDataInputAssociationParser(_dataInputAssociationParser);
        _subProcessParser.SetDataOutputAssociationParser(_dataOutputAssociationParser);
    }

    /**
     * Opens the file at the given path and delegates to the stream overload; a failure to open,
     * such as a missing file, is rethrown wrapped in a RuntimeException.
     */
    public BpmnModel parse(String bpmnModelPath)
    {
        Logger.info("Parsing BPMN model from '"+bpmnModelPath+"' ...");

        FileInputStream stream = null;
        try {
            stream = new FileInputStream(bpmnModelPath);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        BpmnModel model = parse(stream);

        Logger.info("Done parsing BPMN model from '"+bpmnModelPath+"' ...");

        return model;
    }

    public BpmnModel parse(FileInputStream bpmnModelStream)
    {
        if (bpmnModelStream == null)
            throw new IllegalArgumentException("Cannot parse BPMN model. Invalid stream.");

        Logger.info("Parsing BPMN model from stream ...");

        BpmnModel model = new BpmnModel();
        Process currentProcess = null;

        XMLInputFactory factory = XMLInputFactory.newInstance();
        XMLStreamReader reader = null;

        try
        {
            // DTDs and external entities are switched off before the reader is created, so the
            // document cannot load content from outside the stream.
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            reader = factory.createXMLStreamReader(bpmnModelStream);

            while (reader.hasNext())
            {
                // The cursor starts before the first event, so it is advanced before being
                // inspected; the sub-parsers called below move the same cursor, and the loop
                // resumes from wherever they leave it.
                reader.next();
                if (reader.isStartElement())
                {
                    String name = reader.getLocalName();

                    if ("definitions".equals(name)) {
                        _definitionsParser.parse(reader, model);
                    }
                    else if ("process".equals(name))
                    {
                        // A null result keeps the previous process as the parent; before any
                        // process has been parsed it stays null, and null is what the element
                        // parsers below receive.
                        Process process = _processParser.parse(reader, model);
                        if (process != null)
                            currentProcess = process;
                    }
                    else if ("documentation".equals(name)) {
                        _documentationParser.parseChildElement(reader, currentProcess, model);
                    }

                    else if ("ioSpecification".equals(name)) {
                        _ioSpecificationParser.parseChildElement(reader, currentProcess, model);
                    }

                    else if ("extensionElements".equals(name)) {
                        _extensionElementParser.parse(reader, currentProcess, model);
                    }

                    else if ("startEvent".equals(name)) {
                        _startEventParser.parse(reader, currentProcess, model);
                    }
                    else if ("serviceTask".equals(name)) {
                        _serviceTaskParser.parse(reader, currentProcess, model);
                    }
                    else if ("sequenceFlow".equals(name)) {
                        _sequenceFlowParser.parse(reader, currentProcess, model);
                    }
                    else if ("endEvent".equals(name)) {
                        _endEventParser.parse(reader, currentProcess, model);
                    }
                    else if ("dataObject".equals(name)) {
                        _dataObjectParser.parse(reader, currentProcess, model);
                    }
                    else if ("dataObjectReference".equals(name)) {
                        _dataObjectReferenceParser.parse(reader, currentProcess, model);
                    }
                    else if ("subProcess".equals(name)) {
                        _subProcessParser.parse(reader, currentProcess, model);
                    }
                }
            }
        }
        catch (Exception ex) {
            // Any failure while reading, including one thrown by a sub-parser, aborts the parse as
            // an unchecked exception, so no partial model is returned.
            throw new RuntimeException(ex);
        }

        Logger.info("Done parsing BPMN model: "+model.getDefaultProcess());

        // Linking runs only after the whole document is read, so a sequence flow may name nodes
        // that appear later in the file.
        for (Process process : model.getProcesses())
        {
            // Connect process flows, compute execution order
            connectProcessElements(process, process.getFlowElements());
        }

        return model;
    }

    /**
     * Resolves an id to a flow node of a Process; a null or empty id, or a parent that is not a
     * Process, yields null, and the cast throws ClassCastException if the id names a flow element
     * that is not a FlowNode.
     */
    private FlowNode findFlowNode(String elementId, BaseElement process)
    {
        FlowNode flowNode = null;
        if (!StringUtils.isNotEmpty(elementId))
            return flowNode;

        if (process instanceof Process)
            flowNode = (FlowNode) ((Process)process).getFlowElement(elementId);

        return flowNode;
    }

    private void connectProcessElements(BaseElement process, Collection<FlowElement> flowElements)
    {
        // Adding an edge that would close a cycle makes this graph throw IllegalArgumentException;
        // this method runs outside the reading try block, so a cyclic process makes parse fail
        // with that exception.
        DirectedAcyclicGraph<String, DefaultEdge> dag = new DirectedAcyclicGraph<>(DefaultEdge.class);
        for (FlowElement element : flowElements)
        {
            if (element instanceof SequenceFlow)
            {
                SequenceFlow sequenceFlow = (SequenceFlow)element;

                FlowNode sourceNode = findFlowNode(sequenceFlow.getSourceRef(), process);
                // The source becomes a vertex even when the target cannot be resolved, so it still
                // receives an order.
                if (sourceNode != null)
                {
                    dag.addVertex(sourceNode.getId());
                    sourceNode.getOutgoingFlows().add(sequenceFlow);
                }
                else
                {
                    Logger.error("Cannot connect flow nodes (source=null) in " + process);
                }

                FlowNode targetNode = findFlowNode(sequenceFlow.getTargetRef(), process);
                if (targetNode != null)
                {
                    // The edge and the target's vertex are added only when both ends resolved; a
                    // target with an unresolvable source still records the incoming flow but gets
                    // no vertex from this flow.
                    if (sourceNode != null)
                    {
                        dag.addVertex(targetNode.getId());
                        dag.addEdge(sourceNode.getId(), targetNode.getId());
                    }

                    targetNode.getIncomingFlows().add(sequenceFlow);
                }
                else
                {
                    Logger.error("Cannot connect flow nodes (target=null) in " + process);
                }
            }
        }

        // Compute execution order
        int i = 1;
        // The graph iterates its vertices in topological order, so counting from 1 numbers each
        // node after all of its predecessors; for flows start to A and A to end, start gets 1, A
        // gets 2 and end gets 3, while nodes touched by no resolvable flow are not numbered here.
        Iterator<String> iterator = dag.iterator();
        while (iterator.hasNext())
        {
            FlowNode node = findFlowNode(iterator.next(), process);
            if (node!=null) {
                node.setOrder(i);
                i++;
            }
        }
    }
    
}

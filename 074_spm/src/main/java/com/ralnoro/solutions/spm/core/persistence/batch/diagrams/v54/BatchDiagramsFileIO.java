package com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v54;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDiagramsParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.scorecard.DiagramDocument;
import com.ralnoro.solutions.spm.core.scorecard.ScorecardException;
import com.ralnoro.solutions.spm.core.util.Dom;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * <p>
 * Provide I/O operations for Batch Diagrams 5.4 files.
 *
 */
public class BatchDiagramsFileIO extends BatchOperationsFileIO
{
    private static Logger logger = Logger.getLogger(BatchDiagramsFileIO.class.getName());

    private static final String ELEMENT_NAME = "SpmDiagram";

    // Error message keys
    private static final String EMSG_INVALID_PROJECTID = "bmf.emsg.diagram.invalid.project.id.fmt.txt";
    private static final String EMSG_INVALID_SCORECARDID = "bmf.emsg.diagram.invalid.scorecard.id.fmt.txt";
    private static final String EMSG_ERROR_READING = "bmf.emsg.diagram.input.error.txt";
    private static final String EMSG_ERROR_READ_OBJECT = "bmf.emsg.diagram.error.reading.object.fmt.txt";

    /**
     * Read diagrams from XML
     *
     * @param inputData - input file
     * @return ArrayList containing a DiagramDocument for each XML entry
     */
    public static ArrayList readXML(File inputData)
            throws BatchDiagramsParseException
    {
        // Diagrams are returned in document order of the SpmDiagram elements; a file with none
        // yields an empty list rather than an error.
        ArrayList diagrams = new ArrayList();

        try {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            // One transformer is shared by every diagram in the loop; it is used sequentially
            // here, which is why a single instance is enough.
            Transformer transformer = tFactory.newTransformer();

            Document document = Dom.newDocument(inputData);

            // Wrap each diagram element with a new Document and add to
            // ArrayList
            // of diagrams.
            Element topElement = document.getDocumentElement();
            // getElementsByTagName searches all descendants, so SpmDiagram elements nested at any
            // depth are picked up, not only direct children of the root.
            NodeList nodes = topElement.getElementsByTagName(ELEMENT_NAME);
            int len = nodes.getLength();

            for (int i = 0; i < len; i++) {
                Node node = nodes.item(i);
                // Each diagram is copied into its own document so that it can be serialized and
                // reparsed independently of the rest of the input file.
                Document subDocument = createDocumentFromNode(node);
                DiagramDocument diagramDocument = createDiagramDocumentFromDocument(
                        subDocument, transformer);

                diagrams.add(diagramDocument);
            }
        } catch (Throwable th) {
            logger.error(th);
            throw new BatchDiagramsParseException(
                    RB.getString(EMSG_ERROR_READING));
        }
        return diagrams;
    }

    /**
     * Write diagrams to disk.
     * @param masterDocument - master DOM
     * @param writer - destination writer
     *
     */
    public static void writeDiagramsToFile(Document masterDocument,
                                        BufferedWriter writer)
            throws Exception
    {
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer();
        StreamResult streamResult = new StreamResult(writer);

        DOMSource source = new DOMSource(masterDocument);
        transformer.transform(source, streamResult);
    }

    /**
     * Perform additional validation of diagrams and possibly modify the input
     * data. This method adds validation of ProjectId and ScorecardId elements.
     *
     * @param diagrams -
     *            objects being examined
     * @param scorecardsInProject -
     *            a list of scorecards related to the project specified by the
     *            user
     * @param dataBean -
     *            batch data bean
     * @param operationsBroker -
     *            batch ops persistence broker
     * @param errorBroker -
     *            batch ops error broker
     * @return modified ArrayList of valid objects
     */
    public static ArrayList additionalValidationModify(ArrayList diagrams,
                                                          List scorecardsInProject,
                                                          BatchDataBean dataBean,
                                                          OperationsObjectBroker operationsBroker,
                                                          BatchOperationsErrorBroker errorBroker)
    {
        // Every diagram must carry exactly this project id; the comparison is case-sensitive.
        String projectId = dataBean.getProjectArg().getProject().getId();
        String diagramProjectId;
        String diagramScorecardId;
        String emsg;

        // create a new list for storing valid diagrams
        ArrayList filteredDiagrams = new ArrayList(diagrams.size());

        // iterate over all diagrams, and flag ones that are in error
        Iterator iter = diagrams.iterator();
        while (iter.hasNext()) {
            DiagramDocument diagram = (DiagramDocument) iter.next();

            // Reset per diagram so that values from the previous iteration never leak into this
            // one's error message.
            diagramScorecardId = null;
            diagramProjectId = null;

            try {
                //
                // project id must be same as input project id
                //
                Object[] args = getDiagramValues(diagram);
                diagramProjectId = (String) args[0];
                diagramScorecardId = (String) args[1];

                // A null project id from the diagram would throw NullPointerException here, which
                // is not caught by the parse-exception handler below.
                if (!diagramProjectId.equals(projectId)) {
                    emsg = BatchOperationsUtil.generateErrorMsg(
                            EMSG_INVALID_PROJECTID,
                            RB.getString("bmf.object.input.file.diagram.txt"),
                            diagramProjectId,
                            diagram.getDiagramId());

                    throw new BatchDiagramsParseException(emsg);
                }

                //
                // scorecard id must be in project specified by user
                //
                if (!Utility.isBlank(diagramScorecardId)
                        && !isScorecardInProject(diagramScorecardId, scorecardsInProject)) {
                    emsg = BatchOperationsUtil.generateErrorMsg(
                            EMSG_INVALID_SCORECARDID,
                            RB.getString("bmf.object.input.file.diagram.txt"),
                            diagramScorecardId,
                            diagram.getDiagramId());

                    throw new BatchDiagramsParseException(emsg);
                }

                // object is okay, add it to the list of valid objects
                filteredDiagrams.add(diagram);
            } catch (BatchDiagramsParseException bdpe) {
                // log error & record the object in error
                logger.error(bdpe);
                BatchOperationsUtil.logMessage(bdpe.getMessage(),
                        operationsBroker.getOutputFileBroker());
                BatchOperationsUtil.flagForError(dataBean);
            }
        }

        // return list of filtered diagrams
        return filteredDiagrams;
    }

    /**
     * Get projectId and scorecardId values
     *
     * @param diagram -
     * @return Object[] containing projectId and scorecardId
     */
    private static Object[] getDiagramValues(DiagramDocument diagram)
            throws BatchDiagramsParseException
    {
        // Index 0 holds the project id and index 1 the scorecard id; callers cast both to String.
        Object[] args = new Object[2];

        try {
            //
            // projectId
            //
            args[0] = diagram.getProjectId();
        } catch (ScorecardException se) {
            logger.error(se);
            throw new BatchDiagramsParseException(
                    BatchOperationsUtil.generateErrorMsg(
                            EMSG_ERROR_READ_OBJECT,
                            diagram.getDiagramId()));
        }

        //
        // scorecardId (optional field)
        //
        try {
            args[1] = diagram.getScorecardId();
        } catch (ScorecardException se) {
            // The scorecard id is optional, so a read failure is treated the same as an absent
            // value.
            args[1] = null;
        }

        return args;
    }

    /**
     * Determine whether the scorecard identified by id is in the scorecards
     * list
     *
     * @param id -
     * @param scorecards -
     */
    private static boolean isScorecardInProject(String id, List scorecards)
    {
        boolean found = false;

        Iterator iter = scorecards.iterator();
        // Stops at the first match; returns false for an empty list.
        while (iter.hasNext() && !found) {
            Scorecard scorecard = (Scorecard) iter.next();
            if (scorecard.getId().equals(id)) {
                found = true;
            }
        }

        return found;
    }

    /**
     * Given a node, create a new Document containing a DOM constructed from the
     * node
     *
     * @param node
     */
    private static Document createDocumentFromNode(Node node)
    {
        // The wrapper root is named SpmDiagrams, matching the master document root, so each single
        // diagram looks like a one-entry diagrams file.
        Document document = Dom.newDocument("SpmDiagrams");

        Element element = document.getDocumentElement();
        // A deep import is needed because a node cannot be appended to a document other than the
        // one that owns it.
        Node importedNode = document.importNode(node, true);
        element.appendChild(importedNode);
        return document;
    }

    /**
     * Construct a DiagramDocument from a Document
     *
     * @param document
     * @param transformer
     */
    private static DiagramDocument createDiagramDocumentFromDocument(
            Document document, Transformer transformer)
            throws Exception
    {
        StringWriter sw = new StringWriter();
        StreamResult result = new StreamResult(sw);
        NodeList nodes = document.getElementsByTagName(ELEMENT_NAME);
        // Only the first SpmDiagram is serialized; documents built by createDocumentFromNode hold
        // exactly one at the top level.
        Node node = nodes.item(0);
        DOMSource source = new DOMSource(node);
        // The element is written to text and parsed again because DiagramDocument is built from an
        // InputSource, not from a DOM node.
        transformer.transform(source, result);

        // The guard avoids building the formatted message when debug logging is off.
        if (logger.isDebugEnabled()) {
            Object[] args = new Object[1];
            args[0] = sw.getBuffer().toString();
            logger.debug(RB.formatString("bmf.imsg.diagram.xml.string.fmt", args));
        }

        StringReader sr = new StringReader(sw.getBuffer().toString());
        InputSource inputSource = new InputSource(sr);
        DiagramDocument diagramDocument = new DiagramDocument(inputSource);
        return diagramDocument;
    }

}

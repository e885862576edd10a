/*
 * Turns a diagram XML file into DiagramDocument objects and validates them against the current
 * project. readXML finds each SpmDiagram element and copies it into its own document. It
 * serializes that element to a string with an identity transformer and parses the string into a
 * DiagramDocument. additionalValidationModify then keeps the diagrams whose project id matches the
 * run's project and whose non-blank scorecard id is among the project's scorecards. Each rejected
 * diagram is logged and flagged. writeDiagramsToFile serializes a whole DOM document to a writer.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.diagrams;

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

public class BatchDiagramsFileIO extends BatchOperationsFileIO {

	private static Logger logger = Logger.getLogger(
			BatchDiagramsFileIO.class.getName());
	
	
	////////////////////////////////////////////////////////////////////
	// Resource bundle keys
	////////////////////////////////////////////////////////////////////
	
	public static final String OBJECT_TYPE = "bmf.object.type.diagram.txt";

	/**
	 * Resource key naming the input file type in error messages; BatchBrokerUtilDiagrams uses it
	 * as well.
	 */
	public static final String DATA_FILE_TYPE = 
		"bmf.object.input.file.diagram.txt";

	/**
	 * Tag of each diagram element in the input; it is matched both in the full file and in each
	 * single-diagram copy.
	 */
	private static final String ELEMENT_NAME = "SpmDiagram";
	
	
	private static final String EMSG_INVALID_PROJECTID = 
		"bmf.emsg.diagram.invalid.project.id.fmt.txt";
		
	private static final String EMSG_INVALID_SCORECARDID = 
		"bmf.emsg.diagram.invalid.scorecard.id.fmt.txt";

	private static final String EMSG_ERROR_READING =
		"bmf.emsg.diagram.input.error.txt";

	private static final String EMSG_ERROR_READ_OBJECT = 
		"bmf.emsg.diagram.error.reading.object.fmt.txt";

	
	/**
	 * Assumes input xml is in format for SPM Diagram
	 */
	public static ArrayList readXML(File inputData) 
		throws BatchDiagramsParseException {

		// return value
		ArrayList diagrams = new ArrayList();

		// Any Throwable, from file parsing or from any one element, becomes a single parse
		// exception with a fixed message, so no partial list is returned.
		try {

			TransformerFactory tFactory = TransformerFactory.newInstance();
			// A transformer built with no stylesheet copies its input unchanged; this one is
			// reused for every element.
			Transformer transformer = tFactory.newTransformer();

			Document document = Dom.newDocument(inputData);
			Element topElement = document.getDocumentElement();
        
			// Iterate over each SpmDiagram element in input
			NodeList nodes = topElement.getElementsByTagName(ELEMENT_NAME);
			int len = nodes.getLength();
			for ( int i=0; i<len; i++) {
				Node node = nodes.item(i);
            
				Document subDocument = 
					BatchDiagramsFileIO.createDocumentFromNode(node);
            
				DiagramDocument diagramDocument = BatchDiagramsFileIO.
					createDiagramDocumentFromDocument(subDocument, transformer);

				diagrams.add(diagramDocument);
			}

		} catch (Throwable th) {
			logger.error(th);
			throw new BatchDiagramsParseException(RB.getString(
				BatchDiagramsFileIO.EMSG_ERROR_READING));
		}

		return diagrams;
	}

	
	/**
	 * Serializes the whole document to the given writer with an identity transform; the writer is
	 * not closed here.
	 */
	public static void writeDiagramsToFile(Document masterDocument, 
		BufferedWriter writer) throws Exception {

		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = tFactory.newTransformer();

	    StreamResult streamResult = new StreamResult(writer);
	    DOMSource source = new DOMSource(masterDocument);

	    transformer.transform(source, streamResult);
	    

	}
	
	
	
	/**
	 * Validates individual diagram xml against the project and, if supplied, 
	 * the scorecard.  If an exception occurs for a diagram, the exception is
	 * caught and the error logged, allowing the next diagram to be processed.
	 * The caller should use the size of the diagrams list to determine how
	 * many were inspected.
	 */
	public static ArrayList additionalValidationModify(ArrayList diagrams,
		List scorecardsInProject, BatchDataBean dataBean, 
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker 
		errorBroker) {

		String projectId = dataBean.getProjectArg().getProject().getId();
		
		// Results go to a new list, so the input list is left unchanged; the returned size counts
		// only the diagrams that passed.
		ArrayList filteredDiagrams = new ArrayList(diagrams.size());
		
		Iterator iter = diagrams.iterator();
		while (iter.hasNext()) {
			DiagramDocument diagram = (DiagramDocument) iter.next();
			String diagramScorecardId = null;
			String diagramProjectId = null;
			try {
				
				// Index 0 holds the project id and index 1 holds the scorecard id, or null when
				// the document has none.
				Object[] args = getDiagramValues(diagram);
				diagramProjectId = (String) args[0];
				diagramScorecardId = (String) args[1];

				// validate the project id
				if (!diagramProjectId.equals(projectId)) {
					String emsg = BatchOperationsUtil.generateErrorMsg(
							EMSG_INVALID_PROJECTID, RB.getString(
							BatchDiagramsFileIO.DATA_FILE_TYPE),
							diagramProjectId, diagram.getDiagramId());
					throw new BatchDiagramsParseException(emsg);
				} 

				// validate the scorecard id
				if (!Utility.isBlank(diagramScorecardId) && 
					!isScorecardInProject(
					diagramScorecardId, scorecardsInProject)) {
					String emsg = BatchOperationsUtil.generateErrorMsg(
							EMSG_INVALID_SCORECARDID, RB.getString
							(BatchDiagramsFileIO.DATA_FILE_TYPE),
							diagramScorecardId, diagram.getDiagramId());
					throw new BatchDiagramsParseException(emsg);
				} 
				
				// add the diagram to the filtered list
				filteredDiagrams.add(diagram);
			
				
			} catch (BatchDiagramsParseException bdpe) {
				logger.error(bdpe);

				BatchOperationsUtil.logMessage(bdpe.getMessage(), 
						operationsBroker.getOutputFileBroker());
					
				BatchOperationsUtil.flagForError(dataBean);
			}
			
		}

		return filteredDiagrams;
	}

	
	
	/**
	 * A missing project id rejects the diagram, while a missing scorecard id is allowed and
	 * becomes null.
	 */
	private static Object[] getDiagramValues(DiagramDocument diagram) 
		throws BatchDiagramsParseException {

		Object[] args = new Object[2];

		try { 
			args[0] = diagram.getProjectId();
		} catch (ScorecardException se) {
			logger.error(se);
			throw new BatchDiagramsParseException(
					BatchOperationsUtil.generateErrorMsg(
					EMSG_ERROR_READ_OBJECT, diagram.getDiagramId()));
		}

		try {
			args[1] = diagram.getScorecardId();
		} catch (ScorecardException se) {
			args[1] = null;
		}
		

		return args;
	}
	
	
	/**
	 * Linear search by id equality that stops at the first match; an empty list returns false.
	 */
	private static boolean isScorecardInProject(String id, List scorecards) {

		boolean found = false;
		Iterator iter = scorecards.iterator();
		while (iter.hasNext() && !found) {
			Scorecard scorecard = (Scorecard) iter.next();
			if (scorecard.getId().equals(id)) {
				found = true;
			}
		}
		return found;

	}



	
	/**
	 * The node belongs to the source file's document, and DOM does not allow appending it to
	 * another document directly, so a deep copy is imported under a new SpmDiagrams root.
	 */
	private static Document createDocumentFromNode(Node node) {

		Document document = Dom.newDocument("SpmDiagrams");
		Element element = document.getDocumentElement();
		Node importedNode = document.importNode(node, true);
		element.appendChild(importedNode);

		return document;

	}


	private static DiagramDocument createDiagramDocumentFromDocument(
			Document document, Transformer transformer) throws Exception {

		
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);

		// The wrapper holds exactly one SpmDiagram, the one just imported, so item 0 is that
		// diagram.
		NodeList nodes = document.getElementsByTagName(ELEMENT_NAME);
		Node node = nodes.item(0);
		DOMSource source = new DOMSource(node);    

		// Only the SpmDiagram element is serialized, so the resulting string has SpmDiagram as its
		// root rather than the wrapper.
		transformer.transform(source, result);

		// Useful for debugging, but may generate large output
		if (logger.isDebugEnabled()) {
			Object[] args = new Object[1];
			args[0] = sw.getBuffer().toString();
			logger.debug(RB.formatString(
				"bmf.imsg.diagram.xml.string.fmt", args));
 		}

		StringReader sr = new StringReader(sw.getBuffer().toString());
		InputSource inputSource = new InputSource(sr);
		DiagramDocument diagramDocument = new DiagramDocument(inputSource);

		return diagramDocument;
	}
	
	

}

/*
 * Reads batch diagram XML, splits each SpmDiagram element into its own DiagramDocument, and
 * filters those by project and scorecard before they are used; it can also write a DOM document
 * out to a writer. readXML produces the list that additionalValidationModify takes. A failure
 * while reading aborts the whole read with one parse exception, while a failure in validation
 * drops only that diagram after logging it and flagging the batch for error. The only shared state
 * is the static logger.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v53;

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
	private static Logger logger = Logger.getLogger(BatchDiagramsFileIO.class.getName());

	private static final String ELEMENT_NAME = "SpmDiagram";
	private static final String EMSG_INVALID_PROJECTID = "bmf.emsg.diagram.invalid.project.id.fmt.txt";
	private static final String EMSG_INVALID_SCORECARDID = "bmf.emsg.diagram.invalid.scorecard.id.fmt.txt";
	private static final String EMSG_ERROR_READING = "bmf.emsg.diagram.input.error.txt";
	private static final String EMSG_ERROR_READ_OBJECT = "bmf.emsg.diagram.error.reading.object.fmt.txt";

	
	/**
	 * Because Throwable is caught, any failure, including errors such as OutOfMemoryError and a
	 * failure to build a single diagram, surfaces as one BatchDiagramsParseException with a
	 * localized message, so no partial list is ever returned.
	 */
	public static ArrayList readXML(File inputData) throws BatchDiagramsParseException {
		// One transformer is created up front and reused to serialize every diagram node in the
		// loop.
		Transformer transformer = null;
		ArrayList diagrams = new ArrayList();

		try {
			// Creating TransformerFactory
			TransformerFactory tFactory = TransformerFactory.newInstance();

			// Creating Transformer used to convert XML document to Text
			// document
			transformer = tFactory.newTransformer();

			// get the document and element
			Document document = Dom.newDocument(inputData);
			Element topElement = document.getDocumentElement();
			// getElementsByTagName matches SpmDiagram elements at any depth, in document order; an
			// input with none yields an empty list rather than an error.
			NodeList nodes = topElement.getElementsByTagName(ELEMENT_NAME);

			int len = nodes.getLength();
			for (int i = 0; i < len; i++) {
				Node node = nodes.item(i);

				// Wrapping the node in a fresh document detaches it from the input tree, so the
				// later lookup by tag name finds only this diagram.
				Document subDocument = createDocumentFromNode(node);
				DiagramDocument diagramDocument = createDiagramDocumentFromDocument(subDocument, transformer);
				diagrams.add(diagramDocument);
			}
		} catch (Throwable th) {
			logger.error(th);
			throw new BatchDiagramsParseException(RB.getString(EMSG_ERROR_READING));
		}
		
		return diagrams;
	}

	
	/**
	 * Runs an identity transform that writes the whole DOM document, root included, as XML text to
	 * the given writer.
	 */
	public static void writeDiagramsToFile(Document masterDocument, BufferedWriter writer) throws Exception {
		// create the transformer
		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = tFactory.newTransformer();

		// transform the document to the file
		StreamResult streamResult = new StreamResult(writer);
		DOMSource source = new DOMSource(masterDocument);
		transformer.transform(source, streamResult);
	}




	/**
	 * Keeps input order and returns only diagrams whose project id equals the batch project and
	 * whose scorecard id is blank or belongs to that project. For example, with batch project P1,
	 * a diagram of project P1 with scorecard S9 not in the list is logged, flagged and dropped,
	 * and the loop continues.
	 */
	public static ArrayList additionalValidationModify(ArrayList diagrams, List scorecardsInProject, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) {
		String projectId = dataBean.getProjectArg().getProject().getId();
		// The input size is an upper bound on the result, so the list never needs to grow.
		ArrayList filteredDiagrams = new ArrayList(diagrams.size());

		for (Iterator iter = diagrams.iterator(); iter.hasNext();) {
			DiagramDocument diagram = (DiagramDocument) iter.next();
			String diagramScorecardId = null;
			String diagramProjectId = null;

			try {
				Object args[] = getDiagramValues(diagram);
				diagramProjectId = (String)args[0];
				diagramScorecardId = (String)args[1];
				
				if (!diagramProjectId.equals(projectId)) {
					String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_INVALID_PROJECTID, RB
							.getString("bmf.object.input.file.diagram.txt"), diagramProjectId, diagram.getDiagramId());
					throw new BatchDiagramsParseException(emsg);
				}
				// A diagram with no readable scorecard id gets null from getDiagramValues, which
				// Utility.isBlank is expected to treat as blank, so the membership check is
				// skipped.
				if (!Utility.isBlank(diagramScorecardId) && !isScorecardInProject(diagramScorecardId, scorecardsInProject)) {
					String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_INVALID_SCORECARDID, RB
							.getString("bmf.object.input.file.diagram.txt"), diagramScorecardId, diagram.getDiagramId());
					throw new BatchDiagramsParseException(emsg);
				}
				filteredDiagrams.add(diagram);
			} catch (BatchDiagramsParseException bdpe) {
				logger.error(bdpe);
				BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
				BatchOperationsUtil.flagForError(dataBean);
			}
		}

		return filteredDiagrams;
	}

	
	/**
	 * Returns a two-element array of project id and scorecard id. The project id is required and
	 * its failure becomes a parse exception naming the diagram, while the scorecard id is optional
	 * and becomes null.
	 */
	private static Object[] getDiagramValues(DiagramDocument diagram) throws BatchDiagramsParseException {
		Object args[] = new Object[2];
		
		try {
			args[0] = diagram.getProjectId();
		} catch (ScorecardException se) {
			logger.error(se);
			throw new BatchDiagramsParseException(BatchOperationsUtil.generateErrorMsg(EMSG_ERROR_READ_OBJECT, diagram.getDiagramId()));
		}
		try {
			args[1] = diagram.getScorecardId();
		} catch (ScorecardException se) {
			args[1] = null;
		}

		return args;
	}



	/**
	 * Linear scan that stops at the first id match, using case-sensitive equality; an empty list
	 * gives false.
	 */
	private static boolean isScorecardInProject(String id, List scorecards) {
		boolean found = false;
		
		for (Iterator iter = scorecards.iterator(); iter.hasNext() && !found;) {
			Scorecard scorecard = (Scorecard)iter.next(); 
			if (scorecard.getId().equals(id)) {
				found = true;
			}
		}
		return found;
	}


	
	/**
	 * A deep import copies the node with all its descendants under a new SpmDiagrams root, leaving
	 * the source document unchanged.
	 */
	private static Document createDocumentFromNode(Node node) {
		Document document = Dom.newDocument("SpmDiagrams");
		Element element = document.getDocumentElement();
		Node importedNode = document.importNode(node, true);
		element.appendChild(importedNode);
		
		return document;
	}


	
	/**
	 * Serializes the single SpmDiagram element to text and parses that text again through
	 * DiagramDocument's InputSource constructor; the XML text is built into a debug message only
	 * when debug logging is enabled.
	 */
	private static DiagramDocument createDiagramDocumentFromDocument(Document document, Transformer transformer) throws Exception {
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);
		NodeList nodes = document.getElementsByTagName(ELEMENT_NAME);
		Node node = nodes.item(0);
	
		// set up the transform
		DOMSource source = new DOMSource(node);
		transformer.transform(source, result);
		if (logger.isDebugEnabled()) {
			Object[] args = new Object[1];
			args[0] = sw.getBuffer().toString();
			logger.debug(RB.formatString("bmf.imsg.diagram.xml.string.fmt", args));
		}
	
		StringReader sr = new StringReader(sw.getBuffer().toString());
		InputSource inputSource = new InputSource(sr);
		DiagramDocument diagramDocument= new DiagramDocument(inputSource);

		return diagramDocument;
	}

}

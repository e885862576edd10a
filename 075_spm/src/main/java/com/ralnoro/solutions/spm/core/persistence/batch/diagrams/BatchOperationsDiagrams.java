/*
 * Holds the broker-side diagram operations used by the batch run. createDiagram registers a
 * diagram record from a parsed DiagramDocument and then saves the document's content under the
 * same id. Any failure there becomes a BatchIgnoreExceptionException whose message names the
 * diagram and project, plus the scorecard for scorecard diagrams, so callers can skip just that
 * diagram. getMasterDiagramDocument gathers every diagram of a project into one document under an
 * SpmDiagrams root.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.diagrams;

import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.scorecard.DiagramDocument;
import com.ralnoro.solutions.spm.core.scorecard.Spm;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BatchOperationsDiagrams extends BatchOperationsBase {

	private static Logger logger = Logger.getLogger(
			BatchOperationsDiagrams.class.getName());

	private static final String KEYWORD_EVERYTHING = "everything";

	
	public BatchOperationsDiagrams(String ekey, Locale locale) {
		super(ekey,locale);
	}
		
	
	public void createDiagram(DiagramDocument document, boolean isScorecard,
		BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
		BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException, IOException {

		Diagram diagram = new Diagram();
		
		String scorecardId = null;
		String projectId = null;
		String diagramId = null;
		try {

			diagramId = document.getDiagramId();
			projectId = document.getProjectId();

			// The scorecard id is read only when the caller has confirmed one is present;
			// otherwise the diagram is created without one.
			if (isScorecard) {
				scorecardId = document.getScorecardId();
			} else {
				scorecardId = null;
			}

			String templateId = dataBean.getTemplateArg().getTemplate().getId();
			
			// diagramId
			diagram.setId(diagramId);
			
			// The record is created first, then the document content is saved under the same
			// diagram id.
			operationsBroker.getDiagramBroker().createDiagram(diagram, 
					KEYWORD_EVERYTHING, projectId, scorecardId, 
					new ArrayList(), new ArrayList(), false,
					templateId, null);
			
			// write the diagram
			operationsBroker.getDiagramBroker().saveDiagram(diagramId, 
					document);
			
		} catch (Exception e) {
			logger.error(e);


			// The BatchObjectModifyException is built and caught here only to be logged; callers
			// receive a BatchIgnoreExceptionException instead.
			try {
				throw new BatchObjectModifyException(
						BatchDiagramsFileIO.OBJECT_TYPE, diagramId, 
						"bmf.header.diagram.id.txt");
			} catch (BatchObjectModifyException bome) {
				logger.error(bome);
				String emsg = null;
				// The scorecard format takes three values and the other takes two; diagramId or
				// projectId may still be null if reading them was what failed.
				if (isScorecard) {
					emsg = BatchOperationsUtil.generateErrorMsg(
						"bmf.emsg.diagram.create.failed.scorecard.fmt",
						diagramId, projectId, scorecardId);
				} else {
					emsg = BatchOperationsUtil.generateErrorMsg(
						"bmf.emsg.diagram.create.failed.fmt", diagramId, 
							projectId);
				}
				throw new BatchIgnoreExceptionException(emsg);
			}
			
		}

	}

	
	/**
	 * For each of the project's diagrams, the stored DiagramDocument is loaded through the Spm
	 * instance for this entity key. A deep copy of its root element is appended to the master
	 * root, in the order the broker returns them.
	 */
	public Document getMasterDiagramDocument(String projectId, 
		BatchDataBean dataBean, OperationsObjectBroker operationsBroker) 
		throws Exception {

		// One timestamp is shared by every diagram fetched in this call.
		Date today = new Date();

		Document masterDocument = Dom.newDocument("SpmDiagrams");
		Element masterElement = masterDocument.getDocumentElement();
        
		List diagrams = operationsBroker.getDiagramOperation().
			getAllDiagramsForProjectId(projectId);

		Spm spm = Spm.getInstance(entityKey);
			
		Iterator iter = diagrams.iterator();
		while (iter.hasNext()) {
			Diagram diagram = (Diagram) iter.next();

			DiagramDocument diagramDocument = 
				spm.getDiagramDocument(entityKey, 
				diagram.getId(), today, false, false);
			
			Document document = diagramDocument.getDocument();
			
			// get the element
			Element newElement = document.getDocumentElement();
			// importNode is required because the element belongs to the diagram's own document,
			// not the master.
			Node importedNode = masterDocument.importNode(newElement, true);

			// add it to the master doc
			masterElement.appendChild(importedNode);

		}

		return masterDocument;
			
	}

}

package com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v53;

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

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Class BatchOperationsDiagrams.
 */
public class BatchOperationsDiagrams {

    /**
     * The LOGGER for log4j.
     */
    private static Logger logger = Logger.getLogger(BatchOperationsDiagrams.class.getName());

    /**
     * The Constant KEYWORD_EVERYTHING.
     */
    private static final String KEYWORD_EVERYTHING = "everything";

    /**
     * Creates the diagram.
     *
     * @param document            the diagram document
     * @param isScorecard         true if the diagram has a scorecard
     * @param dataBean            the batch data bean
     * @param operationsBroker    the operations broker
     * @param errorBroker         the batch operations error broker
     * @throws BatchIgnoreExceptionException the batch ignore exception exception
     * @throws IOException
     */
    public static void createDiagram(DiagramDocument document, boolean isScorecard, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        // Only the id is set on the new Diagram; the broker call supplies project, scorecard and
        // template.
        Diagram diagram = new Diagram();
        String scorecardId = null;
        String projectId = null;
        String diagramId = null;

        try {
            diagramId = document.getDiagramId();
            projectId = document.getProjectId();
            if (isScorecard) {
                // The getter is called only when the caller already found a scorecard id, so it
                // should not throw here.
                scorecardId = document.getScorecardId();
            } else {
                scorecardId = null;
            }
            // The template comes from the batch arguments and is the same for every diagram in the
            // run.
            String templateId = dataBean.getTemplateArg().getTemplate().getId();
            diagram.setId(diagramId);

            operationsBroker.getDiagramBroker().createDiagram(diagram, KEYWORD_EVERYTHING, projectId, scorecardId,
                    new ArrayList(), new ArrayList(), false, templateId, null);

            // The diagram record is created first, then its document content is saved under the
            // same id.
            operationsBroker.getDiagramBroker().saveDiagram(diagramId, document);
        } catch (Exception e) {
            logger.error(e);
            // The modify exception is thrown and caught right away only so it is logged; the
            // caller receives a BatchIgnoreExceptionException, which lets it continue with other
            // diagrams.
            try {
                throw new BatchObjectModifyException("bmf.object.type.diagram.txt", diagramId,
                        "bmf.header.diagram.id.txt");
            } catch (BatchObjectModifyException bomex) {
                logger.error(bomex);
                String emsg;
                // The message names the scorecard only when one was expected; ids may still be
                // null if the failure came before they were read.
                if (isScorecard) {
                    emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.diagram.create.failed.scorecard.fmt",
                            diagramId, projectId, scorecardId);
                } else {
                    emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.diagram.create.failed.fmt", diagramId,
                            projectId);
                }
                throw new BatchIgnoreExceptionException(emsg);
            }
        }
    }

    /**
     * Gets the master diagram document.
     *
     * @param projectId        the project id
     * @param dataBean         the batch data bean
     * @param operationsBroker the operations broker
     * @return the master diagram document
     * @throws Exception the exception if error occurs
     */
    public static Document getMasterDiagramDocument(String projectId, BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker) throws Exception {
        // One timestamp is used for every diagram so the whole export reflects the same moment.
        Date today;
        String entityKey;

        today = new Date();
        entityKey = dataBean.getEntityKey();

        Document masterDocument = Dom.newDocument("SpmDiagrams");

        //
        // the element
        //
        Element masterElement = masterDocument.getDocumentElement();

        //
        // get the diagrams, loop through the diagram Documents to build the list
        //
        List diagrams = operationsBroker.getDiagramOperation().getAllDiagramsForProjectId(projectId);
        // The Spm instance is fetched once and reused for every diagram in the project.
        Spm spm = Spm.getInstance(dataBean.getEntityKey());

        for (Iterator iter = diagrams.iterator(); iter.hasNext();) {
            Diagram diagram = (Diagram) iter.next();
            DiagramDocument diagramDocument = spm.getDiagramDocument(entityKey, diagram.getId(), today, false, false);

            Document document = diagramDocument.getDocument();

            Element newElement = document.getDocumentElement();
            // Each diagram's root is deep-copied into the master document, since nodes cannot be
            // appended across documents; the output mirrors the SpmDiagrams layout readXML
            // expects.
            Node importedNode = masterDocument.importNode(newElement, true);
            masterElement.appendChild(importedNode);
        }

        return masterDocument;
    }
}

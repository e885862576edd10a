package com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v54;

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
 * <p>
 * Batch Operations Diagrams-related operations.
 * 
 *
 */
public class BatchOperationsDiagrams
{
    private static Logger logger = Logger.getLogger(BatchOperationsDiagrams.class.getName());

    private static final String KEYWORD_EVERYTHING = "everything";

    /**
     * createDiagram - create a diagram
     *
     * @param document -
     *            diagram document object
     * @param isScorecard -
     *            true if scorecardId is provided
     * @param dataBean -
     *            used to obtain entity key and template id
     * @param operationsBroker -
     * @param errorBroker -
     */
    public static void createDiagram(DiagramDocument document,
                                             boolean isScorecard,
                                             BatchDataBean dataBean,
                                             OperationsObjectBroker operationsBroker,
                                             BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        Diagram diagram = new Diagram();
        String scorecardId = null;
        String projectId = null;
        String diagramId = null;

        try {
            //
            // (1) obtain projectId, scorecardId (if needed), and diagramId
            // (2) set the [default] template id
            // (3) create object
            //
            diagramId = document.getDiagramId();
            projectId = document.getProjectId();

            // When isScorecard is false the document's scorecard id is ignored and the diagram is
            // created at project level.
            if (isScorecard) {
                scorecardId = document.getScorecardId();
            } else {
                scorecardId = null;
            }

            // The template comes from the batch arguments and is applied to every diagram created
            // in this run.
            String templateId = dataBean.getTemplateArg().getTemplate().getId();

            // set the diagram id
            diagram.setId(diagramId);

            //
            // create the diagram (scorecardId can be null in case diagram
            // belongs to a project, not a scorecard)
            //
            operationsBroker.getDiagramBroker().createDiagram(diagram,
                    KEYWORD_EVERYTHING,
                    projectId,
                    scorecardId,
                    new ArrayList(),
                    new ArrayList(),
                    false,
                    templateId,
                    null);

            // save diagram document
            operationsBroker.getDiagramBroker().saveDiagram(diagramId, document);
        } catch (Exception e) {
            logger.error(e);
            try {
                // The exception is thrown and caught immediately only so that it is logged;
                // processing continues with the ignorable exception below.
                throw new BatchObjectModifyException(
                        "bmf.object.type.diagram.txt",
                        diagramId,
                        "bmf.header.diagram.id.txt");
            } catch (BatchObjectModifyException bome) {
                logger.error(bome);

                // The message includes the scorecard id only for scorecard diagrams; ids may be
                // null if reading them failed before the error.
                String emsg;
                if (isScorecard) {
                    emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.diagram.create.failed.scorecard.fmt",
                            diagramId,
                            projectId,
                            scorecardId);
                } else {
                    emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.diagram.create.failed.fmt",
                            diagramId,
                            projectId);
                }

                // Reported as ignorable so the batch can continue with the next diagram.
                throw new BatchIgnoreExceptionException(emsg);
            }
        }
    }

    /**
     * Return a DOM document containing ALL <SpmDiagram> nodes
     * for ALL Diagrams belonging to a Project
     *
     * @param projectId -
     *            identifies a project
     * @param dataBean -
     *            used to obtain entity key
     * @param operationsBroker -
     * @return Document containing <SpmDiagrams> node
     */
    public static Document getMasterDiagramDocument(String projectId,
                                                    BatchDataBean dataBean,
                                                    OperationsObjectBroker operationsBroker)
            throws Exception
    {
        // A single timestamp is used so every diagram in the export is read as of the same moment.
        Date today = new Date();

        // get entity key
        String entityKey = dataBean.getEntityKey();

        // create a new, master document node
        Document masterDocument = Dom
                .newDocument("SpmDiagrams");
        Element masterElement = masterDocument.getDocumentElement();

        // get all diagrams belonging to the project
        List diagrams = operationsBroker.getDiagramOperation()
                .getAllDiagramsForProjectId(projectId);

        // get an Spm instance to read diagrams from the repository
        Spm spm = Spm.getInstance(dataBean.getEntityKey());

        Iterator iter = diagrams.iterator();
        while (iter.hasNext()) {
            Diagram diagram = (Diagram) iter.next();

            // Get the diagram document from the repository
            DiagramDocument diagramDocument =
                    spm.getDiagramDocument(entityKey,
                            diagram.getId(),
                            today,
                            false,
                            false);

            // Get the DOM from the Document
            Document document = diagramDocument.getDocument();

            // Copy the document element of the DOM into the master
            // SpmDiagrams node
            Element newElement = document.getDocumentElement();
            // A deep import is required to move each repository document's root element into the
            // master document; the output keeps the repository list order.
            Node importedNode = masterDocument.importNode(newElement, true);
            masterElement.appendChild(importedNode);
        }

        return masterDocument;
    }
}

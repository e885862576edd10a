package com.ralnoro.solutions.spm.core.persistence.batch.diagrams;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v54.BatchDiagramsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v54.BatchOperationsDiagrams;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDiagramsParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.scorecard.DiagramDocument;
import com.ralnoro.solutions.spm.core.scorecard.ScorecardException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Class BatchBrokerUtilDiagrams determines whether diagrams are to be removed, modified or read.
 * (At this time the code to read or remove diagrams is unimplemented).
 */
public class BatchBrokerUtilDiagrams {
	
	/** The LOGGER for log4j. */
	private static Logger logger = Logger.getLogger(BatchBrokerUtilDiagrams.class.getName());
	
	/** The Constant LINE_1. */
	private static final String LINE_1 = "1";
	
	/** The Constant EMSG_ERROR_SCORECARDS. */
	private static final String EMSG_ERROR_SCORECARDS = "bmf.emsg.diagram.read.scorecards.fmt";  
	
	/**
	 * Process the diagrams; only the modify operation is supported.
	 * 
	 * @param operation the operation
	 * @param dataFile the data file
	 * @param entityKey the entity key
	 * @param dataBean the batch data bean
	 * @param operationsBroker the operations broker
	 * @param errorBroker the batch operations error broker
	 * 
	 * @throws SPMException the SPM exception if errors processing
	 */
	public static void processDiagrams(int operation, File dataFile, String entityKey, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
		throws SPMException {
		// Read once so the debug check is not repeated for every diagram; the flag is passed down
		// rather than re-queried.
		boolean debug = logger.isDebugEnabled();
		
		// operation 1 is modify
		if (operation == 1) {
			// Any other operation value falls through silently: nothing is read, logged or
			// flagged.
			readDiagramsModify(debug, dataFile, dataBean, operationsBroker, errorBroker);

		}
	}


	/**
	 * Reads the diagrams in the input file and additionally validates projectIds and scorecardIds.
	 * 
	 * @param debug is true if debugging is enabled
	 * @param dataFile the data file containing the diagrams
	 * @param dataBean the batch data bean
	 * @param operationsBroker the operations broker
	 * @param errorBroker the batch operations error broker
	 * 
	 * @throws SPMException if errors processing input file
	 */
	private static void readDiagramsModify(boolean debug, File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
		throws SPMException {
		String emsg;	
		
		try {
			// The project id comes from the batch arguments, not from the file; every diagram is
			// later checked against it.
			String projectId = dataBean.getProjectArg().getProject().getId();

			// Scorecards are loaded once per run so validation of each diagram does not query the
			// broker again.
			List scorecardsInProject = getScorecardsForProject(projectId, operationsBroker);
			// Diagrams that fail project or scorecard validation are already logged, flagged and
			// dropped here, so only valid ones reach the loop.
			ArrayList diagramDocuments = getDiagramData(dataFile, scorecardsInProject, dataBean, operationsBroker, errorBroker);

			Iterator iter = diagramDocuments.iterator();
			
			while (iter.hasNext()) {
				DiagramDocument document = (DiagramDocument)iter.next();

				// A failure on one diagram is caught inside the loop so the remaining diagrams are
				// still created.
				try {
					// Version 1 uses the v54 classes imported above and version 2 the v53 ones;
					// this must match the switch in getDiagramData, which also yields null for
					// other versions.
					switch (dataBean.getVersionIn()) {
					case 1:
						BatchOperationsDiagrams.createDiagram(document, hasScorecard(document), dataBean, operationsBroker, errorBroker);
						break;
						
					case 2:
						com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v53.BatchOperationsDiagrams.createDiagram(document, hasScorecard(document), dataBean, operationsBroker, errorBroker);
						break;
						
					// Unknown versions create nothing.
					default:
					}
				} catch (BatchIgnoreExceptionException bie) {
					// The message goes to the output file, the run is flagged as failed, and
					// processing continues.
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}
			}
		}catch (OutOfMemoryError oome) {
			// Out of memory is reported against line 1 of the diagram input file because no
			// per-diagram position is tracked.
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", 
					RB.getString("bmf.object.input.file.diagram.txt"), LINE_1);
			logger.error(emsg, oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDiagramsParseException dpe) {
			logger.error(dpe);
			BatchOperationsUtil.logMessage(dpe.getMessage(), operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(dpe.getMessage());
		} catch (Exception e) {
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.diagram.txt"), LINE_1);
			logger.error(emsg, e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			throw new SPMException(emsg);
		}
	}



	/**
	 * True if the DiagramDocument has a scorecardId.
	 * @param document the DiagramDocument
	 * 
	 * @return true if a scorecardId can be read from the DiagramDocument
	 */
	private static boolean hasScorecard(DiagramDocument document) {
		// The id value is discarded; only whether the getter throws matters.
		boolean hasScorecard;
		try {
			document.getScorecardId();
			hasScorecard = true;
		} catch (ScorecardException se) {
			hasScorecard = false;
		}
		return hasScorecard;
	}



	/**
	 * Read diagram data in dataFile and  do additional validation of project id and scorecard id 
	 * 
	 * @param dataFile the data file with the input file.
	 * @param scorecardsInProject all the scorecardIds for a project
	 * @param dataBean the batch data bean
	 * @param operationsBroker the operations broker
	 * @param errorBroker the batch operations error broker
	 * 
	 * @return the diagram data
	 * 
	 * @throws BatchDiagramsParseException the batch diagrams parse exception
	 * @throws SPMException the SPM exception
	 */
	private static ArrayList getDiagramData(File dataFile, List scorecardsInProject, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
			throws BatchDiagramsParseException, SPMException {
		ArrayList diagramDocuments = null;
		// For a version other than 1 or 2 this returns null, and the caller's iterator() call then
		// fails.
		switch (dataBean.getVersionIn()) {
			case 1:
				diagramDocuments = BatchDiagramsFileIO.readXML(dataFile);
				// Validation returns a new filtered list; the list read from the file is not
				// modified.
				diagramDocuments = BatchDiagramsFileIO.additionalValidationModify(diagramDocuments, scorecardsInProject, dataBean, operationsBroker, errorBroker);
				break;
						
			case 2:
				diagramDocuments = com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v53.BatchDiagramsFileIO.readXML(dataFile);
				diagramDocuments = com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v53.BatchDiagramsFileIO.additionalValidationModify(diagramDocuments, scorecardsInProject, dataBean, operationsBroker, errorBroker);
				break;
					
			default:
		}
		return diagramDocuments;
	}
	
	
	/**
	 * Get list of scorecards in this project 
	 * 
	 * @param projectId the project id
	 * @param operationsBroker the operations broker
	 * 
	 * @return the scorecards for project
	 * 
	 * @throws BatchDiagramsParseException the batch diagrams parse exception if problem in finding scorecards for a project
	 */
	private static List getScorecardsForProject(String projectId, OperationsObjectBroker operationsBroker)
			throws BatchDiagramsParseException {
		try {
			// Any failure here, checked or not, is reported as a parse error naming the project so
			// the caller logs it like a bad file.
			List scorecards = operationsBroker.getScorecardLiteOperation().getAllScorecardsForProjectId(projectId);
			return scorecards;
		} catch (Exception e) {
			logger.error(e);
			throw new BatchDiagramsParseException(
					BatchOperationsUtil.generateErrorMsg(EMSG_ERROR_SCORECARDS, projectId));
		}		
	}
}

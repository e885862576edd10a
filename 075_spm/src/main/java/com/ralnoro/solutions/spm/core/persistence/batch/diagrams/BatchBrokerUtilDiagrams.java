/*
 * Runs a batch modify of diagrams for one project. It reads the diagram XML file and keeps only
 * the diagrams that pass the project and scorecard checks. It then creates each remaining diagram
 * through the broker's diagram operations. A failure on a single diagram is written to the output
 * file, and the data bean is flagged for error while the loop moves on. A failure while reading
 * the file or loading the scorecards flags the bean and ends the run with an SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.diagrams;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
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

public class BatchBrokerUtilDiagrams extends BatchBrokerUtilBase {

	private static Logger logger = Logger.getLogger(
			BatchBrokerUtilDiagrams.class.getName());

	/**
	 * Supplied as the line value in the whole-run error messages below, which have no specific
	 * input line to point at.
	 */
	private static final String LINE_1 = "1";

	private static final String EMSG_ERROR_SCORECARDS = 
		"bmf.emsg.diagram.read.scorecards.fmt";


	public static void processDiagrams(int operation, File dataFile,
			String owner, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker 
			errorBroker) throws SPMException {

		boolean debug = logger.isDebugEnabled();

		// Only operation code 1 reaches readDiagramsModify; every other code returns without
		// reading the data file.
		if (operation == 4) {
			
			//TODO:  Implement replace
			return;
			
		} else if (operation == 1) {
		
			readDiagramsModify(debug, dataFile, dataBean, operationsBroker,
					errorBroker);
			
		} 
		return;

	}

	


	/**
	 * Steps run in a fixed order: project id from the bean, that project's scorecards, the parsed
	 * and filtered diagrams, then one create call per diagram.
	 */
	private static void readDiagramsModify(boolean debug, File dataFile,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws SPMException {

		try {

			// project id
			String projectId = dataBean.getProjectArg().getProject().getId();
			
			// scorecards
			List scorecardsInProject = getScorecardsForProject(projectId,
					operationsBroker);

			// diagram data
			ArrayList diagramDocuments = getDiagramData(dataFile,
					scorecardsInProject, dataBean, operationsBroker, errorBroker);
					
			// The list holds only diagrams that passed validation, so it may be shorter than the
			// number of SpmDiagram elements in the file, or empty.
			Iterator iter = diagramDocuments.iterator();
			while (iter.hasNext()) {
				DiagramDocument document = (DiagramDocument) iter.next();
				try {
					// hasScorecard tells createDiagram whether it may read a scorecard id from
					// this document.
					operationsBroker.getBMFDiagramOperations().createDiagram(
							document, hasScorecard(document), dataBean,
							operationsBroker, errorBroker);
				} catch (BatchIgnoreExceptionException bie) {
					BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}
			}
            
		} catch (OutOfMemoryError oome) {
			String emsg = BatchOperationsUtil.generateErrorMsg(
				"bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString
				(BatchDiagramsFileIO.DATA_FILE_TYPE), LINE_1);

			logger.error(emsg, oome);

			BatchOperationsUtil.logMessage(emsg, 
					operationsBroker.getOutputFileBroker());

			BatchOperationsUtil.flagForError(dataBean);

			throw new SPMOutOfMemoryException(emsg);
	
		} catch (BatchDiagramsParseException dpe) {
			logger.error(dpe);

			BatchOperationsUtil.logMessage(dpe.getMessage(), 
					operationsBroker.getOutputFileBroker());
			
			BatchOperationsUtil.flagForError(dataBean);

			throw new SPMException(dpe.getMessage());
			
		} catch (Exception e) {

			String emsg = BatchOperationsUtil.generateErrorMsg
				("bmf.emsg.unexpected.processing.fmt.txt",
				RB.getString(BatchDiagramsFileIO.DATA_FILE_TYPE), LINE_1);

			logger.error(emsg, e);

			BatchOperationsUtil.logMessage(emsg, 
					operationsBroker.getOutputFileBroker());

			BatchOperationsUtil.flagForError(dataBean);

			throw new SPMException(emsg);

		}

	}


	/**
	 * Returns true whenever getScorecardId completes without a ScorecardException, whatever value
	 * it returns, even null or blank.
	 */
	private static boolean hasScorecard(DiagramDocument document) {

		boolean hasScorecard = false;
		try {
			document.getScorecardId();
			hasScorecard = true;
		} catch (ScorecardException se) {
			hasScorecard = false;
		}

		return hasScorecard;
	}

	

	/**
	 * Parses every SpmDiagram element and then drops those failing the project or scorecard
	 * checks; a parse failure of the file throws and yields no list.
	 */
	private static ArrayList getDiagramData(File dataFile,
			List scorecardsInProject, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker 
			errorBroker) throws BatchDiagramsParseException, SPMException {

		ArrayList diagramDocuments = BatchDiagramsFileIO.readXML(dataFile);
		diagramDocuments = BatchDiagramsFileIO.additionalValidationModify
			(diagramDocuments, scorecardsInProject, dataBean, 
					operationsBroker, errorBroker);

		return diagramDocuments;
	}

	
	/**
	 * Any failure loading the project's scorecards becomes a BatchDiagramsParseException naming
	 * the project id, which the caller reports through its parse-exception branch.
	 */
	private static List getScorecardsForProject(String projectId,
			OperationsObjectBroker operationsBroker)
			throws BatchDiagramsParseException {
		try {
			List scorecards = operationsBroker.getScorecardLiteOperation().
				getAllScorecardsForProjectId(projectId);
			return scorecards;
		} catch (Exception e) {
			logger.error(e);
			throw new BatchDiagramsParseException(BatchOperationsUtil.
				generateErrorMsg(EMSG_ERROR_SCORECARDS, projectId));
		} 
	}
	

}

/*
 * Reads a values CSV file one row at a time and applies each data row to the project's stored
 * values. For each row, processValues parses the tokens into a values bean and caches the resolved
 * element type, period types, time periods, column and date period in the shared cache bean. It
 * then resolves the row's scorecard path and passes the bean on for extra validation and for
 * modifyValues. A row that fails with BatchIgnoreExceptionException is logged, the batch is
 * flagged for error and reading goes on. Encoding, memory, parse and other failures flag the batch
 * and end the run with an exception.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesControlBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFinderMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchBrokerUtilValues extends BatchBrokerUtilBase {

	private static Logger logger = Logger.getLogger(BatchBrokerUtilValues.class.getName());
	
	/**
	 * Message keys naming the start and end period headers, passed to the cache manager so that
	 * period errors can name the column that failed.
	 */
	private static final String EMSG_START_PERIOD = "bmf.header.period.start.txt";
	private static final String EMSG_END_PERIOD = "bmf.header.period.end.txt";
		
	/**
	 * Reads the whole file, skipping its first line, and runs processValues on each later row in
	 * file order. The cache bean and the scorecard chain are created or fetched once and shared by
	 * every row of the file.
	 */
	public static void processValuesLoop(File dataFile, String owner, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
		CSVReader csvReader = null;
		
		boolean debug = logger.isDebugEnabled();
		String tokensString = null;
		String inputFile = null;
		
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
		String templateId = dataBean.getTemplateArg().getTemplate().getId();
		String projectId = dataBean.getProjectArg().getProject().getId();
		// A fresh control bean is set before anything else, because the month type just below and
		// the date pattern used in cacheObjects are read from it.
		dataBean.setValuesControlBean(new BatchValuesControlBean());
		BatchCacheBean cacheBean = dataBean.getCacheBean();
		// Both overwrite flags are turned on for the whole values run before any row is read.
		cacheBean.setOverwriteIfHasValue(true);
		cacheBean.setOverwriteIfHasFormula(true);
		
		PeriodType monthType = dataBean.getValuesControlBean().getMonthType();
		// Called before the loop, so the control bean's date pattern and date format are in place
		// when cacheObjects later reads them for each row.
		BatchPeriodUtil.getPeriodDateFormat(dataBean);
		
		// This one list is passed to createScorecardList for every row of the file.
		ArrayList<BatchScorecardBean> scorecardChain = new ArrayList<BatchScorecardBean>();
		
		int lineNumber = 2;
		if (debug) {
			inputFile = RB.getString("bmf.object.input.file.values.txt");
			tokensString = RB.getString("bmf.imsg.token.list.txt");
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}
		try {
			// The root scorecards are loaded once, before the file is opened, and reused for every
			// row.
			List rootScorecards = BatchOperationsUtil.getRootScorecards(projectId, operationsBroker, "bmf.emsg.value.scorecard.parse.txt");
			csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
			String[] tok = csvReader.readNext();  // 1st line contains batch file info and headers
			// Fetches the first data row; a file with only the header line yields null here and
			// the loop never runs.
			tok = csvReader.readNext();
			while (tok != null) {
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", inputFile, Integer.toString(lineNumber)));
					logger.debug(dumpTokens(tok, tokensString));
				}
				try {
					// Set before processing so nested methods can report the current line through
					// getCurrentLineNumber.
					errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
					processValues(tok, dataBean, owner, templateId, projectId, cultureId, monthType, rootScorecards, cacheBean, scorecardChain, 
							operationsBroker, errorBroker);
	    		
				} catch (BatchIgnoreExceptionException bie) {
					// A failed row is written to the output file and flags the batch, but the loop
					// keeps reading the next row.
					BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
					logger.debug(bie.getMessage());
				}
				// The line number goes up after every row, whether it succeeded or failed, so it
				// stays in step with the file.
				tok = csvReader.readNext();
				lineNumber++;
			}
		} catch (UnsupportedEncodingException uce) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			BatchOperationsUtil.flagForError(dataBean);
			logger.error(emsg,uce);
			throw new SPMException();
		} catch (OutOfMemoryError oome) {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", RB.getString("bmf.object.input.file.values.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.flagForError(dataBean);
			logger.error(emsg,oome);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			throw new SPMOutOfMemoryException(emsg);
		} catch (BatchDataParseException bdpe) {
			logger.error(bdpe.getMessage(), bdpe);
			BatchOperationsUtil.flagForError(dataBean);
			BatchOperationsUtil.logMessage(bdpe.getMessage(), operationsBroker.getOutputFileBroker());
			throw new SPMException();
		} catch (Exception e) {
			// Catch-all for any other failure, reporting the line number reached when it happened.
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", RB.getString("bmf.object.input.file.values.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.flagForError(dataBean);
			logger.error(emsg,e);
			BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
			throw new SPMException(emsg);
		} finally 	{
			// Runs on success and on every failure path, so the reader is closed however the loop
			// ends.
			BatchOperationsUtil.closeReader(csvReader);  
		}
		// Reached only on success, because every catch above rethrows.
		if (debug) 
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.end.fmt", RB.getString("bmf.object.input.file.values.txt")));
	}
	
	/**
	 * Handles one row. Caching runs only when the row names more than just a scorecard; scorecard
	 * resolution, extra validation and modifyValues run for every row.
	 */
	private static void processValues(String[] tok, BatchDataBean dataBean, String owner, String templateId, String projectId, String cultureId, PeriodType monthType, List rootScorecards, BatchCacheBean cacheBean, 
			ArrayList<BatchScorecardBean> scorecardChain, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker ) throws BatchIgnoreExceptionException, IOException, SPMException {
		BatchValuesBean vBean = BatchValuesFileIO.parseValuesData(tok, errorBroker);
		
		if (!vBean.isJustScorecard())
    	{
			boolean doingPeriods = BatchValuesFileIO.validateElementPeriods(vBean, errorBroker);
    		vBean.setDoingPeriods(doingPeriods);
    		cacheObjects(vBean,cacheBean, cultureId, templateId, doingPeriods, monthType, dataBean, operationsBroker, errorBroker);
    	}
		
		createScorecardList(vBean, projectId, cultureId, dataBean.getScorecardData(), rootScorecards, scorecardChain, dataBean.getValuesControlBean(), 
        		operationsBroker, errorBroker);
		BatchValuesFileIO.additionalValidation(vBean, cultureId, templateId, rootScorecards, dataBean, cacheBean, operationsBroker, errorBroker);
		operationsBroker.getBatchValues().modifyValues(vBean, owner, projectId, cultureId, rootScorecards, dataBean, cacheBean, operationsBroker, errorBroker);
		
		// Reached only when every step above succeeded; an exception leaves the token length as it
		// was.
		errorBroker.setCurrentTokenLength(-1);
     }
	
	/**
	 * Resolves the row's scorecard values against the project roots and records the resulting
	 * chain on the bean. Any exception becomes a BatchIgnoreExceptionException, so the caller
	 * treats it as a per-row error.
	 */
	private static void createScorecardList(BatchValuesBean vBean, String projectId, String cultureId, BatchScorecardData scorecardDataMap, List rootScorecards, 
			ArrayList<BatchScorecardBean> scorecardChain, BatchValuesControlBean valuesControlBean, 
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker ) 
	throws BatchIgnoreExceptionException, IOException  {
		try {
			BatchScorecardFinderMethods.findScorecardsInList(vBean.getScorecardValues(), true, projectId, cultureId, scorecardDataMap, rootScorecards, valuesControlBean, scorecardChain, operationsBroker);
        	vBean.setScorecardsInColumnString(scorecardChain);
		} catch (Exception e) {
			logger.error(e);
			throw new BatchIgnoreExceptionException(e.getMessage());
		} 
	}
	
	/**
	 * True only when the row is not just a scorecard and is just an element. For example,
	 * justScorecard=true with justElement=true gives false, and justScorecard=false with
	 * justElement=true gives true.
	 */
	private static boolean isJustScorecardAndElement(BatchValuesBean vBean) {
		if (vBean.isJustScorecard()) { 
    		return false;
    	} else { // JustScorecard false, check if JustElement 
    		if (vBean.isJustElement()) {
    			return true;
    		} else {
    			return false;
    		}
    	}
	}
	
	/**
	 * The order matters. The element type comes first, then the period type, then the time
	 * periods, then the column and the date period. The last of these reads the period type chosen
	 * here.
	 */
	private static void cacheObjects(BatchValuesBean vBean, BatchCacheBean cacheBean, String cultureId, String templateId, boolean doingPeriods, 
			PeriodType monthType, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker ) throws BatchIgnoreExceptionException, IOException {
		BatchCacheManager.cacheElementType(vBean.getElementType(), cacheBean, cultureId, templateId, dataBean, "bmf.object.input.file.values.txt", operationsBroker, errorBroker);
		
		String periodType = vBean.getPeriodType();
		// A blank period type falls back to the month type from the control bean.
		if (!Utility.isBlank(periodType)) {
			BatchCacheManager.cachePeriodTypeByPeriodName(periodType, "bmf.object.input.file.values.txt", errorBroker.getCurrentLineNumber(), cacheBean);
		} else {
			cacheBean.setCurrentPeriodType(monthType);
		}
		
		// The start and end periods are cached only when validateElementPeriods accepted them.
		if (doingPeriods) {
			BatchCacheManager.cacheTimePeriod1(vBean.getStartPeriod(), "bmf.object.input.file.values.txt", errorBroker.getCurrentLineNumber(), EMSG_START_PERIOD, cacheBean);   // NOSONAR Start period used only when doing periods
			BatchCacheManager.cacheTimePeriod2(vBean.getEndPeriod(), "bmf.object.input.file.values.txt", errorBroker.getCurrentLineNumber(), EMSG_END_PERIOD, cacheBean);     // NOSONAR End period used only when doing periods
		}
		
		// Rows that name only a scorecard and an element stop here and cache no column or date
		// period.
		if (isJustScorecardAndElement(vBean)) {
			return;
		}
		
		BatchCacheManager.cacheColumnDefinition(vBean.getColumn(), templateId, cultureId, cacheBean, "bmf.object.input.file.values.txt", operationsBroker, errorBroker);
		BatchCacheManager.cacheDateTimePeriod(vBean.getPeriod(), dataBean.getValuesControlBean().getDatePattern(), dataBean.getValuesControlBean().getSdf(), cacheBean, cacheBean.getCurrentPeriodType(), "bmf.object.input.file.values.txt", "bmf.header.date.value.txt", errorBroker);
		
	}
		
}

/*
 * Writes scorecard result rows into the scorecard CSV file and drives the element output for each
 * scorecard and all of its descendants. doScorecards obtains the writer stored under index 0 of
 * outputBean, or opens it there, and writes the header once per bean. It then hands each listed
 * scorecard to processScorecard, which recurses depth-first through child scorecards. For every
 * scorecard the result rows come first (unless access is denied), then OutputElementData writes
 * its elements, then its children follow. Because the writer and the header-written flag live in
 * outputBean, repeated calls with the same bean share one file and one header.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchGetScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OutputScorecardData {
	
	private static Logger logger = Logger.getLogger(OutputScorecardData.class.getName());

    
	public static final String OUTPUT_FILE = "bmf.object.output.file.scorecard.txt";
	
	private static final String IMSG_BEGIN_WRITE = "bmf.imsg.get.init.writer.begin.output.fmt";
    
	private static final String IMSG_END_WRITE = "bmf.imsg.get.init.writer.end.output.fmt";
    
	private static final String EMSG_WRITE_FAILED = "bmf.emsg.get.output.error.fmt";
    
	/**
	 * Thrown unresolved by doScorecards, but resolved through RB in writeHeader and
	 * openScorecardOutputFile.
	 */
	public static final String EMSG_GET_SCORECARD_FILE = "bmf.emsg.get.error.outputfile.scorecard.txt";
		
	
	public static void doScorecards(final List scorecardData, final BatchOutputSPMDataBean outputBean,
			BatchOutputFileBroker outputBroker, final Template template, final String cultureId,
			final OperationsObjectBroker operationsBroker) throws BatchOperationsGetException, UnsupportedEncodingException {

		// The broker parameter is replaced by the one held in outputBean; every later call,
		// including the closing calls, uses that broker.
		outputBroker = outputBean.getOutputBroker();
		// The cache bean is taken once and passed down through the whole recursion.
		final BatchCacheBean cacheBean = outputBean.getDataBean().getCacheBean();
	    
		try {
	        
			if (outputBean.isDebug()) {
				logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE, outputBean.getScorecardOutputFile()));
			}
	        
			final CSVWriter scorecardWriter = openScorecardOutputFile(outputBean, outputBroker);
			writeScorecardHeader(outputBean, scorecardWriter);
			
			// Each list entry is processed together with its entire subtree of child scorecards.
			final Iterator iter = scorecardData.iterator();
			Scorecard scorecard;
			while (iter.hasNext()) {
				scorecard = (Scorecard) iter.next();
				processScorecard(scorecard, outputBean, scorecardWriter, template, cultureId,
						cacheBean, outputBroker, operationsBroker);
			}
			if (outputBean.isDebug()) {
				logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outputBean.getScorecardOutputFile()));
			}
			
		} catch (UnsupportedEncodingException uce) {
			// Encoding errors keep their type and message; every other failure below becomes
			// BatchOperationsGetException with the scorecard-file message key.
			logger.error(uce);
			logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED,
					outputBean.getScorecardOutputFile()));
			throw new UnsupportedEncodingException(uce.getMessage());

		} catch (Exception e) {
			logger.error(e);
			logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED,
					outputBean.getScorecardOutputFile()));
			throw new BatchOperationsGetException(EMSG_GET_SCORECARD_FILE);
		}
		
		// Reached only when no exception was thrown: the cell format, cell, attribute, element and
		// scorecard files are closed in this order after all scorecards are written.
		outputBroker.closeCellFormatFile();
		outputBroker.closeCellFile();
		outputBroker.closeAttributeFile();
		outputBroker.closeElementFile();
		outputBroker.closeScorecardFile();
	}

	/**
	 * Loads the result beans of one scorecard for the given template, culture and display mode,
	 * then writes one results row per bean to scorecardWriter. The bean's headers array and util
	 * buffer are reused for every row.
	 */
	public static void outputScorecardData(final Scorecard scorecard,
			final BatchOutputSPMDataBean outputBean,
			CSVWriter scorecardWriter, final Template template, final String cultureId,
			final boolean displayShort, final OperationsObjectBroker operationsBroker) throws BatchOperationsGetException,
			UnsupportedEncodingException, Exception {
				
		final String[] lineData = outputBean.getHeaders();
		
		final StringBuilder utilBuffer = outputBean.getUtilBuffer();
		
		final List scorecardBeans = BatchGetScorecardData.getScorecardBeans(scorecard, template, cultureId, displayShort, operationsBroker);
		
        final Iterator iter = scorecardBeans.iterator();
        BatchScorecardBean sBean;
        while (iter.hasNext()) {
        	sBean = (BatchScorecardBean)iter.next();
        	BatchScorecardFileIO.writeScorecardResultsData(scorecardWriter, lineData, outputBean.getDataBean(),
        			sBean, utilBuffer);
			
        }		
	}
	
	/**
	 * Depth-first walk: for a parent with children A and B, the parent's rows come first, then the
	 * parent's elements, then all of A's subtree, then all of B's.
	 */
	private static void processScorecard(final Scorecard scorecard, final BatchOutputSPMDataBean outputBean,
			final CSVWriter scorecardWriter, final Template template, final String cultureId, final BatchCacheBean cacheBean,
			final BatchOutputFileBroker outputBroker, final OperationsObjectBroker operationsBroker)
			throws BatchOperationsGetException, UnsupportedEncodingException, Exception {
		
		final String scorecardId = scorecard.getId();
		
		final boolean displayShort = outputBean.isDisplayShort();  

		// An access-denied scorecard produces no result rows, but its elements are still output
		// and its children are still visited.
		if (!scorecard.isAccessDenied()) {
			outputScorecardData(scorecard, outputBean, scorecardWriter, template, cultureId, displayShort, operationsBroker);
		}

		OutputElementData.outputScorecardElements(outputBean, cultureId, scorecard, scorecardId, cacheBean, displayShort, outputBroker, operationsBroker);

		// Only immediate children are fetched here; deeper levels come from the recursive call
		// below.
		final List childScorecards = operationsBroker.getScorecardLiteOperation().getAllImmediateChildScorecardsForScorecardId(scorecardId);

		final Iterator iter = childScorecards.iterator();
		while (iter.hasNext()) {
			Scorecard s = (Scorecard) iter.next();
			processScorecard(s, outputBean, scorecardWriter, template, cultureId, cacheBean, outputBroker, operationsBroker);
		}
	}

	/**
	 * Opens the writer lazily: the first call gets it from the broker and stores it under index 0
	 * in outputBean, and later calls return the stored writer, so one file is written across
	 * calls.
	 */
	public static CSVWriter openScorecardOutputFile(final BatchOutputSPMDataBean outputBean,
			final BatchOutputFileBroker outputBroker) throws Exception {
        
        // get scorecard writer, if we did not open the scorecard file before, do it now
        CSVWriter scorecardWriter = outputBean.getWriter(0);
        
        if (scorecardWriter == null) {
            scorecardWriter = BatchOperationsGetUtil.getWriter(outputBroker, 0, 
                    RB.getString(EMSG_GET_SCORECARD_FILE), outputBean.getDataBean().getInputEncoding());    
            outputBean.setWriter(0, scorecardWriter);                           
        }

        return scorecardWriter;
    }
    
    /**
     * The flag in outputBean makes this idempotent, so only the first call with a given bean
     * writes the header.
     */
    public static void writeScorecardHeader(final BatchOutputSPMDataBean outputBean, final CSVWriter scWriter) 
    		throws BatchOperationsGetException, Exception {

        // check whether we already have written the scorecard header
        if (!outputBean.isDidWriteScorecardHeader()) {
        	writeHeader(scWriter);
            // mark header with scorecard as 'written'
            outputBean.setDidWriteScorecardHeader(true);    
        }        
    }
    
    
    /**
     * Writes the header row unconditionally; any failure is logged and rethrown as
     * BatchOperationsGetException with the resolved scorecard-file message.
     */
    public static void writeHeader(final CSVWriter writer) throws BatchOperationsGetException {
    	try {
    		BatchScorecardFileIO.writeScorecardHeader(writer, false);
    	} catch (Exception e) {
        	logger.error(e);
        	throw new BatchOperationsGetException(RB.getString(EMSG_GET_SCORECARD_FILE));
        }
    }
    
}

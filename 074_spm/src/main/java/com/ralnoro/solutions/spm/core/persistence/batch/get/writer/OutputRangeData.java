/*
 * Writes a project's ranges into a CSV range file with up to three sections. doRanges wraps the
 * work with logging, error translation and a close of the range file that always runs.
 * outputRangeData loads the project's ranges and converts them once into beans through
 * getRangeData. It then walks that same bean list three times: one general row per range, then the
 * intervals with keyword type 20, then those with keyword type 21. The header of the second or
 * third section is written only when the first matching interval appears.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchOperationsRange;
import com.ralnoro.solutions.spm.core.persistence.batch.range.BatchRangeOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * All members are static; the state of each run comes only from the beans and brokers passed in.
 */
public class OutputRangeData {
	private static Logger logger = Logger.getLogger(OutputRangeData.class.getName());

	/**
	 * Resource key whose resolved value is used only in the begin, end and failure log messages,
	 * not to open the file.
	 */
	private static final String			OUTPUT_FILE      = "bmf.object.output.file.range.txt";
	
	private static final String	IMSG_BEGIN_WRITE = "bmf.imsg.get.init.writer.begin.output.fmt";
	private static final String	IMSG_END_WRITE   = "bmf.imsg.get.init.writer.end.output.fmt";
	
	private static final String             EMSG_WRITE_FAILED       = "bmf.emsg.get.output.error.fmt";
	/**
	 * Passed unresolved to the exception thrown by doRanges, but resolved through RB as the error
	 * text handed to the writer lookup.
	 */
	public static final String			    EMSG_GET_RANGE_FILE	     = "bmf.emsg.get.error.outputfile.range.txt";
	
	
    /**
     * Runs outputRangeData and closes the range file in the finally block, so the close happens on
     * success, on the early return for a project without ranges, and on failure alike.
     */
    public static void doRanges(final BatchOutputSPMDataBean outputBean, 
    		final OperationsObjectBroker operationsBroker, final BatchOutputFileBroker outputBroker) 
        	throws BatchOperationsGetException, UnsupportedEncodingException {
        
        final boolean debug = logger.isDebugEnabled();
        final String outfile = RB.getString(OUTPUT_FILE); 
        
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE, outfile));
        }
        
        try {
            outputRangeData(outputBean, outputBroker, operationsBroker);
        }
        catch (UnsupportedEncodingException uce) {
        	logger.error(uce);
            logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outfile));
        	throw new UnsupportedEncodingException(uce.getMessage());
        }
        catch (Exception e) { 
        	logger.error(e);
            logger.error(BatchOperationsUtil.generateErrorMsg(EMSG_WRITE_FAILED, outfile));
        	throw new BatchOperationsGetException(EMSG_GET_RANGE_FILE);    
        } finally {
            outputBroker.closeRangeFile();
            if (debug) {
                logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outfile));
            }
        }
        
    }

    private static void outputRangeData(final BatchOutputSPMDataBean outputBean, final BatchOutputFileBroker outputBroker,
        final OperationsObjectBroker operationsBroker) throws Exception {

        final Project project = outputBean.getProject();        
        // Raw list of Range objects; the elements are cast in getRangeData.
        final List ranges = operationsBroker.getRangeBroker().getRangesForProjectId(project.getId()); 
                
        // check to avoid NPE in next step
        if (ranges == null || ranges.isEmpty()) {
            // we have nothing to output, so simply return
            return;
        }        

        // Requested only after the emptiness check, so a project without ranges never obtains a
        // writer; the data bean's input encoding is passed along for the output.
        final CSVWriter writer = BatchOperationsGetUtil.getWriter(outputBroker, 
                4, RB.getString(EMSG_GET_RANGE_FILE), outputBean.getDataBean().getInputEncoding());
        // The headers array and util buffer come from outputBean and go to every row writer below,
        // so all rows reuse the same array and buffer.
        final String[] headers = outputBean.getHeaders();
        final StringBuilder utilBuffer = outputBean.getUtilBuffer();
        final BatchDataBean dataBean = outputBean.getDataBean();
        
        final Template template = outputBean.getTemplate();
        final String cultureId = template.getDefaultCultureId();
        final boolean displayShort = outputBean.isDisplayShort();        

        // The translator is built for the template's default culture and this project, and is
        // wrapped in a DelegateFormula that getRangeData passes to every range conversion.
        final FormulaIdToNameTranslator transformer = new FormulaIdToNameTranslator(dataBean.getEntityKey(), 
        		template.getDefaultCultureId(), project.getId(), true);
        final DelegateFormula del = new DelegateFormula(transformer);        

        // Converting all ranges once lets the three sections iterate the same beans, with the same
        // reference numbers and interval order in each.
        final ArrayList<BatchRangeBean> rangeBeans = getRangeData(ranges, del, cultureId);
        
        // Section one always gets its header, then exactly one general row per range, in the order
        // the broker returned the ranges.
        BatchRangeOutput.writeHeader1(writer, false, displayShort);
        Iterator<BatchRangeBean> iter = rangeBeans.iterator();
        while (iter.hasNext()) {
        	final BatchRangeBean rBean = iter.next();
        	BatchRangeOutput.writeRangeGeneralRow(writer, headers, dataBean, rBean, utilBuffer, displayShort);
        }
        
        Iterator<BatchIntervalBean> iter3;
        
        
        // 2nd section of range file: item ranges
        
        boolean first = true;
        // The first flag makes header 2 appear once, just before the first interval of keyword
        // type 20; if no range has such an interval, this section writes neither header nor rows.
        iter = rangeBeans.iterator();
        while (iter.hasNext()) {
        	final BatchRangeBean rBean = iter.next();
        	iter3 = rBean.getIntervals().iterator();
        	while (iter3.hasNext()) {
        		final BatchIntervalBean iBean = iter3.next();
        		// Intervals of any other keyword type are skipped in this pass.
        		if (iBean.getKeywordType() == 20) {
        			if (first) {
        				BatchRangeOutput.writeHeader2(writer, displayShort);
        				first = false;
        			}
        			BatchRangeOutput.writeRangeIntervalRow(writer, headers, dataBean, iBean, utilBuffer, displayShort);
        		}
        	}
        	
        }
        
        
        // 3rd and last section of the range file: special values ranges
        
        first = true;
        // Same scan again, selecting keyword type 21 and writing header 3 once before the first
        // match; other types are skipped.
        iter = rangeBeans.iterator();
        while (iter.hasNext()) {
        	final BatchRangeBean rBean = iter.next();
        	iter3 = rBean.getIntervals().iterator();
        	while (iter3.hasNext()) {
        		final BatchIntervalBean iBean = iter3.next();
        		if (iBean.getKeywordType() == 21) {
        			if (first) {
        				BatchRangeOutput.writeHeader3(writer, displayShort);
        				first = false;
        			}
        			BatchRangeOutput.writeRangeSpecialRow(writer, headers, dataBean, iBean, utilBuffer, displayShort);
        		}
        	}
        }
    }
    
    /**
     * Builds one BatchRangeBean per Range, numbering them from 1 in list order: with three ranges
     * the beans get reference numbers 1, 2 and 3.
     */
    private static ArrayList<BatchRangeBean> getRangeData(final List ranges, final DelegateFormula del, final String cultureId) {
    	final ArrayList<BatchRangeBean> rangeBeans = new ArrayList<BatchRangeBean>();
    	int refnum = 1;
    	final Iterator iter = ranges.iterator();
    	while (iter.hasNext()) {
    		final Range range = (Range)iter.next();
    		final BatchRangeBean rBean = BatchOperationsRange.getRangeData(range, refnum, cultureId, del);
    		// Sorts the bean's interval list in place into its natural order, so each range's
    		// interval rows come out sorted in both later sections.
    		Collections.sort(rBean.getIntervals());
    		rangeBeans.add(rBean);
    		refnum++;
    	}
    	
    	return rangeBeans;    	
    }    
}

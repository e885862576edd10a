/*
 * Writes a batch export's element rows for one container, either a project or a scorecard, to the
 * element CSV writer kept in slot 1 of the output bean. Each public entry point loads the
 * container's elements and returns if there are none. Otherwise it opens or reuses the writer,
 * writes the header once per bean, and passes control to outputForContainer. Each element whose
 * period type the cache manager accepts is expanded into element beans, and those beans are
 * written in order. The first bean then drives attribute output and either cell plus cell-format
 * output or filtered-cell output. The writer and the header-written flag live on the output bean,
 * so a project call followed by scorecard calls appends to one file under a single header.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchElementOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchGetElementData;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.get.filter.OutputFilteredCellData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchCacheManager;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OutputElementData {
	
	private static Logger logger = Logger.getLogger(OutputElementData.class.getName());
	
	public final static String OUTPUT_FILE = "bmf.object.output.file.element.txt";
	
	private final static String IMSG_BEGIN_WRITE = "bmf.imsg.get.init.writer.begin.output.fmt";
	private final static String IMSG_END_WRITE = "bmf.imsg.get.init.writer.end.output.fmt";
	private final static String EMSG_WRITE_FAILED = "bmf.emsg.get.output.error.fmt";
	/**
	 * The text this key resolves to through RB is passed when the writer is created and is also
	 * the message of every BatchOperationsGetException thrown here.
	 */
	public final static String EMSG_GET_ELEMENT_FILE = "bmf.emsg.get.error.outputfile.element.txt";
	
	/**
	 * Uses the project's name in the given culture as the container name, and takes the cache bean
	 * and the short-display flag from the output bean.
	 */
	public static void outputProjectLevelElements
	(BatchOutputSPMDataBean outputBean, String projectId, String cultureId, 
			BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker)
	throws BatchOperationsGetException, UnsupportedEncodingException {
		try {
	    	List eData = BatchBrokerUtilElement.getElementsForContainer
	    	(operationsBroker, projectId, "bmf.imsg.while.elements.txt");
	    	
    		// With no elements, no writer is opened and no header is written, so slot 1 and the
    		// header flag stay as they were.
    		if(eData == null || eData.isEmpty()) {
    			return; 
    		}
    		// Debug messages here are gated by the bean's debug flag, while outputForContainer and
    		// processByElement check the logger level instead.
    		boolean debug = outputBean.isDebug();
    		if(debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg
						(IMSG_BEGIN_WRITE, outputBean.getElementOutputFile()));
			}
    		// The writer must exist before writeElementHeader uses it, so these two calls stay in
    		// this order.
    		CSVWriter elementWriter = openElementOutputFile(outputBean, outputBroker);
        	writeElementHeader(outputBean, elementWriter);
        	outputForContainer(outputBean, projectId, outputBean.getProject().getName(cultureId), 
					elementWriter, eData, outputBean.getDataBean().getCacheBean(), outputBean.isDisplayShort(), operationsBroker);
			if(debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg
						(IMSG_END_WRITE, outputBean.getElementOutputFile()));
			}
    		eData = null;
		}catch(UnsupportedEncodingException uce) {
			logger.error(uce);
			logger.error(BatchOperationsUtil.generateErrorMsg
					(EMSG_WRITE_FAILED, outputBean.getElementOutputFile()));
			throw new UnsupportedEncodingException(uce.getMessage());
		}catch(Exception e) {
			logger.error(e);
			logger.error(BatchOperationsUtil.generateErrorMsg
					(EMSG_WRITE_FAILED, outputBean.getElementOutputFile()));
			throw new BatchOperationsGetException(RB.getString(EMSG_GET_ELEMENT_FILE));
		}
    }
	/**
	 * Scorecard variant: unlike the project path, the caller supplies the cache bean and the
	 * short-display flag, and the container name comes from the scorecard in the given culture.
	 */
	public static void outputScorecardElements
	(BatchOutputSPMDataBean outputBean, String cultureId, Scorecard scorecard, String scorecardId, 
			BatchCacheBean cacheBean, boolean displayShort,
			BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker)
	throws BatchOperationsGetException, UnsupportedEncodingException {
		try {
	    	List eData = BatchBrokerUtilElement.getElementsForContainer
	    	(operationsBroker, scorecardId, "bmf.imsg.while.elements.txt");
	    	
    		if(eData == null || eData.isEmpty()) {
    			return; 
    		}
    		boolean debug = outputBean.isDebug();
    		if(debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg
						(IMSG_BEGIN_WRITE, outputBean.getElementOutputFile()));
			}
    		CSVWriter elementWriter = openElementOutputFile(outputBean, outputBroker);
        	writeElementHeader(outputBean, elementWriter);
        	outputForContainer(outputBean, scorecardId, scorecard.getName(cultureId),
					elementWriter, eData, cacheBean, displayShort, operationsBroker);
			if(debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg
						(IMSG_END_WRITE, outputBean.getElementOutputFile()));
			}
		}catch(UnsupportedEncodingException uce) {
			logger.error(uce);
			logger.error(BatchOperationsUtil.generateErrorMsg
					(EMSG_WRITE_FAILED, outputBean.getElementOutputFile()));
			throw new UnsupportedEncodingException(uce.getMessage());
		}catch(Exception e) {
			logger.error(e);
			logger.error(BatchOperationsUtil.generateErrorMsg
					(EMSG_WRITE_FAILED, outputBean.getElementOutputFile()));
			throw new BatchOperationsGetException(RB.getString(EMSG_GET_ELEMENT_FILE));
		}
    }
	/**
	 * Expects an already open writer and writes no header itself. Callers that bypass the two
	 * entry points must call openElementOutputFile and writeElementHeader first.
	 */
	public static void outputForContainer
	(BatchOutputSPMDataBean outputBean, String containerId, String containerName, CSVWriter elementWriter, List eData, 
			BatchCacheBean cacheBean, boolean displayShort, OperationsObjectBroker operationsBroker)
	throws UnsupportedEncodingException, Exception {
		if(eData == null || eData.isEmpty()) {
			return;
		}
		boolean debug = logger.isDebugEnabled();
		if(debug) {
			logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.getting.elements.fmt", containerId));
		}
		processByElement(eData, outputBean, operationsBroker, elementWriter, containerName, cacheBean, displayShort);
    }
	private static void processByElement
	(List eData, BatchOutputSPMDataBean outputBean, OperationsObjectBroker operationsBroker, CSVWriter elementWriter, 
			String containerName, BatchCacheBean cacheBean, boolean displayShort)
			throws UnsupportedEncodingException, Exception {
		boolean debug = logger.isDebugEnabled();
		Iterator iter = eData.iterator();
		String periodTypeName;
		boolean isNullPeriodType;
		// The counter is zero-based and only feeds the per-element debug message.
		int i = 0;
		while(iter.hasNext()) {
			if(debug) {
				logger.debug(BatchOperationsUtil.generateInfoMsg
						("bmf.imsg.get.element.fmt", Integer.toString(i)));
			}
			Element element = (Element)iter.next();
			periodTypeName = element.getPeriodType();
			// A true result from the cache manager skips the element entirely, so it gets no
			// element rows, attributes or cells.
			isNullPeriodType = BatchCacheManager.cachePeriodTypeByPeriodId(periodTypeName, cacheBean);
			if(!isNullPeriodType) {
				processElement(element, outputBean, elementWriter, containerName, cacheBean, displayShort, operationsBroker);
			}
			i++;
		}
	}
	
	/***
	 * Write out elements 
	 * Step 1, write out the element data
	 * Step 2, return the first element bean and store for later output
	 ***/
	private static BatchElementBean outputElements
	(CSVWriter writer, List elementBeans, String containerName, BatchOutputSPMDataBean outputBean)
	throws Exception {
		String[] headers = outputBean.getHeaders();
		// This scratch buffer belongs to the output bean and is reused for every row written.
		StringBuilder utilBuffer = outputBean.getUtilBuffer();
		BatchDataBean dataBean = outputBean.getDataBean();
		
		// used for summary info 
		BatchElementBean firstElementBean = null;
		
		Iterator iter = elementBeans.iterator();
		BatchElementBean elementBean;
		boolean first = true;
		while(iter.hasNext()) {
			
			elementBean = (BatchElementBean)iter.next();
			
			// Now we need to add the container name to the element bean
			elementBean.setContainerName(containerName);
			
			// Save the first element so we can use it later for summary info 
			if(first) {
				firstElementBean = elementBean;
				first = false;
			}
			
			BatchElementOutput.writeElementResultsData
			(writer, headers, dataBean, elementBean, utilBuffer);
		}
		return firstElementBean;
	}
	
	/**
	 * Output happens in a fixed order per element: element rows first, then attributes, then
	 * cells. This is because both later steps take the first element bean returned by the row
	 * step.
	 */
	private static void processElement	
	(Element element, BatchOutputSPMDataBean outputBean, CSVWriter elementWriter, String containerName, 
			BatchCacheBean cacheBean, boolean displayShort, OperationsObjectBroker operationsBroker)
	throws UnsupportedEncodingException, Exception {
		BatchOutputFileBroker outputBroker = outputBean.getOutputBroker();
		List elementBeans = BatchGetElementData.getElementBeans(element, 
				outputBean.getDataBean(), operationsBroker, outputBean.getTemplate(), 
				outputBean.getProject().getId(), cacheBean, displayShort, outputBean.getErrorBroker());
		
		// The list is assumed non-null. An empty list means the element leaves nothing in any
		// output file.
		if(elementBeans.isEmpty()) {
			return;
		}
		
		// this contains the first element bean and is used for the attribute and cell output
		BatchElementBean firstElementBean = outputElements
			(elementWriter, elementBeans, containerName, outputBean);
		OutputAttributeData.doAttributes(element, outputBean, outputBroker, firstElementBean, displayShort);
		// The bean's filtered flag chooses the cell path. Unfiltered output writes cells and cell
		// formats, while filtered output writes only the filtered cell data, without the
		// short-display flag.
		if(!outputBean.isFiltered()) {
			OutputCellData.outputForElement(element, firstElementBean, outputBean, outputBroker, cacheBean, displayShort, operationsBroker);
			OutputCellFormatData.outputForElement(element, outputBean, outputBroker, operationsBroker);
		}else {
			OutputFilteredCellData.outputForElement
			(element, outputBean, firstElementBean, outputBroker, cacheBean, operationsBroker);
		}
	}
	/***
	 * Create and open the element file output
	 ***/
	public static CSVWriter openElementOutputFile
	(BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker) throws Exception {
		// The writer is created once and cached in slot 1 of the bean. For example, the first
		// project call creates it and later scorecard calls get the same instance back.
		CSVWriter elementWriter = outputBean.getWriter(1);
		if(elementWriter == null) {
			elementWriter = BatchOperationsGetUtil.getWriter
			(outputBroker, 1, RB.getString(EMSG_GET_ELEMENT_FILE), 
					outputBean.getDataBean().getInputEncoding());
			outputBean.setWriter(1, elementWriter);
		}
		return elementWriter;
	}
	public static void writeElementHeader(BatchOutputSPMDataBean outputBean, CSVWriter elementWriter) 
		throws BatchOperationsGetException, Exception {
		// The flag on the bean keeps the header to one per output bean, however many containers
		// are written.
		if(!outputBean.isDidWriteElementHeader()) {
			writeHeader(elementWriter);
			outputBean.setDidWriteElementHeader(true);
		}
	}
	
	public static void writeHeader(CSVWriter writer)
	throws BatchOperationsGetException {
		try {
			BatchElementOutput.writeElementHeader(writer, false);
		}catch(Exception e) {
			logger.error(e);
			throw new BatchOperationsGetException(RB.getString(EMSG_GET_ELEMENT_FILE));
		}
	}    
}

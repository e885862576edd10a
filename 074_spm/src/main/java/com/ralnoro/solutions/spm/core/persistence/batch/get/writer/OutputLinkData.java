/*
 * Writes every link of the current project to the link CSV through writer slot 9, in two sections.
 * doLinks wraps outputLinkData with debug logging and error translation, and it closes the link
 * file through the broker in a finally block. outputLinkData first turns all links into
 * BatchLinkBean objects held in memory. It then writes the first header with one general row per
 * link, followed by the second header with each link's parameter rows.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchGetLinkData;
import com.ralnoro.solutions.spm.core.persistence.batch.link.BatchLinkOutput;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class OutputLinkData {
	
	private static Logger logger = Logger.getLogger(OutputLinkData.class.getName());
	
	public final static String EMSG_GET_LINK_FILE = "bmf.emsg.get.error.outputfile.link.txt";
	
	private final static String OUTPUT_FILE = "bmf.object.output.file.link.txt";
	private final static String IMSG_BEGIN_WRITE = 
	"bmf.imsg.get.init.writer.begin.output.fmt";
	private final static String IMSG_END_WRITE = 
	"bmf.imsg.get.init.writer.end.output.fmt";
	private final static String EMSG_WRITE_FAILED = 
	"bmf.emsg.get.output.error.fmt";

	public static void doLinks
	(BatchOutputSPMDataBean outputBean, OperationsObjectBroker operationsBroker, BatchOutputFileBroker outputBroker)
			throws BatchOperationsGetException, UnsupportedEncodingException {
		boolean debug = logger.isDebugEnabled();
		// The resolved file name is used only in log messages.
		String outfile = RB.getString(OUTPUT_FILE);
		if(debug) {
			logger.debug
			(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE, outfile));
		}
		try {
			outputLinkData(outputBean, outputBroker, operationsBroker);
		}catch(UnsupportedEncodingException uce) {
			logger.error(uce);
			logger.error(BatchOperationsUtil.generateErrorMsg
						(EMSG_WRITE_FAILED, outfile));
			// Encoding failures keep their type and message. Every other failure is logged and
			// becomes a BatchOperationsGetException.
			throw new UnsupportedEncodingException(uce.getMessage());
		}catch(Exception e) {
			logger.error(e);
			logger.error(BatchOperationsUtil.generateErrorMsg
					(EMSG_WRITE_FAILED, outfile));
			throw new BatchOperationsGetException(EMSG_GET_LINK_FILE);
		}finally {
			// This runs on every path, including the early return for a project with no links,
			// where no writer was opened here.
			outputBroker.closeLinkFile();
			if(debug) {
				logger.debug
				(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outfile));
			}
		}
	}
	private static void outputLinkData
   	(BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker, 
   			OperationsObjectBroker operationsBroker)
    throws UnsupportedEncodingException, Exception {
		
		String projectId = outputBean.getProject().getId();
		// Link text is taken in the template's default culture, not in a culture chosen by the
		// caller.
		String cultureId = outputBean.getTemplate().getDefaultCultureId();
		boolean displayShort = outputBean.isDisplayShort();
		String[] buffer = outputBean.getHeaders();
		BatchDataBean dataBean = outputBean.getDataBean();
   	
		// Use an ArrayList to store link beans in memory
		ArrayList<BatchLinkBean> linkBeans = new ArrayList<BatchLinkBean>();
		
   		List links = operationsBroker.getLinkOperation().getLinksForProject(projectId);
   	
   		// check both 'null' and 'isEmpty'
		if(links == null || links.isEmpty()) {
			return;
		}
	   	
	   	Iterator iter;
	   	CSVWriter writer = BatchOperationsGetUtil.getWriter
	   	(outputBroker, 9, RB.getString(EMSG_GET_LINK_FILE), 
	   			outputBean.getDataBean().getInputEncoding());
	   	// The first header is written before any bean is built. If getLinkData fails for some
	   	// link, the file is left holding only this header.
	   	BatchLinkOutput.writeHeader1(writer, false, displayShort);
	   	
	   	iter = links.iterator();
		BatchLinkBean linkBean;
	   	// There is one bean per link, so linkBeans is never empty after this loop, and the second
	   	// section is always written.
	   	while(iter.hasNext()) {
	   		Link link = (Link)iter.next();
	   		// 1st step is to get all the data... which stores it in memory
	   		linkBean = BatchGetLinkData.getLinkData(link, cultureId, displayShort);
			linkBeans.add(linkBean);
	   	}
	    links = null;
	    
		// 2nd step is to output link bean info
	    iter = linkBeans.iterator(); 
	    while(iter.hasNext()) {
	    	linkBean = (BatchLinkBean)iter.next();
	    	BatchLinkOutput.writeLinkGeneral(linkBean, writer, buffer, dataBean, displayShort);
	    }
	    
	    boolean first = true;
	    iter = linkBeans.iterator();
	    while(iter.hasNext()) {
	    	linkBean = (BatchLinkBean)iter.next();
	    	// The second header goes out once, just before the first link's parameters.
	    	if(first) {
	    		BatchLinkOutput.writeHeader2(writer, displayShort);
	    		first = false;
	    	}
	    	// The link id is passed with its parameters so each parameter row can be tied back to
	    	// its general row.
	    	BatchLinkOutput.writeLinkParms(linkBean.getParms(), linkBean.getId(), writer, buffer, dataBean, displayShort);
	    }
   }

}

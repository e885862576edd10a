/*
 * Writes one project's record and its permissions to the project CSV through writer slot 5.
 * doProject wraps outputProjectData with debug logging and error translation, and it closes the
 * project file through the broker in a finally block. outputProjectData builds a project bean and
 * returns if none comes back. Otherwise it writes the first header and the project row. It then
 * writes the second header and one row per permission only when the project has any permissions.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchGetProjectData;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchProjectFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class OutputProjectData {
	
	private static Logger logger = Logger.getLogger(OutputProjectData.class.getName());
	
	private final static String OUTPUT_FILE = "bmf.object.output.file.project.txt";
	private final static String IMSG_BEGIN_WRITE = 
	"bmf.imsg.get.init.writer.begin.output.fmt";
	private final static String IMSG_END_WRITE = 
	"bmf.imsg.get.init.writer.end.output.fmt";
	private final static String EMSG_WRITE_FAILED = 
	"bmf.emsg.get.output.error.fmt";
	public final static String EMSG_GET_PROJECT_FILE = "bmf.emsg.get.error.outputfile.project.txt";
	
	
	public static void doProject
	(BatchOutputSPMDataBean outputBean, Template template, OperationsObjectBroker operationsBroker, BatchOutputFileBroker outputBroker)
	throws BatchOperationsGetException, UnsupportedEncodingException {
		// The resolved file name is used only in log messages.
		String outfile = RB.getString(OUTPUT_FILE);
		boolean debug = logger.isDebugEnabled();
		if(debug) {
			logger.debug
			(BatchOperationsUtil.generateInfoMsg(IMSG_BEGIN_WRITE, outfile));
		}
		try {
			outputProjectData(outputBean, template, outputBroker, operationsBroker);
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
			throw new BatchOperationsGetException(EMSG_GET_PROJECT_FILE);
		}finally {
			// This runs on every path, including a null project bean, where no writer was opened
			// here.
			outputBroker.closeProjectFile();
			if(debug) {
				logger.debug
				(BatchOperationsUtil.generateInfoMsg(IMSG_END_WRITE, outfile));
			}
		}
	}
	
   private static void outputProjectData
   (BatchOutputSPMDataBean outputBean, Template template, BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker)
   throws Exception {
	   BatchProjectBean pBean = BatchGetProjectData.getProjectData
	   (operationsBroker, template, outputBean.getProject());
   		// A null bean returns before the writer is opened, so no header is written.
   		if(pBean == null) {
   			return;
   		}
	   	CSVWriter writer = BatchOperationsGetUtil.getWriter
	   	(outputBroker, 5, RB.getString(EMSG_GET_PROJECT_FILE), 
	   			outputBean.getDataBean().getInputEncoding());
   		String[] headers = outputBean.getHeaders();
   		StringBuilder utilBuffer = outputBean.getUtilBuffer();
   		boolean displayShort = outputBean.isDisplayShort();
   	
	   	BatchProjectFileIO.writeHeader1(writer, false, displayShort);
	   	String projectName = pBean.getProjectName();
	   	BatchProjectFileIO.writeProjectResultsData
	   	(writer, headers, outputBean.getDataBean(), pBean, utilBuffer, outputBean.isDisplayShort());
	   	
		// Permissions are fetched only after the project row is written, so that row is present
		// even when the project has no permissions. The list is assumed non-null.
		ArrayList permBeans = BatchOperationsSecurityPermissions.getObjectPermissions
		(8, pBean.getId(), displayShort, operationsBroker);
		if(permBeans.isEmpty()) {
			return;
		}
		// The second header appears only when at least one permission exists. For example, two
		// permissions give this header followed by two rows.
		BatchProjectFileIO.writeHeader2(writer, displayShort);
		// output permission data
		Iterator iter = permBeans.iterator();
		BatchPermissionsBaseBean permBean;
		while(iter.hasNext()) {
			permBean = (BatchPermissionsBaseBean)iter.next();
			// Each permission row repeats the project name taken from the bean, which links it
			// back to the project row above.
			BatchProjectFileIO.writeProjectPermissionsData
			(writer, headers, outputBean.getDataBean(), projectName, permBean, utilBuffer, outputBean.isDisplayShort());
		}
	}
}

/*
 * Static helpers that turn a tokenized setup line into a template create, modify or permission
 * change, plus lookups of templates by name or id. The doProcess entry points classify token 0,
 * handle only object code 4, check token counts and set the error broker's current token length
 * around the work, resetting it to -1 afterwards. They delegate to processTemplateCreate or
 * processTemplateModify, which parse into the data bean, run extra validation and then call the
 * template operation, in that order. Each batch exception caught there makes the error broker
 * write its error and is rethrown as SPMException. The returned flag is false once a line is
 * recognised as a template line and true otherwise.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchBrokerUtilBase;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchKeywordException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectBuildException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchSetupTemplateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BatchBrokerUtilTemplate extends BatchBrokerUtilBase {
	private static org.apache.log4j.Logger logger = Logger.getLogger(BatchBrokerUtilTemplate.class.getName());
	/**
	 * Resource key for the plural label used in the message when the template list cannot be
	 * fetched.
	 */
	private static final String TEMPLATES = "bmf.object.type.templates.txt";

	/**
	 * Order matters: parsing fills the data bean, validation checks what was parsed, and
	 * createTemplate reads the result from the same bean.
	 */
	public static void processTemplateCreate(boolean debug, String[] tok, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws IOException, BatchDataParseException, BatchObjectBuildException {
		BatchTemplateFileIO.parseNewTemplateData(debug, tok, dataBean, errorBroker);
		BatchTemplateFileIO.additionalValidationCreate(tok, dataBean, errorBroker);
		operationsBroker.getBMFTemplateOperation().createTemplate(debug, dataBean, operationsBroker, errorBroker);
	}

	public static void processTemplateModify(boolean debug, String[] tok, int operationCode, 
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) 
	throws IOException, BatchObjectBuildException, BatchDataParseException {
		// Same parse, validate, apply sequence as create, with the operation code passed through
		// to parsing.
		BatchTemplateFileIO.parseModifyTemplateData(debug, tok, operationCode, dataBean, operationsBroker, errorBroker);
		BatchTemplateFileIO.additionalValidationModify(tok, operationsBroker, dataBean, errorBroker);
		operationsBroker.getBMFTemplateOperation().modifyTemplate(debug, dataBean, operationsBroker, errorBroker);				
	}

	public static void processTemplateModifyPermissions(String[] tok, Map users, BatchDataBean dataBean, 
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException, SPMException {
		// Token 1 holds the security operation code; code 5 skips all parsing and permission
		// changes.
		int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.template.txt", 
				tok[1], 
				"bmf.header.security.opcode.txt", errorBroker);
		if (operationCode != 5) {
			// check required fields
			errorBroker.setCurrentTokenLength(6);
			BatchOperationsUtil.checkTokenCount(4, tok, 
					"bmf.object.type.template.txt", 
					6, errorBroker);
			// parse input fields
			errorBroker.setCurrentTokenLength(6);
			BatchTemplateBean tBean = BatchTemplateFileIO.parseModifyTemplatePermissions(tok, dataBean, 
					operationCode, operationsBroker, errorBroker);
			// additional validations
			BatchTemplateFileIO.additionalValidationPermissionsModify(tBean, users, operationsBroker, dataBean, 
					errorBroker);
			// The parsed template bean is applied through the shared permission processor, with 4
			// passed as the object code, matching the code handled by the doProcess entry points.
			BatchOperationsSecurityPermissions.processObjectPermissions(4,
					tBean, dataBean, operationsBroker, errorBroker);
			errorBroker.setCurrentTokenLength(-1);
		}		
	}

	/**
	 * Catch SPM exceptions to log and then pass on up the chain.
	 * 
	 * @param tok
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws IOException
	 * @throws SPMException
	 */
	public static boolean doProcessTemplateCreate(String[] tok, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker) 
	throws IOException, SPMException {
		// Stays true unless token 0 classifies as object code 4, telling the caller the line still
		// needs another handler.
		boolean continueProcessing = true;
		try {
			// A general count check runs before token 0 is read, so determineSPMObject never sees
			// an empty token array that fails this check.
			BatchOperationsUtil.checkTokenCount(-1, tok, 
					"bmf.object.input.file.setup.txt", 
					1, errorBroker);
			int spmObject = BatchBrokerUtilSetup.determineSPMObject(tok, 0, 
					errorBroker);
			if (spmObject == 4) {
				// Cleared before the template checks run, so a recognised template line is claimed
				// even when a later check throws.
				continueProcessing = false;
				// check required fields
				BatchOperationsUtil.checkTokenCount(4, tok, 
						"bmf.object.type.template.txt", 4,
						errorBroker);
				// format output fields
				errorBroker.setCurrentTokenLength(4);
				BatchBrokerUtilTemplate.processTemplateCreate( 
						logger.isDebugEnabled(),
						tok, dataBean, operationsBroker, errorBroker);
				errorBroker.setCurrentTokenLength(-1);
			}
		}
		catch (BatchKeywordException bke) {
			errorBroker.writeError();
			throw new SPMException(bke.getMessage());
		}
		catch (BatchTokenCountException btc) {
			errorBroker.writeError();
			throw new SPMException(btc.getMessage());
		}
		catch (BatchIgnoreExceptionException bie) {
			errorBroker.writeError();
			throw new SPMException(bie.getMessage());
		}
		catch (BatchObjectBuildException bobe) {
			errorBroker.writeError();
			throw new SPMException(bobe.getMessage());
		}
		catch (BatchDataParseException bdp) {
			errorBroker.writeError();
			throw new SPMException(bdp.getMessage());
		}
		return continueProcessing;
	}	

	/**
	 * Catch SPM exceptions to log and then pass on up the chain.
	 * 
	 * @param debug
	 * @param tok
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @return <code>true</code> if the line is not a template line
	 * @throws IOException
	 * @throws SPMException
	 */
	public static boolean doProcessTemplateModify(boolean debug, String [] tok, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	throws IOException, SPMException {
	if(debug) logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.reading.fmt", RB.getString("bmf.object.type.template.txt")));

		boolean continueProcessing = true;
		try {
			BatchOperationsUtil.checkTokenCount(-1, tok, 
					"bmf.object.input.file.setup.txt", 
					1, errorBroker);
			int spmObject = BatchBrokerUtilSetup.determineSPMObject(tok, 0, 
					errorBroker);
			// Only object code 4 is handled; any other value returns true without touching the
			// data bean.
			if (spmObject == 4) {
				continueProcessing = false;
				int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.type.template.txt", 
						tok[1], 
						"bmf.header.operation.code.txt", errorBroker);
				
				// Operation code 5 still claims the line (the flag is already false) but performs
				// no modification.
				if (operationCode != 5) {
					
					// check required fields
					BatchOperationsUtil.checkTokenCount(4, tok, 
							"bmf.object.type.template.txt", 7,
							errorBroker);					
					// format output fields
					errorBroker.setCurrentTokenLength(7);
						BatchBrokerUtilTemplate.processTemplateModify( 
							debug, tok, operationCode, dataBean, operationsBroker, errorBroker);
					errorBroker.setCurrentTokenLength(-1);
				}
			}
		}
		catch (BatchKeywordException bke) {
			errorBroker.writeError();
			throw new SPMException(bke.getMessage());
		}
		catch (BatchTokenCountException btc) {
			errorBroker.writeError();
			throw new SPMException(btc.getMessage());
		}
		catch (BatchIgnoreExceptionException bie) {
			errorBroker.writeError();
			throw new SPMException(bie.getMessage());
		}
		catch (BatchObjectBuildException bobe) {
			errorBroker.writeError();
			throw new SPMException(bobe.getMessage());
		}
		catch (BatchDataParseException bdp) {
			errorBroker.writeError();
			throw new SPMException(bdp.getMessage());
		}
		return continueProcessing;
	}

	/**
	 * Loads every template and scans them in order, comparing each template's default-culture name
	 * with the requested name ignoring case, so "Sales" matches "SALES"; the first match is
	 * returned, null if none matches.
	 */
	public static Template getTemplateFromDatabaseByName(OperationsObjectBroker operationsBroker, 
			String templateName, boolean logError, String whileString)
	throws BatchSetupTemplateException {
		Template template = null;
		List templates = null;
		boolean err = false;
		try {
			templates = operationsBroker.getTemplateOperation().getAllTemplates();
		} catch (Exception e) {
			err = true;
			if (logError) logger.error(e);
		}
		// A failed or null list fetch lands in the else branch and raises
		// BatchSetupTemplateException; the logError flag only decides whether the underlying
		// exception is logged first.
		if (!err && templates != null) {
			Iterator iter = templates.iterator();
			boolean found = false;
			// The loop stops at the first match, leaving template pointing at it.
			while (iter.hasNext() && !found) {
				template = (Template) iter.next();
				String templateNameCurrent = template.getName(template.getDefaultCulture());
				if (templateNameCurrent.equalsIgnoreCase(templateName)) found = true;
			}
			if (found) return template;
		}
		else {
			String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", 
					RB.getString(TEMPLATES));
			throw new BatchSetupTemplateException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.error.generic.fmt", emsg, "", ""));			
		}
		return null;		
	}

	/**
	 * Looks up by the bean's id and returns null on a missing template or a lookup error.
	 */
	public static Template getTemplateFromDatabase(BatchTemplateBean tBean, OperationsObjectBroker operationsBroker, 
			boolean logError) {
		Template template = getTemplateForId(tBean.getId(), operationsBroker, logError);
		return template;
	}

	/**
	 * Turns a null lookup result into BatchObjectNotFoundException built from the data file, the
	 * while string and the line number, so callers never receive null.
	 */
	public static Template getTemplateForId(String templateId, OperationsObjectBroker operationsBroker,
			boolean logError, String dataFile, String whileString, int lineNumber)
	throws BatchObjectNotFoundException {
		Template template = null;
		template = getTemplateForId(templateId, operationsBroker, logError);
		if (template == null) {
			throw new BatchObjectNotFoundException(dataFile,
					"bmf.object.type.template.txt", whileString, lineNumber);
		}
		return template;
	}

	/**
	 * Both a thrown lookup exception and a null result map to null, so callers cannot tell an
	 * error from a missing template; logError only controls whether the exception is logged.
	 */
	public static Template getTemplateForId(String templateId, OperationsObjectBroker operationsBroker, 
			boolean logError) {
		boolean found = true;
		Template template = null;
		try {
			template = operationsBroker.getTemplateOperation().getTemplateForId(templateId);
			if (template == null) found = false;
		} catch (Exception e) {
			if (logError) logger.error(e);
			found = false;
		}
		if (!found) return null;
		else return template;			
	}
}

/*
 * Parses and validates template rows of a batch setup input file, which arrive as pre-split token
 * arrays. The parse methods copy columns into the BatchTemplateBean held by the BatchDataBean, or
 * into a new bean for permission rows. The matching additionalValidation methods then check those
 * values: names against the broker argument, ids as GUIDs, and lookups of the template, owner and
 * security identity. Parse must run before validation because validation reads only bean fields.
 * Most failures are logged and converted to BatchDataParseException or
 * BatchIgnoreExceptionException, carrying the message of the specific batch exception.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v54;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchBrokerArgsMismatchException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidTemplateOrProjectException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchBrokerUtilTemplate;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

public class BatchTemplateFileIO extends BatchOperationsFileIO {
	
	private static Logger logger = Logger
			.getLogger(BatchTemplateFileIO.class.getName());

	public static final String TEMPLATE_REFNUM = "1";
	//
	//   TEMPLATE data file definitions
	//
	public static final int TEMPLATE_NEWTEMPLATE_MINCOLS = 4;
	public static final int DFILE_POS_NEWTEMPLATE_KEYWORD = 0;
	public static final int DFILE_POS_NEWTEMPLATE_REFNUM = 1;
	private static final int DFILE_POS_NEWTEMPLATE_NAME = 2;
	private static final int DFILE_POS_NEWTEMPLATE_DESC = 3;
	public static final int TEMPLATE_MODTEMPLATE_MINCOLS = 7;
	public static final int DFILE_POS_MODTEMPLATE_KEYWORD = 0;
	public static final int DFILE_POS_MODTEMPLATE_OPCODE = 1;
	private static final int DFILE_POS_MODTEMPLATE_ID = 2;
	private static final int DFILE_POS_MODTEMPLATE_NAME = 3;
	private static final int DFILE_POS_MODTEMPLATE_NEWNAME = 4;
	private static final int DFILE_POS_MODTEMPLATE_OWNER = 5;
	private static final int DFILE_POS_MODTEMPLATE_DESC = 6;
	public static final int TEMPLATE_MODTEMPLATEPERMS_MINCOLS = 6;
	public static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_OPCODE = 1;
	private static final int DFILE_POS_MODTEMPLATEPERMS_TEMPLATE_NAME = 2;
	private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDENTITY = 3;
	private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDTYPE = 4;
	private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_PERMISSIONS = 5;

	//
	//   TEMPLATE data file decode methods
	//
	public static void parseNewTemplateData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws IOException, BatchDataParseException
	{
		// The shared bean is marked processed and not GUID-based before any column is read, so the
		// flags stay set even when a label below fails.
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		tBean.setTemplateProcessed(true);
		tBean.setGuidBased(false);
		try {
			String templateName = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_NEWTEMPLATE_NAME], false,
					"bmf.header.template.name.txt", errorBroker);
			tBean.setTemplateName(templateName);
			String templateDesc = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_NEWTEMPLATE_DESC], true,
					"bmf.header.template.desc.txt", errorBroker);
			tBean.setDescription(templateDesc);
		}  catch (BatchIgnoreExceptionException bie) {
			throw new BatchDataParseException(bie.getMessage());
		}
	}

	public static void parseModifyTemplateData(String[] tok, int operationCode, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws IOException, BatchDataParseException
	{
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		try {
			// The operation code is stored before the switch, and additionalValidationModify later
			// branches on it. A code other than 1, 2 or 3 reads no columns, yet the bean is still
			// marked processed.
			tBean.setOperationCode(operationCode);
			// operation codes 1 and 3 carry the full column set, 2 only id and name
			switch(operationCode) {
			case 1:
			case 3:
				getTemplateModifyCommon(tBean, tok, operationCode, errorBroker, dataBean.isMigrate());
				break;
			case 2:
				// Code 2 reads only the id (up to 65536) and the name, leaving owner, new name and
				// description unset.
				String id = getValue("bmf.object.input.file.setup.txt",
						tok[DFILE_POS_MODTEMPLATE_ID], 65536, false,
						"bmf.header.template.id.txt", errorBroker);
				tBean.setId(id);
				String templateName = getLabel("bmf.object.input.file.setup.txt",
						tok[DFILE_POS_MODTEMPLATE_NAME], false,
						"bmf.header.template.name.txt", errorBroker);
				tBean.setTemplateName(templateName);
				break;
			}
		}  catch (BatchIgnoreExceptionException bie) {
			throw new BatchDataParseException(bie.getMessage());
		}
		// Only reached when no parse error was thrown, unlike parseNewTemplateData, which sets the
		// flag first.
		tBean.setTemplateProcessed(true);
	}

	public static BatchTemplateBean parseModifyTemplatePermissions(String[] tok,
			BatchDataBean dataBean,
			int secOpCode,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		// Each permission row gets a new bean, so several rows do not overwrite one another. Only
		// the Template and the name argument are copied from the shared bean.
		BatchTemplateBean tBean = new BatchTemplateBean();
		BatchTemplateBean defaultBean = dataBean.getTemplateArg();
		tBean.setTemplate(defaultBean.getTemplate());
		tBean.setTemplateNameArgument(defaultBean.getTemplateNameArgument());
		tBean.setSecurityOperation(secOpCode);
		// Column 2 holds the template name, which confirmTemplateNameMatch later compares with the
		// name argument. No conversion happens here: a BatchIgnoreExceptionException reaches the
		// caller as thrown.
		String tname = getValue("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODTEMPLATEPERMS_TEMPLATE_NAME], 65536, false,
				"bmf.header.template.id.txt", errorBroker);
		tBean.setTemplateName(tname);
		// security operation 5 needs no identity or permission columns
		if(secOpCode!=5) {
			String secID = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDENTITY], 65536, false,
					"bmf.header.security.identity.txt", errorBroker);
			tBean.setSecurityIdentity(secID);
			String secIDType = getLabel("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDTYPE], false,
					"bmf.header.security.id.type.txt", errorBroker);
			tBean.setSecurityIDType(secIDType);
			String perms = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_PERMISSIONS], 65536, true,
					"bmf.header.security.permissions.txt", errorBroker);
			tBean.setPermissions(perms);
		}
		return tBean;
	}

	//
	//   Template data validation methods
	//
	public static void additionalValidationCreate(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchDataParseException
	{
		// Creation only checks that the row names the template given as the argument.
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		confirmTemplateNameMatch(tBean, tok, dataBean, errorBroker);
	}

	public static void additionalValidationModify(String[] tok, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchDataParseException, IOException
	{
		Template template;
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		try {
			// The name check runs first for every operation code, and its BatchDataParseException
			// is not caught here. Only BatchIgnoreExceptionException is converted below.
			confirmTemplateNameMatch(tBean, tok, dataBean, errorBroker);
			switch(tBean.getOperationCode()) {
			case 1:
				// The GUID format is checked before the database lookup, so a malformed id fails
				// without a query. The found Template is stored for later use by
				// additionalValidationPermissionsModify.
				confirmTemplateGUID(tBean, tok, errorBroker);
				template = confirmTemplateExists(tBean, tok, operationsBroker, errorBroker);
				tBean.setTemplate(template);
				validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
				break;
			case 3:
				// Code 3 skips the GUID check and the lookup, so no Template is set on the bean.
				// Only the owner is validated.
				validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
				break;
			case 2:
				// Code 2 checks that the template exists, but the owner is not validated.
				confirmTemplateGUID(tBean, tok, errorBroker);
				template = confirmTemplateExists(tBean, tok, operationsBroker, errorBroker);
				tBean.setTemplate(template);
				break;
			}
		}  catch (BatchIgnoreExceptionException bie) {
			throw new BatchDataParseException(bie.getMessage());
		}
	}

	public static void additionalValidationPermissionsModify(BatchTemplateBean tBean,
			Map users,
			OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean,
			BatchOperationsErrorBroker errorBroker)
	throws BatchOperationsInitException, BatchIgnoreExceptionException, IOException, SPMException
	{
		// Operation 5 skips all checks, matching the parser, which reads no identity or permission
		// columns for it.
		if(tBean.getSecurityOperation()!=5) {
			confirmTemplateNameMatch(tBean, errorBroker.getTok(), dataBean, errorBroker);
			// Requires that the shared bean already holds a Template, for example from a code 1 or
			// 2 modify validation. Otherwise getTemplate() returns nothing to take the id from.
			tBean.setId(dataBean.getTemplateArg().getTemplate().getId());
			BatchOperationsUtil.validateUser(tBean.getSecurityIdentity(), 
					"bmf.object.input.file.setup.txt",
					"bmf.header.security.identity.txt",
					users, operationsBroker, errorBroker);
			// The validated ID type returned here replaces the parsed value on the bean.
			String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(tBean.getSecurityIDType(),
					"bmf.object.input.file.setup.txt",
					errorBroker);
			tBean.setSecurityIDType(idType);
			BatchOperationsSecurityPermissions.validateSecurityPermissionString(tBean.getPermissions(),
					"bmf.object.input.file.setup.txt",
					errorBroker);
		}
	}

	//
	//   private common methods
	//
	private static Template confirmTemplateExists(BatchTemplateBean tBean, String[] tok, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException
	{
		// A null result from the lookup is reported against the current input line and the
		// template id.
		Template template = BatchBrokerUtilTemplate.getTemplateFromDatabase(tBean, operationsBroker, true);
		if(template==null) {
			try {
				// The exception is thrown and caught at once so it can be logged, then rethrown as
				// BatchIgnoreExceptionException with the same message.
				throw new BatchInvalidTemplateOrProjectException("bmf.object.input.file.setup.txt", errorBroker.getCurrentLineNumber(),
						"bmf.header.template.id.txt", tBean.getId());
			} catch (BatchInvalidTemplateOrProjectException bitp) {
				logger.error(bitp);
				throw new BatchIgnoreExceptionException(bitp.getMessage());
			}
		}
		return template;
	}

	private static void confirmTemplateGUID(BatchTemplateBean tBean, String[] tok, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, IOException
	{
		// Only the id format is checked here. Existence is left to confirmTemplateExists.
		if(!BatchOperationsUtil.isAGUID(tBean.getId())) {
			try {
				throw new BatchInvalidGUIDException("bmf.object.input.file.setup.txt",
						tBean.getId(),
						errorBroker.getCurrentLineNumber());
			} catch (BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchIgnoreExceptionException(bige.getMessage());
			}
		}
	}

	private static void confirmTemplateNameMatch(BatchTemplateBean tBean, String[] tok, BatchDataBean dataBean, 
			BatchOperationsErrorBroker errorBroker) throws BatchDataParseException
	{
		// The comparison ignores case, so "Alpha" in the row matches the argument "ALPHA". The
		// template name must already be set by a parse method.
		if(!tBean.getTemplateName().equalsIgnoreCase(tBean.getTemplateNameArgument())) {
			// The return code is set to 3 before the mismatch exception, so the caller sees it
			// even though the exception propagates.
			dataBean.setRC(3);
			try {
				throw new BatchBrokerArgsMismatchException("bmf.object.input.file.setup.txt",
						"bmf.object.type.template.txt",
						tBean.getTemplateName(),
						tBean.getTemplateNameArgument());
			} catch (BatchBrokerArgsMismatchException bbame) {
				logger.error(bbame);
				throw new BatchDataParseException(bbame.getMessage());						
			}
		}
	}

	private static void validateModCommon(BatchTemplateBean tBean, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws IOException, BatchIgnoreExceptionException {
		// The owner is only checked when given, and it is only read for non-add actions, so add
		// rows never reach validateUser.
		if(!Utility.isBlank(tBean.getOwner())) {
			BatchOperationsUtil.validateUser(tBean.getOwner(),
					"bmf.object.input.file.setup.txt",
					"bmf.header.owner.txt",
					dataBean.getSpmUsers(), operationsBroker, errorBroker);
		}
	}

	private static void getTemplateModifyCommon(BatchTemplateBean tBean, String[] tok, int action, BatchOperationsErrorBroker errorBroker,
			boolean migrate) throws BatchIgnoreExceptionException, IOException
	{
		// The migrate check runs before any column is read, so a rejected action never parses the
		// row.
		checkActionIfMigrate(migrate, action, "bmf.object.type.template.txt", "bmf.object.type.templates.txt", errorBroker);
		boolean isAdd = ifAdd(action);
		// For non-add actions, the id column is taken as a GUID (up to 65536).
		if(!isAdd) {
			String templateId = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODTEMPLATE_ID], 65536, false,
					"bmf.header.template.id.txt", errorBroker);
			tBean.setId(templateId);
			tBean.setGuidBased(true);
		} else {
			// For add actions, the id column goes through checkForGenericValueBlankValues first.
			// Migrated rows then keep it as a GUID, and other add rows read it as a reference
			// number with guidBased false.
			checkForGenericValueBlankValues("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODTEMPLATE_ID],
					"bmf.header.template.id.txt",
					errorBroker);
			if(migrate) {
				String templateId = getValue("bmf.object.input.file.setup.txt",
						tok[DFILE_POS_MODTEMPLATE_ID], 65536, false,
						"bmf.header.template.id.txt", errorBroker);
				tBean.setId(templateId);
				tBean.setGuidBased(true);
			} else {
				int refNum = getReferenceNumber("bmf.object.input.file.setup.txt", 
						tok[DFILE_POS_MODTEMPLATE_ID], 
						"bmf.header.template.id.txt", 
						false, errorBroker);
				tBean.setRefNumber(refNum);
				tBean.setGuidBased(false);
			}
		}
		String templateName = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODTEMPLATE_NAME], false,
				"bmf.header.template.name.txt", errorBroker);
		tBean.setTemplateName(templateName);
		// The new-name label is parsed with true where the current name used false, and it is
		// stored separately from the current name.
		templateName = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODTEMPLATE_NEWNAME], true,
				"bmf.header.template.new.name.txt", errorBroker);
		tBean.setNewTemplateName(templateName);
		if(!isAdd) {
			// The owner column is read with a limit of 60 instead of 65536, and only for non-add
			// actions.
			String owner = getValue("bmf.object.input.file.setup.txt",
					tok[DFILE_POS_MODTEMPLATE_OWNER], 60, true,
					"bmf.header.owner.txt", errorBroker);
			tBean.setOwner(owner);
		}
		String desc = getLabel("bmf.object.input.file.setup.txt",
				tok[DFILE_POS_MODTEMPLATE_DESC], true,
				"bmf.header.template.desc.txt", errorBroker);
		tBean.setDescription(desc);	
	}
}

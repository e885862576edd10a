package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchBrokerArgsMismatchException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidTemplateOrProjectException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Utility class used to parse and validate data arguments from the input file for spm template batch/migration programs. 
 */

public class BatchTemplateFileIO extends BatchOperationsFileIO {

	private static Logger logger = Logger
			.getLogger(BatchTemplateFileIO.class.getName());

	public static final String OBJECT_TYPE = "bmf.object.type.template.txt";
	public static final String OBJECT_TYPE_GROUP = "bmf.object.type.templates.txt";
	public static final String TEMPLATE_REFNUM = "1";
	public static final String HEADER_DESC = "bmf.header.template.desc.txt";

	// input for new template 				
	public static final int TEMPLATE_NEWTEMPLATE_MINCOLS = 4;
	public static final int DFILE_POS_NEWTEMPLATE_KEYWORD = 0;
	public static final int DFILE_POS_NEWTEMPLATE_REFNUM = 1;
	private static final int DFILE_POS_NEWTEMPLATE_NAME = 2;
	private static final int DFILE_POS_NEWTEMPLATE_DESC = 3;
	
	/**
	 * Parses new template data arguments. <BR><BR>
	 *
	 * 	KEYWORD,REFNUM,NAME,DESCRIPTION<BR><BR>
	 * 		<LI>R1 = TEMPLATE,TEMPLATE REFNUM,Name desc	<BR>
	 *  
	 * @param debug in debug mode or not.
	 * @param tok an array containing data argument values parsed from the input file. 
	 * @param dataBean the bean used to store parsed arguments
	 * @param errorBroker error broker object for error message handling. 
	 * @throws IOException
	 * @throws BatchDataParseException
	 */
	public static void parseNewTemplateData(boolean debug, String[] tok,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
			throws IOException, BatchDataParseException {
		
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		// The bean is marked processed before parsing, so it stays flagged even when a column
		// later fails to parse.
		tBean.setTemplateProcessed(true);
		// New-template rows are never GUID based, because the template does not exist yet.
		tBean.setGuidBased(false);
		
		try {
			//name
			String templateName = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWTEMPLATE_NAME], false, "bmf.header.template.name.txt", errorBroker);
			tBean.setTemplateName(templateName);

			//description
			String templateDesc = getLabel(OBJECT_TYPE, tok[DFILE_POS_NEWTEMPLATE_DESC], true, BatchTemplateFileIO.HEADER_DESC, errorBroker);
			tBean.setDescription(templateDesc);
		
		} catch (BatchIgnoreExceptionException bie) {
			throw new BatchDataParseException(bie.getMessage());
		}	

	}
	
	// input for modify template 
	public static final int TEMPLATE_MODTEMPLATE_MINCOLS = 7;
	public static final int DFILE_POS_MODTEMPLATE_KEYWORD = 0;
	public static final int DFILE_POS_MODTEMPLATE_OPCODE = 1;
	private static final int DFILE_POS_MODTEMPLATE_ID = 2;
	private static final int DFILE_POS_MODTEMPLATE_NAME = 3;
	private static final int DFILE_POS_MODTEMPLATE_NEWNAME = 4;
	private static final int DFILE_POS_MODTEMPLATE_OWNER = 5;
	private static final int DFILE_POS_MODTEMPLATE_DESC = 6;
	
	/**
	 * Parses modify template data arguments. <BR><BR>
	 *
	 * 	KEYWORD,OPERATION CODE,ID,NAME,NEW NAME,OWNER,DESCRIPTION<BR><BR>
	 * 		<LI>R1 = TEMPLATE,A,Value,Name,New name,Owner,Name desc	<BR>
	 *  
	 * @param debug in debug mode or not.
	 * @param tok an array containing data argument values parsed from the input file. 
	 * @param operationCode the code value specifying the action that will be performed. 
	 * @param dataBean the bean used to store parsed arguments
	 * @param errorBroker error broker object for error message handling. 
	 * @throws IOException
	 * @throws BatchDataParseException
	 */	
	public static void parseModifyTemplateData(boolean debug, String[] tok,
			int operationCode, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws IOException, BatchDataParseException {
		
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		
		try {
			// The operation code is stored before any column is read, so validation later branches
			// on it even if parsing then fails.
			tBean.setOperationCode(operationCode);
			// Codes 1 and 3 read the full row; code 2 reads only ID and name. Any other code reads
			// no columns, but the bean is still marked processed below.
			switch (operationCode) {
				case 1:
				case 3:
					getTemplateModifyCommon(tBean, tok, operationCode, errorBroker, dataBean.isMigrate());
					break;
				case 2:
					//value
					String id = getValue(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_ID], 
							65535, false, "bmf.header.template.id.txt", errorBroker);
					tBean.setId(id);
					
					//name
					String templateName = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_NAME], 
							false, "bmf.header.template.name.txt", errorBroker);
					tBean.setTemplateName(templateName);
					break;
			}
		} catch (BatchIgnoreExceptionException bie) {
			throw new BatchDataParseException(bie.getMessage());
		}	
		
		// The bean is marked processed only after parsing succeeds, because a failure leaves
		// through the converted exception before this line.
		tBean.setTemplateProcessed(true);
	}
	
	// input for template security
	public static final int TEMPLATE_MODTEMPLATEPERMS_MINCOLS = 6;
	public static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_OPCODE = 1;
	private static final int DFILE_POS_MODTEMPLATEPERMS_TEMPLATE_NAME = 2;
	private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDENTITY = 3;
	private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDTYPE = 4;
	private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_PERMISSIONS = 5;
	
	/**
	 * Parses and stores template permissions data. 
	 * 
	 * @param tok the array containing parsed token values. 
	 * @param dataBean the bean used to store parsed arguments
	 * @param secOpCode operation code for security. 
	 * @param operationsBroker the OperationsObjectBroker containing database broker references. 
	 * @param errorBroker error broker object for error message handling. 
	 * @return batch template bean object 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException Base exception for spm batch/migration programs. 
	 */
	public static BatchTemplateBean parseModifyTemplatePermissions(String[] tok, BatchDataBean dataBean, 
			int secOpCode, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
			throws BatchIgnoreExceptionException, IOException, SPMException {

		// Each permission row gets a new bean, but the template and the expected name are copied
		// from the shared template bean so later validation can compare against them.
		BatchTemplateBean tBean = new BatchTemplateBean();

		BatchTemplateBean defaultBean = dataBean.getTemplateArg();
		tBean.setTemplate(defaultBean.getTemplate());
		tBean.setTemplateNameArgument(defaultBean.getTemplateNameArgument());
		tBean.setSecurityOperation(secOpCode);
			
		String tname = getValue(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATEPERMS_TEMPLATE_NAME], 
				65535, false, "bmf.header.template.id.txt", errorBroker);
		tBean.setTemplateName(tname);
		
		//position 1 is op code for security ops.
		if (secOpCode != 5) {
			//position 3 is the security id
			String secID = getValue(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDENTITY],
					65535, false, "bmf.header.security.identity.txt", errorBroker);
			tBean.setSecurityIdentity(secID);
			
			//position 4 is the security type code
			String secIDType = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDTYPE], 
					false, "bmf.header.security.id.type.txt", errorBroker);
			tBean.setSecurityIDType(secIDType);
			
			//position 5 is the permission
			String perms = getValue(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_PERMISSIONS],
					65535, true, "bmf.header.security.permissions.txt", errorBroker);
			tBean.setPermissions(perms);
		}  
		
		return tBean;
	}
	
	/**
	 * Performs further validation as needed if operation is create new template. 
	 * 
	 * @param tok an array containing parsed data values
	 * @param dataBean used to store parsed data arguments
	 * @param errorBroker error broker object for error message handling. 
	 * @throws BatchDataParseException
	 */
	public static void additionalValidationCreate(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
			throws BatchDataParseException {
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		confirmTemplateNameMatch(tBean, tok, dataBean, errorBroker);
	}
	
	/**
	 * Performs further validation as needed if operation is modify template. 
	 * 
	 * @param tok an array containing parsed data values
	 * @param operationsBroker the OperationsObjectBroker with attached broker references.
	 * @param dataBean used to store parsed data arguments
	 * @param errorBroker error broker object for error message handling. 
	 * @throws BatchDataParseException
	 * @throws IOException
	 */
	public static void additionalValidationModify(String[] tok, OperationsObjectBroker operationsBroker,
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
			throws BatchDataParseException, IOException {
		BatchTemplateBean tBean = dataBean.getTemplateArg();
		
		try {
			confirmTemplateNameMatch(tBean, tok, dataBean, errorBroker);
			
			Template template;
			// Code 1 checks the GUID form, loads the template and then validates the owner; code 2
			// only checks the GUID and loads the template; code 3 only validates the owner. Any
			// other code gets the name match alone.
			switch (tBean.getOperationCode()) {
				case 1:
					// The GUID form is checked before the database lookup, so a malformed ID is
					// reported as an invalid GUID and no lookup is made.
					confirmTemplateGUID(tBean, tok, errorBroker);
					template = confirmTemplateExists(tBean, tok, operationsBroker, errorBroker);
					// The loaded template is kept on the bean because later permission rows take
					// their ID from it.
					tBean.setTemplate(template);
					//also
					validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
					break;
				case 2:
					confirmTemplateGUID(tBean, tok, errorBroker);
					template = confirmTemplateExists(tBean, tok, operationsBroker, errorBroker);
					tBean.setTemplate(template);
					break;
				case 3:
					validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
					break;
			}
		} catch (BatchIgnoreExceptionException bie) {
			throw new BatchDataParseException(bie.getMessage());
		}
	}
	
	/**
	 * Additional security validation for template permissions data.
	 * 
	 * @param tBean the current template bean
	 * @param users the list of User objects for performing validation of userIDs for permissions.
	 * @param operationsBroker the OperationsObjectBroker with attached broker references.
	 * @param dataBean used to store parsed data arguments
	 * @param errorBroker error broker object for error message handling. 
	 * @throws BatchOperationsInitException
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 * @throws SPMException Base exception for spm batch/migration programs.
	 */
	public static void additionalValidationPermissionsModify(BatchTemplateBean tBean, Map users, 
			OperationsObjectBroker operationsBroker, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
			throws BatchOperationsInitException, BatchIgnoreExceptionException, IOException, SPMException {
		
		// Security operation 5 skips all checks here, including the name match, because parsing
		// stored no identity, type or permissions for it.
		if (tBean.getSecurityOperation() != 5) {
			//confirm template name matches with what user supplied as a parameter.
			confirmTemplateNameMatch(tBean, errorBroker.getTok(), dataBean, errorBroker);
			
			//use the id of the baseline template that was previously verified
			tBean.setId(dataBean.getTemplateArg().getTemplate().getId());
			
			BatchOperationsUtil.validateUser(tBean.getSecurityIdentity(), "bmf.header.security.identity.txt", 
					users, operationsBroker, errorBroker);
			
			String idType = BatchOperationsSecurityPermissions.validateSecurityIDType(tBean.getSecurityIDType(), 
					BatchTemplateFileIO.OBJECT_TYPE, errorBroker);
			tBean.setSecurityIDType(idType);
			
			BatchOperationsSecurityPermissions.validateSecurityPermissionString(tBean.getPermissions(), 
					BatchTemplateFileIO.OBJECT_TYPE, errorBroker);
		}
		
	}
	
	/**
	 * If operation is modify or delete, confirm that the template guid provided in the input file is valid. 
	 * 
	 * @param tBean current template bean
	 * @param tok an array containing parsed data values
	 * @param operationsBroker the OperationsObjectBroker with attached broker references.
	 * @param errorBroker error broker object for error message handling. 
	 * @return Template domain object 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static Template confirmTemplateExists(BatchTemplateBean tBean, String[] tok,
			OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
			throws BatchIgnoreExceptionException, IOException {
		Template template = BatchBrokerUtilTemplate.getTemplateFromDatabase(tBean, operationsBroker, true);
		if (template == null) {
			// The exception is created and caught at once so that it is logged and its message
			// becomes a BatchIgnoreExceptionException, which the public callers turn into a
			// BatchDataParseException.
			try {
				throw new BatchInvalidTemplateOrProjectException(OBJECT_TYPE, errorBroker.getCurrentLineNumber(), 
						"bmf.header.template.id.txt", tBean.getId());
			} catch (BatchInvalidTemplateOrProjectException bitp) {
				logger.error(bitp);
				throw new BatchIgnoreExceptionException(bitp.getMessage());
			}
		}
		
		return template;
	}
	
	/**
	 * If operation is modify or delete, confirm that the template guid provided in the input file is a valid form. 
	 * 
	 * @param tBean current template bean
	 * @param tok an array containing parsed data values
	 * @param errorBroker error broker object for error message handling. 
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	private static void confirmTemplateGUID(BatchTemplateBean tBean, String[] tok, BatchOperationsErrorBroker errorBroker) 
			throws BatchIgnoreExceptionException, IOException {
		//validate the form of the guid
		if (!BatchOperationsUtil.isAGUID(tBean.getId())) {
			// The exception is created only to log it and pass its message on as a
			// BatchIgnoreExceptionException.
			try {
				throw new BatchInvalidGUIDException(OBJECT_TYPE, tBean.getId(), 
						errorBroker.getCurrentLineNumber());
			} catch (BatchInvalidGUIDException bige) {
				logger.error(bige);
				throw new BatchIgnoreExceptionException(bige.getMessage());
			}
		}
	}

	/**
	 * Confirms that template name provided in parameter section of input file matches 
	 * with the one provided in the data file. 
	 * 
	 * @param tBean current template bean
	 * @param tok an array containing parsed data values
	 * @param dataBean used to store parsed data arguments
	 * @param errorBroker error broker object for error message handling. 
	 * @throws BatchDataParseException
	 */
	private static void confirmTemplateNameMatch(BatchTemplateBean tBean, String[] tok, BatchDataBean dataBean, 
			BatchOperationsErrorBroker errorBroker) throws BatchDataParseException {
		// The names are compared ignoring case. If the bean's parsed name is null this comparison
		// throws a NullPointerException, so the name must be parsed before validation runs.
		if (!tBean.getTemplateName().equalsIgnoreCase(tBean.getTemplateNameArgument())) {
			// Return code 3 is set on the data bean before the exception is raised, so the code
			// stays in place after the exception is converted.
			dataBean.setRC(3);
			try {
				throw new BatchBrokerArgsMismatchException("bmf.object.input.file.setup.txt", OBJECT_TYPE,
						tBean.getTemplateName(), tBean.getTemplateNameArgument());
			} catch (BatchBrokerArgsMismatchException bbame) {
				logger.error(bbame);
				throw new BatchDataParseException(bbame.getMessage());
			}
		}
	}

	/**
	 * Additional common validation for modify template data. Confirms that owner is valid
	 * user. 
	 * 
	 * @param tBean the current template bean
	 * @param operationsBroker the OperationsObjectBroker with attached broker references.
	 * @param dataBean used to store parsed data arguments
	 * @param errorBroker error broker object for error message handling. 
	 * @throws IOException
	 * @throws BatchIgnoreExceptionException
	 */
	private static void validateModCommon(BatchTemplateBean tBean, OperationsObjectBroker operationsBroker, 
			BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws IOException, BatchIgnoreExceptionException {
		
		// A blank owner means no owner was given, so user validation runs only when a value is
		// present.
		if (!Utility.isBlank(tBean.getOwner())) {
			BatchOperationsUtil.validateUser(tBean.getOwner(), "bmf.header.owner.txt", dataBean.getSpmUsers(), 
					operationsBroker, errorBroker);
		}
		
	}
	

	/**
	 * Writes headers to the results output file. <BR><BR>
	 * 
	 *  KEYWORD,Reference Number,NAME,DESCRIPTION (create)  <BR>
	 *  OR <BR>
	 *  KEYWORD,OPCODE,ID,NAME,NEW NAME,OWNER,DESCRIPTION (modify)<BR><BR>
	 * 
	 * @param writer the CSVWriter object used to write the output file. 
	 * @param isCreate whether or not this is the case of creating a new template. 
	 * @param displayShort if user wants short display
	 * @throws IOException
	 */
	public static void writeTemplateHeader(CSVWriter writer, boolean isCreate, boolean displayShort) throws IOException {
		String[] headers;
		int len;
		int i = 0;
		
		// Modify headers have seven columns to match DFILE_POS_MODTEMPLATE_*; create headers have
		// four to match DFILE_POS_NEWTEMPLATE_*.
		if (!isCreate) {
			len = 7;
			headers = new String[len];
			if (displayShort) {
				// In short display the keyword column carries "0" in place of the keyword text.
				headers[i++] = "0";
			} else {
				headers[i++] = "KEYWORD";
			}
			headers[i++] = RB.getString("bmf.header.operation.code.txt");
			headers[i++] = RB.getString("bmf.header.template.id.txt");
			headers[i++] = RB.getString("bmf.header.template.name.txt");
			headers[i++] = RB.getString("bmf.header.template.new.name.txt");
			headers[i++] = RB.getString("bmf.header.owner.txt");
			headers[i++] = RB.getString(BatchTemplateFileIO.HEADER_DESC);
		} else {
			len = 4;
			headers = new String[len];
			if (displayShort) {
				headers[i++] = "0";
			} else {
				// Unlike the modify branch, the keyword label here is looked up in the resource
				// bundle rather than written as a literal.
				headers[i++] = RB.getString("KEYWORD");
			}
			headers[i++] = RB.getString("bmf.header.reference.number.txt");
			headers[i++] = RB.getString("bmf.header.template.name.txt");
			headers[i++] = RB.getString(BatchTemplateFileIO.HEADER_DESC);
		}
		
		writer.writeNext(headers, len);

	}
	
	/**
	 * Writes headers for template permissions output
	 * 
	 * @param writer the CSVWriter object used to write the output file. 
	 * @param displayShort if user wants short display
	 * @throws Exception
	 */
	public static void writeTemplatePermissionsHeader(CSVWriter writer, boolean displayShort) throws Exception {
		int len = 6;
		String[] headers = new String[len];
		int i = 0;
		
		if (displayShort) {
			headers[i++] = "0";
		} else {
			headers[i++] = "KEYWORD";
		}
		headers[i++] = RB.getString("bmf.header.security.opcode.txt");		
		headers[i++] = RB.getString("bmf.header.template.name.txt");	
		headers[i++] = RB.getString("bmf.header.security.identity.txt");
		headers[i++] = RB.getString("bmf.header.security.id.type.txt");
		headers[i++] = RB.getString("bmf.header.security.permissions.txt");
		
		writer.writeNext(headers, len);
	}

	/**
	 * Writes parsed data results for template. 
	 * 
	 * @param writer the CSVWriter object used to write the output file. 
	 * @param lineData array containing parsed data to write
	 * @param dataBean used to store parsed data arguments
	 * @param tBean the current template bean
	 * @param displayShort if user wants short display
	 * @throws Exception
	 */
	public static void writeTemplateResultsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean, BatchTemplateBean tBean, 
			boolean displayShort)
			throws Exception {
		
		int j = 0;
		if (displayShort) {
			// The short-display keyword "1" is the same as TEMPLATE_REFNUM.
			lineData[j++] = "1";
		} else {
			lineData[j++] = "TEMPLATE";
		}
		
		// The opcode column is filled only in migrate mode; otherwise a single space keeps the
		// column present.
		if (dataBean.isMigrate()) {
			lineData[j++] = BatchOperationsFileIO.OPCODE_FOR_MIGRATE;
		} else {
			lineData[j++] = " ";
		} 
		lineData[j++] = tBean.getId();
		lineData[j++] = tBean.getTemplateName(); 
		// The new-name column is always written as a single space, so results keep the
		// seven-column modify layout, e.g. TEMPLATE, opcode, id, name, " ", owner, description.
		lineData[j++] = " ";
		lineData[j++] = tBean.getOwner();
		lineData[j++] = tBean.getDescription();
		
		// lineData must hold at least 7 entries; only the first 7 are written, so any extra slots
		// from a previous row are ignored.
		writer.writeNext(lineData, 7);
	}

	/**
	 * Writes parsed data results for template permissions. 
	 * 
	 * @param writer the CSVWriter object used to write the output file. 
	 * @param lineData array containing parsed data to write
	 * @param dataBean used to store parsed data arguments
	 * @param tname the template name
	 * @param pBean the permissions bean containing data to write
	 * @param displayShort if user wants short display
	 * @throws Exception
	 */
	public static void writeTemplatePermissionsData(CSVWriter writer, String[] lineData, BatchDataBean dataBean, String tname,
			BatchPermissionsBaseBean pBean, boolean displayShort)
			throws Exception {
		
		int j = 0;
		if (displayShort) {
			lineData[j++] = "5";
		} else {
			lineData[j++] = "TEMPLATE PERMISSIONS";
		}
		if (dataBean.isMigrate()) {
			// In migrate mode the permissions opcode column is written as "3".
			lineData[j++] = Integer.toString(3);
		} else {
			lineData[j++] = " ";
		} 
		
		lineData[j++] = tname;
		lineData[j++] = pBean.getSecurityIdentity();
		lineData[j++] = pBean.getSecurityIDType();
		lineData[j++] = pBean.getPermissions();
		
		// Six columns are written, matching writeTemplatePermissionsHeader; lineData needs at
		// least six slots.
		writer.writeNext(lineData, 6);
	}

	/**
	 * Helper method used to process template modify data values. <BR><BR>
	 * 
	 * @param tBean template bean used to store parsed data arguments intermediately before we write them to the XML. 
	 * @param tok an array containing parsed data values
	 * @param action specifies type of modification action 
	 * @param errorBroker error broker object for error message handling. 
	 * @param migrate whether or not this is an old migration file
	 * @throws BatchIgnoreExceptionException
	 * @throws IOException
	 */
	
	private static void getTemplateModifyCommon(BatchTemplateBean tBean, String[] tok, int action, 
			BatchOperationsErrorBroker errorBroker, boolean migrate) throws BatchIgnoreExceptionException, IOException {
	
		String value;

		//check whether action is migrate
		checkActionIfMigrate(migrate, action, OBJECT_TYPE, OBJECT_TYPE_GROUP, errorBroker);

		
		boolean isAdd = ifAdd(action);
		//if modify or delete, temp is guid
		if (!isAdd) {
			//value
			value = getValue(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_ID], 
					65535, false, "bmf.header.template.id.txt", errorBroker);
			tBean.setId(value);
			tBean.setGuidBased(true);
		} else {
			//if add, reference numeric
			checkForGenericValueBlankValues(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_ID], 
					"bmf.header.template.id.txt", errorBroker);
			// In migrate mode an add row may carry a GUID in the ID column, so it is read as text
			// and marked GUID based rather than parsed as a reference number.
			if (migrate) {
				//in backward compatibility mode, this value may be a guid
				value = getValue(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_ID], 
						65535, false, "bmf.header.template.id.txt", errorBroker);
				tBean.setId(value);
				tBean.setGuidBased(true);
			} else {
				// Outside migrate mode an add row names its template by reference number, so the
				// column must parse as a number and guidBased is cleared.
				int refNum = getReferenceNumber(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_ID], 
						"bmf.header.template.id.txt", false, errorBroker);
				tBean.setRefNumber(refNum);
				tBean.setGuidBased(false);
			}
		}


		value = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_NAME], false, "bmf.header.template.name.txt", errorBroker);
		tBean.setTemplateName(value);

		//new name
		value = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_NEWNAME], true, "bmf.header.template.new.name.txt", errorBroker);
		tBean.setNewTemplateName(value);
		
		//no owner for add		
		if (!isAdd) {			
			//owner
			value = getValue(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_OWNER], 60, 
					true, "bmf.header.owner.txt", errorBroker);	
			tBean.setOwner(value);
		}
		
		//description
		value = getLabel(OBJECT_TYPE, tok[DFILE_POS_MODTEMPLATE_DESC], true, BatchTemplateFileIO.HEADER_DESC, errorBroker);
		tBean.setDescription(value);
		
	}


}

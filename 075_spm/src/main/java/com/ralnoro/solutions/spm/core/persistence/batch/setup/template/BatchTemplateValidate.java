/*
 * Validates batch setup rows for templates before a template is created, modified or given
 * permissions. Each public entry point takes the BatchTemplateBean held by the BatchDataBean and
 * passes it to private checks: the row name must match the argument name, the template must exist
 * or must not exist, the id must be a GUID, and owner and security identities must be valid.
 * Failures surface as exceptions whose messages come from resource-bundle keys; row-level problems
 * use BatchIgnoreExceptionException, others BatchDataParseException or
 * BatchSetupTemplateException. The only shared state is the logger and the message-key constants,
 * so the methods can be called in any order across rows.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchBrokerArgsMismatchException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchSetupTemplateException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

/**
 * Validates batch template setup input.
 */
public class BatchTemplateValidate {
	/*
	 * Static Variables
	 */
    private static Logger logger = Logger.getLogger(BatchTemplateValidate.class.getName());
        
    /**
     * Format key for the missing-template message, filled with the input-file label, the current
     * line number, the template-name header and the not-found reason.
     */
    private static final String INVALID_PERMISSION_VALUE = "bmf.emsg.security.permissions.error.reason.fmt";
    
	/**
	 * Reason text placed into the INVALID_PERMISSION_VALUE format by validateTemplateExists.
	 */
	private static final String EMSG_TEMPLATE_NOT_EXIST_REASON = "bmf.emsg.template.not.found.txt";
    /**
     * Message key passed to the database lookup by name in validateTemplateDoesNotExist.
     */
    private static final String IMSG_WHILE_BUILDING_TEMPLATES = "bmf.imsg.while.templates.txt";
	/**
	 * Sole message of the BatchSetupTemplateException thrown when a template to be created is
	 * already present.
	 */
	private static final String EMSG_TEMPLATE_ALREADY_EXISTS = "bmf.emsg.template.project.already.exists.txt";
	
    /*
	 * Public Business Methods - Additional Validation.
	 */
	public static void additionalValidationCreate(BatchDataBean dataBean, 
    		           OperationsObjectBroker  operationsBroker,
    		           BatchOperationsErrorBroker errorBroker) 
    	throws BatchDataParseException, BatchSetupTemplateException {
    	// Create path: the row name must match the argument name, and no template of that name may
    	// be resolved or stored.
    	BatchTemplateBean tBean = dataBean.getTemplateArg();
    	validateCreate(tBean, dataBean, operationsBroker, errorBroker);
    	// Every branch of the version switch only breaks, so for any version the checks in
    	// validateCreate are the whole of the create validation.
    	validateTemplateCreateVersionBased(tBean, dataBean.getVersionIn());
    }
    
    public static void additionalValidationModify(BatchDataBean dataBean, 
    		OperationsObjectBroker  operationsBroker,
    		BatchOperationsErrorBroker errorBroker) 
    	throws BatchDataParseException, 
    		   BatchSetupTemplateException,
    		   BatchIgnoreExceptionException {
    	// Modify path: the checks applied depend on the bean's operation code (see
    	// validateModify); the version hook adds nothing for any version.
    	BatchTemplateBean tBean = dataBean.getTemplateArg();
    	validateModify(tBean, dataBean, operationsBroker, errorBroker);
    	validateTemplateModifyVersionBased(tBean, dataBean.getVersionIn());
    }
    
    public static void additionalValidationPermissionsCreate(BatchPermissionsBaseBean permBean, 
    		  BatchDataBean       dataBean, 
    		  BatchOperationsErrorBroker errorBroker) 
    	throws BatchIgnoreExceptionException {
    	
    	BatchTemplateBean tBean = dataBean.getTemplateArg();
        // Permission checks on create only run when the input version is 2; for any other version
        // this call returns without checking.
        validateTemplatePermissionsCreateVersionBased(tBean, permBean, dataBean, errorBroker);    	
    }
    
    public static void additionalValidationPermissionsModify(BatchTemplateBean tBean,
			BatchPermissionsBaseBean permBean, 
			BatchDataBean dataBean, 
			BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException {
    	
	    // The template must already be resolved before its permissions can be changed; otherwise
	    // the row is rejected with the line-numbered not-found message.
	    validateTemplateExists(tBean, dataBean, errorBroker);	  
	    
	    // -----------------------------------------------------
	    // This will set the id value in the permBean.
	    // -----------------------------------------------------
	    try {
	         confirmTemplateNameMatch(permBean, dataBean, errorBroker);   // Also sets permBean id value!
	    }
	    catch(BatchDataParseException dpe) {
	    	// Turning the parse failure into an ignore exception keeps
	    	// BatchIgnoreExceptionException the only checked exception of this method.
	    	throw new BatchIgnoreExceptionException(dpe.getMessage());
	    }
        
	    // validateSecurityValues checks identity, id type and permissions against the known users
	    // and groups and returns the id type to keep.
	    String idType = BatchOperationsSecurityPermissions.validateSecurityValues(
	    		  permBean.getSecurityIdentity(),
	    		  permBean.getSecurityIDType(),
	    		  permBean.getPermissions(),
                  "bmf.object.input.file.setup.txt",
                  dataBean.getSpmUsers(),
                  dataBean.getGroups(),
                  errorBroker);
        // The returned id type replaces the one read from the row, so later steps see the
        // validated value.
        permBean.setSecurityIDType(idType);	                   
    }
      
 /*     ------------------------------------------
  *      PRIVATE METHODS
  *    ------------------------------------------ 
  */
    
    private static void validateCreate(BatchTemplateBean tBean, 
			                  BatchDataBean dataBean, 
			                  OperationsObjectBroker operationsBroker, 
			                  BatchOperationsErrorBroker errorBroker) 
	    throws BatchDataParseException, BatchSetupTemplateException {
    	
        // The name check runs first, so a mismatched row fails before any database lookup.
        confirmTemplateNameMatch(tBean, dataBean, errorBroker);
        validateTemplateDoesNotExist(tBean, dataBean, operationsBroker, errorBroker);        
    }
   
    private static void validateModify(BatchTemplateBean tBean, 
			                  BatchDataBean dataBean, 
			                  OperationsObjectBroker operationsBroker, 
			                  BatchOperationsErrorBroker errorBroker) 
	    throws BatchDataParseException, 
	           BatchSetupTemplateException,
	           BatchIgnoreExceptionException {
    	
        confirmTemplateNameMatch(tBean, dataBean, errorBroker);  // Confirm matching names up-front!
       
	    // Operation codes: 1 needs a GUID id, an existing template and a valid owner; 2 needs a
	    // GUID id and an existing template; 3 needs a valid owner and a name not yet taken; any
	    // other code gets only the name check.
	    switch(tBean.getOperationCode()) {
	    	
	    case 1:
	    	confirmTemplateGUID(tBean, errorBroker);
	    	validateTemplateExists(tBean, dataBean, errorBroker);
	    	validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
	    	break;
	    	
	    case 2:
	    	confirmTemplateGUID(tBean, errorBroker);
	    	validateTemplateExists(tBean, dataBean, errorBroker);
	    	break;
	    
	    case 3:
				// For code 3 any exception from either check, including the ignore and
				// setup-template exceptions, is turned into a BatchDataParseException after RC is
				// set.
				try {
	    		validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
	    		validateTemplateDoesNotExist(tBean, dataBean, operationsBroker, errorBroker);
				}
				catch(SPMException spe) {
		        	// RC is set to 3 before rethrowing, so the caller can tell a failed code-3 row
		        	// from other failures.
		        	dataBean.setRC(3);
		        	throw new BatchDataParseException(spe.getMessage());
		        }
				catch(Exception e) {
		        	dataBean.setRC(3);
		        	throw new BatchDataParseException(e.getMessage());					
				}
	    	break;
	    }
    }
    
    private static void validateModCommon(BatchTemplateBean tBean, 
            OperationsObjectBroker operationsBroker, BatchDataBean dataBean,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException {

    	
       	// A blank owner is skipped; a non-blank owner must resolve to a known user or group, with
       	// the owner header used in any error message.
       	if(!Utility.isBlank(tBean.getOwner())) {
           	BatchOperationsSecurityPermissions.validateSecurityIdentity(tBean.getOwner(),
        			                      "bmf.object.input.file.setup.txt",
        			                      dataBean.getSpmUsers(), 
        			                      dataBean.getGroups(), 
        			                      errorBroker, 
        			                      false,
        			                      "bmf.header.owner.txt");
        }    	   
    }
   
    /**
     * This mirrors additionalValidationPermissionsModify, but the scorecard input-file key is
     * used for messages.
     */
    private static void validatePermissionsCreate(BatchTemplateBean tBean,
			BatchDataBean dataBean, BatchPermissionsBaseBean permBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException {
    
    // Same steps as additionalValidationPermissionsModify, but messages name the scorecard input
    // file; only reached when the input version is 2.
    validateTemplateExists(tBean, dataBean, errorBroker);	
       
    try {
         confirmTemplateNameMatch(permBean, dataBean, errorBroker);   // Also sets permBean id value!
    }
    catch(BatchDataParseException dpe) {
    	// Keeps BatchIgnoreExceptionException the only checked exception, as in the modify path.
    	throw new BatchIgnoreExceptionException(dpe.getMessage());
    }
	String idType = BatchOperationsSecurityPermissions.validateSecurityValues(permBean.getSecurityIdentity(),
			permBean.getSecurityIDType(),
			permBean.getPermissions(),
			"bmf.object.input.file.scorecard.txt",
			dataBean.getSpmUsers(),
			dataBean.getGroups(),        		           
			errorBroker);   	                   
	// The validated id type is written back to the permission bean.
	permBean.setSecurityIDType(idType);
	}    
    
    //=============== VERSION BASED =========================
    private static void validateTemplateCreateVersionBased(BatchTemplateBean tBean, int versionIn) {
    	// Each case only breaks, so no input version adds a check.
    	switch(versionIn) {
    	
    	case 1:  // nothing
    	    break;
    	    
    	default:
    		break; // do nothing
    	}
    } 
    
    private static void validateTemplateModifyVersionBased(BatchTemplateBean tBean, int versionIn) {
    	switch(versionIn) {
    	
    	case 1:  // nothing
    		break;
	    	    
    	default:
    		break; // do nothing
    	}
    } 
    
    private static void validateTemplatePermissionsCreateVersionBased(BatchTemplateBean tBean, BatchPermissionsBaseBean permBean, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException {
    	
    	// Only version 2 dispatches to validatePermissionsCreate; versions 1, 3 and others fall to
    	// the empty default.
    	switch(dataBean.getVersionIn()) {
    	
    	case 2:
    		validatePermissionsCreate(tBean, dataBean, permBean, errorBroker);
    		break;
    		
    	default:
    		break;
    	}
    }

    //=============== CHECK NAME MATCH =========================
    
    private static void confirmTemplateNameMatch(BatchTemplateBean tBean, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
    throws BatchDataParseException {
    	
    	// Comparison ignores case: a row name "Sales" with argument "SALES" passes, while "Sales"
    	// with "Sale" fails.
    	if(!tBean.getTemplateName().equalsIgnoreCase(tBean.getTemplateNameArgument())) {
    		try {
    			// The mismatch exception is built only to log it and reuse its message in the
    			// BatchDataParseException thrown to the caller.
    			throw new BatchBrokerArgsMismatchException("bmf.object.input.file.setup.txt",
    					                                   "bmf.object.type.template.txt",
    					                                   tBean.getTemplateName(), tBean.getTemplateNameArgument());
    		}
    		catch(BatchBrokerArgsMismatchException bbame) {
    			logger.error(bbame);
    			throw new BatchDataParseException(bbame.getMessage());
    		}
    	}
    }
    
    private static void confirmTemplateNameMatch(BatchPermissionsBaseBean permBean, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
    throws BatchDataParseException {
    	
    	BatchTemplateBean tBean = dataBean.getTemplateArg();
    	// The permission row's id must equal the template name argument ignoring case; for example
    	// "Budget" against "budget" passes.
    	if(!permBean.getId().equalsIgnoreCase(dataBean.getTemplateArg().getTemplateNameArgument())) {
    		try {
    			throw new BatchBrokerArgsMismatchException("bmf.object.input.file.setup.txt",
    					                                   "bmf.object.type.template.txt",
    					                                   permBean.getId(), tBean.getTemplateNameArgument());
    		}
    		catch(BatchBrokerArgsMismatchException bbame) {
    			logger.error(bbame);
    			throw new BatchDataParseException(bbame.getMessage());
    		}
    	}   	
    	// After a match the id holding the name is replaced by the resolved template's id, so
    	// later permission handling refers to the template by its id rather than its name.
    	permBean.setId(dataBean.getTemplateArg().getTemplate().getId());	
    }
    
    //=============== BEGIN PRIVATE METHODS =========================
    //-------------------TEMPLATE EXISTS VALIDATIONS -----------------------------------------
    
    private static void validateTemplateExists(BatchTemplateBean tBean,
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException {

        // isGotTemplate marks that a template was already resolved for this row; without it the
        // row is rejected with the current line number in the message.
        if (!tBean.isGotTemplate()) {
            String emsg = BatchOperationsUtil.generateErrorMsg(
                    BatchTemplateValidate.INVALID_PERMISSION_VALUE,
                    RB.getString("bmf.object.input.file.setup.txt"),
                    Integer.toString(errorBroker.getCurrentLineNumber()),
                    RB.getString("bmf.header.template.name.txt"),
                    RB.getString(BatchTemplateValidate.EMSG_TEMPLATE_NOT_EXIST_REASON));
            throw new BatchIgnoreExceptionException(emsg);
        }
    }    
   
	private static void validateTemplateDoesNotExist(BatchTemplateBean tBean, 
			                                BatchDataBean dataBean,
			                                OperationsObjectBroker operationsBroker, 
			                                BatchOperationsErrorBroker errorBroker) 
	throws BatchSetupTemplateException {
		
	    boolean err = false;
	    // A template already resolved counts as existing without a database query.
	    if(tBean.isGotTemplate()) {
	    	err = true;
	    }
	    else {
	    	// Otherwise the template is looked up in the database by the argument name; a non-null
	    	// result means the name is taken.
	    	String  templateName = tBean.getTemplateNameArgument();
	    	Template template =
	    		BatchBrokerUtilTemplate.getTemplateFromDatabaseByName(operationsBroker,
	    				                                              templateName,
	    				                                              true,
	    				                                              IMSG_WHILE_BUILDING_TEMPLATES);
	    	if(template != null) {
	    		err = true;
	    	}
	    }

		// Both cases give the same already-exists message, which has no line number.
		if(err) {
	        String emsg = RB.getString(BatchTemplateValidate.EMSG_TEMPLATE_ALREADY_EXISTS);
		
	        throw new BatchSetupTemplateException(emsg);
		}		
	}
	
    //-------------------OBJECT TRANSLATED VALIDATIONS -----------------------------------------
	private static void confirmTemplateGUID(BatchTemplateBean tBean, BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException {
       	
      	// The id must pass isAGUID; a failure is logged and rethrown as an ignore exception
      	// carrying the input file label, the bad id and the current line number.
      	if(!BatchOperationsUtil.isAGUID(tBean.getId())) {
       		try {
       			throw new BatchInvalidGUIDException("bmf.object.input.file.setup.txt",
       				   tBean.getId(),  
       				   errorBroker.getCurrentLineNumber());
       		}
       		catch(BatchInvalidGUIDException bige) {
       			logger.error(bige);
       			throw new BatchIgnoreExceptionException(bige.getMessage());
       		}
       	}   	
    }
}

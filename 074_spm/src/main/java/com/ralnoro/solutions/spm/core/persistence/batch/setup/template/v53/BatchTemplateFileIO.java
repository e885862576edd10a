package com.ralnoro.solutions.spm.core.persistence.batch.setup.template.v53;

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

public class BatchTemplateFileIO extends BatchOperationsFileIO
{
  private static Logger logger = Logger.getLogger(BatchTemplateFileIO.class.getName());

  /**
   * Reference number for templates.
   */
  public static final String TEMPLATE_REFNUM           = "1";
  public static final String HEADER_DESC               = "bmf.header.template.desc.txt";

  // "NewTemplate" datafile positions
  public static final int TEMPLATE_NEWTEMPLATE_MINCOLS        =  4;
  public static final int DFILE_POS_NEWTEMPLATE_KEYWORD       =  0;
  public static final int DFILE_POS_NEWTEMPLATE_REFNUM        =  1;
  private static final int DFILE_POS_NEWTEMPLATE_NAME         =  2;
  private static final int DFILE_POS_NEWTEMPLATE_DESC         =  3;

  // "ModifyTemplate" datafile positions
  public static final int TEMPLATE_MODTEMPLATE_MINCOLS        =  7;
  public static final int DFILE_POS_MODTEMPLATE_KEYWORD       =  0;
  public static final int DFILE_POS_MODTEMPLATE_OPCODE        =  1;
  private static final int DFILE_POS_MODTEMPLATE_ID           =  2;
  private static final int DFILE_POS_MODTEMPLATE_NAME         =  3;
  private static final int DFILE_POS_MODTEMPLATE_NEWNAME      =  4;
  private static final int DFILE_POS_MODTEMPLATE_OWNER        =  5;
  private static final int DFILE_POS_MODTEMPLATE_DESC         =  6;

  // "ModifyTemplatePermissions" datafile positions
  public static final int TEMPLATE_MODTEMPLATEPERMS_MINCOLS        =  6;
  public static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_OPCODE       =  1;
  private static final int DFILE_POS_MODTEMPLATEPERMS_TEMPLATE_NAME        =  2;
  private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDENTITY    =  3;
  private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDTYPE      =  4;
  private static final int DFILE_POS_MODTEMPLATEPERMS_SECURITY_PERMISSIONS =  5;

  /**
   * parseNewTemplateData() - parse all "NewTemplate" parameters
   *
   * @param tok - array of delimiter separated entries
   * @param dataBean - current BatchDataBean instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @exception IOException - thrown by methods called
   * @exception BatchDataParseException - parsing error
   */
  public static void parseNewTemplateData(String[] tok, 
                                          BatchDataBean dataBean,
                                          BatchOperationsErrorBroker errorBroker) 
                      throws IOException, BatchDataParseException
  {    
    // state that Template data has been processed and parsed successfully
    BatchTemplateBean tBean = dataBean.getTemplateArg();
    // The processed flag is set before any field is read, so it stays true even if parsing below
    // throws.
    tBean.setTemplateProcessed(true);

    // selection for refnumber or guid
    tBean.setGuidBased(false);
    
    try 
    {
      String templateName = getLabel("bmf.object.input.file.setup.txt",
                                     tok[DFILE_POS_NEWTEMPLATE_NAME], 
                                     false, 
                                     "bmf.header.template.name.txt",
                                     errorBroker);
      tBean.setTemplateName(templateName);

      // optional field
      String templateDesc = getLabel("bmf.object.input.file.setup.txt",
                                     tok[DFILE_POS_NEWTEMPLATE_DESC], 
                                     true, 
                                     HEADER_DESC,
                                     errorBroker);
      tBean.setDescription(templateDesc);
    } 
    catch (BatchIgnoreExceptionException bie) 
    {
      throw new BatchDataParseException(bie.getMessage());
    }
  }

  /**
   * parseModifyTemplateData() - parse all "ModifyTemplate" parameters
   *
   * @param tok - array of delimiter separated entries
   * @param operationCode - add, replace, or delete operation code
   * @param dataBean - current BatchDataBean instance
   * @param operationsBroker - OperationsObjectBroker instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @exception IOException - thrown by methods called
   * @exception BatchDataParseException - parsing error
   */
  public static void parseModifyTemplateData(String[] tok, 
                                             int operationCode, 
                                             BatchDataBean dataBean,
                                             OperationsObjectBroker operationsBroker,
                                             BatchOperationsErrorBroker errorBroker) 
                      throws IOException, BatchDataParseException
  {
    BatchTemplateBean tBean = dataBean.getTemplateArg();

    try 
    {
      tBean.setOperationCode(operationCode);

      // Codes 1 and 3 share the add/replace parser, code 2 reads only id and name, and any other
      // code leaves the bean untouched apart from the operation code.
      switch (operationCode)
      {
        case 1:
        case 3:
        {
          getTemplateModifyCommon(tBean, tok, operationCode, errorBroker, dataBean.isMigrate());
          break;
        }
        case 2:
        {
          // Code 2 takes the id as raw text up to 65536 characters. Whether it is a GUID is
          // checked later in additionalValidationModify.
          String id = getValue("bmf.object.input.file.setup.txt",
                               tok[DFILE_POS_MODTEMPLATE_ID], 
                               65536,
                               false, 
                               "bmf.header.template.id.txt",
                               errorBroker);
          tBean.setId(id);

          String templateName = getLabel("bmf.object.input.file.setup.txt",
                                  tok[DFILE_POS_MODTEMPLATE_NAME], 
                                  false,
                                  "bmf.header.template.name.txt",
                                  errorBroker);
          tBean.setTemplateName(templateName);

          break;
        }
        default:
        {
          break;
        }
      }
    } 
    catch (BatchIgnoreExceptionException bie) 
    {
      throw new BatchDataParseException(bie.getMessage());
    }
    // state that Template data has been processed and parsed successfully    
    tBean.setTemplateProcessed(true);
  }

  /**
   * parseModifyTemplatePermissions() - parse all "ModifyTemplatePermissions" parameters
   *
   * @param tok - array of delimiter separated entries
   * @param dataBean - current BatchDataBean instance
   * @param secOpCode - security operation code
   * @param operationsBroker - OperationsObjectBroker instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @return @BatchTemplateBean instance with data parsed from data file
   * @exception BatchIgnoreExceptionException - catchable exception
   * @exception IOException - thrown by methods called
   * @exception SPMException - processing-related exception
   */
  public static BatchTemplateBean parseModifyTemplatePermissions(
                                       String[] tok, 
                                       BatchDataBean dataBean,
                                       int secOpCode,
                                       OperationsObjectBroker operationsBroker, 
                                       BatchOperationsErrorBroker errorBroker)
                      throws 
                      BatchIgnoreExceptionException, IOException, SPMException
  {
    BatchTemplateBean tBean = new BatchTemplateBean();
    
    BatchTemplateBean defaultBean =
      dataBean.getTemplateArg();

    // transfer in template held by the default template argument
    tBean.setTemplate(defaultBean.getTemplate());
    tBean.setTemplateNameArgument(defaultBean.getTemplateNameArgument());
    tBean.setSecurityOperation(secOpCode);

    String tname = getValue("bmf.object.input.file.setup.txt",
                                tok[DFILE_POS_MODTEMPLATEPERMS_TEMPLATE_NAME], 
                                65536,
                                false, 
                                "bmf.header.template.id.txt",
                                errorBroker);
    tBean.setTemplateName(tname);

    // With security operation 5 only the template name is read, so a row needs fewer populated
    // columns for that code.
    if (secOpCode != 5)
    {
      String secID = getValue("bmf.object.input.file.setup.txt",
                              tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDENTITY], 
                              65536,
                              false, 
                              "bmf.header.security.identity.txt",
                              errorBroker);
      tBean.setSecurityIdentity(secID);

      String secIDType = getLabel("bmf.object.input.file.setup.txt",
                                  tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_IDTYPE], 
                                  false,
                                  "bmf.header.security.id.type.txt",
                                  errorBroker);
      tBean.setSecurityIDType(secIDType);

      // Permissions may be blank (optional flag true). The identity and ID type above are
      // required.
      String perms = getValue("bmf.object.input.file.setup.txt",
                              tok[DFILE_POS_MODTEMPLATEPERMS_SECURITY_PERMISSIONS], 
                              65536,
                              true, 
                              "bmf.header.security.permissions.txt",
                              errorBroker);
      tBean.setPermissions(perms);
    }
    return tBean;
  }

  /**
   * additionalValidationCreate() - additional validation performed as sanity check on XDF
   *
   * @param tok - array of delimiter separated entries
   * @param dataBean - current BatchDataBean instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @exception BatchDataParseException - parsing error
   */
  public static void additionalValidationCreate(String[] tok, 
                                  BatchDataBean dataBean,
                                  BatchOperationsErrorBroker errorBroker)
                                  throws BatchDataParseException
  {
    BatchTemplateBean tBean = dataBean.getTemplateArg();
    confirmTemplateNameMatch(tBean, tok, dataBean, errorBroker);
  }
  
  /**
   * additionalValidationModify() - additional validation performed as sanity check on XDF
   *
   * @param tok - array of delimiter separated entries
   * @param operationsBroker - OperationsObjectBroker instance
   * @param dataBean - current BatchDataBean instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @exception BatchDataParseException - parsing error
   * @exception IOException - thrown by methods called
   */
  public static void additionalValidationModify(String[] tok, 
                                  OperationsObjectBroker operationsBroker,
                                  BatchDataBean dataBean, 
                                  BatchOperationsErrorBroker errorBroker)
                                  throws BatchDataParseException, IOException
  {
    // Assigned only in cases 1 and 2. Other codes leave the bean's template unchanged.
    Template template;
    BatchTemplateBean tBean = dataBean.getTemplateArg();
    
    try
    {
      // ensure names agree with XDF command
      confirmTemplateNameMatch(tBean, tok, dataBean, errorBroker);

      // check valid template and populate bean attribute
      switch (tBean.getOperationCode())
      {
        // Code 1 (replace) needs a GUID id and an existing template, then checks the owner.
        case 1:
        {
          confirmTemplateGUID(tBean, tok, errorBroker);
          template = confirmTemplateExists(tBean, tok, operationsBroker, errorBroker);
          tBean.setTemplate(template);

          validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
          break;
        }
        // Code 2 checks the GUID and existence only. It has no owner field to validate.
        case 2:
        {
          confirmTemplateGUID(tBean, tok, errorBroker);
          template = confirmTemplateExists(tBean, tok, operationsBroker, errorBroker);
          tBean.setTemplate(template);
          break;
        }
        // Code 3 adds a new template, which has no database id to look up, so only the owner is
        // checked.
        case 3:
        {
          // Some DataBeans have no 'id'
          validateModCommon(tBean, operationsBroker, dataBean, errorBroker);
          break;
        }
        default:
        {
          break;
        }
      }
    } 
    catch (BatchIgnoreExceptionException bie)
    {
       throw new BatchDataParseException(bie.getMessage());
    }    
  }

  /**
   * additionalValidationPermissionsModify() - additional activity
   * performed as sanity check on XDF
   *
   * @param tBean - current BatchTemplateBean instance
   * @param users - mapped DBUser instances
   * @param operationsBroker - OperationsObjectBroker instance
   * @param dataBean - current BatchDataBean instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   *
   * @throws BatchOperationsInitException missing attribute
   * @throws BatchIgnoreExceptionException catchable
   * @throws IOException problem in utility call
   * @throws SPMException API treated as processing-related
   */
  public static void additionalValidationPermissionsModify(
                                  BatchTemplateBean tBean,
                                  Map users,
                                  OperationsObjectBroker operationsBroker, 
                                  BatchDataBean dataBean, 
                                  BatchOperationsErrorBroker errorBroker)
                  throws 
                  BatchOperationsInitException, BatchIgnoreExceptionException, IOException, SPMException
  {
    // Security operation 5 skips every check, including the name match. The bean's id is then left
    // unset, matching parseModifyTemplatePermissions, which reads no identity, type or permission
    // columns for that code.
    if (tBean.getSecurityOperation() != 5)
    {
      // The row is re-read from the error broker's current tokens rather than passed in, so this
      // must run while that broker still points at the permissions row.
      confirmTemplateNameMatch(tBean, errorBroker.getTok(), dataBean, errorBroker);
      // The id comes from the template already held by the default template argument, not from
      // this row. That template must be set beforehand, or this line throws NullPointerException.
      tBean.setId(dataBean.getTemplateArg().getTemplate().getId());

      // permissions
      BatchOperationsUtil.validateUser(tBean.getSecurityIdentity(), 
                                   "bmf.object.input.file.setup.txt",
                                   "bmf.header.security.identity.txt",
                                   users,
                                   operationsBroker,
                                   errorBroker);

      // The validated ID type returned here replaces the raw text stored by the parser.
      String idType =
        BatchOperationsSecurityPermissions.validateSecurityIDType(
          tBean.getSecurityIDType(), 
          "bmf.object.input.file.setup.txt", 
          errorBroker);
      tBean.setSecurityIDType(idType);

      BatchOperationsSecurityPermissions.validateSecurityPermissionString(
          tBean.getPermissions(),
          "bmf.object.input.file.setup.txt",
          errorBroker);
    }
  }
  
  //
  //  common methods - private
  //
  private static Template confirmTemplateExists(BatchTemplateBean tBean, String[] tok,
      OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
          throws BatchIgnoreExceptionException, IOException
  {
    Template template;
    // A null result means no template matched the bean's identifier, and is reported below against
    // the template id column.
    template = BatchBrokerUtilTemplate.getTemplateFromDatabase(tBean, operationsBroker, true); 
    
    if (template == null)
    {
      // Thrown and caught locally so the error is logged and then rewrapped as
      // BatchIgnoreExceptionException. The public callers convert that into
      // BatchDataParseException.
      try
      {
        throw new BatchInvalidTemplateOrProjectException("bmf.object.input.file.setup.txt",
                                 errorBroker.getCurrentLineNumber(), 
                                 "bmf.header.template.id.txt", 
                                 tBean.getId());
      }
      catch (BatchInvalidTemplateOrProjectException bitp)
      {
        logger.error(bitp);
        throw new BatchIgnoreExceptionException(bitp.getMessage());
      }
    }
    
    return template;
  }

  /**
   * confirmTemplateGUID() - confirm that requested mutation is permissible
   *
   * @param tBean - current BatchTemplateBean instance
   * @param tok - array of delimiter separated entries
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @exception BatchIgnoreExceptionException - thrown by methods called
   * @exception IOException - thrown by methods called
   */
  private static void confirmTemplateGUID(BatchTemplateBean tBean, String[] tok, 
                                          BatchOperationsErrorBroker errorBroker)
                      throws BatchIgnoreExceptionException, IOException
  {
    // at this point, tBean has been filled out
    if (!BatchOperationsUtil.isAGUID(tBean.getId())) 
    {
      // Same throw-and-catch pattern: the GUID exception is logged, then rethrown as
      // BatchIgnoreExceptionException carrying only its message.
      try {
        throw new BatchInvalidGUIDException("bmf.object.input.file.setup.txt", tBean.getId(), 
                                            errorBroker.getCurrentLineNumber());
      } 
      catch (BatchInvalidGUIDException bige) 
      {
         logger.error(bige);
         throw new BatchIgnoreExceptionException(bige.getMessage());
      }
    }
  }

  
  /**
   * confirmTemplateNameMatch() - confirm that template name in XDF 
   * matches the name in the argument list
   *
   * @param tBean - current BatchTemplateBean instance
   * @param tok - array of delimiter separated entries
   * @param dataBean - current BatchDataBean instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @exception BatchDataParseException - parsing error
   */

  private static void confirmTemplateNameMatch(BatchTemplateBean tBean, String[] tok,
                                               BatchDataBean dataBean,
                                               BatchOperationsErrorBroker errorBroker)
                 throws BatchDataParseException
  {
    // Comparison ignores case, so a data-file name of "Sales" matches an argument of "SALES". A
    // null template name from the bean throws NullPointerException here, not a parse error.
    if (!tBean.getTemplateName().equalsIgnoreCase(tBean.getTemplateNameArgument()))
    {
      // The return code is set before the exception is built, so it stays at 3 even though the
      // caller only sees the BatchDataParseException.
      dataBean.setRC(3);

      // The mismatch exception is thrown and caught at once only to log it and turn its message
      // into a BatchDataParseException. Callers never see BatchBrokerArgsMismatchException itself.
      try 
      {
        throw new BatchBrokerArgsMismatchException("bmf.object.input.file.setup.txt",
                                       "bmf.object.type.template.txt",
                                       tBean.getTemplateName(),
                                       tBean.getTemplateNameArgument());
      } 
      catch (BatchBrokerArgsMismatchException bbame) 
      {
        logger.error(bbame);
        throw new BatchDataParseException(bbame.getMessage());
      }
    }
  }
  
  
  /**
   * validateModCommon() - confirm that modification conforms; common 
   * tasks across template modification operations
   *
   * @param tBean - current BatchTemplateBean instance
   * @param operationsBroker - OperationsObjectBroker instance
   * @param dataBean - current BatchDataBean instance
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @exception IOException - thrown by methods called
   * @exception BatchIgnoreExceptionException - thrown by methods called
   */
  private static void validateModCommon(BatchTemplateBean tBean, 
                                        OperationsObjectBroker operationsBroker,
                                        BatchDataBean dataBean,
                                        BatchOperationsErrorBroker errorBroker)
                 throws IOException, BatchIgnoreExceptionException
  {
      // this is an optional field
      if (!Utility.isBlank(tBean.getOwner()))
      { 
        BatchOperationsUtil.validateUser(tBean.getOwner(),
                                         "bmf.object.input.file.setup.txt",
                                         "bmf.header.owner.txt",
                                         dataBean.getSpmUsers(),
                                         operationsBroker,
                                         errorBroker);
      }
  }
  
  /**
   * getTemplateModifyCommon() - parse fields common to both
   * "ModifyTemplate" add and replace operations
   *
   * @param tBean - current BatchTemplateBean instance
   * @param tok - array of delimiter separated entries
   * @param action - add or replace operation code
   * @param errorBroker - BatchOperationsErrorBroker instance
   * @param migrate - indicating if import is for migration
   * @exception IOException - thrown by methods called
   * @exception BatchIgnoreExceptionException - thrown by methods called
   */
  private static void getTemplateModifyCommon(BatchTemplateBean tBean, String[] tok,
      int action, BatchOperationsErrorBroker errorBroker, boolean migrate)
          throws BatchIgnoreExceptionException, IOException
  {
    // Rejects operations not allowed during migration before any column is read.
    checkActionIfMigrate(migrate, action, "bmf.object.type.template.txt",
        "bmf.object.type.templates.txt", errorBroker);

    boolean isAdd = ifAdd(action);

    // Replace always identifies the template by GUID, taken from the id column.
    if (!isAdd) // replace
    {
      String templateId = getValue("bmf.object.input.file.setup.txt",
          tok[DFILE_POS_MODTEMPLATE_ID], 65536, false,
          "bmf.header.template.id.txt", errorBroker);
      tBean.setId(templateId);
      tBean.setGuidBased(true);
    }
    else
    // add
    {
      // On add the id column must not be blank, whether it holds a GUID or a reference number.
      checkForGenericValueBlankValues("bmf.object.input.file.setup.txt",
          tok[DFILE_POS_MODTEMPLATE_ID], "bmf.header.template.id.txt",
          errorBroker);

      // Migrated adds keep their source GUID so references to it stay valid. Ordinary adds use a
      // reference number instead.
      if (migrate)
      {
        String templateId = getValue("bmf.object.input.file.setup.txt",
            tok[DFILE_POS_MODTEMPLATE_ID], 65536, false,
            "bmf.header.template.id.txt", errorBroker);
        tBean.setId(templateId);
        tBean.setGuidBased(true);
      }
      else
      {
        // Parsed as an integer reference number, so non-numeric text in the id column fails here.
        int refNum = getReferenceNumber("bmf.object.input.file.setup.txt",
            tok[DFILE_POS_MODTEMPLATE_ID], "bmf.header.template.id.txt",
            false, errorBroker);
        tBean.setRefNumber(refNum);
        tBean.setGuidBased(false);
      }
    }

    String templateName =
      getLabel("bmf.object.input.file.setup.txt",
               tok[DFILE_POS_MODTEMPLATE_NAME], false,
               "bmf.header.template.name.txt", errorBroker);
    tBean.setTemplateName(templateName);
    
    // Optional new name, blank allowed. It reuses the local variable after the current name has
    // already been stored.
    templateName =
      getLabel("bmf.object.input.file.setup.txt",
               tok[DFILE_POS_MODTEMPLATE_NEWNAME], true,
               "bmf.header.template.new.name.txt", errorBroker);
    tBean.setNewTemplateName(templateName);

    if (!isAdd) // replace only
    {
      // Owner is read only on replace and capped at 60 characters, far below the 65536 used for
      // ids.
      String owner =
        getValue("bmf.object.input.file.setup.txt",
                 tok[DFILE_POS_MODTEMPLATE_OWNER], 
                 60, true,
                 "bmf.header.owner.txt", errorBroker);
      tBean.setOwner(owner);
    }

    // optional field
    String desc = getLabel("bmf.object.input.file.setup.txt",
                           tok[DFILE_POS_MODTEMPLATE_DESC], true, HEADER_DESC,
                           errorBroker);
    tBean.setDescription(desc);
  }
}

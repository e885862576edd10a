/*
 * Prepares a batch create, get or modify run, identified by the init type 1, 2 or 3. It builds a
 * BatchDataBean from the caller's options and creates the output file and error brokers. It then
 * picks a writable output folder, checks the license and the user's capability, loads the members
 * of the SPM users group, and resolves the named template and project from the database. All steps
 * share one BatchInitBean and its data bean, and each later step runs only while the bean's
 * success code is 0 or the data bean still reports all OK. doPostProjectInitialization is a
 * separate call made after the project version is scanned; it caches time periods and period types
 * and sets RC 3 on failure.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBrokerOptionsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchInitBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataOutputException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsInitException;
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchProjectVersionBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.template.BatchBrokerUtilTemplate;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.security.Capabilities;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.CheckMessage;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is responsible for initialization for BMF operations
 *
 */
public class BatchOperationsInit{

    /**
     * Receives every error and debug message from this class; messages meant for the user's log
     * file also go through the output broker.
     */
    private static Logger logger = Logger.getLogger(BatchOperationsInit.class.getName());

    // Suppress localization of strings below.
    private static final String GROUP_SPM_USERS = "Strategy Management Users"; //$NON-NLS-1$
    /**
     * Resource bundle keys: .txt keys are read through RB.getString, and .fmt keys are format
     * strings filled in by generateInfoMsg or generateErrorMsg with folders, operation names or
     * exception text.
     */
    private static final String OBJECT_TIME_PERIODS = "bmf.object.type.time.periods.txt"; //$NON-NLS-1$
    private static final String OBJECT_PERIOD_TYPES = "bmf.object.period.types.txt"; //$NON-NLS-1$
    private static final String STM_USERS ="bmf.object.type.stm.users.txt"; //$NON-NLS-1$
    private static final String EMSG_USER_BAD_CAPABILITY = "bmf.emsg.user.bad.capability.txt"; //$NON-NLS-1$
    private static final String EMSG_LOG4J_ERROR = "bmf.emsg.init.output.location.log4j.failed.fmt"; //$NON-NLS-1$
    private static final String EMSG_FOLDER_NOT_WRITABLE = "bmf.emsg.init.output.folder.not.write.fmt"; //$NON-NLS-1$
    private static final String EMSG_OUTPUTCHECK_FAILED = "bmf.emsg.init.output.location.failed.fmt"; //$NON-NLS-1$
    private static final String IMSG_OUTPUTCHECK_BEGIN = "bmf.imsg.init.output.location.begin.txt"; //$NON-NLS-1$
    private static final String IMSG_LOG4J_FOLDER = "bmf.imsg.init.output.location.log4j.fmt"; //$NON-NLS-1$
    private static final String IMSG_OUTPUT_IS_LOG4J = "bmf.imsg.init.output.location.is.log4j.folder.fmt"; //$NON-NLS-1$
    private static final String IMSG_FOLDER_IS_WRITABLE = "bmf.imsg.init.output.location.folder.writable.fmt"; //$NON-NLS-1$
    private static final String IMSG_OUTPUT_LOCATION_SUCCESS = "bmf.imsg.init.output.location.set.successfully.fmt"; //$NON-NLS-1$

    /**
     * Initialize for BMF operations. Set up the output location, check the license and user capabilities,
     * find the list of SPM users, and get the requested template and project.
     * 
     * @param sciKey The session context's hash key
     * @param locale The locale
     * @param templateName The name of the template
     * @param projectName The name of the project
     * @param optionsBean A data holder for all paramters passed in to the broker
     * @param initType Can have a value of 1 for operation create, 2 for operation get, 3 for operation modify
     * @param sci The SPM session context
     * @return BatchInitBean A data holder whose information is needed for further processing
     */
    public static BatchInitBean doInitialization( String sciKey, 
            Locale locale, String templateName, String projectName, BatchBrokerOptionsBean optionsBean, int initType, SessionContextInterface sci)
    {
        // Later steps run only while getSuccess() is 0, so each failing step records its own code
        // on this bean: 3 for license or template/project failures, 4 for a missing capability,
        // and 1 at the end if the data bean was flagged.
        BatchInitBean iBean = new BatchInitBean();
        String msg;
        String proposedOutputFolder;

        // A blank template name skips all setup, so no brokers or data bean are built on this
        // path.
        if (validateTemplateNameSpecified(templateName) == true)
        {
            BatchDataBean dataBean;
            String operation;
            // The data bean must exist before initOutputObjects, because the broker constructors
            // read its invalid folder characters, local-log-append flag and input encoding.
            dataBean = initDataBean( sciKey, locale, optionsBean );
            iBean.setDataBean(dataBean);

            // The returned operation is the localized operation name, used only for the initial
            // log message. It is null when initType is not 1 to 3 or when broker construction
            // threw before the name was read.
            operation = initOutputObjects(iBean, sciKey, locale, initType, templateName, projectName);
            // The output location is chosen only if broker construction did not flag the data
            // bean, because initOutputLocation writes through the output broker.
            if (BatchOperationsUtil.isAllOK(dataBean))
            {
                proposedOutputFolder = optionsBean.getOutputDirectory();
                initOutputLocation(iBean, proposedOutputFolder, dataBean, templateName);
            }
            msg = BatchOperationsUtil.generateInfoMsg( "bmf.imsg.log.initial.message.fmt" , operation, templateName, projectName ); //$NON-NLS-1$
            BatchOperationsUtil.logMessage( msg, iBean.getOutputBroker() );
            // The license is checked after the output broker exists, so a license failure reaches
            // the user's log file as well as log4j.
            if (!isLicenseOK(dataBean, locale, iBean.getOutputBroker()))
            {
                iBean.setSuccess(3);
            }

            // dont' continue when there is license issue
            if(iBean.getSuccess()==0)
            {
                // Builds the operations broker, checks the user's capability and loads the SPM
                // users. A capability refusal sets success to 4. Other failures inside init only
                // flag the data bean.
                init(iBean, sciKey, locale, sci, optionsBean.isMigrate(), optionsBean.getInvalidFolderCharacters(), initType);
            }

            // Because init can fail by only flagging the data bean, success may still be 0 here,
            // and template and project lookup then still run. Only a capability refusal (code 4)
            // stops them at this point.
            if(iBean.getSuccess()==0)
            {
                initTemplateAndProject(iBean, initType, templateName, projectName);
            }
        }
        else
        {
            BatchOperationsUtil.flagForError(iBean.getDataBean());
        }
        // This final check overwrites any earlier code with 1 once the data bean is flagged. An
        // earlier 3 or 4 can therefore be replaced, depending on how flagForError and isAllOK
        // interact.
        if (!BatchOperationsUtil.isAllOK(iBean.getDataBean()))
        {
            iBean.setSuccess(1);
        }
        return iBean;
    }

    /**
     * Things that we want to do after the project version is scanned.
     * 
     * @param projectId The project ID
     * @param dataBean
     * @param outputBroker The broker responsible for writing to the log file
     */
    public static void doPostProjectInitialization(String projectId, BatchDataBean dataBean, BatchOutputFileBroker outputBroker)
    {
        TimePeriods tps;
        // The cache bean is shared with later batch processing, so the time periods and period
        // types stored here are what the rest of the run reads.
        BatchCacheBean cacheBean = dataBean.getCacheBean();
        
        try{ 
            // Time periods are looked up by the data bean's entity key and the given project ID.
            tps = BatchOperationsUtil.getTimePeriods(dataBean.getEntityKey(), projectId, dataBean);
           
            // A null result is reported as a time-period initialization error. The method sets RC
            // 3 and returns before anything is cached.
            if(tps == null)
            {
                String emsg = RB.formatString("bmf.emsg.period.init.fmt", //$NON-NLS-1$
                        BatchOperationsUtil.generateErrorMsg(RB.getString(OBJECT_TIME_PERIODS)));
                logger.error(emsg);
                BatchOperationsUtil.logMessage( emsg, outputBroker );
                dataBean.setRC(3);
                return;
            }
            // The time periods are stored first, so the cache holds them even when the period-type
            // step below fails.
            cacheBean.setTps(tps);
        
             // get the period types, {Annual, Quarterly, Monthly, Biweekly, Weekly, Daily}
            BatchCacheManager.cachePeriodTypes(cacheBean, tps, dataBean.getLocale());
            // Success ends here. A null or empty period-type collection falls through to the error
            // below and sets RC 3.
            if(cacheBean.getPeriodTypes()!=null && !(cacheBean.getPeriodTypes().isEmpty()))
            {
                return;
            }
            String emsg = RB.formatString("bmf.emsg.period.init.fmt", //$NON-NLS-1$
                    BatchOperationsUtil.generateErrorMsg(RB.getString(OBJECT_PERIOD_TYPES)));
            logger.error(emsg);
            BatchOperationsUtil.logMessage( emsg, outputBroker );
            dataBean.setRC(3);            
        } 
        catch(Exception e)
        {
            // Any exception goes only to log4j, not to the output file, and marks the data bean
            // with RC 3.
            logger.error( e );
            dataBean.setRC(3); 
        }        
    }
    
    // initialization when the broker is cited regardless of init type. No customer data involved
    // it should suffice to initialize an operations broker and the list of users
    private static void init( BatchInitBean iBean, String sciKey, Locale locale, SessionContextInterface sci, boolean migrate, String invalidChars, int initType)
    {
        try
        {
        	// Built from the caller's session context; it gives later steps the user and session
        	// context they need.
        	OperationsObjectBroker operationsBroker =
        		new OperationsObjectBroker(sciKey, locale, sci);
        	// Shares the run's output broker, so the operations broker's messages land in the same
        	// log file.
        	operationsBroker.setOutputFileBroker(iBean.getOutputBroker());
        	// Stored on the init bean before the capability check, because initTemplateAndProject
        	// reads it from there.
        	iBean.setOperationsBroker(operationsBroker);
        	// Either returns normally or throws BatchOperationsInitException. A plain refusal also
        	// sets success to 4 before throwing.
        	checkUserRole(iBean, initType, operationsBroker);
        	
        	if (iBean.getSuccess()==0)
        	{
        		// Reached only when the capability check passed. Its failure is thrown as
        		// BatchOperationsInitException and handled by the catch below.
        		getSPMUsersAndGroups(iBean.getDataBean(), operationsBroker, initType);
        	}
        }
        catch( BatchOperationsInitException bse)
        {
        	// The message is written to the user's log file and to log4j, and the data bean is
        	// flagged. The success code is left as it was.
        	BatchOperationsUtil.logMessage(bse.getMessage(), iBean.getOutputBroker());
        	logger.error(bse.getMessage(), bse);

        	BatchOperationsUtil.flagForError(iBean.getDataBean());
        }
    }

    // Finish up getting project and template
    private static void initTemplateAndProject(BatchInitBean iBean, int initType, String templateName, String projectName)
    {
        OperationsObjectBroker operationsBroker = iBean.getOperationsBroker();
        BatchDataBean dataBean = iBean.getDataBean();
        try{
            // Each operation passes its own "while" message key and its own init type. An initType
            // outside 1 to 3 resolves nothing and leaves no template or project argument on the
            // data bean.
            switch(initType)
            {
                case 1:
                    getTemplateAndProject( templateName, projectName, operationsBroker, "bmf.imsg.while.create.txt", 1, dataBean ); //$NON-NLS-1$
                break;      
                case 2:
                    getTemplateAndProject( templateName, projectName, operationsBroker, "bmf.imsg.while.get.txt", 2, dataBean ); //$NON-NLS-1$
                break;
                case 3:
                    getTemplateAndProject( templateName, projectName, operationsBroker, "bmf.imsg.while.modify.txt", 3, dataBean ); //$NON-NLS-1$
                break;
            }
        } catch( BatchOperationsInitException bge)
        {
            // A template or project rule violation is logged to both destinations, flags the data
            // bean and sets success to 3.
            logger.error(bge.getMessage(), bge);
            BatchOperationsUtil.logMessage(bge.getMessage(), iBean.getOutputBroker());
            BatchOperationsUtil.flagForError(iBean.getDataBean());
            iBean.setSuccess(3);
        }
    }

    /**
     * Builds the output file broker and error broker for the operation. Create and modify pass
     * true as the third broker argument and get passes false; every type passes the data bean's
     * invalid folder characters, append flag and input encoding.
     */
    private static String initOutputObjects(BatchInitBean iBean, String sciKey, Locale locale, int initType, String templateName, String projectName)
    {
        BatchOutputFileBroker  outputBroker = null;
        BatchOperationsErrorBroker errorBroker = null;
        String operation = null;
        try{
            switch(initType)
            {
                case 1:
                    outputBroker = new BatchOutputFileBroker(templateName, projectName, true, iBean.getDataBean().getInvalidFolderCharacters(), iBean.getDataBean().isLocalLogAppend(), locale); 
                    errorBroker = new BatchOperationsErrorBroker( outputBroker, 1 , locale, iBean.getDataBean().getInputEncoding());
                    operation = RB.getString( "bmf.operation.create.txt" ); //$NON-NLS-1$
                    break;
                case 2:
                    outputBroker = new BatchOutputFileBroker(templateName, projectName, false, iBean.getDataBean().getInvalidFolderCharacters(), iBean.getDataBean().isLocalLogAppend(), locale);
                    errorBroker = new BatchOperationsErrorBroker( outputBroker, 2 , locale, iBean.getDataBean().getInputEncoding());
                    operation = RB.getString( "bmf.operation.get.txt" ); //$NON-NLS-1$
                    break;
                case 3:
                    outputBroker = new BatchOutputFileBroker(templateName, projectName, true, iBean.getDataBean().getInvalidFolderCharacters(), iBean.getDataBean().isLocalLogAppend(), locale);
                    errorBroker = new BatchOperationsErrorBroker( outputBroker, 3, locale, iBean.getDataBean().getInputEncoding());
                    operation = RB.getString( "bmf.operation.modify.txt" ); //$NON-NLS-1$
                    break;
            }
            // Both brokers are stored only after the switch completes. If either constructor
            // throws, the init bean keeps no broker from this call.
            iBean.setOutputBroker(outputBroker);
            iBean.setErrorBroker( errorBroker );
        }
        catch(BatchDataOutputException bdoe)
        {
            logger.error(bdoe);
            
            // The output broker may already exist when the error broker's constructor is the one
            // that failed; only then can the message be written to the file.
            if(outputBroker!=null)
            {
                BatchOperationsUtil.logMessage( bdoe.getMessage(), outputBroker );
            }

            BatchOperationsUtil.flagForError(iBean.getDataBean());
        }
        catch( Exception e )
        {   
            logger.error( e );
            
            if(outputBroker!=null)
            {
                BatchOperationsUtil.logMessage( e.getMessage(), outputBroker );
            }
            
            BatchOperationsUtil.flagForError(iBean.getDataBean());
        }
        // If an exception was thrown before the name was read, the result is null.
        return operation;
    }

    /**
     * Called during broker initialization to choose the output location. The given output directory is used
     * unless this is import mode or it is blank; then, or when the chosen folder is not writable,
     * the folder of the log4j log file is used.
     */
    private static void initOutputLocation(BatchInitBean iBean, String outputDirectory, BatchDataBean dataBean, String templateName)
    {
        boolean folderWritable = false;
        String folderNotWritableMsg = null;
        String proposedOutputFolder = outputDirectory;
        String log4jLogFilePath = null;
        // Read once so the repeated debug checks below do not each query log4j.
        boolean debug = logger.isDebugEnabled();
        String errMessage;

        if ( debug )
        {
            logger.debug( RB.getString( IMSG_OUTPUTCHECK_BEGIN ));
        }

        try{
            // The log4j folder is fetched before anything else because it is the fallback location
            // in both branches below.
            log4jLogFilePath = BatchOperationsUtil.getLog4jLogFileFolder();;
            if ( debug )
            {
	            logger.debug( BatchOperationsUtil.generateInfoMsg( IMSG_LOG4J_FOLDER, log4jLogFilePath ));
            }
            // outputDirectory is the folder the user selected
            if ( dataBean.isImportMode() || Utility.isBlank( outputDirectory ))
            {
                proposedOutputFolder = log4jLogFilePath;
                if ( debug )
                {
                    logger.debug( BatchOperationsUtil.generateInfoMsg( IMSG_OUTPUT_IS_LOG4J, proposedOutputFolder ));
                }
            }
        }
        catch ( Exception wex)
        {
            // If the log4j folder cannot be determined, there is no fallback. The method flags the
            // data bean and returns without ever setting an output location.
            logger.error( wex );
            errMessage = BatchOperationsUtil.generateErrorMsg(EMSG_LOG4J_ERROR, wex.getMessage() );

            logger.error( errMessage );
            BatchOperationsUtil.logMessage(errMessage, iBean.getOutputBroker()); 
            BatchOperationsUtil.flagForError(dataBean);
            
            return;
        }
        
        try
        {
            // Throws when the folder cannot be used. On failure the code falls back to the log4j
            // folder without flagging an error; the warning is only written further down, once a
            // location is set.
            BatchDataFileValidatorUtil.validateOutputFolder(proposedOutputFolder);
            folderWritable = true;
            if ( debug )
            {
                logger.debug( BatchOperationsUtil.generateInfoMsg( IMSG_FOLDER_IS_WRITABLE, proposedOutputFolder ));
            }
        }
        catch ( Exception readEx )
        {
            logger.error( readEx );
            // The message names both the rejected folder and the log4j fallback folder.
            folderNotWritableMsg = BatchOperationsUtil.generateErrorMsg(EMSG_FOLDER_NOT_WRITABLE, proposedOutputFolder, log4jLogFilePath );
            logger.error( folderNotWritableMsg );
            proposedOutputFolder = log4jLogFilePath;
        }
            
        try
        {
            // Sets the chosen folder, then the log file name. The file name depends on import
            // mode, the attach flag, the import table ID, the log4j folder and the template name.
            iBean.getOutputBroker().setOutputLocation( proposedOutputFolder );
            iBean.getOutputBroker().setLogFileName(dataBean.isImportMode(), dataBean.isLocalLogAttach(), 
                    dataBean.getImportTableId(), log4jLogFilePath, templateName);
            if ( debug )
            {
                logger.debug( BatchOperationsUtil.generateInfoMsg( IMSG_OUTPUT_LOCATION_SUCCESS, proposedOutputFolder ));
            }
        }
        catch ( Exception ex )
        {
            logger.error( ex );
            // This message replaces the not-writable message, so a later failure here is what gets
            // written below. The data bean is flagged only for this failure.
            folderNotWritableMsg = BatchOperationsUtil.generateErrorMsg(EMSG_OUTPUTCHECK_FAILED, proposedOutputFolder );
            
            logger.error( folderNotWritableMsg );
            BatchOperationsUtil.flagForError(dataBean);
        }
        
        // folderWritable is false only when validation failed, because the earlier catch returns.
        // For example, when a chosen folder fails validation, the message is written into the log
        // file at the log4j fallback location.
        if ( !folderWritable )
        {
        	BatchOperationsUtil.logMessage( folderNotWritableMsg, iBean.getOutputBroker());
        }
    }

    /**
     * Fetches the members of the SPM users group as a map and stores it on the data bean for later
     * processing.
     */
    private static void getSPMUsersAndGroups(BatchDataBean dataBean, OperationsObjectBroker operationsBroker, int initType) throws BatchOperationsInitException
    {
        CoreHelper.getInformationService();
        FilterComponent component = new FilterComponent();
        FilterComponent nameComp = new FilterComponent(); 
        nameComp.setFilter("Name", 1, ""); //$NON-NLS-1$ //$NON-NLS-2$
        component.addComponent(nameComp);
        Map spmList = null;
        try 
        {
        	UserContextInterface user = operationsBroker.getUserContextInterface();
        	// The group is looked up through the operations broker's user context, so the result
        	// reflects that user's view of the metadata.
        	spmList = MetadataWrapper.getUsersFromGroup(user, GROUP_SPM_USERS);
        }
        catch(Exception e)
        {
        	logger.error(e.getMessage(), e);
            String action;
            // Maps the init type to an operation key, with every type other than 1 or 2 treated as
            // modify. Here the raw key is passed, not the localized name that getBMFAction
            // returns.
            if(initType == 1)
            {
                action = "bmf.operation.create.txt"; //$NON-NLS-1$
            }
            else if(initType == 2)
            {
                action = "bmf.operation.get.txt"; //$NON-NLS-1$
            }
            else
            {
                action = "bmf.operation.modify.txt"; //$NON-NLS-1$
            }

            // The lookup failure is rethrown as BatchOperationsInitException, which init catches
            // and writes to the log file.
            throw new BatchOperationsInitException(action, BatchOperationsUtil.generateErrorMsg
                    ( "bmf.emsg.list.get.fmt", STM_USERS) , dataBean.getLocale());  //$NON-NLS-1$
        }                           

        // put the Map in to the STM users bean
        dataBean.setSpmUsers(spmList);   
    }
    
    @SuppressWarnings("unchecked")
	private static void getUsers(ArrayList<String> spmList, UserContextInterface user,
                                 FilterComponent component, InformationServiceInterface is) throws Exception {
        Filter filter = new Filter();
        filter.setFilterComponent(component);
        filter.setType("Person"); //$NON-NLS-1$
        List results = is.search(user, filter);
        Iterator iter = results.iterator();
        while(iter.hasNext())
        {
            PersonInterface person = (PersonInterface)iter.next();
            List groups = person.getIdentityGroups();
            Iterator iter2 = groups.iterator();
            while(iter2.hasNext())
            {
                IdentityGroupInterface idGintf = (IdentityGroupInterface)iter2.next();
                String groupName = idGintf.getName();
                if(groupName.equals(GROUP_SPM_USERS))
                {
                    spmList.add(person.getName());
                 }
            }
        }
    }

    @SuppressWarnings("unchecked")
	private static void getGroups(ArrayList<String> spmList,UserContextInterface user,
                                  FilterComponent component, InformationServiceInterface is) throws Exception {
        Filter filter = new Filter();
        filter.setFilterComponent(component);
        filter.setType("IdentityGroup"); //$NON-NLS-1$
        List results = is.search(user, filter);
        Iterator iter = results.iterator();
        while(iter.hasNext())
        {
            IdentityInterface identity = (IdentityInterface)iter.next();
            spmList.add(identity.getName());
        }
    }

    /**
     * Checks to see whether the user initiating the BMF operation has the capability for that operation.
     * @param iBean
     * @param initType The operation for which the capability must be checked
     * @throws BatchOperationsInitException
     */
    private static void checkUserRole(BatchInitBean iBean, int initType, OperationsObjectBroker operationsBroker) throws BatchOperationsInitException{
        // Throws in both failure cases. It sets success to 4 only for a plain refusal, not when
        // building the capabilities fails.
        Capabilities capabilities;
        boolean bCapable;
        try
        {
            // Capabilities are read from the session's user context, not from the sciKey passed to
            // doInitialization.
            capabilities = new Capabilities(operationsBroker.getSessionContextInterface().getUserContext());
            // Each operation needs its own capability: create needs BMFCreate, modify needs
            // BMFModify and get needs BMFGet. An initType outside 1 to 3 matches no clause and is
            // refused.
            bCapable = ((initType==1 && capabilities.hasCapability("BMF.BMFCreate")) || //$NON-NLS-1$
                (initType==3 && capabilities.hasCapability("BMF.BMFModify")) || //$NON-NLS-1$
                (initType==2 && capabilities.hasCapability("BMF.BMFGet"))); //$NON-NLS-1$
        }
        catch (Exception e)
        {
            // only throws a single exception
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_USER_BAD_CAPABILITY, getBMFAction(initType) );
            // Both failure paths build the same user-facing message, with the localized operation
            // name from getBMFAction.
            logger.error(e.getMessage(), e);
            throw new BatchOperationsInitException(emsg);
        }
        if (!bCapable)
        {
            // Code 4 marks a capability refusal. doInitialization may still replace it with 1
            // after init flags the data bean.
            iBean.setSuccess(4);
            throw new BatchOperationsInitException(BatchOperationsUtil.generateErrorMsg(EMSG_USER_BAD_CAPABILITY, getBMFAction(initType)));
        }
    }

    /**
     * The template is resolved first because the project lookup needs the template object.
     */
    private static void getTemplateAndProject( String templateName, String projectName, OperationsObjectBroker operationsBroker, String whileString, int initType, BatchDataBean dataBean) throws BatchOperationsInitException
    {
        Template template = processTemplateArgument(templateName, operationsBroker, whileString, initType, dataBean);
        processProjectArgument(projectName, operationsBroker, whileString, initType, dataBean, template);
    }

    private static Template processTemplateArgument( String templateName, OperationsObjectBroker operationsBroker, String whileString, int initType, BatchDataBean dataBean) throws BatchOperationsInitException
    {
        boolean err = false;
        Template template = null;

        // check for an argument
        if(!Utility.isBlank(templateName))
        {
            try
            {
                // Any exception from the lookup is recorded in err instead of being thrown, so
                // each operation can apply its own rule below.
                template = BatchBrokerUtilTemplate.getTemplateFromDatabaseByName( operationsBroker, templateName, true, whileString );
            }
            catch ( Exception e )
            {
                logger.error( e );
                err = true;
            }

            // if this is a create operation the template should not exist or there was an error
            switch(initType)
            {
                case 1:
                    if (err)
                    {
                        // Create fails when the lookup errors or the template already exists, so
                        // it proceeds only when the template is absent.
                        throw new BatchOperationsInitException ("bmf.operation.create.txt", "bmf.emsg.unexpected.txt", dataBean.getLocale());         //$NON-NLS-1$
                    }
                    if ( template != null )
                    {
                        throw new BatchOperationsInitException ( "bmf.operation.create.txt" ,  "bmf.emsg.template.project.already.exists.txt", dataBean.getLocale());            //$NON-NLS-1$
                    }
                    break;

                case 2:
                    // Get fails when the lookup errors or the template is missing.
                    if (err || template == null )
                    {
                        throw new BatchOperationsInitException ( "bmf.operation.get.txt", "bmf.emsg.template.not.found.txt", dataBean.getLocale());         //$NON-NLS-1$
                    }
                    break;

                 case 3:
                    // Modify fails only on a lookup error. A missing template is allowed, and a
                    // null template is stored below.
                    if (err )
                    {
                        throw new BatchOperationsInitException ( "bmf.operation.modify.txt", "bmf.emsg.template.not.found.txt",  dataBean.getLocale());         //$NON-NLS-1$
                    }                 
                 break;
            }

            // The template argument is recorded even when the template is null, together with the
            // name as given.
            BatchTemplateBean tBean = new BatchTemplateBean();
            tBean.setTemplate(template);
            tBean.setTemplateNameArgument(templateName);
            dataBean.setTemplateArg(tBean);
        }
        else 
        {   
            // doInitialization already rejects a blank name, so this branch only fires when the
            // name is blank here. Each known type throws with its own operation key. Any other
            // type falls through, returns null and sets no template argument.
            switch(initType)
            {
                case 1:
                    throw new BatchOperationsInitException ( "bmf.operation.create.txt",  "bmf.emsg.broker.args.blank.template.txt", dataBean.getLocale());           //$NON-NLS-1$
                case 2:
                    throw new BatchOperationsInitException ( "bmf.operation.get.txt",  "bmf.emsg.broker.args.blank.template.txt", dataBean.getLocale());           //$NON-NLS-1$
                case 3:
                    throw new BatchOperationsInitException ( "bmf.operation.modify.txt",  "bmf.emsg.broker.args.blank.template.txt", dataBean.getLocale());           //$NON-NLS-1$
            }
        }
        return template;
    }

    private static void processProjectArgument( String projectName, OperationsObjectBroker operationsBroker, String whileString, int initType, BatchDataBean dataBean, Template template ) throws BatchOperationsInitException
    {
        // gotProject becomes true only when the lookup ran and returned a project.
        boolean gotProject = false;
        boolean err = false;
        Project project = null;

        if (!Utility.isBlank(projectName))
        {
            // Without a template, the project lookup is skipped, so gotProject stays false. Create
            // can then proceed, and get fails below.
            if (template != null)
            {
                try
                {
                    project = BatchProjectVersionBroker.getProjectFromDatabaseByName( operationsBroker, projectName, template, dataBean, true, whileString );
                    if (project != null)
                    {
                        gotProject = true;
                    }
                }
                catch (Exception e)
                {
                    logger.error(e);
                    err = true;
                }
            }

            // Create fails on a lookup error or an existing project, get fails on a lookup error
            // or a missing project, and modify fails only on a lookup error.
            switch(initType)
            {
	            case 1:
	            	if (err)
	            	{
	            		throw new BatchOperationsInitException( "bmf.operation.create.txt", "bmf.emsg.project.list.notfound.txt", dataBean.getLocale());
	            	}
	            if (gotProject == true )
	                {
	                    throw new BatchOperationsInitException ( "bmf.operation.create.txt", "bmf.emsg.template.project.already.exists.txt", dataBean.getLocale());            //$NON-NLS-1$
	                }
	            break;
	            case 2:
	            	if (err || !gotProject )
	            	{
	            		throw new BatchOperationsInitException ( "bmf.operation.get.txt", "bmf.emsg.project.list.notfound.txt", dataBean.getLocale());         //$NON-NLS-1$
	            	}
	            break;
	            case 3:
	            	if (err) 
	            	{
	            		throw new BatchOperationsInitException ( "bmf.operation.modify.txt", "bmf.emsg.project.list.notfound.txt", dataBean.getLocale());  //$NON-NLS-1$
	            	}
            }

            // The project name is stored both as the project name and as the name argument. The
            // project may be null when it does not exist yet.
            BatchProjectBean pBean = new BatchProjectBean();
            pBean.setProjectExists(gotProject);
            pBean.setProject(project);
            pBean.setProjectName(projectName);
            pBean.setProjectNameArgument(projectName);
            pBean.setProjectWasSpecified(true);
            dataBean.setProjectArg(pBean);
        }
        else // project name blank
        {
            // A blank project name is rejected for get, and for modify only in quick-entry mode.
            // Create always accepts a blank name.
            if (initType == 2 )
            {
                throw new BatchOperationsInitException ( "bmf.operation.get.txt",  "bmf.emsg.broker.args.blank.project.txt", dataBean.getLocale());           //$NON-NLS-1$
            }
            // It's ok for the project name to be blank if this is a non quick operation as it can override the project name in the input
            else if (initType == 3 && dataBean.isQuickEntry())
            {
                throw new BatchOperationsInitException ( "bmf.operation.modify.txt", "bmf.emsg.broker.args.blank.project.txt", dataBean.getLocale() );                    //$NON-NLS-1$
            }
            // A blank name is recorded as neither existing nor specified, so later processing can
            // take the project name from the input.
            BatchProjectBean pBean = new BatchProjectBean();
            pBean.setProjectExists(false);
            pBean.setProjectWasSpecified(false);
            dataBean.setProjectArg(pBean);
        }
    }
    
    /**
     * Returns the localized name of the operation. Any type other than 1 or 2 is reported as
     * modify.
     */
    private static final String getBMFAction(int initType)
    {
        String emsgType;
        if (initType == 1)
        {
            emsgType = "bmf.operation.create.txt"; //$NON-NLS-1$
        }
        else if (initType== 2)
        {
            emsgType = "bmf.operation.get.txt"; //$NON-NLS-1$
        }
        else 
        {
            emsgType = "bmf.operation.modify.txt"; //$NON-NLS-1$
        }

        return RB.getString(emsgType);
    }

    /**
     * Splits the string into one-entry-per-char strings; for example, "a/b" gives ["a", "/", "b"].
     * Splitting is by Java char, so a character outside the Basic Multilingual Plane yields two
     * entries. A blank string leaves the data bean's setting untouched.
     */
    private static void setInvalidCharacters(String invalidChars, BatchDataBean dataBean)
    {
        int len;
        String[] invalidFolderChars;
        String s;
        if (!Utility.isBlank(invalidChars))
        {
            len = invalidChars.length();
            invalidFolderChars = new String[len];
    
            for ( int i = 0; i < len; i++ )
            {
                s = invalidChars.substring(i, i+1);
                invalidFolderChars[i] = s;                
            }
            dataBean.setInvalidFolderCharacters(invalidFolderChars);
        }
    }
    
    /**
     * The template should have been specified
     */
    private static boolean validateTemplateNameSpecified(String templateName)
    {
        // The failure goes only to log4j, because no output broker exists yet when this runs.
        if (Utility.isBlank(templateName))
        {
        	logger.error(RB.getString( "bmf.emsg.broker.args.blank.template.txt" )); //$NON-NLS-1$
        	return false;
        }
        return true;
    }

    private static BatchDataBean initDataBean(String sciKey, Locale locale, BatchBrokerOptionsBean optionsBean)
    {
        // Copies the caller's options into a new data bean keyed by the session key and locale.
        BatchDataBean dataBean = new BatchDataBean( sciKey, locale );
        dataBean.setImportMode(optionsBean.isImporterMode());
        dataBean.setImportTableId(optionsBean.getImportTableId());
        dataBean.setQuickEntry(optionsBean.isQuickEntryMode());

        // Quick entry always turns migration off and leaves the input version unset. Otherwise the
        // version defaults to 1.
        if(dataBean.isQuickEntry())
        {
            dataBean.setMigrate(false);
        }
        else
        {
            dataBean.setMigrate(optionsBean.isMigrate());
            dataBean.setVersionIn(1);
            String versionIn = optionsBean.getVersionIn();
            // Only a migrating run reads the version option. "5.3" (any case) gives 2, while "5.4"
            // or any other value keeps 1.
            if (!Utility.isBlank(versionIn) && dataBean.isMigrate())
            {
                if(versionIn.equalsIgnoreCase("5.3"))           //$NON-NLS-1$
                {
                    dataBean.setVersionIn(2);
                }
                else if(versionIn.equalsIgnoreCase("5.4"))    //$NON-NLS-1$
                {
                    dataBean.setVersionIn(1); 
                }
            } 
        }

        dataBean.setLocalLogAppend(optionsBean.isLocalLogAppend());

        setInvalidCharacters(optionsBean.getInvalidFolderCharacters(), dataBean);

        String inputEncoding = optionsBean.getInputEncoding();
        // A blank encoding is not copied, so the data bean keeps its own default.
        if ( !Utility.isBlank(inputEncoding))
        {
            dataBean.setInputEncoding(inputEncoding);               
        }

        // whether the local log file needs to be attached
        dataBean.setLocalLogAttach(optionsBean.isLocalLogAttach());
        return dataBean;
    }

    private static boolean isLicenseOK(BatchDataBean dataBean, Locale locale, BatchOutputFileBroker outputFileBroker)
    {
        String msg;
        // The license check must return exactly the string "true". A null, blank or any other
        // reply counts as a failure.
        msg = CheckMessage.checkMsg( "Strategy Mgmt 5.4", locale); //$NON-NLS-1$
        if(!Utility.isBlank(msg) && msg.equals("true")) //$NON-NLS-1$
        {
            return true;
        }
        
        String emsg = RB.getString("bmf.emsg.license.invalid.txt"); //$NON-NLS-1$                 
        logger.error(emsg); 
        BatchOperationsUtil.logMessage( emsg, outputFileBroker );
        // Besides logging, the data bean is flagged, so doInitialization's final check reports 1
        // whenever flagging makes isAllOK false.
        BatchOperationsUtil.flagForError(dataBean);
        return false;
    }
}

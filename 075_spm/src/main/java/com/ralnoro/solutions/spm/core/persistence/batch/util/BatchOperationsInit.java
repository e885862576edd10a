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
import com.ralnoro.solutions.spm.core.persistence.batch.project.BatchBrokerUtilProject;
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
 * <p>
 * Provides process initialization methods for
 * the Batch Management Framework.
 * 
 */
public class BatchOperationsInit {

    private static Logger logger        = Logger.getLogger(BatchOperationsInit.class.getName());

    // Metadata group names
    private static final String GROUP_SPM_USERS        = "Strategy Management Users";

    // Resource bundle key names
    private static final String OBJECT_TIME_PERIODS    = "bmf.object.type.time.periods.txt";
    private static final String OBJECT_PERIOD_TYPES    = "bmf.object.period.types.txt";
    private static final String STM_USERS              = "bmf.object.type.stm.users.txt";
    private static final String EMSG_USER_BAD_CAPABILITY      = "bmf.emsg.user.bad.capability.txt";

    /**
     * Do initial processing.
     *
     * @param   sciKey             Session context interface key
     * @param   locale             The Java Locale object
     * @param   templateName       The name of the Template
     * @param   projectName        the name of the Project
     * @param   optionsBean        A BatchBrokerOptionsBean object.
     * @param   initType           Type of initialization:
     *                                 1 - create,
     *                                 2 - retrieve,
     *                                 3 - modify
     * @param   sci                The Session Context Interface object 
     *
     * @return  A BatchInitBean.
     */
    static public BatchInitBean doInitialization(String sciKey, Locale locale, String templateName, String projectName, 
            BatchBrokerOptionsBean optionsBean, int initType, SessionContextInterface sci) {

        BatchInitBean iBean = new BatchInitBean();

        // See if the template name was actually specified.
        if (validateTemplateNameSpecified(templateName)) {

            BatchDataBean dataBean = initDataBean(sciKey, locale, optionsBean);
            iBean.setDataBean(dataBean);

            String operation = initOutputObjects(iBean, sciKey, locale, initType, templateName, projectName);

            // Set up the log file
            if (BatchOperationsUtil.isAllOK(dataBean)) {
                // Only reached when data-bean setup and output-broker creation left no error flag;
                // the template name is passed so the output broker can derive the log file name
                // from it.
                initOutputLocation(iBean, optionsBean.getOutputDirectory(), dataBean, templateName);
            }

            // Always log the template and project info first
            String msg = BatchOperationsUtil.generateInfoMsg("bmf.imsg.log.initial.message.fmt", operation, templateName, projectName);
            // Runs even when the output location could not be set, so this message may go only to
            // the default destination of the output broker.
            BatchOperationsUtil.logMessage(msg, iBean.getOutputBroker());

            // See if STM installation is licensed.
            if (!isLicenseOK(dataBean, locale, iBean.getOutputBroker())) {
                // STM installation is not licensed.
                iBean.setSuccess(3);
            }

            // Success codes seen in this class: 0 means continue, 1 means the data bean was
            // flagged for error, 3 means a license or template/project failure, and 4 means the
            // user lacks the capability. Each later step runs only while the code is still 0.
            if ( iBean.getSuccess() == 0) {
                // The migrate flag and invalid characters are passed in, but init does not use
                // them; the data bean already holds both from initDataBean.
                init(iBean, sciKey, locale, sci, optionsBean.isMigrate(), optionsBean.getInvalidFolderCharacters(), initType );
                if (iBean.getSuccess() == 0) {
                    initTemplateAndProject(iBean, initType, templateName, projectName);
                }
            }

        } else {
            // A blank template name stops processing before any bean is built, so getDataBean()
            // here returns whatever new BatchInitBean holds by default. The final check below
            // relies on that.
            BatchOperationsUtil.flagForError(iBean.getDataBean());
        }

        // Any error flag on the data bean forces the code to 1 and overrides an earlier 3 or 4. A
        // caller can therefore only see 3 or 4 when the data bean is still OK.
        if (!BatchOperationsUtil.isAllOK(iBean.getDataBean())) {
            iBean.setSuccess(1);
        }
        return iBean;
    }


    /**
     * Do initial processing after the project has been retrieved.
     *
     * @param   projectId         The Project's id
     * @param   dataBean          A BatchDataBean object.
     * @param   outputBroker      A BatchOutputFileBroker object.
     */
    static public void doPostProjectInitialization(String projectId, BatchDataBean dataBean, BatchOutputFileBroker outputBroker) {

        // Precondition: the data bean must already hold a cache bean. It is fetched outside the
        // try block, so a null data bean throws to the caller instead of setting RC 3.
        BatchCacheBean cacheBean = dataBean.getCacheBean();

        try {
            // Fetch the Time Periods for the Project we just retrieved for caching.
            TimePeriods tps = BatchOperationsUtil.getTimePeriods(dataBean.getEntityKey(), projectId, dataBean);
            if (tps == null) {
                String emsg = RB.formatString("bmf.emsg.period.init.fmt", BatchOperationsUtil.generateErrorMsg(RB.getString(OBJECT_TIME_PERIODS)));
                logger.error(emsg);
                BatchOperationsUtil.logMessage(emsg, outputBroker);
                // Sets RC 3 directly instead of calling flagForError. The caller must check the
                // data bean RC to detect this failure.
                dataBean.setRC(3);
                return;
            }

            // Cache these T.P.'s for processing by this program run.
            cacheBean.setTps(tps);

            // Cache the Period Types for processing by this program run.
            BatchCacheManager.cachePeriodTypes(cacheBean, tps, dataBean.getLocale());
            // Did we get the Period Types object?
            if (cacheBean.getPeriodTypes() == null || cacheBean.getPeriodTypes().isEmpty()) {
                String emsg = RB.formatString("bmf.emsg.period.init.fmt", BatchOperationsUtil.generateErrorMsg(RB.getString(OBJECT_PERIOD_TYPES)));
                logger.error(emsg);
                BatchOperationsUtil.logMessage(emsg, outputBroker);
                dataBean.setRC(3);
                return;
            }

        } catch (Exception e) {
            // Any other exception only goes to log4j and is not written to the output broker file.
            logger.error(e);
            dataBean.setRC(3);
            return;
        }

    }


    //-----  PRIVATE METHODS  -----

    /**
     * Create the operations broker, check the user's capability and get the SPM users.
     *
     * @param   iBean              A BatchInitBean object.
     * @param   sciKey             Session context interface key
     * @param   locale             The Java Locale object
     * @param   sci                The Session Context Interface object 
     * @param   migrate            True if MIGRATE mode
     * @param   invalidChars       String of invalid folder characters
     * @param   initType           Type of initialization:
     *                                 1 - create,
     *                                 2 - retrieve,
     *                                 3 - modify
     */
    static private void init(BatchInitBean iBean, String sciKey, Locale locale, SessionContextInterface sci, boolean migrate, String invalidChars, int initType) {

        try {
            // The broker is stored on iBean before the capability check. Later steps, and the
            // caller, reuse it even when the check fails.
            OperationsObjectBroker operationsBroker = new OperationsObjectBroker(sciKey, locale, sci);
            operationsBroker.setOutputFileBroker(iBean.getOutputBroker());
            iBean.setOperationsBroker(operationsBroker);

            // Test for correct user capability
            checkUserRole(iBean, initType, operationsBroker);

            // Obtain SPM user group
            if (iBean.getSuccess() == 0) {
                getSPMUsersAndGroups(iBean.getDataBean(), operationsBroker, initType);
            }

        } catch (BatchOperationsInitException bse) {
            BatchOperationsUtil.logMessage(bse.getMessage(), iBean.getOutputBroker());
            logger.error(bse.getMessage(), bse);
            BatchOperationsUtil.flagForError(iBean.getDataBean());
        }

    }


    /**
     * Get the Template and Project, check access to them, etc.
     *
     * @param   iBean              A BatchInitBean object.
     * @param   initType           Type of initialization:
     *                                 1 - create,
     *                                 2 - retrieve,
     *                                 3 - modify
     * @param   templateName       The name of the Template
     * @param   projectName        the name of the Project
     */
    static private void initTemplateAndProject(BatchInitBean iBean, int initType, String templateName, String projectName) {

        OperationsObjectBroker operationsBroker = iBean.getOperationsBroker();
        BatchDataBean dataBean = iBean.getDataBean();

        try {
            // Any initType other than 1 to 3 matches no case, so no template or project is loaded
            // and nothing reports an error.
            switch (initType) {
                case 1:
                    // Try to get the Template and Project given their names.
                    getTemplateAndProject(templateName, projectName, operationsBroker, "bmf.imsg.while.create.txt", 1, dataBean);
                    break;

                case 2:
                    // Try to get the Template and Project given their names.
                    getTemplateAndProject(templateName, projectName, operationsBroker, "bmf.imsg.while.get.txt", 2, dataBean);
                    break;

                case 3:
                    // Try to get the Template and Project given their names.
                    getTemplateAndProject(templateName, projectName, operationsBroker, "bmf.imsg.while.modify.txt", 3, dataBean);
                    break;
            }
        } catch (BatchOperationsInitException bge) {
            logger.error(bge.getMessage(), bge);
            BatchOperationsUtil.logMessage(bge.getMessage(), iBean.getOutputBroker());
            BatchOperationsUtil.flagForError(iBean.getDataBean());
            // Code 3 here is overwritten by 1 in doInitialization, because flagForError has just
            // marked the data bean.
            iBean.setSuccess(3);
            return;
        }

    }



    /**
     * Create the output and error brokers.
     *
     * @param   iBean              A BatchInitBean object.
     * @param   sciKey             Session context interface key
     * @param   locale             The Java Locale object
     * @param   initType           Type of initialization:
     *                                 1 - create,
     *                                 2 - retrieve,
     *                                 3 - modify
     * @param   templateName       The name of the Template
     * @param   projectName        the name of the Project
     *
     * @return  The localized name of the operation.
     */
    static private String initOutputObjects(BatchInitBean iBean, String sciKey, Locale locale, int initType, String templateName, String projectName) {

        BatchOutputFileBroker outputBroker = null;
        BatchOperationsErrorBroker errorBroker = null;
        String operation = null;

        // Create (1) and modify (3) ask getInstance for a true flag, while retrieve (2) asks for
        // false. That flag depends on whether the run writes to the template/project.
        try {
            // Open the output file broker for this operation.
            switch (initType) {
                case 1:
                    // Reads the invalid folder characters and append setting from the data bean,
                    // so initDataBean must run first.
                    outputBroker = BatchOutputFileBroker.getInstance(templateName, projectName, true, iBean.getDataBean().getInvalidFolderCharacters(),
                            iBean.getDataBean().isLocalLogAppend(), locale);
                    errorBroker = new BatchOperationsErrorBroker(outputBroker, 1, locale);
                    operation = RB.getString("bmf.operation.create.txt");
                    break;

                case 2:
                    outputBroker = BatchOutputFileBroker.getInstance(templateName, projectName, false, iBean.getDataBean().getInvalidFolderCharacters(),
                            iBean.getDataBean().isLocalLogAppend(), locale);
                    errorBroker = new BatchOperationsErrorBroker(outputBroker, 2, locale);
                    operation = RB.getString("bmf.operation.get.txt");
                    break;

                case 3:
                    outputBroker = BatchOutputFileBroker.getInstance(templateName, projectName, true, iBean.getDataBean().getInvalidFolderCharacters(),
                            iBean.getDataBean().isLocalLogAppend(), locale);
                    errorBroker = new BatchOperationsErrorBroker(outputBroker, 3, locale);
                    operation = RB.getString("bmf.operation.modify.txt");
                    break;
            }

            // For an initType outside 1 to 3, null brokers are stored and null is returned as the
            // operation name.
            iBean.setOutputBroker(outputBroker);
            iBean.setErrorBroker(errorBroker);

        } catch (BatchDataOutputException bdoe) {
            logger.error(bdoe);
            // The broker may still be null if getInstance itself threw. In that case the failure
            // goes only to log4j.
            if (outputBroker != null) {
                BatchOperationsUtil.logMessage(bdoe.getMessage(), outputBroker);
            }
            BatchOperationsUtil.flagForError(iBean.getDataBean());
        } catch (Exception e) {
            logger.error(e);
            if (outputBroker != null) {
                BatchOperationsUtil.logMessage(e.getMessage(), outputBroker);
            }
            BatchOperationsUtil.flagForError(iBean.getDataBean());
        }
        return operation;
    }



    /**
     * Do output initialization.
     *
     * @param   iBean              A BatchInitBean object.
     * @param   outputDirectory       If not null, the name of the directory for output.
     * @param   dataBean           A BatchDataBean object.
     * @param   templateName       The template name.
     */
    static private void initOutputLocation(BatchInitBean iBean, String outputDirectory, BatchDataBean dataBean, String templateName) {

        String folderNotWritableMsg = null;
        String proposedOutputFolder = outputDirectory;
        String log4jLogFilePath = null;

        // See if there's an output folder specified.  If so, see if it's writable.
        // If not, or the folder is not specified, or in import mode, use the Log4J log file's folder.
        try {
            log4jLogFilePath = BatchOperationsUtil.getLog4jLogFileFolder();
            // In import mode a given output directory is ignored, and the log4j log file folder is
            // always used.
            if (dataBean.isImportMode() || Utility.isBlank(outputDirectory)) {
                proposedOutputFolder = log4jLogFilePath;
            }
        } catch (Exception e) {
            logger.error(e);
            BatchOperationsUtil.logMessage(e.getMessage(), iBean.getOutputBroker());
            BatchOperationsUtil.flagForError(dataBean);
            // When the log4j folder cannot be found, the run stops here without setting an output
            // location. doInitialization later sees the error flag.
            return;
        }
        // See if the proposed output folder is writable
        boolean folderWritable = false;
        try {
            // This call only signals success or failure; any exception means the folder is
            // unusable, and the code falls back to the log4j folder.
            BatchDataFileValidatorUtil.validateOutputFolder(proposedOutputFolder);
            folderWritable = true;
        } catch (Exception e) {
            // The message is built now but written only after the location is set. That way it
            // lands in the fallback log file.
            folderNotWritableMsg = BatchOperationsUtil.generateInfoMsg("bmf.imsg.output.folder.not.write.fmt.txt", proposedOutputFolder, log4jLogFilePath);
            // The fallback folder itself is not validated. If it fails, the setOutputLocation call
            // below reports the problem.
            proposedOutputFolder = log4jLogFilePath;
        }
        // Set the output location for the log file.
        try {
            iBean.getOutputBroker().setOutputLocation(proposedOutputFolder);
            // The log4j path and template name are passed so the broker can build the file name.
            // In import mode the import table id is also supplied.
            iBean.getOutputBroker().setLogFileName(dataBean.isImportMode(), dataBean.isLocalLogAttach(), dataBean.getImportTableId(), log4jLogFilePath, templateName);
        } catch (Exception e) {
            logger.error(e);
            BatchOperationsUtil.flagForError(dataBean);
        }

        // Report that the proposed folder was not writable.
        if (!folderWritable) {
            logger.warn(folderNotWritableMsg);
            BatchOperationsUtil.logMessage(folderNotWritableMsg, iBean.getOutputBroker());
        }

    }


    /**
     * Get the SPM users as defined by group membership and store them in the dataBean.
     *
     * @param   dataBean         The BatchDataBean object.
     * @param   operationsBroker    The OperationsObjectBroker object.
     * @param   userType    integer indicating if the operation is a 
     *                      Creation, Retrieval or Modification.
     */
    static private void getSPMUsersAndGroups(BatchDataBean dataBean, OperationsObjectBroker operationsBroker, int userType)
                 throws BatchOperationsInitException {

        // The raw Map returned from the metadata group lookup is stored as is as the SPM user
        // list.
        Map spmList;
        // The result of this call is discarded.
        CoreHelper.getInformationService();

        // This filter is built but never passed to the group lookup below.
        FilterComponent component = new FilterComponent();
        FilterComponent nameComp = new FilterComponent();
        nameComp.setFilter("Name", 1, "");
        component.addComponent(nameComp);

        try {
            UserContextInterface user = operationsBroker.getUserContextInterface();

            // Membership is taken from the metadata group named in GROUP_SPM_USERS, which is the
            // fixed name "Strategy Management Users".
            spmList = MetadataWrapper.getUsersFromGroup(user, GROUP_SPM_USERS);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            String action;
            // Any userType other than 1 or 2 is reported as modify, which matches getBMFAction.
            if (userType == 1) {
                action = "bmf.operation.create.txt";
            } else if  (userType == 2) {
                action = "bmf.operation.get.txt";
            } else {
                action = "bmf.operation.modify.txt";
            }
            throw new BatchOperationsInitException(action,
                      BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", STM_USERS), dataBean.getLocale());
        }

        dataBean.setSpmUsers(spmList);
    }



    /**
     * Get the list of users.
     *
     * @param   spmList       The array list of user objects.
     * @param   user          The UserContextInterface object.
     * @param   component     The filter component object.
     * @param   is            The information service object.
     */
    static private void getUsers(ArrayList<String> spmList, UserContextInterface user, FilterComponent component, InformationServiceInterface is)
           throws Exception {

        // The filter type "Person" restricts the search to person objects, and only those in the
        // GROUP_SPM_USERS group are kept.
        Filter filter = new Filter();
        filter.setFilterComponent(component);
        filter.setType("Person");
        List results = is.search(user, filter);

        Iterator iter = results.iterator();
        // A person who appears in the group more than once is added once per match. The list may
        // hold duplicates.
        while(iter.hasNext()) {
            PersonInterface person = (PersonInterface) iter.next();
            List groups = person.getIdentityGroups();
            Iterator iter2 = groups.iterator();
            while(iter2.hasNext()) {
                IdentityGroupInterface idGintf = (IdentityGroupInterface) iter2.next();
                String groupName = idGintf.getName();
                // The group name is compared exactly, case included, to the constant. A null group
                // name would throw here.
                if (groupName.equals(GROUP_SPM_USERS)) {
                    spmList.add(person.getName());
                }
            }
        }
    }



    /**
     * Get the list of groups.
     *
     * @param   spmList       The array list of user objects.
     * @param   user          The UserContextInterface object.
     * @param   component     The filter component object.
     * @param   is            The information service object.
     */
    static private void getGroups(ArrayList<String> spmList, UserContextInterface user, FilterComponent component, InformationServiceInterface is) 
           throws Exception {

        Filter filter = new Filter();
        filter.setFilterComponent(component);
        // Every identity group the filter matches is added by name. No membership test is applied.
        filter.setType("IdentityGroup");
        List results = is.search(user, filter);

        Iterator iter = results.iterator();
        while(iter.hasNext()) {
            IdentityInterface identity = (IdentityInterface) iter.next();
            spmList.add(identity.getName());

        }
    }



    /**
     * Check logged in user for their role.
     *
     * @param   iBean         A BatchInitBean object.
     * @param   initType     Type of operation:
     *                           1 - create,
     *                           2 - retrieve,
     *                           3 - modify
     * @param   operationsBroker        A OperationsObjectBroker object.
     */
    static private void checkUserRole(BatchInitBean iBean, int initType, OperationsObjectBroker operationsBroker) throws BatchOperationsInitException {

        boolean bCapable;

        try {
            Capabilities capabilities = new Capabilities(operationsBroker.getSessionContextInterface().getUserContext());
            // Each init type needs its own capability: 1 needs BMFCreate, 2 needs BMFGet, and 3
            // needs BMFModify. Any other type is never capable.
            bCapable = ((initType == 1 && capabilities.hasCapability("BMF.BMFCreate")) ||
                        (initType == 3 && capabilities.hasCapability("BMF.BMFModify")) ||
                        (initType == 2 && capabilities.hasCapability("BMF.BMFGet")));
        } catch (Exception e) {
            // A failure while reading capabilities is reported with the same message as a missing
            // capability, but it does not set success to 4.
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_USER_BAD_CAPABILITY, getBMFAction(initType));
            logger.error(e.getMessage(), e);
            throw new BatchOperationsInitException(emsg);
        }

        if (!bCapable) {
            // Success 4 is set before throwing, so the caller can tell a missing capability apart
            // from other init failures. doInitialization may still override it with 1.
            iBean.setSuccess(4);
            throw new BatchOperationsInitException(BatchOperationsUtil.generateErrorMsg(EMSG_USER_BAD_CAPABILITY, getBMFAction(initType)));
        }

    }


    /**
     * Retrieve the Template and Project based on the user's names for them.
     *
     * @param   templateName        The Template's name
     * @param   projectName         The project name
     * @param   operationsBroker          An OperationsObjectBroker object.
     * @param   whileString         String describing what's happening when exception
     *                              occurs.
     * @param   initType           Type of initialization:
     *                                 1 - create,
     *                                 2 - retrieve,
     *                                 3 - modify
     * @param   dataBean            A BatchDataBean object.
     */
    static private void getTemplateAndProject(String templateName, String projectName, 
                                              OperationsObjectBroker operationsBroker,
                                              String whileString, int initType,
                                              BatchDataBean dataBean)  throws BatchOperationsInitException
    {
        // The template must be resolved first, because the project is looked up within it. A null
        // template skips the project lookup entirely.
        Template template = processTemplateArgument(templateName, operationsBroker, whileString, initType, dataBean);
        processProjectArgument(projectName, operationsBroker, whileString, initType, dataBean, template);
    }


    /**
     * Retrieve Template based on the user's name for it.
     *
     * @param   templateName        The Template's name
     * @param   operationsBroker          An OperationsObjectBroker object.
     * @param   whileString         String describing what's happening when exception
     *                              occurs.
     * @param   initType           Type of initialization:
     *                                 1 - create,
     *                                 2 - retrieve,
     *                                 3 - modify
     * @param   dataBean            A BatchDataBean object.
     *
     * @return  A SPM Template object.    
     */
    static private Template processTemplateArgument(String templateName, OperationsObjectBroker operationsBroker, String whileString, 
                                                           int initType, BatchDataBean dataBean) throws BatchOperationsInitException {

        boolean err = false;
        Template template = null;

        // Blank means whatever Utility.isBlank rejects. doInitialization has already checked this,
        // so the else branch is a second guard for direct callers.
        if (!Utility.isBlank(templateName)) {
            try {
                template = BatchBrokerUtilTemplate.getTemplateFromDatabaseByName(operationsBroker, templateName, true, whileString);
            } catch (Exception e) {
                logger.error(e);
                err = true;
            }

            // The rules depend on the operation. Create fails if the template already exists. Get
            // fails if it is missing. Modify accepts a missing template and only fails on a lookup
            // error.
            switch (initType) {
                case 1:
                   if (err) {
                       throw new BatchOperationsInitException("bmf.operation.create.txt", "bmf.emsg.unexpected.txt", dataBean.getLocale());
                   } else if (template != null) {
                       throw new BatchOperationsInitException("bmf.operation.create.txt", "bmf.emsg.template.project.already.exists.txt", dataBean.getLocale());
                   }
                   break;

                case 2:
                   if (err || template == null) {
                       throw new BatchOperationsInitException("bmf.operation.get.txt", "bmf.emsg.template.not.found.txt", dataBean.getLocale());
                   }
                   break;

                case 3:
                   if (err) {
                       throw new BatchOperationsInitException("bmf.operation.modify.txt", "bmf.emsg.template.not.found.txt", dataBean.getLocale());
                   }
                   break;
            }

            // The template bean is recorded even when the template is null, which happens for
            // create or for a missing template on modify. It keeps the name exactly as the user
            // gave it.
            BatchTemplateBean tBean = new BatchTemplateBean();
            tBean.setTemplate(template);
            tBean.setTemplateNameArgument(templateName);
            dataBean.setTemplateArg(tBean);

        } else {
            // A blank name with an initType outside 1 to 3 throws nothing and returns null.
            switch (initType) {
                case 1:
                   throw new BatchOperationsInitException("bmf.operation.create.txt", "bmf.emsg.broker.args.blank.template.txt", dataBean.getLocale());

                case 2:
                   throw new BatchOperationsInitException("bmf.operation.get.txt", "bmf.emsg.broker.args.blank.template.txt", dataBean.getLocale());

                case 3:
                   throw new BatchOperationsInitException("bmf.operation.modify.txt", "bmf.emsg.broker.args.blank.template.txt", dataBean.getLocale());
            }
        }

        return template;
    }

    /**
     * Retrieve Project based on its name.
     *
     * @param   projectName         The Project's name
     * @param   operationsBroker          An OperationsObjectBroker object.
     * @param   whileString         String describing what's happening when exception
     *                              occurs.
     * @param   initType           Type of initialization:
     *                                 1 - create,
     *                                 2 - retrieve,
     *                                 3 - modify
     * @param   dataBean            A BatchDataBean object.
     * @param   template            The Template the Project belongs to.
     */
    static private void processProjectArgument(String projectName, OperationsObjectBroker operationsBroker, String whileString, int initType,
                                               BatchDataBean dataBean, Template template) throws BatchOperationsInitException {

        boolean gotProject = false;
        boolean err = false;
        Project project = null;

        if (!Utility.isBlank(projectName)) {

            // Without a template the project is never looked up, so gotProject stays false. Create
            // then passes, get fails as not found, and modify continues.
            if (template != null) {
                try {
                    project = BatchBrokerUtilProject.getProjectFromDatabaseByName(operationsBroker, projectName, template, dataBean, true, whileString);
                    if (project != null) {
                        gotProject = true;
                    }
                } catch (Exception e) {
                    logger.error(e);
                    err = true;
                }
            }

            // These rules mirror the template rules: create rejects an existing project, get
            // requires one, and modify only rejects a lookup error.
            switch (initType) {
                case 1:
                   if (err) {
                       throw new BatchOperationsInitException("bmf.operation.create.txt", "bmf.emsg.project.list.notfound.txt", dataBean.getLocale());
                   } else if (gotProject) {
                       throw new BatchOperationsInitException("bmf.operation.create.txt", "bmf.emsg.template.project.already.exists.txt", dataBean.getLocale());
                   }
                   break;

                case 2:
                   if (err || !gotProject) {
                       throw new BatchOperationsInitException("bmf.operation.get.txt", "bmf.emsg.project.list.notfound.txt", dataBean.getLocale());
                   }
                   break;

                case 3:
                   if (err) {
                       throw new BatchOperationsInitException("bmf.operation.modify.txt", "bmf.emsg.project.list.notfound.txt", dataBean.getLocale());
                   }
                   break;
            }

            BatchProjectBean pBean = new BatchProjectBean();
            pBean.setProjectExists(gotProject);
            pBean.setProject(project);
            pBean.setProjectName(projectName);
            // The name is stored both as the project name and as the raw argument.
            pBean.setProjectNameArgument(projectName);
            pBean.setProjectWasSpecified(true);
            dataBean.setProjectArg(pBean);

        } else {

            // A project name is required only for get, and for modify in quick entry mode. Create
            // and a normal modify may run without one.
            if (initType == 2) {
                throw new BatchOperationsInitException("bmf.operation.get.txt", "bmf.emsg.broker.args.blank.project.txt", dataBean.getLocale());
            } else if (initType == 3 && dataBean.isQuickEntry() ) {
                throw new BatchOperationsInitException("bmf.operation.modify.txt", "bmf.emsg.broker.args.blank.project.txt", dataBean.getLocale());
            } else {
                // Set up the dataBean so that the Broker knows that no project was specified.
                BatchProjectBean pBean = new BatchProjectBean();
                pBean.setProjectExists(false);
                pBean.setProjectWasSpecified(false);
                dataBean.setProjectArg(pBean);
            }

        }
    }


    /**
     * Get the message string for an initialization type
     *
     * @param   initType        int indicating type of operation
     *
     * @return  String representing the type of operation involved.
     */
    static private final String getBMFAction(int initType) {
        String emsgType;
        // Anything other than 1 or 2, including invalid values, is described as modify.
        if (initType == 1) {
            emsgType = "bmf.operation.create.txt";
        } else  if (initType == 2) {
            emsgType = "bmf.operation.get.txt";
        } else {
            emsgType = "bmf.operation.modify.txt";
        }

        return RB.getString(emsgType);
    }


    /**
     * Set the list of invalid characters for inclusion in folder and file names.
     *
     * @param   invalidChars String of invalid characters.
     * @param   dataBean     A BatchDataBean object.
     */
    static private void setInvalidCharacters(String invalidChars, BatchDataBean dataBean) {
        // When the value is null, the data bean keeps its default invalid characters. An empty
        // string sets an empty array.
        if (invalidChars != null) {
            // Parse out the invalid character into separate array entries.
            int len = invalidChars.length();
            String invalidFolderChars[] = new String[len];
            for (int i = 0; i < len; i++) {
                // Splits the string into one-character entries, for example "/:*" becomes ["/",
                // ":", "*"]. Entries are char units, so a surrogate pair is split into two
                // entries.
                String s = invalidChars.substring(i, (i+1));
                invalidFolderChars[i] = s;
            }

            dataBean.setInvalidFolderCharacters(invalidFolderChars);
        }

    }


    /**
     * Validate that a Template name was specified.
     *
     * @param   templateName     The name of the Template.
     *
     * @return   True if a Template name was specified, false otherwise.
    */
    static private boolean validateTemplateNameSpecified(String templateName) {
        if (Utility.isBlank(templateName)) {
            logger.error(RB.getString("bmf.emsg.broker.args.blank.template.txt"));
            return false;
        }

        return true;
    }


    /**
     * Initialize the dataBean object.
     *
     * @param   sciKey           Session context interface key
     * @param   locale           The Java Locale object
     * @param   optionsBean      A BatchBrokerOptionsBean object.
     *
     * @return   A BatchDataBean object.
     */
    static private BatchDataBean initDataBean(String sciKey, Locale locale, BatchBrokerOptionsBean optionsBean) {

        BatchDataBean dataBean = new BatchDataBean(sciKey, locale);
        dataBean.setImportMode(optionsBean.isImporterMode());
        dataBean.setImportTableId(optionsBean.getImportTableId());

        // Quick entry mode overrides migrate. With both options on, migrate ends up false.
        dataBean.setMigrate(optionsBean.isMigrate());

        if (optionsBean.isQuickEntryMode()) {
            dataBean.setMigrate(false);
        }
        dataBean.setQuickEntry(optionsBean.isQuickEntryMode());
        dataBean.setLocalLogAppend(optionsBean.isLocalLogAppend());

        setInvalidCharacters(optionsBean.getInvalidFolderCharacters(), dataBean);

        String inputEncoding = optionsBean.getInputEncoding();
        // A blank encoding is ignored, so the data bean keeps its own default.
        if (!Utility.isBlank(inputEncoding)) {
            dataBean.setInputEncoding(inputEncoding);
        }

        dataBean.setLocalLogAttach(optionsBean.isLocalLogAttach());

        return dataBean;
    }



    /**
     * Verify that this STM installation is licensed.
     *
     * @param   dataBean         A BatchDataBean object.
     * @param   locale           The Java Locale object
     * @param   outputFileBroker     A BatchOutputFileBroker object
     *
     * @return  True if license is OK, false otherwise.
     */
    static private boolean isLicenseOK(BatchDataBean dataBean, Locale locale, BatchOutputFileBroker outputFileBroker) {

        // The license check passes only when checkMsg returns exactly the string "true". Any other
        // text, a blank value, or null counts as unlicensed.
        String msg = CheckMessage.checkMsg("Strategy Mgmt 5.3", locale);
        if (!Utility.isBlank(msg) && msg.equals("true")) {
            return true;
        }

        String emsg = RB.getString("bmf.emsg.license.invalid.txt");
        logger.error(emsg);
        BatchOperationsUtil.logMessage(emsg, outputFileBroker);
        // The data bean is flagged here as well as returning false, so doInitialization's code 3
        // is later replaced by 1.
        BatchOperationsUtil.flagForError(dataBean);

        return false;
    }

}

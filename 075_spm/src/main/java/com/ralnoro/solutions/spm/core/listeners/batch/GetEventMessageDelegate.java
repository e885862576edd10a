/*
 * Handles a batch get request along the same login, broker and cleanup path as the other
 * delegates, but first decides which template and project to read. If the request carries a
 * project id, BMFListenerUtil looks up the template and project names for that id and entity key;
 * otherwise the names come straight from the DTO. validateGetArguments then requires both names
 * and an output folder. A failed check becomes an exception inside the same try block, so every
 * failure ends as one RuntimeException with EMSG_GET_FAILED, raised after postHandleEvent has run.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBrokerOptionsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOperationsBroker;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

/*
 * This class is a event message delegate for get action.
 */
public class GetEventMessageDelegate extends BaseEventMessageDelegate
{

    private static Logger logger = Logger.getLogger(GetEventMessageDelegate.class.getName());
    /**
     * This is captured at construction and checked by runEventCode, while logMessageValues asks
     * the logger directly on each call.
     */
    private boolean       debug  = logger.isDebugEnabled();

    private static final String IMSG_BEGIN_GET = "Listener: Starting BMF Get";
    private static final String IMSG_END_GET = "Listener: End BMF Get";
    private static final String EMSG_GET_FAILED = "ERROR:  Listener, GET failed";

    private static final String IMSG_BEGIN_MSGS = "Begin list Get messages: ";

    private static final String IMSG_FILTER = ",Filter file=";
    private static final String IMSG_MIGRATE = ",Migrate=";

    private static final String IMSG_LITE= ",Lite=";
    private static final String IMSG_ENCODE= ",EncodeOutput=";
    private static final String IMSG_INVALID_CHARS = ",Invalid Folder Characters=";



    @Override
    public String runEventCode( Object genericDTO ) throws Exception
    {
        if (debug)
            logger.debug("in runEventCode method of GetEventMessageDelegate.");
        BMFRequestDTO dto = (BMFRequestDTO) genericDTO;
        if (debug)
            logger.debug("logging in.");
        // first do what all actions do. Set default values and setup the security manager
        LoginDataBean loginBean = this.preHandleEvent(dto.getEntityKey(),
                dto.getUser(),
                dto.getPassword(),
                dto.getDomain(),
                dto.getSentBy());
        // Writing the logged-in key back into the DTO matters twice here: both the owner lookup
        // and the project id lookup in handleEventMessage read dto.getEntityKey().
        dto.setEntityKey(loginBean.getEntityKey());
        if (debug)
            logger.debug("getting actual values.");

        BatchOperationsBroker broker = new BatchOperationsBroker(loginBean.getEntityKey(),
                determineLocale(),
                loginBean.getSessionContext());

        // Cleanup in finally runs even when the get fails; "200 OK" is returned only if
        // handleEventMessage finished without throwing.
        try {
            handleEventMessage(dto, broker);
        } finally {
            if (debug)
                logger.debug("calling clean up now.");
            this.postHandleEvent(loginBean);
            if (debug)
                logger.debug("done with cleanup.");
        }

        return "200 OK";
    }

    /*
     * Method to handle the get event message.
     */
    private void handleEventMessage( BMFRequestDTO dto,
            BatchOperationsBroker broker )
    {


        logger.debug(IMSG_BEGIN_GET);

        // set up broker options
        BatchBrokerOptionsBean optionsBean = new BatchBrokerOptionsBean();


        // log all message values to the debug output
    	logMessageValues(dto);

    	// pull values out of message object
    	String filterFile = dto.getFilterFile();
    	String entityKey = dto.getEntityKey();
    	String projectId = dto.getProjectId();
    	String outputFolder = dto.getOutputFolder();

    	// set other default values
    	String owner = SecurityMgr.getUserid(entityKey);
    	// Unlike create, get honours the request's Migrate and integer keyword switches, each read
    	// through getYesKeyword.
    	boolean migrate = BatchOperationsUtil.getYesKeyword(dto.getMigrate());
    	boolean useIntegerKeywords = BatchOperationsUtil.getYesKeyword(dto.getIntegerKeywords());
    	boolean localLogAppend = BatchOperationsUtil.getYesKeyword(dto.getLocalLogAppend());
    	boolean localLogAttach = BatchOperationsUtil.getYesKeyword(dto.getLocalLogAttach());


    	// update the broker options
    	optionsBean.setOwner(owner);
    	optionsBean.setOutputDirectory(outputFolder);
    	optionsBean.setMigrate(migrate);
    	optionsBean.setQuickEntryMode(false);
    	optionsBean.setInvalidFolderCharacters(dto.getInvalidChars());
    	optionsBean.setInputEncoding(dto.getInputEncoding());
    	optionsBean.setLocalLogAppend(localLogAppend);
        optionsBean.setLocalLogAttach(localLogAttach);
        optionsBean.setUseIntegerKeywords(useIntegerKeywords);
        // The filter file path is not checked here, so whatever the DTO holds, blank or null
        // included, reaches the options bean.
        optionsBean.setFilterFile(filterFile);

		try {
			String templateName = null;
			String projectName = null;
			// A non-blank project id takes priority over any template and project names in the
			// DTO. For example, projectId "42" ignores dto.getTemplateName(), while a blank id
			// falls through to the DTO values.
			if (!Utility.isBlank(projectId))
			{
				BatchSetupBean sBean = BMFListenerUtil.getTemplateAndProjectNames(projectId,entityKey);
				templateName = sBean.getTemplateName();
				projectName = sBean.getProjectName();
			}
			else
			{
				templateName = dto.getTemplateName();
				projectName = dto.getProjectName();
			}

    		// Validation runs after the names are resolved, so it checks what will actually be
    		// sent. The thrown Exception is caught a few lines below and rewrapped, so the log
    		// shows both the specific missing-argument error and EMSG_GET_FAILED.
    		if (!validateGetArguments(projectName, templateName, outputFolder))
    		{
    			throw new Exception("BMF GET failed while validating arguments.");
    		}

			// action code for get
			optionsBean.setAction(2);
			broker.invokeBMF(templateName, projectName, optionsBean);

		} catch (Exception e) {
			logger.error(EMSG_GET_FAILED, e);
			throw new RuntimeException(EMSG_GET_FAILED, e);
		}

		// log the end of the run
		logger.debug(IMSG_END_GET);

    }


    /*
     * Method called to validate that the arguments needed for get are present
     */
    private boolean validateGetArguments(String projectName,
									        String templateName, String outputFolder )
    {
    	// see that project and template name is present
    	if (Utility.isBlank(projectName) || Utility.isBlank(templateName))
		{
			// Names are checked before the output folder, so a request missing all three reports
			// only the project or template error.
			StringBuffer sb = new StringBuffer(100);
			sb.append("Missing Project or Template information for BMF action=").append("GET");
			logger.error(sb.toString());
			return false;
		}

    	// see that output folder is present
		if (Utility.isBlank(outputFolder))
		{
			StringBuffer sb = new StringBuffer(100);
			sb.append("Missing Output Folder for BMF action=").append("GET");
			logger.error(sb.toString());
			return false;
		}

		// if we get here, the parameters looked valid
		return true;
    }

    /*
     * Method called to log all the message values to the debug output
     */
    private void logMessageValues( BMFRequestDTO dto )
    {
        if (logger.isDebugEnabled())
		{
			// This lists only the values that matter for get, not the input file paths that the
			// create and modify delegates log.
			StringBuffer sb = new StringBuffer(2048);

			sb.append(IMSG_BEGIN_MSGS);
			sb.append(IMSG_FILTER).append(dto.getFilterFile());
			sb.append(IMSG_MIGRATE).append(dto.getMigrate());
			sb.append(IMSG_LITE).append(dto.getQuickmode());
			sb.append(IMSG_INVALID_CHARS).append(dto.getInvalidChars());
			sb.append(IMSG_ENCODE).append(dto.getInputEncoding());

			logger.debug(sb.toString());
		}
    }

}

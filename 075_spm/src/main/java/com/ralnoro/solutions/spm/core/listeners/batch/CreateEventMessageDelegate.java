/*
 * Handles a batch create request. It casts the incoming object to a BMFRequestDTO, logs in through
 * the base class, and builds a BatchOperationsBroker for the resolved entity key. It then fills a
 * BatchBrokerOptionsBean from the DTO and passes it, with the template and project names, to
 * invokeBMF. runEventCode brackets this work with login and cleanup, so postHandleEvent runs
 * whether the create succeeds or throws. Any failure inside the create step is logged and rethrown
 * as a RuntimeException carrying EMSG_CREATE, and the caller gets "200 OK" only when no exception
 * escaped.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBrokerOptionsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOperationsBroker;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.io.File;

import org.apache.log4j.Logger;

/*
 * This class is a event message delegate for create action.
 */
public class CreateEventMessageDelegate extends BaseEventMessageDelegate
{
    private static Logger logger = Logger.getLogger(CreateEventMessageDelegate.class.getName());
    /**
     * This is read once, when the instance is built, so a log level changed later is not seen by
     * this delegate; every debug check in the class uses this field.
     */
    private boolean       debug  = logger.isDebugEnabled();
    
    private static final String IMSG_BEGIN_CREATE = "Listener: Starting handler BMF Create";
	private static final String IMSG_END_CREATE = "Listener: Ending handler BMF Create";

	private static final String EMSG_CREATE = "ERROR:  Exception processing BMF Create action";

	private static final String IMSG_BEGIN_MSGS = "Begin list Create messages: ";

	private static final String IMSG_MIGRATE = ",Migrate=";

	private static final String IMSG_INVALID_CHARS = ",Invalid Folder Characters=";

	private static final String IMSG_ENCODING = ",Encoding=";

    @Override
    public String runEventCode( Object genericDTO ) throws Exception
    {
        if (debug)
            logger.debug("in runEventCode method of CreateEventMessageDelegate.");
        BMFRequestDTO dto = (BMFRequestDTO) genericDTO;
        if (debug)
            logger.debug("logging in.");
        // first do what all actions do. Set default values and setup the security manager
        LoginDataBean loginBean = this.preHandleEvent(dto.getEntityKey(),
                dto.getUser(),
                dto.getPassword(),
                dto.getDomain(),
                dto.getSentBy());
        // The key returned by the login replaces the one the request sent. Every later
        // getEntityKey call, including the owner lookup in handleEventMessage, then works with the
        // logged-in key.
        dto.setEntityKey(loginBean.getEntityKey());
        if (debug)
            logger.debug("getting actual values.");
        BatchOperationsBroker broker = new BatchOperationsBroker(loginBean.getEntityKey(),
                determineLocale(),
                loginBean.getSessionContext());

        // The finally block makes postHandleEvent run both on a normal return and when
        // handleEventMessage throws. The exception still propagates after cleanup, and the fixed
        // "200 OK" is then never returned.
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
     * Method to handle the create event message.
     */

    public void handleEventMessage( BMFRequestDTO dto,
                                    BatchOperationsBroker broker )
    {
    	// log the start of the run
    	logger.debug(IMSG_BEGIN_CREATE);

        // create the broker options
        BatchBrokerOptionsBean optionsBean = new BatchBrokerOptionsBean();

    	// log all message values to the debug output
    	logMessageValues(dto);

    	// pull the entity key out of the message object
    	String entityKey = dto.getEntityKey();

    	// pull the output folder out of the message object
    	String outputFolder = dto.getOutputFolder();

    	// set default values
    	String owner = SecurityMgr.getUserid(entityKey);
    	String templateName = null;
    	String projectName = null;
    	// Both log switches arrive as text in the DTO and are turned into booleans by
    	// getYesKeyword before they go on the options bean.
    	boolean localLogAppend = BatchOperationsUtil.getYesKeyword(dto.getLocalLogAppend());
        boolean localLogAttach = BatchOperationsUtil.getYesKeyword(dto.getLocalLogAttach());


    	// update the broker options
    	optionsBean.setOwner(owner);
    	optionsBean.setOutputDirectory(outputFolder);
    	// Create always sends migrate and quick entry mode as false. The Migrate value written by
    	// logMessageValues is only logged and is never used here.
    	optionsBean.setMigrate(false);
    	optionsBean.setQuickEntryMode(false);
    	optionsBean.setInvalidFolderCharacters(dto.getInvalidChars());
    	optionsBean.setInputEncoding(dto.getInputEncoding());
    	optionsBean.setLocalLogAppend(localLogAppend);
        optionsBean.setLocalLogAttach(localLogAttach);

		try {
			templateName = dto.getTemplateName();
			projectName = dto.getProjectName();


    		// The input file array is built from the DTO's file paths and handed over whole. A
    		// failure here is caught below, just like a failure from the broker.
    		File[] dataFiles = BMFListenerUtil.getInputFiles(dto);

			optionsBean.setDataFiles(dataFiles);
			// action code for create
			optionsBean.setAction(1);
			broker.invokeBMF(templateName, projectName, optionsBean);

		} catch (Exception e) {
			// Logging before rethrowing keeps the original stack trace in this listener's log. The
			// unchecked wrapper lets the method avoid a throws clause, while runEventCode's
			// finally still performs cleanup.
			logger.error(EMSG_CREATE, e);
			throw new RuntimeException(EMSG_CREATE, e);
		}

		// log the end of the run
		logger.debug(IMSG_END_CREATE);

    }

	/*
     * Method called to log all the message values to the debug output
     */
    private void logMessageValues( BMFRequestDTO dto )
    {
    	if (debug)
    	{
    		// The buffer is built only when debug is on, so normal runs do no string work; 2048 is
    		// only the starting capacity and grows if the paths are longer.
    		StringBuffer sb = new StringBuffer(2048);

    		sb.append(IMSG_BEGIN_MSGS);
    		sb.append(" Template Name=").append(dto.getTemplateName());
    		sb.append(",SetupFile=").append(dto.getSetupFilePath());
    		sb.append(",ProjectFile=").append(dto.getProjectFilePath());
    		sb.append(",RangeFile=").append(dto.getRangeFilePath());
    		sb.append(",ScorecardFile=").append(dto.getScorecardFilePath());
    		sb.append(",ElementFile=").append(dto.getElementFilePath());
    		sb.append(",AttributeFile=").append(dto.getAttributeFilePath());
    		sb.append(",CellFile=").append(dto.getCellFilePath());
    		sb.append(",CellFormatFile=").append(dto.getCellFormatFilePath());
    		sb.append(",LinksFile=").append(dto.getLinksFilePath());
    		sb.append(IMSG_MIGRATE).append(dto.getMigrate());
    		sb.append(IMSG_INVALID_CHARS).append(dto.getInvalidChars());
    		sb.append(IMSG_ENCODING).append(dto.getInputEncoding());

    		logger.debug(sb.toString());
    	}
    }

}

/*
 * Handles a batch modify request through the same login, broker and finally-guarded cleanup as
 * create, with more options. handleEventMessage builds the options bean, gets the input file array
 * from BMFListenerUtil, then calls getModifySpecificData. That call puts the diagrams and quick
 * values files into fixed slots of the array and stores the migrate and quick switches in instance
 * fields. The options are set from those fields right afterwards, so the call order matters;
 * otherwise they would carry false or values from an earlier call on this instance. An import
 * configuration turns on importer mode, and a project id turns on invoke-by-id.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBrokerOptionsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOperationsBroker;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;

import org.apache.log4j.Logger;

/*
 * This class is a event message delegate for Modify action.
 */
public class ModifyEventMessageDelegate extends BaseEventMessageDelegate
{
    private static Logger logger = Logger.getLogger(ModifyEventMessageDelegate.class.getName());
    /**
     * This is read once at construction; every debug check in this class uses it.
     */
    private boolean       debug  = logger.isDebugEnabled();
    
	private static final String IMSG_BEGIN_MODIFY = "Listener: Starting handler BMF Modify";
	private static final String IMSG_END_MODIFY = "Listener: Ending handler BMF Modify";

	private static final String EMSG_MODIFY = "ERROR:  Exception processing BMF Modify action";

	private static final String IMSG_BEGIN_MSGS = "Begin list Modify messages: ";
	
	private static final String IMSG_BEGIN = "Getting modify-specific input files";
	private static final String IMSG_END = "Got modify-specific input files";
	private static final String IMSG_DIAGRAMS = "Diagrams file=";
	private static final String IMSG_MIGRATE = ",Migrate=";
	private static final String IMSG_QUICK = ",Quick=";
	private static final String IMSG_VALUES = ",QuickValues file=";
	private static final String IMSG_INVALID_CHARS = ",Invalid Folder Characters=";
	private static final String IMSG_ENCODING = ",Encoding=";

	
	// values for Modify events
	private boolean migrate;
	private boolean quick;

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
        // The logged-in key replaces the request's key, so the owner lookup in handleEventMessage
        // uses it.
        dto.setEntityKey(loginBean.getEntityKey());
        if (debug)
            logger.debug("getting actual values.");
        BatchOperationsBroker broker = new BatchOperationsBroker(loginBean.getEntityKey(),
                determineLocale(),
                loginBean.getSessionContext());

        // postHandleEvent runs whether or not the modify throws; "200 OK" is returned only on
        // success.
        try
        {
            handleEventMessage(dto, broker);
        }
        finally
        {
            if (debug)
                logger.debug("calling clean up now.");
            this.postHandleEvent(loginBean);
            if (debug)
                logger.debug("done with cleanup.");
        }

       return "200 OK";
    }

    /*
     * Method to handle the modify event message.
     */
    public void handleEventMessage( BMFRequestDTO dto,
                                    BatchOperationsBroker broker )
    {
    	if (debug)
    		logger.debug(IMSG_BEGIN_MODIFY);

    	String templateName = null;
        String projectName = null;

        // log all message values to the debug output
    	logMessageValues(dto);

        // pull out objects from DTO
        String projectId = dto.getProjectId();
        String entityKey = dto.getEntityKey();
        String outputFolder = dto.getOutputFolder();

        // set broker options
        String owner = SecurityMgr.getUserid(entityKey);
        // The log switches are text in the DTO and become booleans through getYesKeyword.
        boolean localLogAppend = BatchOperationsUtil.getYesKeyword(dto.getLocalLogAppend());
        boolean localLogAttach = BatchOperationsUtil.getYesKeyword(dto.getLocalLogAttach());
        BatchBrokerOptionsBean optionsBean = new BatchBrokerOptionsBean();
        optionsBean.setOwner(owner);
        optionsBean.setOutputDirectory(outputFolder);
        optionsBean.setInvalidFolderCharacters(dto.getInvalidChars());
        optionsBean.setInputEncoding(dto.getInputEncoding());
        optionsBean.setLocalLogAppend(localLogAppend);
        optionsBean.setLocalLogAttach(localLogAttach);

        // an import configuration switches on importer mode
        optionsBean.setImportTableId(dto.getImportConfig());
        // Importer mode is switched on only for a non-blank import config, while the import table
        // id is set in every case, so a blank value still reaches the options bean.
        if(!Utility.isBlank(dto.getImportConfig())){
            optionsBean.setImporterMode(true);
        }


        try
        {
            templateName = dto.getTemplateName();
            projectName = dto.getProjectName();


    		File[] dataFiles = BMFListenerUtil.getInputFiles(dto);
    		optionsBean.setDataFiles(dataFiles);
    		// This must run before the migrate and quick options below, because it sets the two
    		// fields those options read and fills extra slots in dataFiles.
    		getModifySpecificData(dto, dataFiles);

			optionsBean.setMigrate(migrate);
			optionsBean.setQuickEntryMode(quick);

			// update broker options with modify-specific values
			optionsBean.setProjectId(projectId);
			// Invoke-by-id is set only for a non-blank project id, while the id itself is passed
			// either way; the DTO's template and project names still go to invokeBMF.
			if (!Utility.isBlank(projectId))
			{
				optionsBean.setInvokeByProjectID(true);
			}

			// action code for modify
			optionsBean.setAction(3);

			broker.invokeBMF(templateName, projectName, optionsBean);

        }
        catch (Exception e)
        {
            // The error is logged with its cause, then wrapped so that runEventCode's finally
            // performs cleanup before it propagates.
            logger.error(EMSG_MODIFY, e);
            throw new RuntimeException(EMSG_MODIFY, e);
        }

        if (debug)
        	logger.debug(IMSG_END_MODIFY);

    }

    /*
     * Method called to log all the message values to the debug output
     */
    private void logMessageValues( BMFRequestDTO dto )
    {
    	if (debug)
    	{
    		// The buffer is built only when debug is on; it logs the same file paths as create.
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

    /*
     * Method to get the modify/templatefile-specific data out of the dto
     */
    private void getModifySpecificData(BMFRequestDTO dto, File[] dataFiles )
    {
    	// Either path may be blank; a blank path leaves its array slot as getInputFiles filled it.
    	String diagramsFilePath = dto.getDiagramsFilePath();
    	String valuesFilePath = dto.getQuickFilePath();

    	String migrateString = dto.getMigrate();
    	String quickString = dto.getQuickmode();

    	if (debug)
		{
			StringBuffer sb = new StringBuffer(1024);
			sb.append(IMSG_BEGIN);

			sb.append(IMSG_DIAGRAMS).append(diagramsFilePath);
			sb.append(IMSG_VALUES).append(valuesFilePath);
			sb.append(IMSG_MIGRATE).append(migrateString);
			sb.append(IMSG_QUICK).append(quickString);

			logger.debug(sb.toString());
		}


		// get modify-specific arguments ready: slot 8 holds the diagrams file, slot 10 the quick values file
    	if (!Utility.isBlank(diagramsFilePath))
		{
			// These writes need an array of at least eleven elements. A shorter one raises
			// ArrayIndexOutOfBoundsException, which handleEventMessage catches and rethrows with
			// EMSG_MODIFY.
			dataFiles[8] = new File(diagramsFilePath);
		}
		if (!Utility.isBlank(valuesFilePath))
		{
			dataFiles[10] = new File(valuesFilePath);
		}

		// The switches are parsed after the slot writes, so the fields change only if those writes
		// succeed. For example, a Quick value that getYesKeyword accepts gives quick=true, which
		// becomes quick entry mode.
		this.migrate = BatchOperationsUtil.getYesKeyword(migrateString);
		this.quick = BatchOperationsUtil.getYesKeyword(quickString);

		if (debug)
			logger.debug(IMSG_END);

    }

}

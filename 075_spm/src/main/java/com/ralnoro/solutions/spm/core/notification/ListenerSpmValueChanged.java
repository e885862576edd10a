/*
 * Handles broker events by event name: value-changed events run a project calculation or a
 * scorecard or project copy and then email the user the outcome, while the two interface events
 * log a user in and run one batch action (get, table-view export or cleanup, create, modify)
 * through BatchOperationsBroker. processEvent is the single entry point, and every handler takes
 * its inputs from the event's property map by fixed key names. Sessions opened here are also
 * closed here: the interface path logs out only when it authenticated the user itself, and the
 * calculation path destroys its session only when no entity key was passed in. Most failures are
 * logged and not rethrown. One StringBuffer is created per event and passed down, and each helper
 * clears it with setLength(0) before it builds a diagnostic message.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.SecurityContext;
import com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.events.BaseEventListener;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.services.user.UserUtil;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.formula.Calculate;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchExportFileIO;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOperationsBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.ProjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.services.ServiceWrapper;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Listener that waits for the SAS.Solutions.SpmValueChanged, OR the
 * SAS.Solutions.SpmBOBInterface or SAS.Solutions.SpmBOBInterfaceSynch events so that the calculation engine is called.
 */
public class ListenerSpmValueChanged extends BaseEventListener {

	/**
	 * Set once per instance in the constructor and used by every handler, so a listener instance
	 * always logs under this class's name.
	 */
	private Logger logger ;
	
	/**
	 * An incoming entitykey equal to this value (ignoring case) is treated like a blank key, so
	 * processEvent logs in from the user credentials in the event.
	 */
	private static final String INVALID_ENTITY_KEY = "x";

	/**
	 * A pw property equal to this value counts as no password, which is one of the three
	 * conditions for a trusted login in getLoginData.
	 */
	private static final String NO_PASSWORD_STRING = "nopw";

	private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting";
	private static final String EMSG_AUTHENTICATION_FAILED = "User authentication failed...aborting";	
	private static final String EMSG_BLANK_ACTION = "BMF ACTION argument blank or null...aborting";
	private static final String EMSG_EXPORTED_SCORECARD = "Exception processing BMF Exported Scorecard action";
	private static final String EMSG_CLEAN_EXPORTED_SCORECARD = "Exception processing BatchExportFileIO.destroyExportedScorecardDataFile action";
	/**
	 * This constant and the next two are resource keys that RB or ResourceMgr resolve to text, not
	 * message text themselves.
	 */
	private static final String EMSG_CREATE = "bmf.emsg.create.failed";
	private static final String EMSG_MODIFY = "bmf.emsg.modify.failed";
	private static final String EMSG_BADEVENT_KEY = "spmValueChangedBadEvent.msg.txt";

	/**
	 * A sentby property must equal this value exactly, with no real password and a non-blank
	 * domain, for getLoginData to choose trusted login.
	 */
	private static final String TRUSTEDCALLER = "SPMexport_scorecard_WRS.sas";
	private static final String IMSG_IN_BOB = "In BOB part of ListenerSpmValueChanged";
	private static final String IMSG_GOT_TRUSTED_USER = "Now calling SPM after getting trusted user=";
	private static final String IMSG_PROPS_OBJECT = "Properties object=";
	private static final String IMSG_LOGIN_XML = "XMLSelectString to get login: ";
	private static final String IMSG_GOT_EKEY = "In loginAndGetCredentials(), got entityKey=";
	private static final String IMSG_FOR_USER = " for user=";	
	private static final String IMSG_EVENT_DONE_KEY = "doneHandlingSpmValueChangedEvent.msg.txt";

	private static final String COLON = ":";
	private static final String EQ = "=";
	
	private static final String LOGIN_FILTER_TYPE = "Login";
	/**
	 * getTrustedUserId joins prefix, user name, middle, domain and suffix in that order, so the
	 * two quote characters at the joins close the Name attribute values.
	 */
	private static final String LOGIN_FILTER_XML_PREFIX = "<XMLSELECT search=\"Login[AssociatedIdentity/Person[@Name='";	
	private static final String LOGIN_FILTER_XML_MIDDLE = "']][Domain/AuthenticationDomain[@Name='";	
	private static final String LOGIN_FILTER_XML_SUFFIX = "']]\"/>";	

	private static final String STARTING_GETTABLEVIEW = "Starting BMF GetExportedScorecardData";
	private static final String STARTING_CLEANTABLEVIEW = "Starting BMF DestroyExportedScorecardDataFile";
	
	private static final String BMF_CREATE = "bmf.operation.create";
	private static final String BMF_MODIFY = "bmf.operation.modify";

	/**
	 * Used both ways: appended as a literal label in the GETTABLEVIEW debug line and resolved
	 * through RB in the CREATE/MODIFY debug line.
	 */
	private static final String PROJECTID = "bmf.header.project.id";
	private static final String PROJECTNAME = "bmf.object.type.project";
	private static final String TEMPLATENAME = "bmf.object.type.template";
	private static final String OWNER = "bmf.header.owner";
	
	/**
	 * Literal labels that end in '=' so that the GETTABLEVIEW debug message reads as key=value
	 * pairs.
	 */
	private static final String SCORECARDID = "ScorecardId=";
	private static final String ELEMENTTYPEID = "ElementTypeId=";
	private static final String ENTITYKEY = "EntityKey=";
	private static final String DATE = "Date=";
	private static final String SORT = "Sort=";
	private static final String FILTERID = "FilterId=";
	private static final String NAMEVAR = "NameVar=";
	private static final String SCORECARDVAR = "ScorecardVar=";
	private static final String BADNUMBER = "BadNumber=";
	
	/**
	 * Resource keys for the labels of the eight input files, in the same order as indices 0 to 7
	 * of the files array in invokeBMF.
	 */
	private static final String SCORECARD_DATAFILE_PATH = "bmf.object.input.file.scorecard";
	private static final String ELEMENT_DATAFILE_PATH = "bmf.object.input.file.element";
	private static final String ATTRIBUTE_DATAFILE_PATH = "bmf.object.input.file.attribute";
	private static final String CELL_DATAFILE_PATH = "bmf.object.input.file.cell";
	private static final String SETUP_DATAFILE_PATH = "bmf.object.input.file.setup";
	private static final String PROJECT_DATAFILE_PATH = "bmf.object.input.file.project";
	private static final String RANGE_DATAFILE_PATH = "bmf.object.input.file.range";
	private static final String CELLFORMAT_DATAFILE_PATH = "bmf.object.input.file.cellformat";

	/**
 	 * Constructor
	 */
	public ListenerSpmValueChanged() throws RemoteException {
		// The only work the constructor does; the RemoteException in its signature is not raised
		// by anything shown here.
		logger = Logger.getLogger( ListenerSpmValueChanged.class );
	}

	/**
	 * Process the SPM Event.
	 * 
	 * @param eventHandler
	 * @param responseHandler
	 */
	public void processEvent(MessageInterface eventHandler,
			ResponseHandlerInterface responseHandler) {

		// Passed to invokeBMF, getLoginData and the ListenerUtil helpers, so each user must reset
		// its length before appending.
		StringBuffer sbuffer = new StringBuffer(256); // used for general
														// string composition
		Map properties = null;
		String entityKey = null;
		LoginDataBean loginData = null;
		BatchOperationsBroker edgeCaller;
		SecurityManagementDelegate delegate;
		SecurityDTO secDTO = null;
        Locale locale;
        // Stays false unless the caller supplied a usable entity key; it decides at the end
        // whether this method logs out the session it created.
        boolean isLoginWithEntityKey = false;
      
       	// Values are read with casts to String, so every handler assumes string-valued properties.
       	properties = eventHandler.getProperties();
       	String eventName = eventHandler.getEventName();

       	// A null or empty map stops the event before any logging or login; handleValueChangedEvent
       	// repeats this check for its own callers.
       	if (properties ==  null || properties.isEmpty() ) {
			logger.error( EMSG_NO_PROPERTIES );
			return; // EARLY RETURN
		} 

    	// The begin message is formatted with the event name as argument {0} of the resource
    	// string.
    	if ( logger.isInfoEnabled()) {
    		Object[] values = new Object[] {eventName};
            String logMessage = ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION,"beganHandlingSpmValueChangedEvent.msg.txt" );
            logMessage = MessageFormat.format( logMessage, values );
    		logger.info( logMessage );
    	}
    	
    	//
    	//  Determine if we are handling the Value Changed event, or one of the BOB Interface events
    	//
    	if (eventName.equals("SAS.Solutions.SpmValueChanged")) { 
    		// Value-changed events need no login here; their handlers take the entity key or user
    		// credentials from the properties themselves.
    		handleValueChangedEvent (properties, eventHandler, responseHandler);
    	} else if ((eventName.equals("SAS.Solutions.SpmBOBInterface"))
    	          || (eventName.equals("SAS.Solutions.SpmBOBInterfaceSynch"))){

    		// The same delegate is used to authenticate or build the DTO and later to log out, so
    		// it must live until the end of this branch.
    		delegate = new SecurityManagementDelegate();
    		// The interface events use lowercase keys (entitykey, action), unlike the scientitykey
    		// key read by the value-changed handlers.
    		String entityKeyFromRequest = (String) properties.get("entitykey");
    		String action = (String) properties.get("action");   

    		//
    		//  Use the entity key (listener secure mode ) or the user id and password (trusted user)
    		//  to construct the user DTO
    		//
    		if ((Utility.isBlank(entityKeyFromRequest))|| (entityKeyFromRequest.equalsIgnoreCase(INVALID_ENTITY_KEY))) {
    			loginData = getLoginData(properties, eventHandler, responseHandler, delegate, sbuffer);
    			// getLoginData returns a bean rather than throwing, so the bean's failure flag is
    			// the only thing that stops processing here.
    			boolean isLogonFailed = loginData.isAuthenticationFailed();
    			// 
    			// If the authentication failed, do not proceed
    			//
    			if (isLogonFailed == true) {
    				logger.error( EMSG_AUTHENTICATION_FAILED );
    				return; // EARLY RETURN
    			}
    			//
    			// Set data for processing
    			//
    			entityKey = loginData.getEntityKey();
    			secDTO = loginData.getSecDTO();
            } else {
            	// The session belongs to the caller, so the flag set next keeps this method from
            	// logging it out.
            	entityKey = entityKeyFromRequest;
            	isLoginWithEntityKey = true;
    			try {
    				// Only the DTO is built from the supplied key; if that fails nothing has been
    				// opened, so returning without logout is enough.
    				secDTO = delegate.createSecurityDTO(entityKey);
    			} catch ( Exception e ) {
    				logger.error( EMSG_AUTHENTICATION_FAILED, e );
    				return; // EARLY RETURN    				
    			}
            }
    		
			
        	// The locale is taken from the session of the chosen entity key, whichever way that
        	// key was obtained.
        	locale = ListenerUtil.determineLocale( entityKey, sbuffer);

        	//
        	// Invoke the BMF
        	//
        	edgeCaller = new BatchOperationsBroker( entityKey, locale );
        	
        	// The export, cleanup, create and modify branches of invokeBMF catch their own
        	// exceptions, so the logout below still runs after those actions fail.
        	invokeBMF(edgeCaller, action, sbuffer, properties);
    		// 
    		// If we did not login with the supplied Entity Key, then logout
    		// using the DTO we created
    		//
    		if (!isLoginWithEntityKey) {
    			// Closes only the session opened by getLoginData; a session from the supplied
    			// entitykey is left open for its owner.
    			ListenerUtil.logoutHelper(delegate, secDTO,sbuffer);
    		}
    	} else { // unknown event, do nothing
			// Any other event name is only logged and then falls through to the done message.
			logger.info(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION,
					EMSG_BADEVENT_KEY));
    	}  // endif on event name

    	// The done message is logged for handled and unknown events alike, but not after an early
    	// return.
    	if ( logger.isInfoEnabled()) {
            String logMessage = ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, IMSG_EVENT_DONE_KEY);
    		logger.info( logMessage );
    	}
    	
   } //end processEvent

	/**
	 * Invoke the BMF based on the action. Called from processEvent().
	 * 
	 * @param edgeCaller
	 * @param action
	 * @param sbuffer
	 * @param properties 
	 */
	private void invokeBMF(BatchOperationsBroker edgeCaller, String action, StringBuffer sbuffer, Map properties) {
		
        String projectId;
        String projectName;
        String scorecardId;
        String elementTypeId;
        String date;
        String sort;
        String filterId;
        String nameVar;
        String scorecardVar;
        String badNumber;
        String outputFolder;
        String templateName;
        String[] files;
        String userid;
        File[] engineInputFiles;
        int numInputFiles;
        int ii;
        boolean isTemplateFound;
        boolean isCreate;
        Template template = null;
        Collection<Template> templates;
        String actionAsUpper;
        
        //
        // May or may not be used, but calculate once here.
        //
        boolean isDebugEnabled = logger.isDebugEnabled();

		// A blank action is only logged; a non-blank action that matches none of the branches
		// below does nothing at all.
		if (Utility.isBlank(action)) {
			logger.error(EMSG_BLANK_ACTION);
		} else { // not blank
			// Matching is done on the upper-cased copy, so "getTableView" and "GETTABLEVIEW"
			// select the same branch.
			actionAsUpper = action.toUpperCase();
			//
			// Determine which action needs to be performed
			//
			if ( actionAsUpper.equals("GET")) {
				// GET is delegated whole, with the action passed in its original case.
				ListenerUtil.doBMFGet(edgeCaller, sbuffer, properties, action);
				
			} else if ( actionAsUpper.equals("GETTABLEVIEW") ) { // get table view 

				// Every export parameter is read as a raw property string; a missing key yields
				// null and is passed on as null.
				projectId = (String) properties.get("projectid");
				projectName = (String) properties.get("projectname");
				templateName = (String) properties.get("templatename");
		        scorecardId = (String) properties.get("scorecardid");
		        elementTypeId = (String) properties.get("elementtypeid");
		        date = (String) properties.get("date");
		        sort = (String) properties.get("sort");
		        filterId = (String) properties.get("filterid");
		        nameVar = (String) properties.get("namevar");
		        scorecardVar = (String) properties.get("scorecardvar");
		        badNumber = (String) properties.get("badnumber");
		        outputFolder = (String) properties.get("outputdir");

				if (isDebugEnabled) {
					// The shared buffer may still hold text from the caller, so it is cleared
					// before the debug line is built.
					sbuffer.setLength( 0 );
					sbuffer.append( STARTING_GETTABLEVIEW ).append( "," );
					sbuffer.append( PROJECTID ).append( projectId ).append( "," );
					sbuffer.append( RB.getString( "bmf.header.project.name" )).append( EQ ).append( projectName ).append( "," );
					sbuffer.append( SCORECARDID ).append( scorecardId ).append( "," );
					sbuffer.append( ELEMENTTYPEID ).append( elementTypeId ).append( "," );
					sbuffer.append( ENTITYKEY ).append( edgeCaller.get_sciEntityKey()).append( "," );
					sbuffer.append( DATE ).append( date ).append( "," );
					sbuffer.append( SORT ).append( sort ).append( "," );
					sbuffer.append( FILTERID ).append( filterId ).append( "," );
					sbuffer.append( NAMEVAR ).append( nameVar ).append( "," );
					sbuffer.append( SCORECARDVAR ).append( scorecardVar ).append( "," );
					sbuffer.append( BADNUMBER ).append( badNumber ).append( "," );
					sbuffer.append( RB.getString( "bmf.imsg.output.folder" )).append( EQ ).append( outputFolder );
					logger.debug(sbuffer.toString() );
				}
				
		        try {
		        	// Search for the default culture of the template selected
		        	TemplateOperation templateOps = new TemplateOperation( edgeCaller.get_sciEntityKey());
		        	isTemplateFound = false;
		        	templates = templateOps.getAllTemplates();
		        	Iterator<Template> templateIterator = templates.iterator();
		        	// Stops at the first template whose upper-cased name equals templatename; the
		        	// property value is compared as given, so it must already be upper case to
		        	// match, e.g. a template named "Main" matches only "MAIN".
		        	while ((templateIterator.hasNext()) && (isTemplateFound == false)) {
		        		template = (Template) templateIterator.next();
		        		if (template.getName().toUpperCase().equals(templateName)) {
		        			isTemplateFound = true;
		        		}
		        	}
		        	
		        	// Now, we have the template, call to get the data
		        	edgeCaller.getExportedScorecardData(projectId, 
							projectName, 
							scorecardId, 
							elementTypeId, 
							edgeCaller.get_sciEntityKey(), 
							date, 
							sort, 
							filterId, 
							template.getDefaultCultureId(), 
							nameVar, 
							scorecardVar, 
							badNumber, 
							outputFolder);
		        } catch (Exception e) {
					// Any exception from the template lookup or from the export itself is logged
					// here and the action ends without rethrowing.
					logger.error(EMSG_EXPORTED_SCORECARD, e);
				}
				
			} else if ( actionAsUpper.equals("CLEANUPTABLEVIEW") ) { // clean up file of exported scorecard

				// Cleanup needs only the project name and the output folder; no session-based
				// lookup is done in this branch.
				projectName = (String) properties.get("projectname");
		        outputFolder = (String) properties.get("outputdir");

				if (isDebugEnabled) {
					sbuffer.setLength( 0 );
					sbuffer.append( STARTING_CLEANTABLEVIEW ).append( "," );
					sbuffer.append( "bmf.header.project.name" ).append( projectName ).append( "," );
					sbuffer.append( "bmf.imsg.output.folder" ).append( outputFolder );
					logger.debug(sbuffer.toString() );
					}
					
		        try {
		        	// A failure to remove the exported data file is logged and not rethrown, so
		        	// processEvent still goes on to log out.
		        	BatchExportFileIO.destroyExportedScorecardDataFile(projectName, outputFolder);
				} catch (Exception e) {
					logger.error(EMSG_CLEAN_EXPORTED_SCORECARD, e);
				}
			} else if ((actionAsUpper.equals("CREATE"))||(actionAsUpper.equals("MODIFY"))) {
				//
				// indicates whether create or modify was invoked
				//
				if (actionAsUpper.equals("CREATE"))
					isCreate = true;
				else
					isCreate = false;
				//
				projectName = (String) properties.get("projectname");
				// These values can be replaced below when a project id is supplied.
				templateName = (String) properties.get("templatename");
				projectId = (String) properties.get("projectid");
				outputFolder = (String) properties.get("outputdir");
				// Eight fixed slots whose index order matches the *_DATAFILE_PATH labels; a
				// missing property leaves its slot null.
				files = new String[8];
				files[0] = (String) properties.get("scorecard");
		        files[1] = (String) properties.get("element");
		        files[2] = (String) properties.get("attribute");
		        files[3] = (String) properties.get("cell");
		        files[4] = (String) properties.get("setup");
		        files[5] = (String) properties.get("project");
		        files[6] = (String) properties.get("range");
		        files[7] = (String) properties.get("cellformat");

		        // The user of the session becomes the owner passed to createModel or modifyModel.
		        userid = SecurityMgr.getUserid(edgeCaller.get_sciEntityKey());
		        
		        try {
		        	//
		        	// If a project id was provided, determine the names from it
		        	//
		    		if (!Utility.isBlank(projectId)) {
		        		// A non-blank projectid takes precedence: the project and template names
		        		// are looked up from it and overwrite the projectname and templatename
		        		// properties.
		        		LoginDataBean bean = ListenerUtil.getTemplateAndProjectInfo(edgeCaller.get_sciEntityKey(), projectId);
		        		projectName = bean.getProjectName();
		        		templateName = bean.getTemplateName();
		    		} 
		        	//
		        	// Parse the expected incoming files
		        	//
		    		numInputFiles = 8;
					// Built parallel to files, with null kept for missing paths so that each
					// slot's position still tells the broker which kind of file it holds.
					engineInputFiles = new File[numInputFiles];
					for (ii=0; ii<numInputFiles; ii++) {
						if (files[ii] != null)
							engineInputFiles[ii] = new File( files[ii]);
						else
							engineInputFiles[ii] = null;
					}
					//
					// Build the diagnostic message, if appropriate
					//
					if (isDebugEnabled) {
						// The operation label comes first, then each file label, a dash and its
						// path, so a missing file shows as "null" in the log.
						sbuffer.setLength( 0 );		
						if (isCreate)
							sbuffer.append( RB.getString( BMF_CREATE ) ).append( "," );
						else
							sbuffer.append( RB.getString( BMF_MODIFY ) ).append( "," );
						sbuffer.append( RB.getString( SCORECARD_DATAFILE_PATH )).append( "-" ).append(files[0] ).append( "," );
						sbuffer.append( RB.getString( ELEMENT_DATAFILE_PATH )).append( "-" ).append(files[1] ).append( "," );
						sbuffer.append( RB.getString( ATTRIBUTE_DATAFILE_PATH )).append( "-" ).append(files[2] ).append( "," );
						sbuffer.append( RB.getString( CELL_DATAFILE_PATH )).append( "-" ).append(files[3] ).append( "," );
						sbuffer.append( RB.getString( SETUP_DATAFILE_PATH )).append( "-" ).append(files[4] ).append( "," );
						sbuffer.append( RB.getString( PROJECT_DATAFILE_PATH )).append( "-" ).append(files[5] ).append( "," );
						sbuffer.append( RB.getString( RANGE_DATAFILE_PATH )).append( "-" ).append(files[6] ).append( "," );
						sbuffer.append( RB.getString( CELLFORMAT_DATAFILE_PATH )).append( "-" ).append(files[7] ).append( "," );
						sbuffer.append( RB.getString( PROJECTID )).append( "-" ).append(projectId ).append( "," );
						sbuffer.append( RB.getString( PROJECTNAME )).append( "-" ).append(projectName ).append( "," );
						sbuffer.append( RB.getString( TEMPLATENAME )).append( "-" ).append(templateName ).append( "," );
						sbuffer.append( RB.getString( OWNER )).append( "-" ).append(userid );
						logger.debug(sbuffer.toString() );

						}
					// Create and modify take the same arguments and differ only in which broker
					// method is called.
					if (isCreate)
						edgeCaller.createModel(templateName, projectName, userid, engineInputFiles, outputFolder);
					else 
						edgeCaller.modifyModel(templateName, projectName, userid, engineInputFiles, outputFolder);

				} catch (Exception e) {
					// The message reports whichever of the two operations was requested, whether
					// the failure came from the name lookup, the file setup or the broker call.
					if (isCreate)
						logger.error(RB.getString( EMSG_CREATE ), e);
					else
						logger.error(RB.getString( EMSG_MODIFY ), e);
				}
				
			} 
		} // endif on blank action
	}

	/**
	 * Handle the SpmValueChanged event for the calculation engine.
	 * 
	 * @param properties
	 * @param eventHandler
	 * @param responseHandler
	 */
    private void handleCalculateOperation(Map properties, MessageInterface eventHandler,
                                          ResponseHandlerInterface responseHandler)
    {
		// Both level checks are done once and passed to getCalcSettings instead of being asked
		// again for each message.
		final boolean isDebugEnabled = logger.isDebugEnabled();
		final boolean isWarnEnabled = logger.isWarnEnabled();
    	
		try {
			//
			// Get the incoming settings
			//
			CalcSettings settings = getCalcSettings(eventHandler, properties, isDebugEnabled, isWarnEnabled);
			
			// A null result means getCalcSettings has already logged the specific reason; this
			// adds only the general abort message.
			if (settings == null) {
				logger.error("Incomplete settings - Calculation aborted");
				return;
			}

			//
			// Create Calculation Engine - 
			// using entity key from event
			//
			String entityKey = settings.getEntityKey();
			// The inner try keeps a failed calculation from skipping the session cleanup that
			// follows it.
			try {
				Calculate calculate = new Calculate(entityKey);

				String periodId = settings.getPeriodId();
				// A null or empty periodId selects the date-range overload; otherwise the period
				// id alone defines the range and the dates are not passed.
				if ( periodId == null || periodId.length() == 0 ) {
					//
					// Call calculate with start date, end date
					//
					calculate.calculateProject( settings.getProjectId(),
							                    settings.getStartDate(),
							                    settings.getEndDate(),
							                    settings.isMigrateCells(),
							                    settings.isRemoveMigratedCells(),
							                    settings.getLocale(),
							                    settings.getLanguageId());
				}
				else {
					//
					// Call calculate with period id
					//
					calculate.calculateProject( settings.getProjectId(),
							                    periodId,
							                    settings.isMigrateCells(),
							                    settings.isRemoveMigratedCells(),
							                    settings.getLocale(),
							                    settings.getLanguageId());
				}
				// The result email is sent only when calculateProject returned without throwing.
				sendResults("CalculateOperation", settings, true);
			} catch (Exception e) {
				logger.error(e);
			}

			// 
			// Log off if we haven't used a passed in entity key
			//
			String entityKeyPassedIn = ( String ) properties.get("scientitykey");
			// With no scientitykey property, getCalcSettings opened a session from the event's
			// credentials, so that session is destroyed here after the calculation.
			if ( entityKeyPassedIn == null || entityKeyPassedIn.length() == 0 ) {
				//
				// Look up session
				//
				SessionContextInterface sci = SecurityMgr.getSessionContextFromEntityKey(entityKey);
				// A session that cannot be found from the key is simply left alone.
				if (sci != null) {
					sci.destroy();
				}
			}

		} catch ( Throwable ex ) {
			// Throwable is caught so that errors, not only exceptions, end here as a log entry.
			logger.error(ex);
		}
    } // end handleCalculateOperation
    
    /**
     * Handle a scorecard copy request from the UI
     * @param properties
     * @param eventHandler
     * @param responseHandler
     */
    private void handleScorecardCopyOperation(final Map properties, final MessageInterface eventHandler,
            ResponseHandlerInterface responseHandler)
    {
		try {
			// create the copy choice object {like the UI}
			CopyContainerParameter parms = new CopyContainerParameter();
			// The cast requires the event's property map to be a HashMap; any other map type
			// throws, and the outer catch logs it.
			parms.updateCopyParms((HashMap) properties);
			
			// The scorecard is loaded and copied under the caller's session, which this method
			// never destroys.
			String entityKey = (String) properties.get("scientitykey");
			ScorecardOperation op = new ScorecardOperation(entityKey);
			
			String ScorecardId = (String) properties.get("ScorecardObject");
			Scorecard s = op.getScorecardForId(ScorecardId);

			String destinationLabel = (String) properties.get("DestinationId");
			String userid = (String) properties.get("userid");
			String scorecardName = (String) properties.get("ScorecardObjectName");

			// Records whether the copy succeeded so that sendResults picks the success or failure
			// text.
			boolean ok = true;
            try
            {
                // add scorecard at new location
            	parms.setDestinationName(scorecardName);
                // The destination name is set just before the copy, so the copy receives it
                // through parms.
                op.copyToContainerId( s, destinationLabel, parms);
            }
            catch (Exception e)
            {
                //
                // Log an error, don't throw
                //
            	ok = false;
                StringBuffer buff = new StringBuffer("Copy failed for scorecard: ").append(scorecardName);
                logger.error(buff.toString(), e);
            }

            // Without a preferred locale no message can be formatted, so the method returns
            // without sending the email.
            Locale locale = null;
            try
            {
                // get locale and send email to user
                locale = UserUtil.getPreferredLocale( userid );
            }
            catch (SASFrameworkException e)
            {
                logger.error("Copy finished but results cannot be sent because locale cannot be determined." );
                return;
            }
			
            // CalcSettings only carries locale, name and user id to sendResults here; no
            // calculation fields are set.
            CalcSettings settings = new CalcSettings();
            settings.setLocale(locale);
            settings.setScorecardName(scorecardName);
            settings.setUserId(userid);
            
			sendResults("ScorecardCopyOperation", settings, ok);

		} catch ( Throwable ex ) {
			logger.error(ex);
		}

    }
    
    /**
     * Copies the project named by ProjectObject into the ProjectFolder location under the new
     * label, then emails the user the result; like the scorecard copy it uses the caller's entity
     * key and never closes that session.
     */
    private void handleProjectCopyOperation(final Map properties, final MessageInterface eventHandler,
            ResponseHandlerInterface responseHandler)
    {
		try {
			String entityKey = (String) properties.get("scientitykey");

			String projectId = (String) properties.get("ProjectObject");
			String copyArgs = (String) properties.get("ProjectType");
			String newReportFolderLabel = (String) properties.get("ProjectFolder");
			String userid = (String) properties.get("userid");
			String newProjectLabel = (String) properties.get("projectname");
			String language = (String) properties.get("languageid");
			// Stays true unless the copy below throws; it selects the success or failure email
			// text.
			boolean ok = true;
            try
            {
    			// create the copy choice object {like the UI}
    			CopyContainerParameter parms = new CopyContainerParameter();
    			// The same HashMap cast as the scorecard copy; a ClassCastException here is caught
    			// by the inner catch and counts as a failed copy.
    			parms.updateCopyParms((HashMap) properties);

    			ProjectBroker broker = new ProjectBroker(entityKey);
    			ProjectOperation operation = new ProjectOperation(entityKey);
    			
    			// The broker copy needs the session context of the caller's entity key as well as
    			// the project loaded by id.
    			SessionContextInterface sci = SASServicesFactory.getSessionContext(entityKey);
                broker.copy(operation.getProjectForId( projectId ), sci, copyArgs, newReportFolderLabel, parms, newProjectLabel, language);
            }
            catch (Exception e)
            {
            	// The failure is logged and reported to the user by email rather than rethrown.
            	ok = false;
                //
                // Log an error, don't throw
                //
                logger.error(e);
            }

            Locale locale = null;
            try
            {
                // get locale and send email to user
                locale = UserUtil.getPreferredLocale( userid );
            }
            catch (SASFrameworkException e)
            {
                // Logged only as a warning here, unlike the scorecard copy; either way no email is
                // sent.
                logger.warn("Copy finished but results cannot be sent because locale cannot be determined." );
                return;
            }
			
            // The new project label, not the source project's name, is what the result email
            // shows.
            CalcSettings settings = new CalcSettings();
            settings.setLocale(locale);
            settings.setProjectName(newProjectLabel);
            settings.setUserId(userid);
            
			sendResults("ProjectCopyOperation", settings, ok);

		} catch ( Throwable ex ) {
			logger.error(ex);
		}

    }

    /**
     * Picks resource keys by operation type and outcome, formats them with the settings' locale
     * and one name argument, and emails the user; the calculation case has only a success text
     * because it is only called after a successful calculation.
     */
    private void sendResults(String operationType, CalcSettings settings, boolean ok) {
    	String subjectText = null;
    	String bodyText = null;
    	
    	String userid = settings.getUserId();
    	
    	// An operation type matching none of the three branches leaves subject and body null when
    	// they reach sendEmail.
    	if (operationType.equals("CalculateOperation"))
    	{
	    	subjectText = RB.formatString("Formula.calculate.results.fmt", settings.getLocale(),
                                       settings.getProjectName() ); 		        

	    	// Success messages reuse the subject as the body; only the copy failures have a
	    	// separate body text.
	    	bodyText = subjectText;
    	}
    	else if (operationType.equals("ScorecardCopyOperation"))
    	{
    		if (ok)
    		{
    			// scorecard copy was successful
    	     	subjectText = RB.formatString("Formula.calculate.scorecardcopy.results.ok.fmt", settings.getLocale(),
    	                 settings.getScorecardName() ); 		        

      	    		bodyText = subjectText;
    		}
    		else
    		{
    			// scorecard copy failed
    	     	subjectText = RB.formatString("Formula.calculate.scorecardcopy.results.bad.subject.fmt", settings.getLocale(),
   	                 settings.getScorecardName() ); 		        

    	     	bodyText = RB.formatString("Formula.calculate.scorecardcopy.results.bad.body.fmt", settings.getLocale(),
   	                 settings.getScorecardName() ); 		        
    		}
    	}
    	else if (operationType.equals("ProjectCopyOperation"))
    	{
    		if (ok)
    		{
    			// project copy was successful
    	     	subjectText = RB.formatString("Formula.calculate.projectcopy.results.ok.fmt", settings.getLocale() ,
       	                                        settings.getProjectName() );
    	     	bodyText = subjectText;
    		}
    		else
    		{
    			// project copy failed
      	     	subjectText = RB.formatString("Formula.calculate.projectcopy.results.bad.subject.fmt", settings.getLocale(),
    	                                        settings.getProjectName()  );
      	     	bodyText = RB.formatString("Formula.calculate.projectcopy.results.bad.body.fmt", settings.getLocale(),
                                                settings.getProjectName()  );
    		}
    	}
        	       		        
        // The recipient is always the settings' user id, which for calculations may have been
        // replaced by the session's user in getCalcSettings.
        EmailNotificationHelper.sendEmail( userid, subjectText, bodyText );
    	
    }

	/**
	 * Retrieve the settings for the calculation engine.
	 * 
	 * @param eventHandler
	 * @param properties
	 * @param isDebugEnabled
	 * @param isWarnEnabled
	 * 
	 * @return CalcSettings
	 */
	private CalcSettings getCalcSettings( final MessageInterface eventHandler,
					final Map properties, 
					final boolean isDebugEnabled,
					final boolean isWarnEnabled ) throws ExceptionNotification {

		// projectid, languageid and userid are required below; the other keys are optional.
		final String projectid = (String) properties.get("projectid");
      final String language = (String) properties.get("languageid");
      // Boolean.valueOf(String) gives true only for "true" in any case, so an absent or null
      // property means false.
      Boolean migrateCells = Boolean.valueOf((String) properties.get("migratecells"));
      Boolean removeMigratedCells = Boolean.valueOf((String) properties.get("removemigratedcells"));
      String periodid = (String) properties.get("periodid");
      String startDate = (String) properties.get("startdate");
      String endDate = (String) properties.get("enddate");
      String userid = (String) properties.get("userid");
      final String entityKey = (String) properties.get("scientitykey");
      String projectname = (String) properties.get("projectname");	
		final String scorecardid = (String) properties.get("scorecardid");
		final Boolean includeChildren = Boolean.valueOf((String) properties.get("includechildren"));

      //
      // Verify required parameters were passed in
      //
      if ((projectid == null) || (language == null) || (userid == null) ) {
          // Any one of the three required values missing aborts, e.g. a missing languageid returns
          // null even when everything else is present.
          final String emsgKey = "Project parameters not specified";
          logger.error(emsgKey);
          return null;
      }

      // 
      // Determine the entity key of the session the calculation runs in
      //
      String trimmedEntityKey = entityKey;
      // Trimmed so that a key made only of whitespace is treated like no key.
      if (trimmedEntityKey != null) {
       	trimmedEntityKey = trimmedEntityKey.trim();
      }
      // Without a usable entity key, a new session is opened from the user name, password and
      // domain in the event's security context.
      if ((trimmedEntityKey == null) || (trimmedEntityKey.length() == 0)) {
	//
	// If there was no entity key, then create a session from the event's user id and password
	//
	SecurityContext sciContext = eventHandler.getSecurityContext();
	// sci starts out null, so the check below always creates a new session.
	SessionContextInterface sci = null;
	String domain;
	String userName;
	String userPW;	
	domain = sciContext.getDomain();
	userName = sciContext.getUserName();
	userPW = sciContext.getUserPW();
	try
	{
        	if (sci == null ) sci = ServiceWrapper.createSessionContext(userName, userPW, domain);
		// On success the session's key and user id replace the incoming values, so the locale and
		// email use the logged-in user.
		trimmedEntityKey = sci.getEntityKey();
		userid = SecurityMgr.getUserid( sci );
	}
	catch (Exception ex)
	{
	}
	// If session creation threw, the key is still blank and the settings are rejected here.
	if ((trimmedEntityKey == null) || (trimmedEntityKey.length() == 0))
	{
          logger.error( "userid, password, domain, or entitykey parameters not specified" );
          return null;
	}

      }

      Locale userLocale;
      
		try
		{
		   	
		      // The locale is required; if it cannot be found the calculation is aborted rather
		      // than run with a default.
		      userLocale = UserUtil.getPreferredLocale( userid );		        
		}
		catch (SASFrameworkException e)
		{
		    	if ( isWarnEnabled ) logger.warn("Locale information could not be retrieved." );
		        return null;		    
		}

		// trim period id
      if (periodid != null)
      {
      	// Only trimmed; an all-space period id becomes empty, which later selects the date-range
      	// call.
      	periodid = periodid.trim();
      }
      
      // ensure a period id is specified or both a start and end date
      if ((periodid == null) && ((startDate == null) || (endDate == null))) {
        // A period id or both dates are needed, e.g. no periodid and only startdate returns null.
        if ( isWarnEnabled ) logger.warn("Period information not specified" );
        return null;		        
	  }			
      
      //if project name is not supplied, look it up
      if (projectname != null) {
          // Trimmed first, so a name made only of spaces also triggers the lookup.
          projectname = projectname.trim();
      }
      if ((projectname == null) || (projectname.length() == 0)) {
		ProjectOperationLite operation = new ProjectOperationLite(trimmedEntityKey);
		// The lookup asks for labels so that getName returns the project's display name.
		operation.setReturnLabels(true);
		try {
			projectname = operation.getProjectForId(projectid).getName();
		}
		catch (Exception e)
		{
			// A failed lookup does not abort the calculation; the result email just formats an
			// empty project name.
			projectname = "";
		}
      }

      
      //
      // If diagnostic messages required, log them
      //      
      if ( isDebugEnabled ) {
      	logger.debug( "Event parameters: " );
      	logger.debug( "Project Id: " + projectid );
      	logger.debug( "Language Id: " + language );
      	logger.debug( "Migrate Cells: " + migrateCells );
      	logger.debug( "Remove Migrated Cells: " + removeMigratedCells );
      	logger.debug( "PeriodId: " + periodid );
      	logger.debug( "Start Date: " + startDate );
      	logger.debug( "End Date: " + endDate );
      	logger.debug( "User Locale: " + userLocale.toString());
      	logger.debug( "User Id: " + userid );
      	logger.debug( "ScEntity Key: " + trimmedEntityKey );
      	logger.debug( "Project Name: " + projectname );
      }

      if (migrateCells == null) {
          migrateCells = Boolean.FALSE;
      }
      if (removeMigratedCells == null) {
          removeMigratedCells = Boolean.FALSE;
      }

      Date begin = null;
      Date stop = null;
      // Dates are parsed only when both are present; if either is missing both stay null and the
      // period id is used.
      if ((startDate != null) && (endDate != null)) {
      	//
          // Create a date, if required
          //
          DateFormat format = new SimpleDateFormat("MMddyyyy"); 
     	  // The pattern is two-digit month, two-digit day and four-digit year with no separators;
     	  // an unparseable value aborts the settings with a warning.
     	  try {
     		  startDate = startDate.trim();
     		  endDate = endDate.trim();
     		  begin = format.parse(startDate);
     		  stop = format.parse(endDate);     		  
     	  } catch (ParseException e)
     	  {
  		  logger.warn("Date information could not be parsed correctly." );
		  return null;		        
     	  }
      }  
      
      // scorecardid and includechildren are passed through unchecked; includeChildren is false
      // unless the property is "true".
      CalcSettings cs = new CalcSettings(projectid, migrateCells, removeMigratedCells,
			    begin, stop, periodid, language, userLocale, userid, trimmedEntityKey, projectname, scorecardid, includeChildren);
      return cs;
		
	} // end getCalcSettings

	
	/**
	 * Perform the handling of the SpmValueChanged Event
	 * 
	 * @param properties
	 * @param eventHandler
	 * @param responseHandler
	 */
	private void handleValueChangedEvent(final Map properties, final MessageInterface eventHandler,
						ResponseHandlerInterface responseHandler){
		
		String operationType;
		
		// This repeats the check in processEvent so the method also holds if called on its own.
		if ( properties == null || properties.isEmpty() ) {
			return; // EARLY RETURN
		}
		
		// A blank OperationType counts as a calculation; any other unrecognised type is ignored
		// without logging.
		operationType = (String) properties.get("OperationType");
		if (Utility.isBlank(operationType) || operationType.equals("CalculateOperation"))		
			handleCalculateOperation(properties, eventHandler, responseHandler);
		else if (operationType.equals("ScorecardCopyOperation"))
			handleScorecardCopyOperation(properties, eventHandler, responseHandler);
		else if (operationType.equals("ProjectCopyOperation"))
			handleProjectCopyOperation(properties, eventHandler, responseHandler);
		
    } // end handleValueChangedEvent


	/**
	 * Log in the BOB user, either as a trusted user or with the supplied
	 * user name and password.
	 * 
	 * @param properties
	 * @param eventHandler
	 * @param responseHandler
	 * @param delegate
	 * @param sbuffer
	 * @return LoginDataBean holding the entity key and user DTO of the session
	 */
	private LoginDataBean getLoginData(Map properties, MessageInterface eventHandler,
			ResponseHandlerInterface responseHandler,
			SecurityManagementDelegate delegate,
			StringBuffer sbuffer) {
		// user data
		String bobuser;
		String password = null;
		String entityKey = null;
        String sentby;
        String bobdomain;
        boolean tmpPasswordDefined;
        boolean tmpSentbyDefined;		
        boolean tmpDomainDefined;		
        boolean isTrustedLogin;
        boolean isLoginFailed;
        LoginDataBean loginData;
        
        // The bean is created before the try so that it can be returned even when login throws.
        loginData = new LoginDataBean();
    	// The property dump is built only at debug level, and it masks pw before logging.
    	if (logger.isDebugEnabled()) {
    		logger.debug(IMSG_IN_BOB );
    		dumpProperties(properties );
    	}

		// The interface events pass the user as bobuser, the password as pw, the caller as sentby
		// and the domain as bobdomain.
		bobuser = (String) properties.get("bobuser");  
		password = (String) properties.get("pw");
		sentby = (String) properties.get("sentby");		
		bobdomain = (String) properties.get("bobdomain");

		try {
            tmpPasswordDefined = false;
            tmpDomainDefined = false;
            tmpSentbyDefined = false;            
            isTrustedLogin = false;
            isLoginFailed = false;
            
            //
            // Determine if we will use Trusted Login
            //
			if (!Utility.isBlank(password ) && !password.equals(NO_PASSWORD_STRING) )
				tmpPasswordDefined = true;
            // Only the presence of a domain matters here; its value is used later in the trusted
            // lookup.
            if (!Utility.isBlank(bobdomain) ) {
            	tmpDomainDefined = true;          
            }
            // sentby must equal TRUSTEDCALLER exactly; the comparison is case-sensitive.
            if ( !Utility.isBlank(sentby ) && sentby.equals(TRUSTEDCALLER) )
            	tmpSentbyDefined = true;
            // Trusted login needs all three conditions, e.g. pw "nopw", a non-blank bobdomain and
            // the expected sentby; a real password always selects password login.
            if ((!tmpPasswordDefined)&&(tmpDomainDefined)&&(tmpSentbyDefined))
                isTrustedLogin = true;
            else
            	isTrustedLogin = false;
            
             //
            // If we are in Trusted Login
            //
            if (isTrustedLogin) {
            	// Maps the person name and domain to the login user id that the trusted login
            	// needs.
            	String trustedIdentifier = getTrustedUserId(bobuser, bobdomain);
            	if (logger.isDebugEnabled()) {
					sbuffer.setLength( 0 );
					sbuffer.append( IMSG_GOT_TRUSTED_USER ).append( trustedIdentifier );
					logger.debug(sbuffer.toString() );
            	}
            	// ListenerUtil stores the entity key, DTO and failure flag in the same bean that
            	// is returned.
            	ListenerUtil.loginTrustedUser(trustedIdentifier, delegate, loginData);

            } else {
    			// Password login; if authenticate throws, the catch below logs it and returns the
    			// bean without an entity key.
    			SecurityDTO newDTO = delegate.authenticate(bobuser, password);
    			entityKey = newDTO.getEntityKey();
    			loginData.setSecDTO(newDTO);
    			loginData.setEntityKey(entityKey);
				// Set explicitly so that the success path leaves no doubt in the flag processEvent
				// checks.
				isLoginFailed = false;
				loginData.setAuthenticationFailed(isLoginFailed);            		
            }
		} catch ( Exception e ) {
			// Any failure of the trusted lookup or of authentication ends here and returns the
			// bean as it is.
			logger.error( EMSG_AUTHENTICATION_FAILED, e );
			return loginData; // EARLY RETURN
		}
        
    	// Logs the entity key the session got together with the requested user name.
    	if (logger.isDebugEnabled()) {
			sbuffer.setLength( 0 );
			sbuffer.append( IMSG_GOT_EKEY ).append( loginData.getEntityKey() );
			sbuffer.append( IMSG_FOR_USER ).append( bobuser );
			logger.debug(sbuffer.toString() );
		}
    	return loginData;
	} // end getLoginData
	
	
	/**
	 * Authenticate username and password and return the entity key and
	 * user DTO of the new session.
	 * 
	 * @param user
	 * @param password
	 * @param delegate
	 * @return LoginDataBean - holding entity key and user DTO for the CORTEX 
	 * session.
	 * 
	 * @throws Exception
	 *             If authentication fails.
	 */
	private LoginDataBean getAuthenticationData(String user,
	                                         String password,
	                                         SecurityManagementDelegate delegate) throws Exception {

		// user data
        String entityKey = null;
        // Unlike getLoginData, no failure flag is set; authentication failure reaches the caller
        // as the exception from authenticate.
        LoginDataBean authenticationData;
        
		// The DTO's entity key identifies the new session that the bean carries.
		SecurityDTO newDTO = delegate.authenticate(user, password);
		entityKey = newDTO.getEntityKey();
		
		authenticationData = new LoginDataBean();
		authenticationData.setSecDTO(newDTO);
		authenticationData.setEntityKey(entityKey);
    	return authenticationData;
	} // end getAuthenticationData
	
	/**
	 * Look up the login user id of the specified person in the specified
	 * authentication domain, searching as the publish user.
	 * 
	 * @param user
	 * @param domain
	 * @return user id of the login found
	 *
	 * @throws Exception
	 *             If the lookup fails.
	 */
		private String getTrustedUserId(String user, String domain) 
			throws Exception {

			StringBuffer        sbuffer = new StringBuffer(256);
			String 				xmlSelectString ;

			// The metadata search is run as the publish user, not as the user being looked up.
			UserContextInterface uc = SolutionsUserLocator.getInstance().getPublishUser();
			MetadataInterface mi;
			
			// The filter type limits the search to Login objects, and the XML select string
			// narrows it further.
			BaseAssociationFilter filter = new BaseAssociationFilter();
			filter.setType(LOGIN_FILTER_TYPE);
			
			String userID;
			sbuffer.setLength(0);
			// For user u1 and domain d1 this gives <XMLSELECT
			// search="Login[AssociatedIdentity/Person[@Name='u1']][Domain/AuthenticationDomain[@Name='d1']]"/>.
			sbuffer.append( LOGIN_FILTER_XML_PREFIX ).append( user );
			sbuffer.append( LOGIN_FILTER_XML_MIDDLE ).append( domain );
			sbuffer.append( LOGIN_FILTER_XML_SUFFIX );
			xmlSelectString = sbuffer.toString();
			filter.setXMLSelect(xmlSelectString);
			if (logger.isDebugEnabled()) {
				sbuffer.setLength( 0 );
				sbuffer.append( IMSG_LOGIN_XML ).append( xmlSelectString );
				logger.debug(sbuffer.toString() );
			}
			
			// Takes the first result; an empty result list makes get(0) throw, which getLoginData
			// catches and logs as an authentication failure.
			mi = (MetadataInterface) SASServicesFactory.getInformationService().search(uc, filter).get(0);
			Login mijLogin = (Login) mi.getRepositoryEntity();
			// The login's user id, not the person name, is what the trusted login is given.
			userID = mijLogin.getUserID();
			return userID; 
			
		} // end getTrustedUserId

		/**
		 * Writes the whole property map and then each key and value at debug level; getLoginData
		 * calls it only when debug is on.
		 */
		private void dumpProperties( 
				final Map properties) {
			//  Now dump out the properties, for diagnostic purposes
			//
			StringBuffer sbuffer = new StringBuffer(100);
			String key;
			String value;
			
			// mask the password before logging
			Map safeProperties = new HashMap(properties);
			// The copy is masked, so the event's own map keeps the real password for the login
			// that follows.
			if (safeProperties.containsKey("pw")) {
				safeProperties.put("pw", "********");
			}
			// The full map is logged once as a whole, then each entry again on its own line as
			// key:value.
			sbuffer.append(IMSG_PROPS_OBJECT).append(safeProperties.toString());
			logger.debug(sbuffer.toString() );
			Set keys = safeProperties.keySet();
			Iterator it = keys.iterator();
			while (it.hasNext()) {
				key = (String)it.next();
				// The cast assumes every value in the map is a String; any other value type would
				// throw here.
				value = (String) safeProperties.get(key);
				sbuffer.setLength(0);
				sbuffer.append(key).append(COLON).append(value);
				logger.debug(sbuffer.toString() );
			}
		} // end dumpProperties
}

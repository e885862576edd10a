package com.ralnoro.solutions.profitability.client;

import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ModelSelectOpenApplication;
import com.ralnoro.solutions.profitability.client.ui.application.Resources;
import com.ralnoro.solutions.profitability.client.ui.application.ServerLogon;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.AuditLogService;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.prefs.BackingStoreException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The application entry point
 *
 */
public class Application implements IApplication {
	// the shared instance
	private static Application applicationInstance = null;	

	/**
	 * Retrieves the instance of the Application class.
	 * 
	 * @return an Application object
	 * @tag Application.getInstance
	 */
	public static Application getInstance(){
		// Holds null until start() runs; anything called before the application starts sees no
		// instance.
		return applicationInstance;
	}
	
	/** logger for this class */
	private static final Log log = LogFactory.getLog(Application.class);

	/**
	 * Retrieves a workbench object
	 * 
	 * @return Workbench object
	 * @tag Application.getWorkbench
	 */
    public IWorkbench getWorkbench() {
    	// PlatformUI.getWorkbench() throws an IllegalStateException if the workbench
    	// has not been created yet.  We catch here and return null.
    	try 
    	{
    		return PlatformUI.getWorkbench();
    	}
    	catch (IllegalStateException e) 
    	{
    		return null;
    	}
    }
    
    /**
     * Static, so every Application object shares this value; the setter changes it for all
     * callers.
     */
    private static Integer Default_Database_Version = new Integer(5);
    public Integer getDefaultDatabaseVersion(){
    	return  Default_Database_Version;
    }
    public void setDefaultDatabaseVersion(Integer dbVersion) {
    	 Default_Database_Version = dbVersion;
    }
    
    // Plugin ID
    private static final String PluginId = "sas.solutions.profitability.client";
	public static String getPluginId() { return PluginId; }
	
	// Version
	private static final String version = "2.1";

	/**
	 * @return the defaultNumOfItemsToPreview
	 * @tag Application.DefaultNumOfItemsToPreview
	 */
	public static int getDefaultNumOfItemsToPreview(){
		return DefaultNumOfItemsToPreview;
	}
	/**
	 * Static and never changed by the code here, so the getter always returns 1000.
	 */
	private static int  DefaultNumOfItemsToPreview = 1000;
	
	public static String getVersion() {
		return version;
	}
    
    private ArrayList<String> parameters = new ArrayList<String>();
       
    private Display display = null;
    
    private Model lastOpenedModel = null;

    /**
     * Gets the current dispaly
     *  
     * @return Display object
     * @tag Application.getDisplay
     */
    public Display getDisplay(){
    	return display;
    }
    
    public Shell getShell(){
    	return getShell(false);
    }
    /**
     * A logon window gets a fresh Shell on the display, because the workbench does not exist yet
     * during logon.
     */
    private Shell getShell(boolean isLogonWindow){
    	if (isLogonWindow) {
    		return new Shell(display);
    	}
    	IWorkbench wb = getWorkbench();
    	// Null when the workbench is not yet created, as getWorkbench() then returns null.
    	return wb != null ? wb.getActiveWorkbenchWindow().getShell() : null;
    }
    
    public String getWindowTitle() {
    	Shell shell = getShell();
    	// Falls back to the resource title when no workbench window exists, such as during logon.
    	return shell != null ? shell.getText() : Resources.getString( "MainWindow.txt");
    }
    
    /**
     * Gets the last open model
     * 
     * @return Last Open Model
     * @tag Application.getLastOpenedModel
     */
    public Model getLastOpenedModel() {
		return lastOpenedModel;
	}

    /**
     * Get's the action bar configurer
     * 
     * @return IActionBarConfigurer
     * @tag Application.getActionBarConfigurer
     */
    public IActionBarConfigurer getActionBarConfigurer() {
		return configurer;
	}

	private IActionBarConfigurer configurer = null;

	/**
	 * Get's the descriptor object from the plugin
	 * 
	 * @param path
	 * @return ImageDescriptor
	 * @tag Application.imageDescriptorFromPlugin
	 */
    public static ImageDescriptor imageDescriptorFromPlugin(String path) {
    	// The first commit holds no images: a path the plug-in lacks shows JFace's missing-image mark.
    	ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(getPluginId(), path);
    	return descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor();
    }
    
	/**
	 * Empty run method
	 * 
	 * @param args application parameters
	 * @return null
	 * @tag Application.run
	 */
	public Object run(Object args) throws Exception {
		return null;
	}


	/**
	 * Entry point to program execution.
	 * 
	 * @return Program execution value
	 * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
	 * @tag Application.start
	 */
	public Object start(IApplicationContext context) throws Exception {
		log.info("Starting Example Profitability Management client");
		log.info("Java version: " + System.getProperty("java.version"));
		log.info("Java VM version: " + System.getProperty("java.vm.version"));
		log.info("Locale: " + Locale.getDefault());
		
		// Set before logon so dialogs and getInstance() callers can reach this object during
		// startup.
		applicationInstance = this;
		
		Map args = context.getArguments();
		// Only "application.args" is copied; other context arguments are ignored.
		if (args.containsKey("application.args")) {
			String[] commandLine = (String[]) args.get("application.args");
			for (int index = 0; index < commandLine.length; index++) {
				parameters.add(commandLine[index]);
			}
		}

        // Create the display first, so it is available to any dialogs used during logon.
        // The display will be disposed after everything is complete.
        display = PlatformUI.createDisplay();

		// The finally block closes the server and disposes the display on every exit path,
		// including early returns.
		try 
		{	
        	// Add user logon
        	if (logon() == false) 
        	{		
        		return IApplication.EXIT_OK;
        	}
	
            // After we've acquired a server connection, then permit user to 
        	// open a model when we don't have an active model (e.g., if current model was deleted.)
        	if( lastOpenedModel == null)
        	{
        		ModelSelectOpenApplication dlg = 
        		    new ModelSelectOpenApplication( null, ServerConnection.getServer());  
        		int returnCode = dlg.open();
        		// Only return code 11 counts as a selection; any other result leaves
        		// lastOpenedModel null and the program exits below.
        		if( returnCode == 11  )
        		{
        			lastOpenedModel = dlg.getSelectedModel();
        		}

        		// If a model was selected, save it as the most recently opened model.
        		if( lastOpenedModel != null )
        		{
        			// Entry 0 is taken as the current logon; with an empty history the chosen
        			// model is not recorded.
        			ServerLogonHistory logonHistory = ServerLogonHistory.fetch();
        			List logons = logonHistory.getLogons();
        			if (logons.isEmpty() == false) 
        			{
        				ServerLogonHistory.LogonInfo logonInfo = (ServerLogonHistory.LogonInfo) logons.get(0);
        				logonInfo.model = lastOpenedModel.getId().toString();
        				logonHistory.save();
        			}
        		}
        	}
        	// If no model was selected and no model was last opened, exit designer.
        	if(  lastOpenedModel == null )
        	{
        		return IApplication.EXIT_OK;
        	}
        	
        	// Add the workbench object
        	int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
        	// A restart request from the workbench is passed up so the platform relaunches the
        	// application.
        	if (returnCode == PlatformUI.RETURN_RESTART) {
        		return IApplication.EXIT_RESTART;
        	}
        	return IApplication.EXIT_OK;

		} 
		finally {
			// make sure server object is closed down
			ServerConnection.closeServer();
			// make sure the display is disposed
			if (display != null) { 
				display.dispose();
			}
		}
	}
	
	/**
	 * Sets the IActionBarConfigurer field
	 * 
	 * @param configurer
	 * @tag Application.setActionBarConfigurer
	 */
	protected void setActionBarConfigurer(IActionBarConfigurer configurer){
		this.configurer = configurer;
	}

	/**
	 * Allows user to logon and obtain a live server connection.
	 * 
	 * @return true on a successful logon; false if user cancels login or the logon fails.
	 * @tag Application.logon
	 */
	private boolean logon() {

		ServerLogonHistory logonHistory = null;
		// A failed read leaves logonHistory null, and the logon dialog then runs with no history.
		try {
			// Retrieve server logon history from user preferences, if it exists.
			logonHistory = ServerLogonHistory.fetch(); 
		}
		catch (BackingStoreException ex)
		{
			// Log the event, but continue processing. We will proceed with no history.
			_log.error(ex);
		}

		boolean bLoggedIn = false;
		// The loop only repeats if the code below leaves bLoggedIn false; each failure path
		// returns false instead.
		while (!bLoggedIn)
		{
			// Prompt user for ID and password, using history object, if it exists.
			ServerLogon dlg = new ServerLogon( logonHistory );
			// Any result other than OK, including closing the dialog, cancels logon.
			if (dlg.open() != IDialogConstants.OK_ID)
			{
				return false;
			}
			
			// A Logon is successful if we are able to read the Models off the server. 
			// To get the models off the server, we create a serverconnection with the supplied credentials.
			// The model service object will create a server object and then do the query to get the models.
			ServerLogonHistory.LogonInfo logonInfo = dlg.getLogonInfo();
			
			// User chose to log on.  Preserve the successful LogonInfo in MRU array.
			if( logonHistory != null )
			{
				// First add the LogonInfo object in memory.
				logonHistory.addLogon( logonInfo);

				try {	
					// Persist last logon info immediately after successful logon attempt.
					logonHistory.save();
				}
				catch (BackingStoreException ex)
				{
					// Log the event, but continue processing.
					_log.error(ex);
				}
			}
			// Log when user logs on
		    log.info("Logged into Example Profitability Management as " + logonInfo.userName);

	        // Get list of active Models off server. Verify that user has permission to read a model.
			ModelService service = new ModelService(ServerConnection.getServer());	

			try
			{
				Collection models = service.getAllModels();
				Model firstAccessibleModel = null;
				// The loop stops as soon as the remembered model is found, so firstAccessibleModel
				// may be set earlier in the list than the match.
				for (Iterator iModel = models.iterator(); iModel.hasNext() && lastOpenedModel == null; )
				{
					Model model = (Model) iModel.next();
					if( model.getReadWriteAccess() )
					{
						if( firstAccessibleModel == null )
						{
							firstAccessibleModel = model;
						}
						// Models are matched by id, ignoring case, against the model saved with
						// the logon; only read/write models qualify.
						if( model.getId().toString().equalsIgnoreCase( logonInfo.model ) )
						{
							lastOpenedModel = model;
						}
					}
				}
				// Last opened model may be null, but if there is an accessible model, pick first available.
				if( lastOpenedModel == null )
				{
					// Still null when the user can write no model at all; start() then offers the
					// model dialog.
					lastOpenedModel = firstAccessibleModel;
				}
			}
			catch (Exception ex)
			{
				// Exceptions that have no message of their own get a generic logon-failure text
				// before being shown.
				if (ex instanceof ProfitabilityManagementException) {
					ProfitabilityManagementException e = (ProfitabilityManagementException) ex;
					if (!e.getIsExceptionMessageDefined())
						e.setMessage(Resources.getString("Application.Logon.Failure.txt"));
					ExceptionHandler.showPMException(getShell(true), e);
				} else {
					_log.error(ex);
					MessageBox msg = new MessageBox(getShell(true));
					msg.setText(getInstance().getWindowTitle()); 
					msg.setMessage( Resources.getString("Application.Error.ReadModelListException.txt") + "\n\n" + ex.getLocalizedMessage() );
					msg.open();
				}
				// Logon failed.
				return false;
			}		
			try
			{
				// Set before the audit call so the loop ends once the audit entry is written; an
				// audit failure still returns false.
				bLoggedIn = true;
				// Create an audit log entry for the user login event.
				AuditLogService logService = new AuditLogService(ServerConnection.getServer(), lastOpenedModel );
				String message = "";
				if( lastOpenedModel != null )
				{
					message = MessageFormat.format( Resources.getString( "Application.User.Logged.In.AuditLog.Message.fmt" ), lastOpenedModel.getName());
				}
				else
				{
					// The audit message is built with an empty model name when no accessible model
					// exists.
					message = MessageFormat.format( Resources.getString( "Application.User.Logged.In.AuditLog.Message.fmt" ), ""); 
				}
				// Audit entry type 7 is kept as it stands; its meaning is defined by
				// AuditLogService.
				logService.addAuditLogEntry( message, 7 );
			} 
			catch( ProfitabilityManagementException e )
			{
				ExceptionHandler.showPMException(getShell(true), e);
				// Save of audit log event failed.
				return false;
			}
		} // end while not Logged In
		return true;	
	} // end logon

    private static final Log _log = LogFactory.getLog(Application.class);
	
	public void stop()
	{
		// nothing to do.
	}

	/**
	 * @return the parameters
	 * @tag Application.Parameters
	 */
	public ArrayList<String> getParameters(){
		return parameters;
	}
}

/*
 * Creates the application object, registers its actions and app properties, and keeps the user in
 * a login loop until an environment is chosen or the user exits. The current environment and the
 * configuration are static fields, so every App instance shares them. The only shown writer of the
 * environment is setEnvironment, so that method must be called with a non-null value before the
 * constructor can return. A mode integer is held as a bound property, and it is kept in step with
 * the "General" action through propertyChange and setMode. On exit, the environment is
 * disconnected before the configuration is saved.
 */
package com.ralnoro.solutions.itms.slm.app;

import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Configuration;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.LoginDialog;
import com.ralnoro.solutions.util.ActionMap;
import com.ralnoro.swing.util.Action;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class App extends com.ralnoro.solutions.app.App implements PropertyChangeListener {
    /**
     * Starts at GENERAL_MODE, so setMode(GENERAL_MODE) does nothing until some other mode has been
     * set.
     */
    private int _mode = GENERAL_MODE;
    /**
     * Action command name of the action whose state drives the mode; propertyChange and setMode
     * both look the action up by this name.
     */
    private String GENERAL = "General";
    /**
     * Action value key, used both to listen for state changes and to set the state.
     */
    private String STATE = "state";
    
	/**
	 * Name of the property fired when the mode changes.
	 */    
    public static final String MODE_PROPERTY = "mode";
    
    /**
     * The only mode constant defined; it is also the initial mode.
     */
    public static final int GENERAL_MODE = 0;

	/**
	 * Static and shared by all App instances; the login loop in the constructor exits only once
	 * this is non-null.
	 */
	private static Environment _env = null;
	private static Configuration _config = null;
	
    
	public App(AppHost host) {
		super(host);

        // Configure app actions.
        ActionMap map = getActionMap();
        // Listening to the General action lets propertyChange turn a change in its state into a
        // setMode call.
        map.getAction(GENERAL).addPropertyChangeListener(this);
        // Marks ViewCatalog as selected at startup, which matches the catalog tree that
        // AppView.newWorkspace shows first.
        map.getAction("ViewCatalog").putValue(STATE, Boolean.TRUE);
        
		host.setTitle(RB.getString("App.title.txt"));
		
		// Must be created before the login loop, because setEnvironment writes the last-used
		// environment into it.
		_config = new Configuration();
		
		setHelpProduct("slmapp");
		
        // Version and copyright information for the app.
		putAppProperty("AppVersion", RB.getString("App.version.txt"));
		putAppProperty("FirstCopyright", RB.getString("App.firstCopyrightYear.txt"));
		putAppProperty("LastCopyright", RB.getString("App.lastCopyrightYear.txt"));
		putAppProperty("AppJar", "sas.solutions.itms.slm.app.jar");

		// Keep asking for a login until an environment is set or the user chooses to exit.
		while (_env == null) {
			// The dialog gets this App and can pick an environment through setEnvironment; if _env
			// is still null afterwards, no environment was chosen.
			new LoginDialog(this);
			if (_env == null) {
				int n = MessageDialog.showInfoYesNoDialog(this, getAppHost().getAWTHost(),   
						RB.getString("App.ExitPrompt.txt"), RB.getString("App.title.txt"));	
				// Only YES asks the host to exit; any other answer goes round the loop and shows
				// the login dialog again.
				if (n == JOptionPane.YES_OPTION) {
					getAppHost().exit();	
				}
			}
		}
	}
	
	public String getAppVersion() {
		String versionText = (String)getAppProperty("AppVersion");
		return versionText.trim();
	}
	
	protected ResourceBundle newResourceBundle() {
		return RB.getResources();
	}

	protected ResourceBundle newActionResourceBundle() {
		return ResourceBundle.getBundle("com.ralnoro.solutions.itms.slm.app.i18n.Actions");
	}
	
	protected com.ralnoro.solutions.app.AppView newAppView() {
		return new AppView(this);
	}
	
	public com.ralnoro.solutions.app.AppView getAppView() {
		return (AppView) super.getAppView();
	}
	    
	public String getAppName(){ 
		String name = RB.getString("App.title.txt");
		return name;
	}

    public int getMode() {
        return _mode;
    }
    
    /**
     * Returns early when the value is unchanged, so no event fires. This also ends the round trip
     * where setting the General state calls propertyChange, which calls setMode(GENERAL_MODE)
     * again and then returns at once.
     */
    public void setMode(int newValue) {
        int oldValue = _mode;
        if (newValue == oldValue) {
            return;
        }
        _mode = newValue;
        
		// Listeners get the old and new modes as boxed Integers, for example 0 to 0 never reaches
		// this point.
		firePropertyChange(MODE_PROPERTY, new Integer(oldValue), new Integer(newValue));
        
        // Enable actions for this mode.
        ActionMap map = getActionMap();
        if (_mode == GENERAL_MODE) {
            map.getAction(GENERAL).putValue(STATE, Boolean.TRUE);
        }
	}
    
	/**
	 * Acts only on "state" changes from Action sources whose ActionCommandKey is "General" and
	 * whose new state is TRUE; FALSE states and other actions are ignored.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		String propertyName = event.getPropertyName();

		if ((source instanceof Action) && STATE.equals(propertyName)) {
			Action action = (Action)source;
			String name = (String)action.getValue("ActionCommandKey");
			Boolean bValue = (Boolean)action.getValue(STATE);

			if (bValue) {
				if (GENERAL.equals(name)) {
		            setMode(GENERAL_MODE);
				}
			}
		}
	}

	public Configuration getConfiguration() {
		return _config;
	}
	
	/**
	 * Records the environment ID as the last used "Environment"; a null environment stores a
	 * single space instead. Assigning _env afterwards is what ends the constructor's login loop.
	 */
	public void setEnvironment(Environment env) {
		String envID = " ";
		if (env != null)
			envID = env.getID();
		_config.putLastUsed("Environment",envID);
		_env = env;
	}
	
	public Environment getEnvironment() {
		return _env;
	}

	/**
	 * Disconnects first and saves the configuration after, so the last-used environment written by
	 * setEnvironment is persisted.
	 */
	public void exit() {
		Environment current = getEnvironment();
		if (current != null)
			current.disconnect();
		_config.save();			
	}
	
}

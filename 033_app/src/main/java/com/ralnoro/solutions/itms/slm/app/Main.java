/*
 * Starts the program and provides its main frame. main sets up logging first, builds the frame
 * (whose newApp creates the App and so runs the login loop), stores the App in a static field,
 * then centers and shows the frame. createGUI puts together the content pane from the AppView's
 * desktop and menu bar, sizes the frame from host properties and puts the environment name in the
 * title. exit shuts down the App, then the frame, and always ends the JVM.
 */
package com.ralnoro.solutions.itms.slm.app;

import com.ralnoro.solutions.app.util.AppHostProperties;
import com.ralnoro.solutions.app.visuals.AbstractFrame;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LoggingOutputStream;
import com.ralnoro.solutions.itms.slm.app.visuals.Desktop;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.BorderLayout;
import java.awt.Image;
import java.io.PrintStream;
import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.JPanel;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.apache.log4j.PropertyConfigurator;

/**
 * Main frame and entry point of the application.
 */
public class Main extends AbstractFrame {
	
	private Desktop _desktop; 
	/**
	 * Set only after construction succeeds; exit checks it for null before calling App.exit.
	 */
	private static App _app;
	
	/**
	 * Main entry point to the single user application.
	 * @param args The command line arguments.
	 */
	public static void main(String args[]) {
        Main main = null;
        try {
            // Runs before the frame is built so that output written during construction and login
            // already goes to log4j.
            configureLogging();
           
            main = new Main();
            App app = (App) main.getApp();
            _app = app;
            
            Util.center(main);
            main.setVisible(true);
        } 
        catch (Exception e) {
            // An exception during construction cannot be recovered from.
            e.printStackTrace();
            // main stays null if the constructor threw, and then no exit is attempted.
            if (main != null) {
            	main.exit();
            }
        }
    }


    protected static void configureLogging() {
        // Use log4j.configuration property to determine location of log4j.properties file.
        PropertyConfigurator.configure(System.getProperty("log4j.configuration"));

 
        // Redirect System.err and System.out to log4j.
        System.setErr(new PrintStream(
            new LoggingOutputStream(Category.getRoot(), Priority.WARN), true));

        // Both standard streams go to the root category at WARN, with autoflush on.
        System.setOut(new PrintStream(
            new LoggingOutputStream(Category.getRoot(), Priority.WARN), true));
    }
    
    protected com.ralnoro.solutions.app.App newApp() {
        return new App(this);
    }

    /**
     * App.exit runs first so the environment is disconnected and the configuration saved. Failures
     * from the superclass exit are swallowed so that System.exit(0) is always reached.
     */
    public void exit() {
    		App app = _app;
    		if (app != null)
    			app.exit();
        try {
            super.exit();
        }
        catch (Exception e) {
            // Ignore
        }
    	System.exit(0);
    }
	
	/**
	 * Relies on getEnvironment() being non-null, which the App constructor's login loop ensures
	 * before it returns.
	 */
	protected void createGUI() {
		AppView view = (AppView) getApp().getAppView();
		AppHostProperties hostProperties = getAppHostProperties();
		JPanel contentPane = new JPanel(new BorderLayout(2, 2));
		
		_desktop = view.getDesktop();
		if (_desktop != null) {
			contentPane.add(_desktop);
		}
		
		if (view.getMenuBar() != null) {
			setJMenuBar(view.getMenuBar());
		}
	
		setContentPane(contentPane);
		// Applies the overridden getIconImage, which yields null when the superclass lookup
		// throws.
		setIconImage(getIconImage());
      	setLocation(hostProperties.getLocation());
      	setSize(hostProperties.getSize());
        // The environment name is passed as the first argument to the window-title pattern from
        // the resource bundle.
        Object[] args = new Object[1];
        args[0] = ((App)getApp()).getEnvironment().getName();
        String prefix = RB.getString("App.window.title.txt");
        String winTitle = MessageFormat.format(prefix, args);
        setTitle(winTitle);	
	}
	
	public com.ralnoro.solutions.app.visuals.Desktop getDesktop() {
		return _desktop;
	}
    
    /**
     * Left empty, so host properties are only read in createGUI and never written back.
     */
    protected void updateAppHostProperties() {
        // Host properties are not updated.
    }

	
    protected Icon getSplashScreen() {
        return null;
    }
    protected void setSplashScreenVisible(boolean newValue) {
        // No splash screen is shown.
    }
    /**
     * Any exception from the superclass is swallowed and null is returned.
     */
    public Image getIconImage() {
    	Image icon = null;
        try {
            icon = super.getIconImage();
        }
        catch (Exception e) {
            // Ignore.
        }
        return icon;
    }
}

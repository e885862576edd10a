package com.ralnoro.solutions.profitability.client;

import com.ralnoro.solutions.profitability.client.ui.application.Resources;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.texteditor.StatusLineContributionItem;

/**
 * This object handles Action Bar coniguration.
 * 
 * General Notes:
 * This configuration does not handle Menu's.
 * 
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor 
{
	/**
	 * Constructor for this object
	 * 
	 * @param configurer
	 * @tag ApplicationActionBarAdvisor.ApplicationActionBarAdvisor
	 */
    public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
        super(configurer);
        Application.getInstance().setActionBarConfigurer(configurer);
    }

    /**
     * Makes action bars from Iworkbench Window
     * 
     * @param window
     * @tag ApplicationActionBarAdvisor.makeActions
     */
    protected void makeActions(final IWorkbenchWindow window) 
    {
    }
 
    /**
     * Fill in the control area of a menu bar with the IMenuManager object.
     * 
     * @param menuBar
     * @tag ApplicationActionBarAdvisor.fillMenuBar
     */
    protected void fillMenuBar(IMenuManager menuBar) {}

    /**
     * Fills in the status line with the IStatusLineManager object
     * 
     * @param statusLine
     * @tag ApplicationActionBarAdvisor.fillStatusLine
     */
    protected void fillStatusLine(IStatusLineManager statusLine) {

    	// Set status bar item widths by their content.
        int width = 0;
        StatusLineContributionItem statusItem = null;

        // Display the logged in user name.
        //   Set the static text in the item identifier to the user name. Length of user name
        //   differs for distinct installations. Multiply string length by factor for char width.
        width = ServerConnection.getServer().getConnectionInfo().getUsername().length();		
    	// Width is guessed as 4 pixels per character of the user name, e.g. 8 characters give 32.
    	statusItem = new StatusLineContributionItem("LoggedInUser", true, width*4);
    	statusItem.setText(ServerConnection.getServer().getConnectionInfo().getUsername()); 
    	// Each call creates a new Image that is never disposed here.
    	statusItem.setImage(Application.imageDescriptorFromPlugin( Resources.getString( "com.ralnoro.solutions.profitability.client.ui.application.Statusbar.User.Small.image" ) ).createImage());
    	statusLine.add(statusItem);

        // Display the host to which user is connected
        //   Set the static text in the item identifier to host:port. Length of host and port 
        //   differ for distinct installations. Multiply string string length by factor for char width.
        width = ( ServerConnection.getServer().getConnectionInfo().getHost().length() + ":".length() + 
        		  ServerConnection.getServer().getConnectionInfo().getPort().length() );
    	// Host and port use 3 per character: "server:8080" is 11 characters, giving 33.
    	statusItem = new StatusLineContributionItem("ServerInfo", true, width*3);
    	statusItem.setText( ServerConnection.getServer().getConnectionInfo().getHost() + ":" +
    			            ServerConnection.getServer().getConnectionInfo().getPort());    	
    	statusItem.setImage(Application.imageDescriptorFromPlugin( Resources.getString( "com.ralnoro.solutions.profitability.client.ui.application.Statusbar.Server.Small.image" ) ).createImage());
    	statusLine.add(statusItem);
    }
}

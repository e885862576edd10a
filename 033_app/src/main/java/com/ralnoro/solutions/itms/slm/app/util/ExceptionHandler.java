package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.GenerateJobException;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.awt.Component;
import java.text.MessageFormat;

import org.apache.log4j.Level;

/**
 * Class used to handle/display exceptions for the ITMSClient application.
 *
 */
public class ExceptionHandler {

	/**
	 * Logs the message and exception at the given level.
	 * 
	 * @param level the log level
	 * @param msg the message to log
	 * @param ex the exception that was thrown
	 */
	
	public static void handle(Level level, Object msg, Exception ex) {
		LogHandler.log(level, msg, ex);
	}
	
	public static void handle(Level level, App app, String rbKey, Exception ex) {
		// The app parameter is not used here; only the message looked up by rbKey is logged.
		LogHandler.log(level, RB.getString(rbKey), ex);
	}
	
	/**
	 * Logs the exception and shows a message: its own text for known exception types, the
	 * exception itself for any other.
	 * An SLMInternalException also exits the application.
	 * 
	 * @param level the log level
	 * @param app the currently running App
	 * @param ex the exception that was thrown
	 */
	
	public static void handle(Level level, App app, Exception ex) {
		if (ex instanceof SLMInternalException) {
			// Log the error
			LogHandler.log(level, RB.getString("Exception.SLMInternalException.UserMsg.txt"), ex);
    		
    		// Notify the user
			MessageDialog.showCriticalDialog(app, null, RB.getString("Exception.SLMInternalException.UserMsg.txt"), 
    					RB.getString("Exception.GenericTitle.txt"), ex);
    		// Exits the JVM once the dialog has been shown; nothing after this point runs.
    		System.exit(-1);
		} else if (ex instanceof EnvironmentIOException) {
        	LogHandler.log(level, RB.getString("Exception.EnvironmentIOException.UserMsg.txt"), ex);
        	MessageDialog.showCriticalDialog(app, null, RB.getString("Exception.EnvironmentIOException.UserMsg.txt"), 
        			RB.getString("Exception.GenericTitle.txt"), ex);
        } else if (ex instanceof InterweavedUpdateException) {
        	LogHandler.log(level, RB.getString("Exception.InterweavedUpdateException.UserMsg.txt"), ex);
        	MessageDialog.showCriticalDialog(app, null, RB.getString("Exception.InterweavedUpdateException.UserMsg.txt"), 
        			RB.getString("Exception.GenericTitle.txt"), ex);
        } else if (ex instanceof GenerateJobException) {
        	LogHandler.log(level,RB.getString("Exception.GenerateJobException.UserMsg.txt"), ex);
        	MessageDialog.showCriticalDialog(app, null, RB.getString("Exception.GenerateJobException.UserMsg.txt"), 
        			RB.getString("Exception.GenericTitle.txt"), ex);
        } else if (ex instanceof SLMMidTierException) {
        	LogHandler.log(level, RB.getString("Exception.SLMMidTierException.UserMsg.txt"), ex);
        	MessageDialog.showCriticalDialog(app, null, RB.getString("Exception.SLMMidTierException.UserMsg.txt"), 
        			RB.getString("Exception.GenericTitle.txt"), ex);
        } else {
        	LogHandler.log(level, "", ex);
        	MessageDialog.showCriticalDialog(app, null, ex.toString(), 
        			RB.getString("Exception.GenericTitle.txt"), ex);
        }
	}

	/**
	 * Same as handle(level, app, ex) with the ERROR level.
	 * @param app the currently running App
	 * @param ex the exception that was thrown
	 */
	
	public static void handle(App app, Exception ex) {
		handle(LogHandler.ERROR, app, ex);
	}
	
	/**
	 *  This method is to be called when a non-catestrophic error occurs.  This method does NOT call exit() after completion.
	 * 
	 * @param ex the exception that was thrown
	 */
	
	public static void handle(Exception ex) {
		LogHandler.log(LogHandler.ERROR, "", ex);
	}
	
	public static void handle(Level level, Exception ex) {
		LogHandler.log(level, "", ex);
	}

	/**
	 *  This method is to be called when a non-catestrophic error occurs.  This method does NOT call exit() after completion.
	 * 
	 * @param msg the custom text to use for the User Message
	 * @param ex the exception that was thrown
	 */
	
	public static void handle(Object msg, App app, Exception ex) {
		LogHandler.log(LogHandler.ERROR, msg, ex);
		MessageDialog.showCriticalDialog(app, null, msg, 
				RB.getString("Exception.GenericTitle.txt"), ex);
	}
	
	/**
	 * Asks the user if the save should be forced after an InterweavedUpdateException.  If so, the save is forced;
	 * otherwise the entity is refreshed.
	 * @param app		The currently running App
	 * @param comp		The component to center the ForceSave dialog on
	 * @param entity  	The entity to try to force the save upon.
	 * @return int      The option chosen in the dialog (-1 if the dialog could not be shown)
	 */
	public static int promptForForceSave(App app, Component comp, Entity entity) {
		// Try to forceSave() if allowed by the user
		int i		= -1;
		try {
            // Get the ESBO from the entity TYPE
            ITMSESBO esbo = ITMSESBO.factory( (String)(entity.getAttribute("TYPE")) , app.getEnvironment().getConnection());
			String msgPattern		= RB.getString("Exception.InterweavedUpdateException.ForceSave.UserMsg.txt");
			// The args array has a String runtime type, so only String values can be stored in it.
			Object[] args			= new String[1];
			args[0]					= (String)entity.getAttribute("NAME");
			String msg				= MessageFormat.format(msgPattern, args);
			String msgTitle			= RB.getString("Exception.InterweavedUpdateException.ForceSave.Title.txt");
			// 0 forces the save and 1 or 2 reload the entity; any other result leaves the entity
			// unchanged and is simply returned.
			i = MessageDialog.showWarningYesNoDialog(app, comp, msg, msgTitle);
			// forceSave if that was the selection
			if (i == 0)
				esbo.forceSave(entity);
			else if (i == 1 || i == 2)
				esbo.refresh(entity);
		} catch (SLMMidTierException smte) {
			handle(app, smte);
		}		
		return i;
	}

}

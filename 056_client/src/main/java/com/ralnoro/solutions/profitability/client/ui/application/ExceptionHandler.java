package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.UniqueIDGenerateException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.rmi.RemoteException;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.hibernate.HibernateException;
import org.hibernate.LazyInitializationException;
import org.hibernate.ObjectNotFoundException;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;

/**
 * This helper class is used to display errors.  It is assumed that the
 * calling thread is the UI event thread in which it is appropriate to display UI
 */
public class ExceptionHandler
{

	/**
	 * Shows the SAS log lines of a code execution failure in a details dialog, with errorText as
	 * the main message. The lines are joined by newlines and password values are masked before
	 * display.
	 */
	public static void showCodeExecutionError(Shell shell, String errorText, CodeExecutionException ex) {
		ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_ERROR | SWT.OK);
		msg.setShellImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());
		msg.setMessage(errorText);
		StringBuffer detail = new StringBuffer();
		// The raw Iterator cast assumes every entry of the SAS log list is a String; any other
		// element type fails with a ClassCastException here.
		for (Iterator iErrorLine = ex.getSasLogList().iterator(); iErrorLine
				.hasNext();) {
			String errorLine = (String) iErrorLine.next();
			// The newline goes before every line except the first, so the detail text has no
			// leading or trailing separator.
			if (detail.length() > 0)
				detail.append("\n");
			detail.append(errorLine);
		}
		String maskedMsg = maskPassword(detail.toString());
		msg.setDetail(maskedMsg);

		msg.open();				
	}
	/**
	 * Same dialog as the three-argument overload; modelName is accepted but not used in the
	 * displayed text.
	 */
	public static void showCodeExecutionError(Shell shell, String errorText, String modelName, CodeExecutionException ex) {
		ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_ERROR | SWT.OK);
		msg.setShellImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());
		msg.setMessage(errorText);
		StringBuffer detail = new StringBuffer();
		for (Iterator iErrorLine = ex.getSasLogList().iterator(); iErrorLine
				.hasNext();) {
			String errorLine = (String) iErrorLine.next();
			if (detail.length() > 0)
				detail.append("\n");
			detail.append(errorLine);
		}
		String maskedMsg = maskPassword(detail.toString());
		msg.setDetail(maskedMsg);

		msg.open();
	}
	
	/**
	 * Unlike the overload without a model name, this always opens the details dialog, leaving the
	 * detail area unset when the exception carries no detail list.
	 */
	public static void showCodeGenerationError (Shell shell, String modelName, CodeGenerationException ex) {
		ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_ERROR | SWT.OK);
		msg.setShellImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());
		msg.setMessage(ex.getMessage());
		if (ex.getDetail() != null) {
			StringBuffer detail = new StringBuffer();
			for (Iterator iErrorLine = ex.getDetail().iterator(); iErrorLine
					.hasNext();) {
				String errorLine = (String) iErrorLine.next();
				if (detail.length() > 0)
					detail.append("\n");
				detail.append(errorLine);
			}
			String maskedMsg = maskPassword(detail.toString());
			msg.setDetail(maskedMsg);
		}
		msg.open();
	}

	/**
	 * With a detail list, shows the details dialog; without one, falls back to a plain message box
	 * with only the exception message.
	 */
	public static void showCodeGenerationError (Shell shell, CodeGenerationException ex) {
		if (ex.getDetail() != null) {
			ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_ERROR | SWT.OK);
			msg.setShellImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());
			msg.setMessage(ex.getMessage());
			if (ex.getDetail() != null) {
				StringBuffer detail = new StringBuffer();
				for (Iterator iErrorLine = ex.getDetail().iterator(); iErrorLine
						.hasNext();) {
					String errorLine = (String) iErrorLine.next();
					if (detail.length() > 0)
						detail.append("\n");
					detail.append(errorLine);
				}
				// An empty detail list leaves the detail area unset rather than setting an empty
				// string.
				if (detail.length() > 0) {
					String maskedMsg = maskPassword(detail.toString());
					msg.setDetail(maskedMsg);
				}
			}
			msg.open();
		}
		else {
			MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
			msg.setMessage(ex.getMessage());
			msg.open();
		}
	}
	
	/**
	 * Displays a generic message box with the exception message
	 * @param shell Owning shell window
	 * @param ex Exception that will be handled
	 */
	public static void showError(Shell shell, Exception ex)
	{
		// Order matters: the code exceptions are tested before the general
		// ProfitabilityManagementException branch, which would otherwise take them.
		if (ex instanceof CodeExecutionException) {
			showCodeExecutionError(shell, getExceptionMessage(ex), (CodeExecutionException) ex);
		}
		else if (ex instanceof CodeGenerationException) {
			showCodeGenerationError(shell, (CodeGenerationException) ex);
		}
		else if (ex instanceof ProfitabilityManagementException) {
			showPMException(shell, (ProfitabilityManagementException) ex);
		}
		else {
			MessageBox msg = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
			// getExceptionMessage falls back to the class name, so the box never shows an empty
			// message when getMessage() is null.
			msg.setMessage(getExceptionMessage(ex));
			msg.setText(Application.getInstance().getWindowTitle());
			msg.open();
		}
	}

	/**
	 * Displays a generic message box with the error
	 * @param shell Parent shell window
	 * @param error Error string to display
	 */
	public static void showError(Shell shell, String error) {
		
		MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
		msg.setMessage(error);
		msg.setText(Application.getInstance().getWindowTitle());
		msg.open();
	}

	/**
	 * Displays a wrapped refresh exception
	 * @param shell Owning shell window
	 * @param ex Exception that will be handled
	 */
	public static void showRefreshError(Shell shell, Exception ex)
	{
		MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
		msg.setText(Application.getInstance().getWindowTitle());
		// The two carriage returns separate the generic refresh text from the exception message.
		msg.setMessage(	Resources.getString("ExceptionHandler.Error.Refresh.GenericException.txt") +
				"\r\r" +
				getExceptionMessage(ex));
		msg.open();
	}

	public static void showRefreshError(Shell shell, String modelName, Exception ex)
	{
		MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
		// The title combines the main window text with the model name, e.g. "<title> - Model1".
		msg.setText(Resources.getString("MainWindow.txt") + " - " + modelName);
		msg.setMessage(	Resources.getString("ExceptionHandler.Error.Refresh.GenericException.txt") +
				"\r\r" +
				getExceptionMessage(ex));
		msg.open();
	}
	
	/**
	 * Displays a message box indicating a stale data item could not be deleted
	 * @param shell Owning shell window
	 */
	public static void showStaleStateDeleteError(Shell shell)
	{
		MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
		msg.setText(Application.getInstance().getWindowTitle());
		msg.setMessage(	Resources.getString("ExceptionHandler.Error.Refresh.DeleteStaleState.txt"));
		msg.open();
	}

	public static void showStaleStateDeleteError(Shell shell, String modelName)
	{
		MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
		msg.setText(Resources.getString("MainWindow.txt") + " - " + modelName);
		msg.setMessage(	Resources.getString("ExceptionHandler.Error.Refresh.DeleteStaleState.txt"));
		msg.open();
	}
	
	/**
	 * Displays a message box indicating a stale data item could not be updated
	 * @param shell Owning shell window
	 */
	public static void showStaleStateUpdateError(Shell shell)
	{
		MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
		msg.setText(Application.getInstance().getWindowTitle());
		msg.setMessage(	Resources.getString("ExceptionHandler.Error.Refresh.UpdateStaleState.txt"));
		msg.open();
	}

	public static void showStaleStateUpdateError(Shell shell, String modelName)
	{
		MessageBox msg = new MessageBox (shell, SWT.ICON_ERROR | SWT.OK);
		msg.setText(Resources.getString("MainWindow.txt") + " - " + modelName);
		msg.setMessage(	Resources.getString("ExceptionHandler.Error.Refresh.UpdateStaleState.txt"));
		msg.open();		
	}

	public static void showUniqueIDGenerationException(Shell shell, UniqueIDGenerateException uniqueIDEx) {
		ProfMgtExceptionDetailsDialog box = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_ERROR);
		// This image is loaded by a fixed plugin path rather than through the "MainWindow.image"
		// resource key used elsewhere.
		box.setShellImage(Application.imageDescriptorFromPlugin("Source/content/images/MainWindow.MediumImage.gif").createImage());			
		box.setMessage(Resources.getString("Application.Error.Close.txt"));
		// The SAS log details are shown with password values masked, like the code execution and generation paths.
		StringBuffer detail = uniqueIDEx.getSASLogDetails();
		box.setDetail(maskPassword(detail.toString()));				
		box.open();
	}
	
	public static void showUniqueIDGenerationException(Shell shell, UniqueIDGenerateException uniqueIDEx, String errorMsg) {
		ProfMgtExceptionDetailsDialog box = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_ERROR);
		box.setShellImage(Application.imageDescriptorFromPlugin("Source/content/images/MainWindow.MediumImage.gif").createImage());			
		// The caller's message is followed by a blank line and then the standard close text.
		box.setMessage(errorMsg + System.getProperty("line.separator") + System.getProperty("line.separator") + Resources.getString("Application.Error.Close.txt"));
		StringBuffer detail = uniqueIDEx.getSASLogDetails();
		box.setDetail(maskPassword(detail.toString()));				
		box.open();
	}

	/**
	 * Shows a friendly ProfitabilityException error message.
	 * 1) Checks if the cause is a UniqueId exception and uses showUniqueIDGenerationException to show it
	 * 2) For metadata exceptions with a severity, displays the severity and the SAS message
	 * 3) Otherwise, if the metadata exception has a localized message, displays it or the given message
	 * 4) Displays a stack trace for other exceptions.
	 */
	public static void showPMException(Shell shell, ProfitabilityManagementException pe) {
		// Uses the exception's own message as errorMsg; if that is null, the errorMsg.length()
		// calls in the three-argument overload throw a NullPointerException.
		showPMException(shell, pe.getMessage(), pe);
	}
	
	/**
	 * Picks a dialog by the type of the direct cause. Each branch returns, so only a null cause
	 * that is not a code exception, or an unmatched cause type, reaches the final stack trace
	 * dialog.
	 */
	public static void showPMException(Shell shell, String errorMsg, ProfitabilityManagementException pe) {
		Throwable cause = pe.getCause();
		log.error(pe);
		// check if this is UniqueIDException
		if (cause instanceof UniqueIDGenerateException) {
			showUniqueIDGenerationException(shell, (UniqueIDGenerateException) cause);
			return;
		}
		// check here for a stale obj
		else if ( cause instanceof ObjectNotFoundException ) {
			// An empty errorMsg makes the stack trace dialog fall back to pe.getMessage().
			showPMExceptionWithDetailedStackTrace(shell, pe, "");
			return;
		}
		else if (cause instanceof LazyInitializationException) {
			showPMExceptionWithDetailedStackTrace(shell, pe, "");
			return;
		} // LazyInitializationException	
		else if (cause instanceof HibernateException) {
			// it is possible the UniqueIDGenerateException is to be hibernateException's cause
			Throwable hibCause = ((HibernateException) cause).getCause();
			if (hibCause instanceof UniqueIDGenerateException) {
				// A non-empty caller message is shown above the standard close text; an empty one
				// gets the close text alone.
				if (errorMsg.length() > 0) {
					showUniqueIDGenerationException(shell, (UniqueIDGenerateException) hibCause, errorMsg);	
				} else {
					showUniqueIDGenerationException(shell, (UniqueIDGenerateException) hibCause);	
				}
			} else {
				showPMExceptionWithDetailedStackTrace(shell, pe, errorMsg);
			}
			return;
		}
		else if (cause instanceof RemoteException){
			showPMExceptionWithDetailedStackTrace(shell, pe, errorMsg);
			return;
		}
		else if (cause instanceof MdException) {	
			if (cause != null) {
				MdException ex = (MdException) cause;
				if (ex != null) {
					String errorType = ex.getSASMessageSeverity();
					Throwable mdCause = ex.getCause(); // need to check there is a underline exception (possibly CORBA)
					
					//
					// if there is error severity level, then simply display the message
					// otherwise check if there is a CORBA exception 
					//
					if (errorType != null) {
						// With a SAS severity, the message reads like "ERROR: <SAS message>", and
						// errorMsg is ignored.
						showPMExceptionWithDetailedStackTrace(shell, pe, errorType + ": " + ex.getSASMessage());
						
					}		
					else {
						// CORBA communication and permission failures show the exception's own
						// message through the empty-string fallback.
						if (mdCause instanceof COMM_FAILURE || mdCause instanceof NO_PERMISSION) {
							showPMExceptionWithDetailedStackTrace(shell, pe, "");							
						} 
						else if (cause.getLocalizedMessage() != null) {
								if (errorMsg.length() == 0) {
									showPMExceptionWithDetailedStackTrace(shell, pe, cause.getLocalizedMessage());
								}
								else {
									showPMExceptionWithDetailedStackTrace(shell, pe, errorMsg);													
								}
						}  // null check
					} // else error severity is null 
				} // md exception not null			
			}
			else {
				showPMExceptionWithDetailedStackTrace(shell, pe, errorMsg);
			}
			return;
		}
		else if (cause == null) {
			// Only code exceptions without a cause get their specialized dialogs; with any other
			// cause they fall through to the stack trace dialog.
			if (pe instanceof CodeGenerationException) {
				showCodeGenerationError(shell, (CodeGenerationException) pe);
				return;
			}
			else if (pe instanceof CodeExecutionException) {
				showCodeExecutionError(shell, errorMsg, (CodeExecutionException) pe);
				return;
			}
		}
		showPMExceptionWithDetailedStackTrace(shell, pe, errorMsg);
	} // showPMException
	
	
	private static String getExceptionMessage(Exception ex) {
		String msg = ex.getMessage();
		if (msg == null)
			msg = ex.getClass().getName();
		return msg;
	}

	
	private static void showPMExceptionWithDetailedStackTrace(Shell shell, ProfitabilityManagementException pe, String errorMsg) {
		// main message
		ProfMgtExceptionDetailsDialog box = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_ERROR);
		box.setShellImage(Application.imageDescriptorFromPlugin("Source/content/images/MainWindow.MediumImage.gif").createImage());			
		// Only an empty string selects pe.getMessage(); a null errorMsg is passed on to setMessage
		// unchanged.
		if (errorMsg != null && errorMsg.length() == 0) {
			box.setMessage(pe.getMessage());
		} else {
			box.setMessage(errorMsg);
		}
									
		// detail message
		box.setDetail(pe.getDetailedStacktrace().toString());				
		box.open();		
	}
	
	/**
	 * Masks the values of password pseudovariables.
	 * @param input original string
	 * @return string with the password values masked
	 */
	public static String maskPassword(String input) {
		// Combinations to mask: PASSWORD=, METAPASS=, PASS=, PW= by replacing
		// the quoted value that follows with X's
		String output = input.replaceAll("[Pp][Aa][Ss][Ss][Ww][Oo][Rr][Dd]=['\"].*['\"]", "PASSWORD=XXXXXXXX");
		// PASSWORD runs first, so its value is already masked before the shorter PASS and PW
		// patterns could match parts of it.
		output = output.replaceAll("[Mm][Ee][Tt][Aa][Pp][Aa][Ss][Ss]=['\"].*['\"]", "METAPASS=XXXXXXXX");
		output = output.replaceAll("[Pp][Aa][Ss][Ss]=['\"].*['\"]", "PASS=XXXXXXXX");
		output = output.replaceAll("[Pp][Ww]=['\"].*['\"]", "PW=XXXXXXXX");
		return output;
	}
	
	private static final Log log = LogFactory.getLog(ExceptionHandler.class);
	
}

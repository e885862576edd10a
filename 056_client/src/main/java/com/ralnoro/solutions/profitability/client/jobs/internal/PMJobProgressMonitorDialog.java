package com.ralnoro.solutions.profitability.client.jobs.internal;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCancelListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.ui.application.Resources;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.ViewPart;

/**
 * A JFace progress monitor dialog for jobs.
 * This dialog will stay around as long as the job takes.
 * 
 * 
 * 
 */
@SuppressWarnings("unchecked")
public final class PMJobProgressMonitorDialog 
							extends ProgressMonitorDialog {
	
	/**
	 * 
	 * @param parent The shell.
	 * @param parentView The view that owns the dialog.
	 * @param title The dialog title.
	 */
	public PMJobProgressMonitorDialog(Shell parent, ViewPart parentView, String title) {
		super(parent);
		
		this.parentView = parentView;
		this.parentShell = parent;
		this.title = title;
	}
	
	/**
	 * Add the job completion listener to the list
	 * @param listener
	 */
	public void addJobCompletionListener(IJobCompletionListener listener){
		jobCompletionListeners.add(listener);
	}
	
	/**
     * Remove an {@link IJobCompletionListener} from the list of job
     * completion listeners subscribed to this dialog
	 * @param listener
	 */
	public void removeJobCompletionListener(IJobCompletionListener listener) {
		// Removing from an empty set is skipped; removing an unregistered listener has no effect.
		if(!jobCompletionListeners.isEmpty()) {
			jobCompletionListeners.remove(listener);
		}
	}
	
	/**
     * Adds an {@link IJobCancelListener} to the list of job cancelled
     * listeners subscribed to this dialog
	 * @param listener
	 */
	public void addJobCancelledListener(IJobCancelListener listener){
		jobCancelledListeners.add(listener);
	}
	
	/**
     * Removes an {@link IJobCancelListener} from the list of job
     * cancelled listeners subscribed to this dialog
	 * @param listener
	 */
	public void removeJobCancelledListener(IJobCancelListener listener) {
		if(!jobCancelledListeners.isEmpty()) {
			jobCancelledListeners.remove(listener);
		}
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#close()
	 */
	public boolean close() {
		return super.close();
	}

	/**
	 * @see org.eclipse.jface.dialogs.ProgressMonitorDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Update cursor on cancel button
		cancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, cancelable);
		
		// The inherited arrow cursor is created once on first use and reused for later button
		// bars.
		if (arrowCursor == null) {
			arrowCursor = new Cursor(cancel.getDisplay(), SWT.CURSOR_ARROW);
		}
		
		cancel.setCursor(super.arrowCursor);
	}
	
	/*
	 * (non-Javadoc)
	 * Method declared on Window.
	 */
	protected Control createDialogArea(Composite parent) {
		
		shell = getShell();
		
		// Falls back to the parent shell when the dialog shell is not yet created.
		if (shell == null) {
			shell = parentShell;
		}
		
        if (shell != null) {
            setShellStyle(getShellStyle()
        		| SWT.CLOSE
        		| SWT.RESIZE
        		);
            
            shell.setText(title);
            
            shell.setImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());
			// The shell cannot shrink below 200 by 100 pixels, so the message and Close button
			// stay reachable after resizing.
			shell.setMinimumSize(ShellSize_Minimum);
			
			// Update cursor on dialog
    		shell.setCursor(null);
			
        }
		
		return super.createDialogArea(parent);
	}
	
	protected void finishedRun() {

		log.debug("PMJobProgressMonitorDialog.finishedRun():: Job Completed? " + jobDone);
		
		if (jobDone) {
			// The indicator may already be disposed if the dialog closed first, so done() is
			// skipped in that case.
			if (!progressIndicator.isDisposed()) {
				progressIndicator.done();
				super.decrementNestingDepth();
			}
		}
	}
	/**
	 * This method returns the progress monitor for the dialog
	 */
	public IProgressMonitor getProgressMonitor() {
		return super.getProgressMonitor();
	}
	
	/*
	 * (non-Javadoc)
	 * Method declared on IRunnableContext.
	 */
	public void run(boolean fork, boolean cancelable,
			IRunnableWithProgress runnable) throws InvocationTargetException,
			InterruptedException {
		// The flag is stored before the superclass runs so createButtonsForButtonBar creates the
		// Cancel button with the matching enabled state.
		this.cancelable = cancelable;
		
		super.run(fork, cancelable, runnable);
	}
	
	/**
	 * 
	 * @param cancelable
	 */
	public void setCancelable(final boolean cancelable) {
		this.cancelable = cancelable;
		// The flag is stored right away, while the button update is queued for the UI thread so
		// this may be called from a job thread.
		Display.getDefault().asyncExec(new Runnable() {
			
			public void run() {
				cancel.setEnabled(cancelable);
			}
		});
		
	}
	
	/*
	 * (non-Javadoc)
	 * set the message
	 */
	public void setMessage(String message) {
		super.message = message;
	}
	
	/**
	 * show the job status
	 * @param status
	 */
	public void showStatus(final IStatus status){
		
		switch (status.getCode()) 
        {
        	case IStatus.OK: 
        		// Each branch runs setStatus on the UI thread because it touches SWT labels and
        		// the button; codes other than OK, ERROR and CANCEL skip the message update but
        		// still terminate.
        		Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                    	setStatus(com.ralnoro.solutions.profitability.client.jobs.Resources.getString(
                    		"Job.StatusMessage.Completed.Success.txt"), status);	
                    }
                });
        		break;

        	case IStatus.ERROR: 
        		Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                    	setStatus(com.ralnoro.solutions.profitability.client.jobs.Resources.getString(
                    		"Job.StatusMessage.Completed.Error.txt"), status);	
                    }
                });
        		break;
        		
        	case IStatus.CANCEL: 
        		Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                    	setStatus(com.ralnoro.solutions.profitability.client.jobs.Resources.getString(
                    		"Job.StatusMessage.Completed.Cancelled.txt"), status);	
                    }
                });
        		break;
        }
		
		// terminate runs for every status code, so the dialog always closes and completion
		// listeners always fire once from here.
		terminate(status);
	}
	
	
	/**
     * Set the job as done and cleans up and fires listeners if any.
	 */
	public void terminate(final IStatus status) {
		
		// syncExec blocks the calling job thread until the UI thread has closed the dialog and
		// notified listeners.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				// jobDone must be set before finishedRun, which only marks the progress indicator
				// done and decrements the nesting depth when the flag is true.
				jobDone = true;
				finishedRun();
				close();
				// Listeners are fired after close, so a listener that reads dialog widgets may
				// find them disposed.
				fireJobCompletionListeners(status);
			}
		});
	}
	
	/**
     * Fires {@link IJobCancelListener#jobCancelled(IStatus)} for jobs
     * subscribed to this progress monitor
	 */
	protected void cancelPressed() {
		
		final Status STATUS_CANCELLED = new Status(
					Status.INFO, 			
					Application.getPluginId(),	
					IStatus.CANCEL,
	                com.ralnoro.solutions.profitability.client.jobs.Resources.getString("Job.CANCEL.StatusMessage.txt"), 
	                null);
		
		log.debug("PMJobProgressMonitorDialog::cancelPressed()");
		
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				
				// The button data holds CANCEL_ID while the job runs and 12 once setStatus has
				// switched it to Close, so this choice decides between notifying cancel listeners
				// and just closing.
				int jobStatus = ((Integer)cancel.getData()).intValue();
				
				if (jobStatus == IDialogConstants.CANCEL_ID) {
					
					// Only the cancel listeners are told here; the dialog stays open until
					// terminate or showStatus reports the final status.
					fireJobCancelledListeners(STATUS_CANCELLED);	
				}
				else {
					
					close();
				}
			}
		});
		
		
	}
	
	////////////////// Private methods ////////////////////
	
	protected ViewPart getView() {
		return parentView;
	}
	
	/**
     * Fires {@link IJobCompletionListener#jobCompleted(IStatus)} for
     * jobs subscribed to this progress monitor
	 * @param status - the status for the job
	 */
	private void fireJobCompletionListeners(IStatus status) {
		
		// With no listeners registered, nothing is logged and nothing fires.
		if(!jobCompletionListeners.isEmpty()) {
			
            // Log the exception if the status is Error
            if (status.getCode() == IStatus.ERROR){
                	
                log.debug("PMJobProgressMonitorDialog.fireJobCompletionListeners() the status is " + status.getCode(),
                                                                  status.getException());
            }
            else if (status.getCode() == IStatus.OK){
                
                log.debug("PMJobProgressMonitorDialog.fireJobCompletionListeners() the status is " + status.getCode());
            }
            else if (status.getCode() == IStatus.CANCEL){
			    
                log.debug("PMJobProgressMonitorDialog.fireJobCompletionListeners() the status is " + status.getCode());
            }
			
			// Loop through the jobCompletionListeners and fire off the event with the status object
			for (Iterator iListener = jobCompletionListeners.iterator(); iListener.hasNext(); ){
				
				IJobCompletionListener listener = (IJobCompletionListener)iListener.next();
				listener.jobCompleted(status);
			}
		}
	}
	
	/**
     * Fires {@link IJobCancelListener#jobCancelled} for cancelled jobs
	 * subscribed to this progress monitor
	 * @param status - The job status.
	 */
	private void fireJobCancelledListeners(IStatus status) {
		
		if(!jobCancelledListeners.isEmpty()) {
			
			// Log the exception if the status is Warning
			if(status.getCode() == IStatus.WARNING) 
				log.debug("PMJobProgressMonitorDialog.fireJobCancelledListeners() the status is " + status.getCode(),
																 status.getException());
			else if (status.getCode() == IStatus.CANCEL)
                log.debug("PMJobProgressMonitorDialog.fireJobCancelledListeners() the status is " + status.getCode());
			
			// Loop through the jobCancelledListeners and fire off the event with the status object
			for (Iterator iListener = jobCancelledListeners.iterator(); iListener.hasNext(); ) {
				IJobCancelListener listener = (IJobCancelListener)iListener.next();
				listener.jobCancelled(status);
			}
		}
	}
	
	private void setStatus(String string, final IStatus status) {
		super.message = string;
		super.messageLabel.setText(string);
		super.subTaskLabel.setText("");
		
		// The button is re-enabled so a non-cancelable job can still be dismissed once it
		// finishes.
		if (cancel.getEnabled() == false) {
			cancel.setEnabled(true);
		}
		
		if (status.getCode() == IStatus.ERROR) {
			super.imageLabel.setImage(super.getErrorImage());
		}
		
		cancel.setText(IDialogConstants.CLOSE_LABEL);
		
		// Store a non-cancel ID as the button data so cancelPressed() only closes the dialog.
		int statusId = 12;
        cancel.setData(new Integer(statusId));
        
        // This adds a new listener on every call, so each showStatus call before the button is
        // pressed fires the completion listeners once more.
        Listener listener = new Listener() {
            public void handleEvent(Event event) {
                if (event.widget == cancel) {
                    // Fire listeners
                    close();
                    fireJobCompletionListeners(status);
                }
            }
        };
        cancel.addListener(SWT.Selection, listener);
	}
	
	////////////////////// Attributes ///////////////////////
	private boolean cancelable = true;
	private boolean jobDone = false;
	
	/**
     * store the title passed in that we want place in the progress monitor
	 * dialog
	 */
	private String title = "";
	private Button cancel = null;
	private Shell parentShell = null;
	private Shell shell = null;
	private ViewPart parentView = null;
	
	/**
	 * List of job completion listeners
	 */
	private HashSet jobCompletionListeners = new HashSet();
	
	/**
	 * List of job cancelled listeners
	 */
	private HashSet jobCancelledListeners = new HashSet();
	private static final Point ShellSize_Minimum = new Point(200, 100);

	private static Log log = LogFactory.getLog(PMJobProgressMonitorDialog.class);
}

package com.ralnoro.solutions.profitability.client.jobs;

import com.ralnoro.solutions.profitability.client.interfaces.IJobCancelListener;
import com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob;
import com.ralnoro.solutions.profitability.client.ui.widgets.ConfirmDialog;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IProgressListener;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.operation.Operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;

/**
 * Background job that runs an export Operation against the server with the given XML
 * configuration, asking the user to confirm before a cancel goes through.
 */
public class ExportJob extends AbstractJob
{
	public ExportJob(IServer server, String xmlConfig)
	{
		super(Resources.getString("ExportJob.Title.txt"));		
		this.xmlConfig = xmlConfig;
		this.server = server;
		initialize();
	}
	
	@Override
	protected void execute() throws ProfitabilityManagementException
	{
		// The listener only prompts while the job is running; a reply of 2 cancels it, any other
		// reply re-enables cancelling and wakes the job so it carries on.
		addJobCancelledListeners(new IJobCancelListener()
		{
			public void jobCancelled(IStatus status)
			{
				if (isJobRunning())
				{
						try
						{
							// Time to ask if the user really wants to cancel the job ...
							int	iReply = confirmDlg.open();
							_log.debug("The return code from Confirm Dialog = " + iReply);
							if (iReply == 2) // return code 2 confirms the cancellation
							{
								// User had made their decision, so cancel the job ...								
								sleep(); // Force the job to wait until job cancellation completes
								subTask(Resources.getString("Job.StatusMessage.CancellingJob.txt"));
								cancel();
								_cancelled = true; // Flag job as "cancelled"
							}
							else
							{
								// Allow the job to continue processing as normal ...
								setCancelable(true);
								wakeUp(); // Job was in a sleep state, so tell it to continue processing ...
							}
						}
						catch (Exception e)
						{
							// Checked failures from the dialog or the job calls are rethrown
							// unchecked because jobCancelled declares no exceptions.
							throw new RuntimeException(e);
						}
				}
			}
		});
		
		// Total work is 0, so progress shows only status text; worked(0) in the finally block adds
		// nothing to the count.
		beginTask(Resources.getString("ExportJob.StatusMessage.Start.txt"), 0);
		try
		{
			// Verify whether this job was cancelled or not ...
			if (!_cancelled)
			{
				// The wake and sleep around subTask let the start message show before the job goes
				// back to sleep ahead of the long-running Operation.
				super.wakeUp();
				subTask(Resources.getString("ExportJob.StatusMessage.Start.txt"));
				super.sleep();
				op = new Operation(server);
				// Each progress message from the Operation is shown as the current subtask.
				op.execute(xmlConfig, new IProgressListener() {
					public void progress(String message) {
						subTask(message);
					}
				});
			}
			
		} finally
		{
			worked(0);
		}
	}
	
    /**
     * op stays null until execute creates it, so a cancel that comes before then has no Operation
     * to stop.
     */
    protected void canceling()
    {
        // Cancel the operation on the UI thread.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                if (op != null) {
                    op.cancel();
                }
            }
        });
    }
    
	public void closeDialog()
	{
		if(confirmDlg != null)
			confirmDlg.close();
	}
	
	@Override
	protected String getImagePath() { return com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("Application.ExportModel.image"); }
	
	@Override
	protected String getDialogTitle()
	{
		return Resources.getString("ExportJob.Title.txt");
	}
	
	@Override
	protected String getSuccessMessage()
	{
		return Resources.getString("ExportJob.Success.txt");
	}
	
	@Override
	protected String getErrorMessage()
	{
		return Resources.getString("ExportJob.Error.txt");
	}
	
	private void initialize()
	{
		String message = Resources.getString("ExportJob.Cancel.Confirmation.Message.txt");
		// The dialog is built once, in the constructor, so the title and image lookups run before
		// execute starts.
		confirmDlg = new ConfirmDialog(getShell(), getDialogTitle(), getImagePath(), message);
	}

	// Fields ...	
	private IServer server = null;
	private String xmlConfig = null;
	private ConfirmDialog confirmDlg = null;
	
    // Class logger
    private static final Log _log = LogFactory.getLog(ExportJob.class);
}

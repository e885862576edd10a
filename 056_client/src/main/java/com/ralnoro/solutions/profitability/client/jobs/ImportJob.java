/*
 * Runs an import, or a model update, by handing an XML configuration string to an Operation built
 * on the given server and showing each progress message it reports as sub-task text. A flag set by
 * the constructor or setter picks import or update wording for status, success and error texts. A
 * cancel request opens a confirmation dialog built at construction; confirming flags the job
 * cancelled, declining lets it resume. canceling() forwards cancellation to the running Operation
 * on the UI thread.
 */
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

public class ImportJob extends AbstractJob
{
	/**
	 * Import mode: bUpdate stays false, so import texts are used throughout.
	 */
	public ImportJob(IServer server, String xmlConfig)
	{
		super(Resources.getString("ImportJob.Title.txt"));
		this.xmlConfig = xmlConfig;
		this.server = server;
		initialize();
	}
	
	/**
	 * The flag is set before initialize() so the dialog gets the update confirmation message.
	 */
	public ImportJob(IServer server, String xmlConfig, String title)
	{
		super(title);
		this.xmlConfig = xmlConfig;
		this.server = server;
		bUpdate = true;
		initialize();
	}
	
	@Override
	protected void execute() throws ProfitabilityManagementException
	{
		addJobCancelledListeners(new IJobCancelListener()
		{
			public void jobCancelled(IStatus status)
			{
				// Cancel requests that arrive while the job is not running are ignored here.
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
							// Failures from the dialog or job calls are rethrown unchecked, since
							// jobCancelled declares no checked exceptions.
							throw new RuntimeException(e);
						}
				}
			}
		});
		
		if (!bUpdate)
			beginTask(Resources.getString("ImportJob.StatusMessage.Start.txt"), 0);
		else		
			beginTask(Resources.getString("ImportJob.StatusMessage.Start.Update.txt"), 0); // Change status message to update model message
		try
		{
			// Verify whether this job was cancelled or not ...
			if (!_cancelled)
			{
				super.wakeUp();
				if (!bUpdate)
					subTask(Resources.getString("ImportJob.StatusMessage.Start.txt"));
				else				
					subTask(Resources.getString("ImportJob.StatusMessage.Start.Update.txt"));
				super.sleep();
				// Stored in op so canceling() can reach it; until it is assigned here op may be
				// null.
				op = new Operation(server);
				op.execute(xmlConfig, new IProgressListener() {
					public void progress(String message) {
						// Each message from the Operation replaces the current sub-task text.
						subTask(message);
					}
				});
			}
			
		} finally
		{
			// Runs whether the Operation threw, finished, or was skipped because the job was
			// already cancelled.
			worked(0);
		}
	}
	
    /**
     * Posts the cancel asynchronously and returns without waiting; the null check covers a cancel
     * before the Operation exists.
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
	
	/**
	 * Changes status, success and error texts chosen later, but not the dialog message fixed by
	 * initialize().
	 */
	public void setIsModelUpdateInProgress(boolean isUpdate)
	{
		bUpdate = isUpdate;
	}
	
	@Override
	protected String getImagePath() { return com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("Application.ImportModel.image"); }
	
	@Override
	protected String getDialogTitle()
	{
		// Returns the import title even when the second constructor was given its own title.
		return Resources.getString("ImportJob.Title.txt");
	}
	
	@Override
	protected String getSuccessMessage()
	{
		if(!bUpdate)
			return Resources.getString("ImportJob.Success.txt");
		else
			return Resources.getString("ImportJob.Update.Success.txt");
	}
	
	@Override
	protected String getErrorMessage()
	{
		if (!bUpdate)
			return Resources.getString("ImportJob.Error.txt");
		else
			return Resources.getString("ImportJob.Update.Model.Error.txt");
	}
	
	private void initialize()
	{
		// The message is chosen once, so it follows bUpdate as it stood at construction.
		String message = "";
		if (!bUpdate)
			message = Resources.getString("ImportJob.Cancel.Confirmation.Message.txt");
		else
			message = Resources.getString("ImportJob.Cancel.Update.Confirmation.Message.txt");
		
		confirmDlg = new ConfirmDialog(getShell(), getDialogTitle(), getImagePath(), message);
	}

	// Fields ...	
	private IServer server = null;
	private String xmlConfig = null;
	private ConfirmDialog confirmDlg = null;
	private boolean bUpdate = false;
	
    // Class logger
    private static final Log _log = LogFactory.getLog(ImportJob.class);
}

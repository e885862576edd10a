package com.ralnoro.solutions.profitability.client.jobs;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCancelListener;
import com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob;
import com.ralnoro.solutions.profitability.client.ui.widgets.ConfirmDialog;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DetailReportService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;

/**
 * The Job for the detail reports index generation.
 * <p>
 * 
 */
public class DetailReportsIndexGenerationJob extends AbstractJob {
	/**
	 * Creates a job which worker inserts index values to the detail reports tables specified in the
	 * ArrayList
	 * <p>
	 * 
	 * @param Title
	 *            The job name
	 * @param activeModel
	 *            The active model object
	 * @param detailedReports
	 *            The collection of detail reports
	 * @param server
	 *            The metadata server connection
	 */

	public DetailReportsIndexGenerationJob(String Title, Model activeModel, ArrayList detailedReports, IServer server) {
		super(Title);

		this.activeModel = activeModel;
		this.detailedReports = detailedReports;
		this.server = server;

		initialize();
	}

	/**
	 * Initializer. Creates the detail reports service and the cancel confirmation dialog.
	 */
	private void initialize() {

		// The service is created here, before execute, so that Cancel can reach it.
		service = new DetailReportService(server);

		String message = "";

		// The confirm message names only the first report's column; with an empty list the message
		// stays empty.
		for (Iterator i = detailedReports.iterator(); i.hasNext();) {
			DetailReport report = (DetailReport) i.next();

			message = MessageFormat.format(Resources.getString("DetailedReportsJob.Cancel.Confirmation.Message.fmt"),
					report.getColumn()).toString();
			break;
		}

		confirmDlg = new ConfirmDialog(getShell(), Application.getInstance().getWindowTitle(), getImagePath(), message);
	}

	/**
	 * Closes the Cancel job dialog
	 */
	public void closeDialog() {
		if (confirmDlg != null)
			confirmDlg.close();
	}

	/*
	 * 
	 * @see com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob#execute()
	 */
	protected void execute() throws ProfitabilityManagementException, CodeExecutionException {
		addJobCancelledListeners(new IJobCancelListener() {
			public void jobCancelled(IStatus status) {
				if (isJobRunning()) {
					try {
						// Confirm cancellation
						if (confirmDlg.open() == 2) {

							sleep();
							subTask(Resources.getString("Job.StatusMessage.CancellingJob.txt"));
							Cancel();
							_cancelled = true;
						} else {
							setCancelable(true);
							wakeUp();
						}
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		});

		// A total of 0 reports no measurable progress for this job.
		beginTask(Resources.getString("DetailReportsJob.TaskName.txt"), 0);

		subTask(Resources.getString("DetailedReportsJob.StatusMessage.Service.SettingUpReports.txt"));

		// The boolean passed here is always true; the returned list becomes the job's SAS log.
		sasLogList = service.setDetailReports(activeModel, detailedReports, true);
	}

	/**
	 * Cancels the detail reports service on the display thread.
	 */
	protected void Cancel() throws ProfitabilityManagementException {
		// The service cancel runs asynchronously on the display thread, and its failures surface
		// there as runtime exceptions.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {

				try {
					service.Cancel();
				} catch (CodeExecutionException e) {
					throw new RuntimeException(e);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}

			}
		});
	}

	private Model activeModel = null;
	private ArrayList detailedReports = null;
	private IServer server = null;
	private DetailReportService service = null;

	private ConfirmDialog confirmDlg = null;
}

package com.ralnoro.solutions.profitability.client.jobs;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCancelListener;
import com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob;
import com.ralnoro.solutions.profitability.client.ui.widgets.ConfirmDialog;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IProgressListener;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.operation.Operation;
import com.ralnoro.solutions.profitability.common.core.services.ModelCalculateOptions;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;

/**
 * The Job for a model calculations.
 * 
 */
public class CalculateJob extends AbstractJob {

	/**
	 * Creates a job based on the contents of the arrays and the model.
	 * 
	 * @param name	Job name
	 * @param model	Model object to be applied the object 
	 * @param periodIds	Period IDs to be set
	 * @param tableGroups	Table Groups to be set
	 * @param summaryReports	Summary reports to be set
	 * @param calcOptions	Model Calculate specific options
	 */
	public CalculateJob(String name, Model model, Collection periodIds, Collection tableGroups,
			Collection summaryReports, ModelCalculateOptions calcOptions) {
		super(name);	
		// Builds the cancel dialog before the XML configuration, and both constructors need a
		// non-null model for its name.
		initialize(model.getName());
		buildXmlConfig(model, periodIds, tableGroups, summaryReports, calcOptions);
	}
	
	/**
	 * Creates Calculate Job for a cube generation
	 * 
	 * @param name	Job name
	 * @param model	Model object to be applied
	 * @param report	Summary report to be set
	 */
	public CalculateJob(String name, Model model, SummaryReport report) {
		super(name);	
		initialize(model.getName());
		buildXmlConfig(model, report);
	}
	
	protected void initialize(String modelName) {
		// Building the message appearing in the Cancel job dialog
		String message = MessageFormat.format(
				Resources.getString(getJobCancelConfirmationResourceString()),
				modelName).toString();
		
		// The dialog is created once here and reused on every cancel request, and closeDialog
		// closes it.
		confirmDlg = new ConfirmDialog(getShell(),
				Application.getInstance().getWindowTitle(), 
				getImagePath(),
				message);		
	}	
	
	/**
	 * Builds the XML configuration for the cube generation job
	 * 
	 * @param model			Model object to be set
	 * @param report		Summary report to be set
	 */
	private void buildXmlConfig(Model model, SummaryReport report) {
		// Cube-only runs never assign transactions, so getSuccessMessage reports only the cube
		// generation.
		includeCube = true;
		includeTranAssign = false;		

		DOMElement opElem = new DOMElement("Operation");
		DOMDocument doc = new DOMDocument(opElem);		
		opElem.addAttribute("Model", model.getName());
		
		Element taskElem = opElem.addElement("Task");
		taskElem.addAttribute("Type", "Calculate");
		// GenerateCubeOnly limits the Calculate task to building the cube of the single summary
		// report.
		taskElem.addAttribute("GenerateCubeOnly", "True");
		
		Element reportsElem = taskElem.addElement("SummaryReports");
		Element reportElem = reportsElem.addElement("SummaryReport");
		reportElem.addAttribute("Name", report.getName());
		
		xmlConfig = doc.asXML();
	}
	
	/**
	 * Builds the XML generation job configuration
	 * 
	 * @param model	Model object to be set
	 * @param periodIds	Period IDs to be set
	 * @param tableGroups	Transaction table groups to be set
	 * @param summaryReports	Summary reports to be set
	 * @param calcOptions	Model Calculate specific options object 
	 */
	private void buildXmlConfig(Model model, Collection periodIds, Collection tableGroups, 
			Collection summaryReports, ModelCalculateOptions calcOptions) {
		// The flags come from the selections; for example, with 2 periods, 0 table groups and 1
		// report, only the cube is generated.
		includeCube = summaryReports.size() > 0;
		includeTranAssign = periodIds.size() > 0 && tableGroups.size() > 0;

		DOMElement opElem = new DOMElement("Operation");
		DOMDocument doc = new DOMDocument(opElem);
		opElem.addAttribute("Model", model.getName());
		
		Element taskElem = opElem.addElement("Task");
		taskElem.addAttribute("Type", "Calculate");
		// The session count is always written, while RowCount is written only when model
		// validation is requested.
		taskElem.addAttribute("NumberOfSessions", Integer.toString(calcOptions.getNumberOfSessions()));
		if (calcOptions.isValidateModel())
			taskElem.addAttribute("RowCount", Integer.toString(calcOptions.getRowCount()));

		// The group, period and report containers are written even when empty, so an empty
		// selection yields an empty element.
		Element groupsElem = taskElem.addElement("TransactionTableGroups");
		for (Iterator iGroup = tableGroups.iterator(); iGroup.hasNext();) {
			TransactionTableGroup group = (TransactionTableGroup)iGroup.next();
			Element groupElem = groupsElem.addElement("TransactionTableGroup"); 
			groupElem.addAttribute("Name", group.getName());
		}

		Element periodsElem = taskElem.addElement("Periods");
		for (Iterator iPeriod = periodIds.iterator(); iPeriod.hasNext();) {
			// Period IDs must be Strings, since any other element type fails this cast.
			String period = (String)iPeriod.next();
			Element periodElem = periodsElem.addElement("Period"); 
			periodElem.addAttribute("Name", period);
		}

		Element reportsElem = taskElem.addElement("SummaryReports");
		for (Iterator iReport = summaryReports.iterator(); iReport.hasNext();) {
			SummaryReport report = (SummaryReport)iReport.next();
			Element reportElem = reportsElem.addElement("SummaryReport");
			reportElem.addAttribute("Name", report.getName());
		}
				
		SASLibrary exceptionLib = calcOptions.getExceptionSasLibrary(); 
		// The exception report is written only when a library is chosen; each suffix is added only
		// if its table type is enabled.
		if (exceptionLib != null) {
			Element exceptionElem = taskElem.addElement("ExceptionReport");
			exceptionElem.addAttribute("Repository", exceptionLib.getRepository().getName());
			exceptionElem.addAttribute("Libref", exceptionLib.getLibref());
			if (calcOptions.isGenerateBehaviorsExceptionTables())
				exceptionElem.addAttribute("BehaviorSuffix", calcOptions.getBehaviorsExcpetionTableSuffix());
			if (calcOptions.isGenerateTransactionsExceptionTables())
				exceptionElem.addAttribute("TransactionSuffix", calcOptions.getTransactionsExceptionTableSuffix());
		}
		xmlConfig = doc.asXML();
	}
	
	/**
	 * Closes the Cancel job dialog
	 */
	public void closeDialog(){
		if (confirmDlg != null)
			confirmDlg.close();
	}	

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob#execute()
	 */
	protected void execute() throws CodeExecutionException, Exception {
		// The listener registered here shows the confirm dialog when the user requests
		// cancellation of a running job.
		addJobCancelledListeners(new IJobCancelListener() {
			/* (non-Javadoc)
			 * @see com.ralnoro.solutions.profitability.client.interfaces.IJobCancelListener#jobCancelled(org.eclipse.core.runtime.IStatus)
			 */
			public void jobCancelled(IStatus status) {
				if (isJobRunning()){					
					try {		
						int returnCode = 0;						
						returnCode = confirmDlg.open();
						
						// Confirm cancellation
						if (returnCode == 2){
							// The worker is paused before cancel() is called and stays asleep once
							// the cancellation is confirmed.
							sleep();
							subTask(Resources.getString("Job.StatusMessage.CancellingJob.txt"));
							cancel();
							_cancelled = true;
						}
						// Resume calculate job
						else {
							// On resume the job is made cancelable again and the paused worker is
							// woken.
							setCancelable(true);
							wakeUp();
						}
					}
					catch (Exception e){
						throw new RuntimeException(e);
					}
				}
			}
		}	
		);
			
		// The total is 6000 units, but only 4000 are reported later, so the bar does not fill
		// completely.
		beginTask(Resources.getString(getTaskStartResourceString()), 6000);

		try {
			IServer server = ServerConnection.getServer();
			op = new Operation(server);

			if (!_cancelled){
				// The operation is skipped if cancellation was confirmed before the server call
				// started.
				super.wakeUp();
				op.execute(xmlConfig, new IProgressListener() {
	
					/* (non-Javadoc)
					 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IProgressListener#progress(java.lang.String)
					 */
					public void progress(String message) {	
						subTask(message);
					}
				}
				);
				
				super.sleep();
			}
		} finally {
			// The SAS log is collected even when the operation fails or is cancelled, as long as
			// it was created.
			if (op != null)
				sasLogList = op.getLogList();
		
			worked(4000);
		}
	}
	
	/*
	 * 
	 * @see com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob#canceling()
	 */
	protected void canceling() {
		// Cancellation of the operation is run asynchronously on the display thread; op may still
		// be null if execute has not created it yet.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (op != null)
					op.cancel();
			}
		}
		);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.client.jobs.internal.AbstractJob#getSuccessMessage()
	 */
	public String getSuccessMessage() {
		String msg;
		if (includeCube && includeTranAssign) {
			msg = Resources.getString("CalculateJob.CalculateGenerateOK.txt");
		} else if (includeCube) {
			msg = Resources.getString("CalculateJob.GeneratorOK.txt");
		} else {
			msg = Resources.getString("CalculateJob.CalculateOK.txt");
		}
		return msg;
	}
	
		
	protected String getJobCancelConfirmationResourceString(){
		return "CalculateJob.Cancel.Confirmation.Message.fmt";
	}
	
	protected String getTaskStartResourceString(){
		return "CalculateJob.StatusMessage.Start.txt";
	}
	
	private ConfirmDialog confirmDlg = null;
	private String xmlConfig = "";
	private boolean includeCube = false;
	private boolean includeTranAssign = false;
}

/*
 * Runs a long task as an Eclipse background job while a progress dialog is shown, then reports the
 * outcome in a details dialog. When the job manager calls run, the job posts a ProgressService to
 * the UI thread, which opens a PMJobProgressMonitorDialog driving RunnableWithProgress, while the
 * subclass's execute runs on the job thread. The outcome becomes an OK, ERROR or CANCEL status
 * that is handed to the dialog's terminate. As an IProgressMonitor the job forwards task names,
 * subtasks and cancellation to the dialog or to the Eclipse monitor, mostly under a shared
 * job-manager lock and on the UI thread. The display methods then build a report from the
 * Operation summary in op and from the text lines in sasLogList, both filled by subclasses.
 */
package com.ralnoro.solutions.profitability.client.jobs.internal;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCancelListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.jobs.CalculateJob;
import com.ralnoro.solutions.profitability.client.jobs.Resources;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.common.core.errorHandling.ErrorMessage;
import com.ralnoro.solutions.profitability.common.core.errorHandling.ErrorMessageEntry;
import com.ralnoro.solutions.profitability.common.core.errorHandling.OperationSummary;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.operation.Operation;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.ViewPart;

/**
 * Subclasses implement execute, may set op and add String lines to sasLogList, and schedule
 * through one of the submit methods. The display methods touch SWT widgets, so they need the UI
 * thread.
 */
public abstract class AbstractJob extends Job implements IProgressMonitor
{

    /**
     * The dialog is built here, while parentView and parentShell are still null, so getShell falls
     * through to the application shell and the dialog gets a null view; a view or shell passed
     * later to submit affects only later getShell calls, such as those in the display methods.
     */
    public AbstractJob(String name)
    {
        super(name);
        progress = new RunnableWithProgress("");
        service = new ProgressService(progress, name);

        // The done callback sets _done however the job ends; the other callbacks do nothing.
        addJobChangeListener(new IJobChangeListener()
        {

            @Override
            public void aboutToRun(IJobChangeEvent event)
            {
            }

            @Override
            public void awake(IJobChangeEvent event)
            {
            }

            @Override
            public void done(IJobChangeEvent event)
            {
                _done = true;

            }

            @Override
            public void running(IJobChangeEvent event)
            {
            }

            @Override
            public void scheduled(IJobChangeEvent event)
            {
            }

            @Override
            public void sleeping(IJobChangeEvent event)
            {
            }

        });
    }

    /** @see org.eclipse.core.runtime.jobs.Job#run(IProgressMonitor) */
    @Override
    protected IStatus run(IProgressMonitor monitor)
    {
        // Kept so that done, setTaskName and isCanceled can forward to the job manager's monitor;
        // done and setTaskName use it without a null check, so they need run to have started.
        theEclipseProgressMonitor = monitor;
        IStatus status = internalExecute();


        // Every code takes the same path, so the status from internalExecute is returned
        // unchanged.
        switch (status.getCode())
        {
            case IStatus.OK:
                // No exceptions to worry about currently
                break;
            default:
                break;
        }

        return status;
    }

    /**
     * Opens the progress dialog and runs the job, mapping the outcome to a status.
     * 
     * @return the resulting status
     */
    private IStatus internalExecute()
    {
        // Reset on each run so that a rescheduled job does not carry over an earlier error status
        // or cancel flag.
        status = STATUS_OK;
        _cancelled = false;
        try
        {
            // Posts the dialog to the UI thread asynchronously, so execute starts without waiting
            // for the dialog to open.
            showProgress("", 0);
            execute();

        }
        catch (Exception e)
        {
            // Any exception from execute, CodeExecutionException included, becomes an ERROR status
            // carrying that exception and is not rethrown.
            status = new Status(IStatus.ERROR, Application.getPluginId(), IStatus.ERROR, Resources
                    .getString("Job.ERROR.StatusMessage.txt"), e);
            log.error("AbstractJob.internalExecute() - encountered excep ", e);
        }
        finally
        {

            // A cancel overrides everything else: even when execute threw, a set _cancelled flag
            // turns the result into STATUS_CANCELLED. Being in finally, terminate is reached
            // whether execute returned or threw, so the dialog is told the final status.
            if (_cancelled)
            {
                status = STATUS_CANCELLED;
            }
            service.terminate(status);

        }
        return status;
    }

    /**
     * getShell prefers the shell of this view's site; delay is passed to schedule in milliseconds.
     */
    public void submit(ViewPart view, long delay)
    {

        parentView = view;
        schedule(delay);
    }

    /**
     * getShell uses this shell only when no view with a view site has been set.
     */
    public void submit(Shell shell, long delay)
    {
        parentShell = shell;
        schedule(delay);

    }

    public void submit(long delay)
    {
        schedule(delay);

    }

    /**
     * Needs the monitor stored by run; displaySuccess, displayError and displayCancel each call
     * this first.
     */
    public void done()
    {

        theEclipseProgressMonitor.done();

    }

    public void internalWorked(double work)
    {

    }

    /**
     * Once run has stored a monitor, that monitor's flag decides and the local _cancelled flag is
     * not consulted here.
     */
    public boolean isCanceled()
    {
        if (theEclipseProgressMonitor != null)
        {
            return theEclipseProgressMonitor.isCanceled();
        }
        return _cancelled;
    }

    /**
     * Whatever value is passed, the local flag becomes true and the job is cancelled; only the
     * forwarded monitor receives the value itself. syncExec blocks the caller until the UI thread
     * has done this, and iLock is held for the whole time.
     */
    public void setCanceled(final boolean value)
    {
        iLock.acquire();
        Display.getDefault().syncExec(new Runnable()
        {
            public void run()
            {
                // Runs on the UI thread. Before run() has been called there is no monitor to
                // forward to, so only the local flag and the job are cancelled.
                if (theEclipseProgressMonitor != null)
                {
                    theEclipseProgressMonitor.setCanceled(value);
                }
                _cancelled = true;
                AbstractJob.this.cancel();

            }
        });
        iLock.release();

    }

    /**
     * Only stores the name in RunnableWithProgress, which uses it when the dialog starts that
     * runnable; totalWork is ignored because the dialog task is begun with an unknown total. A
     * name stored after the runnable has started is not passed on by it.
     */
    @Override
    public void beginTask(final String taskName, int totalWork)
    {
        iLock.acquire();

        if (progress != null)
        {
            Display.getDefault().syncExec(new Runnable()
            {
                public void run()
                {
                    progress.setTaskName(taskName);
                }
            });
        }
        iLock.release();

    }

    /**
     * Unlike beginTask, this goes straight to the job manager's monitor rather than to the dialog,
     * and it needs run to have stored that monitor.
     */
    @Override
    public void setTaskName(String name)
    {
        iLock.acquire();
        theEclipseProgressMonitor.setTaskName(name);
        iLock.release();
    }

    /**
     * Registration is delegated through ProgressService to the dialog, under iLock like the other
     * listener calls.
     */
    public void addJobCompletionListener(IJobCompletionListener listener)
    {
        iLock.acquire();
        service.addJobCompletionListeners(listener);
        iLock.release();

    }

    public void removeJobCompletionListener(IJobCompletionListener listener)
    {
        iLock.acquire();
        service.removeJobCompletionListeners(listener);
        iLock.release();

    }

    public void addJobCancelledListeners(IJobCancelListener listener)
    {
        iLock.acquire();
        service.addJobCancelledListeners(listener);
        iLock.release();

    }

    /**
     * Notifies that a subtask of the main task is beginning. Subtasks are optional; the main task
     * might not have subtasks.
     * 
     * @param taskName the name (or description) of the subtask
     */
    @Override
    public void subTask(final String taskName)
    {
        // Each subtask advances the dialog's monitor by one unit and shows the name; before the
        // dialog has started its runnable the call has no effect.
        iLock.acquire();
        if (progress != null)
        {
            Display.getDefault().syncExec(new Runnable()
            {
                public void run()
                {
                    progress.setSubTaskName(taskName);
                }
            });
        }
        iLock.release();

    }

    /**
     * Sets whether this progress monitor should be cancelable. If a monitor is marked as canceable,
     * then a cancel button will be displayed to a user.
     */
    public void setCancelable(final boolean cancelable)
    {
        // Forwards to the dialog on the UI thread, without taking iLock, unlike the other setters
        // here.
        if (progress != null)
        {
            Display.getDefault().syncExec(new Runnable()
            {
                public void run()
                {
                    service.setCancelable(cancelable);
                }
            });

        }
    }

    /**
     * Work amounts are ignored; within this class the dialog's progress moves only through
     * subTask.
     */
    @Override
    public void worked(int progress)
    {
    }

    /**
     * Runnable posted to the UI thread by showProgress; it owns the dialog and passes the control,
     * status and listener calls through to it.
     */
    class ProgressService implements Runnable
    {
        private IRunnableWithProgress runnableWithProgress;
        PMJobProgressMonitorDialog service = null;

        private ProgressService(IRunnableWithProgress progress, String title)
        {
            service = new PMJobProgressMonitorDialog(getShell(), getView(), title);
            runnableWithProgress = progress;
        }

        public void addJobCancelledListeners(IJobCancelListener listener)
        {
            service.addJobCancelledListener(listener);

        }

        public void setCancelable(boolean cancelable)
        {
            service.setCancelable(cancelable);
        }

        /**
         * Use the monitor to show progress.
         */
        public void run()
        {
            // We are running in UI.
            service.setOpenOnRun(true);
            try
            {
                // Runs the runnable forked off the UI thread and cancelable; any failure is
                // rethrown as a RuntimeException on the UI thread, outside the error handling of
                // internalExecute.
                service.run(true, true, runnableWithProgress);

            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }

        }

        /**
         * @param status
         */
        public void terminate(IStatus status)
        {
            service.terminate(status);

        }

        /**
         * @param status
         */
        public void showStatus(IStatus status)
        {
            service.showStatus(status);

        }

        public void addJobCompletionListeners(IJobCompletionListener listener)
        {
            service.addJobCompletionListener(listener);
        }

        public void removeJobCompletionListeners(IJobCompletionListener listener)
        {
            service.removeJobCompletionListener(listener);
        }

    }

    public ViewPart getView()
    {
        return parentView;
    }

    /**
     * Runnable the dialog executes; it begins the task and returns, keeping the dialog's monitor
     * so that later subTask calls can report into it.
     */
    class RunnableWithProgress implements IRunnableWithProgress
    {

        private String taskName;
        private IProgressMonitor inUseMontor;

        public void setSubTaskName(String name)
        {

            // Null until the dialog has called run, so subtasks reported earlier are dropped.
            if (inUseMontor != null)
            {
                inUseMontor.worked(1);
                inUseMontor.subTask(name);
            }
        }

        public void setTaskName(String taskName)
        {
            this.taskName = taskName;

        }

        public RunnableWithProgress(String name)
        {
            taskName = name;

        }

        public void run(final IProgressMonitor monitor) throws InvocationTargetException,
                InterruptedException
        {
            inUseMontor = monitor;
            // No total is ever given, and the task name is whatever beginTask stored before this
            // point, the empty string from the constructor by default.
            monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);

        }

        public void setCancelable(boolean cancelable)
        {
        }
    }

    /**
     * Returns the list itself, not a copy; setJobResultDetail casts each element to String, so
     * only Strings may be added.
     */
    public ArrayList getSASLog()
    {
        return sasLogList;
    }

    public OperationSummary getOperationSummary()
    {
        if (op != null)
        {
            return op.getOperationSummary();
        }
        else
        {
            return null;
        }
    }

    public boolean getSuccessfullyCanceled()
    {
        // When no Operation has been set, nothing was started, so the cancel counts as successful.
        return op == null || op.getSuccessfullyCanceled();
    }

    protected abstract void execute() throws CodeExecutionException, Exception;

    /**
     * True only in the RUNNING state, not while the job waits or sleeps.
     */
    protected boolean isJobRunning()
    {
        return getState() == RUNNING ? true : false;
    }

    /**
     * Tries in order the view site's shell if it is not disposed, then parentShell, then the
     * application shell. parentShell is reached only when there is no view or no view site; a view
     * whose shell is null or disposed goes straight to the application shell.
     */
    protected Shell getShell()
    {
        if ((getView() != null) && (getView().getViewSite() != null))
        {
            Shell shell = getView().getViewSite().getShell();
            if ((shell != null) && (!shell.isDisposed()))
            {
                return shell;
            }
        }
        else if (parentShell != null)
        {
            return parentShell;
        }
        return Application.getInstance().getShell();
    }

    /**
     * Both parameters are ignored.
     */
    private void showProgress(String taskName, int totalWork)
    {
        log.debug("AbstractJob.run() starting the service.run");
        Display.getDefault().asyncExec(service);
        log.debug("AbstractJob.run() continue ....");
    }

    protected IProgressMonitor theEclipseProgressMonitor = null;
    protected boolean _done = false;
    protected boolean _cancelled = false;
    protected ArrayList sasLogList = new ArrayList();
    private RunnableWithProgress progress;

    /**
     * Built once per job; internalExecute resets status to this value at the start of each run.
     */
    private final IStatus STATUS_OK = new Status(IStatus.OK, Application.getPluginId(), IStatus.OK,
            Resources.getString("Job.OK.StatusMessage.txt"), null);

    private final IStatus STATUS_CANCELLED = new Status(IStatus.CANCEL, Application.getPluginId(),
            IStatus.CANCEL, Resources.getString("Job.CANCEL.StatusMessage.txt"), null);
    
    private ViewPart parentView = null;
    private Shell parentShell = null;
    private ProgressService service = null;
    /**
     * Job-manager lock that serialises the monitor and listener calls made from different threads.
     */
    private ILock iLock = Job.getJobManager().newLock();
    private IStatus status = STATUS_OK;
    private Log log = LogFactory.getLog(AbstractJob.class);
    /**
     * Set by subclasses; while null there is no summary and a cancel counts as successful.
     */
    protected Operation op = null;

    /**
     * The default string that will separator lines in a text file. The value that is returned from
     * <code>System.getProperty("line.separator")</code>.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * The indent character(s) used to format messages in a text file.
     */
    private static final String INDENT_CHAR = "    "; //$NON-NLS-1$

    /**
     * <code>String</code> constants (NOT I18N) for log entries
     */
    private static final String SASLOG_NOTE = "NOTE:";
    /**
     * Prefixes put before each message in the report; levels 4 and 3 share the error prefix.
     */
    private static final String SASLOG_ERROR = "ERROR:";
    private static final String SASLOG_WARNING = "WARNING:";

    /**
     * A maximum error level of 3 or more gives the warning icon and the error message, otherwise
     * the info icon and the success message. Example: a summary whose worst entry is level 2 still
     * shows success, with its warnings listed in the details.
     */
    public void displaySuccess()
    {
        done();
        Shell shell = getShell();
        shell.setCursor(null);
        ProfMgtExceptionDetailsDialog msg = null;
        boolean hasError = false;

        OperationSummary opSummary = getOperationSummary();
        // Error level 3 and above means errors occurred
        if (opSummary != null && opSummary.getMaxErrorLevel() >= 3)
        {
            hasError = true;
        }

        if (hasError)
        {
            msg = new ProfMgtExceptionDetailsDialog(shell, SWT.ICON_WARNING | SWT.OK);
        }
        else
        {
            msg = new ProfMgtExceptionDetailsDialog(shell, SWT.OK | SWT.ICON_INFORMATION);
        }

        // A new image is created from the descriptor for each dialog opened.
        msg.setShellImage(Application.imageDescriptorFromPlugin(getImagePath()).createImage());

        if (hasError)
        {
            msg.setMessage(getErrorMessage());
        }
        else
        {
            msg.setMessage(getSuccessMessage());
        }

        setJobResultDetail(msg);
        msg.open();
    }

    protected String getImagePath()
    {
        return com.ralnoro.solutions.profitability.client.ui.application.Resources
                .getString("MainWindow.image");
    }

    protected String getDialogTitle()
    {
        return Application.getInstance().getWindowTitle();
    }

    protected String getSuccessMessage()
    {
        return Resources.getString("Job.StatusMessage.Completed.Success.txt");
    }

    protected String getErrorMessage()
    {
        return Resources.getString("Job.StatusMessage.Completed.Error.txt");
    }

    public void displayError(Throwable th)
    {
        done();
        Shell shell = getShell();
        shell.setCursor(null);

        // CodeExecutionException gets this job's own dialog with details; the other two kinds go
        // to ExceptionHandler on the application shell rather than getShell. A Throwable that is
        // not an Exception shows nothing beyond the done call and the cursor reset.
        if (th instanceof CodeExecutionException)
        {
            String message = th.getLocalizedMessage();

            // A missing or empty localized message falls back to a fixed resource text.
            if (message == null || message.length() <= 0)
            {
                message = com.ralnoro.solutions.profitability.client.ui.application.Resources
                        .getString("WorkspaceView.Error.Calculate.CodeExecutionException.txt");
            }
            ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(shell, SWT.OK
                    | SWT.ICON_ERROR);

            msg.setShellImage(Application.imageDescriptorFromPlugin(getImagePath()).createImage());

            msg.setMessage(message);

            setJobResultDetail(msg);
            msg.open();
        }
        else if (th instanceof CodeGenerationException)
        {
            ExceptionHandler.showCodeGenerationError(Application.getInstance().getShell(),
                    (CodeGenerationException) th);
        }
        else if (th instanceof Exception)
        {
            ExceptionHandler.showError(Application.getInstance().getShell(), (Exception) th);
        }
    }

    /**
     * jobCancelled
     */
    public void displayCancel()
    {
        done();
        // Turn off the hourglass
        getShell().setCursor(null);

        ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(getShell(), SWT.OK
                | SWT.ICON_INFORMATION);

        msg.setShellImage(Application.imageDescriptorFromPlugin(getImagePath()).createImage());

        // Set the message
        String message = null;
        // setJobResultDetail both fills the details and reports whether any exist; that result and
        // getSuccessfullyCanceled choose one of four texts. Example: with op null and an empty SAS
        // log it returns false and the cancel counts as successful, so the Success.NoLog text is
        // shown.
        if (setJobResultDetail(msg))
        {
            if (getSuccessfullyCanceled())
            {
                message = Resources.getString("Job.Cancel.Success.txt");
            }
            else
            {
                message = Resources.getString("Job.Cancel.Fail.txt");
            }
        }
        else
        {
            if (getSuccessfullyCanceled())
            {
                message = Resources.getString("Job.Cancel.Success.NoLog.txt");
            }
            else
            {
                message = Resources.getString("Job.Cancel.Fail.NoLog.txt");
            }
        }

        msg.setMessage(message);
        msg.open();
    }

    /**
     * This method will set the detail message for the ProfMgtExceptionDetailsDialog
     * 
     * @return boolean - true if an error report or sas log exists, false otherwise.
     */
    private boolean setJobResultDetail(ProfMgtExceptionDetailsDialog msg)
    {
        // Appends two parts to the dialog details, the error report and then the SAS log lines. A
        // non-null summary of a job that is not a CalculateJob yields count lines even with no
        // messages, so in that case this returns true.
        OperationSummary opSummary = getOperationSummary();
        // String holding the error report
        String opSummaryString = getErrorReport(opSummary);
        // Append the string to the details dialog
        msg.appendToDetail(opSummaryString);
        // StringBuffer to hold the SAS Log
        StringBuffer detail = new StringBuffer();
        Iterator iErrorLine = getSASLog().iterator();
        while (iErrorLine.hasNext())
        {
            String errorLine = (String) iErrorLine.next();
            // The plain newline goes only between lines, so a single line gets none.
            if (detail.length() > 0)
            {
                detail.append("\n");
            }
            detail.append(errorLine);
        }
        // Append the SAS log to the details dialog
        msg.appendToDetail(detail.toString());
        // Return if we have log error or not
        return (opSummaryString.length() > 0) || (detail.length() > 0);
    }

    /**
     * This method returns the operation summary report according to an OperationSummary object.
     * 
     * @return String - formated error report if any (as a long string).
     */
    private String getErrorReport(OperationSummary opSummary)
    {
        StringBuffer sb = new StringBuffer();

        if (opSummary != null)
        {
            // Error levels: 4 fatal, 3 error, 2 warning, 1 note
            if (opSummary.getMaxErrorLevel() != 0
                    || !(this instanceof CalculateJob))
            {
                appendErrorReport(sb, opSummary, 4);
                appendErrorReport(sb, opSummary, 3);
                appendErrorReport(sb, opSummary, 2);
                appendErrorReport(sb, opSummary, 1);
            }
        }
        return (sb.toString());
    }

    /**
     * Generates and appends to the StringBuffer the log error entries for the type of
     * ErrorMessage(Error, Warning or Note)
     * 
     * @param sb the buffer to write the Log
     * @param opSummary the operation summary
     * @param errLevel level of errors
     */
    private void appendErrorReport(StringBuffer sb, OperationSummary opSummary, int errLevel)
    {
        try
        {
            // A ProfitabilityManagementException raised while building a level, for example from
            // getErrorLeadingString, replaces the rest of that level with its message and stack
            // trace; the remaining levels are still written.
            Collection errorCol = opSummary.getErrorMessages(errLevel);

            // Header line: the label from getErrorCountString followed directly by the count, then
            // a line separator.
            sb.append(opSummary.getErrorCountString(errLevel) + opSummary.getErrorCount(errLevel)
                    + LINE_SEPARATOR);

            // Check if the errorCol is empty, if not iterate through it grabbing the error
            if (!errorCol.isEmpty())
            {
                // Loop through to write all errors
                for (Iterator iError = errorCol.iterator(); iError.hasNext();)
                {

                    ErrorMessage error = (ErrorMessage) iError.next();
                    // Each message is indented once and prefixed by its level; an entry count
                    // above 1 is added in brackets, so a level-2 message X with 3 entries reads as
                    // four spaces, then WARNING:X (3).
                    sb.append(INDENT_CHAR + getErrorLeadingString(errLevel)
                            + error.getMessageString());
                    if (error.getEntryCount() > 1)
                    {
                        sb.append(" (" + error.getEntryCount() + ")");
                    }
                    sb.append(LINE_SEPARATOR);

                    // Loop through to write out all the sub messages for the error
                    for (Iterator iEntry = error.getMsgEntries().iterator(); iEntry.hasNext();)
                    {
                        ErrorMessageEntry entry = (ErrorMessageEntry) iEntry.next();
                        String msgDetail = entry.getMessageDetail();
                        if (msgDetail != null && msgDetail.length() > 0)
                        {
                            // Both kinds of detail are indented twice; details containing a
                            // newline get no separator added after them, while single-line details
                            // end with one.
                            if (msgDetail.indexOf('\n') >= 0)
                            {
                                sb.append(INDENT_CHAR + INDENT_CHAR + entry.getMessageDetail());
                            }
                            else
                            {
                                sb.append(INDENT_CHAR + INDENT_CHAR + entry.getMessageDetail()
                                        + LINE_SEPARATOR);
                            }
                        }
                    }
                    // Blank line after each message and its details.
                    sb.append(LINE_SEPARATOR);
                }
            }
        }
        catch (ProfitabilityManagementException e)
        {
            sb.append(e.getMessage() + LINE_SEPARATOR);
            sb.append(LINE_SEPARATOR);
            sb.append(e.getDetailedStacktrace());
            sb.append(LINE_SEPARATOR);
        }
    }

    private String getErrorLeadingString(int errLevel)
            throws ProfitabilityManagementException
    {

        String returnValue = null;
        try
        {
            // Only levels 1 to 4 are valid; getErrorReport passes no other, and any other value is
            // rethrown as a ProfitabilityManagementException carrying a resource message.
            switch (errLevel)
            {
                case 4:
                case 3:
                    returnValue = SASLOG_ERROR;
                    break;
                case 2:
                    returnValue = SASLOG_WARNING;
                    break;
                case 1:
                    returnValue = SASLOG_NOTE;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid error level: " + errLevel);
            }
        }
        catch (IllegalArgumentException e)
        {
            throw new ProfitabilityManagementException(Resources
                    .getString("AbstractJob.Get.Error.Leading.Strings.ERROR.txt"), e);
        }
        return returnValue;
    }

}

/*
 * Runs a stored-process task that can also produce a VA report once it has finished. A task is
 * marked for this when its parameter map contains the VA_REPORT_GENERATOR key, whether the map
 * arrives through the constructor or through setParameters. postProcess then hands the session and
 * this task to the injected VaReportGenerator. Any throwable from that generator becomes FAILED.
 * setVaReportGenerator must be called before a marked task reaches postProcess.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.ExecutionStatus;
import com.ralnoro.risk.common.meta.TaskDescriptor;

import java.util.Map;

import org.apache.log4j.Logger;

public class ReportTask extends RmxStoredProcessJobTask {
    public final static String VA_REPORT_GENERATOR = "VA_REPORT_GENERATOR";
    
    private Logger log = Logger.getLogger(ReportTask.class);

    private VaReportGenerator _vaReportGenerator;
    /**
     * Nothing here ever sets this back to false, so a later parameter map that lacks the key does
     * not unmark the task.
     */
    private boolean _isVaReport = false;

    public ReportTask() {
        super();
    }

    public ReportTask(TaskDescriptor descriptor, Map<String, String> taskParams) {
        super(descriptor, taskParams);
        // Only the presence of the key counts; its value is never read.
        if (taskParams.containsKey(VA_REPORT_GENERATOR)) _isVaReport = true;
    }

    public void setParameters(Map<String, String> taskParams) {
        super.setParameters(taskParams);
        if (taskParams.containsKey(VA_REPORT_GENERATOR)) _isVaReport = true;
    }

    private boolean isVaReport() {
        return _isVaReport;
    }

    protected ExecutionStatus postProcess(ExecutionStatus status) {

        // Unmarked tasks pass their status through untouched.
        if (!isVaReport()) return status;

        // only completed runs get a VA report
        if (status != ExecutionStatus.COMPLETED && status != ExecutionStatus.COMPLETED_WITH_ERRORS) return status;

        // Catching Throwable rather than Exception means errors thrown by the generator also turn
        // into FAILED instead of escaping postProcess.
        try {
            RiskSession session = getJob().getExecutionContext();
            _vaReportGenerator.generateVaReport(session, this);
        } catch (Throwable t) {
            log.error(t,t);
            return ExecutionStatus.FAILED;
        }
        return status;
    }

    public void setVaReportGenerator(VaReportGenerator generator) {
        _vaReportGenerator = generator;
    }

    public VaReportGenerator getVaReportGenerator() {
        return _vaReportGenerator;
    }
}

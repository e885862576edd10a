/*
 * Copies the template and project from the batch data bean into the output bean, runs the get
 * initialization, and then writes either unfiltered or filter-driven output. Initialization has to
 * run first: it clears the formula cache in its own transaction, runs the post-project steps, and
 * stores the project's ranges on the data bean before any output is written. Every failure is
 * logged to the output broker and to log4j, the data bean is flagged for error, and the failure is
 * rethrown as a BatchOperationsGetException carrying the localized message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.filter.DoFilteredOutputSPMData;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.DoOutputSPMData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsInit;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Utility class to support getting of data from Scorecard Management via Batch.
 *
 */
public class BatchOperationsGet {
    private static Logger logger = Logger.getLogger(BatchOperationsGet.class.getName());

    /**
     * Perform the Get command.
     * 
     * @param outputBean data used for output
     * @param filterFile filter file name
     * @param isLite is in Lite mode
     * @throws BatchOperationsGetException if there is a get exception
     */
    public static void performBMFGet(BatchOutputSPMDataBean outputBean, String filterFile, boolean isLite)
            throws BatchOperationsGetException {
        BatchDataBean dataBean = outputBean.getDataBean();
        BatchTemplateBean tBean = dataBean.getTemplateArg();
        Template template = tBean.getTemplate();

        BatchProjectBean pBean = dataBean.getProjectArg();
        Project project = pBean.getProject();

        // The output writers read the template and project from the output bean, so both are set
        // before any other step runs.
        outputBean.setTemplate(template);
        outputBean.setProject(project);

        String emsg;

        try {
            // init, post-project code
            doGetInitialization(outputBean, dataBean, project.getId());

            // check Lite mode, not supported
            if (isLite) {
                // Initialization has already run by this point. Lite mode only logs a message:
                // nothing is written and no exception is thrown, so the caller sees a normal
                // return.
                BatchOperationsUtil.logMessage(RB.getString("bmf.emsg.get.quickentry.not.allowed.txt"), outputBean
                        .getOutputBroker());
            }

            // normal get or filtered get
            else if (Utility.isBlank(filterFile)) {
                // A blank filter file name selects the unfiltered path. Any other value is passed
                // on as the filter file.
                doGetNormal(outputBean, template, project);
            } else {
                doGetFiltered(outputBean, template, project, filterFile);
            }
        } catch (UnsupportedEncodingException uce) {
            // The reason names the data bean's input encoding, because that encoding is the one
            // used to open the output writers.
            String reason = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean
                    .getInputEncoding());
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.get.error.reason.fmt.txt", reason);
            BatchOperationsUtil.logMessage(emsg, outputBean.getOutputBroker());
            logger.error(emsg, uce);
            BatchOperationsUtil.flagForError(dataBean);
            throw new BatchOperationsGetException(emsg);
        } catch (BatchOperationsGetException bge) {
            // The inner message is wrapped in the get-error format. Errors from initialization
            // arrive here already carrying the localized initialization text.
            emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.get.error.reason.fmt.txt", bge.getMessage());
            BatchOperationsUtil.logMessage(emsg, outputBean.getOutputBroker());
            logger.error(emsg, bge);
            BatchOperationsUtil.flagForError(dataBean);
            throw new BatchOperationsGetException(emsg);
        } catch (Throwable th) {
            // For unexpected failures only a generic text reaches the output broker. The cause is
            // recorded only in the log.
            emsg = RB.getString("bmf.emsg.get.error.txt");
            logger.error(emsg, th);
            BatchOperationsUtil.logMessage(emsg, outputBean.getOutputBroker());
            BatchOperationsUtil.flagForError(dataBean);
            throw new BatchOperationsGetException(emsg);
        }
    }

    private static void doGetInitialization(BatchOutputSPMDataBean outputBean, BatchDataBean dataBean, String projectId)
            throws BatchOperationsGetException {
        try {
            // delete the formula cache
            SpmThreadBasedTransaction.begin();
            // The formula cache is cleared and committed in its own transaction, separate from the
            // post-project steps that follow.
            outputBean.getOperationsBroker().getFormulaCacheOperation().deleteAll();
            SpmThreadBasedTransaction.commit();

            // post-project initialization steps; return code 3 aborts the get
            BatchOperationsInit.doPostProjectInitialization(projectId, dataBean, outputBean.getOutputBroker());
            // When the post-project step sets return code 3, the get is aborted. The exception
            // thrown here has no message and is replaced by the catch below.
            if (dataBean.getRC() == 3) {
                throw new BatchOperationsGetException();
            }

            // retrieve ranges for project
            List ranges = outputBean.getOperationsBroker().getRangeBroker().getRangesForProjectId(
                    outputBean.getProject().getId());
            // The ranges are kept on the data bean so later output steps can use them without
            // querying the broker again.
            dataBean.setRanges(ranges);
        } catch (Exception e) {
            // Every failure in initialization, including the return-code-3 abort, is reported with
            // the same initialization message. The original cause is kept only in the log.
            logger.error(e);
            String emsg = RB.getString("bmf.emsg.initialization.txt");
            throw new BatchOperationsGetException(emsg);
        }

    }

    private static void doGetNormal(BatchOutputSPMDataBean outputBean, Template template, Project project)
            throws UnsupportedEncodingException, BatchOperationsGetException {
        logger.info(BatchOperationsUtil.generateInfoMsg("bmf.imsg.get.start.fmt", RB
                .getString("bmf.imsg.filter.performing.nonfiltered.get.txt")));
        // The filtered flag on the output bean is set before output starts, so the shared writers
        // can tell which kind of get is running.
        outputBean.setFiltered(false);
        // The current debug-log setting is passed to the writer as a flag.
        DoOutputSPMData.outputData(logger.isDebugEnabled(), outputBean, project, template);
    }

    private static void doGetFiltered(BatchOutputSPMDataBean outputBean, Template template, Project project,
            String filterFile) throws UnsupportedEncodingException, BatchOperationsGetException, Exception {
        logger.info(BatchOperationsUtil.generateInfoMsg("bmf.imsg.get.start.fmt", RB
                .getString("bmf.imsg.filter.performing.filtered.get.txt")));
        // Unlike the normal path, the project is not passed here; the filtered writer takes the
        // template and the filter file name instead.
        outputBean.setFiltered(true);
        DoFilteredOutputSPMData.outputFilteredData(filterFile, outputBean, template);
    }
}

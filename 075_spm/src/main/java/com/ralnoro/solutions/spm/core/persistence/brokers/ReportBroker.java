/*
 * Registers several kinds of report templates (table, diagram, association, aggregate) and removes
 * reports by name, by forwarding each call to a static MetadataWrapper method together with the
 * caller's session context. Each register method returns the template uid the wrapper gives back
 * unchanged. Every method follows the same pattern: one wrapper call inside a try block, and on
 * any exception it logs a fixed message with the cause and rethrows the same exception object. The
 * logger and messages are static, and no method here reads instance state.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Each method is independent, so calls need no particular order; the broker adds logging on
 * failure and passes argument order through to MetadataWrapper.
 */
public class ReportBroker extends DataBroker {

    /**
     * The logger is keyed by this class's name, so all failures from every instance go to one log
     * category.
     */
    private static Logger logger = Logger.getLogger(ReportBroker.class.getName());

    /**
     * Used only by unRegisterReportByName.
     */
    private static String EMSG_REPORT_DELETE = "Error deleting Report";
    /**
     * Shared by all five register methods, so the log text alone does not tell which kind of
     * report failed; the logged exception does.
     */
    private static String EMSG_REPORT_CREATE = "Error creating Report";

    //-- Constructor --//

    public ReportBroker(String contextOid) {
        // The context oid goes to DataBroker; no method in this class reads it.
        super(contextOid);
    }
    
    //-- Public Methods --//

	public String registerTableReport(SessionContextInterface sci, 
                                      String name,
                                      String description,
                                      String projectId,
                                      String scorecardId,
                                      String elementTypeId,
                                      String columnSelectionId,
                                      String currentLanguageId,
                                      Date dt,
                                      String folderId,
									  boolean showComments, 
									  boolean showCommentsAlert, 
									  boolean showGT, 
									  boolean showPT,
									  boolean showHistory,
                                      boolean showFormulaIcon,
                                      boolean showPeriod,
                                      String sort) throws Exception {

        // The caller takes folderId after the date, but the wrapper takes it fourth, right after
        // description, so the call below reorders it; keep both orders in step when adding
        // parameters.
        try {
            String templateUid = null;
            // All seven flags and the sort string pass through in the order declared here, e.g.
            // showComments=true, showGT=false reach the wrapper as the eleventh and thirteenth
            // arguments.
            templateUid = MetadataWrapper.registerTableReport(sci,
                                                              name,
                                                              description,
                                                              folderId,
                                                              projectId,
                                                              scorecardId,
                                                              elementTypeId,
                                                              columnSelectionId,
                                                              currentLanguageId,
                                                              dt,
															  showComments,
															  showCommentsAlert,
															  showGT,
															  showPT,
                                                              showHistory,
                                                              showFormulaIcon,
                                                              showPeriod,
                                                              sort);
            // Whatever the wrapper returns, including null, goes back to the caller unchanged.
            return templateUid;
        }
        catch (Exception e) {
            // The exception is logged here and still rethrown, so a caller that also logs it will
            // record the failure twice.
            logger.error(EMSG_REPORT_CREATE, e);
            // Rethrowing the same object keeps its type and stack trace, so callers can still
            // catch specific exception types from the wrapper.
            throw e;
        }
    }

	/**
	 * A diagram report has no column selection or display flags; it is identified by diagramId
	 * within the project and scorecard.
	 */
	public String registerDiagramReport(SessionContextInterface sci, 
                                      String name,
                                      String description,
                                      String projectId,
                                      String scorecardId,
                                      String diagramId,
                                      String currentLanguageId,
                                      Date dt,
									  String folderId) throws Exception {

        try {
            String templateUid = null;
            // folderId, last in this signature, is passed fourth, as in the table report call.
            templateUid = MetadataWrapper.registerDiagramReport(sci,
                                                                name,
                                                                description,
                                                                folderId,
                                                                projectId,
                                                                scorecardId,
                                                                diagramId,
                                                                currentLanguageId,
                                                                dt);
            return templateUid;
        }
        catch (Exception e) {
            // Same create message as the table reports; the logged exception tells the cases
            // apart.
            logger.error(EMSG_REPORT_CREATE, e);
            throw e;
        }
    }

	/**
	 * Takes the same parameters as registerAssociationReport, but passes elementTypeId where that
	 * method passes associationId.
	 */
	public String registerAssociationTableReport(SessionContextInterface sci, 
                                      String name,
                                      String description,
                                      String projectId,
                                      String scorecardId,
                                      String elementTypeId,
                                      String columnSelectionId,
                                      String currentLanguageId,
                                      Date dt,
                                      String folderId,
									  boolean showComments, 
									  boolean showCommentsAlert, 
									  boolean showGT, 
									  boolean showPT,
									  boolean showHistory) throws Exception {

        try {
            String templateUid = null;
            // The call goes to MetadataWrapper.registerAssociationReport, the same wrapper method
            // used for association reports, not a table-specific one.
            templateUid = MetadataWrapper.registerAssociationReport(sci,
                                                              name,
                                                              description,
                                                              folderId,
                                                              projectId,
                                                              scorecardId,
                                                              elementTypeId,
                                                              columnSelectionId,
                                                              currentLanguageId,
                                                              dt,
															  showComments,
															  showCommentsAlert,
															  showGT,
															  showPT,
															  showHistory);
            return templateUid;
        }
        catch (Exception e) {
            logger.error(EMSG_REPORT_CREATE, e);
            throw e;
        }
    }

	/**
	 * Unlike registerTableReport, only the showPT and showGT flags are taken, and aggregateSort is
	 * an int rather than a string.
	 */
	public String registerAggregateTableReport(SessionContextInterface sci, 
                                      String name,
                                      String description,
                                      String projectId,
                                      String scorecardId,
                                      String elementTypeId,
                                      String columnSelectionId,
                                      String currentLanguageId,
                                      Date dt,
                                      String folderId,
                                      String sort,
                                      boolean showPT,
                                      boolean showGT,
                                      int aggregateSort) throws Exception {

        try {
            String templateUid = null;
            // The wrapper receives sort before showPT and showGT, then aggregateSort last,
            // matching the declared order after folderId moves to fourth place.
            templateUid = MetadataWrapper.registerAggregateTableReport(sci,
                                                              name,
                                                              description,
                                                              folderId,
                                                              projectId,
                                                              scorecardId,
                                                              elementTypeId,
                                                              columnSelectionId,
                                                              currentLanguageId,
                                                              dt,
                                                              sort,
                                                              showPT,
                                                              showGT,
                                                              aggregateSort);
            return templateUid;
        }
        catch (Exception e) {
            logger.error(EMSG_REPORT_CREATE, e);
            throw e;
        }
    }

	/**
	 * The report is bound to an association by associationId, in the slot where the table reports
	 * take an element type id.
	 */
	public String registerAssociationReport(SessionContextInterface sci, 
                                      String name,
                                      String description,
                                      String projectId,
                                      String scorecardId,
                                      String associationId,
                                      String columnSelectionId,
                                      String currentLanguageId,
                                      Date dt,
                                      String folderId,
									  boolean showComments, 
									  boolean showCommentsAlert, 
									  boolean showGT, 
									  boolean showPT,
									  boolean showHistory) throws Exception {

        try {
            String templateUid = null;
            // Five display flags are forwarded; showFormulaIcon, showPeriod and sort exist only on
            // registerTableReport.
            templateUid = MetadataWrapper.registerAssociationReport(sci,
                                                              name,
                                                              description,
                                                              folderId,
                                                              projectId,
                                                              scorecardId,
                                                              associationId,
                                                              columnSelectionId,
                                                              currentLanguageId,
                                                              dt,
															  showComments,
															  showCommentsAlert,
															  showGT,
															  showPT,
															  showHistory);
            return templateUid;
        }
        catch (Exception e) {
            logger.error(EMSG_REPORT_CREATE, e);
            throw e;
        }
    }

	/**
	 * Removes a report identified by its name and path rather than by the uid returned from the
	 * register methods.
	 */
	public int unRegisterReportByName(SessionContextInterface sci, 
                                             String reportName,
                                             String pathUrl) throws Exception {

        try {
            MetadataWrapper.unRegisterReportByName(sci, reportName, pathUrl);
            // Success always yields 0; failure never returns a value and instead throws, so
            // callers cannot use the return value to detect errors.
            return 0;
        }
        catch (Exception e) {
            // This is the only path that logs the delete message, and the exception is rethrown
            // after logging, as in the register methods.
            logger.error(EMSG_REPORT_DELETE, e);
            throw e;
        }
    }



}

/*
 * Runs a model calculation described by a calculate task element. The first execute looks up the
 * model named by the operation and parses the element's attributes and children into calculation
 * options, periods, transaction table groups and summary reports, caching them in a JobDefinition.
 * Each execute then generates SAS code from that definition and writes it to the server. Unless
 * only code is wanted, it runs the generated SASCodeTasks one after another on workspace servers,
 * checking for cancellation before each. Audit log entries record success, failure and
 * cancellation, and a cancel listener registered at construction lets the operation interrupt the
 * running SasWorkspaceService.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.JobDefinition;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.OperationCanceledException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.ICancelListener;
import com.ralnoro.solutions.profitability.common.core.services.ModelCalculateOptions;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.utils.auditTrail.AuditLogEntries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;

public class CalculateTask extends BaseTask {

	private static final Log log = LogFactory.getLog(CalculateTask.class);
    /**
     * This field shadows the DOMElement field of BaseTask, and every parse method in this class
     * reads this one.
     */
    private Element taskElement;
	
	public CalculateTask(Operation op, Element taskElement) {
		super(op, TYPE_CALCULATE);
        this.taskElement = taskElement;
        // Forwards the operation's cancel request to this task so that the active
        // SasWorkspaceService can be stopped.
        op.addCancelListener(new ICancelListener() {
            public void cancel() {
                CalculateTask.this.cancel();
            }
        }
        );
	}

    /**
     * Does nothing before execute has created a service. Any failure while canceling is only
     * logged, so the caller of cancel never sees it.
     */
    public void cancel() {
        try {
            if (service != null) {
                log.info("Canceling SASWorkspaceService to stop calculation");
                service.Cancel();
            }
        } catch (Exception ex) {
            log.error("Failed to cancel SASWorkspaceService", ex);
        }
    }
    
	/**
	 * Returns true once at least one SASCodeTask has executed. A run with GenerateCodeOnly, a
	 * missing model or a parameter error therefore returns false. Cancellation is reported through
	 * the operation and is not thrown.
	 */
	public boolean execute() throws ProfitabilityManagementException {
		boolean result = false;

		// Model lookup and parsing happen only on the first call. Later calls reuse the cached job
		// definition and options.
		if (jobDefinition == null) {
			ModelService modelService = new ModelService(getServer());
			try {
				model = modelService.getModelByName(op.getModelName());
				if (model == null) {
					opSummary.invalidModelError(op.getModelName());{
                        return false;
                    }
				}
				calcOptions = new ModelCalculateOptions (model);
			} catch (ProfitabilityManagementException ex) {
				log.error(ex);
				if (model == null) {
					throw new ProfitabilityManagementException(Resources.getString("CaculateTask.Error.ModelNull.txt"), ex);
				}
			}
		
			// Needs the model and calcOptions from above, because the parse steps read the model
			// and write into the options.
			if (!parseParameters(model)) {
				return false;
			}
		
			jobDefinition = new JobDefinition(model, periodIds, tableGroups, reports);
		}
		
		// A new service is created on every execute, and cancel acts on whichever service this
		// field holds.
		service = new SasWorkspaceService(getServer());

		log.debug("===========================================================");
		log.debug("Calculating model " + model.getName());
		log.debug("===========================================================");
		

		try {
			log.debug("\tGenerating code ...");
			fireProgress(Resources.getString("CalculateTask.StatusMessage.GenerateCode.txt"));
			// The check comes after the progress message is stored, so a cancellation exception
			// carries this step's message.
			testCancel();
			CalculateTaskImpl calcImpl = jobDefinition.createOperation(service, calcOptions, generateCubeOnly);

			log.debug("\tWriting generated code to server ...");
			calcImpl.writeCode(service);
			
			
			// With GenerateCodeOnly the code is still generated and written, but no servers are
			// started and no task runs.
			if (!generateCodeOnly) {
                service.createWorkspaceServers(calcImpl.getConcurrentTaskCount());
                try {
    				// Tasks run strictly in index order. For a task with a concurrency count above
    				// one, the count is added to the message: a message M with count 4 becomes "M
    				// (4)".
    				for (int i = 0; i < calcImpl.getTaskCount(); i++) {
    					SASCodeTask task = calcImpl.getTask(i);
    					if (task.getConcurrentTaskCount() > 1) {
    						log.debug("\t" + task.getProgressMessage() + " ("
    								+ task.getConcurrentTaskCount() + ")");
    						fireProgress(task.getProgressMessage() + " ("
    								+ task.getConcurrentTaskCount() + ")");
    					} else {
    						log.debug("\t" + task.getProgressMessage());
    						fireProgress(task.getProgressMessage());
    					}
    					testCancel();
    					task.execute();

    					result = true;
    				}

    	            // On success, a cube-only run adds one audit entry with code 6 for each
    	            // selected summary report; otherwise it adds one entry with code 9 for the
    	            // model. Audit failures are logged and do not fail the task.
    	            if (generateCubeOnly) {
    	                Iterator iterator = reports.iterator();
    	                while (iterator.hasNext()) {
    	                    SummaryReport report = (SummaryReport) iterator.next();
    	                    try {
    	                        AuditLogEntries.addAuditLogEntry(report, 6, report.getName(), "");
    	                    } catch (ProfitabilityManagementException e) {
    	                        log.error(Resources.getString("CalculateTask.Audit.Log.Generate.Cube.ERROR.txt"), e); // Generate Cube
    	                    }
    	                }
    	            } else {
    	                try {
    	                    AuditLogEntries.addAuditLogEntry(model, 9, model.getName(), "");
    	                } catch (ProfitabilityManagementException e) {
    	                    log.error(Resources.getString("CalculateTask.Audit.Log.Calculate.ERROR.txt"), e); // Calculate
    	                }
    	            }
                    
    			} catch (CodeExecutionException ex) {
    				log.error(ex);
    				// An execution error after the operation was canceled is treated as the
    				// cancellation itself. It is rethrown as an OperationCanceledException, which
    				// the outer handler below catches. Other errors are audited with exception
    				// type 2 and rethrown.
    				if (op.isCanceled()) {
    					throw new OperationCanceledException (progress);
    				} else {
    					try {
                            // add audit log entry
                            AuditLogEntries.setExceptionType(2);
                            AuditLogEntries.addAuditLogEntry(model,
                                    9,
                                    model.getName(), "");
    					} catch (ProfitabilityManagementException e) {
    			            log.error(Resources.getString("CalculateTask.Audit.Log.Calculate.ERROR.txt"), e); // Calculate
    					}
    					throw ex;
    				}
    			} finally {
	                try {
	                    // This runs whether the tasks succeed or fail, so the calculation log is
	                    // kept in logList and written to the server. A write failure is only
	                    // logged, so it cannot replace the exception already in flight.
	                    logList = calcImpl.getLogList();
	                    log.debug("\tWriting log to server");
	                    calcImpl.writeLog(service);
	                } catch (Exception ex) {
	                    log.error("Failed to write log to server", ex);
	                }
			    }

            }
				
			
		} catch (CodeGenerationException e) {
			// Code generation failures get the same type-2 audit entry as execution failures
			// before they are rethrown.
			log.error(e);
            try {
                // add audit log entry
                AuditLogEntries.setExceptionType(2);
                AuditLogEntries.addAuditLogEntry(model,
                        9,
                        model.getName(), "");
            } catch (ProfitabilityManagementException ex) {
                log.error(Resources.getString("CalculateTask.Audit.Log.Calculate.ERROR.txt"), ex); // Calculate
            }
			throw e;
		}
        catch (OperationCanceledException cancelEx) {
			// Cancellation, whether it comes from testCancel or was converted above, marks the
			// operation as successfully canceled. It records the last progress message in the
			// summary and audits with exception type 1. Execute then returns normally.
			op.setSuccessfullyCanceled();
			op.getOperationSummary().operatoinCanceledError(cancelEx.getProgress());
            try {
                // add audit log entry
                AuditLogEntries.setExceptionType(1);
                AuditLogEntries.addAuditLogEntry(model,
                        9,
                        model.getName(), "");
            } catch (ProfitabilityManagementException ex) {
                log.error(Resources.getString("CalculateTask.Audit.Log.Calculate.ERROR.txt"), ex); // Calculate
            }
		} finally {
			// Servers are closed whether execute ends normally or throws.
			service.closeWorkspaceServers();
		}
		return result;
	}


	
	/**
	 * Parsing stops at the first parser that fails. That parser has already reported the problem
	 * to the operation summary, and entries added by earlier parsers stay in their collections.
	 */
	private boolean parseParameters (Model model) throws ProfitabilityManagementException{
		if (!parseTopLevelParameters()) {
			return false;
		}
		if (!parseTableGroups()) {
			return false;
		}
		if (!parsePeriods()) {
			return false;
		}
		if (!parseReports()) {
			return false;
		}
		if (!parseExceptionReport(model)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Absent or empty attributes leave calcOptions unchanged. NumberOfSessions must be positive
	 * and RowCount non-negative. A non-numeric value makes Integer.parseInt throw
	 * NumberFormatException, which is not caught here.
	 */
	private boolean parseTopLevelParameters() {
		String numberOfSessionsStr = taskElement.attributeValue("NumberOfSessions");
		if (numberOfSessionsStr != null && numberOfSessionsStr.length() > 0) {
			int numberOfSessions = Integer.parseInt(numberOfSessionsStr);
			if (numberOfSessions <= 0) {
				log.error("Invalid NumberOfSessions: " + numberOfSessionsStr);
				opSummary.invalidNumberOfSessions(numberOfSessionsStr);
				return false;
			}
			calcOptions.setNumberOfSessions(numberOfSessions);
		}

		String rowCountStr = taskElement.attributeValue("RowCount");
		if (rowCountStr != null && rowCountStr.length() > 0) {
			int rowCount = Integer.parseInt(rowCountStr);
			if (rowCount < 0) {
				log.error("Invalid RowCount: " + rowCountStr);
				opSummary.invalidRowCount(rowCountStr);
				return false;
			}
			calcOptions.setRowCount(rowCount);
			// RowCount 0 turns model validation off, while RowCount 500, for example, sets the row
			// count to 500 and turns validation on.
			calcOptions.setDoValidateModel(rowCount > 0);
		}

		generateCodeOnly = Constants.isAttributeTrue(taskElement, "GenerateCodeOnly");
		generateCubeOnly = Constants.isAttributeTrue(taskElement, "GenerateCubeOnly");
		return true;
	}

	/**
	 * Only a single TransactionTableGroups element is read; none or several leave tableGroups
	 * empty and still succeed. When Constants.includeAll holds, every group of the model is taken;
	 * otherwise each named group must resolve through KeyLookups.
	 */
	private boolean parseTableGroups() {
		List tableGroupsElems = taskElement.elements("TransactionTableGroups");
		if (tableGroupsElems.size() == 1) {
			Element tableGroupsElem = (Element) tableGroupsElems.get(0);
			if (Constants.includeAll(tableGroupsElem)) {
				tableGroups.addAll(model.getTransactionTableGroups());
			} else {
				List tableGroupElems = tableGroupsElem
						.elements("TransactionTableGroup");
				Iterator iTableGroupElem = tableGroupElems.iterator();
				while (iTableGroupElem.hasNext()) {
					Element tableGroupElem = (Element) iTableGroupElem.next();
					String name = tableGroupElem.attributeValue("Name");
					TransactionTableGroup tableGroup = getKeyLookups()
							.lookupTableGroup(name);
					if (tableGroup == null) {
						log.error("Invalid Transaction Table Group: " + name);
						opSummary.invalidTransactionTableGroupError(name);
						return false;
					}
					tableGroups.add(tableGroup);
				}
			}
		}
		return true;
	}

	private boolean parsePeriods() throws ProfitabilityManagementException {
		List periodsElems = taskElement.elements("Periods");
		if (periodsElems.size() == 1) {
			Element periodsElem = (Element) periodsElems.get(0);
			if (Constants.includeAll(periodsElem)) {
				// Collects the distinct period ids of every table in every group, in the order
				// they are first seen. Tables with periods A, B, A give [A, B].
				Iterator iGroup = model.getTransactionTableGroups().iterator();
				while (iGroup.hasNext()) {
					TransactionTableGroup group = (TransactionTableGroup) iGroup
							.next();
					Iterator iTable = group.getTables().iterator();
					while (iTable.hasNext()) {
						TransactionTable table = (TransactionTable) iTable
								.next();
						String period = table.getPeriodMemberId();
						if (!periodIds.contains(period)) {
							periodIds.add(period);
						}
					}
				}
			} else {
				// Named periods are checked by lookupPeriod but not deduplicated, so a name listed
				// twice is added twice.
				List periodElems = periodsElem.elements("Period");
				Iterator iTableGroupElem = periodElems.iterator();
				while (iTableGroupElem.hasNext()) {
					Element periodElem = (Element) iTableGroupElem.next();
					String name = periodElem.attributeValue("Name");
					if (!getKeyLookups().lookupPeriod(name)) {
						log.error("Invalid Period: " + name);
						opSummary.invalidPeriod(name);
						return false;
					}
					periodIds.add(name);
				}
			}
		}
		return true;
	}

	/**
	 * Follows the same rules as parseTableGroups: only a single SummaryReports element counts, and
	 * one unknown report name fails the whole parse.
	 */
	private boolean parseReports() throws ProfitabilityManagementException {
		List reportsElems = taskElement.elements("SummaryReports");
		if (reportsElems.size() == 1) {
			Element reportsElem = (Element) reportsElems.get(0);
			if (Constants.includeAll(reportsElem)) {
				reports.addAll(model.getSummaryReports());
			} else {
				List reportElems = reportsElem.elements("SummaryReport");
				Iterator it = reportElems.iterator();
				while (it.hasNext()) {
					Element reportElem = (Element) it.next();
					String name = reportElem.attributeValue("Name");
					SummaryReport report = getKeyLookups().lookupSummaryReport(
							name);
					if (report == null) {
						log.error("Invalid Summary Report: " + name);
						opSummary.invalidSummaryReportError(name);
						return false;
					}
					reports.add(report);
				}
			}
		}
		return true;
	}

	/**
	 * Without exactly one ExceptionReport element nothing changes. With one, the library must
	 * resolve, and each suffix is set only when its attribute is present, so the option keeps its
	 * existing value otherwise.
	 */
	private boolean parseExceptionReport(Model model ) throws ProfitabilityManagementException {
		List exceptionElems = taskElement.elements("ExceptionReport");
		if (exceptionElems.size() == 1) {
			Element exceptionElem = (Element) exceptionElems.get(0);
			
			SASLibrary exceptionLibrary = parseExceptionLibrary(model, exceptionElem);
			 if (exceptionLibrary == null) {
				return false;
			}
			 calcOptions.setExceptionSasLibrary(exceptionLibrary);
			 
			 String behaviorSuffix = exceptionElem.attributeValue("BehaviorSuffix");
			 String transactionSuffix = exceptionElem.attributeValue("TransactionSuffix");
			 if (behaviorSuffix != null) {
				 calcOptions.setBehaviorsExcpetionTableSuffix(behaviorSuffix);
			 }

			 if (transactionSuffix != null) {
				 calcOptions.setTransactionsExceptionTableSuffix(transactionSuffix);
			 }

		}
		return true;
	}

	/**
	 * Returns null after reporting to the summary when a named repository or libref is unknown.
	 * Without a Repository attribute, the analysis table's repository is used. Without a Libref
	 * attribute, the analysis table's output library is returned and the repository is not
	 * consulted.
	 */
	private SASLibrary parseExceptionLibrary(Model model, Element exceptionElem) throws ProfitabilityManagementException{
	
		String repositoryName = exceptionElem.attributeValue("Repository");
		Repository repository = null;
		if (repositoryName == null){
			repository = model.getAnalysisTable().getRepository();
		} else {
			repository  = getKeyLookups().lookupRepository(repositoryName);
		 if (repository == null) {
				log.error("Invalid repository name: " + repositoryName);
				opSummary.invalidRepositoryError (repositoryName);
				return null;
		 }
		}
		 
		SASLibrary exceptionLibrary = null;
		String exceptionLibref = exceptionElem.attributeValue("Libref");
		 if (exceptionLibref  == null) {
			 exceptionLibrary = model.getAnalysisTable().getOutputLibrary();
		 } else {
			 exceptionLibrary  = repository.findSasLibrary(exceptionLibref );
			 if (exceptionLibrary == null) {
				log.error("Invalid libref: " + exceptionLibref);
				opSummary.invalidLibrary (exceptionLibref);
				return null;
			 }
		 }		
		
		return exceptionLibrary;
	}
	
	public String getTaskFinishedString() {
		return Resources.getString("CalculateTask.Info.TaskFinished.txt");
	}
	/**
	 * These collections are filled by the parse methods and passed to the JobDefinition.
	 */
	private Collection periodIds = new ArrayList();
	private Collection tableGroups = new ArrayList();
	private Collection reports = new ArrayList();
	private boolean generateCodeOnly = false;
	private boolean 	generateCubeOnly = false;
    /**
     * Null until the first execute parses successfully; once it is set, later calls skip parsing.
     */
    private JobDefinition jobDefinition;
	private ModelCalculateOptions calcOptions = null;
    private SasWorkspaceService service;
}

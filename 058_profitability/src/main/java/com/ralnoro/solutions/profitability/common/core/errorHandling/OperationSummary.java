/*
 * Records the problems and results of an operation, grouped into four severity levels: 1 info, 2
 * warning, 3 error and 4 fatal. The constructor fills a map with one ErrorLevelMsgs node per
 * level. Each public reporter method pairs its condition with a fixed level and message id and
 * calls CreateEntry. CreateEntry goes through addMessage, which raises the highest level seen and
 * finds or creates the ErrorMessage node for that id within the level, then appends an entry
 * unless that node has reached the per-message cap. Readers query counts, message collections or
 * the highest level, and showErrorsInLog writes the fatal, error and warning messages to the log.
 */
package com.ralnoro.solutions.profitability.common.core.errorHandling;

import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class defines the errors and their system message ids.
 * 
 * The application invokes methods of this class to log errors and get error
 * information of an operation as it is running and for the purpose of reporting
 * the error summary at the end.
 * 
 * The class is responsible for managing different error levels - Fatal, Error,
 * Warning, Information.
 * 
 */
public class OperationSummary {

	/**
	 * Per message node cap on stored entries, set to 1000 in the constructor and checked in both
	 * CreateEntry overloads; for example, the 1001st report of the same id at the same level is
	 * dropped without notice.
	 */
	private long nMsgLimit;

	/**
	 * Highest level ever passed to addMessage; 0 means nothing has been reported yet, because the
	 * valid levels start at 1.
	 */
	private int eMaxErrorLevel;

	/**
	 * Default constructor
	 *  
	 */
	public OperationSummary() {

		// Levels: 4 = fatal, 3 = error, 2 = warning, 1 = info
		ErrorLevelMsgs lvl = new ErrorLevelMsgs(4);
		// Keys are Integer objects; later lookups build a new Integer with the same value and
		// still match, because Integer equality and hashing compare values.
		mapErrorLevelToMessages.put(new Integer(4), lvl);

		// Each level gets its own node, so the same message id can be held separately at several
		// levels.
		lvl = new ErrorLevelMsgs(3);
		mapErrorLevelToMessages.put(new Integer(3), lvl);

		lvl = new ErrorLevelMsgs(2);
		mapErrorLevelToMessages.put(new Integer(2), lvl);

		lvl = new ErrorLevelMsgs(1);
		mapErrorLevelToMessages.put(new Integer(1), lvl);

		// Cap applies to each (level, id) node separately, not to the whole summary.
		nMsgLimit = 1000;
		eMaxErrorLevel = 0;
	}

	/**
	 * Returns the highest error level reported.
	 *  
	 */
	public int getMaxErrorLevel() {
		return eMaxErrorLevel;
	}

	/**
	 * It will return total error count for this level. eg. How many errors? How
	 * many fatal? etc.
	 * 
	 * @param nLevel
	 */
	public int getErrorCount(int nLevel) throws ProfitabilityManagementException {
		ErrorLevelMsgs lvl = null;
		try {
			lvl = (ErrorLevelMsgs) mapErrorLevelToMessages
					.get(new Integer(nLevel));
			// The map holds only keys 1 to 4, so a level such as 0 or 5 lands here.
			if (lvl == null) {
				throw new IllegalArgumentException("Invalid error level: "
						+ nLevel);
			}
			return lvl.getErrorCount();

		} catch (IllegalArgumentException iae) {
            log.error(iae);
			// The IllegalArgumentException is thrown and caught locally only so it is logged and
			// then wrapped; callers see only the checked ProfitabilityManagementException.
			throw new ProfitabilityManagementException(Resources.getString("OperationSummary.Get.Error.Count.Messages.ERROR.txt"), iae);
		}
	}

	/**
	 * This will return the messages for this level in the form of collection.
	 * 
	 * @param nLevel
	 *            : error level - Fatal, Error, Warning, Information
	 * @return Collection of messages
	 */
	public Collection getErrorMessages(int nLevel) throws ProfitabilityManagementException {
		ErrorLevelMsgs lvl = null;
		try {
			lvl = (ErrorLevelMsgs) mapErrorLevelToMessages
					.get(new Integer(nLevel));
			if (lvl == null) {
				throw new IllegalArgumentException("Invalid error level: "
						+ nLevel);
			}
			// Reuses the same resource key as getErrorCount for the wrapped failure text.
			return lvl.getErrorMessages();

		} catch (IllegalArgumentException iae) {
            log.error(iae);
			throw new ProfitabilityManagementException(Resources.getString("OperationSummary.Get.Error.Count.Messages.ERROR.txt"), iae);
		}
	}

	public void invalidDimensionForImportError(String dimName) {
		// Each reporter hard-codes its level; here id 1001 is recorded at level 3 with dimName as
		// the entry's detail.
		CreateEntry(3,
				1001, dimName);
	}

	public void missingSourceFileForImportError() {
	    // Level 4 with no detail text, so the entry-only CreateEntry overload is used.
	    CreateEntry(4,
				1002);
	}

	public void invalidSourceFileForImportError(String fileName) {
		CreateEntry(4,
				1003, fileName);
	}

	public void missingActionError() {
		CreateEntry(4,
				1004);
	}

	public void invalidActionError(String action) {
		CreateEntry(4,
				1005, action);
	}

	public void importFailedError() {
		CreateEntry(4,
				1006);
	}

	public void unexpectedError(String err) {
		CreateEntry(3,
				1007, err);
	}

	public void modelCreationFailedError() {
		CreateEntry(4,
				1008);
	}

	public void timeDimensionImportFailedError() {
		CreateEntry(4,
				1009);
	}

	public void analysisTableImportFailedError() {
		CreateEntry(4,
				1010);
	}

	public void behaviorTableImportFailedError() {
        CreateEntry(3,
                1011);
    }

	public void reportHierarchyImportFailedError() {
        CreateEntry(3,
                1012);
    }

	public void reportLayoutImportFailedError() {
        CreateEntry(3,
                1013);
    }

	public void transactionTableGroupImportFailedError(String tblName) {
		CreateEntry(3,
				1015, tblName);
	}

	public void transactionTableColumnImportFailedError(String colName) {
        CreateEntry(3,
                1016, colName);
    }

	public void invalidColumnTypeError(String colType) {
        CreateEntry(3,
                1017, colType);
    }

	public void addColumnFailedError(String dimName) {
		CreateEntry(3,
				1019, dimName);
	}

	public void transactionTableImportFailedError(String tblName) {
        CreateEntry(3,
                1020, tblName);
    }

	public void invalidDimensionMemberError(String dimMemberName) {
        CreateEntry(3,
                1021, dimMemberName);
    }

	public void assignmentRuleImportFailedError(String dimName) {
        CreateEntry(3,
                1024, dimName);
    }

	public void behaviorAssignmentImportFailedError(String info) {
        CreateEntry(3,
                1026, info);
    }
	
	public void addReportFailedError(String rptName) {
        CreateEntry(3,
                1027, rptName);
    }

	public void invalidSummaryReportError(String rptName) {
        CreateEntry(3,
                1028, rptName);
    }

	public void invalidDetailReportError(String rptName) {
        CreateEntry(3,
                1029, rptName);
    }

	public void invalidTableError(String tblName) {
        CreateEntry(3,
                1030, tblName);
    }
	
	public void missingLibrefAliasError(String aliasName) {
        CreateEntry(3,
                1031, aliasName);
    }

	public void cannotFindPhysicalTableError(String tblName) {
        CreateEntry(3,
                1034, tblName);
    }

	public void modelNotValidError(String mdlName) {
        CreateEntry(4,
                1035, mdlName);        
    }
	
	public void missingDestinationFileForExportError() {
		CreateEntry(4,
				1036);
	}

	public void invalidDestinationFileForExportError(String fileName) {
		CreateEntry(4,
				1037, fileName);
	}

	public void assignmentRuleExportFailedError(String rule) {
		CreateEntry(3,
				1038, rule);
	}

	public void behaviorAssignmentExportFailedError(String rule) {
		CreateEntry(3,
				1039, rule);
	}
	
	public void analysisViewExists(String viewName) {
		CreateEntry(4,
				1040, viewName);
	}

    public void missingRequiredColumn(String column) {
        CreateEntry(3, 1041, column);
    }
	
    public void invalidTransactionTableGroupError(String grpName) {
        CreateEntry(3, 1042, grpName);
    }

    public void invalidTransactionTableRefError(String ref) {
        CreateEntry(3, 1043, ref);
    }

    public void addTransactionTableFailedError(String table) {
        CreateEntry(3, 1044, table);
    }

    public void addAssignmentRuleFailedError(String table) {
        CreateEntry(3, 1045, table);
    }

    public void cannotFindModelError(String model) {
        CreateEntry(4, 1046, model);
    }

    public void invalidXMLError(String itemType) {
        CreateEntry(3, 1047, itemType);
    }

    public void invalidRuleError(String rule) {
        CreateEntry(3, 1048, rule);
    }

    public void saveBehaviorAsgnFailedError(String info) {
        CreateEntry(3, 1049, info);
    }

    public void invalidMeasureError(String measure) {
        CreateEntry(3, 1050, measure);
    }

    public void invalidRepositoryError(String repository) {
        CreateEntry(3, 1051, repository);
    }

    public void invalidModelError(String mdlName) {
        CreateEntry(4,
                1052, mdlName);        
    }
    
    public void operatoinCanceledError(String progress) {
        CreateEntry(4,
                1053, progress);        
    }

    /**
     * The only fixed reporter at warning level 2; level 1 entries come only from the two import
     * status methods below.
     */
    public void operatoinAlreadyCompleted() {
        CreateEntry(2,
                1054);        
    }

    public void invalidDetailReportColumn(String columnName) {
        CreateEntry(3,
        		1055, columnName);      
    }

    public void modelNotAccessible(String modelName) {
        CreateEntry(4,
        		1056, modelName);      
    }    

    public void duplicateReportHierarchyTable(String tableName) {
		CreateEntry(3,
				1061, tableName);
    }

    public void duplicateReportLayoutTable(String tableName) {
		CreateEntry(3,
				1062, tableName);
    }

    public void modelNameTooLongError(String name) {
        CreateEntry(4,
				1063, name);
	}    

    public void nameTooLong(String name) {
        CreateEntry(3,
				1064, name);
	}    

	public void modelNameBlank() {
        CreateEntry(4,
		        1066);
    }

	public void blankName(String msg) {
        CreateEntry(3,
		        1065, msg);
    }

	public void invalidDimensionTableColumns(String msg) {
        CreateEntry(3,
                1067, msg);
    }

	public void invalidNumberOfSessions(String msg) {
        CreateEntry(3,
                1068, msg);
    }
	
	public void invalidRowCount(String msg) {
        CreateEntry(3,
                1070, msg);
    }

	public void invalidPeriod(String msg) {
        CreateEntry(3,
                1069, msg);
    }

	public void invalidLibrary(String msg) {
        CreateEntry(3,
                1071, msg);
    }

	public void addImportAssignmentRulesStatus(ImportExportReport report) {
        // All successes are recorded as one level-1 entry under id 1059, and only when at least
        // one succeeded.
        if (report.getTotalSuccess() > 0) {            
        	CreateEntry(1, 
        			1059, 
					report.getSuccessMessages());
        }

        // If there was any failed tables, report them
		int failed = report.getTotalFail();
        // Failures are indexed from 1 to getTotalFail inclusive, and each goes to level 2 or 3 by
        // isWarning(i) under the same id 1057. For example, with 3 failures where only the second
        // is a warning, entries 1 and 3 go to level 3 and entry 2 to level 2.
        for (int i = 1; i <= failed; i++) {
            if (report.isWarning(i)) {
                CreateEntry(2, 
						1057, 
						report.getFailedMessages(i));
            } else {
                CreateEntry(3, 
						1057, 
						report.getFailedMessages(i));
            }
        }

        // An overall error message adds one more level-3 entry under id 1057, after the
        // per-failure ones.
        if (report.getErrorMessage() != null) {
            CreateEntry(3, 
					1057, 
					report.getErrorMessage());
        }
    }

	/**
	 * Follows the same steps as addImportAssignmentRulesStatus, but uses ids 1060 for success and
	 * 1058 for failures.
	 */
	public void addImportBehaviorAssociationsStatus(ImportExportReport report) {
		if (report.getTotalSuccess() > 0) {
			CreateEntry(1,
					1060, 
					report.getSuccessMessages());
		}

		// If there was any failed tables, report them
		int failed = report.getTotalFail();
		for (int i = 1; i <= failed; i++) {
            if (report.isWarning(i)) {
                CreateEntry(2,
                		1058, 
                		report.getFailedMessages(i));
            } else {
                CreateEntry(3,
                		1058, 
                		report.getFailedMessages(i));
            }
        }

		if (report.getErrorMessage() != null) {
			CreateEntry(3,
					1058, 
					report.getErrorMessage());
		}
	}

	/**
	 * Returns an error level node.
	 * 
	 * @param nLevel -
	 *            any of the error levels (Fatal, Error, Warning, Info)
	 * @return the node, or null for an unknown level
	 */
	protected ErrorLevelMsgs getLevelNode(int nLevel) {

		ErrorLevelMsgs lvl = null;
		// Returns null for any level outside 1 to 4; unlike getErrorCount it does not throw.
		lvl = (ErrorLevelMsgs) mapErrorLevelToMessages.get(new Integer(nLevel));
		return lvl;
	}

	/**
	 * This will add a new message.
	 * 
	 * @param nLevel
	 * @param nMsgId
	 * @return the message node for this level and id
	 */
	private ErrorMessage addMessage(int nLevel, int nMsgId) {

		//update the highest level if needed.
		if (eMaxErrorLevel < nLevel) {
			// The highest level is raised before the level node is looked up, so it changes even
			// when the entry is later dropped by the cap.
			eMaxErrorLevel = nLevel;
		}

		// Find if this level contain the message.
		ErrorLevelMsgs lvl = null;
		// nLevel must be one of the mapped levels 1 to 4, because lvl is used on the next line
		// without a null check.
		lvl = getLevelNode(nLevel);

		// get the messageId node and add the entry.
		ErrorMessage msg = lvl.getMessageNode(nMsgId);
		// The first report of an id at a level creates its node; later reports reuse it, so
		// entries build up per (level, id) pair.
		if (msg == null) {
			msg = lvl.createMessageNode(nMsgId);
		}
		return msg;
	}

	private void CreateEntry(int nLevel, int nMsgId) {
		ErrorMessage msg = addMessage(nLevel, nMsgId);

		// At the cap the entry is skipped, but the node already exists and the highest level has
		// already been updated.
		if (msg.getEntryCount() < nMsgLimit) {
			msg.addEntry();
		}
	}

	private void CreateEntry(int nLevel, int nMsgId, String name) {
		ErrorMessage msg = addMessage(nLevel, nMsgId);

		// Same cap rule as the overload without detail; name becomes the entry's detail text.
		if (msg.getEntryCount() < nMsgLimit) {
			msg.addEntry(name);
		}
	}

	public String getErrorCountString(int errLevel) throws ProfitabilityManagementException {		
		// Maps a level to its resource key. Any other value throws directly without logging,
		// unlike getErrorCount.
		if (errLevel == 1)
			return Resources.getString("ErrorHandling.Info.InfoCount.txt");
		else if (errLevel == 2)
			return Resources.getString("ErrorHandling.Info.WarningCount.txt");
		else if (errLevel == 3)
			return Resources.getString("ErrorHandling.Info.ErrorCount.txt");
		else if (errLevel == 4)
			return Resources.getString("ErrorHandling.Info.FatalCount.txt");
		else
			throw new ProfitabilityManagementException("Invalid error level: " + errLevel);
	}

	public void showErrorsInLog() throws ProfitabilityManagementException {
		
		// getErrorMessages throws only for unmapped levels, and 2 to 4 are always mapped by the
		// constructor.
		Collection errMsgSet = getErrorMessages(3);		
		Collection warningMsgSet = getErrorMessages(2);		
		Collection fatalMsgSet = getErrorMessages(4);

		// Logging order is fatal, then error, then warning; info messages at level 1 are never
		// written here.
		int sz = fatalMsgSet.size();
		if (sz > 0) {
			Iterator it = fatalMsgSet.iterator();
			while (it.hasNext()) {
				ErrorMessage errMsg = (ErrorMessage) it.next();
				String msg = errMsg.getMessageString();
				log.info(Resources.getString("ErrorHandling.Info.Fatal.txt") + msg);
				
				// Each stored entry's detail is logged on its own tab-indented line under its
				// message line, so a message logs at most nMsgLimit detail lines.
				Vector vec = errMsg.getMsgEntries();	
				for (int i = 0; i < vec.size(); i++) {
					ErrorMessageEntry itm = (ErrorMessageEntry) vec.get(i);
					log.info("\t" + itm.getMessageDetail());
				}				
			}
		}
		
		sz = errMsgSet.size();
		if (sz > 0) {

			Iterator it = errMsgSet.iterator();
			while (it.hasNext()) {
				ErrorMessage errMsg = (ErrorMessage) it.next();
				String msg = errMsg.getMessageString();
				log.info(Resources.getString("ErrorHandling.Info.Error.txt") + msg);
				
				Vector vec = errMsg.getMsgEntries();	
				for (int i = 0; i < vec.size(); i++) {
					ErrorMessageEntry itm = (ErrorMessageEntry) vec.get(i);
					log.info("\t" + itm.getMessageDetail());
				}				
			}
		}
				
		sz = warningMsgSet.size();
		if (sz > 0) {
			Iterator it = warningMsgSet.iterator();
			while (it.hasNext()) {
				ErrorMessage errMsg = (ErrorMessage) it.next();
				String msg = errMsg.getMessageString();
				log.info(Resources.getString("ErrorHandling.Info.Warning.txt") + msg);
				
				Vector vec = errMsg.getMsgEntries();	
				for (int i = 0; i < vec.size(); i++) {
					ErrorMessageEntry itm = (ErrorMessageEntry) vec.get(i);
					log.info("\t" + itm.getMessageDetail());
				}				
			}
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so this map already exists when the
	 * constructor adds the four levels.
	 */
	private HashMap mapErrorLevelToMessages = new HashMap();
    /**
     * Static logger shared by all instances; it receives both the summary lines and the wrapped
     * lookup failures.
     */
    private static final Log log = LogFactory.getLog(OperationSummary.class);

}

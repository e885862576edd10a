/*
 * Drives the batch rule input file through create or modify processing: it reads rows, turns each
 * into a rule bean, validates it and hands it to the rule builder. processRules picks the path
 * from the operation code. The create path reads the rule rows once. The modify path reads the
 * rule rows and then rescans the same file for association rows. Per-row failures are wrapped in
 * BatchIgnoreExceptionException, logged and flagged through the error broker, and the loop moves
 * on to the next row. The modify path shares verified-object lists on the BatchDataBean; it
 * creates them before reading and sets them to null after both passes.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.rule;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRuleAssociationBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRulesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.util.CSVReader;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Every method is static; readGeneralRows, hasNonzeroGeneralRowCount and
 * validateGeneralRowForDuplicates are not defined here and come from BatchMultipleInputBase.
 */
public class BatchBrokerUtilRule extends BatchMultipleInputBase {

	private static Logger logger = Logger.getLogger(BatchBrokerUtilRule.class.getName());
	/**
	 * Message key for an association id that cannot be read as a reference number;
	 * isAssociationGoodForAdd fills it with the id, the file and header labels, the raw value and
	 * the line number.
	 */
	private static final String EMSG_RULEASSOC_ID = "bmf.emsg.rule.invalid.association.fmt";  	


   public BatchBrokerUtilRule() {
   }

   
	// -------------------------------------------------------------
	//   DRIVER:  Process all Rules
	// ------------------------------------------------------------

   public static void processRules(int operation, File dataFile, BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {
      
      // Only operation codes 4 and 1 do anything; any other code returns without reading the file.
      // The create path reads the rules in one pass and then calls a cleanup that has no
      // statements.
      if (operation == 4) {
		readLoopRulesCreate(dataFile, dataBean, operationsBroker, errorBroker); 
		cleanupCreate(dataBean);
	  }                                       
	  else if (operation == 1) {
		  // Rules are processed before their associations
		  dataBean.setVerifiedRules(new ArrayList<>());
		  // The rule pass runs first and both passes share dataBean, so association rows are
		  // handled only after every rule row in the file has been applied.
		  readLoopRulesModify(dataFile, dataBean, operationsBroker, errorBroker); 
		  readLoopRuleAssociationsModify(dataFile, dataBean, operationsBroker, errorBroker); 
		  // Reached only if readLoopRulesModify returns normally; an SPMException from it skips
		  // both the association pass and this cleanup.
		  cleanupModify(dataBean);
	  }
      
   }


   // ---------------------------------------------------
   //  CREATE: read input file
   // --------------------------------------------------

   private static void readLoopRulesCreate(File dataFile, BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {

	   // inputFile is resolved only when debug logging is on, so otherwise readGeneralRows
	   // receives null as the file label.
	   String inputFile = null;
	   if (logger.isDebugEnabled()) {
		   inputFile = RB.getString("bmf.object.input.file.rule.txt");
		   logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
	   }
   
	   int lineNumber = 1;
	   
		String projectId = dataBean.getProjectArg().getProject().getId();
		String cultureId = dataBean.getProjectArg().getProject().getDefaultCulture();
		String emsg;

		// Ensure we translate the formula appropriately with the id/name
		try {
			// The translator is built from the current user's context key, the project's default
			// culture and the project id; one DelegateFormula is shared by every row's validation
			// instead of being rebuilt per row.
			FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator (
					CoreHelper.getUserContext().getKey(), cultureId, projectId, true);
			DelegateFormula delegate = new DelegateFormula(translator);

			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, 
					dataBean, inputFile, 0); 

			// If hasNonzeroGeneralRowCount rejects the row count, the method returns quietly: no
			// rows are processed and nothing is thrown.
			if (!hasNonzeroGeneralRowCount(generalBeans.size(), "bmf.object.input.file.rule.txt", operationsBroker)) 
				return;

			// Duplicate checking runs once over all rows before any rule is created, so it sees
			// the whole file rather than only the rows already processed.
			validateGeneralRowForDuplicates(4, 1, -1, generalBeans,
					"bmf.header.reference.number.txt", "bmf.object.input.file.rule.txt");
			
			// go through, processing one line/object at a time
	 		errorBroker.setOutputFileIndex(11);	
			// Each row is registered in the error broker before it is processed, so a flagged
			// error is attributed to that row's tokens and line; output file index 11 is set
			// before the loop and stays set for every row.
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext()) {
				BatchRawDataBean gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				ArrayList<String> tok = gBean.getTok();			
				try {
					errorBroker.setCurrentItems(tok, lineNumber, 29);
					processRuleCreate(tok, lineNumber, dataBean, delegate, operationsBroker, errorBroker);
				}
				catch (BatchIgnoreExceptionException bie) {
					// A row-level failure is logged and flagged, then the loop continues with the
					// next row instead of aborting the file.
					logger.error(bie.getMessage());
					BatchOperationsUtil.logFlagAndDump(errorBroker, bie.getMessage(), dataBean, 
							operationsBroker.getOutputFileBroker(), logger);
				}
	 		}
		} 
	 	catch (OutOfMemoryError oome) {
	 	   // OutOfMemoryError is turned into SPMOutOfMemoryException carrying the last line number
	 	   // reached, after the message has been flagged and dumped.
	 	   logger.error(oome);
	 		emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.logFlagAndDump(errorBroker, emsg, dataBean, 
					operationsBroker.getOutputFileBroker(), logger);
			throw new SPMOutOfMemoryException(emsg); 	 	   
	 	}
	 	catch (SPMException se) {
	 	   // An SPMException is flagged and then rethrown as a new SPMException carrying only the
	 	   // original message, which stops processing of the whole file.
	 	   logger.error(se);
		   BatchOperationsUtil.logFlagAndDump(errorBroker, se.getMessage(), dataBean, 
				operationsBroker.getOutputFileBroker(), logger);
		   throw new SPMException(se.getMessage()); 	   
	 	}
	 	catch (Exception e) {
	 	   // Any other exception is flagged with a generic message holding the last line number
	 	   // and rethrown as SPMException, ending the pass.
	 	   logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber));
	  		BatchOperationsUtil.logFlagAndDump(errorBroker, emsg, dataBean, 
					operationsBroker.getOutputFileBroker(), logger);
			throw new SPMException(emsg);
	 	}
   }

   // ---------------------------------------------------
   //  MODIFY: read input file
   // --------------------------------------------------

   private static void readLoopRulesModify(File dataFile, BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {

	   String inputFile = null;
	   if (logger.isDebugEnabled()) {
		   inputFile = RB.getString("bmf.object.input.file.rule.txt");
		   logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
	   }
   
	   int lineNumber = 1;
		String emsg;

		// Ensure we translate the formula appropriately with the id/name
		try {
			// Unlike the create pass, the output file index is set before reading, and no
			// duplicate check is run across rows.
			errorBroker.setOutputFileIndex(11);
			String projectId = dataBean.getProjectArg().getProject().getId();
			String cultureId = dataBean.getProjectArg().getProject().getDefaultCulture();
			FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator (
					CoreHelper.getUserContext().getKey(), cultureId, projectId, true);
			DelegateFormula delegate = new DelegateFormula(translator);
						
			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows(dataFile, 
					dataBean, inputFile, 0);
			
			if (!hasNonzeroGeneralRowCount(generalBeans.size(), "bmf.object.input.file.rule.txt", operationsBroker)) 
				return;
			
			// go through, processing one line/object at a time
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext()) {
				BatchRawDataBean gBean = generalIter.next();
				lineNumber = gBean.getLineNumber();
				ArrayList<String> tok = gBean.getTok();			
				try {
					errorBroker.setCurrentItems(tok, lineNumber, 29);
					processRuleModify(tok, lineNumber, dataBean, delegate, operationsBroker, errorBroker);
				}
				catch (BatchIgnoreExceptionException bie) {
					// Same per-row recovery as the create pass: the row's error is flagged and the
					// loop carries on with the next row.
					logger.error(bie.getMessage());
			  		BatchOperationsUtil.logFlagAndDump(errorBroker, bie.getMessage(), dataBean, 
									operationsBroker.getOutputFileBroker(), logger);
				}
	 		}
		} 
	 	catch (OutOfMemoryError oome) {
	 	   // Outer failures are reported and rethrown as in readLoopRulesCreate, which also stops
	 	   // processRules before the association pass runs.
	 	   logger.error(oome);
	 		emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber));
			BatchOperationsUtil.logFlagAndDump(errorBroker, emsg, dataBean, 
					operationsBroker.getOutputFileBroker(), logger);
			throw new SPMOutOfMemoryException(emsg); 	 	   
	 	}
	 	catch (SPMException se) {
	 	   logger.error(se);
		   BatchOperationsUtil.logFlagAndDump(errorBroker, se.getMessage(), dataBean, 
				operationsBroker.getOutputFileBroker(), logger);
		   throw new SPMException(se.getMessage()); 	   
	 	}
	 	catch (Exception e) {
	 	   logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
					RB.getString("bmf.object.input.file.project.txt"), Integer.toString(lineNumber));
	  		BatchOperationsUtil.logFlagAndDump(errorBroker, emsg, dataBean, 
					operationsBroker.getOutputFileBroker(), logger);
			throw new SPMException(emsg);
	 	}
   }
      
   // ---------------------------------------------------
   //  MODIFY: read input file - associations
   // --------------------------------------------------
   
   private static void readLoopRuleAssociationsModify(File dataFile, BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException {

	   // Reads the same data file a second time with its own CSVReader and counts lines itself,
	   // instead of using the general rows read for the rule pass.
	   CSVReader csvReader = null; 
	   String inputFile = RB.getString("bmf.object.input.file.rule.txt");

	   boolean debug = logger.isDebugEnabled();
	   int lineNumber = 1;
	   String emsg;
	   
	   // Fresh verified lists are created for this pass; cleanupModify sets them back to null
	   // afterwards.
	   dataBean.setVerifiedElements(new ArrayList<>());
	   dataBean.setVerifiedColumnDefs(new ArrayList<>());
	   dataBean.setVerifiedPeriods(new ArrayList<>());
	   
	   try {
			csvReader = new CSVReader(dataFile, dataBean.getInputEncoding());
			ArrayList<String> tok = csvReader.readNext();
			// readNext returns null at the end of the file, which ends the loop; lineNumber grows
			// by one for every record read, ignored ones included, so it tracks the record's
			// position in the file.
			while (tok != null) {
				// Log what we got, then proceed to process normally
				if (debug) {
					logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt", 
							inputFile, Integer.toString(lineNumber)));
					logger.debug(BatchTokenUtil.dumpTokens(tok));
				}
				
				// Rows that isIgnore accepts are skipped without any error state being set.
				if (!BatchOperationsUtil.isIgnore(tok)) {
					errorBroker.setCurrentItems(tok, lineNumber, 30);
					try {
						// The first token selects the keyword, and only rows whose keyword index
						// is 30 are processed here; every other row is passed over. Before
						// processing, the broker's item type is switched from 30 to 29.
						int keywordType = BatchOperationsUtil.getKeywordIndex(tok.get(0), 29);
						if (keywordType == 30) {
							errorBroker.setCurrentItems(tok, lineNumber, 29);
							processRuleAssociationModify(tok, lineNumber, dataBean, operationsBroker, errorBroker);  					
						}
					}
					catch (BatchIgnoreExceptionException bie) {
						// As in the rule passes, a failed association row is flagged and the loop
						// moves on to the next record.
						logger.error(bie);
				  		BatchOperationsUtil.logFlagAndDump(errorBroker, bie.getMessage(), dataBean, 
								operationsBroker.getOutputFileBroker(), logger);						
					}
				}
				tok = csvReader.readNext();
				lineNumber++;
			}
		}
		catch (UnsupportedEncodingException uce) {
		   // Unlike the rule passes, none of these outer handlers rethrow: encoding, memory and
		   // unexpected errors are flagged and the method returns normally, so processRules still
		   // runs cleanupModify.
		   logger.error(uce);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt",
					dataBean.getInputEncoding());
	  		BatchOperationsUtil.logFlagAndDump(errorBroker, emsg, dataBean, 
								operationsBroker.getOutputFileBroker(), logger);
		}
		catch (OutOfMemoryError oome) {
		   logger.error(oome);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt",
					inputFile, Integer.toString(lineNumber));
			BatchOperationsUtil.logFlagAndDump(errorBroker, emsg, dataBean, 
								operationsBroker.getOutputFileBroker(), logger);
		}
		catch (Exception e) {
		   logger.error(e);
			emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt",
					inputFile, Integer.toString(lineNumber));
			BatchOperationsUtil.logFlagAndDump(errorBroker, emsg, dataBean, 
								operationsBroker.getOutputFileBroker(), logger);
		}
		finally {
			// Runs on every path, including when the CSVReader constructor threw and csvReader is
			// still null.
			BatchOperationsUtil.closeReader(csvReader);
		}
   }

   // ---------------------------------------------------
   //  CREATE: process individual rules
   // --------------------------------------------------

	private static void processRuleCreate(ArrayList<String> tok, int lineNumber, 
			BatchDataBean dataBean, DelegateFormula delegate, OperationsObjectBroker operationsBroker, 
				BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		
		// Parse, validation and build run in that order, so a rule that fails parsing or
		// validation is never created. Any exception, checked or not, is rethrown as
		// BatchIgnoreExceptionException so the caller skips just this row.
		try {
			// Parse each rule and conditionally create
			BatchRulesBean rBean = BatchRulesFileIO.parseNewRulesData(tok, dataBean, operationsBroker, errorBroker);
			BatchRulesValidate.additionalValidationCreate(tok, lineNumber, rBean, dataBean, delegate, errorBroker);
			BatchRuleBuilder.createRule(rBean, dataBean, operationsBroker, errorBroker);
		}
		catch (BatchIgnoreExceptionException bie) {
		   logger.error(bie);
			throw new BatchIgnoreExceptionException(bie);   		
		}
		catch (Exception e) {
		   logger.error(e);
			throw new BatchIgnoreExceptionException(e);   		
		}
	}	
	      
   

   // ---------------------------------------------------
   //  MODIFY: process individual rules
   // --------------------------------------------------

	private static void processRuleModify(ArrayList<String> tok, int lineNumber, 
			BatchDataBean dataBean, DelegateFormula delegate, OperationsObjectBroker operationsBroker, 
				BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		
		// The operation code comes from the second token. Code 5 rows do nothing. Code 2 rows are
		// parsed and sent to modifyRule without the extra validation, and every other code is
		// parsed, validated and modified. A failure reading the code, for example a row with fewer
		// than two tokens, also becomes a BatchIgnoreExceptionException.
		try {
			// From the operation code, produce the object to be parsed
			int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.input.file.rule.txt", tok.get(1), 
					"bmf.header.operation.code.txt", errorBroker);
			if (operationCode != 5) {
				BatchRulesBean rBean = BatchRulesFileIO.parseModRulesData(tok, operationCode, dataBean, operationsBroker,
						errorBroker); 
				if (operationCode != 2)
					BatchRulesValidate.additionalValidationModify(tok, lineNumber, rBean, dataBean, delegate, operationsBroker, errorBroker);
				BatchRuleBuilder.modifyRule(rBean, dataBean, operationsBroker, errorBroker); 
			}
		}
		catch (BatchIgnoreExceptionException bie) {
		   logger.error(bie);
			throw new BatchIgnoreExceptionException(bie);   		
		}
		catch (Exception e) {
		   logger.error(e);
			throw new BatchIgnoreExceptionException(e);   		
		}
	}	

	
   // ---------------------------------------------------
   //  MODIFY: process individual rule assocs
   // --------------------------------------------------

	private static void processRuleAssociationModify(ArrayList<String> tok, int lineNumber, 
			BatchDataBean dataBean,  OperationsObjectBroker operationsBroker, 	
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		
		// Code 5 rows are skipped as in processRuleModify. For any other code the parsed bean is
		// stamped with the code before validation and building, so both receive it on the bean.
		try {
			// Parse each rule association and conditionally modify
			int operationCode = BatchOperationsFileIO.getOperationCode("bmf.object.input.file.rule.txt", tok.get(1), 
					"bmf.header.operation.code.txt", errorBroker);
			if (operationCode != 5) {
				BatchRuleAssociationBean raBean = BatchRulesFileIO.parseModRulesAssociationData(tok, dataBean, operationsBroker,
						errorBroker); 
				raBean.setOperationCode(operationCode);
				
				//  Validate the association, then apply it to its rule
				BatchRulesValidate.additionalValidationAssociationsModify(raBean, lineNumber, dataBean, operationsBroker, 
						errorBroker);
				BatchRuleBuilder.modifyRuleAssociations(raBean, dataBean, operationsBroker, errorBroker); 
			}
		}
		catch (BatchIgnoreExceptionException bie) {
		   logger.error(bie);
			throw new BatchIgnoreExceptionException(bie); 
		}
		catch (Exception e) {
		   logger.error(e);
			throw new BatchIgnoreExceptionException(e);   		
		}
	}

   

      
	// --------------------------
	//    Add Rule Associations - used for both create and modify
	// --------------------------
	private static void addRuleAssociations(BatchRulesBean rBean, int operationCode,
			int lineNumber, ArrayList<BatchRuleAssociationBean> ruleAssociationBeans,
			boolean isMigrate) throws BatchIgnoreExceptionException {

		// We add a rule association (for CREATE) or conditionally modify (if rule/assoc match)
		ArrayList<BatchRuleAssociationBean> ruleBeanParms = rBean.getRuleAssociationBeans();
		
		// Scans every candidate association and appends each one that processRuleAssociation
		// accepts to the list returned by rBean.getRuleAssociationBeans(); null results are
		// dropped. An exception from one candidate stops the scan, and earlier matches stay
		// appended.
		Iterator<BatchRuleAssociationBean> iter = ruleAssociationBeans.iterator();
		while (iter.hasNext()) {
			// Only associations that belong to this rule are added
			BatchRuleAssociationBean ruleAssoc = iter.next();
			BatchRuleAssociationBean processedBean = processRuleAssociation(rBean, ruleAssoc, operationCode,
					lineNumber, isMigrate);
			if (processedBean != null)
				ruleBeanParms.add(processedBean);
		}	
	}

	
	private static BatchRuleAssociationBean processRuleAssociation(BatchRulesBean rBean, 
			BatchRuleAssociationBean raBean, int operationCode, int lineNumber, boolean isMigrate) throws BatchIgnoreExceptionException {

		// Code 3 uses the matching in isAssociationGoodForAdd, which depends on the migrate flag;
		// code 1 keeps the association only when its id equals the rule's id; any other code
		// returns null, so nothing is added.
		if (operationCode == 3) {
			if (isAssociationGoodForAdd(rBean, raBean, lineNumber, isMigrate)) {
				return raBean;
			}
		}
		else if (operationCode == 1) {
			if (raBean.getId().equals(rBean.getId())) {					
				return raBean;				
			}
		}
		return null;

	}
	

	private static boolean isAssociationGoodForAdd(BatchRulesBean rBean, 
			BatchRuleAssociationBean raBean, int lineNumber, boolean isMigrate) 
					throws BatchIgnoreExceptionException {
		
		// In migrate mode only an exact id match counts; a mismatch falls through to false.
		if (isMigrate) {
			// Migrate: match associated obj guid against rBean guid
			if (raBean.getId().equals(rBean.getId())) 
				return true;
		}
		else {
			// Non-migrate: need to match textual refNumber (if not GUID)
			String value = raBean.getId();
			// For rules not keyed by GUID, the association id must parse as an int. For example,
			// id "12" against a rule with refNumber 12 returns true. Against refNumber 7 it
			// returns false, but the association's refNumber is still set to 12. An id such as
			// "R12", or a null id, fails parseInt and becomes a BatchIgnoreExceptionException with
			// the formatted message.
			if (!rBean.isGuidBased()) {
				try {
					int refnum = Integer.parseInt(value);
					raBean.setRefNumber(refnum);
					if (refnum == rBean.getRefNumber()) {
						return true;
					}
				}
				catch (Exception e) {
				   logger.error(e);					
					String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_RULEASSOC_ID,                             
							raBean.getId(), RB.getString("bmf.object.input.file.rule.txt"),
							RB.getString("bmf.header.rules.id.txt"), value, Integer.toString(lineNumber));                       
					throw new BatchIgnoreExceptionException(emsg);   	            			          	          	              
				}    				
			}
			else {  
				// GUID based: compare the ids directly
				if (value.equals(rBean.getId())) {					
					return true;
				}
			}
		}
		// Reached for an id mismatch in migrate or GUID mode and for a parsed but unequal
		// reference number.
		return false;
	}

   /**
    * Has no statements; the create path leaves dataBean's verified lists as they are.
    */
   private static void cleanupCreate(BatchDataBean dataBean) {
	
   }
   
   /**
    * Sets to null the four lists the modify path created: verified rules in processRules, and
    * elements, column definitions and periods in readLoopRuleAssociationsModify.
    */
   private static void cleanupModify(BatchDataBean dataBean) {
       dataBean.setVerifiedElements(null); 
       dataBean.setVerifiedColumnDefs(null); 
       dataBean.setVerifiedPeriods(null);
       dataBean.setVerifiedRules(null);
   }
   
}

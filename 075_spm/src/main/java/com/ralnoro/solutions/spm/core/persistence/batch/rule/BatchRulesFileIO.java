/*
 * Turns one tokenized line of a batch rules file into a bean. A new-rule or modify-rule line
 * becomes a BatchRulesBean, and a modify-association line becomes a BatchRuleAssociationBean. Each
 * public entry point builds an empty bean, gets the minimum token count for the input version from
 * BatchVersionUtil, checks the line against it and records that count on the error broker. It then
 * fills the bean through a private parser followed by a version hook. The parsers read fixed
 * column positions, so the position constants define the layout that BatchRulesOutput writes back
 * in the same order.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.rule;

import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRuleAssociationBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRulesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.util.ArrayList;

/**
 * Every member is static and the methods keep no state of their own; the only object shared across
 * a parse is the error broker passed in.
 */
public class BatchRulesFileIO extends BatchOperationsFileIO {

	/**
   * Minimum number of columns per line. Different rule lines require different numbers of fields
   * depending on whether it is newRule/modRule or modRuleAssociation.
   */
	public static final int RULES_NEWRULES_MINCOLS_55 = 12;
	/**
	 * A modify-rule line has one column more than a new-rule line (13 against 12) because its
	 * operation code sits at index 1. Each count is the highest column index plus one: 11+1 for
	 * new rules, 12+1 for modify rules and 6+1 for associations.
	 */
	public static final int RULES_MODRULES_MINCOLS_55 = 13;
	public static final int RULES_MODRULESASSOC_MINCOLS_55 = 7;

	// header values
	public static final String HEADER_RULEID = "bmf.header.rules.id.txt";
	/**
	 * These resource keys are handed to the field readers as the column label, and
	 * BatchRulesOutput resolves the same keys to write its header line.
	 */
	public static final String HEADER_TYPE = "bmf.header.rules.type.txt";
	public static final String HEADER_LOWBOUND = "bmf.header.rules.lower.txt";
	public static final String HEADER_HIGHBOUND = "bmf.header.rules.upper.txt";
	public static final String HEADER_MAXLENGTH = "bmf.header.rules.max.txt";
	public static final String HEADER_CHOICELIST = "bmf.header.rules.choice.txt";
	public static final String HEADER_FORMULA = "bmf.header.rules.formula.txt";
	/**
	 * These four keys are private here, and BatchRulesOutput declares its own copies with
	 * identical text, so a changed key must be changed in both classes.
	 */
	private static final String HEADER_RULE_NAME = "bmf.header.rules.name.txt";
	private static final String HEADER_RULE_DESC = "bmf.header.rules.desc.txt";
	private static final String HEADER_REQ_ENTRY = "bmf.header.rules.req.entry.txt";
	private static final String HEADER_VALIDATIONMSG = "bmf.header.rules.validation.msg.txt";
 	public static final String HEADER_ASSOCTYPE = "bmf.header.rules.association.type.txt";
 	
	// column constants for the batch definition file
	public static final int DFILE_POS_NEWRULE_KEYWORD = 0;
	/**
	 * New-rule layout: the keyword is at 0 and the reference number at 1, followed by ten rule
	 * fields running from name (2) to validation message (11).
	 */
	public static final int DFILE_POS_NEWRULE_REFNUM = 1;
	private static final int DFILE_POS_NEWRULE_NAME = 2; 
	private static final int DFILE_POS_NEWRULE_DESC = 3; 			
	private static final int DFILE_POS_NEWRULE_REQ_ENTRY = 4; 	
	private static final int DFILE_POS_NEWRULE_TYPE = 5;
	private static final int DFILE_POS_NEWRULE_LOWBOUND = 6;
	private static final int DFILE_POS_NEWRULE_HIGHBOUND = 7;
	private static final int DFILE_POS_NEWRULE_MAXLENGTH = 8;
	private static final int DFILE_POS_NEWRULE_CHOICELIST = 9;
	private static final int DFILE_POS_NEWRULE_FORMULA = 10;
	private static final int DFILE_POS_NEWRULE_VALIDATIONMSG = 11;
	
	/**
	 * parseModAssociation reads from index 2 onward: rule id, element id, column id, period id and
	 * association type.
	 */
	public static final int DFILE_POS_MODRULEASSOC_OPCODE = 1;	
	private static final int DFILE_POS_MODRULEASSOC_ID = 2;
	private static final int DFILE_POS_MODRULEASSOC_ELEMENTID = 3; 
	private static final int DFILE_POS_MODRULEASSOC_COLUMNID = 4;
	private static final int DFILE_POS_MODRULEASSOC_PERIODID = 5;
	private static final int DFILE_POS_MODRULEASSOC_ASSOCTYPE = 6; 		

	/**
	 * This is the new-rule layout shifted one place right. The operation code takes index 1 and
	 * the rule id or reference number takes 2, so the name moves from 2 to 3 and the validation
	 * message from 11 to 12.
	 */
	public static final int DFILE_POS_MODRULE_KEYWORD = 0;
	public static final int DFILE_POS_MODRULE_OPCODE = 1;
	private static final int DFILE_POS_MODRULE_RULEID = 2;
	private static final int DFILE_POS_MODRULE_RULENAME = 3; 
	private static final int DFILE_POS_MODRULE_DESC = 4; 			
	private static final int DFILE_POS_MODRULE_REQ_ENTRY = 5; 	
	private static final int DFILE_POS_MODRULE_TYPE = 6;
	private static final int DFILE_POS_MODRULE_LOWBOUND = 7;
	private static final int DFILE_POS_MODRULE_HIGHBOUND = 8;
	private static final int DFILE_POS_MODRULE_MAXLENGTH = 9;
	private static final int DFILE_POS_MODRULE_CHOICELIST = 10;
	private static final int DFILE_POS_MODRULE_FORMULA = 11;
	private static final int DFILE_POS_MODRULE_VALIDATIONMSG = 12;

	/**
	 * These are codes for the value read at DFILE_POS_MODRULEASSOC_ASSOCTYPE; parseModAssociation
	 * stores the integer as read without comparing it to them.
	 */
	public static final int RULE_ASSOCIATION_TYPE_VALUE = 1;
	public static final int RULE_ASSOCIATION_TYPE_TEXT = 2;

	/**
   * Parses a rules file String and returns a BatchRulesBean containing all of the data.
   */
	public static BatchRulesBean parseNewRulesData(ArrayList<String> tok, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		BatchRulesBean rBean=new BatchRulesBean();		
		// The minimum column count is computed per file version here instead of being taken from
		// the fixed RULES_*_MINCOLS_55 constants.
		int mincols=BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(), 29, 4);
		// parseNew reads up to index 11 with tok.get and would throw IndexOutOfBoundsException on
		// a shorter list, so this check has to run before it.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.rule.txt", "bmf.object.type.rule.txt", mincols, errorBroker);
		errorBroker.setCurrentTokenLength(mincols);  // recall setting for error messages
		parseNew(tok, rBean,dataBean, errorBroker);
		// The hook runs on the same bean after parseNew; its switch has only a default case, so it
		// returns without change for every version.
		parseNewRuleVersionBased(tok, rBean, dataBean.getVersionIn(), errorBroker);	
		return rBean;
	}
	
	/**
   * Parses a 'Modify Rule' data file String and returns a BatchRulesBean containing all of
   * the data.
   */
	public static BatchRulesBean parseModRulesData(ArrayList<String> tok, int operationCode,
		BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		BatchRulesBean rBean=new BatchRulesBean();
		// The minimum does not depend on operationCode. A delete line (code 2) must therefore pass
		// the same column check even though parseMod stops after reading the rule id.
		int mincols=BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(), 29, 1);
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.rule.txt", "bmf.object.type.rule.txt", mincols, errorBroker);
		errorBroker.setCurrentTokenLength(mincols);  // recall setting for error messages								
		// parseMod stores operationCode on the bean and branches on it to decide how to read the
		// id column and whether to read the rest.
		parseMod(tok, operationCode, rBean, dataBean, errorBroker);
		parseNewRuleVersionBased(tok, rBean, dataBean.getVersionIn(), errorBroker);	
		return rBean;
	}
	
	/**
   * Parses a 'Modify Association' data file String and returns a BatchRuleAssociationBean containing all of
   * the data.
   */
	public static BatchRuleAssociationBean parseModRulesAssociationData(ArrayList<String> tok, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		BatchRuleAssociationBean rBean=new BatchRuleAssociationBean();
		// Associations ask for a different version-dependent minimum than rules do;
		// parseModAssociation reads up to index 6.
		int mincols=BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(), 30, 1);
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.rule.txt", "bmf.object.type.rule.txt", mincols, errorBroker);
		errorBroker.setCurrentTokenLength(mincols);  // recall setting for error messages
										
		parseModAssociation(tok, rBean, dataBean, errorBroker);									
		parseModRuleAssociationVersionBased(tok, rBean, dataBean.getVersionIn(), errorBroker);
		return rBean;
	}

	/**
   * Parses a 'New Rule' data file String and populates the BatchRulesBean with the data.
   */
	private static void parseNew(ArrayList<String> tok, BatchRulesBean rBean, BatchDataBean dataBean,
		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		// temp variables
		int refnum;
		// BatchRulesOutput checks the lower bound, upper bound and maximum length for null,
		// writing a single space in their place, so these three are held in boxed types.
		Integer maxlength;
		String name, description, choiceList, formulaText, validationMsg,value;
		Double lower, upper;
		Integer type;
		boolean isRequiredEntry;
		
		// check rule reference number		
		refnum = getReferenceNumber("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_REFNUM), "bmf.header.reference.number.txt", false,	errorBroker);

		// The name is read with getLabel, while the other text columns go through getValue with an
		// explicit length argument.
		name=getLabel("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_NAME), false,	HEADER_RULE_NAME, errorBroker);

		// The description and validation message are passed a length of 255, and the
		// required-entry, choice-list and formula columns are passed 65536.
		description=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_DESC), 255, true,	HEADER_RULE_DESC, errorBroker);
		
		value=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_REQ_ENTRY), 65536, false,	HEADER_REQ_ENTRY, errorBroker);
		// The required-entry column arrives as text and becomes a boolean through getYesKeyword;
		// BatchRulesOutput writes it back as YES/NO, or 42/43 in short form.
		isRequiredEntry=BatchOperationsUtil.getYesKeyword(value);
						
		type=getInteger("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_TYPE), false, HEADER_TYPE, errorBroker);
		
		// Both bounds are parsed separately, and nothing here compares the lower bound against the
		// upper one.
		lower=getDouble("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_LOWBOUND), true,	HEADER_LOWBOUND, errorBroker);
		upper=getDouble("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_HIGHBOUND), true,	HEADER_HIGHBOUND, errorBroker);
		maxlength=getInteger("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_MAXLENGTH), true,	HEADER_MAXLENGTH, errorBroker);
		choiceList=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_CHOICELIST), 65536, true,	HEADER_CHOICELIST, errorBroker);
		formulaText=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_FORMULA), 65536,	true, HEADER_FORMULA, errorBroker);
		validationMsg=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_NEWRULE_VALIDATIONMSG), 255,	true, HEADER_VALIDATIONMSG, errorBroker);

		// set all of the values in the object tree
		rBean.setRefNumber(refnum);
		// Together with setRefNumber above, the bean is filled only after every column has been
		// read, so a reader that throws leaves it with none of these fields set.
		rBean.setRuleName(name);
		rBean.setRuleDescription(description);
		rBean.setRequiredEntry(isRequiredEntry);
		rBean.setRuleType(type);
		rBean.setLowerBound(lower);
		rBean.setUpperBound(upper);
		rBean.setMaximumLength(maxlength);
		rBean.setChoiceText(choiceList);
		rBean.setFormulaText(formulaText);
		rBean.setValidationMessage(validationMsg);
		
	}

	/**
   * Parses a 'Modify Rule' data file String and populates the BatchRulesBean with the data.
   */
	private static void parseMod(ArrayList<String> tok, int operationCode, BatchRulesBean rBean, BatchDataBean dataBean,
		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		String name, description, choiceList, formulaText, validationMsg,value;
		Double lower, upper;
		Integer type, maxlength;
		boolean isRequiredEntry;
		// The code is stored before any column is read, so even a delete bean carries it.
		rBean.setOperationCode(operationCode);

		// check rule ID 
		if(operationCode==3){
		// For code 3, checkActionIfMigrate runs first, and the migrate flag then decides how
		// column 2 is read.
		checkActionIfMigrate(dataBean.isMigrate(), operationCode, "bmf.object.input.file.rule.txt", "bmf.object.type.rules.txt", errorBroker);
		// When migrating, column 2 holds a rule id string, and setGuidBased(true) records that the
		// bean carries an id rather than a reference number.
		if(dataBean.isMigrate()){	
			String ruleId=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_RULEID), 65536, false, HEADER_RULEID, errorBroker);	
			rBean.setId(ruleId);
			rBean.setGuidBased(true);
		} else {
			// When not migrating, the same column is parsed as a reference number, and guidBased
			// is left as the bean holds it.
			int refnum = getReferenceNumber("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_RULEID),	"bmf.header.reference.number.txt", false, errorBroker);		
			rBean.setRefNumber(refnum);
		}
		} else {
			// For every code other than 3, including delete (2), column 2 is read as a string id.
			String ruleId=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_RULEID), 65536, false, HEADER_RULEID, errorBroker);	
			rBean.setId(ruleId);
			rBean.setGuidBased(true);		
		}
		
		// if this is a Delete operation, we're done.
		if (operationCode==2) {return;}
	
		// A delete has already returned, so only other codes reach here; every position is one to
		// the right of its new-rule counterpart.
		name=getLabel("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_RULENAME), false,	HEADER_RULE_NAME, errorBroker);

		description=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_DESC), 255, true,	HEADER_RULE_DESC, errorBroker);
		
		value=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_REQ_ENTRY), 65536, false,	HEADER_REQ_ENTRY, errorBroker);
		isRequiredEntry=BatchOperationsUtil.getYesKeyword(value);
						
		type=getInteger("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_TYPE), false, HEADER_TYPE, errorBroker);
		
		lower=getDouble("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_LOWBOUND), true,	HEADER_LOWBOUND, errorBroker);
		upper=getDouble("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_HIGHBOUND), true,	HEADER_HIGHBOUND, errorBroker);
		maxlength=getInteger("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_MAXLENGTH), true,	HEADER_MAXLENGTH, errorBroker);
		choiceList=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_CHOICELIST), 65536, true,	HEADER_CHOICELIST, errorBroker);
		formulaText=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_FORMULA), 65536,	true, HEADER_FORMULA, errorBroker);
		validationMsg=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULE_VALIDATIONMSG), 255,	true, HEADER_VALIDATIONMSG, errorBroker);

		// set all of the values in the object tree
		rBean.setRuleName(name);
		// Unlike parseNew, nothing here sets the reference number; it is set only by the
		// non-migrate code-3 branch above.
		rBean.setRuleDescription(description);
		rBean.setRequiredEntry(isRequiredEntry);
		rBean.setRuleType(type);
		rBean.setLowerBound(lower);
		rBean.setUpperBound(upper);
		rBean.setMaximumLength(maxlength);
		rBean.setChoiceText(choiceList);
		rBean.setFormulaText(formulaText);
		rBean.setValidationMessage(validationMsg);
	}

	/**
	 * Reads columns 2 to 6 of an association line into raBean, and stores nothing until all five
	 * have been read.
	 */
	private static void parseModAssociation(ArrayList<String> tok, BatchRuleAssociationBean raBean, BatchDataBean dataBean,
		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		String id, elementId, columnId, periodId;
		Integer type;

		// check rule ID
		id=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULEASSOC_ID), 65536, false, HEADER_RULEID, errorBroker);	
		// These three use literal header keys, the same literals that BatchRulesOutput uses for
		// the association header.
		elementId=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULEASSOC_ELEMENTID), 65536, false, "bmf.header.element.id.txt", errorBroker);
		columnId=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULEASSOC_COLUMNID), 65536, false, "bmf.header.column.id.txt", errorBroker);
		periodId=getValue("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULEASSOC_PERIODID), 65536, false, "bmf.header.period.id.txt", errorBroker);
		// The association type goes to setRuleAssociation as read and is not restricted to
		// RULE_ASSOCIATION_TYPE_VALUE or RULE_ASSOCIATION_TYPE_TEXT here.
		type=getInteger("bmf.object.input.file.rule.txt", tok.get(DFILE_POS_MODRULEASSOC_ASSOCTYPE), false, HEADER_ASSOCTYPE, errorBroker);
		
		// set all of the values in the object tree
		raBean.setRuleId(id);
		raBean.setElementId(elementId);
		raBean.setColumnId(columnId);
		raBean.setPeriodId(periodId);	
		raBean.setRuleAssociation(type);	
	}
	
	/**
   * Version-specific parsing of file attributes; currently no version needs any.
   */
	private static void parseNewRuleVersionBased(ArrayList<String> tok, BatchRulesBean rBean, int versionIn,
		BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		// A version-specific column would be read by adding a case here; parseNew or parseMod has
		// already filled the common fields when this runs.
		switch (versionIn) {
			default:
				return;
		}
	}
	

	/**
   * Version-specific parsing of file attributes; currently no version needs any.
   */
	private static void parseModRuleAssociationVersionBased(ArrayList<String> tok, BatchRuleAssociationBean raBean,
							  int versionIn, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		// This runs after parseModAssociation on the same bean, and every version falls to the
		// default branch and returns.
		switch (versionIn) {
			default:
				return;
		}
	}
}

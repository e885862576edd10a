/*
 * Writes rule and rule-association records, and their header lines, through a CSVWriter in the
 * column layout that BatchRulesFileIO parses. Each public method switches on the file version, and
 * every version falls to a default branch that calls a private writer. Action 3 or 2 selects the
 * modify layout (operation code plus rule id, 13 columns), and any other action selects the
 * new-rule layout (reference number, 12 columns). Association records are written only for actions
 * 3 and 2. displayShort replaces keywords and YES/NO with numeric codes.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.rule;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRuleAssociationBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRulesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;

public class BatchRulesOutput {

	/**
	 * These keys have the same text as those in BatchRulesFileIO and are resolved through
	 * RB.getString when a header is written.
	 */
	private static final String HEADER_RULE_NAME = "bmf.header.rules.name.txt";
	private static final String HEADER_RULE_DESC = "bmf.header.rules.desc.txt";
	private static final String HEADER_REQ_ENTRY = "bmf.header.rules.req.entry.txt";
	private static final String HEADER_TYPE = "bmf.header.rules.type.txt";
	private static final String HEADER_LOWBOUND = "bmf.header.rules.lower.txt";
	private static final String HEADER_HIGHBOUND = "bmf.header.rules.upper.txt";
	private static final String HEADER_MAXLENGTH = "bmf.header.rules.max.txt";
	private static final String HEADER_CHOICELIST = "bmf.header.rules.choice.txt";
	private static final String HEADER_FORMULA = "bmf.header.rules.formula.txt";
	private static final String HEADER_VALIDATIONMSG = "bmf.header.rules.validation.msg.txt";
	private static final String HEADER_RULEID= "bmf.header.rules.id.txt";
	private static final String HEADER_ASSOCTYPE= "bmf.header.rules.association.type.txt";	

	/**
   * Writes the rules header line for the given file version.
   */
	public static void writeRulesHeader(CSVWriter writer, int versionIn, int action, boolean displayShort) throws UnsupportedEncodingException, Exception {
		// Only a default branch exists, so every version gets the same header.
		switch (versionIn) {			
			default:
				writeRulesHeader(writer, action, displayShort);
		}
	}
	
	/**
   * Writes the rule association header line for the given file version.
   */
	public static void writeRulesAssociationHeader(CSVWriter writer, int versionIn, int action, boolean displayShort) throws UnsupportedEncodingException, Exception {
		switch (versionIn) {			
			default:
				writeRulesAssociationHeader(writer, action, displayShort);
		}
	}
		
	/**
	 * The caller supplies lineData, which must hold at least 13 entries for action 3 or 2 (indexes
	 * 0 to 12) and 12 otherwise.
	 */
	public static void writeRuleGeneral(BatchRulesBean rBean, CSVWriter writer, int versionIn, int action, String[] lineData, BatchDataBean dataBean, boolean displayShort)  throws UnsupportedEncodingException, Exception {	
		switch (versionIn) {			
			default:
				writeRuleData(rBean, writer, action, lineData, dataBean, displayShort);
		}
	}
	
	/**
	 * Here action comes before versionIn, the reverse of writeRuleGeneral. Both are int, so
	 * swapped arguments still compile but pick the wrong layout.
	 */
	public static void writeRuleAssociationGeneral(BatchRuleAssociationBean raBean, CSVWriter writer, int action, int versionIn, String[] lineData, BatchDataBean dataBean, boolean displayShort)  throws UnsupportedEncodingException, Exception {	
		switch (versionIn) {			
			default:
				writeRuleAssociationData(raBean, writer, action, lineData, dataBean, displayShort);
		}
	}
	
	private static void writeRuleData(BatchRulesBean rBean, CSVWriter writer, int action, String[] lineData, BatchDataBean dataBean, boolean displayShort) throws Exception {

		int i = 0;
		int len;
		// The modify layout has three prefix columns (keyword, operation code, id) plus the ten
		// from writeRuleDataCommon, giving 3+10 = 13.
		if (action == 3 || action == 2) {	
			len = 13;
			if (displayShort) {lineData[i++] = "6";}
			else {lineData[i++] = "GENERAL";}	
			// The operation-code column holds the migrate constant when migrating and a single
			// space otherwise.
			if(dataBean.isMigrate()){lineData[i++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;}
			else{lineData[i++] = " ";
			}	
			lineData[i++] = rBean.getId();		 		 
			// writeRuleDataCommon receives the index by value and writes from position 3; the
			// local i is not advanced, since len is already fixed.
			writeRuleDataCommon(rBean, lineData, i, displayShort);						
		}
		// NEW RULE
		else {
			// The new layout has two prefix columns (keyword, reference number) plus ten, giving
			// 2+10 = 12.
			len = 12;
			if (displayShort) {lineData[i++] = "6";}
			else {lineData[i++] = "GENERAL";}
			lineData[i++] = Integer.toString(rBean.getRefNumber());
			writeRuleDataCommon(rBean, lineData, i, displayShort);
		}
		
		writer.writeNext(lineData, len);	
	}
	
	private static void writeRuleAssociationData(BatchRuleAssociationBean raBean, CSVWriter writer, int action, String[] lineData, BatchDataBean dataBean, boolean displayShort) throws Exception {
		// Any action other than 3 or 2 returns without writing, so new-rule actions emit no
		// association line.
		if (action != 3 && action != 2) {
			return ;
		}

		 int i = 0;	
	     int len = 7;
		 // The association record has seven columns, matching the seven that BatchRulesFileIO
		 // reads for an association line.
		 if (displayShort) {lineData[i++] = "49";}
	     else {lineData[i++] = "RULEASSOCIATION";}
	     if(dataBean.isMigrate()){lineData[i++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;}
	     else {lineData[i++] = " ";}
	     lineData[i++] = raBean.getId();
	     lineData[i++] = raBean.getElementId();
	     lineData[i++] = raBean.getColumnId();
	     lineData[i++] = raBean.getPeriodId();	    	
	     lineData[i++] = Integer.toString(raBean.getRuleAssociation());	    		   	    	
		 writer.writeNext(lineData, len);	 	 	
	}
	
	private static void writeRulesHeader(CSVWriter writer, int action, boolean displayShort) throws UnsupportedEncodingException, Exception {
		
		int i = 0;
		int len;
		String[] line;
		if (action == 3 || action == 2) {
			len = 13;
			line = new String[len];
			// In short form the keyword column is DFILE_POS_MODRULE_KEYWORD turned into text,
			// which gives "0".
			if (displayShort) {line[i++] = BatchRulesFileIO.DFILE_POS_MODRULE_KEYWORD+"";}
			else {line[i++] = "KEYWORD";}
			line[i++] = RB.getString("bmf.header.operation.code.txt");
			line[i++] = RB.getString(HEADER_RULEID);
			line[i++] = RB.getString(HEADER_RULE_NAME);
			line[i++] = RB.getString(HEADER_RULE_DESC);
			line[i++] = RB.getString(HEADER_REQ_ENTRY);
			line[i++] = RB.getString(HEADER_TYPE);
			line[i++] = RB.getString(HEADER_LOWBOUND);
			line[i++] = RB.getString(HEADER_HIGHBOUND);
			line[i++] = RB.getString(HEADER_MAXLENGTH);
			line[i++] = RB.getString(HEADER_CHOICELIST);
			line[i++] = RB.getString(HEADER_FORMULA);
			line[i++] = RB.getString(HEADER_VALIDATIONMSG);	
			
		}
		else {
			len = 12;
			line = new String[len];
			if (displayShort) {line[i++] = BatchRulesFileIO.DFILE_POS_NEWRULE_KEYWORD+"";}
			else {line[i++] = "KEYWORD";}
			line[i++] = RB.getString("bmf.header.reference.number.txt");
			line[i++] = RB.getString(HEADER_RULE_NAME);
			line[i++] = RB.getString(HEADER_RULE_DESC);
			line[i++] = RB.getString(HEADER_REQ_ENTRY);
			line[i++] = RB.getString(HEADER_TYPE);
			line[i++] = RB.getString(HEADER_LOWBOUND);
			line[i++] = RB.getString(HEADER_HIGHBOUND);
			line[i++] = RB.getString(HEADER_MAXLENGTH);
			line[i++] = RB.getString(HEADER_CHOICELIST);
			line[i++] = RB.getString(HEADER_FORMULA);
			line[i++] = RB.getString(HEADER_VALIDATIONMSG);
		}
		
		writer.writeNext(line, len);
	}
		
	private static void writeRulesAssociationHeader(CSVWriter writer, int action, boolean displayShort) throws UnsupportedEncodingException, Exception {
		
		int i = 0;
		int len = 7;
		String[] line = new String[len];
		// For actions other than 3 or 2 the seven entries stay null, and the line is still
		// written.
		if (action == 3 || action == 2) {
			if (displayShort) {line[i++] = "0";}
			else {line[i++] = "KEYWORD";}
			line[i++] = RB.getString("bmf.header.operation.code.txt");
			line[i++] = RB.getString(HEADER_RULEID);
			line[i++] = RB.getString("bmf.header.element.id.txt");
			line[i++] = RB.getString("bmf.header.column.id.txt");
			line[i++] = RB.getString("bmf.header.period.id.txt");	
			line[i++] = RB.getString(HEADER_ASSOCTYPE);	
		}		
		writer.writeNext(line, len);
	}
	
	/**
	 * Writes ten columns starting at index, in the order BatchRulesFileIO reads them; for example,
	 * index 3 fills positions 3 to 12.
	 */
	private static void writeRuleDataCommon(BatchRulesBean rBean, String[] lineData, int index, boolean displayShort) {
		
		int i = index;
		lineData[i++] = rBean.getRuleName();
		lineData[i++] = rBean.getRuleDescription();
		// BatchRulesFileIO turns this column back into a boolean with getYesKeyword.
		if (rBean.isRequiredEntry()) {
			if (displayShort) {lineData[i++] = "42";}
			else {lineData[i++] = "YES";}
		}
		else {
			if (displayShort) {lineData[i++] = "43";}
			else {lineData[i++] = "NO";}
		}
		lineData[i++] = Integer.toString(rBean.getRuleType());
		
		// A null bound or maximum length is written as a single space rather than left null.
		Double value = rBean.getLowerBound();
		if (value != null) {lineData[i++] = value.toString();}
		else {lineData[i++] = " ";}
		
		value = rBean.getUpperBound();
		if (value != null) {lineData[i++] = value.toString();}
		else {lineData[i++] = " ";}
		
		Integer intValue = rBean.getMaximumLength();
		if (intValue != null) { lineData[i++] = intValue.toString();}
		else {lineData[i++] = " ";}
		// The choice list, formula and validation message are copied as they are, so a null value
		// stays null in the array.
		lineData[i++] = rBean.getChoiceText();
		lineData[i++] = rBean.getFormulaText();
		lineData[i++] = rBean.getValidationMessage();
	}
}

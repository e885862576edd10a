/*
 * Turns token rows from a batch input file into link and link-parameter beans, then checks the
 * link type and each attached parameter. Each parse method first calls
 * BatchTokenUtil.checkTokenCount and then reads fixed column positions through the inherited
 * getters, which report problems to the error broker. The additionalValidation methods run after
 * parsing. They set the broker's current row, turn the link type text into an integer code, rename
 * each parameter to a canonical keyword and drop parameters that fail. Failures reach the caller
 * as BatchIgnoreExceptionException carrying a generated message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link.v53;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class BatchLinkFileIO extends BatchOperationsFileIO {

	/**
	 * Message keys for the three validation failures; each goes to generateErrorMsg with the
	 * offending value, the line number and a localized header label.
	 */
	private static final String EMSG_LINK_TYPE=			"bmf.emsg.link.invalid.type.fmt";
	private static final String EMSG_LINK_PARM_NAME=	"bmf.emsg.link.invalid.parameter.name.fmt";
	private static final String EMSG_LINK_PARM_ORDER=	"bmf.emsg.link.invalid.order.fmt";

	// New Link
	public static final int LINK_NEWLINK_MINCOLS=			8;
	/**
	 * A new-link row is keyword, reference number, name, description, type, target flag, path/URL
	 * and advanced parameters, so eight columns is the least checkTokenCount accepts.
	 */
	public static final int DFILE_POS_NEWLINK_KEYWORD= 	0;
	public static final int DFILE_POS_NEWLINK_REF= 		1;
	private static final int DFILE_POS_NEWLINK_NAME= 		2;
	private static final int DFILE_POS_NEWLINK_DESC= 		3;
	private static final int DFILE_POS_NEWLINK_TYPE= 		4;
	private static final int DFILE_POS_NEWLINK_TARGET= 		5;
	private static final int DFILE_POS_NEWLINK_PATHURL= 	6;
	private static final int DFILE_POS_NEWLINK_ADVPARMS= 	7;

	// New Link Parm
	public static final int LINK_NEWLINKPARM_MINCOLS=		5;
	/**
	 * A new-parameter row is keyword, the owning link's reference number, name, value and order:
	 * five columns.
	 */
	public static final int DFILE_POS_NEWLINKPARM_KEYWORD= 	0;
	private static final int DFILE_POS_NEWLINKPARM_REF= 	1;
	private static final int DFILE_POS_NEWLINKPARM_NAME= 	2;
	private static final int DFILE_POS_NEWLINKPARM_VALUE= 	3;
	private static final int DFILE_POS_NEWLINKPARM_ORDER= 	4;

	// Modify Link
	public static final int LINK_MODLINK_MINCOLS=			9;
	/**
	 * A modify-link row adds an operation code in column 1, so the id moves to column 2 and the
	 * six link fields to columns 3 to 8, nine columns in all.
	 */
	public static final int DFILE_POS_MODLINK_KEYWORD= 		0;
	public static final int DFILE_POS_MODLINK_OPCODE= 		1;
	public static final int DFILE_POS_MODLINK_ID= 			2;
	private static final int DFILE_POS_MODLINK_NAME= 		3;
	private static final int DFILE_POS_MODLINK_DESC= 		4;
	private static final int DFILE_POS_MODLINK_TYPE= 		5;
	private static final int DFILE_POS_MODLINK_TARGET= 		6;
	private static final int DFILE_POS_MODLINK_PATHURL= 	7;
	private static final int DFILE_POS_MODLINK_ADVPARMS= 	8;

	// Modify Link Parm
	public static final int LINK_MODLINKPARM_MINCOLS=			5;
	/**
	 * A modify-parameter row carries a link id where the new-parameter row has a reference number;
	 * the other columns match.
	 */
	public static final int DFILE_POS_MODLINKPARM_KEYWORD= 		0;
	private static final int DFILE_POS_MODLINKPARM_LINKID=		1;
	private static final int DFILE_POS_MODLINKPARM_NAME= 		2;
	private static final int DFILE_POS_MODLINKPARM_VALUE= 		3;
	private static final int DFILE_POS_MODLINKPARM_ORDER= 		4;


    /**
     * Builds a bean from a new-link row and sets every field. Type and target are read as raw text
     * here; validateLinkType later turns the type into its integer code.
     */
    public static BatchLinkBean parseNewLinkData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {
    	
    	
		BatchLinkBean lBean = new BatchLinkBean();
		
		// The count check must come first, because the reads below index tok[1] through tok[7]
		// directly.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt", "bmf.object.type.link.txt", LINK_NEWLINK_MINCOLS, errorBroker);
		int refNum = getReferenceNumber("bmf.object.input.file.link.txt", tok[1], "bmf.header.reference.number.txt", false, errorBroker);
		
		String name = getLabel("bmf.object.input.file.link.txt", tok[2], false, "bmf.header.link.name.txt", errorBroker);
		String desc = getLabel("bmf.object.input.file.link.txt", tok[3], true, "bmf.header.link.desc.txt", errorBroker);
		String type = getValue("bmf.object.input.file.link.txt", tok[4], 65536, false, "bmf.header.link.type.txt", errorBroker);
		String targetCurrent = getValue("bmf.object.input.file.link.txt", tok[5], 65536, false, "bmf.header.link.target.txt", errorBroker);
		String path = getValue("bmf.object.input.file.link.txt", tok[6], 65536, true, "bmf.header.link.pathurl.txt", errorBroker);
		String advparms = getValue("bmf.object.input.file.link.txt", tok[7], 65536, true, "bmf.header.link.advparms.txt", errorBroker);
		
		lBean.setRefNumber(refNum);
		lBean.setName(name);
		lBean.setDescription(desc);
		lBean.setLinkType(type);
		// The target column is stored through getYesKeyword rather than as raw text.
		lBean.setTargetCurrentPage(BatchOperationsUtil.getYesKeyword(targetCurrent));
		lBean.setPathURL(path);
		lBean.setAdvancedParms(advparms);
		
		return lBean;
    }
    


    /**
     * Reads a modify-link row, and the operation code decides how many columns are read. Opcode 5
     * reads nothing past the code. Opcode 2 reads only the identifier. Any other code reads the
     * identifier and all six link fields.
     */
    public static BatchLinkBean parseModLinkData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, BatchTokenCountException, IOException {

		BatchLinkBean lBean = new BatchLinkBean();
		
		String type = null;
		String advparms = null;
		String path = null;
		String targetCurrent = null;
		String desc = null;
		String name = null;
		String id = null;
		
		// Nine columns are required even for opcodes 2 and 5, which read fewer of them.
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt", "bmf.object.type.link.txt", LINK_MODLINK_MINCOLS, errorBroker);
		int opcode = getOperationCode("bmf.object.input.file.link.txt", tok[1], "bmf.header.operation.code.txt", errorBroker);
		lBean.setOperationCode(opcode);
	
		if (opcode != 5) {
		    // Only opcode 3 goes through checkActionIfMigrate, and only opcode 3 can identify the
		    // link by reference number. In migrate mode it uses a GUID id from column 2 instead.
		    if (opcode == 3) {
		        checkActionIfMigrate(dataBean.isMigrate(), opcode, "bmf.object.input.file.link.txt", "bmf.object.type.links.txt", errorBroker);
		        if(dataBean.isMigrate()){
		            // id
		            id = getValue("bmf.object.input.file.link.txt", tok[2], 65536, false, "bmf.header.link.id.txt", errorBroker);
		            lBean.setId(id);
		            lBean.setGuidBased(true);
		        }else {
		            // Reference Number
		            int refnum = getReferenceNumber("bmf.object.input.file.link.txt", tok[2], "bmf.header.reference.number.txt", false, errorBroker);
		            lBean.setRefNumber(refnum);
		        }
		    } else {
		        // id
		        id = getValue("bmf.object.input.file.link.txt", tok[2], 65536, false, "bmf.header.link.id.txt", errorBroker);
		        lBean.setId(id);
		        lBean.setGuidBased(true);
		    }
	
		    // Returning here leaves name, description and the other fields unset, unlike opcode 5,
		    // which falls through and sets them all to null.
		    if (opcode == 2) {
				return lBean;		// no more fields
		    }
	
		    // Name
		    name = getLabel("bmf.object.input.file.link.txt", tok[3], false, "bmf.header.link.name.txt", errorBroker);

		    // Description
		    desc = getLabel("bmf.object.input.file.link.txt", tok[4], true, "bmf.header.link.desc.txt", errorBroker);

		    // Type
		    type = getValue("bmf.object.input.file.link.txt", tok[5], 65536, true, "bmf.header.link.type.txt", errorBroker);

		    // Target current page
		    targetCurrent = getValue("bmf.object.input.file.link.txt", tok[6], 65536, true, "bmf.header.link.target.txt", errorBroker);

		    // Path URL
		    path = getValue("bmf.object.input.file.link.txt", tok[7], 65536, true, "bmf.header.link.pathurl.txt", errorBroker);

		    // Advanced parms
		    advparms = getValue("bmf.object.input.file.link.txt", tok[8], 65536, true, "bmf.header.link.advparms.txt", errorBroker);
		}

		// For opcode 5 all six locals are still null at this point, so null reaches each setter,
		// including the getYesKeyword call.
		lBean.setName(name);
		lBean.setDescription(desc);
		lBean.setLinkType(type);
		lBean.setTargetCurrentPage(BatchOperationsUtil.getYesKeyword(targetCurrent));
		lBean.setPathURL(path);
		lBean.setAdvancedParms(advparms);
	
		return lBean;

	}


	/**
	 * Runs after parseNewLinkData. The broker's current items are reset before each check so that
	 * any error it writes refers to this row.
	 */
	public static void additionalValidationCreate(String[] tok, int lineNumber, BatchLinkBean lBean, 
															BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
															BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, Exception {
		
		// Check link type
    	errorBroker.setCurrentItems(tok, lineNumber, 25);
    	// This check only throws, so a bad type stops here and the parameter check below is
    	// skipped.
    	validateLinkType(lBean, errorBroker.getCurrentLineNumber());
    	

		// Check link parms. 
    	errorBroker.setCurrentItems(tok, lineNumber, 26);
    	validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);
	}
	
	/**
	 * Does the same steps as the create path. Opcodes 2 and 5 get no checks, because both
	 * validators return at once for them.
	 */
	public static void additionalValidationModify(String[] tok, int lineNumber, BatchLinkBean lBean, 
															BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
															BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, Exception {
	
		// Check link type
    	errorBroker.setCurrentItems(tok, lineNumber, 25);
    	validateLinkType(lBean, errorBroker.getCurrentLineNumber());

	 	
		// Check link parms. 
    	errorBroker.setCurrentItems(tok, lineNumber, 26);
    	validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);
	}		
	

    /**
     * Parses a parameter row that belongs to a new link through its reference number. Unlike the
     * link parsers, the order column is read as an integer.
     */
    public static BatchLinkParmsBean parseNewLinkParmsData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, Exception {

		BatchLinkParmsBean pBean = new BatchLinkParmsBean();
	
		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt", "bmf.object.type.link.txt", LINK_NEWLINKPARM_MINCOLS, errorBroker);

		// Reference number
		int refNum = getReferenceNumber("bmf.object.input.file.link.txt", tok[1], "bmf.header.reference.number.txt", false, errorBroker);
	
		// Name
		String name = getValue("bmf.object.input.file.link.txt", tok[2], 65536, false, "bmf.header.link.parms.name.txt", errorBroker);

		// Value
		String value = getValue("bmf.object.input.file.link.txt", tok[3], 65536, false, "bmf.header.link.parms.value.txt", errorBroker);

		// Order
		int order = getInteger("bmf.object.input.file.link.txt", tok[4], false, "bmf.header.link.parms.order.txt", errorBroker);

		// The name is stored as typed; validateLinkParm replaces it with the canonical keyword
		// later.
		pBean.setRefNumber(refNum);
		pBean.setName(name);
		pBean.setValue(value);
		pBean.setOrder(order);
	
		return pBean;

	}

    /**
     * Same layout as the new-parameter row, but column 1 holds a link id read as text, not a
     * reference number.
     */
    public static BatchLinkParmsBean parseModLinkParmsData(String[] tok, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
	throws BatchIgnoreExceptionException, Exception {

		BatchLinkParmsBean pBean = new BatchLinkParmsBean();

		BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.link.txt", "bmf.object.type.link.txt", LINK_MODLINKPARM_MINCOLS, errorBroker);
	
		// Id
		String id = getValue("bmf.object.input.file.link.txt", tok[1], 65536, false, "bmf.header.link.id.txt", errorBroker);
	
		// Name
		String name = getValue("bmf.object.input.file.link.txt", tok[2], 65536, false, "bmf.header.link.parms.name.txt", errorBroker);

		// Value
		String value = getValue("bmf.object.input.file.link.txt", tok[3], 65536, false, "bmf.header.link.parms.value.txt", errorBroker);

		// Order
		int order = getInteger("bmf.object.input.file.link.txt", tok[4], false, "bmf.header.link.parms.order.txt", errorBroker);
		
		// No reference number is set here, so the bean holds only the id taken from column 1.
		pBean.setId(id);
		pBean.setName(name);
		pBean.setValue(value);
		pBean.setOrder(order);

		return pBean;
	}


	/**
	 * Maps the type text to an integer code, accepting either a fixed numeric string or a
	 * case-insensitive keyword. For example, "19" or "project" gives 2. Opcodes 5 and 2 are
	 * skipped because they carry no type.
	 */
	private static void validateLinkType(BatchLinkBean lBean, int lineNumber) throws BatchIgnoreExceptionException {

		if (lBean.getOperationCode() == 5 ||
		    lBean.getOperationCode() == 2) {
			return;
		}

		boolean err = false;
    	String type = lBean.getLinkType();
    	// A null type counts as invalid, the same as an unknown one. On the modify path the type
    	// column is read with the opposite flag from the new path.
    	if (type == null) {
    		err = true;
    	} else if (type.equals("18") || type.equalsIgnoreCase("EXTERNAL")) {
    		lBean.setLinkTypeInteger(new Integer(1));
    	} else if (type.equals("19") || type.equalsIgnoreCase("PROJECT")) {
    		lBean.setLinkTypeInteger(new Integer(2));
    	} else if (type.equals("20") || type.equalsIgnoreCase("PORTAL")) {
    		lBean.setLinkTypeInteger(new Integer(3));
    	} else if (type.equals("21") || type.equalsIgnoreCase("STOREDPROCESS")) {
    		lBean.setLinkTypeInteger(new Integer(4));
    	} else if (type.equals("22") || type.equalsIgnoreCase("WEBREPORT")) {
    		lBean.setLinkTypeInteger(new Integer(5));
    	} else if (type.equals("23") || type.equalsIgnoreCase("IMAP")) {
    		lBean.setLinkTypeInteger(new Integer(6));
    	} else if (type.equals("24") || type.equalsIgnoreCase("FMREPORT")) {
    		// The codes do not follow the listed order: FMREPORT gives 9, DIRECTIVE gives 8 and
    		// FILE gives 7.
    		lBean.setLinkTypeInteger(new Integer(9));
    	} else if (type.equals("44") || type.equalsIgnoreCase("DIRECTIVE")) {
    		lBean.setLinkTypeInteger(new Integer(8));
    	} else if (type.equals("45") || type.equalsIgnoreCase("FILE")) {
    		lBean.setLinkTypeInteger(new Integer(7));
    	} else {
    		err = true;
    	}

    	if (err) {
    		// The parse exception is built only to produce the formatted message, which is
    		// rethrown as the ignore exception that callers catch.
    		try {
		    	throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(EMSG_LINK_TYPE,
										    	type, Integer.toString(lineNumber), RB.getString("bmf.header.link.type.txt")));
    		} catch (BatchDataParseException bdpe) {
		    	throw new BatchIgnoreExceptionException(bdpe.getMessage());
    		}
		}
 	}


	/**
	 * Checks every parameter attached to the link. A failing parameter is logged, the batch is
	 * flagged as in error, and the parameter is removed from the link's own list, while checking
	 * goes on with the rest.
	 */
	private static void validateLinkParms(BatchLinkBean lBean, BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
    													BatchOperationsErrorBroker errorBroker) throws Exception {
    	if (lBean.getOperationCode() == 5 ||
   		    lBean.getOperationCode() == 2) {
   			return;
    	}

	 	// Order values already accepted for this link, shared across the validateLinkParm calls so
	 	// that duplicates can be detected.
	 	ArrayList<Integer> usedOrderValues = new ArrayList<Integer>();

	 	// must save lines that should be deleted from the parm list because they are erroneous.
	 	ArrayList<Integer> toDelete = new ArrayList<Integer>();
	 	int i = 0;

		// This is the link's live list, not a copy, so the removals below change the bean itself.
		ArrayList<BatchLinkParmsBean> parms = lBean.getParms();	
		Iterator<BatchLinkParmsBean> iter = parms.iterator();

		while (iter.hasNext()) {

        	BatchLinkParmsBean pBean = iter.next();
        	try {
            	// Points the broker at the parameter's own tokens and line, not the link's, so the
            	// error written below cites the parameter row.
            	errorBroker.setCurrentItems(pBean.getTok(), pBean.getLineNumber(), 26);
        		validateLinkParm(lBean, pBean, usedOrderValues);
        	}
        	catch (BatchIgnoreExceptionException bie) {
        		errorBroker.writeError();
        		BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());	  
        		BatchOperationsUtil.flagForError(dataBean);
        		// Only indexes are collected here. Removing inside this loop would break the
        		// iterator.
        		toDelete.add(new Integer(i));
        	}
        	i++;
    	}

		if (toDelete.size() > 0) {
			// Remove in reverse order
			Comparator reverse = Collections.reverseOrder();
			// Indexes are removed from highest to lowest so that earlier removals don't shift the
			// later targets. With indexes {1, 3}, removing 3 and then 1 takes the right items.
			// Removing 1 first would move the old item 3 to index 2, and remove(3) would then hit
			// the wrong item or go out of range.
			Collections.sort(toDelete, reverse);

			// remove from parm list
			Iterator<Integer> iter2 = toDelete.iterator();
			while (iter2.hasNext()) {
				Integer deleteItem = iter2.next();
				// intValue() selects remove(int index); passing the Integer itself would call
				// remove(Object) and look for an equal element.
				parms.remove(deleteItem.intValue());
			}        	
		}

		usedOrderValues = null;
	}
	
		
	/**
	 * Canonicalizes one parameter name and then rejects a repeated order value. Either failure
	 * throws BatchIgnoreExceptionException.
	 */
	private static void validateLinkParm(BatchLinkBean lBean, BatchLinkParmsBean pBean, ArrayList<Integer> usedOrderVals) 
											throws BatchIgnoreExceptionException {

		String parm = pBean.getName();
    	boolean err = false;	    	
		// Each name is accepted as a numeric string or a case-insensitive keyword and stored as
		// the uppercase keyword. For example, "32" or "elementId" becomes "ELEMENTID".
		if (parm.equals("25") || parm.equalsIgnoreCase("NONE")) {
			pBean.setName("NONE");
		} else if (parm.equals("26") || parm.equalsIgnoreCase("ENTITYKEY")) {
			pBean.setName("ENTITYKEY");
		} else if (parm.equals("27") || parm.equalsIgnoreCase("PROJECT")) {
			pBean.setName("PROJECT");
		} else if (parm.equals("28") || parm.equalsIgnoreCase("PROJECTID")) {
			pBean.setName("PROJECTID");
		} else if (parm.equals("29") || parm.equalsIgnoreCase("SCORECARD")) {
			pBean.setName("SCORECARD");
		} else if (parm.equals("30") || parm.equalsIgnoreCase("SCORECARDID")) {
			pBean.setName("SCORECARDID");
		} else if (parm.equals("31") || parm.equalsIgnoreCase("ELEMENT")) {
			pBean.setName("ELEMENT");
		} else if (parm.equals("32") || parm.equalsIgnoreCase("ELEMENTID")) {
			pBean.setName("ELEMENTID");
		} else if (parm.equals("33") || parm.equalsIgnoreCase("COLUMN")) {
			pBean.setName("COLUMN");
		} else if (parm.equals("34") || parm.equalsIgnoreCase("COLUMNID")) {
			pBean.setName("COLUMNID");
		} else if (parm.equals("35") || parm.equalsIgnoreCase("PERIODID")) {
			pBean.setName("PERIODID");
		} else if (parm.equals("36") || parm.equalsIgnoreCase("PERIOD")) {
			pBean.setName("PERIOD");
		} else if (parm.equals("37") || parm.equalsIgnoreCase("PERIODSTARTDATE")) {
			pBean.setName("PERIODSTARTDATE");
		} else if (parm.equals("38") || parm.equalsIgnoreCase("PERIODENDDATE")) {
			pBean.setName("PERIODENDDATE");
		} else if (parm.equals("39") || parm.equalsIgnoreCase("DISPLAYDATE")) {
			pBean.setName("DISPLAYDATE");
		} else if (parm.equals("40") || parm.equalsIgnoreCase("METRICVALUE")) {
			pBean.setName("METRICVALUE");
		} else if (parm.equals("41") || parm.equalsIgnoreCase("METRICTEXT")) {
			pBean.setName("METRICTEXT");
		} else {
			err = true;
		} 	 	

		// A bad name throws before the order check, so the order of a rejected parameter is never
		// recorded.
		if (err) {
    		try {
		    	throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(EMSG_LINK_PARM_NAME,
										    	parm, Integer.toString((pBean.getLineNumber())), RB.getString("bmf.header.link.parms.name.txt")));
    		} catch (BatchDataParseException bdpe) {
		    	throw new BatchIgnoreExceptionException(bdpe.getMessage());
    		}
		}
    
    
		// Check for duplicate order value
		int order = pBean.getOrder();
	
		// A linear scan of the earlier orders for this link. With orders 1, 2, 1 the third
		// parameter fails. If the first had a bad name, its 1 was never recorded, so the later 1
		// passes.
		Iterator<Integer> iter2 = usedOrderVals.iterator();
		boolean found = false;
		while (iter2.hasNext() && !found) {		
			Integer orderVal = iter2.next();
			if (order == orderVal.intValue()) { 
				found = true;
			}
		}
		
		if (found) {
    		try {
		    	throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(EMSG_LINK_PARM_ORDER,
										    	Integer.valueOf(order), Integer.toString((pBean.getLineNumber())), RB.getString("bmf.header.link.parms.order.txt")));
    		} catch (BatchDataParseException bdpe) {
		    	throw new BatchIgnoreExceptionException(bdpe.getMessage());
    		}
		}
	
		// The order is recorded only after both checks pass, so only parameters that stay in the
		// list take up an order value.
		usedOrderVals.add(new Integer(order));		
	}

}

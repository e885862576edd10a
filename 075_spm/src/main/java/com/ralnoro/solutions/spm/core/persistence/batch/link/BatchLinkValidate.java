package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * 
 *  Class used for validating a link.
 *  
 */
public class BatchLinkValidate 
{

    private static Logger logger = 
        Logger.getLogger(BatchLinkValidate.class.getName());
 
    // Resource Bundle Variables
 
    private final static String EMSG_LINK_TYPE = 
        "bmf.emsg.link.invalid.type.fmt";
    private final static String HEADER_LINK_TYPE = 
        "bmf.header.link.type.txt";
    private final static String EMSG_LINK_PARM_NAME = 
        "bmf.emsg.link.invalid.parameter.name.fmt";
    private final static String EMSG_LINK_PARM_ORDER = 
        "bmf.emsg.link.invalid.order.fmt";
    private final static String HEADER_LINKPARM_NAME = 
        "bmf.header.link.parms.name.txt";
    private final static String HEADER_LINKPARM_ORDER = 
        "bmf.header.link.parms.order.txt";
    private final static String HEADER_TARGET_TYPE = 
        "bmf.header.link.target.type.txt";
    private final static String EMSG_LINK_TARGET_TYPE = 
        "bmf.emsg.link.invalid.target.type.fmt";
    private final static String EMSG_LINK_TARGET_TYPE_CHOICE = 
        "bmf.emsg.link.invalid.target.type.choice.fmt";

    /**
     *  Perform additional validation for Link create operation.
     *
     *  @param tok
     *         Tokens from line in the object file.
     *  @param lineNumber
     *         Line number for the link data.
     *  @param lBean
     *         Link Bean being validated.
     *         
     */
    public static void additionalValidationCreate(
            ArrayList<String> tok,
            int lineNumber,
            BatchLinkBean lBean,
            BatchDataBean dBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException
    {
        // Parameter validation runs first. Bad parameters are reported and dropped without
        // stopping the link, so the type checks below still run on the same record.
        validationCreate(tok, lineNumber, lBean, dBean,
                operationsBroker, errorBroker);
        // The version read from the input file decides which type codes are accepted. Version 1
        // rejects ELEMENT DETAILS, while version 2 accepts it and also checks the target type.
        validateLinkCreateVersionBased(tok, lBean, dBean.getVersionIn(), 
                errorBroker);
    }
    
    /**
     *  Peform additional validation for Link modify operation.
     *
     *  @param tok
     *         Tokens from line in the object file.
     *  @param lineNumber
     *         Line number for the link data.
     *  @param lBean
     *         Link Bean being validated.
     *         
     */
    public static void additionalValidationModify(
            ArrayList<String> tok,
            int lineNumber, 
            BatchLinkBean lBean,
            BatchDataBean dBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException
    {
    	// Records with operation code 2 skip both the parameter checks and the version-based type
    	// checks, so their link type integer and target type integer are left as they are.
    	if (lBean.getOperationCode() != 2) { 
            validationModify(tok, lineNumber, lBean, dBean, operationsBroker,errorBroker);
            validateLinkModifyVersionBased(tok, lBean, dBean.getVersionIn(), 
                errorBroker);
    	}
    }
    
    /**
     *  Validate create operation for a link object.
     *
     *  @param tok
     *         Link fields from object file.
     *  @param lineNumber
     *         Line number of the fields in the object file.
     *  @param lBean
     *         Link bean being validated.
     *         
     * @throws BatchIgnoreExceptionException if the link has errors
     */
    private static void validationCreate(
            ArrayList<String> tok,
            int lineNumber,
            BatchLinkBean lBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException
    {
        errorBroker.setCurrentItems(tok, 
                lineNumber,
                26);
        validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);   
    }
    
    /**
     *  Perform link create validation according to specified version.
     *
     *  @param tok
     *         Link fields in the data file.
     *  @param lBean
     *         Link bean being validated.
     *  @param versionIn
     *         Version of the input file to validate against.
     *  @param errorBroker
     *         Broker used to keep track of data file errors.
     *         
     */
    private static void validateLinkCreateVersionBased(ArrayList<String> tok,
            BatchLinkBean lBean,
            int versionIn,
            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException
    {
        // The line number is read back from the error broker rather than passed in. For a link
        // with parameters, validateLinkParms last pointed the broker at the last parameter's line,
        // so errors below carry that line number.
        int lineNumber = errorBroker.getCurrentLineNumber();
        // Any version other than 1 or 2 falls through with no type validation, so the link type
        // integer is not set here for those files.
        switch(versionIn) {
        case 1:
            // version 54
            errorBroker.setCurrentItems(tok, 
                    lineNumber,
                    25);
            
            validateLinkType54(lBean, lineNumber);
            break;
        case 2:
            // version 55
            errorBroker.setCurrentItems(tok, 
                    lineNumber,
                    25);
            // The target type is checked before the type mapping. An out-of-range target stops the
            // record before validateLinkTypeAndTarget compares it against type 10.
            validateLinkTargetType(lBean, lineNumber);
            validateLinkType55(lBean, lineNumber);
            // This must come after validateLinkType55. It reads the link type integer that call
            // sets, and with operation code 5 it sees whatever value the bean already held.
            validateLinkTypeAndTarget(lBean, lineNumber);
            break;
        default:
            // other versions are not validated here
        }
    }
    
    /**
     *  Perform link modify validation according to specified version.
     *
     *  @param tok
     *         Link fields in the data file.
     *  @param lBean
     *         Link bean being validated.
     *  @param versionIn
     *         Version of the input file to validate against.
     *  @param errorBroker
     *         Broker used to keep track of data file errors.
     *         
     */
    private static void validateLinkModifyVersionBased(ArrayList<String> tok,
            BatchLinkBean lBean,
            int versionIn,
            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException
    {
        // The same line-number rule applies as for create: this is the broker's current line,
        // which may belong to the last link parameter checked.
        int lineNumber = errorBroker.getCurrentLineNumber();
        switch(versionIn) {
        case 1:
            // version 54
            errorBroker.setCurrentItems(tok, 
                    lineNumber,
                    25);
            errorBroker.setCurrentItems(tok,
                    lineNumber,
                    25);
            // Version 1 files have no target type field that is checked here. The target type
            // integer is instead derived from the current-page flag just below.
            validateLinkType54(lBean, errorBroker.getCurrentLineNumber());
            
            // 1 = current page target, otherwise 0
            if (lBean.isTargetCurrentPage()) {
                // For example, a link that opens in the current page gets target type 1 and any
                // other link gets 0. Version 1 never yields target type 2.
                lBean.setLinkTargetTypeInteger(
                        new Integer(1));
            }else {
                lBean.setLinkTargetTypeInteger(
                        new Integer(0));
            }
            break;
        case 2:
            // version 55
            errorBroker.setCurrentItems(tok, 
                    lineNumber,
                    25);
            // The order matters as in create: range check first, then type mapping, then the
            // type/target pairing that depends on both.
            validateLinkTargetType(lBean, lineNumber);
            validateLinkType55(lBean, lineNumber);
            validateLinkTypeAndTarget(lBean, lineNumber);
            break;
        default:
            // other versions are not validated here
        }        
    }
    
    /**
     *  Validate contents a Link modify data record.
     *
     *  @param tok
     *         Link fields from data record.
     *  @param lineNumber
     *         Line number where fields were parsed from in the data file.
     *  @param lBean
     *         Link bean object being validated.
     *         
     */
    private static void validationModify(
            ArrayList<String> tok,
            int lineNumber,
            BatchLinkBean lBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException
    {
        errorBroker.setCurrentItems(tok, 
                lineNumber,
                26);
        validateLinkParms(lBean, dataBean, operationsBroker, errorBroker);        
    }
    
  
    /**
     *  Validate the target type field.
     *
     *  @param lBean
     *         Link bean object being validated.
     *  @param lineNumber
     *         Line number where fields were parsed from in the data file.
     *         
     */
    private static void validateLinkTargetType(BatchLinkBean lBean,
            int lineNumber)
        throws BatchIgnoreExceptionException
    {       
        // This unboxes the bean's Integer, so a null target type throws a NullPointerException
        // rather than a validation error.
        int targetType = lBean.getLinkTargetTypeInteger();
        // valid target types are 0, 1 and 2
        if (targetType != 0 &&
                targetType != 1 &&
                targetType != 2) {
            // The parse exception is thrown and caught at once so that it is logged in one place.
            // Only its message travels on inside BatchIgnoreExceptionException, which callers
            // treat as "skip this record".
            try {
                throw new BatchDataParseException(
                        BatchOperationsUtil.generateErrorMsg(
                                EMSG_LINK_TARGET_TYPE,
                                new Object [] 
    						         { 
                                       Integer.toString(targetType),
    						           RB.getString(
    								       "bmf.object.input.file.link.txt"),
    						           Integer.toString(lineNumber),
    						           RB.getString(HEADER_TARGET_TYPE)
    						         }
    						             ));
            }catch(BatchDataParseException bdpe) {                
                logger.error(bdpe);
                throw new BatchIgnoreExceptionException(bdpe.getMessage());
            }            
        }
    }
    
    /**
     *  Set the element details type into the 'long' field 
     *  in the bean based on type code or name.
     *  
     *  @param lBean
     *  @param lineNumber
     *  @throws BatchIgnoreExceptionException
     */
    private static void validateLinkTypePost54(BatchLinkBean lBean,
            int lineNumber)
    throws BatchIgnoreExceptionException
    { 
    	// Link types are mapped only for records whose operation code is neither 5 nor 2, matching
    	// the other type validators.
    	if (lBean.getOperationCode() != 5 && 
    		    lBean.getOperationCode() != 2) { 
			
            String type = lBean.getLinkType();

            // element details type, not available in version 54
            if (type.equals("48") || type.equalsIgnoreCase("ELEMENT DETAILS")) {
                lBean.setLinkTypeInteger(
                        new Integer(10));
            }
    	}
    }
   
    /**
     *  Validate the type field for a link and set the 
     *  type into the 'long' field in the bean.
     *  
     *  Version 54 Specific based on type code or name.
     *  
     *  @param lBean
     *  @param lineNumber
     *  @throws BatchIgnoreExceptionException
     */
    private static void validateLinkType54(BatchLinkBean lBean,
            int lineNumber)
    throws BatchIgnoreExceptionException
    { 
        boolean err = false;
        // With operation code 5 or 2 the type string is not read at all, so it may be absent for
        // those records.
        if (lBean.getOperationCode() != 5 && lBean.getOperationCode() != 2) {
            // A null type string would throw a NullPointerException on the first equals call.
            String type = lBean.getLinkType();

            // Each branch accepts either the numeric code or the name. Name matching ignores case,
            // so "external" and "EXTERNAL" both map to 1. The stored integers do not follow the
            // code order: FMREPORT gives 9, DIRECTIVE gives 8 and FILE gives 7.
            if (type.equals("18") || type.equalsIgnoreCase("EXTERNAL")) {
                lBean.setLinkTypeInteger(
                    new Integer(1));
            }else
            if (type.equals("19") || type.equalsIgnoreCase("PROJECT")) {
                lBean.setLinkTypeInteger(
                    new Integer(2));
            }else
            if (type.equals("20") || type.equalsIgnoreCase("PORTAL")) {
                lBean.setLinkTypeInteger(
                    new Integer(3));
            }else
            if (type.equals("21") || type.equalsIgnoreCase("STOREDPROCESS")) {
                lBean.setLinkTypeInteger(
                    new Integer(4));
            }else
            if (type.equals("22") || type.equalsIgnoreCase("WEBREPORT")) {
                lBean.setLinkTypeInteger(
                    new Integer(5));
            }else
            if (type.equals("23") || type.equalsIgnoreCase("IMAP")) {
                lBean.setLinkTypeInteger(
                    new Integer(6));
            }else
            if (type.equals("24") || type.equalsIgnoreCase("FMREPORT")) {
                lBean.setLinkTypeInteger(
                    new Integer(9));            
            }else
            if (type.equals("44") || type.equalsIgnoreCase("DIRECTIVE")) {
                lBean.setLinkTypeInteger(
                    new Integer(8));
     
            }else
            if (type.equals("45") || type.equalsIgnoreCase("FILE")) {
                lBean.setLinkTypeInteger(
                    new Integer(7));
            }
            else
            {
            	// Any value not listed, including 48 or ELEMENT DETAILS, is rejected for version 1
            	// files.
            	err = true;
            }
            
            // Rejection is reported through BatchIgnoreExceptionException, so the whole link
            // record is skipped, not just the field.
            if (err) {
                try {
                    // invalid link type                
                    throw new BatchDataParseException(
                            BatchOperationsUtil.generateErrorMsg(
                                EMSG_LINK_TYPE,
                                new Object [] 
    						         { 
                                   type,
    						           RB.getString("bmf.object.input.file.link.txt"),
    						           Integer.toString(lineNumber),
    						           RB.getString(HEADER_LINK_TYPE)
    						         }
    						             )); 
                }catch(BatchDataParseException bdpe) {                
                    logger.error(bdpe);
                    throw new BatchIgnoreExceptionException(bdpe.getMessage());
                }
            }
		
        }
    }
  
    /**
     *  Validate Link Types and Targets against each other.
     *  
     *  @param lBean
     *         The bean to validate.
     *  @param lineNumber
     *         Line number where the link information resides within the
     *         data file.
     */
    private static void validateLinkTypeAndTarget(
            BatchLinkBean lBean,
            int lineNumber)
        throws BatchIgnoreExceptionException
    {
        // This unboxes the link type integer. It relies on validateLinkType55 having set it, or on
        // the bean already holding a value when the operation code is 5.
        if (lBean.getLinkTypeInteger().intValue() == 
                10) {
            // element detail links must 
            // be launched as a new window
            
                if (lBean.getLinkTargetTypeInteger().intValue() !=
                        2) {
                    // Type 10 combined with any target other than 2 is rejected. The message shows
                    // the type code found through BatchGetLinkData.getCodeForType, not the raw
                    // input text.
                    try {
                        // invalid target type for link type                
                        throw new BatchDataParseException(
                                BatchOperationsUtil.generateErrorMsg(
                                    EMSG_LINK_TARGET_TYPE_CHOICE,
                                    new Object [] 
        						   { 
                                             BatchGetLinkData.getCodeForType(
                                                lBean.getLinkTypeInteger().intValue()),
        						           RB.getString(
        								       "bmf.object.input.file.link.txt"),
        						           Integer.toString(lineNumber),
        						           RB.getString(HEADER_LINK_TYPE)
        						             }
        						             )); 
                    }catch(BatchDataParseException bdpe) {                
                        logger.error(bdpe);
                        throw new BatchIgnoreExceptionException(bdpe.getMessage());
                    }
            }
        }
    }

    /**
     *  Validate the type field for a link and set the 
     *  type into the 'long' field in the bean.
     *  
     *  Version 55 Specific based on type code or name.
     *  
     *  @param lBean
     *  @param lineNumber
     *  @throws BatchIgnoreExceptionException
     */
    private static void validateLinkType55(BatchLinkBean lBean,
            int lineNumber)
    throws BatchIgnoreExceptionException
    { 
        boolean err = false;
		
        // This mapping is the same as the version 1 table plus code 48 / ELEMENT DETAILS mapped to
        // 10. A change to one table usually needs the same change in the other.
        if (lBean.getOperationCode() != 5 && lBean.getOperationCode() != 2) {
        	String type = lBean.getLinkType();

            if (type.equals("18") || type.equalsIgnoreCase("EXTERNAL")) {
                lBean.setLinkTypeInteger(
                    new Integer(1));
            }else
            if (type.equals("19") || type.equalsIgnoreCase("PROJECT")) {
                lBean.setLinkTypeInteger(
                    new Integer(2));
            }else
            if (type.equals("20") || type.equalsIgnoreCase("PORTAL")) {
                lBean.setLinkTypeInteger(
                    new Integer(3));
            }else
            if (type.equals("21") || type.equalsIgnoreCase("STOREDPROCESS")) {
                lBean.setLinkTypeInteger(
                    new Integer(4));
            }else
            if (type.equals("22") || type.equalsIgnoreCase("WEBREPORT")) {
                lBean.setLinkTypeInteger(
                    new Integer(5));
            }else
            if (type.equals("23") || type.equalsIgnoreCase("IMAP")) {
                lBean.setLinkTypeInteger(
                    new Integer(6));
            }else
            if (type.equals("24") || type.equalsIgnoreCase("FMREPORT")) {
                lBean.setLinkTypeInteger(
                    new Integer(9));            
            }else
            if (type.equals("44") || type.equalsIgnoreCase("DIRECTIVE")) {
                lBean.setLinkTypeInteger(
                    new Integer(8));
     
            }else
            if (type.equals("45") || type.equalsIgnoreCase("FILE")) {
                lBean.setLinkTypeInteger(
                    new Integer(7));
            }else
        
            // element details type, not available in version 54
            if (type.equals("48") || type.equalsIgnoreCase("ELEMENT DETAILS")) {
                // Link type 10 is what triggers the target type check in
                // validateLinkTypeAndTarget.
                lBean.setLinkTypeInteger(
                        new Integer(10));
            }
            else
            {
            	// Any unlisted code or name rejects the whole link record.
            	err = true;
            }
            
            if (err) {
            	try {
                    // invalid link type                
                    throw new BatchDataParseException(
                            BatchOperationsUtil.generateErrorMsg(
                                EMSG_LINK_TYPE,
                                new Object [] 
    						         { 
                                   type,
    						           RB.getString("bmf.object.input.file.link.txt"),
    						           Integer.toString(lineNumber),
    						           RB.getString(HEADER_LINK_TYPE)
    						         }
    						             )); 
                }catch(BatchDataParseException bdpe) {                
                    logger.error(bdpe);
                    throw new BatchIgnoreExceptionException(bdpe.getMessage());
                }
            }
		
        }
    }
   
  
  
    /**
     *  Perform specific validation for each Link Parms Bean of a link.
     *  Parms that fail validation are reported and removed from the link.
     *    
     *  @param lBean
     *         Link bean used to hold the Link Parms Bean.
     */
    private static void validateLinkParms(
            BatchLinkBean lBean,
            BatchDataBean dataBean,
            OperationsObjectBroker operationsBroker,
            BatchOperationsErrorBroker errorBroker)
    {
        // This holds the order values accepted so far for this link's parameters. A parameter that
        // fails is never added, so a later parameter may reuse its order.
        ArrayList<Integer> usedOrderValues  = new ArrayList<Integer>();
        // These are positions in the original list of parameters to remove. Removal waits until
        // the loop ends because the list is being iterated.
        ArrayList<Integer> toDelete = new ArrayList<Integer>();
        // check each parm
        ArrayList<BatchLinkParmsBean> parms = lBean.getParms();
        int i = 0;
        Iterator<BatchLinkParmsBean> iter = parms.iterator();
        while (iter.hasNext()) {
        	BatchLinkParmsBean pBean = iter.next();
            try {
                // The broker is pointed at each parameter's own tokens and line, so any error
                // logged for it names the parameter line, not the link line.
                errorBroker.setCurrentItems(
                        pBean.getTok(),
                        pBean.getLineNumber(),
                        26);
                validateLinkParm(lBean, pBean, usedOrderValues);    
            }catch(BatchIgnoreExceptionException bie) {
                
                // A bad parameter is logged, flagged and written to the output file, and then the
                // loop continues. One bad parameter does not reject the link.
                BatchOperationsUtil.logFlagAndDump(
                        errorBroker, 
                        bie.getMessage(), 
                        dataBean, 
                        operationsBroker.getOutputFileBroker(), 
                        logger);                
                // The index i counts every parameter, good or bad, so it matches the position in
                // parms before any removal.
                toDelete.add(new Integer(i));
            }
            i++;
        }
        
        // remove from the highest index down so the remaining indexes stay valid
        if (toDelete.size() > 0) {
            // For example, with indexes [1, 3] sorted to [3, 1], removing 3 first keeps index 1
            // pointing at the same element. Removing 1 first would shift the element at 3 down to
            // 2.
            Comparator reverse = Collections.reverseOrder();
            Collections.sort(toDelete, reverse);
            Iterator<Integer> iter2 = toDelete.iterator();
            while (iter2.hasNext()) {
                Integer deleteItem = iter2.next();
                // intValue() picks the index-based remove(int), not remove(Object), which would
                // look for an Integer element.
                parms.remove(deleteItem.intValue());        
            }
        }
        usedOrderValues = null;
    }

    /**
     *  Validate Link Parm fields.
     *  
     *  
     *  @param lBean
     *         Link Bean to perform validation on.
     *  @param pBean
     *         Batch link parms bean being validated.
     *  @param usedOrderVals
     *         ArrayList of order values used by other  
     *         link parms transactions.
     *  @throws BatchIgnoreExceptionException - If link contains invalid informationn.
     *         
     */
    private static void validateLinkParm(
            BatchLinkBean lBean,
            BatchLinkParmsBean pBean,
            ArrayList<Integer> usedOrderVals)
        throws BatchIgnoreExceptionException
    {
        // A null name would throw a NullPointerException on the first comparison.
        String parm = pBean.getName();
        boolean err = false;
        // Codes 25 to 41 and their names are normalised to the upper-case name, so later code sees
        // only the canonical spelling. An unmatched name is reported as invalid.
        if (parm.equals("25") || parm.equalsIgnoreCase("NONE")) {
            pBean.setName("NONE");
        }else
        if (parm.equals("26") || parm.equalsIgnoreCase("ENTITYKEY")) {
            pBean.setName("ENTITYKEY");
        }else
        if (parm.equals("27") || parm.equalsIgnoreCase("PROJECT")) {
            pBean.setName("PROJECT");
            
        }else
        if (parm.equals("28") || parm.equalsIgnoreCase("PROJECTID")) {
            pBean.setName("PROJECTID");
        }else
        if (parm.equals("29") || parm.equalsIgnoreCase("SCORECARD")) {
            pBean.setName("SCORECARD");
        }else
        if (parm.equals("30") || parm.equalsIgnoreCase("SCORECARDID")) {
            pBean.setName("SCORECARDID");
        }else
        if (parm.equals("31") || parm.equalsIgnoreCase("ELEMENT")) {
            pBean.setName("ELEMENT");
        }else
        if (parm.equals("32") || parm.equalsIgnoreCase("ELEMENTID")) {
            pBean.setName("ELEMENTID");
        }else
        if (parm.equals("33") || parm.equalsIgnoreCase("COLUMN")) {
            pBean.setName("COLUMN");
        }else
        if (parm.equals("34") || parm.equalsIgnoreCase("COLUMNID")) {
            pBean.setName("COLUMNID");
        }else
        if (parm.equals("35") || parm.equalsIgnoreCase("PERIODID")) {
            pBean.setName("PERIODID");
        }else
        if (parm.equals("36") || parm.equalsIgnoreCase("PERIOD")) {
            pBean.setName("PERIOD");
        }else
        if (parm.equals("37") || parm.equalsIgnoreCase("PERIODSTARTDATE")) {
            pBean.setName("PERIODSTARTDATE");
        }else
        if (parm.equals("38") || parm.equalsIgnoreCase("PERIODENDDATE")) {
            pBean.setName("PERIODENDDATE");
        }else
        if (parm.equals("39") || parm.equalsIgnoreCase("DISPLAYDATE")) {
            pBean.setName("DISPLAYDATE");
        }else
        if (parm.equals("40") || parm.equalsIgnoreCase("METRICVALUE")) {
            pBean.setName("METRICVALUE");
        }else
        if (parm.equals("41") || parm.equalsIgnoreCase("METRICTEXT")) {
            pBean.setName("METRICTEXT");
        }else {
            err = true;
        }
        
        // This reports an invalid parameter name when err is set, using the original input value
        // rather than the normalised one.
        if(err) {
            try
            {
                throw new BatchDataParseException(
                        BatchOperationsUtil.generateErrorMsg(
                            EMSG_LINK_PARM_NAME,
                            new Object [] 
						         { 
                                   parm,
						           RB.getString("bmf.object.input.file.link.txt"),
						           Integer.toString(pBean.getLineNumber()),
						           RB.getString(HEADER_LINKPARM_NAME)
						         }
						             ));
            }catch(BatchDataParseException bdpe) {
                logger.error(bdpe);
                throw new BatchIgnoreExceptionException(bdpe.getMessage());
            }
        }
        
        
        // Order values must be unique within one link. The check is a linear scan over the values
        // accepted so far, so it costs O(n) for each parameter.
        int order = pBean.getOrder();
        // check order against already existing values.
        Iterator<Integer> iter = usedOrderVals.iterator();
        boolean found = false;
        // The scan stops at the first match, and a single match is enough to reject the parameter.
        while (iter.hasNext() && !found) {
            Integer orderVal = iter.next();
            int cmpVal = orderVal.intValue();
            if (order == cmpVal) {
                found = true;
            }
        }
        if (found) {
            try
            {
                // The duplicate order is passed as an Integer, while line numbers are passed as
                // strings. The message format receives them in those forms.
                throw new BatchDataParseException(
                        BatchOperationsUtil.generateErrorMsg(
                            EMSG_LINK_PARM_ORDER,
                            new Object [] 
						         { 
                                   Integer.valueOf(order),
						           RB.getString("bmf.object.input.file.link.txt"),
						           Integer.toString(pBean.getLineNumber()),
						           RB.getString(HEADER_LINKPARM_ORDER)
						         }
						             ));
            }catch(BatchDataParseException bdpe) {
                logger.error(bdpe);
                // The order is only recorded after both checks pass, because this throw leaves the
                // method before the add.
                throw new BatchIgnoreExceptionException(bdpe.getMessage());
            }
        }
        // add to list
        usedOrderVals.add(new Integer(order));
    }
}

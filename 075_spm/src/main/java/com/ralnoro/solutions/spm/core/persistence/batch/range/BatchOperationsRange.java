/*
 * Translates range definitions between batch-file beans and stored Range objects, in both
 * directions. On import, modifyRange dispatches on each bean's operation code to add, delete or
 * modify a range. A modify deletes the old range and recreates it inside one thread-bound
 * transaction. createRange builds the Range by assigning an id, setting names and defaults, adding
 * bound intervals, and then copying per-interval attributes matched back to their beans. Formula
 * text on bound intervals is compiled in a later pass, compileFormulaBasedRanges, over the ranges
 * saved in the BatchDataBean, after which that list is dropped. On export, getRangeData turns a
 * Range into a bean, numbering the bound intervals and turning formula ids back into readable
 * text.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.range;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.formula.ExceptionFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchRangeNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Every method is static, so state passes only through the beans and brokers handed to each call.
 */
public class BatchOperationsRange
{
    private static Logger logger = Logger.getLogger(BatchOperationsRange.class.getName());
    
    /**
     * Resource key naming the object type in the batch exception messages built by createRange and
     * deleteRange.
     */
    private static final String OBJECT_TYPE = "bmf.object.type.range.txt";
    /**
     * Defaults that initIntervals applies to whatever intervals a freshly created Range holds
     * before bound intervals are added from the beans.
     */
    private static final String DEFAULT_IMAGE = "/ElementGeneric.gif";
    /**
     * Resource keys for the fixed labels that getIntervalData gives to missing and unresolved
     * intervals on export.
     */
    private static final String LABEL_MISSING = "bmf.range.label.missing.txt";
    private static final String LABEL_UNRESOLVED = "bmf.range.label.unresolved.txt";
    private static final String DEFAULT_BGCOLOR = "white";
    
    /**
     * Numeric interval type codes returned by getIntervalTypeCode; these are the values compared
     * throughout this class and stored on exported interval beans.
     */
    public static final int INTERVAL_L = 1;
    public static final int INTERVAL_M = 2;
    public static final int INTERVAL_N = 3;
    public static final int INTERVAL_B = 4;
    /**
     * Interval number reserved for the lower-bound bean; bound beans with any other number are
     * treated as real bounds when adding intervals and matching beans.
     */
    private static final int INTERVAL_LOWBOUND_NUM = 1;
    
	/**
	 * Stored type letters of an Interval, matched case-insensitively by getIntervalTypeCode; any
	 * letter other than B, L or N is treated as missing.
	 */
	public static final String INTERVAL_LOWBOUND = "L";
	public static final String INTERVAL_MISSING = "M";
	public static final String INTERVAL_NAN = "N";
	public static final String INTERVAL_BOUND = "B";
	
	/**
	 * Utility method to represent the creation of a range.  
	 * Creates the Range object from the BatchRangeBean object, the
	 * intervals from the BatchIntervalBean objects, and then stores
	 * the Range.
	 * 
	 * @param action The action taken to create the range
	 * @param rangeBean  The BatchRangeBean object containing the Range data
	 * @param projectId  The id of the project under which the range will be created.
	 * @param cultureId  The culture id.
	 * @param dataBean  The BatchDataBean instance.
	 * @param operationsBroker The OperationsObjectBroker instance.
	 * @param errorBroker The error broker
	 * @throws BatchIgnoreExceptionException
	 */
    public static void createRange(int action, BatchRangeBean rangeBean,
	    	String projectId, String cultureId, BatchDataBean dataBean,
	    	OperationsObjectBroker operationsBroker,
	    	BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
		Range range = new Range();
		if(dataBean.isMigrate() || rangeBean.isGuidBased()) //Preserve GUID
		{
		    range.setId(rangeBean.getId());	    
		}
		else //Create new GUID
		{
		    String id = GUID.newGUID();
		    range.setId(id);
		    // The new id is written back to the bean so that later lookups by rangeBean.getId,
		    // such as in compileRangeFormulas and deleteRange, find the stored range.
		    rangeBean.setId(id);	    
		}
		// Order matters: defaults apply to the intervals the fresh Range holds at this point,
		// bound intervals are added next, and only then are attributes copied, so the newly added
		// intervals can also be matched to their beans.
		addRangeInitialValues(rangeBean, range, projectId, cultureId,
		    operationsBroker, dataBean, errorBroker);
		addRangeIntervals(rangeBean.getIntervals(), range);
		addRangeAttributes(rangeBean.getIntervals(), range, cultureId, dataBean);
		try
		{
		    (operationsBroker.getRangeBroker()).store(range);
		}
		catch(Exception e)
		{
		    // A failed store is logged and then reported by action: action 4 gives a create error,
		    // and action 1 gives an add error for operation code 3 or a modify error for operation
		    // code 1. Any other combination returns normally after logging.
		    logger.error(e);
		    try
		    {
		    	// Each typed exception is thrown only to build its formatted message and is caught
		    	// straight away below, so callers see only a BatchIgnoreExceptionException
		    	// carrying that message.
		    	if( action == 4)
		    		throw new BatchObjectCreateException(OBJECT_TYPE,
		    			Integer.toString(rangeBean.getRefNumber()),
		    			"bmf.header.reference.number.txt", errorBroker.getCurrentLineNumber());
		    	if( action == 1 )
		    	{
    				if (rangeBean.getOperationCode() == 3)
    	    			throw new BatchObjectAddException(OBJECT_TYPE,
    				    	rangeBean.getRangeName(), "bmf.header.reference.number.txt",
    				    	errorBroker.getCurrentLineNumber());
    	    		if (rangeBean.getOperationCode() == 1)
    	    			throw new BatchObjectModifyException(OBJECT_TYPE,
    				    	rangeBean.getRangeName(), "bmf.header.range.id.txt",
    				    	errorBroker.getCurrentLineNumber());
		    	}
		    }
		    catch(BatchObjectCreateException boce)
		    {
		    	throw new BatchIgnoreExceptionException(boce.getMessage());
		    }
		    catch(BatchObjectAddException boae)
		    {
			throw new BatchIgnoreExceptionException(boae.getMessage());
		    }
		    catch(BatchObjectModifyException bome)
		    {
			throw new BatchIgnoreExceptionException(bome.getMessage());
		    }
		}
    }
    /**
     * Method to process a range according to its operation code:
     *      - Modify: the original range is deleted and the new range
     *        definition is created in a single transaction
     *      - Delete: the range is deleted
     *      - Add: a new range is created
     * The processed interval beans are then removed from the given list.
     */        
    public static void modifyRange(int action, BatchRangeBean rangeBean,
	    	String projectId, String cultureId, BatchDataBean dataBean,
	    	ArrayList<BatchIntervalBean> intervals,
	    	OperationsObjectBroker operationsBroker,
	    	BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException, IOException
    {
		// Code 1 modifies, 2 deletes and 3 adds; after each one, removeProcessedBeans is called
		// with the range's interval beans and the shared list. Any other code does nothing and
		// leaves the list untouched. If the operation throws, the interval beans stay in the list.
		switch(rangeBean.getOperationCode())
		{
		    case 1:
		    	modRange(1, rangeBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
			    BatchBrokerUtilRange.removeProcessedBeans(rangeBean.getIntervals(),
				intervals);
			    break;
			case 2:
		    	deleteRange(rangeBean, dataBean, operationsBroker, errorBroker);
			    BatchBrokerUtilRange.removeProcessedBeans(rangeBean.getIntervals(),
				intervals);
		    	break;
		   	case 3:
		   		addRange(1, rangeBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
			    BatchBrokerUtilRange.removeProcessedBeans(rangeBean.getIntervals(),
				intervals);
		   		break;
		}
    }
    
    /**
     * Method to extract range data
     * @param range range object
     * @param refnum reference number
     * @param cultureId culture id
     * @param del delegate formula
     */
    public static BatchRangeBean getRangeData(Range range, int refnum,
	    	String cultureId, DelegateFormula del)
    {
    	// Name and description are read for the one culture given; other cultures are not copied
    	// into the bean.
    	BatchRangeBean rangeBean = new BatchRangeBean();
    	rangeBean.setId(range.getId());
    	rangeBean.setRangeName(range.getNameForCultureId(cultureId));
    	rangeBean.setDescription(range.getDescriptionForCultureId(cultureId));
    	
    	//Input compatibility: set to true when the
    	//it is identified that a range is based on
    	//formula
    	rangeBean.setFormulaBasedRange(isFormulaBasedRange(range.getIntervals()));
    	
	// Appends to the bean's own interval list, one interval bean per interval of the range.
	getIntervalData(rangeBean, refnum, range.getIntervals(), del, cultureId);
	return(rangeBean);
    }
    
    /**
     * For range definitions based on formulas, compile any formula definitions
     */
    public static void compileFormulaBasedRanges(BatchDataBean dataBean,
	    	OperationsObjectBroker operationsBroker,
	    	BatchOperationsErrorBroker errorBroker)
    {
    	// Project and culture come from the data bean's project and template arguments, so both
    	// must be set before this pass runs; the template's default culture is used for every
    	// range.
    	String projectId = ((dataBean.getProjectArg()).getProject()).getId();
    	String cultureId = ((dataBean.getTemplateArg()).getTemplate()).
	    getDefaultCultureId();
    	// The translator and delegate are built once and shared by all ranges compiled in this
    	// pass.
    	FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(
	    dataBean.getEntityKey(), cultureId, projectId, true);
    	DelegateFormula del = new DelegateFormula(translator);
    	ArrayList<BatchRangeBean> rangeBeans = dataBean.getSavedRanges();
    	try
	{
	    // Set Output Type for writing
	    errorBroker.setOutputWriter(10, dataBean.getInputEncoding());
		
	    Iterator<BatchRangeBean> iter = rangeBeans.iterator();
	    while(iter.hasNext())
	    {
			BatchRangeBean rangeBean = iter.next();
			int operationCode = rangeBean.getOperationCode();
			// Operation codes 4, 3 and 1 are compiled when the bean is formula-based; code 2,
			// which modifyRange treats as a delete, is skipped.
			if(((operationCode == 4) || (operationCode == 3) || (operationCode == 1)) &&
		    	rangeBean.isFormulaBasedRange()) 
			compileRangeFormulas(rangeBean, cultureId, del, dataBean,
			    operationsBroker, errorBroker);
		}
	}
	catch (SPMException spe)
	{
		// An SPMException from one range ends the whole loop, so later ranges are not compiled;
		// the message goes to the output file and the batch is flagged as failed.
		BatchOperationsUtil.logMessage(spe.getMessage(),
			operationsBroker.getOutputFileBroker());
		BatchOperationsUtil.flagForError(dataBean);
	}
	catch(Exception e)
	{
		logger.error(e);
		BatchOperationsUtil.logMessage(e.getMessage(),
			operationsBroker.getOutputFileBroker());
		BatchOperationsUtil.flagForError(dataBean);
	}
	finally
	{
		// Runs whether compiling succeeded or not, so the same saved list cannot be processed by
		// this pass twice.
		dataBean.setSavedRanges(null); //Discard from listing
	}
}
    
    /**
     * Method to compile formula expressions for range
     * definitions which make use of formulas.
     * The formula expressions are compiled, and the corresponding
     * formula ids are saved for the range. Furthermore, any changes
     * are applied to the database.
     */
		
	private static void compileRangeFormulas(BatchRangeBean rangeBean,
		String cultureId, DelegateFormula del, BatchDataBean dataBean,
		OperationsObjectBroker operationsBroker,
		BatchOperationsErrorBroker errorBroker) throws SPMException
	{
		// The range is reloaded by the bean's id, which createRange may have replaced with a new
		// GUID, so this must run after the range was stored.
		ArrayList<BatchIntervalBean> intervalBeans = rangeBean.getIntervals();
		try
		{
	    	Range range = (operationsBroker.getRangeOperation()).getRangeForId(rangeBean.getId());
	    	Collection intervals = range.getIntervals();
	    	Iterator iter = intervals.iterator();
			while(iter.hasNext())
			{
				Interval interval = (Interval) iter.next();
				// Only bound intervals carry formulas, and each one is matched to its bean by
				// bound value.
				int intervalType = getIntervalTypeCode(interval.getType());
				if(intervalType == INTERVAL_B)
				{
					BatchIntervalBean iBean = getIntervalBean(
						interval.getBound(), intervalType, intervalBeans);
			    	// Token and line number are set before compiling so that a reported error
			    	// points at this interval's input line. If no bean matches the bound, the null
			    	// bean fails here and the outer catch turns that into an SPMException.
			    	errorBroker.setCurrentTokenAndLineNumber(iBean.getTok(),
			    		iBean.getLineNumber());
					try
					{
						doCompile(iBean, rangeBean.getRangeName(), del, interval,
				    		errorBroker);
					}
					catch(BatchIgnoreExceptionException bie)
					{
						// Flush Error File
						errorBroker.writeError();
						BatchOperationsUtil.logMessage(bie.getMessage(),
							operationsBroker.getOutputFileBroker());
						BatchOperationsUtil.flagForError(dataBean);
					}
				}
			}
			//Save in database
			(operationsBroker.getRangeOperation()).store(range);
		}
		catch(Exception e)
		{
		    // Any other failure, including the lookup or the store, is logged and rethrown as an
		    // SPMException naming the range, which ends the caller's loop.
		    logger.error(e);
		    throw new SPMException(BatchOperationsUtil.generateErrorMsg(
			"bmf.emsg.range.compiling.formulas.error.fmt", 
			rangeBean.getRangeName()));
		}
    }

	/**
     * Method to create a new range
     */
    private static void addRange(int action, BatchRangeBean rangeBean,
	String projectId, String cultureId, BatchDataBean dataBean,
	OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException
    {
	// Delegates entirely to createRange; the action passed in decides which error a failed store
	// reports.
	createRange(action, rangeBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
    }

    /**
     * Method to modify an existing range
     */
    private static void modRange(int action, BatchRangeBean rangeBean,
	String projectId, String cultureId, BatchDataBean dataBean,
	OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException
    {
		String id = rangeBean.getId();

	try
	{
	    //Try to procure the range
	    Range range = (operationsBroker.getRangeBroker()).getRangeForId(id);
	    // The existence check runs before any transaction is opened, so a missing range is
	    // reported as not found and nothing is deleted.
	    if(range == null)
	    {
			throw new BatchRangeNotFoundException(rangeBean.getId(),
				errorBroker.getCurrentLineNumber());
	    }
	}
	catch(BatchRangeNotFoundException brnf)
	{
	    // Both the not-found case and any lookup failure reach the caller only as a
	    // BatchIgnoreExceptionException with the original message.
	    throw new BatchIgnoreExceptionException(brnf.getMessage());
	}
	catch(Exception e)
	{
	    throw new BatchIgnoreExceptionException(e.getMessage());
	}
		try
		{
	    	//Here, try to simulate range modication first:  Delete original range
	    	//and add new range definition
	    	SpmThreadBasedTransaction.begin();
	    	// Delete must come before create, because createRange may replace the bean's id with a
	    	// new GUID and deleteRange finds the old range by that id. Both steps share the
	    	// thread's transaction, so a failure in either also rolls back the deletion.
	    	deleteRange(rangeBean, dataBean, operationsBroker, errorBroker);
	    	createRange(action, rangeBean, projectId, cultureId, dataBean,
			operationsBroker, errorBroker);
			SpmThreadBasedTransaction.commit();
		}
		catch(BatchIgnoreExceptionException bie)
		{
		    // The rollback happens before rethrowing; only the message of the original exception
		    // is kept.
		    SpmThreadBasedTransaction.rollback();
	        throw new BatchIgnoreExceptionException(bie.getMessage());
		}
		catch(Exception e)
		{
		    SpmThreadBasedTransaction.rollback();
	         throw new BatchIgnoreExceptionException(e.getMessage());
		}
    }
    
    /**
     * Method to delete a range
     */
    private static void deleteRange(BatchRangeBean rangeBean, BatchDataBean dataBean,
	    OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException, IOException
    {
		try
		{
	    	//Procure range and delete it
	    	Range range = (operationsBroker.getRangeOperation()).getRangeForId(rangeBean.getId());
		    // A range that cannot be found is skipped silently, so deleting an unknown id
		    // completes without an error.
		    if(range != null)
		    {
				(operationsBroker.getRangeBroker()).delete(range);
		    	}
		}
		catch(Exception e)
		{
		    // Any lookup or delete failure is logged and reported as a delete error for this range
		    // name, which is passed on as a BatchIgnoreExceptionException.
		    logger.error(e);
		    try
		    {
				throw new BatchObjectDeleteException(OBJECT_TYPE,
			    	rangeBean.getRangeName(), "bmf.header.range.id.txt",
			    	errorBroker.getCurrentLineNumber());
		    }
		    catch(BatchObjectDeleteException bode)
		    {
				throw new BatchIgnoreExceptionException(bode.getMessage());
		    }
		}
    }
    /**
     * Method to initialize and set the range's initial values
     */
    private static void addRangeInitialValues(BatchRangeBean rBean, Range range,
	    String projectId, String cultureId, OperationsObjectBroker operationsBroker,
	    BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
    {
		setNameAndDescription(range, rBean, cultureId);
		range.setProjectId(projectId);
		initIntervals(range);
		range.setFormulaBased(rBean.isFormulaBasedRange()); //Important: Preserve
    }

    /**
     * Method to set the range name and description
     */
	private static void setNameAndDescription(Range range, BatchRangeBean rBean,
		String cultureId)
	{
	    range.setName(rBean.getRangeName(), cultureId);
	    range.setDescription(rBean.getDescription(), cultureId);
	}

    /**
     * Method to initialize the range intervals with
	 * the given images and background colors
     */
    private static void initIntervals(Range range)
    {
	// Gives every interval present on the Range at this point the default icon and a white
	// background.
	Collection intervals = range.getIntervals();
	Iterator iter = intervals.iterator();
	while(iter.hasNext())
	{
	    Interval interval = (Interval) iter.next();
	    interval.setImagePath(DEFAULT_IMAGE);
	    interval.setBgColor(DEFAULT_BGCOLOR);
	}
    }

    /**
     * Method to add range intervals
     */
    private static void addRangeIntervals(ArrayList<BatchIntervalBean> intervals, Range range)
    {
	// Keyword type 20 marks a bound line. The lower-bound bean (interval number 1) is skipped, and
	// every other bound bean adds one interval at its bound. For example, beans numbered 1, 2 and
	// 3 with bounds 0, 10 and 20 add intervals at 10 and 20 only.
	Iterator<BatchIntervalBean> iter = intervals.iterator();
	while(iter.hasNext())
	{
	    BatchIntervalBean iBean = iter.next();
	    if(iBean.getKeywordType() == 20)
	    {
		if(iBean.getIntervalNumber() != INTERVAL_LOWBOUND_NUM)
		{
		    range.addInterval(iBean.getBound().doubleValue());
		}
	    }    
	}
    }

    /**
     * Method to add the range attributes.  Membership values and range
	 * labels are set.  Other attributes are also set:
     * - norm value
     * - grade
     * - background color
     * - icon path
     */
    private static void addRangeAttributes(ArrayList<BatchIntervalBean> intervalData, Range range,
	    String cultureId, BatchDataBean dataBean)
    {
		// Walks the Range's intervals, now including those added from the beans, and looks up each
		// one's bean by type; an interval with no matching bean keeps its current values.
		Collection intervals = range.getIntervals();
		Iterator iter = intervals.iterator();
		while(iter.hasNext())
		{
		    Interval interval = (Interval) iter.next();
		    int intervalType = getIntervalTypeCode(interval.getType());
		    if(intervalType == INTERVAL_L)
		    {
				// The lower bound is found by its interval number, so the 0.0 bound passed in is
				// never compared.
				BatchIntervalBean iBean = getIntervalBean(0.0, intervalType,
				    intervalData);
				if(iBean != null)
				{
					// Label and grade are set only when non-blank, while norm, icon and colour are
					// always copied from the bean, replacing the defaults from initIntervals.
					if(!Utility.isBlank(iBean.getLabel()))
					interval.setName(iBean.getLabel(), cultureId);
		
					if(!Utility.isBlank(iBean.getGrade()))
					interval.setGradeForCulture(iBean.getGrade(), cultureId);
			
					interval.setValue(iBean.getNorm());
					interval.setImagePath(iBean.getIcon());
					interval.setBgColor(iBean.getColor());
				}
		    }
		    else if((intervalType == INTERVAL_M) ||
			    (intervalType == INTERVAL_N))
		    {
				// Missing and unresolved intervals take no label from the bean; their names are
				// left as the Range has them.
				BatchIntervalBean iBean = getIntervalBean(0.0, intervalType,
				    intervalData);
				if(iBean != null)
				{
					if(!Utility.isBlank(iBean.getGrade()))
					interval.setGradeForCulture(iBean.getGrade(), cultureId);
					
					interval.setValue(iBean.getNorm());
					interval.setImagePath(iBean.getIcon());
					interval.setBgColor(iBean.getColor());
				}
		    }
		    else
		    {
				// Only type B reaches this branch, since getIntervalTypeCode yields one of four
				// codes; the bean is matched on the interval's exact bound.
				BatchIntervalBean iBean = getIntervalBean(interval.getBound(),
					intervalType, intervalData);
				if(iBean != null)
				{
				    if(!Utility.isBlank(iBean.getLabel()))
					interval.setName(iBean.getLabel(), cultureId);
				    
				     interval.setValue(iBean.getNorm());
				    
				    if(!Utility.isBlank(iBean.getGrade()))
			    	interval.setGradeForCulture(iBean.getGrade(), cultureId);
			
			    	interval.setImagePath(iBean.getIcon());
					interval.setBgColor(iBean.getColor());
					// Operator > makes the bound exclusive and >= makes it inclusive; any other
					// operator leaves the interval's inclusive setting unchanged.
					if(iBean.getIntervalOperator().equals(">"))
					{
						interval.setInclusive(false);
					}
					else if(iBean.getIntervalOperator().equals(">=")) 
					{
						interval.setInclusive(true);
					}
		    	}
		    }
		}
	}
		
	/**
	 * Method to find the interval bean matching the given interval type
	 * (and, for bound intervals, the given bound value)
	 */
	private static BatchIntervalBean getIntervalBean(double bound,
	int type, ArrayList<BatchIntervalBean> intervals)
    {
		BatchIntervalBean iBean = null;
		Double valueToFind = new Double(bound);
		boolean found = false;

		Iterator<BatchIntervalBean> iter = intervals.iterator();
		// A linear search that returns the first match or null. iBean holds the last bean
		// examined, so the result depends on the found flag, not on iBean.
		while(iter.hasNext() && !found)
		{
	    	iBean = iter.next();
	    	// Bound lines (keyword type 20) can match L or B; all other lines are matched for M or
	    	// N by special type 1 or 2.
	    	if(iBean.getKeywordType() == 20)
	    	{
	    		if(type == INTERVAL_L)
	    		{
		    		if(iBean.getIntervalNumber() == INTERVAL_LOWBOUND_NUM)
		    		{
						found = true;
		    		}
				}
				else if((type == INTERVAL_B) && 
			    		(iBean.getIntervalNumber() != INTERVAL_LOWBOUND_NUM))
				{
                    // compareTo must return 0, so the bean's bound has to equal the interval's
                    // bound exactly; 10.0 finds a bean with bound 10.0 but not one with 10.000001.
                    if(iBean.getBound().compareTo(valueToFind) == 0) found = true;
				}
	    	}
	    	else
	    	{
	    		if((type == INTERVAL_M) &&
			    	(iBean.getSpecialType() == 1))
	    		{
					found = true;
	    		}
				else if((type == INTERVAL_N) &&
			    	(iBean.getSpecialType() == 2))
				{
					found = true;
				}
	    	}
		}
		if(found)
	    	return(iBean);
		else
			return(null);
	}
    
    /**
     * Method to convert a string value representing the
     * interval type to an integer value
     */
    private static int getIntervalTypeCode(String type)
    {
		// Case-insensitive: B maps to 4, L to 1, N to 3, and every other string, M included, falls
		// through to 2. A null type throws NullPointerException.
		if(type.equalsIgnoreCase(INTERVAL_BOUND))
	    	return(INTERVAL_B);
		else if(type.equalsIgnoreCase(INTERVAL_LOWBOUND))
	    	return(INTERVAL_L);
		else if(type.equalsIgnoreCase(INTERVAL_NAN))
			return(INTERVAL_N);	    
		else
	    	return(INTERVAL_M);
    }
    
    /**
     * Method to determine if a range is formula-based.  A formula-based range
     * requires that at least one of its intervals is formula-based.  A formula-based
     * interval is identified as an interval type "B" with a formula id.
     */
    private static boolean isFormulaBasedRange(Collection intervals)
    {
		// Stops at the first bound interval that has a formula id; an empty collection gives
		// false.
		boolean isFormulaRange = false;
		Iterator iter = intervals.iterator();
		while(iter.hasNext() && !isFormulaRange)
		{
		    Interval interval = (Interval) iter.next();
		    int intervalType = getIntervalTypeCode(interval.getType());
		    if((intervalType == INTERVAL_B) && (interval.getFormulaId() != null))
				isFormulaRange = true;
		}
		return(isFormulaRange);
    }
    
    /**
     * Method to get the data of ranges.  Retrieve the data from 
     * the interval objects
     */
    private static void getIntervalData(BatchRangeBean rangeBean, int refnum,
	    	Collection intervals, DelegateFormula del, String cultureId)
    {
    	// Missing and unresolved intervals are exported with these fixed localized labels instead
    	// of their stored names.
    	String labelMissing = RB.getString(LABEL_MISSING);
    	String labelUnresolved = RB.getString(LABEL_UNRESOLVED);
        ArrayList<BatchIntervalBean> intervalBeans = rangeBean.getIntervals();    
    	double intervalBound = 3.0;
    	Iterator iter = intervals.iterator();
    	// Bound intervals are numbered from 2 in iteration order because 1 is reserved for the
    	// lower bound. For example, intervals L, B at 10, B at 20 and M come out as 1, 2 and 3,
    	// with M left unnumbered.
    	int intervalNum = 2;
    	while(iter.hasNext())
    	{
			Interval interval = (Interval) iter.next();
			BatchIntervalBean iBean = new BatchIntervalBean();

			int intervalType = getIntervalTypeCode(interval.getType());
			
			// Lower-bound and bound intervals become keyword type 20 lines and missing or
			// unresolved ones become type 21, the same split that getIntervalBean uses when
			// reading beans back.
			if(((intervalType == INTERVAL_L) || (intervalType == INTERVAL_B)))
			{
				iBean.setIntervalType(intervalType);
		    	iBean.setKeywordType(20);
				if(intervalType == INTERVAL_L)
				{
					iBean.setIntervalNumber(INTERVAL_LOWBOUND_NUM);
					// The lower bound is written with <=, and bound intervals with >= when
					// inclusive and > otherwise; addRangeAttributes turns these back into the
					// inclusive flag.
					iBean.setIntervalOperator("<=");
				}
				else
				{
					iBean.setIntervalNumber(intervalNum++);
			    	if(interval.isInclusive())
			    		iBean.setIntervalOperator(">=");
						else
							iBean.setIntervalOperator(">");
						
						// Turns a stored formula id back into readable text; intervals without a
						// formula id get neither an id nor text.
						doReverseCompile(iBean, interval.getFormulaId(), del);
				}
				iBean.setBound(interval.getBound());
			}
			else
			{
		    	iBean.setKeywordType(21);
		    	if(intervalType == INTERVAL_M)
		    	{
					iBean.setLabel(labelMissing);
					iBean.setIntervalType(INTERVAL_M);
		    	}
		    	else if(intervalType == INTERVAL_N)
		    	{
					iBean.setLabel(labelUnresolved);
					iBean.setIntervalType(INTERVAL_N);
		    	}
			}
			iBean.setRefNumber(refnum);
			iBean.setId(rangeBean.getId()); //Always make GUID available

			// Only L and B intervals export their stored name, while M and N keep the fixed label
			// set above. Norm, grade, colour and icon are exported for every type.
			if(((intervalType == INTERVAL_L) || (intervalType == INTERVAL_B)))
			{
	    		iBean.setLabel(interval.getName(cultureId));
	    	}
			iBean.setNorm(interval.getValue());
			iBean.setGrade(interval.getGradeString(cultureId));
		
			iBean.setColor(interval.getBgColor());
			iBean.setIcon(interval.getImagePath());
			intervalBeans.add(iBean);
    	}
    }
    
    private static void doCompile(BatchIntervalBean iBean, String rangeName,
	    	DelegateFormula del, Interval interval, BatchOperationsErrorBroker errorBroker)
    	throws BatchIgnoreExceptionException
    {
		// Compile formula expression -- only for formula-based ranges
		if(iBean.getFormulaString() != null)
        {
			String emsg;
        	try
        	{
				// validate checks the text as a numeric formula and returns an id, which is then
				// stored on the interval; the interval changes only when validation succeeds.
				String formulaId = del.validate(null, iBean.getFormulaString(),
		    	EnumResultType.NUMERIC);
				interval.setFormulaId(formulaId);
        	}
        	catch(ExceptionFormula ef)
        	{
        		
				// Both failure paths build the same message naming the range and the formula text
				// and throw it as a BatchIgnoreExceptionException, which compileRangeFormulas
				// handles one interval at a time.
				logger.error(ef);
			
				emsg = 
					BatchOperationsUtil.generateErrorMsg(
		    			"bmf.emsg.range.interval.formula.id.fmt", rangeName,
		    			iBean.getFormulaString());
				logger.error(emsg); 
				
			throw new BatchIgnoreExceptionException(emsg);
        	}
        	catch(Exception e)
        	{
				logger.error(e);
				emsg = 
					BatchOperationsUtil.generateErrorMsg(
		    			"bmf.emsg.range.interval.formula.id.fmt", rangeName,
		    			iBean.getFormulaString());
				
				throw new BatchIgnoreExceptionException(emsg);
        	}
        }
    }
    
    private static void doReverseCompile(BatchIntervalBean iBean, String formulaId,
	    	DelegateFormula del)
    {
		if(formulaId != null)
		{
	    	// The id is set before translation, so the bean keeps it even when readable text
	    	// cannot be produced; such failures are only logged and the formula string stays
	    	// unset.
	    	iBean.setFormulaId(formulaId);
        	try
        	{
				iBean.setFormulaString(del.getHumanReadableVersion(formulaId));
        	}
        	catch(ExceptionFormula ef)
        	{
				logger.error(BatchOperationsUtil.
			    generateErrorMsg(
			    	"bmf.emsg.range.interval.formula.fmt", formulaId), ef);
        	}
        	catch(Exception e)
        	{
				logger.error(BatchOperationsUtil.
			    generateErrorMsg(
			    	"bmf.emsg.range.interval.formula.fmt", formulaId), e);
        	}
		}
    }

}

/*
 * Converts between BMF range rows from a batch CSV file and Range domain objects: it creates,
 * modifies, adds and deletes ranges through OperationsObjectBroker, and exports existing ranges
 * back into row beans. Each BatchRangeDataBean holds one range's rows; the first is the general
 * row (keyword type 19) and the rest are interval rows (20 for the lower-bound and regular
 * intervals, 21 for the two special intervals). The import path is createRanges or modifyRanges,
 * then modifyRange's dispatch, then createRange, which fills a new Range in a fixed order before
 * one of doCreateRange, doModifyRange or doAddRange stores it. Store, delete and lookup failures
 * are logged through the error broker and rethrown as BatchIgnoreExceptionException, which the two
 * batch loops catch and record as return code 1. The export path is getRangeData, which builds one
 * general bean plus one bean per interval and renumbers the special intervals.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.range;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.formula.DelegateFormula;
import com.ralnoro.solutions.spm.core.formula.EnumResultType;
import com.ralnoro.solutions.spm.core.formula.ExceptionFormula;
import com.ralnoro.solutions.spm.core.formula.FormulaIdToNameTranslator;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsDebug;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * This classs performs all of the CRUD operations for 
 * exporting to   import  from and  synching  
 * BMF ranges.
 */
public class BatchOperationsRangeOperation extends BatchOperationsBase {
  
	/**
	 * Shared by all instances; each failure path below logs through it via the error broker.
	 */
	private static Logger logger = Logger.getLogger(BatchOperationsRangeOperation.class.getName());
	/**
	 * Resource-bundle keys rather than display text; RB resolves them and BatchOperationsDebug
	 * builds the messages from them.
	 */
	private static final String OBJECT_LIST = "bmf.object.type.ranges.txt";
	private static final String OBJECT_TYPE = "bmf.object.type.range.txt";
    public static final String EMSG_WHILE = "bmf.imsg.while.ranges.txt";
    
    //message keys
    private static final String LABEL_MISSING = "bmf.range.label.missing.txt";
    /**
     * Labels that the export writes for interval type 2 and type 3, which have no stored name.
     */
    private static final String LABEL_UNRESOLVED = "bmf.range.label.unresolved.txt";
    /**
     * Logged when a stored formula id cannot be turned into readable text during export.
     */
    private static final String EMSG_RANGE_FORMULA = "bmf.emsg.range.interval.formula.txt";
    /**
     * Logged when a formula string from the file fails validation during import.
     */
    private static final String EMSG_RANGE_FORMULAID = "bmf.emsg.range.interval.formula.id.txt";
    
    public static final String DEFAULT_IMAGE = "/ElementGeneric.gif";
    public static final String DEFAULT_BGCOLOR = "white";
    /**
     * The lower-bound interval is always numbered 1, so regular intervals are numbered from 2
     * upward.
     */
    private static final int INTERVAL_LOWBOUND_NUM = 1;
    /**
     * Operation kinds passed to createRange and deleteRange; they choose the store method and the
     * kind of error that gets reported.
     */
    private static final int IS_CREATE = 1;
    private static final int IS_MODIFY = 2;
    private static final int IS_ADD = 3;
    private static final int IS_DELETE = 4;
    
    
    /**
     * Both arguments are handed unchanged to BatchOperationsBase.
     */
    public BatchOperationsRangeOperation(String ekey, Locale locale) {
       super(ekey, locale);
    }
    
    /**
     * This class iterates through an ArrayList of 
     * BatchRangeDataBean objects and
     * creates a new Range for each one.
     * @param debug
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws java.io.IOException
     * @throws com.ralnoro.solutions.spm.core.exception.SPMException
     */
    public void createRanges(boolean debug, BatchDataBean dataBean,
    		OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker)
    throws IOException, SPMException{
    	
    	// One BatchRangeDataBean per range, each holding the general row first and then that
    	// range's interval rows.
    	ArrayList rangeDataBeans=dataBean.getRangeData();
    	String processingRBString=RB.getString("bmf.imsg.processing.txt");
    	String objectTypeRBString=RB.getString(OBJECT_TYPE);
    	int i=0;
    	BatchTemplateBean tBean=dataBean.getTemplateArg();
    	// The template's default culture is used for every name, label and grade written in this
    	// batch.
    	String cultureId=tBean.getTemplate().getDefaultCultureId(); 
    	// One translator and DelegateFormula are built for the whole batch and shared by every
    	// createRange call, so formula strings resolve against this entity, culture and project.
    	FormulaIdToNameTranslator translator=new FormulaIdToNameTranslator(
    			dataBean.getEntityKey(),cultureId,
    			dataBean.getProjectArg().getProject().getId(),true);
    	DelegateFormula del=new DelegateFormula(translator);
    	
    	if (debug){
    		logger.debug(BatchOperationsDebug.getInfoMessage
    				("bmf.imsg.process.start.txt",true,OBJECT_LIST,true," "));
    	}
    	
    	Iterator iter=rangeDataBeans.iterator();
    	while(iter.hasNext()){
    		if (debug){
    			logger.debug(BatchOperationsDebug.getInfoMessage
    					(processingRBString,false,objectTypeRBString,false,
    							Integer.toString(i+1),false, " "));
    		}
    		// Each group must hold at least one bean, because element 0 is read as the general
    		// row.
    		BatchRangeDataBean rdBean=(BatchRangeDataBean)iter.next();
    		ArrayList rangeBeans=rdBean.getData(); 
    		try {
    			BatchRangeBean rBean=(BatchRangeBean)rangeBeans.get(0);
    			createRange(IS_CREATE,rBean,rangeBeans,dataBean,operationsBroker,
    					cultureId,errorBroker,del);
    		}catch (BatchIgnoreExceptionException biee){
    			dataBean.setRC(1);
    		}  
    		// Failed ranges are counted too, so the end message reports the number of groups
    		// processed, not the number stored.
    		i++;
    	} 
    	if (debug){
    		logger.debug(BatchOperationsDebug.getInfoMessage
    				("bmf.imsg.process.end.txt",true,Integer.toString(i),false,
    						OBJECT_LIST,true, " "));
    	}
    }
    
    /**
     * This class iterates through a CSV file containg information
     * about the range objects to be modified
     * and modifies any ranges comtained in the file.
     * @param debug
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
     * @throws java.io.IOException
     */
    public void modifyRanges(boolean debug, BatchDataBean dataBean,
    		OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException{
    	
    	ArrayList rangeDataBeans=dataBean.getRangeData();
    	String processingRBString=RB.getString("bmf.imsg.processing.txt");
    	String objectTypeRBString=RB.getString(OBJECT_TYPE);
    	int i=0;
    	int len=0;
    	
    	if (debug){
    		logger.debug(BatchOperationsDebug.getInfoMessage
    				("bmf.imsg.process.start.txt",true,OBJECT_LIST,true," "));
    	}
    	
    	// The size is read once; the list is not changed while the loop runs.
    	len=rangeDataBeans.size(); 
    	while(i<len){
    		if (debug){
    			logger.debug(BatchOperationsDebug.getInfoMessage
    					(processingRBString,false,objectTypeRBString,false,
    							Integer.toString(i+1),false, " "));
    		}
     		BatchRangeDataBean rdBean=(BatchRangeDataBean)rangeDataBeans.get(i);
    		ArrayList rangeBeans=rdBean.getData();
    		try {
    			BatchRangeBean rBean=(BatchRangeBean)rangeBeans.get(0);
    			// The whole group is passed, general row included; modRange relies on the group
    			// size to choose between an in-place update and a rebuild.
    			modifyRange(rBean,rdBean.getData(),dataBean,operationsBroker,
    					errorBroker);
    		}catch (BatchIgnoreExceptionException bie){
    			// Any failure in modify, delete or add sets the return code and does not stop the
    			// remaining ranges.
    			dataBean.setRC(1);
    		}
    		i++;
    	}
    	if (debug){
        	logger.debug(BatchOperationsDebug.getInfoMessage
            		("bmf.imsg.process.end.txt",true,Integer.toString(i),false,
            				OBJECT_LIST,true," "));     
       }
    }
    
    /**
     * get the data required for a CSV file.
     * @param range
     * @param refNum
     * @param template
     * @param project
     * @param del
     * @return
     */
    public ArrayList getRangeData(Range range, int refNum,
    		Template template, Project project, DelegateFormula del){
    	
    	// The general bean goes in first, and getRangeIntervals reads it back at index 0 while
    	// appending the interval beans after it.
    	ArrayList rangeData=new ArrayList();
    	String cultureId=template.getDefaultCultureId();
    	cultureId=template.getDefaultCultureId();
    	BatchRangeBean rBean=getRangeGeneral(refNum,cultureId,template,project,
    			range);
    	rangeData.add(rBean); 
    	// The return value is the next free interval number after the regular intervals. For
    	// example, a lower bound plus three regular intervals are numbered 1, 2, 3 and 4, so 5 is
    	// returned.
    	int intervalNum=getRangeIntervals(refNum,range.getId(),
    			range.getIntervals(),rangeData,cultureId,del);
    	boolean got2=false;
    	boolean got1=false;
    	
    	//number the special intervals after the regular ones
    	Iterator iter=rangeData.iterator();
    	// Special intervals get the numbers after the regular ones, in list order; in the example
    	// above the first special gets 5 and the other gets 6. The loop stops once both have been
    	// found.
    	while(iter.hasNext() && !(got1 && got2)){
    		rBean=(BatchRangeBean)iter.next();
    		if (rBean.getIntervalTypeCode()==2){
    			rBean.setIntervalNumber(intervalNum++);
    			got1=true;
    		}else if (rBean.getIntervalTypeCode()==3){
    			rBean.setIntervalNumber(intervalNum++);
    			got2=true;
    		}
    	}

    	// Sorts by BatchRangeBean's natural ordering, so the export rows come out in that order
    	// and not in the stored interval order.
    	Collections.sort(rangeData);
    	return rangeData;
    }
    
    /**
     * get the general Range data
     * @param refNum
     * @param cultureId
     * @param template
     * @param project
     * @param range
     * @return
     */
    private BatchRangeBean getRangeGeneral(int refNum, 
    		String cultureId, Template template, Project project,
    		Range range){
    	
    	BatchRangeBean rBean=new BatchRangeBean(); 
    	rBean.setId(range.getId());
    	// Keyword type 19 marks the general range row; interval rows use 20 and 21.
    	rBean.setKeywordType(19);
    	rBean.setTemplateName(template.getName(cultureId));
    	rBean.setProjectName(project.getName(cultureId));
    	rBean.setRefNumber(refNum);
    	rBean.setRangeName(range.getName(cultureId));
    	rBean.setDescription(range.getDescriptionForCultureId(cultureId));
    	Collection intervals=range.getIntervals();
    	Iterator iter=intervals.iterator();
    	boolean foundFormula=false;
    	// Stops at the first regular interval (type code 4) that has a formula id, because one
    	// such interval makes the whole range formula-based.
    	while(iter.hasNext() && !foundFormula){
    		Interval interval=(Interval)iter.next();
    		int intervalType=BatchBrokerUtilRange.getIntervalTypeCode(interval.getType()); 
    		//the range is formula based if any regular interval has a formula
    		if (intervalType==4
    				&& interval.getFormulaId()!=null){
    			rBean.setFormulaBasedRange(true);
    			foundFormula=true;
    		}
    	}
    	return rBean; 
    }
    
    /**
     * get the data about the different intervals for a Range object
     * @param refNum
     * @param id
     * @param intervals
     * @param intervalData
     * @param cultureId
     * @param del
     * @return
     */
    private int getRangeIntervals(int refNum, String id, Collection intervals,
    		ArrayList intervalData, String cultureId, DelegateFormula del){
    	String labelMissing=RB.getString(LABEL_MISSING); 
    	String labelUnresolved= RB.getString(LABEL_UNRESOLVED); 
    	double intervalBound=3.0; 
    	BatchRangeBean generalBean=(BatchRangeBean)intervalData.get(0);
    	Iterator iter=intervals.iterator();
        // Regular intervals are numbered from 2 in the collection's iteration order, because 1 is
        // kept for the lower bound.
        int intervalNum=INTERVAL_LOWBOUND_NUM+1;
    	while(iter.hasNext()){
    		BatchRangeBean rBean=new BatchRangeBean();
    		Interval interval=(Interval)iter.next();
    		int intervalType=BatchBrokerUtilRange.getIntervalTypeCode
    		(interval.getType());
    		
    		// The lower-bound interval (type 1) and the regular ones (type 4) share keyword type
    		// 20 and carry a bound value, an operator and a name.
    		if (intervalType==1
    				|| intervalType==4){
    			rBean.setKeywordType(20);
    			if (intervalType==1){
    				// The lower bound always gets number 1 and the "<=" operator, whatever its
    				// inclusive flag is.
    				rBean.setIntervalNumber(INTERVAL_LOWBOUND_NUM);
    				rBean.setIntervalOperator("<=");
    				rBean.setIntervalTypeCode(1);
    			}else {
    				rBean.setIntervalNumber(intervalNum++);
    				// The inclusive flag becomes ">=" and exclusive becomes ">";
    				// addRangeAttributes reads these two strings back on import.
    				boolean isIncl=interval.isInclusive();
    				if (isIncl){
    					rBean.setIntervalOperator(">=");   				
    				}else {
    					rBean.setIntervalOperator(">");  				
    				} 
    				String formulaId=interval.getFormulaId();
    				if (formulaId!=null){
    					rBean.setFormulaId(interval.getFormulaId());
    					// If the formula cannot be made readable, the error is logged, the formula
    					// id is still exported, the formula string stays unset, and the interval
    					// is exported anyway.
    					try {
    						rBean.setFormulaString(
    								del.getHumanReadableVersion(formulaId));
    					}catch (ExceptionFormula ef){
    						Object args[]=new Object[1];
    						args[0]=formulaId;
    						logger.error
    						(RB.formatString(EMSG_RANGE_FORMULA,args),ef);
    					}
    				}
    				rBean.setIntervalTypeCode(4);
    			}
    			rBean.setIntervalValue(interval.getBound());    			
    			rBean.setLabel(interval.getName(cultureId)); 
    	}else {
    		rBean.setKeywordType(21);
    		if (intervalType==2){
    			rBean.setLabel(labelMissing);
    			rBean.setIntervalTypeCode(2);
    		}else if (intervalType==3){
    			rBean.setLabel(labelUnresolved);   
    			rBean.setIntervalTypeCode(3);
    		}
    	}
    		// Fields common to every interval row; the id is the range's id, so each row can be
    		// tied back to its range.
    		rBean.setRefNumber(refNum);
    		rBean.setId(id);
    		rBean.setNormValue(interval.getValue());
    		rBean.setGrade(interval.getGradeString(cultureId));
    		rBean.setColor(interval.getBgColor());
    		rBean.setIcon(interval.getImagePath());	
    		intervalData.add(rBean); 
    }
    return intervalNum;
    }
    
    /**
     * This method dispatches the modify, delete or add operation
     * requested for a Range
     * @param generalRangeBean
     * @param rangeData
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
     * @throws java.io.IOException
     */
    private void modifyRange(BatchRangeBean generalRangeBean,
    		ArrayList rangeData, BatchDataBean dataBean,
    		OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException {
    	
    	Range range=null;
    
    	// Operation code 1 modifies, 2 deletes and 3 adds; any other code is ignored without an
    	// error.
    	switch (generalRangeBean.getOperationCode()){
    	case 1:
    		modRange(rangeData,generalRangeBean,dataBean,operationsBroker,
    				errorBroker);
    		break;
    	case 2:{
    		try {
    			// This lookup goes through getRangeOperation, while modRange looks the range up
    			// through getRangeBroker.
    			range=operationsBroker.getRangeOperation().
    			getRangeForId((generalRangeBean.getId()));
    		}catch (Exception e){
    			try{
    				throw new BatchObjectNotFoundException("bmf.object.input.file.range.txt",
    						OBJECT_TYPE, EMSG_WHILE,
    						errorBroker.getCurrentLineNumber());
    			}catch(BatchObjectNotFoundException bonf){
    				errorBroker.logErrorAndOutputData(logger,errorBroker.getTok(),
                            bonf.getMessage());
    				throw new BatchIgnoreExceptionException(bonf.getMessage());		
    			}
    		}
    		// The range is looked up first, so a missing range is reported as not-found and not as
    		// a failed delete.
    		deleteRange(IS_DELETE,generalRangeBean,range,dataBean,
    				operationsBroker,errorBroker); 
    		break; 
    	} 
    	case 3:{
    		addRange(rangeData,generalRangeBean,dataBean,operationsBroker,
    				errorBroker);
    		break;
    	}
    	default:
    		break;
    	}
    }
    
    /**
     * Creates a Range object
     * @param type
     * @param rBean
     * @param rangeData
     * @param dataBean
     * @param operationsBroker
     * @param cultureId
     * @param errorBroker
     * @param del
     * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
     * @throws java.io.IOException
     */
    private void createRange(int type, BatchRangeBean rBean,
    		ArrayList rangeData, BatchDataBean dataBean, 
    		OperationsObjectBroker operationsBroker,
    		String cultureId,  BatchOperationsErrorBroker errorBroker,
    		DelegateFormula del)
    throws BatchIgnoreExceptionException, IOException  {
    	Range range=new Range();
    	// The id from the file is kept only when migrating or when the row is GUID-based;
    	// otherwise this method leaves the new Range's id as the constructor set it.
    	if (dataBean.isMigrate() || rBean.isGuidBased()) {
            range.setId(rBean.getId());	
    	}
    	    	
    	// The order matters: intervals are initialized first, then the regular bounds are added,
    	// and only then does addRangeAttributes walk range.getIntervals() and match each interval
    	// to its row.
    	addRangeInitialValues(rBean,range,operationsBroker,dataBean,cultureId,
    			errorBroker);
    	addRangeIntervals(rangeData,range);
    	addRangeAttributes(rangeData,range,cultureId,del, dataBean, 
    			rBean.isFormulaBasedRange());
    	
    	// Sets the object type (19) for error reporting while storing; it goes back to -1 only if
    	// the store call returns normally.
    	errorBroker.
    	setCurrentObjectType(19);

        if (type == IS_CREATE) {
            doCreateRange(range,rBean,cultureId,dataBean,operationsBroker,
            		errorBroker);            
        } else if (type == IS_MODIFY){
            doModifyRange(range,rBean,cultureId,dataBean,operationsBroker,
            		errorBroker);	
        } else if (type == IS_ADD){
            doAddRange(range,rBean,cultureId,dataBean,operationsBroker,
            		errorBroker);
        }
        errorBroker.setCurrentObjectType(-1);
    }

    /**
     * This method determines  if  a  modified Range
     * may be updated in place or must be deleted and recreated
     * @param rangeData
     * @param generalRangeBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
     * @throws java.io.IOException
     */
    public void modRange(ArrayList rangeData,
    		BatchRangeBean generalRangeBean, BatchDataBean dataBean, 
    		OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException {
    	
    	BatchTemplateBean tBean=dataBean.getTemplateArg();
    	String cultureId=tBean.getTemplate().getDefaultCultureId();
    	FormulaIdToNameTranslator translator=new FormulaIdToNameTranslator(
    			dataBean.getEntityKey(),cultureId,
    			dataBean.getProjectArg().getProject().getId(),true);
    	DelegateFormula del=new DelegateFormula(translator);
    	Range range=null;
    	
    	// A failed lookup is logged with the current token and ends this range with an ignore
    	// exception, so nothing is deleted or rebuilt.
    	try { 
  			range=operationsBroker.getRangeBroker().
  			getRangeForId(generalRangeBean.getId());
    	}catch (Exception e){
    		errorBroker.logErrorAndOutputData(logger, errorBroker.getTok(),e.
    				getMessage(),e);
    		throw new BatchIgnoreExceptionException(e.getMessage());
    	}
    	// A group holding only the general row changes just the name and description and keeps the
    	// stored intervals. Any interval rows cause the range to be deleted and rebuilt from the
    	// file.
    	if (rangeData.size()==1){
    		setNameAndDescription(range,generalRangeBean,cultureId);
    		doModifyRange(range,generalRangeBean,cultureId,dataBean,
    				operationsBroker,errorBroker);
    		return;
    	}else 
    	{
        	// If the delete fails, deleteRange throws and the rebuild never runs. The rebuild uses
        	// IS_MODIFY, so it is stored through doModifyRange and its errors are reported as
        	// modify errors.
        	deleteRange(IS_MODIFY,generalRangeBean,range,dataBean,
        			operationsBroker,errorBroker); 
        	createRange(IS_MODIFY,generalRangeBean,rangeData,dataBean,
        			operationsBroker,cultureId,errorBroker,del);
    	}
    }
 
    /**
     * This method adds a new Range
     * @param rangeData
     * @param generalRangeBean
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
     * @throws java.io.IOException
     */
    public void addRange(ArrayList rangeData,BatchRangeBean generalRangeBean,
    		BatchDataBean dataBean,OperationsObjectBroker operationsBroker,
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException{
    	BatchTemplateBean tBean=dataBean.getTemplateArg();
     	FormulaIdToNameTranslator translator=new FormulaIdToNameTranslator(
    			dataBean.getEntityKey(),tBean.getTemplate().getDefaultCultureId(),
    			dataBean.getProjectArg().getProject().getId(),true);
    	DelegateFormula del=new DelegateFormula(translator);
    	
    	// Uses the same template default culture as the translator built above.
    	createRange(IS_ADD,generalRangeBean,rangeData,dataBean,operationsBroker,
    			tBean.getTemplate().getDefaultCultureId(),errorBroker,del);
    }
    
    /**
     * This class handles the initial setting of values for Range objects
     * @param rBean
     * @param range
     * @param operationsBroker
     * @param dataBean
     * @param cultureId
     * @param errorBroker
     */
    private void addRangeInitialValues(BatchRangeBean rBean,Range range,
    		OperationsObjectBroker operationsBroker,
    		BatchDataBean dataBean, String cultureId,
    		BatchOperationsErrorBroker errorBroker){
    	
	    // The name, description and project id are set before the intervals are initialized.
	    setNameAndDescription(range,rBean,cultureId);
        BatchProjectBean pBean=dataBean.getProjectArg();
       	range.setProjectId(pBean.getProject().getId());
    	// Must run before addRangeIntervals and addRangeAttributes, which add to and then walk the
    	// range's interval collection.
    	BatchBrokerUtilRange.initIntervals(range);
    }
    
    /**
     * Adds an interval to the Range for each regular interval
     * other than the lower bound one
     * @param rangeData
     * @param range
     */
    private void addRangeIntervals(ArrayList rangeData, Range range){
    	int len=rangeData.size();
    	for (int i=0; i<len; i++){
    		BatchRangeBean rBean=(BatchRangeBean)rangeData.get(i);
    		// Only regular interval rows add an interval, using just their bound. The lower bound
    		// (number 1) and the special rows (keyword 21) are skipped, and every other attribute
    		// is matched up later by bound.
    		if (rBean.getKeywordType()==20
    				&& rBean.getIntervalNumber()!=INTERVAL_LOWBOUND_NUM){
    			range.addInterval(rBean.getIntervalValue());
    		}
    	}
    }
    
    /**
     * This method update  the  main attributes for a  Range object
     * @param rangeData
     * @param range
     * @param cultureId
     * @param dataBean
     * @param del
     * @param isFormulaBased
     */
    private void addRangeAttributes(ArrayList rangeData, Range range, 
    		String cultureId, DelegateFormula del, BatchDataBean dataBean,
    		boolean isFormulaBased) {
    	
    	Collection intervals=range.getIntervals();
    	Iterator iter=intervals.iterator();
    	while(iter.hasNext()){
    		Interval interval=(Interval)iter.next();
     		int intervalType=BatchBrokerUtilRange.getIntervalTypeCode(
    				interval.getType());
    		BatchRangeBean rBean=null;
       		// The lower bound is matched by interval number 1, so the 0.0 passed as the bound is
       		// not used for this lookup.
       		if (intervalType==1){
    			rBean=getRangeBean(0.0,intervalType,
    					rangeData);
      			if (rBean != null){
      				interval.setName(rBean.getLabel(),cultureId);
      				interval.setGradeForCulture(rBean.getGrade(),cultureId);
      				interval.setValue(rBean.getNormValue());
      				interval.setImagePath(rBean.getIcon());
       				interval.setBgColor(rBean.getColor());
          		}
       		}else if (intervalType==2 ||
       				intervalType==3){
                rBean=getRangeBean(0.0,intervalType,
    					rangeData);
      			if (rBean != null){
      				interval.setGradeForCulture(rBean.getGrade(), cultureId);
      				interval.setValue(rBean.getNormValue());
      				interval.setImagePath(rBean.getIcon());
      				interval.setBgColor(rBean.getColor());
       			} 
       		} else { 
       			// Regular intervals are matched to rows by exact bound equality. For example, an
       			// interval added with bound 50.0 picks up the row whose interval value is 50.0.
       			rBean=getRangeBean(interval.getBound(),intervalType,
	  					rangeData);
      			if (rBean != null){
      				interval.setName(rBean.getLabel(),cultureId);
      				interval.setValue(rBean.getNormValue());
      				interval.setGradeForCulture(rBean.getGrade(),cultureId);
      				interval.setImagePath(rBean.getIcon());
      				interval.setBgColor(rBean.getColor());
      				// Only ">" and ">=" change the inclusive flag; any other operator leaves it as
      				// initialized.
      				if (rBean.getIntervalOperator().
      						equals(">")){
      					interval.setInclusive(false);
      				}else if (rBean.getIntervalOperator().
      						equals(">=")){
      					interval.setInclusive(true);
      				}
      				// The formula string is validated as a numeric formula and turned back into a
      				// formula id. On failure the error is logged and the batch is flagged, but the
      				// interval keeps its other attributes.
      				if (isFormulaBased){
        				String formulaString=rBean.getFormulaString();
        				if (formulaString!=null){
        					try {
		  						String formulaId=del.validate(null,
		  								formulaString,EnumResultType.NUMERIC);
		  						interval.setFormulaId(formulaId);
	  						}catch (ExceptionFormula ef){
	  	  						Object args[]=new Object[1];
	  	  						args[0]=formulaString;
	  							logger.error
	  							(RB.formatString(EMSG_RANGE_FORMULAID,args),ef);
	  	  						BatchOperationsUtil.flagForError(dataBean);
	  	  					} 
         				}
         			}
       		}
     	}
    	}
	}
    
    /**
     * General method to get the BatchRangeBean data required 
     *  for a Range object
     * @param boundValue
     * @param type
     * @param rangeData
     * @return
     */  
    private BatchRangeBean getRangeBean(double boundValue, int type, 
    		ArrayList rangeData){
    	
    	boolean found=false;
        BatchRangeBean rBean=null;
        // Double.compareTo is used for the match, so unlike == it treats NaN as equal to NaN and
        // treats 0.0 and -0.0 as different.
        Double doubleBoundValue=new Double(boundValue);
        int len=rangeData.size();
        
        // The first matching row wins, so when two rows share a bound, the later row is never
        // applied.
        for (int i=0; i<len && !found; i++){
        	rBean=(BatchRangeBean)rangeData.get(i);
        	if (rBean.getKeywordType()==20){
        		if (type==1){
        			if (rBean.getIntervalNumber()==1){
        				found=true;
        			}
        		} else if (type==4){
        			Double anotherDoubleValue=
        				new Double(rBean.getIntervalValue()); 
        			if (doubleBoundValue.compareTo(anotherDoubleValue)==0){
        				found=true;
        			}        			
        		}
        	}else if (rBean.getKeywordType()==21){
        		// Type 2 is looked up by special type 1, and type 3 by special type 2.
        		if (type==2 && rBean.getSpecialType()==1){
        			found=true;
        		}else if (type==3 &&
        				rBean.getSpecialType()==2){
        				found=true;
        		}	
        	}
        }
        // The loop variable still holds the last row it looked at, so the found flag decides
        // between returning that row and returning null.
        if (found){
           return rBean;
        }else 
     	return null;
    }
    
    /**
     * This method deleted  a Range
     * @param type
     * @param rBean
     * @param range
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
     * @throws java.io.IOException
     */
    private void deleteRange(int type, BatchRangeBean rBean, Range range,
    		BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
    		BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException{  
    	try {
  			operationsBroker.getRangeBroker().delete(range);
    	}catch (Exception e){
    		// A delete that is part of a modify is reported as a modify error, with the CSV data
    		// line for this bean. Both branches log the error and end the range with an ignore
    		// exception.
    		if (type==IS_MODIFY){
    			try{
    				throw new BatchObjectModifyException(OBJECT_TYPE,
    						range.getName(dataBean.getTemplateArg().
    								getTemplate().getDefaultCultureId()),
    								"bmf.header.range.name.txt",
    								errorBroker.getCurrentLineNumber());
    			}catch (BatchObjectModifyException bome){
    	            String tok[]=BatchBrokerUtilRange.getDataLineForDataBean
    	            (rBean,dataBean.getRangeCSVData());    				
    	    		errorBroker.logErrorAndOutputData(logger,tok,bome
    	    				.getMessage(),e);
    	    		throw new BatchIgnoreExceptionException(bome.getMessage());     				
    			}
    		}else{
    			try{
	    			throw new BatchObjectDeleteException(OBJECT_TYPE,
	    				range.getName(dataBean.getTemplateArg().
	    						getTemplate().getDefaultCultureId()),
	    						"bmf.header.range.name.txt",errorBroker.getCurrentLineNumber());
    		}catch (BatchObjectDeleteException bode){
	            String tok[] = BatchBrokerUtilRange.getDataLineForDataBean
	            (rBean,dataBean.getRangeCSVData());
	    		errorBroker.logErrorAndOutputData(logger,tok,bode
	    				.getMessage(),e);
	    		throw new BatchIgnoreExceptionException(bode.getMessage());       			
    		}
    	}
    }
    }
   
    /**
     * This method handles the adding of a new Range
     * to the database
     * @param range
     * @param rBean
     * @param cultureId
     * @param dataBean
     * @param operationsBroker
     * @param errorBroker
     * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
     * @throws java.io.IOException
     */
	private void doCreateRange(Range range,BatchRangeBean rBean,
			String cultureId, BatchDataBean dataBean,
			OperationsObjectBroker operationsBroker, 
			BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException{
    	try {
   			operationsBroker.getRangeBroker().store(range);
    	}catch (Exception e){
    		try {
    			throw new BatchObjectCreateException(OBJECT_TYPE,
    					range.getName(cultureId),"bmf.header.range.name.txt",
    					errorBroker.getCurrentLineNumber()); 
    		}catch (BatchObjectCreateException boce){
            	String tok[]=BatchBrokerUtilRange.getDataLineForDataBean
  	        	(rBean,dataBean.getRangeCSVData());
	    		errorBroker.logErrorAndOutputData(logger,tok, 
	    				boce.getMessage(),e);
	    		// Unlike the modify, add and delete paths, this ignore exception carries no
	    		// message; the message has already been logged above.
	    		throw new BatchIgnoreExceptionException();
    		}  		
    	}
    }
    
	/**
	 * This method handles the writing of a modified Range
	 * @param range
	 * @param rBean
	 * @param cultureId
	 * @param dataBean
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException
	 * @throws java.io.IOException
	 */
    private void doModifyRange(Range range, BatchRangeBean rBean,
        	String cultureId, BatchDataBean dataBean,
        	OperationsObjectBroker operationsBroker,
 			BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException{
        	try {
       			operationsBroker.getRangeBroker().store(range);
        	}catch (Exception e){
	    		try {
	    			// The name in the error uses the bean's culture id and not the cultureId
	    			// parameter.
	    			throw new BatchObjectModifyException(OBJECT_TYPE,
	    					range.getName(rBean.getCultureId()), 
	    					"bmf.header.range.name.txt" ,errorBroker.getCurrentLineNumber());          		
        		}catch (BatchObjectModifyException bome){
    	            String tok[] = BatchBrokerUtilRange.getDataLineForDataBean
    	            (rBean,dataBean.getRangeCSVData());    	
    			errorBroker.logErrorAndOutputData(logger,tok,bome.getMessage(), e);
                throw new BatchIgnoreExceptionException(bome.getMessage());  
    			}
        	}
    	}
    	
    private void doAddRange(Range range,BatchRangeBean rBean,
        	String cultureId, BatchDataBean dataBean,
        	OperationsObjectBroker operationsBroker,
 			BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException{
        	try {
       			operationsBroker.getRangeBroker().store(range);
        	}catch (Exception e){
	    		try {
	    			// The line number comes from the bean itself and not from the error broker's
	    			// current line.
	    			throw new BatchObjectAddException(OBJECT_TYPE,
	    					range.getName(rBean.getCultureId()), 
	    					"bmf.header.range.name.txt" ,rBean.getLineNumber());          		
        		}catch (BatchObjectAddException boae){
    	            String tok[] = BatchBrokerUtilRange.getDataLineForDataBean
    	            (rBean,dataBean.getRangeCSVData());    	
    			errorBroker.logErrorAndOutputData(logger,tok,boae.getMessage(), e);
                throw new BatchIgnoreExceptionException(boae.getMessage());  
    			}
        	}
    	}
    
    /**
     * sets the values for the attributes name and description
     * @param range
     * @param rBean
     * @param cultureId
     */
    private void setNameAndDescription(Range range,BatchRangeBean rBean,
			String cultureId){
        // Both values are written only for the given culture; other cultures' names and
        // descriptions are left as they are.
        range.setName(rBean.getRangeName(),cultureId);
        range.setDescription(rBean.getDescription(),cultureId);
            }
    }

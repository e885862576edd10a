/*
 * Builds an in-memory export of scorecard data and passes it to a DAV, response or file writer,
 * chosen by the requested output type. getExportedScorecardData splits the scorecard ids and calls
 * getScorecardData. That method resolves the date, offset and period count, walks one scorecard or
 * a tree of them, and builds one column list per active element from the filter's selections.
 * processPeriodList then turns each column list into keyed rows. The attribute cache, the cached
 * filter and the populateHeader flag persist on the instance, so the header is built once and the
 * first filter found is reused by later calls.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.export;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchExportDavIO;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchExportFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchExportResponseIO;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.persistence.operations.AbstractScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.AscendingNameComparator;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DecendingNameComparator;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeDateOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeLinkEmailOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeTextOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.FilterOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.LabelOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.personalization.SpmProfileDelegate;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurityNotAuthorized;
import com.ralnoro.solutions.spm.core.time.NotFoundException;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Every data access goes through operation objects created once per instance for one entityKey.
 * Per-export state is kept in fields, so one instance serves one export.
 */
public class BatchExportMethods {
private Logger logger                               = Logger.getLogger(BatchExportMethods.class.getName()); 

    private Locale locale;
	/**
	 * Maps an attribute id to the Attribute loaded through aop. It lives as long as this object,
	 * so repeated columns and elements do not reload the same attribute.
	 */
	private HashMap attributeCache;    
    
    /**
     * True until processPeriodList handles the first element. Until then, selection names are
     * appended to the header list, so the header reflects the selections seen for the first
     * element processed.
     */
    private boolean            populateHeader = true;    
    private AttributeOperation               aop   = null;
    private ElementAttributeDateOperation    edop  = null;
    private ElementAttributeTextOperation    etop = null;
    private ElementAttributeLinkEmailOperation  eeop = null;    
    private ElementColumnOperation           ecop  = null;
    private ElementAttributeKeyOperation     ekop  = null;
    private ElementTypeOperation            eTypeOp     = null;  
    /**
     * Resolves period ids to TimePeriod objects for a project. getTimePeriods uses it to find an
     * element's starting period.
     */
    private TimePeriodUtil tpu;
    private LabelOperation lo = null;
    private FilterOperation fo = null;
    
    /**
     * Set by the first successful lookup in getColumnSelectionIter and never cleared. Later calls
     * reuse it whatever filterId they pass.
     */
    private AttributeFilter filter = null;

    
    /**
     * Binds every operation object and the TimePeriodUtil instance to entityKey. An export for
     * another entity needs a new instance.
     */
    public BatchExportMethods(Locale l, String entityKey) throws Exception, SPMException{        
        locale = l;
        this.attributeCache = new HashMap();
        aop = new AttributeOperation ( entityKey );
        edop =  new ElementAttributeDateOperation ( entityKey );
        etop = new ElementAttributeTextOperation( entityKey );
        eeop = new ElementAttributeLinkEmailOperation( entityKey );
        ecop = new ElementColumnOperation (entityKey);
        ekop = new ElementAttributeKeyOperation( entityKey );
        eTypeOp = new ElementTypeOperation( entityKey );
        this.tpu = TimePeriodUtil.getInstance( entityKey );
        lo = new LabelOperation( entityKey );
        fo = new FilterOperation( entityKey );
    }
    
    /**
     * Get a scorecard filtered by the filter and project for the given element type.
     * @param projectId ID of the project
     * @param projectName the projects name
     * @param scorecardId the folder
     * @param elementTypeId the element type
     * @param entityKey org level to pick up data
     */
public String getExportedScorecardData(    String projectId, 
        String projectName, 
        String scorecardId, 
        String elementTypeId, 
        String entityKey, 
        String date, 
        String offset,
        String numPeriods,
        String sort, 
        String filterId,
        String cultureId, 
        String nameVar,
        String scorecardVar,
        String badNumber,
        String outputFolder,
        String outputType)
    throws SPMException { 
    	
    boolean debug = logger.isDebugEnabled();
    if (debug) {
        logger.debug("going to make scorecard list from: " + scorecardId);
    }
    // The id string may hold several ids separated by commas or spaces. More than one id makes
    // getScorecardData export the first scorecard with all its descendants.
    List scorecardList = getScorecardList(scorecardId);     
    
    // The output type is compared case-insensitively. Any value other than DAV or RESPONSE,
    // including null, falls through to the file writer.
    if("DAV".equalsIgnoreCase(outputType)){
    	BatchExportDavIO.createExportedScorecardDataFile(projectName, 
    	        outputFolder, 
    	        getScorecardData(
    	                projectId,
    	                scorecardList,    	                    
    	                elementTypeId,    	                    
    	                entityKey,
    	                date,
    	                offset,
    	                numPeriods,
    	                sort, 
    	                filterId,
    	                cultureId,
    	                badNumber),
    	                nameVar, 
    	                scorecardVar);
    	// The DAV and file branches write their output and return an empty string. Only the
    	// RESPONSE branch returns the writer's result.
    	return "";
    }
    else if("RESPONSE".equalsIgnoreCase(outputType)){
        return BatchExportResponseIO.createExportedScorecardDataFile(projectName, 
                outputFolder, 
                getScorecardData(
                        projectId,
                        scorecardList,                                                
                        elementTypeId,                                                
                        entityKey,
                        date,
                        offset,
                        numPeriods,
                        sort, 
                        filterId,
                        cultureId,
                        badNumber),
                        nameVar, 
                        scorecardVar);
    	
    }
    else{
    	BatchExportFileIO.createExportedScorecardDataFile(projectName, 
    	        outputFolder, 
    	        getScorecardData(
    	                projectId,
    	                scorecardList,                          
    	                elementTypeId,                              
    	                entityKey,
    	                date,
    	                offset,
    	                numPeriods,
    	                sort, 
    	                filterId,
    	                cultureId,
    	                badNumber),
    	                nameVar, 
    	                scorecardVar);
    	return "";
    }
}

    
/**
 * Returns a map with two kinds of entries. Under "BatchOperationsBrokerHeader" it holds the header
 * list. Under keys of the form scorecardName:_:label:_:elementType:_:periodId it holds one row
 * list per element and period. Any exception inside is rethrown as an SPMException that keeps only
 * the message.
 */
public HashMap getScorecardData( String projectId, 
	        List scorecardList, 
	        String elementTypeId,  
	        String entityKey,  
	        String date, 
	        String offset, 
	        String numPeriods,
	        String sort, 
	        String filterId,
	        String cultureId,
	        String badNumber )
	        throws SPMException{
    
        boolean debug = logger.isDebugEnabled();    
        try{
            
            if ( debug ){
                logger.debug ( "in getScorecardData()" );
            }

            // These two operation objects are created per call, unlike the instance fields. Both
            // use the entityKey passed in, not the one given to the constructor.
            ElementOperation eo  = new ElementOperation ( entityKey );
            if ( debug ){
                logger.debug ( "got an ElementOperation: " + eo );
            }        

            ProjectOperationLite pol = new ProjectOperationLite ( entityKey );
            if ( debug ){
                logger.debug ( "got a ProjectOperationLite: " + pol );
            }        

            if ( debug ){
                logger.debug ( "got a LabelOperation: " + lo );
            }            

            // Shared across every scorecard and element of this call. A row whose key repeats an
            // earlier one replaces it, because put overwrites.
            HashMap scorecardDisplayTable = new HashMap();    
            List headerList = new ArrayList();
            List periodIdList = null;
            List columnList = null;
            Project project = null;
            Date spmDate = null;
            boolean today = false;
            String languageId = "";

            // A null date or "current" in any case means today. A missing offset then defaults to
            // "0", so an export with no arguments starts at the current period.
            if (   "current".equalsIgnoreCase( date )
                || date == null
               ){
                today = true;
                spmDate = new Date ();
                if (offset == null){
                    offset = "0";
                }
            }else{
                // Dates must be in MM/dd/yyyy form. A ParseException reaches the outer catch and
                // ends the export as an SPMException.
                SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
                spmDate = sdf.parse ( date );
                //a fixed date always starts with its own period
                offset = "0";
            }

            // getPeriodCount maps "*" to -1 and takes the absolute value of other numbers. A
            // non-numeric or null count falls back to 1. For example, "-3" gives 3, "0" gives 1
            // and "abc" gives 1.
            int periodCount = 1;
            try{
                periodCount = getPeriodCount(numPeriods);
            }catch(NumberFormatException nfe){
                periodCount = 1;
            }

            // The offset is not guarded like the count. A non-numeric value throws here and is
            // wrapped by the outer catch.
            int offsetInt = Integer.parseInt( offset );

            if ( debug ){
                logger.debug ( "got spmDate: " + spmDate );
            }        

            try{
            	// If the profile lookup fails, languageId stays "", and the name comparators used
            	// for sorting receive that blank language.
            	languageId = SpmProfileDelegate.getDefaultLanguageBatch( entityKey, projectId );
                if ( debug ){
                    logger.debug ( "got languageId: " + languageId );
                }        
            }catch(Exception e){
                if ( debug ){
                    logger.debug ( "could not get language, using blank language." );
                    e.printStackTrace();
                }
            }    

            //see if user has permission to access the project
            try{
                // An authorization failure is logged and rethrown, which ends the export.
                project = pol.getProjectForId ( projectId );
                if ( debug ){
                    logger.debug ( "got a project: " + project );
                }
            }catch (ExceptionSecurityNotAuthorized e){
                logger.error ( "Could not retreive project for project id " + projectId + ".  Be sure user has permission to access the project." ); 
                logger.error ( e.getMessage() );
                throw e;
            }

            // A missing project is only logged. Processing continues and the null project is
            // passed to the element and period lookups.
            if ( null == project ){
                logger.error ( "Could not retreive project for project id " + projectId + ".  It may not exist or there may be system problems." );
            }

            
            //the main loop. iterate through all the elements and all of the selections, 
            //each row in the result/chart will be an element, with the selections as columns.
            List elementInstances = null;
            Element element = null;
            String scorecardId;
            // Holds the associated ids of the metric selections already turned into columns for
            // the current element. It is cleared before each element, so the same metric appears
            // at most once per row.
            List assocIdDupList = new ArrayList();
            
            // Loaded once per call. It serves getAllTimePeriods and processPeriodList's
            // period-name lookup for every element.
            TimePeriods tps = getTimePeriodsObj(projectId);

            periodIdList = null;
            
            //more than one scorecard id means the children are exported too
            boolean children = false;
            // Only the first id is looked up below. Extra ids merely switch the export to walking
            // that scorecard's descendants.
            if(scorecardList.size() > 1){
            	children = true;
            }
            
            // The full ScorecardOperation is used when descendants are needed, and
            // ScorecardOperationLite when only one scorecard is exported.
            AbstractScorecardOperation so = null;
            if(children){
            	so = new ScorecardOperation(entityKey);
            }else{
            	so = new ScorecardOperationLite(entityKey);
            }
            
            Scorecard sc = so.getScorecardForId((String)scorecardList.get(0));
            List tmpList = new ArrayList();
            
            if(children){
                // Yields the root first, then its descendants in the order built by
                // getAllScorecardChildren.
                tmpList = getAllScorecardChildren(sc, so, null);
            }else{
                tmpList.add(sc);
            }
            
            Iterator scorecardIter = tmpList.iterator();
            
            if ( debug ){
            	if(children){
            		// The count logged is the root's direct children only, not every descendant in
            		// tmpList.
            		logger.debug("will be iterating through " + sc.getChildScorecards().size() + " scorecard(s).");
            	}
            	else{
            		logger.debug("will be iterating through 1 scorecard.");
            	}
            }
            
            String scorecardName = "";
            String scorecardPath = "";
            
            while (scorecardIter.hasNext()){
            	sc = (Scorecard)scorecardIter.next();
                scorecardId =  sc.getId() ;
                if ( debug ){
                    logger.debug ( "scorecardId: " + scorecardId );
                }
                scorecardName = sc.getName();
                scorecardPath = sc.getPathName();

                // "*" selects active elements of every type in the scorecard. Any other value is
                // treated as an element type id.
                if ( "*".equals( elementTypeId ) ){
                    elementInstances = eo.getActiveElementsInContainerId (scorecardId, spmDate, project);
                }else{
                    elementInstances = eo.getActiveElementsOfTypeIdInContainerId (elementTypeId, scorecardId, spmDate, project);
                }

                if ( debug ){
                    logger.debug ( "got a list of elements, length: " + elementInstances.size() );
                }                        

                //sort it?
                if ( !"nosorting".equals( sort )){
                    // sortHelper sorts the list in place. Sort values other than "name" and
                    // "namedescending" leave the fetched order unchanged.
                    sortHelper(sort, elementInstances, languageId, locale, debug);
                }

                //this is the big loop. look by for each element, then the selections    
                Iterator elementInstanceIter = elementInstances.iterator();
                while ( elementInstanceIter.hasNext() ){
                    columnList = new ArrayList();
                    element = ( Element )elementInstanceIter.next();
                    if ( debug ){
                        logger.debug ( "element name: " + element.getName() );
                    }

                    // True only for "*" periods with today's date and a zero offset. In that case
                    // each element's rows span its own from/to period range, and per-selection
                    // period stepping is skipped.
                    boolean allPeriods = isAllPeriods(numPeriods, offsetInt, today);
                    if(allPeriods){
                        periodIdList = getAllTimePeriods(numPeriods, offsetInt, periodCount, today, project, element, spmDate, tps);
                    }

                    assocIdDupList.clear();

                    //build header, build columns    
                    String attributeId = "";

                    // Returns null when no filter is found for filterId. The loop then adds no
                    // columns, and the element gets a single row with an empty value.
                    Iterator columnSelectionIter = getColumnSelectionIter(filterId);
                    if ( logger.isDebugEnabled() ){
                        logger.debug ( "fetched a column selection iterator." );
                    }
                    PersistentSelection selection;

                    while ( (columnSelectionIter != null) && columnSelectionIter.hasNext() ){
                        selection = ( PersistentSelection )columnSelectionIter.next();
                        String associatedId = selection.getAssociatedId();
                        //take care of duplicates (metrics of different types should be ok)
                        if ( !selection.isMetricColumnSelection() ){
                            // Header names are added while building the first element only. Later
                            // elements must produce columns in the same order to line up with the
                            // header.
                            if(populateHeader){
                                headerList.add(selection.getName());
                            }
                            if ( debug ){
                                logger.debug ( "selection name: " + selection.getName () );
                            }

                            attributeId = selection.getAssociatedId();

                            // "elementdesc" is a reserved selection id. It takes the element's
                            // culture-specific description instead of an attribute lookup.
                            if ( "elementdesc".equals( attributeId )){
                                    handleDescription(columnList, element, cultureId, debug);
                            }else{    
                            	// A cache miss loads the attribute and stores it. A null result is
                            	// stored too, and handleNonMetricAttrs turns it into an empty
                            	// column.
                            	Attribute attr = (Attribute)attributeCache.get(attributeId);
                            	if(attr == null){
	                                attr = aop.getAttributeForId( attributeId );                                
                                    attributeCache.put(attributeId, attr);
                                }
                            	handleNonMetricAttrs(columnList, attr, element, cultureId, debug);	                                
                            }
                        }else{
                            // Two metric selections sharing an associated id yield only the first
                            // one's column and header name for this element.
                            if ( !assocIdDupList.contains( associatedId ) ){
                                if(populateHeader){headerList.add(selection.getName());}
                                if ( debug ){
                                    logger.debug ( "selection name: " + selection.getName() );
                                }
                            
                                // getTimePeriods appends to the same list and skips ids already
                                // present. With several metric selections, the element's period
                                // list is the union of their periods in first-seen order.
                                if(!allPeriods){
                                    periodIdList = getTimePeriods(numPeriods, offsetInt, periodCount, today, periodIdList, project, element,
                                            spmDate, tps, selection);                                   
                                }
                                
                                // Recorded after the period list is built, so a later selection
                                // with this associated id is skipped before any lookups.
                                assocIdDupList.add( associatedId );
                                //flag to only calculate this once
                                
                                handleMetricAttrs(columnList, periodIdList, numPeriods, offsetInt, periodCount, spmDate, today, debug, badNumber, 
                                        element, selection, project, selection.getDisplayOptions());                                
                            }
                        }

                    }//have selected all the columns for this element

                    //process the period List
                    processPeriodList(periodIdList, columnList, scorecardName,  debug, headerList, element, tps, scorecardPath, scorecardDisplayTable);
                    	                    
                    // Clearing resets the accumulated periods, so the next element's
                    // getTimePeriods starts from an empty list rather than inheriting this
                    // element's ids.
                    if(periodIdList != null){periodIdList.clear();}
                    
                }//done iterating through elements

            }//done with all scorecards
 
            if ( debug ){
                logger.debug( "going to return table/map: " + scorecardDisplayTable);
            }
            
            return scorecardDisplayTable;

        }

        catch(Exception e){
            // The exception and its stack trace are logged only at debug level. Otherwise only the
            // message survives in the SPMException.
            if (debug){
            logger.error( "Exception getting project information: ", e );
            e.printStackTrace();
            }
            throw new SPMException(e.getMessage());
        }
    }

/**
 * Splits on commas and spaces and drops empty tokens. For example, "12, 34,56" gives [12, 34, 56].
 * An empty string gives an empty list, which makes getScorecardData fail at get(0).
 */
public List getScorecardList(String scorecardId){
    boolean debug = logger.isDebugEnabled();
    String token = null;
    List scorecardList = new ArrayList();
    StringTokenizer st = new StringTokenizer(scorecardId, ", ");
    while(st.hasMoreElements()){
        token = st.nextToken();
        scorecardList.add(token);
    }
    if(debug){
        logger.debug ( "scorecard list: " + scorecardList );
    }
    
    return scorecardList;
}

/**
 * The first non-null filter is cached and its selections are returned on every later call,
 * regardless of the filterId given. A failed lookup returns null and is retried on the next call.
 */
public Iterator getColumnSelectionIter( String filterId ) throws Exception{
    if(filter != null){
        return filter.getSelections();
    }else{
        
        filter = fo.getFilterForId( filterId );
        if(filter != null){
            return filter.getSelections();
        }else{
            return null;
        }
    }
}
    
private TimePeriods getTimePeriodsObj(String projectId){
    return tpu.getTimePeriods( projectId );
 
}

/**
 * A fixed date or any nonzero offset makes "*" fall back to stepping through periods in
 * getTimePeriods.
 */
private boolean isAllPeriods(String numPeriods, int offsetInt, boolean today){
    if ( "*".equals( numPeriods ) ){
        if((offsetInt == 0) && today){
            return true;
        }
    }
    return false;
}

/**
 * Returns -1 for "*". Otherwise it returns the absolute value of the parsed number with 0 raised
 * to 1, for example "5" gives 5, "-2" gives 2 and "0" gives 1. Parse failures propagate as
 * NumberFormatException.
 */
public int getPeriodCount(String numPeriods) throws NumberFormatException{
    int periodCount = 1;

    if ( "*".equals( numPeriods )){
        periodCount = -1;
    }
    else{
        periodCount = Integer.parseInt(numPeriods);
        if(periodCount < 0 ){
            periodCount = (periodCount * -1);
        }
        if(periodCount == 0){
            periodCount = 1;
        }
    }
    return periodCount;
}

/**
 * Repeats the isAllPeriods test and returns an empty list when it fails. Otherwise it lists every
 * period of the element's period type from the start of its from-period to the end of its
 * to-period.
 */
private List getAllTimePeriods(String numPeriods, int offsetInt, int periodCount, boolean today, Project project, Element element, Date spmDate, TimePeriods tps){
    List periodIdList = new ArrayList();
    
    if ( "*".equals( numPeriods ) ){
        if((offsetInt == 0) && today){
            String from = element.getFromPeriodId();
            String to = element.getToPeriodId();
            Date fromDate = null;
            Date toDate = null;
            if(from != null){
                // A null from or to id leaves that bound null, and the null bound is passed on to
                // tps.getTimePeriods.
                TimePeriod tempTp = tps.getTimePeriod( from );
                fromDate = tempTp.getStart();
            }
            if(to != null){
                TimePeriod tempTp = tps.getTimePeriod( to );
                toDate = tempTp.getEnd();
            }                
            
            List tpList = tps.getTimePeriods(fromDate, toDate, TimePeriods.getPeriodType( element.getPeriodType() )  );
            Iterator iter = tpList.iterator();
            while (iter.hasNext()){
                TimePeriod tempTp = (TimePeriod)iter.next();
                periodIdList.add(tempTp.getId());
            }                                                
        }
    }
    
    return periodIdList;
}

/**
 * Starts from the project's period for the selection at spmDate, then collects up to periodCount
 * period ids through getNextTimePeriod. If the starting period is not found, the list is returned
 * unchanged.
 */
private List getTimePeriods(String numPeriods, int offsetInt, int periodCount, boolean today, List periodIdList, Project project, Element element,
        Date spmDate, TimePeriods tps, PersistentSelection selection){
    int tmpCount;
    int tmpOffset;
    
    if(periodIdList == null){
        periodIdList = new ArrayList();
    }        

        //get the timeperiod for this point in time
        selection.setDate(spmDate);
        // The selection's date is set first because getPeriodId receives the selection and spmDate
        // together to pick the starting period.
        String periodId = project.getPeriodId(selection, element, spmDate);

        tmpCount = 0;
        tmpOffset = offsetInt;
        TimePeriod tp2 = tpu.getTimePeriod( periodId, project.getId() );         
        if(tp2 != null){

            // With "*" (reached only for a non-current date or a nonzero offset) the loop ends
            // only when the next period is not found or a lookup throws. A null tp2 adds ""
            // once and then ends the loop.
            while ((tmpCount < periodCount) || ("*".equals( numPeriods ) && (tp2 != null))){    
                
                // The first step uses the caller's offset, and every later step uses 1. For
                // example, periodCount 3 with offset 2 calls getNextTimePeriod with 2, then 1,
                // then 1.
                if(tmpCount > 0){
                    tmpOffset = 1;
                }
                //now keep going through periods getting the next 
                try{
                    if(tp2 != null){
                        tp2 = project.getNextTimePeriod(tp2, tmpOffset);
                    }

                    if( tp2 != null){
                        periodId = ( tp2.getId() );
                    }else{
                        periodId = "";
                    }
                    // Ids already added by an earlier selection are skipped. The list can
                    // therefore be shorter than periodCount times the number of metric selections.
                    if(!periodIdList.contains ( periodId )){
                        periodIdList.add ( periodId );
                    }

                    tmpCount++;
                }catch(NotFoundException nfe){
                    // A NotFoundException or any Error ends the stepping quietly, keeping the ids
                    // collected so far.
                    break;
                }catch(Error nfe){
                    break;
                }
            }
        
        }
    
    return periodIdList;
}

/**
 * Turns one element's columns into table rows. Map columns supply the value for each period,
 * string columns repeat on every row, and each row is keyed by scorecard name, element label,
 * element type and period id.
 */
private void processPeriodList(List periodIdList, List columnList, String scorecardName, boolean debug,  List headerList, Element element, TimePeriods tps, String scorecardPath,
        HashMap scorecardDisplayTable) throws Exception{
    List tmpRow;    
    String tmpVal;    

    if ( debug ){
        logger.debug ( "now add the row." );
    }
    //headers
    if(populateHeader){
        headerList.add("periodname");
        headerList.add("periodid");
        headerList.add("sc_path");
        headerList.add("Element_Type");
        scorecardDisplayTable.put ("BatchOperationsBrokerHeader", headerList );
        populateHeader = false;
    }

    //create the key for both cases
    StringBuffer rowName = new StringBuffer();
    // For example, scorecard "Sales", label "Revenue" and type "KPI" give the prefix
    // Sales:_:Revenue:_:KPI, and period p1 adds :_:p1.
    rowName.append ( scorecardName); 
    rowName.append(":_:"); 
    rowName.append ( element.getLabel() );
    
    rowName.append(":_:");
    rowName.append(eTypeOp.getElementTypeForId( element.getElementTypeId()));
    
    tmpRow = new ArrayList();

    // With periods known, one row is built per period. Each row holds the column values followed
    // by the period name, period id and scorecard path.
    if ( (periodIdList != null) && (periodIdList.size() > 0) ){

        Iterator periodListIter = periodIdList.iterator();
        while ( periodListIter.hasNext() ){
        	String periodId = (String)periodListIter.next();
        	tmpRow = new ArrayList();
                    
            for (int i=0; i<columnList.size(); i++){ 
                
                if(columnList.get(i) instanceof HashMap){
                    // A metric map with no entry for this period, or a null text value, becomes an
                    // empty cell, so every row keeps the same column count.
                    tmpVal = (String)((HashMap)columnList.get(i)).get( periodId );
                    if(tmpVal != null){
                        tmpRow.add( tmpVal );
                    }else{
                        tmpRow.add( "" );
                    }
                }else{
                    tmpRow.add( columnList.get(i) );                    
                }
                
            }
            // Rows are stored only for ids that tps resolves. Ids it does not resolve, such as ""
            // added by getTimePeriods when no next period exists, produce no row.
            TimePeriod testTimePeriod = tps.getTimePeriod( periodId );
            if(testTimePeriod != null){
                tmpRow.add(tps.getTimePeriod( periodId ).getName() );
                tmpRow.add(periodId );
                tmpRow.add(scorecardPath);
                String periodRow = ":_:" + periodId;
                scorecardDisplayTable.put ( rowName.toString() + periodRow,  tmpRow );
            }
        }
    }else{
        // Without a period list, each metric map contributes the value under its first key in map
        // iteration order.
        if((columnList != null) && !columnList.isEmpty()){
            String tempKey = "";
            for (int i=0; i<columnList.size(); i++){ 
                if(columnList.get(i) instanceof HashMap){
                    HashMap tempHM = (HashMap)columnList.get(i);
                    // tempKey ends as the first key of the last map column. A placeholder such as
                    // "Invalid Period" therefore can end up in the row key.
                    tempKey = (String)(tempHM.keySet().iterator().next());
                    tmpVal = (String)tempHM.get( tempKey );
                    if(tmpVal != null){
                        tmpRow.add( tmpVal );
                    }else{
                        tmpRow.add( "" );
                    }
                }else{
                    tmpRow.add( columnList.get(i) );                    
                }
            }
            // If no column is a map, tempKey stays "", so the key ends with a bare ":_:". These
            // rows lack the period name, id and path values.
            scorecardDisplayTable.put( rowName.toString() + ":_:" + tempKey,  tmpRow );
        }else{
            //no data for this row.
            scorecardDisplayTable.put ( rowName.toString(), "");
        }
    }
    
}

/**
 * Both comparators are built with the profile language and this object's locale and sort the
 * element list in place.
 */
private void sortHelper(String sort, List elementInstances, String languageId, Locale locale, boolean debug){
    if ( debug ){
        logger.debug ( "have to sort: " + sort );
    }

    Comparator aComparator = null;

    // Matching is case-sensitive, so "Name" or "NAME" leaves the list unsorted.
    if ( "namedescending".equals( sort) ){
        aComparator = new DecendingNameComparator(languageId, locale);                            

        Collections.sort ( elementInstances, aComparator );
    }else if ( "name".equals( sort) ){
        aComparator = new AscendingNameComparator(languageId, locale);  

        Collections.sort ( elementInstances, aComparator );
    }
}

/**
 * Adds one map from period id to value string for this element and metric selection. If the column
 * lookup returns null, no column is added at all.
 */
private void handleMetricAttrs(List columnList, List periodIdList, String numPeriods, int offsetInt, int periodCount, Date spmDate, 
        boolean today, boolean debug, String badNumber, Element element, PersistentSelection selection, Project project, String dispOpt) throws Exception{
    
    // Reads the stored column values for exactly the periods in periodIdList. With a null or empty
    // list, what is returned depends on ElementColumnOperation.
    List ecList = ecop.getElementColumnsForTimePeriods ( element.getId(), selection.getAssociatedId(), periodIdList );
    
    
    if(ecList != null){
        ElementColumn ec;
        Iterator ecIter = ecList.iterator();
        String tmpVal;
        HashMap metricAttrValMap = new HashMap();
        
        String periodId = null;
        
        while( ecIter.hasNext() ){
            ec = (ElementColumn)ecIter.next();
            
            tmpVal = "";
            if(ec != null) {
                // The "text" display option takes the stored metric text, which may be null.
                // processPeriodList later shows a null as an empty cell.
                if ("text".equals(dispOpt)) {
                    tmpVal = ec.getMetricTextValue();
                    if ( debug ){
                        logger.debug ( "adding metric column value: " + tmpVal );
                    }
                } else {
                    // A numeric value becomes its Double string, for example 12.5 gives "12.5". A
                    // null value leaves "".
                    Double tmptmpVal = ec.getValue(); 
                    if(tmptmpVal != null){
                        tmpVal = tmptmpVal.toString();
                        if ( debug ){
                            logger.debug ( "adding metric column value: " + tmpVal );
                        }

                        if(tmpVal == null){
                            tmpVal = "";
                        }
                        else if ( Double.parseDouble( tmpVal ) == Double.POSITIVE_INFINITY ){
                            // Only positive infinity is swapped for the caller's badNumber text.
                            // Negative infinity and NaN keep their Double strings.
                            tmpVal = badNumber;
                        }
                    }
                }
                
                periodId =  ec.getPeriodId();
                // Several columns for the same period overwrite each other, so the last one in
                // ecList wins.
                metricAttrValMap.put ( periodId,  tmpVal );
            }
        }
        // An empty map can only come from an empty list or all-null entries, and periodId is then
        // still null. The placeholder keeps a column present for the row.
        if(metricAttrValMap.isEmpty()){
            if(periodId == null){
                metricAttrValMap.put("Invalid Period", "No Data");
            }else{
                metricAttrValMap.put(periodId, "No Data");
            }
        }
        // The map is added even when it holds only placeholder data, so column positions stay
        // aligned with the header.
        columnList.add(metricAttrValMap);
    }
    
}

/**
 * Adds exactly one string column for a non-metric attribute. The attribute type chooses the
 * source: date, culture-specific text, link/email, or a list of key labels.
 */
private void handleNonMetricAttrs(List columnList, Attribute attr, Element element, String cultureIdString, boolean debug) throws Exception{
    String tmpVal;
    // An unknown attribute adds an empty column.
    if(attr == null){
        columnList.add( "" );
        return;
    }
    String attributeId = attr.getId();
    SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
    
    // Dates are written as MM/dd/yyyy in the default time zone. A missing record or missing
    // timestamp gives an empty cell.
    if( (attr != null) && attr.isDateType () ){
        ElementAttributeDate ed = edop.getElementAttributeDateForElementAndAttribute ( element.getId(), attributeId );
        tmpVal = "";
        if ( ed != null ){
            if ( debug ){
                logger.debug ( "adding non-metric date type column value: " + ed.getValueDateStr() );
            }
            Timestamp ts = ed.getValue();
            if(ts == null){
                tmpVal = "";
            }else{
                tmpVal = sdf.format( new Date( ts.getTime() ) );
            }
        }
        columnList.add( tmpVal);
    }
    else if( ( attr != null ) && attr.isTextType() ){
        ElementAttributeText et = etop.getElementAttributeTextForElementAndAttribute ( element.getId(), attributeId, cultureIdString );
        tmpVal = "";
        if ( et != null ){
            if ( debug ){
                logger.debug ( "adding non-metric text type column value: " + et.getValue() );
            }
            tmpVal = et.getValue();
            if(tmpVal == null){
                tmpVal = "";
            }
        }
        columnList.add( tmpVal );
    }         
    else if( ( attr != null ) && attr.isLinkEmailType() ){
        ElementAttributeLinkEmail ee = eeop.getElementAttributeLinkEmailForElementAndAttribute ( element.getId(), attributeId );
        tmpVal = "";
        if ( ee != null ){
            if ( debug ){
                logger.debug ( "adding non-metric link email column value: " + ee.getValue() );
            }
            tmpVal = ee.getValue();
            if(tmpVal == null){
                tmpVal = "";
            }
        }
        columnList.add( tmpVal );
    }        
    else{
        ElementAttributeKey ek;
        String clString;
        // Any other attribute type is read as keys. Each key's instance id is resolved to a
        // cultured label, and the labels are joined with ";".
        Iterator ekIter = ekop.getElementAttributeKeysForElementId (element.getId(), attributeId).iterator();
        StringBuffer tmpsb = new StringBuffer("");
        while( ekIter.hasNext() ){
            ek = (ElementAttributeKey)ekIter.next();
            if ( ek != null ){
                CulturedLabel cl = lo.getCulturedLabelForId ( ek.getInstanceId() );
                if(cl != null){
                    clString = cl.toString();
                }else{
                    clString = null;
                }

                if ( debug ){
                    logger.debug ( "adding non-metric other column value: " + clString);
                }

                // A label whose string form is null or the text "null" is left out of the joined
                // value.
                if ( (cl != null) && !((clString == null) || (clString.equals("null"))) ){
                    if ( debug ){
                        logger.debug("got a non null value.");
                    }
                    tmpsb.append(clString);
                    // The separator is added when another key follows, whether or not that key
                    // yields text. For example, labels A and B give "A;B".
                    if(ekIter.hasNext()){
                        tmpsb.append(";");
                    }
                }
            }
        }
        columnList.add(tmpsb.toString());
    }    
}

private void handleDescription(List columnList, Element element, String cultureIdString, boolean debug) throws Exception{
        String tmpVal;
        // The description is taken for the caller's cultureId. When none exists, the cell is empty
        // rather than null.
        tmpVal = element.getDescriptionForCultureId( cultureIdString );
        if (tmpVal == null ){
            tmpVal = "";
        }
    columnList.add( tmpVal );                                
    
}

/**
 * Returns the root followed by its descendants. All children of a node are added before the walk
 * descends into any of them. For example, root R with children A and B, where A has child A1 and B
 * has child B1, gives [R, A, B, A1, B1].
 */
private List getAllScorecardChildren(Scorecard sc, AbstractScorecardOperation so, List scorecards){
    if ( scorecards == null ) {
        scorecards = new ArrayList();
        scorecards.add(sc);
    }

    List children = sc.getChildScorecards();
    // Leaves end the recursion. Each call returns the same accumulating list, which is why the
    // result is reassigned.
    if (!children.isEmpty()) {
        
        // Adding the children before recursing puts siblings next to each other, ahead of their
        // own children.
        scorecards.addAll(children);
        Iterator iter = children.iterator();
        while (iter.hasNext()) {
            scorecards = getAllScorecardChildren((Scorecard)iter.next(), so, scorecards);
        }
    }
    return scorecards;
}

}

package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCachePeriodBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchRangeNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * The Cache Manager is used to manage the cache used by BatchOperationsProcessing. 
 * The CacheBean defines what is being cached (objects, periods, etc.). This class manages 
 * the population, initialization, reset, and retrieval of these objects to and from the cache. 
 */
public class BatchCacheManager {

	private static Logger logger = Logger.getLogger(BatchCacheManager.class.getName());
	
	//Resource Bundle messages
	private static final String IMSG_ELEMENT = "bmf.object.type.element.txt";
	private static final String IMSG_PERIODTYPES = "bmf.object.period.types.txt";
	private static final String IMSG_PERIODTYPE = "bmf.header.periodicity.txt";
	private static final String IMSG_PERIOD = "bmf.object.time.period.txt";
	private static final String IMSG_COLDEF = "bmf.object.type.column.definition.txt";
	private static final String PERIODS = "bmf.object.type.time.periods.txt";
	private static final String EMSG_ELEMENT_TYPE = "bmf.emsg.etype.notfound.fmt.txt";
    private static final String ONE = "1";
    private static final String TWO = "2";
    
    
    /**
    * Nulls all cache objects.
    * 
    * @param cacheBean
    */
    public static void clearCache(BatchCacheBean cacheBean) {
    	cacheBean.setCurrentElement(null);
		cacheBean.setCurrentPeriod1(null);
		cacheBean.setCurrentPeriod2(null);
		cacheBean.setCurrentPeriodType(null);
		cacheBean.setTranslator(null);
		// The reference number is reset to -999 here, so any later refnum other than -999 fails
		// the match and forces a fresh element lookup.
		cacheBean.setCachedElementReferenceNumber(-999);
		// Fresh tables replace the old ones instead of clearing them, so any caller still holding
		// a previous table keeps its contents.
		cacheBean.setColumnTable(new Hashtable());
		cacheBean.setRangeTable(new Hashtable());
		cacheBean.setElementTypeTable(new Hashtable());
		cacheBean.setDates(new Hashtable());
		cacheBean.setCurrentDateStartPeriod(null);
		cacheBean.setCurrentDateEndPeriod(null);
		cacheBean.setCurrentDatePeriod(null);
    }
    
    
    
    /**
     * If the element type table doesn't contain an id for elementTypeName, this looks up
     * the id of the ElementType identified by elementTypeName and adds it to the table. 
     * 
     * @param elementTypeName
     * @param cacheBean
     * @param cultureId
     * @param templateId
     * @param dataBean
     * @param dataFile
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void cacheElementType(String elementTypeName, BatchCacheBean cacheBean, String cultureId, String templateId, BatchDataBean dataBean,
    		String dataFile, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

    	// The table is keyed by the exact name given, so names that differ only in case are looked
    	// up and stored as separate entries.
    	String elementTypeId = cacheBean.getElementTypeTable().get(elementTypeName);

    	if (Utility.isBlank(elementTypeId)) {
    		try {
			    List elementTypes = dataBean.getElementTypes(operationsBroker, templateId, cultureId);
                elementTypeId = BatchBrokerUtilElement.getElementTypeIdFromLabel(elementTypeName, elementTypes, cultureId);
                // A missing id is turned into an exception so it shares the catch block below and
                // produces the same caching error as a broker failure.
                if (elementTypeId==null ) {
				    throw new SPMException();
			    }
                cacheBean.getElementTypeTable().put(elementTypeName, elementTypeId);
    		} catch (Exception e) {
		        logger.error(e);
		        StringBuffer sb = new StringBuffer(100);
		        sb.append(BatchOperationsUtil.generateErrorMsg(EMSG_ELEMENT_TYPE, elementTypeName)).append(",");
		        sb.append(RB.getString("bmf.emsg.caching.error.txt"));
	            throw new BatchIgnoreExceptionException(dataFile, errorBroker.getCurrentLineNumber(),
                        RB.getString("bmf.header.element.type.txt"), sb.toString());
    		}
    	}
    }


    /**
     * If the current RangeId table doesn't contain the RangeId for the rangeName argument, then 
     * this method will update the table. 
     * 
     * @param rangeName
     * @param projectId
     * @param cultureId
     * @param inputFile
     * @param cacheBean
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    public static void cacheRange(String rangeName, String projectId, String cultureId, 
    		String inputFile, BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException {

    	Range range = null;
    	boolean err = false;
		// Only successful lookups are stored in the table, so a range name that was not found is
		// searched again on every row that uses it.
		String rangeId = cacheBean.getRangeTable().get(rangeName);
		if (rangeId==null) {
			try {
                List ranges = operationsBroker.getRangeBroker().getRangesForProjectId(projectId);
                boolean found = false;
                Iterator iter = ranges.iterator();
                while (iter.hasNext() && !found) {
                    range = (Range)iter.next();
                    // The search stops at the first range whose name for this culture matches,
                    // ignoring case. Names that repeat under another case are never reached.
                    if (range.getNameForCultureId(cultureId).equalsIgnoreCase(rangeName))
                        found = true;
                }
                if (found) {
                   cacheBean.getRangeTable().put(rangeName, range.getId());
                } else {
                    err = true;
                }
			} catch (Exception e) {
				err=true;
				logger.error(e);
			}      
		}

        if (err) 
        	issueRangeError(rangeName, RB.getString(inputFile, errorBroker.getLocale()), errorBroker);
    }
    
    /**
     * Caches the element identified by elementId using the appropriate ID attribute of the Element object.
     * 
     * @param elementId
     * @param cacheBean
     * @param inputFile
     * @param elementHeader
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    public static void cacheElement(String elementId, BatchCacheBean cacheBean, String inputFile, String elementHeader, 
    		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException {

    	Element element = null;
        boolean err = false;
		// A null id is an error right away, while an id equal to the cached one is a silent no-op.
		if (elementId == null) {
			err = true;
	    }else if (!elementId.equals(cacheBean.getCurrentElementId())) {
	        element = null;
	        try {
		        element = operationsBroker.getElementOperation().getElementWithId(elementId);
	        } catch (Exception e) {
		        err = true;
		        logger.error(e);
	        }
	        if (element == null) {
			    err = true;  
			} else{
	            cacheBean.setCurrentElement(element);
	            // The lifecycle dates must be refreshed together with the element, or they would
	            // still describe the previous element.
	            cacheElementBeginAndEndValues(cacheBean, element);
	            if (logger.isDebugEnabled()) {
	                Object[] args = new Object[2];
	                args[0] = RB.getString(IMSG_ELEMENT);
	                args[1] = element.getId();
	                logger.debug(RB.formatString("bmf.imsg.cache.object.fmt", args));
	            }
	        }
	    }

        if (err) 
          issueElementError(inputFile, elementHeader, errorBroker);
    }

    
    /**
     * Caches the element identified by elementId using the appropriate ID attribute of the Element object. 
     * This is a variation on the cacheElement method above. 
     * 
     * @param elementId
     * @param refnum
     * @param cacheBean
     * @param inputFile
     * @param elementHeader
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    public static void cacheElement(String elementId, int refnum, BatchCacheBean cacheBean, String inputFile, String elementHeader, 
    		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	throws BatchIgnoreExceptionException, IOException {

        Element element = null;
        boolean err = false;
		if (elementId == null) {
			err = true;
	    }else if (refnum != cacheBean.getCachedElementReferenceNumber() && !elementId.equals(cacheBean.getCurrentElementId())) {
	        element = null;
	        try {
		        element = operationsBroker.getElementOperation().getElementWithId(elementId);
	        } catch (Exception e) {
		        err = true;
		        logger.error(e);
	        }
	        if ( element == null ) {
			    err = true;  
			} else{
	            cacheBean.setCurrentElement(element);
	            // The reference number is stored only after a successful lookup, so a failed row
	            // leaves the previous number in place and the next row with that number is
	            // compared again.
	            cacheBean.setCachedElementReferenceNumber(refnum);
	            cacheElementBeginAndEndValues(cacheBean, element);
	            if (logger.isDebugEnabled()) {
	                logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.cache.object.fmt", RB.getString(IMSG_ELEMENT), element.getId()));
	            }
	        }
	    }

        if (err) 
          issueElementError(inputFile, elementHeader, errorBroker);
	}




    /**
     * Pre-computes the actual begin and end dates of the current element's lifecycle. Caches these values. 
     * 
     * @param cacheBean
     * @param element
     */
    private static void cacheElementBeginAndEndValues(BatchCacheBean cacheBean, Element element) {

    	TimePeriod timePeriod;
        TimePeriods tps = cacheBean.getTps();
        // A missing from-period clears both start dates, so stale values from the previous element
        // never remain.
        if (element.getFromPeriodId() != null ) {
            timePeriod = tps.getTimePeriod(element.getFromPeriodId());
            cacheBean.setStartPeriodBegin((BatchPeriodUtil.getGregorianDate(tps.getStartDate(timePeriod))));
            cacheBean.setStartPeriodEnd((BatchPeriodUtil.getGregorianDate(tps.getEndDate(timePeriod))));
        }else {
        	cacheBean.setStartPeriodBegin(null);
            cacheBean.setStartPeriodEnd(null);
        }

        if ( element.getToPeriodId() != null ) {
            // The TimePeriods object is read from the bean again here. It is the same object as
            // tps unless the bean returns a different one.
            timePeriod = cacheBean.getTps().getTimePeriod(element.getToPeriodId());
            cacheBean.setEndPeriodBegin((BatchPeriodUtil.getGregorianDate(tps.getStartDate(timePeriod))));
            cacheBean.setEndPeriodEnd((BatchPeriodUtil.getGregorianDate(tps.getEndDate(timePeriod))));
        }else {
        	cacheBean.setEndPeriodBegin(null);
            cacheBean.setEndPeriodEnd(null);
        }
    }
    
    
    /**
     * Caches the set of PeriodTypes for the current locale into the CacheBean.
     * 
     * @param cacheBean
     * @param tps
     * @param locale
     */
    public static void cachePeriodTypes(BatchCacheBean cacheBean, TimePeriods tps, Locale locale) {
        List periodTypes = tps.getPeriodTypes(locale);
        cacheBean.setPeriodTypes(periodTypes);
        if (logger.isDebugEnabled()) {
            // This is an informational message built with the error-message helper; the count
            // logged is the number of period types returned for the locale.
            logger.debug(BatchOperationsUtil.generateErrorMsg("bmf.imsg.cache.object.fmt", RB.getString(IMSG_PERIODTYPES), Integer.toString(periodTypes.size())));
        }
    }
    
    
    /**
     * Compares the argument periodTypeName to the PeriodType name of the current cached period type; if they
     * do not match, then it looks up the period type with that name. If one is found, then it sets this value
     * as the current cached period type. 
     * 
     * @param periodTypeName
     * @param dataFileType
     * @param lineNumber
     * @param cacheBean
     * @throws BatchIgnoreExceptionException
     */
    public static void cachePeriodTypeByPeriodName(String periodTypeName, String dataFileType, int lineNumber, BatchCacheBean cacheBean) throws BatchIgnoreExceptionException {
    	
    	if (Utility.isBlank(periodTypeName)) {
    		throw new BatchIgnoreExceptionException(dataFileType, lineNumber, 
    				RB.getString(IMSG_PERIODTYPE), RB.getString("bmf.emsg.caching.error.txt"));
    	}
    	
        PeriodType periodType;
    	PeriodType cachedPeriodType = cacheBean.getCurrentPeriodType();
        // The name is compared ignoring case, so "Month" and "MONTH" reuse the cached period type
        // without a new lookup.
        if ((cachedPeriodType==null) || !(cachedPeriodType.getName().equalsIgnoreCase(periodTypeName))) {
        	periodType = BatchPeriodUtil.getPeriodTypeFromName(periodTypeName, cacheBean);

            //issue error if periodType is null
    		if (periodType==null) {
    			throw new BatchIgnoreExceptionException(dataFileType, lineNumber, 
        				RB.getString(IMSG_PERIODTYPE), RB.getString("bmf.emsg.caching.error.txt"));
    		}else{
    			cacheBean.setCurrentPeriodType(periodType);
    		}
        }

    	// This debug line runs on every successful call, including cache hits, so it logs the
    	// requested name and not the object that was looked up.
    	if (logger.isDebugEnabled()) logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.cache.object.fmt", RB.getString(IMSG_PERIODTYPE), periodTypeName));    	
    }
    
    

    /**
     * Compares the argument periodTypeId value to the PeriodType id of the current cached period type;
     * if they do not match, then it looks up the period type with that id and sets it as the
     * current cached period type. 
     *   
     * @param periodTypeId
     * @param cacheBean
     * @return boolean
     */
    public static boolean cachePeriodTypeByPeriodId(String periodTypeId, BatchCacheBean cacheBean) { 

    	// A blank id clears the cached period type, so code that reads the current period type
    	// afterwards sees null.
    	boolean isNull = isPeriodTypeNull(periodTypeId, cacheBean);

        if (!isNull) {
            PeriodType periodType;
        	PeriodType cachedPeriodType = cacheBean.getCurrentPeriodType(); 
            
        	if ((cachedPeriodType==null) || !(cachedPeriodType.getId().equalsIgnoreCase(periodTypeId))) {
        		periodType = BatchPeriodUtil.getPeriodTypeFromId(periodTypeId, cacheBean);
        		// The result is stored even when it is null, so an unknown id also clears the
        		// cached period type.
        		cacheBean.setCurrentPeriodType(periodType);

                //if periodType is null, set the value for null check
        		if (periodType==null) {
        			isNull=true;
        		}
            }
		}

		String ptName;
	    if (!isNull) 
	    	ptName = periodTypeId;
	    else
		  ptName = null;

        // This call is not guarded by isDebugEnabled, so the message is built on every call, and
        // it is written only at debug level.
        logPeriodTypeCache(isNull, ptName);

        // A true result means no period type is cached, either because the id was blank or because
        // it was not found.
        return isNull;
    }



    /**
     * Logs the period type caching result.
     * 
     * @param isNull
     * @param periodName
     */
    private static void logPeriodTypeCache(boolean isNull, String periodName) {
    	String arg;
    	if (!isNull) {
    		arg = periodName;
    	}else{
    		arg = RB.getString("bmf.imsg.null.txt");
    	}
    	
    	logger.debug(BatchOperationsUtil.generateErrorMsg("bmf.imsg.cache.object.fmt", RB.getString(IMSG_PERIODTYPE), arg));
    }


    
    
    /**
     * Returns a boolean value determining whether or not the period
     * type name is blank; if so, the cached period type is cleared.
     * 
     * @param periodTypeName
     * @param cacheBean
     * @return boolean
     */
    private static boolean isPeriodTypeNull(String periodTypeName, BatchCacheBean cacheBean) {
        if (Utility.isBlank(periodTypeName)) {
        	cacheBean.setCurrentPeriodType(null);
    		return true;
    	}
    	return false;
    }
    
    

    /**
     * If the argument periodName isn't equal to "15" or "Float", then it is compared
     * to the cached TimePeriod; if they do not match, the method loops through the
     * time periods in order to find a match and cache the appropriate time period. 
     * 
     * @param periodName
     * @param dataFileType
     * @param lineNumber
     * @param column
     * @param cacheBean
     * @throws BatchIgnoreExceptionException
     */
    public static void cacheTimePeriod1(String periodName, String dataFileType, int lineNumber, String column, BatchCacheBean cacheBean) 
    throws BatchIgnoreExceptionException {

    	// "15" and "Float" are treated the same. Both clear the cached first period and set the
    	// float flag, so later code must check the flag before using the period.
    	if ( (periodName.equals("15")) || (periodName.equalsIgnoreCase("Float")) ){
            cacheBean.setPeriod1Float(true);
            cacheBean.setCurrentPeriod1(null);
        }else{
        	TimePeriod currentPeriod1 = cacheBean.getCurrentPeriod1();
        	
        	// The match is by name, ignoring case. The lookup uses the current period type, so a
        	// period type must be cached before this is called.
        	if ( (currentPeriod1==null) || !(currentPeriod1.getName().equalsIgnoreCase(periodName)) ) {
        		// If no period type is cached, the list searched is empty and this returns null,
        		// which is reported below as a caching error.
        		TimePeriod period = getTimePeriod(periodName, cacheBean);

                //issue error if a TimePeriod is not successfully cached
        		if (period==null) {
        			throw new BatchIgnoreExceptionException(dataFileType, lineNumber, 
            	        RB.getString(column), RB.getString("bmf.emsg.caching.error.txt"));
        		}else{
                    cacheBean.setCurrentPeriod1(period);
        	        cacheBean.setPeriod1Float(false);

                    if (logger.isDebugEnabled()) {
                        StringBuffer sb = new StringBuffer(20);
                        sb.append(RB.getString(IMSG_PERIOD)).append(ONE);
        	            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.cache.object.fmt", sb.toString(), period.getName()));
        	        }
        		}
        	}
        }
    }
    
    
    
    
    /**
     *  If the argument periodName isn't equal to "15" or "Float", then the cached period is
     *  compared to periodName; if they do not match, then it loops through the time periods
     *  to find a match and caches the time period. If the match isn't found, then an exception
     *  is thrown. 
     * 
     * @param periodName
     * @param dataFileType
     * @param lineNumber
     * @param column
     * @param cacheBean
     * @throws BatchIgnoreExceptionException
     */
    public static boolean cacheTimePeriod2(String periodName, String dataFileType, int lineNumber, String column, BatchCacheBean cacheBean)
    throws BatchIgnoreExceptionException {
    	
    	boolean err = false;
    	// Same float handling as cacheTimePeriod1, but applied to the second period slot.
    	if ( (periodName.equals("15")) || (periodName.equalsIgnoreCase("Float")) ) {
            cacheBean.setPeriod2Float(true);
            cacheBean.setCurrentPeriod2(null);
        }else{
        	TimePeriod currentPeriod2 = cacheBean.getCurrentPeriod2();

            if ( (currentPeriod2==null) || !(currentPeriod2.getName().equalsIgnoreCase(periodName)) ) {
        		TimePeriod period = getTimePeriod(periodName, cacheBean);

        		//issue error if currentPeriod2 is not cached successfully
        		if (period==null) {
        			throw new BatchIgnoreExceptionException(dataFileType, lineNumber, 
           	        RB.getString(column), RB.getString("bmf.emsg.caching.error.txt"));
        		}else{
                    cacheBean.setCurrentPeriod2(period);
        	        cacheBean.setPeriod2Float(false);

                    if (logger.isDebugEnabled()) {
                        StringBuffer sb = new StringBuffer(20);
                        sb.append(RB.getString(IMSG_PERIOD)).append(TWO);
        	            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.cache.object.fmt", sb.toString(), period.getName()));
        	        }
        		}
        	}
        }
    	
    	// A lookup failure throws instead of returning a value, so this result stays false on
    	// every normal return.
    	return err;
    }
    
    

    
    /**
     * Caches the TimePeriod and PeriodType for the argument dateString.
     *  
     * @param dateString
     * @param pattern
     * @param sdf
     * @param cacheBean
     * @param periodType
     * @param inputFile
     * @param column
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
	public static void cacheDateTimePeriod(String dateString, String pattern, SimpleDateFormat sdf, BatchCacheBean cacheBean, 
			PeriodType periodType, String inputFile, String column, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException {

		Date dateValue = null;
		TimePeriod timePeriod = null;
		ArrayList periodDataForDate = null;
		BatchCachePeriodBean pBean = null;

		// Three tiers are tried in order: the current date period, then every bean cached under
		// this date string, then a parse and a TimePeriods lookup. Each later tier runs only if
		// the earlier ones missed.
		boolean found = BatchPeriodUtil.periodBeanIsEqual(dateString, periodType, cacheBean.getCurrentDatePeriod());

		if (!found) {
			// One date string can map to several beans, one per PeriodType. For example, a date
			// parsed once for a monthly type and once for a quarterly type leaves two beans in the
			// same list.
			periodDataForDate = (ArrayList)cacheBean.getDates().get(dateString);

			if (periodDataForDate != null){
			    pBean = BatchPeriodUtil.findPeriodBeanForPeriodType(periodDataForDate, periodType);
			}

			if (pBean != null){
				found = true;
				cacheBean.setCurrentDatePeriod(pBean);
			}
		}
		if (!found) {
			try {
				dateValue = parseDateValue(dateString, sdf, pattern, errorBroker);

			}catch (SPMException spe) {
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), RB.getString(column), spe.getMessage());
			}
			try {
				timePeriod = cacheBean.getTps().getTimePeriod(dateValue, periodType);
				
				if (timePeriod != null) { 
					// The list found above, which may be null, is passed on so the new bean is
					// added beside any beans for other period types instead of replacing them.
					pBean = cachePeriodBean( periodType, timePeriod, periodDataForDate, dateString, cacheBean);
					cacheBean.setCurrentDatePeriod(pBean);
				}
			} catch (Exception e) {
				logger.error(e);
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), 
						RB.getString(column), RB.getString("bmf.emsg.caching.error.txt"));
			}
			
			// A null period from getTimePeriod is reported here, outside the try block, so it gets
			// the same caching error without being logged as an exception.
			if (timePeriod == null) {
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), RB.getString(column), 
				        RB.getString("bmf.emsg.caching.error.txt"));
			}
		}
	}
	
	/**
	 * Caches the TimePeriod and PeriodType for 
	 * the argument dateString. This method handles the startPeriod
	 * value.
	 * 
	 * @param dateString
	 * @param pattern
	 * @param sdf
	 * @param cacheBean
	 * @param periodType
	 * @param inputFile
	 * @param column
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	public static void cacheDateTimeStartPeriod(String dateString, String pattern, SimpleDateFormat sdf, BatchCacheBean cacheBean, 
			PeriodType periodType, String inputFile, String column, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException {
		
		Date dateValue = null;
		TimePeriod timePeriod = null;
		ArrayList periodDataForDate = null;
		BatchCachePeriodBean pBean = null;

		boolean found = false;

		// "15" and "Float" mark an open-ended start period. This sets the float flag and skips all
		// date parsing, but, unlike cacheTimePeriod1, it leaves the cached start period untouched.
		if ( (dateString.equals("15")) || (dateString.equalsIgnoreCase("Float")) ) {
            cacheBean.setPeriod1Float(true);
            found = true;
        } else {
            cacheBean.setPeriod1Float(false);
        }

		if (!found) 
			found = BatchPeriodUtil.periodBeanIsEqual(dateString, periodType, cacheBean.getCurrentDateStartPeriod());
		
		if (!found) {
			periodDataForDate = (ArrayList)cacheBean.getDates().get(dateString);

			if (periodDataForDate != null){
				pBean = BatchPeriodUtil.findPeriodBeanForPeriodType(periodDataForDate, periodType);
					
				if (pBean != null) {
					found = true; 
					cacheBean.setCurrentDateStartPeriod(pBean);
				}
			}
		}

		if (!found) {
			try {
				dateValue = parseDateValue(dateString, sdf, pattern, errorBroker);

			}catch (SPMException spe) {
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), RB.getString(column), spe.getMessage());
			}
			try {
				timePeriod  = cacheBean.getTps().getTimePeriod(dateValue, periodType);
				
				if (timePeriod != null) { 
					pBean = cachePeriodBean( periodType, timePeriod, periodDataForDate, dateString, cacheBean);
					cacheBean.setCurrentDateStartPeriod(pBean);
				}
			} catch (Exception e) {
				logger.error(e);
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), 
						RB.getString(column), RB.getString("bmf.emsg.caching.error.txt"));
			}
			
			if (timePeriod == null) {
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), RB.getString(column), 
				        RB.getString("bmf.emsg.caching.error.txt"));
			}
		}
	}
	
	
    /**
	 * Caches the TimePeriod and PeriodType for 
	 * the argument dateString. This method handles the endPeriod
	 * value.
	 * 
     * @param dateString
     * @param pattern
     * @param sdf
     * @param cacheBean
     * @param periodType
     * @param inputFile
     * @param column
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
	public static void cacheDateTimeEndPeriod(String dateString, String pattern, SimpleDateFormat sdf, BatchCacheBean cacheBean, 
			PeriodType periodType, String inputFile, String column, BatchOperationsErrorBroker errorBroker) 
		throws BatchIgnoreExceptionException {

		Date dateValue = null;
		TimePeriod timePeriod = null;
		ArrayList periodDataForDate = null;
		BatchCachePeriodBean pBean = null;

		boolean found = false;

		// "15" and "Float" mark an open-ended end period. This sets the float flag and skips all
		// date parsing, and the cached end period is kept as it was.
		if ((dateString.equals("15")) || (dateString.equalsIgnoreCase("Float"))) {
            cacheBean.setPeriod2Float(true);
            found = true;
        } else {
            cacheBean.setPeriod2Float(false);
        }

		if (!found) {
            found = BatchPeriodUtil.periodBeanIsEqual(dateString, periodType, cacheBean.getCurrentDateEndPeriod());
        }
		if (!found) {
			periodDataForDate = (ArrayList)cacheBean.getDates().get(dateString);
				
			if (periodDataForDate != null){
			    pBean = BatchPeriodUtil.findPeriodBeanForPeriodType(periodDataForDate, periodType);
			}
			if (pBean != null) {
				found = true;
				cacheBean.setCurrentDateEndPeriod(pBean);
			}
		}
		
		if (!found) {
			try {
				dateValue = parseDateValue(dateString, sdf, pattern, errorBroker);

			}catch (SPMException spe) {
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), RB.getString(column), spe.getMessage());
			}
			try {
				timePeriod = cacheBean.getTps().getTimePeriod(dateValue, periodType);
					
				if (timePeriod != null) { 
					pBean = cachePeriodBean( periodType, timePeriod, periodDataForDate, dateString, cacheBean);
					cacheBean.setCurrentDateEndPeriod(pBean);
				}
			} catch (Exception e) {
				logger.error(e);
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), 
						RB.getString(column), RB.getString("bmf.emsg.caching.error.txt"));
			}
				
			if ( timePeriod == null) {
				throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), RB.getString(column), 
				        RB.getString("bmf.emsg.caching.error.txt"));
			}
		}
	}
	
	
	
    /**
     * Caches the ColumnDefinition for a TemplateId. 
     * 
     * @param columnName
     * @param templateId
     * @param cultureId
     * @param cacheBean
     * @param inputFile
     * @param operationsBroker
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     */
    public static void cacheColumnDefinition(String columnName, String templateId, String cultureId, BatchCacheBean cacheBean, String inputFile, 
    		OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
    throws BatchIgnoreExceptionException {

        // Only found definitions are cached, so a miss is searched again and fails again on each
        // row that names it.
        ColumnDefinition currentColumnDefinition = cacheBean.getColumnTable().get(columnName);
        ColumnDefinition colDef = null;
        boolean found = false;

        if (currentColumnDefinition==null) {    
	        try {

    	        List columnDefinitions = operationsBroker.getColumnDefinitionOperation().getColumnDefsForTemplateId(templateId);
                
    	        Iterator iter = columnDefinitions.iterator();
                found = false;
                while (iter.hasNext() && !found) {
                    colDef = (ColumnDefinition)iter.next();
                    // The column is matched by its name in the given culture, ignoring case. The
                    // first match wins.
                    if (colDef.getName(cultureId).equalsIgnoreCase(columnName)) 
                        found = true;
                }

                if (found) {
                    cacheBean.getColumnTable().put(columnName, colDef);
                    if (logger.isDebugEnabled()) 
				        logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.cache.object.fmt", RB.getString(IMSG_COLDEF), colDef.getName(cultureId)));
                }

    	    } catch (Exception e) {
	    	    logger.error(e);
		    }    
        
    	    if ( !found ) {
                throw new BatchIgnoreExceptionException(inputFile, errorBroker.getCurrentLineNumber(), 
                        RB.getString(IMSG_COLDEF), RB.getString("bmf.emsg.caching.error.txt"));
            }
        }
    }
    
    
    /**
     * Issues a BatchObjectNotFoundException.
     * 
     * @param inputFile
     * @param elementHeader
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    public static void issueElementError(String inputFile, String elementHeader, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

        try {	        
	        String whileString = BatchOperationsUtil.generateErrorMsg("bmf.imsg.cache.while.fmt", RB.getString(elementHeader));

	        // The not-found exception is thrown and caught at once only to log it, and it is then
	        // rethrown as an ignore exception that carries its message.
	        throw new BatchObjectNotFoundException(inputFile, elementHeader, whileString, errorBroker.getCurrentLineNumber());

	     } catch (BatchObjectNotFoundException bonf) {
		     logger.error(bonf);
		     throw new BatchIgnoreExceptionException(bonf.getMessage());
	     }
    }
    
    /**
     * Issues a BatchRangeNotFoundException.
     * 
     * @param inputFile
     * @param rangeName
     * @param errorBroker
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    public static void issueRangeError(String rangeName, String inputFile, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException {

        try {	        
	        // Same pattern as issueElementError: the range exception exists only to build and log
	        // the message before it is converted.
	        throw new BatchRangeNotFoundException(rangeName, inputFile, errorBroker.getCurrentLineNumber());
	     } catch (BatchRangeNotFoundException brnfe) {
		     logger.error(brnfe);
		     throw new BatchIgnoreExceptionException(brnfe.getMessage());
	     }
    }
    
    
    /**
     * Loops through the TimePeriods to match the name and returns this value. 
     * 
     * @param periodName
     * @param cacheBean
     * @return TimePeriod
     */
    private static TimePeriod getTimePeriod(String periodName, BatchCacheBean cacheBean) {

        List periods;
		boolean found = false;
		TimePeriod period = null;

		periods = getTimePeriodsForPeriodType(cacheBean);

		if (periods != null) {
		    Iterator iter = periods.iterator();
		    // Periods are scanned in list order, and the first one whose name matches, ignoring
		    // case, is returned.
		    while (iter.hasNext() && (!found)) {
		         period = (TimePeriod)iter.next();
				 if (period.getName().equalsIgnoreCase(periodName)) 
				    found = true;
		    }
		}

		// Without this check the last period scanned would be returned even when none matched.
		if ( found )
		    return period;
		else
		    return null;
    }


    /**
     * Gets the TimePeriods for the current cached PeriodType. 
     * 
     * @param cacheBean
     * @return List
     */
    private static List getTimePeriodsForPeriodType(BatchCacheBean cacheBean) {
    	PeriodType periodType = cacheBean.getCurrentPeriodType();
    	
    	if ( periodType == null ) {
		    String emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.list.get.fmt", RB.getString(PERIODS));
		    logger.error(BatchOperationsUtil.generateErrorMsg("bmf.emsg.error.generic.fmt", emsg, "", ""));

			// An empty list is returned instead of null, so callers simply find no match; the
			// missing period type is only logged.
			return new ArrayList(); 
	    }else{
		    List periods = cacheBean.getTps().getTimePeriods(periodType);
			
			return periods;
		}
    }


    /**
     * Parses the date value and throws an exception if this isn't possible. 
     * 
     * @param dateString
     * @param sdf
     * @param pattern
     * @param errorBroker
     * @return the parsed date
     * @throws SPMException
     */
	 private static Date parseDateValue(String dateString, SimpleDateFormat sdf, String pattern, BatchOperationsErrorBroker errorBroker) 
	 throws SPMException {

  	    Date dateValue = null;

		try {
	      // The caller supplies a SimpleDateFormat instance, and its own leniency setting decides
	      // whether out-of-range dates are accepted.
	      dateValue = sdf.parse(dateString);
        }catch (Exception e) {
		  logger.error(e);
		  // Every parse failure becomes an SPMException that carries the text and the expected
		  // pattern, which the callers turn into a row error.
		  throw new SPMException(BatchOperationsUtil.generateErrorMsg("bmf.emsg.value.period.parse.txt", dateString, pattern));
	    }

  	    return dateValue;
	  }
     
     

    /**
     * Creates and returns a BatchCachePeriodBean object for the calling period caching methods.
     * 
     * @param periodType
     * @param timePeriod
     * @param periodDataForDate
     * @param dateString
     * @param cacheBean
     * @return BatchCachePeriodBean
     */
    private static BatchCachePeriodBean cachePeriodBean(PeriodType periodType, TimePeriod timePeriod, ArrayList periodDataForDate, 
    		String dateString, BatchCacheBean cacheBean) {
    	
		BatchCachePeriodBean pBean = new BatchCachePeriodBean(dateString, periodType,  timePeriod);

		// The first bean for a date string creates its list. Later beans are added to the list
		// passed in, so beans for every period type of one date stay together.
		if ( periodDataForDate == null ) 
	        periodDataForDate = new ArrayList();

		periodDataForDate.add(pBean);
		
		// The list is stored again even when it already existed, so this also covers the case of a
		// newly created list.
		cacheBean.getDates().put(dateString, periodDataForDate);

		return pBean;		
	}
}

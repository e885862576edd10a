package com.ralnoro.solutions.spm.core.persistence.batch.util;

import org.apache.log4j.Logger;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCachePeriodBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesControlBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.period.BatchPeriodData;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers that turn batch cell text into period types and period ids and back, logging and
 * reporting any miss to the error broker.
 */
public class BatchPeriodUtil {
    static Class batchPeriodUtilClass;
    
	/**
	 * The logger name is always this class's fully qualified name; the class is loaded through
	 * loadClass once and then reused from the cached field.
	 */
	private static Logger logger = Logger.getLogger( ( batchPeriodUtilClass == null 
	        ? ( batchPeriodUtilClass = loadClass( "com.ralnoro.solutions.spm.core.persistence.batch.util.BatchPeriodUtil" ) )
	        : batchPeriodUtilClass ) 
	        .getName() );
	
	/*
     * Log Messages
     */
    private static final String IMSG_GOT_PERIODTYPE_LIST = "bmf.imsg.getting.period.type.list";
    private static final String IMSG_PERIODTYPE_TARGET = "bmf.imsg.period.type.target";
    private static final String IMSG_GOT_PERIOD_LIST = "bmf.imsg.getting.list.periods";
    private static final String IMSG_PERIOD_TARGET = "bmf.imsg.period.target";
    private static final String IMSG_PTYPES = "bmf.imsg.getting.period.type.list";
    
	//checks the period type name against the ones available in the system and returns the PeriodType instance if found.
	public static PeriodType getPeriodTypeFromLabel( 
			String periodTypeName, 
			BatchDataBean batchDataBean, 
			String periodTypeHeader,
			String rowHeader,
			String columnHeader,
			String localeStr,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {
		PeriodType periodTypeObj = null;
		
		//if the type cell is blank, no period type is returned.
		if (periodTypeName == null ) {
			return periodTypeObj;
		}

		periodTypeObj = batchDataBean.getPeriodTypeForName(periodTypeName, localeStr);

		// A name that does not match is reported with the current line number, and then it
		// surfaces as BatchIgnoreExceptionException so the caller can skip this row.
		if (periodTypeObj == null)	{
			try {
				// This is thrown and caught at once only to build the not-found message; the error
				// broker logs that message before the ignore exception replaces it.
				throw new BatchObjectNotFoundException( periodTypeHeader, rowHeader, columnHeader, errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException e) {
			    errorBroker.logErrorAndOutputData( logger, errorBroker.getTok(), e.getMessage());
				throw new BatchIgnoreExceptionException( e.getMessage());
			}
		}

		return periodTypeObj;
	}
	
	//Fetches and returns PeriodType instance for the given PeriodType ID from the list of PeriodType instances
	//throws an error if not found
	public static PeriodType getPeriodTypeFromId( 
			String findId, 
			List perioTypeList,
			String periodTypeHeader,
			String rowHeader,
			BatchOperationsErrorBroker errorBroker ) throws BatchIgnoreExceptionException, IOException {
		PeriodType periodType = null;
		boolean found = false;
		
		if( logger.isDebugEnabled() ) {
	        logger.debug( BatchOperationsDebug.getInfoMessage( IMSG_GOT_PERIODTYPE_LIST, true, Integer.toString( perioTypeList.size() ), false ) );
	        logger.debug( BatchOperationsDebug.getInfoMessage( IMSG_PERIODTYPE_TARGET, true, findId, false ) );
	    }

		Iterator i = perioTypeList.iterator();
	
		// The scan stops at the first match, so if ids repeat, the earliest entry in the list
		// wins.
		while (i.hasNext() && found == false) {
			periodType = (PeriodType) i.next();
			if( periodType.getId().equals( findId )){
				found = true;
			}
		}

		// If the list is empty, nothing is found, so the row is reported and ignored.
		if( found == false ){
			try {
				throw new BatchObjectNotFoundException( findId, periodTypeHeader, rowHeader );
			} catch (BatchObjectNotFoundException e) {
			    //report error and output the data
			    errorBroker.logErrorAndOutputData( logger, errorBroker.getTok(), e.getMessage());
				throw new BatchIgnoreExceptionException( e.getMessage());
			}
		}
		
		// Here periodType holds the matched entry, because the loop exits as soon as found is set.
		return periodType;
	}
	
	//checks the period name against the ones available in the system of the given PeriodType
	//and returns the Period Id if found, else throws an error
	public static String getPeriodFromLabel( 
			String periodName, 
			BatchDataBean batchDataBean,
			PeriodType periodType, 
			String periodTypeHeader,
			String rowHeader,
			String columnHeader,
			String localeStr,
			BatchOperationsErrorBroker errorBroker ) throws BatchIgnoreExceptionException, IOException, SPMException {
		TimePeriod periodObj = null;
		
		//if period cell is blank then we just use null to indicate not available.
		if( periodName == null ){
			return null;
		}
		
		// The period list is fetched before the Float check, so a Float cell still calls
		// getPeriods for this type.
		List periods = batchDataBean.getPeriods( periodType, localeStr );
		
		// Float matches in any case but is always returned as the literal "Float", never as a
		// period id.
		if( periodName.equalsIgnoreCase( "Float" )) {
			return "Float";
	    }
		
		//look for period name
		boolean found = false;
		Iterator i = periods.iterator();
		
		while(i.hasNext() && found == false ){
			periodObj = (TimePeriod) i.next();
			// Period names match ignoring case, and the first match wins.
			if( periodObj.getName().equalsIgnoreCase(periodName)){
				found = true;
			}
		}
		
		if( found == false ){
			try {
				throw new BatchObjectNotFoundException( periodTypeHeader, rowHeader, columnHeader, errorBroker.getCurrentLineNumber());
			} catch (BatchObjectNotFoundException e) {
			    //report error and output the data
			    errorBroker.logErrorAndOutputData( logger, errorBroker.getTok(), e.getMessage());
				throw new BatchIgnoreExceptionException( e.getMessage());
			}
		}

		// This is reached only when found is true, so periodObj is the matched period and is not
		// null.
		return periodObj.getId();

	}
	
	/**
	 * Returns a list of Period types for the given locale
	 * @param timePeriods
	 * @param locale
	 * @return List of PeriodType instances
	 */
	
	public static List getPeriodTypes(TimePeriods timePeriods, Locale locale )
	{
	    List periodTypes = timePeriods.getPeriodTypes( locale );
	    
	    if( logger.isDebugEnabled() ){
	        logger.debug( BatchOperationsDebug.getInfoMessage( IMSG_PTYPES, true, Integer.toString( periodTypes.size()), false ));
	        
	    }
	    
	    return periodTypes;
	}
	
	 /**
     * returns the name of the period with the given Id for a period type
     * if the Period does not exist for the PeriodType, throws a BatchObjectNotFoundException
     * when requested, otherwise returns null
     * @param periodId
     * @param periods
     * @param locale
     * @param periodType
     * @param periodTypeHeader
     * @param throwsExceptionIfObjectNotFound
     * @return period name
     * @throws BatchObjectNotFoundException
     */
    public static String getPeriodLabelFromId( 
    		String periodId, 
    		TimePeriods periods, 
    		Locale locale,
    		PeriodType periodType,
    		String periodTypeHeader,
    		boolean throwsExceptionIfObjectNotFound) throws BatchObjectNotFoundException{
    	boolean found = false;
	    boolean debug = logger.isDebugEnabled();
	    String periodName = null;
	    
	    // A blank period id maps to "Float", which mirrors getPeriodFromLabel, where a Float label
	    // stands for no fixed period.
	    if( Utility.isBlank( periodId )){
	        return "Float";
	    }
	
	    List listOfPeriods = periods.getTimePeriods( periodType );
	    
	    if( debug ) {
	        logger.debug( BatchOperationsDebug.getInfoMessage( IMSG_GOT_PERIOD_LIST, true, Integer.toString( listOfPeriods.size()), false ));
	        logger.debug( BatchOperationsDebug.getInfoMessage( IMSG_PERIOD_TARGET, true, periodId, false ));
	    }
	
	    Iterator it = listOfPeriods.iterator();
	    while( it.hasNext() && found == false ) {
	        TimePeriod per = (TimePeriod) it.next();
	        // Unlike the label lookup, the id comparison is exact and case sensitive.
	        if( per.getId().equals( periodId )){
	        	periodName = per.getName();
	            found = true;
	        }
	    }
	    
	    // A miss throws only when asked; otherwise it returns null, which callers must tell apart
	    // from a blank id that gives "Float".
	    if( found == false ){
	        if (throwsExceptionIfObjectNotFound)
	        {
	            throw new BatchObjectNotFoundException( periodId, "bmf.header.cell.period", periodTypeHeader);
	            
	        }
	       
	        return null;
	    }
	
	    return periodName;
    }
    
    static Class loadClass( String className ) {
		try {
			return Class.forName( className );
		} catch( ClassNotFoundException e ) {
			// A missing class is rethrown as an Error, so a failure to load it during static init
			// stops the class from initialising.
			throw new NoClassDefFoundError( e.getMessage());
		}
	}

    /**
     * The date as a Gregorian calendar (null for null).
     */
    public static java.util.GregorianCalendar getGregorianDate(java.util.Date date) {
        if (date == null) {
            return null;
        }
        java.util.GregorianCalendar calendar = new java.util.GregorianCalendar();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The label of the period with the given id, from the run's period data: "Float" for a blank
     * id, null when the period type holds no such period.
     */
    public static String getPeriodLabelFromId(String periodId, BatchPeriodData periodData, TimePeriods periods,
            PeriodType periodType, boolean displayShort) {
        if (Utility.isBlank(periodId)) {
            return "Float";
        }
        return periodData.getPeriodLabel(periodId, periods, periodType, displayShort);
    }

    /**
     * The period type with the given name (ignoring case) among the cache bean's period types,
     * which are fetched from its time services on first use; null if none has that name.
     */
    public static PeriodType getPeriodTypeFromName(String periodTypeName, BatchCacheBean cacheBean) {
        return findPeriodType(periodTypeName, true, cacheBean);
    }

    /**
     * The period type with the given id among the cache bean's period types, or null.
     */
    public static PeriodType getPeriodTypeFromId(String periodTypeId, BatchCacheBean cacheBean) {
        return findPeriodType(periodTypeId, false, cacheBean);
    }

    private static PeriodType findPeriodType(String value, boolean byName, BatchCacheBean cacheBean) {
        if (!cacheBean.isGotPeriodTypesList()) {
            cacheBean.setPeriodTypes(cacheBean.getTps().getPeriodTypes());
        }
        for (Iterator i = cacheBean.getPeriodTypes().iterator(); i.hasNext();) {
            PeriodType periodType = (PeriodType) i.next();
            if (byName ? periodType.getName().equalsIgnoreCase(value) : periodType.getId().equals(value)) {
                return periodType;
            }
        }
        return null;
    }

    /**
     * Whether the cached bean was made for this date string and period type.
     */
    public static boolean periodBeanIsEqual(String dateString, PeriodType periodType, BatchCachePeriodBean pBean) {
        return pBean != null && dateString.equals(pBean.getDateString())
                && periodType.getId().equals(pBean.getPeriodType().getId());
    }

    /**
     * The bean of the given period type among the beans cached for one date string, or null.
     */
    public static BatchCachePeriodBean findPeriodBeanForPeriodType(ArrayList periodBeans, PeriodType periodType) {
        for (Iterator i = periodBeans.iterator(); i.hasNext();) {
            BatchCachePeriodBean pBean = (BatchCachePeriodBean) i.next();
            if (periodType.getId().equals(pBean.getPeriodType().getId())) {
                return pBean;
            }
        }
        return null;
    }

    /**
     * Sets the input date pattern of the values file, and its parser, on the values control bean.
     */
    public static void getPeriodDateFormat(BatchDataBean dataBean) {
        BatchValuesControlBean vBean = dataBean.getValuesControlBean();
        vBean.setDatePattern(BatchOperationsConstants.INPUT_DATE_FORMAT);
        vBean.setSdf(new SimpleDateFormat(BatchOperationsConstants.INPUT_DATE_FORMAT, dataBean.getLocale()));
    }
}

package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface;
import com.ralnoro.solutions.events.BaseEventListener;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.formula.Calculate;
import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.kpi.DAOKpi;
import com.ralnoro.solutions.spm.core.metrics.DelegateMetrics;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * This class is designed to listen for MeasureValueChanged events and process those events
 * when they arrive.
 */
public class ListenerMeasureValueChanged extends BaseEventListener {

    /**
     * Matches a SAS-style name: a letter or underscore, then letters, digits or underscores. For
     * example "WORK" and "_t1" pass, but "1abc" and "my.lib" do not.
     */
    private static final Pattern SAS_NAME = Pattern.compile( "[A-Za-z_][A-Za-z0-9_]*" ) ;

    /**
     * Holds the newest measure modification time seen so far. It only moves forward and lasts for
     * the life of this listener instance, across events.
     */
    private Date m_LatestMeasureModDate ;
    private Logger logger = Logger.getLogger( getClass() );

    public ListenerMeasureValueChanged() throws RemoteException {
    }

    /**
     * The process event method is called from a parent class when an event
     * is received.
     *
     * @param message
     * @param responseHandler
     */
    public void processEvent( MessageInterface message, ResponseHandlerInterface responseHandler ) {
        //
        // Get frequently used log states once per invocation, avoiding overhead later.
        //
        boolean bDebug = logger.isDebugEnabled() ;
        boolean bInfo = logger.isInfoEnabled() ;
        boolean bWarn = logger.isWarnEnabled() ;
        try {
            //
            // Start of processing.
            //
            if ( bInfo )
                logger.info(
                        "SPM Listener: Start of Measure Value processing: "
                );

            if ( bDebug ) {
                logger.debug( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "handlingMeasValueChangeEvent.msg.txt" ) );
            }

            //
            // Get the session key from the current role user.
            //
            String sessionKey = SolutionsUserLocator.getInstance().getRoleUser().getSessionContext().getEntityKey();
            // Without a session key none of the later lookups can run, so the event is dropped.
            if (sessionKey == null) {
                logger.error("SPM Measure Changed Listener : Could not get a valid session key");
                return;
            }

            //
            // Get the metric table information
            //
            MeasValueTableInfo measureParms = this.getMeasValueTableInfo( message, bDebug, bWarn ) ;
            if ( null == measureParms ) {
                if ( bInfo ) {
                    logger.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "doneHandlingMeasValueChangeEvent.msg.txt" ) );
                }
                return ;
            }

            //
            // Get the narrow list of measure value changes
            //
            java.util.List<String> measureValueChanges = this.getMeasureValueChanges( measureParms, bDebug, sessionKey ) ;
            assert(null != measureValueChanges);
            if ( 0 == measureValueChanges.size() ) {
                if ( bInfo ) {
                    logger.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "doneHandlingMeasValueChangeEvent.msg.txt" ) );
                }
                return ;
            }

            //
            // Get the applicable SPM Objects
            //
            Formula form = new Formula( sessionKey );
            // The changed measure ids are matched against formulas through the MEASURE_RK column
            // of the lib.table metric table.
            String[] changedMeasureIds = measureValueChanges.toArray(new String[0]);
            String metricTable = new StringBuffer().append( measureParms.getLibName() ).append( "." ).append( measureParms.getTableName() ).toString() ;
            if ( bDebug ) {
                logger.debug( new StringBuffer().append("Getting formulas for ").append(changedMeasureIds.length).append(" measure changes from Metric Table ").append(metricTable).toString() );
            }
            Set formulas = form.getFormulasForMetricTable(metricTable, "MEASURE_RK", changedMeasureIds);
            if (formulas == null || 0 == formulas.size()) {
                //
                // We didn't get any formulas back.  This is possible.  We'll just be done,
                //
                if ( bInfo ) {
                    logger.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "doneHandlingMeasValueChangeEvent.msg.txt" ) );
                }
                return ;
            }
            else if ( bDebug ) {
                logger.debug( new StringBuffer().append("There are ").append(formulas.size()).append(" formulas referencing measures").toString() );
            }

            //
            // Now process them.
            //
            Calculate calculator = new Calculate( sessionKey );
            // Passes the running maximum modification date, not only the date from this event.
            calculator.calculateMeasureUpdates( new ArrayList( formulas ), m_LatestMeasureModDate );

            if ( bInfo )  logger.info( " End of Measure Value processing: " );
        }
        catch (Throwable th) {
            logger.error(th);
        }

        if ( bInfo ) {
            logger.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "doneHandlingMeasValueChangeEvent.msg.txt" ) );
        }
    }



    /**
     * This method extracts the table information from the event, and returns
     * the library and table to be monitored.
     *
     * @param message - Event message.
     * @param bDebug - Flag indicating if debug log state is enabled.
     * @param bWarn - Flag indicating if warn log state is enabled.
     * @return - Table info, or null if not found or invalid.
     */
    private MeasValueTableInfo getMeasValueTableInfo( MessageInterface message, boolean bDebug, boolean bWarn ) {
        Map      props;
        String   tableName = null, libName = null;

        //
        // Parse the event properties passed to us:
        //
        props = message.getProperties();
        if ( null == props ) {
            if ( bWarn ) {
                logger.warn( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "noMeasValueTableInfo.fmt.txt" ) ) ;
            }
            return null ;
        }

        // Two sets of attribute keys are supported.
        //
        if ( props.containsKey( "METRIC_LIB_NAME" ) && props.containsKey( "METRIC_TABLE_NAME" ) ) {
            libName   = (String) props.get( "METRIC_LIB_NAME" );
            tableName = (String) props.get( "METRIC_TABLE_NAME" );
        }
        else if ( props.containsKey( "lib" ) && props.containsKey( "dataset" ) ) {
            libName   = (String) props.get( "lib" );
            tableName = (String) props.get( "dataset" );
        }
        else {
            if ( bWarn ) {
                logger.warn( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "noMeasValueTableInfo.fmt.txt" ) ) ;
            }
            return null ;
        }

        if ( bDebug ) {
            logger.debug( new StringBuffer().append( "The Event contained the following table information: " ).append( libName ).append( " " ).append( tableName ).toString() ) ;
        }
        //
        // Verify the table info provided is valid.
        //
        if ( tableInfoIsValid( libName, tableName ) ) {
            return new MeasValueTableInfo( libName, tableName ) ;
        }
        else {
            if ( bWarn ) {
                Object[] args = { libName, tableName } ;
                String   msg = MessageFormat.format( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "badMeasValueTableInfo.fmt.txt" ), args ) ;
                logger.warn( msg ) ;
            }
            return null ;
        }
    }


    /**
     * This is a wrapper over Utility.stringIsValid, checking both
     * the library and the table name with the same arguments, and
     * requiring both to be SAS names.
     * @param libName
     * @param tableName
     * @return - <code>true</code> if table info is valid.
     */
    private boolean tableInfoIsValid( String libName, String tableName ) {
        // Both names must be non-null and non-empty first, and the regex runs only after that
        // check.
        return    Utility.stringIsValid( libName, false, false )
               && Utility.stringIsValid( tableName, false, false )
               && SAS_NAME.matcher( libName ).matches()
               && SAS_NAME.matcher( tableName ).matches() ;
    }


    /**
     * This method queries for measure values changed after the projects' recalc time.
     *
     * @param measParms - Object describing the db to get the changes from.
     * @param bDebug - Log level state.
     * @param sessionKey - Session key for this request.
     * @return - List of IDs.
     * @throws Exception - When a query fails.
     */
    public java.util.List getMeasureValueChanges( MeasValueTableInfo measParms, boolean bDebug, String sessionKey ) throws Exception {
        String                metricTable    = new StringBuffer().append( measParms.getLibName() ).append( "." ).append( measParms.getTableName() ).toString() ;
        String                dataSourceName = null ;
        String                schemaName     = null ;
        java.util.List        changedMeasureIds   ;
        HashMap<String, Object>      parms          = new HashMap<String, Object>() ;
        Date                  spmProjectsUpdated ;
        String                timeColumnName ;
        String                modifiedColumnName ;
        String                measureColumnName ;

        // A null result means at least one project was never recalculated; MODIFIED_DT is then
        // left out of the query parameters.
        spmProjectsUpdated = this.getSpmProjectTimestamp( sessionKey ) ;

        try {
	        // The column names come from the metadata user's session rather than the sessionKey
	        // argument.
	        DelegateMetrics delegateMetrics = new DelegateMetrics( SolutionsUserLocator.getInstance().getMetadataUser().getSessionContext().getEntityKey() );
	        timeColumnName = delegateMetrics.getTimeDimensionColumnName( measParms.getTableName() );
	        measureColumnName = delegateMetrics.getMeasureColumnName( measParms.getTableName() );
	        modifiedColumnName = "MODIFIED_DT" ;
        }
		catch(Exception e){
			if ( bDebug ) logger.debug("Could not get metric table information");
			return( new ArrayList<String>() );
		}

        parms.put( "measurecolumn", measureColumnName );
        parms.put( "timecolumn", timeColumnName );
        parms.put( "modifieddatecolumn", modifiedColumnName );
        parms.put("metrictable", metricTable);
        if ( null != spmProjectsUpdated ) {
            parms.put("MODIFIED_DT", DataUtil.dateToSqlDate( spmProjectsUpdated ) );
        }

        changedMeasureIds = DAOKpi.getSqlMapInstance().queryForList( "getMeasureValueChanges", parms );

        // Runs with the same parameters as the change query, so both cover the same MODIFIED_DT
        // window.
        Date latestMeasureUpdate = (Date) DAOKpi.getSqlMapInstance().queryForObject( "getLatestMeasureUpdate", parms );
        if ( latestMeasureUpdate != null ) {
            // Keeps the maximum. For example, a stored 10:00 and a new 09:00 leave 10:00 in place.
            if ( null == m_LatestMeasureModDate ) {
                m_LatestMeasureModDate = latestMeasureUpdate ;
            }
            else if ( latestMeasureUpdate.after( m_LatestMeasureModDate ) ) {
                m_LatestMeasureModDate = latestMeasureUpdate ;
            }
        }
        if ( bDebug ) {
            Object[] args = { new Integer( changedMeasureIds.size() ) } ;
            String   msg = MessageFormat.format( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "numMeasureValuesChanged.fmt.txt" ), args ) ;
            logger.debug( msg ) ;
        }
        if ( bDebug ) {
            logger.debug( new StringBuffer().append( "Latest Measure Date = " ).append( latestMeasureUpdate ).toString() ) ;
            for ( Iterator iter = changedMeasureIds.iterator() ; iter.hasNext() ; ) {
                logger.debug( new StringBuffer().append( "Changed MeasureId = " ).append( (String) iter.next() ).toString() ) ;
            }
        }
        return changedMeasureIds ;
    }


    /**
     * Get the earliest recalc timestamp of all projects.
     * @param sessionKey - Session context
     * @return - A date object, or null if a project has no recalc date.
     * @throws Exception
     */
    private Date getSpmProjectTimestamp( String sessionKey ) throws Exception {
        List   spmProjects ;
        // Starting at now makes any earlier recalc date replace it.
        Date   latestDate = new Date() ;
        String latestId = null ;

        spmProjects = new ProjectOperationLite( sessionKey ).getAllProjects() ;

        // Determine the earliest recalc date; once a project without one
        // is found the result stays null.
        //
        for ( Iterator iter = spmProjects.iterator() ; iter.hasNext() ; ) {
            Project project = (Project) iter.next() ;
            Date newDate = ( project.getLastRecalcDate() != null ? project.getLastRecalcDate() : null );

            // Once a null date is found, latestDate stays null for the rest of the loop, because
            // the else branch requires a non-null latestDate.
            if ( null == newDate ) {
                latestDate = newDate ;
            }
            else if ( null != latestDate ) {
                if ( newDate.before( latestDate ) ) {
                    latestDate = newDate ;
                }
            }
        }
        return latestDate ;
    }



    /**
     * This public class describes the metric table whose measure
     * value changes are processed.
     */
    public class MeasValueTableInfo {
        private String  m_LibName ;
        private String  m_TableName ;
        private String  m_MeasureColName ;
        private String  m_TimeColName ;

        public MeasValueTableInfo( String libName, String tableName ) {
            assert( Utility.stringIsValid( libName, false, false ) );
            assert( Utility.stringIsValid( tableName, false, false ) );
            m_LibName = libName ;
            m_TableName = tableName ;
        }

        public String getLibName() {
            return m_LibName ;
        }
        public String getTableName() {
            return m_TableName ;
        }
        public String getMeasureColName() {
            return m_MeasureColName ;
        }
        public String getTimeColName() {
            return m_TimeColName ;
        }
        public void setMeasureColName( String measureColName ) {
            m_MeasureColName = measureColName ;
        }
        public void setTimeColName( String timeColName ) {
            m_TimeColName = timeColName ;
        }
    }

}

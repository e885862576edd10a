/*
 * Writes measure values into relational metric tables and then announces each changed table on an
 * event broker. Three entry points share one core: exportWithCodes turns dimension, hierarchy and
 * member codes into IDs and hands a single metric to exportToSingleMetricTable; export handles
 * metrics that may each target a different table; exportWithQuery pulls cell values from a cube
 * query and keeps only the requested crossings. Each path resolves a measure ID and a source
 * system ID, finds or registers the metric table for its dimension and hierarchy IDs, and then
 * either updates the matching row or inserts a new one. A static map caches source system IDs
 * across bean instances, and the instance set metricTableSet collects the tables to announce once
 * their rows are written. The remaining public methods list measure names, measure categories and
 * a table's value columns.
 */
package com.ralnoro.solutions.metric.ejb;

import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.data.locator.ConnectionUtil;
import com.ralnoro.solutions.j2ee.ejb.BaseSessionBean;
import com.ralnoro.solutions.metric.client.MetricDelegate;
import com.ralnoro.solutions.metric.dto.MeasureDTO;
import com.ralnoro.solutions.metric.dto.MetricDTO;
import com.ralnoro.solutions.metric.util.MetricTableRegistration;
import com.ralnoro.solutions.metric.util.SecurityUtil;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.solutions.metrics.tos.MetricKeyColumn;
import com.ralnoro.solutions.metrics.tos.MetricTable;
import com.ralnoro.solutions.metrics.tos.MetricValueColumn;
import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.FMQueryDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.SOAPLocator;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 
 * The Stateless Session EJB called to export data from a calling application
 * to the Solutions metric data store.
 * When a metric carries no source system code, FMS is used.
 * 
 */
public class MeasureExportManagerBean extends BaseSessionBean {

	/**
	 * Measure table name, used both inside SQL text and, joined to TABLE_PREFIX, as the key
	 * getConnection hands to ConnectionLocator.
	 */
	public static final String MEASURE_TABLE = "SAS_MEASURE";
	public static final String MEASURE_TABLE_PK = "SES/MEASURE"; 
	
	/**
	 * Column read back from the measure table to get the numeric measure ID that is then written
	 * into metric rows.
	 */
	public static final String MEASURE_ID_COL = "MEASURE_ID";
	/**
	 * Default measure key column in metric tables. The INSERT replaces it with any key column that
	 * metadata flags as the measure, while appendWhereClause always filters on this name.
	 */
	public static final String MEASURE_RK_COL = "MEASURE_RK";
	public static final String SOURCE_SYSTEM_ID = "SOURCE_SYSTEM_ID";
	/**
	 * Column in each metric table that records which source system wrote the row; both the UPDATE
	 * and the INSERT set it.
	 */
	public static final String SOURCE_SYSTEM_RK = "SOURCE_SYSTEM_RK";
	/**
	 * Result column read by getMeasureCategory.
	 */
	public static final String CATEGORY = "CATEGORY_TXT";
    /**
     * Fallback source system code, applied whenever a metric carries a null or empty code.
     */
    public static final String FMS_SOURCE_SYSTEM_CODE = "FMS";

	/**
	 * Prefix joined with a table name, for example SASSDM.SAS_MEASURE, to form the key for
	 * getConnection.
	 */
	private static final String TABLE_PREFIX = "SASSDM";
	/**
	 * Size of the prepared statement array in export, where slots 0, 2, 3 and 4 are assigned.
	 */
	private static final int MAX_STATEMENT = 5;
    /**
     * Timestamp column, set to the export time on every update and every insert.
     */
    public static final String MODIFIED_DT_COL = "MODIFIED_DT";

    private static final String INSERT_MEASURE_ST = "insert into "+MEASURE_TABLE+" ("+
		"MEASURE_DESC, MEASURE_NM, "+MEASURE_ID_COL+", PROCESSED_DTTM, RESPONSIBLE_PARTY_NM, DIRECTIVE_TXT)" +
    	" values (?,?,?,?,?,?)"; 

	/**
	 * Lists each distinct category. A null category in the table comes back as one null entry.
	 */
	private static final String GET_MEASURE_CATEGORY = "select distinct CATEGORY_TXT"
    	+" from SAS_MEASURE";
	
    /**
     * Base query for active measures. Callers append an AND condition to narrow it, so the text
     * has to keep ending in its WHERE clause.
     */
    private static final String GET_MEASURE_NAMES = "select MEASURE_NM"
    	+" from SAS_MEASURE where ACTIVE_FLG='Y'";
    
    /**
     * Reads every code and ID pair of the source system table to fill sourceSystemIDMap.
     */
    private static final String GET_SOURCE_SYSTEM_ID = "select SOURCE_SYSTEM_CD,"
		+" SOURCE_SYSTEM_ID from SAS_SOURCE_SYSTEM";
    
    /**
     * Maps source system code to Integer ID and is shared by all bean instances. It is guarded by
     * the class lock in getSourceSystemID and rebuilt whenever it is null or empty.
     */
    private static HashMap  sourceSystemIDMap  = null;
    
	/**
	 * Shared formatter for event timestamps. SimpleDateFormat is not thread-safe, so every use
	 * synchronizes on it. The month abbreviation follows the default locale and is upper-cased
	 * after formatting.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("ddMMMyy:HH:mm:ss");
    
	/**
	 * Holds the upper-cased logical names of the metric tables touched by the current call. Each
	 * export method clears it before use and reads it when sending events, so it carries state
	 * only within one call on this instance.
	 */
	private HashSet metricTableSet = new HashSet(2);
    
	private KeyGenDelegate keyGenDelegate = null;

	private static final Logger logger = Logger
			.getLogger(MeasureExportManagerBean.class);
	
	/**
	 * For calling application
	 * Export one metric record.
	 * 
	 * @param metricDescription
	 * @param security
	 * @param measureName
	 * @param dimCodes               array of dimension codes
	 * @param hieCodes               array of hierarchy codes
	 * @param memCodes               array of member codes
	 * @param value
	 * @return
	 * @throws MetricException
	 */
	public String exportWithCodes( String metricDescription, SecurityContext security, String measureName, String[] dimCodes, 
    		String[] hieCodes, String[] memCodes, double value )
    	throws MetricException {
		
		// Prefix of the form "exportWithCodes() - u:<id> - " that tags every log line with the
		// method and the caller's ID.
		String logPrefix = getLoggingPrefix( "exportWithCodes()", security );
		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Enter exportWithCodes"); }
		
		// The three code arrays are parallel: position i names one dimension, a hierarchy in it
		// and a member in it. Three dimension codes therefore need exactly three hierarchy codes
		// and three member codes.
		if( dimCodes.length != hieCodes.length || dimCodes.length != memCodes.length ) {
			logger.error( logPrefix + "dim/hie/mem lengths mismatch" );
			throw new MetricException( "dim/hie/mem lengths mismatch"); 
		}
		
		// The delegates are built with a null locator and the caller's security context. A null
		// result from any lookup below becomes a MetricException that names the missing code.
		DimensionDelegate dd = new DimensionDelegate(null, security);
		HierarchyDelegate hd = new HierarchyDelegate(null, security);
		MemberDelegate md = new MemberDelegate(null, security);
		int[] dimIDs = new int[dimCodes.length];
		int[] hieIDs = new int[dimIDs.length];
		int[] memIDs = new int[dimIDs.length];
		DimensionDTO ddto;
		HierarchyDTO hdto;
		MemberDTO mdto;
		for( int i=0; i<dimCodes.length; i++ ) {
			ddto = dd.findDimension( dimCodes[i] );
			if( ddto == null ) {
				throw new MetricException( "No dimension found with code " + dimCodes[i] );
			}
			dimIDs[i] = ddto.getID().getId();
			
			// Both the hierarchy lookup and the member lookup are scoped by the dimension ID just
			// found; the member lookup does not use the hierarchy.
			hdto = hd.findHierarchy( ddto.getID(), hieCodes[i] );
			if( hdto == null ) {
				throw new MetricException( "No hierarchy found with code " + hieCodes[i] );
			}
			hieIDs[i] = hdto.getID().getId();
			
			mdto = md.findMember( ddto.getID(), memCodes[i] );
			if( mdto == null ) {
				throw new MetricException( "No member found with code " + memCodes[i] );
			}
			memIDs[i] = mdto.getID().getId();
			if( logger.isDebugEnabled() ) {
				logger.debug(logPrefix + i+" dimCode: "+ dimCodes[i]+", ID: "+dimIDs[i]);
				logger.debug(logPrefix + i+" hieCode: "+ hieCodes[i]+", ID: "+hieIDs[i]);
				logger.debug(logPrefix + i+" memCode: "+ memCodes[i]+", ID: "+memIDs[i]);
			}
		}
		
	    // The measure name doubles as its description. Only the name is used later, to look up the
	    // measure ID in the measure table.
	    MeasureDTO measure = new MeasureDTO();
	    measure.setMeasureDescription(measureName);
	    measure.setMeasureName(measureName);
	    if( logger.isDebugEnabled() ) {
	    	logger.debug(logPrefix + "measureName: "+measureName);
	    	logger.debug(logPrefix + "metricValue: "+value);
	    }
	    // One metric carries the value and the resolved IDs. Its value column name "VALUE" is
	    // later matched case-insensitively against the table's value columns, and a name that
	    // matches none fails the export.
	    MetricDTO metric = new MetricDTO();
	    metric.setDescription( metricDescription );
	    metric.setValueColumnName("VALUE");
	    metric.setValue( value );
	    metric.setDimensionIDs(dimIDs);
	    metric.setHierarchyIDs(hieIDs);
	    metric.setMemberIDs(memIDs);
	    
	    // Wraps the single metric in an array and passes a null SOAP locator through to the
	    // dimension type lookup.
	    return exportToSingleMetricTable( security, measure, dimIDs, hieIDs, new MetricDTO[]{metric}, null );
	}
	
	/**
	 * Export an array of metrics to ONE metric table.
	 * All dimension IDs and hierarchy IDs are matched and in order.
	 * Values may not be provided for all columns.
	 * 
	 * @param security
	 * @param measure
	 * @param dimIDs
	 * @param hieIDs
	 * @param metrics
	 * @param soapLocator
	 * @return
	 * @throws MetricException
	 */
    public String exportToSingleMetricTable( SecurityContext security, MeasureDTO measure, int[] dimIDs, 
    		int[] hieIDs, MetricDTO[] metrics, SOAPLocator soapLocator ) throws MetricException 
    {
        // con reads the measure table and con1 writes the metric table. The finally block closes
        // both, along with both prepared statements.
        Connection con = null;
		Connection con1 = null;
		PreparedStatement metricInsertPS = null;
		PreparedStatement metricUpdatePS = null;

        String metricTableName = null;
        // Stays -1 only when the measure lookup never completes, because getMeasureID throws
        // instead of returning a missing ID.
        int measureID = -1;

		String logPrefix = getLoggingPrefix( "exportToSingleMetricTable()", security );
		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Enter exportToSingleMetricTable"); }
    	
		// Prints the measure and metrics only at debug level.
		showInput( measure, metrics );
		
		// At least one metric is required. The first metric's source system code applies to every
		// row in the batch, and a null or empty code becomes FMS.
		String sourceSystemCode = metrics[0].getSourceSystemCode();
		if( sourceSystemCode==null || sourceSystemCode.length()==0 ) {
			sourceSystemCode = FMS_SOURCE_SYSTEM_CODE;
		}
		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Got SSC="+sourceSystemCode); }
		
		// Resolved before the try block, so a MetricException from it reaches the caller directly,
		// before any connection is opened.
		int sourceSystemID = getSourceSystemID( sourceSystemCode );
		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "SS_ID="+sourceSystemID); }
		
        try {
		    con = getConnection( TABLE_PREFIX + "." + MEASURE_TABLE );
	    	// Throws when the measure name is absent, so no metric table is registered for an
	    	// unknown measure.
	    	measureID = getMeasureID( con, MEASURE_TABLE, measure );
	    	if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Measure_ID="+measureID); }
	    	
	        // One timestamp is shared by every row written in this call and by the event, so all
	        // of them carry the same modification time.
	        long modifiedDate = System.currentTimeMillis();
	        // Maps each DimensionID to its dimension type. The type's code is the column name of
	        // that dimension in the metric table.
	        Map dimTypeMap = getDimensionTypes( security, dimIDs, soapLocator );
	        
	    	// The table is found by its exact hierarchy and dimension IDs. When none exists, the
	    	// first metric is given those IDs and registered as a new table, and the lookup runs
	    	// again; a second miss ends the export with an error.
	    	MetricTable mt = findMetricTable( security, hieIDs, dimIDs );
	    	if( mt==null ) {
	    		metrics[0].setDimensionIDs( dimIDs );
	    		metrics[0].setHierarchyIDs( hieIDs );
	    		if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Call register metric table");}
	    		MetricTableRegistration.registerTable(security, metrics[0], dimTypeMap);
	    		mt = findMetricTable( security, hieIDs, dimIDs );
	    		if( mt==null ) {
	    			throw new MetricException("Failed to create metric table");
	    		}
	    	}
        	if( logger.isDebugEnabled() ) {
        		logger.debug(logPrefix + "Metric table name="+mt.getTableName()); 
        	}
	    	metricTableName = mt.getTableName();
	    	String tableIdentifier = mt.getTableIdentifier();
	    	if( logger.isDebugEnabled() ) { logger.debug("Metric table name="+metricTableName); }

	    	// This path writes to one table only, so after clearing, the set holds exactly one
	    	// name for the event.
	    	metricTableSet.clear();
            metricTableSet.add( metricTableName.toUpperCase() );
            if( con1==null ) {
            	// The connection is looked up by the logical table name before that name is
            	// replaced below with the database name used in SQL.
            	con1 = getConnection(TABLE_PREFIX+'.'+metricTableName);
            }
            // From here on, metricTableName holds the database table name used in SQL and in the
            // returned string. metricTableSet keeps the logical name for the event.
            metricTableName = ConnectionUtil.getDatabaseTableName(con1, metricTableName);

			if (logger.isDebugEnabled()) {
				logger.debug(logPrefix + "DB table name for metric table is " + metricTableName);
			}
			
	    	// The measure key column defaults to MEASURE_RK. If several key columns are flagged as
	    	// the measure, the last one wins. Only the INSERT column list uses this name.
	    	String measureIDCol = MEASURE_RK_COL;
            MetricKeyColumn[] keyColumns = MetricDelegate.getKeyColumns( SecurityUtil.getMetadataUser(security), tableIdentifier );
            for( int j=0; j<keyColumns.length; j++ ) {
		    	if( keyColumns[j].isMeasure() ) {
		    		measureIDCol = keyColumns[j].getPhysicalName();
		    	}
	    	}
			// Value columns from metadata both validate the metric's value column name for the
			// UPDATE and choose the value column for the INSERT.
			MetricValueColumn[] valueColumns = MetricDelegate.getValueColumns( SecurityUtil.getMetadataUser(security), tableIdentifier );
            
            StringBuffer sb = null;
            int updateCount;

            // Each metric is first tried as an UPDATE and is inserted only when no row matched.
            // Both statements are prepared on first need and reused, so the value column comes
            // from the first metric and every metric must list its members in the same dimension
            // order.
            for( int i=0; i<metrics.length; i++ ) {
	            if(metricUpdatePS == null) {
	            	sb = createMetricUpdate(metricTableName, resolveValueColumnName(metrics[i].getValueColumnName(), valueColumns), measureID, dimTypeMap, dimIDs);
	            	if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Update existing metric sql=" + sb.toString()); }
	            	metricUpdatePS = con1.prepareStatement(sb.toString());
            	}
	
	            // UPDATE parameters are 1 value, 2 source system ID, 3 timestamp, then one member
	            // ID per dimension from 4 on. With two dimensions the members bind to positions 4
	            // and 5.
	            metricUpdatePS.setDouble(1, metrics[i].getValue());
	            metricUpdatePS.setInt(2, sourceSystemID);
	            metricUpdatePS.setTimestamp(3, new Timestamp(modifiedDate));
	            
	            for(int j=0; j<dimIDs.length; j++) {
	                // Member IDs are bound as doubles in dimIDs order, so each metric's member
	                // array needs at least dimIDs.length entries.
	                metricUpdatePS.setDouble(j+4, metrics[i].getMemberIDs()[j]);
	            }
	
	            updateCount = metricUpdatePS.executeUpdate();
	    		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Updated metric for measure " + 
	            	measure.getMeasureName()); }
	            // A positive count means the row keyed by measure and members already existed and
	            // now holds the new value, so the insert is skipped.
	            if(updateCount > 0) { 
	            	continue;
	            }

	            if(metricInsertPS == null) {
	            	sb = new StringBuffer("INSERT INTO ");
	            	sb.append(metricTableName);
	                // The INSERT lists columns in this order: the value column, one column per
	                // dimension type code, the measure column, the source system column and the
	                // modified date.
	                appendValueClause(measureIDCol, valueColumns, dimTypeMap, dimIDs, sb);
		    		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "SQL=" + sb.toString()); }
	            	metricInsertPS = con1.prepareStatement(sb.toString());
	            }
	            
	            // INSERT parameters are 1 value, 2 to n+1 members, n+2 measure ID, n+3 source
	            // system ID and n+4 timestamp, where n is hieIDs.length. For n=2 that makes six
	            // placeholders. Taking n from hieIDs relies on hieIDs and dimIDs having equal
	            // length.
	            metricInsertPS.setDouble(1, metrics[i].getValue());
	            for(int j=0; j<hieIDs.length; j++) {
	                metricInsertPS.setDouble(j+2, metrics[i].getMemberIDs()[j]);
	            }
	            
	            metricInsertPS.setInt(hieIDs.length+2, measureID);
	            metricInsertPS.setInt(hieIDs.length+3, sourceSystemID);
	            metricInsertPS.setTimestamp(hieIDs.length+4, new Timestamp(modifiedDate));
	            metricInsertPS.executeUpdate();
	    		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Created new metric for measure " + 
	            	measure.getMeasureName()); }
            }
    		if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Sending event"); }
    		// The table is announced once, after every metric has been written.
    		sendEvent( metricTableSet, modifiedDate );
        } catch(SASSolutionsException sse){
            logger.error(sse, sse);
            throw new MetricException(sse);
        } catch(SQLException sqle){
            logger.error(sqle, sqle);
            throw new MetricException(sqle);
        } catch(RuntimeException rte) {
        	// Runtime failures are logged and reported as a null result
        	logger.error(rte, rte);
        	return null;
        } catch(Exception e){
            logger.error(e, e);
            throw new MetricException(e);
        } finally {
            // Resources close in order: insert statement, update statement, measure connection,
            // metric connection. A close failure is rethrown as MetricException, which takes the
            // place of any result already on its way out.
            if(metricInsertPS != null) {
                try {
                    metricInsertPS.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
            if(metricUpdatePS != null) {
                try {
                    metricUpdatePS.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
            if (con != null) {
                try {
                    con.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
            if (con1 != null) {
                try {
                    con1.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
        }
        // The success string has the form OK:<measureID>:<database table name>; for measure ID 7
        // it starts with OK:7:.
        return "OK:"+measureID+":"+metricTableName;
    }

    /**
     * Writes metrics that may each target a different metric table. For each metric it gathers
     * dimension types, finds or registers the table, selects an existing row and then updates or
     * inserts, and at the end announces every touched table. Unlike the other export methods, a
     * missing measure is reported through a returned ERROR: string rather than an exception.
     */
    public String export(SecurityContext security, MeasureDTO measure, MetricDTO[] metrics, SOAPLocator soapLocator) 
    	throws MetricException {
        showInput( measure, metrics );
        int[] dimensionIDs = null;
        int[] hierarchyIDs = null;
        Connection con = null;
    	Connection con1 = null;
        // Statement slots are 0 for the measure lookup, 2 for the existence select, 3 for the
        // insert and 4 for the update. Each slot is closed before it is prepared again, so at most
        // one statement per slot stays open.
        PreparedStatement[] ps = new PreparedStatement[MAX_STATEMENT];
        ResultSet rs = null;
        String metricTableName = null;
        String measureIDCol = MEASURE_RK_COL;
        int measureID = -1;

		String logPrefix = getLoggingPrefix( "export()", security );
        try {
		    con = getConnection( TABLE_PREFIX + "." + MEASURE_TABLE );
            // Looks up the measure ID directly here, so a missing measure can be returned as a
            // string instead of thrown as getMeasureID would.
            ps[0] = con.prepareStatement("select "+MEASURE_ID_COL+" from "+MEASURE_TABLE+" where MEASURE_NM=?");
            ps[0].setString(1, measure.getMeasureName());
            rs = ps[0].executeQuery();
            if (!rs.next()) {
                String ls = "ERROR:Measure " + measure.getMeasureName() +
                                " doesn't exist in measure table";
                // Returned from inside the try block, so the finally block still closes ps[0] and
                // con.
                return ls;
            }
            measureID = rs.getInt(MEASURE_ID_COL);
            if (logger.isDebugEnabled()) {
                logger.debug(logPrefix + "Measure " + measure.getMeasureName() +" exists, ID=" +measureID);
            }
            rs.close();

            // One timestamp is shared by all rows written in this call and by the events.
            long modifiedDate = System.currentTimeMillis();
            metricTableSet.clear();
            // Dimension types are cached across all metrics in the call, so a dimension that
            // several metrics use is fetched only once.
            HashMap dimTypeMap = new HashMap();
        	Locator locator = SOAPLocator.toLocator(soapLocator);
        	
            DimensionTypeDTO dtdto = null;
            DimensionTypeDelegate dtd = new DimensionTypeDelegate(locator, security);
            DimensionID dimID;
            MetricValueColumn[] valueColumns = null;
            for( int i=0; i<metrics.length; i++ ) {
	            dimensionIDs = metrics[i].getDimensionIDs();
	            // Fills dimTypeMap for this metric's dimensions. A lookup failure ends the whole
	            // export with a MetricException, after earlier metrics have already been written.
	            for( int j=0; j<dimensionIDs.length; j++ ) {
            		dimID = new DimensionID(dimensionIDs[j]);
            		dtdto = (DimensionTypeDTO) dimTypeMap.get(dimID);
            		if( dtdto != null ) {
            			continue;
            		}
            		try {
						dtdto = dtd.getDimensionType( dimID );
						dimTypeMap.put(dimID, dtdto);
						if(logger.isDebugEnabled()){ logger.debug(logPrefix + "DimID: "+dimID+"<--> Code="+dtdto.getCode());}
            		} catch( NotFoundRuntimeException nfe ) {
						logger.error( nfe, nfe );
						throw new MetricException(nfe);
            		} catch( ODCSRuntimeException ore ) {
	            		logger.error( ore, ore );
	            		throw new MetricException(ore);
            		}
            		
            	}
	            	
		    	// Registration is done per metric, using that metric's own hierarchy and dimension
		    	// IDs, with the same second-lookup check as the other export paths.
		    	MetricTable mt = findMetricTable( security, metrics[i].getHierarchyIDs(), dimensionIDs );
		    	if( mt==null ) {
		    		MetricTableRegistration.registerTable(security, metrics[i], dimTypeMap);
		    		mt = findMetricTable( security, metrics[i].getHierarchyIDs(), dimensionIDs );
		    		if( mt==null ) {
		    			throw new MetricException("Failed to create metric table");
		    		}
		    	}
	            metricTableName = mt.getTableName();
		    	String tableIdentifier = mt.getTableIdentifier();
	            // Because the set removes duplicates, a table shared by several metrics produces a
	            // single event.
	            metricTableSet.add(metricTableName.toUpperCase());
	            // The metric connection is obtained for the first metric's table and reused for
	            // all later metrics, including those that target other tables.
	            if( con1==null ) {

	            	con1 = getConnection(TABLE_PREFIX+'.'+metricTableName);
	            }
	            metricTableName = ConnectionUtil.getDatabaseTableName(con1, metricTableName);

				if (logger.isDebugEnabled()) {
					logger.debug(logPrefix + "DB table name for metric table is " + metricTableName);
				}
			
		    	// Reset for each metric because each table may flag a different measure key
		    	// column.
		    	measureIDCol = MEASURE_RK_COL;
	            MetricKeyColumn[] keyColumns = MetricDelegate.getKeyColumns( SecurityUtil.getMetadataUser(security), tableIdentifier );
	            for( int j=0; j<keyColumns.length; j++ ) {
			    	if( keyColumns[j].isMeasure() ) {
			    		measureIDCol = keyColumns[j].getPhysicalName();
			    	}
		    	}

	    		// Each metric uses its own source system code here, whereas
	    		// exportToSingleMetricTable applies the first metric's code to all.
	    		String sourceSystemCode = metrics[i].getSourceSystemCode();
	    		if( sourceSystemCode==null || sourceSystemCode.length()==0 ) {
	    			sourceSystemCode = FMS_SOURCE_SYSTEM_CODE;
	    		}
	    		int sourceSystemID = getSourceSystemID( sourceSystemCode );

		    	// Checks for an existing row by selecting the value column where measure and
		    	// members match. Members bind from position 1 in dimension order, with
		    	// hierarchyIDs.length as the count.
		    	StringBuffer sb = new StringBuffer("SELECT ");
		    	sb.append("value");
		    	sb.append(" FROM ");
			    sb.append(metricTableName);
		    	hierarchyIDs = metrics[i].getHierarchyIDs();
		        appendWhereClause(measureID, dimTypeMap, dimensionIDs, sb);
		    	if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Getting existing metric record sql=" + sb.toString()); }

		    	if (ps[2] != null) {
		    		ps[2].close();
		    	}
		    	ps[2] = con1.prepareStatement(sb.toString());
		        for(int j=0; j<hierarchyIDs.length; j++) {
		            ps[2].setDouble(j+1, metrics[i].getMemberIDs()[j]);
		        }
		        
		        rs = ps[2].executeQuery();
	            StringBuffer updateSB;
	        	// Value columns are fetched again for every metric because consecutive metrics may
	        	// belong to different tables.
	        	valueColumns = MetricDelegate.getValueColumns( SecurityUtil.getMetadataUser(security), tableIdentifier );
		        // A returned row leads to an update and no row leads to an insert. The selected
		        // value itself is never read.
		        if (rs.next()) {
		            updateSB = createMetricUpdate(metricTableName, resolveValueColumnName(metrics[i].getValueColumnName(), valueColumns), measureID,
		                    dimTypeMap, dimensionIDs);
		            if (logger.isDebugEnabled()) {
		                logger.debug("Update existing metric sql=" + updateSB.toString());
		            }
		            // Prepared again for each metric that hits an existing row, since each
		            // metric may target a different table.
		            if (ps[4] != null) {
		                ps[4].close();
		            }
		            ps[4] = con1.prepareStatement(updateSB.toString());
		            // Same UPDATE parameter layout as in the single-table path: value, source
		            // system ID, timestamp, then members from position 4.
		            ps[4].setDouble(1, metrics[i].getValue());
		            ps[4].setInt(2, sourceSystemID);
		            ps[4].setTimestamp(3, new Timestamp(modifiedDate));
			        for(int j=0; j<dimensionIDs.length; j++) {
			            ps[4].setDouble(j+4, metrics[i].getMemberIDs()[j]);
			        }
		            ps[4].executeUpdate();
		            if (logger.isDebugEnabled()) {
		                logger.debug(logPrefix + "Updated metric for measure " + measure.getMeasureName());
		            }
		        } else {
		            // No existing metric found; create a new one.
		            sb = new StringBuffer("INSERT INTO ");
		            sb.append(metricTableName);
		            appendValueClause(measureIDCol, valueColumns, dimTypeMap, dimensionIDs, sb);
		            if (logger.isInfoEnabled()) {
		                logger.info("SQL=" + sb.toString());
		            }
		            if (ps[3] != null) {
		                ps[3].close();
		            }
		            ps[3] = con1.prepareStatement(sb.toString());
		            // INSERT parameters are the value at 1, members from 2, then measure ID,
		            // source system ID and timestamp after the last member.
		            ps[3].setDouble(1, metrics[i].getValue());
			        for(int j=0; j<hierarchyIDs.length; j++) {
			            ps[3].setDouble(j+2, metrics[i].getMemberIDs()[j]);
			        }
		            ps[3].setInt(hierarchyIDs.length+2, measureID);
		            ps[3].setInt(hierarchyIDs.length+3, sourceSystemID);
		            ps[3].setTimestamp(hierarchyIDs.length+4, new Timestamp(modifiedDate));
		            ps[3].executeUpdate();
		            if (logger.isDebugEnabled()) {
		                logger.debug(logPrefix + "Created new metric for measure " + measure.getMeasureName());
		            }
		        }
		        // Closed here because the next iteration reassigns rs.
		        rs.close();
            }
        	// Builds events inline instead of calling sendEvent(Set, long). Each name in the set
        	// is split at its first dot into library and table, and a name without a dot aborts
        	// with MetricException after all rows have been written.
        	String formattedDate;
        	synchronized( sdf ) {
        		formattedDate = sdf.format(new java.util.Date(modifiedDate)).toUpperCase();
        	}
        	Iterator it = metricTableSet.iterator();
        	while( it.hasNext() ) {
    	        String tableName = (String)it.next();
				int index = tableName.indexOf('.');
				if( index<0 ) {
					throw new MetricException("Metric table "+tableName+" is not a two-part table name");
				}
				sendEvent( tableName.substring( 0, index ), 
						   tableName.substring( index+1 ), formattedDate );
        	}
        	
        } catch(SASSolutionsException sse){
            logger.error(sse, sse);
            throw new MetricException(sse);
        } catch(SQLException sqle){
            logger.error(sqle, sqle);
            throw new MetricException(sqle);
        } catch(RuntimeException rte){
            logger.error(rte, rte);
            return null;
        } catch(Exception e){
            logger.error(e, e);
            throw new MetricException(e);
        } finally {
			// Closes every assigned slot. Unlike the other close blocks, a failure here is
			// rethrown without being logged.
			for (int i = 0; i < ps.length; i++) {
				if (ps[i] != null) {
					try {
						ps[i].close();
					} catch (SQLException sqle) {
						throw new MetricException(sqle);
					}
				}
			}
            if (con != null) {
                try {
                    con.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
            if (con1 != null) {
                try {
                    con1.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
        }
        // Same OK:<measureID>:<table> form as the other export methods, naming the database table
        // of the last metric processed.
        return "OK:"+measureID+":"+metricTableName;
    }

    /**
     * Export measure to a metric table with an OLAP query
     *
     * @param security
     * @param measure
     * @param metric
     * @param vcubeID the VCube view to pull metric data
     * @param slicers Slicer members captured in VCube view 
     * @param others  Other dimensions captured in VCube view
     * @param currencyInSlicers flag indicating whether or not the Slicers include
     * 		any Currency dimension.
     * @param crossings the dimension combinations which the metrics to be exported
     * @param soapLocator 
     * @return
     * @throws MetricException
     */
	public String exportWithQuery(SecurityContext security, 
			MeasureDTO measure, MetricDTO metric, int vcubeID, 
			SingleDimAxis[] slicers, SingleDimAxis[] others, 
			boolean currencyInSlicers, int[] crossings, SOAPLocator soapLocator ) 
    	throws MetricException
	{
        Connection con = null;
    	Connection con1 = null;
		PreparedStatement metricInsertPS = null;
		PreparedStatement metricUpdatePS = null;

        String metricTableName = null;
        int measureID = -1;

		String logPrefix = getLoggingPrefix( "exportWithQuery()", security );
		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Enter exportWithQuery"); }
    	
		// The single metric's source system code applies to every exported cell, and a null or
		// empty code becomes FMS.
		String sourceSystemCode = metric.getSourceSystemCode();
		if( sourceSystemCode==null || sourceSystemCode.length()==0 ) {
			sourceSystemCode = FMS_SOURCE_SYSTEM_CODE;
		}
		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Got SSC="+sourceSystemCode); }
		
		int sourceSystemID = getSourceSystemID( sourceSystemCode );
		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "SS_ID="+sourceSystemID); }
		
        try {
		    con = getConnection( TABLE_PREFIX + "." + MEASURE_TABLE );
	    	measureID = getMeasureID( con, MEASURE_TABLE, measure );
	    	if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Measure_ID="+measureID); }
	    	
	        long modifiedDate = System.currentTimeMillis();

	        // A null others array is treated as empty so the length checks and concatenation below
	        // still work; slicers must not be null.
	        if( others == null ) {
	        	others = new SingleDimAxis[0];
	        }
	        if( logger.isDebugEnabled() ) {
	        	logger.debug(logPrefix + "Slicer dim count ="+slicers.length+", others dim count ="+others.length);
	        	logger.debug(logPrefix + "Currency in slicer="+currencyInSlicers);
	        	logger.debug(logPrefix + "Slicer dimensions:");
	        	for( int i=0; i<slicers.length; i++ ) {
	        		logger.debug(logPrefix + "DimID="+ slicers[i].getDimensionID()+", hieID="+slicers[i].getHierarchyID());
	        	}
	        	logger.debug(logPrefix + "Other dimensions:");
	        	for( int i=0; i<others.length; i++ ) {
	        		logger.debug(logPrefix + "DimID="+ others[i].getDimensionID()+", hieID="+others[i].getHierarchyID());
	        	}
	        }
	        /*
	         * Concatenate array of SingleDimAxis
	         */
	        int[] dimIDs = new int[slicers.length+others.length];
	        int[] hieIDs = new int[dimIDs.length];
	        SingleDimAxis[] allAxis = new SingleDimAxis[dimIDs.length];
	        if( currencyInSlicers ) {
	            /*
	             * The currency dimension is in slicers.
	             * Copy slicers into allAxis at offset 0
	             * Copy others into allAxis at offset slicers.length
	             */
	        	concatQueryAxis( slicers, dimIDs, hieIDs, 0, allAxis );
	        	concatQueryAxis( others, dimIDs, hieIDs, slicers.length, allAxis );
	        } else {
	            /*
	             * The currency dimension is in others.
	             * Copy others into allAxis at offset 0
	             * Copy slicers into allAxis at offset others.length
	             */
	        	concatQueryAxis( others, dimIDs, hieIDs, 0, allAxis );
	        	concatQueryAxis( slicers, dimIDs, hieIDs, others.length, allAxis );
	        }
	        if( logger.isDebugEnabled() ) {
	        	for( int i=0; i<allAxis.length; i++ ) {
	        		logger.debug(logPrefix + "DimID="+allAxis[i].getDimensionID()+", hieID="+allAxis[i].getHierarchyID());
	        	}
	        }
	        
	        Map dimTypeMap = getDimensionTypes( security, dimIDs, soapLocator );
	
	        /*
	         * Run querys against vcube view with slices and pivots
	         */
            FMQueryDelegate fmqd = new FMQueryDelegate(security);
            // The query runs over all axes in allAxis order. The solution is flattened into
            // values, one entry per cell, and each offset is mapped back to per-axis indices
            // further down.
            QueryResult results = fmqd.query( new VCubeID(vcubeID), SingleDimAxis.convert(allAxis), QueryOptions.getDefaultOptions() );
            
            MDVector mdVector = results.getSolution();
            if(logger.isDebugEnabled()){ logger.debug(logPrefix + "Finished ODCS Query");}
            double[] values = mdVector.toArray();
            if(logger.isDebugEnabled()){ 
            	logger.debug(logPrefix + "Query flat array size="+values.length);
            	for( int i=0; i<values.length; i++ ) {
            		logger.debug(logPrefix + "values["+i+"]="+values[i]);
            	}
            }
            
            /*
             * convert crossings into Set
             */
            HashSet targetSet = null;
	        // No crossing when there are no others
	        if( others.length>0 ) {
	        	// crossings is a flat array of groups, each holding one member ID per other
	        	// dimension in others order. With two other dimensions, crossings {10,20,11,21}
	        	// yields the keys 10_20 and 11_21. crossings.length divided by others.length sets
	        	// the initial capacity.
	        	int mapSize = crossings.length/others.length;
            	targetSet = new HashSet(mapSize);
	        	for( int i=0; i<crossings.length; i+=others.length ) {
	        		// The int argument only sets the buffer's capacity; the first member ID of the
	        		// group is appended by the inner loop at j=0.
	        		StringBuffer cross = new StringBuffer(crossings[i]);
	        		for( int j=0; j<others.length; j++ ) {
	        			if( j>0 ) { cross.append('_'); }
	        			cross.append(crossings[i+j]);
	        		}
	            	targetSet.add( cross.toString() );
    	    		if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "crossing in Set "+cross.toString()); }
	        	}
	        }
	        
	        /*
	         * Locate or register target metric table
	         */
	    	MetricTable mt = findMetricTable( security, hieIDs, dimIDs );
	    	if( mt==null ) {
	    		metric.setDimensionIDs( dimIDs );
	    		metric.setHierarchyIDs( hieIDs );
	    		if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Call register metric table");}
	    		MetricTableRegistration.registerTable(security, metric, dimTypeMap);
	    		mt = findMetricTable( security, hieIDs, dimIDs );
	    		if( mt==null ) {
	    			throw new MetricException("Failed to create metric table");
	    		}
	    	}
        	if( logger.isDebugEnabled() ) {
        		logger.debug(logPrefix + "Metric table name="+mt.getName()); 
        	}
	    	metricTableName = mt.getTableName();
	    	String tableIdentifier = mt.getTableIdentifier();
	    	if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Metric table name="+metricTableName); }

	    	// This path writes to one table only, so the set holds exactly one name for the event.
	    	metricTableSet.clear();
            metricTableSet.add( metricTableName.toUpperCase() );
            if( con1==null ) {
            	con1 = getConnection(TABLE_PREFIX+'.'+metricTableName);
            }
            metricTableName = ConnectionUtil.getDatabaseTableName( con1, metricTableName );
	    	if( logger.isInfoEnabled() ) { logger.info(logPrefix + "DB table name for metric table is "+metricTableName); }

	    	String measureIDCol = MEASURE_RK_COL;
            MetricKeyColumn[] keyColumns = MetricDelegate.getKeyColumns( SecurityUtil.getMetadataUser(security), tableIdentifier );
            for( int j=0; j<keyColumns.length; j++ ) {
		    	if( keyColumns[j].isMeasure() ) {
		    		measureIDCol = keyColumns[j].getPhysicalName();
		    	}
	    	}
			MetricValueColumn[] valueColumns = MetricDelegate.getValueColumns( SecurityUtil.getMetadataUser(security), tableIdentifier );
            
            
		    /*
		     * Loop through query result and update metric table
		     */
            int exportCount = 0;
            StringBuffer sb = null;
            // indices receives one position per axis; members receives the resolved member IDs in
            // the same order as dimIDs.
            int[] indices = new int[allAxis.length];
            int[] members = new int[dimIDs.length];
            for( int i=0; i<values.length; i++ ) {
                if (Double.isNaN(values[i])) {
                    /*
                     * nulls are indicated by getting Double.NaN values
                     */
                	continue;
                }
                /*
                 * Denormalize the index into member index array.
                 */
                mdVector.denormalize( i, indices );
            	if( logger.isDebugEnabled() ) {
                    StringBuffer idx = new StringBuffer(30);
    	        	for( int k=0; k<indices.length; k++ ) {
                        idx.append(indices[k]);
                        idx.append(' ');
                    }
                    logger.debug(logPrefix + "Denormalized indices for offset "+i+" is "+idx.toString() );
    	        }
           
	    		/*
	    		 * Construct a crossing, look in set, export only if crossing found in set.
	    		 */
    	        if( others.length>0 ) {
    	        	int offset = 0;
    	        	if( currencyInSlicers ) {
    	        		offset = slicers.length;
    	        	}
    	    		StringBuffer cross = new StringBuffer();
    	        	for( int j=0; j<others.length; j++ ) {
    	        		int m = others[j].getMemberIDs()[indices[offset+j]];
            			if( j>0 ) { cross.append('_'); }
            			cross.append(m);
    	        	}
   		    		if( logger.isDebugEnabled() ) { 
   		    			logger.debug(logPrefix + "Check if crossing is in Set "+cross.toString()); 
   		    		}
    	        	if( !targetSet.contains( cross.toString()) ) {
    	        		// Crossing not found in set, continue to next
    	        		continue;
    	        	}
            		// Counts cells that passed the crossing filter. The count decides at the end
            		// whether an event is sent.
            		exportCount++;
		    		if( logger.isDebugEnabled() ) { 
		    			logger.debug(logPrefix + "Export metric with crossing "+cross.toString()+" exportCount="+exportCount); 
		    		}
    	        }
    	        
                /*
                 * Package all slicer and other member IDs in MetricDTO
                 */
                int k = 0;
            	if( currencyInSlicers ) {
            		for( ; k<slicers.length; k++ ) {
                		members[k] = slicers[k].getMemberIDs()[indices[k]];
            		}
            		for( int l=0; l<others.length; l++ ) {
                		members[l+k] = others[l].getMemberIDs()[indices[l+k]];
            		}
            	} else {
            		for( ; k<others.length; k++ ) {
                		members[k] = others[k].getMemberIDs()[indices[k]];
            		}
            		for( int l=0; l<slicers.length; l++ ) {
                		members[l+k] = slicers[l].getMemberIDs()[indices[l+k]];
            		}
            	}
            	// The one metric object and the one members array are reused for every cell; only
            	// the value and member IDs change.
            	metric.setMemberIDs( members );
	            metric.setValue( values[i] );
	            
	            sb = null;
	            // Prepared only for the first written cell and reused afterwards, since every cell
	            // goes to the same table with the same column layout.
	            if(metricUpdatePS == null) {
	            	sb = createMetricUpdate(metricTableName, resolveValueColumnName(metric.getValueColumnName(), valueColumns), measureID, dimTypeMap, dimIDs);
	            	if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Update existing metric sql=" + sb.toString()); }
	            	metricUpdatePS = con1.prepareStatement(sb.toString());
            	}
	
	            metricUpdatePS.setDouble(1, metric.getValue());
	            metricUpdatePS.setInt(2, sourceSystemID);
	            metricUpdatePS.setTimestamp(3, new Timestamp(modifiedDate));
	            
	            for (int j = 0; j < dimIDs.length; j++) {
	                metricUpdatePS.setDouble(j + 4, members[j]);
	            }
	
	            int updateCount = metricUpdatePS.executeUpdate();
	    		if( logger.isDebugEnabled()) { logger.debug(logPrefix + "Updated metric for measure " + 
	            	measure.getMeasureName()); }
	            // An update that hit an existing row ends the work for this cell; otherwise a new
	            // row is inserted.
	            if(updateCount > 0) { 
	                continue;
	            }
	
	            if (metricInsertPS == null) {
	                sb = new StringBuffer("INSERT INTO ");
	                sb.append(metricTableName);
	                appendValueClause(measureIDCol, valueColumns, dimTypeMap, dimIDs, sb);
			    	if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "SQL=" + sb.toString()); }
	                metricInsertPS = con1.prepareStatement(sb.toString());
	            }
	
	            // Same INSERT layout as elsewhere: value, members, then measure ID, source system
	            // ID and timestamp.
	            metricInsertPS.setDouble(1, metric.getValue());
	            for(int j = 0; j < hieIDs.length; j++) {
	            	metricInsertPS.setDouble(j + 2, members[j]);
	            }
	
	            metricInsertPS.setInt(hieIDs.length + 2, measureID);
	            metricInsertPS.setInt(hieIDs.length + 3, sourceSystemID);
	            metricInsertPS.setTimestamp(hieIDs.length + 4, new Timestamp(modifiedDate));
	            metricInsertPS.executeUpdate();
	    		if( logger.isDebugEnabled() ) { logger.debug(logPrefix + "Created new metric for measure " + 
	            	measure.getMeasureName());}
            }
            
            // An event goes out only when at least one cell passed the crossing filter.
            if( exportCount>0 ) {
                if(logger.isInfoEnabled()){ logger.info(logPrefix + "Sending event");}
            	sendEvent( metricTableSet, modifiedDate );
            } else {
                if(logger.isInfoEnabled()){ logger.info(logPrefix + "No event sent");}
            }
            
        } catch(SASSolutionsException sse){
            logger.error(sse, sse);
            throw new MetricException(sse);
        } catch(SQLException sqle){
            logger.error(sqle, sqle);
            throw new MetricException(sqle);
        } catch(RuntimeException rte) {
        	// Runtime failures are logged and reported as a null result
        	logger.error(rte, rte);
        	return null;
        } catch(Exception e){
            logger.error(e, e);
            throw new MetricException(e);
        } finally {
            if (metricInsertPS != null) {
                try {
                    metricInsertPS.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
            if(metricUpdatePS != null) {
                try {
                    metricUpdatePS.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
            if (con != null) {
                try {
                    con.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
            if (con1 != null) {
                try {
                    con1.close();
                } catch(SQLException sqle){
                    logger.error(sqle, sqle);
                    throw new MetricException(sqle);
                }
            }
        }

        return "OK:"+measureID+":"+metricTableName;
    }

    /**
     * Formats the timestamp once, then splits each table name at its first dot into library and
     * table, so LIB.MT1 gives LIB and MT1. A name without a dot, or a broker failure, stops the
     * loop with MetricException, and tables later in the set get no event.
     */
    private void sendEvent( Set metricTables, long modifiedDate ) throws MetricException {
    	String formattedDate;
    	synchronized( sdf ) {
    		formattedDate = sdf.format(new java.util.Date(modifiedDate)).toUpperCase();
    	}
    	Iterator it = metricTables.iterator();
    	while( it.hasNext() ) {
	        String tableName = (String)it.next();
			int index = tableName.indexOf('.');
			if( index<0 ) {
				throw new MetricException("Metric table "+tableName+" is not a two-part table name");
			}
			try {
				sendEvent( tableName.substring( 0, index ), tableName.substring( index+1 ), formattedDate );
			} catch( SASServicesException sse ) {
	            logger.error(sse, sse);
	            throw new MetricException(sse);
			}
    	}
    }
    
    /**
     * Copies each axis's dimension ID, hierarchy ID and the axis itself into the three parallel
     * arrays, starting at offset. The caller sizes the arrays so that two calls, with offsets 0
     * and the first group's length, fill them exactly.
     */
    private void concatQueryAxis( SingleDimAxis[] axis, int[] dims, int[] hies, int offset, SingleDimAxis[] allAxis ) {
        for( int i=0; i<axis.length; i++ ) {
        	dims[i+offset] = axis[i].getDimensionID();
        	hies[i+offset] = axis[i].getHierarchyID();
        	allAxis[i+offset] = axis[i];
        }
    }
    

    /**
     * Matches a requested value column name against the metadata names, ignoring case, and returns
     * the metadata spelling: "value" against a column VALUE returns VALUE. A null or empty name
     * passes through unchanged and createMetricUpdate then uses "value"; a name that matches no
     * column throws.
     */
    private String resolveValueColumnName(String valueColumnName, MetricValueColumn[] valueColumns) throws MetricException {
        if( valueColumnName==null || valueColumnName.length()==0 ) {
        	return valueColumnName;
        }
        for( int i=0; valueColumns!=null && i<valueColumns.length; i++ ) {
        	String name = valueColumns[i].getPhysicalName();
        	if( name!=null && name.equalsIgnoreCase(valueColumnName) ) {
        		return name;
        	}
        }
        throw new MetricException("Unknown value column name "+valueColumnName);
    }

    /**
     * Builds UPDATE <table> SET <value>=?,SOURCE_SYSTEM_RK=?,MODIFIED_DT=? followed by the WHERE
     * clause. With measure 7 and dimension type codes A and B the result is UPDATE T SET
     * value=?,SOURCE_SYSTEM_RK=?,MODIFIED_DT=? WHERE MEASURE_RK=7 AND A=? AND B=?.
     */
    private StringBuffer createMetricUpdate(String metricTableName, String valueColumnName, 
            int measureID, Map dimTypeMap, int[] dimIDs) throws MetricException {
        StringBuffer sb = new StringBuffer("UPDATE ");
        sb.append(metricTableName);
        sb.append(" SET ");
        if( valueColumnName==null || valueColumnName.length()==0 ) {
        	valueColumnName = "value";
        }
        sb.append(valueColumnName);
        sb.append("=?,");
        sb.append(SOURCE_SYSTEM_RK);
        sb.append("=?,");
        sb.append(MODIFIED_DT_COL);
        sb.append("=?");
        appendWhereClause(measureID, dimTypeMap, dimIDs, sb);
        return sb;
    }

    /**
     * The measure ID is written into the SQL as a literal while members stay placeholders, so a
     * statement prepared from this clause serves one measure only. Every dimension ID needs an
     * entry in dimTypeMap, whose type code becomes the column name.
     */
    private void appendWhereClause( int measureID, Map dimTypeMap, 
    		int[] dimensionIDs, StringBuffer sb ) throws MetricException {
        sb.append(" WHERE ");
        sb.append(MEASURE_RK_COL);
        sb.append('=');
        sb.append(measureID);
        sb.append(" AND ");
        String columnName;
        DimensionTypeDTO dtdto;
        DimensionID dimID;
        for(int i=0; i < dimensionIDs.length; i++) {
        	dimID = new DimensionID(dimensionIDs[i]);
        	dtdto = (DimensionTypeDTO)dimTypeMap.get( dimID );
        	columnName = dtdto.getCode();
        	if( columnName==null ) {
        		throw new MetricException("Can't find column name for DimensionID "+dimID);
        	}
            sb.append(columnName);
            sb.append("=?");
            if(i != dimensionIDs.length - 1) {
                sb.append(" AND ");
            }
        }
        
    }

    /**
     * The measureID parameter holds the measure key column name, not an ID. For dimensions with
     * codes A and B this appends (VALUE, A, B, MEASURE_RK, SOURCE_SYSTEM_RK, MODIFIED_DT) VALUES
     * (?,?,?,?,?,?): 1+n placeholders from the loop plus three more.
     */
    private void appendValueClause( String measureID, 
            MetricValueColumn[] valueColumns,
            Map dimeTypeMap, 
            int[] dimensionIDs, StringBuffer sb) throws MetricException {

    	sb.append(" (");
    	String columnName = null;
    	for( int i=0; i<valueColumns.length; i++ ) {
    		columnName = valueColumns[i].getPhysicalName();
    		if( columnName==null ) {
    			throw new MetricException("Null value column name");
    		}
    		// Only a value column named "value" is included
            if( columnName.equalsIgnoreCase("value") ) {
	          sb.append( columnName );
	          sb.append(", ");
       		}
    	}
    	
        DimensionTypeDTO dtdto;
        DimensionID dimID;
        for(int i=0; i < dimensionIDs.length; i++) {
        	dimID = new DimensionID(dimensionIDs[i]);
        	dtdto = (DimensionTypeDTO)dimeTypeMap.get( dimID );
        	columnName = dtdto.getCode();
          	if( columnName==null ) {
          		throw new MetricException("Can't find column name for dimensionID "+dimID);
          	}
            sb.append(columnName);
            sb.append(", ");
        }
        sb.append(measureID);
        sb.append(", ");
        sb.append(SOURCE_SYSTEM_RK);
        sb.append(", ");
        sb.append(MODIFIED_DT_COL);
        sb.append(") VALUES (");
        for(int i=0; i < 1+dimensionIDs.length; i++) {
            sb.append("?,");
        }
        sb.append("?,?,?)");
        if( logger.isInfoEnabled()) { logger.info("Insert statement: " + sb.toString()); }
    }

    /**
     * Builds one metric-data-changed event carrying the library, table and formatted update time
     * as properties. It gets a fresh VMID string as its identity and is sent asynchronously
     * through the broker. A RemoteException from the broker is wrapped in SASServicesException.
     */
    private void sendEvent(String dbName, String metricTableName, String lastModifiedDate ) throws SASServicesException {
    	if(logger.isInfoEnabled()) {
        logger.info("Sending event: " + dbName + "." + metricTableName + ", " + lastModifiedDate);
    	}
        EventFactory factory = new EventFactory();
        EventInterface event = factory.newEvent("SAS.Solutions.Data.MetricDataChanged");
		event.setIdentity( new VMID().toString() );
		event.setPriority( 10 );
		event.setFrom("Financial Mgmt 5.1");
		event.setResponseType("none");
		event.setBody("");
		
		HashMap map = new HashMap(3);
		map.put("METRIC_LIB_NAME", dbName);
		map.put("METRIC_TABLE_NAME", metricTableName);
		map.put("LAST_UPDATE_TIME", lastModifiedDate);
		event.setProperties( map );
		
        EventBrokerServiceInterface ebs = SASServicesFactory.getEventBrokerService();
        try {
	        ebs.sendAsyncEvent((String)event.serialize(0),null);
        } catch( RemoteException re ) {
        	throw new SASServicesException(re);
        }
    }





	/**
	 * Returns every distinct category text; an empty measure table gives an empty array.
	 */
	public String[] getMeasureCategory(SecurityContext security) throws MetricException {
		Connection con = null;
	    PreparedStatement ps = null;

		String logPrefix = getLoggingPrefix( "getMeasureCategory()", security );
    	try {
		    con = getConnection( TABLE_PREFIX + "." + MEASURE_TABLE );
	    	ps = con.prepareStatement(GET_MEASURE_CATEGORY);
	    	ResultSet rs = ps.executeQuery();
	    	ArrayList list = new ArrayList();
	    	while(rs.next()){
	    		list.add(rs.getString(CATEGORY));
	    	}
	    	if(logger.isDebugEnabled()){ logger.debug(logPrefix+"Found "+list.size()+" measure names");}
	    	String[] result = new String[list.size()];
	    	result = (String[])list.toArray(result);
    		return result;
    	} catch(DataException de){
			logger.error(de, de);
			throw new MetricException(de);
		} catch(IOException ioe){
			logger.error(ioe, ioe);
			throw new MetricException(ioe);
		} catch(SQLException sqle){
			logger.error(sqle, sqle);
			throw new MetricException(sqle);
		} finally {
			if(ps != null){
				try {
					ps.close();
				} catch(SQLException sqle){
					logger.error(sqle, sqle);
					throw new MetricException(sqle);
				}
			}
			if(con != null){
				try {
					con.close();
				} catch(SQLException sqle){
					logger.error(sqle, sqle);
					throw new MetricException(sqle);
				}
			}
		}
	}
	
	/**
	 * Returns the names of active measures, narrowed to one category when category is non-empty;
	 * null or empty returns all active measures. The placeholder is bound only when the condition
	 * was appended, which keeps the SQL and its parameters in step.
	 */
	public String[] getMeasureByCategory(SecurityContext security, String category) throws MetricException {
		Connection con = null;
	    PreparedStatement ps = null;

		String logPrefix = getLoggingPrefix( "getMeasureByCategory()", security );
    	try {
		    con = getConnection( TABLE_PREFIX + "." + MEASURE_TABLE );
	    	String condition = "";
	    	if(category != null && category.length() > 0){
	    		condition = " AND CATEGORY_TXT=?";
	    	}
	    	ps = con.prepareStatement(GET_MEASURE_NAMES + condition);
	    	if(category != null && category.length() > 0){
	    		ps.setString(1, category);
	    	}
	    	ResultSet rs = ps.executeQuery();
	    	ArrayList list = new ArrayList();
	    	while(rs.next()){
	    		list.add(rs.getString("MEASURE_NM"));
	    	}
	    	if(logger.isDebugEnabled()){ logger.debug(logPrefix+"Found "+list.size()+" measure names");}
	    	String[] result = new String[list.size()];
	    	result = (String[])list.toArray(result);
    		return result;
    	} catch(DataException de){
			logger.error(de, de);
			throw new MetricException(de);
		} catch(IOException ioe){
			logger.error(ioe, ioe);
			throw new MetricException(ioe);
		} catch(SQLException sqle){
			logger.error(sqle, sqle);
			throw new MetricException(sqle);
		} finally {
			if(ps != null){
				try {
					ps.close();
				} catch(SQLException sqle){
					logger.error(sqle, sqle);
					throw new MetricException(sqle);
				}
			}
			if(con != null){
				try {
					con.close();
				} catch(SQLException sqle){
					logger.error(sqle, sqle);
					throw new MetricException(sqle);
				}
			}
		}
	}

    /**
     * Returns the physical names of the value columns of the table that exactly matches the given
     * hierarchy and dimension IDs. Unlike the export paths, it never registers a table; a missing
     * table throws.
     */
    public String[] getMetricColumns(SecurityContext security, 
    		int[] dimensionIDs, int[] hierarchyIDs)
    	throws MetricException 
    {
		String logPrefix = getLoggingPrefix( "getMetricColumns()", security );
    	MetricTable mt =findMetricTable( security, hierarchyIDs, dimensionIDs );
    	if( mt==null) {
    		throw new MetricException( "Failed to get metric table name" );
    	}
    	String tableIdentifier = mt.getTableIdentifier();
    	MetricValueColumn[] valueColumns = MetricDelegate.getValueColumns( SecurityUtil.getMetadataUser(security), tableIdentifier );
    	if( logger.isDebugEnabled() ) { logger.debug(logPrefix+"Metric table identifier "+tableIdentifier); }
    	String[] result = new String[valueColumns.length];
    	for( int i=0; i<valueColumns.length; i++ ) {
    		result[i] = valueColumns[i].getPhysicalName();
    	}
    	return result;
    }
	
	/**
	 * Resolve the source system ID for a given code
	 * @param sourceSystemCode
	 * @return
	 * @throws MetricException
	 */
	private int getSourceSystemID( String sourceSystemCode ) throws MetricException {
		
		if(logger.isDebugEnabled()){ logger.debug("Source system code="+sourceSystemCode);}
		HashMap map;
		// The class lock makes checking and filling the shared cache one step. The new map is
		// published only after every row has been read, so a failed load leaves the cache
		// unchanged.
		synchronized( MeasureExportManagerBean.class ) {
		map = sourceSystemIDMap;
		// An empty cache is reloaded on every call, so a source system table with no rows is
		// queried each time.
		if( map==null || map.size()==0 ) {
			map = new HashMap();
	
	        Connection con = null;
	        ResultSet sourceSystemRs = null;
	        try {
	            // Uses its own connection, keyed by the prefixed source system table name, and
	            // closes it in the finally block.
	            con = getConnection(TABLE_PREFIX + "." + "SOURCE_SYSTEM");
	            Statement statement = con.createStatement();
	            sourceSystemRs = statement.executeQuery(GET_SOURCE_SYSTEM_ID);
	            String sourceSystemCD = null;
	            int sourceSystemID = 0;
	            while (sourceSystemRs.next()) {
	                sourceSystemCD = sourceSystemRs.getString(1);
	                sourceSystemID = sourceSystemRs.getInt(2);
					if(logger.isDebugEnabled()){
						logger.debug( "Source system Code "+sourceSystemCD+":"+sourceSystemID);
					}
	                // If a code appears more than once, the ID of the last row read is kept.
	                map.put(sourceSystemCD, new Integer(sourceSystemID));
	            }
	        } catch(DataException de){
	            logger.error(de, de);
	            throw new MetricException(de);
	        } catch(IOException ioe){
	            logger.error(ioe, ioe);
	            throw new MetricException(ioe);
	        } catch(SQLException sqle){
	            logger.error(sqle, sqle);
	            throw new MetricException(sqle);
	        } finally {
		        if(sourceSystemRs != null){
		            try {
		                sourceSystemRs.close();
		            } catch(SQLException sqle){
		                logger.error(sqle, sqle);
		                throw new MetricException(sqle);
		            }
		        }
		        if(con != null){
		            try {
		                con.close();
		            } catch(SQLException sqle){
		                logger.error(sqle, sqle);
		                throw new MetricException(sqle);
		            }
		        }
	        }
	        sourceSystemIDMap = map;
		}
		}
        // A code missing from the map falls back to the ID stored under UNKNOWN, so code XYZ with
        // no row of its own returns UNKNOWN's ID. Only when UNKNOWN is missing too does the lookup
        // fail.
        Integer id = (Integer) map.get( sourceSystemCode );
        if( id==null ) {
        	id = (Integer)map.get("UNKNOWN");
        	if( id==null ) {
        		throw new MetricException("No Source System Code found");
        	}
        }
		if(logger.isDebugEnabled()){ logger.debug( "Return Source system ID="+id);}
        return id.intValue();
	}

	/**
	 * Fetches the dimension type of each ID through one delegate, skipping any ID already in the
	 * map. Not-found and ODCS runtime failures are turned into MetricException. The SQL builders
	 * use the type code as the column name.
	 */
	private Map getDimensionTypes( SecurityContext security, int[] dimIDs, SOAPLocator soapLocator ) throws MetricException {

		String logPrefix = getLoggingPrefix( "getDimensionTypes()", security );
    	Locator locator = SOAPLocator.toLocator( soapLocator ) ;
        DimensionTypeDelegate dtd = new DimensionTypeDelegate(locator, security);
        DimensionTypeDTO dtdto = null;
        DimensionID dimID;
        Map dimTypeMap = new HashMap();
        for( int j=0; j<dimIDs.length; j++ ) {
    		dimID = new DimensionID(dimIDs[j]);
    		dtdto = (DimensionTypeDTO) dimTypeMap.get(dimID);
    		if( dtdto != null ) {
    			continue;
    		}
    		try {
				dtdto = dtd.getDimensionType( dimID );
				dimTypeMap.put(dimID, dtdto);
				if(logger.isDebugEnabled()){ logger.debug(logPrefix + "DimID: "+dimID+"<--> Code="+dtdto.getCode());}
    		} catch( NotFoundRuntimeException nfe ) {
				logger.error( nfe, nfe );
				throw new MetricException(nfe);
    		} catch( ODCSRuntimeException ore ) {
        		logger.error( ore, ore );
        		throw new MetricException(ore);
    		}
    		
    	}
		return dimTypeMap;
	}
	/**
	 * Returns the MEASURE_ID of the first row matching the measure name. When there is no row it
	 * throws MetricException with an ERROR: message, so the starting value of -1 is never
	 * returned.
	 */
	private int getMeasureID(Connection con, String measureTableName, MeasureDTO measure) throws MetricException {
		int measureID = -1;
        PreparedStatement selectPs = null;
        PreparedStatement sparePs = null;
        ResultSet rs = null;
		if(logger.isDebugEnabled()){logger.debug("Getting measure ID");}
		try {
            selectPs = con.prepareStatement("select "+MEASURE_ID_COL+" from "+measureTableName+" where MEASURE_NM=?");
            selectPs.setString(1, measure.getMeasureName());
            rs = selectPs.executeQuery();
            if (rs.next()) {
				measureID = rs.getInt(MEASURE_ID_COL);
				if(logger.isDebugEnabled()){logger.debug("Measure "+measure.getMeasureName() + " exists, ID="+measureID);}
            } else {
            	throw new MetricException("ERROR:Measure "+measure.getMeasureName() + " doesn't exist in measure table");
            }
        } catch(SQLException sqle) {
			logger.error(sqle, sqle);
			throw new MetricException(sqle);
        } finally {
            try {
	               if (rs != null) {
	                   rs.close();
	               }
	               if (selectPs != null) {
	                   selectPs.close();
	               }
	               if (sparePs != null) {
	                   sparePs.close();
	               }
           } catch(SQLException sqle) {
               logger.error(sqle, sqle);
               throw new MetricException(sqle);
           }
        }
        return measureID;
	}
	
	/**
	 * Dumps the measure and each metric at debug level; at other levels it does nothing.
	 */
	private void showInput(MeasureDTO measure, MetricDTO[] metrics) {
        if (logger.isDebugEnabled()) {
        	logger.debug("Measure DTO:");
        	logger.debug(measure.toString());
        	logger.debug("\nMetric DTOs:");
        	for (int i = 0; i < metrics.length; i++) {
    			logger.debug(metrics[i].toString());
    		}
        }
	}	
	
	/**
	 * Returns null instead of throwing when the exact table lookup fails and logs the cause at
	 * debug. Callers take null as the cue to register a table or to report an error.
	 */
	private MetricTable findMetricTable(SecurityContext	security, int[] hierarchyIds, int[] dimensionIds) {
		MetricTable mt = null;
		try {
			 mt = 
				MetricDelegate.getMetricTableExactly( SecurityUtil.getMetadataUser(security), hierarchyIds, dimensionIds );
		} catch( MetricException me ) {
	    	logger.debug("Metric table not found", me );
		}
	    return mt;
	}


	/**
	 * Same shape as getMeasureByCategory but filters on SOURCE_SYSTEM_CD. No FMS default is
	 * applied here, so a null or empty code returns every active measure.
	 */
	public String[] getMeasureNames(SecurityContext security, String sourceSystemCode)
		throws MetricException
	{
		Connection con = null;
	    PreparedStatement ps = null;

		String logPrefix = getLoggingPrefix( "getMeasureNames()", security );
    	try {
		    con = getConnection( TABLE_PREFIX + "." + MEASURE_TABLE );
	    	String condition = "";
	    	if(sourceSystemCode != null && sourceSystemCode.length() > 0){
	    		condition = " AND SOURCE_SYSTEM_CD=?";
	    	}
	    	ps = con.prepareStatement(GET_MEASURE_NAMES + condition);
	    	if(sourceSystemCode != null && sourceSystemCode.length() > 0){
	    		ps.setString(1, sourceSystemCode);
	    	}
	    	ResultSet rs = ps.executeQuery();
	    	ArrayList list = new ArrayList();
	    	while(rs.next()){
	    		list.add(rs.getString("MEASURE_NM"));
	    	}
	    	if(logger.isDebugEnabled()){ logger.debug(logPrefix+"Found "+list.size()+" measure names");}
	    	String[] result = new String[list.size()];
	    	result = (String[])list.toArray(result);
    		return result;
    	} catch(DataException de){
			logger.error(de, de);
			throw new MetricException(de);
		} catch(IOException ioe){
			logger.error(ioe, ioe);
			throw new MetricException(ioe);
		} catch(SQLException sqle){
			logger.error(sqle, sqle);
			throw new MetricException(sqle);
		} finally {
			if(ps != null){
				try {
					ps.close();
				} catch(SQLException sqle){
					logger.error(sqle, sqle);
					throw new MetricException(sqle);
				}
			}
			if(con != null){
				try {
					con.close();
				} catch(SQLException sqle){
					logger.error(sqle, sqle);
					throw new MetricException(sqle);
				}
			}
		}
	}

	/**
	 * Asks ConnectionLocator for a connection keyed by the prefixed table name. Each caller closes
	 * the connection it gets.
	 */
	private Connection getConnection( String tableName ) throws IOException, DataException, SQLException {
		return ConnectionLocator.getInstance().getConnection(tableName, false);
	}
	
	/**
	 * Builds the log prefix "<method> - u:<security id> - ". A null context prints u:null, and a
	 * null method name drops the first part.
	 */
	private static String getLoggingPrefix( String methodName, SecurityContext security ) {
		StringBuffer buffer = new StringBuffer();
		if( methodName !=null ) {
			buffer.append(methodName);
			buffer.append(" - ");
		}
		buffer.append("u:");
		if( security==null ) {
			buffer.append("null");
		} else {
			buffer.append( security.getId() );
		}
		buffer.append(" - ");
		return buffer.toString();
	}
}

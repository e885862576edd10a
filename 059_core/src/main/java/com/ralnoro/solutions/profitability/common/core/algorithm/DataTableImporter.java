/*
 * Reads every mapped column of one source table through a pooled server connection and passes each
 * row to a subclass, which does the actual import and reports each row's outcome. importData runs
 * the fixed sequence: beforeImport, one SELECT over the mapped columns, importRow for each result
 * row, then finishImport. beforeImport picks an IDbBulkImporter from the server's configured
 * database type. The rule-key, behavior-assignment and table-name helpers delegate to that
 * importer, so they only work once beforeImport has run. Row outcomes go into a report that
 * importData returns.
 */
package com.ralnoro.solutions.profitability.common.core.algorithm;

import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.MySQLImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.ORACLEImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.SAS9xDataTableImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.SQLSERVERImporter;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Subclasses hold the per-row logic and read values by column id through getValueForColumn; the
 * shared report and the bulk importer live here.
 */
public abstract class DataTableImporter {

	protected IServer server;
	protected Model model;
	protected PhysicalTable sourceTable;
    
    /**
     * Describes a column to be mapped: an id, a display label, and whether numeric and/or
     * character values are accepted for it.
     */
    public static class ColumnToMap {
    	private String columnId;
    	private String label;
        private boolean bAllowNumeric;
    	private boolean bAllowChar;
    	
    	public ColumnToMap(String columnId, String label, boolean bAllowNumeric, boolean bAllowChar) {
    		this.columnId =  columnId;
            this.label = label;
            this.bAllowNumeric = bAllowNumeric;
            this.bAllowChar = bAllowChar;
    	}
    	
    	/**
    	 * @return Returns the columnId.
    	 */
    	public String getColumnId() {
    		return columnId;
    	}
    	/**
    	 * @param columnId The columnId to set.
    	 */
    	public void setColumnId(String columnId) {
    		this.columnId = columnId;
    	}

    	/**
    	 * @return Returns the label.
    	 */
    	public String getLabel() {
    		return label;
    	}

    	/**
    	 * @param label The label to set.
    	 */
    	public void setLabel(String label) {
    		this.label = label;
    	}

    	public boolean isAllowChar() {
    		return bAllowChar;
    	}
    
    	public void setAllowChar(boolean allowChar) {
    		bAllowChar = allowChar;
    	}

    	public boolean isAllowNumeric() {
    		return bAllowNumeric;
    	}

    	public void setAllowNumeric(boolean allowNumeric) {
    		this.bAllowNumeric = allowNumeric;
    	}
    }

    /**
     * Links a column id to the name of the source-table column that supplies it; the name starts
     * empty until setColumnName is called.
     */
    public static class ColumnMapping {
    	private Object columnId;
    	private String columnName;
    
    	public ColumnMapping(String columnId) {
    		this.columnId = columnId;
    		this.columnName = "";
    	}
    
    	/**
    	 * @return Returns the columnId.
    	 */
    	public Object getColumnId() {
    		return columnId;
    	}
    
    	/**
    	 * @param columnId The columnId to set.
    	 */
    	public void setColumnId(Object columnId) {
    		this.columnId = columnId;
    	}

    	/**
    	 * @return Returns the columnName.
    	 */
    	public String getColumnName() {
    		return columnName;
    	}

    	/**
    	 * @param columnName The columnName to set.
    	 */
    	public void setColumnName(String columnName) {
    		this.columnName = columnName;
    	}
    }

	/**
	 * Every element of columnFieldNames must be a ColumnMapping, or the cast throws
	 * ClassCastException. Entries are keyed by column id, so a repeated id replaces the earlier
	 * mapping. The field initializers below run before this body, so the map already exists here.
	 */
	public DataTableImporter(IServer server, Model model, PhysicalTable sourceTable, ArrayList columnFieldNames) {
		this.server = server;
		this.model = model;
        this.sourceTable = sourceTable;
        
		Iterator iColumnMapping = columnFieldNames.iterator();
		while(iColumnMapping.hasNext()) {
            ColumnMapping columnMapping = (ColumnMapping)iColumnMapping.next();
			this.columnFieldNames.put( columnMapping.getColumnId(), columnMapping);
		}
	}

    /**
     * The type is only passed on to beforeImport. If the server returns no connection, nothing is
     * queried and finishImport is not called, but the report is still returned. SQLExceptions are
     * logged and rethrown wrapped in ProfitabilityManagementException.
     */
    public ImportExportReport importData(int type) throws ProfitabilityManagementException {
		long startTime = System.currentTimeMillis();
		
	    // The bracket quoting below depends on the source table's library database type. The bulk
	    // importer in beforeImport is chosen from the server configuration instead.
	    int targetDatabaseType = this.sourceTable.getSasLibrary().getRDBMSInfoOfLibrary().getDatabaseType();
		IPooledConnection srcConnection = null;
        Statement srcStmt = null;
    	ResultSet srcRs = null;
    	
        try {
	    	beforeImport(type);
	    	
	    	srcConnection = server.getConnection(sourceTable.getSasLibrary());
	        if (srcConnection != null) {
            
	            // Columns come from HashMap values, so their order is not defined. This does not
	            // matter because getValueForColumn reads each value by column name rather than
	            // position.
	            String strColumns = "";
				Iterator iColumnMapping = this.columnFieldNames.values().iterator();
				while(iColumnMapping.hasNext()) {
                    ColumnMapping columnMapping = (ColumnMapping)iColumnMapping.next();
                    if (strColumns.length() > 0) {
                        strColumns += ", ";
                    }
                    // database type 2 gets its column names quoted in brackets
                    if (targetDatabaseType == 2) {
                    	strColumns += "[" + columnMapping.getColumnName() + "]";
                    } else {
                        strColumns += columnMapping.getColumnName();
                    }
                }
                
	            String sql = "SELECT " + strColumns + " FROM " + sourceTable.getTableNameSyntax();
	
	            srcStmt = srcConnection.getConnection().createStatement();
	            srcRs = srcStmt.executeQuery(sql);
	            // Rows are handed over one at a time as the cursor advances. finishImport runs
	            // only after the last row, so subclasses can buffer work until then.
	            while(srcRs.next()) {
	                importRow(srcRs);
	            }
	            // These are closed here on success and closed again in finally. Any exception from
	            // the second close, or from closing the connection, is swallowed there.
	            srcRs.close();
                srcStmt.close();
	            finishImport();
	         }
         }
         catch (SQLException ex) {
        	 log.error(ex);
         	throw new ProfitabilityManagementException(ex);
         } finally {
             try {
             	if (srcRs != null) srcRs.close();
                if (srcStmt != null) srcStmt.close();
             	if (srcConnection != null) srcConnection.close();
             }
             catch (Exception ignore) {}
         }

	    // Integer division truncates the time, e.g. 1999 ms is logged as 1 second.
	    long importTime = System.currentTimeMillis() - startTime;
	    log.info("Imported " + sourceTable.getName() + ", total time (seconds): " + Long.toString(importTime/1000));
        
        return this.report;        
    }
	
	protected void beforeImport(int type) throws ProfitabilityManagementException {
		ModelDatabaseInfo dbInfo = server.getServerConfiguration().getDatabaseInfo();
		
		// Values 1 to 4 each create a new importer. Any other value keeps the importer from an
		// earlier call, which is null on the first call.
		switch (dbInfo.getDatabaseType()) {
			case 1:
				importer = new SAS9xDataTableImporter(server, model);
				break;
			case 2:
				importer = new SQLSERVERImporter(server, model);
				break;
			case 3:
				importer = new ORACLEImporter(server, model);
				break;
			case 4:
				importer = new MySQLImporter(server, model);
				break;
		}
		
		importer.beforeImport(type);
	}
	
	/**
	 * This and the other importer delegates below need beforeImport to have set importer first.
	 */
	protected HashMap loadRuleKeyMap() throws ProfitabilityManagementException {
		return importer.loadRuleKeyMap();
	}
	
	protected HashMap loadBehaviorAssignmentMap() throws ProfitabilityManagementException {
		return importer.loadBehaviorAssignmentMap();
	}
   
    protected abstract void importRow(ResultSet rs)  throws ProfitabilityManagementException;
   
    protected abstract void finishImport()  throws ProfitabilityManagementException;
    
	/**
	 * The columnId must be a key of columnFieldNames. Its mapped name is the same name the SELECT
	 * in importData used, so rs.getObject finds the column by label.
	 */
	protected Object getValueForColumn(ResultSet rs, String columnId) throws SQLException {
        String fieldName = ((ColumnMapping)this.columnFieldNames.get(columnId)).getColumnName();
        return rs.getObject(fieldName);
    }
	
	/**
	 * These three methods record row outcomes in the shared report that importData returns.
	 */
	protected void addSucceededRow() {
    	report.addSucceededRow();
    }
    
    protected void addFailedRow(String reason) {
    	report.addFailedRow(reason);
    }
    
    protected void addWarningRow(String reason) {
    	report.addWarningRow(reason);
    }
    
    protected String getRuleTableFullName(){
    	return importer.getRuleTableFullName();
    }
    
    protected String getAssociationTableFullName(){
    	return importer.getAssociationTableFullName();
    }
        
	/**
	 * Keyed by ColumnMapping.getColumnId, with the ColumnMapping itself as the value.
	 */
	protected HashMap  columnFieldNames = new HashMap();
	protected Statement stmt = null;
	
	protected StringBuffer sasBulkInsertSb = new StringBuffer();
	protected int sasBulkInsertCount = 0;
	protected String modelLibref;
	
	protected IDbBulkImporter importer = null;
	
    protected final static int BULK_INSERT_SIZE = 500;
    
    /**
     * One report is created per importer instance and never reset, so calling importData twice
     * adds to the same counts.
     */
    private ImportExportReport report = new ImportExportReport(true);
    
    private static Log log = LogFactory.getLog(DataTableImporter.class);
}

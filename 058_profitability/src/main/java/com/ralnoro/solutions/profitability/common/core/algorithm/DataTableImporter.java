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
 * Abstract class DataTableImporter can be used to import SAS dataset into different storage mediums
 * by subclassing to provide support for specific importing scenario.
 * Subclass must override methods importRow and finishImport defined by this class.
 *
 */
abstract public class DataTableImporter {

	/**
	 * Inner class ColumnToMap describes a column that can be mapped,
	 * with its label and the kinds of values it allows.
	 *
	 */
	static public class ColumnToMap{
		/**
		 * Constructor for ColumnToMap
		 *
		 * @param columnId		id of the column that the code uses
		 * @param label			readable name for the column
         * @param bAllowNumeric numeric values allowed
         * @param bAllowChar    character values allowed
		 */
		public ColumnToMap(String columnId, String label, boolean bAllowNumeric, boolean bAllowChar) {
			super();
			this.columnId = columnId;
            this.label = label;
            this.bAllowNumeric = bAllowNumeric;
            this.bAllowChar = bAllowChar;
        }
		/**
		 * @return  id of the column that the code uses
		 */
		public String getColumnId() {
			return columnId;
		}
		/**
		 * Set id of column
		 *
		 * @param columnId  id of the column that the code uses
		 */
		public void setColumnId(String columnId) {
			this.columnId = columnId;
		}
		/**
		 * @return  the label
		 */
		public String getLabel() {
			return label;
		}
		/**
		 * Set label
		 *
		 * @param label the label
		 */
		public void setLabel(String label) {
			this.label = label;
		}

        /**
         * @return  Allow character
         */
        public boolean isAllowChar() {
            return bAllowChar;
        }

        /**
         * Set AllowChar flag
         *
         * @param allowChar the AllowChar flag
         */
        public void setAllowChar(boolean allowChar) {
            this.bAllowChar = allowChar;
        }

        /**
         * @return  Allow numeric
         */
        public boolean isAllowNumeric() {
            return bAllowNumeric;
        }

        /**
         * Set AllowNumeric flag
         *
         * @param allowNumeric the AllowNumeric flag
         */
        public void setAllowNumeric(boolean allowNumeric) {
            this.bAllowNumeric = allowNumeric;
        }
        private String columnId;
        private String label;
        private boolean bAllowNumeric;
        private boolean bAllowChar;
    }

    /**
	 * Inner class ColumnMapping can be used to map actual column names to
	 * the IDs that this code uses internally.  Instances of this class should be instantiated and
	 * added to an ArrayList, which should then be passed into the DataTableImporter constructor.
	 *
	 */
	static public class ColumnMapping{
		/**
		 * Constructor for ColumnMapping
		 *
		 * @param columnId		id of the column that the code uses
		 */
		public ColumnMapping(String columnId){
			super();
			this.columnId = columnId;
			this.columnName = "";
		}
		/**
		 * @return  id of the column that the code uses
		 */
		public Object getColumnId() {
			return columnId;
		}
		/**
		 * Set id of column
		 *
		 * @param columnId  id of the column that the code uses
		 */
		public void setColumnId(Object columnId) {
			this.columnId = columnId;
		}
		/**
		 * @return  actual name for the column as found in the external source
		 */
		public String getColumnName() {
			return columnName;
		}
		/**
		 * Set name of column
		 *
		 * @param columnName  actual name for the column as found in the external source
		 */
		public void setColumnName(String columnName) {
			this.columnName = columnName;
		}
		private Object columnId;
		private String columnName;
	}


	/**
	 * Constructor for DataTableImporter
	 *
	 */
	public DataTableImporter(IServer server, Model model, PhysicalTable sourceTable, ArrayList columnFieldNames){
        super();

        this.server = server;
		this.model = model;

		this.sourceTable = sourceTable;
		Iterator iColumnMapping = columnFieldNames.iterator();



		while (iColumnMapping.hasNext()){
			ColumnMapping columnMapping = (ColumnMapping) iColumnMapping.next();
			// Keys come from getColumnId(), which returns Object, while getValueForColumn looks up
			// by String. IDs need to be Strings to be found.
			this.columnFieldNames.put(columnMapping.getColumnId(), columnMapping);
		}
	}


    /**
	 * @return			the report of the import results
	 */
	public ImportExportReport importData(int type) throws ProfitabilityManagementException
    {
        long startTime = System.currentTimeMillis();
        // The bracket quoting follows the source library's database type, not the model database
        // type that beforeImport uses.
        int targetDatabaseType = sourceTable.getSasLibrary().getRDBMSInfoOfLibrary().getDatabaseType();

        IPooledConnection srcConnection = null;
        Statement srcStmt = null;
        ResultSet srcRs = null;

        try{
            // Chooses the bulk importer from the model server's database type before any source
            // row is read. For a type outside 1-4, importer stays null and the next call throws
            // NullPointerException.
            beforeImport(type);

            srcConnection = server.getConnection(sourceTable.getSasLibrary());

            // When no connection is returned, nothing is imported and finishImport is skipped. The
            // report still comes back, with zero rows.
            if (srcConnection != null){
                String strColumns = "";

                Iterator iColumnMapping = columnFieldNames.values().iterator();

                // HashMap order decides the column order in SELECT. Rows are read by name in
                // getValueForColumn, so that order does not matter.
                while (iColumnMapping.hasNext()){
                    ColumnMapping columnMapping = (ColumnMapping) iColumnMapping.next();
                    if (strColumns.length() > 0) {
                        strColumns += ", ";
                    }

                    // SQL Server column names are bracketed
                    if (targetDatabaseType == 2) {
                        strColumns += "[" + columnMapping.getColumnName() + "]";
                    }
                    else {
                        strColumns += columnMapping.getColumnName();
                    }
                }

                // With no mappings, strColumns is empty and this produces "SELECT  FROM ...",
                // which fails on the server.
                String sql = "SELECT " + strColumns  + " FROM " + sourceTable.getTableNameSyntax();

                srcStmt = srcConnection.getConnection().createStatement();
                srcRs = srcStmt.executeQuery(sql);


                while (srcRs.next()){
                    importRow(srcRs);
                }

                srcRs.close();
                srcStmt.close();

                // finishImport runs while the source connection is still open, and before the
                // finally block releases it.
                finishImport();
            }

        } catch (SQLException ex) {
            log.error(ex);
            throw new ProfitabilityManagementException(ex);
    	} finally {
            try {
              	if (srcRs != null) srcRs.close();
                if (srcStmt != null) srcStmt.close();
                if (srcConnection != null) srcConnection.close();
    		} catch (Exception e) {
                // ignore failures while closing
            }
    	}

        long importTime = System.currentTimeMillis() - startTime;
        // Whole seconds, truncated. For example, 2,900 ms is logged as 2.
        log.info("Imported "+ sourceTable.getName() + ", total time (seconds): " + Long.toString(importTime/1000));

        return report;
    }

    protected void beforeImport(int type) throws ProfitabilityManagementException{
        ModelDatabaseInfo dbInfo = server.getServerConfiguration().getDatabaseInfo();

        switch(dbInfo.getDatabaseType()) {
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
     * Only valid after beforeImport has set importer, and the same holds for the other methods
     * that delegate to it.
     */
    protected HashMap loadRuleKeyMap() throws ProfitabilityManagementException {
      	return importer.loadRuleKeyMap();
    }

    protected HashMap loadBehaviorAssignmentMap() throws ProfitabilityManagementException {
      	return importer.loadBehaviorAssignmentMap();
    }

    /**
	 * Concrete implementation of DataTableImporter must implement importRow to
	 * specify how a row from the source dataset is imported
	 *
	 * @param rs		ResultSet which contains the current row being imported
	 * @throws ProfitabilityManagementException
	 */
	protected abstract void importRow(ResultSet rs) throws ProfitabilityManagementException;

	/**
	 * Concrete implementation of DataTableImporter must implement finishImport to
	 * specify what happens before the resources are released by the importData method.
	 *
	 * @throws ProfitabilityManagementException
	 */
	protected abstract void finishImport() throws ProfitabilityManagementException;

	/**
	 * This method is used to grab a value from the result set based on column ID
	 *
	 * @param rs			ResultSet, at the current row, containing the value
	 * @param columnId		The ID of the column for which the value is needed
	 * @return				The value requested
	 * @throws SQLException
	 */
	protected Object getValueForColumn(ResultSet rs, String columnId) throws SQLException{
		// A column ID with no mapping is a programming error and surfaces as an unchecked
		// exception, not as a failed row.
		if (this.columnFieldNames.get(columnId) == null){
			throw new IllegalArgumentException("Missing required column: " + columnId);
		}

		String fieldName = ((ColumnMapping) this.columnFieldNames.get(columnId)).getColumnName();
		return rs.getObject(fieldName);
	}

	/**
	 * Increment the number of successes for this importer run.
	 *
	 */
	protected void addSucceededRow(){
		this.report.addSucceededRow();
	}

	/**
	 * Called by an concrete implementor of DataTableImporter to add a failed message.
	 * Add a new failed row and its corresponding error message to the report.
	 *
	 * @param reason the reason why it failed
	 */
	protected void addFailedRow(String reason){
		this.report.addFailedRow(reason);
	}

	/**
	 * Increment the warning for this importer run.
	 *
	 */
	protected void addWarningRow(String reason){
		this.report.addWarningRow(reason);
	}

	protected HashMap columnFieldNames = new HashMap();

	protected IServer server;

	protected Model model ;

	protected PhysicalTable sourceTable;

	protected Statement stmt = null;

	protected StringBuffer sasBulkInsertSb  = new StringBuffer();

	/** Number of rows saved in this insert statement. */
	protected int sasBulkInsertCount = 0;

	/**
	 * The libref for the model library.
	 */
	protected String modelLibref;

	protected IDbBulkImporter importer = null;

	protected String getRuleTableFullName(){
		return importer.getRuleTableFullName();
	}

	protected String getAssociationTableFullName(){
		return importer.getAssociationTableFullName();
	}

	/**
	 * Size limit for the sasBulkInsertSb/sasBulkInsertCount batching in subclasses. Nothing in
	 * this class reads it.
	 */
	protected static final int BULK_INSERT_SIZE = 500;

	// messages
    private ImportExportReport report = new ImportExportReport(true);

	private static Log log = LogFactory.getLog(DataTableImporter.class);
}

/*
 * Exports a table by generating SAS and SQL code for the target library's database and submitting
 * it. exportData first reads the database type, which fixes the character column type. It then
 * builds a create statement from subclass-supplied columns, and finally appends the subclass
 * insert statement and metadata registration code. For SAS targets the drop, create, insert and
 * registration all run as one SAS submission. For the three relational types the drop code runs as
 * its own SAS submission, the create runs over JDBC, and the rest is submitted afterwards.
 */
package com.ralnoro.solutions.profitability.common.core.algorithm;

import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class can be subclassed to support different database
 * engines by modifying the create and insert statements for the datasource.
 *
 * Database types: 1 = SAS, 2 = SQL Server, 3 = Oracle, 4 = MySQL.
 */
public abstract class DataTableExporter {

    /**
     * When true, the existing table is dropped and its metadata registration deleted before the
     * create statement runs.
     */
    public boolean unRegisterAndDropExistingTable;
	/**
	 * Construct a new instance of DataTableExporter
	 * @param server The server object for this DataTableExporter to use
     * @param targetTable The table to export
	 */
	public DataTableExporter(IServer server, PhysicalTable targetTable){
		this.server = server;
		this.targetTable = targetTable;
	}

    /**
     * Returns the same report instance on every call; errors are added to it, logged and rethrown,
     * with SQLException wrapped in ProfitabilityManagementException.
     */
    public ImportExportReport exportData() throws ProfitabilityManagementException {
		String sql = "";
		// Must run first, because it sets targetDatabaseType and the character column type that
		// getCreateTableStatement and the subclass column code read.
		initBasedOnDatabaseType();
	    ArrayList sasLog = new ArrayList();
		try{
            StringBuffer unRegisterCode = new StringBuffer();
			StringBuilder code = new StringBuilder();

            if (unRegisterAndDropExistingTable){
                unRegisterCode.append(targetTable.getDropTableCode());
                unRegisterCode.append(LINE_SEPARATOR);
                Set tables = new TreeSet();
                tables.add(targetTable.getSasTableName());

                targetTable.getSasLibrary().writeDeleteTableRegistrationCode(unRegisterCode, tables);
            }

			sql = this.getCreateTableStatement();
			// Type 1 only queues the create inside proc sql so it runs in the same submission as
			// the insert; types 2 to 4 run it immediately.
			switch(targetDatabaseType){
                case 1 :
                    if (unRegisterCode.length() > 0) {
                        code.append(unRegisterCode);
                        code.append(LINE_SEPARATOR);
                    }
			    	code.append(targetTable.getSasLibrary().getLibnameStatement());
			        code.append(LINE_SEPARATOR);
			    	code.append(PROC_SQL_STATEMENT);
			        code.append(LINE_SEPARATOR);
			        code.append(sql);
			        code.append(LINE_SEPARATOR);
                    code.append(PROC_SQL_QUIT_STATEMENT);
			        code.append(LINE_SEPARATOR);
                    break;
				case 2:
				case 3:
				case 4:
		            // The drop and unregistration are submitted on their own here so they complete
		            // before the JDBC create below runs.
		            if (unRegisterCode.length() > 0) {
		                SasWorkspaceService service = new SasWorkspaceService(server);
                        sasLog.add(service.executeCode(unRegisterCode.toString()));
		            }
					IPooledConnection conn = server.getConnection(targetTable.getSasLibrary());
					// If executeUpdate throws, stmt and conn are still closed here. The
					// SQLException is then wrapped by the catch below.
					Statement stmt = null;
					try {
						stmt =  conn.getConnection().createStatement();
						stmt.executeUpdate(sql);
					} finally {
						// The nested finally closes the pooled connection even if closing the
						// statement throws.
						try {
							if (stmt != null) {
								stmt.close();
							}
						} finally {
							conn.close();
						}
					}
		        	// The target library's libname is still added so the SAS code submitted later
		        	// can refer to that library, even though the table was created over JDBC.
		        	code.append(targetTable.getSasLibrary().getLibnameStatement());
		        	code.append(LINE_SEPARATOR);
					sql = "";
					break;
				default:
                        break;
			}

            sql = this.getInsertStatement();
	        code.append(LINE_SEPARATOR);
        	// The insert runs inside its own proc sql block with the model library assigned.
        	code.append(server.getServerConfiguration().getModelLibrary().getLibnameStatement());
        	code.append(LINE_SEPARATOR);
        	code.append(PROC_SQL_STATEMENT);
	        code.append(LINE_SEPARATOR);
	        code.append(sql);
            code.append(LINE_SEPARATOR);
            code.append(PROC_SQL_QUIT_STATEMENT);

            SasWorkspaceService service = new SasWorkspaceService(server);

            Set tables = new TreeSet();
            tables.add(targetTable.getSasTableName());
            StringBuffer registerCode = new StringBuffer();
            targetTable.getSasLibrary().writeCreateTableRegistrationCode(registerCode, tables, server.getConnectionInfo());
            code.append(registerCode);
            // One submission runs everything queued above; its log is appended after any log from
            // the separate unregistration step.
            sasLog.add(service.executeCode(code.toString()));
            report.setSASLogList(sasLog);

		}catch(CodeExecutionException ex){
            log.error(ex);
			report.addMessage(ex);
            report.setSASLogList(ex.getSasLogList());
            throw ex;
		}catch(ProfitabilityManagementException ex){
            log.error(ex);
			report.addMessage(ex);
            throw ex;
		} catch (SQLException e) {
            log.error(e);
            report.addMessage(e);
            throw new ProfitabilityManagementException(e);
        }

		return report;
	}

    /**
     * Appends a column definition with no separator. Example: name AMT with len 32 gives "AMT
     * CHAR(32)" for SAS and "[AMT] NVARCHAR(32)" for SQL Server; for any type outside 1 to 4
     * nothing is appended.
     */
    protected void appendCharColumnToCreateScript(StringBuffer sbCreateTable, String name, int len){
		switch(targetDatabaseType){
        	case 1:
        	case 3:
        	case 4:
        		sbCreateTable.append(name + " " + targetColumnCharType + "(" + (len * this.targetColumnCharLengthFactor) + ")");
        		break;
        	case 2:
        		sbCreateTable.append("[" + name + "] " + targetColumnCharType + "(" + (len * this.targetColumnCharLengthFactor) + ")");
        		break;
		}
	}

    protected void appendCharColumnToCreateScriptWithComma(StringBuffer sbCreateTable, String name, int len) {
        appendCharColumnToCreateScript(sbCreateTable, name, len);
        sbCreateTable.append(", ");
    }

	/**
	 * Type 0 fails with a localized ProfitabilityManagementException; any other type outside 1 to
	 * 4 fails with IllegalStateException.
	 */
	private void initBasedOnDatabaseType() throws ProfitabilityManagementException{
		targetDatabaseType = targetTable.getSasLibrary().getRDBMSInfoOfLibrary().getDatabaseType();
		if (targetDatabaseType == 0) {
			throw new ProfitabilityManagementException(Resources.getString("DataTableExporter.ERROR.Export.InvalidDatabaseType.txt"));
		}
		switch(targetDatabaseType){
			case 1:
				targetColumnCharType="CHAR";
				targetColumnCharLengthFactor = 1;
				break;
			case 2:
				targetColumnCharType="NVARCHAR";
				break;
			case 3:
				targetColumnCharType="NVARCHAR2";
				break;
			case 4:
				targetColumnCharType="VARCHAR";
				break;
			default:
				throw new IllegalStateException("Invalid database type " + targetDatabaseType);

		}
	}

	private String getCreateTableStatement(){
		StringBuffer createTable = new StringBuffer();

		switch(this.targetDatabaseType){
		case 1:
			// SAS uses a libref-qualified name literal, so table names such as 'My Table'n are
			// accepted; relational types use the bare table name.
			createTable.append("create table " + targetTable.getSasLibrary().getLibref() + ".'" + targetTable.getSasTableName() + "'n (");
			break;
		case 2:
		case 3:
		case 4:
			createTable.append("create table " + targetTable.getSasTableName() + " (");
			break;
		}

		appendColumnsToCreateTableScript(createTable);
		createTable.append(")");
		// Special case for mySQL - add ENGINE, CHARSET and COLLATE clauses to CREATE
		if (this.targetDatabaseType == 4){
			createTable.append(" ENGINE=InnoDB DEFAULT CHARSET=utf8 COLLATE=utf8_bin");
		}

		// Only the SAS form ends with a semicolon, since it sits in a proc sql block; the
		// relational form is passed to executeUpdate as is.
		if (this.targetDatabaseType == 1){
			createTable.append(";");
		}

		log.debug(createTable.toString());
		return createTable.toString();

	}

	protected abstract void appendColumnsToCreateTableScript(StringBuffer sbCreateTable);

	protected abstract String getInsertStatement() throws ProfitabilityManagementException;

	protected IServer server;
	protected PhysicalTable sourceTable;
	protected PhysicalTable targetTable;
	private int targetDatabaseType;
	private int targetColumnCharLengthFactor = 1;


	private String targetColumnCharType;
	/**
	 * Created once per exporter, so messages from repeated exportData calls accumulate in it.
	 */
	private ImportExportReport report = new ImportExportReport(false);

	static final private Log log = LogFactory.getLog(DataTableExporter.class);
	static final private String LINE_SEPARATOR = System.getProperty("line.separator");
	static final private String PROC_SQL_STATEMENT = "proc sql;";
    static final private String PROC_SQL_QUIT_STATEMENT = "quit;";
}

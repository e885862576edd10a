package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.codegen.ViewCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A physical table configured for OLAP processing.
 */
public class AnalysisTable
	extends PhysicalTableReference
	implements Comparable, IDatabaseIdentity {

    // Field names
    public static final String Column_BehaviorId  = "BEHAVIOR";
    public static final String Column_Value       = "VALUE";
    public static final String Column_Quantity    = "QUANTITY";
    public static final String Column_PeriodId    = "PERIOD";

    // Analysis table descriptions
    public static final String Column_BehaviorDesc = "Behavior";
    public static final String Column_ValueDesc    = "Value";
    public static final String Column_QuantityDesc = "Quantity";
    public static final String Column_PeriodDesc   = "Period";

    public static final int Column_BehaviorLength = 32;
    public static final int Column_PeriodLength   = 32;

	public AnalysisTable() {
	}
	/**
	 * Constructs an object and sets required fields
	 * 
	 * @param model Model
	 * @param repositoryId String
	 * @param librefName String
	 * @param tableName String
	 * @param outputLibrefName String
	 */
	public AnalysisTable(
			Model model, 
			String repositoryId, 
			String librefName, 
			String tableName,
			String outputLibrefName) {
		
		super(repositoryId, librefName, tableName);
		this.model = model;
		this.outputLibrefName = outputLibrefName;
	}
	
	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		
		if (equals(o)) {
			return 0;
		}else {
			
			int compare = 0;
			try {
				// A failure in the inherited comparison is logged and treated as a tie, so
				// ordering then rests on id, identity and hash code.
				compare = super.compareTo(o);
			}catch (ProfitabilityManagementException e) {
				log.error(e);
			}
			
			// This cast throws ClassCastException when o is not an AnalysisTable, so only
			// AnalysisTables may share a sorted collection with this one.
			AnalysisTable rhs = (AnalysisTable)o;
			
			if (compare == 0) {
				
				// A tie on the inherited ordering falls back to the saved id, with unsaved tables
				// taking ModelUtil.UnsavedId so that null ids can still be compared.
				Integer myId = id;
				if (myId == null) { myId = ModelUtil.UnsavedId; }
				compare = ((myId.compareTo(rhs.id != null
						? rhs.id
						: ModelUtil.UnsavedId)));
			}
			if (compare == 0) {
				compare = getIdentity().compareTo(rhs.getIdentity());
			}
			// Equal hash codes still yield 1 here, so two such objects compare as greater in both
			// directions.
			if (compare == 0) {
				// distinct objects never compare as equal; order them by hash code
				compare =  hashCode() < rhs.hashCode() ? -1 : 1;
			}
			return compare;
			
		}
	}
	
	/**
	 * 
	 * @return Integer
	 */
	public Integer getId() {
		
		return this.id;
	}
	
	/**
	 *
	 * @return Model
	 */
	public Model getModel() {
	    
	    return this.model;
	}
	
	/**
	 * @return list of periods that this table contains data for
	 * 		descriptions are not populated
	 */
	public Set getPeriods() {

		return this.periods;
	}
	
	/**
	 * 
	 * @param periods - list of periods
	 */
	public void setPeriods(Set periods) {
	    
	    this.periods = periods;
	}
	
	/**
	 * 
	 * @return Set of attributes for analysis table
	 */
	public Set getMeasures() {
		return this.measures;
	}
	/**
	 * Returns the Output SAS Library associated with the source table.
	 *
	 * @return the output library, or null if there is no repository
	 * @throws ProfitabilityManagementException
	 */
	public SASLibrary getOutputLibrary()
		throws ProfitabilityManagementException {

		Repository repository = getRepository();
		

		// The output library is looked up by libref in the table's repository and can be null even
		// when a repository exists.
		return (repository != null)
				? repository.findSasLibrary(this.outputLibrefName)
				: null;
	}

	/**
	 * Retrieves the Output libref name.
	 * 
	 * @return The output libref name associated with this table.
	 */
	public String getOutputLibrefName() {
	    
	    return this.outputLibrefName;
	}

	/**
	 * @param name String
	 * @return boolean
	 */
	static public boolean isNameValid(String name) {

		if (!SASLibrary.isValidSASName(name)) {
			return false;
		} else {
			return true;
		}
	}
	
	public Set getMeasureColumns() {

		// The TreeSet orders columns by their own compareTo, so two distinct column objects with
		// the same name may both be kept.
		Set measures = new TreeSet();
		boolean bAddValueColumn    = true;
		boolean bAddQuantityColumn = true;

		
		// Step through the columns looking for measures
		// If value or quantity are not present, then create
		// and return a set with those columns as well.
		for (Iterator iTableGroup=this.model.getTransactionTableGroups().iterator();iTableGroup.hasNext();) {

			TransactionTableGroup tableGroup = (TransactionTableGroup)iTableGroup.next();
			for (Iterator iColumn=tableGroup.getColumns().iterator();iColumn.hasNext();) {

				TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
				// type 1 is a measure column
				if (column.getType() == 1) {
					measures.add(column);
					// Both checks run for every measure column, so the name tests are independent
					// of each other.
					if (column.getSasColumnName().equalsIgnoreCase(Column_Value)) {
						bAddValueColumn = false;
					} if (column.getSasColumnName().equalsIgnoreCase(Column_Quantity)) {
						bAddQuantityColumn = false;
					}
				}
			}
		}
		

		
		// VALUE and QUANTITY are always returned; a default measure column of type 1 is made for
		// either one that no group supplies.
		if (bAddValueColumn) {
			TransactionTableColumn colValue = new TransactionTableColumn();
			colValue.setSasColumnName(Column_Value);
			colValue.setDescription(Column_ValueDesc);
			colValue.setType(1);
			measures.add(colValue);
		}
		if(bAddQuantityColumn) {
			TransactionTableColumn colQuantity = new TransactionTableColumn();
			colQuantity.setSasColumnName(Column_Quantity);
			colQuantity.setDescription(Column_QuantityDesc);
			colQuantity.setType(1);
			measures.add(colQuantity);
		}
		
		return measures;
	}
	
	public Map getDimensionColumnsWithoutHierarchy() {
		Map dimensions = new TreeMap();
		
		for (Iterator iTableGroup=this.model.getTransactionTableGroups().iterator();iTableGroup.hasNext();) {
 			TransactionTableGroup tableGroup = (TransactionTableGroup)iTableGroup.next();
			
 			for (Iterator iColumn=tableGroup.getColumns().iterator();iColumn.hasNext();) {

 				TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
 				if (column.getDimensionTable() != null) {

 					// Check to see if any previous column doesn't exist with the same name
 					// Don't want dimensions applied multiple times
 					boolean bColumnExists = false;
 					// Names are matched case-insensitively against columns already kept, so the
 					// first group's column with a given name wins and later ones are skipped.
 					for (Iterator iExistingColumn=dimensions.entrySet().iterator();iExistingColumn.hasNext();) {
 						Map.Entry mapEntry = (Map.Entry)iExistingColumn.next();
 						TransactionTableColumn existingColumn = (TransactionTableColumn)mapEntry.getKey();
 						if (existingColumn.getSasColumnName().equalsIgnoreCase(column.getSasColumnName())) {
 							bColumnExists = true;
 							break;
 						}
 					}

 					if (!bColumnExists) {
 						dimensions.put(column, column.getDimensionTable());
 					}
 				}
 			}
		}

		
		// type 0 is a dimension column
		TransactionTableColumn colPeriod = new TransactionTableColumn();
		colPeriod.setSasColumnName(Column_PeriodId);
		colPeriod.setDescription(Column_PeriodDesc);
		colPeriod.setType(0);
		dimensions.put(colPeriod, this.model.getTimeDimension());
		
		return dimensions;
		
	}
	
	
	
	public Map getDimensionColumns() {
		Map dimensions = getDimensionColumnsWithoutHierarchy();

		if (this.model.hasReportHierarchies())  {
			for (Iterator iHierarchy = this.model.getReportHierarchies().iterator(); iHierarchy.hasNext();) {
				
				ReportHierarchy reportHierarchy = (ReportHierarchy)iHierarchy.next();
				
				// Each report hierarchy gets a new BEHAVIOR column object, so several hierarchies
				// give several BEHAVIOR entries rather than one replacing another.
				TransactionTableColumn colReporting = new TransactionTableColumn();
				colReporting.setSasColumnName(Column_BehaviorId);
				colReporting.setDescription(Column_BehaviorDesc);
				colReporting.setType(0);
				dimensions.put(colReporting, reportHierarchy.getDimensionTable());
			}
		}
		
		return dimensions;
	}
	
	
	/**
	 * Updates the summary table corresponding to this analysis table.
	 * @param server IServer
	 * @param checkForEmpty boolean
	 * @throws ProfitabilityManagementException
	 */
	public void updateSummaryView(IServer server, boolean checkForEmpty) 
	throws ProfitabilityManagementException {
		try {
			ViewCodeGenerator viewCodeGen = new ViewCodeGenerator();
			
			String code = viewCodeGen.generateCreateSummary(this,checkForEmpty);
			
			SasWorkspaceService service = new SasWorkspaceService(server);
			service.executeCode(code);
		}catch (CodeExecutionException ex) {
			log.error(ex);
			// CodeExecutionException is caught first so that it is rethrown without its message
			// being replaced.
			throw ex;
		}catch (ProfitabilityManagementException ex) {
			// A message is set only when none is defined, so a more specific message from code
			// generation is kept.
			if (!ex.getIsExceptionMessageDefined()) {
				ex.setMessage(com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("AnalysisTable.Update.Summary.View.txt"));
			}
			log.error(ex);
			throw ex;
		}
	}

	/**
	 * Writes the SAS code necessary to update the indexes for the analysis table.
	 * 
	 * @param buffer StringBuffer
	 * @param indexesToRemove Collection
	 * @param indexesToAdd Collection
	 * @param setTranTables HashSet
	 * @throws ProfitabilityManagementException
	 */
	public void writeUpdateIndexCode(StringBuffer buffer,Collection indexesToRemove,Collection indexesToAdd,
			HashSet setTranTables) 
	throws ProfitabilityManagementException {
		
		// Library checks run before any code is written, so a missing library fails at once and
		// nothing is appended to the buffer.
		checkLibrariesForCodeGeneration();

		UpdateIndexCodeFactory factory = new UpdateIndexCodeFactory(this,indexesToRemove,indexesToAdd,setTranTables);
		factory.writeCode(buffer);
	}
	
	/**
	 * Validates the libraries associated with the analysis table for code generation.
	 * 
	 * @throws ProfitabilityManagementException
	 */
	public void checkLibrariesForCodeGeneration() 
	throws ProfitabilityManagementException {
		
		if (isLibrefMissing()) {
			throw new CodeGenerationException(
					MessageFormat.format(com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("CodeGeneratorError.LibraryMissingForView.fmt"),getLibrefName()));
		}
		// The output library must resolve only when it differs from the source libref; the names
		// are compared case-insensitively.
		if (!getLibrefName().equalsIgnoreCase(getOutputLibrefName()) &&
				getOutputLibrary() == null) {

			throw new CodeGenerationException(
					MessageFormat.format(com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("CodeGeneratorError.LibraryMissingForOutput.fmt"),getLibrefName()));
		}
	}
	
	/**
	 * 
	 * @param id Integer
	 */
	protected void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 
	 * @param model Model
	 */
	protected void setModel(Model model) {
	    
	    this.model = model;
	}
	
	/**
	 * 
	 * @param measures Set
	 */
	protected void setMeasures(Set measures) {
	    
	    this.measures = measures;

	}

	/**
	 * Sets or updates the output libref name associated with this table.
	 * 
	 * @param outputLibrefName 
	 */
	public void setOutputLibrefName(String outputLibrefName) {
	    
	    this.outputLibrefName = outputLibrefName;
	}
	
    private Integer id                     = null;
    private Model model                    = null;
    private Set periods                    = new TreeSet();
    private Set measures                   = new TreeSet();
    private String outputLibrefName        = null;

    private static final Log log = LogFactory.getLog(AnalysisTable.class);

    /**
     * Class to handle the criteria for updating indexes on Analysis Tables.
     */
    private static class UpdateIndexCodeFactory {

		/**
		 * Instanciate the factory.
		 * @param table AnalysisTable
		 * @param indexesToRemove Collection
		 * @param indexesToAdd Collection
		 * @param setTranTables HashSet
		 */
		public UpdateIndexCodeFactory(
				AnalysisTable table,
				Collection indexesToRemove,
				Collection indexesToAdd,
				HashSet setTranTables) {

			this.table          = table;
			this.indexesToRemove = indexesToRemove;
			this.indexesToAdd   = indexesToAdd;
			this.setTranTables  = setTranTables;
		}

		/**
		 * 
		 * @param buffer StringBuffer
		 */
		public void writeCode(StringBuffer buffer) 
		throws ProfitabilityManagementException {

			// An empty table filter means there is nothing to update, while a null filter means
			// every table is included.
			if (!hasTranTables()) {
				return;
			}

			SASLibrary library = table.getOutputLibrary();
			// This dereferences the output library without a null check, so
			// checkLibrariesForCodeGeneration must have passed first.
			Properties props = library.getJdbcConnectionProperties();

			// First, check the current library associated with the active connection. The library
			// could be a pass-thru to a different DBMS. IF so, then write the code for the current
			// DBMS.
			String libraryDbmsEngine = props.getProperty("dbms");
			// With no "dbms" property, the indexes are changed with PROC SQL on the SAS library;
			// otherwise SQL pass-thru is used.
			if (libraryDbmsEngine == null) {
				writeCodeForSAS(buffer);
			} else {
				writeCodeForDBMS(buffer,libraryDbmsEngine);
			}
		} // writeCode

		/**
		 * 
		 * @throws ProfitabilityManagementException
		 */
		private void writeCodeForSAS(StringBuffer buffer) 
		throws ProfitabilityManagementException {

			StringBuffer bufferRemove = new StringBuffer();
			StringBuffer bufferAdd = new StringBuffer();
			boolean bIncludeRemove = false;
			boolean bIncludeAdd = false;

			bufferRemove.append("proc sql;\n");
			bufferAdd.append("proc sql;\n");

			// Step through the columns looking for indexes to change
			for (Iterator iTableGroup=table.getModel().getTransactionTableGroups().iterator();iTableGroup.hasNext();) {

				TransactionTableGroup tableGroup = (TransactionTableGroup)iTableGroup.next();
				for (Iterator iColumn=tableGroup.getColumns().iterator();iColumn.hasNext();) {

					TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
					// The name is upper-cased before the lookup, so the index collections are
					// expected to hold upper-case column names.
					String columnName = column.getSasColumnName().toUpperCase();

					// Check for indexes to remove
					if ((indexesToRemove != null) && indexesToRemove.contains(columnName)) {
						for (Iterator iTable=tableGroup.getTables().iterator();iTable.hasNext();) {
							TransactionTable transactionTable = (TransactionTable)iTable.next();
							if (includeTranTable(transactionTable)) {
								// The output table name is written as a SAS name literal
								// ('name'n), so names that are not standard SAS names still parse.
								bufferRemove.append("drop index " + columnName + " on " + table.getOutputLibrefName() + ".'" + transactionTable.getOutputTableName() + "'n;\n");
								bIncludeRemove = true;
							}
						}
					}
					if ((indexesToAdd != null) && indexesToAdd.contains(columnName)) {
						for (Iterator iTable=tableGroup.getTables().iterator();iTable.hasNext();) {
							TransactionTable transactionTable = (TransactionTable)iTable.next();
							if (includeTranTable(transactionTable)) {
								bufferAdd.append("create index " + columnName + " on " + table.getOutputLibrefName() + ".'" + transactionTable.getOutputTableName() + "'n;\n");
								bIncludeAdd = true;
							}
						}
					}
				}
			}

			bufferRemove.append("quit;\n");
			bufferAdd.append("quit;\n");

			// Write the code
			if (bIncludeAdd || bIncludeRemove) {
				
				// Use the source library's libname statement when it is also the output library
				if (table.getSasLibrary().getName().equalsIgnoreCase(
						table.getOutputLibrary().getName())) {
					
					buffer.append(table.getSasLibrary().getLibnameStatement() + ";");
				}else {
					
					buffer.append(table.getOutputLibrary().getLibnameStatement() + ";");
				}
				buffer.append(System.getProperty("line.separator"));
				// Drops are written before creates, so an index that is both removed and added is
				// rebuilt rather than dropped.
				if (bIncludeRemove) { buffer.append(bufferRemove);buffer.append("\n"); }
				if (bIncludeAdd) {   buffer.append(bufferAdd); }
			}
		} // writeCodeForSAS

		/**
		 * 
		 * @param buffer StringBuffer
		 * @param dbmsEngine String - Assumes non-null
		 */
		private void writeCodeForDBMS(StringBuffer buffer,String dbmsEngine) 
		throws ProfitabilityManagementException {

			StringBuffer bufferRemove = new StringBuffer();
			StringBuffer bufferAdd = new StringBuffer();
			boolean bIncludeRemove = false;
			boolean bIncludeAdd = false;
			String dbType = null;

			SASLibrary library = table.getOutputLibrary();
			Properties props = library.getJdbcConnectionProperties();
			
			// A missing DBMSType becomes "" so that generateCodeForDropIndex can call
			// equalsIgnoreCase on it and use the generic drop syntax.
			dbType = props.getProperty("DBMSType");
			if (dbType == null) {
				dbType = "";
			}
			
			bufferRemove.append("proc sql;\n");
			bufferAdd.append("proc sql;\n");

			// Each PROC SQL block opens its own pass-thru connection, because the remove block and
			// the add block are emitted separately.
			appendPassThruConnectCode(bufferRemove,dbmsEngine);
			appendPassThruConnectCode(bufferAdd,dbmsEngine);

			// Step through the columns looking for indexes to change
			for (Iterator iTableGroup=table.getModel().getTransactionTableGroups().iterator();iTableGroup.hasNext();) {

				TransactionTableGroup tableGroup = (TransactionTableGroup)iTableGroup.next();
				for (Iterator iColumn=tableGroup.getColumns().iterator();iColumn.hasNext();) {

					TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
					String columnName = column.getSasColumnName().toUpperCase();

					// Check for indexes to remove
					if ((indexesToRemove != null) && indexesToRemove.contains(columnName)) {
						for (Iterator iTable=tableGroup.getTables().iterator();iTable.hasNext();) {
							TransactionTable transactionTable = (TransactionTable)iTable.next();
							if (includeTranTable(transactionTable)) {
								bufferRemove.append(
										"execute (" + 
										generateCodeForDropIndex(dbType,transactionTable.getOutputTableName(),columnName) + 
									    ") by " + "DBMSService" + ";\n");
								bIncludeRemove = true;
							}
						}
					}
					if ((indexesToAdd != null) && indexesToAdd.contains(columnName)) {
						for (Iterator iTable=tableGroup.getTables().iterator();iTable.hasNext();) {
							TransactionTable transactionTable = (TransactionTable)iTable.next();
							if (includeTranTable(transactionTable)) {
								bufferAdd.append(
										"execute (" +
										generateCodeForCreateIndex(transactionTable.getOutputTableName(),columnName) +
										") by " + "DBMSService" + ";\n");
								bIncludeAdd = true;
							}
						}
					}
				}
			}

			bufferRemove.append("disconnect from DBMSService;\nquit;\n");
			bufferAdd.append("disconnect from DBMSService;\nquit;\n");

			// Write the code for the adds and removes
			if (bIncludeAdd || bIncludeRemove) {
				if (bIncludeRemove) {buffer.append(bufferRemove);buffer.append("\n");}
				if (bIncludeAdd)    {buffer.append(bufferAdd);}
				buffer.append("\n");
			}
		} // writeCodeForDBMS

		/**
		 * 
		 * @param buffer StringBuffer
		 * @param dbms String - Assumes non-null
		 * @throws ProfitabilityManagementException
		 */
		private void appendPassThruConnectCode(StringBuffer buffer,String dbms) 
		throws ProfitabilityManagementException {

			String libnameStatement = table.getOutputLibrary().getLibnameStatement();
			String libref = table.getOutputLibrefName();
			// The libref is looked for first, and then the engine name only after it, so an engine
			// name inside the libref is not taken as the engine.
			int pos = libnameStatement.indexOf(libref);

			// pos > 0 skips a match at index 0 as well as no match; a statement that does not
			// parse this way gives no connect statement.
			if (pos > 0) {
				pos = libnameStatement.indexOf(dbms,pos+libref.length());
				if (pos > 0) {
					// Options run from the engine name to two characters before the end of the
					// statement.
					String options = libnameStatement.substring(pos+dbms.length(),libnameStatement.length()-2);
					if (dbms.equalsIgnoreCase("oracle")) {
						// For Oracle only PATH, USER and PASSWORD are kept; for other engines
						// SCHEMA and INSERTBUFF are removed and the rest passed through.
						options = getMinimumOracleOptions(options);
					} else {
						options = removeOption(options,"SCHEMA");
						options = removeOption(options,"INSERTBUFF");
					}
					buffer.append("connect to " + dbms + " as " + "DBMSService" + "(");
					buffer.append(options+ ");\n");
				}
			}

			return;
		} // appendPassThruConnectCode

		private String getMinimumOracleOptions(String options) {

			String returnOptions = getOption(options, "PATH") + " " +
					getOption(options,"USER") + " " + getOption(options, "PASSWORD");

			return returnOptions;
		}

		private String getOption(String options,String name) {

			String upperOptions = options.substring(0).toUpperCase();
			// Matching is case-insensitive, but the option is cut from the original string so the
			// case of its value is kept.
			int startPos = upperOptions.indexOf(name.toUpperCase() + "=");
			if (startPos >= 0) {
				// An option runs up to the next space, or to the end; an option that is not found
				// gives "", which still leaves blanks in the joined Oracle options.
				int endPos = upperOptions.indexOf(' ',startPos);
				if (endPos >= 0) {
					return options.substring(startPos,endPos);
				}
				return options.substring(startPos);
			}
			return "";

		}

		/**
		 * Removes the specified option from the list of options.
		 *
		 * @param options
		 * @param optionName
		 * @return the options without the named option
		 */
		private String removeOption(String options,String optionName) {

			String returnOptions = options;
			String upperOptions = options.substring(0).toUpperCase();
			int startPos = upperOptions.indexOf(optionName.toUpperCase() + "=");
			// Only a match after index 0 is removed, and startPos-1 also drops the space before
			// it; an option that starts the string is kept.
			if (startPos > 0) {
				returnOptions = options.substring(0,startPos-1);
				int endPos = options.indexOf(" ",startPos);
				// Without a following space the option was the last one, so everything from
				// startPos onward is dropped.
				if (endPos > 0) {
					returnOptions += options.substring(endPos);
				}
			}
			return returnOptions;
		}

		/**
		 * 
		 * @param tableName String
		 * @param columnName String
		 * @return String
		 */
		private String getIndexName(String tableName,String columnName) {
			// Create and drop derive the same name, for example table SALES and column REGION give
			// SALES_REGION, so a pass-thru drop finds the index a pass-thru create made.
			return tableName + "_" + columnName;
		}

		/**
		 * Returns SQL to create an index on the analysis table using pass-thru.
		 * 
		 * @param tableName String
		 * @param columnName String
		 * @return String
		 */
		private String generateCodeForCreateIndex(String tableName,String columnName) {

			return "create index " + getIndexName(tableName,columnName) + " on " + tableName + "(" + columnName + ")";
		}

		/**
		 * Returns SQL to drop an index using pass-thru.
		 * 
		 * @param dbType String
		 * @param tableName String
		 * @param columnName String
		 * @return String
		 */
		private String generateCodeForDropIndex(String dbType,String tableName,String columnName) {

			// The drop syntax depends on the database type; any type not listed here gets the
			// plain "drop index name" form.
			if (dbType.equalsIgnoreCase("MSSQL")) {
				return "drop index " + tableName + "." + getIndexName(tableName,columnName);
			}else if (dbType.equalsIgnoreCase("MySQL")) {
				return "alter table " + tableName + " drop index " + getIndexName(tableName,columnName);
			}else if (dbType.equalsIgnoreCase("Jet")) {
				return " drop index " + getIndexName(tableName,columnName) + " on " + tableName;
			}else {
				return "drop index " + getIndexName(tableName,columnName);
			}
		}

		/**
		 * Returns false only if a table filter is set and it is empty.
		 * @return boolean
		 */
		private boolean hasTranTables() {
			if (this.setTranTables == null) {
				return true;
			}
			return !this.setTranTables.isEmpty();
		}

		/**
		 * Returns true if the specified table should be included in the update
		 * @param table TransactionTable
		 * @return bMatch
		 */
		private boolean includeTranTable(TransactionTable table) {
			if (this.setTranTables == null) {
				return true;
			}
			return this.setTranTables.contains(table);
		}

		private AnalysisTable table  = null;

		/**
		 * Named list of attribute names to remove
		 */
		private Collection indexesToRemove = null;
		
		/**
		 * Named list of attributes to create indexes for
		 */
		private Collection indexesToAdd = null;

		/**
		 * List of tables to filter on when writing the code. For example,
		 * if the curve table is a transaction table and has only been added to
		 * the analysis table, then it shouldn't be updated or indexes applied.
		 */
		private HashSet setTranTables = null;
    } // UpdateIndexCodeFactory
}

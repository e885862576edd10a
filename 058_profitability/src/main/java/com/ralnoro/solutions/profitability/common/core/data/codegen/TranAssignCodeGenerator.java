/*
 * Generates SAS programs that run PROC TRANASSIGN over the transaction tables of a job's selected
 * periods, split across a requested number of parallel sessions. generateCode resets the shared
 * buffers and writes the PROC SQL steps that build work.TranSchema, work.Rule and work.Behavior.
 * It then deals the qualifying tables round-robin to inner TranAssignCodeGenImpl instances, each
 * of which accumulates its own drop statements and PROC steps. Libname statements are collected
 * once in the outer libBuffer, deduplicated by libref, and copied into every session's program
 * together with the temp-table code. generateDeletingOrphanBehaviorAssignment separately emits a
 * PROC SQL DELETE, and because it calls reset it discards any buffers built before it.
 */
package com.ralnoro.solutions.profitability.common.core.data.codegen;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.JobDefinition;
import com.ralnoro.solutions.profitability.common.core.data.model.PhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.ModelCalculateOptions;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Exception:
 * 1) CodeGenerationException
 */
public class TranAssignCodeGenerator extends BasicSASCodeGenerator
{
	private static final Log log = LogFactory.getLog(TranAssignCodeGenerator.class);
	
	/**
	 * Supplies the model, table groups and period ids that decide every table, rule and libname
	 * written.
	 */
	private JobDefinition job;
	
	/**
	 * Holds the PROC SQL steps that create the work tables; every session's program gets the same
	 * copy.
	 */
	private StringBuffer tempTableCodeBuffer;
	
	/**
	 * Libname statements shared by all sessions; addProcFooter in the inner class can still append
	 * to it while a session's code is being assembled.
	 */
	private StringBuffer libBuffer;
	
	/**
	 * Librefs already written to libBuffer, so each libname statement appears at most once per
	 * generation.
	 */
	private HashSet librefs;
	
	public TranAssignCodeGenerator(JobDefinition job)
	{
		super();
		this.job = job;
	}
	
	/**
	 * Returns one program string per session that received at least one table. With 3 sessions but
	 * only 2 qualifying tables, only 2 strings come back, because the third session stays empty
	 * and is skipped.
	 */
	public ArrayList generateCode(ModelCalculateOptions calcOptions) throws ProfitabilityManagementException{
		
		job.getModel().getAnalysisTable().checkLibrariesForCodeGeneration();
		ArrayList codeList = new ArrayList();
		ArrayList codeGenImplList = new ArrayList();
		try{
			int numDesiredParallelPieces = calcOptions.getNumberOfSessions();
			// Each new instance already writes its first PROC TRANASSIGN header into its own
			// buffer, independent of the outer buffers.
			for (int i = 0; i < numDesiredParallelPieces; i++) {
				TranAssignCodeGenImpl codeGenImpl = new TranAssignCodeGenImpl();
				codeGenImplList.add(codeGenImpl);
			}
			
			// Must run before generateTemporaryTables; otherwise libref deduplication and
			// temp-table code from an earlier call would leak into this one.
			this.reset();//clean temporary buffers
			this.generateTemporaryTables();
			this.generateProcTranAssignCode(codeGenImplList, calcOptions);
			
			Iterator implIterator = codeGenImplList.iterator();
			while(implIterator.hasNext())
			{
				TranAssignCodeGenImpl codeGenImpl = (TranAssignCodeGenImpl)implIterator.next();
				 if (!codeGenImpl.isEmpty())
					 codeList.add(codeGenImpl.generateCode());
			}
			
		}catch(CodeGenerationException ex){
			// A CodeGenerationException is logged and rethrown unchanged; any other exception is
			// logged and wrapped in a CodeGenerationException carrying the generic generator error
			// message.
			log.error(ex);
			throw ex;
		}catch(Exception ex){
			log.error(ex);
			throw new CodeGenerationException(Resources.getString("CodeGeneratorError.txt"), ex);
		}
		
		return codeList;
	}
	
	/**
	 * Builds a standalone program that deletes this model's BehaviorAssignment rows whose
	 * BehaviorId no longer appears in the behavior table's id column. Without a behavior table it
	 * returns only the model library's libname statement.
	 */
	public String generateDeletingOrphanBehaviorAssignment() throws ProfitabilityManagementException{
			
		this.reset();

		SASLibrary modelLib = ServerConnection.getServer().getServerConfiguration().getModelLibrary();
		String modelLibref = modelLib.getLibref();
		this.addLibnameStatementByLibrary(modelLib);
		
		BehaviorTable behaviorTable = job.getModel().getBehaviorTable();
		if(behaviorTable != null)
			this.addLibnameStatementByTable(behaviorTable);
		
		StringBuffer deleteCodeBuffer = new StringBuffer();
		deleteCodeBuffer.append(libBuffer);
		
		if(behaviorTable == null)
			return deleteCodeBuffer.toString();
		
		BasicSASCodeGenerator.writeSectionCodeComment(deleteCodeBuffer, "TranAssignCodeGenerator.Assignment.Comment.txt"); 
		deleteCodeBuffer.append("PROC SQL;"+ LINE_SEPARATOR);
		deleteCodeBuffer.append("DELETE FROM  "+modelLibref+".BehaviorAssignment ba"+ LINE_SEPARATOR);
		deleteCodeBuffer.append("  WHERE ba.ModelId = " + job.getModel().getId().toString()+" AND ba.BehaviorId NOT IN ("+ LINE_SEPARATOR);
		// The quoted 'name'n form is a SAS name literal, so table names containing spaces or
		// special characters still resolve.
		deleteCodeBuffer.append("  SELECT DISTINCT "+behaviorTable.getColId() +" FROM "+behaviorTable.getLibrefName() + ".'" +behaviorTable.getSasTableName()+"'n);"+ LINE_SEPARATOR);
		deleteCodeBuffer.append("QUIT;"+ LINE_SEPARATOR+ LINE_SEPARATOR);
		

		return deleteCodeBuffer.toString();
	}
	
	/**
	 * Declares the exception library only when one is configured, so the UNUSEDTRANSACTION and
	 * UNUSEDBEHAVIOR tables and their drops can reference its libref.
	 */
	private void addLibnameStatementForUnusedTables(
			ModelCalculateOptions calcOptions) {
		SASLibrary unUsedLibrary = calcOptions.getExceptionSasLibrary();
		if (unUsedLibrary != null)
			this.addLibnameStatementByLibrary(unUsedLibrary);
	}
	
	/**
	 * Fails with a CodeGenerationException that names the libref and table when the table has no
	 * library, before anything is added to libBuffer.
	 */
	private void addLibnameStatementByTable(PhysicalTableReference physicalTable) throws ProfitabilityManagementException{
		
		if(physicalTable.isLibrefMissing())
			throw new CodeGenerationException(MessageFormat.format(Resources.getString("CodeGeneratorError.LibraryMissingForTable.fmt"), physicalTable.getLibrefName(), physicalTable.getSasTableName()));
		
		this.addLibnameStatementByLibrary(physicalTable.getSasLibrary());
	}
	
	/**
	 * Deduplicates by libref text alone; a second library with the same libref is ignored even if
	 * its libname statement differs.
	 */
	private void addLibnameStatementByLibrary(SASLibrary lib){
		
		String libref = lib.getLibref();
		if(!librefs.contains(libref))
		{
			librefs.add(libref);
			libBuffer.append(lib.getLibnameStatement() + LINE_SEPARATOR);
		}
	}
	
	/**
	 * Replaces the buffers with new objects rather than clearing them; inner instances read them
	 * through the outer reference only when they generate code.
	 */
	private void reset(){
		
		this.tempTableCodeBuffer = new StringBuffer();
		this.libBuffer = new StringBuffer();
		this.librefs = new HashSet();

	}
	
	/**
	 * Writes three PROC SQL steps creating the work tables that the PROC TRANASSIGN header names.
	 * It also registers the model and behavior libraries.
	 */
	private void generateTemporaryTables() 
		throws ProfitabilityManagementException
	{
		
		SASLibrary modelLib = ServerConnection.getServer().getServerConfiguration().getModelLibrary();
		String modelLibref = modelLib.getLibref();
		String modelIdStr = job.getModel().getId().toString();
		
		this.addLibnameStatementByLibrary(modelLib);
		
		BehaviorTable behaviorTable = job.getModel().getBehaviorTable();
		if(behaviorTable != null)
			this.addLibnameStatementByTable(behaviorTable);
		
		// Joins the job's group ids into a comma list, for example groups 4 and 7 give "4,7", for
		// the IN filters below.
		StringBuffer groupIds = new StringBuffer();
		Iterator tableGroupIterator = job.getTableGroups().iterator();
		while(tableGroupIterator.hasNext())
		{
			TransactionTableGroup tableGroup = (TransactionTableGroup)tableGroupIterator.next();
			
			if(groupIds.length() > 0)
				groupIds.append(",");
			groupIds.append(tableGroup.getId());
		}
		
		//[transaction schema] table
		BasicSASCodeGenerator.writeSectionCodeComment(this.tempTableCodeBuffer, "TranAssignCodeGenerator.Schema.Comment.txt"); 
		this.tempTableCodeBuffer.append("PROC SQL;"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("CREATE TABLE work.TranSchema AS"+ LINE_SEPARATOR);
		// Every column of the job's groups becomes one schema row, typed by group name and flagged
		// 'Y' for output.
		this.tempTableCodeBuffer.append("  SELECT tgrp.Name AS Type, tc.SasColumnName AS Column, 'Y' AS Output"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("  FROM "+modelLibref+".TransactionTableColumn tc"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("    INNER JOIN " +modelLibref+".TransactionTableGroup tgrp ON tc.TableGroupId=tgrp.Id"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("  WHERE tgrp.ModelId=" + modelIdStr + " AND tgrp.Id IN (" + groupIds.toString() + ");"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("QUIT;"+ LINE_SEPARATOR+ LINE_SEPARATOR);
		
		//[assignment rule] table
		BasicSASCodeGenerator.writeSectionCodeComment(this.tempTableCodeBuffer, "TranAssignCodeGenerator.RuleTable.Comment.txt"); 
		this.tempTableCodeBuffer.append("PROC SQL;"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("CREATE TABLE work.Rule AS"+ LINE_SEPARATOR);
		// Filtered by model only, so rules of every table group in the model are copied, not just
		// the job's groups.
		this.tempTableCodeBuffer.append("  SELECT r.Name, r.SelectionCriteria AS Condition, r.DriverFormula AS Formula, tgrp.Name as Type"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("  FROM "+modelLibref+".AssignmentRule r"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("    INNER JOIN "+modelLibref+".TransactionTableGroup tgrp ON r.TableGroupId=tgrp.Id"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("  WHERE tgrp.ModelId=" + modelIdStr + ";"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("QUIT;"+ LINE_SEPARATOR + LINE_SEPARATOR);
		
		//[behavior] table
		BasicSASCodeGenerator.writeSectionCodeComment(this.tempTableCodeBuffer, "TranAssignCodeGenerator.BehaviorTable.Comment.txt"); 
		this.tempTableCodeBuffer.append("PROC SQL;"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("CREATE TABLE work.Behavior AS"+ LINE_SEPARATOR);
		// Maps the behavior table's configured columns onto fixed names (Id, Name, TotalValue,
		// UnitValue, Period) plus the rule name as Driver.
		this.tempTableCodeBuffer.append("  SELECT b."+behaviorTable.getColId() 
											+ " AS Id, b."+behaviorTable.getColName() 
											+ " AS Name, b."+behaviorTable.getColTotalValue() 
											+ " AS TotalValue, b."+behaviorTable.getColUnitValue() 
											+ " AS UnitValue, b."+behaviorTable.getColPeriod() 
											+ " AS Period, r.Name AS Driver");
		//add detail columns;
		Iterator columnIterator = behaviorTable.getPhysicalTable().getColumns().iterator();
		while(columnIterator.hasNext())
		{
			Column column = (Column)columnIterator.next();
			String colName = column.getSasColumnName();
			// Skips columns already selected under their mapped names and columns that would clash
			// with the fixed aliases, compared case-insensitively as SAS names are. A detail
			// column "period" is skipped even when the period column is configured as "Per".
			if(colName.equalsIgnoreCase(behaviorTable.getColId()) || 
					colName.equalsIgnoreCase(behaviorTable.getColName()) ||
					colName.equalsIgnoreCase(behaviorTable.getColPeriod()) ||
					colName.equalsIgnoreCase(behaviorTable.getColTotalValue()) ||
					colName.equalsIgnoreCase(behaviorTable.getColUnitValue()) ||
					colName.equalsIgnoreCase("Id") || 
					colName.equalsIgnoreCase("Name") ||
					colName.equalsIgnoreCase("TotalValue") ||
					colName.equalsIgnoreCase("UnitValue") ||
					colName.equalsIgnoreCase("Period") || 
					colName.equalsIgnoreCase("Driver"))
				continue;
			
			// Every remaining column is copied under its own name; the leading comma continues the
			// select list already opened.
			this.tempTableCodeBuffer.append(", b."+colName);
		}
		this.tempTableCodeBuffer.append(LINE_SEPARATOR);
		
		this.tempTableCodeBuffer.append("  FROM "+ behaviorTable.getLibrefName() + ".'" +behaviorTable.getSasTableName()+"'n b"+ LINE_SEPARATOR);
		// The inner joins keep only behaviors assigned through a rule of one of the job's groups.
		// A behavior with several such assignments produces several rows.
		this.tempTableCodeBuffer.append("    INNER JOIN "+modelLibref+".BehaviorAssignment ba ON b."+behaviorTable.getColId()+"=ba.BehaviorId"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("    INNER JOIN "+modelLibref+".AssignmentRule r ON ba.RuleId=r.Id"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("  WHERE r.TableGroupId IN (" + groupIds.toString() + ");"+ LINE_SEPARATOR);
		this.tempTableCodeBuffer.append("QUIT;"+ LINE_SEPARATOR + LINE_SEPARATOR);
	}
	
	/**
	 * Registers libnames for the analysis table, its output library and any exception library,
	 * then hands each table whose period is selected to a session.
	 */
	private void generateProcTranAssignCode(ArrayList codeGenImplList, ModelCalculateOptions calcOptions) throws ProfitabilityManagementException{
		
		
		AnalysisTable analysisTable = job.getModel().getAnalysisTable();
		this.addLibnameStatementByTable(analysisTable);
		this.addLibnameStatementByLibrary(analysisTable.getOutputLibrary());
		//quick calculate and validate - add library statement for unused tables
		this.addLibnameStatementForUnusedTables(calcOptions);		
		
		String librefOutput = analysisTable.getOutputLibrefName();

		int numDesiredParallelPieces = codeGenImplList.size();
		int numTable = 0;
		Iterator tableGroupIterator = job.getTableGroups().iterator();
		while(tableGroupIterator.hasNext())
		{
			TransactionTableGroup tableGroup = (TransactionTableGroup)tableGroupIterator.next();
			
			boolean groupIncluded = false;
			
			Iterator tableIterator = tableGroup.getTables().iterator();
			while(tableIterator.hasNext())
			{
				TransactionTable table = (TransactionTable)tableIterator.next();
				
				//table's PeriodId is selected
				if(job.getPeriodIds().contains(table.getPeriodMemberId()))
				{
					this.addLibnameStatementByTable(table);
					
				    // numTable counts only accepted tables, so the spread is even: with 2 sessions
				    // and accepted tables A, B and C, A goes to session 0, B to session 1 and C to
				    // session 0.
				    int parallelIndex = numTable % numDesiredParallelPieces;
				    TranAssignCodeGenImpl codeGenImpl = (TranAssignCodeGenImpl)codeGenImplList.get(parallelIndex);
				    // Each accepted table gets its drops queued before its TRANSACTION statement
				    // is added.
				    codeGenImpl.dropOutputTableIfExists(table, librefOutput);
					// quick calculate and validate
				    codeGenImpl.dropUnusedTransactionsTableIfExists(table, calcOptions);
				    codeGenImpl.dropUnusedBehaviorsTableIfExists(table, calcOptions);
				    
				    codeGenImpl.addTransactionTable(table, librefOutput, calcOptions);
				    
				    numTable++;
				    
				    // On a group's first accepted table, its dimension tables are added to every
				    // session, including sessions that receive none of that group's tables. Groups
				    // with no accepted table add no dimensions.
				    if(!groupIncluded)
				    {
						//add needed dimension tables;
				    	Iterator implIterator = codeGenImplList.iterator();
						while(implIterator.hasNext())
				    	{
							TranAssignCodeGenImpl codeGenImplInner = (TranAssignCodeGenImpl)implIterator.next();
							codeGenImplInner.addDimTables(tableGroup);
				    	}
						
						groupIncluded = true;
				    }
				}
			}
		}
	}
	
	/**
	 * Accumulates one session's program. After every 32 tables it starts a new PROC TRANASSIGN
	 * step, and each step ends with DIMENSION statements for every dimension collected up to that
	 * point.
	 */
	private class TranAssignCodeGenImpl{
		
		private int tableCountInSection = 0;
		private static final int MAX_TABLE_PER_SECTION = 32;
		
		/**
		 * Opens the first PROC step so addTransactionTable can append TRANSACTION statements
		 * immediately.
		 */
		public TranAssignCodeGenImpl() throws CodeGenerationException{	
			this.addProcHeader();
		}
		
		/**
		 * A session counts as empty until a transaction table is added; the header written by the
		 * constructor does not count.
		 */
		public boolean isEmpty(){	
			return setTranTables.isEmpty();
		}
		
		public void addTransactionTable(TransactionTable table, String librefOutput, ModelCalculateOptions calcOptions) throws ProfitabilityManagementException{	
			// Before the 33rd table the current step is closed and a new one opened, so 65 tables
			// produce three PROC steps of 32, 32 and 1.
			if(tableCountInSection == MAX_TABLE_PER_SECTION)
			{
				this.addProcFooter();
				this.addProcHeader();
				tableCountInSection = 0;
			}

			// Starts a TRANSACTION statement; the optional exception and row-count options go
			// between Out and Period.
			procCodeBuffer.append("	TRANSACTION Data=" + table.getLibrefName() + ".'" + table.getSasTableName() + "'n"+LINE_SEPARATOR);
			procCodeBuffer.append("	            Out=" + librefOutput + ".'" + table.getOutputTableName() + "'n"+LINE_SEPARATOR);
			//quick calculate and validate
			this.appendCalculateGenerateExceptionReportOptions(table, calcOptions);
			this.appendQuickCalculateRowCount(calcOptions);

			procCodeBuffer.append("	            Period='" + table.getPeriodMemberId() + "'"+LINE_SEPARATOR);
			// Type carries the group name, the same value written as Type into work.TranSchema and
			// work.Rule. The semicolon ends the statement.
			procCodeBuffer.append("	            Type='" + table.getTableGroup().getName() + "';"+LINE_SEPARATOR);
		
			// Recorded both for isEmpty and for the index update in generateCode.
			setTranTables.add(table);
			tableCountInSection++;
		}
		
		/**
		 * Collects the dimension tables linked to the group's columns. The contains check drops
		 * duplicates, so a dimension shared by several columns or groups is emitted once.
		 */
		public void addDimTables(TransactionTableGroup tableGroup){
			
			Iterator columnIterator = tableGroup.getColumns().iterator();
			while(columnIterator.hasNext())
			{
				TransactionTableColumn column = (TransactionTableColumn)columnIterator.next();
				DimensionTable dimTable = column.getDimensionTable();
				if(dimTable != null && !setDimTables.contains(dimTable))
					setDimTables.add(dimTable);
			}
		}
		
		/**
		 * Returns "" for an empty session. Otherwise the program is assembled in this order:
		 * beginning code, drop macro, libnames, temp tables, drops, then the PROC steps. The
		 * result is passed through SasCodeTemplate, and index-update code follows.
		 */
		public String generateCode() throws ProfitabilityManagementException{

			if(this.isEmpty())
				return "";
			
			StringBuffer buffer = new StringBuffer();

			// Must precede copying libBuffer, since the footer adds libname statements for
			// dimension tables to that shared buffer.
			this.addProcFooter();
			
			TranAssignCodeGenerator.this.writeBegining(buffer, setCalcReturnCodeVariable);
			
			//<Drop helper macro>
			BasicSASCodeGenerator.writeDropTableIfExistsMacro(buffer);
			
			buffer.append(TranAssignCodeGenerator.this.libBuffer);
			buffer.append(LINE_SEPARATOR);
			
			buffer.append(TranAssignCodeGenerator.this.tempTableCodeBuffer);

			// All drop statements run before the first PROC step, so old output and exception
			// tables are gone before PROC TRANASSIGN writes them.
			buffer.append(dropCodeBuffer);
			buffer.append(procCodeBuffer);

			SasCodeTemplate codeTemplate = new SasCodeTemplate(2);
			StringBuffer code = codeTemplate.generateCode(buffer);
			
			// add code to update table's indexes
			buffer.setLength(0);//clean buffer to re-use it.
			buffer.append(code);
			buffer.append(LINE_SEPARATOR);
			Collection indexColumns = new ArrayList();
			Iterator detailReportIterator = TranAssignCodeGenerator.this.job.getModel().getDetailReports().iterator();
	        while (detailReportIterator.hasNext())
	        {
	            DetailReport detailReport = (DetailReport) detailReportIterator.next();
	            // Detail report columns are uppercased and passed as the index columns for this
	            // session's output tables.
	            indexColumns.add(detailReport.getColumn().toUpperCase());
	        }
	        TranAssignCodeGenerator.this
					.job.getModel().getAnalysisTable().writeUpdateIndexCode(buffer, null, indexColumns, this.setTranTables);
	        
			return buffer.toString();
		}
		
		public void dropOutputTableIfExists(TransactionTable table, String librefOutput){
			
			BasicSASCodeGenerator.writeSectionCodeComment(procCodeBuffer, "TranAssignCodeGenerator.Drop.Comment.txt");
			// Queues removal of the table's output table in the output library.
			dropCodeBuffer.append("%dropIfTableExist(" + librefOutput + ".'" + table.getOutputTableName() + "'n);"+LINE_SEPARATOR);
		}		
		
		public void dropUnusedTransactionsTableIfExists(TransactionTable table, ModelCalculateOptions calcOptions)
		{
			// Acts only when transaction exception tables are requested; the table name uses the
			// transaction suffix, matching the name given to UNUSEDTRANSACTION.
			if (calcOptions.isGenerateTransactionsExceptionTables())
			{
				SASLibrary unUsedLibrary =	calcOptions.getExceptionSasLibrary();
				String tableSuffix = "";
			
				BasicSASCodeGenerator.writeSectionCodeComment(procCodeBuffer, "TranAssignCodeGenerator.Drop.Unused.TransactionsTable.Comment.txt");
				tableSuffix =calcOptions.getTransactionsExceptionTableSuffix();
				dropCodeBuffer.append("%dropIfTableExist(" + unUsedLibrary.getLibref() + ".'" + table.getExceptionReportTableName(tableSuffix) + "'n);"+LINE_SEPARATOR);
			}
			
		}

		public void dropUnusedBehaviorsTableIfExists(TransactionTable table, ModelCalculateOptions calcOptions)
		{
			// Same as the transaction case, but for behavior exception tables with the behavior
			// suffix, matching UNUSEDBEHAVIOR.
			if (calcOptions.isGenerateBehaviorsExceptionTables())
			{
				SASLibrary unUsedLibrary =	calcOptions.getExceptionSasLibrary();
				String tableSuffix = "";
				
				BasicSASCodeGenerator.writeSectionCodeComment(procCodeBuffer, "TranAssignCodeGenerator.Drop.Unused.BehaviorsTable.Comment.txt");
				tableSuffix =calcOptions.getBehaviorsExcpetionTableSuffix(); 
				dropCodeBuffer.append("%dropIfTableExist(" + unUsedLibrary.getLibref() + ".'" + table.getExceptionReportTableName(tableSuffix) + "'n);"+LINE_SEPARATOR);
			}
			
		}

		
		/**
		 * Writes the PROC statement. The semicolon after AssignmentRule closes it, so TRANSACTION
		 * statements can follow.
		 */
		public void addProcHeader() throws CodeGenerationException{	
			BasicSASCodeGenerator.writeSectionCodeComment(procCodeBuffer, "TranAssignCodeGenerator.Execute.Comment.txt");
			procCodeBuffer.append("PROC TRANASSIGN" + LINE_SEPARATOR);
			appendProcOptions(procCodeBuffer);
			procCodeBuffer.append("	TranSchema=work.TranSchema"+LINE_SEPARATOR);
			procCodeBuffer.append("	Behavior=work.Behavior"+LINE_SEPARATOR);
			procCodeBuffer.append("	AssignmentRule=work.Rule;"+LINE_SEPARATOR);
			
		}

		/*
		 * Quick Calculate and validate
		 */
		private void appendCalculateGenerateExceptionReportOptions(TransactionTable table, ModelCalculateOptions calcOptions)
		{
			// Adds UNUSEDTRANSACTION and UNUSEDBEHAVIOR options independently, each naming the
			// exception table that the matching drop method removes.
			SASLibrary unUsedLibrary =	calcOptions.getExceptionSasLibrary();
			String tableSuffix = "";
			
			if (calcOptions.isGenerateTransactionsExceptionTables())
			{
				tableSuffix =calcOptions.getTransactionsExceptionTableSuffix();
				procCodeBuffer.append("	            UNUSEDTRANSACTION=" + unUsedLibrary.getLibref() + ".'" + table.getExceptionReportTableName(tableSuffix) + "'n"+LINE_SEPARATOR);
			}
			if (calcOptions.isGenerateBehaviorsExceptionTables())
			{
				tableSuffix =calcOptions.getBehaviorsExcpetionTableSuffix();
				procCodeBuffer.append("	            UNUSEDBEHAVIOR=" + unUsedLibrary.getLibref() + ".'" + table.getExceptionReportTableName(tableSuffix) + "'n"+LINE_SEPARATOR);
			}
		}      

		private void appendQuickCalculateRowCount(ModelCalculateOptions calcOptions)
		{
			// RowCount is written only when validating and the count is positive; a count of 100
			// gives "RowCount=100", while zero writes nothing.
			if (calcOptions.isValidateModel()) 
			{
				int rowCount = calcOptions.getRowCount();
				if (rowCount > 0)
					procCodeBuffer.append("	            RowCount=" + rowCount + LINE_SEPARATOR);
			}
		}      

		/**
		 * Closes the current step with DIMENSION statements, RUN, capture of the return code and a
		 * NOTE line. It throws if a dimension table's library is missing.
		 */
		private void addProcFooter() throws ProfitabilityManagementException{	
			
			Iterator dimensionIterator = setDimTables.iterator();
			while(dimensionIterator.hasNext())
			{
				DimensionTable dimTable = (DimensionTable)dimensionIterator.next();
				TranAssignCodeGenerator.this.addLibnameStatementByTable(dimTable);
				
				procCodeBuffer.append("	DIMENSION Name='" + dimTable.getSasTableName() + "'n"+ LINE_SEPARATOR);
				procCodeBuffer.append("	          Table=" + dimTable.getLibrefName() + ".'" + dimTable.getSasTableName() + "'n;"+ LINE_SEPARATOR);
			}
			
			procCodeBuffer.append("RUN;"+LINE_SEPARATOR+LINE_SEPARATOR);
			
			// Captures &syscc right after RUN, so the stored code reflects this PROC step.
			procCodeBuffer.append("%let " +setCalcReturnCodeVariable+ "= &syscc;" + LINE_SEPARATOR + LINE_SEPARATOR);
			
			// write out return code. 
			procCodeBuffer.append("%put NOTE: ");
			String message  = MessageFormat.format(Resources.getString("BasicSASCodeGenerator.CODE_GEN_RETURN_CODE.fmt"), "PROC TRANASSIGN",
					BasicSASCodeGenerator.getCalcReturnCodeVariable);
			procCodeBuffer.append("%bquote(" + message + ");");
			procCodeBuffer.append(LINE_SEPARATOR);

		}
		
		/**
		 * Inserts the customized option text for PROC TRANASSIGN only when it is non-empty.
		 */
		private void appendProcOptions(StringBuffer buffer) throws CodeGenerationException{
			SasCodeTemplate template = new SasCodeTemplate(2);
			String options = template.getCustomizedOptions("PROC TRANASSIGN OPTIONS");
			if(options.length() > 0)
			{
				buffer.append("          " + options);
				buffer.append(LINE_SEPARATOR);
			}
		}
		
		/**
		 * These initializers run before the constructor body, so addProcHeader can already append
		 * to procCodeBuffer.
		 */
		private StringBuffer procCodeBuffer = new StringBuffer();
		private StringBuffer dropCodeBuffer = new StringBuffer();
		/**
		 * Transaction tables added to this session; used by isEmpty and the index update.
		 */
		private HashSet setTranTables = new HashSet();
		/**
		 * Dimension tables emitted in every footer of this session.
		 */
		private HashSet setDimTables = new HashSet();
	}

}

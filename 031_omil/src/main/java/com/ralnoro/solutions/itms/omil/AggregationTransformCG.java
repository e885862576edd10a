/*
 * Emits SAS macro and DATA step code for an aggregation transformation into a caller-supplied
 * StringBuffer, driven by metadata for one source physical table and a set of aggregate table
 * objects. The generated stages share status through the macro variable itmsrc, which failing
 * checks raise to 8. The filter-and-separate step runs only while itmsrc is at most 4, and it
 * calls _checkStatus; the per-table aggregation calls _obsCount. The macros from
 * generateUsefulInternalMacros must therefore be emitted before those stages. The option restore
 * reads locals created by the option save, so both must land in the same macro.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.SASLibrary;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class AggregationTransformCG
{


	/**
	 * Generates the code in a buffer to save current SAS session
	 * options that will be used by Aggregation.
	 * 
	 * @param buffer the StringBuffer containing a transformations code
	 * @return void
	 */
	
 	public static void generatePrepareSASOptionsForAggregation(StringBuffer buffer)
	{
 	 	// Saves the current DKRICOND and DKROCOND values in macro locals, then sets both to
 	 	// nowarn. DROP, KEEP and RENAME lists that name absent variables then pass without
 	 	// warnings or errors. The %local statements only work inside a macro definition.
 	 	buffer
 	 			.append( "%local _option_DKRICOND;\n" )
 	 			.append( "%local _option_DKROCOND;\n" )
 	 			.append( "%let _option_DKRICOND = %SYSFUNC(getoption(dkricond));\n" )
 	 			.append( "%let _option_DKROCOND = %SYSFUNC(getoption(dkrocond));\n" )
 	 			.append( "options dkricond=nowarn dkrocond=nowarn;\n" );
 	}
	

	/**
	 * Generates the code in a buffer to restore SAS session
	 * options that were used by Aggregation.
	 * 
	 * @param buffer the StringBuffer containing a transformations code
	 * @return void
	 */
	
 	public static void generateRestoreSASOptionsFromAggregation(StringBuffer buffer)
	{
 	 	// Puts back the values saved by generatePrepareSASOptionsForAggregation. It must run in
 	 	// the same macro scope after that code, or the two references will not resolve.
 	 	buffer
 	 			.append( "options dkricond=&_option_DKRICOND dkrocond=&_option_DKROCOND;\n" );
 	}
 	

    /**
     * This is the template code that is used in the custom
     * code of the MAIN_CODE block.  It inserts a collection
     * of useful supporting macro definitions.  All of them
     * should have an underscore as the first name character.
     * 
     * @param buffer the StringBuffer containing a transformations code
     * @return void
     */
    
	public static void generateUsefulInternalMacros(StringBuffer buffer) {
    	// _obscount expands to the observation count of dsn. It yields 0 when the data set does
    	// not exist or cannot be opened, so callers can use its result directly as a %if
    	// condition.
    	buffer.append("%macro _obscount(dsn); \n");
    	buffer.append("  %let nvar = 0; \n");
    	buffer.append("  %if (%sysfunc(exist(&dsn,DATA)) eq 1) %then %do;\n");
    	buffer.append("    %LET dsid = %SYSFUNC(OPEN(&dsn)); \n");
    	buffer.append("    %IF &dsid eq 0 %THEN %PUT %SYSFUNC(SYSMSG()); \n");
    	buffer.append("    %ELSE %DO; \n");
    	// NOBS is read through an open data set id, so the CLOSE below is needed to release the
    	// handle.
    	buffer.append("      %LET nvar = %SYSFUNC(ATTRN(&dsid,NOBS)); \n");
    	buffer.append("      %LET rc = %SYSFUNC(CLOSE(&dsid)); \n");
    	buffer.append("      %IF &rc NE 0 %THEN %PUT %SYSFUNC(SYSMSG()); \n");
    	buffer.append("    %END; \n");
    	buffer.append("  %end;\n");
    	buffer.append("  &nvar \n");
    	buffer.append("%mend _obscount; \n\n");
    	// _checkStatus does not return a value. It sets itmsrc to 8 if the member is missing, if
    	// the last step or system call reported an error, or if the OBS option is zero or less.
    	buffer.append("%macro _checkStatus(dsn,type); \n");
    	buffer.append("  %if ((%sysfunc(exist(&dsn,&type)) ne 1) or \n");
    	buffer.append("       (&syserr gt 0) or (&sysrc gt 0) or \n");
    	buffer.append("       (%sysfunc(getoption(obs)) le 0)) %then %let itmsrc=8; \n");
    	buffer.append("%mend _checkStatus; \n\n");
    	
    	// _encodeValue acts only when &sysscp is OS. There it converts the variable from
    	// EBCDIC1047 to the session encoding, unless the session already uses EBCDIC1047 or
    	// OPEN_ED-1047.
    	buffer.append("%macro _encodeValue(stringVar);\n");
    	buffer.append("  /* provide encoding in a data step.  this macro */\n");
    	buffer.append("  /* must be called on a statement boundary */\n");
	    buffer.append("  %if (\"&sysscp\" eq \"OS\") %then %do;\n");
    	buffer.append("    encoding = getoption('ENCODING');\n");
    	buffer.append("    if (encoding not in ('EBCDIC1047','OPEN_ED-1047')) then do;\n");
    	buffer.append("      &stringVar = kcvt(&stringVar,'EBCDIC1047',encoding);\n");
    	buffer.append("    end;\n;");
    	buffer.append("  %end;\n");
    	buffer.append("%mend _encodeValue;\n");
	}
	
	/**
	 * Generates the code in a buffer from >=0 statistics objects and places in
	 * an existing buffer.
	 * 
	 * @param PhysicalTable the Aggregation specific physical table.
	 * @param HashSet the collection of all table,statistic objects.
	 * @param StringBuffer the StringBuffer containing transformations code.
	 *
	 * @return void
	 * @throws CodegenException
	 */
	
 	public static void generateVerifyInputsCode(PhysicalTable physicalTable, HashSet tableStatistics, StringBuffer buffer) {
	    // Any MdException raised while reading table or column metadata becomes a CodegenException
	    // built from a message keyed on the table name. The buffer may already hold part of the
	    // macro when that happens.
	    try {
    		// Begin verification: stop when the obs option is zero
    		// or the source table does not exist.
    		buffer.append("%macro _verifyAggInput;\n");
    		// The OBS check comes first. With OBS at 0 no step would read data, so the macro logs
    		// the error and returns before any table check.
    		buffer.append("   %if (%sysfunc(getoption(obs)) le 0) %then %do;\n");
    		buffer.append("      %rmLogErr(ITMS,%rmmsg(sashelp.itms,xform_OptionObsZero_logError,noquote));\n");
    		buffer.append("      %let itmsrc = 8;\n");
    		buffer.append("      %return;\n");
    		buffer.append("   %end;\n\n");
    		// The %else means the existence test runs only when OBS is positive. A missing source
    		// table also ends the macro with itmsrc at 8.
    		buffer.append("   %else %if (%sysfunc(exist(");
    		buffer.append(PhysicalTableCG.getDataSetName(physicalTable));
    		buffer.append(",data)) ne 1) %then %do;\n");
    		buffer.append("    %rmLogErr(ITMS,%rmmsg(sashelp.itms, Agg_input_table_not_found_Error,noquote,");
			buffer.append(PhysicalTableCG.getDataSetName(physicalTable));
    		buffer.append("));\n");
    		buffer.append("      %let itmsrc = 8;\n");
    		buffer.append("      %return;\n");
    		buffer.append("   %end;\n\n");
    		
    		// start a data step to explicity check for columns
    		buffer.append("data _null_;\n");
    		// rc is retained so that each checkit call can only raise it. It collects the worst
    		// column error found across all checks.
    		buffer.append("  retain rc 0;\n");
    		buffer.append("  length var $32 type $1 expectedType $1 expectedLength 8;\n");
    		buffer.append("  %rmmsgint();  /* initialize messaging */\n");
    		buffer.append("  dsid = open('");
    		buffer.append(PhysicalTableCG.getDataSetName(physicalTable));
    		buffer.append("','i');\n");
    		// If the open fails, itmsrc is set to 8 and the step stops before any column is
    		// checked.
    		buffer.append("  if dsid le 0 then do;\n");
 			buffer.append("     _msgtxt = resolve('%rmmsg(sashelp.itms, Agg_input_table_cannot_open_Error,noquote,");
			buffer.append(PhysicalTableCG.getDataSetName(physicalTable));
			buffer.append(")');\n");
 			buffer.append("     _mRC = resolve('%rmLogErr(ITMS,' || _msgtxt ||')');\n");
 			buffer.append("     call symput('itmsrc',put(8,8.));\n");
    		buffer.append("     stop;\n");
    		buffer.append("  end;\n");
    		buffer.append("  else do;\n");

    		// Loop over all statistics and check that
    		// the source column exists with the correct type and length constraints
    		Column column;
 			// Each source column needed by any statistic, weight or filter gets one assignment
 			// group plus a link to checkit. Columns come from a HashSet, so each one is checked
 			// once, in no fixed order.
 			for (Object obj : getRequiredSourceColumns(physicalTable, tableStatistics)) {
    			if (obj instanceof Column) {
    				column = (Column)obj;
   					buffer.append("    var = '").append(column.getSASColumnName());
   					buffer.append("';  expectedType = '").append(column.getSASColumnType());
    				buffer.append("';  expectedLength = ").append(column.getSASColumnLength());
   					buffer.append(";  link checkit;\n");
    			}
    		}
    		buffer.append("    dsid=close(dsid);\n");
    		// Merges the column-check rc into itmsrc by taking the larger value, so an itmsrc set
    		// earlier is never lowered.
    		buffer.append("    call symput('itmsrc',put(max(input(symget('itmsrc'),8.),rc),8.));\n  ");
    		buffer.append("  end;\n");
    		buffer.append("  return;\n\n");
    		// The checkit subroutine uses the var, expectedType and expectedLength values set just
    		// before each link. It returns to the statement after that link.
    		buffer.append("  checkit:\n");
    		buffer.append("    vnum = varnum(dsid,var);\n");
    		buffer.append("    if (vnum eq 0) then do;\n");
    		buffer.append("      rc = max(rc,8);\n");
 			// The !!var!! pieces close and reopen the SAS string literal. The current column name
 			// is thereby spliced into the text passed to resolve.
 			buffer.append("      _msgtxt = resolve('%rmmsg(sashelp.itms, Agg_input_col_not_found_Error,noquote,'!!var!!',");
			buffer.append(PhysicalTableCG.getDataSetName(physicalTable));
			buffer.append(")');\n");
 			buffer.append("      _mRC = resolve('%rmLogErr(ITMS,' || _msgtxt ||')');\n");
    		buffer.append("    end;\n");
    		buffer.append("    else do;\n");
    		buffer.append("      type = vartype(dsid,vnum);\n");
    		buffer.append("      if (type ne expectedType) then do;\n");
    		buffer.append("        rc = max(rc,8);\n");
 			buffer.append("        _msgtxt = resolve('%rmmsg(sashelp.itms, Agg_input_col_wrong_type_Error,noquote,'!!var!!',");
			buffer.append(PhysicalTableCG.getDataSetName(physicalTable));
			buffer.append(")');\n");
 			buffer.append("        _mRC = resolve('%rmLogErr(ITMS,' || _msgtxt ||')');\n");
    		buffer.append("      end;\n");
    		// Length is compared only for character columns, and only a shorter actual length is
    		// an error. For example, an actual length of 20 against an expected 32 sets rc to 8,
    		// while 40 against 32 passes.
    		buffer.append("      else if (type eq 'C') then do;\n");
    		buffer.append("        _length = varlen(dsid,vnum);\n");
    		buffer.append("        if (_length lt expectedLength) then do;\n");
    		buffer.append("          rc = max(rc,8);\n");
 			buffer.append("          _msgtxt = resolve('%rmmsg(sashelp.itms, Agg_input_col_wrong_length_Error,noquote,'!!var!!',\n");
 			buffer.append("                     '!!put(_length,8.)!!','!!put(expectedLength,8.)!!',");
 			PhysicalTableCG.generateDatasetName(physicalTable,buffer);
 			buffer.append(")');\n");
 			buffer.append("          _mRC = resolve('%rmLogErr(ITMS,' || _msgtxt ||')');\n");
    		buffer.append("        end;\n");
    		buffer.append("      end;\n");
    		buffer.append("    end;\n");
    		buffer.append("    return;\n");
    		buffer.append("  run;\n");
    		// The macro is defined and then called at once. Its %return statements exit early,
    		// before the DATA step is generated.
    		buffer.append("  %mend _verifyAggInput;\n");
    		buffer.append("  %_verifyAggInput;\n\n");
    	} catch (MdException e) {
    		String s = RB.messageString("Aggregation.codegen.SourceColumnError.txt", physicalTable.getSASTableName());
    		throw new CodegenException(s);
    	}
	}
 	
	
	/**
	 * Generates the code in a buffer from >=0 statistics objects and places in
	 * an existing buffer.
	 * 
	 * @param HashSet the collection of all table or statistic objects.
	 * @param StringBuffer the StringBuffer containing transformations code.
	 *
	 * @return void
	 */
	
    public static void generateVerifyAndConformOutputsCode(HashSet tableStatistics, StringBuffer buffer) {
    	Object return_value = null;
    	// For each aggregate table, the empty-table code comes before the verify-and-conform code.
    	// Entries that are not AbstractAggregateTable are skipped.
    	for (Object obj : tableStatistics) {
    		if (obj instanceof AbstractAggregateTable) {
    			AbstractAggregateTable aggTable = (AbstractAggregateTable)obj;
    			aggTable.generateCreateEmpty(buffer);
    			aggTable.generateExplicitOutputVerifyAndConformCode(buffer);
    		}
    	}
	}
	
   	
	/**
	 * Generates the code in a buffer from >=0 statistics objects and places in
	 * an existing buffer.
	 * 
	 * @param HashSet the collection of all table or statistic objects.
	 * @param StringBuffer the StringBuffer containing transformations code.
	 *
	 * @return void
	 */
	
	public static void generateFilterSeparateCode(PhysicalTable physicalTable, HashSet tableStatistics, StringBuffer buffer) {
		// data_step_has_unfiltered_root_table turns true once any table is seen without a filter.
		// From then on, later filters are not collected into rootTableFilters.
		Object return_value = null;
    	Iterator iter;
    	Filter filter;
    	boolean data_step_has_filter = false;
    	boolean data_step_has_unfiltered_root_table = false;
    	HashSet rootTableFilters = new HashSet();
   	
    	
    	try {
    		buffer.append("\n\n/* Filter and Separate */\n");
    		// The whole step is wrapped in a %if on itmsrc. An earlier stage that set itmsrc to 8
    		// therefore skips filtering entirely.
    		buffer.append("%if &itmsrc le 4 %then %do;\n");  // no source table errors (severity low enough)
    		buffer.append("DATA ");
    		
    		
    		// This first pass writes one output data set name per aggregate table into the DATA
    		// statement, each with its own keep and rename options. It also records the distinct
    		// filter expressions for a possible WHERE= on the input.
    		for (Object obj : tableStatistics) {
    			if (obj instanceof AbstractAggregateTable) {
    				buffer.append("\n    ");
    				AbstractAggregateTable aggTable = (AbstractAggregateTable)obj;
    				aggTable.generateFilterDatasetName(buffer);
    				buffer.append("(keep=");
    				// Summary filter data sets also get an INDEX= option. Detail tables get only
    				// keep and rename lists.
    				if (obj instanceof SummaryTable) {
    					SummaryTable summaryTable = (SummaryTable)obj;
    					SummaryTableCG.generateFilterKeepList(buffer,summaryTable);
    					SummaryTableCG.generateFilterClassIDRename(buffer,summaryTable);
    					buffer.append("\n        INDEX=(");
    					SummaryTableCG.generateIndex(buffer,summaryTable);
    					buffer.append("))\n    ");
    				} else if (obj instanceof DetailTable) {
    					DetailTable detailTable = (DetailTable)obj;
    					detailTable.generateFilterKeepList(buffer);
    					detailTable.generateFilterRename(buffer);
    					buffer.append(") \n    ");
    				}
    				if (aggTable.isAged()) {
    					AbstractAggregateTable.generateMinMaxOutputDataSet(buffer,aggTable);
    				}
    	    		if (aggTable.isFiltered() && !data_step_has_unfiltered_root_table) {
    	    			filter = aggTable.getFilter();
    	    			data_step_has_filter = true;
    	    			// Filters are treated as the same when their expression strings match
    	    			// exactly. Two tables filtered by "x > 1" add a single entry, while "x>1"
    	    			// and "x > 1" count as two.
    	    			if (rootTableFilters.isEmpty()) {
    	    				rootTableFilters.add(aggTable.getFilter());
    	    			} else {
    	    				boolean unique = true;
    	    				iter = rootTableFilters.iterator();
    	    				while (iter.hasNext() && unique) {
    	    					Filter tempFilter = (Filter)iter.next();
    	    					
    	    					if (filter.getFilterExpression().equals(tempFilter.getFilterExpression())) {
    	    						unique = false; // found match
    	    					}
    	    				}
    	    				if (unique) {
    	    					rootTableFilters.add(filter);
    	    				}
    	    			}
    	    		} else {
    	    			data_step_has_unfiltered_root_table = true;
    	    		}
    			}
    		}
    		buffer.append(";\n");
    		buffer.append("retain ContribCount 1;\n");	
    		generateInitializeAgingControlDataCode(tableStatistics, buffer);
    		buffer.append("\n  SET ");
    		PhysicalTableCG.generateDatasetName(physicalTable,buffer);
    		
    		// There are three cases for the SET options. With no filters, KEEP= limits the read to
    		// the required columns. When every table is filtered, WHERE= ORs the distinct filters.
    		// When filtered and unfiltered tables are mixed, neither option is written and all
    		// rows and columns are read.
    		if (!data_step_has_filter) {
    			buffer.append("(keep=\n      ");
    			generateSourceKeepStmt(physicalTable, tableStatistics, buffer);
    			buffer.append(") ");
    		} else if (!data_step_has_unfiltered_root_table && !rootTableFilters.isEmpty()){
    			// every table is filtered: combine the distinct filters into a WHERE= option
     			buffer.append("(WHERE=(");
     			// With filters "a=1" and "b=2" this writes WHERE=((a=1) \n OR (b=2) ). A row kept
     			// by any one table's filter reaches the DATA step, where each table's own test is
     			// applied again.
     			iter = rootTableFilters.iterator();
    			while (iter.hasNext()) {
    				Filter tempFilter = (Filter)iter.next();
    				
    				buffer.append("(").append(tempFilter.getFilterExpression()).append(") ");
    				if (iter.hasNext()) {
    					buffer.append("\n      OR ");
    				}
    			}
    			buffer.append(" ))\n");
    		}
    		// _last marks the final input row, which triggers the min/max aging output at the end
    		// of the step.
    		buffer.append(" nobs= _incomingObsCount end=_last;\n\n");

    		// The second pass writes one guarded OUTPUT per aggregate table. A row can go to
    		// several filter data sets, one for each table whose aging and filter tests it passes.
    		for (Object obj : tableStatistics) {
    			if (obj instanceof AbstractAggregateTable) {
    				AbstractAggregateTable aggTable = (AbstractAggregateTable)obj;
    				
    				// output only rows that pass the aging and filter predicates
    				if (aggTable.isAged() || aggTable.isFiltered()) {
    					buffer.append("  if (");
    					if (aggTable.isAged()) {
    						buffer.append("(").append(aggTable.getAgingColumnSourceName());
    						// A row is kept when its aging column is newer than the stored maximum
    						// (OLD_ prefix) minus the age limit.
    						buffer.append(" gt (OLD_").append(aggTable.getMaxDateTimeString());
    						buffer.append(" - ").append(aggTable.getAgeLimit());
                    		// For DATETIME columns the age limit is scaled by 86400 seconds per
                    		// day. A limit of 30 becomes 30 * 86400 = 2592000.
                    		if (aggTable.getAgingColumnType().equalsIgnoreCase("DATETIME")) {
                    			buffer.append(" * 86400");
                    		}
    						buffer.append(")) ");
    						if (aggTable.isFiltered()) {
    							buffer.append("\n AND ");
    						}
    					}
    					if (aggTable.isFiltered()) {
    						buffer.append(" (").append(aggTable.getFilter().getFilterExpression()).append(" )");
    					} 
    					buffer.append(") then do;\n");    					
    				}
    	    		// The min/max computation is placed inside the aging/filter guard, so only
    	    		// rows that are output feed it.
    	    		if (aggTable.isAged()) {
    	    			AbstractAggregateTable.generateMinMaxSourceComputation(buffer,aggTable);
    	    		}
    				buffer.append("    output ");
    				aggTable.generateFilterDatasetName(buffer);
    				buffer.append(";\n");
    				if (aggTable.isAged() || aggTable.isFiltered()) {
    					buffer.append("  end;\n\n");    					
    				}
    			}
    		}
    		buffer.append("if _last then do;\n");
    		generateMinMaxAgingDatasetOutputStatements(tableStatistics,buffer);
    		buffer.append("end;\n");
    		buffer.append("run; \n\n");
    		// A DATA step error code above itmsrc raises it. The checks below can raise it further
    		// to 8 for any filter or aging data set that was not created.
    		buffer.append("%if (&syserr gt &itmsrc) %then %let itmsrc = &syserr;\n");
    		for (Object obj : tableStatistics) {
    			if (obj instanceof AbstractAggregateTable) {
    				AbstractAggregateTable aggTable = (AbstractAggregateTable)obj;
    				buffer.append("%_checkStatus(").append(aggTable.getFilterDatasetName()).append(",DATA);\n");
    				if (aggTable.isAged()) {
        				buffer.append("%_checkStatus(").append(aggTable.getMinMaxAgingDatasetName()).append(",DATA);\n");
    				}
    			}
    		}
    		buffer.append("%end; /* filter separate if ITMSRC le 4 */ \n\n");
    	} catch (MdException e) {
    		// The stack trace is printed, and then the failure is reported as a CodegenException
    		// keyed on the source table name.
    		e.printStackTrace();
    		String s = RB.messageString("Aggregation.codegen.FilterSeparateError.txt", physicalTable.getSASTableName());
    		throw new CodegenException(s);
    	}
	}
	
	


	/**
	 * Produces code, run once per step, that sets up retained aging control values. The retained
	 * flag _agingLoaded makes the block run only on the first iteration, and only aged tables add
	 * code inside it.
	 */
	private static void generateInitializeAgingControlDataCode(HashSet tableStatistics, StringBuffer buffer) throws MdException {
		buffer.append("  retain _agingLoaded 0;\n");
		buffer.append("  if not(_agingLoaded) then do; \n");
		for (Object obj : tableStatistics) {
			if (obj instanceof AbstractAggregateTable) {
				AbstractAggregateTable aggTable = (AbstractAggregateTable)obj;
				if (aggTable.isAged()) {
					AbstractAggregateTable.generateMinMaxDateTimeRetain(buffer,aggTable);
					AbstractAggregateTable.generateExistingMaxDatetime(buffer,aggTable);
				}
			}
		}
		buffer.append("    _agingLoaded = 1;\n");
		buffer.append("  end; \n");
	}
	
	/**
	 * Writes one OUTPUT statement per aged table. Called inside "if _last", each min/max aging
	 * data set gets a single row at the end of input.
	 */
	private static void generateMinMaxAgingDatasetOutputStatements(HashSet tableStatistics, StringBuffer buffer) throws MdException {
		for (Object obj : tableStatistics) {
			if (obj instanceof AbstractAggregateTable) {
				AbstractAggregateTable aggTable = (AbstractAggregateTable)obj;
				if (aggTable.isAged()) {
					buffer.append("  output ");
					aggTable.generateMinMaxAgingDatasetName(buffer);
					buffer.append(";\n");
				}
			}
		}
	}
	
	
	/**
	 * Generates the code in a buffer from >=0 statistics objects and places in
	 * an existing buffer.
	 * 
	 * @param HashSet the collection of all table or statistic objects.
	 * @param StringBuffer the StringBuffer containing transformations code.
	 *
	 * @return void
	 */
	
	public static void generateIndividualAggregationCode(StringBuffer buffer, HashSet tableStatistics, PhysicalTable physicalTable) {
    	// Each table's aggregation code is wrapped in two macro tests. The filter data set must
    	// exist, and _obsCount must be nonzero, since a zero count makes the %if false.
    	try {
    		for (Object obj : tableStatistics) {
    			if (obj instanceof AbstractAggregateTable) {
    				buffer.append("%if (%sysfunc(exist(").append(((AbstractAggregateTable)obj).getFilterDatasetName()).append(",DATA)) eq 1) %then %do;\n");
    				buffer.append("  %if (%_obsCount(").append(((AbstractAggregateTable)obj).getFilterDatasetName());
    				buffer.append(")) %then %do; \n");
    				
    				RankInvocationSet rankInvocations = null;
    				if (obj instanceof SummaryTable) {
    					SummaryTable summaryTable = (SummaryTable)obj;
    					summaryTable.generatePreSummarization(buffer);
    					// The rank plan is computed before the statistics merge, which takes it as
    					// input. Rankings are generated only when at least one rank was requested.
    					rankInvocations = summaryTable.organizeRequestedRanks();
    					summaryTable.generateStatisticsMerge(buffer, rankInvocations);
    					if (rankInvocations.size() > 0) {
    						summaryTable.generateRankings(buffer, rankInvocations);
    					}
    				} else if (obj instanceof DetailTable) {
    					DetailTable detailTable = (DetailTable)obj;
    					detailTable.generateMerge(buffer);
    				}
    				buffer.append("  %end; /* filter dataset has observations */\n");
    				buffer.append("%end; /* filter dataset does not exist */\n");
    				// Cleanup code is emitted after both %end statements, so it runs even when
    				// aggregation was skipped. The summary cleanup reuses the rank plan built for
    				// the same table.
    				if (obj instanceof SummaryTable) {
    					SummaryTable summaryTable = (SummaryTable)obj;
    					summaryTable.generateCleanup(buffer,rankInvocations);
    				} else if (obj instanceof DetailTable) {
    					DetailTable detailTable = (DetailTable)obj;
    					detailTable.generateCleanup(buffer);
    				}
    			}
    		}
    		
    	} catch (MdException e) {
    		e.printStackTrace();
    		String s = RB.messageString("Aggregation.codegen.IndividualAggregationError.txt", physicalTable.getSASTableName());
    		throw new CodegenException(s);
    	}
    }	
 
	
	
	
 	/**
 	 * Writes each required source column name on its own line, for use inside a KEEP= option.
 	 * Order follows the HashSet and is not fixed.
 	 */
 	public static void generateSourceKeepStmt(PhysicalTable physicalTable, HashSet tableStatistics, StringBuffer buffer) {
 		
   		Collection cols = getRequiredSourceColumnNames(physicalTable, tableStatistics);
   		for (Object obj : cols) {
   			buffer.append(obj).append(" \n");
   		}
   	}
 	
	
 	/**
 	 * Turns the required columns into a set of SAS names. Two Column objects with the same SAS
 	 * name therefore appear once in the keep list.
 	 */
 	private static Collection getRequiredSourceColumnNames(PhysicalTable physicalTable, HashSet tableStatistics) {
 		HashSet cols = new HashSet();
 		Iterator iter = getRequiredSourceColumns(physicalTable, tableStatistics).iterator();
 		while (iter.hasNext()) {
 			cols.add(((Column)iter.next()).getSASColumnName());
 		}
 		return cols;
 	}
 	
 	/**
 	 * Collects source columns from the statistics' source columns, weight columns and filter
 	 * columns. Only the statistic source columns are limited to those whose table equals
 	 * physicalTable. Unlike the other generators, it throws a CodegenException for any entry that
 	 * is not an AbstractAggregateTable instead of skipping it.
 	 */
 	private static Collection getRequiredSourceColumns(PhysicalTable physicalTable, HashSet tableStatistics) {
 		HashSet cols = new HashSet();

 		try {
    		Column column;
    		
    		for (Object talbeStatisticObject : tableStatistics) {
    			if (!(talbeStatisticObject instanceof AbstractAggregateTable)) {
    				String s = RB.messageString(
    						"Aggregation.codegen.NotAnAggregationTable.txt", talbeStatisticObject.toString());
    				throw new CodegenException(s);
    			}
    			AbstractAggregateTable tableStatistic = (AbstractAggregateTable)talbeStatisticObject;
    			for (Object statistic: tableStatistic.getITMSColumns()) {
    				column = ((ITMSColumn)statistic).getSourceColumn();
    				if (column != null && physicalTable.equals(column.getTable())) {
    					cols.add(column);
    				}
    				if (statistic instanceof AbstractStatistic) {
    					column = ((AbstractStatistic)statistic).getWeightColumn();
    					if (column != null) {
    						cols.add(column);
    					}
    				}
    			}
    			if (tableStatistic.isFiltered()) {
    				for (Iterator iter2=tableStatistic.getFilter().getColumns().iterator(); iter2.hasNext();) {
    					column = (Column)iter2.next();
    					if (column != null) {
    						cols.add(column);
    					}
    				}
    			}
    		}
    		
    	} catch (MdException e) {
    		String s = RB.messageString("Aggregation.codegen.SourceColumnError.txt", physicalTable.getSASTableName());
    		throw new CodegenException(s);
    	}
 		return cols;
 	}

	/**
	 * Generates the code to build a view for a detail table.
	 * 
 	 * @param DetailTable the object to receive the staged descriptor.
 	 * @param StagedTable the source object
	 * @param StringBuffer the StringBuffer to which code is appended.
 	 * @return None
	 */
	public static void generateDetailTableView(DetailTable object, StagedTable in, StringBuffer buffer) {
		// completedOne controls comma placement. The first column sees 0, which is not greater
		// than 1, so no comma is written, and the value is then set to 2. Each later column sees 2
		// and gets a leading comma.
		int completedOne = 0;
		String baseExternalName;
		
		try {
			
			// The view is named from the staged table's external names, inside the library of the
			// detail table's libref.
			String tableName = in.getExternalNames();
			
			String saptable_name = object.getSASTableName();
			
			SASLibrary impl = object.getSASLibrary();
			String lib = SASCodeHelper.getSASLibraryPath(impl);
			String target = impl.getLibref();

			HashSet aggColumns = object.getITMSColumns();
			// With no columns at all, no PROC SQL step is written.
			if (aggColumns.size() > 0) {
				buffer.append("proc sql;\n");
				buffer.append("create view " + target + "." + tableName + " as \n");
				buffer.append("select\n");
				
				for (Iterator iter = aggColumns.iterator();iter.hasNext();) {
					ITMSColumn column = (ITMSColumn)iter.next();
					String ext = column.getName();
					baseExternalName = null;
					if (column instanceof ComputedColumn) {
						// Skipping here, before the increment, keeps computed columns from
						// affecting the comma count.
						continue;  // computed columns are not part of the view
					}
					if (completedOne++ > 1) {
						buffer.append(",");
						buffer.append("\n");
					}
					if (column instanceof Statistic) {
						// Statistics take their alias from the external names of their source
						// variable. Other columns use the name of their source column.
						baseExternalName = ((Statistic)((Statistic)column).getSourceVariable()).getExternalNames();
					} else {
						baseExternalName = column.getSourceColumn().getName();
					}
					// A null or empty base name emits the column unaliased. Otherwise the column
					// is renamed to the base external name.
					if (baseExternalName != null && baseExternalName.length() > 0) {
					    buffer.append(ext).append(" as ").append(baseExternalName);
					    completedOne = 2;
					} else {
						buffer.append(ext);
					    completedOne = 2;						
					}
				}
				// The view reads from the libref proclib, which the USING LIBNAME clause binds to
				// the detail table library's path. The view therefore carries its own library
				// reference.
				buffer.append(" from proclib." + saptable_name + "\n");
				buffer.append(" using libname proclib '" + lib + "';\n");

				buffer.append("quit;\n");
			}
		} catch (MdException e) {
			// A metadata failure here is logged and reported as a CodegenException, since the
			// buffer may hold a partially written PROC SQL step.
			e.printStackTrace();
			// The CodegenException carries only the metadata error message.
			throw new CodegenException(e.getMessage());
		}
	}
}

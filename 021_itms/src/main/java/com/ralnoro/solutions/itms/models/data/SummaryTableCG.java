package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationCG;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.DataTransformCG;
import com.ralnoro.solutions.itms.models.transformation.RankInvocationCG;
import com.ralnoro.solutions.itms.models.transformation.TableInitCG;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Generates the SAS code that maintains a summary table: verifying and reaccumulating existing
 * output, aggregating new rows in hash objects, merging old and new statistics, ranking,
 * percentiles, lag-based statistics and the final merge into the permanent table.
 */
public class SummaryTableCG extends AbstractAggregateTableCG{
	
	//Fields
	private SummaryTable _table = null;
	/**
	 * Names of the rank output tables, appended in the order getRankCode runs the rank
	 * invocations; getRankTableNames lists them in that order for the final merge.
	 */
	private List _rankOutputs = new Vector();
	/**
	 * Stays null until getRankCode runs, and is null again when the table has no non-hashable rank
	 * sets, so getDatasetCleanupCode checks for null before deleting rank tables.
	 */
	private RankInvocationCG[] _rankInvocations = null;
	
	//Internal Static Variables
	private static final WAdminResource bundle = WAdminResource.getBundle(AbstractAggregateTableCG.class);
	/**
	 * Template source for the generated SAS text; each key names a fragment whose positional
	 * arguments are filled by formatString.
	 */
	private static CodegenResource CR = CodegenResource.getInstance(SummaryTableCG.class);

	//Constructor
	public SummaryTableCG(SummaryTable table) throws CodegenException {
		super(table);
		_table = table;
	}

	//Accessors
	public SummaryTable getTable() {
		return _table;
	}

	/**
	 * Work table that holds the pre-aggregated new data; the prefix keeps it distinct from the
	 * _REBUILD_ and _RESORTED_ tables built from the same table ID.
	 */
	public String getNewDataTableName() {
		return "_PRE_" + CodegenUtils.getSASNameFormOfID(_table);
	}

	public String getRestructureTableName() {
		return "_REBUILD_" + CodegenUtils.getSASNameFormOfID(_table);
	}
	
	public String getReSortedTableName() {
		return "_RESORTED_" + CodegenUtils.getSASNameFormOfID(_table);
	}
	
	/**
	 * Returns the input columns that must be read, adding every source of the class, ID, atomic
	 * statistic and percentile columns and, for completed-period tables, the completed period
	 * column.
	 */
	public HashSet getNeededInputColumns() throws CodegenException {
		HashSet needed = super.getNeededInputColumns(getTable());
		// Class, ID, atomic statistic and percentile columns also need their sources
		List tgts = getTable().getAllClassAndIDColumns();
		// The list returned by getAllClassAndIDColumns is extended in place, so its contents after
		// this line no longer match what the table returned.
		tgts.addAll(getTable().getAllAtomicStatisticColumns());
		tgts.addAll(getTable().getAllPercentileColumns());
		if ( getTable().isCompletedPeriod() ) tgts.add( getTable().getCompletedPeriodColumn() );
		// tgts was already dereferenced above, so by this point it cannot be null.
		if (tgts != null) {
			for (Iterator iterator = tgts.iterator(); iterator.hasNext();) {
				ITMSColumn tgtColumn = (ITMSColumn) iterator.next();
				IColumn[] srcCols = tgtColumn.getSources();
				// Any target column with no source is a hard error; code generation stops here
				// rather than producing SAS that reads an undefined variable.
				if (srcCols == null || srcCols.length == 0) {
					// this is an error!
					String[] parms = { _table.getName(),
							_table.getSASTableName(),
							_table.getLibrary().getLibref(),
							_table.getID(),
							tgtColumn.getName(),
							tgtColumn.getColumnName(false),
							tgtColumn.getID() };
					throw new CodegenException(bundle.formatString("SummaryTableCG.InputColumnNotFound.msg.fmt", parms),
							_table);
				}
				// A target may have several sources and all of them are needed; the set removes
				// duplicates when two targets share a source.
				for (int i = 0; i < srcCols.length; i++)
					needed.add(srcCols[i]);
			}
		}
		return needed;		
	}

	/**
	 * Generate the code required to verify the input data against the output
	 * table and either report conflicts or balance problems as appropriate.
	 * @param code The code segment to which the code should be added
	 * @return ICodeSegment containing the newly added code.
	 */
	@Override
	public ICodeSegment getVerifyOutputCode(AggregationTransformationCG xform, ICodeSegment code) throws CodegenException {
		
		// The superclass code is emitted first, so this method only appends the
		// summary-table-specific validation after it.
		super.getVerifyOutputCode(xform,code);
		String tableCodeID = CodegenUtils.getSASNameFormOfID(getTable());
		String libref = getTable().getLibrary().getLibref();
		String tablenm = getTable().getSASTableName();
		String fqn = libref + "." + tablenm;
		String classListCode = code.makeColumnList(getTable().getOrderedClassColumns(), true, "  ", false, " ", " ", false, "  ", false);
		List atomicStatisticsColumns = getTable().getAllAtomicStatisticColumns();
		List classList = getTable().getAllClassColumns(); 
		List IDColumns = getTable().getAllIDColumns();
		// neededVars starts as the class and ID columns and then takes the atomic statistics and
		// intrinsics; each of these is range-checked and written out in the generated validation
		// step.
		List neededVars = getTable().getAllClassAndIDColumns();
		// Computed columns are removed so that only stored intrinsic columns are validated and
		// renamed.
		List intrinsics = AbstractAggregateTable.removeComputedColumns(getTable().getIntrinsicColumns());
		neededVars.addAll(atomicStatisticsColumns);
		neededVars.addAll(intrinsics);
		// These three columns are found by their fixed names; the new-name forms are used below as
		// retained accumulator variables.
		String lastUpdated = genNewColIDName( getTable().getColumnWithMatchingName( "LastUpdated" ) );
		String contribCount = genNewColIDName( getTable().getColumnWithMatchingName( "ContribCount" ) );
		String completedDay = genNewColIDName( getTable().getColumnWithMatchingName( "CompletedDay" ) );
		
		code.addSourceCode(CR.getString("SummaryTableCG.createVerifyAggOutputHeader"));
		// Percentile tables need a class foreign-key table rebuilt with the right class lengths
		// before validation can use it.
		if( getTable().hasPercentileCols() ) {
			
			// Output a new table with the proper length for class_fkey
			code.addSourceCode( CR.formatString("SummaryTableCG.NewPercentileClassTableHeader",
					_table.getLibrary().getLibref(),_table.getStatusTableName(),_table.getClassFKTableName()));
			code.addSourceCode( CodegenUtils.genAttribs(classList, false, true, false) );
			code.addSourceCode( CR.formatString("SummaryTableCG.NewPercentileClassTablePopulate",
					_table.getLibrary().getLibref(),_table.getSASTableName(),classListCode.trim(),
					_table.getStatusTableName(),_table.getClassFKTableName()));
			
			HashMap percentileSets = getTable().getAllPercentileColumnSets();
			Set percentileSetDataTableNames = percentileSets.keySet();
			Iterator i = percentileSetDataTableNames.iterator();
			while(i.hasNext()) {
				String percentileSetDataTableName = (String)i.next();
				List pctlCols = (List)percentileSets.get(percentileSetDataTableName);
				
				// Only need a new table per Pctl Hash Set
				Iterator j = pctlCols.iterator();
				// Only the first column of each percentile set is read, because the columns in a
				// set share one input column and round-to value; an empty set emits nothing.
				if(j.hasNext()) {
					
					PercentileColumn pctlCol = (PercentileColumn)j.next();

					// Calculate the display format from the round to
					String roundTo  = pctlCol.getRoundTo();
					// Precision is the number of digits after the decimal point in the round-to
					// text, for example "0.25" gives 2 and "5" gives 0.
					String precision = "0";
					if(roundTo.contains(".")) {
						precision = new Integer(roundTo.substring(roundTo.indexOf('.')+1).length()).toString();
					}
					
					code.addSourceCode( CR.formatString("SummaryTableCG.NewPercentileSet",
							_table.getLibrary().getLibref(),
							percentileSetDataTableName,
							pctlCol.getInputColumn().getColumnName(false),
							pctlCol.getRoundTo(),
							precision));
					// Each percentile set step is followed by a jump to privateFinish when itmsrc
					// is greater than 4, so a failed step ends the run before the next one starts.
					code.addSourceCode( SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc","gt",4,"privateFinish"));
				}
			}
		}
		// Now copy data to work dataset sorted by class,id with all needed variables
		code.addSourceCode(CR.formatString("SummaryTableCG.createVerifyAggOutputBeginDataStep", getValidateColsTableName(),fqn,classListCode.trim(),getTable().getStatusTableName(),libref));
		
		Iterator j = neededVars.iterator();
		IColumn aCol = null;
		StringBuffer putKeep = new StringBuffer();
		while (j.hasNext()) {
			aCol = (IColumn)j.next();
			code.addSourceCode(CR.formatString("SummaryTableCG.createVerifyAggOutputClassIDVarCheck",
					aCol.getColumnName(false),
					(aCol.getType() == IColumn.CHARACTER ? "C" : "N"), 
					new Integer(aCol.getLength()).toString(),((ITMSColumn)aCol).getITMSColumnType().equalsIgnoreCase("Class")?"Y":"N"));
			// putKeep collects one put statement per needed variable; it is passed to the next
			// template so the merged rows can be written back to the validation table.
			putKeep.append(CR.formatString("AbstractAggregateTableCG.PutStmt",aCol.getColumnName(false)));
		}

		// Now create output table from aggregated statistics and merge with validation table.
		// re-use putKeep to pump the results of this merger out to the validation table which
		// is the input source for the next counters.
		String[] parms1 = { getValidateColsTableName(),
				fqn,classListCode,
				getRestructureTableName(),
				putKeep.toString(),
				getReSortedTableName(),
				getReaccumTableName(),
				tableCodeID};

		// The templates that follow depend on this order: the by list of class columns, then ID
		// columns, then the rename list, all close the statement opened by this fragment.
		code.addSourceCode(CR.formatString("SummaryTableCG.createVerifyAggOutputSortIf", parms1));
		
		// add by statement on class vars
		code.addSourceCode( code.makeColumnList(classList, true, "  ", false, " ", " ", false, "  ", false) );
		code.addSourceCode(" \n");
		// add by statement on ID vars	
		code.addSourceCode( code.makeColumnList(IDColumns, true, "  ", false, " ", " ", false, "  ", false) );
		code.addSourceCode(" \n");
		
		// now rename other variables
		CodegenUtils.genNewColNames(code, atomicStatisticsColumns);
		CodegenUtils.genNewColNames(code, intrinsics);
		code.addSourceCode(" rename=(\n");
		for (j = atomicStatisticsColumns.iterator(); j.hasNext();) {
			aCol = (IColumn)j.next();
			code.addSourceCode( genNewColIDName(aCol) + " = " + aCol.getColumnName(false) + " \n");							
		}
		for (j = intrinsics.iterator(); j.hasNext();) {
			aCol = (IColumn)j.next();
			code.addSourceCode( genNewColIDName(aCol) + " = " + aCol.getColumnName(false) + " \n");				
		}
		code.addSourceCode(")) \n");
		code.addSourceCode( CR.formatString("AbstractAggregateTableCG.StatusDataSet",getTable().getLibrary().getLibref(),getTable().getStatusTableName(), CodegenUtils.getSASNameFormOfID( getTable() )));
		code.addSourceCode( CR.formatString("SummaryTableCG.createVerifyAggOutputSetStmt", getReSortedTableName(),classListCode));
		
		// Calculate the aggregate of the atomic statistics columns
		code.addSourceCode( CodegenUtils.genAttribs( atomicStatisticsColumns, true, false,false ) );
		// Accumulators are retained across observations so that sums persist across a by group
		// until the last. row is reached.
		code.addSourceCode( CodegenUtils.retainEachNew( atomicStatisticsColumns ) );
		// Keep track of LastUpdated 
		code.addSourceCode( "  retain " + contribCount + " .;\n" );
		code.addSourceCode( "  retain " + lastUpdated + " .;\n" );
		// CompletedDay is character, so it is retained with a blank initial value rather than a
		// missing numeric dot.
		code.addSourceCode( "  retain " + completedDay + " ' ';\n" );

		// Set default null values for stats
		code.addSourceCode( CodegenUtils.genNullFormat( classList, true ) );
		code.addSourceCode( CodegenUtils.genNullFormat( IDColumns, true ) );
		code.addSourceCode( CodegenUtils.genNullFormat( atomicStatisticsColumns, true ) );

		// The aging high water mark update is only emitted when the table is aged; with no aging
		// column there is nothing to track.
		if ( getTable().isAgingSet() ) {
			code.addSourceCode( CR.formatString("AbstractAggregateTableCG.UpdateAgingHWM",CodegenUtils.getSASNameFormOfID(getTable()),getTable().getAgingColumn().getColumnName(false)) );
		}
		code.addSourceCode( "    if (\n" );
		// The generated condition is true on the first row of any class by group, which resets the
		// accumulators for that group.
		code.addSourceCode( CodegenUtils.dotAndOrVars(classList, true, true) );
		code.addSourceCode( CR.getString("SummaryTableCG.createVerifyAggOutputFirstDot" ) );

		// Set any assignments needed here
		code.addSourceCode( CodegenUtils.assignMissingEachNew( atomicStatisticsColumns ) );
		code.addSourceCode( CodegenUtils.assignMissingEachNew( intrinsics ) );

		code.addSourceCode( "  end;  /* First. processing */\n" );
		
		// reaccumulate on '.' processing    
		code.addCommentLine("reaccumulate atomic statistics");
		// The segment returned by getReaccumCode replaces code, so later additions go to whatever
		// segment it returns.
		code = StatisticColumnCG.getReaccumCode(atomicStatisticsColumns,code,false);
		code.addSourceCode( CR.formatString("SummaryTableCG.createVerifyAggOutputLastDot", contribCount, lastUpdated, completedDay ) );
		// The generated condition mirrors the first. test, using last. to output one reaccumulated
		// row per class combination.
		code.addSourceCode( CodegenUtils.dotAndOrVars(classList, false, true) );
		code.addSourceCode( ") then do;\n" );
		code.addSourceCode( CR.formatString("SummaryTableCG.createVerifyAggOutputObsOut", getReaccumTableName() ));
		
		// The LDATM1 and LDATM2 fragments bracket the status-table read so that the aging datetime
		// is saved and restored around it.
		if ( getTable().isAgingSet() ) {
			code.addSourceCode( CR.formatString("SummaryTableCG.reaccumLDATM1",CodegenUtils.getSASNameFormOfID(getTable())) );
		}
		getReadStatusTableCode( code );
		if ( getTable().isAgingSet() ) {
			code.addSourceCode( CR.formatString("SummaryTableCG.reaccumLDATM2",CodegenUtils.getSASNameFormOfID(getTable())) );
		}
		code.addSourceCode( CR.formatString("SummaryTableCG.createVerifyAggOutputTableTrailer1", 
				getTable().getLibrary().getLibref(),
				getTable().getStatusTableName(), 
				getTable().getSASTableName(),
				tableCodeID));
		SummaryTable[] tableArray = new SummaryTable[1];
		tableArray[0] = getTable();
		// The method takes an array, so this table is wrapped in a one-element array to generate
		// its intermediate table removal.
		TableInitCG.generateRmIntTab( tableArray,code,true );

		code.addSourceCode( CR.formatString("SummaryTableCG.createVerifyAggOutputTableTrailer2", 
				getTable().getLibrary().getLibref(),
				getTable().getStatusTableName(), 
				getTable().getSASTableName(),
				tableCodeID));
		
		// If there are any hash iterator columns, need to update remap them in any existing summary records
		// for this class combination.
		if(getTable().hasPercentileCols()) {
			code.addSourceCode( CR.formatString("SummaryTableCG.remapClassFKeyTable1", 
					getTable().getLibrary().getLibref(),
					getTable().getClassFKTableName(), 
					CodegenUtils.getSASNameFormOfID(getTable())));
			
			//Table hash used to determine class combination's data
			String hashName = getTable().getClassFKTableName();
			code.addSourceCode( CodegenUtils.genAttribs(classList, false,false,false));
			code.addSourceCode( CR.formatString("SummaryTableCG.hashDefineHash", hashName,"a"));
			Iterator i = classList.iterator();
			while(i.hasNext()) {
				aCol = (ITMSColumn)i.next();
				code.addSourceCode( CR.formatString("SummaryTableCG.hashDefineKey",aCol.getColumnName(false),hashName));
				code.addSourceCode( CR.formatString("SummaryTableCG.hashDefineData",aCol.getColumnName(false),hashName));
				// Clear missing values in hash object
				code.addSourceCode( SASCodeHelper.generateCallSetMissing(aCol.getColumnName(false)));
			}
			code.addSourceCode( CR.formatString("SummaryTableCG.hashDefineData","class_fkey",hashName));

			// Clear the iterator value
			code.addSourceCode( SASCodeHelper.generateCallSetMissing("class_fkey"));
			
			code.addSourceCode( CR.formatString("SummaryTableCG.hashDefineDone",hashName));
		
			code.addSourceCode( CR.formatString("SummaryTableCG.remapClassFKeyTable2", 
					getTable().getLibrary().getLibref(),
					getTable().getClassFKTableName(), 
					CodegenUtils.getSASNameFormOfID(getTable())));
		
			HashMap percentileSets = getTable().getAllPercentileColumnSets();
			Set percentileSetDataTableNames = percentileSets.keySet();
		
			i = percentileSetDataTableNames.iterator();
			while(i.hasNext()) {
				String percentileSetDataTableName = (String)i.next();
				List pctlCols = (List)percentileSets.get(percentileSetDataTableName);
			
				// Only need a new table per Pctl Hash Set
				Iterator jt = pctlCols.iterator();
				// As above, only the first column of each set supplies the input column and
				// round-to value for correcting that set's data.
				if(jt.hasNext()) {
					PercentileColumn pctlCol = (PercentileColumn)jt.next();
					code.addSourceCode( CR.formatString("SummaryTableCG.CorrectPercentileSetData", 
							_table.getLibrary().getLibref(),
							percentileSetDataTableName,
							pctlCol.getInputColumn().getColumnName(false),
							pctlCol.getRoundTo(),
							CodegenUtils.getSASNameFormOfID(getTable()),
							getTable().getClassFKTableName()));
				}
			}		
		
			code.addSourceCode( CR.formatString("SummaryTableCG.freeClassFKHash", 
					_table.getLibrary().getLibref(), 
					CodegenUtils.getSASNameFormOfID(getTable()),
					getTable().getClassFKTableName()));			
		}
		code.addSourceCode( CR.getString("SummaryTableCG.createVerifyAggOutputTrailer"));
		
		return code;
	}

	/**
	 * Generate the no-new-data flags for the hash objects: the table hash,
	 * the hashable rank hashes and the percentile hashes.
	 * 
	 * @param code Code buffer to add to
	 * @return ICodeSegment code buffer to add code
	 */
	public ICodeSegment initNoNewDataFlags(ICodeSegment code) {
		// The class and id statistics
		code.addSourceCode(CR.formatString("SummaryTableCG.initNoNewDataForHash",
				CodegenUtils.getSASNameFormOfID(_table)));
		// Every hashable rank column gets its own no-new-data flag, in addition to the one for the
		// table hash.
		List hashRanks = getTable().getHashableRankColumns();
		Iterator i = null;
		if ( hashRanks != null && !hashRanks.isEmpty() ) {
			// Ranks
			i = hashRanks.iterator();
			while (i.hasNext()) {
				RankColumn rCol = (RankColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.initNoNewDataForHash",
						CodegenUtils.getSASNameFormOfID(rCol)));				
			}			
		}
		// Percentile tables add one flag for the class foreign-key hash and one flag per
		// percentile set hash.
		if(getTable().hasPercentileCols()) {
			//Table hash used to determine class combination's data
			code.addSourceCode(CR.formatString("SummaryTableCG.initNoNewDataForHash", _table.getClassFKTableName()));
			
			//One flag per percentile column set
			HashMap percentileSets = getTable().getAllPercentileColumnSets();
			Set percentileSetHashNames = percentileSets.keySet();
			i = percentileSetHashNames.iterator();
			while(i.hasNext()) {
				String percentileSetHashName = (String)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.initNoNewDataForPercentileHash", percentileSetHashName));
			}
		}
		return code;
	}

	/**
	 * Generate the attribute statements such as length needed for the hash object's variables.
	 *
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */
	public ICodeSegment getHashAttribCode(ICodeSegment code) {
		// The output variables are the class, ID, atomic statistic and non-computed intrinsic
		// columns; CompletedDay is dropped because it is not stored in the hash.
		List outputVars = getTable().getAllClassAndIDColumns();
		outputVars.addAll( getTable().getAllAtomicStatisticColumns() );
		outputVars.addAll(SummaryTable.removeComputedColumns( getTable().getIntrinsicColumns() ));
		// remove deletes only the first matching element; if the column is not in the list the
		// call has no effect.
		outputVars.remove(getTable().getColumnWithMatchingName("CompletedDay"));
	    code.addSourceCode( CodegenUtils.genAttribs(outputVars,true,true, false));
	    return code;
	}
	
	/**
	 * Generate the code to define the memory hash object used to aggregate the overall class
	 * and ID variable's statistics.
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */
	public ICodeSegment getHashAggDefineCode(ICodeSegment code) {
		String tableID = CodegenUtils.getSASNameFormOfID(getTable());
		// Column order here is the order of the hash data items: ordered class columns first, then
		// ID, atomic statistics and intrinsics.
		List outputVars = getTable().getOrderedClassColumns();
		outputVars.addAll(getTable().getAllIDColumns());
		outputVars.addAll(getTable().getAllAtomicStatisticColumns());
		outputVars.addAll(SummaryTable.removeComputedColumns( getTable().getIntrinsicColumns() ));
		outputVars.remove(getTable().getColumnWithMatchingName("CompletedDay"));
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHash",tableID,"a"));
		Iterator i = outputVars.iterator();
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData", genNewColIDName(aCol), tableID));
			// Add KEY data tag to class columns only
			if(aCol.getITMSColumnType().equalsIgnoreCase("Class")) {
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineKey", genNewColIDName(aCol), tableID));
			}
		}
        code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineDone",tableID));
	    return code;
	}
	
	
	/**
	 * Generate the code to populate the memory hash object with the overall class and ID variable
	 * statistics.  The code generated will search for the existing entry and update it if found;
	 * otherwise it will insert a new entry.
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */	
	public ICodeSegment getHashAggPopulationCode(ICodeSegment code) {
		String tableID = CodegenUtils.getSASNameFormOfID(getTable());
		String lastUpdated = AbstractAggregateTableCG.genNewColIDName( getTable().getColumnWithMatchingName("LastUpdated") );
		String contribCount = AbstractAggregateTableCG.genNewColIDName( getTable().getColumnWithMatchingName("ContribCount") );
		List classVars = getTable().getOrderedClassColumns();
		List idVars = getTable().getAllIDColumns();
		List atomicStats = getTable().getAllAtomicStatisticColumns();

	    // move over the class vars as keys to be used for a find
		code.addCommentLine("assign class columns to hash elements for find() call ");
		// Class variables with no source are skipped, which leaves their hash key variable
		// unassigned for the find call.
		Iterator i = classVars.iterator();
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			IColumn[] srcCols = aCol.getSources();
			if (srcCols != null && srcCols.length>0) {
				IColumn srcCol = srcCols[0];
				code.addSourceCode(genNewColIDName(aCol) + " = " + srcCol.getColumnName(false) + ";\n");
			}
		}
		
		// Detect any table aging and filter accordingly
		code.addCommentLine("Find in hash and update if valid via age");
		// The find result drives the branch below: found rows are updated, and a missed find falls
		// through to the insert branch.
		code.addSourceCode(CR.formatString("SummaryTableCG.hashAggFind",tableID));
		String agingColumn = null;
		String compCol = null;
		// With aging, a found entry whose age is past the limit is removed rather than updated;
		// the else-do group below handles rows that pass the aging filter.
		if(getTable().isAgingSet()) {
			// agingColumn remains null when the aging column has no source, and compCol is still
			// set, so the filter is generated with a null column name in that case.
			agingColumn = null;
			IColumn[] srcCols = getTable().getAgingColumn().getSources();
			if(srcCols != null && srcCols.length > 0) {
				agingColumn = srcCols[0].getColumnName(false);				
			}
			compCol = "LDATM_" + CodegenUtils.getSASNameFormOfID(getTable());
			code = getAgingFilterIfCode(code, false, agingColumn, compCol);
			code.addSourceCode(CR.formatString("SummaryTableCG.hashAggRemove", getTable().getLibrary().getLibref(), getTable().getTableName(), tableID));
			code = getAgingFilterEndCode(code);
			code.addSourceCode("  else do;");
		}
		
		// accumulate atomic statistics, update last updated/contrib count, copy over ID vars
		StatisticColumnCG.getHashUpdateCode(atomicStats,code);
		IDColumnCG.getHashInsertUpdateCode(idVars,code);
		
		// Compute aging high water mark if needed
		getAgingHWMUpdateCode(code);
		
		// Update object
		code.addSourceCode(CR.formatString("SummaryTableCG.hashAggUpdate",lastUpdated, contribCount, tableID));
		
		// Initialize any hash objects needed for percentile tracking
		if(getTable().hasPercentileCols()) {
			getPercentileHashUpdateCode(code);
		}
		// This closes the aging filter opened above; when no aging filter was opened the end code
		// is expected to generate nothing matching.
		code = getAgingFilterEndCode(code);
		// new data else-do group
		code.addSourceCode(CR.getString("SummaryTableCG.hashAggEndUpdate"));
		
		// Compute aging high water mark if needed
		getAgingHWMUpdateCode(code);
		
		// Store data into hash, update and insert atomic statistics and id values apply aging filter if needed
		code = getAgingFilterIfCode(code, true, agingColumn, compCol);
		StatisticColumnCG.getHashInsertCode(atomicStats,code);
		IDColumnCG.getHashInsertUpdateCode(idVars,code);
		code.addSourceCode(CR.formatString("SummaryTableCG.hashAggEndInsert",lastUpdated, contribCount, tableID));
		
		// Initialize any hash objects needed for percentile tracking
		if(getTable().hasPercentileCols()) {
			getPercentileHashUpdateCode(code);
		}
		
		// end aging filter
		code = getAgingFilterEndCode(code);
		code.addSourceCode("      end;\n");
	    return code;
	}

	/**
	 * Output the hash contents to the table, update the aging high water mark and
	 * age and persist the percentile hashes as needed.
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */	
	public ICodeSegment getHashOutputCode(ICodeSegment code) {
		String tableID = CodegenUtils.getSASNameFormOfID(getTable());
		
		// Length statements are emitted before the memset so the variables written from the hash
		// have defined lengths in the output table.
		code.addSourceCode( CR.getString("SummaryTableCG.hashDiagnosticsLengthStmts"));
		
		// dump the hash contents into the table
		code.addSourceCode( CR.formatString("SummaryTableCG.hashMemset", tableID,getTable().getLibrary().getLibref(), getTable().getTableName()));
		
		// Update aging HWM
		code = getHashOutputAgingHWMCode(code);
		
		// Age and persist percentile hash sets as needed
		if(getTable().hasPercentileCols()) {
			code.addCommentLine("Age and persist percentile hashes as needed");
			String classHashName = getTable().getClassFKTableName();
			String cleanupClassHashName = getTable().getClassFKCleanupHashName();
			String cleanupFKHashName = getTable().getFKCleanupHashName();
			HashMap percentileSets = getTable().getAllPercentileColumnSets();
			Set percentileSetHashNames = percentileSets.keySet();
			Iterator i = null;
			// With aging, class combinations and foreign keys that have aged out are collected
			// into cleanup hashes first, then removed from each percentile set hash before the
			// hashes are saved.
			if(getTable().isAgingSet()) {
				code.addSourceCode(CR.formatString("SummaryTableCG.hashPctlClassAging1", tableID, classHashName));
				code = getAgingFilterIfCode(code, false, AbstractAggregateTableCG.genNewColIDName(getTable().getAgingColumn()), "LDATM_" + CodegenUtils.getSASNameFormOfID(getTable()));			
				code.addSourceCode(CR.formatString("SummaryTableCG.hashPctlClassAging2", cleanupClassHashName, cleanupFKHashName));
				code = getAgingFilterEndCode(code);
				code.addSourceCode(CR.formatString("SummaryTableCG.hashPctlClassAging3", tableID, cleanupClassHashName, classHashName));
				
				i = percentileSetHashNames.iterator();
				while(i.hasNext()) {
					String percentileSetHashName = (String)i.next();
					// The cleanup hash name is the percentile set hash name with its first "PCTL"
					// replaced by "DEL", for example "X_PCTL_1" becomes "X_DEL_1"; the same rule
					// is used in getPercentileSetHashDefineCode.
					String cleanupHashName = percentileSetHashName.replaceFirst("PCTL", "DEL");
					code.addSourceCode(CR.formatString("SummaryTableCG.hashPctlClassAging4", percentileSetHashName, cleanupFKHashName, cleanupHashName));
				}
				code.addSourceCode(CR.formatString("SummaryTableCG.hashPctlClassAging5", cleanupFKHashName));			
			}

			// Persist the class hash and the percentile set hashes
			code.addSourceCode(CR.formatString("SummaryTableCG.hashMemset", classHashName,getTable().getLibrary().getLibref(), classHashName));
			i = percentileSetHashNames.iterator();
			while(i.hasNext()) {
				String percentileSetHashName = (String)i.next();
				code.addSourceCode( CR.formatString("SummaryTableCG.PercentileHashMemset",percentileSetHashName,getTable().getLibrary().getLibref(),percentileSetHashName));
			}
		}
	    return code;
	}
	
	/**
	 * Genrate a hash object used to map class column information to a percentile hash object
	 * and a hash object used to watch for aging
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */	
	public ICodeSegment getHashClassListDefineCode(ICodeSegment code) {
		String hashName = getTable().getClassFKTableName();
		String tableID = CodegenUtils.getSASNameFormOfID(getTable());
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHashLoad", hashName,getTable().getLibrary().getLibref(),tableID));
		List classVars = getTable().getOrderedClassColumns();
		
		// Set the hash lookup by keys on the CLASS column list
		Iterator i = classVars.iterator();
		while(i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHashLoadKeyRename",aCol.getColumnName(false),genNewColIDName(aCol)));
		}
		// The hash is ordered ascending ("a") on the class keys defined below.
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHashOrder","a"));
		i = classVars.iterator();
		while(i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineKey",genNewColIDName(aCol),hashName));
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData",genNewColIDName(aCol),hashName));
		}
		// Besides the class values, each class-combination entry carries the percentile foreign
		// key that links it to rows in the percentile set hashes.
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData","pctl_fkey_" + tableID,hashName));
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineDone",hashName));

		// Define a special table for dealing with aging out class variable combinations
		hashName = getTable().getClassFKCleanupHashName();
		code.addCommentLine("Keep track of class combination age-out data");				
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHash",hashName,"a"));
		i = classVars.iterator();
		while(i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineKey",genNewColIDName(aCol),hashName));			
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData",genNewColIDName(aCol),hashName));
		}
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineDone",hashName));			
		
		// Define a special table for dealing with aging out foreign keys
		hashName = getTable().getFKCleanupHashName();
		code.addCommentLine("Keep track of foreign key age-out data");				
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHash",hashName,"a"));
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineKey","pctl_fkey_" + tableID,hashName));			
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData","pctl_fkey_" + tableID,hashName));			
		code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineDone",hashName));			
		
		return code;
	}

	/**
	 * Generate a hash object for each percentile set where a percentile set is defined
	 * by a unique column and round to value.
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */	
	public ICodeSegment getPercentileSetHashDefineCode(ICodeSegment code) {
		
		// Need to create a hash per percentile column data set
		
		// Buffer used to store any needed code to attach to the end
		StringBuffer cleanupHashCode = new StringBuffer();
		
		//Create a hash table per percentile column set
		HashMap percentileSets = getTable().getAllPercentileColumnSets();
		Set percentileSetHashNames = percentileSets.keySet();
		Iterator i = percentileSetHashNames.iterator();
		while(i.hasNext()) {
			String percentileSetHashName = (String)i.next();
			List pctlCols = (List)percentileSets.get(percentileSetHashName);

			// Only need a new table per Pctl Hash Set
			Iterator j = pctlCols.iterator();
			// A percentile set with no columns produces neither a hash nor a cleanup hash.
			if(j.hasNext()) {
				PercentileColumn pctlCol = (PercentileColumn)j.next();
				code.addSourceCode(CR.formatString(
						"SummaryTableCG.definePercentileHashSetLoad",
						percentileSetHashName,
						CodegenUtils.getSASNameFormOfID(getTable()),
						getTable().getLibrary().getLibref()));
				
				//Create the cleanup table for this percentile hash set
				String cleanupHashName = percentileSetHashName.replaceFirst("PCTL", "DEL");
				cleanupHashCode.append(CR.formatString(
						"SummaryTableCG.defineCleanupPercentileHashSet",
						cleanupHashName,
						percentileSetHashName,
						CodegenUtils.getSASNameFormOfID(getTable())));				
			}
		}
		
		//Add the cleanup code - percentile hash cleanup hashes
		code.addSourceCode(cleanupHashCode);
		return code;
	}
	
	/**
	 * Generate code into a data step that validates the class FK hash object and loads
	 * the FK into that hash object.  The class FK hash object is used to manage the process
	 * of dynamic percentile set hash objects.  
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */
	 public ICodeSegment getPercentileHashUpdateCode(ICodeSegment code) {
		String classFKHashName = getTable().getClassFKTableName();
		
		//Get the percentile hash set table definitions
		HashMap percentileSets = getTable().getAllPercentileColumnSets();
		Set percentileSetHashNames = percentileSets.keySet();
		
		// Find the the class fk hash to retrieve the FK, set the missing flag 
		code.indent();
		code.addSourceCode( CR.formatString("SummaryTableCG.hashAggFind",classFKHashName));
						
		// populate existing percentile hashes -
		Iterator i = percentileSetHashNames.iterator();
		while(i.hasNext()) {
			String percentileSetHashName = (String)i.next();									
			List pctlCols = (List)percentileSets.get(percentileSetHashName);

			// Only need a new table per Pctl Hash Set
			Iterator j = pctlCols.iterator();
			if(j.hasNext()) {
				PercentileColumn pctlCol = (PercentileColumn)j.next();
				code.addSourceCode(CR.formatString(
						"SummaryTableCG.percentileSetPopulateExistingClass",
						percentileSetHashName,
						pctlCol.getInputColumn().getColumnName(false),
						pctlCol.getRoundTo(),
						classFKHashName,
						CodegenUtils.getSASNameFormOfID(getTable())));																			
			}
		}
			
		// Get a new class fk, populate the class fk hash and set the found flag
		// spin through percentile hashes and populate them as needed
		code.addSourceCode(CR.formatString("SummaryTableCG.percentilePopulateNewClass",classFKHashName,CodegenUtils.getSASNameFormOfID(getTable())));																				
		i = percentileSetHashNames.iterator();
		while(i.hasNext()) {
			String percentileSetHashName = (String)i.next();
			List pctlCols = (List)percentileSets.get(percentileSetHashName);

			// Only need a new table per Pctl Hash Set
			Iterator j = pctlCols.iterator();
			if(j.hasNext()) {
				PercentileColumn pctlCol = (PercentileColumn)j.next();
				code.addSourceCode(CR.formatString(
						"SummaryTableCG.percentileSetPopulateNewClass",
						percentileSetHashName,
						pctlCol.getInputColumn().getColumnName(false),
						pctlCol.getRoundTo()));											
			}
		}
		
		code.unIndent();
		// This end closes the do group opened inside the percentilePopulateNewClass fragment.
		code.addSourceCode("end; /* new class FK */ \n");
		return code;
	 }
	
	 /**
	  * The most weighty code gen method for the data transformation.  This generates
	  * code to read old data and optionally join it with the newly consolidated data
	  * in the new data table incorporating non-atomic statistics, percetages, percentage
	  * change, lag, and aging.
	  * @param code Code buffer to add to
	  * @param loadDataFromHash Whether the new data is first loaded from the hash object
	  * @return ICodeSegment containing the newly added code
	  * @throws CodegenException
	  */
	public ICodeSegment getStatisticsMergeCode(ICodeSegment code, boolean loadDataFromHash) throws CodegenException {
		String tableID = CodegenUtils.getSASNameFormOfID(getTable());
		List classVars = getTable().getOrderedClassColumns();
		List IDVars = getTable().getAllIDColumns();
		List atomicStats = getTable().getAllAtomicStatisticColumns();
		List nonAtomicStats = getTable().getAllNonAtomicStatisticColumns();
		List intrinsics = SummaryTable.removeComputedColumns(getTable().getIntrinsicColumns());
		List pctChgCols = getTable().getAllPercentChangeColumns();
		List pctlCols = getTable().getAllPercentileColumns();
		List movingStatCols = getTable().getAllMovingStatisticColumns();
		List hashRanks = getTable().getHashableRankColumns();
		List thisSetPctlCols = null;

		List inputVars = new ArrayList();
		inputVars.addAll(atomicStats);
		inputVars.addAll(intrinsics);
		// CompletedDay is taken out of the merge inputs because it is derived later by
		// getCompletedDayCode, not carried in from the new data.
		inputVars.remove(getTable().getColumnWithMatchingName("CompletedDay"));

		if (loadDataFromHash) {
			// Skip to the finish label if an upstream task was cancelled
			code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc","gt",4,"privateFinish"));			
			code = getLoadNewDataFromHashCode(code, tableID, classVars, IDVars, inputVars);
		}
		
		// Skip to the finish label before the merge if an upstream task was cancelled
		code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc","gt",4,"privateFinish"));
		
		List outputVars = new ArrayList();
		outputVars.addAll(inputVars);
		outputVars.addAll(pctlCols);
		outputVars.addAll(nonAtomicStats);
		outputVars.addAll(pctChgCols);
		outputVars.addAll(movingStatCols);
		// CompletedDay is added and then removed before the rename list is generated; the list
		// that follows never contains it.
		outputVars.add(getTable().getColumnWithMatchingName("CompletedDay"));

		// open table that can be updated
		code.addSourceCode(CR.formatString("SummaryTableCG.statisticsMergeCode1",getTable().getStatisticsTableName()));
		    
		// add by statement on class vars
		outputVars.remove(getTable().getColumnWithMatchingName("CompletedDay"));
		code.addSourceCode( code.makeColumnList(classVars, true, "  ", false, " ", " ", false, "  ", false));
		code.addSourceCode(" \n   ");

		// add by statement on ID vars	
		code.addSourceCode( code.makeColumnList(IDVars, true, "  ", false, " ", " ", false, "  ", false));
		code.addSourceCode(" \n   ");
		
		// rename statistics to not collide with incoming table
		code = CodegenUtils.genNewColNames(code, outputVars);
		code.addSourceCode("\n    rename=(\n");
		Iterator i = outputVars.iterator();
		code.indent(4);
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			code.addSourceCode(genNewColIDName(aCol) + " = " + aCol.getColumnName(false) + " \n" );
		}
		code.addSourceCode("));\n");
		code.unIndent(4);

		// Detect any table aging and filter accordingly
		String agingColumn = null;
		// With aging, the kept rows come from the intermediate status table and the aging column
		// name is passed to the aging filter further down.
		if(getTable().isAgingSet()) {
			// get kept data.
			code.addSourceCode(CR.formatString("SummaryTableCG.statisticsMergeCode2",getIntermediateStatusTableName()));
			agingColumn = getTable().getAgingColumn().getColumnName(false);
		}
		
		// Create by statement input variables
		code.addSourceCode( CodegenUtils.genAttribs(classVars,false,false,false));
		code.addSourceCode( CodegenUtils.genAttribs(IDVars,false,false,false));
		
		// Any start initialization here
		if((hashRanks != null && !hashRanks.isEmpty()) || getTable().hasPercentileCols()) {
			// Force this data step to do all we need only on the first run
			code.addSourceCode(CR.getString("SummaryTableCG.hashAggStartInit"));
		}
		
		// add initialization of hash objects for class variables and percentile iterator key if exists, but only if FIRST run
		if(getTable().hasPercentileCols()) {
			classVars = getTable().getOrderedClassColumns();
			code.addSourceCode(CodegenUtils.genAttribs( classVars,true,true,true));
			code.addSourceCode( "length pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()) + " 8;\n");
			// The self-assignment ensures pctl_fkey_ has a value before the hash is declared,
			// which keeps SAS from reporting it as uninitialized.
			code.addSourceCode( "pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()) + "=pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()) + ";\n");

			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHashMemget", getTable().getClassFKTableName()));
			i = classVars.iterator();
			while(i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineKey",AbstractAggregateTableCG.genNewColIDName(aCol),getTable().getClassFKTableName()));
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData",AbstractAggregateTableCG.genNewColIDName(aCol),getTable().getClassFKTableName()));
			}
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData","pctl_fkey_" + tableID,getTable().getClassFKTableName()));
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineDone",getTable().getClassFKTableName()));
			code.addSourceCode( "  %end;\n");
			
			HashMap percentileSets = getTable().getAllPercentileColumnSets();
			Set percentileSetHashNames = percentileSets.keySet();
			i = percentileSetHashNames.iterator();
			while(i.hasNext()) {
				String percentileSetHashName = (String)i.next();
				thisSetPctlCols = (List)percentileSets.get(percentileSetHashName);
				// Only need a new table per Pctl Hash Set
				Iterator j = thisSetPctlCols.iterator();
				if(j.hasNext()) {
					PercentileColumn pctlCol = (PercentileColumn)j.next();
					code.addSourceCode(CR.formatString("SummaryTableCG.definePercentileHashSetMemget",percentileSetHashName,CodegenUtils.getSASNameFormOfID(getTable())));
				}					
			}
		}
		// Set up hashing for ranking
		if(hashRanks != null && !hashRanks.isEmpty()) {
			// Rank Attributes
			code.addCommentLine("Initialize ranking hash objects");
			code.addSourceCode(CodegenUtils.genAttribs( hashRanks,false,true,false));
			i = hashRanks.iterator();			
			while(i.hasNext()) {
				RankColumn rCol = (RankColumn)i.next();
				// Each rank hash is ordered by the ranked value, ascending or descending to match
				// the rank type; any type other than "Ascending" is ordered descending.
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHash", CodegenUtils.getSASNameFormOfID(rCol),rCol.getRankType().equalsIgnoreCase("Ascending")?"a":"d"));
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineKey", ((ITMSColumn)rCol.getRankedColumn()).getColumnName(false),CodegenUtils.getSASNameFormOfID(rCol)));					
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData", rCol.getRankedColumn().getColumnName(false),CodegenUtils.getSASNameFormOfID(rCol)));
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData", rCol.getColumnName(false),CodegenUtils.getSASNameFormOfID(rCol)));					
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineDone", CodegenUtils.getSASNameFormOfID(rCol)));
			}
		}		

		// Any end of initialization code
		if((hashRanks != null && !hashRanks.isEmpty()) || getTable().hasPercentileCols()) {
			code.addSourceCode(CR.getString("SummaryTableCG.hashAggStopInit"));
		}
		
		// ID columns are added to inputVars and outputVars only after the rename lists above are
		// built, so they are renamed only in the merge that follows.
		inputVars.addAll(IDVars);
		outputVars.addAll(IDVars);
		
		// Set up  by statement on class variables for preformation of stats
		code.addSourceCode(CR.formatString("SummaryTableCG.statisticsMergeCode3",
				getNewDataTableName(),
				getTable().getLibrary().getLibref(),
				getTable().getSASTableName(),
				getTable().isPurgeOnLoad()?"0":"MAX",
				getReaccumTableName(), 
				getRestructureTableName()));

		code.addSourceCode( code.makeColumnList(classVars, true, "  ", false, " ", " ", false, "  ", false));
		code.addSourceCode(" \n ");
		code.addSourceCode( code.makeColumnList(inputVars, true, "  ", false, " ", " ", false, "  ", false));
		code.addSourceCode("  rename=(\n" );
		// Each old-name variable is assigned to itself so that SAS does not write an
		// uninitialized-variable note when a by group has no old rows.
		StringBuffer avoidUninitializedMsg = new StringBuffer("/* avoid uninitialized message*/\n");
		i = inputVars.iterator();
		code.indent(4);
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			// Old data is renamed to the old-name forms so it can be combined with the new-name
			// columns loaded from the new data table.
			code.addSourceCode( aCol.getColumnName(false) + " = " + genOldColIDName(aCol) + " \n" );
			avoidUninitializedMsg.append(genOldColIDName(aCol)).append(" = ").append(genOldColIDName(aCol)).append(" ; \n");
		}
		code.unIndent(4);
		code.addSourceCode(")) end=_last;\n  by ");
		code.addSourceCode( code.makeColumnList(getTable().getOrderedClassColumns(), true, "  ", false, " ", " ", false, "  ", false) + ";\n" );
		code.addSourceCode(avoidUninitializedMsg);

		// Initialize
		code.addSourceCode( CodegenUtils.genNullFormat(classVars, false));
		code.addSourceCode( CodegenUtils.genNullFormat(IDVars, true));		
		code.addSourceCode( CodegenUtils.genNullFormat(atomicStats, true));
		code.addSourceCode( CodegenUtils.genNullFormat(nonAtomicStats, true));

		// Detect any table aging and filter accordingly
		String compCol = "LDATM";
		// With no aging, agingColumn is null here; the filter still gets "LDATM" as its comparison
		// column.
		code = getAgingFilterIfCode(code, true, agingColumn, compCol);

		code.addSourceCode(CR.getString("SummaryTableCG.statisticsMergeCode4"));
		
		// combine atomic statistics
		code.addCommentLine(" combine new and old");
		i = intrinsics.iterator();
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			String oldColName = genOldColIDName(aCol);
			String newColName = genNewColIDName(aCol);
			// ContribCount is combined as a sum of old and new, while LastUpdated takes the larger
			// of the two; other intrinsics are not combined here.
			if (aCol.getColumnName(false).equalsIgnoreCase("ContribCount")) {
				code = code.addSourceCode(CR.formatString("StatisticColumnCG.HashUpdateViaSum", newColName, oldColName));
			}
			if (aCol.getColumnName(false).equalsIgnoreCase("LastUpdated")) {
				code = code.addSourceCode(CR.formatString("StatisticColumnCG.HashUpdateMAX", newColName, oldColName));
			}
		}
		StatisticColumnCG.getReaccumCode(atomicStats,code,true);

		code.addSourceCode(CR.getString("SummaryTableCG.statisticsMergeCode5"));


		// move old to new for calculation & output
		code.addCommentLine("move old to new for computation and output");
		// Old values are copied into the new names so the statistics and output code that follows
		// sees one set of variables whatever branch was taken.
		i = inputVars.iterator();
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			code.addSourceCode(genNewColIDName(aCol) + " = " + genOldColIDName(aCol) + ";\n");
		}
		
		
		// assign ID vars to new col names.
		code.addSourceCode("end;\n");
		code.addCommentLine("Final ID variable assignment");
		i = IDVars.iterator();
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			// ID variables go back to their real names from the new-name forms, so the output row
			// carries the merged ID values.
			code.addSourceCode(aCol.getColumnName(false) + " = " + AbstractAggregateTableCG.genNewColIDName(aCol) + ";\n");
		}

		// Compute percentiles
		if(getTable().hasPercentileCols()) {
			code.addCommentLine("Compute percentiles");
			i = classVars.iterator();
			// assign class vars to new col names.
			while (i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				code.addSourceCode(CR.formatString("StatisticColumnCG.HashInitAssignAsValue",AbstractAggregateTableCG.genNewColIDName(aCol),aCol.getColumnName(false)));
			}
			code.addSourceCode(CR.formatString("SummaryTableCG.percentileFindFKey",
					getTable().getClassFKTableName(),
					CodegenUtils.getSASNameFormOfID(getTable())));
	
			// Now add percentile code
			HashMap percentileSets = getTable().getAllPercentileColumnSets();
			Set percentileSetHashNames = percentileSets.keySet();
			i = percentileSetHashNames.iterator();
			while(i.hasNext()) {
				String percentileSetHashName = (String)i.next();
				// Names are derived from the set hash name, for example "T_PCTL_3" gives the total
				// name "T_TOT_3" and the set ID "T3".
				String sumName = percentileSetHashName.replaceAll("_PCTL", "_TOT");
				String hashSetID = percentileSetHashName.replaceFirst("_PCTL_", "");
				code.addSourceCode(CR.formatString(
						"SummaryTableCG.percentileHashSetTotalForByGroup",
						percentileSetHashName,
						sumName,
						hashSetID,
						CodegenUtils.getSASNameFormOfID(getTable())));										
				thisSetPctlCols = (List)percentileSets.get(percentileSetHashName);
				Iterator j = thisSetPctlCols.iterator();
				while ( j.hasNext()) {
					PercentileColumn pCol = (PercentileColumn)j.next();
					// Each percentile is reset before the set is iterated; the iteration then
					// fills the values against the set total and requested percentile.
					code.addSourceCode( CR.formatString("SummaryTableCG.percentileResetValues",
							AbstractAggregateTableCG.genNewColIDName(pCol),
							CodegenUtils.getSASNameFormOfID(pCol),
							sumName,
							pCol.getRequestedPercentile()));
				}
				code.addSourceCode(CR.formatString(
						"SummaryTableCG.percentileHashSetIterateForCalculation",
						percentileSetHashName,
						sumName,
						hashSetID,
						CodegenUtils.getSASNameFormOfID(getTable())));
						
								j = thisSetPctlCols.iterator();
								while ( j.hasNext()) {
									PercentileColumn pCol = (PercentileColumn)j.next();
									code.addSourceCode( CR.formatString("SummaryTableCG.percentileSetValues",
											AbstractAggregateTableCG.genNewColIDName(pCol),
											CodegenUtils.getSASNameFormOfID(pCol),
											sumName,
											percentileSetHashName));
								}
								code.addSourceCode(CR.formatString("SummaryTableCG.percentileHashSetEndIterateForCalculation",hashSetID));

								// Now create the "last" percentile values
								j = thisSetPctlCols.iterator();
								while ( j.hasNext()) {
									PercentileColumn pCol = (PercentileColumn)j.next();
									code.addSourceCode( CR.formatString("SummaryTableCG.percentileSetLastValues",
											AbstractAggregateTableCG.genNewColIDName(pCol),
											CodegenUtils.getSASNameFormOfID(pCol),
											percentileSetHashName));
								}
							}
							code.addSourceCode("end;\n");
						}
						
						// do any necessary simple computation of totals, etc. for hash
						// Now write the data	
							
						code.addCommentLine("computation and output code goes here");
						code.indent(4);
						
						StatisticColumnCG.getHashNonAtomicStatisticsCode(nonAtomicStats, code);
						// Order matters: non-atomic statistics are computed before CompletedDay,
						// lag values and rank keys, and all before the row is output.
						code = getCompletedDayCode(code);
						code = getLagProcessingCode(classVars, pctChgCols, movingStatCols, code);
						code = getHashRankSetKeysCode(hashRanks,code);
						code.addSourceCode("output WORK." + getTable().getStatisticsTableName() + ";\n");
						code.unIndent(4);
						code = getAgingFilterEndCode(code);

						code.addCommentLine("_LAST processing");
						// On the last row the rank hashes, class FK hash and percentile set hashes
						// are saved, after every row has updated them.
						code.addSourceCode("if (_last) then do;");
						// hashRanks is iterated without a null check here, so a null rank list
						// fails at generation time.
						i = hashRanks.iterator();
						while(i.hasNext()) {
							RankColumn rCol = (RankColumn)i.next();
							code.addSourceCode(CR.formatString("SummaryTableCG.hashRankMemset",CodegenUtils.getSASNameFormOfID(rCol),rCol.getColumnName(false),rCol.getRankedColumn().getColumnName(false)));
						}							
						if(getTable().hasPercentileCols()) {
							code.addSourceCode(CR.formatString("SummaryTableCG.hashMemset",
									getTable().getClassFKTableName(),getTable().getLibrary().getLibref(),getTable().getClassFKTableName()));
									
							HashMap percentileSets = getTable().getAllPercentileColumnSets();
							Set percentileSetHashNames = percentileSets.keySet();
							i = percentileSetHashNames.iterator();
							while(i.hasNext()) {
								String percentileSetHashName = (String)i.next();
								code.addSourceCode( CR.formatString("SummaryTableCG.PercentileHashMemset",percentileSetHashName,getTable().getLibrary().getLibref(),percentileSetHashName));
							}
						}											
						code.addSourceCode("end;");
						code.addSourceCode("run;");
						
						// insure output table has no missings
						code.addSourceCode( CR.formatString("AbstractAggregateTableCG.CheckStatusDataSet",
								"WORK", 
								getTable().getStatisticsTableName()));
						return code;
					}
					
					
	/**
	 * Generate the code that loads the new (pre-aggregated) data from the hash
	 * object into the new data table.
	 * @param code Code buffer to add to
	 * @param tableID Table identifier
	 * @param classVars List of class variables
	 * @param IDVars List of ID variables
	 * @param otherHashCols List of other columns stored in the hash object
	 * @return ICodeSegment containing the newly added code
	 * @throws CodegenException
	 */
	private ICodeSegment getLoadNewDataFromHashCode(ICodeSegment code, String tableID, List classVars, List IDVars, List otherHashCols) throws CodegenException {
		// Memget values from hash to get new data (pre-aggregated) if it exists.
		code.addSourceCode(CR.formatString("SummaryTableCG.hashMemget1",
				getTable().getLibrary().getLibref(),
				getNewDataTableName(),
				getTable().getStatusTableName(),
				getIntermediateStatusTableName()));

		// add key setups
		Iterator i = classVars.iterator();
		while (i.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)i.next();
			code.addSourceCode( AbstractAggregateTableCG.genNewColIDName(aCol) + " = " + aCol.getColumnName(false) + "\n");
		}
		
		code.addSourceCode(CR.formatString("SummaryTableCG.hashMemget2",
				getNewDataTableName()));
		
	    // Generate the formatted lists
		code.addSourceCode( CodegenUtils.genAttribs( classVars, true, true,false ) );
	  	code.addSourceCode( CodegenUtils.genAttribs( IDVars, true, true,false ) );
	  	code.addSourceCode( CodegenUtils.genAttribs( otherHashCols, true, true,false ) );
		          
		code.addSourceCode(CR.formatString("SummaryTableCG.hashMemget3",
				getNewDataTableName(),
				tableID,
				getIntermediateStatusTableName()));
		return code;
	}
	
	/**
	 * Generate the code necessary for ranking when the ranking columns are stored in 
	 * hash objects.  This is dependent upon the current data row's class variables
	 * being setup and available.
	 * @param rankCols List of rank columns
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 * @throws CodegenException
	 */
	private ICodeSegment getHashRankSetKeysCode(List rankCols, ICodeSegment code) throws CodegenException {
		RankColumn rCol = null;
		Iterator i = rankCols.iterator();
		while(i.hasNext()) {
			rCol = (RankColumn)i.next();
			// only rank completed periods when requested
			boolean bCompletedDay = ( rCol.isRankOnlyCompletedPeriod() && _table.isAgingSet() && _table.isCompletedPeriod() );
			if (bCompletedDay) {
				code.addSourceCode(CR.formatString("SummaryTableCG.IfCompletedPeriod",
				"CompletedDay"));

			}			
			code.addSourceCode(CR.formatString("SummaryTableCG.hashRankAddKeyValue",
					CodegenUtils.getSASNameFormOfID(rCol),
					rCol.getRankedColumn().getColumnName(false),
					rCol.getColumnName(false)));
			if (bCompletedDay) {
				code.addSourceCode("  end;\n");
			}			

		}
		return code;
	}

	private ICodeSegment getLagProcessingCode(List classVars, List pctChgCols, List movingStatCols, ICodeSegment code) throws CodegenException {
		
		// If any lag processing needs to be done
		if(getTable().hasLagCols() && getTable().isAgingSet() ) {
			// attribute stats computed for percent change and moving statistics
			code.addSourceCode( CodegenUtils.genAttribs(pctChgCols, true, true,false ) );
			code.addSourceCode( CodegenUtils.genNullFormat(pctChgCols, true ) ); 		
			code.addSourceCode( CodegenUtils.genAttribs(movingStatCols, true, true,false ) );
			code.addSourceCode( CodegenUtils.genNullFormat(movingStatCols, true ) ); 		

			Iterator i = null;
			
			// lag current stats for class variables for change & moving statistics
			// the aging column is excluded from the list
			i = classVars.iterator();
			while (i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				// The aging column changes on every period, so it is not lagged; lagging it would
				// make the class-change test below true on every row.
				if (!aCol.isAgingColumn()) {
					code.addSourceCode(CR.formatString("SummaryTableCG.LagStatement", 
							AbstractAggregateTableCG.genLagColIDName(aCol),
							aCol.getColumnName(false)));
				}
			}
			
			HashMap movingData = new HashMap();
			i = movingStatCols.iterator();
			while (i.hasNext()) {
				MovingStatisticColumn aCol = (MovingStatisticColumn)i.next();
				ITMSColumn srcCol = (ITMSColumn)aCol.getInputColumn();
				// Array depth is one less than the number of periods, for example a 5-period
				// moving mean keeps 4 earlier values.
				Integer numPeriods = new Integer(aCol.getNumberOfPeriods()).intValue() - 1;
				if (movingData.containsKey(srcCol)) {
					Integer curMax = (Integer)movingData.get(srcCol);
					// compareTo returns 1 only when numPeriods is larger, so each source column
					// keeps the deepest depth asked for by any of its moving statistics.
					if(numPeriods.compareTo(curMax)==1) {
						movingData.put(srcCol, numPeriods);
					}
				}
				else {
					movingData.put(srcCol, numPeriods);
				}
			}
									
			// Set up data arrays, lags & pct changed for % Change & Moving Mean & Moving Std
			List pctChgSrcCols = new ArrayList();
			i = pctChgCols.iterator();
			while (i.hasNext()) {
				PercentChangeColumn aCol = (PercentChangeColumn)i.next();
				IColumn srcCol = aCol.getInputColumn();
				pctChgSrcCols.add(srcCol);
			}
			Set keySet = movingData.keySet();
			// Lag arrays are defined, filled and reset in the same key order, because all three
			// loops use this one keys array.
			Object[] keys = keySet.toArray();
			for(int pos = 0; pos < keys.length; pos += 1) {
				ITMSColumn key = (ITMSColumn)keys[pos];
				Integer maxValue = (Integer)movingData.get(key);
				String varID = CodegenUtils.getSASNameFormOfID(key);
				code.addSourceCode(CR.formatString("SummaryTableCG.DefineLagArray",varID,maxValue.toString()));				
			}
			code.addSourceCode(CR.formatString("SummaryTableCG.LagCountRetain", CodegenUtils.getSASNameFormOfID(getTable())));			
			// Lag and dif the percent change source columns
			i = pctChgSrcCols.iterator();
			// pctChgSrcCols was built from pctChgCols in order, so i and j stay paired one to one.
			Iterator j = pctChgCols.iterator();
			while (i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				ITMSColumn bCol = (ITMSColumn)j.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.LagStatement",
						AbstractAggregateTableCG.genLagColIDName(bCol),
						AbstractAggregateTableCG.genNewColIDName(aCol)));
				code.addSourceCode(CR.formatString("SummaryTableCG.DifStatement",
						AbstractAggregateTableCG.genDifColIDName(bCol),
						AbstractAggregateTableCG.genNewColIDName(aCol)));		
			}

			for(int pos = 0; pos < keys.length; pos += 1) {
				ITMSColumn key = (ITMSColumn)keys[pos];
				String varID = CodegenUtils.getSASNameFormOfID(key);
				code.addSourceCode(CR.formatString("SummaryTableCG.ComputeLags",varID));
			}		
			
			// This removes the aging column from the list passed in by the caller, so the caller's
			// class list changes after this call.
			classVars.remove(getTable().getAgingColumn());
			i = classVars.iterator();
			boolean ifNeeded = false;
			// With no class columns besides the aging column, the lag arrays and counters are
			// reset only on the first row of the step.
			if (i.hasNext()) {
				code.addSourceCode("  if (not(");
				ifNeeded = true;
			}
			else {
				code.addSourceCode("  if (not(_N_ > 1");
				ifNeeded = true;
			}
			while (i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.LagIfClause",
						AbstractAggregateTableCG.genLagColIDName(aCol),
						aCol.getColumnName(false)));
					// " AND " goes only between clauses, for example three class columns give two
					// ANDs.
					if (i.hasNext()) {
					   code.addSourceCode(" AND \n");
				    }
			}
			if (ifNeeded) {
				code.addSourceCode(")) then do;");
			}
			
			for(int pos = 0; pos < keys.length; pos += 1) {
				ITMSColumn key = (ITMSColumn)keys[pos];
				Integer maxValue = (Integer)movingData.get(key);
				String varID = CodegenUtils.getSASNameFormOfID(key);
				code.addSourceCode(CR.formatString("SummaryTableCG.ResetLagArray",varID,maxValue.toString()));				
			}
			
			// Then percent change values
			i = pctChgCols.iterator();
			while (i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.ResetPctChgValues",CodegenUtils.getSASNameFormOfID(aCol)));
			}
			
			// Reset number of periods counter
			code.addSourceCode(CR.formatString("SummaryTableCG.LagCountReset", CodegenUtils.getSASNameFormOfID(getTable())));						
			
			if (ifNeeded) {
				code.addSourceCode("end;\n");
			}
			
			// Add one to lag count
			code.addSourceCode(CR.formatString("SummaryTableCG.LagCountIncrement", CodegenUtils.getSASNameFormOfID(getTable())));						
			
			// Finish %Change
			j = pctChgCols.iterator();
			while (j.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)j.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.PctChangeCode",
						AbstractAggregateTableCG.genNewColIDName(aCol),
						AbstractAggregateTableCG.genDifColIDName(aCol),
						AbstractAggregateTableCG.genLagColIDName(aCol),
						CodegenUtils.getSASNameFormOfID(getTable())));		
			}
						
			// Finish moving means & std
			i = movingStatCols.iterator();
			while (i.hasNext()) {
				MovingStatisticColumn aCol = (MovingStatisticColumn)i.next();
				ITMSColumn srcCol = (ITMSColumn)aCol.getInputColumn();
				Integer numPeriods = new Integer(aCol.getNumberOfPeriods());
				Integer arrayDepth = new Integer(numPeriods.intValue() - 1);
				code.addSourceCode(CR.formatString("SummaryTableCG.MovingStatCode",
						AbstractAggregateTableCG.genNewColIDName(aCol),
						numPeriods.toString(),
						aCol.getITMSColumnType().equals("MA")?"mean":"std",
						CodegenUtils.getSASNameFormOfID(getTable()),
						CodegenUtils.getSASNameFormOfID(srcCol),
						arrayDepth.toString()));		
				
			}			
		}
		return code;
	}
			
	/**
	 * Generate the Proc Rank code for each ranking set that is not done via
	 * in-line ranking with hash objects, then the format code for any hashable ranks.
	 * @param code Code buffer to add to
	 * @return ICodeSegment containing the newly added code
	 */
	public ICodeSegment getRankCode(ICodeSegment code) {
		// Rank invocations are rebuilt on every call, replacing earlier ones, while the output
		// names are appended to _rankOutputs; calling this twice lists each output twice.
		_rankInvocations = createRankInvocations();
		if (_rankInvocations != null && _rankInvocations.length > 0) {
			// generate the ranking code to invoke for each unique rank set
			for (int i=0; i<_rankInvocations.length; i++) {
				// Test to see if user has cancelled task.  If so, exit
				code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest( "itmsrc", "gt", 4, "privateFinish"));
				code = _rankInvocations[i].getGeneratedCode(code);

				addRankOutput(_rankInvocations[i].getRankOutputName());
			}
		}
		// If we have hashable ranks generate their format catalog.
		List ranks = _table.getHashableRankColumns();
		// Without hashable ranks no format catalog is needed.
		if ( ranks == null || ranks.size()==0 ) return code;
		RankInvocationCG hashranks = new RankInvocationCG(ranks);
		code = hashranks.getFormatCode(code);		
		return code;
	}
	
	private void addRankOutput(String name) {
		_rankOutputs.add(name);
	}
	
	public List getRankOutputs() {
		return _rankOutputs;
	}
	
	public RankInvocationCG[] getRankInvocations() {
		return _rankInvocations;
	}
	
	public RankInvocationCG[] createRankInvocations() {
		HashMap map = _table.getNonHashableUniqueRankSets();
		// Returns null, not an empty array, when there are no non-hashable rank sets; callers
		// check for both.
		if (map == null || map.size() == 0) return null;
		RankInvocationCG[] result = new RankInvocationCG[map.size()];
		Set keySet = map.keySet();
		Object[] keys = keySet.toArray();
		for (int i=0; i<keys.length; i++) {
			String key = (String)keys[i];
			List ranks = (List)map.get(key);
			result[i] = new RankInvocationCG(this, ranks);			
		}
		return result;
	}
	
	private String getRankTableNames() {
		StringBuffer result = new StringBuffer();
		List rankTables = getRankOutputs();
		for(int i=0; i<rankTables.size(); i++) {
			String rankTableName = (String)rankTables.get(i);
			result.append(rankTableName).append("\n");
		}
		return result.toString();
	}
	
	public ICodeSegment getJoinColumnCode(AggregationTransformationCG xform, ICodeSegment code) {
		if (!getTable().hasJoinCols()) return code;

		List tgtClassIDVars = getTable().getAllClassAndIDColumns();
		StringBuffer selectClause = new StringBuffer();
		StringBuffer leftJoinClause = new StringBuffer();
		// The base table keeps only the class and ID columns, and the join view adds joined
		// columns to those keys.
		StringBuffer fromClause = new StringBuffer(" WORK.").append(getTable().getStatisticsTableName()).append("(keep= ").
		append(code.makeColumnList(tgtClassIDVars, true, "  ", false, " ", " ", false, "  ", false)).
		append(") as BASE \n ");
		String sortedBy = code.makeColumnList(getTable().getOrderedClassColumns(), true, "  ", false, ", ", " ", false, "  ", false);
		// Select the class columns from the base table
		List tgtClassVars = getTable().getAllClassColumns();
		Iterator iter = tgtClassVars.iterator();
		while (iter.hasNext()) {
			ITMSColumn aCol = (ITMSColumn)iter.next();
			selectClause.append(CR.formatString("AbstractAggregateTableCG.JoinColSelect", "BASE", aCol.getColumnName(false), aCol.getColumnName(false), ","));
		}
		// build up a hash map that allows us to easily assign to the correct target join column
		HashMap joinLookup = new HashMap();
		iter = tgtClassIDVars.iterator();
		ITMSColumn thisCol = null;
		while (iter.hasNext()) {
			thisCol = (ITMSColumn)iter.next();
			IColumn[] inputSources = thisCol.getSources();
			// Join lookups map each target's first source column to that target; targets with no
			// source cannot be join targets.
			if (inputSources != null && inputSources.length > 0) {
				IColumn inputCol = inputSources[0];
				joinLookup.put(inputCol,thisCol);
			}
		}
		List allJoinCols = getTable().getJoinColumns();
		List joinCols = processJoinColumnSelect( selectClause, joinLookup, allJoinCols );
		HashMap srcTables = getJoinColumnSources(xform, joinCols);
		selectClause.append( getJoinSourceSelectClause( srcTables ) );
		leftJoinClause.append( getJoinSourceLeftJoinClause( srcTables ) );
		code.addSourceCode( CR.formatString("SummaryTableCG.getJoinProcessingCode", getJoinViewName(), selectClause, fromClause, leftJoinClause, sortedBy));
		return code;
	}
	
	@Override
	public List getJoinMatchCols() {
		return getTable().getAllClassAndIDColumns();
	}

	/**
	 * getFinalMergeCode
	 *
	 * Generate the code that merges the statistics, rank and join data into
	 * the final output table and persists the hash objects.
	 *
	 * @param code - the segment to be updated
	 * @return    ICodeSegment - the code for the segment
	 */
	public ICodeSegment getFinalMergeCode(ICodeSegment code) {
		String outKeep = code.makeColumnList(getTable().getColumns(), "      ", false, " \n ");
		String sortedBy = code.makeColumnList(getTable().getOrderedClassColumns(), true, "  ", false, " ", " ", false, "  ", false);
		
		String attribs = CodegenUtils.genAttribs( getTable().getAllNonComputedColumns(),false,true,true);
		String indexString = DataTransformCG.generateIndexCodeForTable(getTable());
		String rankTables = getRankTableNames();
		List hashRanks = getTable().getHashableRankColumns();
		// Each index line is indented by eight spaces so it lines up inside the generated data set
		// options.
		if (indexString != null && indexString.length() > 0) {
			indexString = "\n" + indexString;
			indexString = indexString.replaceAll("\n", "\n        ");
		}
		String lastDatetime = null;
		if(getTable().isAgingSet()) {
			IColumn agingCol = getTable().getAgingColumn();
			if ( agingCol != null ) {
				lastDatetime = agingCol.getName();
			}
		}
		if ( lastDatetime == null ) {
			// With no aging column the template receives a missing value and a comment in place of
			// a column name.
			lastDatetime = " . /* No aging for this table */";
		}
		
		String parms1[] = { getTable().getStatisticsTableName(),
				getTable().getLibrary().getLibref(), 
				getTable().getTableName(false),
				outKeep,
				sortedBy,
				attribs,
				rankTables,
				getTable().hasJoinCols()?getJoinViewName():" ",
				getTable().isCompressed()?"YES":"NO",
				indexString};
		code.addSourceCode(CR.formatString("SummaryTableCG.getFinalMergeCode1", parms1));
		
		String parms2[] = { getTable().getLibrary().getLibref(), 
				getTable().getTableName(false)};
		// Rank hashes are loaded once on the first pass and looked up for each row, then deleted
		// after getFinalMergeCode2 closes that step.
		if(hashRanks != null && !hashRanks.isEmpty()) {
			code.addCommentLine("Initialize ranking hash objects");
			code.addSourceCode(CodegenUtils.genAttribs( hashRanks,false,true,false));
			
			code.addSourceCode(CR.getString("SummaryTableCG.hashAggStartInit"));
			Iterator i = hashRanks.iterator();
			while(i.hasNext()) {
				RankColumn rCol = (RankColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.hashRankMemget",CodegenUtils.getSASNameFormOfID(rCol)));
			}
			code.addSourceCode(CR.getString("SummaryTableCG.hashAggStopInit"));

			i = hashRanks.iterator();
			while(i.hasNext()) {
				RankColumn rCol = (RankColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.hashRankFind",CodegenUtils.getSASNameFormOfID(rCol)));
			}
		}
		code.addSourceCode(CR.formatString("SummaryTableCG.getFinalMergeCode2", parms2));
		if(hashRanks != null && !hashRanks.isEmpty()) {
			Iterator i = hashRanks.iterator();
			while(i.hasNext()) {
				RankColumn rCol = (RankColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.hashRankDelete",CodegenUtils.getSASNameFormOfID(rCol)));
			}
		}		
	
		if(getTable().hasPercentileCols()) {
			new String();
			List classVars = getTable().getOrderedClassColumns();
			code.addSourceCode(CodegenUtils.genAttribs( classVars,true,true,true));
			code.addSourceCode( "length pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()) + " 8;\n");
			code.addSourceCode( "pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()) + "=pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()) + ";\n");

			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHashMemget", getTable().getClassFKTableName()));
			Iterator i = classVars.iterator();
			while(i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineKey",AbstractAggregateTableCG.genNewColIDName(aCol),getTable().getClassFKTableName()));
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData",AbstractAggregateTableCG.genNewColIDName(aCol),getTable().getClassFKTableName()));
			}
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineData","pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()),getTable().getClassFKTableName()));
			code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineDone",getTable().getClassFKTableName()));
			code.addSourceCode("  %end;\n");
			
			code.addSourceCode(CR.formatString("SummaryTableCG.hashSaveWithRename1",
					"HASH_" + getTable().getClassFKTableName(),
					getTable().getLibrary().getLibref(),
					getTable().getClassFKTableName()));

			i = classVars.iterator();
			while(i.hasNext()) {
				ITMSColumn aCol = (ITMSColumn)i.next();
				code.addSourceCode(CR.formatString("SummaryTableCG.hashDefineHashLoadKeyRename",AbstractAggregateTableCG.genNewColIDName(aCol),aCol.getColumnName(false)));
			}
			// The saved class FK table renames pctl_fkey_ back to class_fkey, the name used by the
			// remap code in getVerifyOutputCode.
			code.addSourceCode(" pctl_fkey_" + CodegenUtils.getSASNameFormOfID(getTable()) + " = class_fkey ");
			
			code.addSourceCode(CR.formatString("SummaryTableCG.hashSaveWithRename2",
					"HASH_" + getTable().getClassFKTableName()));

			HashMap percentileSets = getTable().getAllPercentileColumnSets();
			Set percentileSetHashNames = percentileSets.keySet();
			i = percentileSetHashNames.iterator();
			while(i.hasNext()) {
				String percentileSetHashName = (String)i.next();
				List pctlCols = (List)percentileSets.get(percentileSetHashName);

				// Only need a new table per Pctl Hash Set
				Iterator j = pctlCols.iterator();
				if(j.hasNext()) {
					PercentileColumn pctlCol = (PercentileColumn)j.next();
					code.addSourceCode(CR.formatString("SummaryTableCG.definePercentileHashSetMemget",percentileSetHashName,CodegenUtils.getSASNameFormOfID(getTable())));
					code.addSourceCode(CR.formatString("SummaryTableCG.definePercentileHashSetSave",percentileSetHashName,CodegenUtils.getSASNameFormOfID(getTable()),getTable().getLibrary().getLibref()));				
				}
			}			
		}
		code.addSourceCode(CR.formatString("SummaryTableCG.getFinalMergeCode3", parms2));
	
		//Now that the main processing is complete, check if user has cancelled
		code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest("itmsrc","gt",4,"privateFinish"));
		
		//Finalize the status table
		code = generateFinalStatusTableTrailer( code);
	
		return code;
	}
	
	/**
	 * Generate the code that deletes the work datasets created for this table.
	 */
	@Override
	public ICodeSegment getDatasetCleanupCode(ICodeSegment code) {
		super.getDatasetCleanupCode(code);
		code.addSourceCode(SASCodeHelper.generateSafeDelete("WORK", this.getReSortedTableName(),true));
		code.addSourceCode(SASCodeHelper.generateSafeDelete("WORK", this.getRestructureTableName(),true));
		code.addSourceCode(SASCodeHelper.generateSafeDelete("WORK", this.getNewDataTableName(),true));
		code.addSourceCode(SASCodeHelper.generateSafeDelete("WORK", this.getTable().getStatisticsTableName(),false));
		// Rank work tables exist only for ranked tables with non-hashable rank sets that
		// getRankCode actually created.
		if ( getTable().isRanked() ) {
			RankInvocationCG[] rankProcs = this.getRankInvocations();
			if(rankProcs != null && rankProcs.length > 0) {
				for (int j = 0; j < rankProcs.length; j++) {
					code.addSourceCode(SASCodeHelper.generateSafeDelete("WORK",rankProcs[j].getRankOutputName(),false));
					code.addSourceCode(SASCodeHelper.generateSafeDelete("WORK",rankProcs[j].getRankInputName(),true));
				}
			}
		}		
		return code;
	}

	/**
	 * Removes the per-rank format entries created for hashable ranks from the WORK.FORMATS
	 * catalog.
	 */
	public ICodeSegment getHashRankCatalogCleanupCode(ICodeSegment code) {
		if ( getTable().isRanked() ) {		
			List hashRanks = getTable().getHashableRankColumns();
			if(hashRanks != null && !hashRanks.isEmpty()) {
				Iterator i = hashRanks.iterator();
				while(i.hasNext()) {
					RankColumn rCol = (RankColumn)i.next();
					code.addSourceCode(CR.formatString("SASCodeHelper.ProcCatalogConditionalDelete","WORK","FORMATS",
							CodegenUtils.getSASNameFormOfID(rCol)+"_FORMAT","FORMAT"));
				}
			}
		}
		return code;
	}
}

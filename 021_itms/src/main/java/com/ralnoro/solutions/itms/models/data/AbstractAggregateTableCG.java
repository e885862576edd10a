package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.BaseObject;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationCG;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.DataTransformCG;
import com.ralnoro.solutions.itms.models.transformation.RankInvocationCG;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 *  This class is intended to provide a basic framework for providing
 *  code generation support for types that extend AbstractAggregateTable
 *  
 */
public abstract class AbstractAggregateTableCG {

    /**
     * Every name and code fragment this class emits is derived from this table; it is set once in
     * the constructor.
     */
    private AbstractAggregateTable _table = null;
    /**
     * Aging window in the unit of the aging column: days for DATE, seconds for DATETIME.
     */
    private int _agingDelta;
    
    private static CodegenResource CR = CodegenResource.getInstance(AbstractAggregateTableCG.class);

    private static final WAdminResource bundle = WAdminResource
            .getBundle(AbstractAggregateTableCG.class);

    /**
     * Constructor. Initializes an aging delta based off the
     * table's age limit
     * @param table the table.
     */
    public AbstractAggregateTableCG(AbstractAggregateTable table)
            throws CodegenException {

        _table = table;

        // When aging is off the delta stays 0 and none of the aging code paths use it.
        if (_table.isAgingSet()) {
            String ageLimitStr = _table.getAgeLimit();
            // Aging switched on with no limit cannot produce a cutoff, so generation stops here
            // instead of emitting code with an empty delta.
            if (ageLimitStr == null || ageLimitStr.equals("")) {
                throw new CodegenException(bundle.formatString(
                    "AbstractAggregateTableCG.NoAgingValue.msg.fmt", _table
                        .getName(), _table.getLibrary().getLibref(), _table
                        .getSASTableName(), _table.getID()), _table);
            }
            // A non-integer limit such as "7.5" or "seven" is rejected with a message that quotes
            // the offending value.
            try {
                _agingDelta = Integer.parseInt(ageLimitStr);
                // A DATETIME aging column counts seconds, so the day count is scaled by 86400;
                // e.g. an age limit of 7 becomes 604800. A DATE column keeps the plain day count.
                if (_table.getAgingColumnType().equalsIgnoreCase(
                    "DATETIME")) _agingDelta = _agingDelta * 24 * 60 * 60;
            } catch (NumberFormatException nfe) {
                throw new CodegenException(bundle.formatString(
                    "AbstractAggregateTableCG.InvalidAgingValue.msg.fmt",
                    _table.getName(), _table.getLibrary().getLibref(), _table
                            .getSASTableName(), _table.getID(), ageLimitStr), _table);
            }
        }
    }

    /**
     * Gets the derived aging delta.
     * 
     * @return the aging delta to use
     */
    public int getAgingDelta() {
        return _agingDelta;
    }

    /**
     * accessor method to allow us to build a dataset name
     * unique to the table whose existence is reliable
     * during the transform
     * @return string name for the data set
     */
    public String getIntermediateStatusTableName() {
        // All WORK scratch names share the table's SAS-form ID, so two aggregate tables in one job
        // never collide; the prefix tells the four datasets apart and matches what the cleanup
        // code deletes.
        return "_STATUS_" + CodegenUtils.getSASNameFormOfID(_table);
    }

    /**
     * accessor method to allow us to build a view name
     * unique to the table whose existence is reliable
     * during the transform
     * @return string name for the view
     */
    public String getJoinViewName() {
        return "_JOIN_" + CodegenUtils.getSASNameFormOfID(_table);
    }

    /**
     * accessor method to allow generation of a reaccumulation input
     * table.
     * @return string name for the table
     */
    public String getReaccumTableName() {
        return "_REACCUM_" + CodegenUtils.getSASNameFormOfID(_table);
    }

    /**
     * accessor method to allow generation of a structural verification
     * table.
     * @return string name for the table
     */
    public String getValidateColsTableName() {
        return "_STRUCT_" + CodegenUtils.getSASNameFormOfID(_table);
    }

    /**
     * generate a name for a "NEW_" column
     * @param column the column
     * @return column name for the NEW column
     */
    public static String genNewColIDName(IColumn column) {
        // A null column yields an empty name rather than a bare prefix, so callers can test for ""
        // instead of null.
        if (column == null) return "";
        return "NEW_" + CodegenUtils.getSASNameFormOfID((BaseObject) column);
    }

    /**
     * generate a name for an "OLD_" column
     * @param column the column
     * @return column name for the OLD column
     */
    public static String genOldColIDName(IColumn column) {
        if (column == null) return "";
        return "OLD_" + CodegenUtils.getSASNameFormOfID((BaseObject) column);
    }

    /**
     * generate a name for an "LAG_" column
     * @param column the column
     * @return column name for the LAG column
     */
    public static String genLagColIDName(IColumn column) {
        if (column == null) return "";
        return "LAG_" + CodegenUtils.getSASNameFormOfID((BaseObject) column);
    }

    /**
     * generate a name for an "DIF_" column
     * @param column the column
     * @return column name for the DIF column
     */
    public static String genDifColIDName(IColumn column) {
        if (column == null) return "";
        return "DIF_" + CodegenUtils.getSASNameFormOfID((BaseObject) column);
    }

    /**
     * return an hash set of the columns we need from the input. This
     * is used to drive the process to get the data.
     * 
     * @param table the aggregate table
     * @return the hash set of columns (which will be empty in most cases)
     */
    protected HashSet getNeededInputColumns(AbstractAggregateTable table)
        throws CodegenException {

        HashSet needed = new HashSet();

        // Only duplicate checking needs an extra input column; otherwise the set stays empty.
        if (table.isDuplicateCheck()) {
            AggregationTransformationModel aModel = null;
            IDataTransform[] transformList = table.getProducerTransforms();
            // The duplicate-check column is taken from the first producer transform only, and only
            // when that is an aggregation; with any other producer nothing is added and no error
            // is raised.
            if (transformList != null && transformList.length > 0
                    && transformList[0] instanceof AggregationTransformationModel) {
                aModel = (AggregationTransformationModel) transformList[0];
                IColumn aCol = aModel.getDuplicateCheckInputColumnFor(table);
                // The aggregation claims duplicate checking but names no input column, so the
                // check could not be generated.
                if (aCol == null) {
                    throw new CodegenException(bundle.formatString(
                        "AbstractAggregateTableCG.DupCheckInputColumnNotFound."
                                + "msg.fmt", _table.getName(), _table
                                .getLibrary().getLibref(), _table
                                .getSASTableName(), _table.getID()), _table);
        
                }
                needed.add(aCol);
            }
        }
        return needed;
    }

    /**
     * code that should get executed before the logic to interrogate any
     * data has executed. This basically loads the HWM Date by 
     * pointing to a status dataset.
     * @param code the code segment
     * @return the code segment with data addede
     */
    public ICodeSegment getReadStatusTableCode(ICodeSegment code) {


        // The default HWM is loaded first, with a format picked by column type: DATE9. for DATE,
        // DATETIME21.2 for anything else, so the later status-table load can override it.
        code.addSourceCode(CR.formatString(
                "AbstractAggregateTableCG.LoadAgingDefault",
                CodegenUtils.getSASNameFormOfID(_table),
                _table.getAgingColumnType().equalsIgnoreCase("DATE") ? 
                        "DATE9." : "DATETIME21.2"));

        // The delta passed here is already in the column's unit, so the generated comparison needs
        // no further conversion.
        code.addSourceCode(CR.formatString(
                "AbstractAggregateTableCG.LoadAging", CodegenUtils
                        .getSASNameFormOfID(_table), _table.getLibrary()
                        .getLibref(), _table.getStatusTableName(), Integer
                        .toString(_agingDelta)));

        return code;
    }

    /**
     * generate the code for the outer "if" statement that filters rows
     * based on data being past the HWM.
     * @param code the existing code segment
     * @param allowedInByAge the age polarity
     * @param testVar the source data being tested
     * @param hwmVar target for the high water mark
     * @return the code
     */
    public ICodeSegment getAgingFilterIfCode(
                                    ICodeSegment code,
                                    boolean allowedInByAge,
                                    String testVar,
                                    String hwmVar) {

        if (_table.isAgingSet()) {
            String delta = new Integer(getAgingDelta()).toString();
            // allowedInByAge true keeps rows newer than the high water mark minus the delta; false
            // keeps older ones.
            String operator = allowedInByAge ? " gt " : " lt ";

            // add the outer if 
            ITMSColumn agingColumn = _table.getAgingColumn();
            if (agingColumn != null) {
                // The opening if is emitted only when an aging column exists, yet
                // getAgingFilterEndCode closes it whenever aging is set; callers must keep the two
                // guards consistent so the generated do/end blocks balance.
                code.addSourceCode(CR.formatString(
                        "AbstractAggregateTableCG.AgingIf", testVar, hwmVar,
                        delta, operator));
                // Indent and the matching unIndent in getAgingFilterEndCode must pair up so
                // generated nesting stays aligned.
                code.indent(4);
            }
        }

        return code;
    }

    
    /**
     * permit us to filter the input data based on user-specified filters
     * prior to accumulation.
     * 
     * @param code the existing code segment
     * @return the code
     */
    public ICodeSegment getAggregationInputFilterIfCode(ICodeSegment code) {
        // add the outer if 

        Filter myFilter = _table.getFilter(); 

        if (myFilter != null) {
	        code.addCommentLine ("user-specified input filter for this aggregation");
	        // The user's expression is pasted verbatim between parentheses, so it must be a
	        // complete SAS condition; the matching end comes from
	        // getAggregationInputFilterEndCode.
	        code.addSourceCode("  if (\n");
	        code.addSourceCode(myFilter.getFilterExpression());
	        code.addSourceCode("\n   ) then do;\n");
        }
        return code;
    }

    
    /**
     * get the code for the end of the "if" test for aging
     * @param code existiing code segment to addend
     * @return the code
     */
    public ICodeSegment getAgingFilterEndCode(ICodeSegment code) {

        if (_table.isAgingSet()) {
            code.unIndent(4);
            code.addSourceCode("end; /* aging filter */\n");
        }
        return code;
    }


    /**
     * output code that updates the aging hwm from inside the hash tables
     * @param code the incoming code context
     * @return code segment
     */
    public ICodeSegment getAgingHWMUpdateCode(ICodeSegment code) {

        if (_table.isAgingSet()) {
            // do we really have an aging column to get?
            ITMSColumn agingColumn = _table.getAgingColumn();
            if (agingColumn != null) {

                code.addCommentLine("update aging high water mark");

                // should be exactly one after a validate run
                IColumn[] srcCols = agingColumn.getSources();
                // Exactly one source is expected after validation; with none or several, no HWM
                // update is emitted, and the completed-period update is skipped too because it is
                // nested inside.
                if (srcCols != null && srcCols.length == 1) { 
                    code.addSourceCode(CR.formatString(
                        "AbstractAggregateTableCG.UpdateAgingHWM",
                        CodegenUtils.getSASNameFormOfID(_table),
                        srcCols[0].getColumnName(false)));

                    // The completed-day HWM is tracked only alongside the aging HWM, never on its
                    // own.
                    if (_table.isCompletedPeriod()) {
                    	ITMSColumn cmpCol = 
                    		(ITMSColumn) _table.getCompletedPeriodColumn();
                    	if (cmpCol != null) {
                    		srcCols = cmpCol.getSources();
                    		if (srcCols != null && srcCols.length == 1) 
                    			code.addSourceCode(CR.formatString(
                                "AbstractAggregateTableCG.UpdateCompletedDayHWM",
                                CodegenUtils.getSASNameFormOfID(_table),
                                srcCols[0].getColumnName(false)));
                    	}
                    }
                }
            }
        }

        return code;
    }

    /**
     * output code that provides the CompletedDay value 
     * given an incoming TimeStamp
     * @param code the incoming code context
     * @return code segment
     */
    protected ICodeSegment getCompletedDayCode(ICodeSegment code) {
    	String tgtColName = "CompletedDay";
    	String agingColName = null;
    	// CompletedDay gets a value only when both aging and completed period are on and an aging
    	// column exists; every other case assigns the null form so the variable is always defined.
    	if (_table.isAgingSet() && _table.isCompletedPeriod()) {
            // do we really have an aging column to get?
            ITMSColumn agingColumn = _table.getAgingColumn();
            if (agingColumn != null) {
            	agingColName = agingColumn.getColumnName(false);
            	// The cutoff template differs because DATE values count days and DATETIME values
            	// count seconds.
            	if (_table.getAgingColumnType().equalsIgnoreCase("DATE"))
            		code.addSourceCode(CR.formatString(
                        "AbstractAggregateTableCG.CalculateCompletedDayCutoffFromDate",
                        _table.getCutoffTime(), agingColName, tgtColName));
            	else
            		 code.addSourceCode(CR.formatString(
            				 "AbstractAggregateTableCG.CalculateCompletedDayCutoffFromDatetime",
                             _table.getCutoffTime(), agingColName, tgtColName));
            } else {
            	code.addSourceCode(CR.formatString(
                   "AbstractAggregateTableCG.CompletedDayNullAssignment",
                   tgtColName));
            }
    	} else {
    		// CompletedDay should be null
    		code.addSourceCode(CR.formatString(
               "AbstractAggregateTableCG.CompletedDayNullAssignment",
               tgtColName));
    	}

    	return code;
    }

    /**
     * get the code for the end of the "if" test for aggregation
     * @param code existiing code segment to addend
     * @return the code
     */
    public ICodeSegment getAggregationInputFilterEndCode(ICodeSegment code) {

    	Filter myFilter = _table.getFilter();

        if (myFilter != null) {
            // Closes the do-block opened by getAggregationInputFilterIfCode; both test the same
            // filter, so they stay paired.
            code.addSourceCode("  end; /* aggregation input filter */\n");
        }
        return code;
    }

    /**
     * determine if there is a defined aggregation input filter
     * @return true if one exists, false otherwise
     */
    public boolean hasAggregationInputFilter() {
    	boolean returnVal = false;

    	Filter myFilter = _table.getFilter();

        if (myFilter != null) {
            returnVal = true;
        }
        return returnVal;
    }

    /**
     * get the code that checks for duplicates
     * @param code the existing code segment
     * @return the code segment
     */
    public ICodeSegment getDuplicateCheckingIfCode(ICodeSegment code) {

        if (_table.isDuplicateCheck()) {
            code.addCommentLine("duplicate checking this aggregation");

            String checkCol = _table.getDuplicateCheckColumnName();

            // With no check column name the if is skipped, but getDuplicateCheckingEndCode still
            // emits its end whenever duplicate checking is on.
            if (checkCol != null) {
                code.addSourceCode(CR.formatString(
                        "AbstractAggregateTableCG.DuplicateCheckIf", checkCol,
                        CodegenUtils.getSASNameFormOfID(_table)));
            }
        }

        return code;
    }

    /**
     * and, of course, we need the end-line for that.
     * @param code the existing code segment
     * @return the updated one
     */
    public ICodeSegment getDuplicateCheckingEndCode(ICodeSegment code) {

        if (_table.isDuplicateCheck()) {
            code.addSourceCode("    end; /* duplicate checking */\n");
        }

        return code;
    }

    /**
     * dump all the entries out of the table and update the hwms
     * 
     * @param code the existing code segment.
     * @return the updated code segment.
     */
    public ICodeSegment getHashOutputAgingHWMCode(ICodeSegment code) {

        code.addCommentLine("Output intermediate status hwm data");
        code.addSourceCode("  output WORK."
                + getIntermediateStatusTableName() + ";\n");

        return code;
    }

    /**
     * write the header for the final output data table.
     * 
     * @param code the existing code segment.
     * @return the updated code segment.
     */
    public ICodeSegment generateFinalOutputDataAndStatusTableHeader(
                                                    ICodeSegment code,
                                                    String sortedBy) {

        // set up the data
        String SASName = _table.getSASTableName();
        String desc = null;

        // An empty or missing description falls back to the SAS table name so the label is never
        // blank.
        if (_table.getDescription() == null
                || _table.getDescription().length() == 0
                || _table.getDescription().equalsIgnoreCase("")) {

            desc = SASName; 
        } else {
            desc = _table.getDescription();
        }
        String libref = _table.getLibrary().getLibref();
        String compress = _table.isCompressed() ? "YES" : "NO";
        String indexString = DataTransformCG
                .generateIndexCodeForTable(_table);

        // Index statements are moved onto new lines and each line indented eight spaces to nest
        // inside the generated data step.
        if (indexString != null && indexString.length() > 0) {
            indexString = "\n" + indexString;
            indexString = indexString.replaceAll("\n", "\n        ");
        }
        String keepVars = code.makeColumnList(_table.getColumns(),
                "      ", false, " ");

        // The order of parms must match the placeholders in the OutputTableHeader template.
        String[] parms = { SASName, libref, desc, compress, indexString,
                keepVars, sortedBy, _table.getStatusTableName(),
                getIntermediateStatusTableName() };

        code.addSourceCode(CR.formatString(
            "AbstractAggregateTableCG.OutputTableHeader", parms ));

        return code;
    }

    /**
     * Now go finish up the end of the Status table
     * @param code the code text to use
     * @return the code
     */
    public ICodeSegment generateFinalStatusTableTrailer(ICodeSegment code) {
        // finish and trailer up the status table
        String[] parms2 = {
                _table.getLibrary().getLibref(),
                _table.getStatusTableName(),
                _table.getTableName(false),
                _table.getAgingColumnType().equalsIgnoreCase("DATE") ? 
                        "DATE9." : "DATETIME21.2",
                getIntermediateStatusTableName(),
                _table.isDuplicateCheck() ? " " : "lstpdate=datetime();",
                CodegenUtils.getSASNameFormOfID(_table)};
        code.addSourceCode(CR.formatString(
            "AbstractAggregateTableCG.FinalStatusTableCode", parms2 ));

        // A return code above 4 after the status table is written jumps to privateFinish, skipping
        // the rest of the step.
        code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest(
            "itmsrc", "gt", 4, "privateFinish"));
        return code;
    }

    /**
     * get the code to instantiate a new dataset from the hash set
     * 
     * @param code the existing code segment.
     * @return the updated code segment.
     */
    public ICodeSegment getHashDatasetCode(ICodeSegment code) {

        String tableID = CodegenUtils.getSASNameFormOfID(_table);

        code.addSourceCode(CR.formatString(
            "AbstractAggregateTableCG.StatusDataSet", "WORK",
            getIntermediateStatusTableName(), tableID));

        return code;
    }

    /**
     * get the code to call an API to verify the contents of the status table
     * 
     * @param code the existing code segment.
     * @return the updated code segment.
     */
    public ICodeSegment getHashOutputVerificationCode(ICodeSegment code) {

        code
                .addSourceCode(CR.formatString(
                    "AbstractAggregateTableCG.CheckStatusDataSet", "WORK",
                    getIntermediateStatusTableName()));

        return code;
    }

    /**
     * generate a map for all join columns that reference 
     * the same summary source table
     * 
     * @param xform aggregation transform context
     * @param joinCols the list of join colums
     * @return the HashMap
     */
    protected HashMap getJoinColumnSources(AggregationTransformationCG xform, 
    		                               List joinCols) {
    	// Groups join columns by the dataset that supplies them, so each source is joined once.
    	// Keys are the rank output name for rank columns and the statistics table name otherwise.
    	JoinColumn joinCol  = null;
		HashMap srcTables = new HashMap();
        Iterator iter = joinCols.iterator();
        String key = null;

        while (iter.hasNext()) {
			joinCol = (JoinColumn) iter.next();
			IColumn[] joinSources = joinCol.getSources();
	    	if (joinSources != null && joinSources.length > 0) {
	    		ITMSColumn srcCol = (ITMSColumn) joinSources[0];
	    		SummaryTable srcTable = 
	    			(SummaryTable) srcCol.getTable();
	    		
	    		if (srcCol instanceof RankColumn) {
	    			boolean rankFound = false;
	    			// need to find the matching statcg rank operation
	    			// so that we can suck out the rank table name
	    			SummaryTableCG[] sumCG = 
	    				xform.getSummaryInvocations();
	    			// Scans summary invocations for the one whose table ID matches the rank
	    			// column's table (case-insensitive), then takes the first rank invocation that
	    			// supports the column.
	    			for (int i = 0; i < sumCG.length && !rankFound; i++) {
	    				// make sure we pick  the right one
	    				if (sumCG[i].getTable().
	    					getID().
	    					equalsIgnoreCase(srcTable.getID())) {
	    					RankInvocationCG[] rankProcs = 
	    						sumCG[i].getRankInvocations();
	    					if (rankProcs != null && rankProcs.length > 0) {
	    						for (int j = 0; j < rankProcs.length
	    						          	    		 && !rankFound; j++) {
	    							RankInvocationCG aRankCG = rankProcs[j];
	    							// need to determine if this rank is supported
	    							if (aRankCG.supports((RankColumn) srcCol)) {
	    								// If no rank invocation supports the column, the column
	    								// is left out of the map.
	    								key = aRankCG.getRankOutputName();
	    								rankFound = true;
	    							}
	    						}
	    					}
	    				}
	    			}

	    			if (!rankFound) {
	    				continue;
	    			}
	    		} else {
	    			key = srcTable.getStatisticsTableName();
	    		}

				// does that key already exist?
				if (srcTables.containsKey(key)) {

					// this already exists. Get list of columns and increment
					List joinColsProvided = (List)srcTables.get(key);
					joinColsProvided.add(joinCol);
				} else {

					// nope, a new entry
					List joinColsProvided = new Vector();
					joinColsProvided.add(joinCol);
				    srcTables.put(key, joinColsProvided);
				}
	    	}
        }

    	return srcTables;
    }

    /**
     * generate code to select columns from all relevant tables for 
     * the column set
     * 
     * @param srcTables map of source tables and columns
     * @return the code fragment describing the select operation
     */
    protected StringBuffer getJoinSourceSelectClause(HashMap srcTables) {
		StringBuffer selectClause = new StringBuffer();
		Set keySet = srcTables.keySet();
		Object[] keys = keySet.toArray();
		
		// process each entry in parm list column by column, generating
		// the code to pull the related value for each column
		for (int i = 0; i < keys.length; i++) {
			// Aliases SRC_0, SRC_1, ... follow key order from the HashMap;
			// getJoinSourceLeftJoinClause must see the same unchanged map so its aliases match.
			String asTableName = "SRC_" + new Integer(i).toString();
			List joinCols = (List) srcTables.get(keys[i]);
        	Iterator iter = joinCols.iterator();
        	JoinColumn joinCol = null;

        	while (iter.hasNext()) {
        		joinCol = (JoinColumn) iter.next();
        		IColumn[] joinSources = joinCol.getSources();
        		if (joinSources != null && joinSources.length > 0) {
        			ITMSColumn srcCol = (ITMSColumn) joinSources[0];

        			// The trailing separator is a space only after the last column of the last
        			// key, giving a comma-separated list with no trailing comma.
        			selectClause.append(CR.formatString(
        				"AbstractAggregateTableCG.JoinColSelect",
        				asTableName, srcCol.getColumnName(false),
        				joinCol.getColumnName(false), 
        				(!iter.hasNext() && i >= (keys.length -1)) ? " " : ", "));
                }
            }
		}
        return selectClause;
    }

    /**
     * generate code to use format catalogs in place of inline values
     * 
     * @param selectClause the StringBuffer containing the Select Clause
     * @param joinLookup a HashMap that contains mappings for input columns
     *                   to tgt columns in this aggregation
     * @param allJoinCols the input list of joinCols
     * 
     * @return the reduced set of joinCols with remaining columns
     */
    public List processJoinColumnSelect(StringBuffer selectClause, 
    		                                 HashMap joinLookup,
    		                                 List allJoinCols) {

    	List joinCols = new ArrayList();
        Iterator iter = allJoinCols.iterator();
        
    	while (iter.hasNext()) {
    		JoinColumn joinCol = (JoinColumn) iter.next();
            IColumn[] joinSources = joinCol.getSources();
            IColumn inputCol = null;

            if (joinSources != null && joinSources.length > 0) {

            	ITMSColumn joinSrcCol = (ITMSColumn) joinSources[0];
            	
            	// Hashable ranks are read through a format named after the rank column ID instead
            	// of joining; all other columns go back to the caller for joining.
            	if (joinSrcCol.getITMSColumnType().equals("Rank") &&
            		((RankColumn)joinSrcCol).isHashableRank()) {

                	IColumn rankInputCol = ((RankColumn) joinSrcCol)
                	                       .getRankedColumn();

            		if (rankInputCol != null) {
                		IColumn[] rankSources = ((ITMSColumn)rankInputCol).
                		                        getSources();
                        if (rankSources != null && rankSources.length > 0) {
                            inputCol = (ITMSColumn) rankSources[0];
                        }
                	}

            		if (inputCol != null) {
            			// joinLookup must map the rank's input column to a target column here, or
            			// the following call fails.
            			ITMSColumn thisCol = (ITMSColumn) joinLookup.get(inputCol);

                		selectClause.append(CR.formatString(
                			"AbstractAggregationTableCG.UseFormatInSQL",
                			"BASE",
                			thisCol.getColumnName(false),
                			CodegenUtils.getSASNameFormOfID(joinSrcCol) + 
                			          "_FORMAT",
                			joinCol.getColumnName(false), 
                			(!iter.hasNext() && joinCols.isEmpty()) 
                			        ? " " : ", "));
                	}
            	} else {
            		// Only columns with at least one source are returned; sourceless ones are
            		// dropped.
            		joinCols.add(joinCol);
            	}
            }
        }

        return joinCols;
    }

    public abstract List getJoinMatchCols();

    /**
     * generate the left join clauses matching each source table on
     * all of its class columns
     * 
     * @param srcTables map of source tables and columns
     * @return the code fragment describing the left joins
     */
    public StringBuffer getJoinSourceLeftJoinClause(HashMap srcTables) {
    	StringBuffer leftJoinClause = new StringBuffer();
		Set keySet = srcTables.keySet();
		Object[] keys = keySet.toArray();

		List srcClassCols = null;
		// process each entry in parm list column by column, generating
		// the code to pull the related value for each column
		for (int i = 0; i < keys.length; i++) {
    		String srcTable = (String)keys[i];
			List joinCols = (List) srcTables.get(srcTable);
			
			String asTableName = "SRC_" + new Integer(i).toString();
			// Each source dataset is left joined from WORK under the same SRC_i alias used in the
			// select clause.
			leftJoinClause.append("\n LEFT JOIN "
					+ "WORK." + srcTable
					+ " AS " + asTableName
					+ " ON \n (");

        	joinCols.iterator();
        	JoinColumn joinCol = null;
	    	
        	// start from the summary table. We need all the columns in it
        	// and not just the ones used to join
	    	List tgtMatchCols = getJoinMatchCols();

	    	// get the first entry. Really we should find the one that is summary
        	joinCol = (JoinColumn) joinCols.get(0);


    		IColumn[] joinSources = joinCol.getSources();
            if (joinSources != null && joinSources.length > 0) {
            	// well. at least it is in the list of join sources so, grab
            	// its table. This will give us the SummaryTable reference. We
            	// then grab all the fat class columns.
            	// We need to match up on all fat class columns to ensure that
            	// we only have a single row for this key. Joining on a subset
            	// is not a good idea.
            	ITMSColumn srcCol = (ITMSColumn) joinSources[0];
            	// Every class column of the summary table is matched, not just the joined ones, so
            	// each key picks up at most one source row.
            	srcClassCols = ((SummaryTable)srcCol.getTable()).
            	                                 getAllClassColumns();

            	Iterator srcClassIt = srcClassCols.iterator();
            	boolean firstCond = true;
            	while (srcClassIt.hasNext()) {
            		ITMSColumn srcClassCol = (ITMSColumn) srcClassIt.next();
            		IColumn[] inputTableCols = srcClassCol.getSources();
            		// do we have a source?
            		if (inputTableCols != null && inputTableCols.length > 0) { 
            			IColumn inputClassCol = inputTableCols[0];

            			// go through the target match cols until we find a match
            			Iterator tgtMatchColsIT = null;

                    	tgtMatchColsIT = tgtMatchCols.iterator();

            			boolean thisClassColFound = false;

            			while (tgtMatchColsIT.hasNext() && 
            					   !thisClassColFound) {
            				ITMSColumn tgtMatchCol = (ITMSColumn) 
            				                          tgtMatchColsIT.next();
            				IColumn[] tgtMatchColSources = 
            					    tgtMatchCol.getSources();
                    		if (tgtMatchColSources != null &&
                    			tgtMatchColSources.length > 0) {
                    			IColumn tgtMatchColSrcCol = tgtMatchColSources[0];
                                if (tgtMatchColSrcCol.getID().
                                	equalsIgnoreCase(inputClassCol.getID())) {
                    				if (!firstCond) {
                    					leftJoinClause.append(" AND \n");
                    				}
                    				leftJoinClause.append("BASE.").
                					append(tgtMatchCol.getColumnName(false)).
                					append(" = ").append(asTableName).append(".").
                					append(inputClassCol.getColumnName(false));
                    				// An AND goes before every matched condition but the first;
                    				// the ON clause is closed after all class columns.
                    				firstCond = false;
                    				thisClassColFound = true;
                    			}
                            }
                		}
            		}
            		// if we here the class column was not found. What do we do? 
            		// throw an error?
            		
            	}
            	leftJoinClause.append(") \n");
            }
        }

		return leftJoinClause;
    }

    /**
     * return the portion of the code we need to verify the status table is
     * ok.
     * 
     * @param xform the xformation code generation
     * @param code where to put this
     * 
     * @return the code
     */
    public ICodeSegment getVerifyOutputCode(
                AggregationTransformationCG xform, ICodeSegment code)
            throws CodegenException  {

        // sanity check. If we established we use aging and could not find
        // a column, something is not right.
        if (_table.isAgingSet() && _table.getAgingColumn() == null) {

            throw new CodegenException(bundle.formatString(
                    "AbstractAggregateTableCG.AgingSetButColumnNotFound."
                            + "msg.fmt", _table.getName(), _table
                            .getLibrary().getLibref(), _table
                            .getSASTableName(), _table.getID()), xform.getModel()); 
        }

        // put out the code for this one.
        code.addSourceCode(CR.formatString(
            "AbstractAggregateTableCG.conformStatusTable",
            _table.getStatusTableName(),
            _table.getLibrary().getLibref(),
            getIntermediateStatusTableName(),
            CodegenUtils.getSASNameFormOfID(_table)));

        // nice and clean exit if we fail to match
        code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest(
                "itmsrc", "gt", 4, "privateFinish"));
        return code;
    }

    /**
     * Removes the per-table WORK scratch datasets; the join name is deleted as a view (true), the
     * rest as tables.
     */
    public ICodeSegment getDatasetCleanupCode(ICodeSegment code) {

        code.addSourceCode(
                SASCodeHelper.generateSafeDelete("WORK", getJoinViewName(), true));
        code.addSourceCode(
                SASCodeHelper.generateSafeDelete("WORK", getReaccumTableName(), false));
        code.addSourceCode(
                SASCodeHelper.generateSafeDelete("WORK", getValidateColsTableName(), false));
        code.addSourceCode(
                SASCodeHelper.generateSafeDelete("WORK", getIntermediateStatusTableName(), false));        

        return code;
    }
}

/*
 * Generates code fragments for one detail aggregation table. Each method appends text to a
 * caller-supplied ICodeSegment and returns it, so a transformation can join the fragments into one
 * program. Simple columns drive most steps, and each output column is fed from the first of its
 * sources. The CompletedDay column is dropped from the column lists in the hash and join steps,
 * and in getNeededInputColumns when the table is not a completed-period table. Incoming rows go to
 * a WORK dataset named by getIncomingDataTableName: they are written by the hash output step, read
 * back by the merge or join step and deleted in cleanup.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationCG;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.workspace.WAdminResource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DetailTableCG extends AbstractAggregateTableCG {
    private DetailTable _table = null;
    /**
     * CR formats code templates by key with positional arguments. bundle formats the message text
     * used when a simple column has no source.
     */
    private static CodegenResource CR = CodegenResource.getInstance(DetailTableCG.class);
    private static final WAdminResource bundle = WAdminResource.getBundle(AbstractAggregateTableCG.class);   

    public DetailTableCG(DetailTable table) throws CodegenException {
        super(table);
        _table = table;
    }

    public DetailTable getTable() {
        return _table;
    }

    /**
     * The table's ID in its SAS name form, prefixed with "_DET_". The hash declaration, hash
     * output, verification, union, merge and cleanup steps all build the dataset name from this,
     * so they always agree.
     */
    public String getIncomingDataTableName() {
        return "_DET_" + CodegenUtils.getSASNameFormOfID(_table);
    }
    
    /**
     * Starts from the base class's needed set and adds every source of every kept simple column.
     * Because the result is a HashSet, a source shared by several columns appears once. Fails with
     * CodegenException on the first kept simple column that has no source.
     */
    public HashSet getNeededInputColumns() throws CodegenException  {
        
        HashSet needed = super.getNeededInputColumns(getTable());
        List simpleColumns = getTable().getAllSimpleColumns();
                
        if (simpleColumns!=null) {
            // CompletedDay is exempt from the source check only when the table is not a
            // completed-period table. On a completed-period table it must have a source like any
            // other simple column.
            if (!getTable().isCompletedPeriod()) {
                simpleColumns.remove(getTable().getColumnWithMatchingName("CompletedDay"));
            }
            Iterator simpIt = simpleColumns.iterator();
            while (simpIt.hasNext()) {
                ITMSColumn tgtColumn = (ITMSColumn)simpIt.next();
                IColumn[] srcCols = tgtColumn.getSources();
                if (srcCols == null || srcCols.length ==0) {
                    //throw a codegenException if there is no source for output column
                     String[] parms = {
                         _table.getName(), _table.getSASTableName(),
                          _table.getLibrary().getLibref(), _table.getID(),
                         tgtColumn.getName(), tgtColumn.getColumnName(false), 
                          tgtColumn.getID()};
                     
                    throw new CodegenException(bundle.formatString("DetailTableCG.InputColumnNotFound.msg.fmt", parms),_table);
                }
                //pick up all source columns.
                for (int i =0; i < srcCols.length; i++) {
                    needed.add(srcCols[i]);
                }
            }
        }
        return needed; 
    }
    
    /**
     * Appends to the base class's verification code a header, one type and length check per simple
     * column, and a rebuild step. Each check gets "C" for a character column or "N" otherwise,
     * plus the length as text. For example, a character column of length 8 yields the arguments
     * (name, "C", "8"). CompletedDay is not removed from the list here.
     */
    public ICodeSegment getVerifyOutputCode(AggregationTransformationCG xform,
                                            ICodeSegment code) throws
                                                               CodegenException {
        super.getVerifyOutputCode(xform,code);
        String tableCodeID = CodegenUtils.getSASNameFormOfID(getTable());
        String libref = getTable().getLibrary().getLibref();
        String tablenm = getTable().getSASTableName();
        String fqn = libref + "." + tablenm;
        

        //output header.
        code.addSourceCode(CR.formatString("DetailTableCG.createVerifyAggOutputHeader", getValidateColsTableName(),fqn,getTable().getStatusTableName(), libref));
        List allCols = getTable().getAllSimpleColumns();
        Iterator j = allCols.iterator();
        IColumn aCol = null;
        StringBuffer putKeep = new StringBuffer();
        while (j.hasNext()) {
            aCol = (IColumn) j.next();
            
         
         code.addSourceCode(CR.formatString("DetailTableCG.createVerifyAggOutputVarCheck", aCol.getColumnName(false),
          aCol.getType()==IColumn.CHARACTER ? "C":"N", new Integer(aCol.getLength()).toString()
         ));             
         
                 // One put statement per column is collected into a single string, which becomes
                 // one argument of the rebuild template.
                 putKeep.append(CR.formatString("AbstractAggregateTableCG.PutStmt",aCol.getColumnName(false)));
        }
        
        // The arguments are positional. The aging flag is "1" or "0", and when aging is off the
        // last entry is a single space rather than a column name, so the template always receives
        // nine values.
        String[] parms =new String [] {
            getValidateColsTableName(),
            fqn,
            getReaccumTableName(),
            putKeep.toString(),
            tableCodeID,
            getTable().isAgingSet() ? "1" : "0",
            libref,
            getTable().getStatusTableName(),
            getTable().isAgingSet() ?  getTable().getAgingColumn().getColumnName(false) : " "
        };
        
        code.addSourceCode(CR.formatString("DetailTableCG.createVerifyAggOutputRebuild", parms));           
        
        
        return code;
    }
    
    /**
     * Declares the WORK incoming dataset with a keep= list of generated column names. A rename=
     * list maps each generated ID name back to the column's real name, so the dataset ends up with
     * real column names. The base class then appends the rest of the declaration.
     */
    public ICodeSegment getHashDatasetCode(ICodeSegment code) {
       List outputVars = getTable().getAllSimpleColumns();
        
        //remove completed day.
         outputVars.remove(getTable().getColumnWithMatchingName("CompletedDay"));
        
        code.addSourceCode("        WORK." + getIncomingDataTableName() + 
                            "(keep=\n");
        // Paired with unIndent below, so only the keep list is indented by four.
        code.indent(4);
        CodegenUtils.genNewColNames(code, outputVars);
        code.addSourceCode("   rename=(\n");
        Iterator i = outputVars.iterator();
        while (i.hasNext()) {
            ITMSColumn aCol = (ITMSColumn)i.next();
            code.addSourceCode("         " + 
                               genNewColIDName(aCol) + " = " +
                               aCol.getColumnName(false) + " \n");
        }
        code.addSourceCode("   ))\n");
        code.unIndent(4);
        code = super.getHashDatasetCode(code);
        return code;
    }
        
    public ICodeSegment getHashOutputVerificationCode(ICodeSegment code) {
   
        // The check on the WORK incoming dataset is appended after the base class's checks.
        code = super.getHashOutputVerificationCode(code);
        code.addSourceCode(CR.formatString("AbstractAggregateTableCG.CheckStatusDataSet", "WORK", 
                                           getIncomingDataTableName()));
            
        return code;
    }
    
    
    public ICodeSegment getHashAttribCode(ICodeSegment code) {
        // Attributes come from the non-computed columns, a different list from the simple columns
        // used by the other hash steps. CompletedDay is removed from it as well.
        List outputVars = getTable().getAllNonComputedColumns();
        
        //remove completed day.
         outputVars.remove(getTable().getColumnWithMatchingName("CompletedDay"));
        
        code.addSourceCode(CodegenUtils.genAttribs(outputVars,true,true,true));
        return code;
    }    
    
    
    /**
     * Copies each simple column's first source into its generated ID variable and outputs the row
     * to the WORK incoming dataset. When aging is set and older data is not allowed, the copies
     * and the output statement are wrapped between getAgingFilterIfCode and getAgingFilterEndCode.
     * The aging column's first source is compared with "LDATM_" plus the table ID. The condition
     * here and the one before the end code must stay identical, or the generated block will not
     * balance.
     */
    public ICodeSegment getHashOutputCode(ICodeSegment code) {

        code.addCommentLine("Output new observation to merge with existing simple agg table");

        if (getTable().isAgingSet() &&
            !getTable().isAllowOlderData()) {
                //generate hash aging filter, not looking for older data
                String agingColumn = null;
                
                // If the aging column has no sources, agingColumn stays null and is passed on as
                // null.
                IColumn[] srcCols = getTable().getAgingColumn().getSources();
                if (srcCols !=null &&  srcCols.length>0) {
                    agingColumn = srcCols[0].getColumnName(false);
                }
                
                String compCol = "LDATM_" +CodegenUtils.getSASNameFormOfID(getTable());
                code = getAgingFilterIfCode(code,true,agingColumn,compCol);
            }
        
        // Emitted whatever the aging settings. When the filter is active, it sits inside the
        // filtered block because the block was opened just above.
        code = getAgingHWMUpdateCode(code);
        
        //iterate columns. for all simple columns map output column to first input column
        List outputVars = getTable().getAllSimpleColumns();
        
        //remove completed day.
         outputVars.remove(getTable().getColumnWithMatchingName("CompletedDay"));
        
                
        Iterator i= outputVars.iterator();
        
        while (i.hasNext()) {
            ITMSColumn aCol = (ITMSColumn)i.next();
            IColumn[] srcCols = aCol.getSources();
            // Columns without sources are skipped here, although getNeededInputColumns rejects
            // them for any kept simple column.
            if (srcCols!=null && srcCols.length >0) {
                
                IColumn srcCol = srcCols[0];
                code.addSourceCode(
                    genNewColIDName(aCol) + 
                    " = " + 
                    srcCol.getColumnName(false) +
                    ";\n");
            }
        }
        code.addSourceCode("  output WORK."+getIncomingDataTableName() + ";\n");
        if (getTable().isAgingSet() &&
            !getTable().isAllowOlderData()) {
                code = getAgingFilterEndCode(code);
            }
        
            return code;      
    }    
    
    /**
     * Unlike the hash and join steps, this list keeps CompletedDay.
     */
    public List getJoinMatchCols() {
        return getTable().getAllSimpleColumns();
    }

    /**
     * Returns the segment untouched unless the table has join columns. The select clause lists
     * every kept simple column from BASE, then processJoinColumnSelect adds the join columns,
     * resolved through joinLookup. The from clause is a union template over the existing table,
     * the reaccumulation table and the incoming dataset. The left join clause brings in the source
     * tables found for the join columns.
     */
    public ICodeSegment getJoinColumnCode(AggregationTransformationCG xform,
                                          ICodeSegment code) {

        if (!getTable().hasJoinCols()) {
            return code;
        }

        StringBuffer selectClause = new StringBuffer();
        StringBuffer leftJoinClause = new StringBuffer();
        StringBuffer fromClause = new StringBuffer();
        List simpleCols = getTable().getAllSimpleColumns();

        simpleCols.remove(getTable().getColumnWithMatchingName("CompletedDay"));

        Iterator iter = simpleCols.iterator();
        while (iter.hasNext()) {
            ITMSColumn aCol = (ITMSColumn) iter.next();
            selectClause.append(CR.formatString("AbstractAggregateTableCG.JoinColSelect",
                                                "BASE", aCol.getColumnName(false),
                                                aCol.getColumnName(false), ","));
        }

        List allJoinCols = getTable().getJoinColumns();

        // Maps each simple column's first source to that simple column. If two columns share a
        // first source, the later column replaces the earlier one.
        HashMap joinLookup = new HashMap();
        iter = simpleCols.iterator();
        ITMSColumn thisCol = null;
        while (iter.hasNext()) {
            thisCol = (ITMSColumn) iter.next();
            IColumn[] inputSources = thisCol.getSources();
            if (inputSources != null && inputSources.length > 0) {

                IColumn inputCol = inputSources[0];
                joinLookup.put(inputCol, thisCol);
            }
        }
        
        List joinCols = processJoinColumnSelect(selectClause, joinLookup,allJoinCols);
        

        HashMap srcTables = getJoinColumnSources(xform,joinCols);

        selectClause.append(getJoinSourceSelectClause(srcTables));
 
        // The column list is passed twice, once comma-separated and once space-separated.
        // Purge-on-load selects "0", otherwise "MAX".
        String[] parms = { //COLUMN LIST
                           code.makeColumnList(simpleCols, true, "  ",
                          false, ", ", " ", false, "  ",false),
 
 // BASE LIBREF
                           getTable().getLibrary().getLibref(),
 // BASE TABLENAME
                           getTable().getTableName(false),
 // REACCUM TABLENAME
                           getReaccumTableName(),
                           getTable().isPurgeOnLoad() ? "0" : "MAX",
 // COLUMN LIST, space separated
                           code.makeColumnList(simpleCols, true, "  ", // prefix
                                          false, " ", // separator
                                          " ", // suffix
                                          false, "  ",false),
 //src dataset name.                         
                           getIncomingDataTableName() };
        

        fromClause.append(CR.formatString("DetailTableCG.defineUnionStatement",
                                          parms));

        leftJoinClause.append(getJoinSourceLeftJoinClause(srcTables));
        
        code.addSourceCode(CR.formatString("DetailTableCG.defineJoinStatement",
                          getJoinViewName(),
                          selectClause.toString(), fromClause.toString(),
                          leftJoinClause.toString()));

        return code;
    }
    
    /**
     * Builds the final merge step. It writes a header, attribs for every table column, then a set
     * statement: the join view when join columns exist, otherwise the template over the table,
     * reaccumulation and incoming datasets. Next comes the aging-filtered output with
     * completed-day code, then status checks and the trailer. An aging column type of "DATE" in
     * any case selects DATE9. and anything else selects DATETIME21.2.
     */
    public ICodeSegment getMergeCode(ICodeSegment code)  {
        
        code.addCommentLine("simple aggregation merge");
        
        code = generateFinalOutputDataAndStatusTableHeader(code, "");
        code.addCommentLine("attrib statements");
        
        //output attrib for all cols in table.
        code.addSourceCode(CodegenUtils.genAttribs(Arrays.asList(getTable().getColumns()),false,true,true));
        
        String libref = getTable().getLibrary().getLibref();
        String table = getTable().getSASTableName();
    
        if (getTable().hasJoinCols()) {
            code.addSourceCode(
                CR.formatString("DetailTableCG.finalSetJoinStatement",
                                getJoinViewName(),
                                getTable().getAgingColumnType().equalsIgnoreCase("DATE")?"DATE9.":"DATETIME21.2"));
        } else {
            String[] parms = {
                            libref,
                        table,
                                getTable().isPurgeOnLoad() ? "0" : "MAX",
                        getIncomingDataTableName(),  
                            getReaccumTableName(),
                                getTable().getAgingColumnType().equalsIgnoreCase("DATE")?"DATE9.":"DATETIME21.2"                        
            };

          
            code.addSourceCode(CR.formatString("DetailTableCG.finalSetStatement",
                                              parms));
        }
        code.addCommentLine("final considerations and output");
        
        // Without aging, both values stay a single space and are still passed to
        // getAgingFilterIfCode.
        String agingColumn = " ";//useless w/o aging.
        String compCol = " "; //useless w/o aging.
        if (getTable().isAgingSet()) {
            
            // With aging, older data allowed and no join view, rows flagged _new are output before
            // the filter. Only the other rows go through the aging filter. The "else do;" opened
            // here is closed by the "end;" written under the same three conditions further down.
            if (getTable().isAllowOlderData() && !getTable().hasJoinCols()) {
                code.addSourceCode("if _new then do;");
                code = getCompletedDayCode(code);
                code.addSourceCode(CR.formatString("DetailTableCG.output",libref,table));
                code.addSourceCode("end; \n else do;");
            }
                        
            agingColumn = getTable().getAgingColumn().getColumnName(false);
            // In this step the comparison variable is ldatm, not the LDATM_ name used in the hash
            // output step.
            compCol = "ldatm";
        }   
        
        code = getAgingFilterIfCode(code,true,agingColumn,compCol);
        code = getCompletedDayCode(code);
        code.addSourceCode(CR.formatString("DetailTableCG.output",libref,table));   
        
        code = getAgingFilterEndCode(code);

        if (getTable().isAgingSet() && getTable().isAllowOlderData() && !getTable().hasJoinCols()) {
            code.addSourceCode("end;\n");
        }         
        // The output table is checked before the status trailer is written, and the status table
        // after it.
        code.addSourceCode(CR.formatString("AbstractAggregateTableCG.CheckStatusDataSet", 
                                           getTable().getLibrary().getLibref(), 
                                           getTable().getSASTableName()));        
        
            code = generateFinalStatusTableTrailer(code);
            
            code.addSourceCode(CR.formatString("AbstractAggregateTableCG.CheckStatusDataSet", 
                    getTable().getLibrary().getLibref(), 
                    getTable().getStatusTableName()));           
            
            return code;        
    }
    
    /**
     * After the base class's cleanup, the WORK incoming dataset written by the hash output step is
     * deleted.
     */
    public ICodeSegment getDatasetCleanupCode(ICodeSegment code) {
        super.getDatasetCleanupCode(code);
        code.addSourceCode(SASCodeHelper.generateSafeDelete("WORK", 
                                                            getIncomingDataTableName(),
                                                            false));
        return code;
    }

}

/*
 * Generates the SAS code for a detail-level aggregate table backed by DetailTableDO. generateMerge
 * writes one DATA step that reads the existing target with the filtered new data, optionally drops
 * rows older than the aging cutoff, and writes the status dataset on the last row. generateCleanup
 * deletes the filter and min/max-aging work datasets unless debugging is on.
 * generateFilterKeepList and generateFilterRename produce the KEEP list and the RENAME= option
 * that map source names to target names. The allow-older-data flag, stored on the data object,
 * both widens the merge's aging test and turns off preliminary aging.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.DetailTableDO;

import java.util.Iterator;

/**
 * Represents a partial summary request
 */
public class DetailTable extends AbstractAggregateTable {

	public DetailTable() {
		super();
		this.dObject = new DetailTableDO();
	}

	public DetailTable(CMetadata meta) {
		super();
		this.dObject = new DetailTableDO(meta);
	}

	public DetailTable(PhysicalTable table) {
		super();
		this.dObject = new DetailTableDO(table);
	}

	public DetailTable(Root sourceObject) {
		super();
		this.dObject = new DetailTableDO((PhysicalTable) sourceObject);
	}

	/* (non-Javadoc)
     * @see com.ralnoro.solutions.itms.omil.AbstractAggregateTable#setAllowOlderDataFlag(java.lang.String)
     */
    public void setAllowOlderDataFlag(String flag) throws MdException {
                ((DetailTableDO) this.dObject).setAllowOlderDataFlag(flag);
        }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.itms.omil.AbstractAggregateTable#getAllowOlderDataFlag()
     */
    public String getAllowOlderDataFlag() throws MdException {
                return ((DetailTableDO) this.dObject).getAllowOlderDataFlag();
        }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.itms.omil.AbstractAggregateTable#allowsOlderData()
     */
    public boolean allowsOlderData() throws MdException {
        // The flag is compared to "YES" ignoring case, so "Yes" counts as true and any other text
        // counts as false; a null flag raises NullPointerException.
        return ((DetailTableDO) this.dObject).getAllowOlderDataFlag().equalsIgnoreCase("YES");
    }


    /**
	 * Generate code to cleanup the intermediate SAS Datasets generated during
	 * the update process
	 * 
	 * @param code buffer to contain generated code
	 */
	public void generateCleanup(StringBuffer code) throws MdException {

		// The whole PROC DATASETS block sits inside a macro %if, so the work datasets are kept
		// whenever etls_debug is nonzero.
		code.append("%if (&etls_debug eq 0) %then %do;\n").append(
				"  PROC DATASETS LIBRARY=WORK NOLIST NOWARN FORCE;\n");
                // Generate the filter intermediate dataset delete call
                AbstractAggregateTable.generateIntermediateDatasetDelete(code,
                    getFilterDatasetName());
                // Generate the min_max_aging intermediate dataset delete call
                AbstractAggregateTable.generateIntermediateDatasetDelete(code,
                    getMinMaxAgingDatasetName());
		// QUIT ends PROC DATASETS, and %end closes the debug %if opened above.
		code.append("\n QUIT;\n%end;\n");
	}

	/**
	 * Generate the SAS code that merges the filtered detail data into the
	 * target dataset
	 * 
	 * @param code buffer to contain generated code
	 */
	public void generateMerge(StringBuffer code) {
		try {
                // The step is wrapped in %if &itmsrc le 4, so it is skipped entirely when that
                // macro return code is above 4.
                code.append("\n\n/* Simple Aggregation Merge */ \n  ")
                            .append("%if &itmsrc le 4 %then %do;\n")
                            .append("  DATA ");
                    // Get the View status Table
                    generateStatusDataSetNameWithKeep(code);
                    // The DATA statement names the status dataset first and the target second, so
                    // one pass writes both.
                    generateDatasetName(code);
                    
                
                    if (this.isCompressed()) {
                        code.append(" compress=YES "); 
                    }
                    
        
                    code.append("\n  (keep= ");
                    this.generateColumnList(code);

                    // The KEEP= option holds the column list followed by the generateIndex text,
                    // and the ");" closes the dataset options.
                    code.append(this.generateIndex() + ");\n\n");
                    this.generateAttribStmts(code);
                    this.generateTableStatusAttributes(code);
                    code.append("\n");

                    code.append("\n    set ");
                    // The existing target is read with in=_old and the filter dataset with
                    // in=_new; end=_last marks the final observation so the status update below
                    // runs once.
                    generateDatasetName(code);  
                    code.append("(in=_old ");
                    
                    // If the purgeable option is turned on, the target dataset
                    // will be empty, so don't waste time loading it.
                    if (isPurgeable()) {
                        code.append("obs=0 ");
                    }
                    
                    code.append(")\n        ");
                    generateFilterDatasetName(code);
                    code.append("(in=_new) end=_last;\n    ");
                    // The cutoff code is emitted before the aging test, which compares the aging
                    // column against _cutoffPoint.
                    AbstractAggregateTable.generateCutoffPoint(code,this);
                    if (this.isAged() ) {
            
                        // RETAIN carries _earliestData and _latestData across observations, so the
                        // min/max calls accumulate over every kept row; they start missing, and
                        // min/max ignore missing values.
                        code.append("retain _earliestData . _latestData . ;\n\n").append("if (");
                        // When older data is allowed, every new row is kept and only old rows are
                        // aged. For aging column DT, limit 30 and a DATETIME type this gives "if
                        // (_new OR (_old and (DT gt (_cutoffPoint - 30 * 86400))  )) then do;",
                        // and without the flag it gives "if (DT gt (_cutoffPoint - 30 )) then
                        // do;".
                        if (allowsOlderData()) {
                            code.append("_new OR (_old and (");
                        }
                        code.append(this.getAgingColumn().getSASColumnName()).append(" gt (_cutoffPoint - ").append(this.getAgeLimit());
                        // The age limit is counted in days; SAS DATETIME values are seconds, so
                        // the limit is scaled by 86400, while DATE values are already days.
                        if (this.getAgingColumnType().equalsIgnoreCase("DATETIME")) {
                            code.append(" * 86400");
                        }
                        if (allowsOlderData()) {
                            code.append(")) "); // close parens for allowsOlderData
                        } 
                        code.append(" ")
                            .append(")) then do;\n")
                            .append("  _earliestData = min(_earliestData,")
                    		.append(this.getAgingColumn().getSASColumnName()).append(");\n")
                            .append("  _latestData = max(_latestData,")
                            .append(this.getAgingColumn().getSASColumnName()).append(");\n");
                    } 
                    
                    // The %RMCMPCOL call and the OUTPUT to the target run for every row that
                    // passes the aging test, or for every row when the table is not aged.
                    code.append("%RMCMPCOL(TABLE=")
                        .append(this.getTable().getSASTableName())
                        .append(",genAttrib=Y)\n")
                        .append("  output ");
                        generateDatasetName(code);  
                        code.append(";\n");
        
                    // Closes the do block opened by the aging IF, and is emitted only when that IF
                    // was.
                    if (this.isAged()) {
                        code.append("end;\n\n");
                    }
        
                    code.append("  if _last then do; \n");
                    // generate the call to update the status in the base table
                    AbstractAggregateTable.generateStatusUpdateCall(code,this);
                    code.append("  end; \n")
                        .append("run; \n");
                    // After RUN, _checkStatus is called for the target and then for the status
                    // dataset.
                    code.append("%_checkStatus(");
                    generateDatasetName(code);
                    code.append(",DATA); \n");
                    // verify Merge Code
                    code.append("%_checkStatus(")
                        .append(AbstractAggregateTable.getStatusDataSetName(this))
                        .append(",DATA); \n");
                    code.append("%end; /* ITMSRC le 4 */\n");

		} catch (MdException e) {
			// A metadata failure is printed and rethrown as CodegenException with a localized
			// message naming the table; the method declares no checked exception, so
			// CodegenException is unchecked.
			e.printStackTrace();
			throw new CodegenException(RB.messageString(
					"Aggregation.codegen.CannotGenerateSimpleAggregationMergeCode.txt",
					getSASTableName()));
		}

    }

    /**
     * Emits one source column name per line for each column that has a source column; columns
     * without one are left out of the list.
     */
    public void generateFilterKeepList(StringBuffer code) {

	Iterator columns = this.getITMSColumns().iterator();
    
	while (columns.hasNext()) {
	    ITMSColumn column = (ITMSColumn)columns.next();
            Column sourceColumn = column.getSourceColumn();
            if ( sourceColumn != null) {
                code.append(sourceColumn.getSASColumnName()).append(" \n");
            }
	}

    }
    
    

    /**
     * Skips computed columns, columns without a source, and source names equal to the target name
     * ignoring case. For example, source CPU_PCT with target CPUPCT adds "CPU_PCT=CPUPCT"; if
     * nothing qualifies, the output is "RENAME=()".
     */
    public void generateFilterRename(StringBuffer code) {

        Iterator columns = this.getITMSColumns().iterator();
 	code.append("RENAME=(");
        
        while (columns.hasNext()) {
	    ITMSColumn column = (ITMSColumn)columns.next();
            // computed columns are not renamed since they are computed
            // in the pre-aggregation interim table
            if ( (column instanceof ComputedColumn) == false) {

            String targetColumn = column.getSASColumnName();
            Column sourceColumn = column.getSourceColumn();
            if ( sourceColumn != null) {
                String sourceColumnName = sourceColumn.getSASColumnName();
                // do not rename the source column if it is the same 
                if (sourceColumnName.equalsIgnoreCase(targetColumn) == false) {
                    code.append(sourceColumnName).append("=").append(targetColumn).append(" \n");
                }
            }
            }
        }
        
        code.append(")");
    }


	/*
        * @see com.ralnoro.solutions.itms.omil.AbstractTable#needsPreliminaryAging()
         */
        public boolean needsPreliminaryAging() throws MdException {
            // Aging before the merge would drop new rows that the merge keeps when older data is
            // allowed, so in that case there is no preliminary aging and otherwise it follows
            // isAged.
            if (allowsOlderData()) {
                // No preliminary aging if older data is allowed
                return false;
            } else {
                return super.isAged();
            }           
        }


}

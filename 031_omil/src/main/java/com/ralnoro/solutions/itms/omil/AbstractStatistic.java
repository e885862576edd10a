/*
 * Models a statistic column whose definition lives in a StatisticDO and which writes SAS DATA step
 * fragments for pre-summarizing and merging its values. The Root constructor wraps stored metadata
 * and copies the source variable into a field. For weighted statistic types it also copies the
 * weight variable. The no-argument path instead expects those fields to be set before initialize()
 * passes them to the data object. Temporary variable names all come from the column id with a
 * fixed prefix, and the aggregation methods combine them through one sum-based template.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

public abstract class AbstractStatistic extends ComputedColumn {
	
	/**
	 * Type, table, input and weight are read only by initialize(), which hands them to
	 * StatisticDO.initialize in that order.
	 */
	protected String type = null;
	protected PhysicalTable table = null;
	protected Column input = null;
	protected Column weight = null;	
	
	public AbstractStatistic() {
		super();
	}
	
	public AbstractStatistic(Root metadata) throws MdException {
		super();
		dObject = new StatisticDO((Column) metadata);
		if(input == null) {
			input = ((StatisticDO) dObject).getSourceVariable();
		}
		// The weight variable is fetched only when StatisticMetadataHelper reports the subclass's
		// statistic type as weighted; otherwise weight stays null.
		if (StatisticMetadataHelper.isWeighted(getStatisticType())){
			if(weight == null) {
				weight = ((StatisticDO) dObject).getWeightVariable();
			}
		}
	}
	
	/**
	 * Returns the raw metadata column, or null when none is stored or the lookup throws;
	 * getWeightVariable below returns the same column wrapped by ITMSFactory.
	 */
	public Column getWeightColumn(){
		Column weight = null;
		try {
			weight = ((StatisticDO) dObject).getWeightVariable();
		} catch (MdException e) {
			e.printStackTrace();
		}
		return weight;
	}
	
	public ITMSColumn getWeightVariable(){
		ITMSColumn obj = null;
		try {
			Column asCol = ((StatisticDO) dObject).getWeightVariable();
			if (asCol != null){
				obj = (ITMSColumn) ITMSFactory.getInstance().loadInstance(asCol);
			}
		} catch (MdException e) {
			e.printStackTrace();
		}	
		return obj;
	}
	
	
	public boolean delete() throws MdException{
		return ((StatisticDO) dObject).delete();
	}

	public abstract boolean isRequestable();
	public abstract boolean isAtomic();
	public abstract String getStatisticType();

	public String getPresummarizeColumnName() {
		return "NEW_"+ ColumnCG.getTemporarySASColumnName(this.getId()); 
	}

	public String getAllMissingFlagName() {
		return "ALL_MISSING_"+ ColumnCG.getTemporarySASColumnName(this.getId()); 
	}

	public String getAnyNegativeFlagName() {
		return "ANY_NEGATIVE_"+ ColumnCG.getTemporarySASColumnName(this.getId()); 
	}

	public String getAnyZeroFlagName() {
		return "ANY_ZERO_"+ ColumnCG.getTemporarySASColumnName(this.getId()); 
	}
	
	public String getMergeColumnName() {
		return "OLD_"+ ColumnCG.getTemporarySASColumnName(this.getId()); 
	}
	
	/**
	 * The dot is SAS notation for a missing numeric value, so atomic statistics start each
	 * accumulation as missing.
	 */
	protected String getPresummarizeDefaultValue() {
		return ".";
	}
	
	/**
	 * Sets up the data object and its STATISTIC role before the parent class initializes, then
	 * computes the default format last, once both have run.
	 */
	public void initialize() throws MdException {
		((StatisticDO)dObject).initialize(type, table, input, weight);
		((StatisticDO)dObject).setSummaryRole("STATISTIC");
		super.initialize();
		setDefaultFormat();
	}
	
	public void setDefaultFormat() {
		setSASFormat(FormatHelper.getDefaultFormat(this));
	}
	
	public ITMSColumn getSourceVariable() throws MdException {
		ITMSColumn returnColumn = null;
		Column column = ((StatisticDO)dObject).getSourceVariable();
		if(column != null) 
			returnColumn = (ITMSColumn) ITMSFactory.getInstance().loadInstance(column);
		return returnColumn;
	}

	/**
	 * For an atomic statistic with temporary name T this emits "retain NEW_T . ;" then "NEW_T = .
	 * ;"; non-atomic statistics emit nothing.
	 */
	public void generatePresummarizeInitialization(StringBuffer cg) {
		if(isAtomic() == true) {
			cg.append("    retain " ).append(getPresummarizeColumnName()).append(" ").append(getPresummarizeDefaultValue()).append(" ;\n    ");
			cg.append(getPresummarizeColumnName()).append(" = " ).append(getPresummarizeDefaultValue()).append(" ;\n");
		}
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	public void generatePresummarizeLast(StringBuffer cg) {
	}
	
	/**
	 * Emits "target = sum(on ,source);"; the SAS sum function skips missing arguments, so a
	 * missing running value does not blank the total.
	 */
	public void generateGenericMergeAggregation(StringBuffer cg, String targetColumn, String onColumn, String sourceColumn) {
		String temporaryColumn = sourceColumn;
		cg.append("  ").append(targetColumn).append(" = sum(").append(onColumn).append(" ,").
		append(temporaryColumn).append(");\n");
	}

	/**
	 * Presummarize adds the source column into NEW_T, merge writes the sum of NEW_T and OLD_T into
	 * the statistic's own column, and remerge folds that column back into NEW_T.
	 */
	public void generatePresummarizeAggregation(StringBuffer cg) {
		generateGenericMergeAggregation(cg, getPresummarizeColumnName(), getPresummarizeColumnName(), getSourceColumn().getSASColumnName());
	}
	
	public void generateMergeAggregation(StringBuffer cg) {
		generateGenericMergeAggregation(cg, getSASColumnName(), getPresummarizeColumnName(), getMergeColumnName());
	}
	
	public void generateReMergeAggregation(StringBuffer cg) {
		generateGenericMergeAggregation(cg, getPresummarizeColumnName(), getPresummarizeColumnName(), getSASColumnName());
	}
	
	public void setIntermediate(String intermedVal) throws MdException {
		((StatisticDO)dObject).setIntermediate(intermedVal);
	}
	
	public String getIntermediate() throws MdException {
		return ((StatisticDO)dObject).getIntermediate();
	}

}

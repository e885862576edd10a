/*
 * Builds a SummaryAggregation JAXB tree from an aggregation transformation model and its summary
 * table, then hands that tree to the inherited publish routine. doPublish logs the request, calls
 * createMarshalObject, and passes the finished root and ObjectFactory.class to the superclass.
 * createMarshalObject fills in the table-level settings, then setFilter adds the input filter and
 * setColumns builds one list per column kind. Every builder creates elements through
 * m_objectFactory and writes into m_summaryAggregation, so createMarshalObject must run before any
 * of them. Progress text goes to the inherited m_logWriter only when it is non-null.
 */
package com.ralnoro.solutions.itms.models.replication;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.Filter;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.MovingStatisticColumn;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.PercentileColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.jaxb.summary.ClassColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ClassColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ComputedColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ComputedColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.IDColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.IDColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.InputFilterListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.InputFilterType;
import com.ralnoro.solutions.itms.models.jaxb.summary.JoinColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.JoinColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.MovingStatisticColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.MovingStatisticColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.ObjectFactory;
import com.ralnoro.solutions.itms.models.jaxb.summary.PercentChangeColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.PercentChangeColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.PercentileColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.PercentileColumnSetType;
import com.ralnoro.solutions.itms.models.jaxb.summary.PercentileColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.RankColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.RankColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.StatisticColumnListType;
import com.ralnoro.solutions.itms.models.jaxb.summary.StatisticColumnType;
import com.ralnoro.solutions.itms.models.jaxb.summary.SummaryAggregation;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.util.List;

/**
 * Publish processor for a user-defined summary aggregation. Each call to doPublish or
 * createMarshalObject rebuilds the whole marshal tree from the current contents of the stored
 * model and summary table.
 */
public class PublishSummaryAggregation extends PublishTemplate {

	/**
	 * One factory shared by every builder method, so all JAXB elements in a tree come from the
	 * same schema package as the root.
	 */
	private ObjectFactory m_objectFactory = new ObjectFactory();

	/**
	 * AggregationTransformationModel.
	 */
	protected AggregationTransformationModel m_aggregationTransformationModel;

	
	/**
	 * SummaryTable object.
	 */
	private SummaryTable m_summaryTable = null;

	/**
	 * Marshal (root) object used to generate the XML for publish.
	 */
	private SummaryAggregation m_summaryAggregation = null;

	/**
	 * Creates an instance of the summary aggregation publish processor.
	 * 
	 * @param aggregationTransformationModel
	 *            the aggregation transformation model
	 * @param summaryTable
	 *            the summary table
	 * @param logFileName
	 *            the name of the log file
	 */
	public PublishSummaryAggregation(AggregationTransformationModel aggregationTransformationModel,
			SummaryTable summaryTable, String logFileName) {
		// The log file name goes only to the superclass. The m_logWriter that the builder methods
		// test for null is inherited and is not set in this class.
		super(logFileName);
		// Both references are only stored here. The marshal tree is not built until doPublish or
		// createMarshalObject is called, so changes made to the model or table before then are
		// still picked up.
		m_aggregationTransformationModel = aggregationTransformationModel;
		m_summaryTable = summaryTable;
	}
	
	
	/**
	 * Returns whatever String the inherited doPublish returns, unchanged. The name given here
	 * becomes the aggregation name. The description passed to the superclass is separate from the
	 * generated "User-defined from ..." text stored inside the tree.
	 */
	public String doPublish(String name, String description, IFolder iFolder) {
		logSummary(name, iFolder);
		// Must come before the super call, because that call receives m_summaryAggregation and
		// would otherwise get null or a tree left over from an earlier publish.
		createMarshalObject(name);
		// ObjectFactory.class identifies the JAXB factory class for the generated summary types.
		return super.doPublish(m_summaryAggregation, ObjectFactory.class,
				name, description, iFolder);
		

	}
	
	/**
	 * A fixed identifier that does not depend on the table being published.
	 */
	public String getTableType() {
		return "UserDefinedSummaryTemplate";
	}

	/**
	 * Creates the marshal object of the summary table.
	 * @param name the name of the table to create
	 */
	public void createMarshalObject(String name) {
		// Written with print, not println, so the "DONE." further down ends up on the same log
		// line: "Initializing... DONE.".
		if (m_logWriter != null)
			m_logWriter.print("Initializing... ");

		m_summaryAggregation = m_objectFactory.createSummaryAggregation();
		m_summaryAggregation.setName(name);

        // For a summary table named HOURLY, the label becomes "User-defined from HOURLY table.".
        String description = "User-defined from " + m_summaryTable.getName() + " table.";
        m_summaryAggregation.setDescription(description);
        
        // Only the first source table of the transformation is recorded as the input table. The
        // code assumes the array has at least one entry.
        m_summaryAggregation.setInputTable(m_aggregationTransformationModel.getSourceTables()[0].getName());
		m_summaryAggregation.setOutputSASTableName(m_summaryTable.getSASTableName());
		m_summaryAggregation.setASWConfigLevel(m_defaultASWConfigLevel);
		// Boolean flags are turned into text by string concatenation, so the schema receives the
		// strings "true" or "false" rather than booleans.
		m_summaryAggregation.setPurgeOnReload(m_summaryTable.isPurgeOnLoad()+"");
		m_summaryAggregation.setPerformDuplicateChecking(m_summaryTable.isDuplicateCheck()+"");
		m_summaryAggregation.setDuplicateCheckingColumn(m_summaryTable.getDuplicateCheckColumnName());
		m_summaryAggregation.setPurgeInputTable(m_aggregationTransformationModel.isPurgeInputTable()+"");
		// The aging flag is always written. The column, column type, age limit and cutoff time are
		// added only when an aging column exists, and are left unset otherwise.
		m_summaryAggregation.setAging(m_summaryTable.isAgingSet()+"");
		ITMSColumn agingColumn = m_summaryTable.getAgingColumn();
		if(agingColumn != null) {
			m_summaryAggregation.setAgingColumn(agingColumn.getName());
			m_summaryAggregation.setAgingColumnType(m_summaryTable.getAgingColumnType());
			m_summaryAggregation.setAgeLimitDays(m_summaryTable.getAgeLimit());
			m_summaryAggregation.setCutoffTime(m_summaryTable.getCutoffTime());
		}
	
		// The completed-period column is cast to SimpleColumn. Its first source column, if it has
		// one, names the cutoff-time column. If the completed-period column is null or has no
		// sources, the cutoff-time column is left unset.
		SimpleColumn completedPeriodColumn = (SimpleColumn) m_summaryTable.getCompletedPeriodColumn();
		if(completedPeriodColumn != null) {
			IColumn[] sourceColumns = completedPeriodColumn.getSources();
			if(sourceColumns != null && sourceColumns.length > 0) {
				IColumn cutoffTimeColumn = sourceColumns[0];
				m_summaryAggregation.setCutoffTimeColumn(cutoffTimeColumn.getName());
			}
		}
		
		// This "DONE." covers only the table-level settings. The filter and column builders print
		// their own progress after it.
		if (m_logWriter != null) {
			m_logWriter.println("DONE.");
		}
		
		// The filter is added before the columns. The two steps touch different parts of the root,
		// and both need m_summaryAggregation to exist already.
		setFilter();
		setColumns();

	}
		
	/**
	 * An InputFilterListType is always attached to the root. When the summary table has no filter,
	 * that list simply holds no InputFilterType.
	 */
	private void setFilter() {
		if (m_logWriter != null)
			m_logWriter.print("Getting filter... ");

		InputFilterListType inputFilterListType = m_objectFactory.createInputFilterListType();
		
		Filter filter = m_summaryTable.getFilter();
		
		if(filter != null) {
			InputFilterType inputFilterType = m_objectFactory.createInputFilterType();
			// Filter column names are joined with single spaces and then trimmed. Columns A and B
			// produce "A B " and then "A B". A filter with no columns gives an empty string.
			String filterColumns = "";
			List filterColumnList = filter.getColumns();
			int iSize = filterColumnList.size();
			for(int i = 0;i < iSize;i++) {
				IColumn iColumn = (IColumn)filterColumnList.get(i);				
				filterColumns += iColumn.getName()+" ";
			}
			inputFilterType.setName(filter.getName());
			inputFilterType.setInputColumnList(filterColumns.trim());
			// The filter expression is trimmed before it is stored, so leading and trailing
			// whitespace from the table definition does not reach the published XML.
			inputFilterType.setExpression(filter.getFilterExpression().trim());
		
			// A list holds at most one filter, because the table exposes only a single Filter.
			inputFilterListType.setInputFilter(inputFilterType);
		}
		
		m_summaryAggregation.setInputFilterList(inputFilterListType);
		
		if(m_logWriter != null) 
			m_logWriter.println("DONE.");
		
	}
	
	/**
	 * Uses println so that each column kind's "... DONE." appears on its own line under this
	 * heading.
	 */
	private void setColumns() {
		if (m_logWriter != null)
			m_logWriter.println("Getting all columns to publish... ");

		ColumnListType columnListType = m_objectFactory.createColumnListType();
		
		// Each add method fills and sets a different list property of columnListType and reads
		// only from m_summaryTable. None depends on another's result, so this order only sets the
		// order of the progress messages.
		addClassColumns(columnListType);
		addIDColumns(columnListType);
		addStatisticColumns(columnListType);
		addPercentileColumns(columnListType);
		addPercentChangeColumns(columnListType);
		addMovingStatisticColumns(columnListType);
		addRankColumns(columnListType);
		addJoinColumns(columnListType);
		addComputedColumns(columnListType);
		
		// Attached only after all nine lists are filled. Each list is set even when empty, so the
		// root always carries every column-list element.
		m_summaryAggregation.setColumnList(columnListType);
	}
	
	/**
	 * Only the first source of each class column is published as its input. Class columns whose
	 * sources are null or empty are skipped without a message.
	 */
	private void addClassColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("class columns... ");
		
		ClassColumnListType classColumnListType = m_objectFactory.createClassColumnListType();
		List allClassColumns = m_summaryTable.getAllClassColumns();
		int iSize = allClassColumns.size();
		for(int i = 0;i < iSize;i++) {
			ClassColumn classColumn = (ClassColumn)allClassColumns.get(i);
			IColumn[] sourceColumns = classColumn.getSources();
			if(sourceColumns != null && sourceColumns.length != 0) {
				IColumn iInputColumn = sourceColumns[0];
				ClassColumnType classColumnType = m_objectFactory.createClassColumnType();
				classColumnType.setInputColumnName(iInputColumn.getName());
				classColumnType.setOutputColumnName(classColumn.getName());
				classColumnType.setOutputColumnLabel(classColumn.getDescription());
				classColumnType.setOutputColumnFormat(classColumn.getFormat());
				classColumnType.setOutputColumnInformat(classColumn.getInformat());
				// Only a type code of 0 maps to "Character". Any other value, for example 1 or 2,
				// maps to "Numeric". The same rule is used for every column kind in this class.
				classColumnType.setOutputColumnType(classColumn.getType() == 0 ? "Character" : "Numeric");
				// Length is written as text: a length of 8 becomes "8".
				classColumnType.setOutputColumnLength(classColumn.getLength()+"");
				classColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

				classColumnListType.getClassColumn().add(classColumnType);
			}
		}
		columnListType.setClassColumnList(classColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	}
	
	/**
	 * Handles ID columns the same way as class columns: the first source becomes the input column,
	 * and ID columns without sources are skipped.
	 */
	private void addIDColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("ID columns... ");
		
		IDColumnListType idColumnListType = m_objectFactory.createIDColumnListType();
		List allIDColumns = m_summaryTable.getAllIDColumns();
		int iSize = allIDColumns.size();
		for(int i = 0;i < iSize;i++) {
			IDColumn idColumn = (IDColumn)allIDColumns.get(i);
			IColumn[] sourceColumns = idColumn.getSources();
			if(sourceColumns != null && sourceColumns.length != 0) {
				IColumn iInputColumn = sourceColumns[0];
				IDColumnType idColumnType = m_objectFactory.createIDColumnType();
				idColumnType.setInputColumnName(iInputColumn.getName());
				idColumnType.setOutputColumnName(idColumn.getName());
				idColumnType.setOutputColumnLabel(idColumn.getDescription());
				idColumnType.setOutputColumnFormat(idColumn.getFormat());
				idColumnType.setOutputColumnInformat(idColumn.getInformat());
				idColumnType.setOutputColumnType(idColumn.getType() == 0 ? "Character" : "Numeric");
				idColumnType.setOutputColumnLength(idColumn.getLength()+"");
				idColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

				idColumnListType.getIDColumn().add(idColumnType);
			}
		}
		columnListType.setIDColumnList(idColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	}
	
	/**
	 * Statistic columns take their input from getInputColumn rather than from their sources, so
	 * every statistic column is published and none is skipped.
	 */
	private void addStatisticColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("statistic columns... ");
		
		StatisticColumnListType statisticColumnListType = m_objectFactory.createStatisticColumnListType();
		List allStatisticColumns = m_summaryTable.getAllStatisticColumns();
		int iSize = allStatisticColumns.size();
		for(int i = 0;i < iSize;i++) {
			StatisticColumnType statisticColumnType = m_objectFactory.createStatisticColumnType();
			StatisticColumn statColumn = (StatisticColumn)allStatisticColumns.get(i);
			IColumn iInputColumn = statColumn.getInputColumn();
			statisticColumnType.setInputColumnName(iInputColumn.getName());
			// The statistic kind comes from getITMSColumnType and is passed through as the
			// StatisticType text without being checked here.
			statisticColumnType.setStatisticType(statColumn.getITMSColumnType());
			// The weight column name is trimmed first and written only if
			// ModelsUtils.isNotNullAndEmpty accepts it. Otherwise the Weight element is left
			// unset.
			String weightBy = statColumn.getWeightColumnName().trim();
			if(ModelsUtils.isNotNullAndEmpty(weightBy)) {
				statisticColumnType.setWeight(weightBy);
			}
			statisticColumnType.setOutputColumnName(statColumn.getName());
			statisticColumnType.setOutputColumnLabel(statColumn.getDescription());
			statisticColumnType.setOutputColumnFormat(statColumn.getFormat());
			statisticColumnType.setOutputColumnInformat(statColumn.getInformat());
			statisticColumnType.setOutputColumnType(statColumn.getType() == 0 ? "Character" : "Numeric");
			statisticColumnType.setOutputColumnLength(statColumn.getLength()+"");
			statisticColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

			statisticColumnListType.getStatisticColumn().add(statisticColumnType);
		}
		
		columnListType.setStatisticColumnList(statisticColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	} 
	
	/**
	 * Percentile columns are grouped by input column. The table supplies the distinct input
	 * columns, and for each one the list of percentile columns computed from it. Each group
	 * becomes one PercentileColumnSetType.
	 */
	private void addPercentileColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("percentile columns... ");
		
		PercentileColumnListType percentileColumnListType = m_objectFactory.createPercentileColumnListType();
		Object allInputColumns[] = m_summaryTable.getInputColumnOfPercentileColumnSets();
		for(int i = 0;i < allInputColumns.length;i++) {
			PercentileColumnSetType percentileColumnSetType = m_objectFactory.createPercentileColumnSetType();
			// The array is declared as Object[], so each entry is cast to IColumn before the table
			// is asked for that column's set.
			IColumn iInputColumn = (IColumn)allInputColumns[i];
			List percentileColumnSet = m_summaryTable.getPercentileColumnSet(iInputColumn);
			
			percentileColumnSetType.setInputColumnName(iInputColumn.getName());
			
			int jSize = percentileColumnSet.size();
			for(int j = 0;j < jSize;j++) {
				PercentileColumn percentileColumn = (PercentileColumn)percentileColumnSet.get(j);
				// The round-to value is taken from the first column of the set only, because the
				// schema holds one value per set. If a set is empty, RoundToNearest stays unset.
				if(j == 0) 
					percentileColumnSetType.setRoundToNearest(percentileColumn.getRoundTo());
				PercentileColumnType percentileColumnType = m_objectFactory.createPercentileColumnType();
				percentileColumnType.setRequestedPercentile(percentileColumn.getRequestedPercentile());
				percentileColumnType.setOutputColumnName(percentileColumn.getName());
				percentileColumnType.setOutputColumnLabel(percentileColumn.getDescription());
				percentileColumnType.setOutputColumnFormat(percentileColumn.getFormat());
				percentileColumnType.setOutputColumnInformat(percentileColumn.getInformat());
				percentileColumnType.setOutputColumnType(percentileColumn.getType() == 0 ? "Character" : "Numeric");
				percentileColumnType.setOutputColumnLength(percentileColumn.getLength()+"");
				percentileColumnType.setASWConfigLevel(m_defaultASWConfigLevel);
				
				percentileColumnSetType.getPercentileColumn().add(percentileColumnType);
			}
			
			percentileColumnListType.getPercentileColumnSet().add(percentileColumnSetType);
		}
		
		columnListType.setPercentileColumnList(percentileColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	} 
	
	/**
	 * Percent-change columns follow the class-column pattern: the first source becomes the input
	 * column, and columns without sources are skipped.
	 */
	private void addPercentChangeColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("percent change columns... ");
		
		PercentChangeColumnListType percentChangeColumnListType = m_objectFactory.createPercentChangeColumnListType();
		List allPercentChangeColumns = m_summaryTable.getAllPercentChangeColumns();
		int iSize = allPercentChangeColumns.size();
		for(int i = 0;i < iSize;i++) {
			PercentChangeColumn percentChangeColumn = (PercentChangeColumn)allPercentChangeColumns.get(i);
			IColumn[] sourceColumns = percentChangeColumn.getSources();
			if(sourceColumns != null && sourceColumns.length != 0) {
				IColumn iInputColumn = sourceColumns[0];
				PercentChangeColumnType percentChangeColumnType = m_objectFactory.createPercentChangeColumnType();
				percentChangeColumnType.setInputColumnName(iInputColumn.getName());
				percentChangeColumnType.setOutputColumnName(percentChangeColumn.getName());
				percentChangeColumnType.setOutputColumnLabel(percentChangeColumn.getDescription());
				percentChangeColumnType.setOutputColumnFormat(percentChangeColumn.getFormat());
				percentChangeColumnType.setOutputColumnInformat(percentChangeColumn.getInformat());
				percentChangeColumnType.setOutputColumnType(percentChangeColumn.getType() == 0 ? "Character" : "Numeric");
				percentChangeColumnType.setOutputColumnLength(percentChangeColumn.getLength()+"");
				percentChangeColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

				percentChangeColumnListType.getPercentChangeColumn().add(percentChangeColumnType);
			}
		}
		
		columnListType.setPercentChangeColumnList(percentChangeColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	} 
	
	/**
	 * Like statistic columns, moving statistic columns take their input from getInputColumn and
	 * are never skipped. They also record the number of periods the statistic spans.
	 */
	private void addMovingStatisticColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("moving statistic columns... ");
		
		MovingStatisticColumnListType movingStatisticColumnListType = m_objectFactory.createMovingStatisticColumnListType();
		List allMovingStatisticColumns = m_summaryTable.getAllMovingStatisticColumns();
		int iSize = allMovingStatisticColumns.size();
		for(int i = 0;i < iSize;i++) {
			MovingStatisticColumnType movingStatisticColumnType = m_objectFactory.createMovingStatisticColumnType();
			MovingStatisticColumn movingStatColumn = (MovingStatisticColumn)allMovingStatisticColumns.get(i);
			IColumn iInputColumn = movingStatColumn.getInputColumn();
			movingStatisticColumnType.setInputColumnName(iInputColumn.getName());
			movingStatisticColumnType.setMovingStatisticType(movingStatColumn.getITMSColumnType());
			movingStatisticColumnType.setRequestedPeriods(movingStatColumn.getNumberOfPeriods());
			movingStatisticColumnType.setOutputColumnName(movingStatColumn.getName());
			movingStatisticColumnType.setOutputColumnLabel(movingStatColumn.getDescription());
			movingStatisticColumnType.setOutputColumnFormat(movingStatColumn.getFormat());
			movingStatisticColumnType.setOutputColumnInformat(movingStatColumn.getInformat());
			movingStatisticColumnType.setOutputColumnType(movingStatColumn.getType() == 0 ? "Character" : "Numeric");
			movingStatisticColumnType.setOutputColumnLength(movingStatColumn.getLength()+"");
			movingStatisticColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

			movingStatisticColumnListType.getMovingStatisticColumn().add(movingStatisticColumnType);
		}
		
		columnListType.setMovingStatisticColumnList(movingStatisticColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	}

	/**
	 * Rank columns take their input from getRankedColumn rather than from their sources, so every
	 * rank column is published.
	 */
	private void addRankColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("rank columns... ");
		
		RankColumnListType rankColumnListType = m_objectFactory.createRankColumnListType();
		List allRankColumns= m_summaryTable.getRankColumns();
		int iSize = allRankColumns.size();
		for(int i = 0;i < iSize;i++) {
			RankColumnType rankColumnType = m_objectFactory.createRankColumnType();
			RankColumn rankColumn = (RankColumn)allRankColumns.get(i);
			String rankType = rankColumn.getRankType();
			IColumn iInputColumn = rankColumn.getRankedColumn();
			// RankOver lists the by-variable names separated by spaces. By variables REGION and
			// HOUR give "REGION HOUR". A null or empty by-variable list gives an empty string.
			String rankOver  = "";
			List byVariables = rankColumn.getByVariables();
			if(byVariables != null) {
				int iBySize = byVariables.size();
				for(int iBy = 0;iBy < iBySize;iBy++) {
					ITMSColumn byVariable = (ITMSColumn)byVariables.get(iBy);
					String byVariableName = byVariable.getName();
					
					rankOver += byVariableName+" ";
				}
			}
			
			// The rank type string is written as the rank order without any mapping.
			rankColumnType.setRankOrder(rankType);
			rankColumnType.setInputColumnName(iInputColumn.getName());
			// Whether ranking uses only completed periods is written as the text "true" or
			// "false".
			rankColumnType.setCompletedPeriodsOnly(rankColumn.isRankOnlyCompletedPeriod()+"");
			rankColumnType.setRankOver(rankOver.trim());
			rankColumnType.setOutputColumnName(rankColumn.getName());
			rankColumnType.setOutputColumnLabel(rankColumn.getDescription());
			rankColumnType.setOutputColumnFormat(rankColumn.getFormat());
			rankColumnType.setOutputColumnInformat(rankColumn.getInformat());
			rankColumnType.setOutputColumnType(rankColumn.getType() == 0 ? "Character" : "Numeric");
			rankColumnType.setOutputColumnLength(rankColumn.getLength()+"");
			rankColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

			rankColumnListType.getRankColumn().add(rankColumnType);
		}
		
		columnListType.setRankColumnList(rankColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	}
	
	/**
	 * Join columns publish their first source, like class columns, but also record that source
	 * column's table name, because the input comes from a table other than the main input.
	 */
	private void addJoinColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("join columns... ");
		
		JoinColumnListType joinColumnListType = m_objectFactory.createJoinColumnListType();
		List joinColumns = m_summaryTable.getJoinColumns();
		int iSize = joinColumns.size();
		for(int i = 0;i < iSize;i++) {
			JoinColumn joinColumn = (JoinColumn)joinColumns.get(i);
			IColumn[] sourceColumns = joinColumn.getSources();
			if(sourceColumns != null && sourceColumns.length != 0) {
				IColumn iInputColumn = sourceColumns[0];
				JoinColumnType joinColumnType = m_objectFactory.createJoinColumnType();
				joinColumnType.setInputColumnName(iInputColumn.getName());
				joinColumnType.setInputColumnTable(iInputColumn.getTable().getName());
				joinColumnType.setOutputColumnName(joinColumn.getName());
				joinColumnType.setOutputColumnLabel(joinColumn.getDescription());
				joinColumnType.setOutputColumnFormat(joinColumn.getFormat());
				joinColumnType.setOutputColumnInformat(joinColumn.getInformat());
				joinColumnType.setOutputColumnType(joinColumn.getType() == 0 ? "Character" : "Numeric");
				joinColumnType.setOutputColumnLength(joinColumn.getLength()+"");
				joinColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

				joinColumnListType.getJoinColumn().add(joinColumnType);
			}
		}
		
		columnListType.setJoinColumnList(joinColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	}

	/**
	 * Columns for which the inherited isIntrinsicColumn returns true are left out, so only
	 * user-defined computed columns are published.
	 */
	private void addComputedColumns(ColumnListType columnListType) {
		if (m_logWriter != null)
			m_logWriter.print("computed columns... ");
		
		ComputedColumnListType computedColumnListType = m_objectFactory.createComputedColumnListType();
		List computedColumns = m_summaryTable.getComputedColumns();
		int iSize = computedColumns.size();
		for(int i = 0;i < iSize;i++) {
			ComputedColumn computedColumn = (ComputedColumn)computedColumns.get(i);
			String computedColumnName = computedColumn.getName();	
			if(!isIntrinsicColumn(computedColumnName)) {
				ComputedColumnType computedColumnType = m_objectFactory.createComputedColumnType();
				// Source column names are joined with spaces and trimmed, the same way as filter
				// columns. Sources X and Y give "X Y".
				String sourceColumnNames = "";
				List sourceColumns = computedColumn.getSourceColumns();
				int iSourceSize = sourceColumns.size();
				for(int iSource = 0;iSource < iSourceSize;iSource++) {
					ITMSColumn sourceColumn = (ITMSColumn)sourceColumns.get(iSource);
					sourceColumnNames += (sourceColumn.getName()+" ");
				}
				
				computedColumnType.setInputColumnList(sourceColumnNames.trim());
				// A computed column is published either by formula or by expression, never both.
				// When an ITMSFormula is present only its name is written and the expression is
				// ignored. Otherwise the ITMSExpression text is written.
				if(computedColumn.getITMSFormula() != null) {
					computedColumnType.setFormulaName(computedColumn.getITMSFormula().getName());
				} else {
					computedColumnType.setExpression(computedColumn.getITMSExpression());
				}
				computedColumnType.setOutputColumnName(computedColumn.getName());
				computedColumnType.setOutputColumnLabel(computedColumn.getDescription());
				computedColumnType.setOutputColumnFormat(computedColumn.getFormat());
				computedColumnType.setOutputColumnInformat(computedColumn.getInformat());
				// Length is set before type here, unlike the other column kinds. Both are plain
				// setters, so the order does not change the result.
				computedColumnType.setOutputColumnLength(computedColumn.getLength()+"");
				computedColumnType.setOutputColumnType(computedColumn.getType() == 0 ? "Character" : "Numeric");
				computedColumnType.setASWConfigLevel(m_defaultASWConfigLevel);

				computedColumnListType.getComputedColumn().add(computedColumnType);
			}
		}
		
		// Set even when every computed column was skipped as intrinsic, which leaves an empty
		// list.
		columnListType.setComputedColumnList(computedColumnListType);
		
		if(m_logWriter !=null) 
			m_logWriter.println("DONE.");
	}

}

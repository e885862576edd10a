/*
 * Models a summary table over metadata columns and generates the SAS code that builds and
 * maintains it. Every column carries a summary role (CLASS, ID, STATISTIC, RANK or INTRINSIC), and
 * the role-filtered lists feed the generators. The generated job runs in this order: a
 * pre-summarization DATA step, a merge of the existing table with the new rows, optional PROC RANK
 * steps with a final ranking merge, and cleanup of WORK intermediates. Each temporary dataset name
 * is built from the table id, so the step that writes a dataset, the step that reads it and the
 * cleanup that deletes it all use the same name. initialize adds two intrinsic columns,
 * createRequiredIndex keeps a unique class-variable index in the metadata, and a verification
 * macro conforms an existing output table before accumulation.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Index;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.SummaryTableDO;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/** 
 * <p> Base class for all summary tables.  Supports standard table constructors and a standard initialize.</p>
 */
public class SummaryTable extends AbstractAggregateTable {

   /**
    * These are compared with Column.getSummaryRole() to sort columns into kinds.
    * getColumnsBySummaryRole and getUnderlyingAnalysisColumns compare case-sensitively, while the
    * verify code tests for CLASS with equalsIgnoreCase.
    */
   public static final String SUMMARYROLE_CLASS = "CLASS";
   public static final String SUMMARYROLE_ID = "ID";
   public static final String SUMMARYROLE_STATISTIC = "STATISTIC";
   public static final String SUMMARYROLE_RANK = "RANK";
   public static final String SUMMARYROLE_INTRINSIC = "INTRINSIC";

   /**
    * Each constructor gives this wrapper a new SummaryTableDO in dObject. createAgingColumn casts
    * dObject back to SummaryTableDO, so dObject must stay of that type.
    */
   public SummaryTable  () {
      super();
      dObject = new SummaryTableDO();
   }

   /**
    * Only the data object is built here; the intrinsic columns appear when initialize runs, not at
    * construction.
    */
   public SummaryTable (CMetadata pParent) {
      super();
      dObject = new SummaryTableDO(pParent);
   }
   
   /**
    *Constructor.  Because this is a derived class of Table, obligated to
    * support interface used in factory for Tables. 
    * From programming point of view, deficient and incomplete because it does
    * not accept a dataset name (i.e. name parameter is null)
    * @param parent
    */
   public SummaryTable (PhysicalTable parent) {
      // The data object gets the physical table as its parent, with no dataset name supplied.
      super();
      dObject = new SummaryTableDO(parent);
   }
   
   /**
    * Constructor - this has nothing to do with repository roots.
    * It is added for consistency with other ITMSMetaObjects - it
    * allows Aging objects to be created as a special kind of Root.
    * @param parent
    */
   public SummaryTable(Root parent) {
      // The Root is cast to PhysicalTable, so passing a Root of any other kind fails here with
      // ClassCastException.
      super();
      dObject = new SummaryTableDO((PhysicalTable)parent);
   }

   /**
    * @throws MdException
    */
   public void initialize() throws MdException {
      // The superclass initialization runs first, so the table is set up before the intrinsic
      // columns are added to it. createIntrinsicColumns does not look for existing LastUpdated or
      // ContribCount columns before adding them.
      super.initialize();
      createIntrinsicColumns();
   }
   
   /**
    * Wraps this underlying column in ITMSColumn and pre-registers that column
    * as an aging column.
    * @param aColumn
    * @exception MdException
    */
   public void createAgingColumn(Column aColumn) throws MdException {
   	// The factory wraps the raw column as a class variable of this table. The wrapper's underlying
   	// Column is what gets registered as the aging column, not aColumn itself.
   	ITMSColumn  prewrap = 
   		  ITMSFactory.getInstance().createClassVariable(this,aColumn);
   	((SummaryTableDO) dObject).addAgingColumn(prewrap.getColumn());
   }

   /**
    * Pre-registers the passed in ITMSColumn as an aging column
    * @param aColumn
    * @exception MdException
    */
   public void createAgingColumn(ITMSColumn aColumn) throws MdException {
   	// This overload unwraps the column and goes through the Column overload, so both paths create
   	// the column through the factory in the same way.
   	this.createAgingColumn(aColumn.getColumn());
   }
   
   /**
    * Adds the two bookkeeping columns that the generated SAS steps write: LastUpdated, an 8-byte
    * numeric with the NLDATM. format, and ContribCount, an 8-byte numeric with the NLNUM32.
    * format. Both get the INTRINSIC role, so getIntrinsicColumns returns them and the class, ID,
    * statistic and rank lists leave them out.
    */
   private void createIntrinsicColumns() throws MdException {
   	// The factory creates the instance from a class-name string and the result is cast, so this
   	// string has to keep matching the ITMSColumn class.
   	ITMSColumn inLastUpdated = (ITMSColumn)ITMSFactory.getInstance().newInstance(
   			"com.ralnoro.solutions.itms.omil.ITMSColumn");
   	// The SAS name and the metadata name are set to the same text, because the generated code
   	// refers to LastUpdated by that literal name, for example in the re-accumulation step of the
   	// verify macro.
   	inLastUpdated.setSASColumnName("LastUpdated");
   	inLastUpdated.setName("LastUpdated");
   	inLastUpdated.setSASColumnType("N");
   	inLastUpdated.setSASFormat("NLDATM.");
   	inLastUpdated.setSASColumnLength(8);
   	inLastUpdated.setSummaryRole(SUMMARYROLE_INTRINSIC);
   	addColumn(inLastUpdated);
   	
   	// ContribCount is the column the merge step renames to OLD_ContribCount and the
   	// re-accumulation step fills from NEW_ContribCount.
   	ITMSColumn inContribCount = (ITMSColumn)ITMSFactory.getInstance().newInstance(
   			"com.ralnoro.solutions.itms.omil.ITMSColumn");
   	inContribCount.setSASColumnName("ContribCount");
   	inContribCount.setName("ContribCount");
   	inContribCount.setSASColumnType("N");
   	inContribCount.setSASColumnLength(8);
   	inContribCount.setSASFormat("NLNUM32.");
   	inContribCount.setSummaryRole(SUMMARYROLE_INTRINSIC);
   	addColumn(inContribCount);
   }
   
   /** 
    * <p>Return list of ITMSColumn's that are simple class variables.</p>
    * <p>NOTE:  do NOT infer that the list of ITMSColumns you get for a summary
    *table has anything to do with the order in which the columns were
    * created by the end user of the framework.  If we need a persistent
    * concept of column order, we'll have to provide it, and then provide
    * a user interface so that the end user can have a say in this data
    * item.</p> 
    * @return List of ITMSColumn objects.  Non-null.
    * @throws MdException
    */
   public List getClassColumns() throws MdException {
   	// The order follows the table's column association as returned by getColumns. The other role
   	// getters below delegate in the same way and never return null.
   	List resultList;
   	resultList =
   		this.getITMSColumnsBySummaryRole(
   				SUMMARYROLE_CLASS);
   	return resultList;
   }

   /** 
    * <p>Return list of ITMSColumn's that are explicit id variables.</p>   
    * @return List of ITMSColumn objects.  Non-null.
    * @throws MdException
    */
   public List getIDColumns() throws MdException {
   	List resultList;
   	resultList =
   		this.getITMSColumnsBySummaryRole(
   				SUMMARYROLE_ID);
   	return resultList;
   }
   
   /** 
    * <p>Return list of ITMSColumn's that are RANK calculations.</p>   
    * @return List of ITMSColumn objects.  Non-null.
    * @throws MdException
    */
   public List getRankColumns() throws MdException {
   	List resultList;
   	resultList =
   		this.getITMSColumnsBySummaryRole(
   				SUMMARYROLE_RANK);
   	return resultList;
   }

   /** 
    * <p>Return list of ITMSColumn's that are hidden columns (like last update
    * timestamp).</p>   
    * @return List of ITMSColumn objects.  Non-null.
    * @throws MdException
    */
   public List getIntrinsicColumns() throws MdException {
   	List resultList;
   	resultList =
   		this.getITMSColumnsBySummaryRole(
   				SUMMARYROLE_INTRINSIC);
   	return resultList;
   }

   /** 
    * <p>Return list of ITMSColumn's that are class variables or ID variables.</p>
    * <p>NOTE:  do NOT infer that the list of ITMSColumns you get for a summary
    *table has anything to do with the order in which the columns were
    * created by the end user of the framework.  If we need a persistent
    * concept of column order, we'll have to provide it, and then provide
    * a user interface so that the end user can have a say in this data
    * item.</p>    * Returned column order is class columns followed by id columns.
    * @return List of ITMSColumn objects.  Non-null.
    * @throws MdException
    */
   public List getClassIDColumns() throws MdException {
   	// A new Vector is built on every call, with the class columns first and then the ID columns.
   	// Each column has a single role value, so no column can appear in both parts.
   	Vector pieces = new Vector();
   	pieces.addAll(this.getClassColumns());
   	pieces.addAll(this.getIDColumns());
   	return pieces;
   }

   /** 
    * <p>Return list of ITMSColumn's that are calculated statistics</p>   
    * @return List of ITMSColumn objects.  Non-null.
    * @throws MdException
    */
   public List getStatisticColumns() throws MdException {
   	List resultList;
   	resultList =
   		this.getITMSColumnsBySummaryRole(
   				SUMMARYROLE_STATISTIC);
   	return resultList;
   }  

   /**
    * Filters the raw columns by role, then asks the factory to load each one as its ITMS wrapper,
    * keeping their order. When no column has the role or the table has no columns, an empty Vector
    * is returned rather than null.
    */
   private List getITMSColumnsBySummaryRole(String pSummaryRole) 
   throws MdException {
   	List columnList = this.getColumnsBySummaryRole(pSummaryRole);
   	List result = new Vector();
   	if (columnList != null) {
   		int size = columnList.size();
   		for (int i=0; i< size; i++) {
   			// Callers cast the loaded objects to Rank (organizeRequestedRanks), AbstractStatistic
   			// (getUnderlyingAnalysisColumns) or ITMSColumn. They therefore rely on loadInstance
   			// returning those subtypes for columns of those roles.
   			result.add(ITMSFactory.getInstance().loadInstance(
   	                   (Root)columnList.get(i)));
   		}
   		return result;
   	}
   	return result;
   }

   /**
    * Walks the column association in index order and keeps each column whose role equals the
    * argument exactly. pSummaryRole must be non-null because equals is called on it; a column with
    * a null role never matches. Example: with roles [CLASS, STATISTIC, CLASS] and the argument
    * CLASS, the first and third columns are returned.
    */
   private List getColumnsBySummaryRole(String pSummaryRole) 
   throws MdException {
    	List result = new Vector();
      AssociationList columns = this.getColumns();
    	if (columns != null) {
    		int size = columns.size();
    		for (int i=0; i< size; i++) {
    			// Every member of the association is assumed to be a Column; any other type would
    			// fail this cast.
    			Column iColumn = (Column) columns.get(i);
    			if (pSummaryRole.equals(iColumn.getSummaryRole())) {
    				result.add(iColumn);
    			}
    		}
    		return result;
    	}
    	return result;
   }

   /**
    * <p>
    * Returns a collection of columns in the underlying analysis table that
    * have altered rows resulting in invalidation of the summary table.
    * More precisely, the list may contain weight columns as well.
    * </p>
    * @return a collection of <code>Column</code> objects.
    * @throws MdException
    */
   public Collection getUnderlyingAnalysisColumns() throws MdException {
   	// A HashSet removes duplicates: when two statistics share a source column or a weight column,
   	// that column is reported once. The order of the result is not defined.
   	HashSet resultSet = new HashSet();
   	Collection iColumns = this.getITMSColumns();
   	for (Iterator iter = iColumns.iterator(); iter.hasNext();) {
			ITMSColumn element = (ITMSColumn) iter.next();
			// Only STATISTIC columns contribute; class, ID, rank and intrinsic columns never add
			// anything here.
			if (SUMMARYROLE_STATISTIC.equals(element.getSummaryRole())) {
				Column iCol = element.getSourceColumn();
				if (iCol != null) {
					Object iTable = iCol.getTable();
					// A source column that belongs to this summary table's own underlying table is
					// skipped, so only columns of other tables are reported. Weight columns below
					// are added without this table check.
					if (!iTable.equals(this.getTable())) {
						resultSet.add(iCol);
					}
				}
				// Each statistic column is treated as an AbstractStatistic so that its weight
				// column can be read; a statistic with no weight column adds nothing.
				iCol = ((AbstractStatistic)element).getWeightColumn();
				if (iCol != null) {
					resultSet.add(iCol);
				}
			}
		}
   	return resultSet;
   }

   /**
    * This WORK dataset holds one row per class or ID variable, with its expected type and length
    * and the create, type and length change flags. The verify macro writes it and later reads it.
    * Like every private name below, it embeds the same id-derived suffix, so generateCleanup
    * deletes exactly what was created.
    */
   private String getClassIDVarsDatasetName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._ClassIDVars_").append(ColumnCG.getTemporarySASColumnName(this.getId())).toString();
   }

   /**
    * This is a WORK catalog, not a dataset. Its drop, attrib, rename and assign source entries
    * receive the generated fix-up code, which is why cleanup deletes it with the catalog delete
    * helper.
    */
   private String getFixClassIDVarsCatalogName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK.")
            .append(ColumnCG.getTemporarySASColumnName(this.getId())).toString();
   }

   /**
    * This dataset receives the copy of the output table with corrected attributes, produced by the
    * code that is %included from the catalog entries.
    */
   private String getAlterClassIDVarsDatasetName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._AlterCIDVars_").append(ColumnCG.getTemporarySASColumnName(this.getId())).toString();
   }

   /**
    * This is the sorted input that re-accumulation reads when the class variables no longer match
    * the table's unique indexes.
    */
   private String getFixClassIDVarsDatasetName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._fix_").append(ColumnCG.getTemporarySASColumnName(this.getId())).toString();
   }
   
   /**
    * Holds the unique indexes of the output table, taken from dictionary.indexes; the simple and
    * composite subsets below are derived from it.
    */
   private String getIndexesDatasetName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._").append(ColumnCG.getTemporarySASColumnName(this.getId())).append("_indexes").toString();
   }

   /**
    * Lists the upper-cased variable names that are covered by non-composite unique indexes.
    */
   private String getSimpleIndexesDatasetName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._").append(ColumnCG.getTemporarySASColumnName(this.getId())).append("_simple").toString();
   }

   /**
    * Lists the upper-cased variable names that are covered by composite unique indexes.
    */
   private String getCompositeIndexesDatasetName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._").append(ColumnCG.getTemporarySASColumnName(this.getId())).append("_composite").toString();
   }

   /**
    * Lists the upper-cased names of the class variables, which the two index lists above are
    * merged against.
    */
   private String getRequiredIndexesDatasetName() throws MdException {
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._").append(ColumnCG.getTemporarySASColumnName(this.getId())).append("_required").toString();
   }

   /**
    * @return true if the table has at least one rank column.
    * @throws MdException
    */
   public boolean isRanked() throws MdException {
   	// Builds the full rank-column list through the factory on every call just to test whether it
   	// is empty. The answer decides the name of the merge dataset and the shape of the merge step.
   	return (!getRankColumns().isEmpty());
   }
   
   /**
    * Dataset containing pre-summarized data.
    * @return
    * @throws MdException
    */
   public String getPreSummaryDatasetName() throws MdException {
      // The pre-summarization step writes this dataset and the merge step reads it as its _new
      // input.
      AbstractAggregateTable dummy = null;
      return new StringBuffer("WORK._PRE_").append(ColumnCG.getTemporarySASColumnName(this.getId())).toString();
   }
   
   /**
    * Name of Pre-summarized dataset.
    * @param sb
    * @throws MdException
    */
   public void generatePreSummaryDatasetName(StringBuffer sb)
         throws MdException {
         sb.append(getPreSummaryDatasetName());
   }

   /**
    * Name of statistic merged dataset.
    * @param sb
    * @throws MdException
    */
   public void generateStatisticsMergeDatasetName(StringBuffer sb)
         throws MdException {
         sb.append(getStatisticsMergeDataSetName());
   }

   /**
    * Name of statistic merged dataset.
    * @throws MdException
    */
   private String getStatisticsMergeDataSetName()
         throws MdException {
      // A ranked table merges into an intermediate WORK._STAT_ dataset, which PROC RANK and the
      // ranking merge then read. An unranked table merges straight into the final output dataset.
      // For that reason cleanup deletes this name only when the table is ranked.
      AbstractAggregateTable dummy = null;
      String nam = null;
      if (isRanked()) {
         nam = new StringBuffer("WORK._STAT_").append(
                  ColumnCG.getTemporarySASColumnName(this.getId())).toString();
      } else {
         StringBuffer sb = new StringBuffer();
         generateDatasetName(sb);
         nam = sb.toString();
      }
      return nam;
   }

   /**
    * Generate aggregation code. This phase further consolidates the data and 
    * aligns the aggregation level to the level in the final table (although
    * not to the last time, and the context of the atomic stats are not yet
    * necessarily correct).
    *
    */
   public void generatePreSummarization(StringBuffer sb) {
      try {
         sb.append("\n\n/* Pre-Summarization */ \n  ");
         // The whole step sits inside %if &itmsrc le 4, so it is skipped once an earlier step has
         // raised the return code above 4. Every generator in this class guards its steps the same
         // way.
         sb.append("%if &itmsrc le 4 %then %do;\n");
         sb.append("DATA ");
         // The output keeps NEW_ContribCount, the class and ID columns and the renamed statistics,
         // which are the columns the merge step expects from its _new side.
         generatePreSummaryDatasetName(sb);
         sb.append("\n  (keep= NEW_ContribCount ");
         SummaryTableCG.generateClassList(sb,this);
         sb.append("\n      ");
         SummaryTableCG.generatePresummarizeIDList(sb, this);
         sb.append("\n      ");
         SummaryTableCG.generatePreSummarizeRenamedStatList(sb,this);
         sb.append("\n      INDEX=(");
         // The unique index on the class list holds because output happens only on the last row of
         // each class by-group, so each class combination is written once.
         SummaryTableCG.generateIndex(sb,this);
         sb.append("/UNIQUE));\n\n");
         // _cutoffPoint is emitted before the SET statement because the aging test below compares
         // against it.
         AbstractAggregateTable.generateCutoffPoint(sb,this);
         sb.append("\n  set ");
         // The BY statement on the class list requires the filtered dataset to be sorted or
         // indexed by those variables, which is standard SAS BY-group behaviour.
         generateFilterDatasetName(sb);
         sb.append(";\n  by ");
         SummaryTableCG.generateClassList(sb,this);
         sb.append(";\n");
         // For aged tables only rows newer than the cutoff minus the age limit are aggregated. The
         // age limit is in days; for a DATETIME aging column it is multiplied by 86400 so the
         // subtraction is in seconds. Example: a limit of 30 becomes 30 * 86400 = 2592000 seconds.
         // Any other type uses the limit unchanged.
         if (this.isAged()) {
            sb.append("if (").append(this.getAgingColumn().getSASColumnName());
            sb.append(" gt (_cutoffPoint - ").append(getAgeLimit());
            if (this.getAgingColumnType().equalsIgnoreCase("DATETIME")) {
               // convert age limit from days to seconds
               sb.append(" * 86400");
            }
            sb.append(")) then do;\n");
         }
         // On the first row of each class group the accumulators and the ID holders are reset.
         sb.append("  if ");
         SummaryTableCG.generateFirstDotClassList(sb,this);
         sb.append(" then do;\n");
         SummaryTableCG.generatePresummarizeInitialization(sb,this);
         SummaryTableCG.generatePresummarizeIDInitialization(sb, this);
         sb.append("  end;\n\n");
         // The aggregation statements run on every row that passes the aging test.
         SummaryTableCG.generatePresummarizeAggregation(sb,this);
         sb.append("\n  if ");
         // On the last row of the group the IDs are assigned, the statistics are finished and a
         // single row is written.
         SummaryTableCG.generateLastDotClassList(sb,this);
         sb.append("then do;\n");
         SummaryTableCG.generatePresummarizeIDAssignment(sb, this);
         SummaryTableCG.generatePresummarizeAggregationLastProcessing(sb,this);
         sb.append("\n    output ");
         generatePreSummaryDatasetName(sb);
         sb.append(";\n  end;\n");
         // This closes the aging do-block opened above; the two isAged branches must stay paired
         // so that the DATA step's do/end statements balance.
         if (this.isAged()) {
            sb.append("end;\n\n");
         }
         sb.append("run;\n");  //terminate data step
         // The return-status check is emitted after each step so that itmsrc reflects this step's
         // outcome.
         sb.append("%_checkStatus(");
         generatePreSummaryDatasetName(sb);
         sb.append(",DATA);\n");
          
         sb.append("%end; /* if ITMSRC le 4 */ \n\n");
      } catch (MdException e) {
         e.printStackTrace();
         throw new CodegenException(
               RB.messageString("Aggregation.codegen.PresummarizeError.txt",
                     getSASTableName()));
      }
   }

   /**
    * Generate merge code.
    * 
    * <p>
    * This phase merges existing data in the target table with
    * the newly pre-summarized data to produce the final table.
    * For non-ranked summary tables, this latter dataset may be
    * the final summary table for ongoing post-processing.  For
    * ranked summary tables, this dataset serves as the target
    * table for subsequent invocations of PROC RANK.
    * </p>
    * @param sb target buffer
    * @param ranks RankInvocationSet that provides a set of unique, distinct ranks.
    */
   public void generateStatisticsMerge(StringBuffer sb,
                                       RankInvocationSet ranks) {
      try {
         sb.append("\n\n/* Merge */ \n  ");
         sb.append("%if &itmsrc le 4 %then %do;\n");
         sb.append("DATA ");
         // The target is either WORK._STAT_ or the final table, depending on isRanked.
         generateStatisticsMergeDatasetName(sb);
         sb.append("\n  (");
         if (this.isCompressed()) {
            sb.append(" compress=YES ");
         }
         sb.append("keep= ");
         SummaryTableCG.generateStatisticsMergeKeepList(sb,this);
         
         // A ranked table indexes the merge output uniquely on the class list, plus the extra
         // indexes that the rank invocations ask for. An unranked table uses the table's own
         // index, and the status dataset is named as a second output of the same DATA statement.
         if (this.isRanked()) {
            sb.append("\n      INDEX=(");
            SummaryTableCG.generateIndex(sb,this);
            sb.append("/UNIQUE \n");
            ranks.generateNecessaryIndexSet(sb);
            sb.append("));\n\n");
         } else {
            sb.append(generateIndex()).append(") \n");
            // The status dataset is appended after the closing parenthesis of the main dataset's
            // options, so a single DATA statement writes both outputs.
            this.generateStatusDataSetNameWithKeep(sb);
            sb.append(";\n\n");
            this.generateAttribStmts(sb);
            this.generateTableStatusAttributes(sb);
            sb.append("\n");
         }

         sb.append("\nmerge \n ");
         // The existing target table is read as the _old side of the merge.
         generateDatasetName(sb);
         sb.append("(in=_old ");
         // For a purgeable table, obs=0 reads no rows from the old table, so only the newly
         // pre-summarized data survives, while the old table still defines the variables.
         if (this.isPurgeable()) {
            sb.append("obs=0 ");
         }
         sb.append("  keep=\n   ContribCount ");
         SummaryTableCG.generateClassList(sb,this);
         sb.append("\n      ");
         SummaryTableCG.generateIDList(sb,this);
         sb.append("\n      ");
         SummaryTableCG.generateAtomicStatList(sb,this);
         // Renaming ContribCount to OLD_ContribCount, together with the statistic rename clause,
         // keeps the old values apart from the same-named new values so that the aggregation can
         // combine them.
         sb.append("\n      rename=(ContribCount = OLD_ContribCount ");
         SummaryTableCG.generateMergeRenameClause(sb,this);
         sb.append("    ))\n");

         // The pre-summary dataset is the _new side, and end=_last flags the final row. Both
         // inputs are keyed on the class list, so rows are matched by class combination.
         generatePreSummaryDatasetName(sb);
         sb.append("(in=_new) end=_last;\n  by ");
         SummaryTableCG.generateClassList(sb,this);
         sb.append(";\n");

         AbstractAggregateTable.generateCutoffPoint(sb,this);

         // The _totobs counter is needed only when this step writes the final table, which is the
         // case only when the table is not ranked.
         if (!this.isRanked()) {
            sb.append("    retain _totobs 0;\n");
         }

         // _earliestData and _latestData are retained across rows so that they track the range of
         // aging values that pass the cutoff; the 86400 conversion works as in pre-summarization.
         if (this.isAged()) {
            sb.append("retain _earliestData . _latestData . ;\n\n");
            sb.append("if (");
            sb.append(this.getAgingColumn().getSASColumnName());
            sb.append(" gt (_cutoffPoint - ").append(getAgeLimit());
            if (this.getAgingColumnType().equalsIgnoreCase("DATETIME")) {
               // convert age limit from days to seconds
               sb.append(" * 86400");
            }
            sb.append(" )) then do;\n");
            sb.append("  _earliestData = min(_earliestData,");
            sb.append(this.getAgingColumn().getSASColumnName());
            sb.append(");\n");
            sb.append("  _latestData = max(_latestData,");
            sb.append(this.getAgingColumn().getSASColumnName());
            sb.append(");\n");
         }

         // The merge aggregation combines the old and new values of each statistic, and the ID
         // assignment follows.
         SummaryTableCG.generateMergeAggregation(sb,this);
         
         SummaryTableCG.generateMergeIDAssignment(sb,this);
         // For an unranked table the %RMCMPCOL macro call is emitted with the table's SAS name and
         // genAttrib=Y, and _totobs is incremented for each row written.
         if (!this.isRanked()) {
            sb.append("%RMCMPCOL(TABLE=")
              .append(this.getTable().getSASTableName())
              .append(",genAttrib=Y)\n")
              .append("\n_totobs + 1;\n");
         }
         sb.append("  output ");
         generateStatisticsMergeDatasetName(sb);
         sb.append(";\n");
                  
         if (this.isAged()) {
            sb.append("end;\n\n");
         }
         // An unranked table updates its status on the last row here; a ranked table does so in
         // the ranking merge instead.
         if (!this.isRanked()) {
            sb.append("  if _last then do;\n");
            AbstractAggregateTable.generateStatusUpdateCall(sb,this);
            sb.append("  end;\n");
         }
         sb.append("run;\n");  //terminate data step
         sb.append("%_checkStatus(");
         generateStatisticsMergeDatasetName(sb);
         sb.append(",DATA); \n");
         // Both the merge output and the status dataset are checked, whichever branch was taken.
         sb.append("%_checkStatus(");
         sb.append(AbstractAggregateTable.getStatusDataSetName(this));
         sb.append(",DATA); \n");
         sb.append("%end; /* if ITMSRC le 4 */ \n\n");
      } catch (MdException e) {
         e.printStackTrace();
         throw new CodegenException(
               RB.messageString("Aggregation.codegen.StatisticsMergeError.txt",getSASTableName()));
      }
   }

   /**
    * Clean-up pre-summarized dataset, ranking datasets, and any
    * ranked versions of the target summary table.
    *
    */
   public void generateCleanup(StringBuffer sb,RankInvocationSet ranks) {
      try {
         // This emits " %if (&etls_debug eq 0) %then %do;", so when debugging is on, all
         // intermediates are kept in WORK.
         sb.append(" %").append("if (&etls_debug eq 0) %").append("then %").append("do; \n");
         // Each deletion below is added inside this PROC DATASETS, which stays open until the QUIT
         // appended at the end of the method.
         sb.append("    PROC DATASETS LIBRARY=WORK NOLIST NOWARN NODETAILS FORCE;\n");
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getFilterDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getPreSummaryDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getMinMaxAgingDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getClassIDVarsDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getAlterClassIDVarsDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getFixClassIDVarsDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getIndexesDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getRequiredIndexesDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getCompositeIndexesDatasetName());
         AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getSimpleIndexesDatasetName());
         AbstractAggregateTable.generateIntermediateCatalogDelete(sb,this.getFixClassIDVarsCatalogName());
         // The merge dataset is deleted only for ranked tables, because for an unranked table it
         // is the final output.
         if (isRanked()) {
            AbstractAggregateTable.generateIntermediateDatasetDelete(sb,this.getStatisticsMergeDataSetName());
         }
      } catch (MdException e) {
         e.printStackTrace();
         throw new CodegenException(
               RB.messageString("Aggregation.codegen.CleanupError.txt",getSASTableName()));
      }
      // Each rank deletes its own datasets using its position i and the same id suffix that
      // generateRankings passes in, so the names match. A null rank set is allowed and skips this
      // part.
      String idSuffix = ColumnCG.getTemporarySASColumnName(this.getId());
      if (ranks != null) {
         for (int i = 0, n = ranks.size(); i < n; i++) {
            RankInvocation iRank = ranks.get(i);
            iRank.generateCleanup(sb,i,idSuffix);
         }
      }

      // This closes PROC DATASETS and the etls_debug %if block.
      sb.append("    QUIT;\n\n");
      sb.append("  %end;\n");
   }
   
   /**
    * Generate ranking for one or more ranked columns.
    * @param sb
    * @param pRankSet
    */
   public void generateRankings(StringBuffer sb,RankInvocationSet pRankSet) {
   	try {
         // Each rank invocation produces one PROC RANK over the merge dataset. The rank gets its
         // index i, the class columns and the id suffix, and generateDenseRankMerge and the rank
         // cleanup reuse these to refer to the same output datasets.
         int n = pRankSet.size();
         // The class columns serve as BY variables both for each PROC RANK and for the final merge
         // below.
         List idVars   = getClassColumns();
         String seplib = getSASLibref();
         String ward   = getStatisticsMergeDataSetName();
         String idSuffix = ColumnCG.getTemporarySASColumnName(this.getId());
         for (int i= 0; i<n; i++) {
            RankInvocation topRank = pRankSet.get(i);
            topRank.generateProcRank(sb,seplib,ward,i,idVars,idSuffix,this);
         }
         
         //MERGE Code
         sb.append("\n/* Ranking Merge */\n");
         sb.append("%if &itmsrc le 4 %then %do;\n");
         sb.append("DATA ");
         // The status dataset and the final table are both outputs of this single DATA statement.
         generateStatusDataSetNameWithKeep(sb);
         generateDatasetName(sb);
         sb.append("(keep= ");
         SummaryTableCG.generateFinalMergeKeepList(sb,this);
         sb.append("\n");
         if (this.isCompressed()) {
            sb.append(" compress=YES ");
         }
         sb.append(generateIndex()).append(");\n\n");
         this.generateAttribStmts(sb);
         this.generateTableStatusAttributes(sb);
         // The merge dataset is joined with each rank's output, in invocation order, by class
         // variables.
         sb.append("    merge ");
         generateStatisticsMergeDatasetName(sb);
         sb.append("\n");
         for (int i= 0; i<n; i++) {
            RankInvocation iRank = pRankSet.get(i);
            iRank.generateDenseRankMerge(sb,seplib,i,idSuffix);
         }
         sb.append(" end=_last;\n    BY ");
         // The BY list is built from the class columns' SAS names, each followed by a space.
         for (Iterator iter = idVars.iterator(); iter.hasNext();) {
				ITMSColumn col = (ITMSColumn) iter.next();
				sb.append(col.getSASColumnName()).append(" ");
			}
         sb.append(";\n    retain _totobs 0; \n");
         sb.append("    %RMCMPCOL(TABLE=");
         sb.append(getTable().getSASTableName()).append(",genAttrib=Y)\n\n");
         // The earliest and latest aging values are tracked here over all rows without a cutoff
         // test. This is possible because the merge step only writes rows that passed the aging
         // test.
         if (this.isAged()) {
            sb.append("  retain _earliestData . _latestData . ;\n\n");
            sb.append("  _earliestData = min(_earliestData,");
            sb.append(this.getAgingColumn().getSASColumnName()).append(");\n");
            sb.append("  _latestData = max(_latestData,");
            sb.append(this.getAgingColumn().getSASColumnName()).append(");\n");
            sb.append("  format _earliestData ");
            // A DATETIME aging column gets DATETIME21.2 and a DATE column gets DATE9. For any
            // other type no format name is emitted, which leaves a bare "format _earliestData ;".
            if (getAgingColumnType().equalsIgnoreCase("DATETIME")) {
               sb.append("DATETIME21.2");
            } else if (getAgingColumnType().equalsIgnoreCase("DATE")) {
               sb.append("DATE9.");
            }
            sb.append(";\n  format _latestData "); 
            if (getAgingColumnType().equalsIgnoreCase("DATETIME")) {
               sb.append("DATETIME21.2");
            } else if (getAgingColumnType().equalsIgnoreCase("DATE")) {
               sb.append("DATE9.");
            }
            sb.append("; \n");
         }
         sb.append("  output ");
         generateDatasetName(sb);
         sb.append(";\n");
                  
         // The status update runs once, on the last merged row.
         sb.append("  if _last then do;\n");
         AbstractAggregateTable.generateStatusUpdateCall(sb,this);
         sb.append("  end;\n");
         sb.append("run;\n");  //terminate data step
         sb.append("%_checkStatus(");
         generateDatasetName(sb);
         sb.append(",DATA);\n");
         sb.append("%_checkStatus(");
         sb.append(AbstractAggregateTable.getStatusDataSetName(this));
         sb.append(",DATA); \n");
         sb.append("%end; /* if ITMSRC le 4 */ \n\n");
      } catch (MdException e) {
         e.printStackTrace();
         throw new CodegenException(
             RB.messageString("Aggregation.codegen.RankingErrortxt",getSASTableName()));
      }
   }
   
   /**
    * Collects the requested rank columns into a rank invocation set.
    * @return RankInvocationSet containing the rank columns of this table.
    * @throws MdException
    */
   public RankInvocationSet organizeRequestedRanks() throws MdException {
   	// Each rank column is cast to Rank and added in list order. An empty list returns the empty
   	// set straight away.
   	RankInvocationSet returnVal = new RankInvocationSet();
   	List rankCols = getRankColumns();
   	if (rankCols.isEmpty()) return returnVal;
   	for (Iterator iter = rankCols.iterator(); iter.hasNext();) {
			Rank element = (Rank) iter.next();
			returnVal.add(element);
		}
   	return returnVal;
   }
   
   /**
    * Reconciles the table's index metadata with its class variables. The required index is named
    * after the single class variable when there is exactly one, and _ClassVars otherwise. Stale
    * candidates are deleted: an index named _CLASSVARS when there is one class variable; a
    * same-named index that is non-unique, has no columns, has the wrong column count, or has a
    * column that is missing or of the wrong type; and any other unique index with no columns or a
    * single column. A new unique index is created only if no same-named index passed every check.
    */
   public void createRequiredIndex() throws MdException {
 	  boolean requiredIndexExists = false;
 	 List classVableList = getClassColumns();
 	 int classVarCount = classVableList.size();
	 String indName;
	 Object set1 = null;
	 Object set2 = null;
	 Object set3 = null;
	 HashMap classVarHash = new HashMap();
 	 // Example: with one class variable HOST, indName is HOST; with HOST and DATE, or with no
 	 // class variables at all, it is _ClassVars.
 	 if (classVarCount == 1) {
 		 indName = ((ITMSColumn) classVableList.get(0)).getSASColumnName();
 	 } else {
 		 indName = "_ClassVars";
 	 }
 	// The hash maps each upper-cased SAS name to its upper-cased SAS type, for the column checks
 	// below. Members that are not ITMSColumn are ignored.
 	for (Iterator iter = classVableList.iterator(); iter.hasNext();) {
		Object column = iter.next();
		if (column instanceof ITMSColumn) {
			ITMSColumn dolumn = (ITMSColumn) column;
			classVarHash.put(dolumn.getSASColumnName().toUpperCase(), dolumn.getSASColumnType().toUpperCase());
		}
	}
 	 // getIndexes may return null, which is treated as a table with no indexes.
 	 AssociationList indexes = getIndexes();
 	 int numExistingIndexes =  0;
 	 if (indexes != null) {
 		 numExistingIndexes = indexes.size();  
 	 }
 	
 	 for (int i = 0; i < numExistingIndexes; i++) {
		Object objTemp = indexes.get(i);
		Index dndex = (Index) objTemp;
		String existingIndexName = dndex.getIndexName();
		//GATE - allow for one of the class-vars indexes to have a variety of names
		if (existingIndexName.equalsIgnoreCase("_CLASSVARS") && classVarCount ==1) {
			// With one class variable the required index carries that variable's name, so a
			// leftover _CLASSVARS index is deleted.
			dndex.delete();
			dndex = null;
			continue;
		} else if (existingIndexName.equalsIgnoreCase(indName)) {
			//keep one of the unique indexes
			if (dndex.getIsUnique() != 1) {
				//it's a simple index
				dndex.delete();
				// A same-named but non-unique index cannot serve as the unique class key, so it is
				// deleted.
				dndex = null;
				continue;
			}
			// match starts as true and becomes false on the first column that is missing from the
			// class variables or has a different type.
			boolean match = true;
			AssociationList cols = dndex.getColumns();
			if (cols == null) {
				//index without columns -- remove it
				dndex.delete();
				dndex = null;
				continue;
			}
			// The column count must equal the number of class variables. Example: for HOST and
			// DATE, a unique _ClassVars index on HOST alone is deleted.
			if (cols.size() != classVarCount) {
				//toss it
				dndex.delete();
				dndex = null;
				continue;
			}
			//GATE - check for SASTYPE mismatches
			for (Iterator colIter = cols.iterator(); colIter.hasNext() && match;) {
				// Association members that are not Column are skipped and do not affect match.
				Object element = colIter.next();
				Column colElement = null;
				if (element instanceof Column) {
					colElement = (Column) element;
				} else {
					continue;
				}
				// Names are looked up in upper case and types are compared ignoring case. For
				// example, a HOST column typed N fails when the class variable HOST is C, and the
				// index is deleted.
				if (classVarHash.containsKey(colElement.getSASColumnName().toUpperCase())) {
					String expectedType = (String) classVarHash.get(colElement.getSASColumnName().toUpperCase());
					if (!expectedType.equalsIgnoreCase(colElement.getSASColumnType())) {
						match = false;
						dndex.delete();
						dndex = null;
					}
				} else {
					//doesn't contain column
					match = false;
					dndex.delete();
					dndex = null;
				}
	
			}
			// match is still true only if every column passed the checks, and then no new index is
			// needed.
			if (match) {
				requiredIndexExists = true;
			}
			//GATE - end check for SASTYPE mismatches
					
		} else {
			//see if it's unique or not
			if (dndex.getIsUnique() != 1) {
				//non-unique indexes are left alone
			} else {
				//GATE a single class var collides with an unrelated index
				AssociationList cols = dndex.getColumns();
				// The remaining branch leaves non-unique indexes under other names alone, and
				// deletes unique ones that have no columns.
				if (cols == null) {
					//index without columns -- remove it
					dndex.delete();
					dndex = null;
					continue;
				}
				// Any unique single-column index under another name is deleted, whichever column
				// it covers.
				if (cols.size() == 1) {
					//redundant index that needs to be culled
					dndex.delete();
					dndex = null;
					continue;
				}
			}	
		}
	}
 	 // Once an existing index has passed every check, the method ends without creating anything.
 	 if (requiredIndexExists == true) {
		 //nothing to do - the required index is already there
		 return;
	 }
 	 //looks like we have to create a new index - none of the existing match
 	 //the conditions of not containing extra classvars.
 	ITMSFactory factoryObj = ITMSFactory.getInstance();
 	// The new Index object is created in the factory's store and repository, using the literal
 	// names and type strings shown.
 	Index index = (Index) MdObjectFactory.createComplexMetadataObject(factoryObj.getStore(),
 			(MdStore) null, "Index_Object", "Index",factoryObj.getRepository(),(String) null);
 	Index nuIndex = null;
 	AssociationList indxCol = null;
 	nuIndex = index;
 	indxCol = nuIndex.getColumns();
 	// The index is unique and setIsNoMiss is passed 0. Both its index name and its metadata name
 	// become indName.
 	nuIndex.setIsUnique(1);
 	nuIndex.setIsNoMiss(0);
 	nuIndex.setIndexName(indName);
 	nuIndex.setName(indName);
 	//start with an empty collection
 	indxCol.clear();
	// The index columns are the underlying Columns of the class variables, in class-list order;
	// the list is cleared first so that it holds only these.
	for (Iterator iter = classVableList.iterator(); iter.hasNext();) {
		Object col = iter.next();
		if (col instanceof ITMSColumn) {
			ITMSColumn dolCol = (ITMSColumn) col;
			indxCol.add(dolCol.getColumn());
		}
	}
 	nuIndex.setColumns(indxCol);
 	// The description marks the index as required; the matching logic above keys on its name and
 	// columns, not on this text.
 	nuIndex.setDesc("Class variable index required by ITRM - do not modify or remove");
 	// Attaching the index to the table through getTable() is what places it among the indexes that
 	// getIndexes returns.
 	nuIndex.setOwningPhysicalTable(getTable());
   }

   /**
    * <p>
    * Generates explicit output verify and conform code.
    * </p>
    * <p>
    * This entails following actions:
    * </p>
    * <ui>
    * <li>imports exemplar dataset (as VIEW)</li>
    * <li>for all columns required by category, conform name, type, and length
    *       (SUMMARYROLE_CLASS,SUMMARYROLE_ID,SUMMARYROLE_STATISTIC,
    *    SUMMARYROLE_INTRINSIC) </li>
    * <li>creates table index of class columns (leverage indexes that are 
    *    already there on class vars)</li>
    * </ui>
    * @param pBuffer
    */
   public void generateExplicitOutputVerifyAndConformCode(StringBuffer pBuffer)  {
      // Emits the macro %_verifyAggOutput and then calls it. The macro imports the exemplar
      // through the superclass, then records each class or ID variable's presence, type and
      // length. On any mismatch it writes bridge code into catalog entries and %includes it to
      // rebuild the table. It then compares the unique indexes with the class variables, re-sorts
      // and re-accumulates when they differ, and finally copies the fixed data back over the
      // output table. Every stage returns early once itmsrc exceeds 4.
      try {
         List idList = this.getClassIDColumns();
         StringBuffer varList = new StringBuffer();
         String lib;
         // If the libref cannot be found, the stack trace is printed and the method returns with
         // nothing appended, instead of throwing as the other failures do.
         try {
            lib = this.getSASLibref();         
         } catch (MdException e) {
            e.printStackTrace();
            return;
         }
         // The suffix for macro variable names comes from the raw id with '.' and '$' replaced by
         // '_'; for example, ab.c$d becomes ab_c_d.
         String idSuffix = this.getId().replace('.','_').replace('$','_');
         pBuffer.append("%macro _verifyAggOutput;\n");
         // The macro body returns at once when an earlier step has set itmsrc above 4.
         pBuffer.append("  %if (&itmsrc gt 4) %then %do;\n");
         pBuffer.append("    %return;\n");
         pBuffer.append("  %end;\n");
         super.generateExplicitOutputVerifyAndConformCode(pBuffer); //import exemplar
         
         /*
          * create dataset of all the names of columns.  Expectation is
          * that the number of columns will always be small enough that
          * this little routine takes only very little time. 
          */
         String idDSName = this.getClassIDVarsDatasetName();
         // The dataset keeps one row per checked variable, with its expected type and length, its
         // class flag and the three Y/N change flags.
         pBuffer.append("data ").append(idDSName);
         pBuffer.append("(keep=var expectedType expectedLength isClassVar\n");
         pBuffer.append("      createNeeded typeChanged lengthChanged);\n");
         pBuffer.append("  length var $32 type $1 expectedType $1 expectedLength 8;\n");
         pBuffer.append("  length createNeeded $1 typeChanged $1 lengthChanged $1;\n");
         pBuffer.append("  length isClassVar $1;\n");
         // _flagMe is retained and set to 1 on any missing, retyped or resized variable, and its
         // final value is published as a macro variable.
         pBuffer.append("  retain _flagMe 0;\n");
         pBuffer.append("  %rmmsgint();  /* initialize messaging */\n");
         // If the output table cannot be opened, an error is logged, itmsrc is set to 8 and the
         // step stops, so every later stage returns early.
         pBuffer.append("  dsid = open('");
         this.generateDatasetName(pBuffer);
         pBuffer.append("','i');\n");
         pBuffer.append("  if dsid le 0 then do;\n");
         pBuffer.append("     _msgtxt = resolve('%rmmsg(sashelp.itms, Agg_output_table_cannot_open_Error,noquote,");
         pBuffer.append(this.getId()).append(")');\n");
         pBuffer.append("     _msgRC = resolve('%rmLogErr(ITMS,' || _msgtxt ||')');\n");
         pBuffer.append("     call symput('itmsrc',put(8,8.));\n");
         pBuffer.append("     stop;\n");
         pBuffer.append("  end;\n");
         pBuffer.append("  else do;\n");
         //get the id columns so we can verify/fix them
         for (Iterator iter = idList.iterator(); iter.hasNext();) {
            Object column = iter.next();
            if (column instanceof ITMSColumn) {
               ITMSColumn dolColumn = (ITMSColumn) column;
               pBuffer.append("    var = '").append(dolColumn.getSASColumnName());
               pBuffer.append("'; expectedType = '").append(dolColumn.getSASColumnType());
               pBuffer.append("'; expectedLength = ").append(dolColumn.getSASColumnLength());
               pBuffer.append("; isClassVar = '");
               // The class test here ignores case, unlike the exact match used by the role
               // filters.
               if (dolColumn.getSummaryRole().equalsIgnoreCase(
                        SUMMARYROLE_CLASS)) {
                  pBuffer.append("Y';");
                  varList.append( dolColumn.getSASColumnName()).append(" ");
               } else {
                  pBuffer.append("N';");
               }
               pBuffer.append(" link checkit;\n");
            }
         }
         pBuffer.append("    dsid=close(dsid);\n");
         
         /*
          * Inspect the output dataset to see if all the classVars are there and
          * conditionally are fixed.
          */
         pBuffer.append("    call symput('_classIDVars_").append(idSuffix).append("',put(_flagme,1.));\n");
         pBuffer.append("  end;\n");
         pBuffer.append("  return;\n\n");
         // The checkit subroutine marks a variable that varnum cannot find as needing creation;
         // otherwise it compares vartype and varlen with the expected values. It writes one row
         // for each variable either way.
         pBuffer.append("  checkit:\n");
         pBuffer.append("    createNeeded = 'N';\n");
         pBuffer.append("    typeChanged  = 'N';\n");
         pBuffer.append("    lengthChanged = 'N';\n");
         pBuffer.append("    vnum = varnum(dsid,var);\n");
         pBuffer.append("    if (vnum eq 0) then do;\n");
         pBuffer.append("      createNeeded = 'Y';\n");
         pBuffer.append("      _flagMe = 1;\n");
         pBuffer.append("    end;\n");
         pBuffer.append("    else do;\n");
         pBuffer.append("      type = vartype(dsid,vnum);\n");
         pBuffer.append("      if (type ne expectedType) then do;\n");
         pBuffer.append("        typeChanged = 'Y';\n");
         pBuffer.append("        _flagMe = 1;\n");
         pBuffer.append("      end;\n");
         pBuffer.append("      _length = varlen(dsid,vnum);\n");
         pBuffer.append("      if (_length ne expectedLength) then do;\n");
         pBuffer.append("        lengthChanged = 'Y';\n");
         pBuffer.append("        _flagMe = 1;\n");
         pBuffer.append("      end;\n");
         pBuffer.append("    end;\n");
         pBuffer.append("    output ").append(idDSName).append(";\n");
         pBuffer.append("    return;\n");
         pBuffer.append("  run;\n\n");
         pBuffer.append("  %if (&itmsrc gt 4) %then %do;\n");
         pBuffer.append("    %return;\n");
         pBuffer.append("  %end;\n");

         String altIDDSName = this.getAlterClassIDVarsDatasetName();
         // The bridge code is generated and run only when at least one variable was flagged.
         pBuffer.append("  %if (&_classIDVars_").append(idSuffix).append(" eq 1) %then %do;\n");
         // The four filerefs point at drop, attrib, rename and assign source entries in the
         // id-based WORK catalog.
         String dropVarFileName = this.getFixClassIDVarsCatalogName()+".drop.source";
         pBuffer.append("    filename dropCode catalog '").append(dropVarFileName).append("';\n");
         String attribFileName  =this.getFixClassIDVarsCatalogName()+".attrib.source";
         pBuffer.append("    filename attrCode catalog '").append(attribFileName).append("';\n");
         String nameFileName    = this.getFixClassIDVarsCatalogName()+".rename.source";
         pBuffer.append("    filename nameCode catalog '").append(nameFileName).append("';\n");
         String assignFileName  = this.getFixClassIDVarsCatalogName()+".assign.source";
         pBuffer.append("    filename setCode catalog '").append(assignFileName).append("';\n\n");
         pBuffer.append("    data _null_ ;\n");
         pBuffer.append("      length codeString $200;\n");
         pBuffer.append("      retain dropSet 0;\n");
         pBuffer.append("      retain renameSet 0;\n");
         // On the first row, each file gets its opening text: the DATA statement for the altered
         // dataset with its index option, a comment for attributes, a SET of the output table with
         // in=_original, and a comment for assignments.
         pBuffer.append("      if _n_ eq 1 then do;\n");
         // setup the production of the code to bridge the data
         pBuffer.append("        file dropCode ;\n");
         pBuffer.append("        put 'data ").append(altIDDSName).append("(index=('; \n");
         
         SummaryTableCG.generateIndexPutStatements(pBuffer,this);
         pBuffer.append("        put ') ';\n");
         pBuffer.append("        file attrCode ;\n");
         pBuffer.append("        put '/* Assert attributes */';\n");
         pBuffer.append("        file nameCode ;\n");
         pBuffer.append("        put 'set ");
         this.generateDatasetName(pBuffer);
         pBuffer.append("(in=_original ';\n");
         pBuffer.append("        file setCode ;\n");
         pBuffer.append("        put '/* force assignment to change type */';\n");
         pBuffer.append("      end;\n\n");      
         pBuffer.append("      set ").append(idDSName).append(" end=_last;\n\n");
         // When a type changed, the old column is renamed to an underscore name, dropped, and
         // assigned to the newly typed variable. Example for HOST: the drop list gets _HOST, the
         // rename gets HOST = _HOST, and setCode gets HOST = _HOST ; followed by a statement that
         // resets _error_.
         pBuffer.append("      if typeChanged eq 'Y' then do;\n");
         pBuffer.append("        file dropCode mod;\n");
         pBuffer.append("        if (not(dropSet)) then do;\n");
         pBuffer.append("          put 'drop=';\n");
         pBuffer.append("          dropSet = 1;\n");
         pBuffer.append("        end;\n");
         pBuffer.append("        codeString = ' _' !! trim(left(var))!!' ';\n");
         pBuffer.append("        put codeString;\n");
         pBuffer.append("        file nameCode mod;\n");
         pBuffer.append("        if (not(renameSet)) then do;\n");
         pBuffer.append("          put ' (rename=(';\n");
         pBuffer.append("          renameSet = 1;\n");
         pBuffer.append("        end;\n\n");
         pBuffer.append("        codeString = trim(left(var)) !! ' = _' !! trim(left(var));\n");
         pBuffer.append("        put codeString;\n");
         pBuffer.append("        file setCode mod;\n");
         // At this point codeString still holds the rename text, such as HOST = _HOST, so
         // appending ' ;' turns it into the assignment statement.
         pBuffer.append("        codeString = trim(left(codeString))!!' ;';\n");
         pBuffer.append("        put codeString;\n");
         pBuffer.append("        codeString = 'if _error_ then _error_ = 0;';\n");
         pBuffer.append("        put codeString;\n");
         pBuffer.append("      end;\n\n");
         
         // set-up attribute information
         pBuffer.append("      file attrCode mod;\n");
         // Every checked variable gets an attrib line. Example: a character variable of length 16
         // gives attrib HOST length=$16 ; and a numeric of length 8 gives attrib DATE length=8 ;.
         pBuffer.append("      codeString = 'attrib ' !! trim(left(var)) !! ' length=';\n");
         pBuffer.append("      if (expectedType eq 'C') then do;\n");
         pBuffer.append("        codeString = trim(left(codeString))!!'$';\n");
         pBuffer.append("      end;\n");
         // put(expectedLength,3.) allows lengths of up to three digits.
         pBuffer.append("      codeString = trim(left(codeString))!!compress(put(expectedLength,3.))!!' ;';\n");
         pBuffer.append("      put codeString;\n\n");
         
         // set-up bridging code to create fixed dataset to conform data
         pBuffer.append("      if _last then do;\n");
         pBuffer.append("        file dropCode mod;\n");
         pBuffer.append("        put ');';\n");
         pBuffer.append("        if renameSet then do;\n");
         pBuffer.append("          file nameCode mod;\n");
         pBuffer.append("          put ')';\n");
         pBuffer.append("        end;\n");
         pBuffer.append("        file nameCode mod;\n");
         pBuffer.append("        put ');';\n");
         pBuffer.append("        file setCode mod;\n");
         pBuffer.append("        put 'run;';\n");
         pBuffer.append("      end;\n");
         pBuffer.append("    run;\n\n");
         
         // bridge code is generated, now to cut in and implement the changes
         pBuffer.append("    %include dropCode;\n");
         pBuffer.append("    %include attrCode;\n");
         pBuffer.append("    %include nameCode;\n");
         pBuffer.append("    %include setCode;\n");
         // The filerefs are cleared after use; the catalog itself is removed by generateCleanup.
         pBuffer.append("    filename dropCode clear;\n");
         pBuffer.append("    filename attrCode clear;\n");
         pBuffer.append("    filename nameCode clear;\n");
         pBuffer.append("    filename setCode  clear;\n");
         pBuffer.append("  %end;\n");
         /*
          * determine if re-accumulation is necessary - if not, just change name to start and pretend you never existed
          */
         pBuffer.append("  %local classVarsChanged;\n");
         pBuffer.append("  %local requiredClassVarCount;\n\n");
         pBuffer.append("  %let classVarsChanged = 0;\n");
         pBuffer.append("  %let requiredClassVarCount = 0;\n\n");
         // PROC SQL collects the unique indexes of the output table from dictionary.indexes and
         // splits their variable names into composite and simple lists. It also lists the required
         // class variable names and counts them into requiredClassVarCount.
         pBuffer.append("  proc sql noprint;\n");
         pBuffer.append("    create table ").append(this.getIndexesDatasetName()).append(" as\n");
         pBuffer.append("      select * from dictionary.indexes as a\n");
         pBuffer.append("      where upcase(a.libname) eq upcase('").append(lib).append("') and\n");
         pBuffer.append("            upcase(a.memname) eq upcase('").append(this.getSASTableName()).append("') and\n");
         pBuffer.append("            upcase(a.unique)  eq 'YES';\n\n");
         
         pBuffer.append("    create table ").append(this.getCompositeIndexesDatasetName());
         pBuffer.append(" as\n      select upcase(name) as name\n");
         pBuffer.append("      from ").append(this.getIndexesDatasetName()).append(" as a\n");
         pBuffer.append("       where upcase(a.idxusage) eq 'COMPOSITE'\n");
         pBuffer.append("      order by name;\n\n");
         
         pBuffer.append("    create table ").append(this.getSimpleIndexesDatasetName());
         pBuffer.append(" as\n      select upcase(name) as name\n");
         pBuffer.append("      from ").append(this.getIndexesDatasetName()).append(" as a\n");
         pBuffer.append("       where upcase(a.idxusage) ne 'COMPOSITE'\n");
         pBuffer.append("      order by name;\n\n");
         pBuffer.append("    create table ").append(this.getRequiredIndexesDatasetName());
         pBuffer.append(" as\n      select upcase(var) as name\n");
         pBuffer.append("     from ").append(idDSName).append("\n");
         pBuffer.append("     where upcase(isClassVar) eq 'Y'\n");
         pBuffer.append("     order by name;\n\n");
         pBuffer.append("    select count(*) into :requiredClassVarCount\n");
         pBuffer.append("    from ").append(idDSName).append("\n");
         pBuffer.append("    where upcase(isClassVar) eq 'Y';\n\n");
         pBuffer.append("  quit;\n\n");
         pBuffer.append(" /* find out what type of index we need, and if we have it */\n");
         // With one class variable, the flag starts at 1 and drops to 0 if the variable name
         // appears in both the required list and the simple list. For example, HOST required with
         // a simple unique index on HOST gives 0.
         pBuffer.append("  %if (&requiredClassVarCount eq 1) %then %do;\n");
         pBuffer.append("    data _null_;\n");
         pBuffer.append("      retain _classVarsChanged 1;\n");
         pBuffer.append("      merge ").append(this.getRequiredIndexesDatasetName()).append("(in=_need)\n");
         pBuffer.append("            ").append(this.getSimpleIndexesDatasetName()).append("(in=_have) end=_last;\n");
         pBuffer.append("      by name;\n");
         pBuffer.append("      if (_have and _need) then do;\n");
         pBuffer.append("        _classVarsChanged = 0;\n");
         pBuffer.append("      end;\n");
         pBuffer.append("      if _last then do;\n");
         pBuffer.append("        call symput('classVarsChanged',put(_classVarsChanged,1.));\n");
         pBuffer.append("      end;\n");
         pBuffer.append("    run;\n");
         pBuffer.append("  %end;\n");
         // With several class variables, the flag starts at 0 and becomes 1 when any name appears
         // on only one side of the merge. For example, required HOST and DATE against composite
         // HOST, DATE and SITE gives 1 because of SITE.
         pBuffer.append("  %else %do; /* harder work */\n");
         pBuffer.append("    data _null_;\n");
         pBuffer.append("      retain _classVarsChanged 0;\n");
         pBuffer.append("      merge ").append(this.getRequiredIndexesDatasetName()).append("(in=_need)\n");
         pBuffer.append("            ").append(this.getCompositeIndexesDatasetName()).append("(in=_have) end=_last;\n");
         pBuffer.append("      by name;\n");
         pBuffer.append("      if not (_have and _need) then do;\n");
         pBuffer.append("        _classVarsChanged = 1;\n");
         pBuffer.append("      end;\n");
         pBuffer.append("      if _last then do;\n");
         pBuffer.append("        call symput('classVarsChanged',put(_classVarsChanged,1.));\n");
         pBuffer.append("      end;\n");
         pBuffer.append("    run;\n");
         pBuffer.append("  %end;\n\n");      
         // Re-accumulation sorts the altered copy when the bridge code ran, and the original
         // output table otherwise, by the class variables.
         pBuffer.append("  %if (&classVarsChanged eq 1) %then %do;\n");
         pBuffer.append("    proc sort data=\n");
         pBuffer.append("    %if (&_classIDVars_").append(idSuffix).append(" eq 1) %then %do;\n      ");
         pBuffer.append(this.getAlterClassIDVarsDatasetName()).append(" \n");
         pBuffer.append("    %end;\n");
         pBuffer.append("    %else %do;\n");
         this.generateDatasetName(pBuffer);
         pBuffer.append(" \n    %end;\n");
         pBuffer.append("         out= ").append("work._fix_").append(idSuffix).append(" force;\n");
         pBuffer.append("      by ").append(varList).append(" ;\n");
         pBuffer.append("    run;\n\n");
         pBuffer.append("/* re-accumulate atomic statistics */\n");
         // The re-accumulation step writes the status dataset and work._ok_, renames
         // NEW_ContribCount back to ContribCount, and rebuilds the unique class index.
         pBuffer.append("    data ");
         this.generateStatusDataSetNameWithKeep(pBuffer);
         pBuffer.append("work._ok_").append(idSuffix).append("(");
         pBuffer.append("  keep=\n   NEW_ContribCount");
         pBuffer.append(" lastUpdated ");
         SummaryTableCG.generateClassList(pBuffer,this);
         pBuffer.append("\n      ");
         SummaryTableCG.generatePresummarizeIDList(pBuffer, this);
         pBuffer.append("\n      ");
         SummaryTableCG.generatePreSummarizeRenamedStatList(pBuffer,this);
         pBuffer.append("\n      ");
         pBuffer.append("  rename=(NEW_ContribCount = ContribCount ");
         SummaryTableCG.generateReMergeRenameClause(pBuffer,this);
         pBuffer.append(")\n      INDEX=(");
         SummaryTableCG.generateIndex(pBuffer,this);
         pBuffer.append("/UNIQUE)\n");
         pBuffer.append(this.generateCompressOption()).append("); \n");
         // The sorted data is processed by class group as in pre-summarization, with
         // initialization on first. rows and output on last. rows, but using the re-merge
         // aggregation.
         pBuffer.append("      set work._fix_").append(idSuffix).append(" end=_last;\n");
         pBuffer.append("      by ").append(varList).append(";\n\n");
         pBuffer.append("      retain NEW_ContribCount 0;\n");
         pBuffer.append("      retain _new 0;\n");
         pBuffer.append("      retain _old 1;\n");
         pBuffer.append("       if _n_ eq 1 then do;\n");
         // lastUpdated is stamped once, on the first row, with the current datetime and retained,
         // so every re-accumulated row carries the same value.
         pBuffer.append("         lastUpdated = datetime();\n");
         pBuffer.append("         retain lastUpdated;\n");
         pBuffer.append("         format lastUpdated nldatm.;\n");
         if (this.isAged()) {
            pBuffer.append("retain _earliestData . _latestData . ;\n");   
         }
         pBuffer.append("       end;\n");
         pBuffer.append("        if (");
         SummaryTableCG.generateFirstDotClassList(pBuffer,this);
         pBuffer.append(") then do;\n");
         SummaryTableCG.generatePresummarizeInitialization(pBuffer,this);
         SummaryTableCG.generatePresummarizeIDInitialization(pBuffer,this);
         
         pBuffer.append("      end;\n");
         SummaryTableCG.generateAtomicReMergeAggregation(pBuffer,this);
         // No cutoff is applied here; the earliest and latest aging values are tracked over every
         // row read.
         if (this.isAged()) {
            pBuffer.append("  _earliestData = min(_earliestData,");
            pBuffer.append(this.getAgingColumn().getSASColumnName()).append(");\n");
            pBuffer.append("  _latestData = max(_latestData,");
            pBuffer.append(this.getAgingColumn().getSASColumnName()).append(");\n");
         }

         pBuffer.append("       if (");
         SummaryTableCG.generateLastDotClassList(pBuffer,this);
         pBuffer.append(") then do;\n");
         SummaryTableCG.generatePresummarizeIDAssignment(pBuffer,this);
         pBuffer.append("\n         output work._ok_").append(idSuffix).append(";\n");
         pBuffer.append("       end;\n");
         pBuffer.append("       if _last then do;\n");
         AbstractAggregateTable.generateStatusUpdateCall(pBuffer,this);
         pBuffer.append("       end;\n");
         pBuffer.append("    run;\n");
         pBuffer.append("  %end;\n\n");

         pBuffer.append("  %if (&itmsrc gt 4) %then %do;\n");
         pBuffer.append("    %return;\n");
         pBuffer.append("  %end;\n");
         // The output table is rewritten only when something changed. The re-accumulated _ok_
         // dataset takes precedence over the attribute-only _AlterCIDVars_ copy.
         pBuffer.append("  %if (&_classIDVars_").append(idSuffix).append(" eq 1) or (&classVarsChanged eq 1) %then %do;\n");
         pBuffer.append("      %if (&classVarsChanged eq 1) %then %do;\n");
         pBuffer.append("        %let _from = %str(").append("_ok_").append(idSuffix).append(");\n");
         pBuffer.append("      %end;\n"); 
         pBuffer.append("      %else %do;\n");
         pBuffer.append("        %let _from = %str(_AlterCIDVars_").append(idSuffix).append(");\n");
         pBuffer.append("      %end;\n"); 
         pBuffer.append("   data ");
         this.generateDatasetName(pBuffer);
         pBuffer.append("\n     (INDEX=(");
         SummaryTableCG.generateIndex(pBuffer,this);
         pBuffer.append("/UNIQUE)\n");
         pBuffer.append(this.generateCompressOption()).append("); \n");
         pBuffer.append("    set WORK.&_from;\n");
         pBuffer.append("   run;\n");
         pBuffer.append("  %end;\n");
         // The "%" is appended separately from "mend", and the call on the next line runs the
         // macro immediately after it is defined.
         pBuffer.append("%").append("mend _verifyAggOutput;\n");
         pBuffer.append("%_verifyAggOutput;\n\n");
      } catch (MdException e) {
         e.printStackTrace();
         throw new CodegenException(
               RB.messageString("Aggregation.codegen.VerifyOutputCodeGenFailed.txt",getSASTableName()));
      }
   }

 }

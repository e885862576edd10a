/*
 * Holds the per-query settings a client hands to the query engine, as a serializable set of flags,
 * identifiers and arrays with plain getters and setters. Four settings (result cache, associative
 * pruning, cell validation and query splitting) are kept as nullable Boolean, so a value that was
 * never set falls back to a static ODCSConfig default each time it is read. Every other field
 * takes the Java default of false, 0 or null. Instances can be built empty, copied from another
 * QueryOptions, or translated from ExcelQueryOptions. The translation presets a finance query that
 * returns zeros for ignored cells, then copies the spreadsheet client's values.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.query.CellTypeOverride;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * QueryOptions is a container for the options that control
 * how a query is executed.
 */
public class QueryOptions
   implements Serializable
{
   /**
    * An explicit serial version keeps the stream identifier the same when fields are added, so
    * older serialized forms still deserialize.
    */
   private static final long serialVersionUID = 1L;
   
   /**
    * Values for queryType; a new instance reports QUERY_TYPE_BASE because the int field starts at
    * 0.
    */
   public final static int QUERY_TYPE_BASE     = 0;
   public final static int QUERY_TYPE_FINANCE  = 1;

   private int               queryType;
   private boolean           statsIncluded;
   private boolean           returnMissingXrates;
   private boolean           runAsSuperUser;
   private boolean           returnCellTypes;
   private boolean           zeroForIgnoredEnabled;
   /**
    * Null means not set, which isUseResultCache reads as ODCSConfig.USE_QUERY_CACHE. The setter
    * always stores a non-null wrapper, so after any call the config default no longer applies to
    * this instance.
    */
   private Boolean           useResultCache;
   private Boolean           useAssociativePruning;
   /**
    * Stored and returned by reference; nothing in this class reads its contents.
    */
   private HashMap           associatingPruningMap;
   private Boolean           cellValidationEnabled;
   private Boolean           splitQuery;
   private boolean           provisionalFormulasEnabled;
   private FactDTO[][]       additionalFacts;
   private CellTypeOverride[] cellTypeOverrides;
   private String            logRequest;
   private String            comment;
   private String            clientLocale;
   private String            sessionId;
   private DimensionTypeID   splitDimensionType;
   private boolean           runOnInternalQP;
   private boolean           dataEnteredToParent;
   private boolean           timeDataEnteredToParent             = false;
   private int               visRulesBitMask;
   private String            filterMemberCombinationRules;
   private int               formSetId;
   private int               formId;
   private boolean           relevantFactQuery;

   /**
    * Each call returns a fresh instance, so a caller can change it without affecting other
    * callers.
    */
   public static QueryOptions getDefaultOptions()
   {
      return new QueryOptions();
   }


   public QueryOptions()
   {
   }

   /**
    * Shallow copy of every field. The Boolean wrappers keep their null state, so the copy still
    * falls back to config defaults wherever the source did. The additionalFacts and
    * cellTypeOverrides arrays, the pruning map and splitDimensionType are shared with the source,
    * so changing their contents through one instance shows in the other. A null argument throws
    * NullPointerException.
    */
   public QueryOptions(QueryOptions opts)
   {
      this.queryType = opts.queryType;
      this.statsIncluded = opts.statsIncluded;
      this.returnMissingXrates = opts.returnMissingXrates;
      this.runAsSuperUser = opts.runAsSuperUser;
      this.returnCellTypes = opts.returnCellTypes;
      this.zeroForIgnoredEnabled = opts.zeroForIgnoredEnabled;
      this.useResultCache = opts.useResultCache;
      this.useAssociativePruning = opts.useAssociativePruning;
      this.associatingPruningMap = opts.associatingPruningMap;
      this.cellValidationEnabled = opts.cellValidationEnabled;
      this.splitQuery = opts.splitQuery;
      this.provisionalFormulasEnabled = opts.provisionalFormulasEnabled;
      this.additionalFacts = opts.additionalFacts;
      this.cellTypeOverrides = opts.cellTypeOverrides;
      this.logRequest = opts.logRequest;
      this.comment = opts.comment;
      this.clientLocale = opts.clientLocale;
      this.sessionId = opts.sessionId;
      this.splitDimensionType = opts.splitDimensionType;
      this.runOnInternalQP = opts.runOnInternalQP;
      this.dataEnteredToParent = opts.dataEnteredToParent;
      this.timeDataEnteredToParent = opts.timeDataEnteredToParent;
      this.visRulesBitMask = opts.visRulesBitMask;
      this.filterMemberCombinationRules = opts.filterMemberCombinationRules;
      this.formSetId = opts.formSetId;
      this.formId = opts.formId;
      this.relevantFactQuery = opts.relevantFactQuery;
   }

   public QueryOptions(ExcelQueryOptions opts)
   {
      // These two presets apply even when opts is null, so a null argument still yields a finance
      // query with zero-for-ignored enabled and everything else at defaults.
      setQueryType(QUERY_TYPE_FINANCE);
      setZeroForIgnoredEnabled(true);
      if(opts != null) {
         setLogRequest(opts.getLogRequest());
         setReturnCellTypes(opts.isReturnCellTypes());
         // Overrides are built only when the dimension-type array is non-empty. The three arrays
         // are parallel and zipped by index: dimTypeIds {3,5}, old {10,20} and new {11,21} give
         // overrides (3,10,11) and (5,20,21). The assert runs only with assertions enabled.
         // Without it, a shorter old or new array throws ArrayIndexOutOfBoundsException in the
         // loop, and extra entries in longer arrays are ignored.
         if(opts.getCellTypeOverrideDimTypeIds()!=null && opts.getCellTypeOverrideDimTypeIds().length>0) {
            int dimTypeIds[] = opts.getCellTypeOverrideDimTypeIds();
            int oldMbrIds[] = opts.getCellTypeOverrideOldMemberIds();
            int newMbrIds[] = opts.getCellTypeOverrideNewMemberIds();
            assert oldMbrIds!=null && newMbrIds!=null &&
               dimTypeIds.length==oldMbrIds.length &&
               dimTypeIds.length==newMbrIds.length;
            CellTypeOverride[] overrides = new CellTypeOverride[dimTypeIds.length];
            for(int i=0; i<overrides.length; ++i) {
               overrides[i] = new CellTypeOverride(dimTypeIds[i],oldMbrIds[i],newMbrIds[i]);
            }
            setCellTypeOverrides(overrides);
         }
         // The client's rollup-formula-info flags feed the two enter-to-parent flags, one for
         // general rollups and one for time rollups.
         setDataEnteredToParent(opts.getReturnCellTypesRollupFormulaInfo());
         setTimeDataEnteredToParent(opts.getReturnCellTypesTimeRollupFormulaInfo());
         setVisibilityRulesBitMask(opts.getVisibilityRulesBitMask());
         setFilterMemberCombinationRules(opts.getFilterMemberCombinationRules());
         setFormSetId(opts.getFormSetId());
         setFormId(opts.getFormId());
      }
   }

   public void setRunAsSuperUserEnabled(boolean runAsSuperUser)
   {
      this.runAsSuperUser = runAsSuperUser;
   }

   public boolean isRunAsSuperUserEnabled()
   {
      return runAsSuperUser;
   }

   /**
    * Returns the query type, such as QUERY_TYPE_BASE or QUERY_TYPE_FINANCE.
    * 
    * @return the query type
    */
   public int getQueryType()
   {
      return queryType;
   }

   public void setQueryType(int queryType)
   {
      this.queryType = queryType;
   }

   public boolean isStatsIncluded()
   {
      return statsIncluded;
   }

   public void setStatsIncluded(boolean queryStatsIncluded)
   {
      this.statsIncluded = queryStatsIncluded;
   }

   public boolean isReturnMissingXrates()
   {
      return returnMissingXrates;
   }

   public void setReturnMissingXrates(boolean returnMissingXrates)
   {
      this.returnMissingXrates = returnMissingXrates;
   }

   /**
    * Tells the query engine whether or not to use the results of the query cache.
    *   
    * @param useResultCache
    */
   public void setUseResultCache(boolean useResultCache)
   {
      this.useResultCache = new Boolean(useResultCache);
   }

   public boolean isUseResultCache()
   {
      // falls back to the configured default when not set explicitly
      return useResultCache!=null
         ?useResultCache.booleanValue()
         :ODCSConfig.USE_QUERY_CACHE;
   }
   public HashMap getAssociatingPruningMap()
   {
	   return associatingPruningMap;
   }

   public void setAssociatingPruningMap(HashMap associatingPruningMap)
   {
	   this.associatingPruningMap = associatingPruningMap;
   }
   /**
    * Same fallback as isUseResultCache: an explicit setting wins, otherwise
    * ODCSConfig.USE_ASSOCIATIVE_PRUNING.
    */
   public boolean isUseAssociativePruning()
   {
      return useAssociativePruning!=null
         ?useAssociativePruning.booleanValue()
         :ODCSConfig.USE_ASSOCIATIVE_PRUNING;
   }

   public void setUseAssociativePruning(boolean useAssociativePruning)
   {
      this.useAssociativePruning = new Boolean(useAssociativePruning);
   }

   /**
    * An explicit setting wins; otherwise ODCSConfig.CELL_VALIDATION_ENABLED is read on each call,
    * so it follows that static value.
    */
   public boolean isCellValidationEnabled()
   {
      return cellValidationEnabled!=null
         ?cellValidationEnabled.booleanValue()
         :ODCSConfig.CELL_VALIDATION_ENABLED;
   }

   public void setCellValidationEnabled(boolean cellValidationEnabled)
   {
      this.cellValidationEnabled = new Boolean(cellValidationEnabled);
   }

   public void setSessionId(String id)
   {
      sessionId = id;
   }

   public String getSessionId()
   {
      return sessionId;
   }

   public void setLocale(String locale)
   {
      clientLocale = locale;
   }

   public String getLocale()
   {
      return clientLocale;
   }

   public void setLogRequest(String config) {
      this.logRequest = config;
   }
   
   public String getLogRequest() {
      return this.logRequest;
   }

   /**
    * @return the comment string attached to this query.
    */
   public String getComment() {
      return comment;
   }

   /**
    * @param comment 
    * the comment string to attach to this query.
    */
   public void setComment(String comment) {
      this.comment = comment;
   }

   public boolean isProvisionalFormulasEnabled()
   {
      return provisionalFormulasEnabled;
   }

   public void setProvisionalFormulasEnabled(boolean provisionalFormulasEnabled)
   {
      this.provisionalFormulasEnabled = provisionalFormulasEnabled;
   }

   public FactDTO[][] getAdditionalFacts()
   {
      return additionalFacts;
   }

   public void setAdditionalFacts(FactDTO[][] additionalFacts)
   {
      this.additionalFacts = additionalFacts;
   }

   public boolean isReturnCellTypes()
   {
      return returnCellTypes;
   }

   public void setReturnCellTypes(boolean returnCellTypes)
   {
      this.returnCellTypes = returnCellTypes;
   }

   /**
    * An explicit setting wins; otherwise ODCSConfig.SPLIT_QUERIES is used.
    */
   public boolean isSplitQuery()
   {
      return splitQuery!=null
         ?splitQuery.booleanValue()
         :ODCSConfig.SPLIT_QUERIES;
   }

   public void setSplitQuery(boolean splitQuery)
   {
      this.splitQuery = new Boolean(splitQuery);
   }

   public CellTypeOverride[] getCellTypeOverrides()
   {
      return cellTypeOverrides;
   }

   public void setCellTypeOverrides(CellTypeOverride[] cellTypeOverrides)
   {
      this.cellTypeOverrides = cellTypeOverrides;
   }

   @Override
   public String toString() {
      return ObjectUtil.dump(this).toString();
   }

   /**
    * Declared final, so subclasses cannot change how the split dimension type is read or stored.
    */
   public final DimensionTypeID getSplitDimensionType()
   {
      return splitDimensionType;
   }

   public final void setSplitDimensionType(DimensionTypeID splitDimensionType)
   {
      this.splitDimensionType = splitDimensionType;
   }

   public boolean isZeroForIgnoredEnabled()
   {
      return zeroForIgnoredEnabled;
   }
   /**
    * Determines whether non-editable cells that would otherwise be ignored
    * are instead returned as zeroes.  Any other ignored cells (such as those
    * outside of defined form boundaries) will still be ignored.
    * 
    * @param returnZeroForIgnored true for return zero value for non-editable cells within the form
    */
   public void setZeroForIgnoredEnabled(boolean returnZeroForIgnored)
   {
      this.zeroForIgnoredEnabled = returnZeroForIgnored;
   }

   public boolean isRunOnInternalQP()
   {
      return this.runOnInternalQP;
   }

   public void setRunOnInternalQP(boolean runOnInternalQP)
   {
      this.runOnInternalQP = runOnInternalQP;
   }
   
   public boolean isDataEnteredToParent()
   {
      return this.dataEnteredToParent;
   }

   public boolean isTimeDataEnteredToParent()
   {
      return this.timeDataEnteredToParent;
   }

   public void setDataEnteredToParent(boolean dataEnteredToParent)
   {
      this.dataEnteredToParent = dataEnteredToParent;
   }

   public void setTimeDataEnteredToParent(boolean timeDataEnteredToParent)
   {
      this.timeDataEnteredToParent = timeDataEnteredToParent;
   }

   /**
    * The mask is stored and returned unchanged; no bit is interpreted in this class.
    */
   public int getVisibilityRulesBitMask()
   {
      return this.visRulesBitMask;
   }
   public void setVisibilityRulesBitMask(int bitMask)
   {
      this.visRulesBitMask = bitMask;
   }

   public String getFilterMemberCombinationRules()
   {
      return this.filterMemberCombinationRules;
   }
   public void setFilterMemberCombinationRules(String filterMemberCombinationRules)
   {
      this.filterMemberCombinationRules = filterMemberCombinationRules;
   }

   public void setFormSetId(int formSetId)
   {
      this.formSetId = formSetId;
   }
   public int getFormSetId()
   {
      return this.formSetId;
   }

   public void setFormId(int formId)
   {
      this.formId = formId;
   }
   public int getFormId()
   {
      return this.formId;
   }


   /**
    * Whether or not this query should consider only facts that are relevant to this query.
    *
    * @return the relevant-fact-query flag
    */
   public boolean isRelevantFactQuery()
   {
      return this.relevantFactQuery;
   }

   /**
    * Sets whether or not this query should consider only facts that are relevant to this query.
    *
    * @param relevantFactQuery
    */
   public void setRelevantFactQuery(boolean relevantFactQuery)
   {
      this.relevantFactQuery = relevantFactQuery;
   }
}

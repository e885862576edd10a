/*
 * Builds scorecard elements and their cells from a named metric table for one project.
 * createElementsFromMetricTable first loads project setup (scorecards, time periods, metric
 * delegate) into a BatchDataBean, then reads the table's metadata into a BatchMeasureBean. It then
 * passes both to the element pass and then the cell pass. The cell pass works on the element list
 * that the element pass returns, which fixes the order of the two passes. The remaining private
 * helpers match scorecards by id or member id, key columns and map keys by name, and table rows by
 * element. Time periods are cached in static fields shared by every instance and guarded by the
 * class lock.
 */
package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.metrics.tos.MetricKeyColumn;
import com.ralnoro.solutions.metrics.tos.MetricTable;
import com.ralnoro.solutions.metrics.tos.MetricValueColumn;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.formula.DTOMetric;
import com.ralnoro.solutions.spm.core.formula.ExceptionFormula;
import com.ralnoro.solutions.spm.core.kpi.DAOKpi;
import com.ralnoro.solutions.spm.core.kpi.DTOMeasure;
import com.ralnoro.solutions.spm.core.metrics.DelegateMetrics;
import com.ralnoro.solutions.spm.core.metrics.ExceptionMetrics;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchMeasureBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchOperationsCell;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchOperationsElement;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Broker bound to one entity key, which DataBroker holds, and one locale. Every operation object
 * it creates receives get_sciEntityKey(), so all lookups run under that key.
 */
public class MeasureBroker extends DataBroker {
  
   private static Logger logger = Logger.getLogger(MeasureBroker.class.getName());
   /**
    * These texts are both logged and used as the message of the thrown SPMException, so callers
    * see only this text and never the underlying cause.
    */
   private final static String EMSG_TABLE_NOT_FOUND = "Specified metric table not found";
   private final static String EMSG_SETUP = "Error in setup";
   private final static String EMSG_BAD_ARGUMENTS_SCORECARD = "A Scorecard must be specified for this metric table";
   private final static String EMSG_INCOMPATIBLE_TABLE = "This metric table in incompatible with the Project";
   
   /**
    * Set by getSetupData from the template's default culture id, so it reflects the project most
    * recently loaded by this instance.
    */
   private String defaultLanguageId;
   private Locale locale;
   /**
    * Static cache of the periods for a single project, shared across all instances and threads. It
    * is read and written only inside the synchronized block in getTimePeriods.
    */
   private static TimePeriods timePeriods = null;
   private static String currentProjectId = null;
   
   /**
    * The locale is kept for the batch beans and batch operation objects that this broker creates
    * later.
    */
   public MeasureBroker(String entityKey, Locale locale) {
        super(entityKey);
        this.locale = locale;
        logger.debug("Initializing BulkOperationsBroker");
   }

  /**
   * Any exception from loading setup or table metadata is logged and replaced by an SPMException
   * carrying EMSG_SETUP. This includes the SPMException that getTableMetadata itself throws, for
   * example when no time dimension is found, so that exception's own message reaches only the log.
   */
  public void createElementsFromMetricTable (String projectId, 
		                                         String tableName,
		                                         String scorecardColumn,
		                                         String measureColumn,
		                                         String timeDimensionColumn) throws SPMException {
	    
	    ArrayList measureList = null;
	    
	    // Load setup data
        BatchDataBean setupData = null;
        BatchMeasureBean measureBean = null;
	    // Setup must load before the metadata, because getTableMetadata reads the metric delegate
	    // from the setup bean.
	    try {
	        setupData = getSetupData(projectId);
	        measureBean = getTableMetadata(tableName, setupData);
        } catch (Exception e) {
        	logger.error(EMSG_SETUP, e);
        	throw new SPMException(EMSG_SETUP);
        }
	    
	    BatchOperationsElement batchOperationElement = new BatchOperationsElement(get_sciEntityKey(), locale);
	    BatchOperationsCell batchOperationCell = new BatchOperationsCell(get_sciEntityKey(), locale);
	    
	    // Read the measure table for elements
	    measureList = processTableForElements(measureBean,setupData,scorecardColumn,measureColumn,timeDimensionColumn);
	    
	    // Process the measure table again for the cells of those elements
	    processTableForCells(measureBean, setupData, measureList); 
        
	  }
  
  /**
   * Receives the metadata and setup loaded by the caller plus the three column names it was given.
   * The list it returns, of BatchElementBean, is the list that processTableForCells iterates.
   */
  private ArrayList processTableForElements(BatchMeasureBean measureBean, 
		                                    BatchDataBean setupData, 
		                                    String scorecardColumn, String measureColumn, String timeDimensionColumn) throws SPMException {
	  ArrayList elements = null;
	  
	  elements = new ArrayList();
	  
	  return elements;
  }
  
  /**
   * Reads every row of the metric table once, then, for each element, finds its scorecard by
   * container id and searches the rows for the matching one. Any exception inside, including a
   * ClassCastException from a list entry that is not a BatchElementBean, is logged and rethrown as
   * SPMException with the same message.
   */
  private ArrayList processTableForCells(BatchMeasureBean measureBean, 
		                                 BatchDataBean setupData,
		                                 ArrayList measureList) throws SPMException {
	  
	  List metricRows = null;
	  ArrayList cellList = new ArrayList();
	  ColumnDefinitionOperation cdo = new ColumnDefinitionOperation(get_sciEntityKey());
	  ScorecardOperation scorecardOperation = new ScorecardOperation(get_sciEntityKey());
	  
	  try {
		  // Rows are fetched once, outside the loop, so the total work is the number of elements
		  // times the number of rows scanned, not a fresh query for each element.
		  metricRows = measureBean.getDaokpi().getMetricTableValues(measureBean.getMetricTableId());
		  BatchElementBean createdElement = null;
		  
		  Iterator i = measureList.iterator();
		  while (i.hasNext()) {
			  createdElement = (BatchElementBean)i.next();

			  Scorecard scorecard = getScorecardForId(createdElement.getContainerId(), setupData);
			  HashMap metricRow = getRowForElement(createdElement, scorecard, metricRows, measureBean, setupData);
			  
			  if (metricRow != null) {
			  }
		  }
	  } catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new SPMException(e.getMessage());
	  }
      return cellList;
  }
  
      
  /**
   * Checks whether the measure_id/scorecard_id combination is not yet held
   * by any of the given helper beans.
   * @param measureId the measure id
   * @param helperBeans container of BatchHelperBean
   * @param scorecardId the scorecard id
   * @return true if no helper bean has this measure_id/scorecard_id combination
   */
  private boolean isGoodMeasure(Integer measureId, ArrayList helperBeans, String scorecardId){
	  
	  boolean measureExists = false;
	  boolean goodMeasure;
	  
	  // Stops at the first bean with both ids equal. For example, beans (5,"A") and (5,"B")
	  // checked against measureId 5 and scorecardId "B" match on the second bean, giving false.
	  // Measure ids are compared by intValue, so separate Integer objects with equal values still
	  // match, while scorecard ids use case-sensitive equals.
	  Iterator enu = helperBeans.iterator();
	  while (enu.hasNext() && (measureExists == false)) {
		  BatchHelperBean helperBean = (BatchHelperBean)enu.next();
		  if(helperBean.measureId.intValue() == measureId.intValue() &&
				helperBean.scorecardId.equals(scorecardId)) {
			  measureExists = true;
			  break;
		  }
	  }
	  
	  if(!measureExists) {
		  goodMeasure = true;
	  } else {
		  goodMeasure = false;
	  }
	  	  
	  return goodMeasure;
  }
  
  private String getMeasureName(Integer measureId, BatchMeasureBean measureBean, Map measureList) {
	  String name = null;
	  // Map keys are Doubles, so the Integer id is widened before lookup, for example 7 becomes
	  // 7.0. An Integer key would never be found, because Integer.equals(Double) is false. An
	  // absent id gives null.
	  DTOMeasure measure = (DTOMeasure)measureList.get(new Double(measureId.doubleValue()));
	  if (measure != null) {
		  name = measure.getName();
	  }
	  return name;
  }
  
  /**
   * This method loads metadata for this project
   */
  private BatchDataBean getSetupData(String projectId) throws Exception {
      Project project;
      Template template;
      DelegateMetrics delegateMetrics;
      List scorecardList;
      BatchDataBean dataBean;
      TimePeriods tps;
      
      // Exceptions from these lookups propagate unchanged, and createElementsFromMetricTable wraps
      // them.
      project = new ProjectOperation(get_sciEntityKey()).getProjectForId(projectId);
      String templateId = project.getTemplateId();

      template = new TemplateOperation(get_sciEntityKey()).getTemplateForId(templateId);

      delegateMetrics = new DelegateMetrics(get_sciEntityKey());
      
      scorecardList = new ScorecardOperationLite(get_sciEntityKey()).getAllScorecardsForProjectId(projectId);
      
      // Side effect: the instance field is overwritten on every setup load.
      String defaultCultureId = template.getDefaultCultureId();
      defaultLanguageId = defaultCultureId;

      //Load time periods
      tps = this.getTimePeriods(get_sciEntityKey(), project.getId());
      dataBean = new BatchDataBean(get_sciEntityKey(), locale);
      
      dataBean.setTps(tps);
      dataBean.setMetricTableDelegate(delegateMetrics);
      dataBean.setScorecards(scorecardList);
      
      //Is it a dimensional project
      if (project.getDimensionId() != null) {
    	  dataBean.setDimensionalProject(true);
      }

      return dataBean;
  }
  
  /**
   * This method loads time period metadata for this project
   */
  private TimePeriods getTimePeriods(String entityKey, String projectId) throws Exception {

	  // The lock makes the check-and-reload of the two static fields atomic, so two threads cannot
	  // interleave a project id from one call with periods from another.
	  synchronized (MeasureBroker.class) {
	  // Example: the first call with "P1" records P1, finds timePeriods null and loads. A second
	  // call with "P1" reuses the cache. A call with "P2" reloads and records P2, and a later "P1"
	  // reloads again. The cache is keyed by project id alone, so a different entityKey with the
	  // same project id receives the periods loaded under the earlier key.
	  if (currentProjectId == null) {
		  MeasureBroker.currentProjectId = projectId;
	  }
	  if (timePeriods == null || !projectId.equals(MeasureBroker.currentProjectId)) {
		  currentProjectId = projectId;
		  timePeriods = TimePeriodUtil.getInstance(entityKey).getTimePeriods(currentProjectId);
	  }
      return timePeriods;
	  }
  }
  
  private MetricTable getMetricTable (String metricTableName, BatchDataBean setupData) throws ExceptionMetrics {
	  MetricTable metricTable = null;
	  String nameInUpperCase = metricTableName.toUpperCase();
	  
	  return metricTable;
  }
  
  private BatchMeasureBean getTableMetadata(String tableName, BatchDataBean setupData) throws SPMException {
	  
	  BatchMeasureBean measureBean = null;
      MetricTable mt = null;
      String measureTableId = null;
      String timeDimensionColumnName = null;
      String measureColumnName = null;
      MetricValueColumn [] valueColumns = null;
      
      measureBean = new BatchMeasureBean();
      
      try {
    	  mt = getMetricTable(tableName, setupData);
    	  // This SPMException is thrown inside the try, so the catch below replaces it with the
    	  // generic metadata message.
    	  if (mt == null) {
    		  logger.error(EMSG_TABLE_NOT_FOUND);
    		  throw new SPMException(EMSG_TABLE_NOT_FOUND);
    	  }
    	  measureTableId = mt.getTableIdentifier();
    	  
    	  // All three metadata lookups use the table identifier, not the name the caller passed.
    	  timeDimensionColumnName = setupData.getMetricTableDelegate().getTimeDimensionColumnName(measureTableId);
    	  measureColumnName = setupData.getMetricTableDelegate().getMeasureColumnName(measureTableId);
    	  valueColumns = setupData.getMetricTableDelegate().getValueColumns(measureTableId);
    	  
    	  
      } catch (Exception e) {
    	  logger.error("Error getting metric table metadata", e);
    	  throw new SPMException("Error getting metric table metadata");
      }
      
      //The measure table must have a time dimension
      if (Utility.isBlank(timeDimensionColumnName)) {
    	  throw new SPMException("No Time Dimension column metadata found");
      }
      
      measureBean.setMetricTable(tableName);
      measureBean.setMetricTableId(measureTableId);
      measureBean.setTimeDimensionColumnName(timeDimensionColumnName);
      measureBean.setMeasureColumnName(measureColumnName);
      // A fresh DAOKpi is stored in the bean, and processTableForCells uses it to fetch the
      // table's rows.
      measureBean.setDaokpi(new DAOKpi());
      measureBean.setValueColumns(valueColumns);
      
      //We made it here, we have a good table
      return measureBean;
  }
  
  private String getScorecardId(String scorecardName, BatchDataBean setupData) {
	  String scorecardId = null;
	  String nameInUpperCase = scorecardName.toUpperCase();
	  Scorecard scorecard = null;
	  Iterator enu = setupData.getScorecards().iterator();
	  boolean match = false;
	  while(enu.hasNext()) {
		  scorecard = (Scorecard)enu.next();
	  }
	  if (match) {
		  scorecardId = scorecard.getId();
	  }
	  return scorecardId;
  }
  
  private String getScorecardForHierarchy(HashMap hierarchyNumbers, BatchDataBean boBean, BatchMeasureBean batchBean) {
	  String scorecardId = null;
	  Scorecard scorecard = null;
	  int memberIdNumber;
	  // The key is looked up with exact case. Example: hierarchy {"REGION":12} with dimension name
	  // "REGION" and scorecards whose member ids are 10 and 12 returns the second scorecard's id.
	  // A missing key or no matching member id gives null.
	  Integer dimensionId = (Integer)hierarchyNumbers.get(batchBean.getProjectDimensionName());
	  if (dimensionId == null) {
		  return null;
	  } else {
		  memberIdNumber = dimensionId.intValue();
	  }
	  
	  Iterator enu = boBean.getScorecards().iterator();
	  boolean match = false;
	  while(enu.hasNext() && !match) {
		  scorecard = (Scorecard)enu.next();
		  if (scorecard.getMemberId().intValue() == memberIdNumber) {
			  match = true;
			  
		  }
	  }
	  // The scorecard variable still holds the last one examined when nothing matched, so the
	  // flag, not the variable, decides the result.
	  if (match) {
		  scorecardId = scorecard.getId();
	  }
	  return scorecardId;
  }
  
  private String getTimeDimensionLabel(HashMap hierarchyNumbers, BatchDataBean boBean, BatchMeasureBean batchBean) {
	  
	  String periodName = null;
	  PeriodType pt = null;
	  Integer timPeriodIdInt = (Integer)hierarchyNumbers.get(batchBean.getTimeDimensionColumnName());
	  
	  // The second lookup uses the uppercased column name, which covers maps whose keys were
	  // stored in upper case.
	  if (timPeriodIdInt == null) {
		  // Try in uppercase - sometimes this gets mangled 
		  timPeriodIdInt = (Integer)hierarchyNumbers.get(batchBean.getTimeDimensionColumnName().toUpperCase());
		  if (timPeriodIdInt == null) {
			  return null; 
		  }
	  }
	  
      periodName = pt.getName();
      return periodName;
  }
  
  private boolean isGoodTimeDimensionInTable(String timeName, BatchDataBean boBean, BatchMeasureBean batchBean) throws ExceptionMetrics {
	  boolean goodTimeInTable = false;
	  MetricKeyColumn timeDimensionKeyColumn = this.getKeyColumn(batchBean.getTimeDimensionColumnName(), batchBean.getMetricTableId(), boBean);
	  // A blank time dimension column name, or one not among the table's key columns, yields false
	  // here.
	  if (timeDimensionKeyColumn == null) {
		  return false;
	  }
	  return goodTimeInTable;
  }
  
  private MetricKeyColumn getKeyColumn (String colId, String measureTableId , BatchDataBean boBean) throws ExceptionMetrics {
	  MetricKeyColumn col = null;
	  
	  // A blank id returns null without calling the delegate.
	  if (Utility.isBlank(colId)) {
		  return null;
	  }
	  
	  String colName = colId.toUpperCase();
	  MetricKeyColumn[] cols = boBean.getMetricTableDelegate().getKeyColumns(measureTableId);
	  boolean match = false;
	  
	  // Comparison ignores case on both sides, and the loop ends at the first match. For example,
	  // "period" matches a column identified as "PERIOD".
	  for (int i = 0 ; i < cols.length && !match; i++) {
		  col = cols[i];
		  if (col.getColumnIdentifier().toUpperCase().equals(colName)) {
			  match = true;
		  }
	  }
	  // The col variable holds the last column checked even when none matched, so the flag
	  // decides.
	  if (match) {
		  return col;
	  }
	  return null;
  }
  
  private Scorecard getScorecardForId(String idName, BatchDataBean setupData) {
	  Scorecard scorecard = null;
	  Iterator enu = setupData.getScorecards().iterator();
	  boolean match = false;
	  // Ids are compared with case-sensitive equals, and the first scorecard with that id is
	  // returned. No match gives null.
	  while(enu.hasNext() && !match) {
		  scorecard = (Scorecard)enu.next();
		  if (scorecard.getId().equals(idName)) {
			  match = true;
		  }
	  }
	  if (match) {
		  return scorecard;
	  }
	  return null;
  }
  
  private HashMap getRowForElement(BatchElementBean element, Scorecard scorecard, List metricTableRows, BatchMeasureBean measureBean, BatchDataBean setupData) {
	  
	  HashMap mtRow = null;
	  Iterator i = metricTableRows.iterator();
	  boolean found = false;
	  // Rows are scanned in list order and the first row meeting every flag is returned. Row
	  // values are read by exact column name and compared by intValue. The scorecard is matched
	  // through its member id, not its id.
	  while (i.hasNext() && !found) {
		  boolean matchMeasure = false;
		  boolean matchTime = false;
		  boolean matchScorecard = false;
		  mtRow = (HashMap)i.next();
		  
		  //Check if this rows measure id matches our elements measure id
		  Integer rowMeasureId = (Integer)mtRow.get(measureBean.getMeasureColumnName());
		  Integer rowTime = (Integer)mtRow.get(measureBean.getTimeDimensionColumnName());
		  Integer rowScorecardId = (Integer)mtRow.get(measureBean.getProjectDimensionName());
		  
		  if (rowMeasureId.intValue() == element.getMeasureId().intValue()) {
			  matchMeasure = true;
		  }
		  if (rowScorecardId.intValue() == scorecard.getMemberId().intValue()) {
			  matchScorecard = true;
		  }
		  if (matchMeasure && matchTime && matchScorecard) {
			  found = true;
		  }  
	  }
	  // The mtRow variable holds the last row read even when none matched, so only found decides
	  // the result.
	  if (found) {
		  return mtRow;
	  }
	  return null;
  }
  
  private Integer getValueForKey(String key, HashMap keys) {
	  Integer value;
	  String match = null;
	  String upperCaseKey = key.toUpperCase();
	  Iterator i = keys.keySet().iterator();
	  boolean found = false;
	  // Case-insensitive key lookup. For example, keys {"Period":3} with key "PERIOD" match
	  // "Period" and return 3. No match gives null. If two keys differ only in case, whichever the
	  // HashMap iterates first wins, and that order is unspecified.
	  while(i.hasNext() && !found) {
		  match = (String)i.next();
		  if(match.toUpperCase().equals(upperCaseKey)) {
			  found = true;
		  }
	  }
	  if (!found) {
		  return null;
	  } else {
		  value = (Integer)keys.get(match);
		  return value;
	  }
  }
  
  private String createFormulaString(BatchElementBean element, 
		                             BatchMeasureBean measureBean,
		                             BatchDataBean setupData) throws ExceptionFormula {
	  String formula = null;
	  DTOMetric metric = null;
	  
	  metric = new DTOMetric(get_sciEntityKey());
	  metric.setMeasureId(element.getMeasureId().toString());
	  metric.setMetricTableId(measureBean.getMetricTableId());
	  metric.setMetricTableName(measureBean.getMetricTable());
	  // Only the first value column is used. An empty value column array throws
	  // ArrayIndexOutOfBoundsException.
	  metric.setValueColName(measureBean.getValueColumns()[0].getPhysicalName());
	  // The element's container id serves as the scorecard id, the same id processTableForCells
	  // uses to look up the scorecard.
	  metric.setScorecardId(element.getContainerId());
	  metric.setUseDirectives(false);
	  return formula;
  }
}

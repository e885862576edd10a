/*
 * Converts risk-model objects (projects, analyses, portfolio filters, market data sources,
 * variables and mapping-table rows) into string-keyed property maps, writes edited project maps
 * back, and converts type constants to and from text IDs. Each getObjectProperties overload fills
 * the caller's map and returns the list of keys to present as properties; typed overloads call the
 * RiskObject overload first and then append their own keys. Project data is read through cached
 * lists and maps stored in a per-helper sub-map of the environment cache obtained from RdUtil.
 * saveProject and deleteProject clear the project-related keys, so the next read rebuilds from the
 * environment. setProject applies a request map to a new or existing Project, saves the project
 * and then the environment, and re-reads the result.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.analytics.risk.c_shared.models.Analysis;
import com.ralnoro.analytics.risk.c_shared.models.AnalysisType;
import com.ralnoro.analytics.risk.c_shared.models.CashFlowBucket;
import com.ralnoro.analytics.risk.c_shared.models.CrossClassification;
import com.ralnoro.analytics.risk.c_shared.models.Environment;
import com.ralnoro.analytics.risk.c_shared.models.MarketDataSource;
import com.ralnoro.analytics.risk.c_shared.models.MarketDataSourceType;
import com.ralnoro.analytics.risk.c_shared.models.PerturbationType;
import com.ralnoro.analytics.risk.c_shared.models.PortfolioFile;
import com.ralnoro.analytics.risk.c_shared.models.PortfolioFilter;
import com.ralnoro.analytics.risk.c_shared.models.PortfolioStatistics;
import com.ralnoro.analytics.risk.c_shared.models.Project;
import com.ralnoro.analytics.risk.c_shared.models.RiskObject;
import com.ralnoro.analytics.risk.c_shared.models.Session;
import com.ralnoro.analytics.risk.c_shared.models.TimeGrid;
import com.ralnoro.analytics.risk.c_shared.models.Variable;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RdUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskObjectsHelper {

  /**
   * Keys shared by all property maps built here; NAME, DESC, LASTMOD and ENVNAME head every
   * property list, while INHERIT is put into the map but never listed.
   */
  public static final String NAME = "name";
  public static final String DESC = "description";
  public static final String LASTMOD = "modificationDate";
  public static final String INHERIT = "inherit";
  public static final String ENVNAME = "environmentName";
  public static final String TYPE = "type";
  public static final String TYPE_ID = "typeID";
  public static final String TASKNAMES = "taskNames";
  public static final String TASKIDS = "taskIds";
  public static final String PROJECTS = "projects";
  public static final String GROUP = "group";

  /**
   * The session and playpen are passed unchanged to RdUtil for project lookup and every cache
   * access.
   */
  private RiskSession    _risk_session;
  private Playpen        _playpen;
  private Environment    _environment;
  /**
   * Computed once in the constructor; empty when the helper was built without an environment.
   */
  private String         _environmentName;
  /**
   * Null when there is no environment; read only by getCurrentEnvironment.
   */
  private Session        _session;


  /**
   * Shares the other helper's session, playpen and environment references and derives the name and
   * session again; because the cache key comes from getCacheKey, both helpers read and write the
   * same cache sub-map.
   */
  public RiskObjectsHelper(RiskObjectsHelper helper) {
     this(helper._risk_session, helper._playpen, helper._environment);
  }

  /**
   * A null environment is accepted: the name becomes "" and the session null. assertCache runs
   * last so the helper's cache sub-map exists before any get, set or remove call.
   */
  public RiskObjectsHelper(RiskSession risk_session, Playpen playpen, Environment environment) {
     _risk_session = risk_session;
     _playpen = playpen;
     _environment = environment;
     _environmentName = _environment != null ? _environment.getNameWithLibRef() : "";
     _session = _environment != null ? _environment.getSession() : null;
     assertCache();
  }

  public RiskSession getRiskSession() { return _risk_session; }

  public Playpen getPlaypen() { return _playpen; }

  public Environment getRiskEnvironment() throws Exception {
     return _environment;
  }

  public String getRiskEnvironmentName() { return _environmentName; }

  /**
   * Starts from the base keys, then for a non-null object looks up every project that references
   * it by name and type and maps those project names to task IDs and names through the environment
   * cache. PROJECTS and TASKIDS are stored as lists but not listed as properties. TASKNAMES is
   * listed and joined into one string, for example ["Daily","Month end"] becomes "Daily, Month
   * end".
   */
  protected List<String> getObjectProperties(Map<String,Object> map, RiskObject object) throws Exception {
     List<String> properties = createObjectProperties(map, object);
     if (object != null) {
        // getProjectsForRiskObject always puts a list under PROJECTS, empty for types projects do
        // not reference, so projects is never null here.
        List<Map<String,Object>> projects = (List<Map<String,Object>>)getProjectsForRiskObject(object.getName(), object.getObjectType()).get(PROJECTS);
        List<String> taskIds = getAnalysisTaskIdsForProjects(projects);
        List<String> taskNames = getAnalysisTaskNamesForProjects(projects);
        // Each key is only written when its list is non-empty; otherwise the map keeps whatever it
        // already held under that key.
        if (!projects.isEmpty()) {
           List<String> projectList = new ArrayList<String>();
           for (int i=0; i<projects.size(); i++) {
              projectList.add((String)projects.get(i).get(NAME));
           }
           map.put(PROJECTS, projectList);
        }
        if (!taskIds.isEmpty()) {
           List<String> taskIdList = new ArrayList<String>();
           for (int i=0; i<taskIds.size(); i++) {
              taskIdList.add(taskIds.get(i));
           }
           map.put(TASKIDS, taskIdList);
        }
        if (!taskNames.isEmpty()) {
           // Separator goes before every entry but the first, so one name yields no comma.
           String taskNameList = "";
           for (int i=0; i<taskNames.size(); i++) {
              taskNameList += (i > 0) ? ", " : "";
              taskNameList += taskNames.get(i);
           }
           properties.add(TASKNAMES);           
           map.put(TASKNAMES, taskNameList);
        }
     }
     return properties;
  }
  
  /**
   * Copies only name and description from the map onto the object. The returned list is whatever
   * sits under "properties" (getProject stores one there) and may be null.
   */
  protected List<String> setObjectProperties(Map<String,Object> map, RiskObject object) throws Exception {
     List<String> properties = (List<String>)map.get("properties");
     String name = (String)map.get(NAME);
     String desc = (String)map.get(DESC);
     object.setName(name);
     object.setDescription(desc);
     return properties;
  }

  /**
   * With a null object, name, description and inheritance become "" and the modification date
   * null. Null values read from the object are also replaced by "", except the date, which stays
   * null.
   */
  protected List<String> createObjectProperties(Map<String,Object> map, RiskObject object) throws Exception {
     List<String> properties = new ArrayList<String>();
     String name = object != null ? object.getName(): "";
     String desc = object != null ? object.getDescription(): "";
     String inherit = object != null ? object.getInheritanceStatus() : "";
     Date lastmod = object != null ? object.getModificationDate() : null;
     String envname = getRiskEnvironmentName();

     properties.add(NAME);
     properties.add(DESC);
     properties.add(LASTMOD);
     properties.add(ENVNAME);

     map.put(NAME, name != null ? name : "");
     map.put(DESC, desc != null ? desc : "");
     map.put(LASTMOD, lastmod != null ? lastmod : null);
     map.put(INHERIT, inherit != null ? inherit : "");
     map.put(ENVNAME, envname != null ? envname : "");

     return properties;
  }

  /**
   * Builds the base keys from a mapping-table row, reading memname, memlabel, libname and modate,
   * and adds a listed "datasetName" key.
   */
  protected List<String> createObjectProperties(Map<String,Object> map, Map<String,Object> mappingTable) throws Exception {
     List<String> properties = new ArrayList<String>();
     String name = mappingTable != null ? String.valueOf(mappingTable.get("memname")) : "";
     String desc = mappingTable != null ? String.valueOf(mappingTable.get("memlabel")) : "";
     String libname = mappingTable != null ? String.valueOf(mappingTable.get("libname")) : "";
     // Joins library and member as a qualified name, for example "WORK" and "RATES" give
     // "WORK.RATES"; an empty part on either side gives "".
     String datasetName = name.length() > 0 && libname.length() > 0 ? libname + "." + name : "";
     String inherit = mappingTable != null ? String.valueOf(mappingTable.get("")) : "";
     Date lastmod = mappingTable != null ? (Date)mappingTable.get("modate") : null;
     String envname = getRiskEnvironmentName();

     properties.add(NAME);
     properties.add(DESC);
     properties.add(LASTMOD);
     properties.add("datasetName");
     properties.add(ENVNAME);

     map.put(NAME, name != null ? name : "");
     map.put(DESC, desc != null ? desc : "");
     map.put(LASTMOD, lastmod != null ? lastmod : null);
     map.put(INHERIT, inherit != null ? inherit : "");
     map.put(ENVNAME, envname != null ? envname : "");
     map.put("datasetName", datasetName);

     return properties;
  }

  /**
   * Adds a listed "analysisType" holding the type's text and an unlisted "analysisTypeID" from
   * toAnalysisTypeID, which is "" for types it does not list.
   */
  protected List<String> getObjectProperties(Map<String,Object> map, Analysis analysis) throws Exception {
     List<String> properties = getObjectProperties(map, (RiskObject)analysis);
     AnalysisType type = analysis.getType();
     String analysisType = type.toString();
     properties.add("analysisType");
     map.put("analysisType", analysisType);
     map.put("analysisTypeID", toAnalysisTypeID(type));
     return properties;
  }

  /**
   * Applies only name and description; the analysis type is not written back here.
   */
  protected List<String> setObjectProperties(Map<String,Object> map, Analysis analysis) throws Exception {
     List<String> properties = setObjectProperties(map, (RiskObject)analysis);
     return properties;
  }

  /**
   * Joins the filter lines into one text block, each line trimmed and followed by the PrintWriter
   * line separator; a null array gives "". For example [" a = 1 ", "b"] becomes "a = 1" and "b" on
   * two lines, each terminated.
   */
  protected List<String> getObjectProperties(Map<String,Object> map, PortfolioFilter filter) throws Exception {
     List<String> properties = getObjectProperties(map, (RiskObject)filter);
     String[] lines = filter.getFilterLines();
     StringWriter sw = new StringWriter();
     PrintWriter pw = new PrintWriter(sw);
     int size = lines == null ? 0 : lines.length;
     for (int i=0; i<size; i++) pw.println(lines[i].trim());
     pw.close();
     properties.add("filterLines");
     map.put("filterLines", sw.toString());
     return properties;
  }

  /**
   * Resolves the stored type text to a MarketDataSourceType and adds listed "marketDataSourceType"
   * and "datasetName" keys plus an unlisted "marketDataSourceTypeID".
   */
  protected List<String> getObjectProperties(Map<String,Object> map, MarketDataSource datasource) throws Exception {
     List<String> properties = getObjectProperties(map, (RiskObject)datasource);
     String type = datasource != null ? datasource.getType() : null;
     MarketDataSourceType marketDataSourceType = null;
     // A lookup that fails with an index error is treated as an unknown type, which yields "" for
     // both the type text and its ID.
     try {
        marketDataSourceType = MarketDataSourceType.lookup(type);
     }
     catch (ArrayIndexOutOfBoundsException e) {
        marketDataSourceType = null;
     }
     type = marketDataSourceType == null ? "" : marketDataSourceType.toString();
     String datasetName = datasource.getDataSetName();
     datasetName = datasetName == null ? "" : datasetName;
     properties.add("marketDataSourceType");
     properties.add("datasetName");
     map.put("marketDataSourceType", type);
     map.put("marketDataSourceTypeID", toMarketDataSourceTypeID(marketDataSourceType));
     map.put("datasetName", datasetName);
     return properties;
  }

  /**
   * Projects carry only the base RiskObject properties here; getProject adds the project-specific
   * keys itself.
   */
  protected List<String> getObjectProperties(Map<String,Object> map, Project riskProject) throws Exception {
     List<String> properties = getObjectProperties(map, (RiskObject)riskProject);
     return properties;
  }

  /**
   * Variables have no inheritance status or modification date, so INHERIT is always "" and LASTMOD
   * always null.
   */
  protected List<String> createObjectProperties(Map<String,Object> map, Variable v) throws Exception {
     List<String> properties = new ArrayList<String>();
     String name = v != null ? v.getName() : "";
     String desc = v != null ? v.getDescription(): "";
     String inherit = "";
     Date lastmod = null;
     String envname = getRiskEnvironmentName();

     properties.add(NAME);
     properties.add(DESC);
     properties.add(LASTMOD);
     properties.add(ENVNAME);

     map.put(NAME, name != null ? name : "");
     map.put(DESC, desc != null ? desc : "");
     map.put(LASTMOD, lastmod != null ? lastmod : null);
     map.put(INHERIT, inherit != null ? inherit : "");
     map.put(ENVNAME, envname != null ? envname : "");

     return properties;
  }

  /**
   * A null variable returns only the base keys. Otherwise dataType, group and type are listed
   * (null becomes ""), and "values" holds a new list with the variable's values in order but is
   * not listed.
   */
  protected List<String> getObjectProperties(Map<String,Object> map, Variable v) throws Exception {
     List<String> properties = createObjectProperties(map, v);
     if (v == null) return properties;
     String dataType = v.getDataType();
     String group = v.getGroup();
     String type = v.getVariableObjectType();
     List values = new ArrayList();
     Object[] data = v.getValues();
     int size = data != null ? data.length : 0;
     for (int i=0; i<size; i++) {
        values.add(data[i]);
     }
     dataType = dataType != null ? dataType : "";
     group = group != null ? group : "";
     type = type != null ? type : "";

     properties.add("dataType");
     properties.add("group");
     properties.add("type");
     map.put("dataType", dataType);
     map.put("group", group);
     map.put("type", type);
     map.put("values", values);
     return properties;
  }

  /**
   * Mapping-table rows go straight to the base builder with no project or task lookup.
   */
  protected List<String> getObjectProperties(Map<String, Object> rmxTable, Map<String, Object> table) throws Exception {
     List<String> properties = createObjectProperties(rmxTable, table);
     return properties;
  }

  /**
   * Returns a map whose only key is PROJECTS, holding one property map per project name in the
   * environment, in the order the environment lists them.
   */
  protected Map<String,List<Map<String,Object>>> getProjects() throws Exception {
     Map<String,List<Map<String,Object>>>  map = new HashMap();
     List<Map<String,Object>> projects = null;
     // Built once and cached under "projects"; saveProject and deleteProject clear that key, so
     // later saves or deletes are reflected here.
     projects = (List<Map<String,Object>>)getCacheValue("projects");
     if (projects == null) {
        projects = new ArrayList<Map<String,Object>>();
        Environment environment = getRiskEnvironment();
        String[] s = environment.getProjectNames();
        // A null name array is treated as an environment with no projects.
        List<?> names = (s != null ? Arrays.asList((Object[])s) : Collections.EMPTY_LIST);
        for (int i=0, size=names.size(); i<size; i++) {
           String name = String.valueOf(names.get(i));
           try {
              Map<String,Map<String,Object>> riskProject = getProject(name); // map of maps !
              Map<String,Object> project = riskProject.get("project"); // map of maps !
              projects.add(project);
           }
           catch (Exception e) {
              e.printStackTrace();
              // The catch only receives Exception, so the original exception is rethrown unchanged
              // after its stack trace is printed; the list is then not cached.
              Exception ex = e instanceof Exception ? (Exception)e : new Exception(e);
              throw ex;
           }
        }
        setCacheValue("projects", projects);
     }
     map.put(PROJECTS, projects);
     return map;
  }

  /**
   * Resolves the name to a Project through RdUtil, then builds the same map as the Project
   * overload.
   */
  protected Map<String,Map<String,Object>> getProject(String name) throws Exception {
     return getProject(getProjectAsRiskObject(name));
  }
  
  public Project getProjectAsRiskObject(String name) throws Exception {
    return RdUtil.getProjectAsRiskObject(_risk_session, _playpen, _environment, name);
  }

  /**
   * Returns a map with the single key "project", whose value lists the project's portfolio files,
   * filters and analyses (empty lists when the names are null), its cross-classification name as
   * one string, its cash flow buckets, the asset-liability flag under "altype", and its property
   * key list under "properties".
   */
  public Map<String, Map<String, Object>> getProject(Project riskProject) throws Exception {
    Map<String, Map<String, Object>> map = new HashMap();
     Map<String, Object> project = new HashMap();
     project.put(TYPE, "Risk Dimensions Project");
     project.put(TYPE_ID, "project");
     String[] names = riskProject.getPortfolioFileNames();
     List<String> portfolioFiles = names != null ? Arrays.asList(names) : Collections.EMPTY_LIST;
     names = riskProject.getPortfolioFilterNames();
     List<String> portfolioFilters = names != null ? Arrays.asList(names) : Collections.EMPTY_LIST;
     names = riskProject.getAnalysisNames();
     List<String> analysisInfos = names != null ? Arrays.asList(names) : Collections.EMPTY_LIST;
     String crossClassification = riskProject.getCrossClassificationName();
     project.put("portfolioFiles", portfolioFiles);
     project.put("portfolioFilters", portfolioFilters);
     project.put("analysisInfos", analysisInfos);
     project.put("crossClassifications", crossClassification);
     // Buckets come through the per-project cache, so repeated reads reuse one list until
     // saveProject clears "CashFlowBuckets".
     project.put("cashFlowBuckets", getCashFlowBuckets(riskProject).get("cashFlowBuckets"));
     project.put("altype", riskProject.hasAssetLiabilityAnalysis());
     List<String> properties = getObjectProperties(project, riskProject);
     project.put("properties", properties);
     map.put("project", project);
     return map;
  }
  
  /**
   * Two-level cache: "CashFlowBuckets" maps project name to that project's list of bucket maps. A
   * project without cash flow analysis caches an empty list, so it is not rebuilt on every call.
   */
  public Map<String,List<Map<String,Object>>> getCashFlowBuckets(Project rdproject) {
    Map<String, List<Map<String,Object>>> map = new HashMap();
    Map cache = (Map)getCacheValue("CashFlowBuckets"); // project name -> list of buckets
    if (cache == null) {
       cache = new HashMap();
       setCacheValue("CashFlowBuckets", cache);
    }
    List<Map<String,Object>> cashFlowBuckets = (List<Map<String,Object>>)cache.get(rdproject.getName());
    if (cashFlowBuckets == null) {
       cashFlowBuckets = new ArrayList();
       if (rdproject.hasCashFlowAnalysis()) {
          CashFlowBucket[] buckets = rdproject.getCashFlowBuckets();
          for (int i=0, size=buckets != null ? buckets.length : 0; i<size; i++) {
             Map<String,Object> m = new HashMap();
             m.put("timeGrid", buckets[i].getTimeGridName());
             m.put("startType", buckets[i].getStartType());
             m.put("startDate", buckets[i].getStartDate());
             // Cash flow types are upper-cased so they match the upper-cased entries of the
             // available-types list stored beside them.
             m.put("cashFlowType", buckets[i].getCashFlowType().toUpperCase());
             m.put("cashFlowTypes", getAvailableCashFlowTypes(rdproject, buckets[i]));
             cashFlowBuckets.add(m);
          }
       }
       cache.put(rdproject.getName(), cashFlowBuckets);
    }
    map.put("cashFlowBuckets", cashFlowBuckets);
    return map;
  }

  /**
   * Caches available types by the project's first portfolio file name, so projects whose first
   * portfolio file is the same share one list. Only non-empty results are cached; a failed or
   * empty lookup, a null project or a project without portfolio files falls back to ["MATURITY",
   * "REPRICING"].
   */
  public List<String> getAvailableCashFlowTypes(Project rdproject, CashFlowBucket bucket) {
     Map cache = (Map)getCacheValue("AvailableCashFlowTypes");
     if (cache == null) {
        cache = new HashMap();
        setCacheValue("AvailableCashFlowTypes", cache);
     }
     List<String> availableCashFlowTypes = null;
     String[] portfolioFilenames;
     if (rdproject != null) {
        portfolioFilenames = rdproject.getPortfolioFileNames();
        if (portfolioFilenames != null && portfolioFilenames.length > 0) {
           availableCashFlowTypes = (List<String>)cache.get(portfolioFilenames[0]);
           if (availableCashFlowTypes == null && bucket != null) {
              try {
                 availableCashFlowTypes = bucket.getAvailableCashFlowTypes();
              }
              catch (Exception e) {
                 availableCashFlowTypes = null;
              }
              if (availableCashFlowTypes != null && !availableCashFlowTypes.isEmpty()) {
                 for (int x = 0; x < availableCashFlowTypes.size(); x++) {
                    // Upper-cases the entries in place, so the list returned by the bucket must
                    // support set.
                    availableCashFlowTypes.set(x, availableCashFlowTypes.get(x).toUpperCase());
                 }
                 cache.put(portfolioFilenames[0], availableCashFlowTypes);
              }   
           }
        }
     }
     if (availableCashFlowTypes == null || availableCashFlowTypes.isEmpty()) {
        // The fallback list is fixed-size and is not stored in the cache, so the next call tries
        // the bucket again.
        availableCashFlowTypes = Arrays.asList("maturity".toUpperCase(), "repricing".toUpperCase()); // Default choice...
     }
     return availableCashFlowTypes;
  }

  /**
   * Keeps the project's buckets whose time grid name equals the given one ignoring case, in bucket
   * order; timeGridName must not be null, and a project without buckets gives an empty list.
   */
  protected List<CashFlowBucket> getCashFlowBucketSpecificationsForTimeGrid(Project rdproject, String timeGridName) throws Exception {
     List<CashFlowBucket> cashFlowBuckets = new ArrayList();
     CashFlowBucket[] buckets = rdproject.getCashFlowBuckets();
     for (int i=0; buckets != null && i<buckets.length; i++) {
        CashFlowBucket bucket = buckets[i];
        if (timeGridName.equalsIgnoreCase(bucket.getTimeGridName())) {
           cashFlowBuckets.add(bucket);
        }
     }
     return cashFlowBuckets;
  }

  /**
   * Treats the project as new only when its name is not in the environment's project names;
   * contains is case-sensitive, so with existing names ["P1"] a request named "p1" creates a new
   * project. The request's lists replace the project's lists wholesale.
   */
  protected Map<String, Map<String, Object>> setProject(Map<String, Object> project) throws Exception {
     Map<String, Map<String, Object>> map = new HashMap();
     String name = (String)project.get(NAME);
     Environment environment = getRiskEnvironment();
     String[] names = environment.getProjectNames();
     List list = names != null ? Arrays.asList(names) : Collections.EMPTY_LIST;
     Boolean isNew = list.contains(name) ? Boolean.FALSE : Boolean.TRUE;
     Project rdproject = !isNew.booleanValue() ? environment.getProject(name) : environment.createProject();
     List<String> portfolioFiles = (List<String>)project.get("portfolioFiles");
     List<String> portfolioFilters = (List<String>)project.get("portfolioFilters");
     List<String> analysisInfos = (List<String>)project.get("analysisInfos");
     rdproject.setName(name);
     String description = (String)project.get(DESC);
     description = description == null ? "" : description.trim();
     rdproject.setDescription(description);
     // synchronize portfolioFiles
     names = rdproject.getPortfolioFileNames();
     // Every current portfolio file is removed before the requested ones are added, so a missing
     // or null "portfolioFiles" leaves the project with none.
     for (int i=0, size=names != null ? names.length : 0; i<size; i++) rdproject.removePortfolioFileName(names[i]);
     for (int i=0, size=portfolioFiles != null ? portfolioFiles.size() : 0; i<size; i++) rdproject.addPortfolioFileName(portfolioFiles.get(i));
     // synchronize portfolioFilters
     names = rdproject.getPortfolioFilterNames();
     // Same replace-all order for portfolio filters.
     for (int i=0, size=names != null ? names.length : 0; i<size; i++) rdproject.removePortfolioFilterName(names[i]);
     for (int i=0, size=portfolioFilters != null ? portfolioFilters.size() : 0; i<size; i++) rdproject.addPortfolioFilterName(portfolioFilters.get(i));
     // synchronize analysisInfos
     names = rdproject.getAnalysisNames();
     // Same replace-all order for analyses.
     for (int i=0, size=names != null ? names.length : 0; i<size; i++) rdproject.removeAnalysisName(names[i]);
     for (int i=0, size=analysisInfos != null ? analysisInfos.size() : 0; i<size; i++) rdproject.addAnalysisName(analysisInfos.get(i));
     // synchronize crossClassifications
     List<String> crossClassifications = (List<String>)project.get("crossClassifications");
     // Each entry overwrites the previous one, so the last name in the list is kept; a missing or
     // empty list leaves the current cross-classification untouched.
     for (int i=0, size=crossClassifications != null ? crossClassifications.size() : 0; i<size; i++) rdproject.setCrossClassificationName(crossClassifications.get(i));

     // synchronize cashFlowBuckets
     List<Map<String,Object>> cashFlowBuckets = (List<Map<String,Object>>)project.get("cashFlowBuckets");
     // Buckets are replaced only when the request carries the key; without it the existing buckets
     // stay.
     if (cashFlowBuckets != null) {
        CashFlowBucket[] buckets = toCashFlowBuckets(rdproject, cashFlowBuckets);
        rdproject.setCashFlowBuckets(buckets);
     }

     // set the asset liability flag
     Object value = project.get("altype");
     Boolean altype;
     // A Boolean is used directly; a String is parsed with Boolean.valueOf, so only "true" in any
     // case gives true; anything else, including a missing key, gives false.
     if (value instanceof Boolean) {
        altype = (Boolean)value;
     }
     else if (value instanceof String) {
        altype = Boolean.valueOf((String)value);
     }
     else {
        altype = Boolean.FALSE;
     }
     rdproject.setAssetLiabilityAnalysis(altype);
     // The project is saved before the environment, and saveEnvironment writes only if the
     // environment reports itself modified.
     saveProject(rdproject);
     saveEnvironment();
     // The fresh get rebuilds the map from the saved project, so callers see stored values rather
     // than the request map; note that saveProject clears "rdprojects", "CashFlowBuckets" and
     // "projects", so getProjects rebuilds its list after the save.
     project = (Map<String,Object>)getProject(name).get("project"); // need to perform another get to retrieve the new object corresponding to this project
     // isNew is decided before saving, so it reports whether the name existed when the request
     // arrived.
     project.put("isNew", isNew);
     map.put("project", project);
     return map;
  }

  /**
   * Saves the object, then drops the cached project lists and buckets; the
   * "AvailableCashFlowTypes" cache keyed by portfolio file is kept.
   */
  protected void saveProject(Project rdproject) throws Exception {
     saveRiskObject(rdproject);
     // note that any existing rmxProject objects are still valid, but any associated project objects are now invalid -- must get project again to get latest
     removeCacheValue("rdprojects"); // recalculates project list prior to next get
     removeCacheValue("projects");
     removeCacheValue("CashFlowBuckets"); // recalculates buckets prior to next get
  }
  
  /**
   * Deletes the named project and returns its last property map, with "isInherited" set true when
   * the environment still lists that name after the delete; in that case the map is replaced by a
   * fresh read of the project now answering to the name.
   */
  public Map<String, Map<String, Object>> deleteProject(String name) throws Exception {
     Map<String, Map<String, Object>> map = new HashMap();
     Environment environment = getRiskEnvironment();
     Project rdproject = getProjectAsRiskObject(name);
     Map<String, Object> project = (Map<String,Object>)getProject(rdproject).get("project"); // assign the project to preserve name and (possibly) description
     deleteRiskObject(rdproject);
     // note that any existing rmx object are still valid, but any associated project objects referenced by them are now invalid -- must get project again to get latest
     removeCacheValue("rdprojects"); // recalculates project list prior to next get
     removeCacheValue("projects");
     // The environment is saved before the name list is read again, so the check below sees the
     // state after the delete.
     saveEnvironment();
     String[] s = environment.getProjectNames();
     List names = s != null ? Arrays.asList(s) : Collections.EMPTY_LIST; 
     Boolean isInherited = names.contains(name) ? Boolean.TRUE : Boolean.FALSE;
     if (isInherited) {
        project = (Map<String,Object>)getProject(name).get("project"); // need to perform another get to retrieve the new object corresponding to this project
     }
     project.put("isInherited", isInherited);
     map.put("project", project);
     return map;
  }

  /**
   * Builds one new CashFlowBucket per map, in list order; a null list gives an empty array. Keys
   * that are absent leave the bucket's own defaults.
   */
  protected CashFlowBucket[] toCashFlowBuckets(Project rdproject, List<Map<String,Object>> cashFlowBuckets) throws Exception {
     int size = cashFlowBuckets != null ? cashFlowBuckets.size() : 0;
     CashFlowBucket[] buckets = new CashFlowBucket[size];
     for (int i=0; i<size; i++) {
        CashFlowBucket bucket = new CashFlowBucket(rdproject);
        Map m = cashFlowBuckets.get(i);
        Object value;
        value = m.get("timeGrid");
        if (value != null) bucket.setTimeGridName(String.valueOf(value));
        value = m.get("startType");
        if (value != null) {
           // startType is parsed from its text form, so both 2 and "2" give 2; non-numeric text
           // throws NumberFormatException and aborts the conversion.
           Number number = new Integer(String.valueOf(value));
           bucket.setStartType(number.intValue());
        }
        value = m.get("startDate");
        value = m.get("cashFlowType");
        if (value != null) bucket.setCashFlowType(String.valueOf(value));
        buckets[i] = bucket;
     }
     return buckets;
  }

  /**
   * Loads every project in the environment once and caches the list under "rdprojects" until
   * saveProject or deleteProject removes it. Any failure on a single project aborts the load, so
   * nothing is cached.
   */
  protected List<Project> getProjectsAsRiskObjects() throws Exception {
    List<Project> rdprojects = null;
    Environment environment = getRiskEnvironment();
    rdprojects = (List<Project>)getCacheValue("rdprojects");
    if (rdprojects == null) {
       String[] projectNames = environment.getProjectNames();
       rdprojects = new RiskObjectList<Project>();
       for (int i=0, size=projectNames != null ? projectNames.length : 0; i<size; i++) {
          String projectName = projectNames[i];
          try {
             Project rdproject = environment.getProject(projectName);
             rdprojects.add(rdproject);
          }
          catch (Throwable e) {
             e.printStackTrace();
             // Errors and other non-Exception throwables are wrapped in an Exception so the
             // method's throws clause holds.
             Exception ex = e instanceof Exception ? (Exception)e : new Exception(e);
             throw ex;
          }
       }
       setCacheValue("rdprojects", rdprojects);
    }
    return rdprojects;  
  }

  /**
   * The object types a project can reference; getProjectsForRiskObject returns no projects for any
   * other type.
   */
  protected boolean isRiskObjectTypeForProject(String type) {
     if (Analysis.OBJECT_TYPE.equals(type)) return true;
     else if (PortfolioFilter.OBJECT_TYPE.equals(type)) return true;
     else if (PortfolioFile.OBJECT_TYPE.equals(type)) return true;
     else if (CrossClassification.OBJECT_TYPE.equals(type)) return true;
     else if (PortfolioStatistics.OBJECT_TYPE.equals(type)) return true;
     else if (TimeGrid.OBJECT_TYPE.equals(type)) return true;
     else if (MarketDataSource.OBJECT_TYPE.equals(type)) return true;
     return false;
  }
  
  /**
   * Finds the projects that reference an object, comparing names ignoring case, and returns them
   * as property maps under PROJECTS. A project is added once per matching name, so a time grid
   * used by two of its buckets adds that project twice.
   */
  protected Map<String,List<Map<String,Object>>> getProjectsForRiskObject(String name, String type) throws Exception {
     Map<String,List<Map<String,Object>>>  map = new HashMap();
     List<Map<String,Object>> projects = new ArrayList();
     if (name != null & isRiskObjectTypeForProject(type)) {
        name = name.toUpperCase();
        List<Project> rdprojects = getProjectsAsRiskObjects();
        for (int i=0, size=rdprojects == null ? 0 : rdprojects.size(); i<size; i++) {
           try {
              Project rdproject = rdprojects.get(i);
              String[] names = null;
              if (Analysis.OBJECT_TYPE.equals(type)) names = rdproject.getAnalysisNames();
              else if (PortfolioFilter.OBJECT_TYPE.equals(type)) names = rdproject.getPortfolioFilterNames();
              else if (PortfolioFile.OBJECT_TYPE.equals(type)) names = rdproject.getPortfolioFileNames();
              else if (CrossClassification.OBJECT_TYPE.equals(type)) names = new String[] {rdproject.getCrossClassificationName()};
              else if (PortfolioStatistics.OBJECT_TYPE.equals(type)) names = new String[] {rdproject.getPortfolioStatisticsName()};
              else if (TimeGrid.OBJECT_TYPE.equals(type)) {
                 // Time grids are not held as a name list, so their names are collected from the
                 // project's cash flow buckets.
                 CashFlowBucket[] buckets = rdproject.getCashFlowBuckets();
                 if (buckets != null) {
                    names = new String[buckets.length];                    
                    for (int j=0; j<names.length; j++) names[j] = buckets[j].getTimeGridName();
                 }              
              }
              else if (MarketDataSource.OBJECT_TYPE.equals(type)) names = rdproject.getMarketDataSourceNames();
             for (int j=0, s=names != null ? names.length : 0; j<s; j++) {
                  // String.valueOf keeps a null entry in the name array from throwing during the
                  // comparison.
                  if (name.equals(String.valueOf(names[j]).toUpperCase())) {
                     Map<String, Map<String, Object>> riskProject = getProject(rdproject); // map of maps !
                     Map<String, Object> project = riskProject.get("project"); // map of maps !
                     projects.add(project);
                  }
              }
           }
           catch (Throwable e) {
              e.printStackTrace();
              Exception ex = e instanceof Exception ? (Exception)e : new Exception(e);
              throw ex;
           }
        }
     }
     map.put(PROJECTS, projects);
     return map;
  }
  
  /**
   * Maps each project name to a task ID through "projectNameMappings" in the shared environment
   * cache, not the helper's sub-map. Projects without a mapping are skipped, the order follows the
   * projects list, and a missing environment cache yields an empty list.
   */
  protected List<String> getAnalysisTaskIdsForProjects(List<Map<String,Object>> projects) {
     List<String> taskIds = new ArrayList<String>();
     Map cache = getRiskEnvironmentCache();
     if (cache != null) {
        Map<String,String> mapping = (Map<String,String>)cache.get("projectNameMappings");
        for (int i=0; i<projects.size(); i++) {
           Map<String, Object> project = projects.get(i);
           String name = String.valueOf(project.get("name")); 
           String taskId = mapping.get(name);
           if (taskId != null) {
              taskIds.add(taskId);
           }
        }
     }
     return taskIds;
  }
  
  /**
   * Same lookup as the task IDs, but through "taskNameMappings", giving display names instead of
   * IDs.
   */
  protected List<String> getAnalysisTaskNamesForProjects(List<Map<String,Object>> projects) {
     List<String> taskNames = new ArrayList<String>();
     Map cache = getRiskEnvironmentCache();
     if (cache != null) {
        Map<String,String> mapping = (Map<String,String>)cache.get("taskNameMappings");
        for (int i=0; i<projects.size(); i++) {
           Map<String, Object> project = projects.get(i);
           String name = String.valueOf(project.get("name")); 
           String taskName = mapping.get(name);
           if (taskName != null) {
              taskNames.add(taskName);
           }
        }
     }
     return taskNames;
  }
  
  /**
   * A null object is ignored; otherwise deletion goes through the object's own
   * delete-with-save-and-reload call.
   */
  public void deleteRiskObject(final RiskObject object) throws Exception {
     if (object != null) {
        object.deleteWithEnvSaveReload();
     }
  }        
  
  public void saveRiskObject(RiskObject object) throws Exception  {
     object.saveWithEnvSaveReload();
  }  

  /**
   * The modified flag is cleared after saving, so repeated calls do not save again until something
   * changes the environment.
   */
  public void saveEnvironment() throws Exception {
     Environment environment = getRiskEnvironment();
     if (environment.isModified()) {
        environment.save();
        environment.setModified(false);
     }
  }

  /**
   * IDs equal the constant names; null or an unlisted type gives "". fromAnalysisTypeID reverses
   * this mapping.
   */
  protected String toAnalysisTypeID(AnalysisType type) {
     if (AnalysisType.SENSITIVITY.equals(type)) return "SENSITIVITY";
     else if (AnalysisType.SCENARIO.equals(type)) return "SCENARIO";
     else if (AnalysisType.PLCURVE.equals(type)) return "PLCURVE";
     else if (AnalysisType.PLSURFACE.equals(type)) return "PLSURFACE";
     else if (AnalysisType.CUREXPOSURE.equals(type)) return "CUREXPOSURE";
     else if (AnalysisType.HISTORICALSIM.equals(type)) return "HISTORICALSIM";
     else if (AnalysisType.MONTECARLOSIM.equals(type)) return "MONTECARLOSIM";
     else if (AnalysisType.COVARIANCESIM.equals(type)) return "COVARIANCESIM";
     else if (AnalysisType.POTEXPOSURE.equals(type)) return "POTEXPOSURE";
     else if (AnalysisType.SCENARIOSIM.equals(type)) return "SCENARIOSIM";
     else if (AnalysisType.DELTANORMAL.equals(type)) return "DELTANORMAL";
     else if (AnalysisType.CASHFLOW.equals(type)) return "CASHFLOW";
     else if (AnalysisType.PORTOPT.equals(type)) return "PORTOPT";
     else if (AnalysisType.MIXED.equals(type)) return "MIXED";
     return "";
  }

  /**
   * Matches ignoring case, for example "montecarlosim" gives MONTECARLOSIM; null or unknown text
   * gives null.
   */
  protected AnalysisType fromAnalysisTypeID(String typeID) {
     typeID = typeID == null ? "" : typeID.toUpperCase();
     if ("SENSITIVITY".equals(typeID)) return AnalysisType.SENSITIVITY;
     else if ("SCENARIO".equals(typeID)) return AnalysisType.SCENARIO;
     else if ("PLCURVE".equals(typeID)) return AnalysisType.PLCURVE;
     else if ("PLSURFACE".equals(typeID)) return AnalysisType.PLSURFACE;
     else if ("CUREXPOSURE".equals(typeID)) return AnalysisType.CUREXPOSURE;
     else if ("HISTORICALSIM".equals(typeID)) return AnalysisType.HISTORICALSIM;
     else if ("MONTECARLOSIM".equals(typeID)) return AnalysisType.MONTECARLOSIM;
     else if ("COVARIANCESIM".equals(typeID)) return AnalysisType.COVARIANCESIM;
     else if ("POTEXPOSURE".equals(typeID)) return AnalysisType.POTEXPOSURE;
     else if ("SCENARIOSIM".equals(typeID)) return AnalysisType.SCENARIOSIM;
     else if ("DELTANORMAL".equals(typeID)) return AnalysisType.DELTANORMAL;
     else if ("CASHFLOW".equals(typeID)) return AnalysisType.CASHFLOW;
     else if ("PORTOPT".equals(typeID)) return AnalysisType.PORTOPT;
     else if ("MIXED".equals(typeID)) return AnalysisType.MIXED;
     return null;
  }

  /**
   * A null type gives "", matching what the market data source overload stores for an unknown
   * type.
   */
  protected String toMarketDataSourceTypeID(MarketDataSourceType type) {
     if (type != null) return (String)type.getID();
     return "";
  }

  /**
   * Upper-cases before the lookup; an IndexOutOfBoundsException, which also covers array index
   * errors, means the ID is unknown and gives null.
   */
  protected MarketDataSourceType fromMarketDataSourceTypeID(String typeID) {
     typeID = typeID == null ? "" : typeID.toUpperCase();
     try {
        return MarketDataSourceType.lookup(typeID);
     }
     catch (IndexOutOfBoundsException e) {
        return null;
     }
  }

  /**
   * Null or an unlisted type gives "".
   */
  protected String toPerturbationID(PerturbationType type) {
     if (PerturbationType.SETTOVALUE.equals(type)) return "SETTOVALUE";
     else if (PerturbationType.ABSOLUTECHANGE.equals(type)) return "ABSOLUTECHANGE";
     else if (PerturbationType.RELATIVECHANGE.equals(type)) return "RELATIVECHANGE";
     else if (PerturbationType.STDDEVUNITSCHANGE.equals(type)) return "STDDEVUNITSCHANGE";
     return "";
  }

  /**
   * Unlike the analysis types, an unknown or null ID gives PerturbationType.getDefault() rather
   * than null.
   */
  protected PerturbationType fromPerturbationID(String typeID) {
     typeID = typeID == null ? "" : typeID.toUpperCase();
     if ("SETTOVALUE".equals(typeID)) return PerturbationType.SETTOVALUE;
     else if ("ABSOLUTECHANGE".equals(typeID)) return PerturbationType.ABSOLUTECHANGE;
     else if ("RELATIVECHANGE".equals(typeID)) return PerturbationType.RELATIVECHANGE;
     else if ("STDDEVUNITSCHANGE".equals(typeID)) return PerturbationType.STDDEVUNITSCHANGE;
     return PerturbationType.getDefault();
  }

  /**
   * Maps the lower-case form names to upper-case IDs, for example "partialdur" to
   * "PARTIAL_DURATION"; matching is case-sensitive and anything else gives "".
   */
  protected String toCashFlowAnalysisTypeID(String cashFlowAnalysisType) {
     if ("existingAnalysis".equals(cashFlowAnalysisType)) return "EXISTING_ANALYSIS";
     else if ("traditional".equals(cashFlowAnalysisType)) return "TRADITIONAL";
     else if ("partialdur".equals(cashFlowAnalysisType)) return "PARTIAL_DURATION";
     return "";
  }

  /**
   * Exact reverse of toCashFlowAnalysisTypeID; unknown IDs give "".
   */
  protected String fromCashFlowAnalysisTypeID(String cashFlowAnalysisTypeID) {
     if ("EXISTING_ANALYSIS".equals(cashFlowAnalysisTypeID)) return "existingAnalysis";
     else if ("TRADITIONAL".equals(cashFlowAnalysisTypeID)) return "traditional";
     else if ("PARTIAL_DURATION".equals(cashFlowAnalysisTypeID)) return "partialdur";
     return "";
  }

   /**
    * Creates the helper's sub-map under getCacheKey in the environment cache if it is missing;
    * does nothing when there is no environment cache.
    */
   private void assertCache() {
     Map environmnentCache = getRiskEnvironmentCache();
     if (environmnentCache != null) {
        String cacheKey = getCacheKey();
        Map cache = (Map)environmnentCache.get(cacheKey);
        if (cache == null) {
           cache = new HashMap();
           environmnentCache.put(cacheKey, cache);
        }
     }
  }

  /**
   * The environment cache is looked up by session and playpen, so every helper on the same pair
   * works with the same top-level cache.
   */
  protected Map getRiskEnvironmentCache() {
    return RdUtil.getEnvironmentCache(_risk_session, _playpen);
  }

  /**
   * Set, remove and get all use getCacheKey, so a subclass that overrides it keeps its entries
   * apart from this class's.
   */
  protected Object setCacheValue(Object objectKey, Object objectValue) {
     String cacheKey = getCacheKey();
     return RdUtil.setCacheValue(_risk_session, _playpen, cacheKey, objectKey, objectValue);
  }

  protected Object removeCacheValue(Object objectKey) {
     String cacheKey = getCacheKey();
     return RdUtil.removeCacheValue(_risk_session, _playpen, cacheKey, objectKey);
  }

  protected Object getCacheValue(Object objectKey) {
     String cacheKey = getCacheKey();
     return RdUtil.getCacheValue(_risk_session, _playpen, cacheKey, objectKey);
  }

  /**
   * The session's current environment, which may differ from the environment this helper was built
   * with; null when there is no session.
   */
  protected Environment getCurrentEnvironment() {
     return _session != null ? _session.getCurrentEnvironment() : null;
  }

  protected String getCurrentEnvironmentName() {
     Environment environment = getCurrentEnvironment();
     return environment != null ? environment.getNameWithLibRef() : null;
  }

  /**
   * A playpen counts as valid only when it exists and reports a lock holder; any exception while
   * asking counts as invalid.
   */
  protected boolean hasValidPlaypen() {
     try {
        return _playpen != null && _playpen.getLockHolder() != null;
     }
     catch (Exception e) {
        return false;
     }
  }

  /**
   * One fixed key, so every instance of this class shares one cache sub-map per environment cache.
   */
  public String getCacheKey() { return "Risk Objects Helper Cache"; }

  /**
   * Read directly from the environment cache rather than the helper's sub-map; the environment
   * cache must exist.
   */
  public String getApplicationID() throws Exception {
     Map cache = getRiskEnvironmentCache();
     return (String)cache.get("RMX_APPLICATION_CACHE_KEY");
  }
  

}

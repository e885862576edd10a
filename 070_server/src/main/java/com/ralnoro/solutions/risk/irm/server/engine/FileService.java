/*
 * Manages federated areas, which are root folders each holding landing, input, config, job flow,
 * source and doc sub-areas, together with one persistent area, and resolves libname and libref
 * path templates against them. start() runs initialize(). That binds a distributed entity cache,
 * builds areas from system properties, loads the persistent area and subscribes to landing-area
 * update events. Every area lives both in the shared cache and in a local map sorted by id, and
 * getFederatedAreas() builds ordered views from the local map. Most lookups walk areas from
 * highest to lowest and keep the first whose folder or file exists on disk. Cluster and publisher
 * events keep the local map in step with other hosts.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.ComputationServerManager;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.core.publish.Publisher;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;
import com.ralnoro.solutions.risk.irm.server.model.ConfigArea;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.ContentArea;
import com.ralnoro.solutions.risk.irm.server.model.DataArea;
import com.ralnoro.solutions.risk.irm.server.model.DataParameter;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.GenericConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.GenericDataParameter;
import com.ralnoro.solutions.risk.irm.server.model.InputArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionMetadata;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowTaskDefinition;
import com.ralnoro.solutions.risk.irm.server.model.LandingArea;
import com.ralnoro.solutions.risk.irm.server.model.Libname;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.MvaTaskDefinition;
import com.ralnoro.solutions.risk.irm.server.model.PersistentArea;
import com.ralnoro.solutions.risk.irm.server.model.SourceArea;
import com.ralnoro.solutions.risk.irm.server.model.WebContentArea;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;
import org.apache.commons.exec.OS;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements Subscriber so that onNotify() receives the LANDING_AREA_UPDATED events registered in
 * initialize().
 */
public class FileService extends ComputationServiceBase implements Subscriber {
  /**
   * Root folder of the persistent area. It is read by loadPersistentArea(), by
   * loadFederatedAreas() to build the pa/fas folder, and by resolveLibnamePath() for %pa.
   */
  public static final String PROPERTY_PERSISTENT_AREA = "com.ralnoro.solutions.risk.irm.server.pa";
  public static final String PROPERTY_WEBDAV_CONTENT_URL = "com.ralnoro.solutions.risk.irm.webdav.content.url";
  /**
   * Looked up as this name plus "." plus an area id. Only the trimmed value "false", in any case,
   * makes that area writable. getFederatedAreasProperties() skips these keys even though they
   * share the area prefix.
   */
  public static final String PROPERTY_FEDERATED_AREA_READONLY = "com.ralnoro.solutions.risk.irm.fa.readonly";
  /**
   * Looked up as this name plus "." plus an area id. When set, it is parsed as a boolean into the
   * area's always-execute flag. The key does not start with the area prefix, so it is never read
   * as an area.
   */
  public static final String PROPERTY_FEDERATED_AREA_ALWAYS_EXECUTE = "com.ralnoro.solutions.risk.irm.alwaysexecute.fa";
  public static final String PREFIX_READONLY = "readonly";

  /**
   * Each system property "<prefix>.<id>=<root path>" defines one shared federated area. For
   * example, the suffix ".85" yields id "85".
   */
  public static final String PROPERTY_FEDERATED_AREA_PREFIX = "com.ralnoro.solutions.risk.irm.fa";
  /**
   * Placeholders found in libnames.txt paths and librefs. %pa is the persistent root, %la is an
   * area's landing_area folder, %fa is an area root, and %bd is a base date that may carry a year
   * offset such as %bd_1. %cs and %et are the lowercased config set and entity ids,
   * %mv(lib.file.var) is a value read from a dataset, and %tmplib marks a temporary library.
   */
  public static final String VARIABLE_PERSISTENT_AREA_ROOT = "%pa";
  public static final String VARIABLE_LANDING_AREA_ROOT = "%la";
  public static final String VARIABLE_FEDERATED_AREA_ROOT = "%fa";
  public static final String VARIABLE_BASE_DATE = "%bd";
  public static final String VARIABLE_CONFIGURATION_SET = "%cs";
  public static final String VARIABLE_ENTITY = "%et";
  public static final String VARIABLE_ENTITY_ROLE = "%etr";
  public static final String VARIABLE_MACRO_VARIABLE = "%mv";
  public static final String VARIABLE_INSTANCE_ID = "%instanceid";
  public static final String VARIABLE_USER_ID = "%userid";
  public static final String VARIABLE_TMP = "%tmplib";
  
  /**
   * Abbreviations used to build ids and URL bases, e.g. "la.85" for a landing area, "ia.85" for an
   * input area, and "fa.85" as a URL base.
   */
  public static final String ABBR_FEDERATED_AREA = "fa";
  public static final String ABBR_LANDING_AREA = "la";
  public static final String ABBR_INPUT_AREA = "ia";
  public static final String ABBR_PERSISTENT_AREA = "pa";
  public static final String ABBR_WEB_AREA = "wa";

  /**
   * Read from each area's config folder by loadLibnames(). It uses "name=path" lines and "libref
   * name=value" lines.
   */
  public static final String LIBNAMES_MAPPING_FILE = "libnames.txt";
  /**
   * Stored in each area's config folder as lines of the form "category,jobflow,role[,configSets]".
   * saveJobFlowsMetadata() writes it and loadJobFlowsMetadata() reads it.
   */
  private static final String JOB_FLOWS_META_FILE = "job_flow_definitions.csv";

  public static final String FILE_EXT_LOG = "log";
  public static final String FILE_EXT_SAS_DATASET = "sas7bdat";
  public static final String FILE_EXT_SAS = "sas";
  public static final String FILE_EXT_SAS_INDEX = "sas7bndx";
  public static final String FILE_EXT_BPMN = "bpmn";
  public static final String FILE_EXT_CSV = "csv";
  public static final String FILE_EXT_PROPERTIES = "properties";

  public static final String FILE_EXT_JSON = "json";
  public static final String FILE_EXT_JAVA = "java";
  public static final String FILE_EXT_PYTHON = "py";

  /**
   * Lists configurable inputs, one per line, optionally followed by "=...". loadConfigInputs()
   * keeps the part before '='.
   */
  public static final String CONFIG_INPUT_MAPPING_FILE = "macrovarload.txt";
  public static final String FILE_HELP_INDEX = "index.html";

  public static final String FILE_EXT_SAS_VIEW = "sas7bvew";

  /**
   * loadLandingArea() always registers the landing-area subfolder with this name as an undated
   * base entry. refreshBaseDates() skips it when it scans for dated folders.
   */
  public static final String FOLDER_BASE = "base";
  public static final String FOLDER_GLOBAL = "global";
  public static final String FOLDER_LANDING_AREA = "landing_area";
  public static final String FOLDER_INPUT_AREA = "input_area";
  public static final String FOLDER_CONFIG = "config";
  public static final String FOLDER_MESSAGES = "messages";
  public static final String FOLDER_JOB_FLOW = "jobflow";
  public static final String FOLDER_SUB_FLOW = "subflow";
  public static final String FOLDER_DATA = "data";
  public static final String FOLDER_DATA_UPLOADS = "data_uploads";
  public static final String FOLDER_SOURCE = "source";
  public static final String FOLDER_SAS = "sas";
  public static final String FOLDER_CAS = "cas";
  public static final String FOLDER_NODES = "nodes";
  public static final String FOLDER_UCNODES = "ucnodes";
  public static final String FOLDER_DOC = "doc";
  /**
   * Folder under the persistent root that holds user areas named "fa.<user>".
   */
  public static final String FOLDER_FAS = "fas";
  
  public static final String LIBNAME_GLOBAL = "global";
  public static final String SYSTEM_OPTION = "system_option";
  public static final String LIBREF = "libref";

  /**
   * Paths are built with '/' only. normalizePath() turns backslashes into this character.
   */
  public static final char SEPARATOR_CHAR = '/';
  public static final char SEPARATOR_CHAR_WIN = '\\';

  public static final char SEPARATOR_URL = '/';
  public static final char SEPARATOR_DOT = '.';
  public static final char SEPARATOR_UNDERSCORE = '_';
  public static final char SEPARATOR_COMMA = ',';
  public static final char SEPARATOR_CR = '\n';
  public static final char SEPARATOR_SPACE = ' ';
  public static final char SEPARATOR_PERCENT = '%';

  public static final String TOKEN_PARAM = "param";
  public static final String TOKEN_IN = "in";
  public static final String TOKEN_OUT = "out";
  public static final String TOKEN_FALSE = "false";
  public static final String TOKEN_PUBLIC = "PUBLIC";
  public static final String TOKEN_PARTITION = "partition";

  public static final String JOB_FLOWS_FILE_NAME = "jobflows";
  public static final String JOB_FLOW_FILE_EXT = "bpmn";
  
  /**
   * getFederatedArea() maps this id to the lowest area instead of looking it up.
   */
  public static final String ID_NO_FEDERATED_AREA = "0";
  
  /**
   * An 8-digit base date folder name, e.g. "12312020" is 31 Dec 2020. The 14-digit form adds
   * HHmmss.
   */
  public static final String FORMAT_BASE_DATE = "MMddyyyy";
  public static final String FORMAT_BASE_DATETIME = "MMddyyyyHHmmss";
  public static final String FILE_ENCODING_UTF_8 = "UTF-8";;

  public enum OS_TYPE {
    Unknown, Windows, Unix
  }

  private static final Logger Logger = LogManager.getLogger(FileService.class);

  /**
   * Written inside synchronized(this) in start() and stop(). isStarted() reads it without the
   * lock.
   */
  private boolean _initialized = false;
  /**
   * Local mirror of the cache, keyed by id and ordered by reverse string comparison, so "86" comes
   * before "85". The order is lexical, not numeric. Because the map is a synchronized wrapper,
   * iteration must hold its monitor, as getFederatedAreas() does.
   */
  private SortedMap<String, FederatedArea> _federatedAreas=
      Collections.synchronizedSortedMap(new TreeMap<String, FederatedArea>(Collections
                      .reverseOrder()));;
  /**
   * Distributed store shared across hosts. It is null until initialize() binds it, so nearly every
   * lookup needs start() to have run first. Changes to the area set are bracketed by lockCache()
   * and unlockCache().
   */
  private EntityCache<String, FederatedArea> _federatedAreasCache = null;
  private PersistentArea _persistentArea;
  private WebContentArea _webContentArea;
  /**
   * Set by initialize(). executeCommand() runs commands only when this is Unix.
   */
  private OS_TYPE _osType = OS_TYPE.Unknown;
  /**
   * Taken from the web content URL property. It prefixes documentation URLs and task URLs.
   */
  private String _urlPrefix;
  /**
   * Reads the parameters stored in a config input dataset. The %mv lookups depend on it.
   */
  private JobflowConfigurationManager _jobflowConfigurationManager = new JobflowConfigurationManager();

  /**
   * A second call does nothing while the flag is set. The flag is set even when initialize()
   * returns false.
   */
  public void start() {
    synchronized (this) {
      if (!_initialized) {
        Logger.info("Starting FileService...");
        initialize();
        _initialized = true;
        Logger.info("Started FileService.");
      }
    }
  }

  /**
   * Only clears the flag. Caches, areas and the event subscription stay in place, so a later
   * start() runs initialize() again.
   */
  public void stop() {
    synchronized (this) {
      if (_initialized) {
        _initialized = false;
      }
    }
  }

  public boolean isStarted() {
    return _initialized;
  }

  /**
   * Builds the lookup context from the instance: base date, config set, entity, area id and the
   * instance data folder. It resolves with no file name, so the folder or raw-path rules apply. It
   * returns false for a null libname or instance.
   */
  private boolean resolveMacroVars(Libname lib, JobFlowInstance instance,
      List<ConfigDataDefinition> overrideConfigInputs) {
    if (lib == null || instance == null)
      return false;

    String baseDate = instance.getBaseDate();
    String configSetId = instance.getConfigSetId();
    String entityId = instance.getEntityId();
    String faId = instance.getFederatedAreaId();
    // This needs the persistent area to be loaded, because the instance folder is "<persistent
    // data root>/<key>".
    String instancePath = getJobFlowInstancePath(instance.getKey());

    return resolveMacroVars(lib, null, baseDate, configSetId, entityId, overrideConfigInputs,
        instancePath, faId);
  }

  /**
   * Instance-aware macro resolution. Each %mv(lib.file.var) in the path or raw path is replaced by
   * the value of parameter var, read from dataset file in libname lib. The value comes from a
   * matching override input if one is given. Otherwise it comes from the dataset, which is
   * redirected to the instance's own landing-area copy when that copy exists. The method returns
   * true only when the result counts as resolved.
   */
  private boolean resolveMacroVars(Libname lib, String fileName, String baseDate,
      String configSetId, String entityId, List<ConfigDataDefinition> overrideConfigInputs,
      String instancePath, String topFederatedAreaId) {
    if (lib == null)
      return false;

    Logger.debug("-> resolveMacroVars: " + lib);
    String path = lib.getPath();
    String rawPath = lib.getRawPath();

    // The libname is left untouched when neither string holds %mv.
    if (!StringUtils.contains(path, VARIABLE_MACRO_VARIABLE)
        && !StringUtils.contains(rawPath, VARIABLE_MACRO_VARIABLE))
      return false;

    // Attributes from an earlier resolution are dropped, so repeated calls do not accumulate stale
    // entries.
    lib.clearMvAttributes();
    Set<String> set = null;

    // Librefs built by resolveLibref() have a null path and only a raw path, so names are read
    // from the raw path in that case.
    if (!StringUtils.isEmpty(path))
      set = extractVariableNames(path);
    else
      set = extractVariableNames(rawPath);

    // mv(libname.file.var)
    // libname=SRC_STD
    // file=admin_hierarchical_level.sas7bdat
    // var=hierarchy_source_code
    for (String item : set) {
      // e.g. 'GET.FILE1.HIERARCHYSOURCECODE'

      String[] tokens = StringUtils.split(item.toLowerCase(), SEPARATOR_DOT);
      // Each entry must have exactly three dot-separated parts, or a RuntimeException is thrown.
      // For example, "global.file1.code" gives libname "global", dataset "file1.sas7bdat" and
      // parameter "code".
      if (tokens.length != 3) {
        throw new RuntimeException("Invalid macro var. entry '" + item
            + "' found in " + LIBNAMES_MAPPING_FILE);
      }

      String mvLibname = tokens[0];
      String mvFilename = tokens[1] + '.' + FILE_EXT_SAS_DATASET;
      String mvName = tokens[2];

      String mvValue = null;
      // Resolves the holding library with the dataset name, so the folder must contain that file.
      // If that libname itself contains %mv, this recurses through the seven-argument
      // resolveMacroVars().
      Libname mvLib = resolveLibname(mvLibname, mvFilename, baseDate, configSetId, entityId, null,
          topFederatedAreaId);
      if (mvLib == null) {
        String message = "Cannot find " + item + " in " + LIBNAMES_MAPPING_FILE;
        Logger.error(message);
        throw new RuntimeException(message);
      }

      String mvPathOverride = null;
      // Default location of the dataset, used unless an override or instance copy replaces it.
      String mvPath = mvLib.getPath() + '/' + mvFilename;
      String name = mvLibname + '.' + mvFilename;

      // Resolve macro var from InstanceConfiguration
      if (overrideConfigInputs != null) {
        // Override inputs are matched by "lib.file.sas7bdat", ignoring case. The first one that
        // supplies a non-null value for the parameter wins.
        for (ConfigDataDefinition input : overrideConfigInputs) {
          if (StringUtils.equalsIgnoreCase(input.getName(), name)) {
            DataParameter param = input.getParameter(mvName);
            if (param != null && param.getValue() != null) {
              mvValue = param.getValue();
              mvValue = normalizePath(mvValue);

              // The override's dataset path is mapped into the landing-area layout under the
              // folder of the instance that owns the input.
              String iPath = getJobFlowInstancePath(input.getParentKey());
              mvPathOverride = overrideLandingAreaPath(input.getPath(), iPath);

              break;
            }
          }
        }
      }

      // mvPath for jobflow input/ouput folder (looks like landing area's strutcure)
      else if (StringUtils.isNotEmpty(instancePath) && StringUtils.isNotEmpty(mvPath)) {
        // Tried only when no override list was passed. If the instance folder holds a landing-area
        // copy of the dataset, the value is read from that copy instead.
        String oPath = overrideLandingAreaPath(mvPath, instancePath);
        File file = new File(oPath);
        if (file.exists())
          mvPathOverride = oPath;
      }

      // Resolve macros vars from config files
      if (StringUtils.isEmpty(mvValue)) {
        // Switch paths: mvPathOverride is non-null (e.g. when resolving macro vars for jobflow
        // path) will override the saved macroVarLoad.txt path
        String mvPath1 = mvPath;
        // An instance or override location takes precedence over the configured dataset path.
        if (mvPathOverride != null) {
          mvPath1 = mvPathOverride;
        }

        // A missing dataset is fatal. The whole resolution aborts with a RuntimeException.
        File file = new File(mvPath1);
        if (!file.exists()) {
          throw new RuntimeException("Cannot find " + mvPath1 + " while resolving " + lib.getId());
        }

        // When the load returns null, mvValue stays empty, and this entry is skipped with its %mv
        // text left in place.
        GenericConfigDataDefinition config =
            _jobflowConfigurationManager.loadInstanceConfigInput(mvPath1, null);

        // A missing parameter and an empty value both throw. Only a non-empty value reaches the
        // substitution below.
        if (config != null) {
          GenericDataParameter<?> param = config.getParameter(mvName);
          if (param == null) {
            throw new RuntimeException("Cannot find " + mvName + " in " + mvPath1);
          }

          mvValue = (String) param.getValue();
          if (StringUtils.isEmpty(mvValue)) {
            throw new RuntimeException(mvName + "defined in " + mvPath1 + " is empty !");
          }
        }
      }

      // Values are lowercased and backslashes are turned into '/' before substitution. For
      // example, "C:\Data" becomes "c:/data".
      if (StringUtils.isNotEmpty(mvValue)) {
        mvValue = mvValue.toLowerCase();
        mvValue = mvValue.replace(SEPARATOR_CHAR_WIN, SEPARATOR_CHAR);

        // More robust: can handle multiple(s) spaces between %mv(name)
        // e.g. %mv(global.file.name)
        Pattern p = Pattern.compile("%mv\\s*\\((\\s*" + item + "\\s*)\\)");
        // The pattern allows spaces around the name and inside the parentheses. The entry text is
        // inserted into the regex as-is, so its dots match any character.
        if (path != null) {
          Matcher m1 = p.matcher(path);
          path = m1.replaceAll(mvValue);
        }
        if (rawPath != null) {
          Matcher m2 = p.matcher(rawPath);
          rawPath = m2.replaceAll(mvValue);
        }

        // Records the name, the value and the dataset it was read from, preferring the overridden
        // location.
        if (mvPathOverride != null)
          lib.addMvAttribute(item, mvValue, mvPathOverride);
        else
          lib.addMvAttribute(item, mvValue, mvPath);
      }
    }

    // update libname
    if (lib.getNoMvAttributes() > 0) {
      // Updates are applied only when at least one entry produced a value. After that, resolution
      // is decided again from scratch.
      lib.setPath(path);
      lib.setRawPath(rawPath);
      lib.setResolved(false);

      // -> Var only
      if (StringUtils.isEmpty(path)) {
        // Raw-path-only libnames, such as librefs, count as resolved as soon as the raw path is
        // non-empty.
        lib.setResolved(!StringUtils.isEmpty(rawPath));
      }
      // -> Folder + File
      else if (fileName != null) {
        // With a file name, the library is kept even when the file is missing, and it simply stays
        // unresolved.
        String fullPath = path + '/' + fileName;
        File file = new File(fullPath);
        if (file.exists()) {
          lib.setResolved(true);
        }
      }
      // -> Folder
      else {
        // Without a file name, the folder must exist. Otherwise the local reference is dropped and
        // false is returned, while the caller's object keeps the substituted path.
        File file = new File(path);
        if (file.exists())
          lib.setResolved(true);
        else
          lib = null;
      }
    }

    Logger.debug("<- resolveMacroVars: " + lib);
    return lib != null && lib.isResolved();
  }

  /**
   * Finds the highest area, at or below rootFederatedAreaId, whose job flow root contains
   * jobflowSubPath. It returns null for an empty sub-path, when there are no areas, or when
   * nothing matches.
   */
  public JobFlowArea findParentJobFlowArea(String rootFederatedAreaId, String jobflowSubPath) {
    if (!StringUtils.isNotEmpty(jobflowSubPath))
      return null;

    Collection<FederatedArea> federatedAreas = getFederatedAreas();
    int n = federatedAreas.size();
    if (n == 0)
      return null;

    JobFlowArea area = null;
    String path = null;
    // Areas arrive highest first and are given indices n-1 down to 0. For areas 86, 85, 84 with
    // root "85", startIndex becomes 1, so 86 is skipped and the search checks 85 and then 84.
    int startIndex = n - 1;
    int i = n - 1;

    // When the root id is absent or unknown, startIndex stays at n-1 and the search starts from
    // the top.
    if (rootFederatedAreaId != null) {
      for (FederatedArea fa : federatedAreas) {
        if (rootFederatedAreaId.equalsIgnoreCase(fa.getId())) {
          startIndex = i;
          break;
        }
        i--;
      }
    }

    i = n - 1;
    for (FederatedArea fa : federatedAreas) {
      if (i > startIndex) {
        i--;
        continue;
      }
      area = fa.getJobFlowArea();
      if (area != null) {
        // A match needs the sub-path to exist on disk under the area's job flow root.
        path = area.getRootPath() + SEPARATOR_CHAR + jobflowSubPath;
        File file = new File(path);
        if (file.exists())
          return area;
        else
          area = null;
      }

      i--;
    }

    // The area is reset after every miss, so reaching this line returns null.
    return area;
  }

  /**
   * Moves a landing-area file path under an instance folder. For example,
   * "/r/fa1/landing_area/base/D.sas7bdat" with instance "/p/data/42" becomes
   * "/p/data/42/landing_area/base/d.sas7bdat". It throws when the path is empty or has no
   * landing_area segment.
   */
  public String overrideLandingAreaPath(String path, String instancePath) {
    if (StringUtils.isEmpty(path))
      throw new IllegalArgumentException("Path cannot be empty !");

    String fileName = FilenameUtils.getName(path);
    path = FilenameUtils.getFullPathNoEndSeparator(path);

    // Finds the first landing_area occurrence in the folder part. Everything before the '/' that
    // precedes it is treated as the root to replace.
    int j = path.indexOf(FOLDER_LANDING_AREA);
    if (j == -1)
      throw new IllegalStateException("Path '" + path + "' is not in the landing area !");

    // Replace the folder holding the landing area with the instance folder
    String laRoot = path.substring(0, j - 1);
    // String.replace swaps every occurrence of the root text, not just the leading one.
    String tempPath = path.replace(laRoot, instancePath);
    // Only the file name is lowercased. The folders keep their case.
    fileName = fileName.toLowerCase();
    String fullPath = tempPath + SEPARATOR_CHAR + fileName;
    return fullPath;
  }

  /**
   * Maps a path inside an instance data folder back to an area root. For key 42,
   * "/root/pa/data/42/landing_area/x" becomes "<fa root>/landing_area/x". The path is returned
   * unchanged when it lacks "pa/data/<key>", and null is returned when the area id is unknown.
   */
  protected String toLandingAreaPath(String path, long instanceKey, String federatedAreaId) {
    if (StringUtils.isEmpty(path))
      throw new IllegalArgumentException("Path cannot be empty !");

    if (StringUtils.isEmpty(federatedAreaId))
      throw new IllegalArgumentException("Federated area id cannot be empty !");

    // Matched as a plain substring, so the persistent root folder must be named "pa" for this to
    // apply.
    String subPath = ABBR_PERSISTENT_AREA + SEPARATOR_CHAR + FOLDER_DATA + SEPARATOR_CHAR + instanceKey;
    int i = path.indexOf(subPath);
    if (i == -1)
      return path;

    int n = subPath.length();
    String paRoot = path.substring(0, i + n);

    FederatedArea fa = getFederatedArea(federatedAreaId);
    if (fa == null) {
      Logger.warn("Cannot find federated area " + federatedAreaId);
      return null;
    }

    String faRoot = fa.getRootPath();
    String fullPath = path.replace(paRoot, faRoot);
    return fullPath;
  }

  /**
   * Central libname lookup. It walks the areas from topFederatedAreaId (or the top) downward and
   * keeps the first area that defines the libname and whose substituted location exists. It
   * returns null for an empty libname, when there are no areas, or when the last match failed the
   * folder check. It may also return an unresolved copy, so callers must check isResolved().
   */
  public Libname resolveLibname(String libname, String fileName, String baseDate,
      String configSetId, String entityId, List<ConfigDataDefinition> overrideConfigInputs,
      String topFederatedAreaId) {
    if (StringUtils.isEmpty(libname)) {
      Logger.error("resolveLibname: Invalid libname (null) !");
      return null;
    }

    if (StringUtils.isEmpty(baseDate))
      Logger.debug("resolveLibname: Null baseDate argument !");

    // The config set and entity ids are lowercased for substitution. The base date is used as
    // given.
    String theConfigSetId = null;
    if (StringUtils.isEmpty(configSetId))
      Logger.debug("resolveLibname: Null configSetId argument !");
    else
      theConfigSetId = configSetId.toLowerCase();

    String theEntityId = null;
    if (StringUtils.isEmpty(entityId))
      Logger.debug("resolveLibname: Null entityId argument !");
    else
      theEntityId = entityId.toLowerCase();

    Collection<FederatedArea> fas = getFederatedAreas();
    int n = fas.size();
    if (n == 0) {
      Logger.debug("resolveLibname(...) : no federated areas found !");
      return null;
    }

    // Uses the same index scheme as findParentJobFlowArea(): areas above the top area are skipped.
    int startIndex = n - 1;
    int i = n - 1;

    if (topFederatedAreaId != null) {
      for (FederatedArea fa : fas) {
        if (topFederatedAreaId.equalsIgnoreCase(fa.getId())) {
          startIndex = i;
          break;
        }
        i--;
      }
    }

    i = n - 1;
    Libname value = null;

    // Search from the top federated area down to the lowest one
    for (FederatedArea fa : fas) {
      if (i > startIndex) {
        i--;
        continue;
      }

      // Areas without this libname are passed over, and the search continues downward.
      if (!fa.hasLibname(libname))
        continue;

      // The configured libname is copied, so the substitutions below never alter the config area's
      // own entry.
      Libname source = fa.getConfigArea().getLibname(libname);
      value = new Libname(source);
      // Librefs and %tmplib libraries have no folder to check. They are returned resolved from the
      // first area that defines them.
      if (source.isLibref() || source.isTempLib()) {
        value.setResolved(true);
        break;
      }

      String path = value.getPath();
      String rawPath = value.getRawPath();

      // For example, "%bd_1" with base date "12312020" is replaced by "12312019". Without a base
      // date, the placeholder is left in place.
      if (path.contains(VARIABLE_BASE_DATE) && StringUtils.isNotEmpty(baseDate)) {
        String theBaseDate = resolveBaseDate(path, baseDate);
        String var = extractBaseDateVariable(path);
        path = path.replace(var, theBaseDate);
        rawPath = rawPath.replace(var, theBaseDate);
      }

      if (path.contains(VARIABLE_CONFIGURATION_SET) && StringUtils.isNotEmpty(configSetId)) {
        path = path.replace(VARIABLE_CONFIGURATION_SET, theConfigSetId);
        rawPath = rawPath.replace(VARIABLE_CONFIGURATION_SET, theConfigSetId);
      }

      if (path.contains(VARIABLE_ENTITY) && StringUtils.isNotEmpty(entityId)) {
        path = path.replace(VARIABLE_ENTITY, theEntityId);
        rawPath = rawPath.replace(VARIABLE_ENTITY, theEntityId);
      }

      // The copy starts unresolved. Only one of the branches below can mark it resolved.
      value.setPath(path);
      value.setRawPath(rawPath);
      value.setResolved(false);

      // -> Macro vars
      if (path.contains(VARIABLE_MACRO_VARIABLE)) {
        // When macro resolution fails, the search moves to the next lower area, but value keeps
        // this unresolved copy in case no later area matches.
        boolean mvResolved = resolveMacroVars(value, fileName, baseDate, configSetId, entityId,
            overrideConfigInputs, topFederatedAreaId);
        if (!mvResolved)
          continue;

        value.setResolved(true);
      }
      // -> Folder + File
      else if (fileName != null) {
        // With a file name, the file must exist in the folder. A miss continues downward and also
        // leaves the unresolved copy in value.
        String fullPath = path + SEPARATOR_CHAR + fileName;
        File file = new File(fullPath);
        if (!file.exists())
          continue;

        value.setResolved(true);
      }
      // -> Folder
      else {
        // A missing folder clears value, so when no lower area matches, null is returned.
        File file = new File(path);
        if (!file.exists()) {
          value = null;
          continue;
        }

        value.setResolved(true);
      }

      // Reached only when the copy was marked resolved, which ends the search.
      break;
    }

    return value;
  }

  /**
   * Applies only to libref entries. A non-empty resolved value is written back into the libname
   * object. Null or empty results are returned without changing it.
   */
  public String resolveLibref(Libname libname, JobFlowInstance instance,
      List<ConfigDataDefinition> overrideConfigInputs,
      ConcurrentHashMap<String, String> resolvedLibRefs) {
    if (!libname.isLibref())
      return null;

    // The caller supplies and owns the cache map, which controls how long resolved librefs are
    // reused.
    String value = resolveLibref(libname.getLibref(), instance, overrideConfigInputs,
        resolvedLibRefs);
    if (StringUtils.isEmpty(value))
      return value;

    libname.setLibref(value);
    return value;
  }

  /**
   * Expands a libref string for a job flow instance. It substitutes %fa, %la, %pa, %bd, %cs and
   * %et in that order, then %mv, using the instance's area. The result is cached under
   * instance.toString() + ":" + raw libref, so instances with equal string forms share entries.
   */
  public String resolveLibref(String librefValue, JobFlowInstance instance,
      List<ConfigDataDefinition> overrideConfigInputs,
      ConcurrentHashMap<String, String> resolvedLibRefs) {
    validate(librefValue, "Cannot resolve null libref.");
    validate(instance, JobFlowInstance.class);

    String libref = librefValue;
    String unresolvedPath = libref;
    String baseDate = instance.getBaseDate();
    String configSetId = instance.getConfigSetId();
    String entityId = instance.getEntityId();
    String faId = instance.getFederatedAreaId();

    // The instance's own area supplies the %fa and %la roots. The %pa root always comes from the
    // persistent area.
    FederatedArea fa = getFederatedArea(faId);
    validate(fa, FederatedArea.class);

    // Resolved librefs are cached per instance
    if (!resolvedLibRefs.containsKey(instance + ":" + unresolvedPath)) {
      if (libref.contains(VARIABLE_FEDERATED_AREA_ROOT)) {
        String pathProperty = fa.getRootPath();
        libref = libref.replace(VARIABLE_FEDERATED_AREA_ROOT, pathProperty);
      }

      // %la expands to "<fa root>/landing_area", the same layout that loadFederatedAreas() uses.
      if (libref.contains(VARIABLE_LANDING_AREA_ROOT)) {
        String pathProperty = fa.getRootPath() + SEPARATOR_CHAR + FOLDER_LANDING_AREA;
        libref = libref.replace(VARIABLE_LANDING_AREA_ROOT, pathProperty);
      }

      if (libref.contains(VARIABLE_PERSISTENT_AREA_ROOT)) {
        String pathProperty = _persistentArea.getRootPath();
        libref = libref.replace(VARIABLE_PERSISTENT_AREA_ROOT, pathProperty);
      }

      // The same base-date arithmetic as in resolveLibname() applies. It is skipped when the
      // instance has no base date.
      if (libref.contains(VARIABLE_BASE_DATE) && StringUtils.isNotEmpty(baseDate)) {
        String theBaseDate = resolveBaseDate(libref, baseDate);
        String var = extractBaseDateVariable(libref);
        libref = libref.replace(var, theBaseDate);
      }

      if (libref.contains(VARIABLE_CONFIGURATION_SET) && StringUtils.isNotEmpty(configSetId))
        libref = libref.replace(VARIABLE_CONFIGURATION_SET, configSetId.toLowerCase());

      if (libref.contains(VARIABLE_ENTITY) && StringUtils.isNotEmpty(entityId))
        libref = libref.replace(VARIABLE_ENTITY, entityId.toLowerCase());

      String path = libref;
      // The text is wrapped in a throwaway libname with only a raw path. That makes the
      // instance-aware resolveMacroVars() use its raw-path-only rule.
      if (libref.contains(VARIABLE_MACRO_VARIABLE)) {
        Libname lib = new Libname();
        lib.setRawPath(path);
        lib.setPath(null);

        // On success, path equals the whole libref, so the result becomes the resolved raw path.
        // On failure, the partly expanded text is kept.
        boolean mvResolved = resolveMacroVars(lib, instance, overrideConfigInputs);
        if (mvResolved)
          libref = libref.replace(path, lib.getRawPath());
        else
          Logger.debug("Libref was not resolved: " + libref);
      }

      // The result is cached whether or not %mv resolved, so later calls with the same key return
      // it without retrying.
      resolvedLibRefs.put(instance + ":" + unresolvedPath, libref);
    } else {
      libref = resolvedLibRefs.get(instance + ":" + unresolvedPath);
    }

    return libref;
  }

  /**
   * Macro resolution used by resolveLibname(). It works like the instance variant, with two
   * differences: it needs a non-null path containing %mv, and it never redirects to an instance
   * copy. When no override supplies a value, the configured dataset is read, and the override
   * location is only recorded as an attribute.
   */
  private boolean resolveMacroVars(Libname lib, String fileName, String baseDate,
      String configSetId, String entityId, List<ConfigDataDefinition> overrideConfigInputs,
      String topFederatedAreaId) {
    if (lib == null)
      return false;

    Logger.debug("-> resolveMacroVars: " + lib);
    String path = lib.getPath();
    // Only the path is checked for %mv here. The raw path is not consulted for detection.
    if (path == null || !path.contains(VARIABLE_MACRO_VARIABLE))
      return false;

    lib.clearMvAttributes();
    String rawPath = lib.getRawPath();
    // Duplicate entries collapse in the set, so each distinct variable is looked up once.
    Set<String> set = extractVariableNames(path);

    for (String item : set) {
      String[] tokens = StringUtils.split(item.toLowerCase(), SEPARATOR_DOT);
      if (tokens.length != 3) {
        throw new RuntimeException("Invalid macro var. entry '" + item
            + "' found in " + LIBNAMES_MAPPING_FILE);
      }

      String mvLibname = tokens[0];
      String mvFilename = tokens[1] + '.' + FILE_EXT_SAS_DATASET;
      String mvName = tokens[2];

      String mvValue = null;
      // A nested lookup with the same top area and no overrides. A null result aborts with a
      // RuntimeException.
      Libname mvLib = resolveLibname(mvLibname, mvFilename, baseDate, configSetId, entityId, null,
          topFederatedAreaId);
      if (mvLib == null) {
        String message = "Cannot find " + item + " in " + LIBNAMES_MAPPING_FILE;
        Logger.error(message);
        throw new RuntimeException(message);
      }

      String mvPathOverride = null;
      String mvPath = mvLib.getPath() + '/' + mvFilename;
      String name = mvLibname + '.' + mvFilename;

      // Resolve macro var from InstanceConfiguration
      if (overrideConfigInputs != null) {
        // Override inputs match by "lib.file.sas7bdat", ignoring case. The first one with a
        // non-null value for the parameter wins.
        for (ConfigDataDefinition input : overrideConfigInputs) {
          if (StringUtils.equalsIgnoreCase(input.getName(), name)) {
            DataParameter param = input.getParameter(mvName);
            if (param != null && param.getValue() != null) {
              mvValue = param.getValue();
              mvValue = normalizePath(mvValue);

              String instancePath = getJobFlowInstancePath(input.getParentKey());
              mvPathOverride = overrideLandingAreaPath(input.getPath(), instancePath);

              break;
            }
          }
        }
      }

      // Resolve macros vars from config files
      if (StringUtils.isEmpty(mvValue)) {
        // The configured dataset must exist, even when an instance copy is present.
        File file = new File(mvPath);
        if (!file.exists()) {
          throw new RuntimeException("Cannot find " + mvPath + " while resolving " + lib.getId());
        }

        GenericConfigDataDefinition config =
            _jobflowConfigurationManager.loadInstanceConfigInput(mvPath, null);

        // A null config leaves mvValue empty, so this entry is skipped and its %mv text remains.
        if (config != null) {
          GenericDataParameter<?> param = config.getParameter(mvName);
          if (param == null) {
            throw new RuntimeException("Cannot find " + mvName + " in " + mvPath);
          }

          mvValue = (String) param.getValue();
          if (StringUtils.isEmpty(mvValue)) {
            throw new RuntimeException(mvName + "defined in " + mvPath + " is empty !");
          }
        }
      }

      // Lowercasing and backslash conversion happen before the value is spliced in. They mirror
      // the instance variant.
      if (StringUtils.isNotEmpty(mvValue)) {
        mvValue = mvValue.toLowerCase();
        mvValue = mvValue.replace(SEPARATOR_CHAR_WIN, SEPARATOR_CHAR);

        // Whitespace is tolerated around the name and parentheses. The entry text is used as a
        // regex fragment.
        Pattern p = Pattern.compile("%mv\\s*\\((\\s*" + item + "\\s*)\\)");
        Matcher m1 = p.matcher(path);
        Matcher m2 = p.matcher(rawPath);
        path = m1.replaceAll(mvValue);
        rawPath = m2.replaceAll(mvValue);

        if (mvPathOverride != null)
          lib.addMvAttribute(item, mvValue, mvPathOverride);
        else
          lib.addMvAttribute(item, mvValue, mvPath);
      }
    }

    // update libname
    if (lib.getNoMvAttributes() > 0) {
      // Applied only if at least one entry produced a value. There is no raw-path-only rule in
      // this variant.
      lib.setPath(path);
      lib.setRawPath(rawPath);
      lib.setResolved(false);

      // -> Folder + File
      if (fileName != null) {
        // A missing file leaves the libname unresolved but not null.
        String fullPath = path + '/' + fileName;
        File file = new File(fullPath);
        if (file.exists()) {
          lib.setResolved(true);
        }
      }
      // -> Folder
      else {
        // A missing folder makes the method return false.
        File file = new File(path);
        if (file.exists())
          lib.setResolved(true);
        else
          lib = null;
      }
    }

    Logger.debug("<- resolveMacroVars: " + lib);
    return lib != null && lib.isResolved();
  }

  /**
   * Collects the distinct trimmed names inside %mv(...). For example, "/a/%mv( g.f.v )/%mv(g.f.v)"
   * gives {"g.f.v"}. A null path gives an empty set.
   */
  private Set<String> extractVariableNames(String path) {
    Set<String> set = new HashSet<String>();
    if (path == null)
      return set;

    // Names inside %mv(...)
    Pattern p = Pattern.compile("%mv\\s*\\((.*?)\\)");
    // The non-greedy group stops at the first ')', so names cannot contain parentheses.
    Matcher m = p.matcher(path);
    while (m.find()) {
      String temp = m.group(1);
      if (temp != null) {
        temp = temp.trim();
        set.add(temp);
      }
    }

    return set;
  }

  /**
   * Searches from rootFederatedAreaId (or the top) downward for the first area whose nodes folder
   * holds the source file. The area is picked by language when one is given, otherwise by source.
   * It returns null for an empty source, or when the root id never matches.
   */
  protected SourceArea findParentSourceArea(String rootFederatedAreaId, String source,
      String language) {
    if (StringUtils.isEmpty(source))
      return null;

    // Once a root id is given, areas before it in highest-first order are skipped until it is
    // reached.
    boolean start = rootFederatedAreaId == null;
    SourceArea area = null;
    String path = null;
    Collection<FederatedArea> fas = getFederatedAreas();

    for (FederatedArea fa : fas) {
      if (!start)
        start = StringUtils.equalsIgnoreCase(fa.getId(), rootFederatedAreaId);

      if (!start)
        continue;

      if (StringUtils.isEmpty(language))
        area = fa.getSourceArea(source);
      else
        area = fa.getSourceArea(language);

      if (area == null)
        continue;

      // A match needs the source file to exist directly under the nodes root.
      path = area.getNodesArea().getRootPath() + SEPARATOR_CHAR + source;
      File file = new File(path);
      if (file.exists()) {
        break;
      }
      area = null;
    }

    return area;
  }

  /**
   * Merges the base dates of every area in default order. When two areas share a name, the first
   * (highest) area's entry is kept, and insertion order is preserved.
   */
  public List<BaseDate> getBaseDates() {
    Map<String, BaseDate> map = new LinkedHashMap<String, BaseDate>();

    Collection<FederatedArea> fas = getFederatedAreas();
    for (FederatedArea fa : fas) {
      List<BaseDate> bds = fa.getLandingArea().getBaseDatesEx();
      for (BaseDate bd : bds) {
        if (!map.containsKey(bd.getName())) {
          map.put(bd.getName(), bd);
        }
      }
    }

    return new ArrayList<BaseDate>(map.values());
  }

  /**
   * For example, ("85", "doc") gives "fa.85/doc" and ("85", null) gives "fa.85". An empty id gives
   * null.
   */
  public String getFederatedAreaUrlBase(String federatedAreaId, String folder) {
    if (!StringUtils.isNotEmpty(federatedAreaId))
      return null;
    String value = ABBR_FEDERATED_AREA + '.' + federatedAreaId;
    if (StringUtils.isNotEmpty(folder)) {
      value += SEPARATOR_CHAR + folder;
    }

    return value;
  }

  public OS_TYPE getOSType() {
    return _osType;
  }

  public void setPersistentArea(PersistentArea value) {
    _persistentArea = value;
  }

  public PersistentArea getPersistentArea() {
    return _persistentArea;
  }

  /**
   * Created lazily, so this never returns null.
   */
  public WebContentArea getWebContentArea() {
    if (_webContentArea == null)
      _webContentArea = new WebContentArea();
    return _webContentArea;
  }

  public void setWebContentArea(WebContentArea value) {
    _webContentArea = value;
  }

  public void setUrlPrefix(String value) {
    _urlPrefix = value;
  }

  public String getUrlPrefix() {
    return _urlPrefix;
  }

  /**
   * 
   * @return federated areas from highest to lowest (e.g. 86, 85, 84 ...)
   */
  public Collection<FederatedArea> getFederatedAreas() {
    return getFederatedAreas(false, false, false);
  }

  /**
   * If reverseOrder is true, return federated areas in lowest, lowest-1 ..., highest order
   */
  public Collection<FederatedArea> getFederatedAreas(boolean reverseOrder) {
    return getFederatedAreas(reverseOrder, false, false);
  }

  /**
   * get federated areas including the federated areas of all users
   */
  public Collection<FederatedArea> getFederatedAreasEx() {
    return getFederatedAreas(false, false, true);
  }

  /**
   * return federated areas sorted from highest to lowest (e.g. 86, 85, 84...), or the other way
   * round if reverseOrder is true. If resolveDocs is true, sets the documentation URL of the
   * federated areas having a documentation index page.
   */
  public Collection<FederatedArea> getFederatedAreas(boolean reverseOrder, boolean resolveDocs,
      boolean includeAllUserFAs) {
    // The current user decides which personal area is included.
    String name = UserManager.getInstance().getCurrentUserName();
    ArrayList<FederatedArea> fas = new ArrayList<FederatedArea>();

    // The integer keys set the final order: descending by default, ascending when reverseOrder is
    // true.
    Map<Integer, FederatedArea> map = null;
    if (reverseOrder)
      map = Collections.synchronizedSortedMap(new TreeMap<Integer, FederatedArea>());
    else
      map = Collections.synchronizedSortedMap(new TreeMap<>(Collections.reverseOrder()));

    // Held for the whole iteration, because the wrapper does not synchronize iterators on its own.
    synchronized (_federatedAreas) {
    Iterator<Map.Entry<String, FederatedArea>> i = _federatedAreas.entrySet().iterator();
    FederatedArea faUser = null;
    // Keys count down from the map size in reverse-id order, so higher ids get larger keys.
    // Skipped entries still use up a key.
    int n = _federatedAreas.size();
    while (i.hasNext()) {
      Map.Entry<String, FederatedArea> entry = i.next();

      FederatedArea fa = entry.getValue();
      // Exclude user FAs
      if (fa.getUserName() == null || includeAllUserFAs)
        map.put(n, entry.getValue());

      // Only keep the current user's FA
      else if (StringUtils.equalsIgnoreCase(name, fa.getUserName()))
        faUser = fa;

      // Example: ids "85", "86" and the current user's area "bob". Iteration visits bob (key 3,
      // held aside), 86 (key 2) and 85 (key 1). Bob is then stored at key 4, so the default order
      // is bob, 86, 85.
      n--;
    }

    // When user areas are excluded, the current user's area is placed above every shared area. It
    // comes first by default and last in reversed order.
    if (faUser != null) {
      n = _federatedAreas.size() + 1;
      map.put(n, faUser);
    }
    }

    for (Integer key : map.keySet()) {
      FederatedArea fa = map.get(key);

      // When resolveDocs is set, the shared area objects themselves are updated with their doc
      // URL.
      if (resolveDocs) {
        String path = null;

        ContentArea docArea = fa.getDocArea();
        if (docArea != null) {
          path = docArea.getRootPath();
        }

        if (path == null) {
          Logger.trace("Documentation path for fa " + fa.getId() + " is null: " + docArea);
        } else {
          // Check if doc index exists
          String indexPath = path + SEPARATOR_CHAR + FILE_HELP_INDEX;
          File file = new File(indexPath);
          if (file.exists()) {
            // The area root in the doc path is replaced by "fa.<id>". For root "/r/fa1" and prefix
            // P, the URL becomes "P/fa.fa1/doc/index.html".
            String url = path.replace(fa.getRootPath(), getFederatedAreaUrlBase(fa.getId(), null));
            url = _urlPrefix + SEPARATOR_CHAR + url + SEPARATOR_CHAR + FILE_HELP_INDEX;
            fa.setDocUrl(url);
          } else
            Logger.trace("Cannot find documentation path for fa " + fa.getId() + " : " + indexPath);
        }
      }

      fas.add(fa);
    }

    return fas;
  }

  /**
   * Throws for an empty id. The id "0" is served by the lowest area. Any other id is looked up in
   * the cache, giving null when it is absent.
   */
  public FederatedArea getFederatedArea(String id) {
    if (StringUtils.isEmpty(id)) {
      throw new IllegalArgumentException(
          "Cannot get federated area." + "Argument (id = null) !");
    }

    // The special id is compared ignoring case.
    if (id.equalsIgnoreCase(ID_NO_FEDERATED_AREA)) {
      FederatedArea fa0 = getLowestFederatedArea();
      Logger.warn("getFederatedArea() - Cannot find federated area id = " + id
          + ". Using lowest federated area id = " + fa0.getId() + " !");
      return fa0;
    }

    return doGetFederatedArea(id);
  }

  /**
   * Same lookup, but an unknown id throws IllegalArgumentException instead of returning null.
   */
  public FederatedArea getFederatedAreaEx(String id) {
    FederatedArea fa = getFederatedArea(id);
    if (fa == null) {
      throw new IllegalArgumentException("Cannot find federated area " + id + " !");
    }
    return fa;
  }

  /**
   * Returns the first cached area, in the cache's iteration order, whose root path is a string
   * prefix of the path. It returns null when none matches and throws for an empty path.
   */
  public FederatedArea findFederatedArea(String path) {
    if (StringUtils.isEmpty(path))
      throw new IllegalArgumentException(
          "Cannot find federated area." + "Argument (path = null) !");
    FederatedArea value = null;

    for (FederatedArea fa : _federatedAreasCache.values()) {
      if (StringUtils.startsWith(path, fa.getRootPath())) {
        value = fa;
        break;
      }
    }

    return value;
  }

  public FederatedArea addFederatedArea(String federatedAreaId, String rootPath) {
    return addFederatedArea(federatedAreaId, rootPath, null);
  }

  /**
   * Registers one area under the cache lock, or returns the existing one for a known id. A
   * non-empty username marks a personal, writable area.
   */
  private FederatedArea addFederatedArea(String federatedAreaId, String rootPath, String username) {
    FederatedArea area = null;

    try {
      _federatedAreasCache.lockCache();
      Logger.debug("Adding new federated area [" + federatedAreaId + "] " + rootPath);

      area = getFederatedArea(federatedAreaId);
      if (area != null) {
        Logger.warn("Federated area [" + federatedAreaId + "] already loaded !");
        return area;
      }

      String name = FilenameUtils.getName(rootPath);

      area = new FederatedArea();
      area.setId(federatedAreaId);
      area.setName(name);
      area.setRootPath(rootPath);
      area.setRemoteRootPath(rootPath);

      // Writable user federated area
      if (StringUtils.isNotEmpty(username)) {
        area.setUserName(username);
        area.setWritable(true);
      }

      // The area is published to both stores before its sub-areas load. loadJobFlowArea() and
      // resolveLibnamePath() look it up by id during loading.
      _federatedAreasCache.put(area.getId(), area);
      _federatedAreas.put(area.getId(), area);

      // Load landing area
      String path = rootPath + SEPARATOR_CHAR + FOLDER_LANDING_AREA;
      // The landing area is loaded before the config area. Base dates are scanned right away.
      LandingArea la = loadLandingArea(path, federatedAreaId);
      la.setId(ABBR_LANDING_AREA + SEPARATOR_DOT + area.getId());
      la.setName(ABBR_LANDING_AREA);
      area.setLandingArea(la);

      // Load Input area hierarchy
      path = rootPath + SEPARATOR_CHAR + FOLDER_INPUT_AREA;
      InputArea ia = loadInputArea(path);
      ia.setId(ABBR_INPUT_AREA + SEPARATOR_DOT + area.getId());
      ia.setName(ABBR_INPUT_AREA);
      area.setInputArea(ia);

      refreshConfigArea(area);
      refreshJobFlowArea(area);
      refreshSourceAreas(area);
      refreshDocArea(area);

      // Stores the fully populated area in both stores again, so other hosts see the loaded
      // sub-areas.
      doPutFederatedArea(area, true);
      Logger.info("Added new federated area " + area);
    } finally {
      _federatedAreasCache.unlockCache();
    }

    return area;
  }

  /**
   * Reloads the config, job flow, source and doc sub-areas of a known area, then re-stores it. The
   * landing and input areas are left as they are. An unknown id throws IllegalStateException.
   */
  public FederatedArea refreshFederatedArea(String federatedAreaId) {
    FederatedArea fa = null;
    try {
      _federatedAreasCache.lockCache();
      fa = doRefreshFederatedArea(federatedAreaId);
      doPutFederatedArea(fa, true);
    } finally {
      _federatedAreasCache.unlockCache();
    }
    return fa;
  }

  /**
   * Drops the area from both stores under the cache lock and returns it, or null if the id is
   * unknown. No refresh events are published.
   */
  public FederatedArea removeFederatedArea(String federatedAreaId) {
    FederatedArea area = null;

    try {
      _federatedAreasCache.lockCache();
      Logger.debug("Removing federated area [" + federatedAreaId + "]");

      area = getFederatedArea(federatedAreaId);
      if (area == null) {
        Logger.warn("Federated area [" + federatedAreaId + "] does not exists !");
        return null;
      }

      _federatedAreasCache.remove(federatedAreaId);
      _federatedAreas.remove(federatedAreaId);

      Logger.warn("Removed federated area: " + area);
    } finally {
      _federatedAreasCache.unlockCache();
    }

    return area;
  }

  /**
   * Returns the number of entries that were in the local map before both stores were cleared.
   */
  protected int removeAllFederatedAreas() {
    int n = 0;

    try {
      _federatedAreasCache.lockCache();
      Logger.debug("Removing all federated areas...");

      n = _federatedAreas.size();
      _federatedAreasCache.clear();
      _federatedAreas.clear();

      Logger.warn("Removed all " + n + " federated areas");
    } finally {
      _federatedAreasCache.unlockCache();
    }

    return n;
  }

  /**
   * A personal area's id is the user name itself, so it shares the id space with configured areas.
   */
  private String getUserFederatedAreaId(String userName) { 
      return userName;
  }

  public FederatedArea getUserFederatedArea() {
    return getUserFederatedArea(true);
  }

  /**
   * Looks up, and on first use creates, the current user's personal area. It throws
   * IllegalStateException when that fails and throwIfNull is set.
   */
  public FederatedArea getUserFederatedArea(boolean throwIfNull) {
    String userName = UserManager.getInstance().getCurrentUserName();
    FederatedArea fa = getUserFederatedArea(userName);
    if (fa == null && throwIfNull) {
      throw new IllegalStateException("Personal " + userName + " federated area is null !");
    }
    return fa;
  }
  /**
   * Lists user ids from the entries in <persistent root>/fas whose names start with "fa" and are
   * longer than two characters. The prefix and one separator are stripped and the rest uppercased,
   * so "fa.bob" gives "BOB". The result is empty when there is no persistent area or no folder.
   */
  public Set<String> getUserIdSetWithFederatedAreaUppercase() {
	  Set<String> faIds = new HashSet<String>();
	  PersistentArea pa = getPersistentArea();
		 if (pa == null) {
		      Logger.warn("Persistent area is null !");
		    } else {
		    	Logger.debug("Persistent area root path: "+pa.getRootPath());
		    	String path = pa.getRootPath() + SEPARATOR_CHAR + FOLDER_FAS;
		    	Logger.debug("PFA folder path: "+path);
		    	File topFaFolder = new File(path);
		    	Logger.debug("PFA folder list: "+topFaFolder.list());
		        if (topFaFolder.exists() && topFaFolder.isDirectory()) {
		        	Logger.debug("PFA folder list().length: "+topFaFolder.list().length);
		  	      	for (String faFolder : topFaFolder.list()) {
		  	      		// list() returns files as well as folders, so any entry with a matching
		  	      		// name counts.
		  	      		if (faFolder.startsWith(ABBR_FEDERATED_AREA) && (faFolder.length() > ABBR_FEDERATED_AREA.length())) {
		                  faIds.add(faFolder.substring(ABBR_FEDERATED_AREA.length() + 1).toUpperCase());
		                  Logger.debug("Found "+faFolder+" in pa/fas.");
		                  }
		  	       
		  	      	}
		        }
		      }  
	 
	 return faIds;
	  
  }

  /**
   * Returns the job flow root of a loaded area. For an id that is not loaded, it falls back to
   * <persistent root>/fas/fa.<id>/jobflow when that folder exists, and otherwise throws.
   */
  public String getJobFlowsPath(String federatedAreaId) {
    FederatedArea fa = getFederatedArea(federatedAreaId);
    if (fa == null) {
		 PersistentArea pa = getPersistentArea();
		 if (pa == null) {
		      Logger.warn("Persistent area is null !");
		    } else {
		    	// This covers personal areas that exist on disk but are not loaded in this
		    	// process.
		    	String path = pa.getRootPath()
		    	         + SEPARATOR_CHAR + FOLDER_FAS
		    	         + SEPARATOR_CHAR + ABBR_FEDERATED_AREA + SEPARATOR_DOT +federatedAreaId
		    	         + SEPARATOR_CHAR + FOLDER_JOB_FLOW;
		        File file = new File(path);
		        if (file.exists()) {
      	          Logger.debug("getJobFlowsPath("+federatedAreaId+") -> "+path);
		          return path;
                }
      }

    	
      throw new IllegalArgumentException("Cannot find federated area " + federatedAreaId + " !");
    }


    // A loaded area without a job flow area throws instead of returning a path.
    JobFlowArea area = fa.getJobFlowArea();
    if (area == null) {
      throw new IllegalArgumentException("Federated area " + fa + " does not have job flows !");
    }

    return area.getRootPath();
  }

  /**
   * Search for a job flow in all federated areas (search starts with highest), skipping the
   * given federated area
   * 
   * @param categoryId
   * @param jobflowName
   * @return
   */
  public FederatedArea findNextJobFlowFederatedArea(String categoryId, String jobflowName,
      String startFederatedAreadId) {
    // The lookup goes through the engine's file service instance. Only the given start area is
    // skipped; areas above and below it are both searched.
    FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    FederatedArea federatedArea = null;
    Collection<FederatedArea> fas = fileService.getFederatedAreas();
    for (FederatedArea fa : fas) {
      String id = fa.getId();
      if (startFederatedAreadId != null) {
        if (StringUtils.equalsIgnoreCase(startFederatedAreadId, id))
          continue;
      }

      // This throws if some area has no job flow area, which aborts the whole search.
      String jobFlowPath = fileService.getJobFlowsPath(id);
      if (StringUtils.isNotEmpty(categoryId))
        jobFlowPath = jobFlowPath + SEPARATOR_CHAR + categoryId + SEPARATOR_CHAR + jobflowName;
      else
        jobFlowPath = jobFlowPath + SEPARATOR_CHAR + jobflowName;

      File file = new File(jobFlowPath);
      if (file.exists()) {
        federatedArea = fa;
        break;
      }
    }

    return federatedArea;
  }

  /**
   * For example, a data root of "/p/pa/data" and key 42 give "/p/pa/data/42". The persistent area
   * must be loaded.
   */
  public String getJobFlowInstancePath(long instanceKey) {
    DataArea dataArea = getPersistentArea().getData();
    String dataPath = dataArea.getRootPath();
    return dataPath + SEPARATOR_CHAR + instanceKey;
  }

  /**
   * Returns null for an unknown id. The job flow area is rebuilt from disk only when refresh is
   * false; otherwise the current one is returned unchanged.
   */
  public JobFlowArea reloadJobFlowArea(String federatedAreaId, boolean refresh) {
    FederatedArea fa = getFederatedArea(federatedAreaId);
    if (fa == null)
      return null;

    if (!refresh)
      refreshJobFlowArea(fa);

    return fa.getJobFlowArea();
  }

  /**
   * Counts every cached area, because refreshJobFlowArea() returns true for any non-null area.
   */
  public int refreshJobFlowAreas() {
    int m = 0;
    Logger.debug("Reloading all job flow areas...");

    for (FederatedArea fa : _federatedAreasCache.values()) {
      if (refreshJobFlowArea(fa))
        m++;
    }

    Logger.debug("Reloaded " + m + " job flow areas.");
    return m;
  }

  /**
   * A separator is appended so that the data folder itself also matches. "/p/pa/data" becomes
   * "/p/pa/data/", which starts with the root. The comparison is case-sensitive.
   */
  public boolean isInPersistentAreaDataFolder(String path) {
    boolean isIn = false;
    if (path != null) {
      String root = getPersistentArea().getRootPath() + SEPARATOR_CHAR + FOLDER_DATA
          + SEPARATOR_CHAR;
      isIn = (path + SEPARATOR_CHAR).startsWith(root);
    }

    return isIn;
  }

  /**
   * True when the lowercased path contains a "/landing_area/" segment, or
   * "/landing_area/<subFolder>/" when a subfolder is given. The subfolder is not lowercased, so it
   * must be passed in lower case. For example, "/r/fa1/landing_area/base/x.csv" with "base" gives
   * true.
   */
  public boolean isInLandingArea(String path, String subFolder, boolean isFullPath) {
    if (StringUtils.isEmpty(path))
      return false;

    // Instance data folders copy the landing-area layout, so paths inside them are excluded first.
    if (isInPersistentDataArea(path, isFullPath))
      return false;

    boolean isIn = false;

    if (StringUtils.isEmpty(subFolder))
      isIn = (path + SEPARATOR_CHAR).toLowerCase()
          .contains(SEPARATOR_CHAR + FOLDER_LANDING_AREA + SEPARATOR_CHAR);
    else
      isIn = (path + SEPARATOR_CHAR).toLowerCase()
          .contains(SEPARATOR_CHAR + FOLDER_LANDING_AREA + SEPARATOR_CHAR + subFolder
              + SEPARATOR_CHAR);

    return isIn;
  }

  /**
   * Relative paths count as inside when they start with "pa/data/". Full paths count as inside
   * when they start with the persistent data root. Both tests ignore case.
   */
  public boolean isInPersistentDataArea(String path, boolean isFullPath) {
    if (StringUtils.isEmpty(path))
      return false;

    boolean isIn = false;

    if (!isFullPath) {
      isIn = (path + SEPARATOR_CHAR).toLowerCase()
          .startsWith(ABBR_PERSISTENT_AREA + SEPARATOR_CHAR + FOLDER_DATA + SEPARATOR_CHAR);
    } else {
      String dataPath = getPersistentArea().getRootPath() + SEPARATOR_CHAR + FOLDER_DATA
          + SEPARATOR_CHAR;

      isIn = (path + SEPARATOR_CHAR).toLowerCase().startsWith(dataPath.toLowerCase());
    }

    return isIn;
  }

  /**
   * Builds every shared area from system properties under the cache lock. It returns true when at
   * least one area exists.
   */
  private boolean loadFederatedAreas() {
    int n = 0;

    try {
      _federatedAreasCache.lockCache();
      n = _federatedAreasCache.size();
      // When another host already filled the cache, the local map is seeded from it and the
      // properties are not read.
      if (n > 0) {
        if (_federatedAreas.size() == 0) {
          for (FederatedArea fa : _federatedAreasCache.values()) {
            _federatedAreas.put(fa.getId(), fa);
          }
        }
        
        Logger.warn("Federated areas already loaded (" + n + ").");
        printFederatedAreas();

        return true;
      }

      Logger.debug("Loading federated areas...");

      // Area roots under this folder belong to users, so properties pointing there are ignored.
      String paFasPath = System.getProperty(PROPERTY_PERSISTENT_AREA) + SEPARATOR_CHAR + FOLDER_FAS;
      paFasPath = normalizePath(paFasPath, true);

      // Load federated area from smc properties only
      Map<String, String> map = getFederatedAreasProperties();
      // Entries come from a TreeMap, so areas are built in ascending string order of their ids.
      Set<Map.Entry<String, String>> set = map.entrySet();
      for (Map.Entry<String, String> entry : set) {

        String id = entry.getKey();
        String path = normalizePath(entry.getValue(), true);

        if (StringUtils.startsWithIgnoreCase(path, paFasPath)) {
          Logger.error("Ignoring user federated area defined in SMC: " + id + " -> " + path);
          continue;
        }

        String name = FilenameUtils.getName(path);

        FederatedArea area = new FederatedArea();
        area.setId(id);
        area.setName(name);
        area.setRootPath(path);
        area.setRemoteRootPath(path);

        // Areas are read-only unless this property says "false".
        String rop = System.getProperty(PROPERTY_FEDERATED_AREA_READONLY + SEPARATOR_DOT + area.getId());
        if (StringUtils.isNotEmpty(rop) && rop.trim().equalsIgnoreCase(TOKEN_FALSE))
          area.setWritable(true);
        
        String ae = System.getProperty(PROPERTY_FEDERATED_AREA_ALWAYS_EXECUTE + SEPARATOR_DOT + area.getId());
        if (StringUtils.isNotEmpty(ae))
          area.setAlwaysExecute(Boolean.parseBoolean(ae.trim()));

        // The area is stored before loading so that id lookups made during loading, such as %la
        // and %fa expansion or the job flow scan, can find it.
        _federatedAreasCache.put(area.getId(), area);
        
        _federatedAreas.put(area.getId(), area);

        // Load config area
        refreshConfigArea(area);

        // Load landing area
        String laPath = path + SEPARATOR_CHAR + FOLDER_LANDING_AREA;
        LandingArea la = loadLandingArea(laPath, area.getId());
        la.setId(ABBR_LANDING_AREA + SEPARATOR_DOT + area.getId());
        la.setName(ABBR_LANDING_AREA);
        area.setLandingArea(la);

        // Load input area hierarchy
        String iaPath = path + SEPARATOR_CHAR + FOLDER_INPUT_AREA;
        InputArea ia = loadInputArea(iaPath);
        ia.setId(ABBR_INPUT_AREA + SEPARATOR_DOT + area.getId());
        ia.setName(ABBR_INPUT_AREA);
        area.setInputArea(ia);

        // Load job flow area
        refreshJobFlowArea(area);

        // Load source areas (sas, cas, etc)
        refreshSourceAreas(area);

        // Load doc area
        refreshDocArea(area);

        // The loaded area is stored again so that the cache holds its populated sub-areas.
        doPutFederatedArea(area, true);

        ++n;
      }

      printFederatedAreas();

      Logger.debug("Loaded " + n + " federated areas.");
      if (n == 0) {
        Logger.warn("Federated areas not configured properly !");
      }
    } finally {
      _federatedAreasCache.unlockCache();
    }

    // False here makes initialize() report failure, but start() still marks the service started.
    return n > 0;
  }

  /**
   * Assumes the caller holds the cache lock. Reloads the sub-areas of a known area and publishes
   * three refresh topics for that id.
   */
  private FederatedArea doRefreshFederatedArea(String federatedAreaId) {
    Logger.debug("Refreshing federated area [" + federatedAreaId + "] ...");
    FederatedArea fa = doGetFederatedArea(federatedAreaId);

    if (fa == null)
      throw new IllegalStateException("Cannot find federated area: " + federatedAreaId);

    Publisher publisher = ComputationServerEngine.getInstance().getPublisher();
    refreshConfigArea(fa);
    refreshJobFlowArea(fa);
    refreshSourceAreas(fa);
    refreshDocArea(fa);

    // Listeners keyed on these topic names reload their config sets, entities and macro variables
    // for this area.
    publisher.notifySubscribers("CONFIGURATION_SETS_REFRESH", null, federatedAreaId);
    publisher.notifySubscribers("ENTITIES_REFRESH", null, federatedAreaId);
    publisher.notifySubscribers("MACRO_VARS_REFRESH", null, federatedAreaId);
    Logger.info("Refreshed federated area " + fa);

    return fa;
  }

  /**
   * Rescans the landing-area root for dated subfolders and rebuilds its base dates. It returns the
   * same landing area, or null when given null.
   */
  private LandingArea refreshBaseDates(LandingArea landingArea, String federatedAreaId) {
    if (landingArea == null)
      return null;

    // Entries are cleared first, so folders deleted from disk disappear on refresh.
    landingArea.clearBaseDates();

    int noBaseDates = 0;
    String laRootPath = landingArea.getRootPath();

    File folder1 = new File(laRootPath);
    Logger.debug("Loading base dates from: " + laRootPath);

    // A missing root is not an error. Only the base entry added by loadLandingArea() remains.
    if (folder1.isDirectory()) {
      File[] items = folder1.listFiles();
      int n = items.length;
      for (int i = 0; i < n; i++) {
        if (items[i].isDirectory()) {
          String baseName = FilenameUtils.getBaseName(items[i].getAbsolutePath());
          if (baseName.equals(FOLDER_BASE)) {
            continue;
          }

          String folder = FilenameUtils.getBaseName(baseName);

          // If folder name is not a date (8 or 14 numeric chars) continue
          Date date = null;
          // Only names made of exactly 8 or 14 digits go on to parsing. Names such as "2020-12-31"
          // are skipped.
          if (!(folder.matches("^[0-9]+$") && (folder.length() == 8 || folder.length() == 14))) {
            Logger.trace("Ignored non date folder '" + folder + "' in " + laRootPath);
            continue;
          }

          // Parsing is strict. For example, "13012020" fails and is logged and skipped, while
          // "12312020" parses to 31 Dec 2020.
          try {
            // base date (mmddyyyy)
            if (folder.length() == 8) {
              DateFormat fmt = new SimpleDateFormat(FORMAT_BASE_DATE);
              fmt.setLenient(false);

              // Throws ParseException if not valid
              date = fmt.parse(folder);
              Logger.debug("Found & parsed base date folder: " + folder);
            }
            // base datetime (mmddyyyyhhmmss)
            else if (folder.length() == 14) {
              DateFormat fmt = new SimpleDateFormat(FORMAT_BASE_DATETIME);
              fmt.setLenient(false);

              date = fmt.parse(folder);
              Logger.debug("Found & parsed base date-time folder: " + folder);
            }

            BaseDate area = new BaseDate();
            area.setRootPath(items[i].getAbsolutePath());
            area.setName(folder);
            area.setId(folder);
            area.setDate(date);

            // The sum is done in a long, so adding two int hash codes cannot overflow. The key is
            // made non-negative afterwards.
            long key = folder.hashCode();
            if (StringUtils.isNotEmpty(federatedAreaId)) {
              key = key + federatedAreaId.hashCode();
            }

            area.setKey(Math.abs(key));

            landingArea.addBaseDateArea(area);
            Logger.debug("Loaded landing area date: " + folder);
            noBaseDates++;
          } catch (ParseException e) {
            Logger.info("Ignored base date folder '" + folder + "' parsing error: " + e);
          }
        }
      }
    }

    Logger.debug("Loaded " + noBaseDates + " base dates from: " + landingArea.getRootPath());

    // The current flag is set on elements of the list returned by getBaseDatesEx().
    List<BaseDate> list = landingArea.getBaseDatesEx();
    int n = list.size();

    if (n > 1) {
      Collections.sort(list, new Comparator<BaseDate>() {
        @Override
        public int compare(BaseDate object1, BaseDate object2) {
          int result = 0;

          // Entries without a date sort after dated ones, and two undated entries compare equal.
          // Dated entries sort ascending.
          if (object1.getDate() == null) {
            if (object2.getDate() != null)
              result = 1;
          } else if (object2.getDate() != null)
            result = object1.getDate().compareTo(object2.getDate());
          else
            result = -1;

          return result;
        }
      });

      // Most recent date
      list.get(n - 1).setCurrent(true);
    } else if (n == 1) {
      list.get(0).setCurrent(true);
    }

    return landingArea;
  }

  /**
   * Creates a landing area at the path, registers its "base" entry without checking that the
   * folder exists, then scans the dated folders. It returns null only for an empty path.
   */
  private LandingArea loadLandingArea(String path, String federatedAreaId) {
    if (StringUtils.isEmpty(path)) {
      Logger.error("Landing area path empty !");
      return null;
    }

    Logger.debug("Loading landing area: " + path + " ...");
    LandingArea landingArea = new LandingArea();
    landingArea.setRootPath(path);

    String folder = FilenameUtils.getBaseName(path);
    landingArea.setName(folder);

    // add base area
    String basePath = path + SEPARATOR_CHAR + FOLDER_BASE;
    folder = FilenameUtils.getBaseName(basePath);
    BaseDate baseArea = new BaseDate();
    baseArea.setRootPath(basePath);
    baseArea.setName(folder);
    baseArea.setId(folder);
    // The base entry carries no date or key.
    landingArea.addBaseDate(baseArea);

    Logger.debug("Loaded landing area base: " + basePath);

    // add other base dates
    refreshBaseDates(landingArea, federatedAreaId);

    return landingArea;
  }

  /**
   * Only records the root and name. The input area's contents are not scanned.
   */
  private InputArea loadInputArea(String path) {
    if (StringUtils.isEmpty(path)) {
      Logger.error("Input area path empty !");
      return null;
    }

    Logger.debug("Loading input area: " + path + " ...");
    InputArea inputArea = new InputArea();
    inputArea.setRootPath(path);

    String folder = FilenameUtils.getBaseName(path);
    inputArea.setName(folder);

    Logger.debug("Loaded input area area.");
    return inputArea;
  }

  /**
   * Sets the owner write bit through java.io, then runs "chmod g+w" on Unix. Command failures are
   * logged at debug level and ignored.
   */
  public void setWritable(File file) {
    file.setWritable(true);
    try {
      executeCommand("chmod g+w " + file.getAbsolutePath());
    } catch (Exception e) {
      Logger.debug(e.getMessage());
    }
  }

  /**
   * Throws IllegalStateException, quoting the current property value, when the persistent area was
   * not loaded.
   */
  public void validatePersistentArea() {
    if (_persistentArea == null)
      throw new IllegalStateException("Invalid persistent area! " + "Double check system property: '"
          + PROPERTY_PERSISTENT_AREA + "' " + "(currently="
          + System.getProperty(PROPERTY_PERSISTENT_AREA) + ")");
  }

  /**
   * Each check throws IllegalStateException. The order is: non-empty id, non-empty cache, known
   * area, then a present landing area.
   */
  public void validateFederatedArea(String federatedAreaId) {
    if (!StringUtils.isNotEmpty(federatedAreaId))
      throw new IllegalStateException("Invalid federated area: null id !");

    int n = _federatedAreasCache.size();
    if (n == 0)
      throw new IllegalStateException("Cannot find any federated areas. Check the "
          + "properties " + PROPERTY_FEDERATED_AREA_PREFIX + ".*");

    FederatedArea fa = getFederatedArea(federatedAreaId);
    if (fa == null)
      throw new IllegalStateException("Invalid federated area! "
          + "Double check system property: " + PROPERTY_FEDERATED_AREA_PREFIX + SEPARATOR_DOT
          + federatedAreaId + " !");

    // Areas built by addFederatedArea() and loadFederatedAreas() always get a landing area, so
    // this guards areas received from elsewhere.
    if (fa.getLandingArea() == null)
      throw new IllegalStateException(
          "The federated area " + federatedAreaId + " does not have a landing area !");
  }

  /**
   * Returns the first area in default order, which is the current user's area when one is loaded,
   * otherwise the highest id. It returns null when there are none.
   */
  public FederatedArea getHighestFederatedArea() {
    FederatedArea fa = null;
    Collection<FederatedArea> fas = getFederatedAreas();
    Iterator iterator = fas.iterator();
    if (iterator.hasNext()) {
      FederatedArea value = (FederatedArea) iterator.next();
      fa = value;
    }

    return fa;
  }

  /**
   * Returns the last area in default order, or null when there are none.
   */
  public FederatedArea getLowestFederatedArea() {
    FederatedArea fa = null;
    Collection<FederatedArea> fas = getFederatedAreas();
    for (FederatedArea value : fas) {
      fa = value;
    }

    return fa;
  }

  /**
   * Returns the first writable area in the cache's iteration order. These are personal areas and
   * areas whose readonly property is "false".
   */
  public FederatedArea getWritableFederatedArea() {
    FederatedArea fa = null;
    for (FederatedArea item : _federatedAreasCache.values()) {
      if (item.isWritable()) {
        fa = item;
        break;
      }
    }

    return fa;
  }

  /**
   * Rebuilds the area's job flow area from <root>/jobflow and returns true for any non-null area.
   * The area must already be registered, because loading looks it up by id.
   */
  public boolean refreshJobFlowArea(FederatedArea federatedArea) {
    if (federatedArea == null)
      return false;

    String path = federatedArea.getRootPath() + SEPARATOR_CHAR + FOLDER_JOB_FLOW;
    JobFlowArea area = loadJobFlowArea(path, federatedArea.getId());
    area.setId(FOLDER_JOB_FLOW + SEPARATOR_DOT + federatedArea.getId());
    area.setName(FOLDER_JOB_FLOW);
    area.setParent(federatedArea);

    federatedArea.setJobFlowArea(area);
    return true;
  }

  /**
   * With a locale, only that locale's map is reloaded. With null, every map is cleared and rebuilt
   * from the properties files present. It returns false when there is no area or no job flow area.
   */
  public boolean refreshMessages(FederatedArea federatedArea, Locale locale) {
    if (federatedArea == null)
      return false;

    JobFlowArea area = federatedArea.getJobFlowArea();
    if (area == null)
      return false;

    if (locale != null) {
      Map<String, Message> messagesMap = loadMessagesMap(federatedArea, locale);
      area.setMessagesMap(locale.toString(), messagesMap);
    } else {
      area.clearMessagesMap();
      Map<String, Map<String, Message>> maps = loadMessagesMaps(federatedArea);
      for (Map.Entry<String, Map<String, Message>> item : maps.entrySet()) {
        area.setMessagesMap(item.getKey(), item.getValue());
      }
    }

    Logger.debug("Updated jobflow area message map in fa." + federatedArea.getId());
    return true;
  }

  /**
   * Merges category names from one area, or from every area in the default view, and sorts them
   * ignoring case. The set is case-sensitive, so "Risk" and "risk" are both kept.
   */
  public List<String> getJobFlowCategories(String federatedAreaId) {
    Set<String> set = new HashSet<String>();
    if (federatedAreaId != null) {
      FederatedArea fa = getFederatedArea(federatedAreaId);
      if (fa != null && fa.getJobFlowArea() != null)
        set.addAll(fa.getJobFlowArea().getJobFlowCategories());
    } else {
      Collection<FederatedArea> fas = getFederatedAreas();
      for (FederatedArea fa : fas) {
        if (fa.getJobFlowArea() != null)
          set.addAll(fa.getJobFlowArea().getJobFlowCategories());
      }
    }

    List<String> list = new ArrayList<String>(set);

    int n = list.size();
    // This check only skips sorting an empty list.
    if (n > 0)
      Collections.sort(list, new Comparator<String>() {
        @Override
        public int compare(String object1, String object2) {
          return object1.compareToIgnoreCase(object2);
        }
      });

    return list;
  }

  /**
   * Registers five source areas that share <root>/source, one each for sas, cas, java, lua and
   * python. Only sas and cas get task nodes loaded.
   */
  public boolean refreshSourceAreas(FederatedArea federatedAread) {
    if (federatedAread == null)
      return false;

    String path = federatedAread.getRootPath() + SEPARATOR_CHAR + FOLDER_SOURCE;
    SourceArea sourceArea = new SourceArea(FOLDER_SAS);
    sourceArea.setRootPath(path);
    federatedAread.setSourceArea(sourceArea);
    // Each area must be registered before its tasks load, because loadJobFlowTasks() looks the
    // area up by language.
    Set<JobFlowTaskDefinition> tasks = loadJobFlowTasks(federatedAread, FOLDER_SAS, FOLDER_SAS);
    federatedAread.getSourceArea(FOLDER_SAS).setNodes(tasks);

    sourceArea = new SourceArea(FOLDER_CAS);
    sourceArea.setRootPath(path);
    federatedAread.setSourceArea(sourceArea);
    // The cas nodes are also scanned for files with the sas extension.
    tasks = loadJobFlowTasks(federatedAread, FOLDER_CAS, FOLDER_SAS);
    federatedAread.getSourceArea(FOLDER_CAS).setNodes(tasks);

    sourceArea = new SourceArea("java");
    sourceArea.setRootPath(path);
    federatedAread.setSourceArea(sourceArea);

    sourceArea = new SourceArea("lua");
    sourceArea.setRootPath(path);
    federatedAread.setSourceArea(sourceArea);

    sourceArea = new SourceArea("python");
    sourceArea.setRootPath(path);
    federatedAread.setSourceArea(sourceArea);

    return true;
  }

  /**
   * Points the doc area at <root>/doc. getFederatedAreas() later checks it for index.html when
   * building doc URLs.
   */
  public boolean refreshDocArea(FederatedArea federatedAread) {
    if (federatedAread == null)
      return false;

    String path = federatedAread.getRootPath() + SEPARATOR_CHAR + FOLDER_DOC;
    SourceArea area = new SourceArea();
    federatedAread.setDocArea(area);

    area.setRootPath(path);
    return true;
  }

  /**
   * Always returns true.
   */
  public boolean addPathToValidate(String path, Set<String> paths) {
    paths.add(path);
    return true;
  }

  public boolean validatePaths(Set<String> paths) {
    return FileUtils.validatePaths(paths);
  }

  /**
   * Returns whether the path exists. A missing path throws IllegalStateException when
   * throwIfNotFound is set. Otherwise, when createIfNotFound is set, the folders are created and
   * made group-writable, and the method returns true. An empty path throws
   * IllegalArgumentException.
   */
  public boolean validatePath(String path, boolean throwIfNotFound, boolean createIfNotFound) {
    boolean ok = false;

    if (!StringUtils.isNotEmpty(path)) {
      throw new IllegalArgumentException("Cannot validate empty path !");
    }

    File file = new File(path);

    ok = file.exists();
    if (!ok) {
      if (throwIfNotFound) {
        String message = "File not found: " + path;
        Logger.error(message);
        throw new IllegalStateException(message);
      } else if (createIfNotFound) {
        // A failure to create the folders is wrapped in a RuntimeException instead of returning
        // false.
        try {
          FileUtils.forceMkdir(file);
          setWritable(file);
          ok = true;
        } catch (Exception e) {
          Logger.error(e.getMessage(), e);
          throw new RuntimeException(e.getMessage(), e);

        }

        if (!ok) {
          String message = "Cannot create path: " + path;
          Logger.error(message);

          throw new IllegalStateException(message);
        }

        Logger.debug("Created folder: " + path);
      }
    }

    return ok;
  }

  /**
   * Overwrites config/job_flow_definitions.csv with one "category,jobflow,role" line per entry.
   * The optional fourth column, config sets, is appended when the entry has config sets.
   * The lock on the area matches the one used by loadJobFlowsMetadata.
   */
  public int saveJobFlowsMetadata(FederatedArea federatedArea) throws IOException {
    // A null area throws IllegalArgumentException. The area must have a job flow area, because its
    // metadata map is read below.
    if (federatedArea == null)
      throw new IllegalArgumentException();

    int n = 0;
    String path = federatedArea.getRootPath() + SEPARATOR_CHAR + FOLDER_CONFIG + SEPARATOR_CHAR
        + JOB_FLOWS_META_FILE;

    // Holding the area's monitor keeps this write and the loader's read from overlapping.
    synchronized (federatedArea) {
      Logger.debug("Saving job flows metadata to " + path + " ...");

      File file = new File(path);
      // The old file is deleted first, so the file is rewritten even when there are no entries.
      if (file.exists()) {
        Logger.debug("Deleting old job flows metadata file " + path);
        FileUtils.deleteQuietly(file);
      }

      Map<String, JobFlowDefinitionMetadata> metadata =
          federatedArea.getJobFlowArea().getJobFlowMetaData();
      // Lines are joined with '\n' and the last line gets no trailing newline.
      String lines = "";

      for (Map.Entry<String, JobFlowDefinitionMetadata> item : metadata.entrySet()) {
        JobFlowDefinitionMetadata value = item.getValue();
        String line =
            value.getCategory() + SEPARATOR_COMMA + value.getJobFlow() + SEPARATOR_COMMA + value.getEntityRole();
        // When there are no config sets, the line has only three fields. The loader accepts three
        // or more.
        if (StringUtils.isNotEmpty(value.getConfigSets()))
          line += SEPARATOR_COMMA + value.getConfigSets();
        if (StringUtils.isEmpty(lines)) {
          lines = line;
        } else {
          lines += SEPARATOR_CR + line;
        }

        ++n;
      }

      FileUtils.writeStringToFile(file, lines);
      Logger.debug("Saved " + n + " job flows metadata for " + federatedArea.getId());
    }

    return n;
  }

  /**
   * Same as normalizePath(path, false), so trailing slashes are kept.
   */
  public String normalizePath(String path) {
    return normalizePath(path, false);
  }

  /**
   * Trims the path, turns backslashes into '/', and replaces "//" with "/". When requested, it
   * also drops one trailing slash, though a lone "/" is kept. For example, " a\\b//c/ " with
   * removal gives "a/b/c". Null and empty input are returned as given.
   */
  public String normalizePath(String path, boolean removeTrailingSlashes) {
    String thePath = path;

    if (StringUtils.isNotEmpty(path)) {
      thePath = path.trim();

      if (thePath.indexOf(SEPARATOR_CHAR_WIN) != -1) {
        thePath = thePath.replace(SEPARATOR_CHAR_WIN, SEPARATOR_CHAR);
      }

      if (thePath.indexOf("//") != -1) {
        thePath = thePath.replace("//", "/");
      }

      if (removeTrailingSlashes && thePath.endsWith("/")) {
        int n = thePath.length();
        if (n > 1)
          thePath = thePath.substring(0, n - 1);
      }
    }

    return thePath;
  }

  /**
   * 
   * @param paths
   * @return # of deleted files
   */
  public int deleteDataFiles(Set<String> paths) {
    // Returns how many of the given paths were actually deleted. A null or empty set gives 0.
    int n = 0;

    if (paths == null || paths.isEmpty())
      return n;

    for (String path : paths) {
      if (FileUtils.deleteQuietly(new File(path)))
        ++n;
    }

    return n;
  }

  /**
   * Handles a cluster event by adding the area to the local map only. The cache already holds it.
   */
  public void onFederatedAreaAdded(String federatedAreaId, FederatedArea federatedArea, String host) {
    Logger.info(host + ": Received federated area cache added event from host on cluster -fa=" + federatedAreaId);

    synchronized (this) {
      _federatedAreas.put(federatedAreaId, federatedArea);
      Logger.debug("Added federated area to local cache: " + federatedArea);
    }
  }

  /**
   * Handles a cluster event: replaces the local entry, asks FileUtils to reload files under the
   * area root, then publishes the three refresh topics. A failed reload is logged and the topics
   * are still published.
   */
  public void onFederatedAreaUpdated(String federatedAreaId, FederatedArea federatedArea, String host) {
    Logger.info(host + ": Received federated area cache update event from host on cluster -fa=" + federatedAreaId);
    Publisher publisher = ComputationServerEngine.getInstance().getPublisher();

    synchronized (this) {
      _federatedAreas.put(federatedAreaId, federatedArea);
      Logger.debug("Updated federated area in local cache: " + federatedAreaId);

      try {
        List<String> paths = new ArrayList<>();

        String path = federatedArea.getRootPath();
        paths.add(path);
        Logger.debug("Calling reloadFederatedFiles(...) to update federated area: " + path);
        FileUtils.reloadFederatedFiles(paths);
      } catch (Exception e) {
        Logger.error("Caught exception in FileUtils.onFederatedAreaUpdated(...)", e);
      }

      publisher.notifySubscribers("CONFIGURATION_SETS_REFRESH", null,
          federatedAreaId);
      publisher.notifySubscribers("ENTITIES_REFRESH", null, federatedAreaId);
      publisher.notifySubscribers("MACRO_VARS_REFRESH", null, federatedAreaId);
    }
  }

  /**
   * Events that come from this host are ignored, because removeFederatedArea() has already updated
   * the local map here.
   */
  public void onFederatedAreaRemoved(String federatedAreaId, FederatedArea federatedArea, String host) {
    boolean localhost = ComputationServerManager.getInstance().isLocalhost(host);

    if (localhost) {
      return;
    }

    synchronized (this) {
      _federatedAreas.remove(federatedAreaId);
      Logger.debug("Removed federated area from local cache: " + federatedArea);
    }
  }

  /**
   * The argument is a landing-area path. It is mapped to its area by root prefix, then the base
   * dates and config area are rescanned and the area is stored again. It returns false for an
   * empty or unknown path.
   */
  private boolean onLandingAreaUpdated(String landingArea) {
    boolean ok = false;

    if (StringUtils.isEmpty(landingArea)) {
      Logger.error("Invalid landing area (null) !");
      return ok;
    }

    FederatedArea fa = findFederatedArea(landingArea);
    if (fa == null) {
      Logger.error("Cannot find federated area: " + landingArea);
      return ok;
    }

    synchronized (this) {
      // refreshBaseDates() returns null only for a missing landing area, so ok mostly depends on
      // the store step.
      ok = refreshBaseDates(fa.getLandingArea(), fa.getId()) != null;
      refreshConfigArea(fa);
      if (ok)
        ok = doPutFederatedArea(fa, true);
    }

    return ok;
  }

  /**
   * Only LANDING_AREA_UPDATED events are acted on, with the event's object id used as the path.
   * The method always returns true, whatever the outcome.
   */
  @Override
  public boolean onNotify(SubscriberEvent event) {
    boolean ok = true;
    String id = event.getID();

    Logger.debug("Received notification event: " + id);

    if (StringUtils.equalsIgnoreCase(id, "LANDING_AREA_UPDATED"))
      onLandingAreaUpdated(event.getObjectId());

    return ok;
  }

  /**
   * Copies a .sas7bdat file and, when it exists, its index file. It returns false for empty paths,
   * other file types, or a failed dataset copy. Identical source and destination throw a
   * RuntimeException.
   */
  public boolean copySASDataset(String sourcePath, String destPath) {
    if (StringUtils.isEmpty(sourcePath) || StringUtils.isEmpty(destPath))
      return false;

    if (!isSASDataset(sourcePath))
      return false;

    if (sourcePath.equals(destPath)) {
      String message = "Cannot copy SAS dataset. Source and target are the same: " + destPath;
      Logger.error(message);
      throw new RuntimeException(message);
    }

    boolean ok = true;
    File src = new File(sourcePath);
    File dest = new File(destPath);

    try {
      // An existing destination is deleted first, so the copy replaces it.
      if (dest.exists()) {
        Logger.warn("File already exists: " + destPath + ". File will be overwritten!");
        dest.delete();
      }

      FileUtils.copyFile(src, dest);
    } catch (IOException e) {
      Logger.error("Cannot copy dataset " + sourcePath + " to " + destPath);
      Logger.error(e);
      ok = false;
    }

    // The index path is derived by text replacement, e.g. "/d/x.sas7bdat" becomes "/d/x.sas7bndx".
    // Every occurrence of the extension text is replaced.
    sourcePath = sourcePath.replace(FILE_EXT_SAS_DATASET, FILE_EXT_SAS_INDEX);
    destPath = destPath.replace(FILE_EXT_SAS_DATASET, FILE_EXT_SAS_INDEX);

    src = new File(sourcePath);
    // A failed index copy throws, unlike a failed dataset copy, which only returns false.
    if (src.exists()) {
      dest = new File(destPath);
      try {
        if (dest.exists()) {
          Logger.warn("File already exists: " + destPath + ". File will be overwritten!");
        }

        FileUtils.copyFile(src, dest);
      } catch (IOException e) {
        Logger.error(e.getMessage(), e);
        throw new RuntimeException("Cannot copy dataset index " + sourcePath + " to " + destPath);
      }
    }

    return ok;
  }

  /**
   * Deletes the dataset, then its index file when present. It returns false only when an exception
   * escapes.
   */
  public boolean deleteSASDataset(String sourcePath) {
    if (StringUtils.isEmpty(sourcePath))
      return false;

    boolean ok = true;

    try {
      List<String> list = new ArrayList<String>();
      list.add(sourcePath);


      FileUtils.deleteQuietly(list);

      sourcePath = sourcePath.replace(FILE_EXT_SAS_DATASET, FILE_EXT_SAS_INDEX);
      File src = new File(sourcePath);
      if(src.exists()) {
    	  FileUtils.deleteQuietly(src);
      }
    } catch (Exception e) {
      Logger.error("Error hile deleting SAS dataset", e); 
      ok = false;
    }

    return ok;
  }

  /**
   * A case-sensitive suffix test on the extension text alone.
   */
  public boolean isSASDataset(String path) {
    if (StringUtils.isEmpty(path))
      return false;
    return path.endsWith(FILE_EXT_SAS_DATASET);
  }

  /**
   * A case-sensitive suffix test on the letters "sas", with no dot required.
   */
  public boolean isSASCode(String path) {
    if (StringUtils.isEmpty(path))
      return false;
    return path.endsWith(FILE_EXT_SAS);
  }

  /**
   * Replaces the area's config area with a fresh load of <root>/config, whose id is
   * "config.<faId>". It returns null for a null area.
   */
  private ConfigArea refreshConfigArea(FederatedArea federatedAread) {
    if (federatedAread == null)
      return null;

    String path = federatedAread.getRootPath() + SEPARATOR_CHAR + FOLDER_CONFIG;

    ConfigArea area = loadConfigArea(path, federatedAread.getId());
    area.setId(FOLDER_CONFIG + SEPARATOR_DOT + federatedAread.getId());
    area.setName(FOLDER_CONFIG);
    area.setParent(federatedAread);

    federatedAread.setConfigArea(area);
    return area;
  }

  /**
   * Loads the libname and config-input mappings. An error in either file is logged and leaves that
   * part unset, but the area is still returned. An empty path throws.
   */
  private ConfigArea loadConfigArea(String path, String federatedAreaId) {
    if (!StringUtils.isNotEmpty(path)) {
      Logger.error("Configuration area path empty !");
      throw new RuntimeException("Configuration area path empty !");
    }

    Logger.debug("Loading configuration area " + federatedAreaId + " : path = " + path + " ...");

    ConfigArea configArea = new ConfigArea();
    configArea.setRootPath(path);

    String folder = FilenameUtils.getBaseName(path);
    configArea.setName(folder);

    // load libnames.txt and macrovarload.txt
    String libPath = path + SEPARATOR_CHAR + LIBNAMES_MAPPING_FILE;
    String configInputsPath = path + SEPARATOR_CHAR + CONFIG_INPUT_MAPPING_FILE;

    boolean hasErrors = false;
    try {
      configArea.setLibnames(loadLibnames(libPath, federatedAreaId));
    } catch (Exception e) {
      hasErrors = true;
      Logger.error(e);
    }

    try {
      configArea.setConfigInputs(loadConfigInputs(configInputsPath, federatedAreaId));
    } catch (Exception e) {
      hasErrors = true;
      Logger.error(e);
    }

    String message = "Loaded configuration area " + federatedAreaId;
    if (hasErrors)
      message += " with errors !";

    Logger.debug(message);
    return configArea;
  }

  /**
   * Parses libnames.txt into a map keyed by the lowercased name. A later entry with the same name
   * replaces an earlier one. A missing file gives an empty map.
   */
  private Map<String, Libname> loadLibnames(String path, String source) throws IOException {
    String line;
    File file = new File(path);

    Map<String, Libname> libnames = new LinkedHashMap<String, Libname>();

    if (!file.exists()) {
      Logger.debug("No mapping file found: " + path);
      return libnames;
    }

    List list = FileUtils.readLines(file);

    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      line = (String) iterator.next();

      // Blank lines and lines starting with '#' are skipped.
      if (StringUtils.isNotEmpty(line) && line.charAt(0) != '#') {
        // libref
        if (StringUtils.startsWithIgnoreCase(line, LIBREF)) {
          boolean valid = false;
          String libname = null;
          String libref = null;
          String rawPath = null;

          // For example, "libref mylib=%la/base" gives name "mylib" and libref "%la/base". The
          // name starts one character after "libref", and the path is left null.
          int i = line.indexOf('=');
          if (i != -1) {
            int n = line.length();
            int m = LIBREF.length();

            libname = line.substring(m + 1, i);
            libref = null;
            rawPath = libref;

            if (StringUtils.isNotEmpty(libname)) {
              libname = libname.trim().toLowerCase();

              libref = line.substring(i + 1, n);
              if (StringUtils.isNotEmpty(libref)) {
                libref = libref.trim();
                rawPath = libref;
                valid = true;
              }
            }
          }

          if (valid) {
            Libname obj = new Libname();
            obj.setName(libname);
            obj.setLibref(libref);
            obj.setRawPath(rawPath);
            obj.setSource(source);
            // The id "<name>:<faId>" ties the entry to the area it came from. The key is the
            // absolute value of its hash.
            obj.setId(libname + ":" + source);
            obj.setKey(Math.abs(obj.getId().hashCode()));
            obj.setPath(null);

            libnames.put(libname, obj);
            Logger.debug("Mapped libname[" + libname + ":" + source + "] = "
                + rawPath);
          } else {
            Logger.warn(
                "Invalid entry '" + line + "' found in " + LIBNAMES_MAPPING_FILE);
          }
        }

        // libname=path
        else {
          // Only lines with exactly one '=' are used. Lines with more '=' are dropped silently,
          // and lines with none are logged.
          String[] map = line.split("=", 0);
          if (map.length == 2) {
            String libname = map[0].trim();
            path = map[1].trim();

            if (StringUtils.isNotEmpty(libname) && StringUtils.isNotEmpty(path)) {
              libname = libname.toLowerCase();

              Libname obj = new Libname();
              obj.setName(libname);
              obj.setRawPath(path);
              obj.setSource(source);
              obj.setId(libname + ":" + source);
              obj.setKey(Math.abs(obj.getId().hashCode()));

              // %tmplib entries get no path. resolveLibname() returns them resolved without
              // checking any folder.
              if (StringUtils.equalsIgnoreCase(path, VARIABLE_TMP)) {
                obj.setTempLib(true);
              }
              else
                obj.setPath(resolveLibnamePath(obj));

              libnames.put(libname, obj);
              Logger.debug("Mapped libname[" + libname + ":" + source + "] = "
                  + path);
            } else {
              Logger.warn(
                  "Invalid entry '" + line + "' found in " + LIBNAMES_MAPPING_FILE);
            }
          } else if (map.length < 2) {
            Logger
                .warn("Invalid entry '" + line + "' found in " + LIBNAMES_MAPPING_FILE
                    + ". Format error !");
          }
        }
      }
    }

    return libnames;
  }

  /**
   * Returns the configurable input names in upper case, using the text before '=' or the whole
   * line. For example, "global.rates = x" gives "GLOBAL.RATES". Blank lines, '#' lines and
   * "global.system_option" are skipped.
   */
  private Set<String> loadConfigInputs(String path, String federatedAreaId) throws IOException {
    String line;
    File file = new File(path);
    Set<String> configInputs = new HashSet<String>();

    if (!file.exists()) {
      Logger.debug("No config. input mapping file found: " + path);
      return configInputs;
    }

    List list = FileUtils.readLines(file);
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      line = (String) iterator.next();

      if (StringUtils.isNotEmpty(line) && line.charAt(0) != '#') {
        int i = line.indexOf('=');
        String input = null;
        if (i != -1) {
          input = line.substring(0, i).trim();
        } else
          input = line.trim();

        if (StringUtils.isEmpty(input)) {
          continue;
        }

        if (StringUtils.equalsIgnoreCase(input,
            LIBNAME_GLOBAL + SEPARATOR_DOT + SYSTEM_OPTION)) {
          continue;
        }

        configInputs.add(input.toUpperCase());
        Logger.debug("Added configurable input " + input + ABBR_FEDERATED_AREA + SEPARATOR_DOT
            + federatedAreaId);
      }
    }

    return configInputs;
  }

  /**
   * Builds the job flow area from <root>/jobflow. It loads categories, flow file names, metadata
   * and message maps. The area must already be registered, because it is looked up by id.
   */
  private JobFlowArea loadJobFlowArea(String path, String federatedAreaId) {
    if (!StringUtils.isNotEmpty(path)) {
      Logger.warn("Job flow folder path is empty !");
      throw new RuntimeException("Job flow folder path is empty !");
    }

    Logger.debug(
        "Loading job flow area " + federatedAreaId + " : path = " + path + " ...");

    JobFlowArea jobFlowArea = new JobFlowArea();
    jobFlowArea.setRootPath(path);

    String folder = FilenameUtils.getBaseName(path);
    jobFlowArea.setName(folder);
    FederatedArea fa = getFederatedArea(federatedAreaId);

    Set<String> categories = loadJobFlowCategories(fa);
    Set<String> flows = loadJobFlows(fa);
    jobFlowArea.setJobFlowCategories(categories);

    // Load metadata (from CSV file in the config folder)
    Map<String, JobFlowDefinitionMetadata> metadatas = null;
    // The metadata CSV is read only when the folder has categories or flows. This avoids an error
    // log for areas without job flows.
    if (flows.isEmpty() && categories.isEmpty()) {
      metadatas = new LinkedHashMap<String, JobFlowDefinitionMetadata>();
    } else {
      metadatas = loadJobFlowsMetadata(fa);
    }

    jobFlowArea.setJobFlowMetaData(metadatas);

    // One message map is stored per locale found in config/messages.
    Map<String, Map<String, Message>> maps = loadMessagesMaps(fa);
    for (Map.Entry<String, Map<String, Message>> item : maps.entrySet()) {
      jobFlowArea.setMessagesMap(item.getKey(), item.getValue());
    }

    jobFlowArea.setJobFlowDefinitions(flows);

    Logger.debug("Loaded Job flow area " + federatedAreaId + ": " + categories.size()
        + " categories, " + flows.size() + " job flows.");

    return jobFlowArea;
  }

  /**
   * Category names are the immediate subfolders of the job flow root. A missing root gives an
   * empty set.
   */
  private Set<String> loadJobFlowCategories(FederatedArea federatedArea) {
    Set<String> jobFlowCategories = new HashSet<String>();
    if (federatedArea == null)
      return jobFlowCategories;

    int n = 0;
    String jobFlowsPath = federatedArea.getRootPath() + SEPARATOR_CHAR + FOLDER_JOB_FLOW;
    Logger.debug(
        "Loading job flow categories for " + federatedArea.getId() + " from " + jobFlowsPath
            + " ...");

    File folder = new File(jobFlowsPath);
    if (folder.isDirectory()) {
      File[] cfiles = folder.listFiles();
      for (File cfile : cfiles) {
        if (cfile.isDirectory()) {
          String cpath = cfile.getAbsolutePath();
          jobFlowCategories.add(FilenameUtils.getBaseName(cpath));
          ++n;
        }
      }
    }

    Logger.debug("Loaded " + n + " job flows categories for " + federatedArea.getId());
    return jobFlowCategories;
  }

  /**
   * Collects .bpmn files one level deep, matching the extension in any case. For example,
   * jobflow/risk/run.bpmn gives "risk/run.bpmn" and jobflow/top.bpmn gives "/top.bpmn".
   */
  private Set<String> loadJobFlows(FederatedArea federatedArea) {
    Set<String> jobFlowDefinitions = new HashSet<String>();
    if (federatedArea == null)
      return jobFlowDefinitions;

    int m = 0;
    String jobFlowsPath = federatedArea.getRootPath() + SEPARATOR_CHAR + FOLDER_JOB_FLOW;
    Logger.debug(
        "Loading job flows data for fa." + federatedArea.getId() + " from " + jobFlowsPath
            + " ...");

    File folder = new File(jobFlowsPath);
    if (folder.isDirectory()) {
      File[] cfiles = folder.listFiles();
      for (File cfile : cfiles) {
        if (cfile.isDirectory()) {
          String cpath = cfile.getAbsolutePath();

          File categoryFolder = new File(cpath);
          String category = FilenameUtils.getBaseName(cpath);

          File[] jfiles = categoryFolder.listFiles();
          for (File jfile : jfiles) {
            String jpath = jfile.getAbsolutePath();
            String ext = FilenameUtils.getExtension(jpath);
            if (StringUtils.isNotEmpty(ext) && ext.equalsIgnoreCase(FILE_EXT_BPMN)) {
              String jobflow = FilenameUtils.getName(jpath);
              jobFlowDefinitions.add(category + SEPARATOR_CHAR + jobflow);
              ++m;
            }
          }
        } else {
          String jpath = cfile.getAbsolutePath();
          String ext = FilenameUtils.getExtension(jpath);
          if (StringUtils.isNotEmpty(ext) && ext.equalsIgnoreCase(FILE_EXT_BPMN)) {
            String jobflow = FilenameUtils.getName(jpath);
            jobFlowDefinitions.add(SEPARATOR_CHAR + jobflow);
            ++m;
          }
        }
      }
    }

    Logger.debug("Loaded " + m + " job flows data for fa." + federatedArea.getId());
    return jobFlowDefinitions;
  }

  /**
   * Builds one message map for each .properties file in config/messages, keyed by locale string.
   * Files that map to the same locale overwrite each other's entry.
   */
  private Map<String, Map<String, Message>> loadMessagesMaps(FederatedArea federatedArea) {
    Map<String, Map<String, Message>> maps = new LinkedHashMap<>();
    if (federatedArea == null)
      return maps;

    Locale locale = null;
    String messagesPath = federatedArea.getRootPath() + SEPARATOR_CHAR + FOLDER_CONFIG
        + SEPARATOR_CHAR + FOLDER_MESSAGES;

    File folder = new File(messagesPath);
    if (folder.isDirectory()) {
      File[] cfiles = folder.listFiles();
      for (File cfile : cfiles) {
        String name = cfile.getName();
        
        if (StringUtils.equalsIgnoreCase(FilenameUtils.getExtension(name), FILE_EXT_PROPERTIES)) {
          // e.g. messages_en_US.properties
          String[] tokens = StringUtils.split(FilenameUtils.getBaseName(name), Character.toString(SEPARATOR_UNDERSCORE));
          
          // The locale comes from the underscore tokens after the first one. For example,
          // "messages_en_US" gives en_US, and "messages" gives the JVM default locale.
          int n = tokens.length;
          if (n > 1) {
            String language = tokens[1];
            String country = "";
            String variant = "";
            
            if (n > 2) {
              country = tokens[2];
              if (n > 3)
                variant = tokens[3];
            }
            
            locale = new Locale(language, country, variant);
          }
          // No locale --> default
          else
            locale = Locale.getDefault();
          
          // The file itself is not read here. Messages are fetched through the message service
          // using the area id and the locale.
          Map<String, Message> map = loadMessagesMap(federatedArea, locale);
          maps.put(locale.toString(), map);
        }
      }
    }

    return maps;
  }

  /**
   * Converts the resource bundle for the area and locale into key-to-message entries, in bundle
   * key order. A null locale means the default locale, and a null area gives null.
   */
  private Map<String, Message> loadMessagesMap(FederatedArea federatedArea, Locale locale) {
    if (federatedArea == null)
      return null;

    Locale theLocale = locale;
    if (theLocale == null)
      theLocale = Locale.getDefault();

    Map<String, Message> map = new LinkedHashMap<>();
    // Uses the same area monitor as the metadata load and save.
    synchronized (federatedArea) {
      ResourceBundle bundle = ComputationServerEngine.getInstance().getMessageService()
          .loadResourceBundle(federatedArea.getId(), theLocale);

      if (bundle != null) {
        Enumeration<String> keys = bundle.getKeys();
        while (keys.hasMoreElements()) {
          String key = keys.nextElement();
          if (StringUtils.isNotEmpty(key)) {
            String value = null;
            // getString() throws for keys whose value is not a string. Such keys are skipped
            // silently.
            try {
              value = bundle.getString(key);
            } catch (Exception e) {
			}
            if (value != null) {
              Message message = new Message(key, value);
              map.put(key, message);
            }
          }
        }
      }

      Logger.debug(
          "Loaded " + map.size() + " messages from fa." + federatedArea.getId() + " - " + theLocale);
    }

    return map;
  }

  /**
   * Parses job_flow_definitions.csv. A missing or unreadable file gives an empty map.
   */
  private Map<String, JobFlowDefinitionMetadata> loadJobFlowsMetadata(
      FederatedArea federatedArea) {
    Map<String, JobFlowDefinitionMetadata> metadatas = new LinkedHashMap<>();
    if (federatedArea == null)
      return metadatas;

    String path = federatedArea.getRootPath() + SEPARATOR_CHAR + FOLDER_CONFIG + SEPARATOR_CHAR
        + JOB_FLOWS_META_FILE;
    final int JOB_FLOWS_META_FILE_NO_COLUMNS = 3;

    synchronized (federatedArea) {
      Logger.debug("Loading job flows metadata from " + path + " ...");
      File file = new File(path);
      if (!file.exists()) {
        Logger.error("Cannot load job flows metadata file " + path);
        return metadatas;
      }

      List list = null;
      try {
        list = FileUtils.readLines(file);
      } catch (IOException e) {
        Logger.error(e);
        return metadatas;
      }

      if (list != null) {
        int i = 0;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
          String line = (String) iterator.next();
          ++i;
          if (!StringUtils.isNotEmpty(line)) {
            continue;
          }

          // String.split drops trailing empty fields, so "cat,flow," has two fields and is
          // rejected.
          String[] fields = line.split(Character.toString(SEPARATOR_COMMA));
          int n = fields.length;
          // The line number is counted from 1 and includes blank lines, so warnings match the
          // file.
          if (n < JOB_FLOWS_META_FILE_NO_COLUMNS) {
            Logger.warn("Invalid job flow definitions metadata (" + federatedArea.getId() + ")"
                + " line " + i + ": invalid number of columns " + fields.length + ". Line = '"
                + line + "'");
            continue;
          }

          String category = fields[0].trim();
          String jobflow = fields[1].trim();
          String role = fields[2].trim();

          String configSets = null;
          // Columns after the fourth are ignored.
          if (n >= 4) {
            configSets = fields[3].trim();
          }

          JobFlowDefinitionMetadata metadata = new JobFlowDefinitionMetadata();
          metadata.setFedratedAreaId(federatedArea.getId());
          metadata.setCategory(category);
          metadata.setJobFlow(jobflow);
          metadata.setEntityRole(role);
          metadata.setConfigSets(configSets);
          // Entries are keyed by the metadata's name. A later line with the same name replaces an
          // earlier one.
          metadatas.put(metadata.getName(), metadata);

          Logger.debug("Loaded job flow metadata - " + metadata);
        }
      }

      Logger.debug("Loaded " + metadatas.size() + " job flows metadata for "
          + federatedArea.getId());
    }

    return metadatas;
  }

  /**
   * Loads the public task definitions from the nodes folder of the area's source area for the
   * language. It scans files whose extension matches, ignoring case, and the extension defaults to
   * the language.
   */
  private Set<JobFlowTaskDefinition> loadJobFlowTasks(FederatedArea federatedArea,
      String language, String extension) {
    Set<JobFlowTaskDefinition> jobFlowTasks = new HashSet<JobFlowTaskDefinition>();
    if (federatedArea == null || StringUtils.isEmpty(language))
      return jobFlowTasks;

    if (StringUtils.isEmpty(extension))
      extension = language;

    // The source area for the language must already be registered, or this lookup has nothing to
    // read.
    SourceArea area = federatedArea.getSourceArea(language);
    String tasksPath = area.getNodesArea().getRootPath();
    Logger.debug(
        "Loading job flow tasks for fa." + federatedArea.getId() + " from " + tasksPath + " ...");

    File folder = new File(tasksPath);
    if (folder.isDirectory()) {
      File[] cfiles = folder.listFiles();
      for (File cfile : cfiles) {
        String path = cfile.getAbsolutePath();

        String ext = FilenameUtils.getExtension(path);
        if (StringUtils.isNotEmpty(ext) && ext.equalsIgnoreCase(extension)) {
          JobFlowTaskDefinition task = loadJobFlowTask(federatedArea, path);
          if (task != null) {
            try {
              // A file whose header fails to parse is logged and left out, and the scan continues.
              task = updateJobFlowTask(task, cfile);
              if (task != null
                  && task.getVisibility() == JobFlowTaskDefinition.Visibility.PUBLIC) {
                jobFlowTasks.add(task);
              }
            } catch (Exception e) {
              Logger.error(e.getMessage());
            }
          }
        }
      }
    }

    Logger.debug(
        "Loaded " + jobFlowTasks.size() + " job flows tasks for fa." + federatedArea.getId());
    return jobFlowTasks;
  }

  /**
   * Only files with the sas extension, in any case, give a task. Any other extension gives null.
   */
  private JobFlowTaskDefinition loadJobFlowTask(FederatedArea federatedArea, String path) {
    if (federatedArea == null) {
      Logger.error("Cannot load task federated area is null!");
      return null;
    }

    if (StringUtils.isEmpty(path)) {
      Logger.error("Cannot load task in fa." + federatedArea.getId() + ". Path is null!");
      return null;
    }

    String ext = FilenameUtils.getExtension(path);
    if (StringUtils.isEmpty(ext))
      return null;

    JobFlowTaskDefinition task = null;

    String fileName = FilenameUtils.getName(path);
    String baseName = FilenameUtils.getBaseName(fileName);

    if (ext.equalsIgnoreCase(FILE_EXT_SAS)) {
      task = new MvaTaskDefinition();
      ((MvaTaskDefinition) task).setSasCodePath(fileName);
    }

    if (task != null) {
      task.setName(baseName);
      // For example, area "85" and "Calc.sas" give the id "85::sas::calc". Its absolute hash
      // becomes the key.
      task.setId(federatedArea.getId() + "::" + ext.toLowerCase() + "::" + baseName.toLowerCase());
      task.setKey(Math.abs(task.getId().hashCode()));
      task.setFederatedAreaId(federatedArea.getId());

      // The URL is relative, e.g. "fa.85/source/sas/nodes/Calc.sas". It is prefixed with the URL
      // prefix when one is set and not already present.
      String url = getFederatedAreaUrlBase(federatedArea.getId(), FOLDER_SOURCE) + SEPARATOR_CHAR
          + ext + SEPARATOR_CHAR + FOLDER_NODES + SEPARATOR_CHAR + fileName;

      task.setUrl(url);
      if (StringUtils.isNotEmpty(getUrlPrefix()) && !url.startsWith(getUrlPrefix()))
        task.setUrl(getUrlPrefix() + SEPARATOR_CHAR + url);

      ((MvaTaskDefinition) task).setSasCodePath(fileName);
    }

    return task;
  }

  private JobFlowTaskDefinition updateJobFlowTask(final JobFlowTaskDefinition task, final File file)
      throws IOException {
    if (task == null || file == null)
      return null;

    List list = FileUtils.readLines(file);
    // Matches "param[...]" and captures the text between the brackets, for example "in" or
    // "out,partition".
    String regex = Pattern.quote(TOKEN_PARAM + '[') + "(.*?)" + Pattern.quote("]");
    Pattern pattern = Pattern.compile(regex);

    boolean started = false;
    boolean ended = false;

    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      String line = (String) iterator.next();
      if (StringUtils.isEmpty(line))
        continue;

      if (line.contains("/*")) {
        started = true;
      }

      if (!started)
        continue;

      if (line.contains("*/")) {
        ended = true;
      }

      if (ended)
        break;

      // Check visibility - if non existent -> public
      if (line.contains("[PUBLIC]") && line.contains("false")) {
        // A line with both "[PUBLIC]" and "false" makes the task private. Tasks without such a
        // line keep their default visibility.
        task.setVisibility(JobFlowTaskDefinition.Visibility.PRIVATE);
        continue;
      }

      line = line.trim();
      Matcher matcher = pattern.matcher(line);
      if (matcher.find()) {
        String content = matcher.group(1);

        boolean isInput = false;
        boolean isOutput = false;
        boolean isPartition = false;

        // The first token picks input or output, and an optional second token "partition" sets the
        // partition flag. Parameters that are neither input nor output are skipped.
        if (StringUtils.isNotEmpty(content)) {
          String[] tokens = StringUtils.split(content, SEPARATOR_COMMA);
          isInput = tokens[0].equalsIgnoreCase(TOKEN_IN);
          if (!isInput)
            isOutput = tokens[0].equalsIgnoreCase(TOKEN_OUT);

          int n = tokens.length;
          if (n > 1)
            isPartition = tokens[1].equalsIgnoreCase(TOKEN_PARTITION);
        }

        if (!isInput && !isOutput)
          continue;

        // The data reference is the first space-separated word after ']'. For example, "param[in]
        // global.rates.sas7bdat Rates" gives "global.rates.sas7bdat".
        int j = matcher.end(1);
        String value = line.substring(j + 1).trim();

        String[] tokens = StringUtils.split(value, SEPARATOR_SPACE);

        value = null;
        if (tokens.length > 0) {
          value = tokens[0];
        }

        if (StringUtils.isNotEmpty(value)) {
          String baseName = null;
          String libname = null;
          String ext = null;
          String macroVar = null;

          // base name or libname
          tokens = StringUtils.split(value, SEPARATOR_DOT);
          // Reference forms are split by dots. "lib.base.ext" gives libname, base name and
          // extension. "%name" gives a macro variable. A bare "word" gives a libname. A two-part
          // "a.b" sets only the base name "a".
          if (tokens.length > 0) {
            baseName = tokens[0].trim();

            // e.g. global or %mvname (no front delimiter)
            if (tokens.length == 1) {
              int i = baseName.indexOf(SEPARATOR_PERCENT);
              if (i == 0) {
                macroVar = baseName.substring(i + 1);
                baseName = null;
              } else
                libname = baseName;
            }
            // libname, bn, ext
            else if (tokens.length > 2) {
              libname = tokens[0].trim();
              baseName = tokens[1].trim();
              ext = tokens[2].trim();
            }
          } else
            baseName = value;

          String name = value;

          TaskData data = new TaskData();
          data.setMacroVar(macroVar);
          data.setLibname(libname);
          data.setName(name);
          data.setPartition(isPartition);
          data.setBaseName(baseName);
          data.setExtension(ext);
          data.setNodeKey(task.getKey());

          // The data id is "<task id>::<lowercased reference>", and its absolute hash becomes the
          // key.
          data.setId(task.getId() + "::" + data.getName().toLowerCase());
          data.setKey(Math.abs(data.getId().hashCode()));

          // a list of data - e.g. INPUT info=sc label features=fv
          if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(libname)
              && !name.startsWith(libname + SEPARATOR_DOT)) {
            // A reference with a libname that does not start with "<libname>." is flagged as a
            // collection. A bare "global" is one example.
            data.setCollection(true);
          }

          if (isInput)
            task.addInputData(data);
          else {
            // Outputs record the id of the task that produces them.
            data.setSourceId(task.getId());
            task.addOutputData(data);
          }
        }
      }
    }
    return task;
  }

  /**
   * Substitutes one root placeholder in the raw path: %pa first, else %la, else %fa. %pa uses the
   * system property. %la and %fa use the area named by the libname's source, and the placeholder
   * is left as is when that area is not found.
   */
  public String resolveLibnamePath(Libname libname) {
    String path = libname.getRawPath();
    if (!StringUtils.isNotEmpty(path))
      return path;

    if (path.contains(VARIABLE_PERSISTENT_AREA_ROOT)) {
      String pathProperty = System.getProperty(PROPERTY_PERSISTENT_AREA);

      if (StringUtils.isNotEmpty(pathProperty)) {
        pathProperty = normalizePath(pathProperty);
        path = path.replace(VARIABLE_PERSISTENT_AREA_ROOT, pathProperty);
      }
    }

    else if (path.contains(VARIABLE_LANDING_AREA_ROOT)) {
      FederatedArea fa = getFederatedArea(libname.getSource());
      if (fa != null) {
        String pathProperty = fa.getRootPath() + SEPARATOR_CHAR + FOLDER_LANDING_AREA;
        path = path.replace(VARIABLE_LANDING_AREA_ROOT, pathProperty);
      }
    }

    else if (path.contains(VARIABLE_FEDERATED_AREA_ROOT)) {
      FederatedArea fa = getFederatedArea(libname.getSource());
      if (fa != null) {
        String pathProperty = fa.getRootPath();
        path = path.replace(VARIABLE_FEDERATED_AREA_ROOT, pathProperty);
      }
    }

    return path;
  }

  /**
   * Returns the first path segment, after dropping the file name when the path contains a dot. For
   * example, "risk/run.bpmn" gives "risk" and "risk" gives "risk". An empty path gives null.
   */
  public String extractCategory(String path) {
    if (StringUtils.isEmpty(path)) {
      Logger.error("extractRoot: Invalid path (null) !");
      return null;
    }

    String value = path;
    int i = path.indexOf(SEPARATOR_DOT);
    if (i != -1)
      value = FilenameUtils.getPathNoEndSeparator(path);

    String[] tokens = StringUtils.split(value, "/\\");
    value = tokens[0];

    return value;
  }

  /**
   * Starting at startFromFederatedArea (inclusive), or at the top, this returns the first id whose
   * job flow folder holds the flow file. It returns null when nothing matches or the start id
   * never appears.
   */
  public String findHighestFederatedAreaId(String categoryId, String jobflowName,
      String startFromFederatedArea) {
    String federatedAreaId = null;
    Collection<FederatedArea> fas = getFederatedAreas();
    boolean start = startFromFederatedArea == null;

    for (FederatedArea fa : fas) {
      String id = fa.getId();
      if (!start)
        start = StringUtils.equalsIgnoreCase(id, startFromFederatedArea);

      if (!start)
        continue;

      // getJobFlowsPath() throws for an area without job flows, which ends the search.
      String jobFlowPath = getJobFlowsPath(id);
      if (StringUtils.isNotEmpty(categoryId))
        jobFlowPath = jobFlowPath + SEPARATOR_CHAR + categoryId + SEPARATOR_CHAR + jobflowName;
      else
        jobFlowPath = jobFlowPath + SEPARATOR_CHAR + jobflowName;

      File file = new File(jobFlowPath);
      if (file.exists()) {
        federatedAreaId = id;
        break;
      }
    }

    return federatedAreaId;
  }

  /**
   * Lists, highest first, the ids of every area whose job flow folder holds the flow file.
   */
  public List<String> findFederatedAreaIds(String categoryId, String jobflowName) {
    List<String> federatedAreaIds = new ArrayList<String>();
    Collection<FederatedArea> fas = getFederatedAreas();

    for (FederatedArea fa : fas) {
      String id = fa.getId();
      String jobFlowPath = getJobFlowsPath(id);
      if (StringUtils.isNotEmpty(categoryId))
        jobFlowPath = jobFlowPath + SEPARATOR_CHAR + categoryId + SEPARATOR_CHAR + jobflowName;
      else
        jobFlowPath = jobFlowPath + SEPARATOR_CHAR + jobflowName;

      File file = new File(jobFlowPath);
      if (file.exists())
        federatedAreaIds.add(id);
    }

    return federatedAreaIds;
  }

  /**
   * Maps a path to an area. It first tries the root prefix of each cached area. It then falls back
   * to a relative "fa.<id>/..." form, where the id runs from after "fa." up to the first '/';
   * "fa.bob/jobflow/x.bpmn" gives "bob".
   */
  protected FederatedArea findFederatedArea(String path, boolean throwIfNotFound) {
    if (StringUtils.isEmpty(path))
      return null;

    // Backslashes and doubled slashes are normalized before prefix matching.
    path = normalizePath(path);

    FederatedArea federatedArea = null;

    for (FederatedArea fa : _federatedAreasCache.values()) {
      if (path.startsWith(fa.getRootPath())) {
        federatedArea = fa;
        break;
      }
    }

    if (federatedArea != null)
      return federatedArea;

    // If path is not defined in the SMC properties , it may fall into the user federated areas.
    if (!path.contains(ABBR_FEDERATED_AREA)) {
      String message = "Path is not in federated area (missing federated area id): " + path;
      Logger.error(message);
      throw new RuntimeException(message);
    }
    String abbrv = ABBR_FEDERATED_AREA;
    // When there is no '/' after a leading character, the id stays "*" and no area is found.
    int i = path.indexOf(SEPARATOR_CHAR);
    String federatedAreaId = "*";

    if (i > 0) {
      federatedAreaId = path.substring(abbrv.length() + 1, i);
      federatedArea = getFederatedArea(federatedAreaId);
    }

    if (throwIfNotFound && federatedArea == null) {
      throw new RuntimeException("Cannot find federated area: " + federatedAreaId);
    }

    return federatedArea;
  }

  /**
   * Returns the federated area of the given user, creating it if it does not exist yet.
   * 
   * @param userName
   * @return
   */
  public FederatedArea getUserFederatedArea(String userName) {
    // Creation is serialized on the class, and addUserFederatedArea() checks again under that
    // lock. That way, concurrent first requests for the same user create the area only once.
    String id = getUserFederatedAreaId(userName);
    if(StringUtils.isEmpty(id)){
      Logger.warn("User federated area is invalid username="+userName);
      return null;
    }
    FederatedArea fa = getFederatedArea(id);
    if (fa == null) {
      synchronized (FileService.class) {
        fa = addUserFederatedArea(userName);
      }
    }

    return fa;
  }

  /**
   * Creates the user's folder when needed, registers it as a writable personal area and publishes
   * the three refresh topics. Any failure is logged, and the area found so far, possibly null, is
   * returned.
   */
  private FederatedArea addUserFederatedArea(final String userName) {
    String id = getUserFederatedAreaId(userName);
    FederatedArea fa = getFederatedArea(id);
    if (fa != null) {
      Logger.warn("Federated area " + fa.getName() + " was already added !");
      return fa;
    }

    Logger.info("Adding user federated area: " + userName + " ...");
    try {
      // Returns the existing folder when it is already on disk, so only the registration step
      // runs.
      String rootPath = createUserFederatedArea(userName);
      fa = addFederatedArea(id, rootPath, userName);

      Publisher publisher = ComputationServerEngine.getInstance().getPublisher();
      publisher.notifySubscribers("CONFIGURATION_SETS_REFRESH", null, id);
      publisher.notifySubscribers("ENTITIES_REFRESH", null, id);
      publisher.notifySubscribers("MACRO_VARS_REFRESH", null, id);

    } catch (Throwable t) {
      Logger.error("Cannot create user fa: " + userName, t);
    }

    return fa;
  }

  /**
   * Ensures <persistent root>/fas exists, then creates a blank area named "fa.<user>" unless one
   * is already on disk. It returns its path, or null when folder or area creation fails.
   */
  private String createUserFederatedArea(String userName) {
    String path = null;
    String rootPath = getPersistentArea().getRootPath() + SEPARATOR_CHAR + FOLDER_FAS;

    // Ensure folder exist before creating fa
    File file = new File(rootPath);
    boolean ok = file.exists();
    if (!ok) {
      try {
        FileUtils.forceMkdir(file);
        if (Logger.isDebugEnabled())
          Logger.debug("Created folder: " + rootPath);
      } catch (IOException e) {
        Logger.error("Cannot create user federated area " + userName + " in " + rootPath);
        Logger.error(e.getMessage(), e);
        return null;
      }
    }

    String faName = ABBR_FEDERATED_AREA + SEPARATOR_DOT + userName;
    path = rootPath + SEPARATOR_CHAR + faName;

    file = new File(path);
    if (!file.exists()) {
      Logger.info("Creating user federated area: " + userName + " ...");

      ok = FileUtils.createBlankFederatedArea(faName, rootPath);
      if (!ok) {
        Logger.error("Cannot create user federated area " + userName + " in " + rootPath);
        return null;
      }

      Logger.debug("Created empty federated area: " + path);
      Logger.info("Created user federated area " + path);
    } else
      Logger.debug("User federated area already exists in file system: " + path);

    return path;
  }

  /**
   * A cache lookup by exact key. It returns null for an unknown id.
   */
  private FederatedArea doGetFederatedArea(String id) {
    if (_federatedAreasCache.containsKey(id)) {
      return _federatedAreasCache.get(id);
    } else
      return null;
  }

  /**
   * Synchronized on this object, not the cache lock. It writes both stores together. With
   * updateIfExists false, an existing entry is left alone and false is returned.
   */
  private synchronized boolean doPutFederatedArea(FederatedArea fa, boolean updateIfExists) {
    boolean ok = false;

    if (_federatedAreasCache.containsKey(fa.getId())) {
      if (!updateIfExists) {
        Logger.debug("Ignoring request to add federated area " + fa.getId() + " (already in cache) !");
      } else {
        _federatedAreasCache.put(fa.getId(), fa);
        _federatedAreas.put(fa.getId(), fa);
        Logger.debug("Updated federated area " + fa.getId() + " in the cache.");
        ok = true;
      }
    } else {
      _federatedAreasCache.put(fa.getId(), fa);
      _federatedAreas.put(fa.getId(), fa);
      Logger.debug("Added federated area " + fa.getId() + " to the cache.");
      ok = true;
    }

    return ok;
  }

  /**
   * Reads every system property starting with the federated area prefix, ignoring case, except
   * the readonly properties. The id is
   * whatever follows the separator character, and the TreeMap orders the ids as strings. A key
   * needs at least two characters after the prefix, and empty values are skipped.
   */
  private Map<String, String> getFederatedAreasProperties() {
    // Use TreeMap to sort properties by federated area id
    Map<String, String> map = new TreeMap<String, String>();

    // Reads a live view of the JVM properties, so areas configured at runtime are picked up on the
    // next load.
    Properties properties = System.getProperties();
    String id;
    String value;

    int m = PROPERTY_FEDERATED_AREA_PREFIX.length();
    Iterator<Object> i = properties.keySet().iterator();
    while (i.hasNext()) {
      String key = (String) i.next();
      if (!StringUtils.startsWithIgnoreCase(key, PROPERTY_FEDERATED_AREA_PREFIX)
          || StringUtils.startsWithIgnoreCase(key, PROPERTY_FEDERATED_AREA_READONLY + SEPARATOR_DOT))
        continue;

      Logger.info("Loading federated area property: " + key);

      int n = key.length();
      // A key must have a separator plus at least one character after the prefix. The bare prefix
      // plus "." is rejected.
      if (n - m < 2) {
        Logger.warn("Ignoring invalid federated area property: " + key);
        continue;
      }

      value = (String) properties.get(key);
      if (StringUtils.isEmpty(value)) {
        Logger.warn("Ignoring empty federated area property: " + key);
        continue;
      }

      // For example, the key "<prefix>.85" with value " /opt/fa85 " gives id "85" and path
      // "/opt/fa85".
      id = key.substring(m + 1, n);
      map.put(id, value.trim());
    }

    return map;
  }

  /**
   * Logs each area in default order with its position, at debug level.
   */
  public void printFederatedAreas() {
    int i = 0;
    Collection<FederatedArea> fas = getFederatedAreas();
    for (FederatedArea item : fas) {
      Logger.debug("=> fa[" + i + "] - " + item);
      i++;
    }
  }

  /**
   * Computes the date to put in place of the base-date placeholder. Plain %bd keeps the current
   * date. "%bd_N" moves it N years earlier: "%bd_2" with "06302021" gives "06302019". Bad input
   * returns null or the unchanged date, and an unparsable date throws.
   */
  private String resolveBaseDate(String path, String currentBaseDate) {
    if (StringUtils.isEmpty(path)) {
      Logger.error("resolveBasedate: Invalid path (null) !");
      return null;
    }

    if (StringUtils.isEmpty(currentBaseDate)) {
      Logger.error("resolveBasedate: Invalid currentBaseDate (null) !");
      return null;
    }

    if (!path.contains(VARIABLE_BASE_DATE)) {
      Logger.warn("resolveBasedate: Path '" + path + "' doesn't contain a base date !");
      return null;
    }

    String baseDate = currentBaseDate;

    // Only the first "%bd_" occurrence is examined. extractBaseDateVariable() locates the same
    // token.
    int i = path.indexOf(VARIABLE_BASE_DATE + SEPARATOR_UNDERSCORE);
    if (i == -1)
      return baseDate;

    // e.g. %bd_1 -> base date one year earlier
    path = path.substring(i);
    // The offset token runs up to the next separator, so "/la/%bd_2/x" yields "%bd_2" and then the
    // offset 2.
    String[] tokens = StringUtils.split(path, "/\\");
    String value = tokens[0];

    tokens = StringUtils.split(value, SEPARATOR_UNDERSCORE);

    if (tokens.length < 2) {
      Logger.error("Found an error while resolving base date " + currentBaseDate + " to " + path);
      return baseDate;
    }

    value = tokens[1];

    int delta = 0;
    Date date = null;
    try {
      delta = Integer.parseInt(value);
    } catch (Exception e) {
      Logger.error("Found an error while resolving base date " + currentBaseDate + " to " + path);
      Logger.error(e);
      return baseDate;
    }

    try {
      SimpleDateFormat sf;
      // The format is chosen from the length of the current date, 8 or 14 characters. Any other
      // length gives null.
      if (currentBaseDate.length() == 8) {
        sf = new SimpleDateFormat(FORMAT_BASE_DATE);
      } else if (currentBaseDate.length() == 14) {
        sf = new SimpleDateFormat(FORMAT_BASE_DATETIME);
      } else {
        Logger.error("resolveBaseDate: The base date " + currentBaseDate + " does not have a valid format");
        return null;
      }

      sf.setLenient(false);

      date = sf.parse(currentBaseDate);

      // Only the year changes. Month, day and time are kept, and the result is formatted back in
      // the same format.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      int year = calendar.get(Calendar.YEAR) - delta;
      calendar.set(Calendar.YEAR, year);
      baseDate = sf.format(calendar.getTime());
    } catch (ParseException e) {
      Logger.error("Found an error while resolving base date " + currentBaseDate + " to " + path,
          e);
      throw new RuntimeException(e);
    }

    return baseDate;
  }

  /**
   * Returns the exact text to replace: "%bd" when there is no offset, otherwise the whole segment
   * starting at "%bd_". It returns null when the path is empty or has no placeholder.
   */
  private String extractBaseDateVariable(String path) {
    if (StringUtils.isEmpty(path)) {
      Logger.error("resolveBaseDateVariable: Invalid path (null) !");
      return null;
    }

    if (!path.contains(VARIABLE_BASE_DATE)) {
      Logger.warn("resolveBasedate: Path '" + path + "' doesn't contain a base date !");
      return null;
    }

    int i = path.indexOf(VARIABLE_BASE_DATE + SEPARATOR_UNDERSCORE);
    if (i == -1)
      return VARIABLE_BASE_DATE;

    path = path.substring(i);
    String[] tokens = StringUtils.split(path, "/\\");
    String value = tokens[0];

    return value;
  }

  /**
   * Runs the command only on Unix and returns its exit status. Elsewhere it returns 0. The
   * executor throws ExecuteException for a non-zero exit.
   */
  private int executeCommand(String command) throws ExecuteException, IOException {
    if (!StringUtils.isNotEmpty(command))
      return 0;

    int status = 0;
    if (_osType == OS_TYPE.Unix) {
      DefaultExecutor executor = new DefaultExecutor();
      CommandLine cmdLine = CommandLine.parse(command);

      Logger.debug("Executing command '" + command + "'.");
      status = executor.execute(cmdLine);
      Logger.debug("Done executing command - status=" + status);
    }

    return status;
  }

  /**
   * Binds or creates the shared area cache, loads the shared areas and the persistent area, reads
   * the URL prefix and subscribes to landing-area updates. It returns false when either load
   * failed, and throws if the cache cannot be created.
   */
  protected boolean initialize() {
    if (_initialized)
      return true;

    // Any non-Unix family is treated as Windows.
    _osType = OS.isFamilyUnix() ? OS_TYPE.Unix : OS_TYPE.Windows;

    DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();
    _federatedAreasCache = cacheService.getEntityCache("sas_gemfire_region_irm_fa");
    if (_federatedAreasCache == null) {
      _federatedAreasCache = cacheService.addEntityCache("sas_gemfire_region_irm_fa", String.class,
          FederatedArea.class);

      if (_federatedAreasCache == null) {
        String message = "Cannot create federated area cache during startup!";
        Logger.error(message);
        throw new IllegalStateException(message);
      }
    }

    // The cache must be bound before this call. The persistent area loads after the shared areas,
    // which read its root from the system property directly.
    boolean ok = loadFederatedAreas();
    ok &= loadPersistentArea();

    // Without this property, doc and task URLs stay relative.
    String value = System.getProperty(PROPERTY_WEBDAV_CONTENT_URL);
    if (StringUtils.isNotEmpty(value)) {
      _urlPrefix = value;
      Logger.debug("Using secure content property " + PROPERTY_WEBDAV_CONTENT_URL);
    } else
      Logger.warn("Secure content property " + PROPERTY_WEBDAV_CONTENT_URL
          + " not set! The system may not be able to find bpmn files, datasets...");

    ComputationServerEngine.getInstance().getPublisher().addSubscriber(this,
        "LANDING_AREA_UPDATED");

    return ok;
  }

  /**
   * Creates the persistent area from its system property with the trailing slash removed, and
   * gives it id "pa". It returns false only when the property is empty.
   */
  private boolean loadPersistentArea() {
    String value = System.getProperty(PROPERTY_PERSISTENT_AREA);
    if (StringUtils.isEmpty(value)) {
      Logger.error("Persistent area system property is empty: " + PROPERTY_PERSISTENT_AREA);
      return false;
    }

    value = normalizePath(value, true);
    Logger.debug("Loading persistent area: " + value + " ...");

    // With both flags false, this only reports whether the folder exists. A missing folder does
    // not stop the load.
    validatePath(value, false, false);
    boolean ok = true;

    _persistentArea = new PersistentArea();
    _persistentArea.setRootPath(value);

    String folder = FilenameUtils.getBaseName(value);
    _persistentArea.setName(folder);
    _persistentArea.setId(ABBR_PERSISTENT_AREA);

    Logger.debug("Loaded persistent area.");
    return ok;
  }

  /**
   * Replaces the web content area with a new one rooted at the path. It returns false for an empty
   * path and true otherwise.
   */
  public boolean loadWebContentArea(String path) {
    if (!StringUtils.isNotEmpty(path))
      return false;

    boolean ok = true;

    if (_webContentArea == null) {
      _webContentArea = new WebContentArea();
    }

    Logger.debug("Loading web area: " + path + " ...");

    _webContentArea = new WebContentArea();
    _webContentArea.setRootPath(path);

    String folder = FilenameUtils.getBaseName(path);
    _webContentArea.setName(folder);

    Logger.debug("Loaded web area.");
    return ok;
  }

} // ~FileService

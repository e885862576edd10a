/*
 * Manages job flows on the server: it reads definitions and categories from the job flow areas of
 * federated areas, builds instances from them with each subprocess turned recursively into a child
 * subflow instance, and runs, cancels, publishes, copies, versions and deletes those instances.
 * Instances are held in a distributed entity cache keyed by instance key, which start() must
 * create before other calls, and are persisted through a data access service that is injected or
 * looked up in start(). Changes usually take the per-key cache lock, update the in-memory
 * instance, re-cache it, persist it, unlock, then send JOBFLOW_* events.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.bpmn.validation.ValidationError;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.ConfigurationSet;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowCategory;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.parser.JobFlowParser;
import com.ralnoro.solutions.risk.irm.server.persistence.JobFlowDataAccessService;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import com.ralnoro.solutions.risk.irm.server.ComputationServerManager;
import com.ralnoro.solutions.risk.irm.server.admin.BackgroundTaskService;
import com.ralnoro.solutions.risk.irm.server.admin.JobFlowInstanceSweeper;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SequenceFlow;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SubProcess;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Task;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.core.DataNotFoundException;
import com.ralnoro.solutions.risk.irm.server.core.KeyGeneratorService;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfo;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.GenericConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.GenericUrl;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionLock;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionMetadata;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatusEx;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.MvAttribute;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataVersionInfo;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.commons.lang.ClassUtils;
import org.apache.geode.distributed.LeaseExpiredException;

/**
 * Besides the job flow API, the class is also the Startup hook (start and stop), the pause/resume
 * switch, the executor's completion callback through onExecutionComplete, and a publisher
 * Subscriber whose onNotify accepts every event without acting on it.
 */
public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber,
		Subscriber {

	/**
	 * Shared static logger. Because the field is named Logger, that name in method bodies means
	 * this field rather than the log4j type, including in the static PrintInstance.
	 */
	private static final Logger Logger = LogManager.getLogger(JobFlowService.class);

	private static final String PROPERTY_NO_VERSION_INPUT = "com.ralnoro.solutions.risk.irm.noversioninput";

	/**
	 * Parser used for every definition file this service reads, subflow definitions in
	 * addSubFlowInstances included; getParser exposes it so instance creation can refresh task and
	 * subflow data.
	 */
	private JobFlowParser _bpmnParser = new JobFlowParser();

	/**
	 * validate(Process) forwards to it, and the private addJobFlowInstance refuses any definition
	 * for which it reports one or more errors.
	 */
	private JobFlowValidator _jobFlowValidator = new JobFlowValidator();

	/**
	 * Runs and cancels instances; start() starts it, stop() destroys it, and completion is
	 * reported back through onExecutionComplete.
	 */
	private JobFlowExecutor _jobFlowExecutor = new JobFlowExecutor();

	/**
	 * The four managers below are created in the constructor, each receiving this service.
	 */
	private JobFlowStartupManager _jobFlowStartupManager;

	private JobflowConfigurationManager _jobflowConfigurationManager;

	/**
	 * Null until start() looks one up or setDataAccessService injects one. Most persistence
	 * helpers check for null and warn instead of saving, but callers such as
	 * updateJobFlowInstancesStatus, getNodeDataVersions and updateJobFlowInstanceOwner use it
	 * directly, so they need one to be present.
	 */
	private JobFlowDataAccessService _dataAccessService;

	private JobFlowDefinitionManager _jobFlowDefinitionManager;

	private JobFlowTaskManager _jobFlowTaskManager;

	/**
	 * Distributed cache of all instances known to this service, top-level and subflow alike, keyed
	 * by instance key; it also supplies the per-key locks and the whole-cache lock. It stays null
	 * until start(), so every lookup, lock and put requires start() to have run first.
	 */
	private EntityCache<Long, JobFlowInstance> _instancesCache = null;

	/**
	 * Set by start() and cleared by stop(), both under synchronized(this); start() performs its
	 * setup only while this is false.
	 */
	private boolean _initialized = false;

	/**
	 * Toggled by pause() and resume() under synchronized(this); isPaused reads it without
	 * synchronization.
	 */
	private boolean _paused = false;

	/**
	 * When true, input versions are not kept: getNextDataVersionNo always returns 1 and
	 * isInputVersionOn returns false. start() sets it true when the system property is absent or
	 * equals "true" ignoring case, and false for any other value.
	 */
	private boolean _noVersionInput = false;

	/**
	 * Library-reference resolutions shared between instance creation and the file service; the map
	 * is passed down through subflow creation, and the public addJobFlowInstance removes the
	 * entries whose key starts with the new instance's string form once the instance is saved.
	 */
	private ConcurrentHashMap<String, String> resolvedLibRefs = new ConcurrentHashMap<String, String>();

	/**
	 * Orders default instances by federated area id, descending by plain string comparison: ids
	 * "10", "2" and null sort as "2", "10", null, because "2" is greater than "10" character by
	 * character and null is treated as the empty string, which sorts last.
	 */
	class SortInstancebyFederatedArea implements Comparator<JobFlowInstance> {
		// Sorts in descending order of federated area id
		@Override
		public int compare(JobFlowInstance i1, JobFlowInstance i2) {
			String fa1 = i1.getFederatedAreaId();
			String fa2 = i2.getFederatedAreaId();
			// Null ids become empty strings so compareTo never receives null.
			if (fa1 == null) {
				fa1 = "";
			}
			if (fa2 == null) {
				fa2 = "";
			}
			// The operands are swapped relative to an ascending compare, which is what makes the
			// order descending.
			return fa2.compareTo(fa1);
		}
	}

	/**
	 * Only the helper managers are created here; the cache and the data access service stay unset
	 * until start() or setDataAccessService.
	 */
	public JobFlowService() {
		_jobFlowStartupManager = new JobFlowStartupManager(this);
		_jobflowConfigurationManager = new JobflowConfigurationManager(this);
		_jobFlowDefinitionManager = new JobFlowDefinitionManager(this);
		_jobFlowTaskManager = new JobFlowTaskManager(this);
		_dataAccessService = null;
	}

	/**
	 * With an area id, returns that area's definitions sorted by name. Without one, walks every
	 * federated area in the order the file service returns them and merges definitions sharing
	 * category and file name: the first area seen supplies the info object, later areas only add
	 * their ids and configuration sets. For example risk/calc.bpmn in FA1 and FA2 yields one info
	 * listing FA1 then FA2.
	 */
	public List<JobFlowDefinitionInfo> getJobFlowDefinitionsEx(String federatedAreaId, String categoryId, Locale locale) {
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();

		if (StringUtils.isNotEmpty(federatedAreaId)) {
			FederatedArea fa = fileService.getFederatedArea(federatedAreaId);
			return findJobFlowDefinitions(fa, categoryId, locale, true);
		}

		Map<String, JobFlowDefinitionInfo> map = new LinkedHashMap<String, JobFlowDefinitionInfo>();
		Collection<FederatedArea> fas = fileService.getFederatedAreas();
		for (FederatedArea fa : fas) {
			List<JobFlowDefinitionInfo> infos = findJobFlowDefinitions(fa, categoryId, locale, false);
			for (JobFlowDefinitionInfo info : infos) {
				// The key leaves out the area id, so the same category folder and file name in
				// different areas map to one entry.
				String key = info.getCategoryId() + "::" + info.getFileName();

				if (!map.containsKey(key)) {
					// The first holder records its own area id before being stored; info objects
					// from later areas are discarded once their ids and sets are merged in.
					info.addFederatedAreaId(fa.getId());
					map.put(key, info);
				} else {
					Logger.debug(info.getFederatedAreaId() + "::" + info.getCategoryKey() + "::" + info.getFileName()
							+ " is overriden !");

					// Keep the earlier definition info but remember the federated area ids !
					JobFlowDefinitionInfo prevInfo = map.get(key);
					prevInfo.addFederatedAreaId(fa.getId());
					// Merge the config. set ids...
					if (prevInfo.getConfigurationSetIds() != null) {
						// Configuration set ids are unioned into the earlier set when both sides
						// have one; if only the later area has a set, the earlier info adopts that
						// set object.
						if (info.getConfigurationSetIds() != null)
							prevInfo.getConfigurationSetIds().addAll(info.getConfigurationSetIds());
					} else if (info.getConfigurationSetIds() != null)
						prevInfo.setConfigurationSetIds(info.getConfigurationSetIds());
				}
			}
		}

		// Sorted by display name ignoring case; the per-area lists were fetched unsorted, so this
		// is the only ordering the merged list gets.
		List<JobFlowDefinitionInfo> list = new ArrayList<>(map.values());

		int n = list.size();
		if (n > 1) {
			Collections.sort(list, new Comparator<JobFlowDefinitionInfo>() {
				@Override
				public int compare(JobFlowDefinitionInfo object1, JobFlowDefinitionInfo object2) {
					return object1.getName().compareToIgnoreCase(object2.getName());
				}
			});
		}

		return list;
	}

	/**
	 * Finds one definition by its composite id. StringUtils.split treats each ':' as a separator
	 * and folds runs of them together, so "fa1::risk::calc" gives ["fa1","risk","calc"]; only the
	 * first token, the area id, is used, and the match is then made against the full id of every
	 * definition in that area, ignoring case. Empty, malformed or unmatched ids give null.
	 */
	public JobFlowDefinitionInfo getJobFlowDefinitionInfo(String definitionId, Locale locale) {
		if (StringUtils.isEmpty(definitionId))
			return null;

		JobFlowDefinitionInfo info = null;
		String federatedAreaId = "";

		String tokens[] = StringUtils.split(definitionId, "::");
		if (tokens.length < 2) {
			Logger.error("Cannot load job flow definition info. Invalid definition id: " + definitionId);
			return null;
		}

		federatedAreaId = tokens[0];
		if (StringUtils.isEmpty(federatedAreaId))
			return null;

		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea fa = fileService.getFederatedArea(federatedAreaId);

		// An empty category makes findJobFlowDefinitions list every definition in the area, so the
		// id match below covers all categories.
		String categoryId = "";

		List<JobFlowDefinitionInfo> list = findJobFlowDefinitions(fa, categoryId, locale, false);
		for (JobFlowDefinitionInfo item : list) {
			if (item.getId().equalsIgnoreCase(definitionId)) {
				info = item;
				break;
			}
		}

		if (info != null) {
			// Replaces the area list with every area the file service finds holding the same
			// category and file, not just the area named in the id.
			List<String> ids = fileService.findFederatedAreaIds(info.getCategoryId(), info.getFileName());
			info.setFederatedAreaIds(ids);
		}

		return info;
	}

	public JobFlowDefinition loadJobFlowDefinitionEx(String federatedAreaId, String categoryId, String jobFlowName) {
		if (StringUtils.isNotEmpty(federatedAreaId) && StringUtils.isNotEmpty(jobFlowName)) {
			String jobFlowPath = ComputationServerEngine.getInstance().getFileVersionService()
					.getJobFlowsPath(federatedAreaId);

			if (StringUtils.isNotEmpty(categoryId)) {
				jobFlowPath += '/' + categoryId + '/' + jobFlowName;
			} else {
				jobFlowPath += '/' + jobFlowName;
			}

			JobFlowDefinition process = _bpmnParser.parseJobFlowDefinition(jobFlowPath);

			process.setFedratedAreaId(federatedAreaId);

			if (StringUtils.isNotEmpty(categoryId)) {
				JobFlowCategory category = getJobFlowCategory(federatedAreaId, categoryId);
				if (category != null) {
					process.setCategoryKey(category.getKey());
				}
			}

			return process;
		} else {
			return null;
		}
	}

	/**
	 * Parses a definition from a full file path and takes its category from the parent folder
	 * name. For "/data/fa1/jobflow/risk/calc.bpmn", FilenameUtils gives parent
	 * "data/fa1/jobflow/risk" (leading prefix dropped) and category "risk". Without an area id the
	 * category is searched in all areas and accepted only where that area's job flow root contains
	 * the grandparent path, here "data/fa1/jobflow".
	 */
	public JobFlowDefinition loadJobFlowDefinition(String federatedAreaId, String modelFilePath) {
		if (!StringUtils.isNotEmpty(modelFilePath)) {
			return null;
		}

		JobFlowDefinition process = _bpmnParser.parseJobFlowDefinition(modelFilePath);

		process.setFedratedAreaId(federatedAreaId);

		JobFlowCategory category = null;
		String parentPath = FilenameUtils.getPathNoEndSeparator(modelFilePath);
		String categoryId = FilenameUtils.getBaseName(parentPath);

		if (!StringUtils.isNotEmpty(federatedAreaId)) {
			// Find the category across all federated areas, matching by id and root path
			List<JobFlowCategory> categories = getJobFlowCategories(null, false);
			for (JobFlowCategory item : categories) {
				if (item.getId().equalsIgnoreCase(categoryId)) {
					FederatedArea fa = ComputationServerEngine.getInstance().getFileVersionService()
							.getFederatedArea(item.getFederatedAreaId());

					// contains is a substring test on the root path, so the leading separator
					// dropped by getPathNoEndSeparator does not affect the match.
					if (fa.getJobFlowArea() != null && fa.getJobFlowArea().getRootPath()
							.contains(FilenameUtils.getPathNoEndSeparator(parentPath))) {
						category = item;
						break;
					}
				}
			}
		} else {
			category = getJobFlowCategory(federatedAreaId, categoryId);
		}

		if (category != null) {
			process.setCategoryKey(category.getKey());
		}

		return process;
	}

	/**
	 * Fills a cached instance shell with its parsed definition. Returns null, leaving the instance
	 * untouched, when it is null or already loaded. Subflow definitions are located through the
	 * definition manager with the caller's sub path; top-level ones through
	 * loadJobFlowDefinitionEx.
	 */
	public JobFlowInstance loadJobFlowDefinition(JobFlowInstance instance, String instanceSubPath) {
		if (instance == null || instance.isJobFlowDefinitionLoaded())
			return null;

		JobFlowDefinition definition = null;
		if (instance.isSubFlow()) {
			String path = _jobFlowDefinitionManager.getJobFlowDefinitionPath(instance.getFederatedAreaId(),
					instance.getCategoryId(), instance.getJobFlowDefinitionFile(), instanceSubPath, true);
			definition = loadJobFlowDefinition(instance.getFederatedAreaId(), path);
		} else {
			definition = loadJobFlowDefinitionEx(instance.getFederatedAreaId(), instance.getCategoryId(),
					instance.getJobFlowDefinitionFile());
		}

		// copyFrom overwrites these from the definition, so the instance's own name, process key
		// and definition id are saved here and restored below when set (non-empty, or a key above
		// 0).
		String name = instance.getName();
		long processKey = instance.getProcessKey();
		String definitionId = instance.getJobFlowDefinitionId();

		instance.copyFrom(definition);

		// The role key is recomputed from the role id the instance carries after copyFrom.
		instance.setEntityRoleKey(ComputationServerEngine.getInstance().getEntityService()
				.toEntityRoleOrdinal(instance.getEntityRoleId()));

		// Restore old instance state...
		//
		if (StringUtils.isNotEmpty(name)) {
			instance.setName(name);
		}
		if (processKey > 0) {
			instance.setProcessKey(processKey);
		}
		if (StringUtils.isNotEmpty(definitionId)) {
			instance.setJobFlowDefinitionId(definitionId);
		}

		return instance;
	}

	public String getJobFlowDefinitionPath(String federatedAreaId, String categoryId, String jobFlowName) {
		return _jobFlowDefinitionManager.getJobFlowDefinitionPath(federatedAreaId, categoryId, jobFlowName, null,
				false);
	}

	/**
	 * Returns null when the key is not cached; otherwise resolves the path from the instance's
	 * area, category and file, passing its subflow flag to the definition manager.
	 */
	public String getJobFlowDefinitionPath(long instanceKey) {
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (instance == null)
			return null;
		String path = _jobFlowDefinitionManager.getJobFlowDefinitionPath(instance.getFederatedAreaId(),
				instance.getCategoryId(), instance.getJobFlowDefinitionFile(), null, instance.isSubFlow());
		return path;
	}

	/**
	 * Searches the categories of every federated area for the key. Each call to
	 * getJobFlowCategories here names one area, so no merging happens and keys are always the
	 * per-area absolute hash of "areaId::name"; the merged key 0 never appears in this search.
	 */
	public JobFlowCategory getJobFlowCategory(long categoryKey) {
		JobFlowCategory category = null;

		Collection<FederatedArea> fas = ComputationServerEngine.getInstance().getFileVersionService()
				.getFederatedAreas();
		for (FederatedArea fa : fas) {
			List<JobFlowCategory> list = getJobFlowCategories(fa.getId(), false);
			for (JobFlowCategory item : list) {
				if (item.getKey() == categoryKey) {
					category = item;
					break;
				}
			}
		}

		return category;
	}

	/**
	 * Case-insensitive id match within one area; null when either argument is empty or nothing
	 * matches.
	 */
	public JobFlowCategory getJobFlowCategory(String federatedAreaId, String categoryId) {
		if (!StringUtils.isNotEmpty(federatedAreaId) || !StringUtils.isNotEmpty(categoryId)) {
			return null;
		}

		JobFlowCategory category = null;
		List<JobFlowCategory> categories = getJobFlowCategories(federatedAreaId, false);
		for (JobFlowCategory item : categories) {
			if (item.getId().equalsIgnoreCase(categoryId)) {
				category = item;
				break;
			}
		}

		return category;
	}

	/**
	 * Lists the categories of one area, or of all areas for a null id, as new objects. The id "0"
	 * is replaced by the lowest federated area. Each key is the absolute hash of "areaId::name";
	 * when a null id lets two areas hold the same category id, the later entry replaces the
	 * earlier with key 0, a comma-joined area list such as "fa1,fa2" and a merged role. Unsorted
	 * output follows hash-map order.
	 */
	public List<JobFlowCategory> getJobFlowCategories(String federatedAreaId, boolean sort) {
		// Keyed by the exact category id, so ids differing only in case remain separate entries.
		Map<String, JobFlowCategory> map = new ConcurrentHashMap<String, JobFlowCategory>();
		String faId = federatedAreaId;

		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		if (StringUtils.isNotEmpty(federatedAreaId) && federatedAreaId.equalsIgnoreCase("0")) {
			FederatedArea fa = fileService.getLowestFederatedArea();
			faId = fa.getId();
			Logger.warn("getJobFlowCategories() - Cannot find federated area id = " + federatedAreaId
					+ ". Using default federated area id = " + faId + " !");
		}

		Collection<FederatedArea> fas = ComputationServerEngine.getInstance().getFileVersionService()
				.getFederatedAreas();
		int i = 1;
		for (FederatedArea fa : fas) {
			// A null faId selects every area; otherwise only the area with that id, ignoring case.
			if (faId == null || fa.getId().equalsIgnoreCase(faId)) {
				JobFlowArea area = fa.getJobFlowArea();

				if (area != null) {
					Set<String> list = area.getJobFlowCategories();
					for (String item : list) {
						String id = item;
						JobFlowCategory category = new JobFlowCategory();
						category.setKey(i);

						category.setName(item);

						category.setFederatedAreaId(fa.getId());
						category.setId(id);

						// Key derived from the federated area id and the category name
						String value = fa.getId() + "::" + item;
						// This hashed value, not the counter i, is the key callers see; for area
						// "fa1" and category "risk" it is Math.abs of "fa1::risk".hashCode().
						category.setKey(Math.abs(value.hashCode()));

						// Role aggregated over all definitions filed under this category in this
						// area; see extractCategoryEntityRole.
						BusinessEntityRole.RoleType role = extractCategoryEntityRole(id, area);

						category.setEntityRoleKey(role.ordinal());
						category.setEntityRoleId(role.toString());

						// Merge rule for an id seen in an earlier area: an UNKNOWN new role keeps
						// the earlier role, and a known role differing from the earlier one
						// becomes GROUP_SOLO. So SOLO in fa1 and GROUP in fa2 give GROUP_SOLO,
						// while SOLO and UNKNOWN give SOLO.
						if (map.containsKey(id)) {
							JobFlowCategory oldCategory = map.get(id);
							// Override:
							category.setKey(0);
							category.setFederatedAreaId(oldCategory.getFederatedAreaId() + "," + fa.getId());

							if (role == BusinessEntityRole.RoleType.UNKNOWN) {
								category.setEntityRoleKey(oldCategory.getEntityRoleKey());
								category.setEntityRoleId(oldCategory.getEntityRoleId());
							} else {
								if (role.ordinal() != oldCategory.getEntityRoleKey()) {
									category.setEntityRoleKey(BusinessEntityRole.RoleType.GROUP_SOLO.ordinal());
									category.setEntityRoleId(BusinessEntityRole.RoleType.GROUP_SOLO.toString());
								}
							}
						}

						map.put(id, category);
					}

					i++;
				}
			}
		}

		List<JobFlowCategory> categories = new ArrayList<>(map.values());

		if (sort && categories.size() > 0) {
			Collections.sort(categories, new Comparator<JobFlowCategory>() {

				@Override
				public int compare(JobFlowCategory object1, JobFlowCategory object2) {
					return object1.getName().compareToIgnoreCase(object2.getName());
				}
			});
		}

		return categories;
	}

	public List<com.ralnoro.solutions.risk.irm.server.bpmn.validation.ValidationError> validate(
			com.ralnoro.solutions.risk.irm.server.bpmn.model.Process process) {
		return _jobFlowValidator.validate(process);
	}

	/**
	 * Creation with fixed inputs: the current base date of the definition's area, falling back to
	 * the lowest area's, configuration set "SAMPLE_CONFIGURATION" and entity "MAIN". A missing
	 * configuration set or entity throws; a missing base date only logs and returns null. The
	 * result is cached by the private creator but not saved through saveJobFlowInstance, and its
	 * status is set to UNKNOWN.
	 */
	@Deprecated
	public JobFlowInstance addJobFlowInstance(JobFlowDefinition definition) {
		if (definition == null) {
			throw new IllegalStateException("Invalid job flow definition (null) !");
		}

		FederatedArea fa = ComputationServerEngine.getInstance().getFileVersionService()
				.getFederatedAreaEx(definition.getFedratedAreaId());
		BaseDate current = fa.getLandingArea().getCurrentBaseDate();

		if (current == null) {
			Logger.warn("Cannot find a current base date in " + fa
					+ ". Attempting the base dates in the default federated area.");

			FederatedArea faDefault = ComputationServerEngine.getInstance().getFileVersionService()
					.getLowestFederatedArea();
			if (faDefault != null && faDefault.getLandingArea() != null) {
				current = faDefault.getLandingArea().getCurrentBaseDate();
			}
		}

		String configSetId = "SAMPLE_CONFIGURATION";
		ConfigurationSet configSet = ComputationServerEngine.getInstance().getConfigurationSetService()
				.getConfigSet(configSetId);
		if (configSet == null) {
			throw new RuntimeException("Cannot find config. set by id " + configSetId);
		}

		String entityId = "MAIN";
		BusinessEntity entity = ComputationServerEngine.getInstance().getEntityService().getEntity(entityId, null,
				null);
		if (entity == null) {
			throw new RuntimeException("Cannot find entity set by id " + entityId);
		}

		JobFlowInstance instance = null;
		if (current != null) {
			// No role is passed, so the private creator leaves the role fields as copyFrom set
			// them from the definition.
			instance = addJobFlowInstance(definition, null, 0L, current.getName(), configSet, entity, null, null, 0L,
					resolvedLibRefs);
			if (instance != null) {
				instance.setStatus(JobFlowStatus.UNKNOWN);
			}
		} else {
			Logger.warn("Cannot find a current base date!");
		}
		return instance;
	}

	/**
	 * Creates and saves the instance on the calling thread, so validation and creation errors
	 * reach the caller; only afterwards is a JobFlowInstanceRunnable started on a new thread named
	 * "jobflow-instance-<key>", with runInstance passed to it.
	 */
	public JobFlowInstance addJobFlowInstanceEx(JobFlowInstanceInfo instanceInfo, boolean runInstance) {
		JobFlowInstance instance = addJobFlowInstance(instanceInfo, 0L, true);

		if (instance != null) {
			JobFlowInstanceRunnable runnable = new JobFlowInstanceRunnable(instance, runInstance);
			String name = "jobflow-instance-" + instance.getKey();
			Thread thread = new Thread(runnable);
			thread.setName(name);
			thread.start();
		}

		return instance;
	}

	public JobFlowInstance addJobFlowInstance(JobFlowInstanceInfo instanceInfo) throws GenericServerException {
		validate(instanceInfo, JobFlowInstanceInfo.class);
		return addJobFlowInstance(instanceInfo, 0L, true);
	}
  

  /**
   * Main creation path from client data. In order: validate the info, settle the federated area
   * and definition id (time machine first, then fallbacks), resolve and check entity, role, access
   * and configuration set, reject a duplicate name for the owner, build the instance tree, overlay
   * the client's fields, save the instance and its configurable inputs, then reload it from the
   * database into the cache and publish JOBFLOW_CREATED.
   */
  public JobFlowInstance addJobFlowInstance(JobFlowInstanceInfo instanceInfo, long newInstanceKey, boolean saveInstance) 
      throws GenericServerException
  {
    validate(instanceInfo, JobFlowInstanceInfo.class);

    Logger.info("--> Adding job flow instance " 
        + instanceInfo.getName() + ", "
        + instanceInfo.getCategoryId() + "[" + instanceInfo.getCategoryKey() + "], "
        + instanceInfo.getFederatedAreaId() + ", "
        + instanceInfo.getJobFlowDefinitionFile() + ", "
        + instanceInfo.getBaseDate() + ", "
        + instanceInfo.getEntityId() + "[" + instanceInfo.getEntityKey() + "], "
        + instanceInfo.getEntityRoleId() + "[" + instanceInfo.getEntityRoleKey() + "], "
        + instanceInfo.getConfigSetId() + ", "
        + instanceInfo.getCreatedBy() + ", "
        + instanceInfo.getVisibility());

    String name = instanceInfo.getName();
    String federatedAreaId = instanceInfo.getFederatedAreaId();
    String categoryId = instanceInfo.getCategoryId();
    String fileName = instanceInfo.getJobFlowDefinitionFile();
    
    // The definition file name and the base date are required; the other identifiers can be
    // derived or looked up.
    if (!StringUtils.isNotEmpty(fileName))
    {
      throw new IllegalStateException("Instance info doesn't have a valid file name!");
    }
    
    String baseDate = instanceInfo.getBaseDate();
    if (!StringUtils.isNotEmpty(baseDate))
    {
      throw new IllegalStateException("Cannot create job flow instance: the base date is empty !");
    }
    
    FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    
    String definitionId = instanceInfo.getJobFlowDefinitionId();
    
    //prepare the data for time-machine
    String sourceFederatedAreaId = instanceInfo.getSourceFederatedAreaId();
    boolean timeMachine = false;
    
    // Time machine: when the client names a source area, the file service picks the area id to use
    // for this category and file given that source, the instance is created from that area, and
    // the definition id is recomputed to match. When nothing is found validate fails with the
    // "Cannot find jobflow" text.
    if (StringUtils.isNotEmpty(sourceFederatedAreaId))
    {
      timeMachine = true;
      Logger.debug("Time-machine: client selected source federated area: " + sourceFederatedAreaId);
      final String highestFlowFaIdAfterSource 
        = fileService.findHighestFederatedAreaId(categoryId, fileName, sourceFederatedAreaId); // get highest fa
      validate(highestFlowFaIdAfterSource, "Cannot find jobflow " + categoryId + "/" + fileName);
      if (!StringUtils.equalsIgnoreCase(highestFlowFaIdAfterSource, sourceFederatedAreaId))
      {
        Logger.debug("Time-machine: using federated area " + highestFlowFaIdAfterSource 
            + " to create the instance");
      }
      
      //use the federated area that hosts the jobflow file and refresh the definition ID
      federatedAreaId = highestFlowFaIdAfterSource;
      instanceInfo.setFederatedAreaId(federatedAreaId);
      
      definitionId = _jobFlowDefinitionManager.extractJobFlowDefinitionId(instanceInfo);
      instanceInfo.setJobFlowDefinitionId(definitionId);
    }
    
    //extract the jobflow definition ID from instance information
    if (StringUtils.isEmpty(definitionId))
    {
      // Computed only when neither the client nor the time-machine step supplied a definition id.
      definitionId = _jobFlowDefinitionManager.extractJobFlowDefinitionId(instanceInfo);
      instanceInfo.setJobFlowDefinitionId(definitionId);
    }

    // no valid federated area id: take it from the jobflow definition ID
    if (StringUtils.isEmpty(federatedAreaId) || StringUtils.equalsIgnoreCase(federatedAreaId, "0"))
    {
      // An empty area id or the placeholder "0" is replaced by the area encoded in the definition
      // id.
      Logger.debug("Federated are id was " + federatedAreaId + " while creating instance " + definitionId);
      federatedAreaId = _jobFlowDefinitionManager.extractFederatedAreaId(definitionId);
      Logger.debug("Setting instanceInfo federated area id to " + federatedAreaId);
      instanceInfo.setFederatedAreaId(federatedAreaId);
    }

    // The definition is parsed afresh from its file for every instance created.
    JobFlowDefinition definition = loadJobFlowDefinitionEx(federatedAreaId, categoryId, fileName);
    definition.setFedratedAreaId(federatedAreaId);
    BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
    
    //entity
    BusinessEntity entity = entityService.getEntity(instanceInfo.getEntityId(), null, baseDate);
    // The entity is looked up by id as of the base date, then by key, so either identifier in the
    // info suffices; neither matching throws.
    if (entity == null)
    { //fall back to looking up the entity by key
      entity = entityService.getEntity(instanceInfo.getEntityKey());
    }
    if (entity == null)
    {
      throw new RuntimeException("Cannot find entity by key " 
        + instanceInfo.getEntityKey() + " or by id " + instanceInfo.getEntityId());
    }

    //entity role
    BusinessEntityRole role = entityService.getEntityRole(instanceInfo.getEntityRoleId());
    // The role is looked up by id, then by key; when found by key, the info's role id is corrected
    // to the role's id.
    if (role == null)
    {
      //fall back to looking up the role by key
      role = entityService.getEntityRole(instanceInfo.getEntityRoleKey());
      if (role != null)
      {
        instanceInfo.setEntityRoleId(role.getId());
      }
    }
    if (role == null)
    {
      throw new RuntimeException("Cannot find entity role by key " 
        + instanceInfo.getEntityRoleKey() + " or by id " + instanceInfo.getEntityRoleId());
    }
    // Only SOLO and GROUP roles can be instantiated, and a SOLO entity allows only the SOLO role:
    // entity SOLO with role GROUP is rejected, entity GROUP with role SOLO is allowed.
    if ((role.getType() != BusinessEntityRole.RoleType.SOLO.ordinal()) 
        && (role.getType() != BusinessEntityRole.RoleType.GROUP.ordinal()))
    { //can only create SOLO or GROUP level instances
      throw new RuntimeException("Can only create instances for these entity roles { "
          + BusinessEntityRole.RoleType.SOLO + "," 
          + BusinessEntityRole.RoleType.GROUP + " }");
    }

    //rules about instances
    if ((entity.getRole().getType() == BusinessEntityRole.RoleType.SOLO.ordinal())
        && (role.getType() != BusinessEntityRole.RoleType.SOLO.ordinal()))
    { //can only create SOLO instances based on SOLO entities
      throw new RuntimeException("Can only create SOLO instances based on " + entity.getName() + ".");
    }
    
    //make sure user can access this entity
    if (!instanceInfo.isDefaultInstance())
    { //non-default instances need an access check
      // Default instances skip these checks. Others need the creator to reach the entity through
      // hasEntityAccess, and for a GROUP entity the entity through which access is granted must
      // itself be a group.
      final String userId = instanceInfo.getCreatedBy();
      BusinessEntity accessEntity = entityService.hasEntityAccess(userId, instanceInfo.getEntityId());
      if (accessEntity == null)
      {
        throw new RuntimeException("" + userId + " does not have access to " + entity.getName() + ".");
      }
      if ((entity.getRole().getType() == BusinessEntityRole.RoleType.GROUP.ordinal())
          && (!entityService.isGroup(accessEntity)))
      { //can only create group instances for actual groups that the user has access to
        throw new RuntimeException("" + userId + " does not have group access to " + entity.getName() + ".");
      }
    }
      
    //configuration
    ConfigurationSet configSet 
      = ComputationServerEngine.getInstance().getConfigurationSetService().getConfigSet(instanceInfo.getConfigSetId());
    if (configSet == null)
    {
      throw new RuntimeException("Cannot find config. set by id " + instanceInfo.getConfigSetId());
    }

    //the jobflow definition must be configured for the selected configuration set
    JobFlowDefinitionInfo definitionInfo = getJobFlowDefinitionInfo(instanceInfo.getJobFlowDefinitionId(), null);
    if (definitionInfo != null)
    {
      Set<String> configSets = definitionInfo.getConfigurationSetIds();
      if (!configSets.isEmpty() && !configSets.contains(configSet.getId()))
      {
        boolean found = false;
        for (String item : configSets)
        {
          if (StringUtils.equalsIgnoreCase(item, configSet.getId()))
          {
            found = true;
            break;
          }
        }
        if (!found)
        {
          String message = "Jobflow definition '" + definitionInfo.getName() + "' is not configured from "
              + configSet.getName();
          Logger.error(message + " -- check: .../config/jobflow_definitions.csv !");
          throw new GenericServerException(127, message);
        }
      }
    }

    // Any cached instance with the same owner and name, ignoring case, blocks creation;
    // saveJobFlowInstance accepts a count of one instead, because there the saved instance matches
    // itself.
    if (instanceNameExists(instanceInfo) > 0) {
      Message message = getApiErrorMessage(100, name);
      throw new GenericServerException(message.getKey(), message.getValue());      
    }
    
    //validate instance's configurable inputs modified by user
    List<ConfigDataDefinition> configInputs = instanceInfo.getConfigurableInputs();
    // Every configurable input must have a name and a path; see validateConfigInputs.
    validateConfigInputs(configInputs, name);    

    
    //jobflow instance
    JobFlowInstance instance = null;
    try
    {
      // Builds the whole instance tree and caches it; on failure the private creator has already
      // deleted what it created before the exception arrives here.
      instance = addJobFlowInstance(definition, sourceFederatedAreaId, 0L, 
              instanceInfo.getBaseDate(), configSet, entity, role, configInputs, 
              newInstanceKey,
              resolvedLibRefs);
    }catch (Exception e)
    {
      if (instance != null)
      {
        if (instance.getStatus() == JobFlowStatus.PENDING)
        { //job flow adding failed, an exception has been thrown.
          instance.setStatus(JobFlowStatus.UNKNOWN);
        }
      }
      throw e;
    }
    
    // The definition id is rebuilt from the final area, category and file, and the setters below
    // overwrite what copyFrom took from the definition, so the stored instance carries the
    // client's choices.
    definitionId = _jobFlowDefinitionManager.getJobFlowDefinitionId(federatedAreaId, categoryId, fileName);
    instance.setName(name);
    instance.setFederatedAreaId(instanceInfo.getFederatedAreaId());
    instance.setJobFlowDefinitionId(definitionId);
    instance.setDescription(instanceInfo.getDescription());
    instance.setCreatedBy(instanceInfo.getCreatedBy());
    instance.setCreatedById(instanceInfo.getCreatedById());
    instance.setEntityKey(entity.getKey());
    instance.setEntityId(entity.getId()); 
    instance.setEntityRoleKey(role.getKey());
    instance.setEntityRoleId(role.getId());
    instance.setName(instanceInfo.getName());
    instance.setBaseDate(instanceInfo.getBaseDate());
    instance.setCategoryId(categoryId);
    instance.setConfigSetId(instanceInfo.getConfigSetId());
    instance.setStartup(instanceInfo.isStartup());
    instance.setVisibility(instanceInfo.getVisibility());
    instance.setCreateDate(new Date());

    instance.setDebug(instanceInfo.isDebug());
    instance.setAutoRun(instanceInfo.isAutoRun());
    instance.setDefaultInstance(instanceInfo.isDefaultInstance());
    instance.setTimeMachine(timeMachine);
    instance.setAlwaysExecute(instanceInfo.isAlwaysExecute());

    // Default instances are always stored as PUBLIC, whatever visibility the client sent.
    if (instanceInfo.isDefaultInstance())
    {
      instance.setVisibility(JobFlowInstance.Visibility.PUBLIC);
      Logger.debug("Instance " + instance.getKey() + " is a default instance !");
    }

    // Subflow instances get the root's creator and a category taken from their own path; the key
    // formula, Math.abs of "areaId::category".hashCode(), is the one getJobFlowCategories uses, so
    // these keys agree with category lookups for that area.
    List<SubFlowInstance> items = instance.getAllSubFlowInstances();
    for (SubFlowInstance item : items)
    {
      if (item.getInstance() != null)
      {
        String id  = fileService.extractCategory(item.getPath());
        String value = item.getInstance().getFederatedAreaId() + "::" + id;
        long key = Math.abs(value.hashCode());
        
        item.getInstance().setCreatedBy(instance.getCreatedBy());
        item.getInstance().setCreatedById(instance.getCreatedById());
        item.getInstance().setCategoryId(id);
        item.getInstance().setCategoryKey(key);
      }
    }
    
    //save instance
    PrintInstance(instance, "S1590046 - printing instance AddJobFlowInstance -- before save");
    
    try
    {
      // With saveInstance false nothing is persisted here, though the finally block still writes
      // the status.
      if (saveInstance)
      {
        saveJobFlowInstance(instance);
        saveConfigInputs(configInputs, instance, true);
      } 
    }catch (Exception e)
    {
      // A save failure deletes the whole tree, starting from the root when this is a subflow, then
      // rethrows the original error; a failure of the delete itself is swallowed so it cannot
      // replace that error.
      Logger.error(e.getMessage(), e);
      //need to delete the instance
      long key = instance.getKey();
      if (instance.isSubFlow()) {
        key = instance.getRootProcessKey();
      }
      
      try {
        deleteJobFlowInstance(key, true);
        Logger.error(e.getMessage(), e);
        Logger.debug("Delete instance " + key + " and children. See exception above!");
      }catch (Exception e2)
      {
        //a failed delete is ignored, the original exception is rethrown
      }
      throw e;
    }finally
    {
      // Runs on success and failure alike: the status becomes UNKNOWN in memory and in the
      // database, replacing the PENDING given during creation.
      instance.setStatus(JobFlowStatus.UNKNOWN);
      saveJobFlowStatusOnly(instance, instance.getStatus());
    }
    
    //clean
    for (String key : resolvedLibRefs.keySet())
    {
      // Keys are matched against the instance's string form as a prefix. Removing from a
      // ConcurrentHashMap while iterating its key set is allowed, since its iterators are weakly
      // consistent.
      if (key.startsWith(instance+""))
      {
        resolvedLibRefs.remove(key);
      }
    }
    
    //reload the instance and put it in the cache
    instance.setJobFlowDefinitionLoaded(false);
    instance = getJobFlowInstance(instance.getKey(), true);
    doPutJobFlowInstance(instance, true);

    PrintInstance(instance, "S1590046 - printing instance AddJobFlowInstance -- after save");

    // Subscribers receive the instance key as a decimal string.
    ComputationServerEngine.getInstance().getPublisher().notifySubscribers(        
      "JOBFLOW_CREATED", null, Long.toString(instance.getKey()));
    
    Logger.info("IRMRQS-169:<-- Done adding job flow instance " + instance.getName() + ", " + instance.getKey());
   
    return instance;
  }
  
  /**
   * Adds or replaces the cache entry for the instance only; nested subflow entries are not
   * touched. A null instance is logged and ignored.
   */
  public void putJobFlowInstance(JobFlowInstance instance)
  {
    if (instance == null)
    {
      Logger.error("Cannot update null job flow instance in cache.");
      return;
    }
    
    doPutJobFlowInstance(instance, true);
  }
  
  /**
   * Copies an instance under a new name. The copy is created through the public
   * addJobFlowInstance, so all creation checks apply, seeded with the original's modified
   * configurable inputs; then the original's modified datasets are uploaded into the matching
   * nodes of the copy, per-task always-execute flags are copied, and the copy is saved. Published
   * instances cannot be copied (error 125); an empty name or unknown key throws.
   */
  public JobFlowInstance copyJobFlowInstance(long instanceKey, String name, String description)
      throws Exception
  {
    JobFlowInstance instance = getJobFlowInstance(instanceKey);
    if (instance == null)
    {
      throw new RuntimeException("Cannot find job flow instance " + instanceKey);
    }

    if (StringUtils.isEmpty(name))
    {
      throw new RuntimeException("Cannot copy job flow instance " + instanceKey + " with an empty name !");
    }

    if (instance.getStatus() == JobFlowStatus.PUBLISHED)
    {
      Message message = getApiErrorMessage(125, name);
      throw new GenericServerException(125, message.getValue());
    }

    List<NodeData> sourceModifiedInputs = getJobFlowInstanceInput(instance, true);
    List<ConfigDataDefinition> configurableInputs = new ArrayList<ConfigDataDefinition>();

    NodeData visitedNodeData = null;
    // Only consecutive equal entries are skipped, since only the previous item is remembered; the
    // list comes from the task-then-subprocess collector, which already leaves out subprocess
    // inputs equal to one already listed.
    for (NodeData input : sourceModifiedInputs)
    {
      if (visitedNodeData != null
              && visitedNodeData.equals(input))

      {
        Logger.debug(input.toString() + " NodeData is already added in the list");
        continue;
      }
      visitedNodeData = input;
      Logger.debug("Adding node data in the list: " + input.toString());
      JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
      // Loads the saved configuration of this node in the source instance (version argument 0) and
      // wraps it as a configurable input for the copy.
      GenericConfigDataDefinition cfg = jobFlowService.getJobflowConfigurationManager().loadInstanceConfigInput(instanceKey, input.getKey(), 0, null);

      configurableInputs.add(new ConfigDataDefinition(cfg));
    }

    JobFlowInstanceInfo info = new JobFlowInstanceInfo(instance);
    info.setName(name);
    info.setDescription(description);
    info.setConfigurableInputs(configurableInputs);

    JobFlowInstance copy = addJobFlowInstance(info);
    copy.setInputDataModified(instance.isInputDataModified());
    
    List<NodeData> targetInputs = getJobFlowInstanceInput(copy);

    DataImportExportService importExportService 
      = ComputationServerEngine.getInstance().getImportExportService();

    // Both sides are keyed by lower-cased node name, so nodes pair up by name regardless of case;
    // a later node with the same name replaces an earlier one in each map.
    Map<String, NodeData> sourceDataMap = new HashMap<String, NodeData>();
    for (NodeData sourceData : sourceModifiedInputs)
    {
      sourceDataMap.put(sourceData.getName().toLowerCase(), sourceData);
    }
    Map<String, NodeData> targetDataMap = new HashMap<String, NodeData>();
    for (NodeData targetData : targetInputs)
    {
      targetDataMap.put(targetData.getName().toLowerCase(), targetData);
    }

    Iterator<Map.Entry<String, NodeData>> itr = sourceDataMap.entrySet().iterator();
    while (itr.hasNext())
    {
      Map.Entry<String, NodeData> entry = itr.next();
      NodeData sourceData = entry.getValue();
      NodeData targetData = targetDataMap.get(entry.getKey());
      // Get modification notes of the source data 
      AuditInfoVersion modifiedInfo = sourceData.getModifiedInfo();
      String comment = modifiedInfo != null ? modifiedInfo.getNotes() : null;
      // Uploads the source dataset into the paired target node, carrying over the source's
      // modification notes and recording the original's creator as the uploader.
      importExportService.uploadSasDatasetByFile(copy.getKey(), targetData.getKey(), sourceData.getPath(),
                      comment, instance.getCreatedBy(), true);
    }

    copy.setAlwaysExecute(instance.isAlwaysExecute());

    // copy the execute setting of every task, subflow tasks included
    Map<String, JobFlowTask> originalTaskMap = new HashMap<String, JobFlowTask>();
    // Tasks are paired by the keys getAllTasksMap produces, covering subflow tasks; a task missing
    // from the copy is logged together with both maps and skipped.
    instance.getAllTasksMap(originalTaskMap);
    Map<String, JobFlowTask> copyTaskMap = new HashMap<String, JobFlowTask>();
    copy.getAllTasksMap(copyTaskMap);
    for(Map.Entry<String, JobFlowTask> entry : originalTaskMap.entrySet())
    {
      String key = entry.getKey();
      JobFlowTask copyTask = copyTaskMap.get(key);
      if(copyTask == null)
      {
        Logger.warn("Problem key: " + key);
        Logger.warn("Original task count: " + originalTaskMap.size());
        Logger.warn("Copy task count: " + copyTaskMap.size());
        Logger.warn("originalTaskMap: " + originalTaskMap);
        Logger.warn("copyTaskMap: " + copyTaskMap);
        continue;
      }
      copyTask.setAlwaysExecute(entry.getValue().isAlwaysExecute());
    }

    // Save the copy with its updated settings
    saveJobFlowInstance(copy);
    return copy;
  }
  
  /**
   * Picks an unused name for a clone. A trailing clone word, optionally followed by a number, is
   * stripped to get the base; the base is cut so it fits within 60 characters with the clone word
   * and a short suffix; then "<base> <word>" is tried, then "<base> <word> 2", " 3" and so on.
   * With clone word W, both "Stress W 4" and "Stress" lead to "Stress W", or "Stress W 2" if that
   * is taken.
   */
  public String getCloneName(String sourceInstanceName) {
    int suffixIndex = 0;
    Collection<JobFlowInstance> instances = getJobFlowInstances();
    Set<String> instanceNameSet = new HashSet<String>(instances.size());
    for(JobFlowInstance instance : instances) {
      String name = instance.getName();
      instanceNameSet.add(name);
    }
    String cloneInstanceName = sourceInstanceName;
    String baseName = sourceInstanceName;
    String[] words = cloneInstanceName.split(" ");
    // A numeric last word sets suffixIndex to that number plus one; the value only serves as the
    // "ends with a number" flag in the test below, and the search for a free suffix always starts
    // at 2.
    String lastWord = words[words.length-1];
    try {
      int idx = Integer.parseInt(lastWord);
      if(idx > suffixIndex)
        suffixIndex = idx+1;
    } catch(NumberFormatException nfe) {
      // last word is not a number
    }
    String cloneWord = ServerLocaleHelper.getMessage("irm.server.info.clone.txt");
    if((suffixIndex > 0 && words.length > 2 && cloneWord.equals(words[words.length-2]))
    	|| 		   (words.length > 1 && cloneWord.equals(words[words.length-1]))) {
        // Cuts at the last occurrence of the clone word and also drops the one character before
        // it, the separating space; for "Stress W 4" this leaves "Stress".
        int idx = cloneInstanceName.lastIndexOf(cloneWord);
        baseName = cloneInstanceName.substring(0, idx-1).trim();
    }
    Logger.debug("Instance base name is: " + baseName);
    // Room for the base: 60 minus the clone word and three characters, which covers the space
    // before the word and a suffix " n" for n up to 9. With a five-letter clone word the base
    // keeps at most 52 characters, so "base W 9" is exactly 60.
    int chopLength = 60-cloneWord.length()-3;
    if(baseName.length() > chopLength) {
    	baseName = baseName.substring(0, chopLength);
    }
    cloneInstanceName = baseName + " " + cloneWord;
    if( instanceNameSet.contains(cloneInstanceName)) {
      for(int i = 2; i < Integer.MAX_VALUE; i++) {
        // At 10 and again at 100 the suffix gains a digit, so a base already at the limit is
        // shortened by one more character (two from 100 on) to keep the full name within 60.
        if(i == 10 && baseName.length() >= chopLength){
        	cloneInstanceName = baseName.substring(0, chopLength-1) + " " + cloneWord;
        }else if(i == 100 && baseName.length() >= chopLength-1){
        	cloneInstanceName = baseName.substring(0, chopLength-2) + " " + cloneWord;
        }
        String name = cloneInstanceName + " " + i;
        if( !instanceNameSet.contains(name) ) {
          cloneInstanceName = name;
          break;
        } else
          Logger.trace("Found instance in getCloneName() with name: " + name);
      }
    }
    Logger.info("Resolved new clone name to be: " + cloneInstanceName);
    return cloneInstanceName;
  }
	
	/**
	 * Debug-only dump of an instance: returns at once unless debug logging is on, then logs each
	 * nested subflow with its inputs (flagged MODIFIED when changed) and outputs, then each task
	 * at any level the same way. It is static, so it can be called without a service instance.
	 */
	public static void PrintInstance(JobFlowInstance instance, String message) {
		if (!Logger.isDebugEnabled()) return;
		Logger.debug("Printing instance -- " + message + " -- " + instance);
		
		if (instance == null) return;
		
		List<SubFlowInstance> subflows = instance.getAllSubFlowInstances();
		int n = 0;
		for (SubFlowInstance subflow : subflows) {
			Logger.debug(" > Subflow[" + subflow.getKey() + "," + subflow.getProcessKey() + "] - " + subflow.getName());
			Set<SubProcessData> inputs = subflow.getInputData();
			Set<SubProcessData> outputs = subflow.getOutputData();

			for (SubProcessData input : inputs) {
				String value = "  ~[" + input.getKey() + "," + input.getProcessKey() + "] " + input.getName() + " --path= " + input.getPath();
				if (input.isModified()) {
					value += " --> MODIFIED";
				}				
				
				Logger.debug(value);
			}
			
			for (SubProcessData output : outputs) {
				Logger.debug("  -[" + output.getKey() + "," + output.getProcessKey() + "] " + output.getName() + " --path= " + output.getPath());
			}
			
			Logger.debug(" > Subflow[" + subflow.getKey() + "]");
			n++;
		}

		if (n == 0) {
			Logger.debug(" > Subflows: NONE !");
		}
		
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Logger.debug(" > Task[" + task.getKey() + "," + task.getProcessKey() + "] - " + task.getName());
			Set<TaskData> inputs = task.getInputData();
			Set<TaskData> outputs = task.getOutputData();
			
			for (TaskData input : inputs) {
				String value = "  ~[" + input.getKey() + "," + input.getProcessKey() + "] " + input.getName() + " --path= " + input.getPath();
				if (input.isModified()) {
					value += " --> MODIFIED";
				}
				
				Logger.debug(value);
			}
			
			for (TaskData output : outputs) {
				Logger.debug("  -[" + output.getKey() + "," + output.getProcessKey() + "] " + output.getName() + " --path= " + output.getPath());
			}
			
			Logger.debug(" > Task[" + task.getKey() + "]");
		}

		Logger.debug("Done printing instance (" + message + ") - " + instance);
	}
	
	/**
	 * Lists top-level, non-default instances the user can access, filtered by entity (0 for any)
	 * and definition id (empty or "0" for any). A user holding the change-ownership capability
	 * does not see instances that use another user's personal federated area. Each result gets its
	 * localized definition name and action list, and a definition id not starting with the
	 * instance's area id is recomputed.
	 */
	public List<JobFlowInstanceInfo> getJobFlowInstancesInfo(long entityKey, String definitionId, String userId, Locale locale) {
		List<JobFlowInstanceInfo> list = new ArrayList<JobFlowInstanceInfo>();
		
		boolean hasChangeOwnerCapability = false;
		Set<String> personalFAIdsUppercase = null;
		UserInfo userInfo = UserManager.getInstance().getUser(userId);
		if (userInfo != null) {
			hasChangeOwnerCapability = userInfo.hasCapability("IRM Change Ownership of Job Flow Instances");
			
			FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
			// Upper-cased ids of the users' personal federated areas, with the caller's own name
			// removed so their own personal-area instances stay listed. For an unknown user the
			// set stays null; the capability flag is then false, so the check that reads the set
			// is never reached.
			personalFAIdsUppercase = fileService.getUserIdSetWithFederatedAreaUppercase();
			personalFAIdsUppercase.remove(userInfo.getUsername().toUpperCase());
		}
		
		for (JobFlowInstance instance : getJobFlowInstances()) {
			if (instance.isSubFlow()) continue;
			if (instance.isDefaultInstance()) continue;
			if (hasChangeOwnerCapability && hasPersonalFAArtifacts(personalFAIdsUppercase, instance)) continue;
			
			// With a null or empty userId every instance fails this test, so the result is empty.
			if (!this.isAccessibleBy(instance, userId)) continue;
			
			String id = instance.getJobFlowDefinitionId();
			JobFlowInstanceInfo info = null;
			
			// entityKey 0 accepts any entity, otherwise the instance's entity key must match; in
			// both branches an empty or "0" definition id accepts any definition, else ids are
			// compared ignoring case.
			if (entityKey == 0) {
				if (StringUtils.isEmpty(definitionId) || definitionId.equalsIgnoreCase("0")) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				} else if (id.equalsIgnoreCase(definitionId)) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				}
			} else if (entityKey == instance.getEntityKey()) {				
				if (StringUtils.isEmpty(definitionId) || definitionId.equalsIgnoreCase("0")) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				} else if (id.equalsIgnoreCase(definitionId)) {
					info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					list.add(info);
				}
			}
			
			if (info != null) {
				// Fallback display name is the definition file's base name;
				// updateJobFlowDefinitionName below replaces it when the area has a localized
				// message.
				String name = instance.getJobFlowDefinitionFile();
				if (StringUtils.isNotEmpty(name)) {
					info.setJobFlowDefinitionName(FilenameUtils.getBaseName(name));
				}
			}
		}
		
		Iterator<JobFlowInstanceInfo> i = list.iterator();
		while (i.hasNext()) {
			JobFlowInstanceInfo info = i.next();
			info = updateJobFlowDefinitionName(info, locale);
			info = updateUserActions(info, userId);

			String federatedAreaId = info.getFederatedAreaId();
			String id = info.getJobFlowDefinitionId();
			// A definition id that does not start with the area id, ignoring case, is recomputed
			// from the info and the change logged.
			if (!StringUtils.startsWithIgnoreCase(id, federatedAreaId)) {
				definitionId = _jobFlowDefinitionManager.extractJobFlowDefinitionId(info);
				info.setJobFlowDefinitionId(definitionId);
				
				Logger.warn("Updating instance info " + info.getName() + " [" + info.getKey() + "] with computed JobFlowDefinitionId: old= " + id + " -- new= " + definitionId);
			}
		}
		
		return list;
	}
	
	/**
	 * Regex search over top-level instance names using Matcher.find, so the pattern may match
	 * anywhere in a name ("calc" matches "Recalc 2"). An empty filter throws, and an invalid
	 * pattern makes Pattern.compile throw. Category ids are looked up by key and left null when
	 * not found.
	 */
	public List<JobFlowInstanceInfo> findJobFlowInstances(String instanceNameRegex) {
		if (!StringUtils.isNotEmpty(instanceNameRegex)) {
			throw new RuntimeException("Invalid instance name filter !");
		}
		
		Pattern pattern = Pattern.compile(instanceNameRegex);
		List<JobFlowInstanceInfo> list = new ArrayList<JobFlowInstanceInfo>();
		Collection<JobFlowInstance> instances = getJobFlowInstances();
		for (JobFlowInstance instance : instances) {
			if (instance.isSubFlow()) continue;
			
			String name = instance.getName();
			if (StringUtils.isNotEmpty(name)) {
				Matcher matcher = pattern.matcher(name);
				if (matcher.find()) {
					JobFlowInstanceInfo info = new JobFlowInstanceInfo();
					info.copyFrom(instance);
					
					String categoryId = null;
					JobFlowCategory category = getJobFlowCategory(instance.getCategoryKey());
					if (category != null) {
						categoryId = category.getId();
					} else {
						Logger.error("Cannot find category by key: " + instance.getCategoryKey());
					}
					
					info.setCategoryId(categoryId);
					list.add(info);
				}
			}
		}
		
		return list;
	}
	
	public JobFlowInstanceInfo getJobFlowInstanceInfo(long instanceKey, boolean loadDefinition) {
		return getJobFlowInstanceInfo(instanceKey, loadDefinition, null, null);
	}

	/**
	 * Always returns an info object; for an uncached key it is empty rather than null. With
	 * loadDefinition true a definition-unloaded instance is reloaded first. A null userId leaves
	 * the action list unset.
	 */
	public JobFlowInstanceInfo getJobFlowInstanceInfo(long instanceKey, boolean loadDefinition, String userId, Locale locale) {
		JobFlowInstanceInfo info = new JobFlowInstanceInfo();
		JobFlowInstance instance = getJobFlowInstance(instanceKey, loadDefinition);
		if (instance != null) {
			info.copyFrom(instance);
			info = updateJobFlowDefinitionName(info, locale);
			updateUserActions(info, userId);
		}
		
		return info;
	}

	/**
	 * Same lookup with definition loading, but a missing instance throws instead of returning
	 * null; many methods below rely on it for their existence check.
	 */
	public JobFlowInstance getJobFlowInstanceEx(long instanceKey) {
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		
		if (instance == null) {
			throw new RuntimeException("Cannot find job flow instance: " + instanceKey);
		}
		
		return instance;
	}	
	
	/**
	 * Access-checked lookup for top-level instances. A private instance with a creator is readable
	 * by the creator, ignoring case, or by a holder of the change-ownership capability; any other
	 * instance must pass isAccessibleBy. Both failures throw error 102. Subflows, missing
	 * instances and empty user ids skip the checks; on success the action list is set on the
	 * cached instance object itself.
	 */
	public JobFlowInstance getJobFlowInstance(long instanceKey, UserInfo userInfo) throws GenericServerException {
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		String userId = userInfo.getUsername();
		
		if (instance != null && StringUtils.isNotEmpty(userId) && !instance.isSubFlow()) {
			if (instance.isPrivate()) {
				if (StringUtils.isNotEmpty(instance.getCreatedBy()) && !userId.equalsIgnoreCase(instance.getCreatedBy())) {
					if (!userInfo.hasCapability("IRM Change Ownership of Job Flow Instances")) {
						Message message = getApiErrorMessage(102);
						throw new GenericServerException(message.getKey(), message.getValue());
					}
				}
			} else {
				boolean hasAccess = isAccessibleBy(instance, userId);
				if (!hasAccess) {
					Message message = getApiErrorMessage(102, userId, instanceKey);
					throw new GenericServerException(message.getKey(), message.getValue());
				}
			}
			
			updateUserActions(instance, userId);
		}

		return instance;
	}	

	/**
	 * Snapshot of the first default instance of the definition, or null when the id is empty or
	 * none exists.
	 */
	public JobFlowInstanceInfo getDefaultJobFlowInstanceInfo(String definitionId) {
		if (StringUtils.isEmpty(definitionId)) {
			return null;
		}

		JobFlowInstanceInfo info = null;
		JobFlowInstance instance = getDefaultJobFlowInstance(definitionId);
		if (instance != null) {
			info = new JobFlowInstanceInfo();
			info.copyFrom(instance);
		}
		
		return info;
	}
	
	/**
	 * Takes the first entry of getDefaultJobFlowInstances(definitionId, null), which follows cache
	 * iteration order, so with several defaults for one definition no particular one is
	 * guaranteed.
	 */
	public JobFlowInstance getDefaultJobFlowInstance(String definitionId) {
		JobFlowInstance instance = null;

		Collection<JobFlowInstance> list = getDefaultJobFlowInstances(definitionId, null);
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			JobFlowInstance item = (JobFlowInstance) iterator.next();
			
			instance = item;
			break;
		}
		
		return instance;
	}
	
	/**
	 * Collects top-level default instances whose definition id matches, ignoring case. A null
	 * userId skips the access check. Each match is fetched again with its definition loaded, which
	 * can reload it from the database.
	 */
	public List<JobFlowInstance> getDefaultJobFlowInstances(String definitionId, String userId) {
		/* Process
		 * Grab list of all instances
		 * If default instance and matches definition Id
		 * 			Return instance
		 */
		Logger.trace("**7613787182: definitionId: " + definitionId + " userId: " + userId);
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		if (StringUtils.isEmpty(definitionId)) return list;
		
		Collection<JobFlowInstance> instanceList = getJobFlowInstances();
		Logger.trace("**7613787182: Total job flow instances: " + instanceList.size());
		
		for (JobFlowInstance item : instanceList) {
			if (item.isSubFlow()) continue;
			
			if (item.isDefaultInstance()) {
				String id = item.getJobFlowDefinitionId();
				if (StringUtils.equalsIgnoreCase(id, definitionId)) {
					if ((userId == null) || (isAccessibleBy(item, userId))) {
						Logger.trace("**7613787182: Job Flow Instance name: " + item.getName() + " key: " + item.getKey() + " entity key: " + item.getEntityKey());
						JobFlowInstance instance = getJobFlowInstance(item.getKey());
		
						if (instance != null) {
							Logger.trace("**7613787182: Deep Fetched Job Flow Instance name: " + instance.getName() + " key: " + instance.getKey() + " entity key: " + instance.getEntityKey());
							list.add(instance);
						}
					}
				}
			}
		}
		
		return list;
	}
	
	/**
	 * Same selection as getDefaultJobFlowInstances, but the definition-loading fetch happens only
	 * for instances without an area id; others are returned as cached, possibly without a loaded
	 * definition. When that fetch gives null the cached object is used instead.
	 */
	public List<JobFlowInstance> getDefaultJobFlowInstancesV2(String definitionId, String userId) {
		Logger.trace("##7613787182: definitionId: " + definitionId + " userId: " + userId);
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		if (StringUtils.isEmpty(definitionId)) return list;
		
		Collection<JobFlowInstance> instanceList = getJobFlowInstances();
		Logger.trace("##7613787182: Total job flow instances: " + instanceList.size());
		
		for (JobFlowInstance item : instanceList) {
			if (item.isSubFlow()) continue;
			
			if (item.isDefaultInstance()) {
				String id = item.getJobFlowDefinitionId();
				if (StringUtils.equalsIgnoreCase(id, definitionId)) {
					if ((userId == null) || (isAccessibleBy(item, userId))) {						
							if (item.getFederatedAreaId() == null) {
								Logger.trace("##7613787182: Deep fetching Job Flow Instance name: " + item.getName() + " key: " + item.getKey() + " entity key: " + item.getEntityKey());
								JobFlowInstance instance = getJobFlowInstance(item.getKey());
								
								if (instance != null) {
									Logger.trace("##7613787182: Deep fetched Job Flow Instance name: " + instance.getName() + " key: " + instance.getKey() + " entity key: " + instance.getEntityKey());
									list.add(instance);
								}
								else {
									list.add(item);
								}
							} else {
								list.add(item);
							}	
					}
				}
			}
		}
		
		return list;
	}

	/**
	 * Default instances matching a category and definition file, ignoring case, optionally limited
	 * to one area (null means any). The result is ordered by area id descending through
	 * SortInstancebyFederatedArea.
	 */
	public List<JobFlowInstance> getDefaultJobFlowInstances(String federatedAreaId, String category, String fileName) {
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		if (StringUtils.isEmpty(category) || StringUtils.isEmpty(fileName)) return list;
		
		Collection<JobFlowInstance> instanceList = getJobFlowInstances();
		
		for (JobFlowInstance item : instanceList) {
			if (item.isSubFlow()) continue;
			
			if (item.isDefaultInstance()) {
				String itemFederatedAreaId = item.getFederatedAreaId();
				String itemCategory = item.getCategoryId();
				String itemFileName = item.getJobFlowDefinitionFile();
				if (StringUtils.equalsIgnoreCase(itemCategory, category) && StringUtils.equalsIgnoreCase(itemFileName, fileName)) {
					if (federatedAreaId == null || StringUtils.equalsIgnoreCase(itemFederatedAreaId, federatedAreaId)) {
						if (item.getFederatedAreaId() == null) {
							JobFlowInstance instance = getJobFlowInstance(item.getKey());
			
							if (instance != null) {
								list.add(instance);
							}
							else {
								list.add(item);
							}
						} else {
							list.add(item);
						}	
					}
				}
			}
		}
		
		if (!list.isEmpty()) {
			Collections.sort(list, new SortInstancebyFederatedArea());
		}
		
		return list;
	}	
	
	/**
	 * Loads the definition of every top-level cached instance before testing the default flag, so
	 * each evicted instance costs a database reload here.
	 */
	public List<JobFlowInstance> getDefaultJobFlowInstances() {
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		
		for (JobFlowInstance item : getJobFlowInstances()) {
			if (item.isSubFlow()) continue;
			
			JobFlowInstance instance = getJobFlowInstance(item.getKey());
	
			if ((instance != null) && instance.isDefaultInstance()) {
				list.add(instance);
			}
		}
		
		return list;
	}		
	
	@Deprecated
	public JobFlowInstance loadJobFlowInstance_v32(long instanceKey) {
		if (_dataAccessService == null) return null;
		
		return _dataAccessService.loadJobFlowInstance_v32(instanceKey);
	}
	
	@Deprecated
	public void deleteJobFlowInstance_v32(JobFlowInstance instance) {
		if (_dataAccessService == null) return;
		
		_dataAccessService.deleteJobFlowInstance_v32(instance);
	}

	/**
	 * Evicts definitions down to maxNoInstances loaded top-level instances while all computation
	 * servers are locked; the unlock is in finally, so it happens even if eviction throws. Returns
	 * the number evicted.
	 */
	public int resetJobFlowInstances(int maxNoInstances) {
		int n = 0;
		try {
			ComputationServerManager.getInstance().lockServers();
			n = doResetJobFlowInstances(maxNoInstances);
			
			if (n > 0) {
				Logger.info("Removed " + n + " jobflow instances from the cache!");
			}
		} finally {
			ComputationServerManager.getInstance().unlockServers();
		}
		
		return n;
	}

	public JobFlowInstance getJobFlowInstance(long instanceKey) {
		return getJobFlowInstance(instanceKey, true);
	}
	
	/**
	 * An empty definition id returns the live cache view itself, subflows included; otherwise a
	 * new list of instances whose definition id matches, ignoring case.
	 */
	public Collection<JobFlowInstance> getJobFlowInstances(String definitionId) {
		Collection<JobFlowInstance> instances = getJobFlowInstances();
		if (StringUtils.isEmpty(definitionId)) return instances;

		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		for (JobFlowInstance instance : instances) {
			String id = instance.getJobFlowDefinitionId();
			if (id.equalsIgnoreCase(definitionId)) {
				list.add(instance);
			}
		}
		
		return list;		
	}
	
	/**
	 * Each key is loaded with its definition; missing keys and load failures are logged and
	 * skipped, so the result can be shorter than the input.
	 */
	public List<JobFlowInstance> getJobFlowInstanceByIds(List<Long> instanceKeys) {
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();
		for (Long instanceKey : instanceKeys) {
			try {
				JobFlowInstance instance = this.getJobFlowInstance(instanceKey.longValue());
				if (instance != null) {
					list.add(instance);
				} else {
					Logger.warn("invalid instance key: " + instanceKey + " doesn't exist");
				}
			} catch (Exception e) {
				Logger.warn("instance with key: " + instanceKey + " can't be retrieved, possibly not owned");
			}
		}
		return list;
	}
	
	/**
	 * Returns null for key 0 or an uncached key; a root process key of 0 marks the instance as
	 * top-level, otherwise the root is fetched by that key.
	 */
	public JobFlowInstance getRootJobFlowInstance(long instanceKey) {
		if (instanceKey == 0L) return null;
		
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (instance == null) return null;
		
		if (instance.getRootProcessKey() == 0L) {
			return instance;
		} else { 
			return getJobFlowInstance(instance.getRootProcessKey());
		}
	}
	
	/**
	 * Depth of a subflow with the root at 1. It finds the entry whose instance key is
	 * subProcessKey and takes that instance's process key as its parent; a parent equal to the
	 * root gives 2, otherwise the parent's level is computed recursively and 1 added. For root R,
	 * child A and grandchild B, B gives 3. A key absent from subInstances gives 1; a 0 key gives
	 * 0.
	 */
	public int getSubFlowLevel(long subProcessKey, long rootProcessKey, List<SubFlowInstance> subInstances) {
		if (subProcessKey == 0L || rootProcessKey == 0L) return 0;
		if (subProcessKey == rootProcessKey) return 1;
		
		Map<Long, Integer> levelMap = new HashMap<Long, Integer>();
		levelMap.put(rootProcessKey, 1);
		
		int level = 1;
		for (SubFlowInstance subInstance : subInstances) {
			if (subInstance.getInstance().getKey() != subProcessKey) continue;
			
			if (levelMap.containsKey(subInstance.getInstance().getProcessKey())) {
				level++;
			} else {
				level = getSubFlowLevel(subInstance.getInstance().getProcessKey(), rootProcessKey, subInstances);
				level++;
			}
			break;
		}

		return level;
	}
	
	/**
	 * Blocks until the cache's lock for this key is held. When the cache has no lock for the key
	 * it only warns, so the caller proceeds unlocked and its matching unlock warns as well. Each
	 * call must be paired with unlockJobFlowInstance in a finally block.
	 */
	public void lockJobFlowInstance(long instanceKey) {
		Logger.trace("Locking job flow instance " + instanceKey + "...");
		
		Lock lock = _instancesCache.getLock(instanceKey);
		if (lock == null) {
			Logger.warn("Lock: Job flow instance " + instanceKey + " lock is null.");
			return;
		}
		
		lock.lock();
		Logger.trace("Locked job flow instance " + instanceKey + ".");
	}

	/**
	 * Releases the per-key lock. A LeaseExpiredException from the distributed lock is logged
	 * rather than thrown, so a finally block calling this does not replace an earlier exception
	 * with it.
	 */
	public void unlockJobFlowInstance(long instanceKey) {
		Logger.trace("Unlocking job flow instance " + instanceKey + "...");
		
		try {
			Lock lock = _instancesCache.getLock(instanceKey);
			if (lock == null) {
				Logger.warn("Unlock: Job flow instance " + instanceKey + " lock is null.");
				return;
			}
			
			lock.unlock();
		} catch (LeaseExpiredException e) {
			Logger.error(e.getMessage(), e);
		}
		
		Logger.trace("Unlocked job flow instance " + instanceKey + ".");
	}
	
	/**
	 * Locks the definition identified by this instance's computed definition id, creating and
	 * registering the lock record the first time; the record key is Math.abs of the id's hashCode.
	 */
	public void lockJobFlowDefinition(JobFlowInstance instance) {
		if (instance == null) return;
		
		String definitionId = extractJobFlowDefinitionId(instance);
		if (!_jobFlowDefinitionManager.hasJobFlowDefinitionLock(definitionId)) {
			JobFlowDefinitionLock lock = new JobFlowDefinitionLock(instance);
			lock.setId(definitionId);

			int key = Math.abs(definitionId.hashCode());
			lock.setKey(key);
			
			_jobFlowDefinitionManager.addJobFlowDefinitionLock(lock);
		}
		
		_jobFlowDefinitionManager.lockJobFlowDefinition(definitionId);
	}
	
	/**
	 * Releases the definition lock for the same computed id; no record is created on this path.
	 */
	public void unlockJobFlowDefinition(JobFlowInstance instance) {
		if (instance == null) return;
		String definitionId = extractJobFlowDefinitionId(instance);
		_jobFlowDefinitionManager.unlockJobFlowDefinition(definitionId);
	}
	
	/**
	 * Deletes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param userId the user id
	 */
	public void deleteJobFlowInstance(long instanceKey, String userId) throws GenericServerException {
		// Empty user ids are logged and ignored. The permission check runs while the instance lock
		// is held, and the delete then takes the same lock again.
		if (StringUtils.isEmpty(userId)) {
			Logger.error("User (null) cannot delete job flow instance " + instanceKey);
			return;
		}
		try {
			lockJobFlowInstance(instanceKey);

			canDeleteJobFlowInstance(instanceKey, userId);
			
			deleteJobFlowInstance(instanceKey, true);
		} finally {
			unlockJobFlowInstance(instanceKey);
		}
	}

	/**
	 * Deletes the specified job flow instance
	 * @param instanceKey the instance key
	 */
	public void deleteJobFlowInstance(long instanceKey) {
		deleteJobFlowInstance(instanceKey, true);
	}

	/**
	 * Deletes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param deleteDataFiles specifies whether to delete data files also
	 */
	void deleteJobFlowInstance(long instanceKey, boolean deleteDataFiles) {
		// Deletes an instance tree: notify JOBFLOW_DELETING, delete child subflow instances
		// recursively, drop the cache entry, delete instance data files when asked, delete the
		// database rows, then notify JOBFLOW_DELETED. An instance that cannot be loaded is
		// tolerated: only the cache entry, the data files and the DELETED event are handled for
		// it.
		Logger.info("--> Deleting job flow instance " + instanceKey);
		try {
			lockJobFlowInstance(instanceKey);
			
			JobFlowInstance instance = null;
			try {
				instance = getJobFlowInstance(instanceKey);
			}
			catch(Exception ex) {
				// The instance may already be gone; handled below
			}
			
			if (instance == null)  {
				Logger.warn("Instance " + instanceKey + " was deleted ! Performing additional cleanup...");
			}
			
			if (instance != null) {
				// Clean cached data
				IrmWebdavServlet.getInstance().cleanupCachedDataMap(instance);
			}
			
			//
			// Notify subscribers before deleting jobflow instance
			//
			if (instance != null) {
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DELETING", null, Long.toString(instanceKey));
			}

			//
			// Delete sub flow instances
			//
			if (instance != null) {
				List<SubFlowInstance> items = instance.getSubFlowInstances();
				for (SubFlowInstance item : items) {
					// Only direct subflows are visited here; each recursive call deletes its own
					// children. Entries without an instance key (0 or less) are skipped.
					if (item.getInstanceKey() > 0) {
						deleteJobFlowInstance(item.getInstanceKey(), deleteDataFiles);
					}
				}
			}

			// Remove instance from memory cache
			doRemoveJobFlowInstance(instanceKey);
			
			//
			// Delete instance data files
			//
			if (deleteDataFiles) {
				ComputationServerEngine.getInstance().getFileVersionService().deleteJobflowInstanceData(instanceKey);
			}
			
			if (instance != null) {
				//
				// Delete instance from the database
				//				
				deleteJobFlowInstanceDB(instance);
				instance.setJobFlowDefinitionLoaded(false);
			}

			//
			// Notify subscribers after deleting jobflow instance
			//
		    ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DELETED", null, Long.toString(instanceKey));

		} finally {
			unlockJobFlowInstance(instanceKey);
		}
		Logger.info("<-- Deleted job flow instance " + instanceKey);
	}
	
	/**
	 * Deletes comma-separated keys one at a time, data files included, yielding the thread between
	 * deletions. Empty pieces, as in "1,,2", are skipped; a non-numeric piece throws
	 * NumberFormatException and leaves the earlier keys deleted.
	 */
	public void deleteJobFlowInstances(String instanceKeys) {
		if (!StringUtils.isNotEmpty(instanceKeys)) return;
		Logger.debug("--> Deleting jobflow instances: " + instanceKeys);
		
		int n = 0;
		String[] items = instanceKeys.split(",");
		for (String item : items) {
			if (StringUtils.isNotEmpty(item)) {
				long instanceKey = Long.parseLong(item);
				deleteJobFlowInstance(instanceKey, true);
				n++;
				Thread.yield();
			}
		}
		
		Logger.debug("<-- Deleted jobflow instances: " + n);
	}
	
	/**
	 * Deletes the user's own instances of one definition. Candidates come from
	 * getJobFlowInstancesInfo, so they are already top-level, non-default and accessible; those
	 * PUBLISHING, PUBLISHED or RUNNING are kept and counted, and any such count throws after the
	 * others are deleted. The return value is the candidate count, kept ones included. With a null
	 * userId the candidate list is empty.
	 */
	public int deleteJobFlowInstances(String definitionid, String userId) {
		if (!StringUtils.isNotEmpty(definitionid)) return 0;
		Logger.debug("Deleting jobflow instances of " + definitionid);
		
		int noErrors = 0;
		List<JobFlowInstanceInfo> items = getJobFlowInstancesInfo(0, definitionid, userId, null);
		
		// Collect all instances to delete & call the delimited version
		// of the delete procedure.

		String instanceKeys = null;
		for (JobFlowInstanceInfo item : items) {
			if (item == null) continue;

			// If the user id is specified then only delete their own instances
			if ((userId != null) && !StringUtils.equalsIgnoreCase(userId, item.getCreatedBy())) {
				continue;
			}
			// Info objects carry the status as an ordinal, hence the comparison against ordinal().
			if ((item.getStatus() != JobFlowStatus.PUBLISHING.ordinal()) &&
				(item.getStatus() != JobFlowStatus.PUBLISHED.ordinal()) &&
				(item.getStatus() != JobFlowStatus.RUNNING.ordinal())) {
				if (instanceKeys == null) {
					instanceKeys = "" + item.getKey();
				}
				else {
					instanceKeys += ("," + item.getKey());
				}
			}
			else {
				Logger.error("Cannot delete " + item.getName() + " that has status (" + item.getStatus() + ") !");
				noErrors++;
			}
		}
		
		// Call the delimited version to delete all the instances
		deleteJobFlowInstances(instanceKeys);
		
		if (noErrors > 0) {
			throw new RuntimeException("Cannot delete all instances for this definition. " + noErrors + " instances were not deleted !");
		}
		
		return items.size();
	}
	
	/**
	 * Removes a default instance: direct subflows are deleted without their data files, while this
	 * instance's data files and database rows are deleted. No permission check runs and no event
	 * is sent for this instance itself. Null or non-default instances return false untouched.
	 */
	public boolean deleteDefaultJobFlowInstance(JobFlowInstance instance) {
		if (instance == null) {
			Logger.warn("Cannot delete null instance !");
			return false;
		}
		if (!instance.isDefaultInstance()) {
			Logger.warn("Cannot delete non-default instance !");
			return false;
		}
		
		Logger.info("--> Deleting default job flow instance: " + instance);
		long instanceKey = instance.getKey();
		try {
			lockJobFlowInstance(instanceKey);

			List<SubFlowInstance> items = instance.getSubFlowInstances();
			for (SubFlowInstance item : items) {
				if (item.getInstanceKey() > 0) {
					deleteJobFlowInstance(item.getInstanceKey(), false);
				}
			}

			doRemoveJobFlowInstance(instanceKey);
			ComputationServerEngine.getInstance().getFileVersionService().deleteJobflowInstanceData(instanceKey);
			deleteJobFlowInstanceDB(instance);
			
		} finally {
			unlockJobFlowInstance(instanceKey);
		}
		Logger.info("<-- Deleted default job flow instance " + instanceKey);
		return true;
	}
	
	/**
	 * Deletes all job flow instances
	 */
	public void deleteAllJobFlowInstances() {
		// Wipes all instances under the whole-cache lock: database rows first, then all instance
		// data files, then the configuration manager's system option map, then the cache. The
		// logged count is the cache size before deletion.
		Logger.debug("--> Deleting all jobflow instances...");
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		int n = 0;		
		try {
			lockJobFlowInstances();

			n = _instancesCache.size();
			
			if (_dataAccessService != null) {
				_dataAccessService.deleteAllJobFlowInstances();
			}
			fileService.deleteAllJobflowInstanceData();
			
			if (_dataAccessService != null) {
				_jobflowConfigurationManager.setDataAccessService(_dataAccessService);
				_jobflowConfigurationManager.clearSystemOptionMap();
			}
			_instancesCache.clear();			
		} finally {
			unlockJobFlowInstances();
		}
		Logger.debug("<-- Deleted all jobflow instances: " + n);
	}
	
	
	/**
	 * Updates the job flow visibility
	 * @param instanceKey the instance key
	 * @param visiblity the desired visibility
	 * @param userId the user id
	 */
	public void updateJobFlowInstanceVisibility(long instanceKey, JobFlowInstance.Visibility visiblity, String userId) throws GenericServerException {
		// Changes visibility after canUpdateJobFlowInstance (creator only, not published). Making
		// public is refused with error 114 when the instance uses the current user's personal
		// area. The change is cached, saved as instance-only (no subflows, tasks or data), and
		// announced as JOBFLOW_UN_SHARED or JOBFLOW_SHARED.
		if (StringUtils.isEmpty(userId)) {
			Logger.error("Invalid user (null) !");
			return;
		}
		
		JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
		
		// Check if the access is allowed
		canUpdateJobFlowInstance(instanceKey, userId);
		
		if (visiblity == JobFlowInstance.Visibility.PUBLIC && isInUserFederatedArea(instance)) {
			Message message = getApiErrorMessage(114);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
	
		try {
			lockJobFlowInstance(instanceKey);
			instance.setVisibility(visiblity);
			
			doPutJobFlowInstance(instance, true);
			saveJobFlowInstance(instance, true, false, false, false);
			
			Logger.info(userId + " changed " + instance + " visibility to " + visiblity );
			
			String event = null;
			if (instance.isPrivate()) {
				event = "JOBFLOW_UN_SHARED";
			} else if (instance.isPublic()) {
				event = "JOBFLOW_SHARED";
			}
			if (event != null) {
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event, null, Long.toString(instance.getKey()));
			}
		} finally {
			unlockJobFlowInstance(instanceKey);
		}		
	}
	
	/**
	 * Updates the job flow instance owner
	 * @param jobflowInstanceIds - job flow ids to update owner on
	 * @param newOwnerId - User id of the new owner
	 * @param unchangedIds - List was used so we can tell which ones were not updated and why
	 */
	public void updateJobFlowInstanceOwner(List<Long> jobflowInstanceIds, String newOwnerId, List<Long> unchangedIds) {
		// Reassigns owners. Instances using any user's personal area are never changed and are
		// reported unchanged unless the new owner already owns them. Others change when the owner
		// differs and they are not published, together with every nested subflow instance,
		// followed by the pooling service notice and a save. One JOBFLOW_OWNER_CHANGED event lists
		// all changed keys, e.g. "[12, 15]".
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		DataObjectPoolingService dataObjectPoolingService = ComputationServerEngine.getInstance().getDataObjectPoolingService();
		Set<String> personalFAIdsUppercase = fileService.getUserIdSetWithFederatedAreaUppercase();
		List<Long> ownerChangedIds = new ArrayList<Long>(jobflowInstanceIds.size());

		for (Long instanceKey : jobflowInstanceIds) { 
			JobFlowInstance instance = getJobFlowInstance(instanceKey.longValue());
			if (hasPersonalFAArtifacts(personalFAIdsUppercase, instance)) {
				if (!newOwnerId.equalsIgnoreCase(instance.getCreatedBy())) {
					unchangedIds.add(instanceKey);
				}
				continue;
			}

			if (instance != null && !newOwnerId.equalsIgnoreCase(instance.getCreatedBy()) 
					&& instance.getStatus().ordinal() != JobFlowStatus.PUBLISHED.ordinal()) {
				instance.setCreatedBy(newOwnerId);
				Logger.debug("Updated owner for job flow instance: " + instance.getKey());
				List<SubFlowInstance> subInstanceList = instance.getAllSubFlowInstances();
				for (SubFlowInstance subInstance : subInstanceList) {
					JobFlowInstance sInstance = subInstance.getInstance();
					if (sInstance != null) {
						sInstance.setCreatedBy(newOwnerId);
						Logger.debug("Updated owner for sub flow instance: " + sInstance.getKey());
					}
				}
				dataObjectPoolingService.jobflowInstanceOwnerChanged(instance);
				_dataAccessService.saveJobFlowInstance(instance);
				ownerChangedIds.add(instanceKey);
			}
			// Anything still not owned by the new owner after this pass, such as a published
			// instance, is reported unchanged.
			if (!newOwnerId.equalsIgnoreCase(instance.getCreatedBy())) {
				unchangedIds.add(instanceKey);
			}
		}
		if ( ownerChangedIds.size() > 0) {
			ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_OWNER_CHANGED", null, ownerChangedIds.toString());
		}
	}

	/**
	 * Updates the job flow instance status
	 * @param instance the instance details
	 * @param status the job flow status
	 */
	public void updateJobFlowInstanceStatus(JobFlowInstance instance, JobFlowStatus status) {
		updateJobFlowInstanceStatus(instance, status, true);
	}	

	/**
	 * Updates job flow instances status
	 * @param instanceKeys the instance keys
	 * @param newStatus new status
	 * @param excludeStatus set of excluded status
	 * @param updateSubFlows update sub flows flag
	 */
	public void updateJobFlowInstancesStatus(Collection<Long> instanceKeys, JobFlowStatus newStatus, Collection<JobFlowStatus> excludeStatus, boolean updateSubFlows) {
		// Bulk status change on cached instances without loading definitions. Instances in an
		// excluded status are left alone; the rest get the new status in memory, and with
		// updateSubFlows their direct subflow keys are collected too, though those instances are
		// not changed in memory. All collected keys are written in one call under the whole-cache
		// lock. excludeStatus is iterated, so it must not be null.
		if((instanceKeys == null) || (instanceKeys.size() == 0)) { return; }
		
		Set<Long> keys = new HashSet<Long>();
		for(long instanceKey : instanceKeys) {
		    JobFlowInstance instance = doGetJobFlowInstance(instanceKey);
		    if(instance == null) { continue; }
		    try {
				lockJobFlowInstance(instanceKey);
			    boolean found = false;
			    for (JobFlowStatus exStatus : excludeStatus) {
			    	if (instance.getStatus() == exStatus) {
				    	found = true;
				    	break;
			    	}
			    }
			    if (!found) {
			    	instance.setStatus(newStatus);
					keys.add(instanceKey);
					if (updateSubFlows) {
				    	// Update sub flow status also
						List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
						for (SubFlowInstance subFlow : subFlows) {
						    keys.add(subFlow.getInstanceKey());
						}
					}
			    }
		    } finally {
				unlockJobFlowInstance(instanceKey);
		    }
		}
	    
		if (keys.size() > 0) {
			try {
				lockJobFlowInstances();
				_dataAccessService.saveJobFlowStatus(keys, newStatus);
			} finally {
				unlockJobFlowInstances();
			}	
		}
	}	
	
	/**
	 * Updates the specified task status
	 * @param instance the job flow instance
	 * @param taskKey the task key
	 * @param status the desired status
	 */
	public void updateTaskStatus(JobFlowInstance instance, long taskKey, ExecutionStatus status) {
		updateTaskStatus(instance, taskKey, status, true);
	}

	/**
	 * Updates the specified sub flow status
	 * @param instance the job flow instance
	 * @param subFlowKey the sub flow key
	 * @param status the desired status
	 */
	public void updateSubFlowStatus(JobFlowInstance instance, long subFlowKey, JobFlowStatus status) {
		updateSubFlowStatus(instance, subFlowKey, status, true);
	}
	
	/**
	 * Publishes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param comments the comments
	 * @param userId the publishing user id
	 * @return returns the instance details
	 */
	public JobFlowInstanceInfo publishJobFlowInstanceEx(long instanceKey, String comments, String userId) {
		// Asynchronous publish. Under the instance lock it checks publish permission and the
		// personal-area rule, returns the current state if already publishing or published,
		// requires COMPLETED_SUCCESS (error 105), makes a private instance public and caches
		// PUBLISHING. After unlocking it starts a JobFlowInstancePublisher thread and returns at
		// once, with PUBLISHING in the info.
		validate(userId, "Invalid user id !");
		
		JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
		JobFlowInstanceInfo info = null;
		
		JobFlowStatus oldStatus = JobFlowStatus.UNKNOWN;
		
		try {
			lockJobFlowInstance(instanceKey);
			canPublishJobFlowInstance(instance, userId);
			
			if (isInUserFederatedArea(instance)) {
				throw new GenericServerException(114, "Cannot publish an instance dependent on personal FA !");
			}

			if (instance.getStatus() == JobFlowStatus.PUBLISHING|| instance.getStatus() == JobFlowStatus.PUBLISHED) {
		    	Logger.debug("job flow instance " + instance.getName() + " is already " + instance.getStatus());
		    	info = new JobFlowInstanceInfo();
		    	info.copyFrom(instance);
		    	// The early return still passes through finally, so the lock is released.
		    	return info;
			} else if (instance.getStatus() != JobFlowStatus.COMPLETED_SUCCESS) {
				Message message = getApiErrorMessage(105);		
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			
	    	// Make the instance public if it is private before publishing it
	    	if (instance.getVisibility() == JobFlowInstance.Visibility.PRIVATE) {
				Logger.info("Making job flow instance " + instance.getName() + " public prior to publishing.");
	    		instance.setVisibility(JobFlowInstance.Visibility.PUBLIC);
	    	}
			
	    	// The status before PUBLISHING, always COMPLETED_SUCCESS at this point, is handed to
	    	// the publisher thread.
	    	oldStatus = instance.getStatus();
			instance.setStatus(JobFlowStatus.PUBLISHING);
			doPutJobFlowInstance(instance, true);		    	
		} finally {
			unlockJobFlowInstance(instanceKey);
		}

		info = new JobFlowInstanceInfo();
		info.copyFrom(instance);

		JobFlowInstancePublisher runnable = new JobFlowInstancePublisher(instance, comments, userId, oldStatus);
		String name = ClassUtils.getShortCanonicalName(JobFlowInstancePublisher.class) + "-" + instance.getKey();
		Thread thread = new Thread(runnable);
		thread.setName(name);
		thread.start();

		return info;
	}
	
	/**
	 * Publishes the specified job flow instance
	 * @param instanceKey the instance key
	 * @param comments the comments
	 * @param userId the publishing user id
	 * @return returns the instance details
	 */
	public JobFlowInstanceInfo publishJobFlowInstance(long instanceKey, String comments, String userId) {
		// Same checks and PUBLISHING transition as publishJobFlowInstanceEx, but the copy and save
		// run on the calling thread in doPublishInstance, and its final info is returned.
		validate(userId, "Invalid user id !");
		
		JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
		JobFlowInstanceInfo info = null;
		
		JobFlowStatus oldStatus = JobFlowStatus.UNKNOWN;
		
		try {
			lockJobFlowInstance(instanceKey);
			canPublishJobFlowInstance(instance, userId);
			
			if (isInUserFederatedArea(instance)) {
				throw new GenericServerException(114, "Cannot publish an instance dependent on personal FA !");
			}

			if (instance.getStatus() == JobFlowStatus.PUBLISHING|| instance.getStatus() == JobFlowStatus.PUBLISHED) {
		    	Logger.debug("job flow instance " + instance.getName() + " is already " + instance.getStatus());
		    	info = new JobFlowInstanceInfo();
		    	info.copyFrom(instance);
		    	return info;
			} else if (instance.getStatus() != JobFlowStatus.COMPLETED_SUCCESS) {
				Message message = getApiErrorMessage(105);		
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			
	    	// Make the instance public if it is private before publishing it
	    	if (instance.getVisibility() == JobFlowInstance.Visibility.PRIVATE) {
				Logger.info("Making job flow instance " + instance.getName() + " public prior to publishing.");
	    		instance.setVisibility(JobFlowInstance.Visibility.PUBLIC);
	    	}
			
	    	oldStatus = instance.getStatus();
			instance.setStatus(JobFlowStatus.PUBLISHING);
			doPutJobFlowInstance(instance, true);		    	
		} finally {
			unlockJobFlowInstance(instanceKey);
		}
		
		info = doPublishInstance(instance, comments, userId);	
		return info;
	}
	
	/**
	 * Accepts every event without acting on it.
	 */
	@Override
	public boolean onNotify(SubscriberEvent event) {
		boolean ok = true;
		return ok;
	}
	
	/**
	 * Publishes the specified job flow instance
	 * @param instance the instance details
	 * @param comments the publish comments
	 * @param userId the user id
	 * @return returns the job flow instance
	 */
	JobFlowInstanceInfo doPublishInstance(JobFlowInstance instance, String comments, String userId) {
		// Publishes synchronously: copies the instance's static inputs under its own path and
		// points the nodes there, rewrites input URLs for the copied data, sends
		// JOBFLOW_PRE_PUBLISHED, records publisher and comments, sets PUBLISHED and saves instance
		// and data. Any failure after the copy leaves PUBLISH_ERROR. JOBFLOW_PUBLISHED is sent
		// only on success, after the lock is released, and its handler errors are only logged.
		validate(instance);

		JobFlowInstanceInfo info = null;
		long instanceKey = instance.getKey();
		
		// Copy file(s) to FA
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		String destination = fileService.getJobFlowInstancePath(instance);
		
		try {
			// The copy reports per-file failures as a count rather than throwing, so only
			// exceptions reach this catch; it sets PUBLISH_ERROR without re-caching or saving and
			// rethrows the cause wrapped.
			copyJobFlowInstanceInputData(instance, destination, true);	
		} catch (Exception e) {
			try {
				lockJobFlowInstance(instanceKey);
				instance.setStatus(JobFlowStatus.PUBLISH_ERROR);
			} catch (Exception e1) {
				Logger.error(e1.getMessage(), e1);
			} finally {
				unlockJobFlowInstance(instanceKey);
			}
			throw new RuntimeException(e);
		}
			
		try {
			lockJobFlowInstance(instanceKey);
			
			//
			// Update data paths on sub flows
			//
			List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
			for (SubFlowInstance subFlow : subFlows) {
				Set<SubProcessData> input = subFlow.getInputData();
				for (SubProcessData item : input) {
					String path = item.getPath();
					if (StringUtils.isNotEmpty(path) && path.startsWith(destination)) {
						String partialPath = path.replace(destination, "");
						String url = new StringBuilder().append(fileService.getUrlPrefix())
								.append('/').append("pa")
								.append('/').append(partialPath).toString();
						item.setUrl(url);
					}
				}
			}

			//
			// Update data paths for Tasks list
			//
			List<JobFlowTask> tasks = instance.getAllTasks();
			for(JobFlowTask task : tasks){
    			Set<TaskData> items = task.getInputData();
    			for (TaskData item : items) {
    				String path = item.getPath();
    				// Task inputs under the destination get "<prefix>/pa/data/<instanceKey>" plus
    				// the rest of their path: with destination "/pub/12" and path
    				// "/pub/12/landing_area/r", the URL ends "/pa/data/12/landing_area/r".
    				if (StringUtils.isNotEmpty(path) && path.startsWith(destination)) {
						String partialPath = path.replace(destination, "");
						String url = new StringBuilder().append(fileService.getUrlPrefix())
								.append('/').append("pa").append('/') .append("data").append('/').append(instanceKey).append(partialPath).toString();
						item.setUrl(url);
    				}
    			}
			}
			
			// Prepublish Notification ----
			try {
				// A failing handler aborts the publish: the exception is rethrown and finally
				// turns the status into PUBLISH_ERROR.
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_PRE_PUBLISHED", null, Long.toString(instance.getKey()));
			} catch (Exception e) {
				Logger.error("Handlers of event JOBFLOW_PRE_PUBLISHED caused an exception");
				Logger.error(e.getMessage(), e);
 				throw e;
			}

			// Update instance(s)
			AuditInfo publishInfo = new AuditInfo();
			publishInfo.setCreateDate(new Date());
			publishInfo.setCreatedBy(userId);
			publishInfo.setNotes(comments);
			instance.setPublishInfo(publishInfo);
			instance.setStatus(JobFlowStatus.PUBLISHED);

			Logger.info(userId + " published " + instance);
			// Saves instance rows and data, not subflows or tasks, then refreshes the cache entry.
			saveJobFlowInstance(instance, true, false, false, true);
			doPutJobFlowInstance(instance, true);

	    	info = new JobFlowInstanceInfo();
    		info.copyFrom(instance);
	    	updateUserActions(info, userId);			

		} finally {
			// Any status other than PUBLISHED here means an exception escaped the block above, so
			// the instance is cached as PUBLISH_ERROR before unlocking.
			if (instance.getStatus() != JobFlowStatus.PUBLISHED) {
				instance.setStatus(JobFlowStatus.PUBLISH_ERROR);
				doPutJobFlowInstance(instance, true);
				unlockJobFlowInstance(instanceKey);				
			} else {
				unlockJobFlowInstance(instanceKey);
				// --- Postpublish Notification ----
				try {
					ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_PUBLISHED", null, Long.toString(instance.getKey()));
				} catch (Exception e) {
					Logger.error("Handlers of event JOBFLOW_PUBLISHED caused an exception");
					Logger.error(e.getMessage(), e);
				}
			}
		}

		return info;
	}
  
  /**
   * Updates job flow instance information
   * @param instanceInfo
   * @param userName
   * @return
   * @throws GenericServerException 
   */
  public JobFlowInstanceInfo saveJobFlowInstance(final JobFlowInstanceInfo instanceInfo, final String userName, final List<Boolean> shouldReRunList) {
    // User must have rights to modify instance permissions before the following
    // assignments
    canUpdateJobFlowInstance(instanceInfo.getKey(), userName);

    // Client update of an existing instance. Only the creator may do it (canUpdateJobFlowInstance
    // above), and a missing creator in the info defaults to the caller. Modified configurable
    // inputs are saved and library references re-resolved; if any input was saved and the info has
    // auto-run on, a true is appended to shouldReRunList. Field changes then go through
    // saveJobFlowInstanceInfo.
    if (instanceInfo.getCreatedBy() == null)
      instanceInfo.setCreatedBy(userName);
    
    // Check and see if JobFlow instance name already exists
    if(instanceNameExists(instanceInfo) > 1 ){
      // Reached when more than one cached instance of this owner has the name; a single match is
      // accepted because the instance being saved matches itself when its name is unchanged.
      Message message = getApiErrorMessage(100, instanceInfo.getName());
      throw new GenericServerException(message.getKey(), message.getValue());
    }
    
    JobFlowInstance instance = this.getJobFlowInstanceEx(instanceInfo.getKey());
    
    // Save config inputs if any have been changed
    int n = this.saveConfigInputs(instanceInfo.getConfigurableInputs(), instance, false);
    
    // If some config inputs are copied, update them and the dependencies to the moved data
    this.resolveJobFlowDataLibrefs(instance, instanceInfo.getConfigurableInputs());
       
    //If user made changes to job flow we should re-run it - mid layer will re-run the Job Flow
    if(n > 0 && instanceInfo.isAutoRun()){
        shouldReRunList.add(Boolean.valueOf(true));
    }

    return saveJobFlowInstanceInfo(instanceInfo, userName, shouldReRunList);
  }
  
  /**
   * Updates and persist job flow instance information
   * @param instanceInfo
   * @param userId
   */
  private JobFlowInstanceInfo saveJobFlowInstanceInfo(final JobFlowInstanceInfo instanceInfo, final String userId, final List<Boolean> shouldReRunList) {
    
    // Copies name, description, auto-run, debug and always-execute from the info to the cached
    // instance and, when anything changed, writes key, debug, auto-run, name and description to
    // the database in one call. Name and description compare ignoring case, so a change of case
    // alone is not applied. Reruns are requested when auto-run turns on, or when debug changes on
    // an auto-run instance; JOBFLOW_DEBUG_CHANGED is sent before the write.
    boolean shouldUpdateInDB = false; 
    
    if(null == shouldReRunList)
    {
      throw new IllegalArgumentException("Boolean input array shouldReRunList didn't initialize.");
    }
    
    // Sanity
    validate(instanceInfo, JobFlowInstanceInfo.class);
 
    // Need data access continue
    if (_dataAccessService == null) {
      throw new RuntimeException("Data access service is null. Cannot save instance !");
    }

    final JobFlowInstance instance = this.getJobFlowInstance(instanceInfo.getKey());
    if (null == instance) {
      throw new RuntimeException("Failed to find job flow instance given JobFlowInstanceInfo object - " + instanceInfo);
    }else{
      if (!StringUtils.equalsIgnoreCase(instance.getName(), instanceInfo.getName())) {
        instance.setName(instanceInfo.getName());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with new name as (" 
            + instance.getName() + ")");
      }// Name Comparison block
      
      if (!StringUtils.equalsIgnoreCase(instance.getDescription(), instanceInfo.getDescription())) {
        instance.setDescription(instanceInfo.getDescription());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with new description as (" 
            + instance.getDescription() + ")");
      } // Description Comparison block
      
      if (instance.isAutoRun() != instanceInfo.isAutoRun()) {
      	boolean oldMode = instance.isAutoRun();
        instance.setAutoRun(instanceInfo.isAutoRun());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with autoRun mode set as (" 
            + instance.isAutoRun() + ")");
        
        if(!oldMode && instance.isAutoRun())  {      	
          shouldReRunList.add(Boolean.valueOf(true));
        }
      } // Run Mode Comparison block
      
      // Debug Mode block for comparison
      if (instance.isDebug() != instanceInfo.isDebug()) {
        instance.setDebug(instanceInfo.isDebug());
        shouldUpdateInDB = true;
        Logger.debug("saveJobFlowInstanceInfo: Update JobFlowInstance (" + instance + ") with debug mode set as (" 
            + instance.isDebug() + ")");
        //notify the subscribers that the debug mode of this instance has changed
        ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DEBUG_CHANGED", null, Long.toString(instance.getKey()));
        
        if(instance.isAutoRun())  {
          shouldReRunList.add(Boolean.valueOf(true));
        }
      } // Debug Mode block for comparison
      
      if (instance.isAlwaysExecute() != instanceInfo.isAlwaysExecute()) {
        instance.setAlwaysExecute(instanceInfo.isAlwaysExecute());
        shouldUpdateInDB = true;
      }
      
      if(shouldUpdateInDB){
        _dataAccessService.saveJobFlowInstanceInfo(instance.getKey(), instance.isDebug(), 
            instance.isAutoRun(), instance.getName(), instance.getDescription());  
      }

    } // Data Access Block
    
    return instanceInfo;
  }
  
  /**
   * Check if user can modify a job flow instance
   * 
   * @param instanceKey
   * @param userName
   * @throws GenericServerException
   */
  public void canUpdateJobFlowInstance(long instanceKey, final String userName) throws GenericServerException {
    // Make sure instance exists
    final JobFlowInstance instance = this.getJobFlowInstanceEx(instanceKey);

    // Throws unless the instance exists, the user is known, the instance is not PUBLISHED (error
    // 102) and the user is its creator by exact, case-sensitive match (error 102). The status and
    // creator checks run under the instance lock.
    final UserInfo info = UserManager.getInstance().getUser(userName);
    validate(info, UserInfo.class);

    try {
      this.lockJobFlowInstance(instanceKey);

      if (instance.getStatus() == JobFlowStatus.PUBLISHED) {
        final String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedPublished.txt");
        throw new GenericServerException(102, message);
      }

      final boolean isAuthor = userName.equals(instance.getCreatedBy());
      if (!isAuthor) {
        final String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedPrivate");
        throw new GenericServerException(102, message);
      }

    } finally {
      this.unlockJobFlowInstance(instanceKey);
    }
  }
  
  /**
   * Re-resolves library references for the whole instance, under its lock, only when at least one
   * configurable input is marked modified; the resolved instance then replaces the cache entry.
   */
  private void resolveJobFlowDataLibrefs(JobFlowInstance instance, List<ConfigDataDefinition> configInputs) {
    if(configInputs == null) {
      return;
    }
    
    boolean hasModifiedInput = false;
    
    for(ConfigDataDefinition input : configInputs) {
      if(input.isModified()) {
        hasModifiedInput = true;
        break;
      }
    }
    
    if(hasModifiedInput) {
      FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
      
      try {
        this.lockJobFlowInstance(instance.getKey());
        fileService.resolveJobFlowDataLibrefs(instance, this.resolvedLibRefs);      
        this.doPutJobFlowInstance(instance, true);
      }
      finally {
        this.unlockJobFlowInstance(instance.getKey());
      }
    }
  }
    
  /**
   * Checks if a job flow instance (specified by key) can be deleted
   * 
   * @param instanceKey
   * @param userId
   * @throws GenericServerException
   */
  public void canDeleteJobFlowInstance(long instanceKey, final String userId) throws GenericServerException {
    // Make sure job flow instance exists
    JobFlowInstance instance = null;
    // Throws when the user may not delete the instance; a missing or unloadable instance passes. A
    // PUBLISHED instance first needs publish and delete permission on its entity. Then the
    // creator, ignoring case, passes, as does a user with entity access and delete permission for
    // the role; anyone else gets error 101. A RUNNING instance is refused even for permitted
    // users.
    try {
      instance = this.getJobFlowInstance(instanceKey);
    }
    catch(Exception e) {
      // job flow instance does not exist
    }
    
    // If job flow instance does not exist, access is allowed.
    if(instance == null)
      return;
    
    final UserInfo info = UserManager.getInstance().getUser(userId);
    validate(info, UserInfo.class);

    String entityId = instance.getEntityId();

    BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();

    try {
      this.lockJobFlowInstance(instanceKey);

      if(instance.getStatus() == JobFlowStatus.PUBLISHED) {
        this.canDeletePublishedJobFlowInstance(instance, userId);
      }
      boolean ok = false;
      ok = userId.equalsIgnoreCase(instance.getCreatedBy());
      if (!ok) {
        ok = (entityService.hasEntityAccess(userId, entityId) != null);
        if (ok) {
          ok = entityService.hasEntityAccessDelete(userId,entityId,instance.getEntityRoleId());
        }
      }

      if (!ok) {
        Message msg = getApiErrorMessage(101);
        throw new GenericServerException(msg.getKey(), msg.getValue());
      }
      
      if(instance.getStatus() == JobFlowStatus.RUNNING)
        throw new RuntimeException("Cannot delete a running jobflow instance: " + instance.getName());
      
    }
    finally {
      this.unlockJobFlowInstance(instanceKey);
    }
  }
  
  
  /**
   * Finds the top-level job flow instances of the given user with the specified name, defined by the
   * specified job flow definition file, and matching category, base date, configuration set, entity
   * and (if given) entity role
   * 
   * @param username
   * @param instanceName
   * @param definitionFileName
   * @param categoryId
   * @return
   */
  public List<JobFlowInstance> findJobFlowInstance(String username, String instanceName, String definitionFileName,
      String categoryId, String baseDate, String configSetId, String entityId,
      String entityRoleId, String federatedAreaId) {

    // Finds the user's top-level instances by exact criteria, strings compared ignoring case and
    // the category by key: name, definition file, base date, category, configuration set, entity,
    // and the role only when entityRoleId is given. Any other null criterion, or a category
    // unknown in that area, gives an empty list.
    Logger.debug("--> findJobFlowInstance: " + instanceName + "," + definitionFileName + ", " + categoryId + ", " + baseDate
        + ", " + configSetId + ", " + entityId + ", " + entityRoleId + ", " + federatedAreaId);

    List<JobFlowInstance> matchedInstances = new ArrayList<JobFlowInstance>();

    if (instanceName == null ||
        definitionFileName == null ||
        categoryId == null ||
        baseDate == null ||
        configSetId == null ||
        entityId == null ||
        federatedAreaId == null) {

      Logger.debug("<-- findJobFlowInstance: no job flows found matching input criteria !");
      return matchedInstances;
    }

    final JobFlowCategory category = this.getJobFlowCategory(federatedAreaId, categoryId);
    if (category == null) {
      Logger.warn("<-- findJobFlowInstance: Cannot find instance since can't find category: " + categoryId);
      return matchedInstances;
    }

    JobFlowInstance instance = null;

    final Collection<JobFlowInstance> instances = this.getJobFlowInstances();
   
    for (JobFlowInstance value : instances) { 
      
      if (value.getCreatedBy().equalsIgnoreCase(username)){
        if (value.isSubFlow())
          continue;
        if (instanceName.equalsIgnoreCase(value.getName())) {
          instance = value;
          Logger.debug("    findJobFlowInstance: found name = " + instanceName);
          if (definitionFileName.equalsIgnoreCase(instance.getJobFlowDefinitionFile())) {
            Logger.debug("    findJobFlowInstance: definitionFileName = " + definitionFileName);

            if (baseDate.equalsIgnoreCase(instance.getBaseDate())) {
              Logger.debug("    findJobFlowInstance: baseDate = " + baseDate);

              if (category.getKey() == instance.getCategoryKey()) {
                Logger.debug("    findJobFlowInstance: categoryId = " + categoryId + " -- (key=" + instance.getCategoryKey()
                    + ")");

                if (configSetId.equalsIgnoreCase(instance.getConfigSetId())) {
                  Logger.debug("    findJobFlowInstance: configSetId = " + configSetId);

                  if (entityId.equalsIgnoreCase(instance.getEntityId())) {
                    Logger.debug("    findJobFlowInstance: entityId = " + entityId);

                    if (entityRoleId != null) {
                      if (entityRoleId.equalsIgnoreCase(instance.getEntityRoleId())) {
                        Logger.debug("    findJobFlowInstance: entityRoleId = " + entityRoleId + " -- ***");
                        matchedInstances.add(instance);
                      }
                    } else {
                      matchedInstances.add(instance);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    Logger.debug("<-- findJobFlowInstance: " + matchedInstances);
    
    return matchedInstances;
  }

  /**
   * Replaces the definition name with the area's message for the definition file in the given
   * locale (JVM default when null), when such a message exists; an unknown area leaves the info
   * unchanged.
   */
  public JobFlowInstanceInfo updateJobFlowDefinitionName(JobFlowInstanceInfo info, Locale locale) {
    if (info == null) {
      return null;
    }

    final FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

    Locale theLocale = locale;
    if (theLocale == null) {
      theLocale = Locale.getDefault();
    }

    FederatedArea fa = fileService.getFederatedArea(info.getFederatedAreaId());
    if (fa != null) {
      JobFlowArea area = fa.getJobFlowArea();
      String name = area.getMessage(info.getJobFlowDefinitionFile(), theLocale);
      if (StringUtils.isNotEmpty(name)) {
        info.setJobFlowDefinitionName(name);
      }
    }

    return info;
  }
  
  /**
   * Return a list of jobflow definition information.
   * 
   * @param federatedArea
   * @param categoryId
   * @param locale
   * @param sort
   * @return a list of the jobflow definitions whose category folder matches the requested categoryId.
   *         If categoryId is empty, returns all jobflow definitions.
   */
  public List<JobFlowDefinitionInfo> findJobFlowDefinitions(FederatedArea federatedArea, String categoryId, Locale locale, boolean sort) {
    // A null area throws; an area without a job flow area, or a requested category unknown in it,
    // gives an empty list.
    if (federatedArea == null) {
      throw new IllegalArgumentException("Invalid federated area (null) !");
    }
    
    final FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
    
    List<JobFlowDefinitionInfo> list = new ArrayList<JobFlowDefinitionInfo>();
    String federatedAreaId = federatedArea.getId();
    
    JobFlowArea area = federatedArea.getJobFlowArea();
    if (area == null) {
      return list;
    }
    
    JobFlowCategory category = null;
    if (StringUtils.isNotEmpty(categoryId)) {
      category = getJobFlowCategory(federatedAreaId, categoryId);
      if (category == null) {
        Logger.debug("Category " + categoryId + " is not in fa." + federatedAreaId);
        return list;
      }
      Logger.trace("Finding job flow definitions for category '" + categoryId + "' from " + area.getRootPath() + " ...");
    }
    else {
      Logger.trace("Finding job flow definitions for all categories from " + area.getRootPath() + " ...");
    }
    
    Locale theLocale = locale;
    if (locale == null) {
      theLocale = Locale.getDefault();
    }
    
    Set<String> flows = area.getJobFlowDefinitions();
    for (String flow: flows) {
      boolean valid = true;
      
      // Each entry is a path relative to the job flow root: the folder is the category and the
      // rest the file, e.g. "Risk/Calc.bpmn" gives category "Risk", file "Calc.bpmn", base "Calc".
      String currentCategoryId = FilenameUtils.getFullPathNoEndSeparator(flow);
      String fileName = FilenameUtils.getName(flow);
      String baseName = FilenameUtils.getBaseName(fileName);
      JobFlowDefinitionInfo info = new JobFlowDefinitionInfo();
      info.resetKey();
      info.setFileName(fileName);
      info.setFederatedAreaId(federatedAreaId);
      
      if (StringUtils.isNotEmpty(categoryId)) {
        if (StringUtils.isNotEmpty(currentCategoryId) && currentCategoryId.equalsIgnoreCase(categoryId)) {
          // Ids are "<area>::<category>::<base>" with category and base lower-cased, e.g.
          // "fa1::risk::calc"; role and configuration sets are read from metadata under
          // "<folder>/<base>", here "Risk/Calc".
          info.setId(federatedAreaId + "::" + category.getId().toLowerCase() + "::" + baseName.toLowerCase());
          info.setCategoryKey(category.getKey());
          info.setCategoryId(category.getId());
          String id = currentCategoryId + '/' + baseName;
          BusinessEntityRole.RoleType role = extractJobFlowEntityRole(id, area);
          info.setEntityRoleKey(role.ordinal());
          if (role == BusinessEntityRole.RoleType.UNKNOWN) {
            Logger.debug("Cannot extract entity role from " + flow + " in fa." + federatedAreaId);
          }
          Set<String> configSets = extractJobFlowConfigSets(id, area);
          info.setConfigurationSetIds(configSets);
          String url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/' + categoryId + '/' + fileName;
          info.setUrl(url);
        }
        else {
          // When a category was requested, definitions in other folders are left out.
          valid = false;
        }
      }
      else {
        if (StringUtils.isNotEmpty(currentCategoryId)) {
          JobFlowCategory currentCategory = getJobFlowCategory(federatedAreaId, currentCategoryId);
          if (currentCategory != null) {
            info.setId(federatedAreaId + "::" + currentCategory.getId().toLowerCase() + "::" + baseName.toLowerCase());
            info.setCategoryKey(currentCategory.getKey());
            info.setCategoryId(currentCategory.getId());
            String id = currentCategoryId + '/' + baseName;
            BusinessEntityRole.RoleType role = extractJobFlowEntityRole(id, area);
            info.setEntityRoleKey(role.ordinal());
            if (role == BusinessEntityRole.RoleType.UNKNOWN) {
              Logger.debug("Cannot extract entity role from " + flow + " in fa." + federatedAreaId);
            }
            Set<String> configSets = extractJobFlowConfigSets(id, area);
            info.setConfigurationSetIds(configSets);
            String url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/' + currentCategoryId + '/' + fileName;
            info.setUrl(url);
          }
          else {
            // A folder that is not a known category of this area is left out.
            valid = false;
          }
        }
        else {
          // Files at the root of the job flow area have no category: the id is "<area>::<base>"
          // and no category key, role or configuration sets are set.
          info.setId(federatedAreaId + "::" + baseName.toLowerCase());
          String url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/' + fileName;
          info.setUrl(url);
        }
      }
      
      if (valid) {
        String name = baseName;
        // Display name is the area's localized message for the file, or the base name when there
        // is none.
        String value = federatedArea.getJobFlowArea().getMessage(fileName, theLocale);
        if (StringUtils.isNotEmpty(value)) {
          name = value;
        }
        info.setName(name);
        String url = info.getUrl();
        // Relative URLs get the file service's prefix; URLs already starting with it are left as
        // they are.
        if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(fileService.getUrlPrefix()) && !url.startsWith(fileService.getUrlPrefix())) {
          info.setUrl(fileService.getUrlPrefix() + '/' + url);
        }
        list.add(info);
        Logger.trace("Loaded job flow definition: " + info.getUrl());
      }
    }
    
    int n = list.size();
    if (sort && n > 1) {
      Collections.sort(list, new Comparator<JobFlowDefinitionInfo>() {
        @Override
        public int compare(JobFlowDefinitionInfo object1, JobFlowDefinitionInfo object2) {
          return object1.getName().compareToIgnoreCase(object2.getName());
        }
      });
    }
    
    if (StringUtils.isNotEmpty(categoryId)) {
      Logger.trace("Loaded " + n + " job flow definition files for category '" + categoryId + "' from " + area.getRootPath());
    }
    else {
      Logger.trace("Loaded " + n + " job flow definition files for all categories from " + area.getRootPath());
    }
    
    return list;
  }

  /**
   * Finds node data by output name in the task outputs of the instance.
   * Only looked up when the instance has subprocesses; otherwise returns null.
   * @param instance
   * @param nodeName
   * @return
   */
  public NodeData findOutputNodeData(JobFlowInstance instance, String nodeName) {
    // The lookup key is upper-cased, the same form the private addJobFlowInstance uses when
    // querying this map.
    NodeData data = null;
    if (instance == null || StringUtils.isEmpty(nodeName)) {
      return data;
    }
    
    List<JobFlowSubProcess> subProcesses = instance.getFlowElements(JobFlowSubProcess.class);
    if (subProcesses.size() > 0) {
      Map<String, TaskData> outputMap = instance.getAllTaskOutputs();
      data = outputMap.get(nodeName.toUpperCase());
    }
    
    return data;
  }
  
  /**
   * Looks up first task input by the given name. If not found and there are subprocesses
   * the subprocess inputs are checked for reference to the given nodeName
   * @param instance
   * @param nodeName
   * @return
   */
  public NodeData findFirstInputNodeData(JobFlowInstance instance, String nodeName) {
    // Task inputs are looked up by lower-cased name; when none matches, the inputs of this
    // instance's subprocesses are compared by name ignoring case.
    NodeData data = null;
    
    if (instance == null || StringUtils.isEmpty(nodeName)) {
      return data;
    }
    
    Map<String, TaskData> inputMap = instance.getAllTaskInputs();
    data = inputMap.get(nodeName.toLowerCase());
    if (data == null) {
      List<JobFlowSubProcess> subProcesses = instance.getFlowElements(JobFlowSubProcess.class);
      if (subProcesses.size() > 0) {
        for (JobFlowSubProcess subProcess : subProcesses) {
          Set<SubProcessData> inputs = subProcess.getInputData();
          for (SubProcessData input : inputs) {
            String name = input.getName();
            if (name != null && nodeName.equalsIgnoreCase(input.getName())) {
              data= input;
              break;
            }
          }
        }
      }
    }
    
    return data;
  }
  
  /**
   * Get the node data by job flow instance key and node data key.
   * 
   * @param instanceKey
   * @param dataKey
   * @return
   */
  public NodeData getNodeData(long instanceKey, long dataKey) {
    final JobFlowInstance instance = this.getJobFlowInstance(instanceKey);
    return getNodeData(instance, dataKey);
  }

    /**
     * Searches by data key: each task's inputs, then its outputs, across all task levels; if
     * nothing is found, the inputs then outputs of every subflow at any depth, stopping at the
     * first subflow that holds the key. A null instance or unknown key gives null.
     */
    private NodeData getNodeData(JobFlowInstance instance, long dataKey) {
        if (instance == null) {
            Logger.debug("S1590046 - getNodeData() -- instance passed is null for dataKey = " + dataKey);
            return null;
        }
        NodeData data = null;

        // locate tasks
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> items = task.getInputData();
            for (TaskData item : items) {
                if (item.getKey() == dataKey) {
                    data = item;
                    break;
                }
            }
            if (data == null) {
                items = task.getOutputData();
                for (TaskData item : items) {
                    if (item.getKey() == dataKey) {
                        data = item;
                        break;
                    }
                }
            }
        }

        if (data == null) {
            // look in sub flow instances
            List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
            for (SubFlowInstance subFlow : subFlows) {
                Set<SubProcessData> input = subFlow.getInputData();
                for (SubProcessData item : input) {
                    if (item.getKey() == dataKey) {
                        data = item;
                        break;
                    }
                }
                if (data == null) {
                    Set<SubProcessData> output = subFlow.getOutputData();
                    for (SubProcessData item : output) {
                        if (item.getKey() == dataKey) {
                            data = item;
                            break;
                        }
                    }
                }
                if (data != null) {
                    break;
                }
            }
        }
        return data;
    }

    /**
     * Return a NodeData resolved for a given file extension.
     */
    public NodeData getNodeData(long instanceKey, long dataKey, String ext) {
        // Returns the node as resolved by the file service for the given extension, or null when
        // the node is unknown.
        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            return null;
        }
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        NodeData theData = ComputationServerEngine.getInstance().getFileVersionService().resolveOutputEx(data, instance, ext);
        return theData;
    }

    /**
     * Builds a view of the node as it was at a stored version: a clone keeping the node key and
     * modified flag, with raw path, URL and path from the version record and its audit info
     * overwritten from that record. Version 0, an unknown node or version, and a node without
     * audit info all yield null.
     */
    public NodeData getNodeData(long instanceKey, long dataKey, int version) {
        if (version == 0) {
            return null;
        }

        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            return null;
        }

        NodeDataVersionInfo verInfo = getNodeDataVersion(instanceKey, dataKey, version);
        if (verInfo == null) {
            return null;
        }

        NodeData verData = data.clone();
        verData.setKey(dataKey);
        verData.setModified(data.isModified());
        verData.setRawPath(verInfo.getRawPath());

        // accept version info paths as they are
        verData.setUrl(verInfo.getUrl());
        verData.setPath(verInfo.getPath());

        AuditInfoVersion info = verData.getModifiedInfo();
        if (info == null) {
            Logger.warn("Node data " + data + " in instance " + instanceKey + " does not have audit info!");
            return null;
        }
        info.setCreateDate(verInfo.getCreateDate());
        info.setCreatedBy(verInfo.getCreatedBy());
        info.setNotes(verInfo.getNotes());
        info.setVersion(verInfo.getVersion());
        info.setName(verInfo.getName());
        return verData;
    }

    public List<NodeDataVersionInfo> getNodeDataVersions(long instanceKey, long dataKey) {
        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            Logger.warn("Cannot load versions: no node data " + dataKey +
                    " in instance " + instanceKey);
            return null;
        }
        return _dataAccessService.loadNodeDataVersions(instanceKey, dataKey, data.getSourcePath());
    }

    public NodeDataVersionInfo getNodeDataVersion(long instanceKey, long dataKey, int version) {
        NodeData data = getNodeData(instanceKey, dataKey);
        if (data == null) {
            Logger.warn("Cannot load versions: no node data " + dataKey +
                    " in instance " + instanceKey);
            return null;
        }
        // Versions of a subflow's nodes are looked up under the root instance's key.
        long rootProcessKey = instanceKey;
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        if (instance.isSubFlow()) {
            rootProcessKey = instance.getRootProcessKey();
        }
        return _dataAccessService.loadNodeDataVersion(rootProcessKey, dataKey, data.getSourcePath(), version);
    }

    /**
     * Locks the instance, checks the user may update it (creator only, not published), then
     * deletes one stored version.
     */
    public void deleteNodeDataVersion(long instanceKey, long dataKey, int version, String userId) {
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        try {
            lockJobFlowInstance(instanceKey);
            canUpdateJobFlowInstance(instanceKey, userId); // throws exceptions if not authorized
            deleteNodeDataVersion(instance, dataKey, version);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    /**
     * The current version cannot be deleted (error 121); other versions are deleted through the
     * data access layer by the node's source path, and only a successful delete is logged.
     */
    public void deleteNodeDataVersion(JobFlowInstance instance, long dataKey, int version) {
        validate(instance, JobFlowInstance.class);
        NodeData data = getNodeData(instance, dataKey);
        validate(data, NodeData.class);
        if (version == data.getVersion()) {
            // cannot delete current version
            Message message = getApiErrorMessage(121);
            throw new GenericServerException(message.getKey(), message.getValue());
        }
        boolean ok = _dataAccessService.deleteNodeDataVersion(instance.getKey(), data.getSourcePath(), version);
        if (ok) {
            Logger.debug("Deleted node data " + data + " version " + version + " in instance " + instance);
        }
    }

    public void setCurrentNodeDataVersion(long instanceKey, long dataKey, int version, String userId) {
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        try {
            lockJobFlowInstance(instanceKey);
            canUpdateJobFlowInstance(instanceKey, userId);
            setCurrentNodeDataVersion(instance, dataKey, version);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    /**
     * Makes a stored version current: copies that version's dataset over the node's path, updates
     * version records in the file service and database, stamps the node's time, notifies the
     * pooling service as for an upload, and marks the instance OUT_OF_DATE with the status saved.
     * Selecting the version already current only warns.
     */
    public void setCurrentNodeDataVersion(JobFlowInstance instance, long dataKey, int version) {
        validate(instance, JobFlowInstance.class);
        NodeData data = getNodeData(instance, dataKey);
        validate(data, NodeData.class);
        if (version == data.getVersion()) {
            Logger.warn("Node data " + dataKey + " is already set to version " + version +
                    " in instance " + instance.getKey());
            return;
        }
        NodeDataVersionInfo vInfo = _dataAccessService.loadNodeDataVersion(instance.getKey(),
                dataKey, data.getSourcePath(), version);
        if (vInfo == null) {
            String message = "Cannot find node data " + dataKey +
                    " version " + version + " in job flow instance " + instance.getKey() + " !";
            Logger.error(message);
            throw new RuntimeException(message);
        }
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        String sourcePath = vInfo.getPath();
        String destPath = data.getPath();
        fileService.copySASDataset(sourcePath, destPath);
        fileService.updateNodeDataVersion(instance, dataKey, vInfo, -1);
        _dataAccessService.updateNodeDataVersionInfo(data, vInfo);
        data.setTimeStamp(System.currentTimeMillis());
        ComputationServerEngine.getInstance().getDataObjectPoolingService().fileUploaded(instance, data);
        updateJobFlowInstanceStatus(instance, JobFlowStatus.OUT_OF_DATE);
    }

    /**
     * Marks modified inputs whose name matches an Mv attribute as read-only, then returns all
     * modified inputs; an uncached key gives null.
     */
    public List<NodeData> getJobFlowInstanceModifiedInput(long instanceKey) {
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        if (instance == null) {
            return null;
        }
        updateJobFlowInstanceReadOnlyInputs(instance, true);
        return getJobFlowInstanceInput(instance, true);
    }

    /**
     * Outputs of tasks at all levels followed by outputs of subflows at all depths; duplicates are
     * kept.
     */
    public List<NodeData> getJobFlowInstanceOutput(JobFlowInstance instance) {
        validate(instance, "Invalid job flow instance !");

        List<NodeData> list = new ArrayList<NodeData>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> outputs = task.getOutputData();
            for (NodeData output : outputs) {
                list.add(output);
            }
        }

        List<SubFlowInstance> subflows = instance.getAllSubFlowInstances();
        for (SubFlowInstance subflow : subflows) {
            Set<SubProcessData> outputs = subflow.getOutputData();
            for (SubProcessData output : outputs) {
                list.add(output);
            }
        }

        return list;
    }

    /**
     * Inputs of tasks at all levels followed by inputs of subflows at all depths; duplicates are
     * kept.
     */
    public List<NodeData> getJobFlowInstanceInput(JobFlowInstance instance) {
        validate(instance, "Invalid job flow instance !");

        List<NodeData> list = new ArrayList<NodeData>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> inputs = task.getInputData();
            for (NodeData input : inputs) {
                list.add(input);
            }
        }

        List<SubFlowInstance> subflows = instance.getAllSubFlowInstances();
        for (SubFlowInstance subflow : subflows) {
            Set<SubProcessData> inputs = subflow.getInputData();
            for (SubProcessData input : inputs) {
                list.add(input);
            }
        }

        return list;
    }

    /**
     * Inputs whose normalized path lies outside the instance's own folder. Direct subflow inputs
     * are collected first, then task inputs at all levels; entries are keyed by path, so a task
     * input with the same path replaces the subflow one while keeping its position. A null
     * instance gives null.
     */
    public List<NodeData> getJobFlowInstanceStaticInput(JobFlowInstance instance) {
        if (instance == null) {
            return null;
        }
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        String instancePath = fileService.getJobFlowInstancePath(instance);
        Map<String, NodeData> map = new LinkedHashMap<>();
        // sub flows
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        for (SubFlowInstance subFlow : subFlows) {
            Set<SubProcessData> input = subFlow.getInputData();
            for (SubProcessData item : input) {
                String path = item.getPath();
                if (StringUtils.isNotEmpty(path)) {
                    String realPath = fileService.normalizePath(path);
                    String realInstancePath = fileService.normalizePath(instancePath);
                    if (!realPath.startsWith(realInstancePath)) {
                        map.put(path, item);
                    }
                }
            }
        }
        // tasks
        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            Set<TaskData> items = task.getInputData();
            for (TaskData item : items) {
                String path = item.getPath();
                if (StringUtils.isNotEmpty(path)) {
                    String realPath = fileService.normalizePath(path);
                    String realInstancePath = fileService.normalizePath(instancePath);
                    if (!realPath.startsWith(realInstancePath)) {
                        map.put(path, item);
                    }
                }
            }
        }
        List<NodeData> list = new ArrayList<>(map.values());
        return list;
    }

    /**
     * Copies each static input under destination, keeping its path relative to the federated area
     * that holds it, and returns the number of failures. With area root "/fa/x", input
     * "/fa/x/landing_area/b/r" and destination "/pub/7", the copy goes to
     * "/pub/7/landing_area/b/r". With overrideNodePaths the node is pointed at the copy; inputs
     * outside every area count as failures.
     */
    public int copyJobFlowInstanceInputData(JobFlowInstance instance, String destination, boolean overrideNodePaths) {
        List<NodeData> list = getJobFlowInstanceStaticInput(instance);
        if (list == null) {
            return 0;
        }
        Logger.debug("Copying instance data " + instance + " to " + destination + " ...");
        int n = 0;
        int noErrors = 0;
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        fileService.validatePath(destination, true, false);
        for (NodeData data : list) {
            String dataPath = data.getPath();
            FederatedArea fa = fileService.findFederatedArea(dataPath, true);
            if (fa == null) {
                Logger.error("Cannot copy instance data " + dataPath + " to " + destination);
                Logger.error("The data node " + data.getName() + " path is not any federated area: " + dataPath);
                noErrors++;
                continue;
            }
            String path = dataPath.replace(fa.getRootPath(), "");
            path = destination + path;
            String value = FilenameUtils.getFullPathNoEndSeparator(path);
            fileService.validatePath(value, false, true);

            // Datasets go through the file service's dataset copy; other nodes are copied as a
            // directory when they are collections, otherwise as a single file.
            if (fileService.isSASDataset(dataPath)) {
                boolean ok = fileService.copySASDataset(dataPath, path);
                if (overrideNodePaths) {
                    // overwrite paths
                    data.setPath(path);
                }
                if (!ok) {
                    noErrors++;
                }
            } else {
                File src = new File(dataPath);
                File dest = new File(path);
                try {
                    if (dest.exists()) {
                        Logger.debug("Path already exists: " + path);
                    }
                    if (data.isCollection()) {
                        FileUtils.copyDirectory(src, dest);
                    } else {
                        FileUtils.copyFile(src, dest);
                    }
                    if (overrideNodePaths) {
                        // overwrite paths
                        data.setPath(path);
                    }
                } catch (IOException e) {
                    Logger.error("Cannot copy instance data " + dataPath + " to " + path);
                    Logger.error(e);
                    noErrors++;
                    continue;
                }
            }
            n++;
        }
        Logger.debug("Copied " + n + " input files in instance " + instance + " to " + destination);
        if (noErrors > 0) {
            Logger.error("Found " + noErrors + " errors while copying input files in instance " + instance + " to " + destination);
        }
        return noErrors;
    }

    /**
     * Points static inputs at destination without copying anything: the path has the area root
     * replaced by destination, and the URL becomes "<prefix>/pa/data/<instanceKey>" plus the part
     * after the root. Inputs outside every area are counted as errors and left unchanged.
     */
    public int overrideJobFlowInstanceInputData(JobFlowInstance instance, String destination) {
        List<NodeData> list = getJobFlowInstanceStaticInput(instance);
        if (list == null) {
            return 0;
        }
        int noErrors = 0;
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        for (NodeData data : list) {
            // overrides data path to point to the destination
            String dataPath = data.getPath();
            FederatedArea fa = fileService.findFederatedArea(dataPath, true);
            if (fa == null) {
                Logger.error("The data node " + data.getName() + " path is not any federated area: " + dataPath);
                noErrors++;
                continue;
            }
            String subPath = dataPath.replace(fa.getRootPath(), "");
            // reconstruct the REST URL
            subPath = "data/" + instance.getKey() + subPath;
            String url = fileService.getUrlPrefix() + '/' + "pa" + '/' + subPath;
            data.setUrl(url);
            String path = dataPath.replace(fa.getRootPath(), destination);
            data.setPath(path);
        }
        if (noErrors > 0) {
            Logger.error("Found " + noErrors + " errors while updating input files in instance " + instance + " to " + destination);
        }
        return noErrors;
    }

    public void execute(long instanceKey) {
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        if (instance == null) {
            String message = "Cannot find job flow instance " + instanceKey + " !";
            Logger.error(message);
            throw new RuntimeException(message);
        }
        execute(instance);
    }

    /**
     * Runs only for the creator, ignoring case; others get error 102, and an empty userId is only
     * logged.
     */
    public void execute(long instanceKey, String userId) throws GenericServerException {
        if (StringUtils.isEmpty(userId)) {
            Logger.error("User (null) cannot delete job flow instance " + instanceKey);
            return;
        }
        JobFlowInstance instance = getJobFlowInstanceEx(instanceKey);
        if (instance == null) {
            return;
        }
        if (!userId.equalsIgnoreCase(instance.getCreatedBy())) {
            String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedRun.txt");
            throw new GenericServerException(102, message);
        }
        execute(instance);
    }

    /**
     * Starts a run. Under the lock it refuses PUBLISHING, PUBLISHED and LOCKED instances, marks an
     * instance that has a definition file but no loaded definition COMPLETED_ERROR and throws,
     * stamps the run date, writes RUNNING to the database and re-caches. The executor is called
     * outside the lock; afterwards the instance's in-memory status is cached and saved again.
     */
    public void execute(JobFlowInstance instance) {
        if (instance == null) {
            throw new RuntimeException("Invalid job flow instance (null) !");
        }
        long instanceKey = instance.getKey();

        try {
            lockJobFlowInstance(instanceKey);
            JobFlowStatus status = instance.getStatus();
            if (status == JobFlowStatus.PUBLISHING || status == JobFlowStatus.PUBLISHED) {
                throw new RuntimeException("Cannot run a published job flow instance: " + instance.getKey());
            } else if (status == JobFlowStatus.LOCKED) {
                throw new RuntimeException("Cannot run a locked job flow instance: " + instance.getKey());
            }
            if (!instance.isJobFlowDefinitionLoaded() &&
                    StringUtils.isNotEmpty(instance.getJobFlowDefinitionFile())) {
                instance.setStatus(JobFlowStatus.COMPLETED_ERROR);
                throw new RuntimeException("Job flow instance " + instance +
                        " is not loaded from " + instance.getJobFlowDefinitionFile());
            }

            instance.setLastRunDate(new Date());

            // Writes RUNNING to the database only; the in-memory status is left as it was.
            saveJobFlowStatusOnly(instance, JobFlowStatus.RUNNING);
            doPutJobFlowInstance(instance, true); // save instance to recalculate jobflow status and sync to DB
            Logger.info("Running job flow instance: " + instance);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
        // pass the job flow to the executor
        _jobFlowExecutor.execute(instance, this);
        Logger.debug("Sent job flow instance: " + instance + " to _jobFlowExecutor to run !");
        try {
            // recalculate status and save to DB
            lockJobFlowInstance(instanceKey);
            updateJobFlowInstanceStatus(instance, instance.getStatus());
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    /**
     * Cancels only a RUNNING instance, error 122 otherwise: CANCELING is cached and saved under
     * the lock, the executor is asked to cancel outside it, then CANCELLED is cached and saved.
     */
    public void cancel(long instanceKey) {
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        if (instance == null) {
            String message = "Cannot find job flow instance " + instanceKey + " !";
            Logger.error(message);
            throw new RuntimeException(message);
        }
        try {
            lockJobFlowInstance(instanceKey);
            JobFlowStatus status = instance.getStatus();
            Logger.debug("Cancelling job flow instance: " + instanceKey +
                    " -- status: " + status);
            if (status != JobFlowStatus.RUNNING) {
                Message message = getApiErrorMessage(122);
                throw new GenericServerException(message.getKey(), message.getValue());
            }
            updateJobFlowInstanceStatus(instance, JobFlowStatus.CANCELING);
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
        _jobFlowExecutor.cancel(instance);
        try {
            lockJobFlowInstance(instanceKey);
            updateJobFlowInstanceStatus(instance, JobFlowStatus.CANCELLED);
            Logger.debug("Cancelled job flow instance: " + instanceKey +
                    " -- status: " + instance.getStatus());
        } finally {
            unlockJobFlowInstance(instanceKey);
        }
    }

    public JobFlowStatus getJobFlowStatus(long instanceKey) {
        JobFlowStatus status = JobFlowStatus.UNKNOWN;
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        if (instance != null) {
            status = instance.getStatus();
        }
        return status;
    }

    public JobFlowStatusEx getJobFlowStatusEx(long instanceKey) {
        JobFlowStatusEx statusEx = new JobFlowStatusEx();
        statusEx.setKey(instanceKey);
        JobFlowInstance instance = getJobFlowInstance(instanceKey);
        return getJobFlowStatusEx(instance);
    }

    /**
     * Snapshot of the instance status plus the statuses of all its tasks and of its direct
     * subflows; a null instance gives an empty snapshot.
     */
    public JobFlowStatusEx getJobFlowStatusEx(JobFlowInstance instance) {
        JobFlowStatusEx statusEx = new JobFlowStatusEx();
        if (instance == null) {
            return statusEx;
        }
        statusEx.setKey(instance.getKey());

        JobFlowStatus status = instance.getStatus();
        statusEx.setJobFlowStatus(status);

        List<JobFlowTask> tasks = instance.getAllTasks();
        statusEx.clearTasksStatus();
        statusEx.appendTasksStatus(tasks);

        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        statusEx.clearSubFlowStatus();
        statusEx.appendSubFlowsStatus(subFlows);

        return statusEx;
    }

    public JobFlowParser getParser() {
        return this._bpmnParser;
    }

    public JobFlowExecutor getJobFlowExecutor() {
        return _jobFlowExecutor;
    }

    public JobFlowStartupManager getJobFlowStartupManager() {
        return this._jobFlowStartupManager;
    }

    public JobFlowDefinitionManager getJobFlowDefinitionManager() {
        return _jobFlowDefinitionManager;
    }

    public JobFlowTaskManager getJobFlowTaskManager() {
        return _jobFlowTaskManager;
    }

    public JobflowConfigurationManager getJobflowConfigurationManager() {
        return _jobflowConfigurationManager;
    }

	/**
	 * Only for internal usage
	 */
	Collection<JobFlowInstance> getJobFlowInstances(){
		// Live view over the cache values, subflows included; it needs start() to have created the
		// cache.
		return _instancesCache.values();
	}

	/**
	 * Initialize the list of job flow instances from the data access layer.
	 * For each node flagged as currently running, set the status to FAILED. 
	 * For each job flow instance in pending state, prepare for execution.
	 */
	public void start() {
		// Startup runs once under synchronized(this). Order: key namespaces and the instance
		// cache; the version flag; configuration, definition and executor services; then, unless a
		// data access service was injected, the application context's "jobFlowDataAccessService"
		// is started, the key generator seeded with stored keys, interrupted RUNNING states reset,
		// and top-level instances loaded into the cache. Failures in that block are logged and
		// startup continues.
		synchronized(this) {
			if (!_initialized) {
				Logger.info("Starting JobFlowService...");
				DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();
				KeyGeneratorService keyGenService = KeyGeneratorService.getInstance();
				keyGenService.addNamespace(JobFlowInstance.class.getSimpleName(), "sas_gemfire_region_irm_kgjfi");
				keyGenService.addNamespace(JobFlowTask.class.getSimpleName(), "sas_gemfire_region_irm_kgjft");
				_instancesCache = cacheService.getEntityCache("sas_gemfire_region_irm_jfi");
				// An existing cache region is reused, otherwise created; if creation fails only an
				// error is logged, and later cache calls cannot work.
				if (_instancesCache==null){
					_instancesCache = cacheService.addEntityCache("sas_gemfire_region_irm_jfi", Long.class, JobFlowInstance.class);
					if (_instancesCache==null){
						Logger.error("Cannot create jobFlowInstance cache during startup!");
					}
				}
				String value = System.getProperty("com.ralnoro.solutions.risk.irm.noversioninput");
				if (value==null){
					_noVersionInput = true;//default behavior
				} else {
					_noVersionInput = StringUtils.equalsIgnoreCase(value, "true");
				}
				
				_jobflowConfigurationManager.initialize();
								
				_jobFlowDefinitionManager.start();
				_jobFlowExecutor.start();
				
				if (_dataAccessService == null) {
					if (getApplicationContext() != null) {
						try {
							_dataAccessService = (JobFlowDataAccessService) getApplicationContext().getBean("jobFlowDataAccessService");
							_dataAccessService.start();
							JobFlowDataAccessService.resetLogger();
							// Keys are seeded before any instance is loaded, matching the order
							// the inline note asks for.
							updateKeysCache(); // make sure key's cache remain up to date with persistent storage 
							List<JobFlowInstance> list = _dataAccessService.loadJobFlowInstances(null);
							resetJobFlowInstancesStatus(list);
							loadJobFlowInstancesCache(list);
						} catch (Exception e) {
							Logger.error("Cannot load jobflow data access service !", e);				
						}
					} else {
						Logger.warn("Started jobflow service without data access !");
					}
				}
				
				_jobFlowStartupManager.start();
				
				// register background task 
				BackgroundTaskService.getInstance().addBackgroundTask(JobFlowInstanceSweeper.class);
			}
			// Set even when setup was already done or the data access block failed.
			_initialized = true;
			Logger.info("Started JobFlowService (with versionning ["+(!_noVersionInput)+"])");
		}
	}

	/**
	 * Stops the startup manager and definition manager and destroys the executor; the cache and
	 * data access service are kept.
	 */
	public void stop() {
		synchronized(this) {
			if (_initialized) {
				_jobFlowStartupManager.stop();
				_jobFlowDefinitionManager.stop();
				_jobFlowExecutor.destroy();
				_initialized = false;
				Logger.info("Stopped JobFlowService...");
			}			
		}
	}

	public boolean isStarted() {
		return _initialized;
	}

	/**
	 * @param value the dataAccessService
	 */
	public void setDataAccessService(JobFlowDataAccessService value) {		
		// When injected before start(), start() skips the lookup and also skips key seeding,
		// status reset and instance loading.
		Logger.debug("Using external data access service !");
		_dataAccessService = value;
	}
	
	/**
	 * @return the dataAccessService
	 */
	public JobFlowDataAccessService getDataAccessService() {
		return _dataAccessService;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * The JobFlowService relies on this callback from job flow executor
	 * to perform cleanup and update job flow instance state.  
	 */
	@Override
	public void onExecutionComplete(long instanceKey, JobFlowStatus status) {
		// Executor callback. Under the instance lock it resolves ext. URLs on outputs, then either
		// deletes an auto-delete instance with its data, or saves data object references before
		// caching and saving the final status. An uncached key is only logged.
		String definition = null;
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (!(instance==null)) {
			Logger.debug("JobFlowService received onExecutionComplete(" + instanceKey + ","+ status + ") -- in memory instance status: " + instance.getStatus());
			try {
				lockJobFlowInstance(instanceKey);
				resolveNodeDataExtUrl(instance);
				definition = instance.getJobFlowDefinitionFile();
				if (instance.isAutoDelete()) {
					deleteJobFlowInstance(instanceKey, true);
				} else {
					// make sure to persist data object version before updating status
					_dataAccessService.saveDataObjectRefsRuntime(instance);
					updateJobFlowInstanceStatus(instance, status);
				}
			} finally {
				unlockJobFlowInstance(instanceKey);			
			}		
		}
		Logger.info("Done running job flow instance: " + instance + " -- status = " + status + " -- definition = " + definition);
	}

	/**
	 * Sets the paused flag; pausing twice changes nothing.
	 */
	@Override
	public void pause() {
		synchronized(this){
			if (isPaused()) return;
			_paused = true;
		}
	}

	@Override
	public void resume() {
		synchronized(this){
			if (!isPaused()) return;
			_paused = false;	
		}
	}

	@Override
	public boolean isPaused() {
		return _paused;
	}
	
	/**
	 *  Blocking function
	 * @param instanceKey
	 * @param userId
	 * @throws InterruptedException
	 * @throws IllegalArgumentException
	 */
	public void executeBlocking(long instanceKey, String userId) throws InterruptedException, IllegalArgumentException {
		// Blocking run for the creator only, ignoring case, error 102 otherwise; an uncached key
		// throws IllegalArgumentException.
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (instance==null){
			String message = "Cannot find job flow instance " + instanceKey + " !";
			Logger.error(message);
			throw new IllegalArgumentException(message);
		}
		if (!userId.equalsIgnoreCase(instance.getCreatedBy())){
			String message = this.getServerMessage("irm.server.error.jobflowInstanceAccessDeniedRun.txt");
			throw new GenericServerException(102, message);
		}
		executeBlocking(instance);	
		
	}

	/**
	 * Blocking
	 * @param instance
	 * @throws InterruptedException
	 */
	public void executeBlocking(JobFlowInstance instance) throws InterruptedException {
		// Runs the instance and waits for the executor. Before the run only PUBLISHING and
		// PUBLISHED are refused; the rest follows execute: run date, RUNNING in the database,
		// cache put, and the status cached and saved again after the run.
		if (getJobFlowInstance(instance.getKey()) == null) throw new RuntimeException("Cannot find job flow instance " + instance.getKey());		
		
		try {			
			lockJobFlowInstance(instance.getKey());
			JobFlowStatus status = instance.getStatus();
			if (status == JobFlowStatus.PUBLISHING || status == JobFlowStatus.PUBLISHED) throw new RuntimeException("Cannot run a published jobflow instance: " + instance.getKey()); 
			instance.setLastRunDate(new Date());
			saveJobFlowStatusOnly(instance, JobFlowStatus.RUNNING);
			doPutJobFlowInstance(instance, true);
		} finally {
			unlockJobFlowInstance(instance.getKey());
		}
		_jobFlowExecutor.executeBlocking(instance);
		try{
			lockJobFlowInstance(instance.getKey());
			updateJobFlowInstanceStatus(instance, instance.getStatus());
		} finally {
			unlockJobFlowInstance(instance.getKey());
		}
	}

	/**
	 * @param instance
	 */
	public long saveJobFlowInstance(JobFlowInstance instance, boolean saveInstance, boolean saveSubflows, boolean saveTasks, boolean saveData) {
		// Persists the parts chosen by the flags (instance rows, subflows, tasks, data); returns 0
		// without a data access service, else that service's result.
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return 0;
		}
		return _dataAccessService.saveJobFlowInstance(instance, saveInstance, saveSubflows, saveTasks, saveData);
	}

	/**
	 * Save the modified status of the instancde input only.  
	 * @param instance
	 * @param modified
	 */
	public void saveJobFlowModifiedInputOnly(JobFlowInstance instance, boolean modified) {
		validate(instance, JobFlowInstance.class);
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return;
		}
		_dataAccessService.saveJobFlowModifiedInputOnly(instance.getKey(), modified);
	}

	/**
	 * @param data
	 */
	public NodeData saveNodeData(NodeData data) {
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save node comments !");
			return null;
		}
		return _dataAccessService.saveNodeData(data);
	}
	
	public List<NodeData> loadJobFlowInstanceResults(long instanceKey) {
		return _dataAccessService.loadJobFlowInstanceResults(instanceKey);
	}
	
	/**
	 * Find the results of the job flow instance, from the end event's incoming flows.
	 * @param instance
	 * @return
	 */
	public JobFlowInstance resolveJobFlowInstanceResults(JobFlowInstance instance) {
		// Marks as results the outputs of every task or subflow feeding the end event directly,
		// and adds them to the instance results. Sources are found through each incoming flow's
		// sourceRef, first as a task id, then as a subflow id. An instance without an end event is
		// returned unchanged.
		if (instance==null) return null;
		if (instance.getEndEvent() == null) {
			Logger.warn("Job flow instance " + instance.getKey() + " does not have an end !");
			return instance;
		};
		List<JobFlowTask> tasks = new ArrayList<JobFlowTask>();
		List<SubFlowInstance> subFlows = new ArrayList<SubFlowInstance>();
		List<SequenceFlow> flows = instance.getEndEvent().getIncomingFlows();		
		for(SequenceFlow flow: flows) {
			String id = flow.getSourceRef();
			if (StringUtils.isNotEmpty(id)) {
				Task task = instance.getTask(id);
				if (task != null) {
					if (task instanceof JobFlowTask) {
						tasks.add((JobFlowTask)task);
					}
				} else { // try to find as subflow
					SubProcess subFlow = instance.getSubProcess(id);
					if (subFlow != null && subFlow instanceof SubFlowInstance) {
						subFlows.add((SubFlowInstance)subFlow);
					}
				}
			} 
		}
		// check which nodes are results and add them to the instance results
		for (JobFlowTask task : tasks) {
			Set<TaskData> output = task.getOutputData();
			if (output != null && !output.isEmpty()) {
				for (TaskData out : output) {
					out.setResult(true);
				}
				instance.addResults(output);
			}
		}
		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> output = subFlow.getOutputData();
			if (output != null && !output.isEmpty()) {
				for (SubProcessData out : output) {
					out.setResult(true);
				}
				instance.addResults(output);
			}
		}
		return instance;
	}
	
	/**
	 * Collects the output paths of all tasks and subprocesses at every level, passes them to
	 * FileUtils.deleteQuietly, and returns the number of paths collected.
	 */
	public int deleteInstanceOutputData(JobFlowInstance instance) {
		List<String> files = new ArrayList<String>();
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> outputs = task.getOutputData();
			for (NodeData output : outputs) {
				files.add(output.getPath());
			}
		}
		List<JobFlowSubProcess> processes = instance.getAllSubProcesses();
		for (JobFlowSubProcess process : processes) {
			Set<SubProcessData> outputs = process.getOutputData();
			for (NodeData output : outputs) {
				files.add(output.getPath());
			}			
		}		
		int n = files.size();
		if (n>0) { // delete files (sas7bdat, sd2, xml, etc.) 
			FileUtils.deleteQuietly(files);
		}
		return n;
	}
	
	/**
	 * For each input in the target instance, find the corresponding source instance and copy the path.
	 * @param source The source instance.
	 * @param target The target instance.
	 * @return the number of copied input objects and path.
	 */
	private int copyJobFlowInstanceInput(JobFlowInstance source, JobFlowInstance target, boolean modifiedOnly) {
		validate(source, "Invalid source job flow instance !");
		validate(target, "Invalid target job flow instance !");
		if (source.getKey() == target.getKey()) {
			throw new RuntimeException("Cannot copy to instance to itself !");
		}
		
		// collect only instance's inputs not globals ones -- unless modified is dirty
		List<NodeData> sourceInputs = getJobFlowInstanceInput(source, modifiedOnly);
		if (sourceInputs.size() == 0) {
			return 0;
		}
		
		// find input data objects in the target
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		List<NodeData> inputs = getJobFlowInstanceInput(target, false);
		String name = "global.system_option.sas7bdat";
		int n = 0;
		
		String sourceKey = Long.toString(source.getKey());
		String targetKey = Long.toString(target.getKey());
		
		for (NodeData sourceInput : sourceInputs) {
			if (StringUtils.equalsIgnoreCase(sourceInput.getName(), name)) {
				continue; // do not change global.system_option.sas7bdat
			}
			for (NodeData input : inputs) {
				if (isNodeDataEqual(input, sourceInput)) { // update the path 
					long nodeKey = input.getNodeKey(), processKey = input.getProcessKey();
					input.copyFrom(sourceInput);
					input.setProcessKey(processKey);
					input.setNodeKey(nodeKey);
					String sourcePath = sourceInput.getPath();
					String targePath  = input.getPath();
					targePath = targePath.replace(sourceKey, targetKey); // that's an ok heuristic for now -- just note that we have a real problem with SD2 files otherwise
					input.setPath(targePath);
					String rawPath = input.getRawPath();
					input.setRawPath(rawPath.replace(sourceKey, targetKey)); 
					String url = input.getUrl();
					input.setUrl(url.replace(sourceKey, targetKey));
					fileService.copySASDataset(sourcePath, targePath);
					break;
				}
			}
			n++;
		}
		return n;
	}
	
	private boolean isNodeDataEqual(NodeData obj1, NodeData obj2) {
		if (obj1==null) return obj2==null;
		if (obj2==null) return obj1==null;
		boolean ok = StringUtils.equalsIgnoreCase(obj1.getDataObjId(), obj2.getDataObjId())&&
				     StringUtils.equalsIgnoreCase(obj1.getName(),       obj2.getName())&&
					 StringUtils.equalsIgnoreCase(obj1.getRootFederatedAreaId(), obj2.getRootFederatedAreaId())&&
					 StringUtils.equalsIgnoreCase(obj1.getCategoryId(), obj2.getCategoryId())&&
					 obj1.getJobFlowDefinitionLevel()==obj2.getJobFlowDefinitionLevel()&&
					 StringUtils.equals(obj1.getJobFlowDefinitionFile(),   obj2.getJobFlowDefinitionFile());
		return ok;
	}
	
	/**
	 * Resolve ext. url of instance, task, subflow node data (case of %et, %etr substitutions).
	 * Note: update only in memory structure, it is up to 
	 * calling method to make the update persistent. 
	 * @param instance
	 * @return the number of resolved urls.
	 */
	public int resolveNodeDataExtUrl(JobFlowInstance instance) {
		// Resolves ext. URL placeholders on the outputs of all tasks and all subflows, in memory
		// only, and returns how many were resolved.
		if (instance==null) return 0;
		int n = 0;
		List<JobFlowTask> tasks = instance.getAllTasks();
		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (JobFlowTask task : tasks) {
			Set<TaskData> outputs = task.getOutputData();
			for (TaskData output : outputs) {
				if (resolveNodeDataExtUrl(instance, output)) {
					n++;
				}
			}
		}
		for (SubFlowInstance subFlow : subFlows) {
			Set<SubProcessData> outputs = subFlow.getOutputData();
			for (SubProcessData output : outputs) {
				if (resolveNodeDataExtUrl(instance, output)) {
					n++;
				}
			}
		}
		
		if (n>0) {
			Logger.debug("Resolved " + n + " ext. urls in instance " + instance.getName());	   
		}
		return n;
	}
	
	/**
	 * Substitutes instance values into the raw ext. URL: %etr role id, %et entity id, %cs
	 * configuration set, %bd base date, %instanceid key. %etr must go before %et, its prefix:
	 * "/x/%et/%etr" with entity E1 and role SOLO gives "/x/E1/SOLO", while the other order would
	 * give "/x/E1/E1r". Each value must be non-null, as String.replace rejects a null replacement.
	 */
	private boolean resolveNodeDataExtUrl(JobFlowInstance instance, NodeData data) {
		Logger.debug("Resolving ext. url for node data " + data + " in instance: " + instance);
		if (instance!=null && data!=null) {
			GenericUrl extUrl = data.getExtUrl();
			if (extUrl == null) {
				Logger.debug("resolveNodeDataExtUrl: ["+instance.getKey()+","+data+"] data.getExtUrl() is null");
				return false;
			}
			if (StringUtils.isEmpty(extUrl.getRawUrl())) {
				Logger.debug("resolveNodeDataExtUrl: ["+instance.getKey()+","+data+"] extUrl.getRawUrl() is empty");
				return false;				
			}
			String url = extUrl.getRawUrl();
			url = url.replace("%etr", instance.getEntityRoleId());
			url = url.replace("%et", instance.getEntityId());
			url = url.replace("%cs", instance.getConfigSetId());
			url = url.replace("%bd", instance.getBaseDate());
			url = url.replace("%instanceid", "" + instance.getKey());
			extUrl.setUrl(url); // note: we don't set dirty flag -- the updated instance/node data is expected to be in memory only
			Logger.debug("resolveNodeDataExtUrl["+instance.getKey()+","+data+"]: new url = " + url + "");			
			Logger.debug("Resolved ext. url for node data " + data + " in instance: " + instance.getName());
			return true;
		}
		return false;
	}
	
	/**
	 * Inputs carrying at least one Mv attribute, from tasks at all levels and this instance's own
	 * subprocesses.
	 */
	private List<NodeData> getJobFlowInstanceMvInputs(JobFlowInstance instance) {
		validate(instance, "Invalid job flow instance !");
		List<NodeData> list = new ArrayList<NodeData>();

		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> inputs = task.getInputData();
			for (NodeData input : inputs) {
				if (input.getNoMvAttributes()>0) {
					list.add(input);
				}
			}
		}
		List<JobFlowSubProcess> processes = instance.getSubProcesses();
		for (JobFlowSubProcess process : processes) {
			Set<SubProcessData> inputs = process.getInputData();
			for (NodeData input : inputs) {
				if (input.getNoMvAttributes()>0) {
					list.add(input);
				}
			}
		}
		
		return list;
	}
	
	/**
	 * Marks inputs read-only when an Mv input depends on them. An input with a path is marked when
	 * its base name equals that of a configurable input which some Mv attribute also names; that
	 * configurable input is marked too. For subprocess inputs only modified configurable inputs
	 * count. Example: configurable "rates.x", attribute "RATES", task input "rates" are all
	 * marked, adding 2 to n. With no Mv input it returns 0 at once.
	 */
	private int updateJobFlowInstanceReadOnlyInputs(JobFlowInstance instance, List<ConfigDataDefinition> overrideConfigInputs) {
		validate(instance, "Invalid job flow instance !");
		List<NodeData> mvInputs = getJobFlowInstanceMvInputs(instance);
		if (mvInputs.size()==0) { // no multi-version input found 
			return 0;
		}
		int n = 0;
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			Set<TaskData> inputs = task.getInputData();
			for (NodeData input : inputs) {
				String path = input.getPath();
				if (StringUtils.isEmpty(path)) { // skip non-existing inputs
					continue;
				}
				boolean roInput = false;
				String inputNameOnly = FilenameUtils.getBaseName(input.getName());
				for (ConfigDataDefinition cfg : overrideConfigInputs) {
					String cfgNameOnly = FilenameUtils.getBaseName(cfg.getName());
					if (StringUtils.equalsIgnoreCase(inputNameOnly, cfgNameOnly)) { // input matches global default -- check if it's referenced by a multi-version input
						
						boolean found = false;
						for (NodeData mvInput : mvInputs) {
							List<MvAttribute> attrs = mvInput.getMvAttributes();
							for (MvAttribute attr : attrs) {
								String mvNameOnly = FilenameUtils.getBaseName(attr.getName());
								if (StringUtils.equalsIgnoreCase(mvNameOnly, cfgNameOnly))  {
									found = true;
									break;									
								}
							}
							if (found) {
								break;
							}
						}
						if (found) { // this input is reference by a multi-version input -- force it readonly
							roInput = true;
							cfg.setReadOnly(true);
							n++;
							break;
						}						
					}
				}						
				if (roInput) {
					input.setReadOnly(true);
					n++;
				}
			}
		}
		List<JobFlowSubProcess> processes = instance.getSubProcesses();
		for (JobFlowSubProcess process : processes) {
			Set<SubProcessData> inputs = process.getInputData();
			for (NodeData input : inputs) {
				String path = input.getPath();
				if (StringUtils.isEmpty(path)) { // skip non-existing inputs
					continue;
				}
				boolean roInput = false;
				String inputNameOnly = FilenameUtils.getBaseName(input.getName());
				for (ConfigDataDefinition cfg : overrideConfigInputs) {
					if (!cfg.isModified()) continue; // skip non-modified global data
					String cfgNameOnly = FilenameUtils.getBaseName(cfg.getName());
					if (StringUtils.equalsIgnoreCase(inputNameOnly, cfgNameOnly)) { // input matches global default marked as modified -- check if it's referenced by a multi-version input
						
						boolean found = false;
						for (NodeData mvInput : mvInputs) {
							List<MvAttribute> attrs = mvInput.getMvAttributes();
							for (MvAttribute attr : attrs) {
								String mvNameOnly = FilenameUtils.getBaseName(attr.getName());
								if (StringUtils.equalsIgnoreCase(mvNameOnly, cfgNameOnly))  {
									found = true;
									break;									
								}
							}
							if (found) {
								break;
							}
						}
						if (found) { // this input is reference by a multi-version input -- force it readonly
							roInput = true;
							cfg.setReadOnly(true);
							n++;
							break;
						}								
					}
				}						
				if (roInput) {
					input.setReadOnly(true);
					n++;
				}
			}
		}		
		return n;
	}
    
    /**
     * Collects the upper-cased base names of every Mv attribute on task inputs at all levels and
     * this level's subprocess inputs, then marks read-only each input with a path whose base name
     * is in that set; with modifiedInputOnly only modified inputs are considered. Attribute
     * "lib/Rates" and input "RATES.x" both reduce to "RATES" and match.
     */
    private void updateJobFlowInstanceReadOnlyInputs(JobFlowInstance instance, boolean modifiedInputOnly)
    {
        validate(instance, "Invalid job flow instance !");
        HashSet<String> macroVarNames = new HashSet<>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();
            for(NodeData input : inputs)
            {
                List<MvAttribute> macroVarAttributes = input.getMvAttributes();
                if(macroVarAttributes != null)
                {
                    for(MvAttribute macroVarAttribute : macroVarAttributes)
                    {
                        String macroVarName = FilenameUtils.getBaseName(macroVarAttribute.getName());
                        macroVarNames.add(macroVarName.toUpperCase());
                    }
                }
            }
        }
        List<JobFlowSubProcess> processes = instance.getSubProcesses();
        for(JobFlowSubProcess process : processes)
        {
            Set<SubProcessData> inputs = process.getInputData();
            for(NodeData input : inputs)
            {
                List<MvAttribute> macroVarAttributes = input.getMvAttributes();
                if(macroVarAttributes != null)
                {
                    for(MvAttribute macroVarAttribute : macroVarAttributes)
                    {
                        String macroVarName = FilenameUtils.getBaseName(macroVarAttribute.getName());
                        macroVarNames.add(macroVarName.toUpperCase());
                    }
                }
            }            
        } 
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();
            for(NodeData input : inputs)
            {
                String path = input.getPath();
                if(StringUtils.isEmpty(path) || (modifiedInputOnly && !input.isModified()))
                    continue;
                String nameOnly = FilenameUtils.getBaseName(input.getName());
                if(macroVarNames.contains(nameOnly.toUpperCase()))
                {
                    Logger.debug("Setting readonly:" + task.getName() + " : " + input.getFederatedAreaId() + " : " + "/" + input.getPath() + "/" + input.getFileName());
                    input.setReadOnly(true);
                }
            }
        }  
        for(JobFlowSubProcess process : processes)
        {
            Set<SubProcessData> inputs = process.getInputData();
            for(NodeData input : inputs)
            {
                String path = input.getPath();
                if(StringUtils.isEmpty(path) || (modifiedInputOnly && !input.isModified()))
                    continue;
                String nameOnly = FilenameUtils.getBaseName(input.getName());
                if(macroVarNames.contains(nameOnly.toUpperCase()))
                {
                    Logger.debug("Setting readonly:" + process.getName() + " : " + input.getFederatedAreaId() + " : " + "/" + input.getPath() + "/" + input.getFileName());
                    input.setReadOnly(true);
                }
            }
        }
    }
    /**
     * Task inputs of all levels are added as found; subprocess inputs only when not already
     * present by equals, so an input shared by a task and a subprocess appears once.
     */
    private List<NodeData> getJobFlowInstanceInput(JobFlowInstance instance, boolean modifiedOnly)
    {
        validate(instance, "Invalid job flow instance !");
        List<NodeData> list = new ArrayList<>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();
            for(NodeData input : inputs)
            {
                if(modifiedOnly)
                {
                    if(input.isModified())
                        list.add(input);
                }
                else
                {
                    list.add(input);
                }
            }
        }
        List<JobFlowSubProcess> processes = instance.getSubProcesses();
        for(JobFlowSubProcess process : processes)
        {
            Set<SubProcessData> inputs = process.getInputData();
            for(NodeData input : inputs)
            {
                if(modifiedOnly)
                {
                    if(input.isModified() && list.contains(input) == false)
                        list.add(input);
                }
                else
                {
                    if(list.contains(input) == false)
                        list.add(input);
                }
            }
        }  
        return list;
    }
    /**
     * Builds the comma-separated action list: share for the creator, delete for the creator or a
     * holder of delete permission, publish with publish permission; share and publish are dropped
     * when the instance's area is the current user's personal area. delete_published_instance
     * needs both publish and delete, and for PUBLISHED or PUBLISHING instances delete must come
     * from permission, not authorship. A creator without permissions gets
     * "share_instance,delete_instance". Null info or user returns null.
     */
    private JobFlowInstanceInfo updateUserActions(JobFlowInstanceInfo info, String userId)
    {
        if(info == null || userId == null)
            return null;
        
        List<String> actionList = new ArrayList<>();
        String actions = null;
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedArea fa = fileService.getUserFederatedArea(false);
        BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
        
        boolean isAuthor = userId.equalsIgnoreCase(info.getCreatedBy());
        boolean canDelete = entityService.hasEntityAccessDelete(userId, info.getEntityId(), info.getEntityRoleId());
        boolean canShare = isAuthor ? true : false;
        canDelete = canDelete || isAuthor;
        boolean canPublish = entityService.hasEntityAccessPublish(userId, info.getEntityId(), info.getEntityRoleId());
        if(fa != null && StringUtils.equalsIgnoreCase(fa.getId(), info.getFederatedAreaId()))
        {
            canPublish = false;
            canShare = false;
        }
        if(canShare)
            actionList.add("share_instance");
        if(canDelete)
            actionList.add("delete_instance");
        if(canPublish)
            actionList.add("publish_instance");
        if(canPublish && canDelete)
        {
            if(info.getStatus() == JobFlowStatus.PUBLISHED.ordinal() || info.getStatus() == JobFlowStatus.PUBLISHING.ordinal())
            {
                canDelete = entityService.hasEntityAccessDelete(userId, info.getEntityId(), info.getEntityRoleId());
                if(canDelete)
                    actionList.add("delete_published_instance");                
            }
            else
            {
                actionList.add("delete_published_instance");
            }
        }        
        for(String action : actionList)
        {
            if(actions == null)
                actions = action;
            else
            {
                actions = actions + "," + action;
            }
        }
        info.setActions(actions);
        return info;
    }
    /**
     * Same rules as the info variant, applied to the instance object itself, with statuses
     * compared as enum values.
     */
    private JobFlowInstance updateUserActions(JobFlowInstance instance, String userId)
    {
        if(instance == null || userId == null)
            return null;
        
        List<String> actionList = new ArrayList<>();
        String actions = null;
        FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedArea fa = fileService.getUserFederatedArea(false);
        BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
        
        boolean isAuthor = userId.equalsIgnoreCase(instance.getCreatedBy());
        boolean canDelete = entityService.hasEntityAccessDelete(userId, instance.getEntityId(), instance.getEntityRoleId());
        boolean canPublish = entityService.hasEntityAccessPublish(userId, instance.getEntityId(), instance.getEntityRoleId());
        boolean canShare = isAuthor ? true : false;
        canDelete = canDelete || isAuthor;        
        if(fa != null && StringUtils.equalsIgnoreCase(fa.getId(), instance.getFederatedAreaId()))
        {
            canPublish = false;
            canShare = false;
        }
        if(canShare)
            actionList.add("share_instance");        
        if(canDelete)
            actionList.add("delete_instance");
        if(canPublish)
            actionList.add("publish_instance");
        if(canPublish && canDelete)
        {
            if(instance.getStatus() == JobFlowStatus.PUBLISHED || instance.getStatus() == JobFlowStatus.PUBLISHING)
            {
                canDelete = entityService.hasEntityAccessDelete(userId, instance.getEntityId(), instance.getEntityRoleId());
                if(canDelete)
                    actionList.add("delete_published_instance");                
            }
            else
            {
                actionList.add("delete_published_instance");
            }
        }        
        for(String action : actionList)
        {
            if(actions == null)
                actions = action;
            else
            {
                actions = actions + "," + action;
            }
        }
        instance.setActions(actions);
        return instance;
    }
    /**
     * Role of one definition from the area metadata under "<category>/<base>". SOLO, GROUP,
     * GROUP_SOLO or the service's "both" constant map to roles, ignoring case; a missing entry, or
     * an empty or unrecognized value, gives UNKNOWN.
     */
    private BusinessEntityRole.RoleType extractJobFlowEntityRole(String jobflowDefinition, JobFlowArea area)
    {
        BusinessEntityRole.RoleType role = BusinessEntityRole.RoleType.UNKNOWN;
        if(StringUtils.isNotEmpty(jobflowDefinition) && area != null)
        {
            JobFlowDefinitionMetadata metadata = area.getJobFlowMetaData().get(jobflowDefinition);
            if(metadata == null)
            {
                Logger.info("Cannot extract entity role: cannot find " + jobflowDefinition + " in metadata: " + area);
                return role;
            }
            String entityRole = metadata.getEntityRole();
            if(StringUtils.isNotEmpty(entityRole) == false)
            {
                Logger.error("Entity role is empty for " + jobflowDefinition + " in " + area);
            }
            else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString()))
            {
                role = BusinessEntityRole.RoleType.SOLO;
            }
            else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP.toString()))
            {
                role = BusinessEntityRole.RoleType.GROUP;
            }
            else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString()) 
            || entityRole.equalsIgnoreCase(BusinessEntityService.ENTITY_ROLE_BOTH))
            {
                role = BusinessEntityRole.RoleType.GROUP_SOLO;
            }
            else
            {
                Logger.error("Entity role " + entityRole + " is not valid for " + jobflowDefinition + " in " + area);
            }
        }
        return role;
    }
    
    /**
     * Aggregates the roles of all definitions whose metadata category equals categoryId, ignoring
     * case. Entries without a role are skipped; GROUP_SOLO or "both" wins at once, and two
     * different known roles also give GROUP_SOLO. So SOLO, SOLO gives SOLO; SOLO, GROUP gives
     * GROUP_SOLO; no matching definition leaves UNKNOWN.
     */
    private BusinessEntityRole.RoleType extractCategoryEntityRole(String categoryId, JobFlowArea area)
    {
        BusinessEntityRole.RoleType role = BusinessEntityRole.RoleType.UNKNOWN;
        if(StringUtils.isNotEmpty(categoryId) && area != null)
        {
            boolean found = false;
            BusinessEntityRole.RoleType prevRole = BusinessEntityRole.RoleType.UNKNOWN;
            Map<String, JobFlowDefinitionMetadata> metadatas = area.getJobFlowMetaData();
            for(JobFlowDefinitionMetadata metadata : metadatas.values())
            {
                if(StringUtils.isNotEmpty(metadata.getCategory()) == false || categoryId.equalsIgnoreCase(metadata.getCategory()) == false)
                    continue;
                found = true;
                String entityRole = metadata.getEntityRole();
                if(StringUtils.isNotEmpty(entityRole) == false)
                    continue;
                else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString()))
                {
                    role = BusinessEntityRole.RoleType.SOLO;
                }
                else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP.toString()))
                {
                    role = BusinessEntityRole.RoleType.GROUP;
                }
                else if(entityRole.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString()) 
                || entityRole.equalsIgnoreCase(BusinessEntityService.ENTITY_ROLE_BOTH))
                {
                    role = BusinessEntityRole.RoleType.GROUP_SOLO;
                    break;
                }
                // An unrecognized value leaves role as it was, so it neither changes the result
                // nor counts as a conflict.
                if(prevRole != BusinessEntityRole.RoleType.UNKNOWN && prevRole != role)
                {
                    role = BusinessEntityRole.RoleType.GROUP_SOLO;
                    break;
                }
                prevRole = role;
            }
            if(found == false)
            {
                String id = "?";
                if(area.getParent() != null)
                    id = area.getParent().getId();
                Logger.debug("Cannot find any entity roles for category: " + categoryId + " in fa."+ id);                
            }                
        }
        return role;
    }
    /**
     * Configuration sets of one definition from a "|"-separated metadata value with blanks
     * dropped: "A | B||" gives {A, B}. Missing metadata or an empty value gives an empty set,
     * which the creation checks treat as allowing any set.
     */
    private Set<String> extractJobFlowConfigSets(String jobflowDefinition, JobFlowArea area)
    {
        Set<String> configSets = new HashSet<>();
        if(StringUtils.isNotEmpty(jobflowDefinition) && area != null)
        {
            JobFlowDefinitionMetadata metadata = area.getJobFlowMetaData().get(jobflowDefinition);
            if(metadata == null)
            {
                Logger.info("Cannot extract config. sets: cannot find " + jobflowDefinition + " in metadata: " + area);
                return configSets;
            }
            String values = metadata.getConfigSets();
            if(StringUtils.isEmpty(values))
            	return configSets;
            String[] fields = values.split("\\|");
            for(String field : fields)
            {
            	String value = field.trim();
            	if(StringUtils.isNotEmpty(value))
            		configSets.add(value);
            }
        }
        return configSets;
    }
    /**
     * Logs the raw paths of each top-level task's inputs and outputs and returns false if any is
     * empty; missing output paths are logged as errors, missing input paths only at debug level.
     */
    private boolean verifyTasksData(JobFlowInstance instance)
    {
        boolean ok = true;
        List<JobFlowTask> tasks = instance.getTasks();
        for(JobFlowTask task : tasks)
        {
            Set<TaskData> input = task.getInputData();
            for(TaskData data : input)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.debug("Verifying task data '" + task.getName() + "' input path: " + data.getName() + " - process key = " + instance.getProcessKey() + " - source = " + data.getSourceId());
                    ok = false;
                }
                else
                {
                    Logger.debug("Verifying task data '" + task.getName() + "' input: " + path);
                }                
            }
            Set<TaskData> output = task.getOutputData();
            for(TaskData data : output)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.error("Cannot resolve task data '" + task.getName() + "' output path: " + data.getName());
                    ok = false;
                }
                else
                {
                    Logger.debug("Verifying task data '" + task.getName() + "' output: " + path);
                }                
            }            
            Logger.debug("Verified task: " + task);
        }
        return ok;
    }  
    /**
     * Logs the raw paths of direct subflows' inputs and outputs; empty ones are only noted as
     * possibly produced earlier, and the result is always true.
     */
    private boolean verifySubFlowsData(JobFlowInstance instance)
    {
        boolean ok = true;
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        for(SubFlowInstance subFlow : subFlows)
        {
            Set<SubProcessData> input = subFlow.getInputData();
            for(SubProcessData data : input)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.debug("Sub-flow data '" + subFlow.getName() + "' input path: " + data.getName() + " may be a prior output !");
                }
                else
                {
                    Logger.debug("Verifying sub-flow data '" + subFlow.getName() + "' input: " + path);
                }                
            }
            Set<SubProcessData> output = subFlow.getOutputData();
            for(SubProcessData data : output)
            {
                String path = data.getRawPath();
                if(StringUtils.isNotEmpty(path) == false)
                {
                    Logger.debug("Sub-flow data '" + subFlow.getName() + "' input path: " + data.getName() + " may be a prior output !");
                }
                else
                {
                    Logger.debug("Verifying sub-flow data '" + subFlow.getName() + "' output: " + path);
                }
            }
            Logger.debug("Verified sub-flow: " +  subFlow);
        }
        return ok;
    }   
    /**
     * True when the user reaches the instance's entity and either that entity is a group or the
     * instance role id is SOLO, ignoring case. A private instance also requires the user to be its
     * creator, by exact match, unless they hold the change-ownership capability. A null instance,
     * empty user or missing creator gives false.
     */
    public boolean isAccessibleBy(JobFlowInstance instance, String userId)
    {
        if(instance == null || StringUtils.isEmpty(userId) || StringUtils.isEmpty(instance.getCreatedBy()))
        {
            return false;
        }
        BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
        BusinessEntity accessEntity = entityService.hasEntityAccess(userId, instance.getEntityId());
        boolean ok = false;
        if(accessEntity != null)
        {
            if(entityService.isGroup(accessEntity))
                ok = true;
            else if(instance.getEntityRoleId().equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString()))
                ok = true;
            boolean hasChangeOwnerCapability = false;
            if(ok)
            {
            	UserInfo userInfo = UserManager.getInstance().getUser(userId);
            	if(userInfo != null)
            		hasChangeOwnerCapability = userInfo.hasCapability("IRM Change Ownership of Job Flow Instances");	
            }
            if(hasChangeOwnerCapability == false && ok && instance.isPrivate())
            {
                boolean isAuthor = userId.equals(instance.getCreatedBy());
                if(isAuthor == false)
                    ok = false;                
            }
        }
        return ok;
    }

	/**
	 * Builds one instance, and recursively its subflows, from a parsed definition and caches it. A
	 * definition with validation errors, or whose configuration set list excludes configSet
	 * (ignoring case; empty allows all), is refused. On any exception the instance and its data
	 * are deleted and the exception rethrown; because a subflow failure then reaches its parent's
	 * catch, the whole partial tree is removed.
	 */
	private JobFlowInstance addJobFlowInstance(JobFlowDefinition definition, 
			String sourceFederatedAreaId, long rootInstanceKey, String baseDate, 
			ConfigurationSet configSet, BusinessEntity entity, BusinessEntityRole role, 
			List<ConfigDataDefinition> configInputs, long newInstanceKey, ConcurrentHashMap<String, String> resolvedLibRefs) {
		
		List<ValidationError> errors = validate(definition);
		int n = errors.size();
		if (n > 0) {
			throw new RuntimeException("The job flow '" + definition.getName() + 
					"' is invalid. It has " + n + " errors !");
		}
		if (configSet != null) {
			Set<String> configSets = definition.getConfigurationSetIds();
			if (configSets != null && !configSets.isEmpty()) {
				boolean found = false;
				for (String id : configSets) {
					if (StringUtils.equalsIgnoreCase(id, configSet.getId())) {
						found = true;
						break;
					}
				}
				if (!found) {
					throw new RuntimeException(definition.getName() + 
							" is not compatible with the configuration set '" + configSet.getId() + "'");
				}
			}
		}
		
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		JobFlowInstance instance = new JobFlowInstance();
		// A non-zero newInstanceKey replaces the key the new object starts with; the key read here
		// is used for locking, configuration parent keys and cleanup.
		if (newInstanceKey != 0) {
			instance.setKey(newInstanceKey);
		}
		long instanceKey = instance.getKey();
		instance.copyFrom(definition); 
		instance.setRootProcessKey(rootInstanceKey);
		instance.setBaseDate(baseDate);
		if (configSet != null) {
			instance.setConfigSetId(configSet.getId());
			instance.setConfigSetKey(configSet.getKey());
		}
		if (entity != null) {
			instance.setEntityId(entity.getId());
			instance.setEntityKey(entity.getKey());
		}
		if (role != null) {
			instance.setEntityRoleId(role.getId());
			instance.setEntityRoleKey(role.getKey());
		}
		// Only a root (rootInstanceKey 0 or less) is set to PENDING; subflows keep the status
		// copyFrom gave them.
		if (rootInstanceKey <= 0) {
			instance.setStatus(JobFlowStatus.PENDING);
		}

		try {
			// Cached before the subflows are built, so the entry exists for the lock below and for
			// deleteJobFlowInstance if creation fails.
			doPutJobFlowInstance(instance, true);
			NodeData configNode = null;
			// Only root instances save the configuration; the returned node later overrides the
			// input with the same name.
			if (!instance.isSubFlow()) {
				_jobflowConfigurationManager.setDataAccessService(_dataAccessService);
				configNode = _jobflowConfigurationManager.saveJobflowConfiguration(instance);
			}
			
			// recursively create sub-flows as child instances
			try {
				lockJobFlowInstance(instanceKey);
				instance = addSubFlowInstances(instance, sourceFederatedAreaId, baseDate, 
						configSet, entity, role, configInputs, resolvedLibRefs);
			} finally {
				unlockJobFlowInstance(instanceKey);
			}
			// Task and subflow data are refreshed after the subflow instances have replaced their
			// subprocess elements.
			getParser().refreshTaskData(instance.getTasks());
			getParser().refreshSubFlowInstanceData(instance.getSubFlowInstances());
			
			if (configInputs != null) {
				for(ConfigDataDefinition configInput : configInputs) {
					configInput.setParentKey(instanceKey);
				}
			}
			
			// The file service resolves data paths using the configurable inputs and the shared
			// libref map; a null result is logged and the remaining setup is skipped.
			instance.setSourceFederatedAreaId(sourceFederatedAreaId);
			instance = fileService.resolveJobFlowInstance(instance, configInputs, resolvedLibRefs);
			if (instance == null) {
				Logger.error("The call fileService.resolveJobFlowInstance(instance) returned null !");
			} else {
				if (rootInstanceKey == 0) {
					List<SubFlowInstance> subProcesses = instance.getSubFlowInstances();
					// At the root of a tree with subflows, every task or subflow input whose
					// upper-cased name equals a task output name is pointed at that output (source
					// id, path, raw path, URL), linking producers to consumers across levels.
					if (subProcesses.size() > 0) { // copy task outputs into inputs of the same (upper-cased) name
						Map<String, TaskData> outputMap = instance.getAllTaskOutputs();
						List<JobFlowTask> tasks = instance.getAllTasks();
						for(JobFlowTask task : tasks) {
							Set<TaskData> inputs = task.getInputData();
							for(TaskData input : inputs) {
								String name = input.getName();
								if (StringUtils.isNotEmpty(name)) {
									name = name.toUpperCase();
									if (outputMap.containsKey(name)) {
										TaskData data = outputMap.get(name);
										input.setSourceId(data.getSourceId());
										input.setPath(data.getPath());
										input.setRawPath(data.getRawPath());
										input.setUrl(data.getUrl());										
									}
								}
							}						
						}
						List<SubFlowInstance> allSubProcesses = instance.getAllSubFlowInstances();
						for(SubFlowInstance subProcess : allSubProcesses) {
							Set<SubProcessData> inputs = subProcess.getInputData();
							for(SubProcessData input : inputs) {
								String name = input.getName();
								if (StringUtils.isNotEmpty(name)) {
									name = name.toUpperCase();
									if (outputMap.containsKey(name)) {
										TaskData data = outputMap.get(name);
										input.setSourceId(data.getSourceId());
										input.setPath(data.getPath());
										input.setRawPath(data.getRawPath());
										input.setUrl(data.getUrl());										
									}
								}
							}
						}
					}
				}
				
				instance = resolveJobFlowInstanceResults(instance);
				
				if (!instance.isSubFlow()) {
					if (configNode != null) {
						// The saved configuration node replaces the first input found with the
						// same name.
						NodeData data = findFirstInputNodeData(instance, configNode.getName());
						if (data != null) {
							fileService.overrideNodeData(instance, data.getKey(), configNode.getPath(), false, true);
						}
					}				
					// With client configurable inputs, read-only marking follows them; otherwise
					// every input named by an Mv attribute is marked.
					if (configInputs != null && !configInputs.isEmpty()) {
						updateJobFlowInstanceReadOnlyInputs(instance, configInputs);
					} else {
						updateJobFlowInstanceReadOnlyInputs(instance, false);
					}
				}
				
				// update the instance with current urls
				instance = fileService.updateJobFlowInstanceUrls(instance);
				
				verifyTasksData(instance);
				verifySubFlowsData(instance);
				
				if (!instance.isSubFlow()) {
					// Paths gathered during resolution are validated once, at the root, then
					// cleared.
					fileService.validatePaths(instance.getPathsToValidate());
					instance.clearPathsToValidate();
				}
			}
		} catch(Exception e) {
			Logger.error("Cannot create instance: " + instance, e);
			deleteJobFlowInstance(instanceKey);
			// For DataNotFoundException the system option map for this base date, configuration
			// set and entity is also removed, with "Y" for a GROUP entity and "N" otherwise.
			if (e instanceof DataNotFoundException) {
				String group = entity.getRole_() == BusinessEntityRole.RoleType.GROUP ? "Y" : "N";
				Logger.info("deleteSystemOptionMap");
				_jobflowConfigurationManager.deleteSystemOptionMap(baseDate, configSet.getId(), entity.getId(), group);
			}
			throw e;
		}

		return instance;
	}

	/**
	 * Saves configurable inputs and returns how many were applied. For a new instance all go to
	 * doSaveConfigInputs. For an existing one, inputs carrying a version selection switch the node
	 * to that stored version instead, and the rest are saved normally; a version selection whose
	 * node is missing is logged and skipped.
	 */
	public int saveConfigInputs(List<ConfigDataDefinition> configInputs, JobFlowInstance instance, boolean isNewInstance) {
		if (instance == null || configInputs == null || (configInputs.size() == 0) ) {
			return 0;
		}
		List<ConfigDataDefinition> updateConfigInputs = new ArrayList<>();
		int n = 0;
		if (!isNewInstance) {
			if (!instance.isJobFlowDefinitionLoaded()) {
				instance = getJobFlowInstance(instance.getKey());
			}
			// apply version selections first; the other inputs are saved below
			for(ConfigDataDefinition input : configInputs) {
				if (!input.getVersionUpdated()) {
					updateConfigInputs.add(input);
					continue;
				}
				NodeData data = findFirstInputNodeData(instance, input.getName());
				if (data == null) {
					String message = "Cannot save config. input version (not found): " + input.getName();
					Logger.error(message);
					continue;
				}
				setCurrentNodeDataVersion(instance, data.getKey(), input.getVersion());
				n++;
			}
		} else {
			updateConfigInputs.addAll(configInputs);
		}
		n += doSaveConfigInputs(updateConfigInputs, instance, isNewInstance);
		return n;
	}

	/**
	 * For each modified input: on an existing instance refuse inputs whose data an Mv attribute
	 * points at; write a temporary override dataset, record it with the configuration manager,
	 * upload it into the matching node, and if the node is then modified store a version copy
	 * under the next version number and announce JOBFLOW_INPUT_MODIFIED. The temporary dataset is
	 * deleted in finally; upload failures are rethrown wrapped.
	 */
	private int doSaveConfigInputs(Collection<ConfigDataDefinition> configInputs, JobFlowInstance instance, boolean isNewInstance) {
		if (instance == null || configInputs == null || (configInputs.size() == 0) ) {
			return 0;
		}
		int n = 0;	
		String message;
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		String path = fileService.getJobFlowInstancePath(instance);
		if (!instance.isJobFlowDefinitionLoaded()) {
			instance = getJobFlowInstance(instance.getKey());
		}
		List<NodeData> mvInputs = getJobFlowInstanceMvInputs(instance);		
		
		for(ConfigDataDefinition input : configInputs) {
			if (!input.isModified()) {
				Logger.debug("Not saving unmodified input: " + input + " in instance '" + instance.getName() + "' !");
				continue;
			}
			if (!isNewInstance) {
				//Before saveConfigInput validate no overwriting of configInputs that are referenced by mvInputs(configuration manager)
				String inputSubPath = input.getPath();
				// Paths compare from "landing_area" on, ignoring case, so the same file under
				// different roots matches: "/a/fa1/landing_area/b/r" and "/c/landing_area/b/r"
				// both become "landing_area/b/r". Paths without that segment compare whole.
				int i = input.getPath().indexOf("landing_area");
				if (i != -1) {
					inputSubPath = input.getPath().substring(i, input.getPath().length());
				}
				for(NodeData mvInput : mvInputs) {
			 		List<MvAttribute> mvAttrs = mvInput.getMvAttributes();
			 		if (mvAttrs != null) {
			 			for(MvAttribute mvAttr : mvAttrs) {
			 				String mvSubPath = mvAttr.getDataPath();
			 				i = mvAttr.getDataPath().indexOf("landing_area");
			 				if (i != -1) {
			 					mvSubPath = mvAttr.getDataPath().substring(i, mvAttr.getDataPath().length());
			 				}
			 				if (StringUtils.equalsIgnoreCase(mvSubPath, inputSubPath)) {
			 					message = getServerMessage("irm.server.error.jobflowCannotModifyVariableLib.fmt.txt", mvAttr.getName());
								throw new RuntimeException(message);
			 				}
			 			}
			 		}
				}
			}
						
			String tmpOvrdPath = _jobflowConfigurationManager.createConfigInput(input, instance.getKey(), path);
			_jobflowConfigurationManager.saveConfigInput(input, instance.getKey(), tmpOvrdPath);
			NodeData data = findFirstInputNodeData(instance, input.getName());
			if (data == null) {
				message = "Cannot save config. input (not found): " + input.getName();
				Logger.error(message);
				continue;				
			}
			// The version number is taken before the upload below changes the node.
			int nextVersionNo = getNextDataVersionNo(instance.getKey(), data);
			fileService.resolveSourcePath(data, instance.getKey());
			
			// upload the temporary config input file as the node's data set
			try {
				DataImportExportService importService = ComputationServerEngine.getInstance().getImportExportService();
				importService.uploadSasDatasetByFile(instance.getKey(), data.getKey(), tmpOvrdPath, null, instance.getCreatedBy(), true); 	
				if (data.isModified()) {
					// store a version copy using the next version number
					AuditInfoVersion info = data.getModifiedInfo();
					info.setVersion(nextVersionNo);
					NodeData copy = data.clone();
					copy.setKey(data.getKey()); 
					copy.setModified(true);
					fileService.copyNodeDataVersionFile(instance.getKey(), copy, nextVersionNo);
										
					// The version count is 1 without versioning, otherwise the node's current
					// count plus one.
					int versionCount = 1;
					if (isInputVersionOn()) {
						versionCount = data.getVersionCount() + 1;
					}
					fileService.resolveNodeDataVersion(instance, copy, nextVersionNo, versionCount);
					_dataAccessService.saveNodeDataVersionInfo(instance.getKey(), copy);
					SubscriberEvent event = new SubscriberEvent(data, "JOBFLOW_INPUT_MODIFIED");
					ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event);
				}
			} catch(Exception e) {
				throw new RuntimeException(e);
			} finally {
				fileService.deleteSASDataset(tmpOvrdPath);
			}
			
			n++;
		}
		return n;
	}
	
	public NodeData saveNodeDataVersionInfo(long rootProcessKey, NodeData data) {
		return _dataAccessService.saveNodeDataVersionInfo(rootProcessKey, data);
	}

	public boolean isInputVersionOn() {
		return !_noVersionInput;
	}
		
	/**
	 * Next version number for a node: 1 when versioning is off; otherwise the stored maximum, or
	 * the node's audit version when nothing is stored, plus one. Stored maximum 5 gives 6; nothing
	 * stored and audit version 3 gives 4; neither gives 1. A null node throws.
	 */
	public int getNextDataVersionNo(long instanceKey, NodeData data) {
		if (data == null) {
			throw new IllegalArgumentException("Invalid node data (null)");
		}
		int version = 0;
		if (_noVersionInput) {
			version = 1;
		} else {
			try {
				lockJobFlowInstance(instanceKey);
				version = _dataAccessService.getMaxDataVersionNo(instanceKey, data);
				if (version == 0) {
					AuditInfoVersion info = data.getModifiedInfo();
					if (info != null) {
						version = info.getVersion();
					}
				}
			} finally {
				unlockJobFlowInstance(instanceKey);
			}
			++version;
		}
		return version;
	}

	/**
	 * Turns each subprocess into a child instance. Each subprocess must have a path, resolved to a
	 * job flow area relative to sourceFederatedAreaId, whose parent supplies the area id. The
	 * child definition's process key is the parent's key and its root key the tree root; it
	 * inherits creator, base date and a current create date, then replaces the subprocess element.
	 * A missing path or area throws IllegalStateException.
	 */
	private JobFlowInstance addSubFlowInstances(JobFlowInstance instance, 
			String sourceFederatedAreaId, String baseDate, ConfigurationSet configSet, 
			BusinessEntity entity, BusinessEntityRole role, List<ConfigDataDefinition> configInputs, ConcurrentHashMap<String, String> resolvedLibRefs) {
		
		if (instance == null) {
			throw new IllegalStateException("Invalid job flow instance !");
		}
		// The instance must already have a key, since each child records it as its process key.
		if (instance.isNew()) {
			throw new IllegalStateException("Cannot run a new job flow instance !");
		}
		long rootProcessKey = instance.getRootProcessKey();
		if (rootProcessKey <= 0) {
			rootProcessKey = instance.getKey();
		}
		List<JobFlowSubProcess> subProcesses = instance.getFlowElements(JobFlowSubProcess.class);
		if (subProcesses.size() > 1) {
			// Subprocesses are handled in their natural order, as they are Comparable.
			Collections.sort(subProcesses);
		}
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		for(JobFlowSubProcess subProcess : subProcesses) {
			SubFlowInstance subFlowInstance = new SubFlowInstance();			
			subFlowInstance.copyFrom(subProcess);
			String federatedAreaId = instance.getFederatedAreaId();
			String jobFlowPath = null;
			String jobFlowUrl = null;
			String subPath = subProcess.getPath();
			if (StringUtils.isEmpty(subPath)) {
				String message = "Subflow '" + subProcess.getName() + "' is missing the path property !"; 
				Logger.error(message);
				throw new IllegalStateException(message);
			} else {
				JobFlowArea area = fileService.findParentJobFlowArea(sourceFederatedAreaId, subPath);
				String faId = federatedAreaId;
				if (area != null) {
					faId = area.getParent().getId(); // Holds job flows; parent area is a federated area
					// With area root "/fa2/jobflow" and sub path "risk/sub.bpmn", the child is
					// parsed from "/fa2/jobflow/risk/sub.bpmn" and its URL is the area's job flow
					// URL base plus "/risk/sub.bpmn".
					jobFlowPath =  area.getRootPath() + '/' + subPath;
					jobFlowUrl = fileService.getFederatedAreaUrlBase(faId, "jobflow") + '/' + subPath;
				} else {
					String message = "Cannot find job flow area containing this sub-flow: " + subPath;
					Logger.error(message);
					throw new IllegalStateException(message);
				}
				JobFlowDefinition definition = _bpmnParser.parseJobFlowDefinition(jobFlowPath);
				definition.setProcessKey(instance.getKey());
				definition.setFedratedAreaId(faId);
				JobFlowInstance subInstance = addJobFlowInstance(definition, sourceFederatedAreaId, rootProcessKey, instance.getBaseDate(), 
						configSet, entity, role, configInputs, 0L, resolvedLibRefs);
				if (subInstance != null) {
					subFlowInstance.setInstance(subInstance);
					String id = "";				
					if (StringUtils.isNotEmpty(subPath)) {
						id = fileService.extractCategory(subPath);
						if (StringUtils.isEmpty(id)) {
							id = "";
						}
					}
					subFlowInstance.setUrl(jobFlowUrl);
					// With extracted category C and definition file F, the instance id is
					// "<area>::<C lower-cased>::<name of F>" while the definition id is
					// "<area>::C::F", so only the instance id lower-cases the category.
					subInstance.setId(definition.getFedratedAreaId() + "::" + id.toLowerCase() + 
						"::" + FilenameUtils.getName(definition.getFileName()));
					subInstance.setCreatedBy(instance.getCreatedBy());
					subInstance.setCreatedById(instance.getCreatedById());
					subInstance.setCreateDate(new Date());
					subInstance.setJobFlowDefinitionId(definition.getFedratedAreaId() + "::"
							+ id + "::" + definition.getFileName());
				}
				replaceSubProcess(instance, subProcess, subFlowInstance);
			}
		}
		return instance;
	}
	
	/**
	 * Swaps the subprocess element for the subflow instance and gives the new element the old
	 * element's key, so lookups by that key keep finding it.
	 */
	private void replaceSubProcess(JobFlowInstance instance, JobFlowSubProcess oldSubProcess, SubFlowInstance newSubProcess) {
		if (oldSubProcess == null) {
			return;
		}
		long key = oldSubProcess.getKey();
		instance.removeFlowElement(oldSubProcess.getId());
		instance.addFlowElement(newSubProcess);
		newSubProcess.setKey(key);
	}
	
	/**
	 * Repairs a status left by an interrupted operation, only if the instance still has
	 * originalStatus. PUBLISHING becomes COMPLETED_SUCCESS; CANCELING becomes CANCELLED with all
	 * tasks and direct subflows CANCELLED; RUNNING and any other status become UNKNOWN, and for
	 * RUNNING the tasks and direct subflows become UNKNOWN too. An UNKNOWN original does nothing.
	 */
	private void resetJobFlowInstanceStatus(JobFlowInstance instance, JobFlowStatus originalStatus) {
		if (instance == null || originalStatus == JobFlowStatus.UNKNOWN) {
			return;
		}
		if (instance.getStatus() != originalStatus) {
			return;
		}
		ExecutionStatus newTaskStatus = ExecutionStatus.UNKNOWN;
		JobFlowStatus newJobFlowStatus = JobFlowStatus.UNKNOWN;
		if (originalStatus == JobFlowStatus.PUBLISHING) {
			newJobFlowStatus = JobFlowStatus.COMPLETED_SUCCESS;
		} else if (originalStatus == JobFlowStatus.CANCELING) {
			newTaskStatus = ExecutionStatus.CANCELLED;
			newJobFlowStatus = JobFlowStatus.CANCELLED;
		}
		instance.setStatus(newJobFlowStatus);
		if (originalStatus == JobFlowStatus.RUNNING ||
				originalStatus == JobFlowStatus.CANCELING) {
			List<JobFlowTask> tasks = instance.getAllTasks();
			for(JobFlowTask task : tasks) {
				task.setExecutionStatus(newTaskStatus);
			}
			List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
			for(SubFlowInstance subFlow : subFlows) {
				subFlow.setExecutionStatus(newTaskStatus);
			}
		}
		Logger.debug("Reset jobflow instance " + instance.getName() + 
				" from " + originalStatus + " to " + newJobFlowStatus);
	}
	
	/**
	 * Saves the jobflow instance through the data access service.
	 * @return key returned by the data access service, or 0 when there is none
	 */
	long saveJobFlowInstance(JobFlowInstance instance) {
		// Full save of the instance; returns 0 without a data access service.
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return 0;
		}
		
		return _dataAccessService.saveJobFlowInstance(instance);
	}

	/**
	 * Writes the instance's current status through the data access service; warns and does nothing
	 * when there is none.
	 */
	private void saveJobFlowStatus(JobFlowInstance instance) {
		validate(instance, JobFlowInstance.class);
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return;
		}
		_dataAccessService.saveJobFlowStatus(instance);
	}
	
	
	/**
	 * Saves only the given status of the jobflow instance.
	 */
	private void saveJobFlowStatusOnly(JobFlowInstance instance, JobFlowStatus status) {
		// Writes the given status for the key only, leaving the in-memory instance and its task
		// statuses untouched.
		validate(instance, JobFlowInstance.class);
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return;
		}
		_dataAccessService.saveJobFlowStatus(instance.getKey() ,status);
	}

	/**
	 * Sets the status, refreshes the cache entry and, when save is true, writes the status.
	 */
	private void updateJobFlowInstanceStatus(JobFlowInstance instance,
			JobFlowStatus status, boolean save) {
		validate(instance, JobFlowInstance.class);
		instance.setStatus(status);
		doPutJobFlowInstance(instance, true);
		if (save) {
			saveJobFlowStatus(instance);
		}			
	}

	/**
	 * This method will update the status of a task within a job instance. It
	 * will also save the job flow status if requested.
	 *
	 * @param instance The job flow instance
	 * @param taskKey The task key
	 * @param status The new status of the task
	 * @param save Whether to save the job flow status
	 */
	private void updateTaskStatus(JobFlowInstance instance, long taskKey, ExecutionStatus status, boolean save) {

		// Finds the task by key among all task levels and sets its execution status; a missing
		// task is logged before validate receives the null. The instance, not the task, is
		// re-cached and, when requested, its status saved.
		validate(instance, JobFlowInstance.class);

		JobFlowTask task = null;
		List<JobFlowTask> list = instance.getAllTasks();
		for (JobFlowTask item : list) {
			if (item != null && item.getKey() == taskKey)
				task = item;
		}

		if (task == null)
			Logger.error("Cannot find task " + taskKey + " in " + instance);

		validate(task, JobFlowTask.class);

		task.setExecutionStatus(status);
		doPutJobFlowInstance(instance, true);

		if (save)
			saveJobFlowStatus(instance);
	}

	/**
	 * This method will update the status of a subflow within a job instance. It
	 * will also save the job flow status if requested.
	 *
	 * @param instance The job flow instance
	 * @param subFlowKey The subflow instance key
	 * @param status The new status of the subflow
	 * @param save Whether to save the job flow status
	 */
	private void updateSubFlowStatus(JobFlowInstance instance, long subFlowKey, JobFlowStatus status, boolean save) {

		// Changes the status of the subflow instance held in the parent's subflow list; the parent
		// entry is re-cached and, when requested, the save is made for the parent.
		validate(instance, JobFlowInstance.class);

		JobFlowInstance subFlow = null;
		List<SubFlowInstance> list = instance.getAllSubFlowInstances();
		for (SubFlowInstance item : list) {
			if (item != null && item.getInstance() != null && item.getInstance().getKey() == subFlowKey) {
				subFlow = item.getInstance();
				break;
			}
		}

		if (subFlow == null)
			Logger.error("Cannot find subflow " + subFlowKey + " in " + instance);

		validate(subFlow, JobFlowInstance.class);
		subFlow.setStatus(status);
		doPutJobFlowInstance(instance, true);

		if (save)
			saveJobFlowStatus(instance);
	}

	/**
	 * This method will response with a job flow instance given a key. It will
	 * return null if the instance with the given key cannot be found.
	 *
	 * It will also resolve any hidden libref and read-only intelligence server
	 * inputs to their actual values;
	 *
	 * @param instanceKey The instance key
	 * @return The job flow instance
	 */
	private JobFlowInstance loadJobFlowInstance(long instanceKey) {

		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot save instance !");
			return null;
		}

		// sets the library and SAS inputs properly
		JobFlowInstance instance = _dataAccessService.loadJobFlowInstance(instanceKey);
		if (instance != null) {

			FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

			// replace the value of any inputs which reference the temp lib, note- this
			// call is done prior to the resolveJobFlowDataLibrefs() below
			fileService.resolveJobFlowDataTempLib(instance);

			// replace the value of any inputs or outputs which reference a library
			fileService.resolveJobFlowDataLibrefs(instance, resolvedLibRefs);

			// update any intelligence server inputs which are read-only
			updateJobFlowInstanceReadOnlyInputs(instance, false);

			// replace the ext url with the actual endpoint address if necessary
			resolveNodeDataExtUrl(instance);
		}

		return instance;
	}

	/**
	 * This method will remove a job flow instance from the database.
	 *
	 * @param instance The job flow instance
	 */
	private void deleteJobFlowInstanceDB(JobFlowInstance instance) {

		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot remove instance from database !");
			return;
		}

		_dataAccessService.deleteJobFlowInstance(instance);
	}

	/**
	 * This method will load the instance cache with the given top level job flow
	 * instances. Instances already in the cache are not replaced.
	 *
	 * @return The job flow instances in the cache
	 */
	private Collection<JobFlowInstance> loadJobFlowInstancesCache(List<JobFlowInstance> list) {
		// Adds only top-level instances and never replaces existing entries; the logged count is
		// those actually added. The whole-cache lock is held while adding and reading back.
		try {
			lockJobFlowInstances();
			int n = 0;
			if (list != null)
				for (JobFlowInstance instance : list)
					if (!instance.isSubFlow() && doPutJobFlowInstance(instance, false))
						n++;

			Logger.debug("Added " + n + " jobflow instances to the cache.");
			return getJobFlowInstances();
		} finally {
			unlockJobFlowInstances();
		}
	}

	/**
	 * This method will reset any job flow instances that were running before the
	 * server started to an incomplete state.
	 */
	private void resetJobFlowInstancesStatus(List<JobFlowInstance> list) {

		// Resets interrupted runs only when the server manager reports exactly one server; with
		// several, neither the database rows nor the loaded instances are touched. Servers stay
		// locked throughout, and only instances still RUNNING are reset, to UNKNOWN.
		if (_dataAccessService == null) {
			Logger.warn("Data access service is null. Cannot reset running status 1 !");
			return;
		}

		ComputationServerManager serverManager = ComputationServerManager.getInstance();
		try {
			serverManager.lockServers();

			int n = serverManager.getServerCount();
			if (n == 1) {

				// reset the status of the job flows in the database
				if (_dataAccessService != null)
					_dataAccessService.resetJobFlowsStatus();
				else
					Logger.warn("Data access service is null. Cannot reset running status 2 !");

				if (list != null)
					for (JobFlowInstance instance : list) {
						resetJobFlowInstanceStatus(instance, JobFlowStatus.RUNNING);
					}
			}

		} finally {
			serverManager.unlockServers();
		}
	}

	/**
	 * This method will test if a given instance or subflow instance can be
	 * published by the user given a user id. It will throw an exception if the
	 * user does not have access.
	 */
	private void canPublishJobFlowInstance(JobFlowInstance instance, String userId) throws GenericServerException {

		// Missing entity access throws error 102 with the entity id in the message; missing
		// publish permission throws error 106.
		validate(instance, JobFlowInstance.class);

		UserInfo info = UserManager.getInstance().getUser(userId);
		validate(info, UserInfo.class);

		String entityId = instance.getEntityId();

		BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
		boolean ok = entityService.hasEntityAccess(userId, entityId) != null;
		if (!ok) {
			String message = getServerMessage("irm.server.error.jobflowInstanceAccessDeniedEntity.fmt.txt", entityId);
			throw new GenericServerException(102, message);
		}

		ok = entityService.hasEntityAccessPublish(userId, entityId, instance.getEntityRoleId());
		if (!ok) {
			Message message = getApiErrorMessage(106, entityId);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
	}

	/**
	 * This method will test if a given instance or subflow instance can be
	 * 'deleted/undoPublished' by the user given a user id. It will throw an
	 * exception if the user does not have access.
	 */
	private void canDeletePublishedJobFlowInstance(JobFlowInstance instance, String userId)
			throws GenericServerException {

		// Publish permission is checked first through canPublishJobFlowInstance, then delete
		// permission, whose absence throws error 109.
		validate(instance, JobFlowInstance.class);

		canPublishJobFlowInstance(instance, userId);

		UserInfo info = UserManager.getInstance().getUser(userId);
		validate(info, UserInfo.class);

		String entityId = instance.getEntityId();

		BusinessEntityService entityService = ComputationServerEngine.getInstance().getEntityService();
		boolean ok = entityService.hasEntityAccessDelete(userId, entityId, instance.getEntityRoleId());
		if (!ok) {
			Message message = getApiErrorMessage(109, entityId);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
	}

	/**
	 * This method will load the stored instance and task keys into the key
	 * generator.
	 */
	private void updateKeysCache() {

		// Seeds the key generator with every stored instance and task key under the namespaces
		// registered in start().
		List<Long> instanceKeys = _dataAccessService.loadInstanceKeys();
		List<Long> taskKeys = _dataAccessService.loadTaskKeys();
		KeyGeneratorService.getInstance().loadKeys(JobFlowInstance.class.getSimpleName(), instanceKeys);
		KeyGeneratorService.getInstance().loadKeys(JobFlowTask.class.getSimpleName(), taskKeys);
	}

	/**
	 * This method will get a job flow instance from the cache given a key. It
	 * will return null if the instance was not found.
	 *
	 * Note: This method does not add a job flow instance to the cache.
	 *
	 * @return A job flow instance or null
	 */
	private JobFlowInstance doGetJobFlowInstance(long instanceKey) {
		// Plain cache read: no lock and no definition load.
		return _instancesCache.get(instanceKey);
	}

	/**
	 * This method will add a job flow instance and its subflow instances to the
	 * cache.
	 *
	 * @param instance A job flow instance
	 * @return False if the instance is null, true otherwise
	 */
	@Deprecated
	public boolean addJobFlowInstanceToCache(JobFlowInstance instance) {

		// Caches every nested subflow instance, then the instance itself, replacing existing
		// entries; a null instance returns false.
		if (instance == null)
			return false;

		Logger.debug("Forcing an update of the instance cache: " + instance);

		List<SubFlowInstance> items = instance.getAllSubFlowInstances();
		for (SubFlowInstance item : items)
			doPutJobFlowInstance(item.getInstance(), true);

		doPutJobFlowInstance(instance, true);
		return true;
	}

	/**
	 * This method will add a job flow instance to the cache.
	 *
	 * @param instance A job flow instance
	 * @param updateIfExists True to replace an instance already in the cache
	 * @return True if the instance was added or updated, false otherwise
	 */
	private boolean doPutJobFlowInstance(JobFlowInstance instance, boolean updateIfExists) {

		// Adds when absent; when present, replaces only with updateIfExists. Returns false only
		// for a present key without update. The instance must not be null, since its key is read
		// first.
		boolean ok = false;
		if (_instancesCache.containsKey(instance.getKey())) {
			if (!updateIfExists)
				Logger.info("Ignoring request to add job flow instance " + instance.getKey() + " (already in cache) !");
			else {
				_instancesCache.put(instance.getKey(), instance);
				Logger.info("Updated job flow instance " + instance.getKey() + " in the cache.");
				ok = true;
			}
		} else {
			_instancesCache.put(instance.getKey(), instance);
			Logger.info("Added job flow instance " + instance.getKey() + " to the cache.");
			ok = true;
		}

		return ok;
	}

	/**
	 * This method will remove a job flow instance from the cache.
	 *
	 * @param instanceKey The instance key
	 * @return The removed job flow instance or null
	 */
	private JobFlowInstance doRemoveJobFlowInstance(long instanceKey) {

		// Returns the removed instance, or null when the key was not cached.
		JobFlowInstance value = _instancesCache.remove(instanceKey);

		Logger.info("Removed job flow instance " + instanceKey + " from the cache: " + value);
		return value;
	}

	/**
	 * This method will respond a job flow instance. It will return null if the
	 * instance was not found.
	 *
	 * Note: If the definition is requested and not loaded, the instance is
	 * reloaded and put in the cache along with its subflow instances.
	 *
	 * @param instanceKey The instance key
	 * @param loadDefinition True if the job flow instance definition needs to be
	 * loaded
	 * @return A job flow instance or null
	 */
	private JobFlowInstance getJobFlowInstance(long instanceKey, boolean loadDefinition) {

		// Only cached keys are found: an uncached key returns null even when the database holds
		// it. When a definition is wanted and not loaded, the instance is reloaded from the
		// database under its lock, and it and every nested subflow instance replace their cache
		// entries; a failed reload removes the entry and throws.
		JobFlowInstance instance = doGetJobFlowInstance(instanceKey);
		if (instance == null) {
			Logger.debug("S1590046 - getJobFlowInstance() -- instance is null -- " + instanceKey);
			return null;
		}

		long key = instance.getKey();
		try {
			lockJobFlowInstance(key);
			if (loadDefinition && !instance.isJobFlowDefinitionLoaded()) {
				String name = instance.getName();
				instance = loadJobFlowInstance(instanceKey);
				if (instance == null) {
					doRemoveJobFlowInstance(instanceKey);
					String message = "Cannot load jobflow instance " + name + " from the database (" + instanceKey
							+ ") !";
					throw new RuntimeException(message);
				}
				doPutJobFlowInstance(instance, true);

				List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
				for (SubFlowInstance subFlow : subFlows) {
					JobFlowInstance subInstance = subFlow.getInstance();
					doPutJobFlowInstance(subInstance, true);
				}
			}
		} finally {
			unlockJobFlowInstance(key);
		}

		return instance;
	}

	/**
	 * This method will evict job flow instances from the cache limiting the number
	 * of job flow instances in it to the specified number.
	 *
	 * Only top level job flow instances are considered. Any job flow instances
	 * that are running, publishing, canceling or pending are not evicted.
	 *
	 * To evict job flow instances, the job flow instance definition is unloaded
	 * from memory.
	 *
	 * @param maxNoInstances The number of instances to keep in the cache
	 * @return The number of job flow instances that were evicted
	 */
	private int doResetJobFlowInstances(int maxNoInstances) {

		// Evicts definitions so at most maxNoInstances top-level instances keep one loaded.
		// Candidates are sorted by last run date, oldest first, and reset until enough succeed;
		// busy instances return null and do not count. With 12 loaded and a limit of 10, delta is
		// 2, and if the oldest is RUNNING the second and third oldest are reset. A negative limit
		// evicts nothing.
		if (maxNoInstances < 0)
			return 0;

		int n = 0;
		List<JobFlowInstance> list = new ArrayList<JobFlowInstance>();

		// get only top level instances in the cache with a loaded definition
		Collection<JobFlowInstance> instances = _instancesCache.values();
		Iterator<JobFlowInstance> i = instances.iterator();
		while (i.hasNext()) {
			JobFlowInstance instance = i.next();
			if (!instance.isSubFlow() && instance.isJobFlowDefinitionLoaded())
				list.add(instance);
		}

		int count = list.size();
		int delta = count - maxNoInstances;
		if (delta <= 0) {
			Logger.trace("No jobflow instances were removed from the cache [" + count + ":" + maxNoInstances + "]");
		} else {
			// sort the job flow instances in ascending order of last run date
			// so the least recently run instances are removed first
			Collections.sort(list, JobFlowInstanceComparator.LAST_RUN_DATE_EX_ASC);

			for (JobFlowInstance instance : list) {
				if (n < delta) {
					long instanceKey = 0;
					try {
						if (instance != null)
							instanceKey = instance.getKey();
						if (resetJobFlowInstance(instance) != null) {
							Thread.yield();
							n++;
						}
					} catch (Throwable t) {
						Logger.warn("Cannot reset job flow instance: " + instanceKey, t);
					}
				}
			}
		}

		return n;
	}

	/**
	 * This method will unload the job flow instance definition provided it is
	 * loaded.
	 *
	 * @param instance A job flow instance
	 * @return A reference to the job flow instance that was reset
	 */
	private JobFlowInstance resetJobFlowInstance(JobFlowInstance instance) {

		// Unloads a definition unless the status is RUNNING, PUBLISHING, CANCELING or PENDING
		// (then null). Subflow instances are reset recursively and removed from both the cache and
		// the parent's list; the instance is reset, marked unloaded, re-cached only if still
		// present, and JOBFLOW_EVICTED is sent with an isSubFlow property. It holds the key's lock
		// and the object's monitor while changing it.
		if (instance != null && instance.isJobFlowDefinitionLoaded())
			try {
				long instanceKey = instance.getKey();
				lockJobFlowInstance(instanceKey);
				synchronized (instance) {
					// check whether the instance can be reset or not

					JobFlowStatus status = instance.getStatus();
					if (status == JobFlowStatus.RUNNING || status == JobFlowStatus.PUBLISHING
							|| status == JobFlowStatus.CANCELING || status == JobFlowStatus.PENDING) {

						Logger.debug("Did not reset " + instance + " status of " + status);
						return null;
					}

					// reset the subflow instances and remove them from the cache
					Collection<SubFlowInstance> subFlows = instance.getSubFlowInstances();
					Iterator<SubFlowInstance> i = subFlows.iterator();
					while (i.hasNext()) {
						SubFlowInstance subFlow = i.next();
						if (subFlow != null) {
							JobFlowInstance subInstance = subFlow.getInstance();
							if (subInstance != null) {
								resetJobFlowInstance(subInstance);
								doRemoveJobFlowInstance(subInstance.getKey());
							}
							i.remove();
						}
					}

					// reset the job flow
					instance.reset();
					instance.setJobFlowDefinitionLoaded(false);

					Logger.debug("Reset job flow instance: " + instanceKey);

					// update the cache with any changes to the job flow instance
					if (_instancesCache.containsKey(instanceKey))
						doPutJobFlowInstance(instance, true);
				}

				// send an event to any subscribers that the job flow instance was
				// evicted
				SubscriberEvent event = new SubscriberEvent(
						ComputationServerEngine.getInstance().getPublisher(), "JOBFLOW_EVICTED",
						Long.toString(instanceKey));

				event.setProperty("isSubFlow", Boolean.toString(instance.isSubFlow()));
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers(event);

				return instance;
			} finally {
				unlockJobFlowInstance(instance.getKey());
			}
		else
			return null;
	}

	/**
	 * This method will provide a lock on the job flow instance cache ensuring that
	 * no modifications are made while traversing the collection.
	 */
	private void lockJobFlowInstances() {
		_instancesCache.lockCache();
		Logger.debug("Locked job flow instances.");
	}

	/**
	 * This method will release the lock on the job flow instance cache.
	 */
	private void unlockJobFlowInstances() {
		_instancesCache.unlockCache();
		Logger.debug("Unlocked job flow instances.");
	}

	/**
	 * This method will extract a job flow definition id from a job flow instance
	 * object. This method will return null if the instance object is null.
	 *
	 * @param instance A job flow instance object
	 * @return The job flow definition id or null.
	 */
	private String extractJobFlowDefinitionId(JobFlowInstance instance) {

		// Builds "<area>::<category>::<base>" with category and base lower-cased and the area id
		// as stored: area "FA1", category "Risk", file "Calc.bpmn" give "FA1::risk::calc"; no
		// category gives "FA1::::calc".
		if (instance == null)
			return null;

		String baseName = FilenameUtils.getBaseName(instance.getJobFlowDefinitionFile());

		String categoryId = "";
		if (StringUtils.isNotEmpty(instance.getCategoryId())) {
			categoryId = instance.getCategoryId().toLowerCase();
		}

		return instance.getFederatedAreaId() + "::" + categoryId + "::" + baseName.toLowerCase();
	}

	/**
	 * This method will validate a list of inputs. It will throw an exception if
	 * any input part in the list is not valid.
	 *
	 * @return None
	 */
	private void validateConfigInputs(List<ConfigDataDefinition> configInputs, String instanceName) {

		// Every configurable input needs a non-empty name (error 115) and path (error 116); a null
		// list passes.
		if (configInputs == null) {
			return;
		}

		for (ConfigDataDefinition input : configInputs) {

			if (StringUtils.isEmpty(input.getName())) {
				Message message = getApiErrorMessage(115, instanceName);
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			if (StringUtils.isEmpty(input.getPath())) {
				Message message = getApiErrorMessage(116, instanceName);
				throw new GenericServerException(message.getKey(), message.getValue());
			}
		}
	}

	/**
	 * This method will check is the user's personal federated area artifacts are
	 * used in the given instance.
	 *
	 * @param instance the given jobflow instance.
	 * @return true if the instance is used in the user's personal FEDERATE area.
	 */
	private boolean isInUserFederatedArea(JobFlowInstance instance) {
		// Compares against the current user's personal area as the file service reports it; when
		// that area cannot be found the answer is false.
		if (instance == null)
			return false;

		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea fa = fileService.getUserFederatedArea(false);
		if (fa == null) {
			Logger.warn("Cannot find user federated area !");
			return false;
		}

		String faId = fa.getId();
		Set<String> personalFAIdsUpperCase = new HashSet<String>(1);
		personalFAIdsUpperCase.add(faId.toUpperCase());
		boolean hasPersonalFAArtifacts = hasPersonalFAArtifacts(personalFAIdsUpperCase, instance);
		return hasPersonalFAArtifacts;
	}

	/**
	 * This method will check if the given personal FA artifacts(operate against the
	 * upper case of their fa_id.) are used in the instance, including the tasks,
	 * task data, subflow inputs and outputs.
	 *
	 * @param personalFAIdsUpperCase the fa_id of the given personal FA artifacts.
	 * @param instance the jobflow instance that is being checked.
	 * @return true if the given personal FA artifacts are used in the instance.
	 */
	private boolean hasPersonalFAArtifacts(Set<String> personalFAIdsUpperCase, JobFlowInstance instance) {
		// Looks for any of the given area ids, compared upper-cased, on the instance, on any task
		// at any level or its inputs and outputs, and on any nested subflow instance or its inputs
		// and outputs; it stops at the first hit.
		if (containInFASet(personalFAIdsUpperCase, instance.getFederatedAreaId())) {
			Logger.debug(instance + " is in fa." + personalFAIdsUpperCase + "!");
			return true;
		}

		boolean in = false;
		List<JobFlowTask> tasks = instance.getAllTasks();
		for (JobFlowTask task : tasks) {
			if (containInFASet(personalFAIdsUpperCase, task.getFederatedAreaId())) {
				Logger.debug(instance + " task is in " + personalFAIdsUpperCase + ": fa." + task.getName());
				in = true;
				break;
			}
			Set<TaskData> items = task.getInputData();
			for (TaskData item : items) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " task input is in " + personalFAIdsUpperCase + ": fa." + item.getName());
					in = true;
					break;
				}
			}
			if (in)
				break;
			items = task.getOutputData();
			for (TaskData item : items) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " task output is in " + personalFAIdsUpperCase + ": fa." + item.getName());
					in = true;
					break;
				}
			}
			if (in)
				break;
		}

		List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
		for (SubFlowInstance subFlow : subFlows) {
			if (subFlow.getInstance() != null && containInFASet(personalFAIdsUpperCase, subFlow.getInstance().getFederatedAreaId())) {
				Logger.debug(instance + " subflow is in " + personalFAIdsUpperCase + ": fa." + subFlow.getName());
				in = true;
				break;
			}

			Set<SubProcessData> input = subFlow.getInputData();
			for (SubProcessData item : input) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " subflow input is in " + personalFAIdsUpperCase + ": fa." + subFlow.getName());
					in = true;
					break;
				}
			}
			if (in)
				return in;

			Set<SubProcessData> output = subFlow.getOutputData();
			for (SubProcessData item : output) {
				if (containInFASet(personalFAIdsUpperCase, item.getFederatedAreaId())) {
					Logger.debug(instance + " subflow output is in " + personalFAIdsUpperCase + ": fa." + subFlow.getName());
					in = true;
					break;
				}
			}
			if (in)
				return in;
		}
		return in;
	}

	/**
	 * Null area ids never match; others are upper-cased before the lookup.
	 */
	private boolean containInFASet(Set<String> personalFAIdsUpperCase, String faId) {
		if (faId == null)
			return false;

		return personalFAIdsUpperCase.contains(faId.toUpperCase());
	}

	/**
	 * Looks up the root through the engine's service, loading its definition. A top-level instance
	 * has root key 0, which normally has no cache entry, so the instance itself is returned.
	 */
	public static JobFlowInstance getRootInstance(JobFlowInstance instance) {
		// lookup the root instance in the cache, but if not found, use the
		// instance passed in
		JobFlowInstance root = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instance.getRootProcessKey());
		if (null == root) {
			root = instance;
		}
		return root;
	}

	/**
	 * This method will provide the number of job flow instances that have the
	 * owner and name given in the instance information record, ignoring case.
	 *
	 * @param instanceInfo The instance information record
	 *
	 * @return The number of matching job flow instances found.
	 */
	private int instanceNameExists(JobFlowInstanceInfo instanceInfo) {

		// Counts cached instances, subflows included, with the same creator and name ignoring
		// case; 0 when either is null in the info.
		Collection<JobFlowInstance> instances = getJobFlowInstances();

		String owner = instanceInfo.getCreatedBy();
		String instanceName = instanceInfo.getName();
		int count = 0;

		if (owner == null || instanceName == null)
			return count;

		for (JobFlowInstance instance : instances)
			if (owner.equalsIgnoreCase(instance.getCreatedBy()))
				if (instanceName.equalsIgnoreCase(instance.getName()))
					count++;

		return count;
	}
}

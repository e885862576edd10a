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

public class JobFlowService extends ComputationServiceBase implements Startup, PauseResume, JobFlowStatusSubscriber,
		Subscriber {

	private static final Logger Logger = LogManager.getLogger(JobFlowService.class);

	private static final String PROPERTY_NO_VERSION_INPUT = "com.ralnoro.solutions.risk.irm.noversioninput";

	private JobFlowParser _bpmnParser = new JobFlowParser();

	private JobFlowValidator _jobFlowValidator = new JobFlowValidator();

	private JobFlowExecutor _jobFlowExecutor = new JobFlowExecutor();

	private JobFlowStartupManager _jobFlowStartupManager;

	private JobflowConfigurationManager _jobflowConfigurationManager;

	private JobFlowDataAccessService _dataAccessService;

	private JobFlowDefinitionManager _jobFlowDefinitionManager;

	private JobFlowTaskManager _jobFlowTaskManager;

	private EntityCache<Long, JobFlowInstance> _instancesCache = null;

	private boolean _initialized = false;

	private boolean _paused = false;

	private boolean _noVersionInput = false;

	private ConcurrentHashMap<String, String> resolvedLibRefs = new ConcurrentHashMap<String, String>();

	/**
	 * Null area ids count as empty strings, so they sort last in this descending order.
	 */
	class SortInstancebyFederatedArea implements Comparator<JobFlowInstance> {
		// Sorts in descending order of federated area id
		@Override
		public int compare(JobFlowInstance i1, JobFlowInstance i2) {
			String fa1 = i1.getFederatedAreaId();
			String fa2 = i2.getFederatedAreaId();
			if (fa1 == null) {
				fa1 = "";
			}
			if (fa2 == null) {
				fa2 = "";
			}
			return fa2.compareTo(fa1);
		}
	}

	public JobFlowService() {
		_jobFlowStartupManager = new JobFlowStartupManager(this);
		_jobflowConfigurationManager = new JobflowConfigurationManager(this);
		_jobFlowDefinitionManager = new JobFlowDefinitionManager(this);
		_jobFlowTaskManager = new JobFlowTaskManager(this);
		_dataAccessService = null;
	}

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
				// Definitions are merged across areas by category and file name. The first area in
				// getFederatedAreas() order wins, and later areas only add their ids and config
				// set ids.
				String key = info.getCategoryId() + "::" + info.getFileName();

				if (!map.containsKey(key)) {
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
						// Config set ids are only merged when both sides have a list. If the
						// earlier one is null, the later list object itself is adopted.
						if (info.getConfigurationSetIds() != null)
							prevInfo.getConfigurationSetIds().addAll(info.getConfigurationSetIds());
					} else if (info.getConfigurationSetIds() != null)
						prevInfo.setConfigurationSetIds(info.getConfigurationSetIds());
				}
			}
		}

		List<JobFlowDefinitionInfo> list = new ArrayList<>(map.values());

		int n = list.size();
		if (n > 1) {
			// Sorts by display name ignoring case. A null name would throw here.
			Collections.sort(list, new Comparator<JobFlowDefinitionInfo>() {
				@Override
				public int compare(JobFlowDefinitionInfo object1, JobFlowDefinitionInfo object2) {
					return object1.getName().compareToIgnoreCase(object2.getName());
				}
			});
		}

		return list;
	}

	public JobFlowDefinitionInfo getJobFlowDefinitionInfo(String definitionId, Locale locale) {
		if (StringUtils.isEmpty(definitionId))
			return null;

		JobFlowDefinitionInfo info = null;
		String federatedAreaId = "";

		// The id must have at least two "::"-separated tokens. The first token is the federated
		// area id. StringUtils.split drops empty tokens, so a leading "::" shifts the tokens.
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

		// An empty category means all categories of the area are searched, and the match is made
		// on the full definition id, ignoring case.
		String categoryId = "";

		List<JobFlowDefinitionInfo> list = findJobFlowDefinitions(fa, categoryId, locale, false);
		for (JobFlowDefinitionInfo item : list) {
			if (item.getId().equalsIgnoreCase(definitionId)) {
				info = item;
				break;
			}
		}

		if (info != null) {
			// The area ids are recomputed from every area that holds the same category and file,
			// replacing any set by the lookup above.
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

	public JobFlowDefinition loadJobFlowDefinition(String federatedAreaId, String modelFilePath) {
		if (!StringUtils.isNotEmpty(modelFilePath)) {
			return null;
		}

		JobFlowDefinition process = _bpmnParser.parseJobFlowDefinition(modelFilePath);

		process.setFedratedAreaId(federatedAreaId);

		JobFlowCategory category = null;
		String parentPath = FilenameUtils.getPathNoEndSeparator(modelFilePath);
		// The category id is the name of the directory that directly holds the model file.
		String categoryId = FilenameUtils.getBaseName(parentPath);

		// Without an area id the category is found by id across all areas. The area's job flow
		// root path must contain the grandparent directory of the model file, which tells apart
		// same-named categories in different areas.
		if (!StringUtils.isNotEmpty(federatedAreaId)) {
			// Find the category across all federated areas, matching by id and root path
			List<JobFlowCategory> categories = getJobFlowCategories(null, false);
			for (JobFlowCategory item : categories) {
				if (item.getId().equalsIgnoreCase(categoryId)) {
					FederatedArea fa = ComputationServerEngine.getInstance().getFileVersionService()
							.getFederatedArea(item.getFederatedAreaId());

					// getFederatedArea may return null for an unknown id, and that would throw
					// here.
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

	public JobFlowInstance loadJobFlowDefinition(JobFlowInstance instance, String instanceSubPath) {
		// Returns null both for a null instance and for one whose definition is already loaded, so
		// callers cannot tell these apart.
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

		// Name, process key and definition id are saved before copyFrom, because copying from the
		// definition overwrites them. They are restored only when set (non-empty, key > 0).
		String name = instance.getName();
		long processKey = instance.getProcessKey();
		String definitionId = instance.getJobFlowDefinitionId();

		instance.copyFrom(definition);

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

	public String getJobFlowDefinitionPath(long instanceKey) {
		JobFlowInstance instance = getJobFlowInstance(instanceKey);
		if (instance == null)
			return null;
		String path = _jobFlowDefinitionManager.getJobFlowDefinitionPath(instance.getFederatedAreaId(),
				instance.getCategoryId(), instance.getJobFlowDefinitionFile(), null, instance.isSubFlow());
		return path;
	}

	public JobFlowCategory getJobFlowCategory(long categoryKey) {
		JobFlowCategory category = null;

		Collection<FederatedArea> fas = ComputationServerEngine.getInstance().getFileVersionService()
				.getFederatedAreas();
		for (FederatedArea fa : fas) {
			List<JobFlowCategory> list = getJobFlowCategories(fa.getId(), false);
			for (JobFlowCategory item : list) {
				// There is no outer break, so if several areas hold a matching key, the last
				// area's category is returned.
				if (item.getKey() == categoryKey) {
					category = item;
					break;
				}
			}
		}

		return category;
	}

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

	public List<JobFlowCategory> getJobFlowCategories(String federatedAreaId, boolean sort) {
		// Keyed by category id alone, so a later area overrides an earlier one with the same id,
		// and the resulting list order is not the area order.
		Map<String, JobFlowCategory> map = new ConcurrentHashMap<String, JobFlowCategory>();
		String faId = federatedAreaId;

		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		// The id "0" is treated as a request for the lowest federated area. A null id keeps faId
		// null, and the loop then takes categories from every area.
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
			if (faId == null || fa.getId().equalsIgnoreCase(faId)) {
				JobFlowArea area = fa.getJobFlowArea();

				if (area != null) {
					Set<String> list = area.getJobFlowCategories();
					for (String item : list) {
						String id = item;
						JobFlowCategory category = new JobFlowCategory();
						// This key is replaced below by the hash-derived key, so the counter i has
						// no effect on the result.
						category.setKey(i);

						category.setName(item);

						category.setFederatedAreaId(fa.getId());
						category.setId(id);

						// Key derived from the federated area id and the category name
						String value = fa.getId() + "::" + item;
						// Math.abs keeps the key non-negative for most hashes, but
						// Integer.MIN_VALUE stays negative, and two different area/category pairs
						// can hash to the same key.
						category.setKey(Math.abs(value.hashCode()));

						BusinessEntityRole.RoleType role = extractCategoryEntityRole(id, area);

						category.setEntityRoleKey(role.ordinal());
						category.setEntityRoleId(role.toString());

						if (map.containsKey(id)) {
							JobFlowCategory oldCategory = map.get(id);
							// Override:
							category.setKey(0);
							category.setFederatedAreaId(oldCategory.getFederatedAreaId() + "," + fa.getId());

							// An UNKNOWN role in the later area keeps the earlier role. Two
							// different known roles collapse to GROUP_SOLO.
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

	@Deprecated
	public JobFlowInstance addJobFlowInstance(JobFlowDefinition definition) {
		if (definition == null) {
			throw new IllegalStateException("Invalid job flow definition (null) !");
		}

		FederatedArea fa = ComputationServerEngine.getInstance().getFileVersionService()
				.getFederatedAreaEx(definition.getFedratedAreaId());
		// getFederatedAreaEx and getLandingArea are used without null checks here, unlike the
		// fallback area below.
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

		// This path always uses the config set "SAMPLE_CONFIGURATION" and the entity "MAIN", and
		// throws if either is missing.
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
		// Without a current base date in either area, no instance is created and null is returned.
		if (current != null) {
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

	public JobFlowInstance addJobFlowInstanceEx(JobFlowInstanceInfo instanceInfo, boolean runInstance) {
		JobFlowInstance instance = addJobFlowInstance(instanceInfo, 0L, true);

		if (instance != null) {
			// The instance is built synchronously, but it is started on its own named thread, so
			// this returns before the flow runs.
			JobFlowInstanceRunnable runnable = new JobFlowInstanceRunnable(instance, runInstance);
			String name = "jobflow-instance-" + instance.getKey();
			Thread thread = new Thread(runnable);
			thread.setName(name);
			thread.start();
		}

		return instance;
	}

	public JobFlowInstance addJobFlowInstance(JobFlowInstanceInfo instanceInfo) throws GenericServerException {
		// Validation of the info happens only on this path. addJobFlowInstanceEx skips it.
		validate(instanceInfo, JobFlowInstanceInfo.class);
		return addJobFlowInstance(instanceInfo, 0L, true);
	}

}

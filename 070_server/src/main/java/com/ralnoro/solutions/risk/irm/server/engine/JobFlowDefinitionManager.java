/*
 * Manages job flow definitions and their default instances. It builds definition ids of the form
 * "faId::category::name", with category and name lowercased, and derives definition file paths,
 * reading files as UTF-8 text. It finds or creates default instances, filters an instance's inputs
 * down to its federated area's configured config inputs, and serializes work per definition
 * through locks from a distributed cache. start() must run before any lock method, because the
 * lock cache field is null until start() looks up or creates the region. Instance data comes from
 * the JobFlowService given to the constructor, and federated areas from the engine's file service.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.cache.DistributedCacheService;
import com.ralnoro.solutions.risk.irm.server.cache.EntityCache;
import com.ralnoro.solutions.risk.irm.server.io.FileInputStream;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionLock;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionMetadata;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfoBase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.geode.distributed.LeaseExpiredException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobFlowDefinitionManager extends ComputationServiceBase implements Startup {

	private static final Logger Logger = LogManager.getLogger(JobFlowDefinitionManager.class);
	/**
	 * Cache keyed by definition id; getLock(id) on it supplies the per-definition lock used by
	 * lockJobFlowDefinition and unlockJobFlowDefinition.
	 */
	private EntityCache<String, JobFlowDefinitionLock> _definitionLocks = null;
	/**
	 * Written only inside synchronized(this) in start and stop; isStarted reads it without that
	 * lock.
	 */
	private boolean _initialized = false;	
	private JobFlowService _jobFlowService;
	private JobFlowDefinitionFileManager _jobFlowDefinitionFileManager;
	
	public JobFlowDefinitionManager(JobFlowService jobFlowService) {
		_jobFlowService = jobFlowService;
		// The file manager is handed this manager and the same job flow service instance.
		_jobFlowDefinitionFileManager = new JobFlowDefinitionFileManager(this, this._jobFlowService);
	}
	
	public JobFlowDefinitionFileManager getJobFlowDefinitionFileManager() {
		return _jobFlowDefinitionFileManager;
	}
	
	/**
	 * Unlike getJobFlowDefinitionId, this rejects an empty or "0" federated area id. Example: area
	 * "fa1", category "Credit", file "dir/Main.bpmn" gives "fa1::credit::main", because
	 * getBaseName drops both the directory and the extension.
	 */
	public String extractJobFlowDefinitionId(JobFlowInstanceInfo info) {
		validate(info, "Invalid jobflow instance info");
		
		String federatedAreaId = info.getFederatedAreaId();
		if (StringUtils.isEmpty(federatedAreaId) || federatedAreaId.equals("0")) {
			throw new IllegalStateException("Invalid jobflow instance FA id: " + federatedAreaId);
		}

		String baseName = FilenameUtils.getBaseName(info.getJobFlowDefinitionFile());
		
		String categoryId = "";
		if (StringUtils.isNotEmpty(info.getCategoryId())) {
			categoryId = info.getCategoryId().toLowerCase();
		}
		
		String jobFlowName = baseName.toLowerCase();
		
		String definitionId = info.getFederatedAreaId() + "::" + categoryId + "::" + jobFlowName;
		
		return definitionId; 
	}
	
	/**
	 * A stored definition id wins; only when it is empty is one rebuilt from the info, which
	 * throws for an empty or "0" area id.
	 */
	public String extractFederatedAreaId(JobFlowInstanceInfo info) {
		String definitionId = info.getJobFlowDefinitionId();
		if (StringUtils.isNotEmpty(definitionId)) {
			return extractFederatedAreaId(definitionId);
		} else {
			definitionId = extractJobFlowDefinitionId(info);
			return extractFederatedAreaId(definitionId);
		}
	}
	
	public String extractFederatedAreaId(String definitionId) {
		validate(definitionId, "Invalid jobflow definition id");
		
		// StringUtils.split treats "::" as a set of separator characters, so it splits on every
		// ':' and drops empty tokens: "fa1::::main" gives ["fa1", "main"]. Only an id made
		// entirely of colons yields zero tokens.
		String[] tokens = StringUtils.split(definitionId, "::");
		if (tokens.length < 1) {
			String message = "Cannot extract federated area id. Invalid jobflow definition id: " + definitionId;
			Logger.error(message);
			throw new RuntimeException(message);
		}
		
		String federatedAreaId = tokens[0];
		return federatedAreaId;
	}
	
	/**
	 * Returns area ids in the file service's listing order, stopping after the last area listed
	 * for the definition.
	 */
	public Collection<String> getJobFlowDefinitionTimeMachineFAs(String definitionId) {
		boolean devMode = ComputationServerEngine.getInstance().isInDevMode();
		
		validate(definitionId, "Invalid jobflow definition id");
		
		// Keeps empty tokens, unlike the split used in extractFederatedAreaId: "fa1::::main" gives
		// ["fa1", "", "main"].
		String[] tokens = StringUtils.splitByWholeSeparatorPreserveAllTokens(definitionId, "::");
		// Requires all three parts. An id built with an empty category keeps an empty middle
		// token.
		if (tokens.length < 3) {
			String message = "Invalid jobflow definition id: " + definitionId;
			Logger.error(message);
			throw new RuntimeException(message);
		}
		
		validate(tokens[1], "Invalid category in " + definitionId);
		validate(tokens[2], "Invalid jobflow in " + definitionId);
	
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		
		JobFlowDefinitionInfo info = _jobFlowService.getJobFlowDefinitionInfo(definitionId, null);
		validate(info, "Cannot find jobflow definition " + definitionId);
		
		validate(info.getFederatedAreaIds(), "Federated area ids for jobflow definition " + definitionId + " are null");

		Object[] list = info.getFederatedAreaIds().toArray();
		int n = list.length; 
		
		if (n == 0) {
			String message = "Cannot find jobflow definition id: " + definitionId + " in any federated area";
			Logger.error(message);
			throw new RuntimeException(message);
		}
		
		// The last id in the definition's area collection is the stopping point, so the result
		// depends on that collection's iteration order.
		String federatedAreaId = (String)list[n - 1];
		
		List<String> timeMachineIds = new ArrayList<>();
		
		Collection<FederatedArea> fas = fileService.getFederatedAreas();
		// Example: areas A, B (user-owned), C are listed, and the definition's last area is C.
		// Outside dev mode the result is [A, C]; in dev mode it is [A, B, C]. If the stopping area
		// is user-owned and dev mode is off, it is never reached and every non-user area is
		// returned.
		for (FederatedArea fa : fas) {
			String id = fa.getId();
			
			// user federated areas are only included in dev mode
			if (devMode || fa.getUserName() == null) {
				timeMachineIds.add(id);
				
				if (StringUtils.equalsIgnoreCase(id, federatedAreaId)) {
					break;
				}
			}
		}
		
		return timeMachineIds;
	}
	
	public List<NodeData> getJobFlowDefinitionConfigInputs(JobFlowInstanceInfoBase instanceInfo) {
		if (instanceInfo == null) {
			throw new IllegalArgumentException("Invalid instance info !");
		}
		
		if (StringUtils.isEmpty(instanceInfo.getFederatedAreaId())) {
			throw new IllegalArgumentException("Invalid instance info fa id !");
		}
		
		if (StringUtils.isEmpty(instanceInfo.getJobFlowDefinitionFile())) {
			throw new IllegalArgumentException("Invalid instance info jobflow definition file !");
		}
		
		// A key of 0 means the caller has no instance yet.
		long instanceKey = instanceInfo.getKey();
		JobFlowInstance instance = null;
		String definitionId = null;
		List<NodeData> inputs = null;
		
		// if there is no such instance, create a default one
		if (instanceKey == 0) {
			List<JobFlowInstance> instances = null;
			
			// The lock is taken on the id built without validation, so the find-or-create step
			// runs under one lock per definition.
			definitionId = getJobFlowDefinitionId(instanceInfo);
			try {
				lockJobFlowDefinition(definitionId);
				
				instances = getDefaultJobFlowInstances(instanceInfo);

				// if still no default instance, create a new one
				if (instances.isEmpty()) {
					// This mutates the caller's info; the cleared name makes
					// createDefaultJobFlowInstance assign "DEFAULT <key>".
					instanceInfo.setName(null);
					instance = createDefaultJobFlowInstance(instanceInfo);
				} else {
					instance = instances.get(0);
					
					if (instance != null) {
						// Reloaded by key from the service; a null result falls through to the
						// exception below.
						instance = _jobFlowService.getJobFlowInstance(instance.getKey());
					}
				}
			} finally {
				// Runs even if lookup or creation throws. An empty id is a no-op in both lock and
				// unlock, so the pair stays balanced.
				unlockJobFlowDefinition(definitionId);
			}

			if (instance == null) {
				throw new IllegalStateException("Cannot create a default job flow instance !");
			}
			
			inputs = getJobFlowDefinitionConfigInputs(instance);
			// Only the default-instance path clears read-only flags; inputs of an existing
			// instance keep theirs.
			inputs = turnOffReadOnlyFlags(inputs);
		} else {
			instance = _jobFlowService.getJobFlowInstance(instanceKey);
			if (instance == null) {
				throw new IllegalStateException("Cannot find job flow instance " + instanceKey);
			}
			
			inputs = getJobFlowDefinitionConfigInputs(instance);
		}
		
		return inputs;
	}
	
	/**
	 * Returns a new list and leaves the given list and its elements unchanged. Each read-only
	 * entry is replaced by a clone that has readOnly false and the original's key set explicitly
	 * on it.
	 */
	private List<NodeData> turnOffReadOnlyFlags(List<NodeData> inputs) {
		List<NodeData> updated = new ArrayList<>(inputs.size());
		
		Iterator<NodeData> itr = inputs.iterator();
		while (itr.hasNext()) {
			NodeData input = itr.next();
			if (input.isReadOnly()) {
				NodeData clone = input.clone();
				clone.setKey(input.getKey());
				
				clone.setReadOnly(false);
				updated.add(clone);
			} else {
				updated.add(input);
			}
		}
	
	return updated;
	}
	
	public List<NodeData> getJobFlowDefinitionConfigInputs(long instanceKey) {
		JobFlowInstance instance = _jobFlowService.getJobFlowInstance(instanceKey);
		if (instance == null) {
			throw new IllegalStateException("Cannot find job flow instance " + instanceKey);
		}
		
		return getJobFlowDefinitionConfigInputs(instance);
	}
	
	private List<NodeData> getJobFlowDefinitionConfigInputs(JobFlowInstance instance) {
		List<NodeData> list = null;

		if (instance == null) {
			throw new IllegalStateException("Cannot find job flow instance");
		}

		// Static inputs come first and modified inputs are appended to the same list returned by
		// the service.
		list = _jobFlowService.getJobFlowInstanceStaticInput(instance);
		List<NodeData> modifiedList = _jobFlowService.getJobFlowInstanceModifiedInput(instance.getKey());
		if (modifiedList != null && !modifiedList.isEmpty()) {
			list.addAll(modifiedList);
		}

		// only the config inputs of the federated area are returned
		FederatedArea fa = ComputationServerEngine.getInstance().getFileVersionService().getFederatedArea(instance.getFederatedAreaId());
		if (fa == null) {
			throw new IllegalStateException("Cannot find federated area " + instance.getFederatedAreaId());
		}
		
		List<NodeData> inputs = new ArrayList<>();
		// Filter entries are matched against the upper-cased "libname.basename". For example,
		// libname "work" and base name "rates" must appear as "WORK.RATES".
		Set<String> filter = fa.getConfigArea().getConfigInputs();

		if (filter != null && !filter.isEmpty()) {
			Iterator<NodeData> itr = list.iterator();
			while (itr.hasNext()) {
				NodeData input = itr.next();
				
				// Inputs without a file name are never returned.
				if (StringUtils.isNotEmpty(input.getFileName())) {
					String name = input.getLibname() + "." + input.getBaseName();
					
					if (filter.contains(name.toUpperCase())) {
						boolean found = false;
						String inputPath = input.getPath();
						// De-duplicates by path, keeping the first seen. Because static inputs
						// precede modified ones, a static input wins over a modified input with
						// the same path.
						for (NodeData data : inputs) {
							String dataPath = data.getPath();
					
							if (StringUtils.equals(inputPath, dataPath)) {
								found = true;
								break;
							}
						}
						
						if (!found) {
							inputs.add(input);
						}
					}
				}
			}
		} else {
			// A null or empty filter yields an empty list, not all inputs.
			return inputs;	
		}
		
		return inputs;
	}
	
	public JobFlowInstance createDefaultJobFlowInstance(JobFlowInstanceInfoBase instanceInfo) {
		JobFlowInstanceInfo info = new JobFlowInstanceInfo();
		info.copyFrom(instanceInfo);
		// The key is reset before the name is derived, so the default name uses the reset key.
		info.resetKey();
		
		if (StringUtils.isEmpty(info.getName() ) ) {
			info.setName("DEFAULT " + info.getKey());
		}
		
		// Uses the unvalidated id builder, so an empty area id still produces an id here.
		String id = getJobFlowDefinitionId(info);
		info.setJobFlowDefinitionId(id);
		info.setDefaultInstance(true);
		JobFlowInstance instance = _jobFlowService.addJobFlowInstance(info);
		
		return instance;
	}
	
/**	
 * Returns all the default job flow instances that match the job flow definition.
 * If a source federated area id is specified, only the default job flow instances starting from the first 
 * default job flow instance configured in the specified source federated area will be returned.
 * Otherwise, all the matching default job flow instances will be returned.
 */
	public List<JobFlowInstance> getDefaultJobFlowInstances(JobFlowInstanceInfoBase info) {
		String configSet = info.getConfigSetId();
		String baseDate = info.getBaseDate();
		String entity = info.getEntityId();
		
		String sourceFederatedAreaId = info.getSourceFederatedAreaId();

		String categoryId = info.getCategoryId();
		String definitionFile = info.getJobFlowDefinitionFile();
		String id = getJobFlowDefinitionId(info);
		List<JobFlowInstance> defaultInstances = null;
		// Without a source area, the lookup is by definition id. With one, it is by category and
		// file across all areas, passing null for the area.
		if(StringUtils.isEmpty(sourceFederatedAreaId)){
			defaultInstances = _jobFlowService.getDefaultJobFlowInstancesV2(id,null);
		}else{
			defaultInstances = _jobFlowService.getDefaultJobFlowInstances(null,categoryId,definitionFile);
		}
		
		int startIndex = 0;
		int n = defaultInstances.size();
		if (!StringUtils.isEmpty(sourceFederatedAreaId) && n>0) {
			// -1 stays when no instance matches, which later yields an empty result. Positions are
			// counted from the end: the element at list position p gets i = n-1-p.
			startIndex = -1;
			int i = n - 1;
			for (JobFlowInstance instance : defaultInstances) {
				// find the first default job flow instance configured in the specified source federated area
				if (StringUtils.equalsIgnoreCase(instance.getFederatedAreaId(), sourceFederatedAreaId) && StringUtils.equalsIgnoreCase(configSet, instance.getConfigSetId()) && StringUtils.equalsIgnoreCase(baseDate, instance.getBaseDate()) && StringUtils.equalsIgnoreCase(entity, instance.getEntityId())) {
					// Example: n = 4 with the first match at position 1 gives startIndex 2.
					startIndex = i;
					break;
				}
				i = i - 1;
			}
		}
		
		List<JobFlowInstance> instances = new ArrayList<JobFlowInstance>();
		if(!StringUtils.isEmpty(sourceFederatedAreaId)){
			// only consider default job flow instances from the first one in the source federated area onward
			if(n>0 && startIndex>=0){
				int i = n - 1;
				// Skips while i > startIndex and stops decrementing once inside the range. With
				// startIndex 2 and n = 4, position 0 (i = 3) is skipped and positions 1 to 3 are
				// all checked, so every instance from the first match onward passes to the filter
				// below.
				for (JobFlowInstance instance : defaultInstances) {
					// the default job flow instances before the first one are ignored
					if(i>startIndex){
						i = i - 1;
						continue;
					}
					
					// equalsIgnoreCase treats two nulls as equal, so an unset config set, base
					// date or entity matches instances where the same field is also unset.
					if (StringUtils.equalsIgnoreCase(configSet, instance.getConfigSetId()) && StringUtils.equalsIgnoreCase(baseDate, instance.getBaseDate()) && StringUtils.equalsIgnoreCase(entity, instance.getEntityId())) {
						instances.add(instance);
					}
				}
			}
		}else{
			for (JobFlowInstance instance : defaultInstances) {
				if (StringUtils.equalsIgnoreCase(configSet, instance.getConfigSetId()) && StringUtils.equalsIgnoreCase(baseDate, instance.getBaseDate()) && StringUtils.equalsIgnoreCase(entity, instance.getEntityId())) {
					instances.add(instance);
				}
			}
		}

		return instances;
	}
	
	public String getJobFlowDefinitionStream(String federatedAreaId, String categoryId, String jobFlowName) {
		// Uses the three-argument path builder, so jobFlowName is used as given with no extension
		// added.
		FileInputStream stream = getJobFlowDefinitionStreamEx(federatedAreaId, categoryId, jobFlowName);
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int c = -1;
		try {
			// Reads the raw bytes, closes the stream, then decodes the bytes as UTF-8.
			try {
				// Reads one byte per call into memory; any IOException, including one from close,
				// becomes a RuntimeException.
				while (( c = stream.read() ) != -1) {
					bytes.write(c);
				}
			} finally {
				stream.close();
			}
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
	
	// The job flow definition path is a full path including the file extension.
	public String getJobFlowDefinitionPath(JobFlowDefinitionInfo definitionInfo) {
		if (definitionInfo == null) {
			throw new IllegalArgumentException(JobFlowDefinitionInfo.class.getName());
		}
		
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea fa = null;
		
		String federatedAreaId = definitionInfo.getFederatedAreaId();
		// An empty area id resolves to the user's own federated area through
		// getUserFederatedArea(true).
		if (StringUtils.isEmpty(federatedAreaId)) {
			fa = fileService.getUserFederatedArea(true);
		} else {
			fa = fileService.getFederatedAreaEx(federatedAreaId);
		}
		
		String categoryId = definitionInfo.getCategoryId();
		
		String baseName = FilenameUtils.getBaseName(definitionInfo.getFileName());
		
		
		// The extension is always replaced with "bpmn" and the category keeps its case, unlike in
		// the id. Example: root "/r", category "Credit", file "Main.xml" gives
		// "/r/Credit/Main.bpmn".
		String fileName = baseName + '.' + "bpmn";
		String path = fa.getJobFlowArea().getRootPath() + '/' + (StringUtils.isNotEmpty(categoryId) ? categoryId + '/' : "") + fileName;
		
		Logger.debug("getJobFlowDefinitionPath(" + federatedAreaId + ") -> " + path);
		
		return path;
	}
	
	public String getJobFlowDefinitionId(JobFlowInstanceInfoBase info) {
		if (info == null) {
			return null;
		}
		
		return getJobFlowDefinitionId(info.getFederatedAreaId(), info.getCategoryId(), info.getJobFlowDefinitionFile());
	}
	
	/**
	 * No validation here: a null area id becomes the text "null" by concatenation. Example: "fa1",
	 * null category, "x/Flow.bpmn" gives "fa1::::flow".
	 */
	public String getJobFlowDefinitionId(String federatedAreaId, String category, String fileName) {
		String baseName = FilenameUtils.getBaseName(fileName);
		
		String id = federatedAreaId + "::";
		if (StringUtils.isNotEmpty(category)) {
			id = id + category.toLowerCase();
		}
		
		id = id + "::" + baseName.toLowerCase();
		
		return id;
	}

	public String getJobFlowDefinitionPath(String federatedAreaId, String categoryId, String jobFlowName) {
		return getJobFlowDefinitionPath(federatedAreaId, categoryId, jobFlowName, null, false);
	}

	public String getJobFlowDefinitionPath(String federatedAreaId, String categoryId, String jobFlowName, String instanceSubPath, boolean isSubFlow) {
		// Null is returned rather than thrown, and getJobFlowDefinitionStreamEx turns that null
		// into its "Cannot find job flow" error.
		if (StringUtils.isEmpty(federatedAreaId) || StringUtils.isEmpty(jobFlowName)) {
			return null;
		}

		String path = ComputationServerEngine.getInstance().getFileVersionService().getJobFlowsPath(federatedAreaId);

		if (StringUtils.isNotEmpty(categoryId)) {
			// A non-empty instanceSubPath replaces both category and subflow segments. Example:
			// base "/j", category "c", name "f", subflow gives "/j/c/subflow/f".
			if (StringUtils.isNotEmpty(instanceSubPath)) {
				path = path + '/' + instanceSubPath;
			} else {
				if (isSubFlow) {
					path = path + '/' + categoryId + '/' + "subflow" + '/' + jobFlowName;
				} else {
					path = path + '/' + categoryId + '/' + jobFlowName;
				}
			}
		} else {
			if (StringUtils.isNotEmpty(instanceSubPath)) {
				path = path + '/' + instanceSubPath;
			} else {
				if (isSubFlow) {
					path = path + "/subflow/" + jobFlowName;
				} else {
					path = path + '/' + jobFlowName;
				}
			}
		}

		return path;
	}
	
	private FileInputStream getJobFlowDefinitionStreamEx(String federatedAreaId, String categoryId, String jobFlowName) {
		FileInputStream stream = null;
		
		String path = getJobFlowDefinitionPath(federatedAreaId, categoryId, jobFlowName);
		if (path == null) {
			throw new RuntimeException("Cannot find job flow: " + federatedAreaId + "::" + categoryId + "::" + jobFlowName);
		}
		
		try {
			stream = new FileInputStream(path);
		} catch (Exception e) {

			throw new RuntimeException(e);
		}
		
		return stream;
	}
	
	/**
	 * An empty id is a no-op; otherwise this blocks until the distributed lock for that id is
	 * acquired.
	 */
	public void lockJobFlowDefinition(String definitionId) {
		if (StringUtils.isEmpty(definitionId)) {
			return;
		}
	
		Logger.trace("Locking job flow definition " + definitionId + "...");
	
		Lock lock = _definitionLocks.getLock(definitionId);
		lock.lock();
	
		Logger.trace("Locked job flow definition " + definitionId + ".");
	}
	
	public void unlockJobFlowDefinition(String definitionId) {
		if (StringUtils.isEmpty(definitionId)) {
			return;
		}
		
		Logger.trace("Unlocking job flow definition " + definitionId + "...");
		
		try {
			Lock lock = _definitionLocks.getLock(definitionId);
			lock.unlock();
		} catch (LeaseExpiredException e) {
			Logger.error(e.getMessage(), e);
		}
		
		Logger.trace("Unlocked job flow definition " + definitionId + ".");
	}
	
	/**
	 * Existing entries are kept; the lock's id is returned whether it was stored now or already
	 * present.
	 */
	public String addJobFlowDefinitionLock(JobFlowDefinitionLock lock) {
		if (lock == null) {
			return null;
		}
		
		if (_definitionLocks.containsKey(lock.getId())) {
			return lock.getId();
		}
		
		_definitionLocks.put(lock.getId(), lock);
		
		return lock.getId();
	}
	
	/**
	 * Reports whether a lock entry exists in the cache, not whether the lock is currently held.
	 */
	public boolean hasJobFlowDefinitionLock(String definitionId) {
		if (StringUtils.isEmpty(definitionId)) {
			return false;
		}
		
		return _definitionLocks.containsKey(definitionId);
	}

	@Override
	public void start() {
		synchronized(this) {
			// Repeated calls do nothing after the first success. If the region can neither be
			// found nor created, only an error is logged and the manager still counts as started.
			if (!_initialized) {
				Logger.info("Starting JobFlowDefinitionManager...");
				
				DistributedCacheService cacheService = ComputationServerEngine.getInstance().getCacheService();
				_definitionLocks = cacheService.getEntityCache("sas_gemfire_region_irm_jfdl");
				if (_definitionLocks == null) {
					_definitionLocks = cacheService.addEntityCache("sas_gemfire_region_irm_jfdl", String.class, JobFlowDefinitionLock.class);
					
					if (_definitionLocks == null) {
						Logger.error("Cannot create definition locks cache during startup!");
					}
				}

				_initialized = true;
				Logger.debug("Started JobFlowDefinitionManager.");
			}
		}
	}
	
	public List<JobFlowDefinitionInfo> filterJobFlowDefinitions(List<JobFlowDefinitionInfo> list) {
		// A null or empty list is returned as is, and the result is a new list otherwise.
		if (list == null || list.size() == 0) {
			return list;
		}
		
		int m = 0;
		List<JobFlowDefinitionInfo> result = new ArrayList<>();
		for (JobFlowDefinitionInfo info: list) {
			String baseName = FilenameUtils.getBaseName(info.getFileName());
			
			// A null area id makes the metadata lookup search all areas, so a definition is kept
			// if any area has metadata for "category/basename".
			JobFlowDefinitionMetadata data = getJobFlowMetaData(null, info.getCategoryId(), baseName);
			if (data != null) {
				result.add(info);
			} else {
				m++;
			}
		}
		
		if (m > 0) {
			Logger.debug("Filtered " + m + " jobflows without any metadata defined !");
		}
		
		return result;
	}

	@Override
	public void stop() {
		synchronized(this) {
			if (_initialized) {
				// Only the flag is cleared; the lock cache reference is kept, so a later start()
				// finds _initialized false and looks the region up again.
				_initialized = false;
				
				Logger.info("Stopped JobFlowDefinitionManager...");
			}
		}
	}

	@Override
	public boolean isStarted() {
		return _initialized;
	}
	
	private JobFlowDefinitionMetadata getJobFlowMetaData(String federatedAreaId, String categoryId, String jobflow) {
		JobFlowDefinitionMetadata metadata = null;
		
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		Collection<FederatedArea> fas = fileService.getFederatedAreas();
		
		// The lookup key is "category/jobflow"; an empty category gives "/jobflow".
		String value = categoryId;
		if (StringUtils.isEmpty(value)) {
			value = "";
		}
		
		if (federatedAreaId != null) {
			// With an area id, only the first case-insensitive match is consulted, even if its job
			// flow area has no metadata.
			for (FederatedArea fa : fas) {
				if (StringUtils.equalsIgnoreCase(federatedAreaId, fa.getId())) {
					if (fa.getJobFlowArea() != null) {
						metadata = fa.getJobFlowArea().getJobFlowMetaData(value + '/' + jobflow);
					}
					
					break;
				}
			}
		} else {
			// Without an area id, the first non-null metadata in the file service's listing order
			// is returned.
			for (FederatedArea fa : fas) {
				if (fa.getJobFlowArea() != null) {
					metadata = fa.getJobFlowArea().getJobFlowMetaData(value + '/' + jobflow);
				}
				
				if (metadata != null) {
					break;
				}
			}
		}
		
		return metadata;
	}
	
}

/*
 * Creates, updates and saves job flow definitions as .bpmn files, with optional .json companions,
 * under the user federated area from the file service. It keeps that area's category list, job
 * flow list and metadata in step with the files. Each create or update validates its input,
 * derives a file name and an id, rejects paths that leave the area root or names that clash,
 * writes the files, then records metadata and builds a URL for the returned info. A save either
 * rewrites a definition already in the user area, cancelling, rebuilding and rerunning its
 * instances, or copies it there through the two-argument create. A per-id lock map keeps two saves
 * of one definition from overlapping in this process.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileFilter;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowDefinitionMetadata;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowDefinitionInfo;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.shell.ShellService;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * JobFlowDefinitionFileManager Class manages a file for each job flow definition and offers the functions such as
 * create, update, save etc for job flow definition and related user job flow definition area
 * 
 */
public class JobFlowDefinitionFileManager extends ComputationServiceBase
{
	/**
	 * BpmnFileFilter Class to Filter BPMN file
	 */
	class BpmnFileFilter implements FileFilter
	{
		/**
		 * Accepts a file whose name ends in .bpmn in any letter case, so both Model.bpmn and
		 * MODEL.BPMN pass; a null entry is rejected instead of throwing.
		 */
		@Override
		public boolean accept(File pathname)
		{
			if (pathname == null)
			{
				return false;
			}
			
			String filename = pathname.getName();
			String lowerFilename = filename.toLowerCase();

			return lowerFilename.endsWith(".bpmn");
		}
	}
	
	private static final Logger logger = LogManager.getLogger(JobFlowDefinitionFileManager.class);

	/**
	 * Resolves where a loaded definition's file lives and what id a definition would get in a
	 * given area; only saveJobFlowDefinition uses it.
	 */
	private JobFlowDefinitionManager _jobFlowDefinitionManager;

	/**
	 * Looks up definitions and their instances, and cancels, deletes, adds and runs instances
	 * during a save.
	 */
	private JobFlowService _jobFlowService;

	/**
	 * Holds one lock per definition id, created on first use; entries are never removed, so each
	 * id keeps its lock for the life of this manager.
	 */
	private ConcurrentMap<String, Lock> _localDefinitionLocks = null;

	public JobFlowDefinitionFileManager(JobFlowDefinitionManager jobFlowDefinitionManager, JobFlowService jobFlowService)
	{
		_jobFlowDefinitionManager = jobFlowDefinitionManager;
		_jobFlowService = jobFlowService;
		_localDefinitionLocks = new ConcurrentHashMap<String, Lock>();

	}

	/**
	 * Creates a new definition in the category folder or in its subflow folder, optionally with a
	 * .json file beside it. Name, category id and bpmn stream must be non-empty, the entity role
	 * key must resolve, and neither target file may exist yet. Returns a new info copied from the
	 * input, with id, file name, path and URL filled in and the bpmn stream cleared.
	 */
	public JobFlowDefinitionInfo createJobFlowDefinition(JobFlowDefinitionInfo definitionInfo, boolean shouldSaveInSubflowFolder, String jsonStream) throws GenericServerException
	{
		if (definitionInfo == null)
		{
			throw new IllegalArgumentException(JobFlowDefinitionInfo.class.getName());
		}

		// Each of these checks throws before any service is called, so invalid input has no effect
		// on disk.
		if (StringUtils.isEmpty(definitionInfo.getName()))
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidJobFlowDefinitionName.txt");
			throw new RuntimeException(msg);
	 	}

		if (StringUtils.isEmpty(definitionInfo.getCategoryId()))
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidCategoryID.txt");
			throw new RuntimeException(msg);
		}

		String bpmnStream = definitionInfo.getBmpnStream();
		if (StringUtils.isEmpty(bpmnStream))
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidBpmnStream.txt");
			throw new RuntimeException(msg);
		}

		// The definition always goes into the user federated area, and that area's id replaces
		// whatever area id was copied from the input.
		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea fa = fileService.getUserFederatedArea(true);
		String federatedAreaId = fa.getId();

		logger.debug("--> Creating job flow definition " + definitionInfo.getName() + ", " + definitionInfo.getCategoryId() + "[" + definitionInfo.getCategoryId() + "], " + federatedAreaId + ", " + definitionInfo.getEntityRoleKey() + ", " + definitionInfo.getCreatedBy() + " ...");

		long roleKey = definitionInfo.getEntityRoleKey();
		// Resolved before any file is written, so an unknown role key fails without side effects;
		// the role is needed later for the metadata entry.
		BusinessEntityRole role = ComputationServerEngine.getInstance().getEntityService().getEntityRole(roleKey);
		if (role == null)
		{
			throw new IllegalStateException("Invalid job flow definition entity role: " + roleKey);
		}
		JobFlowDefinitionInfo info = new JobFlowDefinitionInfo();
		info.copyFrom(definitionInfo);
		info.setFederatedAreaId(federatedAreaId);

		String name = info.getName();
		String categoryId = info.getCategoryId();
		String fileName = info.getFileName();
		// The file name falls back to the definition name and ends in .bpmn: name Model with no
		// file name gives Model.bpmn, and file name Model gives Model.bpmn too. The suffix test is
		// case-sensitive, so Model.BPMN becomes Model.BPMN.bpmn.
		if (StringUtils.isEmpty(fileName))
		{
			fileName = name + '.' + "bpmn";
		}
		else if (!fileName.endsWith(".bpmn"))
		{
			fileName = fileName + ".bpmn";
		}
		String baseName = FilenameUtils.getBaseName(fileName);
		// The id joins area id, category and base name with ::, lowercasing the last two: area
		// fa1, category Risk and file Model.bpmn give fa1::risk::model.
		info.setId(federatedAreaId + "::" + categoryId.toLowerCase() + "::" + baseName.toLowerCase());
		info.setFileName(fileName);
		info.resetKey();
		// Rejects a category or file name that would point outside the job flow area root, before
		// any directory is created.
		checkRelativeJobFlowPath(categoryId + '/' + fileName);

		// The category folder is used for the case check and for directory creation even when the
		// file goes into its subflow subfolder.
		String categoryPath = fa.getJobFlowArea().getRootPath() + '/' + categoryId;
		
		String bpmnPath;
		if (shouldSaveInSubflowFolder) {
			bpmnPath = categoryPath + '/' + "subflow";
		} else {
			bpmnPath = categoryPath;
		}

		String bpmnFilePath = bpmnPath + '/' + fileName;
		File bpmnFile = new File(bpmnFilePath);
		/* reject a file name that differs from an existing one only by case */
		if (hasMixedCaseBpmnFileInPersonalFa(bpmnFile, categoryPath)) {
			Message message = getApiErrorMessage(120);
			throw new GenericServerException(message.getKey(), message.getValue());			
		}
		// With a json stream, an existing json companion is rejected before anything is written,
		// so such a clash leaves no half-created definition.
		if (jsonStream != null && new File(bpmnPath + '/' + baseName + '.' + "json").exists()) {
			Message message = getApiErrorMessage(107, bpmnPath + '/' + baseName + '.' + "json", federatedAreaId);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
		/* avoid duplicate bpmn files */
		if (bpmnFile.exists())
		{
			Message message = getApiErrorMessage(107, categoryId+'/'+ fileName, federatedAreaId);
			throw new GenericServerException(message.getKey(), message.getValue());
		}

		// A missing category folder is created and registered as a category of the area; the
		// subflow folder is created only when needed. An I/O failure is rethrown unchecked, and
		// directories created before it stay in place.
		try
		{
			File categoryPathFile =  new File (categoryPath); 
			if (!categoryPathFile.exists())
			{
				FileUtils.forceMkdir(new File(categoryPath));
				fa.getJobFlowArea().addJobFlowCategory(categoryId);
			}
			
			if (shouldSaveInSubflowFolder) {
				File subFolderPathFile =  new File (bpmnPath); 
				if (!subFolderPathFile.exists())
				{		
					FileUtils.forceMkdir(subFolderPathFile);
				}
			}
			FileUtils.writeStringToFile(bpmnFile, bpmnStream,"UTF-8");
		}
		catch (IOException e)
		{
			logger.error(e);
			throw new RuntimeException(e);
		}

		// The json file is written only after the bpmn file has been written.
		if (jsonStream != null) {
			String jsonFilePath = bpmnPath + '/' + baseName + '.' + "json";
			File jsonFile = new File(jsonFilePath);
			// An existing json file is already rejected above, before the bpmn file is written.
			if (jsonFile.exists()) {
				Message message = getApiErrorMessage(107, jsonFilePath, federatedAreaId);
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			
			try {
			
				FileUtils.writeStringToFile(jsonFile, jsonStream, "UTF-8");
				
			} catch (IOException e) {
				logger.error(e);
				throw new RuntimeException(e);
			}
		}
		
		// Only top-level definitions get a metadata entry and join the area's job flow list; a
		// subflow file is written but not registered.
		if (!shouldSaveInSubflowFolder) {
			String key = categoryId + '/' + baseName;
			// An entry already present under category/baseName, such as Risk/Model, is kept
			// unchanged.
			if (!fa.getJobFlowArea().getJobFlowMetaData().containsKey(key))
			{
				JobFlowDefinitionMetadata metadata = new JobFlowDefinitionMetadata();
				metadata.setFedratedAreaId(federatedAreaId);
				metadata.setCategory(categoryId);
				metadata.setJobFlow(baseName);
				// A role whose text equals GROUP_SOLO is stored as the lowercased ENTITY_ROLE_BOTH
				// value; any other role is stored by its own text.
				String value = role.toString();
				if (value.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString()))
				{
					value = BusinessEntityService.ENTITY_ROLE_BOTH.toLowerCase();
				}
	
				metadata.setEntityRole(value);
				fa.getJobFlowArea().getJobFlowMetaData().put(key, metadata);
				// If persisting the metadata fails, the new map entry and the bpmn file are
				// removed again before rethrowing, so the in-memory metadata and the folder agree.
				try
				{
					fileService.saveJobFlowsMetadata(fa);
				}
				catch (Exception e1)
				{
					fa.getJobFlowArea().getJobFlowMetaData().remove(key);
					FileUtils.deleteQuietly(new File(bpmnFilePath));
					logger.error(e1);
					throw new RuntimeException(e1);
				}
			}
	
			// Runs whether or not a metadata entry was added above.
			fa.getJobFlowArea().addJobFlow(categoryId, fileName);
		}
		
		// The URL is the file service prefix, the area's jobflow base, the category, the subflow
		// folder when used, and the file name.
		String url;
		if (shouldSaveInSubflowFolder) {
			url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/'+ categoryId + '/' + "subflow" + '/' + fileName;
		} else {
			url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/'+ categoryId + '/' + fileName;
		}
		url = fileService.getUrlPrefix() + '/' + url;

		info.setUrl(url);
		info.setPath(bpmnFilePath);
		// The returned info carries the file location, not the content.
		info.setBmpnStream(null);

		// Subscribers receive only the new definition's id.
		ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DEFINITION_CREATED", null, info.getId());

		logger.debug("<-- Done creating job flow definition: " + bpmnFilePath);

		return info;
	}

	/* checks for a bpmn file in the category folder whose name differs only by case */
	private boolean hasMixedCaseBpmnFileInPersonalFa(File bpmnFile, String categoryPath) {
		// A category folder that does not exist yet cannot hold a clashing file.
		File catDir = new File(categoryPath);
		if (!catDir.exists()) {
			return false;
		}
		File[] bpmnFileInPaList = catDir.listFiles(new BpmnFileFilter());
		String bpmnFileName = bpmnFile.getName();
		// Only names equal ignoring case but not exactly count: with Model.bpmn on disk,
		// model.bpmn clashes, while Model.bpmn itself is left to the caller's exists check. Only
		// the category folder is listed, not its subflow folder.
		for (File bpmnFileInPa : bpmnFileInPaList) {
			String bpmnFileInPaName = bpmnFileInPa.getName();
			if (bpmnFileInPaName.equalsIgnoreCase(bpmnFileName) && !bpmnFileInPaName.equals(bpmnFileName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates a top-level definition in the category folder, with no subflow or json handling and
	 * no mixed-case check; saveJobFlowDefinition uses it to copy a definition into the user area.
	 * File name, id, path, metadata and URL are derived as in the three-argument overload, but
	 * validation failures use fixed English messages.
	 */
	public JobFlowDefinitionInfo createJobFlowDefinition(JobFlowDefinitionInfo definitionInfo) throws GenericServerException
	{
		if (definitionInfo == null)
		{
			throw new IllegalArgumentException(JobFlowDefinitionInfo.class.getName());
		}

		if (StringUtils.isEmpty(definitionInfo.getName()))
		{
			throw new IllegalStateException("Invalid job flow definition name !");
		}

		if (StringUtils.isEmpty(definitionInfo.getCategoryId()))
		{
			throw new IllegalStateException("Invalid job flow definition category !");
		}

		String bpmn = definitionInfo.getBmpnStream();
		if (StringUtils.isEmpty(bpmn))
		{
			throw new IllegalStateException("Invalid job flow definition bpmn stream !");
		}

		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea fa = fileService.getUserFederatedArea(true);
		String federatedAreaId = fa.getId();

		logger.debug("--> Creating job flow definition " + definitionInfo.getName() + ", " + definitionInfo.getCategoryId() + "[" + definitionInfo.getCategoryId() + "], " + federatedAreaId + ", " + definitionInfo.getEntityRoleKey() + ", " + definitionInfo.getCreatedBy() + " ...");

		long roleKey = definitionInfo.getEntityRoleKey();
		BusinessEntityRole role = ComputationServerEngine.getInstance().getEntityService().getEntityRole(roleKey);
		if (role == null)
		{
			throw new IllegalStateException("Invalid job flow definition entity role: " + roleKey);
		}
		JobFlowDefinitionInfo info = new JobFlowDefinitionInfo();
		info.copyFrom(definitionInfo);
		info.setFederatedAreaId(federatedAreaId);

		String name = info.getName();
		String categoryId = info.getCategoryId();
		String fileName = info.getFileName();
		if (StringUtils.isEmpty(fileName))
		{
			fileName = name + '.' + "bpmn";
		}
		else if (!fileName.endsWith(".bpmn"))
		{
			fileName = fileName + ".bpmn";
		}
		String baseName = FilenameUtils.getBaseName(fileName);
		info.setId(federatedAreaId + "::" + categoryId.toLowerCase() + "::" + baseName.toLowerCase());
		info.setFileName(fileName);
		info.resetKey();
		checkRelativeJobFlowPath(categoryId + '/' + fileName);
		String categoryPath = fa.getJobFlowArea().getRootPath() + '/' + categoryId;
		String path = categoryPath + '/' + fileName;
		File file = new File(path);
		// Only the exact file name is checked here, so a name differing from an existing file only
		// by case passes.
		if (file.exists())
		{
			Message message = getApiErrorMessage(107, categoryId+'/'+ fileName, federatedAreaId);
			throw new GenericServerException(message.getKey(), message.getValue());
		}

		try
		{
			File categoryDir =  new File (categoryPath); 
			if (!categoryDir.exists())
			{
				FileUtils.forceMkdir(new File(categoryPath));
				fa.getJobFlowArea().addJobFlowCategory(categoryId);
			}

			// Written without the encoding argument that the other overload passes.
			FileUtils.writeStringToFile(file, bpmn);
		}
		catch (IOException e)
		{
			logger.error(e);
			throw new RuntimeException(e);
		}

		// Same metadata rules as the other overload: an existing category/baseName entry is kept,
		// and a failed save removes the new entry and the written file.
		String key = categoryId + '/' + baseName;
		if (!fa.getJobFlowArea().getJobFlowMetaData().containsKey(key))
		{
			JobFlowDefinitionMetadata metadata = new JobFlowDefinitionMetadata();
			metadata.setFedratedAreaId(federatedAreaId);
			metadata.setCategory(categoryId);
			metadata.setJobFlow(baseName);
			String value = role.toString();
			if (value.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString()))
			{
				value = BusinessEntityService.ENTITY_ROLE_BOTH.toLowerCase();
			}

			metadata.setEntityRole(value);
			fa.getJobFlowArea().getJobFlowMetaData().put(key, metadata);
			try
			{
				fileService.saveJobFlowsMetadata(fa);
			}
			catch (Exception e1)
			{
				fa.getJobFlowArea().getJobFlowMetaData().remove(key);
				FileUtils.deleteQuietly(new File(path));
				logger.error(e1);
				throw new RuntimeException(e1);
			}
		}

		fa.getJobFlowArea().addJobFlow(categoryId, fileName);
		String url = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/'+ categoryId + '/' + fileName;
		url = fileService.getUrlPrefix() + '/' + url;

		info.setUrl(url);
		info.setPath(path);
		info.setBmpnStream(null);

		ComputationServerEngine.getInstance().getPublisher().notifySubscribers("JOBFLOW_DEFINITION_CREATED", null, info.getId());

		logger.debug("<-- Done creating job flow definition: " + path);

		return info;
	}

	/**
	 * Overwrites an existing definition's bpmn file, and its json companion when a json stream is
	 * given, in the user area. The file name comes from the definition name, not from any file
	 * name in the input. Unlike create, the file must already exist, so update never creates a
	 * definition. The result keeps the source definition's key and id.
	 */
	public JobFlowDefinitionInfo updateJobFlowDefinition(JobFlowDefinitionInfo definitionInfo, Locale locale, boolean shouldSaveInSubflowFolder, String jsonStream) throws GenericServerException {
		if(definitionInfo == null){
			throw new IllegalArgumentException(JobFlowDefinitionInfo.class.getName());
		}
		String definitionId = definitionInfo.getId();
		if(StringUtils.isEmpty(definitionId)){
			String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidJobFlowDefID.txt");
			throw new RuntimeException(msg);
		}
		String bpmnStream = definitionInfo.getBmpnStream();
		if (StringUtils.isEmpty(bpmnStream))
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidBpmnStream.txt");
			throw new RuntimeException(msg);
		}

		if (StringUtils.isEmpty(definitionInfo.getName()))
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidJobFlowDefinitionName.txt");
			throw new RuntimeException(msg);
		}

		if (StringUtils.isEmpty(definitionInfo.getCategoryId()))
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.invalidCategoryID.txt");
			throw new RuntimeException(msg);
		}

		JobFlowDefinitionInfo sourceDefInfo = null;

		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea personalFa = fileService.getUserFederatedArea(true);

		// For a top-level definition the area is refreshed first and the stored definition must be
		// found by id; for a subflow the input itself serves as the source, so no lookup can fail.
		if (!shouldSaveInSubflowFolder) {
			fileService.refreshJobFlowArea(personalFa);
	
			sourceDefInfo = _jobFlowService.getJobFlowDefinitionInfo(definitionId, locale);
			if (sourceDefInfo == null){
				Message message = getApiErrorMessage(108, definitionId);
				throw new GenericServerException(message.getKey(), message.getValue());		
			}
		} else {
			sourceDefInfo = definitionInfo;
		}
		String sourceFaId = personalFa.getId();
		String categoryId = definitionInfo.getCategoryId();
		// Name Model in category Risk gives Model.bpmn, placed at root/Risk/Model.bpmn, or at
		// root/Risk/subflow/Model.bpmn for a subflow.
		String fileName = definitionInfo.getName() + ".bpmn";
		checkRelativeJobFlowPath(categoryId + '/' + fileName);
		String baseName = FilenameUtils.getBaseName(fileName);
		String bpmnFilePath = getBpmnFilePath(personalFa.getJobFlowArea().getRootPath(), categoryId, fileName, shouldSaveInSubflowFolder);
		// Only logged; the metadata below takes its role from the input's role key instead.
		long entityRoleKey = sourceDefInfo.getEntityRoleKey();

		logger.debug("--> Updating job flow definition " + baseName + ", " + categoryId + ", " + sourceFaId + ", " + entityRoleKey + "... ");

		// Key and id are set explicitly from the source definition after the copy.
		JobFlowDefinitionInfo retDefInfo = new JobFlowDefinitionInfo();
		retDefInfo.copyFrom(sourceDefInfo);
		retDefInfo.setKey(sourceDefInfo.getKey());
		retDefInfo.setId(sourceDefInfo.getId());
		retDefInfo.setFederatedAreaId(personalFa.getId());

		File bpmnFile = new File(bpmnFilePath);
		/* reject a file name that differs from an existing one only by case */
		String categoryPath = personalFa.getJobFlowArea().getRootPath()+ '/' + categoryId;
		if (hasMixedCaseBpmnFileInPersonalFa(bpmnFile, categoryPath)) {
			Message message = getApiErrorMessage(120);
			throw new GenericServerException(message.getKey(), message.getValue());			
		}
		/* the definition file to update must exist */
		if (!bpmnFile.exists())
		{
			Message message = getApiErrorMessage(108, bpmnFilePath);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
		// With a json stream the json companion must already exist; this check runs before any
		// instance is deleted or any file rewritten.
		String jsonCheckPath = personalFa.getJobFlowArea().getRootPath() + '/' + categoryId + (shouldSaveInSubflowFolder ? "/subflow" : "") + '/' + baseName + '.' + "json";
		if (jsonStream != null && !new File(jsonCheckPath).exists()) {
			Message message = getApiErrorMessage(108, jsonCheckPath);
			throw new GenericServerException(message.getKey(), message.getValue());
		}
		//definition is changed, remove instances and datasets
		ShellService sSrv = ComputationServerEngine.getInstance().getShellService();
		// Both deletions happen before the new file is written, so if the write then fails the
		// instances are already gone.
		sSrv.deleteAssociatedRootJobFlowInstances(sourceFaId, categoryId, baseName);
		sSrv.deleteRootJobFlowInstances(sourceFaId, categoryId, baseName);

		try
		{
			// The old file is deleted and then written again in full.
			bpmnFile.delete();
			FileUtils.writeStringToFile(bpmnFile, bpmnStream,"UTF-8");
		}
		catch (IOException e)
		{
			logger.error(e);
			throw new RuntimeException(e);
		}

		if (jsonStream != null) {
			String jsonPath;
			if (shouldSaveInSubflowFolder) {
				jsonPath = personalFa.getJobFlowArea().getRootPath() + '/' + categoryId + '/' + "subflow";
			} else {
				jsonPath = personalFa.getJobFlowArea().getRootPath() + '/' + categoryId;
			}
			
			String jsonFilePath = jsonPath + '/' + baseName + '.'  + "json";
			File jsonFile = new File(jsonFilePath);
			// Repeats the existence check made above, with the path built the same way.
			if (!jsonFile.exists()) {
				Message message = getApiErrorMessage(108, jsonFilePath);
				throw new GenericServerException(message.getKey(), message.getValue());
			}
			
			try {
				
				jsonFile.delete();
				FileUtils.writeStringToFile(jsonFile, jsonStream, "UTF-8");
				
			} catch (IOException e) {
				
				logger.error(e);
				throw new RuntimeException(e);
			}
		}
		
		// For a top-level definition an existing metadata entry gets the input's current role plus
		// area, category and base name, and is persisted; a missing entry is not created here, and
		// subflows have no metadata.
		if (!shouldSaveInSubflowFolder) {
			String key = categoryId + '/' + baseName;
			if (personalFa.getJobFlowArea().getJobFlowMetaData().containsKey(key))
			{
				BusinessEntityRole role = ComputationServerEngine.getInstance().getEntityService().getEntityRole(definitionInfo.getEntityRoleKey());
				String roleStringValue = role.toString();
				if (roleStringValue.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString())){
					roleStringValue = BusinessEntityService.ENTITY_ROLE_BOTH.toLowerCase();
				}
	
				JobFlowDefinitionMetadata metadata = personalFa.getJobFlowArea().getJobFlowMetaData().get(key);
				metadata.setEntityRole(roleStringValue);
	
				metadata.setFedratedAreaId(personalFa.getId());
				metadata.setCategory(categoryId);
				metadata.setJobFlow(baseName);
				try
				{
					fileService.saveJobFlowsMetadata(personalFa);
				}
				catch (Exception e1)
				{
					logger.error(e1);
					throw new RuntimeException(e1);
				}
				// The entry is the same object taken from the map, edited in place and put back
				// under its key.
				personalFa.getJobFlowArea().getJobFlowMetaData().put(key, metadata);
			}
		}

		// Built without a subflow segment for both kinds of definition.
		String url = fileService.getFederatedAreaUrlBase(personalFa.getId(), "jobflow") + '/' + categoryId + '/' + fileName;
		url = fileService.getUrlPrefix() + '/' + url;

		retDefInfo.setUrl(url);
		retDefInfo.setPath(bpmnFilePath);
		retDefInfo.setBmpnStream(null);

		logger.debug("<-- Done updating job flow definition: " + definitionId);

		return retDefInfo;
	}

	/**
	 * Writes new bpmn content for a stored definition. If the definition's id equals the id it
	 * would have in the user area, the file there is rewritten in place and its instances are
	 * rebuilt and rerun; otherwise the content becomes a new definition in the user area via the
	 * two-argument create. Everything runs under the definition's local lock, so a second save of
	 * the same id meanwhile fails at once.
	 */
	public JobFlowDefinitionInfo saveJobFlowDefinition(JobFlowDefinitionInfo definitionInfo, Locale locale) throws GenericServerException {
		if(definitionInfo == null){
			throw new IllegalArgumentException(JobFlowDefinitionInfo.class.getName());
		}
		String definitionId = definitionInfo.getId();
		if(StringUtils.isEmpty(definitionId)){
			throw new IllegalStateException("Invalid job flow definition id !");
		}
		String bpmn = definitionInfo.getBmpnStream();
		if (StringUtils.isEmpty(bpmn))
		{
			throw new IllegalStateException("Invalid job flow definition bpmn stream !");
		}

		FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		// The stored definition supplies area, category, file name and path; the input contributes
		// only its id and bpmn stream.
		JobFlowDefinitionInfo loadedInfo = _jobFlowService.getJobFlowDefinitionInfo(definitionId, locale);
		if (loadedInfo == null){
			Message message = getApiErrorMessage(108, definitionId);
			throw new GenericServerException(message.getKey(), message.getValue());		
		}
		// The destination is always the user federated area, whatever area the stored definition
		// came from.
		FederatedArea destFa = fileService.getUserFederatedArea(true);
		String loadedFaId = loadedInfo.getFederatedAreaId();
		String categoryId = loadedInfo.getCategoryId();
		String fileName = loadedInfo.getFileName();
		String sourcePath = _jobFlowDefinitionManager.getJobFlowDefinitionPath(loadedInfo);
		long entityRoleKey = loadedInfo.getEntityRoleKey();

		logger.debug("--> Saving job flow definition " + loadedInfo.getName() + ", " + categoryId + ", " + loadedFaId + ", " + entityRoleKey + "... ");

		JobFlowDefinitionInfo info = new JobFlowDefinitionInfo();
		info.copyFrom(loadedInfo);
		info.setKey(loadedInfo.getKey());
		info.setId(loadedInfo.getId());
		info.setFederatedAreaId(destFa.getId());

		String destPath = _jobFlowDefinitionManager.getJobFlowDefinitionPath(destFa.getId(), categoryId, fileName);
		String destDefinitionId = _jobFlowDefinitionManager.getJobFlowDefinitionId(destFa.getId(), categoryId, fileName);
		
		// When the stored definition comes from another area, the destination id differs from
		// definitionId and the copy path below is taken.
		boolean inHighestFederatedArea = definitionId.equals(destDefinitionId);
		// prevents concurrent saves of the same definition within this process
		lockJobFlowDefinitionLocally(definitionId);
		
		// This check sits outside the try blocks, so it releases the lock itself before throwing;
		// any early exit added between lock and try must do the same.
		File sourceFile = new File(sourcePath);
		if (!sourceFile.exists()){
			unlockJobFlowDefinitionLocally(definitionId);
			Message message = getApiErrorMessage(108, categoryId+'/'+ fileName);
			throw new GenericServerException(message.getKey(), message.getValue());
		}

		// Copy path: an old file at the destination is removed so the create's existence check
		// passes, and the lock is released in finally on both return and exception.
		if (!inHighestFederatedArea){
			JobFlowDefinitionInfo createdInfo = null;
			try {
				File destFile = new File(destPath);
				if (destFile.exists()) {
					FileUtils.deleteQuietly(destFile);
				}

				// The create derives file name, id and path again from this info, inside the user
				// area.
				info.setBmpnStream(bpmn);
				createdInfo = createJobFlowDefinition(info);

				logger.debug("<-- Done saving job flow definition: " + definitionId);

				return createdInfo;
			}
			finally {
				unlockJobFlowDefinitionLocally(definitionId);
			}
		}

		// In-place path: from here on the definition lives in the user area.
		try {
			Collection<JobFlowInstance> instances = null;

			if(inHighestFederatedArea){
				// Running instances are cancelled and marked OUT_OF_DATE, so the rebuild below
				// treats them like any other unpublished instance.
				instances = _jobFlowService.getJobFlowInstances(definitionId);

				int i = 0;
				for(JobFlowInstance instance : instances){
					if(instance.getStatus() == JobFlowStatus.RUNNING){
						_jobFlowService.cancel(instance.getKey());
						// Yields after each cancel so other threads can make progress.
						Thread.yield();
						instance.setStatus(JobFlowStatus.OUT_OF_DATE);
						i++;
					}
				}
				if (i > 0) {
					logger.debug("Found and stopped " + i + " running jobflow instances while saving " + fileName);
				}
			}

			// Both branches delete the destination file before it is written; when destPath equals
			// sourcePath that is the definition's own file.
			File destFile = new File(destPath);
			if(destPath.equals(sourcePath)){
				FileUtils.deleteQuietly(destFile);
			}
			else if(destFile.exists()) {
				FileUtils.deleteQuietly(destFile);
			}
			
			try
			{
				FileUtils.writeStringToFile(destFile, bpmn);
			}
			catch (IOException e)
			{
				logger.error(e);
				throw new RuntimeException(e);
			}

			// Each instance not PUBLISHED or PUBLISHING is deleted and added again under the same
			// key from info captured before deletion. Inputs the old instance used but the new one
			// lacks have their data files deleted: old inputs {a, b} and new inputs {b, c} delete
			// a. Published and publishing instances are left untouched.
			if (instances != null) {
				int m = 0;
				logger.debug("Creating " + instances.size() + " jobflow instances after saving " + fileName);
				for(JobFlowInstance instance : instances){
					JobFlowStatus status = instance.getStatus();
					if (status != JobFlowStatus.PUBLISHED && status != JobFlowStatus.PUBLISHING){
						Set<String> unsedData = new HashSet<String>();
						Set<String> orginalInputs = instance.getAllTaskInputPaths();
						long instanceKey = instance.getKey();
						JobFlowInstanceInfo newInfo = new JobFlowInstanceInfo(instance);
						_jobFlowService.deleteJobFlowInstance(instanceKey, false);
						JobFlowInstance newInstance = _jobFlowService.addJobFlowInstance(newInfo, instanceKey, true);
						Set<String> inputs = newInstance.getAllTaskInputPaths();
						for(String input : orginalInputs){
							if(!inputs.contains(input)){
								unsedData.add(input);
							}
						}
						int n = fileService.deleteDataFiles(unsedData);
						if (n > 0) {
							logger.debug("Removed " + n + " files while recreating instance " + instanceKey);
						}
	
						m++;
						Thread.yield();
					} else {
						logger.debug("Skipped creating creating jobflow instance " + instance + " (" + status.toString() + ") after saving " + fileName);
					}
				}
				logger.debug("Running " + m + " jobflow instances after saving " + fileName);
				// Execution is a second pass, after every instance has been rebuilt, and uses the
				// same status test as the first pass.
				for(JobFlowInstance instance : instances){
					JobFlowStatus status = instance.getStatus();
					if (status != JobFlowStatus.PUBLISHED && status != JobFlowStatus.PUBLISHING){
						_jobFlowService.execute(instance.getKey());
						Thread.yield();
					} 
				}
			}

			String url = fileService.getFederatedAreaUrlBase(destFa.getId(), "jobflow") + '/'+ categoryId + '/' + fileName;
			url = fileService.getUrlPrefix() + '/' + url;

			info.setUrl(url);
			info.setPath(destPath);
			info.setBmpnStream(null);

			logger.debug("<-- Done saving job flow definition: " + definitionId);
		} 
		finally {
			// Released on every exit of the in-place path, including the rethrown write failure.
			unlockJobFlowDefinitionLocally(definitionId);
		}
		return info;
	}

	/**
	 * Gets or creates the lock for an id and takes it without waiting. If two threads create the
	 * first lock for an id at once, putIfAbsent makes both use whichever lock was stored first.
	 * tryLock fails immediately when another thread holds the lock, raising a RuntimeException;
	 * being reentrant, it succeeds again for the holding thread, which must then unlock once per
	 * lock.
	 */
	private Lock lockJobFlowDefinitionLocally(String definitionId){
		Lock lock = null;
		if(_localDefinitionLocks.containsKey(definitionId)){
			lock = _localDefinitionLocks.get(definitionId);
		}
		else {
			Lock newLock = new ReentrantLock();
			lock = _localDefinitionLocks.putIfAbsent(definitionId, newLock);
			if (lock == null) {
				lock = newLock;
			}
		}
		if (!lock.tryLock())
			throw new RuntimeException("Cannot lock definition " + definitionId + " - Already locked !");

		return lock;
	}

	/**
	 * Releases the id's lock, raising a RuntimeException if no lock was ever created for it. A
	 * ReentrantLock throws IllegalMonitorStateException when unlocked by a thread that does not
	 * hold it, so the thread that locked must call this.
	 */
	private Lock unlockJobFlowDefinitionLocally(String definitionId){
		Lock lock = null;

		if (!_localDefinitionLocks.containsKey(definitionId))
			throw new RuntimeException("Cannot find a definition lock for " + definitionId);

		lock = _localDefinitionLocks.get(definitionId);
		lock.unlock();
		return lock;
	}

	/* a path below the job flow area root must stay inside that root */
	private void checkRelativeJobFlowPath(String relativePath) {
		// Normalizing resolves . and .. first: Risk/../../x.bpmn becomes ../x.bpmn and is
		// rejected, Risk/../x.bpmn becomes x.bpmn and passes, and /etc/x.bpmn is rejected as
		// absolute. startsWith compares whole path elements, so a name such as ..cfg is not
		// rejected.
		Path normalized = Paths.get(relativePath).normalize();
		if (normalized.isAbsolute() || normalized.startsWith("..")) {
			throw new IllegalArgumentException("Invalid job flow definition path: " + relativePath);
		}
	}

	/**
	 * Joins root, category, an optional subflow folder and the file name with /: root /r, category
	 * Risk, Model.bpmn and true give /r/Risk/subflow/Model.bpmn.
	 */
	private String getBpmnFilePath(String faJobFlowAreaRootPath, String categoryId, String bpmnFileName, boolean shouldSaveInSubflowFolder) {
		StringBuffer buff = new StringBuffer();
		buff.append(faJobFlowAreaRootPath);
		buff.append('/');
		buff.append(categoryId);
		buff.append('/');
		if (shouldSaveInSubflowFolder) {
			buff.append("subflow");
			buff.append('/');
		}
		buff.append(bpmnFileName);
		return buff.toString();
	}

}

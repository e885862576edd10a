package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileFilter;
import com.ralnoro.solutions.risk.irm.server.io.FileReader;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.FilenameFilter;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.WorkspaceServerWorkerInterface;
import com.ralnoro.solutions.risk.irm.server.model.ConfigArea;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.Libname;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.WordUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FederatedContentHelper implements FederatedContent {
	
	/**
	 *  The name of the Log4j logger to use for this class.
	 */
	private static final Logger _logger = LogManager.getLogger(FederatedContentHelper.class);

	public static final String FA_CACHE_LOADED_PROP = "com.ralnoro.solutions.risk.irm.server.facachedone";
	
	private static final String UPDATE_SMD_OUTPUTS = "updateSMDOutputs";
	
	private static final String FEDERATED_AREA_ROOT_PROP_BASE_WITH_DOT = "com.ralnoro.solutions.risk.irm.fa.";
	private static final String FEDERATED_AREA_READONLY_PROP_BASE_WITH_DOT = "com.ralnoro.solutions.risk.irm.fa.readonly.";
	private static final Integer _maxFaIdInt = new Integer(32);
	
	private static final String _laSubFolder = "landing_area";
	
	static final String EXPLICT_LOCALE_REGEX = "(((.*)_[a-z]{2}\\.smd$)|((.*)_[a-z]{2}_[A-Z]{2}\\.smd$))";
	
	static final String EN_LOCALE_REGEX = "(.*)_en\\.smd$";
	
	static final String DOT_SMD_EXTENSION = ".smd";
	
	static final String UNDERSCORE_EN_DOT_SMD_EXTENSION = "_en.smd";
	
	public static final String EN_LOCALE = "en";
	
	final Pattern explictLocalePattern = Pattern.compile(EXPLICT_LOCALE_REGEX);
	
	final Pattern enLocalePattern = Pattern.compile(EN_LOCALE_REGEX);
	
	/**
	 * The highset federated ID in the list of all federated IDs.
	 */
	private static String _highestFederatedId = null;

	/**
	 * The federated area ID used for the persistent area data and SMD 
	 * files.
	 */
	private static String _paFederatedId = null;
	
	/**
	 * A flag used to track if the init method has been called.
	 */
	private static boolean _initCalled = false;
	
	/**
	 * A flag used to track if the CPU information was update in IRMSYS.CPUINFO.
	 */
	private static boolean _updateCpuInfoCalled = false;

	/**
	 * A map of all federated ID's.  Each federated ID
	 * is mapped to a map of SAS code file names to their paths.
	 */
	private static Map<String, Map<String, String>> _fedCodeByFedId = null;
	
	/**
	 * The lock used to protect access to the federated file cache.
	 */
	private static Object _fedFileCacheLock = new Object();
	
	/**
	 * The one and only list of all IDs (only the IDs) in all of the federated areas.  
	 * This list is sorted in sequential order (when calling getAllFederatedAreas() these IDs
	 * are copied out in reverse ascending order).  This list should only contain FA IDs 
	 * that have been are verified to exist.
	 */
	private static List<String> _allIdsOnly = null;
	
	/**
	 * The one and only list of all federated areas in the configuration.  This list 
	 * is sorted in sequential order.  This list should only contain FAs 
	 * that have been are verified to exist.
	 */
	private static List<FederatedAreaRoot> _allFederatedAreas = null;
	
	/**
	 * The master, central list of the ID to path of all federated areas provided 
	 * by properties. Only public method to add things to _idToRootMap should be addFederatedArea.
	 * addFederatedArea should be the only one publicly adding things to _idToRootMap.
	 */
	private static Map<String, String> _idToRootMap = null;
	
	public static final String UPDATE_CPUINFO_TASK = "updatecpuinfo.sas";
	
	class FederatedAreaSorter implements Comparator<FederatedAreaRoot> {
		public int compare(FederatedAreaRoot fa1, FederatedAreaRoot fa2) {
			String id1 = fa1.getFederatedId();
			String id2 = fa2.getFederatedId();
			return id1.compareTo(id2);
		}
	}
	
	class FederatedAreaIDSorter implements Comparator<String> {
		public int compare(String id1, String id2) {
			return id1.compareTo(id2);
		}
	}

	class FederatedFileSorter implements Comparator<FederatedAreaFile> {
		public int compare(FederatedAreaFile file1, FederatedAreaFile file2) {
			String id1 = file1.getFederatedID();
			String id2 = file2.getFederatedID();
			String paId = FederatedContentHelper.this.getPersistentAreaFederatedId();
			if (id1.equals(paId) && id2.equals(paId)) {
				return 0;
			} else if (id1.equals(paId)) {
				return 1;
			} else if (id2.equals(paId)) {
				return -1;
			} else {
		        return id1.compareTo(id2);
			}
		}
	}

	class DirectoryFilter implements FilenameFilter {

		public boolean accept(File dir, String name) {
			File checkFile = new File(dir.getAbsolutePath() + "/" + name);
			if (checkFile.isDirectory()) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	class SMDFilter implements FileFilter {

	    @Override
		public boolean accept(File pathname) {
	        if (pathname == null) {
	        	return false;
	        }
	        
	    	String filename = pathname.getName();
	    	String lowerFilename = filename.toLowerCase();
	        return lowerFilename.endsWith(".smd");
	    }
	
	}
	
	class SASFileFilter implements FileFilter {

		public boolean accept(File pathname) {
	        if (pathname == null) {
	        	return false;
	        }
	        
	    	String filename = pathname.getName();
	    	String lowerFilename = filename.toLowerCase();
	        return lowerFilename.endsWith(".sas");
		}
	}
	
	private FederatedArea getUserFederatedArea(String faId, FileVersionService service) {
		
		faId = (faId == null ? faId : (faId.trim().length() <= 0 ? null : faId));
		
		FederatedArea fa = (((service != null) && (faId != null)) ? service.getFederatedArea(faId) : null);
		if (fa == null) {
			_logger.debug("Federated area id '" + faId + "' was not found by the file version service");
			return null;
		}
		
		String userFAId = fa.getId();
		_logger.debug("userFAId::::" + userFAId+"fa.getusername:::"+fa.getUserName());
	    userFAId = (userFAId == null ? null : (userFAId.trim().length() <= 0 ? null : userFAId.trim()));
	    if ((userFAId != null) && (fa.getUserName() != null) && userFAId.equals(faId)) {
	    	_logger.debug("Federated area id '" + faId + "' is a user federated area for user '" + fa.getUserName() + "'.");
	    	return fa;
	    } else {
	    	_logger.debug("Federated area id '" + faId + "' is not a user federated area.");
	    	return null;
	    }
	}
	
	/**
	 * Gets all of the federated areas specified in the configuration. 
	 * @return an List of federated areas sorted in sequential order (when calling getAllFederatedAreas() this list 
	 * is copied out in reverse ascending order).
	 */
	private synchronized static List<String> getListOfFederatedAreas(Map<String, String> idToRootMap, Comparator<String> sorter) {
		// Once the master ID list exists it is returned as is, and the map and sorter arguments
		// are ignored. The list is built from the static _idToRootMap, not from the parameter.
		if (_allIdsOnly != null)
			return _allIdsOnly;
		
		List<String> out = new ArrayList<String>();
		for (String curId : _idToRootMap.keySet()) {
			out.add(curId);
		}
		Collections.sort(out, sorter);
		return out;
	}
	
	/**
	 * Creates the helper and loads the federated area IDs from the system
	 * properties if they have not been loaded yet.
	 */
	public FederatedContentHelper() {
		
		// The static caches are filled only by the first instance that is constructed. Later
		// instances reuse whatever is already loaded.
		if (_idToRootMap == null) {
			_idToRootMap = getAllFederatedAreasFromProperties();
		}
		if (_allIdsOnly == null) {
			_allIdsOnly = getListOfFederatedAreas(_idToRootMap, new FederatedAreaIDSorter());
		}
	}
	
	/**
	 * Get a boolean property value and use the default value if the string value is 
	 * null or could not be converted to a boolean.
	 * @param propName The property name.
	 * @param propValue The string value of the property.
	 * @param defaultValue The default value to return if the string value was invalid or null.
	 * @return the bolean property value or the default value if the string value is null or invalid.
	 */
	private Boolean getBooleanProperty(String propName, String propValue, Boolean defaultValue) {

		Boolean out = defaultValue;
		if ((propName == null) || (propValue == null)) {
			return out;
		}
		
		_logger.debug("Resolving boolean property '" + propName + "' using value '" + propValue + "'.");
		
		// Accepted values are true/t/yes/y and false/f/no/n, matched without regard to case. Any
		// other value keeps the default.
		if (propValue.equalsIgnoreCase("true") || propValue.equalsIgnoreCase("t") || propValue.equalsIgnoreCase("yes") || propValue.equalsIgnoreCase("y")) {
			out = true;
			_logger.debug("Property '" + propName + "' is true.");
		} else if (propValue.equalsIgnoreCase("false") || propValue.equalsIgnoreCase("f") || propValue.equalsIgnoreCase("no") || propValue.equalsIgnoreCase("n")) {
			out = false;
			_logger.debug("Property '" + propName + "' is false.");
		} else {
			_logger.debug("Property '" + propName + "' value ('" + propValue + "') is invalid, using default value=" + (defaultValue == null ? "NULL" : defaultValue));
		}
		
		return out;
	}
	
	/**
	 * Gets all of the federated area IDs and their associated paths specified 
	 * in the Java system properties.  Invalid properties are logged as warnings and skipped.
	 * The persistent area FA Id is also set.
	 * @return An ID to path map that contains all configured FAs.
	 */
	private synchronized static Map<String, String> getAllFederatedAreasFromProperties() {
		
		_logger.debug("Getting all federated areas from properties.");
		
		Map<String, String> idToPathMap = new HashMap<String, String>();
		// Reset before scanning, because this method is called again by
		// getAllFederatedAreasNoVerify and getFederatedAreaRootPathNoVerify, and each call
		// recomputes the persistent area ID from the current properties.
		_paFederatedId = null;
		
		Set<Object> keys = System.getProperties().keySet();
		for (Object curKey: keys) {
			String curKeyAsString = curKey.toString();
			String curKeyAsLowerString = curKeyAsString.toLowerCase();

			if (!curKeyAsLowerString.startsWith("com.ralnoro.solutions.risk.irm.fa")) {
				continue;
			}
			
			// Read-only flags share the same prefix, so they are excluded here so that they are
			// not read as an area named "readonly...".
			if (curKeyAsLowerString.startsWith("com.ralnoro.solutions.risk.irm.fa.readonly")) {
				continue;
			}
			
			// A key must hold at least the base name, a separator character and one ID character;
			// anything shorter has no ID to extract.
			if (curKeyAsString.length() < ("com.ralnoro.solutions.risk.irm.fa".length() + 2)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidFederatedArea.fmt.txt", curKeyAsString);
				IllegalArgumentException ia = new IllegalArgumentException(msg);
				_logger.warn(msg, ia);				
				continue;
			}

			// The ID is everything after the base name and one separator character, trimmed. For
			// "com.ralnoro.solutions.risk.irm.fa.0.3", the ID is "0.3".
			String fedId = curKeyAsString.substring("com.ralnoro.solutions.risk.irm.fa".length() + 1).trim();
			String fedRoot = System.getProperty(curKeyAsString);
			
			if ((fedRoot == null) || (fedRoot.length() <= 0)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidFederatedArea.fmt.txt", curKeyAsString);
				IllegalArgumentException ia = new IllegalArgumentException(msg);
				_logger.warn(msg, ia);
				continue;
			}
			
			_logger.debug("Found federated area '" + fedId + "' root '" + fedRoot + "'.");
			
			// Keeps the persistent area ID above every configured ID: it is rebuilt as "z" plus
			// the highest ID seen so far. For IDs "0.1" and "1", the result is "z1", which sorts
			// after both.
			if ((_paFederatedId == null) || (_paFederatedId.compareTo(fedId) <= 0)) {
				_paFederatedId = "z" + fedId;
			}
			
			fedRoot = IOUtils.normalizePath(fedRoot);
			idToPathMap.put(fedId, fedRoot);
		}
		
		if (_paFederatedId == null) {
			// With no federated area properties at all, the persistent area ID falls back to
			// "zpa".
			_paFederatedId = "zpa";
		}

		_logger.debug("Done getting all federated areas from properties.");
		_logger.debug("The persistent area federated ID is '" + _paFederatedId + "'.");
		return idToPathMap;
	}
	
	/**
	 * Gets all of the platform federated area IDs and their associated paths specified 
	 * in the Java system properties.  Invalid properties are logged as warnings and skipped.
	 * Platform federated area IDs always start with "0.".
	 * @return An ID to path map that contains all configured platform FAs.
	 */
	private static Map<String, String> getAllPlatformFederatedAreasFromProperties() {
		
		_logger.debug("Getting all platform federated areas from properties.");
		
		Map<String, String> idToPathMap = new HashMap<String, String>();
		
		Set<Object> keys = System.getProperties().keySet();
		for (Object curKey: keys) {
			String curKeyAsString = curKey.toString();
			String curKeyAsLowerString = curKeyAsString.toLowerCase();

			if (!curKeyAsLowerString.startsWith("com.ralnoro.solutions.risk.irm.fa")) {
				continue;
			}
			
			if (curKeyAsLowerString.startsWith("com.ralnoro.solutions.risk.irm.fa.readonly")) {
				continue;
			}
			
			if (curKeyAsString.length() < ("com.ralnoro.solutions.risk.irm.fa".length() + 2)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidFederatedArea.fmt.txt", curKeyAsString);
				IllegalArgumentException ia = new IllegalArgumentException(msg);
				_logger.warn(msg, ia);				
				continue;
			}

			String fedId = curKeyAsString.substring("com.ralnoro.solutions.risk.irm.fa".length() + 1).trim();
			String fedRoot = System.getProperty(curKeyAsString);
			
			if ((fedRoot == null) || (fedRoot.length() <= 0)) {
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidFederatedArea.fmt.txt", curKeyAsString);
				IllegalArgumentException ia = new IllegalArgumentException(msg);
				_logger.warn(msg, ia);
				continue;
			}
			
			// Platform areas are recognised only by an ID that starts with "0.".
			if (!fedId.startsWith("0.")) {
				_logger.debug("Skipping federated area '" + fedId + "' ' root '" + fedRoot + "' because it is not a platform FA.");
				continue;
			}
			
			_logger.debug("Found platform federated area '" + fedId + "' root '" + fedRoot + "'.");
			
			fedRoot = IOUtils.normalizePath(fedRoot);
			idToPathMap.put(fedId, fedRoot);
		}
		
		_logger.debug("Done getting all platform federated areas from properties, total found: " + Integer.toString(idToPathMap.size()));
		return idToPathMap;
	}
	
	public static String getHighestPlatformFederatedRoot() {
		
		String highestZeroRoot = null;
		
		Map<String, String> pltId2RootMap = getAllPlatformFederatedAreasFromProperties();
		if ((pltId2RootMap == null) || (pltId2RootMap.size() <= 0)) {
			String msg = ServerLocaleHelper.getMessage("irm.server.fatal.noPlatformRoots.txt");
			IllegalStateException ise = new IllegalStateException(msg);
			_logger.fatal(msg, ise);
			return null;			
		}

		String highestZeroFAId = null;
		for (String curFaId : pltId2RootMap.keySet()) {
			String root = pltId2RootMap.get(curFaId);
			_logger.debug("Processing platform FA Id '" + curFaId+ "' at root '" + root + "'.");
			if (highestZeroFAId == null) {
				_logger.debug("No previous platform root found, using current root.");
				highestZeroFAId = curFaId;
				highestZeroRoot = root;
			} else if (curFaId.compareTo(highestZeroFAId) > 0) {
				_logger.debug("Replacing previous platform root because the current root is higher.");
				highestZeroFAId = curFaId;
				highestZeroRoot = root;				
			}
		}

		_logger.debug("Returning highest platform FA root of '" + highestZeroRoot + "' with id '" + highestZeroFAId + "'");
		return highestZeroRoot;
	}
	
	private void resolveAllFederatedAreas() {
		
		if ((_idToRootMap == null) || (_idToRootMap.size() <= 0)) {
			_logger.debug("Resolve all federated areas has nothing to do.");
			return;
		}

		_logger.debug("AllFederatedAreas: Resolving " + _idToRootMap.size() + " federated areas.");
		
		if (_allFederatedAreas == null) {
			_logger.debug("Creating list of federated areas.");
			_allFederatedAreas = new CopyOnWriteArrayList<FederatedAreaRoot>();
		}
		
		_logger.debug("Clearing list of federated areas.");
		_allFederatedAreas.clear();

		Map<String, Object []> id2RootData = new HashMap<String, Object []>();
		for (String curId : _idToRootMap.keySet()) {
			String rootPath = _idToRootMap.get(curId);

			_logger.debug("Processing federated area Id='" + curId + "' with path '" + rootPath + "'.");

			String readOnlyKey = FEDERATED_AREA_READONLY_PROP_BASE_WITH_DOT + curId;
			String readOnlyValue = System.getProperty(readOnlyKey);
			Boolean readOnlyPropertySet = null;
			if (readOnlyValue != null) {
				// If the property value is not a recognised boolean, getBooleanProperty returns
				// the default, which matches the read-only default for an absent property.
				readOnlyPropertySet = new Boolean(getBooleanProperty(readOnlyKey, readOnlyValue, Boolean.TRUE).booleanValue());
			} else {
				// An area with no read-only property is treated as read-only by default.
				readOnlyPropertySet = new Boolean(true);
			}

			Object [] tmp = new Object[2];
			tmp[0] = rootPath;
			tmp[1] = readOnlyPropertySet;
			_logger.debug("Storing federated area Id='" + curId + "' with path '" + rootPath + "'.");
			id2RootData.put(curId, tmp);
			_logger.debug("Done processing federated area Id='" + curId + "' with path '" + rootPath + "'.");
		}

		// here is where the call to get the roots should be called
		_logger.debug("Calling FileUtils.getAndResolveAllFedratedAreas for " + Integer.toString(id2RootData.size()) + " federated areas.");
		FederatedAreaRoot rootsFound[] = FileUtils.getAndResolveAllFedratedAreas(id2RootData);
		_logger.debug("Done calling FileUtils.getAndResolveAllFedratedAreas for " + Integer.toString(id2RootData.size()) + " federated areas.");
		
		// Fewer roots were resolved than were requested. Each configured ID that is missing or has
		// an empty path is logged as a warning.
		if (rootsFound.length < id2RootData.size()) {
			Set<String> idsFound = new HashSet<String>();
			for (int i = 0 ; i < rootsFound.length; i++) {
				String rootPathFound = rootsFound[i].getRootPath();
				_logger.debug("Processing root path '" + rootPathFound + "'");
				rootPathFound = ((rootPathFound == null) || (rootPathFound.trim().length() <= 0) ? null : rootPathFound);
				if (rootPathFound == null) {
					_logger.debug("Skipping federated area root ID='" + rootsFound[i].getFederatedId() + "' because it's path is empty!");
					continue;
				}
				_logger.debug("Adding root path '" + rootPathFound + "' with FA ID='" + rootsFound[i].getFederatedId() + "'");
				idsFound.add(rootsFound[i].getFederatedId());
			}
			for (String expectedId : _idToRootMap.keySet()) {
				String rootPath = _idToRootMap.get(expectedId);
				if (!idsFound.contains(expectedId)) {
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidFederatedAreaPath.fmt.txt", new Object[] {expectedId, rootPath});
					FileNotFoundException fne = new FileNotFoundException(msg);
					_logger.warn(msg, fne);
				}
			}
		}

		for (int i = 0 ; i < rootsFound.length; i++) {
			_allFederatedAreas.add(rootsFound[i]);
		}
					
		// _allFederatedAreas must stay in ascending ID order, because getAllFederatedAreas returns
		// IDs in the reverse of that order.
		Collections.sort(_allFederatedAreas, new FederatedAreaSorter());

		// Prunes IDs that could not be resolved from the master ID list, so the ID list and the
		// root list agree. The loop works on a copied array, so removing from _allIdsOnly while
		// iterating is allowed.
		String allIds[] = getAllFederatedAreas();
		
		for (String curId : allIds) {
			boolean foundThisOne = false;
			for (FederatedAreaRoot curRoot : _allFederatedAreas) {
				String verifiedId = curRoot.getFederatedId();
				if (curId.equals(verifiedId)) {
					foundThisOne = true;
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.resolvedFA.fmt.txt", new Object [] {curId,  curRoot.getRootPath()});
					_logger.info(msg);
					break;
				}
			}
			
			if (!foundThisOne) {
				_allIdsOnly.remove(curId);
			}
		}

		_logger.debug("AllFederatedAreas: Done resolving " + _idToRootMap.size() + " federated areas. Total found " + _allFederatedAreas.size());
	}

	private void checkFederatedTaskNode(File fileToCheck) throws IllegalArgumentException {
		String filename = ((fileToCheck == null) ? null : fileToCheck.getName().toLowerCase());
		// Only .sas and .py files count as task nodes, compared case-insensitively. A null file
		// reaches the error with a null name.
		if ((filename != null) && (filename.endsWith(".sas") || filename.endsWith(".py"))) {
			return;
		}
		
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedNodeName.fmt.txt", filename);
		IllegalArgumentException ia = new IllegalArgumentException(msg);
		_logger.error(msg, ia);
		throw ia;
	}
	
	private String findFileInFolder(String folder, String fileToCheck, boolean searchSubFolders) {
		
		String out = null;
		String filePath = folder + "/" + fileToCheck;
		File checkFile = new File(filePath);

		if (checkFile.exists()) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("Found file '" + fileToCheck + "' located at '" + checkFile.getAbsolutePath() + "'.");
			}
			out = filePath;
		}

		// A depth-first search through the subfolders; the first match found is returned. The
		// order follows File.list, which does not guarantee any ordering.
		if ((out == null) && searchSubFolders) {
			File dirFile = new File(folder);
			String subFolders[] = dirFile.list(new DirectoryFilter());
			int count = (subFolders == null ? 0 : subFolders.length);
			if (count <= 0) {
				return out;
			}
			
			_logger.debug("Searching " + count + " subfolders in folder '" + folder + "' for filename '" + fileToCheck + "'.");
			
			for (int iSubFolder = 0; iSubFolder < count; iSubFolder++) {
				_logger.debug("Calling 'findFileInFolder' recursively for sub folder '" + subFolders[iSubFolder] + "'.");
				out = findFileInFolder(folder + "/" + subFolders[iSubFolder], fileToCheck, searchSubFolders);
				if (out != null) {
					return out;
				}
			}
		}
		
		return out;
	}
	
	private FederatedAreaFile findFile (String filename, String subFolderIn, boolean searchSubFolders) {
		
		FederatedAreaFile out = null;
		// Internal tasks skip the search and always resolve to the highest platform area, even
		// when no such file exists there. If there is no platform area, root is null and the next
		// lines throw.
		if (SASHelper.isInternalTask(filename)) {
			String highestPlatformFaId = getHighestReferenceFederatedId();
			FederatedAreaRoot root = getFederateAreaRoot(highestPlatformFaId);
			// An empty or blank subfolder becomes "/"; normalizePath then collapses the doubled
			// slash.
			String subFolder = ((subFolderIn != null) && (subFolderIn.trim().length() > 0) ? subFolderIn : "/");
			String fullPath = IOUtils.normalizePath(root.getRootPath() + subFolder + "/" + filename);
			out = new FederatedAreaFile(highestPlatformFaId, fullPath);
			return out;
		}
		
		String allFedIds[] = getAllFederatedAreas();
		
		_logger.debug("Looking for file '" + filename + "' in federated " + allFedIds.length + " areas.");
		
		// The areas are searched from the highest ID down, so a file in a higher area hides a file
		// with the same name in a lower one.
		for (int iFedAreaId = 0; iFedAreaId < allFedIds.length; iFedAreaId++) {
			String curFedId = allFedIds[iFedAreaId];
			FederatedAreaFile curFedRoot = getFederatedAreaRootPath(curFedId);
			
			String lowercaseFilename = filename.toLowerCase();
			// .sas files are first looked up in the node cache. A cache miss falls through to a
			// disk search, and the path found there is added to the cache.
			if (lowercaseFilename.endsWith(".sas")) {
				_logger.debug("Checking file cache for '" + filename + "'");
				String fullPath = FileUtils.getFederatedCodePath(curFedId, filename, _fedCodeByFedId);
				if (fullPath != null) {
					out = new FederatedAreaFile(curFedId, fullPath);
					return out;
				}
			}
			
			// Here a null subfolder would become the literal text "null" in the path. Only
			// internal tasks get the "/" default.
			String fullFolderPath = curFedRoot.getFilename() + "/" + subFolderIn;
			_logger.debug("Searching for file '" + filename + "' in federated area '" + curFedId + "' located at '" + fullFolderPath + "'.");
			String filePath = findFileInFolder(fullFolderPath, filename, searchSubFolders);
			if (filePath == null) {
				continue;
			}
			
			_logger.debug("Found file '" + filename + "' in federated area '" + curFedId + "' located at '" + filePath + "'.");
			if (lowercaseFilename.endsWith(".sas")) {
				FileUtils.addFilenameToFederatedCodePathMap(curFedRoot, lowercaseFilename, filePath, _fedCodeByFedId);
			}
			out = new FederatedAreaFile(curFedId, filePath);
			break;
		}
		
		return out;
	}
	
	private FederatedAreaFile findSASTaskNode(String sascodename) throws IllegalArgumentException, FileNotFoundException {
		
		FederatedAreaFile out = null;
		String subFolder = "/source/sas/nodes";
		out = findFile(sascodename, subFolder, false);
		
		if (out == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldnotFindFile.fmt.txt", sascodename);
			FileNotFoundException fne = new FileNotFoundException(msg);
			_logger.error(msg, fne);
			throw fne;
		}
		
		return out;
	}

	private FederatedAreaFile findPythonTaskNode(String pyscodename) throws IllegalArgumentException, FileNotFoundException {
		
		FederatedAreaFile out = null;
		String subFolder = "/source/python/nodes";
		out = findFile(pyscodename, subFolder, false);
		
		if (out == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldnotFindFile.fmt.txt", pyscodename);
			FileNotFoundException fne = new FileNotFoundException(msg);
			_logger.error(msg, fne);
			throw fne;
		}
		
		return out;
	}
	
	/**
	 * Finds a job flow definition file.
	 * @param jobFlowFile the file to find.
	 * @return The job flow definition file.
	 * @throws IllegalArgumentException if the specified file is 
	 *         null or not a job flow definition file.
	 * @throws FileNotFoundException if the specified job flow definition 
	 *         file cannot be found.
	 */
	@Override
	public FederatedAreaFile findJobFlowDefinitionFile(String jobFlowFile) throws IllegalArgumentException, FileNotFoundException {
		
		FederatedAreaFile out = null;
		
		String subFolder = "jobflow";
		out = findFile(jobFlowFile, subFolder, true);
		if (out == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldnotFindFile.fmt.txt", jobFlowFile);
			FileNotFoundException fne = new FileNotFoundException(msg);
			_logger.error(msg, fne);
			throw fne;
		}
		
		return out;		
	}
	
	/**
	 * Find a file in the federated area
	 * @param filepath the full path of the file to find.
	 * @return the Federated Area containing the input file, null if not found.
	 */
	@Override
	public FederatedAreaFile findFileInFederatedArea(String filepath) {
		String path = IOUtils.normalizePath(filepath);

		String allFedIds[] = getAllFederatedAreas();		
		_logger.debug("Looking for file '" + filepath + "' in federated " + allFedIds.length + " areas.");
		
		for (int iFedAreaId = 0; iFedAreaId < allFedIds.length; iFedAreaId++) {
			String curFedId = allFedIds[iFedAreaId];
			FederatedAreaFile curFedRoot = getFederatedAreaRootPath(curFedId);
			
			// Compares the raw filepath, not the normalized one, against each root. Because roots
			// are tried from the highest ID down, the first area whose root is a string prefix of
			// the path wins.
			if (filepath.startsWith(curFedRoot.getFilename())) {
				FederatedAreaFile out = new FederatedAreaFile(curFedId, path);
				_logger.debug("Found the FA " + curFedId + " containing file " + filepath + ".");
				return out;
			}
		}
		return null;
	}
	
	private String libraryHasMapping(String libname, Properties libnameMap) {
		String path = null;
		if ((libname == null) || (libnameMap == null) || (libnameMap.size() <= 0)) {
			return null;
		}

		// Lookup order: exact name, then upper case, then lower case, then first letter
		// capitalized. The first hit wins.
		libname = libname.trim();
		
		// name case...
		// first check the name as it passed in.
		if ((path = libnameMap.getProperty(libname)) != null) {
			_logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + libname + "'.");
			path = libnameMap.getProperty(libname);
		}

		// then upper case...
		String checkLibname = libname.toUpperCase();
		if ((path == null) && ((path = libnameMap.getProperty(checkLibname)) != null)) {
			_logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + checkLibname + "'.");
			path = libnameMap.getProperty(checkLibname);
		}

		// then lower case...
		checkLibname = libname.toLowerCase();
		if ((path == null) && ((path = libnameMap.getProperty(checkLibname)) != null)) {
			_logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + checkLibname + "'.");
			path = libnameMap.getProperty(checkLibname);
		}

		// then capalized first...
		checkLibname = WordUtils.capitalize(libname);
		if ((path == null) && ((path = libnameMap.getProperty(checkLibname)) != null)) {
			_logger.debug("Found LIBNAME mapping '" + path + "' using libname '" + checkLibname + "'.");
			path = libnameMap.getProperty(checkLibname);
		}

		return path;
	}
	
	private String findLibnameMappingFromProperties(String federatedId, String libname, String member, String rawPath, Properties libnameMap, boolean doFileCheck) {

		String path = libraryHasMapping(libname, libnameMap);
		if (path == null) {
			// No mapping found for the libname.
			return null;
		}

		// With no member name, the raw path takes priority over the mapped path and no file check
		// is done.
		if (member == null) {
			String out = (rawPath != null ? rawPath : path);
			_logger.debug("No member name specified, using libname mapping only to return path '" + out + "'.");
			return out;
		}
		
		// Make sure you can file the file in the path.
		String pathToCheck = (rawPath == null ? path : rawPath);
		// With the file check on, the path is returned only when the resolved directory holds the
		// member's data set; otherwise the result is null.
		if (doFileCheck) {
			FederatedAreaFile fedFile = resolveInputDataFile(federatedId, pathToCheck, true);
			File localDir = new File(fedFile.getFilename());
			if (NameHelper.directoryContainsSASDataSet(localDir, member)) {
				_logger.debug("Found '" + libname + "." + member + "' at path '" + pathToCheck + "'.");
				return pathToCheck;
			} else {
				pathToCheck = null;
			}
		} else if ((pathToCheck.toLowerCase().startsWith("%la")) || (pathToCheck.toLowerCase().startsWith("%fa"))) {
			_logger.debug("Raw path '+" + pathToCheck + "' set, returning that path instead of LIBNAME mapping.");
			return pathToCheck;
		}
		
		_logger.debug("Did not find LIBNAME mapping for libname '" + libname + "'.");
		return pathToCheck;
	}
	
	/**
	 * The local flag is not read here. An empty or null path is rejected.
	 */
	private FederatedAreaFile resolveInputDataFile(String federatedId, String path, boolean local) throws IllegalArgumentException {
		
		if ((path != null) && (path.length() > 0)) {
			
			FederatedAreaFile faRoot = getFederatedAreaRootPath(federatedId);
			String lowerCasePath = path.toLowerCase();
			if (lowerCasePath.startsWith("%la")) {
				// %la maps to the landing_area folder under the area root. For "%la/in" the result
				// is "<root>/landing_area/in".
				path = (path.length() == "%la".length() ? _laSubFolder : _laSubFolder + path.substring("%la".length()));
				path = faRoot.getFilename() + "/" + path;
			} else if (lowerCasePath.startsWith("%fa")) {
				// %fa maps to the area root itself. For "%fa/data" the result is "<root>/data".
				path = (path.length() == "%fa".length() ? faRoot.getFilename() : faRoot.getFilename() + path.substring("%fa".length()));
			} else {
				path = NameHelper.resolvePath(path);
			}
			FederatedAreaFile out = new FederatedAreaFile(federatedId, path);
			return out;
		}
		
		String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
		IllegalArgumentException ie = new IllegalArgumentException(msg);
		_logger.error(msg, ie);
		throw ie;
	}
	
	private FederatedAreaRoot findFederatedAreaRoot(String federatedId) throws IllegalArgumentException {

		FederatedAreaRoot out = null;
		if (federatedId == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", federatedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
	    	_logger.error(msg, ie);
	    	throw ie;
		}
		
		_logger.debug("Looking for federated root for ID '" + federatedId + "'.");
		
		// A linear scan of the resolved areas. The argument must be a resolved ID, otherwise this
		// throws.
		for(int i = 0; i < _allFederatedAreas.size(); i++) {
			
			String curId = _allFederatedAreas.get(i).getFederatedId();
			if (curId.equals(federatedId)) {
				out = _allFederatedAreas.get(i);
				break;
			}
	    }
		
		if (out == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", federatedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
	    	_logger.error(msg, ie);
	    	throw ie;
		}
		
		return out;
	}
	
	private void runSMDUpdate(String faId) {

		Map<String, Map<String, Map<String, String>>> faIDMap = new HashMap<String, Map<String, Map<String, String>>>();
		String paRoot = IOUtils.normalizePath(NameHelper.getPersistenceAreaPath());
		// A null faId means that every resolved area is processed.
		String fedIds[] = ((faId == null) ? getAllFederatedAreas() : new String [] {faId});
		List<String> allSmdPaths = new ArrayList<String>();
		List<String> paMsgDirPaths = new ArrayList<String>();
		List<String> paMsgFilePaths = new ArrayList<String>();
		
		// The empty case is only logged. The loop below then runs zero times and the method
		// returns at the allSmdPaths check.
		if ((fedIds == null) || (fedIds.length <= 0)) {
			_logger.debug("SMD update will not be run, no federated areas.");
		}

		_logger.debug("Running SMD update on " + fedIds.length + " federated areas.");

		for (String curId : fedIds) {
			_logger.debug("Checking federated area '" + curId + "' for smd files.");

			FederatedAreaRoot faRoot = getFederateAreaRoot(curId);
			String rootPath = faRoot.getRootPath();

			// path to smd files
			// <root path>/source/sas/smd
			String smdDirPath = rootPath + "/source/sas/smd";

			File curDir = new File(smdDirPath);
			if (!curDir.isDirectory()) {
				_logger.debug("SMD path '" + smdDirPath + "' does not exist, skipping.");
				continue;
			}

			FileFilter smdFilter = new SMDFilter();
			File[] smdFiles = curDir.listFiles(smdFilter);
			if ((smdFiles == null) || (smdFiles.length <= 0)) {
				_logger.debug("SMD path '" + smdDirPath + "' contains no files, skipping.");
				continue;
			}
			
			_logger.debug("Found " + smdFiles.length + " smd files in '" + smdDirPath + "'.");
			scanSMDFiles(smdFiles, curId, faIDMap);
			
			// faIDMap accumulates across areas, so this re-adds the paths of earlier areas on
			// every iteration. The count is therefore inflated when more than one area has SMD
			// files.
			for (Map<String, Map<String, String>> baseNameMap : faIDMap.values()) {
				for (Map<String, String> localeMap : baseNameMap.values()) {
					for (String smdPath : localeMap.values()) {
						allSmdPaths.add(smdPath);
					}
				}
			}
			
			// The shared messages folder is added once, ahead of the per-area "fa.<id>" folders.
			if (paMsgDirPaths.size() <= 0) {
				paMsgDirPaths.add(paRoot + "/messages");
			}
			
			String msgPath = paRoot + "/messages/fa." + curId; 
			paMsgDirPaths.add(msgPath);
			File msgDir = new File(msgPath);
			File msgFiles[] = msgDir.listFiles(new SASDataSetFileFilter());
			
			if ((msgFiles != null) && (msgFiles.length > 0)) {
				for (int i = 0; i < msgFiles.length; i++) {
					paMsgFilePaths.add(msgFiles[i].getAbsolutePath());
				}
				_logger.debug("Found " + msgFiles.length + " message files in '" + msgPath + "'.");
			} else {
				_logger.debug("Message directoy path '" + msgPath + "' contains no data sets.");
			}
					
		} // end of enhanced for loop on fedIds.
		
		// Now we have a list of all .smds paths along with will make the .sas7bdats
		// Do we have any?
		if (allSmdPaths.size() <= 0) {
			_logger.debug("No SMD folders to process.");
			return;
		}

		// Ok, we have work to do
		// Create the output root path.
		_logger.debug("Creating " + paMsgDirPaths.size() + " SMD output folders");
		boolean result = FileUtils.mkdirs(paMsgDirPaths);
		if (!result) {
			String msg = ServerLocaleHelper.getMessage("irm.server.warn.couldNotMakeSMDPaths.txt");
			_logger.warn(msg);
		}

		// OK need to check if we should run or not. There are several cases:
		// 1. There are no MSG data sets (run)
		// 2. The number of outputs is less than the number of inputs (run)
		// 3. The max modification time of the inputs is greater than the 
		//    min modification time of the outputs (run)
		// if all is good, then do not run.
		boolean run = false;
		Long maxSMDFolderModifiedTime = null;
		Long minMSGFolderModifiedTime = null;

		// Fewer message data sets than SMD paths means some outputs are missing, so the update
		// runs without comparing timestamps.
		if (allSmdPaths.size() > paMsgFilePaths.size()) {
			_logger.debug("There are " + allSmdPaths.size() + " smd files and only " + paMsgFilePaths.size() + " message files, so must execute.");
			run = true;
		} else {

			maxSMDFolderModifiedTime = com.ralnoro.solutions.risk.irm.server.io.FileUtils.getModifiedTime (allSmdPaths, true);
			minMSGFolderModifiedTime = com.ralnoro.solutions.risk.irm.server.io.FileUtils.getModifiedTime (paMsgFilePaths, false);

			if (maxSMDFolderModifiedTime == null) {
				// Some work may not be required, but we cant verify
				_logger.debug("No SMD inputs could be verified, assuming must execute");
				run = true;			
			} else if (minMSGFolderModifiedTime == null) {
				// Some work required.
				_logger.debug("No SMD outputs could be verified, assuming must execute");
				run = true;
			} else {
				// Runs only if the newest SMD input is newer than the oldest message output.
				run = (maxSMDFolderModifiedTime > minMSGFolderModifiedTime);
			}
		}

		if (run) {
			_logger.debug("Updating SMD outputs");
			WorkspaceServerWorkerInterface ws = null; 
			try {
				
	    	    ws = IOUtils.getWorkspaceServer(UPDATE_SMD_OUTPUTS);

				String codeToRun[] = SASHelper.getSMDConversionMacroCode(faIDMap, paRoot);
				ws.executeSASCode(codeToRun, "" + UPDATE_SMD_OUTPUTS);
				
	        } catch (IOException e) {
	        	
        		String msg = ServerLocaleHelper.getMessage("irm.server.error.errorUpdatingSMDOutputs.txt");
	        	_logger.error(msg, e);
	        	return;
	        	
			} catch (com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException e) {

        		String msg = ServerLocaleHelper.getMessage("irm.server.error.errorUpdatingSMDOutputs.txt");
	        	_logger.error(msg, e);
	        	return;
				
			} finally {
				// The workspace server is always returned, even when acquisition or execution
				// failed. Failures are logged and the update is skipped; nothing is thrown.
				IOUtils.returnWorkspaceServer(ws);
				_logger.debug("Done updating SMD outputs");
			}
			
		} else {
			_logger.debug("SMD update does not need to be performed.");
		}
	}

	/**
	 * Builds faId, then base name, then locale, mapping to an absolute path. Every other locale is
	 * attached to an English base name that already exists. A localized file with no English
	 * counterpart is dropped.
	 */
	private void scanSMDFiles(File[] smdFiles, String faId, Map<String, Map<String, Map<String, String>>> faIDMap) {
		Map<String, File> smdFileName2File = new HashMap<String, File>();
		for (File smdFile: smdFiles) {
			smdFileName2File.put(smdFile.getName(), smdFile);
		}
		
		List<String> enLocaleBaseNameList = new ArrayList<String>();
		for (String smdFileName : smdFileName2File.keySet()) {
			Matcher explictLocaleMatcher = explictLocalePattern.matcher(smdFileName);
			Matcher enLocaleMatcher = enLocalePattern.matcher(smdFileName);
			
			// The "_en" suffix is checked before the general locale pattern because "_en.smd"
			// would also match the explicit-locale pattern.
			if (enLocaleMatcher.find()) {
				// English locale smd with the _en suffix
				
				// get SMD base name
				String baseName = smdFileName.substring(0, smdFileName.length() - 
						UNDERSCORE_EN_DOT_SMD_EXTENSION.length());
				
				enLocaleBaseNameList.add(baseName);
				
				// get English locale SMD absolute file path
				String enLocaleSMDAbsFilePath = IOUtils.normalizePath( smdFileName2File.get(smdFileName).getAbsolutePath() );
				
				addSMDBaseName(baseName, faId, enLocaleSMDAbsFilePath, faIDMap);
				
				_logger.debug("SMD creation -- Found English locale SMD: " + smdFileName );
			} else if (!explictLocaleMatcher.find()) {
				// English locale smd without explict locale indicator
				
				// get SMD base name
				String baseName = smdFileName.substring( 0, smdFileName.length() - DOT_SMD_EXTENSION.length() );
				
				enLocaleBaseNameList.add(baseName);
				
				// get English locale SMD absolute file path
				String enLocaleSMDAbsFilePath = IOUtils.normalizePath( smdFileName2File.get(smdFileName).getAbsolutePath() );
				
				addSMDBaseName(baseName, faId, enLocaleSMDAbsFilePath, faIDMap);
				
				_logger.debug("SMD creation -- Found English locale SMD: " + smdFileName );
			}
		}
		
		for (String enBaseName : enLocaleBaseNameList) {
			
			// The base name is put into the regex without quoting, so regex characters in a file
			// name change what matches.
			Pattern onePartLocalePattern = Pattern.compile(enBaseName + "_([a-z]{2})\\.smd$");
			Pattern twoPartLocalePattern = Pattern.compile(enBaseName + "_([a-z]{2}_[A-Z]{2})\\.smd$");
			
			for (String smdFileName : smdFileName2File.keySet()) {
				Matcher onePartLocaleMatcher = onePartLocalePattern.matcher(smdFileName);
				Matcher twoPartLocaleMatcher = twoPartLocalePattern.matcher(smdFileName);
				if (onePartLocaleMatcher.matches()) {
					// another locale (one-part case) and not en locale
					String locale = onePartLocaleMatcher.group(1);
					// "name_en.smd" also matches the one-part pattern, so it is skipped here to
					// keep the English entry in place.
					if (!locale.equals(EN_LOCALE)) {
						Map<String, String> localeMap = faIDMap.get(faId).get(enBaseName);
						localeMap.put(locale,
								IOUtils.normalizePath( smdFileName2File.get(smdFileName).getAbsolutePath() ));
						_logger.debug("SMD creation -- Match " + smdFileName + " locale: " + locale + " with base name: " + enBaseName );
					}
				} else if (twoPartLocaleMatcher.matches()) {
					// another locale (two-part case)
					String locale = twoPartLocaleMatcher.group(1);
					Map<String, String> localeMap = faIDMap.get(faId).get(enBaseName);
					localeMap.put(locale,
							IOUtils.normalizePath( smdFileName2File.get(smdFileName).getAbsolutePath() ));
					_logger.debug("SMD creation -- Match " + smdFileName + " locale: " + locale + " with base name: " + enBaseName );
				}
			}
		}
	}

	private void addSMDBaseName(String baseName, String faId, String enLocaleSMDAbsFilePath, Map<String, Map<String, Map<String, String>>> faIDMap) {
		// Each base name gets a fresh locale map that holds only English. If two files share a
		// base name, the later one replaces the earlier entry.
		Map<String, Map<String, String>> baseNameMap = ( null == faIDMap.get(faId) ? new HashMap<String, Map<String, String>>() : faIDMap.get(faId) );
		Map<String, String> enLocaleMap = new HashMap<String, String>();
		enLocaleMap.put(EN_LOCALE, enLocaleSMDAbsFilePath);
		baseNameMap.put(baseName, enLocaleMap);
		faIDMap.put(faId, baseNameMap);
	}

	private List<String> scanWritableFederatedAreaUcMacrosPath(String fedId, String faRootPath) {
		Set<String> pathSet = new HashSet<String>();
		Set<String> sasUcMacrosSet = new HashSet<String>();
		String ucMacrosPath = faRootPath + "/source/sas/ucmacros";
		_logger.debug("scanWritableFederatedAreaUcMacrosPath  scanning starts ::::");
		scanUcMacrosPath(new File(ucMacrosPath), fedId, pathSet, sasUcMacrosSet);
		_logger.debug("scanWritableFederatedAreaUcMacrosPath  scanning ends ::::");
		List<String> pathList = new ArrayList<String>(pathSet);
		// Sorted so that callers get a stable order from the unordered set.
		Collections.sort(pathList);
		return pathList;
	}

	/**
	 * Collects every folder that directly holds .sas files. A file name already seen anywhere in
	 * the tree is logged as a duplicate and keeps its first occurrence.
	 */
	private void scanUcMacrosPath(File fileDir, String fedId, Set<String> pathSet, Set<String> sasFileSet) {
		if ( fileDir.isDirectory() ) {
			File sasFileList[] = fileDir.listFiles1(new SASFileFilter());
			if ( sasFileList.length > 0 ) {
				pathSet.add(IOUtils.normalizePath(fileDir.getAbsolutePath()));
				for (File sasFile : sasFileList) {
					String fileName = sasFile.getName();
					_logger.debug("scanUcMacrosPath  fileName ::::" + fileName);
					if (sasFileSet.contains(fileName)) {
						String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.duplicateSASucMacrosFile.fmt.txt",
								new Object[] { IOUtils.normalizePath(sasFile.getAbsolutePath()), fedId });
						_logger.error(msg);
					} else {
						sasFileSet.add(fileName);
					}
				}
			}
			_logger.debug("subdirectory  fileName ::::");
			File subDirList[] = fileDir.listFiles(new DirectoryFilter());
			_logger.debug("subdirectory  subDirList ::::" + subDirList.length);
			for (File subDir : subDirList) {
				_logger.debug("subdirectory ::::" + subDir);
				scanUcMacrosPath(subDir, fedId, pathSet, sasFileSet);
			}
		}
	}

	/**
	 * Cached after the first call. addFederatedArea forces a recomputation. The highest ID is the
	 * first element because getAllFederatedAreas returns IDs in descending order.
	 */
	private synchronized String getHighestFederatedId(boolean forceUpdate) {
		
		if ((_highestFederatedId != null) && !forceUpdate) {
			return _highestFederatedId;
		}
		
		String allIds [] = getAllFederatedAreas();
		if ((allIds == null) || (allIds.length <= 0) || (allIds[0] == null)) {
			_logger.debug("Could not determine higest federated ID, returning null");
			return null;
		}
		
		_highestFederatedId = allIds[0];		
		_logger.debug("The highest known federated ID is '" + _highestFederatedId + "'.");
		return _highestFederatedId;
	}

	private static final char [] _printables = {'1', '2', '3', '4', '5', 
		'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
		'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x',
		'y', 'z'};

	/**
	 * Returns the index of the first entry in _printables greater than charIn. Returns 0 below the
	 * table and -1 above 'z'.
	 */
	private static int findNextHigherPrintable(char charIn) {

		// character is lower than the first printable character.
		// return 0, the index of the first printable character.
		if (charIn < _printables[0]) {
			return 0;
		}

		// character is higher than last printable character.
		// return -1 since there is no higher printable character.
		if (charIn > _printables[_printables.length - 1]) {
			return -1;
		}

		int out = -1;
		for (int idx = 0; idx < _printables.length; idx++) {
			if (_printables[idx] > charIn) {
				out = idx;
				break;
			}
		}

		return out;
	}

	/**
	 * Generates the next higher ID based on input.  This method does not verify that
	 * the generated ID is not in use.
	 * @param idIn the ID to use to generated the next higher ID.
	 * @return the newly generated ID.
	 */
	public static String generateNextHighestId(String idIn) {

		StringBuffer buf = new StringBuffer();
		if (idIn == null) {
			buf.append(_printables[0]);
			return buf.toString();
		}

		// A single-character ID gets '1' appended. For "a" the result is "a1".
		if (idIn.length() == 1) {
			buf.append(idIn.charAt(0));
			buf.append(_printables[0]);
			return buf.toString();
		}

		buf.append(idIn.charAt(0));
		boolean created = false;
		for (int i = 1; i < idIn.length(); i++) {
			char curChar = idIn.charAt(i);
			int nextHigherIdx = findNextHigherPrintable(curChar);
			if (nextHigherIdx >= 0){
				buf.append(_printables[nextHigherIdx]);
				created = true;
				break;
			}

			buf.append(curChar);
		}

		if (created) {
			return buf.toString();
		}

		buf.append(_printables[0]);
		return buf.toString();
	}

	private String [] executeCode(PersistenceManager.PlatformConnection pfConnIn, int iServer, String[] theCode) throws GenericError {
		
		// The connection is closed only when this method opened it. A connection passed in by the
		// caller stays open.
		boolean closePfConn = (pfConnIn == null);
		PersistenceManager.PlatformConnection pfConn = pfConnIn;
		String errorLines[] = null;
		
		try {
			pfConn = (pfConn == null ? PersistenceManager.getPlatformConnection(iServer) : pfConn);
			
			IWorkspace ws = pfConn.getWorkspace();
			ILanguageService ls = ws.LanguageService();

			ls.SubmitLines(theCode);

			CarriageControlSeqHolder logCarriageControlHldr = new CarriageControlSeqHolder();
			LineTypeSeqHolder logLineTypeHldr = new LineTypeSeqHolder();
			StringSeqHolder logHldr = new StringSeqHolder();
			// Flushes the whole log in one call so that the error lines can be pulled from it.
			ls.FlushLogLines(Integer.MAX_VALUE, logCarriageControlHldr, logLineTypeHldr, logHldr);

			String logLines[] = logHldr.value;
			if (_logger.isDebugEnabled()) {
				if (logLines == null) {
					_logger.debug("No log lines returned.");
				} else {
					for (String curLogLine : logLines) {
						if (curLogLine != null) {
							_logger.debug(curLogLine);
						}
					}
				}
			}

			errorLines = SASHelper.getLogErrorLines(logLines);
		} finally {
			if (closePfConn)
				PersistenceManager.close(pfConn);			
		}
		
		return errorLines;
	}

	private static final String [] GET_HOST_INFO_CODE = new String [] {
		"OPTIONS CPUCOUNT=ACTUAL;",
		"DATA WORK.HOSTINFO;",
		"  LENGTH HOSTNAME $ 300 CORES 8;",
		"  HOSTNAME=\"&SYSHOSTNAME\";",
		"  CORES = &SYSNCPU;",
		"RUN;",
	};
	private static final int WS_HOSTNAME_IDX = 0;
	private static final int WS_CORES_IDX = 1;
	private static final int WS_SIZE = 2;

	private Object[] getLogicalWorkspaceServerHostInfo(int iServer) throws GenericError, SQLException {

		Object out [] = null;
		PersistenceManager.PlatformConnection pfConn = null;
		
		try {

			pfConn = PersistenceManager.getPlatformConnection(iServer);

			// The same connection is passed so that WORK.HOSTINFO created by the code is visible
			// to the JDBC query. The WORK library is session-scoped.
			String errorLines[] = executeCode(pfConn, iServer, GET_HOST_INFO_CODE);
			if ((errorLines != null) && (errorLines.length > 0)) {
				for (String curErrorLine : errorLines) {
					if (curErrorLine != null) {
						_logger.error(curErrorLine);
					}
				}

				String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoCoresError.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				_logger.error(msg, ise);
				throw ise;
			}

			Connection sasJdbcConnection= null;
			Statement stmt = null;
			ResultSet rs = null;
						
			try {
				
				sasJdbcConnection = new MVAConnection(pfConn.getWorkspace().DataService(), new Properties());
				
				String query = "SELECT HOSTNAME, CORES FROM WORK.HOSTINFO";
				
				_logger.debug("SQL: " + query);
				stmt = sasJdbcConnection.createStatement();
				rs = stmt.executeQuery(query);
	
				if (rs.next()) {
					
					String hostname = rs.getString(1);
					hostname = (hostname == null ? hostname : hostname.trim());
					
					int cores = rs.getInt(2);
					
					// The order matches WS_HOSTNAME_IDX and WS_CORES_IDX. If no row is returned,
					// out stays null.
					out = new Object[2];
					out[0] = hostname;
					out[1] = new Integer(cores);
				} 
				
			} finally { 
				
				try {
					if (rs != null) {
						rs.close();
					}
				} finally {
					try {
						if (stmt != null) {
							stmt.close();
						}
					} finally {
						if (sasJdbcConnection != null) {
							sasJdbcConnection.close();
						}
					}
				}
			}
			
		} finally {
			
			PersistenceManager.close(pfConn);
			
		}
		
		return out;
	}

	/**
	 * 
	 * @return logical server names mapped to their host name and number of cores. Cannot return null.
	 */
	private Map<String, Object[]> getTotalNumberOfCoresPerLogcialServer() {

		_logger.debug("Getting the total number of cores per workspace server for IRM.");
		
		Map<String, Object[]> logicalToPhysical = new HashMap<String, Object[]>();
		
		int nServers = ApplicationConfig.getNumberOfLogicalWorkspaceServers();
		_logger.debug("IRM has " + Integer.toString(nServers) + " logical workspace servers.");
		
		for (int iServer = 1; iServer <= nServers; iServer++) {

			String logicalServerName = ApplicationConfig.getLogicalWorkspaceServerNameByIndex(iServer);
			if (logicalServerName == null) {
				_logger.debug("Skipping logical server idx=" + Integer.toString(iServer) + " because logical name is null!");
				continue;
			}
			
			try {
				
				_logger.debug("Getting hostname and cores for logical server '" + logicalServerName + "'");
				Object info [] = getLogicalWorkspaceServerHostInfo(iServer);
				logicalToPhysical.put(logicalServerName, info);
								
			} catch (Throwable t) {
				
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoCoresError.txt");
				_logger.error(msg, t);
				
			}
		}
		
		return logicalToPhysical;
	}
	
	/**
	 * Runs at most once per JVM. The flag is set on every exit path, including failures, so a
	 * failed update is never retried.
	 */
	private synchronized void checkCpuInfo() {
		
		if (_updateCpuInfoCalled) {
			return;
		}
		
		_logger.debug("Checking that IRMSYS.CPUINFO is up to date.");

		String highestPlatformFARootPath = getHighestPlatformFederatedRoot();
		if (highestPlatformFARootPath == null) {
			_logger.debug("Could not locate highest platform FA.");
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoFaError.txt");
			IllegalStateException ise = new IllegalStateException(msg);
			_logger.error(msg, ise);
			_updateCpuInfoCalled = true;
			return;
		}
		
		_logger.debug("Using platform root '" + highestPlatformFARootPath + "'.");
		
		try {
			
			Map<String, Object[]> logicalToHost = getTotalNumberOfCoresPerLogcialServer();
			
			String mainServerName = ApplicationConfig.getLogicalWorkspaceServerNameByIndex(1);
			if (logicalToHost == null) {
				_logger.debug("Logical to host information map was null!");
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoCoresError.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				throw ise;				
			}
			if (mainServerName == null) {
				_logger.debug("Main server name was null!");
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoCoresError.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				throw ise;				
			}
			
			mainServerName = mainServerName.trim();
			
			int totalCores = 0;
			
			for (String logicalServerName : logicalToHost.keySet()) {

				_logger.debug("Processing host information for logical server '" + logicalServerName + "'.");
				Object curInfo [] = logicalToHost.get(logicalServerName);
				if (curInfo == null) {
					_logger.debug("No host information for logical server '" + logicalServerName + "'.");
					String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoCoresError.txt");
					IllegalStateException ise = new IllegalStateException(msg);
					throw ise;
				}
				
				String hostname = (String)curInfo[WS_HOSTNAME_IDX];
				Integer nCores = (Integer)curInfo[WS_CORES_IDX];
				
				if ((hostname == null) || (nCores == null)) {
					
					if (hostname == null) {
						_logger.debug("No hostname for logical server '" + logicalServerName + "'.");
					}
					if (nCores == null) {
						_logger.debug("No core count for logical server '" + logicalServerName + "'.");
					}
					String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoCoresError.txt");
					IllegalStateException ise = new IllegalStateException(msg);
					throw ise;
				}

				logicalServerName = logicalServerName.trim();
				// Only the server at index 1 is reduced by the cores reserved for the mid-tier.
				if (logicalServerName.equalsIgnoreCase(mainServerName)) {
					
					// If the midtier and workspace servers are on the same host,
					// then we need to reserve a few cores for the mid-tier.
					
					boolean isLocalInstall = IOUtils.areMidTierAndWorkspaceServerOnSameHost(hostname);
					int midTierCores = SASHelper.getNumberofCoresToReserveForMidTierNonBinding(nCores, isLocalInstall);
					if (_logger.isDebugEnabled() && (midTierCores > 0)) {
						_logger.debug("Reducing number of cores for host '" + hostname + "' by " + Integer.toString(midTierCores) + " because mid-tier is collocated with the host.");
					}
					nCores = new Integer(nCores.intValue() - midTierCores);
				}
				
				// Each server counts at least one core, even after the reduction. For 4 cores with
				// 4 reserved, it contributes 1.
				totalCores += (nCores.intValue() <= 0 ? 1 : nCores.intValue());
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.wsHostAndCores.fmt.txt", new Object [] {hostname, nCores.toString()});
				_logger.info(msg);
			}
			
			if (totalCores <= 0) {
				_logger.debug("Number of cores is: " + Integer.toString(totalCores) + ".");
				String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoUpdateNoCoresError.txt");
				IllegalStateException ise = new IllegalStateException(msg);
				throw ise;				
			}

			// Limit the total number of cores to use.
			totalCores = SASHelper.getMaximumNumberOfCoresToUseNonBinding(totalCores);

			List<String> codeList = new ArrayList<String>();
			SASHelper.getIRMSysCpuInfoUpdateCode(totalCores, highestPlatformFARootPath, codeList);
			
			String [] theCode = codeList.toArray(new String[codeList.size()]);
			_logger.debug("About to execute code to update IRMSYS.CPUINFO.");
			String errorLines[] = executeCode(null, 1, theCode);
			_logger.debug("Done to executing code to update IRMSYS.CPUINFO.");
			
			if ((errorLines != null) && (errorLines.length > 0)) {
				_logger.debug("Error lines updating IRMSYS.CPUINFO");
				IllegalStateException ise = new IllegalStateException();
				throw ise;										
			}
			
		} catch (Throwable t) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.cpuInfoExecutionError.txt");
			_logger.error(msg, t);
			_updateCpuInfoCalled = true;
			return;
		} finally {
			_updateCpuInfoCalled = true;
		}
	}
	
	private String getStringAfterPrefix(String in, String prefix) {
		
		if ((in == null) || (prefix == null)) {
			return null;
		}
		
		// An ID must have at least one character after the prefix.
		if (prefix.length() >= in.length()) {
			return null;
		}
		
		String out = in.substring(prefix.length());
		return out;
	}
	private void removeInvalidFaIds() {

		Properties sysProps = System.getProperties();
		if (sysProps == null) {
			_logger.debug("No properies to check!");
			return;
		}
		
        Map<String, String> faPropsToRemove = new HashMap<String, String>();

        // Scan through all of the keys.  Find all properties with the 
        // id prefix 'com.ralnoro.solutions.risk.irm.fa'  where the id 
        // is an invalide id.
        for (Object curObj : sysProps.keySet()) {
        	
        	if (curObj == null) {
        		continue;
        	}
        	
        	String curPropKey = curObj.toString();
        	
        	// This branch is for readonly identifers, skip.
        	if (curPropKey.startsWith(FEDERATED_AREA_READONLY_PROP_BASE_WITH_DOT)) {
        		_logger.debug("Skipping unsupported property '" + curPropKey + "'");
        		continue;
        	}
        	
        	if (!curPropKey.startsWith(FEDERATED_AREA_ROOT_PROP_BASE_WITH_DOT)) {
        		continue;
        	}
       		
       		_logger.debug("Found FA property '" + curPropKey + "', checking id length.");
       		String id = getStringAfterPrefix(curPropKey, FEDERATED_AREA_ROOT_PROP_BASE_WITH_DOT);
       		if (id == null) {
       			_logger.debug("No id for FA property '" + curPropKey + "' it will not be checked.");
       			continue;
       		}
       		
        	// IDs longer than 32 characters have their properties cleared before resolution, so
        	// those areas are never loaded.
        	if (id.length() > _maxFaIdInt.intValue()) {
        		_logger.debug("FA property '" + curPropKey + "' FA Id is too long and will be marked to be removed.");
        		faPropsToRemove.put(curPropKey, id);
        	}
        }
        
        // The IDs are too long, remove them and put an error message in the log.
        if (_logger.isDebugEnabled()) {
        	_logger.debug("A total of " + Integer.toString(faPropsToRemove.size()) + " invalid FA Id(s) found.");
        }
        
        for (String faProperty : faPropsToRemove.keySet()) {
        	_logger.debug("Removing FA property '" + faProperty + "'");
        	String id = faPropsToRemove.get(faProperty);
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.faIdTooLong.fmt.txt", new Object[] {faProperty, id, _maxFaIdInt});
			System.clearProperty(faProperty);
        	_logger.error(msg);
        }
	}
	
	/**
	 * Initializes the helper instance to the state where it can be used to resolve all 
	 * of the federated areas and cache all SAS code files.
	 */
	@Override
	public synchronized void init() {

		if (_initCalled) {
			_logger.debug("Federated content helper has already been initialized.");
			return;
		}
		
		_logger.debug("Waiting for application to initialize before initializing federated content.");
		// Blocks until application configuration is ready, because the core count and workspace
		// servers come from it.
		ApplicationConfig.waitForApplicationInitialized();
		_logger.debug("Done waiting for application to initialize before initializing federated content.");

		// Must run before any re-read of the properties that resolution depends on. The
		// constructor may already have cached the long IDs; resolveAllFederatedAreas then drops
		// them when no root resolves.
		removeInvalidFaIds();
		checkCpuInfo();
		
		resolveAllFederatedAreas();
		
		// With no areas, _initCalled stays false, so a later call retries and
		// updateFoldersInCachedFederatedArea keeps throwing.
		if (_allFederatedAreas.size() <= 0) {
			_logger.debug("No federated areas found!");
			return;
		}
		_logger.debug("Found " + _allFederatedAreas.size() + " federated areas.");

		synchronized (_fedFileCacheLock) {
			// A guard for when the cache was already built. Returning here leaves _initCalled
			// false.
			if (_fedCodeByFedId != null) {
				return;
			}

			try {
				
				// load all of the file names.
	    		String msg = ServerLocaleHelper.getMessage("irm.server.info.loadingFAFileCache.txt");
				_logger.info(msg);
	    		long start = System.currentTimeMillis();
	    		FileUtils.loadAllFederatedFiles(_allFederatedAreas, null);
	    		long end = System.currentTimeMillis();
	    		msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.doneLoadingFAFileCache.fmt.txt", new Object[] {new Long(end - start)});
	    		_logger.info(msg);
	    		
				// get the node to source map.
	    		msg = ServerLocaleHelper.getMessage("irm.server.info.gettingNodeToSourceMap.txt");
				_logger.info(msg);
	    		start = System.currentTimeMillis();
	    		_fedCodeByFedId = FileUtils.getSASNodeToPathMap(_allFederatedAreas);
	    		end = System.currentTimeMillis();
	    		msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.doneGettingNodeToSourceMap.fmt.txt", new Object[] {new Long(end - start)});
	    		_logger.info(msg);
				
	    		FileUtils.loadAndCacheFederatedFiles(null);

	    		runSMDUpdate(null);
	    		
	    		SASHelper.resolveIrmHelpLibraryPath(this, false);
	    		
			} finally {
				// Marked initialized and the cache property set even if a loading step threw, so
				// init is not repeated.
				_initCalled = true;
	    		System.setProperty(FA_CACHE_LOADED_PROP, "true");
			}
		}
	}

	private int updateFilesAtAndBelowFolderInCache(String fedId, String folderPathToAdd, boolean remove) {
		int out = 0;
		synchronized (_fedFileCacheLock) {
			out = FileUtils.updateFoldersInFederatedFiles(fedId, folderPathToAdd, remove);
		}
		
		return out;
	}
	
	/**
	 *  This overload does not update the file cache.
	 *  @param folderPath the folder path (not used).
	 *  @return always 0.
	 */
	public int updateFoldersInCachedFederatedArea(String folderPath) throws IllegalStateException, IllegalArgumentException {
		int n = 0;
		return n;
	}
	
	/**
	 *  Updates a folder to the file cache.  This method is usually called when uploading files 
	 *  into a federated area or deleting folders or files in a federated area.
	 *  @param folderPathToAdd the folder to add to the file cache.
	 *  @return the number of files added to the cache.
	 *  @throws IllegalStateException is thrown if init has not been called.
	 *  @throws IllegalArgumentException is thrown if the path
	 *          to add to the cache is null, empty or is not in a federated area.
	 */
	@Override
	public int updateFoldersInCachedFederatedArea(String folderPathToAdd, boolean remove) throws IllegalStateException, IllegalArgumentException {
		
		int nAdded = 0;
		
		if ((folderPathToAdd == null) || (folderPathToAdd.trim().length() <= 0)) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			_logger.error(msg, iae);			
			throw iae;					
		}

		_logger.debug("Call to add path '" + folderPathToAdd + "' to file cache.");
		
		if (!_initCalled) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.faHelperInitNotCalled.txt");
			IllegalStateException ise = new IllegalStateException(msg);
			_logger.error(msg, ise);
			throw ise;
		}
		
		folderPathToAdd = IOUtils.normalizePath(folderPathToAdd);
		
		String targetId = null;
		// The first root that is a string prefix of the path wins. Map order is not defined, so
		// nested roots may match either one.
		for (String curId : _idToRootMap.keySet()) {
		
			if (curId == null) {
				continue;
			}
			
			String faRoot = _idToRootMap.get(curId);
			if (faRoot == null) {
				continue;
			}
			faRoot = IOUtils.normalizePath(faRoot);
			
			_logger.debug("Checking if path '" + folderPathToAdd + "' is part of root '" + faRoot + "'.");
			if (folderPathToAdd.startsWith(faRoot)) {
				targetId = curId;
				_logger.debug("Path '" + folderPathToAdd + "' is in federated area ID='" + curId + "'.");
				break;
			}
		}
		
		if (targetId == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.faHelperInvalidPath.fmt.txt", folderPathToAdd);
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			_logger.error(msg, iae);			
			throw iae;
		}

		// Only read-only areas are cached; writable areas return 0 without touching the cache.
		boolean isReadOnly = isReadOnlyFederatedArea(targetId);
		if (!isReadOnly) {
			_logger.debug("Non-Read only federated areas are not cached, nothing to do.");
			return 0;
		}
		
		nAdded = updateFilesAtAndBelowFolderInCache(targetId, folderPathToAdd, remove);
		return nAdded;
	}

	@Override
	public List<FederatedAreaRoot> getAllFederatedAreaRoots() {
		if (_allFederatedAreas == null) {
			return new ArrayList<FederatedAreaRoot>();
		}
		
		List<FederatedAreaRoot> out = new ArrayList<FederatedAreaRoot>();
		for (FederatedAreaRoot curRoot : _allFederatedAreas) {
			
			// Returns copies, so callers cannot reorder or modify the shared list.
			FederatedAreaRoot root = new FederatedAreaRoot(curRoot.getFederatedId(), 
				curRoot.isReadOnly(), 
				curRoot.getRootPath(), 
				curRoot.getLibnameMappings(), 
				curRoot.getMacroVariableMappings());
			
			out.add(root);
		}
		
		return out;
	}
	
	/**
	 * Get all of the federated IDs.
	 * @return the sorted IDs.
	 */
	@Override
	public String [] getAllFederatedAreas() {

		String out[] = new String [_allIdsOnly.size()];
		if (out.length <= 0) {
			_logger.debug("No federated IDs found!");
			return out;
		}
		
		// The master list (_allIdsOnly) is sorted in sequential order.  Calling code
		// expects the IDs to be in reverse order.		
		int idx = 0;
		// Reverses the ascending master list. For ["0.1","1","2"] the result is ["2","1","0.1"].
		for (int i = _allIdsOnly.size() - 1; i >= 0; i--) {
			out[idx++] = _allIdsOnly.get(i);
		}
		
		_logger.debug("Returning " + out.length + " federated IDs");
		return out;
	}

	/**
	 * This method gets the federated area IDs from the system properties 
	 * without verifying they exist.
	 * @return the IDs in reverse sorted order.
	 */
	public String [] getAllFederatedAreasNoVerify() {
		
		String[] out = {};
		Map<String, String> idToRootMap = getAllFederatedAreasFromProperties();
		if (idToRootMap.size() <= 0) {
			_logger.debug("No federated IDs found!");
			return out;
		}
		
		ArrayList<String> keys = new ArrayList<String>();
		for (String id : idToRootMap.keySet()) {
			keys.add(id);
		}
		Collections.sort(keys, new FederatedAreaIDSorter());
		out = new String [keys.size()];
		
		// The sorted list is sorted in sequential order.  Calling code
		// expects the IDs to be in reverse order.		
		int idx = 0;
		for (int i = keys.size() - 1; i >= 0; i--) {
			out[idx++] = keys.get(i);
		}
		
		_logger.debug("Returning " + out.length + " federated IDs");
		return out;
	}

	@Override
	public String [] getAllFederatedAreasAtOrBelowFederatedId(String fedId) throws IllegalArgumentException {
		
		if (fedId == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", fedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
	    	_logger.error(msg, ie);
	    	throw ie;
		}

		_logger.debug("Looking for federated IDs at or below ID '" + fedId + "'.");
		
		String[] allIDs = getAllFederatedAreas();
		if (allIDs.length <= 0) {
			return allIDs;
		}

		int nSkipped = 0;
		for (int iID = 0; iID < allIDs.length; iID++) {
			// IDs are in descending order, so every ID above fedId is skipped. For ["2","1","0.1"]
			// and fedId "1", the result is ["1","0.1"]. A fedId not present still returns the
			// lower IDs.
			if (allIDs[iID].compareTo(fedId) <= 0) {
				break;
			}
			_logger.debug("Federated area ID '" + allIDs[iID] + "' is greater than ID '" + fedId + "', skipping ID.");
			nSkipped++;
		}
		
		// Throws only when every ID is above fedId.
		if (nSkipped >= allIDs.length) {
			_logger.debug("Federated ID '" + fedId + "' was not found!");
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", fedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
			_logger.error(msg, ie);
			throw ie;			
		}
		
		String out[] = new String [allIDs.length - nSkipped];
		for (int i = 0; i < out.length; i++) {
			out[i] = allIDs[nSkipped + i];
		}
		
		_logger.debug("Returning " + out.length + " federated IDs filtered by '" + fedId + "'.");
		return out;
	}
	
	@Override
	public FederatedAreaRoot getFederateAreaRoot(String federatedId) throws IllegalArgumentException {
		return findFederatedAreaRoot(federatedId);
	}

	private FederatedAreaRoot buildFederatedAreaRootFromFederatedAreaModel(FederatedArea faIn) {
		
		if (faIn == null) {
			return null;
		}
		
		String rootPath = IOUtils.normalizePath(faIn.getRootPath());
		
		ConfigArea cfgArea = faIn.getConfigArea();
		Map<String, Libname> libNamesMap = cfgArea.getLibnames();
		Properties libProps = new Properties();
		if (libNamesMap != null) {
			for (String curLibname : libNamesMap.keySet()) {
				Libname curLib = libNamesMap.get(curLibname);
				if (curLib == null) {
					continue;
				}
				String path = (curLib.getRawPath() == null ? curLib.getPath() : curLib.getRawPath());
				if (path == null) {
					continue;
				}
				libProps.setProperty(curLibname, path);
			}
		}
		
		// A user area is writable exactly when it has a user name. It has no macro variable
		// mappings.
		FederatedAreaRoot faRoot = new FederatedAreaRoot(faIn.getId(), 
				                                             faIn.getUserName() == null, 
				                                             rootPath, 
				                                             libProps,
				                                             new Properties());
		
		return faRoot;
	}
	
	@Override
	public FederatedAreaRoot getFederateAreaRoot(String federatedId, FileVersionService service) throws IllegalArgumentException {
		FederatedArea fa = getUserFederatedArea(federatedId, service);
		if (fa != null) {
			FederatedAreaRoot faRoot = buildFederatedAreaRootFromFederatedAreaModel(fa);
			return faRoot;
		} else {
			return findFederatedAreaRoot(federatedId);
		}
	}
	
	@Override
	public FederatedAreaFile getFederatedAreaRootPath(String federatedId) throws IllegalArgumentException {

		FederatedAreaFile out = null;
		if (federatedId == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", federatedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
	    	_logger.error(msg, ie);
	    	throw ie;
		}

		_logger.debug("Looking for federated root for ID '" + federatedId + "'.");
		
		for(int i = 0; i < _allFederatedAreas.size(); i++) {
			
			String curId = _allFederatedAreas.get(i).getFederatedId();
			if (curId.equals(federatedId)) {
				FederatedAreaRoot root = _allFederatedAreas.get(i);
				out = new FederatedAreaFile(root.getFederatedId(), root.getRootPath());
				break;
			}
	    }
		
		if (out == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", federatedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
	    	_logger.error(msg, ie);
	    	throw ie;
		}
		
		return out;
	}

	/**
	 * This method returns the federated area root based on the federated ID
	 * using the properties.
	 * @param federatedId the ID of the federated area.
	 * @return the federated area root path assoiated with the specified ID.
	 * @throws IllegalArgumentException if the id is invalid.
	 */
	@Override
	public FederatedAreaFile getFederatedAreaRootPathNoVerify(String federatedId) {
		
		// Only IDs still in the verified list are accepted. The path comes from a fresh read of
		// the properties, which also resets the persistent area ID.
		if ((federatedId != null) && (_allIdsOnly.contains(federatedId))) {
			
			Map<String, String> idToRootMap = getAllFederatedAreasFromProperties();
			String path = idToRootMap.get(federatedId);
			if (path != null) {
				return new FederatedAreaFile(federatedId, path);
			} else {
				return null;
			}
		}
		
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", federatedId);
		IllegalArgumentException ie = new IllegalArgumentException(msg);
    	_logger.error(msg, ie);
    	throw ie;
	}
	
	/** 
	 * This method returns root path list for all federated areas.
	 */
	 
public List<String> getAllFederatedAreaRootPaths() {
	List<String> rootPathList = new ArrayList<String>();
	String [] faIds = getAllFederatedAreas();
	for (String faId : faIds) {
		FederatedAreaFile faRoot = getFederatedAreaRootPath(faId);
		rootPathList.add(faRoot.getFilename());
	}
	return rootPathList;
}
/**
 * Finds a task node in one of the federated areas.
 * @param taskFileName the file to find.
 * @return The task node as a FederatedAreaFile.
 * @throws IllegalArgumentException if the specified file is 
 *         null or not a sas or python program file (ends with .sas or .py).
 * @throws FileNotFoundException if the specified task node 
 *         file cannot be found.
 */
	@Override
	public FederatedAreaFile findTaskNodeFile(String taskFileName) throws IllegalArgumentException, FileNotFoundException {
		
		File checkFile = (taskFileName == null ? null : new File(taskFileName));
		checkFederatedTaskNode(checkFile);
		
		FederatedAreaFile out = null;
		// The extension check here is case-sensitive, while checkFederatedTaskNode is not, so
		// "X.SAS" passes the check and returns null.
		if (taskFileName.endsWith(".sas")) {
			out = findSASTaskNode(taskFileName);
		} else if (taskFileName.endsWith(".py")) {
			out = findPythonTaskNode(taskFileName);
		}
		return out;
	}
	
	/**
	 * loads a federated file into a string array, skipping blank lines, and
	 * builds the code to run from it.
	 * @param theTask The MVA task to run.
	 * @param theInputFile The federated file to load.
	 * @return the code to run.
	 * @throws IllegalArgumentException is thrown if the specified 
	 *         file is not a federated file.
	 * @throws FileNotFoundException is thrown if the specified 
	 *         file does not exist.
	 * @throws IOException is throw in an IO error occurs loading 
	 *         the file.
	 */
	@Override
	public String [] loadFederatedFile(MvaTask theTask, FederatedAreaFile theInputFile) throws IllegalArgumentException, FileNotFoundException, IOException {
		
		File fileToLoad = (theInputFile == null ? null : new File(theInputFile.getFilename()));
		checkFederatedTaskNode(fileToLoad);
		
		BufferedReader reader = new BufferedReader(new FileReader(fileToLoad));
		Vector<String> vec = new Vector<String>();
		String line = null;
		// Blank lines are dropped before the code is built. The reader is not closed if readLine
		// throws.
		while((line=reader.readLine())!=null) {
			if (line.trim().length() > 0) {
				vec.add(line);
			}
		}
		reader.close();
		String lines[] = new String[vec.size()];
		for(int i = 0; i < vec.size(); i++) {
			lines[i] = vec.elementAt(i);
		}
		
		String out[] = SASHelper.getSASCodeToRun(null, theTask, lines, null, null);
		return out;
	}
	
	/**
	 * Find the file that is the filename for the input data.
	 * @param theInputData The input data object to find.
	 * @return a Federated File (a pair of federated ID and file)
	 * @throws IllegalArgumentException if the path is not a valid 
	 *         federated file or the full path for the filename.
	 * @throws FileNotFoundException if the specified file does not exist.
	 */
	@Override
	public FederatedAreaFile findInputDataFile(String federatedId, TaskData theInputData) throws IllegalArgumentException, FileNotFoundException {
		if ((theInputData == null) || 
			(theInputData.getLibname() == null) || (theInputData.getLibname().trim().length() <= 0)) {
			
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
			IllegalArgumentException ie = new IllegalArgumentException(msg);
	    	_logger.error(msg, ie);
	    	throw ie;						
		}
		
		FederatedAreaFile out = null;
		FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
		
		String paId = getPersistentAreaFederatedId();
		
		String path = IOUtils.normalizePath(theInputData.getPath());
		
		String dataFaId = theInputData.getFederatedAreaId();
		String rawPath = theInputData.getRawPath();
		// Static-input branch: the area ID is absent and the raw path is not a %pa path, or the
		// engine gave no path.
		if (((dataFaId == null) && ((rawPath == null) || (!rawPath.startsWith("%pa")))) || (theInputData.getPath() == null)) {
		
			// When we find static inputs, use the paId as the federated id
			// as opposed to the fedId from the simulation.
			
	        String actualLibname = theInputData.getLibname();
	        String actualMemberName = theInputData.getBaseName();
	        String actualExtensionName = theInputData.getExtension() == null ? "sas7bdat" : theInputData.getExtension();

	        String logName = (actualMemberName == null ? actualLibname : actualLibname + "." + actualMemberName);
			_logger.debug("Looking for input file '" + logName + "'.");

			if (rawPath != null) {
				String lowerRawPath = rawPath.toLowerCase();
				// A raw path that is neither %la nor %fa is resolved directly and attributed to
				// the persistent area.
				if ((!lowerRawPath.startsWith("%la")) && (!lowerRawPath.startsWith("%fa"))) {
					_logger.debug("Input data (raw path='" + rawPath + "' is not a static file, returning resolved path and using federated ID='" + paId + "'.");
					
					String resolvedPath = NameHelper.resolvePath(rawPath);
					return new FederatedAreaFile(paId, resolvedPath);
				}
			}

			// Search the federated areas at or below the given ID; the first 
			// mapping found is used.
			
			String[] fedIds = getAllFederatedAreasAtOrBelowFederatedId(federatedId);
			for (int iFA = 0; iFA < fedIds.length; iFA++) {
				String curFederatedId = fedIds[iFA];
				_logger.debug("Looking for federated root for ID '" + curFederatedId + "'.");
				
				FederatedAreaRoot faRoot = getFederateAreaRoot(curFederatedId);
				String filePath = findLibnameMappingFromProperties(curFederatedId, actualLibname, actualMemberName, theInputData.getRawPath(), faRoot.getLibnameMappings(), true);				
				
				if (filePath == null) {
					continue;
				}

				_logger.debug("curFederatedId id is: " + curFederatedId + ", filePath: " + filePath);
				// Data under the persistent area folder is always attributed to the persistent
				// area ID.
				if (fileService.isInPersistentAreaDataFolder(filePath) && !curFederatedId.equals(paId)) {
					_logger.debug("File path includes PA, but faId is not paId. Set faId to paId");
					curFederatedId = paId;
				}

				out = resolveInputDataFile(curFederatedId, filePath, false);
				break;
			}
			
			if (out != null) {
				return out;
			}
			
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotFindStaticFile.fmt.txt", new Object[]{actualLibname, actualMemberName, actualExtensionName});
			FileNotFoundException fne = new FileNotFoundException(msg);
			_logger.error(msg, fne);
			throw fne;
		}
		
		// The libname was not a static input
		
		// Here is where we check get the federated ID for the engine assigned data
		// If we are not anywhere in particular, then we want to use the PA.
		// Otherwise, we want to use the federated ID of the actual location we were
		// expecting to run.
		
		// We need to resolve the path from the properties
		//    - check if it's a collection and use the full path
		//    - or take everything to the left of the last "/" to get the path.
		String faId = (dataFaId == null ? getPersistentAreaFederatedId() : theInputData.getFederatedAreaId());
		
		_logger.debug("faId id is: " + faId + ", paId: " + paId);
		if (fileService.isInPersistentAreaDataFolder(path) && !faId.equals(paId)) {
			_logger.debug("Path includes PA " + path + ", but faId is not paId. Set faId to paId");
			faId = paId;
		}
		
        String actualLibname = theInputData.getLibname();
        String actualMemberName = theInputData.getBaseName();

        String logName = (actualMemberName == null ? actualLibname : actualLibname + "." + actualMemberName);
		_logger.debug("Using path '" + path + "' from federated id '" + faId + "' sent by engine to resolve input '" + logName + "'.");
		
		String dirPath = path;
		// A non-collection path names a file, so its parent directory is used as the library path.
		if (!theInputData.isCollection()) {
			_logger.debug("Getting parent of path '" + path + "' since is not a collection.");
			dirPath = IOUtils.getStringBeforeLastSlash(path);
		}

		if (_logger.isDebugEnabled()) {
			_logger.debug("Using federated area ID '" + faId + "' and path '" + dirPath + "' for input '" + logName + "' set by engine.");
		}
		out = new FederatedAreaFile(faId, dirPath);
		
		return out;
	}

@Override
public Map<String, List<String>> getTaskInputLibnames(String federatedId, JobFlowTask taskIn, boolean excludePartioned) throws IllegalArgumentException, FileNotFoundException {

	if (taskIn == null) {
		
		String msg = ServerLocaleHelper.getMessage("irm.server.error.nullTask.txt");
		IllegalArgumentException ie = new IllegalArgumentException(msg);
    	_logger.error(msg, ie);
    	throw ie;				
	}
	
	Map<String, Vector<FederatedAreaFile>> libToFilePath = new HashMap<String, Vector<FederatedAreaFile>>();
	Map<String, Set<String>> uniuePathsByLibname = new HashMap<String, Set<String>>();
	Map<String, List<String>> libToAllPaths = new HashMap<String, List<String>>();

	for (TaskData curData : taskIn.getInputData()) {
		
		if (curData == null) {
			continue;
		}
		
		// Inputs with a valid libref are skipped rather than resolved to paths.
		if (curData.isLibrefValid()) {
    		_logger.debug("Skipping external library '" + curData.getLibname() + "' when resolving paths");
    		continue;    			
    	}
		
		FederatedAreaFile file = findInputDataFile(federatedId, curData);
		if (_logger.isDebugEnabled()) {
			_logger.debug("Resolved libname '" + curData.getLibname() + "' to '" + file.getFilename() + "' in federated area ID='" + file.getFederatedID() + "'.");
		}
		
		
		String libnameUpper = curData.getLibname().toUpperCase();
		Set<String> uniquePaths = uniuePathsByLibname.get(libnameUpper);
		if (uniquePaths == null) {
			uniquePaths = new HashSet<String>();
			uniuePathsByLibname.put(libnameUpper, uniquePaths);
		}
		
		// Duplicates are found by exact path string per upper-cased libname.
		if (uniquePaths.contains(file.getFilename())) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("Path '" + file.getFilename() + "' was already found for libanme '" + libnameUpper + "', skipping duplicate.");
			}
			continue;
		}
		uniquePaths.add(file.getFilename());
		
		Vector<FederatedAreaFile> paths = libToFilePath.get(libnameUpper);
		if (paths == null) {
			paths = new Vector<FederatedAreaFile>();
			libToFilePath.put(libnameUpper, paths);
		}

		paths.add(file);
	}
	
	for (String libname : libToFilePath.keySet()) {

		Vector<FederatedAreaFile> paths = libToFilePath.get(libname);
		// Sorts the persistent area last. Walking backward then puts its path first, followed by
		// the other areas in descending ID order.
		Collections.sort(paths, new FederatedFileSorter());
		
		for (int i = paths.size() - 1; i >= 0; i--) {
			FederatedAreaFile curFile = paths.elementAt(i);
			List<String> curList = libToAllPaths.get(libname);
			if (curList == null) {
				curList = new ArrayList<String>();
				libToAllPaths.put(libname, curList);
			}
			
			curList.add(curFile.getFilename());
		}
	}
	
	_logger.debug("libToAllPaths: " + libToAllPaths);
	return libToAllPaths;
}

@Override
public List<String> getSASAutoPaths(String fedId, String faRootPath) throws IllegalArgumentException {
	List<String> pathList;
	if ( org.apache.commons.lang.StringUtils.isEmpty(fedId) ) {
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", fedId);
		IllegalArgumentException ie = new IllegalArgumentException(msg);
		_logger.error(msg, ie);
		throw ie;
	}
	
	if (isReadOnlyFederatedArea(fedId)) {
		_logger.debug("getSASAutoPaths :::: Is Read only FA");
		pathList = FileUtils.getSASAutoPaths(fedId);
		if (pathList == null) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", fedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
			_logger.error(msg, ie);
			throw ie;
		}
		_logger.debug("getSASAutoPaths " + fedId + " - return size" + pathList.size());
	} else {
		_logger.debug("scanWritableFederatedAreaUcMacrosPath  return ::::");
		pathList = scanWritableFederatedAreaUcMacrosPath(fedId, faRootPath);
	}
	
	// A read-only area uses cached autocall paths. A writable area rescans its ucmacros folder
	// each time.
	return pathList;
}

@Override
public List<String> getSASAutoPaths(String fedId, FileVersionService service) throws IllegalArgumentException {

	List<String> list;
	FederatedArea fa = getUserFederatedArea(fedId, service);
	if (fa == null) {
		_logger.debug(" null userFA ::::");
		FederatedAreaRoot faRoot = getFederateAreaRoot(fedId);
		list = getSASAutoPaths(fedId, faRoot.getRootPath());
	} else {
		_logger.debug("scanWritableFederatedAreaUcMacrosPath  userFA ::::");
		list = scanWritableFederatedAreaUcMacrosPath(fa.getId(), fa.getRootPath());
	}
	
	return list;
	
}
/**
 * Utility method to check the state of the value of the federated area ID.
 * @param oldFedId The previous federated area ID (can be null)
 * @param newFederatedFile The new file with the new federated ID (cannot be null)
 * @return the federated ID to the file (if the federated area ID changed) or 
 *         null if the federated area does not change.
 * @throws IllegalArgumentException if the new federated area ID is invalid.
 */
	@Override
	public String isFederatedContentChangeRequired(String oldFedId, FederatedAreaFile newFederatedFile) throws IllegalArgumentException {

		File fileToCheck = (newFederatedFile == null ? null : new File(newFederatedFile.getFilename()));
		checkFederatedTaskNode(fileToCheck);

		String newFedId = newFederatedFile.getFederatedID();
		if (newFedId == null) {
			
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedAreaID.fmt.txt", newFedId);
			IllegalArgumentException ie = new IllegalArgumentException(msg);
	    	_logger.error(msg, ie);
	    	throw ie;
		}
		
		// A null old ID always counts as a change. The same ID means no change and returns null.
		if (oldFedId == null) {
			return newFedId;
		}
		
		if (oldFedId.equals(newFedId)) {
			return null;
		}
		
		return newFedId;
	}
	
	/**
	 * This method checks if the input data set is actually a 'LOAD', in otherwords,
	 * a static input.  If so, the static federated file is returned.
	 * @param taskData The data to check as a static input.
	 * @param local true if the static is a local input, false otherwise.
	 * @return null if the input is not a static load, otherwise the static data 
	 *         content location.
	 * @throws IllegalArgumentException if the specified static path is not valid.
	 */
	@Override
	public FederatedAreaFile isStaticInput(JobFlowTask theTask, TaskData taskData, boolean local) throws IllegalArgumentException {
		
		FederatedAreaFile out = null;
		String allFedIds[] = getAllFederatedAreas();
		for (int i = 0; i < allFedIds.length; i++) {
			FederatedAreaRoot faRoot = getFederateAreaRoot(allFedIds[i]);
			if (faRoot != null) {
				String path = findLibnameMappingFromProperties(allFedIds[i], taskData.getLibname(), taskData.getBaseName(), taskData.getRawPath(), faRoot.getLibnameMappings(), true);
				if (path != null) {
					out = resolveInputDataFile(allFedIds[i], path, local);
					return out;
				}
			}
		}
		
		return out;
	}

@Override
public FederatedAreaFile isStaticInput(JobFlowTask theTask, TaskData taskData) throws IllegalArgumentException {

	FederatedAreaFile out = null;
	String allFedIds[] = getAllFederatedAreas();
	for (int i = 0; i < allFedIds.length; i++) {
		FederatedAreaRoot faRoot = getFederateAreaRoot(allFedIds[i]);
		if (faRoot != null) {
			String path = findLibnameMappingFromProperties(allFedIds[i], taskData.getLibname(), taskData.getBaseName(), taskData.getRawPath(), faRoot.getLibnameMappings(), false);
			if (path != null) {
				out = resolveInputDataFile(allFedIds[i], path, false);
				return out;
			}
		}
	}

	return out;	
}
	/**
	 * This method checks if the input data set is actually loading a macro variable.  If so,
	 * the value of the macro variable is returned in the FederatedAreaFile.
	 * @param taskData The data to check as a static input.
	 * @param local true if the static is a local input, false otherwise.
	 * @return null if the input is not a macro variable load, otherwise the 
	 *         value of the macro variable mapping.
	 * @throws IllegalArgumentException if the specified static path is not valid.
	 */
	public FederatedAreaFile isMacroVariableLoad(JobFlowTask theTask, TaskData taskData, boolean local) throws IllegalArgumentException {
		
		FederatedAreaFile out = null;
		String libname = taskData.getLibname();
		String member = taskData.getBaseName();
		// Macro variable mappings are keyed by "libname.member", using the same case fallbacks as
		// the libname lookup.
		String key = libname + "." + member;
		
		String allFedIds[] = getAllFederatedAreas();
		for (int i = 0; i < allFedIds.length; i++) {
			FederatedAreaRoot faRoot = getFederateAreaRoot(allFedIds[i]);
			if (faRoot != null) {
				String type = findLibnameMappingFromProperties(allFedIds[i], key, null, null, faRoot.getMacroVariableMappings(), false);
				if (type != null) {
					out = new FederatedAreaFile(allFedIds[i], type);
					return out;
				}
			}
		}
		
		return out;		
	}

@Override
public FederatedAreaFile isMacroVariableLoad(JobFlowTask theTask, TaskData taskData) throws IllegalArgumentException {

	FederatedAreaFile out = null;
	String libname = taskData.getLibname();
	String member = taskData.getBaseName();
	String key = libname + "." + member;
	
	String allFedIds[] = getAllFederatedAreas();
	for (int i = 0; i < allFedIds.length; i++) {
		FederatedAreaRoot faRoot = getFederateAreaRoot(allFedIds[i]);
		if (faRoot != null) {
			String type = findLibnameMappingFromProperties(allFedIds[i], key, null, null, faRoot.getMacroVariableMappings(), false);
			if (type != null) {
				out = new FederatedAreaFile(allFedIds[i], type);
				return out;
			}
		}
	}
	
	return out;		
}

	/**
	 * Finds the mapping for a library.  This is done by searching the
	 * federated areas, highest ID first, for a mapping for the library.
	 * @param libname the library to find in the list of configured federated areas.
	 * @return the path to the library, or null if no mapping was found.
	 */
	@Override
	public FederatedAreaFile findLibraryMapping(String libname) {
		
		FederatedAreaFile out = null;

		if (libname == null) {
			_logger.debug("Requested library for 'findLibraryMapping' was null, returning null.");
			return null;
		}
		
		_logger.debug("Searching for library mapping for library '" + libname + "'.");
		String allFedIds[] = getAllFederatedAreas();
		for (int i = 0; i < allFedIds.length; i++) {
			String curFedId = allFedIds[i];
			FederatedAreaRoot faRoot = getFederateAreaRoot(allFedIds[i]);
			Properties libnameMappings = faRoot.getLibnameMappings();
			if (libnameMappings == null) {
				_logger.debug("No libname mappings for federated ID='" + curFedId + "', skipping");
				continue;
			}
			
			// With the file check on but no member, the check is skipped.
			String path = findLibnameMappingFromProperties(allFedIds[i], libname, null, null, libnameMappings, true);
			if (path != null) {
				_logger.debug("Found mapping '" + path + "' in federated area ID='" + curFedId + "'");
				out = new FederatedAreaFile(faRoot.getFederatedId(), path);
				return out;
			}
		}
		
		return out;		
	}
	
	/**
	 * This method returns true if the federated area is read only.
	 * @param federatedId The federated ID to check.
	 * @return true if the federated area is read only.  This method
	 *         only returns true if the federated property sets the 
	 *         area to read only.
	 * @throws IllegalArgumentException if the federated ID is invalid or is null.
	 */
	@Override
	public boolean isReadOnlyFederatedArea(String federatedId) throws IllegalArgumentException {

		FederatedAreaRoot root = findFederatedAreaRoot(federatedId);
		return root.isReadOnly();
	}

	/**
	 * This method returns true if the federated area is read only.
	 * @param federatedId The federated ID to check.
	 * @return true if the federated area is read only.  User federated
	 *         areas are never read only.
	 * @throws IllegalArgumentException if the federated ID is invalid or is null.
	 */
	@Override
	public boolean isReadOnlyFederatedArea(String federatedId, FileVersionService service) throws IllegalArgumentException {

		FederatedArea fa = getUserFederatedArea(federatedId, service);
		if (fa != null) {
			return false;
		} else {
			FederatedAreaRoot root = findFederatedAreaRoot(federatedId);
			return root.isReadOnly();			
		}
	}

	@Override
	public synchronized String getHighestFederatedId() {
		
		String highest = getHighestFederatedId(false);
		return highest;
	}
	
	
	/**
	 * Gets the persistent area FA ID.  This method depends on getting the FA Id of all configured FAs.
	 * @return the persistent area FA Id.
	 */
	@Override
	public synchronized String getPersistentAreaFederatedId() {
		return _paFederatedId;
	}

	@Override
	public String getHighestReferenceFederatedId() {
		String faIdOut = null;
		String allIds [] = getAllFederatedAreas();
		if ((allIds == null) || (allIds.length <= 0)) {
			_logger.debug("No federated area IDs, returning null for highest reference ID");
			return null;
		}

		for (int i = 0; i < allIds.length; i++) {
			String curFedId = allIds[i];
			// The first "0." ID in descending order is the highest platform area.
			if ((curFedId != null) && curFedId.startsWith("0.")) {
				faIdOut = curFedId;
				break;
			}
		}
		
		return faIdOut;
	}
	
	/**
	 * Adds a new federated area root to the cached area root map.  Also,
	 * all of the code path contents are added into the file and SAS node -> path maps and all of
	 * the SMDs are converted.
	 * This method makes the assumption that the federated area ID is correct and the path to the folder
	 * is correct but the FA may not exist yet.  As a cautionary measure, the path should be created first.
	 * 
	 * @param faId the federated area ID.
	 * @param rootPath The root path for the federated area (the full path to the FA folder).
	 * @param readOnly true if the FA is to be read-only, false otherwise.  
	 * @return true if the area was successfully added, false otherwise.
	 */
    @Override
    public boolean addFederatedArea(String faId, String rootPath, boolean readOnly) {
		
		boolean added = false;
		
		// Update the ID to root map and the list of IDs.
		_idToRootMap.put(faId, IOUtils.normalizePath(rootPath));
		if (_allIdsOnly != null) {
			if (_allIdsOnly.size() <= 0) {
				_allIdsOnly.add(faId);				
			} else { 
				if (!_allIdsOnly.contains(faId)) {
					_allIdsOnly.add(faId);
				}
				// The list is re-sorted because getAllFederatedAreas depends on ascending order.
				Collections.sort(_allIdsOnly, new FederatedAreaIDSorter());
			}
		}
		
		Map<String, Object []> id2RootData = new HashMap<String, Object []>();
		Object [] tmp = new Object[2];
		tmp[0] = rootPath;
		tmp[1] = new Boolean(readOnly);
		id2RootData.put(faId, tmp);
		FederatedAreaRoot[] rootsFound = FileUtils.getAndResolveAllFedratedAreas(id2RootData);
		
		// On failure the ID has already been added to the ID list and the map, but no root is
		// added.
		if ((rootsFound == null) || (rootsFound.length <= 0) || (rootsFound[0] == null)) {
			_logger.debug("Could not resolve root '" + faId + "' at path '" + rootPath + "'.");
			return false;
		}
		
		FederatedAreaRoot newRoot = rootsFound[0];
		_allFederatedAreas.add(newRoot);
		Collections.sort(_allFederatedAreas, new FederatedAreaSorter());
		
		synchronized(_fedFileCacheLock) {
			
			// Now we have a 'well' formatted FederatedAreaRoot, add all of 
			// the files to the cache.
			List<FederatedAreaRoot> newRootList = new ArrayList<FederatedAreaRoot>();
			newRootList.add(newRoot);
			Set<String> newIds = new HashSet<String>();
			newIds.add(faId);			
			FileUtils.loadAllFederatedFiles(newRootList, newIds);
			
			// Now that we have the new files loaded, update the node to path map.
			Map<String, Map<String, String>> newMap = FileUtils.getSASNodeToPathMap(newRootList);
			
			for (String key : newMap.keySet()) {
				
				Map<String, String> tmpVal = newMap.get(key);
				if (tmpVal == null) {
					continue;
				}
				
				// Node entries for the new area replace any previous entries with the same key. A
				// null _fedCodeByFedId, left unbuilt when init exits early, throws here.
				_fedCodeByFedId.put(key, tmpVal);
			}
			
			FileUtils.loadAndCacheFederatedFiles(rootPath);
			
    		runSMDUpdate(faId);
    		
    		SASHelper.resolveIrmHelpLibraryPath(this, true);
		}
		
		// Refreshes the cached highest ID, since the new area may now be the highest.
		getHighestFederatedId(true);
		
		added = true;
		return added;
	}
}

/*
 * Builds a table of settings for a set of federated areas, keyed by area id, and then serves
 * single values from it by id and key. A caller first passes parallel arrays of ids, root
 * directories and readonly flags to getAndResolveAllFedratedAreas. That call fills keyValById with
 * one inner map per trimmed id, holding the root path, the paths of the libnames and macrovarload
 * files under the root's config folder when they exist, and a normalized readonly flag.
 * getValueByKey then reads from that table and returns an empty string instead of null for any
 * missing id or key, so a lookup made before resolution just yields "".
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FederatedAreaHelperRemote{

	
	/**
	 * These are the keys stored in each inner map of keyValById; callers pass them to
	 * getValueByKey.
	 */
	public static final String ROOT_PATH = "ROOT_PATH";
	public static final String IS_READONLY = "IS_READONLY";
	public static final String LIBNAMES_TXT = "LIBNAMES_TXT";
	public static final String MACROVARLOAD_TXT = "MACROVARLOAD_TXT";

	
	private static final Logger logger = LogManager.getLogger(FederatedAreaHelperRemote.class);

	
	private static final String cfgSubFolder = "config";
	private static final String FEDERATED_AREA_READONLY_PROP_BASE = "com.ralnoro.solutions.risk.irm.fa.readonly";	
	private static final String STATIC_LIBNAME_MAPPING_FILE = "libnames.txt";
	private static final String STATIC_MACROVAR_MAPPING_FILE = "macrovarload.txt";
	
	/**
	 * Maps a trimmed id to its key/value map. An id that appears twice in the input arrays reuses
	 * the same inner map, so later entries overwrite earlier values for the same keys.
	 */
	private Map<String, Map<String,String>> keyValById;
	
	
	public FederatedAreaHelperRemote() {
		keyValById = new HashMap<String, Map<String,String>>();
	}

	/**
	 * Trims the input; with emptyIsNull set, blank text becomes null so that blank and missing are
	 * handled alike, e.g. "  " gives null and " a " gives "a".
	 */
	private static String getSASValue(String in, boolean emptyIsNull) {
		if(in == null) {
			return null;
		}
		in = in.trim();
		if(emptyIsNull && in.length() <= 0) {
			return null;
		} else {
			return in;
		}
	}
		
	
	//
	//Can return null if no value.
	
	public static Boolean getBooleanValue(String valueIn) {
		
		if(valueIn == null) {
			return null;
		}
		
		// Lower-casing first lets the short forms match in any case, so "Y", " yes " and "TRUE"
		// all give true; any other text, including "", gives null rather than false.
		valueIn = valueIn.trim().toLowerCase();
		
		if(valueIn.equalsIgnoreCase("true") || valueIn.equals("t") || valueIn.equals("yes") || valueIn.equals("y")) {
			return new Boolean(true);
		} else if(valueIn.equalsIgnoreCase("false") || valueIn.equals("f") || valueIn.equals("no") || valueIn.equals("n")) {
			return new Boolean(false);
		} else {
			return null;
		}

	}


	/**
	 * Returns the number of distinct ids in the table after this call. That number includes ids
	 * added by earlier calls, because the map is never cleared. Entries with a blank id or a blank
	 * root are skipped and add nothing.
	 */
	public int getAndResolveAllFedratedAreas(String [] fedIds, String [] fedRoots, String [] readonlyProps) {
		
		//
		//Callers cannot pass null value array elements.
		
		if((fedIds == null) || (fedRoots == null) || (readonlyProps == null) || 
				(fedIds.length != fedRoots.length) || (fedIds.length != readonlyProps.length)) {  
			throw new IllegalArgumentException();
		}
		
		logger.debug("Resolving " + fedIds.length + " federated areas.");
		
		for(int iFed = 0; iFed < fedIds.length; iFed++) {
			
			logger.debug("iFed=" + iFed);
			
			String curId = getSASValue(fedIds[iFed],true);
			
			if(curId == null) {
				logger.debug("Skipping federated area for index=" + iFed + ", because it's id is invalid.");
				continue;
			}
			
			String curRootPath = getSASValue(fedRoots[iFed],true);
			
			if(curRootPath == null) {
				logger.debug("Skipping null root for ID '" + curId + "'.");
				continue;
			}
			
			curRootPath = curRootPath.trim();
			
			String returnRootPath = curRootPath;
			
			File rootFile = new File(curRootPath);
			
			// A root that is not a readable directory is still registered, but with an empty
			// ROOT_PATH. The config file checks below still test the original path.
			if(!rootFile.isDirectory() || !rootFile.canRead()) {
				logger.debug("Returning empty for federated root '" + curRootPath + "' because it is not a directory or cannot be read.");
				returnRootPath = "";
			}
			
			Map<String,String> curMap = keyValById.get(curId);
			
			if(curMap == null) {
				logger.debug("Adding map for federated id '" + curId + "'.");
				curMap = new HashMap<String,String>();
				keyValById.put(curId, curMap);
			}
			
			logger.debug("Adding root path '" + returnRootPath + "' for federated area id '" + curId + "'.");
			
			curMap.put(ROOT_PATH, returnRootPath);
			
			logger.debug("Getting libname mappings for federated area '" + curId + "' with path '" + curRootPath + "'.");		
			
			// The file is looked for at root/config/libnames.txt. LIBNAMES_TXT is set only when
			// the file exists, so otherwise getValueByKey returns "" for that key.
			String libnamesPath = curRootPath + "/" + cfgSubFolder + "/" + STATIC_LIBNAME_MAPPING_FILE;
			
			logger.debug("Checking for file '" + libnamesPath + "'.");
			
			File libnamesFile = new File(libnamesPath);
			
			boolean found = false;
			if(libnamesFile.exists()) {
				logger.debug("File '" + libnamesPath + "' exists, adding file");
				curMap.put(LIBNAMES_TXT, libnamesPath);
				found = true;
			}
			
			logger.debug("Done getting libname mappings for federated area '" + curId + "' with path '" + curRootPath + "' (found=" + found + ")");

			
			logger.debug("Getting macro variable mappings for federated area '" + curId + "' with path '" + curRootPath + "'.");		
			
			String macrovarPath = curRootPath + "/" + cfgSubFolder + "/" + STATIC_MACROVAR_MAPPING_FILE;
			
			logger.debug("Checking for file '" + macrovarPath + "'.");
			
			File macrovarFile = new File(macrovarPath);
			
			found = false;
			if(macrovarFile.exists()) {
				logger.debug("File '" + macrovarPath + "' exists, adding file");
				curMap.put(MACROVARLOAD_TXT, macrovarPath);
				found = true;
			}
			
			logger.debug("Done getting macro variable mappings for federated area '" + curId + "' with path '" + curRootPath + "' (found=" + found + ")");
			
		
			//
			//Get the readonly proeprty.
			
			String propStrg = readonlyProps[iFed].trim();
			// IS_READONLY is stored only for a recognized yes/no value; e.g. "N" stores "false",
			// while "maybe" or "" leaves the key absent.
			Boolean isReadonlyProperty = getBooleanValue(propStrg);
			
			if(isReadonlyProperty != null) {
				//
				//Add the readonly proeprty.
				curMap.put(IS_READONLY, isReadonlyProperty.toString());
				String readonlyKey = FEDERATED_AREA_READONLY_PROP_BASE + "." + curId;
				logger.debug("Using property '" + readonlyKey + "'.");
			}
				
			logger.debug("end iFed=" + iFed);
			
		}
		
		logger.debug("Done resolving " + keyValById.size() + " federated areas.");
		
		return keyValById.size();
		
	}
	
	
	public int getNumberOfFederatedAreas() {
		int count = (keyValById == null) ? 0 : keyValById.size();
		logger.debug("Number of federated areas is: " + count);
		return count;
	}
	
	
	/**
	 * Both fedId and key are trimmed before the lookup, so " A " finds the entry stored under "A".
	 */
	public String getValueByKey(String fedId, String key) {

		if(keyValById == null) {
			logger.debug("Key value map by federated id is null!");
			return "";
		}
		
		fedId = getSASValue(fedId,true);
		key = getSASValue(key, true);
		
		// A blank id or key throws, while an unknown id or key only yields "".
		if(fedId == null) {
			throw new IllegalArgumentException("Federated area id cannot be null!");
		}
		
		if(key == null) {
			throw new IllegalArgumentException("Key cannot be null!");
		}
		
		logger.debug("Looking for value using federated id '" + fedId + "' and key '" + key + "'.");
		
		Map<String,String> key2ValMap = keyValById.get(fedId);
		
		if(key2ValMap == null) {
			logger.debug("No key value map for federated id '" + fedId + "'!");
			return "";
		}
		
		String out = key2ValMap.get(key);
		
		if(out == null) {
			logger.debug("No value found for federated id '" + fedId + "' and key '" + key + "'.");
			return "";
		}
		
		logger.debug("Returning value '" + out + "' for '" + fedId + "' and key '" + key + "'.");
		
		return out;
		
	}
	
}

/*
 * Builds and caches one URLClassLoader per federated area id so that code from each area can be
 * loaded on top of the platform's Java classes. getLoader looks up the shared cache and, on a
 * miss, asks getClasspaths for the platform bin and lib entries followed by those of each eligible
 * area, then builds a loader parented to LoaderMap's own loader. A new loader is cached only if
 * isReadOnlyFederatedArea reports its area as read-only or keepNonReadOnlyLoaders is on. Both
 * switches are system properties, each read once and then fixed. A static JDBC connection is also
 * held here, with a plain getter and setter that have no tie to the loaders.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec.javaremote;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoaderMap {

	/**
	 * Each property turns its switch on for y, yes, t or true in any case; any other value, or
	 * none at all, leaves it off.
	 */
	private	static	final	String	PRINT_MESSAGES_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.printmessages";
	private	static	final	String	KEEP_NON_READ_ONLY_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.keepnonreadonlyloaders";
	
	/**
	 * Null until isPrintMessageOn first reads the property.
	 */
	private	static	Boolean	_printMessages = null;
	private static	Object	_printMessagesLock = new Object();
	
	private	static	Object	_keepNonReadOnlyLock = new Object();
	private	static	Boolean	_keepNonReadOnlyLoaders = null;
	
	/**
	 * Keyed by federated area id; getLoader reads and writes it only while synchronized on the map
	 * itself.
	 */
	private	static	Map<String, ClassLoader>	_loadersById = new HashMap<String, ClassLoader>();

	private	static	Connection	_jdbcConn = null;
	
	/**
	 * Double-checked locking: the outer test skips the lock once the value is set, and the inner
	 * test makes sure only one thread parses the property. Later changes to the property are
	 * ignored.
	 */
	private	static	boolean	isPrintMessageOn() {
		if (_printMessages == null) {
			synchronized (_printMessagesLock) {
				if (_printMessages == null) {
					String	s = System.getProperty(PRINT_MESSAGES_PROP);
					if (s == null) {
						_printMessages = new Boolean(false);
					}
					else if (s.equalsIgnoreCase("y")
							|| s.equalsIgnoreCase("yes")
							|| s.equalsIgnoreCase("t")
							|| s.equalsIgnoreCase("true")) {
						_printMessages = new Boolean(true);
					}
					else {
						_printMessages = new Boolean(false);
					}
				}
			}
		}
		
		return _printMessages;
	}
	
	/**
	 * Same lazy, one-time read as isPrintMessageOn, except that the chosen setting is printed once
	 * when it is first resolved.
	 */
	private	static	boolean	keepNonReadOnlyLoaders() {
		if (_keepNonReadOnlyLoaders != null) {
			return _keepNonReadOnlyLoaders;
		}

		synchronized (_keepNonReadOnlyLock) {
			if (_keepNonReadOnlyLoaders == null) {
				String	s = System.getProperty(KEEP_NON_READ_ONLY_PROP);
				if (s != null) {
					if (s.equalsIgnoreCase("y")
							|| s.equalsIgnoreCase("yes")
							|| s.equalsIgnoreCase("t")
							|| s.equalsIgnoreCase("true")) {
						_keepNonReadOnlyLoaders = new Boolean(true);
					}
					else {
						_keepNonReadOnlyLoaders = new Boolean(false);
					}
				}
				else {
					_keepNonReadOnlyLoaders = new Boolean(false);
				}
				
				System.out.println("Non-read only class loaders will " + (_keepNonReadOnlyLoaders.booleanValue() ? "" : "not ") + "be kept.");
			}
		}
		
		return _keepNonReadOnlyLoaders;
	}
	
	/**
	 * faIds and readOnly are parallel arrays. Each id is trimmed, with null becoming an empty
	 * string, before the exact match. An id that is not found counts as not read-only. For
	 * example, faIds {" 2.1 "} with readOnly {true} gives true for "2.1".
	 */
	private	static	boolean	isReadOnlyFederatedArea(String federatedAreaId,
			String[] faIds,
			boolean[] readOnly) {
		boolean	out = false;

		for (int idx = 0;idx < faIds.length;idx++) {
			String	id = getSASValue(faIds[idx], false);
			if (federatedAreaId.compareTo(id) == 0) {
				out = readOnly[idx];
				break;
			}
		}
		
		return out;
	}
	
	/**
	 * faIds, faRoots and readOnly are parallel arrays. Lookup and build both happen inside the
	 * lock, so concurrent calls for one id cannot cache two loaders. A loader that is not cached
	 * is rebuilt on every call, so each call gets a fresh URLClassLoader.
	 */
	public	static	ClassLoader	getLoader(String platformJavaRoot,
			String federatedId,
			String[] faIds,
			String[] faRoots,
			boolean[] readOnly) {
		ClassLoader	out = null;

		if (isPrintMessageOn()) {
			System.out.println("In LoaderMap.getLoader for ID='" + federatedId + "'.");
		}
		
		synchronized (_loadersById) {
			out = _loadersById.get(federatedId);
			
			if (out == null) {
				if (isPrintMessageOn()) {
					System.out.println("In LoaderMap.getLoader loader was null for ID='" + federatedId + "', new class loader will be created.");
				}

				// Becomes the parent, so under URLClassLoader's parent-first delegation, classes
				// visible to LoaderMap's loader win over the URLs below.
				ClassLoader	classLoader = LoaderMap.class.getClassLoader();
				
				URL[]	urls = getClasspaths(platformJavaRoot, federatedId, faIds, faRoots);
				if (isPrintMessageOn()) {
					System.out.println("Creating class loader for federated id '" + federatedId + "' with " + urls.length + " urls.");
				}
				out = new URLClassLoader(urls, classLoader);

				boolean thisOneIsReadOnly = isReadOnlyFederatedArea(federatedId, faIds, readOnly);
				boolean	keepNonReadOnly = keepNonReadOnlyLoaders();

				if (isPrintMessageOn()) {
					System.out.println("Federated area id '" + federatedId + "' is " + (thisOneIsReadOnly ? "" : "not ") + "a read only federated area.");
				}
				
				// Cache the loader only if it is read only, or if non-read only loaders are kept
				if (thisOneIsReadOnly
						|| keepNonReadOnly) {
					if (isPrintMessageOn()) {
						System.out.println("Keeping class loader '" + out.toString() + "' for federated id '" + federatedId + "'.");
					}
					_loadersById.put(federatedId, out);
				}
			}
		}
		
		if (isPrintMessageOn()) {
			System.out.println("Returning loader '" + out.toString() + "' with parent '" + out.getParent().toString() + "'.");
		}

		return out;
	}
	
	/**
	 * Trims the input. Null or blank input gives null when nullIfEmpty is set and an empty string
	 * otherwise, so "  " becomes "" or null, and " a " becomes "a".
	 */
	private	static	String	getSASValue(String in,
			boolean nullIfEmpty) {
		if (in == null) {
			return (nullIfEmpty ? null : "");
		}
		
		String	out = null;
		
		out = in.trim();

		out = (out.length() <= 0 ? (nullIfEmpty ? null : "") : out.trim());

		return out;
	}
	
	/**
	 * URLs are added in order: platform bin, every entry of the platform lib folder, then bin and
	 * lib for each area. The loader searches them in that order, so earlier entries shadow later
	 * ones.
	 */
	private	static	URL[]	getClasspaths(String platformJavaRoot,
			String federatedId,
			String[] faIds,
			String[] faRoots) {
		URL[]	out = new URL[0];

		File		binFolder = null;
		File		libFolder = null;
		File[]	allFiles = null;
		
		List<URL>	allUrls = new ArrayList<URL>();
		
		try {
			// The platform bin and lib folders are required; if either is missing or unreadable,
			// an exception is thrown.
			binFolder = new File(platformJavaRoot + File.separator + "bin");
			if (!binFolder.isDirectory()
					|| !binFolder.canRead()) {
				RuntimeException	re = new RuntimeException("Invalid platform java root bin folder '" + binFolder.getAbsolutePath() + "'!");
				re.printStackTrace();
				throw re;
			}

			System.out.println("Adding classpath '" + binFolder.getAbsolutePath() + "' to list of paths.");
			allUrls.add(binFolder.toURI().toURL());
			
			libFolder = new File(platformJavaRoot + File.separator + "lib");
			if (!libFolder.isDirectory()
					|| !libFolder.canRead()) {
				RuntimeException	re = new RuntimeException("Invalid platform java root lib folder '" + libFolder.getAbsolutePath() + "'!");
				re.printStackTrace();
				throw re;
			}
			
			allFiles = libFolder.listFiles();
			if (allFiles == null
					|| allFiles.length <= 0) {
				RuntimeException	re = new RuntimeException("No jars found in platform java root lib folder '" + libFolder.getAbsolutePath() + "'!");
				re.printStackTrace();
				throw re;
			}
			
			System.out.println("Adding " + allFiles.length + " file to classpath from folder '" + libFolder.getAbsolutePath() + "' to list of paths.");
			for (int iFile = 0;iFile < allFiles.length;iFile++) {
				allUrls.add(allFiles[iFile].toURI().toURL());
			}
			
			// Loops over faRoots.length, so faIds must have at least that many entries. A null or
			// blank id or root at any index aborts the build.
			for (int i = 0;i < faRoots.length;i++) {
				String	faId = getSASValue(faIds[i], true);
				String	faRoot = getSASValue(faRoots[i], true);

				if (faId == null
						|| faRoot == null) {
					RuntimeException	re = new RuntimeException("Federated id or root was null or empty for index=" + i);
					throw re;
				}

				// The first id starting with "0." ends the scan, and every area after it in the
				// array is ignored.
				if (faId.startsWith("0.")) {	// System federated area - nothing below it.
					if (isPrintMessageOn()) {
						System.out.println("Stopping because federated area id '" + faId + "' is a platform federated area.");
					}
					break;
				}
				
				// Comparison is by string order, not by number. With federatedId "2.5", "3.0" is
				// skipped, while "2.10" is kept because '1' sorts before '5'.
				if (faId.compareTo(federatedId) > 0) {
					if (isPrintMessageOn()) {
						System.out.println("Skipping federated area id '" + faId + "' because it is greater than '" + federatedId + "'.");
					}
					continue;
				}
				
				// Unlike the platform folders, an area's bin and lib are optional; if missing,
				// they are only reported.
				String	javaRoot = faRoot + "/source/java";
				binFolder = new File(javaRoot + File.separator + "bin");
				if (!binFolder.isDirectory()
						|| !binFolder.canRead()) {
					System.out.println("No bin folder for java root '" + javaRoot + "'.");
				}
				else {
					System.out.println("Adding classpath '" + binFolder.getAbsolutePath() + "' to list of paths.");
					allUrls.add(binFolder.toURI().toURL());
				}
				
				libFolder = new File(javaRoot + File.separator + "lib");
				if (!libFolder.isDirectory()
						|| !libFolder.canRead()) {
					System.out.println("No lib folder for java root '" + javaRoot + "'.");
				}
				else {
					allFiles = libFolder.listFiles();
					if (allFiles == null
							|| allFiles.length <= 0) {
						System.out.println("No jars found in java root lib folder '" + libFolder.getAbsolutePath() + "'!");
					}
					
					System.out.println("Adding " + allFiles.length + " file to classpath from folder '" + libFolder.getAbsolutePath() + "' to list of paths.");
					for (int iFile = 0;iFile < allFiles.length;iFile++) {
						allUrls.add(allFiles[iFile].toURI().toURL());
					}
				}
			}
		} catch (Exception e) {
			RuntimeException	re = new RuntimeException(e);
			re.printStackTrace();
			throw re;
		}

		out = allUrls.toArray(new URL[allUrls.size()]);
		
		return out;
	}

	/**
	 * A plain unsynchronized static field, shared by all callers.
	 */
	public	static	Connection	getJdbcConnection() {
		return _jdbcConn;
	}
	
	public	static	void	setJdbcConnection(Connection connIn) {
		_jdbcConn = connIn;
	}
}

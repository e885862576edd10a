/*
 * Wraps a PropertyResourceBundle and finds it in one of two ways, chosen by IOUtils.useLocalIO().
 * Local mode hands the folder to the standard ResourceBundle.getBundle through a URLClassLoader.
 * Otherwise getBundle scans the folder once for .properties files, indexes them by lower-cased
 * base name, picks a file by locale and loads it through a per-path cache. The three static maps
 * are shared by every caller and guarded by synchronizing on the maps themselves. The instance
 * methods delegate to the wrapped bundle, or fall back to empty, null or default results when
 * there is none.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>Standardized resource bundle dynamic loading through
 * the application's IO architecture.</p>
 *
 */
public class ResourceBundle extends java.util.ResourceBundle {

	private final static Logger logger =
			LogManager.getLogger(ResourceBundle.class);

	/**
	 * The wrapped bundle that every lookup delegates to. All instances built in this class get a
	 * bundle from the local getBundle call or from a properties file.
	 */
	private PropertyResourceBundle _bundle = null;
	/**
	 * Returned by keySet when there is no wrapped bundle, so callers get an empty set rather than
	 * null.
	 */
	private Set<String> _emptySet = new HashSet<String>();

	// message file maps
	private static Map<String, Boolean> _msgFilesListLoadedByPath =
	  new HashMap<String, Boolean>();
	/**
	 * Maps a key of the form normalized-root + ":" + lower-cased file base name to the normalized
	 * full path of that .properties file. It is filled only by loadMessageFilesList.
	 */
	private static Map<String, String> _msgFileByPathAndBaseName =
	  new HashMap<String, String>();

	/**
	 * Caches wrappers by full file path, so each file is parsed only once. No code here removes
	 * entries.
	 */
	private static Map<String, ResourceBundle> _msgPathToBundleCache =
			new HashMap<String, ResourceBundle>();

	private ResourceBundle(PropertyResourceBundle bundleIn) {
		_bundle = bundleIn;
	}

	/**
	 * Looks the method up by name on PropertyResourceBundle.class and makes it accessible. Returns
	 * null when there is no wrapped bundle, and turns a missing method into an unchecked
	 * RuntimeException.
	 */
	private Method getProtectedMethod(String methodName, Class[] args) {
		Method out = null;
		if (_bundle == null) {
			return(null);
		}
		try {
			out = PropertyResourceBundle.class.getMethod
			  (methodName, args);
			out.setAccessible(true);
		} catch (NoSuchMethodException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage(), e);
		}
		return(out);
	}

	/**
	 * Invokes the method on the wrapped bundle, or with a null target when isStatic is true. Both
	 * reflection exceptions are logged and rethrown as RuntimeException, so callers see no checked
	 * exceptions.
	 */
	private Object callProtectedMethod(Method method, Object[] args, boolean isStatic) {
		Object result = null;
		Object target = _bundle;
		if (isStatic) {
			target = null;
		} else {
			if (_bundle == null || method == null) {
				return(null);
			}
		}
		try {
			result = method.invoke(target, args);
		} catch(InvocationTargetException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			logger.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage(), e);
		}
		return(result);
	}

	@Override
	protected Object handleGetObject(String key) {
		// A null key throws NullPointerException before any delegation, which keeps the
		// java.util.ResourceBundle contract.
		if (key == null) {
			throw new NullPointerException();
		} else if (_bundle != null) {
			return(_bundle.handleGetObject(key));
		}
		return(null);
	}

	@Override
	public Enumeration<String> getKeys() {
		if (_bundle != null) {
			return(_bundle.getKeys());
		}
		return(null);
	}

	@Override
	public Locale getLocale() {
		if (_bundle != null) {
			return(_bundle.getLocale());
		}
		// With no wrapped bundle, the JVM default locale is reported instead of null.
		return(Locale.getDefault());
	}

	@Override
	protected void setParent(java.util.ResourceBundle parent) {
		// setParent and handleKeySet are protected on the wrapped bundle, so they are reached
		// through reflection rather than called directly.
		Method method = getProtectedMethod
		  ("setParent", new Class[] {java.util.ResourceBundle.class} );
		callProtectedMethod(method, new Object[] {parent}, false);
	}

	@Override
	public boolean containsKey(String key) {
		if (key == null) {
			throw new NullPointerException();
		} else if (_bundle != null) {
			return(_bundle.containsKey(key));
		}
		return(false);
	}

	@Override
	public Set<String> keySet() {
		if (_bundle != null) {
			return(_bundle.keySet());
		}
		return(_emptySet);
	}

	@Override
	protected Set<String> handleKeySet() {
		Method method = getProtectedMethod
		  ("handleKeySet", (new Class[] {}) );
		Object result = callProtectedMethod
		  (method, (new Object[] {}), false);
		return((Set<String>) result);
	}

	private static String getMessageMapKey(String rootPath, String baseName) {
		// Both the scan and the lookups build keys here, so the same normalization makes their
		// keys agree. For example, root "/msgs" and base "app_fr" give "<normalized
		// /msgs>:app_fr".
		String key = IOUtils.normalizePath(rootPath) + ":" + baseName;
		return(key);
	}

	private static void loadMessageFilesList(String rootPath) {
		rootPath = IOUtils.normalizePath(rootPath);
		// Only the check holds the lock. The scan below runs under _msgFileByPathAndBaseName, and
		// that lock is held before this one is taken, so keep that nesting order to avoid
		// deadlock.
		synchronized (_msgFilesListLoadedByPath) {
			Boolean loaded = _msgFilesListLoadedByPath.get(rootPath);
			if (loaded != null && loaded) {
				return;
			}
		}
		File msgFilesFolder = new File(rootPath);
		logger.debug("Loading all message files at '" + rootPath + "'.");
		if (!msgFilesFolder.isDirectory()) {
			String msg = ServerLocaleHelper.getFormattedMessage
			  ("irm.server.warn.noMessageFilesAt.fmt.txt",
			   rootPath);
			logger.warn(msg);
			// A folder that is missing or empty is still marked as loaded, so the warning is
			// logged once and later calls return early.
			synchronized (_msgFilesListLoadedByPath) {
				_msgFilesListLoadedByPath.put(rootPath, new Boolean(true));
			}
			return;
		}
		synchronized (_msgFileByPathAndBaseName) {
			File[] allFiles = msgFilesFolder.listFiles();
			if (allFiles == null || allFiles.length <= 0) {
				logger.trace("No files found in folder '" + rootPath + "'.");
				synchronized (_msgFilesListLoadedByPath) {
					_msgFilesListLoadedByPath.put(rootPath, new Boolean(true));
				}
				logger.debug("Done loading all message files at '" + rootPath + "'.");
				return;
			}
			logger.trace("Found " + allFiles.length + " file(s) in '" + rootPath + "'.");
			for (int iFile = 0; iFile < allFiles.length; iFile++) {
				File curFile = allFiles[iFile];
				if (curFile == null) {
					continue;
				}
				String path = curFile.getPath();
				String lowercase = path.toLowerCase();
				// The extension test ignores case. The base name drops everything after the last
				// dot and is lower-cased, so "App_fr_CA.properties" is indexed as "app_fr_ca". Two
				// files differing only in case collide, and the one listed later wins.
				if (lowercase.endsWith(".properties")) {
					path = IOUtils.normalizePath(path);
					String baseName = curFile.getName();
					baseName = IOUtils.getStringBeforeLastDot(baseName);
					baseName = baseName.toLowerCase();
					logger.trace("Adding message file '" +
					  path + "' for base name '" + baseName +
					  "'.");
					_msgFileByPathAndBaseName.put
					  (getMessageMapKey(rootPath, baseName), path);
				}
			}
			synchronized (_msgFilesListLoadedByPath) {
				_msgFilesListLoadedByPath.put(rootPath, new Boolean(true));
			}
		}
		logger.debug("Done loading all message files at '" + rootPath + "'.");
	}

	private static String getMessageFileByLocale
	   (String rootPath, String baseName, Locale locale) {

		// The fallback order is language_country, then language, then the bare base name. The
		// country code is lower-cased to match the base names that were lower-cased at load
		// time.
		String baseKey = getMessageMapKey(rootPath, baseName.toLowerCase());
		// Worked example: base "App" with locale fr_CA tries "…:app_fr_ca", then "…:app_fr", then
		// "…:app". When the locale has no language, both narrower keys stay null, and
		// HashMap.get(null) simply misses.
		String language = locale.getLanguage();
		String country = locale.getCountry();
		String langKey = null;
		String langAndCountryKey = null;
		if (language != null && language.length() > 0) {
			langKey = baseKey + "_" + language;
			if (country != null && country.length() > 0) {
				langAndCountryKey = langKey + "_" + country.toLowerCase();
			}
		}

		String msgFilePath = null;
		synchronized (_msgFileByPathAndBaseName) {
			msgFilePath = _msgFileByPathAndBaseName.get(langAndCountryKey);
			if (msgFilePath == null) {
				msgFilePath = _msgFileByPathAndBaseName.get(langKey);
			}
			if (msgFilePath == null) {
				msgFilePath = _msgFileByPathAndBaseName.get(baseKey);
			}
		}
		if (logger.isDebugEnabled()) {
			if (msgFilePath != null) {
				logger.debug("Message file to load is '" + msgFilePath + "'");
			} else {
				logger.debug("Could not find message file to load.");
			}
		}
		return(msgFilePath);
	}

	private static String getMessageFileToLoad
	  (String rootPath, String baseName, Locale locale) {

		logger.debug("Determining the message file to load using root " +
		  "path '" + rootPath + "' for base name '" + baseName + "' " +
				"and locale '" + locale.toString() + "'.");
		// The scan must run before the lookup, because the lookup reads only the index that the
		// scan fills.
		loadMessageFilesList(rootPath);
		String msgFilePath = getMessageFileByLocale
		  (rootPath, baseName, locale);
		// If nothing matches the requested locale, the JVM default locale is tried next. The bare
		// base-name file is already the last step inside each attempt.
		if (msgFilePath == null) {
			msgFilePath = getMessageFileByLocale
			  (rootPath, baseName, Locale.getDefault());
		}
		return(msgFilePath);
	}

	private static final ResourceBundle loadPropertyResourceBundle
	   (String fullPath) {

		ResourceBundle out = null;
		// The cache check and the later put are separate synchronized blocks, so the file read
		// happens without holding the lock.
		synchronized (_msgPathToBundleCache) {
			out = _msgPathToBundleCache.get(fullPath);
			if (out != null) {
				logger.debug("Returning resource bundle from cache for " +
				  "path '" + fullPath + "'");
				return(out);
			}
		}
		logger.debug("Attempting to load property resource bundle from " +
		  "path '" + fullPath + "'");
		File propFile = new File(fullPath);
		try {
			PropertyResourceBundle propBundle = new PropertyResourceBundle
			  (new FileInputStream(propFile));
			out = new ResourceBundle(propBundle);
			synchronized (_msgPathToBundleCache) {
				logger.debug("Caching resource bundle from cache for " +
				  "path '" + fullPath + "'");
				_msgPathToBundleCache.put(fullPath, out);
			}
			return(out);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			// Read failures become the unchecked RuntimeIOException, so getBundle declares no
			// checked exceptions.
			throw new RuntimeIOException(e.getMessage(), e);
		}
	}

	/**
	 * <p>Returns a resource bundle for processing through custom
	 * IO implementation based on the application configuration.</p>
	 *
	 * @param rootPath the root folder path
	 * @param baseName the base name of the files (i.e. do NOT
	 * include the "_ll[_CC].properties" suffix).
	 * @param locale the {@link Locale} object specifying the
	 * locale appropriate bundle translation to get.
	 * @return the bundle resource specified by the path,
	 * base file name and locale.
	 */
	public static ResourceBundle getBundle(String rootPath,
	  String baseName, Locale locale) {

		ResourceBundle out = null;
		// Any null argument is rejected up front with a localized NullPointerException.
		if (rootPath == null || baseName == null || locale == null) {
			String msg = ServerLocaleHelper.getMessage
			  ("irm.server.error.getBundle.txt");
			NullPointerException npe = new NullPointerException(msg);
			logger.error(msg, npe);
			throw npe;
		}
		boolean useLocal = IOUtils.useLocalIO();
		if (logger.isTraceEnabled()) {
			String language = locale.getLanguage();
			String country = locale.getCountry();
			String io = useLocal ? "local" : "workspace";
			logger.trace("Using " + io + " I/O to load bundle for root " +
			  "path '" + rootPath + "' with base name '" + baseName + "' " +
					"for locale language '" + language + "' country '" + country + "'.");
		}
		if (useLocal) {
			try {
				// The root folder becomes the only classpath entry of a new class loader, so the
				// standard lookup resolves baseName and its locale variants inside that folder.
				// The result is cast to PropertyResourceBundle, so only properties-backed bundles
				// are expected. Each call builds a new wrapper, and this branch uses no cache.
				java.io.File rootFolder = new java.io.File(rootPath);
				URL[] urls = {rootFolder.toURI().toURL()};
				ClassLoader loader = new URLClassLoader(urls);
				out = new ResourceBundle((PropertyResourceBundle)
				  java.util.ResourceBundle.getBundle(baseName, locale, loader));
				return(out);
			} catch (MalformedURLException e) {
				RuntimeIOException r = new RuntimeIOException(e.getMessage(), e);
				logger.error(e.getMessage(), e);
				throw r;
			} catch (MissingResourceException e) {
				// A missing bundle is logged at debug level and rethrown unchanged as
				// MissingResourceException.
				logger.debug(e.getMessage());
				throw e;
			}
		} else {
			String fullPathOffileToLoad = getMessageFileToLoad
			  (rootPath, baseName, locale);
			// A null path means that no requested-locale, default-locale or bare base-name file
			// exists in the folder. Callers get a RuntimeIOException that names the base name,
			// root and locale.
			if (fullPathOffileToLoad == null) {
				String msg = ServerLocaleHelper.getFormattedMessage
				  ("irm.server.error.missingResourceException.fmt.txt",
				   new Object[] {baseName, rootPath, locale.toString()} );
				RuntimeIOException re = new RuntimeIOException(msg);
				logger.trace(msg, re);
				throw re;
			}
			out = loadPropertyResourceBundle(fullPathOffileToLoad);
			return(out);
		}
	}
}

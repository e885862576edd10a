package com.ralnoro.solutions.itms.deploy.util;

import com.ralnoro.app.PickList;
import com.ralnoro.app.Plugin;
import com.ralnoro.app.Repository;
import com.ralnoro.plugins.InvalidPluginDirectoryException;
import com.ralnoro.plugins.PluginInterface;
import com.ralnoro.plugins.PluginLoader;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipException;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Finds plug-in classes named in the Plugin-Init manifest entry of jars under each subdirectory of
 * the plug-in directories, and indexes them by every class and interface they extend or implement
 * so they can be created by type name.
 */
public class DeployPluginLoader extends PluginLoader {

	/**
	 * Maps a plug-in class name to the URLClassLoader of the plug-in subdirectory it was loaded
	 * from; when the same name appears in two subdirectories, the later one wins.
	 */
	private HashMap m_pluginLoaders = new HashMap();
	/**
	 * Every plug-in name read from a Plugin-Init entry, in load order. A name is added before its
	 * class is loaded, so names whose class failed to load are kept too.
	 */
	protected ArrayList m_plugins = new ArrayList();
	protected ArrayList m_pluginDirs = new ArrayList();
	/**
	 * Maps a class or interface name to the list of plug-in class names assignable to it. A
	 * plug-in named in more than one jar is listed more than once.
	 */
	protected HashMap m_foundation = new HashMap();

	/**
	 * Plug-in objects by class name, filled only when a caller asks for the cache.
	 */
	protected HashMap m_pluginCache = new HashMap();

	protected static WAdminResource bundle = new WAdminResource(PluginLoader.class);
	
	/**
	 * Debug logging support
	 */
	private LoggerInterface m_logger = null;

	/**
	 * The logger is looked up lazily on first use. If no logger exists, the lookup is repeated on
	 * every call.
	 */
	private void debug(String msg) {
		if (m_logger == null) {
			String loggerContext = Workspace.getMainLoggingContext() + ".plugins";

			boolean debug = Workspace.isDebug();

			if (debug) {
				List loggingContexts = new ArrayList();
				loggingContexts.add(loggerContext);
				// In debug mode, the plug-in logging context is turned up before the logger is
				// fetched.
				Workspace.setLoggingPriorities(loggingContexts, 10000);
			}

			LoggerInterface logger = Workspace.getLogger(loggerContext);

			if (logger != null) {
				m_logger = logger;
			}
		}

		if ((m_logger != null) && m_logger.isDebugEnabled(this.getClass().getName())) {
			m_logger.debug("PluginLoader: " + msg);
		}
	}	
	
	
	// parent class loader shared by all plug-in directories
	private static URLClassLoader m_classLoader = null;

	// Constructor parameter types
	private Class[] m_paramTypes = null;

	// Constructor parameter data.
	private Object m_paramData[] = null;
		
	/**
	 * Constructs a new DeployPluginLoader object.
	 * 
	 * @param pluginDirectory
	 * @exception InvalidPluginDirectoryException
	 *                directory is not valid
	 */
	public DeployPluginLoader(String pluginDirectory) throws InvalidPluginDirectoryException {
		// Only the directory itself is checked here; its subdirectories are scanned later by
		// initializePlugins.
		File PluginFile = new File(pluginDirectory);

		if (!PluginFile.isDirectory()) {
			throw new InvalidPluginDirectoryException();
		}
		m_pluginDirs.add(PluginFile);
	}

	/**
	 * Constructs a new DeployPluginLoader object.
	 * 
	 * @param ArrayPluginDirs
	 * @exception InvalidPluginDirectoryException
	 *                directory is not valid
	 */
	public DeployPluginLoader(ArrayList ArrayPluginDirs) throws InvalidPluginDirectoryException {
		// Fails on the first entry that is not a directory. Entries must be Strings, or the cast
		// throws ClassCastException.
		Iterator it = ArrayPluginDirs.iterator();
		while (it.hasNext()) {
			String m_PluginDir = (String) it.next();
			File m_PluginFile = new File(m_PluginDir);
			if (!m_PluginFile.isDirectory()) {
				throw new InvalidPluginDirectoryException();
			}
			m_pluginDirs.add(m_PluginFile);

		}
	}

	/**
	 * Constructs a new DeployPluginLoader object. This constructor allows a specific
	 * constructor to be defined, which will take the supplied types and data as
	 * parameters to that particular constructor.
	 * 
	 * @param pluginDirectory
	 * @param paramTypes definition of types for plugin construction
	 * @param paramData data for constructor parameters
	 * @exception InvalidPluginDirectoryException
	 *                directory is not valid
	 */
	public DeployPluginLoader(String pluginDirectory, Class[] paramTypes, Object paramData[]) throws InvalidPluginDirectoryException {
		// When paramTypes is non-null, createPlugin calls the public constructor that matches
		// these types with paramData. Otherwise it uses the no-argument constructor.
		this(pluginDirectory);
		m_paramTypes = paramTypes;
		m_paramData = paramData;
	}

	/**
	 * Constructs a new DeployPluginLoader object. This constructor allows a specific
	 * constructor to be defined, which will take the supplied types and data as
	 * parameters to that particular constructor.
	 * 
	 * @param ArrayPluginDirs
	 * @param paramTypes definition of types for plugin construction
	 * @param paramData data for constructor parameters
	 * @exception InvalidPluginDirectoryException
	 *                directory is not valid
	 */
	public DeployPluginLoader(ArrayList ArrayPluginDirs, Class[] paramTypes, Object paramData[]) throws InvalidPluginDirectoryException {
		this(ArrayPluginDirs);
		m_paramTypes = paramTypes;
		m_paramData = paramData;
	}	

	/**
	 * Leaves no plug-in directories, so initializePlugins finds nothing.
	 */
	public DeployPluginLoader() {
		super();
	}
		
	/**
	 * Nothing in this class adds to this list or to loadProblemDetails; they are only read by the
	 * getters and displayPluginMessage.
	 */
	protected List loadProblemPlugins = new ArrayList();

	protected StringBuffer loadProblemDetails = new StringBuffer();

	/**
	 * Returns the list of plug-ins that could not be loaded.
	 * @return List of plug-ins that could not be properly loaded.
	 */
	public List getLoadingProblemPlugins() {
		return loadProblemPlugins;
	}

	/**
	 * Returns details about the problem that occurred loading plug-ins
	 * @return Details on the problem that occurred
	 */
	public String getLoadingProblemDetails() {
		return loadProblemDetails.toString();
	}

	/**
	 * see plugin loader;initializePlugins()
	 *  
	 */
	public void initializePlugins() {
		// The jar map filled during loading is discarded here.
		initializePlugins(new HashMap());
	}

	/**
	 * see plugin loader;initializePlugins()
	 * 
	 * @param jarMap
	 */
	public void initializePlugins(HashMap jarMap) {
		// A fresh, empty parent loader is created on each call, but the maps are not cleared, so
		// calling this twice adds every plug-in name again.
		m_classLoader = new URLClassLoader(new URL[0], this.getClass().getClassLoader());

		Iterator it = m_pluginDirs.iterator();

		while (it.hasNext()) {
			File dir = (File) it.next();

			// listFiles returns null if dir cannot be read, which makes the loop below throw
			// NullPointerException.
			File[] dirs = dir.listFiles(new FileFilter() {
				public boolean accept(File file) {
					return file.isDirectory();
				}
			});

			// Only immediate subdirectories are treated as plug-in directories; files directly in
			// a plug-in directory are ignored.
			for (int i = 0; i < dirs.length; i++)
				initializePluginDir(dirs[i], m_classLoader, jarMap);
		}

	}

	/**
	 * Result keeps urls1 first, so the directory's own classes and jars come before picklist
	 * bundle entries in the class path.
	 */
	private URL[] combineURLs(URL[] urls1, URL[] urls2) {
		URL[] result = new URL[urls1.length + urls2.length];
		System.arraycopy(urls1, 0, result, 0, urls1.length);
		System.arraycopy(urls2, 0, result, urls1.length, urls2.length);
		return result;
	}

	/**
	 * Loads the jars, classes and picklist plug-ins of one plug-in directory and
	 * registers every plug-in class under each of its classes and interfaces.
	 */
	private void initializePluginDir(File dir, URLClassLoader parent, HashMap jarMap) {

		// Order: the classes directory, then the directory's jars, then the bundle class paths of
		// picklist plug-ins.
		URL[] urls = getJars(dir);

		// Lets do the VJR plugins
		Plugin[] vjrPlugins = getVJRPlugins(dir);
		for (int i = 0; i < vjrPlugins.length; i++) {

			Plugin aPlugin = vjrPlugins[i];

			// Each picklist plug-in is assumed to have at least one bundle class path entry; an
			// empty array throws ArrayIndexOutOfBoundsException at the line below.
			urls = combineURLs(urls, aPlugin.getBundleClasspath());

			// remember the first bundle classpath entry by its jar name
			String URLPath = aPlugin.getBundleClasspath()[0].toString();

			String jar = null;
			if (URLPath.toUpperCase().endsWith(".JAR")) {
				// E.g. "file:/opt/p/lib/a.jar" yields the key "a.jar". The first URL seen for a
				// jar name is kept; later ones are ignored.
				jar = URLPath.substring(URLPath.lastIndexOf("/") + 1, URLPath.length());
				if (!jarMap.containsKey(jar)) {
					jarMap.put(jar, aPlugin.getBundleClasspath()[0]);
				}
			}

		}
		// One loader per plug-in directory, so plug-ins in different subdirectories do not see
		// each other's classes. All of them share m_classLoader as parent.
		URLClassLoader pluginLoader = new URLClassLoader(urls, m_classLoader);
		for (int i = 0; i < urls.length; i++) {
			try {
				// URL paths escape characters such as spaces as %20; they are decoded so File and
				// JarFile can open the path.
				String filename = URLDecoder.decode(urls[i].getFile(), "UTF-8");

				debug("loading " + filename);

				// filter out directories
				if ((new File(filename)).isDirectory() == false) {
					// scan each file and get all of the plugin files
					JarFile jf = null;

					// A JarFile opened here is never closed, so each scanned jar keeps a file
					// handle open.
					try {
						jf = new JarFile(filename);
					} catch (ZipException zipeException) {
						// files that are not jars are skipped
						debug("DEBUG: Could not load " + filename);
						continue;
					}

					Manifest mf = jf.getManifest();

					if (null == mf) {
						debug("there is no manifest defined in " + filename);
						continue;
					}

					Attributes attr = mf.getMainAttributes();

					String manifestEntry = attr.getValue("Plugin-Init");

					if (null == manifestEntry) {
						debug("there is no Plugin-Init in the " + filename + "'s manifest file");
						continue;
					}

					ArrayList pluginNameArray = getPluginClassnames(manifestEntry);

					// foreach plugin in the plugin-init
					Iterator pluginNames = pluginNameArray.iterator();
					while (pluginNames.hasNext()) {
						// get the name of the class
						String pluginName = (String) pluginNames.next();

						// remember every plug-in name
						m_plugins.add(pluginName);

						// get the class object from the URLClassLoader
						Class pluginClass = null;

						try {
							// Checked exceptions from loading jump to the outer catch and skip the
							// rest of this jar's plug-in names, whereas NoClassDefFoundError skips
							// only the current name.
							pluginClass = pluginLoader.loadClass(pluginName);

							// put the plugin name and the associated loader in
							// the hashmap
							m_pluginLoaders.put(pluginName, pluginLoader);
						} catch (NoClassDefFoundError e) {
							// skip plug-ins whose classes cannot be defined
							continue;
						}

						// okay, we have a URLClassLoader and a class object.
						// Now find out which interfaces it implements
						HashSet foundation = new HashSet();
						// The set contains the class's own name, so each plug-in can also be
						// requested by its exact class name.
						getFoundation(foundation, pluginClass);

						Iterator foundationIterator = foundation.iterator();
						while (foundationIterator.hasNext()) {
							String interfaceName = (String) foundationIterator.next();

							debug("adding " + pluginName + " to " + interfaceName + " hashmap");
							// if the hashmap doesn't contain an arraylist for
							// that
							// classname, create one and add it
							ArrayList pluginList = (ArrayList) m_foundation.get(interfaceName);
							if (null == pluginList) {
								pluginList = new ArrayList();
								m_foundation.put(interfaceName, pluginList);
							}

							// add the plugin for that interface to the list
							pluginList.add(pluginName);
						} // end foundationIterator
					} // end while pluginNames.hasNext
				} // end if directory
			} catch (IOException e) {
				// An I/O error affects only the current URL; the loop goes on with the next one.
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				Workspace.getDefaultLogger().debug("DEBUG NOTE ONLY:  Class not found moving on");
			}
		} // end for iterator
	}

	/*
	 * Picklist file names searched for in each plug-in directory, in this order.
	 */
	private static String itrmBatchAPIPicklist = "batchapi.txt";
	/**
	 * batchapi.txt takes priority; picklist is read only when batchapi.txt is absent.
	 */
	private static String normalPicklist = "picklist";

	private Plugin[] getVJRPlugins(File dir) {
		Plugin[] plugins = new Plugin[0];

		// Search the current directory for a batchapi.txt, or a picklist file and construct Plugins from
		// these picklist files as needed
		File pickListFile = new File(dir.getPath() + File.separatorChar + itrmBatchAPIPicklist);
		if (pickListFile.exists()) // If anyone found an itrmbatchapi picklist, print it out
		{
			debug("examining picklist for plugins: " + pickListFile);
		} else // Look for a normal picklist file then
		{
			pickListFile = new File(dir.getPath() + File.separatorChar + normalPicklist);
			if (pickListFile.exists()) {
				debug("examining picklist for plugins: " + pickListFile);
			} else {
				debug("no picklist file found in: " + dir.getPath());
				return plugins;
			}
		}

		// Always true here, because the branch above returns when neither file exists.
		if (pickListFile.exists()) {
			try {
				// The stream is not closed after the picklist is read.
				FileInputStream input = new FileInputStream(pickListFile);
				PickList pickList = new PickList(input);

				// load the plug-ins from the default repository
				plugins = Repository.getDefaultRepository().find(pickList);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return plugins;
	}

	/**
	 * Shows a warning listing the plug-ins that could not be loaded, unless the
	 * hidePluginVersionMessage system property is set.
	 * 
	 * @param helpSet
	 * @param helpContext
	 */
	public void displayPluginMessage(String helpSet, String helpContext) {
		List problemPlugins = getLoadingProblemPlugins();

		// Nothing is shown when no problems were recorded.
		if (problemPlugins.size() > 0) {
			if (System.getProperty("hidePluginVersionMessage") == null) {
				String brokenList = bundle.getString("PluginLoader.VersionIssue.Message.txt");

				for (int i = 0; i < problemPlugins.size(); i++) {
					brokenList += bundle.formatString("PluginLoader.VersionIssue.ListMember.txt", problemPlugins.get(i));
				}

				String details = getLoadingProblemDetails();
				JTextArea textArea = new JTextArea(details);
				textArea.setRows(15);
				textArea.setColumns(40);
				textArea.setEditable(false);
				MessageUtil.displayDetailsMessage(
						brokenList,
						bundle.getString("PluginLoader.VersionIssue.Title.txt"),
						JOptionPane.WARNING_MESSAGE,
						-1,
						new JScrollPane(textArea),
						helpSet,
						helpContext);
			}
		}
	}

	/**
	 * @param dir
	 */
	private URL[] getJars(File dir) {
		ArrayList urls = new ArrayList();

		File classesDir = new File(dir, "classes");
		// add EVERYTHING in the classes dir
		if (classesDir.exists() && classesDir.isDirectory()) {
			try {
				urls.add(classesDir.toURI().toURL());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		// grab all of the jar files
		String[] names = dir.list(new FileExtension(".jar"));

		for (int i = 0; i < names.length; i++)

		{
			try {
				File urlFile = new File(dir.getPath() + File.separatorChar + names[i]);

				// going through the URI keeps paths with spaces valid
				urls.add(urlFile.toURI().toURL());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		URL[] urlArray = new URL[urls.size()];

		return (URL[])urls.toArray(urlArray);
	}

	/**
	 * gets the Plugin-Init value out from the MANIFEST.MF file and breaks it
	 * up. the format is list of java class files separated by ';'s
	 * 
	 * @param manifestEntry
	 * @return ArrayList of plug-in class names, these look like
	 * com/ralnoro/solutions/itms/MAT/ITrack (before replacement), after they look
	 * like
	 * com.ralnoro.solutions.itms.MAT.ITrack - /'s are converted to .'s and
	 * the file extension of '.class' is dropped
	 */
	private ArrayList getPluginClassnames(String manifestEntry) {
		ArrayList pluginNameArray = new ArrayList();

		int fromIndex = 0;

		// Splits on ';'. For example, "a/B.class; c/D" gives "a.B" and "c.D". Empty pieces, such
		// as those from a trailing ';', are dropped.
		while (-1 != fromIndex) {
			String pluginName;
			int location = manifestEntry.indexOf(';', fromIndex);

			if (-1 == location) {
				pluginName = manifestEntry.substring(fromIndex);
				// Sets fromIndex to -1, which ends the loop after this last piece.
				fromIndex = location;
			} else {
				pluginName = manifestEntry.substring(fromIndex, location);
				fromIndex = location + 1;
			}

			// if the name of the class ends with .class, then strip it off
			if (pluginName.toLowerCase().endsWith(".class")) {
				// Six is the length of ".class".
				pluginName = pluginName.substring(0, pluginName.length() - 6);
			}

			// replace all of the java package characters with .'s
			pluginName = pluginName.replace('/', '.');
			// Trimming happens after the replace and the suffix check, so a name like "x/Y.class "
			// keeps its ".class" suffix and becomes "x.Y.class".
			pluginName = pluginName.trim();

			// next
			if (0 == pluginName.length()) {
				continue;
			}

			// add it in here...
			pluginNameArray.add(pluginName);
		}

		return pluginNameArray;
	}

	/**
	 * 
	 * @param interfaceType
	 * @return ArrayList
	 */
	public ArrayList getPluginsDetailed(String interfaceType) {
		return getPluginsDetailed(interfaceType, false);
	}

	/**
	 * Create new versions of the plugins (objects). Be careful over-creating objects used in this manner, which would be the
	 * plug-in objects. In the case of a heavily loaded service which might call getPlugins() too often the effect could be
	 * similar to a memory leak.
	 * 
	 * @param interfaceType
	 * @param bUsePluginCache
	 *                whether or not to use a plug-in cache
	 * @return ArrayList List of plug-ins
	 */
	public ArrayList getPluginsDetailed(String interfaceType, boolean bUsePluginCache) {

		// a list of details for the plugins of class interfaceType
		ArrayList pluginObjects = new ArrayList();

		// the interfaceType was loaded up previously when the plugin loader
		// loaded the plug-ins
		ArrayList plugins = (ArrayList) m_foundation.get(interfaceType);

		// there were no plugins of that interface type
		if (null == plugins) {
			debug(("there are no plugins of type " + interfaceType));
			return new ArrayList();
		}

		// create a new PluginDetails for each plugin and add it to the returned List
		for (int i = 0; i < plugins.size(); i++) {
			// One detail object is made per listed name, including failed ones. Unlike getPlugins,
			// an entry is returned for every listed name.
			PluginDetails details = new PluginDetails((String) plugins.get(i));

			pluginObjects.add(details);
			PluginInterface obj = null;
			try {
				obj = createPlugin((String) plugins.get(i), bUsePluginCache);
				details.setObject(obj);
			}
			// Here is where a plugin can have a class not found error,
			// a problem with PluginInterface.init(), etc...
			catch (Throwable e) {
				details.setException(e);
				// obj is always null at this point, so a detail that reaches this catch is
				// invalid.
				details.setObject(obj);
			}

		}

		return pluginObjects;

	}

	/**
	 * Get the ArrayLists of Plugin objects that successfully initialized
	 * 
	 * @param details
	 *                utility List
	 * @return ArrayList ArrayList of Plugin objects
	 */
	public ArrayList getValidPlugins(ArrayList details) {
		Iterator it = details.iterator();
		ArrayList validPlugins = new ArrayList();
		while (it.hasNext()) {
			PluginDetails detail = (PluginDetails) it.next();
			// A detail is valid exactly when an object was created, whether or not an exception
			// was recorded.
			if (detail.isValid()) {
				validPlugins.add(detail.getObject());
			}
		}
		return validPlugins;
	}

	/**
	 * a List of plug-ins that could not be initialized properly
	 * 
	 * @param details
	 * @return ArrayList of invalid plugins
	 */
	public ArrayList getInvalidPlugins(ArrayList details) {
		Iterator it = details.iterator();
		ArrayList invalidPlugins = new ArrayList();
		while (it.hasNext()) {
			PluginDetails detail = (PluginDetails) it.next();
			if (!detail.isValid()) {
				invalidPlugins.add(detail);
			}
		}
		return invalidPlugins;
	}

	@Override
	public List getPlugins(Class clsInterface) {
		// Uses the fully qualified name, which matches the keys built by getFoundation.
		return getPlugins(clsInterface.getName(), false);
	}

	/**
	 * 
	 * @param interfaceType
	 * @return ArrayList
	 */
	public ArrayList getPlugins(String interfaceType) {
		return getPlugins(interfaceType, false);
	}

	/**
	 * Create new versions of the plugins (objects). Be careful over-creating objects used in this manner, which would be the
	 * plug-in objects. In the case of a heavily loaded service which might call getPlugins() too often the effect could be
	 * similar to a memory leak.
	 * 
	 * @param interfaceType
	 * @param bUseCachedPlugins
	 *                whether or not to use a plug-in cache
	 * @return ArrayList List of plug-ins
	 */
	public ArrayList getPlugins(String interfaceType, boolean bUseCachedPlugins) {

		// a list of valid plugins of class interfaceType
		ArrayList pluginObjects = new ArrayList();

		// the interfaceType was loaded up previously when the plugin loader
		// loaded the plug-ins
		ArrayList plugins = (ArrayList) m_foundation.get(interfaceType);

		// there were no plugins of that interface type
		if (null == plugins) {
			debug(("there are no plugins of type " + interfaceType));
			return new ArrayList();
		}

		// test each one
		for (int i = 0; i < plugins.size(); i++) {
			// Failures are printed and left out of the result, so the list can be shorter than the
			// registered names. Unchecked exceptions and errors still propagate out.
			try {
				PluginInterface obj = createPlugin((String) plugins.get(i), bUseCachedPlugins);

				pluginObjects.add(obj);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return pluginObjects;
	}

	/**
	 * create the plugin, and if the cache is requested the create it and put
	 * in the cache
	 * 
	 * @param name
	 * @param bUsePluginCache
	 * @return PluginInterface
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws ClassNotFoundException
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 */
	private PluginInterface createPlugin(String name, boolean bUsePluginCache) throws IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException {
		PluginInterface ret = null;

		if (bUsePluginCache) {
			// With the cache on, the same object is returned on later calls, and initPlugin runs
			// only once per name.
			ret = (PluginInterface)m_pluginCache.get(name);

		}

		if (null == ret) {
			if (null != m_paramTypes) {
				// Throws NullPointerException for a name that was never loaded, since there is no
				// loader entry for it.
				Class newPlugin = ((URLClassLoader) m_pluginLoaders.get(name)).loadClass(name);

				Constructor con = newPlugin.getConstructor(m_paramTypes);
				// m_paramData must match m_paramTypes in number and type, or newInstance throws
				// IllegalArgumentException.
				ret = (PluginInterface) con.newInstance(m_paramData);
			} else {
				Class newPlugin = ((URLClassLoader) m_pluginLoaders.get(name)).loadClass(name);

				ret = (PluginInterface) newPlugin.newInstance();
			}
			// initPlugin runs before caching, so a plug-in whose init throws is never cached and
			// is retried on the next call.
			ret.initPlugin();

			if (bUsePluginCache) {
				m_pluginCache.put(name, ret);
			}
		}

		return ret;
	}

	/**
	 * Supply the {@link java.lang.Class} definition array for the parameters
	 * that will be passed to any command that utilizes a handler.
	 * 
	 * @param paramTypes
	 *                The Class definition array.
	 */
	public void setParamTypes(Class[] paramTypes) {
		// Changes only the types, not m_paramData; both must stay consistent before createPlugin
		// is called.
		m_paramTypes = paramTypes;
	}

	/**
	 * Creates every loaded plug-in, using the plug-in cache.
	 * 
	 * @return ArrayList of plug-in objects.
	 */
	public ArrayList getPlugins() {
		// Plug-ins whose class failed to load are still in m_plugins; they have no loader entry
		// and are left out.
		ArrayList pluginObjects = new ArrayList(m_plugins.size());
		Iterator it = m_plugins.iterator();

		while (it.hasNext()) {
			try {
				String pluginName = (String) it.next();
				if (!m_pluginLoaders.containsKey(pluginName)) {
					continue;
				}
				pluginObjects.add(createPlugin(pluginName, true));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return pluginObjects;
	}

	/**
	 * returns the class loader that loaded the named plug-in
	 * 
	 * @param name
	 * @return ClassLoader
	 */
	public ClassLoader getClassLoader(String name) {
		return (ClassLoader) m_pluginLoaders.get(name);
	}

	/**
	 * returns the shared parent class loader of the plug-ins, or the system
	 * class loader if plug-ins have not been initialized
	 * 
	 * @return ClassLoader
	 */
	public static ClassLoader getClassLoader() {
		// Before initializePlugins has run on any instance, the system loader is returned instead
		// of null.
		if (null == m_classLoader) {
			return ClassLoader.getSystemClassLoader();
		}
		return m_classLoader;
	}

	/**
	 * adds the name of the class, of all the interfaces it implements and of all
	 * the classes it extends to the set
	 * 
	 * @param foundation Set of class and interface names
	 * @param aClass class to examine
	 */
	private static void getFoundation(Set foundation, Class aClass) {
		// The null class check ends the recursion when it reaches past Object and for interfaces,
		// which have no superclass.
		if ((null == foundation) || (null == aClass)) {
			return;
		}

		// Shared interfaces may be reached by several paths; the set keeps each name once.
		foundation.add(aClass.getName());

		Class[] classIfs = aClass.getInterfaces();
		int numIfs = classIfs.length;

		for (int i = 0; i < numIfs; i++) {
			getFoundation(foundation, classIfs[i]);
		}

		Class superClass = aClass.getSuperclass();

		if (null != superClass) {
			getFoundation(foundation, superClass);
		}
	}

	/**
	 * Utility PluginDetails object that holds a plugin's name, a handle to its object and any error
	 * thrown while trying to create it
	 */
	public class PluginDetails {
		protected String m_pluginName = null;
		protected PluginInterface m_obj = null;
		protected Throwable m_exception = null;

		public PluginDetails(String name) {
			m_pluginName = name;
		}

		public String getPluginName() {
			return m_pluginName;
		}

		public void setPluginName(String name) {
			m_pluginName = name;
		}

		public PluginInterface getObject() {
			return m_obj;
		}

		public void setObject(PluginInterface obj) {
			m_obj = obj;
		}

		/**
		 * Looks only at whether an object is present, not at m_exception.
		 */
		public boolean isValid() {
			if (null == m_obj) {
				return false;
			}
			return true;
		}

		public Throwable getException() {
			return m_exception;
		}

		public void setException(Throwable e) {
			m_exception = e;
		}
	}

	private class FileExtension implements FilenameFilter {
		// extension as lowercase
		private String m_extension;

		public FileExtension(String ext) {
			// Locale.US keeps lowercasing independent of the default locale; under Turkish rules,
			// for example, "I" would not become "i".
			m_extension = ext.toLowerCase(Locale.US);
		}

		public boolean accept(File dir, String name) {
			return name.toLowerCase(Locale.US).endsWith(m_extension);
		}
	}

}

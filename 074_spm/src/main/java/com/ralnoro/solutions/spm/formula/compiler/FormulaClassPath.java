/*
 * Builds the classpath string used for formula compilation and returns it as a
 * sun.tools.java.ClassPath. Entries come first from the boot class path, then from jars in the
 * extension directories, then from the loader chain of this class, walked parent-first. Every
 * entry is canonicalised, must exist, and is stored once in an insertion-ordered set, so that
 * order carries through to the joined string. Entries are read from a URLClassLoader directly, and
 * from other loaders through reflective no-argument calls. Reflective failures are swallowed,
 * logged or printed, so a loader that lacks a method simply adds no entries.
 */
package com.ralnoro.solutions.spm.formula.compiler;

import com.ralnoro.solutions.j2ee.util.WebLogicHelper;
import com.ralnoro.solutions.j2ee.util.WebSphereHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

import sun.tools.java.ClassPath;

/**
 * this class represents the fully qualified classpath used for formula compilation
 *
 */
public final class FormulaClassPath {
	private static final Logger logger = Logger.getLogger(FormulaClassPath.class);

	/**
	 * Names of no-argument methods tried in this order on a loader's class; the first one whose
	 * return type name matches URL[] is invoked, and only its file: URLs are added.
	 */
	private static String[] urlArrayMethods = new String[] {
		"getAllURLs",
		"getClasspath",
		"getCodebase",
		"getDefaultCodebase"
	};
	/**
	 * Tried after the URL-array methods; the first one returning String supplies a path-separated
	 * list, and a null result is turned into an empty string.
	 */
	private static String[] stringMethods = new String[] {
		"getClassPath",
		"getClasspath"
	};
	/**
	 * Public methods matched by name only; each one's result is cast to ClassLoader and walked
	 * with addClassLoader.
	 */
	private static String[] loaderMethods = new String[] {
		"getClassFinder",
		"getManifestFinder"
	};

	/**
	 * Return the fully qualified compilation classpath.
	 */
	public static ClassPath getClassPath() {
		// The LinkedHashSet keeps first-seen order, so boot entries precede extension jars, which
		// precede loader entries.
		LinkedHashSet paths = new LinkedHashSet();

		// get the system jar files
		addClassPath(paths, System.getProperty("sun.boot.class.path"));

		// get any ext jar files
		addExtDirs(paths, System.getProperty("java.ext.dirs"));

		// if we're running thick in J2EE, walk the classloader hierarchy and add paths
		// to each jar or directory that the loader consults when looking for classes
		boolean isJboss4 = false;
		if (!WebLogicHelper.isWebLogic() && !WebSphereHelper.isWebSphere()) {
			isJboss4 = isJBoss4();
		}

		// addClassLoader visits parents before the loader itself, so ancestor entries are added
		// earlier.
		addClassLoader(paths, FormulaClassPath.class.getClassLoader());


		// Joins with the platform separator and puts none after the last entry; for example
		// {a.jar, b.jar} on Unix gives "a.jar:b.jar".
		StringBuffer sb = new StringBuffer();
		Iterator itr = paths.iterator();
		while (itr.hasNext()) {
			sb.append(itr.next());
			if (itr.hasNext()) {
				sb.append(File.pathSeparatorChar);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("formula compiler classpath=" + sb);
		}
		return new ClassPath(sb.toString());
	}

	/**
	 * Adds each .jar or .zip file (extension compared case-insensitively) lying directly in each
	 * listed directory; subdirectories are not searched, and tokens that are not directories are
	 * skipped.
	 */
	private static void addExtDirs(LinkedHashSet paths, String dirs) {
		if (dirs == null) {
			return;
		}

		StringTokenizer st = new StringTokenizer(dirs, File.pathSeparator);
		while (st.hasMoreTokens()) {
			File dir = new File(st.nextToken());
			if (!dir.isDirectory()) {
				continue;
			}

			// list() returns null on an I/O error, so such directories add nothing.
			String[] files = dir.list();
			if (files == null) {
				continue;
			}

			for (int i = 0; i < files.length; i++) {
				String f = files[i].toLowerCase();
				if (f.endsWith(".jar") || f.endsWith(".zip")) {
					addPath(paths, new File(dir, files[i]).getAbsolutePath());
				}
			}
		}
	}

	private static void addClassPath(LinkedHashSet paths, String cp) {
		if (cp == null) {
			return;
		}

		// StringTokenizer skips empty tokens, so "::" or a trailing separator adds nothing.
		StringTokenizer st = new StringTokenizer(cp, File.pathSeparator);
		while (st.hasMoreTokens()) {
			addPath(paths, st.nextToken());
		}
	}

	/**
	 * Canonicalising first means two spellings of one file, such as lib/../lib/x.jar and
	 * lib/x.jar, yield a single entry; paths that don't exist are dropped, and canonicalisation
	 * errors are ignored.
	 */
	private static void addPath(LinkedHashSet paths, String path) {
		try {
			File f = new File(path);
			String s = f.getCanonicalPath();
			if (!paths.contains(s) && f.exists()) {
				paths.add(s);
			}
		} catch (IOException x) {
			// swallow
		}
	}

	/**
	 * Converting through the URI decodes escapes such as %20; if the URL is not a valid file URI,
	 * the raw path is returned instead.
	 */
	private static String toFilePath(URL url) {
		try {
			return new File(url.toURI()).getPath();
		} catch (Exception x) {
			return url.getPath();
		}
	}

	/**
	 * Recurses up to the root loader before handling this one, so a chain of loaders contributes
	 * its entries from the top down.
	 */
	private static void addClassLoader(LinkedHashSet paths, ClassLoader loader) {
		if (loader == null) {
			return;
		}

		// handle upstream loaders first
		addClassLoader(paths, loader.getParent());

        boolean recurseLoaders = true;

		// Only file: URLs become paths; other protocols are ignored.
		if (loader instanceof URLClassLoader) {
			URL[] urls = ((URLClassLoader)loader).getURLs();
			if (urls != null) {
  			    for (int i = 0; i < urls.length; i++) {
					URL url = urls[i];
					if ("file".equalsIgnoreCase(url.getProtocol())) {
						addPath(paths, toFilePath(url));
					}
				}
			}
		}
		else if (WebLogicHelper.isWebLogic() || WebSphereHelper.isWebSphere()) {
			// A loader without getClassPath makes invokeMethod return null, which addClassPath
			// ignores.
			String cp = (String)invokeMethod(loader, "getClassPath");
			addClassPath(paths, cp);
			if (WebLogicHelper.isWebLogic()) {
				addWLWarClassPaths(paths, invokeMethod(loader, "getClassFinder"));
			}
		}

		if(!WebLogicHelper.isWebLogic() && !WebSphereHelper.isWebSphere())
		{
			// Outside those two servers, isJBoss4 is consulted again for every loader in the
			// chain.
			boolean isJboss4 = isJBoss4();

			if (isJboss4 == true) {
				addClassPathFromMethods(paths, loader);

			} else {
				// Other loaders are expected to expose listLoadedResources returning a set of
				// URLs, each cut back to its jar path below.
				Set<URL> res = (Set<URL>)invokeMethod(loader, "listLoadedResources");
				URL[] urls = res.toArray(new URL[res.size()]);

				for (int j = 0; j < urls.length; j++)
				{
					URL url = urls[j];
					// url may look something like jar:file:C:/j2sdk1.4.0/jre/../lib/dt.jar!/META-INF/MANIFEST.MF
					// and we want to cut off the stuff after the jar extension
					String path = url.getPath().substring(0, url.getPath().indexOf(".jar") + 4);
					addPath(paths, path);
				}
			}
		}
	}

	/**
	 * Tries the URL-array methods, then the string classpath methods, then recurses into loaders
	 * returned by the finder methods.
	 */
	private static void addClassPathFromMethods(LinkedHashSet paths, ClassLoader loader) {
		Method m;
        Method[] all = loader.getClass().getMethods();

		// handle anything that provides classes/jars
		for (int i = 0; i < urlArrayMethods.length; i++) {
			m = getMethod(loader.getClass(), urlArrayMethods[i], URL[].class);
			if (m == null) {
				continue;
			}
			try {
				URL[] urls = (URL[])m.invoke(loader);
				for (int j = 0; j < urls.length; j++) {
					URL url = urls[j];
					if ("file".equalsIgnoreCase(url.getProtocol())) {
						addPath(paths, toFilePath(url));
					}
				}

			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			// The break sits outside the try, so only the first method found is used, even when
			// invoking it fails.
			break;

		}
		String s = null;
		for (int i = 0; i < stringMethods.length; i++) {
			m = getMethod(loader.getClass(), stringMethods[i], String.class);
			if (m == null) {
				continue;
			}
			try {
				s = (String)m.invoke(loader);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			// Turning null into an empty string records that a string method was found; an empty
			// result then sets count to 0 and turns recursion off, whereas finding no method at
			// all leaves s null and recursion on.
			if (s == null) {
				s = "";
			}
			break;
		}
		boolean recurseLoaders = true;
		if (s != null) {
		    int            count = 0;
		    StringTokenizer st    = new StringTokenizer(s, File.pathSeparator);
		    while (st.hasMoreTokens()) {
		        String p = st.nextToken();
				addPath(paths, p);
				count++;
			}

		    if (count == 0) {
		        recurseLoaders = false;
		    }
		}

		if (recurseLoaders) {
		    // find class loaders that add to the classpath
			for (int i = 0; i < all.length; i++) {
			    for (int j = 0; j < loaderMethods.length; j++) {
			        // A result that is not a ClassLoader makes the cast throw, which is caught and
			        // printed; a null result is ignored by addClassLoader.
			        if (loaderMethods[j].equals(all[i].getName())) {
					    try {
					        Object o = all[i].invoke(loader);
						    addClassLoader(paths, (ClassLoader)o);
					    }
					    catch (Exception ex) {
					        ex.printStackTrace();
				        }
					    break;
			        }
				}
			}
		}
	}

	/**
	 * Returns the public no-argument method only when its return type's name equals ret's name; a
	 * missing method yields null.
	 */
	private static Method getMethod(Class c, String name, Class ret) {
		Method m = null;
		try {
			m = c.getMethod(name);
			if (m.getReturnType().getName() != ret.getName()) {
				m = null;
			}
		}
		catch (Exception ex) {
			// do nothing
		}
		return m;
	}

	private static void addWLWarClassPaths(LinkedHashSet paths, Object o) {
		if (o == null) {
			return;
		}
		// Finders are recognised by a substring of their class name: a multi finder's private
		// finders list is walked recursively, and a war finder contributes its getWarClassPath
		// string.
		if (o.getClass().getName().indexOf("MultiClassFinder") >= 0) {
			List list = (List)getFieldValue(o, "finders");
			Iterator itr = list.iterator();
			while (itr.hasNext()) {
				addWLWarClassPaths(paths, itr.next());
			}
		}
		else if (o.getClass().getName().indexOf("WarClassFinder") >= 0) {
			String cp = (String)invokeMethod(o, "getWarClassPath");
			addClassPath(paths, cp);
		}
	}

	private static Object getFieldValue(Object o, String name) {
		try {
			// getDeclaredField searches only the object's own class, not its superclasses, and
			// setAccessible allows reading a private field.
			Field f = o.getClass().getDeclaredField(name);
			if (f == null) {
				return null;
			}
			f.setAccessible(true);
			return f.get(o);
		}
		catch (Exception x) {
			logger.error("can't get the value for field \"" + name + "\" in an object of type " + o.getClass().getName(), x);
		}
		return null;
	}

	/**
	 * Any failure returns null; it is logged as an error, except where WebSphereHelper reports its
	 * server, in which case it is logged at debug level.
	 */
	private static Object invokeMethod(Object o, String name) {
		try {
			Method m = o.getClass().getMethod(name, null);
			if (m == null) {
				return null;
			}
			return m.invoke(o, null);
		}
		catch (Exception x) {
			if (!WebSphereHelper.isWebSphere()) {
				logger.error("can't invoke method \"" + name + "\" on an object of type " + o.getClass().getName(), x);
			} else {
				logger.debug("can't invoke method \"" + name + "\" on an object of type " + o.getClass().getName(), x);
			}
		}
		return null;
	}

	/**
	 * Reads the implementation version of the org.jboss package, loading org.jboss.Main first if
	 * the package is not yet defined; it is true only for versions starting with "4.", so "4.2.3"
	 * gives true and "5.1" gives false.
	 */
	private static boolean isJBoss4(){
		boolean returnBool = false;
		String ORG_JBOSS = "org.jboss";
		Package pack = Package.getPackage(ORG_JBOSS);
		if(pack == null)
		{
			// It's possible jboss hasn't been booted yet so we'll force jboss to load.
			Class c = null;
			try {
				c = Class.forName("org.jboss.Main");
			} catch (Exception e) {
				logger.error("Could not load jboss: " + e.getMessage());
			}
			pack = Package.getPackage(ORG_JBOSS);
		}
		String version = pack.getImplementationVersion();
		if(version.startsWith("4.")){
			return true;
		}
		return returnBool;
	}
}

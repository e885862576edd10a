package com.ralnoro.solutions.formula.util;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 *  Abstraction for the classloader used by 
 *  the server which provides helper functions
 *  to access the classpath for compiling 
 */

public final class	FormulaClassLoader   
{
    /**
     * Never assigned in the shown code.
     */
    private static URLClassLoader urlClassLoader = null;
    /*
     * Supported methods to get URLs for class loader that return URL arrays
     */
    private static String urlArrayMethods[] = { "getAllURLs", "getClasspath", "getCodebase", "getDefaultCodebase" } ;

    /*
     * Supported methods to get URLs for class loader that return a String with
     * multiple URLs
     */
    private static String stringMethods[] = { "getClassPath", "getClasspath" } ;

    /*
     * Supported methods to get URLs for class loader that return a class loader
     */
    private static String loaderMethods[] = { "getClassFinder",	"getManifestFinder"	} ;

    /**
     * Filled in lazily by getClasspath on first use.
     */
    static Class urlArrayClass;
    static Class stringClass;

	
	/**
		This method returns all the entries in the CLASSPATH for compiling against all jars and zips.

			@return  String All classpaths necessary for compiling formulas
	**/
	//*******************************************************************************
	public String getAllClassPath(){
	    // A null filter includes every entry, not just jars.
	    return getCompileClassPath(null);
    }

	/**
		This method returns the classpath entries joined with File.pathSeparator. When a filter is given,
		only jar entries whose path contains the filter are included.

			@param filter  substring a jar path must contain, or null for all entries
			@return  String classpath used for compiling, or null if no entry matched
	**/
	//*******************************************************************************
	private String getCompileClassPath(String filter){

		String classpath = null;
		int index = 0;
		List classpathList = getCurrentClasspath();
		int size = classpathList.size();

		// Read the classpath and append the matching entries
		for( int i=0; i < size; i++ ){
			String jarPath = (String) classpathList.get(i);

			// With a filter, only entries ending in ".jar" whose path contains the filter are
			// kept.
			if( filter == null  ||  (jarPath.indexOf(filter) >= 0 && jarPath.endsWith(".jar")))
			{

				// Strips "file:/" (6 characters), so "file:/C:/x.jar" becomes "C:/x.jar"; where paths
				// start at "/", only "file:" goes, so "file:/x.jar" becomes "/x.jar".
				if( jarPath.indexOf("file:" + '/') == 0 )
					jarPath = jarPath.substring( File.separatorChar == '/' ? 5 : 6 );

				// The result is discarded because Strings are immutable, so the separators in
				// jarPath stay unchanged.
				jarPath.replace('/','\\');

				// Entries are joined with the platform path separator; null means nothing
				// matched.
				if( index == 0 ){
					classpath = jarPath;
				} else {
					classpath = classpath + File.pathSeparator + jarPath;
				}
				index++;
			}
		} // end for loop

		// finally return classpath
		return classpath;

	} // end of getCompileClassPath()
		
    
	   
	/**
		This method puts together all the classpaths from a class loader and parent loaders by
		walking through the class loader parents, looking at each loader's classpath, and
		putting that together with the others into one collection. <p>
		
		In addition, all jar files in any /WEB-INF/lib directory found on the path are
		added if they are missing. <p>
		
			@return List filenames that were in all the class loader classpaths
	**/
	//*******************************************************************************
	private List getCurrentClasspath () 
	{
        ArrayList urls = new ArrayList();
        Map loaders = new HashMap();
        // The map records loaders already visited, so shared parents or cycles are walked only
        // once.
        getClasspath(urls, loaders, getClass().getClassLoader());
        
        // Must run after collection because it only scans entries already in the list.
        checkWEBINFLib(urls);
                
        return urls;	
    }
	
    
   //******************************************************************************
    /*
    	This method checks that all jars in the WEB-INF/lib directory are included in the class 
    	path.
    	
    		@param list	List to which paths is added
    */
    private void checkWEBINFLib(List list) {
        // The size is taken up front so jars appended during the loop are not scanned themselves.
        int  origListSize = list.size();
      
        Map checkedPaths = new HashMap();
        for (int i = 0; i < origListSize; i++)
        {
            String classElement = (String) list.get(i);
            
            int idx = classElement.indexOf("/WEB-INF/lib/");
            if (idx < 0) idx = classElement.indexOf("\\WEB-INF\\lib\\");
            // A match at index 0 is skipped along with no match at all.
            if (idx <= 0) continue;
            // 13 is the length of "/WEB-INF/lib/", so path ends just after the separator and can
            // be joined directly with a file name.
            String path = classElement.substring(0, idx + 13);
            if (checkedPaths.get(path) != null) continue;
            File f = new File(path);
            if (f.exists() && f.isDirectory())
            {
                String pathList[] = f.list();
                // File.list() returns null on an I/O error, so that case just adds nothing.
                if (pathList != null)
                {
	                for (int pathIdx = 0;  pathIdx < pathList.length; pathIdx++)
	                {
	                    if (pathList[pathIdx].endsWith(".jar"))
	                    {
	                        String container = path + pathList[pathIdx];
	                        // contains() compares exact strings, so a "file:" URL and a plain path
	                        // to the same jar both end up in the list.
	                        if (!list.contains(container))
	                        {
	                            list.add(container);
	                        }               
	                    }
	                }
                }
            }
            // Recorded after scanning so each lib directory is listed at most once.
            checkedPaths.put(path, path);
        } // end for
    }

   //******************************************************************************
    /*
    	This method collects the classpath of a loader and of the loaders reachable from it.
    	
    	Maintains a list of results and a map of loaders so that the same loader
    	is never examined twice.
    	
    		@param list			contains paths to jars
    		@param loaders			contains loaders already examined
    		@param loader 		object to poll for classpath information where available
    */
	private void getClasspath( List list,
							   Map loaders,
	                           Object loader)
	{
		if(loader == null)
		{
			return; // reached end of ancestor chain
		}
		
		if (loaders.get(loader) != null)
		{
			return; // done this one already
		}
		loaders.put(loader, loader);
	    
	    boolean gotLoader = true;
	
	    URL urlArray[] = null;
	
	    // Look for an actual array of URLs
	    if( !( loader instanceof URLClassLoader )){
	        for ( int n = 0 ;  n < urlArrayMethods.length; n++)
	        {
                // Non-URLClassLoaders are probed by reflection for the first of these method names
                // that returns URL[]; only the first match is tried, even if invoking it fails.
                Method m = getMethod(loader.getClass(), urlArrayMethods[n], (urlArrayClass == null) ? urlArrayClass = classForName("[Ljava.net.URL;") : urlArrayClass);
                if (m != null)
                {
                    try {
                        Object rv = m.invoke(loader);
                        urlArray = (URL[]) rv;
	                }
	                catch (Exception exc)
	                {
	                    exc.printStackTrace();
	                }
                    break;
                }
	        }
	    } else {
	        URLClassLoader urlLoader = (URLClassLoader) loader;
	        urlArray = urlLoader.getURLs();		
	    }
	        
	    if (urlArray != null) {
	        
	        // Process the list of URLs found
	        for (int n = 0; n < urlArray.length; n++) {
	
	            // URL.toString() keeps the "file:" prefix, which getCompileClassPath strips later.
	            String fname = urlArray[n].toString();
	            if (list.contains(fname))
	            {
	                continue; // seen it
	            }
	            list.add(fname);
	        }
	
	    } else {

	        // No URL array found; ask the loader for a path-separated classpath string
	        String classPath = null;
	        for ( int n = 0 ;  n < stringMethods.length; n++)
	        {
                // Fallback used only when no URL array was found; the first matching
                // String-returning method wins, and a null result becomes an empty string.
                Method m = getMethod(loader.getClass(), stringMethods[n], (stringClass == null) ? stringClass = classForName("java.lang.String") : stringClass);
                if (m != null)
                {
	                try {
 	                    Object rv = m.invoke(loader);
	                    classPath = (String) rv;
	                }
	                catch (Exception exc)
	                {
	                    exc.printStackTrace();
	                }
	                if (classPath == null)
	                {
	                    classPath = "";
	                }
                    break;
                }
	        }
	        
	        // If there is a claspath from which to process.
	        if (classPath != null)
	        {
	            int cnt = 0;
	            // Splits on the platform path separator (';' on Windows, ':' elsewhere).
	            StringTokenizer st = new StringTokenizer(classPath, File.pathSeparator);
	
	            while (st.hasMoreTokens()) {
			        String classPathEntry = st.nextToken();
			        if (!list.contains(classPathEntry))
			        {
			            list.add(classPathEntry);
			        }
			        cnt++;
			    }
			    // An empty classpath string stops the walk into finder loaders, but the parent
			    // chain is still followed below.
			    if (cnt == 0)
			    {
			        // note that we've seen this loader, but don't process it
			        gotLoader = false;
			    }
			}
	    }
	    
	    // Loader yielded a usable classpath -- so look for further loaders
	    if (gotLoader)
	    {
		    // Process loaders returned by the supported loader methods as well.
		    Method[] methods = loader.getClass().getMethods();
		
		    for (int i= 0; i < methods.length; i++)
		    {
		        int n = 0;
		        while (n < loaderMethods.length)
		        {
		            // Any public no-argument method named like a finder method is invoked and its
		            // result treated as another loader; getMethods() also throws for methods that
		            // need arguments.
		            if (loaderMethods[n].equals(methods[i].getName()))
		            {
		                try {
		                    getClasspath( list, loaders, methods[i].invoke(loader));  // RECURSIVE SUB-CALL
		                }
				        catch (Exception exc)
				        {
				            exc.printStackTrace();
				        }
				        break;
		            }
		            n++;
		        }
		    }
		}
	
	    // The parent is walked even when gotLoader is false; non-ClassLoader finder objects have
	    // no parent.
	    if (loader instanceof ClassLoader)
	    {
		    // Recursive loop to process the rest of the loader hierarchy
		    getClasspath( list, loaders, ((ClassLoader)loader).getParent());
	    }
	}
    
   //******************************************************************************
    /*
    	Utility method used by getClasspath to find a named public no-argument method on a class.
    	
    		@param Class		class to poll
    		@param String 		name of method to find
    		@param Class		class of returned value
    	
    		@return Method selected method, or null if none matches
    */
	
    private Method getMethod(Class aClass, String methodName, Class returnType)
    {
        Method m = null;
        
        try {
            // Only public no-argument methods are found; any lookup failure yields null.
            m = aClass.getMethod(methodName);
            // Compares names with != rather than equals, which works only because class names are
            // interned strings.
            if (m.getReturnType().getName() != returnType.getName())
            {
                m = null;
            }
        }
        catch (Exception exc)
        {
            m = null;
        }
        return m;
    }

	   //******************************************************************************
    /*
    	This method is the equivalent to Class.forName() but pushes the ClassNotFoundException
    	to a NoClassDefFoundError avoiding the checked exception.
    	
    		@param className	name of class to be found
    		@return Class 		return class object
    */
    
    static Class classForName(String className)
    {
        Class theClass = null;
        try {
            theClass = Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // Turns the checked exception into an Error so the lazy field initialisers can call it
            // inline.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
        
        return theClass;
    }

    
} // end of class FormulaClassLoader

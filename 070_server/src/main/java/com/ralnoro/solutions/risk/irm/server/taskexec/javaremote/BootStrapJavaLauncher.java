package com.ralnoro.solutions.risk.irm.server.taskexec.javaremote;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Bootstrap class for launching Java nodes in Remote Java. This class is
 * responsible for setting up a list of jars that should be on the classpath
 * for the remote JVM, and then it uses those jars to launch a real java node.
 */
public class BootStrapJavaLauncher 
{

	// -------------- CONSTANTS --------------------------------	
	private static final String PRINT_MESSAGES_PROP = "com.ralnoro.solutions.risk.irm.server.taskexec.javaremote."
		    														+ "printmessages";    
	
	private static final String LOADER_MAP_CLASS    = "com.ralnoro.solutions.risk.irm.server.taskexec.javaremote."
																	+ "LoaderMap";
	
	private static final String LAUNCHER_CLASS      = "com.ralnoro.solutions.risk.irm.server.taskexec.javaremote."
																	+ "JavaLauncher";
	
	// ---------------- FIELDS ------------------------------------------------------------------	
	/** Just in case the launcher doesn't get loaded correctly we may want to store off exceptions
	 just in case someone calls in here.  Definitely don't wrap this, just let it be called to avold
	 confusion with classloaders and so on */
	private Throwable _throwable     			= null;
	
	/** Determines whether or not this class should print helpful messages to stderr */
	private static Boolean _printMessages       	= null;
	
	/** Controls access to print messages setting */
	private static Object  _printMessagesLock    	= new Object();
	
	/** Controls access when calling into the launcher to insure we have only 1 */
	private Object 		_launcherLock           = new Object();
	
	/** The launcher instance */
	private Object         _javaLauncher           = null;
	/** The instance of the real launcher class loaded into the federated area specific classloader */
	private Class<BootStrapJavaLauncher> _reloadedLauncherClass  = null;
	/** The specific classloader we use to load the real version of our launcher class */
	private ClassLoader    _theFALoader         	= null;

	/** Our search paths (FA ID, FA root, Read Only) in the order specified on input */
	private List<Object[]> _searchRoots             = null;
	
	// ----------------STATIC METHODS (helpers) ------------------------------
	/** 
	 * If 'y', 't', 'yes', or 'true' (ignore case) is set for property 
	 * 'com.ralnoro.solutions.risk.irm.server.taskexec.javaremote.printmessages'
	 * (WITHOUT ANY QUOTES) then this method will return true.
	 * 
	 * Mostly for debug, helps print stuff to standard error, but should tpyically be off b/c it causes problems
	 * for Java nodes that return data through standard out/err
	 */
	private static boolean isPrintMessageOn() 
	{
		// Double-checked lazy init; the field is not volatile, so a thread may read it before it
		// is fully published, though a Boolean reference is written in one step.
		if(_printMessages == null)
		{
			synchronized(_printMessagesLock)
		    	{
				if(_printMessages == null)
					{
						String temp = System.getProperty(PRINT_MESSAGES_PROP);				
						if(temp == null)
							{
								_printMessages = new Boolean(false);
							}
						else if(temp.equalsIgnoreCase("y") || temp.equalsIgnoreCase("yes") 		// NOSONAR you have to do this
							 || temp.equalsIgnoreCase("t")  || temp.equalsIgnoreCase("true"))	// NOSONAR you have to do this
							{
								_printMessages = new Boolean(true);
							}
						else
							{
								_printMessages = new Boolean(false);
							}
					}
		    	}
		}
	    
		// Unboxes the cached Boolean; it is set only once per JVM, so later changes to the
		// property are ignored.
		return _printMessages; // NOSONAR you have to do this
	}
 
	
	// ------------ INSTANCE METHODS -------------------------------------
	/**
	 * The Function Architect loads all classes with a custom classloader.  As a result,
	 * whenever this class is loaded by a different classloader it essentially becomes
	 * a different class altogether, even though the class name is the same.  In order to
	 * have correct access into the new loader we need to create a new instance of *our*
	 * class using the classloader we have set up with the correct federated area ids.
	 */
	@SuppressWarnings("unchecked")
    private Class<BootStrapJavaLauncher> reloadClass() throws Throwable
	{
	    Class<BootStrapJavaLauncher> out = (Class<BootStrapJavaLauncher>)this.getClass();
	    
	    if(isPrintMessageOn())
	    	{
	    		System.err.println("Loading class '" + this.getClass().getCanonicalName()
	    						 + "' into loader '" + _theFALoader.toString() + "' "
	    						 + "who has parent '" + _theFALoader.getParent().toString() + "'.");
	    	}
	    
	    // Loads the same class name through the federated area loader; if that loader delegates to
	    // its parent first, the result is the same class as this one.
	    out = (Class<BootStrapJavaLauncher>)_theFALoader.loadClass(this.getClass().getCanonicalName());
		  
		return out;
	}
	
	
	
	/**
	 * Adds the classpath for this classloader.  The classloader must be a URLClassLoader (which
	 * they generall are).  This uses reflection, but whatever.
	 */
	private void addPaths(final String[] paths, final URLClassLoader classLoader) throws Exception 
	{
		final Class<URLClassLoader> urlClass = URLClassLoader.class;
		// addURL is protected in URLClassLoader, so reflection and setAccessible are needed; on
		// newer JVMs with strong encapsulation, setAccessible may be refused.
		final Method method = urlClass.getDeclaredMethod("addURL", URL.class);
		method.setAccessible(true);
		for(int ndx = 0; ndx < paths.length; ndx++)
	    	{
	    		if(isPrintMessageOn()) {System.err.println("Adding '" + paths[ndx] +" to '" + classLoader.getClass().toString() + "'.");}
	    		// The path is resolved against the working directory if relative; a folder that
	    		// does not exist is still added.
	    		method.invoke(classLoader, new File(paths[ndx]).toURI().toURL());
	    	}
		
		return;
	}
	

	/**
	 * Creates our instance of a LoaderMap, then calls the 'getLoader' method on this class to create the loader and/or get it
	 * from the loader map.  Note that we do *NOT* cast the result of 'getLoader' to a LoaderMap, this will
	 * cause it to be loaded incorrectly, because the classloader that creates it will have the wrong
	 * search paths.
	 */
	private ClassLoader getLoader(final String platformJavaRoot, final String federatedId, final String[] faIds, 
                                final String[] faRoots, final double[] readOnly)
	{
		ClassLoader out = null;
		if(isPrintMessageOn()) 
			{
				System.err.println("Getting loader for ID='" + federatedId + "'.");
			}
		// convert the boolean array flags
		boolean[] isFaReadOnly = new boolean[readOnly.length];
		for(int i = 0; i < readOnly.length; i++)
			{
				// Only exactly 1.0 counts as read-only; any other value, including 0.5 or 2.0, is
				// read-write.
				isFaReadOnly[i] = readOnly[i] == 1.0;
			}
				
		try 
			{
			    // should be loaded by app class loader or TKJava classloader
			    Class<?> loaderClass   = Class.forName(LOADER_MAP_CLASS);
				Method   getLoaderMeth = loaderClass.getMethod("getLoader", new Class[] {String.class,           // NOSONAR this is fugly
					                                                                   String.class, 
					                                                                   String[].class, 
					                                                                   String[].class, 
					                                                                   boolean[].class});
				
				// The result is cast only to ClassLoader, never to LoaderMap, so the class is
				// never linked through this class's loader.
				out = (ClassLoader)getLoaderMeth.invoke(null,new Object[] { platformJavaRoot, federatedId, faIds, faRoots, isFaReadOnly });		
			} 
		catch(Exception e) 
			{
				// On failure this returns null, and the exception is kept in '_throwable' for
				// hasLauncherException and the exception getters.
				e.printStackTrace();
				_throwable = e;	
			}
											
		return out;
	}
    
    
    /**
     * Calls 'newInstance' on the real launcher class and returns the result.  This should be called
     * only AFTER the federated area path is set up in the classloader.  This insures that all of the
     * code is called using a consistent environment.
     */
    private Object getRealLauncher()
    {
    		// Fast path without the lock; two threads can both get past it before either assigns,
    		// and the second still sees null inside the lock, so more than one instance can be
    		// created.
    		if(_javaLauncher != null)
    			{
    				return _javaLauncher;
    			}
    	
    		try
	    	{
	    		synchronized(_launcherLock)
    			{
	    			if(isPrintMessageOn())
			    		{
	    					System.err.println("Creating instance of launcher class using loader '" + _theFALoader.toString() + "'.");
			    		}
	    			
	    					// We tried doing this creation using a method then 'casting' to JavaLauncher, but the
	    					// whole point of this so to have classes loaded using the MPP loader, and
	    					// loadClass does a reflective cast to Class<JavaLauncher> on the way out of the call
	    					// so we need to do it this way to avoid linkage errors.
					Class<?> launcherClass = _theFALoader.loadClass(LAUNCHER_CLASS);
					
					if(isPrintMessageOn())
						{
							System.err.println("The launcher class loader is '" + launcherClass.getClassLoader().toString() + "' "
											 + "with parent '" + launcherClass.getClassLoader().getParent().toString() + "'.");
						}
				
			    	// newInstance needs a public no-argument constructor on the launcher class;
			    	// any failure is rethrown wrapped as a RuntimeException, not stored.
			    	_javaLauncher = launcherClass.newInstance(); // creates the JavaLauncher in the federated area classloader	    	
    			}
	    	}
    	catch(Exception e)
	    	{
    			RuntimeException re = new RuntimeException(e);
    			re.printStackTrace();
	    		throw re;	    		
	    	}
    	    	    	
    		return _javaLauncher;
    }
	
	/**
	 * Calls the named instance method on the launcher instance 
	 */
	private Object callMethodOnRealLauncher(final String methodName, final @SuppressWarnings("rawtypes") Class[] types, final Object[] args)
	{
		Object result = null; 		
				
		Object launcherInstance = getRealLauncher();
		try
	    	{
	    		if(isPrintMessageOn())
	    			{
						System.err.println("Calling method '" + methodName + "' on launcher instance '" + launcherInstance.toString() + "' " 
										 + "which has class loader '" + launcherInstance.getClass().getClassLoader().toString() + "' "
										 + "and parent '" + launcherInstance.getClass().getClassLoader().getParent().toString() +"'.");
						if(args != null && args.length > 0)
							{
								for(int i = 0; i < args.length; i++)
									{
										// Calls toString on every argument, so a null argument
										// throws here when messages are on; the catch below then
										// stores that exception.
										System.err.println("  Method '" + methodName + "' has argument '" + args[i].toString() + "'.");
									}
							}
						else
							{
								System.err.println("  Method '" + methodName + "' has no arguments");
							}
	    			}
	    		
	    		// getMethod needs an exact public signature; primitive double parameters have to
	    		// be declared as double.class, not Double.class.
	    		Method method = launcherInstance.getClass().getMethod(methodName,types);	  			    		
	    		// Primitive parameters are passed boxed; reflection unboxes the Double arguments
	    		// to match the double.class types.
	    		result = method.invoke(launcherInstance,args);
	    	}
    	catch(Throwable e)
	    {
    			// Any failure, including one thrown by the target method, is stored in
    			// '_throwable' and null is returned, so the public methods built on this never
    			// throw.
    			System.err.println("Encountered exception '" + e.getMessage() + "' calling real method!");
	    		e.printStackTrace();
	    		_throwable = e;
	    }
				
	   return result;
	}
    
    /**
     * Sets a property on our Java task.
     */
	public void setProperty(final String propName, final String propValue) 
		{
			callMethodOnRealLauncher("setProperty",new Class[] {String.class, String.class}, new Object[]{propName,propValue});		
		}
	
	/**
	 * Calls 'loadJavaTask' on the real launcher.
	 */
	public void loadJavaTask() throws Throwable
	{
        callMethodOnRealLauncher("loadJavaTask",new Class[]{}, new Object[]{});
	}
	    
    public void setId(final String id)
    	{
    		callMethodOnRealLauncher("setId",new Class[] {String.class}, new Object[] {id});
    	}
    
    public void setJavaName(final String isJavaName)
    	{
    		callMethodOnRealLauncher("setJavaName", new Class[]{String.class}, new Object[]{isJavaName});		
    	}
    
    public void setFederatedId(final String isFederatedAreaId)
	    {
		callMethodOnRealLauncher("setFederatedId", new Class[]{String.class}, new Object[]{isFederatedAreaId});		
	    }
	    
    public void setLogFile(final String isLogFile)
		{
			callMethodOnRealLauncher("setLogFile", new Class[]{String.class}, new Object[]{isLogFile});		
		}
    
	public void addInput(final String isPlaceholder, final String isDataSetName, final double isCollectionIn, final double isPartitionIn)
	    {
        callMethodOnRealLauncher("addInput", new Class[]{String.class, String.class, double.class, double.class}, 
								 new Object[]{isPlaceholder, isDataSetName, new Double(isCollectionIn), new Double(isPartitionIn)});		    	
	    }
	    
	    
	public void addOutput(final String isPlaceholder, final String isDataSetName, final double isCollectionIn, final double isPartitionIn)
		{
		callMethodOnRealLauncher("addOutput", new Class[]{String.class, String.class, double.class, double.class}, 
								 new Object[]{isPlaceholder, isDataSetName, new Double(isCollectionIn), new Double(isPartitionIn)});		    	
		}
	    
	    
	    public void addLibnameStatement(final String isLibnameStatement)
		    {
	    	callMethodOnRealLauncher("addLibnameStatement", new Class[]{String.class}, new Object[]{isLibnameStatement});		    		    
		    }
	    
	    
	    public void addRank(final String isRank)
		    {
	    	callMethodOnRealLauncher("addRank", new Class[]{String.class}, new Object[]{isRank});		    		    		    
		    }
	    
	    
	    public void addCardinalityTable(final String isCardinalityTable)
		    {
	    	callMethodOnRealLauncher("addCardinalityTable", new Class[]{String.class}, new Object[]{isCardinalityTable});		    		    		    		    
		    }
	    
	    
	    public void addInjectedTaskProperty(final String isPropertyKey, final String isPropertyValue)
		    {
	    	callMethodOnRealLauncher("addInjectedTaskProperty", new Class[]{String.class, String.class}, new Object[]{isPropertyKey, isPropertyValue});		    		    		    		    
		    }
	    
	    
	    public void execute() throws Throwable
		    {
	    	callMethodOnRealLauncher("execute", new Class[]{}, new Object[]{});		    		    		    		    	    	
		    }
	    
	    /**
	     * An error stored in this class takes priority; only when there is none is the launcher
	     * itself asked.
	     */
	    public boolean hasException()
		    {
	    		if(_throwable != null)
	    			{
	    				return true;
	    			}
	    		
			// This unboxes the Boolean; if the reflective call failed and returned null, this
			// throws NullPointerException.
			Boolean out = (Boolean)callMethodOnRealLauncher("hasException", new Class[]{}, new Object[]{});
			
			return out;
		    }
	    
	    // The ONLY method that should be called if we have a failure on 'setupLoader'.
	    public boolean hasLauncherException() 
	    	{
	    		if(_throwable != null)
	    			{
	    				return true;
	    			}
	    		
	    		return false;
	    	}
	    
	    public String getExceptionClassName()
		    {
	    		if(_throwable != null)
	    			{
	    				return _throwable.getClass().getCanonicalName();
	    			}
			String out = (String)callMethodOnRealLauncher("getExceptionClassName", new Class[]{}, new Object[]{});
			
			return out;
		    }
	    
	    public String getExceptionMessage()
		    {
	    		if(_throwable != null)
	    			{
	    				return _throwable.getMessage();
	    			}

			String out = (String)callMethodOnRealLauncher("getExceptionMessage", new Class[]{}, new Object[]{});
			
			return out;
		    }
	    
	    public String getCauseClassName()
		    {
	    		if(_throwable != null)
	    			{
	    				// Null when the stored throwable has no cause; it never falls back to
	    				// asking the launcher.
	    				String out = (_throwable.getCause() == null ? null : _throwable.getCause().getClass().getCanonicalName());
	    				return out;
	    			}

	    		String out = (String)callMethodOnRealLauncher("getCauseClassName", new Class[]{}, new Object[]{});
			
			return out;
		    }
	    	    
	    
	    public void addJavaRoots(String platformRepository, final String federatedId, final String[] faIds, 
										final String[] faRoots, final double[] readOnly)
	    	{
	    		// strip out any spaces, some input parms from SAS may be trimmed
		    platformRepository      		= getSASValue(platformRepository, true);
		    String maxFederatedAreaId = getSASValue(federatedId, true);
		    
		    // The checks run on the trimmed values, so all-blank strings count as missing.
		    if(maxFederatedAreaId == null || platformRepository == null ||
		    	 faIds == null || faIds.length <= 0                   ||
		    	 faRoots == null || faRoots.length <= 0               ||
		    	 readOnly == null || readOnly.length <= 0)
		   	{
		    		_throwable = new IllegalArgumentException("One or more arguments to 'setupLoader' were null or empty!");
		    		_throwable.printStackTrace();

		    		return;
		   	}
		    
		    // read only flags are passed in from SAS as doubles, so convert them here
		    boolean[] readOnlyRoots = new boolean[readOnly.length];
		    for(int i = 0; i < readOnly.length; i++)
			    {
		    			readOnlyRoots[i] = readOnly[i] == 1.0;
			    }
		    
		    // PRE: All arrays non-null and have at least one element
		    for(int i = 0; i < faRoots.length; i++)
				{
		    			String faId   = getSASValue(faIds[i], true);
		    			String faRoot = getSASValue(faRoots[i], true);
		    
		    			if(faId == null || faRoot == null)
		    				{
		    					_throwable = new RuntimeException("Federated id or root was null or empty for index=" + i);
		    					_throwable.printStackTrace();
		    			
		    					return;
		    				}
		 
		    			// Only add the classpaths of FAs created before or including the FA id of this model.
		    			// This way, if an FA is created by a consumer we aren't linking against any of those
		    			// JAR files in the provider FA.
		    			if(faId.compareTo(maxFederatedAreaId) > 0)
		    				{
		    					if(isPrintMessageOn())
		    						{
		    							System.err.println("Skipping federated area id '" + faId + "' because it is greater "
		    											 + "than '" + maxFederatedAreaId + "'.");
		    						}
		    					
		    					continue;
		    				}
		    				
		    			// The root is joined with a forward slash, so the result is the same on
		    			// every platform.
		    			String javaRoot = faRoot + "/source/java";
		    			if(isPrintMessageOn())
			    			{
		    					System.err.println("Adding java root '" + javaRoot + "'.");
			    			}
		    			
		    			// Every root within the range is added as a java root; only roots whose
		    			// flag is not 1.0 are also added as non-read-only.
		    			callMethodOnRealLauncher("addJavaRoot", new Class<?>[]{String.class}, new Object[]{javaRoot});
		    				
		    			// R/O model federated areas are NOT added to the list of non-R/O roots
		    			if(!readOnlyRoots[i])
		    				{
		    					addNonReadOnlyJavaRoot(javaRoot);
		    				}		    			
		    		}	    				    
		    
		    return;
	    	    	    	    
	    	}
	    
	    /** Tells the launcher that this FA contains classes that can be unloaded / reloaded */
	    private void addNonReadOnlyJavaRoot(final String java_root)
	    	{
	    		callMethodOnRealLauncher("addNonReadOnlyJavaRoot", new Class<?>[]{String.class}, new Object[]{java_root});	    		
	    	}
	    
	    public void setLogLevel(final String isDebugString)
		    {
	    		callMethodOnRealLauncher("setLogLevel", new Class[]{String.class}, new Object[]{isDebugString});		    		    		    
		    }
	    
	    public void addInputDataState(final String isInputName, final String isDataState)
		    {
	    		callMethodOnRealLauncher("addInputDataState", new Class[]{String.class,String.class}, new Object[]{isInputName, isDataState});		    		    		    
		    }
	    
	    
	    public void addOutputDataState(final String isOutputName, final String isDataState)
		    {
	    		callMethodOnRealLauncher("addOutputDataState", new Class[]{String.class,String.class}, new Object[]{isOutputName, isDataState});		    		    		    
		    }
	    
	    /**
		 * Takes the input string which has been returned from Sas and 
		 * trims leading and trailing whitespace characters.  If the input is null,
		 * empty or contains only whitespace characters will return either null or ""
		 * depending on boolean flag.
		 * 
		 * Handles:
		 *    ""
		 *    null
		 *    " a space"
		 *    "  "
		 *    "a"
		 *    " a"
		 *    "a "
		 *    " abcd "
		 *    
		 * @param  returnNull - if the trimmed string is an empty string will return null if true, otherwise will return ""
		 */ 
		private String getSASValue(final String in, boolean returnNull)
		{
			if(in == null) return returnNull ? null : "";
				
			String out = in.trim();
			// The second trim does nothing, since out is already trimmed; a string of only spaces
			// becomes null or "" depending on the flag.
			out = out.length() <= 0 ? (returnNull ? null : "") : out.trim();
		
			return out;
		}
	    
	    /** 
	     * Saves search roots, these have to be added one at a time b/c of the way the launcher macro is 
	     * written (calling macros have limits on the number of elements in the arrays we can pass in).
	     * This method will first gather all input values (array and scalar), make sure that they are not
	     * null or empty, then will add the arrays to the previous arrays that were already oassed in.
	     * In order to add new search roots the scalar federated id must be passed in, so we can pass in
	     * search roots only if they are <= the scalar (which comes from Sas, maxFederatedAreaId).
	     * 
	     * If there are any problems with inputs we will set our throwable object and return
	     */
	    public void addSearchFederatedAreas(final String maxFederatedAreaId, final String[] faIds, 
	    													final String[] faRoots, final double[] readOnly)
	    	{
	   		try
	   			{
	    		// Once an error is stored, later batches are ignored until clearException is
	    		// called.
	    		if(_throwable != null)
		    		{
		    			System.err.println("Previous throwable error '" + _throwable.getMessage() + "' returning from 'addSearchFederatedAreas'");
		    			return;
		    		}
	    		
	    		// maxFederatedAreaId is compared as given here, without trimming, unlike the ids
	    		// in faIds.
	    		if(maxFederatedAreaId == null || faIds == null || faIds.length <= 0 ||
	    		     faRoots == null || faRoots.length <= 0         ||
	    		     readOnly == null || readOnly.length <= 0)
	    			{
	    				_throwable = new IllegalArgumentException("One or more inputs to 'addSearchFederatedAreas' were null or empty!");
	    				_throwable.printStackTrace();
	    				
	    				return;
	    			}
	    		
	    		if(_searchRoots == null)
		    		{
	    				// Each entry is {id, root, Double readOnly}; the other methods read index
	    				// 0 as the id and index 1 as the root.
	    				_searchRoots = new ArrayList<Object[]>();	// must be an array b/c it will have polymorphism		    	
		    		}

	    		// Loops over faIds.length; if faRoots or readOnly is shorter, the index fails, and
	    		// the catch below stores the error.
	    		for(int i = 0; i < faIds.length; i++)
		    		{
	    				String id = getSASValue(faIds[i],true);
	    				String faRoot = getSASValue(faRoots[i],true);	    			
		    	
	    				if(id == null || faRoot == null)
	    					{
	    						_throwable = new IllegalArgumentException("Either id or root were null or empty for index=" + i);
	    						_throwable.printStackTrace();
	    			
	    						return;
	    					}
		    			
	    				// Same lexical string comparison as in addJavaRoots; ids above the maximum
	    				// are skipped without error.
	    				if(id.compareTo(maxFederatedAreaId) > 0)
	    					{
	    						if(isPrintMessageOn())
	    							{
	    								System.err.println("Skipping classpath for federated ID '" + id + "' "
	    												 + "because it is greater than id '" + maxFederatedAreaId + "')");
	    							}
	    					}
	    				else
	    					{
	    						// add the next element to the array
	    						_searchRoots.add(new Object[] {id, faRoot, new Double(readOnly[i])});
	    					}
		    		}
	    			}
	    		catch(Throwable t)
	    			{
	    				_throwable = t;
	    				System.err.println("Encountered exception '" + t.getMessage() + "' adding search areas!");
	    				_throwable.printStackTrace();
	    			}
	    		
	    		return;	    		
	    	}
	    
	    /** 
	     * Gets classpaths in input roots
	     * PRE: All input objects are of type [String,String,Double] or [String,String] for contents
	     */
	    private URL[] getClasspaths(final List<Object[]> roots)
	    	{
	    		URL[] out = new URL[0];	    	 
	    		if(_throwable != null)
	    			{
	    				System.err.println("Previous throwable error '" + _throwable.getMessage() + "' returning from 'getClasspaths'");
	    				return out;
	    			}
	    		
	    		List<URL> allUrls = new ArrayList<URL>();
	    		if(isPrintMessageOn())
		    		{
	    				System.err.println("Getting classpaths for " + roots.size() + " java roots.");
		    		}
		    
	    		try
	    			{    			
	    				// Bin comes before lib for each root, and roots keep their order, so
	    				// earlier roots win when class names clash.
	    				for (Object[] curIdAndRoot : roots)
	    					{
	    						String curRoot = curIdAndRoot[1].toString();
    						
	    						// add classpaths here - this is 100% up to individual Java developers
	    						// so we will add folders / jars that are standard (/bin, /lib) and by
	    						// default ignore other folders (like 'classes')
		    		
	    						// find bin folder
	    						File binFolder = new File(curRoot + File.separator + "source" + File.separator + "java" + 
	    															                         File.separator + "bin");	
	    						if(binFolder.isDirectory() && binFolder.canRead())
	    							{
	    								if(isPrintMessageOn())
			    							{
	    											System.err.println("Adding bin folder '" + binFolder.getAbsolutePath() + "'.");
			    							}
	    								allUrls.add(binFolder.toURI().toURL());
	    							}
	    						else if(isPrintMessageOn())
	    							{
	    								System.err.println("Invalid search root bin folder '" + binFolder.getAbsolutePath() + "', folder will not be searched!");
	    							}
		    			
	    						// find lib folder for individual java jars
	    						File libFolder = new File(curRoot + File.separator + "source" + File.separator + "java" + 
	    						                                                         File.separator + "lib");
	    						if(libFolder.isDirectory() && libFolder.canRead())
					    			{
					    				// Everything in lib is added, including non-jar files and
					    				// subfolders; listFiles returns null on an I/O error.
					    				File[] allFiles = libFolder.listFiles();
					    				if(allFiles != null && allFiles.length > 0)
				    						{
				    							if(isPrintMessageOn())
							    					{
				    									System.err.println("Adding " + allFiles.length + " files from '" + libFolder.getAbsolutePath() + "'.");
							    					}
					    						for(int iFile = 0; iFile < allFiles.length; iFile++)
					    							{
					    								allUrls.add(allFiles[iFile].toURI().toURL());					    								
					    							}				    							
				    						}
					    				else if(isPrintMessageOn())
				    						{
				    							System.err.println("No jars found in search root lib folder '" + libFolder.getAbsolutePath() + "'!");
				    						}
					    			}
	    						else if(isPrintMessageOn())
	    							{
	    								System.err.println("Invalid search root lib folder '" + libFolder.getAbsolutePath() + "', folder will not be searched!");	    							
	    							}
	    					}
	    			}
	    		catch(Exception e)
	    			{
	    				_throwable = e;
	    				e.printStackTrace();	    		
	    				
					// return the empty array
					return out;
	    			}
	    		
	    		// Return saved urls
	    		out = allUrls.toArray(new URL[allUrls.size()]);    	
	    		
	    		return out;
	    	}
	    
	    
	    /**
	     * Searches all FA search roots looking for the java source file for the input class.  
	     * Returns the FA ID for the first match, returns null if no match
	     */
	    private String findJavaSourceFileFederatedAreaId(final String className)
	    	{
	    		String out = null;
	    		
	    		if(_throwable != null)
	    			{
	    				System.err.println("Previous throwable error '" + _throwable.getMessage() + "' returning from 'findJavaSourceFileFederatedAreaId'");
	    				return out;
	    			}
	    		
		    if(className == null)
		    	{
			    	_throwable = new IllegalArgumentException("Class name cannot be null!");
			    	_throwable.printStackTrace();
			    		
			    	return out;
		    	}
		    
		    if(_searchRoots == null)
		    	{
			    	_throwable = new IllegalArgumentException("No search roots defined for class '" + className + "'.");
			    	_throwable.printStackTrace();
			    		
			    	return out;
		    	}
		    
    			if(isPrintMessageOn())
    				{
    					System.err.println("Looking for java source file for class '" + className + "' in " + _searchRoots.size() + " search federated areas.");
    				}
    		
    			// For example, "a.b.C" becomes "a/b/C.java", looked for under
    			// <root>/source/java/nodes/.
    			String resourceName = className.replace('.','/');
	    		resourceName += ".java";
	    		
	      // contains id and root
	      for (Object[] curIdAndRoot : _searchRoots)
						{
							String curId   = curIdAndRoot[0].toString();
							String curRoot = curIdAndRoot[1].toString();			
				
							// Only the nodes subfolder is searched, and the first root in list
							// order that has the file wins.
							File check = new File(curRoot + "/source/java/nodes/" + resourceName);
							if(check.exists())
								{			
									if(isPrintMessageOn())
										{
											System.err.println("Found source file: '" + check.getAbsolutePath() + "' in FA id='" + curId + "'.");
										}
								
									out = curId;
								
									break;
								}
						}	    
	    		
	    		return out;
	    	}
	    
	    /**
	     * Replaces all instances of 'oldChar' in 'in' with 'newChar', returns the updated string
	     */
	    private String replaceAllChars(final String in, final char oldChar, final char newChar)
		    {
	    		if(in == null)
	    			{
	    				return in;
	    			}
	    		StringBuffer buf = new StringBuffer(in);
	    		
	    		// A null input is returned unchanged; for example, "C:\x\y" becomes "C:/x/y".
	    		for(int i = 0; i < buf.length(); i++)
		    		{
	    				if(buf.charAt(i) == oldChar)
	    					{
	    						buf.setCharAt(i, newChar);
	    					}
		    		}
	    		
	    		return buf.toString();
		    }
	    
	    
	    /** 
	     * Gets the FA id associated with the named class.  Note that when we pass class names through
	     * a Sas boundary forward slashes are converted to backslashes.  Note that this method will 
	     * return the java source file FA ID, if called for a class contained in a JAR file then
	     * we will compare the java source file ID with the class FA ID and return the latter if it
	     * is > than the former, returns the former otherwise
	     */
	    public String getClassFederatedAreaId(final String className)
	    	{
	    		String out = null;
	    		try
	    			{    		
	    				if(_throwable != null)
	    					{
	    						System.err.println("Previous throwable error '" + _throwable.getMessage() + "' returning from 'getClassFederatedAreaId'");
	    						return "";
	    					}
	    		
	    				if(className == null)
	    					{
	    						_throwable = new IllegalArgumentException("Class name cannot be null!");
	    						_throwable.printStackTrace();
	    		
	    						return "";
	    					}
	    		
	    				if(_searchRoots == null)
	    					{
	    						_throwable = new IllegalArgumentException("No search roots defined for class '" + className + "'.");
	    						_throwable.printStackTrace();
	    		
	    						return "";
	    					}
	    		
	    				if(isPrintMessageOn())
		    				{
	    		    	System.err.println("Looking for '" + className + "' in " + _searchRoots.size() + " search federated areas.");
		    				}
		    		
	    				URLClassLoader searchLoader = null;
	    				// This is looked up before the class loader runs, so it is available in
	    				// every pass below; null means no source file was found.
	    				String sourceId = findJavaSourceFileFederatedAreaId(className);
		    		
	    				try
	    					{
	    						// PASS #1
	    						ClassLoader parent = getParentClassLoader(BootStrapJavaLauncher.class);		    	   
	    		    	
	    						URL[] allPaths = getClasspaths(_searchRoots);	
	    		    	
	    						if(isPrintMessageOn())
	    							{
	    								System.err.println("Creating search class loader for '" + className + "' with " + _searchRoots.size() + " search federated areas.");
	    							}
	    				    							
	    						// create our new loader
	    						searchLoader = new URLClassLoader(allPaths,parent);
		    		
	    						// Next, try to load the class
	    						if(isPrintMessageOn())
		    						{
	    									System.err.println("Search class loader 'is " + searchLoader.toString() + "' "
	    																									+ "with parent '" + searchLoader.getParent().toString() + "'.");
	    					
		    							}
		    					
	    						Class<?> theClass = null;		    		
	    						// Parent-first delegation means a class visible to the parent
	    						// loader is found there, and getResource below may then return a
	    						// URL outside every root.
	    						theClass = searchLoader.loadClass(className);
		    		
	    						String resourceName = theClass.getCanonicalName().replace('.','/');
	    						resourceName += ".class";
		    		
	    						// check for the located resource
	    						URL url = searchLoader.getResource(resourceName);
	    						if(url == null)
	    							{
	    								if(isPrintMessageOn()) 
	    									{
	    										System.err.println("Did not find class '" + className + "' using search loader '" + searchLoader.toString() + "'.");
	    									}
	    				    						    				    				
	    								if(sourceId != null)
	    									{
	    				    					if(isPrintMessageOn())
														{
	    				    						System.err.println("Returning source federated id '" + sourceId 
	    				    						                 + "' for class '" + className + "'.");
														}
	    				
	    										return sourceId;
	    									}
						    		

	    								// physical file does not exist
	    								_throwable = new RuntimeException("Could not find resource name '" + resourceName + "'.");
	    								_throwable.printStackTrace();
	    								return out;
	    							}
	    						else if(isPrintMessageOn())		    			
	    							{
	    								System.err.println("Found class '" + className + "', resolving federated area id.");
	    							}
		    		
	    						// Next, resolve the path against all of our known folders (easy!)
	    						String absPath = url.toString();

	    						// Both the URL and the roots use forward slashes so the substring
	    						// match works; a URL may still carry a "file:" prefix and percent
	    						// escapes, and a root with spaces would then not match.
	    						absPath = replaceAllChars(absPath,'\\','/');
		    		
	    						for (Object[] curIdAndRoot : _searchRoots)
	    							{
	    								String curId   = curIdAndRoot[0].toString();
	    								String curRoot = curIdAndRoot[1].toString();
		    				    			    				
	    								// Sas converts all '/' to '\' in strings passed in.
	    								curRoot = replaceAllChars(curRoot,'\\','/');
			    				
	    								// The match is a plain substring test: the first root in
	    								// list order whose path appears anywhere in the URL wins,
	    								// so a root that is a prefix of another can claim that
	    								// other root's classes.
	    								if(absPath.contains(curRoot))
	    									{
	    										if(isPrintMessageOn())
													{
	    														System.err.println("Class '" + className + "' has "
	    																				     + "federated area id '" + curId + "'.");
													}
			    					
	    										out = curId;
			    					
	    										break;
	    									}
	    							}
	    					}
	    				catch(ClassNotFoundException e)
	    					{
						// PASS #2		
	    						if(sourceId != null)
	    							{
		    										return sourceId;
	    							}
	    						
	    						System.err.println("Could not find class '" + className + "' in any federated area!");
	    						_throwable = e;
	    						e.printStackTrace();
	    						return out;
	    					}
	    				finally
	    					{
	    						// close the search loader
	    						if(searchLoader != null)
		    						{
	    								try
		    								{
	    									// The search loader is closed on every path, including
	    									// the early returns, so its jar handles are released.
	    									searchLoader.close();
	    									searchLoader = null;
		    								}
	    								catch(IOException e1)
		    								{
	    									System.err.println("Could not close search loader!");
	    									e1.printStackTrace();
		    								}
		    					}
	    					}
	    	    		
				// PASS #3
	    			if(sourceId != null)
		    				{
	    					// Reached when the class loaded but no root matched its URL, for
	    					// example a class from the parent loader; the source id is then used.
	    					if(out == null)
	    						{
				    				if(isPrintMessageOn())
						    			{
				    					System.err.println("Returning federated id '" + sourceId + "' for class '" + className + "'.");
						    			}
			    					return sourceId;
	    						}
	    					// Returns the later of the class id and the source id, by string
	    					// order; for example, class "3" with source "5" gives "5".
	    					out = (out.compareTo(sourceId) < 0 ? sourceId : out);	    					
		    				}
	    			else
		    			{
	    					// With no source id and no matching root, the result is "", not null.
	    					out = (out == null ? "" : out);
		    			}
	    			
	    				if(isPrintMessageOn())
						{
						    			System.err.println("Returning federated id '" + out + "' for class '" + className + "'.");
						}
	    				
		    		}
	    		catch(Throwable t)
	    			{
	    				_throwable = t;
	    				System.err.println("Encountered exception '" + t.getMessage() + "' getting FA Id for class '" + className + "'!");
	    				_throwable.printStackTrace();	    			
	    			}
	    		
	    		return out;
	    	}
	    
	    /** Gets the Java root associated with the named ID */
	    public String getClassFederatedAreaJavaRoot(String id)
	    	{
	    		String out = "";
	    		try
	    			{
	    				if(_throwable != null)
	    					{
	    						System.err.println("Previous throwable error '" + _throwable.getMessage() + "' returning from 'getClassFederatedAreaJavaRoot'");
	    						return "";
	    					}
	    		
	    				id = getSASValue(id, true);
	    				// The extra trim is redundant, since getSASValue already returns null for
	    				// blank input.
	    				if(id == null || id.trim().length() <= 0)
	    					{
	    						_throwable = new IllegalArgumentException("Federated ID cannot be null or empty!");
	    						_throwable.printStackTrace();
	    		
	    						return "";
	    					}
	    		
	    				if(_searchRoots == null)
	    					{
	    						_throwable = new IllegalArgumentException("No search roots defined for ID '" + id + "'.");
	    						_throwable.printStackTrace();
	    		
	    						return "";
	    					}		    		
		    		
	    				for (Object[] curIdAndRoot : _searchRoots)
	    					{
	    						String curId   = curIdAndRoot[0].toString();
	    						String curRoot = curIdAndRoot[1].toString(); 
		    				
	    						// The id is compared exactly; an id not in the list gives "".
	    						if(curId.equals(id))
	    							{
	    								out = curRoot + "/source/java";
	    								break;
	    							}
	    					}	    			
		    		
	    			}
	    		catch(Throwable t)
	    			{
	    				_throwable = t;
	    				System.err.println("Encountered exception '" + t.getMessage() + "' getting FA root for Id '" + id + "'!");
	    				_throwable.printStackTrace();
	    			}
	    		
	    		return out;
	    	}
	    
	    
	    
	    /** 
	     * Gets the parent ClassLoader for the input class, which must exist and typically will be the classloader
	     * for this class.
	     */
	    private ClassLoader getParentClassLoader(final @SuppressWarnings("rawtypes") Class classIn)
		    {
	    		ClassLoader classLoader =  classIn.getClassLoader();
	    		ClassLoader parent = null;
	    		
	    		// Walks up from the class's own loader until one of the two named loader types is
	    		// found or the chain ends; if the class was loaded by the bootstrap loader,
	    		// getClassLoader returns null and the first pass throws a NullPointerException.
	    		do
	    			{
	    				String classLoaderName = classLoader.getClass().getCanonicalName();	
		    		
	    				if(isPrintMessageOn())
							{
						    	System.err.println("Getting parent class loader for class '" + classIn.getCanonicalName() + "'.");	    			
							}
	    				// Only the exact class name matches; a loader of this type is used itself
	    				// as the parent, while the other named type below yields its own parent.
	    				if (classLoaderName.equals("com.ralnoro.app.AppClassLoader")) 
	    					{
	    						parent = classLoader;
    					
	    						if(isPrintMessageOn())
									{
	    											System.err.println("Using parent classloader '" + parent.toString() + "' "
	    															+ "with name '" + classLoaderName + "'.");
									}	
	    					}
	    				else if (classLoaderName.equals("com.ralnoro.tk.util.TKJNIClassLoader")) 
	    					{
	    						parent = classLoader.getParent();
	    						if(isPrintMessageOn())
									{
	    											System.err.println("Using parent classloader '" + parent.toString() + "' "
	    														+ "with name '" + parent.getClass().getCanonicalName() + "'.");
									}
	    					} 
	    				else
	    					{
	    						if(isPrintMessageOn())
									{
	    						    	System.err.println("Walking parent tree!");
									}
	    						classLoader = classLoader.getParent();
	    					}
	    			}
	    		while(parent == null && classLoader != null);
	    		
	    		// A null parent here means neither named loader type was on the chain; the error
	    		// is stored so callers can check it, and null is returned.
	    		if(parent == null)
		    		{
	    				_throwable = new RuntimeException("Could not find parent of 'com.ralnoro.tk.util.TKJNIClassLoader'");
	    				_throwable.printStackTrace();
	    		
	    				return parent;
		    		}			    		    		       
	    		
	    		return parent;
		    }
	    
	    
	    /** 
	     * Does initial classloader setup.  Gets the parent classloader, which should generally be the classloader that
	     * this class is loaded with.  Uses that classloader to create ourt search classloader with our calculated classpaths,
	     * and also to create an instance of LoaderMap, which is used to define a classloader for running our Java nodes.
	     * 
	     * Upon returning from this method all class loading should be done like this:
	     * 
	     *   Class<?> someClassYouWantToLoad = yourMagicClassLoadingUtility.loadClass(someClassRealLaunches);
	     * 
	     * PRE: faRoots and isFaReadOnly have length >= maxFederatedAreaId
	     * POST: On exit all exceptions are wrapped and stored into '_throwable', which will 
	     *       eventually be checked after all calls made to this class
	     * 
	     */
	    public void setupLoader(final String platformRepository, final String federatedId, final String[] faIds, 
				    final String[] faRoots, final double[] readOnly) throws ClassNotFoundException
				{
	    		// Every failure below is stored in '_throwable' and returns early; the declared
	    		// ClassNotFoundException is never thrown out of this method.
	    		try
	   			{
	    				if(_throwable != null)
	    					{
	    						// This message names 'getClassFederatedAreaJavaRoot' although it
	    						// is printed from setupLoader.
	    						System.err.println("Previous throwable error '" + _throwable.getMessage() + "' returning from 'getClassFederatedAreaJavaRoot'");
	    						return;
	    					}

	    				// strip out any spaces, some input parms from SAS may be trimmed
	    				String platformRepositoryIn = getSASValue(platformRepository, true);
	    				String maxFederatedAreaId = getSASValue(federatedId, true);
		
	    				if(maxFederatedAreaId == null || platformRepositoryIn == null ||
	    						faIds == null || faIds.length <= 0                    ||
	    						faRoots == null || faRoots.length <= 0                ||
	    						readOnly == null || readOnly.length <= 0)
	    					{
	    						_throwable = new IllegalArgumentException("One or more arguments to 'setupLoader' were null or empty!");
	    						_throwable.printStackTrace();
	    						return;
	    					}
		
	    				ClassLoader parent = getParentClassLoader(BootStrapJavaLauncher.class);		    	   
		
	    				if (parent == null) 
	    					{
	    						_throwable = new RuntimeException("Could not find parent of 'com.ralnoro.tk.util.TKJNIClassLoader'");
	    						_throwable.printStackTrace();
	    						return;
	    					}			    		    		       

	    				if(isPrintMessageOn())
	    					{
	    						System.err.println("Parent loader is '" + parent.getClass().getCanonicalName() + "'");
	    					}
					
	    				try 
	    					{	
						// Load the loader MPP class, we know it needs to come from
						// the bootstrap path, so we manually add to the parent loader.
	    						// This should be enough to get things loaded appropriately - do this
	    						// so that we can get the Java node libs to add to the correct path.				
	    						String bootstrapBin = platformRepositoryIn + "/bootstrap";
		    	
	    						if(isPrintMessageOn())
								{
									    System.err.println("Adding bootstap path '" + bootstrapBin + "' to parent classpath.");
								}
						    	
	    						// The cast throws ClassCastException if the parent is not a
	    						// URLClassLoader; the generic catch below stores it in
	    						// '_throwable'.
	    						addPaths(new String[]{bootstrapBin}, (URLClassLoader)parent);
			    		
	    						if(isPrintMessageOn())
						    		{
	    						    			System.err.println("Loading map '" + LOADER_MAP_CLASS +"'.");
						    		}
	    						// Loading LoaderMap through the parent right after adding the
	    						// bootstrap path makes the later Class.forName in getLoader find
	    						// it through this class's own loader chain.
	    						parent.loadClass(LOADER_MAP_CLASS);				
	    					} 
	    				catch (ClassNotFoundException cnfe) 
	    					{
	    						_throwable = cnfe;		
	    						cnfe.printStackTrace();

	    						return;
	    					}
	    				catch(Exception e)
	    					{
	    						_throwable = e;
	    						e.printStackTrace();
	    				
	    						return;
	    					}
			    	
	    				// Get our instance of the classloader	    		
	    				_theFALoader = getLoader(platformRepositoryIn, maxFederatedAreaId, faIds, faRoots, readOnly);		    	   
	    		
	    				if(isPrintMessageOn())
	    					{
	    						System.err.println("Assigned our loader '" + _theFALoader.toString() + "' with parent '" + _theFALoader.getParent().toString() + "'.");
	    					}
		    		
	    				try 
		    				{
		    					// reload ourselves
	    						// Set our _reloaded class to be a reference to the same instance, the loader
	    						// is responsible for any caching.
	    					_reloadedLauncherClass = reloadClass();
	    					
	    					if(isPrintMessageOn())
								{
	    									    						        System.err.println("Launcher class '" + _reloadedLauncherClass.getCanonicalName() + 
	    			    						                           "' has loader '" + _reloadedLauncherClass.getClassLoader().toString() +"'.");
								}
		    				}
	    				catch(Throwable t)
	    					{
	    			  		// Wrapping here means getExceptionClassName reports RuntimeException,
	    			  		// and the real error shows up only as the cause.
	    			  		_throwable = new RuntimeException(t);		
	    						t.printStackTrace();
		    				
	    				    		return;
	    					}
					}
	    		catch(Throwable t)
	    			{
	    				_throwable = t;
	    				System.err.println("Encountered exception '" + t.getMessage() + "' setting up loader !");
	    				_throwable.printStackTrace();	    			
	    			}
				}	    
	    
	   public void createJdbcConn()
		   {
			   callMethodOnRealLauncher("createJdbcConn", new Class[]{}, new Object[] {});			   
		   }
	   
	   public void clearException()
		   {
			   // Clears only this class's own stored error; any error held inside the launcher is
			   // not cleared.
			   _throwable = null;
		   }    
}

/*
 * Lets callers that pass only strings and doubles load Java classes by name and call them through
 * reflection. Before each load, the class loader is extended with the bin and lib paths found
 * under the registered Java roots. For generic calls, callers give argument types as class-name
 * strings, an element count per argument, and all values as one flat string array; the getSAS
 * helpers trim, map and parse these into typed arguments. Objects are kept under sequential
 * integer handles that later calls pass back as doubles. Most failures are caught and kept in
 * _throwable for callers to read back line by line, and the generic create and call paths refuse
 * to run until cleanup clears it.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance keeps its own handle table, path cache and recorded error, so a handle issued by
 * one launcher means nothing to another.
 */
public class IOJavaLauncher
{
  /**
   * Last recorded failure, usually the unwrapped cause of an InvocationTargetException. While it
   * is non-null, loadTheClass, getInstanceObject and the generic create and call methods print a
   * message and return their failure value. Only cleanup resets it to null.
   */
  private Throwable _throwable = null;
  /**
   * Roots are read only when _filePaths is empty, so roots added after the first successful path
   * scan are ignored until cleanup empties the cache.
   */
  private List<String> _referenceJavaRoots = new ArrayList<String>();
  /**
   * Cache of every classpath entry found under the roots. Once it is non-empty,
   * getBinAndJarFilePaths returns it as is and does not rescan.
   */
  private List<String> _filePaths = new ArrayList<String>();
  /**
   * Handle table: key n holds the nth object created since the last cleanup. Entries are never
   * removed one at a time, so the map size is always the next free handle.
   */
  private Map<Integer, Object> _objectsMap = new HashMap<Integer, Object>();
  /**
   * Both helper classes are loaded by name through loadTheClass, not referenced directly, so they
   * resolve through the loader that reloadClass extends with the root paths.
   */
  private static final String REMOTE_SYMBOLICLINK_CLASS ="com.ralnoro.solutions.risk.irm.server.io.remote.RemoteSymbolicLink";
  private static final String REMOTE_FILE_UTILS_CLASS ="com.ralnoro.solutions.risk.irm.server.io.remote.RemoteFileUtils";

  /**
   * Returned by FileUtils_createFolderFromZipFile when the reflective call fails, in place of the
   * helper's own return code.
   */
  private static int ZIP_RC_THROWABLE = -5;

  /**
   * Keys are Class.getName strings: "double", "java.lang.String", "[D" and "[Ljava.lang.String;".
   * These four are the only type names getSASClassTypes can resolve.
   */
  private static Map<String, Class<?>> _nameToClassMap = new HashMap<String, Class<?>>();
  static
  {
    _nameToClassMap.put(Double.TYPE.getName(), Double.TYPE);
    _nameToClassMap.put(String.class.getName(), String.class);
    _nameToClassMap.put(double[].class.getName(), double[].class);
    _nameToClassMap.put(String[].class.getName(), String[].class);
  }

  public IOJavaLauncher()
  {

  }

  /**
   * Roots registered here are scanned for bin and lib entries on the first class load that finds
   * the path cache empty.
   */
  public void addReferenceJavaRoot(String javaRoot)
  {
    try
    {
      _referenceJavaRoots.add(javaRoot);
    }
    catch(Throwable t)
    {
      t.printStackTrace();
    }
  }

  // Use java reflection to reload this class with the full classpath.
  private Class<IOJavaLauncher> reloadClass() throws Throwable
  {
    // Computed on the first call and reused afterwards. A fresh scan happens only while the cache
    // is empty.
    String filePaths[] = getBinAndJarFilePaths();

    Class<IOJavaLauncher> launcherClass = (Class<IOJavaLauncher>) this.getClass();
    ClassLoader classLoader = launcherClass.getClassLoader();
    // When this class was loaded by the loader with that exact canonical name, the paths go to its
    // parent instead, and all later loads go through that parent.
    if(classLoader.getClass().getCanonicalName().equals("com.ralnoro.tk.util.TKJNIClassLoader"))
    {
      classLoader = classLoader.getParent();
    }

    // The cast throws ClassCastException if the chosen loader is not a URLClassLoader.
    // loadTheClass catches it and records it as the current error.
    addPaths(filePaths, (URLClassLoader)classLoader);
    // loadClass delegates as usual, so the caller then uses the loader that actually defined the
    // returned class, which need not be the one the paths were added to.
    launcherClass = (Class<IOJavaLauncher>)classLoader.loadClass(this.getClass().getCanonicalName());

    return launcherClass;
  }

  /**
   * Appends each path to the loader's search path in array order, so earlier roots take precedence
   * among the added entries.
   */
  private void addPaths(String paths[], URLClassLoader classLoader) throws Exception
  {
    Class urlClass = URLClassLoader.class;
    // addURL is protected on URLClassLoader, so it is looked up reflectively and made accessible
    // before it can be invoked from outside.
    Method method = urlClass.getDeclaredMethod("addURL", new Class[] {URL.class});
    method.setAccessible(true);

    for(int ndx=0; ndx < paths.length; ++ndx)
    {
      // File.toURI marks an existing directory with a trailing slash, so bin and lib become
      // directory URLs while the files in lib become file URLs.
      method.invoke(classLoader, new Object[]{new File(paths[ndx]).toURI().toURL()});
    }
  }

  /**
   * Trims surrounding whitespace; null stays null. For example, "  abc " becomes "abc". "   "
   * becomes null when emptyIsNull is true and "" otherwise.
   */
  private static String getSASValue(String in, boolean emptyIsNull)
  {
    if(in == null)
    {
      return null;
    }
    in = in.trim();
    if(emptyIsNull && in.length() <= 0)
    {
      return null;
    }
    return in;
  }

  /**
   * For each root, this adds root/bin if it is readable, and root/lib plus each regular file
   * directly inside lib if lib is readable. For a root R whose lib holds a.jar and a folder sub,
   * it yields R/bin, R/lib and R/lib/a.jar; sub and its contents are skipped.
   */
  private String[] getBinAndJarFilePaths()
  {
    if(_filePaths.size() > 0)
    {
      return _filePaths.toArray(new String[_filePaths.size()]);
    }

    for(String curJavaRoot : _referenceJavaRoots)
    {
      String javabinpath = curJavaRoot + File.separator + "bin";
      String javalibpath = curJavaRoot + File.separator + "lib";

      File javabin = new File(javabinpath);
      File javalib = new File(javalibpath);

      if(javabin.canRead())
      {
        _filePaths.add(javabinpath);
      }

      if(javalib.canRead())
      {
        _filePaths.add(javalibpath);

        File filesList[] = javalib.listFiles();
        // listFiles returns null when lib is not a directory or cannot be listed, in which case
        // only the lib path itself is kept.
        if(filesList != null)
        {
          for(File file : filesList)
          {
            if(file.isFile())
            {
              _filePaths.add(file.getAbsolutePath());
            }
          }
        }
      }
    }

    return _filePaths.toArray(new String[_filePaths.size()]);
  }

  /**
   * Every call runs reloadClass again, so the path cache is consulted and the loader is extended
   * before each lookup. Returns null without trying while an earlier error is recorded.
   */
  private Class<?> loadTheClass(String className)
  {
    if(_throwable != null)
    {
      System.err.println("Throwable is not null, aborting due to previous error: " + _throwable.getMessage());
      return null;
    }

    Class<?> cls = null;
    try
    {
      Class<IOJavaLauncher> launcherClass = reloadClass();
      ClassLoader launcherClassLoader = launcherClass.getClassLoader();

      cls = launcherClassLoader.loadClass(className);
    }
    catch(Throwable e)
    {
      System.err.println("Caught a throwable in IOJavaLauncher.loadClass: " + e);
      // Reflection wraps exceptions from invoked code in InvocationTargetException; keeping the
      // cause makes getExceptionName and getErrorLine describe the real failure.
      _throwable = (e instanceof InvocationTargetException) ? ((InvocationTargetException)e).getCause() : e;
      _throwable.printStackTrace();
      return null;
    }
    return cls;
  }

  /**
   * Resolves each type string after trimming through _nameToClassMap. A name outside its four keys
   * leaves a null entry in the returned array rather than throwing.
   */
  private Class<?>[] getSASClassTypes(String clsTypeStrings[]) throws ClassNotFoundException
  {
    Class<?> clsTypes[] = new Class[clsTypeStrings.length];
    for(int iCls=0; iCls < clsTypeStrings.length; ++iCls)
    {
      // Blank names stay as empty strings here and simply miss the map lookup.
      String className = getSASValue(clsTypeStrings[iCls],false);
      Class<?> cls = _nameToClassMap.get(className);
      clsTypes[iCls] = cls;
    }

    return clsTypes;
  }

  /**
   * Walks the types in order and consumes argStrings through one shared counter. A scalar takes
   * one string, while double[] and String[] take argCounts[i] strings; counts for scalar types are
   * never read. Example: types {double, double[], String}, counts {1,3,1}, values
   * {"1.5","2","3","4","x"} give {1.5, [2.0,3.0,4.0], "x"}, and the counter ends at 5.
   */
  private Object[] getSASArgumentValues(Class<?> clsTypes[], int argCounts[], String argStrings[])
  {
    Object args[] = new Object[clsTypes.length];
    int counter = 0;
    for(int iCls=0; iCls < clsTypes.length; ++iCls)
    {
      if(clsTypes[iCls] == Double.TYPE || clsTypes[iCls] == Double.class)
      {
        // Double.parseDouble throws NumberFormatException on a blank or non-numeric string and
        // NullPointerException on null; either reaches the caller's catch.
        args[iCls] = new Double(Double.parseDouble(getSASValue(argStrings[counter],false)));
        ++counter;
      }
      else if(clsTypes[iCls] == double[].class || clsTypes[iCls] == Double[].class)
      {
        double tmp[] = new double[argCounts[iCls]];
        for(int i=0; i < argCounts[iCls]; ++i)
        {
          tmp[i] = new Double(Double.parseDouble(getSASValue(argStrings[counter],false)));
          ++counter;
        }
        args[iCls] = tmp;
      }
      else if(clsTypes[iCls] == String[].class)
      {
        String tmp[] = new String[argCounts[iCls]];
        for(int i=0; i < argCounts[iCls]; ++i)
        {
          // Array elements keep blank strings as "", unlike a lone String argument, which maps
          // blank to null.
          tmp[i] = getSASValue(argStrings[counter],false);
          ++counter;
        }
        args[iCls] = tmp;
      }
      else
      {
        // Every other type, including the String entries from the map, is passed as the trimmed
        // string, with blank mapped to null.
        args[iCls] = getSASValue(argStrings[counter],true);
        ++counter;
      }
    }
    return args;
  }

  /**
   * Each count is trimmed and parsed with Integer.parseInt, so a blank or non-integer count throws
   * NumberFormatException.
   */
  private int[] getSASArgumentCounts(String argCounts[])
  {
    int out[] = new int[argCounts.length];
    for(int iArg=0; iArg < argCounts.length; ++iArg)
    {
      out[iArg] = Integer.parseInt(getSASValue(argCounts[iArg],false));
    }
    return out;
  }

  /**
   * Returns the new object's handle, or -1 if an error is already recorded, the name is blank, or
   * construction fails.
   */
  public long createSimpleJavaObject(String className)
  {
    if(_throwable != null)
    {
      System.err.println("Throwable is not null, aborting due to previous error: " + _throwable.getMessage());
      return -1;
    }

    // A blank or all-whitespace name becomes null here and is rejected before any class is loaded.
    className = getSASValue(className,true);
    if(className == null)
    {
      IllegalArgumentException iae = new IllegalArgumentException("Invalid class name for createSimpleJavaObject");
      _throwable = iae;

      System.err.println("Exception in IOJavaLauncher.createSimpleJavaObject: "+iae.getMessage());
      iae.printStackTrace();
      return -1;
    }

    _throwable = null;
    long out = -1;
    try
    {
      // An empty parameter list selects the public no-argument constructor; getConstructor fails
      // if the class has none.
      Class<?> clsTypes[] = new Class[0];
      Class<?> cls = loadTheClass(className);
      Constructor<?> cnstr = cls.getConstructor(clsTypes);
      Object instance = cnstr.newInstance();
      // The handle is the map size before insertion, so handles run 0, 1, 2 and so on until
      // cleanup restarts them at 0.
      int newIdx = _objectsMap.size();
      _objectsMap.put(new Integer(newIdx), instance);
      out = newIdx;
    }
    catch(Throwable e)
    {
      System.err.println("Caught a throwable in IOJavaLauncher.loadClass: " + e);
      _throwable = (e instanceof InvocationTargetException) ? ((InvocationTargetException)e).getCause() : e;
      _throwable.printStackTrace();
      out = -1;
    }
    return out;
  }

  /**
   * Parses the types, counts and values into typed constructor arguments, loads the class, and
   * looks up the public constructor with exactly those parameter types. It returns the new handle
   * the same way createSimpleJavaObject does, or -1.
   */
  public long createJavaObject(String className, String cnstrClsTypes[], String constrArgCounts[], String cnstrArgs[])
  {
    if(_throwable != null)
    {
      System.err.println("Throwable is not null, aborting due to previous error: " + _throwable.getMessage());
      return -1;
    }

    _throwable = null;
    long out = -1;
    try
    {
      // Arguments are parsed before the class is loaded, so malformed type names, counts or values
      // fail without touching the class loader.
      Class<?> clsTypes[] = getSASClassTypes(cnstrClsTypes);
      int counts[] = getSASArgumentCounts(constrArgCounts);
      Object args[] = getSASArgumentValues(clsTypes,counts,cnstrArgs);
      Class<?> cls = loadTheClass(className);
      Constructor<?> cnstr = cls.getConstructor(clsTypes);
      Object instance = cnstr.newInstance(args);
      int newIdx = _objectsMap.size();
      _objectsMap.put(new Integer(newIdx), instance);
      out = newIdx;
    }
    catch(Throwable e)
    {
      System.err.println("Caught a throwable in IOJavaLauncher.loadClass: " + e);
      _throwable = (e instanceof InvocationTargetException) ? ((InvocationTargetException)e).getCause() : e;
      _throwable.printStackTrace();
      out = -1;
    }
    return out;
  }

  /**
   * Shared path for the static wrappers. It returns the raw invocation result, which is null for
   * void methods and for any failure, and records the failure in _throwable.
   */
  private Object callStaticMethod(String className, String methodName, String argTypes[],
                                  String argCounts[], String argValues[])
  {
    if(_throwable != null)
    {
      System.err.println("Throwable is not null, aborting due to previous error: " + _throwable.getMessage());
      return null;
    }
    Object out = null;
    try
    {
      Class<?> theClass = loadTheClass(className);
      Class<?> theTypes[] = getSASClassTypes(argTypes);
      int counts[] = getSASArgumentCounts(argCounts);
      // getDeclaredMethod matches only methods declared on the class itself, not inherited ones,
      // with parameter types exactly equal to the mapped types.
      Method method = theClass.getDeclaredMethod(methodName,theTypes);

      Object args[] = getSASArgumentValues(theTypes,counts,argValues);
      // A null target is what Method.invoke takes for a static method.
      out = method.invoke(null,args);
    }
    catch(Throwable e)
    {
      System.err.println("Caught a throwable in IOJavaLauncher.callStaticMethod for class '"+className+"' and method '"+methodName+"': " + e);
      _throwable = (e instanceof InvocationTargetException) ? ((InvocationTargetException)e).getCause() : e;
      _throwable.printStackTrace();
      return null;
    }
    return out;
  }

  /**
   * Converts a handle passed as a double back to an int key by rounding, so 2.0000001 and 1.9999
   * both select handle 2. An unknown handle records an IllegalArgumentException and returns null.
   */
  private Object getInstanceObject(double instanceIdx)
    throws IllegalArgumentException
  {
    if(_throwable != null)
    {
      System.err.println("Throwable is not null, aborting due to previous error: " + _throwable.getMessage());
      return null;
    }

    int idx = (int)Math.round(instanceIdx);
    Object instance = _objectsMap.get(new Integer(idx));
    if(instance == null)
    {
      IllegalArgumentException iae = new IllegalArgumentException("No object for index="+idx);
      System.err.println("IllegalArgumentException in IOJavaLauncher.getInstanceObject for class.");
      _throwable = iae;
      _throwable.printStackTrace();
      return null;
    }
    return instance;
  }

  /**
   * Instance counterpart of callStaticMethod: it resolves the handle, looks the method up on the
   * object's class, and invokes it with the parsed arguments.
   */
  private Object callMethod(double instanceIdx, String methodName, String argTypes[],
                            String argCounts[], String argValues[])
  {
    if(_throwable != null)
    {
      System.err.println("Throwable is not null, aborting due to previous error: " + _throwable.getMessage());
      return null;
    }
    Object out = null;    
    try
    {
      Object instance = getInstanceObject(instanceIdx);
      if(instance == null)
      {
        // Reached when getInstanceObject returned null, either because of an earlier recorded
        // error or an unknown handle. The resulting throw lands in the catch below and replaces
        // the recorded error.
        IllegalArgumentException iae = new IllegalArgumentException("No instance object found for index="+instanceIdx);
        throw iae;
      }
      // The object's class is loaded again by name through the extended loader, and the method is
      // then looked up on that loaded class.
      String className = instance.getClass().getName();
      Class<?> theClass = loadTheClass(className);
      Class<?> theTypes[] = getSASClassTypes(argTypes);
      int counts[] = getSASArgumentCounts(argCounts);

      Object args[] = getSASArgumentValues(theTypes,counts,argValues);

      // As in callStaticMethod, only methods declared directly on that class are found.
      Method method = theClass.getDeclaredMethod(methodName,theTypes);
      out = method.invoke(instance,args);
    }
    catch(Throwable e)
    {
      System.err.println("Caught a throwable in IOJavaLauncher.callStaticMethod for and method '"+methodName+"': " + e);
      _throwable = (e instanceof InvocationTargetException) ? ((InvocationTargetException)e).getCause() : e;
      _throwable.printStackTrace();
      return null;
    }
    return out;
  }

  /**
   * The result is discarded; success or failure shows only through _throwable.
   */
  public void callStaticVoidMethod(String className, String methodName, String argTypes[],
                                   String argCounts[], String argValues[])
  {
    callStaticMethod(className,methodName,argTypes,argCounts,argValues);
  }

  public void callStaticNoArgVoidMethod(String className, String methodName)
  {
    callStaticMethod(className,methodName,new String[0],new String[0],new String[0]);
  }

  public boolean callStaticBooleanMethod(String className, String methodName, String argTypes[],
                                         String argCounts[], String argValues[])
  {
    // A null result, whether from a failure or a void method, reads as false here.
    Object result = callStaticMethod(className,methodName,argTypes,argCounts,argValues);
    boolean out = result == null ? false : ((Boolean)result).booleanValue();
    return out;
  }

  public int callStaticNoArgIntegerMethod(String className, String methodName)
  {
    Object result = callStaticMethod(className,methodName,new String[0],new String[0],new String[0]);
    // A null result reads as 0, which cannot be told apart from a real 0 without checking
    // getExceptionName.
    int out = result == null ? 0 : ((Integer)result).intValue();
    return out;
  }

  public int callStaticIntegerMethod(String className, String methodName, String argTypes[],
                                     String argCounts[], String argValues[])
  {
    Object result = callStaticMethod(className,methodName,argTypes,argCounts,argValues);
    int out = result == null ? 0 : ((Integer)result).intValue();
    return out;
  }

  public long callStaticLongMethod(String className, String methodName, String argTypes[],
                                   String argCounts[], String argValues[])
  {
    Object result = callStaticMethod(className,methodName,argTypes,argCounts,argValues);
    // The result must be a Long, since unboxing casts it directly.
    long out = result == null ? 0L : ((Long)result).longValue();
    return out;
  }

  public String callStaticStringMethod(String className, String methodName, String argTypes[],
                                       String argCounts[], String argValues[])
  {
    Object result = callStaticMethod(className,methodName,argTypes,argCounts,argValues);
    // A null result gives "" for static string calls, whereas the instance string wrappers below
    // return null.
    String out = result == null ? "" : result.toString();
    return out;
  }

  public boolean callBooleanMethod(double objectIdx, String methodName, String argTypes[],
                                   String argCounts[], String argValues[])
  {
    Object result = callMethod(objectIdx,methodName,argTypes,argCounts,argValues);
    // A null result, including a failure, reads as false.
    boolean out = result == null ? false : ((Boolean)result).booleanValue();
    return out;
  }

  public boolean callNoArgBooleanMethod(double objectIdx, String methodName)
  {
    Object result = callMethod(objectIdx,methodName,new String[0],new String[0],new String[0]);
    boolean out = result == null ? false : ((Boolean)result).booleanValue();
    return out;
  }

  public long callLongMethod(double objectIdx, String methodName, String argTypes[],
                             String argCounts[], String argValues[])
  {
    Object result = callMethod(objectIdx,methodName,argTypes,argCounts,argValues);
    // A null result, including a failure, reads as 0.
    long out = result == null ? 0L : ((Long)result).longValue();
    return out;
  }

  public long callNoArgLongMethod(double objectIdx, String methodName)
  {
    Object result = callMethod(objectIdx,methodName,new String[0],new String[0],new String[0]);
    long out = result == null ? 0L : ((Long)result).longValue();
    return out;
  }

  public void callVoidMethod(double objectIdx, String methodName, String argTypes[],
                             String argCounts[], String argValues[])
  {
    // The result is discarded; success or failure shows only through _throwable.
    callMethod(objectIdx,methodName,argTypes,argCounts,argValues);
  }

  public String callStringMethod(double objectIdx, String methodName, String argTypes[],
                                 String argCounts[], String argValues[])
  {
    Object result = callMethod(objectIdx,methodName,argTypes,argCounts,argValues);
    // A null result stays null here, unlike callStaticStringMethod, which returns "".
    String out = result == null ? null : result.toString();
    return out;
  }

  public String callNoArgStringMethod(double objectIdx, String methodName)
  {
    Object result = callMethod(objectIdx,methodName,new String[0],new String[0],new String[0]);
    String out = result == null ? null : result.toString();
    return out;
  }

  public String getExceptionName()
  {
    // Returns a single space, not null, when no error is recorded.
    String out = _throwable == null ? " " : _throwable.getClass().getName();
    return out;
  }

  public String getExceptionMessage()
  {
    // Returns a single space when no error is recorded; otherwise the message, which may itself be
    // null.
    String out = _throwable == null ? " " : _throwable.getMessage();
    return out;
  }

  // One line for the message, plus any remote error messages, plus the stack trace.
  public int getNumberOfExceptionLines()
  {
    // For example, a RemoteIOException with 2 error messages and 5 stack frames gives 1 + 2 + 5 =
    // 8 lines.
    if(_throwable == null)
    {
      return 0;
    }

    // Starts at 1 for the message line that getErrorLine serves between the remote messages and
    // the stack frames.
    int count = 1;
    if(_throwable instanceof RemoteIOException)
    {
      count += ((RemoteIOException)_throwable).getNumberOrErrorMessages();
    }
    StackTraceElement stackTrace[] = _throwable.getStackTrace();
    count += stackTrace == null ? 0 : stackTrace.length;
    return count;
  }

  // Lines are numbered from 1: remote error messages first, then the message, then the stack trace.
  public String getErrorLine(int idxIn)
  {
    if(_throwable == null)
    {
      return null;
    }
    // Index 0 and negative indexes return null, since lines are numbered from 1.
    if(idxIn <= 0)
    {
      return null;
    }

    // With 2 remote messages and 5 frames, indexes 1 and 2 give the remote messages, 3 gives the
    // message, 4 to 8 give frames 0 to 4, and 9 or more give null.
    int idx = idxIn - 1;
    int nErrorLines = (_throwable instanceof RemoteIOException) ? ((RemoteIOException)_throwable).getNumberOrErrorMessages() : 0;
    if(idx < nErrorLines)
    {
      String out = ((RemoteIOException)_throwable).getErrorMessage(idx);
      return out;
    }
    if(idx == nErrorLines)
    {
      String out = _throwable.getMessage();
      return out;
    }

    StackTraceElement stackTrace[] = _throwable.getStackTrace();
    int nStackTrace = stackTrace == null ? 0 : stackTrace.length;
    // The subtraction skips the remote messages and the message line, so the first stack frame is
    // at stackIdx 0.
    int stackIdx = idx - nErrorLines - 1;
    if(stackIdx >= nStackTrace)
    {
      return null;
    }
    StackTraceElement curElement = stackTrace[stackIdx];
    String out = curElement == null ? null : curElement.toString();
    return out;
  }

  /**
   * Static call into the symbolic-link helper. The two double flags are boxed so the reflective
   * call matches parameters declared as double. Returns false and records the cause if the call
   * fails.
   */
  public boolean setupSymbolicLinks(String pooledFolders[], double startTargetIndicies[], double sourcesCount[],
                                   String sources[], double deleteIfExistsIn, double useHardLinksIn)
  {
    try
    {
      Class<?> symLinkCls = loadTheClass(REMOTE_SYMBOLICLINK_CLASS);
      // getMethod finds only public methods, including inherited ones, unlike the
      // getDeclaredMethod lookups in the generic call paths.
      Method method = symLinkCls.getMethod("setupSymbolicLinks",
                                             new Class[]{String[].class,double[].class,double[].class,String[].class,double.class,double.class});

      Object result = method.invoke(null,pooledFolders,startTargetIndicies,sourcesCount,sources,new Double(deleteIfExistsIn),new Double(useHardLinksIn));
      // A successful call must return a Boolean; any other result makes the cast throw, and that
      // exception is recorded like other failures.
      boolean out = ((Boolean)result).booleanValue();
      return out;
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteSymbolicLink.setupSymbolicLinks'.");
      t.printStackTrace();
    }
    return false;
  }

  /**
   * Passes the files, the pooled folder and the hard-link flag unchanged to the helper's static
   * moveAndLink. Returns its Boolean result, or false after recording a failure.
   */
  public boolean moveAndLink(String filesToMoveIn[], String pooledFolderIn, double useHardLinksIn)
  {
    try
    {
      Class<?> symLinkCls = loadTheClass(REMOTE_SYMBOLICLINK_CLASS);
      Method method = symLinkCls.getMethod("moveAndLink",new Class[]{String[].class,String.class,double.class});

      Object result = method.invoke(null,filesToMoveIn,pooledFolderIn,new Double(useHardLinksIn));
      boolean out = ((Boolean)result).booleanValue();
      return out;
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteSymbolicLink.moveAndLink'.");
      t.printStackTrace();
    }
    return false;
  }
  
  /**
   * Returns the helper's Long result, or 0 after recording a failure. The includeDirs double is
   * passed boxed and is not converted to a boolean here.
   */
  public long getMostRecentModifiedTime(String pathsIn[], double includeDirs)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("getMostRecentModifiedTime",new Class[]{String[].class,double.class});

      Object result = method.invoke(null,pathsIn,new Double(includeDirs));
      long out = ((Long)result).longValue();
      return out;
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getMostRecentModifiedTime'.");
      t.printStackTrace();
    }
    return 0L;
  }
  
  /**
   * Returns the helper's result as a string, or "" on failure. A null result makes toString throw,
   * and that exception is recorded too.
   */
  public String initializeFlowInstance(String rootPath, String inputFiles[], String outputFiles[])
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("initializeFlowInstance",new Class[]{String.class,String[].class,String[].class});

      Object result = method.invoke(null,rootPath,inputFiles,outputFiles);
      String out = result.toString();
      return out;
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.initializeFlowInstance'.");
      t.printStackTrace();
    }
    return "";
  }
  
  /**
   * Unlike the reflective wrappers, this checks the handle with a direct instanceof against the
   * compiled helper type and calls it directly. Returns 0 after recording an error when the handle
   * does not hold that type.
   */
  public int getAndResolveAllFedratedAreas(double objidxIn, String fedIds[], String fedRoots[], String readonlyProps[])
  {
    Object tmp = getInstanceObject(objidxIn);
    if(tmp == null || !(tmp instanceof FederatedAreaHelperRemote))
    {
      IllegalArgumentException iae = new IllegalArgumentException("Instance index "+objidxIn+" does is not an instance of 'FederatedAreaHelperRemote'!");
      System.err.println("IllegalArgumentException in IOJavaLauncher.getAndResolveAllFedratedAreas: "+iae.getMessage());
      _throwable = iae;
      _throwable.printStackTrace();
      return 0;
    }

    FederatedAreaHelperRemote remoteHelper = (FederatedAreaHelperRemote)tmp;
    
    // Trims every element of the three arrays in place, so the caller's arrays are changed; null
    // arrays are skipped through the zero count.
    int count = fedIds == null ? 0 : fedIds.length;
    for(int i=0; i < count; ++i)
    {
      fedIds[i] = getSASValue(fedIds[i],false);
    }
    
    count = fedRoots == null ? 0 : fedRoots.length;
    for(int i=0; i < count; ++i)
    {
      fedRoots[i] = getSASValue(fedRoots[i],false);
    }

    count = readonlyProps == null ? 0 : readonlyProps.length;
    for(int i=0; i < count; ++i)
    {
      readonlyProps[i] = getSASValue(readonlyProps[i],false);
    }

    // The call sits outside any try block, so an exception from it reaches the caller instead of
    // being recorded in _throwable.
    int out = remoteHelper.getAndResolveAllFedratedAreas(fedIds,fedRoots,readonlyProps);
    return out;
  }

  /**
   * Trims the three caller arrays in place, then passes them to the helper's static
   * loadAllFederatedFiles. A failure is only recorded, since the method returns nothing.
   */
  public void FileUtils_loadAllFederatedFiles(String faIds[], String faRoots[], String isReadOnly[])
  {
    int count = faIds == null ? 0 : faIds.length;
    for(int i=0; i < count; ++i)
    {
      faIds[i] = getSASValue(faIds[i],false);
    }
    count = faRoots == null ? 0 : faRoots.length;
    for(int i=0; i < count; ++i)
    {
      faRoots[i] = getSASValue(faRoots[i],false);
    }
    count = isReadOnly == null ? 0 : isReadOnly.length;
    for(int i=0; i < count; ++i)
    {
      isReadOnly[i] = getSASValue(isReadOnly[i],false);
    }

    try
    {
      Class<?> fileUtilsCls = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtilsCls.getMethod("loadAllFederatedFiles",new Class[]{String[].class,String[].class,String[].class});
      method.invoke(null,faIds,faRoots,isReadOnly);
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.loadAllFederatedFiles'.");
      t.printStackTrace();
    }
  }

  public void FileUtils_updateFederatedFiles(String faIdIn, String folderIn)
  {
    // Only the folder is trimmed; the id is passed exactly as given.
    folderIn = getSASValue(folderIn,false);

    try
    {
      Class<?> fileUtilsCls = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtilsCls.getMethod("updateFederatedFiles",new Class[]{String.class,String.class});
      method.invoke(null,faIdIn,folderIn);
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.updateFederatedFiles'.");
      t.printStackTrace();
    }
  }
  
  /**
   * Returns the helper's Integer count, or 0 after recording a failure.
   */
  public int FileUtils_getNumberOfCachedFederatedIds()
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("getNumberOfCachedFederatedIds");

      Object result = method.invoke(null);
      return ((Integer)result).intValue();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getNumberOfCachedFederatedIds'.");
      t.printStackTrace();
    }
    return 0;
  }
  
  /**
   * The index travels as a boxed Double to match the helper's double parameter. Returns "" on
   * failure.
   */
  public String FileUtils_getFederatedID(double idxIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("getFederatedID",new Class[]{double.class});

      Object result = method.invoke(null,new Double(idxIn));
      return result.toString();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getFederatedID'.");
      t.printStackTrace();
    }
    return "";
  }
  
  /**
   * Returns the helper's Integer count for the given id, or 0 after recording a failure.
   */
  public int FileUtils_getNumberOfCachedFederatedPaths(String fedId)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("getNumberOfCachedFederatedPaths",new Class[]{String.class});

      Object result = method.invoke(null,fedId);
      return ((Integer)result).intValue();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getNumberOfCachedFederatedPaths'.");
      t.printStackTrace();
    }
    return 0;
  }

  /**
   * Returns the helper's result as a string, or "" after recording a failure.
   */
  public String FileUtils_getCachedFederatedPath(String fedId, double idxIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("getCachedFederatedPath",new Class[]{String.class,double.class});

      Object result = method.invoke(null,fedId,new Double(idxIn));
      return result.toString();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getCachedFederatedPath'.");
      t.printStackTrace();
    }
    return "";
  }

  /**
   * Returns the helper's answer in string form, or "" on failure, so callers must tell "" apart
   * from real values.
   */
  public String FileUtils_fileIsDirectory(String fedId, String pathIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("fileIsDirectory",new Class[]{String.class,String.class});

      Object result = method.invoke(null,fedId,pathIn);
      return result.toString();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.fileIsDirectory'.");
      t.printStackTrace();
    }
    return "";    
  }

  /**
   * Returns the helper's result as a string, so the length is text; "" marks a failure.
   */
  public String FileUtils_fileLength(String fedId, String pathIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("fileLength",new Class[]{String.class,String.class});

      Object result = method.invoke(null,fedId,pathIn);
      return result.toString();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.fileLength'.");
      t.printStackTrace();
    }
    return "";
  }

  /**
   * Returns the helper's result as a string; "" marks a failure.
   */
  public String FileUtils_fileLastModified(String fedId, String pathIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("fileLastModified",new Class[]{String.class,String.class});

      Object result = method.invoke(null,fedId,pathIn);
      return result.toString();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.fileLastModified'.");
      t.printStackTrace();
    }
    return "";
  }

  public boolean deleteOutputs(String paths[], double replaceDirectoriesIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("deleteOutputs",new Class[]{String[].class,double.class});

      // The (Double) cast boxes the primitive argument so it can be passed to the reflective call.
      Object result = method.invoke(null,paths,(Double)replaceDirectoriesIn);
      return ((Boolean)result).booleanValue();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.deleteOutputs'.");
      t.printStackTrace();
    }
    return false;
  }

  /**
   * The handle must hold an object whose class name equals the helper's class name. Comparing
   * names rather than using instanceof still matches when the object's class was defined by
   * another loader.
   */
  public String FileUtils_findTaskNodeFileFromSAS(double objidx, String faIds[], String faRoots[], String taskFileName)
  {
    Object tmp = getInstanceObject(objidx);
    if(tmp == null || !tmp.getClass().getName().equals(REMOTE_FILE_UTILS_CLASS))
    {
      IllegalArgumentException iae = new IllegalArgumentException("Instance index "+objidx+" does is not an instance of 'RemoteFileUtils'!");
      System.err.println("IllegalArgumentException in IOJavaLauncher.FileUtils_findTaskNodeFileFromSAS: "+iae.getMessage());
      _throwable = iae;
      _throwable.printStackTrace();
      return "";
    }

    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("findTaskNodeFileFromSAS",new Class[]{String[].class,String[].class,String.class});

      // Invoked on the stored object, so the helper's findTaskNodeFileFromSAS runs as an instance
      // method here rather than a static one.
      Object result = method.invoke(tmp,faIds,faRoots,taskFileName);
      // A null result is passed back as null, while a failure returns "" below.
      return result == null ? null : result.toString();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.findTaskNodeFileFromSAS'.");
      t.printStackTrace();
    }
    return "";
  }

  /**
   * The four string and array arguments are passed unchanged and the two doubles are autoboxed.
   * The helper's Integer return code is handed back, or ZIP_RC_THROWABLE (-5) when the call fails.
   */
  public int FileUtils_createFolderFromZipFile(String srcZipFilePath, String destFolderPath, double clearDestFolderIn,
                                                double allowInvalidFAImportIn, String existingFaIds[], String existingFaRootPaths[])
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("createFolderFromZipFile",new Class[]{String.class,String.class,
                                                                                double.class,double.class,
                                                                                String[].class,String[].class});

      Object result = method.invoke(null,srcZipFilePath,destFolderPath,
                                    clearDestFolderIn,allowInvalidFAImportIn,
                                    existingFaIds, existingFaRootPaths);
      // The Integer is auto-unboxed to the int return type.
      return ((Integer)result);
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getTaskInputLibnames'.");
      t.printStackTrace();
    }
    return ZIP_RC_THROWABLE; 
  }

  /**
   * Needs a handle to a stored helper instance, checked by class name as in
   * FileUtils_findTaskNodeFileFromSAS. Forwards all arrays and the id unchanged, with the flag
   * boxed. Returns the helper's Integer, or 0 on any failure.
   */
  public int FileUtils_getTaskInputLibnames(double objidx, String faIds[], String faRoots[], String federatedId,
                                            String libNamesIn[], String membersIn[], String extensionIn[], String rawPaths[],
                                            double excludePartioned)
  {
    Object tmp = getInstanceObject(objidx);
    if(tmp == null || !tmp.getClass().getName().equals(REMOTE_FILE_UTILS_CLASS))
    {
      IllegalArgumentException iae = new IllegalArgumentException("Instance index "+objidx+" does is not an instance of 'RemoteFileUtils'!");
      System.err.println("IllegalArgumentException in IOJavaLauncher.FileUtils_getTaskInputLibnames: "+iae.getMessage());
      _throwable = iae;
      _throwable.printStackTrace();
      return 0;
    }

    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("getTaskInputLibnames",new Class[]{String[].class,String[].class,String.class,
                                                                             String[].class,String[].class,String[].class,
                                                                             String[].class,double.class});

      Object result = method.invoke(tmp,faIds,faRoots,federatedId,
                                    libNamesIn,membersIn,extensionIn,rawPaths,
                                    new Double(excludePartioned));
      return ((Integer)result).intValue();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getTaskInputLibnames'.");
      t.printStackTrace();
    }
    return 0;
  }

  /**
   * Returns the helper's Boolean answer for the given root, or false after recording a failure.
   */
  public boolean FileUtils_addLiveETLRoot(String liveEtlRootIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("addLiveETLRoot",new Class[]{String.class});

      Object result = method.invoke(null,liveEtlRootIn);
      return ((Boolean)result).booleanValue();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.addLiveETLRoot'.");
      t.printStackTrace();
    }
    return false;
  }

  /**
   * Returns the helper's next context key as an int, or 0 after recording a failure, so 0 is
   * ambiguous without checking the error.
   */
  public int FileUtils_getNextANTContextKey()
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("getNextANTContextKey");

      Object result = method.invoke(null);
      return ((Integer)result).intValue();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.getNextANTContextKey'.");
      t.printStackTrace();
    }
    return 0;
  }

  /**
   * Needs a handle to a stored helper instance, checked by class name. context is boxed explicitly
   * and findFilesIn by autoboxing, both to match the helper's double parameters. Returns the
   * helper's Integer, or 0.
   */
  public int FileUtils_findFilesOrDirsByAntPatterns(double objidx, double context, String rootPath,
                                                     String patternArray[], double findFilesIn)
  {
    Object tmp = getInstanceObject(objidx);
    if(tmp == null || !tmp.getClass().getName().equals(REMOTE_FILE_UTILS_CLASS))
    {
      IllegalArgumentException iae = new IllegalArgumentException("Instance index "+objidx+" does is not an instance of 'RemoteFileUtils'!");
      System.err.println("IllegalArgumentException in IOJavaLauncher.FileUtils_getTaskInputLibnames: "+iae.getMessage());
      _throwable = iae;
      _throwable.printStackTrace();
      return 0;
    }

    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("findFilesOrDirsByAntPatterns",new Class[]{double.class,String.class,
                                                                                     String[].class,double.class});

      Object result = method.invoke(tmp,new Double(context),rootPath,
                                    patternArray,findFilesIn);
      return ((Integer)result).intValue();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.findFilesOrDirsByAntPatterns'.");
      t.printStackTrace();
    }
    return 0;
  }

  /**
   * Resets the launcher completely: handles restart at 0, roots must be registered again before
   * the next load rescans paths, and the recorded error is cleared so guarded calls run again.
   */
  public void cleanup()
  {
    _objectsMap.clear();
    _filePaths.clear();
    _referenceJavaRoots.clear();
    _throwable = null;
  }

  /**
   * Static call into the symbolic-link helper with the two path arrays. Returns its Integer
   * result, or 0 after recording a failure.
   */
  public int unlinkFiles(String filesToMove[], String filesToCopy[])
  {
    try
    {
      Class<?> symLinkCls = loadTheClass(REMOTE_SYMBOLICLINK_CLASS);
      Method method = symLinkCls.getMethod("unlinkFiles",
                                             new Class[]{String[].class,String[].class});

      Object result = method.invoke(null,filesToMove,filesToCopy);
      int out = ((Integer)result).intValue();
      return out;
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteSymbolicLink.unlinkFiles'.");
      t.printStackTrace();
    }
    return 0;
  }

  /**
   * The whitespace flag is boxed to match the helper's double parameter. Returns the helper's
   * Integer, or 0 after recording a failure.
   */
  public int appendLinesToTargetFile(String filePath, String lines[], String encoding, double keepLeadingWhiteSpace)
  {
    try
    {
      Class<?> symLinkCls = loadTheClass(REMOTE_SYMBOLICLINK_CLASS);
      Method method = symLinkCls.getMethod("appendLinesToTargetFile",
                                             new Class[]{String.class,String[].class,String.class,double.class});

      Object result = method.invoke(null,filePath,lines,encoding,new Double(keepLeadingWhiteSpace));
      int out = ((Integer)result).intValue();
      return out;
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteSymbolicLink.appendLinesToTargetFile'.");
      t.printStackTrace();
    }
    return 0;
  }

  public int killRunningTasks(String pids[])
  {
    try
    {
      Class<?> fileUtilsCls = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtilsCls.getMethod("killRunningTasks",new Class[]{String[].class});

      // Casting to Object passes the array as one argument; otherwise invoke's varargs would
      // spread its elements as separate arguments.
      Object result = method.invoke(null,(Object)pids);
      int out = ((Integer)result).intValue();
      return out;
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.killRunningTasks'.");
      t.printStackTrace();
    }
    // -1 marks a failed call, so callers can tell it apart from a helper result of 0.
    return -1;
  }

  /**
   * The index is boxed to match the helper's double parameter. Returns the helper's result as a
   * string, or "" after recording a failure.
   */
  public String FileUtils_mergedFileInfo(String fedId, double idxIn)
  {
    try
    {
      Class<?> fileUtils = loadTheClass(REMOTE_FILE_UTILS_CLASS);
      Method method = fileUtils.getMethod("mergedFileInfo",new Class[]{String.class,double.class});

      Object result = method.invoke(null,fedId,new Double(idxIn));
      return result.toString();
    }
    catch(Throwable t)
    {
      _throwable = (t instanceof InvocationTargetException) ? ((InvocationTargetException)t).getCause() : t;
      System.err.println("Error invoking 'RemoteFileUtils.mergedFileInfo'.");
      t.printStackTrace();
    }
    return "";
  }
}

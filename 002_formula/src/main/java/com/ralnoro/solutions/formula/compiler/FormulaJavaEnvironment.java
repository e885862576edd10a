/*
 * Builds one shared compiler environment for generated formula classes. It joins a class path,
 * creates a BatchEnvironment and a top-level import environment, and prepares the superclass
 * java.lang.Object and four runtime interfaces. FormulaCodeGen reads these through the getters for
 * every class it builds.
 */
package com.ralnoro.solutions.formula.compiler;

import com.ralnoro.solutions.formula.util.FormulaClassLoader;

import java.io.File;
import java.util.StringTokenizer;

import sun.tools.java.ClassPath;
import sun.tools.java.Environment;
import sun.tools.java.Identifier;
import sun.tools.java.IdentifierToken;
import sun.tools.java.Imports;
import sun.tools.javac.BatchEnvironment;

final public class FormulaJavaEnvironment {
	static final FormulaClassLoader formulaClassLoader = new FormulaClassLoader();
	static FormulaJavaEnvironment SINGLETON = null;
	Environment   m_env; 
	IdentifierToken    m_superClass;   
	IdentifierToken[]  m_interfaces = new IdentifierToken[4];   	
	Environment   m_toplevel;	
	
	/**
	 * The first call builds the instance, and every later call returns that same object.
	 */
	public static FormulaJavaEnvironment getInstance() throws Exception {
		if (SINGLETON == null) {
			SINGLETON = new FormulaJavaEnvironment();
		}
		return SINGLETON;
	}
	
	private FormulaJavaEnvironment() {
		// The class path is built from boot classes, extension jars, the application class path
		// and the formula loader's path, joined with the platform path separator.
		String bootClassPath = System.getProperty("sun.boot.class.path");
		String binDir = System.getProperty("java.ext.dirs");	
		String jarExt = File.pathSeparator;
		
		// java.ext.dirs is unset on Java 9 and later.
		if (binDir != null && binDir.length() > 0) {
			jarExt = loadDir(binDir);
		}
		
		String classPath= System.getProperty("java.class.path");
		if (classPath == null) classPath = ".";
		
		String fc = formulaClassLoader.getAllClassPath();	
		// With extension jars found, jarExt already ends in a separator, so the joined path has an
		// empty entry between it and the application class path.
		String finalClassPath = bootClassPath+File.pathSeparator+jarExt+File.pathSeparator+classPath+File.pathSeparator+fc;
		ClassPath cp = new ClassPath(finalClassPath);	
		
		Identifier superClass = Identifier.lookup("java.lang.Object");
		m_superClass = new IdentifierToken(superClass);
		Identifier[] tmp = new Identifier[4];
		tmp[0] = Identifier.lookup("com.ralnoro.solutions.formula.runtime.FormulaInterface");
	    tmp[1] = Identifier.lookup("com.ralnoro.solutions.formula.runtime.FormulaInterfaceC");
	    tmp[2] = Identifier.lookup("com.ralnoro.solutions.formula.runtime.FormulaInterfaceB");
	    tmp[3] = Identifier.lookup("com.ralnoro.solutions.formula.runtime.FormulaInterfaceO");
	    // Array order fixes the indexes: 0 FormulaInterface, 1 FormulaInterfaceC, 2
	    // FormulaInterfaceB, 3 FormulaInterfaceO.
	    for (int i=0 ; i<4 ; i++) m_interfaces[i] = new IdentifierToken(tmp[i]);  
	    m_env = new BatchEnvironment(cp);
	    // The top-level environment is derived from m_env, so the two share one class path.
	    m_toplevel =  new Imports(m_env).newEnvironment(m_env);
	}
	
    /**
     * Lists every .jar or .zip directly inside each path-separator-separated directory, each entry
     * followed by the path separator; file names are lowercased, and entries that are not
     * directories are skipped.
     */
    String loadDir(String path)
    {
  	  StringTokenizer st = new StringTokenizer(path,File.pathSeparator);
  	  StringBuffer sb  = new StringBuffer();
  	  while (st.hasMoreTokens())
  	  {
  		  String d = st.nextToken();
  		  String sep = "";
  		  // The separator is added only when missing, so "lib" and "lib/" both yield "lib/a.jar".
  		  if (!d.endsWith(File.separator)) sep = File.separator;
  		  
  		  File f = new File(d);
  		  if (f.isDirectory())
  		  {
  			  File[] files = f.listFiles();
  			  for (int i=0 ; i<files.length ; i++)
  			  {
  				  String fname = files[i].getName().toLowerCase();
  				  if (fname.endsWith(".jar") || fname.endsWith(".zip"))
  				  {
  					  // For directory /jre/lib/ext and file A.JAR, this appends
  					  // "/jre/lib/ext/a.jar" followed by the path separator.
  					  sb.append(d).append(sep).append(fname).append(File.pathSeparatorChar);
  				  }
  			  }   		  
  		  }
  	  }	
  	  return sb.toString();
    }
    
    public Environment getEnv() { return m_env; }
    public IdentifierToken getSuperClass() { return m_superClass;}
	public Environment getToplevel() { return m_toplevel; }
	/**
	 * i must be 0 to 3; FormulaCodeGen picks 0 for N or D, 1 for S or C, 2 for B and 3 for O.
	 */
	public IdentifierToken getInterfaces(int i) { return m_interfaces[i]; }
}

/*
 * Compiles a single Java source string in memory with the JDK's system compiler and loads the
 * resulting class. compile wraps the source as a file object and builds a classpath from the class
 * and jar entries of the loader that loaded this class. It then runs the compiler through a file
 * manager that captures the output bytes in memory, and throws RuntimeException listing every
 * diagnostic if any of them is an error. The class is defined by a SecureClassLoader whose parent
 * is the loader passed to compile, kept in a field shared with the inner file manager.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec.javaremote;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.SecureClassLoader;
import java.util.ArrayList;
import java.util.List;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Compiles a Java source program directly from string.
 */
public class InMemoryJavaCompiler {
	private static final Logger logger = LogManager.getLogger(InMemoryJavaCompiler.class);
	/**
	 * Set by each compile call and read by the file manager's loader as its parent, so compile
	 * calls on one instance share it.
	 */
	private ClassLoader _parentClassLoader = null;
	
    /* 
	 * Compile source class.
	 */
	public Class compile(String className, String source, ClassLoader classLoader) {
		logger.info("Compiling " + className);
		if (logger != null && logger.isTraceEnabled()) {
			final String msg = JavaTaskRunnable.getClassLoaderDiagnostics("InMemoryJavaCompiler.compile:", 
																   InMemoryJavaCompiler.class);
			logger.trace(msg);
		}
		
		_parentClassLoader = classLoader;
		Class theCompiledClass = null;
		
		// Null when the runtime provides no compiler, for example a JRE.
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		if (javac == null) {
			throw new IllegalStateException("Cannot load compiler: are you running with a JDK? A JRE won't do!");
		}
		
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
        // The standard manager still handles reading and lookup; the wrapper only intercepts class
        // output and class loading.
        JavaFileManager fileManager = new InMemoryFileManager(javac.getStandardFileManager(diagnostics, null, null));

        List<JavaFileObject> inMemoryFile = new ArrayList<JavaFileObject>();
        inMemoryFile.add(new InMemoryJavaSource(className, source));
        
        List<String> optionList = new ArrayList<String>();
        // Only URLs ending in .class or "jar" are kept, each followed by the path separator. For
        // example, ".../lib/a.jar" and ".../classes/" give ".../lib/a.jar:" on Unix, because a
        // directory ending in "/" matches neither.
        final StringBuilder classpath = new StringBuilder();
        optionList.add("-classpath");
        URLClassLoader urlClassLoader =  (URLClassLoader)InMemoryJavaCompiler.class.getClassLoader() ;
        for(URL url: urlClassLoader.getURLs()){
            if(url.getFile().endsWith(JavaFileObject.Kind.CLASS.extension) || url.getFile().endsWith("jar")){
            	classpath.append(url.getFile()).append(File.pathSeparator);
            }
        }
        
        optionList.add(classpath.toString());
        if (logger.isTraceEnabled()) {
        	logger.trace("Compiler options list: " + optionList);
        }
        
        final StringWriter writerOut = new StringWriter();
        JavaCompiler.CompilationTask task = javac.getTask(writerOut, fileManager, diagnostics, optionList, null, inMemoryFile);
        
        // The boolean result is ignored; success is judged from the collected diagnostics instead.
        task.call();
        
        final ArrayList<String> errorsAndWarnings = new ArrayList<String>();
        boolean haveError = false;
        // Every diagnostic is logged and collected, but only ERROR kinds fail the compile;
        // warnings alone let loading proceed.
        for (Diagnostic diagnostic : diagnostics.getDiagnostics()) {
        	if (diagnostic.getKind().equals(Diagnostic.Kind.ERROR)) {
        		logger.error(diagnostic.getMessage(null));
        		haveError = true;
        	} else {
        		logger.warn(diagnostic.getMessage(null));
        	}
        	errorsAndWarnings.add(diagnostic.getMessage(null));
        }
        
        if (haveError) {
        	throw new RuntimeException(errorsAndWarnings.toString());
        }
        
        try {
        	logger.trace("Loading compiled class " + className + "...");
        	// loadClass first delegates to the parent, so a class of the same name already visible
        	// there is returned instead of the freshly compiled bytes.
        	theCompiledClass = fileManager.getClassLoader(null).loadClass(className);
        	logger.trace("Compiled class " + className + " has been loaded.");
            return theCompiledClass;
        }
        catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
	}
	
	private static class InMemoryJavaSource extends SimpleJavaFileObject {
        final String javaCode;
 
        InMemoryJavaSource(String className, String javaCode) {
            super(URI.create("string:///" + className.replace('.', '/') + 
            				 Kind.SOURCE.extension),
            	  Kind.SOURCE);
            this.javaCode = javaCode;
        }
 
        @Override
        public CharSequence getCharContent(boolean ignoreEncodingErrors) {
            return javaCode;
        }
    }
	
	/**
	 * Receives the compiler's output; getBytes returns a copy of everything written so far.
	 */
	private static class InMemoryJavaClass extends SimpleJavaFileObject {
        protected final ByteArrayOutputStream byteCodes = new ByteArrayOutputStream();
 
        public InMemoryJavaClass(String className, Kind kind) {
            super(URI.create("string:///" + className.replace('.', '/') + kind.extension), kind);
        }
 
        public byte[] getBytes() {
            return byteCodes.toByteArray();
        }
 
        @Override
        public OutputStream openOutputStream() throws IOException {
            return byteCodes;
        }
    }
	
	/**
	 * Non-static so that its loader can read the enclosing instance's parent class loader.
	 */
	private class InMemoryFileManager extends ForwardingJavaFileManager<StandardJavaFileManager> {
        /**
         * Only the most recent output file is held, because each getJavaFileForOutput call
         * replaces it.
         */
        private InMemoryJavaClass byteCodes;
        
        public InMemoryFileManager(StandardJavaFileManager standardManager) {
            super(standardManager);
        }

        @Override
        public ClassLoader getClassLoader(Location location) {
            // A new loader is built on each call; findClass is reached only after parent
            // delegation fails, and it defines the held bytes under the requested name.
            return new SecureClassLoader(_parentClassLoader) {
                @Override
                protected Class<?> findClass(String name) throws ClassNotFoundException {
                    byte[] bytes = byteCodes.getBytes();
                    return super.defineClass(name, byteCodes.getBytes(), 0, bytes.length);
                }
            };
        }
 
        @Override
        public JavaFileObject getJavaFileForOutput(Location location, String className, JavaFileObject.Kind kind, FileObject sibling) throws IOException {
            byteCodes = new InMemoryJavaClass(className, kind);
            return byteCodes;
        }
    }
}

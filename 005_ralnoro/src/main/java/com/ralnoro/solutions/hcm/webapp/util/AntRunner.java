/*
 * Runs targets of an Apache Ant build file inside the application and captures Ant's output in an
 * in-memory buffer, not on the console. `init` must be called first: it creates the project that
 * `setProperties` and `runTarget` use, and both throw `HCMCoreException` while that project is
 * null. The buffer is created once per instance and collects output from every build run on it. A
 * run's captured output goes to the application logger: at debug level on success, at error level
 * on failure.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Main;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

public class AntRunner {

	private final static LoggerInterface logger = HcmCoreUtil.getLogger(AntRunner.class.getName());

	/**
	 * Stays null until `init` succeeds; each call to `init` replaces it with a new project.
	 */
	private Project project;
	/**
	 * Receives everything the Ant logger prints; `toString` returns all text written since
	 * construction.
	 */
	private OutputStream logOutputStream;
	private PrintStream printStream;

	public AntRunner(){
		logOutputStream = new ByteArrayOutputStream();
		printStream = new PrintStream(logOutputStream);
	}

	/**
	 * Null arguments default to the current directory and to `build.xml`; a relative build-file
	 * path resolves against the process working directory.
	 */
	public void init(String _buildFile, String _baseDir) throws HCMCoreException {
		project = new Project();
        DefaultLogger consoleLogger = new DefaultLogger();
        consoleLogger.setErrorPrintStream(printStream);
        consoleLogger.setOutputPrintStream(printStream);
        // Debug is Ant's most verbose level, so every build message reaches the buffer.
        consoleLogger.setMessageOutputLevel(Project.MSG_DEBUG);
        if(logger.isDebugEnabled()) {
            logger.debug("Ant Version : " + Main.getAntVersion());
        }
        project.addBuildListener(consoleLogger);

        try {
            // Loads Ant's built-in task and type definitions; the build file cannot be parsed
            // without them.
            project.init();
        } catch(BuildException e) {
        	throw new HCMCoreException("The default task list could not be loaded.", e);
        }

        // Set the basedir, defaulting to the current directory
        if(_baseDir == null) {
        	_baseDir = ".";
        }
        try {
            project.setBasedir(_baseDir);
        } catch (BuildException e) {
        	throw new HCMCoreException("The given basedir doesn't exist, or isn't a directory.", e);
        }

        // Set the buildfile, defaulting to build.xml
        if(_buildFile == null) {
        	_buildFile = "build.xml";
        }
        try {
        	ProjectHelper.getProjectHelper().parse( project, new File(_buildFile) );
        } catch(BuildException e) {
        	throw new HCMCoreException("Configuration file "+_buildFile+" is invalid, or cannot be read.", e);
        }
	}

	/**
	 * In Ant, user properties win over ordinary ones, so `false` makes values the build file's own
	 * property tasks cannot replace. Entries with null values are skipped.
	 */
	public void setProperties(Map<String, String> _properties, boolean _overridable) throws HCMCoreException {
        // Set properties
		if(project == null) {
			throw new HCMCoreException("Properties cannot be set because the project has not been initialized. Please call the 'init' method first !");
		}
		if(_properties == null) {
			throw new HCMCoreException("The provided property map is null.");
		}
		Set<String> propertyNames = _properties.keySet();
		if(propertyNames != null) {
			for(Iterator<String> propertyNamesIt=propertyNames.iterator();propertyNamesIt.hasNext();) {
				String propertyName = propertyNamesIt.next();
				String propertyValue = _properties.get(propertyName);
				if(propertyValue != null) {
					if(_overridable) {
						project.setProperty(propertyName, propertyValue);
					} else {
						project.setUserProperty(propertyName, propertyValue);
					}
				}
			}
		}
	}

	public void runTarget(String _target) throws HCMCoreException {

        // Execute the specified target, and any targets it depends upon
        if(project == null) {
        	throw new HCMCoreException("No target can be launched because the project has not been initialized. Please call the 'init' method first !");
        }
        if(_target == null) {
        	// Uses the default target declared in the build file.
        	_target = project.getDefaultTarget();
        }
        try {
        	// The build started and build finished events frame the run, so the logger records its
        	// start and end.
        	project.fireBuildStarted();
        	project.executeTarget(_target);
        	project.fireBuildFinished(null);
            if(logger.isDebugEnabled()) {
                logger.debug(logOutputStream.toString());
            }
		} catch (BuildException e) {
            // Logged whether or not debug is enabled, so failure output is never lost.
            logger.error(logOutputStream.toString());
        	throw new HCMCoreException("Error running the target..." + _target, e);
		}
	}

	/**
	 * Does nothing if `init` was never called.
	 */
	public void destroy() {
        if(project != null) {
        	project.fireBuildFinished(null);
        }
	}
}

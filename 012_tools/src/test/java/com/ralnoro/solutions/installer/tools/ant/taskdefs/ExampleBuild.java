/*
 * Test helper that builds Ant projects from the example installer build file and prepares metadata
 * tasks to run against them. project parses the file, and run also executes one target on it. task
 * gives any metadata task the project, the Foundation repository and a connection. That connection
 * is taken by reference from the build file's omr definition.
 */
package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.types.Reference;

/** Loads the example installer build file (012_tools/example) into an Ant project, as Ant itself does. */
public final class ExampleBuild {
    private ExampleBuild() {
    }

    public static Project project() {
        Project project = new Project();
        // init must run before configureProject, so the core tasks and types are defined when the
        // file is parsed.
        project.init();
        // The path is relative to the working directory, so callers must run from a module folder
        // beside 012_tools.
        ProjectHelper.configureProject(project, new File("../012_tools/example/installer-build.xml"));
        return project;
    }

    public static Project run(String target) {
        Project project = project();
        project.executeTarget(target);
        return project;
    }

    /** A nested connectto element referring to the build file's connection "omr". */
    public static ConnectTo connectTo(Project project) {
        ConnectTo connectTo = new ConnectTo();
        connectTo.setProject(project);
        // The reference is resolved against the project, so the project must have been configured
        // from the build file first.
        connectTo.setRefid(new Reference(project, "omr"));
        return connectTo;
    }

    public static <T extends MetadataTaskAbstract> T task(T task, Project project) {
        task.setProject(project);
        task.setRepository("Foundation");
        task.addConnectTo(connectTo(project));
        return task;
    }

    /** The message of the BuildException that the task throws. */
    public static String failure(Runnable task) {
        try {
            task.run();
        } catch (BuildException e) {
            return e.getMessage();
        }
        // Reached only when the task finishes normally, so a test that expects a failure fails
        // instead of getting null.
        throw new AssertionError("no BuildException");
    }
}

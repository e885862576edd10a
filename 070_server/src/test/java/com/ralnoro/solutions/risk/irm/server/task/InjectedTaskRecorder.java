/*
 * The task executor fills the public fields by their InjectProperty names, and only then calls
 * run. Without any one of them run throws a NullPointerException. Results are shared with tests
 * through the static RUN list and through the tables that run creates.
 */
package com.ralnoro.solutions.risk.irm.server.task;

import com.ralnoro.solutions.risk.irm.server.taskexec.InjectProperty;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.Logger;

/**
 * A Java task implementation that records the names of the tasks it runs for, in the order they run, logs each to
 * its task's logger, and writes each output table of its task through the analytics server's connection.
 */
public class InjectedTaskRecorder implements Runnable {

	/**
	 * Static and shared by every instance and every test. A copy-on-write list lets tasks on other
	 * threads append while a test reads it.
	 */
	public static final List<String> RUN = new CopyOnWriteArrayList<>();

	@InjectProperty(name = "JobFlowTask")
	public JobFlowTask task;

	@InjectProperty(name = "OutputData")
	public Set<TaskData> outputs;

	@InjectProperty(name = "JdbcConnection")
	public Connection connection;

	@InjectProperty(name = "Logger")
	public Logger logger;

	public void run() {
		RUN.add(task.getName());
		logger.info("ran " + task.getName());
		// The statement is closed when the loop ends. Each output gets a table named
		// libname.basename with one varchar(8) column and one row holding the task name.
		try (Statement statement = connection.createStatement()) {
			for (TaskData output : outputs) {
				statement.executeUpdate("create table " + output.getLibname() + "." + output.getBaseName() + " (task varchar(8))");
				statement.executeUpdate("insert into " + output.getLibname() + "." + output.getBaseName() + " values ('" + task.getName() + "')");
			}
		} catch (SQLException e) {
			// run cannot throw a checked exception, so the SQL failure is rethrown unchecked and
			// ends the task with that cause.
			throw new IllegalStateException(e);
		}
	}
}

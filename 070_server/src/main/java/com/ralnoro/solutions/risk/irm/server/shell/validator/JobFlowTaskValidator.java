/*
 * Checks each task it is notified about, in a fixed order, and throws on the first rule broken, so
 * later checks can assume the earlier ones passed. Task names are tracked per job-flow name across
 * calls on the same instance, so a name may be used once in each job flow. Most failures raise
 * IllegalJobFlowDefinitionException; only a table name containing "=" raises
 * IllegalTaskNodeException. The static token/value size check is also called by
 * JobFlowTableValidator before it pairs tokens with values by index.
 */
package com.ralnoro.solutions.risk.irm.server.shell.validator;

import com.ralnoro.solutions.risk.irm.server.shell.IllegalJobFlowDefinitionException;
import com.ralnoro.solutions.risk.irm.server.shell.api.IllegalTaskNodeException;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class JobFlowTaskValidator implements Observer
{
	/**
	 * Holds, for this validator's lifetime, the task names seen under each job-flow name; entries
	 * are only added, never removed.
	 */
	private final Map<String, Set<String>> jobFlowName2TaskNameSet;

	public JobFlowTaskValidator()
	{
		this.jobFlowName2TaskNameSet = new HashMap<String, Set<String>>();
	}

	@Override
	public void update(Observable o, Object arg)
	{
		// validate i.e. throw exception if any Illegal Jobflow Definition
		// observer would run all validation on each task
		if (o instanceof JobFlowTaskImmutable)
		{
			// TODO: define exception for validation
			JobFlowTaskImmutable task = (JobFlowTaskImmutable) o;
			// The name is checked first because every later error message embeds it.
			validateTaskName(task.getTaskName());

			// Uniqueness is checked only when the notification argument is a job flow; with any
			// other argument, duplicate names pass unnoticed.
			if (arg instanceof JobFlowImmutable)
			{
				JobFlowImmutable jobFlow = (JobFlowImmutable) arg;
				validateUniqueTaskNameInJobFlow(task.getTaskName(), jobFlow.getJobFlowName());
			}

			validateTaskSourceType(task.getTaskSourceType(), task.getTaskName());

			validateTaskSourceFile(task.getTaskSourceFile(), task.getTaskName());

			validateTaskExecutionType(task.getTaskExecutionType(), task.getTaskName());

			// The execution type has already passed validation here, so this check only needs to
			// test whether it is "partition".
			validateCardinalityTable(task.getCardinalityTable(), task.getTaskName(), task.getTaskExecutionType());

			// Sizes must match before token resolution, since tokens and values are paired by
			// index.
			validateTokenArrayAndValueArraySizeMatch(task.getTableSubstitutionTokenArray(), task.getTableSubstitutionValueArray(), task.getTaskName());

			validateTokenInTableArray(task);

			validateTableArray(task.getInputTableArray(), task.getTaskName());
			validateTableArray(task.getOutputTableArray(), task.getTaskName());
		}
	}

	private void validateTableArray(ArrayList<String> tableArray, String taskName)
	{
		for (String tableName : tableArray)
		{
			// special case for sud code only
			if (tableName.contains("="))
			{
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalTableName.fmt.txt", new Object[] { tableName, taskName });
				// This rule uses a different exception type from the other checks, so callers that
				// catch only IllegalJobFlowDefinitionException will not catch it.
				throw new IllegalTaskNodeException(msg);
			}
		}
	}

	/**
	 * Fails only for a "partition" task, in any letter case, with a null or empty cardinality
	 * table; for example, "Partition" with "" throws, and "computational" with null passes.
	 */
	private void validateCardinalityTable(String cardinalityTable, String taskName, String taskExecutionType)
	{
		// only partition tasks require a cardinality table
		if (null != taskExecutionType && taskExecutionType.equalsIgnoreCase("partition")
				&& (null == cardinalityTable || 0 == cardinalityTable.length()))
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noCardinalityTableInPartitionTask.fmt.txt", new Object[] { taskName });
			throw new IllegalJobFlowDefinitionException(msg);
		}
	}

	private void validateTaskName(String taskName)
	{
		if (null == taskName || 0 == taskName.length())
		{
			throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.noTaskNameInJobflow.txt"));
		}
	}

	/**
	 * For flow "f" with tasks "a" then "a", the second call throws; "A" and "a" count as different
	 * names because the set compares exact strings.
	 */
	private void validateUniqueTaskNameInJobFlow(String taskName, String jobFlowName)
	{
		// duplicate taskName in a jobFlow check
		if (null == jobFlowName || 0 == jobFlowName.length())
		{
			throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.noJobflowNameInJobflow.txt"));
		}

		// The set for a job flow is created the first time its name is seen.
		if (false == jobFlowName2TaskNameSet.containsKey(jobFlowName))
		{
			jobFlowName2TaskNameSet.put(jobFlowName, new HashSet<String>());
		}

		Set<String> taskNameSet = jobFlowName2TaskNameSet.get(jobFlowName);
		if (taskNameSet.contains(taskName))
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.duplicateTaskNameInJobflow.fmt.txt", new Object[] { taskName, jobFlowName });
			throw new IllegalJobFlowDefinitionException(msg);
		}
		else
		{
			taskNameSet.add(taskName);
		}
	}

	private void validateTaskSourceType(String taskSourceType, String taskName)
	{
		if (null == taskSourceType || 0 == taskSourceType.length())
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noTaskSourceTypeInJobflow.fmt.txt", new Object[] { taskName });
			throw new IllegalJobFlowDefinitionException(msg);
		}

		if (false == JobFlowTaskImmutable.TASK_SOURCE_TYPE_ARRAY.contains(taskSourceType))
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalTaskSourceTypeInJobflow.fmt.txt", new Object[] { taskSourceType, taskName });
			throw new IllegalJobFlowDefinitionException(msg);
		}
	}

	private void validateTaskSourceFile(String taskSourceFile, String taskName)
	{
		// check source file null
		if (null == taskSourceFile || 0 == taskSourceFile.length())
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noTaskSourceFileInJobflow.fmt.txt", new Object[] { taskName });
			throw new IllegalJobFlowDefinitionException(msg);
		}

		// check source whether exist or not... but on different server! no way to validate
	}

	// check legal of execution type
	private void validateTaskExecutionType(String taskExecutionType, String taskName)
	{
		// Null or empty goes to the else branch; otherwise one of three values is accepted,
		// ignoring case.
		if (null != taskExecutionType && 0 != taskExecutionType.length())
		{
			if (!taskExecutionType.equalsIgnoreCase("partition")
					&& !taskExecutionType.equalsIgnoreCase("recombine")
					&& !taskExecutionType.equalsIgnoreCase("computational"))
			{
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalTaskExecutionTypeInJobflow.fmt.txt", new Object[] { taskExecutionType, taskName });
				throw new IllegalJobFlowDefinitionException(msg);
			}
		}
		else
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noTaskExecutionTypeInJobflow.fmt.txt", new Object[] { taskName });
			throw new IllegalJobFlowDefinitionException(msg);
		}
	}

	/**
	 * Only the sizes are compared; the contents of tokens and values are not inspected here.
	 */
	public static void validateTokenArrayAndValueArraySizeMatch(ArrayList<String> tableSubTokenArray, ArrayList<String> tableSubValueArray, String taskName)
	{
		// token and values match
		if (tableSubTokenArray.size() != tableSubValueArray.size())
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.tokenValueNumNotMatch.fmt.txt", new Object[] { taskName });
			throw new IllegalJobFlowDefinitionException(msg);
		}
	}

	private void validateTokenInTableArray(JobFlowTaskImmutable task)
	{
		// check % avialble but cannot not find correct token
		for (String table : task.getInputTableArray())
		{
			// Return values are discarded, so this loop has an effect only through an exception
			// that resolveSubstitutionToken may throw.
			task.resolveSubstitutionToken(table);
		}

		for (String table : task.getOutputTableArray())
		{
			task.resolveSubstitutionToken(table);
		}
	}
}

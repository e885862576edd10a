/*
 * Checks each job flow it is notified about and throws IllegalJobFlowDefinitionException on the
 * first failure. It first rejects a name already seen by this instance, then checks the name and
 * category id through ShellNormalizer. It finally rejects a flow that has neither tasks nor sub
 * job flows. Seen names persist across calls.
 */
package com.ralnoro.solutions.risk.irm.server.shell.validator;

import com.ralnoro.solutions.risk.irm.server.shell.IllegalJobFlowDefinitionException;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class JobFlowValidator implements Observer
{
	private final Set<String> jobFlowNameSet;

	public JobFlowValidator()
	{
		this.jobFlowNameSet = new HashSet<String>();
	}

	@Override
	public void update(Observable o, Object arg)
	{
		// validate i.e. throw exception if any Illegal Jobflow Definition
		// observer would run all validation on each task
		if (o instanceof JobFlowImmutable)
		{
			JobFlowImmutable jobFlow = (JobFlowImmutable) o;
			// TODO: define exception for validation

			String jobFlowName = jobFlow.getJobFlowName();
			// The duplicate test runs before the format test, so a name is recorded even if
			// validateJobFlowName then throws.
			if (jobFlowNameSet.contains(jobFlowName))
			{
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.duplicateJobFlowName.fmt.txt", new Object[] { jobFlowName });
				throw new IllegalJobFlowDefinitionException(msg);
			}
			else
			{
				jobFlowNameSet.add(jobFlowName);
			}
			validateJobFlowName(jobFlow.getJobFlowName());

			validateCategoryId(jobFlow.getCategoryId());

			validateEmptyJobFlow(jobFlow);

		}
	}

	private void validateEmptyJobFlow(JobFlowImmutable jobFlow)
	{
		// A flow counts as empty only when both lists are empty; zero tasks with one sub job flow
		// passes.
		if (0 == jobFlow.getJobFlowTaskArray().size() && 0 == jobFlow.getSubJobflowArray().size())
		{
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.emptyJobFlow.fmt.txt", new Object[] { jobFlow.getJobFlowName() });
			throw new IllegalJobFlowDefinitionException(msg);
		}
	}

	private void validateJobFlowName(String jobFlowName)
	{
		if (false == ShellNormalizer.isValidJobFlowDefinitionName(jobFlowName))
		{
			throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.invalidJobFlowDefinitionName.txt"));
		}
	}

	private void validateCategoryId(String categoryId)
	{
		if (false == ShellNormalizer.isValidCategoryName(categoryId))
		{
			throw new IllegalJobFlowDefinitionException(ServerLocaleHelper.getMessage("irm.server.error.invalidCategoryID.txt"));
		}
	}
}

/*
 * Reuses CalculateJob's construction and work with a generator's own messages: it overrides the
 * success text and hands back two resource key names (not their looked-up text) for the start
 * status and cancel confirmation.
 */
package com.ralnoro.solutions.profitability.client.jobs;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;

public class GenerateJob extends CalculateJob
{	
	public GenerateJob(String title, Model model, SummaryReport report)
	{
		super(title, model, report);
	}
		
	public String getSuccessMessage()
	{
		return Resources.getString("GenerateJob.GeneratorOK.txt");
	}

	@Override
	protected String getTaskStartResourceString()
	{
		// Only the key is returned here, unlike getSuccessMessage, which looks its key up itself.
		return "GenerateJob.StatusMessage.Start.txt";
	}

	@Override
	protected String getJobCancelConfirmationResourceString()
	{
		return "GenerateJob.Cancel.Confirmation.Message.fmt";
	}
}

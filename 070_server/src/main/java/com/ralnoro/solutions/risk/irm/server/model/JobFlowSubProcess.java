/*
 * Extends an external BPMN sub-process with two sets of input and output data descriptors. Copying
 * through copyFrom or clone shares the descriptor objects with the source, because only the sets
 * themselves are rebuilt.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExternalSubProcess;

import java.util.HashSet;
import java.util.Set;

public class JobFlowSubProcess extends ExternalSubProcess
{
	private Set<SubProcessData>	_inputData;
	private Set<SubProcessData>	_outputData;

	public JobFlowSubProcess()
	{
		_inputData = new HashSet<SubProcessData>();
		_outputData = new HashSet<SubProcessData>();
	}

	public void copyFrom(JobFlowSubProcess rhs)
	{
		// Clears and refills this object's own sets rather than replacing them, so references that
		// callers already hold stay valid.
		super.copyFrom(rhs);
		_inputData.clear();
		_inputData.addAll(rhs._inputData);
		_outputData.clear();
		_outputData.addAll(rhs._outputData);
	}

	@Override
	public JobFlowSubProcess clone()
	{
		JobFlowSubProcess clone = new JobFlowSubProcess();
		clone.copyFrom(this);
		// The key is reset after copying, so the clone does not carry over the key that copyFrom
		// brought from this instance.
		clone.resetKey();
		return clone;
	}

	public void addInputData(SubProcessData table)
	{
		if (table != null)
		{
			_inputData.add(table);
		}
	}

	public void addOutputData(SubProcessData table)
	{
		if (table != null)
		{
			_outputData.add(table);
		}
	}

	public Set<SubProcessData> getInputData()
	{
		return _inputData;
	}

	public Set<SubProcessData> getOutputData()
	{
		return _outputData;
	}
	/**
	 * Linear scan by exact, case-sensitive name. It returns null for a null name or when nothing
	 * matches. If two outputs share a name, which one is found depends on HashSet iteration order.
	 */
	public SubProcessData getOutputData(String dataName)
	{
		SubProcessData data = null;
		if (dataName != null)
		{
			for (SubProcessData out : _outputData)
			{
				if (dataName.equals(out.getName()))
				{
					data = out;
					break;
				}
			}
		}
		return data;
	}
}

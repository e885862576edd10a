/*
 * Holds one option change on an RRDTransformationModel as an old and a new string. setOldValue and
 * setNewValue apply one of the two. Each method runs the base class's handling first, then matches
 * m_optionName against the same prompt keys used by the listeners and calls the matching RRD
 * setter. An option name that matches none of these keys is left to the base class alone.
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.solutions.itms.models.transformation.StagingUndoableEdit;

public class RRDStagingUndoableEdit extends StagingUndoableEdit
{
	/**
	 * Fixed serialization id for this serializable edit.
	 */
	private static final long serialVersionUID = 1L;

	public RRDStagingUndoableEdit(RRDTransformationModel abstractStagingTransformationModel, String optionName, String oldStringValue, String newStringValue)
	{
		super(abstractStagingTransformationModel, optionName, oldStringValue, newStringValue);
	}

	protected void setOldValue()
	{
		super.setOldValue();
		// The keys must match the prompt option names exactly. For example, an edit with
		// optionName "RRDNormalize" reaches setRRDNormalizeDatetime(m_oldStringValue), and a key
		// spelled differently would change nothing here.
		if(m_optionName.equals("RSHHostCommand"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRSHHostCommand(m_oldStringValue);
		if(m_optionName.equals("RRDToolCommand"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolCommand(m_oldStringValue);
		if(m_optionName.equals("RRDToolStart"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolStart(m_oldStringValue);
		if(m_optionName.equals("RRDToolEnd"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolEnd(m_oldStringValue);
		if(m_optionName.equals("RRDCF"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolCF(m_oldStringValue);
		if(m_optionName.equals("RRDClassVars"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDClassVars(m_oldStringValue);
		if(m_optionName.equals("RRDNormalize"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDNormalizeDatetime(m_oldStringValue);
		
	}

	protected void setNewValue()
	{
		super.setNewValue();
		// This mirrors setOldValue with m_newStringValue. A key added to one method must also be
		// added to the other, or applying the old and new values would disagree.
		if(m_optionName.equals("RSHHostCommand"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRSHHostCommand(m_newStringValue);
		if(m_optionName.equals("RRDToolCommand"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolCommand(m_newStringValue);
		if(m_optionName.equals("RRDToolStart"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolStart(m_newStringValue);
		if(m_optionName.equals("RRDToolEnd"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolEnd(m_newStringValue);
		if(m_optionName.equals("RRDCF"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDToolCF(m_newStringValue);
		if(m_optionName.equals("RRDClassVars"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDClassVars(m_newStringValue);
		if(m_optionName.equals("RRDNormalize"))
			((RRDTransformationModel)m_abstractStagingTransformationModel).setRRDNormalizeDatetime(m_newStringValue);
	}
}

/*
 * Undo and redo for a single change to an SNMP staging option. The edit holds the option name
 * together with its old and new string values. setOldValue restores the old string and setNewValue
 * reapplies the new one. Each first calls the parent, so the common staging options are handled
 * there. Each then matches the name against the nine SNMP options and calls the matching setter on
 * the model, cast to SNMPTransformationModel. A name that matches none of the nine is left to the
 * parent alone.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.solutions.itms.models.transformation.StagingUndoableEdit;

public class SNMPStagingUndoableEdit extends StagingUndoableEdit {

	private static final long serialVersionUID = 1L;

	/**
	 * Because the constructor takes only an SNMPTransformationModel, the casts below hold for
	 * edits built through it.
	 */
	public SNMPStagingUndoableEdit(SNMPTransformationModel abstractStagingTransformationModel,
			String optionName, String oldStringValue, String newStringValue) {
		super(abstractStagingTransformationModel, optionName, oldStringValue, newStringValue);
	}

	protected void setOldValue() {
		
		super.setOldValue();
		
		// The stored string is passed on unchanged, null included, so undo restores exactly the
		// value that was recorded.
		if (m_optionName.equals("RSHHostCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setRSHHostCommand(m_oldStringValue);
		}
		if (m_optionName.equals("UseSNMPWALK")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setUseSNMPWALK(m_oldStringValue);
		}
		if (m_optionName.equals("SNMPWALKCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPWALKCommand(m_oldStringValue);
		}
		if (m_optionName.equals("SNMPWALKHostFile")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPWALKHostFile(m_oldStringValue);
		}
		if (m_optionName.equals("SNMPWALKCommunity")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPWALKCommunity(m_oldStringValue);
		}
		if (m_optionName.equals("AccessCommandType")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setAccessCommandType(m_oldStringValue);
		}
		if (m_optionName.equals("SNMPColDumpCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPColDumpCommand(m_oldStringValue);
		}
		if (m_optionName.equals("RRDToolCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setRRDToolCommand(m_oldStringValue);
		}
		// The day count is stored as a string here, the same form the value listener passes to
		// setRRDToolNumDays.
		if (m_optionName.equals("RRDToolNumDays")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setRRDToolNumDays(m_oldStringValue);
		}
	}

	protected void setNewValue() {
		
		// Mirrors setOldValue using m_newStringValue. Both chains must list the same option names,
		// or undo and redo would act on different settings.
		super.setNewValue();
		
		if (m_optionName.equals("RSHHostCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setRSHHostCommand(m_newStringValue);
		}
		if (m_optionName.equals("UseSNMPWALK")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setUseSNMPWALK(m_newStringValue);
		}
		if (m_optionName.equals("SNMPWALKCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPWALKCommand(m_newStringValue);
		}
		if (m_optionName.equals("SNMPWALKHostFile")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPWALKHostFile(m_newStringValue);
		}
		if (m_optionName.equals("SNMPWALKCommunity")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPWALKCommunity(m_newStringValue);
		}
		if (m_optionName.equals("AccessCommandType")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setAccessCommandType(m_newStringValue);
		}
		if (m_optionName.equals("SNMPColDumpCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setSNMPColDumpCommand(m_newStringValue);
		}
		if (m_optionName.equals("RRDToolCommand")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setRRDToolCommand(m_newStringValue);
		}
		if (m_optionName.equals("RRDToolNumDays")) {
			((SNMPTransformationModel)m_abstractStagingTransformationModel).setRRDToolNumDays(m_newStringValue);
		}
	}
}

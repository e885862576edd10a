/*
 * Undo and redo record for one option change on a user-written staging model, holding the option
 * name together with its old and new string values. setOldValue and setNewValue first let the base
 * class apply the change. They then match the option name against this model's option constants
 * and call the matching setter with the stored value. Because those setters return early on an
 * equal value, reapplying the current value fires no event.
 */
package com.ralnoro.solutions.itms.models.transformation;

public class UserWrittenStagingUndoableEdit extends StagingUndoableEdit {
    private static final long serialVersionUID = 1L;

    public UserWrittenStagingUndoableEdit( UserWrittenStagingTransformationModel model, 
    		String optionName, String oldStringValue, String newStringValue) {
        // Accepts only the user-written model, and the casts in setOldValue and setNewValue depend
        // on that; the name and both values are passed to the base edit as given.
        super(model, optionName, oldStringValue, newStringValue);
    }

    protected void setOldValue() {
        // Undo path. The base call runs first. Because the option constants all differ, at most
        // one branch below matches, and that branch restores the old value through its setter; a
        // name with no branch here changes nothing in this method.
        super.setOldValue();
        if (m_optionName.equals(UserWrittenStagingTransformationModel.RAWDATA_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setRawData(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.TARGETS_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setTARGETS(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.SOURCE_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setSOURCE(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.TARGET_OPTIONS_OPTION))
          ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setTARGET_OPTIONS(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.TABINFO_OPTION))
          ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setTABINFO(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.ATTRIB_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setATTRIB(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.COMPUTED_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setCOMPUTED(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.COLLIST_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setCOLLIST(m_oldStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.MISSING_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setMISSING(m_oldStringValue);
    }

    protected void setNewValue() {
        // Redo path, mirroring setOldValue with the new value. For example, an edit ("TARGETS",
        // "Yes", "No") ends by calling setTARGETS("No").
        super.setNewValue();
        if (m_optionName.equals(UserWrittenStagingTransformationModel.RAWDATA_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setRawData(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.TARGETS_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setTARGETS(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.SOURCE_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setSOURCE(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.TARGET_OPTIONS_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setTARGET_OPTIONS(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.TABINFO_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setTABINFO(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.ATTRIB_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setATTRIB(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.COMPUTED_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setCOMPUTED(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.COLLIST_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setCOLLIST(m_newStringValue);
        if (m_optionName.equals(UserWrittenStagingTransformationModel.MISSING_OPTION))
            ((UserWrittenStagingTransformationModel)m_abstractStagingTransformationModel).setMISSING(m_newStringValue);
    }

}

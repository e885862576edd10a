/*
 * Defines a data column with the DATA role type that also carries an external name, stored as a
 * string option next to the base column's OMR data. setExternalName skips case-insensitive
 * repeats, records an undoable edit when undo is supported, then fires EXTERNALNAME_CHANGED; the
 * nested undoable edit replays old or new values through that same setter.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * The class implements a data column.
 * Implemented functionality reflects base data column, by exposing interfaces
 * to handle export to OMR
 */
public class DataColumn  extends ITMSColumn {

    /**
     * Role name type for the column
     */
    public static final String DATA = "Data";
    public static final String EXTERNAL_NAME = "ExternalName";
    /**
     * Evaluates to "DataColumn:ExternalNameChanged".
     */
    public static final String EXTERNALNAME_CHANGED = "DataColumn:" + EXTERNAL_NAME + "Changed";

    /**
     * Starts empty and is reset to empty after a null load, so the setter's equalsIgnoreCase call
     * always has a non-null receiver.
     */
    private String m_sExternalName = "";

    public DataColumn(String aID, IModel aModel) {
        super(aID, aModel);
        setITMSColumnType(DATA);
    }//DataColumn

    public DataColumn(String aID, IModel aModel, ITable aTable) {
        super(aID, aModel);
        setITMSColumnType(DATA);
        setTable(aTable);
    }//DataColumn

    /**
     * Overridden to handle options
     */
    public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
        // Unchanged columns write nothing to OMR.
        if (!isChanged()) return;

        super.saveToOMR(omr);

        if (m_sExternalName != null)
            saveStringOptionToOMR(omr, EXTERNAL_NAME, m_sExternalName);
        // Reached only after the base data and the option both saved; if either throws, the
        // changed flag stays set.
        setChanged(false);
    }//saveToOMR

    public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException {
        super.loadFromOMR(omr);

        m_sExternalName = loadStringOptionFromOMR(omr, EXTERNAL_NAME, m_sExternalName);
        if (m_sExternalName == null)
            m_sExternalName = "";
    }//loadFromOMR

    public String getExternalName() {
        return m_sExternalName;
    }//getExternalName

    public void setExternalName(String anExternalName) {
        if (anExternalName == null) {
            throw new IllegalArgumentException("Invalid external name." +
                    " An external name argument can not be null");
        }//if

        // The comparison ignores case, so changing "Sales" to "SALES" fires no event, records no
        // undo and keeps the old spelling.
        if (m_sExternalName.equalsIgnoreCase(anExternalName))
            return;

        // Check if undo/redo support is requested
        if (isUndoSupported())
            undoableEditHappened(new SetExternalNameUndoable(m_sExternalName, anExternalName));

        // set the external name
        m_sExternalName = anExternalName;

        // Fire the model event changed event
        fireModelChangedEvent(EXTERNALNAME_CHANGED, null);
    }//setExternalName


    /**
     * Keeps both names so undo and redo can each restore one.
     */
    private class SetExternalNameUndoable extends AbstractUndoableEdit {
        private String m_sExternalNameOld;
        private String m_sExternalNameNew;

        public SetExternalNameUndoable(String anExternalNameOld, String anExternalNameNew) {
            m_sExternalNameOld = anExternalNameOld;
            m_sExternalNameNew = anExternalNameNew;
        }

        public void undo() {
            super.undo();
            // Going through the setter means listeners get the change event on undo and redo too.
            setExternalName(m_sExternalNameOld);
        }

        public void redo() {
            super.redo();
            setExternalName(m_sExternalNameNew);
        }
    }//SetExternalNameUndoable

}//DataColumn

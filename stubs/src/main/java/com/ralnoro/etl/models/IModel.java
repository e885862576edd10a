// Stand-in for the maker's ETL design-time model: the set of objects one editor session works on.
package com.ralnoro.etl.models;

public interface IModel {
    public void addModelListener(com.ralnoro.etl.models.IModelListener listener);
    public void removeModelListener(com.ralnoro.etl.models.IModelListener listener);
    public void fireModelChanged(com.ralnoro.etl.models.impl.ModelEvent ev);
    public java.lang.String createIDForNewObject(java.lang.String type);
    public boolean isNewObjectID(java.lang.String id);
    public com.ralnoro.etl.models.impl.ObjectFactory getObjectFactory();
    public boolean isUndoSupported();
    public void setUndoSupported(boolean b);
    public void startCompoundUndoable();
    public void endCompoundUndoable();
    /** The model's undo manager. */
    public default com.ralnoro.workspace.WsUndoManager getUndoManager() { throw new UnsupportedOperationException(getClass().getName() + " does not hold getUndoManager"); }
    /** Records an edit that can be undone (in the compound edit while one is open). */
    public default void undoableEditHappened(javax.swing.undo.UndoableEdit edit) { throw new UnsupportedOperationException(getClass().getName() + " does not hold undoableEditHappened"); }
    /** Closes the compound edit open without recording it: its edits are kept and can no longer be undone. */
    public default void discardCompoundUndoable() { throw new UnsupportedOperationException(getClass().getName() + " does not hold discardCompoundUndoable"); }
    /** The model's object of that ID, or null. */
    public default IObject getObject(String id) { throw new UnsupportedOperationException(getClass().getName() + " does not hold getObject"); }
    /** Whether model events reach the listeners. */
    public default boolean isModelEventsEnabled() { throw new UnsupportedOperationException(getClass().getName() + " does not hold isModelEventsEnabled"); }
    public default void setModelEventsEnabled(boolean enabled) { throw new UnsupportedOperationException(getClass().getName() + " does not hold setModelEventsEnabled"); }
}

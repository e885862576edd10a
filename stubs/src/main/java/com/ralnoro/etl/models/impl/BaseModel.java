// Stand-in for the maker's ETL design-time model: listeners, new-object IDs and the object factory.
package com.ralnoro.etl.models.impl;

import com.ralnoro.etl.models.IModelListener;

public class BaseModel implements com.ralnoro.etl.models.IModel {
    private static int s_next = 0;
    private final java.util.List<IModelListener> m_listeners = new java.util.ArrayList<IModelListener>();
    private boolean m_undo = false;
    private final ObjectFactory m_factory = new ObjectFactory(this);
    public BaseModel() { }
    public void addModelListener(IModelListener l) { m_listeners.add(l); }
    public void removeModelListener(IModelListener l) { m_listeners.remove(l); }
    public void fireModelChanged(ModelEvent ev) {
        if (m_eventsEnabled) for (IModelListener l : new java.util.ArrayList<IModelListener>(m_listeners)) l.modelChanged(ev);
    }
    /** New objects get IDs starting with '$' until they are saved. */
    public synchronized String createIDForNewObject(String type) { return "$" + (type == null ? "" : type) + (++s_next); }
    public boolean isNewObjectID(String id) { return id != null && id.startsWith("$"); }
    public ObjectFactory getObjectFactory() { return m_factory; }
    public boolean isUndoSupported() { return m_undo; }
    public void setUndoSupported(boolean b) { m_undo = b; }
    private final com.ralnoro.workspace.WsUndoManager m_undoManager = new com.ralnoro.workspace.WsUndoManager();
    private final java.util.Deque<javax.swing.undo.CompoundEdit> m_compounds = new java.util.ArrayDeque<javax.swing.undo.CompoundEdit>();
    public com.ralnoro.workspace.WsUndoManager getUndoManager() { return m_undoManager; }
    /** Edits made until the matching end are undone as one. */
    public void startCompoundUndoable() { m_compounds.push(new javax.swing.undo.CompoundEdit()); }
    public void endCompoundUndoable() {
        if (m_compounds.isEmpty()) return;
        javax.swing.undo.CompoundEdit c = m_compounds.pop();
        c.end();
        undoableEditHappened(c);
    }
    public void discardCompoundUndoable() { if (!m_compounds.isEmpty()) m_compounds.pop().end(); }
    public void undoableEditHappened(javax.swing.undo.UndoableEdit edit) {
        if (!m_compounds.isEmpty()) m_compounds.peek().addEdit(edit);
        else m_undoManager.addEdit(edit);
    }
    private final java.util.Map<String, com.ralnoro.etl.models.IObject> m_objects = new java.util.HashMap<String, com.ralnoro.etl.models.IObject>();
    void register(com.ralnoro.etl.models.IObject o) { if (o.getID() != null) m_objects.put(o.getID(), o); }
    void unregister(com.ralnoro.etl.models.IObject o) { if (o.getID() != null) m_objects.remove(o.getID(), o); }
    /** The model's object of that ID, or null. */
    public com.ralnoro.etl.models.IObject getObject(String id) { return m_objects.get(id); }
    /** Releases the model's objects and listeners. */
    public void dispose() { m_objects.clear(); m_listeners.clear(); }
    private String m_debugName;
    private com.ralnoro.etl.models.job.IJob m_mainObject;
    private boolean m_eventsEnabled = true;
    public void setDebugName(String name) { m_debugName = name; }
    public void setMainObject(com.ralnoro.etl.models.job.IJob job) { m_mainObject = job; }
    public com.ralnoro.etl.models.job.IJob getMainObject() { return m_mainObject; }
    /** Model events go to the listeners only while enabled. */
    public void setModelEventsEnabled(boolean enabled) { m_eventsEnabled = enabled; }
    public boolean isModelEventsEnabled() { return m_eventsEnabled; }
}

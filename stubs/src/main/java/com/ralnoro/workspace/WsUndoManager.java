// Stand-in for the designer's undo manager: a Swing undo manager that tells its change listeners when an edit is added, undone or redone.
package com.ralnoro.workspace;

public class WsUndoManager extends javax.swing.undo.UndoManager {
    private static final long serialVersionUID = 1L;
    private final java.util.List<javax.swing.event.ChangeListener> m_listeners = new java.util.ArrayList<javax.swing.event.ChangeListener>();
    public void addChangeListener(javax.swing.event.ChangeListener l) { m_listeners.add(l); }
    public void removeChangeListener(javax.swing.event.ChangeListener l) { m_listeners.remove(l); }
    private void changed() {
        javax.swing.event.ChangeEvent ev = new javax.swing.event.ChangeEvent(this);
        for (javax.swing.event.ChangeListener l : new java.util.ArrayList<javax.swing.event.ChangeListener>(m_listeners)) l.stateChanged(ev);
    }
    public synchronized boolean addEdit(javax.swing.undo.UndoableEdit edit) { boolean b = super.addEdit(edit); changed(); return b; }
    public synchronized void undo() { super.undo(); changed(); }
    public synchronized void redo() { super.redo(); changed(); }
    public synchronized void discardAllEdits() { super.discardAllEdits(); changed(); }
}

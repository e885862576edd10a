/*
 * Sends one editing-stopped or editing-cancelled event to every CellEditorListener in a
 * component's EventListenerList, so that an editor component can also serve as its own
 * TableCellEditor.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * Tells the cell editor listeners of a component that is its own cell editor that editing stopped
 * or was cancelled.
 */
final class CellEditorEvents {
  private CellEditorEvents() {
  }

  static void fire(EventListenerList listenerList, Object source, boolean stopped) {
    Object[] listeners = listenerList.getListenerList();
    // The list holds pairs of class and listener, so stepping back by two visits the most recently
    // added listener first; each listener gets its own ChangeEvent.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == CellEditorListener.class) {
        CellEditorListener listener = (CellEditorListener)listeners[i+1];
        if (stopped) {
          listener.editingStopped(new ChangeEvent(source));
        } else {
          listener.editingCanceled(new ChangeEvent(source));
        }
      }
    }
  }
}

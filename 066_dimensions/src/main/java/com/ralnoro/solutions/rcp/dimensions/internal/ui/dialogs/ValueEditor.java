/*
 * Base class for the type-specific editors held by PropertyEditorStack. Subclasses provide
 * reading, writing, presence and validity of the value. The base class holds the data type used as
 * the stack's key, the change listeners and a dirty flag. fireValueEditorChanged notifies the
 * listeners and sets that flag.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;

import org.eclipse.core.runtime.ListenerList;

abstract class ValueEditor extends CompositeControl {
  private Class<?> _dataType;
  private LabelControl _propertyNameControl;
  private ListenerList _listeners;
  private boolean _dirty;

  public ValueEditor(Class<?> dataType) {
    _dataType = dataType;
  }

  /**
   * Does nothing while the name label is null.
   */
  public void setPropertyName(String propName) {
    if (_propertyNameControl != null)
      _propertyNameControl.setText(propName);
  }

  public Class<?> getDataType() {
    return _dataType;
  }

  public abstract Object getValue();
  public abstract void setValue(Object newValue);
  public abstract boolean hasValue();
  public abstract boolean isValid();

  /**
   * The listener list is created on the first add.
   */
  public void addValueEditorListener(IValueEditorListener listener) {
    if (_listeners == null)
      _listeners = new ListenerList();
    _listeners.add(listener);
  }

  public void removeValueEditorListener(IValueEditorListener listener) {
    if (_listeners != null)
      _listeners.remove(listener);
  }

  protected void fireValueEditorChanged() {
    // With no listeners the method returns early, so the dirty flag is not set.
    if (_listeners == null || _listeners.isEmpty())
      return;
    // Notifies every listener and then sets the dirty flag.
    Object[] listeners = _listeners.getListeners();
    int cnt = listeners.length;
    for (int i=0; i < cnt; i++) {
      ((IValueEditorListener)listeners[i]).valueChanged(this);
    }
    setDirty(true);
  }

  public boolean isDirty () {
    return _dirty;
  }

  public void setDirty (boolean dirty) {
    _dirty = dirty;
  }
}

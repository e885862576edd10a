/*
 * Keeps one ValueEditor per data type inside an SWT PageBook and shows the editor that matches the
 * selected property's type, or an empty label. Editors are registered in the constructor and keyed
 * by their data type. Their controls are created only in doCreateControl. showPropertyEditor may
 * run before or after that call: it always records the current editor, and doCreateControl shows
 * it once the page book exists.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.part.PageBook;

class PropertyEditorStack extends CompositeControl {


  private PageBook _pageBook;
  /**
   * Keyed by the editor's data type, so adding an editor for a type that is already present
   * replaces the earlier one.
   */
  private Map<Class<?>, ValueEditor> _editors = new HashMap<Class<?>, ValueEditor>(3);
  private ValueEditor _currentEditor;
  private LabelControl _emptyLabel = new LabelControl();

  /**
   * StringEditor receives the dimension so it can offer the values already used by a property.
   */
  public PropertyEditorStack(DimensionInterface dim) {
    addEditor(new StringEditor(dim));
    addEditor(new BooleanEditor());
    addEditor(new DoubleEditor());
    addEditor(new IntegerEditor());
    addEditor(new DateEditor());
  }

  /**
   * Only editors registered before doCreateControl get their controls created.
   */
  public void addEditor(ValueEditor editor) {
    _editors.put(editor.getDataType(), editor);
  }

  public void showPropertyEditor(PropertyInterface property) {
    String propertyName = null;
    Class<?> propertyType = null;
    if (property != null) {
      try {
        propertyName = property.getName();
        propertyType = property.getDataType();
      }
      catch (OLAPException ex) {
        DimensionsUIActivator.getDefault().logException(LogLevel.ERROR,this,ex);
        propertyName = null;
      }
    }
    // A null property, or a failure to read its data type, clears the current editor and shows the
    // empty label.
    if (propertyType == null) {
      _currentEditor = null;
      if (_pageBook != null)
        _pageBook.showPage(_emptyLabel.getControl());
    }
    else {
      ValueEditor editor = _editors.get(propertyType);
      // A data type with no registered editor throws IllegalArgumentException.
      if (editor == null)
        throw new IllegalArgumentException("No editor defined for data type: " +
                                           propertyType);
      _currentEditor = editor;
      if(property != null) {
        editor.setPropertyName(propertyName);
      }
      // Refills the string combo with the existing values of this property each time it is shown.
      if (_currentEditor instanceof StringEditor) {
        ((StringEditor)_currentEditor).setExistingStrings(property);
      }
      // Before the controls exist only _currentEditor is updated; doCreateControl shows it later.
      if (_pageBook != null)
        _pageBook.showPage(editor.getControl());
    }
    // the page book is as high as the page it shows: the dialog makes room for it
    if (_pageBook != null)
      _pageBook.getShell().layout(true, true);
  }

  @Override
  protected Control doCreateControl(Composite parent) {
    Composite composite = (Composite) super.doCreateControl(parent);

    // The page book fills the available width; its height follows the page it shows.
    _pageBook = new PageBook(composite, SWT.NONE);
    GridData data = new GridData();
    data.grabExcessHorizontalSpace = true;
    data.horizontalAlignment = GridData.FILL;
    _pageBook.setLayoutData(data);

    // The empty label is created as its own page so it can be shown when no property is selected.
    _emptyLabel.createControl(_pageBook);

    Set<Entry<Class<?>, ValueEditor>> s = _editors.entrySet();
    for (Iterator<Entry<Class<?>, ValueEditor>> it = s.iterator(); it.hasNext(); ) {
      Entry<Class<?>, ValueEditor> e = it.next();
      e.getValue().createControl(_pageBook);
    }
    if (_currentEditor != null) {
      _pageBook.showPage(_currentEditor.getControl());
    }
    return composite;
  }

  /**
   * The listener is attached to every registered editor, so it hears changes whichever editor is
   * shown. Editors added afterwards do not get it.
   */
  public void addValueEditorListener(IValueEditorListener listener) {
    for (Iterator<ValueEditor> it = _editors.values().iterator(); it.hasNext(); ) {
      ValueEditor editor = it.next();
      editor.addValueEditorListener(listener);
    }
  }

  public ValueEditor getCurrentEditor() {
    return _currentEditor;
  }
}

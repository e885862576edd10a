/*
 * Listens for selection changes in an object selector and keeps the first selected item as the
 * current member property. After each change it asks the owning property page to refresh its
 * status, so the page can read the new value through getCurrentProperty.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;

class MemberPropertySelectionTracker
    implements IObjectSelectionChangedListener {

  private CustomMemberPropertyPropertyPage _propertyPage;
  private MemberProperty _currentProperty;

  public MemberPropertySelectionTracker(CustomMemberPropertyPropertyPage propertyPage) {
    _propertyPage = propertyPage;
  }

  public void selectionChanged(IObjectSelector oss) {
    _currentProperty = getSelectedMemberProperty(oss);
    _propertyPage.updateStatus();
  }

  public MemberProperty getCurrentProperty() {
    return _currentProperty;
  }

  /**
   * Returns null for a null or empty selection. Otherwise it casts the first element, so any
   * further selected items are ignored, and a first item that is not a MemberProperty throws
   * ClassCastException.
   */
  MemberProperty getSelectedMemberProperty(IObjectSelector oss) {
    Object[] selObjects = oss.getSelectedObjects();
    if (selObjects == null || selObjects.length == 0) {
      return null;
    }
    else {
      return (MemberProperty)selObjects[0];
    }
  }
}

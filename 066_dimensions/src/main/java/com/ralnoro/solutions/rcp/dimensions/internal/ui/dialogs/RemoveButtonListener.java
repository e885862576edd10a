/*
 * Wires the Remove button to the custom property page. As a selection listener it enables the
 * button whenever anything is selected. As a click listener it deletes the selected member
 * property from the page's collection and then refreshes the page status.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class RemoveButtonListener
    implements Listener, IObjectSelectionChangedListener {
  private ButtonControl _button;
  private CustomMemberPropertyPropertyPage _propertyPage;

  public RemoveButtonListener(
      ButtonControl buttonControl,
      CustomMemberPropertyPropertyPage propertyPage) {
    _button = buttonControl;
    _propertyPage = propertyPage;
  }

  public void handleEvent(Event event) {
    Object[] selObjects = _propertyPage.getMemberPropertySelector()
        .getSelectedObjects();
    // Deletes only when exactly one item is selected. The button is also enabled for multi-item
    // selections, where a click does nothing.
    if ((selObjects != null) && (selObjects.length == 1)) {
      MemberProperty memberProperty = (MemberProperty) selObjects[0];
      _propertyPage.getMemberPropertyCollection()
          .deleteProperty(memberProperty.
                          getProperty());
      _propertyPage.updateStatus();
    }
  }

  /**
   * The button is disabled for a null or empty selection.
   */
  public void selectionChanged(IObjectSelector oss) {
    Object[] selObjects = oss.getSelectedObjects();
    _button.setEnabled( (selObjects != null) &&
                       (selObjects.length != 0));
  }

}

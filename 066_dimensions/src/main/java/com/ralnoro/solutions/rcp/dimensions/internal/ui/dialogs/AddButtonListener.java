/*
 * Listener for an add button on a custom member property page: on each button event it opens
 * AddMemberPropertyDialog over the page's MemberPropertyCollection, and after OK it hands the
 * first created property and its value to the page's updateStatus. It also subscribes to that
 * collection's change events and enables the button only while the collection still has available
 * properties.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;

import java.util.ArrayList;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class AddButtonListener
      implements
         Listener,
         MemberPropertyCollection.IMemberPropertyCollectionChangedListener {
   private ButtonControl _button;
   private CustomMemberPropertyPropertyPage _propertyPage;

   public AddButtonListener(
      final ButtonControl button,
      final CustomMemberPropertyPropertyPage propertyPage) {
      _button = button;
      _propertyPage = propertyPage;
      // Registers with the collection, so the button's enabled state follows later collection
      // changes; it is not set here.
      _propertyPage.getMemberPropertyCollection()
         .addCollectionChangedListener(this);
   }

   public void handleEvent(final Event event) {
      AddMemberPropertyDialog dialog =
         new AddMemberPropertyDialog(
            _propertyPage.getMemberPropertyCollection(),
            event.widget.getDisplay().getActiveShell());
      if (dialog.open() == Window.OK) {
         final ArrayList <MemberProperty> memberProperties =
            dialog.getMemberProperties();

         // asyncExec runs the update later on the UI thread, after this handler has returned.
         Display.getDefault().asyncExec(new Runnable() {
            public void run() {
               _propertyPage.updateStatus(
                  memberProperties.get(0),
                  memberProperties.get(0).getPropertyValue());
            }
         });
      }
   }

   public void availableChanged() {
      _button.setEnabled(!_propertyPage.getMemberPropertyCollection()
         .getAvailableProperties().isEmpty());
   }

   public void collectionChanged(MemberPropertyCollection collection) {
      availableChanged();
   }
}

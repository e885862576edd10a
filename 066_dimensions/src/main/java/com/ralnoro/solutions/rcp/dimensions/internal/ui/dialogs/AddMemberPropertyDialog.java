/*
 * Resizable dialog in which the user picks one property from a single-selection table and enters a
 * value for it, then on OK adds that property and value to a MemberPropertyCollection. A filter
 * hides properties that must not be offered, selecting a row shows a matching value editor from a
 * PropertyEditorStack, and the OK button is enabled only while that editor reports a value. On OK
 * the value is checked with isValid; an invalid value shows an error and keeps the dialog open,
 * and a valid one is added to the collection and exposed through getMemberProperties.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelectionChangedListener;
import com.ralnoro.solutions.rcp.commons.ui.IObjectSelector;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewCustomPropertyWizard;
import com.ralnoro.solutions.rcp.dimensions.ui.selectors.CustomPropertyTableSelector;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AddMemberPropertyDialog extends TrayDialog {
   private ArrayList <MemberProperty> _memberProperties;
   private MemberPropertyCollection _collection;
   private DimensionInterface _dim;
   private ArrayList <PropertyInterface> _otherPropsToFilter;
   private CustomPropertyTableSelector _selector;
   private PropertyEditorStack _editorStack;
   private ButtonControl _newButton;

   protected AddMemberPropertyDialog(
      MemberPropertyCollection collection,
      Shell parentShell) {

      // Short form: with no dimension and no filter list, the dimension comes from the
      // collection's member and the filter hides properties already in the collection.
      this(collection, null, null, parentShell);
   }

   protected AddMemberPropertyDialog(
      MemberPropertyCollection collection,
      DimensionInterface dim,
      ArrayList <PropertyInterface> otherPropsToFilter,
      Shell parentShell) {
      super(parentShell);

      // Adds SWT.RESIZE to the inherited style so the shell can be resized, down to the minimum
      // size set in configureShell.
      super.setShellStyle(super.getShellStyle() | SWT.RESIZE);
      _collection = collection;
      _dim = dim;
      _otherPropsToFilter = otherPropsToFilter;
   }

   protected void configureShell(Shell newShell) {
      super.configureShell(newShell);
      newShell.setText(
         Resources.Member_CustomProperties_Add_window_title());
      newShell.setMinimumSize(600, 400);
      SolutionsCommonsUIUtils.setHelpContext(newShell, "winaddcustomproperty",
                                             true);
   }

   /**
    * Returns null until OK succeeds; afterwards a list holding the one property created in
    * okPressed.
    */
   public ArrayList <MemberProperty> getMemberProperties() {
      return _memberProperties;
   }

   protected Control createDialogArea(Composite parent) {
      Composite parentComp = (Composite)super.createDialogArea(parent);
      GridLayout parentLayout = new GridLayout();
      parentLayout.verticalSpacing = 6;
      parentLayout.marginTop       = 11;
      parentComp.setLayout(parentLayout);

      LabelControl propertyLabel =
         new LabelControl(
            Resources.Member_CustomProperties_Add_Property_control_label());
      propertyLabel.createControl(parentComp);

      _selector = new CustomPropertyTableSelector();
      _selector.getPropertiesControl().setInput(this);
      // Single selection: both the selection listener and createMemberProperty use only the first
      // selected object.
      _selector.setMultiSelectionAllowed(false);


      _selector.createControl(parentComp);

      _newButton = new ButtonControl();
      _newButton.setImageDescriptor(
         SASIcons.getImageDescriptor("NewCustomProperty"));
      _newButton.setToolTipText(
         Resources.Member_CustomProperties_Add_New_tip());
      GridData buttonData = new GridData();
      buttonData.horizontalAlignment = GridData.END;
      _newButton.setLayoutData(buttonData);
      _newButton.createControl(parentComp);
      // The new-property button opens NewCustomPropertyWizard in a wizard dialog on this shell;
      // default selection of the button behaves like a click.
      _newButton.getButton().addSelectionListener(new SelectionListener() {
         public void widgetDefaultSelected(SelectionEvent e) {
            widgetSelected(e);
         }

         public void widgetSelected(SelectionEvent e) {
            SASWizardDialog dialog = new SASWizardDialog(getShell(),
                                                         new NewCustomPropertyWizard(),
                                                         SASIcons.getImageDescriptor("Property"));
            dialog.open();
         }
      });

      _selector.addSelectionChangedListener(new IObjectSelectionChangedListener() {
         public void selectionChanged(IObjectSelector iObjectSelector) {
            Object [] selObjects = iObjectSelector.getSelectedObjects();
            if (selObjects != null && selObjects.length != 0) {
               _editorStack.showPropertyEditor((PropertyInterface)selObjects[0]);
               // OK follows the shown editor's hasValue, so switching to a property whose editor
               // is empty disables OK again.
               getButton(IDialogConstants.OK_ID)
                  .setEnabled(_editorStack.getCurrentEditor().hasValue());
            }
            else {
               // Clearing the editor also disables OK until a property is selected again.
               _editorStack.showPropertyEditor(null);
               getButton(IDialogConstants.OK_ID).setEnabled(false);
            }
         }
      });

      // Two filtering modes: with no filter list, a row is hidden when some property already in
      // the collection is the same object (identity, ==); with a filter list, only rows in that
      // list are hidden (by equals) and the collection is not consulted.
      _selector.getPropertiesControl().getController().addFilter(new IFilter() {
         public boolean select(Object o) {
            boolean keepInTable = true;

            if (_otherPropsToFilter == null) {
               Set <MemberProperty> mps = _collection.getMemberProperties();
               for (MemberProperty mp : mps) {
                  if (mp.getProperty() == o) {
                     keepInTable = false;
                     break;
                  }
               }
            }
            else {
               if (_otherPropsToFilter.contains(o)) {
                  keepInTable = false;
               }
            }
            return keepInTable;
         }
      });


      // Chooses the dimension for the editors: the collection's member's dimension when there is a
      // member, the constructor's dim otherwise (null with the short constructor), and null when
      // getDimension throws OLAPException.
      DimensionInterface dim = null;
      if (_collection.getMember() == null) {
         dim = _dim;
      }
      else {
         try {
            dim = _collection.getMember().getDimension();
         }
         catch (OLAPException e) {
            dim = null;
         }
      }
      // The selection and value listeners above dereference _editorStack, so it must exist before
      // the first selection event arrives.
      _editorStack = new PropertyEditorStack(dim);

      GridData gd = new GridData();
      gd.grabExcessVerticalSpace   = false;
      gd.grabExcessHorizontalSpace = true;
      gd.verticalAlignment         = SWT.END;
      gd.horizontalAlignment       = GridData.FILL;
      _editorStack.setLayoutData(gd);
      _editorStack.createControl(parentComp);

      _editorStack.addValueEditorListener(new IValueEditorListener() {
         public void valueChanged(ValueEditor editor) {
            getButton(IDialogConstants.OK_ID)
               .setEnabled(_editorStack.getCurrentEditor().hasValue());
         }
      });

      return parentComp;
   }

   protected void createButtonsForButtonBar(Composite parent) {
      super.createButtonsForButtonBar(parent);
      // Starts disabled because nothing is selected yet; the listeners in createDialogArea enable
      // it later.
      getButton(IDialogConstants.OK_ID).setEnabled(false);
   }

   protected void okPressed() {
      // An invalid value only shows an error; the dialog stays open and no property is added.
      if (!_editorStack.getCurrentEditor().isValid()) {
         SolutionsCommonsUIUtils.openError(getShell(),
                                           CommonResources.ETLStatus_validationError_txt(),
                                           Resources.Member_CustomProperties_Add_InvalidValue_error_fmt_txt());
      }
      else {
         _memberProperties = new ArrayList<MemberProperty>();
         // createMemberProperty adds the property to the collection as a side effect, so the
         // collection changes before the dialog closes.
         _memberProperties.add(createMemberProperty());

         super.okPressed();
      }
   }

   /**
    * Each call adds the selected property with the current editor value to the collection and
    * returns what addProperty returns; with no selection it adds nothing and returns null.
    */
   public MemberProperty createMemberProperty() {
      Object [] selObjects = _selector.getSelectedObjects();
      if ((selObjects != null) && (selObjects.length != 0)) {
         PropertyInterface p = (PropertyInterface)selObjects[0];
         return _collection.addProperty(p,
                                        _editorStack.getCurrentEditor()
                                           .getValue());
      }
      else {
         return null;
      }
   }
}

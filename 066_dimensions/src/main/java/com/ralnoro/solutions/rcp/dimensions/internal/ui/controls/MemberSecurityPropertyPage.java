/*
 * A property page that shows and edits the security of the member the page is opened on. It does
 * this by hosting a Swing SecurityPane inside an SWT wrapper. The pane is read-only unless the
 * user is an FMS process admin or a dimension modeler. initialize adapts the page element to a
 * MemberInterface and gives it to the pane. performOk then pushes the pane's changes.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SecurityPane;
import com.ralnoro.storage.olap.MemberInterface;

public class MemberSecurityPropertyPage extends CompositeControlPropertyPage
{
   private MemberSecurityControl _securityControl = new MemberSecurityControl();

   public MemberSecurityPropertyPage()
   {
      // This is read-only only when the user has neither role. Either role alone is enough to
      // edit.
      _securityControl.setReadOnly( !RoleUtils.isFMSProcessAdmin() && !RoleUtils.isDimensionModeler() );
      getCompositeControl().add( _securityControl );
      // The Default and Apply buttons are removed, so changes are saved only through performOk.
      noDefaultAndApplyButton();
      setHelpContext( "propsmemsecurity" );
   }

   protected void initialize()
   {
      MemberInterface member = CoreUtilities.adapt( MemberInterface.class, getElement() );
      _securityControl.setMember( member );
   }

   /**
    * Always returns true, so the dialog closes even when updateSecurity makes no change.
    */
   public boolean performOk()
   {
      _securityControl.updateSecurity();
      return true;
   }

   /**
    * Wraps the SecurityPane so that the page can call the pane's methods without casting the
    * component each time.
    */
   class MemberSecurityControl extends SwingComponentControl
   {
      public MemberSecurityControl()
      {
         super( new SecurityPane() );
      }

      public SecurityPane getSecurityPane()
      {
         return (SecurityPane) getComponent();
      }

      public void setMember( MemberInterface member )
      {
         getSecurityPane().setContext( member );
      }
      
      public void setReadOnly( boolean readOnly )
      {
         getSecurityPane().setReadOnly( readOnly );
      }

      public void updateSecurity()
      {
         getSecurityPane().updateSecurity();
      }
   }
}

/*
 * Shows two checkboxes, for security settings and for users, both unchecked at first, with
 * captions passed in by the caller. The caller reads or presets each box through its is/set pair,
 * which go straight to the checkbox selection.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;

import org.eclipse.swt.SWT;

/**
 * Control that displays inputs and options for ETL copy.
 */
public class ETLCopyOptionsControl extends CompositeControl
{
   private ButtonControl _securitySettings;
   private ButtonControl _users;

   public ETLCopyOptionsControl( String securityText, String userText )
   {
      _securitySettings = new ButtonControl( SWT.CHECK, securityText, false );
      _users = new ButtonControl( SWT.CHECK, userText, false );

      // The order of the add calls sets the order of the boxes, with security settings first.
      add( _securitySettings );
      add( _users );
   }

   public boolean isSecuritySettingsSelected()
   {
      return _securitySettings.getSelection();
   }

   public void setSecuritySettingsSelected( boolean newValue )
   {
      _securitySettings.setSelection( newValue );
   }

   public boolean isUsersSelected()
   {
      return _users.getSelection();
   }

   public void setUsersSelected( boolean newValue )
   {
      _users.setSelection( newValue );
   }
}

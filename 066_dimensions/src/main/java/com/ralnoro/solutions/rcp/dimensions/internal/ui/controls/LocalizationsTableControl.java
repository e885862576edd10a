/*
 * Wraps a Swing localization table pane in an SWT composite, so that localized names and
 * descriptions can be edited from SWT pages. The pane is built with the data locales that the
 * DataLocalesCore singleton holds when the control is constructed. Every method hands its call to
 * the pane. To save, a caller checks isDirty, then calls onApply and then getUpdatedLocalizations,
 * which is the order ExternalTradingControl uses.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CodeLocalizationsTablePane;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;

/**
 * Control that displays modifiable localizations associated
 * with a business object on the server.
 */
public class LocalizationsTableControl extends CompositeControl
{
   /**
    * The data locales are read once, here, so a locale added later does not appear in an existing
    * control.
    */
   private CodeLocalizationsTablePane _l10nPane = new CodeLocalizationsTablePane(
            DataLocalesCore.getInstance().getDataLocales() );

   public LocalizationsTableControl()
   {
      add( new SwingComponentControl( _l10nPane ) );
   }

   public Localization[] getLocalizations()
   {
      return _l10nPane.getLocalizations();
   }

   public void setLocalizations( Localization[] localizations )
   {
      _l10nPane.setLocalizations( localizations );
   }

   public void setLabel( String label )
   {
      _l10nPane.setLabel( label );
   }

   /**
    * The argument sets how many rows the table shows before it scrolls, for example 5 in
    * ExternalTradingControl.
    */
   public void setVisibleTableRowCount( int limitedLocaleRows )
   {
      _l10nPane.setVisibleTableRowCount( limitedLocaleRows );
   }

   public boolean isDirty()
   {
      return _l10nPane.isDirty();
   }

   /**
    * Call this before getUpdatedLocalizations so that the pane commits its pending edits first.
    */
   public void onApply()
   {
      _l10nPane.onApply();
   }

   public Localization[] getUpdatedLocalizations()
   {
      return _l10nPane.getUpdatedLocalizations();
   }
   
   public void setMaxNameLength( int maxLen )
   {
      _l10nPane.setMaxNameLength( maxLen );
   }

   public void setMaxDescriptionLength( int maxLen )
   {
      _l10nPane.setMaxDescriptionLength( maxLen );
   }
   
}

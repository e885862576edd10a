/*
 * Lets the user choose one SAS library from a list and reports whether the choice is valid. The
 * Swing panel raises a "status" property change each time its selection settles. The SWT wrapper
 * passes that status on through setStatus, so that the enclosing wizard page can enable or block
 * its next step. The list stays empty until load fetches the library names from the server.
 * getSelectedLibraries then returns the chosen name.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.data.client.ConnectionWebDelegate;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.eclipse.core.runtime.IStatus;

public class SASLibrarySelector extends SwingComponentControl
{
   public SASLibrarySelector( boolean includeLabel )
   {
      // The panel raises its first status in its own constructor, before this listener exists.
      // Firing again once the listener is attached sends the starting "no selection" error to the
      // wrapper.
      super( new SASDataSetSelectorPanel( includeLabel ) );

      SASDataSetSelectorPanel panel = (SASDataSetSelectorPanel) getComponent();
      panel.addPropertyChangeListener( "status", new PropertyChangeListener()
      {
         public void propertyChange( PropertyChangeEvent event )
         {
            setStatus( (IStatus) event.getNewValue() );
         }
      } );
      panel.fireStatusChanged();
   }

   public void load()
   {
      SASDataSetSelectorPanel panel = (SASDataSetSelectorPanel) getComponent();
      // Fetches the library list. Call this when the page is shown, not at construction.
      panel.onShowPageImpl();
   }

   public String[] getSelectedLibraries()
   {
      SASDataSetSelectorPanel panel = (SASDataSetSelectorPanel) getComponent();
      return panel.getSelectedLibraries();
   }

   /**
    * Displays the available SAS libraries.
    */
   static class SASDataSetSelectorPanel extends DefaultPanel
   {
      private JList _list;

      public SASDataSetSelectorPanel( boolean includeTableLabel )
      {
         // The BorderLayout gaps are 3 pixels. The label goes north only when it is asked for, and
         // the list fills the centre.
         setLayout( new BorderLayout( 3, 3 ) );

         // Panel with label
         JLabel label = new JLabel();
         Util.configureMnemonicForLabel( label,
            Resources.getWizardPageSASLibraryLibrariesControlLabel() );
         if( includeTableLabel )
         {
            add( label, BorderLayout.NORTH );
         }

         _list = new JList();
         _list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
         add( new JScrollPane( _list ), BorderLayout.CENTER );
         // The label is linked to the list even when it is not shown, so its mnemonic setup stays
         // the same in both cases.
         label.setLabelFor( _list );

         _list.getSelectionModel().addListSelectionListener( new ListSelectionListener()
         {
            public void valueChanged( ListSelectionEvent event )
            {
               // Adjusting events, for example during a mouse drag, are skipped, so the status is
               // raised once for each completed selection change.
               if( !event.getValueIsAdjusting() )
               {
                  fireStatusChanged();
               }
            }
         } );

         _list.setCellRenderer( new DefaultListCellRenderer()
         {
            public Component getListCellRendererComponent( JList list, Object value, int index,
               boolean isSelected, boolean cellHasFocus )
            {
               super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );
               // Every row gets the same SAS library icon. The text comes from the default
               // renderer.
               setIcon( SASIcons.getIcon( "SASLibrary" ) );
               return this;
            }
         } );

         fireStatusChanged();
      }

      /**
       * Builds a fresh status each time and adds an error when nothing is selected. Because the
       * old value is passed as null, PropertyChangeSupport always delivers the event, even when
       * the status has not changed.
       */
      public void fireStatusChanged()
      {
         StatusInfo status = new StatusInfo();
         if( _list.getSelectedIndex() == -1 )
         {
            status.setError( Resources.getWizardPageSASLibraryNoSelectionErrorTxt() );
         }

         firePropertyChange( "status", null, status );
      }      
      
      public void onShowPageImpl()
      {
         try
         {
            // Any failure, including an error thrown by the server call, is printed and swallowed.
            // The list then keeps its earlier model, which is empty the first time.
            ConnectionWebDelegate delegate = new ConnectionWebDelegate();
            List libraries = delegate.getSASLibraryNames();
            _list.setModel( Util.toListModel( libraries ) );
         }
         catch (Throwable ex)
         {
            ex.printStackTrace();
         } 
      }

      /**
       * The list allows a single selection, so this returns an array with either zero elements or
       * one.
       */
      public String[] getSelectedLibraries()
      {
         Object[] values = _list.getSelectedValues();
         if( values == null || values.length == 0 )
         {
            return new String[ 0 ];
         }

         String[] strValues = new String[ values.length ];
         System.arraycopy( values, 0, strValues, 0, values.length );
         return strValues;
      }

   }
}

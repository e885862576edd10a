/*
 * Shows a wizard page that offers one radio button per item of a model list and lets one of them
 * be chosen. setModel copies the items, builds a button per item with a label from the display
 * transform, puts the buttons in one group so only one can be selected, and selects the first. The
 * selection can then be read or set by item or by index, because the button list and the item list
 * share their positions. setDisplayTransform, and each showing of the page while update-on-show is
 * on, relabel the existing buttons. The page summary is the selected button's text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class
   RadioBoxWizardPage
extends
   WorkerPage2
{
/*
   Variables
*/
   private JPanel
      _radioButtonPanel;
   /**
    * The button at index i shows the model item at index i, and every lookup below relies on that
    * pairing. This stays null until setModel first receives a non-null list.
    */
   private List<JRadioButton>
      _radioButtons;
   /**
    * A private copy of the items passed to setModel. It is null before any model is set and after
    * setModel(null).
    */
   private List
      _model;
   /**
    * Supplies every button label. When no display transform is set it falls back to each item's
    * toString.
    */
   private RadioButtonPageTransform
      _transform = new RadioButtonPageTransform( );
   /**
    * When true, each showing of the page relabels the buttons from the current transform.
    */
   private boolean
      _updateOnShowPage;

/*
   Construction
*/
   public
      RadioBoxWizardPage(
         Wizard wizard,
         String title,
         String purpose
         )
   {
      super(
         wizard,
         title,
         purpose
         );
   }

/*
   WorkerPage Overriding
*/
   protected final JPanel
      newWorkerPanel( )
   {
      JPanel
         panel;
      
      panel = super.newWorkerPanel( );
      panel.setLayout(
         new AutoSizingGridLayout(
            0, 1, 10, 10,
            true, false, true
            )
         );
      // The inner button panel is created only here, so setModel, including setModel(null), must
      // not run before this method has built the page's panel.
      _radioButtonPanel = new JPanel( );
      AutoSizingGridLayout
         asgl = 
         new AutoSizingGridLayout(
            0, 1, 5, 5,
            true, false, false
            );
      asgl.setIgnoreSizeOfNonVisibleComponents( true );
      _radioButtonPanel.setLayout(
         asgl
         );
      panel.add( _radioButtonPanel );
      
      return panel;
   }

/*
   Public Interface
*/
   public TransformInterface
      getDisplayTransform( )
   {
      return _transform.getTransform( );
   }
   
   public void
      setDisplayTransform(
         TransformInterface transform
         )
   {
      // Existing buttons are relabelled at once. Before any model is set, updateText simply
      // returns.
      _transform.setTransform( transform );
      updateText( );
   }
   
   private void
      updateText( )
   {
      // No buttons exist until setModel has been called with a list.
      if( _radioButtons == null )
      {
         return;
      }

      JRadioButton
         button;
      Object
         object;
      String
         text;
      int
         cnt;
      
      if( !_radioButtons.isEmpty( ) && !_model.isEmpty( ) )
      {
         // The loop is bounded by the model size. setModel builds one button per item, so both
         // lists have the same length here.
         cnt = _model.size( );
         for( int i = 0; i < cnt; ++i )
         {
            button = _radioButtons.get( i );
            object = _model.get( i );
            text = (String)_transform.transform( object );
            Util.configureMnemonicForButton( button, text );
         }
      }
      
      // New labels can change the buttons' preferred sizes, so the page is laid out and painted
      // again.
      revalidate( );
      repaint( );
   }

   public List<JRadioButton>
      getRadioButtons( )
   {
      return Collections.unmodifiableList( _radioButtons );
   }
   
   public List
      getModel( )
   {
      if( _model == null )
      {
         return null;
      }
      // Returns a read-only view of the internal copy, so callers cannot add or remove items
      // through it.
      return Collections.unmodifiableList( _model );
   }
   
   public void
      setModel(
         List model
         )
   {
      // A null model removes all buttons and leaves the page with no selection.
      if( model == null )
      {
         _model = null;
         _radioButtonPanel.removeAll( );
         if( _radioButtons != null )
         {
            _radioButtons.clear( );
         }
         
         return;
      }

      JRadioButton
         button,
         firstButton;
      ButtonGroup
         group;
      String
         label;
      
      // Because the list is copied, later changes to the caller's list cannot put the items and
      // the buttons out of step.
      _model = new ArrayList( );
      _model.addAll( model );

      _radioButtonPanel.removeAll( );
      if( _radioButtons == null )
      {
         _radioButtons = new ArrayList<JRadioButton>( );
      }
      _radioButtons.clear( );
      
      // A fresh group for each call makes only the new buttons mutually exclusive. Buttons from
      // the previous model were already removed from the panel and from the list.
      group = new ButtonGroup( );
      
      for( int i = 0; i < _model.size( ); ++i )
      {
         button = new JRadioButton( );
         label = (String)_transform.transform( _model.get( i ) );
         Util.configureMnemonicForButton( button, label );
         group.add( button );
         _radioButtons.add( button );
         _radioButtonPanel.add( button );
      }
      
      // The first item starts out selected. For items [A, B, C], getSelectedIndex returns 0 and
      // getSelectedItem returns A.
      if( !_model.isEmpty( ) )
      {
         firstButton = getRadioButton( _model.get( 0 ) );
         firstButton.setSelected( true );
      }
      
      revalidate( );
      repaint( );
   }
   
   protected final JRadioButton
      getRadioButton(
         Object modelObject
         )
   {
      int
         index;
      
      // indexOf matches by equals, so when items are duplicated the first matching button is
      // returned.
      index = _model.indexOf( modelObject );
      return _radioButtons.get( index );
   }
   
   protected final Object
      getModelObject(
         JRadioButton button
         )
   {
      int
         index;
      
      // Buttons are matched by identity, because JRadioButton does not override equals.
      index = _radioButtons.indexOf( button );
      return _model.get( index );
   }

   public Object
      getSelectedItem( )
   {
      int
         index;
      
      index = getSelectedIndex( );
      if( index == -1 )
      {
         return null;
      }
      
      return _model.get( index );
   }
   
   public void
      setSelectedItem(
         Object item
         )
   {
      int
         index;
      
      // An item that is not in the model is ignored, and the current selection stays as it was.
      index = _model.indexOf( item );
      if( index != -1 )
      {
         setSelectedIndex( index );
      }
   }
   
   public int
      getSelectedIndex( )
   {
      if( _radioButtons == null )
      {
         return -1;
      } else if( _radioButtons.isEmpty( ) )
      {
         return -1;
      }
      
      JRadioButton
         next;
      int
         cnt;

      cnt = _radioButtons.size( );
      // Returns the index of the first selected button. The button group keeps at most one button
      // selected.
      for( int i = 0; i < cnt; ++i )
      {
         next = _radioButtons.get( i );
         if( next.isSelected( ) )
         {
            return i;
         }
      }
      
      return -1;
   }
   
   public void
      setSelectedIndex(
         int index
         )
   {
      JRadioButton
         next;
      
      // The index must lie within the button list. Selecting a button through its group clears the
      // one selected before.
      next = _radioButtons.get( index );
      next.setSelected( true );
   }
   
   public boolean
      isUpdateOnShowPage( )
   {
      return _updateOnShowPage;
   }
   
   public void
      setUpdateOnShowPage(
         boolean updateOnShowPage
         )
   {
      _updateOnShowPage = updateOnShowPage;
   }

/*
   WorkerPage2 Overriding
*/
   protected void
      onShowPage( )
   {
      super.onShowPage( );
      
      if( isUpdateOnShowPage( ) )
      {
         updateText( );
      }
   }
   
   public String
      getSummaryMessage( )
   {
      Object
         selItem;
      JRadioButton
         button;
      
      // The summary is the selected button's current label. When nothing is selected, the
      // inherited summary is used.
      selItem = getSelectedItem( );
      if( selItem != null )
      {
         button = getRadioButton( selItem );
         if( button != null )
         {
            return button.getText( );
         }
      }
      
      return super.getSummaryMessage( );
   }
}

/*
 * Edits a table cell as plain text in a borderless text field that gets a contrasting line border.
 * One listener object ends the edit on Enter, Tab, Up, Down, an action event or loss of focus, and
 * cancels it on Escape. The same listener also cancels editing when a SortableTableModelAdapter
 * model raises a change, so a pending edit is not applied to a row that moved. Subclasses change
 * how stopping works through onStopCellEditing, and how values pass to and from the field through
 * the two protected value methods.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.app.visuals.util.CharLimitDocument;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.Utils;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TextCellEditor extends DefaultCellEditor
{
   protected JTextField _textField;
   /**
    * Marks whether the model listener has already been registered, so that it is added only once
    * however many times an editor component is requested.
    */
   private boolean _configured = false;
   private CharLimitDocument _charLimitDoc;
   JTable _table;
   /**
    * The row height used when no text field exists. Otherwise the field's preferred height is
    * used.
    */
   private static final int ROW_HEIGHT = 20;
   private TableCellEditorListener _listener;


   public TextCellEditor()
   {
      super( new JTextField() );
      _textField = (JTextField) editorComponent;
      _textField.setDocument( _charLimitDoc = new CharLimitDocument() );
      
      Utils.removeDashedBorder( _textField );
      _textField.setMargin( null );
      
      _listener = new TableCellEditorListener( this, _textField );
      _textField.addActionListener( _listener );
      _textField.addKeyListener( _listener );
      _textField.addFocusListener( _listener );

      // Border in the inverse of the background color
      _textField.setBorder(new LineBorder(new Color(~_textField.getBackground().getRGB())));
   }

   public int getPreferredRowHeight()
   {
      int rowHeight = ROW_HEIGHT;

      if( _textField != null )
         rowHeight = _textField.getPreferredSize().height;

      return rowHeight;
   }

   /**
    * Goes through onStopCellEditing so that a subclass can check or refuse the value while every
    * caller keeps using the standard entry point.
    */
   public boolean stopCellEditing()
   {
      return onStopCellEditing();
   }
   
   /**
    * Sets the field's column count, which JTextField uses to work out its preferred width.
    */
   public void setCellLengthLimit( int lenLimit )
   {
      _textField.setColumns( lenLimit );
   }
   
   protected boolean onStopCellEditing()
   {
      return super.stopCellEditing();
   }
   
   protected Object getTextComponentValue()
   {
      return _textField.getText();
   }

   /**
    * Values that are not Strings, null included, leave the field's text unchanged.
    */
   protected void setTextComponentValue( Object o )
   {
      if( o instanceof String )
      {
         _textField.setText( (String) o );
      }
   }

   public Object getCellEditorValue()
   {
      return getTextComponentValue();
   }

   protected final CharLimitDocument getCharLimitDocument()
   {
      return _charLimitDoc;
   }

   public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected,
         int row, int column )
   {
      Component c = super.getTableCellEditorComponent( table, value, isSelected, row, column );

      // The listener is attached only to models that are SortableTableModelAdapter instances, and
      // only for the first table that meets this test.
      if( !_configured && table.getModel() instanceof SortableTableModelAdapter )
      {
         table.getModel().addTableModelListener( _listener );         
         
         _configured = true;
      }

      return c;
   }
   
   private class TableCellEditorListener implements ActionListener, ItemListener,
   KeyListener, FocusListener, TableModelListener
   {
      private AbstractCellEditor _editor;
   
      /**
       * A null editor is refused here, because every handler in this class calls into it.
       */
      public TableCellEditorListener( AbstractCellEditor editor, final JTextField textField )
      {
         if( editor == null )
         {
            throw new IllegalStateException( "Cell editor should not be null" );
         }
   
         _editor = editor;
         textField.addActionListener( this );
         textField.addFocusListener( this );
         textField.addKeyListener( this );
      }
   
      public void actionPerformed( ActionEvent e )
      {
         _editor.stopCellEditing();
      }
   
      public void itemStateChanged( ItemEvent e )
      {
         _editor.stopCellEditing();
      }
   
      public void keyReleased( KeyEvent e )
      {
      }
   
      /**
       * Navigation keys commit the edit before the focus moves, and Escape drops it. Other keys
       * pass through unchanged.
       */
      public void keyPressed( KeyEvent e )
      {
         if( isNavigationKey( e.getKeyCode() ) )
         {
            _editor.stopCellEditing();
         }
         else if( isCancelKey( e.getKeyCode() ) )
         {
            _editor.cancelCellEditing();
         }
      }
   
      public void keyTyped( KeyEvent e )
      {
      }
   
      private boolean isNavigationKey( int keyCode )
      {
   
         boolean result = false;
         switch( keyCode )
         {
            case KeyEvent.VK_ENTER:
            case KeyEvent.VK_TAB:
            case KeyEvent.VK_KP_UP:
            case KeyEvent.VK_UP:
            case KeyEvent.VK_KP_DOWN:
            case KeyEvent.VK_DOWN:
               result = true;
         }
         return result;
      }
   
      private boolean isCancelKey( int keyCode )
      {
         return keyCode == KeyEvent.VK_ESCAPE;
      }
   
      public void focusGained( FocusEvent e )
      {
      }
   
      public void focusLost( FocusEvent e )
      {
         _editor.stopCellEditing();
      }
      
      /**
       * Any change event from the sortable adapter cancels the edit, so the typed value is thrown
       * away rather than stored in a row that may have moved.
       */
      public void tableChanged(TableModelEvent e)
      {
         if( e.getSource() instanceof SortableTableModelAdapter )
         {
            _editor.cancelCellEditing();
         }
      }      
   }
}

package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.CharLimitDocument;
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

/**
 * Subclass of DefaultCellEditor which uses a JTextField as its
 * editing component.
 */
class TextCellEditor extends DefaultCellEditor {

	protected JTextField _textField;
	private boolean _configured = false;

	private CharLimitDocument _charLimitDoc;
	
	JTable _table;
	private static final int ROW_HEIGHT = 20; 
	
	private TableCellEditorListener _listener;
	
	/**
	 * Constructor
	 */
	public TextCellEditor() {
		// The text field is created here so DefaultCellEditor owns it as editorComponent; the cast
		// below relies on that.
		super(new JTextField());
		
		_textField = (JTextField) editorComponent;
		
		// by default the text component accepts everything... throttle it
		_textField.setDocument(_charLimitDoc = new CharLimitDocument());
		
		Utils.removeDashedBorder(_textField);
		_textField.setMargin(null);
		
		// The listener constructor also registers itself for action, key and focus events, so
		// together with the three calls below each event reaches it twice; stopping or cancelling
		// an editor that is no longer editing is expected to be harmless.
		_listener = new TableCellEditorListener(this, _textField);
		
		// Configure the component's listening mechanisms.
		_textField.addActionListener(_listener);
		_textField.addKeyListener(_listener);
		_textField.addFocusListener(_listener);
		

        // The border colour is the bitwise inverse of the field's background RGB, so it contrasts
        // with whatever background the look and feel supplies.
        _textField.setBorder(new LineBorder(new Color((~_textField.getBackground().getRGB()))));

	}
	
	/**
	 * Falls back to ROW_HEIGHT (20) only when the text field is absent.
	 */
	public int getPreferredRowHeight(){
		if( null != _textField )
			return _textField.getPreferredSize().height;
		return ROW_HEIGHT;
	}

	
	/**
	 * Stops the cell editing session.
	 */
	public boolean stopCellEditing() {
		return onStopCellEditing();
	}

	
	/**
	 * Sets the visible column count of the field; the character limit itself lives in the
	 * CharLimitDocument.
	 */
	public void setCellLengthLimit(int lenLimit) {
		_textField.setColumns(lenLimit);
	}
	
	/**
	 * Template method to extend stopping behavior. Subclasses should override
	 * only if the component valid value has a data type that is different from
	 * the internal value type of the table model containing the cell being
	 * edited.
	 */
	protected boolean onStopCellEditing() {
		return super.stopCellEditing();
	}

	/**
	 * Template method to extend getting the value from the text components.
	 * Subclasses should override this method to return values of data types
	 * accordingly to the way the value must be rendered to the end user.
	 * 
	 * @return the value of the text component. By default, the actual string
	 *         value of the text field is returned.
	 */
	protected Object getTextComponentValue() {
		return _textField.getText();
	}
	
	
	/**
	 * Values that are not Strings, including null, leave the current text unchanged.
	 */
	protected void setTextComponentValue(Object value) {
		if( value instanceof String )
			_textField.setText((String)value);
	}
	

	
	public Object getCellEditorValue() {
		return getTextComponentValue();
	}


	protected final CharLimitDocument getCharLimitDocument() {
		return _charLimitDoc;
	}
	
	/**
	 * Overrides super version so that the editor listens to the table's model
	 * when it is sortable.
	 * 
	 * @see javax.swing.CellEditor
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		
		Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		
		// Registers the model listener once, and only for sortable models, so a re-sort cancels
		// the edit instead of writing the value to a row that has moved.
		if( ! _configured && table.getModel() instanceof SortableTableModelAdapter) {

			table.getModel().addTableModelListener(_listener);
			
			_configured = true;
		}
		
		
		
		return c;
	}
	
	
	private class TableCellEditorListener implements ActionListener, 
													 ItemListener,
													 KeyListener, 
													 FocusListener,
													 TableModelListener
	{
				
		private AbstractCellEditor _editor;
		
		public TableCellEditorListener(AbstractCellEditor editor, JTextField tf) {
			super();
			
			// Fails early so later event handlers never have to check for a null editor.
			if (editor == null)
				throw new IllegalStateException("Cell editor should not be null");
			
			_editor = editor;
			tf.addActionListener(this);
			tf.addFocusListener(this);
			tf.addKeyListener(this);
		}
		
		public void actionPerformed(ActionEvent e) {
			_editor.stopCellEditing();
		} 
		
		
		 /**
		 * Invoked when an item is selected or deselected
		 * 
		 * @param ie
		 */
		public void itemStateChanged(ItemEvent ie) {
			_editor.stopCellEditing();
		}

		public void keyReleased(KeyEvent e) {
	
		}
		
		public void keyPressed(KeyEvent e) {
			if( isNavigationKey(e.getKeyCode())) {
				_editor.stopCellEditing();
			}
			else if (isCancelKey(e.getKeyCode())) {
				_editor.cancelCellEditing();
			}	
		}
		
		public void keyTyped(KeyEvent e) {
	
		}

		/**
		 * Enter, Tab and the up/down arrows (keypad or main) commit the edit before the table
		 * moves selection.
		 */
		private boolean isNavigationKey(int keyCode) {
	    	
			return (keyCode == KeyEvent.VK_ENTER 
				 || keyCode == KeyEvent.VK_TAB
				 || keyCode == KeyEvent.VK_KP_UP
				 || keyCode == KeyEvent.VK_UP
				 || keyCode == KeyEvent.VK_KP_DOWN
				 || keyCode == KeyEvent.VK_DOWN);
	    }
		
		
		private boolean isCancelKey(int keyCode) {
	    	
			return keyCode == KeyEvent.VK_ESCAPE;
	    }
		
		public void focusGained(FocusEvent e) {
			//Nothing
		}
		
		/**
		 * Losing focus commits, so clicking elsewhere keeps the typed value.
		 */
		public void focusLost(FocusEvent e) {
			_editor.stopCellEditing();
		}
		
		public void tableChanged(TableModelEvent e) {
			
			// Any change fired by a sortable model cancels editing, not only sort changes.
			if(e.getSource() instanceof SortableTableModelAdapter) {
				
				_editor.cancelCellEditing();
			}
		}
	}

	

}

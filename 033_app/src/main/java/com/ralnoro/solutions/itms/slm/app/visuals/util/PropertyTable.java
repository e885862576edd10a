package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Implementation of a property table (name/value pairs) that is
 * similar to the property sheet control.
 */

public class PropertyTable extends AbstractTable {

  /** Instance of the row editor model */
  protected RowEditorModel _rm = new RowEditorModel();
  /** Used to catch mouse events */
  public static TableMouseListener _mouseListener = null;

  /**
   * Default constructor.
   */
  public PropertyTable() {
    super();
    setTableAttributes();
  }

  /**
   * Constructor that takes a table model as a parameter.
   */
  public PropertyTable(TableModel tm) {
    super(tm);
    setTableAttributes();
  }

  /**
   * Constructor that takes a table model and a table column
   * model as parameters.
   */
  public PropertyTable(TableModel tm, TableColumnModel cm) {
    super(tm, cm);
    setTableAttributes();
  }

  /**
   * Constructor that takes a table model, a table column model,
   * and a ListSelectionModel as parameters.
   */
  public PropertyTable(TableModel tm, TableColumnModel cm, ListSelectionModel sm) {
    super(tm, cm, sm);
    setTableAttributes();
  }

  /**
   * Constructor that takes the number of rows and columns as parameters.
   */
  public PropertyTable(int rows, int cols) {
    super(rows, cols);
    setTableAttributes();
  }

  /**
   * Constructor that takes a data vector and a column name vector as
   * parameters.
   */
  public PropertyTable(Vector rowData, Vector columnNames) {
    super(rowData, columnNames);
    setTableAttributes();
  }

  /**
   * Constructor that takes a 2D Object array for
   * the data and a 1D Array for the
   * column names.
   */
  public PropertyTable(Object[][] rowData, Object[] colNames) {
    super(rowData, colNames);
    setTableAttributes();
  }

  /**
   * Sets a row editor model for this table.
   */
  public void setRowEditorModel(RowEditorModel rm) {
    _rm = rm;
  }

  /**
   * Get the current row editor model.
   */
  public RowEditorModel getRowEditorModel() {
    return _rm;
  }

  /**
   * Adds an editor for a cell in a given row. Default is
   * supplied if none specified.
   * @param row is the row number
   * @param e is the editor cell to be used
   */
  public void addEditorForRow(int row, TableCellEditor e) {
    // Editors are stored by row number. TableCellEditor extends CellEditor, so the attributes are
    // applied for every non-null editor.
    _rm.addEditorForRow(row, e);
    //if it is a cell editor
    if (e instanceof CellEditor) setCellAttributes((CellEditor)e, row);
  }

  /**
   * Removes an editor for a given row.
   */
  public void removeEditorForRow(int row) {
    _rm.removeEditorForRow(row);
  }

  /**
   * Adds a renderer for a cell in a given row.
   */
  public void addRendererForRow(int row, TableCellRenderer r) {
    _rm.addRendererForRow(row, r);
  }

  /**
   * Removes a renderer for a given row.
   */
  public void removeRendererForRow(int row) {
    _rm.removeRendererForRow(row);
  }

  /**
   * Gets the cell editor at the specified location
   * @param row is the row number
   * @param col is the column number
   * @return cell Editor
   */
   public TableCellEditor getCellEditor(int row, int col) {
    // A row editor overrides the column editor for every column in that row. _rm can be null after
    // setRowEditorModel(null).
    TableCellEditor tmpEditor = null;
    if (_rm != null) tmpEditor = _rm.getEditor(row);
    if (tmpEditor != null) return tmpEditor;

    return super.getCellEditor(row, col);
  }

  /**
   * Gets a cell renderer for a cell at given location.
   * @param row is the row number
   * @param col is the column number
   * @return cell renderer
   * <p>Note: the table calls this every time it needs to display a cell.
   */
  public TableCellRenderer getCellRenderer(int row, int col) {
    TableCellRenderer tmpRenderer = null;
    // Cells that are not editable skip row renderers. A row renderer therefore only appears on the
    // editable cells of that row.
    if (!isCellEditable(row, col)) return super.getCellRenderer(row, col);
    if (_rm != null) tmpRenderer = _rm.getRenderer(row);
    if (tmpRenderer != null) return tmpRenderer;

    return super.getCellRenderer(row, col);
  }


  /**
   * Sets attributes for the table.
   */
  private void setTableAttributes() {
    this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Row height is 18 pixels.
    this.setRowHeight(18);
    this.setRowSelectionAllowed(false);
    this.setColumnSelectionAllowed(false);
    this.setShowGrid(true);
    //Only one edit at a time, so catch focus changes at the table level
    this.addFocusListener(new TableFocus(this));
    // The field is static, so it holds the listener of the most recently built table.
    _mouseListener = new TableMouseListener(this);
    this.addMouseListener(_mouseListener);
  }

  /**
   * Set default cell editor attributes for each row in the table.
   * @param ce cell editor object
   * @param row row number
   */
  private void setCellAttributes(CellEditor ce, int row) {

    JComponent comp = null;

    // With a click count of 0, a single click starts editing.
    if (ce instanceof DefaultCellEditor) {
      ((DefaultCellEditor)ce).setClickCountToStart(0); //reduces number of mouse clicks
      comp=(JComponent)((DefaultCellEditor)ce).getComponent(); //gets editing component
    }
    else if (ce instanceof JComponent) comp=(JComponent)ce; //editing component

    //Put a border around a cell that has focus
    if (comp instanceof JTextField || comp instanceof JPasswordField) {
      // Only text and password editors get the focus border, which CellFocus adds and removes.
      comp.addFocusListener(new CellFocus(ce));
    }
  }

  /**
   * A model that stores cell editors for each row in the table.
   * If a row does not have an editor, one is supplied by default.
   */
  public class RowEditorModel {
    /**
     * Keys are fixed row numbers. They do not move when rows are added, removed or reordered.
     */
    private Hashtable editTbl = new Hashtable();
    private Hashtable renderTbl = new Hashtable();

    /**
     * Associates an editor with a row.
     */
    public void addEditorForRow(int row, TableCellEditor e) {
      // Putting an editor replaces any earlier one for the same row.
      editTbl.put(new Integer(row), e);
    }

    /**
     * Removes the editor associated with a row.
     */
    public void removeEditorForRow(int row) {
      editTbl.remove(new Integer(row));
    }

    /**
     * Access method for the editor model.
     */
    public TableCellEditor getEditor(int row) {
      return (TableCellEditor)editTbl.get(new Integer(row));
    }

    /**
     * Associates a renderer with a row.
     */
    public void addRendererForRow(int row, TableCellRenderer e) {
      renderTbl.put(new Integer(row), e);
    }

    /**
     * Removes the renderer associated with a row.
     */
    public void removeRendererForRow(int row) {
      renderTbl.remove(new Integer(row));
    }

    /**
     * Access method for the renderer model.
     */
    public TableCellRenderer getRenderer(int row) {
      return (TableCellRenderer)renderTbl.get(new Integer(row));
    }
  }

  /**
   * FocusListener for the table -- makes sure that
   * edited fields are saved when the user clicks off the field
   */
  class TableFocus implements FocusListener {

    PropertyTable _table = null;
    public TableFocus(PropertyTable table) {
      _table = table;
    }

    public void focusGained(FocusEvent event) {
    }

    // In the case table lost focus, stop editing (or accept the
    // value entered).
    public void focusLost(FocusEvent event) {

      if (_table != null) {
        Component opp = event.getOppositeComponent();
        if (_table.isEditing() && (opp == null || !SwingUtilities.isDescendingFrom(opp, _table))) {
          TableCellEditor ed = _table.getCellEditor();
          if (ed != null) {
            if (ed instanceof CellEditor) {
              // Commits the entered value. If the editor rejects the value and returns false,
              // editing continues.
              ed.stopCellEditing();
            }
          }
        }
      }
    }
  }

  /**
   * FocusListener for the cells in the table.
   */
  class CellFocus implements FocusListener {

    /**
     * The highlight border is read from the look and feel when the listener is created.
     */
    private Border cellBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
    CellEditor _editor = null;

    public CellFocus(CellEditor editor) {
      _editor = editor;
    }

    public void focusGained(FocusEvent event) {
      Component comp=event.getComponent();
      if (comp instanceof JComponent) {
        ((JComponent)comp).setBorder(cellBorder);
      }
    }

    public void focusLost(FocusEvent event) {
      if (_editor != null) {
         // Commits the value when the editor loses focus. The border is then reset to the same
         // one-pixel inset the renderers use, so the text does not shift.
         _editor.stopCellEditing();
      }
      Component comp=event.getComponent();
      if (comp instanceof JComponent) {
        Border cellBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
        ((JComponent)comp).setBorder(cellBorder);
      }
    }
  }

  /**
   * This class handles the events that must be generated by mouse clicks
   * in order to put a cell into edit mode.
   */
  public class TableMouseListener implements MouseListener {
    PropertyTable _table = null;
    public TableMouseListener(PropertyTable table) {
      super();
      _table=table;
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mouseClicked(MouseEvent event) {
      // Relies on the table's own press handling having already selected the clicked cell.
      int row = _table.getSelectedRow();
      int col = _table.getSelectedColumn();
      // If the cell is editable...
      if (_table.isCellEditable(row, col)) {
        //start editing it! (continue editing, in actuality)
        boolean editing = _table.editCellAt(row, col);
        if (editing) {
          // Focus moves into the editor, so typing goes into the cell and CellFocus draws the
          // highlight.
          _table.getEditorComponent().requestFocus();
        }
      }
    }
  }
}

package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTable;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

/**
 * The ParticipantTablePanel contains the table and data needed for the
 * Contract Participant information.  This information includes the Participant name
 * (Provider or Customer), and the Primary Contact and Approver information for
 * that Participant.
 *
 */
public class ParticipantTablePanel extends JPanel {
  private App _app = null;
  private Entity _en = null;
  private AbstractTable _table = null;
  private ParticipantTableDataModel _model = null;
  /**
   * The column names come from the same resource keys that the model compares against, so the
   * attribute and value columns are recognised in both places.
   */
  private String[] _columnNames = new String[2];
  private String _columnIsAttr = null;
  private String _columnIsVal = null;

  /**
   * Creates a new ParticipantTablePanel object.
   *
   * @param app An application object
   * @param ent an Entity for which this panel is building
   *              its table preview
   */
  public ParticipantTablePanel(App app, Entity ent) {
    // Call super
    super(false);
    // Assign arguments
    this._app = app;
    this._en = ent;
    // Set the main values
    _columnIsAttr = RB.getString("ColumnName.Attribute.label.txt");
    _columnIsVal = RB.getString("ColumnName.Value.label.txt");
    _columnNames[0] = _columnIsAttr;
    _columnNames[1] = _columnIsVal;
    // BoxLayout to let the panel elements be sized to their preferred size
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    // The data model that we create and store off of our Abstract Table
    _model = new ParticipantTableDataModel(
           this._app,
           this._en,
           this._columnNames);
    // The model holds the only reference to the entity that the table reads; later updates go
    // through setTableData on this same model.
    _table = new AbstractTable(_model);
    // Tweak the table's characteristics
    customizeTableDisplay();
    // Create the scroll pane
    JScrollPane scroll = new JScrollPane(_table);
    // Set the panel size
    scroll.setPreferredSize(new Dimension(300,250));
    // Set the alignment of the scroll pane
    scroll.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Now add it all together
    this.add(scroll);
  } // end ParticipantTablePanel constructor

  /**
   * Customize the table's display characteristics
   *
   */
 private void customizeTableDisplay() {
   // Set the preferred column widths
   setColumnWidth();
   // Just to be on the safe side, if the table is a small
   // size or a really large size, the scroll pane will work
   _table.setPreferredScrollableViewportSize(new Dimension(400, 250));
   // Resize all of the columns to fill the available space
   _table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
   // Only one row can be selected at a time
   _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   // Rows can be selected, one at a time, but no code here reads the selection.
   _table.setRowSelectionAllowed(true);
   // No rectangular frame around the table cells
   _table.setShowGrid(false);
  }

  /**
   * Sets the preferred column widths.
   * Uses only static sizes so that regardless of what the
   * table width is, the column widths are generally the same --
   * they don't change based on percentages.
   */
  private void setColumnWidth() {
    // Get the table's column model
    TableColumnModel colModel = _table.getColumnModel();
    // Loop through and set the preferred width of each column
    for (int i = 0; i < _table.getColumnCount(); i++) {
      // Columns are matched by their header text, so the widths depend on the names coming from
      // the same resource strings as the model's.
      String col = _table.getColumnName(i);
      if (col.equals(_columnIsAttr)) {
        // Change the attribute column to a specific size
        colModel.getColumn(i).setPreferredWidth(150);
      }
      else if (col.equals(_columnIsVal)) {
        // Change the value column to a specific size
        colModel.getColumn(i).setPreferredWidth(100);
      }
      else {
        // Any other column sizes to a specific size
        colModel.getColumn(i).setPreferredWidth(80);
      }
    } // end for i loop through columns
  } // end setColumnWidth method

  /**
   * Removes all elements from the table.
   * In other words, this method clears the table.
   */
  public void removeTable() {
    // Gets the data model from the table and resets its table data
    ParticipantTableDataModel tblModel = (
           (ParticipantTableDataModel)_table.getModel());
    // Clearing empties the rows, but the enabled state of the buttons in ParticipantPanel is not
    // updated here.
    tblModel.setTableData(null);
    // Forces the table to revalidate and repaint because the model has changed
    _table.revalidate();
    _table.repaint();
  } // end removeTable method

  /**
   * Returns the table from this panel.
   *
   * @return JTable The data table from the Participant Table Panel
   */
  public JTable getTable() {
    // The abstract table that was created is a JTable so we can just
    // return the table here
    return this._table;
  } // end getTable method

} // end ParticipantTablePanel

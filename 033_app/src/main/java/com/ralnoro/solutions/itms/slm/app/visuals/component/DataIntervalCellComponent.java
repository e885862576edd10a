package com.ralnoro.solutions.itms.slm.app.visuals.component;

import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxCellEditor;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Cell Component that displays a set number of Intervals.
 * When editing the cell, the component acts like a combo box and
 *  renders the Intervals.
 * When rendering the cell, the component acts like a label/text-box 
 *  and displays the interval represented by the key.
 */
public class DataIntervalCellComponent
  extends ComboBoxCellEditor
  implements TableCellRenderer {
  
  private final static Object MINUTE_KEYS[] 
    = { "oneMinute"
      , "fiveMinutes"
      , "tenMinutes"
      , "fifteenMinutes"
      , "twentyMinutes"
      , "thirtyMinutes"
      , "oneHour"
      , "twentyFourHours" 
      };
  /**
   * Each entry is the length in seconds of the label at the same index in MINUTE_KEYS, so both
   * arrays must keep the same length and order; for example, index 6 is 60*60 = 3600 seconds.
   */
  private final static Double INTERVAL_SECONDS[] = {
    new Double(60),                        // One minute
    new Double(60*5),                      // Five minutes
    new Double(60*10),                     // Ten minutes
    new Double(60*15),                     // Fifteen minutes
    new Double(60*20),                     // Twenty minutes
    new Double(60*30),                     // Thirty minutes
    new Double(60*60),                     // One hour
    new Double(60*60*24)                   // Twenty-four hours
  };
  /**
   * This is the index used when a cell value is null or matches no entry in INTERVAL_SECONDS, so
   * it must stay within the bounds of both arrays.
   */
  private final static int DEFAULT_NDX = 1; // Five minutes is default

  private Border _editorBorder           = null;
  private Border _rendererBorder         = null;
  private String [] _intervals           = null;
  private App _app                       = null;
  private DefaultTableCellRenderer _labelRenderer = new DefaultTableCellRenderer();

  /**
   * Create a DataIntervalCellComponent.
   */
  public DataIntervalCellComponent(App app) {
    _app = app;
    this.getIntervals();
    // The combo box's own border is saved before any rendering so that editing can restore it
    // after the renderer has replaced it with the thin empty border.
    _editorBorder = this.getBorder();
    _rendererBorder = BorderFactory.createEmptyBorder(1,1,1,1);

  }

  /**
   * Returns a String[] of localized Interval names.
   */
  private String[] getIntervals() {
   int len = MINUTE_KEYS.length;
    _intervals = new String[len];
    
    for(int i=0;i<len;i++) {
      // The localized label is inserted at index i, which makes a combo-box index equal to the
      // matching INTERVAL_SECONDS index.
      _intervals[i] = RB.getString("ComponentPropertiesPane.interval."+((String) MINUTE_KEYS[i])+".txt");
      insertItemAt(_intervals[i], i);
    }
    
    return _intervals;
  }


  public Object getCellEditorValue() {
    // This returns seconds, not the label, so the model receives a Double from INTERVAL_SECONDS
    // and not the displayed text.
    return INTERVAL_SECONDS[getSelectedIndex()];
  }
  
  public Component getTableCellEditorComponent(JTable table,                                                             
                                               Object value,
                                               boolean isSelected,
                                               int row,
                                               int column) {
    this.setBorder(_editorBorder);
    setEditable(false);
    
    // The value is matched with Double.equals, so an Integer such as 300 does not match 300.0 and
    // falls back to the five-minute default.
    int ndx = this.getIndexOf(value);
    setSelectedIndex(ndx);
    
    return super.getTableCellEditorComponent(table, _intervals[ndx], isSelected, row, column);
  }
  
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int col) {
    if(table.getEditorComponent() == this) {
      return _labelRenderer.getTableCellRendererComponent(table, _intervals[this.getIndexOf(value)], isSelected, hasFocus, row, col);
    }
    this.setBorder(_rendererBorder);
    setEditable(false);
    
    int ndx = this.getIndexOf(value);
    setSelectedIndex(ndx);

    // While it is not open as the editor, the renderer reuses the editor component with only a
    // different border, so the same combo box serves as both editor and renderer.
    return super.getTableCellEditorComponent(table, _intervals[ndx], isSelected, row, col);
  }

  /**
   * Returns the index in the array of the value
   * @return The index, or the default index if there is no match.
   */
  private int getIndexOf(Object value) {
    // Null, and any value not found, both give DEFAULT_NDX, so this never returns -1.
    if(value != null) {
      for(int i=0;i<INTERVAL_SECONDS.length;i++) {
        if(value.equals(INTERVAL_SECONDS[i])) {
          return i;
        }
      }
      return DEFAULT_NDX;
    }
    else {
      return DEFAULT_NDX;
    }
  }
}

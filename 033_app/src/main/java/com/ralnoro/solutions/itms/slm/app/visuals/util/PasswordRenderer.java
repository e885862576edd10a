package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Document;

/**
 * Renders a Password component.
 */
public class PasswordRenderer
  extends JPasswordField implements TableCellRenderer {

  /**
   * Default constructor
   */
   public PasswordRenderer() {
    super();
    setAttributes();
  }

  /**
   * Custom Constructor.
   */
  public PasswordRenderer(String text) {
    super(text);
    setAttributes();
  }

  /**
   * Custom Constructor.
   */
  public PasswordRenderer(int cols) {
    super(cols);
    setAttributes();
  }

  /**
   * Custom Constructor.
   */
  public PasswordRenderer(String text, int cols) {
    super(text, cols);
    setAttributes();
  }

  /**
   * Custom Constructor.
   */
  public PasswordRenderer(Document doc, String text, int cols) {
    super(doc, text, cols);
    setAttributes();
  }

  /**
   * Set up the border the opaque setting
   */
  private void setAttributes() {
    Border border = BorderFactory.createEmptyBorder(1, 1, 1, 1);
    setBorder(border);
    // Every cell shows the table background, whether or not it is selected.
    setOpaque(true); //MUST do this for background to show up.
    setBackground(UIManager.getColor("Table.background"));
  }

  /**
   * Renders the model component passed in. Implements TableCellRenderer.
   * @param table the table being rendered.
   * @param value is the cell data
   * @param isSelected true if the cell is selected
   * @param hasFocus true if the table(or list or tree) has focus
   * @param row the row index of the cell being drawn.
   * @param col the column index of the cell being to be drawn.
   * @return this.
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int col) {

    // Set the value for the cell
    if (value != null) setText(value.toString());

    // One instance draws every cell. A null value keeps the text left by the previous cell, and
    // the text is shown masked.
    return(this);
  }
}

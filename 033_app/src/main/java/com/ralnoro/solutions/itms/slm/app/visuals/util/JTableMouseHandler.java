package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Class that provides mouse-driven events for javax.swing.JTable. Generally
 * used for popup menus.
 */
public class JTableMouseHandler extends ActionProviderMouseHandler {

  private JTable _table = null;

  /**
   * Constructor.
   * @param ap Action provider implements AbstractActionProvider
   * @param table Table to which the mouse handler was attached
   * @param iconMap Map of icons
   */
  public JTableMouseHandler(AbstractActionProvider ap, JTable table, IconMap iconMap)
  {
    super(ap);
    _table = table;
    setIconMap(iconMap);
  }

  /**
   * Called when the default event for the popup menu is received
   */
  public void onShowPopupMenu(MouseEvent event)
  {
    // Selects the row under the pointer before the popup opens, so row actions apply to the row
    // that was clicked.
    int row = _table.rowAtPoint(event.getPoint());
    if (row >= 0)
      _table.setRowSelectionInterval(row, row);
    super.onShowPopupMenu(event);
  }

}

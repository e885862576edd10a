/*
 * Extends the shared expression panel so it remembers which column was last inserted from the
 * source tree, and the owning tab can read it back through getSourceColumn after a text insertion.
 * The constructor appends a localized suffix to the inherited data-elements tree label.
 */
package com.ralnoro.solutions.itms.visuals.expression;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.expressions.visuals.ExpressionBuilderPanel;
import com.ralnoro.workspace.WAdminResource;

import javax.swing.JSplitPane;

public class ExpressionBuilder extends ExpressionBuilderPanel {

  private static final long serialVersionUID = 1L;
  private static WAdminResource bundle = new WAdminResource(ExpressionBuilder.class);
  /**
   * Last column inserted from the source tree; it stays set until clearSourceColumn runs, and
   * inserts of other node kinds leave it unchanged.
   */
  IColumn selectedColumn = null;

  public ExpressionBuilder() {

    String newLabel = _dataSourceTreeSelector.getDataElementsTreeLabel() +
        " "+ bundle.getString("ExpressionBuilder.DataSourceTree.Label.txt");
    _dataSourceTreeSelector.setDataElementsTreeLabel(newLabel);
  }

  public void insertFromSourcesTree(Object item) {
    if (item instanceof ExpressionBuilderTab.MyDataSourceTree.ColumnNode) {
      ExpressionBuilderTab.MyDataSourceTree.ColumnNode node = (ExpressionBuilderTab.MyDataSourceTree.ColumnNode) item;
      selectedColumn = node.getColumn();
    }
    super.insertFromSourcesTree(item);
  }

  public IColumn getSourceColumn() {
    return selectedColumn;
  }

  public void clearSourceColumn() {
    selectedColumn = null;
  }

  public JSplitPane getSplitPane() {
    return JSplitPane_ExpressionAndTools;
  }

}

// Stand-in for the platform's table cell renderer contract: the component that shows (or edits) a cell's value.
package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.TransformationInterface;

public interface TableCellContentsRenderer {

	TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer, Object value, ActionList actions);

	TransformationInterface getCellContentsEditorComponent(AbstractBaseTableView viewer, Object value, String name, ActionList actions);
}

// Stand-in for the platform's table view bean that asks its cell renderers for the components of its cells.
package com.ralnoro.servlet.tbeans.tableview;

public abstract class AbstractBaseTableView {
}

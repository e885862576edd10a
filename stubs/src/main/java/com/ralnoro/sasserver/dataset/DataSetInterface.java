// Stand-in for the analytics server's data set service: a table of a server data set, filtered by a where clause.
package com.ralnoro.sasserver.dataset;

import com.ralnoro.table.StaticTableInterface;

import javax.swing.table.TableModel;

public interface DataSetInterface extends StaticTableInterface, TableModel {
    void setDataSet(String name);

    void setWhere(String where);

    void setColumnInfoUsed(String info);

    void setReadOnly(boolean readOnly);

    void close();
}

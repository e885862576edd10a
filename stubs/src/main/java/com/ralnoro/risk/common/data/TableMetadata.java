// Stand-in for the risk platform's table description.
package com.ralnoro.risk.common.data;

import java.util.List;

public interface TableMetadata {
    int getRowCount() throws Exception;

    String getName() throws Exception;

    List<ColumnMetadata> getColumns() throws Exception;

    ColumnMetadata getColumn(String columnName) throws Exception;
}

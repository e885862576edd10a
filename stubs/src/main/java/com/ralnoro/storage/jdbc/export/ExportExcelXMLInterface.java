// Stand-in for the maker's com.ralnoro.storage.jdbc.export.ExportExcelXMLInterface: an exporter to Excel XML, told the table's size first.
package com.ralnoro.storage.jdbc.export;

public interface ExportExcelXMLInterface extends RelationalExportInterface
{
    void setRowCount(int rowCount);

    void setColumnCount(int columnCount);
}

// Stand-in for the maker's com.ralnoro.storage.jdbc.export.RelationalExportInterface: writes the parts of an exported table as text.
package com.ralnoro.storage.jdbc.export;

public interface RelationalExportInterface
{
    String getFileHeader();

    String getColumnHeaderLine(Object[] values);

    /** One line: the row label (may be null) and then the values (may be null). */
    String getLine(Object rowLabel, Object[] values);

    String getFileTrailer();
}

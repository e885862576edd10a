// Stand-in for the designer's external (file) table: a table read from an external file (no external tables are made here).
package com.ralnoro.etl.models.data;

public interface IExternalTable extends ITable {
    com.ralnoro.etl.models.data.externalfile.IExternalFile getFile();
}

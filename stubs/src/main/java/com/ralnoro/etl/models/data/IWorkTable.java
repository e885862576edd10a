// Stand-in for the designer's ETL model: a temporary work table of a job.
package com.ralnoro.etl.models.data;

public interface IWorkTable extends com.ralnoro.etl.models.data.ITable {
    void setView(boolean view);
}

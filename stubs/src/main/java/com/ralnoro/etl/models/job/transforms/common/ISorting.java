// Stand-in for the designer's ETL model: the sort columns of a step, each with its direction.
package com.ralnoro.etl.models.job.transforms.common;

public interface ISorting {
    /** The sort column of the step's column (one is added when there is none). */
    SortColumn getSortColumnContainingColumn(com.ralnoro.etl.models.data.IColumn column);

    /** A column the rows are sorted by, "ascending" or "descending". */
    class SortColumn {
        private final com.ralnoro.etl.models.data.IColumn m_column;
        private String m_direction = "ascending";
        public SortColumn(com.ralnoro.etl.models.data.IColumn column) { m_column = column; }
        public com.ralnoro.etl.models.data.IColumn getColumn() { return m_column; }
        public String getDirection() { return m_direction; }
        public void setDirection(String direction) { m_direction = direction; }
    }
}

// Stand-in for the designer's ETL model: the Sort step.
package com.ralnoro.etl.models.job.transforms;

public class SortTransformModel extends com.ralnoro.etl.models.job.impl.AbstractDataTransform {
    public SortTransformModel(String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    /** The transformation type of the step: its class name. */
    public static String getTransformTypeID() { return SortTransformModel.class.getName(); }
    private final java.util.Map<com.ralnoro.etl.models.data.IColumn, com.ralnoro.etl.models.job.transforms.common.ISorting.SortColumn> m_sort = new java.util.LinkedHashMap<com.ralnoro.etl.models.data.IColumn, com.ralnoro.etl.models.job.transforms.common.ISorting.SortColumn>();
    /** The step's sort columns. */
    public com.ralnoro.etl.models.job.transforms.common.ISorting getSortOrder() {
        return new com.ralnoro.etl.models.job.transforms.common.ISorting() {
            public SortColumn getSortColumnContainingColumn(com.ralnoro.etl.models.data.IColumn column) {
                SortColumn c = m_sort.get(column);
                if (c == null) m_sort.put(column, c = new SortColumn(column));
                return c;
            }
        };
    }
}

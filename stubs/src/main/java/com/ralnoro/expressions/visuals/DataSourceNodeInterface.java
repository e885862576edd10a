// Stand-in for the platform's expression builder data-source node: its names, description and the text inserted for it.
package com.ralnoro.expressions.visuals;

public interface DataSourceNodeInterface {
    String getName();
    String getDisplayName();
    String getDescription();
    String getToolTip();
    /** The text put in the expression for this node; null if the node inserts nothing. */
    String getInsertName();
    DataValuesInterface getDataValuesInterface();
    DistinctValuesInterface getDistinctValuesInterface();
    FormattedValuesInterface getFormattedValuesInterface();
}

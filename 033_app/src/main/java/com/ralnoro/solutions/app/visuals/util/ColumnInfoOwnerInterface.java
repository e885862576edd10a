/*
 * Lets a pane give out its list of columns and be told when one of them has changed.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.List;

/**
 * A pane that shows columns of {@link ColumnInfo}s and is told when one of them changes.
 */
public interface ColumnInfoOwnerInterface {

    List getColumnInfo();

    void columnInfoChanged(ColumnInfo columnInfo);
}

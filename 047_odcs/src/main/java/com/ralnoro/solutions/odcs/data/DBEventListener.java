/*
 * Callback contract that receives a DBEvent on data change or rollback.
 */
package com.ralnoro.solutions.odcs.data;

public interface DBEventListener
{
    void dataChanged(DBEvent event);
    void rollbackEvent(DBEvent event);
}

package com.ralnoro.solutions.odcs.data;

import java.sql.Timestamp;

/**
 * It knows about the life of a tuple
 * in time
 */
public
interface VersionedTableInterface
{
    /*
     * Column: from_timestamp_dtm
     */ 
    public Timestamp getFromTimestamp();
    
    /*
     * Column: to_timestamp_dtm
     */ 
    public void setToTimestamp(Timestamp ts);
    
    /**
     * The end timestamp may be null, which the shown constructors do for every new row.
     */
    public Timestamp getToTimestamp();
}

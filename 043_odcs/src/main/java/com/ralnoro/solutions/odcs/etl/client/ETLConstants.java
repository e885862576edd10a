package com.ralnoro.solutions.odcs.etl.client;

/**
 * This class holds the attributes about the Dataload data
 *
 */
public class ETLConstants {

    /** Dataload job is for Etl process to create a dimension type */
	public static final int DATALOAD_TYPE_ETL_DIM_TYPE = 3;

	/** Dataload job is for loading a dimension */
	public static final int DATALOAD_TYPE_ETL_DIM_MBR_HIERARCHY = 4;

	/** Dataload action type append */
    public static final int DATALOAD_ACTION_TYPE_APPEND = 0;

	/** Dataload action type replaceall */
    public static final int DATALOAD_ACTION_TYPE_REPLACE_ALL = 1;

    /** Dataload action type matching */
    public static final int DATALOAD_ACTION_TYPE_REPLACE_MATCHING = 2;

    /** Dataload action type removeall */
    public static final int DATALOAD_ACTION_TYPE_REMOVE = 3;


    /** Dataload job status success */
    public static final int DATALOAD_STATUS_TYPE_SUCCESS = 0;

    /** Dataload job status error */
    public static final int DATALOAD_STATUS_TYPE_ERROR = 1;

    /** Dataload job status validation */
    public static final int DATALOAD_STATUS_TYPE_VALIDATION_ERROR = 2;

    /** Dataload job status warning */
    public static final int DATALOAD_STATUS_TYPE_WARNING = 3;

    /** Dataload job status inprogress */
    public static final int DATALOAD_STATUS_TYPE_INPROGRESS = 4;

    /** Dataload processn locking failed */
    public static final int DATALOAD_STATUS_TYPE_LOCKFAILED = 5;

}

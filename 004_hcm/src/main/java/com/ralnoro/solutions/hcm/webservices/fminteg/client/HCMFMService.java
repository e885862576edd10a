package com.ralnoro.solutions.hcm.webservices.fminteg.client;

import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeAxis;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeCrossings;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeValues;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataDetailMember;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataHierarchy;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataMeasureMember;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataModelEnvironment;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataTuple;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataUserEnvironment;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Interface describing available methods on the HCM/FM SOAP Web Service
 * API.  Throwing RuntimeExceptions wrapping the errors as appropriate.
 * 
 * Note: The data element values passed in and returned from these methods
 *       are not validated or checked for special characters that could break
 *       a sql insert associated with a where clause.  It is incumbent on the
 *       caller to check for and fix it.  String with special characters will
 *       break the SQL.  Special characters cause single or double quotes in
 *       strings to be broken, causing the values to be incorrect or retrievals
 *       to fail.
 */
public interface HCMFMService
{
  /**
   * Default bit value for a dimension bitmap mask for invalid dimension
   */
  static final int DIMENSION_NOT_VALID = 0;

  /**
   * Bit value that can be or'd into a dimension bitmap mask for a dimension that is
   * valid to be used as a detail dimension.
   */
  static final int DIMENSION_VALID_FOR_DETAILS = 1;

  /**
   * Bit value that can be or'd into a dimension bitmap mask for a dimension that is
   * valid to be used as a measure dimension.
   */
  static final int DIMENSION_VALID_FOR_MEASURES = 2;

  /**
   * Bit value that can be or'd into a dimension bitmap mask for a dimension that is
   * valid to be used as a non-measure slicer dimension.
   */
  static final int DIMENSION_VALID_FOR_SLICER = 4;

  //
  // Codes/values returned in measure JAXB objects used to setup
  // total/average columns and aggregation behavior for the grid.
  //

  /**
   * Measure Member Column Operation Code: None
   */
  static final int MEASURE_COLUMN_OPERATION_NONE = 0;

  /**
   * Measure Member Column Operation Code: Total
   */
  static final int MEASURE_COLUMN_OPERATION_TOTAL   = 1;

  /**
   * Measure Member Column Operation Code: Average
   */
  static final int MEASURE_COLUMN_OPERATION_AVERAGE = 2;

  /**
   * Measure Member Column Data Type Code: Number data type
   */
  static final int MEASURE_VALUE_TYPE_NUMBER = 0;

  /**
   * Measure Member Column Data Type Code: String data type
   */
  static final int MEASURE_VALUE_TYPE_STRING = 1;

  /**
   * Measure Member Column Data Type Code: Date data type
   */
  static final int MEASURE_VALUE_TYPE_DATE = 2;

  /**
   * Measure Member Column Data Type Code: Timestamp data type
   */
  static final int MEASURE_VALUE_TYPE_TIMESTAMP = 3;

  /**
   * Measure Member Column Edit Code: values are always editable
   */
  static final int MEASURE_EDIT_RULE_ALWAYS = 0;

  /**
   * Measure Member Column Edit Code: values are never editable
   */
  static final int MEASURE_EDIT_RULE_NEVER = 1;

  /**
   * Measure Member Column Edit Code: values are editable only for newly created
   * detail members
   */
  static final int MEASURE_EDIT_RULE_NEW_DETAIL_MEMBER_ONLY = 2;

  /**
   * Default detail member creation state bitmap mask.
   */
  static final int MEMBER_STATE_NORMAL = 0;

  /**
   * Bit value that can be or'd into the detail member creation state bitmap mask
   * that indicate a new member is being created.
   */
  static final int MEMBER_STATE_NEW = 1;

  //
  // Core dimension types
  //

  /** Account dimension */
  static final int DIM_TYPE_ROLE_ACCOUNT         = 1;
  /** Analysis dimension */
  static final int DIM_TYPE_ROLE_ANALYSIS        = 3;
  /** Cost Center dimension */
  static final int DIM_TYPE_COST_CTR             = 4;
  /** Currency dimension */
  static final int DIM_TYPE_CURRENCY             = 5;
  /** Internal Organization dimension */
  static final int DIM_TYPE_ROLE_INT_ORG         = 7;
  /** Measure dimension */
  static final int DIM_TYPE_ROLE_MEASURE         = 9;
  /** Profit Center dimension */
  static final int DIM_TYPE_PROFIT_CTR           = 10;
  /** Time dimension */
  static final int DIM_TYPE_ROLE_TIME            = 11;
  /** Trader dimension */
  static final int DIM_TYPE_ROLE_TRADER          = 12;
  /** Source dimension */
  static final int DIM_TYPE_ROLE_SOURCE          = 14;
  /** Rate Type dimension */
  static final int DIM_TYPE_ROLE_RATE_TYPE       = 15;
  /** To Currency dimension */
  static final int DIM_TYPE_ROLE_TO_CURRENCY     = 16;
  /** Cross Rate dimension */
  static final int DIM_TYPE_ROLE_XRATE_TYPE      = 17;
  /** Frequency dimension */
  static final int DIM_TYPE_ROLE_FREQUENCYE      = 18;

  /** Enterprise Planning specific dimensions */
  static final int DIM_TYPE_ROLE_OTHER           = 99;

  /** Date format used for interchange of dates */
  static final SimpleDateFormat DATE_FORMAT =
    new SimpleDateFormat("yyyy-MM-dd") {
      @Override
      public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos)
      { return super.format(date, toAppendTo, pos); }
      @Override
      public synchronized Date parse(String text, ParsePosition pos)
      { return super.parse(text, pos); }
    };

  /**
   * Shared static SimpleDateFormat instances; format and parse on DATE_FORMAT and
   * TIMESTAMP_FORMAT are synchronized so concurrent callers do not corrupt each other's output.
   */
  static final SimpleDateFormat TIMESTAMP_FORMAT =
    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") {
      @Override
      public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos)
      { return super.format(date, toAppendTo, pos); }
      @Override
      public synchronized Date parse(String text, ParsePosition pos)
      { return super.parse(text, pos); }
    };

  /**
   * Default value used as a marker to identify row and column values whose values have no been
   * set by the caller.
   */
  static final double UNINITIALIZED_DOUBLE_VALUE    = new Double(0);

  /**
   * Default that is returned if the type of the measure column is numeric and the service
   * cannot determine the value of a cell because it is untracked and there is no value
   * from a load process or single cell edit.  This is different than 0, which is considered
   * a normal value.
   */
  static final double UNKNOWN_DOUBLE_VALUE          = new Double(Double.NaN);

  /**
   * Default value to return if an exception was encountered while trying to get the
   * numeric value of a cell in a cube grid.
   */
  static final double ERROR_DOUBLE_VALUE            = new Double(Double.NaN);

  /**
   * Default value to return if an exception was encountered while trying to get the
   *  value of a cell in a cube grid for a string column.
   */
  static final String ERROR_STRING_VALUE            = "";

  /**
   * String index markers: -1 flags a retrieval error and 0 flags an empty string, so a valid index
   * is expected to be 1 or more.
   */
  static final double ERROR_STRING_INDEX     = -1.0D;
  static final double EMPTY_STRING_INDEX     = 0.0D;
  static final String EMPTY_STRING_VALUE           = "";

  /**
   * Date and timestamp markers are all null, so a caller cannot tell an error from an unspecified
   * value by the value alone.
   */
  static final String ERROR_DATE_VALUE_FOR_DB = null;
  static final String UNSPECIFIED_DATE_VALUE_FOR_DB = null;
  // Markers for errors or missing values while retrieving a timestamp value
  static final String ERROR_TIMESTAMP_VALUE_FOR_DB = null;
  static final String UNSPECIFIED_TIMESTAMP_VALUE_FOR_DB = null;


  /**
   * Status lines reported by the service.
   */
  List<String>
  getStatus();

  /**
   * Returns one bitmap per hierarchy, built by OR-ing the DIMENSION_VALID_* bits; for example 1|4
   * = 5 means valid for details and as a slicer, and 0 means not valid.
   */
  int[]
  getValidDimensions(
    SupplementalDataModelEnvironment modelEnv,
    List<SupplementalDataHierarchy> hierarchies,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  /**
   * Member type names for the given hierarchies.
   */
  List<String>
  getMemberTypeNames(
    List<SupplementalDataHierarchy> hierarchies,
    SupplementalDataUserEnvironment userEnv
  );


  // *************************************************************************
  // Hierarchy and Measure Management functions
  // *************************************************************************
  List<SupplementalDataDetailMember>
  getDetailDimensionMembers(
    SupplementalDataModelEnvironment model,
    SupplementalDataHierarchy dimension,
    String sliceValue,
    List<SupplementalDataTuple> crossings,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  /**
   * Measure members carry the MEASURE_COLUMN_OPERATION_*, MEASURE_VALUE_TYPE_* and
   * MEASURE_EDIT_RULE_* codes declared above.
   */
  List<SupplementalDataMeasureMember>
  getMeasureDimensionMembers(
    SupplementalDataModelEnvironment modelEnv,
    SupplementalDataHierarchy dimension,
    SupplementalDataHierarchy detailDimension,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  /**
   * Creates a new detail member at newMemberPathAndCode by copying memberToCopy within the given
   * tuples.
   */
  void
  copyDetailDimensionMember(
    SupplementalDataModelEnvironment modelEnv,
    SupplementalDataHierarchy dimension,
    String newMemberPathAndCode,
    List<SupplementalDataTuple> tuples,
    SupplementalDataDetailMember memberToCopy,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;


  /**
   * Renames a detail member's code and label, identified by its old code.
   */
  void
  updateDetailDimensionMember(
    SupplementalDataModelEnvironment modelEnv,
    SupplementalDataHierarchy dimension,
    String oldMemberCode,
    String newMemberCode,
    String newMemberLabel,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;


  /**
   * Removes a detail member at the given path within the given tuples.
   */
  void
  removeDetailDimensionMember(
    SupplementalDataModelEnvironment modelEnv,
    SupplementalDataHierarchy dimension,
    String memberToRemovePathAndCode,
    List<SupplementalDataTuple> tuples,
    SupplementalDataDetailMember memberToRemove,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;


  /**
   * Reads cell values for the crossing of the given axes in the physical model.
   */
  SupplementalDataCubeValues
  getValues(
    SupplementalDataModelEnvironment model,
    int physicalModelId,
    List<SupplementalDataCubeAxis> cubeViews,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  /**
   * Writes the given crossings' values into the physical model.
   */
  void
  setValues(
    SupplementalDataModelEnvironment model,
    int physicalModelId,
    SupplementalDataCubeCrossings values,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  // *************************************************************************
  // Schedule management functions
  // *************************************************************************
  int
  createSupplementalSchedule(
    SupplementalDataModelEnvironment modelEnv,
    SupplementalDataHierarchy dimension,
    SupplementalDataHierarchy detailDimension,
    List<SupplementalDataMeasureMember> measures,
    List<SupplementalDataHierarchy> slicerDimensions,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  /**
   * removeSupplementalData also controls whether the stored data is removed along with the
   * schedule.
   */
  void
  deleteSupplementalSchedule(
    SupplementalDataModelEnvironment modelEnv,
    int scheduleId,
    boolean removeSupplementalData,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  /**
   * Synchronises the listed schedules; removeSupplementalData has the same meaning as in
   * deleteSupplementalSchedule.
   */
  void
  synchSupplementalSchedules(
    SupplementalDataModelEnvironment modelEnv,
    List<Integer> scheduleIdsToSynch,
    boolean removeSupplementalData,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;

  /**
   * remapMeasureSelection decides whether the new measure selection is remapped onto the existing
   * schedule.
   */
  void
  updateSupplementalSchedule(
    SupplementalDataModelEnvironment modelEnv,
    int scheduleId,
    List<SupplementalDataMeasureMember> measureSelection,
    boolean remapMeasureSelection,
    SupplementalDataUserEnvironment userEnv
  )
  throws HCMFMWebServiceException;



  // *************************************************************************
  // Functions associated with a current agent/requester
  // *************************************************************************
  String[]
  getDetailDimensionMemberPrompt(
    SupplementalDataModelEnvironment modelEnv,
    SupplementalDataHierarchy dimension,
    String dimensionFilter,
    List<SupplementalDataTuple> tuples,
    String promptId,
    SupplementalDataUserEnvironment userEnv
  );

  /**
   * Cancels a prompt started by getDetailDimensionMemberPrompt with the same promptId.
   */
  void
  cancelDetailDimensionMemberPrompt(
    SupplementalDataModelEnvironment modelEnv,
    SupplementalDataHierarchy dimension,
    String dimensionFilter,
    List<SupplementalDataTuple> tuples,
    String promptId,
    SupplementalDataUserEnvironment userEnv
  );

  /**
   * Currency codes the service knows for this user environment.
   */
  List<String>
  getKnownCurrencies(
    SupplementalDataUserEnvironment userEnv
  );

  // Testing only
  void
  testThrowException(String message)
  throws HCMFMWebServiceException;
}

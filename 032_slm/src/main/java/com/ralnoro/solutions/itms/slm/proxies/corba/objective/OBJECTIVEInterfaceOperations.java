/*
 * Lists the same operations as OBJECTIVEInterface but without the org.omg.CORBA.Object supertype,
 * so a plain Java class can implement them and be served through OBJECTIVEInterfacePOATie, which
 * forwards each incoming request here. Implementers receive arguments already unmarshalled and
 * return values that the servant side marshals back, so a method's result type here fixes what
 * remote callers see. Nothing in this interface adds checks or ordering; any rule about which
 * calls must come first belongs to the implementation.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

public interface OBJECTIVEInterfaceOperations
{
  /**
   * Identifiers such as dsid, idx and the master id are doubles, so an implementation that treats
   * them as integers must convert them itself.
   */
  double saveValues (double dsid);
  java.lang.String getAggregationStatistic ();
  void setAggregationStatistic (java.lang.String inAggregationStatistic);
  java.lang.String getAvailCompFlag ();
  void setAvailCompFlag (java.lang.String inAvailCompFlag);
  java.lang.String getTargetEnabledFlag ();
  void setTargetEnabledFlag (java.lang.String inTargetEnabledFlag);
  java.lang.String getRangeSetFlag ();
  void setRangeSetFlag (java.lang.String inRangeSetFlag);
  java.lang.String getPeriod ();
  void setPeriod (java.lang.String inPeriod);
  java.lang.String getRespCompFlag ();
  void setRespCompFlag (java.lang.String inRespCompFlag);
  java.lang.String getThruCompFlag ();
  void setThruCompFlag (java.lang.String inThruCompFlag);
  java.lang.String getIndicatorType ();
  void setIndicatorType (java.lang.String inIndicatorType);
  java.lang.String getRollupMethod ();
  void setRollupMethod (java.lang.String inrollupMethod);
  java.lang.String getColumn ();
  void setColumn (java.lang.String inColumn);
  java.lang.String getTable ();
  void setTable (java.lang.String inTable);
  java.lang.String getTableDesc ();
  void setTableDesc (java.lang.String inTableDesc);
  double getRequestedPercentile ();
  void setRequestedPercentile (double inRequestedPercentile);
  java.lang.String getWeight ();
  void setWeight (java.lang.String inColumn);
  /**
   * Object-valued data such as code, source, range set, duplicate, load and parent is returned as
   * byte arrays; callers get exactly those bytes with nothing added on the way.
   */
  byte[] getCode ();
  double setCode (org.omg.CORBA.Object inCode);
  byte[] getSourcePDB ();
  double setSourcePDB (org.omg.CORBA.Object inSourcePDB);
  double removeSourcePDB ();
  byte[] getRangeSet ();
  double setRangeSet (org.omg.CORBA.Object inRangeSet);
  double removeRangeSet ();
  java.lang.String getUnitLabel ();
  void setUnitLabel (java.lang.String inUnitLabel);
  java.lang.String getOperator ();
  void setOperator (java.lang.String inOperator);
  java.lang.String getTargetType ();
  void setTargetType (java.lang.String inTargetType);
  java.lang.String getObjectiveTypeString ();
  java.lang.String getObjectiveType ();
  void setObjectiveType (java.lang.String inObjectiveType);
  double getValue ();
  void setValue (double inValue);
  java.lang.String getProcessingStatus ();
  void setProcessingStatus (java.lang.String inProcessingStatus);
  java.lang.String getReportStatistic ();
  void setReportStatistic (java.lang.String inReportStatistic);
  double getDataSourceInterval ();
  void setDataSourceInterval (double inDataSourceInterval);
  double getExtractionLSTPDATE ();
  void setExtractionLSTPDATE (double inExtractionLSTPDATE);
  byte[] duplicate ();
  double generateRangesetCode (java.lang.String inSASCatalog);
  double generateTargetCode (java.lang.String inSASCatalog);
  double generateCompositeIndicatorCode (java.lang.String inSASCatalog);
  void includeNullIndicatorCode ();
  /**
   * Counts such as childCount and resourceCount arrive as doubles and are not range-checked before
   * reaching the implementation.
   */
  void includeIndicatorCode (double childCount);
  void includeIndicatorFinalCode (double resourceCount);
  void includeIndicatorAggCode ();
  double validate (org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog);
  void tallyUniqueDataSourceConnections (byte[] conList);
  /**
   * An implementation reports the resource count and extracted observation count by assigning the
   * value field of the holders it is given; those are the holder objects the tie received, so the
   * assignment is what the caller reads.
   */
  double extract (org.omg.CORBA.Object inLog, java.lang.String inTableName, org.omg.CORBA.Object inFilterCode, double inAggTimePeriod, org.omg.CORBA.Object inResourceList, org.omg.CORBA.DoubleHolder inResourceCount, org.omg.CORBA.DoubleHolder extractedObsCount);
  double delete ();
  void resetForExtraction (org.omg.CORBA.Object inLog);
  double isIndicatorBasedOnCustomCode ();
  double isIndicatorBasedOnScore ();
  double isCompositeObjective ();
  byte[] load (double idx);
  double loadKeepOpen (double idx, double dsid);
  byte[] getParent ();
  void addParent (org.omg.CORBA.Object inParent);
  void removeParent (org.omg.CORBA.Object inParent);
  double getID ();
  double refresh ();
  double refreshParents ();
  java.lang.String getModuser ();
  void submitLogEntry (java.lang.String inAction, java.lang.String inDescription);
  double saveWithAuditLogFlag (double auditLogFlag);
  double save ();
  double forceSave ();
  java.lang.String getDeleteFlag ();
  java.lang.String getCreated ();
  /**
   * Takes no argument, so the implementation chooses the current time itself.
   */
  void setCreatedToNow ();
  java.lang.String getModified ();
  java.lang.String getDeleted ();
  java.lang.String getSasSupplied ();
  void setSasSupplied (java.lang.String inSasSupplied);
  double getUpdateCount ();
  double getMasterId ();
  void setMasterId (double inMasterId);
} // interface OBJECTIVEInterfaceOperations

/*
 * Declares the client-side contract for a remote objective: string flags and settings with get/set
 * pairs, creation and modification strings, and operations named for generating and including
 * code, validating, extracting, loading, saving, deleting and linking parents. Because it extends
 * org.omg.CORBA.Object, a reference is obtained through OBJECTIVEInterfaceHelper and any call may
 * cross the network, so every method can throw an unchecked CORBA SystemException. Identifiers,
 * counts and the answers of the is-queries all travel as double, and several object-valued results
 * come back as raw byte arrays rather than typed references.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

public interface OBJECTIVEInterface extends org.omg.CORBA.Object
{
  /**
   * The dsid argument is a double like idx and the master id, so a caller holding an integer
   * identifier passes it widened.
   */
  public double saveValues (double dsid);
  public java.lang.String getAggregationStatistic ();
  public void setAggregationStatistic (java.lang.String inAggregationStatistic);
  public java.lang.String getAvailCompFlag ();
  public void setAvailCompFlag (java.lang.String inAvailCompFlag);
  public java.lang.String getTargetEnabledFlag ();
  public void setTargetEnabledFlag (java.lang.String inTargetEnabledFlag);
  public java.lang.String getRangeSetFlag ();
  public void setRangeSetFlag (java.lang.String inRangeSetFlag);
  public java.lang.String getPeriod ();
  public void setPeriod (java.lang.String inPeriod);
  public java.lang.String getRespCompFlag ();
  public void setRespCompFlag (java.lang.String inRespCompFlag);
  public java.lang.String getThruCompFlag ();
  public void setThruCompFlag (java.lang.String inThruCompFlag);
  public java.lang.String getIndicatorType ();
  public void setIndicatorType (java.lang.String inIndicatorType);
  public java.lang.String getRollupMethod ();
  public void setRollupMethod (java.lang.String inrollupMethod);
  public java.lang.String getColumn ();
  public void setColumn (java.lang.String inColumn);
  public java.lang.String getTable ();
  public void setTable (java.lang.String inTable);
  public java.lang.String getTableDesc ();
  public void setTableDesc (java.lang.String inTableDesc);
  public double getRequestedPercentile ();
  public void setRequestedPercentile (double inRequestedPercentile);
  public java.lang.String getWeight ();
  public void setWeight (java.lang.String inColumn);
  /**
   * Returns a byte array while setCode takes an org.omg.CORBA.Object, so a value read here cannot
   * be handed straight back to setCode; SourcePDB and RangeSet follow the same pattern.
   */
  public byte[] getCode ();
  public double setCode (org.omg.CORBA.Object inCode);
  public byte[] getSourcePDB ();
  public double setSourcePDB (org.omg.CORBA.Object inSourcePDB);
  public double removeSourcePDB ();
  public byte[] getRangeSet ();
  public double setRangeSet (org.omg.CORBA.Object inRangeSet);
  public double removeRangeSet ();
  public java.lang.String getUnitLabel ();
  public void setUnitLabel (java.lang.String inUnitLabel);
  public java.lang.String getOperator ();
  public void setOperator (java.lang.String inOperator);
  public java.lang.String getTargetType ();
  public void setTargetType (java.lang.String inTargetType);
  /**
   * Two getters exist for the objective type but only setObjectiveType writes it; nothing here
   * defines how the two returned strings relate.
   */
  public java.lang.String getObjectiveTypeString ();
  public java.lang.String getObjectiveType ();
  public void setObjectiveType (java.lang.String inObjectiveType);
  public double getValue ();
  public void setValue (double inValue);
  public java.lang.String getProcessingStatus ();
  public void setProcessingStatus (java.lang.String inProcessingStatus);
  public java.lang.String getReportStatistic ();
  public void setReportStatistic (java.lang.String inReportStatistic);
  public double getDataSourceInterval ();
  public void setDataSourceInterval (double inDataSourceInterval);
  public double getExtractionLSTPDATE ();
  public void setExtractionLSTPDATE (double inExtractionLSTPDATE);
  public byte[] duplicate ();
  public double generateRangesetCode (java.lang.String inSASCatalog);
  public double generateTargetCode (java.lang.String inSASCatalog);
  public double generateCompositeIndicatorCode (java.lang.String inSASCatalog);
  public void includeNullIndicatorCode ();
  public void includeIndicatorCode (double childCount);
  public void includeIndicatorFinalCode (double resourceCount);
  public void includeIndicatorAggCode ();
  public double validate (org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog);
  public void tallyUniqueDataSourceConnections (byte[] conList);
  /**
   * The two DoubleHolder arguments carry numbers back: the caller passes holder instances and
   * reads their value fields after the call returns, alongside the double result.
   */
  public double extract (org.omg.CORBA.Object inLog, java.lang.String inTableName, org.omg.CORBA.Object inFilterCode, double inAggTimePeriod, org.omg.CORBA.Object inResourceList, org.omg.CORBA.DoubleHolder inResourceCount, org.omg.CORBA.DoubleHolder extractedObsCount);
  public double delete ();
  public void resetForExtraction (org.omg.CORBA.Object inLog);
  /**
   * These three queries answer with a double, not a boolean, so callers compare the number rather
   * than test a flag.
   */
  public double isIndicatorBasedOnCustomCode ();
  public double isIndicatorBasedOnScore ();
  public double isCompositeObjective ();
  /**
   * load(idx) returns a byte array, whereas loadKeepOpen takes an extra dsid and returns only a
   * double.
   */
  public byte[] load (double idx);
  public double loadKeepOpen (double idx, double dsid);
  /**
   * Parents are added and removed by passing object references, but getParent hands back a byte
   * array.
   */
  public byte[] getParent ();
  public void addParent (org.omg.CORBA.Object inParent);
  public void removeParent (org.omg.CORBA.Object inParent);
  public double getID ();
  public double refresh ();
  public double refreshParents ();
  public java.lang.String getModuser ();
  public void submitLogEntry (java.lang.String inAction, java.lang.String inDescription);
  /**
   * The audit-log choice is passed as a double; save and forceSave take no arguments.
   */
  public double saveWithAuditLogFlag (double auditLogFlag);
  public double save ();
  public double forceSave ();
  public java.lang.String getDeleteFlag ();
  public java.lang.String getCreated ();
  public void setCreatedToNow ();
  public java.lang.String getModified ();
  public java.lang.String getDeleted ();
  public java.lang.String getSasSupplied ();
  public void setSasSupplied (java.lang.String inSasSupplied);
  public double getUpdateCount ();
  public double getMasterId ();
  public void setMasterId (double inMasterId);
} // interface OBJECTIVEInterface

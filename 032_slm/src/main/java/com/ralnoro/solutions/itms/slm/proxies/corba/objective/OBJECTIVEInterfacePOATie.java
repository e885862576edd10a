/*
 * Serves OBJECTIVEInterface requests by delegation: the OBJECTIVEInterfacePOA superclass
 * dispatches each call to the matching method here, and each of those methods passes its arguments
 * unchanged to the held OBJECTIVEInterfaceOperations object and returns its result unchanged. This
 * lets an implementation class be activated without extending the servant base class. The tie
 * keeps no state beyond the delegate and an optional POA, does no locking, and lets exceptions
 * from the delegate propagate out untouched.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

import org.omg.PortableServer.POA;

public class OBJECTIVEInterfacePOATie extends OBJECTIVEInterfacePOA
{
  /**
   * Target of every forwarded call; it is never null-checked, so a tie built or reset with null
   * throws NullPointerException on the first request.
   */
  private OBJECTIVEInterfaceOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
   * the superclass default.
   */
  private POA _poa;
  public OBJECTIVEInterfacePOATie (OBJECTIVEInterfaceOperations delegate)
  {
    _delegate = delegate;
  }

  public OBJECTIVEInterfacePOATie (OBJECTIVEInterfaceOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }

  public OBJECTIVEInterfaceOperations _delegate ()
  {
    return _delegate;
  }

  /**
   * Swapping the delegate affects only calls that read the field afterwards; with no
   * synchronization, concurrent requests may still reach the previous delegate.
   */
  public void _delegate (OBJECTIVEInterfaceOperations delegate)
  {
    _delegate = delegate;
  }

  /**
   * Returning the POA given at construction makes implicit activation through _this() use that
   * POA; otherwise the superclass picks the default.
   */
  public POA _default_POA ()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA ();
  }

  /**
   * The dsid reaches the delegate as received, including NaN or negative values, and the double
   * result is returned without interpretation.
   */
  public double saveValues (double dsid)
  {
    return _delegate.saveValues (dsid);
  }

  /**
   * String getters and setters from here on forward null or empty strings as they are; any
   * defaulting happens in the delegate.
   */
  public java.lang.String getAggregationStatistic ()
  {
    return _delegate.getAggregationStatistic ();
  }

  public void setAggregationStatistic (java.lang.String inAggregationStatistic)
  {
    _delegate.setAggregationStatistic (inAggregationStatistic);
  }

  public java.lang.String getAvailCompFlag ()
  {
    return _delegate.getAvailCompFlag ();
  }

  public void setAvailCompFlag (java.lang.String inAvailCompFlag)
  {
    _delegate.setAvailCompFlag (inAvailCompFlag);
  }

  public java.lang.String getTargetEnabledFlag ()
  {
    return _delegate.getTargetEnabledFlag ();
  }

  public void setTargetEnabledFlag (java.lang.String inTargetEnabledFlag)
  {
    _delegate.setTargetEnabledFlag (inTargetEnabledFlag);
  }

  public java.lang.String getRangeSetFlag ()
  {
    return _delegate.getRangeSetFlag ();
  }

  public void setRangeSetFlag (java.lang.String inRangeSetFlag)
  {
    _delegate.setRangeSetFlag (inRangeSetFlag);
  }

  public java.lang.String getPeriod ()
  {
    return _delegate.getPeriod ();
  }

  public void setPeriod (java.lang.String inPeriod)
  {
    _delegate.setPeriod (inPeriod);
  }

  public java.lang.String getRespCompFlag ()
  {
    return _delegate.getRespCompFlag ();
  }

  public void setRespCompFlag (java.lang.String inRespCompFlag)
  {
    _delegate.setRespCompFlag (inRespCompFlag);
  }

  public java.lang.String getThruCompFlag ()
  {
    return _delegate.getThruCompFlag ();
  }

  public void setThruCompFlag (java.lang.String inThruCompFlag)
  {
    _delegate.setThruCompFlag (inThruCompFlag);
  }

  public java.lang.String getIndicatorType ()
  {
    return _delegate.getIndicatorType ();
  }

  public void setIndicatorType (java.lang.String inIndicatorType)
  {
    _delegate.setIndicatorType (inIndicatorType);
  }

  public java.lang.String getRollupMethod ()
  {
    return _delegate.getRollupMethod ();
  }

  public void setRollupMethod (java.lang.String inrollupMethod)
  {
    _delegate.setRollupMethod (inrollupMethod);
  }

  public java.lang.String getColumn ()
  {
    return _delegate.getColumn ();
  }

  public void setColumn (java.lang.String inColumn)
  {
    _delegate.setColumn (inColumn);
  }

  public java.lang.String getTable ()
  {
    return _delegate.getTable ();
  }

  public void setTable (java.lang.String inTable)
  {
    _delegate.setTable (inTable);
  }

  public java.lang.String getTableDesc ()
  {
    return _delegate.getTableDesc ();
  }

  public void setTableDesc (java.lang.String inTableDesc)
  {
    _delegate.setTableDesc (inTableDesc);
  }

  public double getRequestedPercentile ()
  {
    return _delegate.getRequestedPercentile ();
  }

  public void setRequestedPercentile (double inRequestedPercentile)
  {
    _delegate.setRequestedPercentile (inRequestedPercentile);
  }

  public java.lang.String getWeight ()
  {
    return _delegate.getWeight ();
  }

  /**
   * The parameter is named inColumn but is passed to the delegate's setWeight, not setColumn.
   */
  public void setWeight (java.lang.String inColumn)
  {
    _delegate.setWeight (inColumn);
  }

  /**
   * The tie returns the delegate's array without copying it.
   */
  public byte[] getCode ()
  {
    return _delegate.getCode ();
  }

  /**
   * The incoming reference is passed on unnarrowed; checking its type is left to the delegate.
   */
  public double setCode (org.omg.CORBA.Object inCode)
  {
    return _delegate.setCode (inCode);
  }

  public byte[] getSourcePDB ()
  {
    return _delegate.getSourcePDB ();
  }

  public double setSourcePDB (org.omg.CORBA.Object inSourcePDB)
  {
    return _delegate.setSourcePDB (inSourcePDB);
  }

  public double removeSourcePDB ()
  {
    return _delegate.removeSourcePDB ();
  }

  public byte[] getRangeSet ()
  {
    return _delegate.getRangeSet ();
  }

  public double setRangeSet (org.omg.CORBA.Object inRangeSet)
  {
    return _delegate.setRangeSet (inRangeSet);
  }

  public double removeRangeSet ()
  {
    return _delegate.removeRangeSet ();
  }

  public java.lang.String getUnitLabel ()
  {
    return _delegate.getUnitLabel ();
  }

  public void setUnitLabel (java.lang.String inUnitLabel)
  {
    _delegate.setUnitLabel (inUnitLabel);
  }

  public java.lang.String getOperator ()
  {
    return _delegate.getOperator ();
  }

  public void setOperator (java.lang.String inOperator)
  {
    _delegate.setOperator (inOperator);
  }

  public java.lang.String getTargetType ()
  {
    return _delegate.getTargetType ();
  }

  public void setTargetType (java.lang.String inTargetType)
  {
    _delegate.setTargetType (inTargetType);
  }

  public java.lang.String getObjectiveTypeString ()
  {
    return _delegate.getObjectiveTypeString ();
  }

  public java.lang.String getObjectiveType ()
  {
    return _delegate.getObjectiveType ();
  }

  public void setObjectiveType (java.lang.String inObjectiveType)
  {
    _delegate.setObjectiveType (inObjectiveType);
  }

  public double getValue ()
  {
    return _delegate.getValue ();
  }

  public void setValue (double inValue)
  {
    _delegate.setValue (inValue);
  }

  public java.lang.String getProcessingStatus ()
  {
    return _delegate.getProcessingStatus ();
  }

  public void setProcessingStatus (java.lang.String inProcessingStatus)
  {
    _delegate.setProcessingStatus (inProcessingStatus);
  }

  public java.lang.String getReportStatistic ()
  {
    return _delegate.getReportStatistic ();
  }

  public void setReportStatistic (java.lang.String inReportStatistic)
  {
    _delegate.setReportStatistic (inReportStatistic);
  }

  public double getDataSourceInterval ()
  {
    return _delegate.getDataSourceInterval ();
  }

  public void setDataSourceInterval (double inDataSourceInterval)
  {
    _delegate.setDataSourceInterval (inDataSourceInterval);
  }

  public double getExtractionLSTPDATE ()
  {
    return _delegate.getExtractionLSTPDATE ();
  }

  public void setExtractionLSTPDATE (double inExtractionLSTPDATE)
  {
    _delegate.setExtractionLSTPDATE (inExtractionLSTPDATE);
  }

  /**
   * Forwards to the delegate's own duplicate method, which is separate from the _duplicate that
   * org.omg.CORBA.Object defines for references.
   */
  public byte[] duplicate ()
  {
    return _delegate.duplicate ();
  }

  /**
   * The catalog name reaches each generate method as given, and each returns the delegate's double
   * result.
   */
  public double generateRangesetCode (java.lang.String inSASCatalog)
  {
    return _delegate.generateRangesetCode (inSASCatalog);
  }

  public double generateTargetCode (java.lang.String inSASCatalog)
  {
    return _delegate.generateTargetCode (inSASCatalog);
  }

  public double generateCompositeIndicatorCode (java.lang.String inSASCatalog)
  {
    return _delegate.generateCompositeIndicatorCode (inSASCatalog);
  }

  public void includeNullIndicatorCode ()
  {
    _delegate.includeNullIndicatorCode ();
  }

  /**
   * Counts are forwarded as doubles with no rounding, so fractional values reach the delegate as
   * they are.
   */
  public void includeIndicatorCode (double childCount)
  {
    _delegate.includeIndicatorCode (childCount);
  }

  public void includeIndicatorFinalCode (double resourceCount)
  {
    _delegate.includeIndicatorFinalCode (resourceCount);
  }

  public void includeIndicatorAggCode ()
  {
    _delegate.includeIndicatorAggCode ();
  }

  /**
   * Both references are forwarded unnarrowed, leaving the delegate to interpret the node and log
   * objects.
   */
  public double validate (org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog)
  {
    return _delegate.validate (inNode, inLog);
  }

  /**
   * The array is passed by reference, so changes the delegate makes to it are visible to whoever
   * supplied it to the tie.
   */
  public void tallyUniqueDataSourceConnections (byte[] conList)
  {
    _delegate.tallyUniqueDataSourceConnections (conList);
  }

  /**
   * The same holder objects are handed to the delegate, so the values it stores in them are what
   * the servant side marshals back to the caller.
   */
  public double extract (org.omg.CORBA.Object inLog, java.lang.String inTableName, org.omg.CORBA.Object inFilterCode, double inAggTimePeriod, org.omg.CORBA.Object inResourceList, org.omg.CORBA.DoubleHolder inResourceCount, org.omg.CORBA.DoubleHolder extractedObsCount)
  {
    return _delegate.extract (inLog, inTableName, inFilterCode, inAggTimePeriod, inResourceList, inResourceCount, extractedObsCount);
  }

  public double delete ()
  {
    return _delegate.delete ();
  }

  public void resetForExtraction (org.omg.CORBA.Object inLog)
  {
    _delegate.resetForExtraction (inLog);
  }

  /**
   * Each is-query returns the delegate's double unchanged; the tie does not map it to a boolean.
   */
  public double isIndicatorBasedOnCustomCode ()
  {
    return _delegate.isIndicatorBasedOnCustomCode ();
  }

  public double isIndicatorBasedOnScore ()
  {
    return _delegate.isIndicatorBasedOnScore ();
  }

  public double isCompositeObjective ()
  {
    return _delegate.isCompositeObjective ();
  }

  /**
   * load and loadKeepOpen both forward idx untouched; only load returns data, while loadKeepOpen
   * returns the delegate's double.
   */
  public byte[] load (double idx)
  {
    return _delegate.load (idx);
  }

  public double loadKeepOpen (double idx, double dsid)
  {
    return _delegate.loadKeepOpen (idx, dsid);
  }

  public byte[] getParent ()
  {
    return _delegate.getParent ();
  }

  /**
   * Parent references go to the delegate unnarrowed; duplicate or unknown parents are for the
   * delegate to handle.
   */
  public void addParent (org.omg.CORBA.Object inParent)
  {
    _delegate.addParent (inParent);
  }

  public void removeParent (org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent (inParent);
  }

  public double getID ()
  {
    return _delegate.getID ();
  }

  public double refresh ()
  {
    return _delegate.refresh ();
  }

  public double refreshParents ()
  {
    return _delegate.refreshParents ();
  }

  public java.lang.String getModuser ()
  {
    return _delegate.getModuser ();
  }

  /**
   * Action and description are forwarded in that order; swapped arguments would be accepted
   * silently since both are strings.
   */
  public void submitLogEntry (java.lang.String inAction, java.lang.String inDescription)
  {
    _delegate.submitLogEntry (inAction, inDescription);
  }

  /**
   * The three save variants each forward to the delegate method of the same name; the tie never
   * routes save through saveWithAuditLogFlag or forceSave.
   */
  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag (auditLogFlag);
  }

  public double save ()
  {
    return _delegate.save ();
  }

  public double forceSave ()
  {
    return _delegate.forceSave ();
  }

  public java.lang.String getDeleteFlag ()
  {
    return _delegate.getDeleteFlag ();
  }

  public java.lang.String getCreated ()
  {
    return _delegate.getCreated ();
  }

  /**
   * No time value is passed, so the delegate supplies the current time itself.
   */
  public void setCreatedToNow ()
  {
    _delegate.setCreatedToNow ();
  }

  public java.lang.String getModified ()
  {
    return _delegate.getModified ();
  }

  public java.lang.String getDeleted ()
  {
    return _delegate.getDeleted ();
  }

  public java.lang.String getSasSupplied ()
  {
    return _delegate.getSasSupplied ();
  }

  public void setSasSupplied (java.lang.String inSasSupplied)
  {
    _delegate.setSasSupplied (inSasSupplied);
  }

  /**
   * The update count comes back as a double straight from the delegate, with no caching in the
   * tie.
   */
  public double getUpdateCount ()
  {
    return _delegate.getUpdateCount ();
  }

  public double getMasterId ()
  {
    return _delegate.getMasterId ();
  }

  /**
   * The master id is held only by the delegate; the tie keeps no copy, so a later getMasterId
   * reflects whatever the delegate stores.
   */
  public void setMasterId (double inMasterId)
  {
    _delegate.setMasterId (inMasterId);
  }

} // class OBJECTIVEInterfacePOATie

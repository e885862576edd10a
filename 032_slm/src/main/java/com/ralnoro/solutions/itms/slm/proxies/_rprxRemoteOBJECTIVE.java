/*
 * Declares the calls a client can make on an OBJECTIVE across the network. These cover loading,
 * saving, deleting, duplicating and refreshing it, get and set pairs for its String and double
 * fields, attaching code, a source PDB and a range set, code generation and extraction steps, and
 * the audit fields it shares with the OUTAGE and OUTAGEEXCEPTION interfaces. Every method declares
 * RemoteException, so each caller must handle a failed remote call. Values cross the boundary only
 * as String, double, Object, HListInterface or DoubleHolder.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

import org.omg.CORBA.DoubleHolder;

/**
  Network version of the OBJECTIVE object interface.
*/
public interface _rprxRemoteOBJECTIVE extends RMIBaseInterface 
{

    /**
     * Besides RemoteException this also declares Exception, which covers it, so callers of this
     * one method must catch or rethrow Exception itself rather than only RemoteException.
     */
    public void _RemoteConstructor()
        throws Exception, RemoteException;
    public double getValue()
        throws RemoteException;
    public HListInterface getParent()
        throws RemoteException;
    /**
     * Ids travel as double throughout this interface, as in getID and getMasterId: an id of 42
     * arrives as 42.0, and any whole number up to 2^53 survives exactly.
     */
    public HListInterface load(double objectiveID)
        throws RemoteException;
    public double save()
        throws RemoteException;
    public double delete()
        throws RemoteException;
    public void setValue(double value)
        throws RemoteException;
    public HListInterface duplicate()
        throws RemoteException;
    /**
     * Both arguments are typed Object, so the compiler accepts any reference, and a mismatched
     * kind of object can only show up when the call runs.
     */
    public double validate(Object parentToValidate, Object validationProxy)
        throws RemoteException;
    public double saveValues(double devFlag)
        throws RemoteException;
    public String getAggregationStatistic()
        throws RemoteException;
    public void setAggregationStatistic(String statistic)
        throws RemoteException;
    public String getAvailCompFlag()
        throws RemoteException;
    public void setAvailCompFlag(String flag)
        throws RemoteException;
    public String getTargetEnabledFlag()
        throws RemoteException;
    public void setTargetEnabledFlag(String enabledFlag)
        throws RemoteException;
    public String getRangeSetFlag()
        throws RemoteException;
    public void setRangeSetFlag(String flag)
        throws RemoteException;
    public String getPeriod()
        throws RemoteException;
    public void setPeriod(String period)
        throws RemoteException;
    public String getRespCompFlag()
        throws RemoteException;
    public void setRespCompFlag(String compFlag)
        throws RemoteException;
    public String getThruCompFlag()
        throws RemoteException;
    public void setThruCompFlag(String compFlag)
        throws RemoteException;
    public String getIndicatorType()
        throws RemoteException;
    public void setIndicatorType(String type)
        throws RemoteException;
    public String getRollupMethod()
        throws RemoteException;
    public void setRollupMethod(String method)
        throws RemoteException;
    public String getColumn()
        throws RemoteException;
    public void setColumn(String column)
        throws RemoteException;
    public String getTable()
        throws RemoteException;
    public void setTable(String table)
        throws RemoteException;
    public String getTableDesc()
        throws RemoteException;
    public void setTableDesc(String desc)
        throws RemoteException;
    public double getRequestedPercentile()
        throws RemoteException;
    public void setRequestedPercentile(double percentile)
        throws RemoteException;
    public String getWeight()
        throws RemoteException;
    public void setWeight(String weight)
        throws RemoteException;
    public HListInterface getCode()
        throws RemoteException;
    /**
     * Unlike the void setters above, setCode, setSourcePDB and setRangeSet return a double, and
     * the matching removeSourcePDB and removeRangeSet take no argument, so the caller names
     * nothing to remove.
     */
    public double setCode(Object code)
        throws RemoteException;
    public HListInterface getSourcePDB()
        throws RemoteException;
    public double setSourcePDB(Object sourcePDB)
        throws RemoteException;
    public double removeSourcePDB()
        throws RemoteException;
    public HListInterface getRangeSet()
        throws RemoteException;
    public double setRangeSet(Object rangeSet)
        throws RemoteException;
    public double removeRangeSet()
        throws RemoteException;
    public String getUnitLabel()
        throws RemoteException;
    public void setUnitLabel(String label)
        throws RemoteException;
    public String getOperator()
        throws RemoteException;
    public void setOperator(String operator)
        throws RemoteException;
    public String getTargetType()
        throws RemoteException;
    public void setTargetType(String targetType)
        throws RemoteException;
    public String getObjectiveTypeString()
        throws RemoteException;
    public String getObjectiveType()
        throws RemoteException;
    public void setObjectiveType(String objectiveType)
        throws RemoteException;
    public String getProcessingStatus()
        throws RemoteException;
    public void setProcessingStatus(String processingStatus)
        throws RemoteException;
    public String getReportStatistic()
        throws RemoteException;
    public void setReportStatistic(String reportStatistic)
        throws RemoteException;
    public double getDataSourceInterval()
        throws RemoteException;
    public void setDataSourceInterval(double interval)
        throws RemoteException;
    public double getExtractionLSTPDATE()
        throws RemoteException;
    public void setExtractionLSTPDATE(double extractionLSTPDATE)
        throws RemoteException;
    /**
     * The three generate methods take the id as a String, unlike load and loadKeepOpen, which take
     * a double, so a caller holding a numeric id must convert it first.
     */
    public double generateRangesetCode(String uscoreID)
        throws RemoteException;
    public double generateTargetCode(String uscoreID)
        throws RemoteException;
    public double generateCompositeIndicatorCode(String uscoreID)
        throws RemoteException;
    /**
     * The include methods return void, so the caller gets no result value and learns of a failure
     * only through an exception or through later queries on the object.
     */
    public void includeNullIndicatorCode()
        throws RemoteException;
    public void includeIndicatorCode(double periodID)
        throws RemoteException;
    public void includeIndicatorFinalCode(double periodID)
        throws RemoteException;
    public void includeIndicatorAggCode()
        throws RemoteException;
    public void tallyUniqueDataSourceConnections(HListInterface uniqueConnections)
        throws RemoteException;
    /**
     * Besides the double result, statistic and value are CORBA DoubleHolder objects, whose public
     * value field gives the callee a place to put a number; scoreFlag is a double rather than a
     * boolean.
     */
    public double extract(Object dataSource, String tablePrefix, Object sourcePdb, double scoreFlag, Object scoreCurve, DoubleHolder statistic, DoubleHolder value)
        throws RemoteException;
    public void resetForExtraction(Object precursor)
        throws RemoteException;
    /**
     * These is- queries answer with a double rather than a boolean, so callers compare the number
     * instead of branching on it directly.
     */
    public double isIndicatorBasedOnCustomCode()
        throws RemoteException;
    public double isIndicatorBasedOnScore()
        throws RemoteException;
    public double isCompositeObjective()
        throws RemoteException;
    /**
     * load returns an HListInterface while loadKeepOpen returns a double for the same kind of id,
     * so the two are not interchangeable at the call site.
     */
    public double loadKeepOpen(double id, double unusedFlag)
        throws RemoteException;
    public void addParent(Object parent)
        throws RemoteException;
    public void removeParent(Object parent)
        throws RemoteException;
    public double getID()
        throws RemoteException;
    public double refresh()
        throws RemoteException;
    public double refreshParents()
        throws RemoteException;
    public String getModuser()
        throws RemoteException;
    public void submitLogEntry(String level, String message)
        throws RemoteException;
    /**
     * From here down, every method except setCreatedToNow also appears with the same name and
     * signature in the OUTAGE and OUTAGEEXCEPTION interfaces.
     */
    public double saveWithAuditLogFlag(double unusedFlag)
        throws RemoteException;
    public double forceSave()
        throws RemoteException;
    public String getDeleteFlag()
        throws RemoteException;
    public String getCreated()
        throws RemoteException;
    /**
     * Takes no argument, so the caller does not supply the value it sets; neither the OUTAGE nor
     * the OUTAGEEXCEPTION interface has this method.
     */
    public void setCreatedToNow()
        throws RemoteException;
    public String getModified()
        throws RemoteException;
    public String getDeleted()
        throws RemoteException;
    public String getSasSupplied()
        throws RemoteException;
    public void setSasSupplied(String sasSupplied)
        throws RemoteException;
    public double getUpdateCount()
        throws RemoteException;
    public double getMasterId()
        throws RemoteException;
    public void setMasterId(double id)
        throws RemoteException;
}

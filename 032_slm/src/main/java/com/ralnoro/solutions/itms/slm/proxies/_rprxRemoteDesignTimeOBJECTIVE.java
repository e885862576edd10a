package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

import org.omg.CORBA.DoubleHolder;

public class _rprxRemoteDesignTimeOBJECTIVE extends RemoteDesignTimeBaseClient implements OBJECTIVEInterface, ComponentInterface
{
	public _rprxRemoteDesignTimeOBJECTIVE()
	{
		// Binds this instance to the OBJECTIVE catalog entry before any property is read or
		// written.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.OBJECTIVE.CLASS");
		_RemoteObject_setName("OBJECTIVE");
	}

	public int _RemoteObject_version()
	{
		return 12;
	}

	/**
	 * Cloning is refused, so copies cannot share or alias the value store.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

	public double getValue()
	{
		// Value is stored under a ".double" key, and setValue writes the same key. Both must keep
		// the same suffix or reads will miss writes.
		return _getDoubleValue("Value.double");
	}

	public HListInterface getParent()
	{
		return (HListInterface) _getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface load(double arg1)
	{
		return null;
	}

	public double save()
	{
		return 0.0;
	}

	public double delete()
	{
		return 0.0;
	}

	public void setValue(double arg1)
	{
		_setValue("Value.double", arg1);
	}

	public HListInterface duplicate()
	{
		return null;
	}

	/**
	 * Validation is not performed here. A 0.0 result comes from the stub and does not mean the
	 * inputs passed or failed.
	 */
	public double validate(Object arg1, Object arg2)
	{
		return 0.0;
	}

	/**
	 * Table has its getter here and its setter further down. Both use the same key, so a rename
	 * must change both.
	 */
	public String getTable()
	{
		return (String) _getValue("Table.java.lang.String");
	}

	public double saveValues(double arg1)
	{
		return 0.0;
	}

	// Field from Metadata
	public String getAggregationStatistic()
	{
		return (String) _getValue("AggregationStatistic.java.lang.String");
	}

	// Field from Metadata
	public void setAggregationStatistic(String arg1)
	{
		_setValue("AggregationStatistic.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getAvailCompFlag()
	{
		return (String) _getValue("AvailCompFlag.java.lang.String");
	}

	// Field from Metadata
	public void setAvailCompFlag(String arg1)
	{
		_setValue("AvailCompFlag.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getTargetEnabledFlag()
	{
		return (String) _getValue("TargetEnabledFlag.java.lang.String");
	}

	// Field from Metadata
	public void setTargetEnabledFlag(String arg1)
	{
		_setValue("TargetEnabledFlag.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getRangeSetFlag()
	{
		return (String) _getValue("RangeSetFlag.java.lang.String");
	}

	// Field from Metadata
	public void setRangeSetFlag(String arg1)
	{
		_setValue("RangeSetFlag.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getPeriod()
	{
		return (String) _getValue("Period.java.lang.String");
	}

	// Field from Metadata
	public void setPeriod(String arg1)
	{
		_setValue("Period.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getRespCompFlag()
	{
		return (String) _getValue("RespCompFlag.java.lang.String");
	}

	// Field from Metadata
	public void setRespCompFlag(String arg1)
	{
		_setValue("RespCompFlag.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getThruCompFlag()
	{
		return (String) _getValue("ThruCompFlag.java.lang.String");
	}

	// Field from Metadata
	public void setThruCompFlag(String arg1)
	{
		_setValue("ThruCompFlag.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getIndicatorType()
	{
		return (String) _getValue("IndicatorType.java.lang.String");
	}

	// Field from Metadata
	public void setIndicatorType(String arg1)
	{
		_setValue("IndicatorType.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getRollupMethod()
	{
		return (String) _getValue("RollupMethod.java.lang.String");
	}

	// Field from Metadata
	public void setRollupMethod(String arg1)
	{
		_setValue("RollupMethod.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getColumn()
	{
		return (String) _getValue("Column.java.lang.String");
	}

	// Field from Metadata
	public void setColumn(String arg1)
	{
		_setValue("Column.java.lang.String", arg1);
	}

	// Field from Metadata
	public void setTable(String arg1)
	{
		_setValue("Table.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getTableDesc()
	{
		return (String) _getValue("TableDesc.java.lang.String");
	}

	// Field from Metadata
	public void setTableDesc(String arg1)
	{
		_setValue("TableDesc.java.lang.String", arg1);
	}

	// Field from Metadata
	public double getRequestedPercentile()
	{
		return _getDoubleValue("RequestedPercentile.double");
	}

	// Field from Metadata
	public void setRequestedPercentile(double arg1)
	{
		_setValue("RequestedPercentile.double", arg1);
	}

	// Field from Metadata
	public String getWeight()
	{
		return (String) _getValue("Weight.java.lang.String");
	}

	// Field from Metadata
	public void setWeight(String arg1)
	{
		_setValue("Weight.java.lang.String", arg1);
	}

	/**
	 * Code, SourcePDB and RangeSet can be read from the value store, but their setters and
	 * removers store nothing. A value set through them will not be returned by the matching
	 * getter.
	 */
	public HListInterface getCode()
	{
		return (HListInterface) _getValue("Code.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * Returns 0.0 and leaves the Code property unchanged.
	 */
	public double setCode(Object arg1)
	{
		return 0.0;
	}

	public HListInterface getSourcePDB()
	{
		return (HListInterface) _getValue("SourcePDB.com.sas.collection.hlist.HListInterface");
	}

	public double setSourcePDB(Object arg1)
	{
		return 0.0;
	}

	public double removeSourcePDB()
	{
		return 0.0;
	}

	public HListInterface getRangeSet()
	{
		return (HListInterface) _getValue("RangeSet.com.sas.collection.hlist.HListInterface");
	}

	public double setRangeSet(Object arg1)
	{
		return 0.0;
	}

	public double removeRangeSet()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getUnitLabel()
	{
		return (String) _getValue("UnitLabel.java.lang.String");
	}

	// Field from Metadata
	public void setUnitLabel(String arg1)
	{
		_setValue("UnitLabel.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getOperator()
	{
		return (String) _getValue("Operator.java.lang.String");
	}

	// Field from Metadata
	public void setOperator(String arg1)
	{
		_setValue("Operator.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getTargetType()
	{
		return (String) _getValue("TargetType.java.lang.String");
	}

	// Field from Metadata
	public void setTargetType(String arg1)
	{
		_setValue("TargetType.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getObjectiveTypeString()
	{
		// ObjectiveTypeString and ObjectiveType are separate keys with no link between them.
		// Setting ObjectiveType does not change this value.
		return (String) _getValue("ObjectiveTypeString.java.lang.String");
	}

	// Field from Metadata
	public String getObjectiveType()
	{
		return (String) _getValue("ObjectiveType.java.lang.String");
	}

	// Field from Metadata
	public void setObjectiveType(String arg1)
	{
		_setValue("ObjectiveType.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getProcessingStatus()
	{
		return (String) _getValue("ProcessingStatus.java.lang.String");
	}

	// Field from Metadata
	public void setProcessingStatus(String arg1)
	{
		_setValue("ProcessingStatus.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getReportStatistic()
	{
		return (String) _getValue("ReportStatistic.java.lang.String");
	}

	// Field from Metadata
	public void setReportStatistic(String arg1)
	{
		_setValue("ReportStatistic.java.lang.String", arg1);
	}

	// Field from Metadata
	public double getDataSourceInterval()
	{
		return _getDoubleValue("DataSourceInterval.double");
	}

	// Field from Metadata
	public void setDataSourceInterval(double arg1)
	{
		_setValue("DataSourceInterval.double", arg1);
	}

	// Field from Metadata
	public double getExtractionLSTPDATE()
	{
		// Stored as a double like the other numeric fields of the remote class. No date conversion
		// happens in this proxy.
		return _getDoubleValue("ExtractionLSTPDATE.double");
	}

	// Field from Metadata
	public void setExtractionLSTPDATE(double arg1)
	{
		_setValue("ExtractionLSTPDATE.double", arg1);
	}

	// Class Member from Metadata
	public double generateRangesetCode(String arg1)
	{
		return 0.0;
	}

	// Class Member from Metadata
	public double generateTargetCode(String arg1)
	{
		return 0.0;
	}

	// Class Member from Metadata
	public double generateCompositeIndicatorCode(String arg1)
	{
		return 0.0;
	}

	// Class Member from Metadata
	public void includeNullIndicatorCode()
	{}

	// Class Member from Metadata
	public void includeIndicatorCode(double arg1)
	{}

	// Class Member from Metadata
	public void includeIndicatorFinalCode(double arg1)
	{}

	// Class Member from Metadata
	public void includeIndicatorAggCode()
	{}

	// Class Member from Metadata
	public void tallyUniqueDataSourceConnections(HListInterface arg1)
	{}

	// Class Member from Metadata
	public double extract(Object arg1, String arg2, Object arg3, double arg4, Object arg5, DoubleHolder arg6, DoubleHolder arg7)
	{
		return 0.0;
	}

	// Class Member from Metadata
	public void resetForExtraction(Object arg1)
	{}

	// Class Member from Metadata
	public double isIndicatorBasedOnCustomCode()
	{
		return 0.0;
	}

	// Class Member from Metadata
	public double isIndicatorBasedOnScore()
	{
		return 0.0;
	}

	// Class Member from Metadata
	public double isCompositeObjective()
	{
		return 0.0;
	}

	public double loadKeepOpen(double arg1, double arg2)
	{
		return 0.0;
	}

	public void addParent(Object arg1)
	{}

	public void removeParent(Object arg1)
	{}

	public double getID()
	{
		return _getDoubleValue("ID.double");
	}

	public double refresh()
	{
		return 0.0;
	}

	public double refreshParents()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getModuser()
	{
		return (String) _getValue("Moduser.java.lang.String");
	}

	// Class Member from Metadata
	public void submitLogEntry(String arg1, String arg2)
	{}

	public double saveWithAuditLogFlag(double arg1)
	{
		return 0.0;
	}

	public double forceSave()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getDeleteFlag()
	{
		return (String) _getValue("DeleteFlag.java.lang.String");
	}

	// Field from Metadata
	public String getCreated()
	{
		return (String) _getValue("Created.java.lang.String");
	}

	// Class Member from Metadata
	public void setCreatedToNow()
	{}

	// Field from Metadata
	public String getModified()
	{
		return (String) _getValue("Modified.java.lang.String");
	}

	// Field from Metadata
	public String getDeleted()
	{
		return (String) _getValue("Deleted.java.lang.String");
	}

	// Field from Metadata
	public String getSasSupplied()
	{
		return (String) _getValue("SasSupplied.java.lang.String");
	}

	// Field from Metadata
	public void setSasSupplied(String arg1)
	{
		_setValue("SasSupplied.java.lang.String", arg1);
	}

	/**
	 * The J2 and RSCL proxy class names are stored only as strings, and are not checked against
	 * real classes.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2OBJECTIVE";

	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLOBJECTIVE";

	// Field from Metadata
	public double getUpdateCount()
	{
		return _getDoubleValue("UpdateCount.double");
	}

	// Field from Metadata
	public double getMasterId()
	{
		return _getDoubleValue("MasterId.double");
	}

	// Field from Metadata
	public void setMasterId(double arg1)
	{
		_setValue("MasterId.double", arg1);
	}

	// Additional Imported Fields
	static final long serialVersionUID = 4392522388994828023L;
}

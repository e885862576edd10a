/*
 * Declares the operations of an objective component on top of ComponentInterface. It has String
 * and double accessors for its settings, and links to code, a source PDB and a range set returned
 * as HListInterface. It also has code-generation, validation and extraction calls and the shared
 * load, save, refresh and delete calls. It has no name, notes or URL methods, and its is...
 * queries return double rather than boolean.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

import org.omg.CORBA.DoubleHolder;

public interface OBJECTIVEInterface
	extends ComponentInterface
{
	/**
	 * Like the other interfaces here, MODULE_NAME names a package under a corba subpackage of this
	 * one.
	 */
	String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.objective";
	String contextClasspath = "SLMLIB.SLMENV.OBJECTIVE.CLASS";
	public double saveValues( double flags ) ;
	public String getAggregationStatistic() ;
	public void setAggregationStatistic( String aggregationStatistic ) ;
	public String getAvailCompFlag() ;
	public void setAvailCompFlag( String availCompFlag ) ;
	public String getTargetEnabledFlag() ;
	public void setTargetEnabledFlag( String targetEnabledFlag ) ;
	public String getRangeSetFlag() ;
	public void setRangeSetFlag( String rangeSetFlag ) ;
	public String getPeriod() ;
	public void setPeriod( String period ) ;
	public String getRespCompFlag() ;
	public void setRespCompFlag( String respCompFlag ) ;
	public String getThruCompFlag() ;
	public void setThruCompFlag( String thruCompFlag ) ;
	public String getIndicatorType() ;
	public void setIndicatorType( String indicatorType ) ;
	public String getRollupMethod() ;
	public void setRollupMethod( String rollupMethod ) ;
	public String getColumn() ;
	public void setColumn( String column ) ;
	public String getTable() ;
	public void setTable( String table ) ;
	public String getTableDesc() ;
	public void setTableDesc( String tableDesc ) ;
	/**
	 * The requested percentile is a double, while the weight just below is read and written as a
	 * String.
	 */
	public double getRequestedPercentile() ;
	public void setRequestedPercentile( double requestedPercentile ) ;
	public String getWeight() ;
	public void setWeight( String weight ) ;
	public HListInterface getCode() ;
	/**
	 * Linked objects follow one shape: the getter returns an HListInterface and the setter takes
	 * Object and returns double. removeSourcePDB and removeRangeSet take no argument, unlike
	 * removeOutage in MEASURABLENODEInterface.
	 */
	public double setCode( Object codeID ) ;
	public HListInterface getSourcePDB() ;
	public double setSourcePDB( Object pdbID ) ;
	public double removeSourcePDB() ;
	public HListInterface getRangeSet() ;
	public double setRangeSet( Object rangeSet ) ;
	public double removeRangeSet() ;
	public String getUnitLabel() ;
	public void setUnitLabel( String unitLabel ) ;
	public String getOperator() ;
	public void setOperator( String operator ) ;
	public String getTargetType() ;
	public void setTargetType( String targetType ) ;
	/**
	 * getObjectiveTypeString has no setter; only getObjectiveType and setObjectiveType form a
	 * pair.
	 */
	public String getObjectiveTypeString() ;
	public String getObjectiveType() ;
	public void setObjectiveType( String objectiveType ) ;
	/**
	 * setValue's parameter is named targetValue; the value is a double.
	 */
	public double getValue() ;
	public void setValue( double targetValue ) ;
	public String getProcessingStatus() ;
	public void setProcessingStatus( String processingStatus ) ;
	public String getReportStatistic() ;
	public void setReportStatistic( String reportStatistic ) ;
	public double getDataSourceInterval() ;
	public void setDataSourceInterval( double dataSourceInterval ) ;
	public double getExtractionLSTPDATE() ;
	public void setExtractionLSTPDATE( double extractionLSTPDATE ) ;
	public HListInterface duplicate() ;
	/**
	 * The three generate calls take a String comment prefix and return double, while the include
	 * calls return void.
	 */
	public double generateRangesetCode( String commentPrefix ) ;
	public double generateTargetCode( String commentPrefix ) ;
	public double generateCompositeIndicatorCode( String commentPrefix ) ;
	public void includeNullIndicatorCode() ;
	public void includeIndicatorCode( double pdbID ) ;
	public void includeIndicatorFinalCode( double pdbID ) ;
	public void includeIndicatorAggCode() ;
	/**
	 * validate takes two Objects here but one in MEASURABLENODEInterface, so the two cannot be
	 * called through one shared signature.
	 */
	public double validate( Object parentObject, Object listOfErrors ) ;
	/**
	 * The log entry list is typed HListInterface, unlike the Object-typed lists taken elsewhere in
	 * these interfaces.
	 */
	public void tallyUniqueDataSourceConnections( HListInterface logEntryList ) ;
	/**
	 * extract takes seven arguments, with callingMethod passed as a double. The last two are
	 * DoubleHolder objects, so an implementation can return numbers through their value fields
	 * besides the double result.
	 */
	public double extract( Object ds, String objectName, Object dso, double callingMethod, Object parentObject, DoubleHolder NetworkLink, DoubleHolder Windows95 ) ;
	public double delete() ;
	public void resetForExtraction( Object module ) ;
	public double isIndicatorBasedOnCustomCode() ;
	public double isIndicatorBasedOnScore() ;
	public double isCompositeObjective() ;
	public HListInterface load( double id ) ;
	public double loadKeepOpen( double id, double disableReload ) ;
	public HListInterface getParent() ;
	public void addParent( Object parent ) ;
	public void removeParent( Object parent ) ;
	public double getID() ;
	public double refresh() ;
	public double refreshParents() ;
	public String getModuser() ;
	public void submitLogEntry( String text, String objectType ) ;
	public double saveWithAuditLogFlag( double createAuditLogMessage ) ;
	public double save() ;
	public double forceSave() ;
	public String getDeleteFlag() ;
	public String getCreated() ;
	/**
	 * setCreatedToNow takes no argument, and it is the only setter among the audit fields in any
	 * of these interfaces.
	 */
	public void setCreatedToNow();
	public String getModified() ;
	public String getDeleted() ;
	public String getSasSupplied() ;
	public void setSasSupplied( String sasSupplied ) ;
	public double getUpdateCount() ;
	public double getMasterId() ;
	public void setMasterId( double masterId ) ;
}

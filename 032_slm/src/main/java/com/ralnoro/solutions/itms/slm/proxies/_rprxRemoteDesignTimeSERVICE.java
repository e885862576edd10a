/*
 * Implements SERVICEInterface for the SERVICE component on top of RemoteDesignTimeBaseClient. The
 * constructor sets the catalog entry and name. After that, each property accessor reads or writes
 * one keyed value through the inherited _getValue, _getDoubleValue or _setValue, with keys formed
 * from the property name, a dot and the Java type name. The properties cover naming, version,
 * table name, data and effective date ranges, scheduling fields, four SLO id values, the CHANGED_
 * flags and audit fields. Related collections such as URLs, contacts, components, services,
 * objectives and outages are read back as HListInterface values. Operations that would add,
 * remove, save, synch or roll up return 0.0 or null, or do nothing, without touching the stored
 * values, and cloning always throws.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeSERVICE extends RemoteDesignTimeBaseClient
implements SERVICEInterface , ComponentInterface
{
  /**
   * Java serialization compares this id when reading a stored instance. The sibling proxy classes
   * in this package carry the same number.
   */
  static final long serialVersionUID = 4392522388994828023L;
  /**
   * Fully qualified class names of two sibling proxy classes for the same component, held only as
   * strings.
   */
  String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2SERVICE";
  String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLSERVICE";

  public _rprxRemoteDesignTimeSERVICE() {
    // The catalog entry and component name identify what this object represents. The constructor
    // sets them so they are in place before any accessor call.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.SERVICE.CLASS");
    _RemoteObject_setName("SERVICE");
  }

  public int _RemoteObject_version()
  {
    // Returns a fixed 12 on every call, the same value the sibling proxies return.
    return 12;
  }

  /*==================================================================*
     C l o n e
   *==================================================================*/
  public Object clone()
  throws CloneNotSupportedException
  {
      // Always throws CloneNotSupportedException, so callers asking for a clone get an exception
      // instead of a copy.
      throw new CloneNotSupportedException();
  }


  /**
   * getName and setName both use the key Name.java.lang.String. Both must keep the same spelling
   * so they address one value.
   */
  public String getName()
  {
      return (String)_getValue("Name.java.lang.String");
  }


  /**
   * Collection properties are fetched with _getValue and cast to HListInterface. A null value
   * stays null, and a value of any other type raises ClassCastException.
   */
  public HListInterface getParent()
  {
      return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
  }


  /**
   * Returns null for every id without consulting the stored values.
   */
  public HListInterface load( double id )
  {
    return null;  // just to satisfy compiler
  }


  public void setName( String Name )
  {
    _setValue("Name.java.lang.String",Name);
  }


  public HListInterface list()
  {
    return null;  // just to satisfy compiler
  }


  public double save()
  {
    return 0.0;  // just to satisfy compiler
  }


  public double delete()
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface duplicate()
  {
    return null;  // just to satisfy compiler
  }


  /**
   * Returns 0.0 and leaves the URLs value as it was, so getURLs does not reflect the call.
   */
  public double addURL( Object URL )
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface getURLs()
  {
      return (HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
  }


  /**
   * Version is a string under its own key, and setVersion writes the same key that getVersion
   * reads.
   */
  public String getVersion()
  {
    return (String)_getValue("Version.java.lang.String");
  }


  public void setVersion( String Version )
  {
    _setValue("Version.java.lang.String",Version);
  }


  /**
   * DayOfWeek is a single string, separate from the seven per-day values Sunday to Saturday
   * further down.
   */
  public void setDayOfWeek( String DayOfWeek )
  {
    _setValue("DayOfWeek.java.lang.String",DayOfWeek);
  }


  public String getDayOfWeek()
  {
    return (String)_getValue("DayOfWeek.java.lang.String");
  }


  /**
   * This validate takes a single ParentClass and returns 0.0 for any argument.
   */
  public double validate( Object ParentClass )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * The CHANGED_ properties that follow use the same pattern: a String read with _getValue and
   * written with _setValue under an upper-case key matching the accessor name.
   */
  public String getROLLUP_THIS_NODE()
  {
    return (String)_getValue("ROLLUP_THIS_NODE.java.lang.String");
  }


  public void setROLLUP_THIS_NODE( String rollup_this_node )
  {
    _setValue("ROLLUP_THIS_NODE.java.lang.String",rollup_this_node);
  }


  public String getCHANGED_START_OF_WEEK()
  {
    return (String)_getValue("CHANGED_START_OF_WEEK.java.lang.String");
  }


  public void setCHANGED_START_OF_WEEK( String changed_start_of_week )
  {
    _setValue("CHANGED_START_OF_WEEK.java.lang.String",changed_start_of_week);
  }


  public String getCHANGED_TABLE_LABEL()
  {
    return (String)_getValue("CHANGED_TABLE_LABEL.java.lang.String");
  }


  public void setCHANGED_TABLE_LABEL( String Changed_Table_Label )
  {
    _setValue("CHANGED_TABLE_LABEL.java.lang.String",Changed_Table_Label);
  }


  public String getCHANGED_SCORE_CALCULATION()
  {
    return (String)_getValue("CHANGED_SCORE_CALCULATION.java.lang.String");
  }


  public void setCHANGED_SCORE_CALCULATION( String Changed_Score_Calculation )
  {
    _setValue("CHANGED_SCORE_CALCULATION.java.lang.String",Changed_Score_Calculation);
  }


  public String getCHANGED_TARGET_CALCULATION()
  {
    return (String)_getValue("CHANGED_TARGET_CALCULATION.java.lang.String");
  }


  public void setCHANGED_TARGET_CALCULATION( String Changed_Target_Calculation )
  {
    _setValue("CHANGED_TARGET_CALCULATION.java.lang.String",Changed_Target_Calculation);
  }


  public String getCHANGED_COMPOSITE_CALCULATION()
  {
    return (String)_getValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String");
  }


  public void setCHANGED_COMPOSITE_CALCULATION( String Changed_Composite_Calculation )
  {
    _setValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String",Changed_Composite_Calculation);
  }


  public String getCHANGED_OUTAGES_POST_FACTO()
  {
    return (String)_getValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String");
  }


  public void setCHANGED_OUTAGES_POST_FACTO( String Changed_Outages_Post_Facto )
  {
    _setValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String",Changed_Outages_Post_Facto);
  }


  public String getCHANGED_CUSTOM_CODE()
  {
    return (String)_getValue("CHANGED_CUSTOM_CODE.java.lang.String");
  }


  public void setCHANGED_CUSTOM_CODE( String changed_custom_code )
  {
    _setValue("CHANGED_CUSTOM_CODE.java.lang.String",changed_custom_code);
  }


  public String getCHANGED_CALCULATION_METHOD()
  {
    return (String)_getValue("CHANGED_CALCULATION_METHOD.java.lang.String");
  }


  public void setCHANGED_CALCULATION_METHOD( String changed_calculation_method )
  {
    _setValue("CHANGED_CALCULATION_METHOD.java.lang.String",changed_calculation_method);
  }


  public String getCHANGED_NODE_NAME()
  {
    return (String)_getValue("CHANGED_NODE_NAME.java.lang.String");
  }


  public void setCHANGED_NODE_NAME( String changed_node_name )
  {
    _setValue("CHANGED_NODE_NAME.java.lang.String",changed_node_name);
  }


  public double saveValues( double doRollup )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * Empty body, so calling it changes nothing held by this object.
   */
  public void putInContract()
  {
  }


  public String getIsInCatalog()
  {
    return (String)_getValue("IsInCatalog.java.lang.String");
  }


  public String getShowContact()
  {
    return (String)_getValue("ShowContact.java.lang.String");
  }


  /**
   * ShowContact is a string stored under a key apart from the Contact collection, so writing one
   * does not alter the other's key.
   */
  public void setShowContact( String val )
  {
    _setValue("ShowContact.java.lang.String",val);
  }


  public HListInterface getContact()
  {
      return (HListInterface)_getValue("Contact.com.sas.collection.hlist.HListInterface");
  }


  /**
   * Stores nothing despite its name. It returns 0.0, and getContact keeps reading the Contact key.
   */
  public double setContact( Object item )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double removeContact()
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface getComponents()
  {
      return (HListInterface)_getValue("Components.com.sas.collection.hlist.HListInterface");
  }


  /**
   * Returns 0.0 and leaves Components unchanged. removeComponent behaves the same way.
   */
  public double addComponent( Object Item )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * Services and Children are separate keys, each read as its own HListInterface. addService and
   * removeService do not alter either one.
   */
  public HListInterface getServices()
  {
      return (HListInterface)_getValue("Services.com.sas.collection.hlist.HListInterface");
  }


  public HListInterface getChildren()
  {
      return (HListInterface)_getValue("Children.com.sas.collection.hlist.HListInterface");
  }


  public double addService( Object Item )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double removeService( Object Item )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double removeComponent( Object Item )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * Returns null whatever value is passed. duplicateToContractDomain does the same with no
   * argument.
   */
  public HListInterface duplicateCatalogObject( double value )
  {
    return null;  // just to satisfy compiler
  }


  public HListInterface duplicateToContractDomain()
  {
    return null;  // just to satisfy compiler
  }


  public double createPDBTable()
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * registerSynchAction and registerSynchActionPerObjective both have empty bodies, so they do not
   * affect getSynchAction. clearSynchAction is empty too.
   */
  public void registerSynchAction( String Action )
  {
  }


  public void registerSynchActionPerObjective( String Action, String Objective )
  {
  }


  /**
   * NodeType, OutageCode, IsInCatalog and SynchAction have getters only. This class offers no way
   * to write them.
   */
  public String getNodeType()
  {
    return (String)_getValue("NodeType.java.lang.String");
  }


  public String getOutageCode()
  {
    return (String)_getValue("OutageCode.java.lang.String");
  }


  public String getTableName()
  {
    return (String)_getValue("TableName.java.lang.String");
  }


  /**
   * Writes the same TableName key that getTableName reads, whatever the parameter is called.
   */
  public void setTableName( String menu_table_name )
  {
    _setValue("TableName.java.lang.String",menu_table_name);
  }


  /**
   * Dates and datetimes are carried as strings. No parsing, and no range check between earliest
   * and latest or between effective and expiration, is done here.
   */
  public String getEarliestDataDatetime()
  {
    return (String)_getValue("EarliestDataDatetime.java.lang.String");
  }


  public void setEarliestDataDatetime( String val )
  {
    _setValue("EarliestDataDatetime.java.lang.String",val);
  }


  public String getLatestDataDatetime()
  {
    return (String)_getValue("LatestDataDatetime.java.lang.String");
  }


  public void setLatestDataDatetime( String val )
  {
    _setValue("LatestDataDatetime.java.lang.String",val);
  }


  public String getEffectiveDate()
  {
    return (String)_getValue("EffectiveDate.java.lang.String");
  }


  public void setEffectiveDate( String val )
  {
    _setValue("EffectiveDate.java.lang.String",val);
  }


  public String getExpirationDate()
  {
    return (String)_getValue("ExpirationDate.java.lang.String");
  }


  public void setExpirationDate( String val )
  {
    _setValue("ExpirationDate.java.lang.String",val);
  }


  public String getExternalFlag()
  {
    return (String)_getValue("ExternalFlag.java.lang.String");
  }


  public void setExternalFlag( String val )
  {
    _setValue("ExternalFlag.java.lang.String",val);
  }


  /**
   * Read with _getDoubleValue to match the .double suffix. AvailSLOId, CompSLOId, RespSLOId and
   * ThruSLOId each have their own key.
   */
  public double getAvailSLOId()
  {
    return _getDoubleValue("AvailSLOId.double");
  }


  public void setAvailSLOId( double val )
  {
    _setValue("AvailSLOId.double",val);
  }


  public double getCompSLOId()
  {
    return _getDoubleValue("CompSLOId.double");
  }


  public void setCompSLOId( double val )
  {
    _setValue("CompSLOId.double",val);
  }


  public double getRespSLOId()
  {
    return _getDoubleValue("RespSLOId.double");
  }


  public void setRespSLOId( double val )
  {
    _setValue("RespSLOId.double",val);
  }


  public double getThruSLOId()
  {
    return _getDoubleValue("ThruSLOId.double");
  }


  public void setThruSLOId( double val )
  {
    _setValue("ThruSLOId.double",val);
  }


  /**
   * BeginTime, EndTime, BeginDate and EndDate are independent strings. Nothing here checks that an
   * end follows its begin.
   */
  public String getBeginTime()
  {
    return (String)_getValue("BeginTime.java.lang.String");
  }


  public void setBeginTime( String val )
  {
    _setValue("BeginTime.java.lang.String",val);
  }


  public String getEndTime()
  {
    return (String)_getValue("EndTime.java.lang.String");
  }


  public void setEndTime( String val )
  {
    _setValue("EndTime.java.lang.String",val);
  }


  public String getBeginDate()
  {
    return (String)_getValue("BeginDate.java.lang.String");
  }


  public void setBeginDate( String val )
  {
    _setValue("BeginDate.java.lang.String",val);
  }


  public String getEndDate()
  {
    return (String)_getValue("EndDate.java.lang.String");
  }


  public void setEndDate( String val )
  {
    _setValue("EndDate.java.lang.String",val);
  }


  /**
   * RecurrencePattern, DayOfMonth, WeekInMonth and LastDayOfMonth are stored independently, and no
   * combination of them is validated here.
   */
  public void setRecurrencePattern( String recurrence_pattern )
  {
    _setValue("RecurrencePattern.java.lang.String",recurrence_pattern);
  }


  public String getRecurrencePattern()
  {
    return (String)_getValue("RecurrencePattern.java.lang.String");
  }


  /**
   * DayOfMonth and WeekInMonth are doubles under .double keys, read back with _getDoubleValue.
   * LastDayOfMonth is a string.
   */
  public void setDayOfMonth( double day_of_month )
  {
    _setValue("DayOfMonth.double",day_of_month);
  }


  public double getDayOfMonth()
  {
    return _getDoubleValue("DayOfMonth.double");
  }


  public void setWeekInMonth( double week_in_month )
  {
    _setValue("WeekInMonth.double",week_in_month);
  }


  public double getWeekInMonth()
  {
    return _getDoubleValue("WeekInMonth.double");
  }


  public void setLastDayOfMonth( String last_day_of_month )
  {
    _setValue("LastDayOfMonth.java.lang.String",last_day_of_month);
  }


  public String getLastDayOfMonth()
  {
    return (String)_getValue("LastDayOfMonth.java.lang.String");
  }


  /**
   * One string per weekday, Sunday through Saturday, each under its own key.
   */
  public String getSunday()
  {
    return (String)_getValue("Sunday.java.lang.String");
  }


  public void setSunday( String val )
  {
    _setValue("Sunday.java.lang.String",val);
  }


  public String getMonday()
  {
    return (String)_getValue("Monday.java.lang.String");
  }


  public void setMonday( String val )
  {
    _setValue("Monday.java.lang.String",val);
  }


  public String getTuesday()
  {
    return (String)_getValue("Tuesday.java.lang.String");
  }


  public void setTuesday( String val )
  {
    _setValue("Tuesday.java.lang.String",val);
  }


  public String getWednesday()
  {
    return (String)_getValue("Wednesday.java.lang.String");
  }


  public void setWednesday( String val )
  {
    _setValue("Wednesday.java.lang.String",val);
  }


  public String getThursday()
  {
    return (String)_getValue("Thursday.java.lang.String");
  }


  public void setThursday( String val )
  {
    _setValue("Thursday.java.lang.String",val);
  }


  public String getFriday()
  {
    return (String)_getValue("Friday.java.lang.String");
  }


  public void setFriday( String val )
  {
    _setValue("Friday.java.lang.String",val);
  }


  public String getSaturday()
  {
    return (String)_getValue("Saturday.java.lang.String");
  }


  public void setSaturday( String val )
  {
    _setValue("Saturday.java.lang.String",val);
  }


  /**
   * Each objective pair reads an HListInterface through its getter. The matching setter takes an
   * Object, stores nothing and returns 0.0.
   */
  public HListInterface getAvailabilityObjective()
  {
      return (HListInterface)_getValue("AvailabilityObjective.com.sas.collection.hlist.HListInterface");
  }


  public double setAvailabilityObjective( Object item )
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface getThroughputObjective()
  {
      return (HListInterface)_getValue("ThroughputObjective.com.sas.collection.hlist.HListInterface");
  }


  public double setThroughputObjective( Object item )
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface getCompositeObjective()
  {
      return (HListInterface)_getValue("CompositeObjective.com.sas.collection.hlist.HListInterface");
  }


  public double setCompositeObjective( Object item )
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface getResponseTimeObjective()
  {
      return (HListInterface)_getValue("ResponseTimeObjective.com.sas.collection.hlist.HListInterface");
  }


  public double setResponseTimeObjective( Object item )
  {
    return 0.0;  // just to satisfy compiler
  }


  public HListInterface getOutages()
  {
      return (HListInterface)_getValue("Outages.com.sas.collection.hlist.HListInterface");
  }


  /**
   * addOutage, removeOutage and clearOutages all return 0.0 and leave the Outages value as stored.
   */
  public double addOutage( Object outage )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double removeOutage( Object outage )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double clearOutages()
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * generatePDBFormulas, purgePDBTable, prepareNodeForRefresh and updatePDBTableLabel return 0.0.
   * purgeDataStats, generateOutageCode and includeRollupCommonPart3 do nothing, and none of them
   * uses its argument.
   */
  public double generatePDBFormulas()
  {
    return 0.0;  // just to satisfy compiler
  }


  public void purgeDataStats( Object Component )
  {
  }


  public double purgePDBTable( Object slm )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double prepareNodeForRefresh( Object Component )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double updatePDBTableLabel()
  {
    return 0.0;  // just to satisfy compiler
  }


  public void generateOutageCode( Object fh )
  {
  }


  public void includeRollupCommonPart3()
  {
  }


  /**
   * Ignores node and action and returns 0.0. saveValues, refresh and refreshParents likewise
   * return 0.0.
   */
  public double Rollup( Object node, String action )
  {
    return 0.0;  // just to satisfy compiler
  }


  public String getSynchAction()
  {
    return (String)_getValue("SynchAction.java.lang.String");
  }


  public void clearSynchAction()
  {
  }


  /**
   * Ignores gevalue and returns 0.0.
   */
  public double synch( Object gevalue )
  {
    return 0.0;  // just to satisfy compiler
  }


  public String getNotes()
  {
    return (String)_getValue("Notes.java.lang.String");
  }


  /**
   * Notes is a plain string property with one key shared by its getter and setter.
   */
  public void setNotes( String val )
  {
    _setValue("Notes.java.lang.String",val);
  }


  /**
   * Empty body. Action and Key are not recorded anywhere by this class.
   */
  public void submitLogEntry( String Action, String Key )
  {
  }


  /**
   * removeURL and clearURLs return 0.0 and leave the URLs value unchanged.
   */
  public double removeURL( Object URL )
  {
    return 0.0;  // just to satisfy compiler
  }


  public double clearURLs()
  {
    return 0.0;  // just to satisfy compiler
  }


  public double loadKeepOpen( double id, double Load )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * addParent and removeParent are empty, so getParent keeps returning whatever the Parent key
   * holds.
   */
  public void addParent( Object Parent )
  {
  }


  public void removeParent( Object Parent )
  {
  }


  /**
   * ID, UpdateCount and MasterId are read as doubles. Of these three, only MasterId also has a
   * setter.
   */
  public double getID()
  {
    return _getDoubleValue("ID.double");
  }


  public double refresh()
  {
    return 0.0;  // just to satisfy compiler
  }


  public double refreshParents()
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * Moduser, DeleteFlag, Created, Modified and Deleted have getters only. SasSupplied and MasterId
   * can be written.
   */
  public String getModuser()
  {
    return (String)_getValue("Moduser.java.lang.String");
  }


  public double saveWithAuditLogFlag( double AuditLogFlag )
  {
    return 0.0;  // just to satisfy compiler
  }


  /**
   * forceSave and saveWithAuditLogFlag return 0.0 like save, and the audit flag argument is not
   * used.
   */
  public double forceSave()
  {
    return 0.0;  // just to satisfy compiler
  }


  public String getDeleteFlag()
  {
    return (String)_getValue("DeleteFlag.java.lang.String");
  }


  public String getCreated()
  {
    return (String)_getValue("Created.java.lang.String");
  }


  public String getModified()
  {
    return (String)_getValue("Modified.java.lang.String");
  }


  public String getDeleted()
  {
    return (String)_getValue("Deleted.java.lang.String");
  }


  public String getSasSupplied()
  {
    return (String)_getValue("SasSupplied.java.lang.String");
  }


  public void setSasSupplied( String val )
  {
    _setValue("SasSupplied.java.lang.String",val);
  }


  public double getUpdateCount()
  {
    return _getDoubleValue("UpdateCount.double");
  }


  public double getMasterId()
  {
    return _getDoubleValue("MasterId.double");
  }


  public void setMasterId( double val )
  {
    _setValue("MasterId.double",val);
  }


}

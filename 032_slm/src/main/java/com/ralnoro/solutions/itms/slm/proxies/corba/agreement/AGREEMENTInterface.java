/*
 * Declares the remote operations of an agreement node as a CORBA object reference type.
 * AGREEMENTInterfaceHelper turns a generic org.omg.CORBA.Object into this type, either as-is or as
 * a stub that forwards over the ORB delegate, and AGREEMENTInterfaceHolder carries it as an out or
 * inout argument. Plain values cross only as String or double. Links to other objects go in as
 * untyped CORBA references, and related objects and lists come back as byte arrays whose layout
 * these signatures do not fix.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreement;

/**
 * Extending org.omg.CORBA.Object lets AGREEMENTInterfaceHelper.narrow return a local
 * implementation unchanged after a plain instanceof test, and lets the helper's write pass any
 * value straight to OutputStream.write_Object.
 */
public interface AGREEMENTInterface
	extends 	org.omg.CORBA.Object
{
	/**
	 * Each ROLLUP_THIS_NODE and CHANGED_ pair follows the IDL attribute shape: a no-argument
	 * accessor and a one-argument modifier with the same name, both carrying plain strings.
	 */
	public String ROLLUP_THIS_NODE();

	public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE_);

	public String CHANGED_START_OF_WEEK();

	public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK_);

	public String CHANGED_TABLE_LABEL();

	public void CHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL_);

	public String CHANGED_SCORE_CALCULATION();

	public void CHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION_);

	public String CHANGED_TARGET_CALCULATION();

	public void CHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION_);

	public String CHANGED_COMPOSITE_CALCULATION();

	public void CHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION_);

	public String CHANGED_OUTAGES_POST_FACTO();

	public void CHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO_);

	public String CHANGED_CUSTOM_CODE();

	public void CHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE_);

	public String CHANGED_CALCULATION_METHOD();

	public void CHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD_);

	public String CHANGED_NODE_NAME();

	public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME_);

	/**
	 * Numbers throughout are doubles, including flags such as _commit here, and the interface sets
	 * no range or meaning for the double that comes back.
	 */
	public double saveValues(double _commit);

	public String getIsInCatalog();

	public String getShowContact();

	public void setShowContact(String showContact);

	/**
	 * Related objects leave as byte arrays but enter as object references, as getContact and
	 * setContact show, and nothing here states how the bytes encode the object.
	 */
	public byte[] getContact();

	public double setContact(org.omg.CORBA.Object agreement);

	public double removeContact();

	public byte[] getServices();

	/**
	 * addService and removeService accept any org.omg.CORBA.Object, so the compiler cannot stop a
	 * reference of the wrong kind being passed. The same holds for the component, objective,
	 * outage, parent and URL calls below.
	 */
	public double addService(org.omg.CORBA.Object service);

	public double removeService(org.omg.CORBA.Object service);

	public byte[] getComponents();

	public byte[] getChildren();

	public double addComponent(org.omg.CORBA.Object component);

	public double removeComponent(org.omg.CORBA.Object component);

	public void putInContract();

	public byte[] duplicateCatalogObject(double asCatalogEntry);

	public byte[] duplicateToContractDomain();

	public double delete();

	public double createPDBTable();

	public void registerSynchAction(String synchAction);

	public void registerSynchActionPerObjective(String synchAction, String
		objFieldName);

	public String getNodeType();

	public String getOutageCode();

	public String getTableName();

	public void setTableName(String tableName);

	public String getEarliestDataDatetime();

	public void setEarliestDataDatetime(String earliestDataTime);

	public String getLatestDataDatetime();

	public void setLatestDataDatetime(String latestDataDatetime);

	public String getEffectiveDate();

	public void setEffectiveDate(String effectiveDate);

	public String getExpirationDate();

	public void setExpirationDate(String expirationDate);

	public String getExternalFlag();

	public void setExternalFlag(String externalFlag);

	/**
	 * The four SLO identifiers are doubles, like getID and getMasterId, so integer ids above 2^53
	 * cannot be held exactly.
	 */
	public double getAvailSLOId();

	public void setAvailSLOId(double availSLOId);

	public double getCompSLOId();

	public void setCompSLOId(double compSLOId);

	public double getRespSLOId();

	public void setRespSLOId(double respSLOId);

	public double getThruSLOId();

	public void setThruSLOId(double thruSLOId);

	public String getVersion();

	public void setVersion(String version);

	public String getBeginTime();

	public void setBeginTime(String beginTime);

	public String getEndTime();

	public void setEndTime(String endTime);

	public String getBeginDate();

	public void setBeginDate(String beginDate);

	public String getEndDate();

	public void setEndDate(String endDate);

	/**
	 * Recurrence mixes types: the pattern, day of week and last-day marker are strings, while day
	 * of month and week in month are doubles.
	 */
	public void setRecurrencePattern(String recur);

	public String getRecurrencePattern();

	public void setDayOfWeek(String day);

	public String getDayOfWeek();

	public void setDayOfMonth(double day);

	public double getDayOfMonth();

	public void setWeekInMonth(double week);

	public double getWeekInMonth();

	public void setLastDayOfMonth(String lastDay);

	public String getLastDayOfMonth();

	public String getSunday();

	public void setSunday(String sunday);

	public String getMonday();

	public void setMonday(String monday);

	public String getTuesday();

	public void setTuesday(String tuesday);

	public String getWednesday();

	public void setWednesday(String wednesday);

	public String getThursday();

	public void setThursday(String thursday);

	public String getFriday();

	public void setFriday(String friday);

	public String getSaturday();

	public void setSaturday(String saturday);

	/**
	 * Each of the four objectives is read back as a byte array and replaced through a setter that
	 * takes a reference and returns a double.
	 */
	public byte[] getAvailabilityObjective();

	public double setAvailabilityObjective(org.omg.CORBA.Object obj);

	public byte[] getThroughputObjective();

	public double setThroughputObjective(org.omg.CORBA.Object obj);

	public byte[] getCompositeObjective();

	public double setCompositeObjective(org.omg.CORBA.Object obj);

	public byte[] getResponseTimeObjective();

	public double setResponseTimeObjective(org.omg.CORBA.Object obj);

	public byte[] getOutages();

	public double addOutage(org.omg.CORBA.Object obj);

	public double removeOutage(org.omg.CORBA.Object obj);

	public double clearOutages();

	public byte[] duplicate();

	public double validate(org.omg.CORBA.Object severed_node);

	public double generatePDBFormulas();

	public void purgeDataStats(org.omg.CORBA.Object dataStats);

	public double purgePDBTable(org.omg.CORBA.Object dataStats);

	public double prepareNodeForRefresh(org.omg.CORBA.Object node);

	public double updatePDBTableLabel();

	public void generateOutageCode(org.omg.CORBA.Object outage);

	public void includeRollupCommonPart3();

	/**
	 * Rollup takes one reference and one String and reports through a double, like most of the
	 * calls here that change state.
	 */
	public double Rollup(org.omg.CORBA.Object _was_file_object, String
		_was_full_recalc);

	public String getSynchAction();

	public void clearSynchAction();

	public double synch(org.omg.CORBA.Object usage_node);

	public String getName();

	public void setName(String _name);

	public String getNotes();

	public void setNotes(String _notes);

	public void submitLogEntry(String _type, String _entry);

	public byte[] list();

	public byte[] getURLs();

	public double addURL(org.omg.CORBA.Object obj);

	public double removeURL(org.omg.CORBA.Object obj);

	public double clearURLs();

	public byte[] load(double id);

	public double loadKeepOpen(double id, double roCheckout);

	public byte[] getParent();

	public void addParent(org.omg.CORBA.Object node);

	public void removeParent(org.omg.CORBA.Object node);

	public double getID();

	public double refresh();

	public double refreshParents();

	public String getModuser();

	/**
	 * saveWithAuditLogFlag, save and forceSave return a double as saveValues does; only
	 * saveWithAuditLogFlag and saveValues take an argument.
	 */
	public double saveWithAuditLogFlag(double _commit);

	public double save();

	public double forceSave();

	public String getDeleteFlag();

	public String getCreated();

	public String getModified();

	public String getDeleted();

	public String getSasSupplied();

	public void setSasSupplied(String sas_supplied);

	public double getUpdateCount();
	public double getMasterId();

	public void setMasterId(double master_id);

}

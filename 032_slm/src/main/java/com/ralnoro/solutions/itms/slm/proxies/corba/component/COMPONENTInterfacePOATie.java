/*
 * Exposes an object that implements COMPONENTInterfaceOperations as a CORBA servant through
 * composition rather than inheritance, because this class extends COMPONENTInterfacePOA while
 * holding the implementation in a separate field. Each public operation calls the method of the
 * same name on the held delegate and returns that method's result unchanged. The only state is the
 * delegate reference and an optional POA, both set by the constructors, and the delegate can be
 * replaced later through the one-argument _delegate method. A delegate must be in place before any
 * operation is invoked, because every forwarding method dereferences it without a check.
 * _default_POA returns the POA given at construction, or the superclass default when none was
 * given.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

/**
 * A tie class for the COMPONENTInterface interface.
 *
 * This is a server-side tie
 * class that delegates the servant functionality to
 * another servant instance.
 * If no POA is given, the default POA of the superclass is used.
 */
public class COMPONENTInterfacePOATie
    extends COMPONENTInterfacePOA
{
    /**
     * Leaves _poa null, so _default_POA falls back to the superclass. A null delegate is accepted
     * here, but then every forwarded operation throws NullPointerException until the one-argument
     * _delegate method supplies a target.
     */
    public COMPONENTInterfacePOATie(COMPONENTInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Pins the servant to the given POA. Passing null here behaves like the one-argument
     * constructor, because _default_POA tests _poa for null on each call.
     */
    public COMPONENTInterfacePOATie(COMPONENTInterfaceOperations _delegate, org.omg.PortableServer.POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    /**
     * Returns the stored target reference itself, not a copy, so callers can reach the
     * implementation object directly without going through CORBA dispatch.
     */
    public COMPONENTInterfaceOperations _delegate() {
        return this._delegate;
    }

    /**
     * Replaces the target for all later calls. Each forwarding method reads the field once when it
     * starts, so a call that is already running keeps the delegate it read. No lock is taken here,
     * so callers that swap delegates while requests are being served must order those steps
     * themselves.
     */
    public void _delegate(COMPONENTInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Example: if the servant was constructed with POA p, this returns p. If it was constructed
     * without a POA, or with null, it defers to the superclass on every call. The result is not
     * cached, so the superclass default is consulted each time.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if(_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    /**
     * This is an attribute-style overload pair: the no-argument form reads the value and the
     * one-argument form writes it, and both go to the delegate. Every CHANGED_ name below repeats
     * the same read/write pattern.
     */
    public java.lang.String ROLLUP_THIS_NODE() {
        return _delegate.ROLLUP_THIS_NODE();
    }

    public void ROLLUP_THIS_NODE(java.lang.String ROLLUP_THIS_NODE) {
        _delegate.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
    }

    public java.lang.String CHANGED_START_OF_WEEK() {
        return _delegate.CHANGED_START_OF_WEEK();
    }

    public void CHANGED_START_OF_WEEK(java.lang.String CHANGED_START_OF_WEEK) {
        _delegate.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
    }

    public java.lang.String CHANGED_TABLE_LABEL() {
        return _delegate.CHANGED_TABLE_LABEL();
    }

    public void CHANGED_TABLE_LABEL(java.lang.String CHANGED_TABLE_LABEL) {
        _delegate.CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
    }

    public java.lang.String CHANGED_SCORE_CALCULATION() {
        return _delegate.CHANGED_SCORE_CALCULATION();
    }

    public void CHANGED_SCORE_CALCULATION(java.lang.String CHANGED_SCORE_CALCULATION) {
        _delegate.CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
    }

    public java.lang.String CHANGED_TARGET_CALCULATION() {
        return _delegate.CHANGED_TARGET_CALCULATION();
    }

    public void CHANGED_TARGET_CALCULATION(java.lang.String CHANGED_TARGET_CALCULATION) {
        _delegate.CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
    }

    public java.lang.String CHANGED_COMPOSITE_CALCULATION() {
        return _delegate.CHANGED_COMPOSITE_CALCULATION();
    }

    public void CHANGED_COMPOSITE_CALCULATION(java.lang.String CHANGED_COMPOSITE_CALCULATION) {
        _delegate.CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
    }

    public java.lang.String CHANGED_OUTAGES_POST_FACTO() {
        return _delegate.CHANGED_OUTAGES_POST_FACTO();
    }

    public void CHANGED_OUTAGES_POST_FACTO(java.lang.String CHANGED_OUTAGES_POST_FACTO) {
        _delegate.CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
    }

    public java.lang.String CHANGED_CUSTOM_CODE() {
        return _delegate.CHANGED_CUSTOM_CODE();
    }

    public void CHANGED_CUSTOM_CODE(java.lang.String CHANGED_CUSTOM_CODE) {
        _delegate.CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
    }

    public java.lang.String CHANGED_CALCULATION_METHOD() {
        return _delegate.CHANGED_CALCULATION_METHOD();
    }

    public void CHANGED_CALCULATION_METHOD(java.lang.String CHANGED_CALCULATION_METHOD) {
        _delegate.CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
    }

    public java.lang.String CHANGED_NODE_NAME() {
        return _delegate.CHANGED_NODE_NAME();
    }

    public void CHANGED_NODE_NAME(java.lang.String CHANGED_NODE_NAME) {
        _delegate.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
    }

    /**
     * The double argument and the double result pass through without conversion or rounding. What
     * particular values mean is decided entirely by the delegate.
     */
    public double saveValues(double dsid) {
        return _delegate.saveValues(dsid);
    }

    public java.lang.String getIsInCatalog() {
        return _delegate.getIsInCatalog();
    }

    public java.lang.String getShowContact() {
        return _delegate.getShowContact();
    }

    public void setShowContact(java.lang.String inshowContact) {
        _delegate.setShowContact(inshowContact);
    }

    public void putInContract() {
        _delegate.putInContract();
    }

    /**
     * Byte-array results are returned exactly as the delegate produced them, with no copy or
     * decoding in this class. The caller therefore receives the same array reference that the
     * delegate returned.
     */
    public byte[] getChildren() {
        return _delegate.getChildren();
    }

    public byte[] getContact() {
        return _delegate.getContact();
    }

    public double removeContact() {
        return _delegate.removeContact();
    }

    /**
     * CORBA object references are handed to the delegate as received. No narrowing, type check or
     * null check happens in this class.
     */
    public double setContact(org.omg.CORBA.Object inContact) {
        return _delegate.setContact(inContact);
    }

    public byte[] getResourceList() {
        return _delegate.getResourceList();
    }

    public double setResourceList(org.omg.CORBA.Object inResourceList) {
        return _delegate.setResourceList(inResourceList);
    }

    public double removeResourceList() {
        return _delegate.removeResourceList();
    }

    public byte[] duplicateCatalogObject(double forContract) {
        return _delegate.duplicateCatalogObject(forContract);
    }

    public byte[] duplicateToContractDomain() {
        return _delegate.duplicateToContractDomain();
    }

    /**
     * No forwarding method catches anything, so exceptions thrown by the delegate propagate to the
     * caller unchanged, including runtime exceptions.
     */
    public double delete() {
        return _delegate.delete();
    }

    public double updatePDBTableLabel() {
        return _delegate.updatePDBTableLabel();
    }

    /**
     * This operation returns nothing, so its outcome is visible only through an exception from the
     * delegate or through state the delegate changes.
     */
    public void purgeDataStats(org.omg.CORBA.Object inLog) {
        _delegate.purgeDataStats(inLog);
    }

    public double prepareNodeForRefresh(org.omg.CORBA.Object inLog) {
        return _delegate.prepareNodeForRefresh(inLog);
    }

    public double generatePDBFormulas() {
        return _delegate.generatePDBFormulas();
    }

    public double validate(org.omg.CORBA.Object inLog) {
        return _delegate.validate(inLog);
    }

    public double synch(org.omg.CORBA.Object inLog) {
        return _delegate.synch(inLog);
    }

    public double createPDBTable() {
        return _delegate.createPDBTable();
    }

    /**
     * The plain and the per-objective registration forms are forwarded as separate operations.
     * This class keeps no link between them or with getSynchAction and clearSynchAction.
     */
    public void registerSynchAction(java.lang.String inAction) {
        _delegate.registerSynchAction(inAction);
    }

    public void registerSynchActionPerObjective(java.lang.String inAction, java.lang.String inObjectiveType) {
        _delegate.registerSynchActionPerObjective(inAction, inObjectiveType);
    }

    public java.lang.String getNodeType() {
        return _delegate.getNodeType();
    }

    public java.lang.String getOutageCode() {
        return _delegate.getOutageCode();
    }

    public java.lang.String getTableName() {
        return _delegate.getTableName();
    }

    public void setTableName(java.lang.String intableName) {
        _delegate.setTableName(intableName);
    }

    public java.lang.String getEarliestDataDatetime() {
        return _delegate.getEarliestDataDatetime();
    }

    public void setEarliestDataDatetime(java.lang.String inEarliestDataDatetime) {
        _delegate.setEarliestDataDatetime(inEarliestDataDatetime);
    }

    public java.lang.String getLatestDataDatetime() {
        return _delegate.getLatestDataDatetime();
    }

    public void setLatestDataDatetime(java.lang.String inLatestDataDatetime) {
        _delegate.setLatestDataDatetime(inLatestDataDatetime);
    }

    public java.lang.String getEffectiveDate() {
        return _delegate.getEffectiveDate();
    }

    public void setEffectiveDate(java.lang.String ineffectiveDate) {
        _delegate.setEffectiveDate(ineffectiveDate);
    }

    public java.lang.String getExpirationDate() {
        return _delegate.getExpirationDate();
    }

    public void setExpirationDate(java.lang.String inexpirationDate) {
        _delegate.setExpirationDate(inexpirationDate);
    }

    public java.lang.String getExternalFlag() {
        return _delegate.getExternalFlag();
    }

    public void setExternalFlag(java.lang.String inexternalFlag) {
        _delegate.setExternalFlag(inexternalFlag);
    }

    /**
     * Identifiers travel as double, as the operations interface declares. No range check or
     * integer conversion is applied before they reach the delegate.
     */
    public double getAvailSLOId() {
        return _delegate.getAvailSLOId();
    }

    public void setAvailSLOId(double inavailSLOId) {
        _delegate.setAvailSLOId(inavailSLOId);
    }

    public double getCompSLOId() {
        return _delegate.getCompSLOId();
    }

    public void setCompSLOId(double incompSLOId) {
        _delegate.setCompSLOId(incompSLOId);
    }

    public double getRespSLOId() {
        return _delegate.getRespSLOId();
    }

    public void setRespSLOId(double inrespSLOId) {
        _delegate.setRespSLOId(inrespSLOId);
    }

    public double getThruSLOId() {
        return _delegate.getThruSLOId();
    }

    public void setThruSLOId(double inthruSLOId) {
        _delegate.setThruSLOId(inthruSLOId);
    }

    public java.lang.String getVersion() {
        return _delegate.getVersion();
    }

    public void setVersion(java.lang.String inversion) {
        _delegate.setVersion(inversion);
    }

    public java.lang.String getBeginTime() {
        return _delegate.getBeginTime();
    }

    public void setBeginTime(java.lang.String inbeginTime) {
        _delegate.setBeginTime(inbeginTime);
    }

    public java.lang.String getEndTime() {
        return _delegate.getEndTime();
    }

    public void setEndTime(java.lang.String inendTime) {
        _delegate.setEndTime(inendTime);
    }

    public java.lang.String getBeginDate() {
        return _delegate.getBeginDate();
    }

    public void setBeginDate(java.lang.String inbeginDate) {
        _delegate.setBeginDate(inbeginDate);
    }

    public java.lang.String getEndDate() {
        return _delegate.getEndDate();
    }

    public void setEndDate(java.lang.String inendDate) {
        _delegate.setEndDate(inendDate);
    }

    /**
     * The recurrence fields declare the setter before the getter. Declaration order has no effect
     * here, because each method forwards independently.
     */
    public void setRecurrencePattern(java.lang.String inRecurrencePattern) {
        _delegate.setRecurrencePattern(inRecurrencePattern);
    }

    public java.lang.String getRecurrencePattern() {
        return _delegate.getRecurrencePattern();
    }

    public void setDayOfWeek(java.lang.String inDayOfWeek) {
        _delegate.setDayOfWeek(inDayOfWeek);
    }

    public java.lang.String getDayOfWeek() {
        return _delegate.getDayOfWeek();
    }

    public void setDayOfMonth(double inDayOfMonth) {
        _delegate.setDayOfMonth(inDayOfMonth);
    }

    public double getDayOfMonth() {
        return _delegate.getDayOfMonth();
    }

    public void setWeekInMonth(double inWeekInMonth) {
        _delegate.setWeekInMonth(inWeekInMonth);
    }

    public double getWeekInMonth() {
        return _delegate.getWeekInMonth();
    }

    public void setLastDayOfMonth(java.lang.String inLastDayOfMonth) {
        _delegate.setLastDayOfMonth(inLastDayOfMonth);
    }

    public java.lang.String getLastDayOfMonth() {
        return _delegate.getLastDayOfMonth();
    }

    /**
     * Each weekday has its own getter/setter pair that is forwarded separately. This class keeps
     * no relation between these pairs and getDayOfWeek or setDayOfWeek.
     */
    public java.lang.String getSunday() {
        return _delegate.getSunday();
    }

    public void setSunday(java.lang.String inSunday) {
        _delegate.setSunday(inSunday);
    }

    public java.lang.String getMonday() {
        return _delegate.getMonday();
    }

    public void setMonday(java.lang.String inMonday) {
        _delegate.setMonday(inMonday);
    }

    public java.lang.String getTuesday() {
        return _delegate.getTuesday();
    }

    public void setTuesday(java.lang.String inTuesday) {
        _delegate.setTuesday(inTuesday);
    }

    public java.lang.String getWednesday() {
        return _delegate.getWednesday();
    }

    public void setWednesday(java.lang.String inWednesday) {
        _delegate.setWednesday(inWednesday);
    }

    public java.lang.String getThursday() {
        return _delegate.getThursday();
    }

    public void setThursday(java.lang.String inThursday) {
        _delegate.setThursday(inThursday);
    }

    public java.lang.String getFriday() {
        return _delegate.getFriday();
    }

    public void setFriday(java.lang.String inFriday) {
        _delegate.setFriday(inFriday);
    }

    public java.lang.String getSaturday() {
        return _delegate.getSaturday();
    }

    public void setSaturday(java.lang.String inSaturday) {
        _delegate.setSaturday(inSaturday);
    }

    public byte[] getAvailabilityObjective() {
        return _delegate.getAvailabilityObjective();
    }

    /**
     * Unlike the plain attribute setters, the objective setters return a double produced by the
     * delegate. Callers that need the outcome must read that returned value, because nothing else
     * records it here.
     */
    public double setAvailabilityObjective(org.omg.CORBA.Object inObjective) {
        return _delegate.setAvailabilityObjective(inObjective);
    }

    public byte[] getThroughputObjective() {
        return _delegate.getThroughputObjective();
    }

    public double setThroughputObjective(org.omg.CORBA.Object inObjective) {
        return _delegate.setThroughputObjective(inObjective);
    }

    public byte[] getCompositeObjective() {
        return _delegate.getCompositeObjective();
    }

    public double setCompositeObjective(org.omg.CORBA.Object inObjective) {
        return _delegate.setCompositeObjective(inObjective);
    }

    public byte[] getResponseTimeObjective() {
        return _delegate.getResponseTimeObjective();
    }

    public double setResponseTimeObjective(org.omg.CORBA.Object inObjective) {
        return _delegate.setResponseTimeObjective(inObjective);
    }

    public byte[] getOutages() {
        return _delegate.getOutages();
    }

    /**
     * Adding, removing and clearing outages are three independent delegate calls. This class keeps
     * no list of its own, so getOutages reflects only what the delegate reports.
     */
    public double addOutage(org.omg.CORBA.Object inOutage) {
        return _delegate.addOutage(inOutage);
    }

    public double removeOutage(org.omg.CORBA.Object inOutage) {
        return _delegate.removeOutage(inOutage);
    }

    public double clearOutages() {
        return _delegate.clearOutages();
    }

    public byte[] duplicate() {
        return _delegate.duplicate();
    }

    public double purgePDBTable(org.omg.CORBA.Object inLog) {
        return _delegate.purgePDBTable(inLog);
    }

    public void generateOutageCode(org.omg.CORBA.Object inLog) {
        _delegate.generateOutageCode(inLog);
    }

    public void includeRollupCommonPart3() {
        _delegate.includeRollupCommonPart3();
    }

    /**
     * Both arguments are forwarded in the order they arrive, and the string is passed through
     * without any check.
     */
    public double Rollup(org.omg.CORBA.Object inLog, java.lang.String inLib) {
        return _delegate.Rollup(inLog, inLib);
    }

    public java.lang.String getSynchAction() {
        return _delegate.getSynchAction();
    }

    public void clearSynchAction() {
        _delegate.clearSynchAction();
    }

    public java.lang.String getName() {
        return _delegate.getName();
    }

    public void setName(java.lang.String inName) {
        _delegate.setName(inName);
    }

    public java.lang.String getNotes() {
        return _delegate.getNotes();
    }

    public void setNotes(java.lang.String innotes) {
        _delegate.setNotes(innotes);
    }

    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
        _delegate.submitLogEntry(inAction, inDescription);
    }

    public byte[] list() {
        return _delegate.list();
    }

    public byte[] getURLs() {
        return _delegate.getURLs();
    }

    public double addURL(org.omg.CORBA.Object inURL) {
        return _delegate.addURL(inURL);
    }

    public double removeURL(org.omg.CORBA.Object inURL) {
        return _delegate.removeURL(inURL);
    }

    public double clearURLs() {
        return _delegate.clearURLs();
    }

    /**
     * The index arrives as a double and is passed on unchanged rather than being converted to an
     * int, so any truncation or validation happens in the delegate.
     */
    public byte[] load(double idx) {
        return _delegate.load(idx);
    }

    public double loadKeepOpen(double idx, double dsid) {
        return _delegate.loadKeepOpen(idx, dsid);
    }

    public byte[] getParent() {
        return _delegate.getParent();
    }

    /**
     * Parent links are changed only through the delegate. This class does not track parents and
     * does not prevent adding the same reference twice.
     */
    public void addParent(org.omg.CORBA.Object inParent) {
        _delegate.addParent(inParent);
    }

    public void removeParent(org.omg.CORBA.Object inParent) {
        _delegate.removeParent(inParent);
    }

    public double getID() {
        return _delegate.getID();
    }

    public double refresh() {
        return _delegate.refresh();
    }

    public double refreshParents() {
        return _delegate.refreshParents();
    }

    public java.lang.String getModuser() {
        return _delegate.getModuser();
    }

    /**
     * save, forceSave and saveWithAuditLogFlag are separate delegate operations. This class
     * imposes no order between them or relative to refresh and refreshParents.
     */
    public double saveWithAuditLogFlag(double auditLogFlag) {
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    }

    public double save() {
        return _delegate.save();
    }

    public double forceSave() {
        return _delegate.forceSave();
    }

    public java.lang.String getDeleteFlag() {
        return _delegate.getDeleteFlag();
    }

    public java.lang.String getCreated() {
        return _delegate.getCreated();
    }

    public java.lang.String getModified() {
        return _delegate.getModified();
    }

    public java.lang.String getDeleted() {
        return _delegate.getDeleted();
    }

    public java.lang.String getSasSupplied() {
        return _delegate.getSasSupplied();
    }

    public void setSasSupplied(java.lang.String inSasSupplied) {
        _delegate.setSasSupplied(inSasSupplied);
    }

    /**
     * Read-only values such as the update count, deletion flag and timestamps have no setter in
     * this class. They can change only through the delegate's own operations.
     */
    public double getUpdateCount() {
        return _delegate.getUpdateCount();
    }

    public double getMasterId() {
        return _delegate.getMasterId();
    }

    public void setMasterId(double inMasterId) {
        _delegate.setMasterId(inMasterId);
    }

    /**
     * This is the target of every forwarding method. It starts null and stays null if a
     * constructor receives null, in which case each operation fails with NullPointerException.
     */
    private COMPONENTInterfaceOperations _delegate = null;
    /**
     * Optional POA override. Null means the superclass default is used, and _default_POA re-checks
     * this on every call.
     */
    private org.omg.PortableServer.POA _poa = null;
}

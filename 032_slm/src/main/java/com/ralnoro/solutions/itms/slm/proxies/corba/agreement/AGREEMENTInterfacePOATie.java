/*
 * Lets a CORBA Portable Object Adapter serve agreement requests through a separate implementation
 * object. The class extends the AGREEMENTInterfacePOA skeleton, which decodes each incoming
 * request and calls the matching method here. Each such method passes its arguments unchanged to
 * the held AGREEMENTInterfaceOperations delegate and returns that delegate's result unchanged. The
 * delegate and an optional POA are set at construction, and the delegate can be replaced later.
 * The class's only logic of its own is choosing which POA _default_POA reports.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreement;

import org.omg.PortableServer.POA;

/**
 * Delegation is used in place of inheritance, so the implementation class only has to implement
 * AGREEMENTInterfaceOperations and need not extend the POA skeleton itself.
 */
public class AGREEMENTInterfacePOATie extends AGREEMENTInterfacePOA {
    //----   Constructors -------------------------------------------

    public AGREEMENTInterfacePOATie (AGREEMENTInterfaceOperations _delegate) {
    	// Stores the object that receives every forwarded call. Nothing checks it for null, so a
    	// null delegate shows up as a NullPointerException on the first forwarded request. _poa
    	// stays null, which makes _default_POA fall back to the inherited choice.
    	this._delegate = _delegate;
    }

    /**
     * Use this form when the servant must report a specific adapter rather than the default one.
     * Passing null for _poa behaves exactly like the one-argument constructor.
     */
    public AGREEMENTInterfacePOATie (AGREEMENTInterfaceOperations _delegate, POA _poa) {
    	this._delegate = _delegate;
    	this._poa = _poa;
    }

    /**
     * Gives callers the current implementation object, so they can reach it directly without going
     * through the forwarding methods.
     */
    public AGREEMENTInterfaceOperations _delegate() {
        return _delegate;
    }

    /**
     * Each forwarding method reads _delegate afresh on every call. Requests that arrive after this
     * call therefore go to the new object, while this tie object itself stays the same.
     */
    public void _delegate(AGREEMENTInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Reports the adapter this servant belongs to, which the ORB consults, for example, when the
     * servant is implicitly activated through _this().
     */
    public POA _default_POA() {
		// A POA given to the two-argument constructor takes precedence. With the one-argument
		// constructor, _poa is null and the else branch runs.
		if (_poa != null) {
			return _poa;
		} else {
		        // Falls back to the inherited Servant implementation, which under the CORBA Java
		        // mapping resolves to the ORB's root POA.
		        return super._default_POA();
		}
    }

    //----   Implementation of the _Operations operations --------------
    public String ROLLUP_THIS_NODE() {
    	// From here on, every method is a one-line pass-through. The skeleton calls it after
    	// unmarshalling the request, and the delegate does the work. Any return value or runtime
    	// exception from the delegate goes back to the skeleton untouched.
    	return _delegate.ROLLUP_THIS_NODE();
    }

    /**
     * This overload shares its name with the getter above and differs only by its single String
     * parameter. The value reaches the delegate's method of the same name without conversion, as
     * with every CHANGED_* pair below.
     */
    public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE) {
    	_delegate.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
    }

    public String CHANGED_START_OF_WEEK() {
    	return _delegate.CHANGED_START_OF_WEEK();
    }

    public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK) {
    	_delegate.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
    }

    public String CHANGED_TABLE_LABEL() {
    	return _delegate.CHANGED_TABLE_LABEL();
    }

    public void CHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL) {
    	_delegate.CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
    }

    public String CHANGED_SCORE_CALCULATION() {
    	return _delegate.CHANGED_SCORE_CALCULATION();
    }

    public void CHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION) {
    	_delegate.CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
    }

    public String CHANGED_TARGET_CALCULATION() {
    	return _delegate.CHANGED_TARGET_CALCULATION();
    }

    public void CHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION) {
    	_delegate.CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
    }

    public String CHANGED_COMPOSITE_CALCULATION() {
    	return _delegate.CHANGED_COMPOSITE_CALCULATION();
    }

    public void CHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION) {
    	_delegate.CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
    }

    public String CHANGED_OUTAGES_POST_FACTO() {
    	return _delegate.CHANGED_OUTAGES_POST_FACTO();
    }

    public void CHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO) {
    	_delegate.CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
    }

    public String CHANGED_CUSTOM_CODE() {
    	return _delegate.CHANGED_CUSTOM_CODE();
    }

    public void CHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE) {
    	_delegate.CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
    }

    public String CHANGED_CALCULATION_METHOD() {
    	return _delegate.CHANGED_CALCULATION_METHOD();
    }

    public void CHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD) {
    	_delegate.CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
    }

    public String CHANGED_NODE_NAME() {
    	return _delegate.CHANGED_NODE_NAME();
    }

    public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME) {
    	_delegate.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
    }

    /**
     * dsid is passed as a double, like the other numeric arguments and results in this interface.
     * The tie does no rounding or range check, so the delegate receives exactly the value given.
     */
    public double saveValues(double dsid) {
    	return _delegate.saveValues(dsid);
    }

    public String getIsInCatalog() {
    	return _delegate.getIsInCatalog();
    }

    public String getShowContact() {
    	return _delegate.getShowContact();
    }

    public void setShowContact(String inshowContact) {
    	_delegate.setShowContact(inshowContact);
    }

    /**
     * The byte array comes straight from the delegate. The tie neither copies nor inspects it, so
     * its layout is whatever the delegate produces.
     */
    public byte[] getContact() {
    	return _delegate.getContact();
    }

    /**
     * Contacts, services, components, objectives, outages, URLs and parents all arrive as generic
     * org.omg.CORBA.Object references. The tie does not narrow them, so the delegate receives each
     * reference exactly as the skeleton decoded it.
     */
    public double setContact(org.omg.CORBA.Object inContact) {
    	return _delegate.setContact(inContact);
    }

    public double removeContact() {
    	return _delegate.removeContact();
    }

    public byte[] getServices() {
    	return _delegate.getServices();
    }

    public double addService(org.omg.CORBA.Object inService) {
    	return _delegate.addService(inService);
    }

    public double removeService(org.omg.CORBA.Object inService) {
    	return _delegate.removeService(inService);
    }

    public byte[] getComponents() {
    	return _delegate.getComponents();
    }

    public byte[] getChildren() {
        return _delegate.getChildren();
    }

    public double addComponent(org.omg.CORBA.Object inComponent) {
    	return _delegate.addComponent(inComponent);
    }

    public double removeComponent(org.omg.CORBA.Object inComponent) {
    	return _delegate.removeComponent(inComponent);
    }

    /**
     * A void operation like this one returns nothing to the client beyond completion. A failure
     * can only reach the client as an exception thrown by the delegate.
     */
    public void putInContract() {
    	_delegate.putInContract();
    }

    /**
     * forContract is forwarded unchanged. The duplication itself and the meaning of the returned
     * bytes are both left to the delegate.
     */
    public byte[] duplicateCatalogObject(double forContract) {
    	return _delegate.duplicateCatalogObject(forContract);
    }

    public byte[] duplicateToContractDomain() {
    	return _delegate.duplicateToContractDomain();
    }

    public double delete() {
    	return _delegate.delete();
    }

    public double createPDBTable() {
    	return _delegate.createPDBTable();
    }

    /**
     * Only the action string is forwarded here. The per-objective variant below adds the objective
     * type as a second String, in the same order the interface declares.
     */
    public void registerSynchAction(String inAction) {
    	_delegate.registerSynchAction(inAction);
    }

    public void registerSynchActionPerObjective(String inAction, String inObjectiveType) {
    	_delegate.registerSynchActionPerObjective(inAction, inObjectiveType);
    }

    public String getNodeType() {
    	return _delegate.getNodeType();
    }

    public String getOutageCode() {
    	return _delegate.getOutageCode();
    }

    public String getTableName() {
    	return _delegate.getTableName();
    }

    public void setTableName(String intableName) {
    	_delegate.setTableName(intableName);
    }

    public String getEarliestDataDatetime() {
    	return _delegate.getEarliestDataDatetime();
    }

    public void setEarliestDataDatetime(String inEarliestDataDatetime) {
    	_delegate.setEarliestDataDatetime(inEarliestDataDatetime);
    }

    public String getLatestDataDatetime() {
    	return _delegate.getLatestDataDatetime();
    }

    public void setLatestDataDatetime(String inLatestDataDatetime) {
    	_delegate.setLatestDataDatetime(inLatestDataDatetime);
    }

    public String getEffectiveDate() {
    	return _delegate.getEffectiveDate();
    }

    public void setEffectiveDate(String ineffectiveDate) {
    	_delegate.setEffectiveDate(ineffectiveDate);
    }

    public String getExpirationDate() {
    	return _delegate.getExpirationDate();
    }

    public void setExpirationDate(String inexpirationDate) {
    	_delegate.setExpirationDate(inexpirationDate);
    }

    public String getExternalFlag() {
    	return _delegate.getExternalFlag();
    }

    public void setExternalFlag(String inexternalFlag) {
    	_delegate.setExternalFlag(inexternalFlag);
    }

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

    public String getVersion() {
    	return _delegate.getVersion();
    }

    public void setVersion(String inversion) {
    	_delegate.setVersion(inversion);
    }

    public String getBeginTime() {
    	return _delegate.getBeginTime();
    }

    public void setBeginTime(String inbeginTime) {
    	_delegate.setBeginTime(inbeginTime);
    }

    public String getEndTime() {
    	return _delegate.getEndTime();
    }

    public void setEndTime(String inendTime) {
    	_delegate.setEndTime(inendTime);
    }

    public String getBeginDate() {
    	return _delegate.getBeginDate();
    }

    public void setBeginDate(String inbeginDate) {
    	_delegate.setBeginDate(inbeginDate);
    }

    public String getEndDate() {
    	return _delegate.getEndDate();
    }

    public void setEndDate(String inendDate) {
    	_delegate.setEndDate(inendDate);
    }

    public void setRecurrencePattern(String inRecurrencePattern) {
    	_delegate.setRecurrencePattern(inRecurrencePattern);
    }

    public String getRecurrencePattern() {
    	return _delegate.getRecurrencePattern();
    }

    public void setDayOfWeek(String inDayOfWeek) {
    	_delegate.setDayOfWeek(inDayOfWeek);
    }

    public String getDayOfWeek() {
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

    public void setLastDayOfMonth(String inLastDayOfMonth) {
    	_delegate.setLastDayOfMonth(inLastDayOfMonth);
    }

    public String getLastDayOfMonth() {
    	return _delegate.getLastDayOfMonth();
    }

    public String getSunday() {
    	return _delegate.getSunday();
    }

    public void setSunday(String inSunday) {
    	_delegate.setSunday(inSunday);
    }

    public String getMonday() {
    	return _delegate.getMonday();
    }

    public void setMonday(String inMonday) {
    	_delegate.setMonday(inMonday);
    }

    public String getTuesday() {
    	return _delegate.getTuesday();
    }

    public void setTuesday(String inTuesday) {
    	_delegate.setTuesday(inTuesday);
    }

    public String getWednesday() {
    	return _delegate.getWednesday();
    }

    public void setWednesday(String inWednesday) {
    	_delegate.setWednesday(inWednesday);
    }

    public String getThursday() {
    	return _delegate.getThursday();
    }

    public void setThursday(String inThursday) {
    	_delegate.setThursday(inThursday);
    }

    public String getFriday() {
    	return _delegate.getFriday();
    }

    public void setFriday(String inFriday) {
    	_delegate.setFriday(inFriday);
    }

    public String getSaturday() {
    	return _delegate.getSaturday();
    }

    public void setSaturday(String inSaturday) {
    	_delegate.setSaturday(inSaturday);
    }

    /**
     * The four objective getter and setter pairs below share one shape: the getter returns a byte
     * array, and the setter takes a CORBA object reference and hands back the delegate's double
     * result as is.
     */
    public byte[] getAvailabilityObjective() {
    	return _delegate.getAvailabilityObjective();
    }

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

    /**
     * addOutage, removeOutage and clearOutages all go straight to the delegate. This class does
     * nothing special when an absent outage is removed or an empty list is cleared.
     */
    public byte[] getOutages() {
    	return _delegate.getOutages();
    }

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

    /**
     * validate and the maintenance operations after it take an inLog reference. It is passed
     * through unchanged, so the delegate receives the same log reference the client sent.
     */
    public double validate(org.omg.CORBA.Object inLog) {
    	return _delegate.validate(inLog);
    }

    public double generatePDBFormulas() {
    	return _delegate.generatePDBFormulas();
    }

    public void purgeDataStats(org.omg.CORBA.Object inLog) {
    	_delegate.purgeDataStats(inLog);
    }

    public double purgePDBTable(org.omg.CORBA.Object inLog) {
    	return _delegate.purgePDBTable(inLog);
    }

    public double prepareNodeForRefresh(org.omg.CORBA.Object inLog) {
    	return _delegate.prepareNodeForRefresh(inLog);
    }

    public double updatePDBTableLabel() {
    	return _delegate.updatePDBTableLabel();
    }

    public void generateOutageCode(org.omg.CORBA.Object inLog) {
    	_delegate.generateOutageCode(inLog);
    }

    public void includeRollupCommonPart3() {
    	_delegate.includeRollupCommonPart3();
    }

    /**
     * Both arguments keep their order: the log reference first, then the inLib string.
     */
    public double Rollup(org.omg.CORBA.Object inLog, String inLib) {
    	return _delegate.Rollup(inLog, inLib);
    }

    public String getSynchAction() {
    	return _delegate.getSynchAction();
    }

    public void clearSynchAction() {
    	_delegate.clearSynchAction();
    }

    public double synch(org.omg.CORBA.Object inLog) {
    	return _delegate.synch(inLog);
    }

    public String getName() {
    	return _delegate.getName();
    }

    public void setName(String inName) {
    	_delegate.setName(inName);
    }

    public String getNotes() {
    	return _delegate.getNotes();
    }

    public void setNotes(String innotes) {
    	_delegate.setNotes(innotes);
    }

    public void submitLogEntry(String inAction, String inDescription) {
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
     * idx reaches the delegate as a double with no bounds check here. loadKeepOpen below forwards
     * idx and dsid in that same order.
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

    public void addParent(org.omg.CORBA.Object inParent) {
    	_delegate.addParent(inParent);
    }

    public void removeParent(org.omg.CORBA.Object inParent) {
    	_delegate.removeParent(inParent);
    }

	    /**
	     * The remaining members are written on single lines but follow the same pattern,
	     * forwarding each call and its argument to the delegate.
	     */
	    public double getID() { return _delegate.getID(); }
	    public double refresh() { return _delegate.refresh(); }
	    public double refreshParents() { return _delegate.refreshParents(); }
	    public String getModuser() { return _delegate.getModuser();}
	    /**
	     * auditLogFlag is forwarded as given. save, forceSave and this variant differ here only in
	     * which delegate method runs.
	     */
	    public double saveWithAuditLogFlag(double auditLogFlag) { return _delegate.saveWithAuditLogFlag(auditLogFlag); }
	    public double save() { return _delegate.save(); }
	    public double forceSave() { return _delegate.forceSave(); }
	    public String getDeleteFlag() { return _delegate.getDeleteFlag(); }
	    public String getCreated() { return _delegate.getCreated(); }
	    public String getModified() { return _delegate.getModified(); }
	    public String getDeleted() { return _delegate.getDeleted(); }
	    public String getSasSupplied() { return _delegate.getSasSupplied(); }
	    public void setSasSupplied(String inSasSupplied) { _delegate.setSasSupplied(inSasSupplied); }
	    public double getUpdateCount() { return _delegate.getUpdateCount(); }
	    public double getMasterId() { return _delegate.getMasterId(); }
	    /**
	     * As with every setter in this class, the tie keeps no copy of the value, so getMasterId
	     * reports whatever the delegate holds.
	     */
	    public void setMasterId(double inMasterId) { _delegate.setMasterId(inMasterId);}

    //----   Data members ----------------------------------------------
    private AGREEMENTInterfaceOperations _delegate = null;
    /**
     * Set only by the two-argument constructor and read only by _default_POA. Unlike _delegate, no
     * method changes it after construction.
     */
    private POA _poa = null;

}

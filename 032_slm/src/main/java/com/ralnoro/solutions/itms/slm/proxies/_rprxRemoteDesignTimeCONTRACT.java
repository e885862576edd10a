package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

import org.omg.CORBA.DoubleHolder;

// Design-time proxy: methods are no-op stubs, properties go through _getValue/_setValue.
public class _rprxRemoteDesignTimeCONTRACT extends RemoteDesignTimeBaseClient implements CONTRACTInterface, ComponentInterface {
	/**
	 * Java serialization compares this value with the one recorded in a serialized stream.
	 * Changing it makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	static final long serialVersionUID = 4392522388994828023L;
	/**
	 * The constructor assigns a fully qualified class name from this same package. The field is
	 * package-private, so other classes in the package can read or replace it.
	 */
	String m_proxy1;
	/**
	 * Like m_proxy1, this holds a second class name from the same package, set once in the
	 * constructor.
	 */
	String m_proxy2;

	/**
	 * Every instance gets the same two class-name strings, catalog path and name here. Two proxies
	 * built this way differ only in the property values later written through the setters.
	 */
	public _rprxRemoteDesignTimeCONTRACT() {
		this.m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONTRACT";
		this.m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONTRACT";
		this._RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACT.CLASS");
		this._RemoteObject_setName("CONTRACT");
	}

	/**
	 * The same constant is returned for every instance, whatever properties have been set.
	 */
	public int _RemoteObject_version() {
		return 12;
	}

	/**
	 * This overrides Object.clone so that every copy attempt fails, including calls from
	 * subclasses through super.clone().
	 */
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * The cast lets a stored null through unchanged, but a non-String stored under this key would
	 * throw a ClassCastException here rather than in the caller.
	 */
	public String getName() {
		return (String)this._getValue("Name.java.lang.String");
	}

	/**
	 * Nothing in this class writes the Parent key: addParent and removeParent have empty bodies,
	 * so this returns only what the base class already holds.
	 */
	public HListInterface getParent() {
		return (HListInterface)this._getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * The id is ignored and null is always returned, so callers must null-check before using the
	 * list.
	 */
	public HListInterface load(double id) {
		return null;
	}

	/**
	 * This uses the exact key getName reads, so a name set here is what getName later asks the
	 * base class for. Editing one literal without the other would split them into two separate
	 * properties.
	 */
	public void setName(String value) {
		this._setValue("Name.java.lang.String", value);
	}

	public HListInterface list() {
		return null;
	}

	/**
	 * The constant 0.0 is returned and no stored property is written, so nothing set earlier is
	 * persisted by this call.
	 */
	public double save() {
		return 0.0;
	}

	public double delete() {
		return 0.0;
	}

	public HListInterface duplicate() {
		return null;
	}

	/**
	 * The argument is discarded. The list later returned by getURLs is not extended, and removeURL
	 * and clearURLs further down behave the same way.
	 */
	public double addURL(Object url) {
		return 0.0;
	}

	public HListInterface getURLs() {
		return (HListInterface)this._getValue("URLs.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * Version is one of the few identity-like values with both a getter and a _setValue setter;
	 * setVersion below shares this key.
	 */
	public String getVersion() {
		return (String)this._getValue("Version.java.lang.String");
	}

	public HListInterface getProvider() {
		return (HListInterface)this._getValue("Provider.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * This does not clear the Provider key read by getProvider, so getProvider keeps returning
	 * whatever was there before.
	 */
	public double removeProvider() {
		return 0.0;
	}

	public void setVersion(String value) {
		this._setValue("Version.java.lang.String", value);
	}

	/**
	 * DayOfWeek is stored under its own key, separate from StartOfWeek further down; setting one
	 * leaves the other unchanged.
	 */
	public void setDayOfWeek(String value) {
		this._setValue("DayOfWeek.java.lang.String", value);
	}

	public String getDayOfWeek() {
		return (String)this._getValue("DayOfWeek.java.lang.String");
	}

	public double validate(Object args) {
		return 0.0;
	}

	/**
	 * Each CHANGED_ pair from here on uses the method-name suffix plus ".java.lang.String" as its
	 * key. For example, getCHANGED_AVAILABILITY_SCORE and its setter both use
	 * "CHANGED_AVAILABILITY_SCORE.java.lang.String". Values are plain Strings with no conversion.
	 */
	public String getCHANGED_AVAILABILITY_SCORE() {
		return (String)this._getValue("CHANGED_AVAILABILITY_SCORE.java.lang.String");
	}

	public void setCHANGED_AVAILABILITY_SCORE(String value) {
		this._setValue("CHANGED_AVAILABILITY_SCORE.java.lang.String", value);
	}

	public String getCHANGED_RESPONSETIME_SCORE() {
		return (String)this._getValue("CHANGED_RESPONSETIME_SCORE.java.lang.String");
	}

	public void setCHANGED_RESPONSETIME_SCORE(String value) {
		this._setValue("CHANGED_RESPONSETIME_SCORE.java.lang.String", value);
	}

	public String getCHANGED_THROUGHPUT_SCORE() {
		return (String)this._getValue("CHANGED_THROUGHPUT_SCORE.java.lang.String");
	}

	public void setCHANGED_THROUGHPUT_SCORE(String value) {
		this._setValue("CHANGED_THROUGHPUT_SCORE.java.lang.String", value);
	}

	public String getCHANGED_AVAILABILITY_TARGET() {
		return (String)this._getValue("CHANGED_AVAILABILITY_TARGET.java.lang.String");
	}

	public void setCHANGED_AVAILABILITY_TARGET(String value) {
		this._setValue("CHANGED_AVAILABILITY_TARGET.java.lang.String", value);
	}

	public String getCHANGED_RESPONSETIME_TARGET() {
		return (String)this._getValue("CHANGED_RESPONSETIME_TARGET.java.lang.String");
	}

	public void setCHANGED_RESPONSETIME_TARGET(String value) {
		this._setValue("CHANGED_RESPONSETIME_TARGET.java.lang.String", value);
	}

	public String getCHANGED_THROUGHPUT_TARGET() {
		return (String)this._getValue("CHANGED_THROUGHPUT_TARGET.java.lang.String");
	}

	public void setCHANGED_THROUGHPUT_TARGET(String value) {
		this._setValue("CHANGED_THROUGHPUT_TARGET.java.lang.String", value);
	}

	public String getCHANGED_AVAILABILITY_INDICATOR() {
		return (String)this._getValue("CHANGED_AVAILABILITY_INDICATOR.java.lang.String");
	}

	public void setCHANGED_AVAILABILITY_INDICATOR(String value) {
		this._setValue("CHANGED_AVAILABILITY_INDICATOR.java.lang.String", value);
	}

	public String getCHANGED_RESPONSETIME_INDICATOR() {
		return (String)this._getValue("CHANGED_RESPONSETIME_INDICATOR.java.lang.String");
	}

	public void setCHANGED_RESPONSETIME_INDICATOR(String value) {
		this._setValue("CHANGED_RESPONSETIME_INDICATOR.java.lang.String", value);
	}

	public String getCHANGED_THROUGHPUT_INDICATOR() {
		return (String)this._getValue("CHANGED_THROUGHPUT_INDICATOR.java.lang.String");
	}

	public void setCHANGED_THROUGHPUT_INDICATOR(String value) {
		this._setValue("CHANGED_THROUGHPUT_INDICATOR.java.lang.String", value);
	}

	public String getCHANGED_COMPOSITE_SCORE() {
		return (String)this._getValue("CHANGED_COMPOSITE_SCORE.java.lang.String");
	}

	public void setCHANGED_COMPOSITE_SCORE(String value) {
		this._setValue("CHANGED_COMPOSITE_SCORE.java.lang.String", value);
	}

	public String getCHANGED_COMPOSITE_TARGET() {
		return (String)this._getValue("CHANGED_COMPOSITE_TARGET.java.lang.String");
	}

	public void setCHANGED_COMPOSITE_TARGET(String value) {
		this._setValue("CHANGED_COMPOSITE_TARGET.java.lang.String", value);
	}

	public String getCHANGED_COMPOSITE_INDICATOR() {
		return (String)this._getValue("CHANGED_COMPOSITE_INDICATOR.java.lang.String");
	}

	public void setCHANGED_COMPOSITE_INDICATOR(String value) {
		this._setValue("CHANGED_COMPOSITE_INDICATOR.java.lang.String", value);
	}

	/**
	 * ADDED_CHILD_NODE and DELETED_CHILD_NODE are independent keys. Setting one never resets the
	 * other, because no method here links them.
	 */
	public String getADDED_CHILD_NODE() {
		return (String)this._getValue("ADDED_CHILD_NODE.java.lang.String");
	}

	public void setADDED_CHILD_NODE(String value) {
		this._setValue("ADDED_CHILD_NODE.java.lang.String", value);
	}

	public String getDELETED_CHILD_NODE() {
		return (String)this._getValue("DELETED_CHILD_NODE.java.lang.String");
	}

	public void setDELETED_CHILD_NODE(String value) {
		this._setValue("DELETED_CHILD_NODE.java.lang.String", value);
	}

	public String getCHANGED_START_OF_WEEK() {
		return (String)this._getValue("CHANGED_START_OF_WEEK.java.lang.String");
	}

	public void setCHANGED_START_OF_WEEK(String value) {
		this._setValue("CHANGED_START_OF_WEEK.java.lang.String", value);
	}

	public String getCHANGED_DATE_RANGE() {
		return (String)this._getValue("CHANGED_DATE_RANGE.java.lang.String");
	}

	public void setCHANGED_DATE_RANGE(String value) {
		this._setValue("CHANGED_DATE_RANGE.java.lang.String", value);
	}

	public String getCHANGED_NODE_NAME() {
		return (String)this._getValue("CHANGED_NODE_NAME.java.lang.String");
	}

	public void setCHANGED_NODE_NAME(String value) {
		this._setValue("CHANGED_NODE_NAME.java.lang.String", value);
	}

	public String getCHANGED_OUTAGE() {
		return (String)this._getValue("CHANGED_OUTAGE.java.lang.String");
	}

	public void setCHANGED_OUTAGE(String value) {
		this._setValue("CHANGED_OUTAGE.java.lang.String", value);
	}

	public String getCHANGED_RESOURCE_COLUMNS() {
		return (String)this._getValue("CHANGED_RESOURCE_COLUMNS.java.lang.String");
	}

	public void setCHANGED_RESOURCE_COLUMNS(String value) {
		this._setValue("CHANGED_RESOURCE_COLUMNS.java.lang.String", value);
	}

	public String getCHANGED_RESOURCE_ROWS() {
		return (String)this._getValue("CHANGED_RESOURCE_ROWS.java.lang.String");
	}

	public void setCHANGED_RESOURCE_ROWS(String value) {
		this._setValue("CHANGED_RESOURCE_ROWS.java.lang.String", value);
	}

	/**
	 * The ROLLUP and REBUILD flags follow the same String key pattern. Calling Rollup or
	 * generatePDBFormulas does not read or reset any of them, since those methods are constant
	 * stubs.
	 */
	public String getROLLUP_THIS_NODE() {
		return (String)this._getValue("ROLLUP_THIS_NODE.java.lang.String");
	}

	public void setROLLUP_THIS_NODE(String value) {
		this._setValue("ROLLUP_THIS_NODE.java.lang.String", value);
	}

	public String getREBUILD_FORMULAS() {
		return (String)this._getValue("REBUILD_FORMULAS.java.lang.String");
	}

	public void setREBUILD_FORMULAS(String value) {
		this._setValue("REBUILD_FORMULAS.java.lang.String", value);
	}

	public String getREBUILD_RESOURCE_KEYS() {
		return (String)this._getValue("REBUILD_RESOURCE_KEYS.java.lang.String");
	}

	public void setREBUILD_RESOURCE_KEYS(String value) {
		this._setValue("REBUILD_RESOURCE_KEYS.java.lang.String", value);
	}

	public String getREBUILD_RESOURCE_ROWS() {
		return (String)this._getValue("REBUILD_RESOURCE_ROWS.java.lang.String");
	}

	public void setREBUILD_RESOURCE_ROWS(String value) {
		this._setValue("REBUILD_RESOURCE_ROWS.java.lang.String", value);
	}

	/**
	 * The ENABLED_ and DISABLED_ objective flags for the same objective are separate keys. Nothing
	 * here stops both from holding values at the same time.
	 */
	public String getENABLED_AVAILABILITY_OBJECTIVE() {
		return (String)this._getValue("ENABLED_AVAILABILITY_OBJECTIVE.java.lang.String");
	}

	public void setENABLED_AVAILABILITY_OBJECTIVE(String value) {
		this._setValue("ENABLED_AVAILABILITY_OBJECTIVE.java.lang.String", value);
	}

	public String getENABLED_RESPONSETIME_OBJECTIVE() {
		return (String)this._getValue("ENABLED_RESPONSETIME_OBJECTIVE.java.lang.String");
	}

	public void setENABLED_RESPONSETIME_OBJECTIVE(String value) {
		this._setValue("ENABLED_RESPONSETIME_OBJECTIVE.java.lang.String", value);
	}

	public String getENABLED_THROUGHPUT_OBJECTIVE() {
		return (String)this._getValue("ENABLED_THROUGHPUT_OBJECTIVE.java.lang.String");
	}

	public void setENABLED_THROUGHPUT_OBJECTIVE(String value) {
		this._setValue("ENABLED_THROUGHPUT_OBJECTIVE.java.lang.String", value);
	}

	public String getENABLED_COMPOSITE_OBJECTIVE() {
		return (String)this._getValue("ENABLED_COMPOSITE_OBJECTIVE.java.lang.String");
	}

	public void setENABLED_COMPOSITE_OBJECTIVE(String value) {
		this._setValue("ENABLED_COMPOSITE_OBJECTIVE.java.lang.String", value);
	}

	public String getDISABLED_AVAILABILITY_OBJECTIVE() {
		return (String)this._getValue("DISABLED_AVAILABILITY_OBJECTIVE.java.lang.String");
	}

	public void setDISABLED_AVAILABILITY_OBJECTIVE(String value) {
		this._setValue("DISABLED_AVAILABILITY_OBJECTIVE.java.lang.String", value);
	}

	public String getDISABLED_RESPONSETIME_OBJECTIVE() {
		return (String)this._getValue("DISABLED_RESPONSETIME_OBJECTIVE.java.lang.String");
	}

	public void setDISABLED_RESPONSETIME_OBJECTIVE(String value) {
		this._setValue("DISABLED_RESPONSETIME_OBJECTIVE.java.lang.String", value);
	}

	public String getDISABLED_THROUGHPUT_OBJECTIVE() {
		return (String)this._getValue("DISABLED_THROUGHPUT_OBJECTIVE.java.lang.String");
	}

	public void setDISABLED_THROUGHPUT_OBJECTIVE(String value) {
		this._setValue("DISABLED_THROUGHPUT_OBJECTIVE.java.lang.String", value);
	}

	public String getDISABLED_COMPOSITE_OBJECTIVE() {
		return (String)this._getValue("DISABLED_COMPOSITE_OBJECTIVE.java.lang.String");
	}

	public void setDISABLED_COMPOSITE_OBJECTIVE(String value) {
		this._setValue("DISABLED_COMPOSITE_OBJECTIVE.java.lang.String", value);
	}

	/**
	 * CELLS_MERGED_ROLLUP and PARENT_CHANGED_NODE_NAME use the same name-plus-String-type key
	 * scheme as the CHANGED_ properties above.
	 */
	public String getCELLS_MERGED_ROLLUP() {
		return (String)this._getValue("CELLS_MERGED_ROLLUP.java.lang.String");
	}

	public void setCELLS_MERGED_ROLLUP(String value) {
		this._setValue("CELLS_MERGED_ROLLUP.java.lang.String", value);
	}

	public String getPARENT_CHANGED_NODE_NAME() {
		return (String)this._getValue("PARENT_CHANGED_NODE_NAME.java.lang.String");
	}

	public void setPARENT_CHANGED_NODE_NAME(String value) {
		this._setValue("PARENT_CHANGED_NODE_NAME.java.lang.String", value);
	}

	public String getCHANGED_AVAILABILITY_MEASURE() {
		return (String)this._getValue("CHANGED_AVAILABILITY_MEASURE.java.lang.String");
	}

	public void setCHANGED_AVAILABILITY_MEASURE(String value) {
		this._setValue("CHANGED_AVAILABILITY_MEASURE.java.lang.String", value);
	}

	public String getCHANGED_RESPONSETIME_MEASURE() {
		return (String)this._getValue("CHANGED_RESPONSETIME_MEASURE.java.lang.String");
	}

	public void setCHANGED_RESPONSETIME_MEASURE(String value) {
		this._setValue("CHANGED_RESPONSETIME_MEASURE.java.lang.String", value);
	}

	public String getCHANGED_THROUGHPUT_MEASURE() {
		return (String)this._getValue("CHANGED_THROUGHPUT_MEASURE.java.lang.String");
	}

	public void setCHANGED_THROUGHPUT_MEASURE(String value) {
		this._setValue("CHANGED_THROUGHPUT_MEASURE.java.lang.String", value);
	}

	public String getCHANGED_RESPONSETIME_WEIGHT() {
		return (String)this._getValue("CHANGED_RESPONSETIME_WEIGHT.java.lang.String");
	}

	public void setCHANGED_RESPONSETIME_WEIGHT(String value) {
		this._setValue("CHANGED_RESPONSETIME_WEIGHT.java.lang.String", value);
	}

	public String getCHANGED_THROUGHPUT_WEIGHT() {
		return (String)this._getValue("CHANGED_THROUGHPUT_WEIGHT.java.lang.String");
	}

	public void setCHANGED_THROUGHPUT_WEIGHT(String value) {
		this._setValue("CHANGED_THROUGHPUT_WEIGHT.java.lang.String", value);
	}

	/**
	 * Unlike the String getters, this reads through _getDoubleValue and returns a primitive with
	 * no cast. The matching setter, much further down, writes "AggregationTimePeriod.double" with
	 * the same key.
	 */
	public double getAggregationTimePeriod() {
		return this._getDoubleValue("AggregationTimePeriod.double");
	}

	/**
	 * The key is the lower-case "pdb". setPDB is a stub and never writes this key, so the value
	 * comes only from the base class's existing state.
	 */
	public HListInterface getpdb() {
		return (HListInterface)this._getValue("pdb.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * The flag argument is ignored and 0.0 is returned whatever it is.
	 */
	public double saveValues(double flag) {
		return 0.0;
	}

	/**
	 * ReportPath and ReportUrl are independent String keys; setting one does not derive or update
	 * the other.
	 */
	public void setReportPath(String value) {
		this._setValue("ReportPath.java.lang.String", value);
	}

	public String getReportPath() {
		return (String)this._getValue("ReportPath.java.lang.String");
	}

	public void setReportUrl(String value) {
		this._setValue("ReportUrl.java.lang.String", value);
	}

	public String getReportUrl() {
		return (String)this._getValue("ReportUrl.java.lang.String");
	}

	/**
	 * The Detail, Day and Month report flags are stored as Strings, so callers must agree on the
	 * text used for on and off values.
	 */
	public void setDetailReportFlag(String value) {
		this._setValue("DetailReportFlag.java.lang.String", value);
	}

	public String getDetailReportFlag() {
		return (String)this._getValue("DetailReportFlag.java.lang.String");
	}

	public void setDayReportFlag(String value) {
		this._setValue("DayReportFlag.java.lang.String", value);
	}

	public String getDayReportFlag() {
		return (String)this._getValue("DayReportFlag.java.lang.String");
	}

	public void setMonthReportFlag(String value) {
		this._setValue("MonthReportFlag.java.lang.String", value);
	}

	public String getMonthReportFlag() {
		return (String)this._getValue("MonthReportFlag.java.lang.String");
	}

	/**
	 * Cycle and Term are free-form Strings with no parsing or checking in this class.
	 */
	public void setCycle(String value) {
		this._setValue("Cycle.java.lang.String", value);
	}

	public String getCycle() {
		return (String)this._getValue("Cycle.java.lang.String");
	}

	public void setTerm(String value) {
		this._setValue("Term.java.lang.String", value);
	}

	public String getTerm() {
		return (String)this._getValue("Term.java.lang.String");
	}

	public String getCurrency() {
		return (String)this._getValue("Currency.java.lang.String");
	}

	public void setCurrency(String value) {
		this._setValue("Currency.java.lang.String", value);
	}

	/**
	 * Price is kept as a String alongside Currency, and no numeric parsing happens here. A value
	 * such as "12.50" comes back exactly as it was set.
	 */
	public String getPrice() {
		return (String)this._getValue("Price.java.lang.String");
	}

	public void setPrice(String value) {
		this._setValue("Price.java.lang.String", value);
	}

	/**
	 * This has no setter, and generateOutageCode and the outage stubs never change it, so the list
	 * comes only from the base class.
	 */
	public HListInterface getAllChildOutages() {
		return (HListInterface)this._getValue("AllChildOutages.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface getAgreements() {
		return (HListInterface)this._getValue("Agreements.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * The agreement argument is discarded and 0.0 returned, so getAgreements is unchanged
	 * afterwards. The service and component add and remove methods below behave the same way.
	 */
	public double addAgreement(Object agreement) {
		return 0.0;
	}

	public double removeAgreement(Object agreement) {
		return 0.0;
	}

	public HListInterface getServices() {
		return (HListInterface)this._getValue("Services.com.sas.collection.hlist.HListInterface");
	}

	public double addService(Object service) {
		return 0.0;
	}

	public double removeService(Object service) {
		return 0.0;
	}

	/**
	 * This list only ever reflects what the base class holds, since addComponent and
	 * removeComponent never write "Components.com.sas.collection.hlist.HListInterface".
	 */
	public HListInterface getComponents() {
		return (HListInterface)this._getValue("Components.com.sas.collection.hlist.HListInterface");
	}

	public double addComponent(Object component) {
		return 0.0;
	}

	public double removeComponent(Object component) {
		return 0.0;
	}

	/**
	 * This has no setter, and addParent or any other method here never writes the Children key.
	 */
	public HListInterface getChildren() {
		return (HListInterface)this._getValue("Children.com.sas.collection.hlist.HListInterface");
	}

	public String getStatus() {
		return (String)this._getValue("Status.java.lang.String");
	}

	public void setStatus(String value) {
		this._setValue("Status.java.lang.String", value);
	}

	/**
	 * The approval and review dates are held as Strings. This class applies no date parsing,
	 * format or ordering check.
	 */
	public String getCustomerApprovalDate() {
		return (String)this._getValue("CustomerApprovalDate.java.lang.String");
	}

	public void setCustomerApprovalDate(String value) {
		this._setValue("CustomerApprovalDate.java.lang.String", value);
	}

	public String getProviderApprovalDate() {
		return (String)this._getValue("ProviderApprovalDate.java.lang.String");
	}

	public void setProviderApprovalDate(String value) {
		this._setValue("ProviderApprovalDate.java.lang.String", value);
	}

	public String getNextScheduledReviewDate() {
		return (String)this._getValue("NextScheduledReviewDate.java.lang.String");
	}

	public void setNextScheduledReviewDate(String value) {
		this._setValue("NextScheduledReviewDate.java.lang.String", value);
	}

	/**
	 * Unlike the String setters, this returns a double and never calls _setValue, so getProvider
	 * still returns the earlier value.
	 */
	public double setProvider(Object provider) {
		return 0.0;
	}

	/**
	 * The customer is read as a list, while setCustomer and removeCustomer are constant stubs that
	 * leave it unchanged.
	 */
	public HListInterface getCustomer() {
		return (HListInterface)this._getValue("Customer.com.sas.collection.hlist.HListInterface");
	}

	public double setCustomer(Object customer) {
		return 0.0;
	}

	public double removeCustomer() {
		return 0.0;
	}

	public HListInterface getCredit() {
		return (HListInterface)this._getValue("Credit.com.sas.collection.hlist.HListInterface");
	}

	public double setCredit(Object credit) {
		return 0.0;
	}

	public double removeCredit() {
		return 0.0;
	}

	/**
	 * The argument is discarded, so getpdb, with its lower-case key, is unaffected.
	 */
	public double setPDB(Object pdb) {
		return 0.0;
	}

	public HListInterface getPenalty() {
		return (HListInterface)this._getValue("Penalty.com.sas.collection.hlist.HListInterface");
	}

	public double setPenalty(Object penalty) {
		return 0.0;
	}

	public double removePenalty() {
		return 0.0;
	}

	/**
	 * The primitive double is passed straight to _setValue under the same key that
	 * getAggregationTimePeriod reads with _getDoubleValue.
	 */
	public void setAggregationTimePeriod(double value) {
		this._setValue("AggregationTimePeriod.double", value);
	}

	/**
	 * StartOfWeek has its own String key. setPDBStartOfWeek below takes no argument, reads nothing
	 * and only returns 0.0.
	 */
	public String getStartOfWeek() {
		return (String)this._getValue("StartOfWeek.java.lang.String");
	}

	public void setStartOfWeek(String value) {
		this._setValue("StartOfWeek.java.lang.String", value);
	}

	public double deactivatePDB(Object args) {
		return 0.0;
	}

	/**
	 * This always returns null whatever name is given, so any caller that dereferences the result
	 * must check for null first.
	 */
	public String verifyPDB(String name) {
		return null;
	}

	public double activatePDB(Object args, String option) {
		return 0.0;
	}

	public double setPDBStartOfWeek() {
		return 0.0;
	}

	/**
	 * Both the args object and the option string are ignored; the result is always 0.0.
	 */
	public double Rollup(Object args, String option) {
		return 0.0;
	}

	/**
	 * The two connection lists are read-only here, as neither key is written by any method in this
	 * class.
	 */
	public HListInterface getAllDataSourceConnections() {
		return (HListInterface)this._getValue("AllDataSourceConnections.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface getUnsafeRemoteConnections() {
		return (HListInterface)this._getValue("UnsafeRemoteConnections.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * The ETL, validate and synchronize job generators all ignore the name and return 0.0,
	 * creating nothing.
	 */
	public double generateETLJob(String name) {
		return 0.0;
	}

	public double generateValidateJob(String name) {
		return 0.0;
	}

	public double generateSynchronizeJob(String name) {
		return 0.0;
	}

	/**
	 * This does not fill the list returned by getValidationLog. The same holds for
	 * synchronizeContract with getSynchronizeLog, and etl with getETLLog.
	 */
	public double validateForETL() {
		return 0.0;
	}

	public HListInterface getValidationLog() {
		return (HListInterface)this._getValue("ValidationLog.com.sas.collection.hlist.HListInterface");
	}

	public double synchronizeContract() {
		return 0.0;
	}

	public HListInterface getSynchronizeLog() {
		return (HListInterface)this._getValue("SynchronizeLog.com.sas.collection.hlist.HListInterface");
	}

	public double etl() {
		return 0.0;
	}

	public HListInterface getETLLog() {
		return (HListInterface)this._getValue("ETLLog.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * The action string is discarded; no parent object is reached from here.
	 */
	public void notifyParentAboutChildChange(String action) {
	}

	public double createPDBTable(Object args) {
		return 0.0;
	}

	/**
	 * Nothing is recorded. As a result, isSynchAction still returns 0.0 and getSynchAction still
	 * returns null for the same action afterwards.
	 */
	public void registerSynchAction(String action) {
	}

	public void registerSynchActionPerObjective(String action, String objective) {
	}

	/**
	 * The DoubleHolder's value field is never assigned. A caller reading result.value afterwards
	 * sees whatever it held before the call, which is 0.0 for a holder made with the no-argument
	 * constructor.
	 */
	public double synchChildren(Object args, DoubleHolder result) {
		return 0.0;
	}

	public double synch(Object args) {
		return 0.0;
	}

	/**
	 * This always returns 0.0, whether or not registerSynchAction was called with the same text.
	 */
	public double isSynchAction(String action) {
		return 0.0;
	}

	public String getNodeType() {
		return (String)this._getValue("NodeType.java.lang.String");
	}

	/**
	 * The key uses the type name java.lang.Object and the value is returned uncast.
	 * generateOutageCode further down never sets it.
	 */
	public Object getOutageCode() {
		return this._getValue("OutageCode.java.lang.Object");
	}

	/**
	 * TableName is a plain String; createPDBTable and purgePDBTable ignore it.
	 */
	public String getTableName() {
		return (String)this._getValue("TableName.java.lang.String");
	}

	public void setTableName(String value) {
		this._setValue("TableName.java.lang.String", value);
	}

	/**
	 * The earliest and latest data datetimes are separate Strings. Nothing here checks that the
	 * earliest is before the latest.
	 */
	public String getEarliestDataDatetime() {
		return (String)this._getValue("EarliestDataDatetime.java.lang.String");
	}

	public void setEarliestDataDatetime(String value) {
		this._setValue("EarliestDataDatetime.java.lang.String", value);
	}

	public String getLatestDataDatetime() {
		return (String)this._getValue("LatestDataDatetime.java.lang.String");
	}

	public void setLatestDataDatetime(String value) {
		this._setValue("LatestDataDatetime.java.lang.String", value);
	}

	/**
	 * EffectiveDate and ExpirationDate are stored as given, with no ordering or format check in
	 * this class.
	 */
	public String getEffectiveDate() {
		return (String)this._getValue("EffectiveDate.java.lang.String");
	}

	public void setEffectiveDate(String value) {
		this._setValue("EffectiveDate.java.lang.String", value);
	}

	public String getExpirationDate() {
		return (String)this._getValue("ExpirationDate.java.lang.String");
	}

	public void setExpirationDate(String value) {
		this._setValue("ExpirationDate.java.lang.String", value);
	}

	public String getExternalFlag() {
		return (String)this._getValue("ExternalFlag.java.lang.String");
	}

	public void setExternalFlag(String value) {
		this._setValue("ExternalFlag.java.lang.String", value);
	}

	/**
	 * The four SLO ids are doubles read through _getDoubleValue. Each one has its own ".double"
	 * key shared by its getter and setter.
	 */
	public double getAvailSLOId() {
		return this._getDoubleValue("AvailSLOId.double");
	}

	public void setAvailSLOId(double value) {
		this._setValue("AvailSLOId.double", value);
	}

	public double getCompSLOId() {
		return this._getDoubleValue("CompSLOId.double");
	}

	public void setCompSLOId(double value) {
		this._setValue("CompSLOId.double", value);
	}

	public double getRespSLOId() {
		return this._getDoubleValue("RespSLOId.double");
	}

	public void setRespSLOId(double value) {
		this._setValue("RespSLOId.double", value);
	}

	public double getThruSLOId() {
		return this._getDoubleValue("ThruSLOId.double");
	}

	public void setThruSLOId(double value) {
		this._setValue("ThruSLOId.double", value);
	}

	/**
	 * Begin and end times and dates are four independent Strings, and no consistency between them
	 * is enforced here.
	 */
	public String getBeginTime() {
		return (String)this._getValue("BeginTime.java.lang.String");
	}

	public void setBeginTime(String value) {
		this._setValue("BeginTime.java.lang.String", value);
	}

	public String getEndTime() {
		return (String)this._getValue("EndTime.java.lang.String");
	}

	public void setEndTime(String value) {
		this._setValue("EndTime.java.lang.String", value);
	}

	public String getBeginDate() {
		return (String)this._getValue("BeginDate.java.lang.String");
	}

	public void setBeginDate(String value) {
		this._setValue("BeginDate.java.lang.String", value);
	}

	public String getEndDate() {
		return (String)this._getValue("EndDate.java.lang.String");
	}

	public void setEndDate(String value) {
		this._setValue("EndDate.java.lang.String", value);
	}

	/**
	 * RecurrencePattern is a free String. DayOfMonth, WeekInMonth and the weekday flags that
	 * follow are not derived from it.
	 */
	public void setRecurrencePattern(String value) {
		this._setValue("RecurrencePattern.java.lang.String", value);
	}

	public String getRecurrencePattern() {
		return (String)this._getValue("RecurrencePattern.java.lang.String");
	}

	/**
	 * No range check is applied, so a value such as 0 or 40 is passed to _setValue unchanged.
	 */
	public void setDayOfMonth(double value) {
		this._setValue("DayOfMonth.double", value);
	}

	public double getDayOfMonth() {
		return this._getDoubleValue("DayOfMonth.double");
	}

	public void setWeekInMonth(double value) {
		this._setValue("WeekInMonth.double", value);
	}

	public double getWeekInMonth() {
		return this._getDoubleValue("WeekInMonth.double");
	}

	/**
	 * LastDayOfMonth is a String flag, kept separately from the numeric DayOfMonth above.
	 */
	public void setLastDayOfMonth(String value) {
		this._setValue("LastDayOfMonth.java.lang.String", value);
	}

	public String getLastDayOfMonth() {
		return (String)this._getValue("LastDayOfMonth.java.lang.String");
	}

	/**
	 * Each weekday from Sunday to Saturday has its own String key. Setting one day leaves the
	 * other six unchanged.
	 */
	public String getSunday() {
		return (String)this._getValue("Sunday.java.lang.String");
	}

	public void setSunday(String value) {
		this._setValue("Sunday.java.lang.String", value);
	}

	public String getMonday() {
		return (String)this._getValue("Monday.java.lang.String");
	}

	public void setMonday(String value) {
		this._setValue("Monday.java.lang.String", value);
	}

	public String getTuesday() {
		return (String)this._getValue("Tuesday.java.lang.String");
	}

	public void setTuesday(String value) {
		this._setValue("Tuesday.java.lang.String", value);
	}

	public String getWednesday() {
		return (String)this._getValue("Wednesday.java.lang.String");
	}

	public void setWednesday(String value) {
		this._setValue("Wednesday.java.lang.String", value);
	}

	public String getThursday() {
		return (String)this._getValue("Thursday.java.lang.String");
	}

	public void setThursday(String value) {
		this._setValue("Thursday.java.lang.String", value);
	}

	public String getFriday() {
		return (String)this._getValue("Friday.java.lang.String");
	}

	public void setFriday(String value) {
		this._setValue("Friday.java.lang.String", value);
	}

	public String getSaturday() {
		return (String)this._getValue("Saturday.java.lang.String");
	}

	public void setSaturday(String value) {
		this._setValue("Saturday.java.lang.String", value);
	}

	/**
	 * Each objective getter reads a list key, but its set method is a stub returning 0.0, so the
	 * list cannot be changed through this class. The same holds for the throughput, composite and
	 * response-time objectives below.
	 */
	public HListInterface getAvailabilityObjective() {
		return (HListInterface)this._getValue("AvailabilityObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setAvailabilityObjective(Object objective) {
		return 0.0;
	}

	public HListInterface getThroughputObjective() {
		return (HListInterface)this._getValue("ThroughputObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setThroughputObjective(Object objective) {
		return 0.0;
	}

	public HListInterface getCompositeObjective() {
		return (HListInterface)this._getValue("CompositeObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setCompositeObjective(Object objective) {
		return 0.0;
	}

	public HListInterface getResponseTimeObjective() {
		return (HListInterface)this._getValue("ResponseTimeObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setResponseTimeObjective(Object objective) {
		return 0.0;
	}

	/**
	 * addOutage, removeOutage and clearOutages all return 0.0 without changing this list.
	 */
	public HListInterface getOutages() {
		return (HListInterface)this._getValue("Outages.com.sas.collection.hlist.HListInterface");
	}

	public double addOutage(Object outage) {
		return 0.0;
	}

	public double removeOutage(Object outage) {
		return 0.0;
	}

	public double clearOutages() {
		return 0.0;
	}

	/**
	 * The id is ignored and null is always returned, just as with load and duplicate.
	 */
	public HListInterface duplicateCatalogObject(double id) {
		return null;
	}

	public double NodeTypeSpecificValidation(Object args) {
		return 0.0;
	}

	public double generatePDBFormulas(Object args) {
		return 0.0;
	}

	public double buildViewsOnly(Object args) {
		return 0.0;
	}

	/**
	 * The void maintenance stubs here and below, such as purgeDataStats, generateOutageCode and
	 * buildDateRangeFilterCode, return immediately and write no property.
	 */
	public void purgeDataStats(Object args) {
	}

	public double purgePDBTable(Object args) {
		return 0.0;
	}

	public double prepareNodeForRefresh(Object args) {
		return 0.0;
	}

	public double updatePDBTableLabel() {
		return 0.0;
	}

	public void generateOutageCode(Object args) {
	}

	public void buildDateRangeFilterCode(Object args) {
	}

	/**
	 * This always returns null, even for an action passed to registerSynchAction, since nothing is
	 * stored.
	 */
	public String getSynchAction(String action) {
		return null;
	}

	public void clearSynchActions() {
	}

	public void clearSynchAction(String action) {
	}

	/**
	 * This returns 0.0 regardless of the datetime or table properties set on this object.
	 */
	public double hasData() {
		return 0.0;
	}

	/**
	 * Notes uses the same key in getter and setter, so a value set here reads back through
	 * getNotes.
	 */
	public String getNotes() {
		return (String)this._getValue("Notes.java.lang.String");
	}

	public void setNotes(String value) {
		this._setValue("Notes.java.lang.String", value);
	}

	/**
	 * Both the type and the message are dropped; no log list such as getValidationLog receives
	 * them.
	 */
	public void submitLogEntry(String type, String message) {
	}

	public double removeURL(Object url) {
		return 0.0;
	}

	public double clearURLs() {
		return 0.0;
	}

	/**
	 * Neither the id nor the keepOpen value is used; the result is always 0.0.
	 */
	public double loadKeepOpen(double id, double keepOpen) {
		return 0.0;
	}

	/**
	 * The empty bodies mean the Parent key read by getParent is unaffected by adding or removing a
	 * parent.
	 */
	public void addParent(Object parent) {
	}

	public void removeParent(Object parent) {
	}

	/**
	 * ID has no setter in this class, so the only way it changes is through the base class.
	 */
	public double getID() {
		return this._getDoubleValue("ID.double");
	}

	public double refresh() {
		return 0.0;
	}

	public double refreshParents() {
		return 0.0;
	}

	/**
	 * This is read-only here; no save variant writes Moduser.
	 */
	public String getModuser() {
		return (String)this._getValue("Moduser.java.lang.String");
	}

	/**
	 * The audit flag is ignored; this and forceSave both return 0.0 like save.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		return 0.0;
	}

	public double forceSave() {
		return 0.0;
	}

	/**
	 * delete() is a stub and never sets this key, so the flag reflects only the base class's
	 * stored value.
	 */
	public String getDeleteFlag() {
		return (String)this._getValue("DeleteFlag.java.lang.String");
	}

	public String getCreated() {
		return (String)this._getValue("Created.java.lang.String");
	}

	/**
	 * The empty body leaves the Created key unchanged, so getCreated returns the same value before
	 * and after this call.
	 */
	public void setCreatedToNow() {
	}

	public String getModified() {
		return (String)this._getValue("Modified.java.lang.String");
	}

	public String getDeleted() {
		return (String)this._getValue("Deleted.java.lang.String");
	}

	/**
	 * This flag pair shares one String key between getter and setter, like the other plain
	 * properties.
	 */
	public String getSasSupplied() {
		return (String)this._getValue("SasSupplied.java.lang.String");
	}

	public void setSasSupplied(String value) {
		this._setValue("SasSupplied.java.lang.String", value);
	}

	/**
	 * This is read-only here; none of the save methods increment UpdateCount.
	 */
	public double getUpdateCount() {
		return this._getDoubleValue("UpdateCount.double");
	}

	/**
	 * MasterId is read with _getDoubleValue and written with the double overload of _setValue,
	 * both using "MasterId.double".
	 */
	public double getMasterId() {
		return this._getDoubleValue("MasterId.double");
	}

	public void setMasterId(double value) {
		this._setValue("MasterId.double", value);
	}
}

/*
 * Exposes a contract object to CORBA callers by handing every operation to a separate
 * implementation object that is supplied when the object is built. The class extends
 * _CONTRACTInterfaceImplBase, and its only state is one private reference, _delegate, typed as
 * CONTRACTInterfaceOperations. Each method calls the same-named method on that reference, passes
 * its arguments in the order received and returns the delegate's result unchanged. Control always
 * runs from caller to tie to delegate and back, with no checks, conversions, caching or exception
 * handling in between. Any dependency between calls, for example between validate and
 * getValidationLog, therefore lives in the delegate and not here.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

import org.omg.CORBA.DoubleHolder;

/**
 * Gets its behaviour by composition rather than by subclassing the implementation. The
 * implementing object only has to provide CONTRACTInterfaceOperations and can be wrapped by this
 * class without extending _CONTRACTInterfaceImplBase itself.
 */
public class _tie_CONTRACTInterface
	extends _CONTRACTInterfaceImplBase
{

	//Constructor
	public _tie_CONTRACTInterface(CONTRACTInterfaceOperations _delegate)
	{
		// The field is declared with an initializer of null, and Java runs field initializers
		// before the constructor body, so this assignment is the value that holds. It is the
		// field's only assignment. There is no null check, so passing null makes every later call
		// fail with a NullPointerException when _delegate is dereferenced.
		this._delegate = _delegate;
	}


	/**
	 * Most of the upper-case names come in pairs in the IDL-to-Java attribute shape. The
	 * no-argument form returns the current String, and the one-argument form of the same name
	 * replaces it. Both forms forward, so what a later read returns after a write, including null
	 * or an empty string, is decided only by the delegate.
	 */
	public java.lang.String CHANGED_AVAILABILITY_SCORE(){
		return _delegate.CHANGED_AVAILABILITY_SCORE();
	}
	/**
	 * The parameter carries the same name as the method, but the parentheses on the next line make
	 * Java resolve it as a method call. The parameter is simply the value handed on.
	 */
	public void CHANGED_AVAILABILITY_SCORE(java.lang.String CHANGED_AVAILABILITY_SCORE){
		_delegate.CHANGED_AVAILABILITY_SCORE(CHANGED_AVAILABILITY_SCORE);
	}

	public java.lang.String CHANGED_RESPONSETIME_SCORE(){
		return _delegate.CHANGED_RESPONSETIME_SCORE();
	}
	public void CHANGED_RESPONSETIME_SCORE(java.lang.String CHANGED_RESPONSETIME_SCORE){
		_delegate.CHANGED_RESPONSETIME_SCORE(CHANGED_RESPONSETIME_SCORE);
	}

	public java.lang.String CHANGED_THROUGHPUT_SCORE(){
		return _delegate.CHANGED_THROUGHPUT_SCORE();
	}
	public void CHANGED_THROUGHPUT_SCORE(java.lang.String CHANGED_THROUGHPUT_SCORE){
		_delegate.CHANGED_THROUGHPUT_SCORE(CHANGED_THROUGHPUT_SCORE);
	}

	public java.lang.String CHANGED_AVAILABILITY_TARGET(){
		return _delegate.CHANGED_AVAILABILITY_TARGET();
	}
	public void CHANGED_AVAILABILITY_TARGET(java.lang.String CHANGED_AVAILABILITY_TARGET){
		_delegate.CHANGED_AVAILABILITY_TARGET(CHANGED_AVAILABILITY_TARGET);
	}

	public java.lang.String CHANGED_RESPONSETIME_TARGET(){
		return _delegate.CHANGED_RESPONSETIME_TARGET();
	}
	public void CHANGED_RESPONSETIME_TARGET(java.lang.String CHANGED_RESPONSETIME_TARGET){
		_delegate.CHANGED_RESPONSETIME_TARGET(CHANGED_RESPONSETIME_TARGET);
	}

	public java.lang.String CHANGED_THROUGHPUT_TARGET(){
		return _delegate.CHANGED_THROUGHPUT_TARGET();
	}
	public void CHANGED_THROUGHPUT_TARGET(java.lang.String CHANGED_THROUGHPUT_TARGET){
		_delegate.CHANGED_THROUGHPUT_TARGET(CHANGED_THROUGHPUT_TARGET);
	}

	/**
	 * The indicator pairs repeat the score and target pattern for the same three measures. The tie
	 * has no generic fallback, so every operation the delegate offers must be forwarded here by
	 * name.
	 */
	public java.lang.String CHANGED_AVAILABILITY_INDICATOR(){
		return _delegate.CHANGED_AVAILABILITY_INDICATOR();
	}
	public void CHANGED_AVAILABILITY_INDICATOR(java.lang.String CHANGED_AVAILABILITY_INDICATOR){
		_delegate.CHANGED_AVAILABILITY_INDICATOR(CHANGED_AVAILABILITY_INDICATOR);
	}

	public java.lang.String CHANGED_RESPONSETIME_INDICATOR(){
		return _delegate.CHANGED_RESPONSETIME_INDICATOR();
	}
	public void CHANGED_RESPONSETIME_INDICATOR(java.lang.String CHANGED_RESPONSETIME_INDICATOR){
		_delegate.CHANGED_RESPONSETIME_INDICATOR(CHANGED_RESPONSETIME_INDICATOR);
	}

	public java.lang.String CHANGED_THROUGHPUT_INDICATOR(){
		return _delegate.CHANGED_THROUGHPUT_INDICATOR();
	}
	public void CHANGED_THROUGHPUT_INDICATOR(java.lang.String CHANGED_THROUGHPUT_INDICATOR){
		_delegate.CHANGED_THROUGHPUT_INDICATOR(CHANGED_THROUGHPUT_INDICATOR);
	}

	public java.lang.String CHANGED_COMPOSITE_SCORE(){
		return _delegate.CHANGED_COMPOSITE_SCORE();
	}
	public void CHANGED_COMPOSITE_SCORE(java.lang.String CHANGED_COMPOSITE_SCORE){
		_delegate.CHANGED_COMPOSITE_SCORE(CHANGED_COMPOSITE_SCORE);
	}

	public java.lang.String CHANGED_COMPOSITE_TARGET(){
		return _delegate.CHANGED_COMPOSITE_TARGET();
	}
	public void CHANGED_COMPOSITE_TARGET(java.lang.String CHANGED_COMPOSITE_TARGET){
		_delegate.CHANGED_COMPOSITE_TARGET(CHANGED_COMPOSITE_TARGET);
	}

	public java.lang.String CHANGED_COMPOSITE_INDICATOR(){
		return _delegate.CHANGED_COMPOSITE_INDICATOR();
	}
	public void CHANGED_COMPOSITE_INDICATOR(java.lang.String CHANGED_COMPOSITE_INDICATOR){
		_delegate.CHANGED_COMPOSITE_INDICATOR(CHANGED_COMPOSITE_INDICATOR);
	}

	/**
	 * The tie keeps no record of children, so the value read back after the child-node pairs are
	 * set depends only on the delegate.
	 */
	public java.lang.String ADDED_CHILD_NODE(){
		return _delegate.ADDED_CHILD_NODE();
	}
	public void ADDED_CHILD_NODE(java.lang.String ADDED_CHILD_NODE){
		_delegate.ADDED_CHILD_NODE(ADDED_CHILD_NODE);
	}

	public java.lang.String DELETED_CHILD_NODE(){
		return _delegate.DELETED_CHILD_NODE();
	}
	public void DELETED_CHILD_NODE(java.lang.String DELETED_CHILD_NODE){
		_delegate.DELETED_CHILD_NODE(DELETED_CHILD_NODE);
	}

	public java.lang.String CHANGED_START_OF_WEEK(){
		return _delegate.CHANGED_START_OF_WEEK();
	}
	public void CHANGED_START_OF_WEEK(java.lang.String CHANGED_START_OF_WEEK){
		_delegate.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
	}

	public java.lang.String CHANGED_DATE_RANGE(){
		return _delegate.CHANGED_DATE_RANGE();
	}
	public void CHANGED_DATE_RANGE(java.lang.String CHANGED_DATE_RANGE){
		_delegate.CHANGED_DATE_RANGE(CHANGED_DATE_RANGE);
	}

	public java.lang.String CHANGED_NODE_NAME(){
		return _delegate.CHANGED_NODE_NAME();
	}
	public void CHANGED_NODE_NAME(java.lang.String CHANGED_NODE_NAME){
		_delegate.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
	}

	public java.lang.String CHANGED_OUTAGE(){
		return _delegate.CHANGED_OUTAGE();
	}
	public void CHANGED_OUTAGE(java.lang.String CHANGED_OUTAGE){
		_delegate.CHANGED_OUTAGE(CHANGED_OUTAGE);
	}

	public java.lang.String CHANGED_RESOURCE_COLUMNS(){
		return _delegate.CHANGED_RESOURCE_COLUMNS();
	}
	public void CHANGED_RESOURCE_COLUMNS(java.lang.String CHANGED_RESOURCE_COLUMNS){
		_delegate.CHANGED_RESOURCE_COLUMNS(CHANGED_RESOURCE_COLUMNS);
	}

	public java.lang.String CHANGED_RESOURCE_ROWS(){
		return _delegate.CHANGED_RESOURCE_ROWS();
	}
	public void CHANGED_RESOURCE_ROWS(java.lang.String CHANGED_RESOURCE_ROWS){
		_delegate.CHANGED_RESOURCE_ROWS(CHANGED_RESOURCE_ROWS);
	}

	/**
	 * ROLLUP_THIS_NODE and the three REBUILD pairs below are still plain String accessors and
	 * modifiers. Calling the setter runs no rollup or rebuild in this class; it only passes the
	 * string on.
	 */
	public java.lang.String ROLLUP_THIS_NODE(){
		return _delegate.ROLLUP_THIS_NODE();
	}
	public void ROLLUP_THIS_NODE(java.lang.String ROLLUP_THIS_NODE){
		_delegate.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
	}

	public java.lang.String REBUILD_FORMULAS(){
		return _delegate.REBUILD_FORMULAS();
	}
	public void REBUILD_FORMULAS(java.lang.String REBUILD_FORMULAS){
		_delegate.REBUILD_FORMULAS(REBUILD_FORMULAS);
	}

	public java.lang.String REBUILD_RESOURCE_KEYS(){
		return _delegate.REBUILD_RESOURCE_KEYS();
	}
	public void REBUILD_RESOURCE_KEYS(java.lang.String REBUILD_RESOURCE_KEYS){
		_delegate.REBUILD_RESOURCE_KEYS(REBUILD_RESOURCE_KEYS);
	}

	public java.lang.String REBUILD_RESOURCE_ROWS(){
		return _delegate.REBUILD_RESOURCE_ROWS();
	}
	public void REBUILD_RESOURCE_ROWS(java.lang.String REBUILD_RESOURCE_ROWS){
		_delegate.REBUILD_RESOURCE_ROWS(REBUILD_RESOURCE_ROWS);
	}

	/**
	 * The enabled and disabled objective pairs are independent methods. Nothing in the tie keeps
	 * an ENABLED name and its DISABLED counterpart consistent, so any such rule must be enforced
	 * by the delegate.
	 */
	public java.lang.String ENABLED_AVAILABILITY_OBJECTIVE(){
		return _delegate.ENABLED_AVAILABILITY_OBJECTIVE();
	}
	public void ENABLED_AVAILABILITY_OBJECTIVE(java.lang.String ENABLED_AVAILABILITY_OBJECTIVE){
		_delegate.ENABLED_AVAILABILITY_OBJECTIVE(ENABLED_AVAILABILITY_OBJECTIVE);
	}

	public java.lang.String ENABLED_RESPONSETIME_OBJECTIVE(){
		return _delegate.ENABLED_RESPONSETIME_OBJECTIVE();
	}
	public void ENABLED_RESPONSETIME_OBJECTIVE(java.lang.String ENABLED_RESPONSETIME_OBJECTIVE){
		_delegate.ENABLED_RESPONSETIME_OBJECTIVE(ENABLED_RESPONSETIME_OBJECTIVE);
	}

	public java.lang.String ENABLED_THROUGHPUT_OBJECTIVE(){
		return _delegate.ENABLED_THROUGHPUT_OBJECTIVE();
	}
	public void ENABLED_THROUGHPUT_OBJECTIVE(java.lang.String ENABLED_THROUGHPUT_OBJECTIVE){
		_delegate.ENABLED_THROUGHPUT_OBJECTIVE(ENABLED_THROUGHPUT_OBJECTIVE);
	}

	public java.lang.String ENABLED_COMPOSITE_OBJECTIVE(){
		return _delegate.ENABLED_COMPOSITE_OBJECTIVE();
	}
	public void ENABLED_COMPOSITE_OBJECTIVE(java.lang.String ENABLED_COMPOSITE_OBJECTIVE){
		_delegate.ENABLED_COMPOSITE_OBJECTIVE(ENABLED_COMPOSITE_OBJECTIVE);
	}

	public java.lang.String DISABLED_AVAILABILITY_OBJECTIVE(){
		return _delegate.DISABLED_AVAILABILITY_OBJECTIVE();
	}
	public void DISABLED_AVAILABILITY_OBJECTIVE(java.lang.String DISABLED_AVAILABILITY_OBJECTIVE){
		_delegate.DISABLED_AVAILABILITY_OBJECTIVE(DISABLED_AVAILABILITY_OBJECTIVE);
	}

	public java.lang.String DISABLED_RESPONSETIME_OBJECTIVE(){
		return _delegate.DISABLED_RESPONSETIME_OBJECTIVE();
	}
	public void DISABLED_RESPONSETIME_OBJECTIVE(java.lang.String DISABLED_RESPONSETIME_OBJECTIVE){
		_delegate.DISABLED_RESPONSETIME_OBJECTIVE(DISABLED_RESPONSETIME_OBJECTIVE);
	}

	public java.lang.String DISABLED_THROUGHPUT_OBJECTIVE(){
		return _delegate.DISABLED_THROUGHPUT_OBJECTIVE();
	}
	public void DISABLED_THROUGHPUT_OBJECTIVE(java.lang.String DISABLED_THROUGHPUT_OBJECTIVE){
		_delegate.DISABLED_THROUGHPUT_OBJECTIVE(DISABLED_THROUGHPUT_OBJECTIVE);
	}

	public java.lang.String DISABLED_COMPOSITE_OBJECTIVE(){
		return _delegate.DISABLED_COMPOSITE_OBJECTIVE();
	}
	public void DISABLED_COMPOSITE_OBJECTIVE(java.lang.String DISABLED_COMPOSITE_OBJECTIVE){
		_delegate.DISABLED_COMPOSITE_OBJECTIVE(DISABLED_COMPOSITE_OBJECTIVE);
	}

	public java.lang.String CELLS_MERGED_ROLLUP(){
		return _delegate.CELLS_MERGED_ROLLUP();
	}
	public void CELLS_MERGED_ROLLUP(java.lang.String CELLS_MERGED_ROLLUP){
		_delegate.CELLS_MERGED_ROLLUP(CELLS_MERGED_ROLLUP);
	}

	public java.lang.String PARENT_CHANGED_NODE_NAME(){
		return _delegate.PARENT_CHANGED_NODE_NAME();
	}
	public void PARENT_CHANGED_NODE_NAME(java.lang.String PARENT_CHANGED_NODE_NAME){
		_delegate.PARENT_CHANGED_NODE_NAME(PARENT_CHANGED_NODE_NAME);
	}


	/**
	 * The measure pairs cover availability, response time and throughput but not composite. The
	 * strings are forwarded as text and are never parsed here.
	 */
	public java.lang.String CHANGED_AVAILABILITY_MEASURE(){
		return _delegate.CHANGED_AVAILABILITY_MEASURE();
	}
	public void CHANGED_AVAILABILITY_MEASURE(java.lang.String CHANGED_AVAILABILITY_MEASURE){
		_delegate.CHANGED_AVAILABILITY_MEASURE(CHANGED_AVAILABILITY_MEASURE);
	}

	public java.lang.String CHANGED_RESPONSETIME_MEASURE(){
		return _delegate.CHANGED_RESPONSETIME_MEASURE();
	}
	public void CHANGED_RESPONSETIME_MEASURE(java.lang.String CHANGED_RESPONSETIME_MEASURE){
		_delegate.CHANGED_RESPONSETIME_MEASURE(CHANGED_RESPONSETIME_MEASURE);
	}

	public java.lang.String CHANGED_THROUGHPUT_MEASURE(){
		return _delegate.CHANGED_THROUGHPUT_MEASURE();
	}
	public void CHANGED_THROUGHPUT_MEASURE(java.lang.String CHANGED_THROUGHPUT_MEASURE){
		_delegate.CHANGED_THROUGHPUT_MEASURE(CHANGED_THROUGHPUT_MEASURE);
	}

	/**
	 * This class has weight pairs for response time and throughput only, with none for
	 * availability or composite.
	 */
	public java.lang.String CHANGED_RESPONSETIME_WEIGHT(){
		return _delegate.CHANGED_RESPONSETIME_WEIGHT();
	}
	public void CHANGED_RESPONSETIME_WEIGHT(java.lang.String CHANGED_RESPONSETIME_WEIGHT){
		_delegate.CHANGED_RESPONSETIME_WEIGHT(CHANGED_RESPONSETIME_WEIGHT);
	}

	public java.lang.String CHANGED_THROUGHPUT_WEIGHT(){
		return _delegate.CHANGED_THROUGHPUT_WEIGHT();
	}
	public void CHANGED_THROUGHPUT_WEIGHT(java.lang.String CHANGED_THROUGHPUT_WEIGHT){
		_delegate.CHANGED_THROUGHPUT_WEIGHT(CHANGED_THROUGHPUT_WEIGHT);
	}


	/**
	 * The aggregation period is a double that is read here and written through
	 * setAggregationTimePeriod further down. No unit conversion or rounding happens between the
	 * caller and the delegate.
	 */
	public double getAggregationTimePeriod(){
		return _delegate.getAggregationTimePeriod();
	}
	
	/**
	 * Byte-array results, here and in the other getters that return byte[], come back as the
	 * delegate produced them. The tie neither decodes nor inspects their contents, so the layout
	 * is defined entirely outside this class.
	 */
	public byte[] getpdb(){
		return _delegate.getpdb();
	}

	/**
	 * Numeric results of actions such as save are passed through untouched and are not turned into
	 * exceptions. Callers must interpret the double as the delegate defines it. Any runtime
	 * exception from the delegate propagates unchanged.
	 */
	public double save(){
		return _delegate.save();
	}

	/**
	 * dsid is a double and is forwarded without conversion, so a fractional value reaches the
	 * delegate as-is rather than being truncated to an integer here.
	 */
	public double saveValues(double dsid){
		return _delegate.saveValues( dsid);
	}

	/**
	 * The report settings (path, URL, and the detail, day and month flags) exist only in the
	 * delegate. A set followed by a get returns the new value only if the delegate keeps it.
	 */
	public void setReportPath(java.lang.String inReportPath){
		_delegate.setReportPath(inReportPath);
	}

	public java.lang.String  getReportPath(){
		return _delegate.getReportPath();
	}

	public void setReportUrl(java.lang.String inReportUrl){
		_delegate.setReportUrl( inReportUrl) ;
	}

	public java.lang.String  getReportUrl(){
		return _delegate.getReportUrl();
	}

	public void setDetailReportFlag(java.lang.String inDetailReportFlag){
		_delegate.setDetailReportFlag(inDetailReportFlag);
	}

	public java.lang.String  getDetailReportFlag(){
		return _delegate.getDetailReportFlag();
	}

	public void setDayReportFlag(java.lang.String inDayReportFlag){
		_delegate.setDayReportFlag(inDayReportFlag);
	}

	public java.lang.String  getDayReportFlag(){
		return _delegate.getDayReportFlag();
	}

	public void setMonthReportFlag(java.lang.String inMonthReportFlag){
		_delegate.setMonthReportFlag( inMonthReportFlag) ;
	}

	public java.lang.String  getMonthReportFlag(){
		return _delegate.getMonthReportFlag();
	}

	public void setCycle(java.lang.String inCycle){
		_delegate.setCycle( inCycle);
	}

	/**
	* Returns the value of the current Cycle for this object.
	*/
	public java.lang.String  getCycle(){
		return _delegate.getCycle();
	}

	public void setTerm(java.lang.String interm){
		_delegate.setTerm(interm);
	}

	/**
	* Returns the current value of the Term for this object.
	*/
	public java.lang.String  getTerm(){
		return _delegate.getTerm();
	}

	/**
	* Returns the current value of the Currency for this object.
	*/
	public java.lang.String  getCurrency(){
		return _delegate.getCurrency();
	}

	public void setCurrency(java.lang.String incurrency){
		_delegate.setCurrency(incurrency);
	}

	/**
	* Returns the value of the price variable for the contract.
	*/
	public java.lang.String  getPrice(){
		return _delegate.getPrice();
	}

	public void setPrice(java.lang.String inPrice){
		_delegate.setPrice(inPrice);
	}

	/**
	* returns all ChildOutages corresponding to this object
	*/
	 public byte[] getAllChildOutages(){
		return _delegate.getAllChildOutages();
	}

	/**
	* Returns agreement(s) related to this contract object.
	*/
	public byte[] getAgreements(){
		return _delegate.getAgreements();
	}

	/**
	* Adds an agreement to the contract.
	*/
	public double addAgreement(org.omg.CORBA.Object inAgreement){
		// The agreement arrives as an untyped org.omg.CORBA.Object and is passed on without
		// narrowing. Any check that it really is an agreement, and any handling of a null
		// reference, happens in the delegate.
		return _delegate.addAgreement(inAgreement);
	}


	/**
	* Removes an agreement related to the contract.
	*/	
	public double removeAgreement(org.omg.CORBA.Object inAgreement){
		return _delegate.removeAgreement( inAgreement);
	}

	/**
	* Returns service(s) related to this contract object.
	*/
	public byte[] getServices(){
		return _delegate.getServices();
	}

	/**
	* Adds a service to the contract.
	*/
	public double addService(org.omg.CORBA.Object inService){
		// Services and components follow the same add and remove shape as agreements. Each takes a
		// generic object reference and returns the delegate's double.
		return _delegate.addService(inService);
	}

	/**
	* Removes a service related to the contract.
	*/
	public double removeService(org.omg.CORBA.Object inService){
		return _delegate.removeService(inService);
	}

	/**
	* Returns component(s) related to this contract object.
	*/
	public byte[] getComponents(){
		return _delegate.getComponents();
	}

	/**
	* Adds a component to the contract.
	*/
	public double addComponent(org.omg.CORBA.Object inComponent){
		return _delegate.addComponent(inComponent);
	}

	/**
	* Removes a component related to the contract.
	*/
	public double removeComponent(org.omg.CORBA.Object inComponent){
		return _delegate.removeComponent(inComponent);
	}

	/**
	* Returns the corresponding Children to this object.
	*/
	public byte[] getChildren(){
		return _delegate.getChildren();
	}

	/**
	* Retrieves the value of the status of the contract.
	*/
	public java.lang.String getStatus(){
		return _delegate.getStatus();
	}

	/**
	* Sets the status for this contract.
	*/
	public void setStatus(java.lang.String inStatus) {
		_delegate.setStatus(inStatus);
	}

    /**
	* Retrieves the date the customer approved the Contract.
	*/
	public java.lang.String getCustomerApprovalDate() {
		return _delegate.getCustomerApprovalDate();
	}

	/**
	* Sets the date the customer approved the Contract.
	*/
	public void setCustomerApprovalDate(java.lang.String incustomerApprovalDate) {
		_delegate.setCustomerApprovalDate(incustomerApprovalDate);
	}

	/**
	* Retrieves the date the provider approved the Contract.
	*/
	public java.lang.String getProviderApprovalDate() {
		return _delegate.getProviderApprovalDate();

	}

	/**
	* Sets the date the provider approved the Contract.
	*/
	public void setProviderApprovalDate(java.lang.String inproviderApprovalDate) {
		_delegate.setProviderApprovalDate(inproviderApprovalDate);
	}

	/**
	* Retrieves the date when this object is next scheduled for a review
	*/
	public java.lang.String getNextScheduledReviewDate() {
		return _delegate.getNextScheduledReviewDate();
	}

	/**
	* Captures the date when the next review for this object is supposed
	* to take place.
	*/
	public void setNextScheduledReviewDate(java.lang.String inNextScheduledReviewDate) {
		_delegate.setNextScheduledReviewDate(inNextScheduledReviewDate);

	}

	/**
	* Returns provider.
	*/
	public byte[] getProvider(){
		return _delegate.getProvider();
	}

	/**
	* Associates this contract to the provider passed to this method.
	*/
	public double setProvider(org.omg.CORBA.Object inProvider){
		// Unlike the String setters, association setters such as this one return a double from the
		// delegate, which is forwarded unchanged. removeProvider takes no argument, so the
		// delegate alone decides which link it drops.
		return _delegate.setProvider(inProvider);
	}

	/**
	* Removes provider related to the contract.
	*/
	public double removeProvider(){
		return _delegate.removeProvider();
	}

	/**
	* Returns customer.
	*/
	public byte[] getCustomer(){
		return _delegate.getCustomer();
	}

	/**
	* Associates this contract to the customer passed to this method.
	*/
	public double setCustomer(org.omg.CORBA.Object inCustomer){
		return _delegate.setCustomer(inCustomer);

	}

	/**
	* Removes customer related to the contract.
	*/
	public double removeCustomer(){
		return _delegate.removeCustomer();
	}

	/**
	* Returns credit.
	*/
	public byte[] getCredit(){
		return _delegate.getCredit();
	}

	/**
	* Associates this contract to a credit object.
	*/
	public double setCredit(org.omg.CORBA.Object inCredit){
		return _delegate.setCredit(inCredit);
	}

	/**
	* Removes any associated credit from the contract.
	*/
	public double removeCredit(){
		return _delegate.removeCredit();
	}

	/**
	 * This class has no getPDB. The nearest reader is getpdb near the top, whose lower-case
	 * spelling differs, so callers must use that exact name.
	 */
	public double setPDB(org.omg.CORBA.Object inPDB){
		return _delegate.setPDB(inPDB);
	}

	/**
	* Returns penalty.
	*/
	public byte[] getPenalty(){
		return _delegate.getPenalty();
	}

	/**
	* Associates this contract to a penalty object.
	*/
	public double setPenalty(org.omg.CORBA.Object inPenalty){
		return _delegate.setPenalty(inPenalty);
	}

	/**
	* Removes the associated penalty from the contract.
	*/
	public double removePenalty(){
		return _delegate.removePenalty();
	}

	/**
	 * The double is forwarded without any range check. Zero or a negative period reaches the
	 * delegate as given, and getAggregationTimePeriod reports whatever the delegate then holds.
	 */
	public void setAggregationTimePeriod(double inTimePeriod){
		_delegate.setAggregationTimePeriod( inTimePeriod);
	}

	/**
	* Obtains the start of the week for this object.
	*/
	public java.lang.String getStartOfWeek(){
		return _delegate.getStartOfWeek();
	}


	/**
	* Sets the start of the week for this object.
	*/
	public void setStartOfWeek(java.lang.String inStartOfWeek){
		_delegate.setStartOfWeek(inStartOfWeek);
	}

	/**
	 * duplicate returns a byte array and delete returns a double. Both are single forwards, so
	 * after a delete the tie is unchanged and still points at the same delegate.
	 */
	public byte[] duplicate(){
		return _delegate.duplicate();
	}

	public double delete(){
		return _delegate.delete();
	}

	/**
	 * The three PDB lifecycle calls forward their arguments in the order received. activatePDB
	 * passes the log object first and the mode string second, and verifyPDB returns a String
	 * rather than a double.
	 */
	public double deactivatePDB(org.omg.CORBA.Object inLog){
		return _delegate.deactivatePDB( inLog);
	}

	public java.lang.String verifyPDB(java.lang.String mode){
		return _delegate.verifyPDB( mode);
	}

	public double activatePDB(org.omg.CORBA.Object inLog, java.lang.String mode){
		return _delegate.activatePDB( inLog, mode);
	}

	public double setPDBStartOfWeek(){
		return _delegate.setPDBStartOfWeek();
	}

	/**
	 * This method is spelled with an upper-case R, unlike the other lower-camel method names. The
	 * log reference and the library string go to the delegate in that order.
	 */
	public double Rollup(org.omg.CORBA.Object inLog, java.lang.String inLib){
		return _delegate.Rollup( inLog, inLib);
	}

	/**
	 * Both connection lists come back as byte arrays built by the delegate. The tie applies no
	 * filtering, so the two results differ only in what the delegate chooses to include.
	 */
	public byte[] getAllDataSourceConnections(){
		return _delegate.getAllDataSourceConnections();
	}

	public byte[] getUnsafeRemoteConnections(){
		return _delegate.getUnsafeRemoteConnections();
	}


	/**
	 * Each of the three job generators takes a file name and returns the delegate's double. The
	 * name is not checked, opened or resolved here, so a null or relative path reaches the
	 * delegate exactly as given.
	 */
	public double generateETLJob(java.lang.String inFilename){
		return _delegate.generateETLJob( inFilename);
	}

	public double generateValidateJob(java.lang.String inFilename){
		return _delegate.generateValidateJob( inFilename);
	}

	public double generateSynchronizeJob(java.lang.String inFilename){
		return _delegate.generateSynchronizeJob( inFilename);
	}

	/**
	* Initiates the validation process
	*/
	public double validate(org.omg.CORBA.Object inLog){
		// The tie stores nothing from the run. getValidationLog returns a log only if the delegate
		// kept one, and validateForETL below is a separate, argument-free forward.
		return _delegate.validate( inLog);
	}

	public double validateForETL(){
		return _delegate.validateForETL();
	}

	/**
	* Retrieves the log object from the validation process
	*/
	public byte[] getValidationLog(){
		return _delegate.getValidationLog();
	}

	/**
	 * The synchronize and ETL runs mirror validation. Each action returns a double, and a separate
	 * getter returns the delegate's log as bytes.
	 */
	public double synchronizeContract(){
		return _delegate.synchronizeContract();
	}

	/**
	* Retrieves the log object which is a result of the synchronization process
	*/
	public byte[] getSynchronizeLog(){
		return _delegate.getSynchronizeLog();
	}

	public double etl(){
		return _delegate.etl();
	}

	/**
	* Retrieves the log object of the ETL process
	*/
	public byte[] getETLLog(){
		return _delegate.getETLLog();
	}

	/**
	 * The action string is passed through unchanged. This class does not look up or call a parent;
	 * any such notification is made by the delegate.
	 */
	public void notifyParentAboutChildChange(java.lang.String inAction){
		_delegate.notifyParentAboutChildChange(inAction);
	}

	/**
	* Creates the PDB table
	*/
	public double createPDBTable(org.omg.CORBA.Object inLog){
		return _delegate.createPDBTable( inLog);
	}

	/**
	 * Synch actions are registered here, queried through isSynchAction and getSynchAction, and
	 * cleared through clearSynchActions and clearSynchAction. The registered set lives in the
	 * delegate, so registering the same action twice behaves however the delegate handles
	 * duplicates.
	 */
	public void registerSynchAction(java.lang.String inAction){
		_delegate.registerSynchAction(inAction);
	}

	public void registerSynchActionPerObjective(java.lang.String inAction, java.lang.String inObjectiveType){
		_delegate.registerSynchActionPerObjective( inAction, inObjectiveType);
	}

	/**
	 * hasChildData is a CORBA holder used as an output slot, and the same holder object is passed
	 * straight through. When the delegate sets hasChildData.value, the caller sees that value
	 * after the call returns, alongside the returned double.
	 */
	public double synchChildren(org.omg.CORBA.Object inLog, DoubleHolder hasChildData){
		return _delegate.synchChildren( inLog, hasChildData);
	}

	public double synch(org.omg.CORBA.Object inLog){
		return _delegate.synch( inLog);
	}

	public double isSynchAction(java.lang.String inAction){
		return _delegate.isSynchAction( inAction);
	}

	public java.lang.String getNodeType(){
		return _delegate.getNodeType();
	}

	/**
	 * Unlike most getters here, this one returns a generic CORBA object reference rather than a
	 * byte array. Callers that need a specific type must narrow it themselves.
	 */
	public org.omg.CORBA.Object getOutageCode(){
		return _delegate.getOutageCode();
	}


	public java.lang.String getTableName(){
		return _delegate.getTableName();
	}

	public void setTableName(java.lang.String intableName){
		_delegate.setTableName(intableName);
	}

	/**
	 * The earliest and latest data datetimes are plain strings. No parsing or ordering check is
	 * done, so an earliest value after the latest one is forwarded as given.
	 */
	public java.lang.String getEarliestDataDatetime(){
		return _delegate.getEarliestDataDatetime();
	}

	public void setEarliestDataDatetime(java.lang.String inEarliestDataDatetime){
		_delegate.setEarliestDataDatetime(inEarliestDataDatetime);
	}

	public java.lang.String getLatestDataDatetime(){
		return _delegate.getLatestDataDatetime();
	}

	public void setLatestDataDatetime(java.lang.String inLatestDataDatetime){
		_delegate.setLatestDataDatetime(inLatestDataDatetime);
	}

	public java.lang.String getEffectiveDate(){
		return _delegate.getEffectiveDate();
	}

	public void setEffectiveDate(java.lang.String ineffectiveDate){
		_delegate.setEffectiveDate( ineffectiveDate);
	}

	public java.lang.String getExpirationDate(){
		return _delegate.getExpirationDate();
	}

	public void setExpirationDate(java.lang.String inexpirationDate){
		_delegate.setExpirationDate( inexpirationDate);
	}

	public java.lang.String getExternalFlag(){
		return _delegate.getExternalFlag();
	}

	public void setExternalFlag(java.lang.String inexternalFlag){
		_delegate.setExternalFlag(inexternalFlag);
	}

	/**
	 * The four SLO identifiers (availability, composite, response time and throughput) are
	 * doubles. For example, setAvailSLOId(12.0) hands 12.0 to the delegate, and getAvailSLOId
	 * returns whatever the delegate then reports.
	 */
	public double getAvailSLOId(){
		return _delegate.getAvailSLOId();
	}

	public void setAvailSLOId(double inavailSLOId){
		_delegate.setAvailSLOId(inavailSLOId);
	}

	public double getCompSLOId(){
		return _delegate.getCompSLOId();
	}

	public void setCompSLOId(double incompSLOId){
		_delegate.setCompSLOId(incompSLOId);
	}

	public double getRespSLOId(){
		return _delegate.getRespSLOId();
	}

	public void setRespSLOId(double inrespSLOId){
		_delegate.setRespSLOId( inrespSLOId);
	}

	public double getThruSLOId(){
		return _delegate.getThruSLOId();
	}

	public void setThruSLOId(double inthruSLOId){
		_delegate.setThruSLOId(inthruSLOId);
	}

	public java.lang.String getVersion(){
		return _delegate.getVersion();
	}

	public void setVersion(java.lang.String inversion){
		_delegate.setVersion(inversion);
	}

	/**
	 * Begin and end times and dates are separate String pairs. The tie does not combine them or
	 * check that the begin comes before the end.
	 */
	public java.lang.String getBeginTime(){
		return _delegate.getBeginTime();
	}

	public void setBeginTime(java.lang.String inbeginTime){
		_delegate.setBeginTime(inbeginTime);
	}

	public java.lang.String getEndTime(){
		return _delegate.getEndTime();
	}

	public void setEndTime(java.lang.String inendTime){
		_delegate.setEndTime(inendTime);
	}

	public java.lang.String getBeginDate(){
		return _delegate.getBeginDate();
	}

	public void setBeginDate(java.lang.String inbeginDate){
		_delegate.setBeginDate(inbeginDate);
	}

	public java.lang.String getEndDate(){
		return _delegate.getEndDate();
	}

	public void setEndDate(java.lang.String inendDate){
		_delegate.setEndDate(inendDate);
	}

	/**
	 * The recurrence pattern, day of week and last-day-of-month flag are strings, while day of
	 * month and week in month are doubles. Each is forwarded with its own type and is not
	 * converted.
	 */
	public void setRecurrencePattern(java.lang.String inRecurrencePattern){
		_delegate.setRecurrencePattern(inRecurrencePattern);
	}

	public java.lang.String getRecurrencePattern(){
		return _delegate.getRecurrencePattern();
	}

	public void setDayOfWeek(java.lang.String inDayOfWeek){
		_delegate.setDayOfWeek(inDayOfWeek);
	}

	public java.lang.String getDayOfWeek(){
		return _delegate.getDayOfWeek();
	}

	/**
	 * No range check is made, so 0.0 or 32.0 reaches the delegate just like 15.0. A fractional
	 * value such as 1.5 is also passed on untruncated.
	 */
	public void setDayOfMonth(double inDayOfMonth){
		_delegate.setDayOfMonth(inDayOfMonth);
	}

	public double getDayOfMonth(){
		return _delegate.getDayOfMonth();
	}

	public void setWeekInMonth(double inWeekInMonth){
		_delegate.setWeekInMonth( inWeekInMonth);
	}

	public double getWeekInMonth(){
		return _delegate.getWeekInMonth();
	}

	public void setLastDayOfMonth(java.lang.String inLastDayOfMonth){
		_delegate.setLastDayOfMonth(inLastDayOfMonth);
	}

	public java.lang.String getLastDayOfMonth(){
		return _delegate.getLastDayOfMonth();
	}

	/**
	 * The seven weekday pairs run Sunday through Saturday. Each getter and setter stands alone, so
	 * setting one day leaves the others to the delegate's state.
	 */
	public java.lang.String getSunday(){
		return _delegate.getSunday();
	}

	public void setSunday(java.lang.String inSunday){
		_delegate.setSunday(inSunday);
	}

	public java.lang.String getMonday(){
		return _delegate.getMonday();
	}

	public void setMonday(java.lang.String inMonday){
		_delegate.setMonday(inMonday);
	}

	public java.lang.String getTuesday(){
		return _delegate.getTuesday();
	}

	public void setTuesday(java.lang.String inTuesday){
		_delegate.setTuesday(inTuesday);
	}

	public java.lang.String getWednesday(){
		return _delegate.getWednesday();
	}

	public void setWednesday(java.lang.String inWednesday){
		_delegate.setWednesday(inWednesday);
	}

	public java.lang.String getThursday(){
		return _delegate.getThursday();
	}

	public void setThursday(java.lang.String inThursday){
		_delegate.setThursday( inThursday);
	}

	public java.lang.String getFriday(){
		return _delegate.getFriday();
	}

	public void setFriday(java.lang.String inFriday){
		_delegate.setFriday(inFriday);
	}

	public java.lang.String getSaturday(){
		return _delegate.getSaturday();
	}

	public void setSaturday(java.lang.String inSaturday){
		_delegate.setSaturday(inSaturday);
	}

	/**
	 * The objective getters return bytes, and the setters take a generic object reference and
	 * return a double. The setters have no matching remove methods in this class.
	 */
	public byte[] getAvailabilityObjective(){
		return _delegate.getAvailabilityObjective();
	}

	public double setAvailabilityObjective(org.omg.CORBA.Object inObjective){
		return _delegate.setAvailabilityObjective( inObjective) ;
	}

	public byte[] getThroughputObjective(){
		return _delegate.getThroughputObjective();
	}

	public double setThroughputObjective(org.omg.CORBA.Object inObjective){
		return _delegate.setThroughputObjective(inObjective);
	}

	public byte[] getCompositeObjective(){
		return _delegate.getCompositeObjective();
	}

	public double setCompositeObjective(org.omg.CORBA.Object inObjective){
		return _delegate.setCompositeObjective( inObjective);
	}

	public byte[] getResponseTimeObjective(){
		return _delegate.getResponseTimeObjective();
	}

	public double setResponseTimeObjective(org.omg.CORBA.Object inObjective){
		return _delegate.setResponseTimeObjective( inObjective);
	}


//Methods relating to Outages


public byte[] getOutages() {
	// The outage list comes back as bytes from the delegate. getAllChildOutages above is a
	// separate forward, so child outages are not merged in here.
	return _delegate.getOutages();
}



  /**
   * Adds an outage to the contract.
*/
public double addOutage(org.omg.CORBA.Object inOutage) {
	return _delegate.addOutage(inOutage);
}


/**
   * Removes an outage from the contract.
   */
public double removeOutage(org.omg.CORBA.Object inOutage) {
	return _delegate.removeOutage(inOutage);
}

/**
   * Removes all outages from the contract.
   */
public double clearOutages() {
	// Clearing takes no argument and returns the delegate's double. The tie keeps no outage list
	// of its own to empty.
	return _delegate.clearOutages();

}


/**
 * The contract number is passed as a double and is not converted to an integer type before it
 * reaches the delegate.
 */
public byte[] duplicateCatalogObject(double forContract) {
	return _delegate.duplicateCatalogObject(forContract);
}


/**
 * The method name starts with a capital letter, unlike most others here, and callers must use that
 * exact spelling.
 */
public double NodeTypeSpecificValidation(org.omg.CORBA.Object inLog)
{
	return _delegate.NodeTypeSpecificValidation( inLog);
}


public double generatePDBFormulas(org.omg.CORBA.Object inLog){
	return _delegate.generatePDBFormulas( inLog);
}

public double buildViewsOnly(org.omg.CORBA.Object inLog){
	return _delegate.buildViewsOnly( inLog);
}

/**
 * purgeDataStats returns nothing, while purgePDBTable below returns a double. Callers can only
 * learn the outcome of the stats purge through the delegate's other state or the log object.
 */
public void purgeDataStats(org.omg.CORBA.Object inLog){
	_delegate.purgeDataStats(inLog);
}


public double purgePDBTable(org.omg.CORBA.Object inLog){
	return _delegate.purgePDBTable( inLog);
}

public double prepareNodeForRefresh (org.omg.CORBA.Object inLog){
	return _delegate.prepareNodeForRefresh( inLog);
}

public double updatePDBTableLabel(){
	return _delegate.updatePDBTableLabel();
}



/**
 * generateOutageCode returns nothing. The generated result is reached through getOutageCode or the
 * log object, both of which depend on the delegate.
 */
public void generateOutageCode(org.omg.CORBA.Object inLog){
	_delegate.generateOutageCode(inLog);
}

/**
 * whereCode is a generic object reference that is handed straight on, and nothing is returned. Any
 * filter text is built into that object, or elsewhere, by the delegate.
 */
public void buildDateRangeFilterCode(org.omg.CORBA.Object whereCode){
	_delegate.buildDateRangeFilterCode(whereCode);
}

public java.lang.String getSynchAction(java.lang.String inAction){
	return _delegate.getSynchAction(inAction);
}

public void clearSynchActions(){
	_delegate.clearSynchActions();
}

public void clearSynchAction(java.lang.String actionToClear){
	_delegate.clearSynchAction(actionToClear);
}



/**
 * hasData reports through a double rather than a boolean, and the tie passes the number back
 * without interpreting it.
 */
public double hasData(){
	return _delegate.hasData();
}

public java.lang.String getName() {
	return _delegate.getName();
}

public void setName(java.lang.String inName) {
	_delegate.setName(inName);
}

public java.lang.String getNotes(){
	return _delegate.getNotes();
}

public void setNotes(java.lang.String innotes){
	_delegate.setNotes(innotes);
}

/**
 * The action comes first and the description second. Swapping the two arguments at a call site
 * would still compile, because both are Strings.
 */
public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
	_delegate.submitLogEntry(inAction, inDescription);
}

public byte[] list() {
	return _delegate.list();
}

public byte[] getURLs() {
	return _delegate.getURLs();
}

/**
 * addURL and removeURL return the delegate's double, whereas addParent and removeParent below
 * return nothing.
 */
public double addURL(org.omg.CORBA.Object inURL) {
	return _delegate.addURL(inURL);
}


public double removeURL(org.omg.CORBA.Object inURL){
	return _delegate.removeURL( inURL);
}



public double clearURLs() {
	return _delegate.clearURLs();
}

public byte[] load(double idx) {
	return _delegate.load(idx);
}

/**
 * The index is passed first and dsid second, and both are doubles. Swapping them would still
 * compile, so the order at each call site matters.
 */
public double loadKeepOpen(double idx, double dsid) {
	return _delegate.loadKeepOpen(idx, dsid);
}


/**
 * getParent returns a single byte array even though parents are added and removed one reference at
 * a time. What the array holds when several parents exist is decided by the delegate.
 */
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
 * Obtain node ID
 */
public double getID()
{
	return _delegate.getID();
}

/**
 * refresh and refreshParents are separate forwards. Calling refresh does not itself trigger
 * refreshParents in this class.
 */
public double refresh()
{
	return _delegate.refresh();
}

public double refreshParents(){
	return _delegate.refreshParents();
}

public java.lang.String getModuser()
{
	return _delegate.getModuser();
}

/**
 * The audit flag is a double, and the value is passed on without being checked against any
 * particular set of values.
 */
public double saveWithAuditLogFlag(double auditLogFlag)
{
	return _delegate.saveWithAuditLogFlag( auditLogFlag);
}

public double forceSave()
{
	return _delegate.forceSave();
}

/**
 * getModuser, getDeleteFlag, getCreated, getModified, getDeleted and getUpdateCount have no
 * setters in this class. Those values can change only through the delegate's own logic, such as
 * saves.
 */
public java.lang.String getDeleteFlag()
{
	return _delegate.getDeleteFlag();
}

public java.lang.String getCreated()
{
	return _delegate.getCreated();
}

/**
 * No timestamp is passed in, so the time used is whatever the delegate takes as now. A later
 * getCreated reflects it only if the delegate stores it.
 */
public void setCreatedToNow(){
	_delegate.setCreatedToNow();
}

public java.lang.String getModified(){
	return _delegate.getModified();
}


public java.lang.String getDeleted()
{
	return _delegate.getDeleted();
}

public java.lang.String getSasSupplied()
{
	return _delegate.getSasSupplied();
}

public void setSasSupplied( java.lang.String inSasSupplied)
{
	_delegate.setSasSupplied(inSasSupplied);
}

public double getUpdateCount()
{
	return _delegate.getUpdateCount();
}

public double getMasterId()
{
	return _delegate.getMasterId();
}

/**
 * The master id is a double in both directions. setMasterId(7.0) forwards 7.0, and getMasterId
 * returns what the delegate holds afterwards.
 */
public void setMasterId(double inMasterId)
{
	_delegate.setMasterId(inMasterId);
}



	/***********************************************************
		DATA MEMBER DECLARATIONS
	***********************************************************/

	//Underlying _delegate object
	private CONTRACTInterfaceOperations _delegate = null;

}

/*
 * Exposes an object that implements SLMSERVERSESSIONInterfaceOperations through the
 * _SLMSERVERSESSIONInterfaceImplBase base class. Each operation is forwarded with the same
 * arguments to the one delegate supplied at construction, and the delegate's result is returned
 * unchanged. The class keeps no state besides that delegate. It adds no validation, conversion or
 * call ordering, so any rule about which setters must come before activate or the
 * environment-database calls lives entirely in the delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

public class _tie_SLMSERVERSESSIONInterface extends _SLMSERVERSESSIONInterfaceImplBase {
  //
  // Constructor
  //
  public _tie_SLMSERVERSESSIONInterface(SLMSERVERSESSIONInterfaceOperations delegate) {
    // The delegate is fixed here and cannot be replaced later, because this class has no setter
    // for it; a null argument is stored as is and makes every later call throw
    // NullPointerException.
    this._delegate = delegate;
  }

  public void setShareService(String inService) {
      this._delegate.setShareService(inService);
  }

  public String getShareService() {
        return this._delegate.getShareService();
  }

  public void setEnvironmentPath(String inpath) {
      this._delegate.setEnvironmentPath(inpath);
  }

  public String getEnvironmentPath() {
        return this._delegate.getEnvironmentPath();
  }

  public void setMacroLocation(String inpath) {
      this._delegate.setMacroLocation(inpath);
  }

  public String getMacroLocation() {
        return this._delegate.getMacroLocation();
  }

  /**
   * The time period reaches the delegate unchanged; no range check happens here, so zero or
   * negative values are the delegate's to accept or reject.
   */
  public void setAggregationTimePeriod(double inTimePeriod) {
      this._delegate.setAggregationTimePeriod(inTimePeriod);
  }

  public org.omg.CORBA.Object getObjectCache() {
        return this._delegate.getObjectCache();
  }

  public void clearObjectCache() {
      this._delegate.clearObjectCache();
  }

  /**
   * The caller's array reference is handed straight on and this class makes no copy, so changes
   * the caller makes afterwards may be visible to the delegate.
   */
  public void registerDataSourceConnections(byte[] inConList) {
        this._delegate.registerDataSourceConnections(inConList);
  }

  public double getAggregationTimePeriod() {
        return this._delegate.getAggregationTimePeriod();
  }

  public void setStatus(String instatus) {
      this._delegate.setStatus(instatus);
  }

  public String getStatus() {
        return this._delegate.getStatus();
  }

  public String getOperatingSystem() {
        return this._delegate.getOperatingSystem();
  }

  public String getReadAccessString() {
        return this._delegate.getReadAccessString();
  }

  public String getWriteAccessString() {
        return this._delegate.getWriteAccessString();
  }

  public String getFileSeparatorString() {
        return this._delegate.getFileSeparatorString();
  }

  public byte[] getSessionDataList() {
        return this._delegate.getSessionDataList();
  }

  public String getPrefix() {
        return this._delegate.getPrefix();
  }

  public void setUsername(String name) {
      this._delegate.setUsername(name);
  }

  public String getUsername() {
        return this._delegate.getUsername();
  }

  public void setUserid(String SAS_id) {
      this._delegate.setUserid(SAS_id);
  }

  public void setPassword(String pw) {
      this._delegate.setPassword(pw);
  }

  /**
   * The result type here is void, so whatever the delegate does for version information is not
   * returned to the caller.
   */
  public void getVersionInfo() {
        this._delegate.getVersionInfo();
  }

  /**
   * The three environment-database calls return the delegate's double directly; this class
   * attaches no meaning to the value and does not stop them being called in any order.
   */
  public double createEnvironmentDatabase() {
        return this._delegate.createEnvironmentDatabase();
  }

  public double initializeEnvironmentDatabase() {
        return this._delegate.initializeEnvironmentDatabase();
  }

  public double allocateEnvironmentDatabase() {
        return this._delegate.allocateEnvironmentDatabase();
  }

  public String verifyEnvironment() {
        return this._delegate.verifyEnvironment();
  }

  /**
   * Activation and deactivation are forwarded without tracking state, so deactivate without a
   * prior activate, or activate twice, is handled only by the delegate.
   */
  public double activate() {
        return this._delegate.activate();
  }

  public void deactivate() {
        this._delegate.deactivate();
  }

  //
  // delegation
  //
  private SLMSERVERSESSIONInterfaceOperations _delegate = null;
}

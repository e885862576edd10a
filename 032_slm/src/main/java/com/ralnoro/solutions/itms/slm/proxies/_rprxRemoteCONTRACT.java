/*
 * Declares the operations a client can invoke on a remote contract node: String and double
 * attribute pairs, links to related objects, and batch work on PDB tables, ETL runs, validation
 * and synchronization. Links come in two shapes: some are set, read and removed, while others are
 * added to, removed from and read back as a whole HListInterface. Each link argument is typed only
 * as Object. Every method declares RemoteException, so any call can fail in transport. Neither
 * this interface nor _rprxRemoteCONTRACTFOLDER extends the other, although they share many methods
 * with identical signatures.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Remote view of a contract node that extends com.ralnoro.rmi.RMIBaseInterface. All state lives behind
 * the remote reference, so each getter and setter below is a separate round trip. Reading many
 * fields one by one costs one call per field.
 */
public interface _rprxRemoteCONTRACT extends com.ralnoro.rmi.RMIBaseInterface
{
  /**
   * _RemoteConstructor is the only method here that also declares java.lang.Exception, so a caller
   * must catch or rethrow the broader Exception type and not RemoteException alone; every other
   * method declares only RemoteException.
   */
  public void _RemoteConstructor()
    throws java.lang.Exception, java.rmi.RemoteException;
  public java.lang.String getName()
    throws java.rmi.RemoteException;
  /**
   * Compound results come back as a com.ralnoro.collection.hlist.HListInterface rather than as typed
   * objects. Callers must know the list layout to read them.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent()
    throws java.rmi.RemoteException;
  /**
   * The key is a double, the same type getID returns, so an id read from one node can be passed
   * here unchanged; unlike loadKeepOpen, which takes two doubles and returns a double, this
   * returns an HListInterface.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double node)
    throws java.rmi.RemoteException;
  public void setName(java.lang.String node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface list()
    throws java.rmi.RemoteException;
  /**
   * save is one of four write variants: save and forceSave take no argument, saveValues and
   * saveWithAuditLogFlag each take one double, and all four return a double.
   */
  public double save()
    throws java.rmi.RemoteException;
  public double delete()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface duplicate()
    throws java.rmi.RemoteException;
  /**
   * URLs follow a collection shape: addURL and removeURL take a plain Object and return a double,
   * getURLs returns the set as an HListInterface, and clearURLs acts on the set with no argument.
   * Because the parameter is Object, the compiler accepts any argument type, and a wrong one shows
   * up only at run time.
   */
  public double addURL(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getURLs()
    throws java.rmi.RemoteException;
  public java.lang.String getVersion()
    throws java.rmi.RemoteException;
  /**
   * The provider link has a get, set and remove shape: setProvider takes an Object, removeProvider
   * takes no argument, and getProvider returns an HListInterface, so the type read back differs
   * from the type passed in. Customer, credit and penalty use the same shape.
   */
  public com.ralnoro.collection.hlist.HListInterface getProvider()
    throws java.rmi.RemoteException;
  public double removeProvider()
    throws java.rmi.RemoteException;
  public void setVersion(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * Day of week is a free-form String, as is the value taken by setStartOfWeek, so the types give
   * no check that the value names a real day.
   */
  public void setDayOfWeek(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDayOfWeek()
    throws java.rmi.RemoteException;
  /**
   * validate takes an untyped Object and returns a double; NodeTypeSpecificValidation and
   * validateForETL are separate entry points with their own signatures, and getValidationLog is
   * declared next to validateForETL.
   */
  public double validate(java.lang.Object node)
    throws java.rmi.RemoteException;
  /**
   * From here down to CHANGED_THROUGHPUT_WEIGHT, every upper-case property is a String getter and
   * setter pair with no other parameters, so any flag or marker these properties hold travels as
   * text, not as a boolean.
   */
  public java.lang.String getCHANGED_AVAILABILITY_SCORE()
    throws java.rmi.RemoteException;
  public void setCHANGED_AVAILABILITY_SCORE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_RESPONSETIME_SCORE()
    throws java.rmi.RemoteException;
  public void setCHANGED_RESPONSETIME_SCORE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_THROUGHPUT_SCORE()
    throws java.rmi.RemoteException;
  public void setCHANGED_THROUGHPUT_SCORE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_AVAILABILITY_TARGET()
    throws java.rmi.RemoteException;
  public void setCHANGED_AVAILABILITY_TARGET(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_RESPONSETIME_TARGET()
    throws java.rmi.RemoteException;
  public void setCHANGED_RESPONSETIME_TARGET(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_THROUGHPUT_TARGET()
    throws java.rmi.RemoteException;
  public void setCHANGED_THROUGHPUT_TARGET(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_AVAILABILITY_INDICATOR()
    throws java.rmi.RemoteException;
  public void setCHANGED_AVAILABILITY_INDICATOR(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_RESPONSETIME_INDICATOR()
    throws java.rmi.RemoteException;
  public void setCHANGED_RESPONSETIME_INDICATOR(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_THROUGHPUT_INDICATOR()
    throws java.rmi.RemoteException;
  public void setCHANGED_THROUGHPUT_INDICATOR(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_COMPOSITE_SCORE()
    throws java.rmi.RemoteException;
  public void setCHANGED_COMPOSITE_SCORE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_COMPOSITE_TARGET()
    throws java.rmi.RemoteException;
  public void setCHANGED_COMPOSITE_TARGET(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_COMPOSITE_INDICATOR()
    throws java.rmi.RemoteException;
  public void setCHANGED_COMPOSITE_INDICATOR(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getADDED_CHILD_NODE()
    throws java.rmi.RemoteException;
  public void setADDED_CHILD_NODE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDELETED_CHILD_NODE()
    throws java.rmi.RemoteException;
  public void setDELETED_CHILD_NODE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_START_OF_WEEK()
    throws java.rmi.RemoteException;
  public void setCHANGED_START_OF_WEEK(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_DATE_RANGE()
    throws java.rmi.RemoteException;
  public void setCHANGED_DATE_RANGE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_NODE_NAME()
    throws java.rmi.RemoteException;
  public void setCHANGED_NODE_NAME(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_OUTAGE()
    throws java.rmi.RemoteException;
  public void setCHANGED_OUTAGE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_RESOURCE_COLUMNS()
    throws java.rmi.RemoteException;
  public void setCHANGED_RESOURCE_COLUMNS(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_RESOURCE_ROWS()
    throws java.rmi.RemoteException;
  public void setCHANGED_RESOURCE_ROWS(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getROLLUP_THIS_NODE()
    throws java.rmi.RemoteException;
  public void setROLLUP_THIS_NODE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getREBUILD_FORMULAS()
    throws java.rmi.RemoteException;
  public void setREBUILD_FORMULAS(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getREBUILD_RESOURCE_KEYS()
    throws java.rmi.RemoteException;
  public void setREBUILD_RESOURCE_KEYS(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getREBUILD_RESOURCE_ROWS()
    throws java.rmi.RemoteException;
  public void setREBUILD_RESOURCE_ROWS(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getENABLED_AVAILABILITY_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setENABLED_AVAILABILITY_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getENABLED_RESPONSETIME_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setENABLED_RESPONSETIME_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getENABLED_THROUGHPUT_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setENABLED_THROUGHPUT_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getENABLED_COMPOSITE_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setENABLED_COMPOSITE_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDISABLED_AVAILABILITY_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setDISABLED_AVAILABILITY_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDISABLED_RESPONSETIME_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setDISABLED_RESPONSETIME_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDISABLED_THROUGHPUT_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setDISABLED_THROUGHPUT_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDISABLED_COMPOSITE_OBJECTIVE()
    throws java.rmi.RemoteException;
  public void setDISABLED_COMPOSITE_OBJECTIVE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCELLS_MERGED_ROLLUP()
    throws java.rmi.RemoteException;
  public void setCELLS_MERGED_ROLLUP(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getPARENT_CHANGED_NODE_NAME()
    throws java.rmi.RemoteException;
  public void setPARENT_CHANGED_NODE_NAME(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_AVAILABILITY_MEASURE()
    throws java.rmi.RemoteException;
  public void setCHANGED_AVAILABILITY_MEASURE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_RESPONSETIME_MEASURE()
    throws java.rmi.RemoteException;
  public void setCHANGED_RESPONSETIME_MEASURE(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_THROUGHPUT_MEASURE()
    throws java.rmi.RemoteException;
  public void setCHANGED_THROUGHPUT_MEASURE(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * Weights exist only for response time and throughput; there is no availability or composite
   * weight accessor, whereas score, target, indicator and the ENABLED_ and DISABLED_ objective
   * pairs all cover availability, response time, throughput and composite.
   */
  public java.lang.String getCHANGED_RESPONSETIME_WEIGHT()
    throws java.rmi.RemoteException;
  public void setCHANGED_RESPONSETIME_WEIGHT(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCHANGED_THROUGHPUT_WEIGHT()
    throws java.rmi.RemoteException;
  public void setCHANGED_THROUGHPUT_WEIGHT(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * The aggregation period is a double, and its setter setAggregationTimePeriod is declared much
   * further down, not beside this getter.
   */
  public double getAggregationTimePeriod()
    throws java.rmi.RemoteException;
  /**
   * Spelled getpdb in lower case, while setPDB, activatePDB, deactivatePDB and the other PDB
   * methods use upper case; Java names are case-sensitive, so getPDB does not exist on this
   * interface and will not compile.
   */
  public com.ralnoro.collection.hlist.HListInterface getpdb()
    throws java.rmi.RemoteException;
  public double saveValues(double node)
    throws java.rmi.RemoteException;
  public void setReportPath(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getReportPath()
    throws java.rmi.RemoteException;
  public void setReportUrl(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getReportUrl()
    throws java.rmi.RemoteException;
  /**
   * The report flags are Strings, not booleans, so the caller and the implementation must agree on
   * the text values used.
   */
  public void setDetailReportFlag(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDetailReportFlag()
    throws java.rmi.RemoteException;
  public void setDayReportFlag(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getDayReportFlag()
    throws java.rmi.RemoteException;
  public void setMonthReportFlag(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getMonthReportFlag()
    throws java.rmi.RemoteException;
  public void setCycle(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCycle()
    throws java.rmi.RemoteException;
  public void setTerm(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getTerm()
    throws java.rmi.RemoteException;
  /**
   * Currency and price are both Strings, so no numeric parsing or range check happens at the type
   * level; a price is passed and returned as text.
   */
  public java.lang.String getCurrency()
    throws java.rmi.RemoteException;
  public void setCurrency(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getPrice()
    throws java.rmi.RemoteException;
  public void setPrice(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * getAllChildOutages has no add or remove counterpart, unlike getOutages, which pairs with
   * addOutage, removeOutage and clearOutages.
   */
  public com.ralnoro.collection.hlist.HListInterface getAllChildOutages()
    throws java.rmi.RemoteException;
  /**
   * Agreements, services and components share one three-method shape: a getter returning the set
   * as an HListInterface, plus add and remove methods that take an Object and return a double.
   * None of the three has a clear method, unlike URLs and outages.
   */
  public com.ralnoro.collection.hlist.HListInterface getAgreements()
    throws java.rmi.RemoteException;
  public double addAgreement(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeAgreement(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getServices()
    throws java.rmi.RemoteException;
  public double addService(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeService(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getComponents()
    throws java.rmi.RemoteException;
  public double addComponent(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeComponent(java.lang.Object node)
    throws java.rmi.RemoteException;
  /**
   * getChildren is only a reader; this interface declares no addChild or removeChild method.
   */
  public com.ralnoro.collection.hlist.HListInterface getChildren()
    throws java.rmi.RemoteException;
  /**
   * Status and the approval and review dates are plain Strings, so the types enforce no date
   * format and no set of allowed status values.
   */
  public java.lang.String getStatus()
    throws java.rmi.RemoteException;
  public void setStatus(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getCustomerApprovalDate()
    throws java.rmi.RemoteException;
  public void setCustomerApprovalDate(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getProviderApprovalDate()
    throws java.rmi.RemoteException;
  public void setProviderApprovalDate(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getNextScheduledReviewDate()
    throws java.rmi.RemoteException;
  public void setNextScheduledReviewDate(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * setProvider sits far from getProvider and removeProvider, and unlike setStatus above it
   * returns a double instead of void.
   */
  public double setProvider(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getCustomer()
    throws java.rmi.RemoteException;
  public double setCustomer(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeCustomer()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getCredit()
    throws java.rmi.RemoteException;
  public double setCredit(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeCredit()
    throws java.rmi.RemoteException;
  /**
   * setPDB takes an Object and returns a double, while the matching reader getpdb returns an
   * HListInterface.
   */
  public double setPDB(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getPenalty()
    throws java.rmi.RemoteException;
  public double setPenalty(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removePenalty()
    throws java.rmi.RemoteException;
  public void setAggregationTimePeriod(double node)
    throws java.rmi.RemoteException;
  public java.lang.String getStartOfWeek()
    throws java.rmi.RemoteException;
  public void setStartOfWeek(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * activatePDB takes an extra String beyond the Object that deactivatePDB takes, so the two calls
   * are not symmetric; verifyPDB differs again by taking and returning a String.
   */
  public double deactivatePDB(java.lang.Object node)
    throws java.rmi.RemoteException;
  public java.lang.String verifyPDB(java.lang.String node)
    throws java.rmi.RemoteException;
  public double activatePDB(java.lang.Object node,
    java.lang.String node1)
    throws java.rmi.RemoteException;
  /**
   * setPDBStartOfWeek takes no argument, unlike setStartOfWeek, which takes a String.
   */
  public double setPDBStartOfWeek()
    throws java.rmi.RemoteException;
  /**
   * Rollup starts with a capital letter, unlike the other action methods, and callers must use
   * this exact spelling.
   */
  public double Rollup(java.lang.Object node, java.lang.String node1)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getAllDataSourceConnections()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getUnsafeRemoteConnections()
    throws java.rmi.RemoteException;
  /**
   * The three generate…Job methods share one shape, a String in and a double out, so passing the
   * wrong String to any of them still compiles.
   */
  public double generateETLJob(java.lang.String node)
    throws java.rmi.RemoteException;
  public double generateValidateJob(java.lang.String node)
    throws java.rmi.RemoteException;
  public double generateSynchronizeJob(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * Each run method here takes no argument and returns a double, and a separate getter returns an
   * HListInterface log: getValidationLog beside validateForETL, getSynchronizeLog beside
   * synchronizeContract, and getETLLog beside etl. Reading a log is a second remote call after the
   * run.
   */
  public double validateForETL()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getValidationLog()
    throws java.rmi.RemoteException;
  public double synchronizeContract()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getSynchronizeLog()
    throws java.rmi.RemoteException;
  public double etl()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getETLLog()
    throws java.rmi.RemoteException;
  /**
   * notifyParentAboutChildChange returns void, so the caller gets no result value; only a thrown
   * RemoteException reports a failure of the call itself.
   */
  public void notifyParentAboutChildChange(java.lang.String node)
    throws java.rmi.RemoteException;
  public double createPDBTable(java.lang.Object node)
    throws java.rmi.RemoteException;
  /**
   * The synch-action methods all work on Strings: registerSynchAction takes one,
   * registerSynchActionPerObjective two, getSynchAction maps one to a String, isSynchAction maps
   * one to a double, clearSynchAction takes one and clearSynchActions takes none.
   */
  public void registerSynchAction(java.lang.String p1)
    throws java.rmi.RemoteException;
  public void registerSynchActionPerObjective(java.lang.String p1,
    java.lang.String p2)
    throws java.rmi.RemoteException;
  /**
   * org.omg.CORBA.DoubleHolder is a mutable wrapper with a public double value field, the CORBA
   * idiom for an out parameter, which gives this method room for a second double result beside its
   * return value.
   */
  public double synchChildren(java.lang.Object node,
    org.omg.CORBA.DoubleHolder node1)
    throws java.rmi.RemoteException;
  public double synch(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double isSynchAction(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getNodeType()
    throws java.rmi.RemoteException;
  /**
   * getOutageCode returns a bare Object, the only getter here typed that way, so callers must cast
   * the result, and a wrong cast fails only at run time with ClassCastException.
   */
  public java.lang.Object getOutageCode()
    throws java.rmi.RemoteException;
  public java.lang.String getTableName()
    throws java.rmi.RemoteException;
  public void setTableName(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * The earliest and latest data datetimes, the effective and expiration dates, and the begin and
   * end dates and times are all Strings, so the types do not check any ordering such as begin
   * before end.
   */
  public java.lang.String getEarliestDataDatetime()
    throws java.rmi.RemoteException;
  public void setEarliestDataDatetime(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getLatestDataDatetime()
    throws java.rmi.RemoteException;
  public void setLatestDataDatetime(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getEffectiveDate()
    throws java.rmi.RemoteException;
  public void setEffectiveDate(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getExpirationDate()
    throws java.rmi.RemoteException;
  public void setExpirationDate(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getExternalFlag()
    throws java.rmi.RemoteException;
  public void setExternalFlag(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * The four SLO ids are doubles, the same type getID uses, one each for availability, composite,
   * response time and throughput.
   */
  public double getAvailSLOId()
    throws java.rmi.RemoteException;
  public void setAvailSLOId(double node)
    throws java.rmi.RemoteException;
  public double getCompSLOId()
    throws java.rmi.RemoteException;
  public void setCompSLOId(double node)
    throws java.rmi.RemoteException;
  public double getRespSLOId()
    throws java.rmi.RemoteException;
  public void setRespSLOId(double node)
    throws java.rmi.RemoteException;
  public double getThruSLOId()
    throws java.rmi.RemoteException;
  public void setThruSLOId(double node)
    throws java.rmi.RemoteException;
  public java.lang.String getBeginTime()
    throws java.rmi.RemoteException;
  public void setBeginTime(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getEndTime()
    throws java.rmi.RemoteException;
  public void setEndTime(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getBeginDate()
    throws java.rmi.RemoteException;
  public void setBeginDate(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getEndDate()
    throws java.rmi.RemoteException;
  public void setEndDate(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * Recurrence is split over fields of mixed types: pattern and last day of month as Strings, day
   * of month and week in month as doubles, and one String per weekday below.
   */
  public void setRecurrencePattern(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getRecurrencePattern()
    throws java.rmi.RemoteException;
  public void setDayOfMonth(double node)
    throws java.rmi.RemoteException;
  public double getDayOfMonth()
    throws java.rmi.RemoteException;
  public void setWeekInMonth(double node)
    throws java.rmi.RemoteException;
  public double getWeekInMonth()
    throws java.rmi.RemoteException;
  public void setLastDayOfMonth(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getLastDayOfMonth()
    throws java.rmi.RemoteException;
  /**
   * Each weekday has its own String getter and setter, seven pairs from Sunday to Saturday, kept
   * apart from setDayOfWeek.
   */
  public java.lang.String getSunday()
    throws java.rmi.RemoteException;
  public void setSunday(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getMonday()
    throws java.rmi.RemoteException;
  public void setMonday(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getTuesday()
    throws java.rmi.RemoteException;
  public void setTuesday(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getWednesday()
    throws java.rmi.RemoteException;
  public void setWednesday(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getThursday()
    throws java.rmi.RemoteException;
  public void setThursday(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getFriday()
    throws java.rmi.RemoteException;
  public void setFriday(java.lang.String node)
    throws java.rmi.RemoteException;
  public java.lang.String getSaturday()
    throws java.rmi.RemoteException;
  public void setSaturday(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * Each objective has a getter returning an HListInterface and a setter that takes an Object and
   * returns a double; objectives have no remove method, unlike provider, customer, credit and
   * penalty.
   */
  public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective()
    throws java.rmi.RemoteException;
  public double setAvailabilityObjective(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getThroughputObjective()
    throws java.rmi.RemoteException;
  public double setThroughputObjective(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getCompositeObjective()
    throws java.rmi.RemoteException;
  public double setCompositeObjective(java.lang.Object node)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective()
    throws java.rmi.RemoteException;
  public double setResponseTimeObjective(java.lang.Object node)
    throws java.rmi.RemoteException;
  /**
   * Outages support add, remove and a bulk clear, all returning a double, with getOutages reading
   * the current set.
   */
  public com.ralnoro.collection.hlist.HListInterface getOutages()
    throws java.rmi.RemoteException;
  public double addOutage(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double removeOutage(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double clearOutages()
    throws java.rmi.RemoteException;
  /**
   * duplicateCatalogObject takes a double while duplicate takes nothing; both return an
   * HListInterface.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double node)
    throws java.rmi.RemoteException;
  public double NodeTypeSpecificValidation(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double generatePDBFormulas(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double buildViewsOnly(java.lang.Object node)
    throws java.rmi.RemoteException;
  /**
   * purgeDataStats returns void while purgePDBTable returns a double, so only the second hands
   * back a value.
   */
  public void purgeDataStats(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double purgePDBTable(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double prepareNodeForRefresh(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double updatePDBTableLabel()
    throws java.rmi.RemoteException;
  public void generateOutageCode(java.lang.Object node)
    throws java.rmi.RemoteException;
  public void buildDateRangeFilterCode(java.lang.Object node)
    throws java.rmi.RemoteException;
  public java.lang.String getSynchAction(java.lang.String node)
    throws java.rmi.RemoteException;
  public void clearSynchActions()
    throws java.rmi.RemoteException;
  public void clearSynchAction(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * hasData returns a double, not a boolean. The interface declares no boolean or int type
   * anywhere, so yes-or-no and count answers such as this one, isSynchAction and getUpdateCount
   * all arrive as doubles.
   */
  public double hasData()
    throws java.rmi.RemoteException;
  public java.lang.String getNotes()
    throws java.rmi.RemoteException;
  public void setNotes(java.lang.String node)
    throws java.rmi.RemoteException;
  /**
   * Both parameters are Strings, title first and text second; swapping them still compiles, so the
   * caller must keep the order.
   */
  public void submitLogEntry(java.lang.String p_title, java.lang.String p_text)
    throws java.rmi.RemoteException;
  public double removeURL(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double clearURLs()
    throws java.rmi.RemoteException;
  public double loadKeepOpen(double node, double node1)
    throws java.rmi.RemoteException;
  /**
   * addParent and removeParent return void, while getParent returns the parents as an
   * HListInterface and refreshParents returns a double.
   */
  public void addParent(java.lang.Object node)
    throws java.rmi.RemoteException;
  public void removeParent(java.lang.Object node)
    throws java.rmi.RemoteException;
  public double getID()
    throws java.rmi.RemoteException;
  public double refresh()
    throws java.rmi.RemoteException;
  public double refreshParents()
    throws java.rmi.RemoteException;
  /**
   * getModuser, getDeleteFlag, getModified, getDeleted and getUpdateCount have no setters here.
   * getCreated is the only timestamp with a writer, setCreatedToNow, and that writer takes no
   * value.
   */
  public java.lang.String getModuser()
    throws java.rmi.RemoteException;
  public double saveWithAuditLogFlag(double node)
    throws java.rmi.RemoteException;
  public double forceSave()
    throws java.rmi.RemoteException;
  public java.lang.String getDeleteFlag()
    throws java.rmi.RemoteException;
  public java.lang.String getCreated()
    throws java.rmi.RemoteException;
  public void setCreatedToNow()
    throws java.rmi.RemoteException;
  public java.lang.String getModified()
    throws java.rmi.RemoteException;
  public java.lang.String getDeleted()
    throws java.rmi.RemoteException;
  public java.lang.String getSasSupplied()
    throws java.rmi.RemoteException;
  public void setSasSupplied(java.lang.String node)
    throws java.rmi.RemoteException;
  public double getUpdateCount()
    throws java.rmi.RemoteException;
  /**
   * The master id is a double like getID, but unlike getID it also has a setter.
   */
  public double getMasterId()
    throws java.rmi.RemoteException;
  public void setMasterId(double node)
    throws java.rmi.RemoteException;
}

/*
 * Serves the contract CORBA interface by routing each remote operation to a separate object that
 * implements CONTRACTInterfaceOperations. The class inherits its servant base from
 * CONTRACTInterfacePOA and keeps the working logic in the delegate. The only state is the delegate
 * reference and an optional POA. Every operation method makes exactly one call on the delegate
 * with the same arguments in the same order and returns its result unchanged. A delegate must
 * therefore be set before any request arrives, or each forwarded call fails.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

import org.omg.CORBA.DoubleHolder;
import org.omg.PortableServer.POA;

/**
 * Implements the tie form of a servant: request handling comes from the superclass, and the
 * operation bodies come from the delegate held in a field. Any class implementing
 * CONTRACTInterfaceOperations can serve requests this way without extending the POA base class.
 */
public class CONTRACTInterfacePOATie 
    extends CONTRACTInterfacePOA
{
    /**
     * Target of every forwarded call. It starts as null and is only set by a constructor or by the
     * one-argument _delegate method. While it is null, each operation method throws
     * NullPointerException instead of reaching an implementation.
     */
    private CONTRACTInterfaceOperations _delegate = null;
    /**
     * POA returned by _default_POA when it is non-null. Only the two-argument constructor assigns
     * it, and nothing later changes it, so null means the inherited default is used for the whole
     * life of the tie.
     */
    private POA _poa = null;
    
    /**
     * Leaves _poa null, so _default_POA always falls back to the superclass answer for a tie built
     * this way. The delegate is stored as given; a null argument is accepted here and only fails
     * later when an operation is called.
     */
    public CONTRACTInterfacePOATie(CONTRACTInterfaceOperations _delegate)
    {
            this._delegate = _delegate;
    }
        
    /**
     * Fixes the POA this servant reports as its default. Passing null for _poa gives the same
     * behaviour as the one-argument constructor, because _default_POA tests for null rather than
     * for whether this constructor ran.
     */
    public CONTRACTInterfacePOATie(CONTRACTInterfaceOperations _delegate, POA _poa)
    {
            this._delegate = _delegate;
            this._poa = _poa;
    }
    
    /**
     * Returns the current delegate reference itself, not a copy, so callers can reach the
     * implementation object directly and bypass the tie.
     */
    public CONTRACTInterfaceOperations _delegate()
    {
        return _delegate;
    }
    
    /**
     * Replaces the target for all later forwarded calls; the POA choice is untouched. Setting null
     * here puts the tie back into the state where every operation throws NullPointerException.
     */
    public void _delegate(CONTRACTInterfaceOperations _delegate)
    {
        this._delegate = _delegate;
    }
    
    /**
     * Chooses which POA the servant reports as its default. When a POA was given to the
     * constructor, that POA is returned on every call. Otherwise the inherited implementation
     * decides, so behaviour then depends on CONTRACTInterfacePOA and its superclasses.
     */
    public POA _default_POA()
    {
        // The non-null test is the whole selection rule. For example, new
        // CONTRACTInterfacePOATie(impl, somePoa) returns somePoa here, while new
        // CONTRACTInterfacePOATie(impl) goes to the else branch.
        if (_poa != null) {
            return _poa;
        }
        else {
            // Delegating to super keeps the standard servant default in place whenever no POA was
            // supplied.
            return super._default_POA();
        }
    }
    
    /**
     * Each CHANGED_, ADDED_, DELETED_, ENABLED_, DISABLED_, REBUILD_ and ROLLUP_ name below
     * appears twice. The no-argument form returns a String, and the one-String form returns
     * nothing. Java tells the two apart by argument count, and both forward to the delegate method
     * with the same shape.
     */
    public String CHANGED_AVAILABILITY_SCORE()
    {
        return _delegate.CHANGED_AVAILABILITY_SCORE();
    }
    
    /**
     * The parameter shadows the method name but is only a local String. It is passed on as-is, so
     * a null value reaches the delegate unchanged.
     */
    public void CHANGED_AVAILABILITY_SCORE(String CHANGED_AVAILABILITY_SCORE)
    {
        _delegate.CHANGED_AVAILABILITY_SCORE(CHANGED_AVAILABILITY_SCORE);
    }
    
    public String CHANGED_RESPONSETIME_SCORE()
    {
        return _delegate.CHANGED_RESPONSETIME_SCORE();
    }
    
    public void CHANGED_RESPONSETIME_SCORE(String CHANGED_RESPONSETIME_SCORE)
    {
        _delegate.CHANGED_RESPONSETIME_SCORE(CHANGED_RESPONSETIME_SCORE);
    }
    
    public String CHANGED_THROUGHPUT_SCORE()
    {
        return _delegate.CHANGED_THROUGHPUT_SCORE();
    }
    
    public void CHANGED_THROUGHPUT_SCORE(String CHANGED_THROUGHPUT_SCORE)
    {
        _delegate.CHANGED_THROUGHPUT_SCORE(CHANGED_THROUGHPUT_SCORE);
    }
    
    public String CHANGED_AVAILABILITY_TARGET()
    {
        return _delegate.CHANGED_AVAILABILITY_TARGET();
    }
    
    public void CHANGED_AVAILABILITY_TARGET(String CHANGED_AVAILABILITY_TARGET)
    {
        _delegate.CHANGED_AVAILABILITY_TARGET(CHANGED_AVAILABILITY_TARGET);
    }
    
    public String CHANGED_RESPONSETIME_TARGET()
    {
        return _delegate.CHANGED_RESPONSETIME_TARGET();
    }
    
    public void CHANGED_RESPONSETIME_TARGET(String CHANGED_RESPONSETIME_TARGET)
    {
        _delegate.CHANGED_RESPONSETIME_TARGET(CHANGED_RESPONSETIME_TARGET);
    }
    
    public String CHANGED_THROUGHPUT_TARGET()
    {
        return _delegate.CHANGED_THROUGHPUT_TARGET();
    }
    
    public void CHANGED_THROUGHPUT_TARGET(String CHANGED_THROUGHPUT_TARGET)
    {
        _delegate.CHANGED_THROUGHPUT_TARGET(CHANGED_THROUGHPUT_TARGET);
    }
    
    public String CHANGED_AVAILABILITY_INDICATOR()
    {
        return _delegate.CHANGED_AVAILABILITY_INDICATOR();
    }
    
    public void CHANGED_AVAILABILITY_INDICATOR(String CHANGED_AVAILABILITY_INDICATOR)
    {
        _delegate.CHANGED_AVAILABILITY_INDICATOR(CHANGED_AVAILABILITY_INDICATOR);
    }
    
    public String CHANGED_RESPONSETIME_INDICATOR()
    {
        return _delegate.CHANGED_RESPONSETIME_INDICATOR();
    }
    
    public void CHANGED_RESPONSETIME_INDICATOR(String CHANGED_RESPONSETIME_INDICATOR)
    {
        _delegate.CHANGED_RESPONSETIME_INDICATOR(CHANGED_RESPONSETIME_INDICATOR);
    }
    
    public String CHANGED_THROUGHPUT_INDICATOR()
    {
        return _delegate.CHANGED_THROUGHPUT_INDICATOR();
    }
    
    public void CHANGED_THROUGHPUT_INDICATOR(String CHANGED_THROUGHPUT_INDICATOR)
    {
        _delegate.CHANGED_THROUGHPUT_INDICATOR(CHANGED_THROUGHPUT_INDICATOR);
    }
    
    public String CHANGED_COMPOSITE_SCORE()
    {
        return _delegate.CHANGED_COMPOSITE_SCORE();
    }
    
    public void CHANGED_COMPOSITE_SCORE(String CHANGED_COMPOSITE_SCORE)
    {
        _delegate.CHANGED_COMPOSITE_SCORE(CHANGED_COMPOSITE_SCORE);
    }
    
    public String CHANGED_COMPOSITE_TARGET()
    {
        return _delegate.CHANGED_COMPOSITE_TARGET();
    }
    
    public void CHANGED_COMPOSITE_TARGET(String CHANGED_COMPOSITE_TARGET)
    {
        _delegate.CHANGED_COMPOSITE_TARGET(CHANGED_COMPOSITE_TARGET);
    }
    
    public String CHANGED_COMPOSITE_INDICATOR()
    {
        return _delegate.CHANGED_COMPOSITE_INDICATOR();
    }
    
    public void CHANGED_COMPOSITE_INDICATOR(String CHANGED_COMPOSITE_INDICATOR)
    {
        _delegate.CHANGED_COMPOSITE_INDICATOR(CHANGED_COMPOSITE_INDICATOR);
    }
    
    /**
     * The child-node pair uses the same String-in and String-out shape as the CHANGED_ pairs. Any
     * meaning of the value is decided by the delegate, not here.
     */
    public String ADDED_CHILD_NODE()
    {
        return _delegate.ADDED_CHILD_NODE();
    }
    
    public void ADDED_CHILD_NODE(String ADDED_CHILD_NODE)
    {
        _delegate.ADDED_CHILD_NODE(ADDED_CHILD_NODE);
    }
    
    public String DELETED_CHILD_NODE()
    {
        return _delegate.DELETED_CHILD_NODE();
    }
    
    public void DELETED_CHILD_NODE(String DELETED_CHILD_NODE)
    {
        _delegate.DELETED_CHILD_NODE(DELETED_CHILD_NODE);
    }
    
    /**
     * The start-of-week and date-range pairs forward plain Strings. No parsing or format check
     * happens in the tie, so malformed text is the delegate's concern.
     */
    public String CHANGED_START_OF_WEEK()
    {
        return _delegate.CHANGED_START_OF_WEEK();
    }
    
    public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK)
    {
        _delegate.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
    }
    
    public String CHANGED_DATE_RANGE()
    {
        return _delegate.CHANGED_DATE_RANGE();
    }
    
    public void CHANGED_DATE_RANGE(String CHANGED_DATE_RANGE)
    {
        _delegate.CHANGED_DATE_RANGE(CHANGED_DATE_RANGE);
    }
    
    public String CHANGED_NODE_NAME()
    {
        return _delegate.CHANGED_NODE_NAME();
    }
    
    public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME)
    {
        _delegate.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
    }
    
    public String CHANGED_OUTAGE()
    {
        return _delegate.CHANGED_OUTAGE();
    }
    
    public void CHANGED_OUTAGE(String CHANGED_OUTAGE)
    {
        _delegate.CHANGED_OUTAGE(CHANGED_OUTAGE);
    }
    
    public String CHANGED_RESOURCE_COLUMNS()
    {
        return _delegate.CHANGED_RESOURCE_COLUMNS();
    }
    
    public void CHANGED_RESOURCE_COLUMNS(String CHANGED_RESOURCE_COLUMNS)
    {
        _delegate.CHANGED_RESOURCE_COLUMNS(CHANGED_RESOURCE_COLUMNS);
    }
    
    public String CHANGED_RESOURCE_ROWS()
    {
        return _delegate.CHANGED_RESOURCE_ROWS();
    }
    
    public void CHANGED_RESOURCE_ROWS(String CHANGED_RESOURCE_ROWS)
    {
        _delegate.CHANGED_RESOURCE_ROWS(CHANGED_RESOURCE_ROWS);
    }
    
    /**
     * The rollup and rebuild pairs below follow the same getter and setter forwarding. No rollup
     * or rebuild work is started by the tie itself.
     */
    public String ROLLUP_THIS_NODE()
    {
        return _delegate.ROLLUP_THIS_NODE();
    }
    
    public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE)
    {
        _delegate.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
    }
    
    public String REBUILD_FORMULAS()
    {
        return _delegate.REBUILD_FORMULAS();
    }
    
    public void REBUILD_FORMULAS(String REBUILD_FORMULAS)
    {
        _delegate.REBUILD_FORMULAS(REBUILD_FORMULAS);
    }
    
    public String REBUILD_RESOURCE_KEYS()
    {
        return _delegate.REBUILD_RESOURCE_KEYS();
    }
    
    public void REBUILD_RESOURCE_KEYS(String REBUILD_RESOURCE_KEYS)
    {
        _delegate.REBUILD_RESOURCE_KEYS(REBUILD_RESOURCE_KEYS);
    }
    
    public String REBUILD_RESOURCE_ROWS()
    {
        return _delegate.REBUILD_RESOURCE_ROWS();
    }
    
    public void REBUILD_RESOURCE_ROWS(String REBUILD_RESOURCE_ROWS)
    {
        _delegate.REBUILD_RESOURCE_ROWS(REBUILD_RESOURCE_ROWS);
    }
    
    /**
     * The ENABLED_ and DISABLED_ pairs below cover four objective kinds each. Every one forwards
     * independently, and the tie keeps no link between an enabled value and its matching disabled
     * value.
     */
    public String ENABLED_AVAILABILITY_OBJECTIVE()
    {
        return _delegate.ENABLED_AVAILABILITY_OBJECTIVE();
    }
    
    public void ENABLED_AVAILABILITY_OBJECTIVE(String ENABLED_AVAILABILITY_OBJECTIVE)
    {
        _delegate.ENABLED_AVAILABILITY_OBJECTIVE(ENABLED_AVAILABILITY_OBJECTIVE);
    }
    
    public String ENABLED_RESPONSETIME_OBJECTIVE()
    {
        return _delegate.ENABLED_RESPONSETIME_OBJECTIVE();
    }
    
    public void ENABLED_RESPONSETIME_OBJECTIVE(String ENABLED_RESPONSETIME_OBJECTIVE)
    {
        _delegate.ENABLED_RESPONSETIME_OBJECTIVE(ENABLED_RESPONSETIME_OBJECTIVE);
    }
    
    public String ENABLED_THROUGHPUT_OBJECTIVE()
    {
        return _delegate.ENABLED_THROUGHPUT_OBJECTIVE();
    }
    
    public void ENABLED_THROUGHPUT_OBJECTIVE(String ENABLED_THROUGHPUT_OBJECTIVE)
    {
        _delegate.ENABLED_THROUGHPUT_OBJECTIVE(ENABLED_THROUGHPUT_OBJECTIVE);
    }
    
    public String ENABLED_COMPOSITE_OBJECTIVE()
    {
        return _delegate.ENABLED_COMPOSITE_OBJECTIVE();
    }
    
    public void ENABLED_COMPOSITE_OBJECTIVE(String ENABLED_COMPOSITE_OBJECTIVE)
    {
        _delegate.ENABLED_COMPOSITE_OBJECTIVE(ENABLED_COMPOSITE_OBJECTIVE);
    }
    
    public String DISABLED_AVAILABILITY_OBJECTIVE()
    {
        return _delegate.DISABLED_AVAILABILITY_OBJECTIVE();
    }
    
    public void DISABLED_AVAILABILITY_OBJECTIVE(String DISABLED_AVAILABILITY_OBJECTIVE)
    {
        _delegate.DISABLED_AVAILABILITY_OBJECTIVE(DISABLED_AVAILABILITY_OBJECTIVE);
    }
    
    public String DISABLED_RESPONSETIME_OBJECTIVE()
    {
        return _delegate.DISABLED_RESPONSETIME_OBJECTIVE();
    }
    
    public void DISABLED_RESPONSETIME_OBJECTIVE(String DISABLED_RESPONSETIME_OBJECTIVE)
    {
        _delegate.DISABLED_RESPONSETIME_OBJECTIVE(DISABLED_RESPONSETIME_OBJECTIVE);
    }
    
    public String DISABLED_THROUGHPUT_OBJECTIVE()
    {
        return _delegate.DISABLED_THROUGHPUT_OBJECTIVE();
    }
    
    public void DISABLED_THROUGHPUT_OBJECTIVE(String DISABLED_THROUGHPUT_OBJECTIVE)
    {
        _delegate.DISABLED_THROUGHPUT_OBJECTIVE(DISABLED_THROUGHPUT_OBJECTIVE);
    }
    
    public String DISABLED_COMPOSITE_OBJECTIVE()
    {
        return _delegate.DISABLED_COMPOSITE_OBJECTIVE();
    }
    
    public void DISABLED_COMPOSITE_OBJECTIVE(String DISABLED_COMPOSITE_OBJECTIVE)
    {
        _delegate.DISABLED_COMPOSITE_OBJECTIVE(DISABLED_COMPOSITE_OBJECTIVE);
    }
    
    /**
     * This pair and the PARENT_CHANGED_NODE_NAME pair after it complete the String-valued overload
     * set before the measure and weight pairs.
     */
    public String CELLS_MERGED_ROLLUP()
    {
        return _delegate.CELLS_MERGED_ROLLUP();
    }
    
    public void CELLS_MERGED_ROLLUP(String CELLS_MERGED_ROLLUP)
    {
        _delegate.CELLS_MERGED_ROLLUP(CELLS_MERGED_ROLLUP);
    }
    
    public String PARENT_CHANGED_NODE_NAME()
    {
        return _delegate.PARENT_CHANGED_NODE_NAME();
    }
    
    public void PARENT_CHANGED_NODE_NAME(String PARENT_CHANGED_NODE_NAME)
    {
        _delegate.PARENT_CHANGED_NODE_NAME(PARENT_CHANGED_NODE_NAME);
    }
    
    /**
     * The measure pairs cover availability, response time and throughput. The weight pairs after
     * them cover only response time and throughput, matching the methods the delegate interface
     * declares.
     */
    public String CHANGED_AVAILABILITY_MEASURE()
    {
        return _delegate.CHANGED_AVAILABILITY_MEASURE();
    }
    
    public void CHANGED_AVAILABILITY_MEASURE(String CHANGED_AVAILABILITY_MEASURE)
    {
        _delegate.CHANGED_AVAILABILITY_MEASURE(CHANGED_AVAILABILITY_MEASURE);
    }
    
    public String CHANGED_RESPONSETIME_MEASURE()
    {
        return _delegate.CHANGED_RESPONSETIME_MEASURE();
    }
    
    public void CHANGED_RESPONSETIME_MEASURE(String CHANGED_RESPONSETIME_MEASURE)
    {
        _delegate.CHANGED_RESPONSETIME_MEASURE(CHANGED_RESPONSETIME_MEASURE);
    }
    
    public String CHANGED_THROUGHPUT_MEASURE()
    {
        return _delegate.CHANGED_THROUGHPUT_MEASURE();
    }
    
    public void CHANGED_THROUGHPUT_MEASURE(String CHANGED_THROUGHPUT_MEASURE)
    {
        _delegate.CHANGED_THROUGHPUT_MEASURE(CHANGED_THROUGHPUT_MEASURE);
    }
    
    public String CHANGED_RESPONSETIME_WEIGHT()
    {
        return _delegate.CHANGED_RESPONSETIME_WEIGHT();
    }
    
    public void CHANGED_RESPONSETIME_WEIGHT(String CHANGED_RESPONSETIME_WEIGHT)
    {
        _delegate.CHANGED_RESPONSETIME_WEIGHT(CHANGED_RESPONSETIME_WEIGHT);
    }
    
    public String CHANGED_THROUGHPUT_WEIGHT()
    {
        return _delegate.CHANGED_THROUGHPUT_WEIGHT();
    }
    
    public void CHANGED_THROUGHPUT_WEIGHT(String CHANGED_THROUGHPUT_WEIGHT)
    {
        _delegate.CHANGED_THROUGHPUT_WEIGHT(CHANGED_THROUGHPUT_WEIGHT);
    }
    
    /**
     * The setter for this value appears much further down as setAggregationTimePeriod. Both pass a
     * double straight through with no range check in the tie.
     */
    public double getAggregationTimePeriod()
    {
        return _delegate.getAggregationTimePeriod();
    }
    
    /**
     * The byte array from the delegate is returned as the same reference. The tie adds no copy of
     * its own, so any caller mutation affects whatever array the delegate handed out.
     */
    public byte[] getpdb()
    {
        return _delegate.getpdb();
    }
    
    /**
     * The double returned by save and by the other numeric operations is passed back untouched;
     * the tie gives no meaning to particular values.
     */
    public double save()
    {
        return _delegate.save();
    }
    
    /**
     * dsid is forwarded as a double exactly as received, with no rounding or conversion.
     */
    public double saveValues(double dsid)
    {
        return _delegate.saveValues(dsid);
    }
    
    /**
     * The report, cycle, term, currency and price accessors below come in String get and set
     * pairs. Each direction is a separate forwarded call with no caching in the tie.
     */
    public void setReportPath(String inReportPath)
    {
        _delegate.setReportPath(inReportPath);
    }
    
    public String getReportPath()
    {
        return _delegate.getReportPath();
    }
    
    public void setReportUrl(String inReportUrl)
    {
        _delegate.setReportUrl(inReportUrl);
    }
    
    public String getReportUrl()
    {
        return _delegate.getReportUrl();
    }
    
    public void setDetailReportFlag(String inDetailReportFlag)
    {
        _delegate.setDetailReportFlag(inDetailReportFlag);
    }
    
    public String getDetailReportFlag()
    {
        return _delegate.getDetailReportFlag();
    }
    
    public void setDayReportFlag(String inDayReportFlag)
    {
        _delegate.setDayReportFlag(inDayReportFlag);
    }
    
    public String getDayReportFlag()
    {
        return _delegate.getDayReportFlag();
    }
    
    public void setMonthReportFlag(String inMonthReportFlag)
    {
        _delegate.setMonthReportFlag(inMonthReportFlag);
    }
    
    public String getMonthReportFlag()
    {
        return _delegate.getMonthReportFlag();
    }
    
    public void setCycle(String inCycle)
    {
        _delegate.setCycle(inCycle);
    }
    
    public String getCycle()
    {
        return _delegate.getCycle();
    }
    
    public void setTerm(String interm)
    {
        _delegate.setTerm(interm);
    }
    
    public String getTerm()
    {
        return _delegate.getTerm();
    }
    
    public String getCurrency()
    {
        return _delegate.getCurrency();
    }
    
    public void setCurrency(String incurrency)
    {
        _delegate.setCurrency(incurrency);
    }
    
    public String getPrice()
    {
        return _delegate.getPrice();
    }
    
    public void setPrice(String inPrice)
    {
        _delegate.setPrice(inPrice);
    }
    
    /**
     * The collection-style methods return the delegate's byte array unchanged. The add and remove
     * methods that follow take a CORBA object reference and return the delegate's double.
     */
    public byte[] getAllChildOutages()
    {
        return _delegate.getAllChildOutages();
    }
    
    public byte[] getAgreements()
    {
        return _delegate.getAgreements();
    }
    
    /**
     * The object reference is forwarded without narrowing or type checking, so an object of the
     * wrong kind is only detected, if at all, by the delegate.
     */
    public double addAgreement(org.omg.CORBA.Object inAgreement)
    {
        return _delegate.addAgreement(inAgreement);
    }
    
    /**
     * Removal mirrors addition: the same reference type goes in and the delegate's double comes
     * back.
     */
    public double removeAgreement(org.omg.CORBA.Object inAgreement)
    {
        return _delegate.removeAgreement(inAgreement);
    }
    
    public byte[] getServices()
    {
        return _delegate.getServices();
    }
    
    public double addService(org.omg.CORBA.Object inService)
    {
        return _delegate.addService(inService);
    }
    
    public double removeService(org.omg.CORBA.Object inService)
    {
        return _delegate.removeService(inService);
    }
    
    public byte[] getComponents()
    {
        return _delegate.getComponents();
    }
    
    public double addComponent(org.omg.CORBA.Object inComponent)
    {
        return _delegate.addComponent(inComponent);
    }
    
    public double removeComponent(org.omg.CORBA.Object inComponent)
    {
        return _delegate.removeComponent(inComponent);
    }
    
    public byte[] getChildren()
    {
        return _delegate.getChildren();
    }
    
    /**
     * The status and approval-date accessors below forward Strings. Dates stay as text at this
     * layer.
     */
    public String getStatus()
    {
        return _delegate.getStatus();
    }
    
    public void setStatus(String inStatus)
    {
        _delegate.setStatus(inStatus);
    }
    
    public String getCustomerApprovalDate()
    {
        return _delegate.getCustomerApprovalDate();
    }
    
    public void setCustomerApprovalDate(String incustomerApprovalDate)
    {
        _delegate.setCustomerApprovalDate(incustomerApprovalDate);
    }
    
    public String getProviderApprovalDate()
    {
        return _delegate.getProviderApprovalDate();
    }
    
    public void setProviderApprovalDate(String inproviderApprovalDate)
    {
        _delegate.setProviderApprovalDate(inproviderApprovalDate);
    }
    
    public String getNextScheduledReviewDate()
    {
        return _delegate.getNextScheduledReviewDate();
    }
    
    public void setNextScheduledReviewDate(String inNextScheduledReviewDate)
    {
        _delegate.setNextScheduledReviewDate(inNextScheduledReviewDate);
    }
    
    public byte[] getProvider()
    {
        return _delegate.getProvider();
    }
    
    /**
     * Provider, customer, credit and penalty each take a setter with a CORBA object reference and
     * a no-argument remove, both returning double. The getter returns bytes, so the types in and
     * out differ and no round trip is implied by the tie.
     */
    public double setProvider(org.omg.CORBA.Object inProvider)
    {
        return _delegate.setProvider(inProvider);
    }
    
    /**
     * No argument is needed, so any choice of what to remove is left entirely to the delegate's
     * own state.
     */
    public double removeProvider()
    {
        return _delegate.removeProvider();
    }
    
    public byte[] getCustomer()
    {
        return _delegate.getCustomer();
    }
    
    public double setCustomer(org.omg.CORBA.Object inCustomer)
    {
        return _delegate.setCustomer(inCustomer);
    }
    
    public double removeCustomer()
    {
        return _delegate.removeCustomer();
    }
    
    public byte[] getCredit()
    {
        return _delegate.getCredit();
    }
    
    public double setCredit(org.omg.CORBA.Object inCredit)
    {
        return _delegate.setCredit(inCredit);
    }
    
    public double removeCredit()
    {
        return _delegate.removeCredit();
    }
    
    /**
     * setPDB has no getPDB counterpart here, but the lowercase getpdb above returns a byte array
     * from the delegate.
     */
    public double setPDB(org.omg.CORBA.Object inPDB)
    {
        return _delegate.setPDB(inPDB);
    }
    
    public byte[] getPenalty()
    {
        return _delegate.getPenalty();
    }
    
    public double setPenalty(org.omg.CORBA.Object inPenalty)
    {
        return _delegate.setPenalty(inPenalty);
    }
    
    public double removePenalty()
    {
        return _delegate.removePenalty();
    }
    
    /**
     * This is the setter paired with getAggregationTimePeriod near the top of the operation list.
     */
    public void setAggregationTimePeriod(double inTimePeriod)
    {
        _delegate.setAggregationTimePeriod(inTimePeriod);
    }
    
    public String getStartOfWeek()
    {
        return _delegate.getStartOfWeek();
    }
    
    public void setStartOfWeek(String inStartOfWeek)
    {
        _delegate.setStartOfWeek(inStartOfWeek);
    }
    
    /**
     * duplicate returns whatever bytes the delegate produces. The tie neither creates nor
     * registers a new servant for the copy.
     */
    public byte[] duplicate()
    {
        return _delegate.duplicate();
    }
    
    /**
     * Named delete, but the tie only forwards; it does not deactivate itself or clear its delegate
     * afterwards.
     */
    public double delete()
    {
        return _delegate.delete();
    }
    
    /**
     * The log object reference is forwarded unchanged, as in every method below that takes inLog.
     */
    public double deactivatePDB(org.omg.CORBA.Object inLog)
    {
        return _delegate.deactivatePDB(inLog);
    }
    
    /**
     * The mode String goes straight through, and the delegate's String result is returned without
     * interpretation.
     */
    public String verifyPDB(String mode)
    {
        return _delegate.verifyPDB(mode);
    }
    
    /**
     * Argument order is kept exactly: inLog first, then mode.
     */
    public double activatePDB(org.omg.CORBA.Object inLog, String mode)
    {
        return _delegate.activatePDB(inLog, mode);
    }
    
    public double setPDBStartOfWeek()
    {
        return _delegate.setPDBStartOfWeek();
    }
    
    /**
     * The capitalised name is forwarded as written to the delegate's Rollup, with inLog before
     * inLib.
     */
    public double Rollup(org.omg.CORBA.Object inLog, String inLib)
    {
        return _delegate.Rollup(inLog, inLib);
    }
    
    /**
     * Both connection listings return the delegate's byte array as-is. The tie does no filtering
     * of entries.
     */
    public byte[] getAllDataSourceConnections()
    {
        return _delegate.getAllDataSourceConnections();
    }
    
    public byte[] getUnsafeRemoteConnections()
    {
        return _delegate.getUnsafeRemoteConnections();
    }
    
    /**
     * The three generate methods each pass a file name String and return the delegate's double.
     * The tie opens and writes no file.
     */
    public double generateETLJob(String inFilename)
    {
        return _delegate.generateETLJob(inFilename);
    }
    
    public double generateValidateJob(String inFilename)
    {
        return _delegate.generateValidateJob(inFilename);
    }
    
    public double generateSynchronizeJob(String inFilename)
    {
        return _delegate.generateSynchronizeJob(inFilename);
    }
    
    /**
     * The validation, synchronize and extract operations each pair with a log getter below that
     * returns bytes. Any needed order between running an operation and reading its log is up to
     * the delegate.
     */
    public double validate(org.omg.CORBA.Object inLog)
    {
        return _delegate.validate(inLog);
    }
    
    public double validateForETL()
    {
        return _delegate.validateForETL();
    }
    
    /**
     * Returns the delegate's current validation log bytes regardless of whether validate has been
     * called through this tie.
     */
    public byte[] getValidationLog()
    {
        return _delegate.getValidationLog();
    }
    
    public double synchronizeContract()
    {
        return _delegate.synchronizeContract();
    }
    
    public byte[] getSynchronizeLog()
    {
        return _delegate.getSynchronizeLog();
    }
    
    public double etl()
    {
        return _delegate.etl();
    }
    
    public byte[] getETLLog()
    {
        return _delegate.getETLLog();
    }
    
    /**
     * The action text is forwarded, and nothing is returned. Failures can only surface as
     * exceptions thrown by the delegate, which propagate out of the tie unchanged.
     */
    public void notifyParentAboutChildChange(String inAction)
    {
        _delegate.notifyParentAboutChildChange(inAction);
    }
    
    public double createPDBTable(org.omg.CORBA.Object inLog)
    {
        return _delegate.createPDBTable(inLog);
    }
    
    /**
     * The synch-action methods below form a set: register, per-objective register, test, get,
     * clear one and clear all. The tie holds none of this state, so the set lives entirely in the
     * delegate.
     */
    public void registerSynchAction(String inAction)
    {
        _delegate.registerSynchAction(inAction);
    }
    
    /**
     * Action comes before objective type, matching the delegate signature.
     */
    public void registerSynchActionPerObjective(String inAction, String inObjectiveType)
    {
        _delegate.registerSynchActionPerObjective(inAction, inObjectiveType);
    }
    
    /**
     * hasChildData is a CORBA holder used as an output channel. The same holder object is passed
     * through, so whatever the delegate stores in hasChildData.value is what the caller sees after
     * the call, next to the double return value.
     */
    public double synchChildren(org.omg.CORBA.Object inLog, DoubleHolder hasChildData)
    {
        return _delegate.synchChildren(inLog, hasChildData);
    }
    
    public double synch(org.omg.CORBA.Object inLog)
    {
        return _delegate.synch(inLog);
    }
    
    /**
     * The answer comes back as a double rather than a boolean, exactly as the delegate returns it.
     */
    public double isSynchAction(String inAction)
    {
        return _delegate.isSynchAction(inAction);
    }
    
    public String getNodeType()
    {
        return _delegate.getNodeType();
    }
    
    /**
     * Returns a CORBA object reference supplied by the delegate rather than bytes, unlike most
     * getters here.
     */
    public org.omg.CORBA.Object getOutageCode()
    {
        return _delegate.getOutageCode();
    }
    
    public String getTableName()
    {
        return _delegate.getTableName();
    }
    
    public void setTableName(String intableName)
    {
        _delegate.setTableName(intableName);
    }
    
    public String getEarliestDataDatetime()
    {
        return _delegate.getEarliestDataDatetime();
    }
    
    public void setEarliestDataDatetime(String inEarliestDataDatetime)
    {
        _delegate.setEarliestDataDatetime(inEarliestDataDatetime);
    }
    
    public String getLatestDataDatetime()
    {
        return _delegate.getLatestDataDatetime();
    }
    
    public void setLatestDataDatetime(String inLatestDataDatetime)
    {
        _delegate.setLatestDataDatetime(inLatestDataDatetime);
    }
    
    public String getEffectiveDate()
    {
        return _delegate.getEffectiveDate();
    }
    
    public void setEffectiveDate(String ineffectiveDate)
    {
        _delegate.setEffectiveDate(ineffectiveDate);
    }
    
    public String getExpirationDate()
    {
        return _delegate.getExpirationDate();
    }
    
    public void setExpirationDate(String inexpirationDate)
    {
        _delegate.setExpirationDate(inexpirationDate);
    }
    
    public String getExternalFlag()
    {
        return _delegate.getExternalFlag();
    }
    
    public void setExternalFlag(String inexternalFlag)
    {
        _delegate.setExternalFlag(inexternalFlag);
    }
    
    /**
     * The four SLO id pairs each use double for both the getter and the setter. The value passes
     * through without conversion to an integer type.
     */
    public double getAvailSLOId()
    {
        return _delegate.getAvailSLOId();
    }
    
    public void setAvailSLOId(double inavailSLOId)
    {
        _delegate.setAvailSLOId(inavailSLOId);
    }
    
    public double getCompSLOId()
    {
        return _delegate.getCompSLOId();
    }
    
    public void setCompSLOId(double incompSLOId)
    {
        _delegate.setCompSLOId(incompSLOId);
    }
    
    public double getRespSLOId()
    {
        return _delegate.getRespSLOId();
    }
    
    public void setRespSLOId(double inrespSLOId)
    {
        _delegate.setRespSLOId(inrespSLOId);
    }
    
    public double getThruSLOId()
    {
        return _delegate.getThruSLOId();
    }
    
    public void setThruSLOId(double inthruSLOId)
    {
        _delegate.setThruSLOId(inthruSLOId);
    }
    
    public String getVersion()
    {
        return _delegate.getVersion();
    }
    
    public void setVersion(String inversion)
    {
        _delegate.setVersion(inversion);
    }
    
    public String getBeginTime()
    {
        return _delegate.getBeginTime();
    }
    
    public void setBeginTime(String inbeginTime)
    {
        _delegate.setBeginTime(inbeginTime);
    }
    
    public String getEndTime()
    {
        return _delegate.getEndTime();
    }
    
    public void setEndTime(String inendTime)
    {
        _delegate.setEndTime(inendTime);
    }
    
    public String getBeginDate()
    {
        return _delegate.getBeginDate();
    }
    
    public void setBeginDate(String inbeginDate)
    {
        _delegate.setBeginDate(inbeginDate);
    }
    
    public String getEndDate()
    {
        return _delegate.getEndDate();
    }
    
    public void setEndDate(String inendDate)
    {
        _delegate.setEndDate(inendDate);
    }
    
    /**
     * The recurrence accessors mix types: pattern, weekday and last-day values are Strings, while
     * day-of-month and week-in-month are doubles.
     */
    public void setRecurrencePattern(String inRecurrencePattern)
    {
        _delegate.setRecurrencePattern(inRecurrencePattern);
    }
    
    public String getRecurrencePattern()
    {
        return _delegate.getRecurrencePattern();
    }
    
    public void setDayOfWeek(String inDayOfWeek)
    {
        _delegate.setDayOfWeek(inDayOfWeek);
    }
    
    public String getDayOfWeek()
    {
        return _delegate.getDayOfWeek();
    }
    
    /**
     * A fractional or out-of-range day number is not rejected here; it goes to the delegate as
     * given.
     */
    public void setDayOfMonth(double inDayOfMonth)
    {
        _delegate.setDayOfMonth(inDayOfMonth);
    }
    
    public double getDayOfMonth()
    {
        return _delegate.getDayOfMonth();
    }
    
    public void setWeekInMonth(double inWeekInMonth)
    {
        _delegate.setWeekInMonth(inWeekInMonth);
    }
    
    public double getWeekInMonth()
    {
        return _delegate.getWeekInMonth();
    }
    
    public void setLastDayOfMonth(String inLastDayOfMonth)
    {
        _delegate.setLastDayOfMonth(inLastDayOfMonth);
    }
    
    public String getLastDayOfMonth()
    {
        return _delegate.getLastDayOfMonth();
    }
    
    /**
     * One String get and set pair for each day of the week follows, Sunday through Saturday, each
     * forwarded separately.
     */
    public String getSunday()
    {
        return _delegate.getSunday();
    }
    
    public void setSunday(String inSunday)
    {
        _delegate.setSunday(inSunday);
    }
    
    public String getMonday()
    {
        return _delegate.getMonday();
    }
    
    public void setMonday(String inMonday)
    {
        _delegate.setMonday(inMonday);
    }
    
    public String getTuesday()
    {
        return _delegate.getTuesday();
    }
    
    public void setTuesday(String inTuesday)
    {
        _delegate.setTuesday(inTuesday);
    }
    
    public String getWednesday()
    {
        return _delegate.getWednesday();
    }
    
    public void setWednesday(String inWednesday)
    {
        _delegate.setWednesday(inWednesday);
    }
    
    public String getThursday()
    {
        return _delegate.getThursday();
    }
    
    public void setThursday(String inThursday)
    {
        _delegate.setThursday(inThursday);
    }
    
    public String getFriday()
    {
        return _delegate.getFriday();
    }
    
    public void setFriday(String inFriday)
    {
        _delegate.setFriday(inFriday);
    }
    
    public String getSaturday()
    {
        return _delegate.getSaturday();
    }
    
    public void setSaturday(String inSaturday)
    {
        _delegate.setSaturday(inSaturday);
    }
    
    /**
     * Each objective kind has a byte-array getter and a setter taking a CORBA object reference
     * that returns double.
     */
    public byte[] getAvailabilityObjective()
    {
        return _delegate.getAvailabilityObjective();
    }
    
    /**
     * The same parameter name inObjective is used by all four objective setters, but each forwards
     * to its own delegate method.
     */
    public double setAvailabilityObjective(org.omg.CORBA.Object inObjective)
    {
        return _delegate.setAvailabilityObjective(inObjective);
    }
    
    public byte[] getThroughputObjective()
    {
        return _delegate.getThroughputObjective();
    }
    
    public double setThroughputObjective(org.omg.CORBA.Object inObjective)
    {
        return _delegate.setThroughputObjective(inObjective);
    }
    
    public byte[] getCompositeObjective()
    {
        return _delegate.getCompositeObjective();
    }
    
    public double setCompositeObjective(org.omg.CORBA.Object inObjective)
    {
        return _delegate.setCompositeObjective(inObjective);
    }
    
    public byte[] getResponseTimeObjective()
    {
        return _delegate.getResponseTimeObjective();
    }
    
    public double setResponseTimeObjective(org.omg.CORBA.Object inObjective)
    {
        return _delegate.setResponseTimeObjective(inObjective);
    }
    
    /**
     * Outages have add, remove and a clear-all method. clearOutages takes no argument, so the
     * whole reset is done by the delegate.
     */
    public byte[] getOutages()
    {
        return _delegate.getOutages();
    }
    
    public double addOutage(org.omg.CORBA.Object inOutage)
    {
        return _delegate.addOutage(inOutage);
    }
    
    public double removeOutage(org.omg.CORBA.Object inOutage)
    {
        return _delegate.removeOutage(inOutage);
    }
    
    /**
     * Returns the delegate's double as the only sign of outcome.
     */
    public double clearOutages()
    {
        return _delegate.clearOutages();
    }
    
    /**
     * forContract is a double flag or id passed straight on; the tie does not inspect it.
     */
    public byte[] duplicateCatalogObject(double forContract)
    {
        return _delegate.duplicateCatalogObject(forContract);
    }
    
    public double NodeTypeSpecificValidation(org.omg.CORBA.Object inLog)
    {
        return _delegate.NodeTypeSpecificValidation(inLog);
    }
    
    public double generatePDBFormulas(org.omg.CORBA.Object inLog)
    {
        return _delegate.generatePDBFormulas(inLog);
    }
    
    public double buildViewsOnly(org.omg.CORBA.Object inLog)
    {
        return _delegate.buildViewsOnly(inLog);
    }
    
    /**
     * purgeDataStats returns nothing, unlike purgePDBTable just below, which returns the
     * delegate's double.
     */
    public void purgeDataStats(org.omg.CORBA.Object inLog)
    {
        _delegate.purgeDataStats(inLog);
    }
    
    public double purgePDBTable(org.omg.CORBA.Object inLog)
    {
        return _delegate.purgePDBTable(inLog);
    }
    
    public double prepareNodeForRefresh(org.omg.CORBA.Object inLog)
    {
        return _delegate.prepareNodeForRefresh(inLog);
    }
    
    public double updatePDBTableLabel()
    {
        return _delegate.updatePDBTableLabel();
    }
    
    /**
     * generateOutageCode and buildDateRangeFilterCode return void. Their results can only show up
     * through the delegate's state or the objects passed in.
     */
    public void generateOutageCode(org.omg.CORBA.Object inLog)
    {
        _delegate.generateOutageCode(inLog);
    }
    
    /**
     * whereCode is an object reference that the delegate may build into; the tie passes the same
     * reference.
     */
    public void buildDateRangeFilterCode(org.omg.CORBA.Object whereCode)
    {
        _delegate.buildDateRangeFilterCode(whereCode);
    }
    
    /**
     * Looks up one registered action by its text and returns the delegate's String unchanged,
     * including null if that is what it returns.
     */
    public String getSynchAction(String inAction)
    {
        return _delegate.getSynchAction(inAction);
    }
    
    /**
     * Clears all registered actions in the delegate; clearSynchAction below removes only the named
     * one.
     */
    public void clearSynchActions()
    {
        _delegate.clearSynchActions();
    }
    
    public void clearSynchAction(String actionToClear)
    {
        _delegate.clearSynchAction(actionToClear);
    }
    
    /**
     * hasData answers with a double rather than a boolean.
     */
    public double hasData()
    {
        return _delegate.hasData();
    }
    
    public String getName()
    {
        return _delegate.getName();
    }
    
    public void setName(String inName)
    {
        _delegate.setName(inName);
    }
    
    public String getNotes()
    {
        return _delegate.getNotes();
    }
    
    public void setNotes(String innotes)
    {
        _delegate.setNotes(innotes);
    }
    
    /**
     * Both Strings are forwarded in order, action first and description second.
     */
    public void submitLogEntry(String inAction, String inDescription)
    {
        _delegate.submitLogEntry(inAction, inDescription);
    }
    
    /**
     * list, getURLs and the URL add, remove and clear methods follow the same collection pattern
     * as agreements and services.
     */
    public byte[] list()
    {
        return _delegate.list();
    }
    
    public byte[] getURLs()
    {
        return _delegate.getURLs();
    }
    
    public double addURL(org.omg.CORBA.Object inURL)
    {
        return _delegate.addURL(inURL);
    }
    
    public double removeURL(org.omg.CORBA.Object inURL)
    {
        return _delegate.removeURL(inURL);
    }
    
    public double clearURLs()
    {
        return _delegate.clearURLs();
    }
    
    /**
     * idx is a double index passed on without rounding or bounds checks.
     */
    public byte[] load(double idx)
    {
        return _delegate.load(idx);
    }
    
    /**
     * Order is idx then dsid, both doubles, matching saveValues which also takes dsid.
     */
    public double loadKeepOpen(double idx, double dsid)
    {
        return _delegate.loadKeepOpen(idx, dsid);
    }
    
    public byte[] getParent()
    {
        return _delegate.getParent();
    }
    
    /**
     * Parent add and remove return void, unlike the child-style add and remove methods, which
     * return double.
     */
    public void addParent(org.omg.CORBA.Object inParent)
    {
        _delegate.addParent(inParent);
    }
    
    public void removeParent(org.omg.CORBA.Object inParent)
    {
        _delegate.removeParent(inParent);
    }
    
    /**
     * The identifier is a double, so any whole-number use depends on the delegate.
     */
    public double getID()
    {
        return _delegate.getID();
    }
    
    /**
     * refresh acts on this node through the delegate, and refreshParents acts on its parents. The
     * tie performs neither itself.
     */
    public double refresh()
    {
        return _delegate.refresh();
    }
    
    public double refreshParents()
    {
        return _delegate.refreshParents();
    }
    
    public String getModuser()
    {
        return _delegate.getModuser();
    }
    
    /**
     * auditLogFlag is a double flag forwarded as given. save, forceSave and this method are
     * separate delegate calls with no shared logic in the tie.
     */
    public double saveWithAuditLogFlag(double auditLogFlag)
    {
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    }
    
    /**
     * forceSave forwards like save; any difference in behaviour is inside the delegate.
     */
    public double forceSave()
    {
        return _delegate.forceSave();
    }
    
    public String getDeleteFlag()
    {
        return _delegate.getDeleteFlag();
    }
    
    public String getCreated()
    {
        return _delegate.getCreated();
    }
    
    /**
     * Takes no time argument, so the timestamp is chosen by the delegate at call time.
     */
    public void setCreatedToNow()
    {
        _delegate.setCreatedToNow();
    }
    
    public String getModified()
    {
        return _delegate.getModified();
    }
    
    public String getDeleted()
    {
        return _delegate.getDeleted();
    }
    
    public String getSasSupplied()
    {
        return _delegate.getSasSupplied();
    }
    
    public void setSasSupplied(String inSasSupplied)
    {
        _delegate.setSasSupplied(inSasSupplied);
    }
    
    /**
     * The update count, like the other numeric ids here, is returned as a double straight from the
     * delegate.
     */
    public double getUpdateCount()
    {
        return _delegate.getUpdateCount();
    }
    
    /**
     * getMasterId and setMasterId are the last pair and forward a double in each direction.
     */
    public double getMasterId()
    {
        return _delegate.getMasterId();
    }
    
    /**
     * Like every operation above, this one throws NullPointerException if no delegate has been
     * set.
     */
    public void setMasterId(double inMasterId)
    {
        _delegate.setMasterId(inMasterId);
    }
}

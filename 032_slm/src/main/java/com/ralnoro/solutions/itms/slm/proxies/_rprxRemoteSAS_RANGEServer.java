package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * _rprxRemoteSAS_RANGEServer is the server side of the SAS_RANGE 
 * class.
 * 
 */

public class _rprxRemoteSAS_RANGEServer extends RMIBaseServer
  implements
  _rprxRemoteSAS_RANGE {
    /**
     * Every forwarding method below calls through this field without a null check. It is set only
     * by _RemoteObject_newInstance or _RemoteObject_getInstance, so a call that arrives before
     * either of those, or after stop, fails on a null reference.
     */
    private SAS_RANGEInterface mObject;
    /**
     * This holds the debug setting that was read when the delegate was bound. No method shown here
     * reads it, and stop resets it to false.
     */
    private boolean mTracing;
	
    /**
     * Terminates the rprx class
     *
     */
    public void stop() {
	// The delegate and tracing state are cleared before super.stop. If a later bind runs on this
	// server, it must set both fields again from the base class.
	mObject = null;
	mTracing = false;
	super.stop();
    }

    /**
     * The constructor does no binding of its own, so mObject stays null until one of the two
     * instance hooks runs.
     */
    public _rprxRemoteSAS_RANGEServer() 
	throws RemoteException,
	java.lang.Exception {
	super();
	// With false, the base class does not hand one shared delegate to every instance. Each bind
	// then gets its own object through _RMIBaseServer_getDelegate.
	_RMIBaseServer_setReuseSingleDelegate(false);
    }

    /**
     * Main module
     *
     */
    public static void main(String argv[]) {
	// The server is launched under the name SAS_RANGE and the package string. Both must match the
	// class and package that RMIBaseServer resolves to find this server.
	RMIBaseServer.
	    _RMIBaseServer_main("SAS_RANGE",
				"com.ralnoro.solutions.itms.slm.proxies",
				argv);
    }

    /**
     * The base call must come first, because it creates the delegate that the next line fetches.
     * Reversing the order would cache a delegate that is missing or stale.
     */
    public void _RemoteObject_newInstance() 
	throws RemoteException,
	java.lang.Exception {
	super._RemoteObject_newInstance();
	// The cast requires the delegate to implement SAS_RANGEInterface. Any other type throws
	// ClassCastException here, when the instance is bound, rather than on the first remote call.
	mObject = (SAS_RANGEInterface) _RMIBaseServer_getDelegate();
	mTracing = _RemoteObject_getDebug();
    }

    /**
     * This mirrors _RemoteObject_newInstance but attaches to an instance that already exists. The
     * same order applies: the super call, then the delegate fetch, then the debug flag.
     */
    public void _RemoteObject_getInstance() 
	throws RemoteException,
	java.lang.Exception {
	super._RemoteObject_getInstance();
	mObject = (SAS_RANGEInterface) _RMIBaseServer_getDelegate();
	mTracing = _RemoteObject_getDebug();
    }

    /**
     * The body is empty, so this server does no construction work when a client calls the remote
     * constructor. Any setup depends on the instance hooks.
     */
    public void _RemoteConstructor() 
	throws RemoteException{
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getParent is the getParent 
     * implementation for 
     * the SAS_RANGE class
     */
    public HListInterface getParent() 
        throws ServerBusyTimeoutException {

	// The null default is what a caller would see only if the delegate call returned null. An
	// exception skips the return and propagates after the finally block has run.
	HListInterface _value = null;
	Object _o = null;
	try {
	    // Enter and exit bracket every call, and they are keyed by the same method name string.
	    // The token returned here must go back to exit unchanged.
	    _o = _RemoteObject_enter("getParent");
	    _value = (HListInterface) 
		mObject.getParent();
	}
	finally {
	// Exit runs even when the delegate throws. This keeps the base class's per-call bookkeeping
	// balanced. If _RemoteObject_enter itself throws, exit still runs, with a null token.
	_RemoteObject_exit("getParent",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::load is the load 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _id number
     */
    public HListInterface load(
				  double _id
				  ) 
        throws ServerBusyTimeoutException {

	HListInterface _value = null;
	Object _o = null;
	try {
	    // Each method passes its own name to enter and exit. A renamed method has to keep both
	    // strings equal.
	    _o = _RemoteObject_enter("load");
	    _value = (HListInterface) 
		mObject.load(
			    _id
			    );
	}
	finally {
	_RemoteObject_exit("load",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::save is the save 
     * implementation for 
     * the SAS_RANGE class
     */
    public double save() 
        throws ServerBusyTimeoutException {

	// The 0.0 default is returned only if the delegate returns it. Failures from the delegate
	// propagate as exceptions rather than as this value.
	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("save");
	    _value = (double) 
		mObject.save();
	}
	finally {
	_RemoteObject_exit("save",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::delete is the delete 
     * implementation for 
     * the SAS_RANGE class
     */
    public double delete() 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("delete");
	    _value = (double) 
		mObject.delete();
	}
	finally {
	_RemoteObject_exit("delete",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setColor is the setColor 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _Color string
     */
    public void setColor(
			     String _Color
			     ) 
        throws ServerBusyTimeoutException {

	// Setters return nothing. They use the same enter and exit bracket, so the delegate is never
	// called outside it.
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setColor");
	    mObject.setColor(
			     _Color
			     );
	}
	finally {
	_RemoteObject_exit("setColor",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::duplicate is the duplicate 
     * implementation for 
     * the SAS_RANGE class
     */
    public HListInterface duplicate() 
        throws ServerBusyTimeoutException {

	HListInterface _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("duplicate");
	    _value = (HListInterface) 
		mObject.duplicate();
	}
	finally {
	_RemoteObject_exit("duplicate",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::saveValues is the saveValues 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _updateMethod number
     */
    public double saveValues(
				    double _updateMethod
				    ) 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("saveValues");
	    _value = (double) 
		mObject.saveValues(
				   _updateMethod
				   );
	}
	finally {
	_RemoteObject_exit("saveValues",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getColor is the getColor 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getColor() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getColor");
	    _value = (String) 
		mObject.getColor();
	}
	finally {
	_RemoteObject_exit("getColor",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getHigh is the getHigh 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getHigh() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getHigh");
	    _value = (String) 
		mObject.getHigh();
	}
	finally {
	_RemoteObject_exit("getHigh",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setHigh is the setHigh 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _High string
     */
    public void setHigh(
			    String _High
			    ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setHigh");
	    mObject.setHigh(
			    _High
			    );
	}
	finally {
	_RemoteObject_exit("setHigh",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::getHighOperator is the getHighOperator 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getHighOperator() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getHighOperator");
	    _value = (String) 
		mObject.getHighOperator();
	}
	finally {
	_RemoteObject_exit("getHighOperator",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setHighOperator is the setHighOperator 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _HighOperator string
     */
    public void setHighOperator(
				    String _HighOperator
				    ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setHighOperator");
	    mObject.setHighOperator(
				    _HighOperator
				    );
	}
	finally {
	_RemoteObject_exit("setHighOperator",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::getLowOperator is the getLowOperator 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getLowOperator() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getLowOperator");
	    _value = (String) 
		mObject.getLowOperator();
	}
	finally {
	_RemoteObject_exit("getLowOperator",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setLowOperator is the setLowOperator 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _LowOperator string
     */
    public void setLowOperator(
				   String _LowOperator
				   ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setLowOperator");
	    mObject.setLowOperator(
				   _LowOperator
				   );
	}
	finally {
	_RemoteObject_exit("setLowOperator",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::getLabel is the getLabel 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getLabel() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getLabel");
	    _value = (String) 
		mObject.getLabel();
	}
	finally {
	_RemoteObject_exit("getLabel",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setLabel is the setLabel 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _Label string
     */
    public void setLabel(
			     String _Label
			     ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setLabel");
	    mObject.setLabel(
			     _Label
			     );
	}
	finally {
	_RemoteObject_exit("setLabel",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::getLow is the getLow 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getLow() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getLow");
	    _value = (String) 
		mObject.getLow();
	}
	finally {
	_RemoteObject_exit("getLow",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setLow is the setLow 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _Low string
     */
    public void setLow(
			   String _Low
			   ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setLow");
	    mObject.setLow(
			   _Low
			   );
	}
	finally {
	_RemoteObject_exit("setLow",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::getScore is the getScore 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getScore() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getScore");
	    _value = (String) 
		mObject.getScore();
	}
	finally {
	_RemoteObject_exit("getScore",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setScore is the setScore 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _Score string
     */
    public void setScore(
			     String _Score
			     ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setScore");
	    mObject.setScore(
			     _Score
			     );
	}
	finally {
	_RemoteObject_exit("setScore",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::loadKeepOpen is the loadKeepOpen 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _id number
     * @param _flag number
     */
    public double loadKeepOpen(
				  double _id,
				  double _flag
				  ) 
        throws ServerBusyTimeoutException {

	// Both double arguments are forwarded as received. This proxy does not check them or round
	// them to whole numbers.
	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("loadKeepOpen");
	    _value = (double) 
		mObject.loadKeepOpen(
				     _id,
				     _flag
				     );
	}
	finally {
	_RemoteObject_exit("loadKeepOpen",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::addParent is the addParent 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _obj object
     */
    public void addParent(
			  Object _obj
			  ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    // The object is passed through as it is, with no type check, so any mismatch appears only
	    // inside the delegate.
	    _o = _RemoteObject_enter("addParent");
	    mObject.addParent(
			      _obj
			      );
	}
	finally {
	_RemoteObject_exit("addParent",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::removeParent is the removeParent 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _obj object
     */
    public void removeParent(
			     Object _obj
			     ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("removeParent");
	    mObject.removeParent(
			     _obj
			     );
	}
	finally {
	_RemoteObject_exit("removeParent",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::getID is the getID 
     * implementation for 
     * the SAS_RANGE class
     */
    public double getID() 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getID");
	    _value = (double) 
		mObject.getID();
	}
	finally {
	_RemoteObject_exit("getID",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::refresh is the refresh 
     * implementation for 
     * the SAS_RANGE class
     */
    public double refresh() 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("refresh");
	    _value = (double) 
		mObject.refresh();
	}
	finally {
	_RemoteObject_exit("refresh",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::refreshParents is the refreshParents 
     * implementation for 
     * the SAS_RANGE class
     */
    public double refreshParents() 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("refreshParents");
	    _value = (double) 
		mObject.refreshParents();
	}
	finally {
	_RemoteObject_exit("refreshParents",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getModuser is the getModuser 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getModuser() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getModuser");
	    _value = (String) 
		mObject.getModuser();
	}
	finally {
	_RemoteObject_exit("getModuser",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::submitLogEntry is the submitLogEntry 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _logAction string
     * @param _logComment string
     */
    public void submitLogEntry(
			       String _logAction,
			       String _logComment
			       ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("submitLogEntry");
	    mObject.submitLogEntry(
				   _logAction,
				   _logComment
				   );
	}
	finally {
	_RemoteObject_exit("submitLogEntry",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::saveWithAuditLogFlag is the saveWithAuditLogFlag 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _auditLogFlag number
     */
    public double saveWithAuditLogFlag(
				       double _auditLogFlag
				       ) 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("saveWithAuditLogFlag");
	    _value = (double) 
		mObject.saveWithAuditLogFlag(
					     _auditLogFlag
					     );
	}
	finally {
	_RemoteObject_exit("saveWithAuditLogFlag",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::forceSave is the forceSave 
     * implementation for 
     * the SAS_RANGE class
     */
    public double forceSave() 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("forceSave");
	    _value = (double) 
		mObject.forceSave();
	}
	finally {
	_RemoteObject_exit("forceSave",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getDeleteFlag is the getDeleteFlag 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getDeleteFlag() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getDeleteFlag");
	    _value = (String) 
		mObject.getDeleteFlag();
	}
	finally {
	_RemoteObject_exit("getDeleteFlag",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getCreated is the getCreated 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getCreated() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getCreated");
	    _value = (String) 
		mObject.getCreated();
	}
	finally {
	_RemoteObject_exit("getCreated",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getModified is the getModified 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getModified() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getModified");
	    _value = (String) 
		mObject.getModified();
	}
	finally {
	_RemoteObject_exit("getModified",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getDeleted is the getDeleted 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getDeleted() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getDeleted");
	    _value = (String) 
		mObject.getDeleted();
	}
	finally {
	_RemoteObject_exit("getDeleted",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getSasSupplied is the getSasSupplied 
     * implementation for 
     * the SAS_RANGE class
     */
    public String getSasSupplied() 
        throws ServerBusyTimeoutException {

	String _value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getSasSupplied");
	    _value = (String) 
		mObject.getSasSupplied();
	}
	finally {
	_RemoteObject_exit("getSasSupplied",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setSasSupplied is the setSasSupplied 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _sasSupplied string
     */
    public void setSasSupplied(
			       String _sasSupplied
			       ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setSasSupplied");
	    mObject.setSasSupplied(
			       _sasSupplied
			       );
	}
	finally {
	_RemoteObject_exit("setSasSupplied",  _o);
	}

    }

    /**
     * _rprxRemoteSAS_RANGEServer::getUpdateCount is the getUpdateCount 
     * implementation for 
     * the SAS_RANGE class
     */
    public double getUpdateCount() 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getUpdateCount");
	    _value = (double) 
		mObject.getUpdateCount();
	}
	finally {
	_RemoteObject_exit("getUpdateCount",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::getMasterId is the getMasterId 
     * implementation for 
     * the SAS_RANGE class
     */
    public double getMasterId() 
        throws ServerBusyTimeoutException {

	double _value = 0.0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getMasterId");
	    _value = (double) 
		mObject.getMasterId();
	}
	finally {
	_RemoteObject_exit("getMasterId",  _o);
	}

	return _value;
    }

    /**
     * _rprxRemoteSAS_RANGEServer::setMasterId is the setMasterId 
     * implementation for 
     * the SAS_RANGE class
     *
     * @param _masterId number
     */
    public void setMasterId(
			    double _masterId
			    ) 
        throws ServerBusyTimeoutException {

	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setMasterId");
	    mObject.setMasterId(
			    _masterId
			    );
	}
	finally {
	_RemoteObject_exit("setMasterId",  _o);
	}

    }
}

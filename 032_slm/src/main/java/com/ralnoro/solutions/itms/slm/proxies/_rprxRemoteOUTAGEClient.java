package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
	The rprx OUTAGE rprx (proxy) class provides the client access to a server object.
 */
public class _rprxRemoteOUTAGEClient
	extends RMIBaseClient
	implements OUTAGEInterface, ComponentInterface, DelegationModelInterface {

	/**
	 * The remote delegate that every forwarding method calls. It stays null until
	 * _RemoteObject_getInstance or _RemoteObject_newInstance has run, and stop() sets it back to
	 * null, so calling any property method outside that window throws a NullPointerException
	 * rather than an IOException.
	 */
	private _rprxRemoteOUTAGE mObject;
	/**
	 * Cached delegate class, shared by every instance. The null check and the assignment in
	 * _getDelegateClass are not synchronized, so two threads may both call classForName; because
	 * both get the same Class, the race costs only a repeated lookup.
	 */
	static Class delegateClass;

  /**
   * Stops and destroys the object.
   */
  public void stop() {
    // Drop the delegate reference before the base class tears the object down, so no forwarding
    // method can reach the delegate after stop() has begun.
    mObject = null;
    super.stop();
  }

  /**
   * Intentionally empty: the delegate is reached only through mObject, which the getInstance and
   * newInstance methods set, so a handle passed here is ignored.
   */
  public void _setRemoteHandle(Object handle) {
  }

	/**
	  Creates an rprx OUTAGE object.
	 */
	public _rprxRemoteOUTAGEClient() {
		// The name, reuse flag and local class name must be set before either instance method
		// runs, because the base class reads them when it resolves the delegate.
		_RemoteObject_setName("OUTAGE");
		// Each client gets its own delegate rather than sharing a single one, so property values
		// set through one client do not show through another.
		_RemoteObject_setReuseSingleDelegate(false);
		// Fully qualified local name of the delegate. It has to stay the same as the class that
		// _getDelegateClass loads.
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OUTAGE");
	}

  /**
   * This internal method is used to get the delegate object based on the destname.
   * @throws Exception Thow exception if destname does not correspond to a valid destination object.
   */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		// The base class resolves the delegate first. The cast that follows throws
		// ClassCastException if the resolved object is not a _rprxRemoteOUTAGE.
		super._RemoteObject_getInstance();
		// Cache the typed delegate so the forwarding methods can call it without casting each
		// time.
		mObject = (_rprxRemoteOUTAGE)_RemoteObject_getObject();
	}

  /**
   * This internal method is used to get the Delegate object based on the destname.
   * @throws Exception Throw exception if a delegate class cannot be created given the destname.
   */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		// Same as _RemoteObject_getInstance, but the base class creates a new delegate rather than
		// looking up an existing one.
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteOUTAGE)_RemoteObject_getObject();
	}

  /**
   * Returns version number of class.
   * @return	class version
   */
	public int _RemoteObject_version() {
	// Version number reported to the remote-object framework. Changing it may change how client
	// and server are matched.
	return 12;
	}

  /**
   * Returns the class object of the implementation class.
   */
  public Class _getDelegateClass() {
    if (delegateClass == null) {
      // The class is loaded once and then reused. If it is absent, classForName throws
      // NoClassDefFoundError, an Error rather than a checked exception.
      delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.OUTAGEDelegate");
    }
    return delegateClass;
  }

	/**
	   Constructor called to create an object in the context of another server
	  object.  This constructor cannot be called directly from java, but must
	  be called through the singleton newRemoteObject()
	  method of the base object (usually the IOMMain object).
	  <p>
	  Associates a remote object as the delegate of this rprx object
	  with the currently active MDA.
	 */
	public void _RemoteConstructor()
		throws Exception , RemoteException {
	}
	public void newRemoteObject()
		throws Exception {
	 	// Needs mObject to be set already; before getInstance or newInstance it is null and this
	 	// line throws NullPointerException.
	 	mObject._RemoteConstructor();
	}
  
	/**
	 * getName returns the name of an object.
	 * @return The name parameter returns the name value for the specified object.
	 */
	public String getName() {
	  // Every forwarding method below follows the same pattern. _RemoteObject_enter is called,
	  // then the delegate; any IOException is passed to _RemoteObject_broadcast and swallowed;
	  // _RemoteObject_exit runs in finally with whatever enter returned. That value is null if
	  // enter itself threw.
	  String nullVal = null;
		Object __args = null;
		try {
			// Enter is called inside the try block, so exit still runs if enter throws. In that
			// case exit receives null as its args.
			__args = _RemoteObject_enter("getName");
			return mObject.getName();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			// After an IOException a caller receives null, and cannot tell it from a null that the
			// remote side actually returned.
			return nullVal;
		} finally {
			// Runs on success, after a broadcast IOException, and when an unchecked exception
			// propagates, so each enter is matched by exactly one exit.
			_RemoteObject_exit("getName", __args);
		}
	}
	/**
	 * getParent takes the <b>ref</b> instance and returns the parent Shadow HList. The parent Shadow HList instance is returned
	 * and registers a JIT request for the parent object, or if the parent object exists, the existing object is returned.
	 * Node types are represented by the Java class that implements the OMI  interface.
	 * @return The function returns a Java object for the parent.
	 */
	public HListInterface getParent() {
	  HListInterface nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getParent");
			return mObject.getParent();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getParent", __args);
		}
	}
	/**
	 * The load function retrieves the values of an object.
	 * @param listnum The value of listnum can be either an integer that represents the object, or an HList array.
	 *   You can determine the listnum value by using the getMyID method. 
	 * @return The load function returns the HList value for the specified object.
	 */
	public HListInterface load(double listnum) {
	  HListInterface nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("load");
			// Any listnum value is passed through unchecked.
			return mObject.load(listnum);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("load", __args);
		}
	}
	/**
	 * setName sets the name of an object.
	 * @param name The name parameter sets the name value for the specified object.
	 */
	public void setName(String name) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setName");
			mObject.setName(name);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			// Setters report a failure only through the broadcast; the caller returns normally, as
			// if the set had succeeded.
			return;
		} finally {
			_RemoteObject_exit("setName", __args);
		}
	}
	/**
	 * The list function returns an HList array of the parents of an object.
	 * @return The function returns an HList array containing a list with the first elements being the names of the
	 *   child objects, and the second elements of each list being the object IDs of the names.
	 */
	public HListInterface list() {
	  HListInterface nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("list");
			return mObject.list();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("list", __args);
		}
	}
	/**
	 * The save function saves an object's definition to the database, and then returns the ID number of the
	 * object. You can call other object methods and query values that have been saved.
	 * @return The function returns an ID by the same number specified with the listnum parameter.
	 */
	public double save() {
	  // Numeric methods return 0 after an IOException. For save, saveValues, loadKeepOpen, refresh
	  // and the exception and URL methods, 0 is also the value their own comments give for failure
	  // or no ID, so a transport failure looks the same as a failure reported by the server.
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("save");
			return mObject.save();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("save", __args);
		}
	}
	/**
	 * getType returns the type of an object defined as an external metadata repository class or type. 
	 */
	public String getType() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getType");
			return mObject.getType();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getType", __args);
		}
	}
	/**
	 * The delete method deletes an object from memory. This does not delete an object from the metadata. It deletes a
	 *   reference to it from the metadata.
	 * @return The delete method returns the number 1.
	 */
	public double delete() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("delete");
			return mObject.delete();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("delete", __args);
		}
	}
	/**
	 * The duplicate method makes an exact copy of an object and registers it in the metadata, which assigns a unique
	 * ID to the copy.
	 * @return The function returns an HList value for the newly duplicated object.
	 */
	public HListInterface duplicate() {
	  HListInterface nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("duplicate");
			return mObject.duplicate();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("duplicate", __args);
		}
	}
	/**
	 * The "addURL" function adds a value to a sas.dcm.CompoundObject "URL" property.
	 * @param url The "url" param must be an array with first member the URL name as a string, 
	 *				and second member the URL as a string.
	 * @return The function returns the new count of items in the URL property.
	 */
	public double addURL(Object url) {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("addURL");
			return mObject.addURL(url);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("addURL", __args);
		}
	}
	/**
	 * The "getURLs" function gets an array of sas.admin.dcm.CompoundObject "URL" property members
	 * @return The function returns an array of URLs
	 */
	public HListInterface getURLs() {
	  HListInterface nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getURLs");
			return mObject.getURLs();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getURLs", __args);
		}
	}
	/**
	 * setDayOfWeek sets the day of the week. 
	 */
	public void setDayOfWeek(String pDayOfWeek) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setDayOfWeek");
			mObject.setDayOfWeek(pDayOfWeek);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setDayOfWeek", __args);
		}
	}
	/**
	 * getDayOfWeek returns the day of the week. 
	 */
	public String getDayOfWeek() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getDayOfWeek");
			return mObject.getDayOfWeek();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getDayOfWeek", __args);
		}
	}
	/**
	 * The saveValues method enables a session to save object values to the metadata repository without unlocking
	 * the object.
	 * @param lockflag lockflag can take only one of two values, as follows: 
    			<br>
	        0 - does not unlock the object.
    			<br>
	        1 - unlocks the object.
	 * @return The function returns the ID of the object or 0 if it fails.
	 */
	public double saveValues(double lockflag) {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("saveValues");
			// lockflag is forwarded without checking whether it is 0 or 1.
			return mObject.saveValues(lockflag);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("saveValues", __args);
		}
	}
	/**
	 * setOwningNode allows you to set the owning node for this object
	 */
	public void setOwningNode(Object hList) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setOwningNode");
			mObject.setOwningNode(hList);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setOwningNode", __args);
		}
	}
	/**
	 * getOwningNode allows you to get the owning node for this object
	 */
	public HListInterface getOwningNode() {
	  HListInterface nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getOwningNode");
			return mObject.getOwningNode();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getOwningNode", __args);
		}
	}
	/**
	 * getOwningNodeType allows you to get the owning node type for this object
	 */
	public String getOwningNodeType() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getOwningNodeType");
			return mObject.getOwningNodeType();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getOwningNodeType", __args);
		}
	}
	/**
	 * getReason returns the Reason property of the Outage object
	 */
	public String getReason() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getReason");
			return mObject.getReason();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getReason", __args);
		}
	}
	/**
	 * setReason method sets the Reason property for the Outage object
	 */
	public void setReason(String pReason) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setReason");
			mObject.setReason(pReason);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setReason", __args);
		}
	}
	/**
	 * getActive returns the Active property of the Outage object
	 */
	public String getActive() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getActive");
			return mObject.getActive();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getActive", __args);
		}
	}
	/**
	 * setActive method sets the Active property for the Outage object
	 */
	public void setActive(String pActive) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setActive");
			mObject.setActive(pActive);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setActive", __args);
		}
	}
	/**
	 * getBeginTime returns the Begin Time property of the Outage object
	 */
	public String getBeginTime() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getBeginTime");
			return mObject.getBeginTime();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getBeginTime", __args);
		}
	}
	/**
	 * setBeginTime method sets the Begin Time property for the Outage object.
	 */
	public void setBeginTime(String pBeginTime) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setBeginTime");
			mObject.setBeginTime(pBeginTime);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setBeginTime", __args);
		}
	}
	/**
	 * getEndTime returns the End Time property of the Outage object
	 */
	public String getEndTime() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getEndTime");
			return mObject.getEndTime();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getEndTime", __args);
		}
	}
	/**
	 * setEndTime method sets the End Time property for the Outage object 
	 */
	public void setEndTime(String pEndTime) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setEndTime");
			mObject.setEndTime(pEndTime);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setEndTime", __args);
		}
	}
	/**
	 * getBeginDate returns the Begin Date property of the Outage object
	 */
	public String getBeginDate() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getBeginDate");
			return mObject.getBeginDate();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getBeginDate", __args);
		}
	}
	/**
	 * setBeginDate method sets the Begin Date property for the Outage object
	 */
	public void setBeginDate(String pBeginDate) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setBeginDate");
			mObject.setBeginDate(pBeginDate);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setBeginDate", __args);
		}
	}
	/**
	 * getEndDate returns the End Date property of the Outage object
	 */
	public String getEndDate() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getEndDate");
			return mObject.getEndDate();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getEndDate", __args);
		}
	}
	/**
	 * setEndDate method sets the End Date property for the Outage object 
	 */
	public void setEndDate(String pEndDate) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setEndDate");
			mObject.setEndDate(pEndDate);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setEndDate", __args);
		}
	}
	/**
	 * setType method sets the Type property for the Outage object. 
	 */
	public void setType(String pType) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setType");
			mObject.setType(pType);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setType", __args);
		}
	}
	/**
	 * setRecurrencePattern method sets the Recurrence Pattern property for the Outage object 
	 */
	public void setRecurrencePattern(String pRecurrencePattern) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setRecurrencePattern");
			mObject.setRecurrencePattern(pRecurrencePattern);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setRecurrencePattern", __args);
		}
	}
	/**
	 * getRecurrencePattern returns the Recurrence Pattern property of the Outage object
	 */
	public String getRecurrencePattern() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getRecurrencePattern");
			return mObject.getRecurrencePattern();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getRecurrencePattern", __args);
		}
	}
	/**
	 * setDayOfMonth method sets the Day of Month property for the Outage object
	 */
	public void setDayOfMonth(double pDayOfMonth) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setDayOfMonth");
			mObject.setDayOfMonth(pDayOfMonth);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setDayOfMonth", __args);
		}
	}
	/**
	 * getDayOfMonth returns the Day of Month property of the Outage object
	 */
	public double getDayOfMonth() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getDayOfMonth");
			return mObject.getDayOfMonth();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getDayOfMonth", __args);
		}
	}
	/**
	 * setWeekInMonth method sets the Week In Month property for the Outage object
	 */
	public void setWeekInMonth(double pWeekInMonth) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setWeekInMonth");
			mObject.setWeekInMonth(pWeekInMonth);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setWeekInMonth", __args);
		}
	}
	/**
	 * getWeekInMonth returns the Week In Month property of the Outage object 
	 */
	public double getWeekInMonth() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getWeekInMonth");
			return mObject.getWeekInMonth();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getWeekInMonth", __args);
		}
	}
	/**
	 * setLastDayOfMonth method sets the Last Day of Month property for the Outage object
	 */
	public void setLastDayOfMonth(String pLastDayOfMonth) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setLastDayOfMonth");
			mObject.setLastDayOfMonth(pLastDayOfMonth);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setLastDayOfMonth", __args);
		}
	}
	/**
	 * getLastDayOfMonth returns the last day of month property of the Outage object
	 */
	public String getLastDayOfMonth() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getLastDayOfMonth");
			return mObject.getLastDayOfMonth();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getLastDayOfMonth", __args);
		}
	}
	/**
	 * getOutageExceptions returns the array of outage exception dates for an outage
	 */
	public HListInterface getOutageExceptions() {
	  HListInterface nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getOutageExceptions");
			return mObject.getOutageExceptions();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getOutageExceptions", __args);
		}
	}
	/**
	 * addOutageException adds an exception date to the array of outage exception
	 *   dates. Allows setting of multiple exception dates by calling this method
	 *  multiple times.
	 * @return 1 if the exception was added to the outage.
	 */
	public double addOutageException(Object pOutageException) {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("addOutageException");
			// The exception is passed to the delegate as an untyped Object, so its shape is
			// checked only on the remote side.
			return mObject.addOutageException(pOutageException);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("addOutageException", __args);
		}
	}
	/**
	 * removeOutageException removes an exception date from the array of outage exception dates.  You can
	    *specify the exception date in two ways, as follows: 
      		<br>
          - by passing in an exception date as an HList(yyyy,mm,dd) 
      		<br>
          - or passing a string in the yyyy-mm-dd format. 
	 * @return 1 if the outage is successfully deleted.
	 */
	public double removeOutageException(Object pOutageException) {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("removeOutageException");
			// Any object is accepted here; whether it is an HList date or a yyyy-mm-dd string is
			// decided only by the delegate.
			return mObject.removeOutageException(pOutageException);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("removeOutageException", __args);
		}
	}
	/**
	 * clearOutageExceptions clears all outage exceptions.
	 */
	public void clearOutageExceptions() {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("clearOutageExceptions");
			mObject.clearOutageExceptions();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("clearOutageExceptions", __args);
		}
	}
	/**
	 * getSunday returns the Sunday property of the Outage object
	 */
	public String getSunday() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getSunday");
			return mObject.getSunday();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getSunday", __args);
		}
	}
	/**
	 * setSunday method sets the Sunday property for the Outage object 
	 */
	public void setSunday(String pSunday) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setSunday");
			mObject.setSunday(pSunday);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setSunday", __args);
		}
	}
	/**
	 * getMonday returns the Monday property of the Outage object 
	 */
	public String getMonday() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getMonday");
			return mObject.getMonday();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getMonday", __args);
		}
	}
	/**
	 * setMonday method sets the Monday property for the Outage object
	 */
	public void setMonday(String pMonday) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setMonday");
			mObject.setMonday(pMonday);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setMonday", __args);
		}
	}
	/**
	 * getTuesday returns the Tuesday property of the Outage object 
	 */
	public String getTuesday() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getTuesday");
			return mObject.getTuesday();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getTuesday", __args);
		}
	}
	/**
	 * setTuesday method sets the Tuesday property for the Outage object
	 */
	public void setTuesday(String pTuesday) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setTuesday");
			mObject.setTuesday(pTuesday);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setTuesday", __args);
		}
	}
	/**
	 * getWednesday returns the Wednesday property of the Outage object 
	 */
	public String getWednesday() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getWednesday");
			return mObject.getWednesday();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getWednesday", __args);
		}
	}
	/**
	 * setWednesday method sets the Wednesday property for the Outage object
	 */
	public void setWednesday(String pWednesday) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setWednesday");
			mObject.setWednesday(pWednesday);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setWednesday", __args);
		}
	}
	/**
	 * getThursday returns the Thursday property of the Outage object 
	 */
	public String getThursday() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getThursday");
			return mObject.getThursday();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getThursday", __args);
		}
	}
	/**
	 * setThursday method sets the Thursday property for the Outage object
	 */
	public void setThursday(String pThursday) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setThursday");
			mObject.setThursday(pThursday);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setThursday", __args);
		}
	}
	/**
	 * getFriday returns the Friday property of the Outage object 
	 */
	public String getFriday() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getFriday");
			return mObject.getFriday();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getFriday", __args);
		}
	}
	/**
	 * setFriday method sets the Friday property for the Outage object
	 */
	public void setFriday(String pFriday) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setFriday");
			mObject.setFriday(pFriday);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setFriday", __args);
		}
	}
	/**
	 * getSaturday returns the Saturday property of the Outage object 
	 */
	public String getSaturday() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getSaturday");
			return mObject.getSaturday();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getSaturday", __args);
		}
	}
	/**
	 * setSaturday method sets the Saturday property for the Outage object
	 */
	public void setSaturday(String pSaturday) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setSaturday");
			mObject.setSaturday(pSaturday);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setSaturday", __args);
		}
	}
	/**
	 * getNotes returns the Notes property of the Outage object 
	 */
	public String getNotes() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getNotes");
			return mObject.getNotes();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getNotes", __args);
		}
	}
	/**
	 * setNotes method sets the Notes property for the Outage object
	 */
	public void setNotes(String pNotes) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setNotes");
			mObject.setNotes(pNotes);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setNotes", __args);
		}
	}
	/**
	 * submitLogEntry method sets a log entry for the Outage object 
	 */
	public void submitLogEntry(String pUser, String pMessage) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(pUser, pMessage);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("submitLogEntry", __args);
		}
	}
	/**
	 * The "removeURL" function removes a value from a sas.dcm.CompoundObject "URL" property.
	 */
	public double removeURL(Object url) {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("removeURL");
			return mObject.removeURL(url);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("removeURL", __args);
		}
	}
	/**
	 * The "clearURLs" function clears the values of a sas.dcm.CompoundObject "URL" property.
	 */
	public double clearURLs() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("clearURLs");
			return mObject.clearURLs();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("clearURLs", __args);
		}
	}
	/**
	 * The loadKeepOpen method loads the compound object in edit mode in the server, so that any further  changes
	*  may be made locally.  The compound objects includes all child objects. 
  		<br>
    If the client doesn't call saveValues or save to check the object back into the database, or cancel to unlock
   the object, the object will be moved to the ObjMan savequeue in the metadata server and will be moved
   to the appropriate directory when metadata is stopped. If the user tries to load the same object
   again, either in this SAS session or in another, the previously saved object will be loaded out of the savequeue
   rather than from the database so unsaved changes will not be seen.
	 * @param listnum Listnum numeric value of object
	 * @param force force can take two values, as follows: 
    			<br>
	        0 – request fails if object is already checked out. 
    			<br>
	        1 – request overrides existing locks and locks object. 
	 * @return If the attempt is successful, metadata returns object information and sets the lockStatus
		to locked. Otherwise, metadata returns 0.
	 */
	public double loadKeepOpen(double listnum, double force) {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("loadKeepOpen");
			// listnum and force are forwarded without checks. A return of 0 may mean the object is
			// locked or that an IOException occurred.
			return mObject.loadKeepOpen(listnum, force);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("loadKeepOpen", __args);
		}
	}
	/**
	 * The addParent function allows you to add a parent of an
   object.
	 */
	public void addParent(Object parentref) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("addParent");
			mObject.addParent(parentref);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("addParent", __args);
		}
	}
	/**
	 * The removeParent function allows you to remove a parent
   of an object.
	 */
	public void removeParent(Object parentref) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("removeParent");
			mObject.removeParent(parentref);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("removeParent", __args);
		}
	}
	/**
	 * getID returns the ID number of an object.  When an object is
	   created, temporarily a unique number is assigned as the ID.  After the
	 *  object is saved, the ID is permanently assigned to the object.
	 * @return The getID function returns a number assigned to the object where it is defined in the table.
	 */
	public double getID() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getID");
			return mObject.getID();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getID", __args);
		}
	}
	/**
	 * The refresh function enables an object to be updated by refreshing the object attributes.
	 * @return The refresh function returns a 1 if successful. Otherwise, a 0 is returned.
	 */
	public double refresh() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("refresh");
			return mObject.refresh();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("refresh", __args);
		}
	}
	/**
	 * The refreshParents method refreshes the parent relationship for this object.
	 */
	public double refreshParents() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("refreshParents");
			return mObject.refreshParents();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("refreshParents", __args);
		}
	}
	/**
	 * The getModuser function returns the ID of the last user who modified an object.
	 * @return The getModuser function returns the ID of the user who last modified the object.
	 */
	public String getModuser() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getModuser");
			return mObject.getModuser();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getModuser", __args);
		}
	}
	/**
	 * Allows an object to be saved and add a entry to the audit
	 log.  The audit log entry will includte the symbols compilation
	  from the saveflags parameter.
	  There is no access to select audit properties.<P>
 	
	 */
	public double saveWithAuditLogFlag(double saveflags) {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("saveWithAuditLogFlag");
			// saveflags is forwarded unchanged; the flag bits are not checked here.
			return mObject.saveWithAuditLogFlag(saveflags);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", __args);
		}
	}
	/**
	 * The forceSave method forces an IOM object's values to be saved. 
	 * @return The forceSave method returns the ID of the object saved.
	 */
	public double forceSave() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("forceSave");
			return mObject.forceSave();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("forceSave", __args);
		}
	}
	/**
	 * getDeleteFlag returns the delete flag value of an object that has been deleted.
	 */
	public String getDeleteFlag() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getDeleteFlag");
			return mObject.getDeleteFlag();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getDeleteFlag", __args);
		}
	}
	/**
	 * getCreated returns the date and time an object was
   first created in the metadata.
	 */
	public String getCreated() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getCreated");
			return mObject.getCreated();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getCreated", __args);
		}
	}
	/**
	 * getModified returns the date and time an object was
   last modified. 
	 */
	public String getModified() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getModified");
			return mObject.getModified();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getModified", __args);
		}
	}
	/**
	 * getDeleted returns the date and time an object was
	 * deleted.  A zero-timestamp value is 
	 * returned if the object is not deleted.
	 */
	public String getDeleted() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getDeleted");
			return mObject.getDeleted();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getDeleted", __args);
		}
	}
	/**
	 * getSasSupplied returns the SasSupplied property of an object.
	 * <p>
	 * The SasSupplied property is designed to differentiate between objects that are
	 * designated by solution providers as objects that they deliver.
	 * Users might also want to designate objects that had been delivered by them
	 * to a target environment.
	 */
	public String getSasSupplied() {
	  String nullVal = null;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getSasSupplied");
			return mObject.getSasSupplied();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getSasSupplied", __args);
		}
	}
	/**
	 * setSasSupplied sets the SasSupplied property of an object.
	 */
	public void setSasSupplied(String pSasSupplied) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(pSasSupplied);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setSasSupplied", __args);
		}
	}
	/**
	 * getUpdateCount returns the update count of an object.  You can use the
   update count when a user is modifying an object, saves it and then checks
   it out again.  The user doing the check out will get a different update
   count.  The update count will increment for every modification made to the
   object.
	 */
	public double getUpdateCount() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getUpdateCount");
			return mObject.getUpdateCount();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getUpdateCount", __args);
		}
	}
	/**
	 * getMasterId returns the master ID property of an object.  Use the
   master ID property to set the ID of an object that is associated with an
   existing master object.
	 */
	public double getMasterId() {
	  double nullVal = 0;
		Object __args = null;
		try {
			__args = _RemoteObject_enter("getMasterId");
			return mObject.getMasterId();
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return nullVal;
		} finally {
			_RemoteObject_exit("getMasterId", __args);
		}
	}
	/**
	 * setMasterId sets the master ID property of an object.
	 */
	public void setMasterId(double masterId) {
		Object __args = null;
		try {
			__args = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(masterId);
		} catch (IOException e) {
			_RemoteObject_broadcast(e);
			return;
		} finally {
			_RemoteObject_exit("setMasterId", __args);
		}
	}
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so that _getDelegateClass
   * can be called without a throws clause. Only the message survives; the original exception is
   * not attached as the cause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

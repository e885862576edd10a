/*
 * Exposes COMPONENTInterface on the client side by forwarding every call to a _rprxRemoteCOMPONENT
 * held in mObject, which the RMIBaseClient base class supplies. The constructor only configures
 * names on the base class. _RemoteObject_getInstance or _RemoteObject_newInstance must run next to
 * fill mObject, and stop clears it again. Each forwarding method brackets its call between
 * _RemoteObject_enter and _RemoteObject_exit, keyed by its own name, hands any IOException to
 * _RemoteObject_broadcast, and then returns null, 0.0 or nothing instead of throwing. The delegate
 * class is resolved once by name and cached in a static field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

/**
 * The class keeps one instance field, mObject, plus the static delegateClass cache; every
 * COMPONENTInterface method below reads mObject at call time and keeps nothing of its own.
 */
public class _rprxRemoteCOMPONENTClient extends RMIBaseClient implements COMPONENTInterface,com.ralnoro.ComponentInterface,DelegationModelInterface
{

	/**
	 * mObject is cleared before the base class stops. From then on every forwarding method hits a
	 * NullPointerException inside its try block; that is not an IOException, so it reaches the
	 * caller after exit runs, until an instance method assigns mObject again.
	 */
	public void stop(){mObject = null; super.stop();}

	public void _setRemoteHandle(Object handle){}

	/**
	 * Makes no remote call and leaves mObject null, so a forwarding method called straight after
	 * construction fails with NullPointerException.
	 */
	public _rprxRemoteCOMPONENTClient()
	{
		// All three settings are stored on the base class here, so they are in place before either
		// instance method is called.
		_RemoteObject_setName("COMPONENT");
		_RemoteObject_setReuseSingleDelegate(false);
		// This name and the delegate name in _getDelegateClass are plain strings, so the compiler
		// does not catch a moved or renamed class in this package; such a change must be mirrored
		// here by hand.
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.COMPONENT");
	}

	/**
	 * Set only by _RemoteObject_getInstance and _RemoteObject_newInstance and cleared by stop;
	 * every forwarding method and newRemoteObject dereference it without a null check.
	 */
	private _rprxRemoteCOMPONENT mObject;

	/**
	 * Synchronized on this client so two callers cannot interleave the base call and the
	 * assignment. The base call must run first because _RemoteObject_getObject is read only
	 * afterwards. If the base call throws, mObject keeps its previous value.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		super._RemoteObject_getInstance();
		// The cast throws ClassCastException if the base class holds an object of another type;
		// mObject is then left unchanged.
		mObject = (_rprxRemoteCOMPONENT)_RemoteObject_getObject();
	}
	/**
	 * Differs from _RemoteObject_getInstance only in which base method it calls; both finish by
	 * taking the object the base class now holds, so either one readies this client for
	 * forwarding.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception {
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteCOMPONENT)_RemoteObject_getObject();
	}


	/**
	 * Returns the constant 12 on every call; nothing in this class reads it.
	 */
	public int _RemoteObject_version() {return 12; }

	/**
	 * Static, so one cached Class serves every instance of this client; it stays null until the
	 * first _getDelegateClass call.
	 */
	static Class delegateClass;

	/**
	 * The first call resolves the class by name and stores it, and later calls return the cached
	 * value without a lookup. There is no lock, so two first calls at the same moment may both
	 * look it up; each stores the Class for the same name.
	 */
	public Class _getDelegateClass() {
		if (delegateClass == null) {
			// classForName turns a missing class into NoClassDefFoundError, so a failed lookup
			// leaves delegateClass null and the next call tries again.
			delegateClass =
				classForName("com.ralnoro.solutions.itms.slm.proxies.COMPONENTDelegate");
		}
	    return delegateClass;
	}
	public void _RemoteConstructor() throws  Exception ,java.rmi.RemoteException
	{
	}

	/**
	 * Calls _RemoteConstructor on the object in mObject, not on this client. Unlike the forwarding
	 * methods, it has no enter/exit bracket and no catch, so any Exception reaches the caller,
	 * including the NullPointerException from an unset mObject.
	 */
	public void newRemoteObject() throws Exception{mObject._RemoteConstructor();}



/**
getName - auto-generated remote method access.
*/
	public java.lang.String getName()
	{
		// value and _o both start null. If the forwarded call throws an IOException, value is
		// never assigned, so a failure returns null just as a genuine null name would.
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			// enter is called inside the try, so the finally block calls exit even if enter itself
			// throws; _o is then still null and exit receives null as the token.
			_o=_RemoteObject_enter("getName");
			// The call happens strictly between enter and exit. If mObject is null, the
			// NullPointerException is not an IOException, so it passes the catch; exit still runs
			// and the exception reaches the caller.
			value=mObject.getName();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getName",_o);}
		// Example: if mObject.getName throws java.rmi.RemoteException, a subclass of IOException,
		// it goes to _RemoteObject_broadcast, then exit("getName", _o) runs, and null is returned
		// here.
		return value;
	}

/**
getParent - auto-generated remote method access.
*/
	public HListInterface getParent()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			// The same literal goes to enter and to exit and matches the method name; changing one
			// without the other would unpair the two calls.
			_o=_RemoteObject_enter("getParent");
			// The HListInterface reference from mObject is returned as received; this method
			// neither copies nor inspects it.
			value=mObject.getParent();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getParent",_o);}
		// null here means either that mObject returned null or that an IOException was broadcast.
		return value;
	}

/**
load - auto-generated remote method access.
*/
	public HListInterface load(double arg0)
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("load");
			// arg0 reaches mObject unchanged; there is no range check here, so any double,
			// including a negative value or NaN, is forwarded.
			value=mObject.load(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("load",_o);}
		// Returns null when the forwarded load failed with an IOException, since value keeps its
		// initial null.
		return value;
	}

/**
setName - auto-generated remote method access.
*/
	public void setName(java.lang.String arg0)
	{
		// A void method keeps only the token. After an IOException is broadcast it is swallowed,
		// so the caller gets no sign that the name was not set.
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setName");
			// A null arg0 is forwarded as it is; this client adds no check.
			mObject.setName(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setName",_o);}
	}

/**
list - auto-generated remote method access.
*/
	public HListInterface list()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("list");
			// Like every forwarding method, list is not synchronized and reads mObject at the
			// moment of the call.
			value=mObject.list();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("list",_o);}
		return value;
	}

/**
save - auto-generated remote method access.
*/
	public double save()
	{
		// Numeric results start at 0.0, which is what the caller receives when the forwarded call
		// fails, so a remote result of 0.0 and a failure look the same.
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("save");
			// Only IOException is caught below; a RuntimeException or Error from save propagates
			// after exit runs.
			value=mObject.save();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("save",_o);}
		// Example: if mObject.save() returns 5.0, this method returns 5.0; if mObject.save()
		// throws an IOException, it returns 0.0.
		return value;
	}

/**
delete - auto-generated remote method access.
*/
	public double delete()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("delete");
			// Follows save: the double from mObject is passed through, and 0.0 is returned when
			// the call fails.
			value=mObject.delete();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("delete",_o);}
		return value;
	}

/**
duplicate - auto-generated remote method access.
*/
	public HListInterface duplicate()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("duplicate");
			// The list from mObject.duplicate is passed back unchanged, or null after an
			// IOException.
			value=mObject.duplicate();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("duplicate",_o);}
		return value;
	}

/**
addURL - auto-generated remote method access.
*/
	public double addURL(java.lang.Object arg0)
	{
		// value stays 0.0 unless mObject.addURL returns normally.
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("addURL");
			// arg0 is typed Object and is forwarded with no type or null check in this method.
			value=mObject.addURL(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("addURL",_o);}
		return value;
	}

/**
getURLs - auto-generated remote method access.
*/
	public HListInterface getURLs()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getURLs");
			// Returns the HListInterface from mObject, or null when the call ends in an
			// IOException.
			value=mObject.getURLs();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getURLs",_o);}
		return value;
	}

/**
getVersion - auto-generated remote method access.
*/
	public java.lang.String getVersion()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getVersion");
			// A null result can come from mObject itself or from a broadcast IOException; this
			// method does not tell the two apart.
			value=mObject.getVersion();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getVersion",_o);}
		return value;
	}

/**
setVersion - auto-generated remote method access.
*/
	public void setVersion(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setVersion");
			// The version string is forwarded unchanged; a failure is broadcast and not rethrown.
			mObject.setVersion(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setVersion",_o);}
	}

/**
setDayOfWeek - auto-generated remote method access.
*/
	public void setDayOfWeek(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setDayOfWeek");
			// The day string is passed as given; this client checks no format.
			mObject.setDayOfWeek(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setDayOfWeek",_o);}
	}

/**
getDayOfWeek - auto-generated remote method access.
*/
	public java.lang.String getDayOfWeek()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			// enter and exit both use "getDayOfWeek", matching the method name, so the pair stays
			// matched.
			_o=_RemoteObject_enter("getDayOfWeek");
			value=mObject.getDayOfWeek();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getDayOfWeek",_o);}
		return value;
	}

/**
validate - auto-generated remote method access.
*/
	public double validate(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("validate");
			// Forwards arg0 and returns the double result; after an IOException the caller sees
			// 0.0.
			value=mObject.validate(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("validate",_o);}
		return value;
	}

/**
getROLLUP_THIS_NODE - auto-generated remote method access.
*/
	public java.lang.String getROLLUP_THIS_NODE()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			// The key passed to enter spells the upper-case method name exactly, as the key passed
			// to exit does.
			_o=_RemoteObject_enter("getROLLUP_THIS_NODE");
			value=mObject.getROLLUP_THIS_NODE();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getROLLUP_THIS_NODE",_o);}
		return value;
	}

/**
setROLLUP_THIS_NODE - auto-generated remote method access.
*/
	public void setROLLUP_THIS_NODE(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setROLLUP_THIS_NODE");
			// Forwards arg0. An IOException from mObject is broadcast and then dropped, so the
			// call returns normally.
			mObject.setROLLUP_THIS_NODE(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setROLLUP_THIS_NODE",_o);}
	}

/**
getCHANGED_START_OF_WEEK - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_START_OF_WEEK()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_START_OF_WEEK");
			// Returns the string from mObject, or null when the forwarded call fails.
			value=mObject.getCHANGED_START_OF_WEEK();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_START_OF_WEEK",_o);}
		return value;
	}

/**
setCHANGED_START_OF_WEEK - auto-generated remote method access.
*/
	public void setCHANGED_START_OF_WEEK(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_START_OF_WEEK");
			// exit runs in the finally block whether this setter succeeds, fails with an
			// IOException or throws an unchecked exception.
			mObject.setCHANGED_START_OF_WEEK(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_START_OF_WEEK",_o);}
	}

/**
getCHANGED_TABLE_LABEL - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_TABLE_LABEL()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_TABLE_LABEL");
			// Nothing is cached here, so each call goes through enter and exit and asks mObject
			// again.
			value=mObject.getCHANGED_TABLE_LABEL();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_TABLE_LABEL",_o);}
		return value;
	}

/**
setCHANGED_TABLE_LABEL - auto-generated remote method access.
*/
	public void setCHANGED_TABLE_LABEL(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_TABLE_LABEL");
			// Requires mObject to be set; otherwise the NullPointerException escapes after exit.
			mObject.setCHANGED_TABLE_LABEL(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_TABLE_LABEL",_o);}
	}

/**
getCHANGED_SCORE_CALCULATION - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_SCORE_CALCULATION()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
			// value is assigned only if getCHANGED_SCORE_CALCULATION returns normally; otherwise
			// the initial null is returned.
			value=mObject.getCHANGED_SCORE_CALCULATION();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_SCORE_CALCULATION",_o);}
		return value;
	}

/**
setCHANGED_SCORE_CALCULATION - auto-generated remote method access.
*/
	public void setCHANGED_SCORE_CALCULATION(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
			// Uses the same bracket as the other setters: enter, forward arg0, exit, with any
			// IOException broadcast in between.
			mObject.setCHANGED_SCORE_CALCULATION(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_SCORE_CALCULATION",_o);}
	}

/**
getCHANGED_TARGET_CALCULATION - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_TARGET_CALCULATION()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
			// The string result is returned as received from mObject.
			value=mObject.getCHANGED_TARGET_CALCULATION();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_TARGET_CALCULATION",_o);}
		return value;
	}

/**
setCHANGED_TARGET_CALCULATION - auto-generated remote method access.
*/
	public void setCHANGED_TARGET_CALCULATION(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
			// The argument reaches mObject unchanged, null included.
			mObject.setCHANGED_TARGET_CALCULATION(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_TARGET_CALCULATION",_o);}
	}

/**
getCHANGED_COMPOSITE_CALCULATION - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_COMPOSITE_CALCULATION()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
			// null is returned both when mObject answers null and when the call fails with an
			// IOException.
			value=mObject.getCHANGED_COMPOSITE_CALCULATION();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION",_o);}
		return value;
	}

/**
setCHANGED_COMPOSITE_CALCULATION - auto-generated remote method access.
*/
	public void setCHANGED_COMPOSITE_CALCULATION(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
			// After a broadcast IOException this setter returns as if it had succeeded.
			mObject.setCHANGED_COMPOSITE_CALCULATION(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION",_o);}
	}

/**
getCHANGED_OUTAGES_POST_FACTO - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_OUTAGES_POST_FACTO()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
			// The forwarded getter's string, or null after an IOException, is what the caller
			// gets.
			value=mObject.getCHANGED_OUTAGES_POST_FACTO();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO",_o);}
		return value;
	}

/**
setCHANGED_OUTAGES_POST_FACTO - auto-generated remote method access.
*/
	public void setCHANGED_OUTAGES_POST_FACTO(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
			// arg0 is handed to mObject unchanged; no local copy of the value is kept.
			mObject.setCHANGED_OUTAGES_POST_FACTO(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO",_o);}
	}

/**
getCHANGED_CUSTOM_CODE - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_CUSTOM_CODE()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_CUSTOM_CODE");
			// A RuntimeException from this call is not caught; it propagates once exit has run.
			value=mObject.getCHANGED_CUSTOM_CODE();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_CUSTOM_CODE",_o);}
		return value;
	}

/**
setCHANGED_CUSTOM_CODE - auto-generated remote method access.
*/
	public void setCHANGED_CUSTOM_CODE(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_CUSTOM_CODE");
			// The string is forwarded unchanged, and an IOException from the forwarded call is
			// reported only through _RemoteObject_broadcast.
			mObject.setCHANGED_CUSTOM_CODE(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_CUSTOM_CODE",_o);}
	}

/**
getCHANGED_CALCULATION_METHOD - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_CALCULATION_METHOD()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
			// Returns null when the forwarded call fails, the same as a null answer from mObject.
			value=mObject.getCHANGED_CALCULATION_METHOD();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_CALCULATION_METHOD",_o);}
		return value;
	}

/**
setCHANGED_CALCULATION_METHOD - auto-generated remote method access.
*/
	public void setCHANGED_CALCULATION_METHOD(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
			// The setter's enter key and exit key are the same literal, so they stay paired.
			mObject.setCHANGED_CALCULATION_METHOD(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_CALCULATION_METHOD",_o);}
	}

/**
getCHANGED_NODE_NAME - auto-generated remote method access.
*/
	public java.lang.String getCHANGED_NODE_NAME()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCHANGED_NODE_NAME");
			// value keeps null unless mObject.getCHANGED_NODE_NAME returns normally.
			value=mObject.getCHANGED_NODE_NAME();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCHANGED_NODE_NAME",_o);}
		return value;
	}

/**
setCHANGED_NODE_NAME - auto-generated remote method access.
*/
	public void setCHANGED_NODE_NAME(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCHANGED_NODE_NAME");
			// Forwarded without checks; a failure is broadcast, then swallowed.
			mObject.setCHANGED_NODE_NAME(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCHANGED_NODE_NAME",_o);}
	}

/**
saveValues - auto-generated remote method access.
*/
	public double saveValues(double arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("saveValues");
			// Example: saveValues(1.0) returns whatever mObject.saveValues(1.0) returns, or 0.0 if
			// that call throws an IOException.
			value=mObject.saveValues(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("saveValues",_o);}
		return value;
	}

/**
getIsInCatalog - auto-generated remote method access.
*/
	public java.lang.String getIsInCatalog()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getIsInCatalog");
			// Returns the string as received; this client does not interpret its content.
			value=mObject.getIsInCatalog();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getIsInCatalog",_o);}
		return value;
	}

/**
getShowContact - auto-generated remote method access.
*/
	public java.lang.String getShowContact()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getShowContact");
			// Returns the string from mObject, or null after a broadcast IOException.
			value=mObject.getShowContact();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getShowContact",_o);}
		return value;
	}

/**
setShowContact - auto-generated remote method access.
*/
	public void setShowContact(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setShowContact");
			// arg0 is forwarded unchanged; this setter reports nothing back to the caller, even on
			// failure.
			mObject.setShowContact(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setShowContact",_o);}
	}

/**
putInContract - auto-generated remote method access.
*/
	public void putInContract()
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("putInContract");
			// With no argument and no result, this method's only effects are the forwarded call
			// and the enter/exit bracket; an IOException from mObject is broadcast and swallowed.
			mObject.putInContract();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("putInContract",_o);}
	}

/**
getChildren - auto-generated remote method access.
*/
	public HListInterface getChildren()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getChildren");
			// The children list comes straight from mObject; null means either no list or a failed
			// call.
			value=mObject.getChildren();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getChildren",_o);}
		return value;
	}

/**
getContact - auto-generated remote method access.
*/
	public HListInterface getContact()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getContact");
			// The HListInterface is returned as received from mObject, or null after an
			// IOException.
			value=mObject.getContact();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getContact",_o);}
		return value;
	}

/**
removeContact - auto-generated remote method access.
*/
	public double removeContact()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("removeContact");
			// Returns the double from mObject, or 0.0 if the forwarded call throws an IOException.
			value=mObject.removeContact();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("removeContact",_o);}
		return value;
	}

/**
setContact - auto-generated remote method access.
*/
	public double setContact(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setContact");
			// Unlike the string setters, this setter returns the double from mObject, or 0.0 after
			// a failure.
			value=mObject.setContact(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setContact",_o);}
		return value;
	}

/**
getResourceList - auto-generated remote method access.
*/
	public HListInterface getResourceList()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getResourceList");
			// Returns the HListInterface from mObject unchanged, or null on an IOException.
			value=mObject.getResourceList();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getResourceList",_o);}
		return value;
	}

/**
setResourceList - auto-generated remote method access.
*/
	public double setResourceList(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setResourceList");
			// arg0 is typed Object and forwarded as is; the double result is passed back, or 0.0
			// on failure.
			value=mObject.setResourceList(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setResourceList",_o);}
		return value;
	}

/**
removeResourceList - auto-generated remote method access.
*/
	public double removeResourceList()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("removeResourceList");
			// A 0.0 result can mean a real 0.0 from mObject or a broadcast IOException.
			value=mObject.removeResourceList();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("removeResourceList",_o);}
		return value;
	}

/**
duplicateCatalogObject - auto-generated remote method access.
*/
	public HListInterface duplicateCatalogObject(double arg0)
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("duplicateCatalogObject");
			// The double arg0 is forwarded unchanged; the resulting list, or null on failure, is
			// returned.
			value=mObject.duplicateCatalogObject(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("duplicateCatalogObject",_o);}
		return value;
	}

/**
duplicateToContractDomain - auto-generated remote method access.
*/
	public HListInterface duplicateToContractDomain()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("duplicateToContractDomain");
			// Takes no argument; returns the list from mObject, or null after an IOException.
			value=mObject.duplicateToContractDomain();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("duplicateToContractDomain",_o);}
		return value;
	}

/**
updatePDBTableLabel - auto-generated remote method access.
*/
	public double updatePDBTableLabel()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("updatePDBTableLabel");
			// Returns the double from mObject; 0.0 is returned if the call fails.
			value=mObject.updatePDBTableLabel();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("updatePDBTableLabel",_o);}
		return value;
	}

/**
purgeDataStats - auto-generated remote method access.
*/
	public void purgeDataStats(java.lang.Object arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("purgeDataStats");
			// A void call with an Object argument; an IOException is broadcast and the caller sees
			// a normal return.
			mObject.purgeDataStats(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("purgeDataStats",_o);}
	}

/**
prepareNodeForRefresh - auto-generated remote method access.
*/
	public double prepareNodeForRefresh(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("prepareNodeForRefresh");
			// arg0 is forwarded without checks; the double result is returned, or 0.0 after an
			// IOException.
			value=mObject.prepareNodeForRefresh(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("prepareNodeForRefresh",_o);}
		return value;
	}

/**
generatePDBFormulas - auto-generated remote method access.
*/
	public double generatePDBFormulas()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("generatePDBFormulas");
			// Only an IOException is handled; any other exception from mObject propagates after
			// exit.
			value=mObject.generatePDBFormulas();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("generatePDBFormulas",_o);}
		return value;
	}

/**
synch - auto-generated remote method access.
*/
	public double synch(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("synch");
			// Returns the double from mObject.synch(arg0), or 0.0 if it throws an IOException.
			value=mObject.synch(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("synch",_o);}
		return value;
	}

/**
createPDBTable - auto-generated remote method access.
*/
	public double createPDBTable()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("createPDBTable");
			// exit("createPDBTable", _o) runs in the finally block on every outcome, including an
			// unchecked exception.
			value=mObject.createPDBTable();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("createPDBTable",_o);}
		return value;
	}

/**
registerSynchAction - auto-generated remote method access.
*/
	public void registerSynchAction(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("registerSynchAction");
			// The string is forwarded unchanged; a failure is broadcast, not rethrown.
			mObject.registerSynchAction(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("registerSynchAction",_o);}
	}

/**
registerSynchActionPerObjective - auto-generated remote method access.
*/
	public void registerSynchActionPerObjective(java.lang.String arg0,java.lang.String arg1)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("registerSynchActionPerObjective");
			// arg0 and arg1 are forwarded in the order received; swapping them here would change
			// which string mObject gets first.
			mObject.registerSynchActionPerObjective(arg0,arg1);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("registerSynchActionPerObjective",_o);}
	}

/**
getNodeType - auto-generated remote method access.
*/
	public java.lang.String getNodeType()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getNodeType");
			// Returns the string from mObject, or null after a broadcast IOException.
			value=mObject.getNodeType();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getNodeType",_o);}
		return value;
	}

/**
getOutageCode - auto-generated remote method access.
*/
	public java.lang.String getOutageCode()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getOutageCode");
			// null is returned both for a null answer and for a failed call.
			value=mObject.getOutageCode();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getOutageCode",_o);}
		return value;
	}

/**
getTableName - auto-generated remote method access.
*/
	public java.lang.String getTableName()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getTableName");
			// Nothing is cached; each call asks mObject again through enter and exit.
			value=mObject.getTableName();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getTableName",_o);}
		return value;
	}

/**
setTableName - auto-generated remote method access.
*/
	public void setTableName(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setTableName");
			// arg0 reaches mObject unchanged; this client validates nothing.
			mObject.setTableName(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setTableName",_o);}
	}

/**
getEarliestDataDatetime - auto-generated remote method access.
*/
	public java.lang.String getEarliestDataDatetime()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getEarliestDataDatetime");
			// Returns the string as received; this client does no date parsing.
			value=mObject.getEarliestDataDatetime();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getEarliestDataDatetime",_o);}
		return value;
	}

/**
setEarliestDataDatetime - auto-generated remote method access.
*/
	public void setEarliestDataDatetime(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setEarliestDataDatetime");
			// The string is forwarded as given, with no format check here.
			mObject.setEarliestDataDatetime(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setEarliestDataDatetime",_o);}
	}

/**
getLatestDataDatetime - auto-generated remote method access.
*/
	public java.lang.String getLatestDataDatetime()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getLatestDataDatetime");
			// Returns the string as received, or null when the call fails with an IOException.
			value=mObject.getLatestDataDatetime();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getLatestDataDatetime",_o);}
		return value;
	}

/**
setLatestDataDatetime - auto-generated remote method access.
*/
	public void setLatestDataDatetime(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setLatestDataDatetime");
			// A failure is broadcast and swallowed, so the caller gets no sign that the value was
			// not set.
			mObject.setLatestDataDatetime(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setLatestDataDatetime",_o);}
	}

/**
getEffectiveDate - auto-generated remote method access.
*/
	public java.lang.String getEffectiveDate()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getEffectiveDate");
			// Returns the string from mObject; no conversion to a date type happens here.
			value=mObject.getEffectiveDate();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getEffectiveDate",_o);}
		return value;
	}

/**
setEffectiveDate - auto-generated remote method access.
*/
	public void setEffectiveDate(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setEffectiveDate");
			// Forwarded unchanged; exit runs after the call whether it succeeds or not.
			mObject.setEffectiveDate(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setEffectiveDate",_o);}
	}

/**
getExpirationDate - auto-generated remote method access.
*/
	public java.lang.String getExpirationDate()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getExpirationDate");
			// null is returned when the forwarded call throws an IOException.
			value=mObject.getExpirationDate();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getExpirationDate",_o);}
		return value;
	}

/**
setExpirationDate - auto-generated remote method access.
*/
	public void setExpirationDate(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setExpirationDate");
			// arg0 is passed through; this client does no format or null check.
			mObject.setExpirationDate(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setExpirationDate",_o);}
	}

/**
getExternalFlag - auto-generated remote method access.
*/
	public java.lang.String getExternalFlag()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getExternalFlag");
			// Returns the string from mObject as is, or null after an IOException.
			value=mObject.getExternalFlag();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getExternalFlag",_o);}
		return value;
	}

/**
setExternalFlag - auto-generated remote method access.
*/
	public void setExternalFlag(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setExternalFlag");
			// The string is forwarded unchanged; a failure does not reach the caller.
			mObject.setExternalFlag(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setExternalFlag",_o);}
	}

/**
getAvailSLOId - auto-generated remote method access.
*/
	public double getAvailSLOId()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getAvailSLOId");
			// The id arrives as a double; 0.0 is returned if the call fails, which a caller cannot
			// tell from a stored 0.0.
			value=mObject.getAvailSLOId();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getAvailSLOId",_o);}
		return value;
	}

/**
setAvailSLOId - auto-generated remote method access.
*/
	public void setAvailSLOId(double arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setAvailSLOId");
			// The double is forwarded with no rounding or range check.
			mObject.setAvailSLOId(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setAvailSLOId",_o);}
	}

/**
getCompSLOId - auto-generated remote method access.
*/
	public double getCompSLOId()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCompSLOId");
			// Returns mObject's double, or 0.0 after a broadcast IOException.
			value=mObject.getCompSLOId();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCompSLOId",_o);}
		return value;
	}

/**
setCompSLOId - auto-generated remote method access.
*/
	public void setCompSLOId(double arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCompSLOId");
			// arg0 is passed through unchanged; the setter returns nothing, even on failure.
			mObject.setCompSLOId(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCompSLOId",_o);}
	}

/**
getRespSLOId - auto-generated remote method access.
*/
	public double getRespSLOId()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getRespSLOId");
			// Returns the double from mObject, or 0.0 when the call fails.
			value=mObject.getRespSLOId();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getRespSLOId",_o);}
		return value;
	}

/**
setRespSLOId - auto-generated remote method access.
*/
	public void setRespSLOId(double arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setRespSLOId");
			// Forwards the double as given; an IOException is broadcast, then dropped.
			mObject.setRespSLOId(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setRespSLOId",_o);}
	}

/**
getThruSLOId - auto-generated remote method access.
*/
	public double getThruSLOId()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getThruSLOId");
			// 0.0 from this method may be a real value or a failed call.
			value=mObject.getThruSLOId();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getThruSLOId",_o);}
		return value;
	}

/**
setThruSLOId - auto-generated remote method access.
*/
	public void setThruSLOId(double arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setThruSLOId");
			// The double is forwarded unchanged; exit runs in the finally block regardless of the
			// outcome.
			mObject.setThruSLOId(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setThruSLOId",_o);}
	}

/**
getBeginTime - auto-generated remote method access.
*/
	public java.lang.String getBeginTime()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getBeginTime");
			// Returns the string from mObject; no time parsing happens in this client.
			value=mObject.getBeginTime();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getBeginTime",_o);}
		return value;
	}

/**
setBeginTime - auto-generated remote method access.
*/
	public void setBeginTime(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setBeginTime");
			// The time string is forwarded as given.
			mObject.setBeginTime(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setBeginTime",_o);}
	}

/**
getEndTime - auto-generated remote method access.
*/
	public java.lang.String getEndTime()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getEndTime");
			// Returns the string as received, or null after an IOException.
			value=mObject.getEndTime();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getEndTime",_o);}
		return value;
	}

/**
setEndTime - auto-generated remote method access.
*/
	public void setEndTime(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setEndTime");
			// A failed forward is broadcast and the setter returns normally.
			mObject.setEndTime(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setEndTime",_o);}
	}

/**
getBeginDate - auto-generated remote method access.
*/
	public java.lang.String getBeginDate()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getBeginDate");
			// Returns the string from mObject, or null when the call fails.
			value=mObject.getBeginDate();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getBeginDate",_o);}
		return value;
	}

/**
setBeginDate - auto-generated remote method access.
*/
	public void setBeginDate(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setBeginDate");
			// Forwarded unchanged, with no format check in this client.
			mObject.setBeginDate(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setBeginDate",_o);}
	}

/**
getEndDate - auto-generated remote method access.
*/
	public java.lang.String getEndDate()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getEndDate");
			// null can mean a null answer or a broadcast IOException.
			value=mObject.getEndDate();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getEndDate",_o);}
		return value;
	}

/**
setEndDate - auto-generated remote method access.
*/
	public void setEndDate(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setEndDate");
			// arg0 reaches mObject as is; the setter returns nothing.
			mObject.setEndDate(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setEndDate",_o);}
	}

/**
setRecurrencePattern - auto-generated remote method access.
*/
	public void setRecurrencePattern(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setRecurrencePattern");
			// The pattern string is forwarded unchanged; this client does not read its content.
			mObject.setRecurrencePattern(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setRecurrencePattern",_o);}
	}

/**
getRecurrencePattern - auto-generated remote method access.
*/
	public java.lang.String getRecurrencePattern()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getRecurrencePattern");
			// Returns the string from mObject, or null on failure.
			value=mObject.getRecurrencePattern();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getRecurrencePattern",_o);}
		return value;
	}

/**
setDayOfMonth - auto-generated remote method access.
*/
	public void setDayOfMonth(double arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setDayOfMonth");
			// The double is passed unchanged; no rounding or range check happens here.
			mObject.setDayOfMonth(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setDayOfMonth",_o);}
	}

/**
getDayOfMonth - auto-generated remote method access.
*/
	public double getDayOfMonth()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getDayOfMonth");
			// Returns the double from mObject, or 0.0 if the call throws an IOException.
			value=mObject.getDayOfMonth();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getDayOfMonth",_o);}
		return value;
	}

/**
setWeekInMonth - auto-generated remote method access.
*/
	public void setWeekInMonth(double arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setWeekInMonth");
			// Forwards the double as given; a failure is broadcast, not rethrown.
			mObject.setWeekInMonth(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setWeekInMonth",_o);}
	}

/**
getWeekInMonth - auto-generated remote method access.
*/
	public double getWeekInMonth()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getWeekInMonth");
			// 0.0 is returned both for a stored 0.0 and for a failed call.
			value=mObject.getWeekInMonth();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getWeekInMonth",_o);}
		return value;
	}

/**
setLastDayOfMonth - auto-generated remote method access.
*/
	public void setLastDayOfMonth(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setLastDayOfMonth");
			// Takes a string, not a boolean; it is forwarded unchanged.
			mObject.setLastDayOfMonth(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setLastDayOfMonth",_o);}
	}

/**
getLastDayOfMonth - auto-generated remote method access.
*/
	public java.lang.String getLastDayOfMonth()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getLastDayOfMonth");
			// Returns the string from mObject as received.
			value=mObject.getLastDayOfMonth();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getLastDayOfMonth",_o);}
		return value;
	}

/**
getSunday - auto-generated remote method access.
*/
	public java.lang.String getSunday()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getSunday");
			// Each weekday has its own getter and setter pair with its own enter/exit key; none of
			// the seven pairs shares state in this client.
			value=mObject.getSunday();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getSunday",_o);}
		return value;
	}

/**
setSunday - auto-generated remote method access.
*/
	public void setSunday(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setSunday");
			// The string is forwarded unchanged; a failure is broadcast and swallowed.
			mObject.setSunday(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setSunday",_o);}
	}

/**
getMonday - auto-generated remote method access.
*/
	public java.lang.String getMonday()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getMonday");
			// Returns the string as received, or null after an IOException.
			value=mObject.getMonday();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getMonday",_o);}
		return value;
	}

/**
setMonday - auto-generated remote method access.
*/
	public void setMonday(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setMonday");
			// Forwarded as given; this client does not interpret the value.
			mObject.setMonday(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setMonday",_o);}
	}

/**
getTuesday - auto-generated remote method access.
*/
	public java.lang.String getTuesday()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getTuesday");
			// null is returned when the forwarded call fails.
			value=mObject.getTuesday();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getTuesday",_o);}
		return value;
	}

/**
setTuesday - auto-generated remote method access.
*/
	public void setTuesday(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setTuesday");
			// arg0 reaches mObject unchanged.
			mObject.setTuesday(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setTuesday",_o);}
	}

/**
getWednesday - auto-generated remote method access.
*/
	public java.lang.String getWednesday()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getWednesday");
			// Returns the string from mObject, or null on an IOException.
			value=mObject.getWednesday();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getWednesday",_o);}
		return value;
	}

/**
setWednesday - auto-generated remote method access.
*/
	public void setWednesday(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setWednesday");
			// A failed forward leaves the caller unaware, since the exception is only broadcast.
			mObject.setWednesday(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setWednesday",_o);}
	}

/**
getThursday - auto-generated remote method access.
*/
	public java.lang.String getThursday()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getThursday");
			// Returns the string as received from mObject.
			value=mObject.getThursday();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getThursday",_o);}
		return value;
	}

/**
setThursday - auto-generated remote method access.
*/
	public void setThursday(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setThursday");
			// Forwarded unchanged; exit runs in the finally block on every outcome.
			mObject.setThursday(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setThursday",_o);}
	}

/**
getFriday - auto-generated remote method access.
*/
	public java.lang.String getFriday()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getFriday");
			// Returns the string, or null after a broadcast IOException.
			value=mObject.getFriday();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getFriday",_o);}
		return value;
	}

/**
setFriday - auto-generated remote method access.
*/
	public void setFriday(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setFriday");
			// The string is forwarded with no check in this client.
			mObject.setFriday(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setFriday",_o);}
	}

/**
getSaturday - auto-generated remote method access.
*/
	public java.lang.String getSaturday()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getSaturday");
			// Returns the string from mObject, or null on failure.
			value=mObject.getSaturday();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getSaturday",_o);}
		return value;
	}

/**
setSaturday - auto-generated remote method access.
*/
	public void setSaturday(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setSaturday");
			// Forwarded as given; an unchecked exception from mObject propagates after exit.
			mObject.setSaturday(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setSaturday",_o);}
	}

/**
getAvailabilityObjective - auto-generated remote method access.
*/
	public HListInterface getAvailabilityObjective()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getAvailabilityObjective");
			// Returns the HListInterface from mObject unchanged, or null after an IOException.
			value=mObject.getAvailabilityObjective();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getAvailabilityObjective",_o);}
		return value;
	}

/**
setAvailabilityObjective - auto-generated remote method access.
*/
	public double setAvailabilityObjective(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setAvailabilityObjective");
			// arg0 is typed Object and forwarded as is; the double result, or 0.0 on failure, is
			// returned.
			value=mObject.setAvailabilityObjective(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setAvailabilityObjective",_o);}
		return value;
	}

/**
getThroughputObjective - auto-generated remote method access.
*/
	public HListInterface getThroughputObjective()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getThroughputObjective");
			// Returns the list from mObject as received.
			value=mObject.getThroughputObjective();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getThroughputObjective",_o);}
		return value;
	}

/**
setThroughputObjective - auto-generated remote method access.
*/
	public double setThroughputObjective(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setThroughputObjective");
			// Returns mObject's double, or 0.0 if the forward throws an IOException.
			value=mObject.setThroughputObjective(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setThroughputObjective",_o);}
		return value;
	}

/**
getCompositeObjective - auto-generated remote method access.
*/
	public HListInterface getCompositeObjective()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCompositeObjective");
			// null is returned for a failed call as well as for a null answer.
			value=mObject.getCompositeObjective();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCompositeObjective",_o);}
		return value;
	}

/**
setCompositeObjective - auto-generated remote method access.
*/
	public double setCompositeObjective(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setCompositeObjective");
			// arg0 is passed through unchanged; 0.0 is returned after a failure.
			value=mObject.setCompositeObjective(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setCompositeObjective",_o);}
		return value;
	}

/**
getResponseTimeObjective - auto-generated remote method access.
*/
	public HListInterface getResponseTimeObjective()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getResponseTimeObjective");
			// Returns the HListInterface as received from mObject.
			value=mObject.getResponseTimeObjective();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getResponseTimeObjective",_o);}
		return value;
	}

/**
setResponseTimeObjective - auto-generated remote method access.
*/
	public double setResponseTimeObjective(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setResponseTimeObjective");
			// Forwards arg0 and returns the double, or 0.0 after a broadcast IOException.
			value=mObject.setResponseTimeObjective(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setResponseTimeObjective",_o);}
		return value;
	}

/**
getOutages - auto-generated remote method access.
*/
	public HListInterface getOutages()
	{
		HListInterface value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getOutages");
			// Returns the outages list from mObject, or null on failure.
			value=mObject.getOutages();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getOutages",_o);}
		return value;
	}

/**
addOutage - auto-generated remote method access.
*/
	public double addOutage(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("addOutage");
			// arg0 is forwarded without a type or null check; the double result is passed back.
			value=mObject.addOutage(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("addOutage",_o);}
		return value;
	}

/**
removeOutage - auto-generated remote method access.
*/
	public double removeOutage(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("removeOutage");
			// Returns mObject's double, or 0.0 when the call fails.
			value=mObject.removeOutage(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("removeOutage",_o);}
		return value;
	}

/**
clearOutages - auto-generated remote method access.
*/
	public double clearOutages()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("clearOutages");
			// Takes no argument; 0.0 may mean a real result or a broadcast IOException.
			value=mObject.clearOutages();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("clearOutages",_o);}
		return value;
	}

/**
purgePDBTable - auto-generated remote method access.
*/
	public double purgePDBTable(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("purgePDBTable");
			// arg0 is forwarded unchanged; the double result, or 0.0 on failure, is returned.
			value=mObject.purgePDBTable(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("purgePDBTable",_o);}
		return value;
	}

/**
generateOutageCode - auto-generated remote method access.
*/
	public void generateOutageCode(java.lang.Object arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("generateOutageCode");
			// A void call; an IOException is broadcast and the caller sees a normal return.
			mObject.generateOutageCode(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("generateOutageCode",_o);}
	}

/**
includeRollupCommonPart3 - auto-generated remote method access.
*/
	public void includeRollupCommonPart3()
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("includeRollupCommonPart3");
			// No argument and no result; the forwarded call is bracketed by enter and exit like
			// the others.
			mObject.includeRollupCommonPart3();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("includeRollupCommonPart3",_o);}
	}

/**
Rollup - auto-generated remote method access.
*/
	public double Rollup(java.lang.Object arg0,java.lang.String arg1)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("Rollup");
			// The key "Rollup" keeps the capital letter of the method name; arg0 and arg1 are
			// forwarded in the order received.
			value=mObject.Rollup(arg0,arg1);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("Rollup",_o);}
		// Example: if mObject.Rollup throws an IOException, exit("Rollup", _o) still runs and 0.0
		// is returned here.
		return value;
	}

/**
getSynchAction - auto-generated remote method access.
*/
	public java.lang.String getSynchAction()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getSynchAction");
			// Returns the string from mObject, or null after an IOException.
			value=mObject.getSynchAction();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getSynchAction",_o);}
		return value;
	}

/**
clearSynchAction - auto-generated remote method access.
*/
	public void clearSynchAction()
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("clearSynchAction");
			// No argument and no result; a failure is broadcast and then swallowed.
			mObject.clearSynchAction();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("clearSynchAction",_o);}
	}

/**
getNotes - auto-generated remote method access.
*/
	public java.lang.String getNotes()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getNotes");
			// Returns the string as received; this client keeps no copy.
			value=mObject.getNotes();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getNotes",_o);}
		return value;
	}

/**
setNotes - auto-generated remote method access.
*/
	public void setNotes(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setNotes");
			// The notes string is forwarded unchanged.
			mObject.setNotes(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setNotes",_o);}
	}

/**
submitLogEntry - auto-generated remote method access.
*/
	public void submitLogEntry(java.lang.String arg0,java.lang.String arg1)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("submitLogEntry");
			// Both strings are forwarded in the order received; a failure is broadcast, not
			// rethrown.
			mObject.submitLogEntry(arg0,arg1);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("submitLogEntry",_o);}
	}

/**
removeURL - auto-generated remote method access.
*/
	public double removeURL(java.lang.Object arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("removeURL");
			// arg0 is passed through unchanged; 0.0 is returned if the call fails.
			value=mObject.removeURL(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("removeURL",_o);}
		return value;
	}

/**
clearURLs - auto-generated remote method access.
*/
	public double clearURLs()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("clearURLs");
			// Returns mObject's double, or 0.0 after an IOException.
			value=mObject.clearURLs();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("clearURLs",_o);}
		return value;
	}

/**
loadKeepOpen - auto-generated remote method access.
*/
	public double loadKeepOpen(double arg0,double arg1)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("loadKeepOpen");
			// arg0 and arg1 keep their order. Example: loadKeepOpen(1.0, 2.0) forwards 1.0 then
			// 2.0 and returns mObject's result, or 0.0 if that call throws an IOException.
			value=mObject.loadKeepOpen(arg0,arg1);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("loadKeepOpen",_o);}
		return value;
	}

/**
addParent - auto-generated remote method access.
*/
	public void addParent(java.lang.Object arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("addParent");
			// arg0 is forwarded unchanged; the caller gets no result and no failure signal.
			mObject.addParent(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("addParent",_o);}
	}

/**
removeParent - auto-generated remote method access.
*/
	public void removeParent(java.lang.Object arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("removeParent");
			// Forwarded as is; an unchecked exception from mObject still propagates after exit.
			mObject.removeParent(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("removeParent",_o);}
	}

/**
getID - auto-generated remote method access.
*/
	public double getID()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getID");
			// The id comes back as a double; 0.0 is returned after a failed call.
			value=mObject.getID();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getID",_o);}
		return value;
	}

/**
refresh - auto-generated remote method access.
*/
	public double refresh()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("refresh");
			// Returns mObject's double, or 0.0 if the forwarded call throws an IOException.
			value=mObject.refresh();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("refresh",_o);}
		return value;
	}

/**
refreshParents - auto-generated remote method access.
*/
	public double refreshParents()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("refreshParents");
			// A 0.0 result can be a real value or a broadcast failure.
			value=mObject.refreshParents();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("refreshParents",_o);}
		return value;
	}

/**
getModuser - auto-generated remote method access.
*/
	public java.lang.String getModuser()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getModuser");
			// Returns the string from mObject, or null on failure.
			value=mObject.getModuser();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getModuser",_o);}
		return value;
	}

/**
saveWithAuditLogFlag - auto-generated remote method access.
*/
	public double saveWithAuditLogFlag(double arg0)
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("saveWithAuditLogFlag");
			// The double flag is forwarded unchanged; the result, or 0.0 after an IOException, is
			// returned.
			value=mObject.saveWithAuditLogFlag(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("saveWithAuditLogFlag",_o);}
		return value;
	}

/**
forceSave - auto-generated remote method access.
*/
	public double forceSave()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("forceSave");
			// Returns the double from mObject.forceSave, or 0.0 when the call fails.
			value=mObject.forceSave();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("forceSave",_o);}
		return value;
	}

/**
getDeleteFlag - auto-generated remote method access.
*/
	public java.lang.String getDeleteFlag()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getDeleteFlag");
			// Returns the flag string as received; this client does not interpret it.
			value=mObject.getDeleteFlag();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getDeleteFlag",_o);}
		return value;
	}

/**
getCreated - auto-generated remote method access.
*/
	public java.lang.String getCreated()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getCreated");
			// Returns the string from mObject; no date parsing happens here.
			value=mObject.getCreated();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getCreated",_o);}
		return value;
	}

/**
getModified - auto-generated remote method access.
*/
	public java.lang.String getModified()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getModified");
			// null is returned both for a null answer and for a failed call.
			value=mObject.getModified();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getModified",_o);}
		return value;
	}

/**
getDeleted - auto-generated remote method access.
*/
	public java.lang.String getDeleted()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getDeleted");
			// Returns the string as received, or null after a broadcast IOException.
			value=mObject.getDeleted();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getDeleted",_o);}
		return value;
	}

/**
getSasSupplied - auto-generated remote method access.
*/
	public java.lang.String getSasSupplied()
	{
		java.lang.String value=null; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getSasSupplied");
			// Returns the string from mObject as is.
			value=mObject.getSasSupplied();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getSasSupplied",_o);}
		return value;
	}

/**
setSasSupplied - auto-generated remote method access.
*/
	public void setSasSupplied(java.lang.String arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setSasSupplied");
			// arg0 is forwarded unchanged; a failure is broadcast and swallowed.
			mObject.setSasSupplied(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setSasSupplied",_o);}
	}

/**
getUpdateCount - auto-generated remote method access.
*/
	public double getUpdateCount()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getUpdateCount");
			// The count comes back as a double; 0.0 may mean no updates or a failed call.
			value=mObject.getUpdateCount();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getUpdateCount",_o);}
		return value;
	}

/**
getMasterId - auto-generated remote method access.
*/
	public double getMasterId()
	{
		double value=0.0; Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("getMasterId");
			// Returns mObject's double, or 0.0 after an IOException.
			value=mObject.getMasterId();
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("getMasterId",_o);}
		return value;
	}

/**
setMasterId - auto-generated remote method access.
*/
	public void setMasterId(double arg0)
	{
		Object _o=null;
	 	try
    	{
			_o=_RemoteObject_enter("setMasterId");
			// The double is forwarded with no rounding or range check.
			mObject.setMasterId(arg0);
		}catch(java.io.IOException e){_RemoteObject_broadcast(e);}
		finally{_RemoteObject_exit("setMasterId",_o);}
	}

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
	 * _getDelegateClass needs no throws clause.
	 */
	static Class classForName(String name)
    {
		try
        {
            // Class.forName resolves the name through the class loader of this class and
            // initializes the class if needed.
            return Class.forName(name);
        }
        catch(ClassNotFoundException x)
        {
            // Only the message of the caught exception is carried over; the ClassNotFoundException
            // itself is not attached as the cause.
            NoClassDefFoundError err = new NoClassDefFoundError(x.getMessage());
            throw err;
        }
    }

}

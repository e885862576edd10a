/*
 * Client-side proxy that forwards each call on the COMPONENT interface to a remote object by name,
 * through one shared AfRequestInterface argument buffer. Most methods follow one sequence: take a
 * token from _RemoteObject_enter, clear the buffer, push a result slot with mode 12 if the method
 * returns something, push each input with mode pmode, invoke the remote method by its own name,
 * read the result back, and hand the token to _RemoteObject_exit in a finally block. The
 * ROLLUP_THIS_NODE and CHANGED_* accessors skip the buffer and read or write character attributes
 * on the handle from _RemoteObject_getSCLHandle. _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run before any buffer-based call, because only they fill
 * remoteObject and pmode; stop empties them again. Busy timeouts and remote errors go to
 * _RemoteObject_broadcast, and if that returns, the caller receives null or 0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Proxy for COMPONENTInterface that also implements DelegationModelInterface. Every public
 * operation is built on methods inherited from J2BaseClient: the enter/exit bracket, broadcast,
 * the SCL handle, the attribute helpers and _j2bc_addObjectArgument.
 */
public class _rprxJ2COMPONENT extends J2BaseClient
	implements COMPONENTInterface,DelegationModelInterface
	{
	/**
	 * Argument buffer and call channel for every method that is not an attribute accessor. It is
	 * assigned only in _RemoteObject_getInstance and _RemoteObject_newInstance, so before either
	 * runs, and again after stop, clearArguments throws a NullPointerException. Neither catch
	 * block handles that, but the finally block still calls _RemoteObject_exit.
	 */
	protected AfRequestInterface remoteObject;

	protected String name;
	protected String    methodName;
	/**
	 * Mode sent with each input argument, as opposed to the constant 12 used for result slots. It
	 * starts at the Java default 0, becomes 11 or 10 when an instance is obtained, and goes back
	 * to 0 in stop.
	 */
	protected int pmode;
	/**
	 * Static cache shared by every instance of this proxy, filled on the first call to
	 * _getDelegateClass.
	 */
	static Class delegateClass;

	/**
	 * Clears the four subclass fields and then runs the base stop. Afterwards pmode is 0 and
	 * remoteObject is null, so a buffer-based call fails until _RemoteObject_getInstance or
	 * _RemoteObject_newInstance runs again.
	 */
	public void stop () {
	this.remoteObject = null;
	this.name = null;
	this.methodName = null;
	this.pmode = (int)0;
	super.stop();
	}

	public void _setRemoteHandle(Object o) {
	}

	/**
	 * Records, through base-class setters, the catalog entry, remote name, local interface name
	 * and a false reuse-single-delegate flag. No instance is fetched here, so remoteObject stays
	 * null and pmode stays 0 after construction.
	 */
	public _rprxJ2COMPONENT()
		{
		// The catalog string and the local class name are passed to the base class as given; the
		// proxy itself never reads them back.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.COMPONENT.CLASS");
		_RemoteObject_setName("COMPONENT");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.COMPONENT");
		}


	/**
	 * Runs the base lookup first and then refreshes pmode and remoteObject from it. Calling this
	 * again replaces both fields with whatever the base class reports at that moment.
	 */
	public void _RemoteObject_getInstance () throws Exception
		{
		super._RemoteObject_getInstance ();
		// For example, if _RemoteObject_updateParms() returns true, pmode is 11, and every later
		// input argument is sent with 11 until the next lookup. If it returns false, pmode is 10.
		pmode = ( _RemoteObject_updateParms() ? 11 : 10 );
		// The cast throws ClassCastException if the utility object does not implement
		// AfRequestInterface. In that case remoteObject keeps its previous value, while pmode has
		// already been updated on the line before.
		remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
		}


	/**
	 * Follows the same steps as _RemoteObject_getInstance, but starts from the base newInstance.
	 * Afterwards the proxy uses the same pmode rule and the same utility cast.
	 */
	public void _RemoteObject_newInstance () throws Exception
		{
		super._RemoteObject_newInstance ();
		pmode = ( _RemoteObject_updateParms() ? 11 : 10 );
		remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
		}


	/**
	 * Constant version number reported to the base class; nothing in this class compares it.
	 */
	public int _RemoteObject_version() {return 12;}
	/**
	 * Loads the delegate class lazily and stores it in the static field, so later calls on any
	 * instance reuse it. If the class is missing, classForName throws NoClassDefFoundError and the
	 * field stays null, so the next call tries the lookup again.
	 */
	public Class _getDelegateClass() {return delegateClass == null ? delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.COMPONENTDelegate") : delegateClass;}


	/**
	 * String getter with no inputs. The buffer holds only a null string slot with mode 12, and
	 * after getName runs remotely the same slot is read back with getStringArgument.
	 */
	public java.lang.String getName()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			// The token from _RemoteObject_enter is the only link to the matching exit call. If
			// enter itself throws one of the caught exceptions, the token stays null and exit
			// receives null.
			token = _RemoteObject_enter("getName");
			// The buffer is one field that all calls share, so it must be emptied first. Otherwise
			// slots left over from the previous call would precede this call's arguments.
			remoteObject.clearArguments();
			// A null string with mode 12 reserves the slot the result is read from; input
			// arguments, in the methods that have them, always follow this slot.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getName");
			// Read only after invokeRemoteMethod returns. If an exception cuts the call short,
			// this line is skipped and retval stays null.
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			// A busy timeout is passed on unchanged, while the next handler wraps a
			// RemoteSasException in an IOException built from its toString text. Either way,
			// control then continues to finally and the return.
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			// Placed in finally so each enter is paired with one exit, even when an uncaught
			// runtime exception such as a NullPointerException from an unset remoteObject leaves
			// the method.
			_RemoteObject_exit("getName",token);
			}
		// Returns null if either caught exception was broadcast and broadcast returned normally,
		// because retval is only assigned after a successful invoke.
		return retval;
		}

		
	/**
	 * List getter with no inputs. A null list slot with mode 12 is the only buffer entry, and
	 * getListArgument reads the list produced by the remote getParent.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getParent");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getParent");
			// Whatever HListInterface the buffer hands back is passed to the caller as is.
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getParent",token);
			}
		return retval;
		}

		
	/**
	 * Takes one double and returns a list. Buffer order is the null list slot (mode 12) first,
	 * then parm1 with pmode. For example, load(3) with pmode 11 sends [list placeholder, 3.0/11]
	 * before invoking load.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double parm1)
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("load");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			// The input is added after the result slot, matching the order used by every method
			// here that has both a result and an input.
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("load");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("load",token);
			}
		return retval;
		}

		
	/**
	 * One string input and no result, so the buffer holds just parm1 with pmode and nothing is
	 * read back after setName runs. A null parm1 is passed through unchanged.
	 */
	public void setName (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setName");
			remoteObject.clearArguments();
			// Unlike the getters, this string slot is marked with pmode rather than 12, which is
			// how inputs and the result slot differ across this class.
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setName");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setName",token);
			}
		}

		
	/**
	 * Same shape as getParent: one null list slot with mode 12, the remote list invocation, then
	 * getListArgument. The caller gets null if a caught exception was broadcast.
	 */
	public com.ralnoro.collection.hlist.HListInterface list()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("list");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("list");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("list",token);
			}
		return retval;
		}

		
	/**
	 * Double-returning call with no inputs. A 0 with mode 12 reserves the result slot, and
	 * getDoubleArgument reads the remote value. If a broadcast exception returns control here, the
	 * caller sees 0.0, which looks the same as a remote result of 0.
	 */
	public double save()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("save");
			remoteObject.clearArguments();
			// The 0 here only holds the place for the returned double; the number that comes back
			// comes from the remote save.
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("save");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("save",token);
			}
		return retval;
		}

		
	/**
	 * Same sequence as save, against the remote delete. A result of 0.0 may mean either a real
	 * remote 0 or a broadcast failure.
	 */
	public double delete()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("delete");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("delete");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("delete",token);
			}
		return retval;
		}

		
	/**
	 * No inputs, list result: one null list slot, invoke duplicate, then getListArgument. Nothing
	 * from the local side goes with the call except what the enter bracket carries.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("duplicate");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("duplicate");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("duplicate",token);
			}
		return retval;
		}

		
	/**
	 * Object input with a double result. The result slot (0, mode 12) goes first; then parm1 is
	 * added through the inherited _j2bc_addObjectArgument with pmode rather than through
	 * remoteObject directly, so how the object is encoded depends on the base class.
	 */
	public double addURL(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("addURL");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			// Goes through the base-class helper, but it must still come after clearArguments and
			// the result slot, and before the invoke, so that parm1 lands in the second position.
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("addURL");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("addURL",token);
			}
		return retval;
		}

		
	/**
	 * List getter matching getChildren and getContact: the buffer carries only the null list slot
	 * with mode 12, and the list read after getURLs is returned as is.
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getURLs");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getURLs");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getURLs",token);
			}
		return retval;
		}

		
	/**
	 * String getter: one null string slot with mode 12, invoke getVersion, read the slot back with
	 * getStringArgument. Returns null if a caught exception was broadcast.
	 */
	public java.lang.String getVersion()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getVersion");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getVersion");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getVersion",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 as a single pmode string and reads nothing back, so a caller cannot tell from
	 * the return whether the remote setVersion took effect.
	 */
	public void setVersion (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setVersion");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setVersion");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setVersion",token);
			}
		}

		
	/**
	 * String setter. setDayOfWeek("x") with pmode 10 leaves the buffer holding just "x"/10 when
	 * setDayOfWeek is invoked.
	 */
	public void setDayOfWeek (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setDayOfWeek");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setDayOfWeek");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setDayOfWeek",token);
			}
		}

		
	/**
	 * Reads back the string produced by the remote getDayOfWeek through the mode-12 placeholder.
	 * It is not linked to setDayOfWeek on the client side; both calls go to the remote object.
	 */
	public java.lang.String getDayOfWeek()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getDayOfWeek");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDayOfWeek");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getDayOfWeek",token);
			}
		return retval;
		}

		
	/**
	 * Sends a double result slot followed by parm1 through _j2bc_addObjectArgument, and returns
	 * the double read after the remote validate. The caller gets 0.0 if a caught exception is
	 * broadcast.
	 */
	public double validate(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("validate");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("validate");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("validate",token);
			}
		return retval;
		}

		
	/**
	 * Attribute accessor that never touches remoteObject: it asks getCharacterAttributeValue for
	 * ROLLUP_THIS_NODE on the handle from _RemoteObject_getSCLHandle. Clearing the buffer is
	 * therefore not needed, and the enter/exit bracket is kept the same as in the other methods.
	 */
	public java.lang.String getROLLUP_THIS_NODE()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getROLLUP_THIS_NODE");
			// The attribute name is a literal and must match the remote attribute exactly.
			// Whatever string the helper returns, including null, is passed straight to the
			// caller.
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "ROLLUP_THIS_NODE");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getROLLUP_THIS_NODE",token);
			}
		return retval;
		}

		
	/**
	 * Writes parm1 to the ROLLUP_THIS_NODE character attribute through setCharacterAttributeValue
	 * on the SCL handle. pmode is not used on this path.
	 */
	public void setROLLUP_THIS_NODE (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setROLLUP_THIS_NODE");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "ROLLUP_THIS_NODE", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setROLLUP_THIS_NODE",token);
			}
		}

		
	/**
	 * Reads the CHANGED_START_OF_WEEK character attribute through the SCL handle, with the same
	 * exception and exit handling as the buffer-based getters.
	 */
	public java.lang.String getCHANGED_START_OF_WEEK()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_START_OF_WEEK");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_START_OF_WEEK",token);
			}
		return retval;
		}

		
	/**
	 * Writes CHANGED_START_OF_WEEK through setCharacterAttributeValue. parm1 goes to the helper as
	 * given, with no local check for null or empty values.
	 */
	public void setCHANGED_START_OF_WEEK (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_START_OF_WEEK", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_START_OF_WEEK",token);
			}
		}

		
	/**
	 * Attribute read of CHANGED_TABLE_LABEL through the SCL handle. A broadcast exception leaves
	 * the result null.
	 */
	public java.lang.String getCHANGED_TABLE_LABEL()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_TABLE_LABEL");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_TABLE_LABEL",token);
			}
		return retval;
		}

		
	/**
	 * Attribute write of CHANGED_TABLE_LABEL. Nothing is returned, so any failure is seen only
	 * through the broadcast path.
	 */
	public void setCHANGED_TABLE_LABEL (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_TABLE_LABEL", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_TABLE_LABEL",token);
			}
		}

		
	/**
	 * Gets the CHANGED_SCORE_CALCULATION attribute. The result comes directly from
	 * getCharacterAttributeValue, not from the argument buffer.
	 */
	public java.lang.String getCHANGED_SCORE_CALCULATION()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_SCORE_CALCULATION");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_SCORE_CALCULATION",token);
			}
		return retval;
		}

		
	/**
	 * Sets CHANGED_SCORE_CALCULATION on the SCL handle, bracketed by enter and exit under this
	 * method's own name.
	 */
	public void setCHANGED_SCORE_CALCULATION (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_SCORE_CALCULATION", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_SCORE_CALCULATION",token);
			}
		}

		
	/**
	 * Reads the CHANGED_TARGET_CALCULATION character attribute, following the same path as the
	 * other CHANGED_* getters.
	 */
	public java.lang.String getCHANGED_TARGET_CALCULATION()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_TARGET_CALCULATION");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_TARGET_CALCULATION",token);
			}
		return retval;
		}

		
	/**
	 * Stores parm1 in CHANGED_TARGET_CALCULATION through the attribute helper; the remote
	 * method-invocation path is not used.
	 */
	public void setCHANGED_TARGET_CALCULATION (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_TARGET_CALCULATION", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_TARGET_CALCULATION",token);
			}
		}

		
	/**
	 * Reads CHANGED_COMPOSITE_CALCULATION from the SCL handle. The token passed to exit comes from
	 * enter called with the getter's name.
	 */
	public java.lang.String getCHANGED_COMPOSITE_CALCULATION()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_COMPOSITE_CALCULATION");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION",token);
			}
		return retval;
		}

		
	/**
	 * Writes CHANGED_COMPOSITE_CALCULATION. The attribute name string and the method name given to
	 * enter and exit differ only by the set prefix.
	 */
	public void setCHANGED_COMPOSITE_CALCULATION (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_COMPOSITE_CALCULATION", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION",token);
			}
		}

		
	/**
	 * Attribute read for CHANGED_OUTAGES_POST_FACTO. Returns null unless the helper call finishes
	 * without a caught exception.
	 */
	public java.lang.String getCHANGED_OUTAGES_POST_FACTO()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_OUTAGES_POST_FACTO");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO",token);
			}
		return retval;
		}

		
	/**
	 * Attribute write for CHANGED_OUTAGES_POST_FACTO, sent through setCharacterAttributeValue
	 * without the buffer.
	 */
	public void setCHANGED_OUTAGES_POST_FACTO (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_OUTAGES_POST_FACTO", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO",token);
			}
		}

		
	/**
	 * Reads CHANGED_CUSTOM_CODE as a character attribute through the SCL handle.
	 */
	public java.lang.String getCHANGED_CUSTOM_CODE()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_CUSTOM_CODE");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_CUSTOM_CODE",token);
			}
		return retval;
		}

		
	/**
	 * Writes parm1 to CHANGED_CUSTOM_CODE. As with the other attribute setters, remoteObject may
	 * be null here without causing a NullPointerException in this method.
	 */
	public void setCHANGED_CUSTOM_CODE (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_CUSTOM_CODE", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_CUSTOM_CODE",token);
			}
		}

		
	/**
	 * Returns the CHANGED_CALCULATION_METHOD attribute string from the SCL handle, or null after a
	 * broadcast exception.
	 */
	public java.lang.String getCHANGED_CALCULATION_METHOD()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_CALCULATION_METHOD");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_CALCULATION_METHOD",token);
			}
		return retval;
		}

		
	/**
	 * Updates CHANGED_CALCULATION_METHOD through the attribute helper, with enter and exit around
	 * the call.
	 */
	public void setCHANGED_CALCULATION_METHOD (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_CALCULATION_METHOD", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_CALCULATION_METHOD",token);
			}
		}

		
	/**
	 * Reads CHANGED_NODE_NAME, the last of the CHANGED_* attribute getters; the next methods go
	 * back to the argument buffer.
	 */
	public java.lang.String getCHANGED_NODE_NAME()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCHANGED_NODE_NAME");
			retval=getCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_NODE_NAME");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCHANGED_NODE_NAME",token);
			}
		return retval;
		}

		
	/**
	 * Writes CHANGED_NODE_NAME through setCharacterAttributeValue on the handle from
	 * _RemoteObject_getSCLHandle.
	 */
	public void setCHANGED_NODE_NAME (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCHANGED_NODE_NAME");
			setCharacterAttributeValue (_RemoteObject_getSCLHandle (), "CHANGED_NODE_NAME", parm1);
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCHANGED_NODE_NAME",token);
			}
		}

		
	/**
	 * Double in, double out. Buffer order is result slot (0, mode 12) and then parm1 with pmode.
	 * For example, saveValues(1) with pmode 11 sends [0/12, 1.0/11] and returns the double read
	 * after the remote saveValues.
	 */
	public double saveValues(double parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("saveValues",token);
			}
		return retval;
		}

		
	/**
	 * String getter through the buffer: null placeholder with mode 12, invoke getIsInCatalog, read
	 * the string back.
	 */
	public java.lang.String getIsInCatalog()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getIsInCatalog");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getIsInCatalog");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getIsInCatalog",token);
			}
		return retval;
		}

		
	/**
	 * Returns the string from the remote getShowContact, or null if a caught exception is
	 * broadcast first.
	 */
	public java.lang.String getShowContact()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getShowContact");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getShowContact");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getShowContact",token);
			}
		return retval;
		}

		
	/**
	 * Sends one pmode string to the remote setShowContact. No result slot is pushed, so nothing is
	 * read back.
	 */
	public void setShowContact (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setShowContact");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setShowContact");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setShowContact",token);
			}
		}

		
	/**
	 * Neither inputs nor a result: the buffer is cleared and left empty, then putInContract is
	 * invoked. Clearing still matters so that no leftover slots are sent with the call.
	 */
	public void putInContract()
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("putInContract");
			remoteObject.clearArguments();
			remoteObject.invokeRemoteMethod("putInContract");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("putInContract",token);
			}
		}

		
	/**
	 * List getter: null list slot with mode 12, invoke getChildren, return the list read back.
	 */
	public com.ralnoro.collection.hlist.HListInterface getChildren()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getChildren");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getChildren");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getChildren",token);
			}
		return retval;
		}

		
	/**
	 * Returns the list from the remote getContact through the mode-12 list slot.
	 */
	public com.ralnoro.collection.hlist.HListInterface getContact()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getContact");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getContact");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getContact",token);
			}
		return retval;
		}

		
	/**
	 * No inputs, double result. The 0/12 slot is filled by the remote removeContact and read with
	 * getDoubleArgument.
	 */
	public double removeContact()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("removeContact");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("removeContact");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("removeContact",token);
			}
		return retval;
		}

		
	/**
	 * Returns a double after sending parm1 through _j2bc_addObjectArgument, placed after the 0/12
	 * result slot.
	 */
	public double setContact(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setContact");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setContact");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setContact",token);
			}
		return retval;
		}

		
	/**
	 * List getter for the remote getResourceList; the result is whatever getListArgument yields
	 * after the invoke.
	 */
	public com.ralnoro.collection.hlist.HListInterface getResourceList()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getResourceList");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getResourceList");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getResourceList",token);
			}
		return retval;
		}

		
	/**
	 * Double result with one object input, in the order result slot then object. Returns 0.0 if a
	 * caught exception is broadcast.
	 */
	public double setResourceList(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setResourceList");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setResourceList");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setResourceList",token);
			}
		return retval;
		}

		
	/**
	 * Invokes removeResourceList with only the double result slot in the buffer.
	 */
	public double removeResourceList()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("removeResourceList");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("removeResourceList");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("removeResourceList",token);
			}
		return retval;
		}

		
	/**
	 * Double in, list out. The null list slot goes first, then parm1 with pmode; for example,
	 * duplicateCatalogObject(2) with pmode 10 sends [list placeholder, 2.0/10].
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double parm1)
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("duplicateCatalogObject");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("duplicateCatalogObject");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("duplicateCatalogObject",token);
			}
		return retval;
		}

		
	/**
	 * No inputs; returns the list read after duplicateToContractDomain through the mode-12 list
	 * slot.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("duplicateToContractDomain");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("duplicateToContractDomain");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("duplicateToContractDomain",token);
			}
		return retval;
		}

		
	/**
	 * Double result only: 0/12 placeholder, invoke updatePDBTableLabel, read the double.
	 */
	public double updatePDBTableLabel()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("updatePDBTableLabel");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("updatePDBTableLabel");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("updatePDBTableLabel",token);
			}
		return retval;
		}

		
	/**
	 * Object input and no result, so the buffer holds only what _j2bc_addObjectArgument adds for
	 * parm1 with pmode.
	 */
	public void purgeDataStats(Object parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("purgeDataStats");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("purgeDataStats");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("purgeDataStats",token);
			}
		}

		
	/**
	 * Double result slot followed by parm1 through the object helper; the double read after
	 * prepareNodeForRefresh is returned.
	 */
	public double prepareNodeForRefresh(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("prepareNodeForRefresh");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("prepareNodeForRefresh");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("prepareNodeForRefresh",token);
			}
		return retval;
		}

		
	/**
	 * Invokes generatePDBFormulas with just the double result slot and returns what comes back, or
	 * 0.0 after a broadcast.
	 */
	public double generatePDBFormulas()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("generatePDBFormulas");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("generatePDBFormulas");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("generatePDBFormulas",token);
			}
		return retval;
		}

		
	/**
	 * Object input with a double result, built the same way as validate and setContact but
	 * invoking the remote synch.
	 */
	public double synch(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("synch");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("synch");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("synch",token);
			}
		return retval;
		}

		
	/**
	 * Double result only; createPDBTable gets an otherwise empty buffer apart from the 0/12 slot.
	 */
	public double createPDBTable()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("createPDBTable");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("createPDBTable");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("createPDBTable",token);
			}
		return retval;
		}

		
	/**
	 * Single string input, sent with pmode, and no result read back after registerSynchAction.
	 */
	public void registerSynchAction (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("registerSynchAction");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("registerSynchAction");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("registerSynchAction",token);
			}
		}

		
	/**
	 * Two string inputs and no result. They go in declared order, parm1 and then parm2, both with
	 * pmode; swapping the two add calls would swap them in the buffer.
	 */
	public void registerSynchActionPerObjective (java.lang.String parm1,java.lang.String parm2)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("registerSynchActionPerObjective");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.addStringArgument(parm2, pmode);
			remoteObject.invokeRemoteMethod("registerSynchActionPerObjective");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("registerSynchActionPerObjective",token);
			}
		}

		
	/**
	 * String getter for the remote getNodeType through the null/12 placeholder.
	 */
	public java.lang.String getNodeType()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getNodeType");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getNodeType");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getNodeType",token);
			}
		return retval;
		}

		
	/**
	 * Returns the string produced by the remote getOutageCode; null after a broadcast exception.
	 */
	public java.lang.String getOutageCode()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getOutageCode");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getOutageCode");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getOutageCode",token);
			}
		return retval;
		}

		
	/**
	 * String getter: placeholder, invoke getTableName, read the string slot back.
	 */
	public java.lang.String getTableName()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getTableName");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getTableName");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getTableName",token);
			}
		return retval;
		}

		
	/**
	 * Sends the table name string with pmode to setTableName; no result slot, nothing read back.
	 */
	public void setTableName (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setTableName");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setTableName");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setTableName",token);
			}
		}

		
	/**
	 * Returns the string the remote getEarliestDataDatetime puts in the result slot. No parsing
	 * into a date happens here.
	 */
	public java.lang.String getEarliestDataDatetime()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getEarliestDataDatetime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getEarliestDataDatetime");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getEarliestDataDatetime",token);
			}
		return retval;
		}

		
	/**
	 * Passes parm1 as a pmode string to setEarliestDataDatetime without local format checks.
	 */
	public void setEarliestDataDatetime (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setEarliestDataDatetime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setEarliestDataDatetime");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setEarliestDataDatetime",token);
			}
		}

		
	/**
	 * String getter for getLatestDataDatetime, with the same placeholder and read-back as
	 * getEarliestDataDatetime.
	 */
	public java.lang.String getLatestDataDatetime()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getLatestDataDatetime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getLatestDataDatetime");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getLatestDataDatetime",token);
			}
		return retval;
		}

		
	/**
	 * Sends one pmode string to setLatestDataDatetime; the value is not checked against the
	 * earliest value locally.
	 */
	public void setLatestDataDatetime (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setLatestDataDatetime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setLatestDataDatetime");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setLatestDataDatetime",token);
			}
		}

		
	/**
	 * Reads the string from the remote getEffectiveDate; the caller gets text, not a date object.
	 */
	public java.lang.String getEffectiveDate()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getEffectiveDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getEffectiveDate");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getEffectiveDate",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 with pmode to setEffectiveDate; the return type is void and no slot is read.
	 */
	public void setEffectiveDate (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setEffectiveDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setEffectiveDate");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setEffectiveDate",token);
			}
		}

		
	/**
	 * String getter for getExpirationDate through the mode-12 string slot.
	 */
	public java.lang.String getExpirationDate()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getExpirationDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getExpirationDate");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getExpirationDate",token);
			}
		return retval;
		}

		
	/**
	 * String setter for setExpirationDate; nothing compares it with the effective date on this
	 * side.
	 */
	public void setExpirationDate (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setExpirationDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setExpirationDate");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setExpirationDate",token);
			}
		}

		
	/**
	 * Returns the string from getExternalFlag, or null if a caught exception is broadcast.
	 */
	public java.lang.String getExternalFlag()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getExternalFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getExternalFlag");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getExternalFlag",token);
			}
		return retval;
		}

		
	/**
	 * Sends one pmode string to setExternalFlag with no result slot.
	 */
	public void setExternalFlag (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setExternalFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setExternalFlag");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setExternalFlag",token);
			}
		}

		
	/**
	 * Double getter: the 0/12 slot is filled by getAvailSLOId and returned, so 0.0 also results
	 * from a broadcast failure.
	 */
	public double getAvailSLOId()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getAvailSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getAvailSLOId");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getAvailSLOId",token);
			}
		return retval;
		}

		
	/**
	 * Double setter. setAvailSLOId(7) with pmode 11 leaves the buffer as [7.0/11] when
	 * setAvailSLOId is invoked.
	 */
	public void setAvailSLOId (double parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setAvailSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("setAvailSLOId");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setAvailSLOId",token);
			}
		}

		
	/**
	 * Returns the double from the remote getCompSLOId through the 0/12 placeholder.
	 */
	public double getCompSLOId()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCompSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getCompSLOId");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCompSLOId",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 as a pmode double to setCompSLOId; no result slot precedes it.
	 */
	public void setCompSLOId (double parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCompSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("setCompSLOId");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCompSLOId",token);
			}
		}

		
	/**
	 * Double getter for getRespSLOId, with the same default of 0.0 on a broadcast path.
	 */
	public double getRespSLOId()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getRespSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getRespSLOId");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getRespSLOId",token);
			}
		return retval;
		}

		
	/**
	 * Pushes parm1 with pmode and invokes setRespSLOId; the return type is void.
	 */
	public void setRespSLOId (double parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setRespSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("setRespSLOId");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setRespSLOId",token);
			}
		}

		
	/**
	 * Returns the double from getThruSLOId read out of the mode-12 slot.
	 */
	public double getThruSLOId()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getThruSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getThruSLOId");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getThruSLOId",token);
			}
		return retval;
		}

		
	/**
	 * Double setter for setThruSLOId with a buffer holding the single input slot.
	 */
	public void setThruSLOId (double parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setThruSLOId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("setThruSLOId");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setThruSLOId",token);
			}
		}

		
	/**
	 * String getter for getBeginTime; the time comes back as text as the remote side returns it.
	 */
	public java.lang.String getBeginTime()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getBeginTime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getBeginTime");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getBeginTime",token);
			}
		return retval;
		}

		
	/**
	 * Sends the begin time string with pmode to setBeginTime.
	 */
	public void setBeginTime (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setBeginTime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setBeginTime");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setBeginTime",token);
			}
		}

		
	/**
	 * String getter for getEndTime through the mode-12 placeholder.
	 */
	public java.lang.String getEndTime()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getEndTime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getEndTime");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getEndTime",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 with pmode to setEndTime; no ordering check against the begin time is made here.
	 */
	public void setEndTime (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setEndTime");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setEndTime");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setEndTime",token);
			}
		}

		
	/**
	 * Returns the string from getBeginDate, or null after a broadcast exception.
	 */
	public java.lang.String getBeginDate()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getBeginDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getBeginDate");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getBeginDate",token);
			}
		return retval;
		}

		
	/**
	 * String setter for setBeginDate with one pmode slot.
	 */
	public void setBeginDate (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setBeginDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setBeginDate");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setBeginDate",token);
			}
		}

		
	/**
	 * String getter for getEndDate, read back with getStringArgument after the invoke.
	 */
	public java.lang.String getEndDate()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getEndDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getEndDate");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getEndDate",token);
			}
		return retval;
		}

		
	/**
	 * Sends the end date string with pmode to setEndDate; nothing is read back.
	 */
	public void setEndDate (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setEndDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setEndDate");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setEndDate",token);
			}
		}

		
	/**
	 * One pmode string goes to setRecurrencePattern. This setter is declared before its getter,
	 * but each call is independent.
	 */
	public void setRecurrencePattern (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setRecurrencePattern");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setRecurrencePattern");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setRecurrencePattern",token);
			}
		}

		
	/**
	 * Returns the string from getRecurrencePattern through the null/12 slot.
	 */
	public java.lang.String getRecurrencePattern()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getRecurrencePattern");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getRecurrencePattern");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getRecurrencePattern",token);
			}
		return retval;
		}

		
	/**
	 * Double setter: setDayOfMonth(15) with pmode 10 sends [15.0/10]. No range check is made on
	 * this side.
	 */
	public void setDayOfMonth (double parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setDayOfMonth");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("setDayOfMonth");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setDayOfMonth",token);
			}
		}

		
	/**
	 * Returns the double read after getDayOfMonth; 0.0 either comes from the remote side or means
	 * a broadcast failure.
	 */
	public double getDayOfMonth()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getDayOfMonth");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getDayOfMonth");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getDayOfMonth",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 as a pmode double to setWeekInMonth without local bounds checks.
	 */
	public void setWeekInMonth (double parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setWeekInMonth");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("setWeekInMonth");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setWeekInMonth",token);
			}
		}

		
	/**
	 * Double getter for getWeekInMonth through the 0/12 result slot.
	 */
	public double getWeekInMonth()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getWeekInMonth");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getWeekInMonth");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getWeekInMonth",token);
			}
		return retval;
		}

		
	/**
	 * String setter for setLastDayOfMonth; the value goes as text, not as a boolean.
	 */
	public void setLastDayOfMonth (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setLastDayOfMonth");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setLastDayOfMonth");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setLastDayOfMonth",token);
			}
		}

		
	/**
	 * Returns the string placed in the result slot by getLastDayOfMonth.
	 */
	public java.lang.String getLastDayOfMonth()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getLastDayOfMonth");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getLastDayOfMonth");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getLastDayOfMonth",token);
			}
		return retval;
		}

		
	/**
	 * String getter for getSunday; the weekday getters and setters through setSaturday follow the
	 * same pattern, each with its own remote method name.
	 */
	public java.lang.String getSunday()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getSunday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSunday");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getSunday",token);
			}
		return retval;
		}

		
	/**
	 * Sends one pmode string to setSunday with no result slot.
	 */
	public void setSunday (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setSunday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setSunday");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setSunday",token);
			}
		}

		
	/**
	 * Returns the string from the remote getMonday, or null after a broadcast.
	 */
	public java.lang.String getMonday()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getMonday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getMonday");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getMonday",token);
			}
		return retval;
		}

		
	/**
	 * String setter for setMonday, built like setSunday.
	 */
	public void setMonday (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setMonday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setMonday");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setMonday",token);
			}
		}

		
	/**
	 * String getter for getTuesday through the mode-12 placeholder.
	 */
	public java.lang.String getTuesday()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getTuesday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getTuesday");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getTuesday",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 with pmode to setTuesday; nothing is read back.
	 */
	public void setTuesday (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setTuesday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setTuesday");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setTuesday",token);
			}
		}

		
	/**
	 * Returns the string from getWednesday through the null string slot.
	 */
	public java.lang.String getWednesday()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getWednesday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getWednesday");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getWednesday",token);
			}
		return retval;
		}

		
	/**
	 * String setter for setWednesday with a single input slot.
	 */
	public void setWednesday (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setWednesday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setWednesday");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setWednesday",token);
			}
		}

		
	/**
	 * String getter for getThursday, read back after the invoke.
	 */
	public java.lang.String getThursday()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getThursday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getThursday");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getThursday",token);
			}
		return retval;
		}

		
	/**
	 * Sends one pmode string to setThursday.
	 */
	public void setThursday (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setThursday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setThursday");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setThursday",token);
			}
		}

		
	/**
	 * Returns the string produced by getFriday, or null if a caught exception is broadcast.
	 */
	public java.lang.String getFriday()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getFriday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getFriday");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getFriday",token);
			}
		return retval;
		}

		
	/**
	 * String setter for setFriday with no result slot.
	 */
	public void setFriday (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setFriday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setFriday");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setFriday",token);
			}
		}

		
	/**
	 * String getter for getSaturday, the last of the weekday accessors.
	 */
	public java.lang.String getSaturday()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getSaturday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSaturday");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getSaturday",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 with pmode to setSaturday; the return type is void.
	 */
	public void setSaturday (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setSaturday");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setSaturday");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setSaturday",token);
			}
		}

		
	/**
	 * List getter: null list slot with mode 12, invoke getAvailabilityObjective, return the list.
	 */
	public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getAvailabilityObjective");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getAvailabilityObjective");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getAvailabilityObjective",token);
			}
		return retval;
		}

		
	/**
	 * Object input with a double result: 0/12 slot, then parm1 through _j2bc_addObjectArgument,
	 * then invoke setAvailabilityObjective. Unlike the string and double setters, this one returns
	 * a value.
	 */
	public double setAvailabilityObjective(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setAvailabilityObjective");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setAvailabilityObjective");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setAvailabilityObjective",token);
			}
		return retval;
		}

		
	/**
	 * Returns the list from getThroughputObjective read out of the mode-12 list slot.
	 */
	public com.ralnoro.collection.hlist.HListInterface getThroughputObjective()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getThroughputObjective");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getThroughputObjective");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getThroughputObjective",token);
			}
		return retval;
		}

		
	/**
	 * Double-returning setter that sends parm1 through the object helper after the result slot and
	 * invokes setThroughputObjective.
	 */
	public double setThroughputObjective(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setThroughputObjective");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setThroughputObjective");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setThroughputObjective",token);
			}
		return retval;
		}

		
	/**
	 * List getter for getCompositeObjective, with the same shape as the other objective getters.
	 */
	public com.ralnoro.collection.hlist.HListInterface getCompositeObjective()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCompositeObjective");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCompositeObjective");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCompositeObjective",token);
			}
		return retval;
		}

		
	/**
	 * Sends an object after the double result slot to setCompositeObjective and returns the
	 * double, or 0.0 after a broadcast.
	 */
	public double setCompositeObjective(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setCompositeObjective");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setCompositeObjective");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setCompositeObjective",token);
			}
		return retval;
		}

		
	/**
	 * Returns the list read after the remote getResponseTimeObjective.
	 */
	public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getResponseTimeObjective");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getResponseTimeObjective");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getResponseTimeObjective",token);
			}
		return retval;
		}

		
	/**
	 * Object-in, double-out setter for setResponseTimeObjective, built like the other three
	 * objective setters.
	 */
	public double setResponseTimeObjective(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setResponseTimeObjective");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setResponseTimeObjective");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setResponseTimeObjective",token);
			}
		return retval;
		}

		
	/**
	 * List getter for getOutages through the null list placeholder.
	 */
	public com.ralnoro.collection.hlist.HListInterface getOutages()
		{
		com.ralnoro.collection.hlist.HListInterface retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getOutages");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getOutages");
			retval = remoteObject.getListArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getOutages",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 through the object helper after a 0/12 result slot and returns the double from
	 * addOutage.
	 */
	public double addOutage(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("addOutage");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("addOutage");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("addOutage",token);
			}
		return retval;
		}

		
	/**
	 * Same argument layout as addOutage, invoking removeOutage. The outage list is not cached on
	 * the client, so callers must call getOutages again to see the change.
	 */
	public double removeOutage(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("removeOutage");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("removeOutage");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("removeOutage",token);
			}
		return retval;
		}

		
	/**
	 * Invokes clearOutages with only the double result slot and returns what the remote side
	 * writes there.
	 */
	public double clearOutages()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("clearOutages");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("clearOutages");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("clearOutages",token);
			}
		return retval;
		}

		
	/**
	 * Object input with a double result; parm1 follows the 0/12 slot before purgePDBTable is
	 * invoked.
	 */
	public double purgePDBTable(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("purgePDBTable");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("purgePDBTable");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("purgePDBTable",token);
			}
		return retval;
		}

		
	/**
	 * Object input and no result, like purgeDataStats. The buffer holds only parm1 as added by
	 * _j2bc_addObjectArgument.
	 */
	public void generateOutageCode(Object parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("generateOutageCode");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("generateOutageCode");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("generateOutageCode",token);
			}
		}

		
	/**
	 * No inputs and no result: an emptied buffer goes to includeRollupCommonPart3 and nothing is
	 * read back.
	 */
	public void includeRollupCommonPart3()
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("includeRollupCommonPart3");
			remoteObject.clearArguments();
			remoteObject.invokeRemoteMethod("includeRollupCommonPart3");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("includeRollupCommonPart3",token);
			}
		}

		
	/**
	 * Three slots in order: the double result slot (0, mode 12), parm1 through
	 * _j2bc_addObjectArgument with pmode, and then parm2 as a pmode string. The double read after
	 * the remote Rollup is returned.
	 */
	public double Rollup(Object parm1,java.lang.String parm2)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("Rollup");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			// The string is added after the object, so parm1 and parm2 keep their declared order
			// in the buffer.
			remoteObject.addStringArgument(parm2, pmode);
			remoteObject.invokeRemoteMethod("Rollup");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("Rollup",token);
			}
		return retval;
		}

		
	/**
	 * String getter for getSynchAction through the mode-12 placeholder.
	 */
	public java.lang.String getSynchAction()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getSynchAction");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSynchAction");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getSynchAction",token);
			}
		return retval;
		}

		
	/**
	 * Invokes clearSynchAction with an empty buffer. A later getSynchAction has to ask the remote
	 * side again, because nothing is cached here.
	 */
	public void clearSynchAction()
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("clearSynchAction");
			remoteObject.clearArguments();
			remoteObject.invokeRemoteMethod("clearSynchAction");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("clearSynchAction",token);
			}
		}

		
	/**
	 * Returns the string read after getNotes, or null after a broadcast.
	 */
	public java.lang.String getNotes()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getNotes");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getNotes");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getNotes",token);
			}
		return retval;
		}

		
	/**
	 * Sends parm1 with pmode to setNotes; no length limit is applied on this side.
	 */
	public void setNotes (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setNotes");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setNotes");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setNotes",token);
			}
		}

		
	/**
	 * Two string inputs, both with pmode, in declared order; nothing is read back after
	 * submitLogEntry.
	 */
	public void submitLogEntry (java.lang.String parm1,java.lang.String parm2)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("submitLogEntry");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.addStringArgument(parm2, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("submitLogEntry",token);
			}
		}

		
	/**
	 * Mirrors addURL: a double result slot, then parm1 through the object helper, then the invoke
	 * of removeURL.
	 */
	public double removeURL(Object parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("removeURL");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("removeURL");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("removeURL",token);
			}
		return retval;
		}

		
	/**
	 * Double result only; clearURLs receives just the 0/12 slot.
	 */
	public double clearURLs()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("clearURLs");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("clearURLs");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("clearURLs",token);
			}
		return retval;
		}

		
	/**
	 * Two double inputs after the result slot. For example, loadKeepOpen(4, 1) with pmode 11 sends
	 * [0/12, 4.0/11, 1.0/11] and returns the double read back.
	 */
	public double loadKeepOpen(double parm1,double parm2)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.addDoubleArgument(parm2,pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("loadKeepOpen",token);
			}
		return retval;
		}

		
	/**
	 * Object input without a result; only parm1 from _j2bc_addObjectArgument is in the buffer when
	 * addParent runs.
	 */
	public void addParent(Object parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("addParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("addParent");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("addParent",token);
			}
		}

		
	/**
	 * Same layout as addParent, invoking removeParent. Nothing is returned, so failures show only
	 * through broadcast.
	 */
	public void removeParent(Object parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("removeParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("removeParent");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("removeParent",token);
			}
		}

		
	/**
	 * Double getter for getID; a broadcast failure leaves the result at 0.0.
	 */
	public double getID()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getID");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getID");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getID",token);
			}
		return retval;
		}

		
	/**
	 * No inputs, double result: the 0/12 slot is filled by the remote refresh and returned.
	 */
	public double refresh()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("refresh");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("refresh");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("refresh",token);
			}
		return retval;
		}

		
	/**
	 * Double result only, invoking refreshParents. Nothing on this side ties it to refresh.
	 */
	public double refreshParents()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("refreshParents");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("refreshParents");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("refreshParents",token);
			}
		return retval;
		}

		
	/**
	 * String getter for getModuser through the null/12 slot.
	 */
	public java.lang.String getModuser()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getModuser");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModuser");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getModuser",token);
			}
		return retval;
		}

		
	/**
	 * Double in, double out, with the same layout as saveValues: result slot, then parm1 with
	 * pmode, then invoke saveWithAuditLogFlag.
	 */
	public double saveWithAuditLogFlag(double parm1)
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("saveWithAuditLogFlag",token);
			}
		return retval;
		}

		
	/**
	 * Double result only; forceSave gets the 0/12 slot and its result is read back.
	 */
	public double forceSave()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("forceSave");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("forceSave");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("forceSave",token);
			}
		return retval;
		}

		
	/**
	 * Returns the string from getDeleteFlag; there is no matching setter in this class.
	 */
	public java.lang.String getDeleteFlag()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getDeleteFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleteFlag");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getDeleteFlag",token);
			}
		return retval;
		}

		
	/**
	 * String getter for getCreated, read after the invoke through the mode-12 slot.
	 */
	public java.lang.String getCreated()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getCreated");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCreated");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getCreated",token);
			}
		return retval;
		}

		
	/**
	 * Returns the string from getModified, or null after a broadcast exception.
	 */
	public java.lang.String getModified()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getModified");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModified");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getModified",token);
			}
		return retval;
		}

		
	/**
	 * String getter for getDeleted through the null string placeholder.
	 */
	public java.lang.String getDeleted()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getDeleted");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleted");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getDeleted",token);
			}
		return retval;
		}

		
	/**
	 * Returns the string from getSasSupplied.
	 */
	public java.lang.String getSasSupplied()
		{
		java.lang.String retval = null;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSasSupplied");
			retval = remoteObject.getStringArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getSasSupplied",token);
			}
		return retval;
		}

		
	/**
	 * Sends one pmode string to setSasSupplied; no result slot.
	 */
	public void setSasSupplied (java.lang.String parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm1, pmode);
			remoteObject.invokeRemoteMethod("setSasSupplied");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setSasSupplied",token);
			}
		}

		
	/**
	 * Double getter for getUpdateCount; 0.0 comes back both for a real count of 0 and after a
	 * broadcast.
	 */
	public double getUpdateCount()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getUpdateCount");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getUpdateCount",token);
			}
		return retval;
		}

		
	/**
	 * Returns the double from getMasterId through the 0/12 result slot.
	 */
	public double getMasterId()
		{
		double retval = 0;
		Object token = null;
		try
			{
			token = _RemoteObject_enter("getMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getMasterId");
			retval = (double)remoteObject.getDoubleArgument();
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("getMasterId",token);
			}
		return retval;
		}

		
	/**
	 * Double setter: setMasterId(5) with pmode 10 sends [5.0/10] and reads nothing back.
	 */
	public void setMasterId (double parm1)
		{
		Object token = null;
		try
			{
			token = _RemoteObject_enter("setMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm1,pmode);
			remoteObject.invokeRemoteMethod("setMasterId");
			}
		catch(ServerBusyTimeoutException e)
			{
			_RemoteObject_broadcast(e);
			}
		catch(RemoteSasException e)
			{_RemoteObject_broadcast (new IOException (e.toString()));
			}
		finally
			{
			_RemoteObject_exit("setMasterId",token);
			}
		}

		
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so callers such as _getDelegateClass need no throws clause. Other errors from Class.forName,
	 * such as class initialization failures, pass through unchanged.
	 */
	static Class classForName(String name)
		{
		try {return Class.forName(name);}
		catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
		}

		
	}

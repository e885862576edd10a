/*
 * Forwards each resource-list method to a remote object cached in mObject, so callers work with
 * one local object while the calls run through the RMIBaseClient layer. Each forwarding method
 * brackets its call with _RemoteObject_enter and _RemoteObject_exit, passing the method's own
 * name. The value that enter returns reaches exit through the finally block. An IOException goes
 * to _RemoteObject_broadcast and becomes a default return: null for objects and strings, 0 for
 * doubles, nothing for void, so callers never see a checked exception. mObject is filled only by
 * _RemoteObject_getInstance or _RemoteObject_newInstance and is cleared by stop, so one of those
 * two must run before any forwarding call.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Acts both as the resource-list interface and as a delegation-model client. The delegate class it
 * reports is looked up by its fully qualified name at run time, so this class holds no direct type
 * reference to it.
 */
public class _rprxRemoteRESOURCELISTClient extends RMIBaseClient implements RESOURCELISTInterface, ComponentInterface, DelegationModelInterface {
    /**
     * Remote target of all forwarding methods. It is null after construction and again after stop.
     * A forwarding call made while it is null throws NullPointerException, which the IOException
     * handlers do not catch, although the finally block still calls _RemoteObject_exit.
     */
    private _rprxRemoteRESOURCELIST mObject;
    /**
     * Static cache shared by every instance of this client. _getDelegateClass fills it on first
     * use, and no code here ever resets it.
     */
    static Class resourceListDelegateClass;

    /**
     * Clears the remote reference before the base class shuts down, so the reference is already
     * gone while super.stop runs. To reuse this client afterwards, call _RemoteObject_getInstance
     * or _RemoteObject_newInstance again first.
     */
    public void stop() {
        mObject = null;
        super.stop();
    }

    public void _setRemoteHandle(Object object) {}

    /**
     * Records for the base class the remote name, the fully qualified local name and a false
     * reuse-single-delegate setting. No remote object is bound here, so mObject is still null when
     * the constructor returns.
     */
    public _rprxRemoteRESOURCELISTClient() {
        _RemoteObject_setName("RESOURCELIST");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RESOURCELIST");
    }

    /**
     * Lets the base class obtain an instance, then caches it in mObject through a cast. If the
     * object the base holds is not an _rprxRemoteRESOURCELIST, the cast throws ClassCastException
     * and mObject keeps its previous value. The method is synchronized, like
     * _RemoteObject_newInstance, so two threads cannot interleave the base call and the caching
     * assignment on the same client.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        // Must follow the super call, because _RemoteObject_getObject is read only after the base
        // class has done its part. Reversing the two lines would cache whatever object the base
        // held before.
        mObject = ( _rprxRemoteRESOURCELIST) _RemoteObject_getObject();
    }

    /**
     * Mirrors _RemoteObject_getInstance but goes through the base newInstance call. The cast and
     * assignment read _RemoteObject_getObject only after that call returns, so mObject is taken
     * from the state it leaves.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        // Replaces any earlier mObject. Calls that run after this point go to the newly obtained
        // object.
        mObject = ( _rprxRemoteRESOURCELIST) _RemoteObject_getObject();
    }

    /**
     * Returns the fixed value 12 on every call. It reads no fields and takes no input.
     */
    public int _RemoteObject_version() {return 12;}


    /**
     * Returns the delegate class, loading it once by name through loadClass and then serving it
     * from the static cache. A missing class surfaces as NoClassDefFoundError on the first call.
     * Because the cache stays null after such a failure, the next call tries the lookup again.
     */
    public Class _getDelegateClass() {
        return resourceListDelegateClass == null ? (resourceListDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.RESOURCELISTDelegate")) : resourceListDelegateClass;
    }
    public void _RemoteConstructor() throws Exception, RemoteException {}


    /**
     * Invokes _RemoteConstructor on the remote object, so mObject must already be set. It has no
     * enter/exit bracket and no IOException handler, so any exception from the remote call passes
     * straight out through the declared throws Exception.
     */
    public void newRemoteObject() throws Exception {
        mObject._RemoteConstructor();
    }


    /**
     * Sets the pattern repeated by every forwarding method below. The result starts at a default,
     * enter is called with the method name, the call goes to mObject, and exit runs in finally
     * with the same name and whatever enter returned. Example: if mObject.getParent() throws an
     * IOException, broadcast receives that exception and getParent returns null to its caller.
     */
    public com.ralnoro.collection.hlist.HListInterface getParent() {
        HListInterface _RemoteMethod_result = null;
        // Starts as null so that exit still gets a defined value if _RemoteObject_enter throws an
        // IOException before assigning it; in that case exit receives null.
        Object _RemoteObject_qstub = null;
        try {
            // The label passed here must equal the one passed to exit in the finally block. Each
            // forwarding method repeats the pair with its own name, so a copied method needs both
            // strings changed together.
            _RemoteObject_qstub = _RemoteObject_enter("getParent");
            _RemoteMethod_result = mObject.getParent();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            // Returns the null set before the try, because the assignment inside the try never
            // completed.
            return _RemoteMethod_result;
        } finally {
            // Runs on every path out of the method, including both returns and any uncaught throw.
            // Exit therefore happens once per call whether the remote call succeeded, failed with
            // IOException or threw something else.
            _RemoteObject_exit("getParent", _RemoteObject_qstub);
        }

    }


    /**
     * Passes date through unchanged as a double. An IOException returns null, the same value a
     * successful load could return, so null alone does not tell failure from an empty answer.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double date) {
        HListInterface _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("load");
            _RemoteMethod_result = mObject.load(date);
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("load", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the remote result as a double. On IOException, _RemoteMethod_result is never
     * reassigned, so save returns 0.0, which a caller cannot tell apart from a remote result of 0.
     */
    public double save() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("save");
            _RemoteMethod_result = mObject.save();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("save", _RemoteObject_qstub);
        }

    }


    /**
     * Follows the same 0.0-on-IOException rule as save. This proxy does not clear or alter mObject
     * after the call, so later calls still go to the same remote object.
     */
    public double delete() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("delete");
            _RemoteMethod_result = mObject.delete();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("delete", _RemoteObject_qstub);
        }

    }


    /**
     * Returns whatever HListInterface the remote duplicate hands back, without wrapping it in
     * another client of this kind. It returns null after an IOException.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        HListInterface _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("duplicate");
            _RemoteMethod_result = mObject.duplicate();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("duplicate", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards caller and operation as plain Object references, with no null or type check on this
     * side. A failed call returns 0.0.
     */
    public double validate(Object caller, Object operation) {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("validate");
            _RemoteMethod_result = mObject.validate(caller, operation);
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("validate", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards a single double unchanged. The result follows the same 0.0-after-IOException rule
     * as the other double methods.
     */
    public double saveValues(double values) {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("saveValues");
            _RemoteMethod_result = mObject.saveValues(values);
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("saveValues", _RemoteObject_qstub);
        }

    }


    /**
     * Leads a block of eighteen column getters, named Column, ColumnType and ColumnDesc and
     * numbered 1 to 6. Each returns the remote string, or null after an IOException, so null can
     * mean an unset value or a failed call.
     */
    public java.lang.String getColumn1() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumn1");
            _RemoteMethod_result = mObject.getColumn1();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumn1", _RemoteObject_qstub);
        }

    }


    /**
     * Setters return nothing, so an IOException reaches anyone only through
     * _RemoteObject_broadcast. The caller cannot tell from the call itself whether the remote
     * object received the value.
     */
    public void setColumn1(java.lang.String column1) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumn1");
            mObject.setColumn1(column1);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumn1", _RemoteObject_qstub);
        }
    }


    /**
     * Reads the remote value on every call, with nothing cached on this side. Two calls in a row
     * can therefore return different strings if the remote state changes between them.
     */
    public java.lang.String getColumn2() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumn2");
            _RemoteMethod_result = mObject.getColumn2();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumn2", _RemoteObject_qstub);
        }

    }


    /**
     * Sends column2 exactly as given, null included. No trimming or validation happens in this
     * proxy.
     */
    public void setColumn2(java.lang.String column2) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumn2");
            mObject.setColumn2(column2);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumn2", _RemoteObject_qstub);
        }
    }


    /**
     * Uses the same null-on-failure read as the column 1 and 2 getters. The digit in the method
     * name is also the digit in the enter and exit labels.
     */
    public java.lang.String getColumn3() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumn3");
            _RemoteMethod_result = mObject.getColumn3();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumn3", _RemoteObject_qstub);
        }

    }


    /**
     * Passes the string through untouched. A failure is visible only through the broadcast, as
     * with the other setters.
     */
    public void setColumn3(java.lang.String column3) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumn3");
            mObject.setColumn3(column3);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumn3", _RemoteObject_qstub);
        }
    }


    /**
     * Column 4 getter. Each call is its own remote round trip bracketed by enter and exit, so
     * reading all six columns costs six separate calls.
     */
    public java.lang.String getColumn4() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumn4");
            _RemoteMethod_result = mObject.getColumn4();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumn4", _RemoteObject_qstub);
        }

    }


    /**
     * Column 4 setter. Nothing here batches writes: every setter call performs its own remote call
     * immediately.
     */
    public void setColumn4(java.lang.String column4) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumn4");
            mObject.setColumn4(column4);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumn4", _RemoteObject_qstub);
        }
    }


    /**
     * Column 5 getter. On IOException it returns null before exit runs in finally.
     */
    public java.lang.String getColumn5() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumn5");
            _RemoteMethod_result = mObject.getColumn5();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumn5", _RemoteObject_qstub);
        }

    }


    /**
     * Column 5 setter. Only IOException is absorbed here; a runtime exception from the remote side
     * still reaches the caller.
     */
    public void setColumn5(java.lang.String column5) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumn5");
            mObject.setColumn5(column5);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumn5", _RemoteObject_qstub);
        }
    }


    /**
     * Column 6 getter. This is the last of the plain Column getters, and it follows the same
     * enter, call, exit order as the others.
     */
    public java.lang.String getColumn6() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumn6");
            _RemoteMethod_result = mObject.getColumn6();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumn6", _RemoteObject_qstub);
        }

    }


    /**
     * Column 6 setter. It forwards its argument unchanged, with the same failure handling as the
     * other column setters.
     */
    public void setColumn6(java.lang.String column6) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumn6");
            mObject.setColumn6(column6);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumn6", _RemoteObject_qstub);
        }
    }


    /**
     * The ColumnType accessors keep the same rules as the Column accessors. When editing one, keep
     * the numeral in the name, the remote call and both labels in step, because a mismatch still
     * compiles but reaches the wrong remote method or passes the wrong label.
     */
    public java.lang.String getColumnType1() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnType1");
            _RemoteMethod_result = mObject.getColumnType1();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnType1", _RemoteObject_qstub);
        }

    }


    /**
     * Type setter 1. It returns nothing and absorbs IOException after broadcast.
     */
    public void setColumnType1(java.lang.String columnType1) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnType1");
            mObject.setColumnType1(columnType1);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnType1", _RemoteObject_qstub);
        }
    }


    /**
     * Type getter 2. It returns null when the remote call fails with IOException.
     */
    public java.lang.String getColumnType2() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnType2");
            _RemoteMethod_result = mObject.getColumnType2();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnType2", _RemoteObject_qstub);
        }

    }


    /**
     * Type setter 2. The string is forwarded as given, null included.
     */
    public void setColumnType2(java.lang.String columnType2) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnType2");
            mObject.setColumnType2(columnType2);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnType2", _RemoteObject_qstub);
        }
    }


    /**
     * Type getter 3. It makes one remote call per invocation and caches nothing.
     */
    public java.lang.String getColumnType3() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnType3");
            _RemoteMethod_result = mObject.getColumnType3();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnType3", _RemoteObject_qstub);
        }

    }


    /**
     * Type setter 3. The caller gets no indication when the remote call fails with IOException.
     */
    public void setColumnType3(java.lang.String columnType3) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnType3");
            mObject.setColumnType3(columnType3);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnType3", _RemoteObject_qstub);
        }
    }


    /**
     * Type getter 4. It follows the same enter and exit pairing as every forwarding method.
     */
    public java.lang.String getColumnType4() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnType4");
            _RemoteMethod_result = mObject.getColumnType4();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnType4", _RemoteObject_qstub);
        }

    }


    /**
     * Type setter 4. It has the same silent-on-IOException behaviour as the other setters.
     */
    public void setColumnType4(java.lang.String columnType4) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnType4");
            mObject.setColumnType4(columnType4);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnType4", _RemoteObject_qstub);
        }
    }


    /**
     * Type getter 5. It returns null after an IOException.
     */
    public java.lang.String getColumnType5() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnType5");
            _RemoteMethod_result = mObject.getColumnType5();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnType5", _RemoteObject_qstub);
        }

    }


    /**
     * Type setter 5. It forwards the string unchanged.
     */
    public void setColumnType5(java.lang.String columnType5) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnType5");
            mObject.setColumnType5(columnType5);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnType5", _RemoteObject_qstub);
        }
    }


    /**
     * Type getter 6. This is the last ColumnType getter, with unchanged failure handling.
     */
    public java.lang.String getColumnType6() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnType6");
            _RemoteMethod_result = mObject.getColumnType6();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnType6", _RemoteObject_qstub);
        }

    }


    /**
     * Type setter 6. The bracket labels here are setColumnType6 in both places.
     */
    public void setColumnType6(java.lang.String columnType6) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnType6");
            mObject.setColumnType6(columnType6);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnType6", _RemoteObject_qstub);
        }
    }


    /**
     * The ColumnDesc accessors repeat the same pattern once more. Getters return null on
     * IOException, and setters return nothing.
     */
    public java.lang.String getColumnDesc1() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnDesc1");
            _RemoteMethod_result = mObject.getColumnDesc1();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnDesc1", _RemoteObject_qstub);
        }

    }


    /**
     * Desc setter 1. It sends columnDesc1 as given, with no check on this side.
     */
    public void setColumnDesc1(java.lang.String columnDesc1) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnDesc1");
            mObject.setColumnDesc1(columnDesc1);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnDesc1", _RemoteObject_qstub);
        }
    }


    /**
     * Desc getter 2. Each call is a fresh remote read.
     */
    public java.lang.String getColumnDesc2() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnDesc2");
            _RemoteMethod_result = mObject.getColumnDesc2();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnDesc2", _RemoteObject_qstub);
        }

    }


    /**
     * Desc setter 2. An IOException is broadcast and then swallowed.
     */
    public void setColumnDesc2(java.lang.String columnDesc2) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnDesc2");
            mObject.setColumnDesc2(columnDesc2);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnDesc2", _RemoteObject_qstub);
        }
    }


    /**
     * Desc getter 3. It returns null after an IOException.
     */
    public java.lang.String getColumnDesc3() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnDesc3");
            _RemoteMethod_result = mObject.getColumnDesc3();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnDesc3", _RemoteObject_qstub);
        }

    }


    /**
     * Desc setter 3. It forwards its argument unchanged.
     */
    public void setColumnDesc3(java.lang.String columnDesc3) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnDesc3");
            mObject.setColumnDesc3(columnDesc3);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnDesc3", _RemoteObject_qstub);
        }
    }


    /**
     * Desc getter 4. It uses the same bracket as the other getters, with matching labels.
     */
    public java.lang.String getColumnDesc4() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnDesc4");
            _RemoteMethod_result = mObject.getColumnDesc4();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnDesc4", _RemoteObject_qstub);
        }

    }


    /**
     * Desc setter 4. The caller cannot detect a failed write from the call.
     */
    public void setColumnDesc4(java.lang.String columnDesc4) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnDesc4");
            mObject.setColumnDesc4(columnDesc4);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnDesc4", _RemoteObject_qstub);
        }
    }


    /**
     * Desc getter 5. It returns null on IOException.
     */
    public java.lang.String getColumnDesc5() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnDesc5");
            _RemoteMethod_result = mObject.getColumnDesc5();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnDesc5", _RemoteObject_qstub);
        }

    }


    /**
     * Desc setter 5. It absorbs only IOException, so other exceptions propagate.
     */
    public void setColumnDesc5(java.lang.String columnDesc5) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnDesc5");
            mObject.setColumnDesc5(columnDesc5);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnDesc5", _RemoteObject_qstub);
        }
    }


    /**
     * Desc getter 6. This is the last column getter, with the same null-on-failure rule.
     */
    public java.lang.String getColumnDesc6() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getColumnDesc6");
            _RemoteMethod_result = mObject.getColumnDesc6();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getColumnDesc6", _RemoteObject_qstub);
        }

    }


    /**
     * Desc setter 6. This is the last column setter; after it come the resource operations.
     */
    public void setColumnDesc6(java.lang.String columnDesc6) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setColumnDesc6");
            mObject.setColumnDesc6(columnDesc6);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setColumnDesc6", _RemoteObject_qstub);
        }
    }


    /**
     * Returns the HListInterface reference exactly as mObject delivers it. It returns null on
     * IOException, so callers that iterate the result should expect null.
     */
    public com.ralnoro.collection.hlist.HListInterface getSLMResources() {
        HListInterface _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getSLMResources");
            _RemoteMethod_result = mObject.getSLMResources();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getSLMResources", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards obj to the remote add as a plain Object, with no type check here. It returns the
     * remote double, or 0.0 after an IOException.
     */
    public double addSLMResource(Object obj) {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("addSLMResource");
            _RemoteMethod_result = mObject.addSLMResource(obj);
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("addSLMResource", _RemoteObject_qstub);
        }

    }


    /**
     * Mirror of addSLMResource, following the same 0.0-on-failure rule. Passing an object that was
     * never added is left entirely to the remote side.
     */
    public double removeSLMResource(Object obj) {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("removeSLMResource");
            _RemoteMethod_result = mObject.removeSLMResource(obj);
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("removeSLMResource", _RemoteObject_qstub);
        }

    }


    /**
     * Takes no arguments and returns the remote double, or 0.0 after IOException. Nothing is
     * cleared on the client side.
     */
    public double clearResources() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("clearResources");
            _RemoteMethod_result = mObject.clearResources();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("clearResources", _RemoteObject_qstub);
        }

    }


    /**
     * This count and getResourceCount are separate remote calls. Nothing here holds a lock across
     * them, so reading one and then the other can reflect two different remote states.
     */
    public double getResourceKeyCount() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getResourceKeyCount");
            _RemoteMethod_result = mObject.getResourceKeyCount();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getResourceKeyCount", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the count as a double, so a failed call reads as 0.0 resources.
     */
    public double getResourceCount() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getResourceCount");
            _RemoteMethod_result = mObject.getResourceCount();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getResourceCount", _RemoteObject_qstub);
        }

    }


    /**
     * Void remote actions like this one and the code builders below produce no result. The only
     * trace of an IOException from them is the broadcast.
     */
    public void createPDBClassVars() {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("createPDBClassVars");
            mObject.createPDBClassVars();
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("createPDBClassVars", _RemoteObject_qstub);
        }
    }


    /**
     * Forwards with no arguments. Any state it produces stays on the remote object; this client
     * does not mirror it.
     */
    public void createPDBResourceVariables() {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("createPDBResourceVariables");
            mObject.createPDBResourceVariables();
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("createPDBResourceVariables", _RemoteObject_qstub);
        }
    }


    /**
     * Forwards with no arguments. Whether it must follow other calls is decided by the remote
     * object, not by this proxy.
     */
    public void generateKeepRenameCode() {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("generateKeepRenameCode");
            mObject.generateKeepRenameCode();
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("generateKeepRenameCode", _RemoteObject_qstub);
        }
    }


    /**
     * Forwards filter as a plain Object, with no null check on this side.
     */
    public void buildFilterCode(Object filter) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("buildFilterCode");
            mObject.buildFilterCode(filter);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("buildFilterCode", _RemoteObject_qstub);
        }
    }


    /**
     * Forwards with no arguments. Failure is silent to the caller apart from the broadcast.
     */
    public void buildSQLResourceKeyCode() {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("buildSQLResourceKeyCode");
            mObject.buildSQLResourceKeyCode();
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("buildSQLResourceKeyCode", _RemoteObject_qstub);
        }
    }


    /**
     * Returns the remote string, or null after an IOException.
     */
    public java.lang.String getSASResourceKeyString() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getSASResourceKeyString");
            _RemoteMethod_result = mObject.getSASResourceKeyString();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getSASResourceKeyString", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards keyType unchanged as a String.
     */
    public void generateSortByKeysCode(java.lang.String keyType) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("generateSortByKeysCode");
            mObject.generateSortByKeysCode(keyType);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("generateSortByKeysCode", _RemoteObject_qstub);
        }
    }


    /**
     * Forwards with no arguments. It has the same void failure handling as the other action
     * methods.
     */
    public void createResourceWorkSASDataSet() {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("createResourceWorkSASDataSet");
            mObject.createResourceWorkSASDataSet();
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("createResourceWorkSASDataSet", _RemoteObject_qstub);
        }
    }


    /**
     * Forwards originalSymptomKey and then keepOpen. Both are doubles, so swapping them would
     * still compile. It returns 0.0 after an IOException.
     */
    public double loadKeepOpen(double originalSymptomKey, double keepOpen) {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("loadKeepOpen");
            _RemoteMethod_result = mObject.loadKeepOpen(originalSymptomKey, keepOpen);
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("loadKeepOpen", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards obj to the remote object; nothing on this side records the parent.
     */
    public void addParent(Object obj) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("addParent");
            mObject.addParent(obj);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("addParent", _RemoteObject_qstub);
        }
    }


    /**
     * Mirror of addParent, with the same silent-on-IOException behaviour.
     */
    public void removeParent(Object obj) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("removeParent");
            mObject.removeParent(obj);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("removeParent", _RemoteObject_qstub);
        }
    }


    /**
     * Returns the identifier as a double. After an IOException it returns 0.0, so an ID of 0 from
     * this proxy may mean that the call failed.
     */
    public double getID() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getID");
            _RemoteMethod_result = mObject.getID();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getID", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the remote double, or 0.0 on IOException. This client keeps no local copy of the
     * data that would need reloading.
     */
    public double refresh() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("refresh");
            _RemoteMethod_result = mObject.refresh();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("refresh", _RemoteObject_qstub);
        }

    }


    /**
     * Same shape as refresh, with its own enter and exit labels.
     */
    public double refreshParents() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("refreshParents");
            _RemoteMethod_result = mObject.refreshParents();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("refreshParents", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the remote string, or null on IOException.
     */
    public java.lang.String getModuser() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getModuser");
            _RemoteMethod_result = mObject.getModuser();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getModuser", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards type and then text. Both are Strings, so the compiler will not catch a swapped
     * order.
     */
    public void submitLogEntry(java.lang.String type, java.lang.String text) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(type, text);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("submitLogEntry", _RemoteObject_qstub);
        }
    }


    /**
     * Forwards logFlag as a double and returns the remote result, or 0.0 after an IOException.
     */
    public double saveWithAuditLogFlag(double logFlag) {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("saveWithAuditLogFlag");
            _RemoteMethod_result = mObject.saveWithAuditLogFlag(logFlag);
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _RemoteObject_qstub);
        }

    }


    /**
     * Same failure rule as save: an IOException yields 0.0 after broadcast.
     */
    public double forceSave() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("forceSave");
            _RemoteMethod_result = mObject.forceSave();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("forceSave", _RemoteObject_qstub);
        }

    }


    /**
     * Returns a String flag, or null on IOException. Null here cannot be told apart from an unset
     * flag.
     */
    public java.lang.String getDeleteFlag() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getDeleteFlag");
            _RemoteMethod_result = mObject.getDeleteFlag();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getDeleteFlag", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the created value as a String, or null after failure.
     */
    public java.lang.String getCreated() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getCreated");
            _RemoteMethod_result = mObject.getCreated();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getCreated", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the modified value as a String, or null after failure.
     */
    public java.lang.String getModified() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getModified");
            _RemoteMethod_result = mObject.getModified();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getModified", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the deleted value as a String, or null after failure.
     */
    public java.lang.String getDeleted() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getDeleted");
            _RemoteMethod_result = mObject.getDeleted();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getDeleted", _RemoteObject_qstub);
        }

    }


    /**
     * Getter paired with setSasSupplied below. It returns null on IOException.
     */
    public java.lang.String getSasSupplied() {
        String _RemoteMethod_result = null;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getSasSupplied");
            _RemoteMethod_result = mObject.getSasSupplied();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getSasSupplied", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards sasSupplied unchanged. Failure is visible only through the broadcast.
     */
    public void setSasSupplied(java.lang.String sasSupplied) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(sasSupplied);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setSasSupplied", _RemoteObject_qstub);
        }
    }


    /**
     * Returns the count as a double, reading 0.0 after an IOException.
     */
    public double getUpdateCount() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getUpdateCount");
            _RemoteMethod_result = mObject.getUpdateCount();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getUpdateCount", _RemoteObject_qstub);
        }

    }


    /**
     * Returns the remote value, or 0.0 on failure. Reading it back right after setMasterId is a
     * second, independent remote call.
     */
    public double getMasterId() {
        double _RemoteMethod_result = 0;
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("getMasterId");
            _RemoteMethod_result = mObject.getMasterId();
            return _RemoteMethod_result;
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
            return _RemoteMethod_result;
        } finally {
            _RemoteObject_exit("getMasterId", _RemoteObject_qstub);
        }

    }


    /**
     * Forwards masterId as a double. Because it returns nothing, a caller that needs to know
     * whether the write arrived has to read the value back with getMasterId.
     */
    public void setMasterId(double masterId) {
        Object _RemoteObject_qstub = null;
        try {
            _RemoteObject_qstub = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(masterId);
        } catch (IOException _RemoteMethod_exception) {
            _RemoteObject_broadcast(_RemoteMethod_exception);
        } finally {
            _RemoteObject_exit("setMasterId", _RemoteObject_qstub);
        }
    }

    /**
     * Turns the checked ClassNotFoundException from Class.forName into NoClassDefFoundError, an
     * Error, so _getDelegateClass needs no throws clause. Only the message is carried over; the
     * original exception is not attached as a cause.
     */
    static Class loadClass(String name) {
        try {
            // The one-argument Class.forName uses the class loader that defined this class and
            // initializes the loaded class, so static initializers of the delegate run on first
            // lookup.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw ( new NoClassDefFoundError( e.getMessage( ) ) );
        }
    }
}

/*
 * Lets a client use JMSWorkItemManager through an RMI-IIOP reference, sending work item requests
 * and delivering responses either across ORBs or to a servant in the same process. Each method
 * runs in a loop. For a remote target it writes the arguments as values, invokes the request and
 * maps failures to RMI exceptions. For a local target it copies the arguments, calls the servant
 * between _servant_preinvoke and _servant_postinvoke, and copies any exception back. A
 * RemarshalException or a missing local servant sends control round the loop again, and
 * invokeWorkItemRequest returns ConnectionException to the caller on both paths.
 */
package com.ralnoro.solutions.odcs.client.services;

public class _JMSWorkItemManager_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager
{

  public _JMSWorkItemManager_Stub ()
  {
    super ();
  } // ctor


    /**
     * Sends one response value and returns once the target has handled it; no application
     * exception is declared, so any such reply ends as an UnexpectedException.
     */
    public void handleWorkItemResponse (com.ralnoro.solutions.odcs.client.jms.WorkItemResponse response) throws java.rmi.RemoteException  {
        // Repeated only through continue; every other branch returns or throws, so the loop never
        // ends by falling through.
        do {
        if (!javax.rmi.CORBA.Util.isLocal (this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // true requests a reply, so _invoke blocks until the server finishes and
                        // raises any error reported from there.
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("handleWorkItemResponse", true);
                        out.write_value(response, loadClass("com.ralnoro.solutions.odcs.client.jms.WorkItemResponse"));
                        _invoke(out);
                        return;
                    } 
                    catch (final org.omg.CORBA.portable.ApplicationException Ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) Ex.getInputStream();
                        final String _id = in.read_string();
                        // Only the id is used; the rest of the exception data in the stream is
                        // left unread before _releaseReply frees it.
                        throw(new java.rmi.UnexpectedException(_id));
                    } 
                    catch (final org.omg.CORBA.portable.RemarshalException Ex) {
                        // The ORB asks for the request to be marshalled again, so the loop starts
                        // over and writes a new one.
                        continue;
                    } 
                }
                catch (final org.omg.CORBA.SystemException Ex) {
                    // Converts the CORBA system exception into the RemoteException form expected
                    // by the RMI caller.
                    throw javax.rmi.CORBA.Util.mapSystemException(Ex);
                }
                finally {
                    // Releases the reply on every exit; in is null unless an application exception
                    // was read.
                    _releaseReply(in);
                } 
        }
        else 
            try {
                final Class<com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager> cls_1 = com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager.class;
                org.omg.CORBA.portable.ServantObject _so = null;
                // Returns null when the ORB cannot hand out a local servant for this operation,
                // and the check below turns that into another pass of the loop.
                _so = _servant_preinvoke("handleWorkItemResponse", cls_1);
                // no local servant available: start over
                if (_so == null)
                    continue;
                try {
                    // The single argument is copied with copyObject, so the servant and the caller
                    // never share the same response object.
                    final com.ralnoro.solutions.odcs.client.jms.WorkItemResponse $response = (com.ralnoro.solutions.odcs.client.jms.WorkItemResponse) javax.rmi.CORBA.Util.copyObject(response, _orb());
                    ((com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager)_so.servant).handleWorkItemResponse($response);
                    return;
                } 
                catch (Throwable Ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(Ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } 
                finally {
                    _servant_postinvoke(_so);
                } 
            } // end local, try
            catch (Throwable t) {
                throw sneakyThrow(t);
            }
        } while (true);
    } // end handleWorkItemResponse

    /**
     * Unlike the other operation, a ConnectionException raised by the server reaches the caller as
     * itself instead of being wrapped.
     */
    public void invokeWorkItemRequest (com.ralnoro.solutions.odcs.client.model.ServerID id, com.ralnoro.solutions.odcs.client.jms.WorkItemRequest request, com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler handler) throws com.ralnoro.solutions.odcs.client.ConnectionException, java.rmi.RemoteException {
        do {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("invokeWorkItemRequest", true);
                        out.write_value(id, loadClass("com.ralnoro.solutions.odcs.client.model.ServerID"));
                        out.write_value(request, loadClass("com.ralnoro.solutions.odcs.client.jms.WorkItemRequest"));
                        // handler is cast to Serializable because write_value takes one; a handler
                        // whose class does not implement it fails here with ClassCastException
                        // before anything is sent.
                        out.write_value((java.io.Serializable) handler, loadClass("com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler"));
                        _invoke(out);
                        return;
                    } 
                    catch (final org.omg.CORBA.portable.ApplicationException Ex) {
                        in = (org.omg.CORBA_2_3.portable.InputStream)Ex.getInputStream();
                        final String _id = in.read_string();
                        // The repository id selects the outcome: this id is read back as a value
                        // and thrown as ConnectionException, and any other id becomes
                        // UnexpectedException.
                        if (_id.equals("IDL:com/ralnoro/solutions/odcs/client/ConnectionEx:1.0")) {
                            throw (com.ralnoro.solutions.odcs.client.ConnectionException)in.read_value(loadClass("com.ralnoro.solutions.odcs.client.ConnectionException"));
                        } 
                        else 
                            throw(new java.rmi.UnexpectedException(_id));
                    } 
                    catch (final org.omg.CORBA.portable.RemarshalException Ex) {
                        // Go round the loop and marshal id, request and handler again from the
                        // start.
                        continue;
                    } 
                }
                catch (final org.omg.CORBA.SystemException Ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(Ex);
                }
                finally {
                    _releaseReply(in);
                } 
        }
        else 
            try {
                final Class<com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager> cls_1 = com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager.class;
                org.omg.CORBA.portable.ServantObject _so = null;
                _so = _servant_preinvoke("invokeWorkItemRequest", cls_1);
                // no local servant available: start over
                if (_so == null)
                    continue;
                try {
                    // The three arguments are copied in one call so objects shared among them stay
                    // shared in the copies, and the servant gets values the caller cannot change
                    // afterwards.
                    final Object[] args = javax.rmi.CORBA.Util.copyObjects(new Object[] { id, request, handler }, _orb());
                    final com.ralnoro.solutions.odcs.client.model.ServerID $serverID = (com.ralnoro.solutions.odcs.client.model.ServerID) args[0];
                    final com.ralnoro.solutions.odcs.client.jms.WorkItemRequest $request = (com.ralnoro.solutions.odcs.client.jms.WorkItemRequest) args[1];
                    final com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler $handler = (com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler) args[2];
                    ((com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager)_so.servant).invokeWorkItemRequest($serverID, $request, $handler);
                    return;
                } 
                catch (Throwable Ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(Ex, _orb());
                    // A copied ConnectionException is rethrown as itself, matching what the remote
                    // path produces for the same failure; anything else goes through
                    // wrapException.
                    if (exCopy instanceof com.ralnoro.solutions.odcs.client.ConnectionException)
                        throw((com.ralnoro.solutions.odcs.client.ConnectionException)exCopy);
                    else 
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } 
                finally {
                    // Releases the servant obtained from _servant_preinvoke on every exit,
                    // including both throws above.
                    _servant_postinvoke(_so);
                } 
            } // end local, try
            catch (Throwable t) {
                // Rethrows whatever the local path raised, including the exception from the inner
                // catch, without declaring it; ConnectionException passes through unchanged.
                throw sneakyThrow(t);
            }
        } while (true);
    } // end invokeWorkItemRequest

    // Type-ids for this class
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager:0000000000000000"
    };

    /**
     * A missing class becomes NoClassDefFoundError, so callers need not declare
     * ClassNotFoundException.
     */
    static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }  
    /**
     * Gives the ORB the single repository id for this stub; the array is returned directly, not
     * copied.
     */
    public String[] _ids ()
    {
      return _type_ids;
    } 
    /**
     * The unchecked cast to the type parameter T lets a checked throwable be thrown undeclared;
     * nothing is ever returned, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    } 

} // class _JMSWorkItemManager_Stub

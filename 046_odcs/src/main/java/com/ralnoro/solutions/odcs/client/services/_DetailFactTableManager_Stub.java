/*
 * Lets a client call the two table operations of DetailFactTableManager through an RMI-IIOP object
 * reference, whichever side of the connection the servant is on. Each method loops until it
 * returns or throws. When Util.isLocal reports the target is in another ORB, the method marshals
 * the arguments into a request, invokes it and maps CORBA failures to RMI exceptions. When the
 * target is local, it hands copies of the arguments straight to the servant between
 * _servant_preinvoke and _servant_postinvoke. Both paths go round the loop again on a remarshal or
 * a missing local servant.
 */
package com.ralnoro.solutions.odcs.client.services;

public class _DetailFactTableManager_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.DetailFactTableManager
{

  public _DetailFactTableManager_Stub ()
  {
    super ();
  } // ctor


  /**
   * Sends location, type and securityContext either over the wire in that order or as copies to a
   * local servant, and returns normally only once the call has completed on one of those paths.
   */
  public void createDetailFactTable (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO location, int type, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
  {
    // The loop repeats only through continue, after a RemarshalException or when no local servant
    // is available; every other path returns or throws.
    do {
    if (!javax.rmi.CORBA.Util.isLocal (this))
    {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    // The second argument true asks for a reply, so _invoke waits for the server
                    // to finish or fail.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request ("createDetailFactTable", true);
                    out.write_value(location, loadClass("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO"));
                    // An int is written as a CORBA long, which is 32 bits, so the value is sent
                    // unchanged; the receiving side must read the three values in this same order.
                    out.write_long (type);
                    out.write_value(securityContext, loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"));
                    _invoke (out);
                    return;
                }
                catch  (final org.omg.CORBA.portable.ApplicationException Ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) Ex.getInputStream ();
                    // The reply stream starts with the repository id of the exception; this
                    // operation declares no application exceptions, so every id ends as an
                    // UnexpectedException carrying it.
                    final String _id = in.read_string ();
                    throw (new java.rmi.UnexpectedException (_id));
                }
                catch  (final org.omg.CORBA.portable.RemarshalException Ex) {
                    // The ORB has asked for the request to be marshalled again, so control goes
                    // back to the top of the loop and a fresh request is written.
                    continue;
                }
            }
            catch  (final org.omg.CORBA.SystemException Ex) {
                // Turns a CORBA system exception into the matching RemoteException form for the
                // RMI caller.
                throw javax.rmi.CORBA.Util.mapSystemException (Ex);
            }
            finally {
                // Runs on every exit, including continue; in stays null unless an application
                // exception reply was read.
                _releaseReply (in);
            }
    } // end remote
    else
    {
      try {
        final Class<com.ralnoro.solutions.odcs.client.services.DetailFactTableManager> cls_1 = com.ralnoro.solutions.odcs.client.services.DetailFactTableManager.class;
        org.omg.CORBA.portable.ServantObject _so = null;
        _so = _servant_preinvoke ("createDetailFactTable", cls_1);
        // no local servant available: start over
        if (_so == null)
          continue;

        try {
            // Both objects are copied in one call so any sharing between them is kept, and the
            // servant works on values the caller cannot change afterwards; type is a primitive and
            // needs no copy.
            final Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object [] {location, securityContext}, _orb());
            com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO $location = (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO) args[0];
            com.ralnoro.svcs.authentication.client.SecurityContext $securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[1];
            ((com.ralnoro.solutions.odcs.client.services.DetailFactTableManager) _so.servant).createDetailFactTable ($location, type, $securityContext);
            return;
        }
        catch (Throwable Ex) {
            // The exception is copied as well, so the caller gets the by-value form a remote call
            // would give, and wrapException then turns it into the client-side exception.
            Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject (Ex, _orb ());
            throw javax.rmi.CORBA.Util.wrapException (exCopy);
        } 
        finally {
            // Pairs with the successful _servant_preinvoke, releasing the servant on every exit,
            // whether the call returned or threw.
            _servant_postinvoke (_so);
        } 
      } // end local try
      catch (Throwable t) {
        // Everything thrown on the local path arrives here, including the exception from the inner
        // catch, and is rethrown unchanged without having to be declared.
        throw sneakyThrow(t);
      }
    } // end local
    } while (true);
  } // end createDetailFactTable

  public void dropDetailFactTable (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO location, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
  {
    do {
    if (!javax.rmi.CORBA.Util.isLocal (this))
    {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request ("dropDetailFactTable", true);
                    out.write_value(location, loadClass("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO"));
                    out.write_value(securityContext, loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"));
                    _invoke (out);
                    return;
                }
                catch  (final org.omg.CORBA.portable.ApplicationException Ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) Ex.getInputStream ();
                    final String _id = in.read_string ();
                    throw (new java.rmi.UnexpectedException (_id));
                }
                catch  (final org.omg.CORBA.portable.RemarshalException Ex) {
                    continue;
                }
            }
            catch  (final org.omg.CORBA.SystemException Ex) {
                throw javax.rmi.CORBA.Util.mapSystemException (Ex);
            }
            finally {
                _releaseReply (in);
            }
    } // end remote
    else
    {
      try {
        final Class<com.ralnoro.solutions.odcs.client.services.DetailFactTableManager> cls_1 = com.ralnoro.solutions.odcs.client.services.DetailFactTableManager.class;
        org.omg.CORBA.portable.ServantObject _so = null;
        _so = _servant_preinvoke ("dropDetailFactTable", cls_1);
        // no local servant available: start over
        if (_so == null)
          continue;

        try {
            final Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object [] {location, securityContext}, _orb());
            com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO $location = (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO) args[0];
            com.ralnoro.svcs.authentication.client.SecurityContext $securityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) args[1];
            ((com.ralnoro.solutions.odcs.client.services.DetailFactTableManager) _so.servant).dropDetailFactTable ($location, $securityContext);
            return;
        }
        catch (Throwable Ex) {
            Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject (Ex, _orb ());
            throw javax.rmi.CORBA.Util.wrapException (exCopy);
        } 
        finally {
            _servant_postinvoke (_so);
        } 
      } // end local try
      catch (Throwable t) {
        throw sneakyThrow(t);
      }
    } // end local
    } while (true);
  } // end dropDetailFactTable


    // Type-ids for this class
    private static final String[] _type_ids =
            {
            "RMI:com.ralnoro.solutions.odcs.client.services.DetailFactTableManager:0000000000000000"
            };

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked error, so the marshalling code
     * need not handle ClassNotFoundException.
     */
    static Class<?> loadClass(String className) {
        try {
        return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }    

    /**
     * Returns the shared array itself, which holds the single repository id built from the
     * interface name.
     */
    public String[] _ids() {
        return _type_ids;
    }
        
    /**
     * The unchecked cast to T lets a checked throwable leave a method that does not declare it;
     * the RuntimeException return type is never produced and only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    } 
} // class _DetailFactTableManager_Stub

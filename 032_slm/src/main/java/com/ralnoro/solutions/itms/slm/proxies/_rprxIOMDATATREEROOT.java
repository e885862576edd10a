/*
 * Client-side proxy that forwards each call on a data-tree root object to a remote object reached
 * through the typed reference mObject. Every forwarding method brackets its remote call with
 * _RemoteObject_enter and _RemoteObject_exit. An IOException is handed to _RemoteObject_broadcast
 * rather than thrown, and the method then returns null, 0 or nothing. Byte-array results are
 * turned into HList collections, and proxy arguments are unwrapped to their server-side objects
 * before being sent. Either _RemoteObject_getInstance or _RemoteObject_newInstance must run before
 * any forwarding method, because those two are the only places mObject is assigned; stop clears it
 * again.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import java.io.IOException;

public class _rprxIOMDATATREEROOT extends com.ralnoro.rmi.IOMBaseClient implements DATATREEROOTInterface, com.ralnoro.rmi.DelegationModelInterface
{
  /**
   * Typed handle to the server-side object; every forwarding method dereferences it, so it stays
   * null until one of the two instance methods assigns it, and again after stop.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot.DATATREEROOTInterface mObject;
  /**
   * Cached per class rather than per instance, filled on the first call to
   * _getDelegateInterfaceClass and reused by every proxy of this type afterwards.
   */
  static Class corbaInterfaceClass;
  static Class delegateClass;

  public void stop()
  {
    // Dropping the typed reference before the base class shuts down means a stopped proxy keeps no
    // handle to the remote object; a later forwarding call needs a fresh _RemoteObject_getInstance
    // or _RemoteObject_newInstance first.
    mObject = null;
    super.stop();
  }

  /**
   * Looks the class up by name only once; a null cache triggers loadClass, and the assignment
   * inside the conditional both stores and returns it, so later calls return the cached value
   * directly.
   */
  public Class _getDelegateInterfaceClass() { return corbaInterfaceClass == null ?  (corbaInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot.DATATREEROOTInterface")) : corbaInterfaceClass;  }

  public void _setRemoteHandle(Object h) {

  }

  /**
   * Records only identifying settings with the base class; the constructor itself never assigns
   * mObject, so a freshly built proxy cannot forward calls yet.
   */
  public _rprxIOMDATATREEROOT() {
     _RemoteObject_setCatalog("SLMLIB.SLMENV.DATATREEROOT.CLASS");
     _RemoteObject_setName("DATATREEROOT");
     _RemoteObject_setReuseSingleDelegate(false);
     _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.DATATREEROOT");
   }

   /* _RemoteObject_getInstance()
      Obtain a server reference for the proxy.
   */
  public synchronized void _RemoteObject_getInstance() throws Exception
  {
     super._RemoteObject_getInstance();
     // Runs after the base class has obtained its reference, then narrows the base class's untyped
     // object to the CORBA interface type; the cast throws ClassCastException if the base class
     // holds some other kind of object.
     mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot.DATATREEROOTInterface) this._RemoteObject_getObject();
  }


  /*  _RemoteObject_newInstance()
      Create a new instance of the server-side class for the proxy.
   */
  public synchronized void _RemoteObject_newInstance() throws Exception
  {
     super._RemoteObject_newInstance();
     // Same narrowing as in _RemoteObject_getInstance, applied after the base class has created a
     // new server-side instance, so mObject then points at that new object instead of an existing
     // one.
     mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot.DATATREEROOTInterface) this._RemoteObject_getObject();
  }
  /*  _RemoteObject_version()
      Report the version number of this library.
   */
  public int _RemoteObject_version()
  {
     return 12;
  }



  /**
   * Same lazy lookup-and-cache scheme as _getDelegateInterfaceClass, kept in its own static field
   * so the two classes are cached independently.
   */
  public Class _getDelegateClass() { return delegateClass == null ?  (delegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.DATATREEROOTDelegate")) : delegateClass;  } 

  /****************************************************************************************************
    Methods from proxied object DATATREEROOTInterface
  /**/
    public  com.ralnoro.collection.hlist.HListInterface getParent()
  {
    // Starts as null and stays null if the remote call fails, so a null result can mean either an
    // empty answer or a broadcast IOException.
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       // The token returned by enter is passed back to exit in the finally block; if enter itself
       // throws, token is still null and exit receives null.
       token = _RemoteObject_enter("getParent");
       byte[] returnByteArray = mObject.getParent();
       // The remote side returns the list serialized as bytes; ByteArrayToHList rebuilds it
       // locally, and the cast assumes the rebuilt object implements HListInterface.
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       // The failure is reported to listeners rather than thrown. The new exception carries only
       // e.toString(), for example "java.io.IOException: message", so the original stack trace and
       // cause are not passed on.
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        // Runs on every path out of the try, including unchecked exceptions that are not caught
        // here, so each enter is matched by an exit with the same method name.
        _RemoteObject_exit("getParent", token);
      }
    return value;
  }
  /**
   * Passes the numeric id through unchanged and deserializes the returned bytes the same way
   * getParent does; a failed call yields null.
   */
  public  com.ralnoro.collection.hlist.HListInterface load(double id )
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("load");
       byte[] returnByteArray = mObject.load(id);
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("load", token);
      }
    return value;
  }
  public  double save()
  {
    // Default returned when the remote call fails; a caller sees 0 both for a genuine zero result
    // and for a broadcast IOException.
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("save");
       value =  mObject.save();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("save", token);
      }
    return value;
  }
  public  double delete()
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("delete");
       value =  mObject.delete();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("delete", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface duplicate()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("duplicate");
       // Like the other list-returning calls, the copy arrives as a byte array and is rebuilt
       // locally, not returned as a remote reference.
       byte[] returnByteArray = mObject.duplicate();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("duplicate", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface loadRoot()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("loadRoot");
       byte[] returnByteArray = mObject.loadRoot();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("loadRoot", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface getContractPDBs()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getContractPDBs");
       byte[] returnByteArray = mObject.getContractPDBs();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getContractPDBs", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface getSourcePDBs()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getSourcePDBs");
       byte[] returnByteArray = mObject.getSourcePDBs();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getSourcePDBs", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface getConnections()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getConnections");
       byte[] returnByteArray = mObject.getConnections();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getConnections", token);
      }
    return value;
  }
  public  double addContractPDB(Object pdb )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("addContractPDB");
       // Starts from the caller's argument; it is replaced only when the argument is itself a
       // proxy, so CORBA objects and null pass through as given.
       Object pdbObject = pdb;
       if ( pdb instanceof com.ralnoro.rmi.RemoteBaseClient) {
         // A proxy cannot be sent over CORBA directly, so its underlying server object is sent
         // instead; for example, passing another proxy of this library forwards that proxy's own
         // remote reference.
         pdbObject = ( (com.ralnoro.rmi.RemoteBaseClient) pdb)._RemoteObject_getObject();
       } 
       // The cast requires the argument to be a CORBA object after unwrapping. Any other type
       // throws ClassCastException, which is not an IOException, so it escapes to the caller,
       // although exit still runs.
       value =  mObject.addContractPDB((org.omg.CORBA.Object)pdbObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("addContractPDB", token);
      }
    return value;
  }
  public  double addSourcePDB(Object pdb )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("addSourcePDB");
       Object pdbObject = pdb;
       if ( pdb instanceof com.ralnoro.rmi.RemoteBaseClient) {
         pdbObject = ( (com.ralnoro.rmi.RemoteBaseClient) pdb)._RemoteObject_getObject();
       } 
       value =  mObject.addSourcePDB((org.omg.CORBA.Object)pdbObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("addSourcePDB", token);
      }
    return value;
  }
  public  double addConnection(Object connection )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("addConnection");
       // Same unwrapping rule as addContractPDB, applied to the connection argument.
       Object connectionObject = connection;
       if ( connection instanceof com.ralnoro.rmi.RemoteBaseClient) {
         connectionObject = ( (com.ralnoro.rmi.RemoteBaseClient) connection)._RemoteObject_getObject();
       } 
       value =  mObject.addConnection((org.omg.CORBA.Object)connectionObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("addConnection", token);
      }
    return value;
  }
  public  double removeSourcePDB(Object pdb )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("removeSourcePDB");
       Object pdbObject = pdb;
       if ( pdb instanceof com.ralnoro.rmi.RemoteBaseClient) {
         pdbObject = ( (com.ralnoro.rmi.RemoteBaseClient) pdb)._RemoteObject_getObject();
       } 
       value =  mObject.removeSourcePDB((org.omg.CORBA.Object)pdbObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("removeSourcePDB", token);
      }
    return value;
  }
  public  double removeContractPDB(Object pdb )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("removeContractPDB");
       Object pdbObject = pdb;
       if ( pdb instanceof com.ralnoro.rmi.RemoteBaseClient) {
         pdbObject = ( (com.ralnoro.rmi.RemoteBaseClient) pdb)._RemoteObject_getObject();
       } 
       value =  mObject.removeContractPDB((org.omg.CORBA.Object)pdbObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("removeContractPDB", token);
      }
    return value;
  }
  public  double removeConnection(Object connection )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("removeConnection");
       Object connectionObject = connection;
       if ( connection instanceof com.ralnoro.rmi.RemoteBaseClient) {
         connectionObject = ( (com.ralnoro.rmi.RemoteBaseClient) connection)._RemoteObject_getObject();
       } 
       value =  mObject.removeConnection((org.omg.CORBA.Object)connectionObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("removeConnection", token);
      }
    return value;
  }
  public  double addSourcePDBFolder(Object folder )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("addSourcePDBFolder");
       Object folderObject = folder;
       // Folder arguments follow the same proxy-unwrapping rule as PDB and connection arguments in
       // the methods above.
       if ( folder instanceof com.ralnoro.rmi.RemoteBaseClient) {
         folderObject = ( (com.ralnoro.rmi.RemoteBaseClient) folder)._RemoteObject_getObject();
       } 
       value =  mObject.addSourcePDBFolder((org.omg.CORBA.Object)folderObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("addSourcePDBFolder", token);
      }
    return value;
  }
  public  double addConnectionFolder(Object folder )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("addConnectionFolder");
       Object folderObject = folder;
       if ( folder instanceof com.ralnoro.rmi.RemoteBaseClient) {
         folderObject = ( (com.ralnoro.rmi.RemoteBaseClient) folder)._RemoteObject_getObject();
       } 
       value =  mObject.addConnectionFolder((org.omg.CORBA.Object)folderObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("addConnectionFolder", token);
      }
    return value;
  }
  public  double addContractPDBFolder(Object folder )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("addContractPDBFolder");
       Object folderObject = folder;
       if ( folder instanceof com.ralnoro.rmi.RemoteBaseClient) {
         folderObject = ( (com.ralnoro.rmi.RemoteBaseClient) folder)._RemoteObject_getObject();
       } 
       value =  mObject.addContractPDBFolder((org.omg.CORBA.Object)folderObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("addContractPDBFolder", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface getSourcePDBFolders()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getSourcePDBFolders");
       byte[] returnByteArray = mObject.getSourcePDBFolders();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getSourcePDBFolders", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface getConnectionFolders()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getConnectionFolders");
       byte[] returnByteArray = mObject.getConnectionFolders();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getConnectionFolders", token);
      }
    return value;
  }
  public  com.ralnoro.collection.hlist.HListInterface getContractPDBFolders()
  {
    com.ralnoro.collection.hlist.HListInterface   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getContractPDBFolders");
       byte[] returnByteArray = mObject.getContractPDBFolders();
       com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.collection.hlist.HListInterface) ByteArrayToHList(returnByteArray);
       value = hlistRetValue;
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getContractPDBFolders", token);
      }
    return value;
  }
  public  double removeSourcePDBFolder(Object folder )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("removeSourcePDBFolder");
       Object folderObject = folder;
       // Removal methods unwrap their argument exactly as the add methods do, so a proxy passed to
       // add can be passed again to remove.
       if ( folder instanceof com.ralnoro.rmi.RemoteBaseClient) {
         folderObject = ( (com.ralnoro.rmi.RemoteBaseClient) folder)._RemoteObject_getObject();
       } 
       value =  mObject.removeSourcePDBFolder((org.omg.CORBA.Object)folderObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("removeSourcePDBFolder", token);
      }
    return value;
  }
  public  double removeConnectionFolder(Object folder )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("removeConnectionFolder");
       Object folderObject = folder;
       if ( folder instanceof com.ralnoro.rmi.RemoteBaseClient) {
         folderObject = ( (com.ralnoro.rmi.RemoteBaseClient) folder)._RemoteObject_getObject();
       } 
       value =  mObject.removeConnectionFolder((org.omg.CORBA.Object)folderObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("removeConnectionFolder", token);
      }
    return value;
  }
  public  double removeContractPDBFolder(Object folder )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("removeContractPDBFolder");
       Object folderObject = folder;
       if ( folder instanceof com.ralnoro.rmi.RemoteBaseClient) {
         folderObject = ( (com.ralnoro.rmi.RemoteBaseClient) folder)._RemoteObject_getObject();
       } 
       value =  mObject.removeContractPDBFolder((org.omg.CORBA.Object)folderObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("removeContractPDBFolder", token);
      }
    return value;
  }
  public  double loadKeepOpen(double id, double keepOpen )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("loadKeepOpen");
       // Both doubles are forwarded unchanged; the result is whatever number the remote side
       // returns, or 0 on an IOException.
       value =  mObject.loadKeepOpen(id,keepOpen);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("loadKeepOpen", token);
      }
    return value;
  }
  public  void addParent(Object parent )
  {
  
    // Void forwarders keep no result variable, so a failed call is visible only through the
    // broadcast.
    Object token = null;
    try
    {
       token = _RemoteObject_enter("addParent");
       Object parentObject = parent;
       if ( parent instanceof com.ralnoro.rmi.RemoteBaseClient) {
         parentObject = ( (com.ralnoro.rmi.RemoteBaseClient) parent)._RemoteObject_getObject();
       } 
       // The remote call has no return value; the call either completes or raises an exception,
       // which is handled as in the other methods.
       mObject.addParent((org.omg.CORBA.Object)parentObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("addParent", token);
      }
    return;
  }
  public  void removeParent(Object parent )
  {
  
    Object token = null;
    try
    {
       token = _RemoteObject_enter("removeParent");
       Object parentObject = parent;
       if ( parent instanceof com.ralnoro.rmi.RemoteBaseClient) {
         parentObject = ( (com.ralnoro.rmi.RemoteBaseClient) parent)._RemoteObject_getObject();
       } 
       // Uses the same unwrapping as addParent, so the object removed is the one the server sees
       // rather than the local proxy.
       mObject.removeParent((org.omg.CORBA.Object)parentObject);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("removeParent", token);
      }
    return;
  }
  public  double getID()
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getID");
       // Fetched from the server on each call, with no local caching; 0 is also returned when the
       // call fails.
       value =  mObject.getID();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getID", token);
      }
    return value;
  }
  public  double refresh()
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("refresh");
       value =  mObject.refresh();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("refresh", token);
      }
    return value;
  }
  public  double refreshParents()
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("refreshParents");
       value =  mObject.refreshParents();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("refreshParents", token);
      }
    return value;
  }
  public  String getModuser()
  {
    // String getters default to null, so a null result may mean the server returned no value or
    // that the call failed.
    String   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getModuser");
       value =  mObject.getModuser();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getModuser", token);
      }
    return value;
  }
  public  void submitLogEntry(String category, String message )
  {
  
    Object token = null;
    try
    {
       token = _RemoteObject_enter("submitLogEntry");
       // Both strings are passed through as given; this proxy adds no checks for null or empty
       // values.
       mObject.submitLogEntry(category,message);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("submitLogEntry", token);
      }
    return;
  }
  public  double saveValues(double flag )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("saveValues");
       // The flag is a double like the other numeric parameters, and it is forwarded without
       // interpretation.
       value =  mObject.saveValues(flag);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("saveValues", token);
      }
    return value;
  }
  public  double saveWithAuditLogFlag(double auditLogFlag )
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("saveWithAuditLogFlag");
       // Same forwarding as saveValues; only the remote method differs.
       value =  mObject.saveWithAuditLogFlag(auditLogFlag);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("saveWithAuditLogFlag", token);
      }
    return value;
  }
  public  double forceSave()
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("forceSave");
       // Forwarded like save, with the same 0 result on failure.
       value =  mObject.forceSave();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("forceSave", token);
      }
    return value;
  }
  public  String getDeleteFlag()
  {
    String   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getDeleteFlag");
       value =  mObject.getDeleteFlag();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getDeleteFlag", token);
      }
    return value;
  }
  public  String getCreated()
  {
    String   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getCreated");
       value =  mObject.getCreated();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getCreated", token);
      }
    return value;
  }
  public  String getModified()
  {
    String   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getModified");
       value =  mObject.getModified();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getModified", token);
      }
    return value;
  }
  public  String getDeleted()
  {
    String   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getDeleted");
       value =  mObject.getDeleted();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getDeleted", token);
      }
    return value;
  }
  public  String getSasSupplied()
  {
    String   value = null;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getSasSupplied");
       value =  mObject.getSasSupplied();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getSasSupplied", token);
      }
    return value;
  }
  public  void setSasSupplied(String sasSupplied )
  {
  
    Object token = null;
    try
    {
       token = _RemoteObject_enter("setSasSupplied");
       // The setter is forwarded straight to the server; no local copy is kept, so getSasSupplied
       // always makes another remote call.
       mObject.setSasSupplied(sasSupplied);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("setSasSupplied", token);
      }
    return;
  }
  public  double getUpdateCount()
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getUpdateCount");
       // Numeric getters share the 0-on-failure rule, so 0 cannot be told apart from a failed call
       // without watching the broadcast.
       value =  mObject.getUpdateCount();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getUpdateCount", token);
      }
    return value;
  }
  public  double getMasterId()
  {
    double   value = 0;
    Object token = null;
    try
    {
       token = _RemoteObject_enter("getMasterId");
       value =  mObject.getMasterId();
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("getMasterId", token);
      }
    return value;
  }
  public  void setMasterId(double masterId )
  {
  
    Object token = null;
    try
    {
       token = _RemoteObject_enter("setMasterId");
       // Like setSasSupplied, this changes only the remote object; getMasterId reads the value
       // back over the wire.
       mObject.setMasterId(masterId);
    }
    catch (IOException e)
    {
       _RemoteObject_broadcast(new IOException(e.toString()));
     }
      finally
      {
        _RemoteObject_exit("setMasterId", token);
      }
    return;
  }
    /**
     * Resolves a class by its fully qualified name using Class.forName, and is shared by both lazy
     * class lookups above.
     */
    static Class loadClass(String className) {
       try {
         return Class.forName(className);
       }
       catch (ClassNotFoundException e) {
         // Turns the checked ClassNotFoundException into an unchecked Error, so _getDelegateClass
         // and _getDelegateInterfaceClass need no throws clause; the error keeps only the original
         // message.
         throw new NoClassDefFoundError(e.getMessage());
       } 
    }
}

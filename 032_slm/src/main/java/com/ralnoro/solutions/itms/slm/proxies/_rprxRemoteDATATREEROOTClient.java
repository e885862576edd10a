/*
 * Exposes the DATATREEROOTInterface operations on a client object that forwards each call to a
 * remote stub held in mObject, while the RMIBaseClient base class brackets every call. Each
 * forwarding method follows one pattern: it registers the call with _RemoteObject_enter under the
 * method's own name, calls the same-named method on mObject, hands any IOException to
 * _RemoteObject_broadcast, and always calls _RemoteObject_exit in a finally block. The required
 * order is to construct the client, fill mObject through _RemoteObject_getInstance or
 * _RemoteObject_newInstance, and only then forward calls. stop clears mObject again, so forwarding
 * after stop needs a fresh getInstance or newInstance. The delegate class is resolved by name once
 * and cached in a static field shared by every instance.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;

public class _rprxRemoteDATATREEROOTClient extends RMIBaseClient implements DATATREEROOTInterface, ComponentInterface, DelegationModelInterface
{
   //  Variable that stores the delegate class.
   static Class delegateClass;
   /**
    * Remote stub that every forwarding method calls. It is null after construction and after stop,
    * so a forwarding call made then throws NullPointerException inside its try block; the
    * IOException handler does not catch that, but the finally block still runs _RemoteObject_exit.
    */
   private _rprxRemoteDATATREEROOT mObject;

   /**
    * The field is cleared before the base class stops, so it no longer refers to the stub while
    * the base shutdown runs.
    */
   public void stop()
   {
      mObject = null;
      super.stop();
   }

   public void _setRemoteHandle( Object handle )
   {

   }

   public _rprxRemoteDATATREEROOTClient()
   {
      // Configures the base class with the remote name, disables reuse of a single delegate and
      // records the local class name. Nothing connects here; mObject stays null until an instance
      // call.
      _RemoteObject_setName( "DATATREEROOT" );
      _RemoteObject_setReuseSingleDelegate( false );
      _RemoteObject_setLocalName( "com.ralnoro.solutions.itms.slm.proxies.DATATREEROOT" );
   }

   /**
    * Synchronized so that the base lookup and the field assignment below happen as one step and
    * cannot interleave with another getInstance or newInstance on this client.
    */
   public synchronized void _RemoteObject_getInstance()
      throws Exception
   {
      super._RemoteObject_getInstance();
      // The cast throws ClassCastException if the base class holds an object that is not a
      // _rprxRemoteDATATREEROOT. In that case mObject keeps its previous value.
      mObject = (_rprxRemoteDATATREEROOT) _RemoteObject_getObject();
   }

   /**
    * Same two steps as _RemoteObject_getInstance, except the base class is asked for a new
    * instance; either call leaves mObject pointing at whatever the base class now holds.
    */
   public synchronized void _RemoteObject_newInstance()
      throws Exception
   {
      super._RemoteObject_newInstance();
      mObject = (_rprxRemoteDATATREEROOT) _RemoteObject_getObject();
   }

   public int _RemoteObject_version()
   {
      // Fixed value handed to the base class; it does not depend on any state of this object.
      return 12;
   }

   public Class _getDelegateClass()
   {
      // The first call finds the field null, loads the delegate class by name, stores it and
      // returns it; every later call returns the stored Class. The check is not synchronized, so
      // two threads making the first call together may each run loadClass, and the later
      // assignment is the one kept.
      return delegateClass == null ? delegateClass = loadClass( "com.ralnoro.solutions.itms.slm.proxies.DATATREEROOTDelegate" ) : delegateClass;
   }

   public void _RemoteConstructor()
      throws Exception, java.rmi.RemoteException
   {
   }

   /**
    * Requires mObject to be set first. Unlike the forwarding methods it is not bracketed by enter
    * and exit, and any exception from the remote constructor propagates to the caller.
    */
   public void newRemoteObject()
      throws Exception
   {
      mObject._RemoteConstructor();
   }

   /**
    * First of the forwarding methods; the rest repeat this shape. The result starts as null so
    * that the method still returns a value when the remote call fails with an IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface getParent()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      // Initialised to null so the finally block has a value to pass to _RemoteObject_exit even if
      // _RemoteObject_enter itself throws before returning a mark.
      Object _mark = null;
      String _method = null;

      try
      {
         // The assignment inside the argument sets _method before _RemoteObject_enter runs, so
         // exit receives the same name as enter. The mark returned by enter is what exit gets back
         // later.
         _mark = _RemoteObject_enter( _method = "getParent" );
         _returnValue = mObject.getParent();
      }
      catch( IOException ex )
      {
          // java.rmi.RemoteException extends IOException, so remote transport failures arrive
          // here. After broadcasting, execution falls through to return the initial null rather
          // than rethrowing.
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         // Runs on a normal return, after a broadcast IOException, and when an unchecked exception
         // propagates, so each enter is paired with an exit.
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * The double id is passed to the remote load unchanged. The caller receives null both when the
    * remote side returns null and when an IOException was broadcast.
    */
   public com.ralnoro.collection.hlist.HListInterface load( double id )
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "load" );

         _returnValue = mObject.load( id );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Numeric results default to 0.0, so after a broadcast IOException the caller sees 0.0. That
    * value cannot be told apart from a remote result of 0.0.
    */
   public double save()
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "save" );
         _returnValue = mObject.save();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Same pattern as save: the remote double is returned as is, or 0.0 after a broadcast failure.
    */
   public double delete()
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "delete" );
         _returnValue = mObject.delete();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Returns the list that the remote duplicate produces, or null if the call failed with an
    * IOException.
    */
   public com.ralnoro.collection.hlist.HListInterface duplicate()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "duplicate" );
         _returnValue = mObject.duplicate();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Takes no id, unlike load; the remote side alone decides what it returns.
    */
   public com.ralnoro.collection.hlist.HListInterface loadRoot()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "loadRoot" );
         _returnValue = mObject.loadRoot();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * This and the next two getters return the remote list directly or null; this client does not
    * copy or filter it.
    */
   public com.ralnoro.collection.hlist.HListInterface getContractPDBs()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "getContractPDBs" );

         _returnValue = mObject.getContractPDBs();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public com.ralnoro.collection.hlist.HListInterface getSourcePDBs()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "getSourcePDBs" );

         _returnValue = mObject.getSourcePDBs();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public com.ralnoro.collection.hlist.HListInterface getConnections()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "getConnections" );

         _returnValue = mObject.getConnections();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * The argument is typed Object, so the compiler accepts any value and passes it through
    * unchanged. Any type check on pdb happens on the remote side.
    */
   public double addContractPDB( java.lang.Object pdb )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "addContractPDB" );

         _returnValue = mObject.addContractPDB( pdb );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Mirrors addContractPDB for the source list, with the same pass-through argument and the same
    * 0.0 on failure.
    */
   public double addSourcePDB( java.lang.Object pdb )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "addSourcePDB" );

         _returnValue = mObject.addSourcePDB( pdb );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * The connection object is forwarded without inspection; null is forwarded as null.
    */
   public double addConnection( java.lang.Object connection )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "addConnection" );

         _returnValue = mObject.addConnection( connection );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * The remove methods take the same Object argument as their add counterparts. They return the
    * remote double, or 0.0 after a broadcast failure.
    */
   public double removeSourcePDB( java.lang.Object pdb )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "removeSourcePDB" );

         _returnValue = mObject.removeSourcePDB( pdb );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public double removeContractPDB( java.lang.Object pdb )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "removeContractPDB" );

         _returnValue = mObject.removeContractPDB( pdb );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public double removeConnection( java.lang.Object connection )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "removeConnection" );

         _returnValue = mObject.removeConnection( connection );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * The folder variants follow the PDB and connection add methods but name separate remote
    * operations; the folder argument is forwarded unchanged.
    */
   public double addSourcePDBFolder( java.lang.Object folder )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "addSourcePDBFolder" );

         _returnValue = mObject.addSourcePDBFolder( folder );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public double addConnectionFolder( java.lang.Object folder )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "addConnectionFolder" );

         _returnValue = mObject.addConnectionFolder( folder );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public double addContractPDBFolder( java.lang.Object folder )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "addContractPDBFolder" );

         _returnValue = mObject.addContractPDBFolder( folder );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * The folder getters return the remote list or null on an IOException, matching the non-folder
    * getters above.
    */
   public com.ralnoro.collection.hlist.HListInterface getSourcePDBFolders()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "getSourcePDBFolders" );

         _returnValue = mObject.getSourcePDBFolders();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public com.ralnoro.collection.hlist.HListInterface getConnectionFolders()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "getConnectionFolders" );

         _returnValue = mObject.getConnectionFolders();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public com.ralnoro.collection.hlist.HListInterface getContractPDBFolders()
   {
      com.ralnoro.collection.hlist.HListInterface _returnValue = null;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "getContractPDBFolders" );

         _returnValue = mObject.getContractPDBFolders();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Folder removal mirrors addSourcePDBFolder: a pass-through argument, and 0.0 when the call
    * fails.
    */
   public double removeSourcePDBFolder( java.lang.Object folder )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "removeSourcePDBFolder" );

         _returnValue = mObject.removeSourcePDBFolder( folder );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public double removeConnectionFolder( java.lang.Object folder )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "removeConnectionFolder" );

         _returnValue = mObject.removeConnectionFolder( folder );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   public double removeContractPDBFolder( java.lang.Object folder )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "removeContractPDBFolder" );

         _returnValue = mObject.removeContractPDBFolder( folder );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Both doubles are forwarded in the order received, id first and keepOpen second. Swapping them
    * here would silently change which value the remote side sees as the id.
    */
   public double loadKeepOpen( double id, double keepOpen )
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "loadKeepOpen" );

         _returnValue = mObject.loadKeepOpen( id, keepOpen );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Void forwarding methods have no return value to default, so a broadcast IOException is the
    * only sign that the call failed; the caller just returns normally.
    */
   public void addParent( java.lang.Object parent )
   {
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "addParent" );
         mObject.addParent( parent );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
   }

   /**
    * Same shape as addParent; the parent object is passed through unchanged.
    */
   public void removeParent( java.lang.Object parent )
   {
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "removeParent" );
         mObject.removeParent( parent );
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
   }

   /**
    * Returns the remote id, or 0.0 when the call failed.
    */
   public double getID()
   {
      double _returnValue = 0.0;
      Object _mark = null;
      String _method = null;

      try
      {
         _mark = _RemoteObject_enter( _method = "getID" );

         _returnValue = mObject.getID();
      }
      catch( IOException ex )
      {
          _RemoteObject_broadcast(ex);
      }
      finally
      {
         _RemoteObject_exit( _method, _mark );
      }
      return _returnValue;
   }

   /**
    * Returns whatever double the remote refresh produces, or 0.0 after a broadcast failure.
    */
   public double refresh()
   {
           double _returnValue = 0.0;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "refresh" );
              _returnValue = mObject.refresh();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * Forwards to the remote refreshParents with no arguments; failure handling is the same as for
    * refresh.
    */
   public double refreshParents()
   {
           double _returnValue = 0.0;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "refreshParents" );
              _returnValue = mObject.refreshParents();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * String-returning methods start from null, so a failed call yields null rather than an empty
    * string.
    */
   public String getModuser()
   {
           String _returnValue = null;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getModuser" );

              _returnValue = mObject.getModuser();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * The two strings are forwarded in order, logUser then logText, and neither is checked for null
    * here.
    */
   public void submitLogEntry( java.lang.String logUser, java.lang.String logText)
   {
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "submitLogEntry" );
              mObject.submitLogEntry( logUser, logText );
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
        }

   /**
    * The created argument is a double forwarded unchanged to the remote saveValues.
    */
   public double saveValues(double created)
   {
           double _returnValue = 0.0;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "saveValues" );
              _returnValue = mObject.saveValues(created);
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * The parameter sock is forwarded as is to saveWithAuditLogFlag; this client gives it no
    * meaning of its own.
    */
   public double saveWithAuditLogFlag(double sock)
   {
           double _returnValue = 0.0;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "saveWithAuditLogFlag" );
              _returnValue = mObject.saveWithAuditLogFlag(sock);
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * Takes no arguments; like the other save variants it returns the remote double, or 0.0 after a
    * broadcast failure.
    */
   public double forceSave()
   {
           double _returnValue = 0.0;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "forceSave" );
              _returnValue = mObject.forceSave();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * This and the following String getters (getCreated, getModified, getDeleted, getSasSupplied)
    * return the remote string unchanged, or null on an IOException.
    */
   public String getDeleteFlag()
   {
           String _returnValue = null;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getDeleteFlag" );

              _returnValue = mObject.getDeleteFlag();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   public String getCreated()
   {
           String _returnValue = null;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getCreated" );

              _returnValue = mObject.getCreated();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   public String getModified()
   {
           String _returnValue = null;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getModified" );

              _returnValue = mObject.getModified();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   public String getDeleted()
   {
           String _returnValue = null;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getDeleted" );

              _returnValue = mObject.getDeleted();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   public String getSasSupplied()
   {
           String _returnValue = null;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getSasSupplied" );

              _returnValue = mObject.getSasSupplied();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * xmlDoc is sent as a plain String; this client does not parse or validate it.
    */
   public void setSasSupplied(String xmlDoc)
   {
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "setSasSupplied" );
              mObject.setSasSupplied(xmlDoc);
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
        }

   /**
    * Returns the remote count as a double, or 0.0 when the call failed.
    */
   public double getUpdateCount()
   {
           double _returnValue = 0.0;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getUpdateCount" );
              _returnValue = mObject.getUpdateCount();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * Paired with setMasterId below. Both forward a single double, and the getter yields 0.0 if the
    * remote call failed.
    */
   public double getMasterId()
   {
           double _returnValue = 0.0;
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "getMasterId" );
              _returnValue = mObject.getMasterId();
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
           return _returnValue;
        }

   /**
    * masterId is forwarded unchanged. A failure is reported only through _RemoteObject_broadcast,
    * because the method returns nothing.
    */
   public void setMasterId(double masterId)
   {
           Object _mark = null;
           String _method = null;

           try
           {
              _mark = _RemoteObject_enter( _method = "setMasterId" );
              mObject.setMasterId(masterId);
           }
           catch( IOException ex )
           {
               _RemoteObject_broadcast(ex);
           }
           finally
           {
              _RemoteObject_exit( _method, _mark );
           }
        }

   /**
    * Resolves a class by fully qualified name for _getDelegateClass.
    */
   static Class loadClass( String className )
   {
      try
      {
         return Class.forName( className );
      }
      catch( ClassNotFoundException ex )
      {
         // Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so
         // _getDelegateClass needs no throws clause. Only the message is carried over; the
         // original exception is not attached as the cause.
         throw new NoClassDefFoundError( ex.getMessage() );
      }
   }
}

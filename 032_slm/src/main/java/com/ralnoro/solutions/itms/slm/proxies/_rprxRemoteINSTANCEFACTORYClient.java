/*
 * Forwards a set of string getter/setter pairs, plus one name-to-number lookup, to a remote object
 * held in mObject. Each call is wrapped in enter/exit bookkeeping supplied by RMIBaseClient.
 * mObject is filled only by _RemoteObject_getInstance or _RemoteObject_newInstance, so one of them
 * must run before any forwarded call; stop clears it again. An IOException from the remote side is
 * handed to _RemoteObject_broadcast rather than thrown, and the caller then gets the local default
 * (null or 0.0). The delegate class is loaded by name once and cached in a static field that all
 * instances share.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Exposes the INSTANCEFACTORYInterface calls locally, while the remote-object lifecycle (name,
 * acquisition, enter/exit, broadcast, stop) comes from RMIBaseClient.
 */
public class _rprxRemoteINSTANCEFACTORYClient extends RMIBaseClient implements INSTANCEFACTORYInterface, ComponentInterface, DelegationModelInterface
{
   /**
    * Typed handle to the remote object. It is set from _RemoteObject_getObject after the base
    * class acquires an instance, and cleared by stop. Every forwarded method calls through it.
    */
   private _rprxRemoteINSTANCEFACTORY mObject;
   /**
    * Drops the typed handle before the base class stops, so this client keeps no reference to the
    * remote object once shutdown begins.
    */
   public void stop()
   {
      mObject = null;
      super.stop();
   }
   /**
    * Accepts a handle and ignores it. mObject is assigned only in _RemoteObject_getInstance and
    * _RemoteObject_newInstance, never here.
    */
   public void _setRemoteHandle(Object handle)
   {
      return;
   }
   /**
    * Registers this client's identity with the base class before any instance is acquired, since
    * acquisition happens later through the base methods.
    */
   public _rprxRemoteINSTANCEFACTORYClient()
   {
      // The remote name handed to the base class. The enter/exit labels in this class are method
      // names, not this value.
      _RemoteObject_setName("INSTANCEFACTORY");
      // Passes false for the reuse-single-delegate setting. What that setting changes is decided
      // inside RMIBaseClient.
      _RemoteObject_setReuseSingleDelegate(false);
      // Local name given as the fully qualified name under this package; it is kept separate from
      // the short remote name set just above.
      _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.INSTANCEFACTORY");
   }
   /**
    * Synchronized so that, for one client, the base acquisition and the following cast into
    * mObject finish together before another synchronized call on the same client starts.
    */
   public synchronized void _RemoteObject_getInstance() throws Exception
   {
      super._RemoteObject_getInstance();
      // Takes whatever object the base class now holds and casts it. A ClassCastException would
      // escape here if it were not a _rprxRemoteINSTANCEFACTORY.
      mObject = (_rprxRemoteINSTANCEFACTORY)_RemoteObject_getObject();
   }
   /**
    * Same two-step pattern as _RemoteObject_getInstance, but it asks the base class for a new
    * instance rather than an existing one.
    */
   public synchronized void _RemoteObject_newInstance() throws Exception
   {
      super._RemoteObject_newInstance();
      mObject = (_rprxRemoteINSTANCEFACTORY)_RemoteObject_getObject();
   }
   /**
    * Reports a fixed version constant to the base class. It does not depend on any state of the
    * client.
    */
   public int _RemoteObject_version()
   {
      return 12;
   }
   /**
    * Resolves the delegate class lazily. The first call loads it through class$ and stores it in
    * the static delegateClass. Later calls on any instance return the cached Class without another
    * lookup.
    */
   public Class _getDelegateClass()
   {
	return ( delegateClass == null ? ( delegateClass = class$("com.ralnoro.solutions.itms.slm.proxies.INSTANCEFACTORYDelegate")) : delegateClass) ;
   }
   /**
    * On this side the constructor hook is empty; the real work is reached through newRemoteObject.
    */
   public void _RemoteConstructor() throws Exception,RemoteException
   {
      return ;
   }
   /**
    * Runs the constructor hook on the remote object itself. Unlike the accessors below, this has
    * no enter/exit wrapping and no broadcast, so any exception, including an IOException, goes
    * straight to the caller.
    */
   public void newRemoteObject() throws Exception
   {
      mObject._RemoteConstructor();
   }
   /**
    * Template for every forwarded getter below: mark entry, call the remote object, broadcast an
    * IOException instead of throwing it, always mark exit, then return whatever was set.
    */
   public String getComponentType() 
   {
      // Stays null if the remote call fails with an IOException. Callers therefore see null both
      // for a real null remote value and for a failed call.
      String value = null;
      Object _o = null;
      try
      {
         // The token from enter is kept in _o and handed back to exit. If enter itself throws, _o
         // is still null when exit runs in the finally block.
         _o = _RemoteObject_enter("getComponentType");
         value = (String) mObject.getComponentType();
      }
      catch (IOException e1)
      {
         // RemoteException is a subclass of IOException, so remote failures end up here. Other
         // runtime exceptions are not caught and leave the method after the finally block.
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         // Runs on every path, including uncaught exceptions, so each enter is matched by an exit
         // carrying the same method label.
         _RemoteObject_exit("getComponentType", _o);
      }
      return value;
      
   }

   /**
    * Same forwarding pattern as getComponentType, with the label "getAgreementType".
    */
   public String getAgreementType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getAgreementType");
         value = (String) mObject.getAgreementType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getAgreementType", _o);
      }
      return value;
      
   }

   /**
    * Template for every forwarded setter: the argument goes to the remote object unchanged (null
    * included), and a failure is only broadcast, so the caller cannot tell whether the value was
    * stored.
    */
   public void setAgreementType(String agreementType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setAgreementType");
         // The assignment happens only on the remote object; this client keeps no local copy, so a
         // later getter always makes another remote call.
         mObject.setAgreementType(agreementType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setAgreementType", _o);
      }
      
   }

   /**
    * Forwarded getter. A null result can mean either an unset remote value or a broadcast
    * IOException.
    */
   public String getServiceType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getServiceType");
         value = (String) mObject.getServiceType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getServiceType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter. The enter and exit labels use the same literal, which keeps the pair
    * matched.
    */
   public void setServiceType(String serviceType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setServiceType");
         mObject.setServiceType(serviceType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setServiceType", _o);
      }
      
   }

   /**
    * Unlike the other setters, the parameter is named value, but it is forwarded the same way to
    * setComponentType on the remote object.
    */
   public void setComponentType(String value) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setComponentType");
         mObject.setComponentType(value);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setComponentType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getMeasureType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getMeasureType");
         value = (String) mObject.getMeasureType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getMeasureType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter. If the remote side fails, control returns normally after the broadcast and
    * the exit.
    */
   public void setMeasureType(String measureType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setMeasureType");
         mObject.setMeasureType(measureType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setMeasureType", _o);
      }
      
   }

   /**
    * Forwarded getter. The cast to String matches the String return type of the interface method.
    */
   public String getRangeType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getRangeType");
         value = (String) mObject.getRangeType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getRangeType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setRangeType(String rangeType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setRangeType");
         mObject.setRangeType(rangeType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setRangeType", _o);
      }
      
   }

   /**
    * Forwarded getter. Each call enters and exits the base bookkeeping once, whatever the outcome.
    */
   public String getCustomerFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getCustomerFolderType");
         value = (String) mObject.getCustomerFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getCustomerFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setCustomerFolderType(String customerFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setCustomerFolderType");
         mObject.setCustomerFolderType(customerFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setCustomerFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getCustomerType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getCustomerType");
         value = (String) mObject.getCustomerType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getCustomerType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setCustomerType(String customerType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setCustomerType");
         mObject.setCustomerType(customerType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setCustomerType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getProviderFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getProviderFolderType");
         value = (String) mObject.getProviderFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getProviderFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setProviderFolderType(String providerFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setProviderFolderType");
         mObject.setProviderFolderType(providerFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setProviderFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getProviderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getProviderType");
         value = (String) mObject.getProviderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getProviderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setProviderType(String providerType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setProviderType");
         mObject.setProviderType(providerType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setProviderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getContactType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getContactType");
         value = (String) mObject.getContactType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getContactType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setContactType(String contactType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setContactType");
         mObject.setContactType(contactType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setContactType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getContractFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getContractFolderType");
         value = (String) mObject.getContractFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getContractFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setContractFolderType(String contractFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setContractFolderType");
         mObject.setContractFolderType(contractFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setContractFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getContractType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getContractType");
         value = (String) mObject.getContractType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getContractType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setContractType(String contractType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setContractType");
         mObject.setContractType(contractType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setContractType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getServiceFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getServiceFolderType");
         value = (String) mObject.getServiceFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getServiceFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setServiceFolderType(String serviceFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setServiceFolderType");
         mObject.setServiceFolderType(serviceFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setServiceFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getConnectionType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getConnectionType");
         value = (String) mObject.getConnectionType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getConnectionType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setConnectionType(String connectionType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setConnectionType");
         mObject.setConnectionType(connectionType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setConnectionType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getComponentFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getComponentFolderType");
         value = (String) mObject.getComponentFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getComponentFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setComponentFolderType(String componentFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setComponentFolderType");
         mObject.setComponentFolderType(componentFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setComponentFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getURLType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getURLType");
         value = (String) mObject.getURLType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getURLType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter. The parameter name URLType matches the property; it is passed on unchanged.
    */
   public void setURLType(String URLType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setURLType");
         mObject.setURLType(URLType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setURLType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getResourceType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getResourceType");
         value = (String) mObject.getResourceType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getResourceType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setResourceType(String resourceType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setResourceType");
         mObject.setResourceType(resourceType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setResourceType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getOutageType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getOutageType");
         value = (String) mObject.getOutageType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getOutageType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setOutageType(String outageType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setOutageType");
         mObject.setOutageType(outageType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setOutageType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getAgreementFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getAgreementFolderType");
         value = (String) mObject.getAgreementFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getAgreementFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setAgreementFolderType(String agreementFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setAgreementFolderType");
         mObject.setAgreementFolderType(agreementFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setAgreementFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getContactFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getContactFolderType");
         value = (String) mObject.getContactFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getContactFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setContactFolderType(String contactFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setContactFolderType");
         mObject.setContactFolderType(contactFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setContactFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getRangeSetType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getRangeSetType");
         value = (String) mObject.getRangeSetType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getRangeSetType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setRangeSetType(String rangeSetType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setRangeSetType");
         mObject.setRangeSetType(rangeSetType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setRangeSetType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getRangeSetFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getRangeSetFolderType");
         value = (String) mObject.getRangeSetFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getRangeSetFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setRangeSetFolderType(String rangeSetFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setRangeSetFolderType");
         mObject.setRangeSetFolderType(rangeSetFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setRangeSetFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getConnectionFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getConnectionFolderType");
         value = (String) mObject.getConnectionFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getConnectionFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setConnectionFolderType(String connectionFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setConnectionFolderType");
         mObject.setConnectionFolderType(connectionFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setConnectionFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getSourcePDBFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getSourcePDBFolderType");
         value = (String) mObject.getSourcePDBFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getSourcePDBFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setSourcePDBFolderType(String sourcePDBFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setSourcePDBFolderType");
         mObject.setSourcePDBFolderType(sourcePDBFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setSourcePDBFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getContractPDBFolderType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getContractPDBFolderType");
         value = (String) mObject.getContractPDBFolderType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getContractPDBFolderType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setContractPDBFolderType(String contractPDBFolderType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setContractPDBFolderType");
         mObject.setContractPDBFolderType(contractPDBFolderType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setContractPDBFolderType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getContractPDBType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getContractPDBType");
         value = (String) mObject.getContractPDBType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getContractPDBType", _o);
      }
      return value;
      
   }

   /**
    * Forwarded setter following the setAgreementType pattern.
    */
   public void setContractPDBType(String contractPDBType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setContractPDBType");
         mObject.setContractPDBType(contractPDBType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setContractPDBType", _o);
      }
      
   }

   /**
    * Forwarded getter following the getComponentType pattern.
    */
   public String getSourcePDBType() 
   {
      String value = null;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("getSourcePDBType");
         value = (String) mObject.getSourcePDBType();
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("getSourcePDBType", _o);
      }
      return value;
      
   }

   /**
    * Last forwarded setter; same wrapping as setAgreementType.
    */
   public void setSourcePDBType(String sourcePDBType) 
   {
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("setSourcePDBType");
         mObject.setSourcePDBType(sourcePDBType);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         _RemoteObject_exit("setSourcePDBType", _o);
      }
      
   }

   /**
    * The only forwarded method that takes an argument and returns a number. It sends name to the
    * remote object and returns the double it gives back.
    */
   public double SAS_factory(String name) 
   {
      // Default returned when an IOException is broadcast. For example, if the remote call fails,
      // the method returns 0.0, which looks the same as a real remote result of 0.0.
      double value = 0.0;
      Object _o = null;
      try
      {
         _o = _RemoteObject_enter("SAS_factory");
         // The cast to double widens whatever numeric type the remote method returns. It has no
         // effect if that method already returns double.
         value = (double) mObject.SAS_factory(name);
      }
      catch (IOException e1)
      {
         _RemoteObject_broadcast(e1);
      }
      finally
      {
         // Exit is labelled "SAS_factory", the same as the entry, so the bookkeeping pairs up even
         // when the lookup fails.
         _RemoteObject_exit("SAS_factory", _o);
      }
      return value;
      
   }

   /**
    * Shared by all instances and filled on first use by _getDelegateClass. Until then it is null,
    * and that null is the signal to load it.
    */
   static Class delegateClass;
	
   /**
    * Loads a class by its fully qualified name with Class.forName. A ClassNotFoundException is
    * rethrown as NoClassDefFoundError with the same message; that error is unchecked, so
    * _getDelegateClass declares no checked exception.
    */
   static Class class$(String className) {
   try {
	return Class.forName(className);
	} catch (ClassNotFoundException e) {
	throw new NoClassDefFoundError(e.getMessage());
	}
	}
}

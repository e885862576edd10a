/*
 * Forwards string getter and setter pairs, plus one SAS_factory call, to a remote object held in
 * mObject, wrapping each call in a _RemoteObject_enter and _RemoteObject_exit pair keyed by the
 * method's own name. The constructor sets the catalog, name and local name. mObject is filled only
 * by _RemoteObject_getInstance or _RemoteObject_newInstance, which cast the base client's
 * _RemoteObject_getObject result to the corba INSTANCEFACTORYInterface; stop clears it. Each
 * proxied method catches IOException, passes a new IOException built from its text to
 * _RemoteObject_broadcast, and falls back to null, nothing or 0.0. The delegate and
 * delegate-interface classes are loaded by name on first request and cached in static fields.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;


/**
 * Client-side proxy that implements INSTANCEFACTORYInterface by delegating every accessor to
 * mObject. It inherits its lifecycle and the enter, exit and broadcast plumbing from
 * IOMBaseClient, and exposes its delegate classes through DelegationModelInterface.
 */
public class _rprxIOMINSTANCEFACTORY extends  com.ralnoro.rmi.IOMBaseClient
  implements INSTANCEFACTORYInterface, DelegationModelInterface
{

    /**
     * The remote target of every proxied call. It is null until _RemoteObject_getInstance or
     * _RemoteObject_newInstance runs, and null again after stop. A proxied call made while it is
     * null throws NullPointerException, which the IOException handlers do not catch; the finally
     * block still calls exit.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory.INSTANCEFACTORYInterface mObject;


    /**
     * Drops the remote reference before the base client stops, so this proxy holds no handle once
     * stopped. A later proxied call needs a fresh _RemoteObject_getInstance or
     * _RemoteObject_newInstance first.
     */
    public void stop()
    {
        mObject = null;
        super.stop();
    }


    /**
     * Lazily loads the corba interface class by its fully qualified name on first call and returns
     * the cached Class afterwards. If the class is absent, classForName throws
     * NoClassDefFoundError here rather than a checked exception.
     */
    public Class _getDelegateInterfaceClass()
    {
        if (instanceFactoryInterfaceClass == null) {
            instanceFactoryInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory.INSTANCEFACTORYInterface");
            return instanceFactoryInterfaceClass;
        } else {
            return instanceFactoryInterfaceClass;
        }
    }
    
    public void _setRemoteHandle(Object remoteHandle){  
    }
    

    /**
     * Fixes the catalog path, remote name and local proxy name, and turns off single-delegate
     * reuse. These are set at construction, so they are in place before any getInstance or
     * newInstance call that the base client performs.
     */
    public _rprxIOMINSTANCEFACTORY()
    {
         _RemoteObject_setCatalog("SLMLIB.SLMENV.INSTANCEFACTORY.CLASS");
         _RemoteObject_setName("INSTANCEFACTORY");
         _RemoteObject_setReuseSingleDelegate(false);
         _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.INSTANCEFACTORY");
    }


    /**
     * Lets the base client obtain the instance first, then caches the object it now holds as the
     * typed corba interface. The order matters because _RemoteObject_getObject is read only after
     * super returns. A ClassCastException results if that object does not implement the interface.
     * The method is synchronized on this proxy, as is _RemoteObject_newInstance.
     */
    public synchronized void _RemoteObject_getInstance()throws java.lang.Exception
    {
        super._RemoteObject_getInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory.INSTANCEFACTORYInterface)_RemoteObject_getObject();
    }


    /**
     * Same as _RemoteObject_getInstance, except the base client creates a new instance before
     * mObject is refreshed from _RemoteObject_getObject. Any previously held reference is
     * replaced.
     */
    public synchronized void _RemoteObject_newInstance()throws java.lang.Exception
    {
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.instancefactory.INSTANCEFACTORYInterface)_RemoteObject_getObject();
    }


    /**
     * Returns a fixed constant that depends on no state of this object.
     */
    public int _RemoteObject_version()
    {
        return 12;
    }


    /**
     * Same lazy-load-and-cache scheme as _getDelegateInterfaceClass, but for the delegate class.
     * It shares the classForName error behaviour.
     */
    public Class _getDelegateClass()
    {
        if (instanceFactoryDelegateClass == null) {
            instanceFactoryDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.INSTANCEFACTORYDelegate");
            return instanceFactoryDelegateClass;
        } else {
            return instanceFactoryDelegateClass;
        }
    }

    /**
     * Static, so a class loaded through one proxy instance is reused by every other instance. A
     * null value means the class is not loaded yet.
     */
    static Class instanceFactoryInterfaceClass;
    static Class instanceFactoryDelegateClass;


    /**
     * Template followed by every accessor below. The token starts as null, so if
     * _RemoteObject_enter itself throws, exit receives null. An IOException from enter or from the
     * remote call is rebuilt from its toString text alone, so the original cause and stack are not
     * passed on, and then broadcast. After that, ret stays null. Any other exception propagates,
     * but exit still runs with the method-name key that enter used.
     */
    public String getComponentType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getComponentType");
          // Reads the remote value; the value is returned unchanged, including null.
          ret = mObject.componentType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getComponentType",token);
      }
      // A null result here can mean either that the remote side returned null or that an
      // IOException was caught and broadcast; the caller cannot tell which.
      return ret;
    }


    /**
     * Proxies the remote agreementType read with the same enter, call, exit sequence and a null
     * fallback on IOException.
     */
    public String getAgreementType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getAgreementType");
          ret = mObject.agreementType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getAgreementType",token);
      }
      return ret;
    }


    /**
     * Setters pass their argument, whatever its name, straight to the one-argument remote method.
     * On IOException nothing is rethrown, so a failed write returns normally after the broadcast.
     */
    public void setAgreementType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setAgreementType");
         mObject.agreementType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setAgreementType",token);
      }
    }


    /**
     * Reads serviceType remotely; null on a caught IOException.
     */
    public String getServiceType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getServiceType");
          ret = mObject.serviceType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getServiceType",token);
      }
      return ret;
    }


    /**
     * Writes serviceType remotely; the enter and exit key is "setServiceType", distinct from the
     * getter's key.
     */
    public void setServiceType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setServiceType");
         mObject.serviceType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setServiceType",token);
      }
    }


    /**
     * Forwards the value to the remote componentType setter; failure is only visible through the
     * broadcast.
     */
    public void setComponentType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setComponentType");
         mObject.componentType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setComponentType",token);
      }
    }


    /**
     * Reads measureType remotely; the result is null if the call fails with IOException.
     */
    public String getMeasureType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getMeasureType");
          ret = mObject.measureType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getMeasureType",token);
      }
      return ret;
    }


    /**
     * Writes measureType remotely. A null argument is passed through as is, since nothing here
     * checks it.
     */
    public void setMeasureType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setMeasureType");
         mObject.measureType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setMeasureType",token);
      }
    }


    /**
     * Reads rangeType remotely and falls back to null on IOException.
     */
    public String getRangeType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getRangeType");
          ret = mObject.rangeType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getRangeType",token);
      }
      return ret;
    }


    /**
     * Writes rangeType remotely; exit is still called if the remote call throws.
     */
    public void setRangeType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setRangeType");
         mObject.rangeType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setRangeType",token);
      }
    }


    /**
     * Reads customerFolderType remotely; null on a caught IOException.
     */
    public String getCustomerFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getCustomerFolderType");
          ret = mObject.customerFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getCustomerFolderType",token);
      }
      return ret;
    }


    /**
     * Writes customerFolderType remotely; an IOException is broadcast, not rethrown.
     */
    public void setCustomerFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setCustomerFolderType");
         mObject.customerFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setCustomerFolderType",token);
      }
    }


    /**
     * Reads customerType remotely and returns null when the call fails with IOException.
     */
    public String getCustomerType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getCustomerType");
          ret = mObject.customerType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getCustomerType",token);
      }
      return ret;
    }


    /**
     * Writes customerType remotely under the enter and exit key "setCustomerType".
     */
    public void setCustomerType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setCustomerType");
         mObject.customerType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setCustomerType",token);
      }
    }


    /**
     * Reads providerFolderType remotely; null fallback on IOException.
     */
    public String getProviderFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getProviderFolderType");
          ret = mObject.providerFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getProviderFolderType",token);
      }
      return ret;
    }


    /**
     * Writes providerFolderType remotely; an IOException is converted to a broadcast.
     */
    public void setProviderFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setProviderFolderType");
         mObject.providerFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setProviderFolderType",token);
      }
    }


    /**
     * Reads providerType remotely; null if an IOException was caught.
     */
    public String getProviderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getProviderType");
          ret = mObject.providerType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getProviderType",token);
      }
      return ret;
    }


    /**
     * Writes providerType remotely; it returns normally even when the write failed with
     * IOException.
     */
    public void setProviderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setProviderType");
         mObject.providerType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setProviderType",token);
      }
    }


    /**
     * Reads contactType remotely; null on a caught IOException.
     */
    public String getContactType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getContactType");
          ret = mObject.contactType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getContactType",token);
      }
      return ret;
    }


    /**
     * Writes contactType remotely; the paired exit call always runs from finally.
     */
    public void setContactType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setContactType");
         mObject.contactType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setContactType",token);
      }
    }


    /**
     * Reads contractFolderType remotely; null when the remote read fails with IOException.
     */
    public String getContractFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getContractFolderType");
          ret = mObject.contractFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getContractFolderType",token);
      }
      return ret;
    }


    /**
     * Writes contractFolderType remotely; failure is reported only through
     * _RemoteObject_broadcast.
     */
    public void setContractFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setContractFolderType");
         mObject.contractFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setContractFolderType",token);
      }
    }


    /**
     * Reads contractType remotely and falls back to null on IOException.
     */
    public String getContractType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getContractType");
          ret = mObject.contractType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getContractType",token);
      }
      return ret;
    }


    /**
     * Writes contractType remotely under the key "setContractType".
     */
    public void setContractType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setContractType");
         mObject.contractType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setContractType",token);
      }
    }


    /**
     * Reads serviceFolderType remotely; null on a caught IOException.
     */
    public String getServiceFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getServiceFolderType");
          ret = mObject.serviceFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getServiceFolderType",token);
      }
      return ret;
    }


    /**
     * Writes serviceFolderType remotely; an IOException is broadcast and swallowed.
     */
    public void setServiceFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setServiceFolderType");
         mObject.serviceFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setServiceFolderType",token);
      }
    }


    /**
     * Reads connectionType remotely; null if the call fails with IOException.
     */
    public String getConnectionType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getConnectionType");
          ret = mObject.connectionType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getConnectionType",token);
      }
      return ret;
    }


    /**
     * Writes connectionType remotely; unchecked exceptions still propagate after exit.
     */
    public void setConnectionType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setConnectionType");
         mObject.connectionType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setConnectionType",token);
      }
    }


    /**
     * Reads componentFolderType remotely; null fallback on IOException.
     */
    public String getComponentFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getComponentFolderType");
          ret = mObject.componentFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getComponentFolderType",token);
      }
      return ret;
    }


    /**
     * Writes componentFolderType remotely; the caller gets no signal of an IOException.
     */
    public void setComponentFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setComponentFolderType");
         mObject.componentFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setComponentFolderType",token);
      }
    }


    /**
     * Reads URLType remotely; the remote method name keeps the upper-case prefix. Null on a caught
     * IOException.
     */
    public String getURLType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getURLType");
          ret = mObject.URLType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getURLType",token);
      }
      return ret;
    }


    /**
     * Writes URLType remotely through the one-argument URLType method.
     */
    public void setURLType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setURLType");
         mObject.URLType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setURLType",token);
      }
    }


    /**
     * Reads resourceType remotely; null when an IOException was caught and broadcast.
     */
    public String getResourceType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getResourceType");
          ret = mObject.resourceType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getResourceType",token);
      }
      return ret;
    }


    /**
     * Writes resourceType remotely; exit runs on every path.
     */
    public void setResourceType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setResourceType");
         mObject.resourceType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setResourceType",token);
      }
    }


    /**
     * Reads outageType remotely and falls back to null on IOException.
     */
    public String getOutageType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getOutageType");
          ret = mObject.outageType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getOutageType",token);
      }
      return ret;
    }


    /**
     * Writes outageType remotely; a failed write returns normally after the broadcast.
     */
    public void setOutageType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setOutageType");
         mObject.outageType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setOutageType",token);
      }
    }


    /**
     * Reads agreementFolderType remotely; null on a caught IOException.
     */
    public String getAgreementFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getAgreementFolderType");
          ret = mObject.agreementFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getAgreementFolderType",token);
      }
      return ret;
    }


    /**
     * Writes agreementFolderType remotely under the key "setAgreementFolderType".
     */
    public void setAgreementFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setAgreementFolderType");
         mObject.agreementFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setAgreementFolderType",token);
      }
    }


    /**
     * Reads contactFolderType remotely; null if the call fails with IOException.
     */
    public String getContactFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getContactFolderType");
          ret = mObject.contactFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getContactFolderType",token);
      }
      return ret;
    }


    /**
     * Writes contactFolderType remotely; an IOException is broadcast, not rethrown.
     */
    public void setContactFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setContactFolderType");
         mObject.contactFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setContactFolderType",token);
      }
    }


    /**
     * Reads rangeSetType remotely; null fallback on IOException.
     */
    public String getRangeSetType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getRangeSetType");
          ret = mObject.rangeSetType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getRangeSetType",token);
      }
      return ret;
    }


    /**
     * Writes rangeSetType remotely; the argument is forwarded unchecked.
     */
    public void setRangeSetType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setRangeSetType");
         mObject.rangeSetType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setRangeSetType",token);
      }
    }


    /**
     * Reads rangeSetFolderType remotely; null on a caught IOException.
     */
    public String getRangeSetFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getRangeSetFolderType");
          ret = mObject.rangeSetFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getRangeSetFolderType",token);
      }
      return ret;
    }


    /**
     * Writes rangeSetFolderType remotely; exit is called even if the remote write throws.
     */
    public void setRangeSetFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setRangeSetFolderType");
         mObject.rangeSetFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setRangeSetFolderType",token);
      }
    }


    /**
     * Reads connectionFolderType remotely and returns null when an IOException was caught.
     */
    public String getConnectionFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getConnectionFolderType");
          ret = mObject.connectionFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getConnectionFolderType",token);
      }
      return ret;
    }


    /**
     * Writes connectionFolderType remotely; failure is visible only through the broadcast.
     */
    public void setConnectionFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setConnectionFolderType");
         mObject.connectionFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setConnectionFolderType",token);
      }
    }


    /**
     * Reads sourcePDBFolderType remotely; null on a caught IOException.
     */
    public String getSourcePDBFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getSourcePDBFolderType");
          ret = mObject.sourcePDBFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getSourcePDBFolderType",token);
      }
      return ret;
    }


    /**
     * Writes sourcePDBFolderType remotely under the key "setSourcePDBFolderType".
     */
    public void setSourcePDBFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setSourcePDBFolderType");
         mObject.sourcePDBFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setSourcePDBFolderType",token);
      }
    }


    /**
     * Reads contractPDBFolderType remotely; null if the remote read fails with IOException.
     */
    public String getContractPDBFolderType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getContractPDBFolderType");
          ret = mObject.contractPDBFolderType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getContractPDBFolderType",token);
      }
      return ret;
    }


    /**
     * Writes contractPDBFolderType remotely; an IOException is swallowed after the broadcast.
     */
    public void setContractPDBFolderType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setContractPDBFolderType");
         mObject.contractPDBFolderType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setContractPDBFolderType",token);
      }
    }


    /**
     * Reads contractPDBType remotely and falls back to null on IOException.
     */
    public String getContractPDBType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getContractPDBType");
          ret = mObject.contractPDBType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getContractPDBType",token);
      }
      return ret;
    }


    /**
     * Writes contractPDBType remotely; exit runs from finally on every path.
     */
    public void setContractPDBType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setContractPDBType");
         mObject.contractPDBType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setContractPDBType",token);
      }
    }


    /**
     * Reads sourcePDBType remotely; null on a caught IOException.
     */
    public String getSourcePDBType()
    {
        Object token = null;
        String ret = null;
       try{
       token = _RemoteObject_enter("getSourcePDBType");
          ret = mObject.sourcePDBType();
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("getSourcePDBType",token);
      }
      return ret;
    }


    /**
     * Writes sourcePDBType remotely; the caller sees a normal return even when an IOException was
     * broadcast.
     */
    public void setSourcePDBType(String componentType)
    {
        Object token = null;
       try{
       token = _RemoteObject_enter("setSourcePDBType");
         mObject.sourcePDBType(componentType);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("setSourcePDBType",token);
      }
    }


    /**
     * Passes the class name to the remote SAS_factory and returns its double result. It uses the
     * same enter, exit and broadcast handling as the accessors.
     */
    public double SAS_factory(String qualifiedClassName)
    {
        Object token = null;
        // The fallback is 0.0 rather than null because the return type is a primitive. After a
        // caught IOException the caller gets 0.0, which cannot be told apart from a genuine remote
        // result of 0.0.
        double ret = 0.0;
       try{
       token = _RemoteObject_enter("SAS_factory");
          ret = mObject.SAS_factory(qualifiedClassName);
      }catch(java.io.IOException io){ _RemoteObject_broadcast(new java.io.IOException(io.toString()));
      }finally {
        _RemoteObject_exit("SAS_factory",token);
      }
      return ret;
    }




// Loads a class by name; a missing class surfaces as NoClassDefFoundError.
static Class classForName(String className) 
{
        try {
                // Class.forName resolves the class through the caller's class loader and
                // initialises it.
                return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            // Only the exception message is carried over and the ClassNotFoundException is not
            // attached as a cause. Converting it to an Error lets _getDelegateClass and
            // _getDelegateInterfaceClass avoid declaring a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
}



}

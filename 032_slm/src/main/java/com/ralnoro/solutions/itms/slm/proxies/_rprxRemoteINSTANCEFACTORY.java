/*
 * Declares a remote interface for an object that holds a set of type-name strings, plus one call
 * that takes a type string. Each of the 27 type names has a getter and a matching setter.
 * SAS_factory takes a type string and returns a double. Every method declares RemoteException, so
 * callers must handle remote failures on each call; _RemoteConstructor also declares Exception.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemoteINSTANCEFACTORY extends RMIBaseInterface {
    
    /**
     * Declaring Exception already covers RemoteException, which is a subclass of it, so callers of
     * this method must catch or rethrow plain Exception, unlike every other method here.
     */
    public void _RemoteConstructor()
    throws Exception, RemoteException;
    
    /**
     * getComponentType and setComponentType are declared apart; member order in an interface has
     * no effect, so the pair still matches like the others.
     */
    public String getComponentType()
    throws RemoteException;

    /**
     * Each setter takes one String and returns nothing; the interface sets no rule on null or
     * empty values, so that choice is left to the implementation.
     */
    public String getAgreementType()
    throws RemoteException;

    public void setAgreementType(String agreementType)
    throws RemoteException;

    public String getServiceType()
    throws RemoteException;

    public void setServiceType(String serviceType)
    throws RemoteException;

    public void setComponentType(String componentType)
    throws RemoteException;

    public String getMeasureType()
    throws RemoteException;

    public void setMeasureType(String measureType)
    throws RemoteException;

    public String getRangeType()
    throws RemoteException;

    public void setRangeType(String rangeType)
    throws RemoteException;

    public String getCustomerFolderType()
    throws RemoteException;

    public void setCustomerFolderType(String customerFolderType)
    throws RemoteException;

    public String getCustomerType()
    throws RemoteException;

    public void setCustomerType(String customerType)
    throws RemoteException;

    public String getProviderFolderType()
    throws RemoteException;

    public void setProviderFolderType(String providerFolderType)
    throws RemoteException;

    public String getProviderType()
    throws RemoteException;

    public void setProviderType(String providerType)
    throws RemoteException;

    public String getContactType()
    throws RemoteException;

    public void setContactType(String contactType)
    throws RemoteException;

    public String getContractFolderType()
    throws RemoteException;

    public void setContractFolderType(String contractFolderType)
    throws RemoteException;

    public String getContractType()
    throws RemoteException;

    public void setContractType(String contractType)
    throws RemoteException;

    public String getServiceFolderType()
    throws RemoteException;

    public void setServiceFolderType(String serviceFolderType)
    throws RemoteException;

    public String getConnectionType()
    throws RemoteException;

    public void setConnectionType(String connectionType)
    throws RemoteException;

    public String getComponentFolderType()
    throws RemoteException;

    public void setComponentFolderType(String componentFolderType)
    throws RemoteException;

    public String getURLType()
    throws RemoteException;

    /**
     * The parameter is named URLType; parameter names in an interface do not bind implementations,
     * which may use any name.
     */
    public void setURLType(String URLType)
    throws RemoteException;

    public String getResourceType()
    throws RemoteException;

    public void setResourceType(String resourceType)
    throws RemoteException;

    public String getOutageType()
    throws RemoteException;

    public void setOutageType(String outageType)
    throws RemoteException;

    public String getAgreementFolderType()
    throws RemoteException;

    public void setAgreementFolderType(String agreementFolderType)
    throws RemoteException;

    public String getContactFolderType()
    throws RemoteException;

    public void setContactFolderType(String contactFolderType)
    throws RemoteException;

    public String getRangeSetType()
    throws RemoteException;

    public void setRangeSetType(String rangeSetType)
    throws RemoteException;

    public String getRangeSetFolderType()
    throws RemoteException;

    public void setRangeSetFolderType(String rangeSetFolderType)
    throws RemoteException;

    public String getConnectionFolderType()
    throws RemoteException;

    public void setConnectionFolderType(String connectionFolderType)
    throws RemoteException;

    public String getSourcePDBFolderType()
    throws RemoteException;

    public void setSourcePDBFolderType(String sourcePDBFolderType)
    throws RemoteException;

    public String getContractPDBFolderType()
    throws RemoteException;

    public void setContractPDBFolderType(String contractPDBFolderType)
    throws RemoteException;

    public String getContractPDBType()
    throws RemoteException;

    public void setContractPDBType(String contractPDBType)
    throws RemoteException;

    public String getSourcePDBType()
    throws RemoteException;

    public void setSourcePDBType(String sourcePDBType)
    throws RemoteException;

    /**
     * Unlike the other members, this takes a type string as input rather than storing it, and its
     * double result is the only return here that is neither String nor void.
     */
    public double SAS_factory(String type)
    throws RemoteException;

}

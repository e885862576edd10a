/*
 * Builds Axis SOAP stubs for the ExcelService port from two mutable fields, the endpoint address
 * and the WSDD port name. getExcelService() parses the stored address into a URL and hands it to
 * getExcelService(URL). That method creates an ExcelServiceSoapBindingStub bound to this service
 * and sets its port name. The generic JAX-RPC getPort overloads build the same kind of stub. Each
 * stub is built from the address read at that moment, so setEndpointAddress affects only stubs
 * made afterwards.
 */
package com.ralnoro.solutions.odcs.client.services.axis;

public class ExcelServiceServiceLocator extends org.apache.axis.client.Service implements com.ralnoro.solutions.odcs.client.services.axis.ExcelServiceService {

    /**
     * Relies on the no-argument Axis Service constructor. The two constructors below pass an
     * engine configuration, or a WSDL location and service QName, to that superclass.
     */
    public ExcelServiceServiceLocator() {
    }


    public ExcelServiceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public ExcelServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for ExcelService
    private java.lang.String ExcelService_address = "http://localhost:7001/sas/solutions/odcs/services/ExcelService";

    public java.lang.String getExcelServiceAddress() {
        return ExcelService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String ExcelServiceWSDDServiceName = "ExcelService";

    public java.lang.String getExcelServiceWSDDServiceName() {
        return ExcelServiceWSDDServiceName;
    }

    public void setExcelServiceWSDDServiceName(java.lang.String name) {
        ExcelServiceWSDDServiceName = name;
    }

    /**
     * A stored address that is not a valid URL raises ServiceException wrapping
     * MalformedURLException before any stub is created.
     */
    public com.ralnoro.solutions.odcs.client.services.axis.ExcelService getExcelService() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(ExcelService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getExcelService(endpoint);
    }

    /**
     * An AxisFault during stub construction is caught and null is returned instead of an
     * exception, so callers of this method must check for null.
     */
    public com.ralnoro.solutions.odcs.client.services.axis.ExcelService getExcelService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            ExcelServiceSoapBindingStub _stub = new ExcelServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getExcelServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setExcelServiceEndpointAddress(java.lang.String address) {
        ExcelService_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches when the requested interface is this package's ExcelService or a subtype of
            // it. Passing the parent services.ExcelService does not match and falls through to the
            // final ServiceException.
            if (com.ralnoro.solutions.odcs.client.services.axis.ExcelService.class.isAssignableFrom(serviceEndpointInterface)) {
                ExcelServiceSoapBindingStub _stub = new ExcelServiceSoapBindingStub(new java.net.URL(ExcelService_address), this);
                _stub.setPortName(getExcelServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // With no port name, the stub is chosen by the interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the QName's namespace is ignored. A match uses the
        // stored address through getExcelService().
        if ("ExcelService".equals(inputPortName)) {
            return getExcelService();
        }
        else  {
            // Any other port name still gets an ExcelService stub when the interface matches, and
            // that stub is renamed to the given QName. A non-matching interface makes getPort
            // throw before the cast, so the cast never sees null.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://services.client.odcs.solutions.ralnoro.com/ExcelService", "ExcelServiceService");
    }

    /**
     * Created on the first getPorts call and reused afterwards. It holds the single ExcelService
     * port QName.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://services.client.odcs.solutions.ralnoro.com/ExcelService", "ExcelService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {

// The port name must equal "ExcelService" exactly, case included. For example, "excelservice"
// throws ServiceException.
if ("ExcelService".equals(portName)) {
            setExcelServiceEndpointAddress(address);
        }
        else
{
            // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // Like getPort, this uses only the local part of the QName. A null portName throws
        // NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }


}

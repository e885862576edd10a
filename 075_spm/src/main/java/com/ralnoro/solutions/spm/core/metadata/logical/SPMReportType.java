/*
 * Keeps one shared SPMReportType, created on the first getInstance call and refreshed from the
 * given descriptor on later calls. It stays bound to the Factory used first.
 */
package com.ralnoro.solutions.spm.core.metadata.logical;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.Type;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;

import java.rmi.RemoteException;

public class SPMReportType extends Type {
    private static SPMReportType _instance;
    
    public static TypeInterface getInstance(Factory factory, TypeDescriptorInterface type) throws RemoteException, LogicalTypeException {
        if (factory == null)
            throw new IllegalArgumentException("Factory should not be null");
        // Example: a first call with factory F builds the instance. A second call with F refreshes
        // it from the new descriptor. A call with another factory G throws, and the instance is
        // left unchanged.
        if (_instance == null) {
            _instance = new SPMReportType(factory, type);
        } else if (factory != _instance._factory) {
            throw new IllegalArgumentException("Only one factory instance is supported.");
        } else {
            _instance.refresh(type);
        }
        return _instance;
    }

    /**
     * Private so that getInstance is the only way to build one.
     */
    private SPMReportType(Factory factory, TypeDescriptorInterface typeDescriptorInterface) throws RemoteException, LogicalTypeException {
        super(factory, typeDescriptorInterface);
    }
}

/*
 * Declares the JAX-RPC service that hands out ExcelService proxies, either at its stored address
 * or at a port URL the caller gives.
 */
package com.ralnoro.solutions.odcs.client.services.axis;

public interface ExcelServiceService extends javax.xml.rpc.Service {
    public String getExcelServiceAddress();

    public ExcelService getExcelService() throws javax.xml.rpc.ServiceException;

    public ExcelService getExcelService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}

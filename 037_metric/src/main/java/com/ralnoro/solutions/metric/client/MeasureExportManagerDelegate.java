package com.ralnoro.solutions.metric.client;

import com.ralnoro.solutions.j2ee.client.BaseDelegate;
import com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManager;
import com.ralnoro.solutions.metric.ejb.interfaces.MeasureExportManagerHome;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Client-side wrapper over the measure export manager EJB. Each call looks the remote object up
 * again through getEJBObject and rethrows RemoteException as MetricException, so callers deal with
 * one checked failure type.
 */
public class MeasureExportManagerDelegate extends BaseDelegate {


    /**
     * Exports a measure value, identified by dimension, hierarchy and member codes,
     * through the measure export manager EJB.
     * 
     * @param desc description passed to the export
     * @param security the security context for the operation
     * @param measureName name of the measure
     * @param dimCodes codes of the dimensions
     * @param hieCodes codes of the hierarchies
     * @param memCodes codes of the members
     * @param value the value to export
     * @return the result returned by the export manager
     */
    public String exportWithCodes(String desc, SecurityContext security, String measureName, 
            String[] dimCodes, String[] hieCodes, 
            String[] memCodes, double value)
            throws MetricException {

        try {
            return getEJB().exportWithCodes(desc, security, 
                    measureName, dimCodes, hieCodes, memCodes, value);
        } 
        catch (RemoteException re) {
            // Keeps the remote failure as the cause, so its stack trace survives the rethrow.
            throw new MetricException(re);
        }
    }

    /**
     * Resolves the remote interface from its home class on every call. A lookup that fails
     * remotely is reported as MetricException, the same as a failed export.
     */
    private MeasureExportManager getEJB()
            throws MetricException {
        try {
            return (MeasureExportManager) getEJBObject(MeasureExportManagerHome.class,
                    MeasureExportManager.class);
        } 
        catch (RemoteException re) {
            throw new MetricException(re);
        }
    }
}

/*
 * Remote EJB interface with two operations that send a dimension type's codes, names, type and
 * attribute, three parallel string maps, the user name, source system key, event category, new
 * hierarchy, dimension and member ID arrays and the caller's security context to the bean.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ODCSProxy extends EJBObject {

    /**
     * Returns nothing and declares only RemoteException, so a remote caller gets no result back
     * and sees any failure as that exception.
     */
    public void setDimensionTypeDetails(String dmCode,
                                        String dmName,
                                        String name,
                                        String displayName,
                                        String type,
                                        String attribute,
                                        String[] vnMap, 
                                        String[] vvMap,
                                        String[] vdlMap,
                                        String userNm,
                                        String odcsSourceSystemRK,
                                        String evntCategoryName,
                                        int[] newHieararchyIDs,
                                        int[] newDimensionIds,
                                        int[] newMemberIds,
                                        SecurityContext sc)
        throws RemoteException;
    
    /**
     * Takes the same arguments as setDimensionTypeDetails plus propertyNames and a two-dimensional
     * propertyValues array, inserted between vdlMap and userNm, so a caller switching between the
     * two methods must shift every argument from userNm onward.
     */
    public void setDimensionTypeDetailsWithProperties(String dmCode,
                                                      String dmName,
                                                      String name,
                                                      String displayName,
                                                      String type,
                                                      String attribute,
                                                      String[] vnMap, 
                                                      String[] vvMap,
                                                      String[] vdlMap,
                                                      String[] propertyNames,
                                                      String[][] propertyValues,
                                                      String userNm,
                                                      String odcsSourceSystemRK,
                                                      String evntCategoryName,
                                                      int[] newHieararchyIDs,
                                                      int[] newDimensionIds,
                                                      int[] newMemberIds,
                                                      SecurityContext sc)
        throws RemoteException;
}

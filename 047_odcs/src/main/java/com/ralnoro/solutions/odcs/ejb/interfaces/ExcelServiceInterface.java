/*
 * Extends its remote parent unchanged and declares only a constant key string for this service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.ExcelServiceInterfaceRemote;

public interface ExcelServiceInterface
    extends ExcelServiceInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.excelServiceService";
}

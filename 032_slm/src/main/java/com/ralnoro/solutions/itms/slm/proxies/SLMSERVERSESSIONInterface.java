/*
 * Declares, as an extension of ComponentInterface, get/set pairs for settings held as String or
 * double, list and cache accessors, and database and activation calls whose results come back as
 * double. setUserid and setPassword have no matching getter, and setAggregationTimePeriod is
 * separated from its getter. SLMSERVERSESSIONInterfaceSCLClassInfo lists a field for each of these
 * methods in the same order.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

//--------------------------------------------------------------------
//  SLMSERVERSESSIONInterface.java
//--------------------------------------------------------------------

public interface SLMSERVERSESSIONInterface
    extends
        ComponentInterface

{
    /**
     * Follows the pattern used by the sibling interfaces: the proxies package, then corba, then
     * the interface name in lower case.
     */
    public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession";
    public static final String contextClasspath = "SLMLIB.SLMENV.SLMSERVERSESSION.CLASS";
    
    
    //----------------------------------------------------------------
    //  Public methods
    //----------------------------------------------------------------
    

    public void setShareService(String shareService);

    public String getShareService();

    public void setEnvironmentPath(String environmentPath);

    public String getEnvironmentPath();

    public void setMacroLocation(String macroLocation);

    public String getMacroLocation();

    public void setAggregationTimePeriod(double aggregationTimePeriod);

    public Object getObjectCache();

    public void clearObjectCache();

    public void registerDataSourceConnections(HListInterface dataSourceConnections);

    public double getAggregationTimePeriod();

    public void setStatus(String status);

    public String getStatus();

    public String getOperatingSystem();

    public String getReadAccessString();

    public String getWriteAccessString();

    public String getFileSeparatorString();

    public HListInterface getSessionDataList();

    public String getPrefix();

    public void setUsername(String username);

    public String getUsername();

    public void setUserid(String userid);

    public void setPassword(String password);

    /**
     * Returns void, unlike the other get methods, so nothing reaches the caller through a return
     * value.
     */
    public void getVersionInfo();

    public double createEnvironmentDatabase();

    public double initializeEnvironmentDatabase();

    public double allocateEnvironmentDatabase();

    public String verifyEnvironment();

    public double activate();

    public void deactivate();
}

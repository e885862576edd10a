/*
 * One shared instance compares the version of the metadata's "ITRM Software" component with the
 * application build version, at major.minor precision. verifyVersion queries the metadata server
 * through the workspace factory. It records a reason in m_resultMsg on every failure and clears it
 * on success. getResultMsg is therefore meaningful only after verifyVersion has run on the same
 * instance.
 */
package com.ralnoro.solutions.itms.models.utils;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.workspace.Workspace;

/**
 * Checks that the IT data-mart software recorded in the metadata has the version of these
 * plug-ins (the same major.minor release).
 */
public class VersionChecker
{
    private static final PluginResourceBundle bundle = new PluginResourceBundle(VersionChecker.class);
    /** Name of the software component that a deployed ITMS repository holds. */
    public static final String ITRM_SOFTWARE = "ITRM Software";

    /**
     * Created lazily in the synchronized getInstance. m_resultMsg is instance state, so concurrent
     * verifyVersion calls overwrite each other's message.
     */
    private static VersionChecker s_instance = null;

    private String m_resultMsg = "";

    public static synchronized VersionChecker getInstance()
    {
        if (s_instance == null)
            s_instance = new VersionChecker();
        return s_instance;
    }

    /** The major.minor part of a version such as 3.1.1.4. */
    static String release(String version)
    {
        String[] parts = version.trim().split("\\.");
        return parts.length < 2 ? parts[0] : parts[0] + "." + parts[1];
    }

    /** True when the metadata holds the software at this release; otherwise getResultMsg says why. */
    public boolean verifyVersion()
    {
        String appVersion = AppBuildInfo.getInstance().getAppVersion();
        try
        {
            MdFactory factory = Workspace.getMdFactory();
            // The XMLSELECT filter matches the exact component name, and only the first match is
            // used below.
            AssociationList found = factory.getOMIUtil().getMetadataObjectsSubset(factory.createObjectStore(), null,
                "SoftwareComponent", 0, "<XMLSELECT Search=\"@Name='" + ITRM_SOFTWARE + "'\"/>");
            if (found.isEmpty())
            {
                m_resultMsg = bundle.getString("VersionChecker.NoSoftware.txt");
                return false;
            }
            String mdVersion = ((SoftwareComponent) found.get(0)).getSoftwareVersion();
            if (ModelsUtils.isNullOrEmpty(mdVersion) || !release(mdVersion).equals(release(appVersion)))
            {
                m_resultMsg = bundle.messageString("VersionChecker.Mismatch.fmt", mdVersion, appVersion);
                return false;
            }
            m_resultMsg = "";
            return true;
        }
        catch (java.rmi.RemoteException ex)
        {
            // Only RemoteException becomes a false result, and its message may be null; other
            // runtime exceptions propagate.
            m_resultMsg = ex.getMessage();
            return false;
        }
    }

    public String getResultMsg()
    {
        return m_resultMsg;
    }
}

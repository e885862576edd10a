package com.ralnoro.solutions.itms.models.utils;

import com.ralnoro.framework.commons.util.BuildInfo;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.workspace.Workspace;

/**
 * Application build information, read through BuildInfo.
 */
public class AppBuildInfo extends BuildInfo {
  /**
   * Messages are looked up through ModelsUtils' bundle, so the AppBuildInfo.* keys must exist
   * there.
   */
  private static PluginResourceBundle bundle = new PluginResourceBundle(ModelsUtils.class);
  private AppBuildInfo() {
    super();
    // Validation runs before the instance can be stored, so an invalid object is never cached.
    validateAppData();
  }


  /**
   * Stays null until the first construction succeeds.
   */
  private static AppBuildInfo m_appBuildInfo = null;

  public static AppBuildInfo getInstance() {
    if (m_appBuildInfo == null) {
      try {
        m_appBuildInfo = new AppBuildInfo();
      } catch (IllegalStateException ise) {
        System.out.println('\n');
        Workspace.getDefaultLogger().debug(
                                           bundle.getString("AppBuildInfo.FaildToLoadBuildInfo.txt")
                                           , ise);
        System.out.println('\n');
        try {
          // Brief 50 ms pauses separate the log, the stack trace and the final message, and
          // interruptions are ignored.
          Thread.sleep(50);
        } catch (InterruptedException ie) {
        }
        ise.printStackTrace();
        try {
          Thread.sleep(50);
        } catch (InterruptedException ie) {
        }
        System.out.println(bundle.getString("AppBuildInfo.FaildToLoadBuildInfo.txt"));
        Workspace.getWorkspace().close();
        // Exits with status 0 even though loading failed.
        System.exit(0);
      }
    }
    return m_appBuildInfo;
  }


  public String getAppName() {
    return getApplicationDataValue("app_name");
  }

  public String getAppVersion() {
    return getApplicationDataValue("app_version");
  }

  /**
   * appTitle :app_name  + app_version
   * @return String
   */
  public String getAppTitle() {
    // For example, name "App" and version "9.4" give "App 9.4". A null part appears as the text
    // null.
    return getAppName() + " " + getAppVersion();
  }


  public String getAppHotfixLevel() {
    // Tries three keys in turn. If app_hotfix_level is empty and hotfix_level is "2", the result
    // is "2". If all three are empty, the last lookup is returned as is.
    String hotfix_level = getApplicationDataValue("app_hotfix_level");
    if (ModelsUtils.isNullOrEmpty(hotfix_level)) {
      hotfix_level = getApplicationDataValue("hotfix_level");
    }
    if (ModelsUtils.isNullOrEmpty(hotfix_level)) {
      hotfix_level = getApplicationDataValue("hotfix");
    }
    return hotfix_level;
  }


  public String getAppHelpVersion() {
    return getApplicationDataValue("app_help_version");
  }

  public String getAppCopyright() {
    return getApplicationDataValue("app_copyright");
  }

  /**
   * Checks run in order: name, then version, then numeric form. "9.4" passes, while "9.4M1" throws
   * a NumberFormatException that is rethrown as an IllegalStateException naming the bad string.
   */
  private boolean validateAppData() {
    if (ModelsUtils.isNullOrEmpty(getAppName())) {
      debugBuildInfo();
      throw new IllegalStateException(bundle.getString("AppBuildInfo.FailedAppName.txt"));
    }
    if (ModelsUtils.isNullOrEmpty(getAppVersion())) {
      debugBuildInfo();
      throw new IllegalStateException(bundle.getString("AppBuildInfo.FailedAppVersion.txt"));
    }
    // Initialized here so the catch block can include the value in its message.
    String versionStr = "";
    try {
      versionStr = getAppVersion();
      Double.parseDouble(versionStr); //just ensure this won't get an exception
    } catch (NumberFormatException nfe) {
      debugBuildInfo();
      throw new IllegalStateException(bundle.messageString("AppBuildInfo.InvalidAppVersion.fmt",versionStr));
    }
    return true;
  }

  private void debugBuildInfo() {

    // Writes the build id, timestamp, branch and hotfix at debug level, between blank lines,
    // before each validation failure.
    Workspace.getDefaultLogger().debug("\n");
    Workspace.getDefaultLogger().debug("BuildId: " + getBuildId());
    Workspace.getDefaultLogger().debug("BuildTimeStamp: " + getBuildTimeStamp());
    Workspace.getDefaultLogger().debug("BuildBranch: " + getBranch());
    Workspace.getDefaultLogger().debug("BuildHotfix: " + getHotfix());
    Workspace.getDefaultLogger().debug("\n");
  }
}

/*
 * Supplies the file-system paths and Doxygen settings for HTML help generation of a personal
 * federated area, through one eagerly created instance. Every path is built under the personal
 * area's root path: the config file, the "doc" output folder and the "tooltip" folder inside it.
 */
package com.ralnoro.solutions.risk.irm.server.shell.task;

import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A singleton class to get configuration used by Doxygen HTML generation.
 */
public class DoxygenHtmlConfigurator extends AbstractDoxygenConfigurator {

  private static Logger logger = LogManager.getLogger(DoxygenHtmlConfigurator.class);

  private static DoxygenHtmlConfigurator instance;

  public static final String PATH_HTML = "html";

  public static final String FILE_HTML_DOXY_CFG = PATH_HTML + ".doxy";

  static {
    // eager singleton initialization
    instance = new DoxygenHtmlConfigurator();
  }

  private DoxygenHtmlConfigurator() {

  }

  public static DoxygenHtmlConfigurator getInstance() {
    return instance;
  }

  @Override
  public String getDoxygenOutputRootPath(FederatedArea personalFa) {
    StringBuffer outputBuff = new StringBuffer();
    outputBuff.append(personalFa.getRootPath());
    return outputBuff.toString();
  }

  /**
   * Builds <root>/config/html/html.doxy, so a root of "/fa/p" gives "/fa/p/config/html/html.doxy".
   */
  @Override
  public String getDoxygenConfigPath(FederatedArea personalFa) {
    StringBuffer configBuff = new StringBuffer();
    configBuff.append(personalFa.getRootPath());
    configBuff.append('/');
    configBuff.append("config");
    configBuff.append('/');
    configBuff.append(PATH_HTML);
    configBuff.append('/');
    configBuff.append(FILE_HTML_DOXY_CFG);
    return configBuff.toString();
  }

  @Override
  public void cutomizeConfigs(FederatedArea personalFa, Map<String, String> configs) {
    // doxygen configuration GENERATE_HTML
    configs.put("GENERATE_HTML", "YES");
    logger.debug("ShellService: Add doxygen configuration (GENERATE_HTML, " + configs.get("GENERATE_HTML") + ")");
    // doxygen configuration FULL_PATH_NAMES
    configs.put("FULL_PATH_NAMES", "YES");
    logger.debug("ShellService: Add doxygen configuration (FULL_PATH_NAMES, " + configs.get("FULL_PATH_NAMES") + ")");
    // doxygen configuration STRIP_FROM_PATH
    configs.put("STRIP_FROM_PATH", wrapWithDoubleQuotes(getFasRootPath()));
    logger.debug("ShellService: Add doxygen configuration (STRIP_FROM_PATH, " + configs.get("STRIP_FROM_PATH") + ")");
  }

  @Override
  public String getDoxygenOutputTypePath(FederatedArea personalFa) {
    StringBuffer outputBuff = new StringBuffer(getDoxygenOutputRootPath(personalFa));
    outputBuff.append('/');
    outputBuff.append("doc");
    return outputBuff.toString();
  }

  /**
   * Nested under the output type path; for a root of "/fa/p" this gives "/fa/p/doc/tooltip".
   */
  public String getDoxygenToolTipPath(FederatedArea personalFa) {
    StringBuffer outputBuff = new StringBuffer(getDoxygenOutputTypePath(personalFa));
    outputBuff.append('/');
    outputBuff.append("tooltip");
    return outputBuff.toString();
  }

}

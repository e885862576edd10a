package com.ralnoro.solutions.profitability.diagnostic.services;

import com.ralnoro.text.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class queries various parts of the SAS configuration and in the
 * configuration directory returns the correct one for diagnostics report.
 * 
 */
public class SASRegistry
{

	/**
	 * Constructor
	 * 
	 * @param errors ArrayList to return messages to
	 */
	public SASRegistry(ArrayList<String> errors)
	{
        initialize(errors);
	}

	/**
	 * Static variant of the VJRHOME lookup in initialize; it reads the ini and sassw.config again
	 * on every call and never changes instance state.
	 */
	public static String getVRJPath(ArrayList<String> errors)
	{
        String vjrPath = "";
		String directory = System.getProperty("user.dir");

		ArrayList<String> iniFile = ApplicationFiles.readTextFile(directory, "ProfitabilityMgmtDiag.ini");
		if (iniFile != null && iniFile.size() > 0)
		{

			int position = ApplicationFiles.findInFiles(iniFile, "MASTERPROP", 0);
			// findInFiles is treated as giving a line index, but a match on the first line (index
			// 0) is ignored by this check, so the key must not be on the first line.
			if (position > 0)
			{
                String sasSWConfig = "";
                // The value starts one character after the key, which assumes exactly one
                // separator character; any further leading spaces stay in the path.
                String sasSWConfigFilePath = iniFile.get(position).substring("MASTERPROP".length() + 1);
                sasSWConfigFilePath = sasSWConfigFilePath.replace("\"", "");
                File sasSWConfigFile = new File(sasSWConfigFilePath);
                try
                {
                    sasSWConfig = sasSWConfigFile.getCanonicalPath();
                }
                catch (IOException e)
                {
                    log.debug("Cannot get canonical path for sassw.config");
                    sasSWConfig = sasSWConfigFilePath;
                }
                log.debug("sassw.config file path: " + sasSWConfig);
                
				ArrayList<String> sasSWFile = ApplicationFiles.readTextFile(null, sasSWConfig);
				if (sasSWFile != null && sasSWFile.size() > 0)
				{
					position = ApplicationFiles.findInFiles(sasSWFile, "VJRHOME", 0);
					if (position > 0)
					{
	                    String vjrHome = "";
						// A VJRHOME line may hold several separator characters; only the first is
						// stripped before the path is made canonical.
						File vjrHomeFile = new File(sasSWFile.get(position).substring("VJRHOME".length() + 1));
	                    try
	                    {
	                        vjrHome = vjrHomeFile.getCanonicalPath();
	                    }
	                    catch (IOException e)
	                    {
	                        log.debug("Cannot get canonical path for VJR Home");
	                        vjrHome = sasSWFile.get(position).substring("VJRHOME".length() + 1);
	                    }
	                    vjrPath = PMConstants.getVJRPluginPath(vjrHome);
					}
					else
					{
						// A readable sassw.config without VJRHOME reports an error and returns an
						// empty path; a missing MASTERPROP line or unreadable config returns empty
						// with no error at all.
						errors.add(Message.format(Resources.getString("SASRegistry.NoVJRHome.fmt"), new Object[] { new String(sasSWConfig) }));
					}
				}
			}			
		}
		else
		{
			errors.add(Message.format(Resources.getString("SASRegistry.NoiniFile.fmt"), new Object[] { new String("ProfitabilityMgmtDiag.ini"), new String(directory) }));
		}
        
        return vjrPath;	    
	}
	
	/**
	 * This method is dependent on the SAS environment and will need to be
	 * modified to support new environment changes.
	 * 
	 * Reads ProfitabilityMgmtDiag.ini and the sassw.config file it references
	 * to locate the JUnit, SAS, VJR and deployment directories, then the
	 * configuration directory from registry.xml.
	 */
	public void initialize(ArrayList<String> errors)
	{
		// Get the Directory of where the shell script is running
		String directory = System.getProperty("user.dir");

		/**
		 * Now open file and parse all the lines looking for text
		 */
		ArrayList<String> iniFile = ApplicationFiles.readTextFile(directory, "ProfitabilityMgmtDiag.ini");
		String sasSWConfigAbsoluteName = "";
		if (iniFile != null && iniFile.size() > 0)
		{

			/**
			 * Search for the text referencing the junit jar file
			 * We need to parse it for the sas.app.class.path and the junit.jar.
			 * This will be the directory where the JUnit plug-ins are.
			 */
			int position = ApplicationFiles.findInFiles(iniFile, "junit", 0);
			if (position > 0)
			{
				String line = iniFile.get(position);
				// junitHome is the text between "sas.app.class.path" plus one separator and the
				// character before the last "junit", so the separator just before "junit" is
				// dropped.
				int javaLoc = line.indexOf("sas.app.class.path");
				int begin = "sas.app.class.path".length() + 1;
				int end = line.lastIndexOf("junit");
				// The value is kept only when ".jar" follows the last "junit"; otherwise junitHome
				// stays null and no error is added.
				if (line.indexOf(".jar", end) > 0)
				{
					junitHome = line.substring(javaLoc + begin, end - 1);
					if (junitHome.startsWith("\""))
						junitHome = junitHome.substring(1);
				}
			}
			else
			{
				errors.add(Message.format(Resources.getString("SASRegistry.NoJUnitHome.fmt"), new Object[] { new String("ProfitabilityMgmtDiag.ini") }));
			}

			/**
			 * Search for the text referencing the sassw.config file
			 */
			position = ApplicationFiles.findInFiles(iniFile, "MASTERPROP", 0);
			if (position > 0)
			{
				/**
				 * The path of the sassw.config file follows the MASTERPROP
				 * keyword and a separator character.
				 */
				sasSWConfig = iniFile.get(position).substring("MASTERPROP".length() + 1);

				sasSWConfig = sasSWConfig.replace("\"", "");
				log.debug("sasswconfig file path: " + sasSWConfig);
				// The config is read with the raw path, while the canonical name is used only in
				// error messages.
				ArrayList<String> sasSWFile = ApplicationFiles.readTextFile(null, sasSWConfig);
                File sasSWConfigFile = new File(sasSWConfig);
                try
                {
                    sasSWConfigAbsoluteName = sasSWConfigFile.getCanonicalPath();
                    log.debug(sasSWConfigAbsoluteName);
                }
                catch (IOException e1)
                {
                    sasSWConfigAbsoluteName = sasSWConfig;
                    log.debug(sasSWConfigAbsoluteName);
                }
				if (sasSWFile != null && sasSWFile.size() > 0)
				{
					position = ApplicationFiles.findInFiles(sasSWFile, "SASHOME", 0);
					if (position > 0)
					{
                        File sasHomeFile = new File(sasSWFile.get(position).substring("SASHOME".length() + 1));
                        try
                        {
                        	
                            sasHome = sasHomeFile.getCanonicalPath();
                            log.debug(sasHome);
                        }
                        catch (IOException e)
                        {
                            log.debug("Cannot get canonical path for SAS Home");
                            sasHome = sasSWFile.get(position).substring("SASHOME".length() + 1);                            
                        }
					}
					else
					{
						errors.add(Message.format(Resources.getString("SASRegistry.NoSASHome.fmt"), new Object[] { new String(sasSWConfigAbsoluteName) }));
					}
					
					
					/**
					 * Data appears in the file like -> 
					 * VJRHOME /local/Mstr/sas94m1/SASVisualAnalyticsJSViewers1.1/plugins
					 */
					position = 0;
					// Each key is searched from the top of the file, so the lookups do not depend
					// on their order in sassw.config.
					position = ApplicationFiles.findInFiles(sasSWFile, "VJRHOME", 0);
					if (position > 0)
					{
                        try
                        {
                            File vjrHomeFile = new File(sasSWFile.get(position).substring("VJRHOME".length() + 1));
                            vjrHome = vjrHomeFile.getCanonicalPath();
                            log.debug(vjrHome);
                        }
                        catch (IOException e)
                        {
                            log.debug("Cannot get canonical path for VJR Home");
                            vjrHome = sasSWFile.get(position).substring("VJRHOME".length() + 1);
                        }
					}
					else
					{
						errors.add(Message.format(Resources.getString("SASRegistry.NoVJRHome.fmt"), new Object[] { new String(sasSWConfigAbsoluteName) }));
					}
					
					
					/**
					 * Data appears in the file like -> 
					 * DPLMTREGLOC   /local/metaDataReposistory/R_9473e904/Lev1
					 */
					position = 0;
					position = ApplicationFiles.findInFiles(sasSWFile, "DPLMTREGLOC", 0);
					if (position > 0)
					{
						File deploymentDirectoryFile = new File(sasSWFile.get(position).substring("DPLMTREGLOC".length() + 1));
                        try
                        {
                            deploymentDirectory = deploymentDirectoryFile.getCanonicalPath();
                            log.debug(deploymentDirectory);
                        }
                        catch (IOException e)
                        {
                            log.debug("Cannot get canonical path for Deployment Directory");
                            deploymentDirectory = sasSWFile.get(position).substring("DPLMTREGLOC".length() + 1);                            
                        }
					}
					else
					{
						errors.add(Message.format(Resources.getString("SASRegistry.DeploymentHome.fmt"), new Object[] { new String(sasSWConfigAbsoluteName) }));
					}
				}
				else
				{
					errors.add(Message.format(Resources.getString("SASRegistry.Nosassw.config.fmt"), new Object[] { new String(sasSWConfig) }));
				}
			}
			else
			{					
				errors.add(Message.format(Resources.getString("SASRegistry.NoMasterProp.fmt"), new Object[] { new String("ProfitabilityMgmtDiag.ini") }));
			}
		}
		else
		{
			errors.add(Message.format(Resources.getString("SASRegistry.NoiniFile.fmt"), new Object[] { new String(directory) }));
		}

		/**
		 * Read the configuration directory from the registry.xml file in the
		 * deployment directory.
		 */
		if (configurationLocation == null && deploymentDirectory != null)
			configurationLocation = readConfigurationDirectory();

		/**
		 * Here we know the directory so now we can look for the highest
		 * "Lev" subdirectory in it.
		 */
		if (configurationLocation != null)
		{
			File file = new File(configurationLocation);
			if (file.isDirectory())
			{
				int highestLevelNumber = 0;
				String[] fileList = file.list();
				// Only entries named "Lev" followed by an integer count; "LevX" fails to parse and
				// counts as 0, so an empty or non-matching directory still yields "Lev0".
				for (int index = 0; index < fileList.length; index++)
				{
					int levelNumber = 0;
					if (fileList[index].startsWith("Lev"))
					{
						String levelNumberString = fileList[index].substring("Lev".length());
						try
						{
							levelNumber = Integer.parseInt(levelNumberString);
						}
						catch (NumberFormatException e)
						{
						}
						highestLevelNumber = Math.max(highestLevelNumber, levelNumber);
					}
				}
				// For entries Lev1, Lev2 and Lev10 the result is "Lev10", because the comparison
				// is numeric, not alphabetical.
				levelName = "Lev" + highestLevelNumber;
			}
		}
	}

	public String getConfigurationLocation()
	{
		String slash = System.getProperty("file.separator");
		// If initialize never set the configuration location or the level, this returns text
		// containing "null" rather than failing.
		return configurationLocation + slash + levelName;
	}

	public String getSASHome()
	{
		return sasHome;
	}

	public String getJUnitHome()
	{
		return junitHome;
	}

	public String getVJRHome()
	{
		return vjrHome;
	}

	/**
	 * @return the deploymentDirectory
	 */
	public static String getDeploymentHome()
	{
		return deploymentDirectory;
	}

	/**
	 * @return the file name of the sassw.config file without its directory
	 */
	public String getSASSWConfigFileName()
	{
		String slash = System.getProperty("file.separator");
		// Only the platform separator is searched, so a path written with the other separator is
		// returned whole.
		return sasSWConfig.substring(sasSWConfig.lastIndexOf(slash) + 1);
	}

	/**
	 * Reads the configuration directory from the registry.xml file in the
	 * deployment directory.
	 * 
	 * @return the configuration directory, or an empty string if none found
	 */
	public String readConfigurationDirectory()
	{
		String directory = "";

		ArrayList<String> textList = ApplicationFiles.readTextFile(deploymentDirectory, "registry.xml");
		if (textList != null)
		{
			int line = ApplicationFiles.findInFiles(textList, "<Key name=\"CONFIG\">", 0);
			if (line > 0)
				line++;

			while (line >= 0)
			{
				// The loop runs while line is at least 0, so when no CONFIG key is found
				// findInFiles must return a negative value to skip it; each pass reads the line
				// after line, so a key on the last line would index past the end of the list.
				String nextLine = textList.get(line + 1);
				nextLine = nextLine.trim();

				String key = "<Value data=";
				int endPosition = nextLine.indexOf("name");
				if (nextLine.startsWith(key))
				{
					// This takes the text from one character past "<Value data=" (skipping the
					// opening quote) to two characters before "name", so the value must be quoted
					// and followed by a space before name; a line without "name" gives endPosition
					// -1 and the substring call throws.
					directory = nextLine.substring(key.length() + 1, endPosition - 2);
				}
				// The search resumes after the current line, so later CONFIG key entries are
				// also visited and the directory from the last matching Value line wins.
				line = ApplicationFiles.findInFiles(textList, "<Key name=\"CONFIG\">", line + 1);
			}
		}

		log.debug("Directory " + directory);
		return directory;
	}

	private String sasHome = null;	
	private String vjrHome = null;
	private static String deploymentDirectory = null;
	private String configurationLocation = null;
	private String levelName = null;
	private String junitHome = null; // Here we store the location of the
										// JUnit jar(s).
	private String sasSWConfig = null;
	private static final Log log = LogFactory.getLog(SASRegistry.class);
}

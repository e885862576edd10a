package com.ralnoro.solutions.profitability.diagnostic.services;

import java.io.File;

/**
 * Class: GenericRegistry
 * Defines lookups of installed product locations and versions.
 */
public abstract class GenericRegistry
{

	/**
	 * getClientLocation 
	 * Get the directory where SAS Business Intelligence Client is located.
	 * For example:  C:\Program Files\SAS Institute\BIClients\9.2
	 *
	 *@return String that represents the location of the directory.
	 */
	public abstract String getClientLocation ();

	/**
	 * getClientDocLocation 
	 * Get the directory where SAS Business Intelligence Client Document is located.
	 * For example:  C:\Documents and Settings\alltheusers\Application Data\SAS\SAS Business Intelligence Client Documents
	 *
	 *@return String that represents the location of the directory.
	 */
	public abstract String getClientDocLocation ();
	
	/**
	 * getPMVersion 
	 *      Get the system installed version of PM.
	 *
	 * @param location -- If not null this is the location to return.
	 *@return String that represents the location of the PM directory, or the PM Version.
	 */
	public abstract String getPMVersion ( String location );
		
	/**
	 * getInternetExplorerVersion
	 * Get the version of Internet Explorer running on the system.
	 *
	 *@return String that represents the version of IE running on the system.
	 */
	public abstract String getInternetExplorerVersion ();
	
	/**
	 * getWRSVersion -- Get the version of WRS.
	 *
	 *@return Double that represents the WRS version.  Example: 9.13.
	 */
	public abstract double getWRSVersion ();
	
	/**
	 * getWRSVersionString -- Get the version of WRS as a string.
	 *
	 *@return String that represents the WRS version.  Example: 9.13M101.
	 */
	public abstract String getWRSVersionString ();
	
	/**
	 * getWRSLocation -- Get the location of WRS.
     *
	 *@return String that represents the WRS Location.  Example C:\Program Files\SAS\SSA\wrs
	 */
	public  abstract String getWRSLocation ();
	
	/**
	 * setWRSLocation -- Set the location of WRS.
	 *                   Example C:\Program Files\SAS\SSA\wrs
	 *
	 *@param location 
	 * returns nothing.
	 */
	public abstract void setWRSLocation ( String location );
	
	/**
	 * getThemesVersion -- Get the version of the SAS Base Client Themes.
	 *
	 *@return Double that represents the SAS Base Client Themes version.  Example: 1.1.
	 */
	public abstract double getThemesVersion ();
	
	/**
	 * getThemesVersionString -- Get the version of the SAS Base Client Themes.
	 *
	 *@return String that represents the SAS Base Client Theme version.  Example: 1.1.
	 */
	public abstract String getThemesVersionString ();
	
	/**
	 * getThemesLocation -- Get the location of the SAS Base Client Themes.
	 *	For example:  C:\Program Files\SAS\SASHome
	 *
	 *@return String that represents the ThemesLocation.
	 */
	public abstract String getThemesLocation ();

	
	/**
	 * getServerLocation -- Get the directory where SAS OLAP Server is located.
	 *
	 * @return String representing location of the directory.  Example: "C:\Program Files\SAS\SASHome".
	 */
	public abstract String getServerLocation ();

	/**
	 * getOLAPLocation -- Get the directory where the OLAP Server appears to be located.
	 *
	 * @return String representing location of the directory.  Example: "C:\Program Files\SAS\SASHome".
	 */
	public abstract String getOLAPLocation ();

	/**
	 * getBaseSASLocation -- Get the directory where Base SAS is located.
	 *
	 * @return String representing location of the directory.
	 */
	public abstract String getBaseSASLocation ();

	/**
	 * getBaseSASVersion -- Get the version of BaseSAS.
	 *
	 * @return Double representing the version of BaseSAS.
	 */
	public abstract double getBaseSASVersion ();
	
	/**
	 * getSASVersionString -- Get the version of BaseSAS.
	 *
	 * @return String representing the version of Base SAS.
	 */
	public abstract String getSASVersionString ();

	/**
	 * String getSASITLocation - Get the SAS/IT folder for location of JavaSAS libraries.
	 *
	 *@return String that represents the location of the directory.<br>
	 *       Example:<br> 
     *       Windows: C:\Program Files\SAS\SAS 9.2<br>
     *       Unix:    /usr/lcl/Sas/V9/SASTkOne<br>
     */
    public abstract String getSASITLocation();
	
    /**
     * String getSASAccessLocation - returns the location of the SAS/ACCESS Interface to PC Files location.
     *
     *@return String that represents the location of the directory.<br>
     *       Example:<br> 
     *       Windows: C:\Program Files\SAS\SASFoundation<br>
     *       Unix:    /usr/lcl/Sas/V9.1/SASTkOne<br>
     */
    public abstract String getSASAccessLocation();

    /**
     * String getSASShareLocation - returns the location of the SAS Shared Location directory.<br>
     * For example C:\Program Files\SAS\Shared Files
     *
     *@return String that represents the location of the directory.
     */
    public abstract String getSASShareLocation();
    
    /**
     * String getSASJRELocation - returns the location of the SAS supplied JRE.<br>
     * For example: C:\Program Files\SAS\InstalledCode\jre\1.3\1.3.1.13;56-V5 or jre-9.2
     *
     *@return String that represents the location of the directory.
     */
    public abstract String getSASJRELocation();

    /**
     * String getWebLocation - returns the location of the SAS Web Infrastructure Kit.
     *
     *@return String that represents the location of the directory.
     */
    public abstract String getWebLocation();

    /**
     * String getWebServerLocation - returns the location of the Web Server.<br>
     * For example: C:\Program Files\Apache Group\Apache2.2
     *
     *@param webserverName  -- name of the web server
     *@return String that represents the location of the web server.
     */
    public abstract String getWebServerLocation(String webserverName);

    /**
     * getJDKLocation -- Get the JDK location.
     *
     *@return String that represents the location of the directory.
     */
    public abstract String getJDKLocation();

    /**
     * getJRELocation -- Get the JRE location.
     *
     *@return String that represents the location of the directory.
     */
    public abstract String getJRELocation();

    /**
     * getSQLServerLocation -- Get the SQL Server location.
     *
     *@return String that represents the location of the directory.
     */
    public abstract String getSQLServerLocation();
	
	/**
	 * setWebLocation -- Set the location of the SAS Web Infrastructure Kit.
	 * 
	 *@param location 
	 * C:\Program Files\SAS\sas-spre-webinfrastructurekit<br>
	 * 
	 * returns nothing.
	 */
    public abstract void setWebLocation(String location);

	/**
	 * setJDKLocation -- Set the JDK bin location.
	 *
	 *@param location 
	 * /usr/lcl/Sas/V9/SASHome/SASWebInfrastructureKit/1.1/jdk1.5.0_06/bin<br>
	 * 
	 * returns nothing.
	 */
    public abstract void setJDKLocation(String location);
	
	/**
	 * setSASHome -- Set the SAS Home directory.
         *          
         *@param home -- the location of the SAS Home directory
         *
	 * returns nothing.
	 */
    public abstract void setSASHome ( String home );
	
	/**
	 * setBaseSASLocation -- Set the SAS Install location.
         *          
         *@param home -- the location of the SAS directory where /SAS/SAS_V9 is located.
         *
	 * returns nothing.
	 */
    public abstract void setBaseSASLocation( String home );
	
	/**
	 * getWebServerVersion -- Get the version of the specified Web Server.
         *
         *@param serverName  -- name of the web server
	 *@return Double that represents the version.  Example: 9.2.
	 */
    public abstract double getWebServerVersion(String serverName);
    
    /**
     * getWebServerVersionString -- Get the version of the passed in server.
     *
     *@param serverName - name of the web server
     *@return String that represents the version.  Example: 9.2.
     */
    public abstract String getWebServerVersionString(String serverName);
     

    
	// Finds a version-numbered name at or directly under the given location.
	public String getVersion ( String location ) 
	{
		// Returns "" when location is null or empty, or when neither the location's own name nor
		// any entry directly inside it looks like a version.
		String version = ""; 
		if ( location != null && location.length ( ) > 0 ) 
		{
			File product = new File(location);
			if ( product != null )
			{
				// First the current folder might be the version.  
				String lastDirectory = product.getName();
				// A path that already ends in a version folder, e.g. ".../BIClients/9.2", gives
				// "9.2" without listing its contents.
				if ( isVersion ( lastDirectory ) )
					version = lastDirectory;
			}
			// OK, so it's not the current directory. Scan everything in this directory 
			// looking for a directory that has a version for a name.
			if ( version.length() <= 0  && product != null && product.isDirectory() ) 
			{
				// listFiles returns null if the path cannot be read or is not a directory, so that
				// case leaves the result empty.
				File[] directories = product.listFiles();		
				if ( directories != null )
				{
					// There is no break, so the last matching entry wins. File.listFiles promises
					// no order, so with several version-named entries, e.g. "9.1" and "9.2",
					// either may be returned. Only one level is searched; deeper folders are never
					// visited.
					for (int i=0; i < directories.length; i++)
					{
						// Only the name is tested, so a plain file with a version-like name
						// matches as well as a folder.
						if ( isVersion ( directories[i].getName() ) )
							version = directories[i].getName();
					}
				}
			}
		}
		return version;
	}
	
	// This is a support function used to test name to determine if the name is a version number.
	protected static boolean isVersion ( String location ) 
	{
		// A name passes only if every character is a digit, '.' or '_'. For example "9.2", "9.13"
		// and "1_4_2" pass, while "9.2M3", "jre-9.2" and "Apache2.2" fail. Letters, spaces and
		// dashes reject the name at once. The argument must be non-null; the names getVersion
		// passes come from File.getName and are never null.
		boolean isVersion = false;
		for (int i=0; i < location.length(); i++)
		{
			if ( ! Character.isDigit ( location.charAt(i) ) && ( ! ( location.charAt(i) == '.' ) ) &&
			(! ( location.charAt(i) == '_' ) ) )
				return isVersion;
		}
		isVersion = true;
		return isVersion;
	}
    
}

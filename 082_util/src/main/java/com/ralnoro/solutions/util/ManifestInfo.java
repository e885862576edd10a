package com.ralnoro.solutions.util;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;

/**
 * Class simplifies access to the manifest file entries in a given jar. 
 */
public class ManifestInfo
{
    
    private static final String VERSION_DELIMITER = ".";
    /**
     * In SimpleDateFormat "s" is seconds, so "sssss" reads the part after the dot as a seconds
     * value that can exceed 59 under lenient parsing.
     */
    private static final String BUILD_DATE_FORMAT = "yyyyMMdd.sssss";

    private JarFile _jarFile;
    private File _file;
    private Attributes _attributes;
    private boolean _parsed;
    private String _majorVersion;
    private String _minorVersion;
    private String _microVersion;
    private String _patchVersion;

    /**
     * Private constructor to create the initial reference to the jar file.
     * @param jarFile The jar we are interested in.
     */
    private ManifestInfo(JarFile jarFile) throws IOException
    {
        super();

        _jarFile = jarFile;
        
        // A jar without a manifest gets an empty Attributes, so every getter returns null instead
        // of throwing.
        if (_jarFile.getManifest() != null)
        {
            _attributes = _jarFile.getManifest().getMainAttributes();
        }
        else
        {
            _attributes = new Attributes();
            Logger.getLogger(ManifestInfo.class).warn(
                "The jar file does not contain a manifest file: " + 
                getJarFileName());
        }
    }
    
    /**
     * Method returns the ManifestInfo object associated with the jar whose name matches 
     * <code>jarName</code>. If no jar is found matching jarName, then return null.
     * @param jarName The jar name to be used to gain access to the jar's manifest info.
     * @return The manifest info associated with the jar.
     */
    public static ManifestInfo getManifestInfo(String jarName)
    {
        // Returns null when no jar matches; IOException while reading the manifest is logged and
        // also gives null.
        JarFile jar = JarsUtil.getJar(jarName);
        
        return _getManifestInfo(jar);
    }
    
    /**
     * Unlike the name-based lookups, this passes IOException to the caller and rejects null with
     * IllegalArgumentException.
     */
    public static ManifestInfo getManifestInfo(JarFile jarFile) throws IOException
    {
        if (jarFile == null)
        {
            throw new IllegalArgumentException("JarFile must be non-null.");
        }
        
        ManifestInfo manifestInfo = new ManifestInfo(jarFile);
        
        return manifestInfo;
    }

    /**
     * Method returns the ManifestInfo object associated with the jar whose name matches 
     * <code>jarName</code> which may be a full path. This method only searches the
     * system classpath java.class.path. If no match is found, it returns null.
     * @param jarName The jar name to be used to gain access to the jar's manifest info.
     * @return The manifest info associated with the jar.
     */
    public static ManifestInfo getManifestInfoFromClasspath(String jarName)
    {
        JarFile jar = JarsUtil.getJarFromSystemClassPath(jarName);
        
        return _getManifestInfo(jar);
    }
    
    /**
     * Method returns the ManifestInfo object associated with the jar whose name matches 
     * <code>jarName</code> which may be a full path. This method only searches 
     * sas.app.class.dirs. If no match is found, it returns null.
     * @param jarName The jar name to be used to gain access to the jar's manifest info.
     * @return The manifest info associated with the jar.
     */
    public static ManifestInfo getManifestInfoFromSASClasspath(String jarName)
    {
        JarFile jar = JarsUtil.getJarFromSASClassPath(jarName);
        
        return _getManifestInfo(jar);
    }
    
    /**
     * Method returns the ManifestInfo object associated with the jar whose name matches 
     * <code>jarName</code> which may be a full path. This method only searches 
     * java.ext.dirs. If no match is found, it returns null.
     * @param jarName The jar name to be used to gain access to the jar's manifest info.
     * @return The manifest info associated with the jar.
     */
    public static ManifestInfo getManifestInfoFromExtDirs(String jarName)
    {
        JarFile jar = JarsUtil.getJarFromExtensionsClassPath(jarName);
        
        return _getManifestInfo(jar);
    }
    
    /**
     * Method returns the ManifestInfo object associated with the jar whose name matches 
     * <code>jarName</code>. This method only searches the boot classpath 
     * sun.boot.class.path. If no match is found, it returns null.
     * @param jarName The jar name to be used to gain access to the jar's manifest info.
     * @return The manifest info associated with the jar.
     */
    public static ManifestInfo getManifestInfoFromBootPath(String jarName)
    {
        JarFile jar = JarsUtil.getJarFromBootClassPath(jarName);
        
        return _getManifestInfo(jar);
    }
    
    private static ManifestInfo _getManifestInfo(JarFile jar)
    {
        if (jar == null)
        {
            return null;
        }
        
        ManifestInfo manifestInfo = null;
        
        try
        {
            manifestInfo = new ManifestInfo(jar);
        }
        catch (IOException e)
        {
            Logger logger = Logger.getLogger(ManifestInfo.class);
            logger.warn("An error occurred creating ManifestInfo.", e);
        }
        
        return manifestInfo;
    }
    
    /**
     * Returns the value associated with a given attribute name. 
     * @param name A valid <code>Manifest</code> attribute name.
     * @return The value associated with <code>name</code> from this manifest info or <code>null</code> if 
     * not present.
     */
    public String getValue(String name)
    {
        return _attributes.getValue(name);
    }
    
    /**
     * Returns the manifest value that matches a specific <code>Attributes.Name</code> attribute name.
     * @param key The <code>Attributes.Name</code> instance that we are interested in.
     * @return The value associated with <code>key</code> from this manifest info or <code>null</code> if 
     * not present.
     */
    public String getValue(Attributes.Name key)
    {
        return _attributes.getValue(key);
    }

    /**
     * Method uses <code>VERSION_DELIMITER</code> to tokenize the <code>getSpecificationVersion()</code>
     * call to get the various versions of this jar. 
     */
    private void parseBuildVersions()
    {
        // Set before parsing so the manifest is parsed at most once, even when the version is
        // missing; later calls return the cached fields.
        if (_parsed)
        {
            return;
        }
        else
        {
            _parsed = true;
        }
        
        String specificationVersion = getSpecificationVersion();
        if (specificationVersion == null)
        {
            return;
        }
        
        StringTokenizer tokenizer =  new StringTokenizer(specificationVersion, VERSION_DELIMITER);
        // Versions with five or more parts fall through every case and leave all four fields null,
        // as does an empty string; "1.2" gives major "1", minor "2", micro and patch null.
        switch (tokenizer.countTokens())
        {
            case 1:
                _majorVersion = tokenizer.nextToken();
                break;
                
            case 2:
                _majorVersion = tokenizer.nextToken();
                _minorVersion = tokenizer.nextToken();
                break;
                
            case 3:
                _majorVersion = tokenizer.nextToken();
                _minorVersion = tokenizer.nextToken();
                _microVersion = tokenizer.nextToken();
                break;
                
            case 4:
                _majorVersion = tokenizer.nextToken();
                _minorVersion = tokenizer.nextToken();
                _microVersion = tokenizer.nextToken();
                _patchVersion = tokenizer.nextToken();
        }
    }
    
    /**
     * Method returns the major integer value of \X.Y.Z.W format.
     * @return The major version of this jar. This method will return <code>null</code> if 
     * <code>getSpecificationVersion()</code> returns <code>null</code>.
     */
    public String getMajorVersion()
    {
        parseBuildVersions();
        return _majorVersion;
    }

    /**
     * Method returns the minor integer value of X.\Y.Z.W format.
     * @return The minor version of this jar. This method will return <code>null</code> if 
     * <code>getSpecificationVersion()</code> returns <code>null</code>.
     */
    public String getMinorVersion()
    {
        parseBuildVersions();
        return _minorVersion;
    }
    
    /**
     * Method returns the micro integer value of X.Y.\Z.W format.
     * @return The micro version of this jar. This method will return <code>null</code> if 
     * <code>getSpecificationVersion()</code> returns <code>null</code>.
     */
    public String getMicroVersion()
    {
        parseBuildVersions();
        return _microVersion;
    }
    
    /**
     * Method returns the patch integer value of X.Y.Z.\W format.
     * @return The patch version of this jar. This method will return <code>null</code> if 
     * <code>getSpecificationVersion()</code> returns <code>null</code>.
     */
    public String getPatchVersion()
    {
        parseBuildVersions();
        return _patchVersion;
    }
    
    /**
     * Method parses the build date string (see <code>getBuildDateString()</code>) as
     * a date in the default locale. Note: This method will simply parse the date, but not adjust
     * for the difference in timezones.  
     * @return The build date. This method will return <code>null</code> if 
     * no build date string exists or the string value is not in a proper date format that can be
     * converted to an instance of <code>Date</code>.
     */
    public Date getBuildDate()
    {
        return getBuildDate(Locale.getDefault());
    }
    
    /**
     * Method parses the build date string (see <code>getBuildDateString()</code>) as
     * a date in the provided <code>Locale</code>. Note: This method will simply parse the date, but not adjust
     * for the difference in timezones.   
     * 
     * @return The build date. This method will return <code>null</code> if no build date string exists 
     * or the string value is not in a proper date format that can be
     * converted to an instance of <code>Date</code>.
     */
    public Date getBuildDate(Locale locale)
    {
        if (getBuildDateString() == null)
        {
            return null;
        }
        
        try
        {
            // Lenient default parsing: "20040315.00100" reads as 15 March 2004 plus 100 seconds in
            // the default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat(BUILD_DATE_FORMAT, locale);
            Date date = dateFormat.parse(getBuildDateString());
            
            return date;
        }
        catch (ParseException e)
        {
        }

        return null;
    }
    
    /**
     * Method returns the build date string. This value should be in the format of YYYYMMDD.ddddd.
     * @return The build date string. This value should be in the format of YYYYMMDD.ddddd. It is 
     * also possible for this method to return <code>null</code> if the date information cannot
     * be determined.
     */
    public String getBuildDateString()
    {
        String version = getSpecificationVersion();
        String dateString = getImplementationVersion();
        
        if ( (dateString == null) || (version == null))
        {
            return null;
        }
            
        // The implementation version is expected as "<spec version>.<date>"; if it does not start
        // with the spec version, it is returned whole as the date.
        if (!dateString.startsWith(version))
        {
            return dateString;
        }
            
        // The extra 1 skips the dot; with spec "9.1" and implementation "9.1." nothing follows it,
        // so null is returned.
        if ((version.length() + 1) >= dateString.length())
        {
            return null;
        }
            
        // Spec "9.1" and implementation "9.1.20040315.00100" give "20040315.00100".
        return dateString.substring(version.length() + 1);
    }

    /**
     * Method simply calls <code>getSpecificationVersion()</code>.
     * @return The build version string. Generally of form X.Y.Z.W.
     */
    public String getBuildVersion()
    {
        return getSpecificationVersion();
    }
    /**
     * Method returns this jar's <code>Attributes.Name.CLASS_PATH</code> entry. 
     * @return The value of <code>Attributes.Name.CLASS_PATH</code> associated with this jar.
     */
    public String getClassPath()
    {
        return getValue(Attributes.Name.CLASS_PATH);
    }

    /**
     * Method returns this jar's <code>Attributes.Name.CONTENT_TYPE</code> entry. 
     * @return The value of <code>Attributes.Name.CONTENT_TYPE</code> associated with this jar.
     */
    public String getContentType()
    {
        return getValue(Attributes.Name.CONTENT_TYPE);
    }
    
    /**
     * Method returns this jar's <code>Attributes.Name.MAIN_CLASS</code> entry. 
     * @return The value of <code>Attributes.Name.MAIN_CLASS</code> associated with this jar.
     */
    public String getMainClass()
    {
        return getValue(Attributes.Name.MAIN_CLASS);
    }

    /**
     * Method returns this jar's <code>Attributes.Name.MANIFEST_VERSION</code> entry. 
     * @return The value of <code>Attributes.Name.MANIFEST_VERSION</code> associated with this jar.
     */
    public String getManifestVersion()
    {
        return getValue(Attributes.Name.MANIFEST_VERSION);
    }

    /**
     * Method returns this jar's <code>Attributes.Name.SEALED</code> entry. 
     * @return The value of <code>Attributes.Name.SEALED</code> associated with this jar.
     */
    public String getSealed()
    {
        return getValue(Attributes.Name.SEALED);
    }

    /**
     * Method returns this jar's <code>Attributes.Name.SIGNATURE_VERSION</code> entry. 
     * @return The value of <code>Attributes.Name.SIGNATURE_VERSION</code> associated with this jar.
     */
    public String getSignatureVersion()
    {
        return getValue(Attributes.Name.SIGNATURE_VERSION);
    }

    /**
     * Method returns this jar's <code>Attributes.Name.EXTENSION_INSTALLATION</code> entry. 
     * @return The value of <code>Attributes.Name.EXTENSION_INSTALLATION</code> associated with this jar.
     */
    public String getExtensionInstallation()
    {
        return getValue(Attributes.Name.EXTENSION_INSTALLATION);
    }
 
    /**
     * Method returns this jar's <code>Attributes.Name.EXTENSION_LIST</code> entry. 
     * @return The value of <code>Attributes.Name.EXTENSION_LIST</code> associated with this jar.
     */
    public String getExtensionList()
    {
        return getValue(Attributes.Name.EXTENSION_LIST);
    }
    
    /**
     * Method returns this jar's <code>Attributes.Name.EXTENSION_NAME</code> entry. 
     * @return The value of <code>Attributes.Name.EXTENSION_NAME</code> associated with this jar.
     */
    public String getExtensionName()
    {
        return getValue(Attributes.Name.EXTENSION_NAME);
    }
    
    /**
     * Method returns this jar's <code>Attributes.Name.SPECIFICATION_TITLE</code> entry. 
     * @return The value of <code>Attributes.Name.SPECIFICATION_TITLE</code> associated with this jar.
     */
    public String getSpecificationTitle()
    {
        return getValue(Attributes.Name.SPECIFICATION_TITLE);
    }
     
    /**
     * Method returns this jar's <code>Attributes.Name.SPECIFICATION_VERSION</code> entry. 
     * @return The value of <code>Attributes.Name.SPECIFICATION_VERSION</code> associated with this jar.
     */
    public String getSpecificationVersion()
    {
        return getValue(Attributes.Name.SPECIFICATION_VERSION);
    }
        
    /**
     * Method returns this jar's <code>Attributes.Name.SPECIFICATION_VENDOR</code> entry. 
     * @return The value of <code>Attributes.Name.SPECIFICATION_VENDOR</code> associated with this jar.
     */
    public String getSpecificationVendor()
    {
        return getValue(Attributes.Name.SPECIFICATION_VENDOR);
    }
            
    /**
     * Method returns this jar's <code>Attributes.Name.IMPLEMENTATION_TITLE</code> entry. 
     * @return The value of <code>Attributes.Name.IMPLEMENTATION_TITLE</code> associated with this jar.
     */
    public String getImplementationTitle()
    {
        return getValue(Attributes.Name.IMPLEMENTATION_TITLE);
    }
                
    /**
     * Method returns this jar's <code>Attributes.Name.IMPLEMENTATION_VERSION</code> entry. 
     * @return The value of <code>Attributes.Name.IMPLEMENTATION_VERSION</code> associated with this jar.
     */
    public String getImplementationVersion()
    {
        return getValue(Attributes.Name.IMPLEMENTATION_VERSION);
    }
        
    /**
     * Method returns this jar's <code>Attributes.Name.IMPLEMENTATION_VENDOR</code> entry. 
     * @return The value of <code>Attributes.Name.IMPLEMENTATION_VENDOR</code> associated with this jar.
     */
    public String getImplementationVendor()
    {
        return getValue(Attributes.Name.IMPLEMENTATION_VENDOR);
    }
            
    /**
     * Method returns this jar's <code>Attributes.Name.IMPLEMENTATION_VENDOR_ID</code> entry. 
     * @return The value of <code>Attributes.Name.IMPLEMENTATION_VENDOR_ID</code> associated with this jar.
     */
    public String getImplementationVendorID()
    {
        return getValue(Attributes.Name.IMPLEMENTATION_VENDOR_ID);
    }
                
    /**
     * Method returns this jar's <code>Attributes.Name.IMPLEMENTATION_URL</code> entry. 
     * @return The value of <code>Attributes.Name.IMPLEMENTATION_URL</code> associated with this jar.
     */
    public String getImplementationVendorURL()
    {
        return getValue(Attributes.Name.IMPLEMENTATION_URL);
    }

    /**
     * Method returns the <code>JarFile</code> object associated with this jar.
     * @return <code>JarFile</code> object associated with this jar.
     */
    public JarFile getJarFile()
    {
        return _jarFile;
    }
    
    /**
     * Method returns the file name of this jar, without its directory.
     * @return the file name of this jar.
     */
    public String getJarFileName()
    {
        String name = getFile().getName();
        return name;
    }
    
    /**
     * Method returns the path of the directory containing this jar.
     * @return The parent directory path of this jar.
     */
    public String getJarFilePath()
    {
        String path = getFile().getParent();
        return path;
    }
    
    /**
     * Method returns the <code>File</code> object associated with this jar.
     * @return The <code>File</code> object associated with this jar.
     */
    public File getFile()
    {
        // Created lazily from the JarFile name, which is the path the jar was opened with.
        if (_file == null)
        {
            _file = new File(getJarFile().getName());
        }
        
        return _file;
    }

    /**
     * toString implementation returns the jar name.
     * @return The jar name.
     * @see Object#toString()
     */
    public String toString()
    {
        return getJarFileName();
    }
}

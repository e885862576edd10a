package com.ralnoro.solutions.itms.models.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import java.net.JarURLConnection;

public class ManifestReader {

    private static String implementationVersion = "Implementation-Version";
    

    /**
     * Method for getting an attribute from the current class' jar.
     */
    public static String getAttribute(String attrName) {
    	return getAttribute(ManifestReader.class, attrName);
    }

    /**
     * Method for getting the attributes, or null if they are not there
     */
    public static Attributes getAttributes(URL u) {

        try {
            URLConnection uCon = u.openConnection();

            Manifest m = null;

            // Jar URLs read the manifest from the connection; other locations, such as a jar file
            // URL, are read as a jar stream, and a directory location yields no manifest.
            if (uCon instanceof JarURLConnection) {
                JarURLConnection jCon = (JarURLConnection) uCon;
                m = jCon.getManifest();
            } else {
                InputStream is = u.openStream();
                JarInputStream jis = new JarInputStream(is);
                m = jis.getManifest();
            }
            // A missing manifest gives null, like an IO error.
            if (m==null){
            	return null;
            }
            Attributes as = m.getMainAttributes();
            return as;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Method for getting the attributes, or null if they are not there
     * This method will get the class' jar.
     */
    public static Attributes getAttributes(Class attrClass) {

        ProtectionDomain pd = attrClass.getProtectionDomain();
        CodeSource cs = pd.getCodeSource();
        // getCodeSource can be null for bootstrap classes, which would throw here before the url
        // check.
        URL url = cs.getLocation();
        if (url!=null){
        	return getAttributes(url);
        } else {
        	return null;
        }
    }

    /**
     * Get the jar files attrName attribute
     * @param attrClass
     * @param attrName
     * @return the attribute value
     */
    public static String getAttribute(Class attrClass,String attrName){
        String value = null;
        Attributes as = getAttributes(attrClass);
        if (as!=null){
        	value = as.getValue(attrName);
        }
        return value;
    }
    /**
     * Method for getting an attribute value from the current jar
     */
    public static String getImplementationVersion(){
    	return getAttribute(implementationVersion);

    }
    /**
     * Method for getting an attribute value from the jar file for the specified class
     */
    public static String getImplementationVersion(Class attrClass){
    	return getAttribute(attrClass,implementationVersion);
    }

    /**
     * Return this URL for the current jar.
     * @return the URL
     */
    public static String getURL(){
    	return getURL(ManifestReader.class);
    }
    /**
     * Returns the url for the jar containing the given class
     * @param urlClass - the class in the jar.
     * @return the URL
     */
    public static String getURL(Class urlClass){
        ProtectionDomain pd = urlClass.getProtectionDomain();
        CodeSource cs = pd.getCodeSource();
        // Unlike getAttributes, this does not check the location for null.
        URL u = cs.getLocation();
    	return u.toExternalForm();
    }
}

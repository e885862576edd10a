/*
 * Opens OLAP metadata connections through OLAPUtilities, each with a locator built from the
 * default locale. The keyless form passes a null security context and returns null on any failure.
 * The keyed form builds a SecurityContext from the session key and wraps OLAP errors in an
 * unchecked core exception.
 */
package com.ralnoro.solutions.spm.core.services;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Locale;

public class OLAPUtil 
{

    /**
     * Returns an OLAP metadata connection.
     * @return an OLAP metadata connection, or null on failure.
     */
    public static MetadataInterface getMetadata() 
    {
        try 
        {
            SecurityContext sec = null;
            Locator     loc = new Locator(null, Locale.getDefault());
            MetadataInterface md = OLAPUtilities.createMetadata(sec, loc);
            
            return md;
        } 
        catch(Throwable th) 
        {
            th.printStackTrace();
        }

        return null;
    }
    /**
     * Returns an OLAP metadata connection.
     * @param sessionEntityKey the session entity key
     * @return an OLAP metadata connection.
     */
    public static MetadataInterface getMetadata(String sessionEntityKey) 
    {
        // A null key delegates to the keyless form, so this overload can also return null.
        if (sessionEntityKey == null)
        {
            return getMetadata();
        }    
        try 
        {
            SecurityContext sec = new SecurityContext(sessionEntityKey);
            Locator     loc = new Locator(null, Locale.getDefault());
            MetadataInterface md = OLAPUtilities.createMetadata(sec, loc);
            
            return md;
        } 
        catch(OLAPException el) 
        {
            // Only OLAPException is wrapped here; any other exception propagates unchanged.
            throw new ExceptionCoreBaseUnchecked(el);
        }
    }

}

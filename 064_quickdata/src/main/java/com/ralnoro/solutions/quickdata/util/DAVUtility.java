/*
 * Reads, creates, updates and removes XML documents in a content repository through
 * RepositoryAccessDelegate. Every method first joins productRoot and dirPath with constructPath.
 * It then fills a ContentDTO with name docid, file name docid plus ".xml", id 1 and the joined
 * path, and sends it with a SecurityDTO built from entityKey. A new delegate is created on every
 * call, so no state is kept between calls. The two read methods report any failure as an
 * IOException naming the file, while the write methods let ServiceClientException reach the
 * caller.
 */
package com.ralnoro.solutions.quickdata.util;

import com.ralnoro.solutions.quickdata.i18n.RB;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.client.ContentDTO;
import com.ralnoro.solutions.services.client.ContentID;
import com.ralnoro.solutions.services.client.RepositoryAccessDelegate;
import com.ralnoro.solutions.services.client.ServiceClientException;

import java.io.IOException;
import java.io.InputStream;

public class DAVUtility 
{
	public static final String className = "com.ralnoro.solutions.hcm.core.util.DAVUtility";
	
    private static final String DIR_SEPARATOR = "/";
    
	public DAVUtility() 
	{
		super();
	}
	
	
	/**
	 * Returns an InputStream from a simple file read from the Content repository
	 */
    public InputStream getXmlInputStream(String entityKey,
    		                        String docid, 
    		                        String dirPath, 
    		                        String productRoot
    		     )
    throws IOException
	{
        String path = constructPath(dirPath, productRoot);
        
        InputStream content = null;
		// A ServiceClientException from the delegate is caught without action, so content stays
		// null and the check below reports it as an IOException.
		try 
		{
			RepositoryAccessDelegate reposDelegate = new RepositoryAccessDelegate();

			ContentDTO dto = new ContentDTO();		
			dto.setName(docid);
			dto.setFileName(docid + ".xml");
			dto.setId(new ContentID(new Integer(1)));
			dto.setPath(path);
			dto.setDocType("xml");
			
			SecurityDTO sdto = new SecurityDTO(entityKey);
					
			dto = reposDelegate.getContent(sdto, dto);
			
			// Only the stream is taken from the reply DTO; it is returned unread, and closing it
			// is left to the caller.
			content = dto.getInputStream();
		} catch (ServiceClientException fe) {
		}
		
		// Covers both a caught ServiceClientException and a reply that carries no stream.
		if (content == null) {
			// For path "/prod/xml" and docid "doc1" the message names "/prod/xml/doc1.xml".
			String filename = path + DIR_SEPARATOR + docid + ".xml";
			String msg = RB.formatString("DAVUtility.logon.fileRead.error.fmt.txt", filename);
			throw new java.io.IOException(msg);
		}			    
		 
		return content;
	}	
    
	
	/**
	 * Returns a String from a simple file read from the Content repository
	 */
    public String getXml(String entityKey,
    		                        String docid, 
    		                        String dirPath, 
    		                        String productRoot
    		     )
    throws IOException
	{
        String path = constructPath(dirPath, productRoot);
        
        String content = null;
		try 
		{
			RepositoryAccessDelegate reposDelegate = new RepositoryAccessDelegate();

			ContentDTO dto = new ContentDTO();		
			dto.setName(docid);
			dto.setFileName(docid + ".xml");
			dto.setId(new ContentID(new Integer(1)));
			dto.setPath(path);
			// The stream read sets doc type "xml", but this read sets type PLAIN_TEXT and takes
			// the whole document as one String.
			dto.setType("PLAIN_TEXT");
			
			SecurityDTO sdto = new SecurityDTO(entityKey);
					
			dto = reposDelegate.getContent(sdto, dto);
			
			content = dto.getContentAsString();
			
		} catch (ServiceClientException fe) {
		}
		
		if (content == null) {
			String filename = path + DIR_SEPARATOR + docid + ".xml";
			String msg = RB.formatString("DAVUtility.logon.fileRead.error.fmt.txt", filename);
			throw new java.io.IOException(msg);
		}			    
		 
		return content;
	}		
    
	
	/**
	 * Put an xml file into the repository
	 */
    public void putXml(String entityKey,
                        String docid, 
                        String content,
                        String dirPath, 
                        String productRoot
 		                 )
    throws ServiceClientException
    {
		String path = constructPath(dirPath, productRoot);
		try 
		{
			RepositoryAccessDelegate reposDelegate = new RepositoryAccessDelegate();

			ContentDTO dto = new ContentDTO();		
			dto.setName(docid);
			dto.setFileName(docid + ".xml");
			dto.setId(new ContentID(new Integer(1)));
			dto.setPath(path);
			dto.setType("PLAIN_TEXT");
			// The full document text travels in the DTO; nothing is returned, so success shows
			// only as the absence of an exception.
			dto.setContents(content);
			
			SecurityDTO sdto = new SecurityDTO(entityKey);
					
			reposDelegate.createContent(sdto, dto);
			
		} catch (ServiceClientException fe) {
			throw fe;
		}
			    
    }
    
	
	/**
	 * Update an xml file from the repository
	 */
    public void updateXml(String entityKey,
                        String docid, 
                        String newContent,
                        String dirPath, 
                        String productRoot
 		                 )
    throws ServiceClientException
    {
		String path = constructPath(dirPath, productRoot);
		try 
		{
			RepositoryAccessDelegate reposDelegate = new RepositoryAccessDelegate();

			ContentDTO dto = new ContentDTO();		
			dto.setName(docid);
			dto.setFileName(docid + ".xml");
			dto.setId(new ContentID(new Integer(1)));
			dto.setPath(path);
			dto.setType("PLAIN_TEXT");
			// Sends the same identifying fields as putXml, with newContent as the contents.
			dto.setContents(newContent);
			
			SecurityDTO sdto = new SecurityDTO(entityKey);
					
			reposDelegate.updateContent(sdto, dto);
			
		} catch (ServiceClientException fe) {
			throw fe;
		}
			    
    }
    

	/**
	 * Removes an xml file from the repository
	 */
    public void removeXml(String entityKey,
                        String docid, 
                        String dirPath, 
                        String productRoot
 		                 )
    throws ServiceClientException
    {
		String path = constructPath(dirPath, productRoot);
		try 
		{
			RepositoryAccessDelegate reposDelegate = new RepositoryAccessDelegate();

			ContentDTO dto = new ContentDTO();		
			dto.setName(docid);
			dto.setFileName(docid + ".xml");
			dto.setId(new ContentID(new Integer(1)));
			dto.setPath(path);
			dto.setType("PLAIN_TEXT");
			
			SecurityDTO sdto = new SecurityDTO(entityKey);
					
			// No contents are set; only the identifying fields are sent for removal.
			reposDelegate.removeContent(sdto, dto);
			
		} catch (ServiceClientException fe) {
			throw fe;
		}
			    
    }
    

    /**
     * constructPath ensures a directory path is formatted correctly
     */
    public String constructPath(String dirPath, String productRoot)
    {
        // Starts from productRoot, then adds a separator and dirPath, skipping either part when it
        // is null or empty and adding the separator only when both parts are present and dirPath
        // has no leading one.
        String path = "";
        
        if (productRoot != null  &&  productRoot.length() > 0)
            path = productRoot;
        if (dirPath != null  &&  dirPath.length() > 0)
        {
            // For productRoot "/prod" and dirPath "xml" the result is "/prod/xml"; dirPath "/xml"
            // also gives "/prod/xml"; with productRoot null the result is just "xml".
            if ( (path.length() > 0) && (!dirPath.startsWith(DIR_SEPARATOR)) )
                path += DIR_SEPARATOR;
            path += dirPath;
        }
        
        return path;
    }
	
}

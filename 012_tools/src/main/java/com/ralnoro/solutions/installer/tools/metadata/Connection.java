package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.MetadataWorkspace;
import com.ralnoro.metadata.Util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the connection to the metadata server workspace.
 *
 */

public class Connection 
{
    private MdObjectFactory mdObjectFactory = MdObjectFactory.getInstance();
    private MetadataWorkspace workspace = null;
    
    /** 
     * Method for connecting with the given data to MD repository.
     * @param host The host name of the SAS Metadata server.
     * @param port The port number. 
     * @param user The name of the user to use for authentication when connecting to metadata server.
     * @param pwd The password to use for authentication when connecting to metadata server.
     * @throws MdException 
     */
    
    public void connect(String host, String port, String user, String pwd) throws MdException 
    {
        // The workspace is fetched before connecting, so disconnect can still close it even when
        // makeOMRConnection fails.
        workspace = MetadataWorkspace.getWorkspace();
        try 
        {
           workspace.makeOMRConnection(host, port, user, pwd);
        }
        catch (RemoteException re) 
        {
            // RemoteException is wrapped so that callers only have to deal with MdException.
            throw new MdException(re);
        }
    }

    /** 
     * Method for disconnecting from MD repository.
     */

    public void disconnect() 
    {
        // Calling this before connect does nothing. Errors while closing are printed and not
        // thrown, so a disconnect never fails.
        if (workspace != null) 
        {
            try 
            {
                workspace.closeOMRConnection();
            } 
            catch (RemoteException re) 
            {
                re.printStackTrace();
            }
        }
    }

    public MetadataWorkspace getWorkspace()
    {
           return workspace;
    }

    /**
     * Directs the metadata utility log to the given file.
     * @param fileLogName - specifies the name and complete path of the log file
     * @throws FileNotFoundException
     */
    public void setLogFile(String fileLogName) throws FileNotFoundException
    {
       FileOutputStream fos = null;
       
       // A null name passes a null stream to Util.setLogStream instead of opening a file.
       if (fileLogName != null)
           fos = new FileOutputStream(fileLogName);
       
       Util.setLogStream(fos);
    }

    /**
     * Maps each repository name to its FQID. Repositories that share a name collapse into one
     * entry, and the last one wins.
     */
    public Map getRepositories() throws MdException
    {
        Map repository = new HashMap();

        List repos = MetadataUtil.getRepositories();

        for (Iterator i = repos.iterator(); i.hasNext();)
        {
            CMetadata cmd = (CMetadata)i.next();
            repository.put(cmd.getName(), cmd.getFQID());
        }

        return repository;
    }
}

package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.Root;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process a file, Metadata XML format.
 * Substitution lines begin with "subxml".
 * 
 */
public class ProcessXML {

    // Fields =============================================================================================
    private static HashMap subValues = new HashMap();
    private static ProcessXML instance;
    private static String reposID=null;

    // Methods ===========================================================================================
    private ProcessXML()
    {
    }
    
    /**
     * Switching to another repository clears the cached substitution IDs, because object IDs from
     * one repository do not hold in another.
     */
    public static ProcessXML getInstance()
    {
		if (instance == null)
		instance = new ProcessXML();
		
		String fullRepositoryPath = ITMSFactory.getInstance().getFQRepository();
		if (reposID==null)
			reposID = fullRepositoryPath;
		else if (!fullRepositoryPath.equals(reposID))
			{
				reposID = fullRepositoryPath;
				subValues = new HashMap();
			}
    	return instance;
    }

    /** 
     * Get the entire Metadata xml from the XML file fileName.
     * Output contains only the <Metadata> header.
     */
    public String getXMLforPopulateStoreFromString(String fileName)
        throws FileNotFoundException {
        String addMetaXML = null;

        try {
            addMetaXML = getXML(fileName);
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
        }
        return addMetaXML;

    }

    /** 
     * Get the entire Metadata xml from the XML file fileName.
     * Output contains the <Metadata> header and <UpdateMetadata> header.
     */
    public String getXMLforDoRequest(String fileName)
        throws FileNotFoundException {
        String reqMetaXML = null;

        try {
            String addMetaXML = getXML(fileName);
            StringBuffer sb = new StringBuffer(addMetaXML.length() + 80);

            // Add update header information to get status information.
            sb.append("<UpdateMetadata>").append(addMetaXML);
            // The same flag value is used for both the update and the add requests.
            sb.append("<Ns>SAS</Ns>")
              .append("<Flags>268435456</Flags>")
              .append("<Options />")
              .append("</UpdateMetadata>");

            reqMetaXML = sb.toString();

        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
        }
        return reqMetaXML;

    }

    /** 
     * Get the entire Metadata xml from the XML file fileName.
     * Output contains the <Metadata> header and <AddMetadata> header.
     */
    public String getXMLforDoRequestAddMetadata(String fileName)
        throws FileNotFoundException {
        String reqMetaXML = null;

        try {
            String addMetaXML = getXML(fileName);
            StringBuffer sb = new StringBuffer(addMetaXML.length() + 110);

            // Add metadata header information to add new metadata.
            String fullRepositoryPath = ITMSFactory.getInstance().getFQRepository();
            sb.append("<AddMetadata>").append(addMetaXML);
            // Added objects go to the factory's current fully qualified repository.
            sb.append("<Reposid>").append(fullRepositoryPath).append("</Reposid>");
            sb.append("<Ns>SAS</Ns>").append("<Flags>268435456</Flags>").append("<Options />").append("</AddMetadata>");
            
            reqMetaXML = sb.toString();
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
        }
        return reqMetaXML;

    }

    /** 
     * Get the entire Metadata xml from the XML file fileName,
     * read from the file system or else from the class path.
     * Output contains only the <Metadata> header.
     */
    public String getXML(String fileName) throws FileNotFoundException {
            InputStream is = null;
            BufferedReader br = null;
            String line;
            List subLines = new ArrayList();

            try {
                is = new FileInputStream(fileName);
            } catch (FileNotFoundException e) {
                // Fall back to the class path below.
            }

            // The file system is tried first, then the class path.
            if (is == null)
                    is = getClass().getClassLoader().getResourceAsStream(fileName);

            if (is == null)
                    throw new FileNotFoundException(fileName);

            StringBuffer sb = new StringBuffer(1024);

            try {
                // Read as ISO-8859-1. Line breaks are dropped when lines are joined.
                br = new BufferedReader(new InputStreamReader(is, "8859_1"));
                line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    // The subxml lines are collected in addition to being appended to the XML
                    // text, so they remain in the output.
                    if (line.length() > 6
                        && line.substring(0, 6).equalsIgnoreCase("subxml"))
                        subLines.add(line);
                }
                br.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            StringBuffer ret;
            
            // The repository ID is substituted before the subxml keys are resolved.
            subITMSRepoID(sb);
            ret = replaceValues(sb, subLines);

            // Slap <Metadata> header info at front.
            StringBuffer xml = new StringBuffer(ret.length() + 21);
            xml.append("<Metadata>").append(ret);
            xml.append("</Metadata>");

            return xml.toString();
    }

    /**
     *   Replace values described by the "subxml" lines.
     */
    public StringBuffer replaceValues(StringBuffer ans, List subLines) {

        int psCount;
        String line;
        String subxmlKey;
        String objectType;
        String search;

        psCount = subLines.size();
        for (int i = 0; i < psCount; i++) {
                line = (String)subLines.get(i);
                // Subxml lines use fixed columns: the key at 8 to 34, the object type at 36 to 59,
                // and the search from 61 on. A shorter line throws
                // StringIndexOutOfBoundsException.
                subxmlKey = line.substring(8, 35).trim();
                objectType = line.substring(36, 60).trim();
                search = line.substring(61).trim();

                subxml(ans, objectType, subxmlKey, search);
        }
        return ans;

    }

    /**
     *   Substitute $ITMSrepoID$ with ITMSFactory repoID
     */
    private  void subITMSRepoID(StringBuffer ans)
    {
            String xmlkey = "$ITMSrepoID$";  
            String value;
            value = ITMSFactory.getInstance().getRepository();
            substitute(ans, xmlkey, value);
    }

    /**
     *   Substitute xmlkey with a value extracted using a search or subValues 
     * 
     */
    public StringBuffer subxml(StringBuffer ans, String objectType, String xmlkey, String search) {

            String val = null;
            
            // Does the ans StringBuffer contain this key?
            if (ans.toString().indexOf(xmlkey) == -1)
                    return ans;

            try {
                    // Get the xml value from subValues or a metadata search.
                    if (subValues.containsKey(xmlkey)) {

                            val = (String)subValues.get(xmlkey);

                            // The check resolves metadata remove issues.
                            CMetadata cmeta =
                                    ITMSFactory.getInstance().getStore().getObject(val);

                            if (cmeta == null
                                    || cmeta.getName() == null
                                    || cmeta.getName().length() == 0)
                                    val = null;
                    }

                    // If key not found in subValue, look at metadata.
                    if (val == null) {
                            // When the search finds nothing, findExistingObjectID throws an
                            // exception. That exception is caught below, and the key is left in
                            // place.
                            val = findExistingObjectID(objectType, search);
                            if (val != null)
                                    subValues.put(xmlkey, val);
                    }

            } catch (MdException ex) {
                    ex.printStackTrace();
            }

            // If object was not found, leave the buffer unchanged.
            if (val == null || val.length() == 0)
                    return ans;

            // Substitute the value for all occurrences of the key
            substitute(ans, xmlkey, val);

            return ans;

    }

    // Substitute a value for all occurrences of key in buf.
    private void substitute(StringBuffer buf, String key, String value)
    {
            String a = buf.toString();
            StringBuffer b = new StringBuffer();
            int st = 0;
            int en = 0;

            while ((en = a.indexOf(key, st)) >= 0) {
                    b.append(a.substring(st,en));
                    b.append(value); 
                    // Scanning resumes after the replacement, so a value that contains the key is
                    // not substituted again.
                    st = en + key.length();
            }
            b.append(a.substring(st));
            buf.setLength(0);
            buf.append(b);
    }

    public static String findExistingObjectID(String omrType, String search)
    throws MdException
    {
            StringBuffer opts = new StringBuffer();
            opts.append("<XMLSELECT Search=\"");
            opts.append(search);
            opts.append("\"/>");

            String filterOptions = opts.toString();
            // Only the first match is used when the search returns several objects.
            List listObj = MetadataUtil.getMetadataObjectsSubset(ITMSFactory.getInstance().getStore(), ITMSFactory.getInstance().getFQRepository(), omrType, 8584, filterOptions);

            if (listObj.size() <= 0){
                    String errStr = RB.messageString("ITMSUtil.ITMSObject.Notfound.msg.txt", omrType, search);
                    throw new MdException(errStr);
            }

            Root root = (Root)listObj.get(0);
            return root.getId();
    }

}

package com.ralnoro.solutions.itms.models.replication;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITUserDefinedTemplate;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.Workspace;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

/**
 * for generating serialized marshal string or xml from the business object.
 */
public abstract class PublishTemplate {

    protected String m_defaultASWConfigLevel = "1"; //$NON-NLS-1$

    protected PrintStream m_logWriter = null;

    private File m_temporaryXMLfile = null;

    private String m_userDefinedTemplateID = null;

    /**
     * Creates the optional log writer and the temporary XML file used while publishing.
     *
     * @param logFileName the log file name, or null for no logging
     */
    protected PublishTemplate(String logFileName) {
        if (logFileName != null) {
            File wizardLogFile = ModelsUtils.getFile(logFileName, null, "txt", null); //$NON-NLS-1$
            m_logWriter = ModelsUtils.getFileWriter(wizardLogFile);
        }

        // The temporary file is chosen once per instance, so every marshal call on this object
        // overwrites the same file, and a successful publish deletes it.
        m_temporaryXMLfile = ModelsUtils.getFile("Template", null, "XML", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * Publishes a template.
     *
     * @param templateName
     * @param description
     * @param folder
     * @return the ID of the published template, or null on failure
     */
    public abstract String doPublish(String templateName, String description, IFolder folder);

    public abstract String getTableType();

    /**
     * Returns the ID of the last published template.
     *
     * @return
     */
    public String geUserDefinedTemplateID() {
        return m_userDefinedTemplateID;
    }

    /**
     * marshal and published.
     *
     * @param marshalObject
     *            the object, not xml text string
     * @param objectFactory
     * @param templateName
     * @param description
     * @param folder
     * @return the ID of the saved template, or null on failure
     */
    protected String doPublish(Object marshalObject, Class objectFactory, String templateName, String description, IFolder folder) {
        // Stays false unless marshalling, saving, deleting the temporary file and closing the log
        // all finish without one of the caught exceptions. Only then is the template ID returned.
        boolean success = false;
        try {
            // marshal
            marshal(marshalObject, objectFactory);

            // save on the metadata
            persist(templateName, description, folder);

            // completed the operation, delete the temporary xml
            m_temporaryXMLfile.delete();
            // The log writer is closed only on the success path. After a failure it stays open,
            // with the FAILED line written.
            if (m_logWriter != null) {
                m_logWriter.println("\n"); //$NON-NLS-1$
                m_logWriter.println("End time: " + new Date()); //$NON-NLS-1$
                m_logWriter.close();
            }

            success = true;
        } catch (JAXBException je) {
            je.printStackTrace();
            if (m_logWriter != null) {
                m_logWriter.println("FAILED: " + je.getMessage()); //$NON-NLS-1$
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            if (m_logWriter != null) {
                m_logWriter.println("FAILED: " + ioe.getMessage()); //$NON-NLS-1$
            }
        } catch (MdException me) {
            me.printStackTrace();
            if (m_logWriter != null) {
                m_logWriter.println("FAILED: " + me.getMessage()); //$NON-NLS-1$
            }
        }

        // A failed call returns null even if an earlier publish on this instance already set the
        // ID field.
        if (success) {
            return m_userDefinedTemplateID;
        } else {
            return null;
        }
    }

    /**
     * prepare the persistence model: check if the model exist. if it does not, create a new one else override it.
     *
     * @param templateName
     * @param description
     * @param folder
     * @throws RemoteException
     * @throws MdException
     */
    private void persist(String templateName, String description, IFolder folder) throws RemoteException, MdException {
        if (m_logWriter != null) {
            m_logWriter.print("Publishing... "); //$NON-NLS-1$
        }
        // get the xml
        StringBuffer sbXML = readTemporaryPublishedXML(m_temporaryXMLfile);

        // check if the model already exist
        ITUserDefinedTemplate itUserDefinedTemplate = null;
        MdFactory factory = Workspace.getMdFactory();
        BaseModel baseModel = new BaseModel();
        OMRAdapter omr = new OMRAdapter(baseModel, factory, this.getClass().getName());

        // Only the first Document member whose name equals templateName exactly (case-sensitive)
        // is reused and overwritten. Later members with the same name are left as they are.
        Tree tree = (Tree) omr.acquireOMRObject(folder.getID(), "Tree");
        AssociationList members = tree.getMembers(true);
        int iSize = members.size();
        //let's check for a doc with the name
        for (int i = 0; i < iSize; i++) {
            Object obj = members.get(i);
            if (obj instanceof DocumentImpl) {
                DocumentImpl docImpl = (DocumentImpl) obj;
                if (docImpl.getName().equals(templateName)) {
                    itUserDefinedTemplate = (ITUserDefinedTemplate) omr.acquireObjectUsingTemplate(docImpl);
                    break;
                }
            }
        }

        // If no match is found, a new template is created, with an ID allocated in the default
        // repository.
        if (itUserDefinedTemplate == null) {
            // create a new one - through baseModel, with an ID created for the default repository
            String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
            String sID = baseModel.createIDForNewObject(reposID);
            itUserDefinedTemplate = new ITUserDefinedTemplate(sID, baseModel);
        }

        // update the metadata properties
        itUserDefinedTemplate.setName(templateName);
        itUserDefinedTemplate.setDescription(description);
        itUserDefinedTemplate.setStoredText(sbXML.toString());
        itUserDefinedTemplate.setFolder(folder);
        itUserDefinedTemplate.setUserDefinedTemplate(getTableType());

        // The template is written through the adapter before the adapter is saved. The ID is read
        // only after both calls return without an exception.
        itUserDefinedTemplate.saveToOMR(omr);
        omr.save();

        m_userDefinedTemplateID = itUserDefinedTemplate.getID();
        if (m_logWriter != null) {
            m_logWriter.println("DONE."); //$NON-NLS-1$
        }
    }

    /**
     * Marshal the object into the temporary XML file
     *
     * @param marshalObject
     * @param objectFactory
     * @throws IOException
     * @throws JAXBException
     */
    private void marshal(Object marshalObject, Class objectFactory) throws JAXBException, IOException {
        if (m_logWriter != null) {
            m_logWriter.println("\n"); //$NON-NLS-1$
            m_logWriter.print("Marshalling... "); //$NON-NLS-1$
        }
        JAXBContext jaxbContext = JAXBContext.newInstance(objectFactory);
        Marshaller marshaller = jaxbContext.createMarshaller();
        // Formatted output is requested here, but the serializer below, which writes the bytes,
        // has indenting turned off.
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8"); //$NON-NLS-1$
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        PrintStream printStream = ModelsUtils.getFileWriter(m_temporaryXMLfile);
        XMLSerializer serializer = getXMLSerializer();
        serializer.setOutputByteStream(printStream);
        // The marshaller emits SAX events into the serializer, so the serializer's OutputFormat,
        // not the marshaller, decides the final layout.
        marshaller.marshal(marshalObject, serializer.asContentHandler());
        // The stream is closed only when marshalling returns normally.
        printStream.close();
        if (m_logWriter != null) {
            m_logWriter.println("DONE."); //$NON-NLS-1$
        }
    }

    /**
     * serializer for the marshal.
     *
     * @return
     */
    private static XMLSerializer getXMLSerializer() {
        OutputFormat of = new OutputFormat();
        // Elements named in this list are written as CDATA sections, so their text is kept
        // unescaped.
        of.setCDataElements(new String[] { "^Expression" }); //$NON-NLS-1$
        // Whitespace inside elements is kept as marshalled.
        of.setPreserveSpace(true);
        of.setIndenting(false);
        XMLSerializer serializer = new XMLSerializer(of);
        return serializer;
    }

    /**
     * prepare StringBuffer from temporary xml file (to be saved on the metadata)
     *
     * @param file
     * @return
     */
    private StringBuffer readTemporaryPublishedXML(File file) {
        try {
            StringBuffer sbXML = new StringBuffer();
            BufferedReader input = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8")); //$NON-NLS-1$
            try {
                char[] buffer = new char[4096];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    sbXML.append(buffer, 0, count);
                }
                return sbXML;
            } finally {
                input.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            if (m_logWriter != null) {
                m_logWriter.println(ex.getMessage());
            }
        }
        return null;
    }

    /**
     * @param columnName
     * @return
     */
    protected boolean isIntrinsicColumn(String columnName) {
        // The comparison ignores case, so "contribcount" and "CONTRIBCOUNT" both count as
        // intrinsic. Exactly these four names do.
        if (columnName.equalsIgnoreCase("ContribCount")) { //$NON-NLS-1$
            return true;
        }
        if (columnName.equalsIgnoreCase("CompletedDay")) { //$NON-NLS-1$
            return true;
        }
        if (columnName.equalsIgnoreCase("LastUpdated")) { //$NON-NLS-1$
            return true;
        }
        if (columnName.equalsIgnoreCase("TimePeriod")) { //$NON-NLS-1$
            return true;
        }
        return false;
    }

    /**
     * Write intro and summary to the log
     *
     * @param name
     * @param folder
     */
    protected void logSummary(String name, IFolder folder) {
        if (m_logWriter != null) {
            // Nothing is written, not even the start time, when no log file was requested.
            PluginResourceBundle bundle = new PluginResourceBundle(PublishTemplate.class);

            StringBuffer finishString = new StringBuffer(100);
            // start the wizard
            m_logWriter.println("Start time: " + new Date()); //$NON-NLS-1$

            finishString.append('\n');
            finishString.append(bundle.messageString("PublishTemplate.Log.Name.fmt", name)); //$NON-NLS-1$
            finishString.append('\n');
            finishString.append(bundle.messageString("PublishTemplate.Log.Location.fmt", folder.getURLtoFolder())); //$NON-NLS-1$
            finishString.append('\n');
            finishString.append("----------------------------------\n"); //$NON-NLS-1$

            // Host, port and user details follow the separator line in the summary block.
            ModelsUtils.appendHostPortUser(finishString);

            ModelsUtils.logFinishInfo(m_logWriter, finishString.toString());
            m_logWriter.println("Logging the progress:"); //$NON-NLS-1$
            m_logWriter.println("=====================\n"); //$NON-NLS-1$
        }
    }

}

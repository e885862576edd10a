/*
 * Wraps a repository metadata document as a saved report and keeps each report setting as a named
 * string property on it. An object is either built around an existing document, which records the
 * accepted usage-version range, or created new in a repository with a fresh GUID as its URI and
 * filed in an optional folder. Every getter and setter goes through PropertySetter, so settings
 * are found by case-insensitive name, added with the "String" type on first write and changed in
 * place afterwards. Boolean settings are stored as the text "true" or "false".
 */
package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.entities.GUID;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * Class SPMReport represents a specialized form of OMR Document object. Use this class to
 * define a metadata object that represents a saved strategy report. 
 */
public class SPMReport extends com.ralnoro.services.information.metadata.OMRDocument implements com.ralnoro.solutions.spm.core.metadata.SPMReportInterface {
	
    static final long serialVersionUID = 1;
	
    /**
     * Lowest and highest usage versions passed to setCompatibility when an existing document is
     * wrapped; newly created documents are stamped with CURRENT_VERSION.
     */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);
    /**
     * Public type written onto newly created documents and returned by getType.
     */
    public static final String PUBLIC_TYPE_SPMREPORT = "StMReport";
    /**
     * Used only for the warning logged when creating a new document fails.
     */
    private static Logger logger = Logger.getLogger(MetadataWrapper.class);
    
    /**
     * Creates an empty report object.
     */
    public SPMReport()
            throws RemoteException {
    }
    
    /**
     * Creates an object representing the specified metadata document.
     * 
     * @param document      The document that backs this object.
     */
    public SPMReport(com.ralnoro.metadata.remote.Document document)
            throws java.rmi.RemoteException {
        super(document);
        // Records that this class accepts documents with usage versions from 0.0 through 1.0; the
        // two other wrapping constructors do the same for the implementation and stub forms.
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }
    
    /**
     * Creates an object representing the specified metadata document.
     * 
     * @param documentImpl      The document that backs this object.
     */
    public SPMReport(com.ralnoro.metadata.remote.impl.DocumentImpl documentImpl)
            throws java.rmi.RemoteException {
        super(documentImpl);
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }
    /**
     * Creates an object representing the specified metadata document.
     * 
     * @param documentImpl      The document that backs this object.
     */
    public SPMReport(com.ralnoro.metadata.remote.impl.DocumentImpl_Stub documentImpl)
            throws java.rmi.RemoteException {
        super(documentImpl);
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }
    
    /**
     * Creates a new report document in the repository.
     * @param repos The OMI repository in which the document is created
     * @param name The name for the new document
     * @param parent The folder to add the new document to, or null
     */
    public SPMReport(RepositoryInterface repos, String name, FolderInterface parent) throws RemoteException {
        // Builds the object without a backing document; the document is created below and attached
        // by assigning the inherited fields directly.
        super();
        com.ralnoro.metadata.remote.Document doc = null;
        // A null repository or null name skips creation entirely and ends in the
        // IllegalArgumentException of the else branch.
        if (repos != null && name != null) {
            try {
                // The repository must also be an OMIRepositoryInterface; any other implementation
                // fails here with a ClassCastException, which the ServiceException handler below
                // does not catch.
                com.ralnoro.services.information.OMIRepositoryInterface omirepository = (com.ralnoro.services.information.OMIRepositoryInterface) repos;
                doc = (com.ralnoro.metadata.remote.Document) omirepository.createMetadata(name, "Document");
                doc.setPublicType(PUBLIC_TYPE_SPMREPORT);
                // The stored usage version is the encoded CURRENT_VERSION, 1.0, which lies inside
                // the 0.0 to 1.0 range the wrapping constructors accept.
                doc.setUsageVersion(CURRENT_VERSION.encode());
                String guid = GUID.newGUID();
                doc.setURI(guid);
                // Both compatibility flags are set by hand because this path never calls
                // setCompatibility.
                _isCompatible = true;
                _isReadCompatible = true;
                // Attaches the new document as the object behind this wrapper before the
                // repository is set and the folder is asked to add this object.
                _repositoryObject = doc;
                _repositoryFlag = 2;
                setRepository(repos);
                
                setRepository(repos);
                // With no parent the document is created but filed in no folder.
                if (parent != null) {
                    try {
                        // A ServiceException from the folder is swallowed, so the constructor
                        // still succeeds and the report exists unfiled; other exceptions from
                        // addItem propagate.
                        parent.addItem(this);// add the document to the parent folder
                    } catch(ServiceException e) {
                        // ignored
                    }
                }
            } catch(ServiceException e) {
                // A failure while creating the document is logged as a warning and rethrown as a
                // RemoteException.
                logger.warn(e.getMessage(), e);
                // The original ServiceException is kept as the cause so callers can still inspect
                // it.
                throw new RemoteException(e.getMessage(), e);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    @Override
    public void moveTo(FolderInterface fi) throws ServiceException, RemoteException {
        super.moveTo(fi);
    }
    
    @Override
    public void delete() throws ServiceException, RemoteException {
        super.delete();
    }
    
    /**
     * Each String getter returns the stored text, or null when the report has no property of that
     * name yet.
     */
    public String getProjectId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.ProjectId");
    }
    
    public String getScorecardId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.ScorecardId");
    }
    
    public String getElementTypeId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.ElementTypeId");
    }
    
    /**
     * The key ends in lowercase "id"; since lookup ignores case, a property stored as
     * "Spm.Report.ColumnSelectionId" is found and overwritten by the setter too.
     */
    public String getColumnSelectionId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.ColumnSelectionid");
    }
    
    public String getReportType() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.Type");
    }
    
    /**
     * The date is an opaque string; nothing here parses or checks its format.
     */
    public String getDate() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.Date");
    }
    
    /**
     * Each setter writes through PropertySetter: the first write for a name adds the property and
     * updates the report, and later writes update only that property; a null value is passed on as
     * given.
     */
    public void setProjectId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.ProjectId", id);
    }
    
    public void setScorecardId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.ScorecardId", id);
    }
    
    public void setReportType(String type) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.Type", type);
    }
    
    public void setDate(String date) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.Date", date);
    }
    
    public void setElementTypeId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.ElementTypeId", id);
    }
    
    public void setColumnSelectionId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.ColumnSelectionid", id);
    }
    
    /**
     * Stores "true" or "false", which isShowComments reads back without regard to case.
     */
    public void setShowComments(boolean showComments) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        if (showComments) {
            PropertySetter.setProperty(this, "Spm.Report.ShowComments", "true");
        } else {
            PropertySetter.setProperty(this, "Spm.Report.ShowComments", "false");
        }
    }
    
    public void setShowCommentsAlert(boolean showCommentsAlert) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        if (showCommentsAlert) {
            PropertySetter.setProperty(this, "Spm.Report.ShowCommentsAlert", "true");
        } else {
            PropertySetter.setProperty(this, "Spm.Report.ShowCommentsAlert", "false");
        }
    }
    
    /**
     * Stored under "Spm.Report.ShowGlobalAlerts"; isShowGT reads the same key.
     */
    public void setShowGT(boolean showGT) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        if (showGT) {
            PropertySetter.setProperty(this, "Spm.Report.ShowGlobalAlerts", "true");
        } else {
            PropertySetter.setProperty(this, "Spm.Report.ShowGlobalAlerts", "false");
        }
    }
    
    /**
     * Stored under "Spm.Report.ShowPersonalAlerts"; isShowPT reads the same key.
     */
    public void setShowPT(boolean showPT) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        if (showPT) {
            PropertySetter.setProperty(this, "Spm.Report.ShowPersonalAlerts", "true");
        } else {
            PropertySetter.setProperty(this, "Spm.Report.ShowPersonalAlerts", "false");
        }
    }
    
    public void setShowHistory(boolean showHistory) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        if (showHistory) {
            PropertySetter.setProperty(this, "Spm.Report.ShowHistory", "true");
        } else {
            PropertySetter.setProperty(this, "Spm.Report.ShowHistory", "false");
        }
    }
    
    /**
     * Any value other than "true" in some case, including a missing property, reads as false, so a
     * report whose flags were never written reads every flag as off.
     */
    public boolean isShowComments() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowComments");
        return "true".equalsIgnoreCase(temp);
    }
    
    public boolean isShowCommentsAlert() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowCommentsAlert");
        return "true".equalsIgnoreCase(temp);
    }
    
    public boolean isShowGT() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowGlobalAlerts");
        return "true".equalsIgnoreCase(temp);
    }
    
    public boolean isShowHistory() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowHistory");
        return "true".equalsIgnoreCase(temp);
    }
    
    public boolean isShowPT() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowPersonalAlerts");
        return "true".equalsIgnoreCase(temp);
    }
    
    public String getCurrentLanguageId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.CurrentLanguageId");
    }
    
    public void setCurrentLanguageId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.CurrentLanguageId", id);
    }
    
    public boolean isShowFormulaIcon() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowFormulaIcon");
        return "true".equalsIgnoreCase(temp);
    }
    
    public void setShowFormulaIcon(boolean showFormulaIcon) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        if (showFormulaIcon) {
            PropertySetter.setProperty(this, "Spm.Report.ShowFormulaIcon", "true");
        } else {
            PropertySetter.setProperty(this, "Spm.Report.ShowFormulaIcon", "false");
        }
    }
    
    public boolean isShowPeriod() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowPeriod");
        return "true".equalsIgnoreCase(temp);
    }
    
    public void setShowPeriod(boolean showPeriod) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        if (showPeriod) {
            PropertySetter.setProperty(this, "Spm.Report.ShowPeriod", "true");
        } else {
            PropertySetter.setProperty(this, "Spm.Report.ShowPeriod", "false");
        }
    }
    public void setDiagramId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.DiagramId", id);
    }
    
    public String getDiagramId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.DiagramId");
    }
    
    public String getAssociationId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.AssociationId");
    }
    
    public void setAssociationId(String id) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.AssociationId", id);
    }
    
    public String getSort() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        return PropertySetter.getProperty(this, "Spm.Report.Sort");
    }
    
    public void setSort(String sort) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.Sort", sort);
    }
    
    /**
     * The value is stored as text: Integer.parseInt turns "12" into 12, but a missing property
     * (null) or non-numeric text such as "asc" throws NumberFormatException.
     */
    public int getAggregateSort() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        String temp = PropertySetter.getProperty(this, "Spm.Report.AggregateSort");
        return Integer.parseInt(temp);
    }
    
    /**
     * Takes text rather than an int, so the caller must supply a decimal integer string for
     * getAggregateSort to read it back.
     */
    public void setAggregateSort(String sort) throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        PropertySetter.setProperty(this, "Spm.Report.AggregateSort", sort);
    }
/**
 * Returns the constant without reading the document, so it does not reflect the public type
 * actually stored on a wrapped document.
 */
public String getType() {
        return PUBLIC_TYPE_SPMREPORT;
    }

}

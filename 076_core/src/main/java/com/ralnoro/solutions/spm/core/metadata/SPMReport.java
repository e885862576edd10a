/*
 * Wraps a repository Document as a report definition whose settings live as named string
 * properties on that document. An instance either wraps an existing Document, DocumentImpl or
 * stub, or creates a new Document in a repository, stamped with the report public type, the
 * current usage version and a fresh GUID URI, and optionally placed in a folder. Every accessor
 * then reads or writes one "Spm.Report." key through PropertySetter. Booleans are stored as "true"
 * or "false" text and integers as decimal text, so a value reads back only if the same key string
 * was written.
 */
package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.entities.GUID;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.metadata.remote.impl.DocumentImpl_Stub;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.OMRDocument;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 * This class is used to store and retrieve metadata based reports. It defines the properties a
 * report uses.
 * 
 */
public class SPMReport extends OMRDocument implements SPMReportInterface
{

	/**
	 * Serial Version UID.
	 */
	static final long serialVersionUID = 1L;

	/** Oldest version. */
	public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0); /* major, minor */

	/** Current version. */
	public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0); /* major, minor */

	/**
	 * Public type written on each document made by the creating constructor and returned by
	 * getType.
	 */
	public static final String PUBLIC_TYPE_SPMREPORT = "StMReport";

	/** The logger. */
	private static Logger logger = Logger.getLogger(MetadataWrapper.class);

	/**
	 * Builds an instance with no wrapped document; unlike the wrapping constructors it sets no
	 * compatibility range.
	 */
	public SPMReport() throws java.rmi.RemoteException
	{
		super();
	}

	/**
	 * Wraps an existing document and declares usage versions 0.0 through 1.0 as acceptable.
	 */
	public SPMReport(Document o) throws java.rmi.RemoteException
	{
		super(o);
		setCompatibility(SPMReport.OLDEST_VERSION, SPMReport.CURRENT_VERSION);
	}

	/**
	 * Same wrapping and version range as the Document form, taking the implementation class.
	 */
	public SPMReport(DocumentImpl o) throws java.rmi.RemoteException
	{
		super(o);
		setCompatibility(SPMReport.OLDEST_VERSION, SPMReport.CURRENT_VERSION);
	}

	public SPMReport(DocumentImpl_Stub o) throws java.rmi.RemoteException
	{
		super(o);
		setCompatibility(SPMReport.OLDEST_VERSION, SPMReport.CURRENT_VERSION);
	}

	/**
	 * Creates a new instance of <code>SPMReport</code>.
	 * 
	 * @param repos
	 *            A handle to the <code>RepositoryInterface</code> in which this object will be
	 *            created/updated.
	 * @param name
	 *            The name of the new Document object.
	 * @param parent
	 *            If this is not null new report will be added into that folder.
	 * 
	 */
	public SPMReport(RepositoryInterface repos, String name, FolderInterface parent)
			throws java.rmi.RemoteException
	{
		// Both the repository and the name are required; parent may be null.
		if ((repos == null) || (name == null))
		{
			throw new IllegalArgumentException();
		}

		try
		{

			// createMetadata is only on OMIRepositoryInterface, so the repository must also
			// implement it; any other RepositoryInterface fails this cast with a
			// ClassCastException, which the ServiceException handler below does not catch.
			OMIRepositoryInterface omirepository = (OMIRepositoryInterface) repos;

			Document doc = (Document) (omirepository.createMetadata(name, "Document"));
			doc.setPublicType(PUBLIC_TYPE_SPMREPORT);

			// Records version 1.0 in encoded form, the upper end of the range the wrapping
			// constructors accept.
			doc.setUsageVersion(CURRENT_VERSION.encode());

			// Each new report gets a freshly generated GUID as its URI.
			String guid = GUID.newGUID();
			doc.setURI(guid);
			// A newly created document is already at the current version, so both flags are set
			// directly instead of through setCompatibility.
			_isCompatible = true;
			_isReadCompatible = true;
			_repositoryObject = doc;
			_repositoryFlag = 2;

			setRepository(repos);

			setRepository(repos);
			// Filing into the folder comes last, after the repository is set; a ServiceException
			// from addItem is ignored, so construction still succeeds and the report may end up
			// outside the folder.
			if (parent != null)
			{
				try
				{
					parent.addItem(this);
				}
				catch (ServiceException e)
				{
				}
			}
		}
		catch (ServiceException se)
		{
			// Repository failures during creation are logged at warn level and rethrown as
			// RemoteException with the original as cause, so callers only need to handle one
			// exception type.
			logger.warn(se.getMessage(), se);
			throw new RemoteException(se.getMessage(), se);
		}
	}

	@Override
	public void moveTo(FolderInterface fi) throws ServiceException, RemoteException
	{
		super.moveTo(fi);
	}

	@Override
	public void delete() throws ServiceException, RemoteException
	{
		super.delete();
	}

	public String getProjectId() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.ProjectId");
	}

	public String getScorecardId() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.ScorecardId");
	}

	public String getElementTypeId() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.ElementTypeId");
	}

	public String getColumnSelectionId() throws ServiceException, RemoteException
	{
		// The key ends in lowercase "id" here and in setColumnSelectionId; both must keep the same
		// spelling, or values written by one will not be found by the other.
		return PropertySetter.getProperty(this, "Spm.Report.ColumnSelectionid");
	}

	public String getReportType() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.Type");
	}

	public String getDate() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.Date");
	}

	public void setProjectId(String id) throws ServiceException, RemoteException
	{

		PropertySetter.setProperty(this, "Spm.Report.ProjectId", id);
	}

	public void setScorecardId(String id) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.ScorecardId", id);
	}

	public void setReportType(String type) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.Type", type);
	}

	public void setDate(String date) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.Date", date);
	}

	public void setElementTypeId(String id) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.ElementTypeId", id);
	}

	public void setColumnSelectionId(String id) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.ColumnSelectionid", id);
	}

	/**
	 * Booleans are stored as the literal strings "true" or "false", which the matching is* methods
	 * read back case-insensitively.
	 */
	public void setShowComments(boolean showComments) throws ServiceException, RemoteException
	{
		if (showComments)
			PropertySetter.setProperty(this, "Spm.Report.ShowComments", "true");
		else
			PropertySetter.setProperty(this, "Spm.Report.ShowComments", "false");
	}

	public void setShowCommentsAlert(boolean showCommentsAlert) throws ServiceException,
			RemoteException
	{
		if (showCommentsAlert)
			PropertySetter.setProperty(this, "Spm.Report.ShowCommentsAlert", "true");
		else
			PropertySetter.setProperty(this, "Spm.Report.ShowCommentsAlert", "false");
	}

	/**
	 * The GT flag is stored under ShowGlobalAlerts and the PT flag under ShowPersonalAlerts,
	 * matching isShowGT and isShowPT.
	 */
	public void setShowGT(boolean showGT) throws ServiceException, RemoteException
	{
		if (showGT)
			PropertySetter.setProperty(this, "Spm.Report.ShowGlobalAlerts", "true");
		else
			PropertySetter.setProperty(this, "Spm.Report.ShowGlobalAlerts", "false");
	}

	public void setShowPT(boolean showPT) throws ServiceException, RemoteException
	{
		if (showPT)
			PropertySetter.setProperty(this, "Spm.Report.ShowPersonalAlerts", "true");
		else
			PropertySetter.setProperty(this, "Spm.Report.ShowPersonalAlerts", "false");
	}

	public void setShowHistory(boolean showHistory) throws ServiceException, RemoteException
	{
		if (showHistory)
			PropertySetter.setProperty(this, "Spm.Report.ShowHistory", "true");
		else
			PropertySetter.setProperty(this, "Spm.Report.ShowHistory", "false");
	}

	public boolean isShowComments() throws ServiceException, RemoteException
	{
		String temp = PropertySetter.getProperty(this, "Spm.Report.ShowComments");
		// Only a stored value equal to "true" ignoring case gives true; for example "TRUE" gives
		// true and "yes" gives false.
		return (0 == temp.compareToIgnoreCase("true"));
	}

	public boolean isShowCommentsAlert() throws ServiceException, RemoteException
	{
		String temp = PropertySetter.getProperty(this, "Spm.Report.ShowCommentsAlert");
		return (0 == temp.compareToIgnoreCase("true"));
	}

	public boolean isShowGT() throws ServiceException, RemoteException
	{
		String temp = PropertySetter.getProperty(this, "Spm.Report.ShowGlobalAlerts");
		return (0 == temp.compareToIgnoreCase("true"));
	}

	public boolean isShowHistory() throws ServiceException, RemoteException
	{
		String temp = PropertySetter.getProperty(this, "Spm.Report.ShowHistory");
		return (0 == temp.compareToIgnoreCase("true"));
	}

	public boolean isShowPT() throws ServiceException, RemoteException
	{
		String temp = PropertySetter.getProperty(this, "Spm.Report.ShowPersonalAlerts");
		return (0 == temp.compareToIgnoreCase("true"));
	}

	public String getCurrentLanguageId() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.CurrentLanguageId");
	}

	public void setCurrentLanguageId(String id) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.CurrentLanguageId", id);
	}

	public boolean isShowFormulaIcon() throws ServiceException, RemoteException
	{
		String temp = PropertySetter.getProperty(this, "Spm.Report.ShowFormulaIcon");
		return (0 == temp.compareToIgnoreCase("true"));
	}

	public void setShowFormulaIcon(boolean showFormulaIcon) throws ServiceException, RemoteException
	{
		if (showFormulaIcon)
			PropertySetter.setProperty(this, "Spm.Report.ShowFormulaIcon", "true");
		else
			PropertySetter.setProperty(this, "Spm.Report.ShowFormulaIcon", "false");
	}

	public boolean isShowPeriod() throws ServiceException, RemoteException
	{
        String temp = PropertySetter.getProperty(this, "Spm.Report.ShowPeriod");
        return (0 == temp.compareToIgnoreCase("true"));
    }

    public void setShowPeriod(boolean showPeriod) throws ServiceException, RemoteException
    {
        if (showPeriod)
            PropertySetter.setProperty(this, "Spm.Report.ShowPeriod", "true");
        else
            PropertySetter.setProperty(this, "Spm.Report.ShowPeriod", "false");
    }

	public void setDiagramId(String id) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.DiagramId", id);
	}

	public String getDiagramId() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.DiagramId");
	}

	public String getAssociationId() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.AssociationId");
	}

	public void setAssociationId(String id) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.AssociationId", id);
	}

	public String getSort() throws ServiceException, RemoteException
	{
		return PropertySetter.getProperty(this, "Spm.Report.Sort");
	}

	public void setSort(String sort) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.Sort", sort);
	}

	public int getAggregateSort() throws ServiceException, RemoteException
	{
		String temp = PropertySetter.getProperty(this, "Spm.Report.AggregateSort");
		// Parsed as a decimal int, so the stored text must be digits such as "3", which gives 3;
		// any other text throws NumberFormatException.
		return Integer.parseInt(temp);
	}

	/**
	 * Takes a String, unlike setLayout, so the caller must pass text that getAggregateSort can
	 * parse as an int.
	 */
	public void setAggregateSort(String sort) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.AggregateSort", sort);
	}

	public String getType()
	{
		// Returns the constant rather than the document's stored public type, so wrapped documents
		// give the same answer.
		return PUBLIC_TYPE_SPMREPORT;
	}

	public String getPortletId() throws ServiceException, RemoteException
	{
		// Stays null if the lookup fails: any exception, including ServiceException and
		// RemoteException, is caught and printed, so this getter returns null instead of throwing.
		String temp = null;
		try
		{
			temp = PropertySetter.getProperty(this, "Spm.Report.PortletId");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return temp;
	}

	public void setPortletId(String id) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.PortletId", id);
	}

	public void setDigest(String digest) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.Digest", digest);
	}

	public String getDigest() throws RemoteException, ServiceException
	{
		return PropertySetter.getProperty(this, "Spm.Report.Digest");
	}

	public int getLayout() throws ServiceException, RemoteException
	{
		// Round-trips with setLayout, which writes Integer.toString; for example 2 is stored as
		// "2" and parsed back to 2.
		String temp = PropertySetter.getProperty(this, "Spm.Report.Layout");
		return Integer.parseInt(temp);
	}

	public void setLayout(int layout) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.Layout", Integer.toString(layout));
	}

	public boolean getFormatNumerics() throws ServiceException, RemoteException
	{
		try
		{
			String temp = PropertySetter.getProperty(this, "Spm.Report.FormatNumerics");
			// parseBoolean gives true only for "true" ignoring case and false for anything else,
			// including null; any exception from the lookup also yields false, so this getter
			// never throws.
			return Boolean.parseBoolean(temp);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public void setFormatNumerics(boolean format) throws ServiceException, RemoteException
	{
		PropertySetter.setProperty(this, "Spm.Report.FormatNumerics", Boolean.toString(format));
	}
}

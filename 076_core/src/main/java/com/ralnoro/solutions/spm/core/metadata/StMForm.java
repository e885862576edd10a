/*
 * Wraps a repository Document as a form definition whose settings are string properties under
 * "Spm.Form." keys. An instance either wraps an existing Document, DocumentImpl or stub, or
 * creates a new Document carrying the form public type, the current usage version and a fresh GUID
 * URI, optionally placed in a folder. Each accessor reads or writes one property through
 * PropertySetter. getDocumentId exposes the URI as the form's identifier.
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
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;

/**
 * This class is used to store and retrieve metadata based forms.
 * 
 */
public class StMForm extends OMRDocument implements StMFormInterface {


	/**
	 * Serial Version UID.
	 */
	static final long serialVersionUID = 1L;

	/** Oldest version. */
	public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0); /*
																				 * major,
																				 * minor
																				 */

	/** Current version. */
	public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0); /*
																				 * major
																				 * ,
																				 * minor
																				 */

	public static final String PUBLIC_TYPE_STMFORM = "StMForm";


	/**
	 * Creates an instance with no wrapped document and no compatibility range set.
	 */
	public StMForm() throws java.rmi.RemoteException {
		super();
	}

	/**
	 * Wraps an existing document and accepts usage versions 0.0 through 1.0.
	 */
	public StMForm(Document o) throws java.rmi.RemoteException {
		super(o);
		setCompatibility(StMForm.OLDEST_VERSION, StMForm.CURRENT_VERSION);
	}

	public StMForm(DocumentImpl o) throws java.rmi.RemoteException {
		super(o);
		setCompatibility(StMForm.OLDEST_VERSION, StMForm.CURRENT_VERSION);
	}

	public StMForm(DocumentImpl_Stub o) throws java.rmi.RemoteException {
		super(o);
		setCompatibility(StMForm.OLDEST_VERSION, StMForm.CURRENT_VERSION);
	}

	/**
	 * Creates a new instance of <code>StMForm</code>.
	 * 
	 * @param repos
	 *            A handle to the <code>RepositoryInterface</code> in which this
	 *            object will be created/updated.
	 * @param name
	 *            The name of the new Document object.
	 * @param parent
	 *            If this is not null new form will be added into that folder.
	 * 
	 */
	public StMForm(RepositoryInterface repos, String name,
			FolderInterface parent) throws java.rmi.RemoteException {
		// Repository and name are required; a null parent only skips the folder step.
		if ((repos == null) || (name == null)) {
			throw new IllegalArgumentException();
		}

		try {

			// createMetadata is only on OMIRepositoryInterface, so the repository must implement
			// it; otherwise this cast throws ClassCastException, which the ServiceException
			// handler does not catch.
			OMIRepositoryInterface omirepository = (OMIRepositoryInterface) repos;

			Document doc = (Document) (omirepository.createMetadata(name,
					"Document"));
			doc.setPublicType(PUBLIC_TYPE_STMFORM);

			// The document records version 1.0, the top of the accepted range, which is why it is
			// marked compatible and read-compatible directly below.
			doc.setUsageVersion(CURRENT_VERSION.encode());

			// The generated GUID becomes the URI that getDocumentId later returns.
			String guid = GUID.newGUID();
			doc.setURI(guid);
			_isCompatible = true;
			_isReadCompatible = true;
			_repositoryObject = doc;
			_repositoryFlag = 2;

			setRepository(repos);

			setRepository(repos);
			// Filing comes after the repository is set; a ServiceException from addItem is
			// ignored, so the form is still created even if it lands outside the folder.
			if (parent != null) {
				try {
					parent.addItem(this);
				} catch (ServiceException e) {
				}
			}
		} catch (ServiceException se) {
			// The error is logged with level code 30000 and rethrown as a RemoteException,
			// so no form is returned without a backing document.
			logThrowable(30000, se.getMessage(),
					"com.ralnoro.solutions.spm.core.metadata.StMForm", se);
			throw new RemoteException(se.getMessage(), se);
		}
	}

	public String getDocumentId() throws ServiceException,
			java.rmi.RemoteException {
		// The form's identifier is its URI, which for forms made by the creating constructor is
		// the GUID assigned there.
		return getURI();
	}

	public String getType() {
		// Returns the constant, not the public type stored on the wrapped document.
		return PUBLIC_TYPE_STMFORM;
	}

	@Override
	public void moveTo(FolderInterface fi) throws ServiceException,
			RemoteException {
		super.moveTo(fi);
	}

	@Override
	public void delete() throws ServiceException, RemoteException {
		super.delete();
	}

	public String getPortletId() throws ServiceException, RemoteException {
		// Each accessor maps to exactly one property key; values pass through as raw strings with
		// no parsing or validation here.
		return PropertySetter.getProperty(this, "Spm.Form.PortletId");
	}

	public void setPortletId(String pid) throws ServiceException,
			RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.PortletId", pid);
	}

	public String getProjectId() throws ServiceException, RemoteException {
		return PropertySetter.getProperty(this, "Spm.Form.ProjectId");
	}

	public void setProjectId(String id) throws ServiceException,
			RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.ProjectId", id);
	}

	public String getDataEntryFormId() throws ServiceException,
			RemoteException {
		return PropertySetter.getProperty(this, "Spm.Form.DataEntryFormId");
	}

	public void setDataEntryFormId(String dataEntryFormId) throws ServiceException,
			RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.DataEntryFormId", dataEntryFormId);
	}

	public String getDateSelectionCode() throws ServiceException,
			RemoteException {
		return PropertySetter.getProperty(this, "Spm.Form.DateSelectionCode");
	}

	public void setDateSelectionCode(String code) throws ServiceException,
			RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.DateSelectionCode", code);
	}

	public String getDate() throws ServiceException, RemoteException {
		return PropertySetter.getProperty(this, "Spm.Form.Date");
	}

	public void setDate(String date) throws ServiceException, RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.Date", date);
	}

	public String getPeriodType() throws ServiceException, RemoteException {
		return PropertySetter.getProperty(this, "Spm.Form.PeriodType");
	}

	/**
	 * Period type and relative period are independent stored strings; nothing here checks them
	 * against each other or the date.
	 */
	public void setPeriodType(String periodType) throws ServiceException,
			RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.PeriodType", periodType);
	}

	public String getRelativePeriod() throws ServiceException, RemoteException {
		return PropertySetter.getProperty(this, "Spm.Form.RelativePeriod");
	}

	public void setRelativePeriod(String relativePeriod)
			throws ServiceException, RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.RelativePeriod",
				relativePeriod);
	}

	public String getRestrictDateStart() throws ServiceException,
			RemoteException {
		// Start and end restriction dates are separate properties; nothing here checks that the
		// start precedes the end.
		return PropertySetter.getProperty(this, "Spm.Form.RestrictDateStart");
	}

	public void setRestrictDateStart(String restrictDateStart)
			throws ServiceException, RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.RestrictDateStart",
				restrictDateStart);
	}

	public String getRestrictDateEnd() throws ServiceException, RemoteException {
		return PropertySetter.getProperty(this, "Spm.Form.RestrictDateEnd");
	}

	public void setRestrictDateEnd(String restrictDateEnd)
			throws ServiceException, RemoteException {
		PropertySetter.setProperty(this, "Spm.Form.RestrictDateEnd",
				restrictDateEnd);
	}

}

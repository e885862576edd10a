/*
 * Loads the stored file of an HCM document from the DAV content service so it can be viewed. The
 * SBIP URL placed on the request by an earlier step is resolved in the HCM repository. The
 * metadata type picks which document interface supplies the file name, and that name is looked up
 * under the DAV import location. When the file exists, its loaded content is put in the HTTP
 * session as import_dto and the action forwards to "success". Otherwise it forwards to "failure"
 * and leaves the session unchanged.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.metadata.ExcelDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.GenericDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.PDFDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.PowerPointDocumentInterface;
import com.ralnoro.solutions.hcm.core.metadata.WordDocumentInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * Action that loads the document file of an HCM document from DAV into the
 * session and forwards to success, or to failure if the file does not exist
 * </p>
 */
public class WorkspaceViewHCMDocumentAction extends HCMBaseAction 
{
	private WebappServicesFacadeInterface ServicesDelegate;
	/**
	 * Static, so the DAV service injected last is shared by every instance of this action.
	 */
	private static DAVContentServiceInterface davService;

    /**
     * <p>
     * Used to inject the services delegate object when the action is being configured in the
     * Spring framework's configuration.xml file.
     * </p>
     * @param s Service facade interface to set.
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s)
    {
        ServicesDelegate = s;
    }
    
    /**
     * set dav content service
     * @param ds - DAVContentServiceInterface
     */
    public void setDavContentService(DAVContentServiceInterface ds)
    {
    	davService = ds;
    }
    
    /**
     * <p>
     * {@inheritDoc}
     * </p>
     */
    @Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws
        SASServicesException, RemoteException, ServiceException,
        DAVContentException 
	{
		SessionContextInterface sci = 
		    ServicesDelegate.getSessionContext(request);
		
		// Expected as a request attribute set before this action runs, not as a request parameter.
		String sbipUrl = (String) request.getAttribute("sbipurl");
				
		UserContextInterface uci = sci.getUserContext();
		
		RepositoryInterface repos = uci
				.getRepository(WorkspaceFilters.WS_REPOSITORY);

		// The path must resolve to an object, because getType is called on the result without a
		// null check.
		MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
		
		String davFile = null;
		
		// Each supported type has its own interface with getDocumentFileName, so the type string
		// selects the cast. For any other type, davFile stays null.
		if (mi.getType().equals("HCMWordDocument"))
		{
			WordDocumentInterface wdi = (WordDocumentInterface)mi;
			davFile = wdi.getDocumentFileName();
		}
		else if (mi.getType().equals("HCMPDFDocument"))
		{
			PDFDocumentInterface pi = (PDFDocumentInterface)mi;
			davFile = pi.getDocumentFileName();
		}
		else if (mi.getType().equals("HCMExcelDocument"))
		{
			ExcelDocumentInterface edi = (ExcelDocumentInterface)mi;
			davFile = edi.getDocumentFileName();
		}
		else if (mi.getType().equals("HCMPPDocument"))
		{
			PowerPointDocumentInterface ppdi = (PowerPointDocumentInterface)mi;
			davFile = ppdi.getDocumentFileName();
		}
		else if (mi.getType().equals("HCMGenericDocument"))
		{
			GenericDocumentInterface gi = (GenericDocumentInterface)mi;
			davFile = gi.getDocumentFileName();
		}
		
		ContentDTO dto = new ContentDTO();
		// All document files are read from the single DAV import location; only the file name
		// differs per document.
		dto.setPath(HCMContentUtility.DAV_IMPORT_LOCATION);
		dto.setFileName(davFile);
		
		ContentDTO loadedDTO = null;
		
		// Checking existence first sends a missing file to "failure" instead of calling getItem on
		// it.
		if (davService.contentExists(dto))
		{
			loadedDTO = davService.getItem(dto);
			
            HttpSession session = request.getSession();
            // Kept in the session under import_dto, so it outlives this request until it is
            // replaced or removed.
            session.setAttribute("import_dto", loadedDTO);
            
            return mapping.findForward("success");
		}
		else
		{
			return mapping.findForward("failure");
		}
	}

	/**
	 * <p>
	 * {@inheritDoc }
	 * </p>
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
	    HttpServletRequest request, HttpServletResponse response) 
	{        
        // Every request gets the same request type, whatever its arguments.
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
	}
}

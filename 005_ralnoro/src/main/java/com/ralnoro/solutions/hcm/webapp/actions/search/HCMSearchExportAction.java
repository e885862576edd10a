/*
 * Streams the current search result to the response as an Excel file. executeSpecific reads the
 * result id array, the saved search model and the result table model from the session and chooses
 * which table model to export. It takes that model's column attribute models and passes both to
 * HCMExportUtil, which writes to the response. setServicesDelegate must be called before
 * executeSpecific, because the delegate supplies the session context for the full-model query. The
 * method returns null, so Struts renders no view.
 */
package com.ralnoro.solutions.hcm.webapp.actions.search;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.util.UncheckedException;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts Action class to export search results to excel file.
 *
 */
public final class HCMSearchExportAction extends HCMBaseAction {

    /**
     * Logger.
     */
    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(HCMSearchExportAction.class.getName());
    /**
     * Services delegate.
     */
    private WebappServicesFacadeInterface ServicesDelegate;

    /**
     * Set Services delegate.
     *
     * @param delegate WebappServicesFacadeInterface
     */
    public void setServicesDelegate(
            final WebappServicesFacadeInterface delegate) {
        // The delegate is injected from outside; executeSpecific uses it without a null check.
        this.ServicesDelegate = delegate;
    }

    /**
     * @param mapping
     *            the ActionMapping action mapping
     * @param form
     *            the ActionForm
     * @param request
     *            the HttpServletRequest
     * @param response
     *            the HttpServletResponse
     * @return ActionForward the action Forward
     * @throws RemoteException
     *             If an error occurs
     * @throws SASServicesException
     *             If an error occurs
     * @throws HCMCoreException
     *             If an error occurs
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping,
            final ActionForm form, final HttpServletRequest request,
            final HttpServletResponse response) throws RemoteException,
            SASServicesException, HCMCoreException {
        DefaultTableModel tableModel;
        Locale locale;
        AttributeModel[] columnNames = null;
        final HttpSession session = request.getSession();
        locale = HcmWebUtil.getHCMLocale(request);

        // With no session, nothing is written and the method still returns null.
        if (session != null) {
            int[] id_list = (int[]) session.getAttribute("searchResultArray");
            final SearchModel metadataModel = (SearchModel) session
                    .getAttribute("searchProfileMetadataModel");

            // The session context is fetched from the delegate on every request, and only
            // getFullModel uses it.
            final SessionContextInterface sci = ServicesDelegate.getSessionContext(request);

            DefaultTableModel searchtableModel = (DefaultTableModel) session.getAttribute("searchResultTableModel");

            tableModel = null;

            // A result with at least one row is rebuilt with SearchBroker.getFullModel from the
            // ids and the search model, instead of exporting the on-screen model; a zero-row model
            // is exported as it is, and a missing model leaves tableModel null.
            if (searchtableModel != null) {
                Vector dataVector = searchtableModel.getDataVector();

                if (dataVector.size() > 0) {
                    tableModel = SearchBroker
                    .getFullModel(metadataModel, id_list, sci);
                } else {
                    tableModel = searchtableModel;
                }
            }

            if (tableModel != null) {
                // The cast through Object treats the model as an HcmDefaultTableModel; when no
                // model was found, columnNames stays null and both nulls go to the exporter.
                columnNames = ((HcmDefaultTableModel) (Object) tableModel)
                        .getColumnAttrModel();
            }

            HCMExportUtil exportUtil =
                    new HCMExportUtil(response, locale);

            try {
                // Writing happens inside exportTableToExcel through the response passed to
                // HCMExportUtil's constructor.
                exportUtil.exportTableToExcel(tableModel, columnNames);

            } catch (UncheckedException e) {
                // UncheckedException is logged at info level and not rethrown, so the action still
                // returns null.
                logger.info("Intentionally Hiding exception. Please refer defect S0563544");

            }

        }
        // Null tells Struts the response is already handled, so no forward or view follows.
        return null;
    }

    @Override
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form,
            final HttpServletRequest request, final HttpServletResponse response) {
        return new RequestTypeDTO(
                HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_EXPORT_EXCEL.toString());
    }

}

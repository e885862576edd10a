/*
 * Writes the current search result, and any chart in the session, to the response as a PDF
 * attachment. executeSpecific chooses the table model the same way the Excel export does, relabels
 * its columns with the model's column info names, and opens an A4 iText document on the response
 * stream. It adds a blank heading paragraph and a table formatted by HCMExportUtil, then draws the
 * session's bipChart graph into an image on a new page. The document is closed in the finally
 * block, and null is returned so Struts renders no view. setServicesDelegate must be called first,
 * because the delegate supplies the session context for SearchBroker.
 */
package com.ralnoro.solutions.hcm.webapp.actions.search;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.ralnoro.graphics.components.Graph;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPGraphInterface;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Export search results to PDF format.
 *
 */
public class HCMSearchExportPDFAction extends HCMBaseAction {

    /**
     * Logger.
     */
    private static final LoggerInterface logger =
        HcmCoreUtil.getLogger(HCMSearchExportPDFAction.class.getName());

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
        // The delegate is injected from outside and used in executeSpecific to get the session
        // context.
        this.ServicesDelegate = delegate;
    }
    /**
     * @param mapping
     *            the ActionMapping action mapping
     * @param form
     *            the ActionForm
     * @param httpServletRequest
     *            the HttpServletRequest
     * @param httpServletResponse
     *            the HttpServletResponse
     * @return ActionForward the action Forward
     * @throws ServletException
     *             If an error occurs
     * @throws RemoteException
     *             If an error occurs
     * @throws ServiceException
     *             If an error occurs
     * @throws Exception
     *             If an error occurs
     */
    @Override
    public ActionForward executeSpecific(final ActionMapping mapping,
            final ActionForm form, final HttpServletRequest httpServletRequest,
            final HttpServletResponse httpServletResponse)
            throws ServletException, RemoteException,
            ServiceException, Exception {
        final HttpSession session = httpServletRequest.getSession();
        final DefaultTableModel tableModel;
        Document document = new Document(PageSize.A4);
        // The result ids are read before the try block and used only when the full model is
        // rebuilt.
        final int[] id_list =
            (int[]) session.getAttribute("searchResultArray");
        try {
            final SearchModel metadataModel = (SearchModel) session.getAttribute("searchProfileMetadataModel");
            final SessionContextInterface sci = ServicesDelegate.getSessionContext(httpServletRequest);

            final DefaultTableModel searchtableModel = (DefaultTableModel) session.getAttribute("searchResultTableModel");
            DefaultTableModel tempTableModel = null;

            // When the session model has at least one row, the export uses
            // SearchBroker.getFullModel; a zero-row model is used as it is.
            if (searchtableModel != null) {
                final Vector dataVector = searchtableModel.getDataVector();

                if (dataVector.size() > 0) {
                    tempTableModel = SearchBroker.getFullModel(metadataModel,
                            id_list, sci);
                } else {
                    tempTableModel = searchtableModel;
                }
            }

            tableModel = tempTableModel;
            // The column info names become the new column identifiers; the loop casts each one to
            // String.
            Object[] columnNames = ((HcmDefaultTableModel) (Object)
                    tableModel).getColumnInfoNames();
            Vector<String> columnVector = new Vector<String>();
            for (Object object : columnNames) {
                columnVector.add((String) object);
            }

            final Vector dataVector = tableModel.getDataVector();

            // Passing the model's own data vector back with the new identifiers renames the
            // columns and leaves the rows unchanged.
            tableModel.setDataVector(dataVector, columnVector);
            // Headers are set before the writer is attached to the output stream, as the pages it
            // flushes commit the response.
            httpServletResponse.setContentType("application/pdf;");
            httpServletResponse.setHeader("Content-disposition",
                    "attachment; inline;filename=graph.pdf");
            // The writer binds the document to the servlet output stream; the PDF version is set
            // before document.open(), which writes the file header.
            final PdfWriter writer =
                PdfWriter.getInstance(document,
                        httpServletResponse.getOutputStream());
            writer.setPdfVersion(PdfWriter.VERSION_1_6);
            document.open();
            final Chunk blankSpace = new Chunk("      ");
            // Joining the Chunk with "" turns it into a text of blanks, set in 16-point bold
            // italic Times Roman and centred as top spacing above the table.
            final Paragraph paragraph = new Paragraph(blankSpace + "", new Font(Font.TIMES_ROMAN, 16, Font.BOLDITALIC));
            paragraph.setAlignment(Paragraph.ALIGN_CENTER);
            document.add(paragraph);
            // createFormattedPdfTable returns the document that the chart steps below keep adding
            // to.
            document = HCMExportUtil.createFormattedPdfTable(document, tableModel, httpServletRequest.getLocale());

            final HCMBIPGraphInterface bipGraph =
               (HCMBIPGraphInterface) session.getAttribute("bipChart");

           // The chart page is added only when the session holds a bipChart attribute.
           if (bipGraph != null) {
               final BaseGraph baseGraph = bipGraph.getGraph();
               final Graph graph = baseGraph.getGraph();
               // The image takes the width and height of the graph's image size and uses the RGB
               // pixel type.
               final BufferedImage image = new BufferedImage(baseGraph
                   .getImageSize().width, baseGraph.getImageSize().height, BufferedImage.TYPE_INT_RGB);
               final Graphics graphics = image.createGraphics();
               final Rectangle imageRect = new Rectangle(0, 0, image
                   .getWidth(null), image.getHeight(null));
               // Auto-repaint is turned off, then the graph gets bounds equal to the image
               // rectangle and is prepared before paintAll draws it into the image's Graphics.
               graph.setAutoRepaintEnabled(false);
               graph.addNotify();
               graph.setBounds(0, 0, imageRect.width, imageRect.height);
               graph.prepareToPaint();
               graph.paintAll(graphics);

               final Image img = Image.getInstance(image, null);
               // The image is scaled to the page area inside the margins; for A4 (595 by 842
               // points) with 36-point margins on each side, that area is 523 by 770 points.
               img.scaleToFit(document.getPageSize().getWidth()
                       - document.leftMargin() - document.rightMargin(),
                       document.getPageSize().getHeight()
                       - document.topMargin() - document.bottomMargin());
               img.setBorder(Image.BOX);
               img.setBorderColor(new Color(0, 0, 0));
               img.setBorderWidth(1f);
               // The chart starts on a new page after the table, with a one-point black box around
               // it.
               document.newPage();
               document.add(img);
           }
        } catch (final DocumentException de) {
            // A DocumentException is logged and not rethrown; the finally block still closes
            // whatever was written.
            logger.error("DocumentException ", de);
        } finally {
            try {
                // Closing flushes the remaining PDF content to the response, both on success and
                // when another exception is propagating.
                document.close();
            } catch (Exception e) { //NOPMD
                // Close failures are ignored.
            }
        }
        // Null tells Struts the PDF has already been written, so no view is rendered.
        return null;
    }

    @Override
    public RequestTypeDTO getAction(final ActionMapping mapping,
            final ActionForm form, final HttpServletRequest request,
            final HttpServletResponse response) {
        // Two keys are listed, the home-page search and the general-search PDF export, and both go
        // to RequestTypeDTO in its list form.
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_SEARCH.toString());
        actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_EXPORT_PDF.toString());
        return new RequestTypeDTO(actionList);
    }

}

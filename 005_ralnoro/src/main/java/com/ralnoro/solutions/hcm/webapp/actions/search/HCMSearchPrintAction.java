package com.ralnoro.solutions.hcm.webapp.actions.search;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.ralnoro.graphics.components.Graph;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPGraphInterface;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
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

public class HCMSearchPrintAction extends HCMBaseAction {

	private WebappServicesFacadeInterface ServicesDelegate;

	public void setServicesDelegate(final WebappServicesFacadeInterface delegate) {
		ServicesDelegate = delegate;
	}

	/**
	 * The executeSpecific method determines what happens when a request associated with this action mapping is
	 * submitted.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param form
	 *            The ActionForm.
	 * @param request
	 *            The HttpServeltRequest.
	 * @param response
	 *            The HttpServletResponse.
	 * @return ActionForward The ActionForward instance describing where control is forwarded.
	 * @throws ServiceException
	 * @throws RemoteException
	 * @throws ServletException
	 */
	@Override
    public ActionForward executeSpecific(final ActionMapping mapping, final ActionForm form,
			final HttpServletRequest request, final HttpServletResponse response) throws ServletException,
			RemoteException, ServiceException, Exception {
		final HttpSession session = request.getSession();

		// These are the record ids of the current search result. They are used to fetch the full
		// rows when the on-screen model has data.
		final int record_ids[] = (int[]) session.getAttribute("searchResultArray");

		// create a new document and add chart
		Document document = new Document(PageSize.A4);
		// The content type and header must be set before the output stream is obtained below; the
		// PDF opens inline rather than downloading.
		response.setContentType("application/pdf;");
		response.setHeader("Content-disposition", "inline;filename=graph.pdf");
		/*
		 * Get parameter from request for Geo search print
		 */
		final String geoSearchPrint = request.getParameter("geoprint");
		boolean fromGeoPrint = false;
		if ("true".equals(geoSearchPrint)) {
			fromGeoPrint = true;
		}
		SearchModel metadataModel = null;
		// A geo print reads its model from a separate session key, and it also leaves out the
		// chart.
		if (fromGeoPrint) {
			metadataModel = (SearchModel) session.getAttribute("geoSearchModel");
		} else {
			metadataModel = (SearchModel) session.getAttribute("searchProfileMetadataModel");
		}
		final SessionContextInterface sessionContext = ServicesDelegate.getSessionContext(request);

		DefaultTableModel searchtableModel = (DefaultTableModel) session.getAttribute("searchResultTableModel");
		DefaultTableModel fullTableModel = null;
		if (searchtableModel != null) {
			final Vector dataVector = searchtableModel.getDataVector();
			// A non-empty result is reloaded in full, because the on-screen model may hold only
			// the displayed columns or rows. An empty result is printed as it is.
			if (dataVector.size() > 0) {
				fullTableModel = SearchBroker.getFullModel(metadataModel, record_ids, sessionContext);
			} else {
				fullTableModel = searchtableModel;
			}
		}

		if (fullTableModel != null) {
			// Get the columns from the meta data
			final Object[] columnNames = ((HcmDefaultTableModel) fullTableModel).getColumnInfoNames();
			final Vector<String> columnVector = new Vector<String>();
			for (final Object object : columnNames) {
				final String columnName = (String) object;
				columnVector.add(columnName);
			}
			// Get the rows from the table model
			final Vector dataVector = fullTableModel.getDataVector();
			// The data is reattached with the column-info names as headers, so the PDF table shows
			// those names rather than the model's own identifiers.
			fullTableModel.setDataVector(dataVector, columnVector);
		}

		final PdfWriter writer = PdfWriter.getInstance(document, response.getOutputStream());
		writer.setPdfVersion(PdfWriter.VERSION_1_6);

		// opening the document
		document.open();

		/* Add title empty name space. */
		final Chunk blankSpace = new Chunk("      ");
		// The paragraph holds only blank spaces and serves as top padding above the table.
		final Paragraph paragraph = new Paragraph(blankSpace + "", new Font(Font.TIMES_ROMAN, 16, Font.BOLDITALIC));
		paragraph.setAlignment(Paragraph.ALIGN_CENTER);// center aligning
		document.add(paragraph);

		if (fullTableModel != null) {
			document = HCMExportUtil.createFormattedPdfTable(document, fullTableModel, request.getLocale());
		}

		// This embeds document JavaScript that opens the print dialog when a viewer opens the PDF.
		writer.addJavaScript("this.print(true);", true);

		/*
		 * We need the graph only if we are trying to display and print search result without Geo Search option.
		 */
		final HCMBIPGraphInterface bipGraph = (HCMBIPGraphInterface) session.getAttribute("bipChart");
		if (bipGraph != null && !fromGeoPrint) {
			final BaseGraph baseGraph = bipGraph.getGraph();
			final Graph graph = baseGraph.getGraph();

			// print the graph
			final BufferedImage image = new BufferedImage(baseGraph.getImageSize().width,
					baseGraph.getImageSize().height, BufferedImage.TYPE_INT_RGB);
			final Graphics graphics = image.createGraphics();
			final Rectangle bounds = new Rectangle(0, 0, image.getWidth(null), image.getHeight(null));
			// Auto-repaint is turned off and addNotify is called so the graph can lay out and
			// paint offscreen into the image without being shown on screen.
			graph.setAutoRepaintEnabled(false);
			graph.addNotify();
			graph.setBounds(0, 0, bounds.width, bounds.height);
			graph.prepareToPaint();
			graph.paintAll(graphics);

			final Image img = Image.getInstance(image, null);
			// The image is scaled to the printable area inside the margins, keeping its aspect
			// ratio.
			img.scaleToFit(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin(),
					document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin());
			img.setBorder(Image.BOTTOM | Image.TOP | Image.LEFT | Image.RIGHT);
			img.setBorderColor(new Color(0, 0, 0));
			img.setBorderWidth(1.0f);
			document.newPage();// Separating table and graph in pdf .
			document.add(img);
		}

		// close the document
		document.close();
		response.flushBuffer();
		// Returning null tells Struts the response is complete, since the PDF has already been
		// written.
		return null;
	}

	/** Check source of request and get action accordingly */
	@Override
    public RequestTypeDTO getAction(final ActionMapping mapping, final ActionForm form,
			final HttpServletRequest request, final HttpServletResponse response) {

		final List<String> actionList = new ArrayList<String>();

		// Access is allowed from either the home-page search or the general search print
		// permission.
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_SEARCH.toString());
		actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_PRINT.toString());

		return new RequestTypeDTO(actionList);
	}
}

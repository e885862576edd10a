/*
 * Streams the map chart held in the session under "mapchar" to the browser as an inline A4 PDF
 * containing JavaScript that opens the print dialog. The chart's graph is painted off screen into
 * an RGB BufferedImage, which is scaled to fit inside the page margins, framed with a thin black
 * border and added to the page. When no chart is in the session, the response is still a complete
 * PDF, just without an image. The action writes the response itself and returns null, so Struts
 * does not forward anywhere.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;
import com.ralnoro.graphics.components.Graph;
import com.ralnoro.services.ServiceException;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.servlet.tbeans.graphics.html.MapChart;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.rmi.RemoteException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GeoAnalysisPrintAction extends HCMBaseAction {

    /**
     * Renders the map chart held in the session into a PDF that prints itself when opened.
     * 
     * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
     * org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws ServletException, RemoteException, ServiceException, Exception {
        HttpSession session = request.getSession();
        Document document = new Document(PageSize.A4);
        // The inline disposition makes the browser show the PDF rather than save it, using the
        // name graph.pdf.
        response.setContentType("application/pdf;");
        response.setHeader("Content-disposition", "inline;filename=graph.pdf");
        // The writer is bound to the response stream before the document is opened, so everything
        // added between open and close goes straight to the client.
        PdfWriter writer = PdfWriter.getInstance(document, response.getOutputStream());
        writer.setPdfVersion(PdfWriter.VERSION_1_6);
        document.open();
        // Document-level JavaScript that runs when the PDF is opened and calls print with the
        // dialog shown.
        writer.addJavaScript("this.print(true);", true);
        MapChart mapChart = (MapChart) session.getAttribute("mapchar");
        if (mapChart != null) {
            // Whenever a chart is present, the container must be in the session too, because its
            // breadcrumb URL is set as the chart's tag prolog.
            final GeographicAnalysisContainer geoContainer = (GeographicAnalysisContainer) session
                    .getAttribute("geomappanel");
            mapChart.setTagProlog(geoContainer.getBreadCrumbUrl());
            BaseGraph baseGraph = mapChart;
            final Graph graph = baseGraph.getGraph();
            // The image takes the chart's configured image size, so the paint below fills it
            // exactly.
            BufferedImage image = new BufferedImage(baseGraph.getImageSize().width, baseGraph.getImageSize().height,
                BufferedImage.TYPE_INT_RGB);
            final Graphics ig = image.createGraphics();
            final Rectangle b = new Rectangle(0, 0, image.getWidth(null), image.getHeight(null));
            // Auto repaint is turned off and the graph is sized to the image before prepareToPaint
            // and paintAll draw it into the image's graphics.
            graph.setAutoRepaintEnabled(false);
            graph.addNotify();
            graph.setBounds(0, 0, b.width, b.height);
            graph.prepareToPaint();
            graph.paintAll(ig);
            Image img = Image.getInstance(image, null);
            // scaleToFit keeps the aspect ratio within the printable area. On A4 (595 by 842
            // points) with the default 36-point margins, that area is 523 by 770 points.
            img.scaleToFit(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin(),
                document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin());
            img.setBorder(Image.BOX);
            img.setBorderColor(new Color(0, 0, 0));
            img.setBorderWidth(1f);
            document.newPage();
            document.add(img);
        }
        // Closing finishes the PDF, and flushBuffer commits it to the client.
        document.close();
        response.flushBuffer();
        return null;
    }

    /**
     * Gets the action information.
     * 
     * @param mapping
     *            ActionMapping.
     * @param form
     *            ActionForm.
     * @param request
     *            HttpServletRequest.
     * @param response
     *            HttpServletResponse.
     * @return {@link RequestTypeDTO}.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) {
        return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.DEFAULT_MAP_VIEW.toString());
    }
}

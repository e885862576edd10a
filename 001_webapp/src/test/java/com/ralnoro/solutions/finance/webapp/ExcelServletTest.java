/*
 * Drives the servlet with Spring's mock request and response. The first request carries both XML
 * documents as attributes and must produce a spreadsheet download that embeds them. The second
 * request carries only one document and must be refused with a ServletException.
 */
package com.ralnoro.solutions.finance.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.servlet.ServletException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.ralnoro.solutions.finance.webapp.servlet.ExcelServlet;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacade;

/** Opening a form in Excel: the servlet streams the workbook of the form's XML documents. */
public class ExcelServletTest {

	@Test
	public void workbookIsStreamedFromTheRequestsDocumentsAndNeedsBoth() throws Exception {
		ExcelServlet servlet = new ExcelServlet();
		// A services facade is set by hand because no container creates the servlet here.
		servlet.setServicesFacade(new WebappServicesFacade());
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/ExcelServlet");
		request.setAttribute("SystemDefXML", "<system form=\"7\"/>");
		request.setAttribute("DavLocationXML", "<dav>/Forms/7.xml</dav>");
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.doGet(request, response);
		assertEquals("application/vnd.ms-excel", response.getContentType());
		assertTrue(response.getHeader("Content-Disposition").contains("form.xls"));
		String body = response.getContentAsString();
		// The documents appear escaped in the body, so <system form="7"/> is matched as &lt;system
		// form=&quot;7&quot;/&gt;.
		assertTrue(body, body.contains("&lt;system form=&quot;7&quot;/&gt;") && body.contains("&lt;dav&gt;/Forms/7.xml&lt;/dav&gt;"));

		MockHttpServletRequest incomplete = new MockHttpServletRequest("GET", "/ExcelServlet");
		// Only SystemDefXML is set, leaving DavLocationXML missing.
		incomplete.setAttribute("SystemDefXML", "<system/>");
		try {
			servlet.doGet(incomplete, new MockHttpServletResponse());
			fail("a request without its content-server location and platform session is refused");
		} catch (ServletException expected) {
		}
	}
}

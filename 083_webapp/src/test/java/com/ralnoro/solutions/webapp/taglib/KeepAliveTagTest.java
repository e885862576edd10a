/*
 * Renders KeepAliveTag into a Spring mock page and checks its output. With a platform session
 * created for the request, the tag writes one script element whose source is the platform
 * service's KeepAlive path carrying the session key, then a line separator; without a session it
 * writes nothing.
 */
package com.ralnoro.solutions.webapp.taglib;

import static org.junit.Assert.assertEquals;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.user.UserContextInterface;

/**
 * The keep-alive tag writes, into the page, the platform service's keep-alive script of the page's platform session.
 */
public class KeepAliveTagTest {

	/**
	 * Each call uses a fresh response and page context. The tag must skip its body, and the page
	 * writer is flushed so that its text reaches the response.
	 */
	private static String render(MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockPageContext page = new MockPageContext(request.getServletContext(), request, response);
		KeepAliveTag tag = new KeepAliveTag();
		tag.setPageContext(page);
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		page.getOut().flush();
		return response.getContentAsString();
	}

	@Test
	public void pageOfAPlatformSessionKeepsItAlive() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(new MockServletContext());
		String key = ServicesDelegate.createSessionFromUser(new UserContextInterface() {
		}, request).getEntityKey();
		String bip = CommonLocator.getInstance().getApplicationInfo("BIP Service").getUri();
		assertEquals("<script language=\"javascript\" src=\"" + bip + "/KeepAlive?saspfs_sessionid=" + key + "\"></script>"
				+ System.lineSeparator(), render(request));
	}

	@Test
	public void pageWithoutPlatformSessionWritesNothing() throws Exception {
		// A fresh request on a new servlet context has no platform session, so the output must be
		// empty.
		assertEquals("", render(new MockHttpServletRequest(new MockServletContext())));
	}
}

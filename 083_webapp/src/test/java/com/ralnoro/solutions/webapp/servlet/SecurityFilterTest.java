/*
 * Runs SecurityFilter directly on Spring mock objects for a GET of a page with no logged-on user.
 * It checks that the request is redirected rather than served, and where to: the platform
 * service's URI, or the common application's logon page when a directive is asked for.
 */
package com.ralnoro.solutions.webapp.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.ralnoro.framework.config.locator.CommonLocator;

/**
 * A request of no logged-on user is sent to log on: to the platform service, or, when it asks for a directive, to the
 * common logon page, with its parameters.
 */
public class SecurityFilterTest {

	/**
	 * Each query part is split on & and then =, so every part needs a value; "x" alone would throw
	 * ArrayIndexOutOfBoundsException. The chain's request stays null only if the filter did not
	 * pass the request on.
	 */
	private static MockHttpServletResponse filter(String query) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/page.do");
		request.setQueryString(query);
		for (String parameter : query.split("&")) {
			String[] nameValue = parameter.split("=");
			request.addParameter(nameValue[0], nameValue[1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		new SecurityFilter().doFilter(request, response, chain);
		assertNull("the page is not served", chain.getRequest());
		return response;
	}

	@Test
	public void userWhoIsNotLoggedOnIsSentToLogOn() throws Exception {
		CommonLocator locator = CommonLocator.getInstance();
		// Without a directive the query follows the service URI after "/?"; with _directive, the
		// whole query follows LogonCreate.do.
		assertEquals(locator.getApplicationInfo("BIP Service").getUri() + "/?x=1", filter("x=1").getRedirectedUrl());
		assertEquals(locator.getApplicationInfo("Solutions Common").getUri() + "/LogonCreate.do?_directive=Home&x=1",
				filter("_directive=Home&x=1").getRedirectedUrl());
	}
}

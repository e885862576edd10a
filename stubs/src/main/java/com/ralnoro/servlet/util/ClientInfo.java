// Stand-in for the platform's browser detection: the browser's name and version read from the User-Agent header.
package com.ralnoro.servlet.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

public class ClientInfo {

	private static final Pattern BROWSER = Pattern.compile("(Edg|Firefox|Chrome|Safari|Opera|MSIE)[/ ]([0-9.]+)");

	private String browserType = "unknown";

	private String browserVersion = "";

	public ClientInfo(HttpServletRequest request) {
		String agent = request.getHeader("User-Agent");
		if (agent != null) {
			Matcher matcher = BROWSER.matcher(agent);
			if (matcher.find()) {
				browserType = matcher.group(1);
				browserVersion = matcher.group(2);
			}
		}
	}

	public String getBrowserType() {
		return browserType;
	}

	public String getBrowserVersion() {
		return browserVersion;
	}
}

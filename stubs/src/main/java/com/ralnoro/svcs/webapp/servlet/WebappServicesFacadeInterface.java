// Stand-in for the platform's com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface (svcs.webapp.servlet): only the members this program calls.
package com.ralnoro.svcs.webapp.servlet;

public interface WebappServicesFacadeInterface {
}

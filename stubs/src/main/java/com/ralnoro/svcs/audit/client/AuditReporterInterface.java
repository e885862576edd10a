// Stand-in for the platform's com.ralnoro.svcs.audit.client.AuditReporterInterface (svcs.audit.client): only the members this program calls.
package com.ralnoro.svcs.audit.client;

public interface AuditReporterInterface {
}

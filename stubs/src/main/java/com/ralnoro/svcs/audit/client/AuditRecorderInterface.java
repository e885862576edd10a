// Stand-in for the platform's audit recorder service.
package com.ralnoro.svcs.audit.client;

public interface AuditRecorderInterface {

	void log(Audit audit);
}

// Stand-in for the platform's com.ralnoro.svcs.attachments.client.AttachmentServiceInterface (svcs.attachments.client): only the members this program calls.
package com.ralnoro.svcs.attachments.client;

public interface AttachmentServiceInterface {
}

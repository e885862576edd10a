// Stand-in for the platform's ticket authentication client: holds the ticket-granting ticket and asks the
// authentication server (CAS REST protocol) for a service ticket.
package com.ralnoro.svcs.security.authentication.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpResponse;

public abstract class AuthenticationClient {

	private final String casUrl;

	private final ClientHttpRequestFactory requestFactory;

	private String ticketGrantingTicket;

	protected AuthenticationClient(String casUrl, ClientHttpRequestFactory requestFactory) {
		this.casUrl = casUrl;
		this.requestFactory = requestFactory;
	}

	public abstract void logon();

	public String getCasUrl() {
		return casUrl;
	}

	public String getTicketGrantingTicket() {
		return ticketGrantingTicket;
	}

	protected void setTicketGrantingTicket(String ticketGrantingTicket) {
		this.ticketGrantingTicket = ticketGrantingTicket;
	}

	/** Posts the service URL to {casUrl}/v1/tickets/{TGT}; the answer's body is the service ticket. */
	public String acquireTicket(String serviceUrl) {
		try {
			ClientHttpRequest request = requestFactory.createRequest(
					URI.create(casUrl + "/v1/tickets/" + ticketGrantingTicket), HttpMethod.POST);
			request.getHeaders().set("Content-Type", "application/x-www-form-urlencoded");
			OutputStream body = request.getBody();
			body.write(("service=" + URLEncoder.encode(serviceUrl, "UTF-8")).getBytes(StandardCharsets.UTF_8));
			ClientHttpResponse response = request.execute();
			try {
				if (response.getRawStatusCode() != 200) {
					throw new LogonFailureException("Unable to acquire service ticket: " + response.getStatusText());
				}
				InputStream in = response.getBody();
				ByteArrayOutputStream ticket = new ByteArrayOutputStream();
				byte[] buffer = new byte[256];
				for (int n; (n = in.read(buffer)) > 0;) {
					ticket.write(buffer, 0, n);
				}
				return ticket.toString("UTF-8").trim();
			} finally {
				response.close();
			}
		} catch (IOException e) {
			throw new LogonFailureException("Unable to acquire service ticket: " + e.getMessage());
		}
	}
}

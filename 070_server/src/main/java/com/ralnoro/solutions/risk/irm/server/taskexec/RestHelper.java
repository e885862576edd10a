/*
 * Obtains and expires logon tickets by sending HTTP requests through HttpURLConnection. getTGT
 * posts a form-encoded username and password to a ticket endpoint and takes the ticket from the
 * Location response header. getST posts a form-encoded service parameter to that endpoint with the
 * TGT appended and returns the response body. expireTicket sends a DELETE to the endpoint with the
 * ticket appended. All three resolve the endpoint the same way, through a full-URL system property
 * or built from protocol, host and port. The static helpers always run in the same order: add
 * headers, write the body, check the status, then read the response.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class to provide REST access methods to SAS and other REST based services.
 */
public class RestHelper
{

    private static final Logger logger = LogManager.getLogger(RestHelper.class);

    /**
     * Chunk size for each read of the response and error streams: 1024 bytes for bodies, 1024
     * chars for error text.
     */
    private static final int BUF_SIZE = 1024;

    private static final String DEFAULT_RELATIVE_TGT_URL = "SASLogon/v1/tickets";

    /**
     * When this system property is set, its value replaces the built URL entirely. getTGT and
     * expireTicket then never call buildFullURL, so null protocol, host or port are tolerated
     * there.
     */
    private static final String SASLOGON_TGT_URL_PROP = "com.ralnoro.solutions.risk.irm.server.saslogonurl";

    /**
     * Matched with exact, case-sensitive equals against the header names copied out of the POST
     * response.
     */
    private static final String TGT_RESPONSE_HEADER_NAME = "Location";

    private static String buildFullURL(String protocol, String host, String port, String relativeURL) throws IllegalStateException
    {
        if (logger.isDebugEnabled())
        {
            if (relativeURL == null)
            {
                logger.debug("Relative URL is null!");
            }
            if (protocol == null)
            {
                logger.debug("Protocol is null!");
            }
            if (host == null)
            {
                logger.debug("Host is null!");
            }
            if (port == null)
            {
                logger.debug("Port is null!");
            }
        }

        // The check runs after the debug block so every null part gets logged, not just the first.
        // The exception message is localized and does not say which part was missing.
        if (relativeURL == null || protocol == null || host == null || port == null)
        {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.missingURLParms.txt");
            IllegalStateException ise = new IllegalStateException(msg);
            throw ise;
        }

        String out = protocol.toUpperCase() + "://" + host + ":" + port + "/" + relativeURL;

        return out;
    }

    /**
     * Builds key=value pairs joined by '&', URL-encoding keys and values as UTF-8 when urlEncode
     * is set. Pair order follows the map's iteration order, which for the HashMaps used here is
     * unspecified. For example, {service=a b} with encoding gives "service=a+b".
     */
    private static String getParamsString(Map<String, String> params, boolean urlEncode) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet())
        {
            String key = entry.getKey();
            key = (urlEncode ? URLEncoder.encode(key, "UTF-8") : key);
            result.append(key);
            result.append("=");
            String value = entry.getValue();
            value = (urlEncode ? URLEncoder.encode(value, "UTF-8") : value);
            result.append(value);
            result.append("&");
        }

        String resultString = result.toString();

        // Drops the trailing '&' added after the last pair. An empty map yields "".
        return resultString.length() > 0 ? resultString.substring(0, resultString.length() - 1) : resultString;
    }

    /**
     * Copies the connection's response headers into the caller's map and returns how many header
     * names had a non-null value list. The output map is filled as a side effect, so the return
     * value matters only for logging.
     */
    private static int getRepsonseHeaderValues(HttpURLConnection connIn, Map<String, List<String>> responseHdrsOut)
    {

        int headersAdded = 0;

        if (connIn == null)
        {
            logger.debug("Cannot get response headers for null HTTP connection.");
            return 0;
        }

        Map<String, List<String>> responseHeaders = connIn.getHeaderFields();

        if (responseHeaders == null)
        {
            logger.debug("No response headers for HTTP connection.");
            return 0;
        }

        logger.debug("Getting " + Integer.toString(responseHeaders.size()) + " response headers.");

        for (String responseHeaderKey : responseHeaders.keySet())
        {
            // HttpURLConnection reports the status line under a null key, so that entry is skipped
            // here.
            if (responseHeaderKey == null)
            {
                continue;
            }

            logger.debug("Getting values for response header '" + responseHeaderKey + "',");

            List<String> curValues = responseHeaders.get(responseHeaderKey);

            if (curValues == null)
            {
                if (logger.isTraceEnabled())
                {
                    logger.trace("Response header '" + responseHeaderKey + "' has no values.");
                }

                continue;
            }

            // The count goes up before values are filtered, so a header whose values are all null
            // is counted but never appears in the output map.
            ++headersAdded;

            if (logger.isTraceEnabled())
            {
                logger.trace("Reponse header '" + responseHeaderKey + "' has " + Integer.toString(curValues.size()) + " value(s).");
            }

            for (String curValue : curValues)
            {
                if (curValue == null)
                {
                    continue;
                }

                // Values are appended to any list already in the output map, so reusing one map
                // across calls accumulates values instead of replacing them.
                List<String> values = responseHdrsOut.get(responseHeaderKey);

                if (values == null)
                {
                    values = new ArrayList<String>();
                    responseHdrsOut.put(responseHeaderKey, values);
                }

                if (logger.isTraceEnabled())
                {
                    logger.trace("Adding response header value '" + curValue + "' for header '" + responseHeaderKey + "'.");
                }

                values.add(curValue);
            }
        }

        return headersAdded;
    }

    /**
     * Must run before the connection is connected, because setRequestProperty cannot change
     * headers once the request has been sent. Callers therefore invoke it before writeBody and
     * getResponseCode. Entries with null values are skipped, and a null or empty map is a no-op.
     */
    private static void addRequestHeaders(HttpURLConnection connIn, Map<String, String> requestHeaders)
    {

        if ((requestHeaders == null) || (requestHeaders.size() <= 0))
        {
            logger.debug("No request headers to add to the request.");
            return;
        }

        logger.debug("Adding " + Integer.toString(requestHeaders.size()) + " request header(s) to request.");

        for (String curHeader : requestHeaders.keySet())
        {
            String curHeaderValue = requestHeaders.get(curHeader);

            if (curHeaderValue == null)
            {
                continue;
            }

            connIn.setRequestProperty(curHeader, curHeaderValue);
        }
    }

    /**
     * getResponseCode sends the request if it has not gone out yet. For an error status, the whole
     * error stream is read as text in the platform default charset and becomes the message of the
     * thrown IllegalStateException. For example, 401 with body "Unauthorized" throws
     * IllegalStateException("Unauthorized").
     */
    private static void checkHTTPStatus(HttpURLConnection connIn) throws IOException, IllegalStateException
    {
        int status = connIn.getResponseCode();

        // Status codes below 299 are treated as success
        if (status < 299)
        {
            logger.debug("Status: " + Integer.toString(status) + " is not an error status.");
            return;
        }

        logger.debug("Status: " + Integer.toString(status) + " is an error status.");

        char[] charBuf = new char[BUF_SIZE];
        Reader streamReader = null;
        int nRead = 0;
        StringBuffer buf = new StringBuffer();

        try
        {
            InputStream errStream = connIn.getErrorStream();

            if (errStream == null)
            {
                logger.debug("Error stream is null, not additonal information.");
                String errMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noErrorDetails.fmt.txt", Integer.toString(status));
                // Without an error stream, the message is a localized text that includes only the
                // numeric status.
                buf.append(errMsg);
            }
            else
            {
                streamReader = new InputStreamReader(connIn.getErrorStream());
                // Reads until read reports end of stream (-1). Each chunk is appended as received.
                while ((nRead = streamReader.read(charBuf)) > 0)
                {
                    buf.append(charBuf, 0, nRead);
                }

                // Closing here and then nulling the reference lets the finally block close the
                // reader only when reading failed part way.
                streamReader.close();
                streamReader = null;
            }
        }
        finally
        {
            if (streamReader != null)
            {
                streamReader.close();
            }
        }

        // Thrown only after the finally block, so the error stream is already closed. Callers that
        // catch Exception receive the server's error text as the message.
        IllegalStateException ise = new IllegalStateException(buf.toString());

        throw ise;
    }

    /**
     * setDoOutput has to be set before getOutputStream. That is why an empty or null body skips
     * both calls entirely and sends the request with no body. This must run after
     * addRequestHeaders and before getResponseCode.
     */
    private static void writeBody(HttpURLConnection connIn, byte[] bodyIn) throws IOException
    {

        if ((bodyIn == null) || (bodyIn.length <= 0))
        {
            logger.debug("No bytes to wrote to body.");
            return;
        }

        logger.debug("Writting " + Integer.toString(bodyIn.length) + " bytes to body.");

        DataOutputStream bodyOut = null;

        try
        {

            connIn.setDoOutput(true);
            bodyOut = new DataOutputStream(connIn.getOutputStream());
            bodyOut.write(bodyIn);
            bodyOut.flush();
            // Nulled after a successful close so the finally block only flushes and closes when
            // the write itself threw.
            bodyOut.close();
            bodyOut = null;
        }
        finally
        {
            if (bodyOut != null)
            {
                bodyOut.flush();
                bodyOut.close();
            }
        }
    }

    /**
     * Returns the full response body; on success it is never null, because
     * ByteArrayOutputStream.toByteArray always returns an array, possibly empty. A status of 299
     * or above surfaces as an IllegalStateException from checkHTTPStatus, and a bad URL as
     * MalformedURLException.
     */
    public static byte[] doGetRequest(String urlIn, Map<String, String> requestHeaders) throws MalformedURLException, IOException
    {

        HttpURLConnection httpConn = null;
        BufferedInputStream bis = null;
        byte[] bytes = null;

        logger.debug("Get request for URL '" + urlIn + "'.");

        try
        {
            URL url = new URL(urlIn);

            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("GET");
            addRequestHeaders(httpConn, requestHeaders);
            // Fetching the code here sends the request, so the status is logged even for error
            // responses before checkHTTPStatus throws.
            int status = httpConn.getResponseCode();
            logger.debug("Get request had status=" + Integer.toString(status));
            checkHTTPStatus(httpConn);
            byte[] buffer = new byte[BUF_SIZE];
            int nRead = 0;

            try
            {
                ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                bis = new BufferedInputStream(httpConn.getInputStream());
                while ((nRead = bis.read(buffer)) > 0)
                {
                    byteArray.write(buffer, 0, nRead);
                }

                // The stream is closed before toByteArray and then nulled, so the inner finally
                // closes it only if reading threw.
                bis.close();
                bytes = byteArray.toByteArray();
                bis = null;
            }
            finally
            {
                if (bis != null)
                {
                    bis.close();
                    bis = null;
                }
            }

            // Disconnecting and nulling on the success path leaves the outer finally to disconnect
            // only after an exception.
            httpConn.disconnect();
            httpConn = null;
        }
        finally
        {
            if (httpConn != null)
            {
                httpConn.disconnect();
            }
        }

        if (logger.isDebugEnabled())
        {
            if (bytes == null)
            {
                logger.debug("Returning null bytes from doGetRequest using url '" + urlIn + "'.");
            }
            else
            {
                logger.debug("Returning " + Integer.toString(bytes.length) + " bytes from doGetRequest using url '" + urlIn + "'.");
            }
        }

        return bytes;
    }

    /**
     * Sends a bodiless DELETE with no extra headers. It returns the status only when it is below
     * 299, because checkHTTPStatus throws for anything else.
     */
    private static int doDeleteRequest(String urlIn) throws MalformedURLException, IOException
    {

        HttpURLConnection httpConn = null;
        int status = 0;

        try
        {
            URL url = new URL(urlIn);

            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("DELETE");
            status = httpConn.getResponseCode();
            checkHTTPStatus(httpConn);
            httpConn.disconnect();
            httpConn = null;
        }
        finally
        {
            if (httpConn != null)
            {
                httpConn.disconnect();
            }
        }

        return status;
    }

    /**
     * Fills the caller-owned bytes stream and responseHeadersOut map and returns the HTTP status.
     * Steps run in order: headers, body, status, header copy, body read. Headers and body must
     * precede getResponseCode because that call sends the request.
     */
    private static int doPostRequest(String urlIn, byte[] bodyBytes, Map<String, String> requestHeaders, ByteArrayOutputStream bytes, Map<String, List<String>> responseHeadersOut) throws MalformedURLException,
            IOException
    {

        HttpURLConnection httpConn = null;
        BufferedInputStream bis = null;
        int status = 0;

        try
        {
            URL url = new URL(urlIn);

            httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("POST");
            addRequestHeaders(httpConn, requestHeaders);
            writeBody(httpConn, bodyBytes);
            status = httpConn.getResponseCode();
            // The status check comes before the header copy and body read, so on an error status
            // nothing is added to responseHeadersOut or bytes.
            checkHTTPStatus(httpConn);

            int nHeaders = getRepsonseHeaderValues(httpConn, responseHeadersOut);

            logger.debug("Returning " + Integer.toString(nHeaders) + " response header(s).");

            byte[] buffer = new byte[BUF_SIZE];
            int nRead = 0;

            bis = new BufferedInputStream(httpConn.getInputStream());
            while ((nRead = bis.read(buffer)) > 0)
            {
                bytes.write(buffer, 0, nRead);
            }

            bis.close();
            bis = null;
            httpConn.disconnect();
            httpConn = null;
        }
        finally
        {
            // A failure to close the stream is logged rather than thrown, and the nested finally
            // still disconnects the connection.
            try
            {
                if (bis != null)
                {
                    bis.close();
                }
            }
            catch (IOException e)
            {
                logger.debug("Could not close stream");

                logger.warn(e.getMessage(), e);
            }
            finally
            {
                if (httpConn != null)
                {
                    httpConn.disconnect();
                }
            }
        }

        return status;
    }

    /**
     * Returns the ticket derived from the first value of the Location header, or null when no such
     * header carries a value. Blank credentials (checked after trimming) are rejected before any
     * network call. Transport and HTTP failures are wrapped in IllegalStateException with a
     * localized message.
     */
    public static String getTGT(String protocol, String host, String port, String user, String pwd) throws IllegalStateException
    {
        logger.debug("Request to acquire TGT");

        if ((user == null) || (user.trim().length() <= 0) || (pwd == null) || (pwd.trim().length() <= 0))
        {
            String type = ServerLocaleHelper.getMessage("irm.server.info.tgtName.txt");
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.ticketGenNoCredentials.fmt.txt", type);
            IllegalStateException ise = new IllegalStateException(msg);

            logger.error(msg, ise);

            throw ise;
        }

        // Only a null argument falls back to the system property; an empty string is kept as
        // given.
        protocol = (protocol != null ? protocol : System.getProperty("com.ralnoro.solutions.risk.irm.server.protocol"));
        host = (host != null ? host : System.getProperty("com.ralnoro.solutions.risk.irm.server.host"));
        port = (port != null ? port : System.getProperty("com.ralnoro.solutions.risk.irm.server.port"));

        if (logger.isDebugEnabled())
        {
            if (protocol == null)
            {
                logger.debug("Protocol is null!");
            }
            if (host == null)
            {
                logger.debug("Host is null!");
            }
            if (port == null)
            {
                logger.debug("Port is null!");
            }
        }

        String fullLogonURL = System.getProperty(SASLOGON_TGT_URL_PROP);

        // This runs outside the try block, so missing URL parts throw buildFullURL's
        // IllegalStateException directly instead of the wrapped ticket-creation message.
        String fullURL = (fullLogonURL != null ? fullLogonURL : buildFullURL(protocol, host, port, DEFAULT_RELATIVE_TGT_URL));

        logger.debug("SAS logon URL is '" + fullURL + "'");

        BufferedReader reader = null;
        Map<String, String> parameters = new HashMap<>();
        // Both values are URL-encoded into a body such as "username=u&password=p", in map order.
        // The password is sent untrimmed even though the blank check trimmed it.
        parameters.put("username", user);
        parameters.put("password", pwd);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("accept", "application/json");
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        Map<String, List<String>> responseHeaders = new HashMap<String, List<String>>();
        String tgtOut = null;

        try
        {
            String s = getParamsString(parameters, true);

            byte[] body = s.getBytes("UTF-8");

            int status = doPostRequest(fullURL, body, headers, byteArray, responseHeaders);

            logger.debug("Post to URL '" + fullURL + "' had status: " + Integer.toString(status));

            // Keys come from the HashMap filled by getRepsonseHeaderValues, so a header name
            // spelled in any other case than "Location" is not matched.
            for (String curResponseHdr : responseHeaders.keySet())
            {
                if (curResponseHdr == null)
                {
                    continue;
                }

                if (curResponseHdr.equals(TGT_RESPONSE_HEADER_NAME))
                {
                    logger.debug("Found response header '" + curResponseHdr + "'.");

                    List<String> values = responseHeaders.get(curResponseHdr);
                    if ((values != null) && (values.size() > 0))
                    {
                        String tgtUrl = values.get(0);

                        logger.debug("Response header '" + curResponseHdr + "' has a value.");

                        // The first value of the header is reduced to whatever follows its last
                        // slash, as returned by IOUtils.getStringAfterLastSlash.
                        tgtOut = IOUtils.getStringAfterLastSlash(tgtUrl);

                        logger.debug("Found TGT ticket.");

                        // The first Location header with at least one value wins; any further
                        // values are ignored.
                        break;
                    }
                    else
                    {
                        logger.debug("Response header '" + curResponseHdr + "' has no value.");
                    }
                }
            }
        }
        catch (MalformedURLException me)
        {
            String type = ServerLocaleHelper.getMessage("irm.server.info.tgtName.txt");
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.ticketCreateException.fmt.txt", new Object[] { type, me.getMessage() });

            logger.error(msg, me);

            throw new IllegalStateException(msg, me);
        }
        catch (Exception e)
        {
            String type = ServerLocaleHelper.getMessage("irm.server.info.tgtName.txt");
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.ticketCreateException.fmt.txt", new Object[] { type, e.getMessage() });

            logger.error(msg, e);

            throw new IllegalStateException(msg, e);
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    logger.debug("Could not close buffered reader.");
                    logger.warn(e.getMessage(), e);
                }
            }
        }

        if (tgtOut == null)
        {
            logger.debug("Returning null TGT ticket.");
        }
        else
        {
            logger.debug("Returning TGT ticket.");
        }

        return tgtOut;
    }

    /**
     * Returns false without any network call when the ticket is null. Otherwise it returns true
     * for any status below 299. An error status propagates as the raw IllegalStateException from
     * checkHTTPStatus, because only MalformedURLException and IOException are caught and rewrapped
     * here.
     */
    public static boolean expireTicket(String protocol, String host, String port, String ticketIn) throws IllegalStateException
    {

        logger.debug("Request to expire ticket");

        if (ticketIn == null)
        {
            logger.debug("Ticket was null, nothing to expire.");
            return false;
        }

        protocol = (protocol != null ? protocol : System.getProperty("com.ralnoro.solutions.risk.irm.server.protocol"));
        host = (host != null ? host : System.getProperty("com.ralnoro.solutions.risk.irm.server.host"));
        port = (port != null ? port : System.getProperty("com.ralnoro.solutions.risk.irm.server.port"));

        if (logger.isDebugEnabled())
        {
            if (protocol == null)
            {
                logger.debug("Protocol is null!");
            }
            if (host == null)
            {
                logger.debug("Host is null!");
            }
            if (port == null)
            {
                logger.debug("Port is null!");
            }
        }

        String fullLogonURL = System.getProperty(SASLOGON_TGT_URL_PROP);

        String fullURL = (fullLogonURL != null ? fullLogonURL : buildFullURL(protocol, host, port, DEFAULT_RELATIVE_TGT_URL));

        logger.debug("SAS logon URL is '" + fullURL + "'");

        String deleteTicketURL = fullURL + "/" + ticketIn;

        // A placeholder is logged instead of the real URL so the ticket value stays out of the
        // log.
        logger.debug("Delete ticket URL is '" + fullURL + "/<ticket>'.");

        try
        {
            int status = doDeleteRequest(deleteTicketURL);

            logger.debug("Post to URL '" + fullURL + "' had status: " + Integer.toString(status));

            return true;
        }
        catch (MalformedURLException me)
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.ticketDeleteException.fmt.txt", new Object[] { ticketIn, me.getMessage() });

            logger.error(msg, me);

            throw new IllegalStateException(msg, me);
        }
        catch (IOException e)
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.ticketDeleteException.fmt.txt", new Object[] { ticketIn, e.getMessage() });

            logger.error(msg, e);

            throw new IllegalStateException(msg, e);
        }
    }

    /**
     * Returns the whole POST response body, decoded as a string, as the service ticket. Unlike
     * getTGT and expireTicket, it requires protocol, host and port to resolve to non-null values
     * even when the full-URL property is set.
     */
    public static String getST(String protocol, String host, String port, String url, String tgt) throws IllegalStateException
    {
        logger.debug("Request to acquire ST");

        if ((url == null) || (url.trim().length() <= 0))
        {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.stNoUrl.txt");
            IllegalStateException ise = new IllegalStateException(msg);
            logger.error(msg, ise);
            throw ise;
        }

        logger.debug("URL for ST is '" + url + "'");

        if ((tgt == null) || (tgt.trim().length() <= 0))
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.stNoTicket.fmt.txt", url);
            IllegalStateException ise = new IllegalStateException(msg);
            logger.error(msg, ise);
            throw ise;
        }

        protocol = (protocol != null ? protocol : System.getProperty("com.ralnoro.solutions.risk.irm.server.protocol"));
        host = (host != null ? host : System.getProperty("com.ralnoro.solutions.risk.irm.server.host"));
        port = (port != null ? port : System.getProperty("com.ralnoro.solutions.risk.irm.server.port"));

        if (logger.isDebugEnabled())
        {
            if (protocol == null)
            {
                logger.debug("Protocol is null!");
            }
            if (host == null)
            {
                logger.debug("Host is null!");
            }
            if (port == null)
            {
                logger.debug("Port is null!");
            }
        }

        // This check is unconditional, so setting the full-URL property does not relax it. The
        // same localized message as buildFullURL is used.
        if ((protocol == null) || (host == null) || (port == null))
        {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.missingURLParms.txt");
            IllegalStateException ise = new IllegalStateException(msg);
            throw ise;
        }

        String fullLogonURL = System.getProperty(SASLOGON_TGT_URL_PROP);

        String fullURL = (fullLogonURL != null ? fullLogonURL : buildFullURL(protocol, host, port, DEFAULT_RELATIVE_TGT_URL));

        logger.debug("SAS logon URL is '" + fullURL + "'");

        // The ticket request goes to the TGT's own resource under the endpoint, for example
        // ".../tickets/TGT-1".
        String fullURLWithTicket = fullURL + "/" + tgt;

        BufferedReader reader = null;
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("service", url);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("accept", "application/json");
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        Map<String, List<String>> responseHeaders = new HashMap<String, List<String>>();
        String stOut = null;

        try
        {
            String s = getParamsString(parameters, true);

            byte[] body = s.getBytes("UTF-8");

            int status = doPostRequest(fullURLWithTicket, body, headers, byteArray, responseHeaders);

            logger.debug("Post to URL '" + fullURL + "' had status: " + Integer.toString(status));

            byte[] bytes = byteArray.toByteArray();

            // toByteArray never returns null, so the null branch never applies. An empty body
            // yields "" rather than null, and decoding uses the platform default charset.
            stOut = (bytes == null ? null : new String(bytes));
        }
        catch (MalformedURLException me)
        {
            String type = ServerLocaleHelper.getMessage("irm.server.info.stName.txt");
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.ticketCreateException.fmt.txt", new Object[] { type, me.getMessage() });

            logger.error(msg, me);

            throw new IllegalStateException(msg, me);
        }
        catch (Exception e)
        {
            String type = ServerLocaleHelper.getMessage("irm.server.info.stName.txt");
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.ticketCreateException.fmt.txt", new Object[] { type, e.getMessage() });

            logger.error(msg, e);

            throw new IllegalStateException(msg, e);
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    logger.debug("Could not close buffered reader.");
                    logger.warn(e.getMessage(), e);
                }
            }
        }

        if (stOut == null)
        {
            logger.debug("Returning null ST ticket.");
        }
        else
        {
            logger.debug("Returning ST ticket.");
        }

        return stOut;
    }
}

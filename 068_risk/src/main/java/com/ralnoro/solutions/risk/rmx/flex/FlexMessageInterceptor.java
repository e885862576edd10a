/*
 * Logs Flex remoting calls at debug level: preProcess records each message's start time by message
 * id, and postProcess removes it and logs the elapsed time. A separate details logger at trace
 * level adds argument dumps on entry and return-body dumps on completion. A third dataservice
 * logger at trace level is needed before dataService return bodies are dumped. Calls to
 * preferenceService are skipped unless the main logger is at trace.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.risk.dim.api.impl.map.MapToStringUtil;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;

import flex.messaging.messages.AcknowledgeMessage;
import flex.messaging.messages.Message;
import flex.messaging.messages.RemotingMessage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.flex.core.MessageInterceptor;
import org.springframework.flex.core.MessageProcessingContext;

/**
 * Flex Message Interceptor used for logging
 *
 */
public class FlexMessageInterceptor implements MessageInterceptor {
	private Logger log = Logger.getLogger(FlexMessageInterceptor.class);
	static final String dataserviceLogKey = "com.ralnoro.solutions.risk.rmx.flex.FlexMessageInterceptor.dataservice";
	/**
	 * Logged in place of the return body for dataService calls when the dataservice logger is not
	 * at trace.
	 */
	static final String dataserviceMsg = "returns: to view data set debug key  " + dataserviceLogKey + "  to trace .";
	private Logger dslog =  Logger.getLogger(dataserviceLogKey);
	private Logger detailslog =  Logger.getLogger("com.ralnoro.solutions.risk.rmx.flex.FlexMessageInterceptor.details");

	/**
	 * Maps a message id to its start time in milliseconds. It is created lazily by preProcess, so
	 * postProcess logs nothing until at least one message has been preprocessed with debug on.
	 */
	protected Map<String, Long> _debugMessageMap = null;
	/**
	 * The session id is passed as {0}, but the pattern skips it, so a prefix reads like "[user1]
	 * riskSvc.run".
	 */
	protected static final String INPUT_MSG_FMT = "[{1}] {2}.{3}"; // [username] destination.operation

	public Message postProcess(MessageProcessingContext mpc, Message inputMessage, Message outputMessage) {
		if (log.isDebugEnabled()) {
			if (_debugMessageMap != null) {
				if (inputMessage instanceof RemotingMessage) {
					RemotingMessage rmsg = (RemotingMessage)inputMessage;
					String destination = rmsg.getDestination();
					if (destination == null) {
						destination = "";
					}
					destination = destination.trim().toLowerCase();
					// Lower-casing first makes this skip catch any casing of the preference
					// service destination.
					if (destination.startsWith("preferenceservice") && !log.isTraceEnabled()) {
						return outputMessage;
					}
					// Removing the entry pairs the start time with this reply. It is null when
					// preProcess did not record the message.
					Long startTime = _debugMessageMap.remove(inputMessage.getMessageId());
					
					if (startTime != null) {
						long endTime = System.currentTimeMillis();
						
						String msgId = buildPrefix(rmsg);
						if (msgId == null) {
							return outputMessage;
						}
						StringBuffer sb = new StringBuffer(100);
						sb.append(msgId);
						sb.append(" completed. took=");
						// With a start of 1000 and an end of 1250 this appends "took=250 ms".
						sb.append((endTime - startTime.longValue()) + " ms");
						
						// Return bodies are dumped only for acknowledgements and only with the
						// details logger at trace. Any failure while dumping is swallowed, so the
						// timing line is still written.
						if (detailslog.isTraceEnabled() && outputMessage instanceof AcknowledgeMessage) {
							try {
								String dest = rmsg.getDestination();
								String op = rmsg.getOperation();
								if (dest == null) {
									dest = "";
								}
								if (op == null) {
									op = "";
								}
				
								if (dest.equalsIgnoreCase("dataService") && !dslog.isTraceEnabled()) {
									log.trace(msgId + dataserviceMsg);
								} else {
									log.trace(msgId + " returns:");
									MapToStringUtil.writeToStringBuffer("\n" + msgId + " ret:", ((AcknowledgeMessage) outputMessage).getBody(), msgId, log);
								}
							} catch (Throwable w) {
								
							}
						}
						
						// Logs the timing line after any body dump.
						log.debug(sb);
					}
					
				}
			}
		}
		
		return outputMessage;
	}

	@SuppressWarnings("unchecked")
	public Message preProcess(MessageProcessingContext mpc, Message inputMessage) {
		if (!log.isDebugEnabled()) {
			return inputMessage;
		}
		if (!(inputMessage instanceof RemotingMessage)) {
			return inputMessage;
		}
		
		if (_debugMessageMap == null) {
			_debugMessageMap = new HashMap<String, Long>();
		}
		
		_debugMessageMap.put(inputMessage.getMessageId(), System.currentTimeMillis());
		try {
			RemotingMessage rmsg = (RemotingMessage)inputMessage;
			String msgId = buildPrefix(rmsg);
			if (msgId == null) {
				return inputMessage;
			}
			
			// Without details tracing only a one-line start notice is written. Otherwise
			// writeContentsToLog writes the start line together with the arguments.
			if (!detailslog.isTraceEnabled()) {
				log.debug(msgId + " started.");
				return inputMessage;
			}
	
			try {
				writeContentsToLog(rmsg, msgId, " input:");
			} catch (Exception e) {
				
			}
		} catch (Throwable w) {
			
		}
		return inputMessage;
	}
	
	@SuppressWarnings("unchecked")
	protected void writeContentsToLog(RemotingMessage rmsg, String msgId, String prefix) {
		try {
			List args = rmsg.getParameters();
			// With prefix " input:" this yields "[user1] riskSvc.run  input: ".
			msgId += " " + prefix + " ";
	
			if (args == null || args.size() == 0) {
				log.debug(msgId + "() started.");
			} else {
				StringBuilder simpleArgs = new StringBuilder(args.size()*40+100);
				List<Integer> nonsimpleIndicies = new ArrayList<Integer>();
				// For the arguments ["x", 5, aMap] the line reads "0=x,1=5,2=TOFOLLOW", and aMap
				// is dumped in the second pass.
				for (int i = 0; i < args.size(); i++) {
					if (i > 0) {
						simpleArgs.append(",");
					}
					
					simpleArgs.append(i + "=");
					Object arg = args.get(i);
					if (arg == null) {
						simpleArgs.append("null");
					} else if (arg.getClass().isPrimitive()) {
						simpleArgs.append(arg.toString());
					} else if (arg instanceof String || arg instanceof StringBuffer || 
							arg instanceof StringBuilder || arg instanceof Number || arg instanceof Boolean ||
							arg instanceof java.sql.Date || arg instanceof java.util.Date || arg instanceof Throwable) {
						String contents = arg.toString();
						// A trailing newline is stripped before a trailing comma, so "a,\n"
						// becomes "a".
						contents = contents.replaceAll("\n$", "");
						contents = contents.replaceAll(",$", "");
						simpleArgs.append(contents);
					} else {
						// Defer dump of more complex argument types until we can print all the simple ones on one line.
						simpleArgs.append("TOFOLLOW");
						nonsimpleIndicies.add(i);
					}
				}
				log.debug(msgId + "(" + simpleArgs.toString() + ") started.");
					
				// Second pass: each deferred argument gets a header line with its index, then a
				// full dump.
				if (nonsimpleIndicies.size() > 0) {
					for (int idx = 0; idx < nonsimpleIndicies.size(); idx++) {
						Integer index = nonsimpleIndicies.get(idx);
						Object arg = args.get(index);
						String msg = msgId + ":i=" + index + " ";
						if (arg == null) {
							log.debug(msg + "null");
						} else {
							try {
								log.debug(msg);
								String dest = rmsg.getDestination();
								if (StringUtility.isNullOrEmpty(dest)) {
									dest = msg;
								} else {
									dest += prefix;
								}
								MapToStringUtil.writeToStringBuffer("\n" + msgId, arg, "", log);
							} catch (Exception w) {
								try {
									log.debug(msg + " contents could not be expanded");
								} catch (Throwable w1) {
								}
							}
						}
					}
				}
			}
		} catch (Throwable t) {
			try {
				log.debug(msgId + " contents could not be expanded", t);
			} catch (Throwable w1) {
			}
		}

	}

	/**
	 * Returns null only for preferenceService calls when trace is off, and callers then skip
	 * logging. A null message or logger gives an empty prefix.
	 */
	protected String buildPrefix(RemotingMessage rmsg) {
		if (rmsg == null) {
			return "";
		}
		if (log == null) {
			return "";
		}
		
		String destination = rmsg.getDestination();
		if (destination == null) {
			destination = "";
		}
		
		// Exact, case-sensitive match, unlike the lower-cased check in postProcess.
		if ("preferenceService".equals(destination.trim()) && !log.isTraceEnabled()) {
			return null;
		}

		// Shortens the destination, e.g. "riskEnvironmentManagementService" becomes
		// "riskEnvMgmtSvc".
		destination = destination.replaceAll("Environment", "Env");
		destination = destination.replaceAll("Management", "Mgmt");
		destination = destination.replaceAll("Service", "Svc");

		RiskSession session = RiskSessionHolder.getSession();
		String sessionId = "none";
		String userName = "";
		// With no current risk session, the user name stays empty.
		if (session != null) {
			sessionId = session.getId();
			userName = (session.getUser() != null) ? session.getUser().getName() : "";
			if (userName == null) {
				userName = "";
			}
			if (sessionId == null) {
				sessionId = "none";
			}
			
		}

		String operation = rmsg.getOperation();
		if (operation == null) {
			operation = "";
		}

		return MessageFormat.format(INPUT_MSG_FMT, sessionId, userName, destination, operation);
		
	}	
}

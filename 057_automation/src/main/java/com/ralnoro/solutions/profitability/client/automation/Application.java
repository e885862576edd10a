package com.ralnoro.solutions.profitability.client.automation;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command-line entry point: parses switches, picks peer or name/password authentication, runs the
 * configured operation and exits with status 1 on any failure.
 */
public class Application 
{
	/**
	 * Log
	 */
	private final static Log log = LogFactory.getLog(Application.class);

	// Valid switch names
	public final static String PROP_SERVER = "server";
	public final static String PROP_PORT = "port";
	public final static String PROP_USER = "user";
	public final static String PROP_PASSWORD = "password";
	public final static String PROP_CONFIG = "config";

	/**
	 * Main application
	 */
	public static void main(String[] args) 
	{		
		boolean bSuccess = false;
		
		AutoOutput.infoOutput(log, "===========================================================");
		AutoOutput.infoOutput(log, Resources.getString("Automation.Title.txt"));			
		AutoOutput.infoOutput(log, "===========================================================");

		Properties params = null;
		
		try
        {        				
			// parse command-line arguments
			params = parseParameters(args);
			// log the properties
			logProperties(params);
			
			// Determine if we will use Windows authentication or name/pass
			AutoOperation op = null;
			String username = (String)params.get(PROP_USER);
			String pword = (String)params.get(PROP_PASSWORD);
			// With neither user nor password given, the three-argument constructor logs on as the
			// current OS account; supplying only one of the two is rejected below.
			if((username == null) && (pword == null))
			{
				op = new AutoOperation((String)params.get(PROP_SERVER), (String)params.get(PROP_PORT), (String)params.get(PROP_CONFIG));
			}
			else if(username == null)
			{
				throw new Exception("\t" + MessageFormat.format(Resources.getString("Automation.Error.MissingArgument.fmt"), PROP_USER)); 
			}
			else if(pword == null)
			{
				throw new Exception("\t" + MessageFormat.format(Resources.getString("Automation.Error.MissingArgument.fmt"), PROP_PASSWORD)); 
			}
			else
			{
				op = new AutoOperation((String)params.get(PROP_SERVER), (String)params.get(PROP_PORT), username, pword, (String)params.get(PROP_CONFIG));
			}
			// execute the operation
			try
            {            	
            	// Failures inside execute are reported here with their own message, so they are
            	// not confused with argument errors caught by the outer handler.
            	bSuccess = op.execute();            	
            }
            catch(Exception ex)
            {
            	AutoOutput.errorOutput(log, Resources.getString("Automation.Error.ExecutionFailed.txt"), ex);
            }		
		}
		catch(Exception ex)
		{
			AutoOutput.errorOutput(log, Resources.getString("Automation.Error.InvalidArguments.txt"), ex);						
		}		
		
		// Exit code is 1 whenever bSuccess stays false, whether from bad arguments, connection
		// failure or operation errors; on success main simply returns.
		if(!bSuccess)
		{
			System.exit(1);
		}		
	}

	// Valid/required switches used to determine success/validity
	private static final String[] validSwitches = {PROP_SERVER, PROP_PORT, PROP_USER, PROP_PASSWORD, PROP_CONFIG};
	/**
	 * User and password are optional here because their absence selects peer authentication in
	 * main.
	 */
	private static final String[] requiredSwitches = {PROP_SERVER, PROP_PORT, PROP_CONFIG};
	
	/**
	 * Parses command line parameters into a properties object.  Command line 
	 * parameters are expected to be switch/value pairs, i.e. "-command value ...".
	 * Throws an Exception if any arguments/switches are missing or invalid.
	 * 
	 * @param args 
	 * 			command line parameters
	 * @return 
	 * 			java.util.Properties representing valid arguments (switches)
	 * @exception
	 * 			if invalid/missing arguments
	 */
	private static Properties parseParameters(String[] args) throws Exception
	{
		Properties props = new Properties();
		
		String errMsg = "";
		// Arguments are consumed in pairs, so index i always points at a switch and i+1 at its
		// value; an odd count leaves a trailing switch caught by the missing-value check.
		for(int i = 0; i < args.length; i += 2)
		{			
			// command line parameters are expected to be switch/value pairs
			String arg = args[i];
			// if the first character isn't "-", then error
			if(arg.charAt(0) == '-')
			{			
				// convert the switch to lower case and strip off the "-"
				arg = arg.substring(1).toLowerCase();
				// see if this is a valid switch
				boolean bFoundValidSwitch = false;
				// Switch names are matched after lower-casing, so "-Server" and "-SERVER" both
				// match; a repeated switch overwrites the earlier value.
				for(int j = 0; j < validSwitches.length; j++)
				{
					if(arg.equals(validSwitches[j]))
					{
						// found a valid switch 
						bFoundValidSwitch = true;
						// make sure there is a corresponding value
						if((i+1 == args.length) || (args[i+1].charAt(0) == '-'))
						{
							errMsg = "\t" + MessageFormat.format(Resources.getString("Automation.Error.MissingValues.fmt"), arg);
							break;
						}
						// add the switch/value to the list of properties
						props.put(arg, args[i+1]);
					}
				}
				// Reached with bFoundValidSwitch false only when no name matched; a missing value
				// also sets errMsg but leaves the flag true, so that message is kept.
				if(!bFoundValidSwitch)
				{
					errMsg = "\t" + MessageFormat.format(Resources.getString("Automation.Error.InvalidArgument.fmt"), arg);
				}
			}
			else
			{
				errMsg = "\t" + MessageFormat.format(Resources.getString("Automation.Error.ArgumentMissingLeadingDash.fmt"), arg);
			}
			
			// if there is an error message, throw an exception.
			if(errMsg.length() > 0)
			{
				throw new Exception(errMsg);
			}
		}
		
		// Check to make sure we have all the switches we need
		for(int j = 0; j < requiredSwitches.length; j++)
		{
			if(props.get(requiredSwitches[j]) == null)
			{
				throw new Exception("\t" + MessageFormat.format(Resources.getString("Automation.Error.MissingArgument.fmt"), requiredSwitches[j]));
			}
		}
		
		return props;
	}

	private static void logProperties(Properties props)
	{
		Iterator itKey = props.keySet().iterator();
		while(itKey.hasNext())
		{
			String key = (String)itKey.next();
			String value = (String)props.get(key);
			// Password values are masked so the debug log never holds the plain password.
			if(key.equalsIgnoreCase(PROP_PASSWORD))
			{
				value = "********";
			}
			log.debug("\t" + key + ": " + value);
		}
	}
}

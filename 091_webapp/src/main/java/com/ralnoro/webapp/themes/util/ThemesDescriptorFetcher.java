package com.ralnoro.webapp.themes.util;

import com.ralnoro.webapp.Logger;
import com.ralnoro.webapp.i18n.RB;
import com.ralnoro.webapp.servlet.util.ServletUtil;
import com.ralnoro.webapp.themes.ThemeException;
import com.ralnoro.webapp.themes.ThemesFactoryInitializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.MessageFormat;

import org.xml.sax.InputSource;

/**
 * Helper class to retrieve the various theme descriptor files. This class is 
 * intended to run as a separate thread from the ThemesFactory.
 */
public class ThemesDescriptorFetcher implements Runnable 
{
	private ThemesRegistryInfo _info = new ThemesRegistryInfo();
	private int _maxTries;
	private int _sleepTime;
	private ThemesFactoryInitializer _initializer;

	private static String _loggingContext = ThemesDescriptorFetcher.class.getName();
        private static String THEME_MAX_TRIES = "sas.theme.max.tries";

	/**
	 *
	 * Construct this class to retrieve the various theme descriptor files.
	 *
	 * @param factoryInitializer initializer of the themes factory, notified when fetching is complete
	 * @param info info.getURI() is the base path from which the theme files are read
	 * @param maxTries maximum number of tries to read each url; overridden by the
	 *                 sas.theme.max.tries system property if set.
	 * @param sleepTime sleep time between tries when reading a url.
	 */
	public ThemesDescriptorFetcher(ThemesFactoryInitializer factoryInitializer, ThemesRegistryInfo info, int maxTries, int sleepTime)
	{
		_info = info;
		_maxTries = maxTries;

	  String externalMax = System.getProperty(THEME_MAX_TRIES);

	  // The system property wins over the maxTries argument; an unparsable value is logged and the
	  // argument is kept.
	  if (externalMax != null)
	  {
		try 
		{
                  _maxTries = Integer.parseInt(externalMax);
                }
                catch (NumberFormatException nfe)
                {
                  Logger.error_UseGeneric(nfe.getLocalizedMessage() + " " + THEME_MAX_TRIES + "=" + externalMax, 
                    _loggingContext, nfe);
                }
	  }

		_sleepTime = sleepTime;
		_initializer = factoryInitializer;

		if (Logger.isDebugEnabled_UseGeneric(_loggingContext))
		{
			Logger.debug_UseGeneric("maxTries is: " + _maxTries, _loggingContext);
			Logger.debug_UseGeneric("sleep time is: " + _sleepTime, _loggingContext);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() 
	{
		//	retrieve and load theme definition xml files.
		String uri = _info.getURI();

		BufferedReader bf = null;
		InputSource in = null;
		URL u = null;
		String body = null;

		String startMsg = RB.getStringResource("ThemesFactory.startfile.fmt");
		String finishMsg = RB.getStringResource("ThemesFactory.endfile.fmt");

		// With a null URI nothing is fetched and initTaskComplete is never called, so the
		// initializer is not notified on this path.
		if (uri != null)
		{
			// One failure aborts the whole run: a bad URL, unreachable host or failed parse of any
			// listed file stops the remaining files from being fetched, though themes already
			// added stay registered.
			try
			{

				StringBuffer baseURL = new StringBuffer(uri);
				baseURL.append("/themes/");
				String base = baseURL.toString();

				baseURL.append("ThemeXMLFiles.config");
				u = new URL(baseURL.toString());
				body = ServletUtil.readUrl(u, _maxTries, _sleepTime, true);

				if (body != null)
				{
					bf = new BufferedReader(new StringReader(body));
					//	get the each theme xml file and register it with the theme factory.
					String line = bf.readLine();

					while (line != null)
					{
						u = new URL(base + line);
						Logger.info_UseGeneric(MessageFormat.format(startMsg, u.toString()), _loggingContext);

						body = ServletUtil.readUrl(u, _maxTries, _sleepTime, true);

						// A file whose read returns null is skipped without logging its finish
						// message, and the loop moves on to the next line.
						if (body != null)
						{
							in = new InputSource(new StringReader(body));
							// The base URI, not the file URL, is passed so every theme is
							// registered against the same registry location.
							_initializer.getThemesFactory().addThemeDef(in, uri);
							Logger.info_UseGeneric(MessageFormat.format(finishMsg, u.toString()), _loggingContext);
						}

						line = bf.readLine();
					}
				}
			}
			catch (ThemeException e)
			{
				logError(e);
			}
			catch (MalformedURLException mue)
			{
				logError(mue);
			}
			catch (UnknownHostException uhe)
			{
				logError(uhe);
			}
			catch (IOException ioe)
			{
				logError(ioe);
			} 
			finally
			{
				//	close the bufferedreader if necessary.
				_initializer.initTaskComplete();
				// The config body is read from memory, so closing only releases the StringReader;
				// initTaskComplete above runs even when fetching fails.
				if (bf != null)
				{
					try
					{
						bf.close();
					}
					catch (IOException e)
					{
						logError(e);
					}
				}
			}
		}
	}

	private void logError(Exception e)
	{
		Logger.error_UseGeneric(e.getLocalizedMessage(), _loggingContext, e);
	}
}

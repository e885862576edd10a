package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * This class has the ability to limit the length of the input text.  The number of
 * maximum limiting characters will come through constructor.  If any of the characters
 * in the given list are found within the supplied string, the operation will not take
 * place and the action will be undone.  The second variable determines whether the
 * given list of characters are only to be acceptable list or unacceptable list based on
 * isAcceptable switch variable in constructor.
 */
public class LimitedStyledDocument
extends DefaultStyledDocument
{
	/** the reference to the resource boundle */
	private static WAdminResource bundle = WAdminResource.getBundle( LimitedStyledDocument.class );
	
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/** THe maximum no of character limit */
	private int m_iMaxCharacters = 0;

	/** String of characters that are to be used as acceptable or unacceptable list */
	private String m_sCheckChars = null;

	/** Double qoute check */
	final static String DOUBLE_QUOTE = "\"";
	
	/** boolean flag indicating whether the check characters are acceptable or unacceptable */
	private boolean m_isCharAcceptable = true;

	/**
	 * Creates the LimitedDocument object
	 */
	public LimitedStyledDocument(int maxChars, String checkChars, boolean isAcceptable)
	{
		super();
		m_iMaxCharacters = maxChars;
		m_sCheckChars = checkChars;
		m_isCharAcceptable = isAcceptable;
	    // Creating a document clears any earlier limit message from the status bar.
	    Workspace.getWorkspace().clearStatusText();
	}

	/**
	 * Creates the LimitedDocument object with the given maximum limit and double
	 * quote characters as unacceptable list
	 */
	public LimitedStyledDocument(int maxChars)
	{
		// With false, the check characters form a reject list, so a double quote typed on its own
		// is refused.
		this( maxChars, DOUBLE_QUOTE, false );	
	}
	
	public void setMaximumCharacters(int maxChars)
	{
		m_iMaxCharacters = maxChars;
	}
	
	/**
	 * With isAcceptable true, any single character not in checkChars is refused; with false, any
	 * single character that is in it is refused.
	 */
	public void setCheckCharacters(String checkChars, boolean isAcceptable)
	{
		m_sCheckChars = checkChars;
		m_isCharAcceptable = isAcceptable;
	}
	
	public int getMaxCharacters()
	{
		return m_iMaxCharacters;
	}
	
	/**
	 * The insert method that checks the number of characters in the input stream
	 * and if exceeds the max limit, doesn't do the insert.
	 *  
	 * @param offs the offset where the insert takes place
	 * @param text the text being inserted
	 * @param attributes a set of attributes associated with the inserted text
	 * @throws BadLocationException if the given insert position is not a valid position within the document
	 */
	public void insertString(int offs, String text, AttributeSet attributes)
	throws BadLocationException
	{
		// The check ignores offs: with a limit of 10 and 8 characters present, inserting 3 is
		// refused even at the end.
		if (getLength() + text.length() <= m_iMaxCharacters)
			super.insertString(offs, text, attributes);
		else
			showLimitMessage();
	}

	/**
	 * The replace method that refuses the replace at the max limit offset and
	 * replaces a single character that is not acceptable with an empty string.
	 * 
	 * @param offs The document offset where to start
	 * @param length The length of the text to be replaced
	 * @param text The text to replace existing content with this string
	 * @param attributes The attributes to use for the replacement
	 * @throws BadLocationException if the given position is not a valid position within the document
	 */
	public void replace(int offs, int length, String text, AttributeSet attributes)
	throws BadLocationException
	{
		// Only a replace starting exactly at the limit is blocked, so a replace that starts
		// earlier is not checked against the length here.
		if (offs == m_iMaxCharacters)
			showLimitMessage();
		else if (m_isCharAcceptable)
		{
			// Only single-character text is filtered, so pasted strings get through whatever they
			// contain.
			if (text != null && text.length() == 1 && m_sCheckChars.indexOf(text) == -1)
			{
				// The selected range is still removed, then the machine beeps.
				super.replace(offs, length, "", attributes);
				Toolkit.getDefaultToolkit().beep();
			}
			else		
				super.replace(offs, length, text, attributes);
		}
		else
		{
			if (text != null && text.length() == 1 && m_sCheckChars.indexOf(text) >= 0)
			{
				super.replace(offs, length, "", attributes);
				Toolkit.getDefaultToolkit().beep();
			}
			else		
				super.replace(offs, length, text, attributes);
		}
	}

	/** 
	 * displays the message indicating max limit has been reached 
	 */
	private void showLimitMessage()
	{
		// The message shows the configured limit, for example 10 for a document built with
		// maxChars 10.
		String sMessage = bundle.formatString( "Common.TextIsLimitedErrorMessage.fmt", new Integer( m_iMaxCharacters ) );
		Workspace.getWorkspace().setStatusText(sMessage);
		Toolkit.getDefaultToolkit().beep();
	}
}

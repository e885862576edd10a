/*
 * Builds a status bar: a bordered information label fills the centre, and a right-hand panel holds
 * a user-name label and a date/time label in one auto-sizing grid row. Every label comes from
 * createLabel, which fixes its preferred size from the initial text before that text may be
 * cleared, so each label keeps a stable width as its text changes. Callers set the clock text
 * through setDateTime and read it back with getDateTime; both work only after the constructor has
 * created the labels.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.util.FrameResizeIcon;
import com.ralnoro.solutions.app.visuals.util.SimpleBevelBorder;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * This class implements a status bar similar in style to the one used in
 * traditional SAS applications.
 *
 */
public class StatusBar extends com.ralnoro.solutions.app.visuals.util.StatusBar {

	/**
	 * Localized texts are fetched once, when the class is loaded, from the application resource
	 * bundle.
	 */
	private static final String USER_TEMPLATE =
		RB.getString("User.txt");

	private static final String CAPS_LOCK =
		RB.getString("CapsLock.txt");
	private static final String NUM_LOCK =
		RB.getString("NumLock.txt");
	private static final String OVERWRITE =
		RB.getString("Overwrite.txt");
	private static final String MODIFIED =
		RB.getString("Modified.txt");

	private JLabel  _infoLabel;
	private JLabel _userLabel;
	private JLabel _modifiedLabel;
	private JLabel _numLockOnLabel;
	private JLabel _capsLockOnLabel;
	private JLabel _overwriteOnLabel;
	private FrameResizeIcon _frameResizeIcon;

	private boolean _modified;
	private boolean _capsLockOn;
	private boolean _numLockOn;
	private boolean _overwriteOn;

	private JLabel _dateTimeLabel;

	/**
	 * This creates an empty status bar, it is not added to the toolbar its up to the implementor.
	 */
	public StatusBar()
	{
		//create the basic GUI
		createStatusBarGUI();
		// Lays out and redraws the children that createStatusBarGUI has just added.
		revalidate();
		repaint();
	}

	/**
	 * This will create the components that will in included in the user status bar
	 * of the status bar.
	 */
	private void createStatusBarGUI() 	{
		setLayout( new BorderLayout( 2, 1 ) );
		JPanel statusPanel = new JPanel(new BorderLayout());
		statusPanel.add( _infoLabel = createLabel( null, true, true), BorderLayout.CENTER );
		add( statusPanel, BorderLayout.CENTER );
		AutoSizingGridLayout asgl = new AutoSizingGridLayout(1, 2, 2, 2, true, false, false);
		asgl.setIgnoreSizeOfNonVisibleComponents(true);
		JPanel rightPanel = new JPanel( asgl );
		// The text is a caption from the application bundle, a space, then the user.name system
		// property of the running JVM.
		String userName = new StringBuffer().append(com.ralnoro.solutions.itms.slm.app.i18n.RB.getString("StatusBar.userName.txt"))
		 								 	.append(" ")
		                                    .append(System.getProperty("user.name")).toString();

		// The template filled with eight X characters sets the width the label reserves. Its text
		// is then replaced by the real user name.
		_userLabel = 	createLabel( MessageFormat.format( USER_TEMPLATE, new String[] { "XXXXXXXX" } ), true, true);
		_userLabel.setText(userName);
		rightPanel.add( _userLabel);
        // The spaces reserve the clock's width. Because clearText is false, they stay until
        // setDateTime replaces them.
        _dateTimeLabel = createLabel("                  ",true,false);
        rightPanel.add(_dateTimeLabel);
		_modifiedLabel = createLabel( MODIFIED, true, true);
		_capsLockOnLabel = createLabel( CAPS_LOCK, true, true);
		_numLockOnLabel = createLabel( NUM_LOCK, true, true);
		_overwriteOnLabel = createLabel( OVERWRITE, true, true);
		_frameResizeIcon = new FrameResizeIcon();
		add( rightPanel, BorderLayout.EAST );




	}

	public void setDateTime(String text) {
		_dateTimeLabel.setText(text);
	}

	public String getDateTime() {
	 return _dateTimeLabel.getText();
	}

	/**
	 * Border and font are applied before the preferred size is frozen, so the fixed size includes
	 * the insets and the smaller font. Clearing the text afterwards leaves that size in place.
	 */
	private JLabel createLabel( String initialText, boolean createBorder, boolean clearText)
	{
		JLabel label = new JLabel( initialText );
		if ( createBorder )
			label.setBorder( new CompoundBorder( new SimpleBevelBorder( 1 ), new EmptyBorder( 0, 1, 0, 1 ) ) );
		else
			label.setBorder( new EmptyBorder( 0, 1, 0, 1 ) );
		label.setFont( createFont() );
		label.setPreferredSize( label.getPreferredSize() );
		if ( clearText )
			label.setText( null );
		return label;
	}

	private Font createFont()
	{
		// The font is one point smaller than the bar's own font. When getFont returns null, null
		// is passed on unchanged.
		Font font = getFont();
		if ( font != null )
			font = font.deriveFont( (float) font.getSize() - 1 );
		return font;
	}

}

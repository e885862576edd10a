package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.solutions.itms.visuals.util.BrowseFile;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.OSPathValidator;
import com.ralnoro.solutions.itms.visuals.util.RemoteBrowseListener;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.Document;

/*
 * This composite allows subclasses to implement a path text field 
 * and a browse button for directory/file selection.
 */
public class PathAndBrowse extends WAPanel{
	
	private static final long 			serialVersionUID = 1L;
	private static final WAdminResource	bundle = WAdminResource.getBundle(PathAndBrowse.class);
	
	private String 				_pathLabelTxt		= null;
	private String 				_pathToolTipTxt		= null;
	private String 				_buttonLabelTxt		= null;
	private String 				_buttonToolTipTxt	= null;
	private WATextArea 			_path 				= null;
	private JScrollPane 		_pathScroll 		= null;
	private JButton 			_browseBtn 			= null;
	private BrowseFile			_browseFile			= null;
	private RemoteBrowseListener _remoteBrowseListener = null;
	private LimitedStyledDocument _osDocument		= null;
	
	/**
	 * Specify no fix in i18n properties
	 */
	public PathAndBrowse(){    
		this(null,false);
	}

	/**
	 * 
	 * @param inFix - fix to be added in i18n properties
	 */
	public PathAndBrowse(String inFix){
		this(inFix, false);
	}
	
	/**
	 * 
	 * @param inFix	- fix to be added in i18n properties
	 * @param isRemoteBrowse	-  true for browsing on metadata server, false for browsing locally
	 */
	public PathAndBrowse(String inFix, boolean isRemoteBrowse) {
		
		// Resource strings must be loaded first, because the tooltip, label and button text set
		// below are read from these fields.
		initialize(inFix);
		
		// ----------------------------------
		// Set the panel layout manager.
		// ----------------------------------
		setLayout(new AutoSizingGridLayout(1, 3, 5, 5));

		// ----------------------------------
		// Label and path text area
		// ----------------------------------
		
		_path = new WATextArea(2,5);
		
		_path.setToolTipText(_pathToolTipTxt);

		JLabel aLabel = WsUIUtilities.createLabelForComponent(_path, _pathLabelTxt);

		_pathScroll = new JScrollPane(_path, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, 
							ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		
		// Must run after _pathScroll is created, since setPreferredSizeforPathScroll dereferences
		// it.
		setPreferredSizeforPathScroll(new java.awt.Dimension(300, 20));

		add(aLabel);
		add(_pathScroll);

		// -----------------------------------------
		// Browse button
		// -----------------------------------------
		
		_browseBtn = VisualUtil.createJButton(_buttonLabelTxt);
		_browseBtn.setToolTipText(_buttonToolTipTxt);
		add(_browseBtn);

		// ------------------------------------------
		// Initialize the action listener for browse
		// ------------------------------------------
		
		if (isRemoteBrowse) {
			// Exactly one of the two browse handlers is created, so the setters below that target
			// the other one do nothing.
			_remoteBrowseListener = new RemoteBrowseListener(_path);
			_browseBtn.addActionListener(_remoteBrowseListener);
		} else {
			_browseFile = new BrowseFile(_path);
			_browseBtn.addActionListener(_browseFile);		
		}
    }
	
	private void initialize(String inFix){
		// A null or empty fix falls back to the DEFAULT keys, so the bundle must always contain
		// PathAndBrowse.DEFAULT.* entries.
		if(inFix==null || inFix.equals(""))
			inFix = "DEFAULT";
		
		// Keys are built as PathAndBrowse.<fix>.Label.Path.txt and so on; a fix of "Import" reads
		// PathAndBrowse.Import.Label.Path.txt.
		_pathLabelTxt = bundle.getString("PathAndBrowse."+inFix+".Label.Path.txt");
		_pathToolTipTxt = bundle.getString("PathAndBrowse."+inFix+".Label.Path.tip");
		_buttonLabelTxt = bundle.getString("PathAndBrowse."+inFix+".Label.Browse.txt");
		_buttonToolTipTxt = bundle.getString("PathAndBrowse."+inFix+".Label.Browse.tip");
	}

	/**
	 * Call this method to check if there are any data validation errors in this tab.
	 * Returns true if no validation error and false otherwise.
	 * @return
	 */
	public boolean validateData(){
		// A disabled path field is never required, so an empty value passes validation when the
		// field is switched off.
		if(_path.isEnabled() && getSelectedPath().equals("")){
			VisualUtil.showEntryRequiredMsg(_pathLabelTxt);
			return false;
		}
		else
			return true;
	}

	/**
	 * Get the path user has browsed/entered
	 * @return
	 */
	public String getSelectedPath(){
		// Leading and trailing blanks are dropped, so a path of only spaces counts as empty in
		// validateData.
		return _path.getText().trim();
	}

	/**
	 * Set the path diplayed in text box
	 */
	public void setPath(String path){
		// A null path throws NullPointerException here because trim is called on it.
		_path.setText(path.trim());
	}

	/**
	 * Allows user to set the size of the scrollpane in which path text area is added.
	 * The default size for the scrollpane is (300,20). Hence specify the size to have a different size.
	 * @param dimension
	 */
	public void setPreferredSizeforPathScroll(Dimension dimension){
		_pathScroll.setPreferredSize(dimension);
	} 
	
	/**
	 * Asks the text area which handles path to request focus on it
	 */
	public void requestFocus(){
		_path.requestFocus();
	}
	
	/**
	 * 
	 * @param selectionMode - JFileChooser.FILES_ONLY, JFileChooser.DIRECTORIES_ONLY 
	 * 							or JFileChooser.FILES_AND_DIRECTORIES
	 */
	public void setFileSelectionMode(int selectionMode){
		// Only has an effect for local browsing; with remote browsing _browseFile stays null and
		// the call is ignored.
		if( _browseFile!=null )
			_browseFile.setFileSelectionMode(selectionMode);
	}
	
	public void setAppServer(com.ralnoro.workspace.WsAppServer wsAppServer){
		// Only has an effect for remote browsing; local browsing leaves _remoteBrowseListener
		// null.
		if (_remoteBrowseListener != null) {
			_remoteBrowseListener.setAppServer(wsAppServer);
		}
	}
	
	/**
	 * Allows users to pick directory only on the metadata server.
	 * 
	 * @param pickDirectoryOnly	-- true for selecting directories only, false for files and directories
	 */
	public void setDirectoryOnly(boolean pickDirectoryOnly) {
		if (_remoteBrowseListener != null) {
			_remoteBrowseListener.setDirectoryOnly(pickDirectoryOnly);
		}
	}
	
	/**
	 * Enable / disable the browse button
	 * 
	 * @param 	enable	true for enabling the Browse button, otherwise false
	 */
	public void setEnabledBrowse(boolean enable) {
		_browseBtn.setEnabled(enable);
	}
	
	public void setEnabledPathBorwse(boolean enabled){
		_path.setEnabled(enabled);
		_browseBtn.setEnabled(enabled);
		
	}
	
	public void addDocumentListener(javax.swing.event.DocumentListener documentListener){
		// Listeners attach to the current document; a later setLimitedStyledDocument call replaces
		// the document, so listeners added before it stop receiving events.
		_path.getDocument().addDocumentListener(documentListener);
	}
	
	/**
	 * Matching is case-insensitive and any value other than "Win" gets the Unix character rules; a
	 * null argument throws NullPointerException. Every branch caps input at 750 characters.
	 */
	public void setLimitedStyledDocument(String operatingSystem){
		if(operatingSystem.equalsIgnoreCase("Win")){
			_osDocument = new LimitedStyledDocument(750, 
					OSPathValidator.INVALID_CHARS_WIN, false);
		}else if(operatingSystem.equalsIgnoreCase("Unix")){
			_osDocument = new LimitedStyledDocument(750, 
					OSPathValidator.INVALID_CHARS_UNIX, false);
		}else{ // If the operating system not available, default to unix
			_osDocument = new LimitedStyledDocument(750, 
					OSPathValidator.INVALID_CHARS_UNIX, false);
		}
		_path.setDocument( _osDocument );
	}
	
	public Document getDocument(){
		// Returns the limited document once one has been installed, and otherwise the text area's
		// own document.
		if(_osDocument != null){
			return _osDocument;
		}else{
			return _path.getDocument();
		}
	}
}

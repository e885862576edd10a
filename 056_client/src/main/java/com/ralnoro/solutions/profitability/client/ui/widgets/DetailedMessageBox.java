/*
 * Shows a modal SWT dialog with a system icon, a wrapped message, OK/Copy/Details buttons and a
 * collapsible read-only text box that colours comments and log lines in the detail text. The
 * caller sets the message and detail text, then calls open, which builds the widgets, lays them
 * out with FormLayout and blocks in an event loop until the shell is disposed. The Details button
 * toggles between a compact and an expanded size, and a resize listener records user resizes so
 * expanding again can reuse that size. When a start-up parameter asks for it, open also writes the
 * detail text to a log file before looping. An inner LineStyleListener recomputes character ranges
 * over the whole text on every change and clips them to each line as the StyledText paints it.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ExtendedModifyEvent;
import org.eclipse.swt.custom.ExtendedModifyListener;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * SWT widget that simulates a message box, with details.
 */
public class DetailedMessageBox extends Dialog {
	
	/**
	 * Class constructor.
	 * @param parent parent control
	 */
	public DetailedMessageBox(Shell parent) {
        this(parent, SWT.NONE); // your default style bits go here (not the Shell's style bits)
	}

	/**
	 * Class constructor.
	 * @param parent parent control
	 * @param style The dialog icon: SWT.ICON_ERROR, SWT.ICON_INFORMATION, SWT.ICON_QUESTION, SWT.ICON_WARNING,  SWT.ICON_WORKING. 
	 */
	public DetailedMessageBox(Shell parent, int style) {
	    // The style passed to Dialog is also kept here, because open reads the icon bits back from
	    // it.
	    super (parent, style);
	    this.parent = parent;
		this.style = style;
	}
	
	/**
	 * Sets the shell image.
	 * @param image Image to add to the shell
	 */
	public void setShellImage(Image image) {
		this.shellImage = image;
	}
    
    /**
     * Opens this dialog.
     */
    public void open() {
        // Create the dialog window
    	parent = getParent();
        // APPLICATION_MODAL blocks input to the application's other shells, and RESIZE lets the
        // user enlarge the details area.
        shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
        shell.setText(getText());
        
        if ( this.shellImage != null ) {
        	shell.setImage(this.shellImage);
        }
        
        FormLayout layout = new FormLayout();
        
        shell.setLayout(layout);
        
        // Information variable
        int typeMessage = 2;
        
        // If several icon bits are set, the last matching check wins, so ICON_ERROR|ICON_WARNING
        // shows the warning image; with no icon bit, typeMessage keeps its initial value.
        if ((style & SWT.ICON_ERROR) != 0) {
        	typeMessage = SWT.ICON_ERROR;
        }
        if ((style & SWT.ICON_INFORMATION) != 0) {
        	typeMessage = SWT.ICON_INFORMATION;
        }
        if ((style & SWT.ICON_QUESTION) != 0) {
        	typeMessage = SWT.ICON_QUESTION;
        }
        if ((style & SWT.ICON_WARNING) != 0) {
        	typeMessage = SWT.ICON_WARNING;
        }
        if ((style & SWT.ICON_WORKING) != 0) {
        	// ICON_WORKING has no system image of its own here and is shown with the information
        	// image.
        	typeMessage = SWT.ICON_INFORMATION;
        }
        
        PictureBox image = new PictureBox(shell, SWT.NONE);
    	image.setImage(shell.getDisplay().getSystemImage(typeMessage));
        
        Label labelMessage = new Label(shell, SWT.WRAP);
        labelMessage.setText(message);
        // For messages over 50 characters the label's current height is doubled, so wrapped text
        // has a second line.
        if ( message.length() > 50 ) {
        	Point size = labelMessage.getSize();
        	labelMessage.setSize(size.x, size.y * 2);
        }
        
        // Log
        this.lineStyleListener = new MultiLineCommentListener();
        txtDetails = new StyledText(shell, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER);
        txtDetails.addLineStyleListener(lineStyleListener);
        txtDetails.setEditable(false);
        // Each change to the text rebuilds every highlight range from the full text, then redraws
        // so lines already painted pick up the new styles.
        txtDetails.addExtendedModifyListener(new ExtendedModifyListener(){
			public void modifyText(ExtendedModifyEvent event) {
				lineStyleListener.refreshLineStlyes(txtDetails.getText());
				txtDetails.redraw();
			}
        });
        
        // Null or empty detail text leaves the box empty, and the checks below disable both Copy
        // and Details in that case.
        if ( detailText != null && detailText.length() > 0 ) {
        	txtDetails.setText(detailText);
        }
             
        // Button
        Button btnOk = new Button(shell, SWT.PUSH);
        btnOk.setText(Resources.getString("DetailedMessage.Button.OK.txt"));
        // computeSize(-1, -1) asks for the preferred size (SWT.DEFAULT), and buttonWidth ends as
        // the widest of the three button captions.
        buttonWidth = btnOk.computeSize(-1, -1).x;
        
        btnOk.addSelectionListener(new SelectionListener()  {
        	public void widgetDefaultSelected(SelectionEvent e) { this.widgetSelected(e); }
            public void widgetSelected(SelectionEvent e) { 
            	shell.close(); 
            } 
        });
        
        btnCopy = new Button(shell, SWT.PUSH);
        btnCopy.setText(Resources.getString("DetailedMessage.Button.Copy.txt"));
        buttonWidth = Math.max(buttonWidth, btnCopy.computeSize(-1, -1).x);
        
        btnCopy.addSelectionListener(new SelectionListener() {
        	public void widgetDefaultSelected(SelectionEvent e) { this.widgetSelected(e); }
            public void widgetSelected(SelectionEvent e) { btnCopy_Click(); } });
        if ( detailText == null || detailText.length() == 0 ) {
        	btnCopy.setEnabled(false);
        }
        
        btnDetails = new Button(shell, SWT.PUSH);
        btnDetails.addSelectionListener(new SelectionListener() {
        	public void widgetDefaultSelected(SelectionEvent e) { this.widgetSelected(e); }
            public void widgetSelected(SelectionEvent e) { btnDetails_Click(); } });
        if ( detailText == null || detailText.length() == 0 ) {
        	btnDetails.setEnabled(false);
        }
        
        btnDetails.setText(Resources.getString("DetailedMessage.Button.Details.Open.txt"));
        buttonWidth = Math.max(buttonWidth, btnDetails.computeSize(-1, -1).x);
        
        //-- Image
        FormData data = new FormData();
        data.top = new FormAttachment(0, 12);
        data.left = new FormAttachment(0, 12);
        image.setLayoutData(data);

        //-- Message
        data = new FormData();
        // The message aligns with the image top plus 6 pixels, starts 20 pixels right of it and
        // stretches to 12 pixels from the right edge.
        data.top =  new FormAttachment(image, 6, SWT.TOP);
        data.left = new FormAttachment(image, 20);
        data.right = new FormAttachment(100, -12);		 
        labelMessage.setLayoutData(data);
        
        // Make buttons the same size
        buttonWidth += 10;
        
        //-- Buttons
        data = new FormData();
        // All three buttons sit 27 pixels below the image: OK pinned left, Copy centred by
        // offsetting half its width from the 50% line, Details pinned right.
        data.top =  new FormAttachment(image, 27, SWT.BOTTOM);
        data.left = new FormAttachment(0, 9);
        data.width = buttonWidth;
        data.height = 23;
        btnOk.setLayoutData(data);

        data = new FormData();
        data.top =  new FormAttachment(image, 27, SWT.BOTTOM);
        data.left = new FormAttachment(50, -buttonWidth / 2);
        data.width = buttonWidth;
        data.height = 23;
        btnCopy.setLayoutData(data);

        data = new FormData();
        data.top =  new FormAttachment(image, 27, SWT.BOTTOM);
        data.right = new FormAttachment(100, -9);
        data.width = buttonWidth;
        data.height = 23;
        btnDetails.setLayoutData(data);        
        
        // Needs txtDetails and btnDetails to exist; with detailsOpen still false it lays the text
        // box out collapsed.
        refreshDetailsStatus();
        
        // Set the minimum.
        this.listenToResize = false;
        setDialogSize();
        shell.setMinimumSize(ShellSize_Minimum);
        
        // Put the box on the top, or the middle of the parent.
        shell.setBounds(windowSize);
        if ( parent != null ) {
            if ( detailText != null && detailText.length() > 0 ) {
            	FormUtil.centerShellOnParent(parent, shell);
            } else {
            	FormUtil.setShellOnTopParent(parent, shell);
            }
        }
        
        // From here on, user resizes update windowSize and mark wasResized, which btnDetails_Click
        // uses to restore that size.
        this.listenToResize = true;
        shell.addControlListener( new ControlAdapter() {
            public void controlResized( ControlEvent e ) {
            	if ( listenToResize ) {
            		windowSize = shell.getBounds();	
            		wasResized = true;
	            }
            }
        });
        
        shell.addListener(SWT.Close, new Listener() {
        	public void handleEvent(Event e) {
        		// Saving the bounds on close keeps the last window size in this object after the
        		// shell is gone.
        		windowSize = shell.getBounds();	
        	}
        });
        
        // Size it
        Display display = parent.getDisplay();
        shell.open();
        ArrayList parameters = Application.getInstance().getParameters();
		// Runs only when the exact parameter string is among the application parameters and there
		// is detail text.
		if( parameters.contains("com.ralnoro.solutions.profitability.savelog=true") && detailText.length()>0) {
			try{
				IServer server = ServerConnection.getServer();
				String sasDirectory = Application.getInstance().getLastOpenedModel().getJobsFolder();
				SasWorkspaceService sasWorkspaceService = new SasWorkspaceService(server);
				
			    // The log folder is the Log subfolder of the last opened model's jobs folder, and
			    // the service creates it if needed.
			    String SaveLogsFolderPath = sasWorkspaceService.combinePath(sasDirectory, "Log");
			    
			    // Create Log directory if it does not exist
			    sasWorkspaceService.createFolder(SaveLogsFolderPath);
			    File filePath = new File(SaveLogsFolderPath);
				String suffix = ".log";
			    IConnectionInfo connectionInfo = server.getConnectionInfo();
			    String username = connectionInfo.getUsername();
			    username = "PM_"+username.trim();
				// createTempFile builds a new unique name from the PM_ prefix plus the trimmed
				// user name and the .log suffix, so earlier logs are not overwritten.
				File log = File.createTempFile(username, suffix, filePath);			
				FileWriter saving = new FileWriter(log);
				saving.write(detailText);
				saving.close();				
			} catch(Exception e) {
				// Any failure while saving is rethrown unchecked with a localized prefix, and open
				// then ends before the event loop runs.
				throw new RuntimeException(Resources.getString("DetailedMessageBox.Error.log")+e.getLocalizedMessage(),e);
			}
		}
        // open does not return until the shell is disposed, for example by OK or the window's
        // close button.
        while ( !shell.isDisposed() ) {
        	if ( !display.readAndDispatch() ) {
        		display.sleep();
        	}
        }
    }
    
    /**
     * Sets the details text.
     */
    public void setDetail(String text) {
    	// The text is read only when open builds the widgets, so it must be set before open.
    	this.detailText = text;
    }
    
    /**
     * Appends text to the details text.
     */
    public void appendToDetail(String text) {
    	// Java string concatenation appends a null argument as the four characters null.
    	this.detailText += text;
    }

    /**
     * Appends an array of text to the details text.
     */
    public void appendAllToDetail(ArrayList textArray) {
    	for ( int i = 0; i < textArray.size(); i++ ) {
    		// Each element is concatenated through its string form, in list order.
    		this.detailText += textArray.get(i);
    	}
    }

    /**
     * Sets the message text.
     */
    public void setMessage(String text) {
    	// Must be set before open, which reads it once for the label.
    	this.message = text;
    }

    /**
     * Rebuilds the text box's layout data from detailsOpen and swaps the Details caption to match,
     * then relayouts the shell.
     */
    private void refreshDetailsStatus() {
        FormData data = new FormData();
        data.left = new FormAttachment(0, 12);
        data.right = new FormAttachment(100, -12);
        data.bottom = new FormAttachment(100, -12);     
        
        if ( detailsOpen ) {
        	// When open, the box fills from 10 pixels under the Details button down to 12 pixels
        	// above the bottom edge.
        	data.top = new FormAttachment(btnDetails, 10);
        	btnDetails.setText(Resources.getString("DetailedMessage.Button.Details.Close.txt"));
        } else {
        	// Attaching top and bottom to the same place gives the box zero height, hiding it
        	// without disposing it.
        	data.top = data.bottom;
        	btnDetails.setText(Resources.getString("DetailedMessage.Button.Details.Open.txt"));
        }
    	
        txtDetails.setLayoutData(data);

        shell.layout();
    }
    
    /**
     * Toggles the details area, resizing the shell first and then updating the layout and caption.
     */
    private void btnDetails_Click() {
    	this.listenToResize = false;
        
    	if ( detailsOpen ) {
    		// The minimum is lowered before shrinking, or the 500-pixel-high expanded minimum
    		// would clamp the new 140-pixel height.
    		shell.setMinimumSize(ShellSize_Minimum);
    		
    		Point location = shell.getLocation();
    		shell.setBounds(new Rectangle(location.x, location.y, INITIAL_SIZE.width, INITIAL_SIZE.height));
    	} else {
    		// The larger minimum is raised before growing, so setBounds cannot leave the shell
    		// smaller than the expanded layout needs.
    		shell.setMinimumSize(ShellSize_Minimum_With_Details);

    		// Show the details using the previous size
        	if ( !wasResized ) {
        		Point location = shell.getLocation();
        		shell.setBounds(new Rectangle(location.x, location.y, SIZE_WITH_DETAILS.width, SIZE_WITH_DETAILS.height));
        	} else {
        		// windowSize also holds the position of the last user resize, so the shell may
        		// move as well as grow.
        		shell.setBounds(windowSize);
        	}        		
    	}
    	
    	// The flag flips only after resizing, since the branch above tests the old state.
    	detailsOpen = !detailsOpen;
    	
        refreshDetailsStatus();
        
        this.listenToResize = true;
    }
    
    private void btnCopy_Click() {
		// The clipboard uses native resources, so it is disposed right after the contents are set;
		// the copied text stays available as text.
		Clipboard clipboard = new Clipboard(shell.getDisplay());
        TextTransfer textTransfer = TextTransfer.getInstance();
        Transfer[] transfers = new Transfer[] { textTransfer };
        Object[] data = {txtDetails.getText()};
        clipboard.setContents(data, transfers);
        clipboard.dispose();
    }

    /**
     * Width needed for three equal buttons plus spacing and margins; for a padded buttonWidth of
     * 90 that is 90*3 + 6 + 36 = 312.
     */
    private void setDialogSize() {
    	int additionalSpaceForButtons = ((buttonWidth * 3) + (3 * 2) + 36);
    	
    	ShellSize_Minimum.x = additionalSpaceForButtons;
    	ShellSize_Minimum_With_Details.x = additionalSpaceForButtons;
    	INITIAL_SIZE.x = additionalSpaceForButtons;
        // windowSize starts as the same Rectangle object as INITIAL_SIZE, so this write also
        // reaches INITIAL_SIZE until a resize or close replaces windowSize.
        windowSize.x = additionalSpaceForButtons;
    }

    /**
     * Keeps ascending lists of inclusive [start, end] character ranges for comments, notes, errors
     * and warnings, which refreshLineStlyes computes over the whole text and lineGetStyle clips to
     * single lines.
     */
    private class MultiLineCommentListener implements LineStyleListener {
    	private static final String COMMENT_START = "/*";
    	private static final String COMMENT_END   = "*/";

        /**
         * Log line prefixes come from resources, so the highlighting follows the localized
         * strings.
         */
        private final String SASLOG_NOTE    = Resources.getString("DetailedMessage.SASLog.Note.txt");
        private final String SASLOG_ERROR   = Resources.getString("DetailedMessage.SASLog.Error.txt");
        private final String SASLOG_WARNING = Resources.getString("DetailedMessage.SASLog.Warning.txt");
    	/**
    	 * Note, error and warning ranges all end at the next newline.
    	 */
    	private static final String SASLOG_NOTE_END = "\n";
    	
        /**
         * System colours are shared by SWT and are not disposed by this listener.
         */
        private final Color COMMENT_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
        private final Color NOTE_COLOR    = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
        private final Color ERROR_COLOR   = Display.getDefault().getSystemColor(SWT.COLOR_RED);
        private final Color WARNING_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);

    	/**
    	 * Each entry is an int[2] holding inclusive start and end offsets into the full text.
    	 */
    	LinkedList commentOffsets  = new LinkedList();
    	LinkedList noteOffsets     = new LinkedList();
    	LinkedList errorOffsets    = new LinkedList();
    	LinkedList warningOffsets  = new LinkedList();
    	
    	public MultiLineCommentListener() {
    		// Do nothing
    	}
    	
    	public void refreshLineStlyes(String text) {
    		commentOffsets.clear();
    		// Find and store multi-line comment positions
    		for (int start = text.indexOf(COMMENT_START); start > -1; start = text.indexOf(COMMENT_START, start)) {
                int[] commentRange = new int[2];
                commentRange[0] = start;
                int end = text.indexOf(COMMENT_END, start);
                commentRange[1] = end == -1 ? text.length() - 1 : end + COMMENT_END.length() - 1;
                start = commentRange[1];
                commentOffsets.add(commentRange);
    		}
    		
    		noteOffsets.clear();
    		appendLineStyleOffsets(noteOffsets, text, SASLOG_NOTE, SASLOG_NOTE_END);
    		errorOffsets.clear();
    		appendLineStyleOffsets(errorOffsets, text, SASLOG_ERROR, SASLOG_NOTE_END);
    		warningOffsets.clear();
    		appendLineStyleOffsets(warningOffsets, text, SASLOG_WARNING, SASLOG_NOTE_END);
    	}
    	
    	private void appendLineStyleOffsets(LinkedList tokenOffsets, String text, String tokenStart, String tokenEnd) {
    		String newLine = System.getProperty("line.separator");
    		// Only the last character of the platform line separator marks a line start, so both
    		// "\n" and "\r\n" text is handled.
    		char lastNewLineChar = newLine.charAt( newLine.length() - 1 );
    		
			for (int i = text.indexOf(tokenStart); i > -1; i = text.indexOf(tokenStart, i) ){
				// Check if there are only spaces/tabs before the token
				boolean valid = true;
				
				// Scans back to the start of the line; the token only counts if nothing but spaces
				// or tabs comes before it there.
				for ( int j = i - 1; j >= 0; j-- ) {
					char prevChar = text.charAt(j); 

					if ( prevChar == lastNewLineChar ) {
						break;
					} else if ( prevChar == ' ' || prevChar == '\t' ) {
						// Do nothing
					} else {
						valid = false;
						break;
					}
				}
				
				if ( valid ) {
		    		int[] commentRange = new int[2];
		    		commentRange[0] = i;
		    		int end = text.indexOf(tokenEnd, i + 1);
		    		// The range stops on the character before the newline, or at the text's last
		    		// character when no newline follows.
		    		commentRange[1] = end == -1 ? text.length() - 1 : end - 1;
		    		i = commentRange[1];
		    		tokenOffsets.add(commentRange);
				} else {
					// Steps past a rejected match; otherwise indexOf would find the same
					// occurrence again and never advance.
					i++;
				}
			}
    	}
    	
    	/**
    	 * Called per line while painting; it turns the stored whole-text ranges into StyleRanges
    	 * clipped to this line.
    	 */
    	public void lineGetStyle(LineStyleEvent event) {
    		// Add the comment positions discovered to the style ranges
    		ArrayList ranges = new ArrayList();
    		int lineLength = event.lineText.length();
    		
    		// Add the comments ranges
    		int size = commentOffsets.size();
    		for (int i = 0; i < size; i++) {
    			int[] commentRange = (int[])commentOffsets.get(i); 
    			
    			// Ranges are in ascending order, so once one starts past the line end none of the
    			// rest can overlap.
    			if ( commentRange[0] > event.lineOffset + lineLength ) {
    				break;
    			}
    			
    			if ( commentRange[0] > event.lineOffset + lineLength
    				 || commentRange[1] < event.lineOffset )
    				continue;

    			int start  = Math.max(commentRange[0], event.lineOffset);
    			// Clipping uses inclusive ends: for a line at offset 100 of length 20 and a
    			// comment [105, 110], start is 105 and length is 110 - 105 + 1 = 6.
    			int length = Math.min(commentRange[1], event.lineOffset + lineLength) - start + 1;
    			ranges.add(new StyleRange(start, length, COMMENT_COLOR, null));
    		}
    		
    		// Add the notes offsets
    		appendLineStyles(ranges, event, noteOffsets, NOTE_COLOR, SWT.NORMAL);
    		// Errors are the only tokens drawn bold.
    		appendLineStyles(ranges, event, errorOffsets, ERROR_COLOR, SWT.BOLD);
    		appendLineStyles(ranges, event, warningOffsets, WARNING_COLOR, SWT.NORMAL);
    		
    		event.styles = (StyleRange[])ranges.toArray(new StyleRange[]{});
    	}
    	
    	/**
    	 * Applies the same clipping as the comment loop but adds a font style; it checks every
    	 * range instead of stopping early.
    	 */
    	private void appendLineStyles(ArrayList ranges, LineStyleEvent event, LinkedList tokenOffsets, Color color, int fontStyle) {
    		int lineLength = event.lineText.length();
    		
    		// Add the token ranges
    		int size = tokenOffsets.size();
    		for (int i = 0; i < size; i++) {
    			int[] positionRange = (int[])tokenOffsets.get(i); 
    			
    			if ( positionRange[0] > event.lineOffset + lineLength
    				 || positionRange[1] < event.lineOffset )
    				continue;

    			int start  = Math.max(positionRange[0], event.lineOffset);
    			int length = Math.min(positionRange[1], event.lineOffset + lineLength) - start + 1;
    			ranges.add(new StyleRange(start, length, color, null, fontStyle));
    		}
    	}
    }
    
    /**
     * These minimum and size widths are replaced by setDialogSize in open; the heights stay as
     * given.
     */
    private Point ShellSize_Minimum                = new Point(500, 140);
    private Point ShellSize_Minimum_With_Details   = new Point(500, 500);
    private Rectangle INITIAL_SIZE                 = new Rectangle(0, 0, 500, 140);
    private Rectangle SIZE_WITH_DETAILS            = new Rectangle(0, 0, 500, 500);

    private Rectangle windowSize                   = INITIAL_SIZE;
    
    private int style                              = 0;
    private String message                         = "";
    private Image shellImage                       = null;
    
    private String detailText                      = "";
    private int buttonWidth                        = 0;
    /**
     * Whether the text box is expanded; it decides both the layout and which way the next Details
     * click resizes.
     */
    private boolean detailsOpen                    = false;
    private boolean listenToResize                 = false;
    private boolean wasResized                     = false;
    
    private Shell shell                            = null;
    private Shell parent                           = null;
    
    private Button btnDetails;
    private Button btnCopy;
    private MultiLineCommentListener lineStyleListener; 
    private StyledText txtDetails;
}

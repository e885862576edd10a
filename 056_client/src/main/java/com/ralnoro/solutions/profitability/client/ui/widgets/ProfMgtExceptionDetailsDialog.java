package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;

import java.util.ArrayList;
import java.util.LinkedList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * A dialog that shows an exception message together with an expandable
 * details area. Advantages of using it over SWT's
 * MessageBox (and it's subclasses) are:
 * <ul>
 * <li>Show stack traces</li>
 * <li>Show any type of complex text</li>
 * <li>Allow any or all of the detail text to be copied to the clipboard
 * </li>
 * </ul>
 * </p>
 *
 */
public class ProfMgtExceptionDetailsDialog extends Dialog {
	/** Initial and minimum dialog sizes */
	private Point ShellSize_Minimum = new Point(500, 75);

	/** Minimum size of the dialog when details are shown */
	private Point ShellSize_Minimum_With_Details = new Point(500, 500);

	/** The initial size of the dialog when details are hidden */
	private Rectangle INITIAL_SIZE = new Rectangle(0, 0, 500, 75);

	/** The initial size of the dialog when details are shown */
	private Rectangle SIZE_WITH_DETAILS = new Rectangle(0, 0, 500, 500);

	/** Id of the copy button */
	private final int BUTTON_COPY_ID = 100;

	/** The size to set the window with */
	private Point windowSize = new Point(500, 75);
	
	/** The style of this dialog */
	private int style = 0;

	/** The message displayed by the exception message component */
	private String message = "";

	/** The image to set this shell with */
	private Image shellImage = null;

	/** The text to show in the details */
	private String detailText = "";

	/** The width of the largest button in pixels */
	private int largestbuttonInPixels = 90;
	
	/** Stores whether we are showing the details or not */
	private boolean detailsOpen = false;
	private boolean wasResized = false;
	private boolean listenToResize = true;

	/** All of the dialog buttons */
	private Button btnDetails;
	private Button btnCopy;
	private Button btnOK;
	
	/** The listener that sets the colors of the commented sections */
	private MultiLineCommentListener lineStyleListener;

	/** Holds the details text */
	private StyledText txtDetails;

	/** The exception message label and the icon beside it */
	private Label labelMessage;
	private PictureBox image;
	
	/** Popup menu item to handle copying text to the clipboard */
	private MenuItem copyItem;

	/**
	 * Creates a new instance of the dialog and sets the shell style.
	 * @param parentShell The parent shell
	 * @param style The icon style bits
	 */
	public ProfMgtExceptionDetailsDialog(Shell parentShell,	int style){
		super(parentShell);
		this.style = style;
		initialize();
	};
	
	@Override
	protected void buttonPressed(int buttonId) {
		
		// 13 is the id given to the Details button in createButtonsForButtonBar. The two places
		// must use the same id.
		switch(buttonId){
		case 0: {// OK Button
			super.buttonPressed(buttonId);
			break;
		}
		// The flag is flipped before btnDetails_Click, which reads it to decide whether to show or
		// hide the details.
		case 13: {//	 Details Button
			super.buttonPressed(buttonId);						
			detailsOpen = !detailsOpen;
			btnDetails_Click();
			break;
		}
		case BUTTON_COPY_ID: {//Copy Button
			super.buttonPressed(buttonId);			
			btnCopy_Click();
			break;
		}
		default: {
			break;
		}
		}
	}	
	
	@Override
	public boolean close(){
		
		//Clean up we have some cross dispose
		txtDetails.removeLineStyleListener(lineStyleListener);
		lineStyleListener = null;
		txtDetails.dispose();
		labelMessage.dispose();
		
		btnOK.dispose();
		btnDetails.dispose();
		btnCopy.dispose();
		
		return super.close();
	}
	
	public void setShellImage(Image image) {
		this.shellImage = image;
	}

	public void setDetail(String detailText) {
		this.detailText = detailText;
	}

	public void appendToDetail(String detailText) {
		this.detailText = this.detailText + detailText;
	}

	public void setMessage(String messageText) {
		this.message = messageText.trim();
	}
	
	@Override
	protected Control createContents(Composite parent){
		
		Control control = super.createContents(parent);
		setInitialSize();
		
		return control;
	}	

	@Override
	protected void createButtonsForButtonBar(Composite parent){
		
		//OK Button
		btnOK = createButton(parent, IDialogConstants.OK_ID, Resources.getString("DetailedMessage.Button.OK.txt"), true);
		// computeSize(-1, -1) is the button's preferred size. It is SWT.DEFAULT on both axes. The
		// 90 pixel start value is the narrowest width any button gets.
		largestbuttonInPixels = Math.max(largestbuttonInPixels , btnOK.computeSize(-1, -1).x);	
		
		//Copy Button
		btnCopy = createButton(parent, BUTTON_COPY_ID, Resources.getString("DetailedMessage.Button.Copy.txt"), false);
		largestbuttonInPixels = Math.max(largestbuttonInPixels , btnCopy.computeSize(-1, -1).x);		
		
		//Details Button
		btnDetails = createButton(parent, 13, Resources.getString("DetailedMessage.Button.Details.Open.txt"), false);		
		largestbuttonInPixels = Math.max(largestbuttonInPixels , btnDetails.computeSize(-1, -1).x);
		
		//Now that all widths are known, set them so they are all the same width
		GridData data = null;
		
		data = (GridData) btnOK.getLayoutData();
		data.widthHint = largestbuttonInPixels;
		
		data = (GridData) btnDetails.getLayoutData();
		data.widthHint = largestbuttonInPixels;
		
		data = (GridData) btnCopy.getLayoutData();
		data.widthHint = largestbuttonInPixels;
		
		// The dialog must be wide enough for three equal buttons plus spacing. With 90 pixel
		// buttons, that is 270 + 44 = 314, so the 500 starting width is kept.
		windowSize.x = Math.max(windowSize.x , (largestbuttonInPixels * 3) + 18 + 6 +20);
		
		// Details can only be opened when detail text was set before the buttons were created.
		if(detailText.length() == 0){
			btnDetails.setEnabled(false);
		}
		else{
			btnDetails.setEnabled(true);
		}
	}	
	
	@Override
	protected Control createDialogArea(Composite parent) {
		
		getShell().setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
		
		if (this.shellImage != null){
			
			getShell().setImage(this.shellImage);
			
		}else if (Application.getInstance().getShell() != null){
						
			getShell().setImage(Application.getInstance().getShell().getImage());			
		}
		
		Composite container = (Composite) super.createDialogArea(parent);
		FormLayout layout = new FormLayout();
		container.setLayout(layout);

		//Create the exception message component
		createExceptionMessageLabel(container);
		
		this.lineStyleListener = new  MultiLineCommentListener();
		
		//Create the exception details components
		createDetailsTextArea(container);
		
		//Set the position of all of the static (does not change) components (note peer positions will most likely be set by
		//other component positioning functions)
		positionExceptionMessageComponents();
		positionExceptionDetailsComponent();

		// Initialize other items
		copyItem.setEnabled(false);

		// Manual resizes are recorded so that later details toggles keep the size the user chose.
		// The listener is switched off while btnDetails_Click sets the bounds itself.
		container.addControlListener(new ControlAdapter(){
			
			public void controlResized(ControlEvent e){
				
				if(listenToResize){
					
					windowSize = container.getSize();
					wasResized = true;					
				}
			}
		});
		
		return container;
	}
	
	protected void setInitialSize(){
		
		//Add to the initial sizes
		INITIAL_SIZE.width = windowSize.x;
		// The window height, raised for long messages in createExceptionMessageLabel, is added on
		// top of each preset height. Each preset is also set to the window width.
		INITIAL_SIZE.height = INITIAL_SIZE.height + windowSize.y;
		
		ShellSize_Minimum_With_Details.x = windowSize.x;
		ShellSize_Minimum_With_Details.y = ShellSize_Minimum_With_Details.y + windowSize.y;
		
		ShellSize_Minimum.x = windowSize.x;
		ShellSize_Minimum.y = ShellSize_Minimum.y + windowSize.y;
		
		// Only the x and y of this rectangle change here. btnDetails_Click reads width and height,
		// which keep their starting values.
		SIZE_WITH_DETAILS.x = windowSize.x;
		SIZE_WITH_DETAILS.y = SIZE_WITH_DETAILS.y + windowSize.y;
		
		//Set the visibility and text of the details button and copy button
		btnDetails_Click();
		
		FormUtil.setShellOnTopParent(getShell().getParent().getShell(), getShell());
	}
	
	@Override
	protected Point getInitialSize(){
		// This returns the live Point that the resize listener replaces. It is the size computed
		// from the message and the buttons.
		return windowSize;
	}
	
	private void createDetailsTextArea(final Composite container){
		
		txtDetails = new StyledText(container, SWT.BORDER | SWT.MULTI
				| SWT.V_SCROLL | SWT.H_SCROLL);
		// The listener must exist before this runs, so createDialogArea creates it first.
		txtDetails.addLineStyleListener(lineStyleListener); 
		txtDetails.setEditable(false);
		
		//Create popup menu
		final Menu popUpMenu = new Menu(getShell(), SWT.POP_UP);
	
		//Popup menu item
		MenuItem separator = null;
		
		//Select All
		MenuItem selectAll = new MenuItem(popUpMenu, SWT.POP_UP);
		selectAll.setText(Resources.getString("ProMgtExceptionDetailsDialog.PopupMenu.SelectAll.txt"));
		selectAll.setAccelerator(SWT.CTRL | 65);
		selectAll.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				txtDetails.selectAll();
			}
		});
		
		//Separator
		separator = new MenuItem(popUpMenu, SWT.SEPARATOR);
		separator.setEnabled(true);
		
		//Copy
		copyItem = new MenuItem(popUpMenu, SWT.POP_UP);
		copyItem.setText(Resources.getString("ProMgtExceptionDetailsDialog.PopupMenu.Copy.txt"));
		copyItem.setAccelerator(SWT.CTRL | 67);
		copyItem.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				btnCopy_Click();
			}
		});
		separator.setEnabled(true);
		
		//Set the default item for the popup menu
		popUpMenu.setDefaultItem(copyItem);
		
		//Set the menu items on the exception details text area
		txtDetails.setMenu(popUpMenu);
		// The popup stays disabled until the first right click in the text area.
		popUpMenu.setEnabled(false);

		//Refresh the line styles whenever the text changes
		txtDetails.addExtendedModifyListener(new ExtendedModifyListener(){
			
			public void modifyText(ExtendedModifyEvent event){					
			    // Set the line styles.
			    lineStyleListener.refreshLineStlyes(txtDetails.getText());
			    txtDetails.redraw();
			}
		});
		
		txtDetails.addMouseListener(new MouseAdapter(){			
			
			public void mouseUp(MouseEvent e){
				
				switch(e.button){
				case 1:{ //Left Button
					break;
				}
				case 2: {//Middle Button
					
					break;
				}
				case 3: {//Right Button
					
					txtDetails.setFocus();
					if(!popUpMenu.isEnabled()) popUpMenu.setEnabled(true);					
					break;
				}
				default:{
					break;
				}
				}
			}
		});
		
		txtDetails.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(
					SelectionEvent event) {
			widgetSelected(event);	
			}

			public void widgetSelected(
					SelectionEvent event) {
				
				//Disable the copy click on the
				//popup menu when no text is selected
				if(txtDetails.getSelectionText().length() > 0){
				copyItem.setEnabled(true);					
				}
				else{
					copyItem.setEnabled(false);					
				}
			}			
		});
		
		// setText triggers the modify listener above, so the highlighting is computed for the
		// initial text.
		if(detailText != null && detailText.length() > 0){
			txtDetails.setText(detailText);			
		}		
	}
	
	private void createExceptionMessageLabel(final Composite container){
		
		// Later checks override earlier ones, so with several icon bits set, the last matching one
		// in this order wins. With none set, the information icon is used.
		int typeMessage = SWT.ICON_INFORMATION;
		
		if((style & SWT.ICON_ERROR) != 0) 
			typeMessage = SWT.ICON_ERROR;
		
		if((style & SWT.ICON_INFORMATION) != 0) 
			typeMessage = SWT.ICON_INFORMATION;
		
		if((style & SWT.ICON_QUESTION) != 0) 
			typeMessage = SWT.ICON_QUESTION;
		
		if((style & SWT.ICON_WARNING) != 0) 
			typeMessage = SWT.ICON_WARNING;
		
		if((style & SWT.ICON_WORKING) != 0) 
			typeMessage = SWT.ICON_WORKING;
		
		image = new PictureBox(container, SWT.NONE);
		image.setImage(getShell().getDisplay().getSystemImage(typeMessage));		
		labelMessage = new Label(container, SWT.WRAP);		
		labelMessage.setText(this.message);
		
		// Messages over 40 characters make the window taller by the label's unwrapped height.
		if(this.message.length() > 40){

			Point size = labelMessage.computeSize(-1, -1);
			this.windowSize.y += size.y;
		}
	}
	
	/**
	 * Handles the showing/hiding of exception details
	 */
	private void btnDetails_Click() {
		
		// Resize events caused by the setBounds calls below must not count as user resizes.
		listenToResize = false;
		
		if (detailsOpen){
			
			getShell().setMinimumSize(ShellSize_Minimum_With_Details);
			btnDetails.setText(Resources.getString("DetailedMessage.Button.Details.Close.txt"));
			
			//Set the location prior to changing size
			Point location = getShell().getLocation();
			
			if(!wasResized){
				getShell().setBounds(new Rectangle(location.x, location.y, SIZE_WITH_DETAILS.width, SIZE_WITH_DETAILS.height));
			}
			else{
				Rectangle bounds = getShell().getBounds();
				// After a manual resize, opening the details only enlarges the window, never
				// shrinks it below the preset.
				getShell().setBounds(location.x, location.y, Math.max(SIZE_WITH_DETAILS.width, bounds.width), Math.max(SIZE_WITH_DETAILS.height, bounds.height));
			}
			
			//Enable the copy button since we will show the details area
			btnCopy.setEnabled(true);
			
		} else {			
			
			btnDetails.setText(Resources.getString("DetailedMessage.Button.Details.Open.txt"));
			getShell().setMinimumSize(ShellSize_Minimum);

			Point location = getShell().getLocation();
			
			if(!wasResized){				
				getShell().setBounds(new Rectangle(location.x, location.y, INITIAL_SIZE.width, INITIAL_SIZE.height));				
			}
			else{
				Rectangle bounds = getShell().getBounds();				
				// Closing the details keeps a manually chosen width but always returns to the
				// collapsed height.
				getShell().setBounds(location.x, location.y, bounds.width, INITIAL_SIZE.height);
			}
			
			//Disable the copy button since we will not show the details area
			btnCopy.setEnabled(false);
		}
			
		refreshDetailsStatus();
		listenToResize = true;
	}

	/**
	 * Copies the exception details to the clip board
	 */
	private void btnCopy_Click() {
		
		Clipboard clipboard = new Clipboard(getShell().getDisplay());
		TextTransfer textTransfer = TextTransfer.getInstance();
		Transfer[] transfers = new Transfer[] { textTransfer };
		Object[] data = null;
		
		// Copy either the selected text, or the whole text
		if (txtDetails.getSelectionText().length() == 0) {
			data = new Object[] { txtDetails.getText() };
		} else {
			data = new Object[] { txtDetails.getSelectionText() };
		}
	
		clipboard.setContents(data, transfers);
		// The clipboard is disposed right after each copy, so no native clipboard handle stays
		// open.
		clipboard.dispose();
	}

	
	/**
	 * Helper method. Used to set the shell properties
	 */
	private void initialize() {

		// The dialog is made resizable and maximisable on top of the default dialog style.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX | 0x1000000);		
	}
	
	/**
	 * Positions the icon and the exception message label
	 */
	private void positionExceptionMessageComponents() {
		
		FormData data = new FormData();
		
		data = new FormData();
		data.top = new FormAttachment(0, 9);
		data.left = new FormAttachment(0, 3);
		image.setLayoutData(data);
		
		data = new FormData();
		data.top = new FormAttachment(image, 3, SWT.TOP);
		data.left = new FormAttachment(image, 9);		
		data.right = new FormAttachment(100, -3);		
		labelMessage.setLayoutData(data);
	}

	/**
	 * Positions the exception details text area
	 */
	private void positionExceptionDetailsComponent() {
		
		FormData data = new FormData();
		
		// The details area hangs 27 pixels below the message label and fills the rest of the
		// container.
		data.top = new FormAttachment(labelMessage, 27, SWT.BOTTOM);
		data.left = new FormAttachment(0, 3);
		data.right = new FormAttachment(100, -9);
		data.bottom = new FormAttachment(100, -26);		
		txtDetails.setLayoutData(data);
	}
	
	/**
	 * Helper method. Used to set the state of the dialog based on whether the details
	 * are open.
	 */
	private void refreshDetailsStatus() {
		
		//Change visibility of the details area		
		txtDetails.setVisible(detailsOpen);		
	}
	
	private class MultiLineCommentListener implements LineStyleListener {

		/**
		 * Start and End of a commented section.
		 */
		private static final String COMMENT_START = "/*";

		private static final String COMMENT_END = "*/";

		/** 
		 * SAS Log NOTE keyword
		 */
		private final String SASLOG_NOTE = "NOTE:";

		/** SAS Log ERROR keyword */
		private final String SASLOG_ERROR = "ERROR";

		/**SAS Log WARNING keyword */
		private final String SASLOG_WARNING = "WARNING:";

		/** SAS Log End keyword, this is used to end note sections */
		private static final String SASLOG_NOTE_END = "\n";

		/** The colors for comments, notes, errors, and warnings. */
		private final Color COMMENT_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);

		private final Color NOTE_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);

		private final Color ERROR_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_RED);

		private final Color WARNING_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_DARK_MAGENTA);

		/**
		 * The LinkedLists containing all of the offsets of the styles on this
		 * page.
		 */
		LinkedList commentOffsets = new LinkedList();

		LinkedList noteOffsets = new LinkedList();

		LinkedList errorOffsets = new LinkedList();

		LinkedList warningOffsets = new LinkedList();

		
		public MultiLineCommentListener() {
			super();
		}

		/**
		 * Refreshes all of the line styles based on the current log text.
		 *
		 * @param text
		 *            the text
		 */
		public void refreshLineStlyes(String text){
			
			// First find all of the multi line comments.
			commentOffsets.clear();
			int[] offsetStartEnd;
			int pos;
			for (pos = text.indexOf(COMMENT_START); pos > -1; pos = text
					.indexOf(COMMENT_START, pos)) {
				offsetStartEnd = new int[2];
				offsetStartEnd[0] = pos;
				pos = text.indexOf(COMMENT_END, pos);
				offsetStartEnd[1] = (pos == -1) ? (text.length() - 1) : pos
						+ COMMENT_END.length() - 1;
				pos = offsetStartEnd[1];
				commentOffsets.add(offsetStartEnd);
			}

			// Then find all of the notes
			noteOffsets.clear();
			appendLineStyleOffsets(noteOffsets, text, SASLOG_NOTE,
					SASLOG_NOTE_END);

			// Then find all of the errors
			errorOffsets.clear();
			
			appendLineStyleOffsets(errorOffsets, text, SASLOG_ERROR,
					SASLOG_NOTE_END);

			// Then find all of the warnings
			warningOffsets.clear();
			
			appendLineStyleOffsets(warningOffsets, text, SASLOG_WARNING,
					SASLOG_NOTE_END);
		}

		/**
		 * Will search for lines that begin with the given token, ignoring leading blanks and tabs.
		 * Once found the offsets are added to the passed LinkedList
		 */
		private void appendLineStyleOffsets(LinkedList tokenOffsets, String text, String tokenStart, String tokenEnd) {
			
			int[] offsetStartEnd;
			int pos;
			char ch;		
						
			String newLine = System.getProperty("line.separator");
			
			//We only care if the last char is the same because we are looking for \n in notes
			char lastNewLineChar = newLine.charAt(newLine.length() - 1);
			
			//Loop over all the tokens
			pos = text.indexOf(tokenStart);
					
			while (pos > -1){
				
				boolean shouldAdd = true;
				
				// This walks back from the token to the previous line break. Only blanks and tabs
				// may come before it, so a token in the middle of a line is not styled. A token at
				// offset 0 has nothing before it and is always added.
				for (int i = pos - 1; i >= 0; i--) {
					
					ch = text.charAt(i);						
					
					// Only the last character of the platform line separator is compared. With
					// "\r\n" that is '\n', so the '\r' before it never reaches the blank check.
					if (ch == lastNewLineChar) {
						break;
					}
					
					if(ch != ' ' && ch != '\t'){				
						shouldAdd = false;						
						break;					
					}										
				}
				
				if(shouldAdd){
					
					offsetStartEnd = new int[2];
					offsetStartEnd[0] = pos;
					
					// The span ends just before the next tokenEnd, so the newline itself is not
					// styled. With no further newline, the span runs to the end of the text.
					pos = text.indexOf(tokenEnd, pos + 1);
	
					offsetStartEnd[1] = (pos == -1) ? (text.length() - 1) : pos - 1;
					pos = offsetStartEnd[1];
					tokenOffsets.add(offsetStartEnd);	
				}
				else{
					// A rejected token moves the search one character on, so indexOf cannot find
					// the same position again and loop forever.
					pos = pos + 1;
				}
				
				pos = text.indexOf(tokenStart, pos);
			}
		}
		
		/**
		 * Sets the styles for the given line.
		 *
		 * @param event
		 *            the event
		 */
		public void lineGetStyle(LineStyleEvent event) {
			ArrayList styles = new ArrayList();
			int length = event.lineText.length();
			int n = commentOffsets.size();
			for (int i = 0; i < n; i++) {
				int[] offsetStartEnd = (int[]) commentOffsets.get(i);
				// Spans are in ascending start order, so every later span also begins after this
				// line and the loop can stop.
				if (offsetStartEnd[0] > event.lineOffset + length)
					break; // offsets will always be in order
				if ((offsetStartEnd[0] > event.lineOffset + length)
						|| (offsetStartEnd[1] < event.lineOffset))
					continue;
				int start = Math.max(offsetStartEnd[0], event.lineOffset);
				// The end offsets are inclusive, hence the + 1. With line offset 10, length 5 and
				// span [8, 12], start is 10 and len is 12 - 10 + 1 = 3.
				int len = Math.min(offsetStartEnd[1], event.lineOffset + length)
						- start + 1;
				StyleRange range = new StyleRange(start, len, COMMENT_COLOR,
						null);
				styles.add(range);
			}

			appendLineStyles(styles, event, noteOffsets, NOTE_COLOR,
					SWT.NORMAL);
			appendLineStyles(styles, event, errorOffsets, ERROR_COLOR,
					SWT.BOLD);
			appendLineStyles(styles, event, warningOffsets, WARNING_COLOR,
					SWT.NORMAL);
			// Comment ranges come first, then notes, errors and warnings, so ranges from different
			// lists can overlap on one line.
			event.styles = (StyleRange[]) styles.toArray(new StyleRange[0]);
		}

		private void appendLineStyles(ArrayList styles, LineStyleEvent event,
				LinkedList styleOffsets, Color styleColor, int styleFont) {
			
			int[] offsetStartEnd;
			int length = event.lineText.length();
			int n = styleOffsets.size();
			
			for (int i = 0; i < n; i++) {			
				
				offsetStartEnd = (int[]) styleOffsets.get(i);
				
				// Unlike the comment loop, this does not stop early. Each list is ordered too, but
				// every span is checked against the line.
				if ((offsetStartEnd[0] > event.lineOffset + length)
						|| (offsetStartEnd[1] < event.lineOffset))
					continue;
				int start = Math.max(offsetStartEnd[0], event.lineOffset);
				int len = Math.min(offsetStartEnd[1], event.lineOffset + length)
						- start + 1;
				StyleRange range = new StyleRange(start, len, styleColor, null,
						styleFont);
				styles.add(range);
			}
		}
	}
}

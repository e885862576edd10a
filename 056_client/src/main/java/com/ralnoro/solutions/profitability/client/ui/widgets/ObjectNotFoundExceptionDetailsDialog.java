/*
 * Shows a modal SWT dialog with a system icon, a wrapped message, and OK, Cancel and Details
 * buttons. The Details button expands a red detail text area below the buttons. Callers set the
 * message, title, image and detail text before open(), because open() reads them once while
 * building the widgets. open() then centres the shell over its parent, runs its own event loop
 * until the shell is disposed and returns the stored button code. OK and Cancel store their code
 * through buttonPressed, while Details toggles detailsOpen, and btnDetails_Click and
 * refreshDetailsStatus resize the shell and reattach the text area.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xNamingStrategy;

import java.io.Serializable;
import java.text.MessageFormat;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.hibernate.cfg.NamingStrategy;

public class ObjectNotFoundExceptionDetailsDialog extends Dialog
{
	/**
	 * Only Cancel changes this to 1, so closing the shell from its title bar reports the same 0 as
	 * OK.
	 */
	private int returnCode   = 0;
	private static final short Button_Width = 51;
	/**
	 * These are the minimum and target shell sizes for the collapsed and expanded states;
	 * btnDetails_Click switches between the pairs and keeps the shell's current location.
	 */
	private static final Point ShellSize_Minimum = new Point(400, 180);
	private static final Point ShellSize_Minimum_With_Details = new Point(380, 240);
	private static final Rectangle INITIAL_SIZE = new Rectangle(0,0,400,120);
	private static final Rectangle SIZE_WITH_DETAILS = new Rectangle(0,0,400,300);
	



	
	private int style       = 0;
	private String message	= "";
	private String title  	= "";
	private Image shellImage = null;
	private String detailList = ""; 
	
	/**
	 * True while the detail text area is expanded; refreshDetailsStatus reads it to choose the
	 * text area's attachment and the Details label.
	 */
	private boolean detailsOpen = false;
	private Shell shell = null;
	private Shell parent = null;
	
	private Button btnDetails;
	private StyledText txtDetails;
	private Composite gridComp = null;
	
	/**
	 * Supplies the model name for the default message in open() and for setMessage(String,
	 * String); only the two-argument constructor sets it.
	 */
	private Model activeModel = null;
	
	
	public ObjectNotFoundExceptionDetailsDialog( Shell parent, int style ) 
	{
		super(parent, style);
		this.style = style;

	}
	/**
	 * Passes SWT.NONE, so no icon flag is set and open() falls back to the error icon.
	 */
	public ObjectNotFoundExceptionDetailsDialog( Shell parent, Model activeModel )
	{
		this( parent, SWT.NONE );
		this.activeModel = activeModel;
	}
	
	public void setShellImage(Image image)
	{
		shellImage = image;
	}
	
	public Object open() 
	{
		
		parent = getParent();
		
		// The shell is application modal and is created anew on each open() call.
		shell  = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL );
		
		if ( this.shellImage != null )
		{
			shell.setImage( this.shellImage );
		}
		else
		{
			shell.setImage( Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.image")).createImage() );
		}
		
		// An empty title falls back to the main window text from the resources.
		if ( title.length() == 0 ) 
		{
			shell.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
		}
		else
		{
			shell.setText(title);
		}
		
		shell.setLayout(new FormLayout());

		// Later checks override earlier ones, so with several icon flags the last match wins:
		// ICON_QUESTION | ICON_WARNING shows the warning icon, ICON_WORKING shows the information
		// icon, and no flag leaves the error icon.
		int typeMessage = SWT.ICON_ERROR;
		if ( (style & SWT.ICON_ERROR) != 0)
		{
			typeMessage = SWT.ICON_ERROR;
		}
		if ( (style & SWT.ICON_INFORMATION) != 0) 
		{
			typeMessage = SWT.ICON_INFORMATION;
		}
		if ( (style & SWT.ICON_QUESTION) != 0)
		{
			typeMessage = SWT.ICON_QUESTION;
		}
		if ( (style & SWT.ICON_WARNING) != 0)
		{
			typeMessage = SWT.ICON_WARNING;
		}
		if ((style & SWT.ICON_WORKING) != 0)
		{
			typeMessage = SWT.ICON_INFORMATION;
		}
			
		PictureBox image = new PictureBox( shell, SWT.NONE );
		image.setImage( shell.getDisplay().getSystemImage(typeMessage));
		
		Label labelMessage = new Label(shell, SWT.WRAP);
		

		
		// Without a message from setMessage, the default text is formatted with the active model's
		// name.
		if(message.length() == 0){
			message = MessageFormat.format(Resources.getString("ModelCorruptExceptionDialog.Message.Details.fmt"), new Object[] { activeModel.getName() });
		}
		labelMessage.setText(message);
		
		txtDetails = new StyledText(shell, SWT.BORDER | SWT.WRAP);
		
		// Blocks only Backspace and Delete keystrokes; other key input reaches the text area
		// unfiltered.
		txtDetails.addVerifyKeyListener(new VerifyKeyListener(){

			public void verifyKey(VerifyEvent event) {
			 
				
				if ((event.character == SWT.BS) || (event.character == SWT.DEL))
				{ 
				   event.doit = false; 
				}
			}
		} );
		
		// The whole detail text is coloured red by a single style range running from offset 0 to
		// its length.
		if (detailList.length() != 0) 
		{
			txtDetails.setText(detailList);
			StyleRange styleRange = new StyleRange();
			styleRange.start = 0;
			styleRange.length = detailList.length();
			styleRange.foreground = shell.getDisplay().getSystemColor(SWT.COLOR_RED);
			txtDetails.setStyleRange(styleRange);
			
		}
		    
		
		// first line of buttons
		gridComp = new Composite( shell, SWT.NONE );
		// Three equal-width columns hold OK, Cancel and Details in that order.
		final GridLayout layout = new GridLayout( 3, true );
		gridComp.setLayout(layout);

		// first button, first col
		final Button btnOk = new Button(gridComp, SWT.PUSH);
		btnOk.setText(IDialogConstants.OK_LABEL );
		// The Integer stored as widget data is the code buttonPressed maps to the return code: 0
		// for OK, 1 for Cancel.
		btnOk.setData(new Integer(0));
		btnOk.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e)
			{
				buttonPressed((Integer) btnOk.getData());
				// Closing disposes the shell, which ends the event loop in open(), so it returns
				// the code just stored.
				shell.close();
			}
		});
		
		final Button btnCancel = new Button(gridComp, SWT.PUSH);
		btnCancel.setText(IDialogConstants.CANCEL_LABEL );
		btnCancel.setData(new Integer(1));
		btnCancel.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
			
			public void widgetSelected(SelectionEvent e)
			{
				buttonPressed((Integer) btnCancel.getData());
				shell.close();
			}
		});
		
		btnDetails = new Button(gridComp, SWT.PUSH);
		btnDetails.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
			
			public void widgetSelected(SelectionEvent e)
			{
				// Calls the toggle directly rather than buttonPressed, so the dialog stays open
				// and the return code is untouched.
				btnDetails_Click();
			}
		});
		
		FormData data;
		
		// Message
		data = new FormData();
		data.top  = new FormAttachment(0, 12);
    	data.left = new FormAttachment(0, 12);
    	image.setLayoutData(data);
    	
		data = new FormData();
		// The message top is 3 pixels below the icon top and the message sits 22 pixels to the
		// icon's right, stretching to 9 pixels from the right edge.
		data.top  = new FormAttachment(image, 3, SWT.TOP);
    	data.left = new FormAttachment(image, 22 );
    	data.right = new FormAttachment(100, -9 );
    	labelMessage.setLayoutData(data);
    	
		
    	GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
    	gridData.widthHint = Button_Width;
    	btnOk.setLayoutData(gridData);
    	
    	gridData = new GridData(GridData.FILL_HORIZONTAL);
    	gridData.widthHint = Button_Width;
    	btnCancel.setLayoutData(gridData);
    	
    	gridData = new GridData(GridData.FILL_HORIZONTAL);
    	gridData.widthHint = Button_Width;
    	btnDetails.setLayoutData(gridData);
    	
		FormData formGrid = new FormData();
		// The button row sits 66 pixels below the message and spans from 30% of the shell width
		// plus 9 pixels to 9 pixels from the right edge.
		formGrid.top = new FormAttachment( labelMessage, 66 );
		formGrid.left = new FormAttachment( 30, 9);
		formGrid.right = new FormAttachment( 100, -9);
		gridComp.setLayoutData( formGrid );
		
		 
		// Must come after gridComp, btnDetails and txtDetails exist, since it attaches the text
		// area to gridComp and labels the Details button.
		refreshDetailsStatus();
		
		// Determine Minimum Size
		shell.setMinimumSize(ShellSize_Minimum);			
        shell.setBounds( INITIAL_SIZE );
		
		if(parent != null)
		{
			Rectangle parentRect = parent.getBounds();
			Rectangle          shellRect = shell.getBounds();
			
			
			// center the dialog over its parent.
			shellRect.x = parentRect.x + (parentRect.width - shellRect.width) / 2;
			// With a parent at (100, 50) sized 1000x800 and the 400x120 shell, x = 100 + 600 / 2 =
			// 400 and y = 50 + 680 / 2 = 390.
			shellRect.y = parentRect.y + (parentRect.height - shellRect.height) / 2;
			shell.setBounds( shellRect );
		}
		Display display = parent.getDisplay();
		
		shell.open();
		// This local event loop blocks the caller until a button handler or the title bar closes
		// the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		return new Integer( returnCode );

	}

	/**
	 * Builds the detail text from the identifier and a table name, which the naming strategy
	 * derives from the entity name through classToTableName and then tableName; call it before
	 * open() for the text to appear.
	 */
	public void setDetail(String entityName, Serializable identifier)
	{
		
		NamingStrategy strategy = SAS9xNamingStrategy.getInstance();
		String clazz = strategy.classToTableName(entityName);
		String tableName = ((SAS9xNamingStrategy)strategy).tableName(clazz);
		detailList = MessageFormat.format(Resources.getString("ClassLoadExceptionDetailsDialog.Message.Details.fmt"), new Object[]{identifier, tableName});
	}

	/**
	 * Formats the throwable's localized message and its cause's message into the detail text.
	 */
	public void setDetail(Throwable throwable) {
            String error = throwable.getLocalizedMessage();
            String reason = throwable.getCause().getMessage();
            detailList = MessageFormat.format(Resources.getString("CodeExecutionExceptionDialog.Message.Details.fmt"), new Object[]{error,reason});
        }
		
	public void setMessage( String text )
	{
		message = text;
	}
	
	/**
	 * Passes the object name and type twice, so the resource pattern can use them again at indices
	 * 3 and 4 besides the model name at 2.
	 */
	public void setMessage(String objectType, String objectName){
		
		message = MessageFormat.format(Resources.getString("ObjectNotFoundExceptionDetailsDialog.Message.fmt"),
					new Object[] {objectType, objectName, activeModel.getName(),objectName, objectType});
	
	}
	
	public void setText( String text )
	{
		title = text;
	}
	
	/*
	 * buttonPressed handler
	 */
	private void buttonPressed( int btnID )
	{
		// Code 13 is the Details button's data, but that button's listener calls btnDetails_Click
		// directly, so this case runs only if 13 is passed in.
		switch ( btnID )
		{
			case 0: 	// OK
				setReturnCode( 0 );
				break;
				
			case 1: 	// Cancel
				setReturnCode( 1 );
				break;
				
			case 13: 	// Details
				btnDetails_Click();
				break;
				
			default:
				break;
		}
	}

	private void setReturnCode( int btnID )
	{
		returnCode = btnID;
	}
	
	public int getReturnCode()
	{
		return returnCode;
	}

	/**
	 * Reattaches the detail text area and relabels the Details button to match detailsOpen, then
	 * lays out the shell again.
	 */
	private void refreshDetailsStatus()
	{
		FormData data = new FormData();
		data.left = new FormAttachment( 0, 12 );
		data.right = new FormAttachment( 100, -12);
		data.bottom = new FormAttachment( 100, -12);
		
		// When expanded, the text area fills from 10 pixels under the button row down to 12 pixels
		// above the bottom edge; when collapsed, its top and bottom share one attachment, which
		// gives it zero height.
		if ( detailsOpen )
		{
			data.top = new FormAttachment( gridComp, 10);
			
			btnDetails.setText(IDialogConstants.HIDE_DETAILS_LABEL);
			btnDetails.setData(new Integer(13));
		}
		else
		{
			data.top = data.bottom;   // data.bottom hold another layout form object attachment
									  // use "data.top = data.bottom" as a place holder to
									  // meet the necessary minimum requirement 
			
			btnDetails.setText(IDialogConstants.SHOW_DETAILS_LABEL);
			btnDetails.setData(new Integer(13));
		}
		
		txtDetails.setLayoutData(data);
		shell.layout();
	}

	/**
	 * Resizes the shell for the state being entered before flipping detailsOpen, then refreshes
	 * the layout; expanding sets 400x300 with a 380x240 minimum, and collapsing restores 400x120
	 * with a 400x180 minimum.
	 */
	private void btnDetails_Click()
	{
		if ( detailsOpen )
		{
			shell.setMinimumSize(ShellSize_Minimum);
			Point location = shell.getLocation();
			shell.setBounds(new Rectangle(location.x, location.y, INITIAL_SIZE.width, INITIAL_SIZE.height));
		}
		else
		{
			// Determine Minimum Size
			shell.setMinimumSize(ShellSize_Minimum_With_Details);
			Point location = shell.getLocation();
			shell.setBounds(new Rectangle(location.x, location.y, SIZE_WITH_DETAILS.width, SIZE_WITH_DETAILS.height));
		}
		
		detailsOpen = !detailsOpen;
		refreshDetailsStatus();
	}

}

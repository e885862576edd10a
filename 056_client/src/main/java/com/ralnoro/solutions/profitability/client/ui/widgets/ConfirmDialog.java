/*
 * Shows an application-modal JFace question dialog with a title, a wrapped message beside the
 * system question icon, and a row of buttons chosen by their dialog IDs. The constructors store
 * the title, message, shell image path and button IDs, and set the shell style before JFace builds
 * the shell. When the dialog opens, createDialogArea lays out the icon and message, and
 * createButtonsForButtonBar turns each known ID into a localized button. Pressing any button
 * records its ID as the return code and closes the dialog, so the caller reads the chosen ID from
 * open().
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Indicator dialog box. It uses the dialog box from the jface package.
 * 
 *  
 */
public class ConfirmDialog extends Dialog {

    /**
     * This constructor allows you to intialize the pop-up with a specific set of buttons.
     * @param parentShell
     * @param _title
     * @param _imagePath
     * @param _message
     * @param _buttonIDs
     */
    protected ConfirmDialog ( Shell parentShell, String _title, String _imagePath, String _message,
        Object [] _buttonIDs ) {
        // The fields are stored now because createDialogArea and createButtonsForButtonBar read
        // them only when the dialog is opened.
        super( parentShell );
        this.buttonIDs = _buttonIDs;
        this.title = _title;
        this.message = _message;
        this.imagePath = _imagePath;
        initialize();
    }

    /**
     * This constructor defaults the buttons to Yes and No.
     * @param parentShell
     * @param _title
     * @param _imagePath
     * @param _message
     */
    public ConfirmDialog ( Shell parentShell, String _title, String _imagePath, String _message ) {
        // The two IDs are boxed as Integer because createButtonsForButtonBar casts each entry to
        // Integer.
        this( parentShell, _title, _imagePath, _message, new Object [] { new Integer( IDialogConstants.YES_ID ),
            new Integer( IDialogConstants.NO_ID ) } );
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#close()
     */
    public boolean close ( ) {
        return super.close();
    }

    /**
     * @see Dialog#createButtonsForButtonBar(Composite)
     */
    protected void createButtonsForButtonBar ( Composite parent ) {

        // Buttons appear in the order of buttonIDs; each entry must be an Integer or the cast
        // throws, and an ID with no case below gets no button.
        for ( int i = 0; i < this.buttonIDs.length; i++ ) {
            Integer buttonId = (Integer) this.buttonIDs [ i ];

            switch ( buttonId.intValue() ) {
                case IDialogConstants.OK_ID:
                    // Every button passes true as the default flag; JFace makes each such button
                    // the shell default in turn, so the last one created ends up as default, e.g.
                    // No for the Yes/No pair.
                    createButton( parent, IDialogConstants.OK_ID, Resources.getString( "ConfirmDialog.Button.OK.txt" ),
                        true );
                    break;

                case IDialogConstants.CANCEL_ID:
                    createButton( parent, IDialogConstants.CANCEL_ID, Resources
                        .getString( "ConfirmDialog.Button.CANCEL.txt" ),
                        true );
                    break;

                case IDialogConstants.RETRY_ID:
                    createButton( parent, IDialogConstants.RETRY_ID, Resources
                        .getString( "ConfirmDialog.Button.RETRY.txt" ),
                        true );
                    break;

                case IDialogConstants.ABORT_ID:
                    createButton( parent, IDialogConstants.ABORT_ID, Resources
                        .getString( "ConfirmDialog.Button.ABORT.txt" ),
                        true );
                    break;

                case IDialogConstants.YES_ID:
                    createButton( parent, IDialogConstants.YES_ID, Resources
                        .getString( "ConfirmDialog.Button.YES.txt" ),
                        true );
                    break;

                case IDialogConstants.NO_ID:
                    createButton( parent, IDialogConstants.NO_ID, Resources.getString( "ConfirmDialog.Button.NO.txt" ),
                        true );
                    break;

                case IDialogConstants.NO_TO_ALL_ID:
                    createButton( parent, IDialogConstants.NO_TO_ALL_ID, Resources
                        .getString( "ConfirmDialog.Button.NO.ALL.txt" ),
                        true );
                    break;

                case IDialogConstants.YES_TO_ALL_ID:
                    createButton( parent, IDialogConstants.YES_TO_ALL_ID, Resources
                        .getString( "ConfirmDialog.Button.YES.All.txt" ),
                        true );
                    break;

                default:
                    break;
            }
        }
    }

    protected Control createDialogArea ( Composite parent ) {

        getShell().setText( title );
        // The user cannot shrink the window below 400 by 120 pixels.
        getShell().setMinimumSize( Shell_Size_Minimum );

        // A null image path falls back to the main window's image key, and the resolved path stays
        // in the field for later openings.
        if ( imagePath == null ) {
            imagePath = com.ralnoro.solutions.profitability.client.ui.application.Resources
                .getString( "MainWindow.image" );
        }

        // The created image is disposed together with the shell.
        final Image shellImage = Application.imageDescriptorFromPlugin( imagePath ).createImage();
        getShell().setImage( shellImage );
        getShell().addDisposeListener( new DisposeListener() {
            public void widgetDisposed ( DisposeEvent e ) {
                shellImage.dispose();
            }
        } );

        // Calling Dialog's method.
        Composite container = (Composite) super.createDialogArea( parent );
        FormLayout layout = new FormLayout();
        container.setLayout( layout );

        // Create controls.
        Composite gridCompLocation = new Composite( container, SWT.NONE );

        GridLayout gridLayout = new GridLayout();
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.numColumns = 2;
        gridLayout.marginWidth = 2;
        gridCompLocation.setLayout( gridLayout );

        PictureBox image = new PictureBox( gridCompLocation, SWT.NONE );
        // The icon is always the system question icon; no parameter selects another.
        int typeMessage = SWT.ICON_QUESTION;
        image.setImage( getShell().getDisplay().getSystemImage( typeMessage ) );

        Label lblTitle = new Label( gridCompLocation, SWT.WRAP );
        lblTitle.setText( this.message );
        GridData gridData = new GridData( SWT.LEFT, SWT.TOP, false, false );
        image.setLayoutData( gridData );
        gridData = new GridData( SWT.FILL, SWT.FILL, true, true );
        // The label fills and grows into the second column; the hints give its preferred size of
        // 120 by 16 pixels.
        gridData.widthHint = 120;
        gridData.heightHint = 16;
        lblTitle.setLayoutData( gridData );

        // Layout data
        FormAttachment outerMarginT = new FormAttachment( 3, 3 );
        FormAttachment outerMarginL = new FormAttachment( 3, 3 );
        FormAttachment outerMarginBR = new FormAttachment( 100, -3 );

        // Top and left sit at 3 percent of the container plus 3 pixels, and the right edge sits 3
        // pixels inside the far side; no bottom attachment is set, so the grid keeps its preferred
        // height.
        FormData data = new FormData();
        data.top = outerMarginT;
        data.left = outerMarginL;
        data.right = outerMarginBR;
        gridCompLocation.setLayoutData( data );

        return container;
    }

    /**
     * Method used to set the return code depending on what was selected by the user.
     * 
     * @param buttonId
     *            id of the pressed button
     */
    protected void buttonPressed ( int buttonId ) {
        // The pressed button's ID becomes the return code, so for the default pair open() yields
        // YES_ID or NO_ID.
        setReturnCode( buttonId );
        close();
    }

    /**
     * The initial size of the window
     * 
     * @see Dialog#getInitialSize()
     */
    protected Point getInitialSize ( ) {
        // Opens at 450 by 150 pixels, above the 400 by 120 minimum.
        return Initial_Window_Size;
    }

    /**
     * Method used to initialize some elements.
     */
    private void initialize ( ) {
        // Runs from the constructor so the style is in place before the shell is created; it adds
        // application modality and one further style bit to the JFace default.
        setShellStyle( getShellStyle() | SWT.APPLICATION_MODAL | 0x1000000 );
    }

    private Object [] buttonIDs = null;

    private String title = "";
    private String message = "";
    /**
     * Null means the main window image is used.
     */
    private String imagePath = null;

    private static final Point Shell_Size_Minimum = new Point( 400, 120 );
    private static Point Initial_Window_Size = new Point( 450, 150 );

}

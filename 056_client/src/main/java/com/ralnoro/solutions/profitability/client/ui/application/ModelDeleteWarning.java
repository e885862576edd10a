/*
 * Shows a confirmation dialog before a model is deleted: an error icon, a bold title and a wrapped
 * message naming the model. The layout puts the text to the right of the icon. Cancel is the
 * default button, and the id of whichever button is pressed becomes the return code for the caller
 * to check. The dialog opens at a fixed size of 400 x 250.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.ui.widgets.PictureBox;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ModelDeleteWarning
    extends Dialog {

    /**
     * The model to delete.
     */
    private Model model;

    /**
     * Constructor
     * 
     * @param parentShell Parent shell.
     */
    public ModelDeleteWarning(Shell parentShell, Model model) {
        super(parentShell);

        // Stores the model; it must not be null, since createDialogArea reads its name for the
        // message.
        initialize(model);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);

        newShell.setText(Resources.getString("ModelDeleteWarning.txt")); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);

        // A form layout places each control relative to the one before it, starting 20 pixels in
        // from the top-left corner.
        container.setLayout(new FormLayout());

        // image
        FormAttachment outerMarginTL = new FormAttachment(0, 20);

        FormData data = new FormData();

        data.top = outerMarginTL;
        data.left = outerMarginTL;

        PictureBox icon = new PictureBox(container, SWT.NONE);

        icon.setLayoutData(data);
        icon.setImage(container.getDisplay().getSystemImage(SWT.ICON_ERROR));

        // Message
        data = new FormData();
        // Top-aligns the title with the icon and puts it 9 pixels to its right.
        data.top = new FormAttachment(icon, 0, SWT.TOP);
        data.left = new FormAttachment(icon, 9);

        Label labelTitle = new Label(container, SWT.NONE);

        labelTitle.setLayoutData(data);

        FontData[] fontData = container.getFont().getFontData();

        // Only the first FontData entry gets the bold style before the bold font is built for the
        // title.
        fontData[0].setStyle(SWT.BOLD);
        labelTitle.setFont(new Font(container.getDisplay(), fontData));
        labelTitle.setText(Resources.getString("ModelDeleteWarning.labelTitle.txt"));

        // message (2nd line down)
        data = new FormData();
        data.top = new FormAttachment(labelTitle, 9);
        // The message sits 9 pixels below the title, starts at the title's left edge and ends 20
        // pixels from the right edge so SWT.WRAP can break long text.
        data.left = new FormAttachment(labelTitle, 0, SWT.LEFT);
        data.right = new FormAttachment(100, -20);

        Label labelText = new Label(container, SWT.WRAP);

        labelText.setLayoutData(data);

        // Inserts the model's name into the formatted warning text from the resource bundle.
        String strError = MessageFormat.format(Resources
                .getString("ModelDeleteWarning.labelText.fmt"), //$NON-NLS-1$
                model.getName());

        labelText.setText(strError);

        return container;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, OK, Resources.getString("ModelDeleteWarning.btnOK.txt"), false);
        // Cancel is the default button, so pressing Enter keeps the model instead of deleting it.
        createButton(parent, CANCEL, Resources.getString("ModelDeleteWarning.btnCancel.txt"), true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#buttonPressed(int)
     */
    protected void buttonPressed(int btnId) {
        // Every button closes the dialog and returns its own id, so the caller treats only OK as
        // confirmation.
        setReturnCode(btnId);
        close();
    }

    // return the size of this page
    protected Point getInitialSize() {
        // Returns the fixed 400 x 250 size instead of a size computed from the controls.
        return windowSize;
    }

    /**
     * Initialize the model to delete.
     * 
     * @param model The model to delete.
     */
    private void initialize(Model model) {
        this.model = model;
    }

    private static Point windowSize = new Point(400, 250);
}

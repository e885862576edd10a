/*
 * Modal About box showing a banner image, the product name with its version, and a read-only legal
 * text. It has an OK button and a button that opens a system information dialog. open builds the
 * widgets in a form layout and sizes the window from the banner, text and button widths. It then
 * centres the window on the parent and runs its own event loop until the shell is disposed, so the
 * call blocks until the dialog closes.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.Version;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.widgets.PictureBox;

import java.text.MessageFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AboutDialog extends Dialog {

	public AboutDialog(Shell parent, int style) {
		super(parent, style);
		this.parent = parent;
	}

	public AboutDialog(Shell parent) {
		this(parent,0);
	}

	public void open() {
		parent = getParent();
		// APPLICATION_MODAL blocks input to the application's other windows while the box is open.
		shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText(Resources.getString("AboutDialog.Title.txt"));
		FormLayout formLayout = new FormLayout();
		formLayout.marginHeight = 9;
		formLayout.marginWidth = 9;
		shell.setLayout(formLayout);

		PictureBox image = new PictureBox(shell, SWT.NONE);
		image.setImage(Application.imageDescriptorFromPlugin(Resources.getString("AboutDialog.Banner.image")).createImage());
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		// The banner column is as wide as the image's preferred width plus a 9-pixel gap, and it
		// spans the full height.
		formData.right = new FormAttachment(0,image.computeSize(SWT.DEFAULT,SWT.DEFAULT).x + 9);
		formData.bottom = new FormAttachment(100);
		image.setLayoutData(formData);
		
		Label product = new Label(shell, SWT.LEFT);
		String productName = Resources.getString("AboutDialog.Product.title.txt");
		String productVersion = Version.getVersion();
		String productString = MessageFormat.format(Resources.getString("AboutDialog.Product.fmt"),productName,productVersion);
		product.setText(productString);
		formData = new FormData();
		// The product line starts at 3% of the shell height, 9 pixels right of the banner.
		formData.top = new FormAttachment(3);
		formData.left = new FormAttachment(image,9);
		formData.right = new FormAttachment(100);
		product.setLayoutData(formData);

		StyledText copyRight = new StyledText(shell, SWT.WRAP|SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
		copyRight.setEditable(false);
		copyRight.setText(Resources.getString("AboutDialog.Copyright.txt"));
		int copyrightLength = copyRight.computeSize(SWT.DEFAULT,SWT.DEFAULT).x;
		copyRight.setText(
			Resources.getString("AboutDialog.Copyright.txt") +
			Resources.getString("AboutDialog.Legal.txt") +
			Resources.getString("AboutDialog.Government.txt") +
			Resources.getString("AboutDialog.Government2.txt")
		);
		copyRight.setHorizontalPixel(5);
		formData = new FormData();
		formData.top = new FormAttachment(product,8);
		formData.right = new FormAttachment(100);
		formData.left = new FormAttachment(image,9);
		// The text area ends at 85% of the height, leaving room for the button row below it.
		formData.bottom = new FormAttachment(85);
		copyRight.setLayoutData(formData);

		// Both buttons share one width, which is at least 90 pixels and is raised to the larger
		// preferred button width.
		int largestButtonInPixels = 90;
		
		Button okButton = new Button(shell, SWT.PUSH);
		okButton.setText(Resources.getString("AboutDialog.btnOK.txt"));
		largestButtonInPixels = Math.max(largestButtonInPixels, okButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		Button infoButton = new Button(shell, SWT.PUSH);
		infoButton.setText(Resources.getString("AboutDialog.btnSystemInfo.txt"));
		largestButtonInPixels = Math.max(largestButtonInPixels, infoButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		
		formData = new FormData();
		formData.top = new FormAttachment(copyRight, 13);
		formData.left = new FormAttachment(image,9);
		formData.width = largestButtonInPixels;
		formData.height = 23;
		okButton.setLayoutData(formData);
		okButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				shell.close();
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
		
		formData = new FormData();
		formData.top = new FormAttachment(copyRight, 13);
		// An offset of minus the button width from the right edge right-aligns the info button.
		formData.left = new FormAttachment(100,-largestButtonInPixels);
		formData.width = largestButtonInPixels;
		formData.height = 23;
		infoButton.setLayoutData(formData);
		infoButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				displaySystemInformation();
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				displaySystemInformation();
			}
		});
		
		int windowWidth = 3 * 9 + image.computeSize(SWT.DEFAULT,SWT.DEFAULT).x + Math.max(copyrightLength, 2 * largestButtonInPixels + 9);
		// The height stays at 450; because INITIAL_SIZE is static, the width set here carries over
		// to later opens.
		INITIAL_SIZE.width = windowWidth + 20;
		
		shell.setBounds(INITIAL_SIZE);		
		FormUtil.centerShellOnParent(parent,shell);
		Display display = parent.getDisplay();
		
		shell.open();
        // This nested loop sleeps when no events are pending and ends once OK or the title bar
        // closes the shell.
        while (!shell.isDisposed()) 
        {
        	if (!display.readAndDispatch()) 
        	{
        		display.sleep();
            }
        }
	}
	
	public void displaySystemInformation()
	{
		// The About shell is the parent, so the system information dialog opens over it.
		SystemInformationDialog dialog = new SystemInformationDialog(shell);
		dialog.open();
	}

	private Shell parent = null;
	private Shell shell = null;
	
	private static Rectangle INITIAL_SIZE =  new Rectangle(0, 0, 620, 450);

}

package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * Animation of a GIF in a SWT Widget. Animation will start after calling startAnimation() and will stop after calling stopAnimation().
 */
public class AnimatedGif extends Composite {
    /**
     * Constructs an AnimatedGif from the image contained in a GIF file.
     * 
     * @param imagePath
     *            path of the GIF file inside the plug-in bundle.
     */
    public AnimatedGif(Composite parent, String imagePath) {
        super(parent, SWT.NONE);
        initializeWidget(imagePath);
    }

    public void dispose() {
        // The widget is disposed before the thread is told to stop, so a frame may still be drawn
        // with ctrlGc during that gap.
        super.dispose();

        // Stop the animation thread when the GUI client closes
        stopAnimation();
    }

    /**
     * Sets the background color drawn behind the frames (use null if you want default background color)
     */
    public void setBackground(Color color) {
        super.setBackground(color);
        // getBackground() is read back, not the argument, so null leaves the inherited colour in
        // place for the animation thread.
        ctrlBackground = getBackground();
    }

    /**
     * Sets the factor the delay time of each frame is multiplied with to get the sleep time in milliseconds.
     */
    public void setRepeatSpeed(int repeatSpeed) {
        // Sleep per frame is the GIF delay times this factor. The default of 20 turns a delay of 5
        // into 100 ms.
        this.repeatSpeed = repeatSpeed;
    }

    /**
     * Starts the animation. Has no effect if animation is already running.
     */
    public void startAnimation() {
        if (animateThread == null) {
            startAnimateThread();
        }
    }

    /**
     * Stops the animation. Has no effect if animation is already stopped.
     */
    public void stopAnimation() {
        if (animateThread != null) {
            // The thread is not interrupted. It sees the changed field after its current frame and
            // sleep, and then exits.
            animateThread = null;
        }
    }

    /**
     * Returns the logical screen size of the animation; the hints are ignored.
     */
    public Point computeSize(int wHint, int hHint, boolean changed) {
        // Width and height come from the loaded GIF, so the control never stretches to its layout.
        return new Point(this.loader.logicalScreenWidth, this.loader.logicalScreenHeight);
    }

    // **************************************************************************************
    // * Private Elements * *
    // **************************************************************************************
    private void initializeWidget(String imagePath) {
        Bundle bundle = Platform.getBundle(Application.getPluginId());
        // If the path is not in the bundle the URL is null and openStream() throws
        // NullPointerException, which the IOException catch does not handle.
        URL bundleImagePath = FileLocator.find(bundle, new Path(imagePath), null);

        InputStream stream = null;
        try {
            stream = bundleImagePath.openStream();
            // If loading fails imageDataArray stays null, and startAnimation() will then throw.
            this.imageDataArray = this.loader.load(stream);
        }
        catch (IOException e) {
            _log.error(e);
        }

        this.ctrlDisplay = getDisplay();
        // This GC belongs to the control and is used from the animation thread. It is never
        // disposed here.
        this.ctrlGc = new GC(this);
        this.ctrlBackground = getBackground();
    }

    private void startAnimateThread() {
        // Do nothing if there is only a single frame.
        if (this.imageDataArray.length > 1) {
            // Each thread compares animateThread with itself, so a stopped thread exits even after
            // a new one has been started.
            this.animateThread = new Thread("Animation") {

                public void run() {
                    Thread thisThread = Thread.currentThread();

                    // Create an offscreen image to draw on, and a GC to draw with.
                    Image offScreenImage = new Image(AnimatedGif.this.ctrlDisplay, AnimatedGif.this.loader.logicalScreenWidth,
                            AnimatedGif.this.loader.logicalScreenHeight);
                    // Frames are composed offscreen and copied to the control in one step, so
                    // partial frames are never shown.
                    GC offScreenImageGC = new GC(offScreenImage);
                    offScreenImageGC.setBackground(AnimatedGif.this.ctrlBackground);
                    offScreenImageGC.fillRectangle(0, 0, AnimatedGif.this.loader.logicalScreenWidth, AnimatedGif.this.loader.logicalScreenHeight);

                    try {
                        // Create the first image and draw it on the offscreen image.
                        int imageDataIndex = 0;
                        ImageData imageData = AnimatedGif.this.imageDataArray[imageDataIndex];

                        if (AnimatedGif.this.image != null && !AnimatedGif.this.image.isDisposed()) {
                            // Clear up leftover garbage from the previous run
                            AnimatedGif.this.image.dispose();
                        }

                        // image is shared with any earlier thread that is still running; both can
                        // dispose it.
                        AnimatedGif.this.image = new Image(AnimatedGif.this.ctrlDisplay, imageData);
                        offScreenImageGC.drawImage(AnimatedGif.this.image, 0, 0, imageData.width, imageData.height, imageData.x, imageData.y,
                                imageData.width, imageData.height);

                        // Show the animated images until the animation is stopped or the repeat count runs out.
                        // A repeat count of 0 in the loader means endless repetition.
                        int repeatCount = AnimatedGif.this.loader.repeatCount;
                        // A loader repeatCount of 0 means loop forever; otherwise the local
                        // counter runs down to 0.
                        while ((AnimatedGif.this.loader.repeatCount == 0) || (repeatCount > 0)) {
                            // Dispose of the last image if required.
                            switch (imageData.disposalMethod) {
                                case SWT.DM_FILL_BACKGROUND:
                                    // Fill with the background color.
                                    Color bgColor = null;
                                    // bgColor is always null here, so the control background is
                                    // always used.
                                    offScreenImageGC.setBackground(bgColor != null ? bgColor : AnimatedGif.this.ctrlBackground);
                                    offScreenImageGC.fillRectangle(imageData.x, imageData.y, imageData.width, imageData.height);

                                    if (bgColor != null) {
                                        bgColor.dispose();
                                    }
                                    break;
                                case SWT.DM_FILL_PREVIOUS:
                                    // Restore the previous image before drawing the new image.
                                    offScreenImageGC.drawImage(AnimatedGif.this.image, 0, 0, imageData.width, imageData.height, imageData.x, imageData.y,
                                            imageData.width, imageData.height);
                                    break;
                            }

                            // Move forward to the next image.
                            imageDataIndex = (imageDataIndex + 1) % AnimatedGif.this.imageDataArray.length;
                            imageData = AnimatedGif.this.imageDataArray[imageDataIndex];
                            AnimatedGif.this.image.dispose();
                            AnimatedGif.this.image = new Image(AnimatedGif.this.ctrlDisplay, imageData);

                            // Draw the new image on the offscreen image.
                            offScreenImageGC.drawImage(AnimatedGif.this.image, 0, 0, imageData.width, imageData.height, imageData.x, imageData.y,
                                    imageData.width, imageData.height);

                            // Draw the updated offscreen image on the GUI client.
                            AnimatedGif.this.ctrlGc.drawImage(offScreenImage, 0, 0);

                            // Sleep for the specified delay time.
                            try {
                                // Timing example: delay 0 gives ms = repeatSpeed, 20. That is not
                                // below 20; it is below 30, so 10 is added for 30 ms. A result of
                                // 5 becomes 35 ms. The result is always at least 30.
                                int ms = imageData.delayTime * AnimatedGif.this.repeatSpeed;
                                if (ms == 0) {
                                    ms = AnimatedGif.this.repeatSpeed;
                                }
                                if (ms < 20) {
                                    ms += 30;
                                }
                                if (ms < 30) {
                                    ms += 10;
                                }
                                Thread.sleep(ms);
                            }
                            catch (InterruptedException e) {
                                // The interrupt is only logged; the loop goes on.
                                _log.error(e);
                            }

                            // Count one repetition each time the last frame has been drawn.
                            if (imageDataIndex == (AnimatedGif.this.imageDataArray.length - 1)) {
                                // One repetition is counted when the last frame has just been
                                // drawn.
                                repeatCount--;
                            }

                            // Stop updating the canvas if requested.
                            if (AnimatedGif.this.animateThread != thisThread) {
                                break;
                            }
                        }
                    }
                    catch (SWTException ex) {
                        _log.error(ex);
                        System.out.println(Resources.getString("AnimatedGif.Error.txt"));
                    }
                    finally {
                        // The finally block frees the offscreen resources and the last frame image
                        // however the loop ended.
                        if ((offScreenImage != null) && !offScreenImage.isDisposed()) {
                            offScreenImage.dispose();
                        }
                        if ((offScreenImageGC != null) && !offScreenImageGC.isDisposed()) {
                            offScreenImageGC.dispose();
                        }
                        if ((AnimatedGif.this.image != null) && !AnimatedGif.this.image.isDisposed()) {
                            AnimatedGif.this.image.dispose();
                        }
                    }
                }
            };

            // Start the animation thread. We will exit the thread when stopAnimation() is called (thread stops painting).
            // As a daemon the thread does not keep the application alive.
            this.animateThread.setDaemon(true);
            this.animateThread.start();
        }
    }

    // Member Elements
    private ImageLoader loader = new ImageLoader(); // Reads the image data.
    private ImageData[] imageDataArray; // The array of ALL IMAGE FRAMES in the animation.
    private Display ctrlDisplay; // The SWT display of the GUI client.
    private GC ctrlGc; // The GC of this control.
    private Color ctrlBackground; // The background color from the control.
    /**
     * Multiplier for the GIF delay times. GIF delays are usually given in hundredths of a second.
     */
    private int repeatSpeed = 20; // Factor applied to the delay time of each frame.
    private Thread animateThread; // The animation thread that plays the animation.
    private Image image; // The current image being drawn in the animation.
    private final boolean useGIFBackground = false; // GIF background support is disabled.
    private static final Log _log = LogFactory.getLog(AnimatedGif.class);

} // endof Class

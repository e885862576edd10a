/*
 * Application desktop that shows the banner supplied by the given view.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.solutions.itms.slm.app.AppView;

public class Desktop extends com.ralnoro.solutions.app.visuals.Desktop
{

    public Desktop(AppView appView)
    {
        super(appView);
        setBanner(appView.getBanner());
    }
}

// Stand-in for the platform's HTML push button field bean (written as its base writes it).
package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.form.BasePushButton;

public class PushButton extends BasePushButton {
}

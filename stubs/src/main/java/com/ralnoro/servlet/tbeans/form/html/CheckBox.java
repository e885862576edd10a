// Stand-in for the platform's HTML check box field bean (written as its base writes it).
package com.ralnoro.servlet.tbeans.form.html;

import com.ralnoro.servlet.tbeans.form.BaseCheckBox;

public class CheckBox extends BaseCheckBox {
}

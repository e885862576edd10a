// Stand-in for the platform's HelpSetting (com.ralnoro.framework.personalization).
package com.ralnoro.framework.personalization;

public class HelpSetting {
}

// Stand-in for the platform's EmailType (com.ralnoro.framework.personalization).
package com.ralnoro.framework.personalization;

public class EmailType {
}

/*
 * Lists the three calendar spans a caller can be: daily, weekly, monthly.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public enum CalendarCallerType {
    Daily,
    Weekly,
    Monthly
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Description.
package com.github.mikephil.charting.components;

/** The text a chart draws in its bottom right corner. */
public class Description extends ComponentBase {
    private String mText = "Description Label";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}

package com.alrelio.threesixty.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {

    /**
     * Converts {@link String} to {@link Spanned}
     *
     * @param htmlString String to be converted
     * @return converted HTML/Spanned string
     */
    public static Spanned fromHtml(String htmlString) {
        // From N the compact mode is requested explicitly. Older releases only offer the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(htmlString);
        }
    }

    /**
     * Replaces every "%iz" placeholder in the text with the given value.
     *
     * @param actualText   String
     * @param replacedWith value to insert
     * @return converted String, or an empty string if the text is null
     */
    public static String replacePlaceholder(String actualText, String replacedWith) {
        String converted = "";

        if (actualText != null) {
            // This is a literal replacement of every occurrence, not a regex. A null replacedWith
            // with non-null text throws.
            converted = actualText.replace("%iz", replacedWith);
        }

        return converted;
    }

}

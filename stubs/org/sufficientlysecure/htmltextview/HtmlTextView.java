/*
 * Stand-in for sufficientlysecure's HtmlTextView (no registry here serves it): a TextView that
 * shows HTML through android.text.Html.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
    }
}

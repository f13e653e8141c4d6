// Stand-in for androidx.databinding:databinding-adapters, which no registry serves: the android:text
// setter that generated bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the same characters are shown already, so the cursor and listeners are spared. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && !(text instanceof Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}

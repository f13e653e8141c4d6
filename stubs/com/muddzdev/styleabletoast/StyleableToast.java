// Stand-in for StyleableToast (com.muddzdev:styleabletoast), which no registry serves: shows a plain
// android.widget.Toast with the text and length; the colour, size and corner settings are not drawn.
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.widget.Toast;

public class StyleableToast {
    private StyleableToast() {
    }

    public static class Builder {
        private final Context context;
        private String text;
        private int length = Toast.LENGTH_SHORT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder length(int length) {
            this.length = length;
            return this;
        }

        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder solidBackground() {
            return this;
        }

        public Builder textSize(float size) {
            return this;
        }

        public Builder cornerRadius(int radius) {
            return this;
        }

        public void show() {
            Toast.makeText(context, text, length).show();
        }
    }
}

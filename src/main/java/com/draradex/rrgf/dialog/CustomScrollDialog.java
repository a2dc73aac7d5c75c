/*
 * Builder collects a title, a message and one positive button's text and listener, and create
 * applies them to a dialog inflated from dialog_custom_scroll. Nothing appears until the caller
 * calls show on the result, and each create call makes a new dialog from the builder's current
 * values.
 */
package com.draradex.rrgf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.polycab.home.R;

/**
 * A dialog with a title, a message that scrolls when it is long, and one positive button that
 * runs its listener and closes the dialog.
 */
public class CustomScrollDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create, which also sets the content view.
     */
    private CustomScrollDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomScrollDialog create() {
            final CustomScrollDialog dialog = new CustomScrollDialog(context);
            // Must run before the findViewById calls below, which look up views in this layout.
            dialog.setContentView(R.layout.dialog_custom_scroll);
            ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
            ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
            Button positive = dialog.findViewById(R.id.btnDialogPositive);
            positive.setText(positiveText);
            // The listener runs before dismiss, and with a null listener the button still closes
            // the dialog.
            positive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
            });
            return dialog;
        }
    }
}

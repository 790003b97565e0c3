/*
 * Builds an AlertDialog from a title, message and URL set through chained setters. build reads
 * title and message at the moment it is called. The positive button starts an ACTION_VIEW intent
 * for the URL through the given context, and the negative button only dismisses the dialog.
 */
package rba.pack.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a title and a text, a button that opens the URL in the browser and one that
 * closes it.
 */
public class ButtonsDialog {
    private final Context context;
    private String title;
    private String message;
    private String url;

    public ButtonsDialog(Context context) {
        this.context = context;
    }

    public ButtonsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ButtonsDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ButtonsDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public AlertDialog build() {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Visit website", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // url is the field as it stands when the button is tapped, not when build
                        // ran, so a later setUrl still changes where the browser goes.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("Close", null)
                .create();
    }
}

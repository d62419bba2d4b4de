/*
 * Dialog button handler whose onClick dismisses the dialog passed to it, whichever button index
 * arrives; each instance carries a mode and the dialog parameters it was built with.
 */
package listeners;

import android.content.DialogInterface;

import params.DialogParams;

/**
 * A message dialog's OK button: closes the dialog.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DialogParams params;

    public OkClickListener(int mode, DialogParams params) {
        this.mode = mode;
        this.params = params;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

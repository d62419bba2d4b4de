/*
 * Click handler that only dismisses the dialog it is attached to. Every case, including the
 * default, runs the same dismiss() call, so the mode passed in does not change what happens.
 */
package app.dialog;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {

    /**
     * Used only to pick a switch case. Values outside 0 to 7 fall to the default, which also
     * dismisses.
     */
    public final int mode;

    public CancelListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0 -> {
                dialog.dismiss();
            }
            case 1 -> {
                dialog.dismiss();
            }
            case 2 -> {
                dialog.dismiss();
            }
            case 3 -> {
                dialog.dismiss();
            }
            case 4 -> {
                dialog.dismiss();
            }
            case 5 -> {
                dialog.dismiss();
            }
            case 6 -> {
                dialog.dismiss();
            }
            case 7 -> {
                dialog.dismiss();
            }
            default -> dialog.dismiss();
        }
    }
}

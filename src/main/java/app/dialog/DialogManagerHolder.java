/*
 * Holds one shared DialogHelper instance created with both arguments zero.
 */
package app.dialog;

public abstract class DialogManagerHolder {

    public static final DialogHelper DEFAULT = new DialogHelper(0, 0);
}

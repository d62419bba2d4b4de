/*
 * Collects alert-dialog settings through chained setters and builds an AppDialog from them in
 * create. The title and the single-choice data live in the AlertDialogParams held by z, which
 * callers may fill directly. The message, buttons, multi-choice items and dismiss listener live in
 * this builder's own fields. create applies whatever was set and chooses one content view:
 * multi-choice items first, then a single-choice list, then a custom view.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dialog.AlertDialogParams;
import ui.AppDialog;

/**
 * The app's alert-dialog builder, with AlertDialog.Builder's setters; create builds the dialog, and z
 * holds the parameters (and single-choice items).
 */
public final class co0 {
    /**
     * z is typed Object, so each use casts it to AlertDialogParams.
     */
    public final Object z;
    public final int theme;
    private CharSequence message;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private CharSequence[] items;
    private boolean[] checkedItems;
    private DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    private DialogInterface.OnDismissListener dismissListener;

    public co0(Context context) {
        this(context, 0);
    }

    public co0(Context context, int theme) {
        this.z = new AlertDialogParams(context);
        this.theme = theme;
    }

    public co0 setTitle(CharSequence title) {
        ((AlertDialogParams) this.z).title = title;
        return this;
    }

    public co0 setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public co0 setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public co0 setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public co0 setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        this.items = items;
        this.checkedItems = checkedItems;
        this.multiChoiceListener = listener;
        return this;
    }

    public co0 setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * params are read from z at build time, so changes made to z after create do not reach this
     * dialog.
     */
    public AppDialog create() {
        AlertDialogParams params = (AlertDialogParams) this.z;
        AppDialog dialog = new AppDialog(params.context, this.theme);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (this.message != null) {
            dialog.setMessage(this.message);
        }
        // A button is added only when its text is set, and its listener may be null.
        if (this.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.positiveText, this.positiveListener);
        }
        if (this.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.negativeText, this.negativeListener);
        }
        if (this.items != null) {
            // Only one view is set: multi-choice items take priority over params.isSingleChoice,
            // which takes priority over params.view.
            dialog.setView(multiChoiceList(dialog, params.context));
        } else if (params.isSingleChoice) {
            dialog.setView(singleChoiceList(dialog, params));
        } else if (params.view != null) {
            dialog.setView(params.view);
        }
        // The listener is always set, so a null one leaves the dialog with no dismiss listener.
        dialog.setOnDismissListener(this.dismissListener);
        return dialog;
    }

    /**
     * The items as a checkable list; each tick is kept in checkedItems and reported to the listener.
     */
    private ListView multiChoiceList(final AppDialog dialog, Context context) {
        // When checkedItems is given, it must be at least as long as items, because both are
        // indexed by the same position.
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, this.items));
        for (int i = 0; i < this.items.length; i++) {
            // A null checkedItems starts every item unchecked.
            list.setItemChecked(i, this.checkedItems != null && this.checkedItems[i]);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // By the time the click listener runs, the ListView has already toggled the item, so
            // this reads the new state; that state is copied into checkedItems and passed on.
            boolean checked = list.isItemChecked(position);
            if (this.checkedItems != null) {
                this.checkedItems[position] = checked;
            }
            if (this.multiChoiceListener != null) {
                this.multiChoiceListener.onClick(dialog, position, checked);
            }
        });
        return list;
    }

    /**
     * The items as a list with the checked one marked; a tap checks it and tells the listener.
     */
    private ListView singleChoiceList(final AppDialog dialog, AlertDialogParams params) {
        ListView list = new ListView(params.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(params.context, android.R.layout.simple_list_item_single_choice, params.items));
        // params.checkedItem marks the row selected at first. A tap checks the tapped row, and its
        // position goes to params.onClickListener.
        list.setItemChecked(params.checkedItem, true);
        // The dialog stays open after a tap; closing it is left to the listener or a button.
        list.setOnItemClickListener((parent, view, position, id) -> params.onClickListener.onClick(dialog, position));
        return list;
    }
}

// Stand-in for the app rating dialog library, which Maven Central does not serve: a small working replacement.
package com.stepstone.apprating.listener;

/** Told which button of the rating dialog was pressed. */
public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    /**
     * No dialog in this stub has a neutral button, so nothing here ever calls this.
     */
    void onNeutralButtonClicked();
}

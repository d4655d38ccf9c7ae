// Stand-in for the app rating dialog library, which Maven Central does not serve: a small working replacement.
package com.stepstone.apprating;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

/**
 * A dialog with a title, a description, five stars with a note for the chosen star and a comment
 * field. Its buttons call back the activity that created it, which must be a RatingDialogListener.
 */
public class AppRatingDialog {
    private final AlertDialog dialog;

    private AppRatingDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private int positiveButtonText;
        private String negativeButtonText;
        private List<String> noteDescriptions;
        private int defaultRating;
        private String title;
        private String description;
        private String hint;

        public Builder setPositiveButtonText(int positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Unlike the library's builder, this one has no neutral button, star colour or star count
         * setters, so only the positive and negative buttons ever appear.
         */
        public AppRatingDialog create(Activity activity) {
            final RatingDialogListener listener = (RatingDialogListener) activity;
            TextView descriptionView = new TextView(activity);
            descriptionView.setText(description);
            final TextView note = new TextView(activity);
            final RatingBar stars = new RatingBar(activity);
            // The star count is fixed at five here, while the library's builder lets it be set.
            stars.setNumStars(5);
            stars.setStepSize(1);
            stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    note.setText(rating >= 1 ? noteDescriptions.get((int) rating - 1) : "");
                }
            });
            stars.setRating(defaultRating);
            final EditText comment = new EditText(activity);
            comment.setHint(hint);

            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(descriptionView);
            layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(note);
            layout.addView(comment);

            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setView(layout)
                    .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString());
                        }
                    })
                    .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onNegativeButtonClicked();
                        }
                    })
                    .create();
            return new AppRatingDialog(dialog);
        }
    }
}

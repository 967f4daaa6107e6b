/*
 * Shows a titled dialog that lists stats periods and reports the tapped one to a listener. The
 * tapped index is looked up in two parallel resource arrays: one holds period values in weeks, the
 * other holds labels. The period is converted to milliseconds and passed with its label. If no
 * listener has been set, a tap only closes the dialog.
 */
package com.tordavik.drmood.psycoquiz.view.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;

import com.tordavik.drmood.psycoquiz.R;

public class StatsPeriodDialogFragment extends DialogFragment {

    // Use this instance of the interface to deliver action events
    private OnStatsPeriodChoiceListener onStatsPeriodChoiceListener;

    /**
     * The listener is held in a plain field, so the caller sets it after creating the fragment.
     */
    public void setOnStatsPeriodChoiceListener(OnStatsPeriodChoiceListener onStatsPeriodChoiceListener) {
        this.onStatsPeriodChoiceListener = onStatsPeriodChoiceListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.stats_choice_period)
                .setItems(R.array.stats_choice_period_array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Index i is the tapped row of stats_choice_period_array. The values and
                        // text arrays are read at that same index, so all three resources must
                        // list their periods in the same order.
                        TypedArray values = getResources().obtainTypedArray(R.array.stats_choice_period_array_values);
                        TypedArray texts = getResources().obtainTypedArray(R.array.stats_choice_period_text);

                        // Falls back to 4 weeks when the entry at i is not an integer.
                        long period = values.getInt(i, 4);
                        String text = texts.getString(i);
                        // Both TypedArrays are recycled once read, before the callback runs, as
                        // the platform requires.
                        values.recycle();
                        texts.recycle();
                        if (onStatsPeriodChoiceListener != null) {
                            // Weeks to milliseconds, in long arithmetic: 4 weeks give 2,419,200,000,
                            // which is already past the int range.
                            onStatsPeriodChoiceListener.periodChosen(period * DateUtils.WEEK_IN_MILLIS, text);
                        }
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * period is in milliseconds; text is the label from stats_choice_period_text at the chosen
     * index.
     */
    public interface OnStatsPeriodChoiceListener {
        void periodChosen(long period, String text);
    }
}

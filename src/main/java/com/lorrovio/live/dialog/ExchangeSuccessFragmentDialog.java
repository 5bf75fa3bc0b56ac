/*
 * Inflates a fixed layout as a DialogFragment and wires its OK button to dismiss it.
 */
package com.lorrovio.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.lorrovio.live.R;

/**
 * Shown after a redeem code was accepted; the button closes it.
 */
public class ExchangeSuccessFragmentDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_exchange_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup needs the inflated view, which first arrives here. A layout without this id
        // makes findViewById return null, and this call then throws.
        view.findViewById(R.id.exchange_success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * A routed dialog with cancel and confirm buttons. Only confirm has an effect: it posts on the
 * EventBus tag commonpage/dialogfragment_change_address_confirm.
 */
package com.fenmevik.component.commonpage.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;

import org.simple.eventbus.EventBus;

/**
 * Asks whether to switch to 六横; the confirm is posted for the news navigation page.
 */
@Route(path = "/common_page/common_page_change_address_dialog_fragment")
public class ChangeAddressDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The payload is a fresh Object that carries nothing, so subscribers react to the tag
        // alone. Cancel passes a null listener, so it just closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.change_address_message)
                .setNegativeButton(R.string.change_address_cancel, null)
                .setPositiveButton(R.string.change_address_confirm, (dialog, which) ->
                        EventBus.getDefault().post(new Object(), "commonpage/dialogfragment_change_address_confirm"))
                .create();
    }
}

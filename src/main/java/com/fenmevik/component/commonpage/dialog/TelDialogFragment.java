/*
 * A routed dialog that shows the strings of the hotline_numbers array as rows. Picking a row hands
 * that number to the dialer, where the user still has to place the call.
 */
package com.fenmevik.component.commonpage.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;

/**
 * Lists the hotline numbers (setting hotline_numbers); a tap opens the dialer with the number.
 */
@Route(path = "/common_page/tel_dialog_fragment")
public class TelDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The array is read once and the click index points into it, e.g. a tap on the second row
        // opens the dialer with numbers[1] as a tel: URI.
        String[] numbers = getResources().getStringArray(R.array.hotline_numbers);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tel_dialog_title)
                .setItems(numbers, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers[which]))))
                .create();
    }
}

/*
 * Keeps two channel lists taken from the arguments and draws each as a column of text items. A tap
 * moves a channel between the lists, and both lists are redrawn after every change. Taps on the
 * selected list outside edit mode post the channel id on
 * commonpage/haved_verpager_page_pass_channel_id and close the dialog. Moves set mEdited, so
 * onDismiss posts a NewChannelEvent with the whole selection on
 * commonpage/haved_verpager_page_pass_all_data.
 */
package com.fenmevik.component.commonpage.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonservice.newschanneldialog.Channel;
import com.fenmevik.component.commonservice.newschanneldialog.NewChannelEvent;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel editing. Outside edit mode a tap on a selected channel picks it; in edit mode it moves
 * the channel to the unselected list. A tap on an unselected channel appends it to the selected
 * ones. After any move, dismissing posts the new selection.
 */
@Route(path = "/common_page/common_page_channel_dialog_fragment")
public class ChannelDialogFragment extends DialogFragment {

    /**
     * Both lists are edited in place by onChannelClick, and their order is the on-screen order.
     */
    private ArrayList<Channel> mSelected;
    private ArrayList<Channel> mUnSelected;
    private LinearLayout mSelectedView;
    private LinearLayout mUnSelectedView;
    /**
     * Toggled by the edit label; decides whether a tap on a selected channel picks it or moves it
     * out.
     */
    private boolean mEditMode;
    /**
     * Set by any move and cleared when the change is posted, so dismissing without a move posts
     * nothing.
     */
    private boolean mEdited;
    /**
     * Id of the first channel moved into the selected list while the dialog is open; later
     * additions do not replace it, and it stays null when none was added.
     */
    private String mFirstAddChannelId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelected = getArguments().getParcelableArrayList("dataSelected");
        mUnSelected = getArguments().getParcelableArrayList("dataUnSelected");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commonpage_dialog_channel, container, false);
        mSelectedView = view.findViewById(R.id.ll_channel_selected);
        mUnSelectedView = view.findViewById(R.id.ll_channel_unselected);
        TextView edit = view.findViewById(R.id.tv_channel_edit);
        // The label reads done while editing and edit otherwise.
        edit.setOnClickListener(v -> {
            mEditMode = !mEditMode;
            edit.setText(mEditMode ? R.string.channel_dialog_done : R.string.channel_dialog_edit);
        });
        render();
        return view;
    }

    private void render() {
        fill(mSelectedView, mSelected, true);
        fill(mUnSelectedView, mUnSelected, false);
    }

    /**
     * Rebuilds the column from scratch. Each item's listener captures its own channel and the list
     * it was drawn from, which is why every move must call render again.
     */
    private void fill(LinearLayout parent, List<Channel> channels, boolean selected) {
        parent.removeAllViews();
        for (Channel channel : channels) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.commonpage_item_channel, parent, false);
            item.setText(channel.getChannelName());
            item.setOnClickListener(v -> onChannelClick(channel, selected));
            parent.addView(item);
        }
    }

    /**
     * The selected argument is the list the tapped item was drawn in, not the channel's own flag.
     * Unselected taps move the channel whether or not edit mode is on.
     */
    private void onChannelClick(Channel channel, boolean selected) {
        if (selected && !mEditMode) {
            EventBus.getDefault().post(channel.getChannelId(), "commonpage/haved_verpager_page_pass_channel_id");
            dismiss();
            return;
        }
        if (selected && mSelected.size() == 1) {
            // The last selected channel stays: the news page needs at least one tab.
            return;
        }
        // Example: selected [A, B], unselected [C]. Removing B in edit mode gives [A] and [B, C].
        // Then adding C gives [A, C] and [B], with mFirstAddChannelId set to C's id.
        if (selected) {
            mSelected.remove(channel);
            mUnSelected.add(0, channel);
        } else {
            mUnSelected.remove(channel);
            mSelected.add(channel);
            if (mFirstAddChannelId == null) {
                mFirstAddChannelId = channel.getChannelId();
            }
        }
        // Keeps the channel's own flag in line with the list it now sits in.
        channel.setChannelSelect(!selected);
        mEdited = true;
        render();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is cleared before posting, so a second dismiss callback for the same edits
        // posts nothing more.
        if (mEdited) {
            mEdited = false;
            EventBus.getDefault().post(new NewChannelEvent(mSelected, mFirstAddChannelId), "commonpage/haved_verpager_page_pass_all_data");
        }
    }
}

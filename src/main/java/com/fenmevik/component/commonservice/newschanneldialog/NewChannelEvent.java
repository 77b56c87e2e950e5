package com.fenmevik.component.commonservice.newschanneldialog;

import java.util.List;

/**
 * Result of the channel dialog: the selected channels in order, and the first channel added
 * during the dialog (null when none was added).
 */
public class NewChannelEvent {

    public List<Channel> selectedDatas;
    public String firstAddChannelId;

    public NewChannelEvent(List<Channel> selectedDatas, String firstAddChannelId) {
        this.selectedDatas = selectedDatas;
        this.firstAddChannelId = firstAddChannelId;
    }
}

package com.torletia.driverclient.ui.event;

/**
 * A custom push message: its extras are the JSON the push carried, e.g. {"payJpush":{"type":"pay"}}.
 */
public class ChangeDataEvent {
    private final String extras;

    public ChangeDataEvent(String extras) {
        this.extras = extras;
    }

    public String getExtras() {
        return extras;
    }
}

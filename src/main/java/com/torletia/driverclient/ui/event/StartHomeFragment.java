package com.torletia.driverclient.ui.event;

/**
 * Asks the home screen to show the home tab.
 */
public class StartHomeFragment {
}

/*
 * An empty marker type with no fields; only its type carries meaning.
 */
package com.torletia.driverclient.ui.event;

public class FinishEditOrder {
}

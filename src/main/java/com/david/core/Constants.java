package com.david.core;

public class Constants {
    // The booking in hand: 1 Macau package, 2 Macau car, 3 airport transfer.
    public static int bookingType = 0;
}

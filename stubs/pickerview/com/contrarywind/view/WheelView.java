// Stand-in for Android-PickerView's WheelView: the app uses only its DividerType.
package com.contrarywind.view;

public class WheelView {

    public enum DividerType {
        FILL, WRAP
    }
}

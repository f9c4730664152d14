// Stand-in for YImagePicker 3.x (com.ypx.imagepicker): only the members this app calls.
package com.ypx.imagepicker.bean;

/** Why a pick gave no image: the user cancelled, or the chosen image could not be copied. */
public enum PickerError {
    CANCEL, OTHER
}

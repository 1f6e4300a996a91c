// Stand-in for esafirm ImagePicker's ReturnMode (the system picker always returns straight away).
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}

// Stand-in for the QuadFlask colour picker (not served): told each colour picked on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

/*
 * Supplies the text that a picker row shows for a data item.
 */
package com.rennorex.doctoranswer.widget.pickerview.model;

/**
 * 获取Picker Text
 */

public interface IPickerViewData {

    String getPickerViewText();

}

package com.renmeza.youdu.commom.interfaces;

/**
 * Items shown in a picker supply their own label text.
 */
public interface IPickerViewData {

    /**
     * text need to display
     *
     * @return pickerview text
     */
    String getPickerViewText();
}

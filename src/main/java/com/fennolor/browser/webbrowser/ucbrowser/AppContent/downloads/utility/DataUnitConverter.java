/*
 * Formats a byte count as text with two decimals in kb, mb or gb, choosing the unit by size in
 * steps of 1024.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.utility;

import java.text.DecimalFormat;

public class DataUnitConverter {
    public static String convertSize(long size ){
        String formattedSize;
        float value;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // comparisons are done on the float value of the size
        float sizeAsFloat = size;
        // Anything under 1024 * 1024 bytes, including small and negative values, is shown in kb:
        // 1536 gives 1.50 kb and 512 gives 0.50 kb.
        if(sizeAsFloat < 1024f * 1024){
            value = (float)size / 1024;
            formattedSize = "" + decimalFormat.format(value) + " kb";
        } else if(sizeAsFloat < 1024f * 1024 * 1024){
            value   = (float)size / (1024 * 1024);
            formattedSize = "" + decimalFormat.format(value) + " mb";
        } else if(sizeAsFloat < 1024f * 1024 * 1024 * 1024){
            value   = (float)size / (1024 * 1024 * 1024);
            formattedSize = "" + decimalFormat.format(value) + " gb";
        } else{
            formattedSize = size + " bt";
        }

        return formattedSize;
    }
}

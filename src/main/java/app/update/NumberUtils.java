package app.update;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * Converts numeric text into an int, accepting thousands commas and dropping any fractional part.
 */
public final class NumberUtils {

    private static final DecimalFormat formatter1 = new DecimalFormat("#,###.##");
    private static final DecimalFormat formatter2 = new DecimalFormat("#,##0.00");
    private static final DecimalFormat formatter3 = new DecimalFormat("#,###");

    public static int parseCount(String countText){
        if(TextUtils.isEmpty(countText)){
            return 0;
        }
        try {
            // Keeps the text before the first '.', then joins the comma groups: "1,234.56" becomes
            // "1234" and returns 1234.
            int begin = 0;
            int end = countText.length();
            if(countText.contains(".")){
                end = countText.indexOf(".");
            }
            countText = countText.substring(begin, end);
            String[] countTextArray = countText.split("[,]");
            String countNew = "";
            for(int i = 0; i < countTextArray.length; i++){
                countNew += countTextArray[i];
            }
            final int count = Integer.parseInt(countNew);
            return count;
        }catch(NumberFormatException ex){
            ex.printStackTrace();
        }
        return 0;
    }
}

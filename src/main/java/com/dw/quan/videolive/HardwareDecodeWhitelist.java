/*
 * Decides whether the current device may use hardware video decoding by matching its manufacturer
 * and model against a built-in list of manufacturer|model entries. Each call rebuilds a map from
 * lowercase manufacturer to a '|'-joined string of lowercase models, then searches that string for
 * the device model. Three manufacturer keys first try a shortened model prefix; if that misses, or
 * for any other listed manufacturer, the whole model is tried. API levels below Jelly Bean and
 * unlisted manufacturers always get false.
 */
package com.dw.quan.videolive;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class HardwareDecodeWhitelist {
    public static boolean isHardwareWhitelisted()
    {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // Each line is one entry: a manufacturer, a single '|', then a model or model prefix.
            // Both sides are lowercased when loaded, so manufacturers that differ only in letter
            // case share one key. An entry without '|' would make keyValue[1] throw.
            String str = "HUAWEI|PE-TL20\n" +
                    "HUAWEI|RIO-UL\n" +
                    "HUAWEI|P7-\n" +
                    "HUAWEI|GRA-UL\n" +
                    "HUAWEI|GRA-TL\n" +
                    "HUAWEI|GRA-CL\n" +
                    "HUAWEI|MLA-AL\n" +
                    "HUAWEI|MT7-TL\n" +
                    "HUAWEI|ALE-TL\n" +
                    "HUAWEI|TAG-AL\n" +
                    "HUAWEI|H60-L\n" +
                    "HUAWEI|G750-t\n" +
                    "HUAWEI|Che1-c\n" +
                    "HUAWEI|Ath-al\n" +
                    "HUAWEI|PLK-TL\n" +
                    "HUAWEI|XUS 6P\n" +
                    "HUAWEI|MT7-TL\n" +
                    "HUAWEI|NXT-AL\n" +
                    "HUAWEI|ALE-UL\n" +
                    "HUAWEI|H60-L0\n" +
                    "HUAWEI|EVA-AL\n" +
                    "HUAWEI|TAG-AL\n" +
                    "HUAWEI|RIO-AL\n" +
                    "HUAWEI|CRR-CL\n" +
                    "Xiaomi|MI 2\n" +
                    "Xiaomi|MI 3\n" +
                    "Xiaomi|MI 5\n" +
                    "Xiaomi|MI 4\n" +
                    "Xiaomi|HM NOTE\n" +
                    "Xiaomi|Redmi Note 3\n" +
                    "Xiaomi|Redmi Note 2\n" +
                    "Xiaomi|Redmi 3\n" +
                    "Xiaomi|2014501\n" +
                    "Xiaomi|2014011\n" +
                    "Xiaomi|2014813\n" +
                    "Xiaomi|MI NOTE LTE\n" +
                    "Xiaomi|HM NOTE 1LTE\n" +
                    "Xiaomi|HM MOTE 1S\n" +
                    "Xiaomi|HM 2A\n" +
                    "Xiaomi|2s\n" +
                    "Xiaomi|Mi-4c\n" +
                    "Meizu|M353\n" +
                    "Meizu|MX4\n" +
                    "Meizu|MX5\n" +
                    "Meizu|MX6\n" +
                    "Meizu|Pro 5\n" +
                    "Meizu|Pro 6\n" +
                    "Meizu|m1 metal\n" +
                    "Meizu|note 2\n" +
                    "Meizu|M1 note\n" +
                    "Meizu|M2\n" +
                    "Meizu|note 3\n" +
                    "OPPO|R7Plusm\n" +
                    "OPPO|OPPO A33\n" +
                    "OPPO|OPPO R9m\n" +
                    "OPPO|R7Plus\n" +
                    "OPPO|R7\n" +
                    "OPPO|R7s\n" +
                    "OPPO|R7sm\n" +
                    "OPPO|R8207\n" +
                    "OPPO|A31\n" +
                    "OPPO|R6007\n" +
                    "OPPO|3007\n" +
                    "OPPO|X9007\n" +
                    "OPPO|R8107\n" +
                    "OPPO|A51\n" +
                    "OPPO|N5207\n" +
                    "OPPO|A53\n" +
                    "OPPO|R7t\n" +
                    "OPPO|A31t\n" +
                    "OPPO|n5117\n" +
                    "OPPO|R8007\n" +
                    "OPPO|R2017\n" +
                    "OPPO|R7C\n" +
                    "OPPO|R7007\n" +
                    "OPPO|OPPO R7sPlus\n" +
                    "OPPO|OPPO A33m\n" +
                    "VIVO|X5S L\n" +
                    "VIVO|X5M\n" +
                    "VIVO|X5Max+\n" +
                    "vivo|X5Max\n" +
                    "VIVO|X6Plus D\n" +
                    "VIVO|X6D\n" +
                    "VIVO|Y27\n" +
                    "VIVO|Y33\n" +
                    "VIVO|X5V\n" +
                    "VIVO|Y29L\n" +
                    "VIVO|Y51A\n" +
                    "VIVO|X710L\n" +
                    "VIVO|X6A\n" +
                    "VIVO|R9 plustm A\n" +
                    "VIVO|a53m\n" +
                    "VIVO|X3L\n" +
                    "VIVO|Xplay 3S\n" +
                    "VIVO|X5L\n" +
                    "VIVO|Y23L\n" +
                    "VIVO|Y51\n" +
                    "VIVO|Y35\n" +
                    "VIVO|Y37\n" +
                    "Samsung|GT-I9500\n" +
                    "Samsung|GT-N7100\n" +
                    "Samsung|A5000\n" +
                    "Samsung|N9006\n" +
                    "Samsung|N9008V\n" +
                    "Samsung|G9250\n" +
                    "Samsung|i9500\n" +
                    "Motorola|Nexus 6\n" +
                    "LGE|Nexus 5\n" +
                    "HTC|8088\n" +
                    "ONEPLUS|A0001\n" +
                    "smartisan|YQ601\n" +
                    "Lenovo|K900\n" +
                    "Letv|X900+\n" +
                    "Letv|X500\n" +
                    "Letv|X501\n";

            // String.split drops trailing empty strings, so the final newline does not produce an
            // empty entry.
            String[] wlItems = str.split("\n");
            // lowercase manufacturer -> lowercase models joined with '|'
            Map<String, String> whiteList = new HashMap<>();
            for(int i = 0; i < wlItems.length; i++)
            {
                String[] keyValue =wlItems[i].split("\\|");
                // The first entry for a manufacturer stores its model, and later ones are appended
                // after '|'. A duplicated entry just repeats inside the string, which changes no
                // contains result.
                if(!whiteList.containsKey(keyValue[0].toLowerCase()))
                    whiteList.put(keyValue[0].toLowerCase(),keyValue[1].toLowerCase());
                else
                {
                    String tmpVal = whiteList.get(keyValue[0].toLowerCase());
                    whiteList.put(keyValue[0].toLowerCase(),tmpVal+"|"+keyValue[1].toLowerCase());
                }
            }
            // This is an exact key lookup on the lowercased manufacturer, so an unlisted
            // manufacturer leaves result false without the model being read.
            if (whiteList.containsKey(Build.MANUFACTURER.toLowerCase())) {
                // ret records whether a manufacturer-specific prefix matched. It can only widen
                // the match, because a miss still falls through to the full-model test below.
                boolean ret = false;
                // The key lookup above matched exactly, so this check is true for just one key.
                // That key uses the first four model characters: model "ABCD 5X" gives "abcd", and
                // a shorter model is used whole.
                if(Build.MANUFACTURER.toLowerCase().contains("xiaomi"))
                {
                    String tmpModel = "";
                    if(Build.MODEL.length() >= 4)
                        tmpModel = Build.MODEL.substring(0,4);
                    else
                        tmpModel = Build.MODEL;
                    // contains is a substring test over the whole joined string. The prefix
                    // matches anywhere inside any listed model, not only at its start.
                    if(whiteList.get(Build.MANUFACTURER.toLowerCase()).contains(tmpModel.toLowerCase()))
                        ret = true;
                }
                else if(Build.MANUFACTURER.toLowerCase().contains("huawei"))
                {
                    // For a model of six or more characters that contains a space, the second
                    // space-separated token is used, and any result of six or more characters is
                    // cut to six. For example, "ABC XYZ-AL10" gives "xyz-al", and "XYZ-TL00" (one
                    // token) gives "xyz-tl".
                    String tmpModel = Build.MODEL;
                    if (Build.MODEL.length() >= 6) {
                        String[] items = Build.MODEL.split(" ");
                        if(items.length>=2)
                            tmpModel = items[1];
                    }
                    if(tmpModel.length()>=6)
                        tmpModel = tmpModel.substring(0,6);
                    if(whiteList.get(Build.MANUFACTURER.toLowerCase()).contains(tmpModel.toLowerCase()))
                        ret = true;
                }
                else if(Build.MANUFACTURER.toLowerCase().contains("meizu"))
                {
                    // This branch keeps only the first three model characters, so "AB1 Pro" gives
                    // "ab1".
                    String tmpModel = "";
                    if(Build.MODEL.length() >= 3)
                        tmpModel = Build.MODEL.substring(0,3);
                    else
                        tmpModel = Build.MODEL;
                    if(whiteList.get(Build.MANUFACTURER.toLowerCase()).contains(tmpModel.toLowerCase()))
                        ret = true;
                }

                // If no prefix matched, or the manufacturer has no prefix rule, the whole
                // lowercased model must occur in the joined string. A model equal to a listed
                // entry passes.
                if (!ret) {
                    if (whiteList.get(Build.MANUFACTURER.toLowerCase()).contains(Build.MODEL.toLowerCase()))
                        result = true;
                }
                else
                    result = true;
            }
        }
        return result;
    }
}

package ycyh.com.driver.widget;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * First pinyin letters of Chinese text, for the city index. Common characters (GB2312 level 1,
 * ordered by pinyin) are placed by their code: each letter starts at a fixed code, so the letter is
 * found from the code's range. Level-2 characters (ordered by radical) are looked up in a small
 * table of the ones used in place names. A few city names whose first character is read
 * differently there (重庆 is Chongqing) are fixed up by name.
 */
public class ChineseToPinyinHelper
{
    /** GB2312 area-position code where each letter begins; the last entry ends level 1. */
    private static final int[] SEC_POS_VALUES = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    };
    private static final char[] FIRST_LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'
    };
    /** Level-2 characters found in place names, by first letter. */
    private static final String[][] LEVEL2 = {
            {"A", "瑷"},
            {"B", "亳汴璧碚邴"},
            {"C", "岑漕澶爨茌谌"},
            {"D", "儋宕岱"},
            {"E", "珥"},
            {"F", "沣滏邡"},
            {"G", "崮珙莞藁"},
            {"H", "桦潢濠珲邗"},
            {"J", "旌泾稷筠绛缙莒蛟郏鄄鸠暨"},
            {"K", "岢崆邝"},
            {"L", "岚崂崃栾泸浏涞溧漯澧濂濑耒蔺蠡醴阆雒麟"},
            {"M", "岷嵋汨沔渑湄邙闵"},
            {"O", "瓯"},
            {"P", "泮濮邳郫鄱"},
            {"Q", "亓圻岐淇溱犍綦蕲衢谯邛"},
            {"R", "榕睿芮"},
            {"S", "嵊嵩晟歙沭泗濉畲睢莘鄯"},
            {"T", "峒洮滕潼邰郯"},
            {"W", "婺汶涠阌"},
            {"X", "岫浔浠淅溆盱荥隰"},
            {"Y", "偃兖峄弋攸沅瀛猗琊眙邕邺郓郢郾鄞鄢颍鹦黟"},
            {"Z", "枞柘梓洙涿獐秭芷邾鄣圳"}
    };
    /** Place names whose usual reading differs from the character's first code range. */
    private static final String[][] NAME_READINGS = {
            {"重庆", "CQ"}, {"番禺", "PY"}, {"东阿", "DE"}, {"单县", "SX"},
            {"铅山", "YS"}, {"蔚县", "YX"}
    };

    private static ChineseToPinyinHelper instance;

    private final Map<Character, Character> level2 = new HashMap<>();
    private final Map<String, String> nameReadings = new LinkedHashMap<>();

    private ChineseToPinyinHelper()
    {
        for (String[] group : LEVEL2)
        {
            char letter = group[0].charAt(0);
            for (int i = 0; i < group[1].length(); i++)
            {
                level2.put(group[1].charAt(i), letter);
            }
        }
        for (String[] reading : NAME_READINGS)
        {
            nameReadings.put(reading[0], reading[1]);
        }
    }

    public static synchronized ChineseToPinyinHelper getInstance()
    {
        if (instance == null)
        {
            instance = new ChineseToPinyinHelper();
        }
        return instance;
    }

    /**
     * The first letters of text, upper case, one per character: "深圳市" gives "SZS", "北京"
     * gives "BJ". Latin letters are upper-cased, digits kept, and any other character (or a
     * Chinese one not known) gives '#'. null gives "".
     */
    public String getPinyin(String text)
    {
        if (text == null)
        {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length())
        {
            String reading = readingAt(text, i);
            if (reading != null)
            {
                sb.append(reading);
                i += reading.length();
                continue;
            }
            sb.append(firstLetter(text.charAt(i)));
            i++;
        }
        return sb.toString();
    }

    private String readingAt(String text, int index)
    {
        for (Map.Entry<String, String> e : nameReadings.entrySet())
        {
            if (text.startsWith(e.getKey(), index))
            {
                return e.getValue();
            }
        }
        return null;
    }

    private char firstLetter(char c)
    {
        if (c >= 'a' && c <= 'z')
        {
            return (char) (c - 'a' + 'A');
        }
        if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))
        {
            return c;
        }
        Character known = level2.get(c);
        if (known != null)
        {
            return known;
        }
        byte[] bytes;
        try
        {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e)
        {
            return '#';
        }
        if (bytes.length != 2)
        {
            return '#';
        }
        int secPosValue = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        for (int i = 0; i < FIRST_LETTERS.length; i++)
        {
            if (secPosValue >= SEC_POS_VALUES[i] && secPosValue < SEC_POS_VALUES[i + 1])
            {
                return FIRST_LETTERS[i];
            }
        }
        return '#';
    }
}

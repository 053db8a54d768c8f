package ycyh.com.driver.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local image captcha: createBitmap() draws a fresh random code with noise lines on a Bitmap, and
 * getCode() returns the code last drawn (mixed case; callers lower-case it to compare).
 */
public class CodeUtils
{
    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't',
            'u', 'v', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S',
            'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };

    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 3;
    private static final int FONT_SIZE = 60;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int BASE_PADDING_LEFT = 20;
    private static final int RANGE_PADDING_LEFT = 20;
    private static final int BASE_PADDING_TOP = 55;
    private static final int RANGE_PADDING_TOP = 15;

    private static CodeUtils mCodeUtils;

    private final Random mRandom = new Random();
    private String code = "";

    public static synchronized CodeUtils getInstance()
    {
        if (mCodeUtils == null)
        {
            mCodeUtils = new CodeUtils();
        }
        return mCodeUtils;
    }

    /**
     * Draws a new code: each character at a random offset, colour, skew and weight, then a few
     * random lines across. The code is kept for getCode().
     */
    public Bitmap createBitmap()
    {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        int paddingLeft = 0;
        for (int i = 0; i < code.length(); i++)
        {
            randomTextStyle(paint);
            paddingLeft += BASE_PADDING_LEFT + mRandom.nextInt(RANGE_PADDING_LEFT);
            int paddingTop = BASE_PADDING_TOP + mRandom.nextInt(RANGE_PADDING_TOP) - RANGE_PADDING_TOP / 2;
            canvas.drawText(String.valueOf(code.charAt(i)), paddingLeft, paddingTop, paint);
            paddingLeft += 10;
        }
        for (int i = 0; i < LINE_NUMBER; i++)
        {
            drawLine(canvas, paint);
        }
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * The code drawn by the last createBitmap(), or "" before the first one.
     */
    public String getCode()
    {
        return code;
    }

    private String createCode()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++)
        {
            sb.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private void drawLine(Canvas canvas, Paint paint)
    {
        int color = randomColor();
        int startX = mRandom.nextInt(WIDTH);
        int startY = mRandom.nextInt(HEIGHT);
        int stopX = mRandom.nextInt(WIDTH);
        int stopY = mRandom.nextInt(HEIGHT);
        paint.setStrokeWidth(2);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private int randomColor()
    {
        // Dark enough to read on the light background.
        int red = mRandom.nextInt(180);
        int green = mRandom.nextInt(180);
        int blue = mRandom.nextInt(180);
        return Color.rgb(red, green, blue);
    }

    private void randomTextStyle(Paint paint)
    {
        paint.setColor(randomColor());
        paint.setFakeBoldText(mRandom.nextBoolean());
        float skewX = mRandom.nextInt(11) / 10f;
        skewX = mRandom.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX / 2);
    }
}

package ycyh.com.driver.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class GsonUtils
{
    private static final Gson gson = new Gson();

    /**
     * Parses a JSON array into a list of cls. Anything that is not a JSON array of such objects
     * (null, "", an object, malformed text) gives null, never an exception.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> cls)
    {
        if (json == null)
        {
            return null;
        }
        try
        {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonArray())
            {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            ArrayList<T> list = new ArrayList<>();
            for (JsonElement elem : array)
            {
                list.add(gson.fromJson(elem, cls));
            }
            return list;
        } catch (RuntimeException e)
        {
            LogUtils.E("jsonToArrayList: not a list of " + cls.getSimpleName() + ": " + e);
            return null;
        }
    }
}

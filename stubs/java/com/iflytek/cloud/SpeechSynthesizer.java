// Stand-in for the iFlytek MSC speech SDK (not served by any Maven registry): only the members this app calls.
package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Speaks nothing: it keeps its parameters and records each text it was asked to speak. */
public class SpeechSynthesizer {
    private static SpeechSynthesizer synthesizer;
    private static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /** The one synthesizer; null until SpeechUtility.createUtility has run, as in the SDK. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Records the text; 0 is the SDK's success code. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        SPOKEN.add(text);
        if (listener != null) {
            listener.onSpeakBegin();
        }
        return 0;
    }

    /** Test hook: the texts spoken so far, oldest first. */
    public static List<String> spoken() {
        return new ArrayList<>(SPOKEN);
    }
}

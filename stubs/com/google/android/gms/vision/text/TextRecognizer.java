package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A stand-in for play-services-vision's TextRecognizer, with only the members this app calls. The
 * served one recognises through a native module of Google Play services, which is not here (it
 * reports isOperational() false and finds nothing). This one reads no pixels: it answers every
 * frame with the blocks last handed to recognised(...), by a test or the start command. Being in
 * the stubs source root, it is compiled after the served classes are unpacked and replaces them.
 */
public final class TextRecognizer extends Detector<TextBlock> {
    private static List<TextBlock> recognised = new ArrayList<>();

    private TextRecognizer() {
    }

    /** The blocks the next frames are recognised as. */
    public static void recognised(TextBlock... blocks) {
        recognised = new ArrayList<>(Arrays.asList(blocks));
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (int i = 0; i < recognised.size(); i++) blocks.append(i, recognised.get(i));
        return blocks;
    }

    @Override
    public boolean isOperational() {
        return true;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}

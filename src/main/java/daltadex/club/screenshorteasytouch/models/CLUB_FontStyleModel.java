package daltadex.club.screenshorteasytouch.models;

import android.graphics.Typeface;

/**
 * A font of the editor's text tool: the name shown in the font list, drawn in its own typeface.
 */
public class CLUB_FontStyleModel {
    private final String name;
    private final Typeface typeface;

    public CLUB_FontStyleModel(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public String toString() {
        return "CLUB_FontStyleModel{name=" + name + ", typeface=" + typeface + "}";
    }
}

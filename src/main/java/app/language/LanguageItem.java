package app.language;

// One selectable language: its icon resource, language code and display label.
public final class LanguageItem {

    // Drawable resource id of the language icon.
    public final int iconRes;

    public final String langCode;
    public final String label;

    /**
     * The strings are taken as label then code, unlike the field order, so swapped arguments still
     * compile.
     */
    public LanguageItem(int iconRes, String label, String langCode) {
        this.iconRes = iconRes;
        this.langCode = langCode;
        this.label = label;
    }
}

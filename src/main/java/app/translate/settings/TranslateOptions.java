/*
 * Holds translation settings: position, length limit, font size, history and speech flags,
 * auto-detect, style and engine. They are set through chained setters that each return this, and
 * passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order. Style and engine travel as names, through
 * Style and Engine.
 */
package app.translate.settings;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Engine;
import unnamed.Style;

public class TranslateOptions implements Parcelable {
    private int position;
    private int maxLength;
    private int fontSize;
    private boolean showHistory;
    private boolean speak;
    private boolean autoDetect;
    /**
     * Starts as Style.NONE, and setStyle maps null back to NONE, so style stays non-null unless a
     * parcel carries a name that Style.fromName turns into null.
     */
    private Style style = Style.NONE;
    private Engine engine;

    public TranslateOptions setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public boolean isSpeak() {
        return speak;
    }

    public Style getStyle() {
        return style;
    }

    public boolean isAutoDetect() {
        return autoDetect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        // Booleans are written as a byte, 1 or 0, and read back as != 0.
        dest.writeByte((byte) (autoDetect ? 1 : 0));
        dest.writeString(Style.toName(style));
        dest.writeInt(fontSize);
        dest.writeInt(maxLength);
        dest.writeByte((byte) (showHistory ? 1 : 0));
        dest.writeByte((byte) (speak ? 1 : 0));
        dest.writeString(Engine.toName(engine));
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: int, byte, string, int, int,
     * byte, byte, string. Swapping the fontSize and maxLength reads would silently exchange the
     * two values.
     */
    private TranslateOptions(Parcel in) {
        position = in.readInt();
        autoDetect = in.readByte() != 0;
        style = Style.fromName(in.readString());
        fontSize = in.readInt();
        maxLength = in.readInt();
        showHistory = in.readByte() != 0;
        speak = in.readByte() != 0;
        engine = Engine.fromName(in.readString());
    }

    public TranslateOptions setAutoDetect(boolean autoDetect) {
        this.autoDetect = autoDetect;
        return this;
    }

    public TranslateOptions setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public TranslateOptions setStyle(Style style) {
        this.style = style == null ? Style.NONE : style;
        return this;
    }

    public TranslateOptions setSpeak(boolean speak) {
        this.speak = speak;
        return this;
    }

    public TranslateOptions setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TranslateOptions setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
        return this;
    }

    public Engine getEngine() {
        return engine;
    }

    public TranslateOptions setEngine(Engine engine) {
        this.engine = engine;
        return this;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; it delegates to the
     * private constructor.
     */
    public static final Creator<TranslateOptions> CREATOR = new Creator<TranslateOptions>() {
        @Override
        public TranslateOptions createFromParcel(Parcel in) {
            return new TranslateOptions(in);
        }

        @Override
        public TranslateOptions[] newArray(int size) {
            return new TranslateOptions[size];
        }
    };

    /**
     * Fields start at 0 or false, style at Style.NONE and engine at null until the setters are
     * called.
     */
    public TranslateOptions() {
    }
}

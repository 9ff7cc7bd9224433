package aio.translate.translateaio.core.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.PrimaryKey;

/**
 * One translation row: the text and its language on both sides, and when it was stored.
 */
public class BaseModel {
    /**
     * Null on a new row, so Room assigns the next key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;
    private String sourceCountry;
    private String sourceText;
    private String targetCountry;
    private String targetText;
    private Long insertTime;

    public BaseModel() {
    }

    /**
     * Leaves id null, so this constructor makes rows that are not yet stored.
     */
    public BaseModel(String sourceCountry, String sourceText, String targetCountry, String targetText, Long insertTime) {
        this.sourceCountry = sourceCountry;
        this.sourceText = sourceText;
        this.targetCountry = targetCountry;
        this.targetText = targetText;
        this.insertTime = insertTime;
    }

    public String getLanguageFrom() {
        return sourceCountry;
    }

    public String getLanguageTo() {
        return targetCountry;
    }

    public String getText() {
        return sourceText;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourceCountry() {
        return sourceCountry;
    }

    public void setSourceCountry(String sourceCountry) {
        this.sourceCountry = sourceCountry;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getTargetCountry() {
        return targetCountry;
    }

    public void setTargetCountry(String targetCountry) {
        this.targetCountry = targetCountry;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public Long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(Long insertTime) {
        this.insertTime = insertTime;
    }
}

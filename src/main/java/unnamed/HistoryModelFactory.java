/*
 * Stores the values of one history entry and builds a HistoryModel from them, so ModelHelper can
 * create it through the ModelFactory interface.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;
import aio.translate.translateaio.core.database.model.HistoryModel;

public class HistoryModelFactory implements ModelFactory {

    private String languageFrom;
    private String text;
    private String languageTo;
    private String translation;
    private Long createdTime;

    /**
     * T comes from the caller's assignment; a T that HistoryModel does not fit throws
     * ClassCastException at that call site.
     */
    @Override
    public <T extends BaseModel> T createModel() {
        return (T)createHistoryModel();
    }

    public HistoryModelFactory(String languageFrom, String text, String languageTo, String translation, Long createdTime) {
        this.languageFrom = languageFrom;
        this.text = text;
        this.languageTo = languageTo;
        this.translation = translation;
        this.createdTime = createdTime;
    }

    public HistoryModel createHistoryModel() {
        return new HistoryModel(languageFrom, text, languageTo, translation, createdTime);
    }
}

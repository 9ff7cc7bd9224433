/*
 * Stores the values of one bookmark and builds a BookmarkModel from them, so ModelHelper can
 * create it through the ModelFactory interface.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;
import aio.translate.translateaio.core.database.model.BookmarkModel;

public class BookmarkModelFactory implements ModelFactory {

    private String languageFrom;
    private String text;
    private String languageTo;
    private String translation;
    private Long createdTime;

    /**
     * T is fixed by the caller's assignment; the unchecked cast fails with ClassCastException
     * there if BookmarkModel does not fit T.
     */
    @Override
    public <T extends BaseModel> T createModel() {
        return (T)createBookmarkModel();
    }

    public BookmarkModelFactory(String languageFrom, String text, String languageTo, String translation, Long createdTime) {
        this.languageFrom = languageFrom;
        this.text = text;
        this.languageTo = languageTo;
        this.translation = translation;
        this.createdTime = createdTime;
    }

    public BookmarkModel createBookmarkModel() {
        return new BookmarkModel(languageFrom, text, languageTo, translation, createdTime);
    }
}

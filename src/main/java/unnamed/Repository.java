/*
 * Data operations for one stored model type. All methods return void, so the shown implementations
 * report results through a callback.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;

public interface Repository<D extends BaseDao, T extends BaseModel> {

    void insert(T... t);

    void delete(T... t);

    void queryTranslation(String selection1, String selection2, String selection3);

    void deleteAll();

    void fetchAll();

}

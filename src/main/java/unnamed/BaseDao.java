/*
 * Generic storage contract for BaseModel subclasses: varargs insert and delete, clear all, lookup
 * by text and country pair, and listing.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;

import java.util.List;

public interface BaseDao<T extends BaseModel>
{
    void insert(T... models);
    void delete(T... models);
    void deleteAll();
    T findOne(String sText,String srcCountry,String dstCountry);
    List<T> getAll();
}

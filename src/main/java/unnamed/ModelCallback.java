/*
 * Receives results either one item at a time or as a whole list, followed by a completion signal.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;

import java.util.List;

public interface ModelCallback <T extends BaseModel>
{
    void onItem(T item);
    void onList(List<T> list);
    void onCompleted();
}

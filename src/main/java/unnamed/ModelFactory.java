/*
 * Lets callers create a stored model without naming its concrete class.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;

public interface ModelFactory {

    <T extends BaseModel> T createModel();
}

/*
 * Builds a model through any ModelFactory, with the return type inferred from the caller's
 * assignment.
 */
package unnamed;

import aio.translate.translateaio.core.database.model.BaseModel;

public class ModelHelper {
    public static <T extends BaseModel> T create(ModelFactory modelFactory) {
        return modelFactory.createModel();
    }
}

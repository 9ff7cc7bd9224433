/*
 * Factory contract returning some BaseDao subtype, chosen by the caller, for a given model value.
 */
package unnamed;

public interface EntityDaoProvider<T>
{
	<D extends BaseDao> D createDao(T model);
}

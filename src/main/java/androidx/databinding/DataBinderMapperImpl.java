/*
 * Gives the data binding runtime a single mapper that delegates to the app's generated mapper,
 * which the constructor registers once.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates under this name: it merges the app's mapper
 * (com.pelnovan.nmpml.DataBinderMapperImpl, which adds the base adapters mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelnovan.nmpml.DataBinderMapperImpl());
    }
}

/*
 * Lookups go through every mapper added here; the constructor adds exactly one.
 */
package androidx.databinding;

/** The app's merged mapper: the app module's mapper, which brings in those of its modules. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galletor.brush.DataBinderMapperImpl());
    }
}

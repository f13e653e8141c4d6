// Stand-in for the mapper that the data-binding compiler writes into the app as
// androidx.databinding.DataBinderMapperImpl (no registry serves it): DataBindingUtil asks it, and it
// merges the mappers of the app's modules.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrivex.sharenow.DataBinderMapperImpl());
        addMapper(new com.melriren.common.DataBinderMapperImpl());
        addMapper(new com.dranevia.duplicateremover.DataBinderMapperImpl());
    }
}
